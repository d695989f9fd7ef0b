/*
 * The home screen fragment shows a grid of function menu entries, a banner carousel, a short
 * message list and recharge tips. HomePresenter fills each of these through the View callbacks
 * below, and the requests are sent from initData, onResume, setUserVisibleHint and
 * pull-to-refresh. A tap on a menu entry is dispatched on its code string to start a screen,
 * sometimes after a runtime permission prompt. A tap on a banner is dispatched on its type to a
 * web page, the VIP purchase screen, messages or a WeChat mini program. The menu list and the
 * pending counts share itemList and mAdapter: returnFunctionList refills the entries and then asks
 * for counts, which returnComplainNum writes back into the matching entries.
 */
package com.zalritro.qxzsh.ui.fragment.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.bean.BannerBean
import com.zalritro.qxzsh.bean.FunctionBean
import com.zalritro.qxzsh.bean.HomeMsgBean
import com.zalritro.qxzsh.bean.NumBean
import com.zalritro.qxzsh.bean.ShowRechargeBean
import com.zalritro.qxzsh.bean.UpdateInfoBean
import com.zalritro.qxzsh.bean.User
import com.zalritro.qxzsh.bean.UserInfoBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.ui.activity.account.AccountActivity
import com.zalritro.qxzsh.ui.activity.addition.AdditionActivity
import com.zalritro.qxzsh.ui.activity.databoard.view.DataBoardActivity
import com.zalritro.qxzsh.ui.activity.goods_detail.GoodsDetailActivity
import com.zalritro.qxzsh.ui.activity.meal.MealListActivity
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorManagerActivity1
import com.zalritro.qxzsh.ui.activity.motorcycle_management.allocate.AllocateActivity
import com.zalritro.qxzsh.ui.activity.msg.MsgActivity
import com.zalritro.qxzsh.ui.activity.orders.OrdersActivity
import com.zalritro.qxzsh.ui.activity.orders.complaint.ComplaintOrdersActivity
import com.zalritro.qxzsh.ui.activity.qr.ShopQrActivity
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopListActivity
import com.zalritro.qxzsh.ui.activity.sp.SpDealerListActivity
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermManageActivity
import com.zalritro.qxzsh.ui.activity.wallet.call_rush.CallRushMenuActivity
import com.zalritro.qxzsh.ui.activity.wallet.collection.CollectionActivity
import com.zalritro.qxzsh.ui.activity.wallet.recharge.PurchaseActivity
import com.zalritro.qxzsh.ui.activity.wallet.recharge.ReChargeActivity
import com.zalritro.qxzsh.ui.activity.web.CommonWebActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.MyDividerItemDecoration
import com.zalritro.qxzsh.widget.ProtocolDialog
import com.zalritro.qxzsh.widget.UpdateDialog
import com.zalritro.qxzsh.checkLogin
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.getUserUUID
import com.zalritro.qxzsh.isLogin
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.requestPermPop
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.visibleOrGone
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ty.baselibrary.common.BaseApplication
import com.ty.baselibrary.common.BaseFragment
import com.ty.baselibrary.utils.GlideApp
import com.ty.baselibrary.utils.SDCardUtil
import com.ty.baselibrary.utils.SPUtils
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.youth.banner.loader.ImageLoader
import kotlinx.android.synthetic.main.fragment_home.*
import org.jetbrains.anko.support.v4.startActivity

/**
 * Implements HomeContract.View so that HomePresenter can push results into the callbacks below.
 * The presenter used here is inherited from BaseFragment.
 */
