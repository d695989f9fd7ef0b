package com.zalritro.qxzsh.di.component;

import com.google.gson.Gson;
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

import javax.inject.Provider;

/**
 * Generated component implementation. It keeps the provider fields for the
 * subcomponent builders and the Gson instance, and hands out a new builder.
 */
public final class DaggerMyAppComponent implements MyAppComponent {
  /**
   * Each field holds a Provider of a subcomponent Builder rather than a Builder, so no builder is
   * made until get() is called on it. Field names follow the subcomponent type nested in each
   * injector, not the injector's own name, and the two differ in several places below. Field order
   * follows those names and has no effect at run time, because none of the fields has an
   * initializer.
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

  /**
   * Fragment builders sit in the same flat list as the activity ones. The BillDetail fragment and
   * the BillDetail activity are separate subcomponents with separate fields.
   */
  private Provider<AllFragmentModule_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent.Builder> billDetailFragmentSubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeBusinessActivityInjector.BusinessActivitySubcomponent.Builder> businessActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeCarQrActivityInjector.CarQrActivitySubcomponent.Builder> carQrActivitySubcomponentBuilderProvider;

  /**
   * Named after CheckStatusActivitySubcomponent although it comes from the AddCheckStatus
   * injector, so search by the subcomponent type when renaming.
   */
  private Provider<AllActivityModule_ContributeAddCheckStatusActivityInjector.CheckStatusActivitySubcomponent.Builder> checkStatusActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent.Builder> commonWebActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeConfirmUploadImgActivityInjector.ConfirmUploadImgActivitySubcomponent.Builder> confirmUploadImgActivitySubcomponentBuilderProvider;

  /**
   * The subcomponent is DeviceSiteActSubcomponent, so this field ends in "Act" rather than
   * "Activity".
   */
  private Provider<AllActivityModule_ContributeDeviceSiteActivityInjector.DeviceSiteActSubcomponent.Builder> deviceSiteActSubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeEditBankCardInfoActivityInjector.EditBankCardInfoActivitySubcomponent.Builder> editBankCardInfoActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeEditShopActivityInjector.EditShopActivitySubcomponent.Builder> editShopActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeFriendPayActivityInjector.FriendPayActivitySubcomponent.Builder> friendPayActivitySubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeLegalPersonInfoActivityInjector.LegalPersonInfoActivitySubcomponent.Builder> legalPersonInfoActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeLocomotiveActivityInjector.LocomotiveActivitySubcomponent.Builder> locomotiveActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  /**
   * The names cross here. This field holds the builder from ContributeMapActivity1Injector, while
   * mapActivity1SubcomponentBuilderProvider below holds the one from
   * ContributeMapActivityInjector. Each follows the subcomponent type it wraps, so pairing them by
   * injector name would bind the wrong builder.
   */
  private Provider<AllActivityModule_ContributeMapActivity1Injector.MapActivitySubcomponent.Builder> mapActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeMapActivityInjector.MapActivity1Subcomponent.Builder> mapActivity1SubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeMealListActivityInjector.MealListActivitySubcomponent.Builder> mealListActivitySubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder> mineFragmentSubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeMotorDetailActivityInjector.MotorDetailActivitySubcomponent.Builder> motorDetailActivitySubcomponentBuilderProvider;

  /**
   * The subcomponent is MotorManagerActivity1Subcomponent, so this field carries the "1" even
   * though its injector name does not.
   */
  private Provider<AllActivityModule_ContributeMotorManagerActivityInjector.MotorManagerActivity1Subcomponent.Builder> motorManagerActivity1SubcomponentBuilderProvider;

