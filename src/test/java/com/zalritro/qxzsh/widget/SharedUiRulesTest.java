/*
 * Robolectric tests that drive the app's shared widgets on a bare AppCompatActivity: an edit
 * dialog, a filtered input row, a list popup, a time picker, a countdown button, a moving-point
 * track overlay, a limit popup and a privacy dialog. Each test builds a widget, shows it, acts on
 * its views with setText or performClick, and checks what reached the callbacks, which log into
 * the shared calls list. Dialogs and popups show and dismiss through work posted to the main
 * looper, so tests idle the looper after show() and after clicks. Time-based widgets are advanced
 * with idleFor, which moves the looper clock forward.
 */
package com.zalritro.qxzsh.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.BasePointOverlay;
import com.amap.api.maps.model.LatLng;
import com.galnerel.datepick.TrajectTimePicker;
import com.lxj.xpopup.XPopup;
import com.ty.baselibrary.common.BaseApplication;
import com.ty.baselibrary.utils.SPUtils;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.ui.activity.map.CustomMovingPointOverlay;
import com.zalritro.qxzsh.widget.popup.SetLimitPopup;
import com.zalritro.qxzsh.widget.popup.StringListPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The input rules, dialog paths and pickers the jobs' forms rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SharedUiRulesTest {
    private AppCompatActivity activity;
    /**
     * Callback events in the order they arrive. Tests compare the whole list, so one callback too
     * many or too few fails them. JUnit builds a new test instance for every test, so the list
     * always starts empty.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(AppCompatActivity.class);
    }

    /**
     * Runs the tasks already queued on the main looper, such as the fragment transaction posted by
     * show() or dismiss, so their effects are in place before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string exactly. It returns null when nothing matches, so a caller that then calls
     * performClick would throw NullPointerException.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Shows the dialog under the tag edit. Its listeners log "left", or "right:" plus the
     * confirmed text. The idle() call runs the show transaction, so getDialog() and its views
     * exist when this returns.
     */
    private AlertEditDialog showEditDialog() {
        AlertEditDialog dialog = new AlertEditDialog.Builder(activity).setTitle("备注").setHint("请输入备注")
                .setOnLeftListener(() -> calls.add("left"))
                .setOnRightListener(content -> calls.add("right:" + content)).build();
        dialog.show(activity.getSupportFragmentManager(), "edit");
        idle();
        return dialog;
    }

    @Test
    public void editDialogKeepsSpacesOutAndHandsTheTextToConfirm() {
        AlertEditDialog dialog = showEditDialog();
        EditText et = dialog.getDialog().findViewById(R.id.mEtContent);
        // Spaces are dropped while the text is set, not when it is confirmed: " 12 3 " reads back
        // as "123", and that same text then reaches the right listener.
        et.setText(" 12 3 ");
        assertEquals("123", et.getText().toString());
        dialog.getDialog().findViewById(R.id.mTvRight).performClick();
        idle();
        assertEquals(Arrays.asList("right:123"), calls);
        // Confirming also dismisses the dialog: after idling, no fragment is left under the tag
        // edit.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("edit"));
    }

    @Test
    public void editDialogCancelReportsNoText() {
        AlertEditDialog dialog = showEditDialog();
        dialog.getDialog().findViewById(R.id.mTvLeft).performClick();
        idle();
        // Cancel logs only "left" and passes no text on.
        assertEquals(Arrays.asList("left"), calls);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("edit"));
    }

    /**
     * Builds an InputItemView from an attribute set, as inflation from XML would. inputType and
     * the optional decimal are given as strings, and the inner EditText tv_content_et is returned.
     */
    private EditText inputOf(String type, String decimal) {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.inputType, type);
        if (decimal != null) attrs.addAttribute(R.attr.decimal, decimal);
        return new InputItemView(activity, attrs.build()).findViewById(R.id.tv_content_et);
    }

    @Test
    public void inputItemViewFilters() {
        // The 15-character input is cut to its first 11 characters, 13800138000.
        EditText phone = inputOf("4", null);
        phone.setText("138001380001234");
        assertEquals("13800138000", phone.getText().toString());
        EditText text = inputOf("1", null);
        // A text holding a surrogate pair is rejected whole and leaves the field empty, while
        // Chinese characters plus a Latin letter pass unchanged.
        text.setText("门店\uD83D\uDE00");
        assertEquals("", text.getText().toString());
        text.setText("门店A");
        assertEquals("门店A", text.getText().toString());
        // With decimal "2", digits after the second decimal place are dropped: 12.345 becomes
        // 12.34, cut rather than rounded to 12.35.
        EditText amount = inputOf("8", "2");
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());
    }

    @Test
    public void listPopupReportsTheTappedRowAndCloses() {
        StringListPopup popup = new StringListPopup(activity);
        popup.setList(Arrays.asList("收入数据", "订单数据"));
        popup.setSelectListener(new StringListPopup.SelectListener() {
            @Override
            public void onSelect(String label, int pos) {
                calls.add(label + pos);
            }

            @Override
            public void onDismiss() {
                calls.add("dismiss");
            }
        });
        new XPopup.Builder(activity).asCustom(popup).show();
        idle();
        // The test measures (480 wide, at most 800 high) and lays out the list itself so that its
        // row views exist. getChildAt(1) is then the second row.
        RecyclerView rlv = popup.findViewById(R.id.selectRlv);
        rlv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        rlv.layout(0, 0, 480, rlv.getMeasuredHeight());
        rlv.getChildAt(1).performClick();
        // onSelect gets the label and its 0-based position (label + pos gives 订单数据1), then
        // onDismiss follows at once, without idling the looper.
        assertEquals(Arrays.asList("订单数据1", "dismiss"), calls);
        assertFalse(popup.isShow());
    }

    @Test
    public void timePickerKeepsTheEndOfTheRangeAndReportsTwoDigits() {
        TrajectTimePicker picker = new TrajectTimePicker(activity, 3);
        // The selection 23:59 lies outside the range 00:00 to 05:30 and is expected to be clamped
        // to the range end. The listener concatenates what it receives, so the asserted "05:30"
        // shows that hour and minute arrive as zero-padded strings, not as the ints 5 and 30.
        picker.setRangeStart(0, 0);
        picker.setRangeEnd(5, 30);
        picker.setSelectedItem(23, 59);
        picker.setOnTimePickListener((hour, minute) -> calls.add(hour + ":" + minute));
        picker.show();
        // The confirm button is found by its text because the picker builds its own views. If the
        // label differed, findText would return null.
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals(Arrays.asList("05:30"), calls);
        assertFalse(picker.isShowing());
    }

    @Test
    public void countDownButtonBlocksResendingFor60Seconds() {
        // onCreate is called by hand before start. The button stays disabled after 30 s and is
        // enabled again after 61 s, with its original text restored. The two checks bracket the
        // 60-second wait.
        CountDownButton button = new CountDownButton(activity, null);
        button.setText("获取验证码");
        button.onCreate();
        button.start();
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }

    @Test
    public void trackPlaybackReportsEachPassedPointOnceAndEndsAtZero() {
        // A minimal overlay that only stores the position the mover sets, so the final position
        // can be read back. Its remove does nothing.
        BasePointOverlay car = new BasePointOverlay() {
            LatLng position;

            @Override
            public LatLng getPosition() {
                return position;
            }

            @Override
            public void setPosition(LatLng p) {
                position = p;
            }

            @Override
            public void remove() {
            }
        };
        CustomMovingPointOverlay overlay = new CustomMovingPointOverlay(null, car);
        // Four points about 0.001 degrees of latitude apart make three segments. The test's
        // timings (1.5 s, then 3 s more) treat the total duration of 3 as seconds.
        overlay.setPoints(Arrays.asList(new LatLng(30, 120), new LatLng(30.001, 120), new LatLng(30.002, 120),
                new LatLng(30.003, 120)));
        overlay.setWaitDrawBooleans(new boolean[]{true, true, true, true});
        overlay.setTotalDuration(3);
        // One-element arrays let the lambda change its counters, because captured locals must be
        // effectively final. last starts at -1, so reading 0 at the end proves that the final
        // report arrived.
        int[] passed = {0};
        double[] last = {-1};
        overlay.setMoveListener((distance, index, percent, hasPassedPoints, passedCount) -> {
            passed[0] += passedCount;
            last[0] = distance;
        });
        overlay.startSmoothMove();
        // Halfway through, between one and two of the three points after the start have been
        // passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        overlay.stopMove();
        assertTrue(passed[0] >= 1 && passed[0] < 3);
        // Resuming must not count a point twice. After the rest of the run the total is exactly 3,
        // the last distance is 0, movement has stopped, and the car sits on the last point's
        // latitude, 30.003.
        overlay.startSmoothMove();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, passed[0]);
        assertEquals(0.0, last[0], 0);
        assertFalse(overlay.isMovingStatus());
        assertEquals(30.003, car.getPosition().latitude, 1e-9);
    }

    @Test
    public void depositFreeLimitIsTakenOnlyFrom1To6000() {
        // A new popup is built for each value. Empty, 0 and 6001 leave it open and report nothing.
        // Only 6000 reaches the callback and closes the popup.
        for (String limit : new String[]{"", "0", "6001", "6000"}) {
            SetLimitPopup popup = new SetLimitPopup(activity);
            popup.setPopupClick(name -> calls.add(name));
            new XPopup.Builder(activity).asCustom(popup).show();
            ((EditText) popup.findViewById(R.id.addRoleEt)).setText(limit);
            popup.findViewById(R.id.confirmTv).performClick();
            assertEquals(limit.equals("6000"), !popup.isShow());
        }
        assertEquals(Arrays.asList("6000"), calls);
    }

    @Test
    public void privacyDialogAgreeIsStoredAndDisagreeLeavesTheApp() {
        ProtocolDialog agree = new ProtocolDialog();
        // The callback reads the stored AppPrivacyPolicy flag (default 0) at click time, so
        // logging agree:1 shows the flag was saved as 1 before the callback ran.
        agree.setOnAgreeClick(() -> calls.add("agree:" + SPUtils.get(activity, "AppPrivacyPolicy", 0)));
        agree.show(activity.getSupportFragmentManager(), "p1");
        idle();
        agree.getDialog().findViewById(R.id.agreeProtocol_tv).performClick();
        assertEquals(Arrays.asList("agree:1"), calls);
        assertFalse(activity.isFinishing());
        ProtocolDialog disagree = new ProtocolDialog();
        disagree.show(activity.getSupportFragmentManager(), "p2");
        idle();
        // This dialog has no listener set: disagreeing finishes the host activity instead.
        disagree.getDialog().findViewById(R.id.disAgreeProtocol_tv).performClick();
        assertTrue(activity.isFinishing());
    }
}
