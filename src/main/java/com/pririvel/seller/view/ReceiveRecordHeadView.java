/*
 * Header showing three summary figures for a store's receipt records: an amount, a goods count and
 * a customer count. They are titled and colored for either the paid or the unpaid state. Views are
 * looked up once at construction, and bindSummary fills titles and values for a status.
 * setHideCustomerCountColumn hides the third column and makes bindSummary skip it.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ReceiveSumModel;
import com.pririvel.seller.tools.ToolUtils;

/**
 * desc   : 店铺流水头部view
 */

public class ReceiveRecordHeadView extends LinearLayout {

    private LinearLayout col3Layout;
    TextView titleView1;
    TextView titleView2;
    TextView titleView3;
    TextView valueView1;
    TextView valueView2;
    TextView valueView3;
    /**
     * False by default, so the third column is filled. The column keeps the layout's own
     * visibility until the setter first changes this flag.
     */
    private boolean hideCustomerColumn;

    public ReceiveRecordHeadView(Context context) {
        this(context, null);
    }

    public ReceiveRecordHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReceiveRecordHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor path ends here because the shorter ones delegate, so the view fields
        // are set before bindSummary can be called.
        bindViews();
    }

    private void updateCol3Visibility() {
        if (col3Layout == null) {
            return;
        }
        // GONE also removes the column's space from the row, unlike INVISIBLE.
        col3Layout.setVisibility(hideCustomerColumn ? GONE : VISIBLE);
    }

    private void bindViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_receive_record_head, this);
        col3Layout = findViewById(R.id.ll_receive_record_head_col3);
        titleView1 = findViewById(R.id.tv_title1);
        titleView2 = findViewById(R.id.tv_title2);
        titleView3 = findViewById(R.id.tv_title3);

        valueView1 = findViewById(R.id.tv_title_num1);
        valueView2 = findViewById(R.id.tv_title_num2);
        valueView3 = findViewById(R.id.tv_title_num3);
    }

    /**
     * Status 1 selects the paid figures and 2 the unpaid ones, each with its own title color. Any
     * other status leaves the view unchanged.
     */
    public void bindSummary(ReceiveSumModel summary, int status) {
        if (status == 1) {
            titleView1.setTextColor(getResources().getColor(R.color.color_00bc75));
            titleView2.setTextColor(getResources().getColor(R.color.color_00bc75));
            titleView1.setText("已支付总金额");
            titleView2.setText("已支付商品总数");
            if (!hideCustomerColumn) {
                titleView3.setTextColor(getResources().getColor(R.color.color_00bc75));
                titleView3.setText("已支付客户数");
            }

            // A null summary updates only titles and colors, leaving earlier values on screen.
            if (summary != null) {
                // The amount gets a ¥ prefix on the ToolUtils.formatPrice output, while the counts
                // are set as given.
                valueView1.setText("¥" + ToolUtils.formatPrice(summary.paidAmount));
                valueView2.setText(summary.paidGoodsCount);
                if (!hideCustomerColumn) {
                    valueView3.setText(summary.paidCustomerCount);
                }
            }
        } else if (status == 2) {
            titleView1.setTextColor(getResources().getColor(R.color.color_EE1B1B));
            titleView2.setTextColor(getResources().getColor(R.color.color_EE1B1B));
            titleView1.setText("待支付总金额");
            titleView2.setText("待支付商品总数");
            if (!hideCustomerColumn) {
                titleView3.setTextColor(getResources().getColor(R.color.color_EE1B1B));
                titleView3.setText("待支付客户数");
            }
            if (summary != null) {
                valueView1.setText("¥" + ToolUtils.formatPrice(summary.unpaidAmount));
                valueView2.setText(summary.unpaidGoodsCount);
                if (!hideCustomerColumn) {
                    valueView3.setText(summary.unpaidCustomerCount);
                }
            }
        }
    }

    public void setHideCustomerCountColumn(boolean hideCustomerCountColumn) {
        // Returns early when the flag is unchanged, so repeated calls do no layout work.
        if (hideCustomerColumn == hideCustomerCountColumn) {
            return;
        }
        hideCustomerColumn = hideCustomerCountColumn;
        // Text already bound to the third column is kept; only its visibility changes.
        updateCol3Visibility();
    }
}
