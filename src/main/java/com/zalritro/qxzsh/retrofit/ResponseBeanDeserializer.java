/*
 * A Gson deserializer that builds a ResponseBean by turning the JSON element back into text,
 * reparsing it with org.json and copying respCode, respMsg and respBody as strings. getString
 * turns a nested respBody object into its JSON text. If a field is missing, the JSONException is
 * caught and the bean is returned with only the fields set before the failure.
 */
package com.zalritro.qxzsh.retrofit;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.ty.baselibrary.utils.L;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json解析类
 */
@Deprecated
public class ResponseBeanDeserializer implements JsonDeserializer<ResponseBean> {
    @Override
    public ResponseBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ResponseBean responseBean = new ResponseBean();
        try {
            String content = json.toString();
            int start = content.indexOf("{");
            int endi = content.lastIndexOf("}");
            content.substring(start, endi);
            L.d("获取的json" + content);
            JSONObject js = new JSONObject(content);
            responseBean.setRespCode(js.getString("respCode"));
            responseBean.setRespMsg(js.getString("respMsg"));
            responseBean.setRespBody(js.getString("respBody"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseBean;
    }
}
