/*
 * Offers three inventory-change filters as tappable labels: all, stock increase and stock
 * decrease. The chosen SearchTypeBean is reported to a StatisticsListener. The layout is inflated
 * into this LinearLayout, and ButterKnife.bind then wires the label clicks to onClick.
 */
package com.pririvel.seller.view.checkinventory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.SearchTypeBean;

import java.util.ArrayList;

/**
 * 入库出库
 */
public class InventoryChangeView extends LinearLayout {

  /**
   * onClick reads indexes 0 to 2 for tv_all, tv_add and tv_sub in that order, so the list order
   * must stay in step. The type value -1 stands for all.
   */
  ArrayList<SearchTypeBean> searchTypes = new ArrayList<SearchTypeBean>() {
    {
      add(new SearchTypeBean("全部", -1));
      add(new SearchTypeBean("库存增加", 1));
      add(new SearchTypeBean("库存扣减", 2));
    }
  };

  /**
   * Null until setStatisticsListener is called; taps before then do nothing.
   */
  StatisticsListener statisticsListener;

  public interface StatisticsListener {
    void onTypeSelected(SearchTypeBean bean);
  }

  public InventoryChangeView(Context context) {
    this(context, null);
  }

  public InventoryChangeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public InventoryChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_inventory_change, this);
    // Must follow inflate, because binding looks up the three labels among the inflated views.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.tv_all, R.id.tv_add, R.id.tv_sub})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_all: // 全部
        if (statisticsListener != null) {
          statisticsListener.onTypeSelected(searchTypes.get(0));
        }
        break;

      case R.id.tv_add: // 库存增加
        if (statisticsListener != null) {
          statisticsListener.onTypeSelected(searchTypes.get(1));
        }
        break;

      case R.id.tv_sub: // 库存扣减
        if (statisticsListener != null) {
          statisticsListener.onTypeSelected(searchTypes.get(2));
        }
        break;
    }
  }

  /**
   * Replaces any earlier listener, and passing null stops notifications.
   */
  public void setStatisticsListener(StatisticsListener statisticsListener) {
    this.statisticsListener = statisticsListener;
  }
}
