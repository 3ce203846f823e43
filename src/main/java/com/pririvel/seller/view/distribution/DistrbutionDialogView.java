/*
 * Inflates a dialog body layout into this LinearLayout and lets callers fill its name, number,
 * number caption and memo texts. ButterKnife binds the four text views right after inflation, so
 * the setters work from construction on. setName also makes the name visible, so the name keeps
 * its layout's initial visibility until a name is set. setNum shows the integer as decimal text.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;

public class DistrbutionDialogView extends LinearLayout {

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_num_memo)
    TextView tvNumMemo;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_memo)
    TextView tvMemo;

    public DistrbutionDialogView(Context context) {
        this(context, null);
    }

    public DistrbutionDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DistrbutionDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_distrbution_dialog_view, this);
        ButterKnife.bind(this);
    }

    public void setMemo(String memo) {
        tvMemo.setText(memo);
    }

    public void setName(String name) {
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(name);
    }

    public void setNum(int num) {
        tvNum.setText(num + "");
    }

    public void setNumMemo(String numMemo) {
        tvNumMemo.setText(numMemo);
    }
}
