package com.pririvel.seller.view.tallyinggoods;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pririvel.seller.R;

/**
 * 退出时的配货提示: shown when a tally is left with codes not yet submitted ("退出" / "退出并提交").
 */
public class TallyingGoodsCancelTipLayout extends LinearLayout {

    public TallyingGoodsCancelTipLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_tallying_goods_cancel_tip, this);
    }
}
