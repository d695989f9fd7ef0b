/*
 * Carries two lists from a response: collection cycles as value/label pairs and fees as
 * label/amount-text pairs. Both lists stay null until set, and the getters return them as stored,
 * so a caller must check for null before iterating.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

public class CollectionInfoBean {

    private List<CollectionCycleListBean> collectionCycleList;
    private List<CollectionFeeListBean> collectionFeeList;

    public List<CollectionCycleListBean> getCollectionCycleList() {
        return collectionCycleList;
    }

    public void setCollectionCycleList(List<CollectionCycleListBean> collectionCycleList) {
        this.collectionCycleList = collectionCycleList;
    }

    public List<CollectionFeeListBean> getCollectionFeeList() {
        return collectionFeeList;
    }

    public void setCollectionFeeList(List<CollectionFeeListBean> collectionFeeList) {
        this.collectionFeeList = collectionFeeList;
    }

    /**
     * A value code pairs with the text shown for it; both are plain Strings and nothing here
     * checks one against the other.
     */
    public static class CollectionCycleListBean {
        /**
         * value : C3
         * label : 逾期3日
         */

        private String value;
        private String label;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * feeStr holds the amount as text, so any arithmetic needs the caller to parse it first.
     */
    public static class CollectionFeeListBean {
        /**
         * feeLabel : 当期费金额
         * feeStr : 111
         */

        private String feeLabel;
        private String feeStr;

        public String getFeeLabel() {
            return feeLabel;
        }

        public void setFeeLabel(String feeLabel) {
            this.feeLabel = feeLabel;
        }

        public String getFeeStr() {
            return feeStr;
        }

        public void setFeeStr(String feeStr) {
            this.feeStr = feeStr;
        }
    }
}
