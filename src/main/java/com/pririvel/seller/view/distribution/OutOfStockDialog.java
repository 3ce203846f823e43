/*
 * Dialog that offers five preset out-of-stock answers on buttons whose labels come from a string
 * array. The first three report a restock date one, two or three days from now, the fourth reports
 * an unknown date, and the fifth only closes the dialog. Every click dismisses the dialog before
 * notifying the listener.
 */
package com.pririvel.seller.view.distribution;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.jalrator.android.framework.util.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 缺货原因选择弹窗
 */
public class OutOfStockDialog extends Dialog {
    @BindView(R.id.tv_1)
    Button tv1;
    @BindView(R.id.tv_2)
    Button tv2;
    @BindView(R.id.tv_3)
    Button tv3;
    @BindView(R.id.tv_4)
    Button tv4;
    @BindView(R.id.tv_5)
    Button tv5;
    private String[] selectOptions;
    private onClickItemListener itemClickListener;

    public OutOfStockDialog(Context context, int themeResId) {
        super(context, themeResId);
        setupView(context);
    }

    private void setupView(Context context) {
        setContentView(R.layout.dialog_out_of_stock);
        setCanceledOnTouchOutside(true);

        ButterKnife.bind(this);

        bindButtonTexts();
    }

    public interface onClickItemListener {
        void onItemSelected(String time, String name);
    }

    /**
     * Returns seconds since the epoch for the chosen day, keeping the current time of day. For
     * example, tv_2 tapped at 1000000000 s gives 1000172800, ignoring daylight-saving shifts.
     */
    private String getTimestampAt(int viewId) {
        return String.valueOf(getDateAfterDays(viewId).getTime() / 1000);
    }

    private String getStockDescription(int viewId) {
        return DateTimeUtils.formatDate(getDateAfterDays(viewId), DateTimeUtils.dateFormat) + "有货";
    }

    /**
     * Offsets today by 1, 2 or 3 days for tv_1 to tv_3; any other id returns the current moment
     * unchanged.
     */
    private Date getDateAfterDays(int viewId) {
        Calendar calendar = Calendar.getInstance();
        switch (viewId) {
            case R.id.tv_1:
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case R.id.tv_2:
                calendar.add(Calendar.DAY_OF_MONTH, 2);
                break;
            case R.id.tv_3:
                calendar.add(Calendar.DAY_OF_MONTH, 3);
                break;
        }
        return calendar.getTime();
    }

    /**
     * 设置按钮文字
     */
    private void bindButtonTexts() {
        // The array must hold at least five entries, one per button, or the indexing below throws.
        selectOptions = getContext().getResources().getStringArray(R.array.main_oos_select);
        tv1.setText(selectOptions[0]);
        tv2.setText(selectOptions[1]);
        tv3.setText(selectOptions[2]);
        tv4.setText(selectOptions[3]);
        tv5.setText(selectOptions[4]);
    }

    public void setOnClickItemListener(onClickItemListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * The dialog closes before the callback runs. A listener must be set first, because the three
     * date buttons and tv_4 call it with no null check. tv_4 sends an empty time, and tv_5 falls
     * to default and sends nothing.
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5})
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.tv_1:
            case R.id.tv_2:
            case R.id.tv_3:
                itemClickListener.onItemSelected(getTimestampAt(view.getId()), getStockDescription(view.getId()));
                break;
            case R.id.tv_4:
                itemClickListener.onItemSelected("", "不确定何时有货");
                break;
            default:
                break;
        }
    }
}
