package com.zalritro.qxzsh.di.component;

import com.zalritro.qxzsh.di.AllActivityModule_ContributeAccountActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeMapActivity1Injector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeMapActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeNewMapActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeOrdersActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeOrdersDetailActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeQrActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeWithdrawActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeWithdrawStateActivityInjector;
import com.zalritro.qxzsh.di.module.AccountActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MapActivity1Module_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MapActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.NewMapActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.OrdersActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.OrdersDetailActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.WithdrawActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.WithdrawStateActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.ui.activity.account.AccountActivity;
import com.zalritro.qxzsh.ui.activity.account.AccountContract;
import com.zalritro.qxzsh.ui.activity.account.AccountPresenter;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.WithdrawActivity;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.WithdrawContract;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.WithdrawPresenter;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.state.WithdrawStateActivity;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.state.WithdrawStateContract;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.state.WithdrawStatePresenter;
import com.zalritro.qxzsh.ui.activity.map.MapActivity;
import com.zalritro.qxzsh.ui.activity.map.MapActivity1;
import com.zalritro.qxzsh.ui.activity.map.MapContract;
import com.zalritro.qxzsh.ui.activity.map.MapPresenter;
import com.zalritro.qxzsh.ui.activity.map.NewMapActivity;
import com.zalritro.qxzsh.ui.activity.orders.OrdersActivity;
import com.zalritro.qxzsh.ui.activity.orders.OrdersContract;
import com.zalritro.qxzsh.ui.activity.orders.OrdersPresenter;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailContract;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailPresenter;
import com.zalritro.qxzsh.ui.activity.qr.QrActivity;
import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Root component. Each activity has an inner builder and impl pair. They are non-static, so every
 * impl reads both fragment injectors from this enclosing instance, which all the activities it
 * injects share.
 */
public final class DaggerMyAppComponent implements MyAppComponent {

