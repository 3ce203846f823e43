/*
 * Shows a batch-count list as a three-column grid in a popup anchored below a view. The
 * constructor inflates the layout and wires the adapter. A tap on an item reports its position to
 * the confirm listener, if one is set, and then closes the popup. showPopWindow sets the size and
 * touch behaviour and places the popup; on API 24 and later it does so from the anchor's screen
 * coordinates.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BatchCountModel;
import com.pririvel.seller.view.posdistribution.adapter.DistributionBatchCountAdapter;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

import java.util.ArrayList;

public class BatchCountPopWindow extends PopupWindow {

    private Context context;
    private ZRecyclerView recyclerView;
    private DistributionBatchCountAdapter adapter;
    /**
     * The constructor replaces this initial list with the caller's list, and the adapter is given
     * that same list reference.
     */
    ArrayList<BatchCountModel> models = new ArrayList<>();

    public BatchCountPopWindow(Context context, ArrayList<BatchCountModel> models) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.distribution_batchcount_popwindow, null);
        setContentView(view);
        this.models = models;
        // The dismiss listener is empty, so dismissing the popup triggers no further action.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        initRecyclerView(view);
    }


    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.mRecyclerView);
        // Three columns, so for example 7 models fill 3 rows, with the last row holding one item.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DistributionBatchCountAdapter(context, models);
        recyclerView.setAdapter(adapter);
        // The listener field is read at tap time, so setOnConfirmListener can be called any time
        // before the user taps. The popup closes after each tap whether or not a listener is set.
        adapter.setOnItemClickListener(new DistributionBatchCountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (listener != null){
                    listener.onConfirm(position);
                }
                dismiss();
            }
        });
    }

    public void setOnConfirmListener(mOnConfirmListener listener) {
        this.listener = listener;
    }

    private mOnConfirmListener listener;

    public interface mOnConfirmListener {
        void onConfirm(int position);
    }

    /**
     * 显示popwindow
     *
     * @param parent 锚点视图
     */
    public void showPopWindow(View parent) {
        // The size is set at show time: full width, and tall enough to wrap its rows.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background set, so a tap outside the popup
        // dismisses it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        // API 24 以下直接下拉显示，否则按屏幕坐标显示在锚点下方
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            this.showAsDropDown(parent);
        } else {
            // Gravity 0 treats x and y as the popup's top-left corner. For example, an anchor at
            // screen y 200 with height 100 puts the popup's top at 302, 2 px below the anchor.
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            this.showAtLocation(parent, 0, location[0], location[1] + parent.getHeight() + 2);
        }
    }


}
