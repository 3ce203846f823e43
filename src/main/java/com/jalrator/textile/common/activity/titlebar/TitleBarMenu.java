package com.jalrator.textile.common.activity.titlebar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.textile.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of menu views at the end of the title bar. Each child, whether added by add,
 * addActionView or addView, is one item.
 */
public class TitleBarMenu extends LinearLayout {
    private final List<TitleBarMenuItem> items = new ArrayList<>();

    public TitleBarMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Adds a text item, in the manner of android.view.Menu.add; groupId and order are not used.
     */
    public TitleBarMenuItem add(int groupId, int itemId, int order, String title) {
        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(getResources().getColor(R.color.common_text));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        textView.setPadding(padding, 0, padding, 0);
        textView.setLayoutParams(TitleBar.createLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        TitleBarMenuItem item = addActionView(textView);
        item.setItemId(itemId);
        return item;
    }

    public TitleBarMenuItem addActionView(View view) {
        addView(view);
        return items.get(items.size() - 1);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        items.add(new TitleBarMenuItem(child));
    }

    public List<TitleBarMenuItem> getItems() {
        return items;
    }
}
