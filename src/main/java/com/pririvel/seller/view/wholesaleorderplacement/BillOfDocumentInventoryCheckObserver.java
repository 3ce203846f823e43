/*
 * Decides, once the stock check returns, whether the order goes straight to saving or the user
 * must first deal with shortages, doing all work on the main thread. A non-empty result opens a
 * bottom dialog holding a LowStocksView. Its back action closes the screen. Its revise action
 * rewrites the shared static selection map from SelectedGoodsSpecColorModel to the allowed
 * quantities, prunes entries left empty, posts a WholesaleOrderPlacementEvent on the default
 * EventBus and closes the screen. Any other result goes to saveOrderWithList with the list handed
 * in at construction.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.app.Activity;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.pririvel.seller.model.GoodsSpecSizeModel;
import com.pririvel.seller.model.InventoryCheckModel;
import com.pririvel.seller.model.SelectedGoodsSpecColorModel;
import com.pririvel.seller.model.WholesaleOrderPlacementColorSpecModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the stock check result. If any SKUs come back short, it shows the low-stock dialog
 * instead of saving. Otherwise it saves list.
 */
class BillOfDocumentInventoryCheckObserver implements DataMiner.DataMinerObserver {
    final BillOfDocumentSettleView settleView;
    /**
     * Passed through to saveOrderWithList unchanged; this class never reads its contents.
     */
    final ArrayList list;

    BillOfDocumentInventoryCheckObserver(BillOfDocumentSettleView billOfDocumentSettleView, ArrayList list) {
        this.settleView = billOfDocumentSettleView;
        this.list = list;
    }

