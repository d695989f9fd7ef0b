/*
 * Shows a dealer's rental plans in a paged, pull-to-refresh list filtered by shop, sale status and
 * search text, and lets the user add, copy, change, delete, list and delist plans. The filters
 * live in shopId, mealStatus and the search box. Each refresh or load-more sends them with pageNum
 * and pageSize to the presenter's getMealList, and returnMealList merges the received records into
 * mealList before handing it to the row adapter. Status changes go through
 * updateSetMealAppbStatus, and its success callback reloads the list, as does a RESULT_OK return
 * from AddMealActivity. The shop picker reads shopIds, which stays empty until
 * getShopListByUserIdSuccess fills it.
 */
package com.zalritro.qxzsh.ui.activity.meal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.animDown
import com.zalritro.qxzsh.animUp
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.hasDealer
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.bean.CarDropBean
import com.zalritro.qxzsh.bean.CarDropSecondBean
import com.zalritro.qxzsh.bean.MealBean
import com.zalritro.qxzsh.bean.MealListBean
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.common.IReturnShopListByUserIdView
import com.zalritro.qxzsh.ui.activity.meal.addmeal.AddMealActivity
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.popup.CommonSelectPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.GlideApp
import kotlinx.android.synthetic.main.activity_meal_list.*

class MealListActivity : BaseActivity<MealPresenter>(), MealContract.View, IReturnShopListByUserIdView {
    // Status filter popup, built once in initDropMenu and reused each time dropCl is tapped.
    var mCommonSelectPop: CommonSelectPopup? = null

    // Instance of the two-level expandable menu adapter defined below, started with an empty list.
    var multiAdapter: DropMultiAdapter = DropMultiAdapter(ArrayList())

    // Options for the status filter, in popup row order, so the pos passed to onSelect indexes
    // straight into this list.
    var selectMealStatus: MutableList<OrderStatusBean> = ArrayList()

    // 1-based page index. Refresh resets it to 1 and load-more increments it before requesting,
    // and returnMealList checks pageNum == 1 to choose between replacing and appending.
    var pageNum: Int = 1
    var pageSize: Int = 20

    // Shop filter sent with every list request; it starts as "0" and is replaced by the value of
    // the shop picked in showBussinessType.
    var shopId: String = "0"
    // Status filter: the empty string is the 全部 option, otherwise "1", "0" or "2", the same codes
    // as a row's saleFlag.
    var mealStatus: String = ""

    // Rows accumulated across pages; returnMealList passes this same list to setNewData after
    // every response.
    var mealList: ArrayList<MealListBean?> = ArrayList()

    // First list motorAdapter shows, before returnMealList hands it mealList.
    private var carList: ArrayList<MealListBean?> = ArrayList()

