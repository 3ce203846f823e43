/*
 * Drop-down popup that lists SearchParam labels in a vertical RecyclerView. Tapping a row closes
 * the popup and reports the row to a listener. In multiSelect mode, rows are colored by their
 * select flag, and a tap updates the flags across the list. In that mode showAt also marks the
 * first row when none is marked. setData fills the adapter, and showAt places the popup just under
 * an anchor view.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class SearchParamPopup extends PopupWindow{

    /**
     * Fixed at construction; it decides the row coloring, the click handling and the default
     * selection in showAt.
     */
    boolean multiSelect;
    private ZRecyclerView recyclerView;
    private RecyclerViewBaseAdapter<SearchParam,SimpleViewHolder> adapter;
    private OnItemClickListener itemClickListener;
    public SearchParamPopup(Context context,boolean matchWidth,boolean multiSelect) {
        super(context);
        this.multiSelect = multiSelect;
        initViews(context,matchWidth,multiSelect);
    }

    private void initViews(Context context,boolean matchWidth,boolean multiSelect) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.popwindow_search_param_view,null);
        recyclerView = view.findViewById(R.id.rcv_search_type);
        setContentView(view);
        // Elevation of dp_1 gives the popup a small shadow above the content behind it.
        setElevation(context.getResources().getDimensionPixelOffset(R.dimen.dp_1));
        if(matchWidth) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Focusable so the popup takes key events, including back to dismiss it.
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        (adapter = new RecyclerViewBaseAdapter<SearchParam, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.item_search_param,null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, SearchParam data, int position) {
                TextView contentView = ViewUtil.findView(holder.itemView,R.id.tv_content);
                contentView.setText(data.getLabel());
                // Only multiSelect mode colors rows by their flag, one color for selected and
                // another for the rest. Otherwise the item layout's text color stays.
                if(multiSelect) {
                    contentView.setTextColor(Color.parseColor(data.isSelect()?"#ff5565":"#333333"));
                }

            }
        }).setOnItemClickListener((clickedView, data, position) -> SearchParamPopup.this.onItemSelected(multiSelect, clickedView, data, position));
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerView,0);

    }

    /**
     * In multiSelect mode the clicked entry toggles and every other entry is cleared,
     * so at most one stays selected. Tapping the selected entry clears them all. Entries are
     * matched by identity.
     */
    private void onItemSelected(boolean multiSelect, View clickedView, SearchParam data, int position) {
        if(multiSelect) {
            ArrayList<SearchParam> adapterData = adapter.getData2();
            for (SearchParam searchParam : adapterData) {
                if(searchParam == data) {
                     data.setSelect(!data.isSelect());
                     continue;
                }
                searchParam.setSelect(false);
            }
            // Rebinds every row so the changed flags show as colors.
            adapter.notifyDataSetChanged();
        }
        // Dismisses before the listener runs, so a listener that reopens the popup is not closed
        // again by this call.
        dismiss();
        if(itemClickListener!=null) {
            // In multiSelect mode the entry's flag may now be false, when it was already selected
            // before the tap.
            itemClickListener.onItemClick(clickedView,data);
        }
    }

    public void setData(ArrayList<SearchParam> data) {
        // A null list is ignored and the current rows are kept.
        if(data!=null) {
            adapter.setDataAndNotify(data);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void showAt(View view) {
        // Checked on every show: when no row is selected, the first becomes selected, so the list
        // never opens with nothing marked.
        if(multiSelect&&adapter!=null&& ListUtil.isListNotEmpty(adapter.getData2())) {
            ArrayList<SearchParam> adapterData = adapter.getData2();
            boolean matchSelect = false;
            for (SearchParam searchParam : adapterData) {
                if(searchParam.isSelect()) {
                    matchSelect = true;
                    break;
                }
            }
            if(!matchSelect) {
                adapterData.get(0).setSelect(true);
            }
            adapter.notifyDataSetChanged();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            showAsDropDown(view);
        } else {
            //适配 android 7.0
            int[] a = new int[2];
            // From API 24 on, the popup is placed by screen coordinates. For an anchor at x 20, y
            // 300 and 48 px tall, it opens at (20, 350), 2 px below the anchor's bottom edge.
            view.getLocationOnScreen(a);
            showAtLocation(view,Gravity.NO_GRAVITY,a[0],a[1]+view.getHeight()+2);
        }
    }


    /**
     * Called after the popup is dismissed, with the tapped row's view and its entry.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, SearchParam data);
    }
}
