/*
 * Holds one collection log entry with its order number, author, times, content, log type as both a
 * code and a text, and a comma-separated string of images. getImgs turns that string into a list
 * on demand, so images stays the single source and the list is derived from it.
 */
package com.zalritro.qxzsh.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectionLogBean {

    private int logType; //日志类型
    private String orderNumber;
    private int id;
    private String images;
    private String collectionTime;
    private String collectionContent;
    private String createTime;
    private String collectionUserName;
    private String logTypeStr;

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public String getLogTypeStr() {
        return logTypeStr;
    }

    public void setLogTypeStr(String logTypeStr) {
        this.logTypeStr = logTypeStr;
    }

    /**
     * getImgs reuses this list instead of replacing it, so a list obtained earlier changes when
     * getImgs runs again.
     */
    private List<String> imgs = new ArrayList<>();

    /**
     * Rebuilds the list from images on each call: null or empty gives an empty list, "a.jpg,b.jpg"
     * gives two entries, and text without a comma is added whole; split keeps inner blanks but
     * drops trailing ones, so "a,,b," yields a, an empty string, and b.
     */
    public List<String> getImgs() {
        imgs.clear();
        if(!TextUtils.isEmpty(images)){
            if(images.contains(",")){
                imgs.addAll(Arrays.asList(images.split(",")));
            }else{
                imgs.add(images);
            }
        }
        return imgs;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }

    public String getCollectionContent() {
        return collectionContent;
    }

    public void setCollectionContent(String collectionContent) {
        this.collectionContent = collectionContent;
    }

    public String getCollectionUserName() {
        return collectionUserName;
    }

    public void setCollectionUserName(String collectionUserName) {
        this.collectionUserName = collectionUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
