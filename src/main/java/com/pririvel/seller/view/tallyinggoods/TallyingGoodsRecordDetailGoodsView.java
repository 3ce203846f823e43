/*
 * Pull-to-refresh list of the goods in one tallying record, fetched through TallyingGoodsMiners
 * with paging turned off. Callers set the outbound id, state and an optional user uuid before a
 * load, and createDataMiner builds the request from them. extractData unwraps the response,
 * records takeType and the in-storage count, passes the whole record to the registered callback on
 * the main thread, and returns its goods as the rows. Each row holds its own nested list of
 * unique-code entries whose label follows showType. Expanding or collapsing a row flips the
 * model's expand flag and rebinds the list.
 */
package com.pririvel.seller.view.tallyinggoods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.TallyingGoodsPutInViewItemModel;
import com.pririvel.seller.model.TallyingGoodsRecordDetailModel;
import com.pririvel.seller.model.TallyingGoodsRecordGoodsModel;
import com.pririvel.seller.service.TallyingGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class TallyingGoodsRecordDetailGoodsView extends PTRListDataView<TallyingGoodsRecordGoodsModel> {

    /**
     * Receives the full record detail after each load, not just the goods rows.
     */
    public interface onDataCallBack {
        void onDataLoaded(TallyingGoodsRecordDetailModel recordDetailModel);
    }

    private onDataCallBack dataCallBack;
    private int outboundId;
    /**
     * Sent as the request's state parameter; the value 1 also decides whether a load updates
     * hasInStorageNum.
     */
    private int state = 1;
    /**
     * Set from each response; when it is 1, every row shows its amount and spec text, otherwise
     * both are hidden.
     */
    private int takeType;
    /**
     * Any value other than 1 or 2 falls through to the external tag label in the code list.
     */
    private int showType = 1; //查看类型，类型:1[商品唯一码]2[店铺订单号]3[外部商品标签])
    /**
     * Goods count from the last load made with state 1; loads with other states leave it
     * unchanged.
     */
    private int hasInStorageNum;
    /**
     * The value -1 means no uuid is added to the request.
     */
    int currentUserUuid = -1;
    private int storeId;

    public TallyingGoodsRecordDetailGoodsView(Context context) {
        this(context, null);
    }

    public TallyingGoodsRecordDetailGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListColor(0);
        // Stays -1 when no user is logged in or the user has no store, and image file names are
        // then joined under -1.
        storeId = -1;
        User user = LoginManager.getLoginUser();
        if (user != null) {
            Store store = user.getStore();
            if (store != null) {
                storeId = store.getStore_id();
            }
        }
        // Paging is off, which pairs with createLoadMoreDataMiner returning null.
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<TallyingGoodsRecordGoodsModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<TallyingGoodsRecordGoodsModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.tallying_goods_record_detail_goods_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder simpleViewHolder, final TallyingGoodsRecordGoodsModel goodsModel, int position) {
                ZImageView iv_zimg_sweep_goods = ViewUtil.findView(simpleViewHolder.itemView, R.id.zimg_sweep_goods);    //商品图片
                TextView tv_sweep_product_name = ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_sweep_product_name);    //商品名称
                TextView tv_goods_amount = ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_goods_amount);//商品金额
                TextView tv_goods_no = ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_goods_no);  //商品编号
                TextView tv_goods_spec = ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_goods_spec);    //商品规格
                TextView click_open = ViewUtil.findView(simpleViewHolder.itemView, R.id.goods_code_open); //点击展开or收起
                TextView tv_num = ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_num);    //商品数量
                ZRecyclerView recyclerViewCodeList = ViewUtil.findView(simpleViewHolder.itemView, R.id.recycler_view_code_list);    //recyclerview_code_list
                //1有金额
                tv_goods_amount.setVisibility(takeType == 1 ? View.VISIBLE : View.GONE);
                tv_goods_spec.setVisibility(takeType == 1 ? View.VISIBLE : View.GONE);
                tv_goods_amount.setText("共计：" + "\u00a5" + goodsModel.getGoodsAmount());
                String goodsImage;
                // A value containing "http" is used as is; otherwise the file name is joined under
                // this view's storeId from the logged-in user, not a store id from the row.
                if (goodsModel.getGoodsImage().contains("http")) {
                    goodsImage = goodsModel.getGoodsImage();
                } else {
                    goodsImage = "http://images.example/store/goods/" + storeId + "/" + goodsModel.getGoodsImage();
                }
                iv_zimg_sweep_goods.setImageUri(goodsImage);
                tv_sweep_product_name.setText(goodsModel.getGoodsName());
                tv_goods_no.setText("商品编码：" + goodsModel.getGoodsCode());
                tv_goods_spec.setText("规格：" + goodsModel.getGoodsSpce());
                //编码收起展开
                if (goodsModel.isExpand()) {
                    click_open.setText("收起");
                    recyclerViewCodeList.setVisibility(View.VISIBLE);
                } else {
                    click_open.setText("展开");
                    recyclerViewCodeList.setVisibility(View.GONE);
                }
                // The flag is written into the model itself, so expansion survives rebinding and
                // recycling; the whole list is then redrawn.
                click_open.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsModel.setExpand(!goodsModel.isExpand());
                        notifyDataSetChanged();
                    }
                });
                // The quantity shown is the number of unique-code entries in the row, not a
                // separate count field.
                tv_num.setText("x" + ListUtil.getListSize(goodsModel.getItems()));
                //编码列表
                RecyclerViewBaseAdapter<TallyingGoodsPutInViewItemModel.UniqueCodeInfo, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<TallyingGoodsPutInViewItemModel.UniqueCodeInfo, SimpleViewHolder>() {

                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                        return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.tallying_goods_putinview_uniquecode_item_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder simpleViewHolder, TallyingGoodsPutInViewItemModel.UniqueCodeInfo item, int i) {
                        TextView tv_unique_code = ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_unique_code);
                        String dataStr;
                        String copyData;
                        // showType is read at bind time, so after setShowType a rebind relabels
                        // every entry.
                        if (showType == 1) {
                            dataStr = item.getUniqueCode();
                            copyData = "商品唯一码:" + dataStr;
                        } else if (showType == 2) {
                            dataStr = item.getOutOrderSn();
                            copyData = "店铺订单号:" + dataStr;
                        } else {
                            dataStr = item.getOutUniqueCode();
                            copyData = "外部商品标签:" + dataStr;
                        }
                        tv_unique_code.setText(copyData);
                        // A long press copies only the raw value, without the label shown in the
                        // text, then shows a success toast.
                        tv_unique_code.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                Utils.copyToClipboard(dataStr, getContext());
                                ToastUtil.showTextToastAsync(getContext(), "复制成功");
                                return true;
                            }
                        });
                    }
                };
                // A new inner adapter is built on every bind of the outer row, so the code list
                // always reflects the current showType and items.
                adapter.setDataAndNotify(goodsModel.getItems());
                recyclerViewCodeList.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalList(recyclerViewCodeList, 0);

            }
        };
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String, Object> parmaMap = new ArrayMap<>();
        parmaMap.put("outboundId", outboundId);
        parmaMap.put("state", "" + state);
        // uuid is sent only when setCurrentUserUuid has supplied something other than -1.
        if (currentUserUuid != -1) {
            parmaMap.put("uuid", currentUserUuid);
        }
        return ZData.getFactory(TallyingGoodsMiners.class).queryTallyingGoodsRecordDetail(parmaMap, dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        return null;
    }

    @Override
    protected ArrayList<TallyingGoodsRecordGoodsModel> extractData(DataMiner dataMiner) {
        // The miner's result is cast to the record detail entity; any other result type throws
        // ClassCastException here.
        TallyingGoodsMiners.TallyingGoodsRecordDetailEntity entity = (TallyingGoodsMiners.TallyingGoodsRecordDetailEntity) dataMiner.getData();
        final TallyingGoodsRecordDetailModel recordDetailModel = entity.getResponseData();
        // takeType is stored before the goods list is returned, so rows bound from that list use
        // this response's value.
        takeType = recordDetailModel.getTakeType();
        if (state == 1) {
            hasInStorageNum = ListUtil.getListSize(recordDetailModel.getGoods());
        }
        // The callback is checked when the posted task runs on the main thread, so one cleared in
        // between is not called.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                if (dataCallBack != null) {
                    dataCallBack.onDataLoaded(recordDetailModel);
                }
            }
        });
        return recordDetailModel.getGoods();
    }

    public int getHasInStorageNum() {
        return hasInStorageNum;
    }

    public void setCurrentUserUuid(int currentUserUuid) {
        this.currentUserUuid = currentUserUuid;
    }

    public void setOnDataCallBack(onDataCallBack dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    /**
     * Like setState and setCurrentUserUuid, this value is read only when createDataMiner builds
     * the next request.
     */
    public void setOutboundId(int outboundId) {
        this.outboundId = outboundId;
    }

    public void setShowType(int showType) {
        this.showType = showType;
        // adapter is inherited from the superclass; rows are rebound only when it already holds
        // data, and otherwise the new type applies at the next bind.
        if (ListUtil.isListNotEmpty(adapter.getData2())) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setState(int state) {
        this.state = state;
    }
}
