/*
 * Runs the app outside a test suite. main starts a StubServer on a free port, publishes its URL
 * through the seller.server property and runs the nested Screen class's single test through
 * JUnitCore with a RobolectricTestRunner. Screen.show builds the chosen activity, lays its window
 * out at 1080×1920, prints the view tree through the recursive print and can draw the window into
 * a PNG. The exit code is 0 only when the run succeeded, and failure traces go to standard error.
 */
package com.pririvel.seller;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the manifest's launcher (or the activity given by -Dstart.activity) under Robolectric, against
 * the stand-in server started here, prints the screen's view tree, and writes a PNG screenshot when -Dstart.png names
 * a file (README).
 */
public class Start {

    public static void main(String[] args) throws Exception {
        // Port 0 lets the system pick a free port; the resulting URL is published and printed.
        StubServer server = StubServer.start(0);
        System.setProperty("seller.server", server.baseUrl());
        System.out.println("stand-in server: " + server.baseUrl());
        // Request.runner wraps an explicit runner, so Screen runs under Robolectric although it is
        // started from a plain main.
        Result result = new JUnitCore().run(Request.runner(new RobolectricTestRunner(Screen.class)));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits explicitly with 1 for any failure and 0 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void show() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            String name = System.getProperty("start.activity", "");
            // With no start.activity this is the manifest's launcher intent; a name containing a
            // dot is taken as a full class name, anything else is looked up by findActivity.
            Intent intent = name.isEmpty()
                    ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, name.contains(".") ? name : findActivity(app, name));
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume; the main looper is then
            // idled so posted work runs before the layout.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // Measure and layout are done explicitly at a fixed 1080×1920, so the printed bounds
            // and the screenshot have real sizes.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            System.out.println(cls.getName());
            print(root, "");
            String png = System.getProperty("start.png", "");
            if (!png.isEmpty()) {
                Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(png)) {
                    // PNG is lossless, so the quality argument of 100 does not change the pixels.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot: " + png);
            }
        }

        /** A simple activity name: the manifest's activity whose class has that name. */
        private static String findActivity(Application app, String simpleName) throws Exception {
            for (android.content.pm.ActivityInfo info : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
                // The leading dot makes "LoginActivity" match ".LoginActivity" but not
                // "SmsLoginActivity"; the first match in manifest order wins.
                if (info.name.endsWith("." + simpleName)) {
                    return info.name;
                }
            }
            throw new IllegalArgumentException("no activity " + simpleName + " in the manifest");
        }

        private static void print(View view, String indent) {
            // Each line holds the indent and the class's simple name, then an optional id name,
            // text and visibility, then bounds as [left,top widthxheight].
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                try {
                    // getResourceEntryName throws for an id with no resource name, and the name is
                    // then left out.
                    line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (Exception ignored) {
                    // an id without a resource name
                }
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            if (view.getVisibility() != View.VISIBLE) {
                line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
            }
            line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                    .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
            System.out.println(line);
            // Children of gone or invisible groups are not printed; each nesting level adds two
            // spaces of indent.
            if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
