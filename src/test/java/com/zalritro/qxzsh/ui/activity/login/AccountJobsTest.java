/*
 * Drives the app's account and merchant-onboarding screens under Robolectric the way a user would,
 * starting each journey from the launcher activity and asserting both what the screens show and
 * what a local fake server recorded. Shared helpers open the activity each screen started, tap
 * views with real-time spacing, search the window for popup and picker views, and hand sub-screen
 * results back to their callers. Network work runs synchronously on the test thread, so after each
 * tap the main looper is idled and the server rows can be checked at once. Every test starts from
 * a reset server and a blank user.
 */
package com.zalritro.qxzsh.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ty.baselibrary.utils.SPUtils;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.bean.User;
import com.zalritro.qxzsh.common.ScrollWebActivity;
import com.zalritro.qxzsh.common.WebProtocolActivity;
import com.zalritro.qxzsh.ui.activity.MapActivity;
import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.business.BusinessActivity;
import com.zalritro.qxzsh.ui.activity.access.check_status.CheckStatusActivity;
import com.zalritro.qxzsh.ui.activity.access.legal_person.LegalPersonInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.shop_imgs.ShopImgActivity;
import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.movein.MoveInActivity;
import com.zalritro.qxzsh.ui.fragment.mine.MineFragment;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jiguang.dy.Protocol;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.Server;

