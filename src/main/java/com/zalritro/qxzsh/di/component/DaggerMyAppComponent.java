/*
 * Builds the app's Dagger object graph and hands out injectors for its screens. Builder.build
 * checks that a MyAppModule was supplied, and the constructor fills one Provider per screen plus a
 * memoized Gson provider. inject(BaseApplication) then gives the application six dispatching
 * injectors and that Gson. When an activity or support fragment is later dispatched, its class is
 * looked up in a class-to-provider map. The provider returns a fresh inner builder, which is
 * seeded with the instance and builds an inner Impl; the Impl's inject sets a presenter whose view
 * is that same instance, and activities also receive the fragment dispatchers. Only Gson is
 * cached: every injection creates new dispatchers, builders and presenters.
 */
package com.zalritro.qxzsh.di.component;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import com.google.gson.Gson;
import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseApplication;
import com.ty.baselibrary.common.BaseApplication_MembersInjector;
import com.ty.baselibrary.common.BaseFragment_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;
import com.zalritro.qxz.ui.activity.rent_money_list.RentMoneyListContract;
import com.zalritro.qxz.ui.activity.rent_money_list.RentMoneyListPresenter;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAccountActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddCheckStatusActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddMealActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddMotorcycleActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddMoveInActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddPermActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddPersonActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddShopActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddShopListActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAmapActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeBAppLoginActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeBankCardInfoActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeBillDetailActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeBusinessActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeCarQrActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeCommonWebActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeConfirmUploadImgActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeDeviceSiteActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeEditBankCardInfoActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeEditShopActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeFriendPayActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeLegalPersonInfoActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeLocomotiveActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeLoginActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeMainActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeMapActivity1Injector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeMapActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeMealListActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeMotorDetailActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeMotorManagerActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeMsgActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeNewMapActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeOrdersActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeOrdersDetailActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributePermManageActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributePersonManageActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributePickActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeQrActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeRegisterActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeRentMoneyListActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeReturnCarLogActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeRoleManageActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeSearchActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeSearchBillDetailActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeSearchOrderActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeShopAccountActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeShopInfoActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeShopManageActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeShopManagerActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeTenantryActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeWithdrawActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeWithdrawStateActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributrePickShopActivityInjector;
import com.zalritro.qxzsh.di.AllFragmentModule_ContributeBillDetailFragmentInjector;
import com.zalritro.qxzsh.di.AllFragmentModule_ContributeHomeFragmentInjector;
import com.zalritro.qxzsh.di.AllFragmentModule_ContributeMineFragmentInjector;
import com.zalritro.qxzsh.di.AllFragmentModule_ContributeOrderFragmentInjector;
import com.zalritro.qxzsh.di.AllFragmentModule_ContributeTraceFragmentInjector;
import com.zalritro.qxzsh.di.module.AccountActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.AddMealActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.AddMotorcycleActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.AddPersonActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.AddShopActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.AmapActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.BAppLoginActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.BankCardInfoActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.BillDetailActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.BillDetailFragmentModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.BusinessActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.CarQrActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.CheckStatusActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.CommonWebActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.ConfirmUploadImgActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.DeviceSiteActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.EditBankCardInfoActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.EditShopActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.FriendPayActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.HomeFragmentModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.LegalPersonInfoActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.LocomotiveActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.LoginActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MainActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MapActivity1Module_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MapActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MealListActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MineFragmentModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MotorDetailActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MotorManagerActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MoveInActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MsgActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MyAppModule;
import com.zalritro.qxzsh.di.module.MyAppModule_ProvideGsonFactory;
import com.zalritro.qxzsh.di.module.NewMapActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.OrderFragmentModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.OrdersActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.OrdersDetailActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.PermActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.PermManageActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.PersonManageActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.PickActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.PickShopActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.QrActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.RegisterActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.RentMoneyListActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.ReturnCarLogActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.RoleManageActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.SearchBillDetailActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.SearchMotorActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.SearchOrderActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.ShopAccountActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.ShopInfoActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.ShopListActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.ShopManageActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.ShopManagerActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.TenantryActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.TraceFragmentModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.WithdrawActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.WithdrawStateActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoContract;
import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoPresenter;
import com.zalritro.qxzsh.ui.activity.access.bankcard.EditBankCardInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.business.BusinessActivity;
import com.zalritro.qxzsh.ui.activity.access.business.BusinessContract;
import com.zalritro.qxzsh.ui.activity.access.business.BusinessPresenter;
import com.zalritro.qxzsh.ui.activity.access.check_status.CheckStatusActivity;
import com.zalritro.qxzsh.ui.activity.access.check_status.CheckStatusContract;
import com.zalritro.qxzsh.ui.activity.access.check_status.CheckStatusPresenter;
import com.zalritro.qxzsh.ui.activity.access.legal_person.LegalPersonInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.legal_person.LegalPersonInfoContract;
import com.zalritro.qxzsh.ui.activity.access.legal_person.LegalPersonInfoPresenter;
import com.zalritro.qxzsh.ui.activity.access.shop_imgs.ShopImgActivity;
import com.zalritro.qxzsh.ui.activity.access.shop_imgs.ShopImgContract;
import com.zalritro.qxzsh.ui.activity.access.shop_imgs.ShopImgPresenter;
import com.zalritro.qxzsh.ui.activity.account.AccountActivity;
import com.zalritro.qxzsh.ui.activity.account.AccountContract;
import com.zalritro.qxzsh.ui.activity.account.AccountPresenter;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.WithdrawActivity;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.WithdrawContract;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.WithdrawPresenter;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.state.WithdrawStateActivity;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.state.WithdrawStateContract;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.state.WithdrawStatePresenter;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailActivity;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailContract;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailFragment;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailPresenter;
import com.zalritro.qxzsh.ui.activity.bill.SearchBillDetailActivity;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite.DeviceSiteAct;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite.DeviceSiteContract;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite.DeviceSitePresenter;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotiveActivity;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotiveContract;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotivePresenter;
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;
import com.zalritro.qxzsh.ui.activity.login.LoginActivity;
import com.zalritro.qxzsh.ui.activity.login.LoginContract;
import com.zalritro.qxzsh.ui.activity.login.LoginPresenter;
import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.main.MainContract;
import com.zalritro.qxzsh.ui.activity.main.MainPresenter;
import com.zalritro.qxzsh.ui.activity.map.AMapContract;
import com.zalritro.qxzsh.ui.activity.map.AMapPresenter;
import com.zalritro.qxzsh.ui.activity.map.AmapActivity;
import com.zalritro.qxzsh.ui.activity.map.MapActivity1;
import com.zalritro.qxzsh.ui.activity.map.MapActivity;
import com.zalritro.qxzsh.ui.activity.map.MapContract;
import com.zalritro.qxzsh.ui.activity.map.MapPresenter;
import com.zalritro.qxzsh.ui.activity.map.NewMapActivity;
import com.zalritro.qxzsh.ui.activity.map.TraceContract;
import com.zalritro.qxzsh.ui.activity.map.TraceFragment;
import com.zalritro.qxzsh.ui.activity.map.TracePresenter;
import com.zalritro.qxzsh.ui.activity.meal.MealContract;
import com.zalritro.qxzsh.ui.activity.meal.MealListActivity;
import com.zalritro.qxzsh.ui.activity.meal.MealPresenter;
import com.zalritro.qxzsh.ui.activity.meal.addmeal.AddMealActivity;
import com.zalritro.qxzsh.ui.activity.meal.addmeal.AddMealContract;
import com.zalritro.qxzsh.ui.activity.meal.addmeal.AddMealPresenter;
import com.zalritro.qxzsh.ui.activity.meal.selectShop.PickShopActivity;
import com.zalritro.qxzsh.ui.activity.meal.selectShop.PickShopContract;
import com.zalritro.qxzsh.ui.activity.meal.selectShop.PickShopPresenter;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorDetailActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorDetailContract;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorDetailPresenter;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorManagerActivity1;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorManagerContract;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorManagerPresenter;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle.AddMotorcycleActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle.AddMotorcycleContract;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle.AddMotorcyclePresenter;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.search.SearchMotorActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.search.SearchMotorContract;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.search.SearchMotorPresenter;
import com.zalritro.qxzsh.ui.activity.movein.MoveInActivity;
import com.zalritro.qxzsh.ui.activity.movein.MoveInContract;
import com.zalritro.qxzsh.ui.activity.movein.MoveInPresenter;
import com.zalritro.qxzsh.ui.activity.msg.MsgActivity;
import com.zalritro.qxzsh.ui.activity.msg.MsgContract;
import com.zalritro.qxzsh.ui.activity.msg.MsgPresenter;
import com.zalritro.qxzsh.ui.activity.orders.OrdersActivity;
import com.zalritro.qxzsh.ui.activity.orders.OrdersContract;
import com.zalritro.qxzsh.ui.activity.orders.OrdersPresenter;
import com.zalritro.qxzsh.ui.activity.orders.confirm.ConfirmUploadImgActivity;
import com.zalritro.qxzsh.ui.activity.orders.confirm.ConfirmUploadImgContract;
import com.zalritro.qxzsh.ui.activity.orders.confirm.ConfirmUploadImgPresenter;
import com.zalritro.qxzsh.ui.activity.orders.friendpay.FriendPayActivity;
import com.zalritro.qxzsh.ui.activity.orders.friendpay.FriendPayContract;
import com.zalritro.qxzsh.ui.activity.orders.friendpay.FriendPayPresenter;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailContract;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailPresenter;
import com.zalritro.qxzsh.ui.activity.orders.rent_money_list.RentMoneyListActivity;
import com.zalritro.qxzsh.ui.activity.orders.returncar.ReturnCarLogActivity;
import com.zalritro.qxzsh.ui.activity.orders.returncar.ReturnCarLogContract;
import com.zalritro.qxzsh.ui.activity.orders.returncar.ReturnCarLogPresenter;
import com.zalritro.qxzsh.ui.activity.orders.search.SearchOrderActivity;
import com.zalritro.qxzsh.ui.activity.orders.search.SearchOrderContract;
import com.zalritro.qxzsh.ui.activity.orders.search.SearchOrderPresenter;
import com.zalritro.qxzsh.ui.activity.orders.tenantry.TenantryActivity;
import com.zalritro.qxzsh.ui.activity.orders.tenantry.TenantryContract;
import com.zalritro.qxzsh.ui.activity.orders.tenantry.TenantryPresenter;
import com.zalritro.qxzsh.ui.activity.person_manage.AddPersonActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.AddPersonContract;
import com.zalritro.qxzsh.ui.activity.person_manage.AddPersonPresenter;
import com.zalritro.qxzsh.ui.activity.person_manage.PersonManageActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.PersonManageContract;
import com.zalritro.qxzsh.ui.activity.person_manage.PersonManagePresenter;
import com.zalritro.qxzsh.ui.activity.person_manage.RoleManageActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.RoleManageContract;
import com.zalritro.qxzsh.ui.activity.person_manage.RoleManagePresenter;
import com.zalritro.qxzsh.ui.activity.pick.PickActivity;
import com.zalritro.qxzsh.ui.activity.pick.PickContract;
import com.zalritro.qxzsh.ui.activity.pick.PickPresenter;
import com.zalritro.qxzsh.ui.activity.qr.CarQrActivity;
import com.zalritro.qxzsh.ui.activity.qr.QrActivity;
import com.zalritro.qxzsh.ui.activity.qr.QrContract;
import com.zalritro.qxzsh.ui.activity.qr.QrPresenter;
import com.zalritro.qxzsh.ui.activity.register.RegisterActivity;
import com.zalritro.qxzsh.ui.activity.register.RegisterContract;
import com.zalritro.qxzsh.ui.activity.register.RegisterPresenter;
import com.zalritro.qxzsh.ui.activity.shop_manager.AddEditShopContract;
import com.zalritro.qxzsh.ui.activity.shop_manager.AddEditShopPresenter;
import com.zalritro.qxzsh.ui.activity.shop_manager.AddShopActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.EditShopActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopAccountActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopAccountContract;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopAccountPresenter;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopIndexActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopIndexContract;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopIndexPresenter;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopListActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopListContract;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopListPresenter;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopManagerActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopManagerContract;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopManagerPresenter;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermActivity;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermContract;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermManageActivity;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermManageContract;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermManagePresenter;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermPresenter;
import com.zalritro.qxzsh.ui.activity.web.CommonWebActivity;
import com.zalritro.qxzsh.ui.activity.web.CommonWebContract;
import com.zalritro.qxzsh.ui.activity.web.CommonWebPresenter;
import com.zalritro.qxzsh.ui.fragment.home.HomeContract;
import com.zalritro.qxzsh.ui.fragment.home.HomeFragment;
import com.zalritro.qxzsh.ui.fragment.home.HomePresenter;
import com.zalritro.qxzsh.ui.fragment.mine.MineContract;
import com.zalritro.qxzsh.ui.fragment.mine.MineFragment;
import com.zalritro.qxzsh.ui.fragment.mine.MinePresenter;
import com.zalritro.qxzsh.ui.fragment.order.OrderContract;
import com.zalritro.qxzsh.ui.fragment.order.OrderFragment;
import com.zalritro.qxzsh.ui.fragment.order.OrderPresenter;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

/**
 * Generated component implementation. It keeps the provider fields for the
 * subcomponent builders and the Gson instance, and hands out a new builder.
 */
public final class DaggerMyAppComponent implements MyAppComponent {

  /**
   * Each get returns a new AccountActivitySubcomponentBuilder; the activity map files it under
   * AccountActivity.class, so it is reached through the activity dispatcher and nowhere else.
   */
  private Provider<AllActivityModule_ContributeAccountActivityInjector.AccountActivitySubcomponent.Builder> accountActivitySubcomponentBuilderProvider;

  /**
   * Filed under AddMealActivity.class; because get returns a new builder every time, two
   * AddMealActivity instances never share seed state.
   */
  private Provider<AllActivityModule_ContributeAddMealActivityInjector.AddMealActivitySubcomponent.Builder> addMealActivitySubcomponentBuilderProvider;

  /**
   * Filed under AddMotorcycleActivity.class; the Impl its builder produces pairs the activity with
   * an AddMotorcyclePresenter.
   */
  private Provider<AllActivityModule_ContributeAddMotorcycleActivityInjector.AddMotorcycleActivitySubcomponent.Builder> addMotorcycleActivitySubcomponentBuilderProvider;

  /**
   * Filed under AddPersonActivity.class; the builder's Impl hands the activity an
   * AddPersonPresenter.
   */
  private Provider<AllActivityModule_ContributeAddPersonActivityInjector.AddPersonActivitySubcomponent.Builder> addPersonActivitySubcomponentBuilderProvider;

  /**
   * Filed under AddShopActivity.class; the resulting Impl gives the activity an
   * AddEditShopPresenter, the same presenter type EditShopActivity receives.
   */
  private Provider<AllActivityModule_ContributeAddShopActivityInjector.AddShopActivitySubcomponent.Builder> addShopActivitySubcomponentBuilderProvider;

  /**
   * Filed under AmapActivity.class; the resulting Impl gives it an AMapPresenter.
   */
  private Provider<AllActivityModule_ContributeAmapActivityInjector.AmapActivitySubcomponent.Builder> amapActivitySubcomponentBuilderProvider;

  /**
   * Filed under BAppLoginActivity.class; its Impl uses LoginPresenter, the same presenter type
   * LoginActivity gets, with the view taken from BAppLoginActivityModule.
   */
  private Provider<AllActivityModule_ContributeBAppLoginActivityInjector.BAppLoginActivitySubcomponent.Builder> bAppLoginActivitySubcomponentBuilderProvider;

  /**
   * Filed under BankCardInfoActivity.class; BankCardInfoPresenter is shared as a type with
   * EditBankCardInfoActivity, though each injection creates its own instance.
   */
  private Provider<AllActivityModule_ContributeBankCardInfoActivityInjector.BankCardInfoActivitySubcomponent.Builder> bankCardInfoActivitySubcomponentBuilderProvider;

  /**
   * Filed under BillDetailActivity.class; one of three places that build a BillDetailPresenter.
   */
  private Provider<AllActivityModule_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent.Builder> billDetailActivitySubcomponentBuilderProvider;

  /**
   * One of the five support-fragment entries, filed under BillDetailFragment.class in the second
   * map rather than the activity map.
   */
  private Provider<AllFragmentModule_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent.Builder> billDetailFragmentSubcomponentBuilderProvider;

  /**
   * Filed under BusinessActivity.class; the Impl built from it supplies a BusinessPresenter.
   */
  private Provider<AllActivityModule_ContributeBusinessActivityInjector.BusinessActivitySubcomponent.Builder> businessActivitySubcomponentBuilderProvider;

  /**
   * Filed under CarQrActivity.class; its Impl builds a QrPresenter around a view from
   * CarQrActivityModule, so CarQrActivity and QrActivity share a presenter type.
   */
  private Provider<AllActivityModule_ContributeCarQrActivityInjector.CarQrActivitySubcomponent.Builder> carQrActivitySubcomponentBuilderProvider;

  /**
   * The type comes from AllActivityModule_ContributeAddCheckStatusActivityInjector, while the map
   * key and injected class are CheckStatusActivity.
   */
  private Provider<AllActivityModule_ContributeAddCheckStatusActivityInjector.CheckStatusActivitySubcomponent.Builder> checkStatusActivitySubcomponentBuilderProvider;

  /**
   * Filed under CommonWebActivity.class; the builder's Impl supplies a CommonWebPresenter.
   */
  private Provider<AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent.Builder> commonWebActivitySubcomponentBuilderProvider;

  /**
   * Filed under ConfirmUploadImgActivity.class; its Impl supplies a ConfirmUploadImgPresenter.
   */
  private Provider<AllActivityModule_ContributeConfirmUploadImgActivityInjector.ConfirmUploadImgActivitySubcomponent.Builder> confirmUploadImgActivitySubcomponentBuilderProvider;

  /**
   * Filed under DeviceSiteAct.class; the Impl built from it takes its view from
   * DeviceSiteActivityModule.
   */
  private Provider<AllActivityModule_ContributeDeviceSiteActivityInjector.DeviceSiteActSubcomponent.Builder> deviceSiteActSubcomponentBuilderProvider;

