/*
 * Image upload record with an int id, a path and a url. All three are writable, so the record can
 * be filled in stages, and an unset id reads as 0.
 */
package com.zalritro.qxzsh.bean;

/** 单图上传结果 */
public class UploadImgBean {
    /** 请求类型 */
    private int id;
    private String path;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
