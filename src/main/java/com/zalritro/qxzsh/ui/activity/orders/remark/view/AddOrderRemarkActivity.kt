/*
 * Lets the user write an order remark, choose whether the customer can see it, and attach up to
 * six media items. It then sends the remark to the view model, either as a new remark or as an
 * edit of an existing one. initView reads the mode and any existing remark from the intent, builds
 * the media list, and wires up the grid and the submit button. Picking media goes through
 * checkPermission, the picker and onActivityResult, which passes the files to uploadFiles. The
 * view model's LiveData results come back in dataObserver, which either closes the screen with
 * RESULT_OK or merges the uploaded URLs into the list. The list, imgAdapter and curSurplus are
 * shared state that every path keeps in step, with the string "-1" standing for the add tile.
 */
package com.zalritro.qxzsh.ui.activity.orders.remark.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.baidu.ocr.ui.util.ImageUtil.isVideo
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.common.VideoActivity
import com.zalritro.qxzsh.getMediaPath
import com.zalritro.qxzsh.getUserUUID
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.takePhotoOrVideo
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.orders.remark.viewmodel.AddOrderRemarkViewModel
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.widget.PhotoDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.utils.GlideApp
import com.ty.baselibrary.utils.SDCardUtil

import kotlinx.android.synthetic.main.activity_order_remark.*
import org.jetbrains.anko.startActivity

class AddOrderRemarkActivity : LifecycleActivity<AddOrderRemarkViewModel>() {

    lateinit var rxPermissions: RxPermissions

