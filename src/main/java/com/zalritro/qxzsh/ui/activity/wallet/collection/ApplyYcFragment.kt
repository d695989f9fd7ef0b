/*
 * Shows one collection application fetched by id and lets the user submit a decision on it,
 * sending a status of 1 or -1 together with a typed remark. initData requests the record through
 * the CollectionViewModel, and the applyBean observer fills the views, builds the image list and
 * uses the record's status to decide whether the buttons and remark field stay active. A
 * submission passes through a confirmation dialog before applyHandle is called. The applyrResData
 * observer closes the host activity with RESULT_OK when the response code is 0000.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import androidx.lifecycle.Observer
import com.baidu.ocr.ui.util.ImageUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleFragment
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.ApplyBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.PhotoDialog
import com.ty.baselibrary.utils.GlideApp
import kotlinx.android.synthetic.main.fragment_apply_yanchang.view.*

class ApplyYcFragment : LifecycleFragment<CollectionViewModel>() {
    private var id: String? = null
    var isInit = false
    var isLoad = false
    var applyBean: ApplyBean? = null
    fun setId(id: String?) {
        this.id = id
    }

    override fun initView() {
        super.initView()
        // The id must arrive in the arguments under extra_id, as newInstance stores it; a fragment
        // created without arguments fails here on the non-null assertion.
        id = arguments!!.getString("extra_id")
        view!!.refuseTv.singleClick {
            apply("-1")
        }
       view!!.commitTv.singleClick {
            apply("1")
        }
        view!!.contentEt.filters = arrayOf<InputFilter>(EmojiFilter())
    }

    fun apply(status: String) {
        // An empty remark blocks both statuses before any dialog appears.
        if (isNullOrEmpty(view!!.contentEt.text.toString())) {
            toastJ(activity!!,"请填写备注原因")
            return
        }
        AlertDialog.Builder(activity)
                .setTitle("提示")
                .setLeftText("否")
                .setRightText("是")
                .setContent("是否确认提交？")
                .setOnRightListener {
                    // If the record has not loaded yet, confirming does nothing and no loading
                    // indicator is shown.
                    applyBean?.let {
                        showLoading()
                        // The image list is always sent empty; only the record id, status, remark
                        // and current user id carry data.
                        mViewModel.applyHandle(it.id, status, view!!.contentEt.text.toString(), arrayListOf(), getUserId())
                    }
                }.build()
                .show(childFragmentManager, "ExitAlertDialog")
    }

    @SuppressLint("SetTextI18n")
    override fun dataObserver() {
        mViewModel.applyBean.observe(this, Observer {
            it.data?.let {
                applyBean = it
                view!!.phoneTv.text = it.mobile
                view!!.timeTv.text = it.applyTime
                view!!.endTimeTv.text = "委外截止到：" + it.newExpirationDate
                view!!.wwContentTv.text = it.applyContent
                // The image list is shown only when imgs is non-empty, and the adapter below is
                // only built in that case.
                view!!.imgRlv.visibleOrGone(!isNullOrEmpty(it.imgs))
                if (!isNullOrEmpty(it.imgs)) {
                    // A fresh adapter is created on every emission of applyBean, replacing any
                    // previous one on imgRlv.
                    val adapter = object : CommonAdapter<String>(R.layout.item_3_imgs, arrayListOf()) {
                        override fun convert(helper: BaseViewHolder, item: String) {
                            GlideApp.with(mContext).load(item).error(R.mipmap.error_img).into(helper.getView(R.id.imgRiv))
                            helper.addOnClickListener(R.id.imgRiv)
                            // The play icon is visible only for items that ImageUtil.isVideo
                            // reports as video; other items hide it.
                            helper.setGone(R.id.playIv, ImageUtil.isVideo(item))
                        }
                    }
                    view!!.imgRlv.adapter = adapter
                    adapter.setNewData(it.imgs)
                    adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                        if (view.id == R.id.imgRiv) {
                            val b = Bundle()
                            b.putInt("currentPosition", position)
                            // The whole list plus the tapped position go to PhotoDialog, so it can
                            // open at the tapped item and page through the rest.
                            b.putStringArrayList("imageData", it.imgs as java.util.ArrayList<String>)
                            val freeCall = PhotoDialog()
                            freeCall.arguments = b
                            freeCall.show(activity!!.supportFragmentManager, "")
                        }
                    })
                }
                // Status "0" keeps the buttons visible and the remark editable. Any other status
                // hides the buttons, locks the field and shows the stored handleContent instead.
                if (it.status == "0") {
                    view!!.btnLl.visibleOrGone(true)
                    view!!.contentEt.isEnabled = true
                } else {
                    view!!.btnLl.visibleOrGone(false)
                    view!!.contentEt.isEnabled = false
                    view!!.contentEt.setText(it.handleContent)
                }
            }
        })
        mViewModel.applyrResData.observe(this, Observer {
            // Only code "0000" is handled here; any other code leaves the screen open.
            if (it.code == "0000") {
                activity?.let { activity -> toastJ(activity, "提交成功") }
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        })
    }

    override fun getLayoutId() = R.layout.fragment_apply_yanchang

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun initData() {
        super.initData()
        isInit = true
        isCanLoadData()
        id?.let {
            showLoading()
            mViewModel.getCollectionApply(it)
        }
    }

    // Each visibility change re-runs the load guard, which works together with isInit set in
    // initData.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCanLoadData()
    }

    // Runs lazyLoad at most once, and only after initData has set isInit while userVisibleHint is
    // true. isLoad is set afterwards, so later visibility changes return early.
    private fun isCanLoadData() {
        if (!isInit) {
            return
        }
        if (userVisibleHint) {
            if (isLoad) {
                return
            }
            lazyLoad()
            isLoad = true
        }
    }

    fun lazyLoad() {
    }

    fun getData() {

    }

    companion object {
        /**
         * The id is stored under extra_id, which is the key initView reads back.
         */
        fun newInstance(id: String?): ApplyYcFragment {
            val fragment = ApplyYcFragment()
            val args = Bundle()
            args.putString("extra_id", id)
            fragment.arguments = args
            return fragment
        }
    }
}
