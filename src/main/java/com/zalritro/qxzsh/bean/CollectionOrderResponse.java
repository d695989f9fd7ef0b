/*
 * Carries an integer collectionOrdersReachStandard and a list of collection settings. Each setting
 * has an overdue-days tag and description, min and max overdue-day values, two fee strings and a
 * status. CollectionSetResponBean.CollectionSetBean copies the id, description, both fees and
 * status from one of these settings.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

public class CollectionOrderResponse {

    private int collectionOrdersReachStandard;
    private List<LsDealerCollectionSetDto> lsDealerCollectionSetDtoList;

    /**
     * The field is a primitive int, so this returns 0 rather than null when nothing was set, boxed
     * on return.
     */
    public Integer getCollectionOrdersReachStandard() {
        return collectionOrdersReachStandard;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException; a missing value has to be
     * passed as a number.
     */
    public void setCollectionOrdersReachStandard(Integer collectionOrdersReachStandard) {
        this.collectionOrdersReachStandard = collectionOrdersReachStandard;
    }

    public List<LsDealerCollectionSetDto> getLsDealerCollectionSetDtoList() {
        return lsDealerCollectionSetDtoList;
    }

    public void setLsDealerCollectionSetDtoList(List<LsDealerCollectionSetDto> lsDealerCollectionSetDtoList) {
        this.lsDealerCollectionSetDtoList = lsDealerCollectionSetDtoList;
    }

    /**
     * Every field is a boxed type and defaults to null; min and max overdue days are separate
     * Integers, with no check that min does not exceed max.
     */
    public static class LsDealerCollectionSetDto {

        /**
         * id and status may be null here, but CollectionSetResponBean unboxes both into
         * primitives, which throws NullPointerException if either is null.
         */
        private Long id;
        private String overdueDaysTag;
        private String overdueDaysDescrp;
        private String lessThanFee;
        private String greaterThanFee;
        private Integer minOverdueDays;
        private Integer maxOverdueDays;
        private Boolean status;


        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getOverdueDaysTag() {
            return overdueDaysTag;
        }

        public void setOverdueDaysTag(String overdueDaysTag) {
            this.overdueDaysTag = overdueDaysTag;
        }

        public String getOverdueDaysDescrp() {
            return overdueDaysDescrp;
        }

        public void setOverdueDaysDescrp(String overdueDaysDescrp) {
            this.overdueDaysDescrp = overdueDaysDescrp;
        }

        public Integer getMinOverdueDays() {
            return minOverdueDays;
        }

        public void setMinOverdueDays(Integer minOverdueDays) {
            this.minOverdueDays = minOverdueDays;
        }

        public Integer getMaxOverdueDays() {
            return maxOverdueDays;
        }

        public void setMaxOverdueDays(Integer maxOverdueDays) {
            this.maxOverdueDays = maxOverdueDays;
        }

        public Boolean getStatus() {
            return status;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }

        public String getLessThanFee() {
            return lessThanFee;
        }

        public void setLessThanFee(String lessThanFee) {
            this.lessThanFee = lessThanFee;
        }

        public String getGreaterThanFee() {
            return greaterThanFee;
        }

        public void setGreaterThanFee(String greaterThanFee) {
            this.greaterThanFee = greaterThanFee;
        }
    }
}
