/*
 * A spinner whose rows come from a list of SpinnerTypeBean objects, and whose selection can be set
 * by a bean's type code rather than by position. Every constructor builds the same ArrayAdapter.
 * setData refills that adapter so its positions match the items list that setCurSpinnerType
 * searches.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.jalrator.textile.common.model.SpinnerTypeBean;

import java.util.ArrayList;

public class CommonSwitchSpinner extends AppCompatSpinner{

    /**
     * Rows are shown through the ArrayAdapter default, which displays each bean's toString.
     */
    ArrayAdapter adapter;
    private ArrayList<SpinnerTypeBean> items = new ArrayList<SpinnerTypeBean>();

    public CommonSwitchSpinner(Context context) {
        super(context);
        initAdapter(context);
    }

    private void initAdapter(Context context) {
        adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.setAdapter(adapter);
    }
    /**
     * Scans every item instead of stopping at the first match, so with duplicate types the last
     * match wins. For example, types [2,5,2] and type 2 select position 2. If nothing matches, the
     * current selection stays.
     */
    public void setCurSpinnerType(int type){
        for (int i=0;i<items.size();i++) {
            if (items.get(i).getType()==type) {
                this.setSelection(i);
            }
        }
    }

    /**
     * items is replaced, and the adapter's rows are cleared before the new ones are added.
     * setCurSpinnerType uses positions in items.
     */
    public void setData(ArrayList<SpinnerTypeBean> items) {
        this.items = items;
        adapter.clear();
        adapter.addAll(items);
    }

    public CommonSwitchSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter(context);

    }

    public CommonSwitchSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAdapter(context);

    }
}
