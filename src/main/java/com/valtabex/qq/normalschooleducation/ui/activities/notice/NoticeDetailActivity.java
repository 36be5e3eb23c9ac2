/*
 * Shows one notice. init reads the notice id from the launching Intent, creates and attaches a
 * NoticePresenter, sets up three lists (summary key/value rows, attachments, and a two-column grid
 * of related courses), then asks the presenter for the detail. When getNoticeDetailDataSuccess
 * arrives, it builds a WebView for the HTML content, adds it to mLlAddWeb, fills the three
 * adapters and the header texts, and keeps the title for sharing. The share dialog reads
 * currentTitle and noticeId, and currentTitle stays null until the detail has loaded. onDestroy
 * empties, detaches and destroys the WebView before the base class teardown runs.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.notice;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.service.model.ArticleClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.ArticleDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.NewsListEntity;
import com.valtabex.qq.normalschooleducation.service.model.NoticeDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.NoticeEntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.YearTiEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.NoticePresenter;
import com.valtabex.qq.normalschooleducation.service.view.NoticeView;
import com.valtabex.qq.normalschooleducation.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.EasyWebViewUtil;
import com.valtabex.qq.normalschooleducation.utils.HtmlUtils;
import com.valtabex.qq.normalschooleducation.utils.KeyboardUtils;
import com.valtabex.qq.normalschooleducation.utils.PopDialogUtils;
import com.valtabex.qq.normalschooleducation.utils.ThreePartShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 描述：公告详情页
 */
