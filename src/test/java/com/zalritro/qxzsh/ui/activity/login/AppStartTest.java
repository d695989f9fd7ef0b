/*
 * Drives the app through Robolectric from its launcher activity. Each test resets the test server,
 * makes RxJava's io scheduler run inline and stores an empty user, then signs in through the real
 * login form before checking where the app goes. launch builds the activity that the manifest's
 * launcher intent names, signIn fills and taps the form and returns whatever activity it started,
 * and home builds that next screen. Every helper idles the main looper afterwards, so queued posts
 * and callbacks have run before any assertion reads the views.
 */
package com.zalritro.qxzsh.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.qxzsh.MyApplication;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.bean.User;
import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.msg.MsgActivity;
import com.zalritro.qxzsh.ui.fragment.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.Server;

/** The app from its launcher: sign-in, routing to the home tab, and the way back on a stale token. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Server.start();
        Server.reset();
        // With the trampoline handler, work scheduled on Schedulers.io() runs at once on the
        // calling thread, so a request finishes inside the tap that triggers it and idle() only
        // has to drain the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // a fresh install: the user singleton outlives the Robolectric application between tests
        UserProxy.getInstance().setUser(app, new User());
    }

    @After
    public void tearDown() {
        // Removes the scheduler hook so it cannot leak into other test classes that run in the
        // same JVM.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Robolectric's paused looper queues main-thread posts; idle runs everything already due
        // without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches what the manifest names as launcher, as the home screen does. */
    private BAppLoginActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is not the login screen, since every later step
        // assumes it is.
        assertEquals(BAppLoginActivity.class.getName(), launch.getComponent().getClassName());
        BAppLoginActivity activity = Robolectric.buildActivity(BAppLoginActivity.class, launch).setup().get();
        idle();
        return activity;
    }

    private static Intent signIn(BAppLoginActivity activity, String account, String pwd) {
        ((EditText) activity.findViewById(R.id.etPhone)).setText(account);
        ((EditText) activity.findViewById(R.id.etPwd)).setText(pwd);
        activity.findViewById(R.id.mRlAccept).performClick();
        activity.findViewById(R.id.loginTv).performClick();
        idle();
        // Returns null when the tap started nothing, which the wrong-password test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private MainActivity home(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    @Test
    public void signingInOpensTheHomeTab() {
        Intent next = signIn(launch(), "dealer01", "dealer123");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserProxy.getInstance().isLogin());
        MainActivity main = home(next);
        // Takes the first fragment the manager holds, which must be the home tab once MainActivity
        // has been set up.
        Fragment shown = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof HomeFragment);
        assertTrue(shown.isResumed());
    }

    @Test
    public void wrongPasswordStaysWithTheServersMessage() {
        BAppLoginActivity activity = launch();
        assertNull(signIn(activity, "dealer01", "dealer124"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(UserProxy.getInstance().isLogin());
    }

    @Test
    public void messagesOfTheSignedInDealerAreListed() {
        signIn(launch(), "dealer01", "dealer123");
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        idle();
        RecyclerView list = msg.findViewById(R.id.msgRlv);
        // getChildCount counts the row views that are laid out, so 2 is the number of message rows
        // shown for the signed-in account.
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void staleTokenDuringUseReturnsToLoginWithTheUserCleared() {
        signIn(launch(), "dealer01", "dealer123");
        // The test relies on a reset making the token issued at sign-in stale, so the next request
        // the message screen sends is refused.
        Server.reset();
        Robolectric.buildActivity(MsgActivity.class).setup();
        idle();
        // Reads the application's shadow rather than the activity's, because the way back to login
        // is started from there.
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(BAppLoginActivity.class.getName(), back.getComponent().getClassName());
        assertFalse(UserProxy.getInstance().isLogin());
        // The login flag is cleared while the stored user keeps its account name.
        assertEquals("dealer01", UserProxy.getInstance().getUser(MyApplication.getInstance()).getUser());
    }
}
