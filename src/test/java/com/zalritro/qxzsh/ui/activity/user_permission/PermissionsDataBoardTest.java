/*
 * Checks the permission centre, roles, staff and the data board by driving their screens as
 * dealer01 and comparing them with the store that Server.rows exposes. Each test starts from a
 * fresh login: signIn resets the user, logs in and builds the home screen, then tile finds a home
 * tile by its function code, taps it and builds the screen it started through next, which also
 * asserts the screen's class. Text lookups walk the view tree for shown text, and counts are taken
 * from the store rows of dealer 2001 so that screen and store can be compared. Unlike the other
 * test class, taps here go straight to performClick, so the one spot that taps a button twice
 * sleeps in real time itself.
 */
package com.zalritro.qxzsh.ui.activity.user_permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.bean.FunctionBean;
import com.zalritro.qxzsh.bean.User;
import com.zalritro.qxzsh.common.CommonAdapter;
import com.zalritro.qxzsh.ui.activity.databoard.view.DataBoardActivity;
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;
import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.orders.OrdersActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.AddPersonActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.PersonManageActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.RoleManageActivity;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermActivity;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.Server;

/** Permissions, roles, staff and the data board, from their home tiles. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsDataBoardTest {

    /**
     * Used to clear the signed-in user before each login.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Server.start();
        Server.reset();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // An empty User means no session survives from a previous test before signIn runs.
        UserProxy.getInstance().setUser(app, new User());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs everything already queued on the paused main looper, including work that Rx
        // schedules back onto the UI thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, then idle runs what those
        // steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Signs in through the login screen and opens the home screen it routes to. */
    private MainActivity signIn(String account, String pwd) {
        UserProxy.getInstance().setUser(app, new User());
        // Starts the login screen from a plain intent, as a fresh install would.
        BAppLoginActivity login = open(BAppLoginActivity.class, new Intent(app, BAppLoginActivity.class));
        ((EditText) login.findViewById(R.id.etPhone)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(pwd);
        // The agreement toggle is tapped before login, as the login check needs it set.
        login.findViewById(R.id.mRlAccept).performClick();
        login.findViewById(R.id.loginTv).performClick();
        idle();
        // Login must start the home screen; building it as MainActivity fails if it started
        // something else.
        return open(MainActivity.class, shadowOf(login).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static List<String> tiles(MainActivity main) {
        List<String> codes = new ArrayList<>();
        RecyclerView grid = main.findViewById(R.id.homRlv);
        for (int i = 0; i < grid.getChildCount(); i++)
            codes.add(((CommonAdapter<FunctionBean>) grid.getAdapter()).getData().get(grid.getChildAdapterPosition(grid.getChildAt(i))).getCode());
        return codes;
    }

    /** Taps a home tile and opens the screen it starts. */
    private static <T extends Activity> T tile(MainActivity main, String code, Class<T> type) {
        RecyclerView grid = main.findViewById(R.id.homRlv);
        // tiles lists codes in child order, so its index is the child index; a code that is not
        // shown gives -1 and fails on getChildAt.
        grid.getChildAt(tiles(main).indexOf(code)).performClick();
        idle();
        return next(main, type);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Asserts which screen was started before building it, so a wrong route fails here with
        // both class names.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static TextView text(View root, String text) {
        // Pre-order, first match wins and only shown views count; contentEquals compares against
        // the CharSequence without converting it first.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static void click(Activity activity, String text) {
        // Searches the whole window, so the text must be unique among the shown views.
        text(activity.getWindow().getDecorView(), text).performClick();
        idle();
    }

    private static void type(Activity activity, int row, String value) {
        ((EditText) activity.findViewById(row).findViewById(R.id.tv_content_et)).setText(value);
    }

    private static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Reads only the rows currently laid out, in child order.
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return texts;
    }

    private static void confirmDialog(FragmentActivity activity, String tag) {
        // The dialog is found by its fragment tag; mTvRight is its confirming button.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.getDialog().findViewById(R.id.mTvRight).performClick();
        idle();
    }

    /** The index of the first store row whose field has this value. */
    private static int index(List<JsonObject> rows, String field, String value) {
        // Returns -1 when no row matches; every row must hold the field, or get throws.
        for (int i = 0; i < rows.size(); i++) if (value.equals(rows.get(i).get(field).getAsString())) return i;
        return -1;
    }

    private static long count(String table, java.util.function.Predicate<JsonObject> which) {
        // Counts over a fresh read of the table, so it sees writes made earlier in the test.
        return Server.rows(table).stream().filter(which).count();
    }

    private static boolean of2001(JsonObject row) {
        // The tests compare counts of rows with dealerId 2001 against what dealer01's screens
        // show.
        return "2001".equals(row.get("dealerId").getAsString());
    }

    @Test
    public void aRoleWithChosenMenusGivesItsNewStaffMemberJustThoseTiles() throws InterruptedException {
        MainActivity main = signIn("dealer01", "dealer123");
        PermManageActivity centre = tile(main, "authority_manager", PermManageActivity.class);
        // The permission centre lists exactly two entries, roles first and staff second, which the
        // row indexes 0 and 1 below rely on.
        assertEquals("[角色管理, 人员管理]", rows(centre.findViewById(R.id.rlv), R.id.tv).toString());

        RoleManageActivity roles = row(centre, 0, RoleManageActivity.class);
        // The role list shows one row per store role of dealer 2001.
        assertEquals(count("roles", PermissionsDataBoardTest::of2001), ((RecyclerView) roles.findViewById(R.id.rlv)).getChildCount());
        roles.findViewById(R.id.iv_tool_bar_right).performClick();
        idle();
        ((EditText) roles.findViewById(R.id.addRoleEt)).setText("数据专员");
        roles.findViewById(R.id.confirmTv).performClick();
        idle();
        // Confirming a new role name opens the menu picker for that role.
        PermActivity perm = next(roles, PermActivity.class);
        // Searches only the menu list, so the label is not confused with the same text elsewhere
        // on screen.
        text(perm.findViewById(R.id.rlv), "数据看板").performClick();
        perm.findViewById(R.id.mSaveTv).performClick();
        idle();
        JsonObject role = Server.rows("roles").get(index(Server.rows("roles"), "roleName", "数据专员"));
        // Only the one menu tapped is saved, stored by its code.
        assertEquals("[\"report\"]", role.get("menus").toString());

        // Reopens the centre's second row; each row call taps the list again and builds a new
        // screen.
        PersonManageActivity people = row(centre, 1, PersonManageActivity.class);
        assertEquals(count("users", u -> "STAFF".equals(u.get("userType").getAsString()) && of2001(u)),
                ((RecyclerView) people.findViewById(R.id.rlv)).getChildCount());
        people.findViewById(R.id.iv_tool_bar_right).performClick();
        idle();
        AddPersonActivity add = next(people, AddPersonActivity.class);
        add.findViewById(R.id.mSaveTv).performClick();
        idle();
        // Saving with no role chosen stops with a toast before any request.
        assertEquals("请先选择角色", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.selectRoleSiv).performClick();
        idle();
        List<JsonObject> dealerRoles = new ArrayList<>();
        for (JsonObject r : Server.rows("roles")) if (of2001(r)) dealerRoles.add(r);
        // The role picker's wheel is found in the window and set straight to the new role's
        // position, which assumes the wheel lists dealer 2001's roles in store order.
        View wheel = wheel(add.getWindow().getDecorView());
        ((com.contrarywind.view.WheelView) wheel).setValue(index(dealerRoles, "roleName", "数据专员"));
        while (wheel.getParent() != add.findViewById(android.R.id.content)) wheel = (View) wheel.getParent();
        text(wheel, "确定").performClick();
        idle();
        ((RecyclerView) add.findViewById(R.id.flowRlv)).getChildAt(0).performClick();
        type(add, R.id.nameIiv, "郑专员");
        type(add, R.id.phoneIiv, "13800000099");
        type(add, R.id.accountIiv, "datauser01");
        type(add, R.id.pwdIiv, "data1234");
        // Waits out the 600 ms during which the app ignores another tap on the save button tapped
        // above.
        Thread.sleep(700); // the save button takes one tap in 600 ms (real time)
        add.findViewById(R.id.mSaveTv).performClick();
        idle();
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        JsonObject staff = Server.rows("users").get(index(Server.rows("users"), "account", "datauser01"));
        // The staff row stores the new role's id as a JSON element, compared without converting
        // it.
        assertEquals(role.get("id"), staff.get("roleId"));
        assertEquals("3001", staff.get("shopId").getAsString());

        // The new login's home shows only tiles granted by its role: the report tile, and neither
        // the order nor the permission tile.
        List<String> tiles = tiles(signIn("datauser01", "data1234"));
        assertTrue(tiles.toString(), tiles.contains("report"));
        assertTrue(tiles.toString(), !tiles.contains("lease_order") && !tiles.contains("authority_manager"));
    }

    @Test
    public void aRoleIsDeletedOnlyOnceNoStaffMemberHoldsIt() {
        PermManageActivity centre = tile(signIn("dealer01", "dealer123"), "authority_manager", PermManageActivity.class);
        RoleManageActivity roles = row(centre, 0, RoleManageActivity.class);
        // The role row is located by its name, because row order comes from the server.
        int clerk = rows(roles.findViewById(R.id.rlv), R.id.roleNameTV).indexOf("店员");
        ((RecyclerView) roles.findViewById(R.id.rlv)).getChildAt(clerk).findViewById(R.id.deleteIV).performClick();
        idle();
        confirmDialog(roles, "ExitAlertDialog");
        // A role still held by a staff member cannot be deleted; the toast text says staff remain
        // under it.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("下还有人员"));

        PersonManageActivity people = row(centre, 1, PersonManageActivity.class);
        SwipeRecyclerView list = people.findViewById(R.id.rlv);
        int clerkStaff = rows(list, R.id.userNameTv).indexOf("吴店员");
        // Opens the row's swipe menu so its delete item is laid out and shown.
        list.smoothOpenRightMenu(clerkStaff);
        idle();
        ((View) text(list.getChildAt(clerkStaff), "删除").getParent()).performClick();
        idle();
        confirmDialog(people, "CommitOrderDialog");
        // The removed staff member's account, staff001, is gone from the store and from the list.
        assertEquals(-1, index(Server.rows("users"), "account", "staff001"));
        assertEquals(-1, rows(list, R.id.userNameTv).indexOf("吴店员"));

        // The role list is built anew so it reflects the staff removal before the second delete.
        roles = row(centre, 0, RoleManageActivity.class);
        clerk = rows(roles.findViewById(R.id.rlv), R.id.roleNameTV).indexOf("店员");
        ((RecyclerView) roles.findViewById(R.id.rlv)).getChildAt(clerk).findViewById(R.id.deleteIV).performClick();
        idle();
        confirmDialog(roles, "ExitAlertDialog");
        // With no staff left in it, the same role now deletes.
        assertEquals("删除角色成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, index(Server.rows("roles"), "roleName", "店员"));
    }

    @Test
    public void theDataBoardCountsTheStorePerShopAndOpensTheOrders() {
        DataBoardActivity board = tile(signIn("dealer01", "dealer123"), "report", DataBoardActivity.class);
        RecyclerView cars = board.findViewById(R.id.carRlv), orders = board.findViewById(R.id.orderRlv);
        // Each counter cell is matched by its label and its number compared with a count of dealer
        // 2001's store rows.
        assertEquals(String.valueOf(count("vehicles", PermissionsDataBoardTest::of2001)), value(cars, "车辆总数"));
        assertEquals(String.valueOf(count("orders", PermissionsDataBoardTest::of2001)), value(orders, "全部订单"));
        cell(orders, "全部逾期订单").performClick();
        idle();
        OrdersActivity overdue = open(OrdersActivity.class, shadowOf(board).getNextStartedActivity());
        // The orders screen holds several fragments; the one with a visible user hint is the tab
        // the overdue cell opened.
        Fragment shown = overdue.getSupportFragmentManager().getFragments().stream().filter(Fragment::getUserVisibleHint).findFirst().get();
        assertEquals("overdue", shown.getArguments().getString("value"));
        // The overdue tab's total equals the overdue counter on the board.
        assertEquals("订单总数：" + value(orders, "全部逾期订单"), ((TextView) shown.getView().findViewById(R.id.totalTv)).getText().toString());

        // The title opens a shop chooser; picking a shop changes the title and refilters both
        // counter lists in place.
        board.findViewById(R.id.titleTv).performClick();
        idle();
        click(board, "滨江直营店");
        assertEquals("滨江直营店", ((TextView) board.findViewById(R.id.titleTv)).getText().toString());
        // After choosing the shop, both counters count only rows of shop 3002.
        assertEquals(String.valueOf(count("orders", o -> "3002".equals(o.get("shopId").getAsString()))), value(orders, "全部订单"));
        assertEquals(String.valueOf(count("vehicles", v -> "3002".equals(v.get("shopId").getAsString()))), value(cars, "车辆总数"));

        cell(orders, "全部订单").performClick();
        idle();
        Intent list = shadowOf(board).getNextStartedActivity();
        assertEquals(OrdersActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("to_all_orders", list.getStringExtra("startParam"));
        // The extra named dealerId carries the chosen shop's id, 3002.
        assertEquals("3002", list.getStringExtra("dealerId"));
        OrdersActivity shopOrders = open(OrdersActivity.class, list);
        // The orders screen built from that intent shows the same total as the board.
        assertEquals("订单总数：" + value(orders, "全部订单"), ((TextView) shopOrders.findViewById(R.id.totalTv)).getText().toString());
    }

    @Test
    public void theIncomePieHoldsTheIncomeOfTheChosenRange() {
        DataBoardActivity board = tile(signIn("dealer01", "dealer123"), "report", DataBoardActivity.class);
        ((androidx.viewpager.widget.ViewPager) board.findViewById(R.id.mVp)).setCurrentItem(1);
        idle();
        click(board, "自定义");
        ((TextView) board.findViewById(R.id.startTv)).setText("2024-02-01");
        ((TextView) board.findViewById(R.id.endTv)).setText("2024-02-29");
        board.findViewById(R.id.toolbar_dialog).performClick();
        idle();
        List<String> slices = new ArrayList<>();
        for (PieEntry e : ((PieChart) board.findViewById(R.id.pieChart)).getData().getDataSets().get(0).getValues())
            slices.add(e.getLabel() + "=" + e.getY());
        // Sums the rent bills of dealer 2001 created in the chosen month, matched by the date
        // string's prefix.
        double rent = Server.rows("bills").stream().filter(b -> of2001(b) && "rent".equals(b.get("billType").getAsString())
                && b.get("createTime").getAsString().startsWith("2024-02")).mapToDouble(b -> b.get("amount").getAsDouble()).sum();
        assertEquals(3, slices.size());
        // PieEntry holds a float, so the sum is cast to float to print the same way: a total of
        // 1200.0 expects the text 租金收入=1200.0.
        assertEquals("租金收入=" + (float) rent, slices.get(0));
    }

    private static View cell(RecyclerView counters, String label) {
        View cell = text(counters, label);
        while (cell.getParent() != counters) cell = (View) cell.getParent();
        return cell;
    }

    private static String value(RecyclerView counters, String label) {
        // Reads the number shown in the same cell as the label.
        return ((TextView) cell(counters, label).findViewById(R.id.itemDataTv)).getText().toString();
    }

    private static com.contrarywind.view.WheelView wheel(View root) {
        // Depth-first, returns the first wheel in the tree or null when there is none.
        if (root instanceof com.contrarywind.view.WheelView) return (com.contrarywind.view.WheelView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                com.contrarywind.view.WheelView found = wheel(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Taps a row of the screen's list and opens the screen it starts. */
    private static <T extends Activity> T row(Activity from, int row, Class<T> type) {
        ((RecyclerView) from.findViewById(R.id.rlv)).getChildAt(row).performClick();
        idle();
        return next(from, type);
    }
}
