/*
 * Drives the app's shop-management and plan screens end to end under Robolectric, signed in as
 * dealer01, and checks both what the screens show and what lands in the store that Server.rows
 * exposes. Each test walks a real path: tap a home tile, read the intent the screen started, build
 * that screen from it with open or next, fill fields, tap, then compare toasts, rows and store
 * contents. click, rows, find and row are the shared helpers, and click's static TAPPED map spans
 * tests. Results from pickers, the map, the camera and the album are fed back by hand through
 * receiveResult, because under Robolectric no started screen runs on its own.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.bean.User;
import com.zalritro.qxzsh.ui.activity.MapActivity;
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;
import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.meal.MealListActivity;
import com.zalritro.qxzsh.ui.activity.meal.addmeal.AddMealActivity;
import com.zalritro.qxzsh.ui.activity.meal.selectShop.PickShopActivity;
import com.zalritro.qxzsh.widget.AddMealInputItemView;
import com.zalritro.qxzsh.widget.InputItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.Server;

/** Shops (list, wizard steps, shop home, edit, bank account) and rental plans, from a signed-in dealer. */
@RunWith(RobolectricTestRunner.class)
public class ShopsAndMealsTest {

    /**
     * Used to reset the signed-in user before each login and to grant runtime permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The home screen of the dealer session; every test reaches its screens from this screen's
     * tiles.
     */
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        // Server.start is also used later for its base address, so it must run before any test
        // code fetches files; reset runs before the sign-in below so each test's login reads a
        // freshly reset store.
        Server.start();
        Server.reset();
        // The trampoline scheduler runs work meant for Schedulers.io() on the calling thread, so a
        // request triggered by a tap has finished by the time idle() returns; without it,
        // assertions would run before responses arrive.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        home = open(signIn("dealer01", "dealer123"));
    }

    @After
    public void tearDown() {
        // Removes the scheduler hook so it cannot leak into other test classes in the same JVM.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs every task already queued on the paused main looper, which is how posted UI work
        // and Rx callbacks reach the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the login screen as a fresh install does; answers the screen it opens. */
    private Intent signIn(String account, String pwd) {
        // An empty User clears any previous session, so the login screen behaves as it does on a
        // fresh install rather than skipping ahead.
        UserProxy.getInstance().setUser(app, new User());
        BAppLoginActivity login = Robolectric.buildActivity(BAppLoginActivity.class).setup().get();
        idle();
        ((EditText) login.findViewById(R.id.etPhone)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(pwd);
        // Taps the agreement toggle before the login button; the login check depends on it being
        // set first.
        login.findViewById(R.id.mRlAccept).performClick();
        login.findViewById(R.id.loginTv).performClick();
        idle();
        // Returns null if login did not start a screen; open then fails at its assertNotNull.
        return shadowOf(login).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // Fails early with a clear message when a tap started nothing, instead of a
        // NullPointerException on getComponent.
        assertNotNull(intent);
        // The class is loaded from the component name in the intent, so the test builds whichever
        // screen the app chose; the cast to T is unchecked and fails only where the result is used
        // as the wrong type.
        T activity = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the activity started last, built from its intent. */
    private static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so calling next twice for one tap
        // finds nothing the second time.
        return open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Last real-time tap per view; weak keys let finished activities' views be collected. The map
     * is static, so entries survive across tests for as long as those views are alive.
     */
    private static final Map<View, Long> TAPPED = new WeakHashMap<>();

    /**
     * A tap a (looper) second after the last, as a user's taps are; a view tapped again also waits out the 600 ms
     * of real time in which the app ignores repeated taps.
     */
    private static void click(View v) throws InterruptedException {
        // Example: a view last tapped at 10,000 ms and tapped again at 10,200 ms sleeps max(0,
        // 10,000 + 650 − 10,200) = 450 ms, which clears the 600 ms window with a 50 ms margin.
        Long last = TAPPED.get(v);
        if (last != null) Thread.sleep(Math.max(0, last + 650 - System.currentTimeMillis()));
        TAPPED.put(v, System.currentTimeMillis());
        // Advancing the looper clock a full second also clears any throttling the app measures on
        // SystemClock, and runs delayed UI tasks before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        idle();
    }

    /** The laid-out rows of a list. */
    private static List<View> rows(Activity a, int list) {
        // Measures and lays out the list by hand at 1080 by 20000 pixels, because a RecyclerView
        // creates child rows only during layout; without it getChildCount can be 0. Only rows that
        // fit in the 20000-pixel height are returned.
        RecyclerView rv = a.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row showing this text in the given view. */
    private static View row(Activity a, int list, int id, String shown) {
        // Compares the full text exactly; the first matching row in layout order wins, and a
        // missing row fails the test with its text.
        for (View r : rows(a, list)) if (text(r, id).equals(shown)) return r;
        throw new AssertionError("no row " + shown);
    }

    /** The visible text view with this text, topmost first (pickers and dialogs lie over the screen). */
    private static TextView find(View v, String shown) {
        // Children are searched last to first, so a view added later, such as a dialog or picker
        // drawn over the screen, is found before an equal label underneath it.
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                TextView t = find(((ViewGroup) v).getChildAt(i), shown);
                if (t != null) return t;
            }
        // A match also has to be shown, which skips hidden copies of the same label.
        return v instanceof TextView && ((TextView) v).getText().toString().equals(shown) && v.isShown() ? (TextView) v : null;
    }

    private static void confirmPicker(Activity a) throws InterruptedException {
        // Taps the topmost visible confirm button, accepting whatever the picker shows selected by
        // default.
        click(find(a.getWindow().getDecorView(), "确定"));
    }

    private static JsonObject row(String table, String field, String value) {
        // Returns the first store row whose field, read as a string, equals value, or null when
        // none does; rows lacking the field are skipped.
        for (JsonObject o : Server.rows(table)) if (o.has(field) && value.equals(o.get(field).getAsString())) return o;
        return null;
    }

    /** The screen a home tile opens. */
    private <T extends Activity> T tile(String name) throws Exception {
        // Each tap goes through click, so repeated tile taps within one test are spaced by real
        // time.
        click(row(home, R.id.homRlv, R.id.itemTv, name));
        return next(home);
    }

    private ShopListActivity shopList() throws Exception {
        return tile("门店管理");
    }

    private ShopIndexActivity shopIndex(String name) throws Exception {
        ShopListActivity list = shopList();
        // Opening a shop home always goes through the list, so it reflects what the list shows
        // after any edit.
        click(row(list, R.id.rlv, R.id.shopNameTv, name));
        return next(list);
    }

    @Test
    public void shopListShowsTheDealersShopsWithTheirState() throws Exception {
        // The shop list is read from the server on every shopList call, so these counts and states
        // come from the reset store.
        List<View> rows = rows(shopList(), R.id.rlv);
        assertEquals(5, rows.size());
        assertEquals("西湖加盟店", text(rows.get(0), R.id.shopNameTv));
        assertEquals("已开通", text(rows.get(0), R.id.shopStatusTv));
        assertEquals("资料待完善", text(rows.get(2), R.id.shopStatusTv));
    }

    @Test
    public void aShopOpensAtTheStepItsWizardStandsAt() throws Exception {
        ShopListActivity list = shopList();
        // Pairs each shop name with the screen its tap should start; which screen that is depends
        // on the shop's state in the store.
        String[][] steps = {{"滨江直营店", ShopIndexActivity.class.getName()}, {"拱墅新店", AddShopActivity.class.getName()},
                {"余杭新店", ShopManagerActivity.class.getName()}, {"萧山新店", ShopAccountActivity.class.getName()}};
        for (String[] step : steps) {
            click(row(list, R.id.rlv, R.id.shopNameTv, step[0]));
            // Only the started intent is checked; the screens themselves are never built here.
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(step[1], opened.getComponent().getClassName());
            // The extra is named dealerId but carries the shop's own id from the shops table.
            assertEquals(row("shops", "name", step[0]).get("id").getAsString(), opened.getStringExtra("dealerId"));
        }
    }

    @Test
    public void shopHomeShowsTheShopAndItsLoginDecrypted() throws Exception {
        ShopIndexActivity index = shopIndex("滨江直营店");
        // These values come from the shop home's own request, so a value shown here proves the
        // server data reached the views.
        assertEquals("滨江直营店", ((InputItemView) index.findViewById(R.id.shopNameIiv)).getContent());
        assertEquals("200", ((InputItemView) index.findViewById(R.id.shopAreaIiv)).getContent());
        assertEquals("shop0002", ((InputItemView) index.findViewById(R.id.shopManagerNameIiv)).getContent());
        // The password field shows the plain login password, so the screen has to decrypt whatever
        // the store returned.
        assertEquals("shop1234", ((InputItemView) index.findViewById(R.id.shopManagerPwdIiv)).getContent());
    }

    @Test
    public void editedShopInfoIsShownAgainAndItsNewLoginSignsIn() throws Exception {
        ShopIndexActivity index = shopIndex("滨江直营店");
        click(index.findViewById(R.id.tv_tool_bar_right));
        EditShopActivity edit = next(index);
        // The area selector is prefilled from the stored shop before anything is edited, so this
        // value also confirms the edit screen loaded the shop.
        assertEquals("浙江省 杭州市 滨江区", text(edit.findViewById(R.id.operatingAreaSiv), R.id.tv_content));
        ((InputItemView) edit.findViewById(R.id.shopNameIiv)).setContent("滨江旗舰店");
        ((InputItemView) edit.findViewById(R.id.loginPasswordIiv)).setContent("newpwd88");
        // Saving finishes the edit screen once the server accepts the change.
        click(edit.findViewById(R.id.mNextTv));
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // Re-enters through the list under the new name, which proves the rename reached the store
        // and is not only shown on the edit screen.
        ShopIndexActivity again = shopIndex("滨江旗舰店");
        assertEquals("newpwd88", ((InputItemView) again.findViewById(R.id.shopManagerPwdIiv)).getContent());
        // A second sign-in, now as the shop, ends on the home screen only if the new password was
        // stored for that login.
        assertEquals(MainActivity.class.getName(), signIn("shop0002", "newpwd88").getComponent().getClassName());
    }

    @Test
    public void bankAccountChangesAfterTheSmsCheckAndAWrongCodeKeepsTheOldOne() throws Exception {
        ShopIndexActivity index = shopIndex("滨江直营店");
        // Both phases of this test run on the same shop, whose store id is 3002.
        click(index.findViewById(R.id.setBankCl));
        ShopAccountActivity account = next(index);
        ((EditText) account.findViewById(R.id.bankNoEt)).setText("6222020000000000999");
        // Sending the code adds an entry to the sms table, whose last row is read as the code just
        // sent.
        click(account.findViewById(R.id.mBtSendCode));
        List<JsonObject> sms = Server.rows("sms");
        // The wrong code is chosen so that it always differs from the real one: when the real code
        // is 000000 the test types 111111, otherwise 000000.
        String code = sms.get(sms.size() - 1).get("code").getAsString();
        ((EditText) account.findViewById(R.id.etVCode)).setText(code.equals("000000") ? "111111" : "000000");
        click(account.findViewById(R.id.mNextTv));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A rejected code must leave the stored account number unchanged.
        assertEquals("6222020000000000001", row("shops", "id", "3002").get("accountNo").getAsString());
        ((EditText) account.findViewById(R.id.etVCode)).setText(code);
        click(account.findViewById(R.id.mNextTv));
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        index = shopIndex("滨江直营店");
        click(index.findViewById(R.id.setBankCl));
        // The account screen prefills its field from the store, so reopening it proves the new
        // number was saved.
        assertEquals("6222020000000000999", ((EditText) next(index).findViewById(R.id.bankNoEt)).getText().toString());
    }

    private MealListActivity mealList() throws Exception {
        return tile("套餐管理");
    }

    @Test
    public void plansAreSearchedAndPutOnShelf() throws Exception {
        MealListActivity list = mealList();
        // Four plans are visible before any search.
        assertEquals(4, rows(list, R.id.mealListRlv).size());
        View offShelf = row(list, R.id.mealListRlv, R.id.mealNameTv, "小牛以租代购");
        assertEquals("已下架", text(offShelf, R.id.saleFlagTv));
        // The action button toggles the shelf state through the server; the store's saleFlag
        // becomes 1 and the row label changes without reopening the list.
        click(offShelf.findViewById(R.id.addOrRemoveTv));
        assertEquals("1", row("meals", "id", "1902").get("saleFlag").getAsString());
        assertEquals("已通过", text(row(list, R.id.mealListRlv, R.id.mealNameTv, "小牛以租代购"), R.id.saleFlagTv));
        EditText search = list.findViewById(R.id.mealListSearchEditText);
        search.setText("雅迪");
        // Search runs on the enter key, not on each typed character, so the text is set first and
        // then the key is sent.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
        List<View> found = rows(list, R.id.mealListRlv);
        // Two plans match the search text, and the first row is the monthly plan.
        assertEquals(2, found.size());
        assertEquals("雅迪月租套餐", text(found.get(0), R.id.mealNameTv));
    }

    /** Hands the finished screen's result back to the one that started it, as the system does. */
    private static void returnTo(Activity caller, Intent asked, Activity done) {
        // A screen that has not finished would not return a result on a device, so this guard
        // keeps the test honest.
        assertTrue(done.isFinishing());
        // Delivers the finished screen's own result code and data to the caller, as Android would
        // after finish.
        shadowOf(caller).receiveResult(asked, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** Picks the row showing this text in the PickShopActivity the add screen started, and hands the result back. */
    private static void pick(AddMealActivity add, String shown) throws Exception {
        // Must run right after the tap that started the picker, because that intent is the next
        // one queued.
        Intent asked = shadowOf(add).getNextStartedActivity();
        PickShopActivity picker = open(asked);
        click(row(picker, R.id.mRvPickList, R.id.mTvItemName, shown));
        // Always reports RESULT_OK with whatever data the picker set, without requiring the picker
        // to finish.
        shadowOf(add).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
    }

    @Test
    public void aNewPlanIsSavedForApprovalAndListed() throws Exception {
        MealListActivity list = mealList();
        click(list.findViewById(R.id.tv_tool_bar_right));
        // The intent is kept so the result can later be matched to this request in returnTo.
        Intent asked = shadowOf(list).getNextStartedActivity();
        AddMealActivity add = open(asked);
        ((AddMealInputItemView) add.findViewById(R.id.addMealNameIiv)).setContent("雅迪周租套餐");
        click(add.findViewById(R.id.addMealShopSiv));
        pick(add, "滨江直营店");
        click(add.findViewById(R.id.addMealProductSiv));
        pick(add, "雅迪电动车");
        click(add.findViewById(R.id.addMealSelectRentTypeSiv));
        // Accepts the picker's first, default rent type; the same happens for the term below.
        confirmPicker(add);
        ((AddMealInputItemView) add.findViewById(R.id.addMealDepositIiv)).setContent("200");
        ((AddMealInputItemView) add.findViewById(R.id.addMealRentIiv)).setContent("99");
        click(add.findViewById(R.id.addMealSelectRentNumberSiv));
        confirmPicker(add);
        ((EditText) add.findViewById(R.id.addMealExplinEt)).setText("提前退租收取一期租金");
        click(add.findViewById(R.id.addMealCommitTV));
        // The save screen posts to the server, then reports the result as a toast.
        assertEquals("添加套餐成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = row("meals", "schemeName", "雅迪周租套餐");
        assertEquals("3002", saved.get("shopId").getAsString());
        // A new plan is stored with saleFlag 2, which the list then shows as awaiting approval.
        assertEquals("2", saved.get("saleFlag").getAsString());
        // The list refreshes only once it receives the add screen's result, so the new row is
        // checked after returnTo.
        returnTo(list, asked, add);
        assertEquals("待审批", text(row(list, R.id.mealListRlv, R.id.mealNameTv, "雅迪周租套餐"), R.id.saleFlagTv));
    }

    @Test
    public void aChangedPlanIsListedUnderItsNewName() throws Exception {
        MealListActivity list = mealList();
        // The change button inside the row opens the same add screen, prefilled from the stored
        // plan.
        click(row(list, R.id.mealListRlv, R.id.mealNameTv, "雅迪月租套餐").findViewById(R.id.changeMealTv));
        Intent asked = shadowOf(list).getNextStartedActivity();
        AddMealActivity change = open(asked);
        AddMealInputItemView rent = change.findViewById(R.id.addMealRentIiv);
        // The rent field is read back to confirm the form was prefilled from the stored plan
        // before editing.
        assertEquals("399", rent.getContent());
        ((AddMealInputItemView) change.findViewById(R.id.addMealNameIiv)).setContent("雅迪月租特惠");
        click(change.findViewById(R.id.addMealCommitTV));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The change updates plan 1901 in place rather than adding a row.
        assertEquals("雅迪月租特惠", row("meals", "id", "1901").get("schemeName").getAsString());
        returnTo(list, asked, change);
        // The rent label shows the amount with a currency sign prepended.
        assertEquals("¥399", text(row(list, R.id.mealListRlv, R.id.mealNameTv, "雅迪月租特惠"), R.id.mealrentMoneyTypeTv));
    }

    @Test
    public void aCopiedPlanKeepsTheInsuranceOfTheOriginal() throws Exception {
        MealListActivity list = mealList();
        click(row(list, R.id.mealListRlv, R.id.mealNameTv, "小牛月租套餐").findViewById(R.id.copyMealTv));
        AddMealActivity copy = open(shadowOf(list).getNextStartedActivity());
        // Committing with no edits stores a copy; the newest store row is that copy.
        click(copy.findViewById(R.id.addMealCommitTV));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> meals = Server.rows("meals");
        // The copy stores the original's insurance type, year, which the form shows but the test
        // never sets.
        assertEquals("year", meals.get(meals.size() - 1).get("insuranceType").getAsString());
    }

    /** Answers the camera / album screen the activity started with a photo, and the OCR with this result. */
    private static void photo(Activity a, int box, Object ocr) throws Exception {
        // Real time, not looper time, because the album's guard reads the wall clock.
        Thread.sleep(900); // the album ignores an opening within 800 ms of the last
        click(a.findViewById(box));
        Intent asked = shadowOf(a).getNextStartedActivity();
        // With no OCR result the photo goes through the album, into a fresh temp file; with one,
        // it goes through the camera, written to the path the camera intent asked for, which is
        // where the screen then reads it.
        File file = ocr == null ? File.createTempFile("photo", ".png") : new File(asked.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH));
        // Fetches a real image from the local server so the screen gets decodable bytes;
        // REPLACE_EXISTING lets it overwrite the empty temp file or any earlier output.
        try (InputStream in = new URL(Server.start() + "/files/15licence.png").openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The OCR result is set before the result is delivered, because the screen calls OCR while
        // handling that result.
        OCR.setTestResult(ocr);
        // The album answer carries the picked media list; the camera answer echoes the content
        // type the screen asked for, which the screen uses to choose front, back or bank-card
        // recognition.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, ocr == null ? PictureSelector.putIntentResult(picked)
                : new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, asked.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)));
        idle();
    }

    private static void type(Activity a, int row, String text) {
        ((InputItemView) a.findViewById(row)).setContent(text);
    }

    @Test
    public void aNewShopIsAddedStepByStepAndItsLoginSignsIn() throws Exception {
        // Grants camera, storage and location up front, so the photo and map taps start their
        // screens instead of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ShopListActivity list = shopList();
        click(list.findViewById(R.id.iv_tool_bar_right));
        AddShopActivity add = next(list);
        type(add, R.id.shopNameIiv, "文三路新店");
        click(add.findViewById(R.id.operatingAreaSiv));
        // Takes the area picker's default region.
        confirmPicker(add);
        click(add.findViewById(R.id.businessAddressSiv));
        Intent map = shadowOf(add).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // Stands in for the map screen's answer, with the address and coordinates the add screen
        // reads from these extras.
        shadowOf(add).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("address", "文三路100号")
                .putExtra("latitude", "30.2741").putExtra("longitude", "120.1551"));
        type(add, R.id.shopAreaIiv, "150");
        type(add, R.id.loginAccountIiv, "shop1905");
        type(add, R.id.loginPasswordIiv, "pass1905");
        // Fills the three shop photo boxes through the album path; photo spaces the openings 900
        // ms apart.
        for (int box : new int[]{R.id.mShopIv0, R.id.mShopIv1, R.id.mShopIv2}) photo(add, box, null);
        click(add.findViewById(R.id.mNextTv));
        ShopManagerActivity manager = next(add);
        Gson gson = new Gson();
        // Gson fills the SDK's IDCardResult from lenient JSON, unquoted names and single quotes,
        // with the fields the screen reads from a front-side scan.
        photo(manager, R.id.mIdCardFrontAiv, gson.fromJson("{idCardSide: 'front', jsonRes: '{}', name: {words: '吴十九'},"
                + " idNumber: {words: '330106199001011905'}, address: {words: '杭州市'}, ethnic: {words: '汉'}}", IDCardResult.class));
        photo(manager, R.id.mIdCardBackAiv, gson.fromJson("{idCardSide: 'back', signDate: {words: '20200101'},"
                + " expiryDate: {words: '长期'}, issueAuthority: {words: '杭州市公安局西湖分局'}}", IDCardResult.class));
        type(manager, R.id.mLegalPersonMobileIiv, "13800001905");
        click(manager.findViewById(R.id.mNextTv));
        ShopAccountActivity account = next(manager);
        // The recognized number contains spaces; the stored accountNo checked below has none, so
        // the screen strips them before saving.
        photo(account, R.id.mIvBackCard, gson.fromJson("{bankCardNumber: '6222 0200 0000 0001 905'}", BankCardResult.class));
        ((EditText) account.findViewById(R.id.nameEt)).setText("吴十九");
        click(account.findViewById(R.id.bankTv));
        Intent banks = shadowOf(account).getNextStartedActivity();
        Activity bank = open(banks);
        click(row(bank, R.id.mRvPickList, R.id.mTvItemName, "中国工商银行"));
        // The bank picker must finish with its choice for returnTo's check to pass.
        returnTo(account, banks, bank);
        ((EditText) account.findViewById(R.id.subbranchCodeEt)).setText("102100099996");
        click(account.findViewById(R.id.mBtSendCode));
        List<JsonObject> sms = Server.rows("sms");
        ((EditText) account.findViewById(R.id.etVCode)).setText(sms.get(sms.size() - 1).get("code").getAsString());
        click(account.findViewById(R.id.mNextTv));
        assertEquals("门店添加成功", ShadowToast.getTextOfLatestToast());
        // A completed wizard starts the new shop's home screen.
        assertEquals(ShopIndexActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        JsonObject shop = row("shops", "name", "文三路新店");
        assertEquals("6222020000000001905", shop.get("accountNo").getAsString());
        // A fresh list shows the new shop as opened, so the whole wizard finished and not only the
        // last step.
        assertEquals("已开通", text(row(shopList(), R.id.rlv, R.id.shopNameTv, "文三路新店"), R.id.shopStatusTv));
        // The login set in the first step has to sign in and reach the home screen.
        assertEquals(MainActivity.class.getName(), signIn("shop1905", "pass1905").getComponent().getClassName());
    }
}
