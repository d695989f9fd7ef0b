package com.zalritro.qxzsh.di.component;

import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddMotorcycleActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeBillDetailActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeCarQrActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeMotorDetailActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeMotorManagerActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeQrActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeRentMoneyListActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeSearchBillDetailActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeSearchOrderActivityInjector;
import com.zalritro.qxzsh.di.module.AddMotorcycleActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.BillDetailActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.CarQrActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MotorDetailActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MotorManagerActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.QrActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.SearchBillDetailActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.SearchOrderActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailActivity;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailContract;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailPresenter;
import com.zalritro.qxzsh.ui.activity.bill.SearchBillDetailActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorDetailActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorDetailContract;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorDetailPresenter;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorManagerActivity1;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorManagerContract;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorManagerPresenter;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle.AddMotorcycleActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle.AddMotorcycleContract;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle.AddMotorcyclePresenter;
import com.zalritro.qxzsh.ui.activity.orders.rent_money_list.RentMoneyListActivity;
import com.zalritro.qxzsh.ui.activity.orders.search.SearchOrderActivity;
import com.zalritro.qxzsh.ui.activity.orders.search.SearchOrderContract;
import com.zalritro.qxzsh.ui.activity.orders.search.SearchOrderPresenter;
import com.zalritro.qxzsh.ui.activity.qr.CarQrActivity;
import com.zalritro.qxzsh.ui.activity.qr.QrActivity;
import com.zalritro.qxzsh.ui.activity.qr.QrContract;
import com.zalritro.qxzsh.ui.activity.qr.QrPresenter;
import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Each activity type gets a subcomponent impl and builder pair nested as inner (non-static)
 * classes, so they can reach the enclosing component's fragment-injector getters.
 */
