/*
 * Turns the resumed state, the hidden state and the user-visible hint into a single "active" flag,
 * and calls visibility hooks whenever that flag flips. Each lifecycle callback leads into
 * pauseFragment or resumeFragment, and those are the only places that change active. Activation
 * moves down the tree: an activating fragment resumes its Base2Fragment children, and a child will
 * not activate while its Base2Fragment parent is inactive. Unlike BaseFragment, it never registers
 * with the host activity for back presses.
 */
package com.jalrator.textile.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrator.android.framework.util.ListUtil;

import java.util.List;

public abstract class Base2Fragment
    extends Fragment {

    /**
     * Bound in onCreateView and released in onDestroyView, so it lives exactly as long as the
     * view.
     */
    Unbinder unbinder;
    private boolean active = false;
    /**
     * Stays true until the first activation, then decides between onFirstVisible and
     * onFragmentRevisible.
     */
    private boolean firstVisible = true;

    public boolean isActive() {
        return active;
    }

    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            readArguments(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the root view's layout_ attributes from the XML are not
        // turned into layout params at this point.
        View rootView = inflater.inflate(getLayoutId(inflater, container, savedInstanceState), null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because unbinder is still unset if no view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            pauseFragment();
        } else {
            resumeFragment();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * With ViewPager-style hosts this can arrive before onResume; in that case isResumed fails and
     * activation waits for onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            resumeFragment();
        } else {
            pauseFragment();
        }
    }

    /**
     * Only Base2Fragment children are reached; other fragment types and a null or empty list are
     * skipped.
     */
    private void dispatchPauseToChildren() {
        List<Fragment> childFragments = getChildFragmentManager().getFragments();

        if (!ListUtil.isListEmpty(childFragments)) {
            for (Fragment childFragment : childFragments) {
                if (childFragment instanceof Base2Fragment) {
                    ((Base2Fragment) childFragment).pauseFragment();
                }
            }
        }
    }

    private void dispatchResumeToChildren() {
        List<Fragment> childFragments = getChildFragmentManager().getFragments();

        if (!ListUtil.isListEmpty(childFragments)) {
            for (Fragment childFragment : childFragments) {
                if (childFragment instanceof Base2Fragment) {
                    ((Base2Fragment) childFragment).resumeFragment();
                }
            }
        }
    }

    /**
     * Returns at once when already inactive, so onPause followed by a hide gives a single
     * onFragmentInvisible. Children are paused after the flag is cleared.
     */
    private void pauseFragment() {
        if (active) {
            active = false;
            onFragmentInvisible();
            dispatchPauseToChildren();
        }
    }

    private void resumeFragment() {
        // A child only becomes active while its parent is active.
        if (getParentFragment() != null && getParentFragment() instanceof Base2Fragment) {
            Base2Fragment parentBaseFragment = (Base2Fragment) getParentFragment();

            if (!parentBaseFragment.isActive()) {
                return;
            }
        }

        // All four conditions must hold. Example: a hidden fragment that gets onResume does
        // nothing here; a later onHiddenChanged(false) passes every check and activates it.
        if (isResumed() && !isHidden() && getUserVisibleHint() && !active) {
            active = true;
            onFragmentVisible();

            if (firstVisible) {
                firstVisible = false;
                onFirstVisible();
            } else {
                onFragmentRevisible();
            }

            // Runs after active is set, so each child's parent-active check passes.
            dispatchResumeToChildren();
        }
    }

    public void initView() {
    }

    public void onFirstVisible() {
    }

    public void onFragmentInvisible() {
    }

    public void onFragmentRevisible() {
    }

    public void onFragmentVisible() {
    }

    public void readArguments(Bundle bundle) {
    }

    public abstract int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
