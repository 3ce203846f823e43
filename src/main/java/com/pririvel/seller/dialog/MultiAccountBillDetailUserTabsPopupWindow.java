/*
 * Shows a full-screen popup for choosing one merchant tab, with a keyword search, a reset button
 * and a confirm button. The constructor deep-copies the caller's tabs through a Gson round trip
 * and puts a sentinel "all" tab at index 0. The working list is `tabs`, the pristine copy kept for
 * reset is `originalTabs`, and both are shared with the click and search handlers. A search
 * filters the adapter's view without changing `tabs`. Confirm passes the adapter's selected tab to
 * the listener, and callers can test that tab with `isAllTab`. A global-layout listener switches
 * the content height between 600dp and 400dp as the soft keyboard opens and closes.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.seller.R;
import com.pririvel.seller.model.BillDetailGoodsListModel;
import com.pririvel.seller.view.multiaccountbill.adapter.BillDetailUserTabsPopupAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

/**
 * 多个账户 账单 商户tab弹窗
 */
public class MultiAccountBillDetailUserTabsPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * 搜索输入框
     */
    private EditText searchEditText;

    /**
     * 重置按钮
     */
    private Button resetButton;

    /**
     * 确认按钮
     */
    private Button confirmButton;

    /**
     * 标题
     */
    private TextView titleView;

    /**
     * 关闭按钮
     */
    private ImageView closeButton;

    /**
     * The root fills the window; the content layout is the panel whose height the keyboard
     * observer resizes.
     */
    private LinearLayout rootLayout;
    private LinearLayout contentLayout;

    /**
     * 列表
     */
    private final ZRecyclerView recyclerView;



    /**
     * 列表适配器
     */
    private BillDetailUserTabsPopupAdapter adapter;

    private final Context context;

    /**
     * Working list: index 0 is always the sentinel "all" tab, followed by copies of the caller's
     * tabs in their original order.
     */
    private ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab> tabs = new ArrayList();
    /**
     * Independent deep copy of `tabs` taken at construction; reset restores from it so that later
     * changes to `tabs` cannot leak into the restore.
     */
    private ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab> originalTabs = new ArrayList();

    /**
     * Adapter position, which is the caller's index plus one because of the "all" tab at position
     * 0.
     */
    private int selectedIndex;
    /**
     * Last keyboard state seen by the layout observer, so the height is changed only on a
     * transition.
     */
    private boolean keyboardVisible = false;

    /**
     * Receives the tab chosen on confirm, which may be the sentinel "all" tab.
     */
    public interface OnUserTabConfirmListener{
        void onTabConfirmed(BillDetailGoodsListModel.PayGoodsDetailTab tabValue);
    }

    private OnUserTabConfirmListener confirmListener;


    /**
     * @param context 上下文
     * @param tabValues 商户tab列表数据
     * @param selectedTabIndex 当前选择的商户tab所处下标
     */
    public MultiAccountBillDetailUserTabsPopupWindow(Context context, ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab> tabValues, int selectedTabIndex) {
        // Width and height are MATCH_PARENT, so the popup covers the screen and the content panel
        // sits inside it. The focusable flag, a non-null background and outside touch let the
        // popup take input and be dismissed from outside or with back.
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.multi_account_bill_detail_user_tabs_popwindow, null);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        contentLayout = view.findViewById(R.id.ll_bill_detail_user_tabs_pop_content);
        rootLayout = view.findViewById(R.id.ll_bill_detail_user_tabs_pop_root);
        rootLayout.setOnClickListener(this);

        resetButton = view.findViewById(R.id.btn_bill_detail_user_tabs_pop_reset);
        confirmButton = view.findViewById(R.id.btn_bill_detail_user_tabs_pop_confirm);
        titleView = view.findViewById(R.id.tv_bill_detail_user_tabs_pop_title);
        closeButton = view.findViewById(R.id.img_bill_detail_user_tabs_pop_close);

        recyclerView = view.findViewById(R.id.rv_bill_detail_user_tabs_pop);

        searchEditText = view.findViewById(R.id.et_bill_detail_user_tabs_pop_search);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action filters; other editor actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    //按关键字筛选并隐藏软键盘
                    String keyword = StringUtil.trim(searchEditText.getText() != null ? searchEditText.getText().toString() : "");
                    filterTabs(keyword);
                    KeyboardUtil.hideKeyboard(searchEditText);
                    return true;
                }
                return false;
            }
        });

        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // 深拷贝，避免修改原始数据
        ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab> deepCopiedTabValues = new Gson().fromJson(new Gson().toJson(tabValues), new TypeToken<ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab>>() {}.getType());
        // Gson yields null when the source list is null, so an empty list stands in, and the
        // sentinel can still be inserted.
        if (deepCopiedTabValues == null) {
            deepCopiedTabValues = new ArrayList<>();
        }
        BillDetailGoodsListModel.PayGoodsDetailTab allTab = new BillDetailGoodsListModel.PayGoodsDetailTab();
        // The store name is a sentinel that a real store name is not expected to equal; `isAllTab`
        // matches on this exact string.
        allTab.setStoreName("\0__BILL_DETAIL_TAB_ALL__");
        deepCopiedTabValues.add(0, allTab);
        tabs = deepCopiedTabValues;
        // A second round trip makes `originalTabs` share no objects with `tabs`. It includes the
        // sentinel, so a reset restores the "all" tab too.
        originalTabs = new Gson().fromJson(new Gson().toJson(tabs), new TypeToken<ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab>>() {}.getType());
        if (originalTabs == null) {
            originalTabs = new ArrayList<>();
        }
        // `validMax` equals the caller's tab count. For example, with 3 caller tabs, `tabs` has 4
        // entries and `validMax` is 3: a selected index of 2 maps to position 3, while 3 or -1
        // falls back to position 0, the "all" tab.
        int validMax = tabs.size() - 1;
        if (selectedTabIndex < 0 || selectedTabIndex >= validMax) {
            selectedIndex = 0;
        } else {
            selectedIndex = selectedTabIndex + 1;
        }

        adapter = new BillDetailUserTabsPopupAdapter(context);
        adapter.setTabs(tabs, selectedIndex);

        adapter.setOnItemClickListener(new BillDetailUserTabsPopupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int currentSelectedIndex) {

            }
        });
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);
        observeKeyboard(view);
    }

    /**
     * A blank keyword shows a fresh copy of the whole list. Otherwise the "all" tab is always
     * kept, and each other tab stays if its store name contains the keyword as a case-sensitive
     * substring: "ea" keeps "Tea Shop" but not "TEA". Only the adapter's list changes; `tabs`
     * stays whole.
     */
    private void filterTabs(String keyword) {
        if (StringUtil.isBlank(keyword)) {
            adapter.refreshTabs(copyTabs(tabs));
        } else {
            ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab> searchTabs = new ArrayList<>();
            if (!tabs.isEmpty()) {
                searchTabs.add(tabs.get(0));
            }
            for (int i = 1; i < tabs.size(); i++) {
                BillDetailGoodsListModel.PayGoodsDetailTab item = tabs.get(i);
                if (item != null) {
                    String storeName = StringUtil.nullToEmpty(item.getStoreName());
                    if (StringUtil.isNotEmpty(storeName) && storeName.contains(keyword)) {
                        searchTabs.add(item);
                    }
                }
            }
            adapter.refreshTabs(searchTabs);
        }
    }

    /**
     * Deep copy through a Gson round trip, so the adapter can hold items that share no objects
     * with `tabs`. A null source or a null result gives an empty list.
     */
    private static ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab> copyTabs(ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab> source) {
        if (source == null) {
            return new ArrayList<>();
        }
        ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab> copy = new Gson().fromJson(new Gson().toJson(source), new TypeToken<ArrayList<BillDetailGoodsListModel.PayGoodsDetailTab>>() {}.getType());
        return copy != null ? copy : new ArrayList<>();
    }

    public static boolean isAllTab(BillDetailGoodsListModel.PayGoodsDetailTab tabValue) {
        return tabValue != null && "\0__BILL_DETAIL_TAB_ALL__".equals(tabValue.getStoreName());
    }

    /**
     * The keyboard height is taken as the root view height minus the bottom of the visible frame.
     * For example, with a 2000px root and a frame bottom of 1200, the difference is 800, which
     * exceeds the 300 threshold (15%), so the keyboard is treated as shown and the panel grows to
     * 600dp.
     */
    private void observeKeyboard(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                int heightDiff = view.getRootView().getHeight() - rect.bottom;
                // 如果高度差超过一定阈值，认为键盘弹出
                boolean isKeyboardVisible = heightDiff > view.getRootView().getHeight() * 0.15;
                // 仅在状态真正变化时调整高度
                if (isKeyboardVisible != keyboardVisible) {
                    keyboardVisible = isKeyboardVisible;
                    ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
                    if (isKeyboardVisible) {
                        // 设置高度为600dp
                        layoutParams.height = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 600,
                                context.getResources().getDisplayMetrics());
                    } else {
                        // 设置高度为400dp
                        layoutParams.height = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 400,
                                context.getResources().getDisplayMetrics());
                    }
                    contentLayout.setLayoutParams(layoutParams);
                }
            }
        });
    }

    public void setOnUserTabConfirmListener(OnUserTabConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * A null anchor makes this a no-op. Otherwise the popup is placed at 0,0 over the anchor's
     * root view.
     */
    public void show(View anchorView) {
        if (anchorView == null) {
            return;
        }
        showAtLocation(anchorView.getRootView(), Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_bill_detail_user_tabs_pop_reset) {
            // Restores from a fresh copy of `originalTabs`. Clearing the search text does not
            // refilter the list, so the full list is pushed to the adapter directly.
            tabs = copyTabs(originalTabs);
            if (searchEditText != null) {
                searchEditText.setText("");
            }
            // Returns to the selection chosen in the constructor, and falls back to the "all" tab
            // if that index is outside the list.
            int recoverIndex = selectedIndex;
            if (!tabs.isEmpty() && (recoverIndex < 0 || recoverIndex >= tabs.size())) {
                recoverIndex = 0;
            }
            adapter.setTabs(tabs, recoverIndex);
            recyclerView.scrollToPosition(0);

        } else if (id == R.id.img_bill_detail_user_tabs_pop_close) {
            dismiss();
        } else if (id == R.id.btn_bill_detail_user_tabs_pop_confirm) {
            if (confirmListener != null) {
                // The selected tab comes from the adapter, so it reflects whatever the user picked
                // in the possibly filtered list.
                confirmListener.onTabConfirmed(adapter.getSelectedTab());
            }
            dismiss();
        }
    }
}
