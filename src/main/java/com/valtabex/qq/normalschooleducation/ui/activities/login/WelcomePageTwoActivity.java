/*
 * Second welcome step: shows provinces in a four-column grid and moves on to
 * WelcomePageThreeActivity when one is tapped. init builds the grid and its adapter first, then
 * creates FirstPresenter and calls getProvinceMap. The result arrives in getProvinceMap(List),
 * which replaces the adapter's data. A tap writes the province name into the shared static
 * ConstantInfo.welcomeProvince and passes the province id as the provinceId extra, so the next
 * screen gets both. Only the province callback and the progress pair do work here, and the rest of
 * FirstView has empty bodies.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import android.content.Intent;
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

/**
 * 引导页第二步：选择省份，热门省份带标记；选中后进入城市选择
 */
public class WelcomePageTwoActivity extends BaseActivity implements FirstView {

    @BindView(R.id.rv_exam_province)
    RecyclerView mRvExamProvince;
    /**
     * Created before the province request is issued, so the callback has an adapter to fill.
     */
    private ProvinceExamAdapter mProvinceExamAdapter;
    private FirstPresenter mFirstPresenter;

    /**
     * Bound to iv_back by the binding class; it only closes this step and keeps no state.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_page_two;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Four cells per row. For example, a list of 10 provinces fills two full rows and two
        // cells of a third.
        GridLayoutManager provinceManager = new GridLayoutManager(this, 4);
        mRvExamProvince.setLayoutManager(provinceManager);
        mProvinceExamAdapter = new ProvinceExamAdapter(R.layout.item_other_province_second);
        mRvExamProvince.setAdapter(mProvinceExamAdapter);

        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        // The grid stays empty until this request's result reaches getProvinceMap(List).
        mFirstPresenter.getProvinceMap();
    }

    /**
     * A non-static inner class, so its click listener can start activities from the enclosing
     * WelcomePageTwoActivity and name it as the Intent's source.
     */
    private class ProvinceExamAdapter extends BaseQuickAdapter<SecondProvinceEntity, BaseViewHolder> {

        public ProvinceExamAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Runs for each bound row. Rows are recycled, so the fire flag is set to either visible or
         * gone and the click listener is replaced every time. This stops a reused cell from
         * keeping another province's flag or target.
         */
        @Override
        protected void convert(BaseViewHolder holder, SecondProvinceEntity item) {
            ShapeTextView stvProvince = holder.getView(R.id.stv_province);
            ImageView ivFireFlag = holder.getView(R.id.iv_fire_flag);
            ivFireFlag.setVisibility(item.isHot() ? View.VISIBLE : View.GONE);
            stvProvince.setText(item.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name goes into a static shared field before launch, so it stays readable
                    // after this screen closes. Only the id travels in the Intent.
                    ConstantInfo.welcomeProvince = item.getName();
                    startActivity(new Intent(WelcomePageTwoActivity.this, WelcomePageThreeActivity.class)
                            .putExtra("provinceId", item.getId()));
                }
            });
        }
    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> list) {
        // setNewInstance makes the given list the adapter's data and refreshes the grid, so a
        // second result replaces the first instead of appending to it.
        mProvinceExamAdapter.setNewInstance(list);
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * The remaining FirstView callbacks have empty bodies; this screen requests only the province
     * map.
     */
    @Override
    public void saveUserCityInfoSuccess() {

    }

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
    public void getCityData(List<ProvinceEntity> list) {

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
