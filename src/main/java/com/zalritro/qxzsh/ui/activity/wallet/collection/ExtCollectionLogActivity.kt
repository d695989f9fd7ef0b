/*
 * Shows one order's log entries as a list that can be filtered by log type. initView reads the
 * order number from the intent and attaches the row adapter and its empty view. initData sends the
 * first, unfiltered request through the view model. dataObserver puts each emitted result into the
 * adapter. The toolbar picker rewrites logType and sends the same request again, so the first load
 * and every filter change both end in the same observer.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.baidu.ocr.ui.util.ImageUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CollectionLogBean
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.showSinglePicker
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.widget.MyDividerItemDecoration
import com.zalritro.qxzsh.widget.PhotoDialog
import com.zalritro.qxzsh.common.CommonAdapter
import com.ty.baselibrary.utils.DensityUtil
import com.ty.baselibrary.utils.GlideApp
import kotlinx.android.synthetic.main.activity_collection_record.*

class ExtCollectionLogActivity : LifecycleActivity<CollectionViewModel>() {
    // Inflated once in setEmptyView and shown or hidden by the observer, so it stays hidden until
    // the first result arrives.
    var emptyView: View? = null

    // Null when the intent carries no "OrderNumber" extra; then neither the first load nor a
    // filter change sends a request.
    var orderNumber: String? = null
    private val mAdapter = object : CommonAdapter<CollectionLogBean>(R.layout.item_collection_record1, arrayListOf()) {
        override fun convert(helper: BaseViewHolder, item: CollectionLogBean) {
            // With this adapter's setGone the entry-time line is visible only for entries whose
            // logType is 1, while the log-type label is shown on every row.
            helper.setText(R.id.time2Tv,"录入时间:${item.collectionTime}")
                    .setGone(R.id.time2Tv,item.logType==1)
                    .setText(R.id.time1Tv,"日志时间:${item.createTime}")
                    .setText(R.id.nameTv, "提交人:${item.collectionUserName}")
                    .setText(R.id.valueTv,"内容:${item.collectionContent}")

                    .setVisible(R.id.dispositionTv,true)
                    .setText(R.id.dispositionTv,"日志类型:${item.logTypeStr}")

            // A fresh inner adapter is built on every bind, so a recycled row never keeps the
            // thumbnails of the entry it showed before.
            val rlv = helper.getView<RecyclerView>(R.id.rlv)
            rlv.visibleOrGone(!isNullOrEmpty(item.imgs))
            if (!isNullOrEmpty(item.imgs)) {
                val list = arrayListOf<String>()
                val adapter = object : com.zalritro.qxzsh.common.CommonAdapter<String>(R.layout.item_3_imgs, list) {
                    override fun convert(helper: BaseViewHolder, item: String) {
                        GlideApp.with(mContext)
                                .load(item)
                                .error(R.mipmap.error_img)
                                .into(helper.getView<ImageView>(R.id.imgRiv))
                        helper.addOnClickListener(R.id.imgRiv)
                        // The play icon is visible only for items that ImageUtil.isVideo reports
                        // as video.
                        helper.setGone(R.id.playIv,ImageUtil.isVideo(item))
                    }
                }
                rlv.adapter = adapter

                adapter.setNewData(item.imgs)
                // The index i is the tapped position within item.imgs; it is passed with the whole
                // list so the dialog opens on that image and can page through the rest of this
                // entry's images.
                adapter.setOnItemChildClickListener { _, view, i ->
                    if (view.id==R.id.imgRiv){
                        val bundle = Bundle()
                        bundle.putInt("currentPosition", i)
                        bundle.putStringArrayList("imageData", item.imgs as ArrayList<String>?)
                        val mPhotoDialog= PhotoDialog()
                        mPhotoDialog.arguments = bundle
                        mPhotoDialog.show(supportFragmentManager, "")
                    }
                }
            }
        }
    }

    // Picker labels in display order; initToolbar maps their positions to logType codes.
    var typeList = arrayListOf("全部","催收日志","结清费用","结算","申请留案")
    // The empty string asks for entries of every type and is passed unchanged to
    // getCollectionLogList.
    var logType = ""

    override fun initView() {
        super.initView()
        orderNumber = intent.getStringExtra("OrderNumber")
        rlv.adapter = mAdapter

        // Adds transparent spacing between rows, with sizes converted from dp to pixels for the
        // current screen density.
        rlv.addItemDecoration(
                MyDividerItemDecoration(this@ExtCollectionLogActivity, ColorDrawable(Color.TRANSPARENT)
                        , DensityUtil.dp2px(this@ExtCollectionLogActivity, 10f), 0, 0, 0
                        , DensityUtil.dp2px(this@ExtCollectionLogActivity, 14f), false)
        )
        setEmptyView()
    }

    override fun initData() {
        super.initData()

        orderNumber?.let {
            showLoading()
            mViewModel.getCollectionLogList(it,logType)
        }
    }

    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无日志!"
        mAdapter.emptyView = emptyView
        emptyView?.visibility = View.GONE
    }

    override fun getLayoutId(): Int = R.layout.activity_collection_record

    override fun dataObserver() {
        mViewModel.extLogListData.observe(this, Observer {
            // Scrolls back to the top so a newly filtered list starts at its first entry.
            rlv.smoothScrollToPosition(0)
            mAdapter.setNewData(it.data)

            // Checks the adapter's data after replacement, so both a null and an empty it.data
            // show the empty view.
            if (isNullOrEmpty(mAdapter.data)) emptyView?.visibility = View.VISIBLE
            else emptyView?.visibility = View.GONE
        })
    }

    override fun initToolbar() {

        tv_tool_bar_title.text = "资产处置日志"

        tv_tool_bar_right.text = "全部"
        val drawable = ContextCompat.getDrawable(this@ExtCollectionLogActivity, R.mipmap.drop_down_icon)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv_tool_bar_right.compoundDrawablePadding = 10
        tv_tool_bar_right.setCompoundDrawables(null, null, drawable, null)
        tv_tool_bar_right.visibleOrGone(true)
        tv_tool_bar_right.singleClick {
            this@ExtCollectionLogActivity.showSinglePicker(typeList){index,item ->
                // picker index -> log type code
                logType = when(index){
                    0->""
                    1->"1"
                    2->"3"
                    3->"4"
                    4->"5"
                    else->""
                }
                // The toolbar button shows the chosen label, so the active filter stays visible.
                tv_tool_bar_right.text = item

                showLoading()
                // Reuses the current order number, so a filter change reloads the same order with
                // the new logType.
                orderNumber?.let {
                    mViewModel.getCollectionLogList(it,logType)
                }
            }
        }
        tool_bar.setNavigationOnClickListener { onBackPressed() }
    }

}
