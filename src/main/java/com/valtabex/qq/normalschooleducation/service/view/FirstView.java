/*
 * Declares the callbacks a home-screen class must implement. Each is a void method that hands the
 * implementer one model entity, a list of entities, or nothing at all, so data flows into the
 * implementer and nothing goes back to the caller. Because the interface extends BaseView,
 * implementers must also provide whatever BaseView declares. None of the methods has a default
 * body, so adding one here forces every implementing class to change.
 */
package com.valtabex.qq.normalschooleducation.service.view;

import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.service.model.ChapterPromptEntity;
import com.valtabex.qq.normalschooleducation.service.model.CommonIdsEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstBannerEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstChapterListEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstPageParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.HotWordEntity;
import com.valtabex.qq.normalschooleducation.service.model.NewsListEntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.SecondProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpecialTiEntity;
import com.valtabex.qq.normalschooleducation.service.model.SubjectEntity;
import com.valtabex.qq.normalschooleducation.service.model.TopClassifyEntity;

import java.util.List;

public interface FirstView extends BaseView {
    void getHomePageData(FirstPageParamEntity data);
    void getFirstBannerData(List<FirstBannerEntity> data);
    void getHotSearchWordsSuccess(List<HotWordEntity> data);
    void getNewsListSuccess(NewsListEntity data);
    void getFirstChapterList(List<FirstChapterListEntity> data);
    void getChapterPromptSuccess(ChapterPromptEntity data);
    /**
     * getCityData and getProvinceData take the same List<ProvinceEntity> type, so the element type
     * cannot tell the two results apart; only the method that is called separates them.
     */
    void getCityData(List<ProvinceEntity> data);
    void getProvinceData(List<ProvinceEntity> data);
    void getProvinceMap(List<SecondProvinceEntity> data);
    void getFirstSearchSuccess(FirstSearchQuestionEntity data);
    void getUserSelectSubjectsSuccess(List<SubjectEntity> data);
    void getTopicModuleTypeListSuccess(List<TopClassifyEntity> data);
    /**
     * Takes no argument, so the call itself is the entire message.
     */
    void saveUserCityInfoSuccess();
    void getAllSubjectsSuccess(List<SubjectEntity> data);
    /**
     * The int isSingle travels with the list; this is the only callback in the interface with a
     * second argument.
     */
    void getAllTargetSuccess(List<CommonIdsEntity> data, int isSingle);
    void getFirstClassifyList(List<FirstClassifyEntity> data);
    void getMySpecialSubjectSuccess(List<SpecialTiEntity> data);
}
