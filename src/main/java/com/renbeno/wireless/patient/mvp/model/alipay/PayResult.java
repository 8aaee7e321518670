/*
 * Copies the three entries of a payment result map into fields and reports success by comparing
 * resultStatus with one fixed code.
 */
package com.renbeno.wireless.patient.mvp.model.alipay;

import java.util.Map;

/**
 * The map that Alipay's PayTask.payV2 returns: resultStatus ("9000" = paid), result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves every field null, so isSuccess returns false and toString prints null
        // for each part.
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() { return resultStatus; }

    public String getResult() { return result; }

    public String getMemo() { return memo; }

    /**
     * Putting the constant first keeps a null status from throwing.
     */
    public boolean isSuccess() { return "9000".equals(resultStatus); }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
