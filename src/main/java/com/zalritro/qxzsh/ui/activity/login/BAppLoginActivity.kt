/*
 * Runs a login screen that checks the account and password fields and requires the agreement
 * checkbox before handing the credentials to the presenter. The presenter then calls back
 * loginSuccess, which requests the apply page, and returnApplyPage routes there. initData reads
 * the stored user and either fills in the form or jumps straight to MainActivity, depending on
 * user type and status. A stored privacy-policy flag decides whether a consent dialog appears, and
 * the web, map and push SDKs are set up only once that flag equals 1. An environment toggle saves
 * a 0/1 choice, reinitialises RetrofitManager and restarts this screen.
 */
package com.zalritro.qxzsh.ui.activity.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import cn.jpush.android.api.JPushInterface

import com.baidu.lbsapi.BMapManager
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.Router
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.bean.PhoneStateBean
import com.zalritro.qxzsh.common.IApplyPageView
import com.zalritro.qxzsh.common.WebProtocolActivity
import com.zalritro.qxzsh.retrofit.RetrofitManager
import com.zalritro.qxzsh.ui.activity.forgetpwd.view.ForgetPwdActivity
import com.zalritro.qxzsh.ui.activity.main.MainActivity
import com.zalritro.qxzsh.ui.activity.register.RegisterActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.ProtocolDialog
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.smtt.sdk.QbSdk
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.AesUtils
import com.ty.baselibrary.utils.SDCardUtil
import com.ty.baselibrary.utils.SPUtils

import kotlinx.android.synthetic.main.activity_login0.*

