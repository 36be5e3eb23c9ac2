/*
 * Lists exam papers in one of three modes picked by the intent's "type" extra: mock exams (1),
 * past real papers (0) or the teacher question bank (2). A RealTiPresenter supplies the year list
 * and paged paper lists, and a LoginPresenter supplies a banner; both answer through the
 * RealTiView and LoginView callbacks, and this screen uses only four of them. The refresh and
 * load-more listeners share page and totalPage with getRealTiDataSuccess, which appends each reply
 * to one accumulated list. Tapping a paper opens its sub-list, its detail or the VIP upgrade
 * screen, and a result of 191 for request 190 reloads the list.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.animation.Animator;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.constants.MyApplication;
import com.valtabex.qq.normalschooleducation.service.model.AdvertiseEntity;
import com.valtabex.qq.normalschooleducation.service.model.AnswerCardEntity;
import com.valtabex.qq.normalschooleducation.service.model.AppConfigInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.ComboEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommentEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitExamPaperEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.LoginEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayDiscountEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.QuestionNotesEntity;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;
import com.valtabex.qq.normalschooleducation.service.model.RegisterEntity;
import com.valtabex.qq.normalschooleducation.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.normalschooleducation.service.model.ShiJuanPageEntity;
import com.valtabex.qq.normalschooleducation.service.model.ThreeLoginEntity;
import com.valtabex.qq.normalschooleducation.service.model.VideoTeachEntity;
import com.valtabex.qq.normalschooleducation.service.model.YearTiEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.LoginPresenter;
import com.valtabex.qq.normalschooleducation.service.presenter.RealTiPresenter;
import com.valtabex.qq.normalschooleducation.service.view.LoginView;
import com.valtabex.qq.normalschooleducation.service.view.RealTiView;
import com.valtabex.qq.normalschooleducation.ui.activities.exam.SecondExamPaperListActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonRichTextActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements both view interfaces so each presenter can attach this activity and deliver results
 * to it.
 */
public class SimulationExamActivity extends BaseActivity implements RealTiView, LoginView {

