/*
 * Shows one web page in a WebView under a toolbar, taking its address and title from intent
 * extras. initWebView sets up the view, registers the CommonJavaScript bridge under the name
 * QXZBAPP, answers page file inputs with camera, gallery or video-recorder intents, and hands some
 * URL schemes to outside apps. Each pending file callback is kept in a field until
 * onActivityResult routes the result back to it by request code and clears it. pageUrl, updated as
 * each page starts, lets fromOpenedHost refuse some bridge calls unless the current page shares
 * the opening link's host.
 */
package com.zalritro.qxzsh.ui.activity.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.ui.activity.main.MainActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.SDCardUtil
import com.ty.baselibrary.utils.SPUtils

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_common_web.*
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import org.simple.eventbus.EventBus

class CommonWebActivity : BaseActivity<CommonWebPresenter>(), CommonWebContract.View {
    /**
     * Request codes that onActivityResult uses to tell a finished video recording (101) from a
     * finished image pick or photo (102).
     */
    private val REQUEST_CODE_RECORDER_VIDEO = 101
    private val REQUEST_CODE_RECORDER_IMAGE = 102
    /**
     * Output Uri of the last video-capture intent; onActivityResult falls back to it when the
     * recorder returns no data Uri.
     */
    var videoUri: Uri? = null
    /**
     * Single-Uri callback from the three-argument openFileChooser for video; answered only when
     * filePathCallback is null.
     */
    var uploadFile: ValueCallback<Uri>? = null
    /**
     * Array callback from onShowFileChooser for video; onActivityResult answers it before
     * uploadFile.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Must be assigned before requestPermission runs, which is why initViews sets it first.
     */
    lateinit var rxPermissions: RxPermissions
    var mScanResult = ""
    private var webLink: String? = null
    /**
     * Written on the UI thread in onPageStarted and read by the bridge in fromOpenedHost; volatile
     * keeps the latest URL visible across those threads.
     */
    @Volatile
    private var pageUrl: String? = null
    private var titleName: String? = null
    /**
     * Holds a "file:"-prefixed path of the photo the camera was asked to write; used as the result
     * when the camera returns no data Intent.
     */
    private var cameraPhotoPath: String? = null
    /**
     * Single-Uri image callback, answered by the pre-Lollipop branch of onActivityResult.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Array image callback from onShowFileChooser; at most one is pending, since a new request
     * first answers the old one with null.
     */
    private var uploadMessageArray: ValueCallback<Array<Uri>>? = null

    override fun initViews(savedInstanceState: Bundle?) {
        rxPermissions = RxPermissions(this)
        // requestPermission does nothing until the "AppPrivacyPolicy" preference equals 1.
        requestPermission()
        titleName = intent?.getStringExtra(EXTRA_TITLE_NAME)
        webLink = intent?.getStringExtra(EXTRA_WEB_LINK)
    }

    override fun initToolBar() {
        // Falls back to the app name when no title extra was passed.
        tv_tool_bar_title.text = titleName ?: getString(R.string.app_name)
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
        // An empty or missing link leaves the view blank and shows a toast.
        if (!TextUtils.isEmpty(webLink)) {
            mWebView.loadUrl(webLink!!)
        } else {
            ToastUtils.show(getString(R.string.invalid_web_link))
        }
    }

