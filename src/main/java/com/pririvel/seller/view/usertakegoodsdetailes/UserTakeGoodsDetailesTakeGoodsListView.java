/*
 * Shows a paged, pull-to-refresh list of goods pickup records, where each record row holds a
 * nested list of pickup-time rows and each of those can expand to a list of unique goods codes.
 * The caller stores filters through the setters before a load. The list framework then calls
 * createDataMiner for the first page and createLoadMoreDataMiner for later pages. Both build the
 * same parameter map and send it to one of two queries, chosen by isKx. extractData takes the
 * records out of the reply, and hasMoreData decides from the page size whether paging continues.
 */
package com.pririvel.seller.view.usertakegoodsdetailes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UserTakeGoodsDetailesModel;
import com.pririvel.seller.service.UserTakeGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class UserTakeGoodsDetailesTakeGoodsListView extends PTRListDataView<UserTakeGoodsDetailesModel.RecordsBean> {
    /**
     * Query filters and the store id; each is read only when a request is built, so set them
     * before a load.
     */
    private int uuid;
    private String startTime;
    private String endTime;
    private String storeId;
    private String spuCode;
    private String goodsName;
    private String goodsCode;
    private String code;
    /**
     * Payment-method filter sent to the server; the local list in the time-row binding has the
     * same name but comes from the row's own data.
     */
    private ArrayList<Integer> payMethList;
    private ArrayList<Integer> changePriceList;
    /**
     * Page number shared by both request builders: reset to 1 for a refresh, recomputed from the
     * shown rows for a next-page load.
     */
    int pageNum = 1;
    /**
     * When -1 the payStatus parameter is left out of the request; any other value is sent as is.
     */
    private int isPay;
    /**
     * Chooses the query: true sends the parameters to queryTakeRecordDetail, false to
     * listUserTakenGoods.
     */
    private boolean isKx;

    public void setIsKx(boolean kx) {
        isKx = kx;
    }

    public UserTakeGoodsDetailesTakeGoodsListView(Context context) {
        this(context, null);
    }

    @Override
    protected RecyclerViewBaseAdapter<UserTakeGoodsDetailesModel.RecordsBean, ?> createAdapter() {

        // One adapter for the record rows; each bind builds fresh inner adapters, so nested rows
        // never carry data from a recycled holder.
        return new RecyclerViewBaseAdapter<UserTakeGoodsDetailesModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.user_take_goods_detailes_list_item, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, UserTakeGoodsDetailesModel.RecordsBean bean, int position) {
                ZRecyclerView zRecyclerView = ViewUtil.findView(holder.itemView, R.id.recycler_view);
                TextView mRuleTip = ViewUtil.findView(holder.itemView, R.id.tv_ruleTip);
                ZImageView mIntroImg = ViewUtil.findView(holder.itemView, R.id.zimg_sweep_goods);
                TextView mProductName = ViewUtil.findView(holder.itemView, R.id.tv_sweep_product_name);
                TextView mGoodsPrice = ViewUtil.findView(holder.itemView, R.id.tv_goods_price);
                TextView mGoodsSpec = ViewUtil.findView(holder.itemView, R.id.tv_goods_spec);
                TextView mGoodsNum = ViewUtil.findView(holder.itemView, R.id.tv_num);
                TextView tvGoodsCode = ViewUtil.findView(holder.itemView, R.id.tv_goods_code);
                TextView mTotalPrice = ViewUtil.findView(holder.itemView, R.id.tv_goods_totle_price);
                TextView tvPriceMemo = ViewUtil.findView(holder.itemView, R.id.tv_price_memo);

                //调价原因
                if (StringUtil.isNotEmpty(bean.getChangPriceLog())) {
                    mRuleTip.setText(bean.getChangPriceLog());
                    mRuleTip.setVisibility(View.VISIBLE);
                } else {
                    mRuleTip.setVisibility(View.GONE);
                }
                //商品图片
                String inTroImgUrl = bean.getGoodsImage();
                // Image names without "http" anywhere in them are treated as relative and prefixed
                // with a fixed host path plus storeId, so storeId must be set before rows bind.
                if (!inTroImgUrl.contains("http")) {
                    inTroImgUrl = "http://images.example/store/goods/" + storeId + "/" + inTroImgUrl;
                }
                mIntroImg.setImageUri(inTroImgUrl);
                //商品名称
                mProductName.setText(bean.getGoodsName());
                //商品规格
                mGoodsSpec.setText(bean.getGoodsSpec());
                //商品编码
                tvGoodsCode.setText("商家编码：" + bean.getGoodsCode());
                //单价
                mGoodsPrice.setText("¥ " + bean.getGoodsPrice());
                //数量
                mGoodsNum.setText("x " + bean.getGoodsNum());
                //总价
                mTotalPrice.setText("" + bean.getTotalAmount());
                // The memo splits the total into balance, deduction, credit-period and offline
                // amounts, taken straight from the bean with no formatting.
                tvPriceMemo.setText("(余额"+bean.getBalanceAmount()+"，抵扣"+bean.getDeductionAmount()+"，账期"+bean.getCreditAmount()+"，线下"+bean.getOfflineAmount()+")");
                // Adapter for this record's pickup-time rows, created anew on every bind of the
                // record row.
                RecyclerViewBaseAdapter adapter = new RecyclerViewBaseAdapter<UserTakeGoodsDetailesModel.RecordsBean.TakeGoodsUserTimeVosBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(UserTakeGoodsDetailesTakeGoodsListView.this.getContext(), R.layout.user_take_goods_detailes_child_item, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, UserTakeGoodsDetailesModel.RecordsBean.TakeGoodsUserTimeVosBean timeVo, int position) {
                        TextView mTime = ViewUtil.findView(holder.itemView, R.id.tv_time);
                        FlowLayout mFlowLayout = ViewUtil.findView(holder.itemView, R.id.flowlayout);
                        TextView mTag = ViewUtil.findView(holder.itemView, R.id.tv_change_price_tag);
                        TextView mChildNum = ViewUtil.findView(holder.itemView, R.id.tv_num);
                        ImageView mOpenImg = ViewUtil.findView(holder.itemView, R.id.iv_open);
                        RecyclerView childListView = ViewUtil.findView(holder.itemView, R.id.recycler_view);
                        // Open state is kept on the row's bean rather than on the holder, so it
                        // survives rebinding and recycling.
                        mOpenImg.setImageResource(timeVo.isOpen() ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down);
                        childListView.setVisibility(timeVo.isOpen() ? View.VISIBLE : View.GONE);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flips the bean's open flag, then asks the enclosing time-row
                                // adapter to rebind, which redraws the arrow and shows or hides
                                // the code list.
                                timeVo.setOpen(!timeVo.isOpen());
                                notifyDataSetChanged();
                            }
                        });

                        mTime.setText(timeVo.getPickupCompletionTime());
                        mChildNum.setText(timeVo.getGoodsNum() + "");
                        // The change-price tag shows only when the flag equals exactly 1; any
                        // other value hides it.
                        mTag.setVisibility(timeVo.getHasChangePrice()==1 ? View.VISIBLE : View.GONE);




                        // Holders are recycled, so old tags are cleared first; otherwise each
                        // rebind would add another set.
                        mFlowLayout.removeAllViews();
                         List<Integer>    payMethList=timeVo.getPayMethList();
                        if (ListUtil.isListNotEmpty(payMethList)){
                            mFlowLayout.setVisibility(View.VISIBLE);
                            // Null entries are skipped. Codes 1, 6, 7 and 9 get a label, and any
                            // other code still adds a tag, left with the layout's own text.
                            for (Integer type : payMethList) {
                                if (type != null) {
                                    FlowLayout.LayoutParams tagParams = new FlowLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    View view = LayoutInflater.from(UserTakeGoodsDetailesTakeGoodsListView.this.getContext()).inflate(R.layout.item_user_take_pay_meth_tag, null);
                                    TextView mTitle = view.findViewById(R.id.tv_title);
                                    switch (type) {
                                        case 1:
                                            mTitle.setText("余额");
                                            break;
                                        case 6:
                                            mTitle.setText("账");
                                            break;
                                        case 7:
                                            mTitle.setText("线下");
                                            break;
                                        case 9:
                                            mTitle.setText("抵");
                                            break;
                                        default:
                                            break;
                                    }
                                    // A right margin of 20 spaces each tag from the next one in
                                    // the flow.
                                    tagParams.setMargins(0,0,20,0);
                                    mFlowLayout.addView(view, tagParams);
                                }
                            }
                        }else {
                            mFlowLayout.setVisibility(View.GONE);

                        }

                        // Innermost adapter: one row per unique code of this pickup time.
                        RecyclerViewBaseAdapter adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
                            @Override
                            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                return new SimpleViewHolder(View.inflate(UserTakeGoodsDetailesTakeGoodsListView.this.getContext(), R.layout.user_take_goods_detailes_code_item, null));
                            }

                            @Override
                            protected void bindData(SimpleViewHolder holder, String bean, int position) {
                                TextView mCode = ViewUtil.findView(holder.itemView, R.id.tv_unique_code);
                                mCode.setText("商品唯一码: " + bean);
                            }
                        };

                        List<String> codeList = timeVo.getCodeList();
                        // With an empty or missing list the fresh adapter is still attached, so
                        // the nested list shows no rows instead of stale ones.
                        if (ListUtil.isListNotEmpty(codeList)) {
                            adapter.setDataAndNotify((ArrayList<String>) codeList);
                        }
                        childListView.setAdapter(adapter);
                        // Each bind sets the adapter and the vertical layout again, because a
                        // recycled holder may have held another row's list.
                        RecyclerViewUtil.setupVerticalList(childListView, 0);


                    }
                };

                // Same rule as for codes: the adapter is attached even when there are no time
                // rows, leaving the nested list empty.
                List<UserTakeGoodsDetailesModel.RecordsBean.TakeGoodsUserTimeVosBean> takeGoodsUserTimeVos = bean.getTakeGoodsUserTimeVos();
                if (ListUtil.isListNotEmpty(takeGoodsUserTimeVos)) {
                    adapter.setDataAndNotify((ArrayList<UserTakeGoodsDetailesModel.RecordsBean.TakeGoodsUserTimeVosBean>) takeGoodsUserTimeVos);
                }
                zRecyclerView.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalList(zRecyclerView, 0);
            }
        };
    }

    /**
     * Sets the list colour to 0 and turns on load-more, so the framework will call
     * createLoadMoreDataMiner after a full page.
     */
    public UserTakeGoodsDetailesTakeGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListColor(0);
        setCanLoadMore(true);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The counter is set from the rows shown before the request is built, so the first
        // next-page load after a first-page load asks for page 2 and a failed page is asked for
        // again.
        pageNum = getData().size() / 10 + 1;
        // The parameter set must match createDataMiner; only the page number differs. For example,
        // with 20 rows shown this asks for page 20 / 10 + 1 = 3.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // The same store id is sent under both supplierId and storeId.
        params.put("supplierId", storeId);
        params.put("storeId", storeId);
        params.put("uuid",uuid);
        // Text filters are sent only when they are not empty, so the server sees no key rather
        // than an empty value.
        if (StringUtil.isNotEmpty(spuCode))
            params.put("spuCode",spuCode);
        if (StringUtil.isNotEmpty(goodsName))
            params.put("goodsName",goodsName);
        if (StringUtil.isNotEmpty(goodsCode))
            params.put("goodsCode",goodsCode);
        if (StringUtil.isNotEmpty(code))
            params.put("code",code);
        // List filters are added only when they have elements; an empty list behaves the same as
        // no filter.
        if (ListUtil.isListNotEmpty(changePriceList))
            params.put("changePriceList",changePriceList);

        if (ListUtil.isListNotEmpty(payMethList))
            params.put("payMethList",payMethList);
        if (isPay!=-1)
            params.put("payStatus",isPay);
        params.put("pageNum", pageNum);
        // Page size 10 must stay in step with hasMoreData and the page arithmetic above, which
        // both assume 10.
        params.put("pageSize", 10);
        if (isKx){
            // Loading indicators are turned off here because the pull-to-refresh list shows its
            // own progress.
            return ZData.getFactory(UserTakeGoodsMiners.class).queryTakeRecordDetail(params, observer).setShowLoading(false);
        }else {
            return ZData.getFactory(UserTakeGoodsMiners.class).listUserTakenGoods(params, observer).setShowLoading(false);
        }

    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh always restarts at the first page, whatever was loaded before.
        pageNum = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("supplierId", storeId);
        params.put("storeId", storeId);
        params.put("uuid",uuid);
        if (StringUtil.isNotEmpty(spuCode))
            params.put("spuCode",spuCode);
        if (StringUtil.isNotEmpty(goodsName))
            params.put("goodsName",goodsName);
        if (StringUtil.isNotEmpty(goodsCode))
            params.put("goodsCode",goodsCode);
        if (StringUtil.isNotEmpty(code))
            params.put("code",code);
        if (ListUtil.isListNotEmpty(changePriceList))
            params.put("changePriceList",changePriceList);
        if (ListUtil.isListNotEmpty(payMethList))
            params.put("payMethList",payMethList);
        if (isPay!=-1)
            params.put("payStatus",isPay);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        // Both queries get the same parameters; extractData casts each reply to one entity type,
        // so both must return UserTakeGoodsDetailEntity.
        if (isKx){
            return ZData.getFactory(UserTakeGoodsMiners.class).queryTakeRecordDetail(params, observer).setShowLoading(false);
        }else {
            return ZData.getFactory(UserTakeGoodsMiners.class).listUserTakenGoods(params, observer).setShowLoading(false);
        }
    }

    /**
     * Paging continues only after a full page. For example, 10 records means another load may
     * follow, while 7 records or an empty or null list (size 0) ends paging.
     */
    @Override
    protected boolean hasMoreData(ArrayList<UserTakeGoodsDetailesModel.RecordsBean> list) {
        return ListUtil.getListSize(list) >= 10;
    }

    /**
     * Pulls the records list out of the reply entity; whatever list the server returns is handed
     * to the framework unchanged.
     */
    @Override
    protected ArrayList<UserTakeGoodsDetailesModel.RecordsBean> extractData(DataMiner miner) {
        ArrayList<UserTakeGoodsDetailesModel.RecordsBean> records = ((UserTakeGoodsMiners.UserTakeGoodsDetailEntity) miner.getData()).getResponseData().getRecords();
        return records;
    }


    /**
     * Setters only store the value; nothing reloads until the framework next builds a request.
     */
    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Also used when rows bind, to build image URLs for relative image names.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stored by reference and sent as the payMethList parameter when it has elements.
     */
    public void setPayMethList(ArrayList<Integer> payMethList) {
        this.payMethList = payMethList;
    }

    public void setChangePriceList(ArrayList<Integer> changePriceList) {
        this.changePriceList = changePriceList;
    }

    /**
     * Pass -1 to leave the payStatus parameter out.
     */
    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }
}
