/*
 * Declares the app's Retrofit HTTP contract: each method maps one server endpoint to an RxJava
 * Observable that emits the response parsed into a BaseEntity wrapping a bean, a list or a
 * PageDataBean page. Nothing is sent until a caller subscribes, each subscription sends a fresh
 * request, and disposing cancels it. Data travels three ways: query strings built from @Query
 * arguments, a caller-built RequestBody passed through unchanged by @Body, or multipart parts for
 * file uploads. Paths with a leading slash resolve against the host root, while paths without one
 * resolve relative to the base URL's path, so the two styles reach the same server path only when
 * the base URL ends at its root.
 */
package com.zalritro.qxzsh.retrofit.api;

import com.zalritro.qxzsh.bean.AddMealShopListBean;
import com.zalritro.qxzsh.bean.AddPeopleBean;
import com.zalritro.qxzsh.bean.AddShopBean;
import com.zalritro.qxzsh.bean.AdditionInfoBean;
import com.zalritro.qxzsh.bean.AliUserTokenBean;
import com.zalritro.qxzsh.bean.AliVerifyBean;
import com.zalritro.qxzsh.bean.ApplyBean;
import com.zalritro.qxzsh.bean.AuditResultBean;
import com.zalritro.qxzsh.bean.AuthorityBean;
import com.zalritro.qxzsh.bean.BannerBean;
import com.zalritro.qxzsh.bean.BaseMsgBean;
import com.zalritro.qxzsh.bean.BillDetailWithTotalBean;
import com.zalritro.qxzsh.bean.BillTypeBean;
import com.zalritro.qxzsh.bean.CallDetailData;
import com.zalritro.qxzsh.bean.CallOrderBean;
import com.zalritro.qxzsh.bean.CallRechargeBean;
import com.zalritro.qxzsh.bean.CallSetBean;
import com.zalritro.qxzsh.bean.CarDetailBean;
import com.zalritro.qxzsh.bean.CarListBean;
import com.zalritro.qxzsh.bean.CarMapBean;
import com.zalritro.qxzsh.bean.ChartDataBean;
import com.zalritro.qxzsh.bean.CodeValueBean;
import com.zalritro.qxzsh.bean.CollectBean;
import com.zalritro.qxzsh.bean.CollectionApplyBean;
import com.zalritro.qxzsh.bean.CollectionInfoBean;
import com.zalritro.qxzsh.bean.CollectionLogBean;
import com.zalritro.qxzsh.bean.CollectionOrderBean;
import com.zalritro.qxzsh.bean.CollectionOrderResponse;
import com.zalritro.qxzsh.bean.CollectionOverdueOrderBean;
import com.zalritro.qxzsh.bean.CommissionBean;
import com.zalritro.qxzsh.bean.ComplaintDetailBean;
import com.zalritro.qxzsh.bean.ConfirmLeaseCarQrBean;
import com.zalritro.qxzsh.bean.ConfirmNotifyBean;
import com.zalritro.qxzsh.bean.CreditRecordBean;
import com.zalritro.qxzsh.bean.DataBoardBean;
import com.zalritro.qxzsh.bean.DealerAmountInfoBean;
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
import com.zalritro.qxzsh.bean.MotorLogBean;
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
import com.zalritro.qxzsh.bean.RechargeBean;
import com.zalritro.qxzsh.bean.RefundDetailBean;
import com.zalritro.qxzsh.bean.RentCarListBean;
import com.zalritro.qxzsh.bean.RentMoneyDetailBean;
import com.zalritro.qxzsh.bean.RetureCarLogListItemBean;
import com.zalritro.qxzsh.bean.RoleBean;
import com.zalritro.qxzsh.bean.SelectCarBean;
import com.zalritro.qxzsh.bean.SetAmountBean;
import com.zalritro.qxzsh.bean.SetMealBean;
import com.zalritro.qxzsh.bean.ShopBean;
import com.zalritro.qxzsh.bean.ShopPageBean;
import com.zalritro.qxzsh.bean.ShopQrBean;
import com.zalritro.qxzsh.bean.ShowRechargeBean;
import com.zalritro.qxzsh.bean.SomeTraceDataBean;
import com.zalritro.qxzsh.bean.SpDealerBean;
import com.zalritro.qxzsh.bean.SpuBean;
import com.zalritro.qxzsh.bean.UnsettledDetailBean;
import com.zalritro.qxzsh.bean.UpdateInfoBean;
import com.zalritro.qxzsh.bean.UploadFileBean;
import com.zalritro.qxzsh.bean.User;
import com.zalritro.qxzsh.bean.UserInfoBean;
import com.zalritro.qxzsh.bean.ViewPeopleBean;
import com.zalritro.qxzsh.bean.WalletDetailBean;
import com.zalritro.qxzsh.bean.locomotive.ComplaintBean;
import com.zalritro.qxzsh.bean.locomotive.MarkerBean;
import com.ty.baselibrary.common.BaseEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation from these annotations at runtime, and the methods share
 * no state, so any required order between calls, such as reading options before saving, lives in
 * the callers.
 */
public interface CommonService {

    //登录操作
    @POST("user/phoneLogin")
    Observable<BaseEntity<User>> login(@Body RequestBody params);

    /**
     * Returns the same User type as login but posts to a different path with no leading slash; the
     * body is sent exactly as the caller serialized it, since a RequestBody bypasses the
     * converter.
     */
    @POST("bapp/login")
    Observable<BaseEntity<User>> bappLogin(@Body RequestBody params);


    //更新用户信息
    @GET("/user/getUserInfoV2")
    Observable<BaseEntity<UserInfoBean>> getUserInfo(@Query("userUuid") String userUuid);

    //注册操作
    @POST("user/regist")
    Observable<BaseEntity<User>> register(@Body RequestBody params);

    //修改密码
    @POST("bapp/changePassword")
    Observable<BaseEntity<String>> changePwd(@Body RequestBody params);


    //获取验证码
    @GET("/user/getVerifyCode")
    Observable<BaseEntity<PhoneStateBean>> getVerifyCode(@Query("phone") String phone);

