package com.pririvel.seller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.tools.ClickUtils;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.user.LoginManager;

import com.karumi.dexter.Dexter;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The app (its Application has started) pointed at a stand-in server of the test's own, in a fresh process: nobody
 * logged in. And the taps and waits of a user.
 */
public final class TestApp {

    public static StubServer start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("seller.server", server.baseUrl());
        Config.setEnv(Config.env);
        reset(GDaoManager.class, "instance");
        reset(LoginManager.class, "loginUser");
        ZData.setAuthToken(null);
        ActivitiesManager.getInstance().activityStack.clear();
        reset(EventBus.class, "defaultInstance");
        reset(Dexter.class, "instance"); // a permission request an earlier test left open blocks the next
        // The double-tap guard keeps the last tap's wall-clock time across tests.
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        return server;
    }

    public static void stop(StubServer server) {
        System.clearProperty("seller.server");
        Config.setEnv(Config.env);
        server.stop();
    }

    private static void reset(Class<?> owner, String field) throws Exception {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The screen that an app URI (apphref://Name?k=v) leads to. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String uri) throws Exception {
        Intent intent = Router.resolveIntent(RuntimeEnvironment.getApplication(), uri);
        return (T) start(intent);
    }

    public static Activity start(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        idle();
        return activity;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Runs the main looper until the condition holds (the requests run on their own threads): up to 20 s of the
     * looper's clock and about 10 s of real time, for a loaded machine.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** Whether every request the app has sent has been answered (DataMiner's pool runs none). */
    public static boolean answered() {
        try {
            Field executor = DataMiner.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            return ((ThreadPoolExecutor) executor.get(null)).getActiveCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the last toast (the app shows its text in a view of its own), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString();
    }

    /** The first view of the type on the screen. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a shown text view of the screen has the text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** The first shown text view within the view that has the text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text: the tap lands on what takes it, the text or the nearest view around it that listens. */
    public static void tap(View within, String text) {
        View view = find(within, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** A finger's drag on the view by dy pixels (negative is up). */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
    }

    /** The row of a list on the screen that shows the text. */
    public static View row(Activity screen, String text) {
        return row(screen.getWindow().getDecorView(), text);
    }

    /** The row of a list within the view that shows the text. */
    public static View row(View within, String text) {
        View view = find(within, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("no row shows " + text);
        }
        return view;
    }

    /**
     * Logs in on the login screen with account and password, as a user does; the screens the login opened (Home) are
     * taken off the started-activities queue, so that a test reads only what its own steps start.
     */
    public static Activity logIn(String account, String password) throws Exception {
        Activity login = signIn(account, password);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // Home, opened by the login
        }
        return login;
    }

    /** As logIn, leaving what the login screen opened on the queue. */
    public static Activity signIn(String account, String password) throws Exception {
        Activity login = open(Router.toAppUri("LoginActivity"));
        tap(login, R.id.tv_logo_sms);
        tap(login, R.id.iv_select_arrangement);
        type(login, R.id.edit_user_name, account);
        type(login, R.id.edit_password, password);
        tap(login, R.id.tv_sure);
        waitFor(login::isFinishing);
        return login;
    }
}
