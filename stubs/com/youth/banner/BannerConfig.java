// Stand-in for youth Banner 1.4 (com.youth.banner), not served by any registry here.
package com.youth.banner;

public class BannerConfig {
    /** Round dots under the pages, one per image. */
    public static final int CIRCLE_INDICATOR = 1;

    private BannerConfig() {
    }
}
