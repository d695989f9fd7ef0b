/*
 * Exposes collection-related requests to the screens, with one call per request. Each call passes
 * its arguments to the repository held by BaseViewModel, together with one of the LiveData fields
 * declared here. The methods return nothing, so a result can only come back through the field they
 * pass along, and a screen should observe that field to see it. These fields are the only state
 * the class keeps. applyHandle is the only method that reshapes its input before passing it on.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.base.BaseViewModel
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
import com.ty.baselibrary.common.BaseEntity

/**
 * The generic argument fixes the repository type. mRespository comes from BaseViewModel and is the
 * one collaborator that every method here calls.
 */
class CollectionViewModel(application: Application): BaseViewModel<CollectionRepository>(application) {
    /**
     * Most fields are var. An observer attached to a field keeps watching that object, so
     * assigning a new LiveData to a field would cut existing observers off from any results
     * delivered through the new one.
     */
    var beans = MutableLiveData<BaseEntity<List<FunctionBean>>>()
    var beansData = MutableLiveData<BaseEntity<NumBean>>()
    var data = MutableLiveData<BaseEntity<CallRechargeBean>>()
    var callSetData = MutableLiveData<BaseEntity<List<CallSetBean>>>()
    var showCallSetData = MutableLiveData<BaseEntity<Boolean>>()
    var buySetMealData = MutableLiveData<BaseEntity<String>>()
    var pageData = MutableLiveData<BaseEntity<PageDataBean<CallDetailData>>>()
    var saveData = MutableLiveData<BaseEntity<String>>()
    var addCollectionData = MutableLiveData<BaseEntity<String>>()
    var overdueOrderCallData = MutableLiveData<BaseEntity<String>>()
    var logData = MutableLiveData<BaseEntity<List<CollectionLogBean>>>()
    var overdueDaysTagData = MutableLiveData<BaseEntity<List<LabelValueBean>>>()
    /**
     * allAmountData, allExtAmountData and allAmount are three separate targets. They are filled by
     * getRecoverAmount, getExtRecoverAmount and getExternalCollectionRecoverAmount respectively,
     * so observing the wrong one shows nothing from the intended call.
     */
    var allAmountData = MutableLiveData<BaseEntity<String>>()
    var allExtAmountData = MutableLiveData<BaseEntity<String>>()
    var settingData = MutableLiveData<BaseEntity<CollectionOrderResponse>>()
    var orderListData = MutableLiveData<BaseEntity<PageDataBean<CollectionOverdueOrderBean>>>()
    /**
     * outOrderListData and extOutOrderListData share a type but are handed to different requests:
     * getDealerCollectionOrderPageList and getExtDealerCollectionOrderPageList.
     */
    var outOrderListData = MutableLiveData<BaseEntity<PageDataBean<CollectionOrderBean>>>()
    var extOutOrderListData = MutableLiveData<BaseEntity<PageDataBean<CollectionOrderBean>>>()
    var extApplyListData = MutableLiveData<BaseEntity<PageDataBean<CollectionApplyBean>>>()
    var collectionInfoData = MutableLiveData<BaseEntity<CollectionInfoBean>>()
    /**
     * This field is declared val, unlike its neighbours, so it cannot be replaced. It is passed by
     * getShopListByUserId, not by a method named after statuses.
     */
    val statusListData = MutableLiveData<BaseEntity<List<OrderStatusBean>>>()
    var extLogListData = MutableLiveData<BaseEntity<List<CollectionLogBean>>>()
    var applyBean = MutableLiveData<BaseEntity<ApplyBean>>()
    /**
     * getCollectionApply passes applyBean, while applyHandle passes this field.
     */
    var applyrResData = MutableLiveData<BaseEntity<String>>()
    var allAmount = MutableLiveData<BaseEntity<String>>()

    fun querySubMenus(userId: String, menuId: String) {
        mRespository.querySubMenus(userId, menuId, beans)
    }

    fun getPendingQuantity(userId: String) {
        mRespository.getPendingQuantity(userId, beansData)
    }

    fun getLsBuyCallSetMealResp(userId: String) {
        mRespository.getLsBuyCallSetMealResp(userId, data)
    }

    fun getCallSet(userId: String) {
        mRespository.getCallSet(userId, callSetData)
    }

    fun showCallSet(userId: String) {
        mRespository.showCallSet(userId, showCallSetData)
    }

    fun buySetMeal(userId: String, setMealId: String) {
        mRespository.buySetMeal(userId, setMealId, buySetMealData)
    }

    fun queryCollectionRecordPageList(
        userId: String,
        pageSize: Int,
        pageNum: Int,
        queryType: String,
        queryPara: String?
    ) {
        // queryPara may be null and is passed on as it is; no default is substituted here.
        mRespository.queryCollectionRecordPageList(
            userId,
            pageSize,
            pageNum,
            queryType,
            queryPara,
            pageData
        )
    }

    /**
     * The parameter beans shadows the field beans. Inside this method the name means the list of
     * set DTOs being saved, never the menu LiveData.
     */
    fun saveCollectionSet(beans: List<CollectionOrderResponse.LsDealerCollectionSetDto>) {
        mRespository.saveCollectionSet(beans, saveData)
    }