  /**
   * Filed under EditBankCardInfoActivity.class; the view comes from EditBankCardInfoActivityModule
   * but the presenter type is BankCardInfoPresenter.
   */
  private Provider<AllActivityModule_ContributeEditBankCardInfoActivityInjector.EditBankCardInfoActivitySubcomponent.Builder> editBankCardInfoActivitySubcomponentBuilderProvider;

  /**
   * Filed under EditShopActivity.class; its Impl supplies an AddEditShopPresenter with the view
   * from EditShopActivityModule.
   */
  private Provider<AllActivityModule_ContributeEditShopActivityInjector.EditShopActivitySubcomponent.Builder> editShopActivitySubcomponentBuilderProvider;

  /**
   * Filed under FriendPayActivity.class; the Impl built from it supplies a FriendPayPresenter.
   */
  private Provider<AllActivityModule_ContributeFriendPayActivityInjector.FriendPayActivitySubcomponent.Builder> friendPayActivitySubcomponentBuilderProvider;

  /**
   * First of the five support-fragment entries, filed under HomeFragment.class.
   */
  private Provider<AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  /**
   * Filed under LegalPersonInfoActivity.class; its Impl supplies a LegalPersonInfoPresenter.
   */
  private Provider<AllActivityModule_ContributeLegalPersonInfoActivityInjector.LegalPersonInfoActivitySubcomponent.Builder> legalPersonInfoActivitySubcomponentBuilderProvider;

  /**
   * Filed under LocomotiveActivity.class; its Impl supplies a LocomotivePresenter.
   */
  private Provider<AllActivityModule_ContributeLocomotiveActivityInjector.LocomotiveActivitySubcomponent.Builder> locomotiveActivitySubcomponentBuilderProvider;

  /**
   * Filed under LoginActivity.class, the first entry put into the activity map.
   */
  private Provider<AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  /**
   * Filed under MainActivity.class; its Impl supplies a MainPresenter.
   */
  private Provider<AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  /**
   * Typed by the MapActivitySubcomponent of AllActivityModule_ContributeMapActivity1Injector and
   * filed under MapActivity.class; the Impl it leads to injects a MapActivity.
   */
  private Provider<AllActivityModule_ContributeMapActivity1Injector.MapActivitySubcomponent.Builder> mapActivitySubcomponentBuilderProvider;

  /**
   * Typed by the MapActivity1Subcomponent of AllActivityModule_ContributeMapActivityInjector and
   * filed under MapActivity1.class; the Impl it leads to injects a MapActivity1.
   */
  private Provider<AllActivityModule_ContributeMapActivityInjector.MapActivity1Subcomponent.Builder> mapActivity1SubcomponentBuilderProvider;

  /**
   * Filed under MealListActivity.class; the builder it creates is declared after the Impl that
   * consumes it, which Java allows for inner classes.
   */
  private Provider<AllActivityModule_ContributeMealListActivityInjector.MealListActivitySubcomponent.Builder> mealListActivitySubcomponentBuilderProvider;

  /**
   * Support-fragment entry filed under MineFragment.class.
   */
  private Provider<AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder> mineFragmentSubcomponentBuilderProvider;

  /**
   * Filed under MotorDetailActivity.class; its Impl supplies a MotorDetailPresenter.
   */
  private Provider<AllActivityModule_ContributeMotorDetailActivityInjector.MotorDetailActivitySubcomponent.Builder> motorDetailActivitySubcomponentBuilderProvider;

  /**
   * Filed under MotorManagerActivity1.class; the view factory used is
   * MotorManagerActivityModule's.
   */
  private Provider<AllActivityModule_ContributeMotorManagerActivityInjector.MotorManagerActivity1Subcomponent.Builder> motorManagerActivity1SubcomponentBuilderProvider;

  /**
   * Typed by AllActivityModule_ContributeAddMoveInActivityInjector and filed under
   * MoveInActivity.class.
   */
  private Provider<AllActivityModule_ContributeAddMoveInActivityInjector.MoveInActivitySubcomponent.Builder> moveInActivitySubcomponentBuilderProvider;

  /**
   * Filed under MsgActivity.class; its Impl supplies a MsgPresenter.
   */
  private Provider<AllActivityModule_ContributeMsgActivityInjector.MsgActivitySubcomponent.Builder> msgActivitySubcomponentBuilderProvider;

  /**
   * Filed under NewMapActivity.class; its Impl supplies a MapPresenter, a presenter type also
   * given to MapActivity and MapActivity1.
   */
  private Provider<AllActivityModule_ContributeNewMapActivityInjector.NewMapActivitySubcomponent.Builder> newMapActivitySubcomponentBuilderProvider;

  /**
   * Support-fragment entry filed under OrderFragment.class; this is separate from the
   * OrdersActivity entry in the activity map.
   */
  private Provider<AllFragmentModule_ContributeOrderFragmentInjector.OrderFragmentSubcomponent.Builder> orderFragmentSubcomponentBuilderProvider;

  /**
   * Filed under OrdersActivity.class; its Impl supplies an OrdersPresenter.
   */
  private Provider<AllActivityModule_ContributeOrdersActivityInjector.OrdersActivitySubcomponent.Builder> ordersActivitySubcomponentBuilderProvider;

  /**
   * Filed under OrdersDetailActivity.class; its Impl supplies an OrdersDetailPresenter.
   */
  private Provider<AllActivityModule_ContributeOrdersDetailActivityInjector.OrdersDetailActivitySubcomponent.Builder> ordersDetailActivitySubcomponentBuilderProvider;

  /**
   * Typed by AllActivityModule_ContributeAddPermActivityInjector and filed under
   * PermActivity.class, which receives a PermPresenter.
   */
  private Provider<AllActivityModule_ContributeAddPermActivityInjector.PermActivitySubcomponent.Builder> permActivitySubcomponentBuilderProvider;

  /**
   * Filed under PermManageActivity.class; its Impl supplies a PermManagePresenter.
   */
  private Provider<AllActivityModule_ContributePermManageActivityInjector.PermManageActivitySubcomponent.Builder> permManageActivitySubcomponentBuilderProvider;

  /**
   * Filed under PersonManageActivity.class; its Impl supplies a PersonManagePresenter.
   */
  private Provider<AllActivityModule_ContributePersonManageActivityInjector.PersonManageActivitySubcomponent.Builder> personManageActivitySubcomponentBuilderProvider;

  /**
   * Filed under PickActivity.class; its Impl supplies a PickPresenter.
   */
  private Provider<AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent.Builder> pickActivitySubcomponentBuilderProvider;

  /**
   * Typed by AllActivityModule_ContributrePickShopActivityInjector and filed under
   * PickShopActivity.class.
   */
  private Provider<AllActivityModule_ContributrePickShopActivityInjector.PickShopActivitySubcomponent.Builder> pickShopActivitySubcomponentBuilderProvider;

  /**
   * Filed under QrActivity.class; its Impl supplies a QrPresenter viewed through QrActivityModule.
   */
  private Provider<AllActivityModule_ContributeQrActivityInjector.QrActivitySubcomponent.Builder> qrActivitySubcomponentBuilderProvider;

  /**
   * Filed under RegisterActivity.class; its Impl supplies a RegisterPresenter.
   */
  private Provider<AllActivityModule_ContributeRegisterActivityInjector.RegisterActivitySubcomponent.Builder> registerActivitySubcomponentBuilderProvider;

  /**
   * Filed under RentMoneyListActivity.class; its Impl supplies a RentMoneyListPresenter.
   */
  private Provider<AllActivityModule_ContributeRentMoneyListActivityInjector.RentMoneyListActivitySubcomponent.Builder> rentMoneyListActivitySubcomponentBuilderProvider;

  /**
   * Filed under ReturnCarLogActivity.class; its Impl supplies a ReturnCarLogPresenter.
   */
  private Provider<AllActivityModule_ContributeReturnCarLogActivityInjector.ReturnCarLogActivitySubcomponent.Builder> returnCarLogActivitySubcomponentBuilderProvider;

  /**
   * Filed under RoleManageActivity.class; its Impl supplies a RoleManagePresenter.
   */
  private Provider<AllActivityModule_ContributeRoleManageActivityInjector.RoleManageActivitySubcomponent.Builder> roleManageActivitySubcomponentBuilderProvider;

  /**
   * Filed under SearchOrderActivity.class; its Impl supplies a SearchOrderPresenter.
   */
  private Provider<AllActivityModule_ContributeSearchOrderActivityInjector.SearchOrderActivitySubcomponent.Builder> searchOrderActivitySubcomponentBuilderProvider;

  /**
   * Filed under SearchBillDetailActivity.class; its Impl supplies a BillDetailPresenter with the
   * view from SearchBillDetailActivityModule.
   */
  private Provider<AllActivityModule_ContributeSearchBillDetailActivityInjector.SearchBillDetailActivitySubcomponent.Builder> searchBillDetailActivitySubcomponentBuilderProvider;

  /**
   * Typed by AllActivityModule_ContributeSearchActivityInjector and filed under
   * SearchMotorActivity.class.
   */
  private Provider<AllActivityModule_ContributeSearchActivityInjector.SearchMotorActivitySubcomponent.Builder> searchMotorActivitySubcomponentBuilderProvider;

  /**
   * Filed under ShopAccountActivity.class; its Impl supplies a ShopAccountPresenter.
   */
  private Provider<AllActivityModule_ContributeShopAccountActivityInjector.ShopAccountActivitySubcomponent.Builder> shopAccountActivitySubcomponentBuilderProvider;

  /**
   * Typed by AllActivityModule_ContributeShopInfoActivityInjector and filed under
   * ShopImgActivity.class; the view factory is ShopInfoActivityModule's.
   */
  private Provider<AllActivityModule_ContributeShopInfoActivityInjector.ShopImgActivitySubcomponent.Builder> shopImgActivitySubcomponentBuilderProvider;

  /**
   * Typed by AllActivityModule_ContributeShopManageActivityInjector and filed under
   * ShopIndexActivity.class; the view factory is ShopManageActivityModule's.
   */
  private Provider<AllActivityModule_ContributeShopManageActivityInjector.ShopIndexActivitySubcomponent.Builder> shopIndexActivitySubcomponentBuilderProvider;

  /**
   * Typed by AllActivityModule_ContributeAddShopListActivityInjector and filed under
   * ShopListActivity.class.
   */
  private Provider<AllActivityModule_ContributeAddShopListActivityInjector.ShopListActivitySubcomponent.Builder> shopListActivitySubcomponentBuilderProvider;

  /**
   * Filed under ShopManagerActivity.class; its Impl supplies a ShopManagerPresenter.
   */
  private Provider<AllActivityModule_ContributeShopManagerActivityInjector.ShopManagerActivitySubcomponent.Builder> shopManagerActivitySubcomponentBuilderProvider;

  /**
   * Filed under TenantryActivity.class; its Impl supplies a TenantryPresenter.
   */
  private Provider<AllActivityModule_ContributeTenantryActivityInjector.TenantryActivitySubcomponent.Builder> tenantryActivitySubcomponentBuilderProvider;

  /**
   * Last of the five support-fragment entries, filed under TraceFragment.class.
   */
  private Provider<AllFragmentModule_ContributeTraceFragmentInjector.TraceFragmentSubcomponent.Builder> traceFragmentSubcomponentBuilderProvider;

  /**
   * Filed under WithdrawActivity.class; its Impl supplies a WithdrawPresenter.
   */
  private Provider<AllActivityModule_ContributeWithdrawActivityInjector.WithdrawActivitySubcomponent.Builder> withdrawActivitySubcomponentBuilderProvider;

  /**
   * Filed under WithdrawStateActivity.class; its Impl supplies a WithdrawStatePresenter.
   */
  private Provider<AllActivityModule_ContributeWithdrawStateActivityInjector.WithdrawStateActivitySubcomponent.Builder> withdrawStateActivitySubcomponentBuilderProvider;

  /**
   * The one memoized binding in this component: wrapped in DoubleCheck, it yields the same Gson to
   * gson() and to injectBaseApplication for the life of the component.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Private, so only Builder.build reaches it, and only after checking the module; initialize
   * therefore never sees a null myAppModule.
   */
  private DaggerMyAppComponent(Builder builder) {
    // Every provider field is assigned here before the component is returned. The inner Impls read
    // those fields through the enclosing instance, so none can be null when an injection runs.
    initialize(builder);
  }

  /**
   * Entry point for construction: callers chain myAppModule(...) and build(), because the Builder
   * constructor is private.
   */
  public static Builder builder() {
    // Returns a fresh Builder on every call, so module choices made on one builder never leak into
    // another component.
    return new Builder();
  }

    /**
     * Returns a map where the keys are the class and values are {@link AndroidInjector.Factory}s created from their corresponding {@link AndroidInjector.Builder}
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
        // Sized for the 53 entries that follow, one per activity. The raw (Provider) casts let a
        // provider of a concrete subcomponent builder be stored as a provider of
        // AndroidInjector.Factory, which the generic types alone would reject. The whole map is
        // rebuilt on each call.
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(53)
                .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
                .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
                .put(BusinessActivity.class, (Provider) businessActivitySubcomponentBuilderProvider)
                .put(MsgActivity.class, (Provider) msgActivitySubcomponentBuilderProvider)
                .put(LegalPersonInfoActivity.class, (Provider) legalPersonInfoActivitySubcomponentBuilderProvider)
                .put(BankCardInfoActivity.class, (Provider) bankCardInfoActivitySubcomponentBuilderProvider)
                .put(EditBankCardInfoActivity.class, (Provider) editBankCardInfoActivitySubcomponentBuilderProvider)
                .put(ShopImgActivity.class, (Provider) shopImgActivitySubcomponentBuilderProvider)
                .put(OrdersActivity.class, (Provider) ordersActivitySubcomponentBuilderProvider)
                .put(OrdersDetailActivity.class, (Provider) ordersDetailActivitySubcomponentBuilderProvider)
                .put(AccountActivity.class, (Provider) accountActivitySubcomponentBuilderProvider)
                .put(WithdrawActivity.class, (Provider) withdrawActivitySubcomponentBuilderProvider)
                .put(WithdrawStateActivity.class, (Provider) withdrawStateActivitySubcomponentBuilderProvider)
                .put(MapActivity1.class, (Provider) mapActivity1SubcomponentBuilderProvider)
                .put(MapActivity.class, (Provider) mapActivitySubcomponentBuilderProvider)
                .put(NewMapActivity.class, (Provider) newMapActivitySubcomponentBuilderProvider)
                .put(QrActivity.class, (Provider) qrActivitySubcomponentBuilderProvider)
                .put(CarQrActivity.class, (Provider) carQrActivitySubcomponentBuilderProvider)
                .put(BillDetailActivity.class, (Provider) billDetailActivitySubcomponentBuilderProvider)
                .put(SearchBillDetailActivity.class, (Provider) searchBillDetailActivitySubcomponentBuilderProvider)
                .put(AddMotorcycleActivity.class, (Provider) addMotorcycleActivitySubcomponentBuilderProvider)
                .put(SearchOrderActivity.class, (Provider) searchOrderActivitySubcomponentBuilderProvider)
                .put(MotorManagerActivity1.class, (Provider) motorManagerActivity1SubcomponentBuilderProvider)
                .put(MotorDetailActivity.class, (Provider) motorDetailActivitySubcomponentBuilderProvider)
                .put(RentMoneyListActivity.class, (Provider) rentMoneyListActivitySubcomponentBuilderProvider)
                .put(PickActivity.class, (Provider) pickActivitySubcomponentBuilderProvider)
                .put(SearchMotorActivity.class, (Provider) searchMotorActivitySubcomponentBuilderProvider)
                .put(CommonWebActivity.class, (Provider) commonWebActivitySubcomponentBuilderProvider)
                .put(TenantryActivity.class, (Provider) tenantryActivitySubcomponentBuilderProvider)
                .put(ConfirmUploadImgActivity.class, (Provider) confirmUploadImgActivitySubcomponentBuilderProvider)
                .put(PermManageActivity.class, (Provider) permManageActivitySubcomponentBuilderProvider)
                .put(PersonManageActivity.class, (Provider) personManageActivitySubcomponentBuilderProvider)
                .put(RegisterActivity.class, (Provider) registerActivitySubcomponentBuilderProvider)
                .put(BAppLoginActivity.class, (Provider) bAppLoginActivitySubcomponentBuilderProvider)
                .put(ShopIndexActivity.class, (Provider) shopIndexActivitySubcomponentBuilderProvider)
                .put(ShopManagerActivity.class, (Provider) shopManagerActivitySubcomponentBuilderProvider)
                .put(ShopAccountActivity.class, (Provider) shopAccountActivitySubcomponentBuilderProvider)
                .put(RoleManageActivity.class, (Provider) roleManageActivitySubcomponentBuilderProvider)
                .put(AddPersonActivity.class, (Provider) addPersonActivitySubcomponentBuilderProvider)
                .put(PermActivity.class, (Provider) permActivitySubcomponentBuilderProvider)
                .put(ShopListActivity.class, (Provider) shopListActivitySubcomponentBuilderProvider)
                .put(MoveInActivity.class, (Provider) moveInActivitySubcomponentBuilderProvider)
                .put(CheckStatusActivity.class, (Provider) checkStatusActivitySubcomponentBuilderProvider)
                .put(AddShopActivity.class, (Provider) addShopActivitySubcomponentBuilderProvider)
                .put(EditShopActivity.class, (Provider) editShopActivitySubcomponentBuilderProvider)
                .put(LocomotiveActivity.class, (Provider) locomotiveActivitySubcomponentBuilderProvider)
                .put(DeviceSiteAct.class, (Provider) deviceSiteActSubcomponentBuilderProvider)
                .put(AmapActivity.class, (Provider) amapActivitySubcomponentBuilderProvider)
                .put(ReturnCarLogActivity.class, (Provider) returnCarLogActivitySubcomponentBuilderProvider)
                .put(MealListActivity.class, (Provider) mealListActivitySubcomponentBuilderProvider)
                .put(AddMealActivity.class, (Provider) addMealActivitySubcomponentBuilderProvider)
                .put(PickShopActivity.class, (Provider) pickShopActivitySubcomponentBuilderProvider)
                .put(FriendPayActivity.class, (Provider) friendPayActivitySubcomponentBuilderProvider)
                .build();
    }

    /**
     * Only injectBaseApplication calls this, so the activity dispatcher reaches the application
     * and nothing else; every call builds a new dispatcher over a newly built map.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        // Example: dispatching an AddMealActivity finds AddMealActivity.class in the map and takes
        // a new AddMealActivitySubcomponentBuilder. It seeds the builder with the activity, builds
        // AddMealActivitySubcomponentImpl and calls its inject.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Framework android.app.Fragment dispatcher over an empty map. No framework fragment class can
     * be matched to a factory, although the application and every activity Impl receive this
     * dispatcher.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
        // The explicit type arguments on emptyMap are needed so the empty map fits the
        // dispatcher's wildcard-typed parameter.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
    }

    /**
     * Support-library fragment map with exactly five entries: HomeFragment, MineFragment,
     * OrderFragment, BillDetailFragment and TraceFragment, each using the same raw Provider cast
     * as the activity map.
     */
    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
        // Example: a TraceFragment resolves to traceFragmentSubcomponentBuilderProvider, whose new
        // builder is seeded with the fragment and builds a TraceFragmentSubcomponentImpl that sets
        // a TracePresenter.
        return MapBuilder.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>newMapBuilder(5).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(OrderFragment.class, (Provider) orderFragmentSubcomponentBuilderProvider).put(BillDetailFragment.class, (Provider) billDetailFragmentSubcomponentBuilderProvider).put(TraceFragment.class, (Provider) traceFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Handed to the application and to every activity Impl; each call creates its own dispatcher,
     * though all of them share the same provider fields behind the map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
        // Rebuilds the five-entry map on every call, so activity injections never share a map
        // instance.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Empty dispatcher for BroadcastReceiver, passed only to the application, so no receiver class
     * has a registered factory here.
     */
    private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
        // Typed empty map, as for the framework fragment dispatcher, so the wildcard types line
        // up.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
    }

