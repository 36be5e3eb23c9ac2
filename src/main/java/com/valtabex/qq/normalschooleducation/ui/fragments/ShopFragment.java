/*
 * Runs a shop screen with a horizontal row of categories, a vertical list of goods, an
 * advertisement image and a search box. initView creates a MallPresenter and a LoginPresenter and
 * asks them for the categories and the advertisement; the results come back through the MallView
 * and LoginView callbacks. Binding the selected category row calls getGoodsData, which starts
 * paging from 1 and sets the refresh and load-more listeners. getPageProductSuccess appends each
 * page to mListBeans and hands the whole list to the goods adapter. A search stores searchWord and
 * triggers a refresh, so goods reload through the same paging path; page, totalPage, categoryId,
 * searchWord and currentPos are shared by all these steps.
 */
package com.valtabex.qq.normalschooleducation.ui.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseFragment;
import com.valtabex.qq.normalschooleducation.constants.ConstantInfo;
import com.valtabex.qq.normalschooleducation.constants.MyApplication;
import com.valtabex.qq.normalschooleducation.service.model.AddressListEntity;
import com.valtabex.qq.normalschooleducation.service.model.AdvertiseEntity;
import com.valtabex.qq.normalschooleducation.service.model.AppConfigInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitOrderResultEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseDetailListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseListEntity;
import com.valtabex.qq.normalschooleducation.service.model.LoginEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.RegisterEntity;
import com.valtabex.qq.normalschooleducation.service.model.ThreeLoginEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.LoginPresenter;
import com.valtabex.qq.normalschooleducation.service.presenter.MallPresenter;
import com.valtabex.qq.normalschooleducation.service.view.LoginView;
import com.valtabex.qq.normalschooleducation.service.view.MallView;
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