/** Sign-in, registration, passwords, the agreement, merchant onboarding and the Mine tab, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Server.start() returns a base URL (pickPhoto builds file links from it). The reset
        // matters because tests expect fixture accounts in their starting state: dealer01's
        // password is changed by two tests, yet others sign in with dealer123.
        Server.start();
        Server.reset();
        // Swaps the RxJava IO scheduler for trampoline, so requests run on the calling thread and
        // their results are in place when idle() returns; otherwise assertions would race
        // background threads.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Replaces any signed-in user left by an earlier test with an empty one, so each launch
        // starts at the sign-in decision.
        UserProxy.getInstance().setUser(app, new User());
    }

    @After
    public void tearDown() {
        // Puts RxJava's scheduler handlers back so the trampoline swap does not leak past this
        // class.
        RxJavaPlugins.reset();
    }

    // ---- the program's joins, as a user walks them

    private static void idle() {
        // Runs every task queued on the paused main looper, including UI posts made by the
        // synchronous Rx callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BAppLoginActivity launch() {
        // Resolves the manifest's launcher activity instead of naming a class, so the test follows
        // the app's real entry; the cast to BAppLoginActivity fails if the launcher changes.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(launch);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // setup() moves the activity through create, start, resume and visible; the class is
            // loaded from the intent's component name, so a missing class becomes an
            // AssertionError and tests need no throws clause.
            T a = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent next(Activity a) {
        // Pops the next recorded startActivity intent, or returns null when the activity started
        // nothing; a second call returns the following one, so each started screen can be consumed
        // only once.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Last real-clock tap time per view instance; View does not override equals, so two views
     * never share an entry.
     */
    private static final java.util.Map<View, Long> tapped = new java.util.HashMap<>();

    /** A tap, at a user's pace: the app ignores a second tap on a view within 600 ms of real time. */
    private static void click(View v) {
        Long last = tapped.get(v);
        // Example: a view tapped 200 ms ago waits 500 ms, giving 700 ms in total, 100 ms above the
        // app's 600 ms window. Math.max keeps the value non-negative, since Thread.sleep rejects
        // negative times.
        if (last != null) pause(Math.max(0, 700 - (System.currentTimeMillis() - last)));
        tapped.put(v, System.currentTimeMillis());
        // Advances the looper's virtual clock by a second before the tap, so delayed main-thread
        // posts from earlier steps have run; this does not touch the real clock that the real-time
        // pause above handles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Types into an EditText, or into the EditText of a form row. */
    private static void type(View v, String text) {
        ((EditText) (v instanceof EditText ? v : find(v, EditText.class, null))).setText(text);
    }

    /** The first shown view of that class (and text) in the tree, searched from the top-most child (popups and pickers lie over the content). */
    private static View find(View v, Class<?> type, String text) {
        // Only views that are shown count, so hidden copies of a layout and views behind a closed
        // popup are skipped; the text is compared only when one is given.
        if (v.isShown() && type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = find(((ViewGroup) v).getChildAt(i), type, text);
                if (f != null) return f;
            }
        return null;
    }

    /** Taps the picker's or popup's button with that text, over the activity. */
    private static void clickText(Activity a, String text) {
        // Searches from the decor view rather than the content view, so dialog-style views
        // attached there are reachable.
        click(find(a.getWindow().getDecorView(), TextView.class, text));
    }

    /** A popup's view with that id: popups lie over the content, so the last one shown wins. */
    private static View popup(Activity a, int id) {
        return top(a.getWindow().getDecorView(), id);
    }

    /**
     * Unlike find(), the children are checked before the view itself, so the deepest, top-most
     * shown match wins and a hidden view with the id returns null.
     */
    private static View top(View v, int id) {
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = top(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        return v.getId() == id && v.isShown() ? v : null;
    }

    /** The sub-screen the caller started, its user's steps, then its result handed back to the caller. */
    private static <T extends Activity> T sub(Activity caller) {
        // If the caller started nothing, next() returns null and open() throws, which fails the
        // test at the step that should have navigated.
        return open(next(caller));
    }

    private static void answer(Activity caller, Activity sub) {
        Intent started = sub.getIntent();
        // Delivers the sub-screen's setResult code and data to the caller's onActivityResult,
        // matched to the request by the intent that started it; the result code must be read after
        // the sub-screen's confirm tap.
        shadowOf(caller).receiveResult(started, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        idle();
    }

    private static void pause(long realMillis) {
        try {
            Thread.sleep(realMillis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view that opens the picture selector (which ignores an opening within 800 ms of real time of the last), and hands back a photo chosen there. */
    private static void pickPhoto(Activity caller, int id) throws Exception {
        // 900 ms clears the selector's 800 ms guard against a fresh opening, since consecutive
        // photo picks come back to back.
        pause(900);
        click(caller, id);
        Intent started = next(caller);
        File photo = File.createTempFile("photo", ".png");
        // Fetches a fixture image from the fake server into a temp file, so the app later uploads
        // real bytes.
        try (InputStream in = new URL(Server.start() + "/files/15licence.png").openStream()) {
            Files.write(photo.toPath(), readAll(in));
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Builds the same result extras the selector would return and hands them to the request
        // that was actually started.
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, PictureSelector.putIntentResult(list(media)));
        idle();
    }

    private static List<LocalMedia> list(LocalMedia media) {
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return list;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at end of stream, which ends the loop; the buffer is never empty, so a
        // read of 0 does not occur here.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private Intent signIn(BAppLoginActivity login, String account, String pwd) {
        type(login.findViewById(R.id.etPhone), account);
        type(login.findViewById(R.id.etPwd), pwd);
        // The accept row toggles, so it is tapped only when not yet accepted; performClick is used
        // directly, bypassing the tap spacing.
        if (!login.getAccept()) login.findViewById(R.id.mRlAccept).performClick();
        click(login, R.id.loginTv);
        // Returns the screen sign-in routed to, or null when it stayed on the login screen, as
        // after a wrong password.
        return next(login);
    }

    private <T extends Activity> T signedIn(String account, String pwd) {
        return open(signIn(launch(), account, pwd));
    }

    private static MineFragment mineTab(MainActivity main) {
        // The bottom bar's second child is the Mine tab; the fragment is then found among those
        // the activity hosts.
        click(((ViewGroup) main.findViewById(R.id.mBottomBar)).getChildAt(1));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return (MineFragment) f;
        throw new AssertionError("no Mine tab");
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static JsonObject row(String table, String field, String value) {
        // Rows lacking the field or holding JSON null are skipped; values are compared in string
        // form and the first match is returned.
        for (JsonObject o : Server.rows(table)) if (o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) return o;
        return null;
    }

    private static String kept(String userId, String code) {
        // Returns the onboarding value saved under that code for that user id, or null when none
        // was kept.
        for (JsonObject o : Server.rows("collects"))
            if (userId.equals(o.get("userId").getAsString()) && code.equals(o.get("code").getAsString())) return o.get("value").getAsString();
        return null;
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // The latest toast is the failure message, so a screen that showed an error instead of
        // navigating reports it; a null intent compares as null against the expected class name.
        assertEquals(ShadowToast.getTextOfLatestToast(), screen.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    private static DialogFragment protocolDialog(FragmentActivity a) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("protocolDialog");
    }

    // ---- A: sign-in, registration, passwords, agreement

    @Test
    public void aRememberedUserIsRoutedOrFilledInOnTheNextLaunch() {
        BAppLoginActivity first = launch();
        click(first, R.id.rememberIv);
        // Remember is turned on before signing in; an account under audit is routed to the status
        // screen.
        assertOpens(CheckStatusActivity.class, signIn(first, "auditdealer", "audit123"));
        BAppLoginActivity again = launch();
        // A remembered account under audit is not routed on relaunch; only its fields are filled
        // in.
        assertNull(next(again));
        assertEquals("auditdealer", text(again.findViewById(R.id.etPhone)));
        assertEquals("audit123", text(again.findViewById(R.id.etPwd)));

        signIn(launch(), "dealer01", "dealer123");
        // After dealer01 signs in with remember still on, the next launch goes to the main screen
        // by itself.
        assertOpens(MainActivity.class, next(launch()));
    }

    @Test
    public void theAgreementComesFirstDisagreeClosesAgreeIsKept() {
        BAppLoginActivity declined = launch();
        click(protocolDialog(declined).getDialog().findViewById(R.id.disAgreeProtocol_tv));
        // Declining stores nothing, so the next launch shows the agreement again.
        assertTrue(declined.isFinishing());

        // Cleared so the later check proves that agreeing sets the app context again.
        Protocol.mContext = null;
        BAppLoginActivity login = launch();
        Dialog dialog = protocolDialog(login).getDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.content_tv1);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The second clickable span in the agreement text opens the web page whose title is
        // checked below.
        links[1].onClick(content);
        WebProtocolActivity page = open(next(login));
        assertEquals("用户服务", text(page.findViewById(R.id.tv_tool_bar_title)));

        click(dialog.findViewById(R.id.agreeProtocol_tv));
        assertFalse(dialog.isShowing());
        // Agreeing stores 1 under this preference key; 0 is the default when nothing was stored.
        assertEquals(1, (int) SPUtils.get(app, "AppPrivacyPolicy", 0));
        assertEquals(app, Protocol.mContext);
        // With the agreement kept, a fresh launch adds no protocol dialog.
        assertNull(protocolDialog(launch()));
    }

    @Test
    public void aNewAccountSignsInAndIsLedToOnboarding() {
        BAppLoginActivity login = launch();
        click(login, R.id.registerTv);
        Activity register = sub(login);
        type(register.findViewById(R.id.etPhone), "rider2024");
        type(register.findViewById(R.id.etPwd), "ride1234");
        // Digits transposed against the password, so the mismatch toast is shown and no users row
        // is created.
        type(register.findViewById(R.id.etConfirmPwd), "ride1243");
        click(register, R.id.registerTv);
        assertEquals("两次输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(row("users", "account", "rider2024"));

        type(register.findViewById(R.id.etConfirmPwd), "ride1234");
        click(register, R.id.registerTv);
        assertEquals("注册成功，请登陆", ShadowToast.getTextOfLatestToast());
        // Successful registration goes back to login with the new account filled in, and that
        // account is routed to onboarding.
        BAppLoginActivity back = open(next(register));
        assertEquals("rider2024", text(back.findViewById(R.id.etPhone)));
        assertOpens(MoveInActivity.class, signIn(back, "rider2024", "ride1234"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        BAppLoginActivity login = launch();
        click(login, R.id.forgetPwdTv);
        Activity forget = sub(login);
        type(forget.findViewById(R.id.etAccount), "dealer01");
        click(forget, R.id.mBtSendCode);
        List<JsonObject> sms = Server.rows("sms");
        // The most recent sms row holds the code just sent.
        type(forget.findViewById(R.id.etVCode), sms.get(sms.size() - 1).get("code").getAsString());
        type(forget.findViewById(R.id.etNewPwd), "fresh123");
        type(forget.findViewById(R.id.etConfirmNewPwd), "fresh123");
        click(forget, R.id.changeTv);
        assertEquals("fresh123", row("users", "account", "dealer01").get("password").getAsString());

        BAppLoginActivity again = open(next(forget));
        // The old password is refused: sign-in starts nothing and shows the error toast.
        assertNull(signIn(again, "dealer01", "dealer123"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertOpens(MainActivity.class, signIn(again, "dealer01", "fresh123"));
    }

    @Test
    public void thePasswordIsChangedFromTheMineTab() {
        MainActivity main = signedIn("dealer01", "dealer123");
        click(mineTab(main).getView().findViewById(R.id.changePwdCl));
        Activity change = sub(main);
        type(change.findViewById(R.id.etPwd), "dealer123");
        type(change.findViewById(R.id.etNewPwd), "better123");
        type(change.findViewById(R.id.etConfirmNewPwd), "better123");
        click(change, R.id.changeTv);
        assertEquals("better123", row("users", "account", "dealer01").get("password").getAsString());
        // Changing the password signs the user out and goes back to login.
        assertOpens(BAppLoginActivity.class, next(change));
        assertFalse(UserProxy.getInstance().isLogin());
    }

    @Test
    public void logoutFromTheMineTabReturnsToLogin() {
        MainActivity main = signedIn("dealer01", "dealer123");
        MineFragment mine = mineTab(main);
        click(mine.getView().findViewById(R.id.logoutTv));
        // The exit confirmation is a child of the Mine fragment, so it is looked up there, not on
        // the activity.
        DialogFragment confirm = (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("ExitAlertDialog");
        click(confirm.getDialog().findViewById(R.id.mTvRight));
        assertOpens(BAppLoginActivity.class, next(main));
        assertFalse(UserProxy.getInstance().isLogin());
        assertTrue(main.isFinishing());
    }

    // ---- Onboarding as the Router leads through it

    @Test
    public void moveInShowsTheNoticeAndLeadsToTheLicencePage() {
        MoveInActivity moveIn = signedIn("joindealer", "join1234");
        assertTrue(text(moveIn.findViewById(R.id.oneCollectTv)).startsWith("欢迎入驻"));
        click(moveIn, R.id.moveInNowTv);
        assertOpens(BusinessActivity.class, next(moveIn));
        // Starting onboarding moves the user's saved page to the enterprise step.
        assertEquals("enterpriseInfo", row("users", "account", "joindealer").get("applyPage").getAsString());
    }

    @Test
    public void theBusinessLicenceIsTypedByHandAndSaved() {
        BusinessActivity biz = signedIn("bizdealer", "biz12345");
        click(biz, R.id.mEnterpriseSiv);
        // Confirms the picker's default choice; the same applies to the area and date pickers
        // below.
        clickText(biz, "确定");
        type(biz.findViewById(R.id.mBusinessNameIiv), "91330106MA2000001X");
        type(biz.findViewById(R.id.mUnifiedCreditCodeIiv), "郑氏车行");
        click(biz, R.id.mSelectBusinessLicenseArea);
        clickText(biz, "确定");
        type(biz.findViewById(R.id.mInputAddress), "文三路100号");
        click(biz, R.id.registeredDateSiv);
        clickText(biz, "确定");
        type(biz.findViewById(R.id.registeredCapitalIiv), "100");
        click(biz, R.id.mExpirationDateSiv);
        Activity calendar = sub(biz);
        click(calendar, R.id.mAlwaysCl);
        // The calendar's always-valid option comes back as expiry 2999-01-01, checked below.
        click(calendar, R.id.tv_tool_bar_right);
        answer(biz, calendar);
        click(biz, R.id.mSelectAddressForShop);
        clickText(biz, "确定");

        // The map needs location permission and a known fix; the fix is cleared once the map
        // returns so later tests see none.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        AMapLocationClient.setTestLocation(here);
        click(biz, R.id.ActualBusinessAddressSiv);
        MapActivity map = sub(biz);
        type(map.findViewById(R.id.mSearchAddressEt), "浙江省杭州市西湖区文三路100号");
        click(map, R.id.tv_tool_bar_right);
        answer(biz, map);
        AMapLocationClient.setTestLocation(null);
        type(biz.findViewById(R.id.mSalesNameIiv), "陈顾问");

        // Saving routes to the legal-person step; the kept values are keyed by the signed-in
        // dealer's user id.
        click(biz, R.id.mNextTv);
        assertOpens(LegalPersonInfoActivity.class, next(biz));
        assertEquals("郑氏车行", kept("1501", "dealerName"));
        assertEquals("330106", kept("1501", "licenseDistrict"));
        assertEquals("浙江省杭州市西湖区文三路100号", kept("1501", "businessAddress"));
        assertEquals("2999-01-01", kept("1501", "licenseExpireDate"));
        assertEquals("legalPersonInfo", row("users", "account", "bizdealer").get("applyPage").getAsString());
    }

    @Test
    public void theLegalPersonIsTypedByHandAndSaved() {
        LegalPersonInfoActivity legal = signedIn("newdealer", "new12345");
        click(legal, R.id.legalRb);
        type(legal.findViewById(R.id.mLegalNameIiv), "赵一");
        type(legal.findViewById(R.id.mLegalIdCardNoIiv), "330106199001011234");
        type(legal.findViewById(R.id.mIdCardValidityIiv), "杭州市公安局西湖分局");
        click(legal, R.id.legalPersonIdNoDateSiv);
        Activity calendar = sub(legal);
        click(calendar, R.id.mAlwaysCl);
        click(calendar, R.id.tv_tool_bar_right);
        answer(legal, calendar);
        // Seven digits are rejected with a mobile-number toast; the eleven-digit number below is
        // accepted.
        type(legal.findViewById(R.id.mLegalPersonMobileIiv), "1380000");
        click(legal, R.id.mNextTv);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(legal.findViewById(R.id.mLegalPersonMobileIiv), "13800000003");
        click(legal, R.id.mNextTv);
        assertOpens(BankCardInfoActivity.class, next(legal));
        assertEquals("赵一", kept("1003", "legalPersonUserName"));
        // The ID front picture is saved as a server file URL although no photo is picked in this
        // test.
        assertTrue(kept("1003", "legalPersonIdNoFont").endsWith("/files/15idfront.png"));
        assertEquals("enterpriseAccountInfo", row("users", "account", "newdealer").get("applyPage").getAsString());
    }

    @Test
    public void theCorporateAccountIsSavedWithItsUploadedMaterial() throws Exception {
        // Camera and storage are granted up front so the photo tap reaches the picture selector.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BankCardInfoActivity bank = signedIn("bankdealer", "bank1234");
        click(bank, R.id.mEnterpriseSiv);
        clickText(bank, "确定");
        pickPhoto(bank, R.id.khclCl);
        type(bank.findViewById(R.id.mBusinessNameIiv), "冯氏车行");
        type(bank.findViewById(R.id.bankCardNoIiv), "6222020000001502");
        click(bank, R.id.bankSiv);
        Activity pick = sub(bank);
        RecyclerView banks = pick.findViewById(R.id.mRvPickList);
        // Five banks are listed; tapping the fourth row returns its name to the form and its code
        // to the server.
        assertEquals(5, banks.getChildCount());
        click(banks.getChildAt(3));
        answer(bank, pick);
        assertEquals("中国建设银行", ((TextView) bank.findViewById(R.id.bankSiv).findViewById(R.id.tv_content)).getText().toString());
        type(bank.findViewById(R.id.bankDepositNameIiv), "杭州文三支行");
        type(bank.findViewById(R.id.subbranchCodeIiv), "105331000001");
        click(bank, R.id.mNextTv);

        assertOpens(ShopImgActivity.class, next(bank));
        assertEquals("CCB", kept("1502", "bankName"));
        // The saved account picture must be a URL the fake server serves with non-empty content.
        String url = kept("1502", "accountPic");
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(readAll(in).length > 0);
        }
    }

    @Test
    public void shopPhotosAndTheReadContractPutTheDealerInAudit() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShopImgActivity shop = signedIn("picdealer", "pic12345");
        // Counted before uploading so the final check sees only the three shop photos.
        int seeded = Server.rows("files").size();
        click(shop, R.id.mIvAccept);
        for (int id : new int[]{R.id.mShopIv0, R.id.mShopIv1, R.id.mShopIv2}) {
            pickPhoto(shop, id);
        }
        click(shop, R.id.mNextTv);
        ScrollWebActivity contract = sub(shop);
        // The contract's next button stays disabled until the web view scrolls; one pixel is
        // enough.
        assertFalse(contract.findViewById(R.id.btn_next).isEnabled());
        contract.findViewById(R.id.scrollWeb).scrollTo(0, 1);
        click(contract, R.id.btn_next);
        answer(shop, contract);
        // The second next tap, made after the contract result, submits the application.
        click(shop, R.id.mNextTv);

        assertOpens(CheckStatusActivity.class, next(shop));
        assertEquals("PASS_ING", row("users", "account", "picdealer").get("status").getAsString());
        assertEquals(3, Server.rows("files").size() - seeded);
    }

    @Test
    public void theAuditResultShowsWaitingOrTheRefusalAndItsWayBack() {
        CheckStatusActivity waiting = signedIn("auditdealer", "audit123");
        assertTrue(waiting.findViewById(R.id.passingLl).isShown());
        // A pending audit shows the waiting panel and hides the retry action.
        assertFalse(waiting.findViewById(R.id.dealTv).isShown());

        CheckStatusActivity refused = signedIn("refuseddealer", "refuse12");
        assertTrue(refused.findViewById(R.id.failLl).isShown());
        click(refused, R.id.dealTv);
        assertOpens(BankCardInfoActivity.class, next(refused));
        // Retrying after a refusal returns to the bank-card step and sets the status back to
        // collecting.
        assertEquals("COLLECT_ING", row("users", "account", "refuseddealer").get("status").getAsString());
    }

    // ---- I: the Mine tab

    @Test
    public void theMineTabShowsTheProfileFromTheServer() {
        MainActivity main = signedIn("dealer01", "dealer123");
        // Edited before the tab opens, so the balance shown must come from a fetch made after this
        // point.
        row("dealers", "id", "2001").addProperty("walletBalance", "990.00");
        View mine = mineTab(main).getView();
        assertEquals("安行租车", text(mine.findViewById(R.id.userNameTv)));
        assertEquals("(990.00元)", text(mine.findViewById(R.id.walletBalanceTv)));
        assertEquals("2025-12-31", text(mine.findViewById(R.id.vipDateTv)));
        assertEquals("陈顾问  13900000001", text(mine.findViewById(R.id.sellerTv)));
    }

    @Test
    public void theDepositFreeQuotaIsSwitchedAndSet() {
        MainActivity main = signedIn("dealer01", "dealer123");
        View mine = mineTab(main).getView();
        // The first tap switches the quota off on the server; the second opens the quota popup.
        click(mine.findViewById(R.id.aliSwitch));
        assertFalse(row("dealers", "id", "2001").get("aliDeposit").getAsBoolean());
        click(mine.findViewById(R.id.aliSwitch));
        type(popup(main, R.id.addRoleEt), "7000");
        click(popup(main, R.id.confirmTv));
        // 7000 exceeds 6000 and is refused with the range toast; 12.5 then clears the field; 5000
        // is saved.
        assertEquals("免押额度在0~6000", ShadowToast.getTextOfLatestToast());
        type(popup(main, R.id.addRoleEt), "12.5");
        click(popup(main, R.id.confirmTv));
        assertEquals("", text(popup(main, R.id.addRoleEt)));
        type(popup(main, R.id.addRoleEt), "5000");
        click(popup(main, R.id.confirmTv));
        assertTrue(row("dealers", "id", "2001").get("aliDeposit").getAsBoolean());
        assertEquals("5000", text(mine.findViewById(R.id.limitTv)));
    }

    @Test
    public void manualDeductionIsSwitchedOn() {
        MainActivity main = signedIn("dealer01", "dealer123");
        click(mineTab(main).getView().findViewById(R.id.handDeductSwitch));
        assertEquals("Y", row("dealers", "id", "2001").get("handDedu").getAsString());
    }

    @Test
    public void aShopSetsItsCustomerServicePhone() {
        MainActivity main = signedIn("shop0001", "shop1234");
        View mine = mineTab(main).getView();
        // A shop with no hotline shows the prompt; the popup reuses the quota popup's input and
        // confirm ids.
        assertEquals("请设置客服电话", text(mine.findViewById(R.id.phoneTv)));
        click(mine.findViewById(R.id.customerPhoneCl));
        type(popup(main, R.id.addRoleEt), "057188886666");
        click(popup(main, R.id.confirmTv));
        assertEquals("057188886666", row("shops", "id", "3001").get("customerServiceHotline").getAsString());
        assertEquals("057188886666", text(mine.findViewById(R.id.phoneTv)));
    }

    @Test
    public void customerServiceAndTheSalespersonAreCalledOnceAllowed() {
        MainActivity main = signedIn("dealer01", "dealer123");
        View mine = mineTab(main).getView();
        // With CALL_PHONE granted, each row starts a direct ACTION_CALL to its tel: number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(mine.findViewById(R.id.customerCl));
        Intent call = next(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
        click(mine.findViewById(R.id.sellerCl));
        assertEquals("tel:13900000001", next(main).getDataString());
    }
}
