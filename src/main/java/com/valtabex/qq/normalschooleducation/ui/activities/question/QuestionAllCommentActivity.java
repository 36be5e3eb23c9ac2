/*
 * Shows every comment on one question in a vertical list. Each comment shows up to three replies,
 * and a toggle opens the full reply list. init reads questionId, commentId and position from the
 * launching Intent, attaches a RealTiPresenter with this activity as its view, and requests the
 * question's comments. The list arrives in getCommentDataSuccess, which fills CommentAdapter and
 * then scrolls to position after a delay. A reply tap stores that comment's id in commentId and
 * opens a FeedCommentDialog, whose send callback posts the reply for that id. Like taps on
 * comments and replies go straight to the presenter.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.service.model.AnswerCardEntity;
import com.valtabex.qq.normalschooleducation.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.ComboEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommentEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitExamPaperEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.ExamRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayDiscountEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.QuestionNotesEntity;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;
import com.valtabex.qq.normalschooleducation.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.normalschooleducation.service.model.ShiJuanPageEntity;
import com.valtabex.qq.normalschooleducation.service.model.VideoTeachEntity;
import com.valtabex.qq.normalschooleducation.service.model.YearTiEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.RealTiPresenter;
import com.valtabex.qq.normalschooleducation.service.view.RealTiView;
import com.valtabex.qq.normalschooleducation.ui.widgets.emotion.FeedCommentDialog;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Of all the RealTiView callbacks, only getCommentDataSuccess does any work here. The others,
 * including showProgress and hideProgress, are empty, so no loading indicator appears while
 * comments load.
 */
