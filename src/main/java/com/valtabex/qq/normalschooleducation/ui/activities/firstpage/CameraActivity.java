/*
 * Acts as a bridge screen that obtains camera permission, hands a FileProvider content URI for the
 * caller's output file to the device's image-capture app, and turns the capture result into a
 * result code for the caller. Control passes from init through the permission callback to the
 * capture app and back through onActivityResult, which always finishes the activity.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.util.List;

/**
 * Takes a photo with the device's camera app into the "outputFilePath" file (handed to the camera
 * through this app's FileProvider) and answers FirstSearchActivity.RESULT_CODE_GENERAL_BASIC, or
 * RESULT_CANCELED when no photo was taken.
 */
public class CameraActivity extends BaseActivity {
    /**
     * Request code used to recognise the capture app's reply in onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The caller must supply the outputFilePath extra, since a File cannot be built from a
        // null path.
        File file = new File(getIntent().getStringExtra("outputFilePath"));
        // The authority is the package name plus ".fileprovider", so it must match the provider
        // declared for this app, and the file must lie under one of that provider's configured
        // paths.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new AcpListener() {
            @Override
            public void onGranted() {
                // FLAG_GRANT_WRITE_URI_PERMISSION lets the external camera app write the photo
                // into this app's content URI.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CODE_CAMERA);
            }

            @Override
            public void onDenied(List<String> permissions) {
                // Tells the user to grant the permission, otherwise the feature can't be used,
                // then returns RESULT_CANCELED so the caller treats it like a cancelled capture.
                ToastUtil.showToast("请授权,否则无法使用此功能");
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled. RESULT_OK is turned into FirstSearchActivity's own
        // code, and any other outcome, such as back pressed in the camera, becomes
        // RESULT_CANCELED.
        if (requestCode == REQUEST_CODE_CAMERA) {
            setResult(resultCode == RESULT_OK ? FirstSearchActivity.RESULT_CODE_GENERAL_BASIC : RESULT_CANCELED);
            finish();
        }
    }
}
