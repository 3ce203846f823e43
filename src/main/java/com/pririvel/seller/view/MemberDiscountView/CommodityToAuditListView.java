/*
 * Shows pending member-discount applications as a pull-to-refresh paged list and lets the seller
 * approve or reject each one. Each application row nests a goods list, and each goods row nests a
 * list of size/price entries; three adapters create one another at bind time to build these
 * levels. Approving groups selected SKU ids per entry into a success list and puts unselected ids
 * into a fail list, then asks for confirmation. Rejecting puts every SKU id into the fail list
 * after asking for a reason. Both paths go through submitAudit, which calls refresh() when the
 * request succeeds.
 */
package com.pririvel.seller.view.MemberDiscountView;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.dialog.FlowerTypePopupWindow;
import com.pririvel.seller.dialog.TestPopupWindow;
import com.pririvel.seller.model.MemberDiscountListModel;
import com.pririvel.seller.model.MemberDiscountListModel.DataBean;
import com.pririvel.seller.model.MemberDiscountListModel.DataBean.GoodsListBean;
import com.pririvel.seller.model.MemberDiscountListModel.DataBean.GoodsListBean.GoodsColorListBean;
import com.pririvel.seller.model.MemberDiscountListModel.DataBean.GoodsListBean.GoodsColorListBean.GoodsSkuListBean;
import com.pririvel.seller.service.DiscountMiners;
import com.pririvel.seller.service.DiscountMiners.MemberDiscountListEntity;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.ZAdjustEditDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;

import java.util.ArrayList;

/**
 * @Description: 会员折扣申请界面
 */
public class CommodityToAuditListView extends PTRListDataView<DataBean> {

    /**
     * Page number of the latest request. createDataMiner sets it to 1, createLoadMoreDataMiner
     * recomputes it from the row count, and hasMoreData compares it with the server's page total.
     */
    private int pageIndex;
    /**
     * Number of rows requested per page. It is also the divisor that turns the shown row count
     * back into a page number, so the page math holds only if the server returns this many rows
     * per full page.
     */
    private int pageSize = 3;
    /**
     * Search text sent with every page request; it stays null until setKeyWord is called.
     */
    private String keyWord;
    /**
     * Response of the most recent page, kept so that hasMoreData can read its total page count.
     */
    private MemberDiscountListModel listModel;

    public CommodityToAuditListView(Context context) {
        this(context, null);
    }