    // Row adapter for plans: binds the text fields, picks status colour, buttons and background
    // from saleFlag, and wires each row's delete, copy, change and list/delist buttons.
    private val motorAdapter = object : CommonAdapter<MealListBean?>(R.layout.item_meal, carList) {
        override fun convert(helper: BaseViewHolder, item: MealListBean?) {
            GlideApp.with(mContext).load(item?.fontShopPicUrl).centerCrop().into(helper.getView<ImageView>(R.id.motorIv))

            // schemeType codes "3", "4" and "0" map to labels; any other code, null included, gets
            // the unknown-scheme label.
            val mealRentType = when (item?.schemeType) {
                "3" -> "以租代购"
                "4" -> "极简租赁"
                "0" -> "月租月还"
                else -> "未知租赁方案"
            }

            // Payment timing shows 前置 only when beforePayFlag is exactly "Y"; null or any other
            // value shows 后置.
            helper.setText(R.id.mealShopTv, item?.dealerName)
                    .setText(R.id.mealCreateTimeTv, item?.creationDate)
                    .setText(R.id.mealNameTv, item?.schemeName)
                    .setText(R.id.productTv, "商品名称:${item?.dealerSpuName}")
                    .setText(R.id.mealRentTypeTv, "租赁方案: $mealRentType")
                    .setText(R.id.mealPayTypeTv, if (item?.beforePayFlag == "Y") "前置" else "后置")
                    .setText(R.id.mealrentMoneyTypeTv, "¥${item?.amount}")
                    .setText(R.id.mealperiodsNumberTv, item?.applyTnr)

            // Pending rows ("2") hide list/delist, copy and the detail block. Approved rows ("1")
            // label addOrRemoveTv 下架 and delisted rows ("0") label it 上架; handleAddOrRemoveClick
            // later reads saleFlag again to decide what to send. Other values leave these views as
            // they were.
            when (item?.saleFlag) {//套餐是否启用:"0：已下架 1：已通过 2:待审核
                "2" -> {
                    helper.setTextColor(R.id.saleFlagTv, mContext.resources.getColor(R.color.c_cf45645))
                    helper.setText(R.id.saleFlagTv, "待审批")
                            .setGone(R.id.addOrRemoveTv, false)
                            .setGone(R.id.copyMealTv, false)
                            .setGone(R.id.mealInformationDetailCL, false)
                }
                "1" -> {
                    helper.setTextColor(R.id.saleFlagTv, mContext.resources.getColor(R.color.c_45cfbf))
                    helper.setText(R.id.saleFlagTv, "已通过")
                            .setText(R.id.addOrRemoveTv, "下架")
                            .setGone(R.id.addOrRemoveTv, true)
                            .setGone(R.id.copyMealTv, true)
                            .setGone(R.id.mealInformationDetailCL, true)
                    // Approved rows get a tinted detail background and delisted rows a grey one,
                    // so the two states differ beyond the label colour.
                    helper.getView<ConstraintLayout>(R.id.mealInformationDetailCL)
                            .background = resources.getDrawable(R.drawable.shape_round6_0f45cfbf_bg)


                }
                "0" -> {
                    helper.setTextColor(R.id.saleFlagTv, mContext.resources.getColor(R.color.c_adadad))
                    helper.setText(R.id.saleFlagTv, "已下架")
                            .setText(R.id.addOrRemoveTv, "上架")
                            .setGone(R.id.addOrRemoveTv, true)
                            .setGone(R.id.copyMealTv, true)
                            .setGone(R.id.mealInformationDetailCL, true)
                    helper.getView<ConstraintLayout>(R.id.mealInformationDetailCL)
                            .background = resources.getDrawable(R.drawable.shape_round6_f9f9f9_bg)
                }
                else -> {

                }
            }

            // Tapping delete only opens a confirmation dialog; no request is sent until the user
            // confirms.
            helper.getView<TextView>(R.id.deleteMealTv)?.singleClick {
                showDeleteConfirmationDialog(item)
            }
            //复制
            helper.getView<TextView>(R.id.copyMealTv)?.singleClick {
                // Copy and change both open AddMealActivity with the row id and request code 1;
                // onActivityResult ignores the code and refreshes on any RESULT_OK.
                val intent = Intent(mContext, AddMealActivity::class.java)
                intent.putExtra("id", item?.id)
                intent.putExtra("mealOperation", "copy")
                startActivityForResult(intent, 1)
            }
            //变更
            helper.getView<TextView>(R.id.changeMealTv)?.singleClick {
                val intent = Intent(mContext, AddMealActivity::class.java)
                intent.putExtra("id", item?.id)
                intent.putExtra("mealOperation", "change")
                startActivityForResult(intent, 1)
            }
            //上架/下架
            helper.getView<TextView>(R.id.addOrRemoveTv)?.singleClick {
                handleAddOrRemoveClick(item)
            }



        }
    }


