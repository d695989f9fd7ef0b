/*
 * Turns each string in a TagFlowLayout's list into an image tile. getView inflates item_tag for
 * the position, finds its iv view and has Glide load the string into it. Passing the activity to
 * GlideApp.with ties the request to that activity's lifecycle.
 */
package com.zalritro.qxzsh.ui.activity.orders.order_detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.widget.flowlayout.FlowLayout
import com.zalritro.qxzsh.widget.flowlayout.TagAdapter
import com.ty.baselibrary.utils.GlideApp

@SuppressLint("SetTextI18n")
class ImgTagAdapter(list: List<String>,private val activity: OrdersDetailActivity) : TagAdapter<String>(list){
    override fun getView(parent: FlowLayout, position: Int, t: String): View {
        // Inflated without a parent, so the layout_ attributes on the root of item_tag are not
        // applied.
        val itemView = LayoutInflater.from(activity).inflate(R.layout.item_tag, null)
        val iv = itemView.findViewById<ImageView>(R.id.iv)
        // Each tag string is used as an image source for Glide, not as display text.
        GlideApp.with(activity).load(t).into(iv)
        return itemView
    }

}
