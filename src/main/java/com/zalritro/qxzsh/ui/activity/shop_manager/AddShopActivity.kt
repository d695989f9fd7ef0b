/*
 * Collects the details for a new shop, checks them, and sends them to the presenter to be saved. A
 * province/city/district picker, a map screen and three photo slots feed the form. Each photo slot
 * asks for camera and storage permission, then takes a photo under its own request code.
 * onActivityResult uploads the result under that same code, and uploadSuccess uses it to pick the
 * slot that shows the returned path. Region data loads in initData. If the picker opens before
 * that data arrives, it fetches the data again and getPicdsSuccess reopens the picker. Pressing
 * next runs judgeData, which fills addShopBean, then calls saveShopInfo. returnShopPage routes to
 * the shop page and closes this screen.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.inputmethod.InputMethodManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.getMediaPath
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.takePhotoWithRequestCode
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.Router
import com.zalritro.qxzsh.bean.AddShopBean
import com.zalritro.qxzsh.bean.PcdBean
import com.zalritro.qxzsh.bean.ShopPageBean
import com.zalritro.qxzsh.ui.activity.MapActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.utils.PcdUtils
import com.zalritro.qxzsh.widget.SelectItemView
import com.luck.picture.lib.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.AesUtils
import com.ty.baselibrary.utils.SDCardUtil

import kotlinx.android.synthetic.main.activity_shop_add_edit.*

import org.jetbrains.anko.startActivityForResult

class AddShopActivity : BaseActivity<AddEditShopPresenter>(), AddEditShopContract.View {

  /**
   * Created in initViews and created again on every checkPermission call.
   */
  lateinit var rxPermissions: RxPermissions

  /**
   * The three photo request codes go to the camera, come back in onActivityResult, are passed to
   * uploadFile and return as the type in uploadSuccess. They must differ from each other and from
   * ACTUAL_BUSINESS_ADDRESS.
   */
  val SHOP_INNER_IMAGE = 100

  val SHOP_STREET_IMAGE = 101

  val DOOR_HEAD_IMAGE = 102

  var type: String? = "add"

  /**
   * Set only from the MapActivity result; judgeData refuses to submit while either one is null or
   * empty.
   */
  var latitude: String? = ""

  var longitude: String? = ""

  private val ACTUAL_BUSINESS_ADDRESS = 108

  var addShopBean: AddShopBean = AddShopBean()

  /**
   * The picker reads these lists by position: options2Items[p] holds the cities of province p, and
   * options3Items[p][c] holds the districts of city c in province p.
   */
  private var options1Items: List<PcdBean> = ArrayList()
  private var options2Items: ArrayList<ArrayList<PcdBean.CitiesBean>> = ArrayList()//省和自治区和直辖市包含的城市
  private var options3Items = java.util.ArrayList<ArrayList<ArrayList<PcdBean.CitiesBean.DistrictsBean>>>()
  /**
   * Set only when the picker confirms on operatingAreaSiv, and copied into addShopBean by
   * judgeData.
   */
  var provinceCode: String? = null
  var cityCode: String? = null
  var districtCode: String? = null
  var province: String? = null
  var city: String? = null
  var district: String? = null

  override fun getLayoutId() = R.layout.activity_shop_add_edit

  override fun initViews(savedInstanceState: Bundle?) {
    rxPermissions = RxPermissions(this)
    // Null when the launching intent has no "dealerId" extra.
    addShopBean.dealerId = intent.getStringExtra("dealerId")

    franchiseStore.singleClick {

    }

    directStoreRb.singleClick {

    }

    mShopIv0.singleClick {
      checkPermission(SHOP_INNER_IMAGE)
    }

    mShopIv1.singleClick {
      checkPermission(SHOP_STREET_IMAGE)
    }

    mShopIv2.singleClick {
      checkPermission(DOOR_HEAD_IMAGE)
    }

    operatingAreaSiv.singleClick {
      showPickAddressView(operatingAreaSiv)
    }

    // Location permission is requested on each tap. The map opens only once an operating area is
    // chosen, and that area's text is passed as "address".
    businessAddressSiv.singleClick {
      rxPermissions.requestEachCombined(
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_FINE_LOCATION
      ).subscribe { permission ->
        if (permission.granted) {
          if (operatingAreaSiv.content.isNullOrEmpty()) {
            toastJ("请先选择实际经营地区")
          } else {
            startActivityForResult<MapActivity>(
                ACTUAL_BUSINESS_ADDRESS, "address" to operatingAreaSiv.content
            )
          }
        } else if (permission.shouldShowRequestPermissionRationale) {
          ToastUtils.show("定位被拒绝，无法定位")
        } else {
          ToastUtils.show("您已经拒绝定位权限，请去设置里授权")
        }
      }
    }

    mNextTv.singleClick {
      commit()
    }
  }

  /**
   * judgeData fills addShopBean as it checks, so the save sends whatever it wrote.
   */
  private fun commit() {
    if (judgeData()) {
      showLoading()
      presenter.saveShopInfo(addShopBean)
    }
  }

  /**
   * Checks fields in screen order and writes each one into addShopBean as it passes. A failure
   * therefore leaves the bean partly updated, shows a toast and returns false. shopType is always
   * set to "direct_sale_store".
   */
  private fun judgeData(): Boolean {
    addShopBean.shopType = "direct_sale_store"
    if (shopNameIiv.content.isNullOrEmpty()) {
      toastJ("请输入店铺名")
      nslv.smoothScrollTo(0, -shopNameIiv.top)
      return false
    }
    addShopBean.shopName = shopNameIiv.content
    if (operatingAreaSiv.getContent().isNullOrEmpty()) {
      toastJ("请选择经营地区")
      nslv.smoothScrollTo(0, operatingAreaSiv.top)
      return false
    }
    addShopBean.apply {
      this.provinceCode = this@AddShopActivity.provinceCode
      this.cityCode = this@AddShopActivity.cityCode
      this.districtCode = this@AddShopActivity.districtCode
    }
    addShopBean.apply {
      this.province = this@AddShopActivity.province
      this.city = this@AddShopActivity.city
      this.district = this@AddShopActivity.district
    }
    if (businessAddressSiv.getContent().isNullOrEmpty()) {
      toastJ("请选择实际经营地址")
      nslv.smoothScrollTo(0, businessAddressSiv.top)
      return false
    }
    // Address text with no coordinates is cleared, so the user has to pick again on the map, which
    // sets both.
    if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) {
      businessAddressSiv.setContent("")
      toastJ("请重新选择实际经营地址")
      return false
    }
    addShopBean.latitude = latitude
    addShopBean.longitude = longitude
    addShopBean.address = businessAddressSiv.getContent()

    if (shopAreaIiv.content.isNullOrEmpty()) {
      toastJ("请输入店铺面积")
      return false
    }
    addShopBean.shopArea = shopAreaIiv.content
    // Lengths 6 through 16 pass: a 5-character account is rejected and a 16-character one is
    // accepted. The password check below uses the same bounds.
    if (loginAccountIiv.content.isNullOrEmpty() || loginAccountIiv.content.length < 6 || loginAccountIiv.content.length > 16) {
      toastJ("请输入6-15位英文和数字登录账号")
      return false
    }
    addShopBean.initUserName = loginAccountIiv.content
    if (loginPasswordIiv.content.isNullOrEmpty() || loginPasswordIiv.content.length < 6 || loginPasswordIiv.content.length > 16) {
      toastJ("请输入6-15位英文和数字密码")
      return false
    }
    // Only the AesUtils-encrypted password is put into the bean.
    addShopBean.initPassword = AesUtils.encrypt(loginPasswordIiv.content, "YOUR_16_CHAR_KEY")
    // The photos are checked in order: inside, street, then door head.
    if (mShopIv0.imgUrl.isNullOrEmpty()) {
      toastJ("请上传店铺室内照片")
      return false
    }
    addShopBean.insidePic = mShopIv0.imgUrl
    if (mShopIv1.imgUrl.isNullOrEmpty()) {
      toastJ("请上传店铺室外街道照片")
      return false
    }
    addShopBean.outsidePic = mShopIv1.imgUrl
    if (mShopIv2.imgUrl.isNullOrEmpty()) {
      toastJ("请上传店铺门头照片")
      return false
    }
    addShopBean.shopSignPic = mShopIv2.imgUrl
    addShopBean.userId = com.zalritro.qxzsh.getUserId()
    return true
  }

  /**
   * action is the photo request code; it goes to takePhotoWithRequestCode so onActivityResult can
   * tell which slot the photo belongs to. If permission is denied for good, the toast is followed
   * by DeviceInfoUtils opening the permission settings.
   */
  private fun checkPermission(action: Int) {
    rxPermissions = RxPermissions(this)
    rxPermissions.requestEachCombined(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ).subscribe { permission ->
      if (permission.granted) {
        SDCardUtil.initAppSDCardPath(this)
        takePhotoWithRequestCode(action)
      } else if (permission.shouldShowRequestPermissionRationale) {
        ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
      } else {
        ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")

        DeviceInfoUtils.getInstance()
            .gotoPermission(MyApplication.getInstance())
      }
    }
  }

  override fun initToolBar() {
    tool_bar.setNavigationOnClickListener { onBackPressed() }
    tv_tool_bar_title.text = "门店信息"
  }

  /**
   * Loads the region data with showPick false, so no picker opens when it arrives.
   */
  override fun initData() {
    presenter.getPcds(false)
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled results and results without data are ignored.
    if (resultCode == Activity.RESULT_OK && data != null) {
      if (requestCode == DOOR_HEAD_IMAGE || requestCode == SHOP_INNER_IMAGE || requestCode == SHOP_STREET_IMAGE) {
        // Only the first selected item is used. An empty path returns before showLoading, so no
        // spinner is left waiting.
        PictureSelector.obtainMultipleResult(data)?.let {
          if (it.isNotEmpty()) {
            val media = it[0]
            val imagePath = getMediaPath(media)
            if (imagePath.isNullOrEmpty()) {
              return
            }
            showLoading()
            presenter.uploadFile(imagePath, requestCode)
          }
        }
      } else if (requestCode == ACTUAL_BUSINESS_ADDRESS) {
        // Both coordinates are replaced on every map result, even with null. The address text
        // changes only when the result carries a non-empty one.
        latitude = data.getStringExtra("latitude")
        longitude = data.getStringExtra("longitude")
        if (!data.getStringExtra("address").isNullOrEmpty())
          businessAddressSiv.setContent(data.getStringExtra("address"))
      }
    }
  }

  /**
   * type is the request code that was passed to uploadFile; a code matching no slot is ignored.
   */
  override fun uploadSuccess(
    type: Int,
    path: String
  ) {
    if (type == SHOP_INNER_IMAGE) {
      mShopIv0.setImgSrc(path)
    } else if (type == SHOP_STREET_IMAGE) {
      mShopIv1.setImgSrc(path)
    } else if (type == DOOR_HEAD_IMAGE) {
      mShopIv2.setImgSrc(path)
    }
  }

  override fun uploadFail(
    type: Int,
    msg: String
  ) {
  }

  /**
   * Refills the option lists. When showPick is true, the call came from showPickAddressView's
   * fallback, and position is the id of the view whose picker should reopen.
   */
  override fun getPicdsSuccess(
    pcdBeanList: List<PcdBean>?,
    showPick: Boolean,
    position: Int
  ) {
    PcdUtils.initJsonData(pcdBeanList, options1Items, options2Items, options3Items)
    if (showPick) {
      if (options1Items.size > 0) {
        when (position) {
          R.id.mSelectAddressForShop -> {
            showPickAddressView(mSelectAddressForShop)
          }
          R.id.mSelectBusinessLicenseArea -> {
            showPickAddressView(mSelectBusinessLicenseArea)
          }
          R.id.operatingAreaSiv -> {
            showPickAddressView(operatingAreaSiv)
          }
        }
      } else {
        ToastUtils.show("获取省市区数据失败")
      }
    }
  }

  override fun getPicdsFail(
    msg: String?,
    showMsg: Boolean,
    position: Int
  ) {
  }

  /**
   * finish() removes the form, so going back from the shop page does not return to it.
   */
  override fun returnShopPage(page: ShopPageBean) {
    Router.routerShopPage(this, page)
    finish()
  }

  private fun showPickAddressView(view: SelectItemView) {
    // The keyboard is hidden first so it does not cover the picker.
    if (currentFocus != null && currentFocus!!.windowToken != null) {
      (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
          .hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    // With no region data yet, the data is fetched with showPick true and this view's id;
    // getPicdsSuccess then opens the picker.
    if (options1Items.size > 0) {
      var pickerView: OptionsPickerView<Any> = OptionsPickerBuilder(
          this,
          OnOptionsSelectListener { option1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            val tx =
              if (options1Items.isNotEmpty()) options1Items[option1].pickerViewText else ""
            // Stays empty when the chosen province has no cities; the district text below is
            // likewise empty when the chosen city has no districts.
            var opt2Tx: String = ""
            opt2Tx =
                if (options2Items.size > 0 && options2Items[option1].size > 0)
                  options2Items[option1][option2].pickerViewText
                else ""
            var opt3Tx: String = ""
            opt3Tx = if (options2Items.size > 0 && options3Items[option1].size > 0
                && options3Items[option1][option2].size > 0
            )
              options3Items[option1][option2][options3].pickerViewText
            else ""
            // Only operatingAreaSiv updates the stored names and codes that judgeData submits; any
            // other view receives the text alone.
            if (view.id == R.id.operatingAreaSiv) {
              province = tx
              provinceCode = options1Items[option1].provinceCode
              city = opt2Tx
              cityCode = if (options2Items.size > 0 && options2Items[option1].size > 0)
                options2Items[option1][option2].cityCode else null
              district = opt3Tx
              districtCode = if (options2Items.size > 0 && options3Items[option1].size > 0
                  && options3Items[option1][option2].size > 0
              )
                options3Items[option1][option2][options3].districtCode else null
            }
            // The three names are joined by single spaces, so a province with no cities gives the
            // province name followed by two spaces.
            val content = "$tx $opt2Tx $opt3Tx"
            view.setContent(content)
          }
      )
          .setDividerColor(Color.parseColor("#F0F0F0"))
          .setTextColorCenter(Color.parseColor("#72BDB6")) //设置选中项文字颜色
          .setTextColorOut(Color.parseColor("#999999")) // 设置没有被选中的文星颜色
          .setSubmitColor(Color.parseColor("#72BDB6"))//确定按钮文字颜色
          .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
          .setLineSpacingMultiplier(3.0f)
          .isAlphaGradient(true)
          .setItemVisibleCount(5) //设置显示几个条目
          .setContentTextSize(17)
          .build()

      // Passing all three lists links the columns, so changing the province changes the cities
      // shown, and changing the city changes the districts.
      pickerView.setPicker(options1Items, options2Items, options3Items)//三级选择器
      pickerView.show()
    } else {
      presenter.getPcds(true, view.id)
    }

  }

}
