/*
 * Collects app-wide helpers as top-level functions and extensions: running Rx work off the main
 * thread, toasts and empty checks, debounced clicks, image picking through PictureSelector, reads
 * of the user held by UserProxy, text styling, touch-area growth, pickers and permission checks.
 * Most helpers stand alone. The shared state lives on views and parents: the click debounce keeps
 * its last tap time and delay as view tags, and expand registers child bounds in one
 * MultiTouchDelegate on the parent, which routes touches. Each picker launcher hands its pick to
 * the activity's result callback under a request code, where getMediaPath reads the chosen file
 * back.
 */
package com.zalritro.qxzsh

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.ViewGroupUtils
import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.widget.popup.RequestPermPopup
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.ty.baselibrary.common.BaseApplication
import com.ty.baselibrary.utils.DateUtil
import com.ty.baselibrary.utils.SDCardUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * Runs the upstream work on the RxJava io scheduler and delivers every observer callback on the
 * Android main thread, so the observer may touch views; subscribing starts the work at once.
 */
fun <T> Observable<T>.execute(observer: Observer<T>) {
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
}
/**
 * A top-level extension compiles to a static method taking the receiver first, so this overload
 * would share the JVM signature of the extension above; the JvmName lets both compile, and the
 * same holds for each JvmName below.
 */
@JvmName("executeOn")
fun <T> execute(observable: Observable<T>, observer: Observer<T>) = observable.execute(observer)
@JvmName("isNullOrEmptyOf")
fun isNullOrEmpty(any: Any?) = any.isNullOrEmpty()
/**
 * Null, the empty string, an empty map and an empty collection count as empty; a blank string such
 * as a single space, arrays and any other object, even one whose fields are all empty, give false.
 */
fun Any?.isNullOrEmpty(): Boolean {
    return when (this) {
        is String -> this == ""
        is Map<*, *> -> this.isEmpty()
        is Collection<*> -> this.isEmpty()
        null -> true
        else -> false
    }
}
/**
 * An empty field shows msg as a toast and returns null, so callers stop on null; whitespace-only
 * text is returned as it is.
 */
fun EditText.checkAndGet(msg: String): String?{
    val str = this.text.toString()
    if (TextUtils.isEmpty(str)){
        ToastUtils.show(msg)
        return null
    }
    return str
}
/**
 * A null or empty msg still shows a toast, with empty text, rather than being skipped.
 */
fun Context.toastJ(msg: String?){
    ToastUtils.show(if (TextUtils.isEmpty(msg)) "" else msg!!)
}
@JvmName("toastOf")
fun toastJ(context: Context?, msg: String?) {
    // The same toast; ToastUtils shows through the application, so the context may be null.
    ToastUtils.show(if (TextUtils.isEmpty(msg)) "" else msg!!)
}
/**
 * GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
 */
