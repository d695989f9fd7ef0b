package com.zalritro.qxzsh.di.component;

import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddPermActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddPersonActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeAddShopListActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeBAppLoginActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeRegisterActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeRoleManageActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeShopAccountActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeShopManageActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeShopManagerActivityInjector;
import com.zalritro.qxzsh.di.module.AddPersonActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.BAppLoginActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.PermActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.RegisterActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.RoleManageActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.ShopAccountActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.ShopListActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.ShopManageActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.ShopManagerActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;
import com.zalritro.qxzsh.ui.activity.login.LoginContract;
import com.zalritro.qxzsh.ui.activity.login.LoginPresenter;
import com.zalritro.qxzsh.ui.activity.person_manage.AddPersonActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.AddPersonContract;
import com.zalritro.qxzsh.ui.activity.person_manage.AddPersonPresenter;
import com.zalritro.qxzsh.ui.activity.person_manage.RoleManageActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.RoleManageContract;
import com.zalritro.qxzsh.ui.activity.person_manage.RoleManagePresenter;
import com.zalritro.qxzsh.ui.activity.register.RegisterActivity;
import com.zalritro.qxzsh.ui.activity.register.RegisterContract;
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
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermPresenter;
import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Application-level component that holds one subcomponent and builder pair per activity type.
 * Every activity gets the same two fragment injectors from this component, plus a presenter built
 * around that activity.
 */
public final class DaggerMyAppComponent implements MyAppComponent {

