/*
 * Shows a tip made of four text views. The constructor inflates the layout, binds the views, and
 * fills the first view with a two-part message whose second part is coloured. Tapping the second
 * content view copies its trimmed text to the clipboard. The other views keep whatever text the
 * layout gives them.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;

//没有无人车配送资格的提示界面

public class NoUnmannedCarTipView extends LinearLayout {

    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2_title)
    TextView tvContent2Title;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;

    public NoUnmannedCarTipView(Context context) {
        this(context, null);
    }

    public NoUnmannedCarTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoUnmannedCarTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.no_unmanned_car_tip_view, this, true);
        ButterKnife.bind(this);
        // The first fragment keeps the default text colour. The appended fragment is wrapped in
        // the parsed colour, so the highlight covers only the second phrase.
        SpannableStringBuilder builder = new SpannableStringBuilder("请联系客服，");
        builder.append(CharSequenceUtil.colorText("为客户开通无人车收货服务", ColorUtil.parseColor("#EE1B1B")));
        tvContent1.setText(builder);
    }

    @OnClick(R.id.tv_content2)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_content2://复制
                // Surrounding whitespace is trimmed before copying, so padding in the displayed
                // text does not reach the clipboard.
                Utils.copyToClipboard(tvContent2.getText().toString().trim(), getContext());
                break;
        }
    }

}
