/*
 * Callback delivering CodeValueBean lists plus a flag for appending to existing rows.
 */
package com.zalritro.qxzsh.common;

import com.zalritro.qxzsh.bean.CodeValueBean;

import java.util.List;

public interface IReturnCodeValues {
    void returnCodeValues(List<CodeValueBean> list,boolean isAppend);
}
