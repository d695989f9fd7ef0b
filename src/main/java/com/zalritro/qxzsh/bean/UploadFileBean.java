/*
 * Upload result holding only the returned url, which can also be set in code.
 */
package com.zalritro.qxzsh.bean;

/** 文件上传结果 */
public class UploadFileBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
