/*
 * Shows a pull-to-refresh, paged list of members with member prices in use. Each member row nests
 * a list of goods, and each goods row nests a collapsible list of size rows with their prices.
 * createDataMiner and createLoadMoreDataMiner request pages of pageSize rows filtered by keyWord.
 * extractData stores the response model in listModel, which hasMoreData then reads, so extraction
 * must run before the more-data check. A revoke button in an innermost row sends that row's SKU
 * ids to the server and, on success, refreshes the whole list from page 1.
 */
package com.pririvel.seller.view.MemberDiscountView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.dialog.FlowerTypePopupWindow;
import com.pririvel.seller.dialog.TestPopupWindow;
import com.pririvel.seller.model.MemberDiscountListModel;
import com.pririvel.seller.model.MemberDiscountListModel.DataBean;
import com.pririvel.seller.service.DiscountMiners;
import com.pririvel.seller.service.DiscountMiners.MemberDiscountListEntity;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

public class CommodityInUseListView extends PTRListDataView<DataBean> {
    /**
     * Page number of the last request. createDataMiner sets it to 1, createLoadMoreDataMiner
     * derives it from the row count, and hasMoreData compares it with the total page count.
     */
    private int pageIndex;
    /**
     * Rows per page. It is used in each request and also to turn the number of rows shown into the
     * next page number.
     */
    private int pageSize = 5;
    /**
     * Search term passed unchanged in every request; it stays null until setKeyWord is called.
     */
    private String keyWord;
    /**
     * Model of the latest response, set by extractData and read by hasMoreData for its total page
     * count; it is null before the first response.
     */
    private MemberDiscountListModel listModel;

    public CommodityInUseListView(Context context) {
        this(context, null);
    }

