/*
 * Declares void callbacks that hand category, product, course, address, order-result and
 * payment-parameter entities to an implementing class. One callback carries no data, and one
 * carries a boxed number plus a long.
 */
package com.valtabex.qq.normalschooleducation.service.view;

import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.service.model.AddressListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommitOrderResultEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseDetailListEntity;
import com.valtabex.qq.normalschooleducation.service.model.CourseListEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallGoodsEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;

import java.util.List;

public interface MallView extends BaseView {
    void getMallListCategorySuccess(List<MallClassifyEntity> data);
    void getPageProductSuccess(MallGoodsEntity data);
    /**
     * Takes no argument, so the call alone signals the implementer.
     */
    void goodsBuyFreeSuccess();
    void getMyCourseListSuccess(List<CourseListEntity> data);
    void getUserAddressListSuccess(List<AddressListEntity> data);
    void getGoodsDetailSuccess(MallGoodsDetailEntity data);
    /**
     * The value arrives as a boxed Double that can be null, so unboxing it without a null check
     * throws NullPointerException. The long pid is passed alongside it.
     */
    void getCheckSpreadIdSuccess(Double data, long pid);
    void confirmOrderResultSuccess(CommitOrderResultEntity data);
    void submitOrderGetPayParamSuccess(PayParamEntity data);
    void getMyLessonDetailSuccess(CourseDetailListEntity data);
}
