/*
 * Collects a merchant's business-license and shop details, pre-fills them from a stored form and
 * from OCR of a photographed license, and submits them through the presenter. initData asks the
 * presenter for the "enterpriseInfo" form and for province/city/district data; returnCollectBean
 * keeps the form and echoData copies its items into the views and fields. The user then edits
 * values through region and date pickers, a map screen, a calendar screen and a camera scan, and
 * those results arrive through onActivityResult and the upload callback. On submit, judgeData
 * checks every field in screen order and writes each one into the stored form's items; commit then
 * sends the item values, and a successful save routes onward and closes the screen.
 */
package com.zalritro.qxzsh.ui.activity.access.business

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.OcrRequestParams
import com.baidu.ocr.sdk.model.OcrResponseResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.Router
import com.zalritro.qxzsh.bean.CollectBean
import com.zalritro.qxzsh.bean.OcrResponseBean
import com.zalritro.qxzsh.bean.PcdBean
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.requestPermPop
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.takePhotoWithRequestCode
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.MapActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.utils.PcdUtils
import com.zalritro.qxzsh.widget.CalendarSelectActivity
import com.zalritro.qxzsh.widget.SelectItemView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.DateUtil
import com.ty.baselibrary.utils.GlideApp
import com.ty.baselibrary.utils.KeyboardUtil
import com.ty.baselibrary.utils.SDCardUtil
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.activity_business.*
import org.jetbrains.anko.startActivityForResult

