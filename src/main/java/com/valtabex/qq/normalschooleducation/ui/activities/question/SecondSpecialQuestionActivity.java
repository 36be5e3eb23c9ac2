/*
 * Lists the special question sets under one parent id. A tap opens the exam paper of a bought set
 * or the order screen of an unbought one. init reads parentId from the Intent, attaches a
 * FirstPresenter with this activity as its view, and requests the sets with getMySpecialSubject.
 * The list arrives in getMySpecialSubjectSuccess, which fills SpecialQuestionAdapter. Each row
 * shows a name, a price, a label based on purchase state and a wrapping tag list with its own
 * QuestionTagsAdapter. Apart from getMySpecialSubjectSuccess, only the progress callbacks do
 * anything; the other FirstView methods are empty.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.StringToListUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class SecondSpecialQuestionActivity extends BaseActivity implements FirstView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_second_special)
    RecyclerView mRvSecondSpecial;
    /**
     * Intent extra parentId (0 when absent), used only for the single request in init.
     */
    private int parentId;
    private FirstPresenter mFirstPresenter;
    private SpecialQuestionAdapter mSpecialQuestionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_special_question;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("专项试题");
        parentId = getIntent().getIntExtra("parentId", 0);
        // The presenter must be created and attached before getMySpecialSubject runs, because the
        // result comes back to this activity as its view.
        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(SecondSpecialQuestionActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvSecondSpecial.setLayoutManager(layoutManager);
        mSpecialQuestionAdapter = new SpecialQuestionAdapter(R.layout.item_my_special_question);
        mRvSecondSpecial.setAdapter(mSpecialQuestionAdapter);
        mFirstPresenter.getMySpecialSubject(parentId);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getHomePageData(FirstPageParamEntity firstPageParamEntity) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> data) {

    }

    @Override
    public void getTopicModuleTypeListSuccess(List<TopClassifyEntity> list) {

    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> list) {

    }

    @Override
    public void getHotSearchWordsSuccess(List<HotWordEntity> list) {

    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity firstSearchQuestionEntity) {

    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> commonIdsList, int type) {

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

    /**
     * mCustomDialogOne is not declared in this class, so it comes from BaseActivity. showProgress
     * and hideProgress show and dismiss that same dialog.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getNewsListSuccess(NewsListEntity entity) {

    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> list) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> list) {

    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> list) {

    }

    @Override
    public void saveUserCityInfoSuccess() {

    }

    /**
     * The empty view is set before the data, so an empty list shows layout_empty_no_data rather
     * than a blank screen.
     */
    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> list) {
        mSpecialQuestionAdapter.setEmptyView(R.layout.layout_empty_no_data);
        mSpecialQuestionAdapter.setNewInstance(list);
    }

    /**
     * Binds one SpecialTiEntity per row from item_my_special_question, building a new tag list and
     * adapter on every bind.
     */
    private class SpecialQuestionAdapter extends BaseQuickAdapter<SpecialTiEntity, BaseViewHolder> {
        public SpecialQuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, SpecialTiEntity specialTiEntity) {
            // ll_second_special is set visible here but hidden again a few steps below, so it ends
            // each bind gone.
            LinearLayout ll_second_special = baseViewHolder.getView(R.id.ll_second_special);
            ll_second_special.setVisibility(View.VISIBLE);
            RecyclerView rv_question_tags = baseViewHolder.getView(R.id.rv_question_tags);
            ShapeTextView stv_buy = baseViewHolder.getView(R.id.stv_buy);
            TextView tv_name = baseViewHolder.getView(R.id.tv_name);
            TextView tv_price = baseViewHolder.getView(R.id.tv_price);
            tv_name.setText(specialTiEntity.getName());
            ll_second_special.setVisibility(View.GONE);
            // The price is shown exactly as getPrice returns it, turned into text by
            // concatenation.
            tv_price.setText(specialTiEntity.getPrice() + "");
            // The button reads "go study" for a bought set and "buy" otherwise, matching where the
            // row click leads.
            if (specialTiEntity.isBuy()) {
                stv_buy.setText("去学习");
            } else {
                stv_buy.setText("购买");
            }
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps for which CommonUtils.isFastDoubleClick returns true are ignored and
                    // start no screen.
                    if(!CommonUtils.isFastDoubleClick()) {
                        if (specialTiEntity.isBuy()) {
                            // Bought sets open the exam paper by examId. Unbought ones open the
                            // order screen for this set.
                            startActivity(new Intent(SecondSpecialQuestionActivity.this, ExamPaperDetailActivity.class).putExtra("examId", specialTiEntity.getExamId()));
                        } else {
                            // The order screen gets the set's own id as specialId, while the
                            // bought branch passes examId instead.
                            startActivity(new Intent(SecondSpecialQuestionActivity.this, ConfirmSpecialOrderActivity.class).putExtra("specialId", specialTiEntity.getId()));
                        }
                    }
                }
            });
            // Tags run left to right and wrap onto new lines, centered vertically within each line
            // and packed toward the start.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(SecondSpecialQuestionActivity.this);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setAlignItems(AlignItems.CENTER);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            rv_question_tags.setLayoutManager(layoutManager);
            QuestionTagsAdapter questionTagsAdapter = new QuestionTagsAdapter(R.layout.item_question_tags);
            rv_question_tags.setAdapter(questionTagsAdapter);
            // The tags string is split into one entry per tag by StringToListUtil.strToList, and
            // each entry becomes one item in the row's tag list.
            questionTagsAdapter.setNewInstance(StringToListUtil.strToList(specialTiEntity.getTags()));
        }
    }

    /**
     * Shows each tag string in the stv_history TextView of item_question_tags.
     */
    private class QuestionTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuestionTagsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String str) {
            TextView stv_history = baseViewHolder.getView(R.id.stv_history);
            stv_history.setText(str);
        }
    }
}
