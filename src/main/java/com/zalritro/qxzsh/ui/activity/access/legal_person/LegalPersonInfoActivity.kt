/*
 * Runs the merchant-access step that collects the legal person's or operator's identity details.
 * It loads a form record by the code "legalPersonInfo" through the presenter and fills the views
 * from it. The user can scan each side of an ID card with the Baidu OCR camera: recognised fields
 * fill the form, and the photo is uploaded through the presenter. Validity dates can come from OCR
 * or from a calendar picker. On submit, judgeData validates each field and writes it back into
 * collectBean, then the presenter saves the items. The OCR token flag, the two date fields and
 * collectBean are shared by these paths, so the token must be fetched and the record loaded before
 * scanning or submitting can succeed.
 */
package com.zalritro.qxzsh.ui.activity.access.legal_person

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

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
import com.zalritro.qxzsh.bean.CollectBean
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.widget.CalendarSelectActivity
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.takePhotoWithRequestCode
import com.zalritro.qxzsh.getMediaPath
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.DateUtil
import com.ty.baselibrary.utils.PhoneStringUtils
import com.ty.baselibrary.utils.SDCardUtil

import java.io.File

import kotlinx.android.synthetic.main.activity_legal_person_info.*

import org.jetbrains.anko.internals.AnkoInternals

/**
 * Implements the presenter's View callbacks, so load, save and upload results come back into the
 * methods below.
 */
class LegalPersonInfoActivity : BaseActivity<LegalPersonInfoPresenter>(), LegalPersonInfoContract.View {
    var collectBean: CollectBean? = null
    /**
     * Set to true only by the success callback in initOcrSdk and read by checkOCRTokenStatus; it
     * gates every OCR action.
     */
    var hasGotOCRToken = false
    lateinit var rxPermissions: RxPermissions
    /**
     * The FRONT and BACK codes select a card side and are also the upload type that uploadSuccess
     * matches on. The camera itself always returns under REQUEST_CODE_CAMERA, with the side
     * carried in its content-type extra.
     */
    val REQUEST_CODE_FRONT = 1000
    val REQUEST_CODE_BACK = 1001
    val REQUEST_CODE_CAMERA = 1002


    /**
     * Each of these codes serves as the permission action, the photo-picker request code and the
     * upload type passed to presenter.uploadFile.
     */
    val LEGAL_IDCARD_IMAGE_SEAL_PHOTO = 1003
    val ACTUAL_OPERATOR_IDCARD_SEAL_IMAGE_PHOTO = 1004

    var legalType = "1"

    /**
     * These hold yyyy-MM-dd strings set by OCR or the date picker, or raw values echoed from the
     * loaded record; judgeData requires both to be non-empty.
     */
    var idStartDate: String? = ""
    var idEndDate: String? = ""
    val SELECT_DATE = 101
    /**
     * Each file name is appended to the image cache directory, and the same path serves as the
     * camera's output and the OCR input. A new scan of a side overwrites the previous file.
     */
    val ID_CARD_FRONT = "id_card_front.jpg"
    val ID_CARD_BACK = "id_card_back.jpg"
    override fun getLayoutId(): Int {
        return R.layout.activity_legal_person_info
    }


    /**
     * RxPermissions must exist before any click handler runs. The OCR token fetch starts here so
     * it may finish before the first scan tap.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        rxPermissions = RxPermissions(this)
        initOcrSdk()
        mIdCardFrontAiv.singleClick {
            toOcr(REQUEST_CODE_FRONT)
        }

        mIdCardBackAiv.singleClick {
            toOcr(REQUEST_CODE_BACK)
        }

        // The two radio buttons are kept mutually exclusive by hand. Tapping an already-checked
        // button leaves it checked, so one of them stays selected after any tap.
        legalRb.singleClick {
            if (operatorRb.isChecked) {
                operatorRb.isChecked = false
            }
            if (!legalRb.isChecked) {
                legalRb.isChecked = true
            }

        }
        operatorRb.singleClick {
            if (legalRb.isChecked) {
                legalRb.isChecked = false
            }
            if (!operatorRb.isChecked) {
                operatorRb.isChecked = true
            }

        }

        legalPersonIdNoDateSiv.singleClick {
            // Opens the calendar with a title extra; the chosen range returns under SELECT_DATE as
            // the start and end extras read in onActivityResult.
            AnkoInternals.internalStartActivityForResult(this, CalendarSelectActivity::class.java, SELECT_DATE, arrayOf("extra_select_date_activity_title" to "身份证有效期"))
        }

        mNextTv.singleClick {
            commit()
        }

    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
        tv_tool_bar_title.text = "商户准入"
    }

    /**
     * The presenter answers through returnCollectBean, which stores the record that echoData and
     * commit depend on.
     */
    override fun initData() {
        showLoading()
        presenter.getCollectByCode("legalPersonInfo")
    }

