/*
 * Renders each order remark as a row with author and text, update time, a visibility label and an
 * optional list of media. Edit and delete taps are only registered as child clicks here, for
 * whatever item child click listener the adapter has. Media taps are handled inline: videos open
 * VideoActivity, and images open a PhotoDialog over the hosting OrdersDetailActivity.
 */
package com.zalritro.qxzsh.ui.activity.orders.order_detail

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.baidu.ocr.ui.util.ImageUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.OrderDetailBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.common.VideoActivity
import android.view.View
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getItemPositionByName
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.widget.PhotoDialog

import org.jetbrains.anko.startActivity

@SuppressLint("SetTextI18n")
class RemarkAdapter(private val activity: OrdersDetailActivity, list: ArrayList<OrderDetailBean.LeaseOrderRemarkBean>)
    : CommonAdapter<OrderDetailBean.LeaseOrderRemarkBean>(R.layout.item_order_remark1,list){
    override fun convert(helper: BaseViewHolder, item: OrderDetailBean.LeaseOrderRemarkBean) {
        // Author and content are joined with a full-width colon into one line.
        helper.setText(R.id.remarkTv,item.updatedBy+"："+item.contentDescribe)
                .setText(R.id.timeTv,item.dateUpdated)
        helper.addOnClickListener(R.id.editBtn)
        helper.addOnClickListener(R.id.deleteBtn)
        helper.getView<View>(R.id.deleteBtn).expand(80,80)
        helper.getView<View>(R.id.editBtn).expand(80,80)
        // isVisible picks both the eye icon and the label stating whether the user can see this
        // remark.
        if (item.isVisible){
            helper.setImageResource(R.id.visibleIv,R.mipmap.ic_visible)
                    .setText(R.id.visibleTv,"用户可见")
        }else{
            helper.setImageResource(R.id.visibleIv,R.mipmap.ic_invisible)
                    .setText(R.id.visibleTv,"用户不可见")
        }

        // With no media the nested list is gone; otherwise a fresh RemarkImgAdapter is attached on
        // every bind, so a recycled row does not keep another remark's images.
        if (item.imgListInfo.isNullOrEmpty()){
            helper.setGone(R.id.imgRv,false)
        }else{
            helper.setGone(R.id.imgRv,true)
            val recyclerView = helper.getView<RecyclerView>(R.id.imgRv)
            val imgAdapter = RemarkImgAdapter(ArrayList())
            recyclerView.adapter = imgAdapter
            imgAdapter.setNewData(item.imgListInfo)
            imgAdapter.setOnItemChildClickListener {_, view, position ->
                when(view.id){
                    R.id.imgRiv->{
                        if (ImageUtil.isVideo(item.imgListInfo[position])){
                            activity.startActivity<VideoActivity>("url" to item.imgListInfo[position])
                        }else{
                            // PhotoDialog gets only the non-video items, so the tapped position
                            // must be looked up again: with media [a.jpg, v.mp4, b.jpg], tapping
                            // position 2 must map to index 1 in [a.jpg, b.jpg].
                            val bundle = Bundle()
                            val imgList: ArrayList<String> = arrayListOf()
                            imgList.addAll(item.imgListInfo.filter { string -> !ImageUtil.isVideo(string) })
                            bundle.putInt("currentPosition",imgList.getItemPositionByName(item.imgListInfo[position]))
                            bundle.putStringArrayList("imageData",imgList)
                            val dialog = PhotoDialog()
                            dialog.arguments = bundle
                            dialog.show(activity.supportFragmentManager,"")
                        }
                    }
                }
            }
        }
    }
}
