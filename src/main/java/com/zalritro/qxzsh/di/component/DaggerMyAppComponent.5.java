package com.zalritro.qxzsh.di.component;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddCheckStatusActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddMoveInActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddShopActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAmapActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeDeviceSiteActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeEditShopActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeLocomotiveActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeMealListActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeReturnCarLogActivityInjector;
import com.zalritro.qxzsh.di.module.AddShopActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.AmapActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.CheckStatusActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.DeviceSiteActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.EditShopActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.LocomotiveActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MoveInActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.ReturnCarLogActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.ui.activity.access.check_status.CheckStatusActivity;
import com.zalritro.qxzsh.ui.activity.access.check_status.CheckStatusContract;
import com.zalritro.qxzsh.ui.activity.access.check_status.CheckStatusPresenter;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite.DeviceSiteAct;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite.DeviceSiteContract;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite.DeviceSitePresenter;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotiveActivity;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotiveContract;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotivePresenter;
import com.zalritro.qxzsh.ui.activity.map.AMapContract;
import com.zalritro.qxzsh.ui.activity.map.AMapPresenter;
import com.zalritro.qxzsh.ui.activity.map.AmapActivity;
import com.zalritro.qxzsh.ui.activity.meal.MealListActivity;
import com.zalritro.qxzsh.ui.activity.movein.MoveInActivity;
import com.zalritro.qxzsh.ui.activity.movein.MoveInContract;
import com.zalritro.qxzsh.ui.activity.movein.MoveInPresenter;
import com.zalritro.qxzsh.ui.activity.orders.returncar.ReturnCarLogActivity;
import com.zalritro.qxzsh.ui.activity.orders.returncar.ReturnCarLogContract;
import com.zalritro.qxzsh.ui.activity.orders.returncar.ReturnCarLogPresenter;
import com.zalritro.qxzsh.ui.activity.shop_manager.AddEditShopContract;
import com.zalritro.qxzsh.ui.activity.shop_manager.AddEditShopPresenter;
import com.zalritro.qxzsh.ui.activity.shop_manager.AddShopActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.EditShopActivity;
import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Dagger component for MyAppComponent. Each activity type gets a builder, which takes the activity
 * as its seed, and a subcomponent. The subcomponent uses that seed to make the view and presenter
 * and to fill the activity's injected fields.
 */
public final class DaggerMyAppComponent implements MyAppComponent {

