/*
 * Wraps a wide set of backend requests for many screens: each public method starts one call on the
 * shared Api instance, passes it through bindLifecycle() from the base presenter, and subscribes
 * with an observer whose callbacks cast mRootView to the screen interface that method serves and
 * hand it the result. Most observers override onHandleSuccess for the data path and onFinally to
 * call hideLoading, while some also override onHandleFailed to tell the view about a failure or to
 * hold it back. Shared state is limited to the static PcdBean cache in Constant.Cache and the
 * stored user kept by UserProxy; everything else lives in per-call locals captured by the
 * observers. Two methods combine requests: myFunctions runs two calls in sequence and
 * getOrderDateOptions starts two at once.
 */
package com.zalritro.qxzsh.common;

import android.text.TextUtils;
import android.util.Log;

import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.bean.AddPeopleBean;
import com.zalritro.qxzsh.bean.AddShopBean;
import com.zalritro.qxzsh.bean.AuditResultBean;
import com.zalritro.qxzsh.bean.BannerBean;
import com.zalritro.qxzsh.bean.BillTypeBean;
import com.zalritro.qxzsh.bean.CarListBean;
import com.zalritro.qxzsh.bean.CarMapBean;
import com.zalritro.qxzsh.bean.CodeValueBean;
import com.zalritro.qxzsh.bean.CollectBean;
import com.zalritro.qxzsh.bean.CommissionBean;
import com.zalritro.qxzsh.bean.ConfirmLeaseCarQrBean;
import com.zalritro.qxzsh.bean.ConfirmNotifyBean;
import com.zalritro.qxzsh.bean.DictBean;
import com.zalritro.qxzsh.bean.FunctionBean;
import com.zalritro.qxzsh.bean.LabelValueBean;
import com.zalritro.qxzsh.bean.LiquiDatedDamageBean;
import com.zalritro.qxzsh.bean.MealBean;
import com.zalritro.qxzsh.bean.OrderStatusBean;
import com.zalritro.qxzsh.bean.PageDataBean;
import com.zalritro.qxzsh.bean.PcdBean;
import com.zalritro.qxzsh.bean.PhoneStateBean;
import com.zalritro.qxzsh.bean.RequestCommissionBean;
import com.zalritro.qxzsh.bean.ShopPageBean;
import com.zalritro.qxzsh.bean.ShopQrBean;
import com.zalritro.qxzsh.bean.SpuBean;
import com.zalritro.qxzsh.bean.UpdateInfoBean;
import com.zalritro.qxzsh.bean.User;
import com.zalritro.qxzsh.bean.UserInfoBean;
import com.zalritro.qxzsh.bean.locomotive.DeviceTokenBean;
import com.zalritro.qxzsh.constant.Constant;
import com.zalritro.qxzsh.retrofit.Api;
import com.zalritro.qxzsh.ui.activity.access.check_status.CheckStatusContract;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailContract;
import com.zalritro.qxzsh.ui.activity.meal.MealContract;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorManagerContract;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailContract;
import com.zalritro.qxzsh.ui.activity.person_manage.AddPersonContract;
import com.zalritro.qxzsh.ui.fragment.mine.MineContract;
import com.ty.baselibrary.common.BaseApplication;
import com.ty.baselibrary.common.BaseEntity;
import com.ty.baselibrary.common.BaseObserver;
import com.ty.baselibrary.common.BasePresenter;
import com.ty.baselibrary.common.BaseResponse;
import com.ty.baselibrary.common.IView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic over the view type only as far as the base presenter needs it; each method casts
 * mRootView to a narrower interface (IUpdateView, MineContract.View, IGetPcdsView and so on), so a
 * presenter should only be asked for methods whose interface its view implements, or the cast
 * throws ClassCastException when the response arrives rather than when the method is called.
 */
public class CommonPresenter<V extends IView> extends BasePresenter<V> {

    public CommonPresenter(V rootView) {
        super(rootView);
    }

    /**
     * Fetches update info and picks one of two callbacks: a non-null bean goes to
     * returnUpDateInfoBean, a null body goes to returnUpdateInfoFailed. Only the success handler
     * is overridden, so request failures are left to BaseObserver's default handling, and no
     * hideLoading is issued.
     */
    public void getUpdateInfo() {

        Api.getInstance().getUpdateInfo()
                .as(bindLifecycle())
                .subscribe(new BaseObserver<UpdateInfoBean>() {
                    @Override
                    protected void onHandleSuccess(UpdateInfoBean updateInfoBean) {
                        if (updateInfoBean != null) {
                            ((IUpdateView) mRootView).returnUpDateInfoBean(updateInfoBean);
                        } else {
                            ((IUpdateView) mRootView).returnUpdateInfoFailed();
                        }
                    }
                });
    }

