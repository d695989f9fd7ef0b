/*
 * Names, as bodiless abstract methods, each activity that takes part in dependency injection, each
 * method marked with the activity scope. The module itself only declares BaseActivityComponent as
 * a subcomponent; the per-activity wiring lives in companion classes named AllActivityModule_ plus
 * the capitalized method name, such as AllActivityModule_ContributeAccountActivityInjector, each
 * filing a subcomponent builder in a map keyed by activity class. Method names need not match the
 * activity they return, so find a screen by its return type. A new screen needs both a method here
 * and its companion class with its own module.
 */
package com.zalritro.qxzsh.di;

import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.bankcard.EditBankCardInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.business.BusinessActivity;
import com.zalritro.qxzsh.ui.activity.access.check_status.CheckStatusActivity;
import com.zalritro.qxzsh.ui.activity.access.legal_person.LegalPersonInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.shop_imgs.ShopImgActivity;
import com.zalritro.qxzsh.ui.activity.account.AccountActivity;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.WithdrawActivity;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.state.WithdrawStateActivity;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailActivity;
import com.zalritro.qxzsh.ui.activity.bill.SearchBillDetailActivity;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite.DeviceSiteAct;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotiveActivity;
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;
import com.zalritro.qxzsh.ui.activity.login.LoginActivity;
import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.map.AmapActivity;
import com.zalritro.qxzsh.ui.activity.map.MapActivity;
import com.zalritro.qxzsh.ui.activity.map.MapActivity1;
import com.zalritro.qxzsh.ui.activity.map.NewMapActivity;
import com.zalritro.qxzsh.ui.activity.meal.MealListActivity;
import com.zalritro.qxzsh.ui.activity.meal.addmeal.AddMealActivity;
import com.zalritro.qxzsh.ui.activity.meal.selectShop.PickShopActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorDetailActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorManagerActivity1;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle.AddMotorcycleActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.search.SearchMotorActivity;
import com.zalritro.qxzsh.ui.activity.movein.MoveInActivity;
import com.zalritro.qxzsh.ui.activity.msg.MsgActivity;
import com.zalritro.qxzsh.ui.activity.orders.OrdersActivity;
import com.zalritro.qxzsh.ui.activity.orders.confirm.ConfirmUploadImgActivity;
import com.zalritro.qxzsh.ui.activity.orders.friendpay.FriendPayActivity;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity;
import com.zalritro.qxzsh.ui.activity.orders.rent_money_list.RentMoneyListActivity;
import com.zalritro.qxzsh.ui.activity.orders.returncar.ReturnCarLogActivity;
import com.zalritro.qxzsh.ui.activity.orders.search.SearchOrderActivity;
import com.zalritro.qxzsh.ui.activity.orders.tenantry.TenantryActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.AddPersonActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.PersonManageActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.RoleManageActivity;
import com.zalritro.qxzsh.ui.activity.pick.PickActivity;
import com.zalritro.qxzsh.ui.activity.qr.CarQrActivity;
import com.zalritro.qxzsh.ui.activity.qr.QrActivity;
import com.zalritro.qxzsh.ui.activity.register.RegisterActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.AddShopActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.EditShopActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopAccountActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopIndexActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopListActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopManagerActivity;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermActivity;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermManageActivity;
import com.zalritro.qxzsh.ui.activity.web.CommonWebActivity;
import com.ty.baselibrary.di.component.BaseActivityComponent;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Module;

/**
 * Activity注入module
 */
@Module(subcomponents = {BaseActivityComponent.class})
abstract public class AllActivityModule {

    // The scope here matches the @ActivityScope on the companion subcomponents, so scoped objects
    // live as long as one injected activity; the order of these methods carries no meaning.
    @ActivityScope
    abstract LoginActivity contributeLoginActivityInjector();

    @ActivityScope
    abstract RegisterActivity contributeRegisterActivityInjector();

    // Each activity is keyed by its exact class, so BankCardInfoActivity and
    // EditBankCardInfoActivity each need their own entry; one does not cover the other.
    @ActivityScope
    abstract BankCardInfoActivity contributeBankCardInfoActivityInjector();

    @ActivityScope
    abstract EditBankCardInfoActivity contributeEditBankCardInfoActivityInjector();

    @ActivityScope
    abstract MainActivity contributeMainActivityInjector();

    @ActivityScope
    abstract PickActivity contributePickActivityInjector();

    // The method name is used as it stands; only the return type, PickShopActivity, identifies the
    // screen.
    @ActivityScope
    abstract PickShopActivity contributrePickShopActivityInjector();

    // Its companion class builds the subcomponent with AccountActivityModule, which supplies this
    // screen's own dependencies.
    @ActivityScope
    abstract AccountActivity contributeAccountActivityInjector();

    @ActivityScope
    abstract WithdrawActivity contributeWithdrawActivityInjector();

    @ActivityScope
    abstract WithdrawStateActivity contributeWithdrawStateActivityInjector();

    @ActivityScope
    abstract MsgActivity contributeMsgActivityInjector();

