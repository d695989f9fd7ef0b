/*
 * Exposes the app's backend calls as RxJava Observables behind one lazily created instance. Each
 * public method turns its arguments into what a Retrofit service method takes (plain values, a
 * JSON body built from a map or bean, or multipart parts) and calls either RetrofitManager's
 * common service or LocomotiveRetrofitManager's service. It then passes the resulting Observable
 * through the private request helper. Argument conversion, image compression included, runs
 * synchronously on the calling thread when the method is called, before any scheduler applies. The
 * class keeps no request state between calls apart from the singleton reference.
 */
package com.zalritro.qxzsh.retrofit;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zalritro.qxzsh.MyApplication;
import com.zalritro.qxzsh.bean.AddCarBean;
import com.zalritro.qxzsh.bean.AddMealBean;
import com.zalritro.qxzsh.bean.AddMealShopListBean;
import com.zalritro.qxzsh.bean.AddPeopleBean;
import com.zalritro.qxzsh.bean.AddShopBean;
import com.zalritro.qxzsh.bean.AuditResultBean;
import com.zalritro.qxzsh.bean.AuthorityBean;
import com.zalritro.qxzsh.bean.BannerBean;
import com.zalritro.qxzsh.bean.BaseMsgBean;
import com.zalritro.qxzsh.bean.BillDetailWithTotalBean;
import com.zalritro.qxzsh.bean.BillTypeBean;
import com.zalritro.qxzsh.bean.CarDetailBean;
import com.zalritro.qxzsh.bean.CarListBean;
import com.zalritro.qxzsh.bean.CarMapBean;
import com.zalritro.qxzsh.bean.CodeValueBean;
import com.zalritro.qxzsh.bean.CollectBean;
import com.zalritro.qxzsh.bean.CommissionBean;
import com.zalritro.qxzsh.bean.ConfirmLeaseCarQrBean;
import com.zalritro.qxzsh.bean.ConfirmNotifyBean;
import com.zalritro.qxzsh.bean.ConfirmRoleBean;
import com.zalritro.qxzsh.bean.DealerCostInfoBean;
import com.zalritro.qxzsh.bean.DictBean;
import com.zalritro.qxzsh.bean.EditBankBean;
import com.zalritro.qxzsh.bean.FinanceBean;
import com.zalritro.qxzsh.bean.FriendPayBean;
import com.zalritro.qxzsh.bean.FunctionBean;
import com.zalritro.qxzsh.bean.HomeMsgBean;
import com.zalritro.qxzsh.bean.LabelValueBean;
import com.zalritro.qxzsh.bean.LastLocationBean;
import com.zalritro.qxzsh.bean.LiquiDatedDamageBean;
import com.zalritro.qxzsh.bean.MealBean;
import com.zalritro.qxzsh.bean.MealDetailBean;
import com.zalritro.qxzsh.bean.MealProductListBean;
import com.zalritro.qxzsh.bean.MovementTrackBean;
import com.zalritro.qxzsh.bean.NumBean;
import com.zalritro.qxzsh.bean.OrderBean;
import com.zalritro.qxzsh.bean.OrderDetailBean;
import com.zalritro.qxzsh.bean.OrderStatusBean;
import com.zalritro.qxzsh.bean.OrderUserInfoBean;
import com.zalritro.qxzsh.bean.PageDataBean;
import com.zalritro.qxzsh.bean.PcdBean;
import com.zalritro.qxzsh.bean.PeopleManageBean;
import com.zalritro.qxzsh.bean.PermBean;
import com.zalritro.qxzsh.bean.PhoneStateBean;
import com.zalritro.qxzsh.bean.RefundDetailBean;
import com.zalritro.qxzsh.bean.RentMoneyDetailBean;
import com.zalritro.qxzsh.bean.RequestCommissionBean;
import com.zalritro.qxzsh.bean.RetureCarLogListItemBean;
import com.zalritro.qxzsh.bean.RoleBean;
import com.zalritro.qxzsh.bean.ShopBean;
import com.zalritro.qxzsh.bean.ShopPageBean;
import com.zalritro.qxzsh.bean.ShopQrBean;
import com.zalritro.qxzsh.bean.ShowRechargeBean;
import com.zalritro.qxzsh.bean.SomeTraceDataBean;
import com.zalritro.qxzsh.bean.SpuBean;
import com.zalritro.qxzsh.bean.UpdateInfoBean;
import com.zalritro.qxzsh.bean.UploadFileBean;
import com.zalritro.qxzsh.bean.User;
import com.zalritro.qxzsh.bean.UserInfoBean;
import com.zalritro.qxzsh.bean.ViewPeopleBean;
import com.zalritro.qxzsh.bean.locomotive.DeviceBean;
import com.zalritro.qxzsh.bean.locomotive.DeviceTokenBean;
import com.zalritro.qxzsh.bean.locomotive.MarkerBean;
import com.zalritro.qxzsh.bean.locomotive.TraceBean;
import com.zalritro.qxzsh.upload.BitmapcompressKt;
import com.ty.baselibrary.common.BaseApplication;
import com.ty.baselibrary.common.BaseEntity;
import com.ty.baselibrary.common.BaseResponse;
import com.ty.baselibrary.utils.RxSchedulers;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Query;

/**
 * There are no instance fields, so every call builds a new map, body or part list and nothing
 * carries over from one request to the next.
 */
public class Api {

    /**
     * The only way to get an instance, because the constructor is private; it is assigned once
     * inside getInstance and never cleared.
     */
    private static Api api;
    /**
     * Lazy double-checked creation: the first check skips the lock on every call after the
     * instance exists, and only the first callers contend for the class monitor.
     */
    public static Api getInstance(){
        if(api==null){
            synchronized (Api.class){
                // The second check inside the lock stops a thread that waited for the monitor from
                // creating another instance after the first thread has already assigned one.
                if(api==null){
                    api=new Api();
                }
            }
        }
        return api;
    }
    private Api() {
    }

    /**
     * 防抖
     * @param observable
     * @param <T>
     * @return
     */
    private <T> Observable<T> request(Observable<T> observable){
        // throttleFirst lets the first emission through and drops any further emissions that
        // arrive within one second of it. The RxSchedulers.io_main() transformer is then applied
        // to the throttled stream. Every public method here routes its Observable through this
        // helper, so changing it changes all of them.
        return observable.throttleFirst(1, TimeUnit.SECONDS).compose(RxSchedulers.io_main());
    }

    /**
     * Serializes any map with the Gson instance held by BaseApplication into a body typed
     * application/json; charset=utf-8. Keys become top-level JSON fields. Integer, double and
     * boolean values become JSON numbers and booleans, and a List value becomes a JSON array.
     */
    private static RequestBody map2Body(Map params) {
        String s = BaseApplication.getInstance().gson.toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
    }

    /**
     * Same as map2Body, except the object is serialized with MyApplication's Gson instance, so the
     * JSON field names follow the bean's own fields. Several methods below build this exact body
     * inline instead of calling it.
     */
    private static RequestBody bean2Body(Object bean) {
        String s = MyApplication.getInstance().gson.toJson(bean);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
    }

    /**
     * 检查新版本
     *
     * @return
     */
    public Observable<BaseEntity<UpdateInfoBean>> getUpdateInfo() {
        // No caller input reaches this request; the fixed literal is passed unchanged to the
        // service method, which decides how it is sent.
        return request(RetrofitManager.getInstance().commonService().getUpdateInfo("QXZBAPP"));
    }

    /**
     * 获取省市区信息
     *
     * @return
     */
    public Observable<BaseEntity<List<PcdBean>>> getPcdBeans() {
        // Takes no arguments and returns the whole list in one response; no paging parameters are
        // sent.
        return request(RetrofitManager.getInstance().commonService().getPcdBeans());
    }


    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    public Observable<BaseEntity<PhoneStateBean>> getVerifyCode(String phone) {
        return request(RetrofitManager.getInstance().commonService().getVerifyCode(phone));
    }

