/*
 * Callback handing a view the confirm-lease result bean along with a message.
 */
package com.zalritro.qxzsh.common;

import com.zalritro.qxzsh.bean.ConfirmLeaseCarQrBean;

public interface IConfirmLeaseView {
    void returnConfirmLeaseBean(ConfirmLeaseCarQrBean bean,String message);
}