    /**
     * Hits the same verify-code path as getVerifyCode but sends its argument under the userName
     * key instead of phone, so only the query name tells the two calls apart on the server; the
     * Java parameter is named phone yet is sent as userName.
     */
    @GET("/user/getVerifyCode")
    Observable<BaseEntity<PhoneStateBean>> getVerifyCodeByUserName(@Query("userName") String phone);

    /**
     * Dealer-scoped verify-code call at a different path from the user ones, but parsed into the
     * same PhoneStateBean shape.
     */
    @GET("/dealer/getVerifyCode")
    Observable<BaseEntity<PhoneStateBean>> getBankVerifyCode(@Query("phone") String phone);

    /**
     * Only a String payload comes back; the code to check and any related fields must already be
     * in the caller-built body.
     */
    @POST("/dealer/operationBankVerifyCodeCheck")
    Observable<BaseEntity<String>> verifySmsCode(@Body RequestBody params);

    /**
     * Writes the dealer account info that queryBankBean reads back as an EditBankBean; the write
     * itself yields only a String.
     */
    @POST("/dealer/modifyDealerAccountInfo")
    Observable<BaseEntity<String>> modifyBankBean(@Body RequestBody params);

    /**
     * If userId is null, Retrofit leaves the query parameter out entirely rather than sending an
     * empty value.
     */
    @GET("/dealer/getDealerAccountInfo")
    Observable<BaseEntity<EditBankBean>> queryBankBean(@Query("userId") String userId);

    //银行列表
    @GET("basic/dict/bank")
    Observable<BaseEntity<List<LabelValueBean>>> getBanks();

    /**
     * Distinct from register: different path under bapp, and it yields a String rather than a
     * User.
     */
    @POST("bapp/register")
    Observable<BaseEntity<String>> bAppRegister(@Body RequestBody params);


    /**
     * Takes no arguments, so every call fetches the whole PcdBean list.
     */
    @GET("/basic/pcd/getPcds")
    Observable<BaseEntity<List<PcdBean>>> getPcdBeans();

    /**
     * The group value selects which banner set comes back; a null group drops the parameter from
     * the URL.
     */
    @GET("/basic/banner/queryBanners")
    Observable<BaseEntity<List<BannerBean>>> getBanner(@Query("group") String group);

    //版本更新信息
    @GET("basic/appVersion/getInfo")
    Observable<BaseEntity<UpdateInfoBean>> getUpdateInfo(@Query("applicationCode") String applicationCode);

    /**
     * Creates a car from a caller-built body and yields only a String result.
     */
    @POST("/car/addCar")
    Observable<BaseEntity<String>> addCar(@Body RequestBody params);

    /**
     * Relative path with no leading slash, so it resolves under the base URL's path.
     */
    @POST("user/updateAliDeposit")
    Observable<BaseEntity<String>> updateAliDeposit(@Body RequestBody params);

    /**
     * Password recovery body is sent as built; the response carries only a String.
     */
    @POST("user/retrievePwd")
    Observable<BaseEntity<String>> retrievePwd(@Body RequestBody params);

    //公共弹窗信息
    @GET("order/getMessageList")
    Observable<BaseEntity<List<HomeMsgBean>>> getMessageList(@Query("userId") String userId);

    //工单列表
    @POST("/order/getOrderPageList")
    Observable<BaseEntity<PageDataBean<OrderBean>>> getOrderPageList(@Body RequestBody params);

    //获取车辆品牌
    @GET("/basic/dict/getDicts")
    Observable<BaseEntity<DictBean>> getTypeAndValues(@Query("typeCode") String typeCode);

    /**
     * Both values are sent as strings; a null handDedu omits that key rather than sending a
     * default.
     */
    @GET("user/setHandDedu")
    Observable<BaseEntity<String>> setHandDedu(@Query("userUuid") String userUuid, @Query("handDedu") String handDedu);

    //列表-筛选项
    @GET("/order/getOrderDateOptions")
    Observable<BaseEntity<List<OrderStatusBean>>> getOrderDateOptions();

    //工单-筛选-车辆状态数据字典
    @GET("/order/getNewOrderStatusOptions")
    Observable<BaseEntity<List<OrderStatusBean>>> getOrderStatusOptions(@Query("userId") String userId, @Query("shopId") String shopId);

    /**
     * Same arguments and OrderStatusBean option shape as getOrderStatusOptions but under the car
     * path, so order filters and car filters share one option model.
     */
    @GET("/car/getCarStatusOptions")
    Observable<BaseEntity<List<OrderStatusBean>>> getCarStatusOptions(@Query("userId") String userId, @Query("shopId") String shopId);


    //工单-筛选-申请单筛选项数据字典
    @GET("/order/getOrderApplyTnrTypeOptions")
    Observable<BaseEntity<List<OrderStatusBean>>> getOrderApplyTnrTypeOptions();

    //    列表展示
    @POST("/car/getCarList")
    Observable<BaseEntity<PageDataBean<CarListBean>>> getCarList(@Body RequestBody params);

    //    更新车辆取车码
    @GET("/car/updateQrCode")
    Observable<BaseEntity<String>> updateQrCode(@Query("carId") String carId, @Query("carQrCode") String carQrCode);

    //    锁车
    @GET("/car/lock")
    Observable<BaseEntity<String>> lockCar(@Query("carId") String carId);

    //    解锁
    @GET("/car/unLock")
    Observable<BaseEntity<String>> unLockCar(@Query("carId") String carId);

    //详情
    @GET("/car/getCarDetail")
    Observable<BaseEntity<CarDetailBean>> getCarDetail(@Query("id") String id);

    /**
     * Returns the car's log entries as a flat list; there is no paging parameter.
     */
    @GET("/car/getCarLogListByCarId")
    Observable<BaseEntity<List<MotorLogBean>>> getCarLogListByCarId(@Query("carId") String carId);

    /**
     * Calls the path as spelled on the server, including its "Lastest" spelling, which the method
     * name does not follow.
     */
    @GET("/car/getLastestLocation")
    Observable<BaseEntity<LastLocationBean>> getLastLocation(@Query("carId") String carId);

    //GPS类型
    @GET("/car/gpsTypes")
    Observable<BaseEntity<List<CodeValueBean>>> gpsTypes();

    //历史轨迹
    @POST("/car/hstLocations")
    Observable<BaseEntity<List<MovementTrackBean.AllBean>>> hstLocations(@Body RequestBody params);