    /**
     * Walks back through the WebView's history first; the activity closes only when there is no
     * page to go back to.
     */
    override fun onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun initWebView() {
        val settings = mWebView.settings
        settings.loadWithOverviewMode = true// 以概览模式加载页面
        settings.setSaveFormData(false)// 不保存表单数据
        settings.setSupportZoom(false)// 不支持缩放
        settings.builtInZoomControls = false// 不使用内置的缩放控件
        settings.displayZoomControls = false// 不显示缩放控件
        settings.setAppCacheEnabled(true)// 启用应用缓存
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.useWideViewPort = true//是否使用wide viewport,影响webview缩放
        settings.javaScriptEnabled = true// 启用 JS 脚本
        settings.blockNetworkImage = false // 显示网络图片
        settings.domStorageEnabled = true
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        settings.javaScriptCanOpenWindowsAutomatically = true
        // JavaScript and file access are on, but file URLs may not read other files or other
        // origins.
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccess = true
        settings.allowFileAccessFromFileURLs = false
        // Exposes CommonJavaScript to page scripts as window.QXZBAPP, which is why JavaScript is
        // enabled above.
        mWebView.addJavascriptInterface(CommonJavaScript(), "QXZBAPP")
        val chromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
                val acceptTypes = fileChooserParams.acceptTypes
                // With no accept types, false hands the request back to the WebView's default
                // handling.
                if (acceptTypes == null)
                    return false

                var video = false
                for (acceptType in acceptTypes) {
                    if (acceptType.contains("video")) {
                        video = true
                        break
                    }
                }

                var image = false
                for (acceptType in acceptTypes) {
                    if (acceptType.contains("image")) {
                        image = true
                        break
                    }
                }

                // An input that names neither image nor video, e.g. ".pdf", is still offered the
                // image chooser.
                if (!image && !video) {
                    image = true
                }

                if (image) {
                    // Answers any earlier pending request with null so that page's input is not
                    // left waiting.
                    if (uploadMessageArray != null) {
                        uploadMessageArray!!.onReceiveValue(null)
                    }
                    uploadMessageArray = filePathCallback

                    var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // A camera option is added only if some app can handle the capture intent and
                    // the photo file could be created.
                    if (takePictureIntent!!.resolveActivity(packageManager) != null) {
                        // 创建图片文件
                        var photoFile: File? = null
                        try {
                            photoFile = createImageFile()
                            takePictureIntent!!.putExtra("PhotoPath", cameraPhotoPath)
                        } catch (ex: IOException) {
                            Log.e("mashangweb", "Image file creation failed", ex)
                        }

                        if (photoFile != null) {
                            // Stored with a "file:" prefix so onActivityResult can turn it
                            // straight into a Uri with Uri.parse.
                            cameraPhotoPath = "file:" + photoFile!!.getAbsolutePath()
                            // Above API 23 the file is shared as a content Uri.
                            // FileProvider.getUriForFile throws unless a provider with the
                            // authority packageName.fileprovider covers this directory.
                            if (android.os.Build.VERSION.SDK_INT > 23) {
                                // 高版本系统通过 FileProvider 提供文件 Uri
                                val photoURI = FileProvider.getUriForFile(this@CommonWebActivity, packageName + ".fileprovider", photoFile!!)
                                takePictureIntent!!.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                                takePictureIntent!!.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            } else {
                                takePictureIntent!!.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile))
                                takePictureIntent!!.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                        } else {
                            // File creation failed, so the chooser is built without a camera
                            // entry.
                            takePictureIntent = null
                        }
                    }

                    val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                    contentSelectionIntent.type = "image/*"
                    // Stays null when there is no camera intent, so the chooser then offers only
                    // the gallery pick.
                    var intentArray: Array<Intent>? = null
                    if (takePictureIntent != null) {
                        intentArray = arrayOf(takePictureIntent)
                    }

                    val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                    startActivityForResult(chooserIntent, REQUEST_CODE_RECORDER_IMAGE)
                } else if (video) {
                    if (captureVideoFromCamera()) {
                        if (this@CommonWebActivity.filePathCallback != null) {
                            this@CommonWebActivity.filePathCallback!!.onReceiveValue(null)
                        }
                        this@CommonWebActivity.filePathCallback = filePathCallback
                    } else {
                        filePathCallback.onReceiveValue(null)
                    }
                }
                return true
            }

            // Keeps titleName in step with the toolbar text.
            override fun onReceivedTitle(view: WebView, title: String) {
                titleName = title
                tv_tool_bar_title.text = title
            }

            // Stores into uploadMessage, which only the pre-Lollipop branch of onActivityResult
            // answers.
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                this@CommonWebActivity.uploadMessage = uploadMsg
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.type = "image/*"
                startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_CODE_RECORDER_IMAGE)
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                this@CommonWebActivity.uploadMessage = uploadMsg
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.type = "image/*"
                startActivityForResult(
                        Intent.createChooser(i, "File Browser"),
                        REQUEST_CODE_RECORDER_IMAGE)
            }

            // Video requests go to the recorder. Other types get a chooser of document picker,
            // camera and gallery, with the camera writing to Pictures/TestApp/IMG_<millis>.jpg.
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>,
                                         acceptType: String, capture: String) {
                if (acceptType.contains("video")) {
                    uploadFile = uploadMsg
                    if (!captureVideoFromCamera()) {
                        uploadFile = null
                        uploadMsg.onReceiveValue(null)
                    }
                } else {
                    this@CommonWebActivity.uploadMessage = uploadMsg

                    val imageStorageDir = File(
                            Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES), "TestApp")

                    if (!imageStorageDir.exists()) {
                        imageStorageDir.mkdirs()
                    }

                    // Create camera captured image file path and name
                    val file = File(
                            imageStorageDir.toString() + File.separator + "IMG_"
                                    + System.currentTimeMillis().toString() + ".jpg")

                    // Set before launching so onActivityResult can report the camera's file when
                    // no data Intent comes back.
                    cameraPhotoPath = "file:" + file.absolutePath

                    // Create camera captured image URI
                    val captureUri = Uri.fromFile(file)

                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)

                    val i = Intent(Intent.ACTION_GET_CONTENT)
                    i.addCategory(Intent.CATEGORY_OPENABLE)

                    i.type = "image/*"
                    // Offered beside the camera as an extra entry in the chooser.
                    val pickAll = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

                    // Create file chooser intent
                    val chooserIntent = Intent.createChooser(i, "Image Chooser")

                    // Set camera intent to file chooser
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(cameraIntent, pickAll))
                    // On select image call onActivityResult method of activity
                    startActivityForResult(chooserIntent, REQUEST_CODE_RECORDER_IMAGE)
                }
            }
        }
        // Drops cached pages, including files on disk, before anything loads.
        mWebView.clearCache(true)
        mWebView.webChromeClient = chromeClient
        mWebView.webViewClient = object : WebViewClient() {
            // Records each starting URL so fromOpenedHost checks the page actually shown, not only
            // the first link.
            override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, s, bitmap)
                pageUrl = s
            }

            override fun onPageFinished(webView: WebView?, s: String?) {
                super.onPageFinished(webView, s)
            }

            override fun doUpdateVisitedHistory(webView: WebView?, s: String?, b: Boolean) {
                super.doUpdateVisitedHistory(webView, s, b)
            }

            override fun onReceivedError(webView: WebView?, i: Int, s: String?, s1: String?) {
                super.onReceivedError(webView, i, s, s1)
            }

            override fun shouldOverrideUrlLoading(webView: WebView?, s: String?): Boolean {
                // These schemes go to an outside app via ACTION_VIEW when one resolves. Otherwise,
                // or if that throws, the URL falls through to the default handling below.
                if (s!!.startsWith("weixin://") || s.startsWith("alipay") || s.startsWith("tel:")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(s)
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                            return true
                        }
                    } catch (e: Exception) {
                    }

                }

                return super.shouldOverrideUrlLoading(webView, s)
            }
        }
    }

    /**
     * Creates an empty file in the public Pictures folder named
     * img_<yyyyMMdd_HHmmss>_<random>.jpg. createTempFile adds the random part, so two calls in the
     * same second still get distinct files. It throws IOException, which the caller catches and
     * then drops the camera option.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {

        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "img_" + timeStamp + "_"
        val storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
        )
        val imageFile = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir      /* directory */
        )
        return imageFile
    }

    /**
     * Returns true only if the CAMERA permission is held, a recorder app resolves, and
     * startActivityForResult did not throw. On false the caller must answer its callback itself.
     */
    private fun captureVideoFromCamera(): Boolean {
        val outputDirectory: File?
        outputDirectory = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            externalCacheDir
        } else {
            null
        }
        // Uses external cache when storage is mounted and available, else internal cache. The file
        // is named by current millis, e.g. 1700000000000.mp4.
        val outputDir = outputDirectory ?: cacheDir
        val videoFile = File(outputDir, System.currentTimeMillis().toString() + ".mp4")
        val intent = Intent("android.media.action.VIDEO_CAPTURE")
        // As in onShowFileChooser, newer systems get a FileProvider content Uri; videoUri is kept
        // for the result fallback either way.
        if (android.os.Build.VERSION.SDK_INT > 23) {
            // 高版本系统通过 FileProvider 提供文件 Uri
            videoUri = FileProvider.getUriForFile(this, packageName + ".fileprovider", videoFile)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            videoUri = Uri.fromFile(videoFile)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
        }
        //检查是否拥有CAMERA权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (intent.resolveActivity(packageManager) != null) {
                try {
                    startActivityForResult(intent, REQUEST_CODE_RECORDER_VIDEO)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } else {
            Toast.makeText(this, "请开启相机权限", Toast.LENGTH_SHORT).show()

        }

        // Reached when the permission is missing, no app resolves, or the launch failed.
        return false
    }

    /**
     * Results come in three groups: the scan request code, images (102) and video (101). Each
     * callback branch clears its field after answering it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 32800) { // 处理扫描结果
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The scan branch passes the "scan_result" extra into the page by calling
                // app_return_scan_result.
                mScanResult = data.getStringExtra("scan_result").toString()
                // 以 JS 字符串字面量的形式传入扫描结果
                val quotedResult = JSONObject.quote(mScanResult).replace("%", "\\u0025")
                mWebView.loadUrl("javascript:app_return_scan_result($quotedResult)")
            }
            return
        }

        if (requestCode == REQUEST_CODE_RECORDER_IMAGE) {
            // On Lollipop and later the array callback from onShowFileChooser is answered. A
            // cancel or other non-OK result sends null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                var results: Array<Uri>? = null
// 上传图片的回调
                if (resultCode == Activity.RESULT_OK) {
                    // Nothing is pending, so the result is dropped.
                    if (uploadMessageArray == null) {
                        return
                    }
                    // With EXTRA_OUTPUT the camera may return no data Intent, so the stored photo
                    // path becomes the single result.
                    if (data == null) {
                        if (cameraPhotoPath != null) {
                            val imageUri = Uri.parse(cameraPhotoPath)
                            results = arrayOf(imageUri)
                        }
                    } else {
                        val dataString = data.dataString
                        if (dataString != null) {
                            results = arrayOf(Uri.parse(dataString))
                        }
                    }
                }
                // Always called when a callback is pending, with null if nothing was chosen, so
                // the page's input does not stay blocked.
                uploadMessageArray?.onReceiveValue(results)
                uploadMessageArray = null
            } else if (requestCode == REQUEST_CODE_RECORDER_IMAGE) {
// 上传图片的回调
                var result: Uri? = null

                // Pre-Lollipop single-Uri image path. Here a null data Intent uses the camera path
                // whatever the result code was.
                if (uploadMessage == null)
                    return
                if (data == null) {
                    if (cameraPhotoPath != null) {
                        result = Uri.parse(cameraPhotoPath)
                    }
                } else {
                    if (resultCode == Activity.RESULT_OK) {
                        result = data.data
                    }
                }
                uploadMessage?.onReceiveValue(result)
                uploadMessage = null
            }
        } else if (requestCode == REQUEST_CODE_RECORDER_VIDEO) {
            var result: Uri? = null
            // On OK, the recorder's data Uri is preferred, and videoUri (where the file was asked
            // to go) is the fallback.
            if (requestCode == REQUEST_CODE_RECORDER_VIDEO && resultCode == Activity.RESULT_OK) {
                if (data != null && data.data != null) {
                    result = data.data
                }

                if (result == null) {
                    result = videoUri
                }

            }

            // onShowFileChooser's array callback takes precedence over the single-Uri uploadFile;
            // each is answered at most once and then cleared.
            if (filePathCallback != null) {
                if (result != null) {
                    filePathCallback!!.onReceiveValue(arrayOf(result))
                } else {
                    filePathCallback!!.onReceiveValue(null)
                }
                filePathCallback = null
            } else {
                if (uploadFile != null) {
                    if (result != null) {
                        uploadFile!!.onReceiveValue(result)
                    } else {
                        uploadFile!!.onReceiveValue(null)
                    }
                    uploadFile = null
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_web
    }

    override fun onMyResume() {
        mWebView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mWebView.onPause()
    }

    /**
     * Detaches the view from its parent, then blanks and stops it before destroy, so no page keeps
     * running or drawing while it is torn down.
     */
    override fun onDestroy() {
        if (mWebView != null) {
            val parent = mWebView.parent
            (parent as ViewGroup).removeView(mWebView)
            mWebView.removeAllViews()
            // Replacing the content with an empty document unloads the current page before the
            // view is destroyed.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            mWebView.stopLoading()
            mWebView.webChromeClient = null
            mWebView.destroy()
        }
        super.onDestroy()
    }

    /**
     * Runs only once the privacy-policy preference is 1. requestEachCombined emits one result for
     * all four permissions, granted only if all are granted.
     */
    private fun requestPermission() {
        val isOpenPrivacyPolicy = SPUtils.get(this, "AppPrivacyPolicy", 0) as Int?
        //是否已经确认了隐私协议
        if (isOpenPrivacyPolicy == null || isOpenPrivacyPolicy != 1) {
            return
        }
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(this)
        }
        // If any is denied with "never ask again" chosen, the user is sent to the permission
        // settings page.
        rxPermissions
                .requestEachCombined(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    if (permission.granted) {// 用户已经同意该权限
                        // Prepares the app's storage folders once storage access is granted.
                        SDCardUtil.initAppSDCardPath(this)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                        //拉起权限设置页面，进行权限的开启
                        DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                    }
                }
    }

    /**
     * Places the call with ACTION_CALL only after CALL_PHONE is granted; a blank number is
     * rejected with a toast before any permission prompt.
     */
    private fun call(phoneNum: String) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show("电话号码为空")
            return
        }
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(this)
        }
        rxPermissions
                .requestEachCombined(Manifest.permission.CALL_PHONE)
                .subscribe { permission ->
                    if (permission.granted) {// 用户已经同意该权限
                        val intent = Intent()
                        intent.action = Intent.ACTION_CALL
                        intent.data = Uri.parse("tel:$phoneNum")
                        startActivity(intent)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        ToastUtils.show("拨打电话权限或存储权限被拒绝，请同意该权限")
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        ToastUtils.show("你已经拒绝拨打电话权限，请去设置里授权")
                        //拉起权限设置页面，进行权限的开启
                        DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                    }
                }
    }

    /**
     * The bridge calls that open screens, place calls or close this one answer only a page on the
     * host that this screen was opened with, not one that a link led to.
     */
    private fun fromOpenedHost() = Uri.parse(pageUrl ?: webLink ?: "").host == Uri.parse(webLink ?: "").host

    /**
     * Methods page scripts can call as QXZBAPP.<name>. UI work is moved to the main thread with
     * runOnUiThread, and most methods first check fromOpenedHost.
     */
    inner class CommonJavaScript {
// 打开新的web页面

        @JavascriptInterface
        fun openNewWeb(title: String, url: String) {
            // Opens another instance of this screen with the page-supplied title and URL; there is
            // no host check on the URL it opens.
            if (!fromOpenedHost()) return
            Thread {
                runOnUiThread {
                    startActivity<CommonWebActivity>(CommonWebActivity.EXTRA_WEB_LINK to url, CommonWebActivity.EXTRA_TITLE_NAME to title)
                }
            }.start()

        }

        // 更新标题
        @JavascriptInterface
        fun updateTitle(title: String) {
            // No host check here, so any loaded page may set the toolbar title.
            Thread {
                runOnUiThread { tv_tool_bar_title.text = title }
            }.start()
        }

        // 关闭当前访问的web页面
        @JavascriptInterface
        fun close() {
            if (!fromOpenedHost()) return
            finish()
        }

        // 关闭当前访问的web页面-带刷新
        @JavascriptInterface
        fun close(type: String) {
            if (!fromOpenedHost()) return
            // Posts type on the default EventBus under the tag "refreshWeb" before closing, so
            // subscribers to that tag can refresh.
            EventBus.getDefault().post(type, "refreshWeb")
            finish()
        }

        @JavascriptInterface
        fun getToken() {
            Thread {
                runOnUiThread {
                }
            }.start()
        }

        @JavascriptInterface
        fun loginOut() {
        }

        @JavascriptInterface
        fun callPhone(phone: String) {
            // Only pages on the opening host may start a phone call.
            if (!fromOpenedHost()) return
            call(phone)
        }

        // 回到原生首页
        @JavascriptInterface
        fun returnNative() {
            if (!fromOpenedHost()) return
            toMain()
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK starts MainActivity in a cleared task, removing this screen and any
     * others in the task.
     */
    fun toMain() {
        //跳转到主页面
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Intent extra keys that initViews reads and openNewWeb writes.
     */
    companion object {
        const val EXTRA_TITLE_NAME = "titleName"
        const val EXTRA_WEB_LINK = "webLink"
    }
}
