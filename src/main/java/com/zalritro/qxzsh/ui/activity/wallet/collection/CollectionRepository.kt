/*
 * Sends the collection module's backend requests: call-package purchases, collection settings,
 * collection orders, recovery amounts and return applications. Each method either passes its ids
 * straight to a commonService call or first packs its arguments into a HashMap that map2Body turns
 * into a request body. Methods that take a list use bean2Body instead. The resulting observable
 * goes to execute with a BaseObserver built from the caller's LiveData, the shared state and this
 * repository. No method returns a value or keeps data between calls, and results reach the caller
 * only through the LiveData it passed in.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.bean.ApplyBean
import com.zalritro.qxzsh.bean.CallDetailData
import com.zalritro.qxzsh.bean.CallRechargeBean
import com.zalritro.qxzsh.bean.CallSetBean
import com.zalritro.qxzsh.bean.CollectionApplyBean
import com.zalritro.qxzsh.bean.CollectionInfoBean
import com.zalritro.qxzsh.bean.CollectionLogBean
import com.zalritro.qxzsh.bean.CollectionOrderBean
import com.zalritro.qxzsh.bean.CollectionOrderResponse
import com.zalritro.qxzsh.bean.CollectionOverdueOrderBean
import com.zalritro.qxzsh.bean.FunctionBean
import com.zalritro.qxzsh.bean.LabelValueBean
import com.zalritro.qxzsh.bean.NumBean
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.mvvm.ApiRepository
import com.ty.baselibrary.common.BaseEntity

import java.util.HashMap

/**
 * The state LiveData is given once at construction and is passed into every BaseObserver this
 * class creates. All requests made through one instance therefore share it, and only the per-call
 * LiveData keeps their payloads apart.
 */
