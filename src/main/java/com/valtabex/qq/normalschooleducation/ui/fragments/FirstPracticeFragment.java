/*
 * Runs the home practice screen: a row of subject tabs, a banner, a notice marquee, an
 * advertisement, a paged grid of feature shortcuts, and two switchable lists (nested chapter
 * practice and special question sets). initView attaches two presenters and asks for the user's
 * subjects, all subjects and the home page data; the presenters answer through the FirstView and
 * ScanDataView callbacks, which fill the adapters and views. Binding the selected subject row
 * writes ConstantInfo.subjectId and starts every per-subject load, so currentPos drives most
 * requests. Shared state lives in static ConstantInfo fields (subject, VIP flag, city, target),
 * and scan results and VIP upgrades come back through onActivityResult.
 */
package com.valtabex.qq.normalschooleducation.ui.fragments;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.blankj.utilcode.util.SnackbarUtils;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseFragment;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.constants.MyApplication;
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
import com.valtabex.qq.normalschooleducation.service.model.ScanEntity;
import com.valtabex.qq.normalschooleducation.service.model.ScanVideoEntity;
import com.valtabex.qq.normalschooleducation.service.model.SecondProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpecialTiEntity;
import com.valtabex.qq.normalschooleducation.service.model.SubjectEntity;
import com.valtabex.qq.normalschooleducation.service.model.TopClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.FirstPresenter;
import com.valtabex.qq.normalschooleducation.service.presenter.ScanPresenter;
import com.valtabex.qq.normalschooleducation.service.view.FirstView;
import com.valtabex.qq.normalschooleducation.service.view.ScanDataView;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.ChangeExamActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.ExamPaperDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.FirstSearchActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.PaperRankActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.ScanActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.SearchLookAnswerActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.SimulationExamActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.StudyRecordActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.firstpage.UpgradeVipActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyCollectActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.MyCouponActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.notice.GeneralNoticeActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.notice.NewsDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.practice.ChapterFirstActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.practice.DayPracticeMainActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.question.ConfirmSpecialOrderActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.question.MySpecialQuestionActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.question.MyWrongQuestionActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.question.SecondSpecialQuestionActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.adapters.MyGridViewAdapter;
import com.valtabex.qq.normalschooleducation.ui.adapters.MyViewPagerAdapter;
import com.valtabex.qq.normalschooleducation.utils.BannerGlideImageLoader;
import com.valtabex.qq.normalschooleducation.utils.CommonRichTextActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.EventMessage;
import com.valtabex.qq.normalschooleducation.utils.PopDialogUtils;
import com.valtabex.qq.normalschooleducation.utils.StringToListUtil;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements both presenter view interfaces; the callbacks this screen has no use for have empty
 * bodies.
 */
