/*
 * Shows the preview for one goods item, identified by a long id carried in the
 * extra_goods_common_id extra. createIntent packs the id, parseIntent reads it with 0 as the
 * default, initData restores it from saved state and saveExtraState writes it back. Launch and
 * recreation therefore share the same key.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pririvel.seller.view.aigenerateimage.AIGenerateImageGoodsPreviewView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.BaseActivity;

public class AIGenerateImageGoodsPreviewActivity extends BaseActivity {
    private long goodsCommonId;

    public static Intent createIntent(final Context context, final long goodsCommonId) {
        final Intent intent = new Intent(context, AIGenerateImageGoodsPreviewActivity.class);
        intent.putExtra("extra_goods_common_id", goodsCommonId);
        return intent;
    }

    @Override
    protected void initData(final Bundle bundle) {
        if (bundle != null) {
            // Uses the current value as the fallback, so a bundle without the key keeps whatever
            // id the field already holds.
            goodsCommonId = bundle.getLong("extra_goods_common_id", goodsCommonId);
        }
    }

    @Override
    protected void saveExtraState(final Bundle bundle) {
        bundle.putLong("extra_goods_common_id", goodsCommonId);
    }

    @Override
    protected void parseIntent(final Intent intent) {
        goodsCommonId = intent != null ? intent.getLongExtra("extra_goods_common_id", 0L) : 0L;
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.setTranslucentForView(this, null);
        StatusBarUtil.setLightMode(this, true);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view gets the id only at construction, so the id must already be set when
        // super.onCreate returns.
        final AIGenerateImageGoodsPreviewView previewView = new AIGenerateImageGoodsPreviewView(this, goodsCommonId);
        setContentView(previewView);
    }
}
