/*
 * Callback passing a loaded DictBean together with a type string that identifies it.
 */
package com.zalritro.qxzsh.common;

import com.zalritro.qxzsh.bean.DictBean;

/**
 * <p>文件名称：IGetDictsView.java </p>
 * <p>描述：获取数据字典接口====</p>
 */
public interface IGetDictsView {
    void returnDicts(DictBean dictBean, String type);

}
