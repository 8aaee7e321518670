/*
 * Turns the raw map from an authorization call into fields. Three fields are copied straight from
 * the map, and three more are parsed out of the result string, all inside the constructor. The
 * getters only read these fields, and nothing changes them after construction.
 */
package com.renbeno.wireless.patient.mvp.model.alipay;

import java.util.Map;

/**
 * The map that Alipay's AuthTask.authV2 returns. result is an "&"-joined list of key=value pairs,
 * from which resultCode ("200" = authorised), authCode and alipayOpenId are taken; with
 * removeBrackets the quotes around the values are dropped.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null instead of throwing.
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        // Without a result string, resultCode, authCode and alipayOpenId all stay null.
        if (result == null) return;
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // Pieces with no '=' are skipped, and only the first '=' splits a piece, so a value
            // may itself contain '='.
            if (eq < 0) continue;
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // A value is trimmed only if it has at least two characters and both starts and ends
            // with a quote: "x1" in quotes becomes x1, while a lone quote is kept as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Unknown keys are ignored, and if a key repeats, its last occurrence wins.
            if (key.equals("result_code")) resultCode = value;
            else if (key.equals("auth_code")) authCode = value;
            else if (key.equals("alipay_open_id")) alipayOpenId = value;
        }
    }

    public String getResultStatus() { return resultStatus; }

    public String getResult() { return result; }

    public String getMemo() { return memo; }

    public String getResultCode() { return resultCode; }

    public String getAuthCode() { return authCode; }

    public String getAlipayOpenId() { return alipayOpenId; }
}
