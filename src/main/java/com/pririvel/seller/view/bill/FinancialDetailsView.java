/*
 * Pull-to-refresh list of payment detail rows for one pay order. Refresh and load-more each build
 * a BillMiners fetch for payOrderSn, in pages of 20. extractData unwraps the returned entity into
 * the row list. The adapter renders each row with time, serial number, type name, signed amount,
 * quantity and a fee text that can be expanded. setPayOrderSn must be called before any load,
 * because both fetches read that field.
 */
package com.pririvel.seller.view.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PayDetailModel;
import com.pririvel.seller.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FinancialDetailsView extends PTRListDataView<PayDetailModel.XDataBase> {
    /**
     * Refresh sets this to 1. Each load-more sets it from the rows shown, so the first load-more
     * asks for page 2 and a failed page is asked for again.
     */
    private int pageIndex;
    /**
     * Order key sent with every page request. It is null until setPayOrderSn is called.
     */
    private String payOrderSn;

    public FinancialDetailsView(Context context) {
        super(context);
    }

    public FinancialDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseAdapter<PayDetailModel.XDataBase, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PayDetailModel.XDataBase, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.financial_details_item_view,
                        null));
            }

            @Override
            protected void bindData(SimpleViewHolder simpleViewHolder, PayDetailModel.XDataBase model, int position) throws ParseException {
                String beginTime = model.getBeginTime();

                // The begin time must match yyyy-MM-dd HH:mm:ss. Otherwise parse throws
                // ParseException, which bindData declares instead of handling.
                SimpleDateFormat beginTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = beginTimeFormat.parse(beginTime);

                SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
                SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");

                // Hour and minute are formatted separately and joined with a colon, so a begin
                // time ending in 08:05:33 shows as 08:05.
                String hour=hourFormat.format(date);
                String minute=minuteFormat.format(date);
                TextView tv_fd_time= (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_fd_time);
                tv_fd_time.setText(hour+":"+minute);

                TextView tv_transaction_sn= (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_transaction_sn);
                tv_transaction_sn.setText("交易流水号：" + model.getTransacFlow());

                TextView tv_top_up= (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_top_up);
                tv_top_up.setText(model.getTransTypeName());

                TextView tv_fd_money= (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_fd_money);
                // The sign is chosen by text, not by number. An amount containing a minus is shown
                // as it is, and anything else gets a plus prefix. So -3 shows as -3, and 12.50 or
                // 0 show as +12.50 or +0.
                if (model.getAmount().contains("-")) {
                    tv_fd_money.setText("金额：" + model.getAmount() + "元");
                } else {
                    tv_fd_money.setText("金额：+" + model.getAmount() + "元");
                }
                TextView tv_fd_num= (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_fd_num);
                tv_fd_num.setText("数量：" + model.getNumber());

                final TextView tv_fd_count= (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_fd_count);
                tv_fd_count.setText("费用内容：" + model.getFeeContent());

                final TextView tv_fd_show= (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_fd_show);
                tv_fd_show.setText("更多");
                // Every bind resets the fee text to one line with the expand label. A new
                // listener, whose flag starts false, is attached just below, and a recycled holder
                // may still be showing the expanded state.
                tv_fd_count.setMaxLines(1);

                // Toggles between a single-line and the full fee content
                tv_fd_show.setOnClickListener(new View.OnClickListener() {
                    // Each listener has its own flag. It starts false to match the collapsed state
                    // set just above.
                    boolean isShow = false;

                    @Override
                    public void onClick(View v) {
                        if (isShow) {
                            tv_fd_show.setText("更多");
                            tv_fd_count.setMaxLines(1);
                            isShow = false;
                        } else {
                            tv_fd_show.setText("收起");
                            // Integer.MAX_VALUE removes the line limit, so the full fee content
                            // shows.
                            tv_fd_count.setMaxLines(Integer.MAX_VALUE);
                            isShow = true;
                        }
                    }
                });
            }
        };
    }

    @Override
    protected ArrayList<PayDetailModel.XDataBase> extractData(DataMiner miner) {
        // The cast relies on the miner coming from fetchPayDetail, which is what both create
        // methods here return.
        BillMiners.PayDetailEntity entity = (BillMiners.PayDetailEntity) miner.getData();
        PayDetailModel model = entity.getResponseData();
        return model.getData();
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Integer division of the row count: 20 rows gives page 2, and 40 rows gives page 3.
        pageIndex = getData().size() / 20 + 1;
        // The page size of 20 here has to match the divisor above, or the page number drifts.
        return ZData.getFactory(BillMiners.class).fetchPayDetail(payOrderSn, pageIndex, 20, observer);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        pageIndex = 1;
        return ZData.getFactory(BillMiners.class).fetchPayDetail(payOrderSn, pageIndex, 20, observer);
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }
}
