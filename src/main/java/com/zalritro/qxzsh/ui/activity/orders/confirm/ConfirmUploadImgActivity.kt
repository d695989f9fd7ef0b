/*
 * Lets the user collect photos, each with an editable caption, in a grid backed by one list of
 * ConfirmUploadImgBean. After initViews the list always ends in a placeholder bean whose path is
 * "LastFlag": the adapter draws it as the add button and every other row as a thumbnail with a
 * delete button and caption field. Tapping the placeholder checks camera and storage permissions
 * and starts capture, and onActivityResult inserts the result just before the placeholder. Tapping
 * a photo opens PhotoDialog, and caption edits flow back into the beans through MyTextWatcher.
 */
package com.zalritro.qxzsh.ui.activity.orders.confirm

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import android.content.Intent

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.ConfirmUploadImgBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.getMediaPath
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.takePhotoWithRequestCode
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.widget.AddImgView
import com.zalritro.qxzsh.widget.PhotoDialog
import com.luck.picture.lib.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.SDCardUtil

/**
 * @describe：确认上传图片
 */
class ConfirmUploadImgActivity : BaseActivity<ConfirmUploadImgPresenter>(), ConfirmUploadImgContract.View {
    /**
     * Created anew on each checkPermission call and not read before the first one.
     */
    lateinit var rxPermissions: RxPermissions

    /**
     * Property initializers run top to bottom, so this list must stay declared before imgAdapter,
     * which takes it at construction; real images sit at indices 0 to size-2 ahead of the
     * placeholder.
     */
    var list: ArrayList<ConfirmUploadImgBean> = arrayListOf()
    private var imgAdapter: CommonAdapter<ConfirmUploadImgBean>? = object : CommonAdapter<ConfirmUploadImgBean>(R.layout.item_confirm_img, list) {
        override fun convert(helper: BaseViewHolder, item: ConfirmUploadImgBean) {
            val addImgView = helper.getView<AddImgView>(R.id.mAddImgIv)
            // The delete button shows only on real images, so the placeholder can never be removed
            // through the child click handler.
            helper.setGone(R.id.significanceTv, (!item.isNullOrEmpty() && item.path != "LastFlag"))
            helper.addOnClickListener(R.id.significanceTv)
            if (!item.isNullOrEmpty() && item.path != "LastFlag") {
                addImgView.setImgSrc(item.path)
                helper.setGone(R.id.confirmEt, true)
                val edt = helper.getView<EditText>(R.id.confirmEt)
                // Rows are recycled, so the watcher left by an earlier binding is removed first;
                // otherwise setText and later typing would also overwrite the caption of the bean
                // that row showed before.
                if (edt.tag is MyTextWatcher) {
                    edt.removeTextChangedListener(edt.tag as TextWatcher?)
                }
                val watcher = MyTextWatcher(item)
                edt.addTextChangedListener(watcher)
                edt.tag = watcher
                // Runs after the new watcher is attached, so afterTextChanged immediately writes
                // the same title back into item.
                edt.setText(item.title)
            } else {
                // The placeholder row shows the add state and hides the caption field.
                addImgView.initForRlv0()
                helper.setGone(R.id.confirmEt, false)
            }
        }
    }

    /**
     * 信用报告图片Code
     */
    val LEGAL_CREDIT_REPORT_IMAGES = 106

    override fun initViews(mSavedInstanceState: Bundle?) {
        imgAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.significanceTv) {
                // Removes by object, then hands the same list back to the adapter to refresh the
                // grid.
                list.remove(list[position])
                imgAdapter?.setNewData(list)
            }
        }

        imgAdapter?.setOnItemClickListener { _, _, position ->
            if (position == list.size - 1) {
                // The size counts the placeholder, so with nine photos plus the placeholder the
                // size is 10 and capture is refused.
                if (list.size >= 10) {
                    toastJ(this, "最多上传10张")
                    return@setOnItemClickListener
                }
                checkPermission(LEGAL_CREDIT_REPORT_IMAGES)
            } else {
                val bundle = Bundle()
                val arrayList = (list.map { it.path } as ArrayList)
                // Dropping the trailing placeholder path keeps position aligned with the photo's
                // index in the list sent to PhotoDialog.
                arrayList.removeAt(arrayList.size - 1)
                bundle.putInt("currentPosition", position)
                bundle.putStringArrayList("imageData", arrayList)
                val photoDialog = PhotoDialog()
                photoDialog.arguments = bundle
                photoDialog.show(supportFragmentManager, "")
            }
        }
        // 末尾的添加按钮占位项
        list.add(ConfirmUploadImgBean("LastFlag"))
        imgAdapter?.setNewData(list)
        findViewById<RecyclerView>(R.id.imgRlv).adapter = imgAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results carrying data are handled.
        if (resultCode == Activity.RESULT_OK && !data.isNullOrEmpty()) {
            when (requestCode) {
                LEGAL_CREDIT_REPORT_IMAGES -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList == null || selectList.isEmpty()) {
                        return
                    }
                    // Only the first selected item is used; any further selections are dropped.
                    val localMedia = selectList[0]
                    val filePath = getMediaPath(localMedia)
                    if (filePath == null || filePath.isEmpty()) {
                        return
                    }
                    val bean = ConfirmUploadImgBean(filePath)
                    // Index size-1 is the placeholder's slot: with [A, LastFlag] the new bean gets
                    // pos 1 and the default title for 1, and after the insert the list is [A, B,
                    // LastFlag].
                    bean.pos = list.size - 1
                    bean.title = bean.getDefaultTitle(list.size - 1)
                    list.add(list.size - 1, bean)
                    imgAdapter?.setNewData(list)
                }
            }
        }
    }


    /**
     * 检查相机和读取文件权限权限
     */
    private fun checkPermission(action: Int) {
        // requestEachCombined emits one combined result for the three permissions, granted only
        // when all are granted.
        rxPermissions = RxPermissions(this)
        rxPermissions
                .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    if (permission.granted) {
                        // 用户已经同意该权限
                        //初始化SD卡路径
                        SDCardUtil.initAppSDCardPath(this)
                        // The action doubles as the request code, so the captured image returns to
                        // onActivityResult under LEGAL_CREDIT_REPORT_IMAGES.
                        takePhotoWithRequestCode(action)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 相机权限或存储权限被拒绝
                        ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        //跳转到设置权限页面
                        ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                        // Reached when a permission was denied with "don't ask again"; opens the
                        // permission settings page using the application instance.
                        DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                    }
                }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_confirm_upload_img
    }

    override fun initToolBar() {
        // The navigation icon behaves like the system back button.
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { this.onBackPressed() }
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "确认租赁"
    }
    override fun initData() {
    }

    override fun initStatusBar() {
        // White status bar with dark icons, navigation bar in main_color, and content laid out
        // inside the system windows.
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.main_color)
                .statusBarColor(android.R.color.white).init()
    }

    /**
     * Holds one bean and copies every edit into its title; convert swaps watchers on each binding
     * so a row writes only to the bean it currently shows.
     */
    inner class MyTextWatcher(var mJobInfoBean: ConfirmUploadImgBean ) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable) {
            // Both branches store the field's current text, so clearing the field leaves an empty
            // title rather than the previous one.
            if (!TextUtils.isEmpty(editable.toString())) {
                mJobInfoBean.title = editable.toString()
            } else {
                mJobInfoBean.title = ""
            }
        }
    }
}