public final class DaggerMyAppComponent implements MyAppComponent {
  /**
   * Shares QrPresenter and QrContract.View with the CarQr pair below; only the view factory
   * differs, so the two screens run the same presenter logic against different activities.
   */
  private final class QrActivitySubcomponentImpl
      implements AllActivityModule_ContributeQrActivityInjector.QrActivitySubcomponent {
    /**
     * Holds the activity passed to the builder. Presenter views are built from this field, not
     * from the argument later passed to inject.
     */
    private QrActivity seedInstance;

    private QrActivitySubcomponentImpl(QrActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Every call asks the factory again, so each presenter built here receives its own view lookup
     * on the seeded activity.
     */
    private QrContract.View getView() {
      return QrActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    /**
     * Not scoped: every call creates a new presenter, so two inject calls on this subcomponent
     * give two different presenter instances.
     */
    private QrPresenter getQrPresenter() {
      return new QrPresenter(getView());
    }

    /**
     * Copies the seed once at construction; setting a new seed on the builder afterwards does not
     * affect this instance.
     */
    private void initialize(final QrActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(QrActivity activity) {
      injectQrActivity(activity);
    }
  }

  /**
   * Same layout as the Qr pair, but the view comes from CarQrActivityModule, so changes to one
   * module leave the other screen unchanged.
   */
  private final class CarQrActivitySubcomponentImpl
      implements AllActivityModule_ContributeCarQrActivityInjector.CarQrActivitySubcomponent {
    private CarQrActivity seedInstance;

    private CarQrActivitySubcomponentImpl(CarQrActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The view is resolved from seedInstance. If inject is called with a different CarQrActivity,
     * that activity gets a presenter wired to the seeded one.
     */
    private QrContract.View getView() {
      return CarQrActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private QrPresenter getQrPresenter() {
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
     * Sets the support and framework fragment injectors first and the presenter last. All three
     * fields are filled only after inject returns, so the activity must not read them before
     * calling inject.
     */
    private CarQrActivity injectCarQrActivity(CarQrActivity instance) {
      BaseInjectActivity_MembersInjector
          .injectSupportFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector
          .injectFrameworkFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      // A fresh QrPresenter is built here on every injection.
      BaseActivity_MembersInjector.injectPresenter(instance, getQrPresenter());
      return instance;
    }
  }

  /**
   * Requires a non-null seed before build(). Calling seedInstance twice keeps only the last
   * activity.
   */
  private final class CarQrActivitySubcomponentBuilder
      extends AllActivityModule_ContributeCarQrActivityInjector.CarQrActivitySubcomponent.Builder {
    private CarQrActivity seedInstance;

    /**
     * Build can be called more than once. Each call returns a new subcomponent that shares the
     * same seeded activity.
     */
    @Override
    public AllActivityModule_ContributeCarQrActivityInjector.CarQrActivitySubcomponent build() {
      // Fails fast when seedInstance was never called, instead of letting a null seed reach the
      // view factory.
      if (seedInstance == null) {
        throw new IllegalStateException(CarQrActivity.class.getCanonicalName() + " must be set");
      }
      return new CarQrActivitySubcomponentImpl(this);
    }

    /**
     * Null is rejected here through Preconditions.checkNotNull, so the null check in build() only
     * catches a missing call, never an explicit null.
     */
    @Override
    public void seedInstance(CarQrActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * BillDetailActivity and SearchBillDetailActivity both get a BillDetailPresenter; they differ
   * only in which module supplies the BillDetailContract.View.
   */
  private final class BillDetailActivitySubcomponentImpl
      implements AllActivityModule_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent {
    private BillDetailActivity seedInstance;

    private BillDetailActivitySubcomponentImpl(BillDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Built from the seeded BillDetailActivity through BillDetailActivityModule.
     */
    private BillDetailContract.View getView() {
      return BillDetailActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private BillDetailPresenter getBillDetailPresenter() {
      return new BillDetailPresenter(getView());
    }

    private void initialize(final BillDetailActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(BillDetailActivity activity) {
      injectBillDetailActivity(activity);
    }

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

  private final class BillDetailActivitySubcomponentBuilder
      extends AllActivityModule_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent.Builder {
    private BillDetailActivity seedInstance;

    @Override
    public AllActivityModule_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BillDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new BillDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BillDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Reuses BillDetailPresenter and BillDetailContract.View, so a change to that contract must also
   * work for this search screen.
   */
  private final class SearchBillDetailActivitySubcomponentImpl
      implements AllActivityModule_ContributeSearchBillDetailActivityInjector.SearchBillDetailActivitySubcomponent {
    private SearchBillDetailActivity seedInstance;

    private SearchBillDetailActivitySubcomponentImpl(SearchBillDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Uses SearchBillDetailActivityModule, not BillDetailActivityModule, to turn the seeded
     * activity into a BillDetailContract.View.
     */
    private BillDetailContract.View getView() {
      return SearchBillDetailActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private BillDetailPresenter getBillDetailPresenter() {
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
     * Same injection order as the other screens: both fragment injectors, then the presenter.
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

  private final class SearchBillDetailActivitySubcomponentBuilder
      extends AllActivityModule_ContributeSearchBillDetailActivityInjector.SearchBillDetailActivitySubcomponent.Builder {
    private SearchBillDetailActivity seedInstance;

    @Override
    public AllActivityModule_ContributeSearchBillDetailActivityInjector.SearchBillDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchBillDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchBillDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchBillDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed must be an AddMotorcycleActivity; the presenter it receives is new on every inject call.
   */
  private final class AddMotorcycleActivitySubcomponentImpl
      implements AllActivityModule_ContributeAddMotorcycleActivityInjector.AddMotorcycleActivitySubcomponent {
    private AddMotorcycleActivity seedInstance;

    private AddMotorcycleActivitySubcomponentImpl(AddMotorcycleActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private AddMotorcycleContract.View getView() {
      return AddMotorcycleActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private AddMotorcyclePresenter getAddMotorcyclePresenter() {
      return new AddMotorcyclePresenter(getView());
    }

    private void initialize(final AddMotorcycleActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(AddMotorcycleActivity activity) {
      injectAddMotorcycleActivity(activity);
    }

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

  private final class AddMotorcycleActivitySubcomponentBuilder
      extends AllActivityModule_ContributeAddMotorcycleActivityInjector.AddMotorcycleActivitySubcomponent.Builder {
    private AddMotorcycleActivity seedInstance;

    @Override
    public AllActivityModule_ContributeAddMotorcycleActivityInjector.AddMotorcycleActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AddMotorcycleActivity.class.getCanonicalName() + " must be set");
      }
      return new AddMotorcycleActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddMotorcycleActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Standard pair for SearchOrderActivity; the seed is the only input the presenter's view depends
   * on.
   */
  private final class SearchOrderActivitySubcomponentImpl
      implements AllActivityModule_ContributeSearchOrderActivityInjector.SearchOrderActivitySubcomponent {
    private SearchOrderActivity seedInstance;

    private SearchOrderActivitySubcomponentImpl(SearchOrderActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private SearchOrderContract.View getView() {
      return SearchOrderActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private SearchOrderPresenter getSearchOrderPresenter() {
      return new SearchOrderPresenter(getView());
    }

    private void initialize(final SearchOrderActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(SearchOrderActivity activity) {
      injectSearchOrderActivity(activity);
    }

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

  private final class SearchOrderActivitySubcomponentBuilder
      extends AllActivityModule_ContributeSearchOrderActivityInjector.SearchOrderActivitySubcomponent.Builder {
    private SearchOrderActivity seedInstance;

    @Override
    public AllActivityModule_ContributeSearchOrderActivityInjector.SearchOrderActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchOrderActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchOrderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchOrderActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The activity type is MotorManagerActivity1, while the injector, module and presenter keep the
   * MotorManager name; renaming one side requires matching the other.
   */
  private final class MotorManagerActivity1SubcomponentImpl
      implements AllActivityModule_ContributeMotorManagerActivityInjector.MotorManagerActivity1Subcomponent {
    private MotorManagerActivity1 seedInstance;

    private MotorManagerActivity1SubcomponentImpl(MotorManagerActivity1SubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Uses MotorManagerActivityModule even though the seed type is MotorManagerActivity1.
     */
    private MotorManagerContract.View getView() {
      return MotorManagerActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MotorManagerPresenter getMotorManagerPresenter() {
      return new MotorManagerPresenter(getView());
    }

    private void initialize(final MotorManagerActivity1SubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MotorManagerActivity1 activity) {
      injectMotorManagerActivity1(activity);
    }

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

  private final class MotorManagerActivity1SubcomponentBuilder
      extends AllActivityModule_ContributeMotorManagerActivityInjector.MotorManagerActivity1Subcomponent.Builder {
    private MotorManagerActivity1 seedInstance;

    @Override
    public AllActivityModule_ContributeMotorManagerActivityInjector.MotorManagerActivity1Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MotorManagerActivity1.class.getCanonicalName() + " must be set");
      }
      return new MotorManagerActivity1SubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MotorManagerActivity1 instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Standard pair for MotorDetailActivity: non-null seed, new presenter per inject.
   */
  private final class MotorDetailActivitySubcomponentImpl
      implements AllActivityModule_ContributeMotorDetailActivityInjector.MotorDetailActivitySubcomponent {
    private MotorDetailActivity seedInstance;

    private MotorDetailActivitySubcomponentImpl(MotorDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private MotorDetailContract.View getView() {
      return MotorDetailActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MotorDetailPresenter getMotorDetailPresenter() {
      return new MotorDetailPresenter(getView());
    }

    private void initialize(final MotorDetailActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MotorDetailActivity activity) {
      injectMotorDetailActivity(activity);
    }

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

  private final class MotorDetailActivitySubcomponentBuilder
      extends AllActivityModule_ContributeMotorDetailActivityInjector.MotorDetailActivitySubcomponent.Builder {
    private MotorDetailActivity seedInstance;

    @Override
    public AllActivityModule_ContributeMotorDetailActivityInjector.MotorDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MotorDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new MotorDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MotorDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Unlike the other subcomponents, this one keeps no seed field and no view getter.
   */
  private final class RentMoneyListActivitySubcomponentImpl
      implements AllActivityModule_ContributeRentMoneyListActivityInjector.RentMoneyListActivitySubcomponent {
    /**
     * The builder is not read. The seeded activity only matters for the presence check in build().
     */
    private RentMoneyListActivitySubcomponentImpl(RentMoneyListActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(RentMoneyListActivity activity) {
      injectRentMoneyListActivity(activity);
    }

    /**
     * The two fragment injectors come from the enclosing component, and the presenter getter is
     * not defined in this class.
     */
    private RentMoneyListActivity injectRentMoneyListActivity(RentMoneyListActivity instance) {
      BaseInjectActivity_MembersInjector
          .injectSupportFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector
          .injectFrameworkFragmentInjector(
              instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getRentMoneyListPresenter());
      return instance;
    }
  }

  /**
   * Still requires a non-null seed before build(), even though the subcomponent it creates never
   * reads it.
   */
  private final class RentMoneyListActivitySubcomponentBuilder
      extends AllActivityModule_ContributeRentMoneyListActivityInjector.RentMoneyListActivitySubcomponent.Builder {
    private RentMoneyListActivity seedInstance;

    @Override
    public AllActivityModule_ContributeRentMoneyListActivityInjector.RentMoneyListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RentMoneyListActivity.class.getCanonicalName() + " must be set");
      }
      return new RentMoneyListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RentMoneyListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
