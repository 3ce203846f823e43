/*
 * Shows a filter popup under an anchor view where the user picks one of three changePriceFlag
 * options (params -1, 1 and 0) and toggles two initial-price buttons, then reports the choice to a
 * listener on confirm. The constructor reads the caller's current param and sort list into fields,
 * and then initView builds the option list and the views from them. showBelowAnchor defers
 * placement to showAnchored, which sizes the popup to fill the space under the anchor. Selection
 * lives in the select flags of paramList, and the two buttons live in three booleans that
 * updateButtonStyles turns into colours.
 */
package com.pririvel.seller.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.SearchParam;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 改价商品弹窗
 */

public class ChangePriceParamPopup extends PopupWindow implements View.OnClickListener {
    private ZRecyclerView recyclerView;
    private TextView hasInitialPriceView;
    private TextView noInitialPriceView;
    /**
     * Area below the card; tapping it dismisses the popup without calling the listener.
     */
    private View dimView;

    /**
     * Renders paramList; item clicks and reset both change flags on the list entries and then call
     * notifyDataSetChanged so rows recolour.
     */
    private RecyclerViewBaseAdapter adapter;

    /**
     * The entry whose select flag is true is the current choice; confirm scans this list for it.
     */
    final ArrayList<SearchParam> paramList = new ArrayList<>();
    /**
     * Copy of the caller's param, used only in initView to decide which list entry starts
     * selected.
     */
    SearchParam selectedParam;
    private final Context context;

    /** 两个价格筛选按钮的选中状态 */
    private boolean hasInitialPriceSelected;
    private boolean noInitialPriceSelected;
    /** 是否已应用按钮筛选（两个按钮都选中时据此决定是否高亮） */
    private boolean filterActive;

    /**
     * Codes written into and read from the sort list exchanged with the caller: 0 means
     * has-initial-price and 1 means no-initial-price.
     */
    private static final Integer CONTENT_HAS_INITIAL_PRICE = 0;
    private static final Integer CONTENT_NO_INITIAL_PRICE = 1;

    /**
     * Copies key, param, label and select flag, so the popup keeps its own object instead of the
     * caller's.
     */
    private static SearchParam copySearchParam(SearchParam src) {
        SearchParam c = new SearchParam(src.getKey(), src.getParam(), src.getLabel());
        c.setSelect(src.isSelect());
        return c;
    }

