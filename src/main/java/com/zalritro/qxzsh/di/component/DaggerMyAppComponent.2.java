package com.zalritro.qxzsh.di.component;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAccountActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddCheckStatusActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddMealActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddMotorcycleActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddPersonActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddShopActivityInjector;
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
import com.zalritro.qxzsh.ui.activity.bill.BillDetailFragment;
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
import com.zalritro.qxzsh.ui.activity.map.TraceFragment;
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
import com.zalritro.qxzsh.ui.fragment.home.HomeFragment;
import com.zalritro.qxzsh.ui.fragment.mine.MineFragment;
import com.zalritro.qxzsh.ui.fragment.order.OrderFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component that maps each injectable Android class to the subcomponent builder that injects
 * it. Each activity or fragment that asks for injection is looked up by its exact class, so a
 * subclass needs an entry of its own, and a class with no entry fails at injection time.
 */
public final class DaggerMyAppComponent implements MyAppComponent {
    /**
     * Each builder provider below is a value in one of the class-keyed maps. Adding a field here
     * does nothing until a matching put is added to the map builder.
     */
    private Provider<AllActivityModule_ContributeAccountActivityInjector.AccountActivitySubcomponent.Builder> accountActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeAddMealActivityInjector.AddMealActivitySubcomponent.Builder> addMealActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeAddMotorcycleActivityInjector.AddMotorcycleActivitySubcomponent.Builder> addMotorcycleActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeAddPersonActivityInjector.AddPersonActivitySubcomponent.Builder> addPersonActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeAddShopActivityInjector.AddShopActivitySubcomponent.Builder> addShopActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeAmapActivityInjector.AmapActivitySubcomponent.Builder> amapActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeBAppLoginActivityInjector.BAppLoginActivitySubcomponent.Builder> bAppLoginActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeBankCardInfoActivityInjector.BankCardInfoActivitySubcomponent.Builder> bankCardInfoActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent.Builder> billDetailActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeBusinessActivityInjector.BusinessActivitySubcomponent.Builder> businessActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeCarQrActivityInjector.CarQrActivitySubcomponent.Builder> carQrActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeAddCheckStatusActivityInjector.CheckStatusActivitySubcomponent.Builder> checkStatusActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent.Builder> commonWebActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeConfirmUploadImgActivityInjector.ConfirmUploadImgActivitySubcomponent.Builder> confirmUploadImgActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeDeviceSiteActivityInjector.DeviceSiteActSubcomponent.Builder> deviceSiteActSubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeEditBankCardInfoActivityInjector.EditBankCardInfoActivitySubcomponent.Builder> editBankCardInfoActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeEditShopActivityInjector.EditShopActivitySubcomponent.Builder> editShopActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeFriendPayActivityInjector.FriendPayActivitySubcomponent.Builder> friendPayActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeLegalPersonInfoActivityInjector.LegalPersonInfoActivitySubcomponent.Builder> legalPersonInfoActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeLocomotiveActivityInjector.LocomotiveActivitySubcomponent.Builder> locomotiveActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

    /**
     * This field's type comes from ContributeMapActivity1Injector while the map puts it under
     * MapActivity.class. The next field has the reverse pairing. Match each key to the field's
     * declared subcomponent type, not to the injector's name.
     */
    private Provider<AllActivityModule_ContributeMapActivity1Injector.MapActivitySubcomponent.Builder> mapActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeMapActivityInjector.MapActivity1Subcomponent.Builder> mapActivity1SubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeMealListActivityInjector.MealListActivitySubcomponent.Builder> mealListActivitySubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeMotorManagerActivityInjector.MotorManagerActivity1Subcomponent.Builder> motorManagerActivity1SubcomponentBuilderProvider;

    private Provider<AllActivityModule_ContributeMotorDetailActivityInjector.MotorDetailActivitySubcomponent.Builder> motorDetailActivitySubcomponentBuilderProvider;
    /**
     * Returns a map where the keys are the class and values are {@link AndroidInjector.Factory}s created from their corresponding {@link AndroidInjector.Builder}
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
        // The 53 is a size hint and equals the count of put calls below. Keep it in step when
        // adding or removing an activity so the backing map is sized for the full set. Each value
        // is cast to a raw Provider because Provider of a specific Builder is not a Provider of
        // AndroidInjector.Factory under Java generics. The cast is sound only because each Builder
        // extends AndroidInjector.Builder, which implements AndroidInjector.Factory.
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
     * Builds a fresh activity map and a fresh dispatcher on every call; nothing is cached. An
     * activity whose class is not among the 53 keys makes the dispatcher's inject throw instead of
     * silently skipping injection.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The platform android.app.Fragment gets an empty map. Any attempt to inject one of those
     * fragments through this dispatcher fails, because no class can match. This is kept apart from
     * the androidx dispatcher because the two Fragment types share no class hierarchy.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
    }

    /**
     * The size hint 5 equals the five fragment entries: HomeFragment, MineFragment, OrderFragment,
     * BillDetailFragment and TraceFragment. BillDetailFragment and TraceFragment are keyed here as
     * androidx fragments, so they must extend androidx.fragment.app.Fragment, not the platform
     * Fragment. The raw Provider casts follow the same rule as the activity map.
     */
    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
        return MapBuilder.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>newMapBuilder(5).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(OrderFragment.class, (Provider) orderFragmentSubcomponentBuilderProvider).put(BillDetailFragment.class, (Provider) billDetailFragmentSubcomponentBuilderProvider).put(TraceFragment.class, (Provider) traceFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Dispatcher for androidx fragments only. A fragment type outside the five keys of the map
     * above fails when it requests injection.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Empty map: no BroadcastReceiver can be injected through this dispatcher. Adding one means
     * adding a subcomponent builder provider and a keyed map in the same form as the activity map.
     */
    private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
    }

    /**
     * Empty map: any Service that requests injection fails, since the lookup always misses.
     */
    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
    }

    /**
     * Empty map: a ContentProvider that requests injection fails the same way.
     */
    private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
    }

}
