package com.zalritro.qxzsh.di.component;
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
import com.zalritro.qxzsh.di.module.MyAppModule_ProvideGsonFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root Dagger component for the app. It holds one Provider of a subcomponent Builder for each
 * activity and fragment that gets injected, plus one shared Gson provider. The fields are wired in
 * initialize, not in their declarations. Any of them read before initialize has run is still null.
 */
public final class DaggerMyAppComponent implements MyAppComponent {
  /**
   * Each field type names an injector holder class and the Builder of the subcomponent nested in
   * it. The field name follows the subcomponent type, not the holder name. For example,
   * checkStatusActivitySubcomponentBuilderProvider holds builders from
   * AllActivityModule_ContributeAddCheckStatusActivityInjector. When adding or renaming a field,
   * match it to the existing ones by this type pairing.
   */
  private Provider<
          AllActivityModule_ContributeAccountActivityInjector.AccountActivitySubcomponent.Builder>
      accountActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeAddMealActivityInjector.AddMealActivitySubcomponent.Builder>
      addMealActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeAddMotorcycleActivityInjector
              .AddMotorcycleActivitySubcomponent.Builder>
      addMotorcycleActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeAddPersonActivityInjector.AddPersonActivitySubcomponent
              .Builder>
      addPersonActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeAddShopActivityInjector.AddShopActivitySubcomponent.Builder>
      addShopActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeAmapActivityInjector.AmapActivitySubcomponent.Builder>
      amapActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeBAppLoginActivityInjector.BAppLoginActivitySubcomponent
              .Builder>
      bAppLoginActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeBankCardInfoActivityInjector.BankCardInfoActivitySubcomponent
              .Builder>
      bankCardInfoActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent
              .Builder>
      billDetailActivitySubcomponentBuilderProvider;

  /**
   * Fragment and activity builder fields are declared together in one alphabetical run by field
   * name, so billDetailFragment comes right after billDetailActivity. The assignments in
   * initialize follow a different order. Keep the declaration order alphabetical and do not rely
   * on it to find the matching assignment.
   */
  private Provider<
          AllFragmentModule_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent
              .Builder>
      billDetailFragmentSubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeBusinessActivityInjector.BusinessActivitySubcomponent.Builder>
      businessActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeCarQrActivityInjector.CarQrActivitySubcomponent.Builder>
      carQrActivitySubcomponentBuilderProvider;

  /**
   * The field name drops the "Add" found in the injector holder name. It is named after
   * CheckStatusActivitySubcomponent, the nested type it provides.
   */
  private Provider<
          AllActivityModule_ContributeAddCheckStatusActivityInjector.CheckStatusActivitySubcomponent
              .Builder>
      checkStatusActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent.Builder>
      commonWebActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeConfirmUploadImgActivityInjector
              .ConfirmUploadImgActivitySubcomponent.Builder>
      confirmUploadImgActivitySubcomponentBuilderProvider;

  /**
   * This one is named after DeviceSiteActSubcomponent, so it ends in "Act" rather than "Activity".
   * The holder class still says DeviceSiteActivity.
   */
  private Provider<
          AllActivityModule_ContributeDeviceSiteActivityInjector.DeviceSiteActSubcomponent.Builder>
      deviceSiteActSubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeEditBankCardInfoActivityInjector
              .EditBankCardInfoActivitySubcomponent.Builder>
      editBankCardInfoActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeEditShopActivityInjector.EditShopActivitySubcomponent
              .Builder>
      editShopActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeFriendPayActivityInjector.FriendPayActivitySubcomponent
              .Builder>
      friendPayActivitySubcomponentBuilderProvider;

  /**
   * HomeFragmentSubcomponent builders come from the fragment holder class AllFragmentModule, not
   * AllActivityModule. They are assigned near the end of initialize with the other fragment
   * builders.
   */
  private Provider<AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder>
      homeFragmentSubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeLegalPersonInfoActivityInjector
              .LegalPersonInfoActivitySubcomponent.Builder>
      legalPersonInfoActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeLocomotiveActivityInjector.LocomotiveActivitySubcomponent
              .Builder>
      locomotiveActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  /**
   * The digit swaps sides between these two fields. mapActivity1SubcomponentBuilderProvider holds
   * AllActivityModule_ContributeMapActivityInjector.MapActivity1Subcomponent builders, with no
   * digit in the holder name. The next field does the reverse. Its type must stay paired with the
   * MapActivity1SubcomponentBuilder created for it in initialize.
   */
  private Provider<
          AllActivityModule_ContributeMapActivityInjector.MapActivity1Subcomponent.Builder>
      mapActivity1SubcomponentBuilderProvider;

  /**
   * This field is mapActivitySubcomponentBuilderProvider, but its type comes from
   * AllActivityModule_ContributeMapActivity1Injector, the holder whose name has the digit. The
   * nested subcomponent is MapActivitySubcomponent. Editing the wrong one of these two fields
   * would change which map screen's builder gets handed out.
   */
  private Provider<
          AllActivityModule_ContributeMapActivity1Injector.MapActivitySubcomponent.Builder>
      mapActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeMealListActivityInjector.MealListActivitySubcomponent.Builder>
      mealListActivitySubcomponentBuilderProvider;

  private Provider<
          AllActivityModule_ContributeMsgActivityInjector.MsgActivitySubcomponent.Builder>
      msgActivitySubcomponentBuilderProvider;

  /**
   * This sets every provider field once, for the life of this component. From the builder it reads
   * only myAppModule, and only for the Gson factory. No subcomponent or builder object is created
   * here. Each builder provider stores only an anonymous Provider, whose body runs later when
   * get() is called.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes the factory. The first get() asks the module for a Gson, and
    // every later get() returns that same instance for as long as this component lives. Concurrent
    // first calls are also serialized, so only one Gson is ever kept. The module reference taken
    // from builder.myAppModule is the one that produces it. That module has to be set on the
    // builder before initialize runs, or the factory gets whatever value the field holds then.
    // This is the only provider in initialize that caches its result. All the others below build a
    // new object on every call.
    this.provideGsonProvider = DoubleCheck.provider(MyAppModule_ProvideGsonFactory.create(builder.myAppModule));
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
}
