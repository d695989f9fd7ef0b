/*
 * Callback delivering a loaded list of BannerBean entries to a view.
 */
package com.zalritro.qxzsh.common;

import com.zalritro.qxzsh.bean.BannerBean;

import java.util.List;

public interface IReturnBannerSuccess {
     void  getBannerSuccess(List<BannerBean> list);
}
