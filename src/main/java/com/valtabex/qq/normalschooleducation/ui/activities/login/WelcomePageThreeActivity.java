/*
 * Welcome-flow screen that lists the cities of one province in a four-column grid and, when a city
 * is tapped, saves every welcome choice through FirstPresenter. init reads provinceId from the
 * intent, sets up the grid, then starts the presenter and requests that province's cities, which
 * arrive in getCityData. A tap stores the city name in ConstantInfo.welcomeCity and sends it in
 * one call together with targetId, studyPhaseId, welcomeSubjectIds and welcomeProvince. The back
 * icon only finishes this screen, and saveUserCityInfoSuccess is empty, so saving does not
 * navigate anywhere from here.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.ChapterPromptEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommonIdsEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstBannerEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstChapterListEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstPageParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.HotWordEntity;
import com.valtabex.qq.normalschooleducation.service.model.NewsListEntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.SecondProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpecialTiEntity;
import com.valtabex.qq.normalschooleducation.service.model.SubjectEntity;
import com.valtabex.qq.normalschooleducation.service.model.TopClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.FirstPresenter;
import com.valtabex.qq.normalschooleducation.service.view.FirstView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WelcomePageThreeActivity extends BaseActivity implements FirstView {

    @BindView(R.id.rv_exam_city)
    RecyclerView mRvExamCity;
    private CityExamAdapter mCityExamAdapter;
    private FirstPresenter mFirstPresenter;
    /**
     * Province whose cities are listed. It is 0 when the launching intent has no "provinceId"
     * extra.
     */
    private int provinceId;

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_page_three;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        provinceId = getIntent().getIntExtra("provinceId", 0);
        // The grid and adapter are set up before the presenter is started, so the adapter exists
        // when getCityData fills it.
        GridLayoutManager cityManager = new GridLayoutManager(this, 4);
        mRvExamCity.setLayoutManager(cityManager);
        mCityExamAdapter = new CityExamAdapter(R.layout.item_other_province_second);
        mRvExamCity.setAdapter(mCityExamAdapter);

        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        mFirstPresenter.getCityData(provinceId);
    }

    private class CityExamAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {

        public CityExamAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProvinceEntity item) {
            ShapeTextView stvProvince = holder.getView(R.id.stv_province);
            ImageView ivFireFlag = holder.getView(R.id.iv_fire_flag);
            // The fire-flag icon in the shared item layout is hidden on every city row.
            ivFireFlag.setVisibility(View.GONE);
            stvProvince.setText(item.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // welcomeCity must be set before the save call reads it. The other four values
                    // are read from ConstantInfo as they stand: targetId, studyPhaseId and
                    // welcomeSubjectIds as WelcomePageOneActivity last wrote them, and
                    // welcomeProvince, which this screen never writes.
                    ConstantInfo.welcomeCity = item.getName();
                    mFirstPresenter.saveUserWelcomeInfo(ConstantInfo.targetId, ConstantInfo.studyPhaseId, ConstantInfo.welcomeSubjectIds,
                            ConstantInfo.welcomeProvince, ConstantInfo.welcomeCity);
                }
            });
        }
    }

    @Override
    public void getCityData(List<ProvinceEntity> list) {
        mCityExamAdapter.setNewInstance(list);
    }

    /**
     * Unlike WelcomePageOneActivity, this screen shows and hides the inherited mCustomDialogOne
     * around presenter requests.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * A successful save triggers nothing here: no navigation and no finish.
     */
    @Override
    public void saveUserCityInfoSuccess() {

    }

    /**
     * The remaining FirstView callbacks are not used by this screen and have empty bodies.
     */
    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> list, int flag) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> list) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> list) {

    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> list) {

    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> list) {

    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> list) {

    }

    @Override
    public void getHomePageData(FirstPageParamEntity data) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> list) {

    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity) {

    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> list) {

    }

    @Override
    public void getHotSearchWordsSuccess(List<HotWordEntity> list) {

    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity data) {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {

    }

    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> list) {

    }

    @Override
    public void getTopicModuleTypeListSuccess(List<TopClassifyEntity> list) {

    }
}
