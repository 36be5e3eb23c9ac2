package com.valtabex.qq.normalschooleducation.wxapi;

import java.util.Map;

/**
 * The answer of Alipay's payV2: resultStatus ("9000" is paid) and result (memo is read by no one).
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * A missing key leaves its field null; a null map throws.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
