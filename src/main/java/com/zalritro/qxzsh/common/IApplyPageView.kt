/*
 * View callback that receives an apply page value as a string.
 */
package com.zalritro.qxzsh.common

import com.ty.baselibrary.common.IView

interface IApplyPageView: IView {
    fun returnApplyPage(page: String)
}
