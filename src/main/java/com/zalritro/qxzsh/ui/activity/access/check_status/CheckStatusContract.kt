/*
 * Contract for the audit status screen. Its view receives the audit result, and its presenter adds
 * nothing to IPresenter.
 */
package com.zalritro.qxzsh.ui.activity.access.check_status

import com.zalritro.qxzsh.bean.AuditResultBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface CheckStatusContract {
    interface View : IView{
        fun returnAudiResultBean(auditResultBean: AuditResultBean)
    }
    interface Presenter : IPresenter
}
