/*
 * Callbacks delivering two OrderStatusBean lists, one for order date options and one for apply
 * TnrType options.
 */
package com.zalritro.qxzsh.common;

import com.zalritro.qxzsh.bean.OrderStatusBean;

import java.util.List;

public interface IReturnOrderDateOptionsView {
    void getOrderDateOptionsSuccess(List<OrderStatusBean> orderStatusBeanlist);

    void getOrderApplyTnrTypeOptionsOptionsSuccess(List<OrderStatusBean> orderApplyTnrTypelist);
}
