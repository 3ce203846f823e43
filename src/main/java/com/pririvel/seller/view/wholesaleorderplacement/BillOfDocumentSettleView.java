/*
 * Runs the settlement step of a wholesale order. It totals the scanned sale and return lines and
 * lets the operator choose how goods leave: on-site pickup, express or unmanned car. It splits the
 * payable amount across payment fields and submits the order. bindOrderData fills the totals, then
 * starts the pay-time lookup and the unmanned-car permission lookup, and the latter loads the
 * customer's balances. Results come back through TaskUtil.postMain. deliveryType, paySource,
 * payableAmount and depositInfo are shared state that mode switches, amount watchers and balance
 * loads all rewrite, and refreshPayableAmount is rerun after each such change. Submitting runs
 * validation, an optional price-change prompt and an inventory check, then saveOrder, whose
 * success swaps the form for a result view with print and follow-up actions.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.guoxiaoxing.phoenix.core.listener.ImageLoader;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.pririvel.seller.R;
import com.pririvel.seller.model.CustomerLevelModel;
import com.pririvel.seller.model.CustomerListModel;
import com.pririvel.seller.model.DepositBalanceModel;
import com.pririvel.seller.model.LabelConfigModel;
import com.pririvel.seller.model.LabelTemplateModel;
import com.pririvel.seller.model.LogisticsListModel;
import com.pririvel.seller.model.PosFsdModel;
import com.pririvel.seller.model.ReceiverModel;
import com.pririvel.seller.model.ReturnWarehouseListModel;
import com.pririvel.seller.model.ScanCodeGoodsSpecSizeModel;
import com.pririvel.seller.model.WarehouseListModel;
import com.pririvel.seller.model.WholecaleOrderPlacementScanCodeModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.wholesaleorderplacement.address.Address;
import com.pririvel.seller.view.wholesaleorderplacement.address.AreaEntity;
import com.pririvel.seller.view.wholesaleorderplacement.address.CityDialog;
import com.pririvel.seller.view.wholesaleorderplacement.print.DialogConnectPrinterView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.PictureSelector.GridImageAdapter;
import com.jalrator.textile.common.ui.PictureSelector.GridSpacingItemDecoration;
import com.jalrator.textile.common.tools.ClickUtils;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillOfDocumentSettleView extends LinearLayout {

    /**
     * Butter Knife fills these view fields when init calls ButterKnife.bind right after inflating
     * the layout. Every constructor reaches init before any other method can run, so the fields
     * are set by the time bindOrderData or a click handler uses them.
     */
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.ll_wait_pay)
    LinearLayout llWaitPay;
    @BindView(R.id.tv_tv_wait_pay_amount)
    TextView tvTvWaitPayAmount;
    @BindView(R.id.tv_do_order)
    TextView tvDoOrder;
    @BindView(R.id.tv_do_order_next)
    TextView tvDoOrderNext;
    @BindView(R.id.tv_do_print)
    TextView tvDoPrint;
    @BindView(R.id.tv_go_distribution)
    TextView tvGoDistribution;
    @BindView(R.id.ll_title_tab)
    LinearLayout llTitleTab;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_pay_time_node)
    TextView tvPayTime;
    @BindView(R.id.ll_scene_take_goods)
    LinearLayout llSceneTakeGoods;
    @BindView(R.id.tv_scene_take_goods)
    TextView tvSceneTakeGoods;
    @BindView(R.id.iv_select_scene_take_goods)
    ImageView ivSelectSceneTakeGoods;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.iv_select_express)
    ImageView ivSelectExpress;
    @BindView(R.id.ll_unmanned_car)
    LinearLayout llUnmannedCar;
    @BindView(R.id.tv_unmanned_car)
    TextView tvUnmannedCar;
    @BindView(R.id.iv_select_unmanned_car)
    ImageView ivSelectUnmannedCar;
    @BindView(R.id.sc_do)
    ScrollView scDo;
    /**
     * Hidden while the form is in use. saveOrder makes it visible and passes it the server result
     * with the sale and return counts, but only when the response reports success.
     */
    @BindView(R.id.bill_of_document_success_view)
    BillOfDocumentSuccessView billOfDocumentSuccessView;
    @BindView(R.id.tv_receive_info_title)
    TextView tvReceiveInfoTitle;
    @BindView(R.id.tv_recognition)
    TextView tvRecognition;
    @BindView(R.id.rl_select_common_use_receive)
    LinearLayout rlSelectCommonUseReceive;
    @BindView(R.id.tv_select_common_use_receive)
    TextView tvSelectCommonUseReceive;
    @BindView(R.id.rl_receive_name)
    LinearLayout rlReceiveName;
    @BindView(R.id.tv_receive_name_title)
    TextView tvReceiveNameTitle;
    @BindView(R.id.tv_receive_name_title_left)
    TextView tvReceiveNameTitleLeft;
    @BindView(R.id.et_receive_name)
    EditText etReceiveName;
    @BindView(R.id.rl_phone_no)
    LinearLayout rlPhoneNo;
    @BindView(R.id.tv_phone_no_title)
    TextView tvPhoneNoTitle;
    @BindView(R.id.tv_phone_no_title_left)
    TextView tvPhoneNoTitleLeft;
    @BindView(R.id.et_phone_no)
    EditText etPhoneNo;
    @BindView(R.id.rl_select_city)
    LinearLayout rlSelectCity;
    @BindView(R.id.rl_address)
    LinearLayout rlAddress;
    @BindView(R.id.tv_city_title_left)
    TextView tvCityTitleLeft;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_address_title_left)
    TextView tvAddressTitleLeft;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rl_express_company)
    LinearLayout rlExpressCompany;
    @BindView(R.id.tv_express_company_title_left)
    TextView tvExpressCompanyTitleLeft;
    @BindView(R.id.tv_select_express_company)
    TextView tvSelectExpressCompany;
    @BindView(R.id.rl_select_return_warehouse)
    LinearLayout rlSelectReturnWarehouse;
    @BindView(R.id.tv_return_warehouse_title_left)
    TextView tvReturnWarehouseTitleLeft;
    @BindView(R.id.tv_select_return_warehouse)
    TextView tvSelectReturnWarehouse;
    @BindView(R.id.rl_select_order_mode)
    RelativeLayout rlSelectOrderMode;
    @BindView(R.id.tv_order_mode_title_left)
    TextView tvOrderModeTitleLeft;
    @BindView(R.id.tv_select_order_mode)
    TextView tvSelectOrderMode;
    @BindView(R.id.rl_select_offline_or_online)
    RelativeLayout rlSelectOfflineOrOnline;
    @BindView(R.id.tv_offline_or_online_title_left)
    TextView tvOfflineOrOnlineTitleLeft;
    @BindView(R.id.tv_select_offline_or_online)
    TextView tvSelectOfflineOrOnline;
    @BindView(R.id.rl_select_label)
    LinearLayout rlSelectLabel;
    @BindView(R.id.tv_select_label)
    TextView tvSelectLabel;
    @BindView(R.id.ll_base_info)
    RelativeLayout llBaseInfo;
    @BindView(R.id.ll_receive_info)
    RelativeLayout llReceiveInfo;
    @BindView(R.id.ll_pay_time)
    RelativeLayout llPayTime;
    @BindView(R.id.tv_order_info_title)
    TextView tvOrderInfoTitle;
    @BindView(R.id.tv_pay_time_title)
    TextView tvPayTimeTitle;
    @BindView(R.id.tv_base_info_title)
    TextView tvBaseInfoTitle;
    @BindView(R.id.tv_base_info_goods_amount_title)
    TextView tvBaseInfoGoodsAmountTitle;
    @BindView(R.id.tv_base_info_goods_amount)
    TextView tvBaseInfoGoodsAmount;
    @BindView(R.id.tv_base_info_return_amount_title)
    TextView tvBaseInfoReturnAmountTitle;
    @BindView(R.id.tv_base_info_return_amount)
    TextView tvBaseInfoReturnAmount;
    @BindView(R.id.tv_base_info_zero_amount_title)
    TextView tvBaseInfoZeroAmountTitle;
    /**
     * Rounding amount entry. saveOrder parses it leniently: a lone sign or dot counts as nothing.
     * It sends the value as roundingAmount only when it is non-zero.
     */
    @BindView(R.id.et_base_info_zero_amount)
    EditText etBaseInfoZeroAmount;
    @BindView(R.id.tv_base_info_express_amount_title)
    TextView tvBaseInfoExpressAmountTitle;
    /**
     * Shipping fee entry, shown only in express mode by switchToExpressMode. saveOrder reads it
     * and sends it as shippingFee only when deliveryType is 1.
     */
    @BindView(R.id.et_base_info_express_amount)
    EditText etBaseInfoExpressAmount;
    @BindView(R.id.rl_base_info_zero_amount)
    RelativeLayout rlBaseInfoZeroAmount;
    @BindView(R.id.rl_base_info_express_amount)
    RelativeLayout rlBaseInfoExpressAmount;
    @BindView(R.id.tv_wait_pay_title)
    TextView tvWaitPayTitle;
    @BindView(R.id.rl_balance_pay)
    RelativeLayout rlBalancePay;
    @BindView(R.id.tv_balance_pay_title)
    TextView tvBalancePayTitle;
    @BindView(R.id.et_balance_pay)
    EditText etBalancePay;
    @BindView(R.id.rl_payment_pay)
    RelativeLayout rlPaymentPay;
    @BindView(R.id.tv_payment_pay_title)
    TextView tvPaymentPayTitle;
    @BindView(R.id.et_payment_pay)
    EditText etPaymentPay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.tv_wx_pay_title)
    TextView tvWxPayTitle;
    @BindView(R.id.et_wx_pay)
    EditText etWxPay;
    @BindView(R.id.rl_zfb_pay)
    RelativeLayout rlZfbPay;
    @BindView(R.id.tv_zfb_pay_title)
    TextView tvZfbPayTitle;
    @BindView(R.id.et_zfb_pay)
    EditText etZfbPay;
    @BindView(R.id.rl_yl_pay)
    RelativeLayout rlYlPay;
    @BindView(R.id.tv_yl_pay_title)
    TextView tvYlPayTitle;
    @BindView(R.id.et_yl_pay)
    EditText etYlPay;
    @BindView(R.id.rl_other_pay)
    RelativeLayout rlOtherPay;
    @BindView(R.id.tv_other_pay_title)
    TextView tvOtherPayTitle;
    @BindView(R.id.et_other_pay)
    EditText etOtherPay;
    /**
     * This row and the two after it are the online-payment rows. refreshPaymentVisibility shows
     * them only when paySource is not 1. fillPaymentFields pre-fills their amounts from the loaded
     * balances, and saveOrder reads them only on the online branch.
     */
    @BindView(R.id.rl_erp_user_payment_pay)
    RelativeLayout rlErpUserPaymentPay;
    @BindView(R.id.tv_erp_user_payment_pay_title)
    TextView tvErpUserPaymentPayTitle;
    @BindView(R.id.et_erp_user_payment_pay)
    EditText etErpUserPaymentPay;
    @BindView(R.id.rl_erp_user_qian_tiao_pay)
    RelativeLayout rlErpUserQianTiaoPay;
    @BindView(R.id.tv_erp_user_qian_tiao_pay_title)
    TextView tvErpUserQianTiaoPayTitle;
    @BindView(R.id.et_erp_user_qian_tiao_pay)
    EditText etErpUserQianTiaoPay;
    @BindView(R.id.rl_erp_user_balance_pay)
    RelativeLayout rlErpUserBalancePay;
    @BindView(R.id.tv_erp_user_balance_pay_title)
    TextView tvErpUserBalancePayTitle;
    @BindView(R.id.et_erp_user_balance_pay)
    EditText etErpUserBalancePay;
    @BindView(R.id.rl_remark)
    LinearLayout rlRemark;
    @BindView(R.id.tv_remark_title)
    TextView tvRemarkTitle;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_pic_title)
    TextView tvPicTitle;
    @BindView(R.id.tv_pic_sub_title)
    TextView tvPicSubTitle;
    @BindView(R.id.image_recycler)
    ZRecyclerView imageRecycler;

    /**
     * Adapter for the attachment thumbnails. initImagePicker builds it during init, and
     * handlePhotoResult hands it imagePaths after each upload finishes.
     */
    private GridImageAdapter imageAdapter;
    private CustomerListModel customerModel;
    // 支付时效
    private int payTimeType;
    private String customerId;
    /**
     * Sent as the only parameter of the unmanned-car permission lookup in loadFsdInfo. It stays 0
     * when bindOrderData receives no customer.
     */
    private long erpCustomerId;
    /**
     * Taken from the customer's invoice name. It is compared with "散客" to hide the balance-payment
     * row and the unmanned-car option, and to skip the price-change prompt on submit. It is also
     * sent as customerName with the order.
     */
    private String customerName;
    // 无人车权限：1-有权限
    private int fsd;
    // 无人车：1-已开通
    private int openCar;
    /**
     * whiteList and unFrozen must both be true before the unmanned-car option is accepted in
     * onViewClicked. Both keep their default of false when bindOrderData gets no customer, so such
     * an order always gets the refusal dialog.
     */
    private boolean whiteList;
    private boolean unFrozen;
    // 结算金额
    private BigDecimal payableAmount = new BigDecimal("0.00").setScale(2, RoundingMode.UP);
    // 原订单金额
    private BigDecimal originalAmount = new BigDecimal("0.00").setScale(2, RoundingMode.UP);
    // 商品金额
    private BigDecimal goodsAmount = new BigDecimal("0.00").setScale(2, RoundingMode.UP);
    // 余额
    private BigDecimal depositBalance;
    // 退货金额
    private BigDecimal returnAmount = new BigDecimal("0.00").setScale(2, RoundingMode.UP);
    // 抵扣金额
    private BigDecimal deductAmount = new BigDecimal("0.00").setScale(2, RoundingMode.UP);
    // 销售件数
    private int salesNum;
    // 退货件数
    private int returnNum;
    // 退货仓ID
    private int returnWarehouseId = -1;
    // 仓库ID
    private int warehouseId;
    // 仓库名称
    private String warehouseName;
    // 仓库类型
    private int warehouseType;
    /**
     * Carried from bindOrderData into saveOrder and sent only when it is non-empty.
     */
    private String pendingOrderNo;
    // 配送方式
    private int deliveryType = 0;
    // 开单模式 1-开单并审核，2-开单并发货
    private int billingMode = -1;
    // 支付来源 1-线下支付
    private int paySource = 1;
    /**
     * province, city and district are set together by the city dialog, by address recognition or
     * by a saved receiver. Express-mode validation requires all three to be non-null, and
     * saveOrder then reads each one's id and name.
     */
    private AreaEntity province;
    private AreaEntity city;
    private AreaEntity district;
    /**
     * Chosen in the logistics dialog. Express validation requires it, and saveOrder sends its
     * name, base express id and template id.
     */
    private LogisticsListModel logisticsModel;
    /**
     * Starts empty and is replaced whenever the tag dialog confirms. It is passed back to that
     * dialog as the current selection, and saveOrder collects the non-null entries' ids into
     * tagList.
     */
    private ArrayList<LabelConfigModel> labelConfigs = new ArrayList<>();
    // 调整金额
    private BigDecimal hAmount = new BigDecimal("0.00").setScale(2, RoundingMode.UP);
    // 定义展示几张图片
    private int maxImageCount = 3;
    /**
     * Holds the network URLs of uploaded images. handlePhotoResult keeps at most three distinct
     * ones, the delete listener removes by position, and saveOrder joins them with commas into
     * attachments.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Empty until a successful saveOrder stores the server's order number. The print dialog's
     * confirm action sends it to printOrder.
     */
    private String posOrderNo;
    /**
     * Stays null until a loadDepositBalance response arrives. Every balance helper treats null as
     * "not open" or "not enough", and fillDepositInfo and fillPaymentFields do nothing while it is
     * null.
     */
    DepositBalanceModel depositInfo;
    /**
     * Asks the picker only for the slots still free. For example, with maxImageCount 3 and one
     * image uploaded it asks for 2. Request code 1000 is the one handlePhotoResult checks for.
     */
    private GridImageAdapter.onAddPicClickListener addPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            BillOfDocumentSettleUtil.openImagePicker(maxImageCount - imagePaths.size(), getContext(), 1000);
        }
    };
    /**
     * Built once in init. Its callback stores the picked province, city and district and writes
     * them into the city label.
     */
    private CityDialog cityDialog;
    ZAlertBottomDialog bottomDialog;
    /**
     * Created in checkPriceChange just before it is shown, so it is non-null when the price-change
     * callback dismisses it.
     */
    ZAlertBottomDialog priceChangeDialog;
    /**
     * The printer view and its dialog are created together on the first successful printLabels
     * call and reused afterwards. disconnectPrinter checks the view for null because printing may
     * never have been opened.
     */
    DialogConnectPrinterView connectPrinterView;
    DialogView printDialog;
    ArrayList<LabelTemplateModel> labelTemplates;
    /**
     * The list passed to bindOrderData. checkPriceChange, submitOrder and saveOrder each walk it,
     * and checkPriceChange writes spuCode onto the specs whose price changed.
     */
    ArrayList<WholecaleOrderPlacementScanCodeModel> scanCodeModels;
    /**
     * False until balances are loaded. It blocks a switch to online payment for multi-account
     * customers.
     */
    private boolean hasMultipleAccounts() {
        return depositInfo != null && depositInfo.isMultipleAccounts();
    }

    /**
     * 线上额度是否已开通
     */
    private boolean isOnlineCreditOpen() {
        return depositInfo != null && depositInfo.getOnlineHasOpenCredit() == 1;
    }

    /**
     * 线下赊账是否已开通
     */
    private boolean hasCreditOpen() {
        return depositInfo != null && depositInfo.getHasOpenCredit() == 1;
    }

    /**
     * True when any line was scanned as a return. It makes the unmanned-car option refuse the
     * order.
     */
    private boolean hasReturnGoods() {
        return returnNum != 0;
    }

    /**
     * Called once the view is built, with the scanned lines, customer and warehouse. Each line's
     * counts and prices are added onto salesNum, returnNum, goodsAmount and returnAmount as those
     * fields stand. A null customer or warehouse leaves the matching fields at their defaults. The
     * method ends by refreshing the summary and starting the remote lookups.
     */
    public void bindOrderData(ArrayList<WholecaleOrderPlacementScanCodeModel> list, CustomerListModel customerInfo, WarehouseListModel warehouseInfo, String pendingOrderNo) {
        this.pendingOrderNo = pendingOrderNo;
        scanCodeModels = list;
        if (customerInfo != null) {
            customerModel = customerInfo;
            // 经销商id
            customerId = customerInfo.getId();
            // erp用户Id
            erpCustomerId = customerInfo.getErpCustomerId();
            // 经销商名称
            customerName = customerInfo.getInvoiceName();
            // 冻结
            unFrozen = customerInfo.getUnFrozen();
            // 白名单
            whiteList = customerInfo.getWhiteList();
        }
        // Null lines are skipped. For example, lines (take 3 for 270.00, return 1 for -90.00) and
        // (take 2 for 180.00) give salesNum 5, returnNum 1, goodsAmount 450.00 and returnAmount
        // -90.00. Return prices are added as they come.
        if (ListUtil.isListNotEmpty(list)) {
            for (WholecaleOrderPlacementScanCodeModel model : list) {
                if (model != null) {
                    // 销售数量
                    salesNum += model.getAllTakeNum();
                    // 退货数量
                    returnNum += model.getAllReturnNum();
                    // 金额
                    goodsAmount = goodsAmount.add(model.getAllTakePrice());
                    // 退货金额
                    returnAmount = returnAmount.add(model.getAllReturnPrice());
                    // 结算金额
                    BigDecimal payable = model.getAllTakePrice().add(model.getAllReturnPrice());
                    // This running payable is replaced almost at once: refreshSummary, called at
                    // the end of this method, recomputes payableAmount through
                    // refreshPayableAmount from goodsAmount, returnAmount and the adjustments.
                    payableAmount = payableAmount.add(payable).setScale(2, RoundingMode.UP);
                }
            }
        }
        // The return-warehouse picker appears only when at least one item is returned.
        rlSelectReturnWarehouse.setVisibility(returnNum != 0 ? View.VISIBLE : View.GONE);
        if (warehouseInfo != null) {
            // 仓库ID
            warehouseId = warehouseInfo.getId();
            // 仓库名称
            warehouseName = warehouseInfo.getWarehouseName();
            // 仓库类型
            warehouseType = warehouseInfo.getType();
            // When there are returns, the order's own warehouse becomes the default return
            // warehouse. Without returns, returnWarehouseId stays -1 and saveOrder leaves
            // returnWarehouseId out.
            if (returnNum != 0) {
                returnWarehouseId = warehouseId;
                tvSelectReturnWarehouse.setText(warehouseName);
            }
        }
        // refreshSummary runs first so the totals show at once. loadFsdInfo then leads on to the
        // balance load, and getPayTime runs on its own; the two requests may finish in either
        // order.
        refreshSummary();
        loadFsdInfo();
        getPayTime();
    }

    /**
     * Looks up the customer's pay-time type and writes its label on the main thread. A null
     * response keeps the previous payTimeType, which is 0 at first. Errors are swallowed without a
     * toast and leave the label unchanged.
     */
    private void getPayTime() {
        ZData.getFactory(WholesaleOrderPlacementMiners.class)
                .getCustomerCheckPayTime(customerId, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                WholesaleOrderPlacementMiners.CustomerCheckPayTimeEntity result =
                                        (WholesaleOrderPlacementMiners.CustomerCheckPayTimeEntity) miner.getData();
                                Integer data = result.getResponseData();
                                if (data != null) {
                                    payTimeType = data;
                                }
                                tvPayTime.setText(getPayTimeText());
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * 查询客户余额及额度
     */
    public void loadDepositBalance(boolean maintainSurcharge) {
        // The flag is passed straight to fillDepositInfo, where it decides whether paySource is
        // forced back to offline in unmanned-car mode. The response is handled on the main thread.
        // On error nothing changes and depositInfo keeps whatever an earlier load left.
        ZData.getFactory(WholesaleOrderPlacementMiners.class)
                .getDepositBalance(customerId, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                WholesaleOrderPlacementMiners.DepositBalanceEntity entity = (WholesaleOrderPlacementMiners.DepositBalanceEntity) miner.getData();
                                depositInfo = entity.getResponseData();
                                fillDepositInfo(maintainSurcharge);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).setShowErrorToast(false).execute();
    }

    /**
     * 刷新汇总金额
     */
    public void refreshSummary() {
        // Recomputes payableAmount before anything is written, so the to-pay figure and colour
        // always reflect the current deductions and delivery mode.
        refreshPayableAmount();
        tvTvWaitPayAmount.setText("¥" + payableAmount.toString());
        tvTvWaitPayAmount.setTextColor(payableAmount.compareTo(new BigDecimal("0.00")) >= 0 ? ColorUtil.parseColor("#4A94FD") : ColorUtil.parseColor("#EE1B1B"));

        // Builds the sale and return counts line with the sale count in blue and the return count
        // in red.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("销：")
                .append(CharSequenceUtil.colorText(salesNum + "", ColorUtil.parseColor("#4A94FD")))
                .append("   ")
                .append("退：")
                .append(CharSequenceUtil.colorText(returnNum + "", ColorUtil.parseColor("#EE1B1B")));
        tvGoodsNum.setText(ssb);
        tvBaseInfoGoodsAmount.setText("¥" + goodsAmount.toString());
        // The return line always shows a magnitude: a returnAmount of -90.00 is displayed as
        // ¥90.00.
        BigDecimal returnABS = returnAmount.abs();
        tvBaseInfoReturnAmount.setText("¥" + returnABS.toString());
    }

    /**
     * 重新计算待付款金额
     */
    private void refreshPayableAmount() {
        // originalAmount is goods plus returns, with no deduction or extra amount. With goods
        // 450.00 and returns -90.00 it is 360.00.
        originalAmount = goodsAmount.add(returnAmount);
        // Pickup (0) and express (1) ignore hAmount. The else branch, which deliveryType 2 from
        // switchToUnmannedCarMode reaches, also adds it. With deductAmount 5.00 and hAmount 2.00,
        // the example above gives 355.00 for modes 0 and 1 and 357.00 for mode 2.
        if (deliveryType == 0 || deliveryType == 1) {
            payableAmount = goodsAmount.add(returnAmount).subtract(deductAmount);
        } else {
            payableAmount = goodsAmount.add(returnAmount).subtract(deductAmount).add(hAmount);
        }
        tvTvWaitPayAmount.setText("¥" + payableAmount.toString());
        // Blue for zero or positive and red for negative, which happens when returns and
        // deductions outweigh sales.
        tvTvWaitPayAmount.setTextColor(payableAmount.compareTo(new BigDecimal("0.00")) >= 0 ? ColorUtil.parseColor("#4A94FD") : ColorUtil.parseColor("#EE1B1B"));
        // 重置支付方式
        fillPaymentFields();
    }

    /**
     * 检查余额是否充足
     */
    private boolean isBalanceSufficient() {
        // Null balances count as insufficient, so online payment cannot be picked before the
        // balance load returns. With online credit open, only the credit balance is compared.
        if (depositInfo == null) return false;
        if (isOnlineCreditOpen()) {
            return depositInfo.getCreditBalance().compareTo(payableAmount) >= 0;
        }
        // Without online credit, the account balance and the IOU balance are pooled. For example,
        // 200.00 + 150.00 = 350.00 cannot cover 357.00, so the result is false.
        BigDecimal available = depositInfo.getAccountBalance().add(depositInfo.getDeductionBalance());
        return available.compareTo(payableAmount) >= 0;
    }

    /**
     * 提交前价格校验：对比实时价格与扫码价格，有变化弹窗确认
     */
    private void checkPriceChange() {
        // Collects each spec whose current price differs from the price shown at scan time.
        // compareTo ignores scale, so 45.0 and 45.00 count as equal. Null lines and null specs are
        // skipped.
        ArrayList<ScanCodeGoodsSpecSizeModel> commodityList = new ArrayList<>();
        if (ListUtil.isListNotEmpty(scanCodeModels)) {
            for (WholecaleOrderPlacementScanCodeModel commodityModel : scanCodeModels) {
                if (commodityModel == null) {
                    continue;
                }
                if (ListUtil.isListNotEmpty(commodityModel.getScanCodeGoodsSpecSizeModel())) {
                    for (ScanCodeGoodsSpecSizeModel scanModel : commodityModel.getScanCodeGoodsSpecSizeModel()) {
                        if (scanModel == null) {
                            continue;
                        }
                        //实时价格 scanModel.getSpecPrice()
                        //扫码时的价格 scanModel.getShowPrice()
                        if (scanModel.getSpecPrice().compareTo(scanModel.getShowPrice()) != 0) {
                            // The spec carries its style code from here on, so the price-change
                            // view and the later strategy list can show which style it belongs to.
                            scanModel.setSpuCode(commodityModel.getSpuCode());
                            commodityList.add(scanModel);
                        }
                    }
                }
            }
        }
        // When any price changed, the operator chooses in a bottom dialog. Keeping the new prices
        // submits with the list, so saveOrder sends strategyGoodsList; ignoring them submits with
        // null. With no changes the order goes straight to submitOrder.
        if (ListUtil.isListNotEmpty(commodityList)) {
            GoodsPriceChangedView view = new GoodsPriceChangedView(getContext());
            view.setData(commodityList);
            view.setCallBack(new GoodsPriceChangedView.CallBack() {
                @Override
                public void onChoice(boolean isSave) {
                    priceChangeDialog.dismiss();
                    if (isSave) {
                        //保存价格
                        submitOrder(commodityList);
                    } else {
                        //忽略价格变化
                        submitOrder(null);
                    }
                }
            });
            priceChangeDialog = ZAlertBottomDialog.create(getContext());
            priceChangeDialog.setTitle("提示").addContentView(view).hideButtons().showCloseButton().show();
        } else {
            submitOrder(null);
        }
    }

    /**
     * 提交前库存校验，通过后实际提交订单
     */
    private void submitOrder(ArrayList<ScanCodeGoodsSpecSizeModel> priceChangeSpecs) {
        // The inventory check sends only positive quantities, so return lines never count against
        // stock. skuCode carries the same color;spec text as colorSpecifications. Only a
        // successful check with nothing short goes on to saveOrder; short SKUs are shown instead,
        // and on error nothing further happens here.
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Only lines with a positive quantity are sent. A spec with quantity 0, or a return with a
        // negative quantity, is left out of skuInfo.
        List<ArrayMap<String, Object>> skuInfo = new ArrayList<>();
        if (ListUtil.isListNotEmpty(scanCodeModels)) {
            for (WholecaleOrderPlacementScanCodeModel commodityModel : scanCodeModels) {
                if (commodityModel == null) {
                    continue;
                }
                if (ListUtil.isListNotEmpty(commodityModel.getScanCodeGoodsSpecSizeModel())) {
                    for (ScanCodeGoodsSpecSizeModel scanModel : commodityModel.getScanCodeGoodsSpecSizeModel()) {
                        // 只有>0的才能传过去
                        if (scanModel != null && scanModel.getNum() > 0) {
                            ArrayMap<String, Object> skuInfoMap = new ArrayMap<>();
                            // 颜色规格;尺码规格
                            String colorSpecifications = scanModel.getColorName() + ";" + scanModel.getSpecName();
                            skuInfoMap.put("colorSpecifications", colorSpecifications);
                            skuInfoMap.put("skuCode", colorSpecifications);
                            skuInfoMap.put("skuId", scanModel.getId());
                            skuInfoMap.put("skuNum", scanModel.getNum());
                            skuInfoMap.put("spuCode", commodityModel.getSpuCode());
                            skuInfo.add(skuInfoMap);
                        }
                    }
                }
            }
        }
        params.put("skuInfo", skuInfo);
        // The inventory check is scoped to the order's warehouse, the same warehouseId that
        // saveOrder sends later.
        params.put("warehouseId", warehouseId);

        // The observer gets this view and the price-change list so that it can carry them on to
        // saveOrder. The loading message shown here is the same one saveOrder shows.
        ZData.getFactory(WholesaleOrderPlacementMiners.class)
                .verifyInventory(params, new BillOfDocumentInventoryCheckObserver(this, priceChangeSpecs))
                .setShowErrorToast(false).showLoading(getContext(), "正在开单,请耐心等待").execute();
    }

    /**
     * 提交前参数校验
     */
    private boolean checkSubmitValid() {
        // Each offline field counts as 0 when blank and is rounded up to two places before
        // comparing, so an entry of 10.001 is checked as 10.01. The same parsing is repeated in
        // saveOrder.
        BigDecimal balancePayAmount = new BigDecimal("0.00");
        String balancePay = etBalancePay.getText().toString().trim();
        if (StringUtil.isNotEmpty(balancePay)) {
            balancePayAmount = new BigDecimal(balancePay).setScale(2, RoundingMode.UP);
        }
        // 账期
        BigDecimal paymentPayAmount = new BigDecimal("0.00");
        String paymentPay = etPaymentPay.getText().toString().trim();
        if (StringUtil.isNotEmpty(paymentPay)) {
            paymentPayAmount = new BigDecimal(paymentPay).setScale(2, RoundingMode.UP);
        }
        // 微信
        BigDecimal wxPayAmount = new BigDecimal("0.00");
        String getWxPay = etWxPay.getText().toString().trim();
        if (StringUtil.isNotEmpty(getWxPay)) {
            wxPayAmount = new BigDecimal(getWxPay).setScale(2, RoundingMode.UP);
        }
        // 支付宝
        BigDecimal zfbPayAmount = new BigDecimal("0.00");
        String zfbPay = etZfbPay.getText().toString().trim();
        if (StringUtil.isNotEmpty(zfbPay)) {
            zfbPayAmount = new BigDecimal(zfbPay).setScale(2, RoundingMode.UP);
        }
        // 银联
        BigDecimal ylPayAmount = new BigDecimal("0.00");
        String ylPay = etYlPay.getText().toString().trim();
        if (StringUtil.isNotEmpty(ylPay)) {
            ylPayAmount = new BigDecimal(ylPay).setScale(2, RoundingMode.UP);
        }
        // 其他
        BigDecimal otherPayAmount = new BigDecimal("0.00");
        String otherPay = etOtherPay.getText().toString().trim();
        if (StringUtil.isNotEmpty(otherPay)) {
            otherPayAmount = new BigDecimal(otherPay).setScale(2, RoundingMode.UP);
        }
        // && binds tighter than ||, so this reads: pickup, or express, or unmanned car with
        // offline payment. Online unmanned-car orders go to the else branch, where the offline
        // fields are not summed.
        if (deliveryType == 0 || deliveryType == 1 || deliveryType == 2 && paySource == 1) {
            // Account-period payment must stand alone. For example, account 357.00 with every
            // other field 0 passes, but account 300.00 plus WeChat 57.00 is rejected before the
            // sum check.
            if (paymentPayAmount.compareTo(new BigDecimal("0")) != 0 && (balancePayAmount.compareTo(new BigDecimal("0")) != 0
                    || wxPayAmount.compareTo(new BigDecimal("0")) != 0
                    || zfbPayAmount.compareTo(new BigDecimal("0")) != 0
                    || ylPayAmount.compareTo(new BigDecimal("0")) != 0
                    || otherPayAmount.compareTo(new BigDecimal("0")) != 0)) {
                ToastUtil.showTextToast(getContext(), "账期支付不能与其他支付方式组合使用");
                return false;
            }
            // The six offline fields must add up exactly to payableAmount. With 357.00 due, WeChat
            // 300 plus other 57 passes, while 300 plus 50 gives the mismatch toast.
            BigDecimal sumAmount = balancePayAmount.add(paymentPayAmount).add(wxPayAmount).add(zfbPayAmount).add(ylPayAmount).add(otherPayAmount);
            // 如果相等 就可以提交了
            if (sumAmount.compareTo(payableAmount) != 0) {
                ToastUtil.showTextToast(getContext(), "实收金额与待付款总金额不一致，请确认");
                return false;
            }
        } else {
            // Online settlement needs a positive amount. Zero or a refund-only total is refused
            // here.
            if (payableAmount.compareTo(BigDecimal.ZERO) <= 0) {
                ToastUtil.showTextToast(getContext(), "本次收款金额小于等于0，请确认后重试");
                return false;
            }

            // 线上额度如果开通了 不走余额逻辑
            if (!isOnlineCreditOpen() && depositInfo != null) {
                // Skipped when online credit is open or no balances are loaded. Otherwise the
                // account and IOU balances are pooled; for example, 357.00 due against 300.00
                // available opens the dialog showing a gap of 57.00.
                BigDecimal available = depositInfo.getAccountBalance().add(depositInfo.getDeductionBalance());
                if (payableAmount.compareTo(available) > 0) {
                    BigDecimal gap = payableAmount.subtract(available).setScale(2, RoundingMode.UP);
                    MemoDialogView memoDialogView = new MemoDialogView(getContext());
                    RxTextTool.from("客户额度不足").setForegroundColor(getResources().getColor(R.color.color_ff4354)).append("，请使用其他方式进行结算").into(memoDialogView.tvTitle);
                    RxTextTool.from("结算金额：¥" + payableAmount.setScale(2, RoundingMode.UP).toString()).append("\n\n差额：").append("¥" + gap.toString()).setForegroundColor(getResources().getColor(R.color.color_ff4354)).into(memoDialogView.tvSubTitle);
                    ZAlertDialog.create(getContext()).setTitle("提示")
                            .addContentView(memoDialogView).hideCancelButton().setOkText("已知晓").show();
                    return false;
                }
            }
        }
        // 快递发货需要校验收件信息
        if (deliveryType == 1) {
            String receivePeople = etReceiveName.getText().toString().trim();
            // 收货人
            if (StringUtil.isEmpty(receivePeople)) {
                ToastUtil.showTextToast(getContext(), "请填写收件人姓名");
                return false;
            }
            // 手机号码
            String phoneNo = etPhoneNo.getText().toString().trim();
            if (StringUtil.isEmpty(phoneNo)) {
                ToastUtil.showTextToast(getContext(), "请填写11位手机号码");
                return false;
            }
            // 手机号码
            if (StringUtil.isNotBlank(phoneNo) && phoneNo.length() != 11) {
                ToastUtil.showTextToast(getContext(), "请填写11位手机号码");
                return false;
            }
            // 省市区
            if (province == null || city == null || district == null) {
                ToastUtil.showTextToast(getContext(), "请选择省市区");
                return false;
            }
            // 详细地址
            String addressNo = etAddress.getText().toString().trim();
            if (StringUtil.isEmpty(addressNo)) {
                ToastUtil.showTextToast(getContext(), "请填写详细地址");
                return false;
            }
            // 快递公司
            if (logisticsModel == null) {
                ToastUtil.showTextToast(getContext(), "请选择快递公司");
                return false;
            }
        }
        // -1 means no billing mode was set. updateOrderModeText sets 1 or 2 on every delivery
        // switch, including the pickup switch made in init.
        if (billingMode == -1) {
            ToastUtil.showTextToast(getContext(), "请选择开单模式");
            return false;
        }
        return true;
    }

    /**
     * 填充余额支付模块
     */
    private void fillDepositInfo(boolean isSpecialPayMode) {
        // The row titles show each balance as returned. The account-balance row's title prefix
        // depends on whether the industrial-belt flag is 0.
        if (depositInfo != null) {
            String industrialBeltName = depositInfo.getIndustrialBeltFlag() == 0 ? "示例平台" : "示例支付";
            // Kept for autoFillAmount, which the focus callback set up in init passes it to. It
            // stays null until this method first runs with loaded balances.
            depositBalance = depositInfo.getDepositBalance();
            tvBalancePayTitle.setText("余额支付：" + "(¥" + depositInfo.getDepositBalance() + ")");
            tvPaymentPayTitle.setText("账期支付：" + "(¥" + depositInfo.getNoInRepaymentBalance() + ")");
            tvErpUserBalancePayTitle.setText(industrialBeltName + "余额支付：" + "(¥" + depositInfo.getAccountBalance() + ")");
            tvErpUserQianTiaoPayTitle.setText("欠条支付：" + "(¥" + depositInfo.getDeductionBalance() + ")");
            tvErpUserPaymentPayTitle.setText("线上账期：" + "(¥" + depositInfo.getCreditBalance() + ")");
            // Outside unmanned-car mode, payment is always reset to offline and the credit and
            // balance rows are set directly. In unmanned-car mode paySource is reset only when the
            // flag is true, so a reload with false keeps the operator's online choice.
            if (deliveryType != 2) {
                paySource = 1;
                // 欠条
                rlPaymentPay.setVisibility(hasCreditOpen() ? VISIBLE : GONE);
                // 余额
                rlBalancePay.setVisibility(StringUtil.isEquals("散客", customerName) ? GONE : VISIBLE);
            } else {
                if (isSpecialPayMode) {
                    paySource = 1;
                }
            }
            // Visibility is settled first, then the amounts are filled. fillPaymentFields writes
            // into the online fields even while they are hidden.
            refreshPaymentVisibility();
            fillPaymentFields();
        }
    }

    /**
     * 填充支付金额
     */
    private void fillPaymentFields() {
        // Without balances the fields keep their text. With online credit open, the whole payable
        // goes into the online-credit field and the other online fields are untouched.
        if (depositInfo != null) {
            // 付款金额
            String pay = payableAmount.setScale(2, RoundingMode.UP).toString();
            if (isOnlineCreditOpen()) {
                etErpUserPaymentPay.setText(pay);
            } else {
                // The IOU balance is spent first and the account balance covers the rest. For
                // example, with 357.00 due: IOU 150.00 gives IOU 150.00 and balance 207.00; IOU
                // 400.00 gives IOU 357.00 and balance 0.00. An IOU balance exactly equal to the
                // amount due takes the second path, giving IOU 357.00 and balance 0.00.
                if (depositInfo.getDeductionBalance().compareTo(BigDecimal.ZERO) > 0) {
                    // 如果欠条余额大于0
                    if (depositInfo.getDeductionBalance().compareTo(payableAmount) > 0) {
                        // 欠条余额大于待付款金额
                        etErpUserQianTiaoPay.setText(pay);
                        etErpUserBalancePay.setText("0.00");
                    } else {
                        // 欠条余额不大于待付款金额
                        // 差值
                        BigDecimal subtract = payableAmount.subtract(depositInfo.getDeductionBalance());
                        etErpUserQianTiaoPay.setText(depositInfo.getDeductionBalance().setScale(2, RoundingMode.UP).toString());
                        etErpUserBalancePay.setText(subtract.setScale(2, RoundingMode.UP).toString());
                    }
                } else {
                    // 直接将余额抵扣
                    etErpUserBalancePay.setText(pay);
                }
            }
        }
    }

    /**
     * Both callbacks lead to loadDepositBalance(true), so balances load whether or not the
     * permission lookup succeeds. On error, fsd and openCar keep their earlier values and the
     * unmanned-car row is not re-evaluated.
     */
    private void loadFsdInfo() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        LoginManager.getLoginUser();
        params.put("erpCustomerId", erpCustomerId);
        ZData.getFactory(WholesaleOrderPlacementMiners.class).posFsdLogin(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        WholesaleOrderPlacementMiners.PosFsdEntity entity = (WholesaleOrderPlacementMiners.PosFsdEntity) miner.getData();
                        PosFsdModel model = entity.getResponseData();
                        // A null model leaves fsd and openCar unchanged (0 at first), which hides
                        // the unmanned-car row for a customer other than "散客".
                        if (model != null) {
                            // 有无权限
                            fsd = model.getFsd();
                            // 是否开通
                            openCar = model.getOpenCar();
                        }
                        // 校验无人车
                        performUnmannedCarCheck();
                        // 判断支付模式
                        loadDepositBalance(true);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // 判断支付模式
                loadDepositBalance(true);
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Sets only the row's visibility and label. "散客" never sees the option, fsd 1 shows it, and
     * openCar picks the label. The click handler checks openCar again before the mode can be
     * entered.
     */
    private void performUnmannedCarCheck() {
        if (StringUtil.isEquals("散客", customerName)) {
            llUnmannedCar.setVisibility(GONE);
        } else {
            if (fsd == 1) {
                // 有权限
                llUnmannedCar.setVisibility(VISIBLE);
                if (openCar == 1) {
                    tvUnmannedCar.setText("无人车送货");
                } else {
                    tvUnmannedCar.setText("无人车送货（未开通）");
                }
            } else {
                llUnmannedCar.setVisibility(GONE);
            }
        }
    }

    private void initImagePicker() {
        // Four columns with 8dp spacing, the same column count given to GridSpacingItemDecoration
        // below.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        imageAdapter = new GridImageAdapter(getContext(), addPicClickListener);
        imageAdapter.setSelectMax(maxImageCount);
        imageAdapter.setOnDeleteListener(new GridImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Out-of-range positions are ignored, so the adapter and imagePaths can disagree
                // without an exception.
                if (position < imagePaths.size() && position >= 0) {
                    imagePaths.remove(position);
                }
            }
        });
        imageRecycler.setLayoutManager(manager);
        imageRecycler.setAdapter(imageAdapter);
        imageRecycler.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(getContext(), 8.0F), false));

        // 设置图片加载器
        Phoenix.b().b(new ImageLoader() {
            // Loads the image at url into imageView with Glide. The resize argument is not used.
            @Override
            public void a(Context context, ImageView imageView, String url, int resize) {
                Glide.with(context).load(url).into(imageView);
            }
        });
    }

    /**
     * All three constructors end in the three-argument one, so init runs exactly once for each
     * instance, whether the view comes from code or from XML.
     */
    public BillOfDocumentSettleView(Context context) {
        this(context, null);
    }

    public BillOfDocumentSettleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillOfDocumentSettleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation and binding must come first, because switchToSceneMode and the later steps touch
     * bound views. Starting in pickup mode sets deliveryType 0, paySource 1 and billingMode 2
     * before any order data arrives. Its payment fill does nothing yet because depositInfo is
     * still null.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_bill_of_document_settle, this);
        ButterKnife.bind(this);

        // 默认现场取货
        switchToSceneMode();

        // 金额输入监听
        BillOfDocumentSettleUtil.bindAmountWatchers(etBaseInfoZeroAmount, etBalancePay, etPaymentPay,
                etWxPay, etZfbPay, etYlPay, etOtherPay, etBaseInfoExpressAmount, new BillOfDocumentSettleUtil.AmountCallBack() {
                    // The first callback stores hAmount and the second stores deductAmount; which
                    // fields feed each one is decided inside bindAmountWatchers. Both recompute
                    // payableAmount, which also refills the online payment fields. The focus
                    // callback asks autoFillAmount to fill the focused field from the amount due.
                    @Override
                    public void onAmountChanged(BigDecimal amount) {
                        hAmount = amount;
                        refreshPayableAmount();
                    }
                }, new BillOfDocumentSettleUtil.AmountCallBack() {
                    @Override
                    public void onAmountChanged(BigDecimal amount) {
                        deductAmount = amount;
                        refreshPayableAmount();
                    }
                }, new BillOfDocumentSettleUtil.FillEditTextCallBack() {
                    @Override
                    public void onFieldFocused(int fieldType) {
                        BillOfDocumentSettleUtil.autoFillAmount(depositBalance, fieldType, payableAmount, etBalancePay, etPaymentPay, etWxPay, etZfbPay, etYlPay, etOtherPay, etBaseInfoExpressAmount);
                    }
                });

        // 发货地址
        cityDialog = BillOfDocumentSettleUtil.createCityDialog(getContext(), new CityDialog.Callback() {
            // The picked areas replace the previous province, city and district objects outright,
            // and the label shows their names separated by spaces.
            @Override
            public void onCitySelected(AreaEntity p, AreaEntity c, AreaEntity d) {
                province = p;
                city = c;
                district = d;
                tvSelectCity.setText(p.name + " " + c.name + " " + d.name);
            }
        });

        // 图片上传
        initImagePicker();

        // 初始化开单模式文本
        updateOrderModeText();
    }


    /**
     * 获取支付时效
     */
    private String getPayTimeText() {
        // Types 0 and 4 each have their own label; every other value, for example 1 or 2, falls to
        // the last one. The value also goes to the server as checkPayTime.
        if (payTimeType == 0) {
            return "门市扫码结算";
        } else if (payTimeType == 4) {
            return "门市汇总支付";
        } else {
            return "仓内发货结算";
        }
    }

    /**
     * 更新支付模块显示状态
     */
    private void refreshPaymentVisibility() {
        // Offline (paySource 1) shows balance (not for "散客"), account period (only with offline
        // credit open), WeChat, Alipay, UnionPay and other. Online shows the single credit row
        // when online credit is open, otherwise the balance and IOU rows.
        tvSelectOfflineOrOnline.setText(paySource == 1 ? "线下支付" : "线上支付");
        rlBalancePay.setVisibility(paySource == 1 && !StringUtil.isEquals("散客", customerName) ? VISIBLE : GONE);
        rlPaymentPay.setVisibility(paySource == 1 && hasCreditOpen() ? VISIBLE : GONE);
        rlWxPay.setVisibility(paySource == 1 ? VISIBLE : GONE);
        rlZfbPay.setVisibility(paySource == 1 ? VISIBLE : GONE);
        rlYlPay.setVisibility(paySource == 1 ? VISIBLE : GONE);
        rlOtherPay.setVisibility(paySource == 1 ? VISIBLE : GONE);
        rlErpUserBalancePay.setVisibility(paySource == 1 || isOnlineCreditOpen() ? GONE : VISIBLE);
        rlErpUserQianTiaoPay.setVisibility(paySource == 1 || isOnlineCreditOpen() ? GONE : VISIBLE);
        rlErpUserPaymentPay.setVisibility(paySource == 1 || !isOnlineCreditOpen() ? GONE : VISIBLE);
    }

    /**
     * 切换到无人车送货模式：显示账期时效和线上线下按钮
     */
    private void switchToUnmannedCarMode() {
        // Fixes payment to offline and shows the pay-time row and the offline/online selector. It
        // hides receiver details and the shipping fee. Payment-row visibility is left to the
        // loadDepositBalance(true) call that the click handler makes next.
        paySource = 1;
        tvSelectOrderMode.setText("");
        deliveryType = 2;
        llReceiveInfo.setVisibility(View.GONE);
        rlBaseInfoExpressAmount.setVisibility(View.GONE);
        rlSelectOfflineOrOnline.setVisibility(View.VISIBLE);
        llPayTime.setVisibility(View.VISIBLE);
        tvSceneTakeGoods.setSelected(false);
        ivSelectSceneTakeGoods.setSelected(false);
        tvExpress.setSelected(false);
        ivSelectExpress.setSelected(false);
        tvUnmannedCar.setSelected(true);
        ivSelectUnmannedCar.setSelected(true);
        refreshPayableAmount();
        updateOrderModeText();
    }

    /**
     * 切换到现场取货模式：隐藏收件模块和线上线下按钮，恢复默认开单模式
     */
    private void switchToSceneMode() {
        // Pickup is the only mode that leaves billingMode at 2. Receiver details, shipping fee,
        // selector and pay-time row are all hidden.
        paySource = 1;
        tvSelectOrderMode.setText("");
        deliveryType = 0;
        llReceiveInfo.setVisibility(View.GONE);
        rlBaseInfoExpressAmount.setVisibility(View.GONE);
        rlSelectOfflineOrOnline.setVisibility(View.GONE);
        llPayTime.setVisibility(View.GONE);
        tvSceneTakeGoods.setSelected(true);
        ivSelectSceneTakeGoods.setSelected(true);
        tvExpress.setSelected(false);
        ivSelectExpress.setSelected(false);
        tvUnmannedCar.setSelected(false);
        ivSelectUnmannedCar.setSelected(false);
        refreshPayableAmount();
        updateOrderModeText();
    }

    /**
     * 切换到快递发货模式：显示收件模块和物流费用，隐藏线上线下按钮
     */
    private void switchToExpressMode() {
        // Express shows receiver details and the shipping-fee row. The shipping fee does not enter
        // refreshPayableAmount; it is sent separately by saveOrder.
        paySource = 1;
        tvSelectOrderMode.setText("");
        deliveryType = 1;
        llReceiveInfo.setVisibility(View.VISIBLE);
        rlBaseInfoExpressAmount.setVisibility(VISIBLE);
        rlSelectOfflineOrOnline.setVisibility(View.GONE);
        llPayTime.setVisibility(View.GONE);
        tvSceneTakeGoods.setSelected(false);
        ivSelectSceneTakeGoods.setSelected(false);
        tvExpress.setSelected(true);
        ivSelectExpress.setSelected(true);
        tvUnmannedCar.setSelected(false);
        ivSelectUnmannedCar.setSelected(false);
        refreshPayableAmount();
        updateOrderModeText();
    }

    /**
     * 更新开单模式文本
     */
    private void updateOrderModeText() {
        // Any mode other than pickup gets billingMode 1. For example, switching from pickup (2) to
        // express sets 1 and rewrites the label.
        if (deliveryType == 0) {
            billingMode = 2;
            tvSelectOrderMode.setText("开单并发货");
        } else {
            billingMode = 1;
            tvSelectOrderMode.setText("开单并审核");
        }
    }

    /**
     * 查询标签模板并弹出打印设置
     */
    private void printLabels() {
        // Fetches label templates of the requested type. The printer dialog is built on the first
        // successful response only, and later calls reuse it and just swap in the new template
        // list. Errors are silent.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("labelType", 12);
        ZData.getFactory(WholesaleOrderPlacementMiners.class).getLabelTemplateList(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseDataEntity entity = (WholesaleOrderPlacementMiners.LabelTemplateEntity) miner.getData();
                        labelTemplates = (ArrayList) entity.getResponseData();
                        if (printDialog == null) {
                            connectPrinterView = new DialogConnectPrinterView(getContext());
                            connectPrinterView.setCallBackListener(new DialogConnectPrinterView.CallBackListener() {
                                @Override
                                public void onBack() {
                                    // The dialog is read at callback time, since the callbacks are
                                    // registered before printDialog is assigned below.
                                    DialogView dialog = printDialog;
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onSure(LabelTemplateModel model) {
                                    DialogView dialog = printDialog;
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    // A null template only closes the dialog. Otherwise the order
                                    // is printed with the chosen template code and the posOrderNo
                                    // saved by saveOrder.
                                    if (model != null) {
                                        BillOfDocumentSettleUtil.printOrder(getContext(), model.getKmTemplateCode(), posOrderNo);
                                    }
                                }
                            });
                            // The device scan starts only when the view is first created.
                            // disconnectPrinter stops it.
                            connectPrinterView.loadDevicesAndConnect();
                            printDialog = ZAlertBottomDialog.create(getContext()).setTitle("打印设置")
                                    .addContentView(connectPrinterView).hideButtons().showCloseButton();
                        }
                        connectPrinterView.setTemplateModels(labelTemplates);
                        printDialog.show();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    @OnClick({R.id.ll_express, R.id.ll_scene_take_goods, R.id.ll_unmanned_car,
            R.id.tv_do_order, R.id.tv_do_order_next, R.id.tv_do_print, R.id.tv_go_distribution,
            R.id.tv_recognition,
            R.id.tv_select_common_use_receive,
            R.id.tv_select_express_company,
            R.id.tv_select_city,
            R.id.tv_select_label,
            R.id.tv_select_offline_or_online,
            R.id.tv_select_order_mode,
            R.id.tv_select_return_warehouse
    })
    public void onViewClicked(View view) {
        // Pickup and express switches are followed by refreshPaymentVisibility because the switch
        // methods only set the layout and amounts.
        switch (view.getId()) {
            case R.id.ll_scene_take_goods:
                switchToSceneMode();
                refreshPaymentVisibility();
                break;
            case R.id.ll_express:
                switchToExpressMode();
                refreshPaymentVisibility();
                break;
            // Entry to unmanned-car mode is gated in order: the service must be opened (openCar
            // 1), the order must have no returns, and the customer must be both unfrozen and
            // white-listed. Each failure shows a dialog and leaves the current mode as it was.
            case R.id.ll_unmanned_car:
                // openCar = 1 为已开通，否则弹窗提示
                if (openCar == 1) {
                    // 如果有退货商品 不允许
                    if (hasReturnGoods()) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder("无人车送货结算开单");
                        ssb.append(CharSequenceUtil.colorText("不允许存在退货商品，", ColorUtil.parseColor("#EE1B1B")))
                                .append("退货商品请单独开单");
                        ZAlertDialog.create(getContext())
                                .hideCancelButton()
                                .setOkText("已知晓")
                                .addText(ssb).show();
                        return;
                    }
                    // 校验 冻结的客户不能开
                    if (unFrozen && whiteList) {
                        // Reloading balances with the flag true resets payment to offline and
                        // refreshes the payment rows for the new mode.
                        switchToUnmannedCarMode();
                        // 判断支付模式
                        loadDepositBalance(true);
                    } else {
                        SpannableStringBuilder ssb = new SpannableStringBuilder("客户为");
                        ssb.append(CharSequenceUtil.colorText("“冻结客户”", ColorUtil.parseColor("#EE1B1B")))
                                .append("或")
                                .append(CharSequenceUtil.colorText("“未开通汇总支付打款”", ColorUtil.parseColor("#EE1B1B")))
                                .append("请联系实施开通后重试");
                        ZAlertDialog.create(getContext())
                                .hideCancelButton()
                                .setOkText("已知晓")
                                .addText(ssb).show();

                    }
                } else {
                    NoUnmannedCarTipView tipView = new NoUnmannedCarTipView(getContext());
                    ZAlertDialog.create(getContext())
                            .hideCancelButton()
                            .setOkText("已知晓")
                            .addContentView(tipView).show();
                }
                break;
            case R.id.tv_recognition:
                // Recognition fills the receiver fields and the areas from the parsed address.
                // Existing area objects are updated in place; a missing one is created first, so
                // express validation sees all three as set afterwards.
                BillOfDocumentSettleUtil.showRecognitionDialog(getContext(), new BillOfDocumentSettleUtil.AddressCallBack() {
                    @Override
                    public void onAddressResult(Address address) {
                        if (address != null) {
                            tvSelectCommonUseReceive.setText(address.getTrue_name() + "," + address.getMob_phone() + "," + address.getProvince() + " " + address.getCity() + " " + address.getArea() + " " + address.getAddress());
                            etReceiveName.setText(address.getTrue_name());
                            etPhoneNo.setText(address.getMob_phone());
                            tvSelectCity.setText(address.getProvince() + " " + address.getCity() + " " + address.getArea());
                            etAddress.setText(address.getAddress());
                            // 省
                            if (province == null) {
                                province = new AreaEntity();
                            }
                            province.id = address.getProvince_id();
                            province.name = address.getProvince();
                            // 市
                            if (city == null) {
                                city = new AreaEntity();
                            }
                            city.id = address.getCity_id();
                            city.name = address.getCity();
                            // 区
                            if (district == null) {
                                district = new AreaEntity();
                            }
                            district.id = address.getArea_id();
                            district.name = address.getArea();
                        }
                    }
                });
                break;
            case R.id.tv_select_common_use_receive:
                // A saved receiver fills the same fields, taking the area codes from its province,
                // city and district codes. A null choice changes nothing.
                BillOfDocumentSettleUtil.showReceiverDialog(getContext(), customerId, new SelectReceiverView.StatisticsListener() {
                    @Override
                    public void onSelect(ReceiverModel.RecordsBean recordsBean) {
                        if (recordsBean != null) {
                            tvSelectCommonUseReceive.setText(recordsBean.getName() + "," + recordsBean.getTelephone() + "," + recordsBean.getProvinceName() + " " + recordsBean.getCityName() + " " + recordsBean.getDistrictName() + " " + recordsBean.getAddressDetail());
                            etReceiveName.setText(recordsBean.getName());
                            etPhoneNo.setText(recordsBean.getTelephone());
                            tvSelectCity.setText(recordsBean.getProvinceName() + " " + recordsBean.getCityName() + " " + recordsBean.getDistrictName());
                            etAddress.setText(recordsBean.getAddressDetail());
                            // 省
                            if (province == null) {
                                province = new AreaEntity();
                            }
                            province.id = recordsBean.getProvinceCode();
                            province.name = recordsBean.getProvinceName();
                            // 市
                            if (city == null) {
                                city = new AreaEntity();
                            }
                            city.id = recordsBean.getCityCode();
                            city.name = recordsBean.getCityName();
                            // 区
                            if (district == null) {
                                district = new AreaEntity();
                            }
                            district.id = recordsBean.getDistrictCode();
                            district.name = recordsBean.getDistrictName();
                        }
                    }
                });
                break;
            case R.id.tv_select_city:
                cityDialog.show();
                break;
            case R.id.tv_select_express_company:
                // The logistics dialog needs the district and the warehouse, so the express
                // company can only be picked after a district with an id exists.
                if (district == null || StringUtil.isEmpty(district.id)) {
                    ToastUtil.showTextToast(getContext(), "请先选择城市");
                    return;
                }
                BillOfDocumentSettleUtil.showLogisticsDialog(getContext(), district, warehouseId, new SelectLogisticsView.StatisticsListener() {
                    @Override
                    public void onLogisticsSelected(LogisticsListModel model) {
                        if (model != null) {
                            logisticsModel = model;
                            tvSelectExpressCompany.setText(model.getName());
                        }
                    }
                });
                break;
            case R.id.tv_select_label:
                BillOfDocumentSettleUtil.showOrderTagDialog(getContext(), labelConfigs, new SelectOrderTagView.StatisticsListener() {
                    @Override
                    public void onSureClick(ArrayList<LabelConfigModel> list) {
                        labelConfigs = list;
                        // Non-null names are joined with commas: A and B give "A,B". The full
                        // list, nulls included, is kept in labelConfigs.
                        if (ListUtil.isListNotEmpty(list)) {
                            String labelName = "";
                            for (LabelConfigModel model : list) {
                                if (model != null) {
                                    labelName += StringUtil.isEmpty(labelName) ? model.getName() : "," + model.getName();
                                }
                            }
                            tvSelectLabel.setText(labelName);
                        }
                    }

                    @Override
                    public void onBackClick() {

                    }
                });
                break;
            case R.id.tv_select_offline_or_online:
                // Any level other than 1 is shown as online. Re-picking the current level does
                // nothing.
                BillOfDocumentSettleUtil.showPaymentModeDialog(getContext(), new SelectOrderModeView.StatisticsListener() {
                    @Override
                    public void onModeSelected(CustomerLevelModel model) {
                        if (model != null && paySource != model.getLevel()) {
                            if (model.getLevel() == 0) {
                                // Online is refused for multi-account customers and when the
                                // balances cannot cover payableAmount; both cases fall back to
                                // offline with a toast. Before balances load, isBalanceSufficient
                                // is false, so online is refused then too.
                                if (hasMultipleAccounts()) {
                                    paySource = 1;
                                    refreshPaymentVisibility();
                                    ToastUtil.showTextToast(getContext(), "多账户客户受开票影响，禁止使用线上支付，请切换线下支付进行开单");
                                    return;
                                }
                                if (!isBalanceSufficient()) {
                                    paySource = 1;
                                    refreshPaymentVisibility();
                                    ToastUtil.showTextToast(getContext(), "线上支付额度不足，请使用线下支付");
                                    return;
                                }
                            }
                            // The reload passes false so that fillDepositInfo keeps the new
                            // paySource in unmanned-car mode, which is the only mode whose layout
                            // shows this selector. The rows change once the reload returns.
                            paySource = model.getLevel();
                            loadDepositBalance(false);
                        }
                    }
                });
                break;
            case R.id.tv_select_order_mode:
                // In unmanned-car mode the billing mode stays at the 1 set by updateOrderModeText
                // and cannot be changed.
                if (deliveryType == 2) {
                    return;
                }
                BillOfDocumentSettleUtil.showOrderModeDialog(getContext(), deliveryType, new SelectOrderModeView.StatisticsListener() {
                    @Override
                    public void onModeSelected(CustomerLevelModel model) {
                        if (model != null) {
                            billingMode = model.getLevel();
                            tvSelectOrderMode.setText(model.getLevelName());
                        }
                    }
                });
                break;
            case R.id.tv_select_return_warehouse:
                BillOfDocumentSettleUtil.showReturnWarehouseDialog(getContext(), new SelectReturnWarehouseView.StatisticsListener() {
                    @Override
                    public void onSelect(ReturnWarehouseListModel warehouseListModel) {
                        if (warehouseListModel != null) {
                            returnWarehouseId = warehouseListModel.getId();
                            tvSelectReturnWarehouse.setText(warehouseListModel.getWarehouseName());
                        }
                    }
                });
                break;
            case R.id.tv_do_order:
                // 防止重复点击
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!checkSubmitValid()) {
                    return;
                }
                // "散客" orders skip the price-change prompt and go to the inventory check with no
                // price list.
                if (StringUtil.isEquals("散客", customerName)) {
                    submitOrder(null);
                } else {
                    // 提交前校验价格变动
                    checkPriceChange();
                }
                break;
            case R.id.tv_do_order_next:
                // 继续开单
                ((Activity) getContext()).finish();
                break;
            case R.id.tv_do_print:
                printLabels();
                break;
            // The follow-up screen gets the customer name from the last successful result, or an
            // empty string when there is none.
            case R.id.tv_go_distribution:
                // 去配货 传customerName
                EventBus.getDefault().post(new BillOfDocumentSettleGoDistributionEvent(settleResult != null ? settleResult.getCustomerName() : ""));
                ((Activity) getContext()).finish();
                break;
        }
    }

    /**
     * Set only by a successful save; used by the distribution action.
     */
    private BillOfDocumentSettleResult settleResult;
    /**
     * True from just before the save request until either callback clears it on the main thread.
     * While true, another saveOrder call only shows a toast.
     */
    private boolean submitting = false;

    private void saveOrder(ArrayList<ScanCodeGoodsSpecSizeModel> priceChangeSpecs) {
        if (submitting) {
            ToastUtil.showTextToast(getContext(), "正在开单请勿重复操作");
            return;
        }
        // 余额
        BigDecimal balancePayAmount = new BigDecimal("0.00");
        String balancePay = etBalancePay.getText().toString().trim();
        if (StringUtil.isNotEmpty(balancePay)) {
            balancePayAmount = new BigDecimal(balancePay).setScale(2, RoundingMode.UP);
        }
        // 账期
        BigDecimal paymentPayAmount = new BigDecimal("0.00");
        String paymentPay = etPaymentPay.getText().toString().trim();
        if (StringUtil.isNotEmpty(paymentPay)) {
            paymentPayAmount = new BigDecimal(paymentPay).setScale(2, RoundingMode.UP);
        }
        // 微信
        BigDecimal wxPayAmount = new BigDecimal("0.00");
        String getWxPay = etWxPay.getText().toString().trim();
        if (StringUtil.isNotEmpty(getWxPay)) {
            wxPayAmount = new BigDecimal(getWxPay).setScale(2, RoundingMode.UP);
        }
        // 支付宝
        BigDecimal zfbPayAmount = new BigDecimal("0.00");
        String zfbPay = etZfbPay.getText().toString().trim();
        if (StringUtil.isNotEmpty(zfbPay)) {
            zfbPayAmount = new BigDecimal(zfbPay).setScale(2, RoundingMode.UP);
        }
        // 银联
        BigDecimal ylPayAmount = new BigDecimal("0.00");
        String ylPay = etYlPay.getText().toString().trim();
        if (StringUtil.isNotEmpty(ylPay)) {
            ylPayAmount = new BigDecimal(ylPay).setScale(2, RoundingMode.UP);
        }
        // 其他
        BigDecimal otherPayAmount = new BigDecimal("0.00");
        String otherPay = etOtherPay.getText().toString().trim();
        if (StringUtil.isNotEmpty(otherPay)) {
            otherPayAmount = new BigDecimal(otherPay).setScale(2, RoundingMode.UP);
        }
        // 应收零头
        BigDecimal zeroAmount = new BigDecimal("0.00");
        String zero = etBaseInfoZeroAmount.getText().toString().trim();
        if (StringUtil.isNotEmpty(zero)) {
            try {
                // Unlike the payment fields, this parse may fail harmlessly; zeroAmount then stays
                // 0.00 and roundingAmount is left out.
                zeroAmount = new BigDecimal(zero).setScale(2, RoundingMode.UP);
            } catch (NumberFormatException e) {
                // A lone "." or "-" is no amount, as the field's watcher takes it.
            }
        }
        // erp端 线上支付 支付金额
        BigDecimal erpUserPaymentPayAmount = new BigDecimal("0.00");
        String erpUserPaymentPay = etErpUserPaymentPay.getText().toString().trim();
        if (StringUtil.isNotEmpty(erpUserPaymentPay)) {
            erpUserPaymentPayAmount = new BigDecimal(erpUserPaymentPay).setScale(2, RoundingMode.UP);
        }
        // erp端 余额支付 支付金额
        BigDecimal erpUserBalancePayAmount = new BigDecimal("0.00");
        String erpUserBalancePay = etErpUserBalancePay.getText().toString().trim();
        if (StringUtil.isNotEmpty(erpUserBalancePay)) {
            erpUserBalancePayAmount = new BigDecimal(erpUserBalancePay).setScale(2, RoundingMode.UP);
        }
        // erp端 欠条支付 支付金额
        BigDecimal erpUserQianTiaoPayAmount = new BigDecimal("0.00");
        String erpUserQianTiaoPay = etErpUserQianTiaoPay.getText().toString().trim();
        if (StringUtil.isNotEmpty(erpUserQianTiaoPay)) {
            erpUserQianTiaoPayAmount = new BigDecimal(erpUserQianTiaoPay).setScale(2, RoundingMode.UP);
        }

        // 备注信息
        String remark = etRemark.getText().toString().trim();

        ArrayMap<String, Object> params = new ArrayMap<>();
        //图片
        String attachments = "";
        // Non-empty URLs are joined with commas: "a" and "b" give "a,b". The key is omitted when
        // no image was uploaded.
        if (ListUtil.isListNotEmpty(imagePaths)) {
            for (String entity : imagePaths) {
                if (StringUtil.isNotEmpty(entity)) {
                    attachments += StringUtil.isNotEmpty(attachments) ? "," + entity : entity;
                }
            }
        }
        if (StringUtil.isNotEmpty(attachments)) {
            params.put("attachments", attachments);
        }
        // 开单模式
        params.put("billingMode", billingMode);
        // 经销商id
        params.put("customerId", customerId);
        // 经销商名称
        params.put("customerName", customerName);
        // 退货件数
        params.put("exitNum", returnNum);
        // 发货方式
        params.put("expressDeliveryType", deliveryType);
        // 原订单金额
        params.put("originalAmount", originalAmount);
        // 结算金额
        params.put("payableAmount", payableAmount);
        // Offline paymentType is 2 when the account-period amount is non-zero, otherwise 1. The
        // amount map gets a key for every field with text, even a typed "0". For example, WeChat
        // "300" and other "57" with the rest blank give {wechat: 300.00, other: 57.00}.
        if (paySource == 1) {
            // 支付方式键：
            // balance 余额支付
            // account_payment 账期
            // wechat 微信
            // alipay 支付宝
            // unionpay 银联
            // other 其他
            params.put("paymentType", (paymentPayAmount.compareTo(BigDecimal.ZERO) == 0 ? 1 : 2));
            ArrayMap<String, BigDecimal> amountNoAccount = new ArrayMap<>();
            if (StringUtil.isNotEmpty(balancePay)) {
                amountNoAccount.put("balance", balancePayAmount);
            }
            if (StringUtil.isNotEmpty(paymentPay)) {
                amountNoAccount.put("account_payment", paymentPayAmount);
            }
            if (StringUtil.isNotEmpty(getWxPay)) {
                amountNoAccount.put("wechat", wxPayAmount);
            }
            if (StringUtil.isNotEmpty(zfbPay)) {
                amountNoAccount.put("alipay", zfbPayAmount);
            }
            if (StringUtil.isNotEmpty(ylPay)) {
                amountNoAccount.put("unionpay", ylPayAmount);
            }
            if (StringUtil.isNotEmpty(otherPay)) {
                amountNoAccount.put("other", otherPayAmount);
            }
            if (!amountNoAccount.isEmpty()) {
                params.put("paymentTypeAmount", amountNoAccount);
            }
        } else {
            // Online orders always send paymentType 1. Online credit sends its one amount;
            // otherwise the IOU and account amounts are sent, as fillPaymentFields split them
            // unless the operator edited them.
            params.put("paymentType", 1);
            if (isOnlineCreditOpen()) {
                // erp端 线上授信金额
                params.put("creditBalance", erpUserPaymentPayAmount);
            } else {
                // erp端 欠条抵扣
                params.put("deductionBalance", erpUserQianTiaoPayAmount);
                // erp端 余额抵扣
                params.put("accountBalance", erpUserBalancePayAmount);
            }
        }
        params.put("paySource", paySource);
        // 支付时效
        params.put("checkPayTime", payTimeType);
        // The -1 sentinel means no return warehouse, so an order without returns never sends the
        // key.
        if (returnWarehouseId != -1) {
            // 退货仓ID
            params.put("returnWarehouseId", returnWarehouseId);
        }
        if (zeroAmount.compareTo(BigDecimal.ZERO) != 0) {
            // 应收零头
            params.put("roundingAmount", zeroAmount);
        }
        params.put("salesNum", salesNum);
        // 来源
        params.put("sourceType", 1);
        // Null tags are skipped, and tagList is sent only when at least one id remains.
        ArrayList<Integer> labelIds = new ArrayList<>();
        if (ListUtil.isListNotEmpty(labelConfigs)) {
            for (LabelConfigModel model : labelConfigs) {
                if (model != null) {
                    labelIds.add(model.getId());
                }
            }
        }
        // 标签
        if (ListUtil.isListNotEmpty(labelIds)) {
            params.put("tagList", labelIds);
        }
        // 仓库
        params.put("warehouseId", warehouseId);
        params.put("warehouseName", warehouseName);
        params.put("warehouseType", warehouseType);
        // 备注
        params.put("remarks", remark);
        // 挂单号
        if (StringUtil.isNotEmpty(pendingOrderNo)) {
            params.put("pendingOrderNo", pendingOrderNo);
        }
        // Only express orders send address and logistics details. checkSubmitValid already
        // required the areas and logisticsModel for this mode, so they are non-null here.
        if (deliveryType == 1) {
            // 市
            params.put("cityCode", city.id);
            params.put("cityName", city.name);
            // 详细地址
            params.put("detailedAddress", etAddress.getText().toString().trim());
            // 区
            params.put("districtCode", district.id);
            params.put("districtName", district.name);
            // 快递公司
            params.put("expressCompany", logisticsModel.getName());
            // 快递方式id
            params.put("logisticsId", logisticsModel.getBaseExpressId());
            // 快递模板id
            params.put("logisticsTmePlateId", logisticsModel.getId());
            // 手机号
            params.put("phoneNumber", etPhoneNo.getText().toString().trim());
            // 省
            params.put("provinceCode", province.id);
            params.put("provinceName", province.name);
            // 收货人姓名
            params.put("recipientName", etReceiveName.getText().toString().trim());
            // 物流费用
            String erpUserLogisticsFeePay = etBaseInfoExpressAmount.getText().toString().trim();
            if (StringUtil.isNotEmpty(erpUserLogisticsFeePay)) {
                // A lone sign or dot leaves shippingFee out rather than failing the save.
                try {
                    BigDecimal logisticsFeePay = new BigDecimal(erpUserLogisticsFeePay).setScale(2, RoundingMode.UP);
                    params.put("shippingFee", logisticsFeePay);
                } catch (NumberFormatException e) {
                    // A lone "." or "-" is no fee, as the field's watcher takes it.
                }
            }
        }
        BigDecimal specTotalPrice = new BigDecimal("0.00");
        BigDecimal showTotalPrice = new BigDecimal("0.00");
        ArrayList<ArrayMap<String, Object>> orderItemDTOList = new ArrayList<>();
        if (ListUtil.isListNotEmpty(scanCodeModels)) {
            for (WholecaleOrderPlacementScanCodeModel commodityModel : scanCodeModels) {
                if (commodityModel == null) {
                    continue;
                }
                if (ListUtil.isListNotEmpty(commodityModel.getScanCodeGoodsSpecSizeModel())) {
                    for (ScanCodeGoodsSpecSizeModel scanModel : commodityModel.getScanCodeGoodsSpecSizeModel()) {
                        // The line discount is the shown price over the current price, rounded
                        // half-up to two places and then scaled to a percentage. For example, 45
                        // over 50 gives 0.90 and then 90.00, and 10 over 30 gives 0.33 and then
                        // 33.00. A zero current price leaves the discount at 0.00.
                        BigDecimal discount = new BigDecimal("0.00");
                        if (scanModel.getSpecPrice().compareTo(BigDecimal.ZERO) != 0) {
                            discount = scanModel.getShowPrice().divide(scanModel.getSpecPrice(), 2, RoundingMode.HALF_UP)
                                    .multiply(new BigDecimal("100"))
                                    .setScale(2, RoundingMode.UP);
                        }
                        // The totals use the absolute quantity, so returns add to both sums. The
                        // subtotal below keeps the sign, so a return of 1 at 40 gives -40.00, and
                        // a quantity of 0 or less is typed as a return.
                        BigDecimal totalNum = new BigDecimal(scanModel.getNum()).abs();
                        showTotalPrice = showTotalPrice.add(scanModel.getShowPrice().multiply(totalNum));
                        specTotalPrice = specTotalPrice.add(scanModel.getSpecPrice().multiply(totalNum));
                        ArrayMap<String, Object> goodsInfo = new ArrayMap<>();
                        // 折扣
                        goodsInfo.put("discount", discount);
                        // 是否是客供商品
                        goodsInfo.put("isCustomerGoods", 0);
                        // 是否是赠品
                        goodsInfo.put("isGift", 0);
                        // 原价
                        goodsInfo.put("originalPrice", scanModel.getSpecPrice());
                        // 购买数量
                        goodsInfo.put("payQuantity", NumberUtil.abs(scanModel.getNum()));
                        // Every line is sent with product type 1 and the customer-goods and gift
                        // flags at 0.
                        goodsInfo.put("productType", 1);
                        // sku编码
                        goodsInfo.put("skuCode", scanModel.getSkuCode());
                        // 规格id
                        goodsInfo.put("skuId", scanModel.getId());
                        // 条形码
                        goodsInfo.put("barCode", scanModel.getBarCode());
                        // 规格单品图片
                        goodsInfo.put("skuImage", scanModel.getSkuImage());
                        // 规格名
                        goodsInfo.put("skuName", scanModel.getSkuName());
                        // 颜色;尺码
                        goodsInfo.put("skuSpec", scanModel.getColorName() + ";" + scanModel.getSpecName());
                        // 款号
                        goodsInfo.put("spuCode", commodityModel.getSpuCode());
                        // spuId
                        goodsInfo.put("spuId", commodityModel.getSpuId());
                        // 重量
                        goodsInfo.put("weight", scanModel.getWeight());
                        // 小计金额
                        goodsInfo.put("subtotal", scanModel.getShowPrice().multiply(new BigDecimal(scanModel.getNum())).setScale(2, RoundingMode.UP));
                        // 购买数量
                        goodsInfo.put("totalQuantity", NumberUtil.abs(scanModel.getNum()));
                        // 类型: 1.销售 2.退货
                        goodsInfo.put("type", scanModel.getNum() > 0 ? 1 : 2);
                        // 单价
                        goodsInfo.put("unitPrice", scanModel.getShowPrice());
                        // Each line carries its scanned line's uuid, so several specs from one
                        // line share it.
                        goodsInfo.put("uuid", commodityModel.getUuid());
                        orderItemDTOList.add(goodsInfo);
                    }
                }
            }
        }
        // Lines whose price change the operator chose to keep are matched by spec id, and each one
        // sends both its current price and its shown price. With a null or empty list,
        // strategyGoodsList is left out.
        ArrayList<ArrayMap<String, Object>> strategyGoodsList = new ArrayList<>();
        SimpleArrayMap<Object, ScanCodeGoodsSpecSizeModel> priceChangeMap = new ArrayMap<>();
        if (ListUtil.isListNotEmpty(priceChangeSpecs)) {
            for (ScanCodeGoodsSpecSizeModel model : priceChangeSpecs) {
                if (model != null) {
                    priceChangeMap.put(model.getId(), model);
                }
            }
            if (ListUtil.isListNotEmpty(scanCodeModels)) {
                for (WholecaleOrderPlacementScanCodeModel commodityModel : scanCodeModels) {
                    if (commodityModel == null) {
                        continue;
                    }
                    if (ListUtil.isListNotEmpty(commodityModel.getScanCodeGoodsSpecSizeModel())) {
                        for (ScanCodeGoodsSpecSizeModel scanModel : commodityModel.getScanCodeGoodsSpecSizeModel()) {
                            if (scanModel != null && priceChangeMap.containsKey(scanModel.getId())) {
                                ArrayMap<String, Object> goodsInfo = new ArrayMap<>();
                                goodsInfo.put("basicPrice", scanModel.getSpecPrice());
                                goodsInfo.put("skuCode", scanModel.getSkuCode());
                                goodsInfo.put("skuName", scanModel.getSkuName());
                                goodsInfo.put("skuSpec", scanModel.getColorName() + ";" + scanModel.getSpecName());
                                goodsInfo.put("specifiedPrice", scanModel.getShowPrice());
                                goodsInfo.put("spuCode", commodityModel.getSpuCode());
                                goodsInfo.put("spuName", commodityModel.getSpuName());
                                strategyGoodsList.add(goodsInfo);
                            }
                        }
                    }
                }
            }
        }
        //整单折扣：展示价/原价
        BigDecimal discount = new BigDecimal("0.00");
        // The order discount uses the absolute-quantity totals. For example, a sale of 2 at 45
        // (current 50) and a return of 1 at 40 (current 40) give 130 over 140, which is 0.93 and
        // then 93.00.
        if (specTotalPrice.compareTo(BigDecimal.ZERO) != 0) {
            discount = showTotalPrice.divide(specTotalPrice, 2, RoundingMode.HALF_UP).multiply(new BigDecimal("100")).abs().setScale(2, RoundingMode.UP);
        }
        params.put("totalDiscount", discount);

        params.put("orderItemDTOList", orderItemDTOList);
        if (ListUtil.isListNotEmpty(strategyGoodsList)) {
            //需要调整价格的商品
            params.put("strategyGoodsList", strategyGoodsList);
        }
        // Set only after every parameter is built, so a parse failure above never leaves the flag
        // stuck.
        submitting = true;
        ZData.getFactory(WholesaleOrderPlacementMiners.class)
                .saveOrder(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                submitting = false;
                                WholesaleOrderPlacementMiners.OrderSaveEntity result = (WholesaleOrderPlacementMiners.OrderSaveEntity) miner.getData();
                                BillOfDocumentSettleResult responseData = result.getResponseData();
                                // A null response only clears the flag. A failed result shows the
                                // server's message and keeps the form. Success hides the form and
                                // shows the result view with the next, print and, for unmanned car
                                // only, distribution buttons.
                                if (responseData != null) {
                                    if (responseData.isResult()) {
                                        // 成功
                                        posOrderNo = responseData.getPosOrderNo();
                                        llTitleTab.setVisibility(GONE);
                                        scDo.setVisibility(GONE);
                                        tvDoOrder.setVisibility(GONE);
                                        billOfDocumentSuccessView.setVisibility(VISIBLE);
                                        tvDoOrderNext.setVisibility(VISIBLE);
                                        if (deliveryType == 2) {
                                            tvGoDistribution.setVisibility(VISIBLE);
                                        }
                                        tvDoPrint.setVisibility(VISIBLE);
                                        billOfDocumentSuccessView.bindResult(responseData, salesNum, returnNum);
                                        settleResult = responseData;
                                        // The event is posted only after the result is stored, so
                                        // the buttons and settleResult are ready by the time
                                        // listeners react.
                                        EventBus.getDefault().post(new WholesaleOrderPlacementEvent(2));
                                    } else {
                                        ToastUtil.showTextToast(getContext(), responseData.getErrorMsg());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // Clears the flag on the main thread so the operator can retry. The
                        // framework's own error toast was turned off for this request.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                submitting = false;
                            }
                        });
                        return false;
                    }
                }).setShowErrorToast(false).showLoading(getContext(), "正在开单,请耐心等待").execute();
    }

    /**
     * The host forwards its activity result here. Only request code 1000, the one the add-picture
     * listener uses, with RESULT_OK is handled.
     */
    public void handlePhotoResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            TaskUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    // 图片选择结果
                    List<MediaEntity> result = Phoenix.c(data);
                    Log.e("=====result==", result.toString());
                    // Each uploaded image calls back separately. Duplicates are dropped and at
                    // most three URLs are kept, which matches maxImageCount, and the adapter is
                    // refreshed on every callback.
                    if (result.size() > 0) {
                        BillOfDocumentSettleUtil.uploadImages(result, getContext(), new BillOfDocumentSettleUtil.PicCallBack() {
                            @Override
                            public void onPicUploaded(String netUrl) {
                                // 将返回的图片网络路径放入集合
                                if (!imagePaths.contains(netUrl) && imagePaths.size() < 3) {
                                    imagePaths.add(netUrl);
                                }
                                imageAdapter.setList(imagePaths);
                                imageAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * These package-level static helpers let other classes in this package reach the private
     * saveOrder and fillDepositInfo of a given view.
     */
    static void saveOrderWithList(BillOfDocumentSettleView view, ArrayList<ScanCodeGoodsSpecSizeModel> priceChangeSpecs) {
        view.saveOrder(priceChangeSpecs);
    }

    static void fillDepositInfoFor(BillOfDocumentSettleView view, boolean isSpecialPayMode) {
        view.fillDepositInfo(isSpecialPayMode);
    }

    /**
     * 断开打印机连接
     */
    public void disconnectPrinter() {
        // Stops the device scan only when the printer view exists, that is once a successful
        // printLabels call has built it.
        if (connectPrinterView != null) {
            connectPrinterView.stopScan();
        }
    }

}
