/*
 * Shows a form for adding a staff member, or for viewing and editing an existing one, and hands
 * the result to AddPersonPresenter. initViews reads the mode, the person id and an editable flag
 * from the intent. initData and initToolBar branch on that mode, so they depend on it having been
 * read first. Presenter results come back through the AddPersonContract.View callbacks, which fill
 * roleList and flowList, the lists behind the role picker and the store grid. On save, judgeData
 * validates the form, then a ViewPeopleBean is built with the chosen role, the checked stores and
 * the AES-encrypted password.
 */
package com.zalritro.qxzsh.ui.activity.person_manage

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.AddPeopleBean
import com.zalritro.qxzsh.bean.ViewPeopleBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.AesUtils
import com.ty.baselibrary.utils.KeyboardUtil
import com.ty.baselibrary.utils.PhoneStringUtils
import kotlinx.android.synthetic.main.activity_add_person.*

/**
 * @des 员工 新增\编辑
 */
class AddPersonActivity : BaseActivity<AddPersonPresenter>(), AddPersonContract.View {

    // Role sent on save. It is set by the picker or, in view mode, rebuilt from the loaded
    // person's roleId and roleName.
    var selectedRole: AddPeopleBean.RoleRespListBean? = null

    // "view" loads an existing person, and "extra_type_add" creates one on save. Any other value
    // saves as an update. The intent overwrites this in initViews.
    var type: String? = "extra_type_add"
    var userId: String? = null

    // Save reads the store selection from each item's isSelected flag.
    var flowList = arrayListOf<AddPeopleBean.ShopRespListBean>()
    // Choices for the role picker, indexed by the picker's first option.
    var roleList = arrayListOf<AddPeopleBean.RoleRespListBean>()
    /**
     * 是否可编辑
     */
    var isUpdateFlag = true