    /**
     * Builder for the MealListActivity subcomponent. It follows the same rules as the other
     * builders: it must be seeded with a non-null activity before build().
     */
    private final class MealListActivitySubcomponentBuilder
        extends AllActivityModule_ContributeMealListActivityInjector.MealListActivitySubcomponent.Builder {
      private MealListActivity seedInstance;

      @Override
      public AllActivityModule_ContributeMealListActivityInjector.MealListActivitySubcomponent build() {
        // This is the only check for a missing activity. Without it, every view and presenter in
        // the subcomponent would be built around null. Instead it fails early with an
        // IllegalStateException naming the activity class.
        if (seedInstance == null) {
          throw new IllegalStateException(MealListActivity.class.getCanonicalName() + " must be set");
        }
        return new MealListActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MealListActivity activity) {
        // Null is rejected here by Preconditions.checkNotNull, so a seeded builder always holds a
        // non-null activity. Seeding again replaces the earlier activity.
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }
    private final class ReturnCarLogActivitySubcomponentBuilder
        extends AllActivityModule_ContributeReturnCarLogActivityInjector.ReturnCarLogActivitySubcomponent.Builder {
      private ReturnCarLogActivity seedInstance;

      @Override
      public AllActivityModule_ContributeReturnCarLogActivityInjector.ReturnCarLogActivitySubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ReturnCarLogActivity.class.getCanonicalName() + " must be set");
        }
        return new ReturnCarLogActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ReturnCarLogActivity activity) {
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }
    /**
     * Subcomponent for ReturnCarLogActivity. Its only state is the seeded activity; the view and
     * presenter are made on demand from it.
     */
    private final class ReturnCarLogActivitySubcomponentImpl
        implements AllActivityModule_ContributeReturnCarLogActivityInjector.ReturnCarLogActivitySubcomponent {
      private ReturnCarLogActivity seedInstance;

      /**
       * The constructor is private, so the builder is the only way in, and the seed check in
       * build() always runs first.
       */
      private ReturnCarLogActivitySubcomponentImpl(ReturnCarLogActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      private ReturnCarLogContract.View getView() {
        // The view always comes from the seeded activity, not from the instance passed to inject.
        // If inject ever receives a different activity, that activity's presenter still talks to
        // the seeded one.
        return ReturnCarLogActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private ReturnCarLogPresenter getReturnCarLogPresenter() {
        // Nothing is cached: every call builds a new presenter. Each inject therefore gives the
        // activity its own presenter, and calling inject a second time builds yet another one.
        return new ReturnCarLogPresenter(getView());
      }

      private void initialize(final ReturnCarLogActivitySubcomponentBuilder builder) {
        // The seed is read from the builder only once, here. Seeding the builder again after
        // build() does not reach this subcomponent.
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(ReturnCarLogActivity activity) {
        injectReturnCarLogActivity(activity);
      }

      private ReturnCarLogActivity injectReturnCarLogActivity(ReturnCarLogActivity instance) {
        // Three fields are filled: the support fragment dispatcher and the framework fragment
        // dispatcher, both declared through BaseInjectActivity, and then the presenter, declared
        // through BaseActivity. The "2" variant goes to the support fragment field.
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectPresenter(instance, getReturnCarLogPresenter());
        return instance;
      }
    }
    private final class AmapActivitySubcomponentBuilder
        extends AllActivityModule_ContributeAmapActivityInjector.AmapActivitySubcomponent.Builder {
      private AmapActivity seedInstance;

      @Override
      public AllActivityModule_ContributeAmapActivityInjector.AmapActivitySubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AmapActivity.class.getCanonicalName() + " must be set");
        }
        return new AmapActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AmapActivity activity) {
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }
    /**
     * Subcomponent for AmapActivity. It has the same shape as the ReturnCarLogActivity one, with
     * AMapPresenter built over the seeded activity's view.
     */
    private final class AmapActivitySubcomponentImpl
        implements AllActivityModule_ContributeAmapActivityInjector.AmapActivitySubcomponent {
      private AmapActivity seedInstance;

      private AmapActivitySubcomponentImpl(AmapActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      private AMapContract.View getView() {
        return AmapActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private AMapPresenter getAMapPresenter() {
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
       * Same three fields, in the same order, as the other activities. Only the presenter type
       * differs.
       */
      private AmapActivity injectAmapActivity(AmapActivity instance) {
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectPresenter(instance, getAMapPresenter());
        return instance;
      }
    }
    private final class DeviceSiteActSubcomponentBuilder
        extends AllActivityModule_ContributeDeviceSiteActivityInjector.DeviceSiteActSubcomponent.Builder {
      private DeviceSiteAct seedInstance;

      @Override
      public AllActivityModule_ContributeDeviceSiteActivityInjector.DeviceSiteActSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DeviceSiteAct.class.getCanonicalName() + " must be set");
        }
        return new DeviceSiteActSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DeviceSiteAct act) {
        this.seedInstance = Preconditions.checkNotNull(act);
      }
    }
    /**
     * Subcomponent for DeviceSiteAct, contributed through the DeviceSiteActivity injector. The
     * view is made by DeviceSiteActivityModule from the seeded DeviceSiteAct.
     */
    private final class DeviceSiteActSubcomponentImpl
        implements AllActivityModule_ContributeDeviceSiteActivityInjector.DeviceSiteActSubcomponent {
      private DeviceSiteAct seedInstance;

      private DeviceSiteActSubcomponentImpl(DeviceSiteActSubcomponentBuilder builder) {
        initialize(builder);
      }

      private DeviceSiteContract.View getView() {
        return DeviceSiteActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private DeviceSitePresenter getDeviceSitePresenter() {
        return new DeviceSitePresenter(getView());
      }

      private void initialize(final DeviceSiteActSubcomponentBuilder builder) {
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(DeviceSiteAct act) {
        injectDeviceSiteAct(act);
      }

      private DeviceSiteAct injectDeviceSiteAct(DeviceSiteAct instance) {
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectPresenter(instance, getDeviceSitePresenter());
        return instance;
      }
    }
    private final class LocomotiveActivitySubcomponentBuilder
        extends AllActivityModule_ContributeLocomotiveActivityInjector.LocomotiveActivitySubcomponent.Builder {
      private LocomotiveActivity seedInstance;

      @Override
      public AllActivityModule_ContributeLocomotiveActivityInjector.LocomotiveActivitySubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LocomotiveActivity.class.getCanonicalName() + " must be set");
        }
        return new LocomotiveActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LocomotiveActivity activity) {
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }
    /**
     * Subcomponent for LocomotiveActivity. LocomotivePresenter is built over the view provided
     * from the seeded activity.
     */
    private final class LocomotiveActivitySubcomponentImpl
        implements AllActivityModule_ContributeLocomotiveActivityInjector.LocomotiveActivitySubcomponent {
      private LocomotiveActivity seedInstance;

      private LocomotiveActivitySubcomponentImpl(LocomotiveActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      private LocomotiveContract.View getView() {
        return LocomotiveActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private LocomotivePresenter getLocomotivePresenter() {
        return new LocomotivePresenter(getView());
      }

      private void initialize(final LocomotiveActivitySubcomponentBuilder builder) {
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(LocomotiveActivity activity) {
        injectLocomotiveActivity(activity);
      }

      private LocomotiveActivity injectLocomotiveActivity(LocomotiveActivity instance) {
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectPresenter(instance, getLocomotivePresenter());
        return instance;
      }
    }
    private final class EditShopActivitySubcomponentBuilder
        extends AllActivityModule_ContributeEditShopActivityInjector.EditShopActivitySubcomponent.Builder {
      private EditShopActivity seedInstance;

      @Override
      public AllActivityModule_ContributeEditShopActivityInjector.EditShopActivitySubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EditShopActivity.class.getCanonicalName() + " must be set");
        }
        return new EditShopActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EditShopActivity activity) {
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }
    /**
     * Subcomponent for EditShopActivity. It shares AddEditShopPresenter with AddShopActivity, but
     * takes its view through EditShopActivityModule.
     */
    private final class EditShopActivitySubcomponentImpl
        implements AllActivityModule_ContributeEditShopActivityInjector.EditShopActivitySubcomponent {
      private EditShopActivity seedInstance;

      private EditShopActivitySubcomponentImpl(EditShopActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The view type is AddEditShopContract.View for both shop screens. Changing that contract
       * affects EditShopActivity and AddShopActivity together.
       */
      private AddEditShopContract.View getView() {
        return EditShopActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private AddEditShopPresenter getAddEditShopPresenter() {
        return new AddEditShopPresenter(getView());
      }

      private void initialize(final EditShopActivitySubcomponentBuilder builder) {
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(EditShopActivity activity) {
        injectEditShopActivity(activity);
      }

      private EditShopActivity injectEditShopActivity(EditShopActivity instance) {
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectPresenter(instance, getAddEditShopPresenter());
        return instance;
      }
    }
    private final class AddShopActivitySubcomponentBuilder
        extends AllActivityModule_ContributeAddShopActivityInjector.AddShopActivitySubcomponent.Builder {
      private AddShopActivity seedInstance;

      @Override
      public AllActivityModule_ContributeAddShopActivityInjector.AddShopActivitySubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AddShopActivity.class.getCanonicalName() + " must be set");
        }
        return new AddShopActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddShopActivity activity) {
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }
    /**
     * Subcomponent for AddShopActivity. It uses the same presenter class as EditShopActivity, but
     * its view comes through AddShopActivityModule, so the two screens never share a view or
     * presenter instance.
     */
    private final class AddShopActivitySubcomponentImpl
        implements AllActivityModule_ContributeAddShopActivityInjector.AddShopActivitySubcomponent {
      private AddShopActivity seedInstance;

      private AddShopActivitySubcomponentImpl(AddShopActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The view is provided by AddShopActivityModule from the seeded AddShopActivity, with the
       * same contract as the edit screen.
       */
      private AddEditShopContract.View getView() {
        return AddShopActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private AddEditShopPresenter getAddEditShopPresenter() {
        return new AddEditShopPresenter(getView());
      }

      private void initialize(final AddShopActivitySubcomponentBuilder builder) {
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(AddShopActivity activity) {
        injectAddShopActivity(activity);
      }

      private AddShopActivity injectAddShopActivity(AddShopActivity instance) {
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectPresenter(instance, getAddEditShopPresenter());
        return instance;
      }
    }
    /**
     * Builder for CheckStatusActivity, registered through the ContributeAddCheckStatusActivity
     * injector.
     */
    private final class CheckStatusActivitySubcomponentBuilder
        extends AllActivityModule_ContributeAddCheckStatusActivityInjector.CheckStatusActivitySubcomponent.Builder {
      private CheckStatusActivity seedInstance;

      @Override
      public AllActivityModule_ContributeAddCheckStatusActivityInjector.CheckStatusActivitySubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(CheckStatusActivity.class.getCanonicalName() + " must be set");
        }
        return new CheckStatusActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CheckStatusActivity activity) {
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }
    /**
     * Subcomponent for CheckStatusActivity. CheckStatusPresenter is built over the view provided
     * from the seeded activity.
     */
    private final class CheckStatusActivitySubcomponentImpl
        implements AllActivityModule_ContributeAddCheckStatusActivityInjector.CheckStatusActivitySubcomponent {
      private CheckStatusActivity seedInstance;

      private CheckStatusActivitySubcomponentImpl(CheckStatusActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      private CheckStatusContract.View getView() {
        return CheckStatusActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private CheckStatusPresenter getCheckStatusPresenter() {
        return new CheckStatusPresenter(getView());
      }

      private void initialize(final CheckStatusActivitySubcomponentBuilder builder) {
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(CheckStatusActivity activity) {
        injectCheckStatusActivity(activity);
      }

      private CheckStatusActivity injectCheckStatusActivity(CheckStatusActivity instance) {
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectPresenter(instance, getCheckStatusPresenter());
        return instance;
      }
    }
    /**
     * Builder for MoveInActivity, registered through the ContributeAddMoveInActivity injector.
     */
    private final class MoveInActivitySubcomponentBuilder
        extends AllActivityModule_ContributeAddMoveInActivityInjector.MoveInActivitySubcomponent.Builder {
      private MoveInActivity seedInstance;

      @Override
      public AllActivityModule_ContributeAddMoveInActivityInjector.MoveInActivitySubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MoveInActivity.class.getCanonicalName() + " must be set");
        }
        return new MoveInActivitySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MoveInActivity activity) {
        this.seedInstance = Preconditions.checkNotNull(activity);
      }
    }
    /**
     * Subcomponent for MoveInActivity. MoveInPresenter is built over the view provided from the
     * seeded activity.
     */
    private final class MoveInActivitySubcomponentImpl
        implements AllActivityModule_ContributeAddMoveInActivityInjector.MoveInActivitySubcomponent {
      private MoveInActivity seedInstance;

      private MoveInActivitySubcomponentImpl(MoveInActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      private MoveInContract.View getView() {
        return MoveInActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
      }

      private MoveInPresenter getMoveInPresenter() {
        return new MoveInPresenter(getView());
      }

      private void initialize(final MoveInActivitySubcomponentBuilder builder) {
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(MoveInActivity activity) {
        injectMoveInActivity(activity);
      }

      private MoveInActivity injectMoveInActivity(MoveInActivity instance) {
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectPresenter(instance, getMoveInPresenter());
        return instance;
      }
    }
}
