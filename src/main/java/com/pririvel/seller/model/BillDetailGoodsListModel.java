/*
 * Models a bill's detail as nested beans: a goods summary, payment and withdrawal details, goods
 * rows grouped per trade, a flat goods list and a list of tabs, each set through setters and read
 * through getters. Every BigDecimal getter here returns zero at scale 2 in place of null, and the
 * signed-string helpers print a magnitude with a leading "+" or "-". PayGoodsDetailBean also keeps
 * two state flags, for expansion and loading, next to its data, so the same object is both read
 * for content and toggled. Object and list getters return null until their setters run.
 */
package com.pririvel.seller.model;

import android.text.SpannableStringBuilder;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class BillDetailGoodsListModel implements BaseModel {

    private GoodsStatBean goods_stat;
    private PayDetailBean pay_detail;
    /**
     * Rows grouped per trade, each holding its own goods list and payment order;
     * payGoodsDetailListAll below holds PayGoodsDetailBean items directly, with no grouping.
     */
    private ArrayList<PayGoodsDetailListBean> payGoodsDetailList;
    private ArrayList<PayGoodsDetailBean> payGoodsDetailListAll;
    /**
     * Tab entries, each naming a store and the trade numbers it covers.
     */
    private ArrayList<PayGoodsDetailTab> payGoodsDetailTabList;


    public GoodsStatBean getGoods_stat() {
        return goods_stat;
    }

    public ArrayList<PayGoodsDetailListBean> getPayGoodsDetailList() {
        return payGoodsDetailList;
    }

    public ArrayList<PayGoodsDetailBean> getPayGoodsDetailListAll() {
        return payGoodsDetailListAll;
    }

    public ArrayList<PayGoodsDetailTab> getPayGoodsDetailTabList() {
        return payGoodsDetailTabList;
    }

    public PayDetailBean getPay_detail() {
        return pay_detail;
    }

    public void setGoods_stat(GoodsStatBean goods_stat) {
        this.goods_stat = goods_stat;
    }

    public void setPayGoodsDetailList(ArrayList<PayGoodsDetailListBean> payGoodsDetailList) {
        this.payGoodsDetailList = payGoodsDetailList;
    }

    public void setPayGoodsDetailListAll(ArrayList<PayGoodsDetailBean> payGoodsDetailListAll) {
        this.payGoodsDetailListAll = payGoodsDetailListAll;
    }

    public void setPayGoodsDetailTabList(ArrayList<PayGoodsDetailTab> payGoodsDetailTabList) {
        this.payGoodsDetailTabList = payGoodsDetailTabList;
    }

    public void setPay_detail(PayDetailBean pay_detail) {
        this.pay_detail = pay_detail;
    }

    /**
     * Totals for the bill's goods: a count, which reads 0 until set, and a price.
     */
    public static class GoodsStatBean implements BaseModel {
        private int total_goods_num;
        private BigDecimal total_goods_price;

        public String getSignedTotalGoodsPrice(int sign) {
            if (total_goods_price == null) {
                // A null total gives "0.00" with no sign, whatever sign is passed; RoundingMode.UP
                // cannot change an exact zero.
                return  new BigDecimal("0.00").setScale(2, RoundingMode.UP).toString();
            }

            // Only sign == 1 gives "+"; 0, -1 and every other value give "-". abs() drops the
            // stored sign, so -12.345 with sign 1 becomes "+12.35" after HALF_UP rounding to two
            // places.
            if (sign == 1) {
                return "+" + total_goods_price.abs().setScale(2, RoundingMode.HALF_UP).toString();
            } else {
                return "-" + total_goods_price.abs().setScale(2, RoundingMode.HALF_UP).toString();
            }
        }

        public int getTotal_goods_num() {
            return total_goods_num;
        }

        public BigDecimal getTotal_goods_price() {
            // A non-null total comes back exactly as stored, with no rescaling, so 7.5 stays 7.5;
            // only null is replaced, by 0.00.
            return total_goods_price == null ? new BigDecimal("0.00").setScale(2, RoundingMode.HALF_UP) : total_goods_price;
        }

        public void setTotal_goods_num(int total_goods_num) {
            this.total_goods_num = total_goods_num;
        }

        public void setTotal_goods_price(BigDecimal total_goods_price) {
            this.total_goods_price = total_goods_price;
        }
    }

    /**
     * Payment orders plus withdrawal details; withdrawalStatus reads 0 and the other fields null
     * until set.
     */
    public static class PayDetailBean implements BaseModel {
        private ArrayList<PayOrderDetailListBean> payOrderDetailList;
        private WithdrawalModelInfo withdrawalModelInfo;
        /**
         * withdrawalStatus is a plain int code, and this class maps none of its values.
         */
        private int withdrawalStatus;
        private ArrayList<WithdrawalVO> withdrawalVOList;

        public ArrayList<PayOrderDetailListBean> getPayOrderDetailList() {
            return payOrderDetailList;
        }

        public WithdrawalModelInfo getWithdrawalModelInfo() {
            return withdrawalModelInfo;
        }

        public int getWithdrawalStatus() {
            return withdrawalStatus;
        }

        public ArrayList<WithdrawalVO> getWithdrawalVOList() {
            return withdrawalVOList;
        }

        public void setPayOrderDetailList(ArrayList<PayOrderDetailListBean> payOrderDetailList) {
            this.payOrderDetailList = payOrderDetailList;
        }

        public void setWithdrawalModelInfo(WithdrawalModelInfo withdrawalModelInfo) {
            this.withdrawalModelInfo = withdrawalModelInfo;
        }

        public void setWithdrawalStatus(int withdrawalStatus) {
            this.withdrawalStatus = withdrawalStatus;
        }

        public void setWithdrawalVOList(ArrayList<WithdrawalVO> withdrawalVOList) {
            this.withdrawalVOList = withdrawalVOList;
        }
    }

    /**
     * One withdrawal record holding a time string, kept as given with no parsing.
     */
    public static class WithdrawalVO implements BaseModel {
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Withdrawal bank name, number and withdrawalBankPeople, stored as plain strings with no
     * format checks.
     */
    public static class WithdrawalModelInfo implements BaseModel {
        private String withdrawalBankName;
        private String withdrawalBankNo;
        private String withdrawalBankPeople;

        public String getWithdrawalBankName() {
            return withdrawalBankName;
        }

        public String getWithdrawalBankNo() {
            return withdrawalBankNo;
        }

        public String getWithdrawalBankPeople() {
            return withdrawalBankPeople;
        }

        public void setWithdrawalBankName(String withdrawalBankName) {
            this.withdrawalBankName = withdrawalBankName;
        }

        public void setWithdrawalBankNo(String withdrawalBankNo) {
            this.withdrawalBankNo = withdrawalBankNo;
        }

        public void setWithdrawalBankPeople(String withdrawalBankPeople) {
            this.withdrawalBankPeople = withdrawalBankPeople;
        }
    }

    /**
     * One payment order; amount has no plain getter and is read only through getSignedAmountYuan.
     */
    public static class PayOrderDetailListBean implements BaseModel {
        private BigDecimal amount;
        private String bankSeqNo;
        private String payChannelName;
        private String payOrderSn;
        private String paySuccessTime;


        public String getBankSeqNo() {
            return bankSeqNo;
        }

        public String getPayChannelName() {
            return payChannelName;
        }

        public String getPayOrderSn() {
            return payOrderSn;
        }

        public String getPaySuccessTime() {
            return paySuccessTime;
        }

        /**
         * Takes the magnitude, divides it by 100, then rounds HALF_UP to two places: 12345 with
         * sign 1 gives "+123.45", and 12345.6 with sign 2 gives "-123.46". Dividing by 100 always
         * terminates, so divide without a scale does not throw.
         */
        public String getSignedAmountYuan(int sign) {
            if (amount == null) {
                // Null gives an unsigned "0.00"; otherwise only sign == 1 gives "+", and any other
                // sign gives "-".
                return  new BigDecimal("0.00").setScale(2, RoundingMode.UP).toString();
            }
            if (sign == 1) {
                return "+" + amount.abs().divide(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).toString();
            } else {
                return "-" + amount.abs().divide(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).toString();
            }
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public void setBankSeqNo(String bankSeqNo) {
            this.bankSeqNo = bankSeqNo;
        }

        public void setPayChannelName(String payChannelName) {
            this.payChannelName = payChannelName;
        }

        public void setPayOrderSn(String payOrderSn) {
            this.payOrderSn = payOrderSn;
        }

        public void setPaySuccessTime(String paySuccessTime) {
            this.paySuccessTime = paySuccessTime;
        }
    }

    /**
     * One goods line with its codes, name, spec, url, count, unit and total price, unique codes,
     * per-store breakdown and trade number, plus flags for expansion and for loading of the unique
     * codes.
     */
    public static class PayGoodsDetailBean implements BaseModel {
        private String factoryGoodsCode;
        private String factoryGoodsName;
        private String factoryGoodsSpec;
        private String factoryGoodsStyleCode;
        private String factoryGoodsUrl;
        private int goodsNum;
        private BigDecimal goodsPrice;
        private BigDecimal goodsPriceTotal;
        /**
         * goods_unique_code and store_list are null until set; their getters hand back these same
         * list objects rather than copies, so changes made through a getter show here.
         */
        private ArrayList<String> goods_unique_code;
        private String pCode;
        private ArrayList<StoreListBean> store_list;
        private String tradeNo;

        /**
         * 是否展开订单明细区域
         */
        private boolean detailSectionExpanded = false;

        /**
         * 条码信息加载中
         */
        private transient boolean goodsUniqueCodeLoading;

        public String getFactoryGoodsCode() {
            return factoryGoodsCode;
        }

        public String getFactoryGoodsName() {
            return factoryGoodsName;
        }

        /**
         * This is the display name. The spec is appended in parentheses when StringUtil.isNotEmpty accepts
         * it, so name "Shirt" with spec "XL" gives "Shirt(XL)". The builder only joins text, and
         * the result is a plain String.
         */
        public String getFactoryGoodsNameFM() {
            // A null name becomes "", so with only a spec set the result is just the parenthesised
            // spec, such as "(XL)", and with neither set it is empty.
            SpannableStringBuilder goodsName = new SpannableStringBuilder(factoryGoodsName == null ? "" : factoryGoodsName);
            if (StringUtil.isNotEmpty(factoryGoodsSpec)) {
                goodsName.append("(").append(factoryGoodsSpec).append(")");
            }
            return goodsName.toString();
        }

        public String getFactoryGoodsSpec() {
            return factoryGoodsSpec;
        }

        public String getFactoryGoodsStyleCode() {
            return factoryGoodsStyleCode;
        }

        public String getFactoryGoodsUrl() {
            return factoryGoodsUrl;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public BigDecimal getGoodsPrice() {
            // setScale makes a new value and leaves the field's own scale alone: 9.995 gives
            // 10.00, 1.5 gives 1.50, and null gives 0.00.
            BigDecimal goodsPrice = this.goodsPrice;
            if (goodsPrice == null) {
                return new BigDecimal("0.00").setScale(2, RoundingMode.HALF_UP);
            }
            return goodsPrice.setScale(2, RoundingMode.HALF_UP);
        }

        public BigDecimal getGoodsPriceTotal() {
            // Same rule as getGoodsPrice: null becomes 0.00, and anything else is rounded HALF_UP
            // to two places, so 20.004 gives 20.00.
            BigDecimal goodsPriceTotal = this.goodsPriceTotal;
            if (goodsPriceTotal == null) {
                return new BigDecimal("0.00").setScale(2, RoundingMode.HALF_UP);
            }
            return goodsPriceTotal.setScale(2, RoundingMode.HALF_UP);
        }

        public ArrayList<String> getGoods_unique_code() {
            return goods_unique_code;
        }

        public String getPCode() {
            return pCode;
        }

        /**
         * Unlike GoodsStatBean's version, the sign comes from the stored value itself: 8.5 gives
         * "+8.50" and -5.005 gives "-5.01".
         */
        public String getSignedTotalGoodsPrice() {
            if (goodsPriceTotal == null) {
                return  new BigDecimal("0.00").setScale(2, RoundingMode.UP).toString();
            }

            // compareTo ignores scale, so 0, 0.0 and 0.000 all skip both signed branches and give
            // an unsigned "0.00"; null also gives "0.00".
            if (goodsPriceTotal.compareTo(new BigDecimal("0.00")) > 0) {
                return "+" + goodsPriceTotal.abs().setScale(2, RoundingMode.HALF_UP).toString();
            } else if (goodsPriceTotal.compareTo(new BigDecimal("0.00")) < 0) {
                return "-" + goodsPriceTotal.abs().setScale(2, RoundingMode.HALF_UP).toString();
            } else {
                return "0.00";
            }
        }

        public ArrayList<StoreListBean> getStore_list() {
            return store_list;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public boolean isDetailSectionExpanded() {
            return detailSectionExpanded;
        }

        /**
         * goodsUniqueCodeLoading is transient, so Java serialization skips it and it comes back
         * false after deserialization; detailSectionExpanded has no such marker.
         */
        public boolean isGoodsUniqueCodeLoading() {
            return goodsUniqueCodeLoading;
        }

        public void setDetailSectionExpanded(boolean detailSectionExpanded) {
            this.detailSectionExpanded = detailSectionExpanded;
        }

        public void setFactoryGoodsCode(String factoryGoodsCode) {
            this.factoryGoodsCode = factoryGoodsCode;
        }

        public void setFactoryGoodsName(String factoryGoodsName) {
            this.factoryGoodsName = factoryGoodsName;
        }

        public void setFactoryGoodsSpec(String factoryGoodsSpec) {
            this.factoryGoodsSpec = factoryGoodsSpec;
        }

        public void setFactoryGoodsStyleCode(String factoryGoodsStyleCode) {
            this.factoryGoodsStyleCode = factoryGoodsStyleCode;
        }

        public void setFactoryGoodsUrl(String factoryGoodsUrl) {
            this.factoryGoodsUrl = factoryGoodsUrl;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsPrice(BigDecimal goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsPriceTotal(BigDecimal goodsPriceTotal) {
            this.goodsPriceTotal = goodsPriceTotal;
        }

        public void setGoodsUniqueCodeLoading(boolean goodsUniqueCodeLoading) {
            this.goodsUniqueCodeLoading = goodsUniqueCodeLoading;
        }

        public void setGoods_unique_code(ArrayList<String> goods_unique_code) {
            this.goods_unique_code = goods_unique_code;
        }

        public void setPCode(String pCode) {
            this.pCode = pCode;
        }

        public void setStore_list(ArrayList<StoreListBean> store_list) {
            this.store_list = store_list;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }
    }

    /**
     * Groups one trade: tradeNo and takeGoodsUser with that trade's PayGoodsDetailBean list and
     * one PayOrderDetailListBean, held under the name payDetailBean.
     */
    public static class PayGoodsDetailListBean implements BaseModel {
        /**
         * itemType starts at 0 and showTitle at false until their setters run.
         */
        private int itemType = 0;
        private PayOrderDetailListBean payDetailBean;
        private ArrayList<PayGoodsDetailBean> payGoodsDetail;
        private boolean showTitle;
        private String takeGoodsUser;
        private String tradeNo;

        public int getItemType() {
            return itemType;
        }

        public PayOrderDetailListBean getPayDetailBean() {
            return payDetailBean;
        }

        public ArrayList<PayGoodsDetailBean> getPayGoodsDetail() {
            return payGoodsDetail;
        }

        public String getTakeGoodsUser() {
            return takeGoodsUser;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public boolean isShowTitle() {
            return showTitle;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setPayDetailBean(PayOrderDetailListBean payDetailBean) {
            this.payDetailBean = payDetailBean;
        }

        public void setPayGoodsDetail(ArrayList<PayGoodsDetailBean> payGoodsDetail) {
            this.payGoodsDetail = payGoodsDetail;
        }

        public void setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
        }

        public void setTakeGoodsUser(String takeGoodsUser) {
            this.takeGoodsUser = takeGoodsUser;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }
    }

    /**
     * A tab entry: store name, the tradeNos it covers, and two int codes, billType and
     * reqResource, whose values this class does not interpret; all read 0 or null until set.
     */
    public static class PayGoodsDetailTab implements BaseModel {
        private int billType;
        private int reqResource;
        private String storeName;
        private ArrayList<String> tradeNos;

        public int getBillType() {
            return billType;
        }

        public int getReqResource() {
            return reqResource;
        }

        public String getStoreName() {
            return storeName;
        }

        public ArrayList<String> getTradeNos() {
            return tradeNos;
        }

        public void setBillType(int billType) {
            this.billType = billType;
        }

        public void setReqResource(int reqResource) {
            this.reqResource = reqResource;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTradeNos(ArrayList<String> tradeNos) {
            this.tradeNos = tradeNos;
        }
    }

    /**
     * One store's share of a goods line: store name, count and price.
     */
    public static class StoreListBean implements BaseModel {
        private int goodsNum;
        private BigDecimal goodsPrice;
        private String storeName;

        public int getGoodsNum() {
            return goodsNum;
        }

        public BigDecimal getGoodsPrice() {
            // Same rule as PayGoodsDetailBean.getGoodsPrice: null gives 0.00, and any other value
            // is rounded HALF_UP to two places, so 3.456 gives 3.46.
            BigDecimal goodsPrice = this.goodsPrice;
            if (goodsPrice == null) {
                return new BigDecimal("0.00").setScale(2, RoundingMode.HALF_UP);
            }
            return goodsPrice.setScale(2, RoundingMode.HALF_UP);
        }

        public String getStoreName() {
            return storeName;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsPrice(BigDecimal goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
