package com.zalritro.qxzsh.di.component;

import com.zalritro.qxz.ui.activity.rent_money_list.RentMoneyListContract;
import com.zalritro.qxz.ui.activity.rent_money_list.RentMoneyListPresenter;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeCommonWebActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeConfirmUploadImgActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributePermManageActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributePersonManageActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributePickActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeRegisterActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeRentMoneyListActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeSearchActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeTenantryActivityInjector;
import com.zalritro.qxzsh.di.module.CommonWebActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.ConfirmUploadImgActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.PermManageActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.PersonManageActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.PickActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.RentMoneyListActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.SearchMotorActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.TenantryActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.search.SearchMotorActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.search.SearchMotorContract;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.search.SearchMotorPresenter;
import com.zalritro.qxzsh.ui.activity.orders.confirm.ConfirmUploadImgActivity;
import com.zalritro.qxzsh.ui.activity.orders.confirm.ConfirmUploadImgContract;
import com.zalritro.qxzsh.ui.activity.orders.confirm.ConfirmUploadImgPresenter;
import com.zalritro.qxzsh.ui.activity.orders.rent_money_list.RentMoneyListActivity;
import com.zalritro.qxzsh.ui.activity.orders.tenantry.TenantryActivity;
import com.zalritro.qxzsh.ui.activity.orders.tenantry.TenantryContract;
import com.zalritro.qxzsh.ui.activity.orders.tenantry.TenantryPresenter;
import com.zalritro.qxzsh.ui.activity.person_manage.PersonManageActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.PersonManageContract;
import com.zalritro.qxzsh.ui.activity.person_manage.PersonManagePresenter;
import com.zalritro.qxzsh.ui.activity.pick.PickActivity;
import com.zalritro.qxzsh.ui.activity.pick.PickContract;
import com.zalritro.qxzsh.ui.activity.pick.PickPresenter;
import com.zalritro.qxzsh.ui.activity.register.RegisterActivity;
import com.zalritro.qxzsh.ui.activity.register.RegisterPresenter;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermManageActivity;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermManageContract;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermManagePresenter;
import com.zalritro.qxzsh.ui.activity.web.CommonWebActivity;
import com.zalritro.qxzsh.ui.activity.web.CommonWebContract;
import com.zalritro.qxzsh.ui.activity.web.CommonWebPresenter;
import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Each activity below has a builder that records the activity and an implementation that fills in
 * its fields. Every implementation sets the fragment injectors first and the presenter last, and
 * makes a new presenter on every inject call, so no presenter is shared between activities or
 * between calls.
 */
public final class DaggerMyAppComponent implements MyAppComponent {

