/*
 * Shows two switchable lists fed by NoticePresenter. The first is paged notice entries filtered by
 * year, category, province and city; the second is a paged news list filtered by category. init
 * attaches the presenter, requests provinces, categories and years, then starts both lists. The
 * presenter answers through the NoticeView callbacks, which fill the shared lists, page counters
 * and selection data. Filter popups anchored below the filter bar each hold a selection adapter;
 * its clicks write the chosen value into the activity's fields and start a refresh. A province
 * reply chains a city request, and each popup binds whatever list the latest reply stored.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.notice;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements NoticeView so the presenter attached in init delivers each result to one of the
 * callbacks below, which update the fields and adapters held here.
 */
public class GeneralNoticeActivity extends BaseActivity implements NoticeView {


    @BindView(R.id.tv_notice_type)
    TextView mTvNoticeType;
    @BindView(R.id.tv_all_years)
    TextView mTvAllYears;
    @BindView(R.id.indicator_wzzx)
    ShapeTextView mIndicatorWzzx;
    @BindView(R.id.indicator_jzgg)
    ShapeTextView mIndicatorJzgg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_jzgg)
    TextView mTvJzgg;
    @BindView(R.id.tv_wzzx)
    TextView mTvWzzx;
    @BindView(R.id.rv_notice) // 获得年鉴详情
    RecyclerView mRvNotice;
    @BindView(R.id.smartLayout_notice)
    SmartRefreshLayout mSmartLayoutNotice;
    @BindView(R.id.rv_article)
    RecyclerView mRvArticle;
    @BindView(R.id.smartLayout_article)
    SmartRefreshLayout mSmartLayoutArticle;
    /**
     * Besides filtering, these three rows act as the tab flag: they are shown only on the notice
     * tab, and SelectArticleAdapter checks the province row's visibility to decide which list to
     * reload.
     */
    @BindView(R.id.sll_click_province)
    ShapeLinearLayout sll_click_province;     // 顶部 省
    @BindView(R.id.sll_click_city)
    ShapeLinearLayout sll_click_city;         // 顶部 城市
    @BindView(R.id.sll_click_all_years)
    ShapeLinearLayout sll_click_all_years;    // 顶部 全部年份
    @BindView(R.id.ll_notice_filter)
    LinearLayout mLlNoticeFilter;


    private NoticePresenter mNoticePresenter;
    /**
     * Holds every notice page received since the last refresh. The refresh listener clears it,
     * getPageArticleNoticeSuccess appends to it, and the whole list is handed to the adapter after
     * each reply.
     */
    private List<NoticeEntity.ListBean> mNoticeListBean;
    private NoticeAdapter mNoticeAdapter;
    private int page = 1; //  要获取的页数
    /**
     * Page count reported by the last notice reply; load-more stops once page passes it. Starting
     * at 1 means no second page is requested before the first reply sets the real total.
     */
    private int totalPage = 1;
    /**
     * Provinces, and the cities of the chosen province, exactly as the presenter last delivered
     * them. They stay null until the first reply, and each popup binds whatever is stored here at
     * the moment it opens.
     */
    private List<ProvinceEntity> mProvinceEntityList;
    private List<ProvinceEntity> mCityEntityList;
    private List<ArticleClassifyEntity> mArticleClassifyEntityList;
    private List<YearTiEntity> mYearTiEntityList;
    /**
     * Each field keeps the most recently built popup of its kind, so the matching selection
     * adapter can dismiss the popup that contains it.
     */
    private Layer mAnyLayerProvince;
    private Layer mAnyLayerCity;
    private Layer mAnyLayerArticle;
    private ArticleAdapter mArticleAdapter;
    /**
     * Accumulated news rows, handled like mNoticeListBean but cleared and appended only by the
     * news refresh and news callbacks.
     */
    private List<NewsListEntity.ListBean> mNewsListData;
    /**
     * Page counter and total for the news list, kept apart from page and totalPage so the two tabs
     * page independently.
     */
    private int pageOne = 1;
    private int totalPageOne = 1;
    /**
     * Year filter sent with each notice request. It starts as "0" and is replaced by the chosen
     * YearTiEntity value turned into a string.
     */
    private String year = "0";
    /**
     * Province and city names used as notice filters, seeded from ConstantInfo in init. cityName
     * becomes empty when a different province is picked and stays so until a city is chosen.
     */
    private String provinces;
    /**
     * Category id used by both the notice and news requests; it stays 0 until a category is picked
     * in the popup.
     */
    private int categoryId;
    /**
     * Id of the province whose name matched provinces in the first province reply; used only for
     * that first city request.
     */
    private int provinceId;
    /**
     * Adapter positions of the ticked row in each popup. A value of -1 matches no position, so no
     * category is ticked at first, while currentYears 0 ticks the first year row.
     */
    private int currentPos;
    private int currentArticlePos = -1;
    private int currentCityPos;
    private int currentYears = 0;
    private Layer mAnyLayerYears;
    private String cityName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_notice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("示例学堂");
        provinces = ConstantInfo.welcomeProvince;
        cityName = ConstantInfo.welcomeCity;
        mTvProvince.setText(provinces);
        mTvCity.setText(cityName);

        mNoticeListBean = new ArrayList<>();
        mNewsListData = new ArrayList<>();
        // The presenter is created, started and given this view before any request is made, so
        // every reply has a view to report to.
        mNoticePresenter = new NoticePresenter(this);
        mNoticePresenter.onCreate();
        mNoticePresenter.attachView(this);
        // Three independent requests. Only the province reply leads to a further request, for the
        // cities of the matched province.
        mNoticePresenter.getProvinceData();
        mNoticePresenter.getArticleClassifyData(ConstantInfo.targetId);
        mNoticePresenter.getYearList();

        // 年鉴详情
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvNotice.setLayoutManager(manager);
        mNoticeAdapter = new NoticeAdapter(R.layout.item_zj_notice);
        mRvNotice.setAdapter(mNoticeAdapter);

        // 文章内容
        LinearLayoutManager manager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvArticle.setLayoutManager(manager1);
        mArticleAdapter = new ArticleAdapter(R.layout.item_article_content);
        mRvArticle.setAdapter(mArticleAdapter);

        initDataNotice();
        getDataArticle();

    }


    /**
     * autoRefresh starts the first notice load; the request itself is made only inside the refresh
     * listener attached right after. That listener resets page and clears the list, so every later
     * filter change reuses the same path by calling autoRefresh again.
     */
    private void initDataNotice() {
        mSmartLayoutNotice.autoRefresh();
        mSmartLayoutNotice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and drops the old rows before requesting, so the
                // reply is appended to an empty list rather than after stale results.
                page = 1;
                mNoticeListBean.clear();
                mNoticePresenter.getPageArticleNotice(year, categoryId, provinces, cityName, page, 20);
            }
        });
        mSmartLayoutNotice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the check. Example: totalPage 3 and page 3;
                // load-more makes page 4, which exceeds 3, so the spinner is closed and a toast
                // shown with no request. Page stays above totalPage until the next refresh sets it
                // back to 1.
                page++;
                if (page > totalPage) {
                    mSmartLayoutNotice.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    // Page size is fixed at 20. The reply lands in getPageArticleNoticeSuccess,
                    // which appends it and closes the load-more spinner.
                    mNoticePresenter.getPageArticleNotice(year, categoryId, provinces, cityName, page, 20);
                }
            }
        });
    }

    /**
     * Unlike the notice list, the first news page is requested directly, not through autoRefresh.
     * The refresh and load-more listeners attached afterwards apply the same reset and bound rules
     * using pageOne and totalPageOne.
     */
    public void getDataArticle() {
        mNoticePresenter.getNewsListData(pageOne, categoryId);
        mSmartLayoutArticle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageOne = 1;
                mNewsListData.clear();
                mNoticePresenter.getNewsListData(pageOne, categoryId);
            }
        });
        mSmartLayoutArticle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same bound rule as the notice list. pageOne is raised first and compared with
                // totalPageOne from the last news reply, so with totalPageOne 2 a third load-more
                // only shows the toast.
                pageOne++;
                if (pageOne > totalPageOne) {
                    mSmartLayoutArticle.finishLoadMore();
                    ToastUtil.showToast("没有更多资讯了！");
                } else {
                    mNoticePresenter.getNewsListData(pageOne, categoryId);
                }
            }
        });
    }

    /**
     * One handler serves the back button, the two tab headers and the filter rows. Switching tabs
     * only swaps visibility and text style and reloads nothing, so each list keeps the pages it
     * already has. The news tab hides the province, city and year rows, which later tells the
     * category popup that news is showing.
     */
    @OnClick({R.id.iv_back, R.id.ll_click_jzgg, R.id.ll_click_wzzx, R.id.sll_click_notice_type, R.id.sll_click_all_years, R.id.sll_click_city, R.id.sll_click_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_click_jzgg:
                mTvJzgg.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorJzgg.setVisibility(View.VISIBLE);
                mTvWzzx.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorWzzx.setVisibility(View.INVISIBLE);
                mSmartLayoutNotice.setVisibility(View.VISIBLE);
                mSmartLayoutArticle.setVisibility(View.GONE);

                sll_click_province.setVisibility(View.VISIBLE);
                sll_click_city.setVisibility(View.VISIBLE);
                sll_click_all_years.setVisibility(View.VISIBLE);

                break;
            case R.id.ll_click_wzzx:
                mTvJzgg.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorJzgg.setVisibility(View.INVISIBLE);
                mTvWzzx.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorWzzx.setVisibility(View.VISIBLE);
                mSmartLayoutNotice.setVisibility(View.GONE);
                mSmartLayoutArticle.setVisibility(View.VISIBLE);

                sll_click_province.setVisibility(View.GONE);
                sll_click_city.setVisibility(View.GONE);
                sll_click_all_years.setVisibility(View.GONE);
                break;
            case R.id.sll_click_all_years:
                // Every filter popup is anchored to the whole filter bar, not to the tapped row,
                // so all of them open in the same place below it.
                popYearSelect(mLlNoticeFilter);
                break;
            case R.id.sll_click_city:
                popCitySelect(mLlNoticeFilter);
                break;
            case R.id.sll_click_notice_type:
                popArticleClassifySelect(mLlNoticeFilter);
                break;
            case R.id.sll_click_province:
                popProvinceSelect(mLlNoticeFilter);
                break;
        }
    }

    /**
     * Nothing is done with this reply here.
     */
    @Override
    public void getArticleDetailDataSuccess(ArticleDetailEntity articleDetailEntity) {

    }

    @Override
    public void getPageArticleNoticeSuccess(NoticeEntity noticeEntity) {
        mNoticeAdapter.setEmptyView(R.layout.layout_empty_no_data);
        if (page == 1) {
            mSmartLayoutNotice.finishRefresh();
        } else {
            mSmartLayoutNotice.finishLoadMore();
        }
        totalPage = noticeEntity.getTotalPage();
        mNoticeListBean.addAll(noticeEntity.getList());
        mNoticeAdapter.setList(mNoticeListBean);
    }

    /**
     * Nothing is done with this reply here.
     */
    @Override
    public void getNoticeDetailDataSuccess(NoticeDetailEntity noticeDetailEntity) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceEntityList) {
        mProvinceEntityList = provinceEntityList;
        for (int i = 0; i < mProvinceEntityList.size(); i++) {
            if (mProvinceEntityList.get(i).getName().equals(provinces)) {
                currentPos = i;
                provinceId = mProvinceEntityList.get(i).getId();
            }
        }
        // Chains the city request so the city popup has data for the matched province without a
        // separate user action.
        mNoticePresenter.getCityData(provinceId);
    }

    @Override
    public void getCityData(List<ProvinceEntity> cityEntityList) {
        mCityEntityList = cityEntityList;
        for (int i = 0; i < mCityEntityList.size(); i++) {
            if (mCityEntityList.get(i).getName().equals(cityName)) {
                currentCityPos = i;
            }
        }
    }

    @Override
    public void getArticleClassifyDataSuccess(List<ArticleClassifyEntity> articleClassify) {
        // Stored only; the category popup binds it when it opens.
        mArticleClassifyEntityList = articleClassify;
    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {
        if (pageOne == 1) {
            mSmartLayoutArticle.finishRefresh();
        } else {
            mSmartLayoutArticle.finishLoadMore();
        }
        totalPageOne = newsListEntity.getTotalPage();
        mNewsListData.addAll(newsListEntity.getList());
        mArticleAdapter.setList(mNewsListData);
    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> mYearList) {
        mYearTiEntityList = mYearList;
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * 弹出省份
     */
    public void popProvinceSelect(View view) {
        // A new popup is built on each call, left-aligned below the anchor, with its backdrop kept
        // inside it and top slide animations. The list is filled in onShow, so it reflects
        // mProvinceEntityList as stored when the popup opens. The layer is kept so
        // SelectProvinceAdapter can close it.
        mAnyLayerProvince = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true) // 优化遮罩范围
                .contentView(R.layout.pop_select_province)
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
                    public void onShow(Layer layer) {
                        RecyclerView rvProvince = layer.getView(R.id.rv_province);
                        rvProvince.setLayoutManager(new LinearLayoutManager(GeneralNoticeActivity.this, RecyclerView.VERTICAL, false));
                        SelectProvinceAdapter adapter = new SelectProvinceAdapter(R.layout.item_select_province_city_one);
                        rvProvince.setAdapter(adapter);
                        adapter.setNewInstance(mProvinceEntityList);
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    /**
     * 弹出选择城市
     */
    public void popCitySelect(View view) {
        // Same construction and layout as the province popup, but filled from mCityEntityList,
        // which the latest city reply replaced, including the one triggered by a province click.
        mAnyLayerCity = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true) // 优化遮罩范围
                .contentView(R.layout.pop_select_province)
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
                    public void onShow(Layer layer) {
                        RecyclerView rvProvince = layer.getView(R.id.rv_province);
                        rvProvince.setLayoutManager(new LinearLayoutManager(GeneralNoticeActivity.this, RecyclerView.VERTICAL, false));
                        SelectCityAdapter adapter = new SelectCityAdapter(R.layout.item_select_province_city_one);
                        rvProvince.setAdapter(adapter);
                        adapter.setNewInstance(mCityEntityList);
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    /**
     * 弹出教育类型
     */
    public void popArticleClassifySelect(View view) {
        // Reuses the province popup layout and RecyclerView id, filled with the stored categories.
        // The layer goes into mAnyLayerArticle so SelectArticleAdapter can dismiss it.
        mAnyLayerArticle = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true) // 优化遮罩范围
                .contentView(R.layout.pop_select_province)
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
                    public void onShow(Layer layer) {
                        RecyclerView rvProvince = layer.getView(R.id.rv_province);
                        rvProvince.setLayoutManager(new LinearLayoutManager(GeneralNoticeActivity.this, RecyclerView.VERTICAL, false));
                        SelectArticleAdapter adapter = new SelectArticleAdapter(R.layout.item_select_province_city_one);
                        rvProvince.setAdapter(adapter);
                        adapter.setNewInstance(mArticleClassifyEntityList);
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    /**
     * 弹出年份类型
     */
    public void popYearSelect(View view) {
        // Uses its own layout and the rv_year list. Unlike the other popups, it binds data only
        // when the year reply has arrived, so a tap made before that shows an empty list.
        mAnyLayerYears = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true) // 优化遮罩范围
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
                    public void onShow(Layer layer) {
                        RecyclerView rvProvince = layer.getView(R.id.rv_year);
                        rvProvince.setLayoutManager(new LinearLayoutManager(GeneralNoticeActivity.this, RecyclerView.VERTICAL, false));
                        SelectYearAdapter adapter = new SelectYearAdapter(R.layout.item_select_province_city_one);
                        rvProvince.setAdapter(adapter);
                        if (mYearTiEntityList != null) {
                            adapter.setNewInstance(mYearTiEntityList);
                        }
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    /**
     * 年份选择
     */
    private class SelectYearAdapter extends BaseQuickAdapter<YearTiEntity, BaseViewHolder> {

        public SelectYearAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Ticks and colours the row at currentYears; every other row gets the plain text colour.
         * The adapter is rebuilt each time the popup opens, so the tick comes from this field, not
         * from adapter state.
         */
        @Override
        protected void convert(BaseViewHolder holder, YearTiEntity item) {
            TextView tvName = holder.getView(R.id.tv_name);
            ImageView ivSelectName = holder.getView(R.id.iv_select_name);
            tvName.setText(item.getText());
            if (currentYears == holder.getAdapterPosition()) {
                ivSelectName.setVisibility(View.VISIBLE);
                tvName.setTextColor(getResources().getColor(R.color.orange_one));
            } else {
                ivSelectName.setVisibility(View.GONE);
                tvName.setTextColor(getResources().getColor(R.color.textColor));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is stored and the list redrawn at once. The label, filter
                    // change, refresh and dismissal wait 400 ms on a Handler created on the
                    // click's thread, so the new tick is drawn before the popup closes.
                    currentYears = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTvAllYears.setText(item.getText());
                            // The value is turned into a string for the request; for example, a
                            // value of 5 becomes "5".
                            year = item.getValue() + "";
                            // autoRefresh reaches the notice refresh listener, which resets page
                            // to 1, clears the old rows and requests with the new year.
                            mSmartLayoutNotice.autoRefresh();
                            mAnyLayerYears.dismiss();
                        }
                    }, 400);
                }
            });
        }
    }

    /**
     * 资讯分类选择
     */
    private class SelectArticleAdapter extends BaseQuickAdapter<ArticleClassifyEntity, BaseViewHolder> {

        public SelectArticleAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ArticleClassifyEntity item) {
            TextView tvName = holder.getView(R.id.tv_name);
            ImageView ivSelectName = holder.getView(R.id.iv_select_name);
            tvName.setText(item.getName());
            if (currentArticlePos == holder.getAdapterPosition()) {
                ivSelectName.setVisibility(View.VISIBLE);
            } else {
                ivSelectName.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the year popup, the category is applied and the popup closed
                    // immediately, with no delay.
                    currentArticlePos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    categoryId = item.getId();
                    mTvNoticeType.setText(item.getName());
                    // The province row is visible only on the notice tab, so its visibility picks
                    // which list reloads with the new categoryId. The other list keeps showing
                    // results for the old category until its own refresh.
                    if (sll_click_province.getVisibility() == View.VISIBLE) {
                        mSmartLayoutNotice.autoRefresh();
                    } else {
                        mSmartLayoutArticle.autoRefresh();
                    }
                    mAnyLayerArticle.dismiss();
                }
            });
        }
    }

    /**
     * 城市选择
     */
    private class SelectCityAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {

        public SelectCityAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProvinceEntity item) {
            TextView tvName = holder.getView(R.id.tv_name);
            ImageView ivSelectName = holder.getView(R.id.iv_select_name);
            tvName.setText(item.getName());
            if (currentCityPos == holder.getAdapterPosition()) {
                ivSelectName.setVisibility(View.VISIBLE);
            } else {
                ivSelectName.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a city stores its name as the notice filter and reloads the notice
                    // list through its refresh listener, even if the news tab is showing.
                    currentCityPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    cityName = item.getName();
                    mTvCity.setText(item.getName());
                    mSmartLayoutNotice.autoRefresh();
                    mAnyLayerCity.dismiss();
                }
            });
        }
    }

    /**
     * 顶部筛选框adapter
     */
    private class SelectProvinceAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {

        public SelectProvinceAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProvinceEntity item) {
            TextView tvName = holder.getView(R.id.tv_name);
            ImageView ivSelectName = holder.getView(R.id.iv_select_name);
            tvName.setText(item.getName());
            if (currentPos == holder.getAdapterPosition()) {
                ivSelectName.setVisibility(View.VISIBLE);
            } else {
                ivSelectName.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A province change resets the city label and filter and sets currentCityPos to
                    // -1 so no city is ticked. No notice refresh is started here.
                    currentPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    // Only the name is stored as the filter; the tapped item's id is passed
                    // straight to the city request below, and provinceId is left as it was.
                    provinces = item.getName();
                    mTvProvince.setText(item.getName());
                    mTvCity.setText("请选择");
                    cityName = "";
                    currentCityPos = -1;
                    //再次加载城市
                    mNoticePresenter.getCityData(item.getId());
                    mAnyLayerProvince.dismiss();
                }
            });
        }
    }

    /**
     * 中间文章列表
     */
    private class ArticleAdapter extends BaseQuickAdapter<NewsListEntity.ListBean, BaseViewHolder> {

        public ArticleAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, NewsListEntity.ListBean item) {
            ImageFilterView ifvArticlePic = holder.getView(R.id.ifv_article_pic);
            TextView tvNewsTitle = holder.getView(R.id.tv_news_title);
            TextView tvNewsSecondTitle = holder.getView(R.id.tv_news_second_title);
            TextView tvReleaseDate = holder.getView(R.id.tv_release_date);
            TextView tvLookNums = holder.getView(R.id.tv_look_nums);

            tvNewsTitle.setText(item.getTitle());
            tvNewsSecondTitle.setText(item.getSummary());
            tvReleaseDate.setText("发布日期：" + item.getCreateTime());
            tvLookNums.setText("浏览量：" + item.getReadNum());

            if (item.getType() == 1) {
                ifvArticlePic.setVisibility(View.GONE);
            } else {
                ifvArticlePic.setVisibility(View.VISIBLE);
                loadImage(item.getImageList().get(0), ifvArticlePic);
            }

            // 去详情
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes id, title, category name, creation time and content as extras, so
                    // NewsDetailActivity gets the shown item's text from this list entry.
                    startActivity(new Intent(GeneralNoticeActivity.this, NewsDetailActivity.class)
                            .putExtra("articleNoticeId", item.getId())
                            .putExtra("newsTitle", item.getTitle())
                            .putExtra("categoryName", item.getCategoryName())
                            .putExtra("releaseTime", item.getCreateTime())
                            .putExtra("newsContent", item.getContent())
                    );
                }
            });
        }
    }

    /**
     * 年鉴二层布局
     */
    private class NoticeAdapter extends BaseQuickAdapter<NoticeEntity.ListBean, BaseViewHolder> {

        public NoticeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, NoticeEntity.ListBean item) {
            // 每条年鉴详情进去，每条年鉴子分类
            TextView tvNoticeTitle = holder.getView(R.id.tv_notice_title);
            RecyclerView rvSummaryList = holder.getView(R.id.rv_summary_list);
            TextView tvReleaseDate = holder.getView(R.id.tv_release_date);
            TextView tvLookNums = holder.getView(R.id.tv_look_nums);
            tvReleaseDate.setText("发布日期：" + item.getPublishDate());
            tvLookNums.setText("浏览量：" + item.getReadNum());
            tvNoticeTitle.setText(item.getTitle());
            //年鉴每条详情里面二级布局
            rvSummaryList.setLayoutManager(new GridLayoutManager(GeneralNoticeActivity.this, 2));
            NoticeSummaryAdapter noticeSummaryAdapter = new NoticeSummaryAdapter(R.layout.item_zj_notice_second);
            rvSummaryList.setAdapter(noticeSummaryAdapter);
            noticeSummaryAdapter.setNewInstance(item.getSummaryList());

            // The nested grid would otherwise consume taps on the row's summary area. On finger-up
            // it fires the row's own click, and returning false lets the grid go on handling the
            // touch as usual.
            rvSummaryList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        holder.itemView.performClick();
                    }
                    return false;
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guarded by CommonUtils.isFastDoubleClick, so a tap it reports as a quick
                    // repeat does not open NoticeDetailActivity; only the notice id is passed.
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(GeneralNoticeActivity.this, NoticeDetailActivity.class)
                                .putExtra("noticeId", item.getId())
                        );
                    }
                }
            });
        }
    }

    /**
     * Binds the summary grid inside each notice row; one cell per summary entry of that row's
     * item.
     */
    private class NoticeSummaryAdapter extends BaseQuickAdapter<NoticeEntity.ListBean.SummaryListBean, BaseViewHolder> {
        public NoticeSummaryAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, NoticeEntity.ListBean.SummaryListBean bean) {
            TextView tvKey = holder.getView(R.id.tv_key);
            TextView tvValue = holder.getView(R.id.tv_value);
            ImageView ivSummaryIcon = holder.getView(R.id.iv_summary_icon);
            loadImage(bean.getIcon(), ivSummaryIcon);

            tvKey.setText(bean.getTitle() + "：");
            tvValue.setText(bean.getValue());
        }
    }


}
