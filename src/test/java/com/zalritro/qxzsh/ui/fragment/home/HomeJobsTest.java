/*
 * Robolectric tests that sign in through the login screen, build the main screen from the intent
 * the login starts, and then check the home tab and the screens it leads to. They cover the tile
 * grid for each account, the header, notices, bell, update dialog, banners, web bridge, QR codes,
 * supplementary data, the commission list and push handling. Each test starts the local Server and
 * makes RxJava's io work run inline, so network answers are ready once the main looper is idled.
 * Tests that sign in twice store an empty User between logins. Some tests edit Server.rows so that
 * the next login sees different data.
 */
package com.zalritro.qxzsh.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.king.zxing.util.CodeUtils;
import com.ty.baselibrary.utils.ApplicationUtils;
import com.zalritro.qxzsh.ui.activity.addition.AdditionActivity;
import com.zalritro.qxzsh.ui.activity.qr.ShopQrActivity;
import com.zalritro.qxzsh.ui.activity.sp.SpDealerListActivity;
import com.zalritro.qxzsh.ui.activity.wallet.recharge.PurchaseActivity;
import com.zalritro.qxzsh.ui.activity.web.CommonWebActivity;
import com.zalritro.qxzsh.widget.UpdateDialog;

import java.io.InputStream;
import java.net.URL;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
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
import java.util.Scanner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.Server;

