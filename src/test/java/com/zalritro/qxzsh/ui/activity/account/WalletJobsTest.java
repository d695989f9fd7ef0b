/*
 * Walks the dealer's wallet screens the way a user would, from sign-in on the launcher through the
 * home grid and the Mine tab, against the local Server. Each test checks both what the screens
 * show and the rows the Server holds afterwards. Robolectric starts no activity by itself, so next
 * takes the intent an activity started, checks its class and builds the target. click and tap idle
 * the main looper after every tap, so request results are on screen before the next step. Amounts
 * and SMS codes are verified by reading the Server's tables.
 */
package com.zalritro.qxzsh.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import com.alipay.sdk.app.AuthTask;
import com.google.gson.JsonObject;
import com.pingplusplus.android.PaymentActivity;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.bean.User;
import com.zalritro.qxzsh.ui.activity.access.bankcard.EditBankCardInfoActivity;
import com.zalritro.qxzsh.ui.activity.account.manage.AccountManageActivity;
import com.zalritro.qxzsh.ui.activity.account.manage.UnsettledDetailActivity;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.WithdrawActivity;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.state.WithdrawStateActivity;
import com.zalritro.qxzsh.ui.activity.ali.BindModifyAliActivity;
import com.zalritro.qxzsh.ui.activity.ali.WithdrawAliActivity;
import com.zalritro.qxzsh.ui.activity.ali.WithdrawAliSuccessActivity;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailActivity;
import com.zalritro.qxzsh.ui.activity.bill.SearchBillDetailActivity;
import com.zalritro.qxzsh.ui.activity.creditrecord.view.CreditRecordActivity;
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;
import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity;
import com.zalritro.qxzsh.ui.activity.wallet.recharge.BillAndWalletActivity;
import com.zalritro.qxzsh.ui.activity.wallet.recharge.PurchaseActivity;
import com.zalritro.qxzsh.ui.activity.wallet.recharge.PurchaseSuccessActivity;
import com.zalritro.qxzsh.ui.activity.wallet.recharge.ReChargeActivity;
import com.zalritro.qxzsh.widget.InputItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.Server;

