/*
 * Runs question search from typed text, tapped hot words, or text read from a camera photo. init
 * builds the hot-word and result lists, registers the text and keyboard listeners, creates
 * FirstPresenter and asks it for hot words and the user's subjects, and registers the refresh and
 * load-more listeners. The presenter answers through the FirstView callbacks.
 * getFirstSearchSuccess adds each page to mListBeanList and switches between the result list and
 * the hot-word panel. The fields page, totalPage, search and isClickPicture are shared by the
 * listeners, callbacks and adapters.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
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
import com.valtabex.qq.normalschooleducation.service.model.OCREntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.SecondProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpecialTiEntity;
import com.valtabex.qq.normalschooleducation.service.model.SubjectEntity;
import com.valtabex.qq.normalschooleducation.service.model.TopClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.FirstPresenter;
import com.valtabex.qq.normalschooleducation.service.view.FirstView;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.FileUtil;
import com.valtabex.qq.normalschooleducation.utils.KeyboardUtils;
import com.valtabex.qq.normalschooleducation.utils.RecognizeService;
import com.valtabex.qq.normalschooleducation.utils.RichTextOneUtils;
import com.valtabex.qq.normalschooleducation.utils.RichTextUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class FirstSearchActivity extends BaseActivity implements FirstView {
    /**
     * Request code for CameraActivity. onActivityResult runs text recognition only when this
     * request comes back with RESULT_CODE_GENERAL_BASIC; any other result code takes the fallback
     * branch.
     */
    private static final int REQUEST_CODE_GENERAL_BASIC = 106;
    public static final int RESULT_CODE_GENERAL_BASIC = 107;
    @BindView(R.id.rv_have_search)
    RecyclerView mRvHaveSearch;
    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;
    @BindView(R.id.edt_search_content)
    EditText mEdtSearchContent;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_current_search)
    LinearLayout mLlCurrentSearch;
    @BindView(R.id.tv_current_km)
    TextView mTvCurrentKm;
    @BindView(R.id.sll_search_pz)
    ShapeLinearLayout sll_search_pz;
    /**
     * page is the 1-based page being fetched and totalPage comes from the latest response;
     * load-more stops once page passes totalPage.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Current query, passed to every fetch and used to highlight matches in result rows. It is
     * null until first set and becomes "" when the text box is emptied.
     */
    private String search;
    /**
     * True from a camera-button tap until the recognition result or the cancel branch resets it.
     * While true, emptying the text box does not trigger a refresh.
     */
    private boolean isClickPicture;
    private FirstPresenter mFirstPresenter;

    private HistoryAdapter mHistoryAdapter;
    /**
     * Rows from every page loaded so far. It is cleared before each page-1 fetch and handed to the
     * adapter after each response.
     */
    private List<FirstSearchQuestionEntity.ListBean> mListBeanList;
    private SearchChapterAdapter mSearchChapterAdapter;
    private HaveReportAdapter haveReportAdapter;
    /**
     * Held as a field so that a subject chip's click handler can close the dialog.
     */
    private Layer mAnyLayerTarget;
    /**
     * Subjects from getUserSelectSubjectsSuccess, shown in the subject dialog.
     */
    private List<SubjectEntity> haveSelectList = new ArrayList<>();
    private List<SubjectEntity> noSelectList = new ArrayList<>();
    /**
     * Index into haveSelectList of the subject whose name is shown as current; it comes from the
     * "currentPos" extra and defaults to 0.
     */
    private int currentPos;
    /**
     * When the launching intent sets "isSearch" to true, the camera opens as soon as init runs.
     */
    private boolean isSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        currentPos = getIntent().getIntExtra("currentPos", 0);

        // Lays hot-word chips out in rows that wrap and start at the left, with items centred
        // vertically.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.CENTER);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mRvHistory.setLayoutManager(manager);
        mHistoryAdapter = new HistoryAdapter(R.layout.item_search_history);
        mRvHistory.setAdapter(mHistoryAdapter);

        // Must exist before any refresh or editor action, since both clear it.
        mListBeanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setReverseLayout(false);
        mRvHaveSearch.setLayoutManager(linearLayoutManager);
        mSearchChapterAdapter = new SearchChapterAdapter(R.layout.item_search_chapter);
        mRvHaveSearch.setAdapter(mSearchChapterAdapter);
        // The empty layout shows whenever the adapter holds no rows.
        mSearchChapterAdapter.setEmptyView(R.layout.empty_search_item);
        //监听edt文本变化
        mEdtSearchContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing alone never searches. Only emptying the box reloads: search becomes ""
                // and autoRefresh runs the refresh listener, which fetches page 1 with the empty
                // query.
                if (!isClickPicture) {
                    if (s.toString().equals("")) {
                        search = "";
                        smartLayout.autoRefresh();
                    }

                }
            }
        });

        mEdtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The soft keyboard's search action comes with a null event, a hardware Enter
                // with its key down and up: each searches once. Returning false lets the editor
                // keep its default handling.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                        actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // This path calls the presenter directly instead of going through
                        // smartLayout, and passes 1 where the refresh paths pass 2 as the last
                        // argument.
                        search = mEdtSearchContent.getText().toString();
                        if (TextUtils.isEmpty(search)) {
                            ToastUtil.showToast("请输入搜索内容");

                        } else {
                            page = 1;
                            mListBeanList.clear();
                            mFirstPresenter.getFirstSearchQuestion(search, page, 1);
                            KeyboardUtils.hideKeyboard(mEdtSearchContent);
                        }
                    }
                }
                return false;
            }
        });

        // The view is attached before any request is made, so results come back through the
        // FirstView callbacks below.
        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        // 热词搜索
        mFirstPresenter.getHotSearchWords();
        //当前科目
        mFirstPresenter.getUserSelectSubjects();
        //智能刷新
        getDataOne();
        isSearch = getIntent().getBooleanExtra("isSearch", false);

        if (isSearch) {
            Intent intent2 = new Intent(this, CameraActivity.class);
            intent2.putExtra("outputFilePath",
                    FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath());
            intent2.putExtra("contentType", "general");
            startActivityForResult(intent2, REQUEST_CODE_GENERAL_BASIC);
        }
    }

    /**
     * Pull-to-refresh restarts at page 1 with an empty list. Load-more moves to the next page.
     */
    public void getDataOne() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mListBeanList.clear();
                mFirstPresenter.getFirstSearchQuestion(search, page, 2);

            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3, load-more on page 3 sets page to 4; since 4 > 3, the
                // spinner is stopped and the "no more" toast shows without a request.
                page += 1;
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多内容了！");
                } else {
                    mFirstPresenter.getFirstSearchQuestion(search, page, 2);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.sll_search_pz, R.id.tv_current_km, R.id.sll_pzst})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();

                break;
            case R.id.sll_pzst:
            case R.id.sll_search_pz:
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Set before the camera opens, so that clearing the text box during recognition
                // does not fire a refresh.
                isClickPicture = true;
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent2 = new Intent(this, CameraActivity.class);
                    intent2.putExtra("outputFilePath",
                            FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath());
                    intent2.putExtra("contentType", "general");
                    startActivityForResult(intent2, REQUEST_CODE_GENERAL_BASIC);
                }

                break;
            case R.id.tv_current_km:
                reportSubject();

                break;
        }
    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> mBannerEntities) {

    }


    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> mFirstClassifyEntities) {

    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> mFirstChapterListEntityList) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> list) {

    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> list) {
        haveSelectList.clear();
        haveSelectList.addAll(list);
        // If currentPos is beyond the list, the label is left unchanged. For example, currentPos 2
        // with two subjects is out of range.
        if (currentPos < list.size()) {
            mTvCurrentKm.setText(list.get(currentPos).getName());
        }
    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity firstSearchQuestionEntity) {
        // page shows which animation is running: page 1 came from a refresh, any later page from
        // load-more.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {

            smartLayout.finishLoadMore();
        }
        totalPage = firstSearchQuestionEntity.getTotalPage();
        mListBeanList.addAll(firstSearchQuestionEntity.getList());
        // The accumulated list is empty only when page 1 returned nothing. In that case the
        // results are hidden, the photo-search button and hot-word panel are shown, and hot words
        // are fetched again.
        if (mListBeanList.size() == 0) {
            smartLayout.setVisibility(View.GONE);
            sll_search_pz.setVisibility(View.VISIBLE);
            mLlCurrentSearch.setVisibility(View.VISIBLE);
            mFirstPresenter.getHotSearchWords();
        } else {
            smartLayout.setVisibility(View.VISIBLE);
            sll_search_pz.setVisibility(View.GONE);
            mLlCurrentSearch.setVisibility(View.GONE);
        }
        // The adapter gets the accumulated list, so it shows every page loaded so far.
        mSearchChapterAdapter.setList(mListBeanList);
    }

    @Override
    public void getHomePageData(FirstPageParamEntity homePageData) {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> cityData) {

    }

    @Override
    public void saveUserCityInfoSuccess() {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceEntityList) {

    }

    @Override
    public void showProgress() {
        // The dialog is the one inherited from BaseActivity; the presenter calls this pair around
        // its requests.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GENERAL_BASIC) {
            if (resultCode == RESULT_CODE_GENERAL_BASIC) {
                // Recognizes text in the photo the camera saved to FileUtil.getSaveFile and
                // delivers the JSON to onResult.
                RecognizeService.recGeneralBasic(getApplicationContext(),
                        FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                        new RecognizeService.ServiceListener() {

                            @Override
                            public void onResult(String result) {
                                // The box is cleared while isClickPicture is still true, so
                                // afterTextChanged ignores the empty text. Only then is the flag
                                // reset.
                                mEdtSearchContent.setText("");
                                isClickPicture = false;
                                Log.i("tag1", result);
                                // The texts of all recognized words are joined with no separator;
                                // for example, the entries "ab" and "cd" give "abcd".
                                OCREntity ocrEntity = new Gson().fromJson(result, OCREntity.class);
                                String content = "";
                                for (int i = 0; i < ocrEntity.getWords_result().size(); i++) {
                                    content = content + ocrEntity.getWords_result().get(i).getWords();
                                }
                                mListBeanList.clear();
                                // Recognized text is searched on a separate screen, with
                                // sourceType 20 and the joined text as keyWord; this screen's list
                                // is only cleared.
                                startActivity(new Intent(FirstSearchActivity.this, PictureSearchQuestionActivity.class).
                                        putExtra("sourceType", 20).putExtra("keyWord", content));
                            }

                        });

            } else {
                // The camera returned without a photo. If no results are showing, an OCR search
                // with an empty keyword for page 1 is requested; otherwise only the flag is reset.
                if (mListBeanList.size() == 0) {
                    mListBeanList.clear();
                    mFirstPresenter.getOCRSearchQuestion("", 1);
                } else {
                    isClickPicture = false;
                }

            }

        } else if (requestCode == 190 && resultCode == 191) {
            smartLayout.autoRefresh();
        }
    }

    @Override
    public void getTopicModuleTypeListSuccess(List<TopClassifyEntity> topClassifyEntities) {

    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> list, int type) {

    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity) {

    }

    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> specialTiEntities) {

    }

    @Override
    public void getHotSearchWordsSuccess(List<HotWordEntity> hotWordEntities) {
        // Replaces the hot-word chips with the new data.
        mHistoryAdapter.setNewInstance(hotWordEntities);
    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> provinceEntityList) {

    }

    /**
     * Hot-word chips, each with a fire icon when isHot is set. Tapping a chip sets search, fills
     * the box and fetches page 1 through autoRefresh. Non-empty text does not trip the empty-box
     * refresh in afterTextChanged, so only one fetch runs.
     */
    private class HistoryAdapter extends BaseQuickAdapter<HotWordEntity, BaseViewHolder> {
        public HistoryAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotWordEntity item) {
            TextView stvHistory = helper.getView(R.id.stv_history);

            ImageView iv_fire = helper.getView(R.id.iv_fire);
            if (item.isHot()) {
                iv_fire.setVisibility(View.VISIBLE);
            } else {
                iv_fire.setVisibility(View.GONE);
            }
            stvHistory.setText(item.getTitle());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search = item.getTitle();
                    mEdtSearchContent.setText(search);
                    // Puts the cursor after the inserted word.
                    mEdtSearchContent.setSelection(mEdtSearchContent.getText().toString().length());
                    smartLayout.autoRefresh();

                }
            });
        }
    }

    /**
     * Result rows, each showing the title, a type badge, a video icon when a videoId is present,
     * and a VIP badge.
     */
    private class SearchChapterAdapter extends BaseQuickAdapter<FirstSearchQuestionEntity.ListBean, BaseViewHolder> {
        public SearchChapterAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, FirstSearchQuestionEntity.ListBean item) {
            TextView tvSearchContent = helper.getView(R.id.tv_search_content);
            ImageView ivVideo = helper.getView(R.id.iv_video);
            ShapeTextView stvQuestionType = helper.getView(R.id.stv_question_type);
            ImageView ivVipFlag = helper.getView(R.id.iv_vip_flag);
            // HTML titles drop their first three characters, which are the opening tag when the
            // title begins with "<p>". The text is re-wrapped in "<p>" with an indent of three
            // ideographic spaces and two plain ones, or five ideographic spaces and one plain one
            // when the video icon shows.
            if (item.getTitle().contains("<p>")) {
                if (item.getVideoId() == null) {
                    ivVideo.setVisibility(View.GONE);
                    RichTextOneUtils.showRichHtmlWithImageContent(tvSearchContent, "<p>" + "\u3000\u3000\u3000  " + item.getTitle().substring(3, item.getTitle().length()));
                } else {
                    ivVideo.setVisibility(View.VISIBLE);
                    RichTextOneUtils.showRichHtmlWithImageContent(tvSearchContent, "<p>" + "\u3000\u3000\u3000\u3000\u3000 " + item.getTitle().substring(3, item.getTitle().length()));
                }
            } else {
                // Plain titles get the same indent and are passed to getColorSpannableString with
                // search as the text to colour in #FEDC56.
                if (item.getVideoId() == null) {
                    ivVideo.setVisibility(View.GONE);
                    tvSearchContent.setText(RichTextUtils.getColorSpannableString("\u3000\u3000\u3000  " + item.getTitle(), search, Color.parseColor("#FEDC56")));

                } else {
                    ivVideo.setVisibility(View.VISIBLE);
                    tvSearchContent.setText(RichTextUtils.getColorSpannableString("\u3000\u3000\u3000\u3000\u3000 " + item.getTitle(), search, Color.parseColor("#FEDC56")));

                }
            }
            // The VIP badge shows only for a VIP question when ConstantInfo.isVip is false.
            if (item.isVip()) {
                if (ConstantInfo.isVip) {

                    ivVipFlag.setVisibility(View.GONE);
                } else {

                    ivVipFlag.setVisibility(View.VISIBLE);
                }
            } else {
                ivVipFlag.setVisibility(View.GONE);
            }
            stvQuestionType.setText(item.getType().getName());


            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps that come too fast after the previous one.
                    if (CommonUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Non-VIP questions, or any question for a VIP user, open the detail screen
                    // with the id and the whole row. A VIP question for a non-VIP user opens the
                    // upgrade screen under request code 190.
                    if (item.isVip()) {
                        if (ConstantInfo.isVip) {
                            startActivity(new Intent(FirstSearchActivity.this, SingleSearchQuestionActivity.class).putExtra("questionId", item.getId()).putExtra("searchQuestion",item));

                        } else {

                            startActivityForResult(new Intent(FirstSearchActivity.this, UpgradeVipActivity.class), 190);
                        }

                    } else {

                        startActivity(new Intent(FirstSearchActivity.this, SingleSearchQuestionActivity.class).putExtra("questionId", item.getId()).putExtra("searchQuestion",item));
                    }
                }
            });
        }
    }

    /**
     * Shows a bottom dialog listing haveSelectList in a three-column grid. The save button, prompt
     * and choice list are hidden, so the dialog only lets the user pick one of the subjects
     * already chosen. A new adapter is built on each show.
     */
    public void reportSubject() {
        mAnyLayerTarget = AnyLayer.dialog(this)
                .contentView(R.layout.pop_report_subject)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        RecyclerView rv_have_report = layer.getView(R.id.rv_have_report);
                        RecyclerView rv_can_choice = layer.getView(R.id.rv_can_choice);
                        ShapeTextView stv_save = layer.getView(R.id.stv_save);
                        TextView tv_can_prompt = layer.getView(R.id.tv_can_prompt);
                        stv_save.setVisibility(View.GONE);
                        tv_can_prompt.setVisibility(View.GONE);
                        rv_can_choice.setVisibility(View.GONE);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        rv_have_report.setLayoutManager(new GridLayoutManager(FirstSearchActivity.this, 3));
                        haveReportAdapter = new HaveReportAdapter(R.layout.item_have_report);
                        rv_have_report.setAdapter(haveReportAdapter);
                        haveReportAdapter.setNewInstance(haveSelectList);


                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerTarget.show();
    }

    /**
     * Subject chips with their remove icon hidden. A tap closes the dialog and shows the subject's
     * name as current. Only the label changes; currentPos and later searches are unaffected.
     */
    private class HaveReportAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {
        public HaveReportAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubjectEntity item) {
            ImageView iv_close = helper.getView(R.id.iv_close);
            ShapeTextView stv_title = helper.getView(R.id.stv_title);
            iv_close.setVisibility(View.GONE);
            stv_title.setText(item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAnyLayerTarget.dismiss();
                    mTvCurrentKm.setText(item.getName());

                }
            });
        }
    }
}
