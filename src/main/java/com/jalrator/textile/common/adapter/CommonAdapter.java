/*
 * Base list adapter that binds each item of a held List to a row view. getView gets a holder from
 * ViewHolder.obtain, which inflates layoutId for a new row or reuses a recycled one. It then
 * passes that holder and the row's item to the subclass's convert and returns the holder's view.
 */
package com.jalrator.textile.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalrator.textile.common.adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以在多个地方使用的公用通用适配器
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    protected int layoutId;
    protected List<T> items;

    public CommonAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    public CommonAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = new ArrayList<>();
    }

    public void addItems(List<T> Items) {
        if (items != null && Items != null && Items.size() > 0)
            items.addAll(Items);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // The identity check keeps clear() from emptying a list that is also the argument.
        // Otherwise the argument's items are copied into the held list, and a null argument leaves
        // that list empty.
        if (this.items != null && this.items != items) {
            this.items.clear();
            addItems(items);
        } else {
            this.items = items;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(context, convertView, parent, layoutId, position);
        // An exception from convert is printed and dropped, so the row view is still returned.
        try {
            convert(viewHolder, getItem(position));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewHolder.getConvertView();
    }

    public abstract void convert(ViewHolder viewHolder, T item);
}
