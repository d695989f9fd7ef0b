/*
 * Collects an enterprise's bank account details on one screen and saves them as a collect record
 * through the presenter. initData loads the stored record and the bank list. returnCollectBean
 * keeps the record, and echoData fills the form from it. curType is 0 when the public-account
 * answer is "有" and 1 otherwise; it decides which fields refreshView shows and which judgeData
 * demands. Photos come from the picture picker or, for the bank card, from the OCR camera screen;
 * each returns through onActivityResult, is uploaded with its request code, and uploadSuccess uses
 * that code to store the URL and show the image.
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
import android.widget.Toast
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
import com.zalritro.qxzsh.bean.LabelValueBean
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getMediaPath
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.requestPermPop
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.takePhotoWithRequestCode
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.pick.PickActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.widget.SelectItemView
import com.zalritro.qxzsh.widget.popup.TipAttachPopup
import com.luck.picture.lib.PictureSelector
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.GlideApp
import com.ty.baselibrary.utils.KeyboardUtil
import com.ty.baselibrary.utils.SDCardUtil
import io.reactivex.functions.Consumer
import java.io.File
import kotlinx.android.synthetic.main.activity_bank_card_info.*
import org.jetbrains.anko.internals.AnkoInternals

//银行卡信息
class BankCardInfoActivity : BaseActivity<BankCardInfoPresenter>(), BankCardInfoContract.View {
    /**
     * Assigned in initViews. It is only used as the fallback permission request when
     * requestPermPop reports a refusal.
     */
    lateinit var rxPermissions: RxPermissions
    /**
     * Request codes 100 to 103 are kept distinct. onActivityResult and uploadSuccess tell results
     * apart by these numbers alone.
     */
    private val REQUEST_CODE_CAMERA = 100
    private var accountUrl: String? = null //开户资料
    private var bankCardUrl: String? = null //银行卡照片
    private var sqsUrl:String? = null   //法人授权书照片
    /**
     * Passed to checkPermission as the string "101" and turned back into an Int there. This value
     * then serves as both the picker request code and the upload type.
     */
    private val certificateAuthorization = 101 //法人授权书照片请求码
    private val accountPic = 102 //开户清单请求码
    /**
     * Set only by the asynchronous OCR token callback, so it stays false until initialisation
     * succeeds.
     */
    var hasGotOCRToken = false
    /**
     * A fixed file name, so each bank card scan overwrites the previous image in the cache folder.
     */
    val BANKCARDPATH = "bank_card.jpg"
    var pickBankCode = 103
    /**
     * Filled by returnBanks and handed to PickActivity as "data_list". It is cleared before each
     * refill, so repeated loads do not duplicate banks.
     */
    private val mValueBeans = ArrayList<DictBean.ValuesBean>()
    /**
     * Holds the bank code and name that judgeData writes into the "bankName" item. It is set by
     * the picker result or by echoData.
     */
    private var mValueBean = DictBean.ValuesBean() //选择的银行

    override fun initViews(savedInstanceState: Bundle?) {
        rxPermissions = RxPermissions(this)
        initOcrSdk()
        //开户银行
        bankSiv.singleClick {
            // The chosen bank comes back in onActivityResult under pickBankCode as the
            // "extra_pick_item" extra.
            AnkoInternals.internalStartActivityForResult(this, PickActivity::class.java,pickBankCode, arrayOf("title" to "选择","data_list" to mValueBeans))
        }
        //是否有对公账户
        mEnterpriseSiv.singleClick {
            showType(mEnterpriseSiv)
        }
        //银行卡ocr
        mIvBackCard.singleClick {
            // Goes through the OCR token check before asking for permissions. The other two photo
            // buttons skip that check.
            toOcr("bankCard")
        }
        //开户资料
        khclCl.singleClick {
            // Request codes are passed as strings so that checkPermission can tell the "bankCard"
            // OCR path apart from numeric picker codes.
            checkPermission("$accountPic")
        }
        //法人授权书
        frsqsCl.singleClick {
            checkPermission("$certificateAuthorization")
        }
        //提示
        tipIv.expand(30,30)
        tipIv.singleClick {
            // Shows a fixed hint text in a popup anchored to tipIv.
            XPopup.Builder(this).atView(tipIv)
                .hasShadowBg(true)
                .asCustom(TipAttachPopup(this).also {
                    it.setContent("请电话咨询当地银行联行号是多少？\n中国农业银行  103100000026\n中国银行  104100000004\n中国建设银行  105100000017\n中国工商银行  102100099996\n中国邮政  403100000004\n交通银行  301290000007\n中国招商银行  308584000013")
                }).show()
        }
        //下一步
        mNextTv.singleClick {
            commit()
        }
    }

    private fun commit() {
        // judgeData both validates the form and writes the values into collectBean, so it must run
        // before the items are read.
        if (judgeData()){
            // Nothing is saved until returnCollectBean has delivered collectBean with items. The
            // values are copied into a new list for saving.
            val items = collectBean?.items
            if (items == null){toastJ("数据加载中，请稍后再试");return}
            showLoading()
            presenter.saveCollect(ArrayList(items.values))
        }
    }

    /**
     * 0 means a public account exists ("有"), and 1 means it does not. The value matches the index
     * of bussinessTypeList.
     */
    var curType =0
    /**
     * Checks the fields in display order and stops at the first empty one with a toast. Fields
     * checked before that one are already written into collectBean, even when the result is false.
     * If collectBean is still null, the writes are skipped but validation runs the same way.
     */
    private fun judgeData():Boolean{
        //是否有对公账户
        if (isNullOrEmpty(mEnterpriseSiv.content)){toastJ("请选择是否有对公账户");return false}
        // Writes through safe calls, so a missing item key is silently ignored.
        collectBean?.items?.get("publicAccount")?.collectValue = mEnterpriseSiv.content
        // Both branches store their photo under the "accountPic" key. Branch 0 stores the
        // account-opening material and the other branch stores the bank card photo; echoData reads
        // that key back according to curType.
        when(curType){
            0->{
                //开户资料
                if (isNullOrEmpty(accountUrl)){toastJ("请上传开户材料");return false}
                collectBean?.items?.get("accountPic")?.collectValue = accountUrl
                //开户名称
                if (isNullOrEmpty(mBusinessNameIiv.content)){toastJ("请输入账户名称");return false}
                collectBean?.items?.get("accountName")?.collectValue = mBusinessNameIiv.content
                //银行卡号
                if (isNullOrEmpty(bankCardNoIiv.content)){toastJ("请输入银行卡号");return false}
                collectBean?.items?.get("accountNo")?.collectValue = bankCardNoIiv.content
                //开户银行
                if (isNullOrEmpty(bankSiv.content)){toastJ("请选择开户银行");return false}
                // The code and the readable name are stored separately. echoData restores bankSiv
                // from collectValueStr and mValueBean from both.
                collectBean?.items?.get("bankName")?.collectValue = mValueBean.lookupValueCode
                collectBean?.items?.get("bankName")?.collectValueStr = mValueBean.lookupValueName
                //支行名称
                if (isNullOrEmpty(bankDepositNameIiv.content)){toastJ("请输入开户支行");return false}
                collectBean?.items?.get("bankDepositName")?.collectValue = bankDepositNameIiv.content
                //联行号
                if (isNullOrEmpty(subbranchCodeIiv.content)){toastJ("请输入联行号");return false}
                collectBean?.items?.get("subbranchCode")?.collectValue = subbranchCodeIiv.content
            }
            else->{
                if (isNullOrEmpty(bankCardUrl)){toastJ("请上传银行卡照片");return false}
                collectBean?.items?.get("accountPic")?.collectValue = bankCardUrl
                //法人名称
                if (isNullOrEmpty(mBusinessNameIiv.content)){toastJ("请输入账户名称");return false}
                collectBean?.items?.get("accountName")?.collectValue = mBusinessNameIiv.content
                //银行卡号
                if (isNullOrEmpty(bankCardNoIiv.content)){toastJ("请输入银行卡号");return false}
                collectBean?.items?.get("accountNo")?.collectValue = bankCardNoIiv.content
                //开户银行
                if (isNullOrEmpty(bankSiv.content)){toastJ("请选择开户银行");return false}
                collectBean?.items?.get("bankName")?.collectValue = mValueBean.lookupValueCode
                collectBean?.items?.get("bankName")?.collectValueStr = mValueBean.lookupValueName
                //联行号
                if (isNullOrEmpty(subbranchCodeIiv.content)){toastJ("请输入联行号");return false}
                collectBean?.items?.get("subbranchCode")?.collectValue = subbranchCodeIiv.content
                //法人授权书
                if (isNullOrEmpty(sqsUrl)){toastJ("请上传法人授权书");return false}
                collectBean?.items?.get("certificateAuthorization")?.collectValue = sqsUrl
            }
        }
        return true
    }

    /**
     * Initialisation is asynchronous, and a failure only prints the stack trace. hasGotOCRToken
     * therefore stays false, and later checks retry.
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
     * 检验OCR初始化状态
     */
    private fun checkOCRTokenStatus(): Boolean {
        // While the token is missing, each call shows a toast and starts another initialisation.
        // It still returns false at once, so the user has to tap again after the token arrives.
        if (!hasGotOCRToken) {
            Toast.makeText(
                applicationContext,
                "识别工具初始化中,请稍后再试",
                Toast.LENGTH_LONG
            ).show()
            initOcrSdk()
        }
        return hasGotOCRToken
    }

    /**
     * 根据卡片类型跳转到对应的信息界面
     *
     * @param type 类型
     */
    private fun toOcr(type: String) {
        // Asks for permissions only when the OCR token is already available.
        if (checkOCRTokenStatus()) {
            checkPermission("$type")
        }
    }

    /**
     * type is either "bankCard", which opens the OCR camera, or a numeric request code string,
     * which opens the photo picker through takePhotoWithRequestCode.
     */
    private fun checkPermission(type:String){
        // Both branches prepare the app SD card path before capture, so the camera and picker have
        // a cache folder to write into.
        requestPermPop(this,"需要您授予相机和文件读写权限以便您快速录入银行卡信息", arrayListOf(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            if (it){
                SDCardUtil.initAppSDCardPath(this)
                if (type == "bankCard") toScanBusinessLicense(type) else takePhotoWithRequestCode(this,type.toInt())
            }else{
                // requestEachCombined reports all three permissions as one result. The result is
                // granted only when every one is granted, and shows a rationale if any one still
                // allows asking.
                rxPermissions.requestEachCombined(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .subscribe(
                        Consumer { permission ->
                            if (permission.granted) {
                                SDCardUtil.initAppSDCardPath(this)
                                if (type == "bankCard") toScanBusinessLicense(type) else takePhotoWithRequestCode(this,type.toInt())
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
                            } else {
                                ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                                // Reached when a permission is denied permanently, so the user is
                                // sent to the system settings page.
                                DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                            }
                        }
                    )
            }
        }
    }

    /**
     * Opens the OCR camera screen for a bank card, which writes the photo to bankCardPath. The
     * result comes back under REQUEST_CODE_CAMERA.
     */
    private fun toScanBusinessLicense(type:String) {
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("nativeEnable", true)
        intent.putExtra("nativeEnableManual", true)
        intent.putExtra("outputFilePath", bankCardPath)

        // type here is always "bankCard", so the camera screen is set up for bank cards.
        intent.putExtra("contentType", type)
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    /**
     * Recomputed on every read. The camera output path and the path read in onActivityResult stay
     * the same only because they use the same folder and file name.
     */
    private val bankCardPath: String
        private get() = SDCardUtil.getSDCardImgCachePath(applicationContext) + BANKCARDPATH

    override fun getLayoutId() = R.layout.activity_bank_card_info

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
        tv_tool_bar_title.text = "银行卡信息"
    }

    /**
     * Fires both requests together. The form is filled when returnCollectBean arrives, while the
     * bank list arrives separately through returnBanks.
     */
    override fun initData() {
        showLoading()
        presenter.getCollectByCode("enterpriseAccountInfo")
        presenter.getBanks()
    }


    /**返回银行列表 */
    override fun returnBanks(labelValueBeans: List<LabelValueBean>) {
        mValueBeans.clear()
        labelValueBeans.forEach {
            // Converts each label/value pair into a ValuesBean, with value as lookupValueCode and
            // label as lookupValueName. This is the shape PickActivity works with.
            mValueBeans.add(DictBean.ValuesBean().also { b ->
                b.lookupValueCode = it.value
                b.lookupValueName = it.label
            })
        }
    }

    var collectBean:CollectBean? = null
    /**
     * This is the only place collectBean is set. commit refuses to save until it is set.
     */
    override fun returnCollectBean(collectBean: CollectBean) {
        this.collectBean = collectBean
        echoData(collectBean)
    }

    private fun echoData(collectBean: CollectBean) {

        // The form is filled only when a "publicAccount" item exists. The inner loop is nested so
        // that curType is set before the "accountPic" item decides where its image goes.
        collectBean.items.forEach {
            if (it.key == "publicAccount"){
                // Any value other than "有", including null or empty, gives curType 1.
                curType = when (it.value.collectValue != "有"){
                    true -> 1
                    false -> 0
                }
                mEnterpriseSiv.content  = it.value.collectValue
                // The inner loop walks all items again, "publicAccount" included, which no case
                // here handles.
                collectBean.items.forEach { e->
                    when(e.key){
                        /**开户银行：bankName*/
                        "bankName"->{
                            bankSiv.content = e.value.collectValueStr
                            mValueBean.lookupValueName = e.value.collectValueStr
                            mValueBean.lookupValueCode = e.value.collectValue
                        }
                        /**银行卡号*/
                        "accountNo"->bankCardNoIiv.content = e.value.collectValue
                        /**户口名称*/
                        "accountName"->mBusinessNameIiv.content  = e.value.collectValue
                        /**cnaps*/
                        "subbranchCode"->subbranchCodeIiv.content  = e.value.collectValue
                        /**開戶支行名稱->bankDepositName：*/
                        "bankDepositName"->bankDepositNameIiv.content = e.value.collectValue
                        "certificateAuthorization"->{
                            // return@forEach leaves only this item's lambda, so an empty value
                            // skips this item and the loop goes on to the next one.
                            if (isNullOrEmpty(e.value.collectValue))return@forEach
                            GlideApp.with(this).load(e.value.collectValue).into(certificateAuthorizationIv)
                            sqsUrl  = e.value.collectValue
                        }
                        "accountPic" ->{
                            if (isNullOrEmpty(e.value.collectValue))return@forEach
                            when(curType){
                                0->{
                                    accountUrl = e.value.collectValue
                                    GlideApp.with(this).load(e.value.collectValue).into(accountIv)
                                }
                                else->{
                                    bankCardUrl = e.value.collectValue
                                    GlideApp.with(this).load(e.value.collectValue).into(mIvBackCard)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Applies the visibility for the curType just restored. Without this call the layout would
        // keep its default state.
        refreshView()
    }

    override fun returnCollectBeanFailed() {
    }

    override fun returnSaveCollectSuccess(res: String) {
        // Hands the server's response string to Router.router, then closes this screen.
        Router.router(this,res)
        finish()
    }

    override fun returnSaveCollectFailed() {
    }

    /**
     * type is the request code given to uploadFile: 100 for the bank card, 102 for account
     * material, and 101 for the authorisation letter. Any other code is ignored.
     */
    override fun uploadSuccess(type: Int, path: String) {
        if (type == REQUEST_CODE_CAMERA){
            bankCardUrl = path
            GlideApp.with(this).load(path).into(mIvBackCard)
        }else if (type == accountPic){
            accountUrl = path
            GlideApp.with(this).load(path).into(accountIv)
        } else if (type == certificateAuthorization){
            sqsUrl  = path
            GlideApp.with(this).load(path).into(certificateAuthorizationIv)
        }
    }

    override fun uploadFail(type: Int, msg: String) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or camera, or one that returns no Intent, changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == pickBankCode){
                // The chosen bank replaces mValueBean outright, so judgeData saves its code and
                // name.
                val parcelableExtra = data.getParcelableExtra<DictBean.ValuesBean>("extra_pick_item")
                bankSiv.content = parcelableExtra?.lookupValueName
                mValueBean = parcelableExtra!!
            }else if (requestCode == REQUEST_CODE_CAMERA) {
                //银行卡OCR
                val filePath = bankCardPath
                // The OCR camera wrote the image to this fixed path, so the path is read from the
                // getter and not from data.
                if (filePath != null) {
                    recBankCard(filePath)
                }
            } else if (requestCode == accountPic || requestCode == certificateAuthorization) {
                //图片选择器
                val selectList = PictureSelector.obtainMultipleResult(data)
                // Only the first selected item is used. Its path goes to uploadFile with the
                // request code, so uploadSuccess can route the result.
                if (!selectList.isNullOrEmpty()) {
                    val localMedia = selectList[0]
                    val mediaPath = getMediaPath(localMedia)
                    if (isNullOrEmpty(mediaPath)) return
                    showLoading()
                    presenter.uploadFile(mediaPath,requestCode)
                }
            }
        }
    }
    /**
     * 识别银行卡
     *
     * @param filePath
     */
    private fun recBankCard(filePath: String) {
        // The token may have been lost after the camera opened, so it is checked again before
        // recognition.
        if (!checkOCRTokenStatus()) {
            return
        }
        showLoading()
        val param = BankCardParams()
        param.setImageFile(File(filePath))
        OCR.getInstance(this).recognizeBankCard(param, object : OnResultListener<BankCardResult?> {
            override fun onResult(result: BankCardResult?) {
                if (result != null && !TextUtils.isEmpty(result.bankCardNumber)) {
                    // Spaces are removed from the recognised number, so "1234 5678" becomes
                    // "12345678". The image is uploaded only after a number is found.
                    bankCardNoIiv.content = result.bankCardNumber!!.replace(" ".toRegex(), "")
                    presenter.uploadFile(filePath,REQUEST_CODE_CAMERA)
                } else {
                    // An empty result is treated like a failed recognition, so the user gets the
                    // same error toast.
                    onError(OCRError("ocr bank card result is null"))
                }
                hideLoading()
            }

            override fun onError(error: OCRError) {
                hideLoading()
                error.message?.let { Log.e("银行卡识别失败：",it) }
                toastJ("识别错误，请上传清晰的照片")
            }
        })
    }

    /**
     * The keyboard is closed first so that it does not cover the bottom picker.
     */
    private fun showType(siv: SelectItemView) {
        KeyboardUtil.closeInputKeyboard(this)
        // options1 is the chosen row's index in bussinessTypeList: 0 for "有" and 1 for "无". It
        // becomes curType directly.
        val pvOptions = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            siv.content = bussinessTypeList[options1]
            curType = options1
            refreshView()
        }
            .setOutSideCancelable(true)
            .setDividerColor(resources.getColor(R.color.c_eeeeee))
            .setTextColorCenter(resources.getColor(R.color.main_color))
            .setTextColorOut(resources.getColor(R.color.c_cccccc))
            .setSubmitColor(Color.parseColor("#72BDB6"))
            .setCancelColor(Color.parseColor("#333333"))
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(3f)
            .isAlphaGradient(true)//透明渐变
            .setContentTextSize(17)
            .setSelectOptions(0)
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isDialog(false) //是否显示为对话框样式
            .build<String>()

        pvOptions.setPicker(bussinessTypeList)
        pvOptions.show()
        pvOptions.setOnDismissListener { }
    }
    /**
     * The order of the list sets the curType values. Row 0 must stay "有" so that it matches
     * echoData and judgeData.
     */
    var bussinessTypeList = arrayListOf("有","无")
    /**
     * Only 0 and 1 change the layout; any other value leaves the views as they are. Type 0 shows
     * the account-material upload and branch name. Type 1 shows the bank card and authorisation
     * uploads and renames the account name field to "姓名".
     */
    private fun refreshView(){
        when(curType){
            0->{
                //有对公账户时
                khclCl.visibility = View.VISIBLE
                mClUpLoadBankCard.visibility = View.GONE
                frsqsCl.visibility = View.GONE
                mBusinessNameIiv.setTitle("账户名称")
                bankDepositNameIiv.visibility = View.VISIBLE
            }
            1->{
                //无对公账户时
                khclCl.visibility = View.GONE
                frsqsCl.visibility = View.VISIBLE
                mClUpLoadBankCard.visibility = View.VISIBLE
                mBusinessNameIiv.setTitle("姓名")
                bankDepositNameIiv.visibility = View.GONE
            }
        }
    }
}
