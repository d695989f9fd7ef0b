/*
 * Shows and edits a role's permissions as a flat chip list. Each group from the presenter becomes
 * a root row (type 0), then its child rows (type 1), then a PermBean(2) row closing the group, all
 * stored in list, which PermMultiAdapter renders. Click handlers keep roots and children
 * consistent. A picker sets each root's viewing scope. The save button sends the whole list
 * through presenter.confirmRole. When updateFlag is false, clicks are ignored and save is hidden,
 * so the screen is read-only.
 */
package com.zalritro.qxzsh.ui.activity.user_permission.perm_manage

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.bean.ConfirmRoleBean
import com.zalritro.qxzsh.bean.PermBean
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.KeyboardUtil

class PermActivity : BaseActivity<PermPresenter>(), PermContract.View {

    var mAdapter: PermMultiAdapter? = null

    var curType = 0
    var name: String? = null

    /**
     * Overwritten in initViews by the intent extra, which may be null; in that case initData loads
     * nothing, since it only acts on its two mode strings.
     */
    var type: String? = "extra_type_view"
    /**
     * False makes the screen read-only: row clicks return early, and both list callbacks hide the
     * save button.
     */
    var updateFlag: Boolean = true

    override fun initViews(savedInstanceState: Bundle?) {
        type = intent.getStringExtra("type")
        name = intent.getStringExtra("extra_name")
        updateFlag = intent.getBooleanExtra("updateFlag", true)
        mAdapter = PermMultiAdapter(mutableListOf())
        // With no item animator, the many notify calls below rebind rows without change
        // animations.
        findViewById<RecyclerView>(R.id.rlv).itemAnimator = null
        findViewById<RecyclerView>(R.id.rlv).adapter = mAdapter
        val manager = ChipsLayoutManager.newBuilder(this)
            .setChildGravity(Gravity.LEFT)
            //whether the view should be scrolled or not, when the its height is more than one line of the chips layout
            .setScrollingEnabled(true)
            //set maximum views count in a particular line
            .setMaxViewsInRow(3)
            //gravity of each item within its row
            .setGravityResolver { Gravity.CENTER }
            /** setting the vertical orientation (not default horizontal)*/
            .setOrientation(LinearLayoutManager.VERTICAL).build()
        findViewById<RecyclerView>(R.id.rlv).layoutManager = manager

        // Used by initData to load an existing role, and sent on save, where an empty value
        // becomes "-1".
        roleId = intent.getStringExtra("role_id")
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (!updateFlag) return@setOnItemChildClickListener
            // Item type decides the rule: a root toggles itself and clears its children when
            // unchecked, while a child toggles itself and switches its root on.
            when (mAdapter!!.data[position].itemType) {
                0 -> {
                    when (view.id) {
                        R.id.iv, R.id.tv -> {
                            if (list[position].checked == 0) {
                                list[position].checked = 1
                            } else {
                                list[position].checked = 0
                                // Unchecking a root also unchecks every child beneath it, so no
                                // child stays checked under an unchecked root.
                                cancelAllFromPos(position)
                            }
                            mAdapter?.notifyItemChanged(position)
                        }
                        R.id.arrowIv, R.id.typeTv -> {
                            showType(position)
                        }
                    }
                }
                1 -> {
                    if (list[position].checked == 0) {

                        // For example, with list [R0, c1, c2, sep, R1], checking c2 at position 2
                        // walks back over positions 2, 1 and 0, stops at R0 and checks it if it
                        // was unchecked.
                        list[position].checked = 1
                        // checking a sub item also checks the root item above it
                        for (i in position downTo 0) {
                            if (list[i].itemType == 0) {
                                if (list[i].checked == 0) {
                                    list[i].checked = 1
                                    mAdapter?.notifyItemChanged(i)
                                }
                                break
                            }
                        }
                    } else {
                        list[position].checked = 0
                    }

                    // Only the icon of the visible holder is redrawn here; if the row is off
                    // screen, the updated checked value shows when it is next bound.
                    val viewHolder =
                        findViewById<RecyclerView>(R.id.rlv).findViewHolderForAdapterPosition(position)
                            ?: return@setOnItemChildClickListener
                    if (list[position].checked == 1) {
                        viewHolder.itemView.findViewById<ImageView>(R.id.iv)
                            .setImageResource(R.mipmap.checked)
                    } else {
                        viewHolder.itemView.findViewById<ImageView>(R.id.iv)
                            .setImageResource(R.mipmap.check)
                    }
                }
                else -> {
                }
            }
        }
        findViewById<Button>(R.id.mSaveTv).singleClick {
            showLoading()
            val bean = ConfirmRoleBean()
            bean.userId = com.zalritro.qxzsh.getUserId()
            bean.roleId = if (isNullOrEmpty(roleId)) "-1" else roleId
            bean.roleName = name
            // The full flat list is sent, including child rows and the PermBean(2) rows, with
            // their current checked and lookLevels values.
            bean.authorityList = list
            presenter.confirmRole(bean)
        }
    }

    private fun canCancelCheck(adapterPosition: Int): Boolean {
        for (i in adapterPosition + 1 until list.size) {
            if (list[i] == null || list[i].itemType == 0) break
            if (list[i].checked == 1) {
                return false
            }
        }
        return true
    }

    /**
     * Walks forward from a root until the next itemType 0 row or the end, clearing checked
     * children. Separator rows are passed over because their type is not 0. For [R0, c1, c2, sep,
     * R1], clearing from 0 visits positions 1 to 3 and stops at 4. It finishes with a full refresh
     * so every cleared row redraws.
     */
    private fun cancelAllFromPos(adapterPosition: Int) {
        for (i in adapterPosition + 1 until list.size) {
            if (list[i] == null || list[i].itemType == 0) {
                break
            }
            if (list[i].checked == 1) {
                list[i].checked = 0
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun initToolBar() {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { onBackPressed() }
        // Falls back to fixed title text when no extra_name was passed.
        findViewById<TextView>(R.id.tv_tool_bar_title).text = if (isNullOrEmpty(name)) "查看角色权限" else name
    }

    override fun initData() {
        showLoading()
        // View mode loads the given role's permissions, but only when role_id is non-null; add
        // mode loads the current user's permission set for a new role.
        if (type == "extra_type_view") {
            roleId?.let { presenter.roleFunctions(it) }
        } else if (type == "extra_type_add") {
            presenter.addRolePerm(com.zalritro.qxzsh.getUserId())
        }
    }

    /**
     * Click handlers index this by adapter position, so it must keep the same order as the
     * adapter's data.
     */
    var list = ArrayList<PermBean>()
    /**
     * Picker labels; the choice at index 0 is stored as type "ALL" and any other as "ONLY".
     */
    var typeList = arrayListOf("所有", "仅自己")
    /**
     * Rows are appended for each group: the root, its children, then a PermBean(2) row. Two groups
     * with 2 and 1 children therefore give 7 rows.
     */
    override fun returnPermList(beans: List<PermBean>) {
        for (bean in beans) {
            bean.type = 0
            list.add(bean)
            for (child in bean.list) {
                child.type = 1
                list.add(child)
            }
            list.add(PermBean(2))
        }
        mAdapter?.setNewData(list)
        if (updateFlag) {
            findViewById<Button>(R.id.mSaveTv).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.mSaveTv).visibility = View.GONE
        }
    }

    /**
     * Flattens add-mode data exactly as returnPermList does and applies the same save-button
     * visibility.
     */
    override fun returnAddRoleList(beans: List<PermBean>) {
        for (bean in beans) {
            bean.type = 0
            list.add(bean)
            for (child in bean.list) {
                child.type = 1
                list.add(child)
            }
            list.add(PermBean(2))
        }
        mAdapter?.setNewData(list)
        if (updateFlag) {
            findViewById<Button>(R.id.mSaveTv).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.mSaveTv).visibility = View.GONE
        }
    }

    override fun confirmRoleSuccess() {
        toastJ("处理成功")
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_perm
    }

    /**
     * Inflates a different layout for item types 0, 1 and 2; type 2 rows are bound with no data.
     */
    inner class PermMultiAdapter(beans: List<PermBean>) : BaseMultiItemQuickAdapter<PermBean,
            BaseViewHolder>(beans) {

        init {
            addItemType(0, R.layout.item_perm0)
            addItemType(1, R.layout.item_perm1)
            addItemType(2, R.layout.item_perm2)
        }

        override fun convert(helper: BaseViewHolder, item: PermBean?) {
            Log.d("tytest", "convert: dddd")
            when (item?.itemType) {
                0 -> {
                    helper.setText(R.id.tv, item.name)
                            .setImageResource(
                                    R.id.iv,
                                    if (item.checked != 0) R.mipmap.checked else R.mipmap.check
                            )
                            .setText(R.id.typeTv, item.lookLevels?.name)
                            .setGone(R.id.typeTv, !isNullOrEmpty(item.lookLevels) && item.checked == 1)
                            .setGone(R.id.arrowIv, !isNullOrEmpty(item.lookLevels) && item.checked == 1)
                            .addOnClickListener(R.id.iv)
                            .addOnClickListener(R.id.tv)
                            .addOnClickListener(R.id.typeTv)
                            .addOnClickListener(R.id.arrowIv)
                }
                1 -> {
                    helper.setText(R.id.tv, item.name)
                            .setImageResource(
                                    R.id.iv,
                                    if (item.checked != 0) R.mipmap.checked else R.mipmap.check
                            )
                            .addOnClickListener(R.id.item)
                }
                else -> {
                }
            }
        }
    }

    var roleId: String? = null

    //选择查看范围：所有，仅自己
    private fun showType(pos: Int) {
        KeyboardUtil.closeInputKeyboard(this)
        val view = OptionsPickerBuilder(
                this,
                OnOptionsSelectListener { options1, _, _, _ ->
                    curType = options1
                    // options1 is the picked index into typeList. The label and code are written
                    // onto this root's lookLevels, and nothing changes if lookLevels is null.
                    list[pos].lookLevels?.name = typeList[curType]
                    list[pos].lookLevels?.type = if (curType == 0) "ALL" else "ONLY"
                    mAdapter?.notifyDataSetChanged()
                }
        ).setOutSideCancelable(true)
                .setDividerColor(resources.getColor(R.color.c_eeeeee))
                .setTextColorCenter(resources.getColor(R.color.main_color))
                .setTextColorOut(resources.getColor(R.color.c_cccccc))
                .setSubmitColor(Color.parseColor("#72BDB6"))
                .setCancelColor(Color.parseColor("#333333"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(3.0f)
                .isAlphaGradient(true)
                .setContentTextSize(17)
                .setSelectOptions(0)
                .isCenterLabel(false)
                .isDialog(false)
                .build<String>()
        view.setPicker(typeList)
        view.show()
        view.setOnDismissListener { }
    }

}