    /**
     * If the token is not ready yet, the user sees a toast, a new fetch starts, and the tap does
     * nothing more; the user must tap again.
     */
    private fun toOcr(action: Int) {
        if (checkOCRTokenStatus()) {
            checkPermission(action)
        }
    }


    private fun checkPermission(action: Int) {
        // requestEachCombined emits a single combined result. It is granted only when all three
        // permissions are granted. Otherwise the rationale branch applies while a denial can still
        // be asked again, and the else branch sends the user to the system permission settings.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe {
                if (it.granted) {
                    // Prepares the app's storage path before the camera or photo picker writes
                    // into the cache directory.
                    SDCardUtil.initAppSDCardPath(this)
                    if (action == REQUEST_CODE_FRONT) {
                        toScanIdCardBySide(REQUEST_CODE_FRONT)
                    } else if (action == REQUEST_CODE_BACK) {
                        toScanIdCardBySide(REQUEST_CODE_BACK)
                    } else if (action == LEGAL_IDCARD_IMAGE_SEAL_PHOTO || action == ACTUAL_OPERATOR_IDCARD_SEAL_IMAGE_PHOTO) {
                        takePhotoWithRequestCode(this, action)
                    }
                } else if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
                } else {
                    ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                    DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                }

            }
    }

    /**
     * 上传图片识别参数
     */
    private fun recIDCard(idCardSide: String, filePath: String) {
        // The check runs again because this method is called later from onActivityResult,
        // separately from the tap-time check.
        if (!checkOCRTokenStatus()) {
            return
        }
        showLoading()
        val param = IDCardParams().apply {
            this.setImageFile(File(filePath))
            this.setIdCardSide(idCardSide)
            this.setDetectDirection(true);
            this.setImageQuality(20)
        }
        OCR.getInstance(this).recognizeIDCard(param, object : OnResultListener<IDCardResult> {
            override fun onResult(result: IDCardResult?) {

                result?.apply {
                    if (!TextUtils.isEmpty(this.idCardSide)) {
                        // The front side passes only when name, ID number, address and ethnic
                        // group are all present. Only the name and number go into the views, and
                        // then the front photo at the cache path is uploaded.
                        if ("front" == this.idCardSide) {
                            if (this.ethnic != null &&
                                this.name != null && !TextUtils.isEmpty(this.name.words) &&
                                this.idNumber != null && !TextUtils.isEmpty(this.idNumber.words) &&
                                this.address != null && !TextUtils.isEmpty(this.address.words) && !TextUtils.isEmpty(
                                    this.ethnic.words
                                )
                            ) {
                                Log.d("IDCardParams", this.jsonRes)
                                mLegalNameIiv.setContent(name.words)
                                mLegalIdCardNoIiv.setContent(this.idNumber.words)
                                getIdCarDFrontPath()?.let {
                                    presenter.uploadFile(it, REQUEST_CODE_FRONT)
                                }

                            } else {
                                toastJ(this@LegalPersonInfoActivity, "识别错误，请上传清晰的照片")
                            }

                        } else {
                            // On the back side, the issuing authority goes into
                            // mIdCardValidityIiv, which judgeData saves as
                            // legalPersonOrganization. Dates are converted from yyyyMMdd to
                            // yyyy-MM-dd, for example "20150301" becomes "2015-03-01".
                            if (this.signDate != null && !TextUtils.isEmpty(this.signDate.words) &&
                                this.expiryDate != null && !TextUtils.isEmpty(this.expiryDate.words) &&
                                this.issueAuthority != null && !TextUtils.isEmpty(this.issueAuthority.words)
                            ) {
                                mIdCardValidityIiv.setContent(this.issueAuthority.words)
                                idStartDate = DateUtil.str2Str(
                                    this.signDate.words,
                                    "yyyyMMdd",
                                    "yyyy-MM-dd"
                                )
                                // A card marked "长期" (long-term) has no end date, so the fixed
                                // value 29990101 is used instead, giving an end date of
                                // "2999-01-01".
                                if (this.expiryDate.words.contentEquals("长期")) {
                                    this.expiryDate.words = "29990101"
                                    idEndDate = DateUtil.str2Str(
                                        this.expiryDate.words,
                                        "yyyyMMdd",
                                        "yyyy-MM-dd"
                                    )
                                } else {
                                    idEndDate = DateUtil.str2Str(
                                        this.expiryDate.words,
                                        "yyyyMMdd",
                                        "yyyy-MM-dd"
                                    )
                                }
                                // This shows the range joined with " ~ ", while echoData and the
                                // date picker join it with "-".
                                legalPersonIdNoDateSiv.setContent("$idStartDate ~ $idEndDate")
                                getIdCardBackPath()?.let {
                                    presenter.uploadFile(it, REQUEST_CODE_BACK)
                                }

                            } else {
                                toastJ(this@LegalPersonInfoActivity, "识别错误，请上传清晰的照片")
                            }

                        }
                    }
                } ?: if ("front" == idCardSide) run {

                } else {

                }

                // Runs after every callback, including ones that failed validation. An upload
                // started above is reported separately through uploadSuccess.
                hideLoading()
            }

            // The SDK's error message is shown as is, after hiding the loading state.
            override fun onError(error: OCRError) {
                if ("front" == idCardSide) {

                }
                else {

                }
                hideLoading()
                toastJ(this@LegalPersonInfoActivity, error.message)
            }
        })

    }

    /**
     * String concatenation never yields null, so the ?.let blocks that call these methods always
     * run.
     */
    fun getIdCarDFrontPath(): String? {
        return SDCardUtil.getSDCardImgCachePath(applicationContext) + ID_CARD_FRONT
    }

    fun getIdCardBackPath(): String? {
        return SDCardUtil.getSDCardImgCachePath(applicationContext) + ID_CARD_BACK
    }

    /**
     * 初始化ocr sdk
     */
    private fun initOcrSdk() {
        // The token fetch is asynchronous. On error, only the stack trace is printed and the flag
        // stays false, so the next checkOCRTokenStatus call starts another fetch.
        OCR.getInstance(this).initAccessToken(object : OnResultListener<AccessToken> {
            override fun onResult(accessToken: AccessToken?) {
                hasGotOCRToken = true
            }

            override fun onError(error: OCRError?) {
                error?.printStackTrace()
            }
        }, applicationContext)
    }

    /**
     * Returns the flag as it stands now. Because the fetch is asynchronous, a retry started here
     * cannot make this same call return true.
     */
    private fun checkOCRTokenStatus(): Boolean {
        if (!hasGotOCRToken) {
            Toast.makeText(applicationContext, "识别工具初始化中,请稍后再试", Toast.LENGTH_LONG).show()
            initOcrSdk()
        }
        return hasGotOCRToken
    }

    /**
     * The output path and content type are chosen per side. CameraActivity sends the content type
     * back in its result, and onActivityResult uses it to decide which side to recognise.
     */
    fun toScanIdCardBySide(side: Int) {
        val intent = Intent(this@LegalPersonInfoActivity, CameraActivity::class.java)
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, false)
        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true)
        if (side == REQUEST_CODE_FRONT) {
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, SDCardUtil.getSDCardImgCachePath(applicationContext) + ID_CARD_FRONT)
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT)
        } else {
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK)
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, SDCardUtil.getSDCardImgCachePath(applicationContext) + ID_CARD_BACK)
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    override fun returnCollectBeanFailed() {

    }


    /**
     * The record is kept for commit, and judgeData writes the validated values into it.
     */
    override fun returnCollectBean(collectBean: CollectBean) {
        this.collectBean = collectBean
        echoData(collectBean)
    }

    /**
     * Maps each item key to its view. For legalPersonType, "1" checks the legal-person button, any
     * other non-empty value checks the operator button, and an empty value clears both. The date
     * range is shown only when both dates were present.
     */
    private fun echoData(collectBean: CollectBean) {
        collectBean.items.forEach {
            when (it.key) {
                "legalPersonType" -> {
                    if (isNullOrEmpty(it.value.collectValue)) {
                        legalRb.isChecked = false
                        operatorRb.isChecked = false
                    } else {
                        if ("1" == it.value.collectValue) {
                            legalRb.isChecked = true
                            operatorRb.isChecked = false
                        } else {
                            legalRb.isChecked = false
                            operatorRb.isChecked = true
                        }
                    }
                }
                "legalPersonIdNoFont" -> {
                    if (!isNullOrEmpty(it.value.collectValue)) {
                        mIdCardFrontAiv.setImgSrc(it.value.collectValue)
                    }
                }
                "legalPersonIdNoBack" -> {
                    if (!isNullOrEmpty(it.value.collectValue)) {
                        mIdCardBackAiv.setImgSrc(it.value.collectValue)
                    }
                }
                "legalPersonUserName" -> {
                    mLegalNameIiv.setContent(it.value.collectValue)
                }
                "legalPersonIdNo" -> {
                    mLegalIdCardNoIiv.setContent(it.value.collectValue)
                }
                "legalPersonOrganization" -> {
                    mIdCardValidityIiv.setContent(it.value.collectValue)
                }
                "legalPersonIdNoExpireDate" -> {
                    idEndDate = it.value.collectValue
                }
                "legalPersonIdNoEffectiveDate" -> {
                    idStartDate = it.value.collectValue
                }
                "legalPersonMobile" -> {
                    mLegalPersonMobileIiv.setContent(it.value.collectValue)
                }
            }
        }

        if (!isNullOrEmpty(idStartDate) && !isNullOrEmpty(idEndDate)) {
            legalPersonIdNoDateSiv.setContent("${idStartDate}-${idEndDate}")
        }
    }

    /**
     * judgeData both validates the fields and copies them into the items. The map's values are
     * then sent as a list. If the record never loaded, only a toast is shown.
     */
    private fun commit() {
        if (judgeData()) {
            val items = collectBean?.items?.values
            if (items == null) {
                toastJ(this@LegalPersonInfoActivity, "资料加载失败，请稍后重试")
                return
            }
            showLoading()
            this.presenter.saveCollect(items.toList())
        }
    }


    /**
     * The save response string decides the next screen through Router, and this screen then
     * closes.
     */
    override fun returnSaveCollectSuccess(res: String) {
        Router.router(this, res)
        finish()
    }

    override fun returnSaveCollectFailed() {

    }

    override fun uploadFail(type: Int, msg: String) {

    }

    /**
     * The uploaded path becomes the image view's URL, which judgeData later reads through
     * getImgUrl.
     */
    override fun uploadSuccess(type: Int, path: String) {
        if (type == REQUEST_CODE_FRONT) {
            mIdCardFrontAiv.setImgSrc(path)
        } else if (type == REQUEST_CODE_BACK) {
            mIdCardBackAiv.setImgSrc(path)
        }
    }

    /**
     * Cancelled results and results without data are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                val contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT == contentType) {
                        getIdCarDFrontPath()?.let {
                            recIDCard("front", it)
                        }
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK == contentType) {
                        getIdCardBackPath()?.let { recIDCard("back", it) }

                    }
                }
            } else if (requestCode == LEGAL_IDCARD_IMAGE_SEAL_PHOTO || requestCode == ACTUAL_OPERATOR_IDCARD_SEAL_IMAGE_PHOTO) {
                // Only the first selected item is used. Its path is uploaded with the request code
                // as the upload type, unless the path is empty.
                val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
                if (!selectList.isNullOrEmpty()) {
                    val localMedia: LocalMedia = selectList!![0]
                    getMediaPath(localMedia)?.let {
                        if (isNullOrEmpty(it)) {
                            return
                        }
                        showLoading()
                        presenter.uploadFile(it, requestCode)
                    }
                }
            } else if (requestCode == SELECT_DATE) {
                // The picker returns yyyy.MM.dd, so "2020.05.01" is stored as "2020-05-01".
                val start = data.getStringExtra("extra_select_date_start")
                val end = data.getStringExtra("extra_select_date_end")
                idStartDate = DateUtil.str2Str(start, "yyyy.MM.dd", "yyyy-MM-dd")
                // "永久有效" (permanently valid) is stored as 2999-01-01, but the view shows the
                // original text.
                if ("永久有效" == end) {
                    idEndDate = DateUtil.str2Str("29990101", "yyyyMMdd", "yyyy-MM-dd")
                    legalPersonIdNoDateSiv.setContent("$idStartDate-$end")
                } else {
                    idEndDate = DateUtil.str2Str(end, "yyyy.MM.dd", "yyyy-MM-dd")
                    legalPersonIdNoDateSiv.setContent("$idStartDate-$idEndDate")
                }


            }
        }
    }

    /**
     * Checks run in a fixed order: type, front image, name, ID number, back image, issuer, dates,
     * mobile. Each value is written into collectBean as soon as it passes, so a later failure
     * keeps the earlier writes. Keys missing from the map are skipped because of the safe calls.
     */
    private fun judgeData(): Boolean {
        if (!legalRb.isChecked && !operatorRb.isChecked) {
            toastJ(this@LegalPersonInfoActivity, "请选择法人或经营人")
            return false
        }
        collectBean?.items?.get("legalPersonType")?.apply {
            // Saved as "1" for a legal person and "0" for an operator; collectValueStr holds the
            // matching display label.
            this.collectValue = if (legalRb.isChecked) {
                "1"
            } else {
                "0"
            }
        }
        collectBean?.items?.get("legalPersonType")?.apply {
            this.collectValueStr = if (legalRb.isChecked) {
                "法人"
            } else {
                "经营人"
            }
        }
        if (isNullOrEmpty(mIdCardFrontAiv.getImgUrl())) {
            toastJ(this@LegalPersonInfoActivity, "请上传身份证人像面")
            return false
        }

        collectBean?.items?.get("legalPersonIdNoFont")?.apply {
            this.collectValue = mIdCardFrontAiv.getImgUrl()
        }
        if (isNullOrEmpty(mLegalNameIiv.getContent())) {
            toastJ(this@LegalPersonInfoActivity, "请输入姓名")
            return false
        }
        collectBean?.items?.get("legalPersonUserName")?.apply {
            this.collectValue = mLegalNameIiv.getContent()
        }
        if (isNullOrEmpty(mLegalIdCardNoIiv.getContent())) {
            toastJ(this@LegalPersonInfoActivity, "请输入身份证号")
            return false
        }
        collectBean?.items?.get("legalPersonIdNo")?.apply {
            this.collectValue = mLegalIdCardNoIiv.getContent()
        }
        if (isNullOrEmpty(mIdCardBackAiv.getImgUrl())) {
            toastJ(this@LegalPersonInfoActivity, "请上传身份证国徽面")
            return false
        }

        collectBean?.items?.get("legalPersonIdNoBack")?.apply {
            this.collectValue = mIdCardBackAiv.getImgUrl()
        }
        if (isNullOrEmpty(mIdCardValidityIiv.getContent())) {
            toastJ(this@LegalPersonInfoActivity, "请输入签发机关")
            return false
        }
        collectBean?.items?.get("legalPersonOrganization")?.apply {
            this.collectValue = mIdCardValidityIiv.getContent()
        }

        if (isNullOrEmpty(idStartDate) || isNullOrEmpty(idEndDate)) {
            toastJ(this@LegalPersonInfoActivity, "请选择身份证有效期限")
            return false
        } else {
            collectBean?.items?.get("legalPersonIdNoEffectiveDate")?.apply {
                this.collectValue = idStartDate
            }
            collectBean?.items?.get("legalPersonIdNoExpireDate")?.apply {
                this.collectValue = idEndDate
            }
            if (isNullOrEmpty(this.mLegalPersonMobileIiv.getContent())) {
                toastJ(this@LegalPersonInfoActivity, "请输入手机号")
                return false
            }
            // A non-empty mobile number must also pass PhoneStringUtils.isPhone before it is
            // written.
            if (!PhoneStringUtils.isPhone(this.mLegalPersonMobileIiv.getContent())) {
                toastJ(this@LegalPersonInfoActivity, "请输入正确的手机号")
                return false
            }
            collectBean?.items?.get("legalPersonMobile")?.apply {
                this.collectValue = this@LegalPersonInfoActivity.mLegalPersonMobileIiv.getContent()
            }
        }

        return true
    }
}
