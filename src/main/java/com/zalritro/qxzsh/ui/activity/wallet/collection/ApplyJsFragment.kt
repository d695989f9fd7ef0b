/*
 * Shows one apply record fetched by id and lets the user submit a handling result with a remark
 * for it. initData passes id_2 to the view model, and the applyBean observer fills the text views,
 * keeps the record and switches the buttons and remark field by its status. Both buttons go
 * through apply, which confirms in a dialog and sends the stored record's id. The applyrResData
 * observer closes the host activity with RESULT_OK when the response code is "0000". id_2 must be
 * set before initData runs, or no request is made.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.baidu.ocr.ui.util.ImageUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleFragment
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.ApplyBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.PhotoDialog
import com.ty.baselibrary.utils.GlideApp
import kotlinx.android.synthetic.main.fragment_apply_jiesuan.*

class ApplyJsFragment : LifecycleFragment<CollectionViewModel>() {
    // Together with isLoad, this lets isCanLoadData call lazyLoad at most once, and only after
    // initData has run.
    var isInit = false
    var isLoad = false

    // Id of the record to fetch. It is filled from the "extra_id" argument in initView or by
    // setId, and initData reads it once.
    var id_2: String? = null
        private set

    // The last record the view model delivered; apply submits nothing while this is null, because
    // the request needs its id.
    var applyBean: ApplyBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_apply_jiesuan
    }


    fun lazyLoad() {
    }

    fun getData() {
    }

    override fun initView() {
        super.initView()
        // This throws if the fragment has no arguments bundle; newInstance always attaches one,
        // though the id in it may be null.
        id_2 = arguments!!.getString("extra_id")
        refuseTv.singleClick {
            apply("-1")
        }

        commitTv.singleClick {
            apply("1")
        }

        contentEt.filters = kotlin.arrayOf(EmojiFilter())
    }

    // status is "-1" from refuseTv and "1" from commitTv; an empty remark shows a toast and stops
    // before the confirm dialog opens.
    fun apply(status: String) {
        if (contentEt.text.toString().isNullOrEmpty()) {
            activity!!.toastJ("请填写备注原因")
            return
        }

        AlertDialog.Builder(activity)
                .setTitle("提示")
                .setLeftText("否")
                .setRightText("是")
                .setContent("是否确认提交？")
                .setOnRightListener {
                    run {
                        applyBean?.let {
                            showLoading()

                            // The loading indicator shows only when a request is actually sent, so
                            // a null applyBean leaves the screen idle.
                            mViewModel.applyHandle(it.id, status, contentEt.text.toString(), ArrayList(), getUserId())
                        }
                    }
                }
                .build()
                .show(childFragmentManager, "ExitAlertDialog")
    }

    override fun dataObserver() {
        mViewModel.apply {
            applyBean.observe(this@ApplyJsFragment, Observer {
                // A null payload leaves every view unchanged, and the stored applyBean keeps its
                // old value.
                val data = it.data as ApplyBean?
                data?.let {
                    amtTv.text = "${it.recoverAmount}元"
                    tipsTv.text = it.tips
                    contentTv.text = it.applyContent
                    serialTv.text = it.serialNumber



                    this@ApplyJsFragment.applyBean = it

                    // Only status "0" shows the buttons and unlocks the remark field; any other
                    // status hides them, locks the field and fills it with handleContent.
                    if (data.status.equals("0")) {
                        btnLl.visibleOrGone(true)

                        contentEt.isEnabled = true
                    } else {
                        btnLl.visibleOrGone(false)
                        contentEt.isEnabled = false
                        contentEt.setText(it.handleContent)

                    }

                    imgRlv.visibleOrGone(!it.imgs.isNullOrEmpty())

                    if (!it.imgs.isNullOrEmpty()){
                        // A new adapter is built on each emission, replacing any earlier one on
                        // imgRlv.
                        val imgAdapter = object : CommonAdapter<String>(R.layout.item_3_imgs, ArrayList()) {

                            override fun convert(helper: BaseViewHolder, item: String) {
                                GlideApp.with(mContext)
                                        .load(item)
                                        .error(R.mipmap.error_img)
                                        .into(helper.getView<ImageView>(R.id.imgRiv))

                                helper.addOnClickListener(R.id.imgRiv)
                                // The play icon is shown only for items that ImageUtil treats as
                                // video.
                                helper.setGone(R.id.playIv, ImageUtil.isVideo(item))
                            }
                        }

                        imgRlv.adapter = imgAdapter
                        imgAdapter.setNewData(it.imgs)

                        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
                            when (view.id) {
                                R.id.imgRiv -> {
                                    val bundle = Bundle()
                                    bundle.putInt("currentPosition", position)
                                    // The full list and the tapped position go to PhotoDialog, so
                                    // it opens on the image that was tapped.
                                    bundle.putStringArrayList("imageData", it.imgs as ArrayList<String>?)
                                    PhotoDialog().apply {
                                        arguments = bundle
                                    }.show(activity!!.supportFragmentManager, "")

                                }

                            }
                        }
                    }

                }
            })

            applyrResData.observe(this@ApplyJsFragment, Observer {
                if (it.code.equals("0000")) {
                    activity?.let {
                        it.toastJ("提交成功")
                    }

                    activity?.let {
                        // The result is set before finish so the calling activity receives
                        // RESULT_OK.
                        it.setResult(Activity.RESULT_OK)
                    }

                    activity?.let {
                        it.finish()
                    }
                }
            })
        }
    }

    override fun hideLoading() {
        super.hideLoading()
    }


    override fun initData() {
        super.initData()
        isInit = true
        // The same check also runs from setUserVisibleHint, so lazyLoad fires on whichever of the
        // two happens last.
        isCanLoadData()

        id_2?.let {
            showLoading()
            mViewModel.getCollectionApply(it)

        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCanLoadData()
    }

    // Runs lazyLoad once, after initialization and only while visible to the user
    private fun isCanLoadData() {
        if (!isInit) {
            return
        }
        if (userVisibleHint && !isLoad) {
            lazyLoad()
            isLoad = true
        }
    }

    // Only takes effect for the fetch if called before initData, since id_2 is read once there.
    fun setId(id: String?) {
        id_2 = id
    }

    companion object {
        fun newInstance(id : String?) : ApplyJsFragment{
            return ApplyJsFragment().apply {
                val bundle = Bundle()
                // Stored under the same key that initView reads back.
                bundle.putString("extra_id", id)
                arguments = bundle
            }
        }
    }

}
