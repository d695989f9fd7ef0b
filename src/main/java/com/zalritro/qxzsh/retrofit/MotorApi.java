/*
 * A lazily created singleton, built through the holder class on the first getInstance call, that
 * owns a parameter map. It can turn a map into a UTF-8 JSON request body using the application's
 * shared Gson.
 */
package com.zalritro.qxzsh.retrofit;

import com.google.gson.Gson;
import com.ty.baselibrary.common.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * description: 摩托车相关接口
 */
public class MotorApi {

    private Map<String, Object> paramMap;

    private MotorApi() {
        paramMap = new HashMap<>();
    }

    private static class SingletonHolder {
        private static final MotorApi INSTANCE = new MotorApi();
    }

    public static MotorApi getInstance() {
        return MotorApi.SingletonHolder.INSTANCE;
    }

    private static RequestBody map2Body(Map map) {
        Gson gson = BaseApplication.getInstance().gson;
        String route = gson.toJson(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
    }

}