    //工单详情
    @GET("/order/getOrderDetail")
    Observable<BaseEntity<OrderDetailBean>> getOrderDetail(@Query("orderNumber") String orderNumber);

    //取消订单
    @GET("order/cancelOrder")
    Observable<BaseEntity<String>> cancelOrder(@Query("orderNumber") String orderNumber);

    //结束租赁
    @GET("/order/endLease")
    Observable<BaseEntity<String>> endLease(@Query("orderNumber") String orderNumber);

    //租车
    @GET("/order/carRent")
    Observable<BaseEntity<String>> carRent(@Query("orderNumber") String orderNumber, @Query("carQrCode") String carQrCode);

    /**
     * Same endpoint as carRent plus a vin query; calling carRent instead leaves vin off the
     * request entirely.
     */
    @GET("/order/carRent")
    Observable<BaseEntity<String>> carRentWithVin(@Query("orderNumber") String orderNumber, @Query("carQrCode") String carQrCode,
                                                  @Query("vin") String vin);


    //工单用户信息
    @GET("/order/getOrderUserInfo")
    Observable<BaseEntity<List<OrderUserInfoBean>>> getOrderUserInfo(@Query("orderNumber") String orderNumber);


    //商户信息

    //商家下拉
    @GET("/basic/getShopOptionByUserId")
    Observable<BaseEntity<List<ShopQrBean>>> getShopOptionByUserId(@Query("userId") String userId);

    /**
     * Returns shops as OrderStatusBean, the option type used by the filter lists, not the
     * ShopQrBean returned by getShopOptionByUserId.
     */
    @GET("/basic/getShopListByUserId")
    Observable<BaseEntity<List<OrderStatusBean>>> getShopListByUserId(@Query("userId") String userId);

    //经销商首页
    @GET("/dealer/getShopPage")
    Observable<BaseEntity<ShopPageBean>> getShopPage(@Query("bcDealerId") String bcDealerId);

    /**
     * GET to the newShop path that yields only a String, read by callers as whether a shop can be
     * added.
     */
    @GET("/dealer/newShop")
    Observable<BaseEntity<String>> canAddShop(@Query("userId") String userId);

    /**
     * All three values go out as query parameters; any that is null is dropped from the URL.
     */
    @GET("/dealer/getShopInfoByPageCode")
    Observable<BaseEntity<AddShopBean>> getShopInfoByPageCode(@Query("bcDealerId") String bcDealerId,
                                                              @Query("userId") String userId, @Query("pageCode") String pageCode);


//    经销商编辑

    @POST("/dealer/saveShopInfo")
    Observable<BaseEntity<ShopPageBean>> saveShopInfo(@Body RequestBody params);

    //经销管理员
    @POST("/dealer/saveShopManagerInfo")
    Observable<BaseEntity<ShopPageBean>> saveShopManagerInfo(@Body RequestBody params);

    //账户信息
    @POST("/dealer/saveShopAccountInfo")
    Observable<BaseEntity<ShopPageBean>> saveShopAccountInfo(@Body RequestBody params);

    /**
     * Returns the same ShopPageBean as saveShopAccountInfo but posts to the modify path rather
     * than the save path.
     */
    @POST("/dealer/modifyShopAccountInfo")
    Observable<BaseEntity<ShopPageBean>> modifyShopAccountInfo(@Body RequestBody params);

    /**
     * Relative path with no leading slash, unlike most dealer paths here.
     */
    @POST("dealer/saveAutoRechargeInfo")
    Observable<BaseEntity<String>> saveAutoRechargeInfo(@Body RequestBody params);

    //上传文件
    @Multipart
    @POST("/file/upload")
    Observable<BaseEntity<String>> uploadFile(@Part List<MultipartBody.Part> params);

    /**
     * Unlike uploadFile, which yields one String, this returns a list of UploadFileBean; each
     * MultipartBody.Part is sent as its own part with its own headers, so callers must put the
     * form name and filename into every part.
     */
    @Multipart
    @POST("/file/uploadMultiFiles")
    Observable<BaseEntity<List<UploadFileBean>>> uploadFiles(@Part List<MultipartBody.Part> params);

    //auth-获取
    @POST("/dealer/getAuthInfo")
    Observable<BaseEntity<String>> getAuthInfo(@Body RequestBody params);


    //通过支付宝授权码获取用户信息
    @GET("/dealer/getUserInfo")
    Observable<BaseEntity<AliUserTokenBean>> getAliUserInfo(@Query("authorizationCode") String authorizationCode);


    //支付宝-校验金额
    @POST("/dealer/userIdentityCertificationContrast")
    Observable<BaseEntity<AliVerifyBean>> verifyAliUser(@Body RequestBody params);

    //获取顶部tips
    @GET("/wallet/showRechargeTips")
    Observable<BaseEntity<ShowRechargeBean>> showRechargeTips(@Query("userId") String userId);

    //下车流程-退车时获取退车信息
    @GET("/order/getRetuCarAmt")
    Observable<BaseEntity<LiquiDatedDamageBean>> getRetuCarAmt(@Query("orderNumber") String orderNumber);

    //下车流程-计算到期应付
    @POST("/order/saveOrUpdateRetuCarAmt")
    Observable<BaseEntity<String>> saveOrUpdateRetuCarAmt(@Body RequestBody params);

    //退车
    @GET("/order/carReturn")
    Observable<BaseEntity<String>> returnCar(@Query("orderNumber") String orderNumber);

    //车辆备注
    @POST("/car/insertCarRemark")
    Observable<BaseEntity<String>> insertCarRemark(@Body RequestBody params);

    /**
     * Deletion is a GET keyed only by the remark id; the response is a String.
     */
    @GET("/car/deleteCarRemark")
    Observable<BaseEntity<String>> deleteCarRemark(@Query("id") String id);

    /**
     * Edits an existing remark from a caller-built body, alongside the insert and delete calls for
     * car remarks.
     */
    @POST("/car/updateCarRemark")
    Observable<BaseEntity<String>> updateCarRemark(@Body RequestBody params);

    //订单收藏
    @GET("order/orderCollect")
    Observable<BaseEntity<String>> orderCollect(@Query("action") String action, @Query("orderNumber") String orderNumber);

