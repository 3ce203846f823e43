/*
 * A personal-center tab page that wraps a PersonalCenterView. It reloads that view's data each
 * time the page is shown, and a tap on the logout icon asks it for a logout dialog. Its
 * update-check callback is passed on to a listener held in a field. That field is read when the
 * callback fires, so the listener may be set after construction.
 */
package com.pririvel.seller.view.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.update.OnCheckUpdateListener;
import com.pririvel.seller.view.user.PersonalCenterView;
import com.jalrator.android.framework.ui.viewpager.Page;

public class PersonalCenterMainView extends LinearLayout implements Page {
    @BindView(R.id.personalCenterView)
    PersonalCenterView personalCenterView;
    private OnCheckUpdateListener checkUpdateListener;

    public PersonalCenterMainView(Context context) {
        this(context, null);
    }

    public PersonalCenterMainView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PersonalCenterMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before ButterKnife.bind so that personalCenterView and the iv_logout
        // click target exist when binding looks them up.
        LayoutInflater.from(context).inflate(R.layout.view_personal_center_main, this, true);
        ButterKnife.bind(this);
        // Registered in the constructor so that update checks started from the personal center
        // reach whichever listener is set later, or are ignored while it is null.
        personalCenterView.setOnCheckUpdateListener(new OnCheckUpdateListener() {
            @Override
            public void onUpdateChecked() {
                if (checkUpdateListener != null) {
                    checkUpdateListener.onUpdateChecked();
                }
            }
        });
    }

    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageShow() {
        // Data is reloaded on every show, not in onPageInit, so returning to this tab refreshes
        // it.
        personalCenterView.loadData();
    }

    /**
     * The listener is attached by the generated binding, which filters out rapid repeated taps
     * before this runs.
     */
    @OnClick(R.id.iv_logout)
    public void onViewClicked() {
        personalCenterView.showLogoutDialog();
    }

    public void setOnCheckUpdateListener(OnCheckUpdateListener l) {
        this.checkUpdateListener = l;
    }
}
