/*
 * Shows the return log for one order by reading its order number from the launching intent and
 * asking the presenter to fetch the log entries. Only the first entry is shown: its creation date,
 * then two picture groups, each in its own list that is hidden when the group is empty. Tapping a
 * thumbnail opens PhotoDialog at that position with the whole group. initData depends on initViews
 * having already stored the order number.
 */
package com.zalritro.qxzsh.ui.activity.orders.returncar

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.baidu.ocr.ui.util.ImageUtil
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.ConfirmLeaseCarQrBean
import com.zalritro.qxzsh.bean.ConfirmNotifyBean
import com.zalritro.qxzsh.bean.LiquiDatedDamageBean
import com.zalritro.qxzsh.bean.RetureCarLogListItemBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.widget.PhotoDialog
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.GlideApp

class ReturnCarLogActivity :BaseActivity<ReturnCarLogPresenter>(), ReturnCarLogContract.View{

    /**
     * Stays null until initViews runs, and also stays null when the intent carries no
     * "OrderNumber" extra.
     */
    private var orderNumber: String? = null

    override fun initViews(savedInstanceState: Bundle?) {
        orderNumber = intent.getStringExtra("OrderNumber")
    }

    override fun initToolBar() {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "还车日志"
    }

    override fun initData() {
        // TextUtils.isEmpty treats null as empty, so the non-null assertion below cannot throw;
        // with no order number no request is made and the layout stays as inflated.
        if (!TextUtils.isEmpty(orderNumber)) {
            presenter.getReturnLogList(orderNumber!!)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_return_car_log
    }

    /**
     * Only the first list item is rendered and later entries are ignored; an empty list returns
     * early and leaves every view untouched.
     */
    override fun getReturnLogList(orderDetailBean: List<RetureCarLogListItemBean>) {
        if(orderDetailBean.isNullOrEmpty()){
            return
        }else{
            val detail = orderDetailBean[0]
            // An empty or missing date clears the text rather than leaving the layout default.
            if(TextUtils.isEmpty(detail.creationDate)){
                findViewById<TextView>(R.id.timeTv).text = ""
            }else{
                findViewById<TextView>(R.id.timeTv).text = detail.creationDate
            }

            // The header and its list are hidden or shown together, so an empty group leaves no
            // orphan label.
            if (detail.phoneBookPics.isNullOrEmpty()) {
                findViewById<TextView>(R.id.amountTv).visibility = View.GONE
                findViewById<RecyclerView>(R.id.imgRlv).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.amountTv).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.imgRlv).visibility = View.VISIBLE
                // The adapter starts with an empty list and receives its data through setNewData
                // after it is attached to the RecyclerView.
                val imgAdapter = object : CommonAdapter<String>(R.layout.item_order_detail_remark_imgs_item, arrayListOf()) {
                    override fun convert(helper: BaseViewHolder, item: String) {
                        GlideApp.with(mContext).load(item).into(helper.getView<ImageView>(R.id.imgRiv))
                        // Registering the child click on imgRiv is what makes
                        // setOnItemChildClickListener below fire for that view.
                        helper.addOnClickListener(R.id.imgRiv)
                        // The play overlay is visible only for items ImageUtil.isVideo reports as
                        // video; for example, a picture URL gets no overlay.
                        helper.setGone(R.id.playIv, ImageUtil.isVideo(item))
                    }
                }
                findViewById<RecyclerView>(R.id.imgRlv).adapter = imgAdapter
                imgAdapter.setNewData(detail.phoneBookPics)
                imgAdapter.setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.imgRiv -> {
                            val bundle = Bundle()
                            bundle.putInt("currentPosition", position)
                            // The dialog receives the full group plus the tapped index, so tapping
                            // the third thumbnail passes currentPosition 2 and the same list it
                            // was drawn from.
                            bundle.putStringArrayList("imageData", detail.phoneBookPics as ArrayList<String>)
                            PhotoDialog().apply { arguments = bundle }.show(supportFragmentManager, "")
                        }
                    }
                }
            }

            // Same pattern as the group above, applied to retuCarPics and its own header and list.
            if (detail.retuCarPics.isNullOrEmpty()) {
                findViewById<TextView>(R.id.returePicture).visibility = View.GONE
                findViewById<RecyclerView>(R.id.returePictureRlv).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.returePicture).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.returePictureRlv).visibility = View.VISIBLE
                val imgAdapter = object : CommonAdapter<String>(R.layout.item_order_detail_remark_imgs_item, arrayListOf()) {
                    override fun convert(helper: BaseViewHolder, item: String) {
                        GlideApp.with(mContext).load(item).into(helper.getView<ImageView>(R.id.imgRiv))
                        helper.addOnClickListener(R.id.imgRiv)
                        helper.setGone(R.id.playIv, ImageUtil.isVideo(item))
                    }
                }
                findViewById<RecyclerView>(R.id.returePictureRlv).adapter = imgAdapter
                imgAdapter.setNewData(detail.retuCarPics)
                imgAdapter.setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.imgRiv -> {
                            val bundle = Bundle()
                            bundle.putInt("currentPosition", position)
                            bundle.putStringArrayList("imageData", detail.retuCarPics as ArrayList<String>)
                            PhotoDialog().apply { arguments = bundle }.show(supportFragmentManager, "")
                        }
                    }
                }
            }
        }
    }

    /**
     * These callbacks come from the extra view interfaces the contract's View extends and have
     * empty bodies in this screen.
     */
    override fun returnConfirmLeaseBean(it: ConfirmLeaseCarQrBean, orderNumber: String) {

    }


    override fun returnLeaseChangeCarSuccess() {

    }

    override fun rgetRetuCarAmtSuccess(it: LiquiDatedDamageBean) {

    }

    override fun resetAmtSuccess() {

    }

    override fun returnConfirmNotify(it: ConfirmNotifyBean, orderNumber: String) {

    }

    override fun returnConfirmSureTyFlag(orderNumber: String, flag: String) {

    }
}
