/*
 * Fills one item_data_board row per DataBoardBean in the order section with value, label, divider
 * and rate badge under the same rules as the other sections. It also gives the value and label one
 * accent colour whenever switchType is set, marking the cells that DataFragment opens an order
 * list for when tapped.
 */
package com.zalritro.qxzsh.ui.fragment.databoard.view

import android.graphics.Color
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.DataBoardBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.isNullOrEmpty

class OrderAdapter internal constructor(list: List<DataBoardBean>) : CommonAdapter<DataBoardBean>(R.layout.item_data_board, list) {

    override fun convert(helper: BaseViewHolder, item: DataBoardBean) {
        // Position 2 gives (2+1) % 3 == 0, so that row hides its divider.
        helper.setGone(R.id.line, (helper.adapterPosition+1) % 3 != 0)
        helper.setText(R.id.itemDataTv, item.value)
            .setText(R.id.titleTv, item.label)
        if (isNullOrEmpty(item.rate)){
            helper.setGone(R.id.roseGp,false)
        }else{
            helper.setGone(R.id.roseGp,true)
            helper.setText(R.id.roseTv,item.rate+"%")
            if (item.rate.startsWith("-")){
                helper.setTextColor(R.id.roseTv,Color.parseColor("#ff00a371"))
                helper.setImageResource(R.id.roseIv,R.mipmap.fall)
            }else{
                helper.setTextColor(R.id.roseTv,Color.parseColor("#fffc1600"))
                helper.setImageResource(R.id.roseIv,R.mipmap.rose)
            }
        }

        // Without switchType the value and label keep two separate plain colours.
        helper.setTextColor(R.id.itemDataTv,if(isNullOrEmpty(item.switchType)) Color.parseColor("#333333") else (Color.parseColor("#00BFA8")))
        helper.setTextColor(R.id.titleTv,if(isNullOrEmpty(item.switchType)) Color.parseColor("#999999") else (Color.parseColor("#00BFA8")))

    }
}
