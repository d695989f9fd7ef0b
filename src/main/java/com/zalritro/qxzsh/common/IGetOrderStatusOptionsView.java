/*
 * Callback delivering the list of order status options to a view.
 */
package com.zalritro.qxzsh.common;

import com.zalritro.qxzsh.bean.OrderStatusBean;

import java.util.List;

public interface IGetOrderStatusOptionsView {
    void returnOrderStatusOptions(List<OrderStatusBean> list);
}
