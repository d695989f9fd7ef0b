/*
 * Robolectric tests that drive the lease order screens the way a signed-in user would: log in, tap
 * the home tile, switch status tabs, search, tap card buttons and dialogs. Each test then checks
 * both the views and the rows read back through Server.rows. The helpers share one pattern:
 * perform a click, idle the main looper, then read the most recent started intent or the laid-out
 * children. Work scheduled on Schedulers.io runs at once on the calling thread, so a request is
 * done before the looper is idled to deliver what it posted back.
 */
package com.zalritro.qxzsh.ui.activity.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.bean.User;
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;
import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.orders.collect.CollectOrderActivity;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity;
import com.zalritro.qxzsh.ui.fragment.order.OrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.Server;

/** The lease orders: list and filters, followed orders, detail, and the lease actions on the stand-in's store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class OrdersJobsTest {

    /**
     * The Robolectric application, used to store the user and to grant permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Server.start();
        Server.reset();
        // Schedulers.io is swapped for trampoline, so anything subscribed on it runs synchronously
        // on the caller instead of on a background thread the test cannot wait for.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Stores a fresh User before any login, so no signed-in state from an earlier test is
        // kept.
        UserProxy.getInstance().setUser(app, new User());
    }

    @After
    public void tearDown() {
        // Removes the scheduler override so later test classes get the real io scheduler again.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Robolectric keeps main-looper tasks queued; idle runs every task due now, including
        // posted UI updates and request callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The orders screen a signed-in user opens from the home tile. */
    private OrdersActivity orders(String account, String pwd) {
        // setup creates, starts and resumes the login screen; idle then runs whatever its creation
        // posted.
        BAppLoginActivity login = Robolectric.buildActivity(BAppLoginActivity.class).setup().get();
        idle();
        ((EditText) login.findViewById(R.id.etPhone)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(pwd);
        login.findViewById(R.id.mRlAccept).performClick();
        login.findViewById(R.id.loginTv).performClick();
        idle();
        // Every intent MainActivity started while being set up is then drained, so nothing left
        // over is read where the tile click's intent is expected.
        MainActivity main = open(login, MainActivity.class);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        RecyclerView grid = main.findViewById(R.id.homRlv);
        // Each laid-out tile labelled 租赁订单 is clicked; if none matches, open gets a null intent
        // and throws.
        for (int i = 0; i < grid.getChildCount(); i++)
            if ("租赁订单".equals(((TextView) grid.getChildAt(i).findViewById(R.id.itemTv)).getText().toString())) grid.getChildAt(i).performClick();
        return open(main, OrdersActivity.class);
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Consumes the most recently started intent of from; when nothing was started it is null
        // and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Checking the class first gives a clear failure when a click opened the wrong screen.
        assertEquals(type.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return a;
    }

    /** The page of a status tab, shown as a user swipes to it. */
    private static OrderFragment tab(OrdersActivity orders, String status) {
        // Each tab page carries its status under the argument key value; the page's index in the
        // fragment list is used as the ViewPager position, which holds while the fragments are
        // listed in tab order.
        List<Fragment> pages = orders.getSupportFragmentManager().getFragments();
        for (int i = 0; i < pages.size(); i++)
            if (status.equals(pages.get(i).getArguments().getString("value"))) {
                ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.mVp)).setCurrentItem(i);
                idle();
                return (OrderFragment) pages.get(i);
            }
        throw new AssertionError(status);
    }

    private static OrderFragment page(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof OrderFragment && f.getUserVisibleHint()) return (OrderFragment) f;
        throw new AssertionError("no order page");
    }

    /** The order numbers of the rows laid out. */
    private static List<String> rows(OrderFragment page) {
        // Only children the RecyclerView has laid out are read, which is why the screen is
        // configured tall; children without an order number view are skipped.
        RecyclerView list = page.getView().findViewById(R.id.orderRlv);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = list.getChildAt(i).findViewById(R.id.tv_order_no);
            // The prefix is removed, so 订单号:QX16000003 becomes QX16000003.
            if (no != null) numbers.add(no.getText().toString().replace("订单号:", ""));
        }
        return numbers;
    }

    private static View row(OrderFragment page, String orderNumber) {
        RecyclerView list = page.getView().findViewById(R.id.orderRlv);
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_order_no)).getText().toString().endsWith(orderNumber))
                return list.getChildAt(i);
        throw new AssertionError(orderNumber + " not shown");
    }

    private static void search(Activity a, String key) {
        EditText box = a.findViewById(R.id.searchEditText);
        box.setText(key);
        // Only the key-down of Enter is sent; the test relies on the search box acting on it
        // alone.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** The app's alert dialog shown by the activity or one of its pages. */
    private static View dialog(FragmentActivity a, int view) {
        // The activity's own manager is searched first, then the child manager of each added page,
        // so a dialog shown by the activity wins over one shown by a page.
        List<androidx.fragment.app.FragmentManager> managers = new ArrayList<>(Arrays.asList(a.getSupportFragmentManager()));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.isAdded()) managers.add(f.getChildFragmentManager());
        for (androidx.fragment.app.FragmentManager m : managers) {
            Fragment d = m.findFragmentByTag("ExitAlertDialog");
            // A dialog found by tag but not added is passed over.
            if (d != null && d.isAdded()) return d.getView().findViewById(view);
        }
        throw new AssertionError("no dialog");
    }

    /** Taps a button of the app's alert dialog. */
    private static void tap(FragmentActivity a, int button) {
        dialog(a, button).performClick();
        idle();
    }

    private static JsonObject order(String orderNumber) {
        // Reads the order from Server's orders rows, so assertions check the stored state rather
        // than the screen; an unknown number throws.
        for (JsonObject o : Server.rows("orders")) if (orderNumber.equals(o.get("orderNumber").getAsString())) return o;
        throw new AssertionError(orderNumber);
    }

    private static String status(String orderNumber) {
        return order(orderNumber).get("orderStatus").getAsString();
    }

    private OrdersDetailActivity detail(String account, String pwd, String orderNumber) {
        // Signs in, narrows the list to the order by searching its number, taps its card and opens
        // the detail it starts.
        OrdersActivity orders = orders(account, pwd);
        search(orders, orderNumber);
        row(page(orders), orderNumber).performClick();
        return open(orders, OrdersDetailActivity.class);
    }

    @Test
    public void listShowsEachStatusTabFilteredByKeyword() {
        OrdersActivity orders = orders("dealer01", "dealer123");
        OrderFragment confirming = tab(orders, "dealer_confirmed");
        // The dealer_confirmed tab reports four orders in total.
        assertEquals("订单总数：4", ((TextView) confirming.getView().findViewById(R.id.totalTv)).getText().toString());
        View first = row(confirming, "QX16000003");
        assertEquals("确认租赁", ((TextView) first.findViewById(R.id.orderBtn)).getText().toString());
        // The skip-card-binding button shows on QX16000003, the card skippingCardBinding later
        // taps.
        assertEquals(View.VISIBLE, first.findViewById(R.id.skipBindCardBtn).getVisibility());
        OrderFragment all = tab(orders, "all");
        // The keyword search runs on the all tab and leaves exactly the two orders of that
        // customer name, in that order.
        search(orders, "赵六");
        assertEquals(Arrays.asList("QX16000003", "QX2024010006"), rows(all));
        assertEquals("确认收租", ((TextView) row(all, "QX2024010006").findViewById(R.id.orderBtn)).getText().toString());
    }

    @Test
    public void filterPopupNarrowsTheListByApplicationType() throws Exception {
        OrdersActivity orders = orders("dealer01", "dealer123");
        // The right toolbar icon opens the filter drawer; its application-type list is dayRlv and
        // the third entry is chosen.
        orders.findViewById(R.id.iv_tool_bar_right).performClick();
        idle();
        RecyclerView types = popup(orders, R.id.dayRlv);
        types.getChildAt(2).performClick();
        popup(orders, R.id.confirmTv).performClick();
        idle();
        assertEquals(Arrays.asList("QX16000004", "QX16000005"), rows(page(orders)));
        // Cancel is tapped with no range typed before the custom ranges are tried.
        filter(orders, R.id.cancelTv, null, null);
        // a custom range, and then only its end changed, reaches the tab swiped to
        filter(orders, R.id.confirmTv, "2024-01-01", "2024-01-31");
        assertEquals(4, rows(tab(orders, "dealer_confirmed")).size());
        tab(orders, "all");
        filter(orders, R.id.confirmTv, "2024-01-01", "2024-01-20");
        // Narrowing only the end leaves two of the four dealer_confirmed orders, read after
        // swiping back to that tab.
        assertEquals(Arrays.asList("QX16000001", "QX2024010002"), rows(tab(orders, "dealer_confirmed")));
    }

    /** Opens the filter drawer, types the range ends given and taps the button. */
    private static void filter(OrdersActivity orders, int button, String from, String to) throws InterruptedException {
        Thread.sleep(700); // past the button's double-tap guard
        orders.findViewById(R.id.iv_tool_bar_right).performClick();
        idle();
        // Only the range ends given are typed; null leaves that end as it stands.
        if (from != null) ((TextView) popup(orders, R.id.startTimeTv)).setText(from);
        if (to != null) ((TextView) popup(orders, R.id.endTimeTv)).setText(to);
        popup(orders, button).performClick();
        idle();
    }

    @Test
    public void followedOrdersAreListed() {
        OrdersActivity orders = orders("dealer01", "dealer123");
        // followLl opens the followed orders screen, which shows its list in an OrderFragment as
        // well.
        orders.findViewById(R.id.followLl).performClick();
        CollectOrderActivity followed = open(orders, CollectOrderActivity.class);
        assertEquals(Arrays.asList("QX16000001", "QX16000005"), rows(page(followed)));
    }

    @Test
    public void followingFromTheDetailAddsTheOrderToTheFollowedList() {
        OrdersDetailActivity detail = detail("dealer01", "dealer123", "QX2024010006");
        // The toolbar's right icon asks for confirmation before following, which tap then accepts
        // through mTvRight.
        detail.findViewById(R.id.iv_tool_bar_right).performClick();
        idle();
        tap(detail, R.id.mTvRight);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The stored order's collect field turns Y.
        assertEquals("Y", order("QX2024010006").get("collect").getAsString());
    }

    @Test
    public void detailShowsLeaseInfoRemarksAndGps() {
        OrdersDetailActivity detail = detail("dealer01", "dealer123", "QX2024010006");
        assertEquals("租赁中", ((TextView) detail.findViewById(R.id.tv_tool_bar_title)).getText().toString());
        assertEquals("赵六", ((TextView) detail.findViewById(R.id.userNameTv)).getText().toString());
        RecyclerView info = detail.findViewById(R.id.infoRlv);
        // The first info row holds the monthly rent.
        assertEquals("399.00元/月", ((TextView) info.getChildAt(0).findViewById(R.id.value)).getText().toString());
        assertEquals("2024-04-07", ((TextView) detail.findViewById(R.id.nextTimeTv)).getText().toString());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.remarkRlv)).getChildCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.gpsCl).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.confirmReturnTv).getVisibility());
    }

    @Test
    public void aFranchiseOrderOfAnotherShopIsRefused() {
        // shop0002 is signed in instead of dealer01; the order belongs to another shop, so tapping
        // it only shows a toast.
        OrdersActivity orders = orders("shop0002", "shop1234");
        search(orders, "QX2024010006");
        row(page(orders), "QX2024010006").performClick();
        assertEquals("没有查看加盟店订单的权限", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the detail never opened.
        assertEquals(null, shadowOf(orders).getNextStartedActivity());
    }

    private static String car(String carInfoId) {
        // Returns the stored status of the vehicle with that carInfoId, free or lease in these
        // tests; throws if none matches.
        for (JsonObject v : Server.rows("vehicles")) if (carInfoId.equals(v.get("carInfoId").getAsString())) return v.get("status").getAsString();
        throw new AssertionError(carInfoId);
    }

    /** A view of the popup laid over the activity. */
    private static <V extends View> V popup(Activity a, int id) {
        // Looks through the activity window's whole view tree and returns null when the id is not
        // there, so the caller's cast or click then fails.
        return a.getWindow().getDecorView().findViewById(id);
    }

    /** Taps a button of a card on a status tab. */
    private OrdersActivity tapOnCard(String status, String orderNumber, int button) {
        // Always signs in as dealer01, so every card test works on that dealer's orders.
        OrdersActivity orders = orders("dealer01", "dealer123");
        OrderFragment page = tab(orders, status);
        search(orders, orderNumber);
        // The search narrows the tab so row can find the card among the laid-out rows before its
        // button is clicked.
        row(page, orderNumber).findViewById(button).performClick();
        idle();
        return orders;
    }

    /** Runs the activity the orders page started for a result and hands its result back. */
    private static <T extends Activity> T forResult(OrdersActivity orders, Class<T> type, java.util.function.Consumer<T> use) {
        // Takes the most recent startActivityForResult call, keeping its intent to hand back with
        // the result.
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(orders).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, next.intent).setup().get();
        idle();
        // use runs before the result is read, so whatever it sets through setResult is what gets
        // delivered.
        use.accept(a);
        idle();
        // receiveResult passes the child's result code and intent to the orders activity's
        // onActivityResult for the request this intent was started with.
        shadowOf(orders).receiveResult(next.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        idle();
        return a;
    }

    private static void typeVin(OrdersActivity orders, String vin) {
        ((EditText) popup(orders, R.id.addRoleEt)).setText(vin);
        // The VIN goes into the prompt's addRoleEt and is confirmed with confirmTv.
        popup(orders, R.id.confirmTv).performClick();
        idle();
    }

    @Test
    public void confirmingLeaseWithTheTypedVinHandsOverTheVehicle() {
        OrdersActivity orders = tapOnCard("dealer_confirmed", "QX16000001", R.id.orderBtn);
        // The prompt opens with a VIN prefix already filled in, which the typed value then
        // replaces.
        assertEquals("LYD0000000", ((EditText) popup(orders, R.id.addRoleEt)).getText().toString());
        typeVin(orders, "LYD0000000000005");
        // A matching VIN moves the order to lease, links it to vehicle 5005 and marks that vehicle
        // lease as well.
        assertEquals("lease", status("QX16000001"));
        assertEquals("5005", order("QX16000001").get("carInfoId").getAsString());
        assertEquals("lease", car("5005"));
    }

    @Test
    public void aVinThatDoesNotMatchIsRefused() {
        OrdersActivity orders = tapOnCard("dealer_confirmed", "QX16000001", R.id.orderBtn);
        typeVin(orders, "LYD0000000000009");
        assertEquals("车架号与商品不一致，请核对", ShadowToast.getTextOfLatestToast());
        // A refused VIN leaves both the order and vehicle 5005 as they were.
        assertEquals("dealer_confirmed", status("QX16000001"));
        assertEquals("free", car("5005"));
    }

    @Test
    public void confirmingLeaseByScanningTheVehiclesCode() {
        // Camera permission is granted first so the scan screen opens without a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        OrdersActivity orders = tapOnCard("dealer_confirmed", "QX16000002", R.id.orderBtn);
        // A 300 px QR bitmap is generated and handed to the capture helper's decoder in place of a
        // camera frame; the VIN is then typed into the prompt as in the typed case.
        forResult(orders, com.zalritro.qxzsh.ui.activity.scan.ScanActivity.class,
                scan -> scan.getCaptureHelper().decode(com.king.zxing.util.CodeUtils.createQRCode("QR5006", 300, null, 0f, null)));
        typeVin(orders, "LXN0000000000006");
        assertEquals("lease", status("QX16000002"));
        assertEquals("lease", car("5006"));
    }

    private static void choose(com.zalritro.qxzsh.ui.activity.orders.confirm.select_car.SelectCarActivity select, String key, String plate) {
        ((EditText) select.findViewById(R.id.searchEditText)).setText(key);
        // searchTv runs the search on the typed key; every laid-out car whose tv2 text starts with
        // the plate is clicked, then confirmIv returns the choice.
        select.findViewById(R.id.searchTv).performClick();
        idle();
        RecyclerView cars = select.findViewById(R.id.rlv);
        for (int i = 0; i < cars.getChildCount(); i++)
            if (((TextView) cars.getChildAt(i).findViewById(R.id.tv2)).getText().toString().startsWith(plate)) cars.getChildAt(i).performClick();
        select.findViewById(R.id.confirmIv).performClick();
    }

    @Test
    public void confirmingLeaseWithAVehicleChosenFromTheFreeOnes() {
        OrdersActivity orders = tapOnCard("dealer_confirmed", "QX2024010002", R.id.orderBtn);
        forResult(orders, com.zalritro.qxzsh.ui.activity.orders.confirm.select_car.SelectCarActivity.class, s -> choose(s, "浙A", "浙A00006"));
        // After the chosen vehicle comes back, a confirmation dialog is accepted; the order then
        // leaves the dealer_confirmed tab, so its list is empty.
        tap(orders, R.id.mTvRight);
        assertEquals("lease", status("QX2024010002"));
        assertEquals("lease", car("5006"));
        assertEquals(new ArrayList<String>(), rows(page(orders)));
    }

    @Test
    public void suretyNeededMovesTheOrderToSurety() {
        // tapOnCard returns the orders activity, whose dialog is accepted right away.
        tap(tapOnCard("surety", "QX2024010005", R.id.confirmSureBtn), R.id.mTvRight);
        assertEquals("surety_ing", status("QX2024010005"));
    }

    @Test
    public void collectingTheVehicleBackShowsTheReturnCharges() {
        OrdersActivity orders = tapOnCard("overdue", "QX2024010008", R.id.simpleReturnBtn);
        tap(orders, R.id.mTvRight);
        // Collecting the vehicle back sets lease_end_ing, frees vehicle 5003 and shows 459.00元 of
        // charges in a popup.
        assertEquals("lease_end_ing", status("QX2024010008"));
        assertEquals("free", car("5003"));
        assertEquals("459.00元", ((TextView) popup(orders, R.id.amountTv)).getText().toString());
    }

    @Test
    public void adjustingTheReturnChargesMovesTheOrderToPayment() {
        OrdersActivity orders = tapOnCard("end_ing", "QX2024010009", R.id.changeAmountBtn);
        ((EditText) popup(orders, R.id.tuoCheAmtEt)).setText("150");
        // Only tuoCheAmt is typed, as 150, and the stored sumAmount equals it at 150.00.
        popup(orders, R.id.confirmTv).performClick();
        idle();
        JsonObject amt = order("QX2024010009").getAsJsonObject("retuCarAmt");
        assertEquals("150.00", amt.get("tuoCheAmt").getAsString());
        assertEquals("150.00", amt.get("sumAmount").getAsString());
        assertEquals("lease_end_and_pay", status("QX2024010009"));
    }

    @Test
    public void endingAnOutsourcedLeaseWarnsFirst() {
        OrdersActivity orders = tapOnCard("overdue", "QX2024010008", R.id.leaseEndBtn);
        assertEquals("已逾期", ((TextView) row(page(orders), "QX2024010008").findViewById(R.id.orderStatusTv)).getText().toString());
        // A warning dialog comes up before the lease is ended; accepting it sets lease_end and
        // frees vehicle 5003.
        assertEquals("重要提示", ((TextView) dialog(orders, R.id.mTvTitle)).getText().toString());
        tap(orders, R.id.mTvRight);
        assertEquals("lease_end", status("QX2024010008"));
        assertEquals("free", car("5003"));
    }

    @Test
    public void swappingTheVehicleOfALeasedOrder() {
        OrdersActivity orders = tapOnCard("lease", "QX2024010006", R.id.changeCarBtn);
        forResult(orders, com.zalritro.qxzsh.ui.activity.orders.confirm.select_car.SelectCarActivity.class, s -> choose(s, "浙A", "浙A00005"));
        tap(orders, R.id.mTvRight);
        // The swap moves the order from vehicle 5001 to 5005: the new one is marked lease and the
        // old one free.
        assertEquals("5005", order("QX2024010006").get("carInfoId").getAsString());
        assertEquals("lease", car("5005"));
        assertEquals("free", car("5001"));
    }

    @Test
    public void cancellingAnOrderBeforeTheLease() {
        OrdersActivity orders = tapOnCard("user_sign_up", "QX2024010001", R.id.orderCancelBtn);
        tap(orders, R.id.mTvRight);
        assertEquals("order_cancel", status("QX2024010001"));
        // The cancelled order drops out of the user_sign_up tab.
        assertEquals(new ArrayList<String>(), rows(page(orders)));
    }

    @Test
    public void skippingCardBinding() {
        tap(tapOnCard("dealer_confirmed", "QX16000003", R.id.skipBindCardBtn), R.id.mTvRight);
        assertEquals("此订单您已成功跳过绑卡！", ShadowToast.getTextOfLatestToast());
        // The stored order's bindCard field becomes skip.
        assertEquals("skip", order("QX16000003").get("bindCard").getAsString());
    }
}
