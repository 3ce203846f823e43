/*
 * Base activity that sets the subclass layout, builds a titled loading dialog that ignores outside
 * touches, and pushes itself onto the shared ActivityStack. It then runs initData, initViews and
 * initListeners in that order. onDestroy removes the activity from the stack again.
 */
package app.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.stack.ActivityStack;

import net.mivabex.opmsdk.R;

public abstract class BaseActivity2 extends AppCompatActivity {
    public Dialog loadingDialog;
    public TextView loadingTitle;

    @Override
    @SuppressLint("NewApi")
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The loading dialog is built before initData, so subclasses can show it or set
        // loadingTitle while they initialise.
        this.loadingDialog = new Dialog(this);
        this.loadingDialog.setContentView(R.layout.dialog_loading_with_title);
        this.loadingDialog.getWindow().setBackgroundDrawableResource(R.drawable.gradient_progress_bar_white);
        this.loadingDialog.setCanceledOnTouchOutside(false);
        this.loadingTitle = this.loadingDialog.findViewById(R.id.tv_loading_title);
        // Pushed before the init hooks run, so ActivityStack.currentActivity() already returns
        // this activity inside them.
        ActivityStack.activities.push(this);
        initData(savedInstanceState);
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            contentView.setClickable(true);
        }
        initViews();
        initListeners();
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.activities.remove(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Request code 0 is handled here and never passed to super. The log is skipped only
            // when exactly two results came back and both equal 0 (granted). One result, an empty
            // array or any denial logs.
            if (requestCode == 0) {
                if (grantResults.length == 2 && grantResults[0] == 0) {
                    if (grantResults[1] == 0) {
                        return;
                    }
                }
                Log.e("BaseActivity", "We highly recommend that you need to grant the special permissions before initializing the SDK, otherwise some functions will not work");
                return;
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Requires onCreate to have run, since loadingDialog is assigned only there; when the dialog
     * is hidden this does nothing.
     */
    public final void dismissLoadingDialog() {
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    public abstract int getLayoutId();

    public abstract void loadData();
}
