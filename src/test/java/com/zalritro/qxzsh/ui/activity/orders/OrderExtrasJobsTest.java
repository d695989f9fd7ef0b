/*
 * Checks the order extras end to end against the test server. setUp signs in once and keeps the
 * intent for the home screen, which complaints() builds only when a test enters through a home
 * tile. The other tests open OrdersDetailActivity directly with an order number. Screens started
 * for a result are built from the intent the parent started, and their result is handed back to
 * the parent with that same intent. Checks read visible text from laid-out rows (row, shown) and
 * stored values from Server.rows (stored). The h1600dp qualifier makes the screen tall enough that
 * the rows looked up are laid out.
 */
package com.zalritro.qxzsh.ui.activity.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.bean.User;
import com.zalritro.qxzsh.common.VideoActivity;
import com.zalritro.qxzsh.ui.activity.map.AmapActivity;
import com.zalritro.qxzsh.ui.activity.map.MapActivity1;
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;
import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.orders.complaint.ComplaintDetailActivity;
import com.zalritro.qxzsh.ui.activity.orders.complaint.ComplaintOrdersActivity;
import com.zalritro.qxzsh.ui.activity.orders.complaint.ReplyComplaintActivity;
import com.zalritro.qxzsh.ui.activity.orders.friendpay.FriendPayActivity;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity;
import com.zalritro.qxzsh.ui.activity.orders.remark.view.AddOrderRemarkActivity;
import com.zalritro.qxzsh.ui.activity.orders.rent_money_list.RentMoneyListActivity;
import com.zalritro.qxzsh.ui.activity.orders.returncar.ReturnCarLogActivity;
import com.zalritro.qxzsh.ui.activity.orders.set_amount.SetAmountActivity;
import com.zalritro.qxzsh.ui.activity.orders.tenantry.TenantryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Predicate;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.Server;

