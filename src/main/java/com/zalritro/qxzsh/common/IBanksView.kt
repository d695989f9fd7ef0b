/*
 * View callback that receives a list of label-value bank entries.
 */
package com.zalritro.qxzsh.common

import com.zalritro.qxzsh.bean.LabelValueBean
import com.ty.baselibrary.common.IView

interface IBanksView: IView {
    fun returnBanks(labelValueBeans :List<LabelValueBean>)
}
