/*
 * Runs on the main thread to apply one scan result to the scan view. It reads the response model
 * and stamps the view's current order status onto it. Tip code 1114 plays the order-cancelled beep
 * and opens a confirmation dialog. Any other code adds the goods to the view and scrolls the list
 * to the selected position. It then runs the observer's follow-up action, or refocuses the search
 * field when there is none.
 */
package com.pririvel.seller.view.posdistribution;

import android.text.SpannableStringBuilder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.seller.model.PosPurchaseScanModel;
import com.pririvel.seller.service.DistributionMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

/**
 * 处理扫描条码结果，订单已取消时弹窗提示
 */
class ScanResultRunnable implements Runnable {
    final ScanMinerObserver outer;
    final DataMiner miner;

    ScanResultRunnable(ScanMinerObserver scanMinerObserver, DataMiner minerResult) {
        this.outer = scanMinerObserver;
        this.miner = minerResult;
    }

    @Override
    public void run() {
        DistributionMiners.DistributionGoodsUniqueCodeScanEntity entity = (DistributionMiners.DistributionGoodsUniqueCodeScanEntity) miner.getData();
        PosPurchaseScanModel purchaseScanModel = entity.getResponseData();
        // The status is set before branching, so both the dialog listener and the added goods see
        // the view's status at scan time.
        purchaseScanModel.setGoodsOrderStatus(outer.view.goodsOrderStatus);
        // 1114：商品订单已取消
        if (purchaseScanModel.getTipCode() == 1114) {

            ScanBeepManager.play(ScanBeepManager.ORDER_CANCELLED);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("该商品订单已取消，");
            ssb.append(CharSequenceUtil.colorText("请勿配货", ColorUtil.parseColor("#EE1B1B")));


            outer.view.selectorAllButton.requestFocus();
            DialogView view = ZTipDialog.create(outer.view.getContext()).setContent(ssb)
                    .hideLeftButton().setRightText("确认取消").setRightClickListener(new ScanCancelClickListener(this, purchaseScanModel));
            // Touching outside does not dismiss the dialog and the left button is hidden, so the
            // right button, whose listener receives the model, is the intended way out.
            view.setCancelableOnTouchOutside(false);
            view.show();
        } else {
            // Only this branch adds goods or runs the follow-up; a cancelled order does neither.
            DistributionGoodsPurchaseScanView.addGoodsOf(outer.view, purchaseScanModel);
            try {
                // Guards the scroll target against the adapter range; with 5 items, positions 0 to
                // 4 scroll, while -1 or 5 skip scrolling.
                if (DistributionGoodsPurchaseScanView.getSelectedWarehouseId(outer.view) >= 0 && DistributionGoodsPurchaseScanView.getSelectedWarehouseId(outer.view) <= outer.view.goodsAdapter.getItemCount() - 1) {
                    // A layout manager that is null or not a LinearLayoutManager throws here and
                    // is swallowed by the catch, so a failed scroll never stops the finally step.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) outer.view.zRecyclerView.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(DistributionGoodsPurchaseScanView.getSelectedWarehouseId(outer.view), 0);
                }
            } catch (Exception error) {
                // 滚动失败时忽略
            } finally {
                // Runs whether the scroll succeeded, was skipped or threw.
                if (outer.runnable == null) {
                    if (outer.view.searchEditText != null) {
                        outer.view.searchEditText.requestFocus();
                    }
                } else {
                    outer.runnable.run();
                }
            }
        }

    }
}
