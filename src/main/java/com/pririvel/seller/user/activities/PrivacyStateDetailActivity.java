/*
 * Shows either the user agreement or the privacy policy as a web page, selected by the "type"
 * string extra, in a view that is built in code and set as the content view.
 */
package com.pririvel.seller.user.activities;

import android.content.Intent;
import android.os.Bundle;

import com.pririvel.seller.user.view.privacystate.PrivacyStateDetailView2;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.config.Config;

/**
 * 用户协议和隐私权政策页面
 */
public class PrivacyStateDetailActivity extends TitleBarActivity {

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type= getIntent().getStringExtra("type");
        // The constant-first equals also handles a missing extra: only exactly "1" selects the
        // agreement, so null or any other value gives the privacy policy, and title and URL use
        // the same test so they always match.
        setTitle("1".equals(type)?"用户协议":"隐私权政策");

        String url= "1".equals(type)? Config.agreementUrl : Config.privacyUrl;

        PrivacyStateDetailView2 privacyStateDetailView2=new PrivacyStateDetailView2(this);
        setContentView(privacyStateDetailView2);
        privacyStateDetailView2.loadUrl(url);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

}
