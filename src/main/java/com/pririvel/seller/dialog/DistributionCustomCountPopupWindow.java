/*
 * A full-screen popup lets the user pick one customer, or an "all" entry with id "-1", from a
 * three-column grid, filter the grid with a search box, reset the choice and confirm it. The
 * constructor deep-copies the given models through Gson, puts the "all" entry first and builds
 * three lists: allCustomers holds the checked flags and is the source for searching, customers is
 * what the adapter shows, and resetCustomers is a snapshot with only the first entry checked. Item
 * clicks update selectedCustomerId and the flags in allCustomers. Confirm passes that id to the
 * listener set through setListener. A global layout listener resizes the content area while the
 * soft keyboard is open.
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
import com.pririvel.seller.model.ErpCodeCustomerCountModel;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.adapter.DistributionCustomCountAdapter;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class DistributionCustomCountPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * The list the adapter shows. After construction and after each reset it is the same object as
     * allCustomers. After a search with matches it is a new list holding the same model objects,
     * so checked flags set through allCustomers also show here.
     */
    private ArrayList<ErpCodeCustomerCountModel> customers = new ArrayList<>();
    /**
     * Snapshot used by reset. Reset deserializes it again rather than handing it to the adapter,
     * so later clicks never change it.
     */
    private ArrayList<ErpCodeCustomerCountModel> resetCustomers = new ArrayList<>();
    private ArrayList<ErpCodeCustomerCountModel> allCustomers = new ArrayList<>();
    private LinearLayout contentLayout;
    private Context context;
    private boolean keyboardVisible = false; // 记录键盘是否显示
    private LinearLayout rootLayout;
    private TextView resetButton;
    private TextView confirmButton;
    private TextView titleView;
    private ImageView closeButton;
    private final ZRecyclerView recyclerView;
    private EditText searchEditText;
    private DistributionCustomCountAdapter adapter;
    /**
     * "-1" is the id of the "all" entry, so it is the default selection when no entry is checked.
     */
    private String selectedCustomerId = "-1";
    /**
     * Null until setListener is called; confirm does nothing while it is null.
     */
    private onClickListener listener;

    public interface onClickListener {
        void onCustomerSelected(String customerId);
    }

    /**
     * selectCustomerId must not be null, since equals is called on it. The incoming countModels
     * are copied through Gson, so checking items here never changes the caller's objects.
     */
    public DistributionCustomCountPopupWindow(Context context, ArrayList<ErpCodeCustomerCountModel> countModels, String selectCustomerId) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.distribution_custom_count_popwindow, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        showAsDropDown(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        contentLayout = view.findViewById(R.id.ll_content);
        rootLayout = view.findViewById(R.id.ll);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        resetButton = view.findViewById(R.id.btn_reset);
        confirmButton = view.findViewById(R.id.btn_confirm);
        titleView = view.findViewById(R.id.tv_name);
        closeButton = view.findViewById(R.id.img_close);
        recyclerView = view.findViewById(R.id.mRecyclerView);
        searchEditText = view.findViewById(R.id.et_search);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is handled. Any other action returns false, so the
                // editor's default handling still runs.
                String s = StringUtil.trim(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query shows the full customers list.
                    if(ToolUtils.isNullOrEmpty(s)){
                        customers = allCustomers;
                        adapter.setCountModels( customers);
                    }else { //搜索
                        ArrayList<ErpCodeCustomerCountModel> temp = new ArrayList<>();
                        // An entry is matched on its invoice name when that is non-empty,
                        // otherwise on its customer name. The two tests exclude each other, so
                        // each entry is added at most once. contains is case-sensitive. For
                        // example, "全" matches the "all" entry through its invoice name.
                        for (int i = 0; i < allCustomers.size(); i++) {
                            if(!ToolUtils.isNullOrEmpty(allCustomers.get(i).getInvoiceName())){ //搜索来票名字
                                if(allCustomers.get(i).getInvoiceName().contains(s)){
                                    temp.add(allCustomers.get(i));
                                }
                            }
                            if(ToolUtils.isNullOrEmpty(allCustomers.get(i).getInvoiceName())) { //搜索到店名字
                                if(allCustomers.get(i).getCustomerName().contains(s)){
                                    temp.add(allCustomers.get(i));
                                }
                            }
                        }
                        // With no match the grid shows the empty list, but customers keeps its
                        // previous list.
                        if (temp.size()==0){
                            adapter.setCountModels( temp);
                        }else {
                            // On a match, customers becomes the result. Each search filters the
                            // full list, and an empty search shows the full list again.
                            customers = temp;
                            adapter.setCountModels( customers);
                        }
                        Log.e("customerId",selectedCustomerId+"+++");
                    }
                    KeyboardUtil.hideKeyboard(searchEditText);
                    return true;
                }
                return false;
            }
        });
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        //通过 Gson 深拷贝列表
       String resultStr = new Gson().toJson(countModels);
        ArrayList<ErpCodeCustomerCountModel> newel = new Gson().fromJson(resultStr, new TypeToken<ArrayList<ErpCodeCustomerCountModel>>() {
        }.getType());
        // The "all" entry has id "-1" and count 0. It is checked only when the caller passed "-1".
        ErpCodeCustomerCountModel erpCodeCustomerCountModel = new ErpCodeCustomerCountModel();
        if (selectCustomerId.equals("-1")){
            erpCodeCustomerCountModel.setChecked(true);
        }else {
            erpCodeCustomerCountModel.setChecked(false);
        }
        erpCodeCustomerCountModel.setInvoiceName("全部");
        erpCodeCustomerCountModel.setCustomerId("-1");
        erpCodeCustomerCountModel.setNum(0);
        newel.add(0,erpCodeCustomerCountModel);
        customers = newel;
        allCustomers = newel;

        // The first checked entry sets the starting selection. If the caller passed "A" and no
        // incoming model is checked, the "all" entry is unchecked too, and selectedCustomerId
        // stays "-1".
        for (int i = 0; i <customers.size() ; i++) {
            if (customers.get(i).isChecked()){
                selectedCustomerId = customers.get(i).getCustomerId();
                break;
            }
        }

        // Copied after the "all" entry is inserted, so index 0 of the snapshot is that entry and
        // is the only one checked.
        resultStr = new Gson().toJson(newel);
        resetCustomers = new Gson().fromJson(resultStr,  new TypeToken<ArrayList<ErpCodeCustomerCountModel>>() {
        }.getType());
        for (int i = 0; i <resetCustomers.size() ; i++) {
            if (i==0){
                resetCustomers.get(i).setChecked(true);
            }else {
                resetCustomers.get(i).setChecked(false);
            }
        }

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter =  new DistributionCustomCountAdapter(context, customers);
        adapter.setOnItemClickListener(new DistributionCustomCountAdapter.OnItemClickListener() {
            @Override
            public void onCountClick(String Id,String name) {
                // Flags are set on allCustomers, and customers shares those objects, so redrawing
                // customers shows the new check even while filtered. Every entry with a matching
                // id is checked.
                selectedCustomerId = Id;
                for (int i = 0; i <allCustomers.size() ; i++) {
                    if (allCustomers.get(i).getCustomerId().equals(Id)){
                        allCustomers.get(i).setChecked(true);
                    }else {
                        allCustomers.get(i).setChecked(false);
                    }
                }
                adapter.setCountModels( customers);
            }
        });
        recyclerView.setAdapter(adapter);
        listenKeyboard(view);
    }
    /**
     * Watches every layout pass of the popup's view to tell whether the soft keyboard is open, and
     * sizes contentLayout to 600dp while it is open and 400dp once it is closed.
     */
    private void listenKeyboard(View parentView) {
        // 监听键盘状态
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                parentView.getWindowVisibleDisplayFrame(r);
                int screenHeight = parentView.getRootView().getHeight();
                // The keyboard height is the root view height minus the bottom of the visible
                // frame. For example, with a root height of 2000 px and a visible bottom of 1200
                // px, 800 is above 0.15 × 2000 = 300, so the keyboard counts as open.
                int keypadHeight = screenHeight - r.bottom;

                boolean isKeyboardVisible = keypadHeight > screenHeight * 0.15;

                // Acting only when the state flips avoids resetting the layout params on every
                // layout pass. setLayoutParams itself triggers another layout.
                if (isKeyboardVisible != keyboardVisible) {
                    keyboardVisible = isKeyboardVisible;
                    ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
                    if (isKeyboardVisible) {
                        Log.d("Keyboard", "键盘打开，高度为：" + keypadHeight);
                        // 键盘打开时，将高度设置为 600dp
                        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, context.getResources().getDisplayMetrics());
                    } else {
                        Log.d("Keyboard", "键盘关闭");
                        // 键盘关闭时，将高度设置回 400dp
                        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, context.getResources().getDisplayMetrics());
                    }
                    contentLayout.setLayoutParams(layoutParams);
                }
            }
        });
    }


    public void setListener(DistributionCustomCountPopupWindow.onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id. Reset, confirm and close are the only views registered with
        // this listener.
        switch (v.getId()){
            case R.id.btn_reset:
                // Reset builds a fresh copy of the snapshot and makes customers and allCustomers
                // the same list again, so later clicks mark the shown objects. The scroll call
                // casts to LinearLayoutManager, which the grid's GridLayoutManager extends.
                String resultStr = new Gson().toJson(resetCustomers);
                customers = new Gson().fromJson(resultStr, new TypeToken<ArrayList<ErpCodeCustomerCountModel>>() {
                }.getType());
                allCustomers = customers;
                adapter.setCountModels( customers);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                // Clearing the search text does not run a search. The full list is already shown.
                searchEditText.setText("");
                selectedCustomerId = "-1";
                break;
            case R.id.btn_confirm:
                // Without a listener, confirm neither reports the selection nor closes the popup.
                if (listener!=null){
                    Log.e("customerId",selectedCustomerId+"---");
                    listener.onCustomerSelected(selectedCustomerId);
                    this.dismiss();
                }
                break;
            // Closing dismisses without notifying the listener, so the selection made here is
            // dropped.
            case R.id.img_close:
                this.dismiss();
                break;
        }
    }
}
