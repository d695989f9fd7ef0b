/*
 * Collects the details of a new vehicle record from pickers, QR and GPS-device scans and camera
 * OCR, then submits it through the presenter. Taps either start a presenter fetch, whose callbacks
 * fill cached lists and may open a picker, or launch a scan, camera or picker screen whose result
 * arrives in onActivityResult. Every path writes into the shared addCarBean or into the on-screen
 * fields. judgeData copies those fields into addCarBean before presenter.addCar, and
 * addMotorSuccess closes the screen. A shop must be picked before products can be fetched, and OCR
 * buttons work only once the OCR access token has arrived.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.content.Intent

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.baidu.ocr.sdk.model.GeneralResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.bean.AddCarBean
import com.zalritro.qxzsh.bean.CodeValueBean
import com.zalritro.qxzsh.bean.DictBean
import com.zalritro.qxzsh.bean.GeneralOcrBean
import com.zalritro.qxzsh.common.IGetSpuDictsView
import com.zalritro.qxzsh.common.IReturnCodeValues
import com.zalritro.qxzsh.ui.activity.pick.PickActivity
import com.zalritro.qxzsh.ui.activity.scan.ScanActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.widget.SelectItemView
import com.zalritro.qxzsh.widget.popup.GpsPopup
import com.zalritro.qxzsh.hasDealer
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.KeyboardUtil
import com.ty.baselibrary.utils.SDCardUtil

import java.io.File

import kotlinx.android.synthetic.main.activity_add_motorcycle.*

import org.jetbrains.anko.startActivityForResult
import com.zalritro.qxzsh.constant.Constant

/**
 * The request codes REQUEST_CODE_PICK_SPU and REQUEST_CODE_PICK_SHOP link each picker launch to its
 * branch in onActivityResult. The shop and product lists are fetched on first use and then reused
 * from mShopBeans and mValueBeans.
 */
class AddMotorcycleActivity : BaseActivity<AddMotorcyclePresenter>(), AddMotorcycleContract.View, IReturnCodeValues, IGetSpuDictsView {
  /**
   * Created once in initViews and reused for every GPS scan; its confirm writes the device number
   * into gpsNumberIiv.
   */
  private var gpsPopup: GpsPopup? = null
  /**
   * Set only by a successful initOcrSdk callback; every OCR path checks it first.
   */
  private var hasGotOCRToken: Boolean = false
  /**
   * Password part parsed from a GPS scan; it reaches addCarBean.midPasswd only when the popup is
   * confirmed.
   */
  var jcyxPwd: String? = null
  private var rxPermissions: RxPermissions? = null
  /**
   * Cached product list for the selected shop; cleared when a different shop is picked so the next
   * tap refetches.
   */
  private val mValueBeans = arrayListOf<DictBean.ValuesBean>()
  /**
   * Cached shop list, filled by returnShops either from the prefetch in initData or after a tap.
   */
  private val mShopBeans = arrayListOf<DictBean.ValuesBean>()
  /**
   * Request codes used both by checkPermission's dispatch and by onActivityResult, so they must
   * differ from each other and from the camera and picker codes.
   */
  private val gpsScanCode = 122
  private val qrScanCode = 123
  private val frameOcrCode = 12
  private val plateOcrCode = 13
  /**
   * Stays empty until a GPS type is chosen in showGpsType; judgeData copies it into addCarBean.
   */
  private var gpsType: String? = ""
  val REQUEST_CODE_CAMERA = 102
  /**
   * Image file name joined to the cache path; the camera writes here and recGeneralBasic reads the
   * same path.
   */
  val VEHICLE_LICENSE = "vehicle_license.jpg"
  /**
   * Accumulates every submitted value across pickers, scans and judgeData.
   */
  private var addCarBean: AddCarBean? = AddCarBean()

  override fun getLayoutId(): Int = R.layout.activity_add_motorcycle


