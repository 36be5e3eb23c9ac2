/*
 * Lists the user's shipping addresses and lets them be added, edited, deleted, marked default or
 * picked. init attaches MallPresenter and requests the list. The list arrives in
 * getUserAddressListSuccess, which replaces the adapter's data. Adding and editing both open
 * AddNewAddressActivity with request code 100, and the list is requested again only when that
 * returns result code 101. Tapping a row returns the chosen address to the caller with result code
 * 101 and closes the screen, unless the isLookAddress extra is true.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.service.model.AddressListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitOrderResultEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseDetailListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseListEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.MallPresenter;
import com.valtabex.qq.normalschooleducation.service.view.MallView;
import com.valtabex.qq.normalschooleducation.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Apart from the list result and the progress pair, the MallView callbacks are left empty here.
 */
public class AddressActivity extends BaseActivity implements MallView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_address_list)
    RecyclerView mRvAddressList;

    private AddressAdapter mAddressAdapter;
    private int currentPos = 0;
    private MallPresenter mMallPresenter;
    /**
     * True when the screen is opened only for viewing; then tapping a row does nothing. It
     * defaults to false when the extra is missing.
     */
    private boolean isLookAddress;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("收货地址");
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        isLookAddress = getIntent().getBooleanExtra("isLookAddress", false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvAddressList.setLayoutManager(linearLayoutManager);
        mAddressAdapter = new AddressAdapter(R.layout.item_address_list);
        mRvAddressList.setAdapter(mAddressAdapter);
        // Runs after attachView and after the adapter is set, because getUserAddressListSuccess
        // writes straight into mAddressAdapter.
        mMallPresenter.getUserAddressList();
    }

    @OnClick({R.id.iv_back, R.id.stv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_add_address:
                // The launch is skipped whenever CommonUtils.isFastDoubleClick returns true, on
                // top of the debounce applied in the binding.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivityForResult(new Intent(AddressActivity.this, AddNewAddressActivity.class), 100);
                }
                break;
        }
    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> items) {
        // setNewInstance makes the given list the adapter's data and redraws the rows from it.
        mAddressAdapter.setNewInstance(items);
    }

    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> mallClassifyEntities) {

    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity mallGoodsEntity) {

    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity mallGoodsEntity) {

    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity wXPayEntity) {

    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity confirmOrderResultEntity) {

    }

    @Override
    public void goodsBuyFreeSuccess() {

    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> courseListEntity) {

    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity courseListEntity) {

    }

    @Override
    public void getCheckSpreadIdSuccess(Double price,long orderid) {

    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A form closed with any other result, such as through its back
        // button, leaves the list as it is.
        if (requestCode == 100 && resultCode == 101) {
            mMallPresenter.getUserAddressList();
        }
    }

    /**
     * Binds one AddressListEntity to each row of item_address_list. Each row's four click targets
     * lead to presenter calls, the edit form, or an activity result.
     */
    private class AddressAdapter extends BaseQuickAdapter<AddressListEntity, BaseViewHolder> {

        public AddressAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, final AddressListEntity items) {
            LinearLayout llSetDefault = (LinearLayout) baseViewHolder.getView(R.id.ll_set_default);
            ImageView ivSetDefault = (ImageView) baseViewHolder.getView(R.id.iv_set_default);
            TextView tvUserName = (TextView) baseViewHolder.getView(R.id.tv_user_name);
            TextView tvUserPhone = (TextView) baseViewHolder.getView(R.id.tv_user_phone);
            TextView tvDetailAddress = (TextView) baseViewHolder.getView(R.id.tv_detail_address);
            TextView tvDelete = (TextView) baseViewHolder.getView(R.id.tv_delete);
            TextView tvEdit = (TextView) baseViewHolder.getView(R.id.tv_edit);
            tvUserName.setText(items.getName());
            tvUserPhone.setText(items.getPhoneNumber());
            // The parts are joined with no separator: province A, city B, region C and detail D
            // show as ABCD, and a null part would appear as the text null.
            tvDetailAddress.setText(items.getProvince() + items.getCity() + items.getRegion() + items.getDetailAddress());
            // Only status 1 shows the selected icon; 0 or any other value shows the unselected
            // one.
            if (items.getDefaultStatus() == 1) {
                ivSetDefault.setBackgroundResource(R.mipmap.xuanzhong);
            } else {
                ivSetDefault.setBackgroundResource(R.mipmap.btn_wxz);
            }
            //设置默认地址
            llSetDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the request is sent here; this adapter does not change the row itself.
                    mMallPresenter.setUserAddressDefault(items.getId());
                }
            });
            //删除地址
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMallPresenter.delUserAddress(items.getId());
                }
            });
            //编辑地址
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's fields under the same extra keys AddNewAddressActivity
                    // reads in init, with addressId marking the form as an edit of this entry.
                    Intent intent = new Intent(AddressActivity.this, AddNewAddressActivity.class);
                    intent.putExtra("name", items.getName());
                    intent.putExtra("phone", items.getPhoneNumber());
                    intent.putExtra("province", items.getProvince());
                    intent.putExtra("city", items.getCity());
                    intent.putExtra("region", items.getRegion());
                    intent.putExtra("detailAddress", items.getDetailAddress());
                    intent.putExtra("addressId", items.getId());

                    // Uses the same request code as the add button, so a 101 result from either
                    // path reloads the list.
                    startActivityForResult(intent, 100);
                }
            });
            //点击事件
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isLookAddress) {
                        Intent intent = new Intent();
                        intent.putExtra("name", items.getName());
                        intent.putExtra("phone", items.getPhoneNumber());
                        // Here detailAddress carries the full joined address, unlike the edit
                        // extras, which send the parts separately.
                        intent.putExtra("detailAddress", items.getProvince() + items.getCity() + items.getRegion() + items.getDetailAddress());
                        intent.putExtra("addressId", items.getId());
                        // 101 is the same value that onActivityResult above treats as success.
                        setResult(101, intent);
                        finish();
                    }

                }
            });
        }
    }
}
