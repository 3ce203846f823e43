/*
 * Wraps every screen in a vertical LinearLayout root, adds the subclass's content view into it,
 * and relays lifecycle events and activity results to registered listeners. onCreate fixes the
 * startup order: build the root, parseIntent, status bar, initData, route the "_chain_" extra,
 * then notify create listeners. Activity results go to one-shot listeners keyed by request code.
 * Back presses are offered first to registered BaseFragments and then to interceptBackPress. The
 * content view is detached from the root in onStop and attached again in onStart.
 */
package com.jalrator.textile.common.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class BaseActivity
    extends AppCompatActivity
    implements BackHandledInterface {

    private LinearLayout rootLayout;
    private View contentView;
    /**
     * Filled and emptied by BaseFragment in its onStart and onStop through BackHandledInterface;
     * created on first add.
     */
    private HashSet<BaseFragment> backHandledFragments;
    private ArrayList<OnActivityLifeCycleChangeListener> lifeCycleListeners;
    /**
     * Holds one listener per request code; registering the same code again replaces the earlier
     * listener.
     */
    private SparseArray<OnActivityResultListener> activityResultListeners;

    /**
     * This and the other three dispatchers do nothing until a listener has been added; they call
     * listeners in the order they were added.
     */
    private void dispatchCreate() {
        if (lifeCycleListeners != null) {
            int size = lifeCycleListeners.size();

            for (int i = 0; i < size; i++) {
                lifeCycleListeners.get(i).onActivityCreate();
            }
        }
    }

    private void dispatchDestroy() {
        if (lifeCycleListeners != null) {
            int size = lifeCycleListeners.size();

            for (int i = 0; i < size; i++) {
                lifeCycleListeners.get(i).onActivityDestroy();
            }
        }
    }

    private void dispatchPause() {
        if (lifeCycleListeners != null) {
            int size = lifeCycleListeners.size();

            for (int i = 0; i < size; i++) {
                lifeCycleListeners.get(i).onActivityPause();
            }
        }
    }

    private void dispatchResume() {
        if (lifeCycleListeners != null) {
            int size = lifeCycleListeners.size();

            for (int i = 0; i < size; i++) {
                lifeCycleListeners.get(i).onActivityResume();
            }
        }
    }

    private void removeActivityResultListener(int requestCode) {
        if (activityResultListeners != null) {
            activityResultListeners.remove(requestCode);
        }
    }

    @Override
    public void removeBackHandledFragment(BaseFragment fragment) {
        if (backHandledFragments != null) {
            backHandledFragments.remove(fragment);
        }
    }

    public void addLifeCycleListener(OnActivityLifeCycleChangeListener onActivityLifeCycleChangeListener) {
        if (lifeCycleListeners == null) {
            lifeCycleListeners = new ArrayList<>(3);
        }

        // Prevents a listener that is added twice from being notified twice.
        if (!lifeCycleListeners.contains(onActivityLifeCycleChangeListener)) {
            lifeCycleListeners.add(onActivityLifeCycleChangeListener);
        }
    }

    public void removeLifeCycleListener(OnActivityLifeCycleChangeListener onActivityLifeCycleChangeListener) {
        if (lifeCycleListeners != null) {
            lifeCycleListeners.remove(onActivityLifeCycleChangeListener);
        }
    }

    public void addActivityResultListener(int requestCode, OnActivityResultListener listener) {
        if (activityResultListeners == null) {
            activityResultListeners = new SparseArray<>();
        }

        activityResultListeners.put(requestCode, listener);
    }

    public ViewGroup getRootLayout() {
        return rootLayout;
    }

    protected void setupStatusBar() {
        StatusBarUtil.setStatusBarMode(this, true, 0);
    }

    /**
     * Opens the route carried in the "_chain_" extra, if there is one.
     */
    protected void handleChainIntent(Intent intent) {
        String data = intent.getStringExtra("_chain_");

        if (StringUtil.isNotEmpty(data)) {
            // Percent-decodes the extra before routing, so "a%2Fb" reaches Router as "a/b". The
            // same handling runs from onNewIntent for intents delivered to an existing instance.
            data = Uri.decode(data);
            Router.open(this, data);
        }
    }

    public void startActivityForResultWithListener(Intent intent, int requestCode, OnActivityResultListener listener) {
        // Registered before starting, so the result can find its listener.
        addActivityResultListener(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        T t = null;
        // Searching contentView directly still finds its views while it is detached from the root
        // between onStop and onStart; otherwise the window lookup is used.
        if (contentView != null) {
            t = contentView.findViewById(id);
            if (t != null) {
                return t;
            }
        }

        return super.findViewById(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityResultListeners != null) {
            OnActivityResultListener listener = activityResultListeners.get(requestCode);

            if (listener != null) {
                // The listener fires once and is then dropped. super still runs either way, so
                // fragments continue to receive their results.
                listener.onResult(this, requestCode, resultCode, data);
                removeActivityResultListener(requestCode);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        try {
            boolean isActive = false;

            // A started fragment may consume the back press.
            if (backHandledFragments != null) {
                // The first fragment that returns true from isLazyLoadEnabled ends the scan; the
                // set is a HashSet, so the order of the scan is not defined.
                for (BaseFragment baseFragment : backHandledFragments) {
                    if (baseFragment.isLazyLoadEnabled()) {
                        isActive = true;
                        break;
                    }
                }
            }

            // The default back behavior runs only when neither a fragment nor the subclass
            // consumes the press.
            if (!isActive && !interceptBackPress()) {
                super.onBackPressed();
            }
        } catch (Throwable e) {
            // Any failure during back handling falls back to finishing the activity. A failing
            // finish is swallowed so that the error still gets logged.
            try {
                finish();
            } catch (Throwable ignored) {
            }

            Logger.error("onback", "", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Goes to super so that this class's own setContentView override, which adds into
        // rootLayout, is bypassed.
        super.setContentView(rootLayout);

        // parseIntent runs before initData, so values read from the intent are available when data
        // is initialized.
        parseIntent(getIntent());
        setupStatusBar();
        initData(savedInstanceState);
        handleChainIntent(getIntent());
        dispatchCreate();
    }

    @Override
    protected void onDestroy() {
        // Lifecycle listeners hear about destruction before the result listeners are discarded,
        // and pending result listeners never fire afterwards.
        dispatchDestroy();

        if (activityResultListeners != null) {
            activityResultListeners.clear();
            activityResultListeners = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleChainIntent(intent);
    }

    @Override
    protected void onPause() {
        // Pause is dispatched before super and resume after it, so listeners always see the
        // activity in its resumed state.
        dispatchPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dispatchResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        saveExtraState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Checks for a parent first, because adding a view that already has a parent throws
        // IllegalStateException.
        if (contentView != null && contentView.getParent() == null) {
            rootLayout.addView(contentView);
        }
    }

    @Override
    protected void onStop() {
        if (contentView != null) {
            ViewParent parent = contentView.getParent();
            // Only detaches when rootLayout is the parent, leaving alone a view that something
            // else has reparented.
            if (parent == rootLayout) {
                rootLayout.removeView(contentView);
            }
        }

        super.onStop();
    }

    @Override
    public void setContentView(int layoutResID) {
        @SuppressLint("InflateParams") View view = View.inflate(this, layoutResID, null);
        // Delegating to the View overload gives the inflated view MATCH_PARENT params, since it
        // has none after being inflated without a parent.
        setContentView(view);
    }

    @Override
    public void addBackHandledFragment(BaseFragment selectedFragment) {
        if (backHandledFragments == null) {
            backHandledFragments = new HashSet<>();
        }

        // A HashSet ignores repeated registrations of the same fragment.
        backHandledFragments.add(selectedFragment);
    }

    @Override
    public void setContentView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        this.contentView = view;
        // Each call appends below any children already in rootLayout; contentView keeps only the
        // latest view.
        rootLayout.addView(view);
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void saveExtraState(Bundle outState);

    protected abstract void parseIntent(Intent intent);

    /**
     * Return true to consume the back press and skip the default handling.
     */
    protected boolean interceptBackPress() {
        return false;
    }

    public interface OnActivityResultListener {
        void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data);
    }

    public static class SimpleOnActivityLifeCycleChangedListener
        implements OnActivityLifeCycleChangeListener {
        @Override
        public void onActivityDestroy() {
        }

        @Override
        public void onActivityCreate() {
        }

        @Override
        public void onActivityPause() {
        }

        @Override
        public void onActivityResume() {
        }
    }

    public interface OnActivityLifeCycleChangeListener {
        void onActivityDestroy();

        void onActivityCreate();

        void onActivityPause();

        void onActivityResume();
    }

}
