/*
 * Shows an account screen with wallet, deposit, account balance, income, withdrawable and
 * unsettled amounts, and sends taps to the withdrawal, recharge and bill screens. initViews binds
 * the click handlers and fills the wallet fields from the cached user. initData starts a
 * permission query. Each resume asks the presenter again for user info, finance data and the
 * unsettled amount, and the answers come back through the return callbacks. The withdraw buttons
 * do not open a screen themselves: they first run a cost check, and only its success callback
 * checkCostInfo navigates. financeBean is set by the finance callback and read by that navigation.
 */
package com.zalritro.qxzsh.ui.activity.account

import android.os.Bundle
import android.view.View

import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.checkLogin
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.getUserUUID
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.bean.FinanceBean
import com.zalritro.qxzsh.bean.User
import com.zalritro.qxzsh.bean.UserInfoBean
import com.zalritro.qxzsh.common.IHasPermissionView
import com.zalritro.qxzsh.common.IInitUserView
import com.zalritro.qxzsh.ui.activity.account.manage.AccountManageActivity
import com.zalritro.qxzsh.ui.activity.account.manage.UnsettledDetailActivity
import com.zalritro.qxzsh.ui.activity.account.withdrawal.WithdrawActivity
import com.zalritro.qxzsh.ui.activity.ali.WithdrawAliActivity
import com.zalritro.qxzsh.ui.activity.wallet.recharge.BillAndWalletActivity
import com.zalritro.qxzsh.ui.activity.wallet.recharge.ReChargeActivity
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.common.BaseApplication

import kotlinx.android.synthetic.main.activity_account1.*
import org.jetbrains.anko.startActivity

/**
 * 账户管理页面
 */
