/*
 * Groups the entries of one collection form: an order number, a page string, a stage number, an
 * ordered map of ItemsBean entries and an ordered map of extra parameters. Both maps are
 * LinkedHashMaps, so iteration follows insertion order. The getters soften null in different ways:
 * getCollectPage gives an empty string, getItems recreates an empty map and keeps it, while
 * getNeedParams hands back a new empty map without keeping it.
 */
package com.zalritro.qxzsh.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class CollectBean {

    private String orderNumber;
    private String collectPage;//当前页码
    private int stage;
    //Items 实体
    private Map<String, ItemsBean> items = new LinkedHashMap<>();
    private Map<String, Object> needParams = new LinkedHashMap<>(); //json对象

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Null and "" both come back as "", so callers never receive null from this getter.
     */
    public String getCollectPage() {
        return TextUtils.isEmpty(collectPage) ? "" : collectPage;
    }

    public void setCollectPage(String collectPage) {
        this.collectPage = collectPage;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * Stores the new map before returning it, so puts on the result stay on this object even after
     * setItems(null).
     */
    public Map<String, ItemsBean> getItems() {
        if (items == null) {
            items = new LinkedHashMap<>();
        }
        return items;
    }

    public void setItems(Map<String, ItemsBean> items) {
        this.items = items;
    }

    /**
     * A null field yields a fresh empty map on each call that is not stored, so entries put into
     * it do not reach this object; call setNeedParams to attach a map.
     */
    public Map<String, Object> getNeedParams() {
        return needParams == null ? new LinkedHashMap<>() : needParams;
    }

    public void setNeedParams(Map<String, Object> needParams) {
        this.needParams = needParams;
    }


    /**
     * Serializable, unlike the outer class, so an item can go through Java serialization on its
     * own; all of its fields are primitives or Strings.
     */
    public static class ItemsBean implements Serializable {

        private int id;
        private String cid;
        private int refId; // 判断图片的唯一键
        private String collectItemName;
        private String collectItemCode;
        private String collectInputType;
        private String contentType;
        /**
         * necessary and status are Strings, not booleans, so their meaning rests on the text
         * values used.
         */
        private String necessary;
        private int pageSeq;
        private int pageCollectSequence; //判断为同一行
        private String status;
        /**
         * collectValue and collectValueStr are stored separately; setting one leaves the other
         * unchanged.
         */
        private String collectValue;
        private String collectValueStr;
        private String remarks;
        private String collectPage; // 当前页码


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns Object although the field is a String, so a caller needs a cast to use String
         * methods; getContentType is typed the same way.
         */
        public Object getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public int getRefId() {
            return refId;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public String getCollectItemName() {
            return collectItemName;
        }

        public void setCollectItemName(String collectItemName) {
            this.collectItemName = collectItemName;
        }

        public String getCollectItemCode() {
            return collectItemCode;
        }

        public void setCollectItemCode(String collectItemCode) {
            this.collectItemCode = collectItemCode;
        }

        public String getCollectInputType() {
            return collectInputType;
        }

        public void setCollectInputType(String collectInputType) {
            this.collectInputType = collectInputType;
        }

        public Object getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getCollectPage() {
            return collectPage;
        }

        public void setCollectPage(String collectPage) {
            this.collectPage = collectPage;
        }

        public int getPageSeq() {
            return pageSeq;
        }

        public void setPageSeq(int pageSeq) {
            this.pageSeq = pageSeq;
        }

        public String getNecessary() {
            return necessary;
        }

        public void setNecessary(String necessary) {
            this.necessary = necessary;
        }

        public int getPageCollectSequence() {
            return pageCollectSequence;
        }

        public void setPageCollectSequence(int pageCollectSequence) {
            this.pageCollectSequence = pageCollectSequence;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCollectValue() {
            return collectValue;
        }

        public void setCollectValue(String collectValue) {
            this.collectValue = collectValue;
        }

        public String getCollectValueStr() {
            return collectValueStr;
        }

        public void setCollectValueStr(String collectValueStr) {
            this.collectValueStr = collectValueStr;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }

}
