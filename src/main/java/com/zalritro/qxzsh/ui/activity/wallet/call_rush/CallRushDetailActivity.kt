/*
 * Shows a paged, searchable list of collection-call records for the current user, in a mode chosen
 * by the "type" extra: "all" or any other value. Pull-to-refresh and load-more both go through
 * refresh(), which reads the search box and asks CallRushViewModel for page pageNum. The pageData
 * observer then replaces or appends the adapter rows and settles the SmartRefreshLayout state.
 * pageNum is shared: listeners reset or raise it before a request, and the observer and showTip
 * step it back when a later page brings nothing. One MediaPlayer streams a tapped row's recording,
 * and the lifecycle methods pause, resume and release it.
 */
package com.zalritro.qxzsh.ui.activity.wallet.call_rush

import android.Manifest
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CallDetailData
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalritro.qxzsh.common.CommonAdapter

import org.jetbrains.anko.startActivity

class CallRushDetailActivity : LifecycleActivity<CallRushViewModel>() {
    /**
     * Binds one row. queryType is read at bind time, so rows follow the mode set in initView. In
     * "all" mode the remaining count shows only when it is above zero and the status is not the
     * in-call value. In the other mode the collection count shows only when it is above zero. The
     * play marker shows only for rows with a recording URL.
     */
    private val mAdapter = object : CommonAdapter<CallDetailData>(R.layout.item_call_rush_detail, mutableListOf()) {
        override fun convert(helper: BaseViewHolder, item: CallDetailData) {
            helper.setText(R.id.callTimeTv, "催收日期:${item.collectionTime}")
                    .setText(R.id.orderNumberTv, "订单号:${item.orderNumber}")
                    .setText(R.id.orderNameTv, "用户名:${item.userName}")
                    .setText(R.id.orderPhoneTv, "用户手机号:${item.mobile}")
                    .setText(R.id.callStatusTv, "${item.callStatus}")
            if (queryType == "all") {
                helper.setText(R.id.remainNumTv, "(剩余：${item.surplusQuantity}次)")
                        .setGone(R.id.remainNumTv, item.surplusQuantity > 0 && item.callStatus != "呼叫中")
            } else {
                helper.setText(R.id.remainNumTv, "(催收次数：${item.collectionFrequency}次)")
                        .setGone(R.id.remainNumTv, item.collectionFrequency > 0)
            }
            helper.setGone(R.id.playTv, !item.recUrl.isNullOrEmpty())
            // Registers the order number and phone views as child-click targets; the listener set
            // in dataObserver handles them.
            helper.addOnClickListener(R.id.orderNumberTv)
            helper.addOnClickListener(R.id.orderPhoneTv)
        }

    }
    var emptyView: View? = null
    var keyStr: String? = null
    var pageSize = 20
    /**
     * One-based page number for the next request.
     */
    var pageNum = 1
    var queryType = "all"
    var rxPermissions: RxPermissions? = null
    /**
     * A single player for the whole screen; each new recording reuses it after reset().
     */
    var mediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * Lets the buffering listener start playback once per data source, because a buffering update
     * of 100 can arrive more than once.
     */
    private var playbackStarted = false
    /**
     * Set only when onPause actually paused a playing recording, so onResume never starts an idle
     * or finished player.
     */
    private var pausedInBackground = false

