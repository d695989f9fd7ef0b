/*
 * Runs the screen for replying to a complaint, where the user enters feedback text, can attach
 * images and, for the "ali" channel, must pick a feedback type. Picked media goes to the view
 * model's uploadFiles, and the resulting URLs come back through mUpload into list, which backs
 * imgAdapter. Submitting calls one of two view model feedback methods depending on channel. When
 * replyBean reports code "0000", the activity returns RESULT_OK and finishes.
 */
package com.zalritro.qxzsh.ui.activity.orders.complaint

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.baidu.ocr.ui.util.ImageUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.common.VideoActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.widget.PhotoDialog
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.showSinglePicker
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.takePhotoOrVideo
import com.zalritro.qxzsh.getMediaPath
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.utils.GlideApp
import com.ty.baselibrary.utils.SDCardUtil
import kotlinx.android.synthetic.main.activity_reply_complaint.*
import org.jetbrains.anko.internals.AnkoInternals

/**
 * The "-1" entry in list stands for the add tile. It is kept at the end whenever a slot is free,
 * and curSurplus counts the free slots out of 4.
 */
class ReplyComplaintActivity : LifecycleActivity<ComplaintViewModel>() {

    /**
     * Holds a code value from typeMap, not the label. It stays empty unless the picker is used,
     * and the picker is only reachable on the "ali" channel.
     */
    var type: String = ""
    var id: String? = ""
    var complainEventId: String? = ""
    var images: String? = ""
    var channel: String? = null
    /**
     * A linked map, so the picker lists the labels in the order they were inserted here.
     */
    var typeMap = linkedMapOf<String, String>()
    var list: ArrayList<String> = arrayListOf()

    init {
        typeMap["通过其他方式退款"] = "02"
        typeMap["已发货"] = "03"
        typeMap["其他"] = "04"
        typeMap["已完成售后服务"] = "05"
        typeMap["非我方责任范围"] = "06"
    }

    /**
     * Each row is either an uploaded URL loaded with Glide or the "-1" placeholder, which shows a
     * border image and hides the delete button so the placeholder cannot be removed.
     */
    var imgAdapter: CommonAdapter<String> = object :
            CommonAdapter<String>(R.layout.item_add_order_remark_imgs, list) {
        override fun convert(helper: BaseViewHolder, item: String) {
            if (item == "-1") {
                helper.setImageResource(R.id.imgRiv, R.mipmap.img_border)
            } else {
                GlideApp.with(mContext).load(item)
                        .into(helper.getView<ImageView>(R.id.imgRiv))
            }

            helper.setGone(R.id.deleteImgIv, item != "-1")
            helper.setGone(R.id.playIv, false)
            helper.addOnClickListener(R.id.imgRiv)
            helper.addOnClickListener(R.id.deleteImgIv)
        }
    }

    // 当前剩下的可选择的数目
    var curSurplus = 4

    lateinit var rxPermissions: RxPermissions

