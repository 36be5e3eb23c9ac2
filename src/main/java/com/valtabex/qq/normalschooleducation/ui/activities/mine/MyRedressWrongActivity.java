/*
 * Shows the user's submitted question corrections for one subject at a time, with pull-to-refresh
 * and paged loading. On start it asks VipPresenter for the user's subjects, and they fill a
 * horizontal tab list. Binding the highlighted tab stores its id in appid and starts a refresh.
 * Refresh and load-more call SpecialPresenter.getMyCorrectingQuestion with appid and page, and
 * each response is appended to mListBeans, which backs the vertical list. Selecting another tab
 * changes currentPos and rebinds the tabs, which restarts loading for the new subject.
 * Long-pressing an entry asks for confirmation and then requests its deletion.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.DoExamRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyChangeWrongEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyCouponEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyNoteEntity;
import com.valtabex.qq.normalschooleducation.service.model.OpenVipEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.PromptUserDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpecialOrderEntity;
import com.valtabex.qq.normalschooleducation.service.model.SubjectEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipCanUseCouponsEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.SpecialPresenter;
import com.valtabex.qq.normalschooleducation.service.presenter.VipPresenter;
import com.valtabex.qq.normalschooleducation.service.view.SpecialView;
import com.valtabex.qq.normalschooleducation.service.view.VipView;
import com.valtabex.qq.normalschooleducation.ui.widgets.MyLinearLayout;
import com.valtabex.qq.normalschooleducation.utils.GlideImageEngine;
import com.valtabex.qq.normalschooleducation.utils.PopDialogUtils;
import com.valtabex.qq.normalschooleducation.utils.StringToListUtil;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的纠错
 */
