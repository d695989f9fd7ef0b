/*
 * Lets a user view and change the bank account stored for their user id, in one of two modes. With
 * a corporate account it needs an account-opening document photo and a branch name; without one it
 * needs a bank card photo. initData asks the presenter for the bank list and the stored
 * EditBankBean, and the callbacks fill mValueBeans and the form. curType then drives which fields
 * refreshView shows. Photos pass a permission check, then go either through the OCR camera (card)
 * or a photo picker (document), and are uploaded through the presenter, whose uploadSuccess keeps
 * the returned path. Submitting validates the form into editBankBean and sends it with
 * modifyBankBean.
 */
package com.zalritro.qxzsh.ui.activity.access.bankcard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.Router
import com.zalritro.qxzsh.bean.CollectBean
import com.zalritro.qxzsh.bean.DictBean
import com.zalritro.qxzsh.bean.EditBankBean
import com.zalritro.qxzsh.bean.LabelValueBean
import com.zalritro.qxzsh.common.IEditBankView
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getMediaPath
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.takePhotoWithRequestCode
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.pick.PickActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.widget.InputItemView
import com.zalritro.qxzsh.widget.SelectItemView
import com.zalritro.qxzsh.widget.popup.TipAttachPopup
import com.luck.picture.lib.PictureSelector
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.GlideApp
import com.ty.baselibrary.utils.KeyboardUtil
import com.ty.baselibrary.utils.SDCardUtil
import java.io.File
import org.jetbrains.anko.startActivityForResult

class EditBankCardInfoActivity : BaseActivity<BankCardInfoPresenter>(), BankCardInfoContract.View,IEditBankView {
    /**
     * Request code for the OCR camera, also reused as the upload type that marks the bank card
     * photo in uploadSuccess.
     */
    private val REQUEST_CODE_CAMERA = 100
    /**
     * Request code for the document photo picker, passed through checkPermission as text, and the
     * upload type for the account-opening document.
     */
    private val accountPic = 102
    /**
     * File name appended to the app's image cache directory to give the path the camera writes and
     * OCR reads.
     */
    val BANKCARDPATH = "bank_card.jpg"
    var pickBankCode = 103
    /**
     * Bank choices handed to PickActivity; filled only by returnBanks, so the list is empty until
     * that callback has run.
     */
    private var mValueBeans = ArrayList<DictBean.ValuesBean>()
    /**
     * Currently chosen bank, whose code and name judgeData copies into editBankBean; set by
     * picking or by echoData from stored data.
     */
    private var mValueBean = DictBean.ValuesBean()
    /**
     * Options for the corporate-account picker; index 0 ("有") becomes curType 0 and index 1 ("无")
     * becomes curType 1.
     */
    var bussinessTypeList = arrayListOf("有", "无")
    /**
     * Set only by a successful token callback in initOcrSdk; checkOCRTokenStatus gates all OCR on
     * it.
     */
    var hasGotOCRToken = false
    /**
     * 0 means corporate account and 1 means none, matching the picker index; refreshView and
     * judgeData both branch on it.
     */
    var curType = 0
    /**
     * Created in initViews before any click handler can reach checkPermission.
     */
    lateinit var rxPermissions: RxPermissions

    override fun initViews(savedInstanceState: Bundle?) {
        rxPermissions = RxPermissions(this)
        initOcrSdk()
        findViewById<SelectItemView>(R.id.bankSiv).singleClick {
            // The choice comes back in onActivityResult under pickBankCode, with the bean in
            // "extra_pick_item".
            startActivityForResult<PickActivity>(pickBankCode, "title" to "选择", "data_list" to mValueBeans)
        }

        findViewById<ImageView>(R.id.tipIv).expand(30, 30)
        findViewById<ImageView>(R.id.tipIv).singleClick {
            val popup = TipAttachPopup(this)
            // Shows a fixed tip text in a popup anchored to the tip icon, with a shadowed
            // background.
            val attachPopupView = XPopup.Builder(this).atView(findViewById<ImageView>(R.id.tipIv)).hasShadowBg(true).asCustom(
                popup) as AttachPopupView
            popup.setContent(
                "请电话咨询当地银行联行号是多少？\n" +
                    "中国农业银行  103100000026\n" +
                    "中国银行  104100000004\n" +
                    "中国建设银行  105100000017\n" +
                    "中国工商银行  102100099996\n" +
                    "中国邮政  403100000004\n" +
                    "交通银行  301290000007\n" +
                    "中国招商银行  308584000013")
            attachPopupView.show()
        }

        findViewById<SelectItemView>(R.id.mEnterpriseSiv).singleClick {
            showType(findViewById<SelectItemView>(R.id.mEnterpriseSiv))
        }
        findViewById<ImageView>(R.id.mIvBackCard).singleClick {
            // The card photo is read by OCR, so the token is checked before permissions are
            // requested.
            toOcr("bankCard")

        }
        //点击开户材料
        findViewById<ConstraintLayout>(R.id.khclCl).singleClick {
            // The document photo skips OCR; its request code is sent as text so checkPermission
            // can tell it from "bankCard" and parse it back to 102.
            checkPermission(accountPic.toString())
        }
        findViewById<Button>(R.id.mNextTv).singleClick {
            commit()
        }
    }