  /**
   * Builder for the QrActivity subcomponent. It holds just the activity instance, and build() will
   * not proceed until seedInstance has supplied it.
   */
  private final class QrActivitySubcomponentBuilder
      extends AllActivityModule_ContributeQrActivityInjector.QrActivitySubcomponent.Builder {
    private QrActivity seedInstance;

    @Override
    public AllActivityModule_ContributeQrActivityInjector.QrActivitySubcomponent build() {
      // Fails if seedInstance was never called. The message names the activity class, so the
      // failing screen is clear. Every builder below repeats this check.
      if (seedInstance == null) {
        throw new IllegalStateException(QrActivity.class.getCanonicalName() + " must be set");
      }
      return new QrActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QrActivity instance) {
      // Null is rejected here by checkNotNull rather than left for build() to report. Calling this
      // twice keeps only the last instance.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects QrActivity with the shared fragment injectors and its presenter.
   */
  private final class QrActivitySubcomponentImpl
      implements AllActivityModule_ContributeQrActivityInjector.QrActivitySubcomponent {

    /**
     * Both fragment injectors are set before the presenter, the same order every impl below
     * follows. The given instance is returned unchanged.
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
   * Builder for NewMapActivity. It has the same contract as the other builders: one non-null
   * instance must be supplied before build().
   */
  private final class NewMapActivitySubcomponentBuilder
      extends AllActivityModule_ContributeNewMapActivityInjector.NewMapActivitySubcomponent.Builder {
    private NewMapActivity seedInstance;

    @Override
    public AllActivityModule_ContributeNewMapActivityInjector.NewMapActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NewMapActivity.class.getCanonicalName() + " must be set");
      }
      return new NewMapActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewMapActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Object graph for one NewMapActivity. It keeps its own copy of the seeded activity, so changing
   * the builder afterwards has no effect on it.
   */
  private final class NewMapActivitySubcomponentImpl
      implements AllActivityModule_ContributeNewMapActivityInjector.NewMapActivitySubcomponent {
    private NewMapActivity seedInstance;

    private NewMapActivitySubcomponentImpl(NewMapActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The view comes from the seeded instance captured at build time, not from the activity later
     * passed to inject().
     */
    private MapContract.View getView() {
      return NewMapActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    /**
     * Nothing is cached. Every call constructs a new MapPresenter, so each injection gets its own
     * presenter bound to this impl's view.
     */
    private MapPresenter getMapPresenter() {
      return new MapPresenter(getView());
    }

    /**
     * Copies the only value the builder holds. build() has already ensured it is non-null.
     */
    private void initialize(final NewMapActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(NewMapActivity activity) {
      injectNewMapActivity(activity);
    }

    /**
     * Sets the support-fragment injector, then the framework-fragment injector, then the
     * presenter. The presenter is created at this point, so it does not exist until injection
     * runs.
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
   * Builder for MapActivity. The pairing with AllActivityModule_ContributeMapActivity1Injector
   * comes from the types in this signature, not from the class names.
   */
  private final class MapActivitySubcomponentBuilder
      extends AllActivityModule_ContributeMapActivity1Injector.MapActivitySubcomponent.Builder {
    private MapActivity seedInstance;

    @Override
    public AllActivityModule_ContributeMapActivity1Injector.MapActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MapActivity.class.getCanonicalName() + " must be set");
      }
      return new MapActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MapActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Object graph for MapActivity. Its view is produced by MapActivity1Module_ProvideViewFactory.
   */
  private final class MapActivitySubcomponentImpl
      implements AllActivityModule_ContributeMapActivity1Injector.MapActivitySubcomponent {
    private MapActivity seedInstance;

    private MapActivitySubcomponentImpl(MapActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Built from the seeded MapActivity, not from the inject() argument.
     */
    private MapContract.View getView() {
      return MapActivity1Module_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MapPresenter getMapPresenter() {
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
     * Same injection order as the other activities; the presenter is new on each call.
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
   * Builder for MapActivity1. Its subcomponent type is nested under
   * AllActivityModule_ContributeMapActivityInjector.
   */
  private final class MapActivity1SubcomponentBuilder
      extends AllActivityModule_ContributeMapActivityInjector.MapActivity1Subcomponent.Builder {
    private MapActivity1 seedInstance;

    @Override
    public AllActivityModule_ContributeMapActivityInjector.MapActivity1Subcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MapActivity1.class.getCanonicalName() + " must be set");
      }
      return new MapActivity1SubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MapActivity1 instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Object graph for MapActivity1. All three map activities share MapContract.View and
   * MapPresenter. They differ only in which provider turns the seeded activity into the view.
   */
  private final class MapActivity1SubcomponentImpl
      implements AllActivityModule_ContributeMapActivityInjector.MapActivity1Subcomponent {
    private MapActivity1 seedInstance;

    private MapActivity1SubcomponentImpl(MapActivity1SubcomponentBuilder builder) {
      initialize(builder);
    }

    private MapContract.View getView() {
      // Built from the seeded MapActivity1 through MapActivityModule_ProvideViewFactory.
      return MapActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MapPresenter getMapPresenter() {
      return new MapPresenter(getView());
    }

    private void initialize(final MapActivity1SubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MapActivity1 activity) {
      injectMapActivity1(activity);
    }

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
   * Builder for WithdrawStateActivity. build() throws IllegalStateException until a non-null
   * instance is seeded.
   */
  private final class WithdrawStateActivitySubcomponentBuilder
      extends AllActivityModule_ContributeWithdrawStateActivityInjector.WithdrawStateActivitySubcomponent.Builder {
    private WithdrawStateActivity seedInstance;

    @Override
    public AllActivityModule_ContributeWithdrawStateActivityInjector.WithdrawStateActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WithdrawStateActivity.class.getCanonicalName() + " must be set");
      }
      return new WithdrawStateActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WithdrawStateActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Object graph for WithdrawStateActivity. It holds the seeded activity for the lifetime of this
   * impl.
   */
  private final class WithdrawStateActivitySubcomponentImpl
      implements AllActivityModule_ContributeWithdrawStateActivityInjector.WithdrawStateActivitySubcomponent {
    private WithdrawStateActivity seedInstance;

    private WithdrawStateActivitySubcomponentImpl(
        WithdrawStateActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private WithdrawStateContract.View getView() {
      return WithdrawStateActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    /**
     * A fresh WithdrawStatePresenter is created per call, bound to the view of the seeded
     * activity.
     */
    private WithdrawStatePresenter getWithdrawStatePresenter() {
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
     * Fragment injectors first, then the presenter, matching every other activity here.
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
   * Builder for WithdrawActivity. It has the same seed-then-build contract as the other builders.
   */
  private final class WithdrawActivitySubcomponentBuilder
      extends AllActivityModule_ContributeWithdrawActivityInjector.WithdrawActivitySubcomponent.Builder {
    private WithdrawActivity seedInstance;

    @Override
    public AllActivityModule_ContributeWithdrawActivityInjector.WithdrawActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WithdrawActivity.class.getCanonicalName() + " must be set");
      }
      return new WithdrawActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WithdrawActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Object graph for WithdrawActivity, keyed to the instance seeded at build time.
   */
  private final class WithdrawActivitySubcomponentImpl
      implements AllActivityModule_ContributeWithdrawActivityInjector.WithdrawActivitySubcomponent {
    private WithdrawActivity seedInstance;

    private WithdrawActivitySubcomponentImpl(WithdrawActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private WithdrawContract.View getView() {
      return WithdrawActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    /**
     * Unscoped: each call returns a new WithdrawPresenter.
     */
    private WithdrawPresenter getWithdrawPresenter() {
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
     * Injects into the given instance and returns it.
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
   * Builder for AccountActivity. Seeding null fails immediately; not seeding at all fails in
   * build().
   */
  private final class AccountActivitySubcomponentBuilder
      extends AllActivityModule_ContributeAccountActivityInjector.AccountActivitySubcomponent.Builder {
    private AccountActivity seedInstance;

    @Override
    public AllActivityModule_ContributeAccountActivityInjector.AccountActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AccountActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Object graph for AccountActivity. The view comes from AccountActivityModule_ProvideViewFactory
   * applied to the seeded activity.
   */
  private final class AccountActivitySubcomponentImpl
      implements AllActivityModule_ContributeAccountActivityInjector.AccountActivitySubcomponent {
    private AccountActivity seedInstance;

    private AccountActivitySubcomponentImpl(AccountActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private AccountContract.View getView() {
      return AccountActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    /**
     * Unscoped: each call returns a new AccountPresenter.
     */
    private AccountPresenter getAccountPresenter() {
      return new AccountPresenter(getView());
    }

    private void initialize(final AccountActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(AccountActivity activity) {
      injectAccountActivity(activity);
    }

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
   * Builder for OrdersDetailActivity. One non-null instance is required before build().
   */
  private final class OrdersDetailActivitySubcomponentBuilder
      extends AllActivityModule_ContributeOrdersDetailActivityInjector.OrdersDetailActivitySubcomponent.Builder {
    private OrdersDetailActivity seedInstance;

    @Override
    public AllActivityModule_ContributeOrdersDetailActivityInjector.OrdersDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            OrdersDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new OrdersDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrdersDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Object graph for OrdersDetailActivity, holding the seeded activity.
   */
  private final class OrdersDetailActivitySubcomponentImpl
      implements AllActivityModule_ContributeOrdersDetailActivityInjector.OrdersDetailActivitySubcomponent {
    private OrdersDetailActivity seedInstance;

    private OrdersDetailActivitySubcomponentImpl(OrdersDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private OrdersDetailContract.View getView() {
      return OrdersDetailActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    /**
     * Unscoped: each call returns a new OrdersDetailPresenter bound to the seeded activity's view.
     */
    private OrdersDetailPresenter getOrdersDetailPresenter() {
      return new OrdersDetailPresenter(getView());
    }

    private void initialize(final OrdersDetailActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(OrdersDetailActivity activity) {
      injectOrdersDetailActivity(activity);
    }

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
   * Builder for OrdersActivity. It has the same seed-then-build contract as the other builders.
   */
  private final class OrdersActivitySubcomponentBuilder
      extends AllActivityModule_ContributeOrdersActivityInjector.OrdersActivitySubcomponent.Builder {
    private OrdersActivity seedInstance;

    @Override
    public AllActivityModule_ContributeOrdersActivityInjector.OrdersActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            OrdersActivity.class.getCanonicalName() + " must be set");
      }
      return new OrdersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrdersActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Object graph for OrdersActivity. The view comes from OrdersActivityModule_ProvideViewFactory
   * applied to the seeded activity.
   */
  private final class OrdersActivitySubcomponentImpl
      implements AllActivityModule_ContributeOrdersActivityInjector.OrdersActivitySubcomponent {
    private OrdersActivity seedInstance;

    private OrdersActivitySubcomponentImpl(OrdersActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private OrdersContract.View getView() {
      return OrdersActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    /**
     * Unscoped: each call returns a new OrdersPresenter.
     */
    private OrdersPresenter getOrdersPresenter() {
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
     * Same injection order as the other activities: both fragment injectors, then the presenter.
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
}
