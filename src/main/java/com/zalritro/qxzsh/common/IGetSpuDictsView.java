/*
 * Callbacks delivering dictionary value lists and shop lists, each with a flag saying whether to
 * append to rows already shown.
 */
package com.zalritro.qxzsh.common;

import com.zalritro.qxzsh.bean.DictBean;

import java.util.List;

/**
 * <p>文件名称：IGetSpuDictsView.java </p>
 * <p>描述：获取数据字典接口====</p>
 */
public interface IGetSpuDictsView {
    void returnDicts(List<DictBean.ValuesBean> dicts, boolean isAppend);

    void returnShops(List<DictBean.ValuesBean> dicts, boolean isAppend);

}
