/*
 * Shows a full-screen popup that lists the given strings in a vertical list and reports the one
 * the user taps. The constructor displays the window immediately, wires the ll background and the
 * close image to dismiss it, and binds the list to an adapter built as a field initializer. A tap
 * on an item goes to the listener set through setItemClickListener, which then closes the window.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class DistributionPrintMorePopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private LinearLayout contentLayout;
    private ImageView closeImage;
    private final ZRecyclerView recyclerView;
    private onClickListener itemClickListener;

    private ArrayList<String> items;
    private TextView nameView;

    public DistributionPrintMorePopupWindow(Context context, ArrayList<String> items) {
        super(context);
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.distribution_prit_more_popwindow, null);
        setContentView(v);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//设置view弹窗的高度
        setFocusable(true);//是否获取焦点
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);//设置点击外部是否隐藏弹窗
        // Shown from inside the constructor, so the item listener is attached only after the
        // window is already visible.
        this.showAsDropDown(v,Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,0,0);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        contentLayout = v.findViewById(R.id.ll);
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        nameView = v.findViewById(R.id.tv_name);
        closeImage = v.findViewById(R.id.img_close);
        recyclerView = v.findViewById(R.id.mRecyclerView);
        closeImage.setOnClickListener(this);

        // The list is kept by reference, not copied.
        this.items = items;
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);
        // adapter is a field initializer, which Java runs right after super(context) and before
        // this constructor body, so it is already built here.
        adapter.setDataAndNotify(this.items);
        recyclerView.setAdapter(adapter);
    }
    //选择item的监听
    public void setItemClickListener(onClickListener listener){
        this.itemClickListener = listener;
    }
    /**
     * Each row inflates distribution_contact_pop_item and shows its string in tv_warehouse_name.
     */
    RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.distribution_contact_pop_item ,null);
            RecyclerView.LayoutParams lp =new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
            return new SimpleViewHolder(view);
        }

        @Override
        protected void bindData(SimpleViewHolder holder, String item, int position) {
            TextView nameView = (TextView) ViewUtil.findView(holder.itemView,R.id.tv_warehouse_name);
            // String concatenation turns a null item into the text null instead of throwing.
            nameView.setText(""+item);
        }

    }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<String>() {
        @Override
        public void onItemClick(View view, String item,int position) {
            //点击选择
            if (itemClickListener!=null){
                itemClickListener.onSelect(item);
                dismiss();
            }
        }
    });

    /**
     * Only the close image uses this listener; the ll background has its own anonymous listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    public interface onClickListener{
        //选择item的回调
        void onSelect(String item);
    }
}
