/*
 * Builds the account screen for the signed-in user: name, wallet balance, VIP state, deposit-free
 * quota, manual deduction, sales contact and hotline, and wires each row to a dialog, popup,
 * activity or phone call. initView registers the click handlers once. onResume, setUserVisibleHint
 * and the presenter success callbacks request fresh user info, and initUI repaints from the user
 * cached in UserProxy, storing the first ref entry in refsBean and copying its flags into the
 * fields the handlers read later. Switch and hotline changes go through the presenter, and logout
 * or an environment switch clears the login and restarts at the login screen.
 */
package com.zalritro.qxzsh.ui.fragment.mine

import android.Manifest
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.bean.UserInfoBean
import com.zalritro.qxzsh.bean.locomotive.DeviceTokenBean
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getUserUUID
import com.zalritro.qxzsh.hasDealer
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.requestPermPop
import com.zalritro.qxzsh.retrofit.RetrofitManager
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.changepwd.view.ChangePwdActivity
import com.zalritro.qxzsh.ui.activity.creditrecord.view.CreditRecordActivity
import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotiveActivity
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity
import com.zalritro.qxzsh.ui.activity.wallet.recharge.BillAndWalletActivity
import com.zalritro.qxzsh.ui.activity.wallet.recharge.PurchaseActivity
import com.zalritro.qxzsh.ui.activity.wallet.recharge.ReChargeActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.popup.SetCustomePhonePopup
import com.zalritro.qxzsh.widget.popup.SetLimitPopup
import com.zalritro.qxzsh.widget.popup.TipAttachPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseFragment
import com.ty.baselibrary.utils.ApplicationUtils
import com.ty.baselibrary.utils.GlideApp
import com.ty.baselibrary.utils.SPUtils

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_mine1.*

import org.jetbrains.anko.clearTop
import org.jetbrains.anko.newTask
import org.jetbrains.anko.support.v4.intentFor
import org.jetbrains.anko.support.v4.startActivity

class MineFragment : BaseFragment<MinePresenter>(), MineContract.View {
    /**
     * Both popups are built once in initView and reused on every tap; their confirm callbacks show
     * loading and hand the entered text to the presenter.
     */
    var setLimitPopup: SetLimitPopup? = null
    var setCustomePhonePopup: SetCustomePhonePopup? = null
    /**
     * Written only by initUI, from refsBean.isSetMealVisibleButton and refsBean.isVisible. Until
     * then they stay false, so a wallet tap does nothing and a VIP tap shows the toast.
     */
    var vipClick: Boolean = false
    var walletClick: Boolean = false

    /**
     * Local copies of server flags. currentSwitchOn decides whether an aliSwitch tap turns the
     * deposit off or opens the quota popup. currentHandDeductSwitchOn is flipped before its
     * request and overwritten by initUI. currentBrokerageSwitchOn is only written by initUI.
     */
    var currentSwitchOn = true
    var currentHandDeductSwitchOn = true
    var currentBrokerageSwitchOn = true

    /**
     * First element of userInfo.refs, cached by initUI. It stays null until a login with a
     * non-null first ref has been painted, and the click handlers check it before using its flags.
     */
    var refsBean: UserInfoBean.RefsBean? = null

