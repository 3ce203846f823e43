/*
 * Shows a full-screen account picker over a deep copy of the caller's balances, with an extra "全部"
 * row inserted at index 0. That row's account number is a sentinel string that isAllAccount
 * recognises. When the keyboard search action fires, the search box filters rows by display name
 * or account number. The reset button restores the list and selection captured at construction,
 * and confirm passes the adapter's selected account number to OnAccountConfirmListener before
 * dismissing. A global layout listener compares the visible display frame with the root height to
 * detect the soft keyboard and resizes the content area. Callers construct the popup, set the
 * listener, then call show.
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
import com.pririvel.seller.model.MultiAccountModel;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.multiaccountbill.adapter.MultiAccountBalanceCustomAdapter;
import com.pririvel.seller.view.multiaccountbill.billlist.MultiAccountAccountListView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class MultiAccountBalanceCustomPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Working list the adapter shows: the all-accounts row at index 0, followed by copies of the
     * caller's balances.
     */
    private ArrayList<MultiAccountModel.BalanceListBean> accountList = new ArrayList<>();
    /**
     * Separate deep copy of accountList taken at construction. Reset rebuilds accountList from it,
     * so later changes to accountList's beans do not alter this restore point.
     */
    private ArrayList<MultiAccountModel.BalanceListBean> originalList = new ArrayList<>();
    private Button resetButton, confirmButton;
    private LinearLayout contentLayout, outerLayout;
    /**
     * Last detected keyboard state. The layout listener resizes only when a newly detected state
     * differs from this, instead of on every layout pass.
     */
    private boolean keyboardVisible = false;
    private OnAccountConfirmListener confirmListener;
    private ImageView closeView;
    private TextView nameView;
    private final Context context;
    private final ZRecyclerView recyclerView;
    private MultiAccountBalanceCustomAdapter adapter;
    /**
     * Index into accountList, already shifted by one to allow for the all-accounts row at 0.
     */
    private int selectedIndex;
    private EditText searchEdit;

    public MultiAccountBalanceCustomPopupWindow(Context context,
                                                ArrayList<MultiAccountModel.BalanceListBean> balances, int selectedIndex) {
        super(context);
        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.multi_account_balance_custom_popwindow, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // 设置PopupWindow的消失监听器
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        contentLayout = contentView.findViewById(R.id.ll_content);
        outerLayout = (LinearLayout) contentView.findViewById(R.id.ll);
        outerLayout.setOnClickListener(this);
        resetButton = contentView.findViewById(R.id.btn_reset);
        confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
        nameView = contentView.findViewById(R.id.tv_name);
        closeView = contentView.findViewById(R.id.img_close);
        recyclerView = contentView.findViewById(R.id.mRecyclerView);
        searchEdit = contentView.findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the search action is handled and consumed; other IME actions return
                    // false so default handling proceeds. The keyword is trimmed before filtering.
                    String keyword = searchEdit.getText() != null ? searchEdit.getText().toString() : "";
                    keyword = StringUtil.trim(keyword);
                    filterAccounts(keyword);
                    KeyboardUtil.hideSoftInput(searchEdit);
                    return true;
                } else {
                    return false;
                }
            }
        });
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // A Gson round trip yields new bean objects, so the popup never changes the caller's
        // balances. A null balances list serialises to null and comes back null, which becomes an
        // empty list.
        String json = new Gson().toJson(balances);
        ArrayList<MultiAccountModel.BalanceListBean> copy = new Gson().fromJson(json, new TypeToken<ArrayList<MultiAccountModel.BalanceListBean>>() {
        }.getType());
        if (copy == null) copy = new ArrayList<>();

        // This synthetic row carries a sentinel account number, which isAllAccount matches
        // exactly, and the "全部" label.
        MultiAccountModel.BalanceListBean allOption = new MultiAccountModel.BalanceListBean();
        allOption.setAccountNo("\0__MULTI_ACCOUNT_ALL__");
        allOption.setLicenseName("全部");
        copy.add(0, allOption);
        accountList = copy;

        // A second round trip gives originalList bean objects that are separate from
        // accountList's, including the all-accounts row.
        String json2 = new Gson().toJson(accountList);
        originalList = new Gson().fromJson(json2, new TypeToken<ArrayList<MultiAccountModel.BalanceListBean>>() {
        }.getType());

        // The caller's index refers to balances, so it moves by one past the inserted row. For
        // example, with 3 balances (list size 4), index 2 becomes 3, index 3 becomes 4 ≥ 4 and
        // falls back to 0, and -1 selects the all-accounts row at 0.
        if (selectedIndex < 0) {
            this.selectedIndex = 0;
        } else {
            this.selectedIndex = selectedIndex + 1;
            if (this.selectedIndex >= accountList.size()) {
                this.selectedIndex = 0;
            }
        }

        adapter = new MultiAccountBalanceCustomAdapter(context);
        adapter.setBalances(accountList, this.selectedIndex);
        adapter.setOnItemClickListener(new MultiAccountBalanceCustomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int itemIndex) {
            }
        });

        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);

        observeKeyboard(contentView);
    }

    private void filterAccounts(String keyword) {
        // An empty or null keyword shows a fresh deep copy of the whole working list rather than
        // the list itself.
        if (ToolUtils.isNullOrEmpty(keyword)) {
            adapter.refreshBalances(copyList(accountList));
            return;
        }
        ArrayList<MultiAccountModel.BalanceListBean> filtered = new ArrayList<>();
        // The all-accounts row is kept on every non-empty search, so it stays selectable whatever
        // the keyword.
        if (!accountList.isEmpty()) {
            filtered.add(accountList.get(0));
        }
        // Starts at 1 to skip the all-accounts row. Matching is a case-sensitive substring test on
        // either the display name or the account number. Matched rows are added as the same bean
        // objects held in accountList, not copies.
        for (int i = 1; i < accountList.size(); i++) {
            MultiAccountModel.BalanceListBean item = accountList.get(i);
            if (item == null) continue;
            String displayName = MultiAccountAccountListView.getAccountName(item);
            String accountNo = StringUtil.nullToEmpty(item.getAccountNo());
            boolean match = false;
            if (StringUtil.isNotEmpty(displayName) && displayName.contains(keyword)) {
                match = true;
            }
            if (StringUtil.isNotEmpty(accountNo) && accountNo.contains(keyword)) {
                match = true;
            }
            if (match) {
                filtered.add(item);
            }
        }
        adapter.refreshBalances(filtered);
    }

    /**
     * Builds an independent deep copy through Gson; a null source or a null parse result gives an
     * empty list.
     */
    private static ArrayList<MultiAccountModel.BalanceListBean> copyList(ArrayList<MultiAccountModel.BalanceListBean> source) {
        if (source == null) return new ArrayList<>();
        String json = new Gson().toJson(source);
        ArrayList<MultiAccountModel.BalanceListBean> result = new Gson().fromJson(json, new TypeToken<ArrayList<MultiAccountModel.BalanceListBean>>() {
        }.getType());
        return result == null ? new ArrayList<MultiAccountModel.BalanceListBean>() : result;
    }

    /**
     * Identifies the synthetic all-accounts row by its sentinel account number; null returns
     * false.
     */
    public static boolean isAllAccount(MultiAccountModel.BalanceListBean balance) {
        return balance != null && "\0__MULTI_ACCOUNT_ALL__".equals(balance.getAccountNo());
    }

    private void observeKeyboard(final View rootView) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        rootView.getWindowVisibleDisplayFrame(rect);
                        int screenHeight = rootView.getRootView().getHeight();
                        // The keyboard counts as shown when the area hidden below the visible
                        // frame exceeds 15% of the root height. For example, root 2000px with
                        // rect.bottom 1200 hides 800 > 300, so it is shown; rect.bottom 1950 hides
                        // 50, so it is hidden.
                        boolean isKeyboard = screenHeight - rect.bottom > screenHeight * 0.15;
                        if (isKeyboard != keyboardVisible) {
                            keyboardVisible = isKeyboard;
                            ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
                            if (isKeyboard) {
                                // The content area is 600dp while the keyboard is up and 400dp
                                // otherwise.
                                params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, context.getResources().getDisplayMetrics());
                            } else {
                                // Both heights are converted from dp to pixels with the current
                                // display density.
                                params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, context.getResources().getDisplayMetrics());
                            }
                            contentLayout.setLayoutParams(params);
                        }
                    }
                });
    }

    public void setOnAccountConfirmListener(OnAccountConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Anchors on the parent's root view at 0,0 with no gravity; with MATCH_PARENT size the popup
     * covers the window. A null parent does nothing.
     */
    public void show(View parentView) {
        if (parentView == null) return;
        View decorView = parentView.getRootView();
        showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // Rebuilds accountList from the snapshot as new objects, so the snapshot stays
                // intact for later resets. Clearing the search text keeps the box consistent with
                // the unfiltered list.
                String json = new Gson().toJson(originalList);
                accountList = new Gson().fromJson(json, new TypeToken<ArrayList<MultiAccountModel.BalanceListBean>>() {
                }.getType());
                if (accountList == null) accountList = new ArrayList<>();
                if (searchEdit != null) {
                    searchEdit.setText("");
                }
                // The stored selection is clamped against the rebuilt list; an out-of-range value
                // falls back to the all-accounts row at 0.
                int resetIndex = selectedIndex;
                if (resetIndex < 0 || resetIndex >= accountList.size()) {
                    resetIndex = 0;
                }
                adapter.setBalances(accountList, resetIndex);
                recyclerView.scrollToPosition(0);
                break;
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Without a listener, confirm just dismisses; the account number is read from the
                // adapter's current selection.
                if (confirmListener != null) {
                    String accountNo = adapter.getSelectedAccountNo();
                    confirmListener.onConfirm(accountNo);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnAccountConfirmListener {
        void onConfirm(String accountNo);
    }
}