    // Four separate map screens, MapActivity, AmapActivity, NewMapActivity and MapActivity1, are
    // each registered on their own.
    @ActivityScope
    abstract MapActivity contributeMapActivity1Injector();

    @ActivityScope
    abstract AmapActivity contributeAmapActivityInjector();

    @ActivityScope
    abstract NewMapActivity contributeNewMapActivityInjector();

    // Registers MotorManagerActivity1; MotorDetailActivity and SearchMotorActivity are separate
    // entries.
    @ActivityScope
    abstract MotorManagerActivity1 contributeMotorManagerActivityInjector();

    // Its companion class brings in AddMotorcycleActivityModule for this screen.
    @ActivityScope
    abstract AddMotorcycleActivity contributeAddMotorcycleActivityInjector();

    @ActivityScope
    abstract MotorDetailActivity contributeMotorDetailActivityInjector();

    @ActivityScope
    abstract MapActivity1 contributeMapActivityInjector();

    // OrdersActivity, OrdersDetailActivity, SearchOrderActivity and the other order screens are
    // each listed on their own, never through a shared entry.
    @ActivityScope
    abstract OrdersActivity contributeOrdersActivityInjector();

    @ActivityScope
    abstract SearchOrderActivity contributeSearchOrderActivityInjector();

    @ActivityScope
    abstract AddPersonActivity contributeAddPersonActivityInjector();

    @ActivityScope
    abstract PersonManageActivity contributePersonManageActivityInjector();
    @ActivityScope
    abstract CommonWebActivity contributeCommonWebActivityInjector();

    @ActivityScope
    abstract DeviceSiteAct contributeDeviceSiteActivityInjector();

    @ActivityScope
    abstract RoleManageActivity contributeRoleManageActivityInjector();

    @ActivityScope
    abstract PermManageActivity contributePermManageActivityInjector();

    @ActivityScope
    abstract PermActivity contributeAddPermActivityInjector();

    // The shop screens, AddShopActivity through ShopAccountActivity, are registered one per type
    // further down.
    @ActivityScope
    abstract AddShopActivity contributeAddShopActivityInjector();
    @ActivityScope
    abstract ShopManagerActivity contributeShopManagerActivityInjector();
    // Returns SearchMotorActivity; the order and bill search screens are different types with
    // their own entries.
    @ActivityScope
    abstract SearchMotorActivity contributeSearchActivityInjector();

    @ActivityScope
    abstract QrActivity contributeQrActivityInjector();

    @ActivityScope
    abstract LegalPersonInfoActivity contributeLegalPersonInfoActivityInjector();

    // Covers ShopImgActivity, whatever the method name says.
    @ActivityScope
    abstract ShopImgActivity contributeShopInfoActivityInjector();
    @ActivityScope
    abstract ShopListActivity contributeAddShopListActivityInjector();
    // Paired with a subcomponent built from CheckStatusActivityModule.
    @ActivityScope
    abstract CheckStatusActivity contributeAddCheckStatusActivityInjector();
    @ActivityScope
    abstract ShopIndexActivity contributeShopManageActivityInjector();
    @ActivityScope
    abstract EditShopActivity contributeEditShopActivityInjector();
    @ActivityScope
    abstract ShopAccountActivity contributeShopAccountActivityInjector();
    // BAppLoginActivity is a separate type from LoginActivity, so it needs this entry in addition
    // to the one at the top.
    @ActivityScope
    abstract BAppLoginActivity contributeBAppLoginActivityInjector();
    @ActivityScope
    abstract CarQrActivity contributeCarQrActivityInjector();

    @ActivityScope
    abstract RentMoneyListActivity contributeRentMoneyListActivityInjector();

    @ActivityScope
    abstract BillDetailActivity contributeBillDetailActivityInjector();

    @ActivityScope
    abstract OrdersDetailActivity contributeOrdersDetailActivityInjector();

    @ActivityScope
    abstract BusinessActivity contributeBusinessActivityInjector();

    @ActivityScope
    abstract SearchBillDetailActivity contributeSearchBillDetailActivityInjector();

    @ActivityScope
    abstract TenantryActivity contributeTenantryActivityInjector();

    @ActivityScope
    abstract ReturnCarLogActivity contributeReturnCarLogActivityInjector();

    @ActivityScope
    abstract MoveInActivity contributeAddMoveInActivityInjector();

    // FriendPayActivity sits apart from the other order entries; position in this list has no
    // effect.
    @ActivityScope
    abstract FriendPayActivity contributeFriendPayActivityInjector();

    @ActivityScope
    abstract ConfirmUploadImgActivity contributeConfirmUploadImgActivityInjector();

    @ActivityScope
    abstract MealListActivity contributeMealListActivityInjector();

    // Paired with a subcomponent built from AddMealActivityModule.
    @ActivityScope
    abstract AddMealActivity contributeAddMealActivityInjector();

    // When adding a screen, give it a unique activity class: the same ClassKey bound twice into
    // one map is rejected by Dagger.
    @ActivityScope
    abstract  LocomotiveActivity contributeLocomotiveActivityInjector();

}