    @BindView(R.id.rv_exam_paper)
    RecyclerView mRvExamPaper;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.stv_city)
    ShapeTextView mStvCity;
    @BindView(R.id.stv_province)
    ShapeTextView mStvProvince;

    @BindView(R.id.ifv_advertise)
    ImageFilterView ifv_advertise;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_all_year)
    TextView mTvAllYear;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tv_upload_ti)
    ImageView tv_upload_ti;

    private RealTiPresenter mRealTiPresenter;
    private LoginPresenter mLoginPresenter;
    private ExamPaperAdapter mExamPaperAdapter;
    /**
     * Holds every page loaded since the last refresh; the refresh listener clears it, and each
     * reply appends to it.
     */
    private List<RealTiEntity.ListBean> mDataRealList;
    /**
     * Stays null until getYearListDataSuccess runs; a year popup opened before then shows an empty
     * list.
     */
    private List<YearTiEntity> mDataYear;
    /**
     * Stays null until getAdvertiseSuccess runs; banner taps do nothing while it is null.
     */
    private AdvertiseEntity mAdvertiseEntity;
    /**
     * Keeps the latest year popup so the year row's delayed click can dismiss it; each
     * popYearSelect call replaces it.
     */
    private Layer mAnyLayerYears;
    /**
     * The initial value is always overwritten in init, where a missing extra gives 0, not 1.
     */
    private int type = 1;//1是模拟考试 0真题 2名师题库
    /**
     * Sent unchanged with every list request; no code here assigns it, so it stays empty.
     */
    private String search = "";
    /**
     * Empty until a year row is picked; it then holds that row's text and goes with every later
     * list request.
     */
    private String year = "";
    private int sourceType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simulation_exam;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // With no "type" extra this falls back to 0, the real-paper mode. Any value other than 0,
        // 1 or 2 leaves the title, header and upload button as the layout defines them.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mTvTitle.setText("模拟考试");
            ll_top.setVisibility(View.GONE);
            tv_upload_ti.setVisibility(View.GONE);
        } else if (type == 0) {
            mTvTitle.setText("历年真题");
            ll_top.setVisibility(View.VISIBLE);
            // The upload button shows only in real-paper mode, and only when the global
            // isProvideReal flag is set.
            if (ConstantInfo.isProvideReal) {
                tv_upload_ti.setVisibility(View.VISIBLE);
            } else {
                tv_upload_ti.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            mTvTitle.setText("名师题库");
            ll_top.setVisibility(View.GONE);
            tv_upload_ti.setVisibility(View.GONE);
        }
        // These labels show the same global province and city that every list request sends.
        mStvProvince.setText(ConstantInfo.welcomeProvince);
        mStvCity.setText(ConstantInfo.welcomeCity);
        mDataRealList = new ArrayList<>();
        // The presenter is created, started and attached before getYearList, so its reply can
        // reach getYearListDataSuccess.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mRealTiPresenter.getYearList();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvExamPaper.setLayoutManager(linearLayoutManager);
        mExamPaperAdapter = new ExamPaperAdapter(R.layout.item_collect_exam_paper);
        mRvExamPaper.setAdapter(mExamPaperAdapter);

        // Runs after the adapter is set, because refresh results are pushed into
        // mExamPaperAdapter.
        getData();

        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        // The reply arrives in getAdvertiseSuccess, which stores it and loads its image into the
        // banner.
        mLoginPresenter.getAdvertisePic(12);
    }

    /**
     * page is 1-based. totalPage starts at 1, so a load-more before any reply moves page to 2 and
     * stops at once.
     */
    private int page = 1;
    private int totalPage = 1;
    private List<RealTiEntity.ListBean> mRecordList = new ArrayList<>();

    @Override
    public void getRealTiDataSuccess(RealTiEntity data) {
        mExamPaperAdapter.setEmptyView(R.layout.layout_empty_no_data);
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
        // Taken from every reply; load-more compares page against it. For example, totalPage 3
        // allows pages 2 and 3 and stops on the third load-more.
        totalPage = data.getTotalPage();
        mDataRealList.addAll(data.getList());
        // The same accumulated list is handed over each time, so the adapter shows all pages
        // loaded so far.
        mExamPaperAdapter.setList(mDataRealList);
    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> data) {
        mDataYear = data;
    }

    /**
     * Starts an automatic refresh and registers both paging listeners. Only types 0, 1 and 2 send
     * a request; each branch passes the same arguments, with type itself telling the request which
     * kind of list to fetch.
     */
    public void getData() {
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and empties the list, so the reply's page-1 data is
                // not added on top of older pages.
                page = 1;
                mDataRealList.clear();
                if (type == 0) {
                    mRealTiPresenter.getRealTiList(page, ConstantInfo.welcomeCity, ConstantInfo.welcomeProvince, search, type, year);
                } else if (type == 1) {
                    mRealTiPresenter.getRealTiList(page, ConstantInfo.welcomeCity, ConstantInfo.welcomeProvince, search, type, year);
                } else if (type == 2) {
                    mRealTiPresenter.getRealTiList(page, ConstantInfo.welcomeCity, ConstantInfo.welcomeProvince, search, type, year);
                }
            }
        });

        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the check. With totalPage 2 and page 2, it becomes 3, and
                // the indicator closes with a no-more-data toast. page stays past the end until
                // the next refresh resets it, and further load-mores keep stopping the same way.
                page++;
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    if (type == 0) {
                        mRealTiPresenter.getRealTiList(page, ConstantInfo.welcomeCity, ConstantInfo.welcomeProvince, search, type, year);
                    } else if (type == 1) {
                        mRealTiPresenter.getRealTiList(page, ConstantInfo.welcomeCity, ConstantInfo.welcomeProvince, search, type, year);
                    } else if (type == 2) {
                        mRealTiPresenter.getRealTiList(page, ConstantInfo.welcomeCity, ConstantInfo.welcomeProvince, search, type, year);
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ifv_advertise, R.id.sll_click_all_years, R.id.tv_upload_ti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ifv_advertise:
                // The banner reacts only when its content is present, and linkTo picks the target.
                // 1 and 4 both open the rich-text screen, with types 3 and 2. 6 launches a WeChat
                // mini program that takes its user name from content and its path from url. 7 and
                // 8 parse content as an int id for the goods or notice detail. Any other linkTo
                // does nothing.
                if (mAdvertiseEntity != null && mAdvertiseEntity.getContent() != null) {
                    if (mAdvertiseEntity.getLinkTo() == 1) {
                        startActivityForResult(new Intent(this, CommonRichTextActivity.class).putExtra("type", 3)
                                .putExtra("title", mAdvertiseEntity.getTitle())
                                .putExtra("rich", mAdvertiseEntity.getContent()), 100);
                    } else if (mAdvertiseEntity.getLinkTo() == 4) {
                        startActivityForResult(new Intent(this, CommonRichTextActivity.class).putExtra("type", 2)
                                .putExtra("title", mAdvertiseEntity.getTitle())
                                .putExtra("rich", mAdvertiseEntity.getContent()), 100);
                    } else if (mAdvertiseEntity.getLinkTo() == 6) {
                        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = mAdvertiseEntity.getContent();
                        req.path = mAdvertiseEntity.getUrl();
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        api.sendReq(req);
                    } else if (mAdvertiseEntity.getLinkTo() == 7) {
                        // Integer.parseInt throws NumberFormatException if content is not a plain
                        // decimal integer; the same holds for the notice branch below.
                        startActivity(new Intent(this, GoodsDetailActivity.class)
                                .putExtra("id", Integer.parseInt(mAdvertiseEntity.getContent())));
                    } else if (mAdvertiseEntity.getLinkTo() == 8) {
                        startActivity(new Intent(this, NoticeDetailActivity.class)
                                .putExtra("noticeId", Integer.parseInt(mAdvertiseEntity.getContent())));
                    }
                }
                break;
            case R.id.sll_click_all_years:
                popYearSelect(ll_top);
                break;
            case R.id.tv_upload_ti:
                // The double-click guard keeps rapid taps from opening the upload screen twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(this, UpdateQuestionActivity.class));
                }
                break;
        }
    }

    /**
     * Binds one paper row. The button label depends on item.isVip and the global
     * ConstantInfo.isVip: a row that has children always reads "查看"; a VIP-only row for a non-VIP
     * user reads "解锁作答" and shows the lock; every other row reads "立即学习". The click handler reads
     * this label back to pick its target.
     */
    private class ExamPaperAdapter extends BaseQuickAdapter<RealTiEntity.ListBean, BaseViewHolder> {

        public ExamPaperAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder holder, RealTiEntity.ListBean item) {
            RecyclerView rvHeadIcon = holder.getView(R.id.rv_head_icon);
            View view_second_back = holder.getView(R.id.v_second_back);
            TextView tv_study_people = holder.getView(R.id.tv_study_people);
            TextView tv_question_num = holder.getView(R.id.tv_question_num);
            TextView tvTime = holder.getView(R.id.tv_ti_title);
            ShapeTextView stv_right_answer = holder.getView(R.id.stv_right_answer);
            ImageView ivSuo = holder.getView(R.id.iv_suo);
            if (item.isVip()) {
                if (ConstantInfo.isVip) {
                    ivSuo.setVisibility(View.GONE);
                    tvTime.setText(item.getName());
                    if (item.isHasChild()) {
                        stv_right_answer.setText("查看");
                    } else {
                        stv_right_answer.setText("立即学习");
                    }
                } else {
                    ivSuo.setVisibility(View.VISIBLE);
                    // When the lock icon is visible, the name is prefixed with an ideographic
                    // space and a space.
                    tvTime.setText("\u3000 " + item.getName());
                    if (item.isHasChild()) {
                        stv_right_answer.setText("查看");
                    } else {
                        stv_right_answer.setText("解锁作答");
                    }
                }
            } else {
                ivSuo.setVisibility(View.GONE);
                tvTime.setText(item.getName());
                if (item.isHasChild()) {
                    stv_right_answer.setText("查看");
                } else {
                    stv_right_answer.setText("立即学习");
                }
            }

            // Rows with children show the second-level background and hide the learner count,
            // question count and avatars; leaf rows show them instead.
            if (item.isHasChild()) {
                view_second_back.setVisibility(View.VISIBLE);
                tv_study_people.setVisibility(View.GONE);
                tv_question_num.setVisibility(View.GONE);
                rvHeadIcon.setVisibility(View.GONE);
            } else {
                view_second_back.setVisibility(View.GONE);
                tv_study_people.setVisibility(View.VISIBLE);
                tv_question_num.setVisibility(View.VISIBLE);
                rvHeadIcon.setVisibility(View.VISIBLE);
            }
            tv_study_people.setText("等" + item.getTotalPeople() + "人学习");
            tv_question_num.setText("共" + item.getQuestionCount() + "道题");
            //学习人头像部分
            rvHeadIcon.setLayoutManager(new LinearLayoutManager(SimulationExamActivity.this, LinearLayoutManager.HORIZONTAL, false));
            RunPeoplePicAdapter runPeoplePicAdapter = new RunPeoplePicAdapter(R.layout.item_do_paper_people);
            rvHeadIcon.setAdapter(runPeoplePicAdapter);
            // At most the first four avatars are shown; subList(0, 4) gives a view over the item's
            // own list.
            if (item.getUserHeadImasges().size() > 4) {
                runPeoplePicAdapter.setNewInstance(item.getUserHeadImasges().subList(0, 4));
            } else {
                runPeoplePicAdapter.setNewInstance(item.getUserHeadImasges());
            }
            // The listener captures this bind's item and label view. A row with children opens the
            // second-level list; otherwise a label of "立即学习" opens the paper detail, and any other
            // label opens the upgrade screen. Changing the labels above changes this routing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        if (item.isHasChild()) {
                            // type is passed on so the sub-list uses the same mode as this screen.
                            startActivity(new Intent(SimulationExamActivity.this, SecondExamPaperListActivity.class).putExtra("id", item.getId()).putExtra("type", type));
                        } else {
                            if ("立即学习".equals(stv_right_answer.getText().toString().trim())) {
                                startActivity(new Intent(SimulationExamActivity.this, ExamPaperDetailActivity.class).putExtra("examId", item.getId()));
                            } else {
                                // Request code 190 pairs with result 191 in onActivityResult,
                                // which reloads the list after an upgrade.
                                startActivityForResult(new Intent(SimulationExamActivity.this, UpgradeVipActivity.class), 190);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Draws the learner avatars inside a paper row. The first avatar keeps zero margin; each later
     * one gets a left margin of -8 dp, so it overlaps the one before it.
     */
    private class RunPeoplePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RunPeoplePicAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            ImageFilterView iv_run_pics = holder.getView(R.id.iv_run_pics);
            loadImage(item, iv_run_pics);
            LinearLayout ll_margin = holder.getView(R.id.ll_margin);
            // New layout params are built on every bind, so a recycled holder that moves to
            // position 0 loses the negative margin.
            LinearLayout.LayoutParams paramsAvatar = new LinearLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            if (holder.getAdapterPosition() == 0) {
                paramsAvatar.setMargins(0, 0, 0, 0);
                ll_margin.setLayoutParams(paramsAvatar);
            } else {
                paramsAvatar.setMargins(MyApplication.getPxFromDp(-8), 0, 0, 0);
                ll_margin.setLayoutParams(paramsAvatar);
            }
        }
    }

    /**
     * This and the following empty callbacks belong to the two view interfaces; this screen
     * ignores their results.
     */
    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> discountEntityList) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> data) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void getComboDataSuccess(ComboEntity data) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> teachList) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity data) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> data) {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> data) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity data) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity data) {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    /**
     * Stores the banner so onViewClicked can route taps on it, then loads its image.
     */
    @Override
    public void getAdvertiseSuccess(AdvertiseEntity data) {
        mAdvertiseEntity = data;
        loadImage(data.getImage(), ifv_advertise);
    }

    /**
     * Shows a year list anchored below the given view, sliding in and out from the top. The
     * adapter is rebuilt on every show from the current mDataYear, and the layer is kept in
     * mAnyLayerYears for dismissal.
     */
    public void popYearSelect(View view) {
        mAnyLayerYears = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_select_year)
                .backgroundColorRes(R.color.dialog_bg)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        RecyclerView rvYear = layer.getView(R.id.rv_year);
                        rvYear.setLayoutManager(new LinearLayoutManager(SimulationExamActivity.this, LinearLayoutManager.VERTICAL, false));
                        SelectYearAdapter selectYearAdapter = new SelectYearAdapter(R.layout.item_select_province_city_one);
                        rvYear.setAdapter(selectYearAdapter);
                        // If the year list has not arrived yet, the adapter stays empty and the
                        // popup shows no rows.
                        if (mDataYear != null) {
                            selectYearAdapter.setNewInstance(mDataYear);
                        }
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                });
        mAnyLayerYears.show();
    }

    /**
     * Adapter position of the checked year row. It starts at 1, so the second row looks selected
     * before any pick. Being an activity field, it keeps the choice across later openings of the
     * popup.
     */
    private int currentYears = 1;

    private class SelectYearAdapter extends BaseQuickAdapter<YearTiEntity, BaseViewHolder> {

        public SelectYearAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder holder, YearTiEntity item) {
            TextView tv_name = holder.getView(R.id.tv_name);
            ImageView iv_select_name = holder.getView(R.id.iv_select_name);
            tv_name.setText(item.getText());
            // Only the row at currentYears gets the check mark and orange text; every other row is
            // reset, which matters because holders are recycled.
            if (currentYears == holder.getAdapterPosition()) {
                iv_select_name.setVisibility(View.VISIBLE);
                tv_name.setTextColor(getResources().getColor(R.color.orange_one));
            } else {
                iv_select_name.setVisibility(View.GONE);
                tv_name.setTextColor(getResources().getColor(R.color.textColor));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the tapped row and repaints all rows at once. After 400 ms it updates
                    // the label and year, refreshes and closes the popup, so the new check mark is
                    // visible before the popup goes. year is set before autoRefresh so the refresh
                    // request carries the new year.
                    currentYears = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mTvAllYear.setText(item.getText());
                            year = item.getText();
                            smartLayout.autoRefresh();
                            mAnyLayerYears.dismiss();
                        }
                    }, 400);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only for the upgrade request 190 returning result 191; other results
        // leave the list as is.
        if (requestCode == 190 && resultCode == 191) {
            smartLayout.autoRefresh();
        }
    }

    /**
     * Left empty, so presenter calls to show or hide progress change nothing on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * The login and account callbacks from here to the end are likewise empty; only
     * getAdvertiseSuccess among the LoginView methods does work here.
     */
    @Override
    public void loginAppSuccess(LoginEntity mLoginEntity) {

    }

    @Override
    public void loginAppFailed(String failedMessage, LoginEntity mLoginEntity) {

    }

    @Override
    public void registerSuccess(RegisterEntity data) {

    }

    @Override
    public void getVerificationCodeSuccess(String data) {

    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity mThreeLoginEntity) {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity data) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {

    }

    @Override
    public void buyVideoSuccess(View view) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity data) {

    }

    @Override
    public void collectOrCancelTiSuccess(int chapterIds) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity mNum) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void passwordJudge(String data) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity data) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity data) {

    }

}