    // Built over flowList, so later updates refill that same list in place rather than replacing
    // it.
    var flowAdapter: CommonAdapter<AddPeopleBean.ShopRespListBean> = object : CommonAdapter<AddPeopleBean.ShopRespListBean>(
            R.layout.item_flow_shop, flowList) {
        override fun convert(helper: BaseViewHolder, item: AddPeopleBean.ShopRespListBean) {
            helper.setText(R.id.tv, item.shopName)
            if (item.isSelected) {
                helper.setImageResource(R.id.iv, R.mipmap.checked)
            } else {
                helper.setImageResource(R.id.iv, R.mipmap.check)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_person
    }


    // In view mode with a user id, this requests the person's roles and details. Otherwise it
    // requests the role and store lists for a new entry. In view mode without an id, no request is
    // made.
    override fun initData() {
        showLoading()
        if (type == "view") {
            if (userId != null) {
                presenter.queryRoleByUserId(userId)
                presenter.lookPeople(com.zalritro.qxzsh.getUserId(), userId!!)
            }
        } else {
            presenter.addPeopleWithList(com.zalritro.qxzsh.getUserId())
        }
    }


    override fun initViews(savedInstanceState: Bundle?) {
        type = intent.getStringExtra("type")
        userId = intent.getStringExtra("user_id")
        isUpdateFlag = intent.getBooleanExtra("updateFlag",true)
        //门店
        flowRlv.adapter = flowAdapter
        // Flips the tapped store's flag and redraws so its icon follows.
        flowAdapter.setOnItemClickListener { adapter, view, position ->
            flowList[position].isSelected = !flowList[position].isSelected
            flowAdapter.notifyDataSetChanged()
        }

        // When editing is not allowed, isIntercept is set on ll and the save button is hidden, so
        // no save can start.
        if(isUpdateFlag){
            ll.isIntercept = false
            mSaveTv.visibility = View.VISIBLE
        }else{
            ll.isIntercept = true
            mSaveTv.visibility = View.GONE
        }

        selectRoleSiv.singleClick {
            showDaysPicker()
        }

        mSaveTv.singleClick {
            if (judgeData()) {
                // Keeps whole store entries, not ids, as the selection.
                val list = flowList.filterIndexed { index, shopRespListBean -> shopRespListBean.isSelected }
                // A store is required only when stores exist. For example, three stores with none
                // checked stops here, while an empty store list saves with no stores.
                if (!flowList.isNullOrEmpty() && list.isEmpty()) {
                    toastJ(this@AddPersonActivity, "请选择门店")
                    return@singleClick
                }
                val bean = ViewPeopleBean()
                bean.roleId = selectedRole?.roleId
                bean.shopIds = list
                bean.userId = com.zalritro.qxzsh.getUserId()
                bean.account = accountIiv.getContent()
                // Uses the same key that viewPeopleBean decrypts with, so the two calls must stay
                // in step.
                bean.passWord = AesUtils.encrypt(pwdIiv.getContent(), "AES_KEY_16_BYTES")
                bean.mobile = phoneIiv.getContent()
                bean.userName = nameIiv.getContent()
                showLoading()
                // Only the exact add mode creates a person. Every other mode updates the one whose
                // id is userId.
                if ("extra_type_add" == type) {
                    presenter.confirmPeople(bean)
                } else {
                    bean.peopleId = userId
                    presenter.updatePeople(bean)
                }
            }
        }
    }

    /**
     * 验证数据
     */
    private fun judgeData(): Boolean {
        // Checks run in order and stop at the first failure, so only one message shows. The role
        // check reads the field text, not selectedRole.
        if (selectRoleSiv.getContent().isNullOrEmpty()) {
            toastJ(this, "请先选择角色")
            return false
        }
        if (nameIiv.getContent().isNullOrEmpty()) {
            nameIiv.setContent("")
            toastJ(this, "请输入姓名")
            return false
        }
        if (phoneIiv.getContent().isNullOrEmpty()) {
            toastJ(this, "请输入手机号")
            return false
        }
        if (!PhoneStringUtils.isPhone(phoneIiv.getContent())) {
            toastJ(this, "请输入正确的手机号")
            return false
        }
        // Accepts lengths 6 to 16 inclusive. A 5-character account fails and a 16-character one
        // passes. No character check is made.
        if (accountIiv.getContent().isNullOrEmpty() || accountIiv.getContent().length < 6 || accountIiv.getContent().length > 16) {
            toastJ(this, "请输入6-15位英文和数字登录账号")
            return false
        }
        if (pwdIiv.getContent().isNullOrEmpty() || pwdIiv.getContent().length < 6 || pwdIiv.getContent().length > 16) {
            toastJ(this, "请输入6-15位英文和数字密码")
            return false
        }
        return true
    }


    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        // Title and password input type both follow type.
        if ("extra_type_add" == type) {
            tv_tool_bar_title.text = "新增人员"
            pwdIiv.setInputType("6")
        } else {
            tv_tool_bar_title.text = "人员详情"
            pwdIiv.setInputType("7")
        }
    }


    // An empty store list hides the label and grid and leaves flowList as it was. Otherwise its
    // contents are replaced in place. The role list is always replaced.
    override fun getAddPeopleBean(addPeopleBean: AddPeopleBean) {
        if (addPeopleBean.shopRespList.isNullOrEmpty()) {
            flowTv.visibility = View.GONE
            flowRlv.visibility = View.GONE
        } else {
            flowTv.visibility = View.VISIBLE
            flowRlv.visibility = View.VISIBLE
            flowList.clear()
            flowList.addAll(addPeopleBean.shopRespList)
            flowAdapter.setNewData(flowList)
        }
        roleList.clear()
        roleList.addAll(addPeopleBean.roleRespList)
    }


    override fun saveSuccess() {
        toastJ(this, "处理成功")
        finish()
    }


    // Fills the form and decrypts the password for display. It rebuilds selectedRole from the
    // saved id and name, so saving works without reopening the picker. Stores arrive with their
    // isSelected flags as delivered.
    override fun viewPeopleBean(viewPeopleBean: ViewPeopleBean) {
        selectRoleSiv.setContent(viewPeopleBean.roleName)
        nameIiv.setContent(viewPeopleBean.userName)
        phoneIiv.setContent(viewPeopleBean.mobile)
        accountIiv.setContent(viewPeopleBean.account)
        pwdIiv.setContent(AesUtils.decrypt(viewPeopleBean.passWord,"AES_KEY_16_BYTES"))
        selectedRole = AddPeopleBean.RoleRespListBean()
        selectedRole?.roleId = viewPeopleBean.roleId
        selectedRole?.roleName = viewPeopleBean.roleName
        if (viewPeopleBean.shopIds.isNullOrEmpty()) {
            flowTv.visibility = View.GONE
            flowRlv.visibility = View.GONE
        } else {
            flowTv.visibility = View.VISIBLE
            flowRlv.visibility = View.VISIBLE
            flowList.clear()
            flowList.addAll(viewPeopleBean.shopIds)
            flowAdapter.setNewData(flowList)
        }
    }


    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(this)
    }


    // View-mode picker roles, replacing any earlier list.
    override fun queryRoleByUserId(roles: List<AddPeopleBean.RoleRespListBean>) {
        roleList.clear()
        roleList.addAll(roles)
    }


    // Opens the role picker over the content view, starting at the first role. Confirming index
    // options1 writes that role's name into the field and stores the role as selectedRole.
    private fun showDaysPicker() {
        KeyboardUtil.closeInputKeyboard(this)
        val builder = OptionsPickerBuilder(
                this
        ) { options1, _, _, _ ->
            selectRoleSiv.setContent(roleList[options1].roleName)
            selectedRole = roleList[options1]
        }.setOutSideCancelable(true)

                .setDividerColor(resources.getColor(R.color.c_eeeeee)) // 分割线颜色
                .setTextColorCenter(resources.getColor(R.color.main_color))
                .setTextColorOut(resources.getColor(R.color.c_cccccc)) // 文字颜色
                .setSubmitColor(Color.parseColor("#72BDB6"))// 确定
                .setCancelColor(Color.parseColor("#333333"))// 取消
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(3f) // 行间距
                .isAlphaGradient(true)
                .setContentTextSize(17)
                .setSelectOptions(0)
                .isCenterLabel(false)
                .isDialog(false)

        val view = window.decorView.findViewById<View>(android.R.id.content)
        val ymPicker = builder.setDecorView(view as ViewGroup).build<AddPeopleBean.RoleRespListBean>()
        ymPicker.setPicker(roleList)

        ymPicker.show()
        ymPicker.setOnDismissListener {

        }
    }
}
