/*
 * Shows a pull-to-refresh, paged list of member discount applications, each with refusal details
 * and two nested lists: the goods, and under each goods its size and price entries. A refresh
 * calls createDataMiner and a load-more calls createLoadMoreDataMiner. Both send the same query
 * with the key word, a fixed status argument of 3, a page index and a page size. extractData keeps
 * the whole response in listModel, and hasMoreData reads its total page count, so hasMoreData
 * relies on extractData having run for the same response. setKeyWord only changes the next
 * request, so callers set it before refreshing.
 */
package com.pririvel.seller.view.MemberDiscountView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.dialog.FlowerTypePopupWindow;
import com.pririvel.seller.dialog.TestPopupWindow;
import com.pririvel.seller.model.MemberDiscountListModel;
import com.pririvel.seller.service.DiscountMiners;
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

import java.util.ArrayList;

/**
 * The framework drives this view through the overrides below: createAdapter builds rows, the two
 * miner factories build requests, and extractData and hasMoreData read results.
 */
public class CommodityAuditFailListView extends PTRListDataView<MemberDiscountListModel.DataBean> {
    public CommodityAuditFailListView(Context context) {
        // Delegates to the two-argument constructor, so every instance runs the same setup.
        this(context, null);
    }
    /**
     * Refresh sets this to 1, and load-more sets it to the page after the rows shown.
     */
    private int pageIndex ;
    /**
     * Rows asked for per request; it is also the divisor that turns the number of rows shown into
     * the next page number.
     */
    private int pageSize = 5;
    /**
     * Null until setKeyWord is called, and passed as-is into every query.
     */
    private String keyWord;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Last parsed response, replaced by each extractData call; hasMoreData reads its total page
     * count.
     */
    private MemberDiscountListModel listModel;

