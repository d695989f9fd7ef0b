/*
 * Collects a shop manager's ID-card details and mobile number into an AddShopBean and passes it to
 * the presenter to save. Each card side follows one path: a tap checks that the OCR access token
 * has arrived, asks for camera and storage permissions, and opens the SDK camera, which writes to
 * a fixed cache file. onActivityResult then hands that file to recIDCard. A recognised front fills
 * the name and ID number, and a recognised back fills the issuing authority and validity dates;
 * both then upload the photo through the presenter, and its uploadSuccess callback shows the
 * image. The validity range can also come from a calendar screen, and the next button checks every
 * field before saving; returnShopPage then routes onward and closes this screen.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.Router
import com.zalritro.qxzsh.bean.AddShopBean
import com.zalritro.qxzsh.bean.ShopPageBean
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.widget.AddImgView
import com.zalritro.qxzsh.widget.CalendarSelectActivity
import com.zalritro.qxzsh.widget.InputItemView
import com.zalritro.qxzsh.widget.SelectItemView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.DateUtil
import com.ty.baselibrary.utils.PhoneStringUtils
import com.ty.baselibrary.utils.SDCardUtil

import java.io.File

import kotlinx.android.synthetic.main.activity_shop_manager.*
import org.jetbrains.anko.startActivityForResult

/**
 * Implements the contract's View callbacks: uploadSuccess, uploadFail and returnShopPage are
 * called by ShopManagerPresenter after uploadFile and saveShopManagerInfo.
 */
class ShopManagerActivity : BaseActivity<ShopManagerPresenter>(), ShopManagerContract.View {

    /**
     * Set to true only by the token callback in initOcrSdk and never set back to false; toOcr and
     * recIDCard do nothing further while it is false.
     */
    var hasGotOCRToken = false
    var dealerId: String? = null


    /**
     * REQUEST_CODE_FRONT and REQUEST_CODE_BACK are not camera request codes; they name the card
     * side as it passes through checkPermission, toScanIdCardBySide and presenter.uploadFile and
     * back into uploadSuccess. REQUEST_CODE_CAMERA is the single request code for both sides.
     */
    val REQUEST_CODE_FRONT: Int = 1000
    val REQUEST_CODE_BACK: Int = 1001
    val REQUEST_CODE_CAMERA: Int = 1002
    /**
     * The camera writes to the cache path plus these names, and the path getters rebuild the same
     * names, so each value must stay the same in both places.
     */
    val ID_CARD_FRONT = "id_card_front.jpg"
    val ID_CARD_BACK = "id_card_back.jpg"
    /**
     * Held as yyyy-MM-dd strings and filled by whichever came last, back-side OCR or the calendar
     * result; an empty value blocks commit.
     */
    var idStartDate = ""
    var idEndDate = ""


    val SELECT_DATE: Int = 101

    lateinit var rxPermissions: RxPermissions

    override fun initViews(savedInstanceState: Bundle?) {

        dealerId = intent.getStringExtra("dealerId")
        // addShopBean is created by its property initialiser when the activity is constructed, so
        // it already exists here even though it is declared further down.
        addShopBean.dealerId = dealerId


        // Must be created before the first OCR tap, because checkPermission uses it without a null
        // check.
        rxPermissions = RxPermissions(this)
        // The token request starts at once so it is likely ready by the first tap; a failure is
        // only logged, and checkOCRTokenStatus requests it again later.
        initOcrSdk()

        mIdCardFrontAiv.singleClick {
            toOcr(REQUEST_CODE_FRONT)
        }
        mIdCardBackAiv.singleClick {
            toOcr(REQUEST_CODE_BACK)
        }
        legalPersonIdNoDateSiv.singleClick {
            startActivityForResult<CalendarSelectActivity>(SELECT_DATE, "extra_select_date_activity_title" to "身份证有效期")
        }
        mNextTv.singleClick { commit() }

    }

    private fun commit() {
        // judgeData writes each field into addShopBean as it passes, so a failed check still
        // leaves the earlier fields set; the loading view and the save call happen only when every
        // check passes.
        if (judgeData()) {
            showLoading()
            presenter.saveShopManagerInfo(addShopBean)
        }
    }

    var addShopBean = AddShopBean()

    override fun initData() {
    }