fun <T : View> T.visibleOrGone(visible: Boolean){
    if (visible){
        this.visibility = View.VISIBLE
    }else{
        this.visibility = View.GONE
    }
}
fun <T : EditText> T.setHintAndSize(hint: String, size: Int){
    var ss = SpannableString(hint)
    var abs = AbsoluteSizeSpan(size, true)
    // The span covers the whole hint, and the true flag makes size a dip value; typed text keeps
    // the field's own size, and SpannedString hands the view an immutable copy.
    ss.setSpan(abs, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.setHint(SpannedString(ss))
}
/**
 * Only stores the delay that clickEnable compares against and returns the view for chaining; it
 * sets no listener, and the singleClick overload that takes a block overwrites this delay with its
 * own.
 */
fun <T : View> T.singleClick(delay:Long = 600):T{
    triggerDelay = delay
    return this
}

/**
 * A plain listener with no debounce; the cast hands the block the view with its own type.
 */
fun  <T : View> T.click(block: (T) -> Unit){
    setOnClickListener {
        block(it as T)
    }
}

/**
 * Kept as a view tag, so each view debounces on its own; with no tag yet, the -601 default makes
 * the first interval larger than the 600 default delay, so the first tap passes.
 */
private var <T : View> T.triggerLastTime:Long
    get() = if(getTag(1123460103) != null) getTag(1123460103) as Long else -601
    set(value){
        setTag(1123460103,value)
    }
/**
 * Delay in milliseconds, also kept as a tag; 600 when none was set.
 */
private var <T : View> T.triggerDelay:Long
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else 600
    set(value){
        setTag(1123461123,value)
    }

fun <T : View> T.singleClick(time: Long = 600, block:(T)-> Unit){
    // The delay is written before the listener is set, so a later singleClick call on the same
    // view replaces both.
    triggerDelay = time
    setOnClickListener {
        if (clickEnable()){
            block(it as T)
        }
    }
}

/**
 * Every call records the current time, even a rejected one, so taps keep being blocked while they
 * come faster than the delay: with 600 ms, taps at 0, 400 and 900 ms pass only the first, since
 * 900 is just 500 ms after the rejected tap at 400.
 */
internal fun <T : View> T.clickEnable():Boolean{
    val currentTime = System.currentTimeMillis()
    val interval = currentTime - triggerLastTime
    val res = interval >= triggerDelay
    triggerLastTime = currentTime
    return res
}

fun getMediaPath(media: LocalMedia): String? {
    // 1.media.getPath(); 为原图path
// 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
// 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
// 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
    var path: String?
    if (media.isCompressed && !TextUtils.isEmpty(media.compressPath)) {
        // A compressed or cut path is used only while its file still exists on disk; otherwise the
        // original path is the fallback.
        path = if (File(media.compressPath).exists()) media.compressPath else media.path
    } else if (media.isCut && !TextUtils.isEmpty(media.cutPath)) {
        path = if (File(media.cutPath).exists()) media.cutPath else media.path
    } else {
        path = media.path
    }
    // An empty result only shows a toast; the empty or null path is still returned, so callers
    // must check it.
    if (TextUtils.isEmpty(path)) {
        ToastUtils.show("图片选择失败")
    }
    return path
}


/**
 * Opens the camera straight away for one image, with the crop and compress options below; the pick
 * comes back to this activity's result callback under request code 188, and a null folder from
 * initAppSDCardPath stops here with a toast and no picker.
 */
fun Activity.openCamera(){
    val defaultFile = SDCardUtil.initAppSDCardPath(this)
    if (defaultFile == null) {
        ToastUtils.show("请授权app存储权限")
        return
    }
    PictureSelector.create(this)
        .openCamera(PictureMimeType.ofImage())
        .maxSelectNum(1)// 最大图片选择数量
        .previewImage(true)// 当是单张或拍照时启用的，是否预览，设置true裁剪和压缩伴随无效
        .enableCrop(true)// 是否裁剪，true时compress()无效
        .compress(true)// 是否压缩
        .compressSavePath(defaultFile.path)// 压缩图片保存地址，默认为application的内部存储绝对路径 * /data/data/包名/cache目录下
        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
        .isDragFrame(true)//  是否可拖动裁剪框(固定)
        .circleDimmedLayer(false)// 是否圆形裁剪
        .rotateEnabled(false) // 裁剪是否可旋转图片
        .scaleEnabled(false)// 裁剪是否可放大缩小图片
        .forResult(188)
}
/**
 * Same options as openCamera, but opens the gallery with the camera entry hidden, so only stored
 * images can be chosen; the result also comes back under 188.
 */
fun Activity.takePhoto(){
    val defaultFile = SDCardUtil.initAppSDCardPath(this)
    if (defaultFile == null) {
        ToastUtils.show("请授权app存储权限")
        return
    }
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())//单独图片/全部
        .maxSelectNum(1)// 最大图片选择数量
        .previewImage(true)// 当是单张或拍照时启用的，是否预览，设置true裁剪和压缩伴随无效
        .isCamera(false)//编辑界面隐藏相机
        .enableCrop(true)// 是否裁剪，true时compress()无效
        .compress(true)// 是否压缩
        .compressSavePath(defaultFile.path)// 压缩图片保存地址，默认为application的内部存储绝对路径 * /data/data/包名/cache目录下
        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
        .isDragFrame(true)//  是否可拖动裁剪框(固定)
        .circleDimmedLayer(false)// 是否圆形裁剪
        .rotateEnabled(false) // 裁剪是否可旋转图片
        .scaleEnabled(false)// 裁剪是否可放大缩小图片
        .forResult(188)
}
/**
 * Gallery with a camera entry and no cropping; unlike the two launchers above, images under the
 * minimum size skip compression.
 */
