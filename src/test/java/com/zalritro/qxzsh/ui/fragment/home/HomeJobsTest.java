package com.zalritro.qxzsh.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.bean.User;
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;
import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.msg.MsgActivity;
import com.zalritro.qxzsh.ui.activity.orders.OrdersActivity;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity;
import com.zalritro.qxzsh.ui.activity.wallet.recharge.ReChargeActivity;
import com.zalritro.qxzsh.ui.activity.wallet.call_rush.CallRushMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.Server;

/** The home tab: the function grid by role and the screens its tiles open. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Server.start();
        Server.reset();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        UserProxy.getInstance().setUser(app, new User());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the launcher and opens the home tab the login starts. */
    private MainActivity home(String account, String pwd) {
        BAppLoginActivity login = Robolectric.buildActivity(BAppLoginActivity.class).setup().get();
        idle();
        ((EditText) login.findViewById(R.id.etPhone)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(pwd);
        login.findViewById(R.id.mRlAccept).performClick();
        login.findViewById(R.id.loginTv).performClick();
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        idle();
        return main;
    }

    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return texts;
    }

    private static View tile(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++)
            if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.itemTv)).getText().toString())) return grid.getChildAt(i);
        throw new AssertionError("no tile " + name);
    }

    @Test
    public void dealerSeesEveryTileAndTheCallTileOpensItsSubMenus() {
        MainActivity main = home("dealer01", "dealer123");
        RecyclerView grid = main.findViewById(R.id.homRlv);
        assertEquals(Arrays.asList("租赁订单", "商品管理", "门店管理", "权限管理", "催收处置", "委外催收", "车辆调拨", "补充资料",
                "数据看板", "投诉订单", "账户管理", "催收外呼", "分佣商户", "收款码", "套餐管理", "一键融资"), texts(grid, R.id.itemTv));
        tile(grid, "催收外呼").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("2411", next.getStringExtra("extra_menu_id"));
        Activity calls = Robolectric.buildActivity(CallRushMenuActivity.class, next).setup().get();
        idle();
        assertEquals(4, ((RecyclerView) calls.findViewById(R.id.menuRlv)).getChildCount());
    }

    @Test
    public void staffSeesItsRolesTilesAndAShopItsOwn() {
        assertEquals(Arrays.asList("租赁订单", "商品管理", "一键融资"),
                texts(home("staff001", "staff123").findViewById(R.id.homRlv), R.id.itemTv));
        UserProxy.getInstance().setUser(app, new User());
        assertEquals(Arrays.asList("租赁订单", "商品管理", "补充资料", "收款码", "一键融资"),
                texts(home("shop0002", "shop1234").findViewById(R.id.homRlv), R.id.itemTv));
    }

    @Test
    public void headerShowsTheDealersTitleAndTheLowBalanceTipWhoseButtonRecharges() {
        MainActivity main = home("dealer01", "dealer123");
        assertEquals("商户-骑享租", ((TextView) main.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.showRechargeTipsCl).getVisibility());
        main.findViewById(R.id.rechargeTv).performClick();
        assertEquals(ReChargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noticesCountTheShopsWaitingOrdersAndOpenTheirTab() {
        MainActivity main = home("shop0001", "shop1234");
        RecyclerView notices = main.findViewById(R.id.msgRlv);
        assertEquals(Arrays.asList("您有2笔待确认订单,请尽快确认", "您有1笔待还车订单,请提醒客户还车", "您有1笔退租中订单,请尽快处理退租"),
                texts(notices, R.id.itemTv));
        assertEquals(View.GONE, main.findViewById(R.id.showRechargeTipsCl).getVisibility());
        notices.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrdersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("due_to_still", next.getStringExtra("startParam"));
    }

    @Test
    public void bellFlagsUnreadMessagesAndAMessageOpensItsOrder() {
        MainActivity main = home("dealer01", "dealer123");
        ImageView bell = main.findViewById(R.id.rightIv);
        assertEquals(R.mipmap.has_message, shadowOf(bell.getDrawable()).getCreatedFromResId());
        bell.performClick();
        Activity msg = Robolectric.buildActivity(MsgActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        ((RecyclerView) msg.findViewById(R.id.msgRlv)).getChildAt(0).performClick();
        Intent detail = shadowOf(msg).getNextStartedActivity();
        assertEquals(OrdersDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("QX2024010008", detail.getStringExtra("OrderNumber"));
    }
}
