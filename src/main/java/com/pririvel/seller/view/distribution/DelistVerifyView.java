/*
 * Inflates a layout with a count and a memo text, and offers one setter for each. setData shows
 * the integer by string concatenation, so 5 becomes "5"; setMemo sets the memo unchanged. Both
 * views are found once, when this view is built.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.seller.R;

public class DelistVerifyView extends RelativeLayout {

    private TextView numView;

    private TextView memoView;

    public DelistVerifyView(Context context) {
        this(context, null);
    }

    public DelistVerifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DelistVerifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_delist_verify_view, this);
        numView = view.findViewById(R.id.tv_num);
        memoView = view.findViewById(R.id.tv_memo);
    }

    public void setData(int num) {
        numView.setText(num + "");
    }

    public void setMemo(String memo) {
        memoView.setText(memo);
    }

}
