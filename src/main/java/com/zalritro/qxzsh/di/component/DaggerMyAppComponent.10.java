package com.zalritro.qxzsh.di.component;

import com.zalritro.qxzsh.di.AllActivityModule_ContributeBankCardInfoActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeBusinessActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeEditBankCardInfoActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeLegalPersonInfoActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeLoginActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeMainActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeMsgActivityInjector;
import com.zalritro.qxzsh.di.AllActivityModule_ContributeShopInfoActivityInjector;
import com.zalritro.qxzsh.di.module.BankCardInfoActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.BusinessActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.EditBankCardInfoActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.LegalPersonInfoActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.LoginActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MainActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MsgActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.di.module.MyAppModule;
import com.zalritro.qxzsh.di.module.ShopInfoActivityModule_ProvideViewFactory;
import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoContract;
import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoPresenter;
import com.zalritro.qxzsh.ui.activity.access.bankcard.EditBankCardInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.business.BusinessActivity;
import com.zalritro.qxzsh.ui.activity.access.business.BusinessContract;
import com.zalritro.qxzsh.ui.activity.access.business.BusinessPresenter;
import com.zalritro.qxzsh.ui.activity.access.legal_person.LegalPersonInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.legal_person.LegalPersonInfoContract;
import com.zalritro.qxzsh.ui.activity.access.legal_person.LegalPersonInfoPresenter;
import com.zalritro.qxzsh.ui.activity.access.shop_imgs.ShopImgActivity;
import com.zalritro.qxzsh.ui.activity.access.shop_imgs.ShopImgContract;
import com.zalritro.qxzsh.ui.activity.access.shop_imgs.ShopImgPresenter;
import com.zalritro.qxzsh.ui.activity.login.LoginActivity;
import com.zalritro.qxzsh.ui.activity.login.LoginContract;
import com.zalritro.qxzsh.ui.activity.login.LoginPresenter;
import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.main.MainContract;
import com.zalritro.qxzsh.ui.activity.main.MainPresenter;
import com.zalritro.qxzsh.ui.activity.msg.MsgActivity;
import com.zalritro.qxzsh.ui.activity.msg.MsgContract;
import com.zalritro.qxzsh.ui.activity.msg.MsgPresenter;
import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Generated application component. Holds the per-activity subcomponents and
 * their builders, which create each activity's presenter and inject the
 * activity's fragment injectors and presenter.
 */
public final class DaggerMyAppComponent implements MyAppComponent {

