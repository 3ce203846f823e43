/*
 * Builds the home tab header around a HomeViewContent2: it inflates the layout, wires the avatar,
 * notification icon and red-dot hint, and serves as the content's listener for avatar loading and
 * red-dot changes. Resume, pause, page show, hide, destroy and refresh calls are forwarded to the
 * content view, while the avatar opens the personal center and the notification icon opens the
 * message list in an H5 page.
 */
package com.pririvel.seller.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.PersonCenterActivity;
import com.pririvel.seller.tools.URLConfig;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class HomeView2 extends LinearLayout implements View.OnClickListener, HomeViewContent2.LoadAvadarListner,HomeViewContent2.RedDotListener,Page{

    private ZImageView avatarView;
    private ImageView notifyView;
    private ImageView dotHintView;
    private HomeViewContent2 homeViewContent;

    /**
     * Works any time after construction, since the constructor's initView has already looked up
     * homeViewContent.
     */
    public void setMainTabListener(HomeViewContent2.MainTabListener listener){
        homeViewContent.setMainTabListener(listener);
    }

    public HomeView2(Context context) {
        super(context);
        initView();
    }

    public void onResume(){
        homeViewContent.onResume();
    }

    public void onPause(){
        homeViewContent.onPause();
    }

    private void initView() {
        // Inflating into this view comes first because every findViewById below searches the
        // children added here.
        inflate(getContext(), R.layout.layout_tab_home_view2, this);
        homeViewContent = (HomeViewContent2) findViewById(R.id.home_view_content2);
        homeViewContent.setRedDotListener(this);
        homeViewContent.setLoadAvadarListner(this);
        avatarView = (ZImageView) findViewById(R.id.iv_personal_center);
        notifyView = (ImageView) findViewById(R.id.iv_notify);
        notifyView.setOnClickListener(this);

        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(),PersonCenterActivity.class));
            }
        });

        dotHintView = (ImageView) findViewById(R.id.iv_dot_hint);
    }

    @Override
    public void loadAvatar() {
        User user = LoginManager.getCurrentUser();
        if (user != null && user.getStore() != null) {
            avatarView.loadImage(user.getStore().getStore_avatar());
        }
    }

    @Override
    public void onPageHide() {
        homeViewContent.onPageHide();
    }

    @Override
    public void onPageShow() {
        // Both calls cast the context to Activity, so this view must be created with an Activity
        // context or the cast throws.
        StatusBarUtil.setColor((Activity)getContext(),getResources().getColor(R.color.colorMainTabOrange),0);
        StatusBarUtil.setLightMode((Activity)getContext(),true);
        homeViewContent.onPageShow();
    }

    @Override
    public void onPageDestroy() {
        homeViewContent.onPageDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_notify:
                // The path is appended directly to the base URL, with no separator added here.
                StringBuilder sb = new StringBuilder(URLConfig.getBaseUrl()).append("newslist");
                getContext().startActivity(H5Activity.createIntent(getContext(), sb.toString(), "消息通知"));
                break;
        }
    }

    public void refresh(){
        homeViewContent.refresh();
    }

    @Override
    public void showRedDot() {
        dotHintView.setVisibility(VISIBLE);
    }

    @Override
    public void hideRedDot() {
        // INVISIBLE keeps the dot's space in the layout, unlike GONE, so hiding it does not shift
        // neighbouring views.
        dotHintView.setVisibility(INVISIBLE);
    }
}
