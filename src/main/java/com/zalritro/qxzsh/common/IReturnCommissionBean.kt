/*
 * Callbacks delivering a CommissionBean and signalling that a commission update succeeded.
 */
package com.zalritro.qxzsh.common

import com.zalritro.qxzsh.bean.CommissionBean

interface IReturnCommissionBean {
    fun returnCommissionBean(commissionBean: CommissionBean)
    fun updateCommissionSuccess()
}
