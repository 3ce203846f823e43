/*
 * Shows a full-screen popup for picking one customer from a three-column grid, with a search box,
 * reset, confirm and close controls. The constructor copies the caller's list through Gson, puts
 * an entry with customer id -1 at the front, and keeps three lists: the full list, the list
 * currently shown, and a reset snapshot. Search and grid clicks change the shown list, the checked
 * flags and the selected customerId, groupKeyV1 and groupType. Confirm passes that selection to
 * the listener. A layout listener grows the content area while the soft keyboard is open.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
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
import com.pririvel.seller.model.DistributionCustomerModel;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.adapter.DistributionCustomAdapter;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class DistributionCustomPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * The list the adapter currently shows; click positions from the adapter index into it. It can
     * be narrowed by search.
     */
    private ArrayList<DistributionCustomerModel.RecordsBean> records = new ArrayList<>();
    /**
     * Snapshot taken at construction with only the leading entry checked, used by reset.
     */
    private ArrayList<DistributionCustomerModel.RecordsBean> resetRecords = new ArrayList<>();
    /**
     * Full list including the leading entry. After construction, reset or an empty search it is
     * the same object as records, so changes to one show in the other.
     */
    private ArrayList<DistributionCustomerModel.RecordsBean> allRecords = new ArrayList<>();
    private DistributionCustomAdapter adapter;
    private LinearLayout ll_content, ll;
    private TextView btn_reset, btn_confirm;
    private ImageView img_close;
    private final ZRecyclerView mRecyclerView;
    private onClickListener listener;

    private Context context;

    private String groupKeyV1 = "";
    private EditText edt_searchEditText;
    /**
     * Last keyboard state seen by the layout listener; the content height changes only when this
     * flips.
     */
    private boolean isKeyboardOpen = false;
    /**
     * -1 means no specific customer is chosen, matching the id of the leading entry.
     */
    private long customerId = -1;
    private String groupType = "";
    private TextView tv_name;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }


    public DistributionCustomPopupWindow(final Context context, ArrayList<DistributionCustomerModel.RecordsBean> list, String groupKeyV1, String groupType, int type) {
        super(context);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.distribution_custom_popwindow, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        showAsDropDown(view, 81, 0, 0);


        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        ll_content = view.findViewById(R.id.ll_content);
        ll = view.findViewById(R.id.ll);
        // Registering a listener makes ll clickable, so taps on it are consumed here.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btn_reset = view.findViewById(R.id.btn_reset);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        tv_name = view.findViewById(R.id.tv_name);
        img_close = view.findViewById(R.id.img_close);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        edt_searchEditText = view.findViewById(R.id.et_search);
        edt_searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyWords = StringUtil.trim(v.getText().toString());
                //这里的v.getText().toString()就是获取的输入框中的内容了
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (ToolUtils.isNullOrEmpty(keyWords)) {
                        records = allRecords;
                        adapter.setCustomers(records);
                    } else {
                        // Adds records whose invoice name contains the keyword, falling back to
                        // the ERP account when the name is empty. The match is case-sensitive. For
                        // example, keyword "ab" over names "Cab" and "Dog" plus an unnamed record
                        // with account "ab01" matches two records.
                        ArrayList matchedRecords = new ArrayList();
                        for (int i = 0; i < allRecords.size(); i++) {
                            if (!ToolUtils.isNullOrEmpty(allRecords.get(i).getInvoiceName()) && allRecords.get(i).getInvoiceName().contains(keyWords)) {
                                matchedRecords.add(allRecords.get(i));
                            }
                            if (ToolUtils.isNullOrEmpty(allRecords.get(i).getInvoiceName()) && allRecords.get(i).getErpCustomerAccount().contains(keyWords)) {
                                matchedRecords.add(allRecords.get(i));
                            }
                        }
                        // An empty result is shown but not stored, so the previous records stay
                        // available. A non-empty result replaces records, and later clicks work
                        // on that narrowed list; searches always filter the full list.
                        if (matchedRecords.size() == 0) {
                            adapter.setCustomers(matchedRecords);
                        } else {
                            records = matchedRecords;
                            adapter.setCustomers(records);
                        }
                        Log.e("customerId", customerId + "+++");
                    }
                    // The search is handled here, so true is returned and the IME does not process
                    // the action further.
                    KeyboardUtil.hideKeyboard(edt_searchEditText);
                    return true;
                }
                return false;
            }
        });
        btn_reset.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        img_close.setOnClickListener(this);
        this.groupKeyV1 = groupKeyV1;
        this.groupType = groupType;
        // Gson round trips build new bean objects, so setChecked calls in this popup do not change
        // the beans in the caller's list.
        String listJson = new Gson().toJson(list);
        ArrayList<DistributionCustomerModel.RecordsBean> temp = (ArrayList<DistributionCustomerModel.RecordsBean>) new Gson().fromJson(listJson, new TypeToken<ArrayList<DistributionCustomerModel.RecordsBean>>() {
        }.getType());
        String tempJson = new Gson().toJson(temp);
        records = (ArrayList<DistributionCustomerModel.RecordsBean>) new Gson().fromJson(tempJson, new TypeToken<ArrayList<DistributionCustomerModel.RecordsBean>>() {
        }.getType());
        // Leading entry with customer id -1. It is checked only when type is -1.
        DistributionCustomerModel.RecordsBean mRecordsBean = new DistributionCustomerModel.RecordsBean();
        Log.e("tabIndex", type + "");
        if (type == -1) {
            mRecordsBean.setChecked(true);
        } else {
            mRecordsBean.setChecked(false);
        }
        mRecordsBean.setInvoiceName("全部");
        mRecordsBean.setCustomerId(-1);
        mRecordsBean.setNoDistributionNum(0);
        records.add(0, mRecordsBean);
        allRecords = records;
        // The first checked entry sets the starting selection. If none is checked, customerId
        // stays -1 and the constructor's groupKeyV1 and groupType are kept.
        for (int j = 0; j < records.size(); j++) {
            if (records.get(j).isChecked()) {
                customerId = records.get(j).getCustomerId();
                this.groupKeyV1 = records.get(j).getGroupKeyV1();
                this.groupType = records.get(j).getGroupType();
                break;
            }
        }
        String recordsJson = new Gson().toJson(records);
        // Copies again before changing flags, so the snapshot does not share beans with records.
        resetRecords = (ArrayList<DistributionCustomerModel.RecordsBean>) new Gson().fromJson(recordsJson, new TypeToken<ArrayList<DistributionCustomerModel.RecordsBean>>() {
        }.getType());

        for (int i = 0; i < resetRecords.size(); i++) {
            if (i == 0) {
                resetRecords.get(i).setChecked(true);
            } else {
                resetRecords.get(i).setChecked(false);
            }
        }
        // GridLayoutManager extends LinearLayoutManager, so reset can cast it to scroll to the
        // top.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
        adapter = new DistributionCustomAdapter(context, records);
        adapter.setOnItemClickListener(new DistributionCustomAdapter.OnItemClickListener() {
            @Override
            public void onCustomerClick(int position, long customerId) {
                // Choosing the leading entry clears the selection and checks only index 0 of the
                // full list.
                if (customerId == -1) {
                    DistributionCustomPopupWindow.this.customerId = -1;
                    DistributionCustomPopupWindow.this.groupKeyV1 = "";
                    DistributionCustomPopupWindow.this.groupType = "";
                    for (int i = 0; i < allRecords.size(); i++) {
                        if (i == 0) {
                            allRecords.get(i).setChecked(true);
                        } else {
                            allRecords.get(i).setChecked(false);
                        }
                    }
                } else {
                    DistributionCustomPopupWindow.this.customerId = customerId;
                    // position comes from the shown list, which may be a search result, so the
                    // group fields are read from records and not from allRecords.
                    DistributionCustomPopupWindow.this.groupKeyV1 = records.get(position).getGroupKeyV1();
                    DistributionCustomPopupWindow.this.groupType = records.get(position).getGroupType();

                    for (DistributionCustomerModel.RecordsBean item : allRecords) {
                        // An entry counts as selected only when customer id, group key and group
                        // type all match. The same customer can therefore appear under several
                        // groups with only one of them checked.
                        if (item.getCustomerId() == customerId && DistributionCustomPopupWindow.this.groupKeyV1.equals(item.getGroupKeyV1()) && DistributionCustomPopupWindow.this.groupType.equals(item.getGroupType())) {
                            item.setChecked(true);
                        } else {
                            item.setChecked(false);
                        }
                    }
                }
                // Filtered lists hold the same bean objects as allRecords, so the new checked
                // flags show after this refresh.
                adapter.setCustomers(records);
            }
        });
        mRecyclerView.setAdapter(adapter);

        // 默认是小高度，软键盘弹出后监听变化
        adjustForKeyboard(view);
    }

    private void adjustForKeyboard(View popupView) {
        // 获取 ViewTreeObserver
        ViewTreeObserver viewTreeObserver = popupView.getViewTreeObserver();

        // 添加监听器
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取当前屏幕的可见区域
                Rect r = new Rect();
                popupView.getWindowVisibleDisplayFrame(r);
                int screenHeight = popupView.getRootView().getHeight();
                // The part of the root view below the visible frame is taken as the keyboard
                // height. For example, a root of 2000 px with visible bottom 1200 gives 800 px.
                // That is more than 300 px, which is 15% of 2000, so the keyboard counts as open.
                int keypadHeight = screenHeight - r.bottom;

                // 被遮挡高度超过屏幕高度的 15% 时视为键盘已打开
                boolean isKeyboardCurOpen = false;
                if (keypadHeight > screenHeight * 0.15) {
                    // 键盘打开
                    isKeyboardCurOpen = true;
                }

                // Setting layout params triggers another layout pass. This check keeps the
                // listener from resetting the height on every pass.
                if (isKeyboardCurOpen != DistributionCustomPopupWindow.this.isKeyboardOpen) {
                    DistributionCustomPopupWindow.this.isKeyboardOpen = isKeyboardCurOpen;

                    // 根据状态更新布局高度
                    ViewGroup.LayoutParams layoutParams = DistributionCustomPopupWindow.this.ll_content.getLayoutParams();
                    if (isKeyboardOpen) {
                        Log.d("Keyboard", "键盘打开，高度为：" + keypadHeight);
                        // 键盘打开时，动态调整布局高度
                        layoutParams.height = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 600, context.getResources().getDisplayMetrics());
                    } else {
                        Log.d("Keyboard", "键盘关闭");
                        // 键盘关闭时，恢复原始布局高度
                        layoutParams.height = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 400, context.getResources().getDisplayMetrics());
                    }
                    DistributionCustomPopupWindow.this.ll_content.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            // Without a listener, confirm does nothing and the popup stays open.
            if (listener != null) {
                Log.e("customerId", customerId + "---");
                listener.onConfirm(customerId, groupKeyV1, groupType);
                dismiss();
            }
        } else if (id == R.id.btn_reset) {
            // The snapshot is restored through a fresh copy, so resetRecords stays unchanged across
            // repeated resets.
            String resetJson = new Gson().toJson(resetRecords);
            records = (ArrayList<DistributionCustomerModel.RecordsBean>) new Gson().fromJson(resetJson, new TypeToken<ArrayList<DistributionCustomerModel.RecordsBean>>() {
            }.getType());
            // Full and shown lists become one object again, so an earlier narrowing by search is
            // dropped.
            allRecords = records;
            adapter.setCustomers(records);
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            // Clears the search text so the box matches the unfiltered list now shown.
            edt_searchEditText.setText("");
            customerId = -1;
            groupKeyV1 = "";
            groupType = "";
        } else if (id == R.id.img_close) {
            // Closing reports nothing to the listener.
            dismiss();
        }
    }

    /**
     * Receives customerId -1 with empty group strings after reset or when the leading entry was
     * chosen.
     */
    public interface onClickListener {
        void onConfirm(long customerId, String groupKeyV1, String groupType);
    }

}
