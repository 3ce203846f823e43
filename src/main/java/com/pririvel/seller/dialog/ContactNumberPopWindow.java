/*
 * Shows a full-screen popup listing contact names and mobile numbers for one customer, fetched
 * through DistributionMiners with the customer id and group fields given to the constructor. The
 * constructor starts the request, inflates the layout, shows the window at once and binds the
 * adapter to the contacts list. The request's success callback later refills that list on the main
 * thread. Tapping a row reports the mobile and name to the callback set by setCallback and closes
 * the popup; the container and the close icon also close it.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.model.ContactNumberModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class ContactNumberPopWindow extends PopupWindow implements View.OnClickListener {

    private ArrayList<ContactNumberModel> contacts = new ArrayList<>();
    private Context context;
    private LinearLayout container;
    private TextView nameView;
    private ImageView closeView;
    private onClickListener callback;
    private long customerId;
    private String groupType;
    private String groupKey;

    /**
     * Fields are assigned before loadContacts, which reads them to build the request. The response
     * arrives later, so the constructor finishes with an empty list that updates afterwards. The
     * window shows itself here, so callers need no separate show call.
     */
    public ContactNumberPopWindow(Context mContext, long customerId, String groupType, String groupKey) {
        super(mContext);
        this.context = mContext;
        this.customerId = customerId;
        this.groupType = groupType;
        this.groupKey = groupKey;
        loadContacts();
        View view = LayoutInflater.from(mContext).inflate(R.layout.contact_number_popwindow, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.showAsDropDown(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        container = view.findViewById(R.id.ll);
        // Taps on the container close the popup.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        nameView = view.findViewById(R.id.tv_name);
        closeView = view.findViewById(R.id.img_close);
        recyclerView = view.findViewById(R.id.mRecyclerView);

        closeView.setOnClickListener(this);

        // The adapter is a field initializer, so it exists here even though its declaration comes
        // after the constructor.
        adapter.setDataAndNotify(contacts);
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Assigned once, in the constructor.
     */
    private final ZRecyclerView recyclerView;
    RecyclerViewBaseAdapter<ContactNumberModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<ContactNumberModel, SimpleViewHolder>() {

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.distribution_contact_pop_item, null);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new SimpleViewHolder(itemView);
        }

        @Override
        protected void bindData(SimpleViewHolder holder, ContactNumberModel item, int position) {
            TextView textView  = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_warehouse_name);
            // Each row shows the user name and mobile, joined by a full-width colon.
            textView.setText(item.getUserName() + "：" + item.getMobile());
        }
    }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<ContactNumberModel>() {
        @Override
        public void onItemClick(View itemView, ContactNumberModel item, int position) {
            if (null != callback) {
                callback.onSelect(item.getMobile(),item.getUserName());
                dismiss();
            }
        }
    });

    /**
     * Sends customerId, groupType and groupKey, the last under the key groupKeyV1. Errors are only
     * logged here.
     */
    public void loadContacts() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("customerId", customerId);
        map.put("groupType", groupType);
        map.put("groupKeyV1", groupKey);
        ZData.getFactory(DistributionMiners.class).getContactNumbers(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError e) {
                Log.e("请求出错", e.getErrorCode() + "," + e.getErrorMessage());
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                // The list update is posted to the main thread because it changes the adapter's
                // data.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<ContactNumberModel> list = ((DistributionMiners.contactNumberListEntity) miner.getData()).getResponseData();
                        if (!ToolUtils.isNullOrEmpty("" + list)) {
                            // Existing contacts are cleared before adding, so a repeated load
                            // replaces the rows rather than appending to them.
                            if (ListUtil.isListNotEmpty(contacts)) {
                                contacts.clear();
                            }
                            contacts.addAll(list);
                            adapter.setDataAndNotify(contacts);
                        }
                        Log.e("客户数据", "" + new Gson().toJson(contacts));
                    }
                });
            }
        }).setShowLoading(false).setShowErrorToast(true).execute();
    }

    /**
     * Must be set before a row is tapped for the selection to be reported.
     */
    public void setCallback(onClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            dismiss();
        }

    }

    public interface onClickListener {
        void onSelect(String  mobile, String userName);
    }
}
