/*
 * Shows a store QR code in one of two modes, picked by the "aliQr" intent extra. Without the
 * extra, initData asks ShopQrViewModel for the user's entries, and dataObserver fills a
 * single-selection list and draws the selected entry's misc string as a QR bitmap. With the extra,
 * the list views are hidden and the extra itself is loaded as an image. The aliQr field is set in
 * initView and read again by initData and initToolbar to choose the mode. Tapping aliQrTv opens a
 * second instance of this activity in image mode, passing the current entry's note.
 */
package com.zalritro.qxzsh.ui.activity.qr

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.ShopQrBean
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.widget.MyDividerItemDecoration
import com.zalritro.qxzsh.widget.dropdownmenu.MaxHeightRecyclerView
import com.king.zxing.util.CodeUtils
import com.zalritro.qxzsh.common.CommonAdapter
import com.ty.baselibrary.utils.DensityUtil
import com.ty.baselibrary.utils.GlideApp
import android.graphics.Bitmap
import org.jetbrains.anko.startActivity
import java.util.HashMap

class ShopQrActivity : LifecycleActivity<ShopQrViewModel>() {
    var mAdapter = object : CommonAdapter<ShopQrBean>(R.layout.item_shop_qr, mutableListOf()) {
        override fun convert(helper: BaseViewHolder, item: ShopQrBean) {
            helper.setText(R.id.tv, item.label)
            // BaseViewHolder.setGone(id, visible) shows the iv mark only on the item whose
            // isSelected is true.
            helper.setGone(R.id.iv, item.isSelected)
        }
    }
    var aliQr: String? = null
    /**
     * Holds the note of the selected entry and is passed on as the "aliQr" extra when aliQrTv is
     * tapped.
     */
    var note: String? = null
    override fun dataObserver() {
        mViewModel.beans.observe(this, Observer {
            if (it != null && !it.data.isNullOrEmpty()) run {
                // The first entry is marked selected before setNewData, so the list opens with its
                // mark already shown and matches the bitmap drawn next.
                it.data!![0].isSelected = true
                findViewById<ImageView>(R.id.shopQrIv).setImageBitmap(getBitmapByContent(it.data!![0].misc!!))
                mAdapter.setNewData(it.data)
                // aliQrTv is only shown here and never hidden, so an empty note on the first entry
                // leaves its layout visibility unchanged.
                if (!it.data!![0].note.isNullOrEmpty()) {
                    note = it.data!![0].note
                    findViewById<TextView>(R.id.aliQrTv).visibleOrGone(true)
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        aliQr = intent.getStringExtra("aliQr")
        // All four list-related views are visible only in list mode, when aliQr is null or empty.
        findViewById<MaxHeightRecyclerView>(R.id.shopRlv).visibleOrGone(aliQr.isNullOrEmpty())
        findViewById<TextView>(R.id.shopTv).visibleOrGone(aliQr.isNullOrEmpty())
        findViewById<ConstraintLayout>(R.id.cl).visibleOrGone(aliQr.isNullOrEmpty())
        findViewById<LinearLayout>(R.id.ll).visibleOrGone(aliQr.isNullOrEmpty())
        if (aliQr.isNullOrEmpty()) {
            findViewById<MaxHeightRecyclerView>(R.id.shopRlv).adapter = mAdapter
            findViewById<MaxHeightRecyclerView>(R.id.shopRlv).addItemDecoration(MyDividerItemDecoration(this, null, RecyclerView.VERTICAL, 15, 15, true))
            mAdapter.setOnItemClickListener { adapter, view, position ->
                if (!mAdapter.data[position].isSelected) {
                    // Clearing the old selection first keeps at most one entry selected; tapping
                    // the entry that is already selected does nothing.
                    mAdapter.data.find { it.isSelected }?.isSelected = false
                    mAdapter.data[position].isSelected = true
                    findViewById<TextView>(R.id.aliQrTv).visibleOrGone(!mAdapter.data[position].note.isNullOrEmpty())
                    note = mAdapter.data[position].note
                    findViewById<ImageView>(R.id.shopQrIv).setImageBitmap(getBitmapByContent(mAdapter.data[position].misc!!))
                    // A full refresh is needed because two rows change their mark: the old
                    // selection and the new one.
                    mAdapter.notifyDataSetChanged()
                }
            }
        } else {
            // In image mode no request is made, so the QR image comes only from the passed extra.
            GlideApp.with(this).load(aliQr).into(findViewById<ImageView>(R.id.shopQrIv))
        }
        findViewById<TextView>(R.id.aliQrTv).singleClick { startActivity<ShopQrActivity>("aliQr" to note) }
    }

    override fun initData() {
        super.initData()
        // Image mode skips the request, so the beans observer never receives data on that screen.
        if (aliQr.isNullOrEmpty()) {
            showLoading()
            mViewModel.getShopQrCode(com.zalritro.qxzsh.getUserId())
        }
    }

    override fun initToolbar() {
        findViewById<TextView>(R.id.tv_tool_bar_title).text = if (aliQr.isNullOrEmpty()) "门店二维码" else "门店支付宝办单码"
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.tool_bar).setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Encodes misc as UTF-8 with error correction level H and no quiet-zone margin, at a size of
     * 175dp converted to pixels, with no logo bitmap.
     */
    private fun getBitmapByContent(misc: String): Bitmap {
        val hints = HashMap<EncodeHintType, Any?>()
        hints[EncodeHintType.CHARACTER_SET] = "utf-8";
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        hints[EncodeHintType.MARGIN] = 0
        return CodeUtils.createQRCode(misc, DensityUtil.dp2px(this, 175f), null, 0.2f, hints)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_qr
    }
}
