/*
 * Shows a friend-pay QR code built from the Parcelable "FriendPay" extra, with the launcher icon
 * drawn in its centre, the amount in yuan and a countdown to expiry. initViews does the work in
 * order: it reads the bean, encodes qrCode with ZXing, overlays the logo, formats payAmount and
 * starts the timer. Each timer tick updates the countdown text and asks the presenter to poll the
 * payment status by outTradeNo. A true result from the presenter sets RESULT_OK and closes the
 * screen. The save button writes the QR bitmap to shared Pictures storage, and onDestroy cancels
 * the timer.
 */
package com.zalritro.qxzsh.ui.activity.orders.friendpay

import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import androidx.core.graphics.set
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.FriendPayBean
import com.zalritro.qxzsh.singleClick
import com.ty.baselibrary.common.BaseActivity
import kotlinx.android.synthetic.main.activity_friend_pay.*
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Hashtable

class FriendPayActivity : BaseActivity<FriendPayPresenter>(), FriendPayContract.View {

    /**
     * Set from the intent in initViews. If the extra is missing, no QR is built, no polling
     * happens and the countdown shows expired at once.
     */
    private var friendPayBean: FriendPayBean? = null
    /**
     * Kept so that onDestroy can cancel it. It stays null when the code is already expired at
     * start.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_friend_pay
    }

    override fun initToolBar() {}

    protected override fun initData() {}

    protected override fun initViews(savedInstanceState: Bundle?) {
        iv_tool_bar_back.singleClick { finish() }
        friendPayBean = intent.getParcelableExtra("FriendPay")
        // Uses the system display metrics, so the code is 60% of the physical screen width: for
        // example, 1080 px gives a 648 px square.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val qrSize = (screenWidth * 0.6).toInt()
        val logoBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)

        // The chain yields null if the bean is missing or encoding fails, and the logo step is
        // then skipped.
        val qrBitmap = friendPayBean?.let {
            createQRCode(
                it.qrCode,
                qrSize
            )
        }?.let {
            addLogoToQRCode(
                it,
                logoBitmap
            )
        }

        // payAmount is treated as fen: 12345 divided by 100 with HALF_UP to two places gives
        // 123.45, shown as "¥123.45".
        money_amount_tv.text = "¥${
            friendPayBean?.payAmount?.toBigDecimal()
                ?.let {
                    it.divide(
                        BigDecimal(100),
                        2,
                        RoundingMode.HALF_UP
                    )
                }?.let { String.format("%.2f", it) }
        }"
        qr_image_IV.setImageBitmap(qrBitmap)
        save_image_ll.singleClick {
            // Saving runs synchronously in the click handler, and a null bitmap counts as a
            // failure.
            val success = if (qrBitmap != null) saveImageToGallery(applicationContext, qrBitmap) else false
            runOnUiThread {
                val msg = if (success) "保存成功，请到相册查看" else "保存失败，请检查权限或重试"
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }
        }
        startCountdown()
    }

    private fun createQRCode(
        text: String,
        size: Int
    ): Bitmap? {
        try {
            // Error correction level H recovers roughly 30% damaged modules. This lets the centred
            // logo cover 20% of each side (4% of the area) and the code still scan. A margin of 1
            // keeps the quiet zone narrow.
            val hints = Hashtable<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            hints[EncodeHintType.MARGIN] = 1

            val writer = QRCodeWriter()
            // The encoder scales the matrix to size×size pixels, so each bitmap pixel is read
            // directly from the matrix.
            val bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, size, size, hints)

            val bitmap = createBitmap(size, size, Bitmap.Config.ARGB_8888)
            for (x in 0 until size) {
                for (y in 0 until size) {
                    // Both sides are the same size, so the matrix and the bitmap use the same
                    // coordinate order. Set modules are painted black and clear ones white.
                    bitmap[y, x] = if (bitMatrix[y, x]) Color.BLACK else Color.WHITE
                }
            }
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }
    }

    private fun addLogoToQRCode(
        qrBitmap: Bitmap,
        logoBitmap: Bitmap
    ): Bitmap {
        val qrWidth = qrBitmap.width
        val qrHeight = qrBitmap.height
        // The logo is 20% of each side: on a 648 px code it is 129 px, placed at offset 259.5.
        val logoWidth = (qrWidth * 0.2f).toInt()
        val logoHeight = (qrHeight * 0.2f).toInt()

        // Filtering is off, so the icon is scaled nearest-neighbour.
        val scaledLogo =
            logoBitmap.scale(
                logoWidth,
                logoHeight,
                false
            )
        // Drawing onto a new bitmap leaves the plain QR bitmap untouched.
        val resultBitmap = createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(qrBitmap, 0f, 0f, null)

        val left = ((qrWidth - logoWidth) / 2f)
        val top = ((qrHeight - logoHeight) / 2f)
        val paint = Paint()
        paint.isAntiAlias = true
        canvas.drawBitmap(scaledLogo, left, top, paint)

        return resultBitmap
    }

    internal fun saveImageToGallery(
        context: Context,
        bitmap: Bitmap
    ): Boolean {
        // RELATIVE_PATH and IS_PENDING need API 29, so older devices write a file directly.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveViaMediaStore(context, bitmap)
        } else {
            saveLegacy(context, bitmap)
        }
    }

    private fun saveViaMediaStore(
        context: Context,
        bitmap: Bitmap
    ): Boolean {
        // Images go to a fixed subfolder under Pictures and are named by the current time in
        // milliseconds.
        val relativePath = Environment.DIRECTORY_PICTURES + "/火琰租"
        val filename = "IMG_${System.currentTimeMillis()}.jpg"
        val mimeType = "image/jpeg"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // While pending, the row is hidden from other apps until the bytes are written.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }

        val resolver = context.contentResolver
        // The row is inserted first to get a target URI. A null URI means the provider refused it,
        // which is reported as failure.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (uri == null) {
            return false
        }

        return try {
            resolver.openOutputStream(uri)?.use { os: OutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)
            }
            // Clear the pending flag so the image becomes visible to other apps
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            }
            true
        } catch (e: IOException) {
            // On an IO error the row created above is deleted, so no empty gallery entry remains.
            resolver.delete(uri, null, null)
            false
        }
    }

    @Suppress("DEPRECATION")
    private fun saveLegacy(
        context: Context,
        bitmap: Bitmap
    ): Boolean {
        // Writing straight to public Pictures on these versions needs external-storage write
        // permission.
        val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val appDir = File(picturesDir, "火琰租")
        if (!appDir.exists()) {
            if (!appDir.mkdirs()) return false
        }

        val filename = "IMG_${System.currentTimeMillis()}.jpg"
        val file = File(appDir, filename)
        return try {
            FileOutputStream(file).use { fos: FileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.flush()
            }
            // The scan makes the new file show up in the gallery. It runs asynchronously with no
            // callback, so its result isn't awaited.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.absolutePath),
                arrayOf("image/jpeg"),
                null
            )
            true
        } catch (e: IOException) {
            false
        }
    }

    private fun startCountdown() {
        // expiryTime is read as minutes: 15 gives 900,000 ms. A missing bean or 0 shows expired
        // immediately.
        val expiryTime = friendPayBean?.expiryTime ?: 0
        val endTime = expiryTime * 60 * 1000L

        if (endTime <= 0) {
            findViewById<TextView>(R.id.tv_countdown).text = "二维码已过期"
            return
        }

        // Ticks every second. When the timer finishes, the QR image is replaced by the expired
        // picture.
        countDownTimer = object : CountDownTimer(endTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountdownText(millisUntilFinished)
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.tv_countdown).text = "二维码已过期"
                findViewById<ImageView>(R.id.qr_image_IV).setImageResource(R.mipmap.ic_expired)
            }
        }.start()
    }

    private fun updateCountdownText(millis: Long) {
        // Example: 3,725,000 ms is 3725 s, which is 62 min or 1 h, giving "1小时2分5秒". Zero units
        // above seconds are left out, but seconds are always shown.
        val totalSeconds = (millis / 1000).toInt()
        val minutes = totalSeconds / 60
        val hours = minutes / 60
        val days = hours / 24

        val sb = java.lang.StringBuilder()

        if (days > 0) {
            sb.append("${days}天")
        }
        if (hours % 24 > 0) {
            sb.append("${hours % 24}小时")
        }
        if (minutes % 60 > 0) {
            sb.append("${minutes % 60}分")
        }
        sb.append("${totalSeconds % 60}秒")

        findViewById<TextView>(R.id.tv_countdown).text = sb.toString()

        // Poll the payment result on every tick
        friendPayBean?.let { presenter.getPayResultByOutTradeNo(it.outTradeNo) }
    }

    /**
     * Only true acts. False is ignored, and the next tick polls again.
     */
    override fun getPayResultByOutTradeNo(result: Boolean) {
        if (result) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        // Cancelling before super stops further ticks from touching views or starting requests.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
