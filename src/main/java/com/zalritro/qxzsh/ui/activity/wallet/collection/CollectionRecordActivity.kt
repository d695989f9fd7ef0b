/*
 * Shows the asset-disposal log entries for one order. initView reads the order number, attaches
 * the log adapter with spacing, and installs a hidden empty view. initData requests the logs only
 * when an order number was passed. Each log row builds its own nested image adapter, and tapping a
 * thumbnail opens PhotoDialog on the full image list at that position. The logData observer
 * replaces the list and shows or hides the empty view depending on whether any entries remain.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.baidu.ocr.ui.util.ImageUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CollectionLogBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.widget.MyDividerItemDecoration
import com.zalritro.qxzsh.widget.PhotoDialog
import com.ty.baselibrary.utils.DensityUtil
import com.ty.baselibrary.utils.GlideApp

class CollectionRecordActivity : LifecycleActivity<CollectionViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_collection_record
    }


    private val mAdapter: com.zalritro.qxzsh.common.CommonAdapter<CollectionLogBean> = object :
        com.zalritro.qxzsh.common.CommonAdapter<CollectionLogBean>(com.zalritro.qxzsh.R.layout.item_collection_record1, arrayListOf()) {
        // Binds one log row: the two times, the submitter and the content as prefixed text, plus
        // an optional image strip.
        override fun convert(helper: BaseViewHolder, item: CollectionLogBean) {
            helper
                .setText(com.zalritro.qxzsh.R.id.timeTv, "日志时间:${item.collectionTime}")
                .setText(com.zalritro.qxzsh.R.id.time1Tv, "日志时间:${item.createTime}")
                .setText(com.zalritro.qxzsh.R.id.nameTv, "提交人:${item.collectionUserName}")
                .setText(com.zalritro.qxzsh.R.id.valueTv, "内容:${item.collectionContent}")
            val rlv = helper.getView<RecyclerView>(com.zalritro.qxzsh.R.id.imgRlv)
            // The strip is hidden when a log has no images, so rows without attachments take no
            // space.
            rlv.visibleOrGone(!item.imgs.isNullOrEmpty())
            if (!item.imgs.isNullOrEmpty()) {
                // A fresh adapter is created on each bind, so a recycled row never shows the
                // previous log's images or click handler.
                val imgAdapter: CommonAdapter<String> = object :
                    CommonAdapter<String>(com.zalritro.qxzsh.R.layout.item_3_imgs, arrayListOf()) {
                    override fun convert(helper: BaseViewHolder, item: String) {
                        GlideApp.with(mContext).load(item).into(helper.getView<ImageView>(com.zalritro.qxzsh.R.id.imgRiv))
                        helper.addOnClickListener(com.zalritro.qxzsh.R.id.imgRiv)
                        // With BaseViewHolder.setGone, the play overlay is visible only when
                        // ImageUtil.isVideo reports the path as a video.
                        helper.setGone(com.zalritro.qxzsh.R.id.playIv, ImageUtil.isVideo(item))
                    }
                }
                rlv.adapter = imgAdapter
                imgAdapter.setNewData(item.imgs)
                imgAdapter.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == com.zalritro.qxzsh.R.id.imgRiv) {
                        val bundle = Bundle()
                        // The dialog receives the tapped index plus the whole list; for example,
                        // tapping the second of three images passes position 1 and all three
                        // paths.
                        bundle.putInt("currentPosition", position)
                        bundle.putStringArrayList("imageData", item.imgs as ArrayList<String>)
                        val dialog = PhotoDialog()
                        dialog.arguments = bundle
                        dialog.show(this@CollectionRecordActivity.supportFragmentManager, "")
                    }
                }
            }
        }

    }


    var orderNumber: String? = null
    override fun initView() {
        super.initView()
        orderNumber = intent.getStringExtra("OrderNumber")
        findViewById<RecyclerView>(R.id.rlv).adapter = mAdapter
        // The spacing values are given in dp and converted to pixels for the current screen
        // density.
        findViewById<RecyclerView>(R.id.rlv).addItemDecoration(
            MyDividerItemDecoration(
                this,
                ColorDrawable(Color.TRANSPARENT),
                DensityUtil.dp2px(this, 10f),
                0,
                0,
                0,
                DensityUtil.dp2px(this, 14f),
                false
            )
        )
        setEmptyView()
    }

    override fun dataObserver() {
        mViewModel.logData.observe(this) {
            // A null response leaves the adapter with an empty list, which the check below then
            // treats as empty.
            mAdapter.setNewData(it.data as MutableList<CollectionLogBean>?)

            if (mAdapter.data.isNullOrEmpty()) {
                emptyView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.GONE
            }
        }
    }


    var emptyView: View? = null
    fun setEmptyView() {
        // Inflated without a parent and kept in a field so the logData observer can toggle its
        // visibility later.
        emptyView = layoutInflater.inflate(com.zalritro.qxzsh.R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(com.zalritro.qxzsh.R.id.emptyTv)?.text = "暂无日志!"
        mAdapter.setEmptyView(emptyView)
        // Hidden at start so the empty message does not flash before the first response arrives.
        emptyView?.visibility = View.GONE
    }


    override fun initToolbar() {
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "资产处置日志"
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
        super.initData()
        // With no order number, no request is made and the list stays empty with the empty view
        // still hidden.
        orderNumber?.let {
            showLoading()
            mViewModel.getCollectionOrderLogList(it)
        }
    }
}
