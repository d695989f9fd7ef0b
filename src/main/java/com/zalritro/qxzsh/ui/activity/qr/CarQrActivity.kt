/*
 * Shows a vehicle QR code drawn from a string the caller passes, together with the vehicle's code
 * number. initViews reads the "qrCodeStr" and "carQrCodeNo" extras and draws the image with
 * getBitmapByContent. When the string is missing or empty, it shows a toast instead. initData
 * makes no request, so the image changes again only if getQrString is called.
 */
package com.zalritro.qxzsh.ui.activity.qr

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.widget.RoundedImageView
import com.king.zxing.util.CodeUtils
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.DensityUtil

import java.util.HashMap

class CarQrActivity : BaseActivity<QrPresenter>(), QrContract.View {
    var qrCode : String ?= null
    var qrCodeNo : String?= null

    override fun initViews(savedInstanceState: Bundle?) {
        qrCode = intent.getStringExtra("qrCodeStr")
        qrCodeNo = intent.getStringExtra("carQrCodeNo")
        if(!qrCode.isNullOrEmpty()){
            // The non-null assertion holds because this branch runs only when qrCode is non-empty.
            findViewById<RoundedImageView>(R.id.qrIv).setImageBitmap(getBitmapByContent(qrCode!!))
        }else{
            toastJ(this,"二维码不存在！")
        }
        // A missing number leaves the text view empty.
        findViewById<TextView>(R.id.qrCodeNoTv).text = qrCodeNo
    }

    override fun initData() {

    }

    override fun initToolBar() {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "车辆二维码"
    }

    override fun getLayoutId(): Int = R.layout.activity_car_qr

    /**
     * The content is encoded as UTF-8 at the highest QR error correction level H. A zero margin
     * drops the quiet-zone border around the modules. The image size is 175dp converted to pixels
     * for this screen's density.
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

    /**
     * Draws the image with the same settings as the intent string, replacing any earlier bitmap.
     */
    override fun getQrString(qr: String) {
        findViewById<RoundedImageView>(R.id.qrIv).setImageBitmap(getBitmapByContent(qr))
    }
}
