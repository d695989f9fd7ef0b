/*
 * Wraps a list of device entries, each with imei, token and upid strings; only the entries
 * implement Serializable, so they, not the wrapper, can go where Serializable is required.
 */
package com.zalritro.qxzsh.bean.locomotive;

import java.io.Serializable;
import java.util.List;

/** 设备 token */
public class DeviceTokenBean {
    private List<DevInfoBean> devInfo;

    public List<DevInfoBean> getDevInfo() {
        return devInfo;
    }

    public static class DevInfoBean implements Serializable {
        private String imei;
        private String token;
        private String upid;

        public String getImei() {
            return imei;
        }

        public String getToken() {
            return token;
        }

        public String getUpid() {
            return upid;
        }
    }
}
