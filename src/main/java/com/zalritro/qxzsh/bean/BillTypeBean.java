/*
 * Bill filter data held as two lists, shops and cost types. Each item implements
 * CommonSelectInterface through getTitle, so one shared selection view can show either kind, and
 * each carries its own mutable selected flag. Both list getters return the stored references,
 * which are null if never filled.
 */
package com.zalritro.qxzsh.bean;

import com.zalritro.qxzsh.common.CommonSelectInterface;

import java.util.List;

/** 账单筛选：门店及收支类型 */
public class BillTypeBean {
    private List<ShopListRespBean> shopListResps;
    private List<QueryCostTypeRespBean> queryCostTypeResp;

    public List<ShopListRespBean> getShopListResps() {
        return shopListResps;
    }

    public List<QueryCostTypeRespBean> getQueryCostTypeResp() {
        return queryCostTypeResp;
    }

    /**
     * Shop option. getTitle returns shopName, so the shown title and getShopName always match;
     * only dealerId and selected can be changed.
     */
    public static class ShopListRespBean implements CommonSelectInterface {
        private String dealerId;
        private String shopName;
        /**
         * selected starts false and changes only through setSelected. Nothing here limits the list
         * to one selected shop.
         */
        private boolean selected;

        @Override
        public String getTitle() {
            return shopName;
        }

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getShopName() {
            return shopName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Cost type option. getTitle returns label, so setLabel changes the shown title while value
     * stays as received.
     */
    public static class QueryCostTypeRespBean implements CommonSelectInterface {
        private String value;
        private String label;
        private String showLogo;
        /**
         * Same rule as for shops: selected starts false, and no single-selection limit is enforced
         * here.
         */
        private boolean selected;

        @Override
        public String getTitle() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getShowLogo() {
            return showLogo;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