class HomeFragment : BaseFragment<HomePresenter>(), HomeContract.View {
    companion object {
        /**
         * Attaches an argument Bundle, but no values are put into it.
         */
        fun newInstance(): HomeFragment {
            val bundle = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created on first use by requestPermission, checkPermission or call, and then reused by all
     * three.
     */
    var rxPermissions: RxPermissions? = null
    /**
     * Compared in onActivityResult, where a result with this code opens GoodsDetailActivity
     * whatever the resultCode is.
     */
    private val REQUEST_CODE_CAMERA = 0x0066
    /**
     * The views used below (toolbar, titleTv, rightIv, homRlv, srl, msgRlv, mHomeBanner and
     * others) come from this layout through the kotlinx synthetic import.
     */
    override fun getLayoutRes(): Int {
        return R.layout.fragment_home
    }

    /**
     * Holds the last counts received in returnComplainNum and starts as a default NumBean.
     */
    var numBean = NumBean()

    /**
     * Wires the toolbar, click handlers and adapters only. Their data arrives later through
     * initData and the presenter callbacks.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        toolbar.navigationIcon = null
        titleTv.text = getString(R.string.app_name)
        rightIv.visibility = View.VISIBLE
        rightIv.setImageResource(R.mipmap.message)
        // The message icon opens MsgActivity only when checkLogin returns true.
        rightIv.singleClick {
            if (checkLogin()) {
                startActivity<MsgActivity>()
            }
        }
        rechargeTv.singleClick {
            startActivity<ReChargeActivity>()
        }
        homRlv.adapter = mAdapter
        // Dispatches on the code of the tapped FunctionBean, and codes not listed here do nothing.
        // For example, an entry with code "collection" and id 7 opens CollectionActivity with
        // extra_menu_id = 7.
        mAdapter.setOnItemClickListener { _, _, i ->
            when (mAdapter.data[i].code) {
                "authority_manager" -> {
                    startActivity<PermManageActivity>()
                }
                "lease_order" -> {
                    startActivity<OrdersActivity>()
                }
                "collection" -> {
                    startActivity<CollectionActivity>("extra_menu_id" to mAdapter.data[i].id)
                }
                "external_collection" -> {
                    // Shares CollectionActivity with "collection"; the menu id passed as the extra
                    // is what tells the screen which entry was tapped.
                    startActivity<CollectionActivity>("extra_menu_id" to mAdapter.data[i].id)
                }
                "car_allocate" -> {
                    startActivity<AllocateActivity>()
                }
                "add_data" -> {
                    startActivity<AdditionActivity>()
                }
                "vehicle_management" -> {
                    // Asks for coarse and fine location plus read storage through requestPermPop,
                    // with an explanatory message, and the callback gets whether they were
                    // granted. If granted and logged in, the vehicle screen opens; if not granted,
                    // requestPermission asks again through RxPermissions.
                    activity?.let {
                        val storagePermission = mutableListOf<String>()
                        storagePermission.add(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        storagePermission.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
                        storagePermission.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        requestPermPop(
                            it,
                            "需要您授予定位权限以便获取您车辆的具体位置;需要您授予读写文件权限，方便app升级以及您个人数据的缓存",
                            storagePermission
                        ) {
                            if (it) {
                                if (checkLogin()) {
                                    startActivity<MotorManagerActivity1>()
                                }
                            } else {
                                requestPermission()
                            }
                        }
                    }
                }
                "report" -> {
                    startActivity<DataBoardActivity>()
                }
                "complain" -> {
                    startActivity<ComplaintOrdersActivity>()
                }
                "account_management" -> {
                    startActivity<AccountActivity>()
                }
                "call" -> {
                    startActivity<CallRushMenuActivity>("extra_menu_id" to mAdapter.data[i].id)
                }
                "commission_dealer" -> {
                    startActivity<SpDealerListActivity>()
                }
                "qr_code" -> {
                    startActivity<ShopQrActivity>()
                }
                "one_click_finan" -> {
                    // Reports the tap to the presenter before anything is shown. Status "tips"
                    // then shows a dialog with menuTips and a dial button, "jump" opens menuUrl in
                    // the web activity, and any other status only sends the report.
                    presenter.fixOtherMenu(getUserId(), "one_click_finan")
                    if (mAdapter.data[i].status == "tips") {
                        AlertDialog.Builder(activity)
                            .setTitle("提示").setLeftText("取消")
                            .setRightText("拨打")
                            .setContent(mAdapter.data[i].menuTips)
                            .setOnRightListener {
                                // Goes through call(), which handles the CALL_PHONE permission
                                // before dialing.
                                call("4000000000")
                            }.build().show(childFragmentManager, "ExitAlertDialog")
                    } else if (mAdapter.data[i].status == "jump") {
                        val intent = Intent(context, CommonWebActivity::class.java)
                        intent.putExtra(CommonWebActivity.EXTRA_WEB_LINK, mAdapter.data[i].menuUrl)
                        startActivity(intent)
                    }
                }
                "setMeal" -> {
                    startActivity<MealListActivity>()
                }
                "shop_manager" -> {
                    startActivity<ShopListActivity>()
                }
            }
        }
        // Configures the carousel once, with an empty image list; the real images come later
        // through getBannerSuccess.
        initBanner()
        srl.setEnableLoadMore(false)
        // Reloads the menu, banners and messages. The refresh indicator is stopped in
        // returnFunctionList or returnFunctionListComplete, so it ends with the function list
        // request.
        srl.setOnRefreshListener {
            presenter.myFunctions(getUserId())
            presenter.getBanner("QXZ_B_HOME_INDEX")
            presenter.getMessageList(getUserId())
        }
        msgRlv.adapter = msgAdapter
        // Adds a vertical divider with 15 passed for both of its insets.
        msgRlv.addItemDecoration(
            MyDividerItemDecoration(
                activity!!,
                null,
                LinearLayoutManager.VERTICAL,
                15,
                15,
                true
            )
        )
        // Opens the order list, passing the message's label as startParam.
        msgAdapter.setOnItemClickListener { _, _, i ->
            startActivity<OrdersActivity>("startParam" to msgAdapter.data[i].label)
        }
    }

    /**
     * Kept so that a banner click position can be mapped back to its BannerBean; getBannerSuccess
     * replaces it.
     */
    private var mBannerBeanList: List<BannerBean> = mutableListOf()
    /**
     * The initial, empty image list handed to setImages; later images are passed through update
     * instead.
     */
    private val banners = mutableListOf<String>()
    private fun initBanner() {
        mHomeBanner.setImageLoader(object : ImageLoader() {
            // Stretches each image with FIT_XY and loads it with Glide using this fragment's
            // context rather than the one passed in. RESOURCE caches the decoded, transformed
            // result on disk.
            override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
                imageView!!.scaleType = ImageView.ScaleType.FIT_XY
                GlideApp.with(this@HomeFragment.context!!)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView)
            }
        }).setImages(banners)
            .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
            .setBannerAnimation(Transformer.Default)
            .setOnBannerListener {
                // it is the clicked position, used as an index into mBannerBeanList.
                jumpBanner(mBannerBeanList[it])
            }
            .start()
    }