    public CommodityInUseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListColor(0);
    }

    /**
     * Builds the outer adapter. Each member row binds its own goods adapter and each goods row
     * binds its own size adapter, so the inner levels are rebuilt whenever their parent row is
     * bound.
     */
    @Override
    protected RecyclerViewBaseAdapter<DataBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<DataBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.discount_in_use_head_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final DataBean dataBean, int position) {
                TextView shopName = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_in_use_shop_name);
                TextView phone = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_in_use_phone);
                TextView startTime = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_in_use_start_time);
                // The goods list lives inside the row, so it gets a fresh adapter and vertical
                // layout each time this row is bound.
                RecyclerView centreView = (ZRecyclerView) ViewUtil.findView(holder.itemView, R.id.zRecy_in_use_centre_view);

                shopName.setText(dataBean.getVipAccount());
                phone.setText(dataBean.getMobile());
                startTime.setText("更新时间：" + dataBean.getUpdateTime());
                // Tapping the phone number builds a popup given this member's mobile number.
                phone.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new TestPopupWindow(getContext())
                                .setPhoneNumber(dataBean.getMobile());
                    }
                });
                RecyclerViewBaseAdapter<DataBean.GoodsListBean, SimpleViewHolder> centreAdapter = new RecyclerViewBaseAdapter<DataBean.GoodsListBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.discount_member_discount_centre_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, DataBean.GoodsListBean goodsListBean, int position) {
                        ZImageView goodsImg = (ZImageView) ViewUtil.findView(holder.itemView, R.id.zimg_centre_goods);
                        TextView goodsName = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_centre_goods_name);
                        final TextView details = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_details);

                        goodsImg.setImageUri(goodsListBean.getGoodsImage());
                        goodsName.setText(goodsListBean.getGoodsName());
                        final ZRecyclerView childRecy = (ZRecyclerView) ViewUtil.findView(holder.itemView, R.id.zRecy_member_discount_child_view);
                        // Toggles the size list between shown and hidden; the arrow text and
                        // colour are chosen from the list's current visibility.
                        details.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (childRecy.getVisibility() == View.VISIBLE) {
                                    details.setText("详情↓");
                                    details.setTextColor(getResources().getColor(R.color.common_ee7781));
                                    childRecy.setVisibility(View.GONE);
                                } else {
                                    details.setText("详情↑");
                                    details.setTextColor(getResources().getColor(R.color.common_4));
                                    childRecy.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        RecyclerViewBaseAdapter<DataBean.GoodsListBean.GoodsColorListBean, SimpleViewHolder> childAdapter = new RecyclerViewBaseAdapter<DataBean.GoodsListBean.GoodsColorListBean, SimpleViewHolder>() {
                            @Override
                            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.discount_in_use_child_view, null));
                            }

                            @Override
                            protected void bindData(SimpleViewHolder holder, final DataBean.GoodsListBean.GoodsColorListBean bean, int position) {
                                TextView size = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_size);
                                TextView flowerType = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_flower_type);
                                TextView mallPrice = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_mall_price);
                                TextView applicationPrice = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_application_price);
                                TextView revocation = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_revocation);
                                View view = ViewUtil.findView(holder.itemView, R.id.view_gone);

                                size.setText("尺码：" + bean.getSize());
                                flowerType.setText("同价花型：" + bean.getColorNum());
                                mallPrice.setText("商城价：¥" + bean.getGoodsPrice_fmt());
                                applicationPrice.setText("申请价：¥" + bean.getVipPrice_fmt());
                                // Builds a popup over this row's SKUs with a fixed title and
                                // selection turned off.
                                flowerType.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        FlowerTypePopupWindow popupWindow = new FlowerTypePopupWindow(getContext(), bean.getGoodsSkuList());
                                        popupWindow.setTitle("同价花型");
                                        popupWindow.setSelectable(false);
                                        popupWindow.setOnPreparDataListener(new FlowerTypePopupWindow.OnPreparData() {
                                            @Override
                                            public void onPrepared(ArrayList<Integer> list) {
                                            }
                                        });
                                    }
                                });
                                // Asks for confirmation first; only the OK button builds the id
                                // list and sends the revoke request.
                                revocation.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ZAlertDialog.create(getContext())
                                                .setTitle("撤销确认")
                                                .addText("确定将选中会员价撤销么？")
                                                .setOkListener(new OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ArrayList<DataBean.GoodsListBean.GoodsColorListBean.GoodsSkuListBean> goodsSkuList = bean.getGoodsSkuList();
                                                        String goodsIds = "";
                                                        String splitSymbol = ",";
                                                        // Joins the vip id of every SKU in this row with
                                                        // commas. The first id is taken alone and later ones
                                                        // get a leading comma, so ids 11, 12 and 13 give
                                                        // "11,12,13"; an empty SKU list sends an empty
                                                        // string.
                                                        for (int i = 0; i < goodsSkuList.size(); i++) {
                                                            DataBean.GoodsListBean.GoodsColorListBean.GoodsSkuListBean goodsSkuListBean = goodsSkuList.get(i);
                                                            goodsIds += StringUtil.isNotEmpty(goodsIds) ? splitSymbol + goodsSkuListBean.getGoodsVipId() : goodsSkuListBean.getGoodsVipId();
                                                        }
                                                        requestRevoke(goodsIds);
                                                    }
                                                })
                                                .show();
                                    }
                                });
                                // Hides the divider under the last size row only: with three rows,
                                // positions 0 and 1 show it and position 2 hides it.
                                if (position >= goodsListBean.getGoodsColorList().size() - 1) {
                                    view.setVisibility(View.GONE);
                                } else {
                                    view.setVisibility(View.VISIBLE);
                                }
                            }
                        };
                        // The adapter is attached and given a vertical layout before its data is
                        // set.
                        childRecy.setAdapter(childAdapter);
                        RecyclerViewUtil.setupVerticalList(childRecy, 0);
                        childAdapter.setData2(goodsListBean.getGoodsColorList());
                    }
                };
                centreView.setAdapter(centreAdapter);
                RecyclerViewUtil.setupVerticalList(centreView, 0);
                centreAdapter.setData2(dataBean.getGoodsList());
            }
        };
    }

    //撤销会员价格
    private void requestRevoke(String goodsVipId) {
        // Sends the comma-joined ids to the revoke call; on success refresh() reloads from page 1
        // through createDataMiner, so the list is rebuilt after the change.
        ZData.getFactory(DiscountMiners.class)
                .invalidVipPriceGoods(goodsVipId, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        refresh();
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .execute();
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Derived from the rows already shown, so each load-more asks for the next page and a
        // failed page is asked for again. After a refresh the first load-more requests page 2.
        pageIndex = getData().size() / pageSize + 1;
        // With 7 rows shown, 7 / 5 + 1 gives 2 again, so a short page is requested again rather
        // than skipped; with 10 rows it gives 3.
        return ZData.getFactory(DiscountMiners.class)
                .queryVipPriceGoodsPage(keyWord, 2, pageIndex, pageSize, observer);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh always restarts at page 1, which also resets the page number hasMoreData
        // compares against.
        pageIndex = 1;
        return ZData.getFactory(DiscountMiners.class)
                .queryVipPriceGoodsPage(keyWord, 2, pageIndex, pageSize, observer);
    }

    @Override
    protected ArrayList<DataBean> extractData(DataMiner dataMiner) {
        // The cast expects the miner's data to be the entity returned for queryVipPriceGoodsPage;
        // the model is kept for hasMoreData.
        listModel = ((MemberDiscountListEntity) dataMiner.getData()).getResponseData();
        return listModel.getData();
    }

    @Override
    protected boolean hasMoreData(ArrayList<DataBean> list) {
        // Loading stops once the last requested page reaches the total: with total_page 3, page 1
        // reports more data, while page 3 (requested after 10 rows) reports none.
        int totalPage = NumberUtil.toInt(listModel.getTotal_page());
        return pageIndex < totalPage;
    }


    /**
     * Only stores the term; it is used from the next refresh or load-more, which
     * CommodityInUseView triggers each time its page is shown.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
