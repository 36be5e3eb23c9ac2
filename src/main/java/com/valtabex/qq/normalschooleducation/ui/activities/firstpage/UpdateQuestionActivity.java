/*
 * Lets the user submit a real exam question: pick a province and then a city from server lists,
 * attach up to nine gallery images, optionally tick whether an answer is included, and type or
 * scan the question text before uploading through MallOrderPresenter. The activity is the
 * presenter's MallOrderView, so requests started in init and in the province adapter come back
 * through getProvinceData, getCityData and getUploadQuestionTipsSuccess. The province choice
 * triggers the city request, and the city response opens the city popup by itself. Picker and
 * camera results arrive in onActivityResult, which fills the shared path list or the text box.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.normalschooleducation.service.model.LogisticsEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRealQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.OCREntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.MallOrderPresenter;
import com.valtabex.qq.normalschooleducation.service.view.MallOrderView;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyRealQuestionActivity;
import com.valtabex.qq.normalschooleducation.ui.widgets.MyGridView;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.FileUtil;
import com.valtabex.qq.normalschooleducation.utils.GlideEngine;
import com.valtabex.qq.normalschooleducation.utils.GlideImageEngine;
import com.valtabex.qq.normalschooleducation.utils.GlideUtil;
import com.valtabex.qq.normalschooleducation.utils.RecognizeService;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class UpdateQuestionActivity extends BaseActivity implements MallOrderView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_text_num)
    TextView mTvTextNum;
    @BindView(R.id.edt_real_name)
    EditText mEdtRealName;
    @BindView(R.id.gv_pic)
    MyGridView mGvPic;
    @BindView(R.id.tv_photo_num)
    TextView mTvPhotoNum;
    @BindView(R.id.iv_contain_answer)
    ImageView mIvContainAnswer;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.stv_select_province)
    ShapeTextView mStvSelectProvince;
    @BindView(R.id.stv_select_city)
    ShapeTextView mStvSelectCity;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    /**
     * Whether the "contains answer" box is ticked; flipped by each tap on ll_click_contain_answer
     * and sent with the upload.
     */
    private boolean analysis;
    private MallOrderPresenter mMallOrderPresenter;
    /**
     * Chosen province and city names; both stay null until a popup item is tapped, and the commit
     * branch refuses to upload while either is null.
     */
    private String provinces;
    private String cityName;
    private String content;
    /**
     * Province list from the presenter, and the city list for the last chosen province; mCityList
     * stays null until the first city response, which is what the city button checks.
     */
    private List<ProvinceEntity> mProvinceEntityList;
    private List<ProvinceEntity> mCityList;
    private Layer mAnyLayerProvince;
    private Layer mAnyLayerArea;
    /**
     * Adapter positions of the highlighted province and city; -1 matches no row, so nothing is
     * highlighted before the first choice.
     */
    private int currentProvincePos = -1;
    private int currentCityPos = -1;
    /**
     * Image paths shared by the grid adapter, the image browser and the upload call. It is created
     * as an ArrayList here, which the cast in the browser call depends on.
     */
    private List<String> mDataPath;
    private UriAdapter mUriAdapter;
    private static final int REQUEST_CODE_GENERAL_BASIC = 106;
    @Override
    protected void init(Bundle savedInstanceState) {
        // The path list and adapter are created before the grid is given the adapter, because
        // getCount reads mDataPath on its first layout pass.
        mDataPath = new ArrayList<>();
        mUriAdapter = new UriAdapter();
        mTvTitle.setText("上传试题");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(getResources().getColor(R.color.textColorTwo));
        tv_right.setText("我的上传");
        // The view is attached before the tips and province requests are made, since their results
        // come back through the MallOrderView callbacks of this activity.
        mMallOrderPresenter = new MallOrderPresenter(this);
        mMallOrderPresenter.onCreate();
        mMallOrderPresenter.attachView(this);
        mMallOrderPresenter.getUploadQuestionTips();
        mMallOrderPresenter.getProvinceData();
        mGvPic.setAdapter(mUriAdapter);
        mGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the last cell opens the gallery picker; while fewer than nine
                // paths are held that cell is the add tile appended by getCount.
                if (position == parent.getChildCount() - 1) {
                    SelectUpdatePic();
                }
            }
        });

        mEdtRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the counter in step with the text, for typing and for OCR text set in
                // onActivityResult alike; for example, 12 characters show "12/200", and reaching
                // exactly 200 also shows a toast.
                if (TextUtils.isEmpty(editable.toString())) {
                    mTvTextNum.setText("0/200");
                } else {
                    mTvTextNum.setText(editable.toString().length() + "/200");
                    if (editable.toString().length() == 200) {
                        ToastUtil.showToast("最多输入200个字");
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_question;
    }

    @OnClick({R.id.iv_back, R.id.stv_select_province, R.id.stv_select_city, R.id.stv_commit, R.id.ll_click_contain_answer, R.id.tv_right, R.id.iv_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The fast double click guard keeps a quick second tap from opening the upload
                // list twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(UpdateQuestionActivity.this, MyRealQuestionActivity.class));
                }
                break;
            case R.id.stv_select_province:
                popProvinceSelect(mStvSelectProvince);
                break;
            case R.id.stv_select_city:
                // The city popup needs the list fetched after a province is chosen; before that
                // mCityList is null and only a toast is shown.
                if (mCityList != null)
                    popAreaSelect(mStvSelectCity);
                else {
                    ToastUtil.showToast("请先选择省！");
                }
                break;
            case R.id.ll_click_contain_answer:
                // Flips the flag and swaps the checkbox image so the picture always matches the
                // value that will be uploaded.
                if (analysis) {
                    mIvContainAnswer.setBackgroundResource(R.mipmap.xuankuang_n);
                    analysis = false;
                } else {
                    mIvContainAnswer.setBackgroundResource(R.mipmap.sc_xuankuang_s);
                    analysis = true;
                }
                break;
            case R.id.stv_commit:
                // The text is read on every commit, so an empty box is sent as an empty string;
                // the checks run province, then city, then images, and the first missing one stops
                // the upload with its own toast.
                content = mEdtRealName.getText().toString();
                if (provinces == null) {
                    ToastUtil.showToast("请选择省！");
                } else if (cityName == null) {
                    ToastUtil.showToast("请选择市！");
                } else {
                    if (mDataPath.size() == 0) {
                        ToastUtil.showToast("请先上传真题图片！");
                        break;
                    }
                    mMallOrderPresenter.updateImages(analysis, provinces, cityName, mDataPath, content);
                }
                break;
            case R.id.iv_picture:
                if (!CommonUtils.isFastDoubleClick()) {
                    // Opens the camera with the file it must write to and the "general" content
                    // type; the result with REQUEST_CODE_GENERAL_BASIC is handled in
                    // onActivityResult, which reads the same file.
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath());
                    intent.putExtra("contentType", "general");
                    startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC);
                }
                break;
        }
    }

    /**
     * Grid adapter over mDataPath that shows one cell per image and, while fewer than nine are
     * held, one extra add tile at the end.
     */
    private class UriAdapter extends BaseAdapter {
        private GlideUtil mGlideUtil;

        public UriAdapter() {
            mGlideUtil = new GlideUtil();
        }

        /**
         * Called after paths are appended so the grid is rebuilt with the new count.
         */
        public void setData() {
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // With 3 paths this gives 4 cells, the last being the add tile; with 9 paths it gives
            // exactly 9 image cells and no add tile.
            if (mDataPath.size() < 9) {
                return mDataPath != null ? mDataPath.size() + 1 : 0;
            } else {
                return mDataPath != null ? mDataPath.size() : 0;
            }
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
            final ViewHolder holder = new ViewHolder();
            // A new row is inflated on every call and convertView is not reused, so each cell
            // starts from the layout's default state.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);

            holder.imgUrl = convertView.findViewById(R.id.img_url);
            holder.deleteImg = convertView.findViewById(R.id.delete_picture);
            // Cells below mDataPath.size() show an image; the one cell past the end is the add
            // tile, whose delete button is hidden.
            if (position < mDataPath.size()) {
                mGlideUtil.attach(holder.imgUrl).loadRectangleWithNull(mDataPath.get(position), UpdateQuestionActivity.this);

                Log.i("uri", mDataPath.get(position));
            } else {
                holder.imgUrl.setImageResource(R.mipmap.add_real_ti_pic);
                holder.deleteImg.setVisibility(View.GONE);
            }
            // Removes the path at this cell's position and redraws, which shifts later images one
            // cell left and can bring the add tile back.
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDataPath.remove(position);
                    notifyDataSetChanged();
                }
            });
            // Only image cells open the browser, starting at the tapped index over the whole path
            // list, with the tapped view as the animation origin.
            if (position < mDataPath.size()) {
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MNImageBrowser.with(UpdateQuestionActivity.this)
                                .setCurrentPosition(position)//初始显示图片的位置
                                .setImageEngine(new GlideImageEngine())//加载图片的方式
                                .setImageList((ArrayList<String>) mDataPath)//集合
                                .show(holder.imgUrl);//动画启动View，如果为空则没有动画
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }
    }

    /**
     * Opens the gallery in image-only mode allowing one to nine pictures per pick, with
     * compression on; the result comes back to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    public void SelectUpdatePic() {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(3)// 每行显示个数
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(9)   // 最大图片选择数量
                .minSelectNum(1)// 最小, 选择数量
                .selectionMode(2)// 多选 or 单选
                .isEnableCrop(false)// 裁剪
                .isCompress(true)// 是否压缩
                .isPreviewImage(true)// 是否可预览图片
                .minimumCompressSize(100)  // 小于100kb的图片不压缩
                .isDragFrame(false)//可拖动裁剪框
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // CHOOSE_REQUEST matches the request code passed to forResult in SelectUpdatePic. The
        // compressed path is stored because isCompress(true) is set there.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {

            // Each picked item's compressed path is appended, so repeated picks add to the paths
            // already in the grid instead of replacing them.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                String type;

                // 压缩后的地址
                type = selectList.get(i).getCompressPath();
                Log.i("path123", type);
                mDataPath.add(type);
            }

            // The grid is redrawn once after all new paths are added.
            mUriAdapter.setData();
        }
        // This reads the same file path that was passed to CameraActivity as "outputFilePath", so
        // both sides must use FileUtil.getSaveFile. It runs only when the camera answers that a
        // photo was taken, as in FirstSearchActivity.
        if (resultCode == FirstSearchActivity.RESULT_CODE_GENERAL_BASIC && requestCode == REQUEST_CODE_GENERAL_BASIC) {
            // The photo file is sent for general text recognition; the listener parses the JSON
            // reply into OCREntity.
            RecognizeService.recGeneralBasic(getApplicationContext(), FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            Log.i("tag1", result);
                            Gson gson = new Gson();
                            OCREntity ocrEntity = gson.fromJson(result, OCREntity.class);
                            String ocrResult = "";
                            // The recognised lines are joined with no separator; for lines "ab"
                            // and "cd" the box gets "abcd", replacing any text already typed, and
                            // the TextWatcher then updates the counter.
                            for (int i = 0; i < ocrEntity.getWords_result().size(); i++) {
                                OCREntity.WordsResultBean wordsResultBean = ocrEntity.getWords_result().get(i);
                                ocrResult += wordsResultBean.getWords();
                            }
                            mEdtRealName.setText(ocrResult);
                        }
                    });
        }
    }

    /**
     * This screen reacts only to the tips, province and city callbacks and the progress pair; the
     * other MallOrderView callbacks are left empty.
     */
    @Override
    public void getMyMallOrderListSuccess(MallOrderEntity mallOrderEntity) {

    }

    @Override
    public void getMyOrderDetailSuccess(MallOrderDetailEntity mallOrderDetailEntity) {

    }

    @Override
    public void getPageUploadQuestionSuccess(MyRealQuestionEntity orderDetailEntity) {

    }

    @Override
    public void getMyOrderExpressSuccess(LogisticsEntity expressEntity) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> childExamPaperList) {

    }

    @Override
    public void getUploadQuestionTipsSuccess(BaseResultEntity<String> stringBaseResultEntity) {
        // Shows the upload tip text requested in init.
        tv_tips.setText(stringBaseResultEntity.getData());

    }

    @Override
    public void getCommentDetailSuccess(List<EvaluationOrderListEntity> evaluationOrderListEntity) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> list) {
        // Stores the provinces requested in init; popProvinceSelect reads this list each time its
        // popup opens.
        mProvinceEntityList = list;
    }

    @Override
    public void getCityData(List<ProvinceEntity> list) {
        // The city reply both stores the list and opens the city popup, so choosing a province
        // leads straight into choosing a city.
        mCityList = list;
        popAreaSelect(mStvSelectCity);
    }

    @Override
    public void showProgress() {
        // Shows or hides the base activity's dialog when the presenter reports that a request
        // starts or ends.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    public void popProvinceSelect(View view) {
        // Builds a new popup under the province button on every call and keeps it in
        // mAnyLayerProvince so the row click can dismiss it. The list and adapter are set up in
        // onShow, once the layer's view exists, and are filled from mProvinceEntityList.
        mAnyLayerProvince = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_select_area)
                .backgroundColorRes(R.color.dialog_bg_one)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        RecyclerView recyclerView = layer.getView(R.id.rv_province);
                        recyclerView.setLayoutManager(new LinearLayoutManager(UpdateQuestionActivity.this,
                                RecyclerView.VERTICAL, false));
                        SelectProvinceAdapter adapter = new SelectProvinceAdapter
                                (R.layout.item_select_province_city);
                        recyclerView.setAdapter(adapter);
                        adapter.setNewInstance(mProvinceEntityList);

                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                });
        mAnyLayerProvince.show();
    }

    public void popAreaSelect(View view) {
        // Same popup setup as the province one, reusing the pop_select_area layout and its
        // rv_province list, but filled from mCityList and kept in mAnyLayerArea for the city row
        // click to dismiss.
        mAnyLayerArea = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_select_area)
                .backgroundColorRes(R.color.dialog_bg_one)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        RecyclerView recyclerView = layer.getView(R.id.rv_province);
                        recyclerView.setLayoutManager(new LinearLayoutManager(UpdateQuestionActivity.this,
                                RecyclerView.VERTICAL, false));
                        SelectCityAdapter adapter = new SelectCityAdapter
                                (R.layout.item_select_province_city);
                        recyclerView.setAdapter(adapter);
                        adapter.setNewInstance(mCityList);
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                });
        mAnyLayerArea.show();
    }


    /**
     * Province list rows; the row whose position equals currentProvincePos is drawn in orange, the
     * rest in the normal text color.
     */
    private class SelectProvinceAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {

        public SelectProvinceAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProvinceEntity item) {
            TextView tvName = holder.getView(R.id.tv_province_name);
            if (currentProvincePos == holder.getAdapterPosition()) {
                tvName.setTextColor(getResources().getColor(R.color.orange_one));
            } else {
                tvName.setTextColor(getResources().getColor(R.color.textColor));
            }
            tvName.setText(item.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the tapped position and rebinds all rows to move the highlight, closes
                    // the popup, records and shows the name, then asks for this province's cities
                    // by id, whose reply opens the city popup through getCityData.
                    currentProvincePos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    mAnyLayerProvince.dismiss();
                    provinces = item.getName();
                    mStvSelectProvince.setText(item.getName());
                    mMallOrderPresenter.getCityData(item.getId());

                }
            });
        }
    }

    /**
     * City list rows, highlighted by currentCityPos in the same way as the province rows.
     */
    private class SelectCityAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {

        public SelectCityAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProvinceEntity item) {
            TextView tvName = holder.getView(R.id.tv_province_name);
            if (currentCityPos == holder.getAdapterPosition()) {
                tvName.setTextColor(getResources().getColor(R.color.orange_one));
            } else {
                tvName.setTextColor(getResources().getColor(R.color.textColor));
            }
            tvName.setText(item.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the tapped city's position and name, shows the name on the button,
                    // moves the highlight and closes the popup; cityName is what the commit check
                    // later requires.
                    currentCityPos = holder.getAdapterPosition();
                    cityName = item.getName();
                    mStvSelectCity.setText(item.getName());
                    notifyDataSetChanged();
                    mAnyLayerArea.dismiss();

                }
            });
        }
    }

}