    companion object {

        fun newInstance(): MineFragment {
            val args = Bundle()
            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_mine1
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Both logout entries run the same steps. initUI runs right after loginOut so the views
        // show the logged-out state, and the NEW_TASK plus CLEAR_TOP intent opens the login screen
        // before the host activity finishes.
        logoutView.singleClick {
            AlertDialog.Builder(activity!!)
                .setTitle(getString(R.string.confirm_logout_title))
                .setContent(getString(R.string.confirm_logot_tip_content))
                .setOnRightListener {
                    UserProxy.getInstance().loginOut()
                    initUI()
                    startActivity(intentFor<BAppLoginActivity>().newTask().clearTop())
                    activity!!.finish()
                }
                .build()
                .show(childFragmentManager, "ExitAlertDialog")
        }
        logoutTv.singleClick {
            AlertDialog.Builder(activity!!)
                .setTitle(getString(R.string.confirm_login_out))
                .setContent(getString(R.string.confirm_login_out_content))
                .setOnRightListener {
                    UserProxy.getInstance().loginOut()
                    initUI()
                    startActivity(intentFor<BAppLoginActivity>().newTask().clearTop())
                    activity!!.finish()
                }
                .build()
                .show(childFragmentManager, "ExitAlertDialog")
        }

        // Opens the login screen only when nobody is signed in; for a signed-in user the tap does
        // nothing.
        userCl.singleClick {
            if (UserProxy.getInstance().isLogin().not()) {
                startActivity<BAppLoginActivity>()
            }
        }

        // 显示版本号
        versionTv.text = String.format(
            getString(R.string.pre_current_version),
            ApplicationUtils.getVerName(activity)
        )

        versionTv.singleClick {
        }

        // 环境设置
        environmentCv.visibility = View.GONE
        // Read once when the view is created, with 0 as the default. The environmentTv handler
        // captures this value, not the one stored after a later switch.
        val environment = SPUtils.get(MyApplication.getInstance(), "EnvironmentSwitch", 0)
        initEnvironment(environment)
        environmentTv.singleClick {
            showEnvironmentDialog(environment)
        }
        customerTv.singleClick {
            call("4001234567")
        }
        customerIv.expand(20, 20)
        customerIv.singleClick {
            call("4001234567")
        }
        customerCl.singleClick {
            call("4001234567")
        }

        // 免押额度
        setLimitPopup = SetLimitPopup(activity!!).apply {
            popupClick = object : SetLimitPopup.PopupClick {
                // The confirmed text is converted with toInt and sent as the quota with the
                // deposit flag set to true, so the popup is expected to return digits only.
                override fun confirmClick(name: String) {
                    showLoading()
                    presenter.updateAliDeposit(getUserUUID(), true, name.toInt())
                }
            }
        }

        // 客服电话
        setCustomePhonePopup = SetCustomePhonePopup(activity!!).apply {
            popupClick = object : SetCustomePhonePopup.PopupClick {
                override fun confirmClick(name: String) {
                    showLoading()
                    // refId is read through a safe call, so null is passed when refsBean has not
                    // been cached yet.
                    presenter.saveCustomerServicePhone(refsBean?.refId, name)
                }
            }
        }
        customerPhoneCl.singleClick {
            XPopup.Builder(activity)
                .isCenterHorizontal(true)
                .asCustom(setCustomePhonePopup)
                .show()
        }
        setLimitCl.singleClick {
            // The quota popup opens only after user info has been painted and the ref allows
            // modifying the deposit; otherwise the tap is ignored.
            if (refsBean != null && refsBean?.isModifyAliDeposit!!) {
                XPopup.Builder(activity)
                    .isCenterHorizontal(true)
                    .asCustom(setLimitPopup)
                    .show()
            }
        }
        aliIv.expand(20, 20)
        aliIv.singleClick {
            val tipPopup = TipAttachPopup(activity!!)
            val attachPopup = XPopup.Builder(context)
                .atView(aliIv)
                .hasShadowBg(true)
                .asCustom(tipPopup) as AttachPopupView
            tipPopup.setContent("芝麻信用扣款单用户扣款总额最高6000元，请勿超过扣款额度，防止造成扣款失败。")
            attachPopup.show()
        }

        aliSwitch.singleClick {
            // With the deposit on, a tap requests it off with quota 0. With it off, the tap opens
            // the quota popup, whose confirm turns it on with the chosen amount. The image is not
            // changed here: updateDepositSuccess reloads user info, and initUI then sets it from
            // isAliDeposit.
            if (refsBean != null && refsBean?.isModifyAliDeposit!!) {
                if (currentSwitchOn) {
                    showLoading()
                    presenter.updateAliDeposit(getUserUUID(), false, 0)
                } else if (refsBean != null && refsBean?.isModifyAliDeposit!!) {
                    XPopup.Builder(activity)
                        .isCenterHorizontal(true)
                        .asCustom(setLimitPopup)
                        .show()
                }
            }
        }

        handDeductSwitch.expand(20, 20)
        handDeductSwitch.singleClick {
            // The flag flips before the request and the new value is sent. The switch image
            // changes only after setHandDeduSuccess reloads user info, when initUI rebuilds both
            // from handDedu.
            currentHandDeductSwitchOn = !currentHandDeductSwitchOn
            showLoading()
            presenter.setHandDedu(getUserUUID(), currentHandDeductSwitchOn)
        }

        brokerageSwitch.singleClick {
        }
        brokerageIv.singleClick {
            val tipPopup = TipAttachPopup(activity!!)
            val attachPopup = XPopup.Builder(context)
                    .atView(brokerageIv)
                    .hasShadowBg(true)
                    .asCustom(tipPopup) as AttachPopupView
            tipPopup.setContent("直营店佣金默认100%，加盟店请联系客服设置4001234567")
            attachPopup.show()
        }

        changePwdCl.singleClick {
            startActivity<ChangePwdActivity>()
        }

        recordCl.singleClick {
            startActivity<CreditRecordActivity>()
        }

        rechargeTv.singleClick {
            startActivity<ReChargeActivity>()
        }

        walletCl.singleClick {
            // Opens the bill and wallet screen with type 1, but only when the cached ref marked it
            // visible.
            if (walletClick) {
                startActivity<BillAndWalletActivity>("type" to 1)
            }
        }

        vipCl.singleClick {
            if (vipClick) {
                // Passes the label exactly as initUI wrote it, so a balance of 12.5 arrives as
                // "(12.5元)", parentheses and unit included.
                startActivity<PurchaseActivity>("balance" to walletBalanceTv.text)
            } else {
                toastJ(activity!!, "请用总账号开通VIP套餐")
            }
        }

        sellerCl.singleClick {
            // The guard checks saleName but dials saleMobile; an empty mobile number ends in
            // call's "number empty" toast.
            if (refsBean != null && !refsBean?.saleName.isNullOrEmpty()) {
                call(refsBean!!.saleMobile)
            }
        }
    }

    /**
     * Requests fresh user info when signed in, then repaints right away from the cached user. The
     * fresh data is painted when the presenter invokes initUser.
     */
    override fun onResume() {
        if (UserProxy.getInstance().isLogin()) {
            presenter.getUserInfo(UserProxy.getInstance().getUser(activity).reantableUserDto.userUuid)
        }

        initUI()
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before the presenter exists, so the refresh runs only when the page
        // becomes visible and the presenter passes the isNullOrEmpty check.
        if (isVisibleToUser && !presenter.isNullOrEmpty()){
            if (UserProxy.getInstance().isLogin()) {
                presenter.getUserInfo(UserProxy.getInstance().getUser(activity).reantableUserDto.userUuid)
            }
            initUI()
        }
    }
    private fun initUI() {
        if (UserProxy.getInstance().isLogin()) {
            val user = UserProxy.getInstance().getUser(activity!!)
            val userInfo = user.userInfo
            // The name comes from the first ref, and only when hasDealer() is true; otherwise both
            // header labels are blanked.
            if (hasDealer() && userInfo != null) {
                userNameTv.text = userInfo.refs!![0]?.name.toString()
                userAccountTv.text = "登录账号： " + user.user
            } else {
                userNameTv.text = ""
                userAccountTv.text = ""
            }
            // userInfo.refs is dereferenced with !! and indexed at 0, so a non-null user info must
            // carry a non-null, non-empty refs list.
            if (userInfo != null && userInfo.refs!![0] != null) {
                refsBean = userInfo.refs[0]
                if (refsBean.isNullOrEmpty()) return
                aliSwitch.setImageResource(if (refsBean!!.isAliDeposit) R.mipmap.mine_switch_on else R.mipmap.mine_switch_off)
                currentSwitchOn = refsBean?.isAliDeposit!!
                // The prompt appears only when aliQuota is the string "0" and modifying is
                // allowed. A quota of "3000" shows "3000", and "0" without modify rights shows
                // "0".
                limitTv.text = if (refsBean!!.aliQuota == "0" && refsBean!!.isModifyAliDeposit) "请设置免押额度  最高6000元" else refsBean!!.aliQuota

                currentBrokerageSwitchOn = refsBean?.isCommissionSwitch!!

                // Role SHOP shows the hotline row, with a prompt when no hotline is set. Role
                // DEALER shows the brokerage row. Every other role hides both, unless the SP block
                // below hides them anyway.
                if (userInfo.role == "SHOP") {
                    phoneTv.text =
                            if (refsBean!!.customerServiceHotline.isNullOrEmpty()) "请设置客服电话" else refsBean!!.customerServiceHotline
                    customerPhoneCl.visibility = View.VISIBLE
                } else {
                    customerPhoneCl.visibility = View.GONE
                }
                brokerageSwitchCl.visibleOrGone(userInfo.role == "DEALER")
                rechargeTv.visibleOrGone(refsBean!!.isRechargeButton)

                //根据网络图片的url加载图片（或者本地图片路径）
                GlideApp.with(activity!!)
                        .load(refsBean!!.setMealUrl)
                        .placeholder(R.mipmap.vip_bg)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                //resource即为获取到的Drawable图片对象
                                vipCl.background = resource
                            }
                        })
                walletBalanceTv.text = "(${refsBean!!.walletBalance}元)"
                // The cash-back label shows only when the value is non-empty and parses above
                // zero: "0.00" hides it, while "5" shows "(返现5元)".
                returnWalletBalanceTv.visibleOrGone(if (!refsBean!!.returnWalletBalance.isNullOrEmpty()) refsBean!!.returnWalletBalance.toDouble() > 0 else false)
                returnWalletBalanceTv.text = "(返现${refsBean!!.returnWalletBalance}元)"

                walletClick = refsBean!!.isVisible
                vipClick = refsBean!!.isSetMealVisibleButton

                // endDated goes to vipDateTv for VIP users and to toBuyTv for everyone else, with
                // the other view hidden.
                if (refsBean!!.isVip) {
                    toBuyTv.visibility = View.GONE
                    vipDateTv.visibility = View.VISIBLE
                    vipDateTv.text = refsBean!!.endDated
                } else {
                    vipDateTv.visibility = View.GONE
                    toBuyTv.visibility = View.VISIBLE
                    toBuyTv.text = refsBean!!.endDated
                }
                handDeductCl.visibleOrGone(refsBean!!.isHandDeduIsShow)
                // Only the exact string "Y" counts as on, for both the flag and the image.
                currentHandDeductSwitchOn = refsBean!!.handDedu == "Y"
                handDeductSwitch.setImageResource(if (refsBean!!.handDedu == "Y") R.mipmap.mine_switch_on else R.mipmap.mine_switch_off)

                // The seller label reads as name, two spaces, then the mobile number if present.
                // With no saleName the label keeps whatever it showed before.
                if (!refsBean!!.saleName.isNullOrEmpty()) {
                    sellerTv.text =
                            "${refsBean!!.saleName}  ${if (refsBean!!.saleMobile.isNullOrEmpty()) "" else refsBean!!.saleMobile}"
                }
            }