public class QuestionAllCommentActivity extends BaseActivity implements RealTiView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    /**
     * Question whose comments are listed, taken from the Intent extra questionId (0 when absent).
     * It is sent with every thumb and reply request.
     */
    private int questionId;
    private RealTiPresenter mRealTiPresenter;
    /**
     * Target of the next reply. It starts as the Intent extra commentId (0 when absent) and is
     * overwritten on each reply tap, so a send from the dialog answers the comment tapped most
     * recently.
     */
    private int commentId;
    private CommentAdapter commentAdapter;
    private Rect selectedItemRect = new Rect();
    /**
     * A new dialog is built and stored here on every reply tap.
     */
    private FeedCommentDialog mFeedCommentDialog;
    /**
     * Adapter index to scroll to once the comments arrive, taken from the Intent extra position (0
     * when absent).
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_all_comment;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("评论区");
        // The presenter must be created and attached before getQuestionCommentData runs at the end
        // of init, because the result comes back to this activity as its view.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(QuestionAllCommentActivity.this);
        questionId = getIntent().getIntExtra("questionId", 0);
        commentId = getIntent().getIntExtra("commentId", 0);
        position = getIntent().getIntExtra("position", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvComment.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter(R.layout.item_dynamic_comment);
        mRvComment.setAdapter(commentAdapter);
        mRealTiPresenter.getQuestionCommentData(questionId);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity entity) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity entity) {

    }

    @Override
    public void collectOrCancelTiSuccess(int number) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> mDiscountList) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> mExamPaperQuestionList) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity mAnswerCard) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity mComboEntity) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> list) {

    }

    @Override
    public void buyVideoSuccess(View view) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getExamPaperRecordPosition(int positionRecord) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> correctTypeList) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> mYearTiList) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity mQuestionNotesEntity) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }

    /**
     * Replaces the adapter's data with commentList, then posts the scroll with an 800 ms delay so
     * the rows can be laid out first. scrollToPositionWithOffset(position, 0) puts that row flush
     * with the top edge instead of just bringing it into view. For example, position 5 places the
     * sixth comment at the top.
     */
    @Override
    public void getCommentDataSuccess(List<CommentEntity> commentList) {
        commentAdapter.setNewInstance(commentList);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 滚动到指定位 置
                mRvComment.scrollToPosition(position);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRvComment.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        }, 800);

    }

    /**
     * Binds one CommentEntity per row from item_dynamic_comment: avatar, name, text, thumb count
     * and state, and a nested reply list with its own adapter.
     */
    private class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

        public CommentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CommentEntity commentEntity) {
            RecyclerView rv_comment_reply = baseViewHolder.getView(R.id.rv_comment_reply);
            TextView tv_reply = baseViewHolder.getView(R.id.tv_reply);
            ImageFilterView ifv_head_icon = baseViewHolder.getView(R.id.ifv_head_icon);
            TextView tv_name = baseViewHolder.getView(R.id.tv_name);
            TextView tv_jx = baseViewHolder.getView(R.id.tv_jx);
            TextView tv_comment_content = baseViewHolder.getView(R.id.tv_comment_content);
            TextView tv_comment_num = baseViewHolder.getView(R.id.tv_comment_num);
            ImageView iv_user_thumb = baseViewHolder.getView(R.id.iv_user_thumb);
            LinearLayout ll_click_thumb = baseViewHolder.getView(R.id.ll_click_thumb);
            TextView tv_look_all_reply = baseViewHolder.getView(R.id.tv_look_all_reply);
            loadImage(commentEntity.getUserIcon(), ifv_head_icon);
            tv_name.setText(commentEntity.getUserName());
            tv_comment_content.setText(commentEntity.getContent());
            tv_comment_num.setText(commentEntity.getThumbUp() + "");
            // A fresh layout manager and ReplyAdapter are set on every bind, because a recycled
            // row view may still hold another comment's replies.
            rv_comment_reply.setLayoutManager(new LinearLayoutManager(QuestionAllCommentActivity.this, LinearLayoutManager.VERTICAL, false));
            ReplyAdapter replyAdapter = new ReplyAdapter(R.layout.item_reply_content);
            rv_comment_reply.setAdapter(replyAdapter);
            // Replies are cut only when there are more than three. With five replies and
            // showAllReply false, the row shows subList(0, 3), the first three, and the toggle
            // reads "view more replies". With exactly three replies the toggle is hidden and all
            // three show.
            if (commentEntity.getReplyList().size() > 3) {
                tv_look_all_reply.setVisibility(View.VISIBLE);
                if (commentEntity.isShowAllReply()) {
                    tv_look_all_reply.setText("收起更多回复");
                    replyAdapter.setNewInstance(commentEntity.getReplyList());
                } else {
                    tv_look_all_reply.setText("查看更多回复");
                    replyAdapter.setNewInstance(commentEntity.getReplyList().subList(0, 3));
                }
            } else {
                tv_look_all_reply.setVisibility(View.GONE);
                replyAdapter.setNewInstance(commentEntity.getReplyList());
            }
            // The click stores this row's comment id in commentId, so the send callback knows
            // which comment the typed reply belongs to.
            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commentId = commentEntity.getId();
                    mFeedCommentDialog = new FeedCommentDialog(QuestionAllCommentActivity.this, dialogStatusListener, mOnClickSend);
                    mFeedCommentDialog.show();
                }
            });
            // Sends this comment's id with questionId. The icon and count stay as set from
            // isThumbUpEd and getThumbUp at the last bind.
            ll_click_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRealTiPresenter.thumbQuestionComment(commentEntity.getId(), questionId);
                }
            });
            if (commentEntity.isThumbUpEd()) {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_have_thumb_icon);
            } else {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }
            // Switches the shown replies first, then flips showAllReply. The flag then records the
            // new state, so a later rebind of this row in convert shows the same expanded or
            // collapsed list.
            tv_look_all_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commentEntity.isShowAllReply()) {
                        tv_look_all_reply.setText("查看更多回复");
                        replyAdapter.setNewInstance(commentEntity.getReplyList().subList(0, 3));
                    } else {
                        tv_look_all_reply.setText("收起更多回复");
                        replyAdapter.setNewInstance(commentEntity.getReplyList());
                    }
                    commentEntity.setShowAllReply(!commentEntity.isShowAllReply());
                }
            });
        }
    }

    /**
     * Binds one reply per row from item_reply_content: name, text, thumb count and thumb icon. A
     * like tap sends the reply's own id with questionId.
     */
    private class ReplyAdapter extends BaseQuickAdapter<CommentEntity.ReplyListBean, BaseViewHolder> {

        public ReplyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CommentEntity.ReplyListBean replyListBean) {
            TextView tv_name = baseViewHolder.getView(R.id.tv_name);
            TextView tv_comment_content = baseViewHolder.getView(R.id.tv_comment_content);
            TextView tv_comment_num = baseViewHolder.getView(R.id.tv_comment_num);
            ImageView iv_user_thumb = baseViewHolder.getView(R.id.iv_user_thumb);
            LinearLayout ll_click_thumb = baseViewHolder.getView(R.id.ll_click_thumb);
            tv_name.setText(replyListBean.getUserName());
            tv_comment_content.setText(replyListBean.getContent());
            tv_comment_num.setText(replyListBean.getThumbUp() + "");
            ll_click_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRealTiPresenter.thumbQuestionComment(replyListBean.getId(), questionId);
                }
            });
            if (replyListBean.isThumbUpEd()) {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_have_thumb_icon);
            } else {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }
        }
    }

    /**
     * Remembers the last visibility the dialog reported and ignores repeats of the same value,
     * acting only on a change. Because lastVisibleStatue starts false, an initial report of false
     * is dropped.
     */
    private FeedCommentDialog.onDialogStatus dialogStatusListener = new FeedCommentDialog.onDialogStatus() {
        private boolean lastVisibleStatue = false;

        @Override
        public void onStatus(boolean visible, int bottom) {
            if (lastVisibleStatue == visible) {
                return;
            }
            lastVisibleStatue = visible;
            if (visible) {
                int itemBottom = selectedItemRect.bottom;
            }
        }
    };
    /**
     * Logs the text and shows a toast asking for input when it is empty. Otherwise it sends a
     * reply with questionId, the current commentId and a fixed 0. String.isEmpty counts
     * whitespace-only text as non-empty, so such text is sent.
     */
    private FeedCommentDialog.onClickSend mOnClickSend = new FeedCommentDialog.onClickSend() {
        @Override
        public void onCLickSendListener(String content) {
            Log.i("content", content);
            if (content.isEmpty()) {
                ToastUtil.showToast("请先输入评论内容吧！");
            } else {
                mRealTiPresenter.commentReply(questionId, commentId, content, 0);
            }
        }
    };
}
