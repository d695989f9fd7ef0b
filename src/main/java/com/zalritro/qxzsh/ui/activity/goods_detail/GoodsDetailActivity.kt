/*
 * Screen shell that only supplies its layout; data loading, toolbar and view setup are left empty,
 * and its presenter is GoodsDetailPresenter.
 */
package com.zalritro.qxzsh.ui.activity.goods_detail

import android.os.Bundle

import com.zalritro.qxzsh.R
import com.ty.baselibrary.common.BaseActivity

class GoodsDetailActivity : BaseActivity<GoodsDetailPresenter>(), GoodsDetailContract.View {

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_detail;
    }
    override fun initData() {
    }
    override fun initToolBar() {
    }
    override fun initViews(savedInstanceState: Bundle?) {
    }
}
