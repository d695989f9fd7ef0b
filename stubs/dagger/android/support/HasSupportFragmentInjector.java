/*
 * Stand-in for dagger-android-support 2.16 (dagger.android.support), written on androidx.fragment:
 * the 2.16 artifact is built on the old support-library Fragment. Only the classes the app uses.
 */
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/** Provides an {@link AndroidInjector} for androidx Fragments. */
public interface HasSupportFragmentInjector {

    AndroidInjector<Fragment> supportFragmentInjector();
}