    public CommodityAuditFailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<MemberDiscountListModel.DataBean,?> createAdapter() {
        return new RecyclerViewBaseAdapter<MemberDiscountListModel.DataBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int position) {
                // Inflated without a parent, so the row layout's own root layout parameters are
                // not applied from a parent here.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.discount_audit_fail_head_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder viewHolder, final MemberDiscountListModel.DataBean data, int position) {
                TextView failShopName = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_audit_fail_shop_name);
                TextView failPhone = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_audit_fail_phone);
                TextView failStartTime = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_audit_fail_start_time);
                TextView failOverTime = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_audit_fail_over_time);
                TextView failRefuse = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_refuse);

                LinearLayout ll_gone = (LinearLayout) ViewUtil.findView(viewHolder.itemView, R.id.ll_refuse_gone);

                RecyclerView centreView = (ZRecyclerView) ViewUtil.findView(viewHolder.itemView, R.id.zRecy_audit_fail_centre_view);

                failShopName.setText(data.getVipAccount());
                failPhone.setText(data.getMobile());
                // Labels are concatenated with the raw values, so a null value appears as the text
                // "null".
                failStartTime.setText("申请时间：" + data.getAddTime());
                failOverTime.setText("拒绝时间：" + data.getUpdateTime());
                failRefuse.setText("拒绝原因：" + data.getRemark());

                // The reason text is always set, but its whole row is hidden when the remark is
                // empty, so rows with no reason take no space.
                if (StringUtil.isEmpty(data.getRemark())) {
                    ll_gone.setVisibility(View.GONE);
                } else {
                    ll_gone.setVisibility(View.VISIBLE);
                }


                // Each tap builds a new popup from the row's mobile number; no state is kept
                // between taps.
                failPhone.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TestPopupWindow testPopupWindow = new TestPopupWindow(getContext());
                        testPopupWindow.setPhoneNumber(data.getMobile());
                    }
                });


                // A new goods adapter is created on every bind of an application row, so recycled
                // rows never keep goods from an earlier item.
                RecyclerViewBaseAdapter<MemberDiscountListModel.DataBean.GoodsListBean, SimpleViewHolder> centreViewAdapter = new RecyclerViewBaseAdapter<MemberDiscountListModel.DataBean.GoodsListBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.discount_member_discount_centre_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder viewHolder, final MemberDiscountListModel.DataBean.GoodsListBean goods, int position) {
                        ZImageView image = (ZImageView) ViewUtil.findView(viewHolder.itemView, R.id.zimg_centre_goods);
                        TextView name = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_centre_goods_name);
                        TextView details = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_details);

                        image.setImageUri(goods.getGoodsImage());
                        name.setText(goods.getGoodsName());
                        //子view
                        final ZRecyclerView childRecyclerView = (ZRecyclerView) ViewUtil.findView(viewHolder.itemView, R.id.zRecy_member_discount_child_view);

                        // Visibility of the size list is the only toggle state: a visible list is
                        // hidden and the label flips to the down arrow, otherwise it is shown with
                        // the up arrow. A recycled row keeps whatever visibility it last had.
                        details.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (childRecyclerView.getVisibility() == View.VISIBLE) {
                                    details.setText("详情↓");
                                    details.setTextColor(getResources().getColor(R.color.common_ee7781));
                                    childRecyclerView.setVisibility(View.GONE);
                                } else {
                                    details.setText("详情↑");
                                    details.setTextColor(getResources().getColor(R.color.common_4));
                                    childRecyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                        // Third level: one entry per colour and size group of this goods item,
                        // again rebuilt on every bind.
                        RecyclerViewBaseAdapter<MemberDiscountListModel.DataBean.GoodsListBean.GoodsColorListBean, SimpleViewHolder> childRecyclerViewAdapter = new RecyclerViewBaseAdapter<MemberDiscountListModel.DataBean.GoodsListBean.GoodsColorListBean, SimpleViewHolder>() {


                            @Override
                            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.discount_audit_fail_child_view, null));
                            }

                            @Override
                            protected void bindData(SimpleViewHolder holder, final MemberDiscountListModel.DataBean.GoodsListBean.GoodsColorListBean data, int position) {
                                TextView tv_size = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_size);
                                TextView tv_flower_type = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_flower_type);
                                TextView tv_mall_price = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_mall_price);
                                TextView tv_application_price = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_application_price);
                                View view_gone = ViewUtil.findView(holder.itemView, R.id.view_gone);

                                tv_size.setText("尺码：" + data.getSize());
                                tv_flower_type.setText("同价花型：" + data.getColorNum());
                                // The yen sign is prefixed to the already formatted price strings.
                                tv_mall_price.setText("商城价：\u00a5" + data.getGoodsPrice_fmt());
                                tv_application_price.setText("申请价：\u00a5" + data.getVipPrice_fmt());

                                tv_flower_type.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The popup lists this entry's SKUs for viewing only;
                                        // selection is turned off and the prepared-data callback
                                        // does nothing.
                                        FlowerTypePopupWindow typePopupWindow = new FlowerTypePopupWindow(getContext(), data.getGoodsSkuList());
                                        typePopupWindow.setTitle("同价花型");
                                        typePopupWindow.setSelectable(false);
                                        typePopupWindow.setOnPreparDataListener(new FlowerTypePopupWindow.OnPreparData() {
                                            @Override
                                            public void onPrepared(ArrayList<Integer> goodsIdList) {

                                            }
                                        });

                                    }
                                });

                                // Hides the separator under the last entry. Example: with 3
                                // entries, position 2 satisfies 2 >= 3-1 and is hidden, while
                                // positions 0 and 1 show it.
                                if (position >= goods.getGoodsColorList().size()-1){
                                    view_gone.setVisibility(View.GONE);
                                }else {
                                    view_gone.setVisibility(View.VISIBLE);

                                }
                            }
                        };
                        // The adapter and vertical layout are attached before data is set, so the
                        // notify from setDataAndNotify reaches an attached list.
                        childRecyclerView.setAdapter(childRecyclerViewAdapter);
                        RecyclerViewUtil.setupVerticalList(childRecyclerView, 0);


                        childRecyclerViewAdapter.setDataAndNotify(goods.getGoodsColorList());
                    }
                };

                centreView.setAdapter(centreViewAdapter);
                RecyclerViewUtil.setupVerticalList(centreView, 0);

                // Fills the goods list from the application's goods, after the same
                // adapter-then-layout setup as the size list.
                centreViewAdapter.setDataAndNotify(data.getGoodsList());
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        // Derived from the rows already shown, so the first load-more after a refresh asks for
        // page 2 and a failed page is asked for again.
        pageIndex = getData().size() / pageSize + 1;
        // Same query as a refresh apart from the page index, so the key word and status must not
        // change between pages.
        return ZData.getFactory(DiscountMiners.class).queryVipPriceGoodsPage(keyWord,3,pageIndex,pageSize,callback);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
        // A refresh always restarts at the first page; earlier rows are expected to be replaced by
        // this result.
        pageIndex = 1;
        return ZData.getFactory(DiscountMiners.class).queryVipPriceGoodsPage(keyWord,3,pageIndex,pageSize,callback);
    }

    @Override
    protected boolean hasMoreData(ArrayList<MemberDiscountListModel.DataBean> datas) {
        // The datas argument is ignored; paging stops once the current page index reaches the
        // server's total. Example: a total of "4" with pageIndex 3 allows one more load, and with
        // pageIndex 4 returns false.
        int pageCount = NumberUtil.toInt(listModel.getTotal_page());
        return pageIndex < pageCount;
    }

    @Override
    protected ArrayList<MemberDiscountListModel.DataBean> extractData(DataMiner miner) {
        // The miner's data is cast to the list entity returned by queryVipPriceGoodsPage, so both
        // queries must return that type.
        DiscountMiners.MemberDiscountListEntity en = (DiscountMiners.MemberDiscountListEntity) miner.getData();
        listModel = en.getResponseData();
        return listModel.getData();
    }



}
