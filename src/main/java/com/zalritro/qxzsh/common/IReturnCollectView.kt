/*
 * Callbacks for loading and saving a CollectBean, each with separate success and failure methods;
 * unlike most views here it does not extend IView.
 */
package com.zalritro.qxzsh.common

import com.zalritro.qxzsh.bean.CollectBean

interface IReturnCollectView {
    fun returnCollectBean(collectBean: CollectBean)
    fun returnCollectBeanFailed()
    fun returnSaveCollectSuccess(res: String)
    fun returnSaveCollectFailed()
}