fun Activity.takePhotoWithCamera(){
    val defaultFile = SDCardUtil.initAppSDCardPath(this)
    if (defaultFile == null) {
        ToastUtils.show("请授权app存储权限")
        return
    }
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())//单独图片/全部
        .maxSelectNum(1)// 最大图片选择数量
        .previewImage(true)// 当是单张或拍照时启用的，是否预览，设置true裁剪和压缩伴随无效
        .isCamera(true)//编辑界面显示相机
        .enableCrop(false)// 是否裁剪，true时compress()无效
        .compress(true)// 是否压缩
        .minimumCompressSize(500)// 小于500kb的图片不压缩
        .compressSavePath(defaultFile.path)// 压缩图片保存地址，默认为application的内部存储绝对路径 * /data/data/包名/cache目录下
        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
        .isDragFrame(true)//  是否可拖动裁剪框(固定)
        .circleDimmedLayer(false)// 是否圆形裁剪
        .rotateEnabled(false) // 裁剪是否可旋转图片
        .scaleEnabled(false)// 裁剪是否可放大缩小图片
        .forResult(188)
}
fun isLogin(): Boolean{
    return UserProxy.getInstance().isLogin()
}
fun checkLogin(): Boolean{
    return UserProxy.getInstance().checkLogin()
}
/**
 * Returns the empty string when checkLogin fails, so an empty id here also means no logged-in
 * user.
 */
fun getUserId(): String{
    if (checkLogin())
        return UserProxy.getInstance().getUser(BaseApplication.getInstance()).reantableUserDto.id
    return ""
}
fun getUserUUID(): String{
    if (checkLogin())
        return UserProxy.getInstance().getUser(BaseApplication.getInstance()).userInfo.userUuid
    return ""
}
/**
 * True only when logged in, the user's dto is not null and its dealer id is non-empty; a logged-in
 * account without a dealer also gets a toast. The dto test uses the Any? isNullOrEmpty above,
 * which for an object is true only when it is null.
 */
fun hasDealer(): Boolean{
    if (checkLogin()) {
        val bool = !UserProxy.getInstance()
            .getUser(BaseApplication.getInstance()).reantableUserDto.isNullOrEmpty() && !UserProxy.getInstance()
            .getUser(BaseApplication.getInstance()).reantableUserDto.dealerId.isNullOrEmpty()
        if (!bool){
            ToastUtils.show("当前账号未注册商户！")
        }
        return bool
    }
    return false
}
/**
 * Unlike getUserId, reads the user with no login check, so call it only after checkLogin or
 * hasDealer has passed; getShopId below has the same precondition.
 */
fun getDealerId(): String{
    return UserProxy.getInstance().getUser(BaseApplication.getInstance()).reantableUserDto.dealerId
}
fun getShopId(): String{
    return UserProxy.getInstance().getUser(BaseApplication.getInstance()).reantableUserDto.shopId
}
/**
 * Same options as takePhotoWithCamera, but the caller's code tells the results apart, and
 * compressed files go to the folder from getSDCardImgCachePath; initAppSDCardPath is still called,
 * and a null result still stops here.
 */
fun Activity.takePhotoWithRequestCode(code: Int){
    val defaultFile = SDCardUtil.initAppSDCardPath(this)
    if (defaultFile == null) {
        ToastUtils.show("请授权app存储权限")
        return
    }
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())//单独图片/全部
        .maxSelectNum(1)// 最大图片选择数量
        .previewImage(true)// 当是单张或拍照时启用的，是否预览，设置true裁剪和压缩伴随无效
        .isCamera(true)//编辑界面显示相机
        .enableCrop(false)// 是否裁剪，true时compress()无效
        .compress(true)// 是否压缩
        .minimumCompressSize(500)// 小于500kb的图片不压缩
        .compressSavePath(SDCardUtil.getSDCardImgCachePath(this))// 压缩图片保存地址，默认为application的内部存储绝对路径 * /data/data/包名/cache目录下
        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
        .isDragFrame(true)//  是否可拖动裁剪框(固定)
        .circleDimmedLayer(false)// 是否圆形裁剪
        .rotateEnabled(false) // 裁剪是否可旋转图片
        .scaleEnabled(false)// 裁剪是否可放大缩小图片
        .forResult(code)
}
@JvmName("takePhotoOf")
fun takePhotoWithRequestCode(activity: Activity, code: Int) {
    // The same picker, for the callers that pass the activity.
    activity.takePhotoWithRequestCode(code)
}
/**
 * Generalises the picker above: size caps how many items may be chosen and type selects the media
 * kind, images by default; the chosen list comes back under code.
 */
