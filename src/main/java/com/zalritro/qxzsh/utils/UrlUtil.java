/*
 * Splits a URL into its base part and a map of query parameters.
 */
package com.zalritro.qxzsh.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {
    /**
     * Null or blank input returns an entity whose baseUrl and params are both null. Input like
     * "a/b?" also leaves params null, because split drops the trailing empty part. For
     * "a/b?x=1&y", baseUrl is "a/b" and params is {x=1, y=}.
     */
    public static UrlEntity parse(String url) {
        UrlEntity urlEntity = new UrlEntity();
        if (url == null) {
            return urlEntity;
        }
        url = url.trim();
        if (url.equals("")) {
            return urlEntity;
        }
        String[] urlParts = url.split("\\?");
        urlEntity.baseUrl = urlParts[0];
        if (urlParts.length == 1) {
            return urlEntity;
        } else {
            String[] params = urlParts[1].split("&");
            urlEntity.params = new HashMap<>();
            // A repeated key keeps its last value, because put overwrites earlier entries.
            for (String param : params) {
                String[] keyValue = param.split("=");
                // a parameter without a value maps to an empty string
                urlEntity.params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        }
        return urlEntity;

    }

    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;
    }
}