public class MyRedressWrongActivity extends BaseActivity implements SpecialView, VipView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_redress_wrong)
    RecyclerView mRvRedressWrong;
    private SpecialPresenter mSpecialPresenter;
    private RedressWrongAdapter mRedressWrongAdapter;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Page most recently requested; reset to 1 on refresh and raised by one on each load-more.
     */
    private int page = 1;
    /**
     * Page count from the last response, checked before loading more; starting at 1 means nothing
     * past page 1 is requested before a response arrives.
     */
    private int totalPage = 1;
    /**
     * Holds every page loaded since the last refresh; each response is appended here and the whole
     * list is handed to the adapter.
     */
    private List<MyChangeWrongEntity.ListBean> mListBeans;//列表数据
    @BindView(R.id.rv_top_classify)
    RecyclerView mRvTopClassify;
    private TopClassAdapter mTopClassAdapter;
    private VipPresenter mVipPresenter;
    /**
     * Id of the highlighted subject, set when its tab is bound and sent with every list request.
     */
    private int appid;//应用id
    /**
     * Adapter position of the highlighted subject tab; 0 makes the first subject selected by
     * default.
     */
    private int currentPos = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_redress_wrong;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的纠错");
        // Created before any request, so refreshes and responses always have a list to clear or
        // append to.
        mListBeans = new ArrayList<>();
        mSpecialPresenter = new SpecialPresenter(this);
        mSpecialPresenter.onCreate();
        // The presenter gets this activity as its view, so its results arrive through the
        // SpecialView callbacks below.
        mSpecialPresenter.attachView(this);
        //设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvRedressWrong.setLayoutManager(mLayoutManager);
        //设置适配器
        mRedressWrongAdapter = new RedressWrongAdapter(R.layout.item_redress_wrong);
        mRvRedressWrong.setAdapter(mRedressWrongAdapter);
        //设置布局管理器
        LinearLayoutManager mLayoutManagerTop = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvTopClassify.setLayoutManager(mLayoutManagerTop);
        //设置适配器
        mTopClassAdapter = new TopClassAdapter(R.layout.item_subject_classify);
        mRvTopClassify.setAdapter(mTopClassAdapter);
        mVipPresenter = new VipPresenter(this);
        mVipPresenter.onCreate();
        mVipPresenter.attachView(this);
        // Starts the whole chain: the subjects arrive in getUserSelectSubjectsSuccess, and binding
        // the first tab then loads the corrections.
        mVipPresenter.getUserSelectSubjects();
    }

    /**
     * 顶部分类
     */
    private class TopClassAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {
        public TopClassAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SubjectEntity itemData) {
            TextView tv_title = holder.getView(R.id.tv_title);
            ShapeTextView stv_indicator = holder.getView(R.id.stv_indicator);
            tv_title.setText(itemData.getName());
            // Only the row at currentPos is styled as selected, and binding that row is what
            // triggers the data load, so every full rebind reloads the list for that subject.
            if (holder.getAdapterPosition() == currentPos) {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                stv_indicator.setVisibility(View.VISIBLE);
                //获取数据
                appid = itemData.getId();
                getWrongData();
            } else {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                stv_indicator.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing the tapped position and rebinding every row moves the highlight;
                    // e.g. with subjects A (id 5) and B (id 9), tapping B sets currentPos to 1,
                    // and B's bind sets appid to 9 and reloads.
                    currentPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> list) {
        // Replacing the tab data binds position 0 as selected, which sets appid and starts the
        // first load.
        mTopClassAdapter.setNewInstance(list);
    }

    /**
     * This and the other empty callbacks below belong to the two view interfaces but take no part
     * in this screen.
     */
    @Override
    public void getVipPackageListSuccess(List<VipEntity> vipEntities) {

    }

    @Override
    public void getVipCouponsSuccess(List<VipCanUseCouponsEntity> list) {

    }

    @Override
    public void getOpenVipParamsSuccess(OpenVipEntity ope) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity pi) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity p) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getRandomRecordSuccess(DayPracticeRecordEntity info) {

    }

    @Override
    public void getMyNoteDataSuccess(MyNoteEntity info) {

    }

    @Override
    public void getNewDoExamRecordDataSuccess(DoExamRecordEntity info) {

    }

    @Override
    public void getMyCouponEntityDataSuccess(List<MyCouponEntity> list, int pages) {

    }

    @Override
    public void getMyCorrectingQuestionSuccess(MyChangeWrongEntity info) {
        // The empty view is set only once a response arrives, so it shows for a returned empty
        // list rather than before loading.
        mRedressWrongAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page shows which gesture produced this response: page 1 came from refresh and any higher
        // page from load-more, so the matching animation is stopped.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
        totalPage = info.getTotalPage();
        // Appending relies on the refresh listener having cleared the list; e.g. after pages 1 and
        // 2 of 10 entries each, the adapter shows 20.
        mListBeans.addAll(info.getList());
        mRedressWrongAdapter.setList(mListBeans);
    }

    @Override
    public void getSpreadDetailListSuccess(List<PromptUserDetailEntity> pudes) {

    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity pp) {

    }

    @Override
    public void confirmSubjectSuccess(SpecialOrderEntity specialOrderEntity) {

    }

    @Override
    public void showProgress() {
        // Shows and hides the dialog inherited from BaseActivity when a presenter calls these.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private class RedressWrongAdapter extends BaseQuickAdapter<MyChangeWrongEntity.ListBean, BaseViewHolder> {
        public RedressWrongAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyChangeWrongEntity.ListBean item) {
            TextView tv_wrong_type = holder.getView(R.id.tv_wrong_type);
            TextView tv_content = holder.getView(R.id.tv_content);
            TextView tv_check_state = holder.getView(R.id.tv_check_state);
            TextView tv_check_time = holder.getView(R.id.tv_check_time);
            RecyclerView rv_wrong_pic = holder.getView(R.id.rv_wrong_pic);
            TextView tv_look_question = holder.getView(R.id.tv_look_question);
            MyLinearLayout my_parent_click = holder.getView(R.id.my_parent_click);
            TextView tv_manager_comment = holder.getView(R.id.tv_manager_comment);
            ShapeLinearLayout sll_pass = holder.getView(R.id.sll_pass);
            //设置布局管理器
            GridLayoutManager gridLayoutManager = new GridLayoutManager(MyRedressWrongActivity.this, 3);
            rv_wrong_pic.setLayoutManager(gridLayoutManager);
            //设置适配器
            PicAdapter mPicAdapter = new PicAdapter(R.layout.item_pic_grid);
            rv_wrong_pic.setAdapter(mPicAdapter);
            //纠错图片
            if (item.getImages() != null && !TextUtils.isEmpty(item.getImages())) {
                rv_wrong_pic.setVisibility(View.VISIBLE);
                mPicAdapter.setNewInstance(StringToListUtil.strToList(item.getImages()));
            } else {
                rv_wrong_pic.setVisibility(View.GONE);
            }
            tv_wrong_type.setText("报错类型：" + item.getType());
            tv_content.setText(item.getContent());
            tv_manager_comment.setText(item.getComment());
            // Status 0 means unreviewed and hides sll_pass; 1 (approved) and 2 (rejected) show it
            // and color the state text green-style ti_right or red.
            if (item.getStatus() == 0) {
                sll_pass.setVisibility(View.GONE);
                tv_check_state.setText("未审核");
                tv_check_state.setTextColor(getResources().getColor(R.color.textColor));
            } else if (item.getStatus() == 1) {
                sll_pass.setVisibility(View.VISIBLE);
                tv_check_state.setText("审核通过");
                tv_check_state.setTextColor(getResources().getColor(R.color.ti_right));
            } else if (item.getStatus() == 2) {
                sll_pass.setVisibility(View.VISIBLE);
                tv_check_state.setText("审核不通过");
                tv_check_state.setTextColor(getResources().getColor(R.color.red));
            }
            tv_check_time.setText(item.getCreateTime());
            tv_look_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看题目
                    mSpecialPresenter.getQuestionDetailData(item.getQuestionId());
                }
            });
            // The row and my_parent_click get the same long-press handler, so a long press on
            // either asks for confirmation and then deletes by entry id; returning true consumes
            // the press.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PopDialogUtils.popCommonDialog(MyRedressWrongActivity.this, "确认删除该条纠错吗？", new PopDialogUtils.OnConfirmClick() {
                        @Override
                        public void OnConfirmClickListener() {
                            mSpecialPresenter.deleteMyCorrectingQuestion(smartLayout, item.getId());
                        }
                    });
                    return true;
                }
            });
            my_parent_click.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PopDialogUtils.popCommonDialog(MyRedressWrongActivity.this, "确认删除该条纠错吗？", new PopDialogUtils.OnConfirmClick() {
                        @Override
                        public void OnConfirmClickListener() {
                            mSpecialPresenter.deleteMyCorrectingQuestion(smartLayout, item.getId());
                        }
                    });
                    return true;
                }
            });
        }
    }

    //获取数据
    private void getWrongData() {
        // Starts a refresh through the layout; the refresh listener below resets page and clears
        // mListBeans before asking for page 1, so the previous subject's entries are dropped.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mListBeans.clear();
                mSpecialPresenter.getMyCorrectingQuestion(appid, page);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the check; e.g. with totalPage 3, a load-more from page 3
                // makes page 4, which exceeds 3, so loading stops with a toast and no request is
                // sent.
                page++;
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                    return;
                }
                mSpecialPresenter.getMyCorrectingQuestion(appid, page);
            }
        });
    }

    /**
     * 图片列表
     */
    private class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String itemData) {
            // A tap opens the image browser over this row's whole picture list, starting at the
            // tapped position and loading through GlideImageEngine.
            ImageFilterView ifv_pic = holder.getView(R.id.ifv_pic);
            loadImage(itemData, ifv_pic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //图片浏览
                    MNImageBrowser.with(MyRedressWrongActivity.this)
                            // 设置当前位置
                            .setCurrentPosition(holder.getAdapterPosition())
                            // 图片加载引擎
                            .setImageEngine(new GlideImageEngine())
                            // 图片集合
                            .setImageList((ArrayList<String>) getData())
                            // 启动
                            .show(ifv_pic);
                }
            });
        }
    }
}
