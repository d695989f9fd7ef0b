/*
 * Shows one remark media item: Glide loads the URL into imgRiv, a tap on it is reported as a child
 * click, and the play icon is shown only for video items.
 */
package com.zalritro.qxzsh.ui.activity.orders.order_detail

import android.widget.ImageView

import com.baidu.ocr.ui.util.ImageUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.common.CommonAdapter
import com.ty.baselibrary.utils.GlideApp

class RemarkImgAdapter(list: ArrayList<String>) : CommonAdapter<String>(R.layout.item_order_detail_remark_imgs,list){
    override fun convert(helper: BaseViewHolder, item: String) {
        GlideApp.with(mContext).load(item).into(helper.getView<ImageView>(R.id.imgRiv))
        helper.addOnClickListener(R.id.imgRiv)
        helper.setGone(R.id.playIv, ImageUtil.isVideo(item))
    }
}
