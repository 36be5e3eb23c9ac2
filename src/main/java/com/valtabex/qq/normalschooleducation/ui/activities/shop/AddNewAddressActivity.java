/*
 * Form for creating or editing a shipping address. When editing, the fields are prefilled from
 * intent extras. The area picker supplies province, city and region, and the save button validates
 * the input before passing it to MallPresenter.addUserAddress together with addressId. The
 * presenter is created and attached in init. Of the MallView callbacks, only showProgress and
 * hideProgress do work here; they toggle the dialog inherited from BaseActivity.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.valtabex.qq.normalschooleducation.utils.AreaSelectUtils;
import com.valtabex.qq.normalschooleducation.utils.KeyboardUtils;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;

import java.util.List;

public class AddNewAddressActivity extends BaseActivity implements MallView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_input_name)
    EditText mEdtInputName;
    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.tv_select_area)
    TextView mTvSelectArea;
    @BindView(R.id.edt_detail_address)
    EditText mEdtDetailAddress;

    private String name;
    private String phoneNumber;
    private String province;
    private String city;
    private String region;
    private String detailAddress;
    private int defaultStatus;
    private MallPresenter mMallPresenter;
    /**
     * Id of the address being edited. It is 0 when the launching intent has no addressId extra, as
     * when AddressActivity opens this screen from its add button.
     */
    private int addressId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Called before the picker can be opened from the select-area click.
        AreaSelectUtils.loadData(this);
        mTvTitle.setText("新增收货地址");
        // Each extra is null when absent, so a fresh form shows empty fields and province stays
        // null until the picker supplies one.
        name = getIntent().getStringExtra("name");
        phoneNumber = getIntent().getStringExtra("phone");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        region = getIntent().getStringExtra("region");
        detailAddress = getIntent().getStringExtra("detailAddress");
        mEdtInputName.setText(name);
        mEdtInputPhone.setText(phoneNumber);
        mEdtDetailAddress.setText(detailAddress);
        addressId = getIntent().getIntExtra("addressId",0);
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        // The presenter is started with onCreate and only then given this view, the same order
        // AddressActivity uses.
        mMallPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.stv_save, R.id.tv_select_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_area:
                KeyboardUtils.hideKeyboard(mTvSelectArea);
                AreaSelectUtils.showPickerView(mTvSelectArea);
                break;
            case R.id.stv_save:
                name = mEdtInputName.getText().toString();
                phoneNumber = mEdtInputPhone.getText().toString();
                detailAddress = mEdtDetailAddress.getText().toString();
                // The picker's values live in static fields of AreaSelectUtils. When a province is
                // set there, it replaces all three values from the intent; otherwise the ones
                // passed in for editing are kept.
                if (AreaSelectUtils.province != null) {
                    province = AreaSelectUtils.province;
                    city = AreaSelectUtils.city;
                    region = AreaSelectUtils.region;
                }
                // Checks run in the order name, phone, detail address, province, and stop at the
                // first miss with a toast. For example, a filled name with an empty phone shows
                // the phone prompt and sends nothing. TextUtils.isEmpty rejects only null or
                // zero-length text.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请输入姓名");
                } else if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.showToast("请输入手机号");
                } else if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtil.showToast("请输入详细地址");
                } else if (province == null) {
                    ToastUtil.showToast("请选择省市区");
                } else {
                    // Only the request is sent here; this method sets no result and does not close
                    // the screen.
                    mMallPresenter.addUserAddress(name, phoneNumber, detailAddress, defaultStatus, province, city, region,addressId);
                }
                break;
        }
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
     * This screen only saves addresses, so the list, product, order and course callbacks below are
     * left empty.
     */
    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> mallClassifyEntities) {

    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity mallGoodsEntity) {

    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> items) {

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
}
