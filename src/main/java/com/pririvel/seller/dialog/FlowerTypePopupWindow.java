/*
 * Shows a full-screen popup that lists SKU beans in a vertical recycler list, lets the user toggle
 * each row's selected flag when selection is enabled, and reports the chosen ids to a callback.
 * The constructor inflates the layout, shows the window at once, binds the adapter, and keeps the
 * same list it gave the adapter. Row toggles and submitSelectedIds therefore read and write the
 * same bean objects. Pressing the submit button collects the goodsVipId of each selected bean into
 * an Integer list, passes it to the OnPreparData listener and then dismisses the window.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.MemberDiscountListModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * 花型选择弹窗
 */
public class FlowerTypePopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private TextView titleView;
    private final ZRecyclerView recyclerView;
    /**
     * Same list instance that is handed to the adapter, so selection flags flipped by row clicks
     * are seen here when submitting; its order matches the displayed rows.
     */
    private final ArrayList<MemberDiscountListModel.DataBean.GoodsListBean.GoodsColorListBean.GoodsSkuListBean> skuList;
    private OnPreparData listener;
    /**
     * Only controls whether each row's selector icon is visible; bindData reads it on every bind,
     * so a change shows once rows are rebound.
     */
    private boolean selectable = false;

    /**
     * goodsVipIds must be non-null, because it is handed to the adapter and later iterated by
     * submitSelectedIds and onClick.
     */
    public FlowerTypePopupWindow(Context context, ArrayList<MemberDiscountListModel.DataBean.GoodsListBean.GoodsColorListBean.GoodsSkuListBean> goodsVipIds) {
        super(context);
        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.flower_type_popwindow, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // An empty BitmapDrawable background combined with outside-touchable lets a tap outside
        // the content, or the back key, dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        // 显示PopupWindow
        showAsDropDown(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // 设置PopupWindow的消失监听器
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

         titleView = contentView.findViewById(R.id.tv_flower_type_name);
        ImageView colseImage = contentView.findViewById(R.id.img_flower_type_cancel);
        recyclerView = contentView.findViewById(R.id.zrecy_flower_type_list);
        Button updata = contentView.findViewById(R.id.but_put);
        colseImage.setOnClickListener(this);
        updata.setOnClickListener(this);

        // adapter is a field initializer declared lower in the class, but it already exists here
        // because field initializers run right after super() and before the rest of the
        // constructor body.
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);

        adapter.setDataAndNotify(goodsVipIds);
        skuList = goodsVipIds;
    }

    /**
     * 回调选中好的集合
     */
    public void submitSelectedIds() {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < skuList.size(); i++) {
            MemberDiscountListModel.DataBean.GoodsListBean.GoodsColorListBean.GoodsSkuListBean goodsSkuListBean = skuList.get(i);
            if (goodsSkuListBean.isSelected()) {
                goodsSkuListBean.setSelected(true);
                // goodsVipId is converted with Integer.valueOf. For example, beans with ids 5
                // (selected), 7 (unselected) and 9 (selected) produce [5, 9], in list order.
                list.add(Integer.valueOf(goodsSkuListBean.getGoodsVipId()));
            } else {
                goodsSkuListBean.setSelected(false);
            }

        }
        // setOnPreparDataListener must be called before submit is pressed, because no null check
        // is made here.
        listener.onPrepared(list);
    }

    public void setOnPreparDataListener(OnPreparData listener) {
        this.listener = listener;
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_flower_type_cancel:
                for (int i = 0; i < skuList.size(); i++) {
                        skuList.get(i).setSelected(true);
                }
                dismiss();
                break;
            // The ids are reported before dismiss, so the callback runs while the popup is still
            // showing.
            case R.id.but_put:
                submitSelectedIds();
                dismiss();
                break;
        }
    }

    RecyclerViewBaseAdapter<MemberDiscountListModel.DataBean.GoodsListBean.GoodsColorListBean.GoodsSkuListBean, SimpleViewHolder> adapter =
            new RecyclerViewBaseAdapter<MemberDiscountListModel.DataBean.GoodsListBean.GoodsColorListBean.GoodsSkuListBean, SimpleViewHolder>() {

                @Override
                protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                    //创建视图
                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.flower_type_list_view, null));
                }

                @Override
                protected void bindData(SimpleViewHolder viewHolder, final MemberDiscountListModel.DataBean.GoodsListBean.GoodsColorListBean.GoodsSkuListBean skuBean, int position) {
                    ImageView selectButton = (ImageView) ViewUtil.findView(viewHolder.itemView, R.id.img_selector_button);
                    ZImageView zImageView = (ZImageView) ViewUtil.findView(viewHolder.itemView, R.id.img_flower);
                    TextView flowerName = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_flower_type_name);

                    zImageView.setImageUri(skuBean.getGoodsImage());
                    flowerName.setText(skuBean.getGoodsSpec());

                    // The handler flips the bean's flag and refreshes the whole list, so the icon
                    // below is recomputed from the bean on rebind instead of being changed in
                    // place.
                    selectButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            skuBean.setSelected(!skuBean.isSelected());
                            adapter.notifyDataSetChanged();
                        }
                    });
                    if (skuBean.isSelected()) {
                        selectButton.setImageResource(R.mipmap.pitch_on_gray_icon);
                    } else {
                        selectButton.setImageResource(R.mipmap.unselected_gray_icon);
                    }
                    // With selectable false the icon is GONE, so its click listener cannot be
                    // reached and rows cannot be toggled from the UI. Previously set flags are
                    // still kept in the beans.
                    if (selectable) {
                        selectButton.setVisibility(View.VISIBLE);
                    } else {
                        selectButton.setVisibility(View.GONE);
                    }

                }
            };

    /**
     * Receives the goodsVipIds of the selected beans as a freshly built list, which is empty when
     * nothing is selected.
     */
    public interface OnPreparData {
        void onPrepared(ArrayList<Integer> selectedIds);
    }
}