import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class BAppLoginActivity : BaseActivity<LoginPresenter>(), LoginContract.View, IApplyPageView {

    /**
     * Agreement checkbox state, flipped by both mRlAccept and protocolTv and forced true in
     * initData for some dealer statuses; login is refused while it is false.
     */
    var accept = false
    /**
     * Loaded from "remember_pwd", passed to bAppLogin, and checked in initData's last branch to
     * decide whether the stored password is decrypted into etPwd.
     */
    var remember = false
    var rxPermissions: RxPermissions? = null
    var codeBean: PhoneStateBean? = null
    var pwdVisible = false
    /**
     * Request code for RegisterActivity; onActivityResult compares against it to reload the stored
     * user.
     */
    var registerAction = 1213
    /**
     * Created once in initEngineManager and reused on later calls.
     */
    var mBMapManager: BMapManager? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_login0
    }

    override fun initToolBar() {
        findViewById<Toolbar>(R.id.tool_bar).navigationIcon = null
        findViewById<TextView>(R.id.tv_tool_bar_title).text = getString(R.string.app_name)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        remember = SPUtils.get(this, "remember_pwd", false)
        loginTv.singleClick {
            val userName = etPhone.text.toString()
            // Accepts a length of 6 through 16 inclusive, so a 5- or 17-character account falls to
            // the else toast.
            if (userName.isNotEmpty() && userName.length in 6..16) {
                val pwd = etPwd.text.toString()
                // Only emptiness is checked for the password here, not its length.
                if (pwd.isEmpty()) {
                    toastJ("密码请输入6-15位英文和数字")
                    return@singleClick
                }
                if (!accept) {
                    toastJ("请先阅读并同意以下协议")
                    return@singleClick
                }
                // The loading state stays up until the presenter reports back through
                // loginSuccess.
                KeyboardUtils.hideSoftInput(this@BAppLoginActivity)
                showLoading()
                presenter.bAppLogin(etPhone.text.toString(), etPwd.text.toString(), remember)
            } else {
                toastJ("账号请输入6-15位英文和数字")
            }
        }
        registerTv.singleClick {
            startActivityForResult<RegisterActivity>(registerAction)
            overridePendingTransition(0, 0)
        }
        // Sets the icon from the old value and then flips the flag; protocolTv below repeats the
        // same toggle.
        mRlAccept.setOnClickListener {
            if (accept) {
                mIvAccept.setImageResource(R.mipmap.unaccept)
            } else {
                mIvAccept.setImageResource(R.mipmap.accept)
            }
            accept = !accept
        }
        pwdVisibleIv.expand(430, 40)
        pwdVisibleIv.singleClick {
            pwdVisible = !pwdVisible
            pwdVisibleIv.setImageResource(if (pwdVisible) R.mipmap.ic_visible else R.mipmap.ic_invisible)
            // HideReturnsTransformationMethod shows the password as plain text, and
            // PasswordTransformationMethod masks it.
            etPwd.transformationMethod = if (pwdVisible) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
            // Puts the cursor after the last character, so typing continues at the end after the
            // switch.
            etPwd.setSelection(etPwd.text.length)
        }

        protocolTv.singleClick {
            if (accept) {
                mIvAccept.setImageResource(R.mipmap.unaccept)
            } else {
                mIvAccept.setImageResource(R.mipmap.accept)
            }
            accept = !accept
        }
        rememberIv.expand(20, 20)
        rememberTv.expand(20, 20)
        forgetPwdTv.expand(20, 20)
        // Sets the first icon from the stored remember value, before any tap.
        rememberIv.setImageResource(if (remember) R.mipmap.checked else R.mipmap.check)
        rememberIv.singleClick {
            remember = !remember
            rememberIv.setImageResource(if (remember) R.mipmap.checked else R.mipmap.check)
        }
        rememberTv.singleClick {
            remember = !remember
            rememberIv.setImageResource(if (remember) R.mipmap.checked else R.mipmap.check)
        }
        forgetPwdTv.singleClick { startActivity<ForgetPwdActivity>() }
        // Span indexes are end-exclusive: 5..13 covers the first bracketed title, brackets
        // included, and 14..22 covers the second, ending at the string's length of 22.
        val span = SpannableString("同意骑享租《用户服务协议》与《用户隐私协议》")
        span.setSpan(SpanClick("用户隐私协议", "http://docs.example/doc/index.php?id=2"), 5, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(SpanClick("用户授权协议", "http://docs.example/doc/index.php?id=4"), 14, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_00bfa8)), 5, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_00bfa8)), 14, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        protocolTv.movementMethod = LinkMovementMethod.getInstance()
        protocolTv.text = span
        // The environment card is hidden, but its label is still filled in and wired below.
        environmentCv.visibility = View.GONE
        // 0 means the test environment and any other value means production, as initEnvironment
        // reads it.
        val environment = SPUtils.get(MyApplication.getInstance(), "EnvironmentSwitch", 0)
        initEnvironment(environment)
        environmentTv.singleClick { showEnvironmentDialog(environment) }

        // The default of 0 makes the consent dialog appear whenever no flag has been stored.
        val privacyPolicy = SPUtils.get(this, "AppPrivacyPolicy", 0)
        if ((privacyPolicy as Int) == 0) {
            openWebViewDialog()
        }
    }

    //打开webView dialog
    private fun openWebViewDialog() {
        val dialog = ProtocolDialog()
        // Not cancelable, so the dialog cannot be dismissed by back press or an outside tap.
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog)
        dialog.isCancelable = false
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(dialog, "protocolDialog")
        // commitAllowingStateLoss avoids the exception a plain commit throws after the state has
        // been saved.
        transaction.commitAllowingStateLoss()
        dialog.setOnAgreeClick {
            initSdkWithSensitive()
        }
    }

    /**
     * 可能包含敏感信息，必须用户授权同意后才可以调用
     */
    private fun initSdkWithSensitive() {
        // Goes on only when the stored flag is exactly 1; any other value, including the default
        // 0, skips all SDK setup.
        val privacyPolicy = SPUtils.get(this, "AppPrivacyPolicy", 0)
        if (privacyPolicy != 1) return
        //x5内核初始化接口
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {

            override fun onViewInitFinished(arg0: Boolean) {
                // x5内核初始化完成的回调
                Log.d("apponViewInitFinished", " onViewInitFinished is $arg0")
            }

            override fun onCoreInitFinished() {}
        }

        // Order: X5 web core, map engine manager, map SDK with BD09LL coordinates, then push.
        QbSdk.initX5Environment(this.applicationContext, cb)
        initEngineManager(applicationContext)
        SDKInitializer.initialize(applicationContext)
        SDKInitializer.setCoordType(CoordType.BD09LL)
        JPushInterface.setDebugMode(false)
        JPushInterface.init(applicationContext)
    }

    fun initEngineManager(context: Context) {
        if (mBMapManager == null) {
            mBMapManager = BMapManager(context)
        }
        // A false result from init only shows a long toast; the method still logs and returns
        // normally.
        if (!mBMapManager!!.init(MyApplication.MyGeneralListener())) {
            Toast.makeText(this, "BMapManager  初始化错误!", Toast.LENGTH_LONG).show()
        }
        Log.d("dev", "initEngineManager")
    }

    private fun checkPermission() {
        if (rxPermissions == null) rxPermissions = RxPermissions(this)
        // requestEachCombined emits one combined result: granted only if all three permissions are
        // granted, with rationale set if any denial can still be asked again.
        rxPermissions!!.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        ).subscribe { permission ->
            if (permission.granted) {
                SDCardUtil.initAppSDCardPath(this)
            } else if (permission.shouldShowRequestPermissionRationale) {
                ToastUtils.show("存储权限被拒绝，请同意该权限")
            } else {
                ToastUtils.show("你已经拒绝存储权限，请去设置里授权")
                // After a permanent denial, the user is sent to the permission settings.
                DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
            }
        }
    }

    override fun getVCodeFailed(msg: String?) {

    }

    override fun getVCodeSuccess(codeBean: PhoneStateBean) {
        toastJ("发送成功,请注意查收短信")
        this.codeBean = codeBean
    }

    override fun loginSuccess() {
        // Starts the second step of login; the presenter answers through returnApplyPage.
        presenter.getApplyPage(com.zalritro.qxzsh.getUserId())
    }

    override fun returnApplyPage(page: String) {
        // Finishing after routing keeps this login screen off the back stack.
        Router.routerWithNewTask(this, page)
        finish()
    }

    override fun initData() {
        // The first matching branch wins: dealer with a known status, shop, any other user with
        // reantableUserDto, and otherwise a plain form fill.
        val user = UserProxy.getInstance().getUser(this)
        if (!user.isNullOrEmpty() && !user.reantableUserDto.isNullOrEmpty() &&
                user.reantableUserDto.userType == "DEALER" && !user.status.isNullOrEmpty()) {
            // A dealer whose status is not empty and not listed matches no case, so nothing
            // happens; a dealer with an empty status falls to the third branch and opens
            // MainActivity.
            when (user.status) {


                //入驻中
                "COLLECT_ING",
                "PASS_ING",
                //未过
                "NOT-PASS",
                "FAIL",
                "RATIFY_FAIL" -> {
                    accept = true
                    mIvAccept.setImageResource(R.mipmap.accept)
                    if (!user.user.isNullOrEmpty()) {
                        etPhone.setText(user.user)
                    }
                    if (!user.pwd.isNullOrEmpty()) {
                        // The password is stored AES-encrypted and decrypted only to fill the
                        // field.
                        etPwd.setText(AesUtils.decrypt(user.pwd, "YOUR_AES_KEY_HERE"))
                    }
                }
                //过了
                "PASS" -> {
                    startActivity(intentFor<MainActivity>().newTask().clearTop())
                }
            }
        } else if (
            !user.isNullOrEmpty() && !user.reantableUserDto.isNullOrEmpty() && user.reantableUserDto.userType == "SHOP") {

            startActivity(intentFor<MainActivity>().newTask().clearTop())

        } else if (!user.isNullOrEmpty() && !user.reantableUserDto.isNullOrEmpty()) {
            startActivity(intentFor<MainActivity>().newTask().clearTop())
        }else {
            // This fallback covers a user without reantableUserDto; the password is filled in only
            // when remember is set.
            etPhone.setText(user.user)
            val userStatus = user.pwd
            if (!userStatus.isNullOrEmpty() && remember) {
                etPwd.setText(AesUtils.decrypt(user.pwd, "YOUR_AES_KEY_HERE"))
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from registration reloads the stored user into the form.
        if (resultCode == RESULT_OK && requestCode == registerAction) {
            initData()
        }

    }

    /**
     * Opens WebProtocolActivity with the given title and link when its text range is tapped.
     */
    class SpanClick(private val name: String, private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.context.startActivity<WebProtocolActivity>(
                    "titleName" to name,
                    "webLink" to url
            )

        }

        override fun updateDrawState(ds: TextPaint) {
            // Removes the default link underline; the colour comes from the separate
            // ForegroundColorSpan.
            ds.isUnderlineText = false
        }
    }

    private fun initEnvironment(environment: Int) {
        if (environment == 0) environmentTv.text = "当前：测试环境"
        else environmentTv.text = "当前：正式环境"
    }

    private fun showEnvironmentDialog(cur: Int) {
        // cur is the value captured in initViews; confirming flips 0 to 1 or 1 to 0, saves it, and
        // updates the label.
        AlertDialog.Builder(this)
                .setContent(if (cur == 0) "是否切换为正式环境？" else "是否切换为测试环境？")
                .setLeftText("取消")
                .setRightText("确认")
                .setOnRightListener {
                    SPUtils.put(MyApplication.getInstance(), "EnvironmentSwitch", if (cur == 0) 1 else 0)
                    initEnvironment(if (cur == 0) 1 else 0)
                    // RetrofitManager is re-initialised so that later requests use the newly
                    // stored environment.
                    RetrofitManager.init()
                    // Restarts this activity with NEW_TASK and CLEAR_TOP and finishes the current
                    // one, so the new instance reads the saved environment.
                    val intent = Intent(this, BAppLoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                }.build().show(this.supportFragmentManager, "CommitOrderDialog")
    }

}