    /**
     * Loading is shown and modifyBankBean is called only after validation passes, and only if a
     * stored bean was loaded; with editBankBean still null nothing is sent.
     */
    private fun commit() {
        if (judgeData()) {
            showLoading()
            editBankBean?.let {
                presenter.modifyBankBean(it)
            }
        }
    }

    /**
     * Checks fields in screen order and stops at the first gap with a toast. Each passing check
     * writes its value into editBankBean, so earlier fields are already written when a later check
     * fails. Mode 0 requires document, name, card number, bank, branch name and branch code; mode
     * 1 requires card photo and the same fields minus branch name, which refreshView hides there.
     */
    private fun judgeData(): Boolean {

        if (findViewById<SelectItemView>(R.id.mEnterpriseSiv).content.isNullOrEmpty()) {
            toastJ(this, "请选择是否有对公账户")
            return false
        } else {
            if (curType == 0) {
                editBankBean?.publicAccount = true
                if (accountUrl.isNullOrEmpty()) {
                    toastJ(this, "请上传开户材料")
                    return false
                } else {
                    editBankBean?.bankCardFont = accountUrl
                }
                if (findViewById<InputItemView>(R.id.mBusinessNameIiv).content.isNullOrEmpty()) {
                    toastJ(this, "请输入账户名称")
                    return false
                } else {
                    editBankBean?.accountNumberMame = findViewById<InputItemView>(R.id.mBusinessNameIiv).content
                }
                if (findViewById<InputItemView>(R.id.bankCardNoIiv).content.isNullOrEmpty()) {
                    toastJ(this, "请输入银行卡号")
                    return false
                } else {
                    editBankBean?.cardNo =findViewById<InputItemView>(R.id.bankCardNoIiv).content
                }
                // The literal text "银行" counts as no bank chosen, just like empty content.
                if (findViewById<SelectItemView>(R.id.bankSiv).content.isNullOrEmpty() || findViewById<SelectItemView>(R.id.bankSiv).content == "银行") {
                    toastJ(this, "请选择开户银行")
                    return false
                } else {
                    // Code and name come from mValueBean, not from the text shown in the view.
                    editBankBean?.bankCode = mValueBean.lookupValueCode
                    editBankBean?.bankName =mValueBean.lookupValueName
                }
                if (findViewById<InputItemView>(R.id.bankDepositNameIiv).content.isNullOrEmpty()){
                    toastJ(this, "请输入开户支行")
                    return false
                }else{
                    editBankBean?.bankDepositName =findViewById<InputItemView>(R.id.bankDepositNameIiv).content
                }
                if (findViewById<InputItemView>(R.id.subbranchCodeIiv).content.isNullOrEmpty()) {
                    toastJ(this, "请输入联行号")
                    return false
                } else {
                    editBankBean?.subbranchCode =findViewById<InputItemView>(R.id.subbranchCodeIiv).content
                }

            } else {
                editBankBean?.publicAccount = false
                if (bankCardUrl.isNullOrEmpty()) {
                    toastJ(this, "请上传银行卡照片")
                    return false
                } else {
                    editBankBean?.bankCardFont = bankCardUrl
                }
                if (findViewById<InputItemView>(R.id.mBusinessNameIiv).content.isNullOrEmpty()) {
                    toastJ(this, "请输入账户名称")
                    return false
                } else {
                    editBankBean?.accountNumberMame = findViewById<InputItemView>(R.id.mBusinessNameIiv).content
                }
                if (findViewById<InputItemView>(R.id.bankCardNoIiv).content.isNullOrEmpty()) {
                    toastJ(this, "请输入银行卡号")
                    return false
                } else {
                    editBankBean?.cardNo =findViewById<InputItemView>(R.id.bankCardNoIiv).content
                }
                if (findViewById<SelectItemView>(R.id.bankSiv).content.isNullOrEmpty() || findViewById<SelectItemView>(R.id.bankSiv).content == "银行") {
                    toastJ(this, "请选择开户银行")
                    return false
                } else {
                    editBankBean?.bankCode = mValueBean.lookupValueCode
                    editBankBean?.bankName =mValueBean.lookupValueName
                }
                if (findViewById<InputItemView>(R.id.subbranchCodeIiv).content.isNullOrEmpty()) {
                    toastJ(this, "请输入联行号")
                    return false
                } else {
                    editBankBean?.subbranchCode =findViewById<InputItemView>(R.id.subbranchCodeIiv).content
                }
            }
        }
        return true

    }

