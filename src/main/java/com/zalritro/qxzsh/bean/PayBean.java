/*
 * Payment credential reached through nested levels: credential, then alipay, then orderInfo. Any
 * level may be null, so reading orderInfo needs a null check at every step.
 */
package com.zalritro.qxzsh.bean;

/** 支付凭证 */
public class PayBean {
    private CredentialBean credential;

    public CredentialBean getCredential() {
        return credential;
    }

    public static class CredentialBean {
        private AlipayBean alipay;

        public AlipayBean getAlipay() {
            return alipay;
        }
    }

    public static class AlipayBean {
        private String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }
    }
}
