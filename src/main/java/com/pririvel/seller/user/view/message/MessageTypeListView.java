/*
 * Shows a pull-to-refresh list of message categories fetched through
 * MessageMiners.getMessageTypes, with one row per MessageType showing an icon, a title and an
 * unread-count badge. The base PTRListDataView drives loading: it takes the miner from
 * createDataMiner and the row adapter from createAdapter, and the rows are bound from the
 * resulting MessageType list. Tapping a row passes that row's href to Router.open.
 */
package com.pririvel.seller.user.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.model.message.MessageType;
import com.pririvel.seller.user.service.MessageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

public class MessageTypeListView extends PTRListDataView<MessageType> {

    public MessageTypeListView(Context context) {
        this(context, null);
    }


    public MessageTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more is switched off here, which matches createLoadMoreDataMiner returning null.
        setCanLoadMore(false);
        setListColor(getContext().getResources().getColor(R.color.common_bg_dark));
    }


    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.getFactory(MessageMiners.class).getMessageTypes(observer);
    }

    @Override
    protected RecyclerViewBaseAdapter<MessageType, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<MessageType, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Inflated with no parent, so the root layout params of item_message_type are not
                // applied against the RecyclerView.
                View itemView = View.inflate(parent.getContext(), R.layout.item_message_type, null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, MessageType data, int position) {
                ZImageView leftIcon = (ZImageView) ViewUtil.findView(holder.itemView, R.id.iv_icon);
                TextView title = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_title);
                TextView numView = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_msg_num);
                leftIcon.setImageUri(data.getNews_icon());
                title.setText(data.getNews_title());
                // The badge keeps its space when hidden because it uses INVISIBLE, not GONE.
                // Example: nums "3" parses to 3 and shows "3", while "0" hides it; 0 is also the
                // fallback given to parseInt for text that does not parse.
                numView.setVisibility(NumberUtil.parseInt(data.getNums(), 0) <= 0 ? View.INVISIBLE : View.VISIBLE);
                numView.setText(data.getNums());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<MessageType>() {
            @Override
            public void onItemClick(View v, MessageType data, int position) {
                // The row's href decides the destination, and unlike the menu views no login check
                // is made before routing.
                Router.open(getContext(), data.getHref());
            }
        });
    }
}
