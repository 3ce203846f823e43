/*
 * Hosts a full-screen AIGenerateImageLibraryView titled 图片库 and passes every activity result
 * straight to the view's own onActivityResult.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pririvel.seller.view.aigenerateimage.AIGenerateImageLibraryView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class AIGenerateImageLibraryActivity extends TitleBarActivity {
    private AIGenerateImageLibraryView libraryView;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view is built in onCreate, and this check skips forwarding if it does not exist yet.
        if (libraryView != null) {
            libraryView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void initData(final Bundle bundle) {
    }

    @Override
    protected void saveExtraState(final Bundle bundle) {
    }

    @Override
    protected void parseIntent(final Intent intent) {
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so that results can be forwarded to it.
        libraryView = new AIGenerateImageLibraryView(this);
        setContentView(libraryView);
        setTitle("图片库");
    }
}