    // Only the dialog's right button sends status "DEL" for the item's id; the list reloads when
    // updateSetMealAppbStatusSuccessHandler runs.
    fun showDeleteConfirmationDialog(item: MealListBean?) {
        val dialog = AlertDialog.Builder(this)
                .setTitle("提示")
                .setContent("是否确认删除？")
                .setRightText("确认删除")
                .setOnRightListener {
                    //删除接口
                    presenter.updateSetMealAppbStatus(item?.id, "DEL")
                }
                .build()
        dialog.show(supportFragmentManager, "ExitAlertDialog")
    }

    // Listing a delisted plan ("0") sends "OPEN" at once. Delisting an approved plan ("1") first
    // asks for confirmation and then sends "CLOSE". Any other flag does nothing, which covers
    // pending rows, whose button is hidden anyway.
    fun handleAddOrRemoveClick(item: MealListBean?) {
        when (item?.saleFlag) {
            "0" -> {
                // 上架操作
                presenter.updateSetMealAppbStatus(item?.id, "OPEN")
            }
            "1" -> {
                // 下架操作
                val dialog = AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setContent("是否确认下架？")
                        .setRightText("确认下架")
                        .setOnRightListener {
                            //下架接口
                            presenter.updateSetMealAppbStatus(item?.id, "CLOSE")
                        }
                        .build()
                dialog.show(supportFragmentManager, "ExitAlertDialog")

            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_meal_list
    }

    // Sets up the filters and the list, then the refresh, load-more, row-click and search-box
    // listeners; the first load comes from initData.
    override fun initViews(savedInstanceState: Bundle?) {
        initDropMenu()
        initRlv()
        // Both listeners read the filters and the search text when they fire, so changing a filter
        // and calling autoRefresh is enough to requery. Example: after two load-mores pageNum is
        // 3, and a pull-to-refresh sets it back to 1 so the response replaces mealList.
        mealSrl.setOnRefreshListener {
            pageNum = 1
            presenter.getMealList(com.zalritro.qxzsh.getUserId(), shopId, mealStatus, mealListSearchEditText.text.toString(), pageSize, pageNum)
        }
        mealSrl.setOnLoadMoreListener {
            pageNum += 1
            presenter.getMealList(com.zalritro.qxzsh.getUserId(), shopId, mealStatus, mealListSearchEditText.text.toString(), pageSize, pageNum)
        }
        // Pending plans only show a toast. Other plans open in "look" mode through startActivity,
        // so returning from that screen triggers no refresh.
        motorAdapter.setOnItemClickListener { adapter, view, position ->
            if (motorAdapter.data[position]?.saleFlag == "2") {
                toastJ(this, "套餐审核中，请稍后查看")
                return@setOnItemClickListener
            }
            val intent = Intent(this, AddMealActivity::class.java)
            intent.putExtra("id", motorAdapter.data[position]?.id)
            intent.putExtra("mealOperation", "look")
            startActivity(intent)
        }

        mealListSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the box has text; INVISIBLE keeps its space in
                // the layout.
                mealClearDataImg.visibility = if (isNullOrEmpty(s.toString())) View.INVISIBLE else View.VISIBLE
            }
        })

        mealClearDataImg.singleClick {
            mealListSearchEditText.setText("")
        }

