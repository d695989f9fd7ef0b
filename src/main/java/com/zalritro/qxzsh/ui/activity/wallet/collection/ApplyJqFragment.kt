/*
 * Loads one apply record by id, shows it, and lets the user approve or refuse it with a remark.
 * newInstance stores the id, initView reads it and wires the buttons, and initData starts
 * getCollectionApply. The applyBean observer fills the views and keeps the record. apply() then
 * confirms and sends applyHandle with that record's id, and the applyrResData observer closes the
 * host activity with RESULT_OK when the code is "0000".
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.baidu.ocr.ui.util.ImageUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleFragment
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.ApplyBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.PhotoDialog
import com.ty.baselibrary.common.BaseEntity
import com.ty.baselibrary.utils.GlideApp
import kotlinx.android.synthetic.main.fragment_apply_jieqing.*

class ApplyJqFragment : LifecycleFragment<CollectionViewModel>() {
    // isInit and isLoad make sure lazyLoad runs at most once, and only after initData has run.
    var isInit = false
    var isLoad = false
    var id: String? = null
    var applyBean: ApplyBean? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_apply_jieqing
    }

    override fun initView() {
        super.initView()
        // The `!!` throws if the fragment has no arguments; newInstance always sets them.
        id = arguments!!.getString("extra_id")

        refuseTv.singleClick {
            apply("-1")
        }
        commitTv.singleClick {
            apply("1")
        }
        contentEt.filters = arrayOf<InputFilter>(EmojiFilter())
    }

    // The status is "1" from commitTv and "-1" from refuseTv. An empty remark stops with a toast
    // before any dialog is shown.
    fun apply(status: String) {
        if (isNullOrEmpty(contentEt.text.toString())) {
            toastJ(activity!!, "请填写备注原因")
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("提示")
            .setLeftText("否")
            .setRightText("是")
            .setContent("是否确认提交？")
            .setOnRightListener {
                // If the record has not loaded yet, confirming sends nothing and shows no loading
                // indicator.
                applyBean?.let {
                    showLoading()
                    mViewModel.applyHandle(
                        it.id,
                        status,
                        contentEt.text.toString(),
                        mutableListOf<String>(),
                        getUserId()
                    )
                }

            }.build()
            .show(childFragmentManager, "ExitAlertDialog")
    }

    override fun dataObserver() {
        mViewModel.applyBean.observe(this, Observer {
            // A response with null data leaves every view as it was.
            it.data?.run {
                periodsTv.text = "${periods}次"
                timeTv.text = applyTime
                jqContentTv.text = applyContent
                amtTv.text = "${settleAmount}元"
                // The extension row is shown only when addCycle is non-empty and is not "0".
                ycLl.visibleOrGone(!isNullOrEmpty(addCycle) && addCycle != "0")
                ycTv.text = newExpirationDate
                imgRlv.visibleOrGone(!isNullOrEmpty(imgs))
                if (!isNullOrEmpty(imgs)) {
                    val imgsList = mutableListOf<String>()
                    val adapter: CommonAdapter<String> =
                        object : CommonAdapter<String>(R.layout.item_3_imgs, imgsList) {
                            override fun convert(helper: BaseViewHolder, item: String) {
                                GlideApp.with(mContext).load(item).error(R.mipmap.error_img)
                                    .into(helper.getView<ImageView>(R.id.imgRiv))
                                // Registering the child click is what lets the listener below
                                // receive taps on each image.
                                helper.addOnClickListener(R.id.imgRiv)

                                // In this adapter library, setGone(id, true) makes the view
                                // visible, so the play icon appears only on items that isVideo
                                // reports as video.
                                helper.setGone(R.id.playIv, ImageUtil.isVideo(item))
                            }
                        }
                    imgRlv.adapter = adapter
                    adapter.setNewData(imgs)
                    adapter.setOnItemChildClickListener { adapter, view, position ->
                        when (view.id) {
                            R.id.imgRiv -> {
                                val bundle = Bundle()
                                // PhotoDialog receives the whole list plus the tapped index, so it
                                // can open at that image.
                                bundle.putInt("currentPosition", position)
                                bundle.putStringArrayList("imageData", imgs as ArrayList<String>)
                                PhotoDialog()
                                    .apply {
                                        arguments = bundle
                                    }
                                    .show(activity!!.supportFragmentManager, "")
                            }
                        }

                    }
                }

                // Only status "0" shows the buttons and keeps the remark editable. Any other
                // status hides the buttons, locks the field and fills it with handleContent.
                if (status == "0") {
                    btnLl.visibleOrGone(true)
                    contentEt.isEnabled = true

                } else {
                    btnLl.visibleOrGone(false)
                    contentEt.isEnabled = false
                    contentEt.setText(handleContent)

                }
                // The record is kept so that apply() can send its id.
                applyBean = this
            }
        })
        mViewModel.applyrResData.observe(this, Observer {
            // Only code "0000" is handled here; any other code gets no response from this
            // observer.
            when (it.code) {
                "0000" -> {
                    activity?.run {
                        toastJ(this, "提交成功")
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        })
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun initData() {
        super.initData()
        // isInit must be set before isCanLoadData, or the visibility check returns early.
        isInit = true
        isCanLoadData()
        // A null id skips the request, so the views keep their layout defaults.
        id?.run {
            showLoading()
            mViewModel.getCollectionApply(this)
        }
    }

    // This can be called before initData; isCanLoadData then returns at once, and initData repeats
    // the check later.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCanLoadData()
    }

    private fun isCanLoadData() {
        if (!isInit)
            return
        if (userVisibleHint && !isLoad) {
            lazyLoad()
            isLoad = true
        }
    }

    fun lazyLoad() {

    }

    companion object {
        fun newInstance(id: String?): ApplyJqFragment {
            val args = Bundle()
            // Stored under "extra_id", the same key initView reads back.
            args.putString("extra_id", id)
            val fragment = ApplyJqFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