    /**
     * Fetches the user's info, merges it into the user stored by UserProxy and writes that user
     * back before asking the Mine view to refresh. initUser() receives no argument, so the save
     * has to come first for a read of the stored user to see the new info. A null body skips both
     * the save and the callback.
     */
    public void getUserInfo(final String userId) {

        Api.getInstance().getUserInfo(userId)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    protected void onHandleSuccess(UserInfoBean userInfoBean) {
                        if (userInfoBean != null) {
                            // A stored user must exist before this runs, since setUserInfo is
                            // called on the result without a null check.
                            User user = UserProxy.getInstance().getUser(BaseApplication.getInstance());
                            user.setUserInfo(userInfoBean);
                            UserProxy.getInstance().setUser(BaseApplication.getInstance(), user);
                            ((MineContract.View) mRootView).initUser();
                        }
                    }
                });
    }

    /**
     * Same fetch, merge and save sequence as getUserInfo, but reports through IInitUserView and
     * hands the merged User object over directly, so the view does not need to read it back from
     * storage.
     */
    public void initUserInfo(final String userId) {

        Api.getInstance().getUserInfo(userId)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    protected void onHandleSuccess(UserInfoBean userInfoBean) {
                        if (userInfoBean != null) {
                            User user = UserProxy.getInstance().getUser(BaseApplication.getInstance());
                            user.setUserInfo(userInfoBean);
                            UserProxy.getInstance().setUser(BaseApplication.getInstance(), user);
                            ((IInitUserView) mRootView).initUser(user);
                        }
                    }
                });
    }

    /**
     * Convenience overload that passes position -1, which the view receives unchanged in
     * getPicdsSuccess.
     */
    public void getPcds(boolean show) {
        getPcds(show, -1);
    }


    /**
     * Serves the PcdBean list from the static cache when it already holds entries and only goes to
     * the network otherwise; show and position are not used here and are echoed to the view so it
     * can tell which request a result belongs to. Example: a call after an earlier successful
     * fetch returns the cached list at once, with no request and no lifecycle binding.
     */
    public void getPcds(boolean show, int position) {

        // The null check guards the cache field itself; an empty cache is treated the same as no
        // cache and triggers a fetch.
        if (Constant.Cache.cachePcdBeans != null && !Constant.Cache.cachePcdBeans.isEmpty()) {
            ((IGetPcdsView) mRootView).getPicdsSuccess(Constant.Cache.cachePcdBeans, show, position);
        } else {

            Api.getInstance().getPcdBeans().as(bindLifecycle())
                    .subscribe(new BaseObserver<List<PcdBean>>() {
                        @Override
                        protected void onHandleSuccess(List<PcdBean> pcdBeans) {
                            // Clearing before addAll keeps the cache from holding duplicates if
                            // two fetches both ran while it was still empty. The view then
                            // receives the response list rather than the cache, though both hold
                            // the same elements at this point.
                            Constant.Cache.cachePcdBeans.clear();
                            Constant.Cache.cachePcdBeans.addAll(pcdBeans);
                            ((IGetPcdsView) mRootView).getPicdsSuccess(pcdBeans, show, position);
                        }

                        // Overrides onFinally only to call the base version, so the behaviour is
                        // the default one and no hideLoading is issued for this request.
                        @Override
                        protected void onFinally() {
                            super.onFinally();
                        }
                    });
        }
    }

    /**
     * Asks for the banners of one usage scene and calls back only when at least one banner came
     * back; a null or empty list gives the view no callback at all.
     */
    public void getBanner(String usageScene) {

        Api.getInstance().getBanner(usageScene).as(bindLifecycle()).subscribe(new BaseObserver<List<BannerBean>>() {
            @Override
            protected void onHandleSuccess(List<BannerBean> bannerBeans) {
                if (bannerBeans != null && bannerBeans.size() > 0) {
                    ((IReturnBannerSuccess) mRootView).getBannerSuccess(bannerBeans);
                }
            }
        });

    }

    /**
     * Loads a dictionary for bizType and always echoes bizType back, so a view that requests
     * several dictionaries can route each result. On failure the base handling runs first and the
     * view then gets a null DictBean with the same bizType, which lets it stop waiting; on success
     * the bean is passed as received, which may itself be null.
     */
    public void getTypeAndValues(String bizType) {

        Api.getInstance().getTypeAndValues(bizType).as(bindLifecycle())
                .subscribe(new BaseObserver<DictBean>() {

                    @Override
                    protected void onHandleSuccess(DictBean dictBean) {
                        ((IGetDictsView) mRootView).returnDicts(dictBean, bizType);
                    }

                    @Override
                    protected void onHandleFailed(String failCode, String message) {
                        super.onHandleFailed(failCode, message);
                        ((IGetDictsView) mRootView).returnDicts(null, bizType);
                    }
                });
    }

    /**
     * Loads one page of the car list for a shop. carStatus must not be null because equals is
     * called on it. The status actually sent is carStatusTemp, with insuranceStatus alongside it:
     * carStatus "ERROR" becomes carStatusTemp "RENT_ING" with insuranceStatus "Y", while any other
     * status is sent as given with insuranceStatus null. A failure runs the base handling and then
     * getCarListFailed, so the view can end a refresh or page load.
     */
    public void getCarList(String userId, String shopId, String carStatus, String carNo,
                           int currentPage, int pageSize, String riskMiscFlag) {

        // The "ERROR" filter is queried as renting cars with the extra flag set to "Y"
        String insuranceStatus = null;
        String carStatusTemp = carStatus;
        if (carStatus.equals("ERROR")) {
            insuranceStatus = "Y";
            carStatusTemp = "RENT_ING";
        } else {
            insuranceStatus = null;
        }

        // Logs every parameter at error level under the tag TAG, using the translated status
        // rather than the caller's value, since that is what the request below sends.
        Log.e("TAG", "getCarList: userId===" + userId
                + "shopId===" + shopId
                + "carStatus===" + carStatusTemp
                + "queryParam===" + carNo
                + "pageNum===" + currentPage
                + "pageSize===" + pageSize
                + "riskMisc===" + riskMiscFlag
        );

        Api.getInstance()
                .getCarList(userId, shopId, carStatusTemp, insuranceStatus, carNo, currentPage, pageSize, riskMiscFlag)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<PageDataBean<CarListBean>>() {
                    @Override
                    protected void onHandleSuccess(PageDataBean<CarListBean> pageDataBean) {
                        // A null page is dropped: neither getCarList nor getCarListFailed is
                        // called, so the view receives no callback in that case.
                        if (pageDataBean != null) {
                            ((MotorManagerContract.View) mRootView).getCarList(pageDataBean);
                        }
                    }

                    @Override
                    protected void onHandleFailed(String failCode, String message) {
                        super.onHandleFailed(failCode, message);
                        ((MotorManagerContract.View) mRootView).getCarListFailed();
                    }
                });
    }

    /**
     * Fetches the cars for the map view, sending the latitude together with the car number, plate
     * and flag filters straight to the API call; a null result gives no callback.
     */
    public void getAllMapCars(String userId,
                              String shopId,
                              double latitude,
                              String carNo,
                              String licensePlate,
                              String riskMiscFlag) {

        Api.getInstance()
                .getAllMapCars(userId, shopId, latitude, carNo, licensePlate, riskMiscFlag)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<CarMapBean>() {
                    @Override
                    protected void onHandleSuccess(CarMapBean carMapBean) {
                        if (carMapBean != null) {
                            ((MotorManagerContract.View) mRootView).getAllMapCars(carMapBean);
                        }
                    }
                });
    }

    /**
     * Loads order status options for a user and dimension type; the view is called only for a
     * non-empty list, so a null or empty result gives no callback.
     */
    public void getOrderStatusOptions(String userId, String dimensType) {

        Api.getInstance()
                .getOrderStatusOptions(userId, dimensType)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<OrderStatusBean>>() {
                    @Override
                    protected void onHandleSuccess(List<OrderStatusBean> orderStatusBeans) {
                        if (orderStatusBeans != null && !orderStatusBeans.isEmpty()) {
                            ((IGetOrderStatusOptionsView) mRootView).returnOrderStatusOptions(orderStatusBeans);
                        }
                    }
                });
    }

    /**
     * Queries the cost types of one order for the bill detail screen; a null bean gives no
     * callback.
     */
    public void queryCostType(String userId, String orderNumber) {

        Api.getInstance()
                .queryCostType(userId, orderNumber)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<BillTypeBean>() {
                    @Override
                    protected void onHandleSuccess(BillTypeBean billTypeBean) {
                        if (billTypeBean != null) {
                            ((BillDetailContract.View) mRootView).returnBillTypeBean(billTypeBean);
                        }
                    }
                });
    }

    /**
     * Calls carRent for an order. The response body is ignored and any success triggers
     * rentCarSuccess; hideLoading is called in onFinally after the base version runs.
     */
    public void carRent(String userId, String orderNumber) {
        Api.getInstance().carRent(userId, orderNumber)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((IRentCarSuccess) mRootView).rentCarSuccess();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });

    }

    /**
     * Same as carRent but also sends vin; both report through the same rentCarSuccess callback, so
     * the view cannot tell which path was taken from the callback alone.
     */
    public void carRentWithVin(String userId, String orderNumber, String vin) {
        Api.getInstance().carRentWithVin(userId, orderNumber, vin)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((IRentCarSuccess) mRootView).rentCarSuccess();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }


    /**
     * Fetches the dealer's spu list and reshapes it into DictBean.ValuesBean entries so the view
     * receives it in the same shape as a dictionary; isAdd is echoed back unchanged.
     */
    public void getDealerSpuList(String userId, boolean isAdd) {

        Api.getInstance().getSpuList(userId)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<SpuBean>>() {
                    @Override
                    protected void onHandleSuccess(List<SpuBean> spuBeans) {
                        if (spuBeans != null) {
                            // Each SpuBean maps to one entry, spuId as the lookup value code and
                            // spuName as the lookup value name, in response order; an empty
                            // response yields an empty list that is still passed to the view.
                            List<DictBean.ValuesBean> spus = new ArrayList<>();
                            for (SpuBean bean : spuBeans) {
                                DictBean.ValuesBean valuesBean = new DictBean.ValuesBean();
                                valuesBean.setLookupValueCode(bean.getSpuId());
                                valuesBean.setLookupValueName(bean.getSpuName());
                                spus.add(valuesBean);
                            }
                            ((IGetSpuDictsView) mRootView).returnDicts(spus, isAdd);
                        } else {
                            // A null body is routed through the failure handler with code "503",
                            // so it is reported through the same path as a failed request.
                            onHandleFailed("503", "数据异常");
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Same reshaping for the user's shop options: value becomes the lookup code and label the
     * lookup name, delivered through returnShops with isAdd echoed back.
     */
    public void getShopOptionByUserId(String userId, boolean isAdd) {
        Api.getInstance().getShopOptionByUserId(userId)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<ShopQrBean>>() {
                    @Override
                    protected void onHandleSuccess(List<ShopQrBean> shops) {
                        if (shops != null) {

                            List<DictBean.ValuesBean> shopList = new ArrayList<>();
                            for (ShopQrBean shopQrBean : shops) {
                                DictBean.ValuesBean valuesBean = new DictBean.ValuesBean();
                                valuesBean.setLookupValueCode(shopQrBean.getValue());
                                valuesBean.setLookupValueName(shopQrBean.getLabel());
                                shopList.add(valuesBean);
                            }
                            ((IGetSpuDictsView) mRootView).returnShops(shopList, isAdd);
                        } else {
                            // This call reaches the overridden onHandleFailed below, so a null
                            // body is reported only when isAdd is true.
                            onHandleFailed("503", "数据异常");
                        }
                    }

                    // Failures are passed to the base handling only when isAdd is true; with isAdd
                    // false both request failures and a null body end without any report, and the
                    // view gets no shops callback. hideLoading still runs in onFinally either way.
                    @Override
                    protected void onHandleFailed(String failCode, String message) {
                        if (isAdd) {
                            super.onHandleFailed(failCode, message);
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Calls returnCar for an order and echoes the order number to the view, letting it tell which
     * order finished.
     */
    public void returnCar(String orderNumber) {
        Api.getInstance()
                .returnCar(orderNumber)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((IReturnCarSuccess) mRootView).returnCarSuccess(orderNumber);

                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Cancels an order; the body is ignored and success is reported through ICancelOrderView, the
     * same interface endLease uses.
     */
    public void cancelOrder(String orderNumber) {
        Api.getInstance()
                .cancelOrder(orderNumber)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((ICancelOrderView) mRootView).returnCancelOrderSuccess();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Loads the return-car amount of an order. When the response carries no order number (null or
     * empty, per TextUtils.isEmpty) the requested one is filled in, so a non-null bean always
     * reaches the view with its order number. The view is called even when the bean itself is
     * null.
     */
    public void getRetuCarAmt(final String orderNumber) {
        Api.getInstance()
                .getRetuCarAmt(orderNumber)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<LiquiDatedDamageBean>() {
                    @Override
                    protected void onHandleSuccess(LiquiDatedDamageBean liquiDatedDamageBean) {
                        // The null check comes first so the setter never runs on a missing bean;
                        // an order number already set by the server is kept as is.
                        if (null != liquiDatedDamageBean && TextUtils.isEmpty(liquiDatedDamageBean.getOrderNumber())) {
                            liquiDatedDamageBean.setOrderNumber(orderNumber);
                        }
                        ((IRetuCarAmtView) getmRootView()).rgetRetuCarAmtSuccess(liquiDatedDamageBean);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        getmRootView().hideLoading();
                    }
                });
    }

    /**
     * Ends the lease of an order; the body is ignored and the view gets returnEndLeaseSuccess
     * through ICancelOrderView.
     */
    public void endLease(String orderNumber) {
        Api.getInstance()
                .endLease(orderNumber)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String string) {
                        ((ICancelOrderView) mRootView).returnEndLeaseSuccess();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Calls skipBindCard for an order and reports success through SkipBindCardInterFace; the body
     * is ignored.
     */
    public void skipBindCard(String orderNumber) {
        Api.getInstance()
                .skipBindCard(orderNumber)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String string) {
                        ((SkipBindCardInterFace) mRootView).skipBindCardSuccess();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Fetches the offline recover amount as a raw string and hands it to the view together with
     * the order number it was asked for.
     */
    public void getOfflineRecoverAmount(final String orderNumber) {
        Api.getInstance()
                .getOfflineRecoverAmount(orderNumber)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String string) {
                        // Any exception thrown by the view while handling the amount is printed
                        // and swallowed here, so it does not propagate out of onHandleSuccess into
                        // the observer.
                        try {
                            ((IReturnOfflineRecoverAmount) mRootView).returnOfflineRecoverAmount(orderNumber, string);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Changes the car during a lease from the old order to the new one; both order numbers go to
     * the API, and the view only gets a success signal without data.
     */
    public void leaseingChangeCar(String oldOrderNumber, String newOrderNumber) {
        Api.getInstance()
                .leaseingChangeCar(oldOrderNumber, newOrderNumber)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((ILeaseChangeCarView) mRootView).returnLeaseChangeCarSuccess();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Saves or updates the amount bean built by the view and reports through the same
     * IRetuCarAmtView that getRetuCarAmt uses, so one screen can load, edit and save the amount.
     */
    public void saveOrUpdateRetuCarAmt(LiquiDatedDamageBean bean) {
        Api.getInstance()
                .saveOrUpdateRetuCarAmt(bean)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((IRetuCarAmtView) getmRootView()).resetAmtSuccess();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        getmRootView().hideLoading();
                    }
                });
    }

    /**
     * Starts two independent requests at once, date options and apply tnr type options. They are
     * not chained, so their callbacks can arrive in either order and each may succeed or fail on
     * its own. Both onFinally handlers call hideLoading, so the view gets that call twice for one
     * invocation.
     */
    public void getOrderDateOptions() {
        Api.getInstance()
                .getOrderDateOptions()
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<OrderStatusBean>>() {
                    @Override
                    protected void onHandleSuccess(List<OrderStatusBean> optionBeans) {
                        ((IReturnOrderDateOptionsView) mRootView).getOrderDateOptionsSuccess(optionBeans);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        getmRootView().hideLoading();
                    }
                });

        // Second request of the pair; its result goes to a separate callback so the view can fill
        // the two option lists independently.
        Api.getInstance()
                .getOrderApplyTnrTypeOptions()
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<OrderStatusBean>>() {
                    @Override
                    protected void onHandleSuccess(List<OrderStatusBean> optionBeans) {
                        ((IReturnOrderDateOptionsView) mRootView).getOrderApplyTnrTypeOptionsOptionsSuccess(optionBeans);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        getmRootView().hideLoading();
                    }
                });
    }

    /**
     * Loads the user's shops as OrderStatusBean options and passes the list as received, including
     * null, since no check is made.
     */
    public void getShopListByUserId(String userId) {
        Api.getInstance()
                .getShopListByUserId(userId)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<OrderStatusBean>>() {
                    @Override
                    protected void onHandleSuccess(List<OrderStatusBean> optionBeans) {
                        ((IReturnShopListByUserIdView) mRootView).getShopListByUserIdSuccess(optionBeans);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        getmRootView().hideLoading();
                    }
                });
    }

    /**
     * Loads car status options; a null list gives no callback, while an empty list is passed on.
     */
    public void getCarStatusOptions(String userId, String dimensType) {
        Api.getInstance()
                .getCarStatusOptions(userId, dimensType)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<OrderStatusBean>>() {
                    @Override
                    protected void onHandleSuccess(List<OrderStatusBean> optionBeans) {
                        if (null != optionBeans) {
                            ((IReturnCarStatusOptionsView) mRootView).getCarStatusOptionsSuccess(optionBeans);
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        getmRootView().hideLoading();
                    }
                });
    }

    /**
     * Loads the reason list options and reports through the same IReturnCarStatusOptionsView
     * interface as getCarStatusOptions, using a separate callback; a null list gives no callback.
     */
    public void getReasonListOptions() {

        Api.getInstance()
                .getReasonListOptions()
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<OrderStatusBean>>() {
                    @Override
                    protected void onHandleSuccess(List<OrderStatusBean> options) {
                        if (null != options) {
                            ((IReturnCarStatusOptionsView) mRootView).getCarReasonListSuccess(options);
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        getmRootView().hideLoading();
                    }
                });
    }

    /**
     * Loads the gps type codes; showDialog is not used here and is echoed back so the view can
     * decide what to do with the result.
     */
    public void gpsTypes(boolean showDialog) {
        Api.getInstance()
                .gpsTypes()
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<CodeValueBean>>() {
                    @Override
                    protected void onHandleSuccess(List<CodeValueBean> codeValueBeans) {
                        if (null != codeValueBeans) {
                            ((IReturnCodeValues) mRootView).returnCodeValues(codeValueBeans, showDialog);
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        getmRootView().hideLoading();
                    }
                });
    }

    /**
     * Calls lockCar for the order and reports through ILockGpsView; unLockCar below uses the same
     * interface with returnUnLock, so one view handles both.
     */
    public void lockCar(String orderNumber) {
        Api.getInstance()
                .lockCar(orderNumber)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((ILockGpsView) mRootView).returnLock();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Mirror of lockCar: same flow, different endpoint and callback.
     */
    public void unLockCar(String orderNumber) {
        Api.getInstance()
                .unLockCar(orderNumber)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((ILockGpsView) mRootView).returnUnLock();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Confirms a lease and passes the returned ConfirmLeaseCarQrBean with the order number echoed
     * back; a null bean gives no callback.
     */
    public void confirmLease(String orderNumber) {
        Api.getInstance()
                .confirmLease(orderNumber)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ConfirmLeaseCarQrBean>() {
                    @Override
                    protected void onHandleSuccess(ConfirmLeaseCarQrBean confirmLeaseCarQrBean) {
                        if (confirmLeaseCarQrBean != null) {
                            ((IConfirmLeaseView) mRootView).returnConfirmLeaseBean(confirmLeaseCarQrBean, orderNumber);
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Overload with no menu filter; passes menuId null to the full version.
     */
    public void myFunctions(String userId) {
        myFunctions(userId, null);
    }

    /**
     * Chains two calls with flatMap: the first loads the user's own functions, the second loads
     * the other menus, and only the second call's result reaches the observer. The combined list
     * is own functions first, other menus after. returnFunctionListComplete is issued from
     * onFinally, so it does not depend on the list having been delivered.
     */
    public void myFunctions(String userId, String menuId) {
        // Own functions are collected first, then the other menus are appended to them
        final List<FunctionBean> functionBeans = new ArrayList<>();
        Api.getInstance()
                .myFunctions(userId, menuId)
                .flatMap(new Function<BaseEntity<List<FunctionBean>>, Observable<BaseEntity<List<FunctionBean>>>>() {
                    @Override
                    public Observable<BaseEntity<List<FunctionBean>>> apply(BaseEntity<List<FunctionBean>> listBaseEntity) throws Exception {
                        // apply reads getData() without looking at the first response's status.
                        // The list is local to this call, so clear() only matters if the first
                        // source emits more than once; each emission then replaces the earlier
                        // entries instead of appending. An exception thrown here ends the chain
                        // with an error instead of starting the second call.
                        functionBeans.clear();
                        functionBeans.addAll(listBaseEntity.getData());
                        // Returning the second request from apply makes it start only after the
                        // first one has produced its data, which is why the own functions are
                        // already in the list when the other menus arrive.
                        return Api.getInstance().queryOtherMenus(userId);
                    }
                }).as(bindLifecycle())
                .subscribe(new BaseObserver<List<FunctionBean>>() {
                    @Override
                    protected void onHandleSuccess(List<FunctionBean> otherMenus) {
                        if (otherMenus != null) {
                            // Appending keeps the own functions ahead of the other menus; with a
                            // null second result the list is not sent at all, even if the first
                            // call filled it.
                            functionBeans.addAll(otherMenus);
                            ((IFunctionView) mRootView).returnFunctionList(functionBeans);
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                        ((IFunctionView) mRootView).returnFunctionListComplete();
                    }


                });
    }

    /**
     * Sends the menu change and ignores the result; no view callback or hideLoading is issued, so
     * the caller is not told whether it succeeded.
     */
    public void fixOtherMenu(String userId, String menuId) {
        Api.getInstance()
                .fixOtherMenu(userId, menuId)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    protected void onHandleSuccess(Void aVoid) {

                    }
                });
    }

    /**
     * Reuses the myFunctions endpoint, filtered to one menuId, as a permission check: a non-empty
     * list means permission, a null or empty one means none. For example an empty list gives
     * returnHasPermission(menuId, false). menuId is echoed so several checks can run side by side.
     */
    public void hasPermission(String userId, String menuId) {
        Api.getInstance()
                .myFunctions(userId, menuId)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<FunctionBean>>() {

                    @Override
                    protected void onHandleSuccess(List<FunctionBean> functionBeans) {
                        boolean hasPermission = false;
                        if (functionBeans != null && !functionBeans.isEmpty()) {
                            hasPermission = true;
                        }
                        ((IHasPermissionView) mRootView).returnHasPermission(menuId, hasPermission);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Loads the role list for userId for the add-person screen; a null list gives no callback and
     * no hideLoading is issued.
     */
    public void queryRoleByUserId(String userId) {
        Api.getInstance().queryRoleByUserId(userId).as(bindLifecycle()).subscribe(new BaseObserver<List<AddPeopleBean.RoleRespListBean>>() {

            @Override
            protected void onHandleSuccess(List<AddPeopleBean.RoleRespListBean> roleRespListBeans) {

                if (roleRespListBeans != null) {
                    ((AddPersonContract.View) mRootView).queryRoleByUserId(roleRespListBeans);
                }
            }
        });
    }

    /**
     * Uploads one file by name and echoes returnCode with the resulting string, so a view with
     * several upload slots can tell which one finished. A null or empty string is treated as a
     * failure with code "503". hideLoading is called through IUploadImgView, so the view must
     * implement that interface even for the finally step.
     */
    public void uploadFile(String fileName, final int returnCode) {
        Api.getInstance()
                .uploadFile(fileName)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            ((IUploadImgView) mRootView).uploadSuccess(returnCode, s);
                        } else {
                            onHandleFailed("503", "数据异常");
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        ((IUploadImgView) mRootView).hideLoading();
                    }
                });
    }

    /**
     * Loads the content of the apply page for pageCode as a raw string; an empty one is routed to
     * the failure handler with code "503" and never reaches the view.
     */
    public void getApplyPage(String pageCode) {
        Api.getInstance()
                .getApplyPage(pageCode)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            ((IApplyPageView) mRootView).returnApplyPage(s);
                        } else {
                            onHandleFailed("503", "数据异常");
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });

    }

    /**
     * Loads the CollectBean for userId; a null bean gives no callback.
     */
    public void getCollectByCode(String userId) {
        Api.getInstance()
                .getCollectByCode(userId)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<CollectBean>() {
                    @Override
                    protected void onHandleSuccess(CollectBean collectBean) {
                        if (collectBean != null) {
                            ((IReturnCollectView) mRootView).returnCollectBean(collectBean);
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Saves collect items and reports one of two outcomes. A non-empty result string goes to
     * returnSaveCollectSuccess; an empty one is sent through onHandleFailed with empty code and
     * message, which reaches the override below, so the view gets returnSaveCollectFailed for both
     * a request failure and an empty result.
     */
    public void saveCollect(List<CollectBean.ItemsBean> items) {
        Api.getInstance()
                .saveCollect(items)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            ((IReturnCollectView) mRootView).returnSaveCollectSuccess(s);
                        } else {
                            onHandleFailed("", "");
                        }

                    }

                    // Runs the base failure handling first and then tells the view, so the view's
                    // failed callback follows the default handling.
                    @Override
                    protected void onHandleFailed(String failCode, String message) {
                        super.onHandleFailed(failCode, message);
                        ((IReturnCollectView) mRootView).returnSaveCollectFailed();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Loads the bank list and passes it on as received, including null or empty lists.
     */
    public void getBanks() {
        Api.getInstance()
                .getBanks()
                .as(bindLifecycle())
                .subscribe(new BaseObserver<List<LabelValueBean>>() {
                    @Override
                    protected void onHandleSuccess(List<LabelValueBean> banks) {
                        ((IBanksView) mRootView).returnBanks(banks);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Loads the audit result page text for pageCode; the onHandleFailed override only calls the
     * base version, so failures get default handling and no extra view callback. A null bean gives
     * no callback.
     */
    public void getAuditResultPageText(String pageCode) {

        Api.getInstance().getAuditResultPageText(pageCode)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<AuditResultBean>() {
                    @Override
                    protected void onHandleSuccess(AuditResultBean auditResultBean) {
                        if (auditResultBean != null) {
                            ((CheckStatusContract.View) mRootView).returnAudiResultBean(auditResultBean);
                        }
                    }

                    @Override
                    protected void onHandleFailed(String failCode, String message) {
                        super.onHandleFailed(failCode, message);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Loads the shop page for pageCode and passes the bean as received, including null; the same
     * returnShopPage callback serves the save methods below, so one screen can show both the
     * loaded page and the page returned after a save.
     */
    public void getShopPage(String pageCode) {
        Api.getInstance().getShopPage(pageCode)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ShopPageBean>() {
                    @Override
                    protected void onHandleSuccess(ShopPageBean shopPageBean) {
                        ((IShopPageView) mRootView).returnShopPage(shopPageBean);
                    }

                    @Override
                    protected void onHandleFailed(String failCode, String message) {
                        super.onHandleFailed(failCode, message);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }


    /**
     * Loads shop info for a shop, page code and type; a null bean is turned into a failure with
     * code "503" and never reaches the view.
     */
    public void getShopInfoByPageCode(String shopId, String pageCode, String type) {
        Api.getInstance()
                .getShopInfoByPageCode(shopId, pageCode, type)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<AddShopBean>() {
                    @Override
                    protected void onHandleSuccess(AddShopBean addShopBean) {
                        if (addShopBean != null) {
                            ((IReturnShopBeanView) mRootView).returnAddShopBean(addShopBean);
                        } else {
                            onHandleFailed("503", "数据异常");
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }


    /**
     * Saves shop info and expects the next shop page back; a null page is turned into a "503"
     * failure. The three save and modify methods that follow use the same callback but pass a null
     * page straight to the view instead.
     */
    public void saveShopInfo(AddShopBean addShopBean) {
        Api.getInstance()
                .saveShopInfo(addShopBean)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ShopPageBean>() {
                    @Override
                    protected void onHandleSuccess(ShopPageBean shopPageBean) {
                        if (shopPageBean != null) {
                            ((IShopPageView) mRootView).returnShopPage(shopPageBean);
                        } else {
                            onHandleFailed("503", "数据异常");
                        }
                    }

                    @Override
                    protected void onHandleFailed(String failCode, String message) {
                        super.onHandleFailed(failCode, message);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Saves shop manager info; unlike saveShopInfo there is no null check, so returnShopPage may
     * receive null.
     */
    public void saveShopManagerInfo(AddShopBean addShopBean) {
        Api.getInstance().saveShopManagerInfo(addShopBean)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ShopPageBean>() {
                    @Override
                    protected void onHandleSuccess(ShopPageBean shopPageBean) {
                        ((IShopPageView) mRootView).returnShopPage(shopPageBean);
                    }

                    @Override
                    protected void onHandleFailed(String failCode, String message) {
                        super.onHandleFailed(failCode, message);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Saves shop account info with the same flow as saveShopManagerInfo, null page included.
     */
    public void saveShopAccountInfo(AddShopBean addShopBean) {
        Api.getInstance().saveShopAccountInfo(addShopBean)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ShopPageBean>() {
                    @Override
                    protected void onHandleSuccess(ShopPageBean shopPageBean) {
                        ((IShopPageView) mRootView).returnShopPage(shopPageBean);
                    }

                    @Override
                    protected void onHandleFailed(String failCode, String message) {
                        super.onHandleFailed(failCode, message);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Modifies shop account info; same flow as saveShopAccountInfo apart from the endpoint.
     */
    public void modifyShopAccountInfo(AddShopBean addShopBean) {
        Api.getInstance().modifyShopAccountInfo(addShopBean)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ShopPageBean>() {
                    @Override
                    protected void onHandleSuccess(ShopPageBean shopPageBean) {
                        ((IShopPageView) mRootView).returnShopPage(shopPageBean);
                    }

                    @Override
                    protected void onHandleFailed(String failCode, String message) {
                        super.onHandleFailed(failCode, message);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Calls updateAliDeposit with authNo, the update flag and payType and reports through
     * updateDepositSuccess; that callback is shared with updateCommission(String, boolean) and
     * saveCustomerServicePhone, so the view cannot tell which of the three finished from the
     * callback alone.
     */
    public void updateAliDeposit(String authNo, boolean isUpdate, int payType) {
        Api.getInstance().updateAliDeposit(authNo, isUpdate, payType)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((MineContract.View) mRootView).updateDepositSuccess();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Sends the commission switch for a user, passing the boolean as given; success uses the
     * shared updateDepositSuccess callback.
     */
    public void updateCommission(String userId, boolean open) {
        Api.getInstance().updateCommission(userId, open)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((MineContract.View) mRootView).updateDepositSuccess();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Queries commission for a user and drawee type; a null bean becomes a failure with code
     * "503".
     */
    public void queryCommission(String userId, String draweeType) {
        Api.getInstance().queryCommission(userId, draweeType)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<CommissionBean>() {
                    @Override
                    protected void onHandleSuccess(CommissionBean commissionBean) {
                        if (commissionBean != null) {
                            ((IReturnCommissionBean) mRootView).returnCommissionBean(commissionBean);
                        } else {
                            onHandleFailed("503", "数据异常");
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Overload that saves a full RequestCommissionBean and reports through IReturnCommissionBean,
     * whereas the String and boolean overload reports through MineContract.View.
     */
    public void updateCommission(RequestCommissionBean requestCommissionBean) {
        Api.getInstance().updateCommission(requestCommissionBean)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((IReturnCommissionBean) mRootView).updateCommissionSuccess();

                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Saves the customer service phone; success is signalled with the shared updateDepositSuccess
     * callback.
     */
    public void saveCustomerServicePhone(String userId, String customerServicePhone) {
        Api.getInstance().saveCustomerServicePhone(userId, customerServicePhone)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((MineContract.View) mRootView).updateDepositSuccess();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Applies a credit deduction for a shop; the amount is sent as a string exactly as given, with
     * no parsing or range check here.
     */
    public void applyCreditDeduction(String shopId, String deductionAmount) {
        Api.getInstance().applyCreditDeduction(shopId, deductionAmount)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((IApplyCreditView) mRootView).returnApplyCreditSuccess();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Calls canAddShop for the user; only a successful response triggers canAddShop on the view,
     * and any failure leaves the view without a callback, relying on the default failure handling.
     */
    public void canAddShop(String userId) {
        Api.getInstance().canAddShop(userId)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((ICanAddShopView) mRootView).canAddShop();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Requests an SMS code for a phone and nation code. Success passes the returned PhoneStateBean
     * to the view, the same bean type verifySmsCode takes; failure runs the base handling and then
     * passes the message to getVCodeFailed.
     */
    public void getCommonVerifyCode(String phone, String nationCode) {

        Api.getInstance().getCommonVerifyCode(phone, nationCode)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<PhoneStateBean>() {
                    @Override
                    protected void onHandleSuccess(PhoneStateBean phoneStateBean) {
                        ((ISmsVerifyCodeView) mRootView).getVCodeSuccess(phoneStateBean);
                    }

                    @Override
                    protected void onHandleFailed(String failCode, String message) {
                        super.onHandleFailed(failCode, message);
                        ((ISmsVerifyCodeView) mRootView).getVCodeFailed(message);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Verifies the code carried in the bean; only success produces a callback, verifyState(true),
     * and a failed check gets no verifyState(false) from this method.
     */
    public void verifySmsCode(PhoneStateBean phoneStateBean) {

        Api.getInstance().verifySmsCode(phoneStateBean)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((ISmsVerifyCodeView) mRootView).verifyState(true);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Uses a plain RxJava Observer instead of BaseObserver, so the whole BaseResponse arrives in
     * onNext and its data field is read directly, errors are ignored in onError, and neither
     * hideLoading nor any failure callback is issued. The request carries a list with one fixed
     * id.
     */
    public void getDeviceToken() {
        List<String> commonIds = new ArrayList<>();
        commonIds.add("13000000000");

        Api.getInstance().getDeviceToken(commonIds)
                .as(bindLifecycle())
                .subscribe(new Observer<BaseResponse<DeviceTokenBean>>() {
                    // The Disposable is not kept, so this observer has no handle of its own to
                    // cancel the request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<DeviceTokenBean> stringBaseResponse) {
                        // A non-null response is passed on even when its data is null; the
                        // response's status is not checked here.
                        if (stringBaseResponse != null) {
                            ((MineContract.View) getmRootView()).onGetDeviceToken(stringBaseResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same plain-Observer flow as getDeviceToken, looked up by mid and reported through
     * IGetDeviceTokenView instead of MineContract.View.
     */
    public void getDeviceTokenByMid(String mid) {
        Api.getInstance().getDeviceTokenByMid(mid)
                .as(bindLifecycle())
                .subscribe(new Observer<BaseResponse<DeviceTokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<DeviceTokenBean> stringBaseResponse) {
                        if (stringBaseResponse != null) {
                            ((IGetDeviceTokenView) getmRootView()).onGetDeviceToken(stringBaseResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Resolves a vin from a scanned QR code. Both paths call returnCarVinWithQrCode with
     * orderNumber and qrCode echoed back: success passes the returned string, and failure passes
     * an empty string after the base handling, so the view gets one answer per handled result and
     * an empty vin covers the failure case.
     */
    public void getCarVinWithQrCode(final String orderNumber, final String qrCode) {
        Api.getInstance().getCarVinWithQrCode(qrCode)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((IReturnVinWithQrCode) getmRootView()).returnCarVinWithQrCode(orderNumber, qrCode, s);
                    }

                    @Override
                    protected void onHandleFailed(String failCode, String message) {
                        super.onHandleFailed(failCode, message);
                        ((IReturnVinWithQrCode) getmRootView()).returnCarVinWithQrCode(orderNumber, qrCode, "");
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Calls confirmSurety with a flag and echoes both orderNumber and flag back, so the view can
     * update the order to the state it asked for without reading the body.
     */
    public void confirmSurety(final String orderNumber, final String flag) {
        Api.getInstance().confirmSurety(orderNumber, flag)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((IConfirmSureTyView) getmRootView()).returnConfirmSureTyFlag(orderNumber, flag);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();

                    }
                });
    }

    /**
     * Allocates the given order ids to an operator under a dealer in one request; the view only
     * gets allocateSuccess, with no per-order result.
     */
    public void allocate(String dealerId, String operatorId, List<String> orderIds) {
        Api.getInstance().allocate(dealerId, operatorId, orderIds)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((MotorManagerContract.View) getmRootView()).allocateSuccess();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Sends the collect flag for an order; the flag the caller sent is echoed to
     * updateOrderCollect on success, and the view gets no callback on failure.
     */
    public void orderCollect(final String collectFlag, String orderNum) {
        Api.getInstance().orderCollect(collectFlag, orderNum)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((OrdersDetailContract.View) mRootView).updateOrderCollect(collectFlag);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Fetches the confirm notify bean for an order and hands it to the view with the order number;
     * the bean is passed as received, including null.
     */
    public void confirmLeaseNotify(String orderNum) {
        Api.getInstance().confirmLeaseNotify(orderNum)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ConfirmNotifyBean>() {
                    @Override
                    protected void onHandleSuccess(ConfirmNotifyBean confirmNotifyBean) {
                        ((IConfirmSureTyView) getmRootView()).returnConfirmNotify(confirmNotifyBean, orderNum);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Maps the boolean to the "Y"/"N" form the API takes: isOpen true sends "Y", false sends "N".
     * The view gets setHandDeduSuccess without the new value, so it must keep the requested value
     * itself if it needs it.
     */
    public void setHandDedu(final String authNo, final boolean isOpen) {
        Api.getInstance().setHandDedu(authNo, isOpen ? "Y" : "N")
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((MineContract.View) mRootView).setHandDeduSuccess();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of meals with the given filters and passes the MealBean to the view as
     * received, including null.
     */
    public void getMealList(String userId, String shopId, String queryType, String queryParam, int page, int rows) {
        Api.getInstance().getMealList(userId, shopId, queryType, queryParam, page, rows)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<MealBean>() {
                    @Override
                    protected void onHandleSuccess(MealBean mealBean) {
                        ((MealContract.View) mRootView).returnMealList(mealBean);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Updates a meal's status; unlike most methods here its onFinally does not call hideLoading,
     * so any loading indicator for this request is left to the view to clear.
     */
    public void updateSetMealAppbStatus(String setMealId, String status) {
        Api.getInstance().updateSetMealAppbStatus(setMealId, status)
                .as(bindLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ((MealContract.View) mRootView).updateSetMealAppbStatusSuccessHandler();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();

                    }
                });
    }
}
