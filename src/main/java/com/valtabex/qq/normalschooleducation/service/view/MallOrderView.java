/*
 * Declares void callbacks that deliver order lists, order details, logistics, payment parameters,
 * region lists and uploaded-question data to an implementing class. Most pass a single model
 * entity or a list of them. One receives a generic result wrapper instead of its unwrapped value.
 */
package com.valtabex.qq.normalschooleducation.service.view;

import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.normalschooleducation.service.model.LogisticsEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRealQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;

import java.util.List;

public interface MallOrderView extends BaseView {
    void getMyMallOrderListSuccess(MallOrderEntity data);
    void getMyOrderDetailSuccess(MallOrderDetailEntity data);
    void getMyOrderExpressSuccess(LogisticsEntity data);
    /**
     * Receives the BaseResultEntity<String> wrapper itself rather than a plain String, so the
     * implementer reads the value out of the wrapper.
     */
    void getUploadQuestionTipsSuccess(BaseResultEntity<String> data);
    /**
     * getProvinceData and getCityData have the same signatures as in FirstView and NoticeView. A
     * class implementing several of these interfaces satisfies each pair with one method.
     */
    void getProvinceData(List<ProvinceEntity> data);
    void getCityData(List<ProvinceEntity> data);
    /**
     * The element type is the nested ListBean of RealTiEntity, not RealTiEntity itself.
     */
    void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> data);
    void getPageUploadQuestionSuccess(MyRealQuestionEntity data);
    void getCommentDetailSuccess(List<EvaluationOrderListEntity> data);
    void getOrderPayParamSuccess(PayParamEntity data);
}
