/*
 * Callbacks for an amount reset and for delivering a LiquiDatedDamageBean.
 */
package com.zalritro.qxzsh.common;

import com.zalritro.qxzsh.bean.LiquiDatedDamageBean;

public interface IRetuCarAmtView {
    void resetAmtSuccess();
    void rgetRetuCarAmtSuccess(LiquiDatedDamageBean liquiDatedDamageBean);
}
