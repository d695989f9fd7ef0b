/*
 * Binds each settings row, showing its day description, two fee texts and a switch icon that
 * follows the row's status.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CollectionOrderResponse
import com.zalritro.qxzsh.common.CommonAdapter

class CollectionSettingAdapter(list: ArrayList<CollectionOrderResponse.LsDealerCollectionSetDto>) : CommonAdapter<CollectionOrderResponse.LsDealerCollectionSetDto>(R.layout.item_collection_settings, list) {
    override fun convert(helper: BaseViewHolder, item: CollectionOrderResponse.LsDealerCollectionSetDto?) {
        helper.setText(R.id.dayTv, item?.overdueDaysDescrp)
                .setText(R.id.tv3, item?.lessThanFee)
                .setText(R.id.new_fee_tv, item?.greaterThanFee)
        // A null item or a status that is not true shows the off icon.
        helper.setImageResource(R.id.switchIv, if (item?.status == true) R.mipmap.mine_switch_on else R.mipmap.mine_switch_off)
        // Registers the switch as a child click target so the activity's item-child listener gets
        // its taps.
        helper.addOnClickListener(R.id.switchIv)
    }
}