    public CommodityToAuditListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListColor(0);
    }

    /**
     * Builds the outer adapter, whose rows are applications. Each bind wires the row's buttons and
     * creates a fresh goods adapter for the row's nested list.
     */
    @Override
    protected RecyclerViewBaseAdapter<DataBean, ?> createAdapter() {
        RecyclerViewBaseAdapter<DataBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<DataBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.discount_to_audit_head_view, null));
            }

            @Override
            protected void bindData(final SimpleViewHolder holder, final DataBean data, int position) {
                TextView tvShopName = ViewUtil.findView(holder.itemView, R.id.tv_to_audit_shop_name);
                final TextView tvPhone = ViewUtil.findView(holder.itemView, R.id.tv_to_audit_phone);
                TextView tvStartTime = ViewUtil.findView(holder.itemView, R.id.tv_to_audit_start_time);
                final ZRecyclerView recyZhong = ViewUtil.findView(holder.itemView, R.id.zRecy_to_audit_centre_view);
                Button refuseButton = ViewUtil.findView(holder.itemView, R.id.but_refuse);
                Button consentButton = ViewUtil.findView(holder.itemView, R.id.but_consent);
                tvShopName.setText(data.getVipAccount());
                tvPhone.setText(data.getMobile());
                tvStartTime.setText("申请时间：" + data.getAddTime());
                tvPhone.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the phone number builds a TestPopupWindow with the applicant's
                        // mobile; nothing else is done with it here.
                        new TestPopupWindow(getContext())
                                .setPhoneNumber(data.getMobile());
                    }
                });
                refuseButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reject ignores selection: every SKU id under every goods item and entry
                        // goes into failIds, and successList stays empty.
                        ArrayList<Object> failIds = new ArrayList<>();
                        ArrayList<ArrayMap> successList = new ArrayList<>();
                        for (int i = 0; i < data.getGoodsList().size(); i++) {
                            ArrayList<GoodsColorListBean> goodsColorList = data.getGoodsList().get(i).getGoodsColorList();
                            for (int j = 0; j < goodsColorList.size(); j++) {
                                ArrayList<GoodsSkuListBean> goodsSkuList = goodsColorList.get(j).getGoodsSkuList();
                                for (int k = 0; k < goodsSkuList.size(); k++) {
                                    failIds.add(goodsSkuList.get(k).getGoodsVipId());
                                }
                            }
                        }
                        // Nothing is sent until the reason dialog is confirmed.
                        showCancelReasonDialog(failIds, successList);
                        Log.d("failIdsList", failIds.toString());
                    }
                });
                consentButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Approve splits SKUs by their selected flag. Selected ids are grouped per
                        // entry together with that entry's current application price, and
                        // unselected ids go to failIds.
                        ArrayList<Object> failIds = new ArrayList<>();
                        ArrayList<ArrayMap> successList = new ArrayList<>();
                        for (int i = 0; i < data.getGoodsList().size(); i++) {
                            ArrayList<GoodsColorListBean> goodsColorList = data.getGoodsList().get(i).getGoodsColorList();
                            for (int j = 0; j < goodsColorList.size(); j++) {
                                // One map per entry. It stays empty, and is not added below, when
                                // none of the entry's SKUs is selected.
                                ArrayMap<Object, Object> successArrayMap = new ArrayMap<>();

                                GoodsColorListBean goodsColorListBean = goodsColorList.get(j);
                                ArrayList<GoodsSkuListBean> goodsSkuList = goodsColorList.get(j).getGoodsSkuList();
                                ArrayList<Integer> successIds = new ArrayList<>();
                                // 选中的SKU通过，未选中的SKU记为不通过
                                for (int k = 0; k < goodsSkuList.size(); k++) {
                                    GoodsSkuListBean goodsSkuListBean = goodsSkuList.get(k);
                                    // For example, an entry with SKU 11 selected and SKU 12 not
                                    // selected yields {successIds:[11], vipPrice:<entry price>}
                                    // and adds 12 to failIds.
                                    if (goodsSkuListBean.isSelected()) {
                                        successIds.add(goodsSkuList.get(k).getGoodsVipId());
                                        // Putting the same list and price again for each selected
                                        // SKU only overwrites them with identical values, so the
                                        // map ends up holding the entry's full successIds list.
                                        successArrayMap.put("successIds", successIds);
                                        // Read from the bean, so a price edited through the adjust
                                        // dialog below is the one submitted.
                                        successArrayMap.put("vipPrice", goodsColorListBean.getVipPrice_fmt());
                                    } else {
                                        failIds.add(goodsSkuList.get(k).getGoodsVipId());
                                    }
                                }
                                if (successArrayMap.size() > 0) {
                                    successList.add(successArrayMap);
                                }
                            }
                        }
                        // If nothing is selected anywhere, only a toast is shown and no request is
                        // made.
                        if (successList.size() == 0) {

                            ToastUtil.showTextToastAsync(getContext(), "至少选择一个花型提交审核！");
                            return;
                        }

                        // failIds goes as a list and the remark is empty for approval. successList
                        // is serialized to a JSON string before it is sent.
                        final ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                        arrayMap.put("failIds", failIds);
                        arrayMap.put("remark", "");
                        arrayMap.put("successList", ZJson.toJson(successList));

                        // Submission waits for the confirm dialog's OK button.
                        showAuditConfirmDialog(arrayMap);
                        Log.d("prepareData1", failIds.toString());
                    }
                });
                // Middle level: one row per goods item of this application. It is rebuilt on every
                // outer bind.
                RecyclerViewBaseAdapter<GoodsListBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<GoodsListBean, SimpleViewHolder>() {

                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.discount_member_discount_centre_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, GoodsListBean data, int position) {
                        ZImageView zimgZhong = ViewUtil.findView(holder.itemView, R.id.zimg_centre_goods);
                        TextView tvGoodsName = ViewUtil.findView(holder.itemView, R.id.tv_centre_goods_name);
                        TextView details = ViewUtil.findView(holder.itemView, R.id.tv_details);
                        zimgZhong.setImageUri(data.getGoodsImage());
                        tvGoodsName.setText(data.getGoodsName());
                        final ZRecyclerView recyclerView = ViewUtil.findView(holder.itemView, R.id.zRecy_member_discount_child_view);
                        details.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // If the child list is visible, it is hidden and the label shows ↓
                                // in one color. Otherwise it is shown and the label shows ↑ in
                                // another color.
                                if (recyclerView.getVisibility() == View.VISIBLE) {
                                    details.setText("详情↓");
                                    details.setTextColor(getResources().getColor(R.color.common_ee7781));
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    details.setText("详情↑");
                                    details.setTextColor(getResources().getColor(R.color.common_4));
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        // Inner level: one row per size/price entry, showing the size, same-price
                        // pattern count, mall price and application price.
                        RecyclerViewBaseAdapter<GoodsColorListBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<GoodsColorListBean, SimpleViewHolder>() {

                            @Override
                            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.discount_to_audit_child_view, null));
                            }

                            @Override
                            protected void bindData(SimpleViewHolder holder, final GoodsColorListBean data, int position) {
                                TextView tvSeChima = ViewUtil.findView(holder.itemView, R.id.tv_size);
                                final TextView tvHuaXing = ViewUtil.findView(holder.itemView, R.id.tv_flower_type);
                                TextView tvShangchengJiage = ViewUtil.findView(holder.itemView, R.id.tv_mall_price);
                                final TextView tvYuHouJiage = ViewUtil.findView(holder.itemView, R.id.tv_application_price);
                                TextView tvchoujiage = ViewUtil.findView(holder.itemView, R.id.tv_adjust_price);
                                // 尺码：S
                                tvSeChima.setText("尺码：" + data.getSize());
                                // 同价花型：2
                                tvHuaXing.setText("同价花型：" + data.getColorNum());
                                // 商城价：￥
                                tvShangchengJiage.setText("商城价：¥" + data.getGoodsPrice_fmt());
                                // 申请价：￥
                                tvYuHouJiage.setText("申请价：¥" + data.getVipPrice_fmt());

                                tvHuaXing.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens a selectable popup over this entry's SKU list.
                                        // onPrepared only updates the count label from the
                                        // returned ids; the approve handler reads each SKU's
                                        // isSelected flag, not these ids.
                                        FlowerTypePopupWindow flowerTypeWin = new FlowerTypePopupWindow(getContext(), data.getGoodsSkuList());
                                        flowerTypeWin.setTitle("设置同价花型");
                                        flowerTypeWin.setSelectable(true);
                                        flowerTypeWin.setOnPreparDataListener(new FlowerTypePopupWindow.OnPreparData() {
                                            @Override
                                            public void onPrepared(ArrayList<Integer> selectedIds) {
                                                tvHuaXing.setText("同价花型：" + selectedIds.size());
                                            }
                                        });
                                    }
                                });

                                tvchoujiage.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Upper bound for the dialog: the mall price with
                                        // thousands separators removed, so "1,299.00" gives
                                        // 1299.0; an empty price gives 0.
                                        float maxPrice = StringUtil.isNotEmpty(data.getGoodsPrice_fmt()) ? NumberUtil.parseFloat(data.getGoodsPrice_fmt().replace(",", "")) : 0;
                                        ZAdjustEditDialog.create(getContext())
                                                .setTitle("申请价")
                                                .setOkText("提交")
                                                .setSureListener(new ZAdjustEditDialog.OnSureClickListener() {
                                                    @Override
                                                    public void onSure(View view, String content) {
                                                        // Stores the entered text in the entry bean, so it
                                                        // is displayed here and later submitted as vipPrice
                                                        // on approval. It is not sent to the server on its
                                                        // own.
                                                        data.setVipPrice_fmt(content);
                                                        tvYuHouJiage.setText("申请价：" + data.getVipPrice_fmt());
                                                    }
                                                })
                                                .setMaxPrice(maxPrice)
                                                .show();
                                    }
                                });
                            }
                        };
                        // Each bind sets a new adapter and a vertical layout on the child list
                        // before loading the entries.
                        recyclerView.setAdapter(adapter);
                        RecyclerViewUtil.setupVerticalList(recyclerView, 0);
                        adapter.setDataAndNotify(data.getGoodsColorList());
                    }
                };
                recyZhong.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalList(recyZhong, 0);
                adapter.setDataAndNotify(data.getGoodsList());
            }
        };

        return adapter;
    }


    /**
     * True while the page just requested is below total_page. With total "3", page 2 means more
     * pages; page 3 means none.
     */
    @Override
    protected boolean hasMoreData(ArrayList<DataBean> result) {
        int totalPage = NumberUtil.parseInt(listModel.getTotal_page());
        return pageIndex < totalPage;

    }

    /**
     * Casts the miner's data to MemberDiscountListEntity, keeps the response model for
     * hasMoreData, and returns that page's applications.
     */
    @Override
    protected ArrayList<DataBean> extractData(DataMiner dataMiner) {
        MemberDiscountListEntity entity = ((MemberDiscountListEntity) dataMiner.getData());
        listModel = entity.getResponseData();
        return listModel.getData();
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        // Derived from the rows already shown, so the first load-more after a refresh asks for
        // page 2 and a failed page is asked for again.
        pageIndex = getData().size() / pageSize + 1;
        // For example, 6 rows shown with page size 3 gives page 3. 7 rows also gives 3, because
        // integer division drops the remainder. The second argument is 1 in both request builders.
        return ZData.getFactory(DiscountMiners.class).queryVipPriceGoodsPage(keyWord, 1, pageIndex, pageSize, callback);
    }

    /**
     * Requests page 1 with the current keyword and resets pageIndex, so hasMoreData compares the
     * total against page 1.
     */
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
        pageIndex = 1;
        return ZData.getFactory(DiscountMiners.class).queryVipPriceGoodsPage(keyWord, 1, pageIndex, pageSize, callback);
    }

    /**
     * Only stores the keyword; it takes effect on the next request and does not reload the list.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Shows a confirmation dialog. submitAudit runs only from its OK listener, so closing the
     * dialog any other way sends nothing.
     */
    private void showAuditConfirmDialog(final ArrayMap<String, Object> arrayMap) {
        ZAlertDialog.create(getContext()).addText("确认审核通过么！").setTitle("审核通过")
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitAudit(arrayMap);
                    }
                }).show();
    }

    /**
     * Asks for a rejection reason. The map is filled only when the dialog's sure listener fires,
     * with the entered text as the remark.
     */
    private void showCancelReasonDialog(final ArrayList<Object> failIds, final ArrayList<ArrayMap> successList) {
        final ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        ZDiscountEditDialog.create(getContext())
                .setTitle("取消原因")
                .setSureListener(new ZDiscountEditDialog.OnSureClickListener() {
                    @Override
                    public void onSure(View view, String content) {
                        arrayMap.put("failIds", failIds);
                        arrayMap.put("successList", successList);
                        arrayMap.put("remark", content);
                        Log.d("prepareData1", arrayMap.toString());
                        submitAudit(arrayMap);
                    }
                })
                .show();
    }

    /**
     * Sends the audit map. On success the list is refreshed; on error nothing is done here and
     * false is returned.
     */
    private void submitAudit(ArrayMap<String, Object> arrayMap) {
        ZData.getFactory(DiscountMiners.class).auditVipPriceGoods(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                refresh();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {

                return false;
            }
        }).execute();

    }
}