class AccountActivity : BaseActivity<AccountPresenter>(), AccountContract.View, IHasPermissionView,
    IInitUserView {

    /**
     * Menu identifier passed with the user id to presenter.hasPermission in initData.
     */
    var menuId: String = "7"

    /**
     * Stays null until a finance query succeeds, so a withdrawal opened before then passes a null
     * availableAmount.
     */
    var financeBean: FinanceBean? = null

    override fun initViews(bundle: Bundle?) {
        // The loading indicator shown here is hidden in the presenter's onFinally. Type "0" is
        // sent to the server as "slow".
        withdrawTv.singleClick {
            //财务提现
            showLoading()
            presenter.checkCostInfo(com.zalritro.qxzsh.getUserId(), "0")
        }
        quickWithdrawTv.singleClick {
            //极速提现
            showLoading()
            // Type "1" becomes "quick" in the presenter, and the same type string comes back to
            // checkCostInfo.
            presenter.checkCostInfo(com.zalritro.qxzsh.getUserId(), "1")
        }
        toRechargeTv.singleClick {
            startActivity<ReChargeActivity>()
        }
        walletDetailIv.singleClick {
            // 钱包账单
            startActivity<BillAndWalletActivity>("type" to 1)
        }
        accountDetailIv.singleClick {
            // 账户账单
            startActivity<BillAndWalletActivity>("type" to 0)
        }
        //初始化用户信息
        if (checkLogin()) {
            // In this branch the user is read without a null check, and only the first refs entry
            // is used.
            val userInfo = UserProxy.getInstance().getUser(this).userInfo
            yesterdayIncome.setText("今日收入(元)")
            allIncome.setText("累计收入(元)")
            if(userInfo != null) {
                if (userInfo.refs[0] != null) {
                    val refsBean = userInfo.refs[0] as UserInfoBean.RefsBean
                    if (!isNullOrEmpty(refsBean)) {
                        val walletBalance = walletAmountTv
                        walletBalance.setText(refsBean.walletBalance.toString())
                        depositTv.setText(refsBean.deposit.toString())
                        toRechargeTv.visibleOrGone(refsBean.isRechargeButton)
                        walletDetailIv.visibleOrGone(refsBean.isVisible)
                    }
                }
            }
        }

        // Every step is null-safe and getOrNull avoids an index error. With no user or an empty
        // refs list, userInfo3 is null, null != "SP" is true, and walletCl is shown.
        val userInfo3 = UserProxy.getInstance().getUser(BaseApplication.getInstance())?.userInfo?.refs?.getOrNull(0)
        walletCl.visibleOrGone(userInfo3?.dealerAndShopType != "SP")

        // 自动提现充值
        mAutoTv.singleClick {
            startActivity<AccountManageActivity>()
        }
        transitTv.singleClick {
            startActivity<UnsettledDetailActivity>()
        }
    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "账户管理"
        tv_tool_bar_right.visibility = View.GONE
        tv_tool_bar_right.text = "账单明细"
        tv_tool_bar_right.singleClick {
            startActivity<BillAndWalletActivity>("type" to 0)
        }
    }

    /**
     * Three requests start on every resume, and each one hides the loading indicator when it
     * finishes.
     */
    override fun onMyResume() {
        super.onMyResume()
        // 重新加载用户信息
        presenter.initUserInfo(
            UserProxy.getInstance().getUser(this).reantableUserDto.userUuid
        )
        presenter.queryFinance(com.zalritro.qxzsh.getUserId())
        presenter.getUnsettledAmount(getUserUUID())
    }

    override fun initData() {
        showLoading()
        presenter.hasPermission(com.zalritro.qxzsh.getUserId(), menuId)
    }

    override fun returnFinanceBeanSuccess(financeBean: FinanceBean) {
        this.financeBean = financeBean
        // 钱包余额是否显示
        val showWalletDetailBtnFlag = financeBean.showWalletDetailBtnFlag == "Y"
        if (showWalletDetailBtnFlag) {
            walletAmount.visibleOrGone(true)
            walletAmountTv.visibleOrGone(true)
            walletDetailIv.visibleOrGone(true)
        } else {
            // The wallet row is set INVISIBLE so it keeps its layout space. The account row below
            // goes through visibleOrGone(false) instead.
            walletAmount.visibility = View.INVISIBLE
            walletAmountTv.visibility = View.INVISIBLE
            walletDetailIv.visibility = View.INVISIBLE
        }

        // 账户余额是否显示
        val showAmtBtnFlag = financeBean.showAmtBtnFlag == "Y"
        if (showAmtBtnFlag) {
            amount.visibleOrGone(true)
            amountTv.visibleOrGone(true)
            accountDetailIv.visibleOrGone(true)
        } else {
            amount.visibleOrGone(false)
            amountTv.visibleOrGone(false)
            accountDetailIv.visibleOrGone(false)
        }

        // 账户余额
        amountTv.text = if (financeBean.accountBalance.isNullOrEmpty()) "" else financeBean.accountBalance
        // 累计收益
        allIncomeTv.text = if (financeBean.cumulativeGrossIncome.isNullOrEmpty()) "" else financeBean.cumulativeGrossIncome
        // 今日收益
        yesterdayIncomeTv.text = if (financeBean.yesterdayGrossEarnings.isNullOrEmpty()) "" else financeBean.yesterdayGrossEarnings

        //可提现金额
        availableAmountTv.text = if (financeBean.amountAvailableForWithdrawal.isNullOrEmpty()) "" else financeBean.amountAvailableForWithdrawal

        // 快速提现按钮
        quickWithdrawTv.visibleOrGone(financeBean.isShowSpeedWithdrawalBtn)
        // 自动提现充值
        mAutoTv.visibleOrGone(financeBean.isShowAutoRechargeBtn)
    }

    /**
     * Runs only after the cost check succeeds. Types other than "0" and "1" open nothing.
     */
    override fun checkCostInfo(type: String) {
        if (type == "0") {
            // type 0表示提现
            startActivity<WithdrawActivity>("availableAmount" to financeBean?.amountAvailableForWithdrawal)
        } else if (type == "1") {
            // type 1表示极速提现
            startActivity<WithdrawAliActivity>()
        }
    }

    /**
     * what is ignored. Both withdraw buttons are shown or hidden together.
     */
    override fun returnHasPermission(what: String, hasPermission: Boolean) {
        if (hasPermission) {
            withdrawTv.visibility = View.VISIBLE
            quickWithdrawTv.visibility = View.VISIBLE
        } else {
            withdrawTv.visibility = View.GONE
            quickWithdrawTv.visibility = View.GONE
        }
    }

        override fun returnUnsettledAmount(amt: String?) {
            // 未结算 金额
            if(amt.isNullOrEmpty()){
                transitTv.visibleOrGone(false)
                transitAmtTv.text = "0"
            } else {
                try {
                    if(amt!!.toDouble() > 0.0) {
                        transitTv.visibleOrGone(true)
                        transitAmtTv.text = amt
                    } else {
                        transitTv.visibleOrGone(false)
                        transitAmtTv.text = "0"
                    }
                } catch (e: Exception) {
                    transitTv.visibleOrGone(false)
                    transitAmtTv.text = "0"
                }
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.activity_account1
    }

    /**
     * Follows the logged-in branch of initViews but leaves depositTv unchanged.
     */
    override fun initUser(user: User) {
        val userInfo = user.userInfo
        yesterdayIncome.setText("今日收入(元)")
        allIncome.setText("累计收入(元)")
        if (userInfo != null && userInfo.refs[0] != null) {
            val refsBean = userInfo.refs[0] as UserInfoBean.RefsBean
            if (!isNullOrEmpty(refsBean)) {
                val walletBalance = walletAmountTv
                walletBalance.setText(refsBean.walletBalance.toString())
                toRechargeTv.visibleOrGone(refsBean.isRechargeButton)
                walletDetailIv.visibleOrGone(refsBean.isVisible)
            }
        }
    }
}
