/*
 * Callback delivering a shop list, as OrderStatusBean entries, to a view.
 */
package com.zalritro.qxzsh.common;

import com.zalritro.qxzsh.bean.OrderStatusBean;

import java.util.List;

public interface IReturnShopListByUserIdView {
    void getShopListByUserIdSuccess(List<OrderStatusBean> orderStatusBeanlist);
}