public class FirstPracticeFragment extends BaseFragment implements FirstView, ScanDataView {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_top_classify)
    RecyclerView mRvTopClassify;
    /**
     * The chapter list and the special set list share one area; onViewClicked and
     * getMySpecialSubjectSuccess keep exactly one of them visible.
     */
    @BindView(R.id.rv_zjlx)
    RecyclerView mRvZjlx;
    @BindView(R.id.rv_zxtk)
    RecyclerView mRvZxtk;
    @BindView(R.id.indicator_zjlx)
    ShapeTextView mIndicatorZjlx;
    @BindView(R.id.indicator_zxst)
    ShapeTextView mIndicatorZxst;
    @BindView(R.id.tv_zjlx)
    TextView mTvZjlx;
    @BindView(R.id.tv_zxst)
    TextView mTvZxst;
    @BindView(R.id.tv_my_zt)
    TextView tv_my_zt;
    @BindView(R.id.ll_click_zxst)
    LinearLayout ll_click_zxst;
    @BindView(R.id.stv_location)
    ShapeTextView mStvLocation;
    @BindView(R.id.rl_vip_prompt)
    RelativeLayout rl_vip_prompt;
    @BindView(R.id.rl_first_advertise)
    RelativeLayout rl_first_advertise;
    @BindView(R.id.iv_advertise_right)
    ImageView iv_advertise_right;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.vp_tab)
    ViewPager viewPager;
    @BindView(R.id.group)
    LinearLayout group;

    /**
     * Adapter position of the highlighted subject tab. TopClassAdapter compares every row against
     * it, getUserSelectSubjectsSuccess resets it, and the search buttons pass it on as an extra.
     */
    private int currentPos = 0;
    /**
     * Shortcut entries per ViewPager page. With 23 entries, initTab builds ceil(23 / 10) = 3
     * pages.
     */
    private int mPageSize = 10;
    /**
     * Set in getUserSelectSubjectsSuccess; when true, the selection falls back to the first tab.
     */
    private boolean isCurrentSubjectDismiss;//当前选择科目是否已不存在
    /**
     * Both dialog adapters are created anew each time the subject dialog is shown, and each one's
     * click handler pushes the updated list into the other.
     */
    private HaveReportAdapter haveReportAdapter;
    private CanReportAdapter canReportAdapter;
    private ChapterPracticeAdapter mChapterPracticeAdapter;
    private SpecialQuestionAdapter mSpecialQuestionAdapter;
    private TopClassAdapter mTopClassAdapter;
    private FirstPresenter mFirstPresenter;
    /**
     * Holds the most recently built subject dialog.
     */
    private Layer mAnyLayerTarget;
    private List<TopClassifyEntity> mTopClassifyEntityList;
    /**
     * Page count computed in initTab; it also bounds the dot refresh loop in the page listener.
     */
    private int totalPage;
    /**
     * Last home page payload. The advertisement click reads it, so that click depends on
     * getHomePageData having already run.
     */
    private FirstPageParamEntity mFirstPageParamEntity;
    /**
     * One dot per page, rebuilt by initTab.
     */
    private ImageView[] ivPoints;  //小圆点图片的集合
    private List<View> viewPagerList;
    private String[] proName = {"每日练习", "名师题库", "历年真题", "模拟考试", "排行榜","我的错题","学习记录","收藏的题","简章公告","每日练习",
            "名称10","名称11" ,"名称12" ,"名称13","名称14" ,"名称15" ,"名称16","名称17","名称18","名称19"};
    /**
     * Serves the scan flow, and also the app config request made whenever a subject row is bound
     * as selected.
     */
    private ScanPresenter mScanPresenter;


    public FirstPracticeFragment() {
    }


    @Override
    public int initLayout() {
        return R.layout.fragment_first_practice;
    }

    /**
     * Registers for EventBus messages (undone in onDestroy) and attaches each presenter before
     * asking it for data. It then gives every list a layout manager and an adapter.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        registerEvent();
        mFirstPresenter = new FirstPresenter(getActivity());
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        // The user's subject list fills the tab row; binding its selected row then starts the
        // per-subject loads in TopClassAdapter.
        mFirstPresenter.getUserSelectSubjects();
        mFirstPresenter.getAllSubjects();
        mFirstPresenter.getHomePageData();
        mScanPresenter = new ScanPresenter(getActivity());
        mScanPresenter.onCreate();
        mScanPresenter.attachView(this);
        LinearLayoutManager topClassifyLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvTopClassify.setLayoutManager(topClassifyLayoutManager);
        mTopClassAdapter = new TopClassAdapter(R.layout.item_top_classify);
        mRvTopClassify.setAdapter(mTopClassAdapter);

        // This list never scrolls by itself, so vertical gestures go to whatever container
        // encloses it.
        LinearLayoutManager chapterPracticeManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvZjlx.setLayoutManager(chapterPracticeManager);
        mChapterPracticeAdapter = new ChapterPracticeAdapter(R.layout.item_chapter_practice);
        mRvZjlx.setAdapter(mChapterPracticeAdapter);

        // Same non-scrolling setup as the chapter list.
        LinearLayoutManager zxtkLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvZxtk.setLayoutManager(zxtkLayoutManager);
        mSpecialQuestionAdapter = new SpecialQuestionAdapter(R.layout.item_special_question);
        mRvZxtk.setAdapter(mSpecialQuestionAdapter);

    }

    /**
     * Dispatches the bound clicks. The two tab branches restyle the labels (17dp bold for the
     * active tab, 14dp normal for the other), move the indicator and swap which list is visible.
     * The navigation branches check CommonUtils.isFastDoubleClick first, so a quick repeated tap
     * opens only one screen.
     */
    @OnClick({R.id.ll_click_zjlx, R.id.ll_click_zxst, R.id.tv_search, R.id.stv_location, R.id.iv_picture, R.id.tv_my_zt, R.id.iv_add_classify, R.id.iv_delete_advertise, R.id.iv_advertise_right, R.id.ll_close_vip, 2131297072})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_click_zjlx:
                mTvZjlx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                mTvZjlx.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorZjlx.setVisibility(View.VISIBLE);
                mTvZxst.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                mTvZxst.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorZxst.setVisibility(View.INVISIBLE);
                mRvZjlx.setVisibility(View.VISIBLE);
                mRvZxtk.setVisibility(View.GONE);
                break;
            case R.id.ll_click_zxst:
                mTvZxst.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                mTvZxst.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorZxst.setVisibility(View.VISIBLE);
                mTvZjlx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                mTvZjlx.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorZjlx.setVisibility(View.INVISIBLE);
                mRvZjlx.setVisibility(View.GONE);
                mRvZxtk.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), FirstSearchActivity.class).putExtra("currentPos", currentPos));
                }
                break;
            case R.id.stv_location:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), ChangeExamActivity.class));
                }
                break;
            case R.id.iv_picture:
                if (!CommonUtils.isFastDoubleClick()) {
                    // Opens the same search screen as tv_search, this time with an extra isSearch
                    // flag set to true.
                    startActivity(new Intent(getActivity(), FirstSearchActivity.class).putExtra("isSearch", true).putExtra("currentPos", currentPos));
                }
                break;
            case R.id.tv_my_zt:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MySpecialQuestionActivity.class));
                }
                break;
            case R.id.iv_add_classify:
                reportSubject();
                break;
            case R.id.iv_delete_advertise:
                // The layout to close goes to the presenter together with code 1; the ll_close_vip
                // branch uses code 2 with the VIP prompt.
                mFirstPresenter.closeAdvertiseAndNotice(1, rl_first_advertise);
                break;
            case R.id.iv_advertise_right:
                // Nothing happens unless the cached advertisement has content. linkTo 1 and 4 both
                // open the rich text screen, with type extras 3 and 2. linkTo 6 launches a WeChat
                // mini program whose user name is the content and whose page path is the url. Any
                // other linkTo does nothing.
                if (mFirstPageParamEntity.getAdvertise() != null && mFirstPageParamEntity.getAdvertise().getContent() != null) {
                    if (mFirstPageParamEntity.getAdvertise().getLinkTo() == 1) {
                        startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", mFirstPageParamEntity.getAdvertise().getTitle()).putExtra("rich", mFirstPageParamEntity.getAdvertise().getContent()), 100);
                    } else if (mFirstPageParamEntity.getAdvertise().getLinkTo() == 4) {
                        startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class).putExtra("type", 2).putExtra("title", mFirstPageParamEntity.getAdvertise().getTitle()).putExtra("rich", mFirstPageParamEntity.getAdvertise().getContent()), 100);
                    } else if (mFirstPageParamEntity.getAdvertise().getLinkTo() == 6) {
                        // Uses the WeChat open SDK with the app id from ConstantInfo and asks for
                        // the release build of the mini program.
                        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = mFirstPageParamEntity.getAdvertise().getContent();// 填小程序原始id
                        req.path = mFirstPageParamEntity.getAdvertise().getUrl();// 拉起小程序页面的路径
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }
                }
                break;
            case R.id.ll_close_vip:
                mFirstPresenter.closeAdvertiseAndNotice(2, rl_vip_prompt);
                break;
            case R.id.iv_scan:
                // Camera permission is requested first; the scanner opens only after the
                // permission is granted.
                checkSavePermission(getActivity());
                break;

        }
    }

    /**
     * City, province, target, news, classify, search, prompt, hot word and city-save results are
     * not used on this screen.
     */
    @Override
    public void getCityData(List<ProvinceEntity> list) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceEntityList) {

    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> provinceEntityList) {

    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> commonIdsEntityList, int type) {
    }

    /**
     * Collects one image URL per banner entry in list order, so banner position i maps to mData
     * entry i in the click handler. An empty list gives an empty banner.
     */
    @Override
    public void getFirstBannerData(List<FirstBannerEntity> mData) {


        // 1.首先准备图片资源
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            imageList.add(mData.get(i).getImage());
        }
        Log.i("bannerList", "" + imageList.size());
        // Images load through the Glide-based loader and auto-play advances every 2000 ms. start()
        // is called after all settings and the listener are applied.
        mBanner.setImageLoader(new BannerGlideImageLoader())
                .setImages(imageList)
                .isAutoPlay(true)
                .setDelayTime(2000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Entries whose content is null do nothing on tap. linkTo 1 and 4 open
                        // rich text with type 3 or 2, the same as the advertisement. linkTo 6
                        // launches a mini program.
                        if (mData.get(position).getContent() != null) {
                            if (mData.get(position).getLinkTo() == 1) {
                                startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", mData.get(position).getTitle()).putExtra("rich", mData.get(position).getContent()), 100);
                            } else if (mData.get(position).getLinkTo() == 4) {
                                startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class).putExtra("type", 2).putExtra("title", mData.get(position).getTitle()).putExtra("rich", mData.get(position).getContent()), 100);
                            } else if (mData.get(position).getLinkTo() == 3) {
                                // For linkTo 3, 7 and 8 the content is an integer id: content "42"
                                // opens the news, goods or notice detail for id 42. Content that
                                // is not a number makes Integer.parseInt throw
                                // NumberFormatException.
                                startActivity(new Intent(getActivity(), NewsDetailActivity.class).putExtra("articleNoticeId", Integer.parseInt(mData.get(position).getContent())).putExtra("type", 1));
                            } else if (mData.get(position).getLinkTo() == 6) {
                                IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = mData.get(position).getContent();// 填小程序原始id
                                req.path = mData.get(position).getUrl();// 拉起小程序页面的路径
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                api.sendReq(req);
                            } else if (mData.get(position).getLinkTo() == 7) {
                                startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("id", Integer.parseInt(mData.get(position).getContent())));
                            } else if (mData.get(position).getLinkTo() == 8) {
                                startActivity(new Intent(getActivity(), NoticeDetailActivity.class).putExtra("noticeId", Integer.parseInt(mData.get(position).getContent())));
                            }
                        }
                    }
                }).start();

    }

    @Override
    public void getNewsListSuccess(NewsListEntity mData) {

    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> mData) {

    }

    /**
     * Replaces the chapter tree. Each chapter's expanded state is kept on the entity itself as
     * isShow.
     */
    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> mData) {
        mChapterPracticeAdapter.setNewInstance(mData);
    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity firstSearchQuestionEntity) {

    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity mData) {

    }

    @Override
    public void getHotSearchWordsSuccess(List<HotWordEntity> list) {

    }

    @Override
    public void saveUserCityInfoSuccess() {

    }

    private List<SubjectEntity> haveSelectList = new ArrayList<>();
    private List<SubjectEntity> noSelectList = new ArrayList<>();

    /**
     * Copies every subject into noSelectList, clearing it first so a repeated load replaces the
     * list instead of appending to it. reportSubject later removes the subjects the user already
     * has.
     */
    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> mData) {
        noSelectList.clear();
        noSelectList.addAll(mData);

    }

    /**
     * Copies the user's subjects, then looks for ConstantInfo.subjectId among them. With ids [5,
     * 8, 9] and subjectId 8, subjectPos and currentPos both become 1. With subjectId 7 nothing
     * matches, so currentPos resets to 0 and the first subject becomes the selected one when its
     * row binds. The loop does not stop at a match, so with duplicate ids the last match wins.
     */
    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> mData) {
        haveSelectList.clear();
        haveSelectList.addAll(mData);
        isCurrentSubjectDismiss = true;
        for (int i = 0; i < mData.size(); i++) {
            if (ConstantInfo.subjectId == mData.get(i).getId()) {
                isCurrentSubjectDismiss = false;
                ConstantInfo.subjectPos = i;
            }
        }
        if (isCurrentSubjectDismiss) {
            currentPos = 0;
        } else {
            currentPos = ConstantInfo.subjectPos;
        }
        // Setting the data causes the rows to bind, and binding the row at currentPos starts the
        // per-subject loads.
        mTopClassAdapter.setNewInstance(mData);
    }

    /**
     * With no special sets, the set tab and the my-sets link are hidden. The chapter tab is then
     * forced active with the same styling as its click branch, so an empty set list is never the
     * visible one.
     */
    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> mData) {
        mSpecialQuestionAdapter.setNewInstance(mData);
        if (mData.size() == 0) {
            tv_my_zt.setVisibility(View.GONE);
            ll_click_zxst.setVisibility(View.GONE);
            mTvZjlx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            mTvZjlx.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            mIndicatorZjlx.setVisibility(View.VISIBLE);
            mTvZxst.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            mTvZxst.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            mIndicatorZxst.setVisibility(View.INVISIBLE);
            mRvZjlx.setVisibility(View.VISIBLE);
            mRvZxtk.setVisibility(View.GONE);
        } else {
            tv_my_zt.setVisibility(View.VISIBLE);
            ll_click_zxst.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Answers the mScanPresenter.checkExamVip call made from the scan path. typeStr, saved in
     * onActivityResult, picks the target: "exam" opens the paper detail, "examAnswer" opens the
     * answer screen, and any other type opens nothing here. Without VIP access, the upgrade screen
     * starts under request 190.
     */
    @Override
    public void checkExamVipSuccess(int id, Boolean isVip) {
        if (isVip) {
            if ("exam".equals(typeStr)) {
                startActivity(new Intent(getActivity(), ExamPaperDetailActivity.class).putExtra("examId", id));
            } else if ("examAnswer".equals(typeStr)) {
                startActivity(new Intent(getActivity(), SearchLookAnswerActivity.class).putExtra("examPaperId", id));
            }
        } else {
            startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
        }
    }

    @Override
    public void getScanQuestionData(FirstSearchQuestionEntity.ListBean mData) {

    }

    @Override
    public void scanGetSingleVideoSuccess(ScanVideoEntity mData) {

    }

    /**
     * Caches the payload for the advertisement click and shows the VIP prompt and the
     * advertisement only when each is present. It also copies the target, study phase, subject
     * ids, city, province and head image into static ConstantInfo fields, and builds the marquee
     * from the notice titles.
     */
    @Override
    public void getHomePageData(FirstPageParamEntity mData) {
        mFirstPageParamEntity = mData;
        mStvLocation.setText(mData.getTitle());
        if (mData.getVipNotice() != null) {
            rl_vip_prompt.setVisibility(View.VISIBLE);
        } else {
            rl_vip_prompt.setVisibility(View.GONE);
        }
        if (mData.getAdvertise() == null) {
            rl_first_advertise.setVisibility(View.GONE);
        } else {
            rl_first_advertise.setVisibility(View.VISIBLE);
            loadImage(mData.getAdvertise().getImage(), iv_advertise_right);
        }
        ConstantInfo.targetId = mData.getTargetId();
        ConstantInfo.studyPhaseId = mData.getStudyPhaseId();
        ConstantInfo.welcomeSubjectIds = mData.getSubjectId();
        ConstantInfo.welcomeCity = mData.getCityName();
        ConstantInfo.welcomeProvince = mData.getProvince();
        ConstantInfo.headIcon = mData.getHeadImage();
        List<String> marqueeList = new ArrayList<>();
        // getIndexNotice must not be null here; an empty notice list gives an empty marquee.
        for (int i = 0; i < mData.getIndexNotice().size(); i++) {
            marqueeList.add(mData.getIndexNotice().get(i).getTitle());
        }
        marqueeView.startWithList(marqueeList);
        // The second call restarts the same list with bottom-in and top-out animations.
        marqueeView.startWithList(marqueeList, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // The clicked position indexes the same notice list the titles came from. Type 1
                // opens the upgrade screen under request 190, whose result 191 reloads chapters
                // and sets; any other type opens the coupon list.
                if (mData.getIndexNotice().get(position).getType() == 1) {
                    startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                } else {
                    startActivity(new Intent(getActivity(), MyCouponActivity.class));
                }
            }
        });
    }

    /**
     * Type string of the last scanned code. It is kept so checkExamVipSuccess can still read it
     * when the asynchronous VIP check returns.
     */
    private String typeStr;

    /**
     * Keeps the shortcut modules and rebuilds the whole paged grid from them.
     */
    @Override
    public void getTopicModuleTypeListSuccess(List<TopClassifyEntity> mData) {
        mTopClassifyEntityList = mData;
        initTab();

    }


    /**
     * Uses the progress dialog inherited from BaseFragment.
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
     * Tab row of the user's subjects. Each time the row at currentPos is bound, it is styled as
     * selected, writes its id to ConstantInfo.subjectId, and asks the presenters for the banner,
     * chapters, special sets, shortcut modules and app config. A tap moves currentPos and rebinds
     * every row, which fires those loads for the newly selected subject.
     */
    private class TopClassAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {

        public TopClassAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SubjectEntity item) {
            TextView titleTv = holder.getView(R.id.tv_title);
            ShapeTextView indicatorStv = holder.getView(R.id.stv_indicator);
            titleTv.setText(item.getName());
            if (holder.getAdapterPosition() == currentPos) {
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                titleTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                indicatorStv.setVisibility(View.VISIBLE);
                // Written before the loads below start, so that the shared subject id already
                // names this row.
                ConstantInfo.subjectId = item.getId();
                mFirstPresenter.getFirstBanner();
                // Chapters are requested for the city stored in ConstantInfo.city.
                mFirstPresenter.getFirstChapterList(ConstantInfo.city);
                mFirstPresenter.getMySpecialSubject(0);
                mFirstPresenter.getTopicModuleTypeList();
                mScanPresenter.getAppConfig();

            } else {
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                titleTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                indicatorStv.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, not captured at bind time, so the
                    // position stays correct after the list changes.
                    currentPos = holder.getAdapterPosition();
                    ConstantInfo.subjectPos = currentPos;
                    notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Top level of a three-level chapter tree. A chapter with children toggles its isShow flag and
     * rebinds; an expanded chapter gets a fresh ChapterSecondPracticeAdapter. A chapter without
     * children opens the practice screen. If that chapter is VIP-only and ConstantInfo.isVip is
     * false, the upgrade screen opens instead, under request 190.
     */
    private class ChapterPracticeAdapter extends BaseQuickAdapter<FirstChapterListEntity, BaseViewHolder> {

        public ChapterPracticeAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, FirstChapterListEntity item) {
            ImageView ivClickShow = holder.getView(R.id.iv_click_show);
            View vShowLine = holder.getView(R.id.v_show_line);
            TextView tvPracticeTitle = holder.getView(R.id.tv_practice_title);
            TextView tvProgressNum = holder.getView(R.id.tv_progress_num);
            RecyclerView rvSecondChapter = holder.getView(R.id.rv_second_chapter);
            SimpleRatingBar simpleRatingBar = holder.getView(R.id.srb_star);
            // Consuming every touch keeps the rating bar display-only.
            View.OnTouchListener onTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            };
            simpleRatingBar.setOnTouchListener(onTouchListener);
            // Progress percent maps onto five stars: 60 gives 60 * 5 / 100.0 = 3.0 stars, and 100
            // gives 5.0.
            simpleRatingBar.setRating(item.getProcess() * 5 / 100.0F);
            tvPracticeTitle.setText(item.getName());
            // Reads as the percent followed by the total question count, e.g. "60% 共120道题".
            tvProgressNum.setText(item.getProcess() + "%" + " 共" + item.getQuestionCount() + "道题");
            if (item.isShow()) {
                ivClickShow.setBackgroundResource(R.mipmap.btn_jian_n);
                rvSecondChapter.setVisibility(View.VISIBLE);
                vShowLine.setVisibility(View.VISIBLE);
                // The nested list and its adapter are rebuilt every time an expanded row is bound.
                rvSecondChapter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                ChapterSecondPracticeAdapter chapterSecondPracticeAdapter = new ChapterSecondPracticeAdapter(R.layout.item_chapter_practice_second);
                rvSecondChapter.setAdapter(chapterSecondPracticeAdapter);
                chapterSecondPracticeAdapter.setNewInstance(item.getChilds());
            } else {
                ivClickShow.setBackgroundResource(R.mipmap.big_add_icon);
                rvSecondChapter.setVisibility(View.GONE);
                vShowLine.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getChilds().size() == 0) {
                        if (item.isVip()) {
                            if (ConstantInfo.isVip) {
                                if(!CommonUtils.isFastDoubleClick()){
                                    startActivity(new Intent(getActivity(), ChapterFirstActivity.class).putExtra("id", item.getId()).putExtra("name", item.getName()));
                                }

                            } else {
                                startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                            }
                        } else {
                            if(!CommonUtils.isFastDoubleClick()){
                                startActivity(new Intent(getActivity(), ChapterFirstActivity.class).putExtra("id", item.getId()).putExtra("name", item.getName()));
                            }
                        }
                    } else {
                        // The flag lives on the entity, so it survives rebinds until
                        // getFirstChapterList supplies new data.
                        item.setShow(!item.isShow());
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Second level of the chapter tree. A leaf section shows either the practice button or the VIP
     * button. A section with children shows neither, and instead shows an expand icon and, when
     * expanded, a nested ChapterThirdPracticeAdapter.
     */
    private class ChapterSecondPracticeAdapter extends BaseQuickAdapter<FirstChapterListEntity.ChildsBeanX, BaseViewHolder> {

        public ChapterSecondPracticeAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, FirstChapterListEntity.ChildsBeanX item) {
            RecyclerView rvThreeChapter = holder.getView(R.id.rv_three_chapter);
            ImageView ivClickShowSecond = holder.getView(R.id.iv_click_show_second);
            View vShowLine = holder.getView(R.id.v_show_line);
            ImageView ivLock = holder.getView(R.id.iv_suo);
            TextView tvPracticeTitle = holder.getView(R.id.tv_practice_title);
            TextView tvProgressNum = holder.getView(R.id.tv_progress_num);
            ShapeTextView stvSecondNoChild = holder.getView(R.id.iv_click_show_second_no_child);
            ShapeTextView stvPractice = holder.getView(R.id.stv_practice);
            ShapeTextView stvVip = holder.getView(R.id.stv_vip);
            SimpleRatingBar simpleRatingBar = holder.getView(R.id.srb_star);
            View.OnTouchListener onTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            };
            simpleRatingBar.setOnTouchListener(onTouchListener);
            simpleRatingBar.setRating(item.getProcess() * 5 / 100.0F);
            // Button rules for leaves: a VIP-only section for a non-VIP user shows the VIP button,
            // and every other leaf shows the practice button. Sections with children hide both
            // buttons.
            if (item.getChilds().size() == 0) {
                if (item.isVip()) {
                    if (ConstantInfo.isVip) {
                        stvVip.setVisibility(View.GONE);
                        stvPractice.setVisibility(View.VISIBLE);
                    } else {
                        stvVip.setVisibility(View.VISIBLE);
                        stvPractice.setVisibility(View.GONE);
                    }
                } else {
                    stvVip.setVisibility(View.GONE);
                    stvPractice.setVisibility(View.VISIBLE);
                }
            } else {
                stvVip.setVisibility(View.GONE);
                stvPractice.setVisibility(View.GONE);
            }
            tvPracticeTitle.setText(item.getName());
            tvProgressNum.setText(item.getProcess() + "%" + " 共" + item.getQuestionCount() + "道题");
            // The lock icon appears only for VIP-only sections while the user is not VIP, whether
            // or not the section has children.
            if (item.isVip()) {
                if (ConstantInfo.isVip) {
                    ivLock.setVisibility(View.GONE);
                } else {
                    ivLock.setVisibility(View.VISIBLE);
                }
            } else {
                ivLock.setVisibility(View.GONE);
            }
            // Leaves get a fixed marker instead of the expand icon and never show a nested list or
            // the divider line.
            if (item.getChilds().size() == 0) {
                stvSecondNoChild.setVisibility(View.VISIBLE);
                ivClickShowSecond.setVisibility(View.GONE);
                rvThreeChapter.setVisibility(View.GONE);
                vShowLine.setVisibility(View.INVISIBLE);
            } else {
                stvSecondNoChild.setVisibility(View.GONE);
                ivClickShowSecond.setVisibility(View.VISIBLE);
                if (item.isShow()) {
                    ivClickShowSecond.setBackgroundResource(R.mipmap.btn_jian_n);
                    rvThreeChapter.setVisibility(View.VISIBLE);
                    vShowLine.setVisibility(View.VISIBLE);
                    rvThreeChapter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    ChapterThirdPracticeAdapter chapterThirdPracticeAdapter = new ChapterThirdPracticeAdapter(R.layout.item_chapter_practice_three);
                    rvThreeChapter.setAdapter(chapterThirdPracticeAdapter);
                    chapterThirdPracticeAdapter.setNewInstance(item.getChilds());
                } else {
                    ivClickShowSecond.setBackgroundResource(R.mipmap.big_add_icon);
                    rvThreeChapter.setVisibility(View.GONE);
                    vShowLine.setVisibility(View.INVISIBLE);
                }
            }
            // Same tap rules as the first level: leaves open practice or the upgrade screen, and
            // parents toggle their expansion.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getChilds().size() == 0) {
                        if (item.isVip()) {
                            if (ConstantInfo.isVip) {
                                if(!CommonUtils.isFastDoubleClick()){
                                    startActivity(new Intent(getActivity(), ChapterFirstActivity.class).putExtra("id", item.getId()).putExtra("name", item.getName()));
                                }
                            } else {
                                startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                            }
                        } else {
                            if(!CommonUtils.isFastDoubleClick()){
                                startActivity(new Intent(getActivity(), ChapterFirstActivity.class).putExtra("id", item.getId()).putExtra("name", item.getName()));
                            }
                        }
                    } else {
                        item.setShow(!item.isShow());
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Leaf level of the chapter tree; rows are numbered from 1. Unlike the upper levels, a
     * VIP-only item tapped by a non-VIP user calls PopDialogUtils.vipPrompt rather than starting
     * the upgrade screen for a result.
     */
    private class ChapterThirdPracticeAdapter extends BaseQuickAdapter<FirstChapterListEntity.ChildsBeanX.ChildsBean, BaseViewHolder> {

        public ChapterThirdPracticeAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, FirstChapterListEntity.ChildsBeanX.ChildsBean item) {
            View vShowLine = holder.getView(R.id.v_show_line);
            ImageView ivLock = holder.getView(R.id.iv_suo);
            TextView tvPracticeTitle = holder.getView(R.id.tv_practice_title);
            TextView tvProgressNum = holder.getView(R.id.tv_progress_num);
            ShapeTextView stvPractice = holder.getView(R.id.stv_practice);
            ShapeTextView stvVip = holder.getView(R.id.stv_vip);
            SimpleRatingBar simpleRatingBar = holder.getView(R.id.srb_star);
            View.OnTouchListener onTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            };
            simpleRatingBar.setOnTouchListener(onTouchListener);
            simpleRatingBar.setRating(item.getProcess() * 5 / 100.0F);
            // Evaluated left to right, so the position is added as a number before the text joins:
            // position 0 with name "X" shows as "1、X".
            tvPracticeTitle.setText(holder.getAdapterPosition() + 1 + "、" + item.getName());
            tvProgressNum.setText(item.getProcess() + "%" + " 共" + item.getQuestionCount() + "道题");
            if (item.isVip()) {
                if (ConstantInfo.isVip) {
                    ivLock.setVisibility(View.GONE);
                } else {
                    ivLock.setVisibility(View.VISIBLE);
                }
            } else {
                ivLock.setVisibility(View.GONE);
            }
            // Same button rules as second-level leaves: the VIP button appears only for a VIP-only
            // item and a non-VIP user.
            if (item.isVip()) {
                if (ConstantInfo.isVip) {
                    stvVip.setVisibility(View.GONE);
                    stvPractice.setVisibility(View.VISIBLE);
                } else {
                    stvVip.setVisibility(View.VISIBLE);
                    stvPractice.setVisibility(View.GONE);
                }
            } else {
                stvVip.setVisibility(View.GONE);
                stvPractice.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isVip()) {
                        if (ConstantInfo.isVip) {
                            if(!CommonUtils.isFastDoubleClick()){
                                startActivity(new Intent(getActivity(), ChapterFirstActivity.class).putExtra("id", item.getId()).putExtra("name", item.getName()));
                            }
                        } else {
                            PopDialogUtils.vipPrompt(getActivity());
                        }
                    } else {
                        if(!CommonUtils.isFastDoubleClick()){
                            startActivity(new Intent(getActivity(), ChapterFirstActivity.class).putExtra("id", item.getId()).putExtra("name", item.getName()));
                        }
                    }
                }
            });
        }
    }

    /**
     * Cards for special question sets. An examId of 0 marks a set without an exam paper: it shows
     * the second background, and once bought its button reads "查看" and opens the set's
     * second-level screen. A non-zero examId hides that background, and once bought its button
     * reads "去学习" and opens that exam paper. Unbought sets of either kind read "购买" and open the
     * order confirmation with the set id.
     */
    private class SpecialQuestionAdapter extends BaseQuickAdapter<SpecialTiEntity, BaseViewHolder> {

        public SpecialQuestionAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SpecialTiEntity item) {
            RecyclerView rvQuestionTags = holder.getView(R.id.rv_question_tags);
            View vSecondBack = holder.getView(R.id.v_second_back);
            ShapeTextView stvBuy = holder.getView(R.id.stv_buy);
            TextView tvName = holder.getView(R.id.tv_name);
            TextView tvPrice = holder.getView(R.id.tv_price);
            TextView tvSecondTitle = holder.getView(R.id.tv_second_title);
            TextView tvStudyPeoples = holder.getView(R.id.tv_study_peoples);
            tvName.setText(item.getName());
            tvPrice.setText(item.getPrice() + "");
            tvSecondTitle.setText(item.getDescription());
            tvStudyPeoples.setText("已有" + item.getSaleNums() + "人学习");
            if (item.getExamId() == 0) {
                vSecondBack.setVisibility(View.VISIBLE);
                if (item.isBuy()) {
                    stvBuy.setText("查看");
                } else {
                    stvBuy.setText("购买");
                }
            } else {
                vSecondBack.setVisibility(View.GONE);
                if (item.isBuy()) {
                    stvBuy.setText("去学习");
                } else {
                    stvBuy.setText("购买");
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getExamId() == 0) {
                        if(!CommonUtils.isFastDoubleClick()){
                            if (item.isBuy()) {
                                startActivity(new Intent(getActivity(), SecondSpecialQuestionActivity.class).putExtra("parentId", item.getId()));
                            } else {
                                startActivity(new Intent(getActivity(), ConfirmSpecialOrderActivity.class).putExtra("specialId", item.getId()));
                            }
                        }
                    } else {
                        if(!CommonUtils.isFastDoubleClick()){
                            if (item.isBuy()) {
                                startActivity(new Intent(getActivity(), ExamPaperDetailActivity.class).putExtra("examId", item.getExamId()));
                            } else {
                                startActivity(new Intent(getActivity(), ConfirmSpecialOrderActivity.class).putExtra("specialId", item.getId()));
                            }
                        }

                    }
                }
            });
            // Tags flow left to right and wrap onto new rows, vertically centered.
            // StringToListUtil splits the tag string into a list, and a new tag adapter is built
            // on every bind.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            rvQuestionTags.setLayoutManager(flexboxLayoutManager);
            QuestionTagsAdapter questionTagsAdapter = new QuestionTagsAdapter(R.layout.item_question_tags);
            rvQuestionTags.setAdapter(questionTagsAdapter);
            questionTagsAdapter.setNewInstance(StringToListUtil.strToList(item.getTags()));
        }
    }

    private class QuestionTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionTagsAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            TextView tagTv = holder.getView(R.id.stv_history);
            tagTv.setText(item);
        }
    }

    /**
     * Chips for the subjects chosen in the dialog. Closing a chip removes it from haveSelectList,
     * adds the same entity to noSelectList, and pushes that list into canReportAdapter, so it
     * reappears at the end of the choices. Both adapters exist by then, because reportSubject
     * creates them in onShow before any chip can be tapped.
     */
    private class HaveReportAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {

        public HaveReportAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SubjectEntity item) {
            ImageView iv_close = holder.getView(R.id.iv_close);
            ShapeTextView title = holder.getView(R.id.stv_title);
            title.setText(item.getName());
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by index, which relies on the adapter showing haveSelectList in the
                    // same order.
                    haveSelectList.remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                    noSelectList.add(item);
                    canReportAdapter.setList(noSelectList);
                }
            });
        }
    }

    /**
     * Mirror of HaveReportAdapter: tapping a choice moves it from noSelectList to the end of
     * haveSelectList. Nothing is sent to the server until the dialog's save button is pressed.
     */
    private class CanReportAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {

        public CanReportAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SubjectEntity item) {
            TextView tv_title = holder.getView(R.id.tv_subject_name);
            tv_title.setText(item.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noSelectList.remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                    haveSelectList.add(item);
                    haveReportAdapter.setList(haveSelectList);
                }
            });

        }
    }

    /**
     * Shows a bottom sheet for editing the user's subjects, sliding in and out from the bottom.
     * Its views and adapters are wired in onShow every time it appears. Close dismisses the sheet
     * without calling the presenter, but the edits already made to haveSelectList and noSelectList
     * stay in those fields. Save sends the ids to addUserSubject.
     */
    public void reportSubject() {
        mAnyLayerTarget = AnyLayer.dialog(getActivity())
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
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        stv_save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty selection is refused with a toast asking for at least
                                // one subject. Otherwise the ids are sent in chip order.
                                if (haveSelectList.size() == 0) {
                                    ToastUtil.showToast("请至少选择一个科目保存！");
                                } else {
                                    List<Integer> ids = new ArrayList<>();
                                    for (int i = 0; i < haveSelectList.size(); i++) {
                                        ids.add(haveSelectList.get(i).getId());
                                    }
                                    mFirstPresenter.addUserSubject(ids);
                                    layer.dismiss();
                                }
                            }
                        });
                        rv_have_report.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        haveReportAdapter = new HaveReportAdapter(R.layout.item_have_report);
                        rv_have_report.setAdapter(haveReportAdapter);
                        haveReportAdapter.setNewInstance(haveSelectList);
                        // Drops the already selected subjects from the choices, matching by id.
                        // Walking i downward lets remove(i) take out an element without shifting
                        // the ones still to be visited. Example: choices [1, 2, 3] with selection
                        // [2]: i = 2 keeps 3, i = 1 removes 2, i = 0 keeps 1, leaving [1, 3]. The
                        // break stops the inner scan after the first match.
                        for (int i = noSelectList.size() - 1; i >= 0; i--) {
                            for (int j = haveSelectList.size(); j > 0; j--) {
                                if (haveSelectList.get(j - 1).getId() == noSelectList.get(i).getId()) {
                                    noSelectList.remove(i);
                                    break;
                                }
                            }
                        }
                        rv_can_choice.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        canReportAdapter = new CanReportAdapter(R.layout.item_can_report);
                        rv_can_choice.setAdapter(canReportAdapter);
                        canReportAdapter.setNewInstance(noSelectList);
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    /**
     * Splits the shortcut modules into pages of mPageSize, one GridView per page, and adds a row
     * of page dots. The 1.0 factor forces floating division: 23 modules give ceil(2.3) = 3 pages,
     * where integer division would give 2. Each MyGridViewAdapter receives the full list plus its
     * page index and the page size.
     */
    private void initTab() {
        totalPage = (int) Math.ceil(mTopClassifyEntityList.size() * 1.0 / mPageSize);
        viewPagerList = new ArrayList<View>();
        for (int i = 0; i < totalPage; i++) {
            final GridView gridView = (GridView) View.inflate(getActivity(), R.layout.item_gridview, null);
            // A transparent selector removes the default highlight when a cell is pressed.
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

            gridView.setAdapter(new MyGridViewAdapter(getActivity(), mTopClassifyEntityList, i, mPageSize));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // The tapped entry is read from this page's own grid, so the position is
                    // relative to the page. The instanceof check skips anything that is not a
                    // module.
                    Object itemAtPosition = gridView.getItemAtPosition(position);
                    if (itemAtPosition != null && itemAtPosition instanceof TopClassifyEntity) {
                        if (!CommonUtils.isFastDoubleClick()) {
                            TopClassifyEntity topClassifyEntity = (TopClassifyEntity) itemAtPosition;
                            //1.每日练习 2.简章公告 6.我的错题 7.我的收藏 8.排行榜 9.学习记录 10.试卷
                            if (topClassifyEntity.getType() == 1) {
                                startActivity(new Intent(getActivity(), DayPracticeMainActivity.class));
                            } else if (topClassifyEntity.getType() == 7) {
                                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                            } else if (topClassifyEntity.getType() == 2) {
                                startActivity(new Intent(getActivity(), GeneralNoticeActivity.class));
                            } else if (topClassifyEntity.getType() == 9) {
                                startActivity(new Intent(getActivity(), StudyRecordActivity.class));
                            } else if (topClassifyEntity.getType() == 8) {
                                startActivity(new Intent(getActivity(), PaperRankActivity.class));
                            } else if (topClassifyEntity.getType() == 5) {
                                // Types 5, 4 and 3 share the simulation exam screen and differ
                                // only in the type extra they send: 1, 0 and 2.
                                startActivity(new Intent(getActivity(), SimulationExamActivity.class).putExtra("type", 1));
                            } else if (topClassifyEntity.getType() == 4) {
                                startActivity(new Intent(getActivity(), SimulationExamActivity.class).putExtra("type", 0));
                            } else if (topClassifyEntity.getType() == 3) {
                                startActivity(new Intent(getActivity(), SimulationExamActivity.class).putExtra("type", 2));
                            } else if (topClassifyEntity.getType() == 6) {
                                startActivity(new Intent(getActivity(), MyWrongQuestionActivity.class));
                            } else if (topClassifyEntity.getType() == 10) {
                                // Type 10 expects its content to be an integer exam id;
                                // Integer.valueOf throws on anything else.
                                startActivity(new Intent(getActivity(), ExamPaperDetailActivity.class).putExtra("examId",Integer.valueOf(topClassifyEntity.getContent())));
                            }
                        }
                    }

                }
            });
            viewPagerList.add(gridView);

        }
        // The pager gets a new adapter over this run's grids, replacing any earlier pages.
        viewPager.setAdapter(new MyViewPagerAdapter(viewPagerList));
        // The old dots are cleared first, so rebuilding after new module data never adds
        // duplicates.
        group.removeAllViews();
        ivPoints = new ImageView[totalPage];  //将点点加入到ViewGroup中
        for (int i = 0; i < totalPage; i++) {
            ivPoints[i] = new ImageView(getActivity());
            if (i == 0) {
                ivPoints[i].setImageResource(R.mipmap.xz); //设置已选中的效果
            } else {
                ivPoints[i].setImageResource(R.mipmap.wxz); //设置未选中的效果
            }
            // setPadding takes pixels, so the spacing between dots depends on screen density.
            ivPoints[i].setPadding(8, 8, 8, 8);
            group.addView(ivPoints[i]);//添加到ViewGroup
        }
        //设置ViewPager页面滑动监听
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // Marks only the dot for the selected page. For example, position 1 of 3 sets dot 1 to
            // selected and dots 0 and 2 to unselected.
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < totalPage; i++) {
                    if (i == position) {
                        ivPoints[i].setImageResource(R.mipmap.xz); //设置已选中的效果
                    } else {
                        ivPoints[i].setImageResource(R.mipmap.wxz); //设置未选中的效果
                    }
                }
            }
        });
    }

    /**
     * onActivityResult matches this request code to parse the scanner's result.
     */
    private final int REQUEST_SCAN_QRCODE = 999;

    /**
     * Requests the camera permission through Acp. If it is granted, the scanner starts for a
     * result. If it is denied, a toast says the feature needs the permission and any open snackbar
     * is dismissed.
     */
    private void checkSavePermission(Activity activity) {
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA)
                .build();
        Acp.getInstance(activity).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                Log.i("权限请求", "1");
                Intent intent = new Intent(getActivity(), ScanActivity.class);
                startActivityForResult(intent, REQUEST_SCAN_QRCODE);
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtil.showToast("请授权,否则无法使用此功能");
                SnackbarUtils.dismiss();
            }
        });
    }

    /**
     * Handles two results: a successful scan under request 999, and a return from the upgrade
     * screen with result 191 under request 190. The second reloads chapters and special sets so
     * that their rows are rebound with the current ConstantInfo.isVip.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN_QRCODE && resultCode == Activity.RESULT_OK) {
            //解析扫描到的内容
            String resultqr = data.getExtras().getString("ResultQRCode");
            // Scan content that is not JSON is ignored without any message.
            boolean json = StringToListUtil.isJSON(resultqr);
            if(!json){
                return;
            }
            // Keeps everything after the first "?". With no "?", indexOf returns -1, so the whole
            // string is kept. For "a?{...}", Gson parses "{...}" into ScanEntity.
            String s = resultqr.substring(resultqr.indexOf("?") + 1, resultqr.length());
            Gson gson = new Gson();
            ScanEntity json2Entity = gson.fromJson(s, ScanEntity.class);
            // Saved before any routing, so checkExamVipSuccess can choose the target after the
            // asynchronous check.
            typeStr = json2Entity.getType();
            // VIP-only codes go straight to their target only when ConstantInfo.isVip is true;
            // otherwise the id is sent to checkExamVip and checkExamVipSuccess decides. "question"
            // fetches question data, "exam" and "examAnswer" open their screens with an integer
            // id, and any other type is looked up as a video.
            if (json2Entity.isVip()) {
                if (ConstantInfo.isVip) {
                    if (json2Entity.getType().equals("question")) {
                        mScanPresenter.getScanQuestionData(json2Entity.getId());
                    } else if (json2Entity.getType().equals("exam")) {
                        startActivity(new Intent(getActivity(), ExamPaperDetailActivity.class).putExtra("examId", Integer.parseInt(json2Entity.getId())));
                    } else if (json2Entity.getType().equals("examAnswer")) {
                        startActivity(new Intent(getActivity(), SearchLookAnswerActivity.class).putExtra("examPaperId", Integer.parseInt(json2Entity.getId())));
                    } else {
                        mScanPresenter.scanGetSingleVideo(json2Entity.getId());
                    }
                } else {
                    mScanPresenter.checkExamVip(Integer.parseInt(json2Entity.getId()));
                }
            } else {
                // Codes that are not VIP-only follow the same type routing without any VIP check.
                if (json2Entity.getType().equals("question")) {
                    mScanPresenter.getScanQuestionData(json2Entity.getId());
                } else if (json2Entity.getType().equals("exam")) {
                    startActivity(new Intent(getActivity(), ExamPaperDetailActivity.class).putExtra("examId", Integer.parseInt(json2Entity.getId())));
                } else if (json2Entity.getType().equals("examAnswer")) {
                    startActivity(new Intent(getActivity(), SearchLookAnswerActivity.class).putExtra("examPaperId", Integer.parseInt(json2Entity.getId())));
                } else {
                    mScanPresenter.scanGetSingleVideo(json2Entity.getId());
                }
            }

        } else if (requestCode == 190 && resultCode == 191) {
            mFirstPresenter.getFirstChapterList(ConstantInfo.city);
            mFirstPresenter.getMySpecialSubject(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registerEvent call in initView.
        unRegisterEvent();
    }

    /**
     * Messages arrive on the main thread. SPECIAL_SUCCESS reloads the special question sets, so
     * their buy and view labels are redrawn; every other state is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        switch (eventMessage.getState()) {
            case SPECIAL_SUCCESS:
                mFirstPresenter.getMySpecialSubject(0);
                break;
            default:
                break;
        }
    }
}
