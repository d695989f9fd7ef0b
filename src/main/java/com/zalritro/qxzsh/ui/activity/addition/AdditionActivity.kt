/*
 * Lets the user tick supplementary-information items and submit them. initData loads the list only
 * when a user id exists, and each mData result replaces the adapter rows. Taps flip an item's
 * value between "Y" and "N" in place. The commit click sends the adapter's data to
 * saveAdditionList, and the answer comes back on saveData.
 */
package com.zalritro.qxzsh.ui.activity.addition

import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.AdditionInfoBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ

import kotlinx.android.synthetic.main.activity_addition_data.*

class AdditionActivity : LifecycleActivity<AdditionViewModel>() {

    var mAdapter: CommonAdapter<AdditionInfoBean> =
        object : CommonAdapter<AdditionInfoBean>(R.layout.item_addition, mutableListOf()) {
            override fun convert(helper: BaseViewHolder, item: AdditionInfoBean) {
                helper.setText(R.id.labelTv, item.codeName)
                // Only the exact value "Y" shows the checked icon, so any other value, null
                // included, shows the unchecked one.
                helper.setImageResource(R.id.selectIv, if (item.value == "Y") R.mipmap.checked else R.mipmap.check)
            }
        }

    override fun initView() {
        super.initView()
        mAdapter.setOnItemClickListener { _, _, pos ->
            if (mAdapter.data[pos].value == "Y") {
                mAdapter.data[pos].value = "N"
            } else {
                mAdapter.data[pos].value = "Y"
            }
            mAdapter.notifyDataSetChanged()
        }
        additionRlv.adapter = mAdapter
        commitTv.singleClick {
            showLoading()
            // The adapter's own data list is sent, so the values that taps changed are the ones
            // saved.
            mViewModel.saveAdditionList(com.zalritro.qxzsh.getUserId()!!,mAdapter.data)
        }
    }

    override fun initData() {
        super.initData()
        if(com.zalritro.qxzsh.getUserId()!=null){
            mViewModel.getAdditionList(com.zalritro.qxzsh.getUserId()!!)
        }
    }

    override fun dataObserver() {
        mViewModel.mData.observe(this) {
            // setNewData replaces every row, so toggles made before a new result arrives are
            // dropped.
            mAdapter.setNewData(it.data)
        }
        mViewModel.saveData.observe(this){
            // This ends the loading shown by the commit click. A successful save closes the
            // screen.
            hideLoading()
            // Any code other than "0000" leaves the screen open and shows no message.
            if (it.code != "0000") return@observe
            toastJ(this, "处理成功")
            finish()
        }
    }

    override fun initToolbar() {
        tv_tool_bar_title.text = "补充资料"
        tool_bar.setNavigationOnClickListener { onBackPressed() }

    }

    override fun getLayoutId(): Int = R.layout.activity_addition_data
}
