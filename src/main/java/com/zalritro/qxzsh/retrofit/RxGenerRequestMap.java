/*
 * Turns field maps into maps of multipart/form-data RequestBody parts for Retrofit @PartMap calls
 * such as those in LocomotiveService. getMap takes text values only, and getFileMap takes text or
 * File values. Each entry is logged at error level.
 */
package com.zalritro.qxzsh.retrofit;

import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RxGenerRequestMap {

    public static Map<String, RequestBody> getMap(Map<String, String> requestFile) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (String key : requestFile.keySet()) {
            // A null value becomes an empty part, so the key is still sent.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), requestFile.get(key) == null ? "" : requestFile.get(key));
            Log.e("request", "key=" + key + "=requestBody=" + requestFile.get(key));
            requestBodyMap.put(key, requestBody);
        }
        return requestBodyMap;
    }

    /**
     * 添加String和File
     */
    public static Map<String, RequestBody> getFileMap(Map<String, Object> requestFile) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (String key : requestFile.keySet()) {
            RequestBody requestBody;
            // Any value that is not a String, null included, takes the File branch and is cast to
            // File.
            if (requestFile.get(key) instanceof String) {
                requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), (String) requestFile.get(key));
            } else {
                requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), (File) requestFile.get(key));
            }

            Log.e("requestMap", "key=" + key + "=requestBody=" + requestFile.get(key));
            requestBodyMap.put(key, requestBody);
        }
        return requestBodyMap;
    }
}