class CollectionRepository(val state: MutableLiveData<State>) :
    ApiRepository() {
    //电销------------------------------------------------------------------------------------------------------------------------------
    fun getLsBuyCallSetMealResp(userId: String, liveData: MutableLiveData<BaseEntity<CallRechargeBean>>) {
        // The userId goes to the service as a direct argument rather than inside a map-built body,
        // so no HashMap is needed here or in the other single-id lookups below.
        val observable = commonService.getLsBuyCallSetMealResp(userId)
        execute(observable, BaseObserver(liveData, state, this))
    }

    fun showCallSet(userId: String, liveData: MutableLiveData<BaseEntity<Boolean>>) {
        val observable = commonService.showCallSet(userId)
        execute(observable, BaseObserver(liveData, state, this))
    }

    fun getCallSet(userId: String, liveData: MutableLiveData<BaseEntity<List<CallSetBean>>>) {
        val observable = commonService.getCallSet(userId)
        execute(observable, BaseObserver(liveData, state, this))
    }

    fun buySetMeal(userId: String, setMealId: String, liveData: MutableLiveData<BaseEntity<String>>) {
        // The map keys must match the names the server reads. The setMealId argument is sent under
        // the key callSetMealId, so renaming either side without the other changes what is sent.
        val paramsMap = HashMap<String, Any>()
        paramsMap["userId"] = userId
        paramsMap["callSetMealId"] = setMealId
        val observable = commonService.buyCallSetMeal(map2Body(paramsMap))
        execute(observable, BaseObserver(liveData, state, this))
    }

    fun queryCollectionRecordPageList(
        userId: String,
        pageSize: Int,
        pageNum: Int,
        queryType: String,
        queryPara: String?,
        liveData: MutableLiveData<BaseEntity<PageDataBean<CallDetailData>>>
    ) {
        // pageSize and pageNum are sent exactly as given, with no range check. Callers choose
        // whether paging starts at 0 or 1 and how large a page is.
        val paramsMap = HashMap<String, Any>()
        paramsMap["userId"] = userId
        paramsMap["pageSize"] = pageSize
        paramsMap["pageNum"] = pageNum
        paramsMap["queryType"] = queryType
        // A null or empty queryPara is always sent as an empty string, so the key is present in
        // every request. For example, queryPara = null gives "queryPara" to "".
        if (queryPara.isNullOrEmpty()) {
            paramsMap["queryPara"] = ""
        } else {
            // This branch is reached only when queryPara is non-null and non-empty, so the value
            // is sent unchanged.
            paramsMap["queryPara"] = queryPara!!
        }
        val observable = commonService.queryCollectionRecordPageList(map2Body(paramsMap))
        execute(observable, BaseObserver(liveData, state, this))
    }

    fun saveCollectionSet(
        beans: List<CollectionOrderResponse.LsDealerCollectionSetDto>,
        liveData: MutableLiveData<BaseEntity<String>>
    ) {
        // The list is serialized as the whole body through bean2Body, with no surrounding map or
        // userId key. An empty list still produces a request.
        val observable = commonService.saveCollectionSet(bean2Body(beans))
        execute(observable, BaseObserver(liveData, state, this))
    }

    //电销添加催收单------------------------------------------------------------------------------------------------------------------------------
    fun addCollectionOrder(
        userId: String,
        label: String,
        orders: List<String>,
        liveData: MutableLiveData<BaseEntity<String>>
    ) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["userId"] = userId
        paramsMap["label"] = label
        // The order numbers go out as one list value under orderNumberList, alongside a single
        // label for all of them, rather than as one request per order.
        paramsMap["orderNumberList"] = orders
        val observable = commonService.addCollectionOrder(map2Body(paramsMap))
        execute(observable, BaseObserver(liveData, state, this))
    }

    fun overdueOrderCall(beans: List<String>, liveData: MutableLiveData<BaseEntity<String>>) {
        // This uses the same list-as-body pattern as saveCollectionSet, here with plain strings,
        // so no userId accompanies the list.
        val observable = commonService.overdueOrderCall(bean2Body(beans))
        execute(observable, BaseObserver(liveData, state, this))
    }

    fun getCollectionSet(userId: String, liveData: MutableLiveData<BaseEntity<CollectionOrderResponse>>) {
        val observable = commonService.getCollectionSet(userId)
        execute(observable, BaseObserver(liveData, state, this))
    }


    fun querySubMenus(userId: String, menuId: String, liveData: MutableLiveData<BaseEntity<List<FunctionBean>>>) {
        // The menu is chosen only by menuId together with userId. The returned FunctionBean list
        // is whatever the server sends for that pair.
        val paramsMap = HashMap<String, Any>()
        paramsMap["userId"] = userId
        paramsMap["menuId"] = menuId
        val observable = commonService.querySubMenus(map2Body(paramsMap))
        execute(observable, BaseObserver(liveData, state, this))
    }

    fun getPendingQuantity(userId: String, liveData: MutableLiveData<BaseEntity<NumBean>>) {
        val observable = commonService.getPendingQuantity(userId)
        execute(observable, BaseObserver(liveData, state, this))
    }

    /**
     * 获取催收单详情及催收日志
     *  @Param orderNumber 催收单号
     */
    fun getCollectionOrderLogList(orderNumber: String, liveData: MutableLiveData<BaseEntity<List<CollectionLogBean>>>) {
        val observable = commonService.getCollectionOrderLogList(orderNumber)
        execute(observable, BaseObserver(liveData, state, this))
    }

    /**
     * 查询对应App催收管理界面 Tab 标签 数值形式
     */
    fun getOverdueDaysTag(liveData: MutableLiveData<BaseEntity<List<LabelValueBean>>>) {
        val observable = commonService.getOverdueDaysTag()
        execute(observable, BaseObserver(liveData, state, this))
    }

    fun getRecoverAmount(
        userId: String,
        userName: String,
        mobile: String,
        recoverStatus: List<String>,
        overdueDaysTag: Int,
        liveData: MutableLiveData<BaseEntity<String>>,
    ) {
        // This body uses the same five keys as getExtRecoverAmount and
        // getExternalCollectionRecoverAmount. The three methods differ only in the service method
        // they call.
        val paramsMap = HashMap<String, Any>()
        paramsMap["userName"] = userName
        paramsMap["mobile"] = mobile
        paramsMap["userId"] = userId
        // recoverStatus is stored as a list value, not joined into a string, so several statuses
        // can be filtered in one request.
        paramsMap["recoverStatus"] = recoverStatus
        // overdueDaysTag is an Int here. It is presumably one of the values getOverdueDaysTag
        // returns as LabelValueBean entries, but this class does not check that.
        paramsMap["overdueDaysTag"] = overdueDaysTag
        val observable = commonService.getRecoverAmount(map2Body(paramsMap))
        execute(observable, BaseObserver(liveData, state, this))
    }

    fun getExtRecoverAmount(
        userId: String,
        userName: String,
        mobile: String,
        recoverStatus: List<String>,
        overdueDaysTag: Int,
        liveData: MutableLiveData<BaseEntity<String>>,
    ) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["userName"] = userName
        paramsMap["mobile"] = mobile
        paramsMap["userId"] = userId
        paramsMap["recoverStatus"] = recoverStatus
        paramsMap["overdueDaysTag"] = overdueDaysTag
        val observable = commonService.getExtRecoverAmount(map2Body(paramsMap))
        execute(observable, BaseObserver(liveData, state, this))
    }

    fun getCollectionOrderPageList(
        userId: String,
        overdueDaysMin: String,
        overdueDaysMax: String,
        overdueDaysTag: Int,
        userName: String,
        mobile: String,
        dealerIds: List<String>,
        pageSize: Int,
        pageNum: Int,
        liveData: MutableLiveData<BaseEntity<PageDataBean<CollectionOverdueOrderBean>>>,
    ) {
        // The overdue-day bounds arrive as strings and are sent unchanged. Nothing here parses
        // them as numbers or checks that the minimum is not above the maximum.
        val paramsMap = HashMap<String, Any>()
        paramsMap["userId"] = userId
        paramsMap["overdueDaysMax"] = overdueDaysMax
        paramsMap["overdueDaysMin"] = overdueDaysMin
        paramsMap["pageSize"] = pageSize
        paramsMap["pageNum"] = pageNum
        paramsMap["overdueDaysTag"] = overdueDaysTag
        paramsMap["userName"] = userName
        paramsMap["mobile"] = mobile
        // dealerIds is sent as one list value, so an empty list is still sent under the key.
        paramsMap["dealerIds"] = dealerIds
        // Assigning overdueDaysTag a second time overwrites the same HashMap key with the same
        // value, so the body still holds a single entry.
        paramsMap["overdueDaysTag"] = overdueDaysTag
        val observable = commonService.getCollectionOrderPageList(map2Body(paramsMap))
        execute(observable, BaseObserver(liveData, state, this))
    }

    /**
     * 查询经销商催收管理界面 催收单 列表
     *  @Param userId 用户id
     *  @Param userName 用户姓名
     *  @Param recoverStatus 回归状态
     *  @Param overdueDaysTag 逾期时间标签
     */
    fun getDealerCollectionOrderPageList(
        userId: String,
        userName: String,
        mobile: String,
        recoverStatus: List<String>,
        overdueDaysTag: Int,
        pageSize: Int,
        pageNum: Int,
        liveData: MutableLiveData<BaseEntity<PageDataBean<CollectionOrderBean>>>,
    ) {
        // This body is built key for key the same as in getDealerExternalCollectionOrderPageList.
        // Only the service endpoint differs, and both return pages of CollectionOrderBean.
        val paramsMap = HashMap<String, Any>()
        paramsMap["userName"] = userName
        paramsMap["mobile"] = mobile
        paramsMap["userId"] = userId
        paramsMap["recoverStatus"] = recoverStatus
        paramsMap["overdueDaysTag"] = overdueDaysTag
        paramsMap["pageSize"] = pageSize
        paramsMap["pageNum"] = pageNum
        val observable = commonService.getDealerCollectionOrderPageList(map2Body(paramsMap))
        execute(observable, BaseObserver(liveData, state, this))
    }

    /**
     * 获取催收工作台（经销商工作台）
     *  @Param userId 用户id
     */
    fun getCollectionInfoNew(userId: String, orderQuantity: String, liveData: MutableLiveData<BaseEntity<CollectionInfoBean>>) {
        // orderQuantity is a String that is passed straight to the service with userId. This
        // method does not convert or validate it.
        val observable = commonService.getCollectionInfoNew(userId, orderQuantity)
        execute(observable, BaseObserver(liveData, state, this))
    }

    /**
     * 获取当前用户门店列表
     *  @Param userId 用户id
     */
    fun getShopListByUserId(userId: String, data: MutableLiveData<BaseEntity<List<OrderStatusBean>>>) {
        val observable = commonService.getShopListByUserId(userId)
        // The LiveData parameter is named data here, but it is wired into BaseObserver exactly as
        // liveData is elsewhere.
        execute(observable, BaseObserver(data, state, this))
    }

    fun getDealerExternalCollectionOrderPageList(
        userId: String,
        userName: String,
        mobile: String,
        recoverStatus: List<String>,
        overdueDaysTag: Int,
        pageSize: Int,
        pageNum: Int,
        liveData: MutableLiveData<BaseEntity<PageDataBean<CollectionOrderBean>>>,
    ) {
        // This body carries the recovery-amount filter keys plus pageSize and pageNum, so the
        // matching getExternalCollectionRecoverAmount call can use the same filters.
        val paramsMap = HashMap<String, Any>()
        paramsMap["userName"] = userName
        paramsMap["mobile"] = mobile
        paramsMap["userId"] = userId
        paramsMap["recoverStatus"] = recoverStatus
        paramsMap["overdueDaysTag"] = overdueDaysTag
        paramsMap["pageSize"] = pageSize
        paramsMap["pageNum"] = pageNum
        val observable = commonService.getDealerExternalCollectionOrderPageList(map2Body(paramsMap))
        execute(observable, BaseObserver(liveData, state, this))
    }

    // 回归申请---------------------------------------------------------------------------------------------------------------------------
    fun getCollectionApplyList(
        userId: String,
        userName: String,
        orderNumber: String,
        status: String,
        applyType: String,
        collectionOrderType: String,
        pageSize: Int,
        pageNum: Int,
        liveData: MutableLiveData<BaseEntity<PageDataBean<CollectionApplyBean>>>,
    ) {
        // Every filter is a non-null String and is sent as given, so an empty status, applyType or
        // collectionOrderType goes out as an empty value rather than being left out.
        val paramsMap = HashMap<String, Any>()
        paramsMap["userName"] = userName
        paramsMap["userId"] = userId
        paramsMap["orderNumber"] = orderNumber
        paramsMap["status"] = status
        paramsMap["applyType"] = applyType
        paramsMap["collectionOrderType"] = collectionOrderType
        paramsMap["pageSize"] = pageSize
        paramsMap["pageNum"] = pageNum
        val observable = commonService.getCollectionApplyList(map2Body(paramsMap))
        execute(observable, BaseObserver(liveData, state, this))
    }

    /**
     * 查询催收日志与申请
     * @Param orderNumber 催收单号
     * @Param logType 日志类型
     */
    fun getCollectionLogList(
        orderNumber: String,
        logType: String,
        liveData: MutableLiveData<BaseEntity<List<CollectionLogBean>>>,
    ) {
        // This queries by order number plus logType through a request body.
        // getCollectionOrderLogList instead passes only the order number directly, yet both
        // deliver a list of CollectionLogBean.
        val paramsMap = HashMap<String, Any>()
        paramsMap["orderNumber"] = orderNumber
        paramsMap["logType"] = logType
        val observable = commonService.getCollectionLogList(map2Body(paramsMap))
        execute(observable, BaseObserver(liveData, state, this))
    }

    fun getCollectionApply(id: String, liveData: MutableLiveData<BaseEntity<ApplyBean>>) {
        // The application id is passed directly. The ApplyBean result is the usual input for
        // applyHandle, which sends the same id back with a decision.
        val observable = commonService.getCollectionApply(id)
        execute(observable, BaseObserver(liveData, state, this))
    }

    /**
     * 处理回归申请
     * @Param id 回归申请id
     * @Param status 状态
     * @Param handleContent 处理内容
     * @Param handleImages 处理相关图片
     * @Param userId 处理人id
     */
    fun applyHandle(
        id: String,
        status: String,
        handleContent: String,
        handleImages: String,
        userId: String,
        liveData: MutableLiveData<BaseEntity<String>>,
    ) {
        // handleImages is sent as a single string value. This method neither splits nor joins it,
        // so any list of images must already be encoded by the caller.
        val paramsMap = HashMap<String, Any>()
        paramsMap["id"] = id
        paramsMap["status"] = status
        paramsMap["handleContent"] = handleContent
        paramsMap["handleImages"] = handleImages
        // The userId records who handled the application. It is sent with the same id, so one
        // request both changes the status and stores the handler's content.
        paramsMap["userId"] = userId
        val observable = commonService.applyHandle(map2Body(paramsMap))
        execute(observable, BaseObserver(liveData, state, this))
    }

    fun getExternalCollectionRecoverAmount(
        userId: String,
        userName: String,
        mobile: String,
        recoverStatus: List<String>,
        overdueDaysTag: Int,
        liveData: MutableLiveData<BaseEntity<String>>,
    ) {
        // This body matches getRecoverAmount's keys. Only the service method differs, so the
        // filters here should mirror those used for the external order page list.
        val paramsMap = HashMap<String, Any>()
        paramsMap["userName"] = userName
        paramsMap["mobile"] = mobile
        paramsMap["userId"] = userId
        paramsMap["recoverStatus"] = recoverStatus
        paramsMap["overdueDaysTag"] = overdueDaysTag
        val observable = commonService.getExternalCollectionRecoverAmount(map2Body(paramsMap))
        execute(observable, BaseObserver(liveData, state, this))
    }
}
