/*
 * Callback fired when a shop is chosen for a car transfer. It stores the shop in the popup, keeps
 * allocatePos one-based (index 0 becomes 1), records the car's list position and shows the
 * allocation popup.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management

import com.lxj.xpopup.XPopup

class MotorManagerActivity1InitRlv21(private val activity: MotorManagerActivity1, private val position: Int) : (Int, String) -> Unit {
    override fun invoke(index: Int, shop: String) {
        activity.carAllocatePopup?.shop = shop
        activity.allocatePos = index + 1
        activity.allocateCarPos = position
        XPopup.Builder(activity)
            .isCenterHorizontal(true)
            .asCustom(activity.carAllocatePopup)
            .show()

    }

}
