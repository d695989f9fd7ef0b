/*
 * Turns each string in the list into a FlowLayout tag view. getView inflates item_tag and uses
 * GlideApp to load the string as an image source into its iv ImageView. The owning fragment's
 * activity supplies the context, and the !! calls throw if the fragment has no activity.
 */
package com.zalritro.qxzsh.ui.fragment.order

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.widget.flowlayout.FlowLayout
import com.zalritro.qxzsh.widget.flowlayout.TagAdapter
import com.ty.baselibrary.utils.GlideApp

class OrderTagAdapter(list: List<String>, private val owner: OrderFragment) : TagAdapter<String>(list) {
    override fun getView(parent: FlowLayout?, position: Int, tag: String?): View {
        val tvTag = LayoutInflater.from(owner.activity).inflate(R.layout.item_tag, null)
        val iv = tvTag!!.findViewById<ImageView>(R.id.iv)
        GlideApp.with(this@OrderTagAdapter.owner.activity!!).load(tag).into(iv)
        return tvTag
    }
}