  private final class ShopImgActivitySubcomponentImpl
      implements AllActivityModule_ContributeShopInfoActivityInjector.ShopImgActivitySubcomponent {
    private ShopImgActivity seedInstance;

    /**
     * A subcomponent is created only through its builder's build(), which guarantees the builder's
     * seed is non-null by the time it is read here.
     */
    private ShopImgActivitySubcomponentImpl(ShopImgActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The view comes from ShopInfoActivityModule's factory even though this subcomponent serves
     * ShopImgActivity. Renaming either side must keep this pairing, or ShopImgPresenter gets the
     * wrong view.
     */
    private ShopImgContract.View getView() {
      return ShopInfoActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    /**
     * Every call creates a new presenter and a new view lookup, because nothing here is cached.
     * The one call per inject therefore gives each injected activity its own presenter.
     */
    private ShopImgPresenter getShopImgPresenter() {
      return new ShopImgPresenter(getView());
    }

    /**
     * The seed is copied once at construction, so seeding the builder again afterwards does not
     * change a subcomponent that is already built.
     */
    private void initialize(final ShopImgActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    /**
     * The injected instance returned by the helper is dropped, because callers only need the
     * fields set on the activity they passed in.
     */
    @Override
    public void inject(ShopImgActivity activity) {
      injectShopImgActivity(activity);
    }

    /**
     * The presenter is built last and receives the seeded activity as its view, not the instance
     * passed to inject. If the two differ, the injected activity holds a presenter bound to
     * another activity's view, so the builder must be seeded with the same activity that is later
     * injected.
     */
    private ShopImgActivity injectShopImgActivity(ShopImgActivity instance) {
      // Both fragment injectors come from the outer component, so every activity subcomponent
      // hands out the same dispatching injectors. The support variant goes to the support field
      // and the framework variant to the framework field, and swapping them would mismatch the
      // fragment types each one serves.
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getShopImgPresenter());
      return instance;
    }
  }

  /**
   * Builder for one ShopImgActivity subcomponent. seedInstance must be called with a non-null
   * activity before build().
   */
  private final class ShopImgActivitySubcomponentBuilder
      extends AllActivityModule_ContributeShopInfoActivityInjector.ShopImgActivitySubcomponent.Builder {
    private ShopImgActivity seedInstance;

    @Override
    public AllActivityModule_ContributeShopInfoActivityInjector.ShopImgActivitySubcomponent build() {
      // A null seed can only mean seedInstance was never called, because the setter already
      // rejects null. Failing here stops a presenter from being built around a missing view.
      if (seedInstance == null) {
        throw new IllegalStateException(ShopImgActivity.class.getCanonicalName() + " must be set");
      }
      return new ShopImgActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShopImgActivity instance) {
      // A null argument fails at once through checkNotNull, so the field holds either a real
      // activity or nothing at all. A second call replaces the first seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EditBankCardInfoActivitySubcomponentImpl
      implements AllActivityModule_ContributeEditBankCardInfoActivityInjector.EditBankCardInfoActivitySubcomponent {
    private EditBankCardInfoActivity seedInstance;

    private EditBankCardInfoActivitySubcomponentImpl(EditBankCardInfoActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * This edit screen gets its view from its own module but shares the presenter type with
     * BankCardInfoActivity. A change to BankCardInfoPresenter or BankCardInfoContract.View affects
     * both screens.
     */
    private BankCardInfoContract.View getView() {
      return EditBankCardInfoActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private BankCardInfoPresenter getBankCardInfoPresenter() {
      return new BankCardInfoPresenter(getView());
    }

    private void initialize(final EditBankCardInfoActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(EditBankCardInfoActivity activity) {
      injectEditBankCardInfoActivity(activity);
    }

    /**
     * The order matches the other activities: both fragment injectors first, then a freshly built
     * BankCardInfoPresenter.
     */
    private EditBankCardInfoActivity injectEditBankCardInfoActivity(EditBankCardInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getBankCardInfoPresenter());
      return instance;
    }
  }

  /**
   * Builder for the edit-bank-card subcomponent. The same seed-then-build rule applies: build()
   * throws IllegalStateException if no activity was seeded.
   */
  private final class EditBankCardInfoActivitySubcomponentBuilder
      extends AllActivityModule_ContributeEditBankCardInfoActivityInjector.EditBankCardInfoActivitySubcomponent.Builder {
    private EditBankCardInfoActivity seedInstance;

    @Override
    public AllActivityModule_ContributeEditBankCardInfoActivityInjector.EditBankCardInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EditBankCardInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new EditBankCardInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditBankCardInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BankCardInfoActivitySubcomponentImpl
      implements AllActivityModule_ContributeBankCardInfoActivityInjector.BankCardInfoActivitySubcomponent {
    private BankCardInfoActivity seedInstance;

    private BankCardInfoActivitySubcomponentImpl(BankCardInfoActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * This view comes from BankCardInfoActivityModule, while the edit screen uses its own module's
     * factory for the same contract type.
     */
    private BankCardInfoContract.View getView() {
      return BankCardInfoActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private BankCardInfoPresenter getBankCardInfoPresenter() {
      return new BankCardInfoPresenter(getView());
    }

    private void initialize(final BankCardInfoActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(BankCardInfoActivity activity) {
      injectBankCardInfoActivity(activity);
    }

    /**
     * This sets both fragment injectors and a new presenter on the given activity. The view inside
     * that presenter is still the seeded activity.
     */
    private BankCardInfoActivity injectBankCardInfoActivity(BankCardInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getBankCardInfoPresenter());
      return instance;
    }
  }

  private final class BankCardInfoActivitySubcomponentBuilder
      extends AllActivityModule_ContributeBankCardInfoActivityInjector.BankCardInfoActivitySubcomponent.Builder {
    private BankCardInfoActivity seedInstance;

    @Override
    public AllActivityModule_ContributeBankCardInfoActivityInjector.BankCardInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BankCardInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new BankCardInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BankCardInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LegalPersonInfoActivitySubcomponentImpl
      implements AllActivityModule_ContributeLegalPersonInfoActivityInjector.LegalPersonInfoActivitySubcomponent {
    private LegalPersonInfoActivity seedInstance;

    private LegalPersonInfoActivitySubcomponentImpl(LegalPersonInfoActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The view is resolved from the seeded LegalPersonInfoActivity on every call, so it is never
     * stale across subcomponents.
     */
    private LegalPersonInfoContract.View getView() {
      return LegalPersonInfoActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private LegalPersonInfoPresenter getLegalPersonInfoPresenter() {
      return new LegalPersonInfoPresenter(getView());
    }

    private void initialize(final LegalPersonInfoActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(LegalPersonInfoActivity activity) {
      injectLegalPersonInfoActivity(activity);
    }

    private LegalPersonInfoActivity injectLegalPersonInfoActivity(LegalPersonInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getLegalPersonInfoPresenter());
      return instance;
    }
  }

  private final class LegalPersonInfoActivitySubcomponentBuilder
      extends AllActivityModule_ContributeLegalPersonInfoActivityInjector.LegalPersonInfoActivitySubcomponent.Builder {
    private LegalPersonInfoActivity seedInstance;

    @Override
    public AllActivityModule_ContributeLegalPersonInfoActivityInjector.LegalPersonInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LegalPersonInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new LegalPersonInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LegalPersonInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MsgActivitySubcomponentImpl
      implements AllActivityModule_ContributeMsgActivityInjector.MsgActivitySubcomponent {
    private MsgActivity seedInstance;

    private MsgActivitySubcomponentImpl(MsgActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Each MsgPresenter built here wraps the view taken from the seeded MsgActivity.
     */
    private MsgContract.View getView() {
      return MsgActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MsgPresenter getMsgPresenter() {
      return new MsgPresenter(getView());
    }

    private void initialize(final MsgActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MsgActivity activity) {
      injectMsgActivity(activity);
    }

    private MsgActivity injectMsgActivity(MsgActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getMsgPresenter());
      return instance;
    }
  }

  private final class MsgActivitySubcomponentBuilder
      extends AllActivityModule_ContributeMsgActivityInjector.MsgActivitySubcomponent.Builder {
    private MsgActivity seedInstance;

    @Override
    public AllActivityModule_ContributeMsgActivityInjector.MsgActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MsgActivity.class.getCanonicalName() + " must be set");
      }
      return new MsgActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MsgActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BusinessActivitySubcomponentImpl
      implements AllActivityModule_ContributeBusinessActivityInjector.BusinessActivitySubcomponent {
    private BusinessActivity seedInstance;

    private BusinessActivitySubcomponentImpl(BusinessActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The BusinessPresenter's view is always the seeded BusinessActivity, not the argument given
     * to inject.
     */
    private BusinessContract.View getView() {
      return BusinessActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private BusinessPresenter getBusinessPresenter() {
      return new BusinessPresenter(getView());
    }

    private void initialize(final BusinessActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(BusinessActivity activity) {
      injectBusinessActivity(activity);
    }

    private BusinessActivity injectBusinessActivity(BusinessActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getBusinessPresenter());
      return instance;
    }
  }

  private final class BusinessActivitySubcomponentBuilder
      extends AllActivityModule_ContributeBusinessActivityInjector.BusinessActivitySubcomponent.Builder {
    private BusinessActivity seedInstance;

    @Override
    public AllActivityModule_ContributeBusinessActivityInjector.BusinessActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BusinessActivity.class.getCanonicalName() + " must be set");
      }
      return new BusinessActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BusinessActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MainActivitySubcomponentImpl
      implements AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent {
    private MainActivity seedInstance;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * MainPresenter receives the seeded MainActivity's view, so the seed and the injected instance
     * must match.
     */
    private MainContract.View getView() {
      return MainActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private MainPresenter getMainPresenter() {
      return new MainPresenter(getView());
    }

    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
      return instance;
    }
  }

  private final class MainActivitySubcomponentBuilder
      extends AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LoginActivitySubcomponentImpl
      implements AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent {
    private LoginActivity seedInstance;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * LoginPresenter is bound to the seeded LoginActivity through this view.
     */
    private LoginContract.View getView() {
      return LoginActivityModule_ProvideViewFactory.proxyProvideView(seedInstance);
    }

    private LoginPresenter getLoginPresenter() {
      return new LoginPresenter(getView());
    }

    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  private final class LoginActivitySubcomponentBuilder
      extends AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the whole component. Its constructor is private, so instances come only from
   * inside this class. MyAppModule is mandatory because the component cannot be built without it.
   */
  public static final class Builder {
    private MyAppModule myAppModule;

    private Builder() {
    }

    public MyAppComponent build() {
      // An unset module is reported here as an IllegalStateException instead of failing later when
      // a binding first needs it.
      if (myAppModule == null) {
        throw new IllegalStateException(MyAppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAppComponent(this);
    }

    public Builder myAppModule(MyAppModule myAppModule) {
      // A null module throws NullPointerException immediately. Returning this allows chained
      // calls, and a later call overwrites an earlier module.
      this.myAppModule = Preconditions.checkNotNull(myAppModule);
      return this;
    }
  }
}
