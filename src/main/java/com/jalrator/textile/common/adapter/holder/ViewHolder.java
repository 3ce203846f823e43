/*
 * Row-view cache for list adapters, with one holder per inflated row stored as that row's tag. A
 * recycled row hands back its holder together with the child views already looked up. obtain
 * chooses between creating and reusing a holder, findView looks up each child id once, and setText
 * builds on findView.
 */
package com.jalrator.textile.common.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 用于BaseAdapter 或其兄弟
 */
public class ViewHolder {
    //一个item布局中包含的所有view
    private SparseArray<View> views;
    //该item布局
    private View convertView;
    //记录当前项的索引
    private int position;

    //构造函数
    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<>();
        // attachToRoot is false because a view returned from an adapter is added by the list, not
        // here.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * 获得ViewHolder的实例
     * 如果convertView为空就通过构造函数创建新的holder
     * 如果不为空 就更新旧holder 中的position记录并返回
     */
    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }

        // A non-null convertView must carry a ViewHolder tag from this class, or this cast fails.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    /**
     * 返回convertView （每个item布局的语柄）
     */
    public View getConvertView() {
        return convertView;
    }

    /**
     * 找到布局中需要展示数据的view
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            //如果views.get返回空则寻找之后在添加
            view = convertView.findViewById(viewId);
            // A missing id stores null, so the lookup is repeated on every later call for that id.
            views.put(viewId, view);
        }

        //显式将view转型为泛型所需类型并返回
        return (T) view;
    }

    /**
     * 设置textview的text有值设值无值设“”
     */
    public ViewHolder setText(int viewId, CharSequence text) {
        TextView textView = findView(viewId);
        // Null, empty, or a String equal to "null" all show as an empty string.
        if (text != null && !TextUtils.isEmpty(text) && !text.equals("null"))
            textView.setText(text);
        else
            textView.setText("");
        return this;
    }
}