    //复联二次退款
    @POST("/order/twoLinkNoPayRefund")
    Observable<BaseEntity<String>> getTwoLinkNoPayRefund(@Body RequestBody params);

    //根据订单号获取支付码
    @GET("/qrPay/getBigDealerQrPayValueByOrderNumber")
    Observable<BaseEntity<String>> getBigDealerQrPayValueByOrderNumber(@Query("orderNumber") String orderNumber);

    //租金详情列表
    @GET("/order/getUserPayPlan")
    Observable<BaseEntity<List<RentMoneyDetailBean>>> getUserPayPlan(@Query("orderNumber") String orderNumber);

    //    发起退款，商家确认中接口，查询退款明细
    @POST("/order/getPlanInfoByPayDate")
    Observable<BaseEntity<RefundDetailBean>> getPlanInfoByPayDate(@Body RequestBody params);

    //押金充值
    @POST("wallet/queryRechargeInfo")
    Observable<BaseEntity<RechargeBean>> getChargeBean(@Body RequestBody params);

    //押金提现
    @POST("/dealer/withdrawDeposit")
    Observable<BaseEntity<String>> withdrawDeposit(@Body RequestBody params);


    //押金充值-获得微信，支付宝，聚合码
    @POST("/qrPay/qrPay")
    Observable<BaseEntity<FriendPayBean>> qrPayForOrder(@Body RequestBody params);

    /**
     * Returns a Boolean payload for one trade number; because it is a GET, callers can resubscribe
     * to poll, each subscription sending a new request.
     */
    @GET("/qrPay/getPayResultByOutTradeNo")
    Observable<BaseEntity<Boolean>> getPayResultByOutTradeNo(@Query("outTradeNo") String outTradeNo);

    //地图车辆
    @POST("/car/getAllMapCars")
    Observable<BaseEntity<CarMapBean>> getAllMapCars(@Body RequestBody params);

    //更换车辆
    @GET("/order/leaseingChangeCar")
    Observable<BaseEntity<String>> leaseingChangeCar(@Query("orderNumber") String orderNumber,
                                                     @Query("newCarQrCode") String newCarQrCode);

    //获取车辆vin码用于确认上车
    @GET("/order/getCarVin")
    Observable<BaseEntity<String>> getCarVinWithQrCode(@Query("carQrCode") String carQrCode);

    //获取申请单信息
    @GET("/dealer/getApplyPage")
    Observable<BaseEntity<String>> getApplyPage(@Query("userId") String userId);

    //通过订单号确认上车
    @GET("/order/confirmLease")
    Observable<BaseEntity<ConfirmLeaseCarQrBean>> confirmLease(@Query("orderNumber") String orderNumber);

    /**
     * Relative path with no leading slash, unlike confirmLease, and parses into ConfirmNotifyBean
     * rather than ConfirmLeaseCarQrBean.
     */
    @GET("order/confirmLeaseNotify")
    Observable<BaseEntity<ConfirmNotifyBean>> confirmLeaseNotify(@Query("orderNumber") String orderNumber);

    //获取审核结果
    @GET("/dealer/getAuditResultPageText")
    Observable<BaseEntity<AuditResultBean>> getAuditResultPageText(@Query("userId") String userId);

    //获取j码
    @GET("/dealer/getQrCode")
    Observable<BaseEntity<String>> getQrCode(@Query("userId") String userId);

    /**
     * Same endpoint and argument as getQrCode, but the response is parsed as a list of ShopQrBean
     * instead of a String, so the caller must pick the method that matches the payload shape.
     */
    @GET("/dealer/getQrCode")
    Observable<BaseEntity<List<ShopQrBean>>> getShopQrCode(@Query("userId") String userId);

    //获取修改信息
    @GET("order/getOrderModifyVO")
    Observable<BaseEntity<SetAmountBean>> getOrderModifyVO(@Query("orderNumber") String orderNumber);

    //修改信息保存
    @POST("/order/orderModifySave")
    Observable<BaseEntity<String>> orderModifySave(@Body RequestBody params);

    //未结算明细
    @POST("user/getUnsettledDetailDtoPageList")
    Observable<BaseEntity<PageDataBean<UnsettledDetailBean>>> getUnsettledDetailDtoPageList(@Body RequestBody params);

    /**
     * Takes the same two query keys as dealerHandDeduTerm but targets the repayment path;
     * payPeriods is a single string, so several periods must be joined by the caller.
     */
    @GET("/order/dealerHandRepaymentTerm")
    Observable<BaseEntity<String>> dealerHandRepaymentTerm(@Query("orderNumber") String orderNumber, @Query("payPeriods") String payPeriods);

    /**
     * The unsettled amount comes back as a String, so any numeric use needs parsing by the caller.
     */
    @GET("user/getUnsettledAmount")
    Observable<BaseEntity<String>> getUnsettledAmount(@Query("userUuid") String userUuid);


    /**
     * Targets the getRetuCarInfoList path even though the method is named for return logs.
     */
    @GET("/order/getRetuCarInfoList")
    Observable<BaseEntity<List<RetureCarLogListItemBean>>> getReturnLogList(@Query("orderNumber") String orderNumber);

    //更改循环日
    @GET("/order/setBillDay")
    Observable<BaseEntity<String>> setBillDay(@Query("orderNumber") String orderNumber, @Query("billDay") String billDay);

    //手动扣款
    @GET("order/dealerHandDeduTerm")
    Observable<BaseEntity<String>> dealerHandDeduTerm(@Query("orderNumber") String orderNumber, @Query("payPeriods") String payPeriods);

    /**
     * Calls the jumpbindCard path for one order and yields only a String.
     */
    @GET("/order/jumpbindCard")
    Observable<BaseEntity<String>> skipBindCard(@Query("orderNumber") String orderNumber);

    //外催金额
    @POST("/external/getExternalCollectionRecoverAmount")
    Observable<BaseEntity<String>> getExtRecoverAmount(@Body RequestBody params);

    /**
     * Order remarks follow the same update, delete and insert trio as car remarks, with edits
     * posted as a body.
     */
    @POST("/order/updateOrderRemark")
    Observable<BaseEntity<String>> updateOrderRemark(@Body RequestBody params);

