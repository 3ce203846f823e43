package com.jalrator.android.framework.ui.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView项目封装基础类
 *
 * 何时使用？
 * 使用RecyclerView进行开发的类除了缺省实现的ViewHolder,应继承SimpleViewHolder,
 * 或者用于不需要进行Adapter封装，以减少代码冗余：
 *
 <pre class="prettyprint">
 public class SimpleViewHolder extends RecyclerView.ViewHolder {
 public SimpleViewHolder(View itemView) { super(itemView); }

 private TextView textView;
 protected TextView getTextView() { return textView; }
 ...
 }
 </pre>
 *
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {
    /**
     * A plain holder; the adapter also wraps header and footer views in it unchanged.
     */
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