/** The home tab: the function grid by role and the screens its tiles open. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Robolectric's application, used as the context for storing the user, reading the version
     * name, sending push broadcasts and reading activities started outside any activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The address start returns is read again in later tests: for the page link, and to check
        // that a restart after stop yields the same address.
        Server.start();
        Server.reset();
        // Trampoline runs io-scheduled work on the calling thread, so requests finish before
        // idle() delivers their main-thread results.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Every test begins with an empty stored User; tests that call home() a second time repeat
        // this first.
        UserProxy.getInstance().setUser(app, new User());
    }

    @After
    public void tearDown() {
        // Drops the trampoline handler so it does not stay in place after this test.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, including posts made by the code the
        // test just triggered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the launcher and opens the home tab the login starts. */
    private MainActivity home(String account, String pwd) {
        // setup() drives the activity through create, start and resume, so its views exist before
        // the fields are filled.
        BAppLoginActivity login = Robolectric.buildActivity(BAppLoginActivity.class).setup().get();
        idle();
        ((EditText) login.findViewById(R.id.etPhone)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(pwd);
        // The agreement row is clicked before the login button, so the login runs with it
        // accepted.
        login.findViewById(R.id.mRlAccept).performClick();
        login.findViewById(R.id.loginTv).performClick();
        idle();
        // getNextStartedActivity pops the intent the login started, and MainActivity is built from
        // it so any extras the login put there reach the home tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        idle();
        return main;
    }

    /**
     * Reads only attached children in layout order, so a row that was never laid out is missing
     * from the list; the 16 dealer tiles below are all attached.
     */
    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return texts;
    }

    /**
     * Returns the first tile whose label equals name exactly; a missing label fails with an
     * AssertionError that names it, instead of a null click.
     */
    private static View tile(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++)
            if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.itemTv)).getText().toString())) return grid.getChildAt(i);
        throw new AssertionError("no tile " + name);
    }

    /**
     * Dealer account: the full 16-tile grid in order; the 催收外呼 tile passes menu id 2411, its menu
     * screen lists 4 entries, and its icon is later filled from the server.
     */
    @Test
    public void dealerSeesEveryTileAndTheCallTileOpensItsSubMenus() throws Exception {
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
        ImageView icon = tile(grid, "催收外呼").findViewById(R.id.itemIv);
        // Polls up to 100 times at 50 ms, about 5 s at most, and stops as soon as a drawable is
        // set.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) { // Glide loads the served icon on its own threads
            Thread.sleep(50);
            idle();
        }
        assertNotNull(icon.getDrawable());
    }

    /**
     * Role decides the grid: staff001 gets 3 tiles, while shop0002 also gets 补充资料 and 收款码, 5 in
     * all.
     */
    @Test
    public void staffSeesItsRolesTilesAndAShopItsOwn() {
        assertEquals(Arrays.asList("租赁订单", "商品管理", "一键融资"),
                texts(home("staff001", "staff123").findViewById(R.id.homRlv), R.id.itemTv));
        // Clears the staff login so the next home() goes through the login screen again as the
        // shop account.
        UserProxy.getInstance().setUser(app, new User());
        assertEquals(Arrays.asList("租赁订单", "商品管理", "补充资料", "收款码", "一键融资"),
                texts(home("shop0002", "shop1234").findViewById(R.id.homRlv), R.id.itemTv));
    }

    /**
     * Dealer header: fixed title text, the low-balance tip shown, and its recharge button opening
     * ReChargeActivity.
     */
    @Test
    public void headerShowsTheDealersTitleAndTheLowBalanceTipWhoseButtonRecharges() {
        MainActivity main = home("dealer01", "dealer123");
        assertEquals("商户-骑享租", ((TextView) main.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.showRechargeTipsCl).getVisibility());
        main.findViewById(R.id.rechargeTv).performClick();
        assertEquals(ReChargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Shop notices carry the server's counts (2, 1, 5, 1). The shop hides the recharge tip. The
     * fourth notice, for refunds in progress, opens the orders screen on the end_ing tab.
     */
    @Test
    public void noticesCountTheShopsWaitingOrdersAndOpenTheirTab() {
        MainActivity main = home("shop0001", "shop1234");
        RecyclerView notices = main.findViewById(R.id.msgRlv);
        assertEquals(Arrays.asList("您有2笔待确认订单,请尽快确认", "您有1笔待还车订单,请提醒客户还车", "您有5笔已逾期订单,请及时催收",
                "您有1笔退租中订单,请尽快处理退租"),
                texts(notices, R.id.itemTv));
        assertEquals(View.GONE, main.findViewById(R.id.showRechargeTipsCl).getVisibility());
        notices.getChildAt(3).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrdersActivity.class.getName(), next.getComponent().getClassName());
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, next).setup().get();
        idle();
        // OrdersActivity holds one fragment per tab; the one whose user-visible hint is true is
        // the tab shown on open.
        androidx.fragment.app.Fragment tab = orders.getSupportFragmentManager().getFragments().stream()
                .filter(androidx.fragment.app.Fragment::getUserVisibleHint).findFirst().get();
        assertEquals("end_ing", tab.getArguments().getString("value"));
    }

    /**
     * The bell uses the has_message image when there are unread messages; the first message passes
     * its order number to the order detail screen.
     */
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

    @Test
    public void aNewerVersionOffersTheUpdateForcedWhenTheStoreSaysSoAndTheSameVersionNothing() {
        // The installed version is 1.0.0; each served version below is compared against this
        // value.
        assertEquals("1.0.0", ApplicationUtils.getVerName(app));
        MainActivity first = home("dealer01", "dealer123");
        UpdateDialog update = (UpdateDialog) first.getSupportFragmentManager().findFragmentByTag("updateDialog");
        // Exactly one UpdateDialog, so the check does not add a second dialog on the same login.
        assertEquals(1, first.getSupportFragmentManager().getFragments().stream().filter(UpdateDialog.class::isInstance).count());
        assertTrue(update.isCancelable());
        // Row 1 of appVersions is the entry this test edits. Setting forceFlag Y makes the next
        // login's dialog non-cancelable.
        Server.rows("appVersions").get(1).addProperty("forceFlag", "Y");
        UserProxy.getInstance().setUser(app, new User());
        assertFalse(((DialogFragment) home("dealer01", "dealer123").getSupportFragmentManager().findFragmentByTag("updateDialog")).isCancelable());
        // Edits pile up. forceFlag is still Y, but with the version equal to the installed one no
        // dialog is added at all.
        Server.rows("appVersions").get(1).addProperty("version", "1.0.0");
        UserProxy.getInstance().setUser(app, new User());
        assertNull(home("dealer01", "dealer123").getSupportFragmentManager().findFragmentByTag("updateDialog"));
    }

    /**
     * The pager adapter reports 5 pages, and the first four are clicked. Their types open the web
     * page, the purchase screen, the web page again, and the messages screen.
     */
    @Test
    public void bannersOpenWhatTheirTypeSays() {
        MainActivity main = home("dealer01", "dealer123");
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.mHomeBanner)).getChildAt(0);
        assertEquals(5, pager.getAdapter().getCount());
        String[] opened = {CommonWebActivity.class.getName(), PurchaseActivity.class.getName(), CommonWebActivity.class.getName(), MsgActivity.class.getName()};
        for (int i = 0; i < opened.length; i++) {
            // No smooth scroll, so after idle() the page offset is final.
            pager.setCurrentItem(i, false);
            idle();
            for (int c = 0; c < pager.getChildCount(); c++)
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) pager.getChildAt(c).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(opened[i], next.getComponent().getClassName());
            // The banner link gets from=banner and the user's uuid u1001 added to the page
            // address.
            if (i == 0) assertTrue(next.getStringExtra(CommonWebActivity.EXTRA_WEB_LINK).endsWith("/files/24finance.html?from=banner&uuid=u1001"));
        }
    }

    /**
     * spdealer gets the not-enabled tips dialog and a menuPins row with the tile's code; the
     * dealer instead opens the finance page, with no query added.
     */
    @Test
    public void oneClickFinanceCallsForTipsAndOpensItsPageForJump() {
        MainActivity sp = home("spdealer", "sp123456");
        tile(sp.findViewById(R.id.homRlv), "一键融资").performClick();
        idle();
        // Takes the first fragment of the main screen as the home tab; the tips dialog lives in
        // its child fragment manager.
        HomeFragment home = (HomeFragment) sp.getSupportFragmentManager().getFragments().get(0);
        DialogFragment tips = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("ExitAlertDialog");
        assertEquals("一键融资暂未对您开通，请拨打客服电话咨询", ((TextView) tips.getView().findViewById(R.id.mTvContent)).getText().toString());
        assertEquals("one_click_finan", Server.rows("menuPins").get(0).get("menuCode").getAsString());
        UserProxy.getInstance().setUser(app, new User());
        MainActivity dealer = home("dealer01", "dealer123");
        tile(dealer.findViewById(R.id.homRlv), "一键融资").performClick();
        assertTrue(shadowOf(dealer).getNextStartedActivity().getStringExtra(CommonWebActivity.EXTRA_WEB_LINK).endsWith("/files/24finance.html"));
    }

    @Test
    public void aServedPageLoadsAndItsBridgeCallsDoWhatTheActivitySays() throws Exception {
        // Server is already running from setUp; start is called here for the base address.
        String link = Server.start() + "/files/24finance.html";
        home("dealer01", "dealer123");
        try (InputStream in = new URL(link).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("QXZBAPP.updateTitle("));
        }
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class,
                new Intent(app, CommonWebActivity.class).putExtra(CommonWebActivity.EXTRA_WEB_LINK, link)).setup().get();
        // The container puts the system WebView as its first child; its shadow records loaded URLs
        // and registered bridges.
        WebView system = (WebView) ((ViewGroup) web.findViewById(R.id.mWebView)).getChildAt(0);
        assertEquals(link, shadowOf(system).getLastLoadedUrl());
        CommonWebActivity.CommonJavaScript bridge = (CommonWebActivity.CommonJavaScript) shadowOf(system).getJavascriptInterface("QXZBAPP");
        TextView title = web.findViewById(R.id.tv_tool_bar_title);
        bridge.updateTitle("融资申请");
        // The title change lands through the main looper, so this polls up to 100 × 10 ms, idling
        // each time.
        for (int i = 0; i < 100 && !"融资申请".equals(title.getText().toString()); i++) { Thread.sleep(10); idle(); }
        assertEquals("融资申请", title.getText().toString());
        bridge.openNewWeb("融资说明", "http://127.0.0.1/files/24notice.html");
        Intent next = null;
        for (int i = 0; i < 100 && (next = shadowOf(web).getNextStartedActivity()) == null; i++) { Thread.sleep(10); idle(); }
        assertEquals("http://127.0.0.1/files/24notice.html", next.getStringExtra(CommonWebActivity.EXTRA_WEB_LINK));
        // a page on another host, reached by a link, gets no screen opened and no call placed
        shadowOf(system).getWebViewClient().onPageStarted(system, "http://other.example/page.html", null);
        // With another host's page started, open, call and return all get tried; none may start a
        // screen or finish the activity.
        bridge.openNewWeb("融资说明", "http://127.0.0.1/files/24notice.html");
        bridge.callPhone("4000000000");
        bridge.returnNative();
        Thread.sleep(50);
        idle();
        assertNull(shadowOf(web).getNextStartedActivity());
        assertFalse(web.isFinishing());
        // Starting the served link again lets returnNative act: it opens MainActivity and finishes
        // the web screen.
        shadowOf(system).getWebViewClient().onPageStarted(system, link, null);
        bridge.returnNative();
        assertEquals(MainActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    /**
     * The QR screen lists the shops, draws the first shop's rent link as a code, and opens its
     * Alipay image on its own screen, titled and with no shop list.
     */
    @Test
    public void shopQrCodesAreDrawnAndTheAlipayCodeReopensAlone() {
        MainActivity main = home("dealer01", "dealer123");
        tile(main.findViewById(R.id.homRlv), "收款码").performClick();
        ShopQrActivity qr = Robolectric.buildActivity(ShopQrActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        List<String> shops = texts(qr.findViewById(R.id.shopRlv), R.id.tv);
        assertEquals(Arrays.asList("西湖加盟店", "滨江直营店"), shops.subList(0, 2));
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.shopQrIv)).getDrawable()).getBitmap();
        // Decoding the drawn bitmap with the same library checks the encoded content, not just
        // that an image is set.
        assertTrue(CodeUtils.parseCode(code).endsWith("/rent?shopId=3001"));
        qr.findViewById(R.id.aliQrTv).performClick();
        Intent ali = shadowOf(qr).getNextStartedActivity();
        assertTrue(ali.getStringExtra("aliQr").endsWith("/files/24aliqr3001.png"));
        // Building from the intent the button started, whose aliQr extra selects the single-code
        // layout.
        ShopQrActivity alone = Robolectric.buildActivity(ShopQrActivity.class, ali).setup().get();
        assertEquals("门店支付宝办单码", ((TextView) alone.findViewById(R.id.tv_tool_bar_title)).getText().toString());
        assertEquals(View.GONE, alone.findViewById(R.id.shopRlv).getVisibility());
    }

    /**
     * Tapping the third row, 店内照, and committing stores value Y for owner 3001 and closes the
     * screen. Opening with the same intent reads it back as checked.
     */
    @Test
    public void supplementaryDataIsSavedAndShownAgain() {
        MainActivity main = home("shop0001", "shop1234");
        tile(main.findViewById(R.id.homRlv), "补充资料").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        AdditionActivity addition = Robolectric.buildActivity(AdditionActivity.class, open).setup().get();
        idle();
        RecyclerView rows = addition.findViewById(R.id.additionRlv);
        assertEquals(Arrays.asList("营业执照", "门头照", "店内照", "租赁合同样本", "消防安全证明"), texts(rows, R.id.labelTv));
        rows.getChildAt(2).performClick();
        addition.findViewById(R.id.commitTv).performClick();
        idle();
        assertTrue(addition.isFinishing());
        // The server keeps one addData row per owner and item; this finds shop 3001's 店内照 row.
        assertEquals("Y", Server.rows("addData").stream().filter(d -> "3001".equals(d.get("owner").getAsString())
                && "店内照".equals(d.get("codeName").getAsString())).findFirst().get().get("value").getAsString());
        // The same intent is reused, so the second screen loads for the same shop and must read
        // the saved value back.
        AdditionActivity again = Robolectric.buildActivity(AdditionActivity.class, open).setup().get();
        idle();
        ImageView third = ((RecyclerView) again.findViewById(R.id.additionRlv)).getChildAt(2).findViewById(R.id.selectIv);
        assertEquals(R.mipmap.checked, shadowOf(third.getDrawable()).getCreatedFromResId());
    }

    /**
     * spdealer's 分佣商户 list shows rate and amount lines from the server. A load-more made while the
     * server is down must leave the page number at 1.
     */
    @Test
    public void theSpDealerListsItsCommissionMerchants() throws Exception {
        MainActivity main = home("spdealer", "sp123456");
        tile(main.findViewById(R.id.homRlv), "分佣商户").performClick();
        SpDealerListActivity list = Robolectric.buildActivity(SpDealerListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(Arrays.asList("分佣比例：5.0%", "分佣金额：50.0", "分佣比例：3.0%"), texts(list.findViewById(R.id.rlv), R.id.rateTv));
        // a load-more that gets no answer asks for the same page the next time
        String url = Server.start();
        Server.stop();
        ((RecyclerView) list.findViewById(R.id.rlv)).scrollBy(0, 10000);
        View refresh = list.findViewById(R.id.srl);
        // DOWN at y 400, MOVE to y 100: a 300 px upward drag, well beyond a touch slop, which asks
        // for the next page.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        idle();
        assertEquals(url, Server.start());
        // The failed load leaves the page number at 1, so the next load-more asks for the same
        // page.
        assertEquals(1, list.getPageNo());
    }

    /**
     * A push for another uuid makes no notification. One for u1001, the signed-in dealer, makes
     * one, and its tap reaches MainActivity, which opens the messages screen; a type 3 push does
     * the same.
     */
    @Test
    public void aPushForTheUserIsNotifiedAndItsTapOpensTheMessages() throws Exception {
        home("dealer01", "dealer123");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        app.sendBroadcast(push("u1002"));
        idle();
        // u1002 is not the signed-in user, so nothing is posted.
        assertEquals(0, shadowOf(notifications).size());
        app.sendBroadcast(push("u1001"));
        idle();
        assertEquals(1, shadowOf(notifications).size());
        PendingIntent tap = shadowOf(notifications).getAllNotifications().get(0).contentIntent;
        tap.send();
        idle();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        assertEquals(MsgActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
        // a message push (type 3) opens the messages too
        notifications.cancelAll();
        // putExtra with the same key replaces the type 1 payload set by push().
        app.sendBroadcast(push("u1001").putExtra("cn.jpush.android.EXTRA", "{\"uuid\":\"u1001\",\"type\":\"3\"}"));
        idle();
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        idle();
        opened = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(MsgActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
    }

    private Intent push(String uuid) {
        // Broadcast with the push message action, with category and package set to this app so
        // only its own receivers get it. The payload JSON carries the target uuid and type 1.
        return new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "您有一笔新订单待确认")
                .putExtra("cn.jpush.android.EXTRA", "{\"uuid\":\"" + uuid + "\",\"type\":\"1\"}");
    }
}