    /**
     * Upload results shrink the free-slot count. For example, with 4 free slots and 1 uploaded
     * URL, curSurplus becomes 3, the URL is added, and the placeholder is appended again after it.
     */
    override fun dataObserver() {
        mViewModel.mUpload.observe(this, Observer {
            Log.d("mUpload", "dataObserver: ${it.data}")
            curSurplus -= it.data.size
            // The placeholder is taken out before the URLs are appended and only re-added
            // afterwards, so it stays the last tile.
            list.remove("-1")
            list.addAll(it.data.map {
                it.url
            })
            if (curSurplus > 0) list.add("-1")
            imgAdapter.setNewData(list)
        })

        //反馈是否成功
        mViewModel.replyBean.observe(this, Observer {
            // Any other code leaves the screen open.
            if (it.code == "0000") {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun initView() {
        super.initView()

        id = intent.getStringExtra("extra_id")
        complainEventId = intent.getStringExtra("complainEventId")
        channel = intent.getStringExtra("channel")

        // The type selector is only shown for the "ali" channel, and the submit check below only
        // requires a type for that channel.
        typeTv.visibleOrGone(channel == "ali")
        typeTv.singleClick {
            showSinglePicker(typeMap.keys.toMutableList()) { picker, item ->
                type = typeMap[item].toString()
                typeTv.text = "反馈类型:$item"
            }
        }

        contentEt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter counts down from 200. For example, 15 typed characters show 185
                // remaining.
                surplusTv.text = "还可以输入 ${(200 - s!!.length)}字"
            }
        })

        submitTv.singleClick {
            if (channel == "ali") {
                if (type.isEmpty()) {
                    toastJ("请选择反馈类型")
                    return@singleClick
                }
            }

            if (contentEt.text.isNullOrEmpty()) {
                toastJ("请输入反馈内容")
                return@singleClick
            }
            showLoading()

            // A non-null channel other than "ali" sends id to jxComplainFeedback. A null channel
            // or "ali" sends complainEventId to complainFeedback. In both cases the "-1"
            // placeholder is filtered out of the image list.
            if (channel != null && channel != "ali") {
                id?.let {
                    mViewModel.jxComplainFeedback(
                            type, it, com.zalritro.qxzsh.getUserId(),
                            contentEt.text.toString(),
                            list.filter { it != "-1" })
                }
            } else {
                complainEventId?.let {
                    mViewModel.complainFeedback(
                            type, it, com.zalritro.qxzsh.getUserId(),
                            contentEt.text.toString(),
                            list.filter { it != "-1" })
                }
            }
        }

        // With an empty list, the placeholder alone gives 4 - 1 = 3, and the next line adds 1 back
        // because the placeholder is not an image, so curSurplus becomes 4.
        if (list.isNullOrEmpty()) {
            list = arrayListOf()
            list.add("-1")
        }
        curSurplus = 4 - list.size
        if (list.contains("-1")) curSurplus += 1
        imgAdapter.setNewData(list)

        imgRlv.adapter = imgAdapter
        imgAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                // Tapping the placeholder opens the image picker, tapping a video opens
                // VideoActivity, and tapping any other item opens the photo preview.
                when (view!!.id) {
                    R.id.imgRiv ->
                        if (list[position] == "-1") {
                            checkPermission(0)
                        } else if (ImageUtil.isVideo(list[position])) {
                            AnkoInternals.internalStartActivity(this@ReplyComplaintActivity,
                                    VideoActivity::class.java, arrayOf("url" to list[position]))
                        } else {
                            val bundle = Bundle()
                            // This local list shadows the field. It holds only real, non-video
                            // images for the preview dialog.
                            val list = ArrayList<String>().apply {
                                addAll(
                                        this@ReplyComplaintActivity.list.filter {
                                            it != "-1" && !ImageUtil.isVideo(it)
                                        })
                            }
                            bundle.putInt("currentPosition", position)
                            bundle.putStringArrayList("imageData", list)
                            PhotoDialog().run {
                                arguments = bundle
                                show(supportFragmentManager, "")
                            }
                        }
                    // Deleting frees one slot and restores the placeholder if a full list had
                    // dropped it. notifyDataSetChanged is needed because the list was changed in
                    // place.
                    R.id.deleteImgIv -> {
                        list.removeAt(position)
                        curSurplus += 1
                        if (!list.contains("-1")) {
                            list.add("-1")
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()

    }

    override fun initToolbar() {
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
        tv_tool_bar_title.text = "投诉反馈"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reply_complaint
    }

    /**
     * Each call creates a new RxPermissions and asks for camera and storage permissions together.
     * The picker opens only if all of them are granted.
     */
    private fun checkPermission(action: Int) {
        rxPermissions = RxPermissions(this)
        rxPermissions.requestEachCombined(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
                .subscribe {
                    if (it.granted) {
                        SDCardUtil.initAppSDCardPath(this)

                        // Request code 106 must match the check in onActivityResult. An action of
                        // 0 picks images and any other value picks videos.
                        takePhotoOrVideo(106, 1, if (action == 0) {
                            PictureMimeType.ofImage()
                        } else {
                            PictureMimeType.ofVideo()
                        })
                    } else if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
                    } else {
                        // This branch means a permission was denied without a rationale to show,
                        // so the user is sent to the system settings.
                        ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                        DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                    }
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with non-empty data from request 106 is handled. Cancelled or
        // empty results leave the list unchanged.
        if (resultCode == Activity.RESULT_OK && !data.isNullOrEmpty()) {
            if (requestCode == 106) {
                // 图片选择结果回调

                val selectList = PictureSelector.obtainMultipleResult(data)

                if (selectList != null && selectList.isNotEmpty()) {
                    val uploads = ArrayList<String>()

                    for (media in selectList) {

                        // Media whose path resolves to null are skipped, so uploads can end up
                        // shorter than selectList.
                        getMediaPath(media)?.let { uploads.add(it) }
                    }

                    showLoading()
                    mViewModel.uploadFiles(uploads)
                }
            }
        }
    }
}