    /**
     * Checks run in a fixed order (front image, name, ID number, back image, issuing authority,
     * validity dates, mobile) and stop at the first failure with a toast naming it.
     */
    private fun judgeData(): Boolean {
        if (mIdCardFrontAiv.imgUrl.isNullOrEmpty()) {
            toastJ("请上传身份证人像面")
            return false
        }
        addShopBean.managerIdnoFontPic = mIdCardFrontAiv.imgUrl

        if (mLegalNameIiv.content.isNullOrEmpty()) {
            toastJ("请输入姓名")
            return false
        }
        addShopBean.managerName = mLegalNameIiv.content
        if (mLegalIdCardNoIiv.content.isNullOrEmpty()) {
            toastJ("请输入身份证号")
            return false
        }
        addShopBean.managerIdno = mLegalIdCardNoIiv.content
        if (mIdCardBackAiv.imgUrl.isNullOrEmpty()) {
            toastJ("请上传身份证国徽面")
            return false
        }
        addShopBean.managerIdnoBackPic = mIdCardBackAiv.imgUrl
        // This view holds the issuing authority, which is filled from the back-side OCR result.
        if (mIdCardValidityIiv.content.isNullOrEmpty()) {
            toastJ("请输入签发机关")
            return false
        }
        addShopBean.organization = mIdCardValidityIiv.content

        if (idStartDate.isNullOrEmpty() || idEndDate.isNullOrEmpty()) {
            toastJ("请选择身份证有效期限")
            return false
        }

        addShopBean.validStart = idStartDate
        addShopBean.validEnd = idEndDate

        if (mLegalPersonMobileIiv.content.isNullOrEmpty()) {
            toastJ("请输入手机号")
            return false
        }
        // The format check runs only after the field is known to be non-empty.
        if (!PhoneStringUtils.isPhone(mLegalPersonMobileIiv.content)) {
            toastJ("请输入正确的手机号")
            return false
        }
        addShopBean.managerMobile = mLegalPersonMobileIiv.content

        return true
    }

    override fun initToolBar() {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "负责人信息"
    }


    private fun toOcr(action: Int) {
        // If the token is missing, the user gets a toast and a new token request, and must tap
        // again once it arrives.
        if (checkOCRTokenStatus()) {
            checkPermission(action)
        }
    }

