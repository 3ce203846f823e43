/*
 * Shows Bluetooth device beans in a vertical list, one row per device with its name. The
 * constructor sets up the vertical layout and installs a private adapter. setData then replaces
 * the rows, and setOnItemClickCallBack hands item taps to the caller.
 */
package com.pririvel.seller.view.wholesaleorderplacement.print;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.printer.models.BluetoothDeviceBean;

import java.util.ArrayList;

public class NewDeviceListView extends ZRecyclerView {

    private NewListAdapter adapter;

    public NewDeviceListView(Context context) {
        this(context, null);
    }

    public NewDeviceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The vertical list setup runs before the adapter is attached, and both run from the
        // constructor, so the view is ready as soon as it is built.
        RecyclerViewUtil.setupVerticalList(this, 0);
        adapter = new NewListAdapter();
        setAdapter(adapter);
    }

    private class NewListAdapter extends RecyclerViewBaseAdapter<BluetoothDeviceBean, SimpleViewHolder> {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_new_bluetooth, null);
            // Inflating with a null parent drops the root layout params from the item XML, so
            // WRAP_CONTENT params are set here to size each row by its content.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new SimpleViewHolder(view);
        }

        @Override
        protected void bindData(SimpleViewHolder holder, BluetoothDeviceBean model, int position) {
            TextView tvName = ViewUtil.findView(holder.itemView, R.id.tv_name);
            // Only the device name is shown; the rest of the bean is left for the click listener.
            tvName.setText(model.getName());
        }
    }

    /**
     * Hands the list to the adapter, which replaces the current rows and refreshes the display.
     */
    public void setData(ArrayList<BluetoothDeviceBean> list) {
        if (adapter == null) {
            return;
        }
        adapter.setDataAndNotify(list);
    }

    public void setOnItemClickCallBack(RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean> listener) {

        // A null listener is ignored rather than clearing a listener set earlier.
        if(listener == null || adapter == null) {
            return;
        }
        adapter.setOnItemClickListener(listener);
    }
}
