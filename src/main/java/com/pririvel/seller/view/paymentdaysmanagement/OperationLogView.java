/*
 * Lists the log entries of one contract in a single request, with pull-to-refresh and no paging.
 * setContractNo must run before the first refresh, because createDataMiner reads contractNo when
 * it builds the request. Each row shows the operation name, the event content rendered as HTML,
 * and the creation time.
 */
package com.pririvel.seller.view.paymentdaysmanagement;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.LogsModel;
import com.pririvel.seller.service.PayMentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * 描述：操作日志
 */
public class OperationLogView extends PTRListDataView<LogsModel> {
    /**
     * Passed to getContractLogs on each refresh. It is null until setContractNo is called.
     */
    private String contractNo;

    public OperationLogView(Context context) {
        this(context,null);
    }

    public OperationLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more is turned off because createLoadMoreDataMiner returns null. The two must stay
        // in step.
        setCanLoadMore(false);
        setListColor(Color.TRANSPARENT);
    }

    @Override
    protected RecyclerViewBaseAdapter<LogsModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<LogsModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_operation_log_list,
                        null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, LogsModel bean, int position) {

                TextView tvforshort_name = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_forshort_name);
                TextView tv_content = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_content);
                TextView tv_time = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_time);

                // Operation name and time are set directly. Content goes through Html.fromHtml, so
                // markup in the log text is rendered rather than shown as plain text.
                tvforshort_name.setText(bean.getOperationName());
                // Event content is rendered as HTML. If the content is empty, the text view is
                // cleared.
                if (!StringUtil.isEmpty(bean.getEventContent()))
                    tv_content.setText(Html.fromHtml(bean.getEventContent()));
                else
                    tv_content.setText("");
                tv_time.setText(bean.getCreateTime());

            }
        };
    }

    /**
     * Only stores the value. The list reloads with it on the next refresh.
     */
    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
        // The request takes only the contract number, with no page index or page size, so all log
        // entries arrive in one response.
        return ZData.getFactory(PayMentMiners.class).getContractLogs(contractNo, callback);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        // Returns null, and that is safe only because the constructor disabled load-more.
        return null;
    }
}