  override fun initViews(savedInstanceState: Bundle?) {
    // Token fetch starts early so the OCR buttons are usually ready by the time they are tapped.
    initOcrSdk()
    gpsPopup = GpsPopup(this)
    gpsPopup!!.popupClick = object : GpsPopup.PopupClick {
      override fun confirmClick(scanResult: String) {
        gpsNumberIiv.setContent(if (TextUtils.isEmpty(scanResult)) "" else scanResult)
        addCarBean?.midPasswd = if (!TextUtils.isEmpty(jcyxPwd)) jcyxPwd else ""
      }

      // Clears the stale password before rescanning so a plain scan cannot inherit the previous
      // device's password.
      override fun scanAgain() {
        jcyxPwd = ""
        addCarBean?.midPasswd = ""
        startActivityForResult<ScanActivity>(gpsScanCode)
      }
    }

    // Products depend on the dealer: with an empty cache the first tap only fetches, and
    // returnDicts with jump=true then opens the picker.
    motorSpuSiv.singleClick {
      if (mValueBeans.isEmpty()) {
        if (addCarBean?.dealerId.isNullOrEmpty()) {
          toastJ("请先选择门店")
          return@singleClick
        }
        showLoading()
        if (hasDealer()) {
          presenter.getDealerSpuList(addCarBean?.dealerId, true)
        }
      } else {
        startActivityForResult<PickActivity>(Constant.REQUEST_CODE_PICK_SPU, "title" to "选择", "data_list" to mValueBeans)
      }
    }

    // Same fetch-then-open pattern as the product field, via returnShops with jump=true.
    shopSiv.singleClick {
      if (mShopBeans.isEmpty()) {
        showLoading()
        if (hasDealer()) {
          presenter.getShopOptionByUserId(com.zalritro.qxzsh.getUserId(), true)
        }
      } else {
        startActivityForResult<PickActivity>(Constant.REQUEST_CODE_PICK_SHOP, "title" to "选择", "data_list" to mShopBeans)
      }
    }

    gpsScanIv.singleClick { checkPermission(gpsScanCode) }

    qrScanIv.singleClick { checkPermission(qrScanCode) }

    // When the token is missing, checkOCRTokenStatus shows a toast and retries init, and the tap
    // does nothing else.
    motorFrameCodeScanIv.singleClick { if (checkOCRTokenStatus()) checkPermission(frameOcrCode) }

    motorNumberPlateScanIv.singleClick { if (checkOCRTokenStatus()) checkPermission(plateOcrCode) }

    mNextTv.singleClick {
      if (judgeData()) {
        showLoading()
        presenter.addCar(addCarBean!!)
      }
    }
    gpsTypeSiv.singleClick {
      showGpsType(gpsTypeSiv)
    }
  }

  /**
   * The content-type string goes to the camera and comes back in its result, where it selects
   * which field the OCR text fills.
   */
  private fun toOcr(code: Int) {
    when (code) {
      frameOcrCode -> toScanWords("content_type_frame_number")
      plateOcrCode -> toScanWords("content_type_plate_number")
    }
  }

  /**
   * The camera screen saves its photo to getVehicleLicensePath, and onActivityResult reads the
   * same path under REQUEST_CODE_CAMERA.
   */
  fun toScanWords(type: String) {
    val intent = Intent(this, CameraActivity::class.java)
    intent.putExtra("nativeEnable", true)
    intent.putExtra("nativeEnableManual", true)
    intent.putExtra("outputFilePath", getVehicleLicensePath())
    intent.putExtra("contentType", type)
    startActivityForResult(intent, REQUEST_CODE_CAMERA)
  }

  private fun getVehicleLicensePath() = SDCardUtil.getSDCardImgCachePath(applicationContext) + VEHICLE_LICENSE

  /**
   * Asynchronous; on error the flag stays false, so the next checkOCRTokenStatus call starts
   * another attempt.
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
   * Returns the flag as it is now, so a false result means the user must tap again after init
   * completes.
   */
  private fun checkOCRTokenStatus(): Boolean {
    if (!hasGotOCRToken) {
      Toast.makeText(applicationContext, "识别工具初始化中,请稍后再试", Toast.LENGTH_LONG).show()
      initOcrSdk()
    }
    return hasGotOCRToken
  }

  private fun checkPermission(type: Int) {
    if (rxPermissions == null) {
      rxPermissions = RxPermissions(this)
    }
    // requestEachCombined emits one result for all three permissions, granted only when every one
    // is granted.
    rxPermissions!!
        .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe { permission ->
          if (permission.granted) {
            // Prepares the app storage path before any screen that writes an image is launched.
            SDCardUtil.initAppSDCardPath(this)
            when (type) {
              gpsScanCode, qrScanCode -> {
                toScanQr(type)
              }
              frameOcrCode, plateOcrCode -> toOcr(type)
            }
          } else if (permission.shouldShowRequestPermissionRationale) {
            ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
          } else {
            ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
            DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
          }
        }
  }

  /**
   * 跳到相机界面
   */
  private fun toScanQr(code: Int) {
    // The scan code doubles as the request code, which onActivityResult uses to tell QR scans from
    // GPS scans.
    startActivityForResult<ScanActivity>(code)
  }

  override fun initToolBar() {
    tool_bar.setNavigationOnClickListener { onBackPressed() }
    tv_tool_bar_title.text = "新增商品"
  }

