/*
 * Checks the vehicle screens end to end against the test server. Each test signs in through the
 * login form and keeps the MainActivity it opens, and tile() reaches a screen by tapping the home
 * grid's tile with that label. Screens are chained by reading the intent the previous one started
 * (next) and handing results back by hand (back). Assertions either count laid-out RecyclerView
 * rows or read rows straight from Server.rows. The h2400dp qualifier gives a tall screen so every
 * row a test counts is laid out, because rows() sees only laid-out children.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.king.zxing.util.CodeUtils;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.bean.User;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite.DeviceSiteAct;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotiveActivity;
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;
import com.zalritro.qxzsh.ui.activity.map.AmapActivity;
import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.map.MapActivity1;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle.AddMotorcycleActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.allocate.AllocateActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.motor_log.MotorLogActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.search.SearchMotorActivity;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity;
import com.zalritro.qxzsh.ui.activity.pick.PickActivity;
import com.zalritro.qxzsh.ui.activity.qr.CarQrActivity;
import com.zalritro.qxzsh.ui.activity.scan.ScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.Server;

/** Vehicles: list and map, search, allocation, adding, the detail and its edits, QR, log, scanning. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class VehiclesJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The home screen built at the end of setUp; tile() taps its grid and reads what that grid
     * starts.
     */
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        Server.start();
        Server.reset();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        UserProxy.getInstance().setUser(app, new User());
        // Grants location, storage, phone-state and camera up front so screens that check these
        // permissions find them granted and no grant flow is involved.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        BAppLoginActivity login = Robolectric.buildActivity(BAppLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("dealer01");
        ((EditText) login.findViewById(R.id.etPwd)).setText("dealer123");
        login.findViewById(R.id.mRlAccept).performClick();
        login.findViewById(R.id.loginTv).performClick();
        idle();
        // Builds the home screen from the intent the login tap started, the same path the launcher
        // takes.
        home = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        // Clears the location set by the telematics test so it does not carry over into the next
        // test.
        AMapLocationClient.setTestLocation(null);
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity that from started last, opened as the next screen. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with both class names when a tap opened a different screen than expected, instead
        // of failing later on a missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Hands the finished child's result to the parent, as leaving the child does. */
    private static void back(Activity child, Activity parent) {
        // The child must already have called finish; otherwise its result code and intent are not
        // final.
        assertTrue(child.isFinishing());
        // The parent's pending startActivityForResult intent is matched back with the child's
        // result, which is how the parent's onActivityResult gets called.
        Intent started = shadowOf(parent).getNextStartedActivityForResult().intent;
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** A tap, a moment after the last one (the app ignores a second tap on a view within 600 ms). */
    private static void click(Activity a, int id) {
        // Moves Robolectric's clock one second ahead first, so a guard that reads SystemClock
        // counts the tap as new. Guards that read the wall clock still need a real Thread.sleep,
        // as in the add-vehicle test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        idle();
    }

    /** A finger tap on a map view at that point. */
    private static void tap(View map, Point at) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same time and point, with no move between them, read as a single tap,
        // not a drag.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at.x, at.y, 0));
        idle();
    }

    private static int rows(Activity a, int list) {
        // Counts laid-out children, not adapter items, so the result is bounded by the screen
        // height set in @Config.
        return ((RecyclerView) a.findViewById(list)).getChildCount();
    }

    private static void tapRow(RecyclerView list, int position, int child) {
        // Returns null for a position that is not laid out, so tapRow only works on visible rows.
        // Passing child 0 taps the whole row; any other id taps that view inside the row.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        (child == 0 ? row.itemView : row.itemView.findViewById(child)).performClick();
        idle();
    }

    /** Turns the (first) picker wheel laid over the screen to index and confirms. */
    private static void pick(Activity a, int index) {
        // find searches children from last to first, so of several wheels the one drawn on top,
        // usually the newest popup, is taken.
        WheelView wheel = find(a.getWindow().getDecorView(), WheelView.class, null);
        int old = wheel.getValue();
        wheel.setValue(index);
        // Setting the value alone does not notify anyone here, so the listener is called by hand
        // with the old and new index, as a scroll would report them.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
        // The confirm button is found by its label among the shown views of the whole window, not
        // by id.
        find(a.getWindow().getDecorView(), TextView.class, "确定").performClick();
        idle();
    }

    private static void type(View field, String text) {
        ((EditText) (field instanceof EditText ? field : field.findViewById(R.id.tv_content_et))).setText(text);
    }

    /** The shown dialog's view with that id. */
    private static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /**
     * Depth-first search that returns the first shown view of that type and, when text is not
     * null, with exactly that text. Matching on text casts to TextView, so text is only passed
     * together with a TextView type. Returns null when nothing matches.
     */
    private static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && root.isShown() && (text == null || text.equals(((TextView) root).getText().toString())))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                V v = find(((ViewGroup) root).getChildAt(i), type, text);
                if (v != null) return v;
            }
        return null;
    }

    private static JsonObject vehicle(String id) {
        // Linear scan over the server's vehicle rows by carInfoId; returns null when the id is
        // absent, so a following field() call throws.
        for (JsonObject v : Server.rows("vehicles")) if (id.equals(v.get("carInfoId").getAsString())) return v;
        return null;
    }

    private static String field(JsonObject o, String name) {
        // Null both for a missing key and for an explicit JSON null, so assertions need not tell
        // the two apart.
        return o.get(name) == null || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    /** The screen the home tile with that name opens. */
    private <T extends Activity> T tile(String name, Class<T> type) {
        RecyclerView grid = home.findViewById(R.id.homRlv);
        // Every laid-out tile whose label matches is tapped; next() then fails if the screen that
        // opened is not of the expected type.
        for (int i = 0; i < grid.getChildCount(); i++)
            if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.itemTv)).getText().toString()))
                grid.getChildAt(i).performClick();
        idle();
        return next(home, type);
    }

    private MotorManagerActivity1 manager() {
        return tile("商品管理", MotorManagerActivity1.class);
    }

    @Test
    public void listIsFilteredByShopStatusAndRiskReasonAndTheMapShowsTheMarkers() {
        // The tests start from this list, whose first laid-out rows are taken as a fixed order by
        // the row positions used below.
        MotorManagerActivity1 m = manager();
        // 10 is the number of seeded vehicles the signed-in account sees unfiltered, and the count
        // the add test later raises to 11.
        assertEquals(10, rows(m, R.id.motorRlv));
        assertEquals(View.VISIBLE, m.findViewById(R.id.tvQuery).getVisibility());
        click(m, R.id.shopCl);
        pick(m, 2);
        assertEquals("滨江直营店", ((TextView) m.findViewById(R.id.shopTv)).getText().toString());
        // Each filter narrows the previous one: 10 rows, then 4 for the shop, 2 for the chosen
        // status, 1 for the reason.
        assertEquals(4, rows(m, R.id.motorRlv));
        click(m, R.id.dropCl);
        tapRow(m.getMCommonSelectPop().findViewById(R.id.selectRlv), 3, 0);
        // The status label carries the filtered count in brackets, which must match the 2 rows
        // counted next.
        assertEquals("未租(2)", ((TextView) m.findViewById(R.id.dropTv)).getText().toString());
        assertEquals(2, rows(m, R.id.motorRlv));
        click(m, R.id.reasonCl);
        tapRow(m.getMReasonSelectPop().findViewById(R.id.selectRlv), 3, 0);
        assertEquals(1, rows(m, R.id.motorRlv));
        View row = ((RecyclerView) m.findViewById(R.id.motorRlv)).getChildAt(0);
        assertEquals("商品编号/车牌号: 浙A01804", ((TextView) row.findViewById(R.id.motorNumberTv)).getText().toString());
        assertEquals("商品码/车架码: LXN0000000001804", ((TextView) row.findViewById(R.id.motorNo)).getText().toString());

        click(m, R.id.stateCl);
        // Choosing row 1 of the status popup switches the screen to map mode: the list is hidden
        // and the vehicles are drawn as Marker overlays.
        tapRow(m.getMStateSelectPop().findViewById(R.id.selectRlv), 1, 0);
        assertEquals(View.GONE, m.findViewById(R.id.motorRlv).getVisibility());
        List<Marker> shown = new ArrayList<>();
        for (Overlay o : m.getAMap().getOverlays()) if (o instanceof Marker) shown.add((Marker) o);
        assertEquals(1, shown.size());
        View map = m.findViewById(R.id.mMapView);
        // The marker's map position is turned into screen pixels with the map's own projection, so
        // the tap lands on it whatever the zoom.
        tap(map, m.getAMap().getProjection().toScreenLocation(shown.get(0).getPosition()));
        assertEquals("车架号： LXN0000000001804", ((TextView) map.findViewById(R.id.motorNo)).getText().toString());
        // The order number is blank, since the one remaining vehicle is one with no order.
        assertEquals("订单号： ", ((TextView) map.findViewById(R.id.orderNoTv)).getText().toString());
    }

    @Test
    public void searchFindsVehiclesByKeywordAndShop() {
        MotorManagerActivity1 m = manager();
        click(m, R.id.searchIv);
        SearchMotorActivity s = next(m, SearchMotorActivity.class);
        EditText keyword = s.findViewById(R.id.searchEditText);
        keyword.setText("浙A0180");
        // The search runs on the Enter key event, not on each change of text.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
        assertEquals(4, rows(s, R.id.motorRlv));
        click(s, R.id.tv_tool_bar_right);
        pick(s, 1);
        // 4 keyword hits narrow to 2 once shop index 1 is chosen.
        assertEquals(2, rows(s, R.id.motorRlv));
    }

    @Test
    public void allocatingOneVehicleMovesItToTheOtherShop() {
        MotorManagerActivity1 m = manager();
        // Row 4 is vehicle 5005, the one whose stored shopId is checked after the transfer.
        tapRow(m.findViewById(R.id.motorRlv), 4, R.id.tv_out_car);
        pick(m, 1);
        assertEquals("是否确认调拨车辆到滨江直营店?", ((TextView) m.getCarAllocatePopup().findViewById(R.id.shopTv)).getText().toString());
        click(m, R.id.confirmTv);
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        // The move is checked in the stored row, not only in the toast.
        assertEquals("3002", field(vehicle("5005"), "shopId"));
        click(m, R.id.shopCl);
        pick(m, 2);
        // That shop listed 4 vehicles in the filter test; 5 now shows the transferred one was
        // added to it.
        assertEquals(5, rows(m, R.id.motorRlv));
    }

    @Test
    public void batchAllocationMovesTheSelectedFreeVehicles() {
        AllocateActivity a = tile("车辆调拨", AllocateActivity.class);
        // The allocation screen starts from 4 listed vehicles; picking shop index 0 leaves 2,
        // which are the two vehicles checked after the transfer.
        assertEquals(4, rows(a, R.id.motorRlv));
        click(a, R.id.shopLl);
        pick(a, 0);
        assertEquals(2, rows(a, R.id.motorRlv));
        click(a, R.id.selectLl);
        click(a, R.id.transferTv);
        pick(a, 1);
        click(a, R.id.confirmTv);
        assertEquals("3002", field(vehicle("5005"), "shopId"));
        assertEquals("3002", field(vehicle("1801"), "shopId"));
        // After both vehicles move away, the list shows its empty-state row, found by its text.
        assertNotNull(find(a.findViewById(R.id.motorRlv), TextView.class, "暂无车辆!"));
    }

    @Test
    public void addedVehicleAppearsInTheListAndAMissingProductIsRefused() throws InterruptedException {
        MotorManagerActivity1 m = manager();
        click(m, R.id.tvQuery);
        AddMotorcycleActivity add = next(m, AddMotorcycleActivity.class);
        // Tapping next before any product is picked must give the missing-product toast and go no
        // further.
        click(add, R.id.mNextTv);
        assertEquals("请选择车辆名称", ShadowToast.getTextOfLatestToast());

        click(add, R.id.shopSiv);
        PickActivity shop = next(add, PickActivity.class);
        tapRow(shop.findViewById(R.id.mRvPickList), 0, 0);
        back(shop, add);
        click(add, R.id.motorSpuSiv);
        PickActivity spu = next(add, PickActivity.class);
        tapRow(spu.findViewById(R.id.mRvPickList), 0, 0);
        back(spu, add);
        // The next button's guard reads the wall clock, so only a real sleep past 600 ms makes the
        // next tap count.
        Thread.sleep(601);
        click(add, R.id.shopSiv);
        shop = next(add, PickActivity.class);
        // Picking a different shop (row 1) after the product must clear the product, which the
        // second missing-product toast proves.
        tapRow(shop.findViewById(R.id.mRvPickList), 1, 0);
        back(shop, add);
        Thread.sleep(601);
        click(add, R.id.mNextTv); // the product picked for the other shop is dropped
        assertEquals("请选择车辆名称", ShadowToast.getTextOfLatestToast());
        Thread.sleep(601);
        click(add, R.id.motorSpuSiv);
        spu = next(add, PickActivity.class);
        tapRow(spu.findViewById(R.id.mRvPickList), 0, 0);
        back(spu, add);
        type(add.findViewById(R.id.motorFrameCodeIiv), "LYD0000000001899");
        type(add.findViewById(R.id.motorNumberPlateIiv), "浙A01899");
        click(add, R.id.qrScanIv);
        ScanActivity scan = next(add, ScanActivity.class);
        // The scan screen decodes a generated QR bitmap; the text goes back to the form as the
        // scan result.
        scan.getCaptureHelper().decode(CodeUtils.createQRCode("QR1899", 300, null, 0.2f, null));
        idle();
        back(scan, add);
        click(add, R.id.gpsScanIv);
        scan = next(add, ScanActivity.class);
        // The GPS code carries key=value pairs joined by &; the stored row shows mid and psw split
        // into mid and midPasswd.
        scan.getCaptureHelper().decode(CodeUtils.createQRCode("mid=86121899&psw=abc123", 300, null, 0.2f, null));
        idle();
        back(scan, add);
        click(add, R.id.confirmTv);
        click(add, R.id.gpsTypeSiv);
        // Wheel index 0 is stored as gpsType "1", as the assertion below shows.
        pick(add, 0);
        Thread.sleep(601); // the button takes one tap in 600 ms of real time
        click(add, R.id.mNextTv);
        assertEquals("添加车辆成功", ShadowToast.getTextOfLatestToast());
        back(add, m);
        // 10 seeded rows plus the new vehicle gives 11, and it is stored last, at index 10.
        assertEquals(11, rows(m, R.id.motorRlv));
        JsonObject added = Server.rows("vehicles").get(10);
        assertEquals("LYD0000000001899", field(added, "vin"));
        assertEquals("QR1899", field(added, "carQrCode"));
        assertEquals("3002", field(added, "shopId"));
        assertEquals("雅迪电动车", field(added, "productName"));
        assertEquals("86121899", field(added, "mid"));
        assertEquals("abc123", field(added, "midPasswd"));
        assertEquals("1", field(added, "gpsType"));
    }

    @Test
    public void detailEditsRemarksAndTakingOffLine() {
        MotorManagerActivity1 m = manager();
        tapRow(m.findViewById(R.id.motorRlv), 4, 0);
        MotorDetailActivity d = next(m, MotorDetailActivity.class);
        // Vehicle 5005 starts with no remarks, so exactly one row must appear after submitting.
        assertEquals(0, rows(d, R.id.remarkRlv));
        click(d, R.id.commentLl);
        // The remark field is the first shown EditText in the window, not a view looked up by id.
        type(find(d.getWindow().getDecorView(), EditText.class, null), "电池已更换");
        click(d, R.id.submitTv);
        assertEquals(1, rows(d, R.id.remarkRlv));
        // A remark is shown as the signed-in user's name, a full-width colon, and the text.
        assertEquals("王经理：电池已更换", ((TextView) d.findViewById(R.id.remarkTv)).getText().toString());

        type(d.findViewById(R.id.markCodeIiv), "MK5005");
        click(d, R.id.gpsTypeSiv);
        pick(d, 0);
        click(d, R.id.tv_tool_bar_right);
        assertEquals("MK5005", field(vehicle("5005"), "makeId"));
        assertEquals("1", field(vehicle("5005"), "gpsType"));
        // Saving from the toolbar finishes the detail screen, so a new one is opened for the
        // off-line step.
        assertTrue(d.isFinishing());

        d = open(MotorDetailActivity.class, new Intent().putExtra("extra_id", "5005"));
        click(d, R.id.mOffLineTv);
        clickInDialog(R.id.mTvFirst);
        // Taking the vehicle off line sets its status to offline and empties mid rather than
        // removing it.
        assertEquals("offline", field(vehicle("5005"), "status"));
        assertEquals("", field(vehicle("5005"), "mid"));
    }

    @Test
    public void qrRebindShowsInTheQrScreenAndTheEventLog() {
        MotorManagerActivity1 m = manager();
        // Row 0 is vehicle 5001, whose stored carQrCode must change to the scanned code.
        tapRow(m.findViewById(R.id.motorRlv), 0, 0);
        MotorDetailActivity d = next(m, MotorDetailActivity.class);
        click(d, R.id.updateQrCl);
        ScanActivity scan = next(d, ScanActivity.class);
        scan.getCaptureHelper().decode(CodeUtils.createQRCode("QR5901", 300, null, 0.2f, null));
        idle();
        back(scan, d);
        // Delivering the scan result shows a confirm dialog; its right-hand button commits the new
        // code.
        clickInDialog(R.id.mTvRight);
        assertEquals("QR5901", field(vehicle("5001"), "carQrCode"));

        click(d, R.id.QrCl);
        CarQrActivity qr = next(d, CarQrActivity.class);
        // The QR screen shows the bound code with a "No." prefix and draws an image for it.
        assertEquals("No.QR5901", ((TextView) qr.findViewById(R.id.qrCodeNoTv)).getText().toString());
        assertNotNull(((android.widget.ImageView) qr.findViewById(R.id.qrIv)).getDrawable());

        click(d, R.id.LogCl);
        MotorLogActivity log = next(d, MotorLogActivity.class);
        assertEquals(3, rows(log, R.id.motorLogRlv));
        RecyclerView list = log.findViewById(R.id.motorLogRlv);
        // The log has 3 entries, with the QR change just made shown first.
        assertEquals("更换车辆二维码", ((TextView) list.getChildAt(0).findViewById(R.id.actionDescTv)).getText().toString());
        tapRow(list, 1, R.id.orderNumber);
        Intent order = shadowOf(log).getNextStartedActivity();
        assertEquals(OrdersDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("QX2024010006", order.getStringExtra("OrderNumber"));
        // Tapping an order number opens that order with its number as the OrderNumber extra while
        // the log stays open.
        assertFalse(log.isFinishing());
    }

    @Test
    public void trackPlaybackOnTheBaiduMapDrawsTheStoredPoints() {
        MotorManagerActivity1 m = manager();
        // Row 6's track button opens the Baidu-based map screen, so it is built by hand to keep
        // its controller for destroy().
        tapRow(m.findViewById(R.id.motorRlv), 6, R.id.trackTv);
        Intent intent = shadowOf(m).getNextStartedActivity();
        ActivityController<MapActivity1> screen = Robolectric.buildActivity(MapActivity1.class, intent).setup();
        idle();
        MapActivity1 map = screen.get();
        assertEquals("LBD0000000001801", ((TextView) map.findViewById(R.id.vinTv)).getText().toString());
        ((TextView) map.findViewById(R.id.tvStartTime)).setText("2024-03-01 10:00");
        ((TextView) map.findViewById(R.id.tvEndTime)).setText("2024-03-01 10:30");
        click(map, R.id.tvQuery);
        Polyline line = null;
        // If several polylines exist the last one drawn is kept; the 6 points are the stored ones
        // inside the range.
        for (Overlay o : map.getAMap().getOverlays()) if (o instanceof Polyline) line = (Polyline) o;
        assertEquals(6, line.getPoints().size());
        assertEquals(30.2760, line.getPoints().get(0).latitude, 1e-6);
        assertTrue(map.getAMap().getOverlays().contains(map.getMMoveMarker()));
        screen.destroy();
        // Destroying the screen must stop the moving-marker playback, which the flag tracks.
        assertFalse(map.getMoveFlag());
    }

    @Test
    public void amapShowsTheVehicleTheShopsVehiclesAndTheTrackWithStatistics() {
        MotorManagerActivity1 m = manager();
        tapRow(m.findViewById(R.id.motorRlv), 0, R.id.trackTv);
        AmapActivity a = next(m, AmapActivity.class);
        AMap map = ((com.amap.api.maps.MapView) a.findViewById(R.id.map)).getMap();
        // Opened from row 0, the map first shows one marker at the vehicle's position.
        assertEquals(1, map.getMapScreenMarkers().size());
        assertEquals(30.2760, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);
        ViewGroup tabs = a.findViewById(R.id.mCommonTl1);
        while (tabs.getChildCount() == 1) tabs = (ViewGroup) tabs.getChildAt(0);
        tabs.getChildAt(1).performClick();
        idle();
        // Tab 1 shows the shop's vehicles, 5 markers.
        assertEquals(5, map.getMapScreenMarkers().size());
        tabs.getChildAt(2).performClick();
        ((TextView) a.findViewById(R.id.fromTv)).setText("2024-03-01\n08:00:00");
        ((TextView) a.findViewById(R.id.toTv)).setText("2024-03-01\n08:30:00");
        click(a, R.id.query);
        assertEquals("3", ((TextView) a.findViewById(R.id.pointsTv)).getText().toString());
        // The range gives 3 points and about 0.98 of distance; the text is parsed so formatting
        // does not matter, within 0.01.
        assertEquals(0.98, Double.parseDouble(((TextView) a.findViewById(R.id.milesTv)).getText().toString()), 0.01);
        assertTrue(map.getMapScreenMarkers().size() >= 2);
    }

    @Test
    public void telematicsTrackAndDevicePositionComeFromThePartner() throws Exception {
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        // The device location must be set before the screen opens, because it is read as the
        // screen starts.
        AMapLocationClient.setTestLocation(here);
        MotorManagerActivity1 m = manager();
        tapRow(m.findViewById(R.id.motorRlv), 2, R.id.trackTv);
        LocomotiveActivity l = next(m, LocomotiveActivity.class);
        AMap map = ((com.amap.api.maps.MapView) l.findViewById(R.id.map)).getMap();
        // The first marker is the vehicle's position as the partner reports it, latitude 30.2210.
        assertEquals(30.2210, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);
        ((TextView) l.findViewById(R.id.tvStartTime)).setText("2024-03-01 09:00");
        ((TextView) l.findViewById(R.id.tvEndTime)).setText("2024-03-01 09:30");
        click(l, R.id.tvQuery);
        // The track arrives through real time, not the main looper alone, so the loop sleeps 50 ms
        // and idles up to 100 times, about 5 s, until a second marker exists.
        for (int i = 0; i < 100 && map.getMapScreenMarkers().size() < 2; i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(map.getMapScreenMarkers().size() >= 2);

        click(l, R.id.tv_tool_bar_right);
        DeviceSiteAct site = next(l, DeviceSiteAct.class);
        assertEquals("2024-03-01 09:25:00", ((TextView) site.findViewById(R.id.tvTime)).getText().toString());
        com.amap.api.maps.MapView siteView = find(site.findViewById(R.id.mapBoxView), com.amap.api.maps.MapView.class, null);
        AMap siteMap = siteView.getMap();
        for (com.amap.api.maps.model.Marker device : siteMap.getMapScreenMarkers())
            if (Math.abs(device.getPosition().latitude - 30.2210) < 1e-6) tap(siteView, siteMap.getProjection().toScreenLocation(device.getPosition()));
        find(siteView, TextView.class, "导航").performClick();
        idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "高德地图").performClick();
        // Choosing the map app builds a route URI; the latitude 30.2210 appears as dlat=30.221
        // because the double prints without its trailing zero.
        assertTrue(shadowOf(site).getNextStartedActivity().getDataString().startsWith("amapuri://route/plan/?dlat=30.221&dlon=120.2075"));
        click(site, R.id.llBaseStation);
        // The base-station button moves the camera to the base station's position, latitude 30.22.
        assertEquals(30.22, siteMap.getCameraPosition().target.latitude, 1e-6);
    }
}
