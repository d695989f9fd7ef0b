/*
 * Collects three shop photos (interior, street view and storefront sign) and saves them with the
 * rest of the "picInfo" collect data. initData asks the presenter for the collect bean, and
 * returnCollectBean stores it and shows any photo URLs already saved. Tapping a photo view asks
 * for camera and storage permissions and then starts taking a photo with that view's request code.
 * onActivityResult uploads the picked file, and uploadSuccess shows the returned path in the
 * matching view. commit saves only when the accept box is ticked, all three photos are set and the
 * contract has been read, then passes the response to Router.router and closes.
 */
package com.zalritro.qxzsh.ui.activity.access.shop_imgs

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.Router
import com.zalritro.qxzsh.bean.CollectBean
import com.zalritro.qxzsh.common.ScrollWebActivity
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getMediaPath
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.takePhotoWithRequestCode
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.web.CommonWebActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.luck.picture.lib.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.SDCardUtil
import kotlinx.android.synthetic.main.activity_shop_imgs.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class ShopImgActivity : BaseActivity<ShopImgPresenter>(), ShopImgContract.View {

    override fun initViews(savedInstanceState: Bundle?) {
        rxPermissions = RxPermissions(this)

        // The request code passed here goes through the photo result and the upload, and comes
        // back to uploadSuccess, which uses it to choose the view to fill.
        mShopIv0.singleClick {
            checkPermission(SHOP_INNER_IMAGE)
        }

        mShopIv1.singleClick {
            checkPermission(SHOP_STREET_IMAGE)
        }

        mShopIv2.singleClick {
            checkPermission(DOOR_HEAD_IMAGE)
        }


        mNextTv.singleClick { commit() }

        mIvAccept.expand(20, 20)

        mIvAccept.singleClick {
            // The accept flag is kept only in memory. The icon shows its state, and judgeData
            // checks it before every commit.
            accept = !accept
            if (accept) {
                mIvAccept.setImageResource(R.mipmap.accept)
            } else {
                mIvAccept.setImageResource(R.mipmap.unaccept)
            }
        }

        protocolTv.singleClick {
            startActivity<CommonWebActivity>(
                CommonWebActivity.EXTRA_TITLE_NAME to "签署蚂蚁链",
                CommonWebActivity.EXTRA_WEB_LINK to "http://docs.example/doc/index.php?id=34"
            )
        }

        contractTv.singleClick {
            // Opening the contract with requestCodeForRead lets onActivityResult set hasRead once
            // the page returns RESULT_OK.
            startActivityForResult<ScrollWebActivity>(
                requestCodeForRead,
                CommonWebActivity.EXTRA_TITLE_NAME to "商户准入合同",
                CommonWebActivity.EXTRA_WEB_LINK to "http://docs.example/doc/index.php?id=39"
            )
        }
    }

    /**
     * State shared by the handlers: accept comes from the toggle, hasRead from the contract
     * result, and collectBean from returnCollectBean.
     */
    var accept = false
    var hasRead = false
    var collectBean: CollectBean? = null
    lateinit var rxPermissions: RxPermissions

    private fun commit() {
        // judgeData also copies the three photo URLs into collectBean, so it must run before the
        // items are sent.
        if (judgeData()) {
            if (hasRead) {
                showLoading()
                // Requires returnCollectBean to have run first. If collectBean or its items is
                // still null, the collect data is requested again instead. Every item value is
                // sent, not only the three photo items.
                val items = collectBean?.items
                if (items == null) {
                    presenter.getCollectByCode("picInfo")
                    return
                }
                presenter.saveCollect(ArrayList(items.values))
            } else {
                // When the contract has not been read, it is opened instead of saving. The user
                // must tap next again after it returns OK.
                startActivityForResult<ScrollWebActivity>(
                    requestCodeForRead,
                    CommonWebActivity.EXTRA_TITLE_NAME to "商户准入合同",
                    CommonWebActivity.EXTRA_WEB_LINK to "http://docs.example/doc/index.php?id=39"
                )
            }
        }
    }

    /**
     * These codes serve both as activity request codes and as the upload type. They must differ
     * from each other and from requestCodeForRead (888), or results would reach the wrong branch.
     */
    val SHOP_INNER_IMAGE = 100 // 门店内景
    val SHOP_STREET_IMAGE = 101 // 门店街景
    val DOOR_HEAD_IMAGE = 102 // 门店门头
    val requestCodeForRead = 888

    private fun checkPermission(action: Int) {
        rxPermissions = RxPermissions(this)
        // requestEachCombined emits one combined result for all three permissions, so granted is
        // true only when every one is granted.
        rxPermissions.requestEachCombined(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe { permission ->
                if (permission.granted) {
                    //表示同意
                    //初始化拍照使用的存储路径
                    SDCardUtil.initAppSDCardPath(this)
                    takePhotoWithRequestCode(this, action)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    //表示拒绝但未选择不再提醒
                    ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
                } else {//表示不在提醒，做出提示，并告诉去开启权限
                    ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                    DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                }
            }
    }

    /**
     * Checks run in a fixed order (accept, interior, street, sign) and stop at the first failure
     * with a toast. If collectBean or one of its keys is missing, the safe calls skip the copy
     * silently, and the method still returns true.
     */
    private fun judgeData(): Boolean {
        if (!accept) {
            toastJ(this, "请勾选同意")
            return false
        }

        if (mShopIv0.getImgUrl().isNullOrEmpty()) {
            toastJ(this, "请上传店铺室内照片")
            return false
        } else {
            collectBean?.items?.get("insidePic")?.collectValue = mShopIv0.getImgUrl()
        }

        if (mShopIv1.getImgUrl().isNullOrEmpty()) {
            toastJ(this, "请上传店铺室外街道照片")
            return false
        } else {
            collectBean?.items?.get("outsidePic")?.collectValue = mShopIv1.getImgUrl()
        }


        if (mShopIv2.getImgUrl().isNullOrEmpty()) {
            toastJ(this, "请上传店铺门头照片")
            return false
        } else {
            collectBean?.items?.get("shopSign")?.collectValue = mShopIv2.getImgUrl()
        }

        return true
    }

    override fun initToolBar() {
        findViewById<Toolbar>(R.id.tool_bar)
            .setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "门店信息"
    }

    override fun initData() {
        showLoading()
        presenter.getCollectByCode("picInfo")
    }

    override fun returnCollectBean(collectBean: CollectBean) {
        this.collectBean = collectBean

        echoData(collectBean)
    }

    private fun echoData(collectBean: CollectBean) {
        // Keys other than the three photo keys are ignored, and an empty value leaves the view
        // unchanged.
        collectBean.items.forEach { (s, u) ->
            when (s) {
                "outsidePic" -> {
                    if (!u.collectValue.isNullOrEmpty()) {
                        mShopIv1.setImgSrc(u.collectValue)
                    }
                }
                "insidePic" -> {
                    if (!u.collectValue.isNullOrEmpty()) {
                        mShopIv0.setImgSrc(u.collectValue)
                    }
                }
                "shopSign" -> {
                    if (!u.collectValue.isNullOrEmpty()) {
                        mShopIv2.setImgSrc(u.collectValue)
                    }
                }
            }
        }
    }

    override fun returnCollectBeanFailed() {

    }

    override fun returnSaveCollectSuccess(res: String) {
        Router.router(this, res)
        finish()
    }

    override fun returnSaveCollectFailed() {

    }

    /**
     * type is the request code that onActivityResult passed to uploadFile. Any other code is
     * ignored.
     */
    override fun uploadSuccess(type: Int, path: String) {
        when (type) {
            SHOP_INNER_IMAGE -> {
                mShopIv0.setImgSrc(path)
            }
            SHOP_STREET_IMAGE -> {
                mShopIv1.setImgSrc(path)
            }
            DOOR_HEAD_IMAGE -> {
                mShopIv2.setImgSrc(path)
            }
        }
    }

    override fun uploadFail(type: Int, msg: String) {

    }

    override fun getLayoutId() = R.layout.activity_shop_imgs

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The read result is checked before and apart from the data check, because the contract
        // page may return no Intent.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == requestCodeForRead) {
            hasRead = true
        }

        // 结果回调
        if (data != null) {
            if (requestCode == DOOR_HEAD_IMAGE || requestCode == SHOP_INNER_IMAGE || requestCode == SHOP_STREET_IMAGE) {
                // Only the first selected item is uploaded. An empty selection or an empty path
                // does nothing, and no loading is shown.
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (!selectList.isNullOrEmpty()) {
                    val path = getMediaPath(selectList[0])
                    if (path.isNullOrEmpty()) {
                        return
                    }
                    showLoading()
                    presenter.uploadFile(path, requestCode)
                }
            }
        }
    }

}
