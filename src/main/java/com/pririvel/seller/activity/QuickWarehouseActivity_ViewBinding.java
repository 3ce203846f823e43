/*
 * Connects ten fields of QuickWarehouseActivity to views in source, sends clicks from five of them
 * to its onViewClicked, and clears both in unbind. Every lookup is required and type-checked, so a
 * missing or retyped view fails at construction. Each clickable view is also held here so its
 * listener can be removed later. unbind must run only once, and it leaves the activity's bound
 * fields null.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.CenteredDrawableTextView;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class QuickWarehouseActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null target makes a later unbind throw.
   */
  private QuickWarehouseActivity target;

  /**
   * Held only so unbind can detach its listener, as are the next four fields.
   */
  private View llSelectWarehouseView;

  private View ivScanView;

  private View tvAddGoodsView;

  private View tvIssueAnOorderView;

  private View ivBackView;

  public QuickWarehouseActivity_ViewBinding(final QuickWarehouseActivity target, View source) {
    this.target = target;

    View view;
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    // This view is both a field and clickable, so it is fetched once and then cast to
    // LinearLayout. A view of another type under this id fails the cast.
    view = Utils.findRequiredView(source, R.id.ll_select_warehouse, "field 'llSelectWarehouse' and method 'onViewClicked'");
    target.llSelectWarehouse = Utils.castView(view, R.id.ll_select_warehouse, "field 'llSelectWarehouse'", LinearLayout.class);
    llSelectWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout must declare exactly this type at this id, or binding fails; the same holds for
    // recyclerView below.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onViewClicked'");
    target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", CenteredDrawableTextView.class);
    tvAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ZRecyclerView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvStyleNum = Utils.findRequiredViewAsType(source, R.id.tv_style_num, "field 'tvStyleNum'", TextView.class);
    // The id and field name are used as spelled and must match the layout and the activity field
    // exactly.
    view = Utils.findRequiredView(source, R.id.tv_issue_an_oorder, "field 'tvIssueAnOorder' and method 'onViewClicked'");
    target.tvIssueAnOorder = Utils.castView(view, R.id.tv_issue_an_oorder, "field 'tvIssueAnOorder'", TextView.class);
    tvIssueAnOorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here the back button is also stored on the activity as ivBack, so unbind clears that field
    // too.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuickWarehouseActivity target = this.target;
    // A second call throws rather than repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWarehouse = null;
    target.llSelectWarehouse = null;
    target.etCode = null;
    target.ivScan = null;
    target.tvAddGoods = null;
    target.recyclerView = null;
    target.tvAllNum = null;
    target.tvStyleNum = null;
    target.tvIssueAnOorder = null;
    target.ivBack = null;

    // Detaching each listener drops the views' references to the activity, so a view that outlives
    // it does not keep it reachable.
    llSelectWarehouseView.setOnClickListener(null);
    llSelectWarehouseView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvAddGoodsView.setOnClickListener(null);
    tvAddGoodsView = null;
    tvIssueAnOorderView.setOnClickListener(null);
    tvIssueAnOorderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
