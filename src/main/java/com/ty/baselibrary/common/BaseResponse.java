/*
 * Gson-mapped response wrapper whose code comes from the JSON field error_code; isSuccess accepts
 * 0 or 200, while the other checks test 501 and 911.
 */
package com.ty.baselibrary.common;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T>{

    @SerializedName(value = "error_code")
    public int code;

    public String msg;

    public T data;

    public boolean isSuccess() {
        return code == 0 || code == 200 ;
    }

    public boolean isGq() {
        return code == 501 ;
    }

    public boolean isUnAuthorized() {
        return code == 911 ;
    }
}
