/*
 * Holds the signed-in User for the whole app. One eager singleton caches the user in memory and
 * mirrors it to preferences as Gson JSON under KEY_USER. getUser loads it lazily and setUser
 * writes both copies. The login checks and the data reset all go through those two methods with
 * the application context.
 */
package com.zalritro.qxzsh;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ty.baselibrary.utils.SPUtils;
import com.zalritro.qxzsh.bean.User;
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;

/**
 * 当前登录用户：保存在 SharedPreferences 中
 */
public class UserProxy {

    private static final String KEY_USER = "login_user";

    private static final UserProxy INSTANCE = new UserProxy();

    private User user;

    public static UserProxy getInstance() {
        return INSTANCE;
    }

    /**
     * 未登录时返回一个空的 User（token 为 ""）
     */
    public User getUser(Context context) {
        // Preferences are read only on the first call; later reads use the cached object.
        if (user == null) {
            String json = SPUtils.get(context, KEY_USER, "");
            // An empty stored string gives a blank User instead of null.
            user = TextUtils.isEmpty(json) ? new User() : new Gson().fromJson(json, User.class);
        }
        return user;
    }

    public void setUser(Context context, User user) {
        this.user = user;
        SPUtils.put(context, KEY_USER, new Gson().toJson(user));
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUser(MyApplication.getInstance()).getToken());
    }

    /**
     * 未登录时打开登录页并返回 false
     */
    public boolean checkLogin() {
        if (isLogin()) {
            return true;
        }
        Intent intent = new Intent(MyApplication.getInstance(), BAppLoginActivity.class);
        // NEW_TASK is required to start an activity from the application context. CLEAR_TOP reuses
        // an existing login screen and closes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MyApplication.getInstance().startActivity(intent);
        return false;
    }

    public void loginOut() {
        removeUserLoginData();
    }

    /**
     * 清除登录数据，只留下账号和记住的密码供登录页回填
     */
    public void removeUserLoginData() {
        User old = getUser(MyApplication.getInstance());
        // The new User carries only the two copied fields, so the token and any other data are not
        // kept.
        User kept = new User();
        kept.setUser(old.getUser());
        kept.setPwd(old.getPwd());
        setUser(MyApplication.getInstance(), kept);
    }
}
