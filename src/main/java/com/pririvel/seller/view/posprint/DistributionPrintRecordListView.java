/*
 * Shows a paged, pull-to-refresh list of print records for the activity that hosts it, filtered by
 * the public fields that the activity sets. A refresh resets pageNum to 1, and a load-more works
 * out the next page from the rows already shown. Both then build the request through getMapRes and
 * fetch it with the print-record page call. extractData hands the reported total back to the host
 * activity and returns that page's records, and hasMoreData uses the page's size to decide whether
 * another page is asked for. Each row's buttons report their row position to the
 * OnItemClickListener, if one is set.
 */
package com.pririvel.seller.view.posprint;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.DistributionPrintRecordListActivity;
import com.pririvel.seller.model.PrintRecordPageListModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

/**
 * 打印记录列表的view
 * */
public class DistributionPrintRecordListView extends PTRListDataView<PrintRecordPageListModel.RecordsBean> {
    /**
     * The string filters below are sent only when ToolUtils.isNullOrEmpty reports them non-empty;
     * otherwise their key is left out of the request.
     */
    public String sourceOrderNo;//	来源单号
    public String skuCode ;//	商品编码
    public String spuCode ;//	商品款号
    public String skuSpec ;//	SKU规格
    public String skuName ;//	SKU名称
    public String barCode ;//	条码
    public String operator ;//	操作人
    /**
     * startDate and endDate both start from ToolUtils.getDateOffset(0), so the default range
     * covers a single day. getMapRes widens each one to the first and the last second of its day.
     */
    public String startDate = ToolUtils.getDateOffset(0);
    public String endDate = ToolUtils.getDateOffset(0);
    /**
     * Unlike the other filters, printType is put into the request even when it is null, so the key
     * is always present.
     */
    public  Integer printType=null ;//	打印类型：1手动，2自动，其他补打
    /**
     * pageNum is rewritten before each request, so a value set from outside is overwritten.
     * pageSize is sent with each request and is also the threshold that hasMoreData uses.
     */
    public int pageNum = 1;//页码
    public int pageSize = 20;//每页大小
    public int sourceType = 1;
    /**
     * Sent only when non-null.
     */
    public Integer purchaseType=null;//	采购单类型
    private Context context;
    /**
     * Assigned only in the two-argument constructor; extractData and getMapRes both read it.
     */
    public DistributionPrintRecordListActivity activity;
    private OnItemClickListener listener;

    /**
     *  item监听接口
     * */
    public interface OnItemClickListener{

        /**
         *补打点击事件
         *@param view
         * @param position
         * */
        void onReprintClick(View view, int position);
        /**
         *批量补打点击事件
         *@param view
         * @param position
         * */
        void onBatchPrintClick(View view, int position);
        /**
         *选择打印点击事件
         *@param view
         * @param position
         * */
        void onChooseClick(View view, int position);
        /**
         *打印记录列表点击事件
         *@param view
         * @param position
         * */
        void onItemClick(View view, int posistion);
    }
    /**
     *设置监听器
     * @param listener
     * */
    public void setOnItemClickListener(OnItemClickListener listener){
        // The row click handlers read this field when a click happens, not when the row is bound,
        // so a listener set after rows are shown still receives their clicks.
        this.listener = listener;
    }

    /**
     * This constructor leaves activity unset and does not enable load-more.
     */
    public DistributionPrintRecordListView(Context context) {
        super(context);
        this.context=context;
    }

