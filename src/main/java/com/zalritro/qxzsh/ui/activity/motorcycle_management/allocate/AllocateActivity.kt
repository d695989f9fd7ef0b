/*
 * Lists vehicles that can be transferred, paged through a pull-to-refresh layout, lets the user
 * tick rows one by one or all at once, and sends the ticked ids with a chosen target shop to the
 * view model. initData asks for the shop list and page 1, and dataObserver takes car pages,
 * transfer results and shop lists from the view model's LiveData. The shop filter, search text and
 * pageNo are shared by the refresh, load-more and search paths, and each of them fetches through
 * getDiaoboCarList. After a successful transfer the selection is cleared and the list reloads from
 * page 1.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management.allocate

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CarListBean
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.showSinglePicker
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.widget.SpaceItemDecorator
import com.zalritro.qxzsh.widget.popup.CarAllocatePopup
import com.lxj.xpopup.XPopup
import com.ty.baselibrary.utils.GlideApp
import com.scwang.smartrefresh.layout.constant.RefreshState

import android.content.Context

import kotlinx.android.synthetic.main.activity_allocate.*
import org.jetbrains.anko.dip

class AllocateActivity : LifecycleActivity<AllocateViewModel>() {
    /**
     * shopIds keeps the full shop list from the server, while shopStrs holds its labels minus
     * "全部门店", so picker index i matches shopIds[i+1] when that label comes first.
     */
    var shopIds: ArrayList<OrderStatusBean> = arrayListOf()
    var shopStrs: ArrayList<String> = arrayListOf()
    /**
     * Tracks only the select-all toggle; clicking single rows does not change it.
     */
    var selectAll = false
    /**
     * Selection lives only in each bean's isSelected flag, and the check icon in every row is
     * drawn from it.
     */
    var mAdapter: CommonAdapter<CarListBean> = object : CommonAdapter<CarListBean>(R.layout.item_allocate, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: CarListBean) {
            helper.setText(R.id.shopNameTv, "门店名称:" + item.shopName)
                .setText(R.id.motorName, "商品名称:" + item.carName)
                .setText(R.id.motorLicense, "商品编号/车牌号: " + item.licensePlate)
                .setText(R.id.motorNo, "商品码/车架码: " + item.vin)
            GlideApp.with(mContext).load(item.showPic).centerCrop().into(helper.getView<ImageView>(R.id.motorIv))
            helper.setImageResource(R.id.selectIv, if (item.isSelected) R.mipmap.icon_checked else R.mipmap.icon_check)
        }
    }
    var emptyView: View? = null
    var pageNo: Int = 1
    var pageSize: Int = 50
    /**
     * Index into shopIds of the transfer target, set in the picker callback and read later when
     * the popup confirms.
     */
    var allocatePos = 0

    /**
     * Holds every loaded page and is cleared only when page 1 arrives.
     */
    var carList: ArrayList<CarListBean> = arrayListOf()
    var carAllocatePopup: CarAllocatePopup? = null

    override fun initView() {
        super.initView()
        mAdapter.setOnItemClickListener { _, _, i ->
            mAdapter.data[i].isSelected=!mAdapter.data[i].isSelected
            mAdapter.notifyDataSetChanged()
            // Counts the selected rows after the toggle and shows a blank instead of "0" when none
            // are selected.
            numTv.text=if(mAdapter.data.filter { it.isSelected }.isNullOrEmpty()){""}else{mAdapter.data.filter { it.isSelected }.size.toString()}
        }
        motorRlv.adapter = mAdapter
        motorRlv.addItemDecoration(SpaceItemDecorator(0,dip(10),0,0))


        //全选
        selectLl.singleClick {
            selectAll = !selectAll
            allIv.setImageResource(if (selectAll) R.mipmap.icon_checked else R.mipmap.icon_check)
            mAdapter.data.forEach {
                it.isSelected=selectAll
            }
            mAdapter.notifyDataSetChanged()
            // Shows a blank when nothing is selected or the list is empty.
            numTv.text=if (selectAll && mAdapter.data.size != 0) mAdapter.data.size.toString() else ""
        }
        //调拨
        transferTv.singleClick {
            val selectSize = mAdapter.data.filter { it.isSelected }.size
            if (selectSize == 0) {
                toastJ("请选择需要调度的车")
                return@singleClick
            }
            // Load-more keeps appending pages of 50, so the list can hold more than 50 rows; this
            // caps a single transfer at 50.
            if (selectSize>50){
                toastJ("单次调拨车辆最大为50辆，请减少选中数量后调拨！")
                return@singleClick
            }
            showSinglePicker(shopStrs) { index, item ->
                allocatePos = index+1
                carAllocatePopup?.shop = item
                XPopup.Builder(this@AllocateActivity).isCenterHorizontal(true).asCustom(carAllocatePopup).show()
            }
        }
        //选择门店
        shopLl.singleClick {
            showSinglePicker(shopStrs) { index, item ->
                shopTv.text = item
                // Uses the same offset: picking the third label (index 2) reads shopIds[3]. shopId
                // stays "0" until a shop is chosen.
                shopId = shopIds[index+1].value
                srl.autoRefresh()
            }
        }

        //调拨弹窗
        carAllocatePopup = CarAllocatePopup(this)
        carAllocatePopup?.popupClick = object : CarAllocatePopup.PopupClick {
            override fun confirmClick(isSync: String) {//是否同步
                showLoadingNoCanTouch()
                // The ids are gathered when the user confirms, and allocatePos picks the target
                // from the full shop list.
                var selectedIds=mAdapter.data.filter { it.isSelected }.map { it.id }.toMutableList()
                mViewModel.allocate(isSync,shopIds[allocatePos].value,selectedIds)
            }
        }

        setEmptyView()

        // On Enter, hides the keyboard and starts a refresh that reloads page 1 with the current
        // search text. Returning false leaves the key event unconsumed.
        searchEditText.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (isNullOrEmpty(searchEditText.text.toString())) {
                        toastJ("搜索内容不能为空！")
                    }
                    if (currentFocus != null) {
                        if (currentFocus!!.windowToken != null) {
                            val inputMethodManager =
                                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.hideSoftInputFromWindow(
                                currentFocus!!.windowToken,
                                InputMethodManager.HIDE_NOT_ALWAYS
                            )
                        }
                    }
                    srl.autoRefresh()
                }
            }
            false
        }
        srl.setEnableLoadMore(true)
        // A refresh resets pageNo to 1, and refreshData copies the search box into queryParam.
        srl.setOnRefreshListener {
            pageNo=1
            refreshData()
        }
        // Load-more raises pageNo first and reuses the stored queryParam, not the box text, so
        // editing the search without a refresh does not change later pages.
        srl.setOnLoadMoreListener {
            pageNo++
            showLoading()
            mViewModel.getDiaoboCarList(com.zalritro.qxzsh.getUserId(), shopId,queryParam,pageNo, pageSize)
        }
    }

    var queryParam = ""
    var shopId="0"
    private fun refreshData() {
        queryParam = searchEditText.text.toString()
        showLoading()
        mViewModel.getDiaoboCarList(com.zalritro.qxzsh.getUserId(), shopId, queryParam,pageNo, pageSize)
    }

    override fun initData() {
        super.initData()
        mViewModel.getShopListByUserId(com.zalritro.qxzsh.getUserId())
        refreshData()
    }

    override fun dataObserver() {
        mViewModel.rentCarListBean.observe(this, Observer {
            hideLoading()
            // A response without data closes the refresh. For a load-more it also steps pageNo
            // back, so the same page is asked for again.
            if (it.data == null) {
                srl.finishRefresh()
                if (pageNo > 1) {
                    pageNo--
                    srl.finishLoadMore(false)
                }
                return@Observer
            }
            // Page 1 replaces the list and later pages append to it; two pages of 50 give 100
            // rows.
            if (pageNo == 1) {
                carList.clear()
                srl.finishRefresh()
            } else {
                srl.finishLoadMore()
            }
            carList.addAll(it!!.data!!.records)
            mAdapter.setNewData(carList)
            // Toggles the empty view that setEmptyView attached to the adapter.
            if (isNullOrEmpty(carList)) {
                emptyView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.GONE
            }
        })
        mViewModel.mAllocateData.observe(this, Observer {
            // Only code "0000" counts as success; any other result leaves the selection as it is.
            if (it.code != "0000") return@Observer
            selectAll = false
            allIv.setImageResource(if (selectAll) R.mipmap.icon_checked else R.mipmap.icon_check)
            mAdapter.data.forEach {
                it.isSelected=selectAll
            }
            mAdapter.notifyDataSetChanged()
            numTv.text=if (selectAll) mAdapter.data.size.toString() else ""
            toastJ("处理成功")
            srl.autoRefresh()

        })
        mViewModel.statusListData.observe(this, Observer {
            shopIds.clear()
            it.data?.run {
                shopIds.addAll(this)
                shopStrs.clear()
                shopStrs.addAll(shopIds.map {it.label})
                // Removes that label only from the picker entries. shopIds keeps it, and the
                // index+1 offset relies on that.
                shopStrs.remove("全部门店")
            }
        })
    }

    fun setEmptyView() {
        // Inflated without a parent and handed to the adapter, and it starts hidden until the car
        // observer finds the list empty.
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        val emptyTv = emptyView?.findViewById<TextView>(R.id.emptyTv)
        emptyTv?.text = "暂无车辆!"
        mAdapter.setEmptyView(emptyView)
        emptyView?.visibility = View.GONE
    }


    override fun initToolbar() {
        tv_tool_bar_title.text = "车辆调拨"
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun getLayoutId() = R.layout.activity_allocate

    override fun showTip(msg: String) {
        // A load-more that got no answer (a network or data error) ends and steps the page back,
        // so the next load-more asks for the same page again.
        if (srl.state == RefreshState.Loading) {
            pageNo--
            srl.finishLoadMore(false)
        }
        super.showTip(msg)
    }
}