    @Override 
    public void onDataSuccess(DataMiner dataMiner) {
        TaskUtil.postMain(new Runnable() {
            @Override 
            public void run() {
                final ArrayList<InventoryCheckModel> responseData = ((WholesaleOrderPlacementMiners.InventoryCheckEntity) dataMiner.getData()).getResponseData();
                if (ListUtil.isListNotEmpty(responseData)) {
                    LowStocksView lowStocksView = new LowStocksView(BillOfDocumentInventoryCheckObserver.this.settleView.getContext());
                    lowStocksView.setData(responseData);
                    lowStocksView.setCallBack(new LowStocksView.CallBack() {
                        @Override // com.pririvel.seller.view.wholesaleorderplacement.LowStocksView.CallBack
                        public void onBackClick() {
                            // Back abandons the placement: the dialog is dismissed, then the
                            // hosting Activity finishes and nothing is saved. The context is cast
                            // to Activity, so the settle view must sit in one.
                            BillOfDocumentInventoryCheckObserver.this.settleView.bottomDialog.dismiss();
                            ((Activity) BillOfDocumentInventoryCheckObserver.this.settleView.getContext()).finish();
                        }

                        @Override // com.pririvel.seller.view.wholesaleorderplacement.LowStocksView.CallBack
                        public void onReviseClick() {
                            BillOfDocumentInventoryCheckObserver.this.settleView.bottomDialog.dismiss();
                            // Maps each SKU id, turned into a string with "" + id, to the quantity
                            // the check says can be sent. Null entries are skipped, and a repeated
                            // SKU id keeps the last quantity.
                            SimpleArrayMap allowedNums = new ArrayMap();
                            Iterator it = responseData.iterator();
                            while (it.hasNext()) {
                                InventoryCheckModel inventoryCheckModel = (InventoryCheckModel) it.next();
                                if (inventoryCheckModel != null) {
                                    allowedNums.put("" + inventoryCheckModel.getSkuId(), inventoryCheckModel.getSendSkuNum());
                                }
                            }
                            // Replace taken quantities with the quantities allowed by the stock check
                            LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedGoodsSpecMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
                            // First pass: only sizes already taken, with a take number above 0,
                            // whose id is a key in allowedNums get a new take number. Sizes the
                            // check did not list keep their values.
                            for (Map.Entry<String, WholesaleOrderPlacementColorSpecModel> entry : selectedGoodsSpecMap.entrySet()) {
                                WholesaleOrderPlacementColorSpecModel colorSpec = entry.getValue();
                                if (colorSpec != null) {
                                    LinkedHashMap<String, GoodsSpecSizeModel> specMap = colorSpec.getSpecMap();
                                    if (specMap != null) {
                                        for (Map.Entry<String, GoodsSpecSizeModel> sizeEntry : specMap.entrySet()) {
                                            if (sizeEntry != null) {
                                                GoodsSpecSizeModel sizeSpec = sizeEntry.getValue();
                                                // The size's id is looked up against keys built from
                                                // SKU ids. Example: take 5 with allowed 2 becomes
                                                // take 2; allowed 0 gives take 0, which the second
                                                // pass may then remove.
                                                if (sizeSpec != null && sizeSpec.getTakeNum() > 0 && allowedNums.containsKey(sizeSpec.getId())) {
                                                    sizeSpec.setTakeNum(((Integer) allowedNums.get(sizeSpec.getId())).intValue());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Drop sizes with nothing taken or returned, then colours left without sizes
                            Iterator<Map.Entry<String, WholesaleOrderPlacementColorSpecModel>> colorIterator = selectedGoodsSpecMap.entrySet().iterator();
                            while (colorIterator.hasNext()) {
                                WholesaleOrderPlacementColorSpecModel colorSpec = colorIterator.next().getValue();
                                if (colorSpec != null) {
                                    LinkedHashMap<String, GoodsSpecSizeModel> specMap = colorSpec.getSpecMap();
                                    if (specMap != null) {
                                        // Removal goes through the iterator; calling remove on the
                                        // map inside this loop would throw
                                        // ConcurrentModificationException.
                                        Iterator<Map.Entry<String, GoodsSpecSizeModel>> sizeIterator = specMap.entrySet().iterator();
                                        while (sizeIterator.hasNext()) {
                                            Map.Entry<String, GoodsSpecSizeModel> sizeEntry = sizeIterator.next();
                                            if (sizeEntry != null) {
                                                GoodsSpecSizeModel sizeSpec = sizeEntry.getValue();
                                                // A size stays if it has either a take or a return,
                                                // so take 0 with return 1 survives.
                                                if (sizeSpec != null && sizeSpec.getTakeNum() == 0 && sizeSpec.getReturnNum() == 0) {
                                                    sizeIterator.remove();
                                                }
                                            }
                                        }
                                    }
                                    // A colour is dropped only when its size map exists and is now
                                    // empty; a colour with a null size map is kept.
                                    if (specMap != null && specMap.isEmpty()) {
                                        colorIterator.remove();
                                    }
                                }
                            }
                            int position = 0;
                            EventBus eventBus = EventBus.getDefault();
                            // Position 2 is posted when no colour is left in the selection,
                            // otherwise 0, and the event goes out before this screen finishes.
                            if (selectedGoodsSpecMap.isEmpty()) {
                                position = 2;
                            }
                            eventBus.post(new WholesaleOrderPlacementEvent(position));
                            ((Activity) BillOfDocumentInventoryCheckObserver.this.settleView.getContext()).finish();
                        }
                    });
                    // The dialog is stored on the settle view so both callbacks can dismiss it
                    // through bottomDialog. It is created after the callback is set, which works
                    // because the field is only read when a button is clicked.
                    BillOfDocumentInventoryCheckObserver.this.settleView.bottomDialog = ZAlertBottomDialog.create(BillOfDocumentInventoryCheckObserver.this.settleView.getContext());
                    BillOfDocumentInventoryCheckObserver.this.settleView.bottomDialog.setTitle("提示").addContentView(lowStocksView).hideButtons().showCloseButton().show();
                    // Returning here keeps a shortage from reaching the save step.
                    return;
                }
                BillOfDocumentSettleView.saveOrderWithList(BillOfDocumentInventoryCheckObserver.this.settleView, BillOfDocumentInventoryCheckObserver.this.list);
            }
        });
    }

    @Override 
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        return false;
    }
}