    public DistributionPrintRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // The cast throws ClassCastException unless the view is inflated inside a
        // DistributionPrintRecordListActivity.
        activity =  (DistributionPrintRecordListActivity) context;
        setCanLoadMore(true);
        setListColor(0);
    }


    @Override
    protected ArrayList<PrintRecordPageListModel.RecordsBean> extractData(DataMiner dataMiner) {
        // The cast assumes the miner was created by getPrintRecordPage in createDataMiner or
        // createLoadMoreDataMiner.
        PrintRecordPageListModel data = ((DistributionMiners.PrintRecordListEntity)dataMiner.getData()).getResponseData();
        // The host activity receives the total record count from every response, whether refresh
        // or load-more, before the page's records are returned.
        activity.updatePrintTypeCount(data.getTotal());
        return data.getRecords();
    }

    @Override
    protected boolean hasMoreData(ArrayList<PrintRecordPageListModel.RecordsBean> items) {
        // A full page means more may follow. With pageSize 20, a batch of 20 allows another
        // load-more, while a batch of 13 ends it.
        return !ToolUtils.isNullOrEmpty(""+items)&& items.size()>=pageSize;
    }


    @Override
    protected RecyclerViewBaseAdapter<PrintRecordPageListModel.RecordsBean,?> createAdapter() {
        RecyclerViewBaseAdapter<PrintRecordPageListModel.RecordsBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<PrintRecordPageListModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.distribution_print_record_item,null);
                SimpleViewHolder holder = new SimpleViewHolder(view);
                return holder;
            }
            /**
             *  将数据和view绑定
             *  @param holder
             *  @param item
             *  @param position
             * */
            @Override
            protected void bindData(final SimpleViewHolder holder,  final PrintRecordPageListModel.RecordsBean item, final int position) {
                // A null item leaves the row's views as they were.
                if(item != null) {
                    TextView tv_reprint = holder.itemView.findViewById(R.id.tv_reprint);
                    TextView tv_batch = holder.itemView.findViewById(R.id.tv_batch);
                    TextView tv_operator = holder.itemView.findViewById(R.id.tv_operator);
                    TextView tv_print_time = holder.itemView.findViewById(R.id.tv_print_time);
                    TextView tv_print_num = holder.itemView.findViewById(R.id.tv_print_num);
                    TextView tv_purchaseType = holder.itemView.findViewById(R.id.tv_purchaseType);
                    TextView tv_print_status = holder.itemView.findViewById(R.id.tv_print_status);
                    TextView tv_choose_print = holder.itemView.findViewById(R.id.tv_choose_print);
                    TextView tv_batch_print = holder.itemView.findViewById(R.id.tv_batch_print);
                    //显示数据
                    tv_batch.setText("打印批次：" + item.getPrintBatchNo());
                    tv_operator.setText("操作人：" + item.getOperator());
                    tv_print_time.setText("打印时间：" + item.getPrintTime());
                    tv_print_num.setText("打印数量：" + item.getPrintNum());
                    // Any purchaseType other than 1 or 2 falls through to the package-code label,
                    // including 11.
                    if(item.getPurchaseType() == 1){
                        tv_purchaseType.setText("打印来源：采购单");
                    }else if(item.getPurchaseType() ==2){
                        tv_purchaseType.setText("打印来源：唯一码");
                    }else {
                        tv_purchaseType.setText("打印来源：采购单（包裹码）");
                    }
                    //打印类型:1-手动；2-自动；其他-补打
                    if(item.getPrintType() == Integer.valueOf(1)){
                        tv_print_status.setText("手动");
                        tv_print_status.setBackground(context.getResources().getDrawable(R.drawable.bg_view_green_item));
                        tv_reprint.setVisibility(View.GONE);
                        tv_choose_print.setVisibility(View.VISIBLE);
                        tv_batch_print.setVisibility(View.VISIBLE);
                    }else if (item.getPrintType() == Integer.valueOf(2)) {
                        tv_print_status.setText("自动");
                        tv_print_status.setBackground(context.getResources().getDrawable(R.drawable.bg_view_green_item));
                        tv_reprint.setVisibility(View.GONE);
                        tv_choose_print.setVisibility(View.VISIBLE);
                        tv_batch_print.setVisibility(View.VISIBLE);
                    }else {
                        tv_print_status.setText("补打");
                        tv_print_status.setBackground(context.getResources().getDrawable(R.drawable.bg_view_red_item));
                        tv_reprint.setVisibility(View.GONE);
                        tv_choose_print.setVisibility(View.VISIBLE);
                        //如果类型为4则不显示批量补打按钮
                        if(item.getPrintType() == Integer.valueOf(4))
                            tv_batch_print.setVisibility(View.GONE);
                        else
                            tv_batch_print.setVisibility(View.VISIBLE);
                        //采购单类型为11时显示批量补打按钮
                        if(item.getPurchaseType() == Integer.valueOf(11))
                            tv_batch_print.setVisibility(View.VISIBLE);
                    }
                    //采购单类型为1时没有选择打印按钮和批量补打按钮，只显示补打按钮
                    if(item.getPurchaseType() == Integer.valueOf(1)){
                        // This check runs after the print-type branches, so it overrides them
                        // whatever the printType is.
                        tv_choose_print.setVisibility(View.GONE);
                        tv_batch_print.setVisibility(View.GONE);
                        tv_reprint.setVisibility(View.VISIBLE);
                    }
                    //打印点击事件
                    tv_choose_print.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is the adapter position captured at bind time; each of the
                            // four handlers passes it along with the clicked view.
                            if(listener!=null) {
                                listener.onChooseClick(v, position);
                            }
                        }
                    });
                    //批量补打点击事件
                    tv_batch_print.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener!=null) {
                                listener.onBatchPrintClick(v, position);
                            }
                        }
                    });
                    //补打点击事件
                    tv_reprint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener!=null) {
                                listener.onReprintClick(v, position);
                            }
                        }
                    });
                    //打印记录列表点击事件
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener!=null) {
                                listener.onItemClick(v, position);
                            }
                        }
                    });
                }
            }
        };
        return adapter;
    }

    /**
     * Integer division turns the loaded row count into the next page. 40 rows with pageSize 20 ask
     * for page 3, and 45 rows also give page 3 because the extra 5 round down.
     */
    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        //底部加载更多时加一个页码
        pageNum = getData().size() / pageSize + 1;
        //请求参数
        ArrayMap<String,Object> mapRes = getMapRes();
        // pageNum was set from the rows shown before getMapRes copies it into the request, so this
        // asks for the next page, and a failed page is asked for again.
        return ZData.getFactory(DistributionMiners.class).getPrintRecordPage(mapRes,observer).setShowLoading(false);
    }

    /**
     * Resetting pageNum before getMapRes makes a pull-to-refresh request page 1 with the current
     * filters.
     */
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        //下拉刷新时将页码重置
        pageNum = 1;
        //请求参数
        ArrayMap<String,Object> mapRes = getMapRes();
        return ZData.getFactory(DistributionMiners.class).getPrintRecordPage(mapRes,observer).setShowLoading(false);
    }

    /**
     *  请求参数
     *  @return map
     * */
    public ArrayMap<String,Object> getMapRes(){
        // A new map is built for each request, so filter changes made on the fields take effect on
        // the next refresh or load-more.
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        //客户ID
        map.put("customerId",activity.customerId);
        //来源单号
        if(!ToolUtils.isNullOrEmpty(sourceOrderNo)) {
            map.put("sourceOrderNo",sourceOrderNo);
        }
        //商品编码
        if(!ToolUtils.isNullOrEmpty(skuCode)) {
            map.put("skuCode",skuCode);
        }
        //条码
        if(!ToolUtils.isNullOrEmpty(barCode)) {
            map.put("barCode",barCode);
        }
        //商品名称
        if(!ToolUtils.isNullOrEmpty(skuName)) {
            map.put("skuName",skuName);
        }
        //颜色规格
        if(!ToolUtils.isNullOrEmpty(skuSpec)) {
            map.put("skuSpec",skuSpec);
        }
        //操作人
        if(!ToolUtils.isNullOrEmpty(operator)) {
            map.put("operator",operator);
        }
        //款号
        if(!ToolUtils.isNullOrEmpty(spuCode)) {
            map.put("spuCode",spuCode);
        }
        //采购单类型
        if(purchaseType != null) {
            map.put("purchaseType",purchaseType);
        }
        //开始时间
        map.put("startTime",startDate+" 00:00:00");
        //结束时间
        map.put("endTime",endDate+" 23:59:59");
        //打印类型
        map.put("printType",printType);
        // The whole map, including a null printType, is serialized with Gson and written at error
        // level on every request.
        String gson = new Gson().toJson(map);
        Log.e("map请求数据",gson);
        return map;
    }
}
