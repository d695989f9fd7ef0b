/*
 * Order-search presenter, injected with its view, which it hands to CommonPresenter; it declares a
 * paged lookup by dealer, keyword and optional status list.
 */
package com.zalritro.qxzsh.ui.activity.orders.search

import com.zalritro.qxzsh.common.CommonPresenter
import javax.inject.Inject

class SearchOrderPresenter @Inject constructor(rootView: SearchOrderContract.View) :
    CommonPresenter<SearchOrderContract.View>(rootView), SearchOrderContract.Presenter {


    fun getOrderPageList(
        pageNum: Int,
        pageSize: Int,
        dealerId: String,
        keyStr: String,
        orderStatusList: List<String>?
    ) {

    }




}
