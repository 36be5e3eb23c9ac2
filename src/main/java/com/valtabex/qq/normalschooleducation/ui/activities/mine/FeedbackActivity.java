/*
 * Lets the user type feedback, attach pictures and submit it through PromotionPresenter. Paths of
 * picked images build up in mDataPath, which UriAdapter draws in the grid, adding a trailing add
 * cell while fewer than nine are held. Tapping the add cell opens the gallery picker; its result
 * is handled in onActivityResult, appended, and the grid is redrawn. Each thumbnail has a delete
 * button that drops its path and a tap that opens a full-size browser over the whole list. On
 * submit, text alone goes to userFeedback and text with pictures goes to updateImages, and the
 * other PromotionView callbacks are empty.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.service.model.AgentInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.AppUpdateEntity;
import com.valtabex.qq.normalschooleducation.service.model.DownloadPaperEntity;
import com.valtabex.qq.normalschooleducation.service.model.IncomeDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyEquipmentEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyWalletEntity;
import com.valtabex.qq.normalschooleducation.service.model.OfficialWXEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.PromotionListEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpreadDataEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.PromotionPresenter;
import com.valtabex.qq.normalschooleducation.service.view.PromotionView;
import com.valtabex.qq.normalschooleducation.ui.widgets.MyGridView;
import com.valtabex.qq.normalschooleducation.utils.GlideEngine;
import com.valtabex.qq.normalschooleducation.utils.GlideImageEngine;
import com.valtabex.qq.normalschooleducation.utils.GlideUtil;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements PromotionView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_input_content)
    EditText mEdtInputContent;
    @BindView(R.id.gv_pic)
    MyGridView mGvPic;
    private UriAdapter mUriAdapter;
    /**
     * Paths of the compressed images, read and changed by the adapter, the picker result and
     * submit; picks add to it and delete taps remove from it.
     */
    private List<String> mDataPath;
    private PromotionPresenter mPromotionPresenter;
    private static final int REQUEST_CODE_GENERAL_BASIC = 106;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created before the adapter, because getCount reads it.
        mDataPath = new ArrayList<String>();
        mUriAdapter = new UriAdapter();
        mTvTitle.setText("意见反馈");
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        mGvPic.setAdapter(mUriAdapter);
        mGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the last child cell in the grid opens the picker; while fewer than
                // nine pictures are held, that cell is the add cell.
                if (position == parent.getChildCount() - 1) {
                    SelectUpdatePic();
                }
            }
        });
    }


    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParam) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> vipEntityList) {

    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity agentInfoEntity) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity spreadListEntity) {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> promotionListEntityList, int totalPages) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity officialWXEntity, int spreadType) {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> downloadPaperEntityList) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> equipmentEntities) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity incomeDetailEntity) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity paramEntity) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity myWalletEntity) {

    }

    @OnClick({R.id.iv_back, R.id.stv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_commit:
                String content = mEdtInputContent.getText().toString();
                // TextUtils.isEmpty only rejects null or zero-length text, so text made of spaces
                // still gets through.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入反馈内容");
                    return;
                }
                // With no pictures, an empty string is passed in the image slot; otherwise the
                // path list goes to updateImages with the text, and both calls get the same "1.0"
                // argument.
                if (mDataPath.size() == 0) {
                    mPromotionPresenter.userFeedback(content, "", "1.0");
                } else {
                    mPromotionPresenter.updateImages(mDataPath, content, "1.0");
                }
                break;
        }
    }

    /**
     * Opens a multi-select gallery of images, allowing 1 to 9 per pick. Results come back to
     * onActivityResult under request code PictureConfig.CHOOSE_REQUEST.
     */
    public void SelectUpdatePic() {
        // Compression is on because onActivityResult reads each item's compressed path.
        PictureSelector.create(FeedbackActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false)
                .isCompress(true)
                .isPreviewImage(true)
                .minimumCompressSize(100)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, as from a cancelled pick, leaves the list as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> imgReceive = PictureSelector.obtainMultipleResult(data);
                    String pathLoad;
                    // Each pick adds to what is already held: picking 4 and then 7 leaves 11
                    // paths, because maxSelectNum limits only a single pick.
                    for (int i = 0; i < imgReceive.size(); i++) {
                        pathLoad = imgReceive.get(i).getCompressPath();
                        Log.i("path123", pathLoad);
                        mDataPath.add(pathLoad);

                    }
                    // setData only notifies the grid, since the adapter reads mDataPath directly.
                    mUriAdapter.setData();
                    break;
            }
        }
    }

    private class UriAdapter extends BaseAdapter {
        GlideUtil mGlideUtil = new GlideUtil();

        public void setData() {
            notifyDataSetChanged();
        }

        /**
         * Example: 3 paths give 4 cells with the add cell at position 3, while 9 or more give
         * exactly the path count and no add cell.
         */
        @Override
        public int getCount() {
            // one extra cell for the add button while fewer than nine pictures are picked
            return (mDataPath.size() < 9 ? (mDataPath != null ? mDataPath.size() + 1 : 0) : (mDataPath != null ? mDataPath.size() : 0));
        }

        @Override
        public Object getItem(int position) {
            return mDataPath.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is inflated and bound on every call; convertView is not reused.
            ViewHolder hold = new ViewHolder();
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            hold.imgUrl = inflate.findViewById(R.id.img_url);
            hold.deleteImg = inflate.findViewById(R.id.delete_picture);
            // Positions below the path count are pictures loaded from their path; the one after
            // them is the add cell, whose delete button is hidden.
            if (position < mDataPath.size()) {
                mGlideUtil.attach(hold.imgUrl).loadRectangleWithNull(mDataPath.get(position), FeedbackActivity.this);
                Log.i("uri", mDataPath.get(position));
            } else {
                hold.imgUrl.setImageResource(R.mipmap.add_real_ti_pic);
                hold.deleteImg.setVisibility(View.GONE);
            }
            // Removes the path at the position this cell was bound with, then redraws, so the
            // later pictures move down one place.
            hold.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDataPath.remove(position);
                    notifyDataSetChanged();
                }
            });
            // Only picture cells get a preview tap, which opens the browser at this picture over
            // the whole list; the cast to ArrayList holds because init creates mDataPath as one.
            if (position < mDataPath.size()) {
                //点击查看大图
                hold.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //指定要显示的图片以及要显示的图片列表
                        MNImageBrowser.with(FeedbackActivity.this)
                                .setCurrentPosition(position)
                                .setImageEngine(new GlideImageEngine())
                                .setImageList((ArrayList<String>) mDataPath)
                                .show(hold.imgUrl);
                    }

                });
            }
            return inflate;
        }

        /**
         * Holds the two image views only within a single getView call; it is not stored on the
         * view as a tag.
         */
        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }
    }
}