    /**
     * Like deleteCarRemark, removal is a GET keyed only by id.
     */
    @GET("/order/deleteOrderRemark")
    Observable<BaseEntity<String>> deleteOrderRemark(@Query("id") String id);

    /**
     * Adds a remark from a caller-built body; the response is a String.
     */
    @POST("/order/insertOrderRemark")
    Observable<BaseEntity<String>> insertOrderRemark(@Body RequestBody params);

    //申请抵扣信用分
    @POST("/order/applyCreditDeduction")
    Observable<BaseEntity<String>> applyCreditDeduction(@Body RequestBody params);

    //信用分记录
    @POST("/order/getCreditDeductionApplyPageList")
    Observable<BaseEntity<PageDataBean<CreditRecordBean>>> getCreditDeductionApplyPageList(@Body RequestBody params);



    //租车-调拨
    @POST("/car/getNoRentCarList")
    Observable<BaseEntity<RentCarListBean>> getDiaoboRentCarList(@Body RequestBody params);

    /**
     * Same path and body as getDiaoboRentCarList, but parsed as a plain list of CarListBean rather
     * than a RentCarListBean, so each caller must use the method that matches the response it
     * expects.
     */
    @POST("/car/getNoRentCarList")
    Observable<BaseEntity<List<CarListBean>>> getNoRentCarList(@Body RequestBody params);

    //系统消息
    @POST("/message/merchantsMessage")
    Observable<BaseEntity<BaseMsgBean>> getUserMessage(@Body RequestBody params);

    //车辆调拨
    @POST("/car/allocate")
    Observable<BaseEntity<String>> allocate(@Body RequestBody params);

    //线下回收金额
    @GET("/collection/getOfflineRecoverAmount")
    Observable<BaseEntity<String>> getOfflineRecoverAmount(@Query("orderNumber") String orderNumber);

    //进社工，提交申请
    @GET("/overdueOrder/getCallSet")
    Observable<BaseEntity<List<CallSetBean>>> getCallSet(@Query("userId") String userId);

    /**
     * Posts the settings that getCallSet reads back as a list of CallSetBean.
     */
    @POST("/overdueOrder/saveCallSet")
    Observable<BaseEntity<String>> saveCallSet(@Body RequestBody params);

    //逾期订单列表
    @POST("overdueOrder/getOverdueOrderPageList")
    Observable<BaseEntity<PageDataBean<CallOrderBean>>> getOverdueOrderPageList(@Body RequestBody params);

    /**
     * Product list for meal setup, requested with a caller-built body.
     */
    @POST("/setMeal/getSpuAppBList")
    Observable<BaseEntity<List<MealProductListBean>>> getMealProduct(@Body RequestBody params);

    /**
     * Lists the shop's SPU entries by shopId alone.
     */
    @GET("/spu/getDealerSpuListByShopId")
    Observable<BaseEntity<List<SpuBean>>> getSpuList(@Query("shopId") String shopId);

    /**
     * Posts to saveOrUpdateSetMeal; the saveSetShopMeal method below posts to a different path.
     */
    @POST("/setMeal/saveOrUpdateSetMeal")
    Observable<BaseEntity<String>> updateSetShopMeal(@Body RequestBody params);

    /**
     * Returns one MealBean for the posted filter rather than a list.
     */
    @POST("/setMeal/getSetShopMealAppBList")
    Observable<BaseEntity<MealBean>> getSetShopMealAppBList(@Body RequestBody params);

    /**
     * Reads one meal by id as a MealDetailBean.
     */
    @GET("/setMeal/getShopMealAppbById")
    Observable<BaseEntity<MealDetailBean>> getSetShopMealAppB(@Query("id") String id);

    //套餐信息列表下拉
    @POST("/setMeal/getDealerShopByShopName")
    Observable<BaseEntity<List<AddMealShopListBean>>> getDealerShopByShopName(@Body RequestBody params);

    /**
     * Saves a shop meal from a caller-built body, separate from the saveOrUpdate path used by
     * updateSetShopMeal.
     */
    @POST("/setMeal/saveSetShopMeal")
    Observable<BaseEntity<String>> saveSetShopMeal(@Body RequestBody params);

    /**
     * Copies a meal as described in the posted body; the result is a String.
     */
    @POST("/setMeal/copySetShopMeal")
    Observable<BaseEntity<String>> copySetShopMeal(@Body RequestBody params);

    /**
     * A single GET changes status, with the change chosen by processType and sent as text.
     */
    @GET("/setMeal/updateSetMealAppbStatus")
    Observable<BaseEntity<String>> updateSetMealAppbStatus(@Query("id") String id, @Query("processType") String processType);

    /**
     * Reads the call-package purchase info for one user as a CallRechargeBean.
     */
    @GET("/callSetMeal/getLsBuyCallSetMealResp")
    Observable<BaseEntity<CallRechargeBean>> getLsBuyCallSetMealResp(@Query("userId") String userId);

    /**
     * Only a Boolean comes back, letting callers decide whether to show the call setting.
     */
    @GET("/callSetMeal/showCallSet")
    Observable<BaseEntity<Boolean>> showCallSet(@Query("userId") String userId);

    /**
     * Posts the purchase; the response is only a String.
     */
    @POST("/callSetMeal/buyCallSetMeal")
    Observable<BaseEntity<String>> buyCallSetMeal(@Body RequestBody params);

    //待签约直接授权信用分-确认
    @GET("/order/confirmSurety")
    Observable<BaseEntity<String>> confirmSurety(@Query("orderNumber") String orderNumber, @Query("confirmFlag") String confirmFlag);

    /*
    * 套餐相关接口
    * */

    @GET("/setMeal/querySetMealList")
    Observable<BaseEntity<List<SetMealBean>>> querySetMealList(@Query("userId") String userId);//套餐列表

    /**
     * Buys a package from the posted body; querySetMealList supplies the packages to choose from.
     */
    @POST("/setMeal/buy")
    Observable<BaseEntity<String>> buySetMeal(@Body RequestBody params);//购买套餐

    /**
     * Posts a new record into a collection order; the result is a String.
     */
    @POST("/collection/addCollectionOrder")
    Observable<BaseEntity<String>> addCollectionOrder(@Body RequestBody params);//催收详情添加记录

