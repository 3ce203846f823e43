/*
 * Drop-down popup that lists PullDownTypeBean entries in a vertical ZRecyclerView and highlights
 * the entries whose check tag is set. A tap dismisses the popup and then passes the tapped bean to
 * the listener set by setOnItemClickListener. Callers call setData, then showAtAnchor.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PullDownTypeBean;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class PullDownTypePopupWindow extends PopupWindow {

  /**
   * Kept so bindData can resolve the highlight colours.
   */
  private Context context;
  private ZRecyclerView recyclerView;
  private RecyclerViewBaseAdapter adapter;
  /**
   * This may be null, in which case a tap only dismisses the popup.
   */
  private OnItemClickListener itemClickListener;

  public PullDownTypePopupWindow(Context context) {
    super(context);
    this.context = context;
    initView(context);
  }

  private void initView(Context mContext) {
    ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.popwindow_pull_down_type_view, null);
    recyclerView = view.findViewById(R.id.rcv_search_type);
    setContentView(view);
    setFocusable(true);// 设置为获取焦点
    setTouchable(true);
    // Gives the popup a non-null background with colour value 0, which is fully transparent.
    setBackgroundDrawable(new ColorDrawable(0));
    adapter = new RecyclerViewBaseAdapter<PullDownTypeBean, SimpleViewHolder>() {

      @Override
      protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
        View contentView = View.inflate(viewGroup.getContext(), R.layout.item_pull_down_type, null);
        return new SimpleViewHolder(contentView);
      }

      @Override
      protected void bindData(SimpleViewHolder simpleViewHolder, PullDownTypeBean pullDownTypeBean, int i) {
        TextView tvContent = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_content);
        tvContent.setText(pullDownTypeBean.getPullDownTypeStr());
        // Checked entries use the highlight colour and all others use the normal text colour, so
        // the caller marks the current choice through isCheckTag.
        if (pullDownTypeBean.isCheckTag()) {
          tvContent.setTextColor(context.getResources().getColor(R.color.color_FF5564));
        } else {
          tvContent.setTextColor(context.getResources().getColor(R.color.color_333333));
        }


      }
    };
    adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<PullDownTypeBean>() {
      @Override
      public void onItemClick(View view, PullDownTypeBean pullDownTypeBean, int i) {
        // The popup is dismissed before the callback, so a listener that reopens or updates it
        // runs after it has closed.
        dismiss();
        if (itemClickListener != null) {
          itemClickListener.onItemClick(view, pullDownTypeBean);
        }
      }
    });
    recyclerView.setAdapter(adapter);
    RecyclerViewUtil.setupVerticalList(recyclerView, 0);
  }

  /**
   * A null list is ignored and the previous items stay shown. Otherwise the adapter replaces its
   * data and refreshes.
   */
  public void setData(ArrayList<PullDownTypeBean> bean) {
    if (bean != null) {
      adapter.setDataAndNotify(bean);
    }
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.itemClickListener = onItemClickListener;
  }

  public void showAtAnchor(View view) {
    // The popup spans the full width, and its height follows the list content.
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // Below API level N the popup uses the platform drop-down placement. From N on, it is placed
    // at screen coordinates instead: for an anchor at x=0, y=100 with a height of 48, the popup
    // goes to (0, 150), 2 px below the anchor's bottom edge.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      showAsDropDown(view);
    } else {
      int[] location = new int[2];
      view.getLocationOnScreen(location);
      showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight() + 2);
    }

  }

  /**
   * Callback that receives the tapped row's view and its bean. The list position is not passed on.
   */
  public interface OnItemClickListener {
    void onItemClick(View view, PullDownTypeBean pullDownTypeBean);
  }
}
