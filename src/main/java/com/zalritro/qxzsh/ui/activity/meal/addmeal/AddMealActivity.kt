/*
 * Runs a form that adds, copies, edits or only shows a rental plan, and talks to AddMealPresenter
 * to load and save it. The "mealOperation" intent extra picks the mode. The mode sets the toolbar
 * title, decides whether an existing plan is loaded by id, and chooses which save call the submit
 * button makes. Pickers, radio pairs and inputs write into the shared addMealBean. Picking a term
 * count rebuilds the per-period rows in rentDetailMonyType, which show six at a time until
 * expanded. Shops and products are fetched on first tap, cached, and chosen in PickShopActivity,
 * whose result comes back through onActivityResult. On submit, judgeData checks the form and fills
 * addMealBean before the presenter call; each success callback sets RESULT_OK and finishes.
 */
package com.zalritro.qxzsh.ui.activity.meal.addmeal

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.barlibrary.ImmersionBar
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.bean.AddMealBean
import com.zalritro.qxzsh.bean.AddMealShopListBean
import com.zalritro.qxzsh.bean.CustomFeeBean
import com.zalritro.qxzsh.bean.DealerSpuInfo
import com.zalritro.qxzsh.bean.DictBean
import com.zalritro.qxzsh.bean.MealDetailBean
import com.zalritro.qxzsh.bean.MealProductListBean
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.hasDealer
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.meal.selectShop.PickShopActivity
import com.zalritro.qxzsh.widget.AddMealInputItemView
import com.zalritro.qxzsh.widget.SelectItemView
import com.ty.baselibrary.common.BaseActivity
import org.jetbrains.anko.startActivityForResult
import com.zalritro.qxzsh.constant.Constant

/**
 * Implements AddMealContract.View so the presenter can hand back the plan detail, the shop and
 * product lists, and the outcome of add, copy or change.
 */
class AddMealActivity : BaseActivity<AddMealPresenter>(), AddMealContract.View {
    /**
     * Shared by two pickers: the pre-pay period picker and the term count picker. initData appends
     * rows 1..60 with labels like "3期" and values like "3". showRentNumberSelectView rebuilds it
     * as 1..365 or 1..60, so the pre-pay picker then shows whichever list was built last.
     */
    var termNumbers = arrayListOf<OrderStatusBean>()
    /**
     * Rental period types with values "0", "30", "7" and "1". The chosen value goes into
     * applyTnrType. Only "1" opens the 365-row term list and lets a term over 60 survive a type
     * change.
     */
    var rentType = arrayListOf<OrderStatusBean>()
    /**
     * One row per rental term, with a label like "2期(元)" and the rent text as its value. judgeData
     * joins the values into lnstalmentAmount, so the order of rows is the order of terms sent.
     */
    var rentDetailMonyType = arrayListOf<OrderStatusBean>()
    /**
     * Shows the term rows as label over value using the platform two-line item. It starts over
     * rentDetailMonyType, but later setNewData calls give it copies or slices of at most six rows.
     */
    private val rendDetailAdapter = object :
        BaseQuickAdapter<OrderStatusBean, BaseViewHolder>(android.R.layout.simple_list_item_2, rentDetailMonyType) {
        override fun convert(helper: BaseViewHolder, item: OrderStatusBean) {
            helper.setText(android.R.id.text1, item.label)
                .setText(android.R.id.text2, item.value)
        }
    }
    /**
     * Filled only in the "look" branch of mealDetailSuccess, with three fee rows taken from the
     * loaded plan.
     */
    var otherCost = arrayListOf<OrderStatusBean>()
    private val otherCostAdapter = object :
        BaseQuickAdapter<OrderStatusBean, BaseViewHolder>(android.R.layout.simple_list_item_2, otherCost) {
        override fun convert(helper: BaseViewHolder, item: OrderStatusBean) {
            helper.setText(android.R.id.text1, item.label)
                .setText(android.R.id.text2, item.value)
        }
    }
    /**
     * Custom fee rows, added by setNewCustomItem or loaded from beforeAmountList. judgeData turns
     * each row into a CustomFeeBean, and every row needs both a name and an amount.
     */
    var customArray = arrayListOf<OrderStatusBean>()
    private val customAdapter = object :
        BaseQuickAdapter<OrderStatusBean, BaseViewHolder>(android.R.layout.simple_list_item_2, customArray) {
        override fun convert(helper: BaseViewHolder, item: OrderStatusBean) {
            helper.setText(android.R.id.text1, item.label)
                .setText(android.R.id.text2, item.value)
        }
    }
    /**
     * Insurance billing options. Their values "month", "quarter", "half_year" and "year" are
     * stored in insuranceType and mapped back to labels in mealDetailSuccess.
     */
    var insure = arrayListOf<OrderStatusBean>()
    /**
     * The request body built up across the whole screen. The submit handler dereferences it with
     * !!, so it must be non-null when a save is sent. onCreate ("add" mode) and initData (once
     * logged in) each put a fresh instance here.
     */
    var addMealBean: AddMealBean? = AddMealBean()
    /**
     * Cached product choices for the current dealer. Picking a new shop clears this, so the next
     * product tap fetches the list again for the new dealerId.
     */
    private var mValueBeans = arrayListOf<DictBean.ValuesBean>()
    /**
     * Cached shop choices. After the first successful fetch, later taps open the picker straight
     * from this list without asking the presenter again.
     */
    private var mShopBeans = arrayListOf<DictBean.ValuesBean>()

    var buyOut = arrayListOf<OrderStatusBean>()
    /**
     * Holds "fixed_amount_buyout", "percentage_buyout" or empty. It must be non-empty at submit
     * only when schemeType is "3".
     */
    var buyoutType: String? = ""
    /**
     * Read fresh from the buy-out input inside judgeData, so any earlier value (for example from
     * mealDetailSuccess) is overwritten at submit.
     */
    var buyoutAmountOrRatio: String? = ""

    /**
     * Number of term rows on display: the full row count after expanding, 6 after collapsing.
     */
    var currentRentNumber: Int? = 0
    /**
     * True while the term list is fully expanded. The expand handler uses it to decide which way
     * to toggle, and rebuilding the rows in a picker resets it to false.
     */
    var expandFlag = false
    /**
     * Plan id from the "id" extra. initData passes it to getMealDetail, and the "change" submit
     * copies it onto addMealBean.id.
     */
    var id = ""
    /**
     * Expected to be "add", "copy", "change" or "look". It drives the title, detail loading, the
     * submit branch, how a picked product is stored, and whether the other-cost rows are built.
     */
    var mealOperation = ""//判断用户的操作

