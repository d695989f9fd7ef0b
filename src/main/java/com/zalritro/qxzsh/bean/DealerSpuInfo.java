/*
 * Pairs a dealer SPU name with its id. The only constructor takes both, so each instance starts
 * with both fields set, though the setters can change either one later.
 */
package com.zalritro.qxzsh.bean;

public class DealerSpuInfo {
    private String dealerSpuName;
    private String dealerSpuId;

    public String getDealerSpuId() {
        return dealerSpuId;
    }

    public void setDealerSpuId(String dealerSpuId) {
        this.dealerSpuId = dealerSpuId;
    }

    public String getDealerSpuName() {
        return dealerSpuName;
    }

    public void setDealerSpuName(String dealerSpuName) {
        this.dealerSpuName = dealerSpuName;
    }

    /**
     * The name comes before the id here, and swapping two String arguments still compiles without
     * any warning.
     */
    public DealerSpuInfo(String dealerSpuName, String dealerSpuId) {
        this.dealerSpuName = dealerSpuName;
        this.dealerSpuId = dealerSpuId;
    }
}
