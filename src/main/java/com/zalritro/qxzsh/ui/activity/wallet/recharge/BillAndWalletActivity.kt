/*
 * Shows bill, wallet and credit records as pages in a ViewPager, kept in step with a tab layout,
 * and drops the wallet page for "SP" shops. initView builds the titles and fragments in matching
 * order, then adds a pager listener and a tab listener that keep the two widgets in sync. The
 * toolbar search icon shows only while the first page is selected and opens
 * SearchBillDetailActivity.
 */
package com.zalritro.qxzsh.ui.activity.wallet.recharge

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.bean.UserInfoBean
import com.zalritro.qxzsh.common.CommonFragmentAdapter
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.ui.activity.bill.BillDetailFragment
import com.zalritro.qxzsh.ui.activity.bill.SearchBillDetailActivity
import com.zalritro.qxzsh.ui.fragment.creditrecord.view.CreditFragment
import com.zalritro.qxzsh.visibleOrGone
import com.ty.baselibrary.common.BaseApplication
import kotlinx.android.synthetic.main.activity_bill_wallet.*
import org.jetbrains.anko.startActivity

class BillAndWalletActivity : LifecycleActivity<ReChargeViewModel>() {

    private val mFragments = ArrayList<Fragment>()
    private var currentFragment: Fragment? = null
    /**
     * Titles must stay index-aligned with mFragments. For "SP" shops both lists drop the middle
     * entry, so the credit page moves to position 1.
     */
    var titles: ArrayList<String> = arrayListOf("账单明细", "钱包明细", "信用扣款明细")
    var type = 0
    override fun getLayoutId(): Int = R.layout.activity_bill_wallet

    override fun dataObserver() {
    }

    override fun initView() {
        super.initView()
        // Starting page index. Only values from 0 to mFragments.size - 1 match a page, which is 0
        // to 1 for "SP" shops.
        type = intent.getIntExtra("type", 0)
        // Assumes the user's refs has at least one entry, whose first element is a RefsBean.
        val dealerAndShopType =
            ((UserProxy.getInstance().getUser(BaseApplication.getInstance()).userInfo.refs[0]) as UserInfoBean.RefsBean).dealerAndShopType
        // "SP" shops have no wallet tab
        if (dealerAndShopType == "SP") {
            titles.remove("钱包明细")
        }
        this.mCommonTl.setTabStr(titles)
        mFragments.add(BillDetailFragment.newInstance())
        if (dealerAndShopType != "SP") {
            mFragments.add(WalletDetailFragment.newInstance())
        }
        mFragments.add(CreditFragment.newInstance())
        this.mVp.adapter = CommonFragmentAdapter(this.supportFragmentManager, mFragments)
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }


            // Swiping updates the selected tab and shows the search icon only on page 0, the bill
            // page in either layout.
            override fun onPageSelected(i: Int) {
                mCommonTl.currentTab = i
                this@BillAndWalletActivity.iv_tool_bar_right.visibleOrGone(i == 0)
            }
        })
        mCommonTl.setOnTabSelectListener(object : OnTabSelectListener {
            // Tapping a tab moves the pager and applies the same page-0 rule for the icon.
            override fun onTabSelect(position: Int) {
                mVp.currentItem = position
                mCommonTl.currentTab = position
                this@BillAndWalletActivity.iv_tool_bar_right.visibleOrGone(position == 0)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // Applies the intent's index to both widgets once the adapter and listeners are in place.
        mCommonTl.currentTab = type
        mVp.currentItem = type

    }

    override fun initToolbar() {
        tool_bar.setNavigationOnClickListener {

            onBackPressed()
        }
        tv_tool_bar_title.text = "账单"
        // Initial icon visibility follows the listeners' rule, using the intent's index.
        iv_tool_bar_right.visibleOrGone(type == 0)
        iv_tool_bar_right.setImageResource(R.mipmap.ic_search)
        iv_tool_bar_right.expand(20, 20)
        iv_tool_bar_right.singleClick {
            startActivity<SearchBillDetailActivity>()
        }
    }
}
