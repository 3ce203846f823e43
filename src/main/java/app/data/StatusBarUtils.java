/*
 * Adjusts the activity window's system bars through its decor view. One method makes the status
 * bar transparent over the content, and another hides the status and navigation bars in sticky
 * immersive mode. A third hides the navigation bar and reapplies its flags through a visibility
 * listener whenever the bars change.
 */
package app.data;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtils {

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Below API 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 21 the bar is coloured transparent, while API 19 and 20 get only the
            // translucent flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //清除透明状态栏
                window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
                //设置状态栏颜色必须添加WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
                // Existing visibility flags are kept and the layout flags are added, so content is
                // laid out under the status bar.
                int optionsVisible = window.getDecorView().getSystemUiVisibility();
                optionsVisible = optionsVisible | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.getDecorView().setSystemUiVisibility( optionsVisible );
                //设置状态栏颜色
                window.setStatusBarColor( Color.TRANSPARENT );
            } else {
                window.addFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
            }
        }
    }

    /**
     * 进入沉浸模式：隐藏底部导航栏和状态栏
     */
    public static void enterImmersiveMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Replaces every existing visibility flag; the layout flags place content beneath the bars
        // so it does not shift when they hide or reappear.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // 以下flag保证隐藏后触屏后不会再显示
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    /**
     * 监听系统UI变化，如果显示则自动隐藏
     */
    public static void keepImmersiveMode(Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        // Unlike enterImmersiveMode, this leaves out SYSTEM_UI_FLAG_FULLSCREEN, so the status bar
        // stays, and it uses non-sticky IMMERSIVE.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // Replaces any listener set earlier on this decor view.
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            // Any reported visibility without the fullscreen bit, including the flags this method
            // sets, triggers a reapply that hides the navigation bar again.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        });
    }

}
