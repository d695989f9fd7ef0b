/*
 * Checks how the presenter BaseObserver and the MVVM BaseObserver turn server responses and Rx
 * errors into callbacks, LiveData values and the logout broadcast. On the presenter side, an
 * anonymous observer records each success or failure as a string in calls, so one list shows both
 * the order and the content of the callbacks. A 401 response is checked through the broadcast sent
 * on the Robolectric application, because it produces no callback.
 */
package com.ty.baselibrary.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonSyntaxException;
import com.zalritro.mvvmlib.base.BaseRepository;
import com.zalritro.mvvmlib.common.State;
import com.zalritro.mvvmlib.common.StateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The response rules of both BaseObserver classes (presenters and MVVM repositories). */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * This log is new for every test, since JUnit creates a fresh instance per test method.
     */
    private final List<String> calls = new ArrayList<>();

    private final BaseObserver<String> observer = new BaseObserver<String>() {
        @Override
        protected void onHandleSuccess(String data) {
            calls.add("success:" + data);
        }

        @Override
        protected void onHandleFailed(String errorCode, String msg) {
            calls.add(errorCode + ":" + msg);
        }
    };

    private static BaseEntity<String> entity(String code, String message, String data) {
        BaseEntity<String> entity = new BaseEntity<>();
        entity.setCode(code);
        entity.setMessage(message);
        entity.setData(data);
        return entity;
    }

    /**
     * Exactly one broadcast must have gone out, and it must be explicit: the component has to name
     * the receiver class in the app package, not just the action.
     */
    private static void assertLogoutBroadcast() {
        List<Intent> sent = shadowOf(BaseApplication.getInstance()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("ACTION_APP_LOGIN_OUT", sent.get(0).getAction());
        assertEquals("com.zalritro.qxzsh.receiver.GlobalReceiver", sent.get(0).getComponent().getClassName());
        assertEquals("com.zalritro.qxzsh", sent.get(0).getComponent().getPackageName());
    }

    @Test
    public void presenterObserverRoutesByCode() {
        observer.onNext(entity("0000", "ok", "payload"));
        observer.onNext(entity("1001", "账号或密码错误", null));
        observer.onNext(entity("401", "expired", null));
        // Only the first two responses produce callbacks. Code 0000 goes to success with the data,
        // and 1001 goes to failure with its code and message. 401 produces no callback, only the
        // broadcast checked next.
        assertEquals(Arrays.asList("success:payload", "1001:账号或密码错误"), calls);
        assertLogoutBroadcast();
    }

    @Test
    public void presenterObserverMapsErrorKinds() {
        // The expected mapping, in order, is: JsonSyntaxException gives 501, UnknownHostException
        // gives 502 while a network is up, NullPointerException gives 503, and any other exception
        // gives 505.
        observer.onError(new JsonSyntaxException("bad"));
        observer.onError(new UnknownHostException("host"));
        observer.onError(new NullPointerException());
        observer.onError(new RuntimeException());
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same UnknownHostException becomes 504, while a parse error
        // stays 501. Only the network case depends on connectivity.
        shadowOf(cm).setActiveNetworkInfo(null);
        observer.onError(new UnknownHostException("host"));
        observer.onError(new JsonSyntaxException("bad"));
        assertEquals(Arrays.asList("501:数据异常，请稍后再试", "502:连接异常，请稍后再试", "503:数据异常，请稍后再试",
                "505:未知异常，请稍后再试", "504:网络连接不可用，请稍后重试!", "501:数据异常，请稍后再试"), calls);
    }

    @Test
    public void repositoryObserverPostsStatesAndData() {
        MutableLiveData<BaseEntity<String>> data = new MutableLiveData<>();
        MutableLiveData<State> state = new MutableLiveData<>();
        // This observer is given the data LiveData, the state LiveData and a repository, instead
        // of overridden callbacks.
        com.zalritro.qxz.mvvm.BaseObserver<BaseEntity<String>> mvvm =
                new com.zalritro.qxz.mvvm.BaseObserver<>(data, state, new BaseRepository());

        mvvm.onNext(entity("0000", "ok", "payload"));
        // The values are only present after the main looper runs its queued tasks, which is why
        // every step idles before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StateType.SUCCESS, state.getValue().getCode());
        assertEquals("payload", data.getValue().getData());

        mvvm.onNext(entity("1001", "账号或密码错误", null));
        shadowOf(Looper.getMainLooper()).idle();
        // A failure code gives an ERROR state with the server's message, and the entity is still
        // delivered, so a screen can read its code.
        assertEquals(new State(StateType.ERROR, "账号或密码错误"), state.getValue());
        assertEquals("1001", data.getValue().getCode());

        // data is cleared first, so the assertNull below shows that a 401 delivers no data, only
        // an ERROR state and the broadcast.
        data.setValue(null);
        mvvm.onNext(entity("401", "expired", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(data.getValue());
        assertEquals(StateType.ERROR, state.getValue().getCode());
        assertLogoutBroadcast();

        mvvm.onError(new IllegalStateException());
        shadowOf(Looper.getMainLooper()).idle();
        // An exception outside the listed kinds, here IllegalStateException, gives the same text
        // as the presenter's 501 and 503.
        assertEquals("数据异常，请稍后再试", state.getValue().getMsg());
        mvvm.onError(new UnknownHostException());
        shadowOf(Looper.getMainLooper()).idle();
        // This test changes no connectivity, yet the expected text starts like the presenter's 504
        // message, where the presenter observer gives 502 for the same exception.
        assertTrue(state.getValue().getMsg().startsWith("网络连接不可用"));
    }
}
