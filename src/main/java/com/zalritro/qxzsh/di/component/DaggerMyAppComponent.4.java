package com.zalritro.qxzsh.di.component;

import com.google.gson.Gson;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddMealActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeFriendPayActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeMealListActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributrePickShopActivityInjector;
import com.zalritro.qxzsh.di.AllFragmentModule_ContributeBillDetailFragmentInjector;
import com.zalritro.qxzsh.di.AllFragmentModule_ContributeHomeFragmentInjector;
import com.zalritro.qxzsh.di.AllFragmentModule_ContributeMineFragmentInjector;
import com.zalritro.qxzsh.di.AllFragmentModule_ContributeOrderFragmentInjector;
import com.zalritro.qxzsh.di.AllFragmentModule_ContributeTraceFragmentInjector;
import com.zalritro.qxzsh.di.module.AddMealActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.BillDetailFragmentModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.FriendPayActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.HomeFragmentModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MealListActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MineFragmentModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.OrderFragmentModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.PickShopActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.TraceFragmentModule_ProvideViewFactory;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailContract;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailFragment;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailPresenter;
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
import com.zalritro.qxzsh.ui.activity.orders.friendpay.FriendPayActivity;
import com.zalritro.qxzsh.ui.activity.orders.friendpay.FriendPayContract;
import com.zalritro.qxzsh.ui.activity.orders.friendpay.FriendPayPresenter;
import com.zalritro.qxzsh.ui.fragment.home.HomeContract;
import com.zalritro.qxzsh.ui.fragment.home.HomeFragment;
import com.zalritro.qxzsh.ui.fragment.home.HomePresenter;
import com.zalritro.qxzsh.ui.fragment.mine.MineContract;
import com.zalritro.qxzsh.ui.fragment.mine.MineFragment;
import com.zalritro.qxzsh.ui.fragment.mine.MinePresenter;
import com.zalritro.qxzsh.ui.fragment.order.OrderContract;
import com.zalritro.qxzsh.ui.fragment.order.OrderFragment;
import com.zalritro.qxzsh.ui.fragment.order.OrderPresenter;
import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseApplication;
import com.ty.baselibrary.common.BaseApplication_MembersInjector;
import com.ty.baselibrary.common.BaseFragment_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. It owns the Gson provider and the application-wide dispatching injectors. Each
 * screen has a Builder/Impl pair: the Builder takes the activity or fragment as seed, and the Impl
 * uses that seed as the contract View for a new presenter.
 */
public final class DaggerMyAppComponent implements MyAppComponent {
  /**
   * Shared by every caller of gson() and by the BaseApplication injection. It must be assigned
   * before either is used, or get() is called on null.
   */
  private Provider<Gson> provideGsonProvider;

