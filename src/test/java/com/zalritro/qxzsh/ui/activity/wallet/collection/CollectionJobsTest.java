/*
 * Robolectric tests for the disposal and call menus. Each signs in as dealer01, taps a home tile
 * and a sub-tile, then drives list screens, pickers and confirmation dialogs and checks the rows
 * read back through Server.rows. Tiles are found by the code of their FunctionBean in the adapter
 * data, not by label. A screen started from a list hands its result back only when a test calls
 * receiveResult, after the child screen's changes are checked. Work on Schedulers.io runs
 * synchronously, and the main looper is idled after each click.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.bean.FunctionBean;
import com.zalritro.qxzsh.bean.User;
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;
import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity;
import com.zalritro.qxzsh.ui.activity.wallet.call_rush.CallOrdersActivity;
import com.zalritro.qxzsh.ui.activity.wallet.call_rush.CallRushActivity;
import com.zalritro.qxzsh.ui.activity.wallet.call_rush.CallRushDetailActivity;
import com.zalritro.qxzsh.ui.activity.wallet.call_rush.CallRushMenuActivity;
import com.zalritro.qxzsh.ui.activity.wallet.call_rush.CallSettingsActivity;
import com.zalritro.qxzsh.ui.activity.wallet.recharge.PurchaseSuccessActivity;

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
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.Server;

/**
 * Asset disposal and agent calls, from the home tiles "collection", "external_collection" and "call";
 * a tall screen, so that every row of a list is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class CollectionJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Server.start();
        Server.reset();
        // Subscriptions on Schedulers.io then run on the calling thread, so each request finishes
        // inside the click that starts it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        UserProxy.getInstance().setUser(app, new User());
    }

    @After
    public void tearDown() {
        // Restores the real schedulers for later test classes.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails at once when the intent targets another screen; a null intent throws here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Signs in as dealer01 and taps the home tile with that code. */
    private Intent homeTile(String code) {
        BAppLoginActivity login = Robolectric.buildActivity(BAppLoginActivity.class).setup().get();
        idle();
        ((EditText) login.findViewById(R.id.etPhone)).setText("dealer01");
        ((EditText) login.findViewById(R.id.etPwd)).setText("dealer123");
        login.findViewById(R.id.mRlAccept).performClick();
        login.findViewById(R.id.loginTv).performClick();
        idle();
        MainActivity main = open(MainActivity.class, shadowOf(login).getNextStartedActivity());
        // Returns the tile's intent rather than opening it, so a test can open the same screen
        // twice from one login.
        return tile(main, main.findViewById(R.id.homRlv), code);
    }

    /** Taps the tile of a menu list whose FunctionBean has that code. */
    private static Intent tile(Activity activity, RecyclerView list, String code) {
        row(list, code).performClick();
        idle();
        // The most recent intent the activity started is taken as the one the tap produced.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View row(RecyclerView list, String code) {
        // The data index is used as the child index, which matches only while every row is laid
        // out from the first one.
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++)
            if (code.equals(((FunctionBean) data.get(i)).getCode())) return list.getChildAt(i);
        throw new AssertionError("no tile " + code);
    }

    /** The screen a sub-tile of a home tile's menu opens. */
    private Intent subTile(String homeCode, String code) {
        Intent menu = homeTile(homeCode);
        // The call tile opens CallRushMenuActivity and any other home tile CollectionActivity;
        // both list their sub-tiles in menuRlv.
        Activity activity = "call".equals(homeCode) ? open(CallRushMenuActivity.class, menu) : open(CollectionActivity.class, menu);
        return tile(activity, activity.findViewById(R.id.menuRlv), code);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rlv);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps "是" on the confirmation dialog the screen shows. */
    private static void confirm(FragmentManager fragments) {
        idle();
        // Idling first lets a dialog shown by a posted task be added before the lookup; if none is
        // found, the null makes the next line throw.
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag("ExitAlertDialog");
        dialog.requireView().findViewById(R.id.mTvRight).performClick();
        idle();
    }

    /** Turns the picker laid over the screen to that choice and taps "确定". */
    private static void pick(Activity activity, int index) {
        // The picker used is the last NumberPicker met in a depth-first walk of the window.
        NumberPicker wheel = wheel(activity.getWindow().getDecorView());
        wheel.setValue(index);
        // setValue does not notify the listener, so onValueChange is called by hand with 0 as the
        // old value.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, index);
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        // Of all views whose text contains 确定, the last in tree order is clicked.
        found.get(found.size() - 1).performClick();
        idle();
    }

    private static NumberPicker wheel(View view) {
        // A picker found in a later child replaces an earlier one, so the result is the last in
        // pre-order, or null when the tree has none.
        NumberPicker last = view instanceof NumberPicker ? (NumberPicker) view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker inner = wheel(((ViewGroup) view).getChildAt(i));
            if (inner != null) last = inner;
        }
        return last;
    }

    private static JsonObject row(String table, String field, String value) {
        // Returns null rather than throwing, so a missing row fails at the caller's get.
        for (JsonObject o : Server.rows(table)) if (value.equals(o.get(field).getAsString())) return o;
        return null;
    }

    @Test
    public void disposalMenuShowsItsTilesWithThePendingApplications() throws Exception {
        CollectionActivity menu = open(CollectionActivity.class, homeTile("collection"));
        RecyclerView tiles = menu.findViewById(R.id.menuRlv);
        // The disposal menu shows four tiles.
        assertEquals(4, tiles.getChildCount());
        ImageView icon = row(tiles, "collection_set").findViewById(R.id.itemIv);
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) { // Glide loads the served icon on its own threads
            Thread.sleep(50);
            idle();
        }
        assertNotNull(icon.getDrawable());
        // The internal_apply badge counts the two pending applications.
        assertEquals("2", text(row(tiles, "internal_apply"), R.id.pendingOrderForReviewTv));
        assertEquals(CollectionOverOrderActivity.class.getName(),
                tile(menu, tiles, "collection_over_order").getComponent().getClassName());
    }

    @Test
    public void disposalSettingIsSavedAndShownAgain() {
        Intent intent = subTile("collection", "collection_set");
        CollectionSettingActivity settings = open(CollectionSettingActivity.class, intent);
        assertEquals(4, list(settings).getChildCount());
        // Turning off the first switch and committing saves and finishes the screen; reopening
        // with the same intent reads the saved state back, so the first switch shows
        // mine_switch_off.
        list(settings).getChildAt(0).findViewById(R.id.switchIv).performClick();
        settings.findViewById(R.id.commitTv).performClick();
        idle();
        assertTrue(settings.isFinishing());
        CollectionSettingActivity again = open(CollectionSettingActivity.class, intent);
        ImageView first = list(again).getChildAt(0).findViewById(R.id.switchIv);
        assertEquals(R.mipmap.mine_switch_off, shadowOf(first.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void overdueOrderHandedToOutsourcingLeavesTheOverdueList() {
        CollectionOverOrderActivity overdue = open(CollectionOverOrderActivity.class, subTile("collection", "collection_over_order"));
        assertEquals(7, list(overdue).getChildCount());
        assertEquals("QX2024010008", text(list(overdue).getChildAt(0), R.id.orderNumberTv));
        assertEquals("逾期金额:459.00元", text(list(overdue).getChildAt(0), R.id.moneyTv));
        overdue.findViewById(R.id.overdueLl).performClick();
        // Picking the third overdue range leaves three of the seven orders.
        pick(overdue, 2);
        assertEquals(3, list(overdue).getChildCount());
        assertEquals("QX2100000003", text(list(overdue).getChildAt(1), R.id.orderNumberTv));
        // The second row's outsourcing button starts CollectionOutsourcingActivity; its intent is
        // kept as forOut to hand the result back later.
        list(overdue).getChildAt(1).findViewById(R.id.outsourcingTv).performClick();
        idle();
        Intent forOut = shadowOf(overdue).getNextStartedActivity();
        CollectionOutsourcingActivity confirm = open(CollectionOutsourcingActivity.class, forOut);
        assertEquals(3, list(confirm).getChildCount());
        confirm.findViewById(R.id.timeSelectCl).performClick();
        // The second time choice is picked before confirming.
        pick(confirm, 1);
        confirm.findViewById(R.id.confirmBtn).performClick();
        idle();
        // The stored order now has type internal and remainingDays 60.
        JsonObject outsourced = row("collectionOrders", "orderNumber", "QX2100000003");
        assertEquals("internal", outsourced.get("type").getAsString());
        assertEquals("60", outsourced.get("remainingDays").getAsString());
        // RESULT_OK is delivered by hand, and the overdue list then drops from three rows to two.
        shadowOf(overdue).receiveResult(forOut, Activity.RESULT_OK, null);
        idle();
        assertEquals(2, list(overdue).getChildCount());
    }

    @Test
    public void outsourcedOrdersShowTheRecoveredAmountAndTheirLog() {
        CollectionOutOrderActivity out = open(CollectionOutOrderActivity.class, subTile("collection", "collection_outsourcing_order"));
        assertEquals(2, list(out).getChildCount());
        // The total recovered amount sits outside the list, so it is read from the whole window.
        assertEquals("催回金额:300.00元", text(out.getWindow().getDecorView(), R.id.allAmountTv));
        assertEquals("QX2100000006", text(list(out).getChildAt(1), R.id.orderNumberTv));
        list(out).getChildAt(1).findViewById(R.id.logTv).performClick();
        idle();
        ExtCollectionLogActivity log = open(ExtCollectionLogActivity.class, shadowOf(out).getNextStartedActivity());
        assertEquals(4, list(log).getChildCount());
    }

    @Test
    public void externalCollectionOrdersShowTheirRecoveredAmountAndLog() {
        ExtCollectionOutOrderActivity ext = open(ExtCollectionOutOrderActivity.class, subTile("external_collection", "external_collection_order"));
        assertEquals(2, list(ext).getChildCount());
        assertEquals("催回金额:1596.00元", text(ext.getWindow().getDecorView(), R.id.allAmountTv));
        list(ext).getChildAt(1).findViewById(R.id.logTv).performClick();
        idle();
        ExtCollectionLogActivity log = open(ExtCollectionLogActivity.class, shadowOf(ext).getNextStartedActivity());
        assertEquals(3, list(log).getChildCount());
    }

    @Test
    public void approvedApplicationDropsFromThePendingListAndTheBadge() {
        Intent menuIntent = homeTile("collection");
        CollectionActivity menu = open(CollectionActivity.class, menuIntent);
        // menuIntent is kept so the same menu can be reopened later to check the badge.
        ExtApplyListActivity pending = open(ExtApplyListActivity.class, tile(menu, menu.findViewById(R.id.menuRlv), "internal_apply"));
        assertEquals(2, list(pending).getChildCount());
        list(pending).getChildAt(0).findViewById(R.id.processTv).performClick();
        idle();
        Intent process = shadowOf(pending).getNextStartedActivity();
        ApplyActivity apply = open(ApplyActivity.class, process);
        ((EditText) apply.findViewById(R.id.contentEt)).setText("同意留案");
        apply.findViewById(R.id.commitTv).performClick();
        // The confirmation dialog belongs to the fragment in contentLl, so it is looked up in that
        // fragment's child manager.
        confirm(apply.getSupportFragmentManager().findFragmentById(R.id.contentLl).getChildFragmentManager());
        assertTrue(apply.isFinishing());
        // Approval sets application 2102 to status 1 and QX2100000007's remainingDays to 42.
        assertEquals("1", row("collectionApplies", "id", "2102").get("status").getAsString());
        assertEquals("42", row("collectionOrders", "orderNumber", "QX2100000007").get("remainingDays").getAsString());
        shadowOf(pending).receiveResult(process, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, list(pending).getChildCount());
        CollectionActivity back = open(CollectionActivity.class, menuIntent);
        // After the approval the badge drops from 2 to 1.
        assertEquals("1", text(row(back.findViewById(R.id.menuRlv), "internal_apply"), R.id.pendingOrderForReviewTv));
    }

    @Test
    public void refusingWithoutARemarkIsStopped() {
        ExtApplyListActivity pending = open(ExtApplyListActivity.class, subTile("collection", "internal_apply"));
        list(pending).getChildAt(1).findViewById(R.id.processTv).performClick();
        idle();
        ApplyActivity apply = open(ApplyActivity.class, shadowOf(pending).getNextStartedActivity());
        apply.findViewById(R.id.refuseTv).performClick();
        idle();
        assertEquals("请填写备注原因", ShadowToast.getTextOfLatestToast());
        // Refusing with an empty contentEt only shows the toast, and application 2101 stays at
        // status 0.
        assertEquals("0", row("collectionApplies", "id", "2101").get("status").getAsString());
    }

    @Test
    public void callMenuShowsItsTiles() {
        CallRushMenuActivity menu = open(CallRushMenuActivity.class, homeTile("call"));
        RecyclerView tiles = menu.findViewById(R.id.menuRlv);
        assertEquals(4, tiles.getChildCount());
        assertEquals(CallRushActivity.class.getName(), tile(menu, tiles, "call_recharge").getComponent().getClassName());
    }

    @Test
    public void callPackageIsPaidFromTheWallet() {
        CallRushActivity buy = open(CallRushActivity.class, subTile("call", "call_recharge"));
        RecyclerView meals = buy.findViewById(R.id.moneyRlv);
        // Three packages are offered, and numTv shows 97 before buying.
        assertEquals(3, meals.getChildCount());
        assertEquals("97", text(buy.getWindow().getDecorView(), R.id.numTv));
        meals.getChildAt(1).performClick();
        idle();
        buy.findViewById(R.id.confirmTv).performClick();
        idle();
        // The purchase confirmation is a dialog in the activity's own manager.
        confirm(buy.getSupportFragmentManager());
        assertEquals(PurchaseSuccessActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        // After paying for the second package, the dealer's wallet reads 830.50 and the newest
        // bill is -450.00.
        assertEquals("830.50", row("dealers", "id", "2001").get("walletBalance").getAsString());
        List<JsonObject> bills = Server.rows("bills");
        assertEquals("-450.00", bills.get(bills.size() - 1).get("amount").getAsString());
    }

    @Test
    public void overdueOrderIsCalledAndCallSettingsAreSaved() {
        CallOrdersActivity orders = open(CallOrdersActivity.class, subTile("call", "call_overdue_order"));
        assertEquals(9, list(orders).getChildCount());
        list(orders).getChildAt(0).findViewById(R.id.callTv).performClick();
        idle();
        confirm(orders.getSupportFragmentManager());
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> calls = Server.rows("callRecords");
        // The call adds a fourth call record, whose status is 呼叫中.
        assertEquals(4, calls.size());
        assertEquals("呼叫中", calls.get(3).get("callStatus").getAsString());
        View settingsIcon = orders.findViewById(R.id.iv_tool_bar_right);
        assertEquals(View.VISIBLE, settingsIcon.getVisibility());
        settingsIcon.performClick();
        idle();
        CallSettingsActivity settings = open(CallSettingsActivity.class, shadowOf(orders).getNextStartedActivity());
        View third = list(settings).getChildAt(2);
        third.findViewById(R.id.switchIv).performClick();
        idle();
        // The third row is fetched again after the switch click, as the click can rebind the list
        // and replace its child view.
        third = list(settings).getChildAt(2);
        ((EditText) third.findViewById(R.id.etDay)).setText("2");
        // the third row's view recycled for the first row leaves the third row's values alone
        ((RecyclerView.Adapter) list(settings).getAdapter()).bindViewHolder(list(settings).getChildViewHolder(third), 0);
        settings.findViewById(R.id.commitTv).performClick();
        idle();
        // Setting 2103 is stored switched on with callFrequency 2.
        JsonObject saved = row("callSets", "id", "2103");
        assertTrue(saved.get("status").getAsBoolean());
        assertEquals(2, saved.get("callFrequency").getAsInt());
    }

    @Test
    public void successfulCallRecordsOpenTheirOrder() {
        CallRushDetailActivity records = open(CallRushDetailActivity.class, subTile("call", "call_success"));
        assertEquals(2, list(records).getChildCount());
        list(records).getChildAt(0).findViewById(R.id.orderNumberTv).performClick();
        idle();
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(OrdersDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The order number reaches the detail under the extra key OrderNumber.
        assertEquals("QX2100000004", detail.getStringExtra("OrderNumber"));
    }
}