public class NoticeDetailActivity extends BaseActivity implements NoticeView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_add_web)
    LinearLayout mLlAddWeb;
    @BindView(R.id.tv_read_nums)
    TextView mTvReadNums;
    @BindView(R.id.rv_attachment)
    RecyclerView mRvAttachment;
    /**
     * Created only in getNoticeDetailDataSuccess, so it stays null until the detail arrives;
     * onDestroy checks for null for that reason.
     */
    private WebView commonWeb;
    @BindView(R.id.rv_correlation_course)
    RecyclerView mRvCorrelationCourse;
    @BindView(R.id.tv_notice_title)
    TextView mTvNoticeTitle;
    @BindView(R.id.tv_publish_data)
    TextView mTvPublishData;
    @BindView(R.id.stv_notice_classify)
    ShapeTextView mStvNoticeClassify;
    private AttachmentAdapter mAttachmentAdapter;//附件适配器
    private CourseAdapter mCourseAdapter;//课程适配器
    private NoticePresenter mNoticePresenter;//逻辑处理
    /**
     * Title of the loaded notice, kept for the share dialog, which strips HTML tags from it before
     * sharing; null until the detail has loaded.
     */
    private String currentTitle;
    /**
     * Set from the "noticeId" Intent extra; used both for the detail request and for the share
     * link.
     */
    private int noticeId = 0;
    private Layer mAnyLayerShare;//分享的布局
    @BindView(R.id.rv_summary_list)
    RecyclerView rv_summary_list;
    private NoticeSummaryAdapter mNoticeSummaryAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // iwxapi, which the share buttons pass to ThreePartShareUtils, is not declared in this
        // class and comes from BaseActivity.
        wxInit();
        mTvTitle.setText("公告详情");
         // getIntExtra returns the default 0 when the launcher sent no "noticeId", so the request
         // then goes out with id 0.
         noticeId = getIntent().getIntExtra("noticeId", 0);
        mNoticePresenter = new NoticePresenter(this);
        mNoticePresenter.onCreate();
        mNoticePresenter.attachView(this);

        // Summary rows are stacked vertically, one key/value pair per row.
        LinearLayoutManager summaryLayoutManager = new LinearLayoutManager(NoticeDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_summary_list.setLayoutManager(summaryLayoutManager);
        mNoticeSummaryAdapter = new NoticeSummaryAdapter(R.layout.item_zj_notice_big_second);
        rv_summary_list.setAdapter(mNoticeSummaryAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NoticeDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        mRvAttachment.setLayoutManager(linearLayoutManager);//附件
        mAttachmentAdapter = new AttachmentAdapter(R.layout.item_attachment);
        mRvAttachment.setAdapter(mAttachmentAdapter);

        // Related courses are laid out two per row.
        GridLayoutManager manager = new GridLayoutManager(NoticeDetailActivity.this, 2);
        mRvCorrelationCourse.setLayoutManager(manager);//相关课程
        mCourseAdapter = new CourseAdapter(R.layout.item_correlation_course);
        mRvCorrelationCourse.setAdapter(mCourseAdapter);
        // The request is made last, after the presenter is attached and all three adapters exist,
        // because getNoticeDetailDataSuccess fills those adapters directly.
        mNoticePresenter.getNoticeDetailData(noticeId);
    }


    /**
     * The presenter delivers the fetched notice here. The content WebView is built from
     * data.getContent() together with mCustomDialogOne, the same dialog that showProgress and
     * hideProgress use, and is appended to mLlAddWeb. setNewInstance replaces each adapter's whole
     * list with the matching list from the entity.
     */
    @Override
    public void getNoticeDetailDataSuccess(NoticeDetailEntity data) {
         commonWeb = EasyWebViewUtil.initWeb(data.getContent(), this, mCustomDialogOne);
        mLlAddWeb.addView(commonWeb);
        mAttachmentAdapter.setNewInstance(data.getAttachList());
        mNoticeSummaryAdapter.setNewInstance(data.getSummaryList());
        mCourseAdapter.setNewInstance(data.getProductVos());
        mTvNoticeTitle.setText(data.getTitle());
        mTvPublishData.setText(data.getPublishDate());
        mStvNoticeClassify.setText(data.getCategoryName());
        // The read count follows a fixed label; for example, a readNum of 120 is shown as
        // "阅读量：120".
        mTvReadNums.setText("阅读量："+data.getReadNum());
        // Only the title is kept for sharing; the share link is built from noticeId and
        // ConstantInfo values instead.
        currentTitle = data.getTitle();

    }

    /**
     * Both progress callbacks drive mCustomDialogOne, a dialog inherited from BaseActivity.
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
     * 描述：附件适配器
     *
     */
    private class AttachmentAdapter extends BaseQuickAdapter<NoticeDetailEntity.AttachListBean, BaseViewHolder> {
        public AttachmentAdapter(int layoutId) {
            super(layoutId);
        }

        /**
         * Each row shows the attachment title. Tapping the copy control puts item.getValue() on
         * the clipboard through KeyboardUtils and then shows a copy prompt. The listener is set
         * again on every bind, so a recycled row always copies the value of the item it currently
         * shows.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, NoticeDetailEntity.AttachListBean item) {
            TextView tv_copy_link = helper.getView(R.id.tv_copy_link);
            TextView tv_fj_name = helper.getView(R.id.tv_fj_name);
            tv_fj_name.setText(item.getTitle());
            tv_copy_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.copyText(item.getValue(), NoticeDetailActivity.this);
                    PopDialogUtils.copyPrompt(NoticeDetailActivity.this);
                }
            });

        }
    }
  /**
     * 描述：摘要适配器
     *
     */
    private class NoticeSummaryAdapter extends BaseQuickAdapter<NoticeDetailEntity.SummaryListBean, BaseViewHolder> {
        public NoticeSummaryAdapter(int layoutId) {
            super(layoutId);
        }

        /**
         * Each row shows the title with a full-width colon added, followed by the value; for
         * example, title "地点" and value "本校" give "地点：" and "本校".
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, NoticeDetailEntity.SummaryListBean item) {
            TextView tv_key = helper.getView(R.id.tv_key);
            TextView tv_value = helper.getView(R.id.tv_value);
            tv_key.setText(item.getTitle()+"：");
            tv_value.setText(item.getValue());

        }
    }

    /**
     * 描述：相关课程的适配器
     *
     */
    private class CourseAdapter extends BaseQuickAdapter<NoticeDetailEntity.ProductVosBean, BaseViewHolder> {
        public CourseAdapter(int layoutId) {
            super(layoutId);
        }

        /**
         * Each course card loads its picture through loadImage, inherited from BaseActivity, and
         * shows the name, the sales count after "销量 ", and the price after "￥ "; for example, a
         * price of 99 is shown as "￥ 99".
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, NoticeDetailEntity.ProductVosBean item) {
            ImageView img = helper.getView(R.id.iv_course);
            TextView tv_course_name = helper.getView(R.id.tv_course_name);
            TextView tv_sell_num = helper.getView(R.id.tv_sales_num);
            TextView tv_price = helper.getView(R.id.tv_price);
            loadImage(item.getPicture(), img);
            tv_course_name.setText(item.getName());
            tv_sell_num.setText("销量 " + item.getSaleCount());
            tv_price.setText("￥ " + item.getPrice());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When CommonUtils.isFastDoubleClick flags a tap as a fast repeat, nothing
                    // opens; otherwise GoodsDetailActivity starts with the course id as the "id"
                    // extra.
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(NoticeDetailActivity.this, GoodsDetailActivity.class)
                                .putExtra("id", item.getId()));
                    }
                }
            });

        }
    }

    /**
     * The binding class routes clicks on both ids here. Back closes this screen, and share opens
     * the bottom share dialog.
     */
    @OnClick({R.id.iv_back, R.id.tv_share_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_share_detail:
                popLayerShare();
                break;
        }
    }

    /**
     * 分享弹窗
     */
    public void popLayerShare() {
        // A new dialog is built on each call and stored in mAnyLayerShare, replacing any earlier
        // reference. It slides in from the bottom and slides back out the same way. Its buttons
        // are looked up and wired in onShow, through layer.getView on the layer being shown.
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_zt_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    public void onShow(final Layer layer) {
                        LinearLayout ll_send_friend = (LinearLayout) layer.getView(R.id.ll_send_friend);
                        LinearLayout ll_friend_circle = (LinearLayout) layer.getView(R.id.ll_friend_circle);
                        TextView tv_dismiss = (TextView) layer.getView(R.id.tv_dismiss);

                        ll_send_friend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both share targets use the same title, text, logo and link; only
                                // the last argument differs (0 here, 1 for the other button). The
                                // link carries subject, notice and user ids. For example,
                                // subjectId 3, noticeId 15 and userId 8 give
                                // "?appid=3&noticeId=15&spreadId=8".
                                ThreePartShareUtils.shareWxMessage(NoticeDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag(currentTitle), "学霸都在用的刷题APP，示范学堂APP，连续多年命中原题，提高分数30分。", ConstantInfo.appShareLogo, "https://m.share-host.example/h5/notice.html" + "?appid="+ ConstantInfo.subjectId +"&noticeId=" + noticeId+"&spreadId="+ ConstantInfo.userId,0);
                            }
                        });

                        ll_friend_circle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ThreePartShareUtils.shareWxMessage(NoticeDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag(currentTitle), "学霸都在用的刷题APP，示范学堂APP，连续多年命中原题，提高分数30分。", ConstantInfo.appShareLogo, "https://m.share-host.example/h5/notice.html" + "?appid="+ ConstantInfo.subjectId +"&noticeId=" + noticeId+"&spreadId="+ ConstantInfo.userId,1);
                            }
                        });

                        tv_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes only this share dialog and leaves the activity open.
                                layer.dismiss();
                            }
                        });

                    }

                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerShare.show();
    }

    @Override
    public void onDestroy() {
        // unRegisterEvent comes from BaseActivity and is called before the WebView teardown.
        unRegisterEvent();
        if (commonWeb != null) {
            // An empty page is loaded and the history cleared before the WebView is removed from
            // mLlAddWeb and destroyed. The field is then set to null so that no later code reaches
            // the destroyed view.
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //清空WebView
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
    }

    /**
     * This activity only asks the presenter for notice detail, so the remaining NoticeView
     * callbacks below have empty bodies.
     */
    @Override
    public void getNewsListSuccess(NewsListEntity data) {

    }

    @Override
    public void getArticleDetailDataSuccess(ArticleDetailEntity data) {

    }


    @Override
    public void getPageArticleNoticeSuccess(NoticeEntity data) {

    }

    @Override
    public void getArticleClassifyDataSuccess(List<ArticleClassifyEntity> list) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> data) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> data) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> data) {

    }


}
