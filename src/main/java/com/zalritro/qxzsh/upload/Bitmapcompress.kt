/*
 * Shrinks images for upload by re-encoding them as JPEG. compressQuality encodes a Bitmap once at
 * a given quality into memory. compressImage decodes a file and lowers the JPEG quality in steps
 * of 5 until the encoded size fits maxLength. It then writes the bitmap at that quality to a
 * "compressed" folder beside the source and returns the new file, or null when decoding or IO
 * fails.
 */
package com.zalritro.qxzsh.upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun Bitmap.compressQuality(quality: Int): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream) //压缩图片，quality=压缩率
    return byteArrayOutputStream.toByteArray()//返回一个新的字节数组
}

/**
 * maxLength is compared against the encoded byte count, so the default is 524288 bytes.
 */
fun File.compressImage(maxLength: Double = 512*1024.00): File? {
    //获取图片大小
    val bitmapFactoryOptions = BitmapFactory.Options()
    bitmapFactoryOptions.inJustDecodeBounds = true
    BitmapFactory.decodeFile(this.path, bitmapFactoryOptions);
    val width = bitmapFactoryOptions.outWidth;
    val height = bitmapFactoryOptions.outHeight;
    var fos: FileOutputStream? = null
    var file: File? = null;
    var bis: ByteArrayInputStream? = null
    try {
        bis = ByteArrayInputStream(this.readBytes())
        // Quality starts at 100. If no level fits, the loop ends with options at 0, and that value
        // is used for the written file.
        var options = 100
        var bitmap: Bitmap? = BitmapFactory.decodeStream(bis)
        do {
            val bos = ByteArrayOutputStream()
            // 压缩图片options，将压缩的数据存放到bos中
            bitmap?.compress(Bitmap.CompressFormat.JPEG, options, bos)
            if (bos.size() <= maxLength) break;
            options -= 5;
            bos.reset()
        } while (options > 0)

        // A file that BitmapFactory cannot decode leaves bitmap null, so nothing is written and
        // null is returned.
        if (bitmap != null) {
            val dic = File(parent, "compressed")
            if (!dic.exists()) {
                dic.mkdirs()
            }


            val secondFile =
                File(dic, nameWithoutExtension + "_compressed." + extension)
            file = secondFile
            fos = FileOutputStream(secondFile)
            fos.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, it)
            }
        }

    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        bis?.close()
        fos?.close()
    }
    return file;
}
