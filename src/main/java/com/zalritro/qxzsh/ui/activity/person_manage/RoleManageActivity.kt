/*
 * Shows the roles returned by the presenter and lets the user open, add or delete them. On every
 * resume it shows loading and asks the presenter for the permission flag and the role list. The
 * replies arrive in returnHasPermission, which stores the flag and shows or hides the toolbar add
 * icon, and in getRoleList, which refills roleBeans and the adapter. Tapping a row opens
 * PermActivity in view mode only while hasPermission is true. The delete icon asks for
 * confirmation, calls presenter.deleteRole, and a successful delete reloads both the permission
 * and the list. The add icon opens AddRolePopup, whose confirm callback refuses names already in
 * roleBeans before opening PermActivity in add mode.
 */
package com.zalritro.qxzsh.ui.activity.person_manage

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.RoleBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.common.IHasPermissionView
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermActivity
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.popup.AddRolePopup
import com.lxj.xpopup.XPopup
import com.ty.baselibrary.common.BaseActivity

import org.jetbrains.anko.startActivity

class RoleManageActivity : BaseActivity<RoleManagePresenter>(), RoleManageContract.View,IHasPermissionView {
    private var addRolePopup: AddRolePopup? = null
    /**
     * Starts false, so row taps are refused until returnHasPermission reports true.
     */
    var hasPermission: Boolean = false
    var menuId: String? = null
    override fun deleteRoleFaile() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_role_manage
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Can be null when the extra is absent; it is passed as is to presenter.hasPermission on
        // every reload.
        menuId = intent.getStringExtra("extra_menu_id")
        findViewById<RecyclerView>(R.id.rlv).adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (hasPermission)
            {
                // Id, name and update flag are read from roleBeans at the tapped position, which
                // matches the adapter rows because getRoleList hands this same list to setNewData.
                startActivity<PermActivity>("type" to "extra_type_view", "role_id" to  roleBeans.get(position).roleId,
                    "extra_name" to roleBeans.get(position).roleName,"updateFlag" to roleBeans.get(position).isUpdateFlag)
            }else{
                toastJ(this,"您没有操作权限")
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.deleteIV->{
                    var bean = adapter.getData().get(position) as RoleBean
                    AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setLeftText("取消")
                        .setLeftTextColor(Color.parseColor("#ff0000"))//设置取消文字颜色
                        .setRightText("删除")
                        .setContent("是否删除 ${bean.roleName}")
                        .setContentTextColor(Color.parseColor("#000000"))
                        .setOnRightListener {
                            // The presenter's onFinally hides this loading indicator whether the
                            // delete succeeds or fails.
                            showLoading()
                            presenter.deleteRole(com.zalritro.qxzsh.getUserId(), bean.roleId)
                        }
                        .build()
                        .show(supportFragmentManager, "ExitAlertDialog")
                }
            }
        }
    }

    override fun deleteRoleSuccess() {
        toastJ(this, "删除角色成功！")
        // Both requests are repeated so the permission flag and the list match the server after
        // the delete.
        presenter.hasPermission(com.zalritro.qxzsh.getUserId(), menuId)
        presenter.getRoleList(com.zalritro.qxzsh.getUserId())
    }

    /**
     * Must stay declared above mAdapter, because property initializers run in order and the
     * adapter captures this list when it is built.
     */
    var roleBeans: ArrayList<RoleBean> = ArrayList()
    var mAdapter: CommonAdapter<RoleBean> = object : CommonAdapter<RoleBean>(R.layout.item_role_manage, roleBeans) {
        override fun convert(helper: BaseViewHolder, item: RoleBean?) {
            // Registering deleteIV sends taps on it to the item-child listener in initViews
            // instead of the row click listener.
            helper.setText(R.id.roleNameTV, item?.roleName)
                .addOnClickListener(R.id.deleteIV)
        }
    }

    fun getAddRolePopup(): AddRolePopup? {
        return addRolePopup
    }

    fun setAddRolePopup(addRolePopup: AddRolePopup?) {
        this.addRolePopup = addRolePopup
    }

    override fun initToolBar() {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_tool_bar_title).setText("角色管理")
        // Made visible here, but returnHasPermission hides it again when the permission check
        // fails.
        findViewById<ImageView>(R.id.iv_tool_bar_right).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_tool_bar_right).setImageResource(R.mipmap.toolbar_add)
        // Built once here and reused on every add-icon tap through getAddRolePopup.
        addRolePopup = AddRolePopup(this)
        addRolePopup!!.popupClick = object : AddRolePopup.PopupClick {
            override fun confirmClick(name: String) {
                // The match is exact, so entering "admin" while the list holds "Admin" is not
                // rejected.
                if (roleBeans.map { it.roleName }.contains(name)) {
                    toastJ(this@RoleManageActivity, "${name}已存在!")
                    return
                }
                startActivity<PermActivity>("extra_name" to name, "type" to "extra_type_add")
            }
        }
        findViewById<ImageView>(R.id.iv_tool_bar_right).singleClick {
            XPopup.Builder(this)
                .isCenterHorizontal(true)
                .asCustom(getAddRolePopup()).show()
        }
    }

    /**
     * Runs on every return to the screen, for example after PermActivity closes, so added or
     * edited roles show up.
     */
    override fun onMyResume() {
        super.onMyResume()
        showLoading()
        presenter.hasPermission(com.zalritro.qxzsh.getUserId(), menuId)
        presenter.getRoleList(com.zalritro.qxzsh.getUserId())
    }

    override fun getRoleList(beans: List<RoleBean>) {
        // Clearing and refilling the same list instance keeps roleBeans and the adapter's data the
        // same object.
        roleBeans.clear()
        roleBeans.addAll(beans)
        mAdapter.setNewData(roleBeans)
    }

    override fun returnHasPermission(what: String, hasPermission: Boolean) {
        this.hasPermission =hasPermission
        if (hasPermission) {
            findViewById<ImageView>(R.id.iv_tool_bar_right).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_tool_bar_right).visibility = View.GONE
        }
    }
}