    /*经销商性能改造*/
    @GET("dealer/addPeople")
    Observable<BaseEntity<AddPeopleBean>> addPeopleWithList(@Query("userId") String userId);//获取新增人员下拉可选列表

    /**
     * Returns the people list for one user with no paging.
     */
    @GET("dealer/peopleManagement")
    Observable<BaseEntity<List<PeopleManageBean>>> peopleManagement(@Query("userId") String userId);//人员管理列表

    /**
     * Typed with Void, so no data payload is parsed; the path has no prefix or leading slash and
     * resolves directly under the base URL's path.
     */
    @GET("fixOtherMenu")
    Observable<BaseEntity<Void>> fixOtherMenu(@Query("userId") String userId, @Query("menuCode") String menuCode);//收藏其它菜单

    /**
     * Menu list from a bare path with no prefix, resolved under the base URL's path.
     */
    @GET("queryOtherMenus")
    Observable<BaseEntity<List<FunctionBean>>> queryOtherMenus(@Query("userId") String userId);//其它的菜单列表

    /**
     * Updates a person from the posted body; the result is a String.
     */
    @POST("dealer/updatePeople")
    Observable<BaseEntity<String>> updatePeople(@Body RequestBody params);//更新人员信息

    /**
     * Sends both the acting userId and the peopleId being viewed.
     */
    @GET("/dealer/lookPeople")
    Observable<BaseEntity<ViewPeopleBean>> lookPeople(@Query("userId") String userId, @Query("peopleId") String peopleId);//查看人员信息

    /**
     * Only userId is sent, so the person to delete is identified by that one value.
     */
    @GET("/dealer/deletePeople")
    Observable<BaseEntity<String>> deletePeople(@Query("userId") String userId);//删除人员

    /**
     * Posts the confirmed person data; only a String comes back.
     */
    @POST("dealer/confirmPeople")
    Observable<BaseEntity<String>> confirmPeople(@Body RequestBody params);//人员返回信息确认

    /**
     * Role list for one user, returned without paging.
     */
    @GET("/dealer/roleManagement")
    Observable<BaseEntity<List<RoleBean>>> roleManagement(@Query("userId") String userId);//角色列表

    /**
     * Returns the nested RoleRespListBean type from AddPeopleBean, the same role model used inside
     * addPeopleWithList.
     */
    @GET("dealer/queryRoleByUserId")
    Observable<BaseEntity<List<AddPeopleBean.RoleRespListBean>>> queryRoleByUserId(@Query("userId") String userId);//人员拥有的角色

    /**
     * Calls the myFunctions path even though the Java method is addRolePerm; the myFunctions
     * method below calls a different path.
     */
    @GET("myFunctions")
    Observable<BaseEntity<List<PermBean>>> addRolePerm(@Query("userId") String userId);//拥有的权限

    /**
     * Keyed by roleId rather than userId, returning the same PermBean list shape as addRolePerm.
     */
    @GET("/roleFunctions") //角色拥有的权限
    Observable<BaseEntity<List<PermBean>>> roleFunctions(@Query("roleId") String roleId);

    /**
     * Posts to queryRoleMenus despite the method name myFunctions, and returns FunctionBean rather
     * than PermBean.
     */
    @POST("queryRoleMenus")
    Observable<BaseEntity<List<FunctionBean>>> myFunctions(@Body RequestBody params);//所有权限功能

    /**
     * Same FunctionBean list shape as myFunctions, posted to the sub-menu path.
     */
    @POST("querySubMenus")
    Observable<BaseEntity<List<FunctionBean>>> querySubMenus(@Body RequestBody params);//子菜单

    /**
     * Posts the confirmed role data and yields a String.
     */
    @POST("dealer/confirmRole")
    Observable<BaseEntity<String>> confirmRole(@Body RequestBody params);//角色返回信息确认

    /**
     * The Java parameter role is sent under the roleIds key as one string, so several ids must be
     * joined by the caller.
     */
    @GET("/dealer/roleDealerDelete")
    Observable<BaseEntity<String>> deleteRole(@Query("userId") String userId, @Query("roleIds") String role);//删除角色

    /**
     * Relative path with no leading slash; returns the AuthorityBean list for one user.
     */
    @GET("dealer/authority")
    Observable<BaseEntity<List<AuthorityBean>>> authority(@Query("userId") String userId);//权限

    /*经销商性能改造*/
    @GET("/dealer/getCollectByCode")
    Observable<BaseEntity<CollectBean>> getCollectByCode(@Query("code") String code);//第一次登录时输入邀请码识别经销商和城市经理

    /**
     * Saves the result of the invite-code lookup done by getCollectByCode; the body is sent as
     * built.
     */
    @POST("/dealer/saveCollect")
    Observable<BaseEntity<String>> saveCollect(@Body RequestBody params);//第一次登录时输入邀请码后保存快捷

    /**
     * Returns one FinanceBean for the posted account query.
     */
    @POST("/dealer/queryFinance")
    Observable<BaseEntity<FinanceBean>> queryFinance(@Body RequestBody params);//查询主体（总账户）的账户、冻结金额

    /**
     * Posts to queryDealerBillDetailsById although the method is named for financial details; the
     * response pairs detail rows with totals in one bean.
     */
    @POST("/dealer/queryDealerBillDetailsById")
    Observable<BaseEntity<BillDetailWithTotalBean>> queryDealerFinancialDetailsById(@Body RequestBody params);

    /**
     * Posts to the check path next to queryDealerCostInfo but gets back only a String instead of a
     * DealerCostInfoBean.
     */
    @POST("/dealer/queryDealerCostInfoCheck")
    Observable<BaseEntity<String>> checkCostInfo(@Body RequestBody params);

    /**
     * Same body style as checkCostInfo; this one returns the full DealerCostInfoBean.
     */
    @POST("/dealer/queryDealerCostInfo")
    Observable<BaseEntity<DealerCostInfoBean>> queryDealerCostInfo(@Body RequestBody params);

    /**
     * Wallet details are paged through PageDataBean and served from a setMeal path, not a wallet
     * one.
     */
    @POST("/setMeal/queryDealerWalletDetailsById")
    Observable<BaseEntity<PageDataBean<WalletDetailBean>>> queryWalletDetail(@Body RequestBody params);

