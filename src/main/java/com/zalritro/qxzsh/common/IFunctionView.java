/*
 * Callbacks delivering function lists, a completion signal after function loading, and home
 * message lists.
 */
package com.zalritro.qxzsh.common;

import com.zalritro.qxzsh.bean.FunctionBean;
import com.zalritro.qxzsh.bean.HomeMsgBean;

import java.util.List;

public interface IFunctionView {
    void returnFunctionList(List<FunctionBean> list);
    void returnFunctionListComplete();
    void returnMessageList(List<HomeMsgBean> list);
}