/** The wallet area from the account tile and the Mine tab: overview, withdrawals, Alipay, bank card, recharge, bills, VIP. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * The Robolectric application; its package manager supplies the launcher intent in signIn.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Server.start();
        Server.reset();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // An empty User is stored first, so no signed-in user from another test carries over.
        UserProxy.getInstance().setUser(app, new User());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // Clears any Alipay authorisation result a test set, so later tests get the default answer
        // again.
        AuthTask.setTestResult(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the launcher and opens the home screen it routes to. */
    private MainActivity signIn(String account, String pwd) {
        // The login screen is built from the real launch intent, so it receives the same extras a
        // user's launch would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        BAppLoginActivity login = Robolectric.buildActivity(BAppLoginActivity.class, launch).setup().get();
        idle();
        ((EditText) login.findViewById(R.id.etPhone)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(pwd);
        // Taps the agreement row first, then submits. The idle lets the sign-in request and the
        // navigation it starts finish before next reads them.
        login.findViewById(R.id.mRlAccept).performClick();
        login.findViewById(R.id.loginTv).performClick();
        idle();
        return next(login, MainActivity.class);
    }

    /** Opens the activity that from started last, which must be of that class. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each start can be taken only
        // once. If nothing was started, the next line fails on a null intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the full sequence from create to resume, and the idle lets the screen's first
        // requests land.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static <T extends Activity> T tap(Activity from, int id, Class<T> type) {
        click(from, id);
        return next(from, type);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * RecyclerView only creates child views during layout, so the list is measured and laid out at
     * 1080 by 4000 px before counting. The count equals the data size only while all rows fit in
     * that height. A MaxHeightRecyclerView such as selectRlv still caps itself at half the screen
     * height.
     */
    private static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount();
    }

    /** Lets the app's double-tap guard (600 ms) pass before a view is tapped again. */
    private static void pause() {
        try {
            // 650 ms leaves a 50 ms margin over the 600 ms guard.
            Thread.sleep(650);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dealer's account tile on the home tab. */
    private AccountActivity account(String account, String pwd) {
        MainActivity main = signIn(account, pwd);
        RecyclerView grid = main.findViewById(R.id.homRlv);
        // Finds the tile by its label and taps it. If the label is missing, nothing is clicked and
        // next fails.
        for (int i = 0; i < grid.getChildCount(); i++)
            if ("账户管理".equals(((TextView) grid.getChildAt(i).findViewById(R.id.itemTv)).getText().toString()))
                grid.getChildAt(i).performClick();
        idle();
        return next(main, AccountActivity.class);
    }

    /** The last code the stand-in "sent". */
    private static String code() {
        List<JsonObject> sms = Server.rows("sms");
        // Needs at least one SMS row, otherwise get(-1) throws.
        return sms.get(sms.size() - 1).get("code").getAsString();
    }

    private static JsonObject finance(String refId) {
        // A linear scan by refId that returns null when no row matches, so the caller's get then
        // fails.
        for (JsonObject f : Server.rows("finance")) if (refId.equals(f.get("refId").getAsString())) return f;
        return null;
    }

    private static JsonObject dealer(String id) {
        for (JsonObject d : Server.rows("dealers")) if (id.equals(d.get("id").getAsString())) return d;
        return null;
    }

    private static JsonObject lastBill() {
        List<JsonObject> bills = Server.rows("bills");
        return bills.get(bills.size() - 1);
    }

    /** The right-hand ("是" / "确定") button of the app's AlertDialog on top of the activity. */
    private static void confirm(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.getView() != null && f.getView().findViewById(R.id.mTvRight) != null) f.getView().findViewById(R.id.mTvRight).performClick();
        idle();
    }

    @Test
    public void accountOverviewShowsTheBalancesTheBackendComputes() {
        AccountActivity account = account("dealer01", "dealer123");
        // These figures come from the Server's seeded rows. The 3060.00 available is the limit the
        // withdrawal tests below rely on.
        assertEquals("3560.00", text(account, R.id.amountTv));
        assertEquals("3060.00", text(account, R.id.availableAmountTv));
        assertEquals("1257.00", text(account, R.id.transitAmtTv));
        assertEquals(View.VISIBLE, account.findViewById(R.id.withdrawTv).getVisibility());
    }

    @Test
    public void withdrawingToTheBankCardLowersTheBalanceAndAddsABill() {
        WithdrawActivity withdraw = tap(account("dealer01", "dealer123"), R.id.withdrawTv, WithdrawActivity.class);
        type(withdraw, R.id.amountEt, "100");
        click(withdraw, R.id.bankCl);
        click(withdraw, R.id.mBtSendCode);
        type(withdraw, R.id.codeEt, code());
        WithdrawStateActivity state = tap(withdraw, R.id.withdrawDepositTv, WithdrawStateActivity.class);
        // The result screen names the bank of the card chosen with bankCl.
        assertTrue(text(state, R.id.contentTv).endsWith("中国工商银行"));
        // 3560.00 minus the 100 withdrawn leaves 3460.00, and the new bill records the 100 as a
        // negative amount of type withdraw.
        assertEquals("3460.00", finance("2001").get("accountBalance").getAsString());
        assertEquals("-100.00", lastBill().get("amount").getAsString());
        assertEquals("withdraw", lastBill().get("costType").getAsString());
    }

    @Test
    public void anAmountOverTheWithdrawableOneOrAWrongCodeIsRefused() {
        WithdrawActivity withdraw = tap(account("dealer01", "dealer123"), R.id.withdrawTv, WithdrawActivity.class);
        // One cent above the 3060.00 available. The check runs when the code is requested, so no
        // SMS row is written.
        type(withdraw, R.id.amountEt, "3060.01");
        click(withdraw, R.id.mBtSendCode);
        assertEquals("提现金额不得大于可提现金额", ShadowToast.getTextOfLatestToast());
        assertTrue(Server.rows("sms").isEmpty());
        type(withdraw, R.id.amountEt, "100");
        click(withdraw, R.id.aliCl);
        // mBtSendCode was tapped moments ago, so without this pause the guard would swallow the
        // tap.
        pause();
        click(withdraw, R.id.mBtSendCode);
        // Whatever code was sent, this picks one of two six-digit codes that differs from it.
        type(withdraw, R.id.codeEt, "000000".equals(code()) ? "111111" : "000000");
        click(withdraw, R.id.withdrawDepositTv);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No screen opens and the balance stays at 3560.00, so nothing was withdrawn.
        assertNull(shadowOf(withdraw).getNextStartedActivity());
        assertEquals("3560.00", finance("2001").get("accountBalance").getAsString());
    }

    @Test
    public void quickWithdrawalGoesToTheBoundAlipayAccount() {
        WithdrawAliActivity quick = tap(account("dealer01", "dealer123"), R.id.quickWithdrawTv, WithdrawAliActivity.class);
        type(quick, R.id.amountEt, "60.5");
        click(quick, R.id.mBtSendCode);
        type(quick, R.id.etVCode, code());
        tap(quick, R.id.commitTv, WithdrawAliSuccessActivity.class);
        // 3560.00 minus 60.5 leaves 3499.50, and the new bill's remark ends with the Alipay
        // account already on file.
        assertEquals("3499.50", finance("2001").get("accountBalance").getAsString());
        assertTrue(lastBill().get("remark").getAsString().endsWith("wangjl@example.com"));
    }

    @Test
    public void changingTheAlipayAccountNeedsAlipaysAuthorisation() {
        WithdrawActivity withdraw = tap(account("dealer01", "dealer123"), R.id.withdrawTv, WithdrawActivity.class);
        BindModifyAliActivity bind = tap(withdraw, R.id.modifyAliTv, BindModifyAliActivity.class);
        type(bind, R.id.aliAccountEt, "13800000001");
        click(bind, R.id.mBtnSendCode);
        type(bind, R.id.etVCode, code());
        click(bind, R.id.commitTv);
        // the Alipay sign-in stand-in answers "not authorised": nothing is bound, the screen stays
        assertFalse(bind.isFinishing());
        assertEquals("wangjl@example.com", finance("2001").get("alipayAcctNo").getAsString());
        Map<String, String> granted = new HashMap<>();
        granted.put("resultStatus", "9000");
        granted.put("result", "success=true&result_code=200&auth_code=\"A2001\"");
        // Supplies a granted authorisation result for the next AuthTask call.
        AuthTask.setTestResult(granted);
        // commitTv was just tapped, so the guard must pass before the second submit.
        pause();
        click(bind, R.id.commitTv);
        assertTrue(bind.isFinishing());
        assertEquals("13800000001", finance("2001").get("alipayAcctNo").getAsString());
    }

    @Test
    public void theBankCardIsChangedFromTheWithdrawScreen() {
        WithdrawActivity withdraw = tap(account("dealer01", "dealer123"), R.id.withdrawTv, WithdrawActivity.class);
        EditBankCardInfoActivity edit = tap(withdraw, R.id.modifyTv, EditBankCardInfoActivity.class);
        // The edit screen opens filled with the card on file, and saving writes the new number
        // into the finance row.
        assertEquals("6222020000000000001", ((InputItemView) edit.findViewById(R.id.bankCardNoIiv)).getContent());
        ((InputItemView) edit.findViewById(R.id.bankCardNoIiv)).setContent("6222020000000009999");
        click(edit, R.id.mNextTv);
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6222020000000009999", finance("2001").get("cardNo").getAsString());
    }

    @Test
    public void autoRechargeSettingsAreSavedAndShownAgain() {
        AccountActivity account = account("dealer01", "dealer123");
        click(account, R.id.mAutoTv);
        Intent open = shadowOf(account).getNextStartedActivity();
        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class, open).setup().get();
        idle();
        // 200 is the value already on the Server. Reopening with the same intent after saving
        // shows 300, which proves the new value was stored and not just kept on the screen.
        assertEquals("200", text(manage, R.id.et_content));
        type(manage, R.id.et_content, "300");
        click(manage, R.id.mNextTv);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(manage.isFinishing());
        manage = Robolectric.buildActivity(AccountManageActivity.class, open).setup().get();
        idle();
        assertEquals("300", text(manage, R.id.et_content));
    }

    @Test
    public void inTransitDetailListsTheUnsettledOrdersAndOpensOne() {
        UnsettledDetailActivity detail = tap(account("dealer01", "dealer123"), R.id.transitTv, UnsettledDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.rlv);
        // Three unsettled orders are listed. Tapping the first row's order number opens the order
        // detail with that number in the OrderNumber extra.
        assertEquals(3, rows(detail.getWindow().getDecorView(), R.id.rlv));
        list.getChildAt(0).findViewById(R.id.OrderNumberTv).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrdersDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("QX2024010006", order.getStringExtra("OrderNumber"));
    }

    @Test
    public void rechargeFromTheAccountBalanceAndTheCancelledOnlinePayment() {
        ReChargeActivity recharge = tap(account("dealer01", "dealer123"), R.id.toRechargeTv, ReChargeActivity.class);
        type(recharge, R.id.moneyEt, "50");
        // 50 is refused by the amount rule before any request is made; 200 passes it.
        click(recharge, R.id.confirmTv);
        assertEquals("自定义金额100元起且为10的倍数", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.moneyEt, "200");
        // The same button is tapped again, so the double-tap guard must pass first.
        pause();
        click(recharge, R.id.confirmTv);
        confirm(recharge);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1480.50", dealer("2001").get("walletBalance").getAsString());
        // The 200 leaves the account balance, taking it from 3560.00 to 3360.00, and the wallet
        // now shows 1480.50.
        assertEquals("3360.00", finance("2001").get("accountBalance").getAsString());

        // A fresh screen for the online path. rows lays out the payment type list so that its
        // second row, tapped next, exists.
        recharge = Robolectric.buildActivity(ReChargeActivity.class).setup().get();
        idle();
        rows(recharge.getWindow().getDecorView(), R.id.payTypeRlv);
        ((RecyclerView) recharge.findViewById(R.id.payTypeRlv)).getChildAt(1).performClick();
        type(recharge, R.id.moneyEt, "500");
        click(recharge, R.id.confirmTv);
        Intent pay = shadowOf(recharge).getNextStartedActivityForResult().intent;
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        // The payment activity's result code and intent are handed back with receiveResult, which
        // is how the cancel shown next reaches the screen. The wallet stays at 1480.50 and the
        // recharge row stays unpaid.
        shadowOf(recharge).receiveResult(pay, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        idle();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("1480.50", dealer("2001").get("walletBalance").getAsString());
        assertEquals("unpaid", Server.rows("recharges").get(0).get("status").getAsString());
    }

    @Test
    public void billsListTheAccountWalletAndCreditTabs() {
        BillAndWalletActivity bills = tap(account("dealer01", "dealer123"), R.id.accountDetailIv, BillAndWalletActivity.class);
        // Fragment indices follow the ViewPager tabs: 0 is the account bills, 1 the wallet and 2
        // the credit records.
        View page = bills.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(8, rows(page, R.id.billRlv));
        ((androidx.viewpager.widget.ViewPager) bills.findViewById(R.id.mVp)).setCurrentItem(1);
        idle();
        View wallet = bills.getSupportFragmentManager().getFragments().get(1).getView();
        // The wallet tab lists three bills before any filter is applied.
        assertEquals(3, rows(wallet, R.id.walletRlv));
        // The time picker confirmed as it opens sends no dates, so every bill stays.
        wallet.findViewById(R.id.timeDropCl).performClick();
        idle();
        click(bills, R.id.confirmTv);
        // The count is still three after the picker is confirmed, matching the comment above.
        assertEquals(3, rows(wallet, R.id.walletRlv));
        ((androidx.viewpager.widget.ViewPager) bills.findViewById(R.id.mVp)).setCurrentItem(2);
        idle();
        assertEquals(3, rows(bills.getSupportFragmentManager().getFragments().get(2).getView(), R.id.recordRlv));
    }

    @Test
    public void theSpDealerHasNoWalletTab() {
        BillAndWalletActivity bills = tap(account("spdealer", "sp123456"), R.id.accountDetailIv, BillAndWalletActivity.class);
        // This dealer gets two tabs instead of three, and only one account bill.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) bills.findViewById(R.id.mVp)).getAdapter().getCount());
        assertEquals(1, rows(bills.getSupportFragmentManager().getFragments().get(0).getView(), R.id.billRlv));
    }

    @Test
    public void incomeOnlyBillsAndBillSearch() {
        BillAndWalletActivity bills = tap(account("dealer01", "dealer123"), R.id.accountDetailIv, BillAndWalletActivity.class);
        View page = bills.getSupportFragmentManager().getFragments().get(0).getView();
        // Tapping the income total opens a list of income bills only, four of the eight account
        // bills.
        page.findViewById(R.id.totalIncomeTv).performClick();
        idle();
        BillDetailActivity income = next(bills, BillDetailActivity.class);
        assertEquals(4, rows(income.getWindow().getDecorView(), R.id.billRlv));
        SearchBillDetailActivity search = tap(bills, R.id.iv_tool_bar_right, SearchBillDetailActivity.class);
        click(search, R.id.costTypeCl);
        // The cost type list in selectRlv has one row per Server cost type, plus one more.
        assertEquals(Server.rows("costTypes").size() + 1, rows(search.getWindow().getDecorView(), R.id.selectRlv));
        type(search, R.id.searchEditText, "孙七");
        // The search is triggered by an Enter key-down event on the field after the text is typed.
        search.findViewById(R.id.searchEditText).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
        assertEquals(1, rows(search.getWindow().getDecorView(), R.id.billRlv));
    }

    /** The Mine tab of the home screen. */
    private static Fragment mine(MainActivity main) {
        ((android.view.ViewGroup) main.findViewById(R.id.mBottomBar)).getChildAt(1).performClick();
        idle();
        // The Mine tab is the second child of the bottom bar, and its fragment is the second one
        // in the manager.
        return main.getSupportFragmentManager().getFragments().get(1);
    }

    @Test
    public void creditRecordsFromTheMineTab() {
        Fragment mine = mine(signIn("dealer01", "dealer123"));
        mine.getView().findViewById(R.id.recordCl).performClick();
        idle();
        CreditRecordActivity records = next(mine.getActivity(), CreditRecordActivity.class);
        assertEquals(3, rows(records.getWindow().getDecorView(), R.id.recordRlv));
        // findViewById returns the first matching view, so this is the first record's order
        // number.
        assertEquals("订单号：QX2024010007", ((TextView) records.findViewById(R.id.orderNumberTv)).getText().toString());
    }

    @Test
    public void buyingAVipPlanFromTheWalletShowsVipOnTheMineTab() {
        MainActivity main = signIn("dealer01", "dealer123");
        Fragment mine = mine(main);
        // The VIP end date before buying, taken from the seeded dealer.
        assertEquals("2025-12-31", ((TextView) mine.getView().findViewById(R.id.vipDateTv)).getText().toString());
        mine.getView().findViewById(R.id.vipCl).performClick();
        idle();
        PurchaseActivity purchase = next(main, PurchaseActivity.class);
        assertEquals(3, rows(purchase.getWindow().getDecorView(), R.id.moneyRlv));
        // Buys the plan on screen; the app's AlertDialog must be confirmed before the purchase
        // goes through.
        click(purchase, R.id.confirmTv);
        confirm(purchase);
        next(purchase, PurchaseSuccessActivity.class);
        // The new end date is twelve months from today, so it is computed at run time rather than
        // fixed.
        String end = LocalDate.now().plusMonths(12).toString();
        // The plan's price has been taken from the wallet balance, which was 1480.50 in the
        // recharge test's seed.
        assertEquals("281.50", dealer("2001").get("walletBalance").getAsString());
        // back on the Mine tab, which reloads the user on resume
        mine.onResume();
        idle();
        assertEquals(end, ((TextView) mine.getView().findViewById(R.id.vipDateTv)).getText().toString());
    }

    @Test
    public void aShopAccountIsSentToTheMainAccountForVip() {
        Fragment mine = mine(signIn("shop0001", "shop1234"));
        mine.getView().findViewById(R.id.vipCl).performClick();
        // A shop account is stopped with a toast, and no purchase screen is opened.
        assertEquals("请用总账号开通VIP套餐", ShadowToast.getTextOfLatestToast());
    }
}