    fun addCollectionOrder(userId: String, label: String, orders: List<String>) {
        mRespository.addCollectionOrder(userId, label, orders, addCollectionData)
    }

    /**
     * Here too the parameter beans hides the field of the same name.
     */
    fun overdueOrderCall(beans: List<String>) {
        mRespository.overdueOrderCall(beans, overdueOrderCallData)
    }

    /**
     * Passes logData, while getCollectionLogList passes extLogListData, although both carry lists
     * of CollectionLogBean.
     */
    fun getCollectionOrderLogList(order: String) {
        mRespository.getCollectionOrderLogList(order, logData)
    }

    fun getOverdueDaysTag() {
        mRespository.getOverdueDaysTag(overdueDaysTagData)
    }

    fun getRecoverAmount(
        userId: String,
        userName: String,
        mobile: String,
        recoverStatus: List<String>,
        overdueDaysTag: Int
    ) {
        // recoverStatus goes on as a list. applyHandle's images, by contrast, are joined into a
        // string first.
        mRespository.getRecoverAmount(
            userId,
            userName,
            mobile,
            recoverStatus,
            overdueDaysTag,
            allAmountData
        )
    }

    fun getExtRecoverAmount(
        userId: String,
        userName: String,
        mobile: String,
        recoverStatus: List<String>,
        overdueDaysTag: Int
    ) {
        mRespository.getExtRecoverAmount(
            userId,
            userName,
            mobile,
            recoverStatus,
            overdueDaysTag,
            allExtAmountData
        )
    }

    fun getCollectionSet(userId: String) {
        mRespository.getCollectionSet(userId, settingData)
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
        pageNum: Int
    ) {
        // The overdue range arrives as strings, while overdueDaysTag is an Int. None of them is
        // parsed or range-checked here.
        mRespository.getCollectionOrderPageList(
            userId,
            overdueDaysMin,
            overdueDaysMax,
            overdueDaysTag,
            userName,
            mobile,
            dealerIds,
            pageSize,
            pageNum,
            orderListData
        )
    }

    fun getDealerCollectionOrderPageList(
        userId: String,
        userName: String,
        mobile: String,
        recoverStatus: List<String>,
        overdueDaysTag: Int,
        pageSize: Int,
        pageNum: Int
    ) {
        mRespository.getDealerCollectionOrderPageList(
            userId,
            userName,
            mobile,
            recoverStatus,
            overdueDaysTag,
            pageSize,
            pageNum,
            outOrderListData
        )
    }

    fun getExtDealerCollectionOrderPageList(
        userId: String,
        userName: String,
        mobile: String,
        recoverStatus: List<String>,
        overdueDaysTag: Int,
        pageSize: Int,
        pageNum: Int
    ) {
        // Calls the repository's getDealerExternalCollectionOrderPageList, whose name differs from
        // this wrapper's, and passes extOutOrderListData.
        mRespository.getDealerExternalCollectionOrderPageList(
            userId,
            userName,
            mobile,
            recoverStatus,
            overdueDaysTag,
            pageSize,
            pageNum,
            extOutOrderListData
        )
    }

    fun getCollectionApplyList(
        userId: String,
        userName: String,
        orderNumber: String,
        status: String,
        applyType: String,
        collectionOrderType: String,
        pageSize: Int,
        pageNum: Int
    ) {
        // Every filter is passed through unchanged as a string. Paging uses the same pageSize and
        // pageNum pair as the other list calls.
        mRespository.getCollectionApplyList(
            userId,
            userName,
            orderNumber,
            status,
            applyType,
            collectionOrderType,
            pageSize,
            pageNum,
            extApplyListData
        )
    }

    fun getCollectionInfo(userId: String, orderQuantity: String) {
        // Calls getCollectionInfoNew, and orderQuantity stays a string here.
        mRespository.getCollectionInfoNew(userId, orderQuantity, collectionInfoData)
    }

    fun getShopListByUserId(userId: String) {
        mRespository.getShopListByUserId(userId, statusListData)
    }

    fun getCollectionLogList(orderNumber: String, logType: String) {
        mRespository.getCollectionLogList(orderNumber, logType, extLogListData)
    }

    fun getCollectionApply(id: String) {
        mRespository.getCollectionApply(id, applyBean)
    }

    fun applyHandle(id: String, status: String, handleContent: String, handleImages: List<String>,userId: String) {
        // Turns the list into one comma-separated string. For example, [a.jpg, b.jpg] becomes
        // "a.jpg,b.jpg", and [a.jpg] becomes "a.jpg" with no comma. A comma inside an element is
        // not escaped, so splitting the result on commas would not recover that element.
        val images = handleImages.joinToString(",")
        mRespository.applyHandle(id, status, handleContent, images, userId,applyrResData)
    }

    fun getExternalCollectionRecoverAmount(userId: String, userName: String, mobile: String, recoverStatus: List<String>, overdueDaysTag: Int) {
        // Takes the same parameters as getExtRecoverAmount but calls a different repository
        // method, and passes allAmount rather than allExtAmountData.
        mRespository.getExternalCollectionRecoverAmount(userId, userName, mobile, recoverStatus, overdueDaysTag, allAmount)

    }
}
