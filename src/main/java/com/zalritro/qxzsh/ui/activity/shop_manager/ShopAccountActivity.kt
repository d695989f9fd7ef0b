/*
 * Collects a shop's settlement bank account, either for a new shop or when editing an existing
 * one, and passes it to the presenter to save. On start it reads the mode and dealer id from the
 * intent, then loads the bank list and the shop's account page data. returnAddShopBean supplies
 * the working AddShopBean and, in edit mode, fills the form. A bank-card photo goes through the
 * camera permission check, the OCR SDK's camera screen and bank-card recognition, and is then
 * uploaded; uploadSuccess keeps the returned path. A non-parent submit validates the fields,
 * verifies the SMS code requested with the send-code button, and saves from verifyState, while the
 * isParent path saves straight away.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.Router
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.bean.AddShopBean
import com.zalritro.qxzsh.bean.DictBean
import com.zalritro.qxzsh.bean.LabelValueBean
import com.zalritro.qxzsh.bean.PhoneStateBean
import com.zalritro.qxzsh.bean.ShopPageBean
import com.zalritro.qxzsh.common.IReturnShopBeanView
import com.zalritro.qxzsh.common.ISmsVerifyCodeView
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.takePhotoWithRequestCode
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.pick.PickActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.widget.popup.TipAttachPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.common.BaseApplication
import com.ty.baselibrary.utils.GlideApp
import com.ty.baselibrary.utils.SDCardUtil
import java.io.File
import kotlinx.android.synthetic.main.activity_shop_account.*
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Implements the view callbacks the presenter calls with results: uploads, the saved shop page,
 * the bank list, the loaded AddShopBean and the SMS code state.
 */