    /**
     * Subcomponent for ShopListActivity. It binds the seeded activity as ShopListContract.View and
     * injects the fragment injectors and a fresh ShopListPresenter.
     */
    private final class ShopListActivitySubcomponentImpl
            implements AllActivityModule_ContributeAddShopListActivityInjector.ShopListActivitySubcomponent {
        /**
         * Assigned once in initialize and not changed afterwards.
         */
        private ShopListActivity seedInstance;

        private ShopListActivitySubcomponentImpl(ShopListActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        /**
         * The view is the seeded activity passed through the module's provider method. It is
         * fetched again on each call rather than stored.
         */
        private ShopListContract.View getView() {
            return ShopListActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        /**
         * Creates a new presenter on every call, so each injection gets its own instance. Calling
         * this twice would give two presenters over the same view.
         */
        private ShopListPresenter getShopListPresenter() {
            return new ShopListPresenter(getView());
        }

        /**
         * Only the activity reference is copied and the builder is not kept. Later seedInstance
         * calls on that builder therefore do not reach this subcomponent.
         */
        private void initialize(final ShopListActivitySubcomponentBuilder builder) {
            this.seedInstance = builder.seedInstance;
        }

        /**
         * Delegates so the injection steps live in one method that also returns the instance.
         */
        @Override
        public void inject(ShopListActivity activity) {
            injectShopListActivity(activity);
        }

        /**
         * The presenter is built from the seeded activity, not from instance. If a different
         * activity is passed here than was seeded, it receives a presenter whose view is the
         * seeded one. The support injector takes the getter ending in 2 and the framework injector
         * takes the plain getter; keep that pairing when editing.
         */
        private ShopListActivity injectShopListActivity(ShopListActivity instance) {
            BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerMyAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(instance, getShopListPresenter());
            return instance;
        }
    }

    /**
     * Collects the ShopListActivity that the subcomponent is built around; seedInstance must be
     * called before build.
     */
    private final class ShopListActivitySubcomponentBuilder
            extends AllActivityModule_ContributeAddShopListActivityInjector.ShopListActivitySubcomponent.Builder {
        private ShopListActivity seedInstance;

        /**
         * Fails with IllegalStateException naming the activity class if seedInstance was never
         * called, so seeding must happen before build.
         */
        @Override
        public AllActivityModule_ContributeAddShopListActivityInjector.ShopListActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ShopListActivity.class.getCanonicalName() + " must be set");
            }
            return new ShopListActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ShopListActivity activity) {
            // Null is rejected here. A second call replaces the earlier activity, as long as build
            // has not run yet.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for PermActivity, following the ShopList pattern: the view comes from
     * PermActivityModule, and a new PermPresenter is created per injection.
     */
    private final class PermActivitySubcomponentImpl
            implements AllActivityModule_ContributeAddPermActivityInjector.PermActivitySubcomponent {
        private PermActivity seedInstance;

        private PermActivitySubcomponentImpl(PermActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private PermContract.View getView() {
            return PermActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        private PermPresenter getPermPresenter() {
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
         * Same order and presenter rule as the ShopList injection: the presenter wraps the seeded
         * activity, not this argument.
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
     * Builder for PermActivity; seedInstance must precede build and null is rejected.
     */
    private final class PermActivitySubcomponentBuilder
            extends AllActivityModule_ContributeAddPermActivityInjector.PermActivitySubcomponent.Builder {
        private PermActivity seedInstance;

        @Override
        public AllActivityModule_ContributeAddPermActivityInjector.PermActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PermActivity.class.getCanonicalName() + " must be set");
            }
            return new PermActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PermActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for AddPersonActivity: the view comes from AddPersonActivityModule, and a new
     * AddPersonPresenter is created per injection.
     */
    private final class AddPersonActivitySubcomponentImpl
            implements AllActivityModule_ContributeAddPersonActivityInjector.AddPersonActivitySubcomponent {
        private AddPersonActivity seedInstance;

        private AddPersonActivitySubcomponentImpl(AddPersonActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private AddPersonContract.View getView() {
            return AddPersonActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        private AddPersonPresenter getAddPersonPresenter() {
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
         * The presenter wraps the seeded activity, not this argument.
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
     * Builder for AddPersonActivity; seedInstance must precede build and null is rejected.
     */
    private final class AddPersonActivitySubcomponentBuilder
            extends AllActivityModule_ContributeAddPersonActivityInjector.AddPersonActivitySubcomponent.Builder {
        private AddPersonActivity seedInstance;

        @Override
        public AllActivityModule_ContributeAddPersonActivityInjector.AddPersonActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(AddPersonActivity.class.getCanonicalName() + " must be set");
            }
            return new AddPersonActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddPersonActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for RoleManageActivity: the view comes from RoleManageActivityModule, and a new
     * RoleManagePresenter is created per injection.
     */
    private final class RoleManageActivitySubcomponentImpl
            implements AllActivityModule_ContributeRoleManageActivityInjector.RoleManageActivitySubcomponent {
        private RoleManageActivity seedInstance;

        private RoleManageActivitySubcomponentImpl(RoleManageActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private RoleManageContract.View getView() {
            return RoleManageActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        private RoleManagePresenter getRoleManagePresenter() {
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
         * The presenter wraps the seeded activity, not this argument.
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
     * Builder for RoleManageActivity; seedInstance must precede build and null is rejected.
     */
    private final class RoleManageActivitySubcomponentBuilder
            extends AllActivityModule_ContributeRoleManageActivityInjector.RoleManageActivitySubcomponent.Builder {
        private RoleManageActivity seedInstance;

        @Override
        public AllActivityModule_ContributeRoleManageActivityInjector.RoleManageActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(RoleManageActivity.class.getCanonicalName() + " must be set");
            }
            return new RoleManageActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RoleManageActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for ShopAccountActivity: the view comes from ShopAccountActivityModule, and a
     * new ShopAccountPresenter is created per injection.
     */
    private final class ShopAccountActivitySubcomponentImpl
            implements AllActivityModule_ContributeShopAccountActivityInjector.ShopAccountActivitySubcomponent {
        private ShopAccountActivity seedInstance;

        private ShopAccountActivitySubcomponentImpl(ShopAccountActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private ShopAccountContract.View getView() {
            return ShopAccountActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        private ShopAccountPresenter getShopAccountPresenter() {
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
         * The presenter wraps the seeded activity, not this argument.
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
     * Builder for ShopAccountActivity; seedInstance must precede build and null is rejected.
     */
    private final class ShopAccountActivitySubcomponentBuilder
            extends AllActivityModule_ContributeShopAccountActivityInjector.ShopAccountActivitySubcomponent.Builder {
        private ShopAccountActivity seedInstance;

        @Override
        public AllActivityModule_ContributeShopAccountActivityInjector.ShopAccountActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ShopAccountActivity.class.getCanonicalName() + " must be set");
            }
            return new ShopAccountActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ShopAccountActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for ShopManagerActivity: the view comes from ShopManagerActivityModule, and a
     * new ShopManagerPresenter is created per injection.
     */
    private final class ShopManagerActivitySubcomponentImpl
            implements AllActivityModule_ContributeShopManagerActivityInjector.ShopManagerActivitySubcomponent {
        private ShopManagerActivity seedInstance;

        private ShopManagerActivitySubcomponentImpl(ShopManagerActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private ShopManagerContract.View getView() {
            return ShopManagerActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        private ShopManagerPresenter getShopManagerPresenter() {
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
         * The presenter wraps the seeded activity, not this argument.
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
     * Builder for ShopManagerActivity; seedInstance must precede build and null is rejected.
     */
    private final class ShopManagerActivitySubcomponentBuilder
            extends AllActivityModule_ContributeShopManagerActivityInjector.ShopManagerActivitySubcomponent.Builder {
        private ShopManagerActivity seedInstance;

        @Override
        public AllActivityModule_ContributeShopManagerActivityInjector.ShopManagerActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ShopManagerActivity.class.getCanonicalName() + " must be set");
            }
            return new ShopManagerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ShopManagerActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Paired with the ShopManage injector and ShopManageActivityModule, not with the ShopManager
     * ones used for ShopManagerActivity above. These names differ by one letter, so keep them
     * apart when editing.
     */
    private final class ShopIndexActivitySubcomponentImpl
            implements AllActivityModule_ContributeShopManageActivityInjector.ShopIndexActivitySubcomponent {
        private ShopIndexActivity seedInstance;

        private ShopIndexActivitySubcomponentImpl(ShopIndexActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private ShopIndexContract.View getView() {
            // Provided by ShopManageActivityModule although the contract type is
            // ShopIndexContract.View.
            return ShopManageActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        private ShopIndexPresenter getShopIndexPresenter() {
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
         * The presenter wraps the seeded activity, not this argument.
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
     * Builder for ShopIndexActivity; seedInstance must precede build and null is rejected.
     */
    private final class ShopIndexActivitySubcomponentBuilder
            extends AllActivityModule_ContributeShopManageActivityInjector.ShopIndexActivitySubcomponent.Builder {
        private ShopIndexActivity seedInstance;

        @Override
        public AllActivityModule_ContributeShopManageActivityInjector.ShopIndexActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ShopIndexActivity.class.getCanonicalName() + " must be set");
            }
            return new ShopIndexActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ShopIndexActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * The activity here is BAppLoginActivity, while its contract and presenter are LoginContract
     * and LoginPresenter.
     */
    private final class BAppLoginActivitySubcomponentImpl
            implements AllActivityModule_ContributeBAppLoginActivityInjector.BAppLoginActivitySubcomponent {
        private BAppLoginActivity seedInstance;

        private BAppLoginActivitySubcomponentImpl(BAppLoginActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private LoginContract.View getView() {
            return BAppLoginActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }

        private LoginPresenter getLoginPresenter() {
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
         * The LoginPresenter wraps the seeded activity, not this argument.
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
     * Builder for BAppLoginActivity; seedInstance must precede build and null is rejected.
     */
    private final class BAppLoginActivitySubcomponentBuilder
            extends AllActivityModule_ContributeBAppLoginActivityInjector.BAppLoginActivitySubcomponent.Builder {
        private BAppLoginActivity seedInstance;

        @Override
        public AllActivityModule_ContributeBAppLoginActivityInjector.BAppLoginActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(BAppLoginActivity.class.getCanonicalName() + " must be set");
            }
            return new BAppLoginActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BAppLoginActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for RegisterActivity, exposing the seeded activity as RegisterContract.View
     * through RegisterActivityModule.
     */
    private final class RegisterActivitySubcomponentImpl
            implements AllActivityModule_ContributeRegisterActivityInjector.RegisterActivitySubcomponent {
        private RegisterActivity seedInstance;

        private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private RegisterContract.View getView() {
            return RegisterActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
        }
    }

}
