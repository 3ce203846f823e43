/*
 * Hosts a full-screen AIGenerateImageView under a title bar and adds one menu entry that opens the
 * image library. It forwards activity results to the view so the view's picker flow can finish.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pririvel.seller.view.aigenerateimage.AIGenerateImageView;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;

public class AIGenerateImageActivity extends TitleBarActivity {
    private AIGenerateImageView imageView;

    @Override
    public void onCreateMenu(final TitleBarMenu menu) {
        // Item id 1 is the id that onMenuItemSelected checks before opening the library.
        menu.add(0, 1, 0, "图片库");
    }

    @Override
    public void onMenuItemSelected(final TitleBarMenuItem menuItem) {
        if (menuItem.getItemId() == 1) {
            startActivity(new Intent(AIGenerateImageActivity.this, AIGenerateImageLibraryActivity.class));
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers calls made before onCreate has built the view.
        if (imageView != null) {
            imageView.handlePickerResult(requestCode, resultCode, data);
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
        // The view is kept in a field so onActivityResult can reach it later.
        imageView = new AIGenerateImageView(AIGenerateImageActivity.this);
        setContentView(imageView);
        setTitle("AI生图");
    }
}
