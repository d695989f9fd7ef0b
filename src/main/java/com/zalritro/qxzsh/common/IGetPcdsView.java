/*
 * Callbacks for loading PcdBean lists: success gives the items, an append flag and a parent id;
 * failure gives a message and paging values.
 */
package com.zalritro.qxzsh.common;

import com.zalritro.qxzsh.bean.PcdBean;

import java.util.List;

/**
 * <p>文件名称：IGetPcdsView.java </p>
 * <p>描述：获取城市列表====</p>
 */
public interface IGetPcdsView {
    void getPicdsSuccess(List<PcdBean> pcdBeanList, boolean isAppend, int parentId);
    void getPicdsFail(String message, boolean hasMore, int maxResultCount);
}
