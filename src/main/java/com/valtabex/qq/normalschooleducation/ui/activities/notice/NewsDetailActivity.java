/*
 * Shows one article. init reads the article id and title from the launching intent, sets up a
 * two-column product grid and a presenter, and then asks the presenter for the article detail.
 * When getArticleDetailDataSuccess is called, it fills the header views, gives the related
 * products to CourseAdapter, replaces the share title and adds a WebView built from the article
 * HTML to mLlAddWeb. The share button opens a bottom sheet whose entries send a link to the
 * article through ThreePartShareUtils, using whatever currentTitle holds at the moment of the tap.
 * onDestroy tears down that WebView if one was created.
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

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.valtabex.qq.normalschooleducation.utils.ThreePartShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class NewsDetailActivity extends BaseActivity implements NoticeView {
    @BindView(R.id.tv_title_one)
    TextView tv_title_one;
    @BindView(R.id.stv_news_tag)
    ShapeTextView mStvNewsTag;
    @BindView(R.id.tv_news_time)
    TextView mTvNewsTime;
    @BindView(R.id.ll_add_web)
    LinearLayout mLlAddWeb;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_correlation_course)
    RecyclerView mRvCorrelationCourse;
    private String categoryName;
    private String newsContent;
    private String releaseTime;
    private String newsTitle;
    private String currentTitle;
    /**
     * Article id from the intent, 0 when the extra is absent; it is used both for the detail
     * request and in the share link.
     */
    private int articleNoticeId;
    private CourseAdapter mCourseAdapter;
    private NoticePresenter mNoticePresenter;
    /**
     * Created only in getArticleDetailDataSuccess, so it stays null until the detail loads, and
     * onDestroy must check it.
     */
    private WebView commonWeb;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("文章详情");
        wxInit();
        articleNoticeId = getIntent().getIntExtra("articleNoticeId", 0);
        newsTitle = getIntent().getStringExtra("newsTitle");
        categoryName = getIntent().getStringExtra("categoryName");
        releaseTime = getIntent().getStringExtra("releaseTime");
        newsContent = getIntent().getStringExtra("newsContent");
        // The share title starts as the title from the intent (none from a banner or an advert);
        // the title later loaded from the server replaces it.
        currentTitle = newsTitle;
        // The presenter is created, started and given this view before the detail request, which
        // is the last step of init.
        mNoticePresenter = new NoticePresenter(this);
        mNoticePresenter.onCreate();
        mNoticePresenter.attachView(this);
        // Two columns: five related products fill three rows, with the last row holding one card.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRvCorrelationCourse.setLayoutManager(manager);
        // The adapter starts empty; getArticleDetailDataSuccess supplies its list.
        mCourseAdapter = new CourseAdapter(R.layout.item_correlation_course);
        mRvCorrelationCourse.setAdapter(mCourseAdapter);
        mNoticePresenter.getArticleDetailData(articleNoticeId);
    }

    /**
     * Binds each related product to item_correlation_course and opens that product's goods page
     * when the item is tapped.
     */
    private class CourseAdapter extends BaseQuickAdapter<ArticleDetailEntity.ProductVosBeanX, BaseViewHolder> {
        public CourseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ArticleDetailEntity.ProductVosBeanX item) {
            ImageView iv_course = helper.getView(R.id.iv_course);
            TextView tv_course_name = helper.getView(R.id.tv_course_name);
            TextView tv_sales_num = helper.getView(R.id.tv_sales_num);
            TextView tv_price = helper.getView(R.id.tv_price);
            loadImage(item.getPicture(), iv_course);
            tv_course_name.setText(item.getName());
            // The labels are plain concatenation: a sale count of 120 and a price of 9.9 show as
            // "销量 120" and "￥ 9.9".
            tv_sales_num.setText("销量 " + item.getSaleCount());
            tv_price.setText("￥ " + item.getPrice());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps for which CommonUtils.isFastDoubleClick() returns true are ignored;
                    // otherwise the product id is passed to GoodsDetailActivity as the extra "id".
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(NewsDetailActivity.this, GoodsDetailActivity.class).
                                putExtra("id", item.getId()));
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    /**
     * Reached through the binding's debouncing listeners; the view id decides between closing the
     * screen and opening the share sheet.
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
            default:
                break;
        }
    }

    private Layer mAnyLayerShare;

    /**
     * Each call builds and shows a new layer and stores it in mAnyLayerShare, overwriting any
     * earlier one.
     */
    public void popLayerShare() {
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_zt_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .contentAnimator(new Layer.AnimatorCreator() {
                    // The sheet slides in from the bottom edge and out to it, matching its
                    // bottom-centre gravity.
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
                    // The sheet's views are fetched from the layer once it is shown, so their
                    // listeners are set here rather than when the layer is built.
                    @Override
                    public void onShow(final Layer layer) {
                        LinearLayout llSendFriend = layer.getView(R.id.ll_send_friend);
                        LinearLayout llFriendCircle = layer.getView(R.id.ll_friend_circle);
                        TextView tvDismiss = layer.getView(R.id.tv_dismiss);

                        // last argument: 0 shares to a chat, 1 to the moments timeline
                        llSendFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // currentTitle is read at tap time, so once the detail has loaded
                                // it is the server title, with HTML tags stripped. The link
                                // carries subjectId, the article id and userId: with 3, 42 and 7
                                // the query ends "?appid=3&articleId=42&spreadId=7".
                                ThreePartShareUtils.shareWxMessage(NewsDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag(currentTitle), "学霸都在用的刷题APP，示例教育APP，连续多年命中原题，提高分数30分。",
                                        ConstantInfo.appShareLogo, "https://m.share-site.example/h5/detailsColumns.html?appid=" + ConstantInfo.subjectId + "&articleId=" + articleNoticeId + "&spreadId=" + ConstantInfo.userId, 0);
                            }
                        });
                        llFriendCircle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same title, text, logo and link as the chat share; only the
                                // final argument differs.
                                ThreePartShareUtils.shareWxMessage(NewsDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag(currentTitle), "学霸都在用的刷题APP，示例教育APP，连续多年命中原题，提高分数30分。",
                                        ConstantInfo.appShareLogo, "https://m.share-site.example/h5/detailsColumns.html?appid=" + ConstantInfo.subjectId + "&articleId=" + articleNoticeId + "&spreadId=" + ConstantInfo.userId, 1);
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
                .show();
    }

    @Override
    protected void onDestroy() {
        // A WebView exists only if the detail loaded. Its content is blanked and its history
        // cleared, then it is detached from mLlAddWeb before destroy() and the reference is
        // dropped. All of this happens before super.onDestroy().
        if (commonWeb != null) {
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
    }

    /**
     * NoticeView callbacks that this screen does not use are left empty; only the article-detail
     * and progress callbacks do anything.
     */
    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiEntityList) {

    }

    @Override
    public void getPageArticleNoticeSuccess(NoticeEntity list) {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {

    }

    @Override
    public void getArticleClassifyDataSuccess(List<ArticleClassifyEntity> list) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceList) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> cityList) {

    }

    @Override
    public void getNoticeDetailDataSuccess(NoticeDetailEntity noticeDetailEntity) {

    }

    @Override
    public void getArticleDetailDataSuccess(ArticleDetailEntity articleDetailEntity) {
        // setNewInstance replaces the adapter's whole list with the product list from the
        // response.
        mCourseAdapter.setNewInstance(articleDetailEntity.getProductVos());
        tv_title_one.setText(articleDetailEntity.getTitle());
        // Shares made after this point use the server title instead of the intent title.
        currentTitle = articleDetailEntity.getTitle();
        mStvNewsTag.setText(articleDetailEntity.getCategoryName());
        mTvNewsTime.setText(articleDetailEntity.getCreateTime());
        // The article HTML goes into a WebView built here, and mCustomDialogOne is handed to the
        // builder as well. The view is appended to mLlAddWeb, and the reference is kept for
        // cleanup in onDestroy.
        commonWeb = EasyWebViewUtil.initWeb(articleDetailEntity.getContent(), this, mCustomDialogOne);
        mLlAddWeb.addView(commonWeb);
    }

    @Override
    public void showProgress() {
        // Shows the same mCustomDialogOne instance that is passed to EasyWebViewUtil.initWeb;
        // hideProgress dismisses it.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
