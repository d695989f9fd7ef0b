/*
 * Shows a two-page ViewPager with tabs: an overview DataFragment and a DataChartFragment. It also
 * has two popups, a shop picker anchored at the title and a data-type picker. initData requests
 * the shop list, and the shopListData observer loads the result into both shopList and the shop
 * popup, so popup positions match list indexes. Picking a shop pushes its dealerId to both
 * fragments. Picking a data type pushes its index only to the chart fragment, which is why that
 * picker's group is hidden on page 0.
 */
package com.zalritro.qxzsh.ui.activity.databoard.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gyf.barlibrary.ImmersionBar
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.animDown
import com.zalritro.qxzsh.animUp
import com.zalritro.qxzsh.bean.BillTypeBean
import com.zalritro.qxzsh.common.CommonFragmentAdapter
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.ui.activity.databoard.viewmodel.DataBoardViewModel
import com.zalritro.qxzsh.ui.fragment.databoard.view.DataChartFragment
import com.zalritro.qxzsh.ui.fragment.databoard.view.DataFragment
import com.zalritro.qxzsh.widget.popup.ShopListPopup
import com.zalritro.qxzsh.widget.popup.StringListPopup
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_data_board.*

class DataBoardActivity :LifecycleActivity<DataBoardViewModel>(){
    // Pages in tab order; an index here is the same as the ViewPager position and the index in
    // titles.
    private val mFragments = ArrayList<Fragment>()
    private var currentFragment: Fragment? = null
    var attachPopupView: ShopListPopup? = null
    var stringPop: StringListPopup? = null
    var shopList = ArrayList<BillTypeBean.ShopListRespBean>()
    var titles = arrayListOf("商户总览", "统计图")
    var dataFragment = DataFragment.newInstance(titles[0])
    var dataChartFragment = DataChartFragment.newInstance(titles[0])
    // The position chosen in stringPop indexes this list, so the order here decides the value that
    // setChartDataType receives.
    var bottomList1 = arrayListOf("收入数据", "订单数据")
    override fun dataObserver() {
        mViewModel.shopListData.observe(this) {
            // With no data or an empty shop list, the shop dropdown is hidden and a fixed title is
            // shown instead of a shop name.
            if (it.data.isNullOrEmpty() || it.data!!.shopListResps.isNullOrEmpty()) {
                titleTv.text ="数据看板-门店"
                dropGroup.visibility = View.GONE
            } else {
                dropGroup.visibility = View.VISIBLE
                // The first entry is changed in place: its dealerId is blanked and it is marked
                // selected, so choosing it later sends an empty id to both fragments.
                it.data!!.shopListResps[0].dealerId = ""
                it.data!!.shopListResps[0].isSelected = true
                titleTv.text = it.data!!.shopListResps[0].shopName
                // The popup and shopList receive the same list in the same order, which onSelect
                // relies on when it indexes shopList by popup position.
                attachPopupView?.setList(it.data!!.shopListResps)
                shopList.clear()
                shopList.addAll(it.data!!.shopListResps)
                dataFragment.showTips(true)
            }
        }
    }

    override fun initView() {
        super.initView()
        mFragments.add(dataFragment)
        mFragments.add(dataChartFragment)
        currentFragment = mFragments[0]
        mVp.adapter = CommonFragmentAdapter(
            supportFragmentManager,
            mFragments
        )
        // With two pages this is 1, so both fragments stay alive while the user switches tabs.
        mVp.offscreenPageLimit = mFragments.size - 1
        mCommonTl.setViewPager(
            mVp,
            titles.toTypedArray()
        )
        mCommonTl.setCurrentTab(0, true)
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Only the chart page uses the data type, so the type selector is shown only when
                // the chart page is selected.
                currentFragment = mFragments[position]
                if (position == 0) {
                    dataTypeGp.visibility = View.GONE
                }else{
                    dataTypeGp.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        attachPopupView = ShopListPopup(this)
        stringPop = StringListPopup(this)
        stringPop!!.setList(bottomList1)
        attachPopupView?.selectListener = object : ShopListPopup.SelectListener{
            override fun onSelect(label: String, pos: Int) {
                // pos comes from the popup and is used directly as an index into shopList.
                titleTv.text = shopList[pos].shopName
                dataChartFragment.setShopId(shopList[pos].dealerId)
                dataFragment.setShopId(shopList[pos].dealerId)
            }

            override fun onDismiss() {
                // Reverses the animUp started in onDropClick when the shop popup closes.
                animDown(dropIv,R.mipmap.white_drop_icon)
            }
        }
        stringPop?.setSelectListener(object : StringListPopup.SelectListener{
            override fun onSelect(label: String, pos: Int) {
                dataChartFragment.setChartDataType(pos)
                dropTv1.text = bottomList1[pos]
            }

            override fun onDismiss() {
                animDown(dropIv1,R.mipmap.white_drop_icon)
            }
        })
    }

    override fun initData() {
        super.initData()
        // The response arrives asynchronously through the shopListData observer set up in
        // dataObserver.
        mViewModel.queryShopList(com.zalritro.qxzsh.getUserId())
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .navigationBarColor(R.color.c_00bfa8)
            .statusBarColor(R.color.c_00bfa8)
            .init()
    }

    override fun initToolbar() {
        dropIv.expand(20,20)
        titleTv.expand(20,20)
        backIv.expand(20,20)
        backIv.singleClick {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_data_board
    }

    fun onDropClick(view: View) {
        // The arrow animates up, and the shop popup opens below titleTv, offset by 10. The arrow
        // animates back down in the popup's onDismiss.
        animUp(dropIv,R.mipmap.white_drop_icon)
        XPopup.Builder(this)
            .hasShadowBg(false)
            .offsetY(10)
            .atView(titleTv)
            .asCustom(attachPopupView)
            .show()
    }
    fun onDropClick1(view: View) {
        // Same pattern as onDropClick, but it opens the data-type popup anchored at dropTv1 and
        // animates dropIv1.
        animUp(dropIv1,R.mipmap.white_drop_icon)
        XPopup.Builder(this)
            .hasShadowBg(false)
            .offsetY(10)
            .atView(dropTv1)
            .asCustom(stringPop)
            .show()
    }
}
