/*
 * Fills BaseApplication's seven injected fields: six DispatchingAndroidInjectors, one per Android
 * component type, plus the shared Gson. Each field has its own Provider, held from construction.
 * injectMembers calls every provider's get once and passes the result to a static setter that
 * writes one field. The class sits in BaseApplication's package because those fields are
 * package-private and could not be assigned from elsewhere. create is the factory Dagger's
 * component uses, and the static setters can also be called one at a time.
 */
package com.ty.baselibrary.common;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  /**
   * Provider of the injector that BaseApplication.activityInjector() returns for Activity
   * injection.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  /**
   * This Fragment is android.app.Fragment, per the import; the androidx one has its own provider
   * below.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Provider for the support-library fragment injector that AndroidSupportInjection lookups reach.
   */
  private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
      supportFragmentInjectorProvider;

  /**
   * Provider of the injector that broadcastReceiverInjector() hands out.
   */
  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      broadcastReceiverInjectorProvider;

  /**
   * Provider of the injector that serviceInjector() hands out.
   */
  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  /**
   * Provider of the injector that contentProviderInjector() hands out.
   */
  private final Provider<DispatchingAndroidInjector<ContentProvider>>
      contentProviderInjectorProvider;

  /**
   * Provider of the Gson instance stored in the public gson field.
   */
  private final Provider<Gson> gsonProvider;

  public BaseApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
          supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<Gson> gsonProvider) {
    // The constructor only stores the providers; none of them is asked for a value until
    // injectMembers runs.
    this.activityInjectorProvider = activityInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<BaseApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
          supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<Gson> gsonProvider) {
    return new BaseApplication_MembersInjector(
        activityInjectorProvider,
        fragmentInjectorProvider,
        supportFragmentInjectorProvider,
        broadcastReceiverInjectorProvider,
        serviceInjectorProvider,
        contentProviderInjectorProvider,
        gsonProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // The fields are written in declaration order; if a provider's get throws, the fields after it
    // stay unset.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
    // Gson comes last, so any code reading getInstance().gson during injection would still see
    // null.
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Each static setter writes exactly one field and does nothing else, so a single field can be
   * set without the other providers.
   */
  public static void injectActivityInjector(
      BaseApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectFragmentInjector(
      BaseApplication instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectSupportFragmentInjector(
      BaseApplication instance,
      DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector) {
    // Writes the androidx fragment injector field, not the android.app one.
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectBroadcastReceiverInjector(
      BaseApplication instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectServiceInjector(
      BaseApplication instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectContentProviderInjector(
      BaseApplication instance,
      DispatchingAndroidInjector<ContentProvider> contentProviderInjector) {
    instance.contentProviderInjector = contentProviderInjector;
  }

  public static void injectGson(BaseApplication instance, Gson gson) {
    // Overwrites the public gson field with whatever the provider returned.
    instance.gson = gson;
  }
}
