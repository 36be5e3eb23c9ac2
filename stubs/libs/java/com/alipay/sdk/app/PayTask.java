// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android): the served one calls Alipay's
// servers. Alipay is a billing service that can't be had here, so no payment goes through: payV2 answers
// as when the user leaves the cashier (resultStatus "6001"), never "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
