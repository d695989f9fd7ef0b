/*
 * Parses an authorization result map into three fields, all inside the constructor; the getters
 * then return them, or null for anything not found. resultStatus is read straight from the map.
 * The result string is split on '&', and each pair is split at its first '='.
 */
package com.zalritro.qxzsh.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus 及 result 串（k=v&k=v）中的 result_code、auth_code
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * A null map leaves all three fields null. An empty or missing result string leaves only
     * resultStatus set.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Pairs with no '=' are skipped. Splitting at the first '=' keeps any later '=' inside
            // the value, so auth_code=a=b gives a=b.
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String value = pair.substring(i + 1);
            // With removeBrackets, one pair of surrounding double quotes is stripped, so "X"
            // becomes X. A value that is a single quote character is kept as is.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Keys other than these two are ignored, and a repeated key keeps its last value.
            switch (pair.substring(0, i)) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