    private fun checkPermission(action: Int) {

        // requestEachCombined emits one combined result for the three permissions: granted only
        // when all are granted, a rationale case when any denial can still be asked again, and
        // otherwise the user is sent to the system settings.
        rxPermissions
            .requestEachCombined(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { permission ->
                if (permission.granted) {
                    // Prepares the app's cache folder before the camera writes the photo into it.
                    SDCardUtil.initAppSDCardPath(this)
                    when (action) {
                        REQUEST_CODE_FRONT -> {
                            toScanIdCardBySide(REQUEST_CODE_FRONT)
                        }
                        REQUEST_CODE_BACK -> {
                            toScanIdCardBySide(REQUEST_CODE_BACK)
                        }
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")

                } else {
                    ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                    DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                }
            }
    }

    private fun recIDCard(idCardSide: String, filePath: String) {
        // The token is checked again because the camera screen may have been opened while the
        // token was missing; loading is hidden in both callbacks.
        if (!checkOCRTokenStatus()) {
            return
        }
        showLoading()
        val params = IDCardParams()
        params.imageFile = File(filePath)
        // 设置身份证正反面
        params.idCardSide = idCardSide
        // 设置方向检测
        params.detectDirection = true
        // 设置图像压缩质量0-100
        params.imageQuality = 20


        OCR.getInstance(this).recognizeIDCard(params, object : OnResultListener<IDCardResult?> {
            override fun onResult(result: IDCardResult?) {
                // A null result or an empty side value only hides loading and shows no message.
                if (result != null) {
                    if (!TextUtils.isEmpty(result.idCardSide)) {
                        if ("front" == result.idCardSide) {
                            // A front is accepted only when name, number, address and ethnicity
                            // are all present, though only name and number are copied into the
                            // form.
                            if (result.idNumber == null || result.name == null
                                || TextUtils.isEmpty(result.name.words)
                                || result.idNumber == null || TextUtils.isEmpty(result.idNumber.words)
                                || result.address == null || TextUtils.isEmpty(result.address.words)
                                || result.ethnic == null || TextUtils.isEmpty(result.ethnic.words)
                            ) {
                                this@ShopManagerActivity.toastJ("请选择身份证正面")
                            } else {
                                Log.d("IDCardParams", result.jsonRes)
                                mLegalNameIiv.content = result.name.words
                                mLegalIdCardNoIiv.content = result.idNumber.words
                                // Uploads the same file the camera wrote; the side code returns in
                                // uploadSuccess.
                                getIdCarDFrontPath()?.let {
                                    presenter.uploadFile(it, REQUEST_CODE_FRONT)
                                }
                            }
                        } else {
                            // A back is accepted only when sign date, expiry date and issuing
                            // authority are all present.
                            if (result.signDate == null || TextUtils.isEmpty(result.signDate.words)
                                || result.expiryDate == null || TextUtils.isEmpty(result.expiryDate.words)
                                || result.issueAuthority == null || TextUtils.isEmpty(result.issueAuthority.words)
                            ) {
                                this@ShopManagerActivity.toastJ("请选择身份证反面")
                            } else {

                                mIdCardValidityIiv.content = result.issueAuthority.words

                                // OCR dates arrive as yyyyMMdd, so 20150312 becomes 2015-03-12.
                                idStartDate = DateUtil.str2Str(result.signDate.words, "yyyyMMdd", "yyyy-MM-dd")
                                //获取身份证结束日期
                                if (result.expiryDate.words.contentEquals("长期")) {
                                    result.expiryDate.words = "29990101"
                                    idEndDate = DateUtil.str2Str(result.expiryDate.words, "yyyyMMdd", "yyyy-MM-dd")
                                } else {
                                    idEndDate = DateUtil.str2Str(result.expiryDate.words, "yyyyMMdd", "yyyy-MM-dd")
                                }
                                // This label uses " ~ " between the dates, while the calendar path
                                // uses "-".
                                legalPersonIdNoDateSiv.content = "$idStartDate ~ $idEndDate"

                                getIdCardBackPath()?.let {
                                    presenter.uploadFile(it, REQUEST_CODE_BACK)
                                }
                            }
                        }
                    }
                }
                hideLoading()
            }

            override fun onError(error: OCRError) {
                hideLoading()
                this@ShopManagerActivity.toastJ(error.message)
            }
        })
    }


    /**
     * String concatenation always yields a non-null string, so every ?.let on these getters runs.
     */
    fun getIdCarDFrontPath(): String? {
        return SDCardUtil.getSDCardImgCachePath(applicationContext) + ID_CARD_FRONT
    }

    fun getIdCardBackPath(): String? {
        return SDCardUtil.getSDCardImgCachePath(applicationContext) + ID_CARD_BACK
    }

    private fun initOcrSdk() {
        // Each call sends a new token request; initOcrSdk and checkOCRTokenStatus can start
        // several of them.
        OCR.getInstance(this).initAccessToken(object : OnResultListener<AccessToken?> {
            override fun onResult(p0: AccessToken?) {
                hasGotOCRToken = true
            }

            override fun onError(error: OCRError?) {
                error?.printStackTrace()
            }
        }, applicationContext)
    }

    /**
     * The request started here is asynchronous, so the call that starts it still returns false.
     */
    private fun checkOCRTokenStatus(): Boolean {
        if (!hasGotOCRToken) {
            Toast.makeText(applicationContext, "识别工具初始化中,请稍后再试", Toast.LENGTH_LONG).show()
            initOcrSdk()
        }
        return hasGotOCRToken
    }

    /**
     * The two sides differ only in content type and output file; the content type comes back in
     * the result and decides which side gets recognised.
     */
    fun toScanIdCardBySide(side: Int) {
        val intent = Intent(this@ShopManagerActivity, CameraActivity::class.java)
        intent.putExtra("nativeEnable", false)
        intent.putExtra("nativeEnableManual", true)
        if (side == REQUEST_CODE_FRONT) {
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, SDCardUtil.getSDCardImgCachePath(applicationContext) + ID_CARD_FRONT)
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT)
        } else {
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK)
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, SDCardUtil.getSDCardImgCachePath(applicationContext) + ID_CARD_BACK)
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen or missing result data changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                // The side is taken from the returned content type, not from the request code.
                val contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT == contentType) {
                        getIdCarDFrontPath()?.let {
                            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, it)
                        }
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK == contentType) {
                        getIdCardBackPath()?.let {
                            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, it)
                        }
                    }
                }
            } else if (requestCode == SELECT_DATE) {
                val startDate = data.getStringExtra("extra_select_date_start")
                val endDate = data.getStringExtra("extra_select_date_end")
                // The calendar returns yyyy.MM.dd, so 2020.05.01 becomes 2020-05-01.
                idStartDate = DateUtil.str2Str(startDate, "yyyy.MM.dd", "yyyy-MM-dd")
                // A permanent end date is stored in the bean as 2999-01-01, while the label shows
                // the text the calendar returned.
                if (endDate == "永久有效") {
                    idEndDate = DateUtil.str2Str("29990101", "yyyyMMdd", "yyyy-MM-dd")
                    legalPersonIdNoDateSiv.content = "$idStartDate-$endDate"

                } else {
                    idEndDate = DateUtil.str2Str(endDate, "yyyy.MM.dd", "yyyy-MM-dd")
                    legalPersonIdNoDateSiv.content = "$idStartDate-$idEndDate"

                }

            }


        }
    }


    /**
     * type is the side code given to uploadFile, and path is the uploaded image shown in the
     * matching view.
     */
    override fun uploadSuccess(type: Int, path: String) {
        if (type == REQUEST_CODE_FRONT) {
            mIdCardFrontAiv.setImgSrc(path)
        } else if (type == REQUEST_CODE_BACK) {
            mIdCardBackAiv.setImgSrc(path)
        }
    }

    override fun uploadFail(type: Int, msg: String) {

    }


    override fun returnShopPage(page: ShopPageBean) {
        // Called after a successful save; finish removes this screen so Back does not return to
        // the finished form.
        Router.routerShopPage(this, page)
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_manager
    }
}