fun Activity.takePhotoOrVideo(code: Int, size: Int, type: Int = PictureMimeType.ofImage()){
    val defaultFile = SDCardUtil.initAppSDCardPath(this)
    if (defaultFile == null) {
        ToastUtils.show("请授权app存储权限")
        return
    }
    PictureSelector.create(this)
        .openGallery(type)//单独图片/全部
        .maxSelectNum(size)// 最大图片选择数量
        .previewImage(true)// 当是单张或拍照时启用的，是否预览，设置true裁剪和压缩伴随无效
        .isCamera(true)//编辑界面显示相机
        .enableCrop(false)// 是否裁剪，true时compress()无效
        .compress(true)// 是否压缩
        .minimumCompressSize(500)// 小于500kb的图片不压缩
        .compressSavePath(SDCardUtil.getSDCardImgCachePath(this))// 压缩图片保存地址，默认为application的内部存储绝对路径 * /data/data/包名/cache目录下
        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
        .isDragFrame(true)//  是否可拖动裁剪框(固定)
        .circleDimmedLayer(false)// 是否圆形裁剪
        .rotateEnabled(false) // 裁剪是否可旋转图片
        .scaleEnabled(false)// 裁剪是否可放大缩小图片
        .forResult(code)
}
/**
 * Maps a status string to its color; any other or misspelled status falls to the default text
 * color.
 */
fun Context.getColorByStatus(status: String): Int{
    return when(status) {
        "user_sign_up" -> resources.getColor(R.color.c_1A6AFF)
        "dealer_confirmed" -> resources.getColor(R.color.c_ffc348)
        "user_obligation" -> resources.getColor(R.color.c_ff4fb6)
        "lease" -> resources.getColor(R.color.c_00acb1)
        "lease_end" -> resources.getColor(R.color.c_999999)
        else -> resources.getColor(R.color.text_333333)
    }
}
fun String.toEditable(): Editable{
    return Editable.Factory.getInstance().newEditable(this)
}
var EditText.value: String
    get() = text.toString()
    set(value){
        setText(value)
    }
/**
 * Sets the icon first, then turns it half a turn from 0 to 180 degrees over 300 ms.
 */
fun animUp(imageView: ImageView, res: Int){
    imageView.setImageResource(res)
    ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f).apply {
        duration = 300
    }.start()
}
/**
 * Ends at 360, which looks the same as 0, so alternating animUp and animDown never jumps; each
 * starts from a fixed angle, so calling the same one twice restarts from that angle.
 */
fun animDown(imageView: ImageView, res: Int){
    imageView.setImageResource(res)
    ObjectAnimator.ofFloat(imageView, "rotation", 180f, 360f).apply {
        duration = 300
    }.start()
}

/**
 * 点击区域扩增
 * @param dx
 * @param dy
 */
fun View.expand(dx: Int, dy: Int){
    (parent as? ViewGroup)?.let { parent ->
        parent.apply {
            // Only the direct parent gets a delegate, and only once; if the parent already holds
            // another kind of TouchDelegate, it is kept and this view's bounds are never
            // registered.
            if (touchDelegate == null){
                touchDelegate = MultiTouchDelegate(null, this@expand)
            }
        }
        // Posted so the bounds are read after layout; getDescendantRect gives them in the parent's
        // coordinates, which are the ones the delegate receives.
        this@expand.post {
            val rect = Rect()
            ViewGroupUtils.getDescendantRect(parent, this@expand, rect)
            // A negative inset grows each side: a view at 100,100 to 140,140 with dx 10 and dy 20
            // becomes 90,80 to 150,160. Calling expand again replaces the view's earlier rect.
            rect.inset(-dx, -dy)
            val touchDelegate = parent.touchDelegate
            if (touchDelegate is MultiTouchDelegate) {
                touchDelegate.delegateViewMap[this@expand] = rect
            }
        }
    }
}
/**
 * Lets one parent hold enlarged touch areas for many children: on ACTION_DOWN the first registered
 * view whose rect contains the touch takes the gesture, and each later event of that gesture goes
 * to the same view.
 */