    override fun dataObserver() {
        mViewModel.apply {
            // Adding and editing end the screen the same way, so the caller only has to check for
            // RESULT_OK.
            mData.observe(this@AddOrderRemarkActivity, Observer {
                toastJ("处理成功")
                setResult(Activity.RESULT_OK,)
                finish()
            })

            mEditData.observe(this@AddOrderRemarkActivity, Observer {
                toastJ("处理成功")
                setResult(Activity.RESULT_OK,)
                finish()
            })

            // A single uploaded URL goes to the front of the grid, or overwrites the sixth tile
            // when six tiles already exist; curSurplus is not changed on this path.
            mUploadData.observe(this@AddOrderRemarkActivity, Observer {
                if (list.size == 6){
                    list[5] = it.data
                }else{
                    list.add(0,it.data)
                }
                imgAdapter.setNewData(list)
            })

            // For a batch upload, the add tile is removed before the URLs are appended, so it
            // stays last, and it is put back only while slots remain. Example: with curSurplus 3
            // and two URLs returned, curSurplus becomes 1, so the list ends with the two URLs and
            // then "-1".
            mUpload.observe(this@AddOrderRemarkActivity, Observer {
                curSurplus -= it.data.size
                list.remove("-1")
                list.addAll(it.data.map { e->e.url })
                if (curSurplus > 0){
                    list.add("-1")
                }
                imgAdapter.setNewData(list)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_order_remark

    //用户是否可见
    var userVisible = false

    //模式  add 添加备注 edit 编辑备注
    var type = "add"

    //图片或视屏集合
    var list: ArrayList<String> = ArrayList()

    //内容
    var content = ""

    //编号
    var orderNumber = ""

    //备注id
    var remarkId = ""

    //当前可选的数量
    var curSurplus = 6

    /**
     * The adapter is built with the list that exists at construction time, and initView may
     * replace that list, so setNewData has to follow any reassignment. Each tile shows the border
     * image for "-1" or loads the path with Glide, hides the delete button on the add tile, and
     * shows the play icon only for video paths.
     */
    var imgAdapter: CommonAdapter<String> =
        object : CommonAdapter<String>(R.layout.item_add_order_remark_imgs, list) {
            override fun convert(helper: BaseViewHolder, item: String) {
                if (item == "-1"){
                    helper.setImageResource(R.id.imgRiv,R.mipmap.img_border)
                }else{
                    GlideApp.with(mContext).load(item).into(helper.getView(R.id.imgRiv) as ImageView)
                }
                helper.setGone(R.id.deleteImgIv, item != "-1")
                helper.addOnClickListener(R.id.imgRiv)
                helper.addOnClickListener(R.id.deleteImgIv)
                helper.setGone(R.id.playIv, isVideo(item))
            }
        }

    override fun initView() {
        super.initView()
        type = intent.getStringExtra("type").toString()
        orderNumber = intent.getStringExtra("OrderNumber").toString()
        if (type.isNotEmpty()) {
            if (type == "extra_type_edit") {
                userVisible = intent.getBooleanExtra("extra_visible", false)
                if (userVisible) {
                    canSeeIv.setImageResource(R.mipmap.ic_selected)
                    cantSeeIv.setImageResource(R.mipmap.ic_select)
                }
                content = intent.getStringExtra("extra_content").toString()
                remarkId = intent.getStringExtra("extra_id").toString()
                // Edit mode takes the remark's existing media; when fewer than six items arrive,
                // the add tile is appended so the user can pick more.
                list = intent.getStringArrayListExtra("extra_data_list") ?: ArrayList()
                if (content.isNotEmpty()) {
                    contentEt.setText(content)
                    contentEt.setSelection(content.length)
                }
                if (!isNullOrEmpty(list) && list.size < 6){
                    list.add("-1")
                }
            }
        } else {
            toastJ("传参错误")
            finish()
        }
        // Add mode, or an edit that has no media, starts with only the add tile.
        if (isNullOrEmpty(list)){
            list = ArrayList()
            list.add("-1")
        }
        // The add tile's slot counts as free. Example: three existing items plus "-1" give 6 - 4 =
        // 2, and the +1 for the add tile makes 3.
        curSurplus = 6 - list.size
        if (list.contains("-1")){
            curSurplus += 1
        }
        imgAdapter.setNewData(list)
        imgRlv.apply { adapter = imgAdapter }
        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.imgRiv -> {
                    // Tapping the add tile opens a bottom sheet with a single entry, so index is
                    // always 0 and checkPermission requests images.
                    if (list[position] == "-1"){
                        XPopup.Builder(this@AddOrderRemarkActivity)
                            .isDestroyOnDismiss(true)
                            .asBottomList("", arrayOf("照片"),
                                null,
                                -1) { index, text ->
                                checkPermission(index)
                            }.show()
                        return@setOnItemChildClickListener
                    }
                    if (isVideo(list[position])){
                        startActivity<VideoActivity>("url" to list[position])
                    }else{
                        val bundle = Bundle()
                        // The preview dialog receives only image paths, with the add tile and any
                        // videos filtered out.
                        val list2 = ArrayList<String>().apply { addAll(list.filter { it != "-1" && !isVideo(it) }) }
                        bundle.apply {
                            putInt("currentPosition",position)
                            putStringArrayList("imageData",list2)
                        }
                        PhotoDialog().apply {
                            arguments = bundle
                        }.show(supportFragmentManager,"")
                    }
                }
                R.id.deleteImgIv -> {
                    // Deleting an item frees one slot and restores the add tile if the grid was
                    // full. Example: six items with curSurplus 0 become five items plus "-1", with
                    // curSurplus 1.
                    list.removeAt(position)
                    curSurplus += 1
                    if (!list.contains("-1")){
                        list.add("-1")
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
        submitTv.singleClick {
            KeyboardUtils.hideSoftInput(this)
            when(type){
                //添加
                "extra_type_add" -> {
                    val content = contentEt.text.toString()
                    // The "-1" placeholder is never sent, and the remark needs either text or at
                    // least one media item before it can be submitted.
                    if (content.isEmpty() && isNullOrEmpty(list.filter { it != "-1" })){
                        toastJ("请输入备注内容或者上传图片")
                        return@singleClick
                    }
                    showLoading()
                    // userVisible holds whichever state the two toggle handlers below last set.
                    mViewModel.addRemark(getUserUUID(),orderNumber,content,list.filter { it != "-1" },userVisible)
                }
                //编辑
                "extra_type_edit" -> {
                    val content = contentEt.text.toString()
                    if (content.isEmpty() && isNullOrEmpty(list.filter { it != "-1" })){
                        toastJ("请输入备注内容或者上传图片")
                        return@singleClick
                    }
                    showLoading()
                    // This runs the same check as add mode; the edit call also sends the remarkId
                    // read from the intent.
                    mViewModel.editRemark(getUserUUID(),orderNumber,remarkId,content,list.filter { it != "-1" },userVisible)
                }
            }
        }
    }

    //可见
    fun userVisible(view: View) {
        // Marks "visible" as the selected option and records the choice for the next submit.
        canSeeIv.setImageResource(R.mipmap.ic_selected)
        cantSeeIv.setImageResource(R.mipmap.ic_select)
        userVisible = true
    }

    //不可见
    fun userInVisible(view: View) {
        // Marks "not visible" as the selected option, the mirror of userVisible.
        cantSeeIv.setImageResource(R.mipmap.ic_selected)
        canSeeIv.setImageResource(R.mipmap.ic_select)
        userVisible = false
    }

    override fun initToolbar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "添加备注"
    }

    private fun checkPermission(action: Int) {
        rxPermissions = RxPermissions(this)
        // requestEachCombined emits one combined result for all three permissions, so the picker
        // opens only when every permission is granted.
        rxPermissions
            .requestEachCombined(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { permission ->
                if (permission.granted) {
                    SDCardUtil.initAppSDCardPath(this@AddOrderRemarkActivity)
                    // curSurplus limits how many files the picker may return, and 106 is the
                    // request code that onActivityResult matches.
                    takePhotoOrVideo(106,
                        curSurplus,
                        if (action == 0) PictureMimeType.ofImage() else PictureMimeType.ofVideo())
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // When a permission is denied but can still be asked for, the screen only
                    // shows a toast.
                    ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
                } else {
                    ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                    // When the permission can no longer be requested, the user is sent to the
                    // permission settings.
                    DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and empty result intents are ignored.
        if (resultCode == Activity.RESULT_OK && !isNullOrEmpty(data)){
            when(requestCode){
                106 -> {
                    val select = PictureSelector.obtainMultipleResult(data)
                    if (!select.isNullOrEmpty()){
                        // Selections whose media path resolves to null are dropped, and the upload
                        // result comes back through the mUpload observer.
                        val pathList = select.mapNotNull { getMediaPath(it) }
                        showLoading()
                        mViewModel.uploadFiles(pathList)
                    }
                }
            }
        }
    }
}