  /**
   * Comes from the AddMoveIn injector, but the field drops "Add" because its subcomponent is
   * MoveInActivitySubcomponent. The Perm and ShopList fields follow the same rule.
   */
  private Provider<AllActivityModule_ContributeAddMoveInActivityInjector.MoveInActivitySubcomponent.Builder> moveInActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeMsgActivityInjector.MsgActivitySubcomponent.Builder> msgActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeNewMapActivityInjector.NewMapActivitySubcomponent.Builder> newMapActivitySubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeOrderFragmentInjector.OrderFragmentSubcomponent.Builder> orderFragmentSubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeOrdersActivityInjector.OrdersActivitySubcomponent.Builder> ordersActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeOrdersDetailActivityInjector.OrdersDetailActivitySubcomponent.Builder> ordersDetailActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeAddPermActivityInjector.PermActivitySubcomponent.Builder> permActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributePermManageActivityInjector.PermManageActivitySubcomponent.Builder> permManageActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributePersonManageActivityInjector.PersonManageActivitySubcomponent.Builder> personManageActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent.Builder> pickActivitySubcomponentBuilderProvider;

  /**
   * The injector name is spelled ContributrePickShop. The field follows
   * PickShopActivitySubcomponent, so searching for the injector name will not find it.
   */
  private Provider<AllActivityModule_ContributrePickShopActivityInjector.PickShopActivitySubcomponent.Builder> pickShopActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeQrActivityInjector.QrActivitySubcomponent.Builder> qrActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeRegisterActivityInjector.RegisterActivitySubcomponent.Builder> registerActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeRentMoneyListActivityInjector.RentMoneyListActivitySubcomponent.Builder> rentMoneyListActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeReturnCarLogActivityInjector.ReturnCarLogActivitySubcomponent.Builder> returnCarLogActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeRoleManageActivityInjector.RoleManageActivitySubcomponent.Builder> roleManageActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeSearchOrderActivityInjector.SearchOrderActivitySubcomponent.Builder> searchOrderActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeSearchBillDetailActivityInjector.SearchBillDetailActivitySubcomponent.Builder> searchBillDetailActivitySubcomponentBuilderProvider;

  /**
   * Holds the builder from the Search injector under the SearchMotor name of its subcomponent.
   */
  private Provider<AllActivityModule_ContributeSearchActivityInjector.SearchMotorActivitySubcomponent.Builder> searchMotorActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeShopAccountActivityInjector.ShopAccountActivitySubcomponent.Builder> shopAccountActivitySubcomponentBuilderProvider;

  /**
   * The ShopInfo injector supplies ShopImgActivitySubcomponent, hence the ShopImg field name.
   */
  private Provider<AllActivityModule_ContributeShopInfoActivityInjector.ShopImgActivitySubcomponent.Builder> shopImgActivitySubcomponentBuilderProvider;

  /**
   * The ShopManage injector supplies ShopIndexActivitySubcomponent. This is a different type from
   * the ShopManager field further down.
   */
  private Provider<AllActivityModule_ContributeShopManageActivityInjector.ShopIndexActivitySubcomponent.Builder> shopIndexActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeAddShopListActivityInjector.ShopListActivitySubcomponent.Builder> shopListActivitySubcomponentBuilderProvider;

  /**
   * ShopManager, with the trailing "r", is a separate injector from ShopManage above, and each
   * field holds a different Builder type.
   */
  private Provider<AllActivityModule_ContributeShopManagerActivityInjector.ShopManagerActivitySubcomponent.Builder> shopManagerActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeTenantryActivityInjector.TenantryActivitySubcomponent.Builder> tenantryActivitySubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeTraceFragmentInjector.TraceFragmentSubcomponent.Builder> traceFragmentSubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeWithdrawActivityInjector.WithdrawActivitySubcomponent.Builder> withdrawActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeWithdrawStateActivityInjector.WithdrawStateActivitySubcomponent.Builder> withdrawStateActivitySubcomponentBuilderProvider;

  /**
   * This is the only binding here that is not a subcomponent builder. It is held as a Provider
   * like the rest, so the Gson instance comes from get(), not from this field.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Private, so instances come only through the Builder returned by builder().
   */
  private DaggerMyAppComponent(Builder builder) {
    // Runs inside the constructor, so whatever it sets is in place before the component reference
    // reaches any caller.
    initialize(builder);
  }

  /**
   * Each call returns a new Builder, so components built from separate calls share no builder
   * state.
   */
  public static Builder builder() {
    return new Builder();
  }

}
