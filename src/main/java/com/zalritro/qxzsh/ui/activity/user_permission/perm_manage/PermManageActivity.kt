/*
 * Lists authority menu entries with a name and count, and opens role or person management for the
 * tapped entry. Data is fetched on every onMyResume through PermManagePresenter.getAuthorityList,
 * which calls getAuthority with the results; initData does nothing.
 */
package com.zalritro.qxzsh.ui.activity.user_permission.perm_manage

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.AuthorityBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.ui.activity.person_manage.PersonManageActivity
import com.zalritro.qxzsh.ui.activity.person_manage.RoleManageActivity
import com.ty.baselibrary.common.BaseActivity

import org.jetbrains.anko.startActivity

//权限管理：角色管理，人员管理
class PermManageActivity : BaseActivity<PermManagePresenter>(), PermManageContract.View {

    var list = ArrayList<AuthorityBean>()
    /**
     * The adapter starts on list; after getAuthority it holds beans, while list keeps a copy used
     * for position lookups in the click handler.
     */
    var mAdapter = object : CommonAdapter<AuthorityBean>(R.layout.item_perm_manage, list) {
        override fun convert(helper: BaseViewHolder, item: AuthorityBean?) {
            helper.setText(R.id.tv, item?.name)
                    .setText(R.id.num, item?.num)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rlv).adapter = mAdapter
        // Only menu ids "14" and "15" open a screen, passing the same id as extra_menu_id; taps on
        // other rows do nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            when (list[position].menuId) {
                "14" -> {
                    startActivity<RoleManageActivity>(Pair("extra_menu_id", "14"))
                }
                "15" -> {
                    startActivity<PersonManageActivity>(Pair("extra_menu_id", "15"))
                }
            }
        }
    }

    override fun initToolBar() {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "权限管理"
    }

    override fun initData() {

    }

    /**
     * Reloading on each resume refreshes the counts after the user returns from a sub-screen.
     */
    override fun onMyResume() {
        super.onMyResume()
        showLoading()
        presenter.getAuthorityList(com.zalritro.qxzsh.getUserId())
    }

    override fun getAuthority(beans: List<AuthorityBean>) {
        list.clear()
        list.addAll(beans)
        mAdapter.setNewData(beans)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_perm_manage
    }
}
