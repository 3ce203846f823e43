/*
 * Shows a pull-to-refresh, paged list of unmanned cars, one row per RecordsBean, and opens a car's
 * detail screen when a row is tapped. The base view calls createDataMiner for a refresh and
 * createLoadMoreDataMiner for a further page. Both ask queryCarList for pageSize records, with the
 * page number in "current". extractData unwraps the response and commits the page number, and
 * hasMoreData treats a full page as a sign that another may follow. pageNum and requestedPageNum
 * are shared by these calls, so each load-more request is based on the last page that actually
 * arrived.
 */
package com.pririvel.seller.view.unmannedcarview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.UnmannedCarDetailesNewActivity;
import com.pririvel.seller.model.TakeGoodsCarInfoModel;
import com.pririvel.seller.service.TakeGoodsCarMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.ArrayList;

public class UnmannedCarList extends PTRListDataView<TakeGoodsCarInfoModel.RecordsBean> {
    /**
     * Last page whose data has been received; starts at 1.
     */
    private int pageNum = 1;
    /**
     * Records per request, and also the threshold hasMoreData compares against.
     */
    private int pageSize = 10;
    /**
     * Page asked for by the latest request; copied into pageNum in extractData.
     */
    private int requestedPageNum = 1;

    public UnmannedCarList(Context context) {
        super(context);
    }

    public UnmannedCarList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected RecyclerViewBaseAdapter<TakeGoodsCarInfoModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<TakeGoodsCarInfoModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                SimpleViewHolder viewHolder = new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_take_goods_car_list_view, null));
                return viewHolder;
            }

            @Override
            protected void bindData(SimpleViewHolder viewHolder, TakeGoodsCarInfoModel.RecordsBean data, int position) {
                // Views are looked up on each bind rather than cached in the holder.
                ImageView ivCarLog = (ImageView) ViewUtil.findView(viewHolder.itemView, R.id.iv_take_goods_car_log);
                ImageView ivCarStatus = (ImageView) ViewUtil.findView(viewHolder.itemView, R.id.iv_car_status);
                TextView tvOutCode = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.out_code);
                TextView tvCarNo = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.car_no);
                TextView tvPowerBattLevel = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.power_batt_level);
                TextView tvLocation = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.location);

                tvOutCode.setText(data.getOutCode());
                tvCarNo.setText(data.getCarNo());


                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("剩余电量：");
                // A battery level at or below 35 is coloured #fc4260, and anything higher #5C9EFD.
                // For example, 35 gets the first colour and 36 the second.
                if (data.getPowerBattLevel() <= 35) {
                    spannableStringBuilder.append(CharSequenceUtil.colorText(data.getPowerBattLevel() + "%", ColorUtil.parseColor("#fc4260")));
                } else {
                    spannableStringBuilder.append(CharSequenceUtil.colorText(data.getPowerBattLevel() + "%", ColorUtil.parseColor("#5C9EFD")));
                }
                tvPowerBattLevel.setText(spannableStringBuilder);

                // Only the model "X6" gets its own car icon; any other value uses the default one.
                if (StringUtil.isEqual("X6", data.getCarModel())) {
                    ivCarLog.setImageResource(R.mipmap.icon_detailes_car_x6);
                } else {
                    ivCarLog.setImageResource(R.mipmap.icon_detailes_car);
                }


                // States 1 to 4 each choose the location text and status icon. State 1 shows a
                // destination and arrival time, while states 2 to 4 show the current location. Any
                // other state sets neither in this call.
                if (data.getCarState() == 1) {
                    /**
                     * 计算方法:当前时间加eta
                     */
                    String eta = DateTimeUtils.formatMillis(System.currentTimeMillis() + (data.getEta() * 1000), DateTimeUtils.hourMinuteFormat);

                    SpannableStringBuilder spannableString = new SpannableStringBuilder();
                    // Two lines: the destination name, then the remaining distance and arrival
                    // time, both coloured #5C9EFD. eta is multiplied by 1000 before being added to
                    // the millisecond clock, so it is read as seconds. For example, an eta of 600
                    // shows a time ten minutes from now.
                    spannableString.append("目的地：").append(data.getEndStationName()).append("\n")
                            .append("剩余").append(CharSequenceUtil.colorText(data.getDistanceStr(), ColorUtil.parseColor("#5C9EFD"))).append("，预计").append(CharSequenceUtil.colorText(eta, ColorUtil.parseColor("#5C9EFD"))).append("到达");
                    tvLocation.setText(spannableString);
                    ivCarStatus.setImageResource(R.mipmap.icon_car_tasking);
                } else if (data.getCarState() == 2) {
                    tvLocation.setText("当前位置：" + data.getLocationName());
                    ivCarStatus.setImageResource(R.mipmap.icon_car_available);
                } else if (data.getCarState() == 3) {
                    tvLocation.setText("当前位置：" + data.getLocationName());
                    ivCarStatus.setImageResource(R.mipmap.icon_car_power_off);
                } else if (data.getCarState() == 4) {
                    tvLocation.setText("当前位置：" + data.getLocationName());
                    // State 4 overwrites the battery percentage built earlier in this call with a
                    // dash.
                    tvPowerBattLevel.setText("剩余电量：-");
                    ivCarStatus.setImageResource(R.mipmap.icon_car_unavailable);
                }
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<TakeGoodsCarInfoModel.RecordsBean>() {
            @Override
            public void onItemClick(View view, TakeGoodsCarInfoModel.RecordsBean data, int position) {
                // Opens the detail screen for the tapped car, passing the record's out code and
                // id.
                UnmannedCarList.this.getContext().startActivity(UnmannedCarDetailesNewActivity.getStartIntent(UnmannedCarList.this.getContext(), data.getOutCode(), data.getId()));

            }
        });
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // "current" names the next page; pageNum advances only once that page's data arrives. createDataMiner resets it to 1.
        requestedPageNum = pageNum + 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("current", requestedPageNum);
        params.put("size", pageSize);
        return ZData.getFactory(TakeGoodsCarMiners.class).queryCarList(params, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh starts over at page 1, so the next load-more asks for page 2.
        pageNum = 1;
        requestedPageNum = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("current", pageNum);
        params.put("size", pageSize);
        return ZData.getFactory(TakeGoodsCarMiners.class).queryCarList(params, observer).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<TakeGoodsCarInfoModel.RecordsBean> list) {
        // A page holding exactly pageSize records counts as possibly having more. So 20 cars give
        // two full pages, and a third request returns 0 records and ends paging.
        return ListUtil.getListSize(list) >= pageSize;
    }

    @Override
    protected ArrayList<TakeGoodsCarInfoModel.RecordsBean> extractData(DataMiner dataMiner) {
        TakeGoodsCarMiners.TakeGoodsCarEntity entity = (TakeGoodsCarMiners.TakeGoodsCarEntity) dataMiner.getData();
        // Because pageNum moves only here, a load-more that gets no response leaves it unchanged,
        // and the next attempt asks for the same page again.
        pageNum = requestedPageNum;
        return entity.getResponseData().getRecords();
    }

}
