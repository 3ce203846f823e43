/*
 * A pull-to-refresh list that pages contract records from the server, ten per page, filtered by
 * the sign statuses set through setSignStatus. createDataMiner starts again at page 1.
 * createLoadMoreDataMiner asks for the next page and rolls the counter back when that request
 * fails. extractData keeps the last response so that hasMoreData can compare the pages loaded with
 * the reported total. Each row is styled by its sign status, and tapping a processing or completed
 * row asks the server for a page address and opens it in ESignActivity.
 */
package com.pririvel.seller.view.esingn;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.ESignActivity;
import com.pririvel.seller.model.EContractsModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class EContractsListView extends PTRListDataView<EContractsModel.RecordsBean> {

    /**
     * Last page requested; shared by the refresh and load-more requests and by hasMoreData.
     */
    private int pageNumber = 1;
    /**
     * Response from the most recent page, kept only for its total count.
     */
    private EContractsModel contractModel;
    /**
     * 要查询的签署状态，如 "processing"、"completed"、"expired"
     */
    private String[] signStatuses;

    public EContractsListView(Context context) {
        this(context, null);
    }

    public EContractsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The divider size is given in dp and converted to pixels for the screen density, so it
        // keeps the same physical size on screens of different density.
        ListDivider listDivider = new ListDivider(getContext(), 1, DensityUtil.dp2px(getContext(), 10.0F), getResources().getColor(R.color.color_F8F8F8));
        listDivider.setDrawFirst(false);
        setItemDecoration(listDivider);
    }

    /**
     * Only stores the array; it takes effect on the next request built, so call refresh afterwards
     * to reload with the new filter.
     */
    public void setSignStatus(String[] statuses) {
        signStatuses = statuses;
    }

    @Override
    protected RecyclerViewBaseAdapter<EContractsModel.RecordsBean, EContractsViewHolder> createAdapter() {
        RecyclerViewBaseAdapter<EContractsModel.RecordsBean, EContractsViewHolder> recyclerViewBaseAdapter = new RecyclerViewBaseAdapter<EContractsModel.RecordsBean, EContractsViewHolder>() {
            @Override
            protected void bindData(EContractsViewHolder holder, EContractsModel.RecordsBean t, int position) {
                holder.tv_name.setText(t.contractName);
                holder.tv_initiator.setText("发起人 " + t.userName);
                holder.tv_remark.setText("合同备注 " + t.remark);
                holder.tv_start.setText("发起时间：" + t.createTime);

                // Processing and completed rows show the enter arrow with dark text; expired and
                // withdrawn rows hide it, show a status label image and grey all text. Each branch
                // sets both visibilities, the end text and all five colours because holders are
                // reused for other rows.
                switch (t.signStatus) {
                    case "processing": // 处理中
                        holder.iv_enter.setVisibility(VISIBLE);
                        holder.iv_label.setVisibility(GONE);
                        holder.tv_end.setText("截止时间：" + t.endDate);
                        holder.tv_name.setTextColor(getResources().getColor(R.color.color_333333));
                        holder.tv_initiator.setTextColor(getResources().getColor(R.color.color_333333));
                        holder.tv_remark.setTextColor(getResources().getColor(R.color.color_333333));
                        holder.tv_start.setTextColor(getResources().getColor(R.color.color_666666));
                        holder.tv_end.setTextColor(getResources().getColor(R.color.color_666666));
                        break;
                    case "completed": // 已完成
                        holder.iv_enter.setVisibility(VISIBLE);
                        holder.iv_label.setVisibility(GONE);
                        // Completed rows show the signing time in place of the end date.
                        holder.tv_end.setText("签约时间：：" + t.signingTime);
                        holder.tv_name.setTextColor(getResources().getColor(R.color.color_333333));
                        holder.tv_initiator.setTextColor(getResources().getColor(R.color.color_333333));
                        holder.tv_remark.setTextColor(getResources().getColor(R.color.color_333333));
                        holder.tv_start.setTextColor(getResources().getColor(R.color.color_666666));
                        holder.tv_end.setTextColor(getResources().getColor(R.color.color_666666));
                        break;
                    case "expired": // 已过期
                        holder.iv_enter.setVisibility(GONE);
                        holder.iv_label.setVisibility(VISIBLE);
                        holder.iv_label.setImageResource(R.mipmap.ic_expired);
                        holder.tv_end.setText("截止时间：" + t.endDate);
                        holder.tv_name.setTextColor(getResources().getColor(R.color.color_cccccc));
                        holder.tv_initiator.setTextColor(getResources().getColor(R.color.color_cccccc));
                        holder.tv_remark.setTextColor(getResources().getColor(R.color.color_cccccc));
                        holder.tv_start.setTextColor(getResources().getColor(R.color.color_cccccc));
                        holder.tv_end.setTextColor(getResources().getColor(R.color.color_cccccc));
                        break;
                    case "withdrawal": // 已撤回
                        holder.iv_enter.setVisibility(GONE);
                        holder.iv_label.setVisibility(VISIBLE);
                        holder.iv_label.setImageResource(R.mipmap.ic_withdrawal);
                        holder.tv_end.setText("截止时间：" + t.endDate);
                        holder.tv_name.setTextColor(getResources().getColor(R.color.color_cccccc));
                        holder.tv_initiator.setTextColor(getResources().getColor(R.color.color_cccccc));
                        holder.tv_remark.setTextColor(getResources().getColor(R.color.color_cccccc));
                        holder.tv_start.setTextColor(getResources().getColor(R.color.color_cccccc));
                        holder.tv_end.setTextColor(getResources().getColor(R.color.color_cccccc));
                        break;
                }
            }

            @Override
            protected EContractsViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Inflated with no parent view, so the root's layout parameters in the item XML
                // are not applied by this call.
                return new EContractsViewHolder(View.inflate(parent.getContext(), R.layout.item_e_contracts, null));
            }
        };

        recyclerViewBaseAdapter.setBackgroundResource(0);
        // Clicks go to onContractClick with the tapped row's record.
        recyclerViewBaseAdapter.setOnItemClickListener(this::onContractClick);

        return recyclerViewBaseAdapter;
    }

    // 点击合同：处理中或已完成时打开对应的签署页面
    private void onContractClick(View view, EContractsModel.RecordsBean bean, int position) {
        // Only processing and completed contracts open a page; taps on expired, withdrawn or any
        // other row do nothing. TextUtils.equals also accepts a null status without throwing.
        if (TextUtils.equals("processing", bean.signStatus)) { // 处理中
            openProcessingContract(view.getContext(), bean.id);
        } else if (TextUtils.equals("completed", bean.signStatus)) { // 已完成
            openCompletedContract(view.getContext(), bean.id);
        }
    }

    // 进入处理中的合同页面
    private void openProcessingContract(Context context, int id) {
        // Asks the server for the signing address of this contract id, with caching disabled; on
        // success the page is opened on the main thread.
        ZData.getFactory(ESignMiners.class)
                .getSignUrl(id, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(() -> {
                            startSignActivity(dataMiner, context);
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setCacheEnabled(false)
                .execute();
    }

    // 进入已完成的合同页面
    private void openCompletedContract(Context context, int id) {
        // Same flow as openProcessingContract but requests the view of a completed contract; the
        // answer is read as the same SignUrlEntity type.
        ZData.getFactory(ESignMiners.class)
                .viewContract(id, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(() -> {
                            startSignActivity(dataMiner, context);
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setCacheEnabled(false)
                .execute();
    }

    /**
     * 用返回的地址打开签署页面
     */
    private static void startSignActivity(DataMiner dataMiner, Context context) {
        // Both requests must return a SignUrlEntity, since the data is cast to it; its response
        // data is the address handed to ESignActivity. The context is that of the clicked row
        // view.
        ESignMiners.SignUrlEntity entity = (ESignMiners.SignUrlEntity) dataMiner.getData();
        String url = entity.getResponseData();
        Intent intent = ESignActivity.newIntent(context, url);
        context.startActivity(intent);
    }


    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The counter moves forward before the request is sent, and the page asked for is kept in
        // requestedPage so the error path can tell whether it is still current.
        pageNumber++;
        final int requestedPage = pageNumber;
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("current", pageNumber);
        param.put("size", 10);
        // The whole status array is sent as one parameter; it is null if setSignStatus was never
        // called.
        param.put("signStatus", signStatuses);
        return ZData.getFactory(ESignMiners.class).pageContracts(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Success is passed through unchanged to the list's own observer.
                observer.onDataSuccess(dataMiner);
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // A failed page is requested again by the next load-more.
                if (pageNumber == requestedPage) {
                    // Rolled back only when no later refresh or load-more has changed the counter.
                    // For example, page 3 fails while pageNumber is still 3, so it drops to 2; if
                    // a refresh had reset it to 1 first, 3 no longer matches and the 1 is kept.
                    pageNumber--;
                }
                return observer.onDataError(dataMiner, error);
            }
        }).setCacheEnabled(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // A refresh always starts again from page 1, discarding any load-more position.
        pageNumber = 1;
        param.put("current", pageNumber);
        param.put("size", 10);
        param.put("signStatus", signStatuses);
        return ZData.getFactory(ESignMiners.class).pageContracts(param, observer).setCacheEnabled(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<EContractsModel.RecordsBean> list) {
        // Reads the total stored by extractData, so it relies on extractData having run for the
        // latest response. With a total of 25, page 1 gives 10 < 25 and page 2 gives 20 < 25, so
        // more pages follow, while page 3 gives 30, which stops loading.
        int total = contractModel.total;
        return pageNumber * 10 < total;
    }

    @Override
    protected ArrayList<EContractsModel.RecordsBean> extractData(DataMiner dataMiner) {
        // Kept in a field because hasMoreData needs the total, which the returned record list does
        // not carry.
        contractModel = ((ESignMiners.EContractsEntity) dataMiner.getData()).getResponseData();
        return contractModel.records;
    }

    /**
     * Row holder for one contract; its views are bound by ButterKnife in the constructor, so the
     * fields are ready before bindData runs.
     */
    public class EContractsViewHolder extends SimpleViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_initiator)
        TextView tv_initiator;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_start)
        TextView tv_start;
        @BindView(R.id.tv_end)
        TextView tv_end;
        @BindView(R.id.iv_enter)
        ImageView iv_enter;
        @BindView(R.id.iv_label)
        ImageView iv_label;


        public EContractsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