class ShopAccountActivity : BaseActivity<ShopAccountPresenter>(), ShopAccountContract.View,
    IReturnShopBeanView, ISmsVerifyCodeView {
    /**
     * Taken from the "dealerId" intent extra and used as the dealer id for the page query in
     * initData.
     */
    var dealerId: String? = null
    /**
     * 是否是总店
     */
    var isParent = false
    /**
     * Created at the start of initViews; checkPermission uses it, so no OCR flow can start before
     * initViews has run.
     */
    lateinit var rxPermissions: RxPermissions
    /**
     * Request code for the OCR camera screen, also passed as the upload type so uploadSuccess can
     * recognise the bank-card upload.
     */
    private val REQUEST_CODE_CAMERA = 100
    /**
     * File name joined to the image cache directory in bankCardPath.
     */
    val BANKCARDPATH = "bank_card.jpg"
    /**
     * 是否获取过ocr的token
     */
    var hasGotOCRToken = false
    /**
     * Request code for the PickActivity bank chooser; its result is handled in onActivityResult.
     */
    var pickBankCode = 103
    /**
     * Set only by a finished upload or by edit-mode loading; the non-parent flow refuses to send a
     * code or submit while it is empty.
     */
    private var bankCardUrl: String? = null
    /**
     * Bank choices rebuilt by returnBanks and handed to the picker as "data_list".
     */
    private var mValueBeans: ArrayList<DictBean.ValuesBean> = ArrayList()
    /**
     * Selected bank; its code and name become bankName and bankDepositName. It starts with empty
     * fields, so validation fails until a bank is picked or loaded.
     */
    private var mValueBean = DictBean.ValuesBean()
    /**
     * Filled by getVCodeSuccess; verifyCode writes the phone, operation type and entered code into
     * it before verification.
     */
    var codeBean: PhoneStateBean? = null
    /**
     * Working form object that judgeData writes into; returnAddShopBean replaces the whole
     * instance with the loaded one.
     */
    var addShopBean = AddShopBean()
    /**
     * Mode flag, "extra_type_add" or "extra_type_edit"; saving treats every value other than edit
     * as add.
     */
    var type: String? = "extra_type_add"
    var dealerType: String? = null

    override fun initViews(savedInstanceState: Bundle?) {
        rxPermissions = RxPermissions(this)
        dealerId = intent.getStringExtra("dealerId")
        type = intent.getStringExtra("type")
        // A missing or empty extra falls back to add mode.
        if (type.isNullOrEmpty()) {
            type = "extra_type_add"
        }
        // In edit mode the parent toggle row is hidden when the first entry of the user's refs has
        // dealerAndShopType "DEALER".
        if (type == "extra_type_edit") {
            val dealerAndShopType =
                UserProxy.getInstance().getUser(BaseApplication.getInstance()).userInfo.refs[0].dealerAndShopType
            isParentCl.visibleOrGone("DEALER" != dealerAndShopType)
        }
        addShopBean.dealerId = dealerId
        initOcrSdk()
        // Opens the chooser with the current bank list; the chosen item comes back under
        // pickBankCode.
        bankTv.singleClick {
            AnkoInternals.internalStartActivityForResult(this, PickActivity::class.java, pickBankCode,
                arrayOf(
                    "title" to "选择",
                    "data_list" to mValueBeans
                )
            )
        }
        mIvBackCard.singleClick {
            toOcr("bankCard")
        }
        tipIv.expand(20, 20)
        // Shows a fixed help text about the bank branch code in a popup anchored to tipIv.
        tipIv.singleClick {
            val tipAttachPopup = TipAttachPopup(this)
            val attachPopupView =
                XPopup.Builder(this).atView(tipIv).hasShadowBg(true).asCustom(tipAttachPopup) as AttachPopupView
            tipAttachPopup.setContent(
                "请电话咨询当地银行联行号是多少？\n" +
                        "中国农业银行  103100000026\n" +
                        "中国银行  104100000004\n" +
                        "中国建设银行  105100000017\n" +
                        "中国工商银行  102100099996\n" +
                        "中国邮政  403100000004\n" +
                        "交通银行  301290000007\n" +
                        "中国招商银行  308584000013"
            )
            attachPopupView.show()
        }
        // The icon and the ll section change before isParent flips, so ll is visible exactly when
        // isParent becomes false; for example, starting false, one tap shows ic_accept, hides ll
        // and sets isParent to true.
        isParentCl.singleClick {
            if (isParent) {
                isParentIv.setImageResource(R.mipmap.ic_unaccept)
                ll.visibility = View.VISIBLE
            } else {
                isParentIv.setImageResource(R.mipmap.ic_accept)
                ll.visibility = View.GONE
            }
            isParent = !isParent
        }
        mNextTv.singleClick {
            //判断必填信息是否齐全
            commit()
        }
        mBtSendCode.onCreate()
        // Runs the same checks as judgeData except for the code itself, so a code is requested
        // only after the account fields are filled. It is sent to addShopBean.managerMobile with
        // "addBankCard" or "modifyBankCard", the same operation type that verifyCode later uses.
        mBtSendCode.singleClick {
            KeyboardUtils.hideSoftInput(this)
            if (bankCardUrl.isNullOrEmpty()) {
                toastJ("请上传银行卡照片")
                return@singleClick
            }
            if (nameEt.text.toString().trim().isNullOrEmpty()) {
                toastJ("请输入姓名")
                return@singleClick
            }
            if (bankNoEt.text.toString().trim().isNullOrEmpty()) {
                toastJ("请输入银行卡号")
                return@singleClick
            }
            if (bankTv.text.toString().trim().isNullOrEmpty() || bankTv.text == "请选择开户行"
                || mValueBean.lookupValueCode.isNullOrEmpty() || mValueBean.lookupValueName.isNullOrEmpty()
            ) {
                toastJ("请选择开户行")
                return@singleClick
            }
            if (subbranchCodeEt.text.toString().trim().isNullOrEmpty()) {
                toastJ("请输入联行号")
                return@singleClick
            }
            showLoading()
            var type = "addBankCard"
            if (this.type == "extra_type_edit") {
                type = "modifyBankCard"
            }
            presenter.getCommonVerifyCode(addShopBean.managerMobile, type)
        }
    }

    /**
     * A parent submit skips validation and the SMS step. Otherwise saving waits for verifyState
     * after the code check.
     */
    private fun commit() {
        if (isParent) {
            addShopBean.isParent = "Y"
            saveShopInfoByType()
        } else {
            if (judgeData()) {
                verifyCode()
            }
        }
    }

    /**
     * Edit mode calls modify and every other mode calls save; the presenter answers through
     * returnShopPage.
     */
    private fun saveShopInfoByType() {

        showSustainedLoading()
        if (type == "extra_type_edit") {
            presenter.modifyShopAccountInfo(addShopBean)
        } else {
            presenter.saveShopAccountInfo(addShopBean)
        }
    }

    private fun verifyCode() {
        // phoneTv shows managerMobile from returnAddShopBean, so the code is verified against the
        // number it was sent to.
        codeBean?.phone = phoneTv.text.toString()
        var type = "addBankCard"
        if (this.type == "extra_type_edit") {
            type = "modifyBankCard"
        }
        codeBean?.operationType = type
        codeBean?.verifyCode = etVCode.text.toString()
        showSustainedLoading()
        presenter.verifySmsCode(codeBean)
    }

    /**
     * Copies each field into addShopBean as soon as it passes, so a failure partway leaves the
     * earlier fields already updated. The account name and number are stored untrimmed, while the
     * branch code is stored trimmed.
     */
    private fun judgeData(): Boolean {
        if (isParent) {
            addShopBean.isParent = "Y"
            return true
        } else {
            addShopBean.isParent = "N"
        }
        if (bankCardUrl.isNullOrEmpty()) {
            toastJ("请上传银行卡照片")
            return false
        }
        addShopBean.bankCardFont = bankCardUrl
        if (nameEt.text.toString().trim().isNullOrEmpty()) {
            toastJ("请输入姓名")
            return false
        }
        addShopBean.accountName = nameEt.text.toString()
        if (bankNoEt.text.toString().trim().isNullOrEmpty()) {
            toastJ("请输入银行卡号")
            return false
        }
        addShopBean.accountNo = bankNoEt.text.toString()
        // Also rejects the placeholder prompt text, which bankTv shows while no bank has been
        // picked.
        if (bankTv.text.toString().trim().isNullOrEmpty() || bankTv.text == "请选择开户行"
            || mValueBean.lookupValueCode.isNullOrEmpty() || mValueBean.lookupValueName.isNullOrEmpty()
        ) {
            toastJ("请选择开户行")
            return false
        }
        addShopBean.bankName = mValueBean.lookupValueCode
        addShopBean.bankDepositName = mValueBean.lookupValueName
        if (subbranchCodeEt.text.toString().trim().isNullOrEmpty()) {
            toastJ("请输入联行号")
            return false
        }
        addShopBean.subbranchCode = subbranchCodeEt.text.toString().trim()
        addShopBean.userId = com.zalritro.qxzsh.getUserId()
        if (etVCode.text.toString().trim().isNullOrEmpty()) {
            toastJ("请输入验证码")
            return false
        }
        return true
    }

    /**
     * The toolbar title and the button label depend on the mode, which initViews has already set.
     */
    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        if (type == "extra_type_edit") {
            tv_tool_bar_title.text = "修改银行卡"
            mNextTv.text = "提交"
        } else {
            tv_tool_bar_title.text = "账户信息"
            mNextTv.text = "完成"
        }
    }

    /**
     * The bank list loads in every mode; page data with page code "accountInfoPage" is requested
     * only for the two known modes.
     */
    override fun initData() {
        presenter.getBanks()
        when (type) {
            "extra_type_add" -> {
                presenter.getShopInfoByPageCode(dealerId, com.zalritro.qxzsh.getUserId(), "accountInfoPage")
            }
            "extra_type_edit" -> {
                presenter.getShopInfoByPageCode(dealerId, com.zalritro.qxzsh.getUserId(), "accountInfoPage")
            }
        }
    }

    /**
     * 初始化OCR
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
     * 检查认证的状态
     */
    private fun checkOCRTokenStatus(): Boolean {
        // Returns the flag as it is now; when false it starts a new init, so the user has to try
        // again after the token arrives.
        if (!hasGotOCRToken) {
            Toast.makeText(applicationContext, "识别工具初始化中,请稍后再试", Toast.LENGTH_LONG).show()
            initOcrSdk()
        }
        return hasGotOCRToken
    }

    private fun toOcr(type: String) {
        if (!checkOCRTokenStatus()) {
            return
        }
        checkPermission(type)
    }

    /**
     * 检测权限，获取相机权限
     * @param type 类型
     */
    private fun checkPermission(type: String) {
        // The combined request emits one Permission that is granted only if all three are granted.
        // If any is denied but can still be asked again, the rationale toast is shown; otherwise
        // the user is sent to the settings page.
        rxPermissions
            .requestEachCombined(
                Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { permission: Permission ->
                if (permission.granted) {
                    SDCardUtil.initAppSDCardPath(this)
                    // "bankCard" opens the OCR camera; any other type is parsed as an integer
                    // request code for takePhotoWithRequestCode, and toInt throws on non-numeric
                    // text.
                    if (type == "bankCard") {
                        toScanBusinessLicense(type)
                    } else {
                        takePhotoWithRequestCode(type.toInt())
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
     * 跳转到扫描银行卡页面
     */
    private fun toScanBusinessLicense(type: String) {
        // Configures local recognition in manual mode and sets bankCardPath as the output file;
        // the result returns under REQUEST_CODE_CAMERA.
        val intent = Intent(this, CameraActivity::class.java)
        // 设置是否开启本地化识别
        intent.putExtra(
            CameraActivity.KEY_NATIVE_ENABLE,
            true
        )
        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true)
        // 设置本地化识别的结果输出路径
        intent.putExtra(
            CameraActivity.KEY_OUTPUT_FILE_PATH,
            bankCardPath
        )
        // 设置识别类型
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, type)
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    /**
     * Recomputed on each access as the cache directory string followed directly by BANKCARDPATH,
     * so the camera output and the recognition step use the same file.
     */
    private val bankCardPath: String
        get() = SDCardUtil.getSDCardImgCachePath(applicationContext)
            .toString() + BANKCARDPATH

    override fun getLayoutId(): Int = R.layout.activity_shop_account

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == pickBankCode) {
                val data1 = data.getParcelableExtra<DictBean.ValuesBean>("extra_pick_item")
                bankTv.text = data1?.lookupValueName
                // Keeps the picked bean so that validation sees its code and name.
                mValueBean = data1!!
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                val filePath: String? = bankCardPath
                if (filePath != null) {
                    recBankCard(filePath)
                }
            }
        }
    }

    /**
     * 前往识别
     */
    private fun recBankCard(filePath: String) {
        if (!checkOCRTokenStatus()) {
            return
        }
        showLoading()
        // 银行卡识别参数设置
        val bankCardParams = BankCardParams()
        bankCardParams.imageFile = File(filePath)

        //执行银行卡识别
        OCR.getInstance(this).recognizeBankCard(
            bankCardParams,
            object : OnResultListener<BankCardResult?> {
                override fun onResult(result: BankCardResult?) {
                    if (null != result && !TextUtils.isEmpty(result.bankCardNumber)) {
                        bankNoEt.setText(result.bankCardNumber.replace(" ".toRegex(), ""))
                        presenter.uploadFile(filePath, REQUEST_CODE_CAMERA)
                    } else {
                        onError(OCRError("ocr bank card result is null"))
                    }
                    hideLoading()
                }

                override fun onError(error: OCRError) {
                    hideLoading()
                    toastJ("银行卡识别失败")
                }
            })
    }

    override fun uploadFail(type: Int, msg: String) {
    }

    /**
     * Only the bank-card upload type is handled: the returned path becomes bankCardUrl and is
     * shown in mIvBackCard.
     */
    override fun uploadSuccess(type: Int, path: String) {
        if (type == REQUEST_CODE_CAMERA) {
            bankCardUrl = path
            GlideApp.with(this).load(path).into(mIvBackCard)
        }
    }

    /**
     * Add mode also routes to the new shop's page; both modes then close this screen.
     */
    override fun returnShopPage(page: ShopPageBean) {
        if (type == "extra_type_edit") {
            toastJ("处理成功")
        } else {
            toastJ("门店添加成功")
            Router.routerShopPage(this, page)
        }
        finish()
    }

    /**
     * Rebuilds the picker list, mapping each label to lookupValueName and each value to
     * lookupValueCode.
     */
    override fun returnBanks(labelValueBeans: List<LabelValueBean>) {
        mValueBeans.clear()
        for (labelValueBean in labelValueBeans) {
            val valuesBean = DictBean.ValuesBean()
            valuesBean.lookupValueCode = labelValueBean.value
            valuesBean.lookupValueName = labelValueBean.label
            mValueBeans.add(valuesBean)
        }
    }

    /**
     * The phone is shown in both modes. In edit mode mValueBean gets the stored bank code and
     * name, so validation passes without picking the bank again.
     */
    override fun returnAddShopBean(addShopBean: AddShopBean) {
        this.addShopBean = addShopBean
        phoneTv.text = addShopBean.managerMobile
        if (type == "extra_type_edit") {
            bankCardUrl = addShopBean.bankCardFont
            GlideApp.with(this).load(bankCardUrl).into(mIvBackCard)
            nameEt.setText(addShopBean.accountName)
            bankNoEt.setText(addShopBean.accountNo)
            subbranchCodeEt.setText(addShopBean.subbranchCode)
            mValueBean.lookupValueCode = addShopBean.bankName
            mValueBean.lookupValueName = addShopBean.bankDepositName
            bankTv.text = addShopBean.bankDepositName
        }
    }

    /**
     * Keeps the returned bean for verifyCode and starts the button countdown.
     */
    override fun getVCodeSuccess(codeBean: PhoneStateBean) {
        this.codeBean = codeBean
        this.mBtSendCode.start()
    }

    /**
     * Resets the send button so that another code can be requested.
     */
    override fun getVCodeFailed(msg: String) {
        this.mBtSendCode.reset()
    }

    /**
     * Continues the non-parent submit by saving the account information.
     */
    override fun verifyState(state: Boolean) {
        saveShopInfoByType()
    }

}