    /**
     * Empty dispatcher for Service, passed only to the application; no service class is mapped to
     * a factory.
     */
    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
    }

    /**
     * Empty dispatcher for ContentProvider, passed only to the application; no provider class is
     * mapped to a factory.
     */
    private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
    }

  /**
   * Assigns all sixty provider fields. The anonymous providers only capture this component and are
   * not called until an injection, so their relative order does not matter; Gson is set first.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the factory: the first get asks MyAppModule (via builder.myAppModule)
    // for a Gson and every later get returns that object. So calling gson() twice yields the
    // identical instance.
    this.provideGsonProvider = DoubleCheck.provider(MyAppModule_ProvideGsonFactory.create(builder.myAppModule));
    // Each anonymous Provider keeps no state and creates a brand-new builder on get. Because the
    // builders are inner classes, each keeps a reference to this component, and the Impls they
    // build use that reference to reach the fragment dispatchers.
    this.loginActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder get() {      return new LoginActivitySubcomponentBuilder();      }    };    this.mainActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder get() {      return new MainActivitySubcomponentBuilder();      }    };    this.businessActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeBusinessActivityInjector.BusinessActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeBusinessActivityInjector.BusinessActivitySubcomponent.Builder get() {      return new BusinessActivitySubcomponentBuilder();      }    };    this.msgActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeMsgActivityInjector.MsgActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeMsgActivityInjector.MsgActivitySubcomponent.Builder get() {      return new MsgActivitySubcomponentBuilder();      }    };    this.legalPersonInfoActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeLegalPersonInfoActivityInjector.LegalPersonInfoActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeLegalPersonInfoActivityInjector.LegalPersonInfoActivitySubcomponent.Builder get() {      return new LegalPersonInfoActivitySubcomponentBuilder();      }    };    this.bankCardInfoActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeBankCardInfoActivityInjector.BankCardInfoActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeBankCardInfoActivityInjector.BankCardInfoActivitySubcomponent.Builder get() {      return new BankCardInfoActivitySubcomponentBuilder();      }    };    this.editBankCardInfoActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeEditBankCardInfoActivityInjector.EditBankCardInfoActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeEditBankCardInfoActivityInjector.EditBankCardInfoActivitySubcomponent.Builder get() {      return new EditBankCardInfoActivitySubcomponentBuilder();      }    };    this.shopImgActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeShopInfoActivityInjector.ShopImgActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeShopInfoActivityInjector.ShopImgActivitySubcomponent.Builder get() {      return new ShopImgActivitySubcomponentBuilder();      }    };    this.ordersActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeOrdersActivityInjector.OrdersActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeOrdersActivityInjector.OrdersActivitySubcomponent.Builder get() {      return new OrdersActivitySubcomponentBuilder();      }    };    this.ordersDetailActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeOrdersDetailActivityInjector.OrdersDetailActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeOrdersDetailActivityInjector.OrdersDetailActivitySubcomponent.Builder get() {      return new OrdersDetailActivitySubcomponentBuilder();      }    };    this.accountActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeAccountActivityInjector.AccountActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeAccountActivityInjector.AccountActivitySubcomponent.Builder get() {      return new AccountActivitySubcomponentBuilder();      }    };    this.withdrawActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeWithdrawActivityInjector.WithdrawActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeWithdrawActivityInjector.WithdrawActivitySubcomponent.Builder get() {      return new WithdrawActivitySubcomponentBuilder();      }    };    this.withdrawStateActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeWithdrawStateActivityInjector.WithdrawStateActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeWithdrawStateActivityInjector.WithdrawStateActivitySubcomponent.Builder get() {      return new WithdrawStateActivitySubcomponentBuilder();      }    };    this.mapActivity1SubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeMapActivityInjector.MapActivity1Subcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeMapActivityInjector.MapActivity1Subcomponent.Builder get() {      return new MapActivity1SubcomponentBuilder();      }    };    this.mapActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeMapActivity1Injector.MapActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeMapActivity1Injector.MapActivitySubcomponent.Builder get() {      return new MapActivitySubcomponentBuilder();      }    };    this.newMapActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeNewMapActivityInjector.NewMapActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeNewMapActivityInjector.NewMapActivitySubcomponent.Builder get() {      return new NewMapActivitySubcomponentBuilder();      }    };    this.qrActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeQrActivityInjector.QrActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeQrActivityInjector.QrActivitySubcomponent.Builder get() {      return new QrActivitySubcomponentBuilder();      }    };    this.carQrActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeCarQrActivityInjector.CarQrActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeCarQrActivityInjector.CarQrActivitySubcomponent.Builder get() {      return new CarQrActivitySubcomponentBuilder();      }    };    this.billDetailActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent.Builder get() {      return new BillDetailActivitySubcomponentBuilder();      }    };    this.searchBillDetailActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeSearchBillDetailActivityInjector.SearchBillDetailActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeSearchBillDetailActivityInjector.SearchBillDetailActivitySubcomponent.Builder get() {      return new SearchBillDetailActivitySubcomponentBuilder();      }    };    this.addMotorcycleActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeAddMotorcycleActivityInjector.AddMotorcycleActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeAddMotorcycleActivityInjector.AddMotorcycleActivitySubcomponent.Builder get() {      return new AddMotorcycleActivitySubcomponentBuilder();      }    };    this.searchOrderActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeSearchOrderActivityInjector.SearchOrderActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeSearchOrderActivityInjector.SearchOrderActivitySubcomponent.Builder get() {      return new SearchOrderActivitySubcomponentBuilder();      }    };    this.motorManagerActivity1SubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeMotorManagerActivityInjector.MotorManagerActivity1Subcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeMotorManagerActivityInjector.MotorManagerActivity1Subcomponent.Builder get() {      return new MotorManagerActivity1SubcomponentBuilder();      }    };    this.motorDetailActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeMotorDetailActivityInjector.MotorDetailActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeMotorDetailActivityInjector.MotorDetailActivitySubcomponent.Builder get() {      return new MotorDetailActivitySubcomponentBuilder();      }    };    this.rentMoneyListActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeRentMoneyListActivityInjector.RentMoneyListActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeRentMoneyListActivityInjector.RentMoneyListActivitySubcomponent.Builder get() {      return new RentMoneyListActivitySubcomponentBuilder();      }    };    this.pickActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent.Builder get() {      return new PickActivitySubcomponentBuilder();      }    };    this.searchMotorActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeSearchActivityInjector.SearchMotorActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeSearchActivityInjector.SearchMotorActivitySubcomponent.Builder get() {      return new SearchMotorActivitySubcomponentBuilder();      }    };    this.commonWebActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent.Builder get() {      return new CommonWebActivitySubcomponentBuilder();      }    };    this.tenantryActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeTenantryActivityInjector.TenantryActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeTenantryActivityInjector.TenantryActivitySubcomponent.Builder get() {      return new TenantryActivitySubcomponentBuilder();      }    };    this.confirmUploadImgActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeConfirmUploadImgActivityInjector.ConfirmUploadImgActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeConfirmUploadImgActivityInjector.ConfirmUploadImgActivitySubcomponent.Builder get() {      return new ConfirmUploadImgActivitySubcomponentBuilder();      }    };    this.permManageActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributePermManageActivityInjector.PermManageActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributePermManageActivityInjector.PermManageActivitySubcomponent.Builder get() {      return new PermManageActivitySubcomponentBuilder();      }    };    this.personManageActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributePersonManageActivityInjector.PersonManageActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributePersonManageActivityInjector.PersonManageActivitySubcomponent.Builder get() {      return new PersonManageActivitySubcomponentBuilder();      }    };    this.registerActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeRegisterActivityInjector.RegisterActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeRegisterActivityInjector.RegisterActivitySubcomponent.Builder get() {      return new RegisterActivitySubcomponentBuilder();      }    };    this.bAppLoginActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeBAppLoginActivityInjector.BAppLoginActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeBAppLoginActivityInjector.BAppLoginActivitySubcomponent.Builder get() {      return new BAppLoginActivitySubcomponentBuilder();      }    };    this.shopIndexActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeShopManageActivityInjector.ShopIndexActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeShopManageActivityInjector.ShopIndexActivitySubcomponent.Builder get() {      return new ShopIndexActivitySubcomponentBuilder();      }    };    this.shopManagerActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeShopManagerActivityInjector.ShopManagerActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeShopManagerActivityInjector.ShopManagerActivitySubcomponent.Builder get() {      return new ShopManagerActivitySubcomponentBuilder();      }    };    this.shopAccountActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeShopAccountActivityInjector.ShopAccountActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeShopAccountActivityInjector.ShopAccountActivitySubcomponent.Builder get() {      return new ShopAccountActivitySubcomponentBuilder();      }    };    this.roleManageActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeRoleManageActivityInjector.RoleManageActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeRoleManageActivityInjector.RoleManageActivitySubcomponent.Builder get() {      return new RoleManageActivitySubcomponentBuilder();      }    };    this.addPersonActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeAddPersonActivityInjector.AddPersonActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeAddPersonActivityInjector.AddPersonActivitySubcomponent.Builder get() {      return new AddPersonActivitySubcomponentBuilder();      }    };    this.permActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeAddPermActivityInjector.PermActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeAddPermActivityInjector.PermActivitySubcomponent.Builder get() {      return new PermActivitySubcomponentBuilder();      }    };    this.shopListActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeAddShopListActivityInjector.ShopListActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeAddShopListActivityInjector.ShopListActivitySubcomponent.Builder get() {      return new ShopListActivitySubcomponentBuilder();      }    };    this.moveInActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeAddMoveInActivityInjector.MoveInActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeAddMoveInActivityInjector.MoveInActivitySubcomponent.Builder get() {      return new MoveInActivitySubcomponentBuilder();      }    };    this.checkStatusActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeAddCheckStatusActivityInjector.CheckStatusActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeAddCheckStatusActivityInjector.CheckStatusActivitySubcomponent.Builder get() {      return new CheckStatusActivitySubcomponentBuilder();      }    };    this.addShopActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeAddShopActivityInjector.AddShopActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeAddShopActivityInjector.AddShopActivitySubcomponent.Builder get() {      return new AddShopActivitySubcomponentBuilder();      }    };    this.editShopActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeEditShopActivityInjector.EditShopActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeEditShopActivityInjector.EditShopActivitySubcomponent.Builder get() {      return new EditShopActivitySubcomponentBuilder();      }    };    this.locomotiveActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeLocomotiveActivityInjector.LocomotiveActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeLocomotiveActivityInjector.LocomotiveActivitySubcomponent.Builder get() {      return new LocomotiveActivitySubcomponentBuilder();      }    };    this.deviceSiteActSubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeDeviceSiteActivityInjector.DeviceSiteActSubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeDeviceSiteActivityInjector.DeviceSiteActSubcomponent.Builder get() {      return new DeviceSiteActSubcomponentBuilder();      }    };    this.amapActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeAmapActivityInjector.AmapActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeAmapActivityInjector.AmapActivitySubcomponent.Builder get() {      return new AmapActivitySubcomponentBuilder();      }    };    this.returnCarLogActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeReturnCarLogActivityInjector.ReturnCarLogActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeReturnCarLogActivityInjector.ReturnCarLogActivitySubcomponent.Builder get() {      return new ReturnCarLogActivitySubcomponentBuilder();      }    };    this.mealListActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeMealListActivityInjector.MealListActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeMealListActivityInjector.MealListActivitySubcomponent.Builder get() {      return new MealListActivitySubcomponentBuilder();      }    };    this.addMealActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeAddMealActivityInjector.AddMealActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeAddMealActivityInjector.AddMealActivitySubcomponent.Builder get() {      return new AddMealActivitySubcomponentBuilder();      }    };    this.pickShopActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributrePickShopActivityInjector.PickShopActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributrePickShopActivityInjector.PickShopActivitySubcomponent.Builder get() {      return new PickShopActivitySubcomponentBuilder();      }    };    this.friendPayActivitySubcomponentBuilderProvider = new Provider<AllActivityModule_ContributeFriendPayActivityInjector.FriendPayActivitySubcomponent.Builder>() {      @Override
      public AllActivityModule_ContributeFriendPayActivityInjector.FriendPayActivitySubcomponent.Builder get() {      return new FriendPayActivitySubcomponentBuilder();      }    };    this.homeFragmentSubcomponentBuilderProvider = new Provider<AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder>() {      @Override
      public AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder get() {      return new HomeFragmentSubcomponentBuilder();      }    };    this.mineFragmentSubcomponentBuilderProvider = new Provider<AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder>() {      @Override
      public AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder get() {      return new MineFragmentSubcomponentBuilder();      }    };    this.orderFragmentSubcomponentBuilderProvider = new Provider<AllFragmentModule_ContributeOrderFragmentInjector.OrderFragmentSubcomponent.Builder>() {      @Override
      public AllFragmentModule_ContributeOrderFragmentInjector.OrderFragmentSubcomponent.Builder get() {      return new OrderFragmentSubcomponentBuilder();      }    };    this.billDetailFragmentSubcomponentBuilderProvider = new Provider<AllFragmentModule_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent.Builder>() {      @Override
      public AllFragmentModule_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent.Builder get() {      return new BillDetailFragmentSubcomponentBuilder();      }    };    this.traceFragmentSubcomponentBuilderProvider = new Provider<AllFragmentModule_ContributeTraceFragmentInjector.TraceFragmentSubcomponent.Builder>() {      @Override
      public AllFragmentModule_ContributeTraceFragmentInjector.TraceFragmentSubcomponent.Builder get() {      return new TraceFragmentSubcomponentBuilder();      }    };
  }

  /**
   * Injects one MealListActivity. Its builder is MealListActivitySubcomponentBuilder, declared
   * further down, and an Impl exists only after that builder's null check has passed.
   */
  private final class MealListActivitySubcomponentImpl
      implements AllActivityModule_ContributeMealListActivityInjector.MealListActivitySubcomponent {
    /**
     * The activity this subcomponent was built for; getView reads it, so it must be set before any
     * presenter is built, which the constructor guarantees.
     */
    private MealListActivity seedInstance;

    private MealListActivitySubcomponentImpl(MealListActivitySubcomponentBuilder builder) {
      // Copying the seed during construction means later changes to the builder cannot affect this
      // Impl.
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MealListActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    private MealContract.View getView() {
      // MealListActivityModule's proxyProvideView receives the seeded activity and returns it as
      // the MealContract.View the presenter reports to.
      return MealListActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MealPresenter getMealPresenter() {
      // Creates a new MealPresenter on every call with nothing cached, so each injected
      // MealListActivity gets its own presenter bound to its own view.
      return new MealPresenter(getView());
    }

    @Override
    public void inject(MealListActivity activity) {
      // Delegates to the private method that performs the three member injections.
      injectMealListActivity(activity);
    }

    /**
     * Steps run in order: the support-fragment dispatcher (five fragment types), then the empty
     * framework-fragment dispatcher, then the presenter. Each dispatcher getter builds a new
     * instance on every call.
     */
    private MealListActivity injectMealListActivity(MealListActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The presenter is created last, after the fragment injectors are in place. Its view is the
      // seed, which the dispatcher supplies as the same object passed to inject.
      BaseActivity_MembersInjector.injectPresenter(instance, getMealPresenter());
      return instance;
    }
  }

  /**
   * Holds the AddMealActivity being injected; addMealActivitySubcomponentBuilderProvider creates a
   * new builder per lookup, so a builder serves a single injection.
   */
  private final class AddMealActivitySubcomponentBuilder
      extends AllActivityModule_ContributeAddMealActivityInjector.AddMealActivitySubcomponent.Builder {
    /**
     * Stays null until seedInstance is called; build checks it before creating the Impl.
     */
    private AddMealActivity seedInstance;

    @Override
    public AllActivityModule_ContributeAddMealActivityInjector.AddMealActivitySubcomponent build() {
      // Refuses to build without a seed, throwing IllegalStateException whose message is
      // AddMealActivity's canonical name followed by " must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(AddMealActivity.class.getCanonicalName() + " must be set");
      }
      // Passes itself to the Impl, which copies the seed out during construction.
      return new AddMealActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddMealActivity instance) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null activity fails
      // here rather than at build. Seeding twice keeps the later activity.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects an AddMealActivity with an AddMealPresenter and the two fragment dispatchers.
   */
  private final class AddMealActivitySubcomponentImpl
      implements AllActivityModule_ContributeAddMealActivityInjector.AddMealActivitySubcomponent {
    /**
     * The seeded AddMealActivity, used solely as the view source for the presenter.
     */
    private AddMealActivity seedInstance;

    private AddMealActivitySubcomponentImpl(AddMealActivitySubcomponentBuilder builder) {
      // Runs initialize once, so seedInstance is fixed for this Impl's life.
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddMealActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    private AddMealContract.View getView() {
      // AddMealActivityModule turns the seeded activity into the AddMealContract.View. The
      // presenter's view is always this seed, whatever instance is later passed to inject.
      return AddMealActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private AddMealPresenter getAddMealPresenter() {
      // Calls getView afresh each time and wraps the result in a new AddMealPresenter.
      return new AddMealPresenter(getView());
    }

    @Override
    public void inject(AddMealActivity activity) {
      // Hands the argument to injectAddMealActivity, where the members are set.
      injectAddMealActivity(activity);
    }

    /**
     * Sets three members on the given activity in a fixed order and returns that same activity.
     */
    private AddMealActivity injectAddMealActivity(AddMealActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The presenter is delivered through BaseActivity_MembersInjector, so the field it fills is
      // declared on BaseActivity.
      BaseActivity_MembersInjector.injectPresenter(instance, getAddMealPresenter());
      return instance;
    }
  }

  /**
   * Builder for PickShopActivity, extending the subcomponent builder declared in
   * AllActivityModule_ContributrePickShopActivityInjector.
   */
  private final class PickShopActivitySubcomponentBuilder
      extends AllActivityModule_ContributrePickShopActivityInjector.PickShopActivitySubcomponent.Builder {
    private PickShopActivity seedInstance;

    @Override
    public AllActivityModule_ContributrePickShopActivityInjector.PickShopActivitySubcomponent build() {
      // No seed means build throws IllegalStateException naming PickShopActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(PickShopActivity.class.getCanonicalName() + " must be set");
      }
      // Building is cheap: the Impl only copies the seed, and presenters are made later, during
      // inject.
      return new PickShopActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PickShopActivity instance) {
      // A null PickShopActivity is rejected by checkNotNull with NullPointerException at seeding
      // time.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Gives PickShopActivity a PickShopPresenter whose view is the activity itself, plus the support
   * and framework fragment dispatchers.
   */
  private final class PickShopActivitySubcomponentImpl
      implements AllActivityModule_ContributrePickShopActivityInjector.PickShopActivitySubcomponent {
    /**
     * Set once from the builder; read by getView.
     */
    private PickShopActivity seedInstance;

    private PickShopActivitySubcomponentImpl(PickShopActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PickShopActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    private PickShopContract.View getView() {
      // A static call on the factory class, so no factory instance is created to obtain the
      // PickShopContract.View.
      return PickShopActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private PickShopPresenter getPickShopPresenter() {
      // A new PickShopPresenter per call; the Impl keeps no reference to it after injection.
      return new PickShopPresenter(getView());
    }

    @Override
    public void inject(PickShopActivity activity) {
      injectPickShopActivity(activity);
    }

    /**
     * Support fragments first, framework fragments second, presenter last; the same order is used
     * by every activity Impl in this component.
     */
    private PickShopActivity injectPickShopActivity(PickShopActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Hands the fresh PickShopPresenter to the activity through BaseActivity's members injector.
      BaseActivity_MembersInjector.injectPresenter(instance, getPickShopPresenter());
      return instance;
    }
  }

  /**
   * Builder for FriendPayActivity, produced fresh by friendPayActivitySubcomponentBuilderProvider
   * on each activity dispatch.
   */
  private final class FriendPayActivitySubcomponentBuilder
      extends AllActivityModule_ContributeFriendPayActivityInjector.FriendPayActivitySubcomponent.Builder {
    private FriendPayActivity seedInstance;

    @Override
    public AllActivityModule_ContributeFriendPayActivityInjector.FriendPayActivitySubcomponent build() {
      // Unseeded build fails with IllegalStateException naming FriendPayActivity plus " must be
      // set".
      if (seedInstance == null) {
        throw new IllegalStateException(FriendPayActivity.class.getCanonicalName() + " must be set");
      }
      return new FriendPayActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FriendPayActivity instance) {
      // Null is rejected here with NullPointerException; otherwise the activity is stored for
      // build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a FriendPayActivity with a FriendPayPresenter built around the same activity as its
   * FriendPayContract.View.
   */
  private final class FriendPayActivitySubcomponentImpl
      implements AllActivityModule_ContributeFriendPayActivityInjector.FriendPayActivitySubcomponent {
    private FriendPayActivity seedInstance;

    private FriendPayActivitySubcomponentImpl(FriendPayActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FriendPayActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    private FriendPayContract.View getView() {
      // FriendPayActivityModule's proxyProvideView maps the seeded activity to
      // FriendPayContract.View.
      return FriendPayActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private FriendPayPresenter getFriendPayPresenter() {
      // Every call creates a separate FriendPayPresenter; injecting the activity twice would
      // create two.
      return new FriendPayPresenter(getView());
    }

    @Override
    public void inject(FriendPayActivity activity) {
      injectFriendPayActivity(activity);
    }

    /**
     * Fills three members on the activity and returns it; the fragment dispatchers come from the
     * enclosing component.
     */
    private FriendPayActivity injectFriendPayActivity(FriendPayActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The presenter is the last member set, so it is created after both fragment dispatchers
      // have been built.
      BaseActivity_MembersInjector.injectPresenter(instance, getFriendPayPresenter());
      return instance;
    }
  }

  /**
   * Builder for HomeFragment, reached through the support-fragment map rather than the activity
   * map.
   */
  private final class HomeFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException with HomeFragment's canonical name and "
        // must be set".
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment instance) {
      // Stores the fragment after checkNotNull, which throws NullPointerException for null.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a HomeFragment; unlike the activity Impls it sets no fragment dispatchers, only the
   * presenter.
   */
  private final class HomeFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent {
    /**
     * The seeded HomeFragment; it becomes the presenter's view.
     */
    private HomeFragment seedInstance;

    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    private HomeContract.View getView() {
      // HomeFragmentModule_ProvideViewFactory receives the fragment and returns it as
      // HomeContract.View.
      return HomeFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private HomePresenter getHomePresenter() {
      // Creates a fresh HomePresenter on each call, bound to this Impl's seeded fragment.
      return new HomePresenter(getView());
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    /**
     * A single member injection and no fragment dispatchers, so fragments nested inside
     * HomeFragment get no injector from this method.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // BaseFragment_MembersInjector delivers the presenter, so the field is declared on
      // BaseFragment rather than on HomeFragment.
      BaseFragment_MembersInjector.injectPresenter(instance, getHomePresenter());
      return instance;
    }
  }

  /**
   * Builder for MineFragment, created per dispatch by mineFragmentSubcomponentBuilderProvider.
   */
  private final class MineFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder {
    private MineFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Building without a seed throws IllegalStateException naming MineFragment.
        throw new IllegalStateException(MineFragment.class.getCanonicalName() + " must be set");
      }
      return new MineFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MineFragment instance) {
      // Null fragment is rejected with NullPointerException from Preconditions.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a MineFragment with a MinePresenter whose view is the fragment itself.
   */
  private final class MineFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent {
    private MineFragment seedInstance;

    private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MineFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    private MineContract.View getView() {
      // MineFragmentModule provides the MineContract.View from the seeded fragment.
      return MineFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MinePresenter getMinePresenter() {
      // No caching: each MineFragment injection builds its own MinePresenter.
      return new MinePresenter(getView());
    }

    @Override
    public void inject(MineFragment fragment) {
      injectMineFragment(fragment);
    }

    private MineFragment injectMineFragment(MineFragment instance) {
      // The presenter is the only member set; BaseFragment's members injector performs the
      // assignment.
      BaseFragment_MembersInjector.injectPresenter(instance, getMinePresenter());
      return instance;
    }
  }

  /**
   * Builder for OrderFragment, one of the five support-fragment builders.
   */
  private final class OrderFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeOrderFragmentInjector.OrderFragmentSubcomponent.Builder {
    private OrderFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeOrderFragmentInjector.OrderFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build fails with IllegalStateException naming OrderFragment.
        throw new IllegalStateException(OrderFragment.class.getCanonicalName() + " must be set");
      }
      return new OrderFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrderFragment instance) {
      // Stores the fragment, rejecting null with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects an OrderFragment with an OrderPresenter. It is distinct from the OrdersActivity path,
   * which uses OrdersPresenter.
   */
  private final class OrderFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeOrderFragmentInjector.OrderFragmentSubcomponent {
    private OrderFragment seedInstance;

    private OrderFragmentSubcomponentImpl(OrderFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OrderFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    private OrderContract.View getView() {
      // OrderFragmentModule turns the fragment into an OrderContract.View.
      return OrderFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private OrderPresenter getOrderPresenter() {
      // Creates a new OrderPresenter per call, viewing this Impl's seed.
      return new OrderPresenter(getView());
    }

    @Override
    public void inject(OrderFragment fragment) {
      injectOrderFragment(fragment);
    }

    private OrderFragment injectOrderFragment(OrderFragment instance) {
      // Sets only the presenter, through BaseFragment's members injector.
      BaseFragment_MembersInjector.injectPresenter(instance, getOrderPresenter());
      return instance;
    }
  }

  /**
   * Builder for BillDetailFragment, created per dispatch from the five-entry support-fragment map.
   */
  private final class BillDetailFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent.Builder {
    private BillDetailFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming BillDetailFragment.
        throw new IllegalStateException(BillDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new BillDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BillDetailFragment instance) {
      // checkNotNull rejects a null fragment with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a BillDetailFragment with a BillDetailPresenter. The same presenter type goes to
   * BillDetailActivity and SearchBillDetailActivity, but each injection gets its own instance.
   */
  private final class BillDetailFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent {
    private BillDetailFragment seedInstance;

    private BillDetailFragmentSubcomponentImpl(BillDetailFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BillDetailFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    private BillDetailContract.View getView() {
      // The view comes from BillDetailFragmentModule, not from either activity module that also
      // yields a BillDetailContract.View.
      return BillDetailFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private BillDetailPresenter getBillDetailPresenter() {
      // New BillDetailPresenter bound to the fragment; it shares no state with presenters built
      // for the bill detail activities.
      return new BillDetailPresenter(getView());
    }

    @Override
    public void inject(BillDetailFragment fragment) {
      injectBillDetailFragment(fragment);
    }

    private BillDetailFragment injectBillDetailFragment(BillDetailFragment instance) {
      // Presenter only, via BaseFragment's members injector.
      BaseFragment_MembersInjector.injectPresenter(instance, getBillDetailPresenter());
      return instance;
    }
  }

  /**
   * Builder for TraceFragment, the last support-fragment entry.
   */
  private final class TraceFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeTraceFragmentInjector.TraceFragmentSubcomponent.Builder {
    private TraceFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeTraceFragmentInjector.TraceFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build fails with IllegalStateException naming TraceFragment.
        throw new IllegalStateException(TraceFragment.class.getCanonicalName() + " must be set");
      }
      return new TraceFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TraceFragment instance) {
      // Null is rejected by checkNotNull before the seed is stored.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a TraceFragment with a TracePresenter whose view is the fragment.
   */
  private final class TraceFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeTraceFragmentInjector.TraceFragmentSubcomponent {
    private TraceFragment seedInstance;

    private TraceFragmentSubcomponentImpl(TraceFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TraceFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    private TraceContract.View getView() {
      // TraceFragmentModule maps the fragment to TraceContract.View.
      return TraceFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private TracePresenter getTracePresenter() {
      // Each injection creates its own TracePresenter.
      return new TracePresenter(getView());
    }

    @Override
    public void inject(TraceFragment fragment) {
      injectTraceFragment(fragment);
    }

    private TraceFragment injectTraceFragment(TraceFragment instance) {
      // Sets the presenter through BaseFragment's members injector and nothing else.
      BaseFragment_MembersInjector.injectPresenter(instance, getTracePresenter());
      return instance;
    }
  }

  /**
   * Exposes the component-wide Gson through MyAppComponent.
   */
  @Override
  public Gson gson() {
    // The first call creates the Gson via MyAppModule; later calls, and injectBaseApplication,
    // receive that same object.
    return provideGsonProvider.get();
  }

  /**
   * Entry point for the application object. The activity dispatcher is created nowhere else, so
   * activities can be dispatched through this component only after this has run.
   */
  @Override
  public void inject(BaseApplication baseApplication) {
    // Delegates to the private method that sets the seven application members.
    injectBaseApplication(baseApplication);
  }

  /**
   * Sets seven members in order: activity, framework fragment, support fragment, receiver, service
   * and content-provider dispatchers, then Gson. Each dispatcher is newly built for this call.
   */
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    // The 53-entry activity dispatcher; this is the only place it is created.
    BaseApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    // Framework-fragment dispatcher over an empty map, so no android.app.Fragment has a factory.
    BaseApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    // Five-entry support-fragment dispatcher, a separate instance from the ones handed to
    // activities.
    BaseApplication_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
    // Empty receiver dispatcher; no BroadcastReceiver class is mapped.
    BaseApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    // Empty service dispatcher; no Service class is mapped.
    BaseApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    // Empty content-provider dispatcher; no ContentProvider class is mapped.
    BaseApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    // Takes Gson from the memoized provider, so the application and gson() callers share one
    // object.
    BaseApplication_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

    /**
     * Builder for MealListActivity. It is declared here, after the Impl that reads its seed, which
     * inner classes allow.
     */
    private final class MealListActivitySubcomponentBuilder
        extends AllActivityModule_ContributeMealListActivityInjector.MealListActivitySubcomponent.Builder {
      private MealListActivity seedInstance;

      @Override
      public AllActivityModule_ContributeMealListActivityInjector.MealListActivitySubcomponent build() {
        // Unseeded build throws IllegalStateException naming MealListActivity plus " must be set".
        if (seedInstance == null) {
          throw new IllegalStateException(MealListActivity.class.getCanonicalName() + " must be set");
        }
        // Hands itself to MealListActivitySubcomponentImpl, whose constructor copies the seed.
        return new MealListActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MealListActivity activity) {
        // Preconditions.checkNotNull throws NullPointerException for a null activity, so the
        // stored seed is never null.
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Builder for ReturnCarLogActivity, created fresh by
     * returnCarLogActivitySubcomponentBuilderProvider per dispatch.
     */
    private final class ReturnCarLogActivitySubcomponentBuilder
        extends AllActivityModule_ContributeReturnCarLogActivityInjector.ReturnCarLogActivitySubcomponent.Builder {
      private ReturnCarLogActivity seedInstance;

      @Override
      public AllActivityModule_ContributeReturnCarLogActivityInjector.ReturnCarLogActivitySubcomponent build() {
        if (seedInstance == null) {
          // Unseeded build throws IllegalStateException naming ReturnCarLogActivity.
          throw new IllegalStateException(ReturnCarLogActivity.class.getCanonicalName() + " must be set");
        }
        return new ReturnCarLogActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ReturnCarLogActivity activity) {
        // Stores the activity after rejecting null with NullPointerException.
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Injects a ReturnCarLogActivity with a ReturnCarLogPresenter and the two fragment
     * dispatchers.
     */
    private final class ReturnCarLogActivitySubcomponentImpl
        implements AllActivityModule_ContributeReturnCarLogActivityInjector.ReturnCarLogActivitySubcomponent {
      /**
       * Seed copied from the builder; getView depends on it.
       */
      private ReturnCarLogActivity seedInstance;

      private ReturnCarLogActivitySubcomponentImpl(ReturnCarLogActivitySubcomponentBuilder builder) {
        // initialize is declared after the getters, but member order has no effect, since it runs
        // here before anything reads the seed.
        initialize(builder);
      }

      private ReturnCarLogContract.View getView() {
        // ReturnCarLogActivityModule maps the activity to ReturnCarLogContract.View.
        return ReturnCarLogActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private ReturnCarLogPresenter getReturnCarLogPresenter() {
        // Creates a new ReturnCarLogPresenter per call.
        return new ReturnCarLogPresenter(getView());
      }

      private void initialize(final ReturnCarLogActivitySubcomponentBuilder builder) {
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(ReturnCarLogActivity activity) {
        injectReturnCarLogActivity(activity);
      }

      /**
       * Support dispatcher, framework dispatcher, then presenter; the activity is returned
       * unchanged apart from these three members.
       */
      private ReturnCarLogActivity injectReturnCarLogActivity(ReturnCarLogActivity instance) {
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // The presenter goes through BaseActivity's members injector.
        BaseActivity_MembersInjector.injectPresenter(instance, getReturnCarLogPresenter());
        return instance;
      }
    }

    /**
     * Builder for AmapActivity, created per dispatch by amapActivitySubcomponentBuilderProvider.
     */
    private final class AmapActivitySubcomponentBuilder
        extends AllActivityModule_ContributeAmapActivityInjector.AmapActivitySubcomponent.Builder {
      private AmapActivity seedInstance;

      @Override
      public AllActivityModule_ContributeAmapActivityInjector.AmapActivitySubcomponent build() {
        if (seedInstance == null) {
          // Missing seed: IllegalStateException naming AmapActivity.
          throw new IllegalStateException(AmapActivity.class.getCanonicalName() + " must be set");
        }
        return new AmapActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AmapActivity activity) {
        // Null AmapActivity is rejected with NullPointerException.
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Injects an AmapActivity with an AMapPresenter whose view is the activity.
     */
    private final class AmapActivitySubcomponentImpl
        implements AllActivityModule_ContributeAmapActivityInjector.AmapActivitySubcomponent {
      private AmapActivity seedInstance;

      private AmapActivitySubcomponentImpl(AmapActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      private AMapContract.View getView() {
        // AmapActivityModule provides the AMapContract.View from the seed.
        return AmapActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private AMapPresenter getAMapPresenter() {
        // AMapPresenter, not MapPresenter, is the type used for this screen; a new one per call.
        return new AMapPresenter(getView());
      }

      private void initialize(final AmapActivitySubcomponentBuilder builder) {
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(AmapActivity activity) {
        injectAmapActivity(activity);
      }

      /**
       * Three member injections in the shared order, then the same instance is returned.
       */
      private AmapActivity injectAmapActivity(AmapActivity instance) {
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectPresenter(instance, getAMapPresenter());
        return instance;
      }
    }

    /**
     * Builder for DeviceSiteAct, keyed under DeviceSiteAct.class in the activity map.
     */
    private final class DeviceSiteActSubcomponentBuilder
        extends AllActivityModule_ContributeDeviceSiteActivityInjector.DeviceSiteActSubcomponent.Builder {
      private DeviceSiteAct seedInstance;

      @Override
      public AllActivityModule_ContributeDeviceSiteActivityInjector.DeviceSiteActSubcomponent build() {
        if (seedInstance == null) {
          // Missing seed throws IllegalStateException naming DeviceSiteAct.
          throw new IllegalStateException(DeviceSiteAct.class.getCanonicalName() + " must be set");
        }
        return new DeviceSiteActSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DeviceSiteAct act) {
        // The parameter is named act; null is rejected with NullPointerException.
        this.seedInstance = Preconditions.checkNotNull(act);
      }
    }

    /**
     * Injects a DeviceSiteAct with a DeviceSitePresenter.
     */
    private final class DeviceSiteActSubcomponentImpl
        implements AllActivityModule_ContributeDeviceSiteActivityInjector.DeviceSiteActSubcomponent {
      private DeviceSiteAct seedInstance;

      private DeviceSiteActSubcomponentImpl(DeviceSiteActSubcomponentBuilder builder) {
        initialize(builder);
      }

      private DeviceSiteContract.View getView() {
        // The view factory is DeviceSiteActivityModule's, applied to the DeviceSiteAct seed.
        return DeviceSiteActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private DeviceSitePresenter getDeviceSitePresenter() {
        // Creates a new DeviceSitePresenter per injection.
        return new DeviceSitePresenter(getView());
      }

      private void initialize(final DeviceSiteActSubcomponentBuilder builder) {
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(DeviceSiteAct act) {
        injectDeviceSiteAct(act);
      }

      /**
       * Sets both fragment dispatchers, then the presenter, on the given DeviceSiteAct.
       */
      private DeviceSiteAct injectDeviceSiteAct(DeviceSiteAct instance) {
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectPresenter(instance, getDeviceSitePresenter());
        return instance;
      }
    }

    /**
     * Builder for LocomotiveActivity, created per dispatch.
     */
    private final class LocomotiveActivitySubcomponentBuilder
        extends AllActivityModule_ContributeLocomotiveActivityInjector.LocomotiveActivitySubcomponent.Builder {
      private LocomotiveActivity seedInstance;

      @Override
      public AllActivityModule_ContributeLocomotiveActivityInjector.LocomotiveActivitySubcomponent build() {
        if (seedInstance == null) {
          // Missing seed throws IllegalStateException naming LocomotiveActivity.
          throw new IllegalStateException(LocomotiveActivity.class.getCanonicalName() + " must be set");
        }
        return new LocomotiveActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LocomotiveActivity activity) {
        // Null activity is rejected with NullPointerException.
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Injects a LocomotiveActivity with a LocomotivePresenter viewing the activity.
     */
    private final class LocomotiveActivitySubcomponentImpl
        implements AllActivityModule_ContributeLocomotiveActivityInjector.LocomotiveActivitySubcomponent {
      private LocomotiveActivity seedInstance;

      private LocomotiveActivitySubcomponentImpl(LocomotiveActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      private LocomotiveContract.View getView() {
        // LocomotiveActivityModule maps the seed to LocomotiveContract.View.
        return LocomotiveActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private LocomotivePresenter getLocomotivePresenter() {
        // A fresh LocomotivePresenter for each injection.
        return new LocomotivePresenter(getView());
      }

      private void initialize(final LocomotiveActivitySubcomponentBuilder builder) {
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(LocomotiveActivity activity) {
        injectLocomotiveActivity(activity);
      }

      /**
       * Same three-step injection as the other activities, ending with the presenter.
       */
      private LocomotiveActivity injectLocomotiveActivity(LocomotiveActivity instance) {
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectPresenter(instance, getLocomotivePresenter());
        return instance;
      }
    }

    /**
     * Builder for EditShopActivity, created per dispatch by
     * editShopActivitySubcomponentBuilderProvider.
     */
    private final class EditShopActivitySubcomponentBuilder
        extends AllActivityModule_ContributeEditShopActivityInjector.EditShopActivitySubcomponent.Builder {
      private EditShopActivity seedInstance;

      @Override
      public AllActivityModule_ContributeEditShopActivityInjector.EditShopActivitySubcomponent build() {
        if (seedInstance == null) {
          // Missing seed throws IllegalStateException naming EditShopActivity.
          throw new IllegalStateException(EditShopActivity.class.getCanonicalName() + " must be set");
        }
        return new EditShopActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EditShopActivity activity) {
        // Null activity is rejected with NullPointerException.
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Injects EditShopActivity with an AddEditShopPresenter, the presenter type AddShopActivity
     * also receives.
     */
    private final class EditShopActivitySubcomponentImpl
        implements AllActivityModule_ContributeEditShopActivityInjector.EditShopActivitySubcomponent {
      private EditShopActivity seedInstance;

      private EditShopActivitySubcomponentImpl(EditShopActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      private AddEditShopContract.View getView() {
        // The view comes from EditShopActivityModule, so the shared presenter type talks to the
        // edit screen here.
        return EditShopActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private AddEditShopPresenter getAddEditShopPresenter() {
        // New AddEditShopPresenter per injection, independent of any presenter built for
        // AddShopActivity.
        return new AddEditShopPresenter(getView());
      }

      private void initialize(final EditShopActivitySubcomponentBuilder builder) {
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(EditShopActivity activity) {
        injectEditShopActivity(activity);
      }

      /**
       * Fragment dispatchers first, then the shared-type presenter.
       */
      private EditShopActivity injectEditShopActivity(EditShopActivity instance) {
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectPresenter(instance, getAddEditShopPresenter());
        return instance;
      }
    }

    /**
     * Builder for AddShopActivity, created per dispatch.
     */
    private final class AddShopActivitySubcomponentBuilder
        extends AllActivityModule_ContributeAddShopActivityInjector.AddShopActivitySubcomponent.Builder {
      private AddShopActivity seedInstance;

      @Override
      public AllActivityModule_ContributeAddShopActivityInjector.AddShopActivitySubcomponent build() {
        if (seedInstance == null) {
          // Missing seed throws IllegalStateException naming AddShopActivity.
          throw new IllegalStateException(AddShopActivity.class.getCanonicalName() + " must be set");
        }
        return new AddShopActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddShopActivity activity) {
        // Null is rejected with NullPointerException before storing.
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Injects AddShopActivity with an AddEditShopPresenter whose view comes from
     * AddShopActivityModule.
     */
    private final class AddShopActivitySubcomponentImpl
        implements AllActivityModule_ContributeAddShopActivityInjector.AddShopActivitySubcomponent {
      private AddShopActivity seedInstance;

      private AddShopActivitySubcomponentImpl(AddShopActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      private AddEditShopContract.View getView() {
        // AddShopActivityModule supplies the AddEditShopContract.View, so the edit and add screens
        // present the same contract.
        return AddShopActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private AddEditShopPresenter getAddEditShopPresenter() {
        // Creates a separate presenter instance from the EditShopActivity path.
        return new AddEditShopPresenter(getView());
      }

      private void initialize(final AddShopActivitySubcomponentBuilder builder) {
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(AddShopActivity activity) {
        injectAddShopActivity(activity);
      }

      /**
       * Three member injections in the usual order.
       */
      private AddShopActivity injectAddShopActivity(AddShopActivity instance) {
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectPresenter(instance, getAddEditShopPresenter());
        return instance;
      }
    }

    /**
     * Builder for CheckStatusActivity, extending the builder from
     * AllActivityModule_ContributeAddCheckStatusActivityInjector.
     */
    private final class CheckStatusActivitySubcomponentBuilder
        extends AllActivityModule_ContributeAddCheckStatusActivityInjector.CheckStatusActivitySubcomponent.Builder {
      private CheckStatusActivity seedInstance;

      @Override
      public AllActivityModule_ContributeAddCheckStatusActivityInjector.CheckStatusActivitySubcomponent build() {
        if (seedInstance == null) {
          // Missing seed throws IllegalStateException naming CheckStatusActivity.
          throw new IllegalStateException(CheckStatusActivity.class.getCanonicalName() + " must be set");
        }
        return new CheckStatusActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CheckStatusActivity activity) {
        // Null activity is rejected with NullPointerException.
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Injects CheckStatusActivity with a CheckStatusPresenter.
     */
    private final class CheckStatusActivitySubcomponentImpl
        implements AllActivityModule_ContributeAddCheckStatusActivityInjector.CheckStatusActivitySubcomponent {
      private CheckStatusActivity seedInstance;

      private CheckStatusActivitySubcomponentImpl(CheckStatusActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      private CheckStatusContract.View getView() {
        // CheckStatusActivityModule maps the seed to CheckStatusContract.View.
        return CheckStatusActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private CheckStatusPresenter getCheckStatusPresenter() {
        // A new CheckStatusPresenter per injection.
        return new CheckStatusPresenter(getView());
      }

      private void initialize(final CheckStatusActivitySubcomponentBuilder builder) {
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(CheckStatusActivity activity) {
        injectCheckStatusActivity(activity);
      }

      /**
       * Sets the support and framework fragment dispatchers, then the presenter.
       */
      private CheckStatusActivity injectCheckStatusActivity(CheckStatusActivity instance) {
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectPresenter(instance, getCheckStatusPresenter());
        return instance;
      }
    }

    /**
     * Builder for MoveInActivity, extending the builder from
     * AllActivityModule_ContributeAddMoveInActivityInjector.
     */
    private final class MoveInActivitySubcomponentBuilder
        extends AllActivityModule_ContributeAddMoveInActivityInjector.MoveInActivitySubcomponent.Builder {
      private MoveInActivity seedInstance;

      @Override
      public AllActivityModule_ContributeAddMoveInActivityInjector.MoveInActivitySubcomponent build() {
        if (seedInstance == null) {
          // Missing seed throws IllegalStateException naming MoveInActivity.
          throw new IllegalStateException(MoveInActivity.class.getCanonicalName() + " must be set");
        }
        return new MoveInActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MoveInActivity activity) {
        // Null activity is rejected with NullPointerException.
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Injects MoveInActivity with a MoveInPresenter whose view is the activity.
     */
    private final class MoveInActivitySubcomponentImpl
        implements AllActivityModule_ContributeAddMoveInActivityInjector.MoveInActivitySubcomponent {
      private MoveInActivity seedInstance;

      private MoveInActivitySubcomponentImpl(MoveInActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      private MoveInContract.View getView() {
        // MoveInActivityModule turns the seed into MoveInContract.View.
        return MoveInActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private MoveInPresenter getMoveInPresenter() {
        // Creates a new MoveInPresenter on each call.
        return new MoveInPresenter(getView());
      }

      private void initialize(final MoveInActivitySubcomponentBuilder builder) {
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(MoveInActivity activity) {
        injectMoveInActivity(activity);
      }

      /**
       * Usual three-step injection; returns the same activity.
       */
      private MoveInActivity injectMoveInActivity(MoveInActivity instance) {
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectPresenter(instance, getMoveInPresenter());
        return instance;
      }
    }

    /**
     * Injects ShopListActivity with a ShopListPresenter; its builder is declared immediately after
     * it.
     */
    private final class ShopListActivitySubcomponentImpl
            implements AllActivityModule_ContributeAddShopListActivityInjector.ShopListActivitySubcomponent {
        /**
         * Seed copied from ShopListActivitySubcomponentBuilder.
         */
        private ShopListActivity seedInstance;

        private ShopListActivitySubcomponentImpl(ShopListActivitySubcomponentBuilder builder) {
            // Calls initialize through this, which has the same effect as the unqualified calls
            // used by other Impls.
            this.initialize(builder);
        }

        private ShopListContract.View getView() {
            // ShopListActivityModule maps the seed to ShopListContract.View.
            return ShopListActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        private ShopListPresenter getShopListPresenter() {
            // A new ShopListPresenter per call.
            return new ShopListPresenter(getView());
        }

        private void initialize(final ShopListActivitySubcomponentBuilder builder) {
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(ShopListActivity activity) {
            injectShopListActivity(activity);
        }

        /**
         * The DaggerMyAppComponent.this qualifier makes plain that both dispatchers come from the
         * enclosing component, not from this Impl.
         */
        private ShopListActivity injectShopListActivity(ShopListActivity instance) {
            BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            // The presenter is set last through BaseActivity's members injector.
            BaseActivity_MembersInjector.injectPresenter(instance, getShopListPresenter());
            return instance;
        }
    }

    /**
     * Builder for ShopListActivity, extending the builder from
     * AllActivityModule_ContributeAddShopListActivityInjector.
     */
    private final class ShopListActivitySubcomponentBuilder
            extends AllActivityModule_ContributeAddShopListActivityInjector.ShopListActivitySubcomponent.Builder {
        private ShopListActivity seedInstance;

        @Override
        public AllActivityModule_ContributeAddShopListActivityInjector.ShopListActivitySubcomponent build() {
            if (seedInstance == null) {
                // Missing seed throws IllegalStateException naming ShopListActivity.
                throw new IllegalStateException(ShopListActivity.class.getCanonicalName() + " must be set");
            }
            return new ShopListActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ShopListActivity activity) {
            // Null activity is rejected with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects PermActivity with a PermPresenter.
     */
    private final class PermActivitySubcomponentImpl
            implements AllActivityModule_ContributeAddPermActivityInjector.PermActivitySubcomponent {
        private PermActivity seedInstance;

        private PermActivitySubcomponentImpl(PermActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private PermContract.View getView() {
            // PermActivityModule maps the seed to PermContract.View.
            return PermActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        private PermPresenter getPermPresenter() {
            // Creates a new PermPresenter per injection; PermManageActivity uses a different
            // presenter type.
            return new PermPresenter(getView());
        }

        private void initialize(final PermActivitySubcomponentBuilder builder) {
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(PermActivity activity) {
            injectPermActivity(activity);
        }

        /**
         * Both fragment dispatchers from the enclosing component, then the presenter.
         */
        private PermActivity injectPermActivity(PermActivity instance) {
            BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(instance, getPermPresenter());
            return instance;
        }
    }

    /**
     * Builder for PermActivity, extending the builder from
     * AllActivityModule_ContributeAddPermActivityInjector.
     */
    private final class PermActivitySubcomponentBuilder
            extends AllActivityModule_ContributeAddPermActivityInjector.PermActivitySubcomponent.Builder {
        private PermActivity seedInstance;

        @Override
        public AllActivityModule_ContributeAddPermActivityInjector.PermActivitySubcomponent build() {
            if (seedInstance == null) {
                // Missing seed throws IllegalStateException naming PermActivity.
                throw new IllegalStateException(PermActivity.class.getCanonicalName() + " must be set");
            }
            return new PermActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PermActivity activity) {
            // Null activity is rejected with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects AddPersonActivity with an AddPersonPresenter.
     */
    private final class AddPersonActivitySubcomponentImpl
            implements AllActivityModule_ContributeAddPersonActivityInjector.AddPersonActivitySubcomponent {
        private AddPersonActivity seedInstance;

        private AddPersonActivitySubcomponentImpl(AddPersonActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private AddPersonContract.View getView() {
            // AddPersonActivityModule maps the seed to AddPersonContract.View.
            return AddPersonActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        private AddPersonPresenter getAddPersonPresenter() {
            // A new AddPersonPresenter per injection.
            return new AddPersonPresenter(getView());
        }

        private void initialize(final AddPersonActivitySubcomponentBuilder builder) {
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(AddPersonActivity activity) {
            injectAddPersonActivity(activity);
        }

        /**
         * Usual order: support dispatcher, framework dispatcher, presenter.
         */
        private AddPersonActivity injectAddPersonActivity(AddPersonActivity instance) {
            BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(instance, getAddPersonPresenter());
            return instance;
        }
    }

    /**
     * Builder for AddPersonActivity, created per dispatch.
     */
    private final class AddPersonActivitySubcomponentBuilder
            extends AllActivityModule_ContributeAddPersonActivityInjector.AddPersonActivitySubcomponent.Builder {
        private AddPersonActivity seedInstance;

        @Override
        public AllActivityModule_ContributeAddPersonActivityInjector.AddPersonActivitySubcomponent build() {
            if (seedInstance == null) {
                // Missing seed throws IllegalStateException naming AddPersonActivity.
                throw new IllegalStateException(AddPersonActivity.class.getCanonicalName() + " must be set");
            }
            return new AddPersonActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddPersonActivity activity) {
            // Null activity is rejected with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects RoleManageActivity with a RoleManagePresenter.
     */
    private final class RoleManageActivitySubcomponentImpl
            implements AllActivityModule_ContributeRoleManageActivityInjector.RoleManageActivitySubcomponent {
        private RoleManageActivity seedInstance;

        private RoleManageActivitySubcomponentImpl(RoleManageActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private RoleManageContract.View getView() {
            // RoleManageActivityModule maps the seed to RoleManageContract.View.
            return RoleManageActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        private RoleManagePresenter getRoleManagePresenter() {
            // New RoleManagePresenter per call.
            return new RoleManagePresenter(getView());
        }

        private void initialize(final RoleManageActivitySubcomponentBuilder builder) {
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(RoleManageActivity activity) {
            injectRoleManageActivity(activity);
        }

        /**
         * Sets the three members and returns the same activity.
         */
        private RoleManageActivity injectRoleManageActivity(RoleManageActivity instance) {
            BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(instance, getRoleManagePresenter());
            return instance;
        }
    }

    /**
     * Builder for RoleManageActivity, created per dispatch.
     */
    private final class RoleManageActivitySubcomponentBuilder
            extends AllActivityModule_ContributeRoleManageActivityInjector.RoleManageActivitySubcomponent.Builder {
        private RoleManageActivity seedInstance;

        @Override
        public AllActivityModule_ContributeRoleManageActivityInjector.RoleManageActivitySubcomponent build() {
            if (seedInstance == null) {
                // Missing seed throws IllegalStateException naming RoleManageActivity.
                throw new IllegalStateException(RoleManageActivity.class.getCanonicalName() + " must be set");
            }
            return new RoleManageActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RoleManageActivity activity) {
            // Null activity is rejected with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects ShopAccountActivity with a ShopAccountPresenter.
     */
    private final class ShopAccountActivitySubcomponentImpl
            implements AllActivityModule_ContributeShopAccountActivityInjector.ShopAccountActivitySubcomponent {
        private ShopAccountActivity seedInstance;

        private ShopAccountActivitySubcomponentImpl(ShopAccountActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private ShopAccountContract.View getView() {
            // ShopAccountActivityModule maps the seed to ShopAccountContract.View.
            return ShopAccountActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        private ShopAccountPresenter getShopAccountPresenter() {
            // A fresh ShopAccountPresenter for each injection.
            return new ShopAccountPresenter(getView());
        }

        private void initialize(final ShopAccountActivitySubcomponentBuilder builder) {
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(ShopAccountActivity activity) {
            injectShopAccountActivity(activity);
        }

        /**
         * Fragment dispatchers from the enclosing component, then the presenter.
         */
        private ShopAccountActivity injectShopAccountActivity(ShopAccountActivity instance) {
            BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(instance, getShopAccountPresenter());
            return instance;
        }
    }

    /**
     * Builder for ShopAccountActivity, created per dispatch.
     */
    private final class ShopAccountActivitySubcomponentBuilder
            extends AllActivityModule_ContributeShopAccountActivityInjector.ShopAccountActivitySubcomponent.Builder {
        private ShopAccountActivity seedInstance;

        @Override
        public AllActivityModule_ContributeShopAccountActivityInjector.ShopAccountActivitySubcomponent build() {
            if (seedInstance == null) {
                // Missing seed throws IllegalStateException naming ShopAccountActivity.
                throw new IllegalStateException(ShopAccountActivity.class.getCanonicalName() + " must be set");
            }
            return new ShopAccountActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ShopAccountActivity activity) {
            // Null activity is rejected with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects ShopManagerActivity with a ShopManagerPresenter.
     */
    private final class ShopManagerActivitySubcomponentImpl
            implements AllActivityModule_ContributeShopManagerActivityInjector.ShopManagerActivitySubcomponent {
        private ShopManagerActivity seedInstance;

        private ShopManagerActivitySubcomponentImpl(ShopManagerActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private ShopManagerContract.View getView() {
            // ShopManagerActivityModule maps the seed to ShopManagerContract.View; it is a
            // separate module from ShopManageActivityModule, which serves ShopIndexActivity.
            return ShopManagerActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        private ShopManagerPresenter getShopManagerPresenter() {
            // A new ShopManagerPresenter per call.
            return new ShopManagerPresenter(getView());
        }

        private void initialize(final ShopManagerActivitySubcomponentBuilder builder) {
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(ShopManagerActivity activity) {
            injectShopManagerActivity(activity);
        }

        /**
         * Usual three-step injection.
         */
        private ShopManagerActivity injectShopManagerActivity(ShopManagerActivity instance) {
            BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(instance, getShopManagerPresenter());
            return instance;
        }
    }

    /**
     * Builder for ShopManagerActivity, created per dispatch.
     */
    private final class ShopManagerActivitySubcomponentBuilder
            extends AllActivityModule_ContributeShopManagerActivityInjector.ShopManagerActivitySubcomponent.Builder {
        private ShopManagerActivity seedInstance;

        @Override
        public AllActivityModule_ContributeShopManagerActivityInjector.ShopManagerActivitySubcomponent build() {
            if (seedInstance == null) {
                // Missing seed throws IllegalStateException naming ShopManagerActivity.
                throw new IllegalStateException(ShopManagerActivity.class.getCanonicalName() + " must be set");
            }
            return new ShopManagerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ShopManagerActivity activity) {
            // Null activity is rejected with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects ShopIndexActivity, which is registered through
     * AllActivityModule_ContributeShopManageActivityInjector.
     */
    private final class ShopIndexActivitySubcomponentImpl
            implements AllActivityModule_ContributeShopManageActivityInjector.ShopIndexActivitySubcomponent {
        private ShopIndexActivity seedInstance;

        private ShopIndexActivitySubcomponentImpl(ShopIndexActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private ShopIndexContract.View getView() {
            // The view factory is ShopManageActivityModule's, applied to the ShopIndexActivity
            // seed, yielding ShopIndexContract.View.
            return ShopManageActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        private ShopIndexPresenter getShopIndexPresenter() {
            // A new ShopIndexPresenter per injection.
            return new ShopIndexPresenter(getView());
        }

        private void initialize(final ShopIndexActivitySubcomponentBuilder builder) {
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(ShopIndexActivity activity) {
            injectShopIndexActivity(activity);
        }

        /**
         * Sets both dispatchers, then the presenter.
         */
        private ShopIndexActivity injectShopIndexActivity(ShopIndexActivity instance) {
            BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(instance, getShopIndexPresenter());
            return instance;
        }
    }

    /**
     * Builder for ShopIndexActivity, extending the builder from
     * AllActivityModule_ContributeShopManageActivityInjector.
     */
    private final class ShopIndexActivitySubcomponentBuilder
            extends AllActivityModule_ContributeShopManageActivityInjector.ShopIndexActivitySubcomponent.Builder {
        private ShopIndexActivity seedInstance;

        @Override
        public AllActivityModule_ContributeShopManageActivityInjector.ShopIndexActivitySubcomponent build() {
            if (seedInstance == null) {
                // Missing seed throws IllegalStateException naming ShopIndexActivity.
                throw new IllegalStateException(ShopIndexActivity.class.getCanonicalName() + " must be set");
            }
            return new ShopIndexActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ShopIndexActivity activity) {
            // Null activity is rejected with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects BAppLoginActivity with a LoginPresenter, the presenter type LoginActivity also
     * receives.
     */
    private final class BAppLoginActivitySubcomponentImpl
            implements AllActivityModule_ContributeBAppLoginActivityInjector.BAppLoginActivitySubcomponent {
        private BAppLoginActivity seedInstance;

        private BAppLoginActivitySubcomponentImpl(BAppLoginActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private LoginContract.View getView() {
            // The LoginContract.View comes from BAppLoginActivityModule rather than
            // LoginActivityModule.
            return BAppLoginActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        private LoginPresenter getLoginPresenter() {
            // Creates a new LoginPresenter per call, independent of any built for LoginActivity.
            return new LoginPresenter(getView());
        }

        private void initialize(final BAppLoginActivitySubcomponentBuilder builder) {
            this.seedInstance = builder.seedInstance;
        }

        @Override
        public void inject(BAppLoginActivity activity) {
            injectBAppLoginActivity(activity);
        }

        /**
         * Usual order: fragment dispatchers, then the presenter.
         */
        private BAppLoginActivity injectBAppLoginActivity(BAppLoginActivity instance) {
            BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
            return instance;
        }
    }

    /**
     * Builder for BAppLoginActivity, created per dispatch.
     */
    private final class BAppLoginActivitySubcomponentBuilder
            extends AllActivityModule_ContributeBAppLoginActivityInjector.BAppLoginActivitySubcomponent.Builder {
        private BAppLoginActivity seedInstance;

        @Override
        public AllActivityModule_ContributeBAppLoginActivityInjector.BAppLoginActivitySubcomponent build() {
            if (seedInstance == null) {
                // Missing seed throws IllegalStateException naming BAppLoginActivity.
                throw new IllegalStateException(BAppLoginActivity.class.getCanonicalName() + " must be set");
            }
            return new BAppLoginActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BAppLoginActivity activity) {
            // Null activity is rejected with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

  /**
   * Builder for RegisterActivity, created fresh by registerActivitySubcomponentBuilderProvider for
   * each dispatch.
   */
  private final class RegisterActivitySubcomponentBuilder
      extends AllActivityModule_ContributeRegisterActivityInjector.RegisterActivitySubcomponent.Builder {
    private RegisterActivity seedInstance;

    @Override
    public AllActivityModule_ContributeRegisterActivityInjector.RegisterActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming RegisterActivity.
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects RegisterActivity with a RegisterPresenter. Its getters are declared after the inject
   * methods, which has no effect on behaviour.
   */
  private final class RegisterActivitySubcomponentImpl
      implements AllActivityModule_ContributeRegisterActivityInjector.RegisterActivitySubcomponent {
    private RegisterActivity seedInstance;

    private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {

      // Copies the seed before any getter can be called.
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegisterActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(RegisterActivity instance) {
      injectRegisterActivity(instance);
    }

    /**
     * Sets the support dispatcher, the framework dispatcher and the presenter on the given
     * activity.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // getRegisterPresenter is defined below; the call builds a new presenter at this point.
      BaseActivity_MembersInjector.injectPresenter(instance, getRegisterPresenter());
      return instance;
    }

    private RegisterPresenter getRegisterPresenter() {
      // Wraps the view from getView in a new RegisterPresenter.
      return new RegisterPresenter(getView());
    }

    private RegisterContract.View getView() {
        // RegisterActivityModule maps the seed to RegisterContract.View.
        return RegisterActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Builder for PersonManageActivity, created per dispatch.
   */
  private final class PersonManageActivitySubcomponentBuilder
      extends AllActivityModule_ContributePersonManageActivityInjector
          .PersonManageActivitySubcomponent.Builder {
    private PersonManageActivity seedInstance;

    @Override
    public AllActivityModule_ContributePersonManageActivityInjector.PersonManageActivitySubcomponent
        build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming PersonManageActivity.
        throw new IllegalStateException(
            PersonManageActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonManageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonManageActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PersonManageActivity with a PersonManagePresenter.
   */
  private final class PersonManageActivitySubcomponentImpl
      implements AllActivityModule_ContributePersonManageActivityInjector
          .PersonManageActivitySubcomponent {
    private PersonManageActivity seedInstance;

    private PersonManageActivitySubcomponentImpl(PersonManageActivitySubcomponentBuilder builder) {

      // Runs initialize so the seed is in place before inject can call getView.
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PersonManageActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(PersonManageActivity instance) {
      injectPersonManageActivity(instance);
    }

    /**
     * Usual three-step injection.
     */
    private PersonManageActivity injectPersonManageActivity(PersonManageActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getPersonManagePresenter());
      return instance;
    }

    private PersonManagePresenter getPersonManagePresenter() {
      // A new PersonManagePresenter per call.
      return new PersonManagePresenter(getView());
    }

    private PersonManageContract.View getView() {
      // PersonManageActivityModule maps the seed to PersonManageContract.View.
      return PersonManageActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Builder for PermManageActivity, created per dispatch.
   */
  private final class PermManageActivitySubcomponentBuilder
      extends AllActivityModule_ContributePermManageActivityInjector
          .PermManageActivitySubcomponent.Builder {
    private PermManageActivity seedInstance;

    @Override
    public AllActivityModule_ContributePermManageActivityInjector.PermManageActivitySubcomponent
        build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming PermManageActivity.
        throw new IllegalStateException(
            PermManageActivity.class.getCanonicalName() + " must be set");
      }
      return new PermManageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PermManageActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PermManageActivity with a PermManagePresenter.
   */
  private final class PermManageActivitySubcomponentImpl
      implements AllActivityModule_ContributePermManageActivityInjector
          .PermManageActivitySubcomponent {
    private PermManageActivity seedInstance;

    private PermManageActivitySubcomponentImpl(PermManageActivitySubcomponentBuilder builder) {

      // Copies the seed once during construction.
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PermManageActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(PermManageActivity instance) {
      injectPermManageActivity(instance);
    }

    /**
     * Both dispatchers from the enclosing component, then the presenter.
     */
    private PermManageActivity injectPermManageActivity(PermManageActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getPermManagePresenter());
      return instance;
    }

    private PermManagePresenter getPermManagePresenter() {
      // A new PermManagePresenter per call.
      return new PermManagePresenter(getView());
    }

    private PermManageContract.View getView() {
      // PermManageActivityModule maps the seed to PermManageContract.View.
      return PermManageActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Injects RentMoneyListActivity; its builder, RentMoneyListActivitySubcomponentBuilder, appears
   * much further down.
   */
  private final class RentMoneyListActivitySubcomponentImpl
      implements AllActivityModule_ContributeRentMoneyListActivityInjector
          .RentMoneyListActivitySubcomponent {
    private RentMoneyListActivity seedInstance;

    private RentMoneyListActivitySubcomponentImpl(RentMoneyListActivitySubcomponentBuilder builder) {

      // Copies the seed so getView can use it during inject.
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RentMoneyListActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(RentMoneyListActivity instance) {
      injectRentMoneyListActivity(instance);
    }

    /**
     * Usual three-step injection.
     */
    private RentMoneyListActivity injectRentMoneyListActivity(RentMoneyListActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The presenter is RentMoneyListPresenter, set through BaseActivity's members injector.
      BaseActivity_MembersInjector.injectPresenter(instance, getRentMoneyListPresenter());
      return instance;
    }

    private RentMoneyListPresenter getRentMoneyListPresenter() {
      // A new RentMoneyListPresenter per call.
      return new RentMoneyListPresenter(getView());
    }

    private RentMoneyListContract.View getView() {
      // RentMoneyListActivityModule maps the seed to RentMoneyListContract.View.
      return RentMoneyListActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Builder for ConfirmUploadImgActivity, created per dispatch.
   */
  private final class ConfirmUploadImgActivitySubcomponentBuilder
      extends AllActivityModule_ContributeConfirmUploadImgActivityInjector
          .ConfirmUploadImgActivitySubcomponent.Builder {
    private ConfirmUploadImgActivity seedInstance;

    @Override
    public AllActivityModule_ContributeConfirmUploadImgActivityInjector.ConfirmUploadImgActivitySubcomponent
        build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming ConfirmUploadImgActivity.
        throw new IllegalStateException(
            ConfirmUploadImgActivity.class.getCanonicalName() + " must be set");
      }
      return new ConfirmUploadImgActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ConfirmUploadImgActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ConfirmUploadImgActivity with a ConfirmUploadImgPresenter.
   */
  private final class ConfirmUploadImgActivitySubcomponentImpl
      implements AllActivityModule_ContributeConfirmUploadImgActivityInjector
          .ConfirmUploadImgActivitySubcomponent {
    private ConfirmUploadImgActivity seedInstance;

    private ConfirmUploadImgActivitySubcomponentImpl(
        ConfirmUploadImgActivitySubcomponentBuilder builder) {

      // Copies the seed once.
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConfirmUploadImgActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ConfirmUploadImgActivity instance) {
      injectConfirmUploadImgActivity(instance);
    }

    /**
     * Sets both fragment dispatchers, then the presenter.
     */
    private ConfirmUploadImgActivity injectConfirmUploadImgActivity(
        ConfirmUploadImgActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getConfirmUploadImgPresenter());
      return instance;
    }

    private ConfirmUploadImgPresenter getConfirmUploadImgPresenter() {
      // A new ConfirmUploadImgPresenter per call.
      return new ConfirmUploadImgPresenter(getView());
    }

    private ConfirmUploadImgContract.View getView() {
      // ConfirmUploadImgActivityModule maps the seed to ConfirmUploadImgContract.View.
      return ConfirmUploadImgActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Builder for TenantryActivity, created per dispatch.
   */
  private final class TenantryActivitySubcomponentBuilder
      extends AllActivityModule_ContributeTenantryActivityInjector.TenantryActivitySubcomponent
          .Builder {
    private TenantryActivity seedInstance;

    @Override
    public AllActivityModule_ContributeTenantryActivityInjector.TenantryActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming TenantryActivity.
        throw new IllegalStateException(
            TenantryActivity.class.getCanonicalName() + " must be set");
      }
      return new TenantryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TenantryActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects TenantryActivity with a TenantryPresenter.
   */
  private final class TenantryActivitySubcomponentImpl
      implements AllActivityModule_ContributeTenantryActivityInjector.TenantryActivitySubcomponent {
    private TenantryActivity seedInstance;

    private TenantryActivitySubcomponentImpl(TenantryActivitySubcomponentBuilder builder) {

      // Copies the seed once.
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TenantryActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(TenantryActivity instance) {
      injectTenantryActivity(instance);
    }

    /**
     * Usual three-step injection.
     */
    private TenantryActivity injectTenantryActivity(TenantryActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getTenantryPresenter());
      return instance;
    }

    private TenantryPresenter getTenantryPresenter() {
      // A new TenantryPresenter per call.
      return new TenantryPresenter(getView());
    }

    private TenantryContract.View getView() {
      // TenantryActivityModule maps the seed to TenantryContract.View.
      return TenantryActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Builder for CommonWebActivity, created per dispatch.
   */
  private final class CommonWebActivitySubcomponentBuilder
      extends AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent
          .Builder {
    private CommonWebActivity seedInstance;

    @Override
    public AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent
        build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming CommonWebActivity.
        throw new IllegalStateException(
            CommonWebActivity.class.getCanonicalName() + " must be set");
      }
      return new CommonWebActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommonWebActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects CommonWebActivity with a CommonWebPresenter.
   */
  private final class CommonWebActivitySubcomponentImpl
      implements AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent {
    private CommonWebActivity seedInstance;

    private CommonWebActivitySubcomponentImpl(CommonWebActivitySubcomponentBuilder builder) {

      // Copies the seed once.
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommonWebActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(CommonWebActivity instance) {
      injectCommonWebActivity(instance);
    }

    /**
     * Fragment dispatchers first, presenter last.
     */
    private CommonWebActivity injectCommonWebActivity(CommonWebActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getCommonWebPresenter());
      return instance;
    }

    private CommonWebPresenter getCommonWebPresenter() {
      // A new CommonWebPresenter per call.
      return new CommonWebPresenter(getView());
    }

    private CommonWebContract.View getView() {
      // CommonWebActivityModule maps the seed to CommonWebContract.View.
      return CommonWebActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Builder for SearchMotorActivity, extending the builder from
   * AllActivityModule_ContributeSearchActivityInjector.
   */
  private final class SearchMotorActivitySubcomponentBuilder
      extends AllActivityModule_ContributeSearchActivityInjector.SearchMotorActivitySubcomponent
          .Builder {
    private SearchMotorActivity seedInstance;

    @Override
    public AllActivityModule_ContributeSearchActivityInjector.SearchMotorActivitySubcomponent
        build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming SearchMotorActivity.
        throw new IllegalStateException(
            SearchMotorActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchMotorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchMotorActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects SearchMotorActivity with a SearchMotorPresenter.
   */
  private final class SearchMotorActivitySubcomponentImpl
      implements AllActivityModule_ContributeSearchActivityInjector.SearchMotorActivitySubcomponent {
    private SearchMotorActivity seedInstance;

    private SearchMotorActivitySubcomponentImpl(SearchMotorActivitySubcomponentBuilder builder) {

      // Copies the seed once.
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchMotorActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(SearchMotorActivity instance) {
      injectSearchMotorActivity(instance);
    }

    /**
     * Usual three-step injection.
     */
    private SearchMotorActivity injectSearchMotorActivity(SearchMotorActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getSearchMotorPresenter());
      return instance;
    }

    private SearchMotorPresenter getSearchMotorPresenter() {
      // A new SearchMotorPresenter per call.
      return new SearchMotorPresenter(getView());
    }

    private SearchMotorContract.View getView() {
      // SearchMotorActivityModule maps the seed to SearchMotorContract.View.
      return SearchMotorActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Builder for PickActivity, created per dispatch.
   */
  private final class PickActivitySubcomponentBuilder
      extends AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent.Builder {
    private PickActivity seedInstance;

    @Override
    public AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming PickActivity.
        throw new IllegalStateException(PickActivity.class.getCanonicalName() + " must be set");
      }
      return new PickActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PickActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PickActivity with a PickPresenter, a different type from the PickShopPresenter used
   * for PickShopActivity.
   */
  private final class PickActivitySubcomponentImpl
      implements AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent {
    private PickActivity seedInstance;

    private PickActivitySubcomponentImpl(PickActivitySubcomponentBuilder builder) {

      // Copies the seed once.
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PickActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(PickActivity instance) {
      injectPickActivity(instance);
    }

    /**
     * Both dispatchers, then the presenter.
     */
    private PickActivity injectPickActivity(PickActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getPickPresenter());
      return instance;
    }

    private PickPresenter getPickPresenter() {
      // A new PickPresenter per call.
      return new PickPresenter(getView());
    }

    private PickContract.View getView() {
      // PickActivityModule maps the seed to PickContract.View.
      return PickActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Injects QrActivity with a QrPresenter; its builder, QrActivitySubcomponentBuilder, appears
   * further down.
   */
  private final class QrActivitySubcomponentImpl
      implements AllActivityModule_ContributeQrActivityInjector.QrActivitySubcomponent {
    private QrActivity seedInstance;

    private QrActivitySubcomponentImpl(QrActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private QrContract.View getView() {
      // QrActivityModule maps the seed to QrContract.View.
      return QrActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private QrPresenter getQrPresenter() {
      // A new QrPresenter per call, separate from any built for CarQrActivity.
      return new QrPresenter(getView());
    }

    private void initialize(final QrActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(QrActivity activity) {
      injectQrActivity(activity);
    }

    /**
     * Usual three-step injection.
     */
    private QrActivity injectQrActivity(QrActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getQrPresenter());
      return instance;
    }
  }

  /**
   * Injects CarQrActivity with a QrPresenter, sharing the presenter type and QrContract.View with
   * QrActivity.
   */
  private final class CarQrActivitySubcomponentImpl
      implements AllActivityModule_ContributeCarQrActivityInjector.CarQrActivitySubcomponent {
    private CarQrActivity seedInstance;

    private CarQrActivitySubcomponentImpl(CarQrActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private QrContract.View getView() {
      // The view for this screen comes from CarQrActivityModule, not QrActivityModule.
      return CarQrActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private QrPresenter getQrPresenter() {
      // A new QrPresenter per call.
      return new QrPresenter(getView());
    }

    private void initialize(final CarQrActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(CarQrActivity activity) {
      injectCarQrActivity(activity);
    }

    /**
     * Calls the enclosing component's dispatcher getters without the explicit qualifier; each call
     * still builds a new dispatcher.
     */
    private CarQrActivity injectCarQrActivity(CarQrActivity instance) {
      BaseInjectActivity_MembersInjector
          .injectSupportFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector
          .injectFrameworkFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getQrPresenter());
      return instance;
    }
  }

  /**
   * Builder for CarQrActivity, created per dispatch.
   */
  private final class CarQrActivitySubcomponentBuilder
      extends AllActivityModule_ContributeCarQrActivityInjector.CarQrActivitySubcomponent.Builder {
    private CarQrActivity seedInstance;

    @Override
    public AllActivityModule_ContributeCarQrActivityInjector.CarQrActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming CarQrActivity.
        throw new IllegalStateException(CarQrActivity.class.getCanonicalName() + " must be set");
      }
      return new CarQrActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CarQrActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects BillDetailActivity with a BillDetailPresenter.
   */
  private final class BillDetailActivitySubcomponentImpl
      implements AllActivityModule_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent {
    private BillDetailActivity seedInstance;

    private BillDetailActivitySubcomponentImpl(BillDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private BillDetailContract.View getView() {
      // BillDetailActivityModule maps the seed to BillDetailContract.View.
      return BillDetailActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private BillDetailPresenter getBillDetailPresenter() {
      // A new BillDetailPresenter per call, not shared with the fragment or search screens.
      return new BillDetailPresenter(getView());
    }

    private void initialize(final BillDetailActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(BillDetailActivity activity) {
      injectBillDetailActivity(activity);
    }

    /**
     * Usual three-step injection.
     */
    private BillDetailActivity injectBillDetailActivity(BillDetailActivity instance) {
      BaseInjectActivity_MembersInjector
          .injectSupportFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector
          .injectFrameworkFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getBillDetailPresenter());
      return instance;
    }
  }

  /**
   * Builder for BillDetailActivity, created per dispatch.
   */
  private final class BillDetailActivitySubcomponentBuilder
      extends AllActivityModule_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent.Builder {
    private BillDetailActivity seedInstance;

    @Override
    public AllActivityModule_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming BillDetailActivity.
        throw new IllegalStateException(BillDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new BillDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BillDetailActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects SearchBillDetailActivity with a BillDetailPresenter, the third screen using that
   * presenter type.
   */
  private final class SearchBillDetailActivitySubcomponentImpl
      implements AllActivityModule_ContributeSearchBillDetailActivityInjector.SearchBillDetailActivitySubcomponent {
    private SearchBillDetailActivity seedInstance;

    private SearchBillDetailActivitySubcomponentImpl(SearchBillDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private BillDetailContract.View getView() {
      // SearchBillDetailActivityModule supplies the BillDetailContract.View here.
      return SearchBillDetailActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private BillDetailPresenter getBillDetailPresenter() {
      // A new BillDetailPresenter per call.
      return new BillDetailPresenter(getView());
    }

    private void initialize(final SearchBillDetailActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(SearchBillDetailActivity activity) {
      injectSearchBillDetailActivity(activity);
    }

    /**
     * Fragment dispatchers first, presenter last.
     */
    private SearchBillDetailActivity injectSearchBillDetailActivity(SearchBillDetailActivity instance) {
      BaseInjectActivity_MembersInjector
          .injectSupportFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector
          .injectFrameworkFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getBillDetailPresenter());
      return instance;
    }
  }

  /**
   * Builder for SearchBillDetailActivity, created per dispatch.
   */
  private final class SearchBillDetailActivitySubcomponentBuilder
      extends AllActivityModule_ContributeSearchBillDetailActivityInjector.SearchBillDetailActivitySubcomponent.Builder {
    private SearchBillDetailActivity seedInstance;

    @Override
    public AllActivityModule_ContributeSearchBillDetailActivityInjector.SearchBillDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming SearchBillDetailActivity.
        throw new IllegalStateException(SearchBillDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchBillDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchBillDetailActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects AddMotorcycleActivity with an AddMotorcyclePresenter.
   */
  private final class AddMotorcycleActivitySubcomponentImpl
      implements AllActivityModule_ContributeAddMotorcycleActivityInjector.AddMotorcycleActivitySubcomponent {
    private AddMotorcycleActivity seedInstance;

    private AddMotorcycleActivitySubcomponentImpl(AddMotorcycleActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private AddMotorcycleContract.View getView() {
      // AddMotorcycleActivityModule maps the seed to AddMotorcycleContract.View.
      return AddMotorcycleActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private AddMotorcyclePresenter getAddMotorcyclePresenter() {
      // A new AddMotorcyclePresenter per call.
      return new AddMotorcyclePresenter(getView());
    }

    private void initialize(final AddMotorcycleActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(AddMotorcycleActivity activity) {
      injectAddMotorcycleActivity(activity);
    }

    /**
     * Usual three-step injection.
     */
    private AddMotorcycleActivity injectAddMotorcycleActivity(AddMotorcycleActivity instance) {
      BaseInjectActivity_MembersInjector
          .injectSupportFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector
          .injectFrameworkFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getAddMotorcyclePresenter());
      return instance;
    }
  }

  /**
   * Builder for AddMotorcycleActivity, created per dispatch.
   */
  private final class AddMotorcycleActivitySubcomponentBuilder
      extends AllActivityModule_ContributeAddMotorcycleActivityInjector.AddMotorcycleActivitySubcomponent.Builder {
    private AddMotorcycleActivity seedInstance;

    @Override
    public AllActivityModule_ContributeAddMotorcycleActivityInjector.AddMotorcycleActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming AddMotorcycleActivity.
        throw new IllegalStateException(AddMotorcycleActivity.class.getCanonicalName() + " must be set");
      }
      return new AddMotorcycleActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddMotorcycleActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects SearchOrderActivity with a SearchOrderPresenter.
   */
  private final class SearchOrderActivitySubcomponentImpl
      implements AllActivityModule_ContributeSearchOrderActivityInjector.SearchOrderActivitySubcomponent {
    private SearchOrderActivity seedInstance;

    private SearchOrderActivitySubcomponentImpl(SearchOrderActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private SearchOrderContract.View getView() {
      // SearchOrderActivityModule maps the seed to SearchOrderContract.View.
      return SearchOrderActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private SearchOrderPresenter getSearchOrderPresenter() {
      // A new SearchOrderPresenter per call.
      return new SearchOrderPresenter(getView());
    }

    private void initialize(final SearchOrderActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(SearchOrderActivity activity) {
      injectSearchOrderActivity(activity);
    }

    /**
     * Both dispatchers, then the presenter.
     */
    private SearchOrderActivity injectSearchOrderActivity(SearchOrderActivity instance) {
      BaseInjectActivity_MembersInjector
          .injectSupportFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector
          .injectFrameworkFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getSearchOrderPresenter());
      return instance;
    }
  }

  /**
   * Builder for SearchOrderActivity, created per dispatch.
   */
  private final class SearchOrderActivitySubcomponentBuilder
      extends AllActivityModule_ContributeSearchOrderActivityInjector.SearchOrderActivitySubcomponent.Builder {
    private SearchOrderActivity seedInstance;

    @Override
    public AllActivityModule_ContributeSearchOrderActivityInjector.SearchOrderActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming SearchOrderActivity.
        throw new IllegalStateException(SearchOrderActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchOrderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchOrderActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MotorManagerActivity1 with a MotorManagerPresenter.
   */
  private final class MotorManagerActivity1SubcomponentImpl
      implements AllActivityModule_ContributeMotorManagerActivityInjector.MotorManagerActivity1Subcomponent {
    private MotorManagerActivity1 seedInstance;

    private MotorManagerActivity1SubcomponentImpl(MotorManagerActivity1SubcomponentBuilder builder) {
      initialize(builder);
    }

    private MotorManagerContract.View getView() {
      // MotorManagerActivityModule's factory is applied to the MotorManagerActivity1 seed to yield
      // MotorManagerContract.View.
      return MotorManagerActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MotorManagerPresenter getMotorManagerPresenter() {
      // A new MotorManagerPresenter per call.
      return new MotorManagerPresenter(getView());
    }

    private void initialize(final MotorManagerActivity1SubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MotorManagerActivity1 activity) {
      injectMotorManagerActivity1(activity);
    }

    /**
     * Usual three-step injection.
     */
    private MotorManagerActivity1 injectMotorManagerActivity1(MotorManagerActivity1 instance) {
      BaseInjectActivity_MembersInjector
          .injectSupportFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector
          .injectFrameworkFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getMotorManagerPresenter());
      return instance;
    }
  }

  /**
   * Builder for MotorManagerActivity1, created per dispatch.
   */
  private final class MotorManagerActivity1SubcomponentBuilder
      extends AllActivityModule_ContributeMotorManagerActivityInjector.MotorManagerActivity1Subcomponent.Builder {
    private MotorManagerActivity1 seedInstance;

    @Override
    public AllActivityModule_ContributeMotorManagerActivityInjector.MotorManagerActivity1Subcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming MotorManagerActivity1.
        throw new IllegalStateException(MotorManagerActivity1.class.getCanonicalName() + " must be set");
      }
      return new MotorManagerActivity1SubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MotorManagerActivity1 instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MotorDetailActivity with a MotorDetailPresenter.
   */
  private final class MotorDetailActivitySubcomponentImpl
      implements AllActivityModule_ContributeMotorDetailActivityInjector.MotorDetailActivitySubcomponent {
    private MotorDetailActivity seedInstance;

    private MotorDetailActivitySubcomponentImpl(MotorDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private MotorDetailContract.View getView() {
      // MotorDetailActivityModule maps the seed to MotorDetailContract.View.
      return MotorDetailActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MotorDetailPresenter getMotorDetailPresenter() {
      // A new MotorDetailPresenter per call.
      return new MotorDetailPresenter(getView());
    }

    private void initialize(final MotorDetailActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MotorDetailActivity activity) {
      injectMotorDetailActivity(activity);
    }

    /**
     * Fragment dispatchers, then the presenter.
     */
    private MotorDetailActivity injectMotorDetailActivity(MotorDetailActivity instance) {
      BaseInjectActivity_MembersInjector
          .injectSupportFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector
          .injectFrameworkFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getMotorDetailPresenter());
      return instance;
    }
  }

  /**
   * Builder for MotorDetailActivity, created per dispatch.
   */
  private final class MotorDetailActivitySubcomponentBuilder
      extends AllActivityModule_ContributeMotorDetailActivityInjector.MotorDetailActivitySubcomponent.Builder {
    private MotorDetailActivity seedInstance;

    @Override
    public AllActivityModule_ContributeMotorDetailActivityInjector.MotorDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming MotorDetailActivity.
        throw new IllegalStateException(MotorDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new MotorDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MotorDetailActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for RentMoneyListActivity, pairing with the Impl declared earlier.
   */
  private final class RentMoneyListActivitySubcomponentBuilder
      extends AllActivityModule_ContributeRentMoneyListActivityInjector.RentMoneyListActivitySubcomponent.Builder {
    private RentMoneyListActivity seedInstance;

    @Override
    public AllActivityModule_ContributeRentMoneyListActivityInjector.RentMoneyListActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming RentMoneyListActivity.
        throw new IllegalStateException(RentMoneyListActivity.class.getCanonicalName() + " must be set");
      }
      return new RentMoneyListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RentMoneyListActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for QrActivity, pairing with QrActivitySubcomponentImpl declared above.
   */
  private final class QrActivitySubcomponentBuilder
      extends AllActivityModule_ContributeQrActivityInjector.QrActivitySubcomponent.Builder {
    private QrActivity seedInstance;

    @Override
    public AllActivityModule_ContributeQrActivityInjector.QrActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming QrActivity.
        throw new IllegalStateException(QrActivity.class.getCanonicalName() + " must be set");
      }
      return new QrActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QrActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for NewMapActivity, created per dispatch.
   */
  private final class NewMapActivitySubcomponentBuilder
      extends AllActivityModule_ContributeNewMapActivityInjector.NewMapActivitySubcomponent.Builder {
    private NewMapActivity seedInstance;

    @Override
    public AllActivityModule_ContributeNewMapActivityInjector.NewMapActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming NewMapActivity.
        throw new IllegalStateException(NewMapActivity.class.getCanonicalName() + " must be set");
      }
      return new NewMapActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewMapActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects NewMapActivity with a MapPresenter, one of three map screens sharing that presenter
   * type.
   */
  private final class NewMapActivitySubcomponentImpl
      implements AllActivityModule_ContributeNewMapActivityInjector.NewMapActivitySubcomponent {
    private NewMapActivity seedInstance;

    private NewMapActivitySubcomponentImpl(NewMapActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private MapContract.View getView() {
      // NewMapActivityModule maps the seed to MapContract.View.
      return NewMapActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MapPresenter getMapPresenter() {
      // A new MapPresenter per call.
      return new MapPresenter(getView());
    }

    private void initialize(final NewMapActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(NewMapActivity activity) {
      injectNewMapActivity(activity);
    }

    /**
     * Usual three-step injection.
     */
    private NewMapActivity injectNewMapActivity(NewMapActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getMapPresenter());
      return instance;
    }
  }

  /**
   * Builder for MapActivity, extending the MapActivitySubcomponent builder from
   * AllActivityModule_ContributeMapActivity1Injector.
   */
  private final class MapActivitySubcomponentBuilder
      extends AllActivityModule_ContributeMapActivity1Injector.MapActivitySubcomponent.Builder {
    private MapActivity seedInstance;

    @Override
    public AllActivityModule_ContributeMapActivity1Injector.MapActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming MapActivity.
        throw new IllegalStateException(MapActivity.class.getCanonicalName() + " must be set");
      }
      return new MapActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MapActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MapActivity with a MapPresenter.
   */
  private final class MapActivitySubcomponentImpl
      implements AllActivityModule_ContributeMapActivity1Injector.MapActivitySubcomponent {
    private MapActivity seedInstance;

    private MapActivitySubcomponentImpl(MapActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private MapContract.View getView() {
      // For MapActivity the view factory is MapActivity1Module's, applied to the MapActivity seed.
      return MapActivity1Module_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MapPresenter getMapPresenter() {
      // A new MapPresenter per call.
      return new MapPresenter(getView());
    }

    private void initialize(final MapActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MapActivity activity) {
      injectMapActivity(activity);
    }

    /**
     * Fragment dispatchers, then the presenter.
     */
    private MapActivity injectMapActivity(MapActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getMapPresenter());
      return instance;
    }
  }

  /**
   * Builder for MapActivity1, extending the MapActivity1Subcomponent builder from
   * AllActivityModule_ContributeMapActivityInjector.
   */
  private final class MapActivity1SubcomponentBuilder
      extends AllActivityModule_ContributeMapActivityInjector.MapActivity1Subcomponent.Builder {
    private MapActivity1 seedInstance;

    @Override
    public AllActivityModule_ContributeMapActivityInjector.MapActivity1Subcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming MapActivity1.
        throw new IllegalStateException(MapActivity1.class.getCanonicalName() + " must be set");
      }
      return new MapActivity1SubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MapActivity1 instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MapActivity1 with a MapPresenter.
   */
  private final class MapActivity1SubcomponentImpl
      implements AllActivityModule_ContributeMapActivityInjector.MapActivity1Subcomponent {
    private MapActivity1 seedInstance;

    private MapActivity1SubcomponentImpl(MapActivity1SubcomponentBuilder builder) {
      initialize(builder);
    }

    private MapContract.View getView() {
      // For MapActivity1 the view factory is MapActivityModule's, applied to the MapActivity1
      // seed.
      return MapActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MapPresenter getMapPresenter() {
      // A new MapPresenter per call.
      return new MapPresenter(getView());
    }

    private void initialize(final MapActivity1SubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MapActivity1 activity) {
      injectMapActivity1(activity);
    }

    /**
     * Usual three-step injection.
     */
    private MapActivity1 injectMapActivity1(MapActivity1 instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getMapPresenter());
      return instance;
    }
  }

  /**
   * Builder for WithdrawStateActivity, created per dispatch.
   */
  private final class WithdrawStateActivitySubcomponentBuilder
      extends AllActivityModule_ContributeWithdrawStateActivityInjector.WithdrawStateActivitySubcomponent.Builder {
    private WithdrawStateActivity seedInstance;

    @Override
    public AllActivityModule_ContributeWithdrawStateActivityInjector.WithdrawStateActivitySubcomponent
        build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming WithdrawStateActivity.
        throw new IllegalStateException(
            WithdrawStateActivity.class.getCanonicalName() + " must be set");
      }
      return new WithdrawStateActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WithdrawStateActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects WithdrawStateActivity with a WithdrawStatePresenter.
   */
  private final class WithdrawStateActivitySubcomponentImpl
      implements AllActivityModule_ContributeWithdrawStateActivityInjector.WithdrawStateActivitySubcomponent {
    private WithdrawStateActivity seedInstance;

    private WithdrawStateActivitySubcomponentImpl(
        WithdrawStateActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private WithdrawStateContract.View getView() {
      // WithdrawStateActivityModule maps the seed to WithdrawStateContract.View.
      return WithdrawStateActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private WithdrawStatePresenter getWithdrawStatePresenter() {
      // A new WithdrawStatePresenter per call.
      return new WithdrawStatePresenter(getView());
    }

    private void initialize(final WithdrawStateActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(WithdrawStateActivity activity) {
      injectWithdrawStateActivity(activity);
    }

    /**
     * Both dispatchers, then the presenter.
     */
    private WithdrawStateActivity injectWithdrawStateActivity(WithdrawStateActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getWithdrawStatePresenter());
      return instance;
    }
  }

  /**
   * Builder for WithdrawActivity, created per dispatch.
   */
  private final class WithdrawActivitySubcomponentBuilder
      extends AllActivityModule_ContributeWithdrawActivityInjector.WithdrawActivitySubcomponent.Builder {
    private WithdrawActivity seedInstance;

    @Override
    public AllActivityModule_ContributeWithdrawActivityInjector.WithdrawActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming WithdrawActivity.
        throw new IllegalStateException(
            WithdrawActivity.class.getCanonicalName() + " must be set");
      }
      return new WithdrawActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WithdrawActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects WithdrawActivity with a WithdrawPresenter.
   */
  private final class WithdrawActivitySubcomponentImpl
      implements AllActivityModule_ContributeWithdrawActivityInjector.WithdrawActivitySubcomponent {
    private WithdrawActivity seedInstance;

    private WithdrawActivitySubcomponentImpl(WithdrawActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private WithdrawContract.View getView() {
      // WithdrawActivityModule maps the seed to WithdrawContract.View.
      return WithdrawActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private WithdrawPresenter getWithdrawPresenter() {
      // A new WithdrawPresenter per call.
      return new WithdrawPresenter(getView());
    }

    private void initialize(final WithdrawActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(WithdrawActivity activity) {
      injectWithdrawActivity(activity);
    }

    /**
     * Usual three-step injection.
     */
    private WithdrawActivity injectWithdrawActivity(WithdrawActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getWithdrawPresenter());
      return instance;
    }
  }

  /**
   * Builder for AccountActivity, created per dispatch.
   */
  private final class AccountActivitySubcomponentBuilder
      extends AllActivityModule_ContributeAccountActivityInjector.AccountActivitySubcomponent.Builder {
    private AccountActivity seedInstance;

    @Override
    public AllActivityModule_ContributeAccountActivityInjector.AccountActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming AccountActivity.
        throw new IllegalStateException(
            AccountActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects AccountActivity with an AccountPresenter.
   */
  private final class AccountActivitySubcomponentImpl
      implements AllActivityModule_ContributeAccountActivityInjector.AccountActivitySubcomponent {
    private AccountActivity seedInstance;

    private AccountActivitySubcomponentImpl(AccountActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private AccountContract.View getView() {
      // AccountActivityModule maps the seed to AccountContract.View.
      return AccountActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private AccountPresenter getAccountPresenter() {
      // A new AccountPresenter per call.
      return new AccountPresenter(getView());
    }

    private void initialize(final AccountActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(AccountActivity activity) {
      injectAccountActivity(activity);
    }

    /**
     * Fragment dispatchers, then the presenter.
     */
    private AccountActivity injectAccountActivity(AccountActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getAccountPresenter());
      return instance;
    }
  }

  /**
   * Builder for OrdersDetailActivity, created per dispatch.
   */
  private final class OrdersDetailActivitySubcomponentBuilder
      extends AllActivityModule_ContributeOrdersDetailActivityInjector.OrdersDetailActivitySubcomponent.Builder {
    private OrdersDetailActivity seedInstance;

    @Override
    public AllActivityModule_ContributeOrdersDetailActivityInjector.OrdersDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming OrdersDetailActivity.
        throw new IllegalStateException(
            OrdersDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new OrdersDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrdersDetailActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects OrdersDetailActivity with an OrdersDetailPresenter.
   */
  private final class OrdersDetailActivitySubcomponentImpl
      implements AllActivityModule_ContributeOrdersDetailActivityInjector.OrdersDetailActivitySubcomponent {
    private OrdersDetailActivity seedInstance;

    private OrdersDetailActivitySubcomponentImpl(OrdersDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private OrdersDetailContract.View getView() {
      // OrdersDetailActivityModule maps the seed to OrdersDetailContract.View.
      return OrdersDetailActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private OrdersDetailPresenter getOrdersDetailPresenter() {
      // A new OrdersDetailPresenter per call.
      return new OrdersDetailPresenter(getView());
    }

    private void initialize(final OrdersDetailActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(OrdersDetailActivity activity) {
      injectOrdersDetailActivity(activity);
    }

    /**
     * Usual three-step injection.
     */
    private OrdersDetailActivity injectOrdersDetailActivity(OrdersDetailActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(
          instance, getOrdersDetailPresenter());
      return instance;
    }
  }

  /**
   * Builder for OrdersActivity, created per dispatch.
   */
  private final class OrdersActivitySubcomponentBuilder
      extends AllActivityModule_ContributeOrdersActivityInjector.OrdersActivitySubcomponent.Builder {
    private OrdersActivity seedInstance;

    @Override
    public AllActivityModule_ContributeOrdersActivityInjector.OrdersActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming OrdersActivity.
        throw new IllegalStateException(
            OrdersActivity.class.getCanonicalName() + " must be set");
      }
      return new OrdersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrdersActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects OrdersActivity with an OrdersPresenter, separate from OrderFragment's OrderPresenter.
   */
  private final class OrdersActivitySubcomponentImpl
      implements AllActivityModule_ContributeOrdersActivityInjector.OrdersActivitySubcomponent {
    private OrdersActivity seedInstance;

    private OrdersActivitySubcomponentImpl(OrdersActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private OrdersContract.View getView() {
      // OrdersActivityModule maps the seed to OrdersContract.View.
      return OrdersActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private OrdersPresenter getOrdersPresenter() {
      // A new OrdersPresenter per call.
      return new OrdersPresenter(getView());
    }

    private void initialize(final OrdersActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(OrdersActivity activity) {
      injectOrdersActivity(activity);
    }

    /**
     * Both dispatchers, then the presenter.
     */
    private OrdersActivity injectOrdersActivity(OrdersActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getOrdersPresenter());
      return instance;
    }
  }

  /**
   * Injects ShopImgActivity with a ShopImgPresenter.
   */
  private final class ShopImgActivitySubcomponentImpl
      implements AllActivityModule_ContributeShopInfoActivityInjector.ShopImgActivitySubcomponent {
    private ShopImgActivity seedInstance;

    private ShopImgActivitySubcomponentImpl(ShopImgActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private ShopImgContract.View getView() {
      // For ShopImgActivity the view factory is ShopInfoActivityModule's, which yields
      // ShopImgContract.View.
      return ShopInfoActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private ShopImgPresenter getShopImgPresenter() {
      // A new ShopImgPresenter per call.
      return new ShopImgPresenter(getView());
    }

    private void initialize(final ShopImgActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ShopImgActivity activity) {
      injectShopImgActivity(activity);
    }

    /**
     * Usual three-step injection.
     */
    private ShopImgActivity injectShopImgActivity(ShopImgActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getShopImgPresenter());
      return instance;
    }
  }

  /**
   * Builder for ShopImgActivity, extending the builder from
   * AllActivityModule_ContributeShopInfoActivityInjector.
   */
  private final class ShopImgActivitySubcomponentBuilder
      extends AllActivityModule_ContributeShopInfoActivityInjector.ShopImgActivitySubcomponent.Builder {
    private ShopImgActivity seedInstance;

    @Override
    public AllActivityModule_ContributeShopInfoActivityInjector.ShopImgActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming ShopImgActivity.
        throw new IllegalStateException(ShopImgActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopImgActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopImgActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects EditBankCardInfoActivity with a BankCardInfoPresenter, sharing that presenter type
   * with BankCardInfoActivity.
   */
  private final class EditBankCardInfoActivitySubcomponentImpl
      implements AllActivityModule_ContributeEditBankCardInfoActivityInjector.EditBankCardInfoActivitySubcomponent {
    private EditBankCardInfoActivity seedInstance;

    private EditBankCardInfoActivitySubcomponentImpl(EditBankCardInfoActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private BankCardInfoContract.View getView() {
      // EditBankCardInfoActivityModule supplies the BankCardInfoContract.View for the edit screen.
      return EditBankCardInfoActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private BankCardInfoPresenter getBankCardInfoPresenter() {
      // A new BankCardInfoPresenter per call.
      return new BankCardInfoPresenter(getView());
    }

    private void initialize(final EditBankCardInfoActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(EditBankCardInfoActivity activity) {
      injectEditBankCardInfoActivity(activity);
    }

    /**
     * Fragment dispatchers, then the presenter.
     */
    private EditBankCardInfoActivity injectEditBankCardInfoActivity(EditBankCardInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getBankCardInfoPresenter());
      return instance;
    }
  }

  /**
   * Builder for EditBankCardInfoActivity, created per dispatch.
   */
  private final class EditBankCardInfoActivitySubcomponentBuilder
      extends AllActivityModule_ContributeEditBankCardInfoActivityInjector.EditBankCardInfoActivitySubcomponent.Builder {
    private EditBankCardInfoActivity seedInstance;

    @Override
    public AllActivityModule_ContributeEditBankCardInfoActivityInjector.EditBankCardInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming EditBankCardInfoActivity.
        throw new IllegalStateException(EditBankCardInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new EditBankCardInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditBankCardInfoActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects BankCardInfoActivity with a BankCardInfoPresenter.
   */
  private final class BankCardInfoActivitySubcomponentImpl
      implements AllActivityModule_ContributeBankCardInfoActivityInjector.BankCardInfoActivitySubcomponent {
    private BankCardInfoActivity seedInstance;

    private BankCardInfoActivitySubcomponentImpl(BankCardInfoActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private BankCardInfoContract.View getView() {
      // BankCardInfoActivityModule maps the seed to BankCardInfoContract.View.
      return BankCardInfoActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private BankCardInfoPresenter getBankCardInfoPresenter() {
      // A new BankCardInfoPresenter per call, independent of the edit screen's presenter.
      return new BankCardInfoPresenter(getView());
    }

    private void initialize(final BankCardInfoActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(BankCardInfoActivity activity) {
      injectBankCardInfoActivity(activity);
    }

    /**
     * Usual three-step injection.
     */
    private BankCardInfoActivity injectBankCardInfoActivity(BankCardInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getBankCardInfoPresenter());
      return instance;
    }
  }

  /**
   * Builder for BankCardInfoActivity, created per dispatch.
   */
  private final class BankCardInfoActivitySubcomponentBuilder
      extends AllActivityModule_ContributeBankCardInfoActivityInjector.BankCardInfoActivitySubcomponent.Builder {
    private BankCardInfoActivity seedInstance;

    @Override
    public AllActivityModule_ContributeBankCardInfoActivityInjector.BankCardInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming BankCardInfoActivity.
        throw new IllegalStateException(BankCardInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new BankCardInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BankCardInfoActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects LegalPersonInfoActivity with a LegalPersonInfoPresenter.
   */
  private final class LegalPersonInfoActivitySubcomponentImpl
      implements AllActivityModule_ContributeLegalPersonInfoActivityInjector.LegalPersonInfoActivitySubcomponent {
    private LegalPersonInfoActivity seedInstance;

    private LegalPersonInfoActivitySubcomponentImpl(LegalPersonInfoActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private LegalPersonInfoContract.View getView() {
      // LegalPersonInfoActivityModule maps the seed to LegalPersonInfoContract.View.
      return LegalPersonInfoActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private LegalPersonInfoPresenter getLegalPersonInfoPresenter() {
      // A new LegalPersonInfoPresenter per call.
      return new LegalPersonInfoPresenter(getView());
    }

    private void initialize(final LegalPersonInfoActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(LegalPersonInfoActivity activity) {
      injectLegalPersonInfoActivity(activity);
    }

    /**
     * Both dispatchers, then the presenter.
     */
    private LegalPersonInfoActivity injectLegalPersonInfoActivity(LegalPersonInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getLegalPersonInfoPresenter());
      return instance;
    }
  }

  /**
   * Builder for LegalPersonInfoActivity, created per dispatch.
   */
  private final class LegalPersonInfoActivitySubcomponentBuilder
      extends AllActivityModule_ContributeLegalPersonInfoActivityInjector.LegalPersonInfoActivitySubcomponent.Builder {
    private LegalPersonInfoActivity seedInstance;

    @Override
    public AllActivityModule_ContributeLegalPersonInfoActivityInjector.LegalPersonInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming LegalPersonInfoActivity.
        throw new IllegalStateException(LegalPersonInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new LegalPersonInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LegalPersonInfoActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MsgActivity with a MsgPresenter.
   */
  private final class MsgActivitySubcomponentImpl
      implements AllActivityModule_ContributeMsgActivityInjector.MsgActivitySubcomponent {
    private MsgActivity seedInstance;

    private MsgActivitySubcomponentImpl(MsgActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private MsgContract.View getView() {
      // MsgActivityModule maps the seed to MsgContract.View.
      return MsgActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MsgPresenter getMsgPresenter() {
      // A new MsgPresenter per call.
      return new MsgPresenter(getView());
    }

    private void initialize(final MsgActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MsgActivity activity) {
      injectMsgActivity(activity);
    }

    /**
     * Usual three-step injection.
     */
    private MsgActivity injectMsgActivity(MsgActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getMsgPresenter());
      return instance;
    }
  }

  /**
   * Builder for MsgActivity, created per dispatch.
   */
  private final class MsgActivitySubcomponentBuilder
      extends AllActivityModule_ContributeMsgActivityInjector.MsgActivitySubcomponent.Builder {
    private MsgActivity seedInstance;

    @Override
    public AllActivityModule_ContributeMsgActivityInjector.MsgActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming MsgActivity.
        throw new IllegalStateException(MsgActivity.class.getCanonicalName() + " must be set");
      }
      return new MsgActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MsgActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects BusinessActivity with a BusinessPresenter.
   */
  private final class BusinessActivitySubcomponentImpl
      implements AllActivityModule_ContributeBusinessActivityInjector.BusinessActivitySubcomponent {
    private BusinessActivity seedInstance;

    private BusinessActivitySubcomponentImpl(BusinessActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private BusinessContract.View getView() {
      // BusinessActivityModule maps the seed to BusinessContract.View.
      return BusinessActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private BusinessPresenter getBusinessPresenter() {
      // A new BusinessPresenter per call.
      return new BusinessPresenter(getView());
    }

    private void initialize(final BusinessActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(BusinessActivity activity) {
      injectBusinessActivity(activity);
    }

    /**
     * Fragment dispatchers, then the presenter.
     */
    private BusinessActivity injectBusinessActivity(BusinessActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getBusinessPresenter());
      return instance;
    }
  }

  /**
   * Builder for BusinessActivity, created per dispatch.
   */
  private final class BusinessActivitySubcomponentBuilder
      extends AllActivityModule_ContributeBusinessActivityInjector.BusinessActivitySubcomponent.Builder {
    private BusinessActivity seedInstance;

    @Override
    public AllActivityModule_ContributeBusinessActivityInjector.BusinessActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming BusinessActivity.
        throw new IllegalStateException(BusinessActivity.class.getCanonicalName() + " must be set");
      }
      return new BusinessActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BusinessActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MainActivity with a MainPresenter. Its support-fragment dispatcher is a route by which
   * fragments hosted in the activity, such as HomeFragment, MineFragment or OrderFragment, can
   * reach their own Impls.
   */
  private final class MainActivitySubcomponentImpl
      implements AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent {
    private MainActivity seedInstance;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private MainContract.View getView() {
      // MainActivityModule maps the seed to MainContract.View.
      return MainActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MainPresenter getMainPresenter() {
      // A new MainPresenter per call.
      return new MainPresenter(getView());
    }

    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Usual three-step injection.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
      return instance;
    }
  }

  /**
   * Builder for MainActivity, created per dispatch.
   */
  private final class MainActivitySubcomponentBuilder
      extends AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming MainActivity.
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects LoginActivity with a LoginPresenter, sharing that presenter type with
   * BAppLoginActivity.
   */
  private final class LoginActivitySubcomponentImpl
      implements AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent {
    private LoginActivity seedInstance;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private LoginContract.View getView() {
      // LoginActivityModule maps the seed to LoginContract.View.
      return LoginActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private LoginPresenter getLoginPresenter() {
      // A new LoginPresenter per call.
      return new LoginPresenter(getView());
    }

    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Both dispatchers, then the presenter.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  /**
   * Builder for LoginActivity, created per dispatch.
   */
  private final class LoginActivitySubcomponentBuilder
      extends AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        // Missing seed throws IllegalStateException naming LoginActivity.
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      // Null activity is rejected with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Collects the one required module; use as
   * DaggerMyAppComponent.builder().myAppModule(module).build().
   */
  public static final class Builder {
    /**
     * Required and null until myAppModule is called; build refuses to continue without it.
     */
    private MyAppModule myAppModule;

    /**
     * Private, so builder() is the only way to get an instance.
     */
    private Builder() {
    }

    /**
     * Returns the MyAppComponent interface, so callers do not depend on this class directly.
     */
    public MyAppComponent build() {
      // Example: calling build with no module throws IllegalStateException whose message is
      // MyAppModule's canonical name plus " must be set".
      if (myAppModule == null) {
        throw new IllegalStateException(MyAppModule.class.getCanonicalName() + " must be set");
      }
      // The component constructor reads myAppModule during initialize, which is why the check must
      // come first.
      return new DaggerMyAppComponent(this);
    }

    public Builder myAppModule(MyAppModule myAppModule) {
      // A null module throws NullPointerException here; calling this again replaces the earlier
      // module.
      this.myAppModule = Preconditions.checkNotNull(myAppModule);
      // Returns this so the call can be chained into build.
      return this;
    }
  }
}
