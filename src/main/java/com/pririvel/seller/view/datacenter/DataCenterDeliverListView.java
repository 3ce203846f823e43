/*
 * A pull-to-refresh, paged list of one member's delivered goods, showing time, image, goods name
 * and quantity, fetched from queryStoreUserOrders by groupType, date and memberId. Paging works
 * differently from the other list views: the page counter moves only when a load-more response is
 * extracted. createLoadMoreDataMiner remembers the miner it returns, and extractData increments
 * page when it receives that same miner. A refresh resets page to 1, and hasMoreData compares page
 * times 10 with the model's total.
 */
package com.pririvel.seller.view.datacenter;

import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.seller.R;
import com.pririvel.seller.model.DeliverData;
import com.pririvel.seller.model.DeliverModel;
import com.pririvel.seller.service.DataCenterMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class DataCenterDeliverListView extends PTRListDataView<DeliverData> {

    /**
     * Last loaded page, 1-based. Refresh sets it to 1 and a successful load-more increments it.
     */
    private int page = 1;
    /**
     * The pending load-more request. extractData compares it by identity to tell load-more
     * responses from refresh ones.
     */
    private DataMiner loadMoreMiner;
    String groupType;
    String date;
    String memberId;
    /**
     * Model of the latest response; hasMoreData reads its total.
     */
    DeliverModel model;

    public DataCenterDeliverListView(Context context) {
        this(context, null);
    }

    public DataCenterDeliverListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(true);
        new ListDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dp2px(getContext(), 10.0F), getResources().getColor(R.color.color_F8F8F8)).setDrawFirst(false);
        setListColor(Color.TRANSPARENT);
    }

    @Override
    protected RecyclerViewBaseAdapter<DeliverData, SimpleViewHolder> createAdapter() {
        return new RecyclerViewBaseAdapter<DeliverData, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_deliver_detail, null);
                return new SimpleViewHolder(view);
            }


            @Override
            protected void bindData(SimpleViewHolder holder, DeliverData data, int position) {
                TextView timeTv = holder.itemView.findViewById(R.id.tv_time);
                ZImageView imageView = holder.itemView.findViewById(R.id.iv_photo);
                TextView goodNameTv = holder.itemView.findViewById(R.id.tv_good_name);
                TextView numTv = holder.itemView.findViewById(R.id.tv_num);

                timeTv.setText(data.created_time);
                imageView.setImageUri(data.goods_image);
                goodNameTv.setText(data.goods_name);
                // Prefixes the quantity with "x"; concatenation also turns it into text.
                numTv.setText("x"+data.goods_num);
            }
        };
    }

    /**
     * Requests the page after the last loaded one, so after a refresh the next call fetches page 2.
     * The page size must match the 10 in hasMore.
     */
    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // page itself is not changed here, so a request whose data never reaches extractData is
        // asked for again with the same page number.
        param.put("page", page + 1);
        param.put("merchant_store_id", LoginManager.getLoginUser().getStore().getStore_id());
        param.put("page_size", 10);
        param.put("group_type", groupType);
        param.put("date", date);
        // Restricts the result to the member set through setMemberId; a null is put into the map
        // as is.
        param.put("member_id", memberId);
        DataMiner miner = ZData.getFactory(DataCenterMiners.class).queryStoreUserOrders(param, dataMinerObserver).setShowLoading(false);
        // Kept so extractData can recognise this request's response.
        loadMoreMiner = miner;
        return miner;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // Resets the counter so the next load-more asks for page 2.
        page = 1;
        param.put("merchant_store_id", LoginManager.getLoginUser().getStore().getStore_id());
        param.put("page", page);
        param.put("page_size", 10);
        param.put("group_type", groupType);
        param.put("date", date);
        param.put("member_id", memberId);
        DataMiner miner = ZData.getFactory(DataCenterMiners.class).queryStoreUserOrders(param, dataMinerObserver).setShowLoading(false);
        return miner;
    }

    @Override
    protected boolean hasMoreData(ArrayList<DeliverData> list) {
        int total = model.total;
        // With page 1 and total 10, 10 >= 10 stops; with total 11, more is loaded.
        if (page * 10 >= total) {
            return false;
        }
        return true;
    }

    @Override
    protected ArrayList<DeliverData> extractData(DataMiner miner) {
        DataCenterMiners.DeliverEntity entity = (DataCenterMiners.DeliverEntity) miner.getData();
        model  = entity.getResponseData();
        // Reference comparison: a refresh miner never equals loadMoreMiner, so refresh data leaves
        // page alone.
        if (miner == loadMoreMiner) {
            // page now names the page this response holds; for example, after a refresh a
            // load-more asks for 2 and page becomes 2 here. Clearing the field stops a second
            // extraction of the same miner from counting twice.
            page++;
            loadMoreMiner = null;
        }
        return entity.getResponseData().data;
    }

    public DataCenterDeliverListView setDate(String date) {
        this.date = date;
        return this;
    }

    public DataCenterDeliverListView setGroupType(String groupType) {
        this.groupType = groupType;
        return this;
    }

    /**
     * Sent as member_id with both request kinds; set it before the first load.
     */
    public DataCenterDeliverListView setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }
}
