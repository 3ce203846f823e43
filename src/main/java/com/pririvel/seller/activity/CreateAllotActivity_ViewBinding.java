/*
 * Binds the create-allot screen's views into a CreateAllotActivity. Six display views become
 * target fields. Seven clickable views are kept only in this binding, and each forwards its clicks
 * to target.onViewClicked(View), which tells them apart by view id. unbind nulls the target fields
 * and detaches those listeners, and it may run only once after the constructor.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class CreateAllotActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the binding as already cleared.
   */
  private CreateAllotActivity target;

  /**
   * These seven fields exist only so unbind can remove click listeners. The target never receives
   * these views, so the activity must distinguish them by id in onViewClicked.
   */
  private View ivBackView;

  private View llOutWarehouseView;

  private View llInWarehouseView;

  private View ivScanView;

  private View tvAddGoodsView;

  private View tvIssueAnOrderView;

  private View tvAllotRecordView;

  /**
   * Every id used below must exist under source; Utils.findRequiredView and findRequiredViewAsType
   * throw IllegalStateException on a missing view, and the typed lookups also throw on a class
   * mismatch.
   */
  public CreateAllotActivity_ViewBinding(final CreateAllotActivity target, View source) {
    this.target = target;

    View view;
    // The code field must be an EditTextWithDelete in the layout, not a plain EditText, or this
    // cast fails.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextWithDelete.class);
    target.tvOutWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_outwarehouse, "field 'tvOutWarehouse'", TextView.class);
    target.tvInWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_inwarehouse, "field 'tvInWarehouse'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvStyleNum = Utils.findRequiredViewAsType(source, R.id.tv_style_num, "field 'tvStyleNum'", TextView.class);
    // From here on each view is click-only: the description names only the method because no
    // target field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener shares one enabled flag across all instances, so taps on two of
    // these buttons within the same frame trigger only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_warehouse, "method 'onViewClicked'");
    llOutWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_in_warehouse, "method 'onViewClicked'");
    llInWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'onViewClicked'");
    tvAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_an_oorder, "method 'onViewClicked'");
    tvIssueAnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allot_record, "method 'onViewClicked'");
    tvAllotRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateAllotActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled
    // listener-view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes any repeated call fail at the check above.
    this.target = null;

    target.etCode = null;
    target.tvOutWarehouse = null;
    target.tvInWarehouse = null;
    target.recyclerView = null;
    target.tvAllNum = null;
    target.tvStyleNum = null;

    // Removing each listener releases the anonymous listener's hold on target, so the activity is
    // not kept reachable through views that survive it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llOutWarehouseView.setOnClickListener(null);
    llOutWarehouseView = null;
    llInWarehouseView.setOnClickListener(null);
    llInWarehouseView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvAddGoodsView.setOnClickListener(null);
    tvAddGoodsView = null;
    tvIssueAnOrderView.setOnClickListener(null);
    tvIssueAnOrderView = null;
    tvAllotRecordView.setOnClickListener(null);
    tvAllotRecordView = null;
  }
}
