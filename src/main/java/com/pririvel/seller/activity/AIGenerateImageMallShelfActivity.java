/*
 * Lets the user put a list of library tasks on sale through an AIGenerateImageMallShelfView. The
 * tasks arrive as a Serializable ArrayList under extra_task_images and are saved and restored
 * under the same key. An intent with extra_finish_after_publish set to true closes the screen,
 * whether it starts the activity or reaches a running instance through onNewIntent. Back presses
 * are held until the user confirms in a dialog.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pririvel.seller.view.aigenerateimage.AIGenerateImageLibraryView;
import com.pririvel.seller.view.aigenerateimage.AIGenerateImageMallShelfView;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;

public class AIGenerateImageMallShelfActivity extends TitleBarActivity {
    private ArrayList<AIGenerateImageLibraryView.LibraryTask> libraryTasks;

    public static Intent createIntent(final Context context, final ArrayList<AIGenerateImageLibraryView.LibraryTask> tasks) {
        final Intent intent = new Intent(context, AIGenerateImageMallShelfActivity.class);
        intent.putExtra("extra_task_images", tasks);
        return intent;
    }

    @Override
    protected void initData(final Bundle bundle) {
        if (bundle != null) {
            libraryTasks = (ArrayList<AIGenerateImageLibraryView.LibraryTask>) bundle.getSerializable("extra_task_images");
        }
    }

    @Override
    protected void saveExtraState(final Bundle bundle) {
        bundle.putSerializable("extra_task_images", libraryTasks);
    }

    @Override
    protected void parseIntent(final Intent intent) {
        if (intent != null && intent.getBooleanExtra("extra_finish_after_publish", false)) {
            finish();
        } else {
            libraryTasks = intent == null ? null : (ArrayList<AIGenerateImageLibraryView.LibraryTask>) intent.getSerializableExtra("extra_task_images");
        }
    }

    @Override
    protected boolean interceptBackPress() {
        ZTipDialog.create(this)
                .setTitle("提示")
                .setContent("存在未完成上架的商品，确定返回图片库页面")
                .setLeftText("取消")
                .setRightText("确定")
                .setRightClickListener(view -> this.onLeaveConfirmed(view))
                .show();
        // Returning true consumes the back press, and only the dialog's right button finishes the
        // activity.
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // libraryTasks may be null here if no intent or bundle supplied it.
        final AIGenerateImageMallShelfView shelfView = new AIGenerateImageMallShelfView(this, libraryTasks);
        setContentView(shelfView);
        setTitle("商品上架");
    }

    private void onLeaveConfirmed(final View v) {
        finish();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Same check as in parseIntent, for an intent delivered to an instance that is already
        // running.
        if (intent != null && intent.getBooleanExtra("extra_finish_after_publish", false)) {
            finish();
        }
    }
}
