/*
 * Builds a fixed-height title bar in code: a square back button at the start, a title centred
 * across the whole bar, and a menu row at the end. Callers hand it menus with setMenu and
 * setMoreMenu, then call updateMenu to place them and route their items' taps to one
 * OnMenuSelectedListener; setting a menu alone shows nothing. setCustomTitle swaps the centred
 * title for any view and back again.
 */
package com.jalrator.textile.common.activity.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * The title bar that TitleBarActivity puts above its content: a back button, the title (or a
 * custom title view) and the activity's menus at the end.
 */
public class TitleBar extends RelativeLayout {
    private final TextView titleView;
    private final LinearLayout menuContainer;
    /**
     * The view shown in the title's place, kept so the next setCustomTitle can remove it; null
     * while the plain title shows.
     */
    private View customTitle;
    private TitleBarMenu menu;
    private TitleBarMenu moreMenu;
    private OnMenuSelectedListener onMenuSelectedListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The title_bar_height dimension also sizes the back button as a square of that height.
        int height = getBarHeight(context);

        ImageView backView = new ImageView(context);
        backView.setId(R.id.iv_back);
        backView.setImageResource(R.mipmap.ic_back);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can go back. With any other context, such as a wrapper
                // around an activity, the tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        addView(backView, new LayoutParams(height, height));

        titleView = new TextView(context);
        titleView.setId(R.id.tv_title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(getResources().getColor(R.color.common_text));
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centred in the whole bar, not between the back button and the menus, so the position
        // does not shift with their widths.
        titleParams.addRule(CENTER_IN_PARENT);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, titleParams);

        menuContainer = new LinearLayout(context);
        menuContainer.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        menuParams.addRule(ALIGN_PARENT_RIGHT);
        addView(menuContainer, menuParams);
    }

    public static ViewGroup.LayoutParams createLayoutParams(int width, int height) {
        // Uses LinearLayout params because menu item views sit inside a TitleBarMenu, which is a
        // LinearLayout.
        return new LinearLayout.LayoutParams(width, height);
    }

    public static int getBarHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.title_bar_height);
    }

    public void setBarEnabled(boolean enabled) {
        setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    /**
     * Shows the view in the title's place; null brings the plain title back.
     */
    public void setCustomTitle(View view) {
        // Removing the previous custom view first keeps at most one custom title in the bar.
        if (customTitle != null) {
            removeView(customTitle);
        }
        customTitle = view;
        titleView.setVisibility(view == null ? VISIBLE : GONE);
        if (view != null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params.addRule(CENTER_IN_PARENT);
            addView(view, params);
        }
    }

    public void setMenu(TitleBarMenu menu) {
        this.menu = menu;
    }

    public void setMoreMenu(TitleBarMenu moreMenu) {
        this.moreMenu = moreMenu;
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.onMenuSelectedListener = listener;
    }

    /**
     * Puts the current menus into the bar; a tap on an item reaches the listener.
     */
    public void updateMenu() {
        // Clearing first lets repeated calls rebuild the row from the current menu and then
        // moreMenu, without adding duplicates.
        menuContainer.removeAllViews();
        for (TitleBarMenu m : new TitleBarMenu[]{menu, moreMenu}) {
            if (m == null) {
                continue;
            }
            // A view can have only one parent, and addView throws if it already has one, so a menu
            // still attached elsewhere is detached first.
            if (m.getParent() instanceof ViewGroup) {
                ((ViewGroup) m.getParent()).removeView(m);
            }
            menuContainer.addView(m, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            for (final TitleBarMenuItem item : m.getItems()) {
                // Replaces any click listener already on the item's view. The listener field is
                // read at tap time, so a later setOnMenuSelectedListener takes effect without
                // another updateMenu.
                item.getActionView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMenuSelectedListener != null) {
                            onMenuSelectedListener.onMenuSelected(item);
                        }
                    }
                });
            }
        }
    }

    public interface OnMenuSelectedListener {
        void onMenuSelected(TitleBarMenuItem item);
    }
}
