/*
 * Screen content for the privacy statement: SimpleDataView gets its data through createDataMiner,
 * and bindData renders the resulting model as HTML in a freshly built WebView placed inside a
 * FrameLayout. The view keeps one WebView in webView, replacing it on every bind and destroying it
 * on detach.
 */
package com.pririvel.seller.user.view.privacystate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;
import com.pririvel.seller.user.model.PrivacyStateDetailModel;
import com.pririvel.seller.user.service.PrivacyStateMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.textile.common.tools.WebViewUtil;

public class PrivacyStateDetailView extends SimpleDataView<PrivacyStateDetailModel> {

    public PrivacyStateDetailView(Context context) {
        super(context);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(PrivacyStateMiners.class).fetchDetail(observer);
    }

    @Override
    protected View createContentView(Context context) {
        return new FrameLayout(context);
    }

    @Override
    protected void bindData(View view, PrivacyStateDetailModel entity) {
        // A WebView left over from an earlier bind is detached from its container and destroyed
        // before a new one is made, so repeated binds keep only one.
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup)webView.getParent()).removeAllViews();
            WebViewUtil.destroy(webView);
        }
        webView = new WebView(getContext());
        WebViewUtil.setup(webView);

        // The base URL is a placeholder and the history URL is empty; the article HTML is loaded
        // as UTF-8 text.
        webView.loadDataWithBaseURL("fake://not/needed", entity.getArticle_content(), "text/html", "utf-8", "");
        ViewGroup parent = (ViewGroup) view;
        parent.removeAllViews();
        parent.addView(webView);
    }

    WebView webView = null;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            WebViewUtil.destroy(webView);
        }
    }
}
