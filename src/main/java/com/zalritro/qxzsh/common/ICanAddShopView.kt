/*
 * View callback signalling, without data, that a shop may be added.
 */
package com.zalritro.qxzsh.common

import com.ty.baselibrary.common.IView

interface ICanAddShopView : IView {
    fun canAddShop()
}
