/*
 * Shows a dialog body that lists items whose stock falls short, with back and revise buttons below
 * the list. All constructors lead to initView, which inflates the layout, binds the views, builds
 * the row adapter and fixes the list height at a third of the screen. setData then fills the
 * adapter with rows, and setCallBack supplies the receiver for the two button taps. Taps come in
 * through onViewClicked, which forwards to the callback only when one has been set.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.InventoryCheckModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;

import java.util.ArrayList;

/**
 * 库存不足的商品列表，可选择返回或修改
 */
public class LowStocksView extends LinearLayout {
    /**
     * Receives the back and revise taps. It is null until setCallBack is called, and taps made
     * while it is null are dropped.
     */
    private CallBack callBack;
    /**
     * Assigned in initView, which the constructor runs, so it is set before setData can be called.
     */
    private RecyclerViewBaseAdapter<InventoryCheckModel, SimpleViewHolder> adapter;
    /**
     * Filled by ButterKnife.bind in initView. It must be bound before the adapter and layout
     * params are attached to it.
     */
    @BindView(R.id.rcv_stocks_list)
    ZRecyclerView rcvStocksList;

    public LowStocksView(Context context) {
        this(context, null);
    }

    public LowStocksView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LowStocksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children here, which must happen
        // before ButterKnife.bind can find rcvStocksList.
        View.inflate(getContext(), R.layout.view_dialog_low_stocks, this);
        ButterKnife.bind(this);
        adapter = new RecyclerViewBaseAdapter<InventoryCheckModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // The row is inflated with a null parent, so layout parameters declared on the
                // row's root element are not applied.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_dialog_low_stocks, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, InventoryCheckModel data, int position) {
                TextView spuCode = holder.itemView.findViewById(R.id.tv_spuCode);
                TextView colorSpecifications = holder.itemView.findViewById(R.id.tv_colorSpecifications);
                TextView sendSkuNum = holder.itemView.findViewById(R.id.tv_sendSkuNum);
                TextView skuNum = holder.itemView.findViewById(R.id.tv_skuNum);
                TextView stockOutNum = holder.itemView.findViewById(R.id.tv_stockOutNum);
                spuCode.setText(data.getSpuCode());
                colorSpecifications.setText(data.getColorSpecifications());
                sendSkuNum.setText(data.getSendSkuNum()+"");
                skuNum.setText(data.getSkuNum()+"");
                stockOutNum.setText(data.getStockOutNum()+"");
            }
        };
        rcvStocksList.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(rcvStocksList, getContext().getResources().getColor(R.color.color_gray_d1));
        // The height is fixed at a third of the screen height, using integer division. For
        // example, a height of 2000 gives a 666-pixel list, so a long list scrolls inside it
        // instead of growing the dialog.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext()) / 3);
        rcvStocksList.setLayoutParams(layoutParams);
    }


    /**
     * Both buttons share this handler, and the view id chooses which callback method runs.
     */
    @OnClick({R.id.tv_back, R.id.tv_revise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                if(callBack != null) callBack.onBackClick();
                break;
            case R.id.tv_revise:
                if(callBack != null) callBack.onReviseClick();
                break;
            default:
                break;
        }
    }

    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    public interface CallBack{
        void onBackClick();
        void onReviseClick();
    }

    /**
     * The list is passed straight to the adapter, with no null or empty check here.
     */
    public void setData(ArrayList<InventoryCheckModel> data) {
        adapter.setDataAndNotify(data);
    }
}
