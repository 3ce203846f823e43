/*
 * Connects a BillOfDocumentSettleView to the widgets of its layout using ButterKnife's Unbinder
 * contract. The constructor looks up each required widget in the source view by resource id, casts
 * it to the declared widget type and stores it in the matching field of the target, so the target
 * can use those widgets afterwards. Fifteen of the widgets also get a debouncing click listener,
 * and every one of those listeners passes the clicked view to the target's single onViewClicked
 * method, which must tell them apart by the view it receives. The binding keeps the target and
 * those clickable views as its own state until unbind. Unbind must be called at most once: it
 * clears every bound field on the target, then detaches and drops the listeners.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

/**
 * One instance serves one target for one bind and unbind cycle. After unbind the instance is
 * spent, and binding the target again needs a new instance.
 */
public class BillOfDocumentSettleView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind treats null here as the marker that the
   * bindings were already cleared.
   */
  private BillOfDocumentSettleView target;

  /**
   * Each of these view fields keeps a widget that received a click listener. They are held here,
   * rather than read back from the target, because unbind nulls the target's fields before it
   * detaches the listeners.
   */
  private View viewSceneTakeGoods;

  private View viewExpress;

  private View viewSelectCommonUseReceive;

  private View viewSelectCity;

  private View viewSelectExpressCompany;

  private View viewSelectReturnWarehouse;

  private View viewSelectLabel;

  private View viewSelectOrderMode;

  private View viewDoOrder;

  private View viewRecognition;

  private View viewDoOrderNext;

  private View viewDoPrint;

  private View viewSelectOfflineOrOnline;

  private View viewUnmannedCar;

  private View viewGoDistribution;

  /**
   * Binds every field in one pass and throws as soon as any required id is missing from source or
   * holds another widget type. The layout inflated into source must therefore contain all of these
   * ids. If the constructor throws partway, fields assigned before the failure keep their values
   * on the target.
   */
  public BillOfDocumentSettleView_ViewBinding(final BillOfDocumentSettleView target, View source) {
    this.target = target;

    // Scratch reference reused for each widget that needs both a field and a click listener. It is
    // reassigned before each such block, so each listener goes on the view just found.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted description only
    // feeds the exception message, which names the field when the id or type does not match.
    target.tvSceneTakeGoods = Utils.findRequiredViewAsType(source, R.id.tv_scene_take_goods, "field 'tvSceneTakeGoods'", TextView.class);
    target.ivSelectSceneTakeGoods = Utils.findRequiredViewAsType(source, R.id.iv_select_scene_take_goods, "field 'ivSelectSceneTakeGoods'", ImageView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.ivSelectExpress = Utils.findRequiredViewAsType(source, R.id.iv_select_express, "field 'ivSelectExpress'", ImageView.class);
    // Clickable widgets are first found as a plain View and cast in a separate step. This lets the
    // same object be stored in the field, kept for unbind and given a listener. The description
    // names both the field and onViewClicked, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_scene_take_goods, "field 'llSceneTakeGoods' and method 'onViewClicked'");
    target.llSceneTakeGoods = Utils.castView(view, R.id.ll_scene_take_goods, "field 'llSceneTakeGoods'", LinearLayout.class);
    // Kept so that unbind can later remove this listener.
    viewSceneTakeGoods = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables itself. A
    // quick double tap therefore does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the constructor's final target parameter, not the
        // binding's field. It still reaches the target after unbind nulls this.target, so removing
        // the listener in unbind is what cuts that link.
        target.onViewClicked(v);
      }
    });
    // Same pattern as the block above. onViewClicked receives this LinearLayout and must tell it
    // apart from llSceneTakeGoods only by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_express, "field 'llExpress' and method 'onViewClicked'");
    target.llExpress = Utils.castView(view, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    viewExpress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The widgets from here are bound without listeners, so taps on them never reach onViewClicked
    // unless the target attaches something itself.
    target.llTitleTab = Utils.findRequiredViewAsType(source, R.id.ll_title_tab, "field 'llTitleTab'", LinearLayout.class);
    target.tvWaitPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_title, "field 'tvWaitPayTitle'", TextView.class);
    // The field name repeats Tv, matching the id tv_tv_wait_pay_amount. Field and id must stay
    // paired exactly as written for the lookup to succeed.
    target.tvTvWaitPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_tv_wait_pay_amount, "field 'tvTvWaitPayAmount'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.llWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'llWaitPay'", LinearLayout.class);
    target.tvBaseInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_info_title, "field 'tvBaseInfoTitle'", TextView.class);
    target.tvBaseInfoGoodsAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_info_goods_amount_title, "field 'tvBaseInfoGoodsAmountTitle'", TextView.class);
    target.tvBaseInfoGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_base_info_goods_amount, "field 'tvBaseInfoGoodsAmount'", TextView.class);
    target.tvBaseInfoReturnAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_info_return_amount_title, "field 'tvBaseInfoReturnAmountTitle'", TextView.class);
    target.tvBaseInfoReturnAmount = Utils.findRequiredViewAsType(source, R.id.tv_base_info_return_amount, "field 'tvBaseInfoReturnAmount'", TextView.class);
    target.tvBaseInfoExpressAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_info_express_amount_title, "field 'tvBaseInfoExpressAmountTitle'", TextView.class);
    // Editable amount inputs are bound as EditText. The layout must declare an EditText, or a
    // subclass of it, at this id, or the cast throws at bind time.
    target.etBaseInfoExpressAmount = Utils.findRequiredViewAsType(source, R.id.et_base_info_express_amount, "field 'etBaseInfoExpressAmount'", EditText.class);
    target.rlBaseInfoExpressAmount = Utils.findRequiredViewAsType(source, R.id.rl_base_info_express_amount, "field 'rlBaseInfoExpressAmount'", RelativeLayout.class);
    target.tvBaseInfoZeroAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_info_zero_amount_title, "field 'tvBaseInfoZeroAmountTitle'", TextView.class);
    target.etBaseInfoZeroAmount = Utils.findRequiredViewAsType(source, R.id.et_base_info_zero_amount, "field 'etBaseInfoZeroAmount'", EditText.class);
    target.rlBaseInfoZeroAmount = Utils.findRequiredViewAsType(source, R.id.rl_base_info_zero_amount, "field 'rlBaseInfoZeroAmount'", RelativeLayout.class);
    // The cast type, not the name prefix, decides what the layout must declare. llBaseInfo is
    // expected to be a RelativeLayout, and rlSelectCommonUseReceive below is expected to be a
    // LinearLayout. Changing the field type without changing the layout, or the reverse, makes the
    // cast fail when binding.
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", RelativeLayout.class);
    target.tvBalancePayTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay_title, "field 'tvBalancePayTitle'", TextView.class);
    target.etBalancePay = Utils.findRequiredViewAsType(source, R.id.et_balance_pay, "field 'etBalancePay'", EditText.class);
    target.rlBalancePay = Utils.findRequiredViewAsType(source, R.id.rl_balance_pay, "field 'rlBalancePay'", RelativeLayout.class);
    target.tvPaymentPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_pay_title, "field 'tvPaymentPayTitle'", TextView.class);
    target.etPaymentPay = Utils.findRequiredViewAsType(source, R.id.et_payment_pay, "field 'etPaymentPay'", EditText.class);
    target.rlPaymentPay = Utils.findRequiredViewAsType(source, R.id.rl_payment_pay, "field 'rlPaymentPay'", RelativeLayout.class);
    // Each payment row repeats the same three widgets: a title TextView, an amount EditText and a
    // RelativeLayout container. The Wx, Zfb, Yl and Other rows follow this pattern, as do the Erp
    // user rows further down.
    target.tvWxPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_wx_pay_title, "field 'tvWxPayTitle'", TextView.class);
    target.etWxPay = Utils.findRequiredViewAsType(source, R.id.et_wx_pay, "field 'etWxPay'", EditText.class);
    target.rlWxPay = Utils.findRequiredViewAsType(source, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
    target.tvZfbPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_zfb_pay_title, "field 'tvZfbPayTitle'", TextView.class);
    target.etZfbPay = Utils.findRequiredViewAsType(source, R.id.et_zfb_pay, "field 'etZfbPay'", EditText.class);
    target.rlZfbPay = Utils.findRequiredViewAsType(source, R.id.rl_zfb_pay, "field 'rlZfbPay'", RelativeLayout.class);
    target.tvYlPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_yl_pay_title, "field 'tvYlPayTitle'", TextView.class);
    target.etYlPay = Utils.findRequiredViewAsType(source, R.id.et_yl_pay, "field 'etYlPay'", EditText.class);
    target.rlYlPay = Utils.findRequiredViewAsType(source, R.id.rl_yl_pay, "field 'rlYlPay'", RelativeLayout.class);
    target.tvOtherPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_other_pay_title, "field 'tvOtherPayTitle'", TextView.class);
    target.etOtherPay = Utils.findRequiredViewAsType(source, R.id.et_other_pay, "field 'etOtherPay'", EditText.class);
    target.rlOtherPay = Utils.findRequiredViewAsType(source, R.id.rl_other_pay, "field 'rlOtherPay'", RelativeLayout.class);
    target.tvReceiveInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_receive_info_title, "field 'tvReceiveInfoTitle'", TextView.class);
    // In this selectable row, the TextView itself is the clickable widget that reaches
    // onViewClicked, not the container row bound next.
    view = Utils.findRequiredView(source, R.id.tv_select_common_use_receive, "field 'tvSelectCommonUseReceive' and method 'onViewClicked'");
    target.tvSelectCommonUseReceive = Utils.castView(view, R.id.tv_select_common_use_receive, "field 'tvSelectCommonUseReceive'", TextView.class);
    viewSelectCommonUseReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The enclosing row carries no listener. A tap on the row outside the TextView is not routed
    // to onViewClicked by this binding.
    target.rlSelectCommonUseReceive = Utils.findRequiredViewAsType(source, R.id.rl_select_common_use_receive, "field 'rlSelectCommonUseReceive'", LinearLayout.class);
    target.tvReceiveNameTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_receive_name_title_left, "field 'tvReceiveNameTitleLeft'", TextView.class);
    target.tvReceiveNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_receive_name_title, "field 'tvReceiveNameTitle'", TextView.class);
    target.etReceiveName = Utils.findRequiredViewAsType(source, R.id.et_receive_name, "field 'etReceiveName'", EditText.class);
    target.rlReceiveName = Utils.findRequiredViewAsType(source, R.id.rl_receive_name, "field 'rlReceiveName'", LinearLayout.class);
    target.tvPhoneNoTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_phone_no_title_left, "field 'tvPhoneNoTitleLeft'", TextView.class);
    target.tvPhoneNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_no_title, "field 'tvPhoneNoTitle'", TextView.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", EditText.class);
    target.rlPhoneNo = Utils.findRequiredViewAsType(source, R.id.rl_phone_no, "field 'rlPhoneNo'", LinearLayout.class);
    target.tvCityTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_city_title_left, "field 'tvCityTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onViewClicked'");
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    viewSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSelectCity = Utils.findRequiredViewAsType(source, R.id.rl_select_city, "field 'rlSelectCity'", LinearLayout.class);
    target.tvAddressTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_address_title_left, "field 'tvAddressTitleLeft'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", LinearLayout.class);
    target.tvExpressCompanyTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_express_company_title_left, "field 'tvExpressCompanyTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_express_company, "field 'tvSelectExpressCompany' and method 'onViewClicked'");
    target.tvSelectExpressCompany = Utils.castView(view, R.id.tv_select_express_company, "field 'tvSelectExpressCompany'", TextView.class);
    viewSelectExpressCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlExpressCompany = Utils.findRequiredViewAsType(source, R.id.rl_express_company, "field 'rlExpressCompany'", LinearLayout.class);
    // Container for the receive-info rows bound above, typed as RelativeLayout, while the rows
    // inside it are typed as LinearLayout.
    target.llReceiveInfo = Utils.findRequiredViewAsType(source, R.id.ll_receive_info, "field 'llReceiveInfo'", RelativeLayout.class);
    target.tvOrderInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_info_title, "field 'tvOrderInfoTitle'", TextView.class);
    target.tvReturnWarehouseTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_return_warehouse_title_left, "field 'tvReturnWarehouseTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_return_warehouse, "field 'tvSelectReturnWarehouse' and method 'onViewClicked'");
    target.tvSelectReturnWarehouse = Utils.castView(view, R.id.tv_select_return_warehouse, "field 'tvSelectReturnWarehouse'", TextView.class);
    viewSelectReturnWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSelectReturnWarehouse = Utils.findRequiredViewAsType(source, R.id.rl_select_return_warehouse, "field 'rlSelectReturnWarehouse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_label, "field 'tvSelectLabel' and method 'onViewClicked'");
    target.tvSelectLabel = Utils.castView(view, R.id.tv_select_label, "field 'tvSelectLabel'", TextView.class);
    viewSelectLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSelectLabel = Utils.findRequiredViewAsType(source, R.id.rl_select_label, "field 'rlSelectLabel'", LinearLayout.class);
    target.tvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'tvRemarkTitle'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", LinearLayout.class);
    target.tvPicTitle = Utils.findRequiredViewAsType(source, R.id.tv_pic_title, "field 'tvPicTitle'", TextView.class);
    target.tvPicSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_pic_sub_title, "field 'tvPicSubTitle'", TextView.class);
    target.tvOrderModeTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_mode_title_left, "field 'tvOrderModeTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_order_mode, "field 'tvSelectOrderMode' and method 'onViewClicked'");
    target.tvSelectOrderMode = Utils.castView(view, R.id.tv_select_order_mode, "field 'tvSelectOrderMode'", TextView.class);
    viewSelectOrderMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSelectOrderMode = Utils.findRequiredViewAsType(source, R.id.rl_select_order_mode, "field 'rlSelectOrderMode'", RelativeLayout.class);
    // The order button shares onViewClicked with every selector above. The target's handler is the
    // only place where placing an order is told apart from a selection tap.
    view = Utils.findRequiredView(source, R.id.tv_do_order, "field 'tvDoOrder' and method 'onViewClicked'");
    target.tvDoOrder = Utils.castView(view, R.id.tv_do_order, "field 'tvDoOrder'", TextView.class);
    viewDoOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    // Image list widget from the framework library. This binding stores only the reference and
    // attaches no adapter or listener.
    target.imageRecycler = Utils.findRequiredViewAsType(source, R.id.image_recycler, "field 'imageRecycler'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_recognition, "field 'tvRecognition' and method 'onViewClicked'");
    target.tvRecognition = Utils.castView(view, R.id.tv_recognition, "field 'tvRecognition'", TextView.class);
    viewRecognition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A nested custom view is bound like any other widget. This class handles none of that view's
    // own inner fields.
    target.billOfDocumentSuccessView = Utils.findRequiredViewAsType(source, R.id.bill_of_document_success_view, "field 'billOfDocumentSuccessView'", BillOfDocumentSuccessView.class);
    target.scDo = Utils.findRequiredViewAsType(source, R.id.sc_do, "field 'scDo'", ScrollView.class);
    // The next-step button is bound and listened to in the same way as the order button, and it
    // also reports through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_do_order_next, "field 'tvDoOrderNext' and method 'onViewClicked'");
    target.tvDoOrderNext = Utils.castView(view, R.id.tv_do_order_next, "field 'tvDoOrderNext'", TextView.class);
    viewDoOrderNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_print, "field 'tvDoPrint' and method 'onViewClicked'");
    target.tvDoPrint = Utils.castView(view, R.id.tv_do_print, "field 'tvDoPrint'", TextView.class);
    viewDoPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The unmanned-car text and indicator image carry no listener. The clickable part is their
    // container, llUnmannedCar, bound below, just as llSceneTakeGoods and llExpress take the
    // clicks for their text and image pairs.
    target.tvUnmannedCar = Utils.findRequiredViewAsType(source, R.id.tv_unmanned_car, "field 'tvUnmannedCar'", TextView.class);
    target.ivSelectUnmannedCar = Utils.findRequiredViewAsType(source, R.id.iv_select_unmanned_car, "field 'ivSelectUnmannedCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_offline_or_online, "field 'tvSelectOfflineOrOnline' and method 'onViewClicked'");
    target.tvSelectOfflineOrOnline = Utils.castView(view, R.id.tv_select_offline_or_online, "field 'tvSelectOfflineOrOnline'", TextView.class);
    viewSelectOfflineOrOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSelectOfflineOrOnline = Utils.findRequiredViewAsType(source, R.id.rl_select_offline_or_online, "field 'rlSelectOfflineOrOnline'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_unmanned_car, "field 'llUnmannedCar' and method 'onViewClicked'");
    target.llUnmannedCar = Utils.castView(view, R.id.ll_unmanned_car, "field 'llUnmannedCar'", LinearLayout.class);
    viewUnmannedCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOfflineOrOnlineTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_offline_or_online_title_left, "field 'tvOfflineOrOnlineTitleLeft'", TextView.class);
    target.tvErpUserBalancePayTitle = Utils.findRequiredViewAsType(source, R.id.tv_erp_user_balance_pay_title, "field 'tvErpUserBalancePayTitle'", TextView.class);
    target.etErpUserBalancePay = Utils.findRequiredViewAsType(source, R.id.et_erp_user_balance_pay, "field 'etErpUserBalancePay'", EditText.class);
    target.rlErpUserBalancePay = Utils.findRequiredViewAsType(source, R.id.rl_erp_user_balance_pay, "field 'rlErpUserBalancePay'", RelativeLayout.class);
    target.tvErpUserQianTiaoPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_erp_user_qian_tiao_pay_title, "field 'tvErpUserQianTiaoPayTitle'", TextView.class);
    target.etErpUserQianTiaoPay = Utils.findRequiredViewAsType(source, R.id.et_erp_user_qian_tiao_pay, "field 'etErpUserQianTiaoPay'", EditText.class);
    target.rlErpUserQianTiaoPay = Utils.findRequiredViewAsType(source, R.id.rl_erp_user_qian_tiao_pay, "field 'rlErpUserQianTiaoPay'", RelativeLayout.class);
    target.tvErpUserPaymentPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_erp_user_payment_pay_title, "field 'tvErpUserPaymentPayTitle'", TextView.class);
    target.etErpUserPaymentPay = Utils.findRequiredViewAsType(source, R.id.et_erp_user_payment_pay, "field 'etErpUserPaymentPay'", EditText.class);
    target.rlErpUserPaymentPay = Utils.findRequiredViewAsType(source, R.id.rl_erp_user_payment_pay, "field 'rlErpUserPaymentPay'", RelativeLayout.class);
    target.tvPayTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_title, "field 'tvPayTimeTitle'", TextView.class);
    // Unlike its neighbours, the field tvPayTime is read from the id tv_pay_time_node. Renaming
    // either the field or the id must keep this pairing intact.
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_node, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", RelativeLayout.class);
    // Last clickable widget. It too reports through onViewClicked, so all fifteen listener widgets
    // share one handler.
    view = Utils.findRequiredView(source, R.id.tv_go_distribution, "field 'tvGoDistribution' and method 'onViewClicked'");
    target.tvGoDistribution = Utils.castView(view, R.id.tv_go_distribution, "field 'tvGoDistribution'", TextView.class);
    viewGoDistribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the target's widget references and the listeners. A second call throws
   * IllegalStateException because the first call nulls this.target, so callers must call it
   * exactly once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is cleared on the next lines, while the target's fields
    // still need clearing through this reference.
    BillOfDocumentSettleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so any later call reports bindings already cleared instead of
    // repeating the teardown.
    this.target = null;

    // Nulls every field the constructor assigned, so the target holds no widget after unbind and
    // reads of these fields return null. Any binding added to the constructor needs a matching
    // line here.
    target.tvSceneTakeGoods = null;
    target.ivSelectSceneTakeGoods = null;
    target.tvExpress = null;
    target.ivSelectExpress = null;
    target.llSceneTakeGoods = null;
    target.llExpress = null;
    target.llTitleTab = null;
    target.tvWaitPayTitle = null;
    target.tvTvWaitPayAmount = null;
    target.tvGoodsNum = null;
    target.llWaitPay = null;
    target.tvBaseInfoTitle = null;
    target.tvBaseInfoGoodsAmountTitle = null;
    target.tvBaseInfoGoodsAmount = null;
    target.tvBaseInfoReturnAmountTitle = null;
    target.tvBaseInfoReturnAmount = null;
    target.tvBaseInfoExpressAmountTitle = null;
    target.etBaseInfoExpressAmount = null;
    target.rlBaseInfoExpressAmount = null;
    target.tvBaseInfoZeroAmountTitle = null;
    target.etBaseInfoZeroAmount = null;
    target.rlBaseInfoZeroAmount = null;
    target.llBaseInfo = null;
    target.tvBalancePayTitle = null;
    target.etBalancePay = null;
    target.rlBalancePay = null;
    target.tvPaymentPayTitle = null;
    target.etPaymentPay = null;
    target.rlPaymentPay = null;
    target.tvWxPayTitle = null;
    target.etWxPay = null;
    target.rlWxPay = null;
    target.tvZfbPayTitle = null;
    target.etZfbPay = null;
    target.rlZfbPay = null;
    target.tvYlPayTitle = null;
    target.etYlPay = null;
    target.rlYlPay = null;
    target.tvOtherPayTitle = null;
    target.etOtherPay = null;
    target.rlOtherPay = null;
    target.tvReceiveInfoTitle = null;
    target.tvSelectCommonUseReceive = null;
    target.rlSelectCommonUseReceive = null;
    target.tvReceiveNameTitleLeft = null;
    target.tvReceiveNameTitle = null;
    target.etReceiveName = null;
    target.rlReceiveName = null;
    target.tvPhoneNoTitleLeft = null;
    target.tvPhoneNoTitle = null;
    target.etPhoneNo = null;
    target.rlPhoneNo = null;
    target.tvCityTitleLeft = null;
    target.tvSelectCity = null;
    target.rlSelectCity = null;
    target.tvAddressTitleLeft = null;
    target.tvAddressTitle = null;
    target.etAddress = null;
    target.rlAddress = null;
    target.tvExpressCompanyTitleLeft = null;
    target.tvSelectExpressCompany = null;
    target.rlExpressCompany = null;
    target.llReceiveInfo = null;
    target.tvOrderInfoTitle = null;
    target.tvReturnWarehouseTitleLeft = null;
    target.tvSelectReturnWarehouse = null;
    target.rlSelectReturnWarehouse = null;
    target.tvSelectLabel = null;
    target.rlSelectLabel = null;
    target.tvRemarkTitle = null;
    target.etRemark = null;
    target.rlRemark = null;
    target.tvPicTitle = null;
    target.tvPicSubTitle = null;
    target.tvOrderModeTitleLeft = null;
    target.tvSelectOrderMode = null;
    target.rlSelectOrderMode = null;
    target.tvDoOrder = null;
    target.rlBottom = null;
    target.imageRecycler = null;
    target.tvRecognition = null;
    target.billOfDocumentSuccessView = null;
    target.scDo = null;
    target.tvDoOrderNext = null;
    target.tvDoPrint = null;
    target.tvUnmannedCar = null;
    target.ivSelectUnmannedCar = null;
    target.tvSelectOfflineOrOnline = null;
    target.rlSelectOfflineOrOnline = null;
    target.llUnmannedCar = null;
    target.tvOfflineOrOnlineTitleLeft = null;
    target.tvErpUserBalancePayTitle = null;
    target.etErpUserBalancePay = null;
    target.rlErpUserBalancePay = null;
    target.tvErpUserQianTiaoPayTitle = null;
    target.etErpUserQianTiaoPay = null;
    target.rlErpUserQianTiaoPay = null;
    target.tvErpUserPaymentPayTitle = null;
    target.etErpUserPaymentPay = null;
    target.rlErpUserPaymentPay = null;
    target.tvPayTimeTitle = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvGoDistribution = null;

    // Listeners are removed from the stored views because each one captured the target. A view
    // that outlives this binding would otherwise still forward taps to onViewClicked and keep the
    // target reachable. These fields are non-null here because a completed constructor assigned
    // them all.
    viewSceneTakeGoods.setOnClickListener(null);
    viewSceneTakeGoods = null;
    viewExpress.setOnClickListener(null);
    viewExpress = null;
    viewSelectCommonUseReceive.setOnClickListener(null);
    viewSelectCommonUseReceive = null;
    viewSelectCity.setOnClickListener(null);
    viewSelectCity = null;
    viewSelectExpressCompany.setOnClickListener(null);
    viewSelectExpressCompany = null;
    viewSelectReturnWarehouse.setOnClickListener(null);
    viewSelectReturnWarehouse = null;
    viewSelectLabel.setOnClickListener(null);
    viewSelectLabel = null;
    viewSelectOrderMode.setOnClickListener(null);
    viewSelectOrderMode = null;
    viewDoOrder.setOnClickListener(null);
    viewDoOrder = null;
    viewRecognition.setOnClickListener(null);
    viewRecognition = null;
    viewDoOrderNext.setOnClickListener(null);
    viewDoOrderNext = null;
    viewDoPrint.setOnClickListener(null);
    viewDoPrint = null;
    viewSelectOfflineOrOnline.setOnClickListener(null);
    viewSelectOfflineOrOnline = null;
    viewUnmannedCar.setOnClickListener(null);
    viewUnmannedCar = null;
    // Last of the fifteen listener views. Each one set in the constructor must be detached and
    // dropped here. Their order does not matter because none of these steps depends on another.
    viewGoDistribution.setOnClickListener(null);
    viewGoDistribution = null;
  }
}
