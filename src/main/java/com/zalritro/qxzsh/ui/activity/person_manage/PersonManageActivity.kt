/*
 * Shows the person list in a SwipeRecyclerView and lets the user open, add or delete people. On
 * resume it shows loading and asks the presenter for the permission flag and the list, which come
 * back through returnHasPermission and getPeopleList. The permission flag gates item clicks and
 * the toolbar add button. Each row's isDelFlag decides whether that row gets a right-swipe delete
 * item. A delete goes through a confirm dialog and then presenter.deletePeople. On success the
 * presenter calls deletePeople(pos), which drops the row from list and refreshes the adapter,
 * because both share one list.
 */
package com.zalritro.qxzsh.ui.activity.person_manage

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.PeopleManageBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.common.IHasPermissionView
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.MyDividerItemDecoration
import com.ty.baselibrary.common.BaseActivity
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import kotlinx.android.synthetic.main.activity_person_manage.*
import org.jetbrains.anko.startActivity

class PersonManageActivity : BaseActivity<PersonManagePresenter>(), PersonManageContract.View, IHasPermissionView {


    override fun getLayoutId(): Int {
        return R.layout.activity_person_manage
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // menuId is null when the extra is absent; it is the menu id passed to the permission
        // check in onMyResume.
        menuId = intent.getStringExtra("extra_menu_id")
        rlv.setOnItemMenuClickListener(mItemMenuClickListener)
        rlv.setSwipeMenuCreator(mSwipeMenuCreator)
        rlv.setOnItemMoveListener(onItemMoveListener)
        rlv!!.addItemDecoration(
            MyDividerItemDecoration(this, null, 1, 20, 20, false)
        )
        rlv.adapter = cAdapter
        // With permission, a click opens AddPersonActivity in view mode with that row's userId and
        // isUpdateFlag; without it, a no-permission toast is shown instead.
        cAdapter.setOnItemClickListener { adapter, view, position ->

            if (hasPermission) {
                startActivity<AddPersonActivity>(
                    "type" to "view",
                    "user_id" to list[position].userId,
                    "updateFlag" to list[position].isUpdateFlag
                )
            } else {
                toastJ(this@PersonManageActivity, "您没有操作权限")
            }
        }
    }

    override fun initData() {

    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
        tv_tool_bar_title.text = "人员管理"
        iv_tool_bar_right.setImageResource(R.mipmap.toolbar_add)
        // Opens AddPersonActivity in add mode; returnHasPermission hides this button when
        // permission is missing.
        iv_tool_bar_right.singleClick {
            startActivity<AddPersonActivity>(
                "type" to "extra_type_add"
            )
        }

    }

    override fun onMyResume() {
        super.onMyResume()
        // Shows loading and then starts both requests; each presenter call hides loading in its
        // own onFinally.
        showLoading()
        presenter.hasPermission(com.zalritro.qxzsh.getUserId(), menuId)
        presenter.peopleManagement(com.zalritro.qxzsh.getUserId())
    }


    var menuId: String? = null
    /**
     * list must stay declared before cAdapter because the adapter initializer captures this same
     * instance, and getPeopleList and both delete paths change it in place.
     */
    var list: kotlin.collections.ArrayList<PeopleManageBean> = kotlin.collections.ArrayList<PeopleManageBean>()
    var hasPermission = false
    /**
     * Binds each row's userName and roleName into the item_person_manage layout.
     */
    var cAdapter: CommonAdapter<PeopleManageBean> =
        object : CommonAdapter<PeopleManageBean>(R.layout.item_person_manage, list) {
            override fun convert(helper: BaseViewHolder, item: PeopleManageBean?) {
                helper.setText(R.id.userNameTv, item?.userName)
                helper.setText(R.id.roleTv, item?.roleName)
            }
        }
    private val onItemMoveListener: OnItemMoveListener = object : OnItemMoveListener {
        override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {

            // The row is removed from list at the holder's adapter position, and the adapter is
            // notified at that same position so both stay in step.
            val adapterPosition = srcHolder.adapterPosition

            list.removeAt(adapterPosition)


            cAdapter.notifyItemRemoved(adapterPosition)
        }

        override fun onItemMove(
            srcHolder: RecyclerView.ViewHolder,
            targetHolder: RecyclerView.ViewHolder
        ): Boolean {
            // Accepts the move without reordering list.
            return true
        }
    }
    private val mSwipeMenuCreator: SwipeMenuCreator = object : SwipeMenuCreator {
        override fun onCreateMenu(
            swipeLeftMenu: SwipeMenu,
            swipeRightMenu: SwipeMenu,
            position: Int
        ) {
            // Builds a full-height delete item that is dp_84 wide; it is added only when the row's
            // isDelFlag is true, so rows without the flag have no swipe delete.
            val width =
                resources.getDimensionPixelSize(R.dimen.dp_84)
            val deleteItem = SwipeMenuItem(this@PersonManageActivity).setBackground(R.color.c_f25551)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            if (list[position].isDelFlag) {
                swipeRightMenu.addMenuItem(deleteItem) // 在Item右侧添加一个菜单。
            }
        }
    }
    private val mItemMenuClickListener: OnItemMenuClickListener = OnItemMenuClickListener { menuBridge, position -> // 任意操作必须先关闭菜单，因为可能是Dialog临时展示出来的答案。
        menuBridge.closeMenu()
        val direction = menuBridge.direction // 左侧还是右侧菜单。
        val menuPosition = menuBridge.position // 菜单在RecyclerView的Item中的Position。
        // Only the right menu is handled, since onCreateMenu never adds left items.
        when (direction) {
            SwipeRecyclerView.RIGHT_DIRECTION -> {
                // The confirm dialog cannot be cancelled; confirming shows loading and sends the
                // row's userId together with its position, which comes back in deletePeople(pos).
                AlertDialog.Builder(this@PersonManageActivity)
                    .setTitle("提示")
                    .setRightText("删除")
                    .setContentTextColor(Color.parseColor("#333333"))
                    .setContent("是否删除 ${list[position].userName} ？")
                    .setLeftVisible(true)
                    .setCancelAble(false).setOnRightListener {
                        //删除
                        showLoading()
                        presenter.deletePeople(list[position].userId, position)
                    }.build().show(supportFragmentManager, "CommitOrderDialog")
            }
        }
    }

    /**
     * Stores the flag that item clicks check and shows or hides the toolbar add button.
     */
    override fun returnHasPermission(what: String, hasPermission: Boolean) {
        this.hasPermission = hasPermission
        iv_tool_bar_right.visibility = if (hasPermission) View.VISIBLE else View.GONE
    }

    /**
     * pos is the position captured when the delete dialog was built.
     */
    override fun deletePeople(pos: Int) {
        list.removeAt(pos)
        cAdapter.notifyItemRemoved(pos)

    }

    /**
     * Refills the shared list in place before handing it to setNewData, so cAdapter and list keep
     * the same instance.
     */
    override fun getPeopleList(beans: List<PeopleManageBean>) {
        list.clear()
        list.addAll(beans)
        cAdapter.setNewData(list)
    }
}
