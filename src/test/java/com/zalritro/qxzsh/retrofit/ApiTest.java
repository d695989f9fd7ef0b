/*
 * Sends the app's real Api calls through RetrofitManager to the local Server and reads each
 * outcome the way a presenter does, through a BaseObserver. call records "success" or code:message
 * in results and returns the first success payload. Each test can therefore sign in, store the
 * user with UserProxy, and make further requests as that user. The IO scheduler is replaced by
 * trampoline, so each request finishes on the test thread before call returns.
 */
package com.zalritro.qxzsh.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ty.baselibrary.common.BaseObserver;
import com.ty.baselibrary.utils.AesUtils;
import com.zalritro.qxzsh.MyApplication;
import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.bean.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.Server;

/** The app's own Api and RetrofitManager against the backend stand-in: sign-in, headers, token expiry. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The Server is started and then reset, so every test begins from the same server state.
        Server.start();
        Server.reset();
        // With trampoline, work scheduled on io runs inline on the calling thread. Anything queued
        // for the main looper runs at the idle in call.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Restores the default schedulers, so the trampoline does not leak into other test
        // classes.
        RxJavaPlugins.reset();
    }

    /** Subscribes like a presenter does and records what reaches success or failure. */
    private <T> T call(Observable<com.ty.baselibrary.common.BaseEntity<T>> observable) {
        // Collects the success payload, so the caller gets a value back and not just a log entry.
        List<T> data = new ArrayList<>();
        observable.subscribe(new BaseObserver<T>() {
            @Override
            protected void onHandleSuccess(T t) {
                data.add(t);
                results.add("success");
            }

            @Override
            protected void onHandleFailed(String errorCode, String msg) {
                results.add(errorCode + ":" + msg);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // A null return means the call failed or carried no data; results shows which.
        return data.isEmpty() ? null : data.get(0);
    }

    private User login(String account, String pwd) {
        // The password reaches bAppLogin already encrypted by AesUtils.
        return call(Api.getInstance().bAppLogin(account, AesUtils.encrypt(pwd, "YOUR_AES_KEY_HERE")));
    }

    @Test
    public void loginReturnsAUserWhoseSignedRequestsAreAccepted() {
        User user = login("dealer01", "dealer123");
        assertEquals("DEALER", user.getReantableUserDto().getUserType());
        assertFalse(user.getToken().isEmpty());
        // The user is stored here so that the following requests are made as this user.
        UserProxy.getInstance().setUser(MyApplication.getInstance(), user);
        // the stand-in checks the token and the signature SignaUtil computes over the path and timestamp
        assertEquals("homePage", call(Api.getInstance().getApplyPage(user.getReantableUserDto().getId())));
        User newDealer = login("newdealer", "new12345");
        UserProxy.getInstance().setUser(MyApplication.getInstance(), newDealer);
        // A second account gets a different answer from the same endpoint. This shows the request
        // carries the newly stored user, not the first one.
        assertEquals("legalPersonInfo", call(Api.getInstance().getApplyPage(newDealer.getReantableUserDto().getId())));
        // The four results are two sign-ins and two page calls, all successes.
        assertEquals(4, results.size());
    }

    @Test
    public void wrongPasswordFailsWithTheServersMessage() {
        login("dealer01", "dealer124");
        // The failure carries the server's own code, 400, and its message, rather than one of the
        // observer's own 5xx codes.
        assertEquals("400:账号或密码错误", results.get(0));
    }

    @Test
    public void staleTokenSendsTheLogoutBroadcast() {
        UserProxy.getInstance().setUser(MyApplication.getInstance(), login("dealer01", "dealer123"));
        assertTrue(UserProxy.getInstance().isLogin());
        // Resetting the Server after sign-in leaves the app holding a token from before the reset.
        Server.reset();
        call(Api.getInstance().getApplyPage(UserProxy.getInstance().getUser(MyApplication.getInstance()).getReantableUserDto().getId()));
        // Only the sign-in is recorded. The rejected page call reaches neither callback, matching
        // the 401 case in BaseObserverTest, and shows up only as the broadcast.
        assertEquals(1, results.size());
        List<Intent> sent = shadowOf(MyApplication.getInstance()).getBroadcastIntents();
        // The last broadcast is the one checked, because earlier ones may have been sent during
        // the test.
        assertEquals("ACTION_APP_LOGIN_OUT", sent.get(sent.size() - 1).getAction());
    }
}
