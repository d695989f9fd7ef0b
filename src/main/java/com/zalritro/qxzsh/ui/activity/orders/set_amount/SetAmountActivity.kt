/*
 * Edits the per-period rent amounts, the deposit and a custom charge of one order, then saves
 * them. initData requests the order's info by the number passed in the intent. dataObserver stores
 * the returned bean, shows at most six period rows until the "more" row is expanded, and fills the
 * other fields. Each row's EditText gets a MyTextWatcher bound to its position, which writes edits
 * straight into mSetAmountBean.rent, so the bean holds what commit later sends. On commit,
 * judgeAmount validates and copies the remaining fields into the bean before the ViewModel saves
 * it, and a "0000" save response closes the page.
 */
package com.zalritro.qxzsh.ui.activity.orders.set_amount

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText

import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.animDown
import com.zalritro.qxzsh.animUp
import com.zalritro.qxzsh.bean.SetAmountBean
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.common.CommonAdapter
import com.ty.baselibrary.utils.NumberUtil
import kotlinx.android.synthetic.main.activity_setting_amount.*

import java.util.Collections

/**
 * 设置金额
 */
class SetAmountActivity : LifecycleActivity<SetAmountViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_setting_amount
    }

    /**
     * 订单号
     */
    var orderNumber: String? = null
    /**
     * Replaced by the bean from modifyInfoData; its rent list is the one store that the row
     * watchers, the fill-all button and judgeAmount read or write.
     */
    var mSetAmountBean = SetAmountBean()
    private val mAdapter = object : CommonAdapter<String>(R.layout.item_setting_amount, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: String) {
            // The label uses position + 1, so row 0 reads as period one in Chinese numerals.
            helper.setText(R.id.periodTv, "第${NumberUtil.int2chineseNum(helper.adapterPosition + 1)}期")
            val contentEt = helper.getView<EditText>(R.id.amountEt)
            // Rows are recycled, so the watcher from an earlier bind is kept in the view's tag and
            // found here.
            if (contentEt.tag is MyTextWatcher) {
                contentEt.removeTextChangedListener(contentEt.tag as TextWatcher)
            }
            // 先移除旧监听再填值，避免复用的监听把金额写到别的期数
            helper.setText(R.id.amountEt, item)
            // The position indexes mSetAmountBean.rent, which holds because the adapter shows a
            // prefix of that list (the first six rows or all of them); the watcher captures the
            // bean that is current at bind time.
            val myTextWatcher = MyTextWatcher(mSetAmountBean, helper.adapterPosition, contentEt)
            contentEt.addTextChangedListener(myTextWatcher)
            contentEt.tag = myTextWatcher
        }
    }
    /**
     * After the cast this is the same list object as mSetAmountBean.rent, not a copy, so amounts
     * typed into rows are already there when the list is expanded.
     */
    private var rents: ArrayList<String> = ArrayList()

    override fun initView() {
        super.initView()
        orderNumber = intent.getStringExtra("OrderNumber")
        amountRlv.adapter = mAdapter

        addListener(allSetEt)
        setAllBtn.singleClick {
            if (isNullOrEmpty(allSetEt.text.toString())) {
                toastJ("金额不能为空")
                return@singleClick
            }

            if (allSetEt.text.toString().trim() == "0") {
                toastJ("金额不能为0")
                return@singleClick
            }

            // Overwrites every period's rent with the single value, including periods hidden while
            // the list is collapsed.
            Collections.fill(mSetAmountBean.rent, allSetEt.text.toString())
            rents = mSetAmountBean.rent as ArrayList<String>
            // Refreshes in the current collapsed or expanded state, so the number of visible rows
            // does not change.
            if (!expanded) {
                mAdapter.setNewData(rents.take(6));
            } else {
                mAdapter.setNewData(rents)
            }
        }

        moreLl.singleClick {
            if (expanded) {
                moreTv.text = "展开更多"
                animDown(moreIv, R.mipmap.more_arrow_down)
                mAdapter.setNewData(rents.take(6))
            } else {
                mAdapter.setNewData(rents)
                moreTv.text = "收起更多"
                animUp(moreIv, R.mipmap.more_arrow_down)
            }
            // Flipped after the branch, so the branch reads the state from before the click.
            expanded = !expanded
        }

        commitBtn.singleClick {
            mSetAmountBean?.let {
                if (judgeAmount()) {
                    showLoading()
                    mViewModel.orderModifySave(it)
                }
            }
        }
    }

    /**
     * Returns false and shows a toast at the first empty or "0" rent; only after all rents pass
     * does it copy the deposit, custom amount and custom name from the fields into the bean.
     */
    private fun judgeAmount(): Boolean {
        for (rent in mSetAmountBean.rent) {
            if (isNullOrEmpty(rent) || rent == "0") {
                toastJ("租金不能为0")
                return false
            }
        }
        mSetAmountBean.cashPledge = depositEt.text.toString()
        mSetAmountBean.chargeAmount = customEt.text.toString()
        mSetAmountBean.chargeName = typeNameEt.text.toString()

        // An empty amount is never "0", so this passes when the custom amount is empty or a custom
        // name is filled in; a non-empty amount with no name falls through to the toast.
        if (isNullOrEmpty(mSetAmountBean.chargeAmount) && mSetAmountBean.chargeAmount != "0"
                || !isNullOrEmpty(mSetAmountBean.chargeName)) {
            return true
        }

        toastJ("请输入自定义名称")
        return false
    }

    /**
     * False means only the first six rows are shown.
     */
    private var expanded = false;

    override fun initData() {
        super.initData()
        // Without an order number no request is made and the list stays empty.
        orderNumber?.let {
            showLoading()
            mViewModel.getOrderModifyInfo(it)
        }
    }

    override fun initToolbar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "修改订单"
    }

    override fun dataObserver() {
        mViewModel.modifyInfoData.observe(this, Observer { response ->
            response.data?.let {
                mSetAmountBean = it
                rents = it.rent as ArrayList<String>
                // With more than six periods, the toggle row is shown with the first six;
                // otherwise the toggle is hidden and all periods are shown.
                if (rents.size > 6) {
                    moreLl.visibleOrGone(true)
                    mAdapter.setNewData(mSetAmountBean.rent.take(6));
                } else {
                    moreLl.visibleOrGone(false)
                    mAdapter.setNewData(mSetAmountBean.rent);
                }

                it.cashPledge?.let {
                    depositEt.setText(it)

                }

                it.chargeName?.let {
                    typeNameEt.setText(it)
                }
                it.chargeAmount?.let {
                    // An amount of "0.00" is shown as an empty field.
                    customEt.setText(it.takeIf { it != "0.00" } ?: "")
                }
            }
        })

        mViewModel.saveData.observe(this, Observer { response ->
            // The page closes once the save succeeded; a refusal's message was already shown.
            if (response.code != "0000") return@Observer
            toastJ("处理成功")
            finish()
        })
    }

    /**
     * Keeps one row's text in step with mSetAmountBean.rent[mPos] and applies the same input rules
     * as addListener.
     */
    class MyTextWatcher(setAmountBean: SetAmountBean, pos: Int, editText: EditText) : TextWatcher {
        var mPos = pos
        var mSetAmountBean = setAmountBean
        var mEditText = editText
        override fun afterTextChanged(editable: Editable) {
            // Empty text stores "", so judgeAmount later refuses that period.
            if (!isNullOrEmpty(editable) && editable.isNotEmpty()) {
                Log.d("000", "afterTextChanged: ${editable}  $mPos")
                mSetAmountBean.rent[mPos] = editable.toString()
            } else
                mSetAmountBean.rent[mPos] = ""
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * Each setText here re-enters this watcher with the corrected text, which then passes the
         * checks, so the recursion stops after one round; afterTextChanged also stores the
         * corrected value.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //小数点后最大位数为2位

            var s = s
            if (s.toString().contains(".")) {
                // The count of digits after the dot is length - 1 - dot index. For "12.345" that
                // is 6 - 1 - 2 = 3, so the text is cut at index 2 + 3 and becomes "12.34".
                if (s.length - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3)
                    this.mEditText.setText(s)
                    this.mEditText.setSelection(s.length)
                }
            }
            //如果有小数点，长度限制变为8位，否则为5位
            if (s.toString().contains(".")) {
                // The length limit applies to later input; text already in the field is not
                // shortened by it.
                this.mEditText.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(8))
            } else {
                this.mEditText.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(5))
            }

            // substring(0) is the whole trimmed string, so this matches only text that is exactly
            // ".", which becomes "0." with the cursor after the dot.
            if (s.toString().trim { it <= ' ' }.substring(0) == ".") {
                //第一个字符如果是小数点,则前面加个0
                s = "0$s"
                this.mEditText.setText(s)
                this.mEditText.setSelection(2)
            }

            if (s.toString().startsWith("0")
                    && s.toString().trim { it <= ' ' }.length > 1) {
                // For example "05" becomes "0", while "0.5" passes.
                if (s.toString().substring(1, 2) != ".") {
                    //第一个字符是0的情况下，第二个字符必须是小数点
                    this.mEditText.setText(s.subSequence(0, 1))
                    this.mEditText.setSelection(1)
                    return
                }
            }
        }

    }

    /**
     * Applies the same decimal and length rules to the fill-all field, without writing anything
     * into the bean.
     */
    fun addListener(etWeight: EditText) {
        etWeight.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                       count: Int) {
                //小数点后最大位数为2位

                var s = s
                if (s.toString().contains(".")) {
                    if (s.length - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3)
                        etWeight.setText(s)
                        etWeight.setSelection(s.length)
                    }
                }
                //如果有小数点，长度限制变为8位，否则为5位
                if (s.toString().contains(".")) {
                    etWeight.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
                } else {
                    etWeight.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
                }

                if (s.toString().trim { it <= ' ' }.substring(0) == ".") {
                    //第一个字符如果是小数点,则前面加个0
                    s = "0$s"
                    etWeight.setText(s)
                    etWeight.setSelection(2)
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim { it <= ' ' }.length > 1) {
                    if (s.toString().substring(1, 2) != ".") {
                        //第一个字符是0的情况下，第二个字符必须是小数点
                        etWeight.setText(s.subSequence(0, 1))
                        etWeight.setSelection(1)
                        return
                    }
                }
            }
        })
    }

}