            if (userInfo != null) {
                // Runs after the block above, so an SP dealer type overrides the earlier
                // visibility of the hotline and brokerage rows and also hides the VIP, wallet,
                // zmmy, quota and record rows.
                var isSpDealer = (userInfo.refs!![0] as UserInfoBean.RefsBean).dealerAndShopType == "SP"
                vipCl.visibleOrGone(!isSpDealer)
                walletCl.visibleOrGone(!isSpDealer)
                if (isSpDealer) customerPhoneCl.visibility = View.GONE
                zmmyCl.visibleOrGone(!isSpDealer)
                setLimitCl.visibleOrGone(!isSpDealer)
                recordCl.visibleOrGone(!isSpDealer)
                if (isSpDealer) brokerageSwitchCl.visibility = View.GONE
            }

        } else {
            // Only the name and the three switch images are reset here; balances, quota and seller
            // labels keep their previous text.
            userNameTv.text = "请登录"
            aliSwitch.setImageResource(R.mipmap.mine_switch_off)
            brokerageSwitch.setImageResource(R.mipmap.mine_switch_off)
            handDeductSwitch.setImageResource(R.mipmap.mine_switch_off)
        }
        logoutTv.visibility = if (UserProxy.getInstance().isLogin()) View.VISIBLE else View.GONE
        changePwdCl.visibility = if (UserProxy.getInstance().isLogin()) View.VISIBLE else View.GONE


        // A fresh empty handler is attached to versionCl on every initUI call.
        versionCl.singleClick {
        }
    }

    private fun initEnvironment(environment: Int) {
        // 0 shows the test-environment label; any other value shows the production label.
        if (environment == 0) environmentTv.text = "当前：测试环境" else environmentTv.text = "当前：正式环境"
    }

    private fun showEnvironmentDialog(cur: Int) {
        AlertDialog.Builder(activity)
                .setContent(if (cur == 0) "是否切换为正式环境？" else "是否切换为测试环境？")
                .setLeftText("取消")
                .setRightText("确认")
                .setOnRightListener {
                    // Toggles between 0 and 1. The new value is stored and the label updated
                    // before RetrofitManager.init() runs, and the user is then logged out and sent
                    // to a fresh login task, as on logout.
                    SPUtils.put(MyApplication.getInstance(), "EnvironmentSwitch", if (cur == 0) 1 else 0)
                    initEnvironment(if (cur == 0) 1 else 0)
                    RetrofitManager.init()
                    UserProxy.getInstance().loginOut()
                    initUI()
                    val intent = Intent(activity, BAppLoginActivity::class.java)
                    intent.flags =Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    activity!!.finish()
                }
                .build()
                .show(childFragmentManager, "CommitOrderDialog")
    }

    /**
     * Created on first use, only on the path where requestPermPop reports that the permission was
     * not granted.
     */
    var rxPermissions: RxPermissions? = null

    private fun call(phoneNum: String?) {
        // A null or empty number stops here with a toast, before any permission request.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show("电话号码为空")
            return
        }
        activity?.let { it ->
            requestPermPop(it,"需要您授予拨打电话权限以便您拨打客服电话", arrayListOf(Manifest.permission.CALL_PHONE),  {
                // When requestPermPop reports the permission granted, the call is placed with
                // ACTION_CALL. Otherwise RxPermissions asks again and handles three outcomes:
                // granted places the call, a plain denial shows a toast, and a permanent denial
                // shows a toast and opens the permission settings.
                if (it) {
                    val intent =  Intent()
                    intent.action =  Intent.ACTION_CALL
                    intent.data =  Uri.parse("tel:$phoneNum")
                    startActivity(intent)
                } else {
                    if (rxPermissions == null) {
                        rxPermissions = activity?.let { RxPermissions(it) }
                    }
                    rxPermissions!!.requestEachCombined(Manifest.permission.CALL_PHONE)
                        .subscribe(object : Consumer<Permission> {
                            override fun accept(permission: Permission) {
                                if (permission.granted) {
                                    // 用户同意了所有权限
                                    val intent =  Intent()
                                    intent.action =  Intent.ACTION_CALL
                                    intent.data =  Uri.parse("tel:$phoneNum")
                                    startActivity(intent)
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // 用户拒绝了权限，但没有选择“永不询问”
                                    ToastUtils.show("拨打电话权限或存储权限被拒绝，请同意该权限")
                                } else {
                                    // 用户拒绝了权限，并且选择了“永不询问”
                                    ToastUtils.show("你已经拒绝拨打电话权限，请去设置里授权")
                                    DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                                }
                            }
                        })
                }
            })
        }
    }

    /**
     * The three success callbacks only reload user info; initUser then repaints, and that is how
     * toggled switches and the saved hotline appear on screen.
     */
    override fun setHandDeduSuccess() {
        if (UserProxy.getInstance().isLogin()) {
            presenter.getUserInfo(UserProxy.getInstance().getUser(activity).reantableUserDto.userUuid)
        }
    }

    override fun savePhoneSuccess() {
        if (UserProxy.getInstance().isLogin()) {
            presenter.getUserInfo(UserProxy.getInstance().getUser(activity).reantableUserDto.userUuid)
        }
    }

    override fun initUser() {
        // Presenter entry point for repainting, which delegates entirely to initUI.
        initUI()
    }

    override fun updateDepositSuccess() {
        if (UserProxy.getInstance().isLogin()) {
            presenter.getUserInfo(UserProxy.getInstance().getUser(activity).reantableUserDto.userUuid)
        }
    }

    override fun onGetDeviceToken(deviceTokenBean: DeviceTokenBean) {
        hideLoading()
        // Hides loading and opens the locomotive screen with the first devInfo entry, so the token
        // result must contain at least one device.
        startActivity<LocomotiveActivity>("devInfoBean" to deviceTokenBean.devInfo[0])
    }
}
