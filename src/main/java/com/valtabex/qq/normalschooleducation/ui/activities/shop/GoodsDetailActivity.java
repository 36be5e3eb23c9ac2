/*
 * Shows one mall product's detail page and lets the user buy it, get it free, collect it, share it
 * or play its lessons. init reads the goods id from the intent, sets up the tab lists and asks
 * MallPresenter for the detail; getGoodsDetailSuccess then fills the page and caches the entity in
 * mMallGoodsDetailEntity, which later clicks and bottom sheets read. A purchase reaches
 * confirmOrderResult in one of three ways: straight from the buy button, through the specification
 * sheet when there is more than one item, or through the combo sheet. The combo sheet's nested
 * adapters share currentPos, mainGoodsPrice and the price views captured in onShow. The activity
 * also owns a countdown timer and a WebView, which it releases on destroy.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.AddressListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitOrderResultEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseDetailListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseListEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderCommitEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.MallPresenter;
import com.valtabex.qq.normalschooleducation.service.view.MallView;
import com.valtabex.qq.normalschooleducation.ui.activities.course.CoursePlayDetailActivity;
import com.valtabex.qq.normalschooleducation.ui.activities.mine.CustomerServiceActivity;
import com.valtabex.qq.normalschooleducation.ui.widgets.DragLinearLayout;
import com.valtabex.qq.normalschooleducation.utils.CommonRichTextActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.EasyWebViewUtil;
import com.valtabex.qq.normalschooleducation.utils.HtmlUtils;
import com.valtabex.qq.normalschooleducation.utils.PopDialogUtils;
import com.valtabex.qq.normalschooleducation.utils.StringToListUtil;
import com.valtabex.qq.normalschooleducation.utils.ThreePartShareUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements MallView so the presenter can deliver results to the *Success callbacks; only the
 * detail, order, free-get and progress callbacks do anything here.
 */