/** The order extras: complaints, rent schedule and pay by a friend, amounts, remarks, renter, lock and track. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderExtrasJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only the intent is kept; each test that needs the home screen builds it from this intent.
     */
    private Intent home;

    @Before
    public void setUp() throws Exception {
        Server.start();
        Server.reset();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        UserProxy.getInstance().setUser(app, new User());
        signIn("dealer01", "dealer123");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the launcher; the home screen it opens is kept for the tile entries. */
    private void signIn(String account, String pwd) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        BAppLoginActivity login = Robolectric.buildActivity(BAppLoginActivity.class, launch).setup().get();
        idle();
        ((EditText) login.findViewById(R.id.etPhone)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(pwd);
        login.findViewById(R.id.mRlAccept).performClick();
        login.findViewById(R.id.loginTv).performClick();
        idle();
        // Null if the sign-in did not start a screen; the tests then fail when they use home.
        home = shadowOf(login).getNextStartedActivity();
    }

    /** Builds the activity of that intent, as the system would. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails with both class names when the intent is for another screen, before anything is
        // built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    /** Builds the activity the given one started last. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    /** The intent of the activity started next (for a result: its result goes back by this intent). */
    private static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Predicate<View> p) {
        // A match must be shown, and children are searched last to first, so the newest view on
        // top, such as a popup, is preferred.
        if (p.test(root) && root.isShown()) return (T) root;
        if (root instanceof ViewGroup)
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View v = find(((ViewGroup) root).getChildAt(i), p);
                if (v != null) return (T) v;
            }
        return null;
    }

    /** Taps a view tapped before, past its 600 ms double-tap guard (singleClick reads the wall clock). */
    private static void tapAgain(View v) throws InterruptedException {
        // The guard reads the wall clock, so Robolectric's idleFor cannot pass it and only a real
        // sleep of more than 600 ms can.
        Thread.sleep(601);
        v.performClick();
        idle();
    }

    private static View text(Activity a, String text) {
        return find(a.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Turns the shown picker's wheel to row and confirms, as a user scrolls and taps 确定. */
    private static void pick(Activity a, int row) throws Exception {
        NumberPicker wheel = find(a.getWindow().getDecorView(), v -> v instanceof NumberPicker);
        // setValueInternal is a private NumberPicker method; calling it with notify true fires the
        // value-change listener as a user's scroll would, which setValue does not.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, row, true);
        text(a, "确定").performClick();
        idle();
    }

    private static String shown(RecyclerView list, int row, int id) {
        // row is a child index among laid-out views, not an adapter position, so it only matches
        // while the list is scrolled to the top.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** A field of the store's row whose key field has that value. */
    private static String stored(String table, String key, String value, String field) {
        for (JsonObject o : Server.rows(table))
            if (value.equals(o.get(key).getAsString())) return o.get(field).isJsonNull() ? null : o.get(field).getAsString();
        // Fails with the table and key value when no row matches, rather than returning null.
        throw new AssertionError(table + " " + value);
    }

    /** Answers the picture picker the screen opened with one picked file. */
    private void pickPhoto(Activity a, View addTile) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addTile.performClick();
        idle();
        // Some screens first offer a choice of photo or video; when no such option is shown the
        // picker was opened directly.
        View choice = text(a, "照片");
        if (choice != null) choice.performClick();
        idle();
        File f = new File(app.getCacheDir(), "photo.png");
        // The file only needs to exist for the upload; its four bytes are not a full image.
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        // started(a) must still be the picker's request, so nothing may start another screen
        // between the tap and this reply.
        shadowOf(a).receiveResult(started(a), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        idle();
    }

    /** The complaint list from its home tile. */
    private ComplaintOrdersActivity complaints() {
        MainActivity main = open(MainActivity.class, home);
        // The tile is found by its label text in the home grid, then next() checks that the
        // complaint list opened.
        row(main.findViewById(R.id.homRlv), R.id.itemTv, "投诉订单").performClick();
        return next(main, ComplaintOrdersActivity.class);
    }

    @Test
    public void complaintsAreFilteredByStatusAndChannel() throws Exception {
        ComplaintOrdersActivity list = complaints();
        RecyclerView rows = list.findViewById(R.id.rlv);
        // Unfiltered, the list shows QX2024010008 first.
        assertEquals("QX2024010008", shown(rows, 0, R.id.tv_order_num));
        list.findViewById(R.id.statusDropCl).performClick();
        pick(list, 1);
        assertEquals("商家处理中", ((TextView) list.findViewById(R.id.drop1Tv)).getText().toString());
        // Status row 1 selects the merchant-processing state, leaving 2 complaints; channel row 1
        // then leaves QX2024010006.
        assertEquals(2, rows.getChildCount());
        list.findViewById(R.id.channelDropCl).performClick();
        pick(list, 1);
        assertEquals(1, rows.getChildCount());
        assertEquals("QX2024010006", shown(rows, 0, R.id.tv_order_num));
        // The status column shows the raw status code as stored, not a translated label.
        assertEquals("MERCHANT_PROCESSING", shown(rows, 0, R.id.tvStatus));
    }

    @Test
    public void replyingWithPhotosFeedsTheComplaintBack() throws Exception {
        ComplaintOrdersActivity list = complaints();
        list.findViewById(R.id.statusDropCl).performClick();
        pick(list, 1);
        RecyclerView rows = list.findViewById(R.id.rlv);
        // The second of the two filtered rows is complaint 1701, the one whose stored fields are
        // checked after the reply.
        rows.getChildAt(1).performClick();
        ComplaintDetailActivity detail = next(list, ComplaintDetailActivity.class);
        assertEquals("投诉内容：第二期租金重复扣款", ((TextView) detail.findViewById(R.id.contentTv)).getText().toString());
        detail.findViewById(R.id.replyTv).performClick();
        Intent replyIntent = started(detail);
        ReplyComplaintActivity reply = open(ReplyComplaintActivity.class, replyIntent);
        reply.findViewById(R.id.submitTv).performClick();
        // Submitting without a feedback type is refused with a toast and the screen stays open.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        reply.findViewById(R.id.typeTv).performClick();
        // Type row 1 is stored as feedbackCode "03", as the assertion below shows.
        pick(reply, 1);
        ((EditText) reply.findViewById(R.id.contentEt)).setText("已退还重复扣款");
        RecyclerView imgs = reply.findViewById(R.id.imgRlv);
        pickPhoto(reply, imgs.getChildAt(0).findViewById(R.id.imgRiv));
        // After one picked photo the image grid holds 2 cells: the photo and the tile for adding
        // more.
        assertEquals(2, imgs.getChildCount());
        // submitTv was tapped once already, so the second tap needs to get past the wall-clock
        // guard.
        tapAgain(reply.findViewById(R.id.submitTv));
        assertTrue(reply.isFinishing());
        assertEquals("MERCHANT_FEEDBACKED", stored("complaints", "id", "1701", "status"));
        assertEquals("03", stored("complaints", "id", "1701", "feedbackCode"));
        // The image is uploaded first, and the stored feedback holds the path the server returned,
        // which contains /files/.
        assertTrue(stored("complaints", "id", "1701", "feedbackImages").contains("/files/"));
        // The reply screen's result is handed back to the detail by hand; this makes the detail
        // reload, show the new status and hide the reply button.
        shadowOf(detail).receiveResult(replyIntent, Activity.RESULT_OK, null);
        idle();
        assertEquals("MERCHANT_FEEDBACKED", ((TextView) detail.findViewById(R.id.statusTv)).getText().toString());
        assertFalse(detail.findViewById(R.id.replyTv).isShown());
    }

    private OrdersDetailActivity detail(String orderNumber) {
        Intent intent = new Intent(app, OrdersDetailActivity.class).putExtra("OrderNumber", orderNumber)
                .putExtra("outsourcingStatus", "0").putExtra("returnCarAmount", "");
        OrdersDetailActivity d = Robolectric.buildActivity(OrdersDetailActivity.class, intent).setup().get();
        idle();
        return d;
    }

    /** The laid-out row of a list whose view with that id shows that text. */
    private static View row(RecyclerView list, int id, String text) {
        // Moves the clock 50 ms, so a list changed by the last tap has laid out its new rows
        // before it is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame: the list lays out its last data
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && t.getText().toString().equals(text)) return list.getChildAt(i);
        }
        // Fails with the text looked for when no laid-out row shows it.
        throw new AssertionError(text);
    }

    /** Taps the right-hand button of the AlertDialog the screen shows. */
    private static void confirm(FragmentActivity a) {
        idle();
        // The dialog is found by its fragment tag, not by the latest-dialog shadow, because it is
        // a DialogFragment.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ExitAlertDialog");
        d.getView().findViewById(R.id.mTvRight).performClick();
        idle();
    }

    private RentMoneyListActivity rentSchedule(String orderNumber) {
        OrdersDetailActivity d = detail(orderNumber);
        // The rent row of the detail's info list opens the schedule of instalments for that order.
        row(d.findViewById(R.id.infoRlv), R.id.label, "租金").performClick();
        return next(d, RentMoneyListActivity.class);
    }

    @Test
    public void instalmentsAreRepaidOfflineAndDeductedByHand() {
        RentMoneyListActivity plan = rentSchedule("QX2024010006");
        RecyclerView rows = plan.findViewById(R.id.rentMoneyRlv);
        assertEquals("已还款", shown(rows, 2, R.id.statusTv));
        View due = row(rows, R.id.noTv, "第 4 期");
        // Only an instalment that is due shows the repay button.
        assertTrue(due.findViewById(R.id.repayTv).isShown());
        due.findViewById(R.id.repayTv).performClick();
        confirm(plan);
        assertEquals("已还款", ((TextView) row(rows, R.id.noTv, "第 4 期").findViewById(R.id.statusTv)).getText().toString());
        // Repaying instalment 4 offline raises the order's paidTnr to 4 in the store.
        assertEquals("4", stored("orders", "orderNumber", "QX2024010006", "paidTnr"));
        row(rows, R.id.noTv, "第 5 期").findViewById(R.id.handDeductTv).performClick();
        confirm(plan);
        // showedToast checks every toast shown, so it still passes if another toast came later.
        assertTrue(ShadowToast.showedToast("划扣成功，第5期已扣款"));
        assertEquals("已扣", ((TextView) row(rows, R.id.noTv, "第 5 期").findViewById(R.id.statusTv)).getText().toString());
    }

    @Test
    public void aFriendPaysTheDueInstalmentByQr() {
        RentMoneyListActivity plan = rentSchedule("QX2024010006");
        row(plan.findViewById(R.id.rentMoneyRlv), R.id.noTv, "第 4 期").findViewById(R.id.friendPayTv).performClick();
        idle();
        FriendPayActivity pay = next(plan, FriendPayActivity.class);
        // The friend-pay screen shows the due amount of instalment 4, 399.00, in yuan.
        assertEquals("¥399.00", ((TextView) pay.findViewById(R.id.money_amount_tv)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 s of looper time the countdown reads 14 min 5x s, so it counts down from about
        // 15 minutes each second, e.g. 15:00 minus 2 s is 14:58.
        assertTrue(((TextView) pay.findViewById(R.id.tv_countdown)).getText().toString().startsWith("14分5"));
        assertFalse(pay.isFinishing());
        // Marking the stored QR payment as paid stands in for the friend paying.
        Server.rows("qrPays").get(0).addProperty("paid", "Y");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Within one more second of looper time the screen checks again, sees the payment and
        // finishes, and instalment 4 counts as paid.
        assertTrue(pay.isFinishing());
        assertEquals("4", stored("orders", "orderNumber", "QX2024010006", "paidTnr"));
    }

    @Test
    public void modifiedAmountsShowInTheDetail() {
        Intent fromCard = new Intent(app, SetAmountActivity.class).putExtra("OrderNumber", "QX2024010002");
        SetAmountActivity set = Robolectric.buildActivity(SetAmountActivity.class, fromCard).setup().get();
        idle();
        ((EditText) set.findViewById(R.id.allSetEt)).setText("350");
        // setAllBtn copies the rent typed in allSetEt; the deposit is typed separately before
        // commitBtn sends both.
        set.findViewById(R.id.setAllBtn).performClick();
        ((EditText) set.findViewById(R.id.depositEt)).setText("800");
        set.findViewById(R.id.commitBtn).performClick();
        idle();
        assertTrue(set.isFinishing());
        // Amounts are stored with two decimals, so 800 becomes "800.00".
        assertEquals("800.00", stored("orders", "orderNumber", "QX2024010002", "cashPledge"));
        OrdersDetailActivity d = detail("QX2024010002");
        // The detail shows the new rent per month, 350 becoming "350.00元/月".
        assertEquals("350.00元/月", ((TextView) row(d.findViewById(R.id.infoRlv), R.id.label, "租金").findViewById(R.id.value)).getText().toString());
    }

    @Test
    public void theBillingDayIsChangedFromTheDetail() throws Exception {
        OrdersDetailActivity d = detail("QX2024010006");
        row(d.findViewById(R.id.infoRlv), R.id.label, "账单日").performClick();
        // The picker rows start at day 1, so row 14 is the 15th of the month.
        pick(d, 14);
        assertTrue(ShadowToast.showedToast("账单日已修改为每月15日"));
        assertEquals("每月15日", ((TextView) row(d.findViewById(R.id.infoRlv), R.id.label, "账单日").findViewById(R.id.value)).getText().toString());
    }

    @Test
    public void creditDeductionIsApplied() {
        OrdersDetailActivity d = detail("QX2024010007");
        d.findViewById(R.id.creditDeductionTv).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("处理成功"));
        assertTrue(Server.rows("creditApplies").stream().anyMatch(c ->
                "QX2024010007".equals(c.get("orderNumber").getAsString()) && "INAPPROVAL".equals(c.get("status").getAsString())));
    }

    @Test
    public void remarksAreAddedEditedAndDeleted() throws Exception {
        OrdersDetailActivity d = detail("QX2024010006");
        RecyclerView remarks = d.findViewById(R.id.remarkRlv);
        // The remark count is taken at the start, so the add and the delete can be checked against
        // it.
        int before = remarks.getChildCount();
        d.findViewById(R.id.submitTv).performClick();
        Intent add = started(d);
        AddOrderRemarkActivity form = open(AddOrderRemarkActivity.class, add);
        form.findViewById(R.id.submitTv).performClick();
        // A remark with neither text nor image is refused with a toast.
        assertEquals("请输入备注内容或者上传图片", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.contentEt)).setText("电池已更换");
        RecyclerView imgs = form.findViewById(R.id.imgRlv);
        pickPhoto(form, imgs.getChildAt(0).findViewById(R.id.imgRiv));
        assertEquals(2, imgs.getChildCount());
        tapAgain(form.findViewById(R.id.submitTv));
        assertTrue(form.isFinishing());
        // The remark form's result is handed back to the detail with the intent that started it,
        // which makes the detail reload its remarks.
        shadowOf(d).receiveResult(add, Activity.RESULT_OK, null);
        idle();
        assertEquals(before + 1, remarks.getChildCount());
        View added = row(remarks, R.id.remarkTv, "王经理：电池已更换");
        // The detail ignores a second screen opened too soon after the last one, so the clock is
        // moved one second before the edit tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the screen's guard against opening one screen twice
        added.findViewById(R.id.editBtn).performClick();
        Intent edit = started(d);
        form = open(AddOrderRemarkActivity.class, edit);
        ((EditText) form.findViewById(R.id.contentEt)).setText("电池已更换并检测");
        form.findViewById(R.id.submitTv).performClick();
        idle();
        shadowOf(d).receiveResult(edit, Activity.RESULT_OK, null);
        idle();
        // The edited text is found again, so the edit is proven before the delete, and the delete
        // needs the confirm dialog.
        row(remarks, R.id.remarkTv, "王经理：电池已更换并检测").findViewById(R.id.deleteBtn).performClick();
        confirm(d);
        assertEquals(before, remarks.getChildCount());
        d = detail("QX2024010008");
        RecyclerView video = row(d.findViewById(R.id.remarkRlv), R.id.remarkTv, "王经理：交车视频").findViewById(R.id.imgRv);
        // A remark holding a video opens the video player when its thumbnail is tapped, not an
        // image viewer.
        video.getChildAt(0).findViewById(R.id.imgRiv).performClick();
        assertEquals(VideoActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void renterInformationAndReturnLogOpenFromTheDetail() {
        OrdersDetailActivity d = detail("QX2024010006");
        d.findViewById(R.id.moreUserInfoCl).performClick();
        TenantryActivity renter = next(d, TenantryActivity.class);
        RecyclerView rows = renter.findViewById(R.id.msgRlv);
        // The renter screen lists its fields as label and value rows, starting with a section
        // heading.
        assertEquals("基本信息", shown(rows, 0, R.id.label));
        assertEquals("330106199001011717", ((TextView) row(rows, R.id.label, "身份证号").findViewById(R.id.value)).getText().toString());
        // This order has a vehicle return on record, so the return-log button opens its time and 2
        // pictures.
        d = detail("QX16000006");
        d.findViewById(R.id.returnCarLogBtn).performClick();
        ReturnCarLogActivity log = next(d, ReturnCarLogActivity.class);
        assertEquals("2024-02-20 16:00:00", ((TextView) log.findViewById(R.id.timeTv)).getText().toString());
        assertEquals(2, ((RecyclerView) log.findViewById(R.id.returePictureRlv)).getChildCount());
    }

    @Test
    public void contractCallAndCopyFromTheDetail() {
        OrdersDetailActivity d = detail("QX2024010006");
        d.findViewById(R.id.protocolTv).performClick();
        // The contract opens as a viewing intent whose URI ends with the order's PDF path.
        assertTrue(shadowOf(d).getNextStartedActivity().getDataString().endsWith("/files/contract-QX2024010006.pdf"));
        // CALL_PHONE is granted before the tap, so the screen places the call directly with
        // ACTION_CALL instead of asking first.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        d.findViewById(R.id.merchantPhoneTv).performClick();
        idle();
        Intent call = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000006", call.getDataString());
        d.findViewById(R.id.copyTv).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the order number on the system clipboard as the first item.
        assertEquals("QX2024010006", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theVehicleIsLockedAndUnlockedFromTheDetail() throws Exception {
        OrdersDetailActivity d = detail("QX2024010006");
        ImageView state = d.findViewById(R.id.carStatusIv);
        // The lock icon is checked by the resource it was created from, status_unlock before
        // locking.
        assertEquals(R.mipmap.status_unlock, shadowOf(state.getDrawable()).getCreatedFromResId());
        d.findViewById(R.id.lockGpsTv).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("车辆已锁车成功"));
        assertEquals("Y", stored("vehicles", "carInfoId", "5001", "lockStatus"));
        assertEquals(R.mipmap.status_locked, shadowOf(state.getDrawable()).getCreatedFromResId());
        // The same button unlocks again; it was tapped once already, so the wall-clock guard has
        // to pass first.
        tapAgain(d.findViewById(R.id.lockGpsTv));
        assertEquals("N", stored("vehicles", "carInfoId", "5001", "lockStatus"));
    }

    @Test
    public void theTrackOpensTheMapOfTheVehiclesGps() {
        detail("QX2024010006").findViewById(R.id.lookTraceBtn).performClick();
        // The map screen is started through the application, so the application's shadow is read,
        // not the activity's.
        Intent amap = shadowOf(app).getNextStartedActivity();
        assertEquals(AmapActivity.class.getName(), amap.getComponent().getClassName());
        assertEquals("5001", amap.getStringExtra("carId"));
        // Vehicle 5001's order opens the AMap screen with shopId "0"; order QX2024010008, shown
        // with the confirm-rent button, opens the Baidu map screen for vehicle 5003.
        assertEquals("0", amap.getStringExtra("shopId"));
        OrdersDetailActivity overdue = detail("QX2024010008");
        assertEquals("确认收租", ((TextView) overdue.findViewById(R.id.confirmReturnTv)).getText().toString());
        overdue.findViewById(R.id.lookTraceBtn).performClick();
        Intent baidu = shadowOf(app).getNextStartedActivity();
        assertEquals(MapActivity1.class.getName(), baidu.getComponent().getClassName());
        assertEquals("5003", baidu.getStringExtra("carId"));
    }
}
