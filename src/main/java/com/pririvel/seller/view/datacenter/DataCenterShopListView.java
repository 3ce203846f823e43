/*
 * A pull-to-refresh, paged list of online store entries, each showing a masked store name, a
 * remark, a goods-link count and a masked member name. It is fetched from queryEcStoreGoodsLinks
 * and filtered by groupType and date. A refresh requests page 1, and load-more derives its page
 * from the rows already shown. extractData keeps the response model so that hasMoreData can
 * compare its total with page times 10.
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
import com.pririvel.seller.model.DataCenterShopItem;
import com.pririvel.seller.model.DataCenterShopModel;
import com.pririvel.seller.service.DataCenterMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class DataCenterShopListView extends PTRListDataView<DataCenterShopItem> {

    /**
     * Last requested page, 1-based. Refresh resets it and load-more sets it to the page after the
     * rows shown.
     */
    private int page = 1;
    String groupType;
    String date;
    /**
     * Model of the latest response, read by hasMoreData for its total.
     */
    DataCenterShopModel model;

    public DataCenterShopListView(Context context) {
        this(context, null);
    }

    public DataCenterShopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(true);
        new ListDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dp2px(getContext(), 10.0F), getResources().getColor(R.color.color_F8F8F8)).setDrawFirst(false);
        setListColor(Color.TRANSPARENT);
    }


    // Keeps the first character and the last two, masking the middle
    public static String maskName(String name) {
        // null and strings of up to three characters come back unchanged. The mask is always four
        // asterisks: "abcdef" becomes "a****ef", and "abcd" becomes "a****cd", which is longer
        // than the input.
        if (name == null || name.length() <= 3)
            return name;
        return name.substring(0, 1) + "****" + name.substring(name.length() - 2);
    }

    @Override
    protected RecyclerViewBaseAdapter<DataCenterShopItem, SimpleViewHolder> createAdapter() {
        return new RecyclerViewBaseAdapter<DataCenterShopItem, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_brows_history2, null);
                return new SimpleViewHolder(view);
            }


            @Override
            protected void bindData(SimpleViewHolder holder, DataCenterShopItem data, int position) {
                TextView shopTv = holder.itemView.findViewById(R.id.tv_shop);
                TextView platformTv = holder.itemView.findViewById(R.id.tv_platform);
                TextView numTv = holder.itemView.findViewById(R.id.tv_num);
                TextView nameTv = holder.itemView.findViewById(R.id.tv_name);

                // Store and member names are masked, while the remark is shown as received.
                shopTv.setText(maskName(data.ec_store_name));
                platformTv.setText(data.ec_store_remark);
                numTv.setText(data.goods_link_num);
                nameTv.setText(maskName(data.member_name));
            }
        };
    }

    /**
     * Asks for the page after the rows shown, so a failed page is asked for again. The page size
     * must equal the 10 in hasMore.
     */
    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // With 30 rows shown this asks for 30 / 10 + 1 = 4; after a failed request the row count
        // is unchanged, so the same page is asked for again.
        page = getData().size() / 10 + 1;
        param.put("page", page);
        param.put("merchant_store_id", LoginManager.getLoginUser().getStore().getStore_id());
        param.put("page_size", 10);
        param.put("group_type", groupType);
        param.put("date", date);
        // Uses the same query as the refresh request, so extractData's cast holds for both.
        DataMiner miner = ZData.getFactory(DataCenterMiners.class).queryEcStoreGoodsLinks(param, dataMinerObserver).setShowLoading(false);
        return miner;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // Reset so that hasMoreData measures from the first page after a refresh.
        page = 1;
        param.put("merchant_store_id", LoginManager.getLoginUser().getStore().getStore_id());
        param.put("page", page);
        param.put("page_size", 10);
        param.put("group_type", groupType);
        param.put("date", date);
        DataMiner miner = ZData.getFactory(DataCenterMiners.class).queryEcStoreGoodsLinks(param, dataMinerObserver).setShowLoading(false);
        return miner;
    }

    @Override
    protected boolean hasMoreData(ArrayList<DataCenterShopItem> list) {
        int total = model.total;
        // list is not used. With total 12, page 1 gives 10 < 12 (more) and page 2 gives 20 >= 12
        // (stop).
        if (page * 10 >= total) {
            return false;
        }
        return true;
    }

    @Override
    protected ArrayList<DataCenterShopItem> extractData(DataMiner miner) {
        // The cast expects the DataCenterShopEntity produced by queryEcStoreGoodsLinks.
        DataCenterMiners.DataCenterShopEntity entity = (DataCenterMiners.DataCenterShopEntity) miner.getData();
        // Saved before the rows are returned, so the total matches this response.
        model = entity.getResponseData();
        return entity.getResponseData().data;
    }

    /**
     * Setters return this for chaining and apply from the next request.
     */
    public DataCenterShopListView setDate(String date) {
        this.date = date;
        return this;
    }

    public DataCenterShopListView setGroupType(String groupType) {
        this.groupType = groupType;
        return this;
    }
}
