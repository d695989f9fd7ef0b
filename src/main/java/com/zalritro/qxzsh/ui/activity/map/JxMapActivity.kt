/*
 * Hosts three map pages in a pager that cannot be swiped, switched only from a tab strip whose
 * titles line up with the pages by index. A second path handles media: checkPermission asks for
 * camera and storage together, opens the photo or video picker with request code 106, and
 * onActivityResult turns the returned items into file paths and hands them to the view model for
 * upload. An image grid adapter draws picked images, treating the string "-1" as the add-image
 * cell.
 */
package com.zalritro.qxzsh.ui.activity.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.tablayout.listener.OnTabSelectListener
import com.hjq.toast.ToastUtils
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.common.CommonFragmentAdapter
import com.zalritro.qxzsh.getMediaPath
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.takePhotoOrVideo
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.utils.GlideApp
import com.ty.baselibrary.utils.SDCardUtil

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_jx_map.*

class JxMapActivity : LifecycleActivity<MapViewModel>() {
    // Page order here must match titles1, because a tab position is passed straight to the pager
    // as the page index.
    private val fragments = ArrayList<Fragment>()
    var type = ""
    var id: String? = ""
    var complainEventId: String? = ""
    var images: String? = ""
    var channel: String? = null
    lateinit var rxPermissions: RxPermissions
    // LinkedHashMap keeps insertion order, so iterating it lists the labels in the order written,
    // paired with codes "02" to "06".
    var typeMap = LinkedHashMap<String, String>().apply {
        put("通过其他方式退款", "02")
        put("已发货", "03")
        put("其他", "04")
        put("已完成售后服务", "05")
        put("非我方责任范围", "06")
    }
    var titles1 = arrayListOf<String>("当前车辆", "所有车辆", "查看轨迹") //当前车辆-所有车辆-查看轨迹

    override fun getLayoutId(): Int {
        return R.layout.activity_jx_map
    }

    override fun initToolbar() {
    }

    override fun initView() {
        super.initView()
        fragments.run {
            // Clearing first keeps a second call to initView from adding a second set of pages.
            clear()
            add(CurMotorFragment.newInstance())
            add(AllMotorFragment.newInstance())
            add(TraceFragment.newInstance())
        }
        // Swiping is turned off, so the tab listener below is the only way to change pages.
        mNsvpContainer.setScroll(false)
        // With three pages the limit is 3 - 1 = 2, so every page stays alive while the user
        // switches tabs.
        mNsvpContainer.offscreenPageLimit = fragments.size - 1

        mNsvpContainer.adapter = CommonFragmentAdapter(supportFragmentManager, fragments)


            mCommonTl1.setTabStr(titles1)
            mCommonTl1.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Passing false makes the switch jump without the smooth-scroll animation.
                    mNsvpContainer.setCurrentItem(position, false)
                }

                override fun onTabReselect(position: Int) {

                }
            })

    }

    override fun initData() {
        super.initData()
    }


    private fun checkPermission(action: Int) {
        rxPermissions = RxPermissions(this)
        // requestEachCombined emits one Permission for all three, and granted is true only when
        // every one was granted.
        rxPermissions!!.requestEachCombined(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(object : Consumer<Permission> {
            override fun accept(permission: Permission) {
                if (permission.granted) {
                    SDCardUtil.initAppSDCardPath(this@JxMapActivity)
                    // Code 106 must match the check in onActivityResult, or the result is ignored;
                    // action 0 picks images and any other value picks video.
                    takePhotoOrVideo(
                        106, 1,
                        if (action == 0) PictureMimeType.ofImage() else PictureMimeType.ofVideo()
                    )
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
                } else {
                    ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                    DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (!data.isNullOrEmpty() && requestCode == 106) {
                val images = PictureSelector.obtainMultipleResult(data)
                val imgList = ArrayList<String>()
                if (images != null && images.isNotEmpty()) {
                    for (media in images) {
                        // Items whose path comes back null are dropped, so imgList can be shorter
                        // than images.
                        getMediaPath(media)?.let { imgList.add(it) }
                    }
                    // Loading is shown only when at least one item came back.
                    showLoading()
                    mViewModel.uploadFiles(imgList)
                }
            }
        }
    }


    override fun dataObserver() {
    }


    //图片显示
    var list = arrayListOf<String>()
    // list is declared above so it already exists when this initializer runs, because properties
    // initialize in declaration order.
    var imgAdapter =
        object : CommonAdapter<String>(R.layout.item_add_order_remark_imgs, list) {
            override fun convert(helper: BaseViewHolder, item: String) {
                // The "-1" entry shows the border image in place of a photo.
                if (item == "-1")
                    helper.setImageResource(R.id.imgRiv, R.mipmap.img_border)
                else
                    GlideApp.with(mContext).load(item)
                        .into(helper.getView<ImageView>(R.id.imgRiv))
                // The delete button shows only for real images, and the play icon is hidden for
                // every cell.
                helper.setGone(R.id.deleteImgIv, item != "-1")
                helper.setGone(R.id.playIv, false)
                // Taps on the image and on the delete button go to the adapter's child-click
                // listener.
                helper.addOnClickListener(R.id.imgRiv)
                helper.addOnClickListener(R.id.deleteImgIv)
            }
        }
    var curSurplus = 6

}