  override fun initStatusBar() {
    ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.main_color)
        .statusBarColor(android.R.color.white).init()
  }

  override fun initData() {
    if (UserProxy.getInstance().checkLogin() && hasDealer()) {
      // Prefetches shops with jump=false so the list is cached without opening the picker.
      presenter.getShopOptionByUserId(com.zalritro.qxzsh.getUserId(), false)
    }
  }

  /**
   * Replaces the cache; a null list leaves it empty, so the next tap fetches again.
   */
  override fun returnDicts(valuesBeans: List<DictBean.ValuesBean>?, jump: Boolean) {
    mValueBeans.clear()
    if (valuesBeans != null) {
      mValueBeans.addAll(valuesBeans)
    }

    if (jump)
      startActivityForResult<PickActivity>(Constant.REQUEST_CODE_PICK_SPU, "title" to "选择", "data_list" to mValueBeans)
  }

  override fun returnShops(valuesBeans: List<DictBean.ValuesBean>?, jump: Boolean) {
    mShopBeans.clear()
    if (valuesBeans != null) {
      mShopBeans.addAll(valuesBeans)
    }

    if (jump)
      startActivityForResult<PickActivity>(Constant.REQUEST_CODE_PICK_SHOP, "title" to "选择", "data_list" to mShopBeans)
  }

  private fun judgeData(): Boolean {
    // Only a chosen product is required; every other field is copied as typed, even when empty.
    if (!motorSpuSiv.content.isNullOrEmpty() && !addCarBean?.spuId.isNullOrEmpty()) {
      addCarBean?.vin = motorFrameCodeIiv.getContent()
      addCarBean?.makeId = markCodeIiv.getContent()
      addCarBean?.licensePlate = motorNumberPlateIiv.getContent()
      addCarBean?.mid = gpsNumberIiv.getContent()
      // An empty QR field is sent as null rather than as an empty string.
      addCarBean?.carQrCode = if (qrStrIiv.getContent().isNullOrEmpty()) null else qrStrIiv.getContent()
      addCarBean?.userId = com.zalritro.qxzsh.getUserId()
      addCarBean?.gpsType = gpsType
    } else {
      toastJ("请选择车辆名称")
      return false
    }
    return true
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled or failed results are ignored, so fields keep their previous values.
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        qrScanCode -> {
          val scanResult = data?.getStringExtra("scan_result")
          qrStrIiv.setContent(scanResult)
        }

        gpsScanCode -> {
          dealScanResult(data?.getStringExtra("scan_result"))
        }

        Constant.REQUEST_CODE_PICK_SPU -> {
          val extraPickItem = data?.getParcelableExtra<DictBean.ValuesBean>("extra_pick_item")
          motorSpuSiv.setContent(extraPickItem?.lookupValueName)
          addCarBean?.spuId = extraPickItem?.lookupValueCode
        }

        Constant.REQUEST_CODE_PICK_SHOP -> {
          val extraPickItem = data?.getParcelableExtra<DictBean.ValuesBean>("extra_pick_item")
          shopSiv.setContent(extraPickItem?.lookupValueName)
          // A product belongs to one dealer, so choosing a different shop clears the chosen
          // product and its cached list. Picking the same shop again keeps both.
          if (addCarBean?.dealerId != extraPickItem?.lookupValueCode) {
            mValueBeans.clear()
            addCarBean?.spuId = null
            motorSpuSiv.setContent("")
          }
          addCarBean?.dealerId = extraPickItem?.lookupValueCode
        }

        REQUEST_CODE_CAMERA -> {
          val contentType = data!!.getStringExtra("contentType")
          if (!contentType.isNullOrEmpty()) {
            // The camera wrote the image to this same path, so no file path is read from the
            // result.
            val filePath = getVehicleLicensePath()
            recGeneralBasic(contentType, filePath)
          }
        }
      }
    }
  }

  private fun recGeneralBasic(type: String, filePath: String) {
    // Checks the token again because it can still be missing when the camera returns.
    if (!checkOCRTokenStatus()) {
      return
    }
    showLoading()
    val param = GeneralBasicParams()
    param.setDetectDirection(true)
    param.setImageFile(File(filePath))
    OCR.getInstance(this).recognizeGeneralBasic(param, object : OnResultListener<GeneralResult> {
      override fun onResult(generalResult: GeneralResult?) {
        hideLoading()
        Log.d("recGeneralBasic", "onResult: ${generalResult!!.jsonRes}")
        if (!TextUtils.isEmpty(generalResult.jsonRes)) {
          try {
            val generalBean = MyApplication.getInstance().gson.fromJson<GeneralOcrBean>(generalResult.jsonRes, GeneralOcrBean::class.java)
            // Only the first recognised line is used; other lines of text are ignored.
            if (generalBean.words_result != null && generalBean.words_result[0] != null && !TextUtils.isEmpty(generalBean.words_result[0].words)) {
              if (type == "content_type_frame_number") {
                motorFrameCodeIiv.setContent(generalBean.words_result[0].words)
              } else if (type == "content_type_plate_number") {
                motorNumberPlateIiv.setContent(generalBean.words_result[0].words)
              }
            }
          } catch (e: Exception) {
            // Parse failures go through the same handler, which only hides the loading indicator.
            onError(OCRError(e.message))
          }
        }
      }

      override fun onError(ocrError: OCRError) {
        hideLoading()
      }
    })
  }

  private fun dealScanResult(scanResult: String?) {
    if (!scanResult.isNullOrEmpty()) {
      // Only text with both "mid=" and "psw=" is split into parts. Any other non-empty scan is
      // passed to the popup whole, and jcyxPwd is cleared.
      if (scanResult!!.contains("mid=") && scanResult.contains("psw=")) {
        var resultNew = scanResult
        // The appended "&" ends the last parameter so indexOf("&") always finds a terminator.
        // Example: "mid=123&psw=abc" becomes "mid=123&psw=abc&", giving mid "123" and password
        // "abc".
        resultNew += "&"
        Log.d("dealScanResult", "dealScanResult: $resultNew")
        try {
          // Each value runs from just after its four-character key to the first "&" after that
          // key.
          val mid = resultNew.substring(resultNew.indexOf("mid=") + 4, resultNew.indexOf("&", resultNew.indexOf("mid=")))
          jcyxPwd = resultNew.substring(resultNew.indexOf("psw=") + 4, resultNew.indexOf("&", resultNew.indexOf("psw=")))
          jcyxPwd = if (TextUtils.isEmpty(jcyxPwd)) "" else jcyxPwd
          gpsPopup?.setGps(mid)
          // The popup only shows the parsed number; nothing is written to addCarBean until
          // confirmClick.
          XPopup.Builder(this).isCenterHorizontal(true).asCustom(gpsPopup).show()
        } catch (e: Exception) {
          ToastUtils.show("扫码有误，请重新扫码")
          e.printStackTrace()
        }
      } else {
        jcyxPwd = ""
        gpsPopup?.setGps(scanResult)
        XPopup.Builder(this).isCenterHorizontal(true).asCustom(gpsPopup).show()
      }
    } else {
      ToastUtils.show("扫码有误，请重新扫码")
    }
  }

  override fun addMotorSuccess() {
    toastJ("添加车辆成功")
    // Reports success to the launching screen before closing.
    setResult(Activity.RESULT_OK)
    finish()
  }

  private fun showGpsType(tv: SelectItemView) {
    KeyboardUtil.closeInputKeyboard(this)
    // If the list is empty, this tap only starts the fetch and returns. returnCodeValues fills the
    // list and, asked to by showDialog, opens the picker.
    if (gpsTypeList.isNullOrEmpty()) {
      presenter.gpsTypes(true)
      return
    }
    // A selection shows the item's value and stores its code, which judgeData later sends as
    // gpsType.
    val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1: Int, _, _, _ ->
      tv.setContent(gpsTypeList[options1].value)
      gpsType = gpsTypeList[options1].code
    })
        .setOutSideCancelable(true)
        .setDividerColor(resources.getColor(R.color.c_eeeeee))
        .setTextColorCenter(resources.getColor(R.color.main_color))
        .setTextColorOut(resources.getColor(R.color.c_cccccc))
        .setSubmitColor(Color.parseColor("#72BDB6"))
        .setCancelColor(Color.parseColor("#333333"))
        .setItemVisibleCount(5)
        .setLineSpacingMultiplier(3.0f)
        .isAlphaGradient(true)
        .setContentTextSize(17)
        .setSelectOptions(0)
        .isCenterLabel(false)
        .isDialog(false)
        .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content)).build<CodeValueBean>()
    pvOptions.setPicker(gpsTypeList)
    pvOptions.show()
    pvOptions.setOnDismissListener {}
  }

  /**
   * Filled by returnCodeValues; showGpsType refetches while it is empty.
   */
  var gpsTypeList = arrayListOf<CodeValueBean>()

  /**
   * A null or empty response leaves the existing list untouched and opens no picker.
   */
  override fun returnCodeValues(codeValueBeans: MutableList<CodeValueBean>?, showDialog: Boolean) {
    if (codeValueBeans.isNullOrEmpty()) {
      return
    } else {
      gpsTypeList.clear()
      codeValueBeans?.let { gpsTypeList.addAll(it) }
      if (showDialog) showGpsType(gpsTypeSiv)
    }
  }
}
