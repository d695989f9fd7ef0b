/*
 * Shows a list of dictionary values and returns the tapped one to the caller as an activity
 * result. The caller passes a ready list in the "data_list" extra, a preselected id in "select_id"
 * and a title in "title". initViews must run first, because initToolBar and initData read the
 * title and list it fills. When no list arrives and a type code is present, initData asks the
 * presenter for values. returnDicts then fills the adapter, marks the matching id as selected and
 * retitles the toolbar.
 */
package com.zalritro.qxzsh.ui.activity.pick

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.DictBean
import com.zalritro.qxzsh.common.CommonPickAdapter
import com.zalritro.qxzsh.common.IGetDictsView
import com.ty.baselibrary.common.BaseActivity

const val EXTRA_PICK_ITEM = "extra_pick_item"
class PickActivity : BaseActivity<PickPresenter>(), PickContract.View,IGetDictsView {
    private var pickAdapter: CommonPickAdapter? = null
    private var dataList: ArrayList<DictBean.ValuesBean>? = arrayListOf()
    var title: String? = null
    /**
     * The value -1 marks nothing as selected unless some value's id is -1.
     */
    var id : Int = -1
    var typCode :String ?= null
    override fun getLayoutId(): Int = R.layout.activity_pick
    override fun initViews(savedInstanceState: Bundle?) {
        title = intent.getStringExtra("title")
        id = intent.getIntExtra("select_id",-1)
        // This replaces the initial empty list and is null when the extra is absent, so later code
        // treats null and empty alike.
        dataList = intent.getParcelableArrayListExtra("data_list")
        pickAdapter =
            CommonPickAdapter(R.layout.item_rv_common_simple_layout, dataList).apply {
                setOnItemClickListener { adapter, view, position ->
                    Intent().also {
                        // The item is taken from the adapter's current data, so it matches
                        // whatever was last passed to setNewData, not just the intent list.
                        it.putExtra(EXTRA_PICK_ITEM, adapter.data[position] as DictBean.ValuesBean)
                        // The result must be set before finish so the caller receives RESULT_OK
                        // with the picked item.
                        setResult(Activity.RESULT_OK,it)
                        this@PickActivity.finish()
                    }

                }
            }
        findViewById<RecyclerView>(R.id.mRvPickList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mRvPickList).adapter = pickAdapter
    }

    override fun initToolBar() {
        // A missing or empty "title" extra falls back to the default label.
        findViewById<TextView>(R.id.tv_tool_bar_title).text = if(TextUtils.isEmpty(title))"选择" else title
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            super.onBackPressed()
        }
    }

    override fun initData() {
        // A list supplied by the caller is shown as is; its isSelected flags are not recomputed
        // against select_id.
        if(!dataList.isNullOrEmpty()) {
            pickAdapter?.setNewData(dataList)
        } else if(!TextUtils.isEmpty(typCode)) {
            // The presenter's reply arrives through returnDicts, which hides this loading
            // indicator.
            showLoading()
            presenter.getTypeAndValues(typCode)
        } else {
            ToastUtils.show("网络连接不可用，请稍后重试!")
        }

    }

    override fun returnDicts(dictBean: DictBean?, typeCode: String?) {
        hideLoading()
        if(dictBean != null && dictBean.values != null) {
            // A null values list gives size 0, so the loop is skipped.
            for (i in 0 until (dictBean.values?.size ?: 0)) {
                // Only entries whose id equals select_id become selected. For example, select_id 5
                // with ids [3, 5, 7] marks only the second entry.
                dictBean.values?.get(i)?.isSelected = id == dictBean.values?.get(i)?.id
            }
            pickAdapter?.setNewData(dictBean.values)
            // The fetched type name overrides any title from the intent, falling back to the
            // default label when it is empty.
            findViewById<TextView>(R.id.tv_tool_bar_title).text =  if(TextUtils.isEmpty(dictBean.lookupTypeName))"选择" else dictBean.lookupTypeName
        }

    }

}
