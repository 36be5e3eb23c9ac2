/*
 * Declares void callbacks that hand region lists, notice pages and details, article categories and
 * details, year lists and news lists to an implementing class that also satisfies BaseView.
 */
package com.valtabex.qq.normalschooleducation.service.view;

import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.service.model.ArticleClassifyEntity;
import com.valtabex.qq.normalschooleducation.service.model.ArticleDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.NewsListEntity;
import com.valtabex.qq.normalschooleducation.service.model.NoticeDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.NoticeEntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.YearTiEntity;

import java.util.List;

public interface NoticeView extends BaseView {
    /**
     * These two region callbacks share signatures with FirstView and MallOrderView and take the
     * same element type, so only the method name distinguishes them.
     */
    void getProvinceData(List<ProvinceEntity> data);
    void getCityData(List<ProvinceEntity> data);
    void getPageArticleNoticeSuccess(NoticeEntity data);
    void getNoticeDetailDataSuccess(NoticeDetailEntity data);
    void getArticleClassifyDataSuccess(List<ArticleClassifyEntity> data);
    void getArticleDetailDataSuccess(ArticleDetailEntity data);
    /**
     * Same signature as in RealTiView, and getNewsListSuccess matches FirstView, so a class
     * implementing these interfaces together satisfies each pair with one method.
     */
    void getYearListDataSuccess(List<YearTiEntity> data);
    void getNewsListSuccess(NewsListEntity data);
}