    /**
     * Posts to a wallet recharge path whose name differs from the method name; only a String comes
     * back.
     */
    @POST("/wallet/jingDongRecharge")
    Observable<BaseEntity<String>> pingRecharge(@Body RequestBody params);

    /**
     * Relative path with no leading slash, unlike the other wallet recharge call.
     */
    @POST("wallet/accountBalanceRecharge")
    Observable<BaseEntity<String>> accountBalanceRecharge(@Body RequestBody params);

    /**
     * The Java parameter isExpend is sent under the key isExpendAndIncome.
     */
    @GET("dealer/queryCostType")
    Observable<BaseEntity<BillTypeBean>> queryCostType(@Query("userId") String userId, @Query("isExpendAndIncome") String isExpend);//查看某个账户余额大于0的子账户列表

    /**
     * Uses the same two query keys as queryCostType, including isExpend sent as isExpendAndIncome,
     * against a different dealer path.
     */
    @GET("/dealer/queryShopOrDealerList")
    Observable<BaseEntity<BillTypeBean>> queryShopOrDealerList(@Query("userId") String userId, @Query("isExpendAndIncome") String isExpend);//查看某个账户余额大于0的子账户列表

    /**
     * Returns the shop list for one user with no paging.
     */
    @GET("/dealer/queryShopList")
    Observable<BaseEntity<List<ShopBean>>> queryShopList(@Query("userId") String userId);//子账户列表

    /**
     * Keyed by dealerId rather than userId, unlike most dealer calls here.
     */
    @GET("dealer/getDealerAmountInfoByDealerId")
    Observable<BaseEntity<DealerAmountInfoBean>> getDealerAmountInfoByDealerId(@Query("dealerId") String dealerId);//经销商账户信息

    /**
     * Posts a call outcome and yields only a String.
     */
    @POST("/overdueOrder/overdueOrderCall")
    Observable<BaseEntity<String>> overdueOrderCall(@Body RequestBody params);//社工拨打成功

    /**
     * Call records come back paged through PageDataBean for the posted filter.
     */
    @POST("/overdueOrder/queryCollectionRecordPageList")
    Observable<BaseEntity<PageDataBean<CallDetailData>>> queryCollectionRecordPageList(@Body RequestBody params);//通话记录列表

    /*推广返佣相关接口*/
    @POST("/dealer/queryCommissionDealers")
    Observable<BaseEntity<PageDataBean<SpDealerBean>>> queryCommissionDealers(@Body RequestBody params);

    /**
     * Two query keys, shopId and dealerId; a null one is dropped from the URL.
     */
    @GET("/dealer/queryCommission/rate")
    Observable<BaseEntity<CommissionBean>> queryCommission(@Query("shopId") String shopId, @Query("dealerId") String dealerId);

    /**
     * POST overload of updateCommission at the rate path, chosen when a RequestBody is passed.
     */
    @POST("/dealer/updateCommission/rate")
    Observable<BaseEntity<String>> updateCommission(@Body RequestBody params);

    /**
     * Overloads updateCommission: Java picks this GET from the (String, boolean) signature, and
     * the boolean is sent as the text true or false under commissionSwitch.
     */
    @GET("/dealer/updateCommission/switch")
    Observable<BaseEntity<String>> updateCommission(@Query("dealerId") String dealerId, @Query("commissionSwitch") boolean closed);//修改邀请状态

    /**
     * Calls dealerConfirmCarList although the method is named for user confirmation.
     */
    @POST("/order/dealerConfirmCarList")
    Observable<BaseEntity<List<SelectCarBean>>> userConfirmCarList(@Body RequestBody params);//选车列表

    /**
     * Updates a car from the posted body, the same body style as addCar.
     */
    @POST("/car/updateCar")
    Observable<BaseEntity<String>> updateCar(@Body RequestBody params);//修改车辆保险信息

    /*首页数据板---------start*/
    @GET("/car/queryTotalCarNumberByDealerId")
    Observable<BaseEntity<List<DataBoardBean>>> queryCarData(@Query("dealerId") String dealerId, @Query("userId") String userId);//车辆数量

    /**
     * Sends the dealer under the bcDealerId key, whereas queryCarData uses dealerId for the same
     * purpose.
     */
    @GET("/dataBoard/orderData")
    Observable<BaseEntity<List<DataBoardBean>>> queryOrderData(@Query("bcDealerId") String bcDealerId, @Query("userId") String userId);//订单数量

    /**
     * Same two keys and DataBoardBean list as queryOrderData, at the financial path.
     */
    @GET("/dataBoard/financialData")
    Observable<BaseEntity<List<DataBoardBean>>> queryFinancialData(@Query("bcDealerId") String bcDealerId, @Query("userId") String userId);//资金数量

    /**
     * Chart series come back as ChartDataBean entries for the posted range or filter.
     */
    @POST("/dataBoard/orderDataRate")
    Observable<BaseEntity<List<ChartDataBean>>> orderDataRate(@Body RequestBody params);//订单数据图表

    /**
     * Same ChartDataBean shape as orderDataRate, at the financial rate path.
     */
    @POST("/dataBoard/financialDataRate")
    Observable<BaseEntity<List<ChartDataBean>>> financialDataRate(@Body RequestBody params);//资金数据图表

    /**
     * Reads the extra info items that saveAdditionInfoList writes back.
     */
    @GET("/dealer/getShopAddDateList")
    Observable<BaseEntity<List<AdditionInfoBean>>> getAdditionInfoList(@Query("userId") String userId);//额外信息项

    /**
     * Posts the edited extra info list; only a String comes back.
     */
    @POST("/dealer/saveShopAddDateList")
    Observable<BaseEntity<String>> saveAdditionInfoList(@Body RequestBody params);//保存额外信息

    /**
     * Posts the phone number in a caller-built body; the result is a String.
     */
    @POST("/dealer/saveCustomerServicePhone")
    Observable<BaseEntity<String>> saveCustomerServicePhone(@Body RequestBody params);//保存客服电话

    /*首页数据板---------end*/

    /*碰瓷车相关-----------start*/
    @POST("complain/complainFeedback")
    Observable<BaseEntity<String>> complainFeedback(@Body RequestBody params);//反馈