  /**
   * Builder for the register activity's subcomponent. build() may only run after seedInstance has
   * been given a non-null activity.
   */
  private final class RegisterActivitySubcomponentBuilder
      extends AllActivityModule_ContributeRegisterActivityInjector.RegisterActivitySubcomponent.Builder {
    private RegisterActivity seedInstance;

    @Override
    public AllActivityModule_ContributeRegisterActivityInjector.RegisterActivitySubcomponent build() {
      // Only reached when seedInstance was never called, because seedInstance itself rejects null.
      // The message carries the activity's canonical class name.
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterActivity instance) {
      // A null activity fails here with a NullPointerException instead of being stored, so build()
      // never sees a null that was passed in on purpose.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds the activity the builder recorded when it was built. A later seedInstance call on the
   * same builder does not change an implementation that already exists.
   */
  private final class RegisterActivitySubcomponentImpl
      implements AllActivityModule_ContributeRegisterActivityInjector.RegisterActivitySubcomponent {
    private RegisterActivity seedInstance;

    private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegisterActivitySubcomponentBuilder builder) {
      // Copies only the seeded activity. Presenters are built later, on each inject call.
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(RegisterActivity instance) {
      injectRegisterActivity(instance);
    }

    /**
     * Works on the instance it receives and returns that same instance.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      // The ...Fragment2 dispatcher fills the support-fragment slot, and the plain one fills the
      // framework-fragment slot.
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Each inject call builds a new presenter, so injecting the same activity twice replaces the
      // earlier presenter.
      BaseActivity_MembersInjector.injectPresenter(instance, getRegisterPresenter());
      return instance;
    }

    /**
     * Not cached: every call returns a new presenter.
     */
    private RegisterPresenter getRegisterPresenter() {
      return new RegisterPresenter(getView());
    }
  }

  /**
   * Builder for the person-manage subcomponent. It has the same contract as the register builder:
   * seed a non-null activity before build().
   */
  private final class PersonManageActivitySubcomponentBuilder
      extends AllActivityModule_ContributePersonManageActivityInjector
          .PersonManageActivitySubcomponent.Builder {
    private PersonManageActivity seedInstance;

    @Override
    public AllActivityModule_ContributePersonManageActivityInjector.PersonManageActivitySubcomponent
        build() {
      // Thrown only when no activity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(
            PersonManageActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonManageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonManageActivity instance) {
      // Null is rejected at once, not deferred to build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded activity, which is the source of the view handed to each new presenter.
   */
  private final class PersonManageActivitySubcomponentImpl
      implements AllActivityModule_ContributePersonManageActivityInjector
          .PersonManageActivitySubcomponent {
    private PersonManageActivity seedInstance;

    private PersonManageActivitySubcomponentImpl(PersonManageActivitySubcomponentBuilder builder) {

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
     * Sets the two fragment injectors, then a new presenter.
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
      return new PersonManagePresenter(getView());
    }

    /**
     * The view comes from the seeded activity, not from the instance passed to inject. A presenter
     * built here talks to whichever activity was given to the builder.
     */
    private PersonManageContract.View getView() {
      return PersonManageActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Builder for the perm-manage subcomponent. Seed a non-null activity before build().
   */
  private final class PermManageActivitySubcomponentBuilder
      extends AllActivityModule_ContributePermManageActivityInjector
          .PermManageActivitySubcomponent.Builder {
    private PermManageActivity seedInstance;

    @Override
    public AllActivityModule_ContributePermManageActivityInjector.PermManageActivitySubcomponent
        build() {
      // Thrown only when no activity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(
            PermManageActivity.class.getCanonicalName() + " must be set");
      }
      return new PermManageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PermManageActivity instance) {
      // Null is rejected at once.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded activity for building views.
   */
  private final class PermManageActivitySubcomponentImpl
      implements AllActivityModule_ContributePermManageActivityInjector
          .PermManageActivitySubcomponent {
    private PermManageActivity seedInstance;

    private PermManageActivitySubcomponentImpl(PermManageActivitySubcomponentBuilder builder) {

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
     * Sets the two fragment injectors, then a new presenter.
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
      return new PermManagePresenter(getView());
    }

    /**
     * The view is taken from the seeded activity, not from the inject argument.
     */
    private PermManageContract.View getView() {
      return PermManageActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Keeps the activity copied from its builder when constructed.
   */
  private final class RentMoneyListActivitySubcomponentImpl
      implements AllActivityModule_ContributeRentMoneyListActivityInjector
          .RentMoneyListActivitySubcomponent {
    private RentMoneyListActivity seedInstance;

    private RentMoneyListActivitySubcomponentImpl(RentMoneyListActivitySubcomponentBuilder builder) {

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
     * Sets the two fragment injectors, then a new presenter.
     */
    private RentMoneyListActivity injectRentMoneyListActivity(RentMoneyListActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getRentMoneyListPresenter());
      return instance;
    }

    private RentMoneyListPresenter getRentMoneyListPresenter() {
      return new RentMoneyListPresenter(getView());
    }

    /**
     * The view is taken from the seeded activity, not from the inject argument.
     */
    private RentMoneyListContract.View getView() {
      return RentMoneyListActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Builder for the confirm-upload-image subcomponent. Seed a non-null activity before build().
   */
  private final class ConfirmUploadImgActivitySubcomponentBuilder
      extends AllActivityModule_ContributeConfirmUploadImgActivityInjector
          .ConfirmUploadImgActivitySubcomponent.Builder {
    private ConfirmUploadImgActivity seedInstance;

    @Override
    public AllActivityModule_ContributeConfirmUploadImgActivityInjector.ConfirmUploadImgActivitySubcomponent
        build() {
      // Thrown only when no activity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ConfirmUploadImgActivity.class.getCanonicalName() + " must be set");
      }
      return new ConfirmUploadImgActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ConfirmUploadImgActivity instance) {
      // Null is rejected at once.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded activity for building views.
   */
  private final class ConfirmUploadImgActivitySubcomponentImpl
      implements AllActivityModule_ContributeConfirmUploadImgActivityInjector
          .ConfirmUploadImgActivitySubcomponent {
    private ConfirmUploadImgActivity seedInstance;

    private ConfirmUploadImgActivitySubcomponentImpl(
        ConfirmUploadImgActivitySubcomponentBuilder builder) {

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
     * Sets the two fragment injectors, then a new presenter.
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
      return new ConfirmUploadImgPresenter(getView());
    }

    /**
     * The view is taken from the seeded activity, not from the inject argument.
     */
    private ConfirmUploadImgContract.View getView() {
      return ConfirmUploadImgActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Builder for the tenantry subcomponent. Seed a non-null activity before build().
   */
  private final class TenantryActivitySubcomponentBuilder
      extends AllActivityModule_ContributeTenantryActivityInjector.TenantryActivitySubcomponent
          .Builder {
    private TenantryActivity seedInstance;

    @Override
    public AllActivityModule_ContributeTenantryActivityInjector.TenantryActivitySubcomponent build() {
      // Thrown only when no activity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(
            TenantryActivity.class.getCanonicalName() + " must be set");
      }
      return new TenantryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TenantryActivity instance) {
      // Null is rejected at once.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded activity for building views.
   */
  private final class TenantryActivitySubcomponentImpl
      implements AllActivityModule_ContributeTenantryActivityInjector.TenantryActivitySubcomponent {
    private TenantryActivity seedInstance;

    private TenantryActivitySubcomponentImpl(TenantryActivitySubcomponentBuilder builder) {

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
     * Sets the two fragment injectors, then a new presenter.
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
      return new TenantryPresenter(getView());
    }

    /**
     * The view is taken from the seeded activity, not from the inject argument.
     */
    private TenantryContract.View getView() {
      return TenantryActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Builder for the common-web subcomponent. Seed a non-null activity before build().
   */
  private final class CommonWebActivitySubcomponentBuilder
      extends AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent
          .Builder {
    private CommonWebActivity seedInstance;

    @Override
    public AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent
        build() {
      // Thrown only when no activity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(
            CommonWebActivity.class.getCanonicalName() + " must be set");
      }
      return new CommonWebActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommonWebActivity instance) {
      // Null is rejected at once.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded activity for building views.
   */
  private final class CommonWebActivitySubcomponentImpl
      implements AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent {
    private CommonWebActivity seedInstance;

    private CommonWebActivitySubcomponentImpl(CommonWebActivitySubcomponentBuilder builder) {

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
     * Sets the two fragment injectors, then a new presenter.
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
      return new CommonWebPresenter(getView());
    }

    /**
     * The view is taken from the seeded activity, not from the inject argument.
     */
    private CommonWebContract.View getView() {
      return CommonWebActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Builder for the search-motor subcomponent, registered through the search-activity injector
   * module. Seed a non-null activity before build().
   */
  private final class SearchMotorActivitySubcomponentBuilder
      extends AllActivityModule_ContributeSearchActivityInjector.SearchMotorActivitySubcomponent
          .Builder {
    private SearchMotorActivity seedInstance;

    @Override
    public AllActivityModule_ContributeSearchActivityInjector.SearchMotorActivitySubcomponent
        build() {
      // Thrown only when no activity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchMotorActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchMotorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchMotorActivity instance) {
      // Null is rejected at once.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded activity for building views.
   */
  private final class SearchMotorActivitySubcomponentImpl
      implements AllActivityModule_ContributeSearchActivityInjector.SearchMotorActivitySubcomponent {
    private SearchMotorActivity seedInstance;

    private SearchMotorActivitySubcomponentImpl(SearchMotorActivitySubcomponentBuilder builder) {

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
     * Sets the two fragment injectors, then a new presenter.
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
      return new SearchMotorPresenter(getView());
    }

    /**
     * The view is taken from the seeded activity, not from the inject argument.
     */
    private SearchMotorContract.View getView() {
      return SearchMotorActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }

  /**
   * Builder for the pick subcomponent. Seed a non-null activity before build().
   */
  private final class PickActivitySubcomponentBuilder
      extends AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent.Builder {
    private PickActivity seedInstance;

    @Override
    public AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent build() {
      // Thrown only when no activity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(PickActivity.class.getCanonicalName() + " must be set");
      }
      return new PickActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PickActivity instance) {
      // Null is rejected at once.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded activity for building views.
   */
  private final class PickActivitySubcomponentImpl
      implements AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent {
    private PickActivity seedInstance;

    private PickActivitySubcomponentImpl(PickActivitySubcomponentBuilder builder) {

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
     * Sets the two fragment injectors, then a new presenter.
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
      return new PickPresenter(getView());
    }

    /**
     * The view is taken from the seeded activity, not from the inject argument.
     */
    private PickContract.View getView() {
      return PickActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }
  }
}
