/*
 * Read-only product id and name pair. Each value is null when absent.
 */
package com.zalritro.qxzsh.bean;

/** 商品 */
public class SpuBean {
    private String spuId;
    private String spuName;

    public String getSpuId() {
        return spuId;
    }

    public String getSpuName() {
        return spuName;
    }
}
