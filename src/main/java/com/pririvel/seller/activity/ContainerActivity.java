/*
 * Hosts a single fragment chosen at run time. createIntent records a fragment class name. onCreate
 * then restores a fragment from saved state or instantiates that class reflectively, and puts it
 * into R.id.content. Back presses are ignored while the displayed fragment is a Base2Fragment with
 * lazy loading enabled.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pririvel.seller.R;
import com.jalrator.textile.common.activity.Base2Fragment;
import com.jalrator.textile.common.activity.BaseActivity;

import java.lang.ref.WeakReference;

public class ContainerActivity extends BaseActivity {
    /**
     * Weak, so this reference never keeps the fragment alive after the fragment manager lets it
     * go.
     */
    protected WeakReference<Fragment> fragmentRef;

    public static Intent createIntent(Context context, Class<?> fragmentClass) {
        Intent intent = new Intent(context, ContainerActivity.class);
        // Stores the binary name, which createFragment loads with Class.forName. Nested classes
        // keep their '$' separator so forName can resolve them.
        intent.putExtra("fragment", fragmentClass.getName());
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void saveExtraState(Bundle bundle) {

    }

    /**
     * Failure modes: a null intent, a missing or empty "fragment" extra, or a reflection failure
     * all end in an unchecked exception, so the activity cannot start without a valid page.
     */
    protected Fragment createFragment(Intent intent) {
        if (intent == null) {
            throw new RuntimeException("you must provide a page info to display");
        }

        try {
            String fragmentName = intent.getStringExtra("fragment");
            if (fragmentName == null || "".equals(fragmentName)) {
                throw new IllegalArgumentException("can not find page fragmentName");
            }

            // Needs an accessible no-arg constructor; a class that is not a Fragment throws
            // ClassCastException, which the catch below does not handle.
            Fragment fragment = (Fragment) Class.forName(fragmentName).newInstance();
            // createIntent never adds "bundle", so callers that want fragment arguments must put
            // this extra on the intent themselves.
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null)
                fragment.setArguments(bundle);
            return fragment;
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // Reached only after one of the caught reflection exceptions has been printed.
        throw new RuntimeException("fragment initialization failed!");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        Fragment mFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        // Example: a Base2Fragment reporting isLazyLoadEnabled() true makes back do nothing here;
        // any other fragment, or none, gets the default behaviour.
        if (mFragment instanceof Base2Fragment) {
            if (!((Base2Fragment) mFragment).isLazyLoadEnabled()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = null;
        // When nothing is found under this key, or on a first launch, the fragment is built from
        // the launching intent instead.
        if (savedInstanceState != null)
            fragment = manager.getFragment(savedInstanceState, "content_fragment_tag");
        if (fragment == null) {
            fragment = createFragment(getIntent());
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);
        // Commits even if state was already saved, so this transaction may be lost on a later
        // restore instead of throwing.
        transaction.commitAllowingStateLoss();
        fragmentRef = new WeakReference<Fragment>(fragment);
    }
}
