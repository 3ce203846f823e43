/*
 * Backs a view-pager page that wraps a StorageView with setIsMatchGoods(1), shows its select-all
 * state as an icon and its checked count as a label, and builds a batch request from the checked
 * goods and orders. StorageView reports changes through its IsAllCheck callback, which stores the
 * latest goods list in goodsList. The batch button reads only that stored list, so a click before
 * any callback finds nothing and shows a toast.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.GoodsListModel;
import com.pririvel.seller.model.OrderListModel;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;

/**
 * Same logic as WmsStorageView. The two differ only in the inflated layout, the value passed to
 * setIsMatchGoods and the empty-selection toast text, so a change to the shared logic belongs in
 * both classes.
 */
public class WmsHaveDistributionView extends LinearLayout implements Page, View.OnClickListener {


    @BindView(R.id.storage_view)
    StorageView storageView;

    @BindView(R.id.checkbox_select_all_goods)
    ImageView checkboxSelectAllGoods;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_batch_assign)
    Button btnBatchAssign;

    /**
     * Flipped by the select-all button. The callback sets it whenever it redraws the icon.
     */
    private boolean allChecked = false;



    private void updateSelectAllIcon(boolean allChecked) {
        if (allChecked) {
            checkboxSelectAllGoods.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            checkboxSelectAllGoods.setImageResource(R.mipmap.unselected_icon);
        }
    }

    public WmsHaveDistributionView(Context context) {
        this(context, null);
    }

    public WmsHaveDistributionView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WmsHaveDistributionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.wms_have_distribution_view, this, true);
        // Must run right after inflation, because it fills the @BindView fields from the inflated
        // layout and every later line here dereferences them.
        ButterKnife.bind(this);
        storageView.setDelayFlay(0);
        storageView.setIsMatchGoods(1);
        checkboxSelectAllGoods.setOnClickListener(this);
        btnBatchAssign.setOnClickListener(this);
        storageView.setIsAllCheck(new StorageView.IsAllCheck() {
            @Override
            public void onAllCheckChanged(boolean allChecked, ArrayList<GoodsListModel> list) {
                // The icon and the local allChecked field follow StorageView's reported state.
                WmsHaveDistributionView.this.allChecked = allChecked;
                updateSelectAllIcon(allChecked);
                goodsList = list;
                // Leaves selectedGoods at the last checked entry in list order; if nothing is
                // checked it keeps its previous value.
                for (int i = 0; i<list.size(); i++){
                    if (list.get(i).isGoodCheck()){
                        selectedGoods = list.get(i);
                    }
                }
            }

            @Override
            public void onCheckedCount(int count) {
                tvNum.setText("共"+count+"件商品");
            }

            @Override
            public void onOrdersChecked(ArrayList<OrderListModel> list) {
                if (list != null){
                    // A null list, or one with no checked order, leaves selectedOrder unchanged.
                    for (int i = 0; i<list.size(); i++){
                        if (list.get(i).isOrderCheck()){
                            selectedOrder = list.get(i);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageShow() {
        // StorageView is reloaded on every show, not only the first.
        storageView.refresh();
    }

    @Override
    public void onPageHide() {

    }

    private GoodsListModel selectedGoods;

    private OrderListModel selectedOrder;

    private ArrayList<GoodsListModel> goodsList;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox_select_all_goods:
                // The toggled value goes to StorageView through setAll before selectAll runs; a
                // later onAllCheckChanged can overwrite it with StorageView's own state.
                allChecked = !allChecked;
                updateSelectAllIcon(allChecked);
                storageView.setAll(allChecked);
                storageView.selectAll();
                break;
            case R.id.btn_batch_assign:

                ArrayList<ArrayMap> arrayMaps = new ArrayList<>();
                ArrayList list;
                ArrayMap map;
                /**用所选中的列表来集成到订单上**/
                for (int i = 0; goodsList != null && i<goodsList.size(); i++){
                    GoodsListModel goodsListModel = goodsList.get(i);
                    // A fresh list per goods entry keeps order ids from carrying over. It also
                    // makes list.size() zero when getOrderModels() is null.
                    list = new ArrayList<>();
                    map = new ArrayMap<>();
                    // A checked goods entry contributes only its skuId, and its orders are not
                    // read. Example: A checked with skuId 7 gives {skuId: 7}; B unchecked with
                    // order 3 checked and order 4 not gives {takeIds: [3]}; C with nothing checked
                    // gives an empty map.
                    if (goodsListModel.isGoodCheck()){
                        map.put("skuId",goodsListModel.getSkuId());
                    }else {
                        if( goodsListModel.getOrderModels()!= null){
                            list = new ArrayList<>();
                            for (int j = 0; j<goodsListModel.getOrderModels().size();j++){
                                OrderListModel orderListModel = goodsListModel.getOrderModels().get(j);
                                if (orderListModel.isOrderCheck()){
                                    list.add(orderListModel.getId());
                                }
                            }
                        }
                        if (list.size() > 0){
                            map.put("takeIds", list);
                        }
                    }
                   // Empty maps are dropped, so goods with nothing selected stay out of the
                   // request.
                   if (map.size() > 0){
                       arrayMaps.add(map);
                   }

                }

                // Also reached while goodsList is still null; StorageView is then not called.
                if (arrayMaps.size() == 0){
                    ToastUtil.showTextToastAsync(getContext(), "请选择撤销商品或配货单！");
                    return;
                }
                ArrayMap<String, Object> stringObjectArrayMap = new ArrayMap<>();
                // The whole list becomes one JSON string under storeGoodsAdds. It is handed over
                // with setMap, then distributeSelected is triggered.
                stringObjectArrayMap.put("storeGoodsAdds", ZJson.toJson(arrayMaps));
                storageView.setMap(stringObjectArrayMap);
                storageView.distributeSelected();
                break;
            default:
                break;
        }
    }
}