class MultiTouchDelegate(rect: Rect? = null, delegateView: View) :
    TouchDelegate(rect, delegateView) {
    /**
     * This field, not the base class's, decides routing, since onTouchEvent is overridden without
     * calling super.
     */
    private var delegateView: View? = null
    /**
     * Keys are child views, values their grown bounds in parent coordinates; mutableMapOf keeps
     * insertion order, so where rects overlap the earliest registered view wins.
     */
    val delegateViewMap = mutableMapOf<View, Rect>()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.actionMasked) {
            // Only DOWN picks the target; MOVE and UP reuse it, and CANCEL clears it.
            MotionEvent.ACTION_DOWN -> delegateView = findDelegateViewUnder(x, y)
            MotionEvent.ACTION_CANCEL -> delegateView = null
            else -> {}
        }
        var hit = false
        delegateView?.let { delegateView ->
            event.setLocation(delegateView.width / 2f, delegateView.height / 2f)
            hit = delegateView.dispatchTouchEvent(event)
        }
        // False when no view owns the gesture, leaving the touch to the parent.
        return hit
    }

    private fun findDelegateViewUnder(x: Int, y: Int): View? {
        delegateViewMap.forEach { (delegateView, bound) ->
            if (bound.contains(x, y)) return delegateView
        }
        return null
    }
}
fun Context.copy(orderNumber: String){
    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // 将文本内容放到系统剪贴板里。
    cm.setPrimaryClip(ClipData.newPlainText("",orderNumber))
    toastJ("复制成功")

}
/**
 * Shows content with each {...} section coloured red and struck through, with the braces removed;
 * text without an opening brace is shown unchanged.
 */
fun TextView.spanUnderLine(content: String){
    this.run {
        if (!content.contains("{")){
            this.text = content
            return
        }
        try {
            val indicesFront = ArrayList<Int>()
            val indicesRear = ArrayList<Int>()
            var i = 0
            // Collects each brace position once; the loop ends when no brace of either kind
            // remains at or after i, or when a closing brace is the last character.
            while(i < content.length){
                val indexFront = content.indexOf("{",i)
                val indexRear = content.indexOf("}",i)
                if(indexFront >= 0 && !indicesFront.contains(indexFront)){
                    indicesFront.add(indexFront)
                    i = indexFront
                }
                if (indexRear > 0 && !indicesRear.contains(indexRear)){
                    indicesRear.add(indexRear)
                }
                //使用contains判断没毛病，只是记住需要满足两个条件即可前，后标都获取到才break，然后，（如果最后索引小于最后一个内容的
                //值也需要继续循环）。
                if ((indexFront < 0 && indexRear < 0) || indexRear == content.length -1 ){
                    break
                }
                i++
            }
            //修改每一个item
            for (index in indicesFront.indices) {
                // Stripping braces moves each section left by two characters for every earlier
                // pair, and a closing brace also by its own opening one: in a{bc}d{e}, openings
                // 1,6 and closings 4,8 become 1,4 and 3,5, spanning bc and e in abcde.
                indicesFront[index] = indicesFront[index] - 2 * index
            }
            for (index in indicesRear.indices) {
                indicesRear[index] = indicesRear[index] - 2 * index - 1
            }
            var s = content.replace("{","").replace("}","")
            val ss = SpannableString(s)

            // Pairs openings and closings by order, so braces must be balanced and not nested; a
            // mismatch that makes an index invalid throws, and the catch shows the raw text
            // instead.
            for (index in indicesRear.indices) {
                ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_f20000)), indicesFront[index], indicesRear[index], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(StrikethroughSpan(), indicesFront[index], indicesRear[index], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = ss
            //给下滑线加个可点击事件
            this.movementMethod = LinkMovementMethod.getInstance()
        }catch (e: Exception){
            this.text = content
        }
    }
}
fun <T: Activity> T.showSinglePicker(strs: List<String>, select: (Int, String)-> Unit) {
    // Hides the keyboard, then shows a one-column picker in the activity's content view, starting
    // at the first item; on confirm, select gets the chosen index and its string from strs.
    KeyboardUtils.hideSoftInput(this)
    //条件选择器
    val pvOptions = OptionsPickerBuilder(this) { options1, option2, options3, v ->
        select(options1, strs[options1])
    }.setOutSideCancelable(true)
        .setDividerColor(this.resources.getColor(R.color.c_eeeeee))
        .setTextColorCenter(this.resources.getColor(R.color.c_00bfa8))
        .setTextColorOut(this.resources.getColor(R.color.c_cccccc))
        .setSubmitColor(Color.parseColor("#00bfa8"))
        .setCancelColor(Color.parseColor("#333333"))
        .setItemVisibleCount(5)
        .setLineSpacingMultiplier(3F)
        .isAlphaGradient(true)
        .setContentTextSize(17)
        .setSelectOptions(0)
        .isCenterLabel(false)
        .isDialog(false)//是否显示为对话框样式
        .setDecorView(this.window.decorView.findViewById<ViewGroup>(android.R.id.content))
        .build<String>()
    pvOptions.setPicker(strs)
    pvOptions?.show()
    pvOptions?.setOnDismissListener {  }
}