public class GoodsDetailActivity extends BaseActivity implements MallView {
    @BindView(R.id.rv_evaluation)
    RecyclerView mRvEvaluation;
    /**
     * Created, started and attached in init before the first request. Every network action on this
     * page goes through it.
     */
    private MallPresenter mMallPresenter;
    /**
     * Read from the "id" extra, defaulting to 0 when absent. It is reused to reload after a free
     * get, in the share link and as an extra for the order confirmation screen.
     */
    private int goodsId;
    /**
     * Assigned anew each time the combo sheet is shown. CombineCourseAdapter fills it when it
     * binds the selected combo tab.
     */
    private CourseGoodsAdapter courseGoodsAdapter;
    /**
     * Null until the first detail result arrives. Some handlers check it for null, while the
     * adapters and the price code assume it is already set.
     */
    private MallGoodsDetailEntity mMallGoodsDetailEntity;
    /**
     * Holds the special subjects of the current combo; assigned in reportCourseCombine's onShow
     * and filled by CombineCourseAdapter.
     */
    private CourseComboAdapter courseComboAdapter;
    /**
     * Struck-through price in the combo sheet: the main price plus the selected add-ons, before
     * any discount. Written by addTotalMoney.
     */
    private TextView tv_delete_price;
    @BindView(R.id.rv_course_tags)
    RecyclerView mRvCourseTags;
    @BindView(R.id.ll_add_text)
    LinearLayout ll_add_text;
    private TagAdapter mTagAdapter;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_course_zq)
    TextView mTvCourseZq;
    /**
     * Final combo price label in the combo sheet, written by addTotalMoney.
     */
    private TextView tvCombinePrice;
    /**
     * Price of the chosen specification item. It is set from the first item when the detail loads,
     * overwritten whenever ComboAdapter binds its selected chip, and used as the base amount in
     * every combo total.
     */
    private double mainGoodsPrice;
    @BindView(R.id.cb_collect)
    CheckBox mCbCollect;
    @BindView(R.id.tv_course_desc)
    TextView tv_course_desc;
    @BindView(R.id.ll_detail_desc)
    LinearLayout mLlDetailDesc;
    private CourseTableAdapter mCourseTableAdapter;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.rv_course_table)
    RecyclerView mRvCourseTable;
    private TeacherDescAdapter mTeacherDescAdapter;
    @BindView(R.id.rv_teacher_desc)
    RecyclerView mRvTeacherDesc;
    /**
     * True when the entity has more than one item. The buy button then opens the specification
     * sheet instead of ordering directly.
     */
    private boolean isHaveMore;
    /**
     * Product name shown on the page, passed to the player and used as the share description.
     */
    private String goodsName;
    @BindView(R.id.tv_course_nums)
    TextView mTvCourseNums;
    private EvaluationAdapter mEvaluationAdapter;
    @BindView(R.id.tv_have_buys_one)
    TextView tv_have_buys_one;
    @BindView(R.id.rl_yh)
    RelativeLayout mRlYh;
    @BindView(R.id.tv_have_buys_two)
    TextView tv_have_buys_two;
    @BindView(R.id.tv_gift)
    TextView tv_gift;
    @BindView(R.id.rl_select_specification)
    RelativeLayout rl_select_specification;
    @BindView(R.id.dl_kf)
    DragLinearLayout dl_kf;
    @BindView(R.id.indicator_course_table)
    ShapeTextView mIndicatorCourseTable;
    @BindView(R.id.indicator_detail_desc)
    ShapeTextView mIndicatorDetailDesc;
    @BindView(R.id.indicator_evaluation)
    ShapeTextView mIndicatorEvaluation;
    @BindView(R.id.indicator_teacher_desc)
    ShapeTextView mIndicatorTeacherDesc;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.tv_combo)
    TextView mTvCombo;
    @BindView(R.id.tv_course_table)
    TextView mTvCourseTable;
    @BindView(R.id.tv_detail_desc)
    TextView mTvDetailDesc;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_evaluation)
    TextView mTvEvaluation;
    @BindView(R.id.tv_have_buys)
    TextView mTvHaveBuys;
    @BindView(R.id.tv_specification)
    TextView mTvSpecification;
    @BindView(R.id.tv_teacher_desc)
    TextView mTvTeacherDesc;
    @BindView(R.id.rl_course_table)
    RelativeLayout rl_course_table;
    @BindView(R.id.rl_need_pay)
    RelativeLayout rl_need_pay;
    @BindView(R.id.rl_not_pay)
    RelativeLayout rl_not_pay;
    @BindView(R.id.rl_select_combo)
    RelativeLayout rl_select_combo;
    @BindView(R.id.rl_teacher_desc)
    RelativeLayout rl_teacher_desc;
    @BindView(R.id.rl_to_look)
    RelativeLayout rl_to_look;
    /**
     * WebView built from the detail's HTML content and placed in mLlDetailDesc; torn down in
     * onDestroy.
     */
    private WebView commonWeb;
    /**
     * Item id sent with orders and free-get requests. It starts as the first item's id and is
     * replaced when ComboAdapter binds a different selected chip.
     */
    private int productItemId;
    private int type;
    /**
     * Combo title sent with orders. It starts empty and keeps whatever buyParams last set,
     * including for a later plain purchase.
     */
    private String title = "";

    /**
     * Binds each comment row: user name, time, text, a star rating and a nested list of replies.
     */
    private class EvaluationAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.CommentsBean,
            BaseViewHolder> {

        public EvaluationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, final MallGoodsDetailEntity.CommentsBean bean) {
            ImageFilterView ifvUserIcon = (ImageFilterView) holder.getView(R.id.ifv_user_icon);
            // The avatar comes from a fixed ConstantInfo image rather than from the comment bean.
            loadImage(ConstantInfo.testPicThree, ifvUserIcon);
            SimpleRatingBar srbStar = (SimpleRatingBar) holder.getView(R.id.srb_star);
            // Returning true consumes every touch, so the rating bar only shows the star value and
            // the user cannot change it.
            srbStar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            TextView tvUserName = (TextView) holder.getView(R.id.tv_user_name);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            TextView tvCommentDesc = (TextView) holder.getView(R.id.tv_comment_desc);

            //回复
            ShapeLinearLayout sllReply = (ShapeLinearLayout) holder.getView(R.id.sll_reply);
            // A fresh reply adapter is made on every bind. A recycled row therefore never shows
            // the previous comment's replies: the panel is either filled again or hidden.
            RecyclerView rvCommentReply = (RecyclerView) holder.getView(R.id.rv_comment_reply);
            rvCommentReply.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this,
                    RecyclerView.VERTICAL, false));
            CommentReplyAdapter adapter = new CommentReplyAdapter(R.layout.item_comment_reply);
            rvCommentReply.setAdapter(adapter);
            // Replies are shown only when the child list is non-null and non-empty; otherwise the
            // whole reply panel is removed from the layout.
            if (bean.getChild() != null && bean.getChild().size() > 0) {
                sllReply.setVisibility(View.VISIBLE);
                adapter.setNewInstance(bean.getChild());
            } else {
                sllReply.setVisibility(View.GONE);
            }

            tvUserName.setText(bean.getUserName());
            tvTime.setText(bean.getCreateTime());
            tvCommentDesc.setText(bean.getContent());
            srbStar.setRating(bean.getStar());
        }
    }

    /**
     * Binds one reply line: the replier's name followed by a full-width colon, then the reply
     * text.
     */
    private class CommentReplyAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.CommentsBean.ChildBeanX,
            BaseViewHolder> {

        public CommentReplyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, final MallGoodsDetailEntity.CommentsBean.ChildBeanX child) {
            TextView tvReplyPeople = (TextView) holder.getView(R.id.tv_reply_people);
            TextView tvReplyContent = (TextView) holder.getView(R.id.tv_reply_content);

            tvReplyPeople.setText(child.getUserName() + "：");
            tvReplyContent.setText(child.getContent());
        }
    }

    /**
     * Reads the extras, creates the order list and the presenter, and configures the four lists
     * with their adapters before the detail request goes out. getGoodsDetailSuccess fills every
     * one of these adapters, so they must exist before its result can arrive.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        wxInit();
        // Falls back to 0 when the intent carries no "id" extra, and that 0 is then used in the
        // detail request below.
        goodsId = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // Has to exist before any buy click, because every order path clears or refills this list.
        mMallOrderCommitEntityList = new ArrayList<>();
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        mMallPresenter.getMyInfoDetail();
        //课表
        LinearLayoutManager courseTableLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvCourseTable.setLayoutManager(courseTableLayoutManager);
        mCourseTableAdapter = new CourseTableAdapter(R.layout.item_course_chapter_first);
        mRvCourseTable.setAdapter(mCourseTableAdapter);

        //师资介绍
        LinearLayoutManager teacherLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvTeacherDesc.setLayoutManager(teacherLayoutManager);
        mTeacherDescAdapter = new TeacherDescAdapter(R.layout.item_teacher_desc);
        mRvTeacherDesc.setAdapter(mTeacherDescAdapter);


        //评价
        LinearLayoutManager evaluationLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvEvaluation.setLayoutManager(evaluationLayoutManager);
        mEvaluationAdapter = new EvaluationAdapter(R.layout.item_course_evaluation);
        mRvEvaluation.setAdapter(mEvaluationAdapter);

        //标签
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW); //设置主轴排列方式
        manager.setFlexWrap(FlexWrap.WRAP); //设置是否换行
        manager.setAlignItems(AlignItems.CENTER); //设置侧轴的对齐方式
        manager.setJustifyContent(JustifyContent.FLEX_START); //设置主轴的对齐方式

        mRvCourseTags.setLayoutManager(manager);
        mTagAdapter = new TagAdapter(R.layout.item_question_tags);
        mRvCourseTags.setAdapter(mTagAdapter);
        // Sent only after every adapter above has been created, because the success callback hands
        // data straight to them.
        mMallPresenter.getGoodsDetail(goodsId);
        // The draggable customer-service button is shown only when ConstantInfo.isServiceOpen is
        // true.
        if (ConstantInfo.isServiceOpen) {
            dl_kf.setVisibility(View.VISIBLE);
        } else {
            dl_kf.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Presenter results this screen does not use. The MallView contract still requires a body for
     * each of them.
     */
    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> data) {

    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> data) {

    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity data) {

    }

    @Override
    public void getCheckSpreadIdSuccess(Double spreadPrice, long id) {

    }

    /**
     * Binds one lesson inside a chapter. Depending on the lesson type and on purchase state, it
     * shows a download row, a trial button, a play button or none of these.
     */
    private class CourseSecondAdapter
            extends BaseQuickAdapter<MallGoodsDetailEntity.MallLessonsBean.ChildBeanX, BaseViewHolder> {

        public CourseSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MallGoodsDetailEntity.MallLessonsBean.ChildBeanX item) {
            RelativeLayout rlCanDownload = (RelativeLayout) holder.getView(R.id.rl_can_download);
            RelativeLayout rlNoDownload = (RelativeLayout) holder.getView(R.id.rl_no_download);
            LinearLayout llTryListen = (LinearLayout) holder.getView(R.id.ll_try_listen);
            ShapeTextView stvPlay = (ShapeTextView) holder.getView(R.id.stv_play);
            TextView tvSmallTitle = (TextView) holder.getView(R.id.tv_small_title);
            TextView tvPlayTimes = (TextView) holder.getView(R.id.tv_play_times);
            ShapeTextView stvToDownload = (ShapeTextView) holder.getView(R.id.stv_to_download);

            // The trial launch passes trySeconds and isTry=true. It also passes the whole chapter
            // list, cast to Serializable, so the player can show every lesson.
            llTryListen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(GoodsDetailActivity.this, CoursePlayDetailActivity.class)
                            .putExtra("playId", item.getId())
                            .putExtra("name", goodsName)
                            .putExtra("tryLookTime", item.getTrySeconds())
                            .putExtra("clickVideoUrl", item.getVideoUrl())
                            .putExtra("isTry", true)
                            .putExtra("CourseVideo", (Serializable) mMallGoodsDetailEntity.getMallLessons())
                    );
                }
            });
            // The full-play launch is the same as the trial launch but with isTry=false and no
            // trial length.
            stvPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(GoodsDetailActivity.this, CoursePlayDetailActivity.class)
                            .putExtra("playId", item.getId())
                            .putExtra("name", goodsName)
                            .putExtra("clickVideoUrl", item.getVideoUrl())
                            .putExtra("isTry", false)
                            .putExtra("CourseVideo", (Serializable) mMallGoodsDetailEntity.getMallLessons())
                    );
                }
            });

            // The download button does not download anything; it hands the lesson's video URL to
            // PopDialogUtils.copyLink.
            stvToDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopDialogUtils.copyLink(GoodsDetailActivity.this, item.getVideoUrl());
                }
            });

            tvSmallTitle.setText(item.getTitle());
            tvPlayTimes.setText("时长：" + item.getDuration());

            Log.i("shikan", item.isTry() + "");
            // Type 2 lessons always show the download row. For any other type: bought shows play;
            // not bought with isTry shows trial; not bought without isTry shows neither. For
            // example, an unbought lesson with isTry false shows only its title and duration.
            if (item.getType() == 2) {
                rlCanDownload.setVisibility(View.VISIBLE);
                rlNoDownload.setVisibility(View.GONE);
            } else {
                rlCanDownload.setVisibility(View.GONE);
                rlNoDownload.setVisibility(View.VISIBLE);
                if (mMallGoodsDetailEntity.isBuy()) {
                    llTryListen.setVisibility(View.GONE);
                    stvPlay.setVisibility(View.VISIBLE);
                } else {
                    if (item.isTry()) {
                        llTryListen.setVisibility(View.VISIBLE);

                        stvPlay.setVisibility(View.GONE);
                    } else {
                        llTryListen.setVisibility(View.GONE);
                        stvPlay.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * Binds one chapter header together with its lesson list. The expanded or collapsed state is
     * stored on the bean through isShow, and getGoodsDetailSuccess sets it to true for every
     * chapter.
     */
    private class CourseTableAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.MallLessonsBean, BaseViewHolder> {

        public CourseTableAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder holder, final MallGoodsDetailEntity.MallLessonsBean item) {
            RelativeLayout rlFirstClick = (RelativeLayout) holder.getView(R.id.rl_first_click);
            ImageView ivShowOrHide = (ImageView) holder.getView(R.id.iv_show_or_hide);
            RecyclerView rvCourseSecond = (RecyclerView) holder.getView(R.id.rv_course_second);
            ShapeLinearLayout sllCourseSecond = (ShapeLinearLayout) holder.getView(R.id.sll_course_second);
            TextView tvCourseTitle = (TextView) holder.getView(R.id.tv_course_title);

            // Each bind builds a new nested CourseSecondAdapter for the chapter's children.
            rvCourseSecond.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this,
                    RecyclerView.VERTICAL, false));
            CourseSecondAdapter adapter = new CourseSecondAdapter(R.layout.item_course_chapter_second);
            rvCourseSecond.setAdapter(adapter);
            adapter.setNewInstance(item.getChild());
            tvCourseTitle.setText(item.getTitle());
            // Every bind re-reads isShow, so the arrow image and the lesson panel always match the
            // bean's flag.
            if (item.isShow()) {
                ivShowOrHide.setBackgroundResource(R.mipmap.shang);
                sllCourseSecond.setVisibility(View.VISIBLE);
            } else {
                ivShowOrHide.setBackgroundResource(R.mipmap.xia);
                sllCourseSecond.setVisibility(View.GONE);
            }

            // A tap flips the bean's flag, and notifyDataSetChanged rebinds all rows, which
            // re-applies the arrow and the visibility.
            rlFirstClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setShow(!item.isShow());
                    notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Binds one teacher: icon, name, summary and long description.
     */
    private class TeacherDescAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.TeachersBean, BaseViewHolder> {

        public TeacherDescAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder holder, MallGoodsDetailEntity.TeachersBean bean) {
            ImageFilterView ifvTeacherIcon = (ImageFilterView) holder.getView(R.id.ifv_teacher_icon);
            TextView tvTeacherName = (TextView) holder.getView(R.id.tv_teacher_name);
            TextView tvGeneralize = (TextView) holder.getView(R.id.tv_generalize);
            TextView tvTeacherDesc = (TextView) holder.getView(R.id.tv_teacher_desc);
            // A fixed placeholder is loaded first and the teacher's own icon second, both into the
            // same view.
            loadImage(ConstantInfo.testPicOne, ifvTeacherIcon);
            loadImage(bean.getIcon(), ifvTeacherIcon);

            tvTeacherName.setText(bean.getName());
            tvGeneralize.setText(bean.getSummary());
            tvTeacherDesc.setText(bean.getContent());
        }
    }

    /**
     * One click handler for the bottom bar, the four content tabs, back, share, the
     * customer-service button and the two bottom-sheet openers.
     */
    @OnClick({R.id.tv_buy, R.id.iv_back, R.id.rl_select_specification, R.id.tv_look_course, R.id.tv_get_course,
            R.id.rl_select_combo, R.id.iv_share_goods, R.id.rl_course_table, R.id.rl_detail_desc, R.id.rl_teacher_desc,
            R.id.rl_evaluation,
            R.id.dl_kf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dl_kf:
                // CommonUtils.isFastDoubleClick filters repeated taps so that only one service
                // screen opens.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(this, CustomerServiceActivity.class));
                }
                break;

            // Each of the four tab cases sets the same views. The chosen tab gets bold text,
            // textColor and a visible indicator; the others get normal text, textColorOne and an
            // INVISIBLE indicator, which keeps its space. Only the chosen tab's content is left
            // visible.
            case R.id.rl_course_table:
                mTvDetailDesc.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorDetailDesc.setVisibility(View.INVISIBLE);
                mTvCourseTable.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorCourseTable.setVisibility(View.VISIBLE);
                mTvTeacherDesc.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorTeacherDesc.setVisibility(View.INVISIBLE);
                mTvEvaluation.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorEvaluation.setVisibility(View.INVISIBLE);
                mTvDetailDesc.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvCourseTable.setTextColor(getResources().getColor(R.color.textColor));
                mTvTeacherDesc.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvEvaluation.setTextColor(getResources().getColor(R.color.textColorOne));
                mLlDetailDesc.setVisibility(View.GONE);
                mRvCourseTable.setVisibility(View.VISIBLE);
                mRvTeacherDesc.setVisibility(View.GONE);
                mRvEvaluation.setVisibility(View.GONE);
                break;
            case R.id.rl_detail_desc:
                mTvDetailDesc.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorDetailDesc.setVisibility(View.VISIBLE);
                mTvCourseTable.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorCourseTable.setVisibility(View.INVISIBLE);
                mTvTeacherDesc.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorTeacherDesc.setVisibility(View.INVISIBLE);
                mTvEvaluation.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorEvaluation.setVisibility(View.INVISIBLE);
                mTvDetailDesc.setTextColor(getResources().getColor(R.color.textColor));
                mTvCourseTable.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvTeacherDesc.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvEvaluation.setTextColor(getResources().getColor(R.color.textColorOne));
                mLlDetailDesc.setVisibility(View.VISIBLE);
                mRvCourseTable.setVisibility(View.GONE);
                mRvTeacherDesc.setVisibility(View.GONE);
                mRvEvaluation.setVisibility(View.GONE);
                break;
            case R.id.rl_teacher_desc:
                mTvDetailDesc.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorDetailDesc.setVisibility(View.INVISIBLE);
                mTvCourseTable.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorCourseTable.setVisibility(View.INVISIBLE);
                mTvTeacherDesc.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorTeacherDesc.setVisibility(View.VISIBLE);
                mTvEvaluation.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorEvaluation.setVisibility(View.INVISIBLE);
                mTvDetailDesc.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvCourseTable.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvTeacherDesc.setTextColor(getResources().getColor(R.color.textColor));
                mTvEvaluation.setTextColor(getResources().getColor(R.color.textColorOne));
                mLlDetailDesc.setVisibility(View.GONE);
                mRvCourseTable.setVisibility(View.GONE);
                mRvTeacherDesc.setVisibility(View.VISIBLE);
                mRvEvaluation.setVisibility(View.GONE);
                break;
            case R.id.rl_evaluation:
                mTvDetailDesc.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorDetailDesc.setVisibility(View.INVISIBLE);
                mTvCourseTable.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorCourseTable.setVisibility(View.INVISIBLE);
                mTvTeacherDesc.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorTeacherDesc.setVisibility(View.INVISIBLE);
                mTvEvaluation.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorEvaluation.setVisibility(View.VISIBLE);
                mTvDetailDesc.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvCourseTable.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvTeacherDesc.setTextColor(getResources().getColor(R.color.textColorOne));
                mTvEvaluation.setTextColor(getResources().getColor(R.color.textColor));
                mLlDetailDesc.setVisibility(View.GONE);
                mRvCourseTable.setVisibility(View.GONE);
                mRvTeacherDesc.setVisibility(View.GONE);
                mRvEvaluation.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share_goods:
                popLayerShare();
                break;
            // With a single item, the list is cleared so no combo add-ons go with the order, and
            // the order is submitted with productItemId and title. With several items, the
            // specification sheet opens with intentType 2 and submits after the user confirms.
            // Before the detail loads, isHaveMore is false and productItemId is 0.
            case R.id.tv_buy:
                if (!isHaveMore) {
                    mMallOrderCommitEntityList.clear();
                    mMallPresenter.confirmOrderResult(mMallOrderCommitEntityList, productItemId, title);
                } else {
                    reportSpecification(2);
                }
                break;
            case R.id.rl_select_specification:
                // intentType 1 only updates the specification label when confirmed; it never
                // submits an order.
                reportSpecification(1);
                break;
            case R.id.tv_look_course:
                // playId and rightNowLookUrl come from the first lesson of the first chapter. If
                // that lesson has no URL, they stay at 0 and null.
                if (mMallGoodsDetailEntity != null) {
                    if (mMallGoodsDetailEntity.getMallLessons() != null) {
                        startActivity(new Intent(GoodsDetailActivity.this, CoursePlayDetailActivity.class)
                                .putExtra("playId", playId)
                                .putExtra("name", goodsName)
                                .putExtra("clickVideoUrl", rightNowLookUrl)
                                .putExtra("isTry", false)
                                .putExtra("CourseVideo", (Serializable) mMallGoodsDetailEntity.getMallLessons())
                        );
                    }
                }

                break;
            case R.id.tv_get_course:
                // Requests the currently chosen item for free. On success, goodsBuyFreeSuccess
                // reloads the detail so the bottom bar changes to its bought state.
                mMallPresenter.goodsBuyFree(productItemId);
                break;
            case R.id.rl_select_combo:
                reportCourseCombine();
                break;
        }
    }

    /**
     * Lesson id and URL used by the "look" button, set near the end of getGoodsDetailSuccess.
     */
    private int playId;
    private String rightNowLookUrl;

    /**
     * Runs on the first load and again after a free get. In order, it sets isHaveMore, chooses the
     * bottom bar, caches the entity, fills the header, tabs and tags, resets combo style
     * selections, starts the countdown and picks the first playable lesson. It reads
     * getItems().get(0) and the size of getSetMeals, getMallLessons and getItems, so those lists
     * must be present and the items list non-empty.
     */
    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity mallGoodsDetailEntity) {
        if (mallGoodsDetailEntity.getItems().size() > 1) {
            isHaveMore = true;
        } else {
            isHaveMore = false;
        }

        // For saleType 1, an unbought product shows the not-pay bar and the gift label. A bought
        // one shows only the look bar. The specification and combo rows are hidden either way.
        if (mallGoodsDetailEntity.getSaleType() == 1) {//参与
            rl_need_pay.setVisibility(View.GONE);
            rl_not_pay.setVisibility(View.VISIBLE);
            rl_to_look.setVisibility(View.GONE);
            rl_select_specification.setVisibility(View.GONE);
            tv_gift.setVisibility(View.VISIBLE);
            rl_select_combo.setVisibility(View.GONE);
            if (mallGoodsDetailEntity.isBuy()) {
                rl_need_pay.setVisibility(View.GONE);
                rl_not_pay.setVisibility(View.GONE);
                rl_to_look.setVisibility(View.VISIBLE);
                rl_select_specification.setVisibility(View.GONE);
                tv_gift.setVisibility(View.GONE);
                rl_select_combo.setVisibility(View.GONE);
            }
        } else {//购买
            // For other sale types, an unbought product shows the pay bar, with the combo row only
            // when there is at least one set meal. The specification row is left as the layout had
            // it.
            if (!mallGoodsDetailEntity.isBuy()) {//没有购买
                rl_need_pay.setVisibility(View.VISIBLE);
                rl_not_pay.setVisibility(View.GONE);
                rl_to_look.setVisibility(View.GONE);
                if (mallGoodsDetailEntity.getSetMeals().size() == 0) {
                    rl_select_combo.setVisibility(View.GONE);
                } else {
                    rl_select_combo.setVisibility(View.VISIBLE);
                }

            } else {//购买了
                // A bought product shows only the look bar. For type 2 that bar is hidden as well,
                // which leaves none of the three bars visible.
                rl_need_pay.setVisibility(View.GONE);
                rl_not_pay.setVisibility(View.GONE);
                rl_to_look.setVisibility(View.VISIBLE);
                rl_select_specification.setVisibility(View.GONE);
                tv_gift.setVisibility(View.GONE);
                rl_select_combo.setVisibility(View.GONE);
                if (mallGoodsDetailEntity.getType() == 2) {
                    rl_to_look.setVisibility(View.GONE);
                }
            }
        }

        goodsName = mallGoodsDetailEntity.getName();
        // Cached before the click listeners below are attached, because they and the adapters read
        // this field.
        mMallGoodsDetailEntity = mallGoodsDetailEntity;
        tv_goods_name.setText(mallGoodsDetailEntity.getName());
        List<String> strings = StringToListUtil.strToList(mallGoodsDetailEntity.getTag());
        mTagAdapter.setNewInstance(strings);
        // The checked state is set before the listener below is attached, so on first load showing
        // the stored favourite state does not send a collect request.
        mCbCollect.setChecked(mallGoodsDetailEntity.isFavorites());

        if (mallGoodsDetailEntity.getCourseRemark1() != null && !TextUtils.isEmpty(mallGoodsDetailEntity.getCourseRemark1())) {
            tv_course_desc.setVisibility(View.VISIBLE);
            tv_course_desc.setText(mallGoodsDetailEntity.getCourseRemark1());
        } else {
            tv_course_desc.setVisibility(View.GONE);
        }

        if (mallGoodsDetailEntity.getCourseRemark2() != null && !TextUtils.isEmpty(mallGoodsDetailEntity.getCourseRemark2())) {
            mTvCourseNums.setVisibility(View.VISIBLE);
            mTvCourseNums.setText(mallGoodsDetailEntity.getCourseRemark2());
        } else {
            mTvCourseNums.setVisibility(View.GONE);
        }
        mTvHaveBuys.setText(mallGoodsDetailEntity.getStockTips());
        tv_have_buys_one.setText(mallGoodsDetailEntity.getDefaultItems().getSaleCount() + "人已获取");
        tv_have_buys_two.setText(mallGoodsDetailEntity.getDefaultItems().getSaleCount() + "人已获取");
        mTvPrice.setText(mallGoodsDetailEntity.getDefaultItems().getPrice() + "");

        // Checking sends collectGoods with 1 and unchecking sends it with 2, each with the product
        // id.
        mCbCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mMallPresenter.collectGoods(mallGoodsDetailEntity.getId(), 1);
                } else {
                    mMallPresenter.collectGoods(mallGoodsDetailEntity.getId(), 2);
                }
            }
        });

        // Runs after the sale-type block, so the gift label's final visibility depends only on
        // isGive, whatever that block set.
        if (mallGoodsDetailEntity.isGive()) {
            tv_gift.setVisibility(View.VISIBLE);
            tv_gift.setText(mallGoodsDetailEntity.getGiveDesc());
        } else {
            tv_gift.setVisibility(View.GONE);
        }

        //详情
        if (mallGoodsDetailEntity.getContent() != null && !TextUtils.isEmpty(mallGoodsDetailEntity.getContent())) {
            mLlDetailDesc.removeAllViews();
            commonWeb = EasyWebViewUtil.initWeb(mallGoodsDetailEntity.getContent(), this, mCustomDialogOne);
            mLlDetailDesc.addView(commonWeb);
        }
        //师资
        mTeacherDescAdapter.setNewInstance(mallGoodsDetailEntity.getTeachers());
        //评价
        mEvaluationAdapter.setNewInstance(mallGoodsDetailEntity.getComments());
        //课表
        for (int i = 0; i < mallGoodsDetailEntity.getMallLessons().size(); i++) {
            mallGoodsDetailEntity.getMallLessons().get(i).setShow(true);//默认显示
        }
        mCourseTableAdapter.setNewInstance(mallGoodsDetailEntity.getMallLessons());


        // The first item is the default specification: its price becomes the combo base, its name
        // fills the label and its id becomes the order item.
        mainGoodsPrice = mallGoodsDetailEntity.getItems().get(0).getPrice();
        mTvSpecification.setText(mallGoodsDetailEntity.getItems().get(0).getName());
        productItemId = mallGoodsDetailEntity.getItems().get(0).getId();


        // Resets style choices in every set meal: the first style of each product gets 0
        // (selected) and the rest get -1. addTotalMoney and buyParams count only styles whose
        // value is above -1.
        for (int i = 0; i < mMallGoodsDetailEntity.getSetMeals().size(); i++) {
            for (int j = 0; j < mMallGoodsDetailEntity.getSetMeals().get(i).getProducts().size(); j++) {
                for (int k = 0; k < mMallGoodsDetailEntity.getSetMeals().get(i).getProducts().get(j).getItems().size(); k++) {
                    if (k == 0) {
                        mMallGoodsDetailEntity.getSetMeals().get(i).getProducts().get(j).getItems().get(k).setDefaultStylePos(0);
                    } else {
                        mMallGoodsDetailEntity.getSetMeals().get(i).getProducts().get(j).getItems().get(k).setDefaultStylePos(-1);
                    }
                }
            }
        }


        // Milliseconds left until the promotion ends. The banner and a one-second countdown appear
        // only when this is positive.
        timeStamp = mallGoodsDetailEntity.getEndTimeLong() - System.currentTimeMillis();
        if (timeStamp > 0) {
            mRlYh.setVisibility(View.VISIBLE);
            timer = new CountDownTimer(timeStamp, 1000) {

                @Override
                public void onTick(long l) {
                    // Splits the remaining milliseconds into days, hours, minutes and seconds. For
                    // example, 90,061,000 ms gives 1 day, then 3,661,000 ms gives 1 hour, then
                    // 61,000 ms gives 1 minute, then 1 second.
                    long day = l / (1000 * 60 * 60 * 24);
                    long hour = (l - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                    long min = ((l - day * (1000 * 60 * 60 * 24)) - hour * (1000 * 60 * 60)) / (1000 * 60);
                    long s = (l - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - min * (1000 * 60)) / 1000;
                    // The label is updated only while the timer and the view exist and
                    // ConstantInfo.isDragButton is false. Each such tick also re-registers the
                    // drag listener.
                    if (timer != null) {
                        if (mTvEndTime != null) {
                            if (!ConstantInfo.isDragButton) {
                                // When the service button reports its dragged position, the
                                // button's margins are set to that left and top offset and it is
                                // given its measured size, so it keeps its dragged position when
                                // the layout is applied again.
                                dl_kf.setLocationListener(new DragLinearLayout.onLocationListener() {
                                    @Override
                                    public void locationRect(int l, int t) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dl_kf.getLayoutParams();
                                        layoutParams.setMargins(l, t, 0, 0);
                                        layoutParams.width = dl_kf.getMeasuredWidth();
                                        layoutParams.height = dl_kf.getMeasuredHeight();
                                        dl_kf.setLayoutParams(layoutParams);
                                    }
                                });
                                mTvEndTime.setText("距离结束还剩：" + day + "天 " + hour + "时" + min + "分" + s + "秒");
                            }

                        }
                    }
                }

                @Override
                public void onFinish() {

                    // Hides the banner only if the end time has really passed. onStop calls this
                    // method directly while time may remain.
                    if (mallGoodsDetailEntity.getEndTimeLong() - System.currentTimeMillis() <= 0) {
                        mRlYh.setVisibility(View.GONE);
                    }
                }
            };
            timer.start();
        } else {
            mRlYh.setVisibility(View.GONE);
        }


        // Only child 0 of chapter 0 is examined. If its URL is non-null it becomes the "look"
        // target; otherwise playId and rightNowLookUrl keep their previous values.
        for (int i = 0; i < mallGoodsDetailEntity.getMallLessons().size(); i++) {
            if (i == 0) {
                for (int j = 0; j < mallGoodsDetailEntity.getMallLessons().get(i).getChild().size(); j++) {
                    if (j == 0) {
                        if (mallGoodsDetailEntity.getMallLessons().get(i).getChild().get(0).getVideoUrl() != null) {
                            rightNowLookUrl = mallGoodsDetailEntity.getMallLessons().get(i).getChild().get(0).getVideoUrl();
                            playId = mallGoodsDetailEntity.getMallLessons().get(i).getChild().get(0).getId();
                            break;
                        }
                    }
                }
            }
        }


        // Type 2 goods hide the cycle label, the lesson count, and the course-table and teacher
        // tabs.
        if (mallGoodsDetailEntity.getType() == 2) {
            mTvCourseZq.setVisibility(View.GONE);
            mTvCourseNums.setVisibility(View.GONE);
            rl_course_table.setVisibility(View.GONE);
            rl_teacher_desc.setVisibility(View.GONE);

        } else {
            mTvCourseZq.setVisibility(View.VISIBLE);
            // This runs after the remark checks, so for goods that are not type 2 the count label
            // becomes visible even when remark2 was empty. The cycle label is decided again just
            // below.
            mTvCourseNums.setVisibility(View.VISIBLE);
            rl_course_table.setVisibility(View.VISIBLE);
            rl_teacher_desc.setVisibility(View.VISIBLE);
        }


        // A null course time hides the cycle label; otherwise the label shows that time.
        if (mallGoodsDetailEntity.getCourseTime() == null) {
            mTvCourseZq.setVisibility(View.GONE);
        } else {
            mTvCourseZq.setVisibility(View.VISIBLE);
            mTvCourseZq.setText(mallGoodsDetailEntity.getCourseTime());
        }

        // Kept so confirmOrderResultSuccess can pass the product type on to the confirmation
        // screen.
        typeClassify = mallGoodsDetailEntity.getType();
    }

    /**
     * Sum of the selected add-ons in the current combo, without the main price. addTotalMoney
     * recomputes it from zero each time.
     */
    private double totalMoney;
    /**
     * True when at least one special subject or product is selected in the current combo; this
     * decides whether the discount applies.
     */
    private boolean isHaveYH = false;
    private int typeClassify;
    /**
     * Order lines sent to confirmOrderResult. It is empty for plain purchases and filled by
     * buyParams for combos.
     */
    private List<MallOrderCommitEntity> mMallOrderCommitEntityList;

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> childs) {

    }

    /**
     * Shows a toast, then opens the confirmation screen with the product type, the goods id and
     * the returned order, unless the tap counts as a fast double click.
     */
    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity data) {
        ToastUtil.showToast("提交成功！");
        if (!CommonUtils.isFastDoubleClick()) {
            startActivity(new Intent(this, ShopConfirmOrderActivity.class)
                    .putExtra("typeClassify", typeClassify)
                    .putExtra("goodsId", goodsId)
                    .putExtra("orderEntity", data)
            );
        }
    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity data) {

    }

    /**
     * After a toast, reloads the detail so the updated purchase state changes the bottom bar.
     */
    @Override
    public void goodsBuyFreeSuccess() {
        ToastUtil.showToast("获取成功！");
        mMallPresenter.getGoodsDetail(goodsId);
    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity data) {

    }

    /**
     * mCustomDialogOne belongs to the base activity; the same dialog is also given to the WebView
     * helper.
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
     * Binds one tag chip; each string from StringToListUtil becomes one chip.
     */
    private class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TagAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder holder, String item) {
            TextView stvHistory = (TextView) holder.getView(R.id.stv_history);
            stvHistory.setText(item);
        }
    }

    /**
     * Binds the special subjects of the current combo as checkable rows, each showing a name and a
     * price.
     */
    private class CourseComboAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.SetMealsBean.SpecialSubjectsBean, BaseViewHolder> {
        public CourseComboAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, final MallGoodsDetailEntity.SetMealsBean.SpecialSubjectsBean item) {
            ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
            TextView tvCourseContent = (TextView) holder.getView(R.id.tv_course_content);
            TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
            View vLine = holder.getView(R.id.v_line);

            tvCourseContent.setText(item.getName());
            tvPrice.setText("￥" + item.getPrice());

            if (item.isSelect()) {
                ivSelect.setBackgroundResource(R.mipmap.xuankuang_s);
            } else {
                ivSelect.setBackgroundResource(R.mipmap.xuankuang_n);
            }
            // The divider is hidden on the last row only.
            if (holder.getAdapterPosition() == getData().size() - 1) {
                vLine.setVisibility(View.GONE);
            } else {
                vLine.setVisibility(View.VISIBLE);
            }

            // Flips the row's selection, writes the same value to the same index of the current
            // set meal in the entity (which the totals read), rebinds and recomputes the totals.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelect(!item.isSelect());
                    mMallGoodsDetailEntity.getSetMeals().get(currentPos).getSpecialSubjects().get(holder.getAdapterPosition()).setSelect(item.isSelect());
                    notifyDataSetChanged();
                    addTotalMoney();
                }
            });

        }
    }

    /**
     * Binds the style chips of one combo product. mTvPrice is the parent row's price label and
     * mParentPos is the parent's index, captured when the parent was bound.
     */
    private class CourseGoodsStyleAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.SetMealsBean.ProductsBean.ItemsBean, BaseViewHolder> {
        TextView mTvPrice;
        int mParentPos;

        public CourseGoodsStyleAdapter(int layoutResId, TextView mTvPrice, int mParentPos) {
            super(layoutResId);
            this.mTvPrice = mTvPrice;
            this.mParentPos = mParentPos;
        }

        @Override
        protected void convert(BaseViewHolder holder, final MallGoodsDetailEntity.SetMealsBean.ProductsBean.ItemsBean item) {
            ShapeTextView stvStyleName = (ShapeTextView) holder.getView(R.id.stv_style_name);

            // A chip is highlighted when its stored defaultStylePos equals its own position. The
            // selected style holds its index and every other style holds -1.
            if (item.getDefaultStylePos() == holder.getAdapterPosition()) {
                stvStyleName.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.orange_one))
                        .into(stvStyleName);
                stvStyleName.setTextColor(getResources().getColor(R.color.white));
            } else {
                stvStyleName.getShapeBuilder()
                        .setShapeStrokeColor(getResources().getColor(R.color.textColorTwo))
                        .into(stvStyleName);

                stvStyleName.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.white))
                        .into(stvStyleName);
                stvStyleName.setTextColor(getResources().getColor(R.color.textColorTwo));
            }

            stvStyleName.setText(item.getName());


            // Tapping marks this style and unmarks the rest, both in the adapter list and in the
            // entity. Tapping index 2 of three styles leaves [-1, -1, 2]. The parent's price then
            // shows this style, and the totals are recomputed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < getData().size(); i++) {
                        if (i == holder.getAdapterPosition()) {
                            getData().get(i).setDefaultStylePos(holder.getAdapterPosition());
                            mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(mParentPos).getItems().get(i).setDefaultStylePos(holder.getAdapterPosition());
                        } else {
                            getData().get(i).setDefaultStylePos(-1);
                            mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(mParentPos).getItems().get(i).setDefaultStylePos(-1);
                        }
                    }
                    mTvPrice.setText("￥" + item.getPrice());
                    notifyDataSetChanged();
                    addTotalMoney();
                }
            });
        }
    }

    /**
     * Binds the products of the current combo. Each row can be checked and holds a horizontal list
     * of its styles.
     */
    private class CourseGoodsAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.SetMealsBean.ProductsBean,
            BaseViewHolder> {

        public CourseGoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, final MallGoodsDetailEntity.SetMealsBean.ProductsBean item) {
            ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
            TextView tvCourseContent = (TextView) holder.getView(R.id.tv_course_content);
            TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
            View vLine = holder.getView(R.id.v_line);
            RecyclerView rvGoodsStyle = (RecyclerView) holder.getView(R.id.rv_goods_style);

            tvCourseContent.setText(item.getName());
            // Shows the first style's price, so every product needs at least one item.
            tvPrice.setText("￥" + item.getItems().get(0).getPrice());
            rvGoodsStyle.setVisibility(View.VISIBLE);
            rvGoodsStyle.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this,
                    RecyclerView.HORIZONTAL, false));
            // The parent position is read at bind time and passed down, so style clicks update the
            // right product in the entity.
            CourseGoodsStyleAdapter adapter = new CourseGoodsStyleAdapter(R.layout.item_course_goods_style,
                    tvPrice, holder.getAdapterPosition());
            rvGoodsStyle.setAdapter(adapter);
            adapter.setNewInstance(item.getItems());
            if (item.isSelect()) {
                ivSelect.setBackgroundResource(R.mipmap.xuankuang_s);
            } else {
                ivSelect.setBackgroundResource(R.mipmap.xuankuang_n);
            }

            // Flips the product's selection in the row and in the entity at the same index, then
            // rebinds and recomputes the totals.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelect(!item.isSelect());
                    mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(holder.getAdapterPosition()).setSelect(item.isSelect());
                    notifyDataSetChanged();
                    addTotalMoney();
                }
            });
        }
    }

    /**
     * Recomputes the combo sheet's prices from the entity's set meal at currentPos. It is called
     * only from the combo sheet, after onShow has assigned the three price views. Example: main
     * price 100, a selected subject at 50, a selected product whose chosen style costs 30, and
     * discount 80. The total is then 80 and the base 180, so the saving is 180 × 20 / 100 = 36,
     * the final price 144 and the struck price 180.
     */
    private void addTotalMoney() {
        totalMoney = 0;
        isHaveYH = false;
        for (int i = 0; i < mMallGoodsDetailEntity.getSetMeals().get(currentPos).getSpecialSubjects().size(); i++) {
            if (mMallGoodsDetailEntity.getSetMeals().get(currentPos).getSpecialSubjects().get(i).isSelect()) {
                isHaveYH = true;
                totalMoney +=
                        mMallGoodsDetailEntity.getSetMeals().get(currentPos).getSpecialSubjects().get(i).getPrice();
            }
        }
        // Products count only when selected, and within a product only styles with a value above
        // -1 add their price. After a reset that means exactly one style per product.
        for (int i = 0; i < mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().size(); i++) {
            if (mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).isSelect()) {
                isHaveYH = true;
                for (int j = 0; j < mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().size(); j++) {
                    Log.i("what123", mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().get(j).getDefaultStylePos() + "");
                    if (mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().get(j).getDefaultStylePos() > -1) {
                        totalMoney += mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().get(j).getPrice();
                    }

                }
            }
        }
        // Formats with at most two fraction digits; for example 143.999 is shown as 144.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        if (isHaveYH) {
            // getDiscount is treated as the percentage that is paid, so the amount saved is the
            // complement applied to main price plus add-ons.
            double youHuiPrice = (totalMoney + mainGoodsPrice) * (100 - mMallGoodsDetailEntity.getSetMeals().get(currentPos).getDiscount()) / 100;
            tv_discount_combo.setText("已优惠" + numberFormat.format(youHuiPrice) + "元");
            tvCombinePrice.setText(numberFormat.format(totalMoney + mainGoodsPrice - youHuiPrice) + "");
            tv_delete_price.setText(numberFormat.format(totalMoney + mainGoodsPrice) + "");
        } else {
            // With no add-on selected there is no discount, and both price labels show the main
            // price alone.
            tv_discount_combo.setText("已优惠0.0元");
            tvCombinePrice.setText(numberFormat.format(mainGoodsPrice) + "");
            tv_delete_price.setText(numberFormat.format(mainGoodsPrice) + "");
        }

    }

    /**
     * Rebuilds the order lines from the current combo and takes the combo title. Selected subjects
     * become type 2 lines with their id; for selected products, each chosen style becomes a type 1
     * line with the style's id. Clearing first stops repeated taps from adding duplicate lines.
     */
    private void buyParams() {
        mMallOrderCommitEntityList.clear();
        title = mMallGoodsDetailEntity.getSetMeals().get(currentPos).getTitle();
        for (int i = 0; i < mMallGoodsDetailEntity.getSetMeals().get(currentPos).getSpecialSubjects().size(); i++) {
            if (mMallGoodsDetailEntity.getSetMeals().get(currentPos).getSpecialSubjects().get(i).isSelect()) {
                MallOrderCommitEntity mallOrderCommitEntity = new MallOrderCommitEntity();
                mallOrderCommitEntity.setType(2);
                mallOrderCommitEntity.setObjectId(mMallGoodsDetailEntity.getSetMeals().get(currentPos).getSpecialSubjects().get(i).getId());
                mMallOrderCommitEntityList.add(mallOrderCommitEntity);
            }
        }
        for (int i = 0; i < mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().size(); i++) {
            if (mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).isSelect()) {
                for (int j = 0; j < mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().size(); j++) {
                    Log.i("what123", mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().get(j).getDefaultStylePos() + "");
                    if (mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().get(j).getDefaultStylePos() > -1) {
                        MallOrderCommitEntity mallOrderCommitEntity = new MallOrderCommitEntity();
                        mallOrderCommitEntity.setType(1);
                        mallOrderCommitEntity.setObjectId(mMallGoodsDetailEntity.getSetMeals().get(currentPos).getProducts().get(i).getItems().get(j).getId());
                        mMallOrderCommitEntityList.add(mallOrderCommitEntity);
                    }
                }
            }
        }
    }

    /**
     * Binds the combo tabs at the top of the combo sheet. The tab at currentPos is drawn larger
     * and bold with a visible indicator.
     */
    private class CombineCourseAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.SetMealsBean, BaseViewHolder> {
        public CombineCourseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, final MallGoodsDetailEntity.SetMealsBean bean) {
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            ShapeTextView stvIndicator = (ShapeTextView) holder.getView(R.id.stv_indicator);

            if (holder.getAdapterPosition() == currentPos) {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
                tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                stvIndicator.setVisibility(View.VISIBLE);
                // Binding the selected tab clears all of its selections and resets its styles to
                // the first one, then refreshes the totals and both lists. Switching tabs, or any
                // rebind of this row, therefore discards earlier picks.
                for (int i = 0; i < bean.getSpecialSubjects().size(); i++) {
                    bean.getSpecialSubjects().get(i).setSelect(false);
                }
                for (int i = 0; i < bean.getProducts().size(); i++) {
                    bean.getProducts().get(i).setSelect(false);
                    for (int j = 0; j < bean.getProducts().get(i).getItems().size(); j++) {
                        if (j == 0) {
                            bean.getProducts().get(i).getItems().get(j).setDefaultStylePos(0);
                        } else {
                            bean.getProducts().get(i).getItems().get(j).setDefaultStylePos(-1);
                        }
                    }

                }
                addTotalMoney();
                courseComboAdapter.setNewInstance(bean.getSpecialSubjects());
                courseGoodsAdapter.setNewInstance(bean.getProducts());
            } else {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                stvIndicator.setVisibility(View.INVISIBLE);
            }
            tvTitle.setText(bean.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting a tab only moves currentPos and rebinds. The new tab's bind then
                    // resets and loads its contents.
                    currentPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Binds the specification chips. The chip at currentComboPos is highlighted, and binding it
     * updates the sheet's price and buyer count, mainGoodsPrice and productItemId.
     */
    private class ComboAdapter extends BaseQuickAdapter<MallGoodsDetailEntity.ItemsBean, BaseViewHolder> {
        public ComboAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, final MallGoodsDetailEntity.ItemsBean bean) {
            ShapeTextView stvName = (ShapeTextView) holder.getView(R.id.stv_name);

            if (currentComboPos == holder.getAdapterPosition()) {
                stvName.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.orange_one))
                        .into(stvName);
                stvName.setTextColor(getResources().getColor(R.color.white));
                // These two views come from reportSpecification's onShow, which assigns them
                // before this adapter is given data.
                tv_specification_price.setText(bean.getPrice() + "");
                tv_have_buys.setText(bean.getSaleCount() + "人已购买");
                mainGoodsPrice = bean.getPrice();
                productItemId = bean.getId();
            } else {
                stvName.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.background_color))
                        .into(stvName);
                stvName.setTextColor(getResources().getColor(R.color.textColor));

            }
            stvName.setText(bean.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only moves the selection and rebinds; the price and id are updated when the
                    // newly selected chip binds.
                    currentComboPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Index into the entity's item list. It survives between sheet openings, so the last chosen
     * specification is preselected.
     */
    private int currentComboPos = 0;
    /**
     * Index into the entity's set meals. It also survives between openings of the combo sheet.
     */
    private int currentPos = 0;

    /**
     * Shows the specification sheet as a new bottom dialog on each call. intentType 1 only updates
     * the page's specification label on confirm; intentType 2 also submits the order.
     */
    public void reportSpecification(int intentType) {
        mAnyLayerSpecification = AnyLayer.dialog(this)
                .contentView(R.layout.pop_select_specification)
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
                        RecyclerView rvComboClassify = (RecyclerView) layer.getView(R.id.rv_combo_classify);
                        TextView tvGoodsName = (TextView) layer.getView(R.id.tv_goods_name);
                        // Captured before the adapter gets its data, because ComboAdapter writes
                        // the price and buyer count into these views while binding.
                        tv_specification_price = (TextView) layer.getView(R.id.tv_price);
                        tv_have_buys = (TextView) layer.getView(R.id.tv_have_buys);
                        ImageView ivClose = (ImageView) layer.getView(R.id.iv_close);

                        FlexboxLayoutManager manager = new FlexboxLayoutManager(GoodsDetailActivity.this);
                        manager.setFlexDirection(FlexDirection.ROW); //设置主轴排列方式
                        manager.setFlexWrap(FlexWrap.WRAP); //设置是否换行
                        manager.setAlignItems(AlignItems.CENTER); //设置侧轴的对齐方式
                        manager.setJustifyContent(JustifyContent.FLEX_START); //设置主轴的对齐方式

                        rvComboClassify.setLayoutManager(manager);
                        ComboAdapter adapter = new ComboAdapter(R.layout.item_specification_info);
                        rvComboClassify.setAdapter(adapter);

                        if (mMallGoodsDetailEntity != null) {
                            tvGoodsName.setText(mMallGoodsDetailEntity.getName());
                            adapter.setNewInstance(mMallGoodsDetailEntity.getItems());
                        }

                        ShapeTextView stvConfirm = (ShapeTextView) layer.getView(R.id.stv_confirm);
                        stvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The label is taken from currentComboPos. productItemId was
                                // already set while that chip was bound, so the order uses the
                                // same item.
                                mTvSpecification.setText(mMallGoodsDetailEntity.getItems().get(currentComboPos).getName());
                                if (intentType == 2) {
                                    // The list is cleared so no combo lines from an earlier combo
                                    // sheet go with this single-item order.
                                    mMallOrderCommitEntityList.clear();
                                    mMallPresenter.confirmOrderResult(mMallOrderCommitEntityList, productItemId, title);
                                }
                                layer.dismiss();
                            }
                        });

                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
        ;

        mAnyLayerSpecification.show();
    }

    /**
     * Discount label in the combo sheet, assigned in onShow and written by addTotalMoney.
     */
    private TextView tv_discount_combo;

    private Layer mAnyLayerCombine;
    private Layer mAnyLayerShare;
    private Layer mAnyLayerSpecification;

    /**
     * Price and buyer-count labels in the specification sheet, assigned in onShow and written by
     * ComboAdapter.
     */
    private TextView tv_specification_price;
    private TextView tv_have_buys;

    /**
     * Shows the combo bottom sheet. In onShow, every view that addTotalMoney writes and both child
     * adapters are assigned before the tab list gets its set meals, because binding the selected
     * tab fills those adapters and writes those views.
     */
    public void reportCourseCombine() {
        mAnyLayerCombine = AnyLayer.dialog(this)
                .contentView(R.layout.pop_select_combo)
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
                        TextView tvZlName = (TextView) layer.getView(R.id.tv_zl_name);
                        TextView tvZlPrice = (TextView) layer.getView(R.id.tv_zl_price);

                        tv_discount_combo = (TextView) layer.getView(R.id.tv_discount_combo);

                        TextView tvBuy = (TextView) layer.getView(R.id.tv_buy);

                        tvCombinePrice = (TextView) layer.getView(R.id.tv_price);
                        tv_delete_price = (TextView) layer.getView(R.id.tv_delete_price);
                        ImageView ivClose = (ImageView) layer.getView(R.id.iv_close);
                        TextView tvZlDesc = (TextView) layer.getView(R.id.tv_zl_desc);
                        TextView tvZlDescOne = (TextView) layer.getView(R.id.tv_zl_desc_one);

                        // Adds the strike-through flag to the existing paint flags, keeping the
                        // other flags.
                        tv_delete_price.setPaintFlags(tv_delete_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        RecyclerView rvComboChange = (RecyclerView) layer.getView(R.id.rv_combo_change);
                        rvComboChange.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this,
                                RecyclerView.HORIZONTAL, false));
                        CombineCourseAdapter adapter = new CombineCourseAdapter(R.layout.item_top_classify);
                        rvComboChange.setAdapter(adapter);


                        RecyclerView rvDiscountCombo = (RecyclerView) layer.getView(R.id.rv_discount_combo);
                        rvDiscountCombo.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this,
                                RecyclerView.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        courseComboAdapter = new CourseComboAdapter(R.layout.item_combin_course);
                        rvDiscountCombo.setAdapter(courseComboAdapter);


                        RecyclerView rvDiscountGoods = (RecyclerView) layer.getView(R.id.rv_discount_goods);
                        rvDiscountGoods.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this,
                                RecyclerView.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        courseGoodsAdapter = new CourseGoodsAdapter(R.layout.item_combin_course);
                        rvDiscountGoods.setAdapter(courseGoodsAdapter);


                        if (mMallGoodsDetailEntity != null) {
                            adapter.setNewInstance(mMallGoodsDetailEntity.getSetMeals());
                            tvZlName.setText(mMallGoodsDetailEntity.getName());
                            // Shows mainGoodsPrice as it was when the sheet opened, which reflects
                            // the last specification chosen.
                            tvZlPrice.setText("￥" + mainGoodsPrice);
                        }


                        // Buying a combo builds the order lines from the current selections, then
                        // submits them with the main item id and the combo title.
                        tvBuy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                buyParams();
                                mMallPresenter.confirmOrderResult(mMallOrderCommitEntityList, productItemId, title);
                            }
                        });

                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });

                        // Both description views open the same rich-text screen, with type 3 and
                        // the entity's meal remark.
                        tvZlDescOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!CommonUtils.isFastDoubleClick()) {
                                    startActivity(new Intent(GoodsDetailActivity.this, CommonRichTextActivity.class)
                                            .putExtra("type", 3)
                                            .putExtra("title", "套餐说明")
                                            .putExtra("rich", mMallGoodsDetailEntity.getMealRemark())
                                    );
                                }


                            }
                        });

                        tvZlDesc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!CommonUtils.isFastDoubleClick()) {
                                    startActivity(new Intent(GoodsDetailActivity.this, CommonRichTextActivity.class)
                                            .putExtra("type", 3)
                                            .putExtra("title", "套餐说明")
                                            .putExtra("rich", mMallGoodsDetailEntity.getMealRemark())
                                    );
                                }


                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
        ;

        mAnyLayerCombine.show();
    }


    /**
     * Shows the share sheet. Its two targets call ThreePartShareUtils.shareWxMessage with the same
     * tag-stripped title, the product name, the logo and a link built from subjectId, goodsId and
     * userId; they differ only in the last argument, 0 or 1.
     */
    public void popLayerShare() {
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_zt_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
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

                        LinearLayout llSendFriend = (LinearLayout) layer.getView(R.id.ll_send_friend);
                        LinearLayout llFriendCircle = (LinearLayout) layer.getView(R.id.ll_friend_circle);
                        TextView tvDismiss = (TextView) layer.getView(R.id.tv_dismiss);
                        llSendFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ThreePartShareUtils.shareWxMessage(GoodsDetailActivity.this,
                                        iwxapi, HtmlUtils.delHTMLTag("星课学堂商品"), goodsName, ConstantInfo.appShareLogo,
                                        "https://m.shop-portal.example/h5/productDetails.html?appid="
                                                + ConstantInfo.subjectId + "&id=" + goodsId + "&spreadId="
                                                + ConstantInfo.userId,
                                        0);
                            }
                        });

                        llFriendCircle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ThreePartShareUtils.shareWxMessage(GoodsDetailActivity.this,
                                        iwxapi, HtmlUtils.delHTMLTag("星课学堂商品"), goodsName, ConstantInfo.appShareLogo,
                                        "https://m.shop-portal.example/h5/productDetails.html?appid="
                                                + ConstantInfo.subjectId + "&id=" + goodsId + "&spreadId="
                                                + ConstantInfo.userId,
                                        1);
                            }
                        });

                        tvDismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
        ;

        mAnyLayerShare.show();
    }


    /**
     * Created only when the promotion has time left; stays null otherwise.
     */
    private CountDownTimer timer;
    /**
     * Remaining milliseconds at the time the detail loaded; the timer starts from this value.
     */
    private long timeStamp = 0;

    /**
     * Calls onFinish directly rather than cancel, so the banner hides only if the end time has
     * passed; the timer itself keeps its schedule.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.onFinish();
        }
    }

    /**
     * Clears the WebView's content and history, removes it from its parent and destroys it before
     * the base class finishes. The countdown is cancelled afterwards so no tick reaches views of a
     * destroyed screen.
     */
    @Override
    public void onDestroy() {
        unRegisterEvent();
        if (commonWeb != null) {
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