public class ShopFragment extends BaseFragment implements MallView, LoginView {
    @BindView(R.id.rv_shop_classify)
    RecyclerView mRvShopClassify;
    @BindView(R.id.rv_shop_goods)
    RecyclerView mRvShopGoods;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ifv_advertise) ImageFilterView ifv_advertise;
    @BindView(R.id.edt_search_content) EditText mEdtSearchContent;
    private MallPresenter mMallPresenter;
    private ShopClassAdapter mShopClassAdapter;
    private ShopGoodsAdapter mShopGoodsAdapter;
    /**
     * Goods gathered across every page loaded so far; it is cleared before each page-1 request and
     * added to in getPageProductSuccess.
     */
    private List<MallGoodsEntity.ListBean> mListBeans;
    private LoginPresenter mLoginPresenter;
    /**
     * Stays null until getAdvertiseSuccess runs, so a tap on the image before then does nothing.
     */
    private AdvertiseEntity mAdvertiseEntity;

    /**
     * Number of the last page requested, starting at 1; load-more raises it before comparing it
     * with totalPage.
     */
    private int page = 1;
    /**
     * Page count taken from the most recent page response.
     */
    private int totalPage = 1;
    private int categoryId;
    /**
     * Sent with every page request; the search action sets it and emptying the box resets it.
     */
    private String searchWord = "";

    @Override
    public int initLayout() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mListBeans = new ArrayList<>();
        // Starting at 0 lets the first bind of the selected row load goods whenever that
        // category's id is not 0.
        categoryId = 0;
        mMallPresenter = new MallPresenter(getActivity());
        mMallPresenter.onCreate();
        // The presenter gets this fragment as its view before any request, since results arrive
        // through the MallView callbacks below.
        mMallPresenter.attachView(this);

        // The answer arrives in getMallListCategorySuccess, which fills the category adapter.
        mMallPresenter.getMallListCategory();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvShopClassify.setLayoutManager(linearLayoutManager);

        mShopClassAdapter = new ShopClassAdapter(R.layout.item_top_classify);
        mRvShopClassify.setAdapter(mShopClassAdapter);

        // Vertical scrolling is switched off inside the goods list itself.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvShopGoods.setLayoutManager(linearLayoutManager2);

        mShopGoodsAdapter = new ShopGoodsAdapter(R.layout.item_shop_goods);
        mRvShopGoods.setAdapter(mShopGoodsAdapter);

        mLoginPresenter = new LoginPresenter(getActivity());
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        // The answer arrives in getAdvertiseSuccess.
        mLoginPresenter.getAdvertisePic(9);

        mEdtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED covers Enter from a hardware key or from an editor that
                // sets no specific action.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The soft keyboard's search action comes with a null event, a hardware Enter
                    // with its key down and up: each searches once. Returning false lets the
                    // editor keep its default handling.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchWord = mEdtSearchContent.getText().toString();
                        // An empty box only shows a toast; otherwise autoRefresh runs the refresh
                        // listener, which reloads page 1 using the new word.
                        if (TextUtils.isEmpty(searchWord)) {
                            ToastUtil.showToast("请输入搜索内容");
                        } else {
                            smartLayout.autoRefresh();
                        }
                    }
                }
                return false;
            }
        });
        mEdtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) { //这里的if是判断当搜索框为空的点击删除按钮时，刷新列表
                    // Any edit that leaves the box empty clears the filter and reloads, so goods
                    // reappear unfiltered after the text is deleted.
                    searchWord = "";
                    smartLayout.autoRefresh();
                }
            }
        });
    }

    /**
     * Index of the highlighted category row; starting at 0 selects the first category on its first
     * bind.
     */
    private int currentPos = 0;

    /**
     * Draws each category tab, showing the selected one larger, in bold and with its indicator.
     */
    private class ShopClassAdapter extends BaseQuickAdapter<MallClassifyEntity, BaseViewHolder> {

        public ShopClassAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MallClassifyEntity item) {
            TextView tv_title = holder.getView(R.id.tv_title);
            ShapeTextView indicator = holder.getView(R.id.stv_indicator);
            tv_title.setText(item.getName());

            // This side effect is what loads the goods. Binding the selected row, such as after
            // the notifyDataSetChanged on a tab click, sets categoryId and requests page 1 only
            // when its category differs from the one already loaded.
            if (holder.getAdapterPosition() == currentPos) {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                indicator.setVisibility(View.VISIBLE);
                if (categoryId != item.getId()) {
                    categoryId = item.getId();
                    getGoodsData();
                }
            } else {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                indicator.setVisibility(View.INVISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position is stored here; the rebind that follows loads goods
                    // through the check above. Tapping the row that is already selected rebinds
                    // the rows but loads nothing, because categoryId already matches.
                    currentPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Resets to page 1 and empties the list so the response is handled as a first page. The
     * listeners read categoryId and searchWord when they fire, so a later refresh uses the current
     * values. Example: with totalPage 3 and page 3, load-more raises page to 4, finishes and shows
     * the toast; page stays above totalPage until a refresh sets it back to 1.
     */
    private void getGoodsData() {
        page = 1;
        mListBeans.clear();
        mMallPresenter.getPageProduct(categoryId, page, 10, searchWord);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mListBeans.clear();
                mMallPresenter.getPageProduct(categoryId, page, 10, searchWord);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mMallPresenter.getPageProduct(categoryId, page, 10, searchWord);
                }
            }
        });
    }

    /**
     * Binds one goods row with its teacher strip, tips, title, descriptions, price and sales
     * count; tapping the row opens the goods detail.
     */
    private class ShopGoodsAdapter extends BaseQuickAdapter<MallGoodsEntity.ListBean, BaseViewHolder> {

        public ShopGoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MallGoodsEntity.ListBean item) {
            RecyclerView rv_teacher = holder.getView(R.id.rv_teacher);
            // Each bind builds a new layout manager and TeacherAdapter, so a recycled row shows
            // only the teachers of its current item.
            rv_teacher.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

            TeacherAdapter teacherAdapter = new TeacherAdapter(R.layout.item_course_teacher);
            rv_teacher.setAdapter(teacherAdapter);
            teacherAdapter.setNewInstance(item.getTeachers());

            // The nested list would otherwise swallow taps. On a finger-up that ends no scroll the
            // row's click is fired, which opens the goods detail. Returning false leaves horizontal
            // scrolling working.
            rv_teacher.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP
                            && rv_teacher.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        holder.itemView.performClick();
                    }
                    return false;
                }
            });

            TextView tv_course_title = holder.getView(R.id.tv_course_title);
            TextView tv_course_desc = holder.getView(R.id.tv_course_desc);
            TextView tv_course_desc_two = holder.getView(R.id.tv_course_desc_two);
            TextView tv_goods_price = holder.getView(R.id.tv_goods_price);
            TextView tv_have_buys = holder.getView(R.id.tv_have_buys);
            TextView tv_tips = holder.getView(R.id.tv_tips);
            ImageView iv_tips_icon = holder.getView(R.id.iv_tips_icon);

            tv_tips.setText(item.getTips());
            loadImage(item.getTipsIcon(), iv_tips_icon);
            tv_course_title.setText(item.getName());
            // The first line joins remark1 and remark2 with a comma, and the second line shows
            // remark2 again.
            tv_course_desc.setText(item.getRemark1() + "," + item.getRemark2());
            tv_course_desc_two.setText(item.getRemark2());
            // Price and sales count both come from getDefaultItems().
            tv_goods_price.setText("￥" + item.getDefaultItems().getPrice());
            tv_have_buys.setText("已有" + item.getDefaultItems().getSaleCount() + "人购买");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CommonUtils.isFastDoubleClick screens out rapid repeat taps, so the detail
                    // screen opens once; the goods id is passed as "id".
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("id", item.getId()));
                    }
                }
            });
        }
    }

    /**
     * The LoginView and MallView callbacks that this screen does not use are left empty.
     */
    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getVerificationCodeSuccess(String message) {

    }

    @Override
    public void loginAppSuccess(LoginEntity ub) {

    }

    @Override
    public void loginAppFailed(String message, LoginEntity ub) {

    }

    @Override
    public void registerSuccess(RegisterEntity ub) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity mallGoodsDetailEntity) {

    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> dataEntry) {

    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity courseDetailListEntity) {

    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity payParamEntity) {

    }

    /**
     * Binds one teacher's picture and name inside a goods row.
     */
    private class TeacherAdapter extends BaseQuickAdapter<MallGoodsEntity.ListBean.TeachersBean, BaseViewHolder> {

        public TeacherAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MallGoodsEntity.ListBean.TeachersBean item) {
            ImageFilterView ifv_teacher = holder.getView(R.id.ifv_teacher);
            TextView tv_name = holder.getView(R.id.tv_name);

            loadImage(item.getIcon(), ifv_teacher);
            tv_name.setText(item.getName());
        }
    }

    /**
     * page tells which kind of request this answers. Page 1 comes from a first load or a refresh
     * and ends the refresh; any later page ends the load-more. This holds only while page is not
     * changed between a request and its response. Example: 10 goods on page 1 plus 10 on page 2
     * give 20 items passed to setList.
     */
    @Override
    public void getPageProductSuccess(MallGoodsEntity dataEntry) {
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
        totalPage = dataEntry.getTotalPage();
        mListBeans.addAll(dataEntry.getList());
        mShopGoodsAdapter.setList(mListBeans);
    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> addressListEntityList) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> mallClassifyEntityList) {
        // Replaces the tabs; binding the row at currentPos then loads its goods.
        mShopClassAdapter.setNewInstance(mallClassifyEntityList);
    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity commitOrderResultEntity) {

    }

    @Override
    public void getCheckSpreadIdSuccess(Double resultCode, long spreadId) {

    }

    @Override
    public void passwordJudge(String resultCode) {

    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity dataBean) {

    }

    @Override
    public void goodsBuyFreeSuccess() {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity dataEntry) {
        loadImage(dataEntry.getImage(), ifv_advertise);
        // Kept so that onViewClicked can act on the advertisement's link type and content.
        mAdvertiseEntity = dataEntry;
    }

    /**
     * A tap on the advertisement acts only when its content is non-null, and it picks the target
     * from getLinkTo. Types 1 and 4 open CommonRichTextActivity with type 3 and type 2, passing
     * the title and the content as "rich", with request code 100. Type 6 launches a WeChat mini
     * program. Types 7 and 8 parse the content as an integer id. Other values do nothing.
     */
    @OnClick({R.id.ifv_advertise, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ifv_advertise:
                if (mAdvertiseEntity != null && mAdvertiseEntity.getContent() != null) {
                    if (mAdvertiseEntity.getLinkTo() == 1) {
                        startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class)
                                .putExtra("type", 3).putExtra("title", mAdvertiseEntity.getTitle())
                                .putExtra("rich", mAdvertiseEntity.getContent()), 100);
                    } else if (mAdvertiseEntity.getLinkTo() == 4) {
                        startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class)
                                .putExtra("type", 2).putExtra("title", mAdvertiseEntity.getTitle())
                                .putExtra("rich", mAdvertiseEntity.getContent()), 100);
                    } else if (mAdvertiseEntity.getLinkTo() == 6) {
                        // The content becomes the mini program's userName and the url becomes its
                        // path, opened in the release build.
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = mAdvertiseEntity.getContent();
                        req.path = mAdvertiseEntity.getUrl();
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        wxapi.sendReq(req);
                    } else if (mAdvertiseEntity.getLinkTo() == 7) { //7:商品
                        // Integer.parseInt throws NumberFormatException when the content is not a
                        // whole number.
                        startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                .putExtra("id", Integer.parseInt(mAdvertiseEntity.getContent())));
                    } else if (mAdvertiseEntity.getLinkTo() == 8) { //8:公告
                        startActivity(new Intent(getActivity(), NoticeDetailActivity.class)
                                .putExtra("noticeId", Integer.parseInt(mAdvertiseEntity.getContent())));
                    }
                }
                break;
            case R.id.iv_search:
                // The search icon only shows the box; the search itself starts from the editor
                // action in initView.
                mEdtSearchContent.setVisibility(View.VISIBLE);
                break;
        }
    }
}