    /**
     * Picks one of four looks: if only one flag is set, only that button is highlighted; if both
     * are set and filterActive is true, both are highlighted; otherwise both are plain. For
     * example, a sort list of [0, 1] sets both flags and filterActive, so both buttons start
     * highlighted.
     */
    private void updateButtonStyles() {
        if (noInitialPriceSelected && !hasInitialPriceSelected) {
            hasInitialPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
            noInitialPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_24dp));
            hasInitialPriceView.setTextColor(context.getResources().getColor(R.color.color_333333));
            noInitialPriceView.setTextColor(context.getResources().getColor(R.color.color_FF5564));
        } else if (!noInitialPriceSelected && hasInitialPriceSelected) {
            hasInitialPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_24dp));
            noInitialPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_24dp));
            hasInitialPriceView.setTextColor(context.getResources().getColor(R.color.color_FF5564));
            noInitialPriceView.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else if (noInitialPriceSelected && hasInitialPriceSelected && filterActive) {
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
    }

    /**
     * Must run after the constructor has set context, the two flags and filterActive, because the
     * updateButtonStyles call below reads them.
     */
    private void initView(Context context) {
        paramList.clear();
        paramList.add(new SearchParam("changePriceFlag", "-1", "全部"));
        paramList.add(new SearchParam("changePriceFlag", "1", "已改价"));
        paramList.add(new SearchParam("changePriceFlag", "0", "未改价"));

        // Marks the entry whose param equals the saved one; with no saved param, an empty one, or
        // no match, the -1 entry is marked instead.
        boolean hasSelect = false;
        if (selectedParam != null && !TextUtils.isEmpty(selectedParam.getParam())) {
            for (SearchParam param : paramList) {
                if (TextUtils.equals(param.getParam(), selectedParam.getParam())) {
                    param.setSelect(true);
                    hasSelect = true;
                    break;
                }
            }
        }
        if (!hasSelect) {
            paramList.get(0).setSelect(true);
        }

        float elevation = context.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        setElevation(elevation);

        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.popwindow_change_price_param_view, null);
        setContentView(rootView);

        setFocusable(true);
        setTouchable(true);
        // Outside touches don't dismiss; dismissal goes through the dim view, the confirm button,
        // or the popup's own focus handling.
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        hasInitialPriceView = rootView.findViewById(R.id.tv_has_initial_price);
        noInitialPriceView = rootView.findViewById(R.id.tv_no_initial_price);
        dimView = rootView.findViewById(R.id.pop_dim_below_card);
        recyclerView = rootView.findViewById(R.id.rcv_search_type);
        View btnReset = rootView.findViewById(R.id.btn_reset);
        View btnConfirm = rootView.findViewById(R.id.btn_confirm);

        hasInitialPriceView.setOnClickListener(this);
        noInitialPriceView.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        dimView.setOnClickListener(this);

        // Runs only after the two button views are looked up above, so that their initial colours
        // reflect the flags from the constructor.
        updateButtonStyles();

        (adapter = new RecyclerViewBaseAdapter<SearchParam, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.item_search_param, null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, SearchParam data, int position) {
                TextView item = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_content);
                item.setText(data.getLabel());
                // Selected rows get the highlight text colour and all others the plain one, so
                // bindData must run again after any flag changes.
                String color = data.isSelect() ? "#ff5565" : "#333333";
                item.setTextColor(Color.parseColor(color));
            }
        }).setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<SearchParam>() {
            @Override
            public void onItemClick(View view, SearchParam data, int position) {
                // Tapping the already-selected row does nothing; otherwise this row is selected
                // and every other row is cleared, keeping a single choice.
                if (!data.isSelect()) {
                    data.setSelect(true);
                    for (SearchParam param : paramList) {
                        if (param != data) {
                            param.setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);

        adapter.setDataAndNotify(paramList);
    }

    /** 在锚点下方显示，高度为锚点以下到 decor 底部的剩余空间 */
    private void showAnchored(View anchor, View decor) {
        // Places the popup's top edge at the anchor's bottom, measured in decor coordinates. For
        // example, with the anchor's top at screen y 300, the decor's top at 0 and an anchor
        // height of 120, yOffset is 420; with a 2000 px decor, the popup height becomes 1580.
        int[] anchorLoc = new int[2];
        int[] decorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        decor.getLocationOnScreen(decorLoc);
        int anchorH = anchor.getHeight();
        // A view that has not been laid out reports height 0, so it is measured unconstrained to
        // get a usable height.
        if (anchorH <= 0) {
            anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            anchorH = anchor.getMeasuredHeight();
        }
        // Converts a dip gap to pixels; the dip value here is 0, so the gap adds nothing.
        int gap = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics()));
        int yOffset = anchorLoc[1] - decorLoc[1] + anchorH + gap;
        // Clamped to at least 1 so that an anchor at or below the decor's bottom still gives a
        // positive height.
        int h = Math.max(1, decor.getHeight() - yOffset);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(h);
        // TOP|START gravity makes the x and y offsets count from the decor's top-left corner.
        showAtLocation(decor, Gravity.TOP | Gravity.START, 0, yOffset);
    }

    public ChangePriceParamPopup(Context context, SearchParam currentSearchParam,
                                 ArrayList<Integer> currentSortList) {
        super(context);
        this.context = context;
        // A null sort list is treated as empty; filterActive becomes true for any non-empty list,
        // even one holding neither code.
        ArrayList<Integer> safeSort = currentSortList != null ? currentSortList : new ArrayList<>();
        this.noInitialPriceSelected = safeSort.contains(CONTENT_NO_INITIAL_PRICE);
        this.hasInitialPriceSelected = safeSort.contains(CONTENT_HAS_INITIAL_PRICE);
        this.filterActive = !safeSort.isEmpty();
        this.selectedParam = currentSearchParam != null ? copySearchParam(currentSearchParam) : null;
        // Called last, because it reads every field set above.
        initView(context);
    }

    /**
     * Optional; when it is unset, confirm only dismisses.
     */
    private OnCallBackListener confirmListener;

    public void setOnCallBackListener(OnCallBackListener callBackListener) {
        this.confirmListener = callBackListener;
    }

    public void showBelowAnchor(View anchor) {
        // Placement needs an Activity's decor view, so with any other context the popup is never
        // shown.
        if (!(context instanceof Activity)) {
            return;
        }
        final View decor = ((Activity) context).getWindow().getDecorView();
        // Posting defers showAnchored to a later run of the UI queue, after the current layout
        // work, so on-screen locations and sizes are filled in.
        decor.post(() -> showAnchored(anchor, decor));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Toggling either button sets filterActive, so a later state with both flags on is shown
        // as highlighted.
        if (id == R.id.tv_has_initial_price) {
            filterActive = true;
            hasInitialPriceSelected = !hasInitialPriceSelected;
            updateButtonStyles();
        } else if (id == R.id.tv_no_initial_price) {
            filterActive = true;
            noInitialPriceSelected = !noInitialPriceSelected;
            updateButtonStyles();
        } else if (id == R.id.btn_reset) {
            hasInitialPriceSelected = false;
            noInitialPriceSelected = false;
            filterActive = false;
            for (SearchParam param : paramList) {
                param.setSelect(TextUtils.equals(param.getParam(), "-1"));
            }
            adapter.notifyDataSetChanged();
            updateButtonStyles();
        } else if (id == R.id.btn_confirm) {
            SearchParam selected = null;
            for (SearchParam param : paramList) {
                if (param.isSelect()) {
                    selected = param;
                    break;
                }
            }
            final ArrayList<Integer> sortCriteria = new ArrayList<>(2);
            if (hasInitialPriceSelected) {
                sortCriteria.add(CONTENT_HAS_INITIAL_PRICE);
            }
            if (noInitialPriceSelected) {
                sortCriteria.add(CONTENT_NO_INITIAL_PRICE);
            }
            if (confirmListener != null && selected != null) {
                confirmListener.onConfirm(selected, sortCriteria);
            }
            dismiss();
        } else if (id == R.id.pop_dim_below_card) {
            dismiss();
        }
    }

    /**
     * list holds the codes 0 and/or 1 as defined by CONTENT_HAS_INITIAL_PRICE and
     * CONTENT_NO_INITIAL_PRICE.
     */
    public interface OnCallBackListener {
        void onConfirm(SearchParam param, ArrayList<Integer> list);
    }
}
