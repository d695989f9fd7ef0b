/*
 * Callbacks delivering two OrderStatusBean lists: car status options and reason entries.
 */
package com.zalritro.qxzsh.common;

import com.zalritro.qxzsh.bean.OrderStatusBean;

import java.util.List;

public interface IReturnCarStatusOptionsView {
    void getCarStatusOptionsSuccess(List<OrderStatusBean> list);
    void getCarReasonListSuccess(List<OrderStatusBean> list);
}
