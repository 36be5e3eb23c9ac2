/*
 * Shows the special topics under a parent id passed as the "id" extra, and lets the user drill
 * into child topics or open a bought exam paper. init sets up the presenter and the list adapter,
 * then asks FirstPresenter for the data. The result arrives in getMySpecialSubjectSuccess, which
 * fills SpecialQuestionAdapter. Each row holds its own wrapping tag list driven by
 * QuestionTagsAdapter. Tapping a row with examId 0 starts another copy of this same screen with
 * that row's id as the parent, so topic levels stack up as separate activities that the back
 * button unwinds.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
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
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.ExamPaperDetailActivity;
import com.valtabex.qq.normalschooleducation.utils.StringToListUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class MySpecialQuestionActivity extends BaseActivity implements FirstView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_my_special)
    RecyclerView mRvMySpecial;
    private FirstPresenter mFirstPresenter;
    private SpecialQuestionAdapter mSpecialQuestionAdapter;
    /**
     * Parent topic whose children are listed here; it is 0 when the launching intent has no "id"
     * extra.
     */
    private int parentId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_special_question;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的专题");
        // The presenter is started and given this activity as its view before the request at the
        // end of init, and that request reports back through the FirstView callbacks below.
        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        parentId = getIntent().getIntExtra("id", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvMySpecial.setLayoutManager(linearLayoutManager);
        mSpecialQuestionAdapter = new SpecialQuestionAdapter(R.layout.item_my_special_question);
        mRvMySpecial.setAdapter(mSpecialQuestionAdapter);

        // The request is made last, after the adapter is attached, so getMySpecialSubjectSuccess
        // finds mSpecialQuestionAdapter already set.
        mFirstPresenter.getMySubjectData(parentId);
    }

    /**
     * Of the FirstView callbacks, only getMySpecialSubjectSuccess and the progress pair do
     * anything on this screen; the others are empty.
     */
    @Override
    public void getHomePageData(FirstPageParamEntity firstPageParamEntity) {

    }

    @Override
    public void getTopicModuleTypeListSuccess(List<TopClassifyEntity> entityList) {

    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> mList) {

    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> mList) {

    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity entity) {

    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> mList) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> mList) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> banners) {

    }

    @Override
    public void saveUserCityInfoSuccess() {

    }

    @Override
    public void getCityData(List<ProvinceEntity> cityEntityList) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceEntityList) {

    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> baseProvince) {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {

    }

    @Override
    public void getHotSearchWordsSuccess(List<HotWordEntity> entityList) {

    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity firstSearchEntity) {

    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> mList, int type) {

    }

    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> specialTiEntityList) {
        // The empty layout is set before the data, so an empty result list shows the no-data view
        // instead of a blank list.
        mSpecialQuestionAdapter.setEmptyView(R.layout.layout_empty_no_data);
        mSpecialQuestionAdapter.setNewInstance(specialTiEntityList);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Shows the dialog held by BaseActivity while the presenter works; hideProgress dismisses the
     * same dialog.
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
     * Binds one topic per row: its name, an action button whose label depends on examId and isBuy,
     * a tag list, and a click handler that follows the same cases as the label.
     */
    private class SpecialQuestionAdapter extends BaseQuickAdapter<SpecialTiEntity, BaseViewHolder> {

        public SpecialQuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SpecialTiEntity item) {
            RecyclerView rvQuestionTags = holder.getView(R.id.rv_question_tags);
            ShapeTextView stvBuy = holder.getView(R.id.stv_buy);
            TextView tvName = holder.getView(R.id.tv_name);
            tvName.setText(item.getName());
            // When examId is nonzero and the topic is not bought, the button shows the buy label.
            if (item.getExamId() == 0) {
                stvBuy.setText("查看");
            } else if (item.isBuy()) {
                stvBuy.setText("去学习");
            } else {
                stvBuy.setText("购买");
            }
            // A new Flexbox layout manager and tag adapter are created on every bind, so a
            // recycled row never keeps the previous item's tags. Tags flow in a row from the start
            // edge and wrap onto new lines.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(MySpecialQuestionActivity.this);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            rvQuestionTags.setLayoutManager(flexboxLayoutManager);
            QuestionTagsAdapter questionTagsAdapter = new QuestionTagsAdapter(R.layout.item_question_tags);
            rvQuestionTags.setAdapter(questionTagsAdapter);
            // The item's tags string is turned into a list by StringToListUtil before it is shown.
            questionTagsAdapter.setNewInstance(StringToListUtil.strToList(item.getTags()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // examId 0 marks a topic with children, so a new copy of this screen opens
                    // with this item's id as its "id" extra. When the topic has an examId, only a
                    // bought topic opens ExamPaperDetailActivity; tapping an unbought one does
                    // nothing.
                    if (item.getExamId() == 0) {//查看子集
                        startActivity(new Intent(MySpecialQuestionActivity.this, MySpecialQuestionActivity.class).putExtra("id", item.getId()));
                    } else {
                        if (item.isBuy()) {
                            startActivity(new Intent(MySpecialQuestionActivity.this, ExamPaperDetailActivity.class).putExtra("examId", item.getExamId()));
                        }
                    }
                }
            });
        }
    }

    /**
     * Puts each tag string into the item's stv_history text view.
     */
    private class QuestionTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionTagsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String str) {
            TextView textView = holder.getView(R.id.stv_history);
            textView.setText(str);
        }
    }
}
