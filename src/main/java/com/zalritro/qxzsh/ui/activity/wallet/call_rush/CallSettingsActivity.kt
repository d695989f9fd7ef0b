/*
 * Shows an Android screen that loads the current user's call settings and lists each one as a row
 * with an on/off switch and two numeric fields, then sends the edited list back to be saved.
 * initData asks the view model for the settings, and the callSetData observer copies the result
 * into beans and hands it to the adapter. Row edits are written straight into the CallSetBean
 * objects by the text watchers and the switch click, so the commit button checks and sends those
 * same objects. The save result comes back through saveData.
 */
package com.zalritro.qxzsh.ui.activity.wallet.call_rush

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.barlibrary.ImmersionBar
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CallSetBean
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.common.CommonAdapter

class CallSettingsActivity : LifecycleActivity<CallRushViewModel>() {
    /**
     * Holds the same bean objects the rows display, so values edited in the list are the values
     * the commit button checks and saves.
     */
    var beans = mutableListOf<CallSetBean>()
    private val mAdapter =
        object :
            CommonAdapter<CallSetBean>(R.layout.item_call_settings, mutableListOf<CallSetBean>()) {
            override fun convert(helper: BaseViewHolder, item: CallSetBean) {
                helper.setText(R.id.dayTv, item.overdueDaysDescrp)
                helper.setImageResource(
                    R.id.switchIv,
                    if (item.isStatus) R.mipmap.mine_switch_on else R.mipmap.mine_switch_off
                )
                helper.addOnClickListener(R.id.switchIv)
                // The watcher is kept in the tag so a recycled view drops the previous item's watcher
                val etDay = helper.getView<EditText>(R.id.etDay)
                if (etDay.tag is MyTextWatcher) {
                    etDay.removeTextChangedListener(etDay.tag as TextWatcher)
                }
                // Set only once the previous item's watcher is gone, so it can't take this item's values.
                helper.setText(R.id.etDay, item.callFrequency.toString())
                val myTextWatcher = MyTextWatcher(item)
                etDay.addTextChangedListener(myTextWatcher)
                etDay.tag = myTextWatcher

                // The count field follows the same recycling steps as the frequency field, but its
                // watcher can also rewrite the field's text.
                val etNum = helper.getView<EditText>(R.id.etNum)
                if (etNum.tag is NumTextWatcher) {
                    etNum.removeTextChangedListener(etNum.tag as TextWatcher)
                }
                helper.setText(R.id.etNum, item.calls.toString())
                val numTextWatcher = NumTextWatcher(item,etNum)
                etNum.addTextChangedListener(numTextWatcher)
                etNum.tag = numTextWatcher
            }

        }


    /**
     * Parses the frequency field into the bound bean after each edit; clearing the field stores 0,
     * which the commit check then rejects for a row whose switch is on.
     */
    class MyTextWatcher(var mCallSetBean: CallSetBean) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            if (!editable.isNullOrEmpty() && editable.isNotEmpty()) {
                mCallSetBean.callFrequency = editable.toString().toInt()
            } else {
                mCallSetBean.callFrequency = 0
            }
        }

    }

    /**
     * Stores the per-day call count in the bound bean and holds the field so that it can rewrite
     * too-large input.
     */
    inner class NumTextWatcher(var mCallSetBean: CallSetBean,var mEditText: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            if (!editable.isNullOrEmpty() && editable.isNotEmpty()) {
                // At most 5 calls per day; larger input is reset to 5
                if (editable.toString().toInt()>5){
                    toastJ("每天最多呼叫不能大于5次")
                    // Setting the text runs afterTextChanged again with "5", which passes the
                    // check and stores calls = 5. The return keeps the larger value from being
                    // stored; for example, typing 8 shows the toast and leaves calls at 5.
                    mEditText.setText("5")
                    // Puts the cursor after the single character that replaced the input.
                    mEditText. setSelection(1)
                    return
                }
                mCallSetBean.calls = editable.toString().toInt()
            } else {
                mCallSetBean.calls = 0
            }
        }

    }

    override fun getLayoutId() = R.layout.activity_call_settings

    override fun initStatusBar() {
        super.initStatusBar()
        // keyboardEnable lets the layout adjust when the soft keyboard opens over the numeric
        // fields.
        ImmersionBar.with(this as Activity)
            .keyboardEnable(true)
            .init()
    }
    override fun dataObserver() {
        // A response without data leaves the current list and rows unchanged.
        mViewModel.callSetData.observe(this, Observer {
            val data = it.data
            if (data != null) {
                beans.clear()
                beans.addAll(data)
                mAdapter.setNewData(beans)
            }
        })
        mViewModel.saveData.observe(this, Observer {
            // Only the code "0000" counts as a successful save, and any other response shows
            // nothing here.
            if (it.code != "0000") return@Observer
            toastJ("催收呼叫设置成功")
        })
    }

    override fun initToolbar() {
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "委外设置"
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { onBackPressed() }
    }

    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(R.id.rlv).adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.switchIv) {
                // Flips the flag on the shared bean in place and redraws only that row, so the
                // commit check sees the new state.
                mAdapter.data[position].isStatus = !mAdapter.data[position].isStatus
                mAdapter.notifyItemChanged(position)
            }
        }
        findViewById<Button>(R.id.commitTv).singleClick {
            // Finds the first row whose switch is on but whose frequency is 0. For example, a row
            // that is on with an empty frequency field blocks the save and names its overdue-days
            // text in the toast.
            val firstOrNull = beans.firstOrNull { it.isStatus && it.callFrequency == 0 }
            if (!firstOrNull.isNullOrEmpty()) {
                toastJ("${firstOrNull!!.overdueDaysDescrp}设置催收频率需大于等于1")
                return@singleClick
            }
            mViewModel.saveCallSet(beans)
        }

    }

    override fun initData() {
        showLoading()
        // The settings are requested for the current user id, and the result arrives through the
        // callSetData observer.
        mViewModel.getCallSet(com.zalritro.qxzsh.getUserId())
    }
}
