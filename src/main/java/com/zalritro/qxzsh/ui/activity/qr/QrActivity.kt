/*
 * Shows the current user's QR code and dealer name, with the code fetched from the server. Work
 * happens only in initData, and only when hasDealer() is true. It then shows the first reference's
 * name, starts the loading indicator and asks QrPresenter for the code. The presenter returns the
 * string through getQrString, which encodes it into a bitmap, and it hides the loading indicator
 * itself. Without a dealer, no request is made.
 */
package com.zalritro.qxzsh.ui.activity.qr

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.hasDealer
import com.zalritro.qxzsh.widget.RoundedImageView
import com.king.zxing.util.CodeUtils
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.DensityUtil

import java.util.HashMap

class QrActivity : BaseActivity<QrPresenter>(), QrContract.View {
    override fun getLayoutId(): Int = R.layout.activity_qr

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun initToolBar() {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "二维码"
    }

    override fun initData() {

        if(hasDealer()){
            // Only the first entry of refs is shown, and a null entry leaves the text null.
            findViewById<TextView>(R.id.dealerTv).text = UserProxy.getInstance().getUser(this).userInfo.refs[0]?.name
            showLoading()
            // The user id is sent as the presenter's dealerId argument.
            presenter.getQrCode(com.zalritro.qxzsh.getUserId())
        }

    }

    /**
     * Same encoding settings as in CarQrActivity: UTF-8, level H, zero margin, 175dp.
     */
    private fun getBitmapByContent(content : String): Bitmap {
        val bitmapConfig = HashMap<EncodeHintType,Any>()
        bitmapConfig[EncodeHintType.CHARACTER_SET] = "utf-8"
        bitmapConfig[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        bitmapConfig[EncodeHintType.MARGIN] = 0
        return CodeUtils.createQRCode(
            content,
            DensityUtil.dp2px(this,175f),
            null,
            0.2f,
            bitmapConfig
        )
    }

    override fun getQrString(qr: String) {
        findViewById<RoundedImageView>(R.id.qrIv).setImageBitmap(getBitmapByContent(qr))
    }
}
