/*
 * Declares void callbacks that pass personal info, agent info, wallet, income, promotion pictures
 * and lists, VIP packages, payment parameters, downloads, update info and equipment lists into an
 * implementing class. A few of the callbacks carry an extra int with their data.
 */
package com.valtabex.qq.normalschooleducation.service.view;

import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.service.model.AgentInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.AppUpdateEntity;
import com.valtabex.qq.normalschooleducation.service.model.DownloadPaperEntity;
import com.valtabex.qq.normalschooleducation.service.model.IncomeDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyEquipmentEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyWalletEntity;
import com.valtabex.qq.normalschooleducation.service.model.OfficialWXEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.PromotionListEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpreadDataEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipEntity;

import java.util.List;

public interface PromotionView extends BaseView {
    /**
     * Same signature as in MineView and VipView, so one method serves a class that implements
     * several of these interfaces.
     */
    void getMyInfoSuccess(PersonalInfoEntity data);
    void getMyAgentInfoSuccess(AgentInfoEntity data);
    void getMyWalletDataSuccess(MyWalletEntity data);
    void getIncomeDetailDataSuccess(IncomeDetailEntity data);
    /**
     * An int named i accompanies the entity, and the interface places no range on it.
     */
    void getOfficialWXDataSuccess(OfficialWXEntity data, int i);
    void getMyAllPromotionPicSuccess(SpreadDataEntity data);
    void getVipPackageListSuccess(List<VipEntity> data);
    /**
     * The int type is passed alongside the list.
     */
    void getSpreadListDataSuccess(List<PromotionListEntity> data, int type);
    /**
     * Matches getAppParamSuccess in RealTiView and VipView, both of which take PayParamEntity.
     */
    void getAppParamSuccess(PayParamEntity data);
    void getMyDownloadPagerSuccess(List<DownloadPaperEntity> data);
    void getAppUpdateInfoSuccess(AppUpdateEntity data);
    /**
     * Takes no argument, so the call itself is the message.
     */
    void bindWechatCodeSuccess();
    void getMyEquipmentNumSuccess(List<MyEquipmentEntity> data);
}