    /**
     * Dispatches on the banner type string "0" to "4". A null bean, a null type or any other type
     * does nothing.
     */
    private fun jumpBanner(bannerBean: BannerBean?) {
        if (bannerBean != null && bannerBean.type != null) {
            when (bannerBean.type) {
                "0" -> {
                    (bannerBean.directUrl)?.let {
                        if (checkLogin()) {
                            val s = bannerBean.directParam
                            val intent = Intent(context, CommonWebActivity::class.java)
                            intent.putExtra(CommonWebActivity.EXTRA_TITLE_NAME, s)
                            // Appends the uuid with "&", so it joins an existing query. For
                            // example, a url ending in "?a=1" becomes "?a=1&uuid=<user uuid>".
                            val link = "$it&uuid=${getUserUUID()}"
                            intent.putExtra(CommonWebActivity.EXTRA_WEB_LINK, link)
                            startActivity(intent)
                        }
                    }

                }
                "1" -> {
                    // For type "1", only a directParam of "purchase_vip" leads anywhere.
                    if (!TextUtils.isEmpty(bannerBean.directParam)) {
                        when (bannerBean.directParam) {
                            "purchase_vip" -> {
                                // An exception from the user lookup, such as an empty refs list or
                                // a null userInfo, is printed and the tap is ignored.
                                try {
                                    // The first ref's dealerAndShopType decides this case: a value
                                    // of "SP" returns before the purchase check.
                                    if (((UserProxy.getInstance()
                                            .getUser(BaseApplication.getInstance()).userInfo.refs[0] as UserInfoBean.RefsBean).dealerAndShopType == "SP")
                                    ){
                                        // SP 类型不进入套餐购买
                                        return
                                    }

                                    // The first ref's isSetMealVisibleButton chooses between
                                    // opening PurchaseActivity and showing a toast.
                                    if ((UserProxy.getInstance()
                                            .getUser(activity!!).userInfo!!.refs[0] as UserInfoBean.RefsBean).isSetMealVisibleButton) {
                                        startActivity<PurchaseActivity>()
                                    } else {
                                        toastJ(activity!!, "请用总账号开通VIP套餐")
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                "2" -> {
                    // Type "2" opens directUrl as it is, with no login check and no uuid appended.
                    if (!TextUtils.isEmpty(bannerBean.directUrl)) {
                        val s = bannerBean.directParam
                        val intent = Intent(context, CommonWebActivity::class.java)
                        intent.putExtra(CommonWebActivity.EXTRA_TITLE_NAME, s)
                        intent.putExtra(
                            CommonWebActivity.EXTRA_WEB_LINK,
                            bannerBean.directUrl
                        )
                        startActivity(intent)
                    }
                }
                "3" -> {
                    // Type "3" opens MsgActivity when directParam is non-empty; directParam itself
                    // is not passed on.
                    if (!TextUtils.isEmpty(bannerBean.directParam)) {
                        startActivity(Intent(context, MsgActivity::class.java))
                    }
                }
                "4" -> {
                    // Type "4" uses directUrl as the mini program id and directParam as the page
                    // path.
                    startMiniProgram(bannerBean.directUrl, bannerBean.directParam)
                }
            }


        }
    }

    /**
     * rxPermissions动态申请权限
     */
    fun requestPermission() {
        // Fallback used when requestPermPop for the vehicle screen is not granted. Here it asks
        // for four permissions, including READ_PHONE_STATE.
        if (rxPermissions == null)
            rxPermissions = RxPermissions(activity!!)
        // requestEachCombined emits one combined result. It is granted only if every permission is
        // granted, and it shows the rationale flag when any denial can still be asked again.
        rxPermissions?.requestEachCombined(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
            ?.subscribe { permission ->
                if (permission.granted) {
                    // 用户已经同意该权限
                    if (checkLogin()) {
                        startActivity<MotorManagerActivity1>()
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』
                    ToastUtils.show("定位被拒绝，无法定位")
                } else {
                    // 用户拒绝了该权限，而且选中『不再询问』
                    // 提示用户到设置中去打开权限
                    ToastUtils.show("您已经拒绝定位权限，请去设置里授权")
                }
            }
    }

    /**
     * The backing list passed to mAdapter when the adapter is built; returnFunctionList clears and
     * refills it in place.
     */
    var itemList = arrayListOf<FunctionBean>()

    /**
     * Binds the name, icon and unread badge of each menu entry.
     */
    var mAdapter: CommonAdapter<FunctionBean> =
        object : CommonAdapter<FunctionBean>(R.layout.item_home, itemList) {
            override fun convert(helper: BaseViewHolder, item: FunctionBean) {
                helper.setText(R.id.itemTv, item.menuName)
                GlideApp.with(mContext).load(item.icon).into(helper.getView<ImageView>(R.id.itemIv))
                if (item.num > 0) {
                    // In this adapter's view holder the boolean means visible, so true shows the
                    // badge.
                    helper.setGone(R.id.tvUnReadMsgCount, true)
                    // Counts above 99 are shown as "99". For example, 150 shows "99", 5 shows "5",
                    // and 0 or a negative count hides the badge.
                    if (item.num > 99) {
                        helper.setText(R.id.tvUnReadMsgCount, "99")
                    } else {
                        helper.setText(R.id.tvUnReadMsgCount, item.num.toString())
                    }
                } else {
                    helper.setGone(R.id.tvUnReadMsgCount, false)
                }
            }

        }

    /**
     * Sends the first round of requests when the fragment starts. The protocol dialog opens when
     * the stored AppPrivacyPolicy int is 0, which is also the default when nothing is stored.
     */
    override fun initData() {
        mAdapter.setNewData(itemList)
        presenter.getBanner("QXZ_B_HOME_INDEX")
        if (SPUtils.get(activity, "AppPrivacyPolicy", 0) as Int == 0) {
            openWebViewDialog()
        }
        presenter.getUpdateInfo()
        presenter.myFunctions(getUserId())
        presenter.hasMessage()
        presenter.showRechargeTips(getUserId())
        // Uses the uuid of the cached user's reantableUserDto; the result comes back in initUser.
        presenter.initUserInfo(UserProxy.getInstance().getUser(activity).reantableUserDto.userUuid)
        presenter.getMessageList(getUserId())
    }

    /**
     * Refreshes the menu, message flag, recharge tips and update info when logged in and the
     * presenter passes the isNullOrEmpty check. Otherwise it runs checkLogin and finishes the host
     * activity.
     */
    override fun onResume() {
        super.onResume()
        if (isLogin() && !presenter.isNullOrEmpty()) {
            presenter.myFunctions(getUserId())
            presenter.hasMessage()
            presenter.showRechargeTips(getUserId())
            presenter.getUpdateInfo()
        } else {
            checkLogin()
            activity?.finish()
        }
    }

    /**
     * Same check as onResume, but triggered when the fragment becomes visible in a pager, and it
     * does not request update info.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (isLogin() && !presenter.isNullOrEmpty()) {
                presenter.myFunctions(getUserId())
                presenter.hasMessage()
                presenter.showRechargeTips(getUserId())
            } else {
                checkLogin()
                activity?.finish()
            }
        }
    }


    /**
     * Any result carrying REQUEST_CODE_CAMERA opens GoodsDetailActivity; other request codes are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CAMERA) {
            startActivity<GoodsDetailActivity>()
        }
    }


    /**
     * Replaces the entries first, then asks for pending counts so that returnComplainNum writes
     * them into the fresh entries. It also ends the refresh.
     */
    override fun returnFunctionList(beans: List<FunctionBean>) {
        itemList.clear()
        itemList.addAll(beans)
        mAdapter.setNewData(itemList)
        presenter.getPendingQuantity(getUserId())
        srl.finishRefresh()
    }

    /**
     * Ends the refresh indicator; returnFunctionList does the same.
     */
    override fun returnFunctionListComplete() {
        srl.finishRefresh()
    }

    /**
     * Backing list given to msgAdapter when it is built; later data is swapped in with setNewData.
     */
    var msgList = arrayListOf<HomeMsgBean>()

    var msgAdapter: CommonAdapter<HomeMsgBean> =
        object : CommonAdapter<HomeMsgBean>(R.layout.item_home_msg, msgList) {
            override fun convert(helper: BaseViewHolder, item: HomeMsgBean) {
                // Each row shows value and remark joined by a comma, for example "3,pending".
                helper.setText(R.id.itemTv, "${item.value},${item.remark}")
            }
        }

    /**
     * A non-empty list replaces the adapter data and shows the list. An empty list hides msgRlv
     * and leaves the old data in the adapter.
     */
    override fun returnMessageList(msgs: MutableList<HomeMsgBean>) {
        if (msgs.isNotEmpty()) {
            msgRlv.visibleOrGone(true)
            msgAdapter.setNewData(msgs)
        } else {
            msgRlv.visibleOrGone(false)
        }
    }

    /**
     * Shows the non-cancelable protocol dialog on the activity's fragment manager.
     * commitAllowingStateLoss lets the commit go through even after state is saved instead of
     * throwing.
     */
    private fun openWebViewDialog() {
        var protocolDialog = ProtocolDialog()
        protocolDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog)
        protocolDialog.isCancelable = false
        val beginTransaction = activity!!.supportFragmentManager.beginTransaction()
        beginTransaction.add(protocolDialog, "protocolDialog")
        beginTransaction.commitAllowingStateLoss()
        // The agree handler set here has an empty body; this fragment does not store the
        // AppPrivacyPolicy flag.
        protocolDialog.setOnAgreeClick {
        }
    }

    /**
     * 申请存储权限
     */
    private fun checkPermission() {
        // Requests storage and phone state together. When granted, it sets up the app's SD card
        // path; when denied with "don't ask again", it shows a toast and opens the permission
        // settings.
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(activity!!)
        }
        rxPermissions!!
            .requestEachCombined(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
            )
            .subscribe { permission ->
                if (permission.granted) {
                    // 用户已经同意该权限
                    SDCardUtil.initAppSDCardPath(activity!!)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』
                    ToastUtils.show("存储权限被拒绝，请同意该权限")
                } else {
                    // 用户拒绝了该权限，而且选中『不再询问』
                    // 提示用户到设置中去打开权限
                    ToastUtils.show("你已经拒绝存储权限，请去设置里授权")
                    DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                }
            }
    }


    /**
     * 拨打电话
     */
    private fun call(phoneNum: String) {
        // An empty number shows a toast and stops before any permission request.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show("电话号码为空")
            return
        }

        if (rxPermissions == null) {
            rxPermissions = RxPermissions(activity!!)
        }
        // ACTION_CALL needs CALL_PHONE. requestPermPop is tried first, and only if it reports not
        // granted is the permission requested again through RxPermissions.
        activity?.let {
            val storagePermission = mutableListOf<String>()
            storagePermission.add(android.Manifest.permission.CALL_PHONE)
            requestPermPop(
                it,
                "需要您授予拨打电话权限，方便您拨打客服电话",
                storagePermission
            ) {
                if (it) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_CALL
                    intent.data = Uri.parse("tel:" + phoneNum)
                    startActivity(intent)
                } else {
                    //执行申请权限逻辑
                    rxPermissions!!
                        .requestEachCombined(
                            Manifest.permission.CALL_PHONE
                        )
                        .subscribe { permission ->
                            if (permission.granted) {
                                // 用户已经同意该权限
                                val intent = Intent()
                                intent.action = Intent.ACTION_CALL
                                intent.data = Uri.parse("tel:" + phoneNum)
                                startActivity(intent)
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，没有选中『不再询问』
                                ToastUtils.show("拨打电话权限或存储权限被拒绝，请同意该权限")
                            } else {
                                // 用户拒绝了该权限，而且选中『不再询问』
                                // 提示用户到设置中去打开权限
                                ToastUtils.show("你已经拒绝拨打电话权限，请去设置里授权")
                                DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                            }
                        }
                }
            }
        }
    }


    /**
     * Shows the update dialog only when needUpdate is "Y". The dialog can be cancelled unless
     * forceFlag is "Y". A null bean throws at the !!.
     */
    override fun returnUpDateInfoBean(updateInfoBean: UpdateInfoBean?) {
        if ("Y" == updateInfoBean!!.needUpdate) {
            val updateDialog =
                UpdateDialog.newBuilder().setTitle("版本更新").setContent(updateInfoBean.updateInfo)
                    .setCancelAble("Y" != updateInfoBean.forceFlag)
                    .setUrl(updateInfoBean.updateFileUrl)
                    .setFileName(updateInfoBean.fileName).build()
            updateDialog.showAllowingStateLoss(activity!!.supportFragmentManager, "updateDialog")
        }
    }

    /**
     * A failed update check shows nothing.
     */
    override fun returnUpdateInfoFailed() {
    }

    /**
     * Switches the toolbar icon between the plain message icon and the has-message icon.
     */
    override fun hasNewMsg(hasMsg: Boolean) {
        if (hasMsg) {
            rightIv.setImageResource(R.mipmap.has_message)
        } else {
            rightIv.setImageResource(R.mipmap.message)
        }
    }

    /**
     * Maps counts onto entries by code: complain gets complain, collection gets internal, and
     * external_collection gets external. A full redraw then updates the badges. For example,
     * internal = 120 shows "99" on the collection entry.
     */
    override fun returnComplainNum(num: NumBean) {
        numBean = num
        for (bean in mAdapter.data) {
            if (bean.code == "complain") {
                bean.num = num.complain
            }
            if (bean.code == "collection") {
                bean.num = num.internal
            }
            if (bean.code == "external_collection") {
                bean.num = num.external
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * A null bean changes nothing. The tips box shows when the tips text is non-empty, and the
     * recharge button follows isRecharge.
     */
    override fun showRechargeTips(showRechargeBean: ShowRechargeBean?) {
        if (showRechargeBean != null) {
            showRechargeTipsCl.visibleOrGone(!showRechargeBean.showRechargeTips.isNullOrEmpty())
            rechargeTv.visibleOrGone(showRechargeBean.isRecharge)
        }
    }

    /**
     * A null or empty list keeps the current banners. Image urls are collected in the same order
     * as the beans, so a click position indexes both lists alike.
     */
    override fun getBannerSuccess(bannerBeanList: MutableList<BannerBean>?) {
        if (bannerBeanList != null && bannerBeanList.isNotEmpty()) {
            mBannerBeanList = bannerBeanList
            val list = mutableListOf<String>()
            for (bean in bannerBeanList) {
                list.add(bean.imageUrl)
            }
            mHomeBanner.update(list)
        }
    }

    /**
     * Ignores the user argument and reads dealerAndShopType from the first ref of the cached user.
     * Each of the three known types sets a background, a tips border and a title; any other type
     * keeps the layout's defaults.
     */
    override fun initUser(user: User) {
        val type = (UserProxy.getInstance()
            .getUser(BaseApplication.getInstance()).userInfo.refs[0] as UserInfoBean.RefsBean).dealerAndShopType
        if (!type.isNullOrEmpty()) {
            when (type) {
                "direct_sale_store" -> {
                    homeFl.setBackgroundResource(R.mipmap.home_shop0_bg)
                    showRechargeTipsCl.setBackgroundResource(R.drawable.stroke_0078ff_round8_bg)
                    titleTv.text = "直营店-骑享租"
                }
                "franchisee" -> {
                    homeFl.setBackgroundResource(R.mipmap.home_shop1_bg)
                    showRechargeTipsCl.setBackgroundResource(R.drawable.stroke_f59702_round_bg)
                    titleTv.text = "加盟店-骑享租"
                }
                "DEALER" -> {
                    homeFl.setBackgroundResource(R.mipmap.home_dealer_bg)
                    showRechargeTipsCl.setBackgroundResource(R.drawable.stroke_00bfa8_round8_bg)
                    titleTv.text = "商户-骑享租"
                }
            }
        }
    }


    /**
     * Builds the WeChat API object with the given app id and sends a launch request. userName
     * carries the mini program id and path is set only when non-null. Type 0 selects the release
     * build in the SDK's type constants.
     */
    private fun startMiniProgram(miniProgramId: String, path: String?) {
        val iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID") //初始化一个 IWXAPI 对象
        val req = WXLaunchMiniProgram.Req()
        req.userName = miniProgramId // 填小程序原始id
        if (path != null) {
            req.path = path   ///拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = 0 //可选打开 开发版，体验版和正式版
        iwxapi.sendReq(req)
    }

}
