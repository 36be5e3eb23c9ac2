/*
 * Runs a camera barcode-scan screen: a CustomCaptureManager drives the DecoratedBarcodeView and
 * reports decoded text through OnGetScanResult, and the activity parses the part after the first
 * '?' as ScanEntity JSON to choose the next step. Exam and exam-answer codes open their detail
 * screens directly, while question codes and every other type go through ScanPresenter. The
 * presenter reports back through the ScanDataView callbacks. A VIP-only code scanned while
 * ConstantInfo.isVip is false first goes through checkExamVip, and checkExamVipSuccess uses the
 * saved typeStr to resume the same routing or open the upgrade screen. Each lifecycle override
 * also forwards to the capture manager.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.ScanEntity;
import com.valtabex.qq.normalschooleducation.service.model.ScanVideoEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.ScanPresenter;
import com.valtabex.qq.normalschooleducation.service.view.ScanDataView;
import com.valtabex.qq.normalschooleducation.ui.widgets.CustomCaptureManager;
import com.valtabex.qq.normalschooleducation.utils.StringToListUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanActivity extends BaseActivity implements ScanDataView {

    @BindView(R.id.dbv)
    DecoratedBarcodeView mBarcodeView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_personal_back)
    RelativeLayout rl_personal_back;
    /**
     * Created in initScanCapture during init(), so the lifecycle overrides depend on init() having
     * run first.
     */
    CustomCaptureManager captureManager;
    /**
     * Kept only to pass to initializeFromIntent.
     */
    private Bundle mSavedInstanceState;
    /**
     * Type of the last scanned code, read back by checkExamVipSuccess because that callback only
     * carries the id.
     */
    private String typeStr;
    private ScanPresenter mScanPresenter;


    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("扫一扫");
        // The presenter is created, started and then given this view, in that order, before any
        // scan result can call into it.
        mScanPresenter = new ScanPresenter(this);
        mScanPresenter.onCreate();
        mScanPresenter.attachView(this);
        // Offsets the title bar under a translucent status bar; an alpha of 0 leaves the status
        // bar fully transparent.
        StatusBarUtil.setTranslucentForImageView(this, 0, rl_personal_back);
        // Must be stored before initScanCapture, which reads it.
        mSavedInstanceState = savedInstanceState;
        initScanCapture();
    }

    private void initScanCapture() {
        Log.i("result123", "123");

        captureManager = new CustomCaptureManager(this, mBarcodeView);
        captureManager.initializeFromIntent(getIntent(), mSavedInstanceState);
        captureManager.decode();
        captureManager.setOnGetScanResult(new CustomCaptureManager.OnGetScanResult() {
            @Override
            public void getScanResult(String result) {
                // Results whose text after the first '?' StringToListUtil does not accept as JSON
                // are ignored and scanning starts no screen.
                if(!StringToListUtil.isJSON(result.substring(result.indexOf("?") + 1))){
                    return;
                }

                // With no '?', indexOf returns -1 and the +1 makes the substring start at 0, so
                // the whole text is parsed; for x?{"type":"exam","id":"5"} the '?' is at 1 and
                // parsing starts at index 2.
                String substring = result.substring(result.indexOf("?") + 1, result.length());
                // The id arrives as a string and is turned into an int only where a screen or
                // checkExamVip needs one.
                ScanEntity scanEntity = new Gson().fromJson(substring, ScanEntity.class);
                //1.判断key
                typeStr=scanEntity.getType();
                if (scanEntity.isVip()) {
                    // The user is already VIP locally, so the code is routed without calling
                    // checkExamVip.
                    if(ConstantInfo.isVip){
                        // Routing order is question, exam, examAnswer; any other type, including
                        // an unknown one, is treated as a single-video id.
                        if (scanEntity.getType().equals("question")) {
                            mScanPresenter.getScanQuestionData(scanEntity.getId());
                        } else if (scanEntity.getType().equals("exam")) {
                             startActivity(new Intent(ScanActivity.this, ExamPaperDetailActivity.class).putExtra("examId", Integer.parseInt(scanEntity.getId())));
                        }else if (scanEntity.getType().equals("examAnswer")){
                            startActivity(new Intent(ScanActivity.this, SearchLookAnswerActivity.class).putExtra("examPaperId", Integer.parseInt(scanEntity.getId())));
                        }else {
                            mScanPresenter.scanGetSingleVideo(scanEntity.getId());
                        }
                    }else {
                        // Not VIP locally: the id goes to checkExamVip as an int whatever the
                        // type, and checkExamVipSuccess finishes the routing.
                        mScanPresenter.checkExamVip(Integer.parseInt(scanEntity.getId()));
                    }
                } else {
                    // Free codes use the same four-way routing as the VIP branch.
                    if (scanEntity.getType().equals("question")) {
                        mScanPresenter.getScanQuestionData(scanEntity.getId());
                    } else if (scanEntity.getType().equals("exam")) {
                        startActivity(new Intent(ScanActivity.this, ExamPaperDetailActivity.class).putExtra("examId", Integer.parseInt(scanEntity.getId())));
                    }
                    else if (scanEntity.getType().equals("examAnswer")){
                        startActivity(new Intent(ScanActivity.this, SearchLookAnswerActivity.class).putExtra("examPaperId", Integer.parseInt(scanEntity.getId())));
                    }
                    else {
                        mScanPresenter.scanGetSingleVideo(scanEntity.getId());
                    }
                }
                Log.i("result123",result);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwards each lifecycle step so the capture manager can start and stop scanning along
        // with the screen.
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
        // Turns the flashlight off whenever the screen leaves the foreground.
        mBarcodeView.setTorchOff();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
        unRegisterEvent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the capture manager write its state into the same bundle that init() later hands
        // back through mSavedInstanceState.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to the barcode view first; only keys it does not consume reach the default
        // handling.
        return mBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Bound to iv_back through ScanActivity_ViewBinding; it only finishes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void checkExamVipSuccess(int examId,Boolean isVip) {
        if(isVip){
            if("exam".equals(typeStr)){
                startActivity(new Intent(this, ExamPaperDetailActivity.class).putExtra("examId", examId));

            }else if("examAnswer".equals(typeStr)){
                startActivity(new Intent(this, SearchLookAnswerActivity.class).putExtra("examPaperId", examId));

            }else if("question".equals(typeStr)){
                mScanPresenter.getScanQuestionData(String.valueOf(examId));
            }else {
                mScanPresenter.scanGetSingleVideo(String.valueOf(examId));
            }

        }else {
            // Non-VIP users are sent to the upgrade screen under request code 190.
            startActivityForResult(new Intent(this, UpgradeVipActivity.class),190);

        }
    }

    @Override
    public void showProgress() {
        // These two ScanDataView hooks show and dismiss mCustomDialogOne, the loading dialog
        // inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getScanQuestionData(FirstSearchQuestionEntity.ListBean questionBeanDetail) {


    }

    @Override
    public void scanGetSingleVideoSuccess(ScanVideoEntity entity) {
    }
}
