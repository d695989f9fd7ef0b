/*
 * Shows and edits one vehicle record whose id arrives in the intent under "extra_id", as the view
 * side of a presenter contract. initData asks the presenter for the detail, the GPS type list and
 * a permission, and the presenter answers through getCarDetail, returnCodeValues and
 * returnHasPermission. Every user action (save, plate change, delete, offline/online, QR
 * replacement, remark add/edit/delete) goes out as a presenter call keyed by that id. Whole-record
 * changes finish the screen with RESULT_OK, while remark and QR-code updates reload the detail.
 * The five-slot newValue list is shared by the input views, the GPS popup and the scan parser, and
 * the save button sends it.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.app.Activity
import android.content.Intent
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CarDetailBean
import com.zalritro.qxzsh.bean.CodeValueBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.getUserUUID
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.motorcycle_management.motor_log.MotorLogActivity
import com.zalritro.qxzsh.ui.activity.qr.CarQrActivity
import com.zalritro.qxzsh.ui.activity.scan.ScanActivity
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.AlertEditDialog
import com.zalritro.qxzsh.widget.AlertThreeSelectionDialog
import com.zalritro.qxzsh.widget.SelectItemView
import com.zalritro.qxzsh.widget.popup.CommentPopup
import com.zalritro.qxzsh.widget.popup.GpsPopup
import com.lxj.xpopup.XPopup
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.KeyboardUtil
import kotlinx.android.synthetic.main.activity_motorcycle_detail.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class MotorDetailActivity:BaseActivity<MotorDetailPresenter>(),MotorDetailContract.View{
    /**
     * Last detail delivered by getCarDetail, null until the first load returns; initUI and the
     * delete/offline click handlers read its flags, so they depend on that load having arrived.
     */
    var carDetailBean:CarDetailBean? = null
    var commentDialog: CommentPopup? = null
    private var id:String?= null
    /**
     * Request codes that let onActivityResult tell a GPS-device scan from a vehicle QR-code scan.
     */
    private var gpsScanCode = 102
    private var updateCarQrScanCode = 103
    private var gpsPopup : GpsPopup? = null
    /**
     * Code of the chosen GPS type, passed to most updateCar calls; set from the loaded detail in
     * initUI or from the picker in showGpsType, and an empty string until then.
     */
    private var gpsType:String? = ""
    /**
     * Password taken from the psw= part of a GPS scan; confirmClick copies it into newValue slot
     * 3, and a rescan or a scan without mid=/psw= resets it to an empty string.
     */
    var jcyxPwd:String? = null


    /**
     * Each remark row shows "updatedBy：contentDescribe" plus its update date, and registers the
     * edit and delete buttons as child clicks, which the listener set in initViews handles.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private val remarkAdapter =
        object : CommonAdapter<CarDetailBean.RemarkBean>(
            R.layout.item_motor_remark,
            arrayListOf()
        ) {
            override fun convert(helper: BaseViewHolder, item: CarDetailBean.RemarkBean) {
                helper
                    .setText(R.id.remarkTv, "${item.updatedBy}：${item.contentDescribe}")
                    .setText(R.id.remarkDate,item.dateUpdated)
                helper.addOnClickListener(R.id.editBtn)
                helper.addOnClickListener(R.id.deleteBtn)
            }
        }


    override fun getLayoutId(): Int {
        return R.layout.activity_motorcycle_detail
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.main_color)
            .statusBarColor(android.R.color.white).init()
    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "商品详情"
        tv_tool_bar_right.text = "保存"
        // Save refreshes slots 0, 1, 2 and 4 from the frame code, plate, GPS number and mark code
        // views; slot 3 keeps whatever password the GPS popup last stored, and the whole list goes
        // out with action "UPDATE".
        tv_tool_bar_right.singleClick {
            showLoading()
            newValue.set(0,motorFrameCodeIiv.getContent())
            newValue.set(1,motorNumberPlateIiv.getContent())
            newValue.set(2,gpsNumberIiv.getContent())
            newValue.set(4,markCodeIiv.getContent())
            presenter.updateCar(id!!,"UPDATE",newValue,null,gpsType)
        }
    }


    override fun initData() {
        id = intent.getStringExtra("extra_id")
        id?.let { presenter.getCarDetail(it) }
        presenter.gpsTypes(false)
        // The permission result only toggles the visibility of the save button in
        // returnHasPermission.
        presenter.hasPermission(com.zalritro.qxzsh.getUserId(),"4")
    }

    /**
     * Fixed slots used by index with set, so the list must stay at five entries: 0 frame code, 1
     * plate, 2 GPS number, 3 GPS password, 4 mark code.
     */
    var newValue : ArrayList<String> = arrayListOf("", "", "", "","")

    override fun initViews(savedInstanceState: Bundle?) {
        gpsPopup = GpsPopup(this)
        gpsPopup?.popupClick = object :GpsPopup.PopupClick{
            // Confirming writes the GPS number to both the view and slot 2, and copies the pending
            // password into slot 3 only when jcyxPwd is non-null.
            override fun confirmClick(scanResult: String) {
                gpsNumberIiv.setContent(if (TextUtils.isEmpty(scanResult)) "" else scanResult)
                newValue.set(2,scanResult)
                jcyxPwd?.let { newValue.set(3, it) }
            }

            // The password is cleared before rescanning so a value from the earlier scan is not
            // saved with the new GPS number.
            override fun scanAgain() {
                jcyxPwd = ""
                newValue.set(3, "")
                startActivityForResult<ScanActivity>(gpsScanCode)
            }
        }

        gpsScanIv.singleClick {
            startActivityForResult<ScanActivity>(gpsScanCode)
        }

        plateRepeatTv.singleClick {
            AlertEditDialog.Builder(this)
                .setTitle("提示")
                .setHint("请输入新的车牌号")
                .setLeftVisible(true)
                .setCancelAble(false)
                .setOnRightListener {
                    // Empty input shows a toast and sends nothing; return@setOnRightListener
                    // leaves only this lambda.
                    if (it.isNullOrEmpty()){
                        toastJ("请输入新的车牌号")
                        return@setOnRightListener
                    }
                    // The new plate travels alone as a one-element list under action
                    // "UPDATE_LICENSE_PLATE", separate from the five-slot save.
                    presenter.updateCar(id!!,"UPDATE_LICENSE_PLATE", arrayListOf(it),null,gpsType)
                    KeyboardUtil.closeInputKeyboard(this)
                }
                .build()
                .show(supportFragmentManager, "CommitOrderDialog")
        }

        mDeleteTv.singleClick {
            // Acts only when the loaded detail's isDelFlag is true; initUI also hides this button
            // when it is false.
            if (carDetailBean?.isDelFlag !!){
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setContent("是否删除该车辆？")
                    .setLeftVisible(true)
                    .setCancelAble(false)
                    .setOnRightListener {
                        presenter.updateCar(id!!,"DEL", null,null,gpsType)
                    }
                    .build()
                    .show(supportFragmentManager, "CommitOrderDialog")
            }
        }

        mOffLineTv.singleClick {
            if (carDetailBean?.isOffLineFlag !!){
                // The first option (解绑) sends "OFF_LINE" with "Y" as the fourth argument, the
                // second sends "N", and the third does nothing.
                AlertThreeSelectionDialog.Builder(this)
                    .setTitle("提示")
                    .setFirstText("解绑")
                    .setSecondText("不解绑")
                    .setThirdText("取消")
                    .setContent("是否下架并解绑设备？")
                    .setCancelAble(false)
                    .setOnFirstListener { presenter.updateCar(id!!,"OFF_LINE", null, "Y",gpsType) }
                    .setOnSecondListener { presenter.updateCar(id!!,"OFF_LINE", null, "N",gpsType) }
                    .setOnThirdListener {  }
                    .build()
                    .show(supportFragmentManager, "CommitOrderDialog")
            }
        }

        mOnLineTv.singleClick {
            // Unlike the other actions, going online sends an empty string and a null GPS type.
            presenter.updateCar(id!!,"ON_LINE", null,"",null)
        }

        QrCl.singleClick {
            startActivity<CarQrActivity>(
                "qrCodeStr" to carDetailBean?.carQrCode,
                "carQrCodeNo" to carDetailBean?.carQrCodeNo
            )
        }

        updateQrCl.singleClick {
            // The "tips" extra supplies the prompt text to ScanActivity; the code comes back in
            // onActivityResult under updateCarQrScanCode.
            startActivityForResult<ScanActivity>(updateCarQrScanCode, "tips" to "扫描车辆二维码")
        }

        LogCl.singleClick {
            // If the detail has not loaded, the nullable id turns into the string "null" through
            // Int?.toString().
            val integer: Int? = carDetailBean?.id
            startActivity<MotorLogActivity>("carId" to integer.toString())
        }

        gpsTypeSiv.singleClick {
            showGpsType(gpsTypeSiv)
        }

        remarkRlv.run { adapter = remarkAdapter }

        remarkAdapter.run {
            // position is resolved against adapter.data only when a dialog callback runs, so the
            // row is read at confirm time, not at tap time.
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.deleteBtn -> {
                        AlertDialog.Builder(this@MotorDetailActivity)
                            .setTitle("提示")
                            .setLeftText("否")
                            .setRightText("是")
                            .setContent("是否删除该备注？")
                            .setOnRightListener {
                                showLoading()
                                // A successful delete arrives in deleteRemarkSuccess, which
                                // reloads the whole detail and so the remark list.
                                presenter.deleteCarRemark((adapter.data[position] as CarDetailBean.RemarkBean).id)
                            }
                            .build()
                            .show(supportFragmentManager, "ExitAlertDialog")
                    }
                    R.id.editBtn -> {
                        // A fresh popup is built per edit and kept in commentDialog so the submit
                        // callback can dismiss it after sending.
                        commentDialog = CommentPopup(this@MotorDetailActivity)
                        commentDialog!!.setEditContent((adapter.data[position] as CarDetailBean.RemarkBean).contentDescribe)
                        commentDialog?.setBtnTxt("保存")
                        commentDialog?.commentListener = object : CommentPopup.CommentListener {
                            override fun onSubmitClick(message: String) {
                                showLoading()
                                // Arguments are the remark's id, this vehicle's id, the edited
                                // text and the current user UUID; updateRemarkSuccess then reloads
                                // the detail.
                                presenter.updateCarRemark((adapter.data[position] as CarDetailBean.RemarkBean).id,
                                    id!!,
                                    message,
                                    getUserUUID())
                                commentDialog?.dismiss()
                            }
                        }
                        XPopup.Builder(this@MotorDetailActivity)
                            .autoOpenSoftInput(true)
                            .asCustom(commentDialog)
                            .show()
                    }
                }
            }
        }

        commentLl.singleClick {
            // Adding a remark reuses the shared commentDialog field, replacing any popup left from
            // an earlier edit.
            commentDialog = CommentPopup(this@MotorDetailActivity)
            commentDialog?.hint = "添加备注"
            commentDialog?.commentListener = object : CommentPopup.CommentListener {
                override fun onSubmitClick(message: String) {
                    showLoading()
                    presenter.insertCarRemark(id!!,message,getUserUUID())
                    commentDialog?.dismiss()
                }
            }
            XPopup.Builder(this@MotorDetailActivity)
                .autoOpenSoftInput(true)
                .asCustom(commentDialog)
                .show()
        }

    }

    @SuppressLint("SetTextI18n")
    override fun getCarDetail(carDetailBean: CarDetailBean) {
        this.carDetailBean = carDetailBean
        motorNameTv.setContent(if (carDetailBean.spuName.isNullOrEmpty()) "" else carDetailBean.spuName)
        motorFrameCodeIiv.setContent(if (carDetailBean.vin.isNullOrEmpty()) "" else carDetailBean.vin)
        markCodeIiv.setContent(if (carDetailBean.makeId.isNullOrEmpty()) "" else carDetailBean.makeId)
        motorNumberPlateIiv.setContent(if (carDetailBean.licensePlate.isNullOrEmpty()) "" else carDetailBean.licensePlate)
        gpsNumberIiv.setContent(if (carDetailBean.mid.isNullOrEmpty()) "" else carDetailBean.mid)
        newValue.set(2,carDetailBean.mid)
        remarkAdapter.setNewData(carDetailBean.carRemarkResp)
        initUI()
    }

    /**
     * Returns RESULT_OK to the starting activity and closes this screen after a whole-record
     * change.
     */
    override fun modifyCarSuccess() {
        toastJ("处理成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * This QR-related success closes the screen, while updateQrCodeSuccess below only reloads the
     * detail.
     */
    override fun updateCarQrCodeSuccess() {
        toastJ("处理成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Remark and QR-code successes keep the screen open and fetch the detail again, which
     * refreshes every field and resets slot 2 from the server.
     */
    override fun deleteRemarkSuccess() {
        toastJ("处理成功")
        id?.let { presenter.getCarDetail(it) }
    }

    override fun insertRemarkSuccess() {
        toastJ("处理成功")
        id?.let { presenter.getCarDetail(it) }
    }

    override fun updateRemarkSuccess() {
        toastJ("处理成功")
        id?.let { presenter.getCarDetail(it) }
    }

    override fun updateQrCodeSuccess() {
        toastJ("处理成功")
        id?.let { presenter.getCarDetail(it) }
    }

    override fun returnHasPermission(what: String, hasPermission: Boolean) {
        // The what argument is ignored; only the boolean decides whether save is shown.
        tv_tool_bar_right.visibility = if (hasPermission) View.VISIBLE else View.GONE
    }

    override fun returnCodeValues(codeValueBeans: MutableList<CodeValueBean>?, showDialog: Boolean) {
        // A null or empty result leaves the existing list untouched; the showDialog flag is not
        // used here.
        if(!codeValueBeans.isNullOrEmpty()){
            gpsTypeList.clear()
            gpsTypeList.addAll(codeValueBeans)
        }
    }

    private fun initUI() {
        // Delete and offline buttons show only when their flags are true, and online only when
        // isOnlineFlag is true; the grey styling is set just before hiding.
        if (!carDetailBean!!.isDelFlag) {
            mDeleteTv.setTextColor(resources.getColor(R.color.white))
            mDeleteTv.setBackgroundColor(resources.getColor(R.color.text_8f8f8f))
            mDeleteTv.visibility = View.GONE
        } else {
            mDeleteTv.visibility = View.VISIBLE
        }
        if (!carDetailBean!!.isOffLineFlag) {
            mOffLineTv.setTextColor(resources.getColor(R.color.white))
            mOffLineTv.setBackgroundColor(resources.getColor(R.color.text_8f8f8f))
            mOffLineTv.visibility = View.GONE
        } else {
            mOffLineTv.visibility = View.VISIBLE
        }
        if (carDetailBean!!.isOnlineFlag) {
            mOnLineTv.visibility = View.VISIBLE
        } else {
            mOnLineTv.visibility = View.GONE
        }

        // gpsType is overwritten only when the detail has one, so a reload after a remark change
        // replaces a picker choice not yet saved if the server value is non-empty.
        if (!carDetailBean!!.gpsType.isNullOrEmpty()){
            gpsTypeSiv.setContent(carDetailBean?.gpsTypeDesc)
            gpsType = carDetailBean?.gpsType
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed scans are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == gpsScanCode){
            dealScanResult(data?.getStringExtra("scan_result"))
        }else if (requestCode == updateCarQrScanCode){
            val newQrCode = data?.getStringExtra("scan_result")
            // An empty QR result shows a toast and never opens the confirm dialog.
            if (newQrCode.isNullOrEmpty()){
                toastJ("扫码有误，请重新扫码")
                return
            }
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setContent("是否更更换商品辆二维码？")
                .setRightText("确认更换")
                .setLeftText("取消")
                .setOnRightListener {
                    showLoading()
                    presenter.updateQrCode(id!!, newQrCode)
                }
                .build()
                .show(supportFragmentManager, "ExitAlertDialog")
        }
    }

    private fun dealScanResult(scanResult: String?) {
        // After this check Kotlin smart-casts scanResult to non-null for the parsing below.
        if (scanResult.isNullOrEmpty()) {
            ToastUtils.show("扫码有误，请重新扫码")
            return
        }
        // The trailing "&" gives the last parameter a terminator for indexOf: "a?mid=123&psw=ab"
        // becomes "a?mid=123&psw=ab&", yielding gps "123" and pwd "ab".
        if (scanResult.contains("mid=") && scanResult.contains("psw=")){
            val data = "$scanResult&"
            try {
                val gps = data.substring(
                    data.indexOf("mid=") + 4,
                    data.indexOf("&", data.indexOf("mid="))
                )
                val pwd = data.substring(
                    data.indexOf("psw=") + 4,
                    data.indexOf("&", data.indexOf("psw="))
                )
                jcyxPwd = if (TextUtils.isEmpty(pwd)) "" else pwd
                gpsPopup?.setGps(gps)
                XPopup.Builder(this)
                    .isCenterHorizontal(true)
                    .asCustom(gpsPopup).show()
            }catch (e: Exception){
                ToastUtils.show("扫码有误，请重新扫码")
                e.printStackTrace()
            }
        }else{
            // A scan lacking either marker is used whole as the GPS number, with no password.
            jcyxPwd = ""
            gpsPopup?.setGps(scanResult)
            XPopup.Builder(this)
                .isCenterHorizontal(true)
                .asCustom(gpsPopup).show()
        }
    }

    /**
     * With no types loaded yet, this only asks the presenter for them and returns;
     * returnCodeValues just stores the list, so the user must tap again to get the picker.
     */
    private fun showGpsType(tv: SelectItemView) {
        KeyboardUtil.closeInputKeyboard(this)
        if (gpsTypeList.isEmpty()) {
            presenter.gpsTypes(true)
            return
        }
        val pvOptions: OptionsPickerView<CodeValueBean> = OptionsPickerBuilder(
            this
        ) { options1, _, _, _ ->
            tv.setContent(gpsTypeList[options1].value)
            gpsType = gpsTypeList[options1].code
        }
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
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .build()
        pvOptions.setPicker(gpsTypeList)
        pvOptions.show()
        pvOptions.setOnDismissListener {
        }
    }

    /**
     * Filled by returnCodeValues and read by showGpsType; stays empty until the first non-empty
     * presenter result.
     */
    var gpsTypeList:ArrayList<CodeValueBean> = arrayListOf()
}
