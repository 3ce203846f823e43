/*
 * Shows a full-width filter popup for price changes. It has toggle chips for no initial price, has
 * initial price and member price, a list of pull-down types shown by
 * DistributionChangePriceAdapter, and reset and confirm buttons. The constructor seeds the toggle
 * flags from the caller, initViews wires every click to onClick and paints the chips through
 * updateStyles, and showAt positions the window under an anchor view. Toggles flip the flags and
 * repaint, and reset clears them and re-checks the list items. Confirm hands items and all four
 * flags to the registered mOnConfirmListener and closes the window.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.seller.R;
import com.pririvel.seller.model.PullDownTypeBean;
import com.pririvel.seller.view.posdistribution.adapter.DistributionChangePriceAdapter;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

import java.util.ArrayList;

public class ChangePricePopWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private LinearLayout container;
    private ZRecyclerView recyclerView;
    private TextView noInitialPriceView;
    private TextView hasInitialPriceView;
    private TextView memberPriceView;
    private TextView resetButton;
    private TextView confirmButton;
    private DistributionChangePriceAdapter adapter;
    /**
     * The list shown and handed back on confirm. It starts as the caller's list, and after an item
     * selection it is replaced by a detached copy.
     */
    private ArrayList<PullDownTypeBean> items = new ArrayList<>();
    private boolean noInitialChecked;
    private boolean hasInitialChecked;
    private boolean memberChecked;
    /**
     * Set by any chip tap and cleared only by reset. When it is false on construction, the two
     * initial-price flags are forced off.
     */
    private boolean hasSelection = false;
    private mOnConfirmListener confirmListener;

    public ChangePricePopWindow(Context mContext, ArrayList<PullDownTypeBean> pullDownTypeBeans, boolean noInitialChecked, boolean hasInitialChecked, boolean hasSelection, boolean memberChecked) {
        super(mContext);
        this.context = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.distribution_change_price_popwindow, null);
        this.setContentView(view);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // The member flag is copied whatever hasSelection is, while the initial-price flags are
        // kept only when hasSelection is true.
        this.hasSelection = hasSelection;
        if (!hasSelection) {
            this.noInitialChecked = false;
            this.hasInitialChecked = false;
        } else {
            this.noInitialChecked = noInitialChecked;
            this.hasInitialChecked = hasInitialChecked;
        }
        this.memberChecked = memberChecked;
        this.items = pullDownTypeBeans;

        initViews(view);
    }

    /**
     * Highlights each chip by its flag. The two initial-price chips are painted together. Exactly
     * one checked highlights that one; both checked highlights both only when hasSelection is
     * true; any other combination greys both. The member chip depends on memberChecked alone.
     */
    private void updateStyles() {
        // 初始价格
        if (noInitialChecked && !hasInitialChecked) { //根据是否选中改变背景和颜色
            hasInitialPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
            noInitialPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_24dp));
            hasInitialPriceView.setTextColor(context.getResources().getColor(R.color.color_333333));
            noInitialPriceView.setTextColor(context.getResources().getColor(R.color.color_FF5564));
        } else if (!noInitialChecked && hasInitialChecked) {
            hasInitialPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_24dp));
            noInitialPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
            hasInitialPriceView.setTextColor(context.getResources().getColor(R.color.color_FF5564));
            noInitialPriceView.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else if (noInitialChecked && hasInitialChecked && hasSelection) {
            hasInitialPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_24dp));
            noInitialPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_24dp));
            hasInitialPriceView.setTextColor(context.getResources().getColor(R.color.color_FF5564));
            noInitialPriceView.setTextColor(context.getResources().getColor(R.color.color_FF5564));
        } else {
            hasInitialPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
            noInitialPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
            hasInitialPriceView.setTextColor(context.getResources().getColor(R.color.color_333333));
            noInitialPriceView.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        // 会员价格
        if (memberChecked) { //根据是否选中改变背景和颜色
            memberPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_24dp));
            memberPriceView.setTextColor(context.getResources().getColor(R.color.color_FF5564));
        } else {
            memberPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
            memberPriceView.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.mRecyclerView);
        noInitialPriceView = view.findViewById(R.id.tv_no_initial_price); // 无初始价格
        hasInitialPriceView = view.findViewById(R.id.tv_has_initial_price); //有初始价格
        memberPriceView = view.findViewById(R.id.tv_member_price); // 会员价格
        resetButton = view.findViewById(R.id.btn_reset); // 重置按钮
        confirmButton = view.findViewById(R.id.btn_confirm); // 确认按钮
        container = view.findViewById(R.id.ll);
        hasInitialPriceView.setOnClickListener(this);
        noInitialPriceView.setOnClickListener(this);
        memberPriceView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // The container is registered with this listener too, but onClick has no branch for its
        // id, so taps on it change nothing.
        container.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DistributionChangePriceAdapter(context, items);
        recyclerView.setAdapter(adapter);
        // On selection, items becomes a copy made by serialising the adapter's list to JSON and
        // parsing it back. Later changes to items therefore do not touch the objects the adapter
        // was given, until reset passes items to the adapter. The adapter itself receives the
        // original list here.
        adapter.setOnItemClickListener(new DistributionChangePriceAdapter.OnItemClickListener() {
            @Override
            public void onItemSelected(ArrayList<PullDownTypeBean> pullDownTypes) {
                String json = new Gson().toJson(pullDownTypes);
                items = new Gson().fromJson(json, new TypeToken<ArrayList<PullDownTypeBean>>() {
                }.getType());
                Log.e("changePurchasePriceFlag", new Gson().toJson(items));
                adapter.setPullDownTypes(pullDownTypes);
            }
        });
        // Paints the chips from the flags seeded by the constructor, before the popup is shown.
        updateStyles();
    }

    public void setOnConfirmListener(mOnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Sets size, focus and outside-touch behaviour each time before showing. Below API 24 it drops
     * down from the anchor. From API 24 on, it reads the anchor's screen position and places the
     * window 2 px below its bottom edge; an anchor at y=300 with height 120 puts the window at
     * y=422.
     */
    public void showAt(View mButton) {
        // 设置弹出窗体的宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // 设置弹出窗体外部可点击
        this.setOutsideTouchable(true);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            showAsDropDown(mButton);
        } else {
            int[] a = new int[2];
            mButton.getLocationOnScreen(a);
            showAtLocation(mButton, Gravity.NO_GRAVITY, a[0], a[1] + mButton.getHeight() + 2);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each chip tap flips only its own flag and marks hasSelection, so the chips switch on and
        // off independently and both initial-price chips can be on at once.
        if (id == R.id.tv_no_initial_price) {
            hasSelection = true;
            noInitialChecked = !noInitialChecked;
            updateStyles();
        } else if (id == R.id.tv_has_initial_price) {
            hasSelection = true;
            hasInitialChecked = !hasInitialChecked;
            updateStyles();
        } else if (id == R.id.tv_member_price) {
            hasSelection = true;
            memberChecked = !memberChecked;
            updateStyles();
        } else if (id == R.id.btn_reset) {
            noInitialChecked = false;
            hasInitialChecked = false;
            hasSelection = false;
            memberChecked = false;
            for (PullDownTypeBean pullDownTypeBean : items) {
                if (pullDownTypeBean.getPullDownTypeStr().contains("全部")) {
                    pullDownTypeBean.setCheckTag(true);
                } else {
                    pullDownTypeBean.setCheckTag(false);
                }
            }
            adapter.setPullDownTypes(items);
            updateStyles();
        } else if (id == R.id.btn_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm(items, noInitialChecked, hasInitialChecked, hasSelection, memberChecked);
            }
            dismiss();
        }
    }

    /**
     * Callback for confirm. Its third boolean is named initialChecked but receives
     * hasInitialChecked.
     */
    public interface mOnConfirmListener {
        void onConfirm(ArrayList<PullDownTypeBean> pullDownTypes, boolean noInitialChecked, boolean initialChecked, boolean hasSelection, boolean memberChecked);
    }
}
