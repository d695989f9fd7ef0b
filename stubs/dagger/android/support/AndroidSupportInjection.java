/*
 * Stand-in for dagger-android-support 2.16 (dagger.android.support), written on androidx.fragment:
 * the 2.16 artifact is built on the old support-library Fragment.
 */
package dagger.android.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/** Injects an androidx Fragment from its nearest parent fragment, activity or application injector. */
public final class AndroidSupportInjection {

    /**
     * Unlike the library, this stub has no null check naming a null fragment and writes no debug
     * log line saying which injector was found.
     */
    public static void inject(Fragment fragment) {
        HasSupportFragmentInjector holder = findHasFragmentInjector(fragment);
        AndroidInjector<Fragment> injector = holder.supportFragmentInjector();
        if (injector == null) {
            throw new NullPointerException(holder.getClass() + ".supportFragmentInjector() returned null");
        }
        injector.inject(fragment);
    }

    private static HasSupportFragmentInjector findHasFragmentInjector(Fragment fragment) {
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof HasSupportFragmentInjector) {
                return (HasSupportFragmentInjector) parent;
            }
        }
        Activity activity = fragment.getActivity();
        if (activity instanceof HasSupportFragmentInjector) {
            return (HasSupportFragmentInjector) activity;
        }
        if (activity != null && activity.getApplication() instanceof HasSupportFragmentInjector) {
            return (HasSupportFragmentInjector) activity.getApplication();
        }
        throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
    }

    private AndroidSupportInjection() {
    }
}
