/*
 * Shows notes for one subject at a time, with a horizontal subject strip above a paged,
 * pull-to-refresh notes list. VipPresenter loads the subjects and the note pages, while
 * SpecialPresenter serves the note rows for opening a question and deleting a note. Binding the
 * subject row at currentPos stores that subject's id in appid and calls getNoteData, whose refresh
 * listener clears mListBeans and requests page 1 for that subject. Pages arrive in
 * getMyNoteDataSuccess, are accumulated in mListBeans and handed to NotesAdapter, and each note
 * row builds its own grid of images that open in an image browser.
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
import com.valtabex.qq.normalschooleducation.ui.widgets.MyRecycleView;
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
 * @Description: 我的笔记
 */
public class MyNotesActivity extends BaseActivity implements VipView, SpecialView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_my_notes)
    MyRecycleView mRvMyNotes;
    /**
     * 1-based page last requested; 1 means the response ends a refresh, anything higher ends a
     * load-more.
     */
    private int page = 1;
    /**
     * Copied from each response to cap load-more; with totalPage 2 the pull that moves page to 3
     * shows the no-more toast instead of requesting.
     */
    private int totalPage = 1;
    private VipPresenter mVipPresenter;
    private NotesAdapter mNotesAdapter;
    /**
     * Every note loaded so far for the current subject across pages; a refresh clears it and each
     * response appends to it before the whole list is set on the adapter.
     */
    private List<MyNoteEntity.ListBean> mListBeans;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rv_top_classify)
    RecyclerView mRvTopClassify;
    private TopClassAdapter mTopClassAdapter;
    /**
     * Adapter position of the highlighted subject; starting at 0 makes the first subject the
     * selected one, so binding it triggers the first notes load.
     */
    private int currentPos = 0;
    /**
     * Id of the current subject, set while the highlighted subject row binds and sent with every
     * note page request.
     */
    private int appid;
    private SpecialPresenter mSpecialPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_notes;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的笔记");
        mListBeans = new ArrayList<>();
        // VipPresenter is attached before getUserSelectSubjects at the end of init, since that
        // response fills the subject strip.
        mVipPresenter = new VipPresenter(this);
        mVipPresenter.onCreate();
        mVipPresenter.attachView(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvMyNotes.setLayoutManager(layoutManager);
        mNotesAdapter = new NotesAdapter(R.layout.item_notes_list);
        mRvMyNotes.setAdapter(mNotesAdapter);

        // SpecialPresenter is used only by the note rows, to request a question's details and to
        // delete a note.
        mSpecialPresenter = new SpecialPresenter(this);
        mSpecialPresenter.onCreate();
        mSpecialPresenter.attachView(this);

        //加载科目数据
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvTopClassify.setLayoutManager(layoutManager1);
        mTopClassAdapter = new TopClassAdapter(R.layout.item_subject_classify);
        mRvTopClassify.setAdapter(mTopClassAdapter);
        // Only the subjects are requested here; notes are first requested once the strip binds its
        // highlighted row.
        mVipPresenter.getUserSelectSubjects();
    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> vipEntity) {

    }

    @Override
    public void getOpenVipParamsSuccess(OpenVipEntity openVipEntity) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity entity) {

    }

    @Override
    public void getMyCouponEntityDataSuccess(List<MyCouponEntity> coupons, int total) {

    }

    @Override
    public void getVipCouponsSuccess(List<VipCanUseCouponsEntity> vipCanUseCouponsEntity) {

    }

    /**
     * Replacing the subjects binds the strip, and binding the row at currentPos is what sets appid
     * and starts loading notes.
     */
    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> mSubjectEntity) {
        mTopClassAdapter.setNewInstance(mSubjectEntity);
    }

    @Override
    public void getMyCorrectingQuestionSuccess(MyChangeWrongEntity changeWrongEntity) {

    }

    @Override
    public void getNewDoExamRecordDataSuccess(DoExamRecordEntity doExamRecordEntity) {

    }

    @Override
    public void getRandomRecordSuccess(DayPracticeRecordEntity dayPracticeRecordEntity) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getSpreadDetailListSuccess(List<PromptUserDetailEntity> promptUserDetailEntity) {

    }

    /**
     * Ends the refresh or load-more animation according to page, stores totalPage, appends the
     * page to mListBeans and sets the whole list on the adapter. Example: a refresh clears
     * mListBeans and page 1 brings 10 notes, so 10 are shown; a load-more for page 2 with 10 more
     * shows 20.
     */
    @Override
    public void getMyNoteDataSuccess(MyNoteEntity mNoteEntity) {
        mNotesAdapter.setEmptyView(R.layout.layout_empty_no_data);
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
        totalPage = mNoteEntity.getTotalPage();
        List<MyNoteEntity.ListBean> list = mNoteEntity.getList();
        mListBeans.addAll(list);
        mNotesAdapter.setList(mListBeans);
    }

    @Override
    public void confirmSubjectSuccess(SpecialOrderEntity specialOrderEntity) {

    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity params) {

    }

    /**
     * showProgress and hideProgress show and dismiss the inherited mCustomDialogOne around
     * presenter work.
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
     * Renders the subject strip; each bind restyles its row, because recycled rows may still carry
     * the selected style.
     */
    private class TopClassAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {

        public TopClassAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SubjectEntity datas) {
            TextView tvTitle = holder.getView(R.id.tv_title);
            ShapeTextView tvIndicator = holder.getView(R.id.stv_indicator);
            tvTitle.setText(datas.getName());
            // The row at currentPos is drawn at 17dp, bold, with its indicator visible; binding it
            // also sets appid and calls getNoteData, so that subject's notes are loaded each time
            // this row binds, including after every notifyDataSetChanged.
            if (holder.getAdapterPosition() == currentPos) {
                //当前第几科
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                tvIndicator.setVisibility(View.VISIBLE);

                //根据当前科目加载数据
                appid = datas.getId();
                // appid is set first because the refresh listener installed by getNoteData reads
                // it when requesting page 1.
                getNoteData();
            } else {
                //非当前科目未选中状态
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                // Unselected rows go back to 16dp, normal weight and an invisible indicator, which
                // keeps their space so the strip does not shift.
                tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tvIndicator.setVisibility(View.INVISIBLE);
            }
            // Clicking a subject moves currentPos and rebinds every row, which restyles the strip
            // and, through the newly selected row's bind, loads that subject's notes.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, from the holder, so it matches
                    // the row's current place in the adapter.
                    currentPos = holder.getAdapterPosition();
                    //刷新科目信息
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Binds a note row: an image grid, the question title and note text, the creation time, a link
     * to view the question, and long-press deletion.
     */
    private class NotesAdapter extends BaseQuickAdapter<MyNoteEntity.ListBean, BaseViewHolder> {
        public NotesAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyNoteEntity.ListBean datas) {
            RecyclerView rvNotesPic = holder.getView(R.id.rv_notes_pic);
            TextView tvQuestionTitle = holder.getView(R.id.tv_question_title);
            TextView tvQuestionNote = holder.getView(R.id.tv_question_note);
            TextView tvTime = holder.getView(R.id.tv_time);
            TextView tvLookOrigin = holder.getView(R.id.tv_look_origin);
            MyLinearLayout myLinearLayout = holder.getView(R.id.my_parent_click);
            // A fresh 3-column grid and PicAdapter are made on every bind, so a recycled row never
            // shows the images of the note it held before.
            rvNotesPic.setLayoutManager(new GridLayoutManager(MyNotesActivity.this, 3));
            PicAdapter picAdapter = new PicAdapter(R.layout.item_pic_grid);
            rvNotesPic.setAdapter(picAdapter);
            //笔记图片list
            if (datas.getImages() == null || TextUtils.isEmpty(datas.getImages())) {
                // A null or empty images string hides the grid entirely rather than leaving an
                // empty area.
                rvNotesPic.setVisibility(View.GONE);
            } else {
                // Otherwise the images string is turned into a list by StringToListUtil.strToList
                // and shown in the grid.
                rvNotesPic.setVisibility(View.VISIBLE);
                picAdapter.setNewInstance(StringToListUtil.strToList(datas.getImages()));
            }
            // Title and note text get the same fixed leading whitespace, which indents both in the
            // row.
            tvQuestionTitle.setText("　　  " + datas.getQuestionTitle());
            tvQuestionNote.setText("　　  " + datas.getContent());
            tvTime.setText(datas.getCreateTime());
            //查看原题
            tvLookOrigin.setOnClickListener(new View.OnClickListener() {
                // Asks SpecialPresenter for the question's details by the note's questionId.
                @Override
                public void onClick(View v) {
                    //查看原题
                    mSpecialPresenter.getQuestionDetailData(datas.getQuestionId());
                }
            });
            //删除笔记
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //长按弹窗提醒是否删除
                    PopDialogUtils.popCommonDialog(MyNotesActivity.this, "确认删除该条笔记内容吗？", new PopDialogUtils.OnConfirmClick() {
                        @Override
                        public void OnConfirmClickListener() {
                            //删除数据
                            mSpecialPresenter.deleteQuestionMyComment(smartLayout, datas.getId());
                        }
                    });
                    // Returning true marks the long press as handled so no click is delivered
                    // after it.
                    return true;
                }
            });
            //删除笔记，子布局同样响应长按
            myLinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
                // The same confirm-then-delete handling is put on my_parent_click too, so a long
                // press on it deletes the same note.
                @Override
                public boolean onLongClick(View v) {
                    //长按弹窗提醒是否删除
                    PopDialogUtils.popCommonDialog(MyNotesActivity.this, "确认删除该条笔记内容吗？", new PopDialogUtils.OnConfirmClick() {
                        @Override
                        public void OnConfirmClickListener() {
                            //删除数据
                            mSpecialPresenter.deleteQuestionMyComment(smartLayout, datas.getId());
                        }
                    });
                    return true;
                }
            });
        }
    }

    /**
     * Shows one note image per grid cell; tapping a cell opens MNImageBrowser at that cell's index
     * over this adapter's whole image list.
     */
    private class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public PicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            ImageFilterView ifvPic = holder.getView(R.id.ifv_pic);
            //加载图片
            loadImage(s, ifvPic);
            //查看图片
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getData here resolves to the adapter's own item list, cast to ArrayList for
                    // setImageList; GlideImageEngine loads the images and ifvPic is the view the
                    // browser opens from.
                    MNImageBrowser.with(MyNotesActivity.this).setCurrentPosition(holder.getAdapterPosition()).setImageEngine(new GlideImageEngine()).setImageList((ArrayList<String>) getData()).show(ifvPic);
                }
            });
        }
    }

    /**
     * Runs on every bind of the selected subject row; each call starts a refresh and sets the
     * refresh and load-more listeners again, replacing the earlier ones. The refresh listener
     * resets page to 1 and empties mListBeans before requesting, so the list restarts for the
     * current appid; load-more requests the next page only while page does not exceed totalPage.
     */
    private void getNoteData() {
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mListBeans.clear();
                //刷新数据
                mVipPresenter.getMyNoteData(appid, page);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the check and never rolled back, so after the limit
                // every further pull takes the no-more branch until a refresh resets it.
                page++;
                // The no-more branch ends the load-more animation itself, since no request goes
                // out and no response would end it.
                if (page > totalPage) {
                    //没有更多数据了
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    //加载更多数据
                    mVipPresenter.getMyNoteData(appid, page);
                }
            }
        });
    }

    /**
     * Wired to the back button by the view binding; finishing the activity closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
