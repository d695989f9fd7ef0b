/*
 * Drives a form for creating or editing one shop's record and sending it to the presenter.
 * initData asks the presenter for the province, city and district lists and for the shop's current
 * data; returnAddShopBean keeps that AddShopBean and fills the form from it. Each photo slot goes
 * through a permission request, the camera or picker, onActivityResult, presenter.uploadFile and
 * then uploadSuccess. The map screen returns coordinates and an address. On save, judgeData checks
 * each field and copies it into the same bean, and presenter.saveShopInfo sends it; returnShopPage
 * closes the screen once the save succeeds.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.AddShopBean
import com.zalritro.qxzsh.bean.PcdBean
import com.zalritro.qxzsh.bean.ShopPageBean
import com.zalritro.qxzsh.common.IReturnShopBeanView
import com.zalritro.qxzsh.ui.activity.MapActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.utils.PcdUtils
import com.zalritro.qxzsh.widget.SelectItemView
import com.luck.picture.lib.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.AesUtils
import com.ty.baselibrary.utils.PhoneStringUtils
import com.ty.baselibrary.utils.SDCardUtil

import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.takePhotoWithRequestCode
import com.zalritro.qxzsh.getMediaPath

import kotlinx.android.synthetic.main.activity_shop_edit.*

import org.jetbrains.anko.startActivityForResult

/**
 * Acts as the presenter's view, receiving callbacks for area data, uploads, the loaded shop bean
 * and a successful save.
 */
class EditShopActivity : BaseActivity<AddEditShopPresenter>(), AddEditShopContract.View, IReturnShopBeanView {

    lateinit var rxPermissions: RxPermissions
    /**
     * These request codes serve two purposes: they are the startActivityForResult codes, and they
     * come back as the upload type in uploadSuccess, so each value must stay unique.
     */
    val SHOP_INNER_IMAGE = 100 // 店铺室内照片
    val SHOP_STREET_IMAGE = 101 // 店铺外观照片
    val DOOR_HEAD_IMAGE = 102 // 门头照片
    var dealerId: String? = null
    var type: String? = "add"
    /**
     * Both stay empty until the map screen returns or a loaded bean supplies them; judgeData
     * refuses to save while either one is empty.
     */
    var latitude: String? = ""
    var longitude: String? = ""
    private val ACTUAL_BUSINESS_ADDRESS = 108 // 实际经营地址

    ///// 省市区数据
    private var options1Items: List<PcdBean> = ArrayList()
    /**
     * The lists are nested by index: options2Items[p] holds the cities of province p, and
     * options3Items[p][c] holds the districts of city c in that province, so the picker's three
     * positions index all three lists together.
     */
    private var options2Items: ArrayList<ArrayList<PcdBean.CitiesBean>> = ArrayList()
    private var options3Items: ArrayList<ArrayList<ArrayList<PcdBean.CitiesBean.DistrictsBean>>> = ArrayList()
    /**
     * The codes and names are kept here, apart from the widget text. They are set only by picking
     * the operating area or by a loaded bean, and judgeData copies them into the bean.
     */
    var provinceCode: String? = null //省份编码
    var province: String? = null //省份名称
    var cityCode: String? = null //城市编码
    var city: String? = null //城市名称
    var districtCode: String? = null //地区/县编码
    var district: String? = null //地区/县名称
    ///// 省市区数据