        // Enter hides the keyboard if a view has focus and refreshes with the current text; an
        // empty query shows a toast and the refresh runs either way. Returning false lets the key
        // event continue to the EditText.
        mealListSearchEditText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (isNullOrEmpty(mealListSearchEditText.text.toString())) {
                    toastJ(this, "搜索内容不能为空！")
                }
                currentFocus?.apply {
                    if (windowToken != null) {
                        val manager: InputMethodManager =
                                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        manager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
                mealSrl.autoRefresh()
            }
            false
        }

    }

    var emptyView: View? = null

    // The placeholder is attached as the adapter's empty view but starts GONE, so it stays hidden
    // until returnMealList gets an empty first page.
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无套餐!"
        motorAdapter.emptyView = emptyView
        emptyView?.visibility = View.GONE
    }

    private fun initRlv() {

        mealListRlv.layoutManager = LinearLayoutManager(this)
        mealListRlv.adapter = motorAdapter
        setEmptyView()
    }

    // The four status options are added after the popup is built and then handed over with
    // setList. Example: choosing 已下架 (pos 2) sets mealStatus to "0" and refreshes from page 1.
    private fun initDropMenu() {
        mCommonSelectPop = CommonSelectPopup(this).apply {
            selectListener = object : CommonSelectPopup.SelectListener {
                override fun onSelect(label: String, pos: Int) {
                    dropTv.text = label
                    mealStatus = selectMealStatus[pos]?.value!!
                    mealSrl.autoRefresh()
                }

                override fun onDismiss() {
                    animDown(dropIv, R.mipmap.ic_drop_down)
                }
            }
        }
        selectMealStatus.add(OrderStatusBean("全部", ""))
        selectMealStatus.add(OrderStatusBean("已上架", "1"))
        selectMealStatus.add(OrderStatusBean("已下架", "0"))
        selectMealStatus.add(OrderStatusBean("待审批", "2"))

        mCommonSelectPop?.setList(selectMealStatus)

        // animUp turns the arrow when the popup opens, and onDismiss turns it back with animDown.
        dropCl.singleClick {
            XPopup.Builder(this)
                    .atView(dropCl)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(mCommonSelectPop)
                    .show()
            animUp(dropIv, R.mipmap.ic_drop_down)
        }
        shopCl.singleClick {
            showBussinessType(shopTv)
        }

    }


    // 新增套餐 opens AddMealActivity in "add" mode with an empty id and request code 1, so a RESULT_OK
    // return refreshes the list.
    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "套餐列表"
        tv_tool_bar_right.text = "新增套餐"
        tv_tool_bar_right.textSize = 12f
        tv_tool_bar_right.visibility = View.VISIBLE
        tv_tool_bar_right.singleClick {
            val intent = Intent(this, AddMealActivity::class.java)
            intent.putExtra("id", "")
            intent.putExtra("mealOperation", "add")
            startActivityForResult(intent, 1)
        }
    }

    // Runs only when hasDealer is true: it requests the shop list and starts a refresh. The shop
    // picker also calls it after each choice, so the shop list is requested again along with the
    // refresh.
    override fun initData() {
        if (hasDealer()) {
            presenter.getShopListByUserId(com.zalritro.qxzsh.getUserId())
            // 加载数据
            mealSrl.autoRefresh()
        }
    }

    // Stops both the refresh and the load-more indicators, then handles three cases. An empty
    // first page clears mealList and shows the empty view, any other first page replaces mealList,
    // and later pages append. Example: with pageSize 20, page 1 returning 20 rows and page 2
    // returning 5 leaves 25 in mealList. The count label shows the server's total, not
    // mealList.size.
    override fun returnMealList(mealBean: MealBean) {
        mealSrl.finishRefresh()
        mealSrl.finishLoadMore()
        if (mealBean.records.size == 0 && pageNum == 1) {
            mealList.clear()
            emptyView?.visibility = View.VISIBLE
        } else {
            emptyView?.visibility = View.GONE
            if (pageNum == 1) {
                mealList.clear()
                mealList.addAll(mealBean.records)
            } else {
                mealList.addAll(mealBean.records)
            }
        }
        motorAdapter.setNewData(mealList)
        totalMealTv.text = "套餐总数：${mealBean.total}"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The add, copy and change screens all use request code 1, so any RESULT_OK reloads from
        // page 1.
        if (resultCode == Activity.RESULT_OK) {
            mealSrl.autoRefresh()
        }
    }

    // Picker options in the order the server sent them; the picker's options1 index selects from
    // this list.
    var shopIds: ArrayList<OrderStatusBean?> = ArrayList()
    // Labels of shopIds with the first "全部门店" entry removed; remove drops only one match.
    var shopStrs: ArrayList<String?> = ArrayList()

    // Builds a new one-column picker over shopIds each time it opens. On confirm it writes the
    // chosen label into siv, takes that entry's value as shopId and calls initData to reload. The
    // value must be non-null because of the !! assertion.
    private fun showBussinessType(siv: TextView) {
        val pvOptions: OptionsPickerView<OrderStatusBean> =
                OptionsPickerBuilder(this) { options1, _, _, _ ->
                    siv.text = shopIds[options1]?.label
                    shopId = shopIds[options1]?.value!!
                    initData()
                }
                        .setOutSideCancelable(true) // 点击外部dismiss default true
                        .setDividerColor(resources.getColor(R.color.c_eeeeee))
                        .setTextColorCenter(resources.getColor(R.color.main_color)) // 设置选中项文字颜色
                        .setTextColorOut(resources.getColor(R.color.c_cccccc))
                        .setSubmitColor(Color.parseColor("#72BDB6"))
                        .setCancelColor(Color.parseColor("#333333"))
                        .setItemVisibleCount(5)
                        .setLineSpacingMultiplier(3.0f) //设置两横线之间的间隔倍数
                        .isAlphaGradient(true)
                        .setContentTextSize(17)
                        .setSelectOptions(0)
                        .isCenterLabel(false)
                        .isDialog(false)//是否显示为对话框样式
                        .build<OrderStatusBean>()
        pvOptions.setPicker(shopIds)//一级选择器
        pvOptions.show()
        pvOptions.setOnDismissListener {
        }
    }

    // Replaces the shop options; a null list leaves shopIds empty and shopStrs unchanged.
    override fun getShopListByUserIdSuccess(orderStatusBeans: MutableList<OrderStatusBean?>?) {
        shopIds.clear()
        orderStatusBeans?.apply {
            shopIds.addAll(this)
            shopStrs.clear()
            shopStrs.addAll(shopIds.map { it?.label })
            shopStrs.remove("全部门店")
        }
    }

    // After any status change (delete, list or delist) succeeds, shows a toast and reloads from
    // page 1.
    override fun updateSetMealAppbStatusSuccessHandler() {
        toastJ(this, "处理成功")
        mealSrl.autoRefresh()
    }

    // Two-level menu adapter. Type 0 rows are CarDropBean parents that expand or collapse on tap,
    // and type 1 rows are CarDropSecondBean children. Each item's itemType must match its class
    // for the casts to hold, and both row types tint the label and show the check icon when
    // isSelected.
    inner class DropMultiAdapter(cars: List<MultiItemEntity>) :
            BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(cars) {
        init {
            addItemType(0, R.layout.menu_list_item)
            addItemType(1, R.layout.menu_list_two_item)
        }

        override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
            when (item?.itemType) {
                0 -> {
                    val bean = item as CarDropBean
                    helper.setText(R.id.tv_menu_item, bean.name)
                    helper.setTextColor(
                            R.id.tv_menu_item,
                            if (bean.isSelected)
                                mContext.resources.getColor(R.color.main_color)
                            else
                                mContext.resources.getColor(R.color.text_333333)
                    )
                    helper.setGone(R.id.iv_menu_select, bean.isSelected)
                    helper.itemView.setOnClickListener {
                        if (bean.isExpanded) {
                            // helper.adapterPosition is read at tap time, not at bind time, so the
                            // toggle targets the row's current position after earlier expansions
                            // shift it.
                            collapse(helper.adapterPosition)
                        } else {
                            expand(helper.adapterPosition)
                        }
                    }

                }
                1 -> {
                    val bean = item as CarDropSecondBean
                    helper.setText(R.id.tv_two_menu_item, bean.name)
                    helper.setTextColor(R.id.tv_two_menu_item, if (bean.isSelected) mContext.resources.getColor(R.color.main_color) else mContext.resources.getColor(R.color.text_333333))
                    helper.setGone(R.id.iv_two_menu_select, bean.isSelected)
                    helper.itemView.setOnClickListener {
                    }
                }
            }
        }
    }


}
