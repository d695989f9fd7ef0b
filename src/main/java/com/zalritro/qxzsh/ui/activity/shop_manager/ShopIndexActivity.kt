/*
 * Shows one dealer's shop and lets its record be saved back or its commission be set. initData
 * asks the presenter for the shop by page code, and returnAddShopBean keeps the returned
 * AddShopBean and fills the banner and fields from it. On save, that same bean is checked,
 * overwritten from the fields and sent to saveShopInfo, and returnShopPage closes the screen. The
 * commission popup is built once in initViews and is filled and shown when returnCommissionBean
 * arrives. Its confirmation goes back through the presenter to updateCommissionSuccess. The
 * password is kept AES-encrypted in the bean and decrypted only for display.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.AddShopBean
import com.zalritro.qxzsh.bean.CommissionBean
import com.zalritro.qxzsh.bean.RequestCommissionBean
import com.zalritro.qxzsh.bean.ShopPageBean
import com.zalritro.qxzsh.common.IReturnCommissionBean
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.widget.PhotoDialog
import com.zalritro.qxzsh.widget.popup.SetBrokeragePopup
import com.lxj.xpopup.XPopup
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.AesUtils
import com.ty.baselibrary.utils.GlideApp
import com.youth.banner.Transformer
import com.youth.banner.loader.ImageLoader

import kotlinx.android.synthetic.main.activity_shop_index.*
import org.jetbrains.anko.startActivity

class ShopIndexActivity : BaseActivity<ShopIndexPresenter>(), ShopIndexContract.View,
    IReturnCommissionBean {
    /**
     * Read from the intent in initViews and null if the extra is absent; it is passed as is to
     * every request and screen started here.
     */
    var dealerId: String? = null
    /**
     * Null until returnAddShopBean runs, and judgeData refuses to save while it is null.
     */
    var addShopBean: AddShopBean? = null
    /**
     * Created once in initViews and reused, so each returnCommissionBean call refills and reshows
     * the same popup.
     */
    var setBrokeragePopup: SetBrokeragePopup? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_shop_index
    }

    override fun initViews(savedInstanceState: Bundle?) {
        dealerId = intent.getStringExtra("dealerId")
        roleCountIiv.singleClick {
        }
        setBrokeragePopup = SetBrokeragePopup(this).apply {
            popupClick = object : SetBrokeragePopup.PopupClick {
                override fun confirmClick(bean: RequestCommissionBean) {
                    // The popup's request does not carry this shop, so dealerId is appended before
                    // sending, and the reply comes to updateCommissionSuccess.
                    bean.shopIds.add(dealerId)
                    showLoading()
                    presenter.updateCommission(bean)
                }
            }
        }
        setBrokerageCl.singleClick {
            toastJ(this, "直营店佣金默认100%，加盟店请联系客服设置4000000000")
        }
        setBankCl.singleClick {
            // Opens the account screen in edit mode for the same dealer; this row is hidden for
            // franchisee shops, as set in returnAddShopBean.
            startActivity<ShopAccountActivity>(
                "dealerId" to dealerId,
                "type" to "extra_type_edit"
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides any open soft keyboard whenever the screen loses focus, for example when the edit
        // or account screen starts.
        KeyboardUtils.hideSoftInput(this)
    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "店铺管理"
        tv_tool_bar_right.text = "修改"
        tv_tool_bar_right.visibility = View.VISIBLE
        tv_tool_bar_right.singleClick {
            // The right button's text picks the action: 修改 opens the edit screen and closes this
            // one, and 保存 checks and saves.
            if (tv_tool_bar_right.text == "修改") {
                startActivity<EditShopActivity>("dealerId" to dealerId)
                finish()
            } else if (tv_tool_bar_right.text == "保存") {
                showLoading()
                commit()
            }
        }
    }

    private fun commit() {
        if (judgeData()) {
            showLoading()
            presenter.saveShopInfo(addShopBean)
        }
    }

    private fun judgeData(): Boolean {
        // Without a loaded bean there is nothing to update, so the load is started again and the
        // save is refused.
        if (addShopBean == null) {
            initData()
            toastJ(this, "数据加载中")
            return false
        }
        // 1.门店名称shopNameIiv
        if (shopNameIiv.content.isNullOrEmpty()) {
            toastJ(this, "请输入门店名称")
            return false
        }
        // Each field is copied into the bean as soon as it passes, so a later failed check leaves
        // the earlier fields already changed.
        addShopBean?.shopName = shopNameIiv.content
        // 2.门店面积shopAreaIiv
        if (shopAreaIiv.content.isNullOrEmpty()) {
            toastJ(this, "请输入门店面积")
            return false
        }
        addShopBean?.shopArea = shopAreaIiv.content
        // 3.账号shopManagerNameIiv
        if (shopManagerNameIiv.content.isNullOrEmpty() ||
            shopManagerNameIiv.content.trim().length < 6 || shopManagerNameIiv.content.trim().length > 16
        ) {
            toastJ(this, "账号请输入6-15位英文和数字")
            return false
        }
        // The trimmed length must be 6 to 16 inclusive, so 5 characters fail and 16 pass, but the
        // untrimmed text is what gets stored.
        addShopBean?.initUserName = shopManagerNameIiv.content
        // 4.密码
        if (shopManagerPwdIiv.content.isNullOrEmpty() ||
            shopManagerPwdIiv.content.trim().length < 6 || shopManagerPwdIiv.content.trim().length > 16
        ) {
            toastJ(this, "密码请输入6-15位英文和数字")
            return false
        }
        // The bean holds the password encrypted with AesUtils, the inverse of the decrypt in
        // returnAddShopBean that filled this field.
        addShopBean?.initPassword = AesUtils.encrypt(shopManagerPwdIiv.content, "YOUR_16_CHAR_KEY")
        addShopBean?.userId = com.zalritro.qxzsh.getUserId()
        return true
    }

    override fun initData() {
        showLoading()
        // The answer arrives in returnAddShopBean.
        presenter.getShopInfoByPageCode(this.dealerId, com.zalritro.qxzsh.getUserId(), "shopIndexPage")
    }

    /**
     * The banner image list is rebuilt on every load and is also handed to the photo dialog.
     */
    var banners: ArrayList<String> = ArrayList()
    override fun returnAddShopBean(addShopBean: AddShopBean) {
        this.addShopBean = addShopBean
        // 轮播图
        banners.clear()
        banners.add(addShopBean.insidePic)
        banners.add(addShopBean.outsidePic)
        banners.add(addShopBean.shopSignPic)
        initBanner()
        //门店名称
        shopNameIiv.content = addShopBean.shopName
        //门店地址
        shopAddressIiv.content = addShopBean.address
        //店长信息
        managerNameIiv.content = addShopBean.managerName
        //联系方式
        managerMobileIiv.content = addShopBean.managerMobile
        //门店面积
        shopAreaIiv.content = addShopBean.shopArea
        //角色数量
        roleCountIiv.content = addShopBean.roleCount
        //人数
        personCountIiv.content = addShopBean.personCount
        //账号
        shopManagerNameIiv.content = addShopBean.initUserName
        val iniPwd = addShopBean.initPassword
        //密码
        if (!iniPwd.isNullOrEmpty()) {
            // 解密
            shopManagerPwdIiv.content = AesUtils.decrypt(iniPwd, "YOUR_16_CHAR_KEY")
        }
        //加盟店不展示
        setBankCl.visibleOrGone(addShopBean.shopType != "franchisee")
    }

    override fun returnShopPage(page: ShopPageBean) {
        toastJ(this, "保存成功")
        tv_tool_bar_right.text = "编辑"
        finish()
    }

    private fun initBanner() {
        banner.setImageLoader(
            object : ImageLoader() {
                override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
                    // Loads each path with Glide, caching the final resource on disk rather than
                    // the source data.
                    GlideApp.with(this@ShopIndexActivity)
                        .load(path)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(imageView!!)
                }
            }
        ).setImages(banners)
            .setBannerStyle(1)
            .setBannerAnimation(Transformer.Default)
            .setOnBannerListener { position: Int ->
                val bundle = Bundle()
                // The click position and the full list let PhotoDialog open on the tapped image.
                bundle.putInt("currentPosition", position)
                bundle.putStringArrayList("imageData", banners)
                val dialog = PhotoDialog()
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "")
            }
            .start()
    }

    override fun returnCommissionBean(commissionBean: CommissionBean) {
        // The popup is filled before it is shown, so it opens with the fetched commission values.
        setBrokeragePopup?.setCommission(commissionBean)
        XPopup.Builder(this)
            .isCenterHorizontal(true)
            .asCustom(setBrokeragePopup)
            .show()
    }

    override fun updateCommissionSuccess() {
        toastJ(this, "处理成功")
    }
}
