/*
 * Wraps a WheelView in a centered dialog with a title, a cancel button and an OK button. create()
 * builds the dialog and wires both buttons. The constructor attaches wheel listeners that keep
 * selectedIndex and isScrolling current. A fling sets isScrolling, and the next item selection
 * stores the index and clears the flag. OK is refused while isScrolling is set, so the confirm
 * listener can read getSelectedIndex while the dialog is still open. It always runs before
 * dismiss. Each configuration method looks the wheel up again by id and returns the dialog for
 * chaining.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PrintDataModel;
import com.jalrator.textile.common.ui.wheelview.ArrayWheelAdapter;
import com.jalrator.textile.common.ui.wheelview.listener.OnFlingListener;
import com.jalrator.textile.common.ui.wheelview.listener.OnItemSelectedListener;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.List;

public class WheelViewDialog extends DialogView {

    private String tag = WheelViewDialog.class.getSimpleName();
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    /**
     * Starts at 0. It changes only through the wheel's item-selected callback or setCurrentItem2.
     */
    private int  selectedIndex;//当前选中值
    /**
     * Set true by a fling and false again by the next item selection.
     */
    private boolean isScrolling = false;

    /**
     * Package-private; create() supplies the theme, layout and button wiring. The constructor
     * alone attaches only the wheel listeners.
     */
    WheelViewDialog(@NonNull Context context, @StyleRes int themeId, @LayoutRes int layoutId) {
        super(context, themeId, layoutId);

        setupWheelListeners(getContentView());
    }

    public static WheelViewDialog create(@NonNull Context context) {
        final WheelViewDialog dialog = new WheelViewDialog(context, R.style.DialogThemeDefalut, R.layout.wheel_view_dialog);

        View cancelView = dialog.getContentView().findViewById(R.id.tv_cancel);
        View confirnView = dialog.getContentView().findViewById(R.id.tv_ok);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel listener runs first, then the dialog dismisses whether or not a
                // listener is set.
                if (dialog.cancelListener != null) {
                    dialog.cancelListener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        confirnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During a fling that has not yet produced an item selection, OK shows a toast and
                // returns. The dialog stays open and the confirm listener is not called.
                if (dialog.isScrolling) {
                    ToastUtil.showTextToast(context, "滑动中,请稍后操作");
                    return;
                }
                // Called before dismiss, so it can still read getSelectedIndex and the dialog's
                // views.
                if (dialog.confirmListener != null) {
                    dialog.confirmListener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);

        return dialog;
    }

    private void setupWheelListeners(View view) {
        WheelView wheelView = view.findViewById(R.id.wheel_view);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Selecting an item both records the index and ends the scrolling state.
                selectedIndex = index;
                isScrolling = false;
            }
        });
        wheelView.setOnFlingListener(new OnFlingListener() {
            @Override
            public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                isScrolling = true;
            }
        });
    }

    /**
     * Each setter here finds the wheel by id on every call instead of caching it, then applies one
     * setting and returns this.
     */
    public WheelViewDialog setDividerColor2(@ColorInt int color) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setDividerColor(color);
        return this;
    }

    public WheelViewDialog setDividerType2(WheelView.DividerType dividerType) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setDividerType(dividerType);
        return this;
    }
    public WheelViewDialog setItemsVisibleCount2(int count) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setItemsVisibleCount(count);
        return this;
    }

    public WheelViewDialog setLineSpacingMultiplier2(float lineSpacingMultiplier) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setLineSpacingMultiplier(lineSpacingMultiplier);
        return this;
    }

    public WheelViewDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public WheelViewDialog setSelectBgColor2(@ColorInt int color) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setSelectBgColor(color);
        return this;
    }

    public WheelViewDialog setTextColorCenter2(@ColorInt int color) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setTextColorCenter(color);
        return this;
    }

    public WheelViewDialog setTextColorOut2(@ColorInt int color) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setTextColorOut(color);
        return this;
    }

    public WheelViewDialog setTextSize2(float size) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setTextSize(size);
        return this;
    }

    public WheelViewDialog setTitleText(String title) {
        TextView titleTV = getContentView().findViewById(R.id.tv_title);
        titleTV.setText(title);
        return this;
    }

    /**
     * Returns 0 if the wheel never reported a selection and setCurrentItem2 was not called.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isScrolling() {
        return isScrolling;
    }

    public WheelViewDialog setCurrentItem2(int index) {
        // The index is stored here as well as on the wheel, so confirming without touching the
        // wheel reports this index.
        this.selectedIndex = index;
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setCurrentItem(index);
        return this;
    }

    public WheelViewDialog setCyclic2(boolean cyclic) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setCyclic(cyclic);
        return this;
    }

    /**
     * Replaces any earlier adapter with one wrapping the given list; each item is used as a wheel
     * entry.
     */
    public WheelViewDialog setPrintItems(List<PrintDataModel> items) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setAdapter(new ArrayWheelAdapter<PrintDataModel>(items));
        return this;
    }

    /**
     * Same as setPrintItems, but with plain strings as the wheel entries.
     */
    public WheelViewDialog setStringItems(List<String> items) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setAdapter(new ArrayWheelAdapter<String>(items));
        return this;
    }

}
