/*
 * Builds a single popup-list row: a text view above a divider line. Both constructors inflate the
 * row's layout into itself, so every setter can use the child views right after construction.
 */
package com.pririvel.seller.view.bottompopupdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.seller.R;

public class PopupDialogItem extends LinearLayout{
    private TextView itemText;
    private View divider;
    private String itemContent;
    private Context context;
    public PopupDialogItem(Context context) {
        super(context);
        this.context=context;
        initView();
    }
    private void initView(){
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's views to this LinearLayout and returns
        // this, so the cast and the lookups work on the row itself.
        LinearLayout root=(LinearLayout)inflater.inflate(R.layout.item_popup_dialog,this);
        itemText=root.findViewById(R.id.popup_dialog_item);
        divider=root.findViewById(R.id.popup_dialog_line);
    }

    public String getItemContent() {
        return itemContent;
    }

    /**
     * getItemContent returns null until this is called.
     */
    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
        itemText.setText(itemContent);
    }

    /**
     * The last row has no divider under it.
     */
    public void setLastItem() {
        divider.setVisibility(GONE);
    }

    /**
     * Both color setters take resource ids: this one sets a background resource and setTextColor
     * resolves a color resource, so a raw color value passed in would be read as an id.
     */
    public void setLineColor(int line_color){
        divider.setBackgroundResource(line_color);
    }
    public void setTextColor(int text_color){
        itemText.setTextColor(context.getResources().getColor(text_color));
    }
    public PopupDialogItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }
}
