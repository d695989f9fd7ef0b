/*
 * Parses a JSON response body into a BaseEntity whose code, message and data are strings, and
 * returns it through an unchecked cast to T.
 */
package com.zalritro.qxzsh.retrofit;

import com.ty.baselibrary.common.BaseEntity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class ToStringConverter<T> implements Converter<ResponseBody, T> {

    @Override
    public T convert(ResponseBody value) throws IOException {

        String s = value.string();

        try {

            JSONObject jsonObject = new JSONObject(s);
            BaseEntity entity = new BaseEntity();
            entity.setCode(jsonObject.getString("code"));
            entity.setMessage(jsonObject.getString("message"));
            // getString also returns a nested object or array as its JSON text.
            entity.setData(jsonObject.getString("data"));

            return (T) entity;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached when the body is not a JSON object or lacks one of the three keys.
        return null;
    }
}