    override fun dataObserver() {
        mViewModel.pageData.observe(this) {
            if (!it.data.isNullOrEmpty()) {
                // A current page of 1 means a fresh load, so the list is replaced. Load-more is
                // re-enabled because an earlier no-more-data state may have turned it off.
                if (it.data!!.current == 1) {
                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                    it.data!!.records?.let { it1 ->
                        mAdapter.setNewData(it1)
                        if (!mAdapter.data.isNullOrEmpty()) {
                            findViewById<RecyclerView>(R.id.billRlv)?.smoothScrollToPosition(0)

                        }

                    }
                    // The empty view starts hidden in setEmptyView, so its visibility is set here
                    // after every first-page load.
                    if (mAdapter.data.isNullOrEmpty()) {
                        emptyView?.visibility = View.VISIBLE
                    } else {
                        emptyView?.visibility = View.GONE
                    }
                    findViewById<SmartRefreshLayout>(R.id.srl).setNoMoreData(false)
                } else {
                    // A later page with no records undoes the increment. For example, pages 1 and
                    // 2 are loaded, load-more raises pageNum to 3, and the empty reply brings it
                    // back to 2.
                    if (it.data!!.records.isNullOrEmpty()) {
                        pageNum--
                        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMoreWithNoMoreData()

                    } else {
                        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(0)
                        mAdapter.addData(it.data!!.records!!)
                    }
                }
            } else {
                // No data at all: the refresh ends, and a pending load-more is marked failed with
                // its page stepped back.
                findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                if (pageNum > 1) {
                    pageNum--
                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(false)
                }
            }

        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.orderPhoneTv -> call(mAdapter.data[position].mobile)
                R.id.orderNumberTv -> {
                    startActivity<OrdersDetailActivity>(
                            "OrderNumber" to mAdapter.data[position].orderNumber,
                            "outsourcingStatus" to "0",
                            "returnCarAmount" to ""
                    )
                }

            }
        }

    }

    /**
     * Stops with a toast on an empty number. The RxPermissions instance is created on first use
     * and kept. When CALL_PHONE is granted, ACTION_CALL dials directly. A denial that still allows
     * a rationale only shows a toast. Otherwise the user is also sent to the permission settings.
     */
    private fun call(phoneNum: String) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show("电话号码为空")
            return
        }
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(this)
        }
        rxPermissions!!.requestEachCombined(Manifest.permission.CALL_PHONE).subscribe { permission: Permission ->
            if (permission.granted) {
                val intent = Intent()
                intent.action = Intent.ACTION_CALL
                intent.data = Uri.parse("tel:$phoneNum")
                startActivity(intent)
            } else if (permission.shouldShowRequestPermissionRationale) {
                ToastUtils.show("拨打电话权限被拒绝，请同意该权限")
            } else {
                ToastUtils.show("你已经拒绝拨打电话权限，请去设置里授权")
                DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
            }
        }
    }

    /**
     * Builds the empty view with mode-specific text. It stays hidden until the observer decides
     * after the first page.
     */
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView?>(R.id.emptyTv)?.text = if (queryType == "all") "暂无催收明细！" else "暂无催收成功订单！"
        mAdapter.emptyView = emptyView
        emptyView?.visibility = View.GONE
    }

    /**
     * Reads the search text on every call, so refresh and load-more both use the current keyword.
     * Callers must set pageNum first.
     */
    private fun refresh() {
        keyStr = findViewById<EditText>(R.id.searchEditText).text.toString()
        mViewModel.queryCollectionRecordPageList(com.zalritro.qxzsh.getUserId(), pageSize, pageNum, queryType, keyStr)
    }

    override fun initView() {
        super.initView()
        // Must run before setEmptyView and the adapter binding, because both read queryType.
        queryType = intent.getStringExtra("type").toString()
        setEmptyView()
        findViewById<RecyclerView>(R.id.rlv).adapter = mAdapter
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            pageNum = 1
            refresh()
        }
        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener {
            pageNum++
            refresh()

        }
        // Fires the refresh listener, which loads page 1.
        findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
        // reset() returns the player to idle, so a new source can be set even while another
        // recording plays. The loading indicator stays up until buffering reaches 100.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!mAdapter.data[position].recUrl.isNullOrEmpty()) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mediaPlayer.setScreenOnWhilePlaying(true)
                mediaPlayer.reset()
                showSustainedLoading()
                mediaPlayer.setDataSource(mAdapter.data[position].recUrl)
                playbackStarted = false
                mediaPlayer.prepareAsync()
            }

        }
        // Playback starts once the recording is fully buffered
        mediaPlayer.setOnBufferingUpdateListener { _, percent ->
            Log.d("prepare ll", "initView: $percent")
            // Example: updates of 40, 100 and 100 start playback on the first 100 and skip the
            // second.
            if (percent == 100 && !playbackStarted) {
                playbackStarted = true
                hideLoading()
                toastJ("开始播放")
                mediaPlayer.start()
            }
        }
        // Does nothing when the box is already empty. Otherwise it clears the text and reloads
        // page 1 without a keyword.
        findViewById<ImageView>(R.id.clearDataImg).singleClick {
            if (findViewById<EditText>(R.id.searchEditText).text.isNullOrEmpty()) return@singleClick
            findViewById<EditText>(R.id.searchEditText).setText("")
            KeyboardUtils.hideSoftInput(this)
            findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh() }
        // Enter reloads page 1 with whatever text is in the box. Returning false leaves the key
        // event to the default handling.
        findViewById<EditText>(R.id.searchEditText).setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (findViewById<EditText>(R.id.searchEditText).text.toString().isNullOrEmpty()) {
                    toastJ("搜索内容不能为空！")
                }
                KeyboardUtils.hideSoftInput(this)
                findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
            }
            false
        }
    }

    /**
     * Pauses only a playing recording and remembers that it did.
     */
    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            pausedInBackground = true
        }
    }

    override fun onResume() {
        super.onResume()
        // A recording paused by onPause plays on when the screen comes back.
        if (pausedInBackground) {
            pausedInBackground = false
            mediaPlayer.start()
        }
    }

    /**
     * Stops only if playing, then releases the player. No call on it is valid after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.release()
    }

    /**
     * Sets the title text for the current mode.
     */
    override fun initData() {
        super.initData()
        findViewById<TextView>(R.id.tv_tool_bar_title).text = if (queryType == "all") "催收明细" else "催收成功订单"
    }

    override fun initToolbar() {
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "催收明细"
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { onBackPressed() }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_call_rush_detail
    }

    override fun showTip(msg: String) {
        // A load-more that got no answer (a network or data error) ends and steps the page back,
        // so the next load-more asks for the same page again.
        if (findViewById<SmartRefreshLayout>(R.id.srl).state == RefreshState.Loading) {
            // For example, a failed request for page 3 returns pageNum to 2.
            pageNum--
            findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(false)
        }
        super.showTip(msg)
    }
}
