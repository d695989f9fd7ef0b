/*
 * Shows a list of DictBean.ValuesBean options passed in by the caller and returns the tapped one
 * to that caller. initViews reads the "title" and "data_list" extras, then builds the adapter and
 * RecyclerView. It also registers a click handler that puts the chosen bean under
 * "extra_pick_item", sets RESULT_OK and finishes. initToolBar labels the bar from the stored
 * title, and initData loads the same list into the adapter again. initToolBar relies on initViews
 * having stored title first; without it, the default label is used.
 */
package com.zalritro.qxzsh.ui.activity.meal.selectShop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.DictBean
import com.zalritro.qxzsh.common.CommonPickAdapter
import com.ty.baselibrary.common.BaseActivity

class PickShopActivity : BaseActivity<PickShopPresenter>(), PickShopContract.View {
    private var pickAdapter: CommonPickAdapter? = null
    /**
     * The JVM getter is renamed because a plain title property would generate getTitle(), which
     * clashes with Activity.getTitle().
     */
    @get:JvmName("getTitle_2")
    var title:String?=null
    private var dataList:ArrayList<DictBean.ValuesBean>?= arrayListOf()
    var id:Int =-1
    override fun initViews(savedInstanceState: Bundle?) {
        title= intent.getStringExtra("title")
        dataList=intent.getParcelableArrayListExtra("data_list") //列表
        pickAdapter= CommonPickAdapter(R.layout.item_rv_common_simple_layout, dataList)
        pickAdapter?.onItemClickListener=
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val intent = Intent()
                // The bean is read from the adapter's own data at the clicked position, so the
                // result matches the row that was tapped.
                val valuesBean=adapter.data[position] as DictBean.ValuesBean //选中的值
                intent.putExtra("extra_pick_item",valuesBean )
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        findViewById<RecyclerView>(R.id.mRvPickList).layoutManager = LinearLayoutManager(this) //线性管理器
        findViewById<RecyclerView>(R.id.mRvPickList).adapter=pickAdapter
    }

    override fun initToolBar() {
        // A null or empty title falls back to "选择".
        findViewById<TextView>(R.id.tv_tool_bar_title).text = if (TextUtils.isEmpty(title))"选择" else title
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
    }
    override fun initData() {
        if(!dataList.isNullOrEmpty()){
            pickAdapter?.setNewData(dataList)
        }

    }
    override fun getLayoutId(): Int {

        return R.layout.activity_pick
    }
}