    /**
     * Same body and result types as complainFeedback but at the jx variant path.
     */
    @POST("complain/jxComplainFeedback")
    Observable<BaseEntity<String>> jxComplainFeedback(@Body RequestBody params);

    /**
     * The reason options reuse OrderStatusBean and live under the car path.
     */
    @GET("/car/getGpsRiskMiscOptions")
    Observable<BaseEntity<List<OrderStatusBean>>> getReasonListOptions();//碰瓷车原因列表

    /**
     * Paged complaint list for the posted filter.
     */
    @POST("complain/queryAntComplainPage")
    Observable<BaseEntity<PageDataBean<ComplaintBean>>> queryAntComplainPage(@Body RequestBody params);//列表

    /**
     * Reads one complaint by id as a ComplaintDetailBean.
     */
    @GET("complain/getAntComplainDetail")
    Observable<BaseEntity<ComplaintDetailBean>> getAntComplainDetail(@Query("id") String id);//碰瓷车详情
    /*碰瓷车相关-----------end*/

    @GET("car/getAliGpsLastestLocation")
    Observable<BaseEntity<List<MarkerBean>>> getAliGpsLastestLocation(@Query("userId") String userId);//车辆最新位置

    /**
     * Calls the path exactly as spelled on the server, including "Dtatistics".
     */
    @POST("car/getCarDtatisticsData")
    Observable<BaseEntity<SomeTraceDataBean>> getCarDtatisticsData(@Body RequestBody params);//某辆车经纬度数据统计

    /**
     * Returns the same MovementTrackBean.AllBean element type as hstLocations, so both track calls
     * feed one model.
     */
    @POST("car/carHereHstLocations")
    Observable<BaseEntity<List<MovementTrackBean.AllBean>>> carHereHstLocations(@Body RequestBody params);//某辆车历史轨迹

    /**
     * Posts a handling decision for a transfer application; the result is a String.
     */
    @POST("collectionApply/applyHandle")
    Observable<BaseEntity<String>> applyHandle(@Body RequestBody params);//转外催申请

    /**
     * Paged list of CollectionApplyBean for the posted filter.
     */
    @POST("collectionApply/getCollectionApplyList")
    Observable<BaseEntity<PageDataBean<CollectionApplyBean>>> getCollectionApplyList(@Body RequestBody params);//转外催
    
    /**
     * Reuses CollectionOrderBean, the same row type as getDealerCollectionOrderPageList.
     */
    @POST("external/getDealerExternalCollectionOrderPageList")
    Observable<BaseEntity<PageDataBean<CollectionOrderBean>>> getDealerExternalCollectionOrderPageList(@Body RequestBody params);//外催

    /**
     * Reads one application by id as an ApplyBean.
     */
    @GET("collectionApply/getCollectionApply")
    Observable<BaseEntity<ApplyBean>> getCollectionApply(@Query("id") String id);//外催

    /**
     * Returns a count wrapped in NumBean for one user.
     */
    @GET("collectionApply/getPendingQuantity")
    Observable<BaseEntity<NumBean>> getPendingQuantity(@Query("userId") String userId);//待处理数量

    /**
     * Paged with CollectionOverdueOrderBean rows, not the CollectionOrderBean used by the dealer
     * list.
     */
    @POST("/collection/getCollectionOrderPageList")
    Observable<BaseEntity<PageDataBean<CollectionOverdueOrderBean>>> getCollectionOrderPageList(@Body RequestBody params);//催收列表
    
    /**
     * Same CollectionOrderBean rows as the external list but at the collection path.
     */
    @POST("/collection/getDealerCollectionOrderPageList")
    Observable<BaseEntity<PageDataBean<CollectionOrderBean>>> getDealerCollectionOrderPageList(@Body RequestBody params);//我的催单

    /**
     * Reads the settings that saveCollectionSet writes back.
     */
    @GET("/collection/getCollectionSet")
    Observable<BaseEntity<CollectionOrderResponse>> getCollectionSet(@Query("userId") String userId);//催收、租车列表设置参数获取

    /**
     * Posts the edited settings; only a String comes back.
     */
    @POST("/collection/saveCollectionSet")
    Observable<BaseEntity<String>> saveCollectionSet(@Body RequestBody params);//催收、租车列表设置参数修改

    /**
     * Shared verify-code call: operationType is sent next to phone, so one endpoint serves several
     * flows.
     */
    @GET("/dealer/getQxzBappVerifyCode")
    Observable<BaseEntity<PhoneStateBean>> getCommonVerifyCode(@Query("phone") String phone, @Query("operationType") String operationType);//公用获取验证码接口

    /**
     * Takes no arguments and returns the label options as LabelValueBean, the same type as
     * getBanks.
     */
    @GET("/collection/getOverdueDaysTag")
    Observable<BaseEntity<List<LabelValueBean>>> getOverdueDaysTag();//天数标签

    /**
     * orderQuantity is sent as a string query value; a null one is dropped from the URL.
     */
    @GET("/collection/getCollectionInfoNew")
    Observable<BaseEntity<CollectionInfoBean>> getCollectionInfoNew(@Query("userId") String userId, @Query("orderQuantity") String orderQuantity);//催收详情

    /**
     * Same path and body as getExtRecoverAmount, so the two methods send identical requests.
     */
    @POST("/external/getExternalCollectionRecoverAmount")
    Observable<BaseEntity<String>> getExternalCollectionRecoverAmount(@Body RequestBody params);//转外催单详情视角，外催金额

    /**
     * The amount comes back as a String, so callers parse it before any arithmetic.
     */
    @POST("/collection/getRecoverAmount")
    Observable<BaseEntity<String>> getRecoverAmount(@Body RequestBody params);//详情页，添加催收金额、租车添加租车金额

    /**
     * Posted filter, relative path, and an unpaged CollectionLogBean list.
     */
    @POST("collection/getCollectionLogList")
    Observable<BaseEntity<List<CollectionLogBean>>> getCollectionLogList(@Body RequestBody params);//通话记录

    /**
     * Same CollectionLogBean list as getCollectionLogList but requested by GET with only
     * orderNumber.
     */
    @GET("/collection/getCollectionOrderLogList")
    Observable<BaseEntity<List<CollectionLogBean>>> getCollectionOrderLogList(@Query("orderNumber") String orderNumber);//外催工单视角，外催工单的通话记录
}
