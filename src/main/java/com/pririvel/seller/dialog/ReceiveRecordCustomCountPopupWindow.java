/*
 * Shows a full-screen popup that lists customers with counts in a three-column grid, puts an "all"
 * entry with id "-1" at the top, and lets the user pick one customer, search, reset or confirm.
 * initRealNameList makes private copies of the caller's list, and the adapter is built after it so
 * that it is handed the list those copies produced. customerList is what the adapter shows and
 * allCustomerList is what search filters and selection marks; the two share item objects, and
 * originalCustomerList is a separate snapshot that reset copies from. erpCustomerId tracks the
 * current choice and is passed to the listener on confirm. A layout observer grows or shrinks the
 * content area as the soft keyboard opens or closes.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.seller.R;
import com.pririvel.seller.model.ReceiveRecordErpCodeCustomerCountModel;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.adapter.ReceiveRecordCustomCountAdapter;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class ReceiveRecordCustomCountPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private LinearLayout contentLayout;
    private LinearLayout ll_view;
    private TextView resetText;
    private TextView determineTextView;
    private TextView tvName;
    private ImageView imgClose;
    private final ZRecyclerView mRecyclerView;
    private EditText editSearch;
    private ReceiveRecordCustomCountAdapter mAdapter;

    /**
     * Rows currently handed to the adapter: either the full list or the latest non-empty search
     * result.
     */
    private ArrayList<ReceiveRecordErpCodeCustomerCountModel> customerList = new ArrayList<>();
    /**
     * Snapshot with only the "all" entry checked; reset rebuilds from a copy of it, so the
     * snapshot itself is never shown or edited.
     */
    private ArrayList<ReceiveRecordErpCodeCustomerCountModel> originalCustomerList = new ArrayList<>();
    /**
     * Full list, including the "all" entry, that each search filters and each item click updates.
     */
    private ArrayList<ReceiveRecordErpCodeCustomerCountModel> allCustomerList = new ArrayList<>();
    /**
     * Last keyboard state seen by the layout observer; used to react only when that state flips.
     */
    private boolean isKeyboardShown = false; // 初始状态键盘未显示
    /**
     * Id of the current choice, with "-1" meaning the "all" entry; set by initRealNameList, item
     * clicks and reset, and read on confirm.
     */
    private String erpCustomerId = "-1";
    private onClickListener listener;

    /**
     * selectedErpCustomId must not be null, since initRealNameList calls equals on it. The popup
     * is shown before its views and list are wired up.
     */
    public ReceiveRecordCustomCountPopupWindow(Context context, ArrayList<ReceiveRecordErpCodeCustomerCountModel> list, String selectedErpCustomId) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.distribution_custom_count_popwindow, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // A background drawable is set so the outside-touch setting takes effect on older platform
        // versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.showAsDropDown(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        contentLayout = view.findViewById(R.id.ll_content);
        ll_view = view.findViewById(R.id.ll);
        // Tapping the area around the content panel closes the popup without reporting a choice.
        ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        resetText = view.findViewById(R.id.btn_reset);
        determineTextView = view.findViewById(R.id.btn_confirm);
        tvName = view.findViewById(R.id.tv_name);
        imgClose = view.findViewById(R.id.img_close);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        editSearch = view.findViewById(R.id.et_search);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String searchValue = StringUtil.clean(v.getText().toString());
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (ToolUtils.isNullOrEmpty(searchValue)) {
                        // An empty query makes customerList the same object as allCustomerList
                        // again.
                        customerList = allCustomerList;
                        mAdapter.setData(customerList);
                    } else {
                        ArrayList<ReceiveRecordErpCodeCustomerCountModel> listNew = new ArrayList<>();
                        for (int i = 0; i < allCustomerList.size(); i++) {
                            // The invoice name is matched when it is present; customer name is
                            // matched only when the invoice name is empty. The two tests exclude
                            // each other, so an item is added at most once. Example: query "North"
                            // keeps an item with invoice name "North Depot", and also one with no
                            // invoice name whose customer name is "North Yard".
                            if (!ToolUtils.isNullOrEmpty(allCustomerList.get(i).getInvoiceName()) && allCustomerList.get(i).getInvoiceName().contains(searchValue)) {
                                listNew.add(allCustomerList.get(i));
                            }
                            if (ToolUtils.isNullOrEmpty(allCustomerList.get(i).getInvoiceName()) && allCustomerList.get(i).getCustomerName().contains(searchValue)) {
                                listNew.add(allCustomerList.get(i));
                            }
                        }
                        // With no match an empty list is shown, but customerList is kept. With
                        // matches, customerList becomes the result. Each search filters the full
                        // list, and an empty search shows the full list again.
                        if (listNew.size() == 0) {
                            mAdapter.setData(listNew);
                        } else {
                            customerList = listNew;
                            mAdapter.setData(customerList);
                        }
                        Log.e("erpCustomerId", erpCustomerId + "+++");
                    }
                    // The keyboard is hidden after each search, and returning true consumes the
                    // action.
                    KeyboardUtil.hideKeyboard(editSearch);
                    return true;
                }
                return false;
            }
        });

        // All three buttons share the popup's onClick, which branches on view id.
        resetText.setOnClickListener(ReceiveRecordCustomCountPopupWindow.this);
        determineTextView.setOnClickListener(ReceiveRecordCustomCountPopupWindow.this);
        imgClose.setOnClickListener(ReceiveRecordCustomCountPopupWindow.this);

        // Must run before the adapter is built, because the adapter is handed customerList as set
        // here.
        initRealNameList(list, selectedErpCustomId);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mAdapter = new ReceiveRecordCustomCountAdapter(context, customerList);
        mAdapter.setOnItemClickListener(new ReceiveRecordCustomCountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String customId, String customName) {
                // Exactly one item in the full list is left checked, found by id. customerList,
                // which the adapter shows, holds the same objects.
                erpCustomerId = customId;
                for (int i = 0; i < allCustomerList.size(); i++) {
                    if (allCustomerList.get(i).getErpCustomerId().equals(customId)) {
                        allCustomerList.get(i).setChecked(true);
                    } else {
                        allCustomerList.get(i).setChecked(false);
                    }
                }
                // Rebinding customerList redraws the check marks while keeping any current search
                // result on screen.
                mAdapter.setData(customerList);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // The observer is registered on the popup's root view and stays attached for the popup's
        // lifetime.
        observeKeyboard(view);

    }


    /**
     * 使用 ViewTreeObserver 监听键盘变化
     */
    private void observeKeyboard(View popupView) {
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keyboard height is the root view height minus the bottom of the visible frame.
                // Example: a 2000 px root with visible bottom 1200 gives 800 px, above the 300 px
                // threshold, so the keyboard counts as open.
                Rect rect = new Rect();
                popupView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = popupView.getRootView().getHeight();
                int keyboardHeight = screenHeight - rect.bottom;

                // 判断键盘是否显示
                boolean isKeyboardVisible = keyboardHeight > screenHeight * 0.15; // 键盘显示时通常高度超过屏幕的 15%

                // 只有状态变化时才更新布局
                if (isKeyboardVisible != isKeyboardShown) {
                    // Changing the layout params triggers another layout pass, and with it this
                    // callback; acting only on a state change keeps that from repeating.
                    isKeyboardShown = isKeyboardVisible;

                    // 调整 contentLayout 高度
                    ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
                    if (isKeyboardVisible) {
                        Log.d("Keyboard", "键盘打开，高度为：" + keyboardHeight);
                        // dp is converted to pixels with the display density; at density 3.0, 600
                        // dp becomes 1800 px.
                        params.height = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 600, context.getResources().getDisplayMetrics());    // 键盘打开时将高度设置为 600dp
                    } else {
                        Log.d("Keyboard", "键盘关闭");
                        params.height = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 400, context.getResources().getDisplayMetrics());    // 键盘关闭时将高度恢复为 400dp
                    }
                    contentLayout.setLayoutParams(params);
                }
            }
        });
    }


    /**
     * Gson round-trips make new item objects, so checking items here never changes the caller's
     * list. Only the "all" entry's flag depends on selectedErpCustomId; other items keep the
     * checked flags they arrived with.
     */
    private void initRealNameList(ArrayList<ReceiveRecordErpCodeCustomerCountModel> list, String selectedErpCustomId) {
        String json = new Gson().toJson(list);
        ArrayList<ReceiveRecordErpCodeCustomerCountModel> listNew = new Gson().fromJson(json, new TypeToken<ArrayList<ReceiveRecordErpCodeCustomerCountModel>>() {
        }.getType());
        ReceiveRecordErpCodeCustomerCountModel ncStoreBean = new ReceiveRecordErpCodeCustomerCountModel();
        if (selectedErpCustomId.equals("-1")) {
            ncStoreBean.setChecked(true);
        } else {
            ncStoreBean.setChecked(false);

        }
        ncStoreBean.setInvoiceName("全部");
        ncStoreBean.setErpCustomerId("-1");
        ncStoreBean.setCount(0);
        // The "all" entry is inserted at index 0 with count 0, which the reset snapshot relies on.
        listNew.add(0, ncStoreBean);

        // Both fields point to one list object, so check changes through either are seen by both.
        customerList = listNew;
        allCustomerList = listNew;

        // The first checked item sets the starting choice; if none is checked, erpCustomerId keeps
        // its "-1" default.
        for (int i = 0; i < customerList.size(); i++) {
            if (customerList.get(i).isChecked()) {
                erpCustomerId = customerList.get(i).getErpCustomerId();
                break;
            }
        }

        //储存一份初始化列表，重置要用
        String json2 = new Gson().toJson(listNew);
        // A second copy is made so that later check changes to the live list do not reach the
        // snapshot.
        originalCustomerList = new Gson().fromJson(json2, new TypeToken<ArrayList<ReceiveRecordErpCodeCustomerCountModel>>() {
        }.getType());
        for (int i = 0; i < originalCustomerList.size(); i++) {
            if (i == 0) {
                originalCustomerList.get(i).setChecked(true);
            } else {
                originalCustomerList.get(i).setChecked(false);
            }

        }
    }

    /**
     * Receives the chosen erp customer id, or "-1" for the "all" entry.
     */
    public interface onClickListener {
        void onCustomerSelected(String errpCustomerId);
    }

    public void setOnCustomerSelectListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_reset:
                // Reset works on a fresh copy so originalCustomerList stays intact for later
                // resets; both live lists then point to that copy.
                String json2 = new Gson().toJson(originalCustomerList);
                ArrayList<ReceiveRecordErpCodeCustomerCountModel> dataNew = new Gson().fromJson(json2, new TypeToken<ArrayList<ReceiveRecordErpCodeCustomerCountModel>>() {
                }.getType());
                customerList = dataNew;
                allCustomerList = dataNew;
                mAdapter.setData(dataNew);
                // The cast holds because the grid layout manager set in the constructor is a
                // LinearLayoutManager subclass.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(0, 0);
                // Clearing the field does not fire a search; the full list is already shown.
                editSearch.setText("");
                erpCustomerId = "-1";
                break;
            case R.id.btn_confirm:
                // Without a listener, confirm neither reports anything nor closes the popup.
                if (listener != null) {
                    Log.e("erpCustomerId", erpCustomerId + "---");
                    listener.onCustomerSelected(erpCustomerId);
                    dismiss();
                }
                break;
        }
    }

}