  private final class MealListActivitySubcomponentImpl
      implements AllActivityModule_ContributeMealListActivityInjector.MealListActivitySubcomponent {
    private MealListActivity seedInstance;

    private MealListActivitySubcomponentImpl(MealListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MealListActivitySubcomponentBuilder builder) {
      // Copies the seed once at construction. Later changes to the builder do not affect a
      // subcomponent that has already been built.
      this.seedInstance = builder.seedInstance;
    }

    private MealContract.View getView() {
      // The view is the seeded activity itself, routed through the module's provideView. Changing
      // the module changes which object the presenter talks to.
      return MealListActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MealPresenter getMealPresenter() {
      // No caching here. Every call creates a fresh view through the module and a fresh presenter,
      // so two calls return two different presenters.
      return new MealPresenter(getView());
    }

    @Override
    public void inject(MealListActivity activity) {
      injectMealListActivity(activity);
    }

    private MealListActivity injectMealListActivity(MealListActivity instance) {
      // Both the support-library and the framework fragment injector are set, so fragments of
      // either kind hosted by this activity can be dispatched. They are assigned before the
      // presenter, though none of the three calls reads another's result.
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // getMealPresenter() builds a new MealPresenter on every call. Each inject() therefore gives
      // the activity its own presenter bound to the activity seeded into this subcomponent.
      BaseActivity_MembersInjector.injectPresenter(instance, getMealPresenter());
      return instance;
    }
  }

  private final class AddMealActivitySubcomponentBuilder
      extends AllActivityModule_ContributeAddMealActivityInjector.AddMealActivitySubcomponent.Builder {
    private AddMealActivity seedInstance;

    @Override
    public AllActivityModule_ContributeAddMealActivityInjector.AddMealActivitySubcomponent build() {
      // Guards against building before the seed is set. Every provideView call and presenter in
      // the Impl is built from this activity, so a missing seed would otherwise surface later as a
      // null view inside AddMealPresenter. The message carries the canonical class name to
      // identify which builder was misused.
      if (seedInstance == null) {
        throw new IllegalStateException(AddMealActivity.class.getCanonicalName() + " must be set");
      }
      return new AddMealActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddMealActivity instance) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument, so a null never
      // reaches the field. The IllegalStateException in build() therefore fires only when
      // seedInstance() was never called, not when it was called with null.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AddMealActivitySubcomponentImpl
      implements AllActivityModule_ContributeAddMealActivityInjector.AddMealActivitySubcomponent {
    private AddMealActivity seedInstance;

    private AddMealActivitySubcomponentImpl(AddMealActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddMealActivitySubcomponentBuilder builder) {
      // The seed comes only from the builder, and build() has already rejected a missing one, so
      // it is non-null here.
      this.seedInstance = builder.seedInstance;
    }

    private AddMealContract.View getView() {
      return AddMealActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private AddMealPresenter getAddMealPresenter() {
      return new AddMealPresenter(getView());
    }

    @Override
    public void inject(AddMealActivity activity) {
      injectAddMealActivity(activity);
    }

    private AddMealActivity injectAddMealActivity(AddMealActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // New AddMealPresenter per inject() call, wired to the seeded activity; nothing is shared
      // between injections.
      BaseActivity_MembersInjector.injectPresenter(instance, getAddMealPresenter());
      return instance;
    }
  }

  private final class PickShopActivitySubcomponentBuilder
      extends AllActivityModule_ContributrePickShopActivityInjector.PickShopActivitySubcomponent.Builder {
    private PickShopActivity seedInstance;

    @Override
    public AllActivityModule_ContributrePickShopActivityInjector.PickShopActivitySubcomponent build() {
      // Same rule as every builder here: seedInstance() must be called with a non-null
      // PickShopActivity before build().
      if (seedInstance == null) {
        throw new IllegalStateException(PickShopActivity.class.getCanonicalName() + " must be set");
      }
      return new PickShopActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PickShopActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PickShopActivitySubcomponentImpl
      implements AllActivityModule_ContributrePickShopActivityInjector.PickShopActivitySubcomponent {
    private PickShopActivity seedInstance;

    private PickShopActivitySubcomponentImpl(PickShopActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PickShopActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    private PickShopContract.View getView() {
      return PickShopActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private PickShopPresenter getPickShopPresenter() {
      return new PickShopPresenter(getView());
    }

    @Override
    public void inject(PickShopActivity activity) {
      injectPickShopActivity(activity);
    }

    private PickShopActivity injectPickShopActivity(PickShopActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getPickShopPresenter());
      return instance;
    }
  }

  private final class FriendPayActivitySubcomponentBuilder
      extends AllActivityModule_ContributeFriendPayActivityInjector.FriendPayActivitySubcomponent.Builder {
    private FriendPayActivity seedInstance;

    @Override
    public AllActivityModule_ContributeFriendPayActivityInjector.FriendPayActivitySubcomponent build() {
      // Throws if no FriendPayActivity was seeded. A null seed is rejected earlier, in
      // seedInstance().
      if (seedInstance == null) {
        throw new IllegalStateException(FriendPayActivity.class.getCanonicalName() + " must be set");
      }
      return new FriendPayActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FriendPayActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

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
      return FriendPayActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private FriendPayPresenter getFriendPayPresenter() {
      return new FriendPayPresenter(getView());
    }

    @Override
    public void inject(FriendPayActivity activity) {
      injectFriendPayActivity(activity);
    }

    private FriendPayActivity injectFriendPayActivity(FriendPayActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Gives the activity a fresh FriendPayPresenter whose view is the seeded activity.
      BaseActivity_MembersInjector.injectPresenter(instance, getFriendPayPresenter());
      return instance;
    }
  }

  private final class HomeFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent build() {
      // Rejects building a HomeFragment subcomponent without a seed. The canonical class name in
      // the message identifies which builder failed.
      if (seedInstance == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HomeFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent {
    private HomeFragment seedInstance;

    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    private HomeContract.View getView() {
      return HomeFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private HomePresenter getHomePresenter() {
      // A new HomePresenter on each call; the fragment's presenter is not kept across injections.
      return new HomePresenter(getView());
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // Fragment subcomponents only set the presenter. Unlike the activities, they receive no
      // child-fragment injectors, so a fragment nested inside one of these fragments is not
      // dispatched from here.
      BaseFragment_MembersInjector.injectPresenter(instance, getHomePresenter());
      return instance;
    }
  }

  private final class MineFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder {
    private MineFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MineFragment.class.getCanonicalName() + " must be set");
      }
      return new MineFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MineFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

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
      return MineFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MinePresenter getMinePresenter() {
      // Fresh MinePresenter per call, bound to the seeded MineFragment.
      return new MinePresenter(getView());
    }

    @Override
    public void inject(MineFragment fragment) {
      injectMineFragment(fragment);
    }

    private MineFragment injectMineFragment(MineFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getMinePresenter());
      return instance;
    }
  }

  private final class OrderFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeOrderFragmentInjector.OrderFragmentSubcomponent.Builder {
    private OrderFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeOrderFragmentInjector.OrderFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OrderFragment.class.getCanonicalName() + " must be set");
      }
      return new OrderFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrderFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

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
      return OrderFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private OrderPresenter getOrderPresenter() {
      // Fresh OrderPresenter per call, bound to the seeded OrderFragment.
      return new OrderPresenter(getView());
    }

    @Override
    public void inject(OrderFragment fragment) {
      injectOrderFragment(fragment);
    }

    private OrderFragment injectOrderFragment(OrderFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getOrderPresenter());
      return instance;
    }
  }

  private final class BillDetailFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent.Builder {
    private BillDetailFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BillDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new BillDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BillDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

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
      return BillDetailFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private BillDetailPresenter getBillDetailPresenter() {
      // Fresh BillDetailPresenter per call, bound to the seeded BillDetailFragment.
      return new BillDetailPresenter(getView());
    }

    @Override
    public void inject(BillDetailFragment fragment) {
      injectBillDetailFragment(fragment);
    }

    private BillDetailFragment injectBillDetailFragment(BillDetailFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getBillDetailPresenter());
      return instance;
    }
  }

  private final class TraceFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeTraceFragmentInjector.TraceFragmentSubcomponent.Builder {
    private TraceFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeTraceFragmentInjector.TraceFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TraceFragment.class.getCanonicalName() + " must be set");
      }
      return new TraceFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TraceFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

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
      return TraceFragmentModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private TracePresenter getTracePresenter() {
      // Fresh TracePresenter per call, bound to the seeded TraceFragment.
      return new TracePresenter(getView());
    }

    @Override
    public void inject(TraceFragment fragment) {
      injectTraceFragment(fragment);
    }

    private TraceFragment injectTraceFragment(TraceFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getTracePresenter());
      return instance;
    }
  }

  @Override
  public Gson gson() {
    // Exposes the root Gson to code holding the component. Each call goes through the provider.
    return provideGsonProvider.get();
  }

  @Override
  public void inject(BaseApplication baseApplication) {
    injectBaseApplication(baseApplication);
  }

  private BaseApplication injectBaseApplication(BaseApplication instance) {
    // Hands the application one dispatching injector per Android component type: activity,
    // framework fragment, support fragment, broadcast receiver, service and content provider.
    // Dropping a line leaves that field unset, and components of that type cannot be injected
    // through the application.
    BaseApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    BaseApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    BaseApplication_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
    BaseApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    BaseApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    BaseApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    // Gson is read through the provider here and again in gson(). Whether both calls hand out the
    // same object depends on how provideGsonProvider was set up, not on this method.
    BaseApplication_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }
}
