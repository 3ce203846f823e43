/*
 * Shows one page of tallying-goods records as a pull-to-refresh list, filtered by store, a date
 * range and optionally one user. On refresh the base list view calls createDataMiner, which builds
 * the request for TallyingGoodsMiners. createAdapter supplies the adapter that inflates one row
 * per record and binds its fields. The filter fields are set once by the five-argument constructor
 * and read only when a request is built, so later changes would take effect only on the next
 * refresh. Paging is off, and tapping a row opens that record's detail screen with the same store
 * id.
 */
package com.pririvel.seller.view.tallyinggoods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.TallyingGoodsRecordDetailActivity;
import com.pririvel.seller.model.TallyingGoodsRecordModel;
import com.pririvel.seller.service.TallyingGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class TallyingGoodsRecordListView extends PTRListDataView<TallyingGoodsRecordModel> {


    /**
     * Date strings sent unchanged as the request's startTime and endTime; the format is whatever
     * the caller supplies.
     */
    private String startTime;
    private String endTime;
    private int omsUuid;
    private int storeId;


    /**
     * Chains to the two-argument constructor first, then stores the filters. They are only read
     * when a refresh builds its request, so they are in place before the caller's refresh. An
     * omsUuid of -1 means records for all users.
     */
    public TallyingGoodsRecordListView(Context context, int storeId, String startTime, String endTime,int omsUuid) {
        this(context, null);
        this.storeId = storeId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.omsUuid = omsUuid;

    }

    /**
     * Used for layout inflation and by the filtering constructor; on its own it leaves both times
     * null and both ids 0, so an instance created only through it sends omsUuid 0 rather than
     * leaving the user filter out.
     */
    public TallyingGoodsRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListColor(0);
        // Only one page is ever requested; this pairs with createLoadMoreDataMiner returning null.
        setCanLoadMore(false);

    }


    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {

        // Built fresh on every refresh from the current field values.
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("storeId", storeId);

        // With -1 the key is left out rather than sent, so the request carries no user filter. For
        // example, omsUuid 7 adds omsUuid=7, while -1 sends only storeId and the two times.
        if (omsUuid!=-1) {
            params.put("omsUuid",omsUuid);
        }

        // The miner is returned without calling execute, and its own loading indicator is switched
        // off.
        return ZData.getFactory(TallyingGoodsMiners.class).listTallyingGoodsRecords(params, callback).setShowLoading(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<TallyingGoodsRecordModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<TallyingGoodsRecordModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                // Inflated with a null parent, so layout parameters declared on the row's root are
                // not applied from the RecyclerView.
                return new SimpleViewHolder(
                        View.inflate(viewGroup.getContext(), R.layout.tallying_goods_record_list_item, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder viewHolder, TallyingGoodsRecordModel model, int position) {

                // All ten views are looked up on every bind; each id must exist in
                // tallying_goods_record_list_item.
                TextView tvUserName = ViewUtil.findView(viewHolder.itemView, R.id.tv_user_name);
                TextView tvRecordNo = ViewUtil.findView(viewHolder.itemView, R.id.tv_record_no);
                TextView tvPayStatus = ViewUtil.findView(viewHolder.itemView, R.id.tv_pay_status);
                TextView tvTime = ViewUtil.findView(viewHolder.itemView, R.id.tv_time);
                TextView tvTotalClickNum = ViewUtil.findView(viewHolder.itemView, R.id.tv_click_goods_num);
                TextView tvHasInStorageNum = ViewUtil.findView(viewHolder.itemView, R.id.tv_has_in_storage_num);
                TextView tvNoStorageNum = ViewUtil.findView(viewHolder.itemView, R.id.tv_no_storage_num);
                TextView tvCancelNum = ViewUtil.findView(viewHolder.itemView, R.id.tv_cancle_num);
                TextView tvBoxNo = ViewUtil.findView(viewHolder.itemView, R.id.tv_box_no);
                LinearLayout llBoxLayout = ViewUtil.findView(viewHolder.itemView, R.id.ll_box_layout);

                llBoxLayout.setVisibility(View.VISIBLE); //框体信息始终展示


                // An empty cage frame number shows fixed placeholder text in grey, and a present
                // one shows the number in the normal text colour. Both branches set the colour,
                // because a recycled row would otherwise keep the colour of its previous record.
                if (StringUtil.isEmpty(model.getCageFrameNo())){
                    tvBoxNo.setText("未关联");
                    tvBoxNo.setTextColor(TallyingGoodsRecordListView.this.getContext().getResources().getColor(R.color.color_666666));
                }else {
                    tvBoxNo.setText(model.getCageFrameNo());
                    tvBoxNo.setTextColor(TallyingGoodsRecordListView.this.getContext().getResources().getColor(R.color.common_text));
                }


                tvUserName.setText(model.getShortName());
                tvRecordNo.setText(model.getRecordNo());

                // Only payState 1 counts as paid; any other value, including 0, shows the unpaid
                // text. The selected state follows the same test.
                tvPayStatus.setText(model.getPayState() == 1 ? "已支付" : "未支付");
                tvPayStatus.setSelected(model.getPayState() == 1);
                tvTime.setText(model.getUpdateTime());

                // Appending an empty string turns each count into text; passing the bare int to
                // setText would be treated as a string resource id.
                tvTotalClickNum.setText(model.getClickNum() + "");
                tvHasInStorageNum.setText(model.getInstockNum() + "");
                tvNoStorageNum.setText(model.getNotInstockNum() + "");
                tvCancelNum.setText(model.getCancelNum() + "");


            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<TallyingGoodsRecordModel>() {
            @Override
            public void onItemClick(View view, TallyingGoodsRecordModel model, int position) {

                // storeId here is the value given to the constructor; it is not re-read from the
                // logged-in user.
                getContext().startActivity(TallyingGoodsRecordDetailActivity.createIntent(getContext(), model,storeId));
            }
        });
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        // No second page is ever fetched, matching setCanLoadMore(false) in the constructor.
        return null;
    }


}
