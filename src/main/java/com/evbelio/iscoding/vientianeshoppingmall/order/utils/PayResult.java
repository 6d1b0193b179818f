package com.evbelio.iscoding.vientianeshoppingmall.order.utils;

import java.util.Map;

/**
 * Result map handed back by the Alipay SDK after a payment: resultStatus ("9000" = paid) and
 * result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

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