    /**
     * 注册
     *
     * @param phone
     * @param smsSeqNo
     * @param smsCaptcha
     * @return
     */
    public Observable<BaseEntity<User>> register(String phone, String smsSeqNo, String smsCaptcha) {
        // smsSeqNo goes under the key "seq" and smsCaptcha under "verifyCode". login builds the
        // same three keys and differs only in the service method it calls.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("seq", smsSeqNo);
        params.put("verifyCode", smsCaptcha);
        return request(RetrofitManager.getInstance().commonService().register(map2Body(params)));
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public Observable<BaseEntity<UserInfoBean>> getUserInfo(String userId) {
        return request(RetrofitManager.getInstance().commonService().getUserInfo(userId));
    }

    /**
     * 登陆
     *
     * @param phone
     * @param smsSeqNo
     * @param smsCaptcha
     * @return
     */
    public Observable<BaseEntity<User>> login(String phone, String smsSeqNo, String smsCaptcha) {
        // Same body layout as register. Changing a key here without changing register makes the
        // two flows send different field names.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("seq", smsSeqNo);
        params.put("verifyCode", smsCaptcha);
        return request(RetrofitManager.getInstance().commonService().login(map2Body(params)));
    }

    /**
     * 获取首页轮播图
     *
     * @param position 位置
     * @return
     */
    public Observable<BaseEntity<List<BannerBean>>> getBanner(String position) {
        return request(RetrofitManager.getInstance().commonService().getBanner(position));
    }

    /**
     * 根据code获取对应字典
     *
     * @param code
     * @return
     */
    public Observable<BaseEntity<DictBean>> getTypeAndValues(String code) {
        return request(RetrofitManager.getInstance().commonService().getTypeAndValues(code));
    }

    /**
     * 获取车辆列表
     *
     * @param userId
     * @param shopId
     * @param carStatus
     * @param abnormalDevice
     * @param queryParam
     * @param pageNum
     * @param pageSize
     * @param flag           风控状态筛选
     */
    public Observable<BaseEntity<PageDataBean<CarListBean>>> getCarList(String userId, String shopId, String carStatus,
                                                                        String abnormalDevice, String queryParam,
                                                                        int pageNum, int pageSize, String flag) {
        // flag is sent under "riskMisc", not under its parameter name. pageNum and pageSize are
        // boxed Integers, so they serialize as JSON numbers while the other values stay strings.
        // Every key is put even when its value is null.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("shopId", shopId);
        params.put("carStatus", carStatus);
        params.put("riskMisc", flag);
        params.put("abnormalDevice", abnormalDevice);
        params.put("queryParam", queryParam);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return request(RetrofitManager.getInstance().commonService().getCarList(map2Body(params)));
    }

    /**
     * 获取车辆列表所有数据
     *
     * @param userId
     * @param shopId
     * @param radius
     * @param centralLocation
     * @param carStatus
     * @param flag
     * @return
     */
    public Observable<BaseEntity<CarMapBean>> getAllMapCars(String userId, String shopId, double radius, String centralLocation,
                                                            String carStatus, String flag) {
        // radius is a double, so it serializes as a JSON number, for example 5.0. centralLocation
        // is sent as the caller's string without parsing, so its format is the caller's
        // responsibility. As in getCarList, flag travels under "riskMisc".
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("shopId", shopId);
        params.put("radius", radius);
        params.put("riskMisc", flag);
        params.put("centralLocation", centralLocation);
        params.put("carStatus", carStatus);
        return request(RetrofitManager.getInstance().commonService().getAllMapCars(map2Body(params)));
    }

    /**
     * 获取车的型号
     *
     * @param brand
     * @return
     */
    public Observable<BaseEntity<List<SpuBean>>> getSpuList(String brand) {
        return request(RetrofitManager.getInstance().commonService().getSpuList(brand));
    }

    /**
     * 发起入库
     *
     * @param addCarBean
     * @return
     */
    public Observable<BaseEntity<String>> addCar(AddCarBean addCarBean) {
        // Produces the same body bean2Body would, written out inline with MyApplication's Gson and
        // the JSON content type.
        String s = MyApplication.getInstance().gson.toJson(addCarBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return request(RetrofitManager.getInstance().commonService().addCar(requestBody));
    }

    /**
     * 二维码关联车辆
     *
     * @param id
     * @param carQrCode
     * @return
     */
    public Observable<BaseEntity<String>> updateQrCode(String id, String carQrCode) {
        // Both values go to the service method as separate arguments rather than in a JSON body.
        return request(RetrofitManager.getInstance().commonService().updateQrCode(id, carQrCode));
    }

    /**
     * 获取订单状态
     *
     * @param userId
     * @param shopId
     * @return
     */
    public Observable<BaseEntity<List<OrderStatusBean>>> getOrderStatusOptions(String userId, String shopId) {
        return request(RetrofitManager.getInstance().commonService().getOrderStatusOptions(userId, shopId));
    }

    /**
     * 获取订单列表
     *
     * @param pageNum
     * @param pageSize
     * @param userId
     * @param shopId
     * @param applyTnrTypeOption
     * @param keyStr
     * @param orderStatus
     * @param dateOption
     * @param startDate
     * @param endDate
     * @param isCollect
     * @return
     */
    public Observable<BaseEntity<PageDataBean<OrderBean>>> getOrderPageList(int pageNum, int pageSize, String userId, String shopId,
                                                                            String applyTnrTypeOption, String keyStr, String orderStatus,
                                                                            String dateOption, String startDate, String endDate,
                                                                            String isCollect, String oderByType) {
        // Builds the order list filter body. Paging is sent as JSON numbers, and the remaining
        // filters are strings that the caller passes through unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("userId", userId);
        params.put("shopId", shopId);
        params.put("applyTnrTypeOption", applyTnrTypeOption);
        // A null or empty keyStr is replaced by "", so the "keyStr" field is always present. For
        // example, null becomes "keyStr":"", while "abc" is sent as-is.
        params.put("keyStr", TextUtils.isEmpty(keyStr) ? "" : keyStr);
        //collect为Y时不传订单状态和时间筛选
        if (!"Y".equals(isCollect)) {
            // Reached when isCollect is null or anything other than the exact, case-sensitive
            // string "Y", so "y" still sends these filters. Putting the constant first means a
            // null isCollect compares false instead of throwing. With "Y", the orderStatus and
            // dateOption keys are absent from the JSON.
            params.put("orderStatus", orderStatus);
            params.put("dateOption", dateOption);
        }
        // startDate and endDate are put in both branches, so a collect query still carries the
        // date range even though dateOption is left out.
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("collect", isCollect);
        params.put("oderByType", oderByType);
        return request(RetrofitManager.getInstance().commonService().getOrderPageList(map2Body(params)));
    }

    /**
     * 获取订单详情
     *
     * @param id
     * @return
     */
    public Observable<BaseEntity<OrderDetailBean>> getOrderDetail(String id) {
        return request(RetrofitManager.getInstance().commonService().getOrderDetail(id));
    }

    /**
     * 根据订单号查询还车日志
     *
     * @param orderNumer: 订单号
     * @return
     */
    public Observable<BaseEntity<List<RetureCarLogListItemBean>>> getReturnLogList(String orderNumer) {
        return request(RetrofitManager.getInstance().commonService().getReturnLogList(orderNumer));
    }

    /**
     * 取消订单
     *
     * @param orderNumber
     * @return
     */
    public Observable<BaseEntity<String>> cancelOrder(String orderNumber) {
        return request(RetrofitManager.getInstance().commonService().cancelOrder(orderNumber));
    }

    /**
     * 获取消息列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    public Observable<BaseEntity<BaseMsgBean>> getUserMessage(int pageNum, int pageSize) {
        // The body carries only the two paging numbers; no user id is added here.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return request(RetrofitManager.getInstance().commonService().getUserMessage(map2Body(params)));
    }

    /**
     * 获取退款列表
     *
     * @param orderNumber
     * @return
     */
    public Observable<BaseEntity<List<RentMoneyDetailBean>>> getUserPayPlan(String orderNumber) {
        // The order number is the only argument and is forwarded unchanged; the result is a list
        // of plan entries.
        return request(RetrofitManager.getInstance().commonService().getUserPayPlan(orderNumber));
    }

    /**
     * 处理延期订单
     *
     * @param orderNumber
     * @param customerTnrId
     * @return
     */
    public Observable<BaseEntity<String>> dealerHandRepaymentTerm(String orderNumber, String customerTnrId) {
        return request(RetrofitManager.getInstance().commonService().dealerHandRepaymentTerm(orderNumber, customerTnrId));
    }

    /**
     * 车辆租赁
     *
     * @param carId
     * @param appUserId
     * @return
     */
    public Observable<BaseEntity<String>> carRent(String carId, String appUserId) {
        // Forwards both ids as separate service arguments. carRentWithVin is the variant that also
        // sends a QR code.
        return request(RetrofitManager.getInstance().commonService().carRent(carId, appUserId));
    }

    /**
     * 车辆租赁(解绑gps)
     *
     * @param carId
     * @param appUserId
     * @param qrCode
     * @return
     */
    public Observable<BaseEntity<String>> carRentWithVin(String carId, String appUserId, String qrCode) {
        // Same as carRent with a third argument, qrCode, passed through unchanged.
        return request(RetrofitManager.getInstance().commonService().carRentWithVin(carId, appUserId, qrCode));
    }

    /**
     * 获取车辆详情
     *
     * @param carId
     * @return
     */
    public Observable<BaseEntity<CarDetailBean>> getCarDetail(String carId) {
        return request(RetrofitManager.getInstance().commonService().getCarDetail(carId));
    }

    /**
     * 车辆信息修改
     *
     * @param updateCarType
     * @param strings
     * @param unBindGps      为空时不传
     * @param gpsType        gps类型
     * @return
     */
    public Observable<BaseEntity<String>> updateCar(String carId, String updateCarType, List<String> strings,
                                                    String unBindGps, String gpsType) {
        // Only "id" and "updateCarType" are always present. The other three keys are added
        // conditionally below, so a field the caller leaves blank is omitted rather than sent as
        // null.
        Map<String, Object> params = new HashMap<>();
        params.put("id", carId);
        params.put("updateCarType", updateCarType);
        // A null list and an empty list both leave out "newValue" entirely rather than sending [].
        // A list such as ["A","B"] is sent as a JSON array.
        if (strings != null && !strings.isEmpty()) {
            params.put("newValue", strings);
        }
        // TextUtils.isEmpty is true for both null and "", so either way the key is omitted. Any
        // other string, even a single space, is sent.
        if (!TextUtils.isEmpty(unBindGps)) {
            params.put("unBindGps", unBindGps);
        }
        // Same rule as unBindGps: gpsType is added only when it is non-null and has at least one
        // character.
        if (!TextUtils.isEmpty(gpsType)) {
            params.put("gpsType", gpsType);
        }
        return request(RetrofitManager.getInstance().commonService().updateCar(map2Body(params)));
    }

    /**
     * 车辆二维码
     *
     * @param carId
     * @return
     */
    public Observable<BaseEntity<String>> getQrCode(String carId) {
        return request(RetrofitManager.getInstance().commonService().getQrCode(carId));
    }

    /**
     * 车辆还车
     *
     * @param carId
     * @return
     */
    public Observable<BaseEntity<String>> returnCar(String carId) {
        return request(RetrofitManager.getInstance().commonService().returnCar(carId));
    }

    /**
     * 查询财务
     *
     * @param userId
     * @return
     */
    public Observable<BaseEntity<FinanceBean>> queryFinance(String userId) {
        // The single user id is sent inside a JSON body under "userId" rather than as a plain
        // service argument.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        return request(RetrofitManager.getInstance().commonService().queryFinance(map2Body(params)));
    }

    /**
     * 提现保证金
     *
     * @param userId
     * @param amount
     * @param phone
     * @param seq
     * @param verifyCode
     * @param withdrawType
     * @param ticketUuid
     * @return
     */
    public Observable<BaseEntity<String>> withdrawDeposit(String userId, String amount, String phone, String seq, String verifyCode, String withdrawType, String ticketUuid) {
        // ticketUuid is sent under the key "slowChannel". amount is a String and is sent exactly
        // as given, with no parsing or range check here. phone, seq and verifyCode use the same
        // key names as login.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("amount", amount);
        params.put("phone", phone);
        params.put("seq", seq);
        params.put("verifyCode", verifyCode);
        params.put("withdrawType", withdrawType);
        params.put("slowChannel", ticketUuid);
        return request(RetrofitManager.getInstance().commonService().withdrawDeposit(map2Body(params)));
    }

    /**
     * 获取提现费用
     *
     * @param userId
     * @param withdrawType
     * @return
     */
    public Observable<BaseEntity<DealerCostInfoBean>> queryDealerCostInfo(String userId, String withdrawType) {
        // withdrawType is sent under the shorter key "withType". checkCostInfo builds an identical
        // body and differs only in the endpoint it calls.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("withType", withdrawType);
        return request(RetrofitManager.getInstance().commonService().queryDealerCostInfo(map2Body(params)));
    }

    /**
     * 提现个人接口
     *
     * @param userId
     * @param withdrawType
     * @return
     */
    public Observable<BaseEntity<String>> checkCostInfo(String userId, String withdrawType) {
        // Identical two-key body to queryDealerCostInfo. Only the service method differs, and this
        // one returns a plain String payload.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("withType", withdrawType);
        return request(RetrofitManager.getInstance().commonService().checkCostInfo(map2Body(params)));
    }

    /**
     * 获取账单详情/商家账单管理
     *
     * @param userId
     * @param date           时间
     * @param endDate        结束时间
     * @param type           账单类型条件
     * @param likeStr        用户姓名/商户名
     * @param dealId         对账方id
     * @param expendAndIncom 收支类型
     * @return
     */
    public Observable<BaseEntity<BillDetailWithTotalBean>> queryDealerFinancialDetailsById(String userId, String date, String endDate,
                                                                                           String type, String likeStr, String dealId,
                                                                                           String expendAndIncom, int pageNum, int pageSize) {
        // dealId is sent under "dealerId" and expendAndIncom under "isExpendAndIncome". pageNum
        // and pageSize are boxed ints and serialize as JSON numbers.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("date", date);
        params.put("endDate", endDate);
        params.put("type", type);
        params.put("likeStr", likeStr);
        params.put("dealerId", dealId);
        params.put("isExpendAndIncome", expendAndIncom);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return request(RetrofitManager.getInstance().commonService().queryDealerFinancialDetailsById(map2Body(params)));
    }

    /**
     * 获取银行卡验证码
     *
     * @param phone
     * @return
     */
    public Observable<BaseEntity<PhoneStateBean>> getBankVerifyCode(String phone) {
        return request(RetrofitManager.getInstance().commonService().getBankVerifyCode(phone));
    }

    /**
     * 获取提现条件
     *
     * @param userId
     * @param withdrawType
     * @return
     */
    public Observable<BaseEntity<BillTypeBean>> queryCostType(String userId, String withdrawType) {
        // Unlike queryDealerCostInfo, which wraps the same two values in a JSON body under
        // "withType", this passes them directly as service arguments.
        return request(RetrofitManager.getInstance().commonService().queryCostType(userId, withdrawType));

    }

    /**
     * 获取用户订单信息
     *
     * @param orderNumber
     * @return
     */
    public Observable<BaseEntity<List<OrderUserInfoBean>>> getOrderUserInfo(String orderNumber) {
        return request(RetrofitManager.getInstance().commonService().getOrderUserInfo(orderNumber));
    }

    /**
     * 查询还车违约金信息
     *
     * @param orderNumber
     * @return
     */
    public Observable<BaseEntity<LiquiDatedDamageBean>> getRetuCarAmt(String orderNumber) {
        // Returns a LiquiDatedDamageBean, the same type saveOrUpdateRetuCarAmt accepts, so a
        // fetched value can be edited and posted back.
        return request(RetrofitManager.getInstance().commonService().getRetuCarAmt(orderNumber));
    }

    /**
     * 保存或修改还车违约金
     *
     * @param bean
     * @return
     */
    public Observable<BaseEntity<String>> saveOrUpdateRetuCarAmt(LiquiDatedDamageBean bean) {
        // Serializes the whole bean inline, equivalent to bean2Body. Every field the bean holds is
        // sent, including fields the caller did not change.
        String s = MyApplication.getInstance().gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return request(RetrofitManager.getInstance().commonService().saveOrUpdateRetuCarAmt(requestBody));
    }

    /**
     * 账单提前结束租期
     *
     * @param orderNumber
     * @return
     */
    public Observable<BaseEntity<String>> endLease(String orderNumber) {
        return request(RetrofitManager.getInstance().commonService().endLease(orderNumber));
    }

    /**
     * 获取线下结清金额
     *
     * @param orderNumber
     * @return
     */
    public Observable<BaseEntity<String>> getOfflineRecoverAmount(String orderNumber) {
        return request(RetrofitManager.getInstance().commonService().getOfflineRecoverAmount(orderNumber));
    }

    /**
     * 自动审批通过,且更换车辆
     *
     * @param orderNumber
     * @param carId
     * @return
     */
    public Observable<BaseEntity<String>> leaseingChangeCar(String orderNumber, String carId) {
        // Both the order number and the replacement car id go to the service as separate
        // arguments.
        return request(RetrofitManager.getInstance().commonService().leaseingChangeCar(orderNumber, carId));
    }

    /**
     * 跳过身份认证和银行卡信息确认
     *
     * @param userId
     * @return
     */
    public Observable<BaseEntity<String>> skipBindCard(String userId) {
        return request(RetrofitManager.getInstance().commonService().skipBindCard(userId));
    }

    /**
     * 获取订单时间筛选项
     *
     * @return
     */
    public Observable<BaseEntity<List<OrderStatusBean>>> getOrderDateOptions() {
        return request(RetrofitManager.getInstance().commonService().getOrderDateOptions());
    }

    /**
     * 获取订单租期筛选项
     *
     * @return
     */
    public Observable<BaseEntity<List<OrderStatusBean>>> getOrderApplyTnrTypeOptions() {
        return request(RetrofitManager.getInstance().commonService().getOrderApplyTnrTypeOptions());
    }

    /**
     * 获取订单门店筛选项
     *
     * @param userId
     * @return
     */
    public Observable<BaseEntity<List<OrderStatusBean>>> getShopListByUserId(String userId) {
        return request(RetrofitManager.getInstance().commonService().getShopListByUserId(userId));
    }

    /**
     * 获取车辆状态,门店筛选项
     *
     * @param userId
     * @return
     */
    public Observable<BaseEntity<List<OrderStatusBean>>> getCarStatusOptions(String userId, String flag) {
        // flag is forwarded unchanged as the second service argument; unlike the car list body, it
        // is not renamed here.
        return request(RetrofitManager.getInstance().commonService().getCarStatusOptions(userId, flag));
    }

    /**
     * 获取入库原因筛选项
     *
     * @return
     */
    public Observable<BaseEntity<List<OrderStatusBean>>> getReasonListOptions() {
        return request(RetrofitManager.getInstance().commonService().getReasonListOptions());
    }

    /**
     * 设置账单日
     *
     * @param userId
     * @param billDate
     * @return
     */
    public Observable<BaseEntity<String>> setBillDay(String userId, String billDate) {
        // billDate is passed as a string exactly as the caller formatted it.
        return request(RetrofitManager.getInstance().commonService().setBillDay(userId, billDate));
    }

    /**
     * 获取GPS设备下拉框
     *
     * @return
     */
    public Observable<BaseEntity<List<CodeValueBean>>> gpsTypes() {
        return request(RetrofitManager.getInstance().commonService().gpsTypes());
    }


    /**
     * 对车辆进行锁车操作
     *
     * @param id GPS设备ID
     * @return
     */
    public Observable<BaseEntity<String>> lockCar(String id) {
        return request(RetrofitManager.getInstance().commonService().lockCar(id));
    }

    /**
     * 对车辆进行解锁操作
     *
     * @param id GPS设备ID
     * @return
     */
    public Observable<BaseEntity<String>> unLockCar(String id) {
        return request(RetrofitManager.getInstance().commonService().unLockCar(id));
    }

    /**
     * 车辆出库查询车辆二维码认证
     *
     * @param orderId
     * @return
     */
    public Observable<BaseEntity<ConfirmLeaseCarQrBean>> confirmLease(String orderId) {
        // Returns a ConfirmLeaseCarQrBean for the given order id; nothing is transformed on the
        // client side.
        return request(RetrofitManager.getInstance().commonService().confirmLease(orderId));
    }

    /**
     * 获取车辆轨迹
     *
     * @param id
     * @param mid
     * @param start_date
     * @param end_date
     * @return
     */
    public Observable<BaseEntity<List<MovementTrackBean.AllBean>>> hstLocations(String id, String mid, String start_date, String end_date) {
        // id is sent as "carId", and start_date and end_date are renamed to camel case.
        // carHereHstLocations and getCarDtatisticsData build this same four-key body for different
        // endpoints.
        Map<String, Object> params = new HashMap<>();
        params.put("carId", id);
        params.put("mid", mid);
        params.put("startDate", start_date);
        params.put("endDate", end_date);
        return request(RetrofitManager.getInstance().commonService().hstLocations(map2Body(params)));
    }

    /**
     * 获取车辆轨迹
     *
     * @param id
     * @param mid
     * @param start_date
     * @param end_date
     * @return
     */
    public Observable<BaseEntity<List<MovementTrackBean.AllBean>>> carHereHstLocations(String id, String mid, String start_date, String end_date) {
        // Same body as hstLocations and the same result type; only the service method called
        // differs.
        Map<String, Object> params = new HashMap<>();
        params.put("carId", id);
        params.put("mid", mid);
        params.put("startDate", start_date);
        params.put("endDate", end_date);
        return request(RetrofitManager.getInstance().commonService().carHereHstLocations(map2Body(params)));
    }

    /**
     * 获取车辆统计信息
     *
     * @param id
     * @param mid
     * @param start_date
     * @param end_date
     * @return
     */
    public Observable<BaseEntity<SomeTraceDataBean>> getCarDtatisticsData(String id, String mid, String start_date, String end_date) {
        // Same four-key body as the two track methods, but the response is parsed as a
        // SomeTraceDataBean rather than a list of points.
        Map<String, Object> params = new HashMap<>();
        params.put("carId", id);
        params.put("mid", mid);
        params.put("startDate", start_date);
        params.put("endDate", end_date);
        return request(RetrofitManager.getInstance().commonService().getCarDtatisticsData(map2Body(params)));
    }

    /**
     * 获取车辆最新位置（只按imei查询）
     *
     * @param imei,mid
     * @return
     */
    public Observable<BaseEntity<List<MarkerBean>>> getAliGpsLastestLocation(String imei, String mid) {
        return request(RetrofitManager.getInstance().commonService().getAliGpsLastestLocation(imei));
    }

    /**
     * 注册PC账号
     *
     * @param userName
     * @param password
     * @param confirmPassword
     * @return
     */
    public Observable<BaseEntity<String>> bAppRegister(String userName, String password, String confirmPassword) {
        // userName is sent under "account" and password under "passWord", with a capital W.
        // confirmPassword is sent as a separate field, and the two passwords are not compared
        // here.
        Map<String, Object> params = new HashMap<>();
        params.put("account", userName);
        params.put("passWord", password);
        params.put("confirmPassword", confirmPassword);
        return request(RetrofitManager.getInstance().commonService().bAppRegister(map2Body(params)));
    }

    /**
     * PC端登录
     *
     * @param userName
     * @param passWord
     * @return
     */
    public Observable<BaseEntity<User>> bAppLogin(String userName, String passWord) {
        // Uses the same "account" and "passWord" keys as bAppRegister, so renaming one without the
        // other breaks the pairing between registration and login.
        Map<String, Object> params = new HashMap<>();
        params.put("account", userName);
        params.put("passWord", passWord);
        return request(RetrofitManager.getInstance().commonService().bappLogin(map2Body(params)));
    }

    /**
     * 已有模块
     *
     * @param dealerId
     * @return
     */
    public Observable<BaseEntity<List<FunctionBean>>> myFunctions(String dealerId, String type) {
        // dealerId is sent under "userId" and type under "menuId".
        Map<String, Object> params = new HashMap<>();
        params.put("userId", dealerId);
        params.put("menuId", type);
        return request(RetrofitManager.getInstance().commonService().myFunctions(map2Body(params)));
    }

    /**
     * 其它模块（种类）
     *
     * @param dealerId
     * @return
     */
    public Observable<BaseEntity<List<FunctionBean>>> queryOtherMenus(String dealerId) {
        return request(RetrofitManager.getInstance().commonService().queryOtherMenus(dealerId));
    }

    /**
     * 固定其它菜单到首页已有模块
     *
     * @param dealerId
     * @return
     */
    public Observable<BaseEntity<Void>> fixOtherMenu(String dealerId, String id) {
        // The result type is BaseEntity<Void>, so callers can read only the envelope and get no
        // data payload.
        return request(RetrofitManager.getInstance().commonService().fixOtherMenu(dealerId, id));
    }

    /**
     * 添加人员
     *
     * @param viewPeopleBean
     * @return
     */
    public Observable<BaseEntity<String>> confirmPeople(ViewPeopleBean viewPeopleBean) {
        // Posts the full ViewPeopleBean as JSON. updatePeople posts the same type to another
        // endpoint, and lookPeople returns that type.
        String s = MyApplication.getInstance().gson.toJson(viewPeopleBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return request(RetrofitManager.getInstance().commonService().confirmPeople(requestBody));
    }

    /**
     * 修改人员
     *
     * @param viewPeopleBean
     * @return
     */
    public Observable<BaseEntity<String>> updatePeople(ViewPeopleBean viewPeopleBean) {
        // Same serialization as confirmPeople. A bean obtained from lookPeople can be edited and
        // passed here unchanged.
        String s = MyApplication.getInstance().gson.toJson(viewPeopleBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return request(RetrofitManager.getInstance().commonService().updatePeople(requestBody));
    }

    /**
     * 全部权限
     *
     * @param dealerId
     * @return
     */
    public Observable<BaseEntity<List<AuthorityBean>>> authority(String dealerId) {
        return request(RetrofitManager.getInstance().commonService().authority(dealerId));
    }

    /**
     * 角色管理
     *
     * @param dealerId
     * @return
     */
    public Observable<BaseEntity<List<RoleBean>>> roleManagement(String dealerId) {
        return request(RetrofitManager.getInstance().commonService().roleManagement(dealerId));
    }

    /**
     * 删除角色
     *
     * @param dealerId
     * @return
     */
    public Observable<BaseEntity<String>> deleteRole(String dealerId, String roleId) {
        return request(RetrofitManager.getInstance().commonService().deleteRole(dealerId, roleId));
    }

    /**
     * 人员管理
     *
     * @param dealerId
     * @return
     */
    public Observable<BaseEntity<List<PeopleManageBean>>> peopleManagement(String dealerId) {
        return request(RetrofitManager.getInstance().commonService().peopleManagement(dealerId));
    }

    /**
     * 添加人员查询（角色下拉框）
     *
     * @param dealerId
     * @return
     */
    public Observable<BaseEntity<AddPeopleBean>> addPeopleWithList(String dealerId) {
        return request(RetrofitManager.getInstance().commonService().addPeopleWithList(dealerId));
    }

    /**
     * 添加人员查询（角色下拉框）
     *
     * @param dealerId
     * @return
     */
    public Observable<BaseEntity<List<AddPeopleBean.RoleRespListBean>>> queryRoleByUserId(String dealerId) {
        // Returns the nested RoleRespListBean list directly, rather than the full AddPeopleBean
        // returned by addPeopleWithList.
        return request(RetrofitManager.getInstance().commonService().queryRoleByUserId(dealerId));
    }


    /**
     * 删除人员
     *
     * @param id
     * @return
     */
    public Observable<BaseEntity<String>> deletePeople(@Query("userId") String id) {
        return request(RetrofitManager.getInstance().commonService().deletePeople(id));
    }

    /**
     * 查看人员
     *
     * @param dealerId
     * @return
     */
    public Observable<BaseEntity<ViewPeopleBean>> lookPeople(String dealerId, String targetUserId) {
        // Sends both the acting dealer id and the target user id; the result type is what
        // confirmPeople and updatePeople accept.
        return request(RetrofitManager.getInstance().commonService().lookPeople(dealerId, targetUserId));
    }

    /**
     * 角色权限
     *
     * @param roleId
     * @return
     */
    public Observable<BaseEntity<List<PermBean>>> roleFunctions(String roleId) {
        return request(RetrofitManager.getInstance().commonService().roleFunctions(roleId));
    }

    /**
     * 获取添加角色的权限
     *
     * @param roleId
     * @return
     */
    public Observable<BaseEntity<List<PermBean>>> addRolePerm(String roleId) {
        // roleId is forwarded as the only argument and the result shares its PermBean element type
        // with roleFunctions.
        return request(RetrofitManager.getInstance().commonService().addRolePerm(roleId));
    }

    /**
     * 添加角色
     *
     * @param confirmRoleBean
     * @return
     */
    public Observable<BaseEntity<String>> confirmRole(ConfirmRoleBean confirmRoleBean) {
        String s = MyApplication.getInstance().gson.toJson(confirmRoleBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // The JSON body is built inline from the ConfirmRoleBean, the same way bean2Body would
        // build it.
        return request(RetrofitManager.getInstance().commonService().confirmRole(requestBody));
    }

    /**
     * 查询商户下的门店列表
     *
     * @param dealerId
     * @return
     */
    public Observable<BaseEntity<List<ShopBean>>> queryShopList(String dealerId) {
        return request(RetrofitManager.getInstance().commonService().queryShopList(dealerId));
    }

    /**
     * 获取查询申请配置页面内容
     *
     * @param userId 用户id
     * @return
     */
    public Observable<BaseEntity<String>> getApplyPage(String userId) {
        return request(RetrofitManager.getInstance().commonService().getApplyPage(userId));
    }

    /**
     * 上传图片和文件
     *
     * @param imagePath
     * @return
     */
    public Observable<BaseEntity<String>> uploadFile(String imagePath) {
        // A FORM-type builder is used only to produce the part list. The list, not a built body,
        // is handed to the service.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //原文件
        File file = new File(imagePath);
        // zipFile is a second File object for the same path and is the one handed to compression.
        // file stays untouched, so its name can label the part below.
        File zipFile = new File(imagePath);
        // Starts as null so that on API levels below 24 the fallback below picks the original
        // file.
        File compressImage = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Compression runs only on Android N (API 24) and above; below that, or when it returns
            // null, the original file is sent. The size argument is 512 * 1024.0 = 524288.0, i.e. 512 KB.
            compressImage = BitmapcompressKt.compressImage(zipFile, 512 * 1024.0);
        }
        if (compressImage == null) {
            compressImage = file;
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"),compressImage);
        // The form field is "file". The part's filename is always the original file's name, even
        // when the compressed file's bytes are sent.
        multipartBodyBuilder.addFormDataPart("file", file.getName(), requestBody);
        // Exactly one part was added, which satisfies build(), since OkHttp refuses to build a
        // multipart body with no parts. Only the resulting parts list is passed on.
        List<MultipartBody.Part> multipartBodies = multipartBodyBuilder.build().parts();
        return request(RetrofitManager.getInstance().commonService().uploadFile(multipartBodies));
    }

    /**
     * 上传图片和文件
     *
     * @param imagePath
     * @return
     */
    public Observable<BaseEntity<List<UploadFileBean>>> uploadFiles(String orderNo, List<String> imagePath) {
        // The builder exists only to produce the text part; each image part is created separately
        // and appended to a plain list.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The order number goes into the builder, whose parts are copied into imagesPartList.
        multipartBodyBuilder.addFormDataPart("orderNumber", orderNo);
        List<MultipartBody.Part> imagesPartList = new ArrayList<>();
        // Because the order number part is added first, build() always has at least one part. An
        // empty imagePath list therefore still sends a request containing only "orderNumber".
        imagesPartList.addAll(multipartBodyBuilder.build().parts());

        // Walks the paths in their given order, so the image parts keep the caller's order. A null
        // list throws a NullPointerException at size() before any request is built.
        for (int i = 0; i < imagePath.size(); i++) {
            String path = imagePath.get(i);
            // Kept separately so the fallback below can switch back to it when compression yields
            // nothing usable.
            File originalFile = new File(path);
            File compressImage = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 压缩图片，最大 512KB
                compressImage = BitmapcompressKt.compressImage(originalFile, 512 * 1024.0);
            }
            // When compression is unavailable or returned no existing file, the original file is
            // used instead. A file is skipped, and only its index logged, when neither exists.
            if (compressImage == null || !compressImage.exists()) {
                compressImage = originalFile;
            }
            if (compressImage != null && compressImage.exists()) {

                // Each image part is typed image/jpeg. Here the filename comes from the file
                // actually sent, which may be the compressed one, unlike uploadFile, which always
                // uses the original name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), compressImage);
                Log.d("uploadFilesimage", "uploadFiles: "+compressImage.getName());
                // Every image is added under the same field name "images". For paths [a, b, c]
                // where b is missing, the list becomes orderNumber, images(a), images(c), and
                // index 1 is logged.
                imagesPartList.add(MultipartBody.Part.createFormData("images", compressImage.getName(), requestFile));
            } else {
                // 压缩失败时记录日志
                Log.e("UploadError", "Compression failed for file at index: " + i);
            }
        }
        // Only imagesPartList is sent; it already holds the order number part from
        // multipartBodyBuilder.
        return request(RetrofitManager.getInstance().commonService().uploadFiles(imagesPartList));
    }

    /**
     * 获取二维码
     *
     * @param code
     * @return
     */
    public Observable<BaseEntity<CollectBean>> getCollectByCode(String code) {
        return request(RetrofitManager.getInstance().commonService().getCollectByCode(code));
    }

    /**
     * 保存带收集
     *
     * @param itemsBeans
     * @return
     */
    public Observable<BaseEntity<String>> saveCollect(List<CollectBean.ItemsBean> itemsBeans) {
        // A list serializes to a top-level JSON array, so the body is [...] rather than an object.
        // An empty list sends [].
        String s = MyApplication.getInstance().gson.toJson(itemsBeans);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return request(RetrofitManager.getInstance().commonService().saveCollect(requestBody));
    }

    /**
     * 门店信息添加（新建门店）
     *
     * @param addShopBean
     * @return
     */
    public Observable<BaseEntity<ShopPageBean>> saveShopInfo(AddShopBean addShopBean) {
        // The four shop save and modify methods all post an AddShopBean serialized the same way
        // and return a ShopPageBean. They differ only in endpoint. getShopInfoByPageCode returns
        // this same bean type.
        String s = MyApplication.getInstance().gson.toJson(addShopBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return request(RetrofitManager.getInstance().commonService().saveShopInfo(requestBody));
    }

    /**
     * 门店经理信息添加
     *
     * @param addShopBean
     * @return
     */
    public Observable<BaseEntity<ShopPageBean>> saveShopManagerInfo(AddShopBean addShopBean) {
        String s = MyApplication.getInstance().gson.toJson(addShopBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // Same body construction as saveShopInfo; which fields of the bean the endpoint reads is
        // not decided here.
        return request(RetrofitManager.getInstance().commonService().saveShopManagerInfo(requestBody));
    }

    /**
     * 门店对公银行卡添加
     *
     * @param addShopBean
     * @return
     */
    public Observable<BaseEntity<ShopPageBean>> saveShopAccountInfo(AddShopBean addShopBean) {
        String s = MyApplication.getInstance().gson.toJson(addShopBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // The same AddShopBean serialization again; saving and modifying the account differ only
        // in the service method called.
        return request(RetrofitManager.getInstance().commonService().saveShopAccountInfo(requestBody));
    }

    /**
     * 门店对公银行卡修改
     *
     * @param addShopBean
     * @return
     */
    public Observable<BaseEntity<ShopPageBean>> modifyShopAccountInfo(AddShopBean addShopBean) {
        String s = MyApplication.getInstance().gson.toJson(addShopBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // Identical body to saveShopAccountInfo. Choosing this method rather than that one is the
        // only thing that selects modify over add.
        return request(RetrofitManager.getInstance().commonService().modifyShopAccountInfo(requestBody));
    }

    /**
     * 提成保存
     *
     * @param requestCommissionBean
     * @return
     */
    public Observable<BaseEntity<String>> updateCommission(RequestCommissionBean requestCommissionBean) {
        // Overloaded with the two-argument updateCommission below. This one posts the whole
        // RequestCommissionBean as JSON, while the other passes two plain service arguments.
        String s = MyApplication.getInstance().gson.toJson(requestCommissionBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return request(RetrofitManager.getInstance().commonService().updateCommission(requestBody));
    }

    /**
     * 获取新建门店批次码信息
     *
     * @param collectCode
     * @return
     */
    public Observable<BaseEntity<ShopPageBean>> getShopPage(String collectCode) {
        return request(RetrofitManager.getInstance().commonService().getShopPage(collectCode));
    }

    /**
     * 批次码回显数据
     *
     * @param collectCode
     * @param userId
     * @param reviewFlag
     * @return
     */
    public Observable<BaseEntity<AddShopBean>> getShopInfoByPageCode(String collectCode, String userId, String reviewFlag) {
        // All three strings go to the service as separate arguments; reviewFlag is passed through
        // unchanged.
        return request(RetrofitManager.getInstance().commonService().getShopInfoByPageCode(collectCode, userId, reviewFlag));
    }

    /**
     * 获取开户行
     *
     * @return
     */
    public Observable<BaseEntity<List<LabelValueBean>>> getBanks() {
        return request(RetrofitManager.getInstance().commonService().getBanks());
    }

    /**
     * 获取商户审核结果页面文案参数
     *
     * @param dealerId
     * @return
     */
    public Observable<BaseEntity<AuditResultBean>> getAuditResultPageText(String dealerId) {
        return request(RetrofitManager.getInstance().commonService().getAuditResultPageText(dealerId));
    }

    /**
     * 修改商户 支付宝押金
     *
     * @param dealerId
     * @param isNeed
     * @param amount
     * @return
     */
    public Observable<BaseEntity<String>> updateAliDeposit(String dealerId, boolean isNeed, int amount) {
        // dealerId is sent under "userUuid". The boolean and the int serialize as a JSON boolean
        // and a JSON number under "aliDeposit" and "aliQuota", so true with 500 becomes
        // "aliDeposit":true,"aliQuota":500.
        Map<String, Object> params = new HashMap<>();
        params.put("userUuid", dealerId);
        params.put("aliDeposit", isNeed);
        params.put("aliQuota", amount);
        return request(RetrofitManager.getInstance().commonService().updateAliDeposit(map2Body(params)));
    }

    /**
     * 保存商户提成
     *
     * @param dealerId
     * @param rdcPercent
     * @return
     */
    public Observable<BaseEntity<String>> updateCommission(String dealerId, boolean rdcPercent) {
        // Passes the id and the boolean straight to the service; no JSON body is built, unlike the
        // bean overload above.
        return request(RetrofitManager.getInstance().commonService().updateCommission(dealerId,rdcPercent));
    }

    /**
     * 查询商户提成
     *
     * @param dealerId
     * @param createBy
     * @return
     */
    public Observable<BaseEntity<CommissionBean>> queryCommission(String dealerId, String createBy) {
        return request(RetrofitManager.getInstance().commonService().queryCommission(dealerId,createBy));
    }

    /**
     * 修改客服电话
     *
     * @param dealerId
     * @param serviceHotline
     * @return
     */
    public Observable<BaseEntity<String>> saveCustomerServicePhone(String dealerId, String serviceHotline) {
        // serviceHotline is sent under "customerServiceHotline", and the dealer id keeps its own
        // name here rather than becoming "userUuid".
        Map<String, Object> params = new HashMap<>();
        params.put("dealerId", dealerId);
        params.put("customerServiceHotline", serviceHotline);
        return request(RetrofitManager.getInstance().commonService().saveCustomerServicePhone(map2Body(params)));
    }

    /**
     * carId获取当前车辆的离线时间和当前位置
     *
     * @param carId
     * @return
     */
    public Observable<BaseEntity<LastLocationBean>> getLastLocation(String carId) {
        return request(RetrofitManager.getInstance().commonService().getLastLocation(carId));
    }

    /**
     * 订单备注新增
     *
     * @param orderNumber
     * @param contentDescribe
     * @param userId
     * @return
     */
    public Observable<BaseEntity<String>> insertOrderRemark(String orderNumber, String contentDescribe, String userId) {
        // userId is sent under "userUuid". updateOrderRemark builds the same three keys plus "id".
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        params.put("contentDescribe", contentDescribe);
        params.put("userUuid", userId);
        return request(RetrofitManager.getInstance().commonService().insertOrderRemark(map2Body(params)));
    }

    /**
     * 修改订单备注
     *
     * @param remarkId
     * @param orderNumber
     * @param contentDescribe
     * @param userId
     * @return
     */
    public Observable<BaseEntity<String>> updateOrderRemark(String remarkId, String orderNumber, String contentDescribe, String userId) {
        // Same body as insertOrderRemark with the remark's id added under "id".
        Map<String, Object> params = new HashMap<>();
        params.put("id", remarkId);
        params.put("orderNumber", orderNumber);
        params.put("contentDescribe", contentDescribe);
        params.put("userUuid", userId);
        return request(RetrofitManager.getInstance().commonService().updateOrderRemark(map2Body(params)));
    }

    /**
     * 删除订单备注
     *
     * @param remarkId
     * @return
     */
    public Observable<BaseEntity<String>> deleteOrderRemark(String remarkId) {
        return request(RetrofitManager.getInstance().commonService().deleteOrderRemark(remarkId));
    }

    /**
     * 获取超级商户保证金信息
     *
     * @return
     */
    public Observable<BaseEntity<ShowRechargeBean>> showRechargeTips(String userId) {
        return request(RetrofitManager.getInstance().commonService().showRechargeTips(userId));
    }

    /**
     * 车辆备注新增
     *
     * @param carId
     * @param contentDescribe
     * @param userId
     * @return
     */
    public Observable<BaseEntity<String>> insertCarRemark(String carId, String contentDescribe, String userId) {
        // Mirrors insertOrderRemark with "carId" in place of "orderNumber"; the author id again
        // goes under "userUuid".
        Map<String, Object> params = new HashMap<>();
        params.put("carId", carId);
        params.put("contentDescribe", contentDescribe);
        params.put("userUuid", userId);
        return request(RetrofitManager.getInstance().commonService().insertCarRemark(map2Body(params)));
    }

    /**
     * 修改车辆备注
     *
     * @param remarkId
     * @param carId
     * @param contentDescribe
     * @param userId
     * @return
     */
    public Observable<BaseEntity<String>> updateCarRemark(String remarkId, String carId, String contentDescribe, String userId) {
        // Same as insertCarRemark plus "id". The remark is named by remarkId, while carId is sent
        // alongside it.
        Map<String, Object> params = new HashMap<>();
        params.put("id", remarkId);
        params.put("carId", carId);
        params.put("contentDescribe", contentDescribe);
        params.put("userUuid", userId);
        return request(RetrofitManager.getInstance().commonService().updateCarRemark(map2Body(params)));
    }

    /**
     * 删除车辆备注
     *
     * @param remarkId
     * @return
     */
    public Observable<BaseEntity<String>> deleteCarRemark(String remarkId) {
        return request(RetrofitManager.getInstance().commonService().deleteCarRemark(remarkId));
    }

    /**
     * 申请授信扣款
     *
     * @param order
     * @param userId
     * @return
     */
    public Observable<BaseEntity<String>> applyCreditDeduction(String order, String userId) {
        // The user id key here is "userUUId", whose casing differs from the "userUuid" used by the
        // remark methods. JSON keys are case-sensitive, so each must stay as written.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", order);
        params.put("userUUId", userId);
        return request(RetrofitManager.getInstance().commonService().applyCreditDeduction(map2Body(params)));
    }

    /**
     * 业务员是否有权限添加门店
     *
     * @param userId
     * @return
     */
    public Observable<BaseEntity<String>> canAddShop(String userId) {
        return request(RetrofitManager.getInstance().commonService().canAddShop(userId));
    }

    /**
     * 验证身份证验证码
     *
     * @param phone
     * @param type
     * @return
     */
    public Observable<BaseEntity<PhoneStateBean>> getCommonVerifyCode(String phone, String type) {
        // Both values are forwarded unchanged. The result is a PhoneStateBean, the type
        // verifySmsCode posts back.
        return request(RetrofitManager.getInstance().commonService().getCommonVerifyCode(phone, type));
    }

    /**
     * 身份证获取验证码验证
     *
     * @param body
     * @return
     */
    public Observable<BaseEntity<String>> verifySmsCode(PhoneStateBean body) {
        // Uses bean2Body, so every field of the PhoneStateBean is serialized, including any filled
        // in from getCommonVerifyCode's response.
        return request(RetrofitManager.getInstance().commonService().verifySmsCode(bean2Body(body)));
    }

    /**
     * 查询商户银行卡信息
     *
     * @param userId
     * @return
     */
    public Observable<BaseEntity<EditBankBean>> queryBankBean(String userId) {
        return request(RetrofitManager.getInstance().commonService().queryBankBean(userId));
    }

    /**
     * 修改商户银行卡信息
     *
     * @param bean
     * @return
     */
    public Observable<BaseEntity<String>> modifyBankBean(EditBankBean bean) {
        // Posts an EditBankBean, the same type queryBankBean returns, so a fetched bean can be
        // edited and sent back.
        return request(RetrofitManager.getInstance().commonService().modifyBankBean(bean2Body(bean)));
    }

    /**
     * 根据二维码获取车辆VIN
     *
     * @param orderId
     * @return
     */
    public Observable<BaseEntity<String>> getCarVinWithQrCode(String orderId) {
        return request(RetrofitManager.getInstance().commonService().getCarVinWithQrCode(orderId));
    }

    /**
     * 提交列数据到服务器
     *
     * @param orderNumber
     * @param userId
     * @return
     */
    public Observable<BaseEntity<String>> confirmSurety(String orderNumber, String userId) {
        return request(RetrofitManager.getInstance().commonService().confirmSurety(orderNumber, userId));
    }

    /**
     * 商户id查询二维码扫描的门店id
     *
     * @param carGotQrcodeParam 商户id
     * @return
     */
    public Observable<BaseEntity<List<ShopQrBean>>> getShopOptionByUserId(String carGotQrcodeParam) {
        // The single argument is forwarded unchanged, and the result is a list of ShopQrBean.
        return request(RetrofitManager.getInstance().commonService().getShopOptionByUserId(carGotQrcodeParam));
    }

    /**
     * 调拨车辆，更改车辆的门店
     *
     * @param schemeFlag  扫码业务所用标识码
     * @param targetShop  targetShop 转移目标门店id
     * @param carIdsParam
     * @return
     */
    public Observable<BaseEntity<String>> allocate(String schemeFlag, String targetShop, List<String> carIdsParam) {
        // targetShop is sent under "shopId" and the ids under "carIds" as a JSON array. Unlike
        // updateCar, an empty list is still put, so it is sent as [].
        Map<String, Object> params = new HashMap<>();
        params.put("schemeFlag", schemeFlag);
        params.put("shopId", targetShop);
        params.put("carIds", carIdsParam);
        return request(RetrofitManager.getInstance().commonService().allocate(map2Body(params)));
    }

    /**
     * 积单记账
     *
     * @param orderNumber
     * @param paramValue
     * @return
     */
    public Observable<BaseEntity<String>> orderCollect(String orderNumber, String paramValue) {
        // Both values are passed to the service as separate arguments, with no body.
        return request(RetrofitManager.getInstance().commonService().orderCollect(orderNumber, paramValue));
    }

    /**
     * 获取提车二维码
     *
     * @param id
     * @return
     */
    public Observable<BaseEntity<ConfirmNotifyBean>> confirmLeaseNotify(String id) {
        return request(RetrofitManager.getInstance().commonService().confirmLeaseNotify(id));
    }

    /**
     * 获取代办数量
     *
     * @param userId
     * @return
     */
    public Observable<BaseEntity<NumBean>> getPendingQuantity(String userId) {
        return request(RetrofitManager.getInstance().commonService().getPendingQuantity(userId));
    }

    /**
     * 提前结清手动扣款
     *
     * @param orderNumber
     * @param customerTnrId
     * @return
     */
    public Observable<BaseEntity<String>> setHandDedu(String orderNumber, String customerTnrId) {
        // Same argument pair as dealerHandRepaymentTerm and dealerHandDeduTerm; each of the three
        // calls a different service method.
        return request(RetrofitManager.getInstance().commonService().setHandDedu(orderNumber, customerTnrId));
    }

    /**
     * 超级商户远程联系处理延期订单
     *
     * @param orderNumber
     * @param customerTnrId
     * @return
     */
    public Observable<BaseEntity<String>> dealerHandDeduTerm(String orderNumber, String customerTnrId) {
        return request(RetrofitManager.getInstance().commonService().dealerHandDeduTerm(orderNumber, customerTnrId));
    }

    /**
     * 获取未结算金额
     *
     * @param userId
     * @return
     */
    public Observable<BaseEntity<String>> getUnsettledAmount(String userId) {
        return request(RetrofitManager.getInstance().commonService().getUnsettledAmount(userId));
    }

    /**
     * 获取通知消息列表
     *
     * @param userId
     * @return
     */
    public Observable<BaseEntity<List<HomeMsgBean>>> getMessageList(String userId) {
        return request(RetrofitManager.getInstance().commonService().getMessageList(userId));
    }

    /**
     * 获取套餐列表
     *
     * @param userId
     * @param shopId
     * @param saleFlag
     * @param mealName
     * @param pageSize
     * @param pageNum
     * @return
     */
    public Observable<BaseEntity<MealBean>> getMealList(String userId, String shopId, String saleFlag, String mealName, int pageSize, int pageNum) {
        // userId is sent under "loginUserId" and mealName under "schemeName". The parameter order
        // is (pageSize, pageNum), the reverse of getCarList, so callers must pass the size first.
        // The service method called is getSetShopMealAppBList.
        Map<String, Object> params = new HashMap<>();
        params.put("loginUserId", userId);
        params.put("shopId", shopId);
        params.put("saleFlag", saleFlag);
        params.put("schemeName", mealName);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        return request(RetrofitManager.getInstance().commonService().getSetShopMealAppBList(map2Body(params)));
    }

    /**
     * 获取向用户推送的门店列表
     *
     * @param shopId
     * @return
     */
    public Observable<BaseEntity<List<AddMealShopListBean>>> getDealerShopByShopName(String shopId) {
        // The single shopId argument is sent under the key "userId".
        Map<String, Object> params = new HashMap<>();
        params.put("userId", shopId);
        return request(RetrofitManager.getInstance().commonService().getDealerShopByShopName(map2Body(params)));
    }

    /**
     * 更新套餐状态
     *
     * @param shopId
     * @param saleFlag
     * @return
     */
    public Observable<BaseEntity<String>> updateSetMealAppbStatus(String shopId, String saleFlag) {
        // Both values are forwarded as plain service arguments, with no JSON body.
        return request(RetrofitManager.getInstance().commonService().updateSetMealAppbStatus(shopId, saleFlag));
    }

    /**
     * 新增套餐
     *
     * @param bean
     * @return
     */
    public Observable<BaseEntity<String>> saveSetShopMeal(AddMealBean bean) {
        String s = MyApplication.getInstance().gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // The new, update and copy meal methods all serialize an AddMealBean the same way; only
        // the endpoint differs.
        return request(RetrofitManager.getInstance().commonService().saveSetShopMeal(requestBody));
    }

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    public Observable<BaseEntity<MealDetailBean>> getMealDetail(String id) {
        // The detail is fetched through the service method getSetShopMealAppB with the id
        // unchanged.
        return request(RetrofitManager.getInstance().commonService().getSetShopMealAppB(id));
    }

    /**
     * 更新套餐
     *
     * @param bean
     * @return
     */
    public Observable<BaseEntity<String>> updateSetShopMeal(AddMealBean bean) {
        String s = MyApplication.getInstance().gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // Same serialization as saveSetShopMeal, so whatever distinguishes an update is carried in
        // the bean's fields, not added here.
        return request(RetrofitManager.getInstance().commonService().updateSetShopMeal(requestBody));
    }

    /**
     * 复制套餐
     *
     * @param bean
     * @return
     */
    public Observable<BaseEntity<String>> copySetShopMeal(AddMealBean bean) {
        String s = MyApplication.getInstance().gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // Identical body construction to saveSetShopMeal and updateSetShopMeal, posted to the copy
        // endpoint.
        return request(RetrofitManager.getInstance().commonService().copySetShopMeal(requestBody));
    }

    /**
     * 获取套餐可选商品型号
     *
     * @param userId
     * @return
     */
    public Observable<BaseEntity<List<MealProductListBean>>> getMealProduct(String userId) {
        // userId is sent under "dealerId".
        Map<String, Object> params = new HashMap<>();
        params.put("dealerId", userId);
        return request(RetrofitManager.getInstance().commonService().getMealProduct(map2Body(params)));
    }

    /**
     * 获取退款金额
     *
     * @param orderNumber
     * @param date
     * @return
     */
    public Observable<BaseEntity<RefundDetailBean>> getPlanInfoByPayDate(String orderNumber, String date) {
        // date is sent under "payDate" as the caller's string, unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        params.put("payDate", date);
        return request(RetrofitManager.getInstance().commonService().getPlanInfoByPayDate(map2Body(params)));
    }

    /**
     * 获取二链未还款利息
     *
     * @param orderNumber
     * @param date
     * @param targetAmount
     * @return
     */
    public Observable<BaseEntity<String>> getTwoLinkNoPayRefund(String orderNumber, String date, String targetAmount) {
        // Builds the same "orderNumber" and "payDate" pair as getPlanInfoByPayDate, plus a third
        // key.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        params.put("payDate", date);
        // The targetAmount argument is sent under "payPeriods".
        params.put("payPeriods", targetAmount);//还款期数
        return request(RetrofitManager.getInstance().commonService().getTwoLinkNoPayRefund(map2Body(params)));
    }

    /**
     * 扫码支付
     *
     * @param orderNumber
     * @param channel
     * @param payPeriods
     * @param payType
     * @return
     */
    public Observable<BaseEntity<FriendPayBean>> qrPayForOrder(String orderNumber, String channel, String payPeriods, String payType) {
        // All four values are strings sent under their own names. The response is a FriendPayBean.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        params.put("channel", channel);//支付渠道
        params.put("payPeriods", payPeriods);//还款期数
        params.put("payType", payType);
        return request(RetrofitManager.getInstance().commonService().qrPayForOrder(map2Body(params)));
    }

    /**
     * 根据订单号获取超级商户扫码支付信息
     *
     * @param orderNumber
     * @return
     */
    public Observable<BaseEntity<String>> getBigDealerQrPayValueByOrderNumber(String orderNumber) {
        return request(RetrofitManager.getInstance().commonService().getBigDealerQrPayValueByOrderNumber(orderNumber));
    }

    /**
     * 查询支付结果
     *
     * @param outTradeNo 请求后台返回的out_trade_no
     * @return
     */
    public Observable<BaseEntity<Boolean>> getPayResultByOutTradeNo(String outTradeNo) {
        // The payload is a Boolean, so callers read true or false from the envelope's data.
        return request(RetrofitManager.getInstance().commonService().getPayResultByOutTradeNo(outTradeNo));
    }


    /**
     * 获取机车轨迹线
     *
     * @param token
     * @param imei
     * @param upid
     * @param startDate
     * @param endDate
     * @return
     */
    public Observable<TraceBean> getTrace(String token, String imei, String upid, String startDate, String endDate) {
        // Builds a flat string map, and RxGenerRequestMap.getMap converts it into what the service
        // expects. The "action" value is a fixed literal.
        Map<String, String> map = new HashMap<>();
        map.put("action", "gettrace_test");
        map.put("token", token);
        map.put("imei", imei);
        // Appends seconds and swaps slashes for dashes, so a value shaped like year/month/day
        // hour:minute becomes year-month-day hour:minute:00. replaceAll treats "/" as a literal
        // character here, so every slash is replaced.
        map.put("start_date", (startDate + ":00").replaceAll("/", "-"));
        map.put("end_date", (endDate + ":00").replaceAll("/", "-"));
        // map_type is always the same literal; callers cannot choose it.
        map.put("map_type", "gaode");
        map.put("upid", upid);
        // Uses the separate locomotive Retrofit service, and the result is a bare TraceBean rather
        // than a BaseEntity envelope.
        return request(LocomotiveRetrofitManager.getInstance().locomotiveService().getTrace(RxGenerRequestMap.getMap(map)));
    }

    /**
     * 获取机车设备信息
     *
     * @param map
     * @return
     */
    public Observable<BaseResponse<DeviceBean>> getDeviceInfo(Map<String, RequestBody> map) {
        // The caller must build the RequestBody map itself. The response comes in the base
        // library's BaseResponse envelope, not in BaseEntity.
        return request(LocomotiveRetrofitManager.getInstance().locomotiveService().getDeviceInfo(map));
    }

    /**
     * 根据设备mid获取轨迹线
     *
     * @param map
     * @return
     */
    public Observable<DeviceBean> getDeviceLocation(Map<String, RequestBody> map) {
        // Same map input as getDeviceInfo, but the DeviceBean is returned without any envelope.
        return request(LocomotiveRetrofitManager.getInstance().locomotiveService().getDeviceLocation(map));
    }


    /**
     * 根据电话获取设备token
     *
     * @param phones
     * @return
     */
    public Observable<BaseResponse<DeviceTokenBean>> getDeviceToken(List<String> phones) {
        // Joins the phones into one comma-separated string. ["p1","p2"] builds "p1,p2," and the
        // trailing comma is then removed, giving "p1,p2". An empty list gives "", and a null list
        // throws at the loop.
        Map<String, String> map = new HashMap<>();
        String s = "";
        for (String phone : phones) {
            s += phone + ",";
        }
        // Strips only the single trailing comma the loop appends last. Commas inside a phone
        // string are left alone.
        if (s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        map.put("mobile", s);
        return request(LocomotiveRetrofitManager.getInstance().locomotiveService().getDeviceToken(RxGenerRequestMap.getMap(map)));
    }


    /**
     * 根据mid获取token
     *
     * @param mid
     * @return
     */
    public Observable<BaseResponse<DeviceTokenBean>> getDeviceTokenByMid(String mid) {
        // A single "mid" entry goes through the same RxGenerRequestMap conversion as
        // getDeviceToken. The result uses the same BaseResponse<DeviceTokenBean> type.
        Map<String, String> map = new HashMap<>();
        map.put("mid", mid);
        return request(LocomotiveRetrofitManager.getInstance().locomotiveService().getDeviceTokenByMid(RxGenerRequestMap.getMap(map)));
    }

}
