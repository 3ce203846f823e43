/*
 * Full-screen popup that lists warehouses in a ZRecyclerView, filters them by a name keyword typed
 * into a search field, and reports the tapped warehouse's id and name. The constructor shows the
 * window at once, wires the search action, close icon and container tap, then loads the full list
 * into the adapter. The adapter is built by a field initializer, which runs before the constructor
 * body, and its item click handler reaches back into the popup's listener and dismiss. The full
 * list stays in warehouses, and each search builds a new filtered list from it.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class DistributionWarehousePopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private LinearLayout containerLayout;

    private TextView nameView;
    private ImageView closeImage;
    private onClickListener listener;
    private final ZRecyclerView recyclerView;
    private EditText searchEdit;
    /**
     * The full list every search starts from; filtering never changes it.
     */
    private ArrayList<WarehouseTagModel> warehouses;
    public DistributionWarehousePopupWindow(Context context, ArrayList<WarehouseTagModel> warehouses) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.distribution_warehouse_popwindow, null);
        setContentView(contentView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // Shown from the constructor, before the list is loaded.
        showAsDropDown(contentView, 81, 0, 0);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        containerLayout = contentView.findViewById(R.id.ll);
        // Tapping the ll container dismisses without notifying the listener.
        containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        nameView = contentView.findViewById(R.id.tv_name);
        closeImage = contentView.findViewById(R.id.img_close);
        recyclerView = contentView.findViewById(R.id.mRecyclerView);
        searchEdit = contentView.findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyword is trimmed before the empty check, so a keyword of only spaces shows
                // the full list again.
                String name = StringUtil.trim(v.getText().toString());
                // Only the search IME action is handled; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 关键字为空时显示全部仓库，否则按名称过滤
                    if (ToolUtils.isNullOrEmpty(name)) {
                        adapter.setDataAndNotify(DistributionWarehousePopupWindow.this.warehouses);
                    } else {
                        ArrayList<WarehouseTagModel> searchModels = new ArrayList<>();
                        // Case-sensitive substring match on non-null names, keeping list order;
                        // with East A and West B, keyword A keeps only East A, while keyword a
                        // keeps nothing.
                        for (int i = 0; i < warehouses.size(); i++) {
                            if (warehouses.get(i).getWarehouseName() != null && warehouses.get(i).getWarehouseName().contains(name)) {
                                searchModels.add(warehouses.get(i));
                            }
                        }
                        adapter.setDataAndNotify(searchModels);
                    }
                    KeyboardUtil.hideKeyboard(searchEdit);
                    return true;
                }
                return false;
            }
        });
        closeImage.setOnClickListener(this);
        // The adapter gets this same list instance, so an empty search shows it again exactly as
        // passed in.
        this.warehouses = warehouses;
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);
        adapter.setDataAndNotify(warehouses);
        recyclerView.setAdapter(adapter);
    }

    public void setOnWarehouseSelectListener(DistributionWarehousePopupWindow.onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onWarehouseSelect(int id, String name);
    }

    /**
     * Built as a field, so it already exists when the constructor body uses it; the value stored
     * is what setOnItemClickListener returns.
     */
    RecyclerViewBaseAdapter<WarehouseTagModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<WarehouseTagModel, SimpleViewHolder>() {

        // Concatenation with an empty string shows a null name as the text null.
        @Override
        protected void bindData(SimpleViewHolder holderView, WarehouseTagModel data, int position) {
            ((TextView) ViewUtil.findView(holderView.itemView, R.id.tv_warehouse_name)).setText("" + data.getWarehouseName());
        }

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Inflated with no parent, so the layout params are set explicitly to wrap content.
            View v = View.inflate(context, R.layout.distribution_warehouse_pop_item,null);
            v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new SimpleViewHolder(v);
        }
    }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<WarehouseTagModel>() {
        // Without a listener a tap does nothing and the window stays open; with one, the id and
        // name are reported and the window closes.
        @Override
        public void onItemClick(View view, WarehouseTagModel item, int position) {
            if (listener != null) {
                listener.onWarehouseSelect(item.getId(), item.getWarehouseName());
                dismiss();
            }

        }
    });

    /**
     * Sets the heading text and returns this for chaining after construction.
     */
    public DistributionWarehousePopupWindow setTitle(String name) {
        nameView.setText(name);
        return DistributionWarehousePopupWindow.this;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this handler.
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }
}
