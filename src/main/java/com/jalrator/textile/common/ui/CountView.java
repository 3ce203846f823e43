/*
 * A horizontal stepper that shows an integer count and moves it by one with minus and add buttons,
 * keeping it between min and max (defaults 1 to 99). The constructor inflates the layout from
 * getLayoutId, which must supply tv_count, btn_minus and btn_add. Changes made through the buttons
 * or setCount go through updateCount, which redraws the number and notifies the listener.
 * Subclasses use the fields directly.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;

/**
 * 数量控件，数量能调整
 */
public class CountView extends LinearLayout {
    int count = 1;
    TextView countText;
    OnCountChangedListener countChangedListener;
    int min = 1;
    int max = 99;
    CharSequence minHint;
    CharSequence maxHint;

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.HORIZONTAL);
        inflate(context, getLayoutId(), this);
        countText = (TextView) ViewUtil.findView(this, R.id.tv_count);

        findViewById(R.id.btn_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equality is tested, not <=, so a count that setCount pushed below min still
                // decrements and is then clamped: with min 1 and count 0, one tap gives -1 and
                // then 1.
                if (count == min) {
                    if (minHint != null)
                        ToastUtil.showTextToast(getContext(), minHint);
                    return;
                }
                count--;
                count = Math.max(min, count);
                updateCount();
            }
        });

        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count == max) {
                    if (maxHint != null)
                        ToastUtil.showTextToast(getContext(), maxHint);
                    return;
                }
                count++;
                count = Math.min(max, count);
                updateCount();
            }
        });
    }

    /**
     * Called from the constructor before subclass fields are set, so overrides should only return
     * a constant layout id.
     */
    protected int getLayoutId() {
        return R.layout.count_view;
    }

    private void updateCount() {
        countText.setText(Integer.toString(count));
        if (countChangedListener != null) {
            countChangedListener.onCountChanged(count);
        }

    }

    public int getCount() {
        return count;
    }

    public int getMax() {
        return max;
    }

    public CharSequence getMaxHint() {
        return maxHint;
    }

    /**
     * No range check is made here; the value is shown and reported as given.
     */
    public void setCount(int count) {
        this.count = count;
        updateCount();
    }

    /**
     * 设置最大数量。最高只能是99
     */
    public void setMax(int max) {
        // Clamped to 1..99: setMax(150) stores 99 and setMax(0) stores 1. A count above the new
        // max is lowered in the field only, without calling updateCount.
        this.max = Math.min(99, max);
        this.max = this.max > 0 ? this.max : 1;
        if (count > this.max) {
            count = this.max;
        }
    }

    public void setMaxHint(CharSequence maxHint) {
        this.maxHint = maxHint;
    }

    public void setMin(int min) {
        // Floored at 0, so setMin(-3) stores 0.
        this.min = Math.max(0, min);
        if (count < min) {
            count = min;
        }
    }

    public void setMinHint(CharSequence minHint) {
        this.minHint = minHint;
    }

    public void setOnCountChangedListener(OnCountChangedListener countChangedListener) {
        this.countChangedListener = countChangedListener;
    }

    public interface OnCountChangedListener {
        void onCountChanged(int currentCount);
    }
}
