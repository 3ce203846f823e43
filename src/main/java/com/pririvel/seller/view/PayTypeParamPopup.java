/*
 * A full-width popup that filters by payment method, with a fixed list of choices. The first
 * choice, "all", excludes the others. Selection is held in each choice's select flag. The
 * constructor restores those flags from the caller's earlier selection. Item clicks keep "all" and
 * the specific methods apart. Confirm hands the result to the listener, and reset goes back to
 * "all". showAtView() places the popup directly under an anchor view.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.SearchParam;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class PayTypeParamPopup extends PopupWindow {

    // 数据
    ArrayList<SearchParam> paramList = new ArrayList<>();

    /**
     * Kept as a reference so the listeners can check the "all" choice by identity, not by its
     * position.
     */
    SearchParam allParam;

    /**
     * Holds the caller's list. Confirm clears and refills this same list object, or creates one if
     * it is null, before passing it back.
     */
    ArrayList<SearchParam> selectedParams;

    // 控件
    private RecyclerViewBaseAdapter adapter;
    private ZRecyclerView recyclerView;

    Button confirmButton;
    Button resetButton;

    // 回调
    private OnCallBackListener callBackListener;

    public PayTypeParamPopup(Context context, ArrayList<SearchParam> selectedParams) {
        super(context);
        this.selectedParams = selectedParams;
        initView(context);
    }

    private void initView(final Context context) {
        allParam = new SearchParam("payMeth", "", "全部");
        paramList.add(allParam);
        paramList.add(new SearchParam("payMeth", "platform_balance", "余额"));
        paramList.add(new SearchParam("payMeth", "deduction", "欠条"));
        paramList.add(new SearchParam("payMeth", "account_payment", "账期"));
        paramList.add(new SearchParam("payMeth", "offline", "线下"));
        paramList.add(new SearchParam("payMeth", "alipay", "支付宝"));
        paramList.add(new SearchParam("payMeth", "wechat", "微信"));

        // An earlier choice is restored when a selected entry in the list has the same param value
        // as a built-in choice. If the list holds entries but none match, no choice is selected.
        if (ListUtil.isListNotEmpty(selectedParams)){
            for (SearchParam param : paramList){
                for (SearchParam selectedParam : selectedParams){
                    if (selectedParam.isSelect() && TextUtils.equals(param.getParam(), selectedParam.getParam())){
                        param.setSelect(true);
                    }
                }
            }
        }else {
            // With no earlier selection, "all" starts selected.
            paramList.get(0).setSelect(true);
        }

        setElevation(context.getResources().getDimensionPixelOffset(R.dimen.dp_1));
        // 设置显示尺寸参数
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R
                .layout.popwindow_paytype_param_view, null);
        recyclerView = rootView.findViewById(R.id.rcv_search_type);
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        resetButton = rootView.findViewById(R.id.btn_reset);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null){
                    // When "all" is selected the listener receives null instead of a list.
                    // Otherwise it receives the selected specific choices, which is an empty list
                    // if nothing is selected. Nothing is sent when no listener is set.
                    if (allParam.isSelect()){
                        callBackListener.onConfirm(null);
                    }else {
                        if (selectedParams == null){
                            selectedParams = new ArrayList<>();
                        }
                        selectedParams.clear();
                        for (SearchParam param : paramList){
                            // The check is by identity, so the "all" entry never goes into the
                            // result.
                            if (allParam != param && param.isSelect()){
                                // 选中的参数
                                selectedParams.add(param);
                            }
                        }
                        callBackListener.onConfirm(selectedParams);
                    }
                }
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset does nothing, not even clearing the flags, unless a listener has been set.
                if (callBackListener != null){
                    allParam.setSelect(true);
                    for (SearchParam param : paramList){
                        if (allParam != param){
                            param.setSelect(false);
                        }
                    }
                        adapter.notifyDataSetChanged();
                        callBackListener.onReset();
                }
            }
        });
        setContentView(rootView);
        // 设置点击可以获取焦点
        setFocusable(true);
        // 设置可以触摸
        setTouchable(true);
        // Colour 0 is fully transparent, and setting a background drawable is needed for the
        // popup's outside-touch handling on older Android versions.
        setBackgroundDrawable(new ColorDrawable(0));

        (adapter = new RecyclerViewBaseAdapter<SearchParam, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.item_search_param, null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, SearchParam item, int position) {
                TextView text = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_content);
                text.setText(item.getLabel());
                text.setTextColor(Color.parseColor(item.isSelect() ? "#ff5565" : "#333333"));
            }
        }).setOnItemClickListener((view, item, position) -> onItemClick(view, (SearchParam) item, position));
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);
        adapter.setDataAndNotify(paramList);
    }


    private void onItemClick(View v, SearchParam searchParam,  int position) {
        // The flag is flipped before the position check, so the branches below see the new state.
        searchParam.setSelect(!searchParam.isSelect());
        // Position 0 is the "all" choice because it is added to the list first. When "all" becomes
        // selected, every choice whose param value differs from its value is cleared. Clearing
        // "all" by clicking it again leaves nothing selected.
        if (position == 0){
            // 当前选择的所有
            if (searchParam.isSelect()){
                // 选中全部时取消其他选项
                for (SearchParam param : paramList){
                    if (!TextUtils.equals(param.getParam(), allParam.getParam())){
                        param.setSelect(false);
                    }
                }
            }
        }else {
            // 选择其他项时取消全部
            allParam.setSelect(false);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnCallBackListener(OnCallBackListener listener) {
        callBackListener = listener;
    }

    public void showAtView(View view) {
        // Before Android N, showAsDropDown places the popup under the anchor. From N on, the popup
        // is placed at the anchor's screen x, and at its screen top plus its height plus 2 pixels
        // for y.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            showAsDropDown(view);
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight() + 2);
        }
    }

    public interface OnCallBackListener {

        void onConfirm(ArrayList<SearchParam> selectedParams);

        void onReset();
    }
}
