/*
 * Callbacks for update info: one delivers an UpdateInfoBean, the other reports failure.
 */
package com.zalritro.qxzsh.common;

import com.zalritro.qxzsh.bean.UpdateInfoBean;

public interface IUpdateView {
    void returnUpDateInfoBean(UpdateInfoBean updateInfoBean);
    void returnUpdateInfoFailed();
}