    /**
     * Runs asynchronously; success only flips hasGotOCRToken and errors are only printed, so the
     * flag stays false until a later retry succeeds.
     */
    private fun initOcrSdk() {
        OCR.getInstance(this).initAccessToken(object : OnResultListener<AccessToken?> {
            override fun onResult(accessToken: AccessToken?) {

                hasGotOCRToken = true
            }

            override fun onError(error: OCRError?) {
                error?.printStackTrace()

            }
        }, applicationContext)
    }

    /**
     * Without a token it toasts, starts another init and returns false at once, so the user has to
     * tap again after the token arrives.
     */
    private fun checkOCRTokenStatus(): Boolean {
        if (!hasGotOCRToken) {
            Toast.makeText(applicationContext, "识别工具初始化中,请稍后再试", Toast.LENGTH_LONG).show()
            initOcrSdk()
        }
        return hasGotOCRToken
    }

    private fun toOcr(type: String) {

        if (checkOCRTokenStatus()) {
            checkPermission(type)

        }
    }


    private fun checkPermission(type: String) {
        // requestEachCombined emits a single result for all three permissions, which counts as
        // granted only when every one is granted.
        rxPermissions.requestEachCombined(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { permission ->
            when {
                permission.granted -> {
                    // Prepares the app's storage path before the camera or picker writes a file.
                    SDCardUtil.initAppSDCardPath(this)
                    if (type == "bankCard") {
                        toScanBusinessLicense(type)
                    } else {
                        // For example, type "102" calls takePhotoWithRequestCode(this, 102), whose
                        // result returns in onActivityResult as accountPic.
                        takePhotoWithRequestCode(this, type.toInt())
                    }
                }
                permission.shouldShowRequestPermissionRationale -> {
                    // 用户拒绝了该权限，没有选中『不再询问』
                    ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
                }
                else -> {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    // 需要到系统设置界面，手动开启权限
                    ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                    // Sends the user to the system permission settings, since the request can no
                    // longer be shown.
                    DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                }
            }
        }
    }


    /**
     * Opens the OCR SDK camera with native scanning and manual mode on, writing to
     * getBankCardPath; the result is handled under REQUEST_CODE_CAMERA.
     */
    private fun toScanBusinessLicense(type: String) {
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("nativeEnable", true)
        intent.putExtra("nativeEnableManual", true)
        intent.putExtra("outputFilePath", getBankCardPath())
        intent.putExtra("contentType", type)
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    /**
     * 银行卡照片保存路径
     */
    private fun getBankCardPath() = SDCardUtil.getSDCardImgCachePath(applicationContext) + BANKCARDPATH

    override fun initToolBar() {
        // Navigation icon acts like the back button.
        findViewById<Toolbar>(com.zalritro.qxzsh.R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(com.zalritro.qxzsh.R.id.tv_tool_bar_title).text = "修改银行卡信息"
    }

    override fun initData() {
        // Both requests are started together; returnBanks and returnEditBankBean handle their
        // results in whatever order they arrive.
        showLoading()
        presenter.getBanks()
        presenter.queryBankBean(com.zalritro.qxzsh.getUserId())
    }

    /**
     * Converts label/value pairs so value becomes the code and label the name; clearing first
     * keeps repeat calls from adding duplicates.
     */
    override fun returnBanks(labelValueBeans: List<LabelValueBean>) {
        mValueBeans.clear()
        labelValueBeans.forEach {
            val bean = DictBean.ValuesBean()
            bean.lookupValueCode = it.value
            bean.lookupValueName = it.label
            mValueBeans.add(bean)
        }
    }

    /**
     * Fills the form from stored data. Only the photo for the stored mode is loaded, and null text
     * fields leave their views unchanged. refreshView runs last so visibility matches the curType
     * set here.
     */
    private fun echoData(bean: EditBankBean) {

        curType = if (bean.publicAccount) {
            0
        } else {
            1
        }
        findViewById<SelectItemView>(R.id.mEnterpriseSiv).content = if (bean.publicAccount) {
            "有"
        } else {
            "无"
        }
        if (curType == 0) {
            accountUrl = bean.bankCardFont
            GlideApp.with(this).load(accountUrl).into(findViewById<ImageView>(R.id.accountIv))

        } else {
            bankCardUrl = bean.bankCardFont

            GlideApp.with(this).load(bankCardUrl).into(findViewById<ImageView>(R.id.mIvBackCard))

        }
        bean.accountNumberMame?.let {
            findViewById<InputItemView>(R.id.mBusinessNameIiv).content = it
        }
        bean.cardNo?.let {
            findViewById<InputItemView>(R.id.bankCardNoIiv).content = it
        }
        bean.bankName?.let {
            findViewById<SelectItemView>(R.id.bankSiv).content = it
            // Keeps mValueBean in step with the shown bank name, so a user can submit without
            // picking the bank again and judgeData still sends its code.
            mValueBean.lookupValueName = bean.bankName
            mValueBean.lookupValueCode = bean.bankCode
        }
        bean.bankDepositName?.let {
            findViewById<InputItemView>(R.id.bankDepositNameIiv).content = it
        }
        bean.subbranchCode?.let {
            findViewById<InputItemView>(R.id.subbranchCodeIiv).content = it
        }
        refreshView()
    }

    override fun returnCollectBeanFailed() {
    }

    override fun returnSaveCollectSuccess(res: String) {
        // Router picks the next screen from the result string, then this screen closes.
        Router.router(this,res)
        finish()
    }

    override fun returnSaveCollectFailed() {
    }
    private var bankCardUrl: String? = null
    private var accountUrl: String? = null
    private var sqsUrl: String? = null

    /**
     * type is the code given to uploadFile: REQUEST_CODE_CAMERA for the card, accountPic for the
     * document. The stored path is what judgeData later writes to bankCardFont.
     */
    override fun uploadSuccess(type: Int, path: String) {
        if (type == REQUEST_CODE_CAMERA) {
            bankCardUrl = path

            GlideApp.with(this).load(path).into(findViewById<ImageView>(R.id.mIvBackCard))

        } else if (type == accountPic) {
            accountUrl = path
            GlideApp.with(this).load(path).into(findViewById<ImageView>(R.id.accountIv))

        }
    }

    override fun uploadFail(type: Int, msg: String) {

    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)


        // Cancelled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == pickBankCode) {
                val bean = data.getParcelableExtra<DictBean.ValuesBean>("extra_pick_item")
                // The view text is set even when bean is null, but mValueBean is only replaced by
                // a non-null bean.
                findViewById<SelectItemView>(R.id.bankSiv).content = bean?.lookupValueName
                if (bean != null) {
                    mValueBean = bean
                }
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                // The camera wrote to the fixed cache path, so the path is rebuilt here rather
                // than read from data.
                getBankCardPath()?.let { recBankCard(it) }
            } else if (requestCode == accountPic) {
                // Only the first selected item is used; an empty path returns silently before
                // loading is shown.
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList != null && selectList.isNotEmpty()) {
                    val media = selectList[0]
                    val imgUrl = getMediaPath(media)
                    if (imgUrl.isNullOrEmpty()) {
                        return
                    }
                    showLoading()
                    presenter.uploadFile(imgUrl, requestCode)
                }
            }
        }
    }

    /**
     * 解析银行卡结果
     */

    private fun recBankCard(filePath: String) {
        // Skips OCR if the token is not ready, leaving the captured photo unread.
        if (!checkOCRTokenStatus()) {
            return
        }

        showLoading()
        val param = BankCardParams()
        param.imageFile = File(filePath)
        OCR.getInstance(this).recognizeBankCard(param, object : OnResultListener<BankCardResult?> {

            override fun onResult(result: BankCardResult?) {
                // Spaces are stripped from the number, for example "1234 5678" becomes "12345678";
                // the photo is uploaded only once a number was read.
                if (result != null && !TextUtils.isEmpty(result.bankCardNumber)) {
                    findViewById<InputItemView>(R.id.bankCardNoIiv).content =
                    result.bankCardNumber.replace(" ".toRegex(), "")
                    presenter.uploadFile(filePath, REQUEST_CODE_CAMERA)
                } else {
                    // Calls this listener's own onError, which hides loading and toasts;
                    // hideLoading below then runs a second time.
                    onError(OCRError("ocr bank card result is null"))
                }
                hideLoading()

            }

            override fun onError(error: OCRError) {
                hideLoading()
                error.message?.let { Log.e("银行卡识别失败：", it) }
                toastJ(this@EditBankCardInfoActivity, "银行卡识别失败")
            }
        })
    }


    private fun showType(siv: SelectItemView) {
        // The keyboard is closed first; picking sets the view text, sets curType to the chosen
        // index and redraws. The picker starts on index 0.
        KeyboardUtil.closeInputKeyboard(this)
        val typePicker = OptionsPickerBuilder(
            this) { options1: Int, option2: Int, options3: Int, v: View? ->
            //返回的分别是三个级别的选中位置
            siv.content = bussinessTypeList[options1]
            curType = options1
            refreshView()

        }.setOutSideCancelable(true).setDividerColor(
            resources.getColor(R.color.c_eeeeee))

            .setTextColorCenter(resources.getColor(R.color.main_color))
            .setTextColorOut(resources.getColor(R.color.c_cccccc))
            .setSubmitColor(Color.parseColor("#72BDB6"))
            .setCancelColor(Color.parseColor("#333333"))
            .setItemVisibleCount(5).setLineSpacingMultiplier(3f)
            .isAlphaGradient(true)
            .setContentTextSize(17).setSelectOptions(0).isCenterLabel(false)
            .isDialog(false).build<String>()
        typePicker.setPicker(bussinessTypeList)
        typePicker.show()
        typePicker.setOnDismissListener { }

    }

    /**
     * Switches between the document block and the card photo block, renames the name field and
     * shows the branch name only for a corporate account. Values other than 0 and 1 leave the
     * views as they are.
     */
    private fun refreshView() {
        if (curType == 0) {
            findViewById<ConstraintLayout>(R.id.khclCl).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.mClUpLoadBankCard).visibility = View.GONE
            findViewById<InputItemView>(R.id.mBusinessNameIiv).setTitle("账户名称")
            findViewById<InputItemView>(R.id.bankDepositNameIiv).visibility = View.VISIBLE

        } else if (curType == 1) {
            findViewById<ConstraintLayout>(R.id.khclCl).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.mClUpLoadBankCard).visibility = View.VISIBLE
            findViewById<InputItemView>(R.id.mBusinessNameIiv).setTitle("姓名")
            findViewById<InputItemView>(R.id.bankDepositNameIiv).visibility = View.GONE
        }
    }

    var editBankBean :EditBankBean? = null
    /**
     * When bean.isNullOrEmpty() is true it toasts and leaves editBankBean null, so commit then
     * sends nothing.
     */
    override fun returnEditBankBean(bean: EditBankBean) {
        if (bean.isNullOrEmpty()){
            toastJ(this,"数据异常")
            return
        }
        editBankBean = bean
        echoData(bean)
    }

    override fun returnEditSuccess() {
        // Closes the screen once the change is saved.
        toastJ(this,"处理成功")
        finish()
    }

    override fun getLayoutId() = R.layout.activity_edit_bank_card_info


    override fun returnCollectBean(collectBean: CollectBean) {
    }
}