    /**
     * 输入框内容变化时同步到对应的条目
     */
    fun createTextWatcher(position: Int, item: OrderStatusBean): TextWatcher {
        // The watcher writes every edit straight into item.value, so the OrderStatusBean in the
        // backing list changes in place with no adapter refresh.
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                item.value = s?.toString()
            }
        }
    }

    /**
     * Hides or shows the custom-fee divider and its list together. GONE removes both from the
     * layout so they take no space when there are no rows.
     */
    fun updateVisibilityBasedOnData(isEmpty: Boolean) {
        val view = findViewById<View>(R.id.add_meal_custom_V)
        val recyclerView = findViewById<RecyclerView>(R.id.add_meal_custom_CV)
        if (isEmpty) {
            view.visibility = View.GONE
            recyclerView.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * 初始化数据 整点数据来看看吧
     */
    override fun initData() {
        // Without a login and a dealer, none of the option lists are filled and no detail is
        // requested, so the pickers open over whatever the lists already hold.
        if (UserProxy.getInstance().checkLogin() && hasDealer()) {
            // Scheme values "0", "3" and "4" become addMealBean.schemeType. Choosing "3" reveals
            // the buy-out section in showBussinessType.
            rentTypeIds.clear()
            rentTypeIds.add(OrderStatusBean("月租月还", "0"))
            rentTypeIds.add(OrderStatusBean("以租代购", "3"))
            rentTypeIds.add(OrderStatusBean("极简租赁", "4"))
            (1..60).forEach {
                termNumbers.add(OrderStatusBean("${it}期", it.toString()))
            }
            rentType.clear()
            rentType.add(OrderStatusBean("自然月", "0"))
            rentType.add(OrderStatusBean("30天轮询", "30"))
            rentType.add(OrderStatusBean("7天轮询", "7"))
            rentType.add(OrderStatusBean("日租", "1"))
            insure.clear()
            insure.add(OrderStatusBean("按月收取", "month"))
            insure.add(OrderStatusBean("按季收取", "quarter"))
            insure.add(OrderStatusBean("按半年收取", "half_year"))
            insure.add(OrderStatusBean("按年收取", "year"))
            buyOut.clear()
            buyOut.add(OrderStatusBean("按固定金额买断", "fixed_amount_buyout"))
            buyOut.add(OrderStatusBean("按百分比买断", "percentage_buyout"))
            // A fresh bean with the login user id and an empty dealerSpuInfo list. In "add" mode a
            // picked product is appended to that list, so it must be non-null before the first
            // pick.
            addMealBean = AddMealBean()
            addMealBean?.loginUserId = com.zalritro.qxzsh.getUserId()
            addMealBean?.dealerSpuInfo = ArrayList()
            // Existing plans fill the form asynchronously through getMealDetail and then
            // mealDetailSuccess. Every other mode gets defaults that match the first entries in
            // each picker: type "0", pre-pay on with 1 period, insurance required and billed
            // monthly.
            when (mealOperation) {
                "change", "look", "copy" -> {
                    presenter.getMealDetail(id)
                }

                else -> {
                    addMealBean?.applyTnrType = "0"
                    findViewById<SelectItemView>(R.id.addMealSelectRentStyleSiv).setContent("自然月")
                    addMealBean?.beforePayFlag = "Y"
                    findViewById<SelectItemView>(R.id.addMealTermSiv).setContent("1期")
                    addMealBean?.beforePayPeriods = "1"
                    addMealBean?.insuranceMustFlag = "1"
                    findViewById<SelectItemView>(R.id.addMealSelectInsureSiv).setContent("按月收取")
                    addMealBean?.insuranceType = "month"
                }
            }
        }
    }

    /**
     * Looks up the form views, marks required titles with a red asterisk, attaches the list
     * adapters and wires every tap handler. Values are not read here; judgeData reads them at
     * submit.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        val addMealNameIiv = findViewById<AddMealInputItemView>(R.id.addMealNameIiv)
        val addMealShopSiv = findViewById<SelectItemView>(R.id.addMealShopSiv)
        val addMealProductSiv = findViewById<SelectItemView>(R.id.addMealProductSiv)
        val addMealBeforPayRb = findViewById<RadioButton>(R.id.addMealBeforPayRb)
        val addMealSelectRentTypeSiv = findViewById<SelectItemView>(R.id.addMealSelectRentTypeSiv)
        val add_meal_buy_out_select_Tv = findViewById<TextView>(R.id.add_meal_buy_out_select_Tv)
        val addMealTermSiv = findViewById<SelectItemView>(R.id.addMealTermSiv)
        val addMealSelectRentStyleSiv = findViewById<SelectItemView>(R.id.addMealSelectRentStyleSiv)
        val addMealDepositIiv = findViewById<AddMealInputItemView>(R.id.addMealDepositIiv)
        val addMealRentIiv = findViewById<AddMealInputItemView>(R.id.addMealRentIiv)
        val addMealSelectRentNumberSiv = findViewById<SelectItemView>(R.id.addMealSelectRentNumberSiv)
        val addMealSelectInsureSiv = findViewById<SelectItemView>(R.id.addMealSelectInsureSiv)
        val insureMustBuyRb = findViewById<RadioButton>(R.id.insureMustBuyRb)
        val addMealExplinTv = findViewById<TextView>(R.id.addMealExplinTv)
        val addMealCustomNameIiv = findViewById<AddMealInputItemView>(R.id.addMealCustomNameIiv)
        val addMealCustomMoneyIiv = findViewById<AddMealInputItemView>(R.id.addMealCustomMoneyIiv)
        val addMealCommitTV: TextView? = findViewById(R.id.addMealCommitTV)
        val addMealAfterPayRb = findViewById<RadioButton>(R.id.addMealAfterPayRb)
        val add_meal_payTypeTv = findViewById<TextView>(R.id.add_meal_payTypeTv)

        setInputTitleColor(addMealNameIiv, "套餐名称")
        setSelectTitleColor(addMealShopSiv, "选择门店")
        setSelectTitleColor(addMealProductSiv, "选择商品")
        setSelectTitleColor(addMealSelectRentTypeSiv, "租赁方式")
        setTextViewTitleColor(add_meal_payTypeTv, "支付方式")
        setSelectTitleColor(addMealTermSiv, "前置支付期数")
        setSelectTitleColor(addMealSelectRentStyleSiv, "租赁类型")
        setInputTitleColor(addMealDepositIiv, "押金(元)")
        setInputTitleColor(addMealRentIiv, "租金(元)")
        setSelectTitleColor(addMealSelectRentNumberSiv, "租期")
        setSelectTitleColor(addMealSelectInsureSiv, "保险")
        setInputTitleColor(addMealCustomNameIiv, "名称")
        setInputTitleColor(addMealCustomMoneyIiv, "金额")
        setTextViewTitleColor(addMealExplinTv, "违约金说明")

        // The three RecyclerViews get the adapters built at field initialisation. Later setNewData
        // calls change what each one shows without re-attaching.
        findViewById<RecyclerView>(R.id.add_meal_RentRlv).adapter = rendDetailAdapter
        findViewById<RecyclerView>(R.id.add_meal_other_CV).adapter = otherCostAdapter
        findViewById<RecyclerView>(R.id.add_meal_custom_CV).adapter = customAdapter

        // The two pay-mode buttons are kept mutually exclusive by hand: each checks itself,
        // unchecks the other, then updateBeforePaySelection shows or hides the period selector and
        // sets beforePayFlag.
        addMealBeforPayRb?.singleClick {
            if (addMealAfterPayRb == null) return@singleClick
            if (addMealBeforPayRb == null) return@singleClick
            addMealBeforPayRb.isChecked = true
            addMealAfterPayRb.isChecked = false
            updateBeforePaySelection(true)
        }
        addMealAfterPayRb?.singleClick {
            addMealAfterPayRb.isChecked = true
            addMealBeforPayRb?.isChecked = false
            updateBeforePaySelection(false)
        }
        // The insurance buttons are kept mutually exclusive by hand, and each also stores the
        // insurance requirement flag.
        insureMustBuyRb?.singleClick {
            insureMustBuyRb.isChecked = true
            findViewById<RadioButton>(R.id.insureNotBuyRb)?.isChecked = false
            addMealBean?.insuranceMustFlag = "1"
        }
        findViewById<RadioButton>(R.id.insureNotBuyRb)?.singleClick {
            findViewById<RadioButton>(R.id.insureNotBuyRb).isChecked = true
            insureMustBuyRb?.isChecked = false
            addMealBean?.insuranceMustFlag = "0"
        }

        // The first tap has no cached shops, so it shows loading and asks the presenter;
        // returnDealerShopByShopName then fills the cache and opens the picker itself.
        addMealShopSiv.singleClick {
            if (mShopBeans.isNullOrEmpty()) {
                showLoading()
                if (hasDealer()) {
                    presenter.addMealGetShopList(com.zalritro.qxzsh.getUserId())
                }
            } else {
                // REQUEST_CODE_PICK_SHOP must match the shop branch in onActivityResult.
                startActivityForResult<PickShopActivity>(
                    Constant.REQUEST_CODE_PICK_SHOP
                    , "title" to "选择门店", "data_list" to mShopBeans
                )
            }
        }
        // Products belong to a dealer, so a dealerId from a shop pick or a loaded plan is needed
        // before fetching. The same lazy fetch-then-open flow ends in returnMealProductList.
        addMealProductSiv.singleClick {
            //这里进行商品列表的校验
            if (mValueBeans.isNullOrEmpty()) {
                if (addMealBean?.dealerId.isNullOrEmpty()) {
                    toastJ("请先选择门店")
                    return@singleClick
                }
                showLoading()
                if (hasDealer()) {
                    addMealBean?.dealerId?.let { presenter.getMealProductList(it) }
                }
            } else {
                // REQUEST_CODE_PICK_SPU must match the product branch in onActivityResult.
                startActivityForResult<PickShopActivity>(
                    Constant.REQUEST_CODE_PICK_SPU
                    , "title" to "选择商品", "data_list" to mValueBeans
                )
            }
        }
        addMealSelectRentTypeSiv.singleClick {
            showBussinessType()
        }
        add_meal_buy_out_select_Tv.singleClick {
            showBuyOutSelectView()
        }
        addMealTermSiv.singleClick {
            showTermSelectView()
        }
        addMealSelectRentStyleSiv.singleClick {
            showRentTypeSelectView()
        }
        // Term rows copy the rent text into every period, so rent must be typed before the term
        // picker can build them.
        addMealSelectRentNumberSiv.singleClick {
            //需要判断是否输如了租金
            if (addMealRentIiv.content.isNullOrEmpty()) {
                toastJ("请先输入租金")
                return@singleClick
            }
            showRentNumberSelectView()
        }
        addMealSelectInsureSiv.singleClick {
            showInsureSelectView()
        }
        // judgeData both checks the form and writes the values into addMealBean; a request is sent
        // only when it returns true. The bar holding this button is hidden in "look" mode, and
        // only the three editing modes have a branch.
        addMealCommitTV?.singleClick {
            if (judgeData()) {
                showLoading()
                when (mealOperation) {
                    "add" -> {
                        presenter.addMeal(addMealBean!!)
                    }

                    "copy" -> {
                        presenter.copyMeal(addMealBean!!)
                    }

                    "change" -> {
                        addMealBean?.id = id
                        presenter.changeMeal(addMealBean!!)
                    }
                }
            }
        }
        //展开和收起
        findViewById<ConstraintLayout>(R.id.addMealExpendLayout).setOnClickListener {
            // Toggles between the first six term rows and the full list, switching the arrow icon
            // and the button text each time.
            if (!expandFlag) {
                findViewById<TextView>(R.id.addMealExpendButton).setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.more_rent_detail_up
                    ), null, null, null
                )
                // Each tap while collapsed shows the full list, sets currentRentNumber to the full
                // row count, turns expandFlag true and changes the label to collapse.
                if ( this.currentRentNumber != rentDetailMonyType.size) {
                    this.currentRentNumber = rentDetailMonyType.size
                }
                expandFlag = true
                findViewById<TextView>(R.id.addMealExpendButton).text = "收起租期明细"
                // Hands the adapter a copy, so a later clear of rentDetailMonyType in a picker
                // does not empty the list the adapter is already holding.
                rendDetailAdapter.setNewData(ArrayList(rentDetailMonyType))
            } else {
                expandFlag = false
                findViewById<TextView>(R.id.addMealExpendButton).setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.more_rent_detail_down
                    ), null, null, null
                )
                findViewById<TextView>(R.id.addMealExpendButton).text = "展开租期明细"
                // take(6) returns a new list of at most six rows, so a list of 4 rows shows all 4.
                rendDetailAdapter.setNewData(rentDetailMonyType.take(6))
                this.currentRentNumber = 6
            }
        }

        // A custom row is added only when both its name and amount inputs are filled; the inputs
        // are then cleared for the next one.
        findViewById<TextView>(R.id.addMealCustomButton).singleClick {
            //进行无效判断
            if (judgeCustomData()) {
                //我们添加了一个新的自定义项
                setNewCustomItem()
            }
        }

    }

    /**
     * Every picker method calls this first. If no view has focus, or the input service is missing,
     * it does nothing.
     */
    fun closeSoftKeyBoard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        val view = currentFocus
        if (inputMethodManager != null && view != null) {
            //失去焦点隐藏输入法，点了view，也就是softinput失去焦点
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are read after super.onCreate. The mode then sets the toolbar title; any
        // other string leaves the title unchanged.
        id = intent.getStringExtra("id").toString()
        mealOperation = intent.getStringExtra("mealOperation").toString()
        // "look" also hides the submit bar and disables the inputs through
        // userCanNotOperationView, making the screen read-only.
        when (mealOperation) {
            "add" -> {
                findViewById<TextView>(R.id.tv_tool_bar_title).text = "新增套餐"
                //新增的时候实例化这一个对象，保证不是空
                addMealBean = AddMealBean()
            }

            "copy" -> {
                findViewById<TextView>(R.id.tv_tool_bar_title).text = "复制套餐"
            }

            "change" -> {
                findViewById<TextView>(R.id.tv_tool_bar_title).text = "修改套餐"
            }

            "look" -> {
                findViewById<TextView>(R.id.tv_tool_bar_title).text = "套餐详情"
                userCanNotOperationView()
            }
        }

    }

    /**
     * The toolbar's navigation icon acts as the system back action.
     */
    override fun initToolBar() {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { onBackPressed() }
    }

    override fun initStatusBar() {
        // Gives a white status bar with dark icons. fitsSystemWindows keeps the layout below the
        // status bar, and the navigation bar takes main_color.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.main_color)
            .statusBarColor(android.R.color.white)
            .init()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_add_meal
    }

    /**
     * Scheme options, filled in initData and read by showBussinessType, which matches the picked
     * index against this same list.
     */
    var rentTypeIds = arrayListOf<OrderStatusBean>()

    /**
     * 选择业务模式
     */
    private fun showBussinessType() {
        // Picks the scheme type. Choosing "3" reveals the buy-out section. Any other choice hides
        // it and resets its label, its input and buyoutType, so judgeData, which only asks for
        // buy-out data under "3", skips it.
        closeSoftKeyBoard()
        //条件选择器
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            val addMealNameIiv = findViewById<SelectItemView>(R.id.addMealSelectRentTypeSiv)
            addMealNameIiv.setContent(rentTypeIds[options1].label)
            addMealBean?.schemeType = rentTypeIds[options1].value
            // Picking index 1 gives value "3" and shows the buy-out section; index 0 or 2 hides
            // it.
            if (rentTypeIds[options1].value == "3") {
                findViewById<ConstraintLayout>(R.id.add_meal_buy_out).visibility = View.VISIBLE
            } else {
                findViewById<ConstraintLayout>(R.id.add_meal_buy_out).visibility = View.GONE
                findViewById<TextView>(R.id.add_meal_buy_out_select_Tv).text = "请选择买断方式"
                findViewById<EditText>(R.id.add_meal_buy_out_input_Tv).setText("")
                buyoutType = ""
            }
        }
            .setOutSideCancelable(true)
            //分割线的颜色
            .setDividerColor(resources.getColor(R.color.c_eeeeee))
            .setTextColorCenter(resources.getColor(R.color.main_color)) //设置选中项文字颜色
            .setTextColorOut(resources.getColor(R.color.c_cccccc)) //设置没有被选中项的文字颜色
            .setSubmitColor(Color.parseColor("#72BDB6")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setItemVisibleCount(5) //可见条目数
            .setLineSpacingMultiplier(3.0f) //设置两横线之间的间隔倍数
            .isAlphaGradient(true)
            .setContentTextSize(17)
            .setSelectOptions(0)
            .isCenterLabel(false)
            .isDialog(false) //是否显示为对话框样式
            .build<OrderStatusBean>()
        // The callback's options1 is an index into this same list, so the list must not change
        // while the wheel is open.
        pvOptions.setPicker(rentTypeIds)
        pvOptions.show()
        pvOptions.setOnDismissListener {}
    }

    /**
     * Picks the buy-out method and shows a unit beside the amount input: "元" for a fixed amount,
     * "%" for a percentage.
     */
    private fun showBuyOutSelectView() {
        closeSoftKeyBoard()
        //条件选择器
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            val addMealNameIiv = findViewById<TextView>(R.id.add_meal_buy_out_select_Tv)
            addMealNameIiv.text = buyOut[options1].label
            buyoutType = buyOut[options1].value
            findViewById<TextView>(R.id.add_meal_unit_Type_Tv).visibility = View.VISIBLE
            if(buyoutType == "fixed_amount_buyout"){
                findViewById<TextView>(R.id.add_meal_unit_Type_Tv).text = "元"
            }
            if(buyoutType == "percentage_buyout"){
                findViewById<TextView>(R.id.add_meal_unit_Type_Tv).text = "%"
            }
        }
            .setOutSideCancelable(true)
            //分割线的颜色
            .setDividerColor(resources.getColor(R.color.c_eeeeee))
            .setTextColorCenter(resources.getColor(R.color.main_color)) //设置选中项文字颜色
            .setTextColorOut(resources.getColor(R.color.c_cccccc)) //设置没有被选中项的文字颜色
            .setSubmitColor(Color.parseColor("#72BDB6")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setItemVisibleCount(5) //可见条目数
            .setLineSpacingMultiplier(3.0f) //设置两横线之间的间隔倍数
            .isAlphaGradient(true)
            .setContentTextSize(17)
            .setSelectOptions(0)
            .isCenterLabel(false)
            .isDialog(false) //是否显示为对话框样式
            .build<OrderStatusBean>()
        pvOptions.setPicker(buyOut)
        pvOptions.show()
        pvOptions.setOnDismissListener {}
    }

    /**
     * Chooses the pre-pay period count and stores its value string; for example, the third row
     * stores "3". It may show 365 rows if the term picker last ran with the daily type.
     */
    private fun showTermSelectView() {
        closeSoftKeyBoard()
        //期数选择不动
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            val addMealTermSiv = findViewById<SelectItemView>(R.id.addMealTermSiv)
            addMealTermSiv.setContent(termNumbers[options1].label)
            addMealBean?.beforePayPeriods = termNumbers[options1].value
        }
            .setOutSideCancelable(true)
            //分割线的颜色
            .setDividerColor(resources.getColor(R.color.c_eeeeee))
            .setTextColorCenter(resources.getColor(R.color.main_color)) //设置选中项文字颜色
            .setTextColorOut(resources.getColor(R.color.c_cccccc)) //设置没有被选中项的文字颜色
            .setSubmitColor(Color.parseColor("#72BDB6")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setItemVisibleCount(5) //可见条目数
            .setLineSpacingMultiplier(3.0f) //设置两横线之间的间隔倍数
            .isAlphaGradient(true)
            .setContentTextSize(17)
            .setSelectOptions(0)
            .isCenterLabel(false)
            .isDialog(false) //是否显示为对话框样式
            .build<OrderStatusBean>()
        pvOptions.setPicker(termNumbers)
        pvOptions.show()
        pvOptions.setOnDismissListener {}
    }

    /**
     * 租赁类型选择器
     */
    private fun showRentTypeSelectView() {
        // Besides storing applyTnrType, this keeps the chosen term inside the new type's range. A
        // term over 60 is kept only for the daily type "1"; otherwise it is cut to 60 and the rows
        // are rebuilt.
        closeSoftKeyBoard()
        /**
         * 这里要做一个判断
         * 当租赁方式为日租的时候，可选择时长为365天
         * 否则就是限制60天太长
         */
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            val addMealTermSiv = findViewById<SelectItemView>(R.id.addMealSelectRentStyleSiv)
            addMealTermSiv.setContent(rentType[options1].label)
            addMealBean?.applyTnrType = rentType[options1].value
            // Example: applyTnr "90" and the type switched to "0" sets the term to "60", rebuilds
            // 60 rows from the current rent, and collapses the list to six. A term of 60 or less,
            // or one that is null or not a number, leaves the rows untouched.
            var applyTnr = addMealBean?.applyTnr
            //看是不是空的
            val applyTnrInt = applyTnr?.toIntOrNull()
            if (applyTnrInt != null && applyTnrInt > 60) {
                //存在异常，我们得进行判定
                if (addMealBean?.applyTnrType == "1") {
                    //这时他们选择的是日租
                    return@OptionsPickerBuilder
                } else {
                    findViewById<SelectItemView>(R.id.addMealSelectRentNumberSiv).setContent("60期")
                    addMealBean?.applyTnr = "60"
                    rentDetailMonyType.clear()
                    applyTnr = addMealBean?.applyTnr
                    val i = applyTnr?.toInt() ?: 0
                    (1..i).forEach {
                        rentDetailMonyType.add(OrderStatusBean("${it}期(元)", findViewById<AddMealInputItemView>(R.id.addMealRentIiv).content))
                    }
                    // More than six rows resets the list to collapsed, with the expand control
                    // shown. Six or fewer hides the control and shows every row.
                    if (rentDetailMonyType.size > 6) {
                        expandFlag = false
                        findViewById<TextView>(R.id.addMealExpendButton).setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                this,
                                R.mipmap.more_rent_detail_down
                            ), null, null, null
                        )
                        findViewById<TextView>(R.id.addMealExpendButton).text = "展开租期明细"
                        findViewById<ConstraintLayout>(R.id.addMealExpendLayout).visibility = View.VISIBLE
                        rendDetailAdapter.setNewData(rentDetailMonyType.take(6))
                    } else {
                        findViewById<ConstraintLayout>(R.id.addMealExpendLayout).visibility = View.GONE
                        rendDetailAdapter.setNewData(rentDetailMonyType)
                    }

                }
            }
        }
            .setOutSideCancelable(true)
            //分割线的颜色
            .setDividerColor(resources.getColor(R.color.c_eeeeee))
            .setTextColorCenter(resources.getColor(R.color.main_color)) //设置选中项文字颜色
            .setTextColorOut(resources.getColor(R.color.c_cccccc)) //设置没有被选中项的文字颜色
            .setSubmitColor(Color.parseColor("#72BDB6")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setItemVisibleCount(5) //可见条目数
            .setLineSpacingMultiplier(3.0f) //设置两横线之间的间隔倍数
            .isAlphaGradient(true)
            .setContentTextSize(17)
            .setSelectOptions(0)
            .isCenterLabel(false)
            .isDialog(false) //是否显示为对话框样式
            .build<OrderStatusBean>()
        pvOptions.setPicker(rentType)
        pvOptions.show()
        pvOptions.setOnDismissListener {}
    }

    /**
     * 修改租期数
     */
    private fun showRentNumberSelectView() {
        // Rebuilds termNumbers on each open, so the wheel offers 365 terms for the daily type "1"
        // and 60 for every other type.
        closeSoftKeyBoard()
        /**
         * 租期数同理，只不过期数的判断从租期上变成了，当前的租期数上
         */
        if (addMealBean?.applyTnrType == "1") {
            termNumbers.clear()
            (1..365).forEach {
                termNumbers.add(OrderStatusBean("${it}期", it.toString()))
            }
        } else {
            termNumbers.clear()
            (1..60).forEach {
                termNumbers.add(OrderStatusBean("${it}期", it.toString()))
            }
        }
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            val addMealTermSiv = findViewById<SelectItemView>(R.id.addMealSelectRentNumberSiv)
            addMealTermSiv.setContent(termNumbers[options1].label)
            // Picking a term rebuilds all rows. For example, "12期" with rent "100" yields rows
            // "1期(元)" through "12期(元)", each valued "100". Twelve is more than six, so the list
            // opens collapsed with the expand control visible.
            addMealBean?.applyTnr = termNumbers[options1].value
            //点击之后就做一次计算吧
            rentDetailMonyType.clear()
            val applyTnr = addMealBean?.applyTnr
            val i = applyTnr?.toInt() ?: 0
            (1..i).forEach {
                // Each row copies the rent text at pick time, so rows show the old figure after a
                // rent edit until the term is picked again.
                rentDetailMonyType.add(OrderStatusBean("${it}期(元)", findViewById<AddMealInputItemView>(R.id.addMealRentIiv).content))
            }

            if (rentDetailMonyType.size > 6) {
                expandFlag = false
                findViewById<TextView>(R.id.addMealExpendButton).setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.more_rent_detail_down
                    ), null, null, null
                )
                findViewById<TextView>(R.id.addMealExpendButton).text = "展开租期明细"
                findViewById<ConstraintLayout>(R.id.addMealExpendLayout).visibility = View.VISIBLE
                rendDetailAdapter.setNewData(rentDetailMonyType.take(6))
            } else {
                findViewById<ConstraintLayout>(R.id.addMealExpendLayout).visibility = View.GONE
                rendDetailAdapter.setNewData(rentDetailMonyType)
            }
        }
            .setOutSideCancelable(true)
            //分割线的颜色
            .setDividerColor(resources.getColor(R.color.c_eeeeee))
            .setTextColorCenter(resources.getColor(R.color.main_color)) //设置选中项文字颜色
            .setTextColorOut(resources.getColor(R.color.c_cccccc)) //设置没有被选中项的文字颜色
            .setSubmitColor(Color.parseColor("#72BDB6")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setItemVisibleCount(5) //可见条目数
            .setLineSpacingMultiplier(3.0f) //设置两横线之间的间隔倍数
            .isAlphaGradient(true)
            .setContentTextSize(17)
            .setSelectOptions(0)
            .isCenterLabel(false)
            .isDialog(false) //是否显示为对话框样式
            .build<OrderStatusBean>()
        pvOptions.setPicker(termNumbers)
        pvOptions.show()
        pvOptions.setOnDismissListener {}
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Stores the picked billing value, such as "quarter", in insuranceType and shows its label.
     */
    private fun showInsureSelectView() {
        closeSoftKeyBoard()
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            findViewById<SelectItemView>(R.id.addMealSelectInsureSiv).setContent(insure[options1].label)
            addMealBean?.insuranceType = insure[options1].value
        }
            .setOutSideCancelable(true)
            //分割线的颜色
            .setDividerColor(resources.getColor(R.color.c_eeeeee))
            .setTextColorCenter(resources.getColor(R.color.main_color)) //设置选中项文字颜色
            .setTextColorOut(resources.getColor(R.color.c_cccccc)) //设置没有被选中项的文字颜色
            .setSubmitColor(Color.parseColor("#72BDB6")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setItemVisibleCount(5) //可见条目数
            .setLineSpacingMultiplier(3.0f) //设置两横线之间的间隔倍数
            .isAlphaGradient(true)
            .setContentTextSize(17)
            .setSelectOptions(0)
            .isCenterLabel(false)
            .isDialog(false) //是否显示为对话框样式
            .build<OrderStatusBean>()
        pvOptions.setPicker(insure)
        pvOptions.show()
        pvOptions.setOnDismissListener {}
    }

    /**
     * 用于TextView标题的星号颜色区分
     */
    fun setTextViewTitleColor(currentTextView: TextView, title: String) {
        // Appends a star to the title: the title characters get text_333333 and the single star at
        // index title.length gets c_cf45645. For "支付方式", which is 4 characters, the star spans
        // 4..5. EXCLUSIVE_INCLUSIVE lets text inserted at the title's end take the title colour.
        val spanno = SpannableString("$title*")
        spanno.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_333333)), 0, title.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spanno.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_cf45645)),
            title.length,
            title.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        currentTextView.text = spanno
    }
    /**
     * 用于制作，addMealInputItemView的星号颜色区分
     */
    fun setInputTitleColor(currentInputView: AddMealInputItemView, title: String) {
        // Same two-colour asterisk as setTextViewTitleColor, applied to the input item's title
        // view.
        val spanno = SpannableString("$title*")
        spanno.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_333333)), 0, title.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spanno.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_cf45645)),
            title.length,
            title.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        currentInputView.mTitleTv.text = spanno
    }

    fun setSelectTitleColor(currentView: SelectItemView, title: String) {
        // Same two-colour asterisk, applied to the selector item's title view.
        val spanno = SpannableString("$title*")
        spanno.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_333333)), 0, title.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spanno.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_cf45645)),
            title.length,
            title.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        currentView.mTitleTv.text = spanno
    }

    /**
     * 查看模式下禁用所有可操作的控件
     */
    fun userCanNotOperationView() {
        // Only "look" mode calls this. It removes the submit bar and sets isEnabled false on the
        // inputs, selectors, radio buttons and lists.
        findViewById<LinearLayout>(R.id.addMealCommitV).visibility = View.GONE

        findViewById<AddMealInputItemView>(R.id.addMealNameIiv).isEnabled = false
        findViewById<SelectItemView>(R.id.addMealShopSiv).isEnabled = false
        findViewById<SelectItemView>(R.id.addMealProductSiv).isEnabled = false
        findViewById<SelectItemView>(R.id.addMealSelectRentTypeSiv).isEnabled = false
        findViewById<ConstraintLayout>(R.id.add_meal_buy_out).isEnabled = false
        findViewById<RadioButton>(R.id.addMealBeforPayRb).isEnabled = false
        findViewById<RadioButton>(R.id.addMealAfterPayRb).isEnabled = false
        findViewById<SelectItemView>(R.id.addMealTermSiv).isEnabled = false
        findViewById<SelectItemView>(R.id.addMealSelectRentStyleSiv).isEnabled = false
        findViewById<AddMealInputItemView>(R.id.addMealDepositIiv).isEnabled = false
        findViewById<AddMealInputItemView>(R.id.addMealRentIiv).isEnabled = false
        findViewById<SelectItemView>(R.id.addMealSelectRentNumberSiv).isEnabled = false
        findViewById<RecyclerView>(R.id.add_meal_RentRlv).isEnabled = false
        findViewById<SelectItemView>(R.id.addMealSelectInsureSiv).isEnabled = false
        findViewById<RadioButton>(R.id.insureMustBuyRb).isEnabled = false
        findViewById<RadioButton>(R.id.insureNotBuyRb).isEnabled = false
        findViewById<RecyclerView>(R.id.add_meal_custom_CV).isEnabled = false
        findViewById<AddMealInputItemView>(R.id.addMealCustomNameIiv).isEnabled = false
        findViewById<AddMealInputItemView>(R.id.addMealCustomMoneyIiv).isEnabled = false
        findViewById<TextView>(R.id.addMealCustomButton).isEnabled = false
        findViewById<EditText>(R.id.addMealExplinEt).isEnabled = false
        findViewById<RecyclerView>(R.id.add_meal_other_CV).isEnabled = false
    }


    /**
     * The period selector shows only for pre-pay. beforePayFlag becomes "Y" or "N", and judgeData
     * asks for beforePayPeriods only under "Y".
     */
    fun updateBeforePaySelection(isBeforePaySelected: Boolean) {
        findViewById<SelectItemView>(R.id.addMealTermSiv).visibility = if (isBeforePaySelected) View.VISIBLE else View.GONE
        addMealBean?.beforePayFlag = if (isBeforePaySelected) "Y" else "N"
    }

    /**
     * 拿到套餐信息啦～
     */
    override fun mealDetailSuccess(mealDetailBean: MealDetailBean) {
        // Copies the loaded plan into the widgets and addMealBean field by field. The three fee
        // fields go only into the bean, since they have no input.
        addMealBean?.platformFee = mealDetailBean.platformFee
        addMealBean?.withholdingServiceCharge = mealDetailBean.withholdingServiceCharge
        addMealBean?.damages = mealDetailBean.damages
        findViewById<AddMealInputItemView>(R.id.addMealNameIiv).setContent(mealDetailBean.schemeName)
        addMealBean?.schemeName = mealDetailBean.schemeName
        findViewById<SelectItemView>(R.id.addMealShopSiv).setContent(mealDetailBean.dealerName)
        addMealBean?.dealerId = mealDetailBean.dealerId
        findViewById<SelectItemView>(R.id.addMealProductSiv).setContent(mealDetailBean.dealerSpuName)
        addMealBean?.dealerSpuName = mealDetailBean.dealerSpuName
        addMealBean?.dealerSpuId = mealDetailBean.dealerSpuId
        // Only "0" and "3" have their own branches. Any other value, including "4", shows the
        // third scheme label and hides the buy-out section.
        when (mealDetailBean.schemeType) {
            "0" -> {
                findViewById<SelectItemView>(R.id.addMealSelectRentTypeSiv).setContent("月租月还")
                findViewById<ConstraintLayout>(R.id.add_meal_buy_out).visibility = View.GONE
                buyoutType = ""
                buyoutAmountOrRatio = ""
            }

            "3" -> {
                findViewById<SelectItemView>(R.id.addMealSelectRentTypeSiv).setContent("以租代购")
                findViewById<ConstraintLayout>(R.id.add_meal_buy_out).visibility = View.VISIBLE
                findViewById<TextView>(R.id.add_meal_unit_Type_Tv).visibility = View.VISIBLE
                val buyType = mealDetailBean.buyOutDisposeType
                val buyOutamout = mealDetailBean.buyOutDisposeValue
                // Any buy-out type other than "fixed_amount_buyout" is shown as a percentage with
                // "%".
                findViewById<TextView>(R.id.add_meal_unit_Type_Tv).text = if (buyType == "fixed_amount_buyout") "元" else "%"
                findViewById<TextView>(R.id.add_meal_buy_out_select_Tv).text = if (buyType == "fixed_amount_buyout") "按固定金额买断" else "按百分比买断"
                findViewById<EditText>(R.id.add_meal_buy_out_input_Tv).setText(buyOutamout ?: "")
                buyoutType = buyType
                buyoutAmountOrRatio = buyOutamout
            }

            else -> {
                findViewById<SelectItemView>(R.id.addMealSelectRentTypeSiv).setContent("极简租赁")
                findViewById<ConstraintLayout>(R.id.add_meal_buy_out).visibility = View.GONE
                buyoutType = ""
                buyoutAmountOrRatio = ""
            }
        }
        addMealBean?.schemeType = mealDetailBean.schemeType
        val before = mealDetailBean.beforePayFlag
        // A flag that is neither "Y" nor "N" leaves both radios as they are, though its raw value
        // is still copied to the bean below.
        if (before == "Y") {
            findViewById<SelectItemView>(R.id.addMealTermSiv).visibility = View.VISIBLE
            findViewById<RadioButton>(R.id.addMealBeforPayRb)?.isChecked = true
            findViewById<RadioButton>(R.id.addMealAfterPayRb)?.isChecked = false
        } else if (before == "N") {
            findViewById<SelectItemView>(R.id.addMealTermSiv).visibility = View.GONE
            findViewById<RadioButton>(R.id.addMealBeforPayRb)?.isChecked = false
            findViewById<RadioButton>(R.id.addMealAfterPayRb)?.isChecked = true
        }
        addMealBean?.beforePayFlag = mealDetailBean.beforePayFlag
        findViewById<SelectItemView>(R.id.addMealTermSiv).setContent(mealDetailBean.beforePayPeriods)//前置付款期数
        addMealBean?.beforePayPeriods = mealDetailBean.beforePayPeriods
        // Unknown period types show the daily label, while the bean keeps the raw value received.
        when (mealDetailBean.applyTnrType) {
            "0" -> {
                findViewById<SelectItemView>(R.id.addMealSelectRentStyleSiv).setContent("自然月")
            }

            "30" -> {
                findViewById<SelectItemView>(R.id.addMealSelectRentStyleSiv).setContent("30天轮询")
            }

            "7" -> {
                findViewById<SelectItemView>(R.id.addMealSelectRentStyleSiv).setContent("7天轮询")
            }

            else -> {
                findViewById<SelectItemView>(R.id.addMealSelectRentStyleSiv).setContent("日租")
            }
        }
        addMealBean?.applyTnrType = mealDetailBean.applyTnrType
        findViewById<AddMealInputItemView>(R.id.addMealDepositIiv).setContent(mealDetailBean.guaranteeDeposit)
        addMealBean?.guaranteeDeposit = mealDetailBean.guaranteeDeposit
        findViewById<AddMealInputItemView>(R.id.addMealRentIiv).setContent(mealDetailBean.amount)
        addMealBean?.amount = mealDetailBean.amount
        findViewById<SelectItemView>(R.id.addMealSelectRentNumberSiv).setContent(mealDetailBean.applyTnr)
        addMealBean?.applyTnr = mealDetailBean.applyTnr
        // An unknown or null insurance type blanks the label; the raw value is still stored.
        when (mealDetailBean.insuranceType) {
            "month" -> {
                findViewById<SelectItemView>(R.id.addMealSelectInsureSiv).setContent("按月收取")
            }

            "quarter" -> {
                findViewById<SelectItemView>(R.id.addMealSelectInsureSiv).setContent("按季收取")
            }

            "half_year" -> {
                findViewById<SelectItemView>(R.id.addMealSelectInsureSiv).setContent("按半年收取")
            }

            "year" -> {
                findViewById<SelectItemView>(R.id.addMealSelectInsureSiv).setContent("按年收取")
            }

            else -> {
                findViewById<SelectItemView>(R.id.addMealSelectInsureSiv).setContent("")
            }
        }
        addMealBean?.insuranceType = mealDetailBean.insuranceType
        addMealBean?.insuranceAmt = mealDetailBean.insuranceAmt
        // Any flag other than "1", including null, checks the "not required" button.
        if (mealDetailBean.insuranceMustFlag == "1") {
            findViewById<RadioButton>(R.id.insureMustBuyRb)?.isChecked = true
            findViewById<RadioButton>(R.id.insureNotBuyRb)?.isChecked = false
        } else {
            findViewById<RadioButton>(R.id.insureMustBuyRb)?.isChecked = false
            findViewById<RadioButton>(R.id.insureNotBuyRb)?.isChecked = true
        }
        addMealBean?.insuranceMustFlag = mealDetailBean.insuranceMustFlag
        findViewById<EditText>(R.id.addMealExplinEt).setText(mealDetailBean.penalSumInfo)
        addMealBean?.penalSumInfo = mealDetailBean.penalSumInfo
        // The stored per-term amounts arrive comma separated. For example, "100,100,120" becomes
        // three rows, "1期(元)" through "3期(元)", valued 100, 100 and 120.
        val lnstalmentAmount = mealDetailBean.lnstalmentAmount
        val instalmentAmountList = lnstalmentAmount.split(",")
        instalmentAmountList.forEachIndexed { index, s ->
            rentDetailMonyType.add(OrderStatusBean("${index + 1}期(元)", s))
        }
        // Loaded rows show collapsed to six when there are more, with the expand control visible.
        if (rentDetailMonyType.size > 6) {
            findViewById<ConstraintLayout>(R.id.addMealExpendLayout).visibility = View.VISIBLE
            rendDetailAdapter.setNewData(rentDetailMonyType.take(6))
        } else {
            findViewById<ConstraintLayout>(R.id.addMealExpendLayout).visibility = View.GONE
            rendDetailAdapter.setNewData(rentDetailMonyType)
        }
        // Only "look" builds otherCost rows. The withholding charge keeps the text before the
        // first comma when there is one ("0.6,1" gives "0.6") and becomes "N/A" when null. This
        // branch sets both the section divider and the list to GONE.
        when (mealOperation) {
            "change", "add", "copy" -> {
                findViewById<RecyclerView>(R.id.add_meal_other_CV).visibility = View.GONE
            }

            "look" -> {
                otherCost.clear()
                otherCost.add(OrderStatusBean("认证服务费(元)", mealDetailBean.platformFee))
                otherCost.add(OrderStatusBean("代扣服务费(%)", mealDetailBean.withholdingServiceCharge?.takeIf { it.contains(',') }?.substringBefore(',') ?: mealDetailBean.withholdingServiceCharge ?: "N/A"))
                otherCost.add(OrderStatusBean("违约金代扣服务费(元)", mealDetailBean.damages))
                findViewById<View>(R.id.add_meal_other_Cost_V).visibility = View.GONE
                findViewById<RecyclerView>(R.id.add_meal_other_CV).visibility = View.GONE
            }
        }
        // A null list leaves the custom section as it is. An empty one hides it. Otherwise each
        // name/pay pair becomes a row in customArray.
        if (mealDetailBean.beforeAmountList != null) {
            if (mealDetailBean.beforeAmountList.isNotEmpty()) {
                findViewById<View>(R.id.add_meal_custom_V).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.add_meal_custom_CV).visibility = View.VISIBLE
                customArray.clear()
                customArray.addAll(mealDetailBean.beforeAmountList.map { OrderStatusBean(it.name, it.pay) })
                customAdapter.setNewData(customArray)
            } else {
                findViewById<View>(R.id.add_meal_custom_V).visibility = View.GONE
                findViewById<RecyclerView>(R.id.add_meal_custom_CV).visibility = View.GONE
            }
        }
    }

    /**
     * 提交前校验输入并写入套餐数据
     */
    private fun judgeData(): Boolean {
        // Checks the fields in a fixed order, toasts the first problem and returns false at once.
        // Fields that pass are written into addMealBean as it goes, so a failed run can leave
        // earlier fields updated.
        val addMealNameIiv = findViewById<AddMealInputItemView>(R.id.addMealNameIiv)
        val addMealShopSiv = findViewById<SelectItemView>(R.id.addMealShopSiv)
        val addMealProductSiv = findViewById<SelectItemView>(R.id.addMealProductSiv)
        val addMealDepositIiv = findViewById<AddMealInputItemView>(R.id.addMealDepositIiv)
        val addMealRentIiv = findViewById<AddMealInputItemView>(R.id.addMealRentIiv)
        val addMealSelectRentNumberSiv = findViewById<SelectItemView>(R.id.addMealSelectRentNumberSiv)
        val addMealExplinEt = findViewById<EditText>(R.id.addMealExplinEt)
        //要逐个的判断输入
        if (addMealNameIiv.content.isNullOrEmpty()) {
            toastJ("请输入套餐名称")
            return false
        } else {
            addMealBean?.schemeName = addMealNameIiv.content
        }
        // Shop and product are checked by the text shown in their selectors, not by the ids stored
        // in the bean.
        if (addMealShopSiv.content.isNullOrEmpty()) {
            toastJ("请选择门店")
            return false
        }
        if (addMealProductSiv.content.isNullOrEmpty()) {
            toastJ("请选择商品")
            return false
        }
        if (addMealBean?.schemeType.isNullOrEmpty()) {
            toastJ("请选择租赁方式")
            return false
        }

        // Under scheme "3", the buy-out is sent as "{" + type + ":" + value + "}". For example,
        // "fixed_amount_buyout" and "500" give "{fixed_amount_buyout:500}", with no quotes around
        // either part.
        if (addMealBean?.schemeType == "3") {
            if(buyoutType.isNullOrEmpty()) {
                toastJ("请选择买断方式")
                return false
            }
            buyoutAmountOrRatio = this@AddMealActivity.findViewById<EditText>(R.id.add_meal_buy_out_input_Tv).text.toString()
            if(buyoutAmountOrRatio.isNullOrEmpty()){
                toastJ("请输入买断金额或比例")
                return false
            }
            val buyOutDispose = "{" + buyoutType + ":" + buyoutAmountOrRatio + "}"
            addMealBean?.buyOutDispose = buyOutDispose

        }

        if (addMealBean?.beforePayFlag == "Y") {
            if (addMealBean?.beforePayPeriods.isNullOrEmpty()) {
                toastJ("请选择前置支付期数")
                return false
            }
        }
        if (addMealDepositIiv.content.isNullOrEmpty()) {
            toastJ("请输入押金")
            return false
        } else {
            addMealBean?.guaranteeDeposit = addMealDepositIiv.content
        }
        if (addMealRentIiv.content.isNullOrEmpty()) {
            toastJ("请输入租金")
            return false
        } else {
            //租金并不一定是整数，得看是否是规范数字
            if (!isNumeric(addMealRentIiv.content)) {
                toastJ("请输入有效的租金")
                return false
            }
            //我们要看输入的租金是不是0
            if (addMealRentIiv.content.toDouble() <= 0) {
                toastJ("请确保输入的租金大于0")
                return false
            }
            addMealBean?.amount = addMealRentIiv.content
        }
        if (addMealSelectRentNumberSiv.content.isNullOrEmpty()) {
            toastJ("请选择租期")
            return false
        }
        if (addMealExplinEt.text.isNullOrEmpty()) {
            toastJ("请选择输入违约金说明")
            return false
        }
        //租约明细
        addMealBean?.lnstalmentAmount = commaListSeparation(rentDetailMonyType)
        addMealBean?.penalSumInfo = addMealExplinEt.text.toString()
        //自定义费用不为空时，逐项校验后一并提交
        if (customArray.isNotEmpty()) {
            val customFeeList = ArrayList<CustomFeeBean>()
            customArray.forEach { orderStatusBean ->
                val customFee = CustomFeeBean().apply {
                    name = orderStatusBean.label
                    pay = orderStatusBean.value
                }
                if (customFee.name.isNullOrEmpty()) {
                    toastJ("请输入自定义费用名称")
                    return false
                }
                if (customFee.pay.isNullOrEmpty()) {
                    toastJ("请输入自定义金额")
                    return false
                }
                customFeeList.add(customFee)
            }

            // 设置 beforeAmountList
            addMealBean?.beforeAmountList = customFeeList
        }

        return true
    }

    fun isNumeric(str: String): Boolean {
        return try {
            str.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * 这里判断自定义的类型全不全
     */
    private fun judgeCustomData(): Boolean {
        // Checks the name, then the amount, and reports only the first one that is empty. The
        // amount is not checked as a number here.
        val customNameTv = findViewById<AddMealInputItemView>(R.id.addMealCustomNameIiv)
        val customPayTv = findViewById<AddMealInputItemView>(R.id.addMealCustomMoneyIiv)
        if (customNameTv.content.isNullOrEmpty()) {
            toastJ("请输入自定义名称")
            return false
        }
        if (customPayTv.content.isNullOrEmpty()) {
            toastJ("请输入自定义金额")
            return false
        }
        return true
    }

    /**
     * 展示一个自定义的Item
     */
    private fun setNewCustomItem() {
        // Shows the custom section, appends the typed pair, clears both inputs and hands
        // customArray to the adapter.
        findViewById<View>(R.id.add_meal_custom_V).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.add_meal_custom_CV).visibility = View.VISIBLE
        customArray.add(
            OrderStatusBean(
                findViewById<AddMealInputItemView>(R.id.addMealCustomNameIiv).content,
                findViewById<AddMealInputItemView>(R.id.addMealCustomMoneyIiv).content
            )
        )
        findViewById<AddMealInputItemView>(R.id.addMealCustomNameIiv).setContent("")
        findViewById<AddMealInputItemView>(R.id.addMealCustomMoneyIiv).setContent("")
        customAdapter.setNewData(customArray)
    }

    /**
     * Joins the row values with commas, with no spaces. Empty input gives "", a null value becomes
     * "", and values "100", "100", "120" give "100,100,120". A single row gives just its value,
     * which is what the join would produce too.
     */
    fun commaListSeparation(mList: ArrayList<OrderStatusBean>): String {
        var mSumValue = ""
        if (mList.isEmpty()) {
            return mSumValue
        }
        if (mList.size == 1) {
            mSumValue = mList.first().value ?: ""
        } else {
            mSumValue = mList.joinToString(separator = ",") { it.value ?: "" }
        }
        return mSumValue
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. Both branches read the chosen
        // DictBean.ValuesBean from the "extra_pick_item" extra.
        if (resultCode == Activity.RESULT_OK) {
            val bean: DictBean.ValuesBean? //门店样品进行筛选
            when (requestCode) {
                Constant.REQUEST_CODE_PICK_SHOP -> {

                    bean = data?.getParcelableExtra("extra_pick_item")
                    findViewById<SelectItemView>(R.id.addMealShopSiv).setContent(bean?.lookupValueName)
                    addMealBean?.dealerId = bean?.lookupValueCode
                    // A new shop clears the cached products, so the next product tap fetches the
                    // list for the new dealerId.
                    mValueBeans.clear()
                }

                Constant.REQUEST_CODE_PICK_SPU -> {
                    bean = data?.getParcelableExtra("extra_pick_item")
                    findViewById<SelectItemView>(R.id.addMealProductSiv).setContent(bean?.lookupValueName)
                    // Change and copy hold one product id and name on the bean. In "add" mode
                    // every pick appends another DealerSpuInfo, so picking the same product twice
                    // adds it twice.
                    if (mealOperation == "change" || mealOperation == "copy") {
                        //如果是修改或者复制的话，这玩意是没有列表的
                        addMealBean?.dealerSpuId = bean?.lookupValueCode
                        addMealBean?.dealerSpuName = bean?.lookupValueName
                    } else {
                        //增加列表
                        val addMealBean1 = addMealBean
                        addMealBean1?.dealerSpuInfo?.add(DealerSpuInfo(bean?.lookupValueName, bean?.lookupValueCode))
                    }
                }
            }
        }
    }


    /**
     * 商户筛选数据
     */
    fun convertToValuesBeanList(addMealShopList: List<AddMealShopListBean>): List<DictBean.ValuesBean> {
        // Maps each shop's dealerId to the code and its shopName to the display name, so
        // PickShopActivity gets the same item type for shops and products.
        return addMealShopList.map { addMealShop ->
            DictBean.ValuesBean().apply {
                lookupValueCode = addMealShop.dealerId
                lookupValueName = addMealShop.shopName
            }
        }
    }

    /**
     * 商品筛选
     */

    fun productConvertToValuesBeanList(mealProductList: List<MealProductListBean>): List<DictBean.ValuesBean> {
        // Same mapping for products: spuId becomes the code and dealerSpuName the display name.
        return mealProductList.map { productBean ->
            DictBean.ValuesBean().apply {
                lookupValueCode = productBean.spuId
                lookupValueName = productBean.dealerSpuName
            }
        }
    }

    /**
     * Replaces the cached shops with the fetched list, then opens the shop picker straight away to
     * finish the first tap.
     */
    override fun returnDealerShopByShopName(addMealShopListBeen: List<AddMealShopListBean>) {
        mShopBeans.clear()
        val modifiedList = convertToValuesBeanList(addMealShopListBeen)
        mShopBeans.addAll(modifiedList)
        startActivityForResult<PickShopActivity>(
            Constant.REQUEST_CODE_PICK_SHOP
            , "title" to "选择门店", "data_list" to mShopBeans
        )
    }

    /**
     * Replaces the cached products with the fetched list, then opens the product picker with the
     * same request code the tap handler uses.
     */
    override fun returnMealProductList(mealProductList: List<MealProductListBean>) {
        mValueBeans.clear()
        val modifiedList = productConvertToValuesBeanList(mealProductList)
        mValueBeans.addAll(modifiedList)
        startActivityForResult<PickShopActivity>(
            Constant.REQUEST_CODE_PICK_SPU
            , "title" to "选择商品", "data_list" to mValueBeans
        )
    }

    /**
     * Each success callback shows its toast, sets RESULT_OK for the launching screen and closes
     * this one.
     */
    override fun addMealSuccess() {
        toastJ("添加套餐成功")
        setResult(RESULT_OK)
        finish()
    }

    override fun changeMealSuccess() {
        toastJ("修改成功")
        setResult(RESULT_OK)
        finish()
    }

    override fun copyMealSuccess() {
        toastJ("复制成功")
        setResult(RESULT_OK)
        finish()
    }
}
