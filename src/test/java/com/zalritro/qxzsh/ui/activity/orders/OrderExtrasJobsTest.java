package com.zalritro.qxzsh.ui.activity.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.bean.User;
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;
import com.zalritro.qxzsh.ui.activity.orders.complaint.ComplaintDetailActivity;
import com.zalritro.qxzsh.ui.activity.orders.complaint.ComplaintOrdersActivity;
import com.zalritro.qxzsh.ui.activity.orders.complaint.ReplyComplaintActivity;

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

/** The order extras: complaints (and, to come, rent schedule, pay by a friend, amounts, remarks, renter, lock and track). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderExtrasJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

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

    private void signIn(String account, String pwd) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        BAppLoginActivity login = Robolectric.buildActivity(BAppLoginActivity.class, launch).setup().get();
        idle();
        ((EditText) login.findViewById(R.id.etPhone)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(pwd);
        login.findViewById(R.id.mRlAccept).performClick();
        login.findViewById(R.id.loginTv).performClick();
        idle();
    }

    /** Builds the activity the given one started last, as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Predicate<View> p) {
        if (p.test(root) && root.isShown()) return (T) root;
        if (root instanceof ViewGroup)
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View v = find(((ViewGroup) root).getChildAt(i), p);
                if (v != null) return (T) v;
            }
        return null;
    }

    private static View text(Activity a, String text) {
        return find(a.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Turns the shown picker's wheel to row and confirms, as a user scrolls and taps 确定. */
    private static void pick(Activity a, int row) throws Exception {
        NumberPicker wheel = find(a.getWindow().getDecorView(), v -> v instanceof NumberPicker);
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, row, true);
        text(a, "确定").performClick();
        idle();
    }

    private static String shown(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** A field of the store's row whose key field has that value. */
    private static String stored(String table, String key, String value, String field) {
        for (JsonObject o : Server.rows(table))
            if (value.equals(o.get(key).getAsString())) return o.get(field).isJsonNull() ? null : o.get(field).getAsString();
        throw new AssertionError(table + " " + value);
    }

    /** Answers the picture picker the screen opened with one picked file. */
    private void pickPhoto(Activity a, View addTile) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addTile.performClick();
        idle();
        View choice = text(a, "照片");
        if (choice != null) choice.performClick();
        idle();
        File f = new File(app.getCacheDir(), "photo.png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        idle();
    }

    private ComplaintOrdersActivity complaints() {
        ComplaintOrdersActivity list = Robolectric.buildActivity(ComplaintOrdersActivity.class).setup().get();
        idle();
        return list;
    }

    @Test
    public void complaintsAreFilteredByStatusAndChannel() throws Exception {
        ComplaintOrdersActivity list = complaints();
        RecyclerView rows = list.findViewById(R.id.rlv);
        assertEquals("QX2024010008", shown(rows, 0, R.id.tv_order_num));
        list.findViewById(R.id.statusDropCl).performClick();
        pick(list, 1);
        assertEquals("商家处理中", ((TextView) list.findViewById(R.id.drop1Tv)).getText().toString());
        assertEquals(2, rows.getChildCount());
        list.findViewById(R.id.channelDropCl).performClick();
        pick(list, 1);
        assertEquals(1, rows.getChildCount());
        assertEquals("QX2024010006", shown(rows, 0, R.id.tv_order_num));
        assertEquals("MERCHANT_PROCESSING", shown(rows, 0, R.id.tvStatus));
    }

    @Test
    public void replyingWithPhotosFeedsTheComplaintBack() throws Exception {
        ComplaintOrdersActivity list = complaints();
        list.findViewById(R.id.statusDropCl).performClick();
        pick(list, 1);
        RecyclerView rows = list.findViewById(R.id.rlv);
        rows.getChildAt(1).performClick();
        ComplaintDetailActivity detail = next(list, ComplaintDetailActivity.class);
        assertEquals("投诉内容：第二期租金重复扣款", ((TextView) detail.findViewById(R.id.contentTv)).getText().toString());
        detail.findViewById(R.id.replyTv).performClick();
        Intent replyIntent = shadowOf(detail).peekNextStartedActivityForResult().intent;
        ReplyComplaintActivity reply = next(detail, ReplyComplaintActivity.class);
        reply.findViewById(R.id.submitTv).performClick();
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        reply.findViewById(R.id.typeTv).performClick();
        pick(reply, 1);
        ((EditText) reply.findViewById(R.id.contentEt)).setText("已退还重复扣款");
        RecyclerView imgs = reply.findViewById(R.id.imgRlv);
        pickPhoto(reply, imgs.getChildAt(0).findViewById(R.id.imgRiv));
        assertEquals(2, imgs.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reply.findViewById(R.id.submitTv).performClick();
        idle();
        assertTrue(reply.isFinishing());
        assertEquals("MERCHANT_FEEDBACKED", stored("complaints", "id", "1701", "status"));
        assertEquals("03", stored("complaints", "id", "1701", "feedbackCode"));
        assertTrue(stored("complaints", "id", "1701", "feedbackImages").contains("/files/"));
        shadowOf(detail).receiveResult(replyIntent, Activity.RESULT_OK, null);
        idle();
        assertEquals("MERCHANT_FEEDBACKED", ((TextView) detail.findViewById(R.id.statusTv)).getText().toString());
        assertFalse(detail.findViewById(R.id.replyTv).isShown());
    }
}