/**
 * The flags choose the columns in year, month, day, hour, minute, second order; the chosen date is
 * written with format, which should match those columns.
 */
fun <T: Activity> T.showTimePicker(year: Boolean = true, month: Boolean = true, day: Boolean = true, h: Boolean = false, m: Boolean = false, s: Boolean = false, format: String = "yyyy-MM-dd",  select: (String)-> Unit) {
    KeyboardUtils.hideSoftInput(this)
    //时间选择器
    val selectDate = Calendar.getInstance()
    val startDate = Calendar.getInstance()
    val endDate = Calendar.getInstance()
    // The indexing form compiles to Calendar.set(year, month, day), whose month is zero-based, so
    // 3 is one month later than it reads; this is the earliest selectable day.
    startDate[2000, 3] = 6
    // The range ends now and the selection starts now, so no future date can be picked.
    endDate.setTime(Date())
    selectDate.setTime(Date())
    val pvOptions = TimePickerBuilder(this) { date, v ->
        val m = DateUtil.date2Str(date, format)
        select(m)
    }.setType(booleanArrayOf(
        year,  //年
        month,  //月
        day,  //日
        h,  //时
        m,  //分
        s
    ))
        .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
        .isCyclic(false) //是否循环滚动

        .setDividerColor(Color.parseColor("#F0F0F0"))//分割线颜色
        .setTextColorCenter(Color.parseColor("#00bfa8"))//设置选中项文字颜色
        .setTextColorOut(Color.parseColor("#999999"))//设置分割线以外文字的颜色
        .setSubmitColor(Color.parseColor("#00bfa8"))//确定按钮文字颜色
        .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
        .setDate(selectDate) // 如果不设置的话，默认是系统时间
        .setRangDate(startDate, endDate) //起始终止年月日设定
        .setItemVisibleCount(5)
        .setLineSpacingMultiplier(3F)
        .isAlphaGradient(true)
        .setContentTextSize(17)
        .isCenterLabel(false)
        .isDialog(false) //是否显示为对话框样式
        .build()
    pvOptions.show()
}
/**
 * Returns the first matching index, or 0 when nothing matches, so a missing name selects the first
 * item just as a match on it would.
 */
fun ArrayList<String>.getItemPositionByName(item: String): Int {
    for ((index, value) in this.withIndex()) {
        if (value == item) {
            return index
        }
    }
    return 0
}


/**
 * permission相关操作
 */
fun <T : Activity> T.requestPermPop(msg: String, perms: List<String>, click: (Boolean)->Unit){
    // With all permissions granted, click(true) runs at once with no popup; otherwise a
    // RequestPermPopup shows msg, and its confirm button calls click(false).
    if(!checkPermissions(perms)){
        XPopup.Builder(this)
            .asCustom(RequestPermPopup(this, msg).apply {
                this.msg = msg
                popupClick =
                    object : RequestPermPopup.PopupClick {
                        override fun confirmClick(scanResult: String) {
                            click(false)
                        }
                    }
            })
            .show()
    }else{
        click(true)
    }
}
@JvmName("requestPermPopOf")
fun requestPermPop(activity: Activity, msg: String, perms: List<String>, click: (Boolean) -> Unit) {
    // The same popup, for the callers that pass the activity (fragments pass their own).
    activity.requestPermPop(msg, perms, click)
}

fun <T : Activity> T.checkPermissions(perms: List<String>): Boolean {
    if (perms.isNullOrEmpty()){
        //空的几呼都有权限
        return true
    }
    for (perm in perms) {
        // Below API 23 there are no runtime grants, so the loop checks nothing and the function
        // returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            // Stops at the first missing permission and logs its name.
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                Log.d("tianyao", perm)
                //没权限就返回false
                return false
            }
        }
    }
    return true
}
