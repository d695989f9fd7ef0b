/*
 * Plain serializable holder for a response's code, message and typed data payload, with getters
 * and setters and no checks. A non-null data whose type is not Serializable makes Java
 * serialization throw NotSerializableException.
 */
package com.ty.baselibrary.common;

import java.io.Serializable;

/**
 * 接口返回的统一格式：code 为 "0000" 时成功
 */
public class BaseEntity<T> implements Serializable {

    private String code;

    private String message;

    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
