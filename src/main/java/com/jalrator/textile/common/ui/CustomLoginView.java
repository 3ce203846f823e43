/*
 * A prompt block with a tip text and a login button that opens the screen registered as
 * LoginActivity through the app Router. Both constructors inflate the layout, bind its views and
 * add it as the only child.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.router.Router;

/**
 * 定制登录窗口
 */
public class CustomLoginView extends RelativeLayout {
    @BindView(R.id.tip_text)
    TextView tipText;
    @BindView(R.id.login_btn)
    Button loginBtn;

    public CustomLoginView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The layout is inflated with no parent, so the XML root's layout attributes are not
        // applied when it is added below.
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.custom_login_view, null);
        ButterKnife.bind(this, customView);
        addView(customView);
    }

    public CustomLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @OnClick(R.id.login_btn)
    public void onClick() {
        Router.openByName(getContext(),"LoginActivity");
    }
}