class BusinessActivity : BaseActivity<BusinessPresenter>(), BusinessContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_business
    }
    /**
     * Created in initViews before any click handler can run; used for both the location and the
     * camera/storage permission requests.
     */
    lateinit var rxPermissions: RxPermissions
    /**
     * Request code shared by the OCR camera screen and the presenter upload, so uploadSuccess can
     * tell the license image apart from other uploads.
     */
    private val REQUEST_CODE_CAMERA = 102
    /**
     * File name appended to the app image cache directory to build businessLicensePath, the path
     * the camera writes and OCR reads.
     */
    val BUSINESS_LICENSE = "business_license.jpg"
    /**
     * Set only by the OCR token success callback; checkOCRTokenStatus blocks scanning until it is
     * true.
     */
    var hasGotOCRToken = false
    /**
     * Path of the license image, required by judgeData; comes from the stored form in echoData or
     * from the path reported in uploadSuccess.
     */
    var bPath: String? = null
    /**
     * Form returned by the presenter, whose items map keys such as "licenseNo" to entries that
     * judgeData fills in; null until returnCollectBean runs.
     */
    var collectBean: CollectBean? = null

    /**
     * Rebuilt on every showTimePicker call, so each opening starts from the current text of the
     * tapped view.
     */
    private lateinit var mTimePicker: TimePickerView
    /**
     * Request codes for the map screen and the calendar range screen, matched in onActivityResult.
     */
    private val ACTUAL_BUSINESS_ADDRESS = 108
    private val SELECT_DATE = 109
    /**
     * Coordinates from the map screen or the stored form; judgeData rejects the shop address when
     * either is null or empty.
     */
    var latitude: String? = ""
    var longitude: String? = ""


    /**
     * Validity start and end dates in yyyy-MM-dd, set from the calendar result or the stored form
     * and saved by judgeData.
     */
    var idStartDate: String? = ""
    var idEndDate: String? = ""
    /**
     * Province list plus, per province, its cities and, per city, its districts;
     * showPickAddressView indexes the three in parallel, so options2Items[p] must hold the cities
     * of province p and options3Items[p][c] the districts of city c.
     */
    private var options1Items: List<PcdBean>? = ArrayList()
    private var options2Items = ArrayList<ArrayList<PcdBean.CitiesBean>>()
    private var options3Items = ArrayList<ArrayList<ArrayList<PcdBean.CitiesBean.DistrictsBean>>>()
    /**
     * Names and codes of the license region, set by the picker or the stored form and written to
     * the licenseProvince, licenseCity and licenseDistrict items.
     */
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var provinceCode: String? = null
    var cityCode: String? = null
    var districtCode: String? = null

    /**
     * Names and codes of the actual shop region, kept apart from the license region and written to
     * the businessProvince, businessCity and businessDistrict items.
     */
    var businessProvince: String? = null
    var businessCity: String? = null
    var businessDistrict: String? = null
    var businessProvinceCode: String? = null
    var businessCityCode: String? = null
    var businessDistrictCode: String? = null
    /**
     * Wires each control to its action; the OCR token request starts here so it can finish before
     * the user taps the scan area.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        rxPermissions = RxPermissions(this)
        initOcrSdk()
        // The "ocr" type makes checkPermission open the OCR camera rather than a plain photo
        // capture.
        mClUpLoadBankCard.singleClick {
            toOcr("ocr")
        }
        mSelectBusinessLicenseArea.singleClick {
            showPickAddressView(mSelectBusinessLicenseArea)
        }
        mSelectAddressForShop.singleClick {
            showPickAddressView(mSelectAddressForShop)
        }
        registeredDateSiv.singleClick {
            showTimePicker(registeredDateSiv)
        }
        mEnterpriseSiv.singleClick {
            showBussinessType(mEnterpriseSiv)
        }
        ActualBusinessAddressSiv.singleClick {
            // The map screen opens only when location permission is granted and a shop region is
            // already chosen, because that region text is passed to it as "address".
            rxPermissions.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)//申请权限
                .subscribe { permission ->
                    if (permission.granted) {
                        //用户已经同意该权限,可以请求定位了
                        if (mSelectAddressForShop.content.isNullOrEmpty()) {
                            toastJ(this, "请先选择实际经营地区")
                        } else
                            startActivityForResult<MapActivity>(
                                ACTUAL_BUSINESS_ADDRESS,
                                "address" to mSelectAddressForShop.content
                            )
                    } else if (permission.shouldShowRequestPermissionRationale) {

                        //用户拒绝了该权限，但没选中‘不再询问’那一项，这时候需要做出相关提醒让用户同意该权限
                        ToastUtils.show("定位被拒绝，无法定位")

                    } else {

                        //用户拒绝了该权限，而且选中‘不再询问’那一项
                        ToastUtils.show("您已经拒绝定位权限，请去设置里授权")
                    }
                }

        }
        // Opens the date range screen with a title; its start and end strings come back under
        // SELECT_DATE in onActivityResult.
        mExpirationDateSiv.singleClick {
            startActivityForResult<CalendarSelectActivity>(
                SELECT_DATE,
                "extra_select_date_activity_title" to "营业执照有效期"
            )
        }
        mNextTv.singleClick {
            commit()
        }
    }

    private fun commit() {
        // Runs only when judgeData passes; by then every field has been written into collectBean's
        // items, so the values sent match the screen.
        if (judgeData()) {
            showLoading()
            // This requires returnCollectBean to have run first. If collectBean is still null,
            // nothing is sent. Only the item values are sent, never their keys.
            val items = collectBean?.items
            if (items == null) {
                hideLoading()
                return
            }
            // The map's values are copied into a new list, so the presenter receives a list of its
            // own rather than the map's values view.
            presenter.saveCollect(ArrayList(items.values))

        }
    }

    /**
     * Checks fields in screen order and stops at the first empty one with a toast naming it,
     * returning false. Each field that passes is written into its item before the next check, so a
     * failed check can leave earlier items already updated. Writes are skipped silently when
     * collectBean or an item key is absent.
     */
    private fun judgeData(): Boolean {
        if (bPath.isNullOrEmpty()) {
            toastJ(this, "请上传营业执照照片")
            return false
        }
        collectBean?.items?.get("licensePic")?.collectValue = bPath
        if (mEnterpriseSiv.getContent().isNullOrEmpty()) {
            toastJ(this, "请选择营业执照类型")
            return false
        }
        collectBean?.items?.get("licenseType")?.collectValueStr = mEnterpriseSiv.getContent()
        // The picked type becomes a code: "统一社会信用代码" gives "01", and any other choice, which from
        // bussinessTypeList can only be "注册号", gives "02".
        collectBean?.items?.get("licenseType")?.collectValue =
            if (mEnterpriseSiv.getContent() == "统一社会信用代码") "01" else "02"
        if (mBusinessNameIiv.getContent().isNullOrEmpty()) {
            toastJ(this, "请输入营业执照号")
            return false
        }
        // mBusinessNameIiv holds the license number and mUnifiedCreditCodeIiv the dealer name; OCR
        // and echoData fill them in that same pairing.
        collectBean?.items?.get("licenseNo")?.collectValue = mBusinessNameIiv.getContent()
        if (mUnifiedCreditCodeIiv.getContent().isNullOrEmpty()) {
            toastJ(this, "请输入商户名称")
            return false
        }
        collectBean?.items?.get("dealerName")?.collectValue = mUnifiedCreditCodeIiv.getContent()
        if (mSelectBusinessLicenseArea.getContent().isNullOrEmpty()) {
            toastJ(this, "请选择营业执照地区")
            return false
        }
        // Only the area text is checked; the codes and names from the picker or stored form are
        // written as they are, even when null.
        collectBean?.items?.get("licenseProvince")?.collectValue = provinceCode
        collectBean?.items?.get("licenseCity")?.collectValue = cityCode
        collectBean?.items?.get("licenseDistrict")?.collectValue = districtCode
        collectBean?.items?.get("licenseProvince")?.collectValueStr = province
        collectBean?.items?.get("licenseCity")?.collectValueStr = city
        collectBean?.items?.get("licenseDistrict")?.collectValueStr = district

        if (mInputAddress.getContent().isNullOrEmpty()) {
            toastJ(this, "请输入营业执照地址")
            return false
        }
        collectBean?.items?.get("licenseAddress")?.collectValue = mInputAddress.getContent()
        if (registeredDateSiv.getContent().isNullOrEmpty()) {
            toastJ(this, "请选择营业执照注册日期")
            return false
        }
        collectBean?.items?.get("registeredDate")?.collectValue =
            registeredDateSiv.getContent()
        if (registeredCapitalIiv.getContent().isNullOrEmpty()) {
            toastJ(this, "请输入注册资本")
            return false
        }
        collectBean?.items?.get("registeredCapital")?.collectValue =
            registeredCapitalIiv.getContent()
        if (mExpirationDateSiv.getContent().isNullOrEmpty()) {
            toastJ(this, "请选择营业执照有效期")
            return false
        }
        // The displayed range text is what gets checked, but the separate start and end date
        // fields are what get saved.
        collectBean?.items?.get("licenseEffectiveDate")?.collectValue =
            idStartDate
        collectBean?.items?.get("licenseExpireDate")?.collectValue = idEndDate

        if (mSelectAddressForShop.getContent().isNullOrEmpty()) {
            toastJ(this, "请选择实际经营地区")
            return false
        }
        collectBean?.items?.get("businessProvince")?.collectValue = businessProvinceCode
        collectBean?.items?.get("businessCity")?.collectValue = businessCityCode
        collectBean?.items?.get("businessDistrict")?.collectValue = businessDistrictCode

        collectBean?.items?.get("businessProvince")?.collectValueStr = businessProvince
        collectBean?.items?.get("businessCity")?.collectValueStr = businessCity
        collectBean?.items?.get("businessDistrict")?.collectValueStr = businessDistrict
        if (ActualBusinessAddressSiv.getContent().isNullOrEmpty()) {
            toastJ(this, "请选择实际经营地址")
            return false
        }
        collectBean?.items?.get("businessAddress")?.collectValue =
            ActualBusinessAddressSiv.getContent()
        // Address text alone is not accepted: without coordinates from the map screen the address
        // is cleared so the user has to pick it again on the map, e.g. a restored address with no
        // stored latitude.
        if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) {
            ActualBusinessAddressSiv.setContent("")
            toastJ(this, "请重新选择实际经营地址")
            return false
        }
        collectBean?.items?.get("latitude")?.collectValue = latitude
        collectBean?.items?.get("longitude")?.collectValue = longitude

        if (mSalesNameIiv.getContent().isNullOrEmpty()) {
            toastJ(this, "请输入销售姓名")
            return false
        }
        collectBean?.items?.get("saleName")?.collectValue = mSalesNameIiv.getContent()

        return true
    }


    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "商户信息"
    }

    /**
     * Called when the presenter finishes uploading the scanned image; the reported path replaces
     * bPath, is shown in the preview and hides the upload hint. Other request types are ignored.
     */
    override fun uploadSuccess(type: Int, path: String) {
        if (type == REQUEST_CODE_CAMERA) {
            bPath = path
            GlideApp.with(this).load(path).centerCrop().into(mIvBackCard)
            mIvUpLoadBackCard.visibility = View.GONE

        }

    }

    override fun uploadFail(type: Int, msg: String) {

    }

    /**
     * Starts both loads: the stored form for the "enterpriseInfo" code, and the region list with
     * showPick false so getPicdsSuccess only fills the lists without opening a picker.
     */
    override fun initData() {
        showLoading()
        presenter.getCollectByCode("enterpriseInfo")
        presenter.getPcds(false)
    }

    private fun toOcr(type: String?) {
        // Continues only when the OCR token is ready; otherwise checkOCRTokenStatus shows a wait
        // message and requests the token again.
        if (checkOCRTokenStatus()) {
            checkPermission(type!!)
        }
    }

    private fun checkPermission(type: String) {
        // Asks through requestPermPop with an explanation first, and when that reports false
        // requests the three permissions directly. On a grant the cache directory is prepared,
        // then "ocr" opens the OCR camera while any other type is parsed as an integer request
        // code for a plain photo, so a non-numeric type other than "ocr" throws
        // NumberFormatException.
        requestPermPop(
            this,
            "需要您授予相机和文件读写权限以便您快速录入营业执照信息",
            arrayListOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            if (it) {
                SDCardUtil.initAppSDCardPath(this)
                if (type == "ocr")
                    toScanBusinessLicense(type)
                else
                    this.takePhotoWithRequestCode(type.toInt())
            } else {
                rxPermissions.requestEachCombined(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )//申请权限
                    .subscribe { permission ->
                        if (permission.granted) {
                            //用户已经同意该权限
                            SDCardUtil.initAppSDCardPath(this)
                            if (type == "ocr")
                                toScanBusinessLicense(type)
                            else
                                this.takePhotoWithRequestCode(type.toInt())
                        } else if (permission.shouldShowRequestPermissionRationale) {

                            //用户拒绝了该权限，但没选中‘不再询问’那一项，这时候需要做出相关提醒让用户同意该权限
                            ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")

                        } else {

                            //用户拒绝了该权限，而且选中‘不再询问’那一项
                            ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                            // With "don't ask again" chosen, the user is sent to the app's
                            // permission settings instead of being asked again.
                            DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                        }
                    }
            }
        }


    }

    /**
     * Requests an OCR access token using the application context; success sets hasGotOCRToken,
     * while failure only prints the error and leaves the flag false so the next check retries.
     */
    private fun initOcrSdk() {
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
     * Returns the current flag; when it is false a new token request also starts, so a later tap
     * can succeed once the token arrives.
     */
    private fun checkOCRTokenStatus(): Boolean {
        if (!hasGotOCRToken) {
            Toast.makeText(applicationContext, "识别工具初始化中,请稍后再试", Toast.LENGTH_LONG).show()
            initOcrSdk()
        }
        return hasGotOCRToken
    }

    private fun toScanBusinessLicense(type: String) {
        // Launches the SDK camera screen, telling it where to save the photo and which content
        // type to capture; the photo is picked up in onActivityResult under REQUEST_CODE_CAMERA.
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("nativeEnable", true)
        intent.putExtra("nativeEnableManual", true)
        intent.putExtra(
            "outputFilePath",
            businessLicensePath
        )
        intent.putExtra("contentType", type)
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    /**
     * Computed on each read from the cache directory and BUSINESS_LICENSE, so the camera output
     * and the OCR input always name the same file.
     */
    private val businessLicensePath: String
        private get() = SDCardUtil.getSDCardImgCachePath(applicationContext) + BUSINESS_LICENSE

    /**
     * Runs OCR on the saved photo. On a result it first starts uploading the same file, whose
     * completion calls uploadSuccess, then parses the JSON into OcrResponseBean and fills the
     * license number, dealer name and address views; a parse error is printed and leaves the views
     * as they were.
     */
    private fun recBusinessLicense(filePath: String) {
        if (!checkOCRTokenStatus()) {
            return
        }
        showLoading()
        val params = OcrRequestParams()
        params.setImageFile(File(filePath))
        OCR.getInstance(this).recognizeBusinessLicense(
            params,
            object : OnResultListener<OcrResponseResult?> {
                override fun onResult(result: OcrResponseResult?) {
                    businessLicensePath?.let {
                        presenter.uploadFile(it, REQUEST_CODE_CAMERA)
                    }
                    try {
                        Log.d("onrec", result?.jsonRes.toString())
                        val bean = MyApplication.getInstance().gson
                            .fromJson(
                                result?.jsonRes,
                                OcrResponseBean::class.java
                            )
                        // Each field is copied only when present, non-empty and not the literal
                        // "无", so an OCR miss never overwrites text the user already typed.
                        if (!bean.isNullOrEmpty()) {
                            if (!bean.words_result.isNullOrEmpty()) {
                                if (!bean.words_result.`社会信用代码`.isNullOrEmpty()) {
                                    bean.words_result.`社会信用代码`.Words.let {
                                        if (!it.isNullOrEmpty() && it != "无") {
                                            mBusinessNameIiv.setContent(bean.words_result.`社会信用代码`.Words)
                                        }
                                    }
                                }
                            }
                        }
                        if (!bean.isNullOrEmpty()) {
                            if (!bean.words_result.isNullOrEmpty()) {
                                if (!bean.words_result.`单位名称`.isNullOrEmpty()) {
                                    bean.words_result.`单位名称`.Words.let {
                                        if (!it.isNullOrEmpty() && it != "无") {
                                            mUnifiedCreditCodeIiv.setContent(bean.words_result.`单位名称`.Words)
                                        }
                                    }
                                }
                            }
                        }
                        if (!bean.isNullOrEmpty()) {
                            if (!bean.words_result.isNullOrEmpty()) {
                                if (!bean.words_result.`地址`.isNullOrEmpty()) {
                                    bean.words_result.`地址`.Words.let {
                                        if (!it.isNullOrEmpty() && it != "无") {
                                            mInputAddress.setContent(bean.words_result.`地址`.Words)
                                        }
                                    }
                                }
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // On an OCR error the message is shown and loading is hidden; the photo is not
                // uploaded on this path.
                override fun onError(error: OCRError?) {
                    toastJ(this@BusinessActivity, error?.message)
                    hideLoading()
                }

            })
    }


    override fun returnCollectBean(collectBean: CollectBean) {
        // Keeps the form for judgeData and commit before showing its stored values.
        this.collectBean = collectBean
        echoData(collectBean)
    }

    override fun returnCollectBeanFailed() {

    }

    override fun returnSaveCollectSuccess(res: String) {
        // Router.router decides the next screen from res; this screen then finishes.
        Router.router(this, res)
        finish()
    }

    override fun returnSaveCollectFailed() {
    }

    override fun getPicdsSuccess(pcdBeanList: MutableList<PcdBean>?, showPick: Boolean, position: Int) {
        // Fills the three region lists from the loaded data. When showPick is true the load came
        // from showPickAddressView, and position is the id of the view that asked, so the same
        // picker reopens now that data exists.
        PcdUtils.initJsonData(
            pcdBeanList,
            options1Items,
            options2Items,
            options3Items
        )//用工具类初始化省市县数据
        if (showPick) {
            // An empty result leaves the picker closed and only shows a failure toast.
            if (options1Items.isNullOrEmpty() || options1Items!!.size <= 0) {
                ToastUtils.show("获取省市区数据失败")
            } else {
                when (position) {
                    R.id.mSelectBusinessLicenseArea -> {
                        showPickAddressView(mSelectBusinessLicenseArea)
                    }
                    R.id.mSelectAddressForShop -> {
                        showPickAddressView(mSelectAddressForShop)
                    }
                }

            }
        }

    }

    override fun getPicdsFail(msg: String, showMsg: Boolean, position: Int) {

    }

    private fun echoData(collectBean: CollectBean) {
        // Copies each known item into its view or field; unknown keys are ignored. Region names,
        // codes and validity dates are only kept in fields here and are joined into display text
        // after the loop.
        collectBean.items.forEach { mutableEntry ->
            when (mutableEntry.key) {
                "licensePic" -> {
                    // Setting bPath from the stored picture lets judgeData accept a form that
                    // already holds a license image without a new scan.
                    bPath = mutableEntry.value.collectValue
                    GlideApp.with(this).load(mutableEntry.value.collectValue)
                        .into(mIvBackCard)
                }
                "licenseType" -> {
                    mEnterpriseSiv.setContent(mutableEntry.value.collectValueStr)
                }
                "licenseNo" -> {
                    mBusinessNameIiv.setContent(mutableEntry.value.collectValue)
                }
                "dealerName" -> {
                    mUnifiedCreditCodeIiv.setContent(mutableEntry.value.collectValue)
                }
                "licenseProvince" -> {
                    province = mutableEntry.value.collectValueStr
                    provinceCode = mutableEntry.value.collectValue
                }
                "licenseCity" -> {
                    city = mutableEntry.value.collectValueStr
                    cityCode = mutableEntry.value.collectValue
                }
                "licenseDistrict" -> {
                    district = mutableEntry.value.collectValueStr
                    districtCode = mutableEntry.value.collectValue
                }
                "licenseAddress" -> {
                    mInputAddress.setContent(mutableEntry.value.collectValue)
                }
                "registeredDate" -> {
                    registeredDateSiv.setContent(mutableEntry.value.collectValue)
                }
                "registeredCapital" -> {
                    registeredCapitalIiv.setContent(mutableEntry.value.collectValue)
                }
                "licenseEffectiveDate" -> {
                    idStartDate = mutableEntry.value.collectValue

                }
                "licenseExpireDate" -> {
                    idEndDate = mutableEntry.value.collectValue

                }
                "businessProvince" -> {
                    businessProvince = mutableEntry.value.collectValueStr
                    businessProvinceCode = mutableEntry.value.collectValue
                }
                "businessCity" -> {
                    businessCity = mutableEntry.value.collectValueStr
                    businessCityCode = mutableEntry.value.collectValue
                }
                "businessDistrict" -> {
                    businessDistrict = mutableEntry.value.collectValueStr
                    businessDistrictCode = mutableEntry.value.collectValue
                }
                "businessAddress" -> {
                    ActualBusinessAddressSiv.setContent(mutableEntry.value.collectValue)
                }
                "latitude" -> {
                    latitude = mutableEntry.value.collectValue
                }
                "longitude" -> {
                    longitude = mutableEntry.value.collectValue
                }
                "saleName" -> {
                    mSalesNameIiv.setContent(mutableEntry.value.collectValue)
                }
            }

        }

        // Names are joined with no separator, e.g. province "A", city "B", district "C" give
        // "ABC", unlike the picker which writes "A B C". The license area text is set even when
        // empty, while the shop area and validity range keep their text when nothing was stored.
        var address = ""
        if (!province.isNullOrEmpty()) {
            address += province ?: ""
        }
        if (!this.city.isNullOrEmpty()) {
            address += city ?: ""
        }
        if (!this.district.isNullOrEmpty()) {
            address += district ?: ""
        }
        mSelectBusinessLicenseArea.setContent(address)
        var businessAddress = ""
        if (!businessProvince.isNullOrEmpty()) {
            businessAddress += businessProvince ?: ""
        }
        if (!businessCity.isNullOrEmpty()) {
            businessAddress += businessCity ?: ""
        }
        if (!businessDistrict.isNullOrEmpty()) {
            businessAddress += businessDistrict ?: ""
        }
        if (businessAddress.isNotEmpty())
            mSelectAddressForShop.setContent(businessAddress)
        var validDate = ""
        if (!idStartDate.isNullOrEmpty()) {
            validDate += idStartDate ?: ""
        }
        // Example: start "2020-01-01" and end "2030-01-01" give "2020-01-01 ~ 2030-01-01"; with no
        // start the text is " ~ 2030-01-01".
        if (!idEndDate.isNullOrEmpty()) {
            validDate += " ~ $idEndDate"
        }
        if (validDate.isNotEmpty())
            mExpirationDateSiv.setContent(validDate)
    }

    /**
     * 显示省市县
     */
    private fun showPickAddressView(view: SelectItemView) {
        // Hides the soft keyboard first so it does not cover the picker.
        if (this.currentFocus != null && this.currentFocus!!.windowToken != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                this.currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
        // Without region data, the presenter loads it with showPick true and this view's id, and
        // getPicdsSuccess calls back into this method once the lists are filled.
        if (null != options1Items && options1Items!!.size > 0) {
            val pvOptions =
                OptionsPickerBuilder(
                    this
                ) { options1, options2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    val tx =
                        if (null != options1Items && options1Items!!.isNotEmpty()) options1Items!![options1].pickerViewText else ""
                    // Lower levels fall back to an empty string when the chosen province has no
                    // cities or the city has no districts, e.g. a province with no cities gives ty
                    // "" and tz "".
                    val ty =
                        if (options2Items.size > 0 && options2Items[options1].size > 0)
                            options2Items[options1][options2].pickerViewText
                        else ""
                    val tz =
                        if (options2Items.size > 0
                            && options3Items[options1].size > 0
                            && options3Items[options1][options2].size > 0
                        )
                            options3Items[options1][options2][options3].pickerViewText
                        else ""
                    //选中省市县
                    if (view.getId() == R.id.mSelectBusinessLicenseArea) {
                        province = tx
                        provinceCode = options1Items!![options1].provinceCode
                        city = ty
                        // getOrNull makes a missing city or district level give a null code
                        // instead of an index error.
                        cityCode = options2Items.getOrNull(options1)?.getOrNull(options2)?.cityCode
                        district = tz
                        districtCode =
                            options3Items.getOrNull(options1)?.getOrNull(options2)?.getOrNull(options3)?.districtCode
                        //赋值的字段不同
                    } else {
                        businessProvince = tx
                        businessProvinceCode = options1Items!![options1].provinceCode
                        businessCity = ty
                        businessCityCode = options2Items.getOrNull(options1)?.getOrNull(options2)?.cityCode
                        businessDistrict = tz
                        businessDistrictCode = options3Items.getOrNull(options1)?.getOrNull(options2)?.getOrNull(options3)?.districtCode
                        //赋值的字段不同
                    }
                    // Shown as the three names separated by single spaces, so a missing level
                    // leaves a doubled space.
                    view.setContent(tx + " " + ty + " " + tz)

                }
                    .setDividerColor(Color.parseColor("#F0F0F0"))
                    .setTextColorCenter(
                        Color.parseColor("#72BDB6")
                    ) //设置选中项文字颜色
                    .setTextColorOut(Color.parseColor("#999999"))
                    .setSubmitColor(Color.parseColor("#72BDB6")) //确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
                    .setLineSpacingMultiplier(3f)
                    .isAlphaGradient(true)
                    .setItemVisibleCount(5)
                    .setContentTextSize(17)
                    .build<Any>()

            //三级选择器
            pvOptions.setPicker(
                options1Items,
                options2Items,
                options3Items
            )
            pvOptions.show()
        } else {
            presenter.getPcds(true, view.getId())
        }
    }

    /**
     * 显示时间
     */
    private fun showTimePicker(editText: SelectItemView) {
        // Opens a date-only picker that writes yyyy-MM-dd into the given view; selectable dates
        // run from the 1900 bound set below to 100 years after today.
        KeyboardUtil.closeInputKeyboard(this)
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        /**
         * 注意：在使用日历类的时候，月份需要特别注意，因为日历类中月份是从 0 到 11 的，所以月份需要减 1 使用，否则会出bug
         */
        startDate.set(1900, 3, 6)
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 100)
        // If the current text does not parse as yyyy-MM-dd, for example when it is empty, the
        // picker opens on today.
        val curDate = DateUtil.str2Date(editText.getContent(), "yyyy-MM-dd")
        if (curDate == null) {
            selectedDate.time = Date()
        } else {
            selectedDate.time = curDate
        }
        mTimePicker =
            TimePickerBuilder(
                this
            ) { date, v ->
                editText.setContent(DateUtil.date2Str(date, "yyyy-MM-dd"))
            }
                .setType(
                    booleanArrayOf(
                        true, true,
                        true, false, false, false
                    )
                ) // 年、月、日、时、分、秒
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setTextColorCenter(
                    Color.parseColor("#72BDB6")
                ) //设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#72BDB6")) //确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(3f)
                .isAlphaGradient(true)
                .setContentTextSize(17)
                .isCenterLabel(false)
                .isDialog(false).build()
        if (mTimePicker != null) {
            mTimePicker.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results return early, so backing out of the camera, calendar or map screen
        // changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            // The camera wrote to businessLicensePath, so the photo is read from there rather than
            // from data.
            val filePath = businessLicensePath
            if (filePath != null) {
                Log.d("xiqiguguai", "onActivityResult: $filePath")
                recBusinessLicense(filePath)
            }
        } else if (requestCode == SELECT_DATE) {   //营业执照有效期
            // The calendar screen returns yyyy.MM.dd strings, converted to yyyy-MM-dd, e.g.
            // "2021.03.05" becomes "2021-03-05".
            val beginStr = data!!.getStringExtra("extra_select_date_start")   //开始日期
            val endStr = data.getStringExtra("extra_select_date_end")   //到期日期

            idStartDate =
                DateUtil.str2Str(beginStr, "yyyy.MM.dd", "yyyy-MM-dd")    //有效期开始时间
            // The "永久有效" end value is stored as the fixed date 2999-01-01 so the expiry field
            // always holds a date string.
            idEndDate = if (endStr == "永久有效") {
                //有效期到期时间
                DateUtil.str2Str("29990101", "yyyyMMdd", "yyyy-MM-dd")
            } else {
                DateUtil.str2Str(endStr, "yyyy.MM.dd", "yyyy-MM-dd")
            }
            mExpirationDateSiv.setContent("$idStartDate ~ $idEndDate")
        } else if (requestCode == ACTUAL_BUSINESS_ADDRESS) {
            // Coordinates are always replaced by the map result, while the address text is only
            // replaced when one is returned.
            latitude = data!!.getStringExtra("latitude")
            longitude = data.getStringExtra("longitude")
            if (!data.getStringExtra("address").isNullOrEmpty())
                ActualBusinessAddressSiv.setContent(
                    data.getStringExtra("address")

                )
        }
    }

    /**
     * The picker's selected index maps straight into this list, and judgeData derives the license
     * type code from the chosen text.
     */
    var bussinessTypeList = arrayListOf<String>("统一社会信用代码", "注册号")
    /**
     * Single-column picker over bussinessTypeList, opening on the first entry; the chosen text is
     * written into siv.
     */
    private fun showBussinessType(siv: SelectItemView) {
        //条件选择器
        val pvOptions =
            OptionsPickerBuilder(
                this
            ) { options1, options2, options3, v ->
                //返回的分别是三个级别的选中位置
                val tx = bussinessTypeList[options1]
                siv.setContent(tx)
            }
                .setOutSideCancelable(true)
                .setDividerColor(resources.getColor(R.color.c_eeeeee))
                .setTextColorCenter(
                    resources.getColor(R.color.main_color)
                ) //设置选中项文字颜色
                .setTextColorOut(resources.getColor(R.color.c_cccccc))
                .setSubmitColor(Color.parseColor("#72BDB6")) //确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(3f)
                .isAlphaGradient(true)
                .setContentTextSize(17)
                .setSelectOptions(0)
                .isCenterLabel(false)
                .isDialog(false)
                .build<Any>()
        pvOptions.setPicker(bussinessTypeList)
        pvOptions.show()
        // The dismiss listener does nothing, so closing without confirming leaves siv unchanged.
        pvOptions.setOnDismissListener { opt: Any? -> }
    }
}
