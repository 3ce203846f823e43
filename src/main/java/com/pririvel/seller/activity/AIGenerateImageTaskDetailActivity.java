/*
 * Shows the details of one batch by handing the image strings, thumbnails, task ids and a batch
 * number to an AIGenerateImageTaskDetailView. The four values travel under the keys images,
 * thumbnails, taskIds and batchNo. createIntent, parseIntent, saveExtraState and initData all use
 * these keys, so renaming a key means changing it in each of them.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pririvel.seller.view.aigenerateimage.AIGenerateImageTaskDetailView;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

public class AIGenerateImageTaskDetailActivity extends TitleBarActivity {

    private ArrayList<String> images;
    private ArrayList<String> thumbnails;
    private ArrayList<String> taskIds;
    private String batchNo;

    /**
     * Each list is stored as given, and nothing checks that their lengths match.
     */
    public static Intent createIntent(final Context context, final ArrayList<String> images, final ArrayList<String> thumbnails, final ArrayList<String> taskIds, final String batchNo) {
        final Intent intent = new Intent(context, AIGenerateImageTaskDetailActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putStringArrayListExtra("thumbnails", thumbnails);
        intent.putStringArrayListExtra("taskIds", taskIds);
        intent.putExtra("batchNo", batchNo);
        return intent;
    }

    @Override
    protected void initData(final Bundle bundle) {
        if (bundle != null) {
            images = bundle.getStringArrayList("images");
            thumbnails = bundle.getStringArrayList("thumbnails");
            taskIds = bundle.getStringArrayList("taskIds");
            batchNo = bundle.getString("batchNo");
        }
    }

    @Override
    protected void saveExtraState(final Bundle bundle) {
        bundle.putStringArrayList("images", images);
        bundle.putStringArrayList("thumbnails", thumbnails);
        bundle.putStringArrayList("taskIds", taskIds);
        bundle.putString("batchNo", batchNo);
    }

    @Override
    protected void parseIntent(final Intent intent) {
        // With no intent, the lists become null and batchNo becomes an empty string. An intent
        // that lacks an extra still yields null for that value.
        images = intent == null ? null : intent.getStringArrayListExtra("images");
        thumbnails = intent == null ? null : intent.getStringArrayListExtra("thumbnails");
        taskIds = intent == null ? null : intent.getStringArrayListExtra("taskIds");
        batchNo = intent == null ? "" : intent.getStringExtra("batchNo");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view receives the values only once, at construction, so they must be filled in by
        // the time super.onCreate returns.
        final AIGenerateImageTaskDetailView view = new AIGenerateImageTaskDetailView(this, images, thumbnails, taskIds, batchNo);
        setContentView(view);
        setTitle("任务明细");
    }
}
