/*
 * View callbacks for loading an edit-bank bean and reporting a successful edit.
 */
package com.zalritro.qxzsh.common

import com.zalritro.qxzsh.bean.EditBankBean
import com.ty.baselibrary.common.IView

interface IEditBankView: IView {
    fun returnEditBankBean(bean :EditBankBean)
    fun returnEditSuccess()
}
