/*
 * Declares three void callbacks that pass a FirstSearchQuestionEntity.ListBean, a ScanVideoEntity,
 * or an int with a boxed Boolean into the implementer.
 */
package com.valtabex.qq.normalschooleducation.service.view;

import com.valtabex.qq.normalschooleducation.base.BaseView;
import com.valtabex.qq.normalschooleducation.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.ScanVideoEntity;

public interface ScanDataView extends BaseView {
    void getScanQuestionData(FirstSearchQuestionEntity.ListBean data);
    void scanGetSingleVideoSuccess(ScanVideoEntity data);
    /**
     * The Boolean is boxed and can be null, so unboxing it without a check throws
     * NullPointerException.
     */
    void checkExamVipSuccess(int postion,Boolean data);
}
