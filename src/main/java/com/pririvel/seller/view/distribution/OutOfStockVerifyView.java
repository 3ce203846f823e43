/*
 * Lets the user pick an out-of-stock reason from a wheel and stores the pick as an index tag on
 * the label. When performSelectedAction is called, that index becomes a result for the listener.
 * Index 0 opens a date picker and index 2 opens a text input, whose answers arrive later; indexes
 * 1 and 3 report the label at once. Each result carries a type code: 2, 5, 1 and 7 for indexes 0
 * to 3.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.TakeGoodsDetailActivity;
import com.pririvel.seller.dialog.WheelViewDialog;
import com.pririvel.seller.view.timepickerview.OnTimeSelectFinishListener;
import com.pririvel.seller.view.timepickerview.TimePickerCustomDialog;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OutOfStockVerifyView extends RelativeLayout {

    /**
     * Its tag holds the selected Integer index into the reason list. It starts at 0 to match the
     * initial text.
     */
    private TextView selectTypeView;
    private TextView numView;
    private TextView memoView;
    private onClickItemListener itemClickListener;

    public OutOfStockVerifyView(Context context) {
        this(context, null);
    }

    public OutOfStockVerifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutOfStockVerifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_out_of_stock_verify_view, this);
        numView = view.findViewById(R.id.tv_num);
        selectTypeView = view.findViewById(R.id.tv_select_type);
        memoView = view.findViewById(R.id.tv_memo);
        selectTypeView.setText("到货时间");
        selectTypeView.setTag(0);
        selectTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasonPicker(null);
            }
        });
    }

    private void showReasonPicker(final ArrayMap<String, Object> data) {

        //弹窗对象
        final WheelViewDialog wheelDialog = WheelViewDialog.create(getContext());
        // Order matters: performSelectedAction maps the stored index to an action by position, so
        // reordering these entries changes which dialog or type code each reason produces.
        final List<String> reasons = new ArrayList<>();
        reasons.add("到货时间");
        reasons.add("不知何时有货");
        reasons.add("其他原因");
        reasons.add("门店未开门");

        wheelDialog.setTitleText("缺货原因");//设置顶部文字
        // The wheel opens on index 1 every time, not on the current selection.
        wheelDialog.setCurrentItem2(1);  //选中的item位置
        wheelDialog.setCyclic2(false);//是否循环选择器
        wheelDialog.setTextColorCenter2(ColorUtil.parseColor("#333333"));//选中项的文字颜色
        wheelDialog.setTextColorOut2(ColorUtil.parseColor("#999999"));//未选中项的文字颜色
        wheelDialog.setSelectBgColor2(ColorUtil.parseColor("#fff1e9"));
        wheelDialog.setDividerColor2(ColorUtil.parseColor("#00ffffff"));//选中项下线
        wheelDialog.setItemsVisibleCount2(3);//显示选择项条数
        wheelDialog.setTextSize2(16f);
        wheelDialog.setDividerType2(WheelView.DividerType.FILL);
        wheelDialog.setLineSpacingMultiplier2(2.5f);
        wheelDialog.setConfirmListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming changes only the text and the tag; the listener is not called until
                // performSelectedAction runs.
                selectTypeView.setText(reasons.get(wheelDialog.getSelectedIndex()));
                selectTypeView.setTag(wheelDialog.getSelectedIndex());
            }
        });
        wheelDialog.setStringItems(reasons);
        wheelDialog.show();
    }

    /**
     * Input is capped at 100 characters. Blank input shows a toast and returns without calling the
     * listener; otherwise the text is sent with type code 1.
     */
    private void showReasonInputDialog() {
        ZDiscountEditDialog dialog = ZDiscountEditDialog.createWithMaxLength(getContext(), 100);
        dialog.setTitle("缺货原因").setSureListener(new ZDiscountEditDialog.OnSureClickListener() {
            @Override
            public void onSure(View v, String data) {
                if (StringUtil.isBlank(data)) {
                    ToastUtil.showTextToast(getContext(), "缺货原因不能为空");
                    return;
                }
                itemClickListener.onItemSelected(data, "1");
            }
        }).show();
    }

    private void showArrivalTimePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The earliest selectable time is 24 hours from now; opened at 10:00 on one day, the
        // picker starts at 10:00 the next.
        calendar.add(Calendar.HOUR_OF_DAY, 24);//24小时后
        long startMillisTime = calendar.getTimeInMillis();
        // The host must be TakeGoodsDetailActivity or this cast throws; its fragment manager is
        // used to show the picker.
        FragmentActivity context = (TakeGoodsDetailActivity)getContext();
        TimePickerCustomDialog dialog = new TimePickerCustomDialog(startMillisTime);
        dialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean isNow, long time) {
                // The chosen millis are formatted with the shared date pattern and sent with type
                // code 2.
                itemClickListener.onItemSelected(DateTimeUtils.formatMillis(time,DateTimeUtils.dateFormat), "2");
            }
        });
        if (!dialog.isAdded() && context!=null) {
            dialog.show(context.getSupportFragmentManager(), "zjf_seller");
        }
    }

    /**
     * num is shown as plain text, so 3 becomes "3". The memo line is shown only when hasStockTime
     * is true and is removed from the layout otherwise.
     */
    public void updateNumAndMemo(boolean hasStockTime, int num) {
        numView.setText(num + "");
        memoView.setVisibility(hasStockTime ? VISIBLE : GONE);
    }

    /**
     * Dispatches on the stored index: 0 and 2 defer the callback to a dialog, while 1 and 3 call
     * the listener at once with the label text and codes 5 and 7. The listener must be set before
     * this runs.
     */
    public void performSelectedAction() {
        if ((int) selectTypeView.getTag() == 2) {
            showReasonInputDialog();
        }  else if ((int) selectTypeView.getTag() == 0) {
            showArrivalTimePicker();
        } else {
            String type = "";
            if ((int) selectTypeView.getTag() == 1) {
                type = "5";
            } else if ((int) selectTypeView.getTag() == 3) {
                type = "7";
            }
            itemClickListener.onItemSelected(selectTypeView.getText().toString(), type);
        }
    }

    public interface onClickItemListener {
        void onItemSelected(String data, String type);
    }

    public void setOnClickItemListener(onClickItemListener listener) {
        this.itemClickListener = listener;
    }
}
