/*
 * Shows a user's collection settings as a list of rows with on/off switches and saves the edited
 * list. initData asks the view model for the settings by user id. The settingData observer then
 * fills the threshold tip and the adapter rows. Switch taps flip each row's status in place, and
 * the commit button sends the adapter's whole list. The saveData observer closes the screen on
 * success.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ

class CollectionSettingActivity : LifecycleActivity<CollectionViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_collection_settings
    /**
     * Threshold count from the last successful load. It stays 0 until then and is only used in the
     * tip text.
     */
    var collectionOrdersReachStandard :Int = 0
    override fun dataObserver() {
        mViewModel.settingData.observe(this, Observer {
            // Code "0000" marks success; on any other code only a toast is shown and the current
            // rows stay as they are.
            if (it.code == "0000") {
                collectionOrdersReachStandard = it.data.collectionOrdersReachStandard
                findViewById<TextView>(R.id.activityTip_tv).text = "达标费率享受条件：单次委外大于等于${collectionOrdersReachStandard}单。"
                // These row objects are the ones the switch listener edits and the commit button
                // later saves.
                mAdapter.setNewData(it.data.lsDealerCollectionSetDtoList)
            } else {
                this@CollectionSettingActivity.toastJ(it.message)
            }
        })
        mViewModel.saveData.observe(this, Observer {
            // Only code "0000" shows the success toast and closes the screen. Any other code shows
            // the server message and keeps the screen open.
            if (it.code == "0000") {
                this.toastJ("处理成功")
                finish()
            } else {
                this@CollectionSettingActivity.toastJ(it.message)
            }
        })
    }

    private val mAdapter: CollectionSettingAdapter = CollectionSettingAdapter(arrayListOf())

    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(R.id.rlv).adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.switchIv) {
                val dto = mAdapter.data[position]
                // Changes the row object inside the adapter's list directly, so the next save
                // sends the new status; notifyItemChanged rebinds only this row to redraw its
                // icon.
                dto.status = !dto.status
                mAdapter.notifyItemChanged(position)
            }
        }
        findViewById<Button>(R.id.commitTv).singleClick {
            val data = mAdapter.data
            // Every row is sent, including ones whose switch was never touched.
            mViewModel.saveCollectionSet(data)
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.getCollectionSet(com.zalritro.qxzsh.getUserId())
    }

    override fun initToolbar() {
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "资产处置设置"
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
    }
}
