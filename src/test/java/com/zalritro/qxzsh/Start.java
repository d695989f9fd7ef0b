/*
 * Runs the real app start under Robolectric. It starts the Server, loads the launcher activity
 * named by the manifest's launch intent, runs it through setup and drains the main looper. print
 * walks each window depth-first and prints the visible texts. The activity window and every
 * showing dialog window are drawn onto one bitmap.
 */
package com.zalritro.qxzsh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the app in its host. Starts the backend stand-in, lets Robolectric create the
 * Application from the manifest, launches the manifest's launcher activity, prints the visible texts and
 * writes a picture of the screen to target/start.png, with the dialogs shown over it (on a first launch the
 * agreement). Not a test (surefire's default names leave it out):
 * `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + Server.start());
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the window has a decor view
        // of full size before it is read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // This drains work posted during start-up, such as dialogs the launcher shows, before
        // anything is printed or drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + launcher.getName());
        print(root);
        // The bitmap matches the decor view, whose size follows from the w360dp-h640dp qualifiers
        // and the screen density.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // root.draw covers only the activity window, because dialogs live in windows of their own
        // and are drawn by the loop below. The loop's cast requires the launcher to be a
        // FragmentActivity.
        root.draw(canvas);
        // what a new user sees first: the dialogs shown over the screen (the agreement on a first launch)
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof DialogFragment) || ((DialogFragment) f).getDialog() == null || !((DialogFragment) f).getDialog().isShowing()) continue;
            View top = ((DialogFragment) f).getDialog().getWindow().getDecorView();
            System.out.println("dialog on top: " + f.getClass().getName());
            print(top);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) top.getLayoutParams();
            // Mimics the window dim over everything drawn so far. For example, a dimAmount of 0.5
            // gives black at alpha 127.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            Rect at = new Rect();
            // Gravity.apply places the dialog's width and height inside the screen rectangle, with
            // the window's x and y offsets, and a gravity of 0 counts as centred. For example, a
            // 600 by 400 dialog centred in 1080 by 1920 lands at left 240 and top 760.
            Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, top.getWidth(), top.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), lp.x, lp.y, at);
            canvas.translate(at.left, at.top);
            top.draw(canvas);
            // Undoes the shift, so the next dialog is placed from the canvas origin again.
            canvas.translate(-at.left, -at.top);
        }
        // This relative path resolves against the JVM's working directory.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /**
     * A view that is not shown is skipped together with its children, so only what a user can see
     * gets printed.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, and a view with neither prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
