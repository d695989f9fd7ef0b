/*
 * Single callback that hands an AddShopBean to its implementer; not an IView.
 */
package com.zalritro.qxzsh.common

import com.zalritro.qxzsh.bean.AddShopBean

interface IReturnShopBeanView {
    fun returnAddShopBean(addShopBean: AddShopBean)
}
