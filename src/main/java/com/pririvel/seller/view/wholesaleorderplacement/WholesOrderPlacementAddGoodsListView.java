/*
 * Shows a paged, pull-to-refresh grid of goods styles in three columns, loaded 20 at a time
 * through WholesaleOrderPlacementMiners.getGoodsSpuList and optionally filtered by a fuzzy match
 * type and keyword. createDataMiner restarts at page 1, and createLoadMoreDataMiner requests the
 * page after pageNum. extractData commits the requested page number only when a response is
 * extracted, and hasMoreData then compares the rows loaded so far with the server's total.
 * extractData also attaches each record's already selected colour/spec model, looked up by style
 * code, so a cell can show taken and returned counts. Cell taps go to StatisticsListener, which
 * must be set first.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.WholesOrderPlacementAddGoodsActivity;
import com.pririvel.seller.model.GoodsSpuListModel;
import com.pririvel.seller.model.SelectedGoodsSpecColorModel;
import com.pririvel.seller.model.WholesaleOrderPlacementColorSpecModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class WholesOrderPlacementAddGoodsListView extends PTRListDataView<GoodsSpuListModel.RecordsBean>{
    StatisticsListener statisticsListener;
    /**
     * Holds the last response. hasMoreData reads its total, so extractData must have run before
     * hasMoreData is called.
     */
    private GoodsSpuListModel spuListModel;
    WholesOrderPlacementAddGoodsActivity activity;
    /**
     * pageNum is the last page whose data was extracted; requestPageNum is the page of the request
     * in flight.
     */
    private int pageNum = 1;
    private int requestPageNum = 1;
    /**
     * Square cell edge in pixels, computed once in the constructor.
     */
    private int itemWidth;

    /**
     * Sent only when fuzzyName is non-empty; otherwise no filter parameters are added.
     */
    int fuzzyMatchType;
    String fuzzyName;

    public WholesOrderPlacementAddGoodsListView(Context context) {
        this(context, null);
    }

    public WholesOrderPlacementAddGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(true);
        setGridLayout(3);
        int screenWidth = DensityUtil.getScreenWidth(getContext()); //屏幕宽度
        // The 52 is subtracted in raw pixels. For example, a 1080 px screen gives 1080 / 3 = 360,
        // minus 52 = 308 px per cell.
        int maxWidth = screenWidth / 3 - 52 ; //最大宽度
        itemWidth = maxWidth;
    }

    @Override
    protected RecyclerViewBaseAdapter<GoodsSpuListModel.RecordsBean,?> createAdapter() {
        RecyclerViewBaseAdapter adapter =
                new RecyclerViewBaseAdapter<GoodsSpuListModel.RecordsBean, MyViewHolder>() {

                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void bindData(MyViewHolder holder, GoodsSpuListModel.RecordsBean model, int position) {
                        // Forces a square cell of itemWidth on every bind, so recycled cells keep
                        // the same size.
                        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(itemWidth,itemWidth);
                        holder.layout.setLayoutParams(params);
                        // 8 dp is converted to pixels for the image's corner radius.
                        holder.goodsImage.setCornerRadius(DensityUtil.dip2px(WholesOrderPlacementAddGoodsListView.this.getContext(),8)).setImageUri(model.getImage());
                        holder.codeText.setText(model.getSpuCode());
                        holder.titleText.setText(model.getSpuName());
                        // The price label is blank when the retail price string is empty.
                        holder.priceText.setText(StringUtil.isNotEmpty(model.getRetailPriceStr())?"¥"+model.getRetailPriceStr():"");

                        WholesaleOrderPlacementColorSpecModel colorSpecModel = model.getColorSpecModel();
                        if (colorSpecModel!=null){
                            int allTakeNum = colorSpecModel.getAllTakeNum();
                            int allReturnNum = colorSpecModel.getAllReturnNum();
                            // Returned amounts are shown through Math.abs, so a return count of -3
                            // appears as 退3.
                            holder.selectNumText.setText("拿"+allTakeNum+"退"+Math.abs(allReturnNum));
                            // The label is hidden only when nothing is taken (take ≤ 0) and the
                            // return count is 0 or more. Take 0 with return -3 shows 拿0退3; take 2
                            // with return 0 shows 拿2退0.
                            holder.selectNumText.setVisibility(allReturnNum>=0&&allTakeNum<=0?View.GONE:View.VISIBLE);
                        }else {
                            holder.selectNumText.setVisibility(View.GONE);
                        }

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                statisticsListener.onItemClick(model);
                            }
                        });

                    }

                    @Override
                    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        View inflate = View.inflate(WholesOrderPlacementAddGoodsListView.this.getContext(), R.layout.item_wholes_order_placement_add_goods_list_view, null);
                        return new MyViewHolder(inflate);
                    }
                };
        return adapter;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The next page is requested, and pageNum advances only once its data arrives;
        // hasMoreData relies on this.
        requestPageNum = pageNum + 1;
        params.put("pageNum", requestPageNum);
        // The page size of 20 must match the 20 used in hasMoreData. If this request fails,
        // pageNum is not advanced, so the next attempt asks for the same page again.
        params.put("pageSize", 20);
        if (StringUtil.isNotEmpty(fuzzyName)){
            params.put("fuzzyMatchType",fuzzyMatchType);
            params.put("fuzzyName",fuzzyName);
        }
        // The loading indicator is turned off because the pull-to-refresh list shows its own
        // progress.
        return ZData.getFactory(WholesaleOrderPlacementMiners.class).getGoodsSpuList(params, callback).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Both counters are reset so that a later load-more asks for page 2.
        pageNum = 1;
        requestPageNum = 1;
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        if (StringUtil.isNotEmpty(fuzzyName)){
            params.put("fuzzyMatchType",fuzzyMatchType);
            params.put("fuzzyName",fuzzyName);
        }
        return ZData.getFactory(WholesaleOrderPlacementMiners.class).getGoodsSpuList(params, callback).setShowLoading(false);

    }

    @Override
    protected boolean hasMoreData(ArrayList<GoodsSpuListModel.RecordsBean> datas) {
        int total = spuListModel.getTotal();
        // Example with total 45: after page 2, 40 < 45 so more pages remain; after page 3, 60 ≥ 45
        // so loading stops.
        return pageNum * 20 < total;
    }

    @Override
    protected ArrayList<GoodsSpuListModel.RecordsBean> extractData(DataMiner miner) {
        // Casts the miner's data to GoodsSpuListEntity, the entity type getGoodsSpuList produces.
        spuListModel = ((WholesaleOrderPlacementMiners.GoodsSpuListEntity) miner.getData()).getResponseData();
        // Commits the page only now, after its data has been extracted.
        pageNum = requestPageNum;
        ArrayList<GoodsSpuListModel.RecordsBean> records = spuListModel.getRecords();
        //已选款式的颜色规格
        LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectGoodsSpecMap =
                SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
        // Records with no selection get null from the map, which clears any colour/spec model they
        // carried before.
        if (selectGoodsSpecMap!=null&&ListUtil.isListNotEmpty(records)){
            for (GoodsSpuListModel.RecordsBean recordsBean : records) {
                if (recordsBean!=null){
                    recordsBean.setColorSpecModel(selectGoodsSpecMap.get(recordsBean.getSpuCode()));
                }
            }
        }

        return records;
    }

    /**
     * Only stores the filter. It is sent with the next refresh or load-more request.
     */
    public void setFuzzyFilter(int filterType, String keyWord) {
        this.fuzzyMatchType = filterType;
        this.fuzzyName = keyWord;
    }
    public void setActivity(WholesOrderPlacementAddGoodsActivity activity) {
        this.activity = activity;
    }
    public interface StatisticsListener{
        void onItemClick(GoodsSpuListModel.RecordsBean itemModel);


    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public static class MyViewHolder extends SimpleViewHolder {
        RelativeLayout layout;
        ZImageView goodsImage;
        TextView selectNumText;
        TextView codeText;
        TextView titleText;
        TextView priceText;

        // 每一个Holder都要重写其构造方法（直接当父类的子类重写就好）
        public MyViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.rl_layout);
            goodsImage = itemView.findViewById(R.id.z_image_view);
            selectNumText = itemView.findViewById(R.id.tv_select_num);
            codeText = itemView.findViewById(R.id.tv_code);
            titleText = itemView.findViewById(R.id.tv_title);
            priceText = itemView.findViewById(R.id.tv_price);

        }

    }
}
