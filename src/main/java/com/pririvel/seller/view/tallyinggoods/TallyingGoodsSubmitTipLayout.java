/*
 * Dialog body shown before submitting: it names the user the goods are for and shows how many
 * items are waiting to be taken and how many are already allocated. Every constructor inflates the
 * layout and binds its three text views, and setTipInfo then fills them, putting each count in a
 * highlight colour inside its sentence.
 */
package com.pririvel.seller.view.tallyinggoods;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.textile.common.tools.ColorUtil;

/**
 * 提交的时候的用户配货提示
 */
public class TallyingGoodsSubmitTipLayout extends LinearLayout {
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_num)
    TextView tvReadyTakeNum;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    public TallyingGoodsSubmitTipLayout(Context context) {
        this(context, null);
    }


    public TallyingGoodsSubmitTipLayout(Context context, AttributeSet attrs) {
        // All constructors end in the three-argument one, so initView runs once per instance.
        this(context, attrs, 0);
    }

    public TallyingGoodsSubmitTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated and attached to this view, so the bound views exist before setTipInfo is
        // called.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tallying_goods_submit_tip, this);
        ButterKnife.bind(this);
    }

    /**
     * Each count is turned into text with an empty-string append and wrapped in a colour span. For
     * example, readyTakeCount 12 gives the fixed prefix, then 12 in colour, then the unit text;
     * zero or negative values are shown as given.
     */
    public void setTipInfo(String userName, int readyTakeCount, int dispatchedCount) {
        tvUserName.setText("用户：" + userName);

        SpannableStringBuilder builder = new SpannableStringBuilder("待拿总数");

        builder.append(CharSequenceUtil.colorText(readyTakeCount + "", ColorUtil.parseColor("#FF2D51")));

        builder.append("件");

        tvReadyTakeNum.setText(builder);

        SpannableStringBuilder tipBuilder = new SpannableStringBuilder("当前已配货");

        tipBuilder.append(CharSequenceUtil.colorText(dispatchedCount + "", ColorUtil.parseColor("#FF2D51")));

        tipBuilder.append("件，是否提交配货记录");

        tvTip.setText(tipBuilder);
    }
}