    override fun initViews(savedInstanceState: Bundle?) {
        rxPermissions = RxPermissions(this)
        // The same dealerId is sent with the shop-info request in both initData and judgeData.
        dealerId = intent.getStringExtra("dealerId")
        // 店铺室内照片
        mShopIv0.singleClick() {
            checkPermission(SHOP_INNER_IMAGE)
        }
        // 店铺外观照片
        mShopIv1.singleClick() {
            checkPermission(SHOP_STREET_IMAGE)
        }
        // 门头照片
        mShopIv2.singleClick() {
            checkPermission(DOOR_HEAD_IMAGE)
        }
        // 选择经营地区
        operatingAreaSiv.singleClick() {
            showPickAddressView(operatingAreaSiv)
        }
        // 实际经营地址
        businessAddressSiv.singleClick() {
            // requestEachCombined emits a single result for both location permissions, and it is
            // granted only if both are granted.
            rxPermissions.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe {
                if (it.granted) {
                    // The chosen area text goes to the map screen as its "address" extra, so the
                    // area has to be picked first.
                    if (operatingAreaSiv.content.isNullOrEmpty()) {
                        toastJ(this, "请先选择实际经营地区")
                    } else {
                        startActivityForResult<MapActivity>(ACTUAL_BUSINESS_ADDRESS, "address" to operatingAreaSiv.content)
                    }
                } else {
                    // If the rationale flag is true, the user denied the request but can still be
                    // asked again. If it is false, the permission was denied for good and must be
                    // granted in settings.
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.show("定位被拒绝，无法定位")
                    } else {
                        ToastUtils.show("您已经拒绝定位权限，请去设置里授权")
                    }
                }
            }
        }
        // 保存
        mNextTv.singleClick() {
            commit()
        }
    }

    /**
     * The save request goes out only after every check passes; the loading indicator comes first,
     * and success arrives through returnShopPage.
     */
    private fun commit() {
        if (judgeData()) {
            showLoading()
            presenter.saveShopInfo(addShopBean)
        }
    }

    /**
     * Stays null until returnAddShopBean runs; judgeData then writes the form values into this
     * same object.
     */
    var addShopBean: AddShopBean? = null
    private fun judgeData(): Boolean {
        // If the bean has not loaded yet, the shop data is requested again and this save is
        // abandoned, so the user has to tap save again after it arrives.
        if (isNullOrEmpty(addShopBean)) {
            toastJ(this, "数据加载中")
            showLoading()
            presenter.getShopInfoByPageCode(dealerId, com.zalritro.qxzsh.getUserId(), "shopIndexPage")
            return false
        }
        val shopName = shopNameIiv.content
        if (shopName.isNullOrEmpty()) {
            toastJ(this, "请输入店铺名")
            nslv.smoothScrollTo(0, -shopNameIiv.top)
            return false
        }
        // Each field is copied in as soon as its check passes. A later failure therefore leaves
        // earlier fields already written, and they are simply written again on the next attempt.
        addShopBean?.shopName = shopNameIiv.content
        val address = operatingAreaSiv.content
        if (address.isNullOrEmpty()) {
            toastJ(this, "请选择经营地区")
            nslv.smoothScrollTo(0, operatingAreaSiv.top)
            return false
        }
        addShopBean?.provinceCode = provinceCode
        addShopBean?.cityCode = cityCode
        addShopBean?.districtCode = districtCode
        addShopBean?.province = province
        addShopBean?.city = city
        addShopBean?.district = district
        val businessAddress = businessAddressSiv.content
        if (businessAddress.isNullOrEmpty()) {
            toastJ(this, "请选择实际经营地址")
            nslv.smoothScrollTo(0, businessAddressSiv.top)
            return false
        }
        // The address text can be present without coordinates, for example when a loaded bean has
        // an address but no latitude. Clearing the text makes the user pick the address again on
        // the map.
        if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) {
            businessAddressSiv.content = ""
            toastJ(this, "请重新选择实际经营地址")
            return false
        }
        addShopBean?.latitude = latitude
        addShopBean?.longitude = longitude
        addShopBean?.address = businessAddressSiv.content


        val shopArea = shopAreaIiv.content
        if (shopArea.isNullOrEmpty()) {
            toastJ(this, "请输入店铺面积")
            return false
        }
        addShopBean?.shopArea = shopAreaIiv.content
        val managerName = managerNameIiv.content
        if (managerName.isNullOrEmpty()) {
            toastJ(this, "请输入负责人姓名")
            return false
        }
        addShopBean?.managerName = managerNameIiv.content
        val managerMobile = managerMobileIiv.content
        if (managerMobile.isNullOrEmpty()) {
            toastJ(this, "请输入联系电话")
            return false
        }
        if (!PhoneStringUtils.isPhone(managerMobileIiv.content)) {
            toastJ(this, "请输入正确的手机号！")
            return false
        }
        addShopBean?.managerMobile = managerMobileIiv.content
        val loginAccount = loginAccountIiv.content
        // Only the length is checked here, not which characters are used.
        if (loginAccount.isNullOrEmpty() || loginAccountIiv.content.length < 6 || loginAccountIiv.content.length > 16) {
            toastJ(this, "请输入6-15位英文和数字登录账号")
            return false
        }
        addShopBean?.initUserName = loginAccountIiv.content
        val loginPassword = loginPasswordIiv.content
        if (loginPassword.isNullOrEmpty() || loginPasswordIiv.content.length < 6 || loginPasswordIiv.content.length > 16) {
            toastJ(this, "请输入6-15位英文和数字密码")
            return false
        }
        // The password is stored as AesUtils ciphertext. The same key string is used to decrypt it
        // in returnAddShopBean, so the two calls must keep matching keys.
        addShopBean?.initPassword = AesUtils.encrypt(loginPasswordIiv.content, "YOUR_16_CHAR_KEY")
        // A slot's imgUrl is filled only through an upload or a loaded bean; each of the three
        // photos is required.
        val pic0 = mShopIv0.imgUrl
        if (pic0.isNullOrEmpty()) {
            toastJ(this, "请上传店铺室内照片")
            return false
        }
        addShopBean?.insidePic = mShopIv0.imgUrl
        val pic1 = mShopIv1.imgUrl
        if (pic1.isNullOrEmpty()) {
            toastJ(this, "请上传店铺室外街道照片")
            return false
        }
        addShopBean?.outsidePic = mShopIv1.imgUrl
        val pic2 = mShopIv2.imgUrl
        if (pic2.isNullOrEmpty()) {
            toastJ(this, "请上传店铺门头照片")
            return false
        }
        addShopBean?.shopSignPic = mShopIv2.imgUrl
        addShopBean?.userId = com.zalritro.qxzsh.getUserId()
        return true
    }

    /**
     * The action value is the request code for the photo slot; it is passed to
     * takePhotoWithRequestCode and comes back in onActivityResult.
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
                    // Sets up the app's storage path before the camera or picker writes any media.
                    SDCardUtil.initAppSDCardPath(this)
                    takePhotoWithRequestCode(action)
                } else {
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
                    } else {
                        ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                        // Because the permission was denied for good, the app settings screen is
                        // opened so the user can grant it there.
                        DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                    }
                }
            }
    }

    override fun getLayoutId() = R.layout.activity_shop_edit

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
        tv_tool_bar_title.text = "门店信息"
    }

    override fun initData() {
        // Area data is fetched here with showPick false, so it only fills the lists and opens no
        // picker.
        presenter.getPcds(false)
        showLoading()
        presenter.getShopInfoByPageCode(dealerId, com.zalritro.qxzsh.getUserId(), "shopIndexPage")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                DOOR_HEAD_IMAGE, SHOP_INNER_IMAGE, SHOP_STREET_IMAGE -> {
                    // Only the first selected media item is used, even if several come back.
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList != null && selectList.isNotEmpty()) {
                        val media = selectList[0]
                        val path = getMediaPath(media)
                        if (TextUtils.isEmpty(path)) return
                        showLoading()
                        // The request code is passed on as the upload type, so uploadSuccess knows
                        // which slot to update.
                        presenter.uploadFile(path!!, requestCode)
                    }
                }
                ACTUAL_BUSINESS_ADDRESS -> {
                    // The coordinates are always replaced from the result, but the address text is
                    // replaced only when the result has a non-empty address.
                    latitude = data.getStringExtra("latitude")
                    longitude = data.getStringExtra("longitude")
                    val address = data.getStringExtra("address")
                    if (!address.isNullOrEmpty()) {
                        businessAddressSiv.content = data.getStringExtra("address")
                    }
                }
            }
        }
    }

    /**
     * The returned path is shown in the slot whose code matches the type; judgeData later reads
     * each slot's imgUrl.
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

    override fun getPicdsSuccess(
        pcdBeanList: MutableList<PcdBean>?,
        showPick: Boolean,
        position: Int
    ) {
        // Fills the three nested option lists from the server list.
        PcdUtils.initJsonData(pcdBeanList, options1Items, options2Items, options3Items)
        // showPick is true only when the request came from the fallback in showPickAddressView. In
        // that case position holds the id of the widget whose picker should now open.
        if (showPick) {
            if (options1Items.isNotEmpty()) {
                when (position) {
                    R.id.mSelectAddressForShop -> {
                        showPickAddressView(mSelectAddressForShop)
                    }
                    R.id.mSelectBusinessLicenseArea -> {
                        showPickAddressView(mSelectBusinessLicenseArea)
                    }
                }
            } else {
                ToastUtils.show("获取省市区数据失败")
            }
        }
    }

    override fun returnShopPage(page: ShopPageBean) {
        toastJ(this, "处理成功")
        // A successful save closes the screen; the returned page data is not read.
        finish()
    }

    /**
     * Hides the soft keyboard first so it does not cover the wheel picker.
     */
    private fun showPickAddressView(view: SelectItemView) {
        currentFocus?.let { v ->
            if (v.windowToken != null) {
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // With no area data yet, the lists are fetched with showPick true and this view's id, and
        // getPicdsSuccess then opens the picker.
        if (options1Items.isNotEmpty()) {
            val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
                //返回的分别是三个级别的选中位置
                val tx1 = if (options1Items.isNotEmpty()) options1Items[options1].pickerViewText else ""
                // Guards against provinces or cities with no children. For example, a province
                // with an empty city list gives "" for both the city and the district text.
                val tx2 = if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items[options1][options2].pickerViewText else ""
                val tx3 = if (options2Items.size > 0 && options3Items[options1].size > 0 && options3Items[options1][options2].size > 0) options3Items[options1][options2][options3].pickerViewText else ""
                // Only the operating-area widget updates the stored names and codes; any other
                // widget just gets the text.
                if (view.id == R.id.operatingAreaSiv) {
                    province = tx1
                    provinceCode = options1Items[options1].provinceCode
                    city = tx2
                    cityCode = if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items[options1][options2].cityCode else null
                    district = tx3
                    districtCode = if (options2Items.size > 0 && options3Items[options1].size > 0 && options3Items[options1][options2].size > 0) options3Items[options1][options2][options3].districtCode else null
                }
                // The text is built as "province city district" with spaces, the same format
                // returnAddShopBean uses. Empty parts leave trailing spaces, such as "X  " when
                // only a province exists.
                view.content = "$tx1 $tx2 $tx3"
            })
                .setDividerColor(Color.parseColor("#F0F0F0")) // 中间线颜色
                .setTextColorCenter(Color.parseColor("#72BDB6")) //设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#72BDB6")) // 设置确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333")) // 设置取消按钮文字颜色
                .setLineSpacingMultiplier(3.0f) // 设置行间距为 3 倍
                .isAlphaGradient(true) // 选中透明渐变
                .setItemVisibleCount(5) // 设置显示行数
                .setContentTextSize(17) // 设置滚轮文字大小
                .build<Any>()
            pvOptions.setPicker(options1Items, options2Items, options3Items)
            pvOptions.show()
        } else {
            presenter.getPcds(true, view.id)
        }
    }

    /**
     * Keeps the bean so that judgeData can update and resend this same object.
     */
    override fun returnAddShopBean(addShopBean: AddShopBean) {
        this.addShopBean = addShopBean
        shopNameIiv.content = addShopBean.shopName
        provinceCode = addShopBean?.provinceCode
        province = addShopBean?.province
        cityCode = addShopBean?.cityCode
        city = addShopBean?.city
        districtCode = addShopBean?.districtCode
        district = addShopBean?.district
        // The area text is built only when a province name exists; otherwise the field is left
        // blank so the user must pick an area.
        operatingAreaSiv.content = if (province.isNullOrEmpty()) "" else "$province $city $district"
        latitude = addShopBean?.latitude
        longitude = addShopBean?.longitude
        businessAddressSiv.content = addShopBean?.address
        shopAreaIiv.content = addShopBean?.shopArea
        managerNameIiv.content = addShopBean?.managerName
        managerMobileIiv.content = addShopBean?.managerMobile
        loginAccountIiv.content = addShopBean?.initUserName
        // Only a non-empty stored password is decrypted, so a new shop leaves the password field
        // as the layout provides it.
        if (!addShopBean?.initPassword.isNullOrEmpty()) {
            loginPasswordIiv.content = AesUtils.decrypt(addShopBean?.initPassword, "YOUR_16_CHAR_KEY")
        }
        mShopIv0.setImgSrc(addShopBean?.insidePic)
        mShopIv1.setImgSrc(addShopBean?.outsidePic)
        mShopIv2.setImgSrc(addShopBean?.shopSignPic)
    }

    /**
     * A failure to load area data or to upload a photo changes nothing in the form.
     */
    override fun getPicdsFail(msg: String?, showMsg: Boolean, position: Int) {}

    override fun uploadFail(type: Int, msg: String) {}

}
