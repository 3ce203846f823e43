/*
 * A list of phone contacts grouped under title rows. A click on a contact row passes that row's
 * phone number to a listener. Each bean's type decides its row: type 0 is a title, any other type
 * is a contact. The same type check decides which layout is inflated and which fields are bound.
 * Data comes in through setData(), and the listener is read when a row is clicked, so the two can
 * be set in either order.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PhoneItemViewBean;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

/**
 * 多个手机号码选择列表
 *
 */
public class PhoneListView extends RelativeLayout {

    // view
    private RecyclerView recyclerView;
    // 回调
    private OnPhoneClickListener phoneClickListener;

    private RecyclerViewBaseAdapter adapter;


    public PhoneListView(Context context) {
        this(context, null);
    }

    public PhoneListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Passing this as the parent attaches the inflated layout to this view, so the returned
        // root is this view itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_phone_list_view, this);
        recyclerView = rootView.findViewById(R.id.rcv_phone_list);
        adapter = new RecyclerViewBaseAdapter<PhoneItemViewBean, SimpleViewHolder>() {
            @Override
            protected int getDataItemViewType(int position) {
                // Only a type of 0 gives the title layout. Every other type value, not just 1,
                // gives the contact layout.
                if (getItem(position).getType() == 0){
                    // 标题布局
                    return 0;
                }
                return 1;
            }

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 0){
                    View itemView = View.inflate(parent.getContext(), R.layout.item_phone_list_title_view, null);
                    return new SimpleViewHolder(itemView);
                }else {
                    View itemView = View.inflate(parent.getContext(), R.layout.item_phone_list_content_view, null);
                    return new SimpleViewHolder(itemView);
                }

            }

            @Override
            protected void bindData(SimpleViewHolder holder, final PhoneItemViewBean item, int position) {
                // The view type is worked out again from the position, so the same item always
                // gets the layout that was created for it.
                if (getDataItemViewType(position) == 0){
                    TextView  tv_title = holder.itemView.findViewById(R.id.tv_title);
                    // 标题
                    tv_title.setText(item.getTitle());
                }else {
                    TextView tv_phone = holder.itemView.findViewById(R.id.tv_phone);
                    // 内容
                    tv_phone.setText(item.getName() + "，" + item.getPhone());
                    // The listener is set again each time the row is bound, so a reused row
                    // reports the phone of the item it now shows.
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (phoneClickListener != null){
                                phoneClickListener.onPhoneClick(item.getPhone());
                            }
                        }
                    });
                }
            }
        };
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);
    }

    public void setData(ArrayList<PhoneItemViewBean> viewBeans){
        // A null list is ignored and the rows already shown stay in place.
        if (viewBeans == null){
            return;
        }

        adapter.setDataAndNotify(viewBeans);

    }

    public interface OnPhoneClickListener{
        void onPhoneClick(String phone);
    }

    public void setOnPhoneClickListener(OnPhoneClickListener listener) {
        this.phoneClickListener = listener;
    }
}
