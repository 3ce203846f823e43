/*
 * Gathers into one mutable holder several separately typed models, the user, an unread count, two
 * pending counts, a list of audit counts, return and cancel statistics and a display flag. Every
 * field is read and written through plain getters and setters with no checks, so any reference
 * stays null and any number or flag stays 0 or false until its setter runs. Fields can be filled
 * one by one in any order. Nothing is copied on get or set, so the list and nested objects are
 * shared with whoever passed them in.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;
import com.jalrator.textile.common.model.User;

import java.util.List;

public class HomeWholeModel implements BaseModel {
    private AmountInfoModel amountInfoModel;//金额信息
    private DeductionBalanceModel deductionBalanceModel; // 门店余额
    private HomeModel homeModel;// 当日账务
    private SalesDataModel salesDataModel;// 邀新明细
    private MultiAccountModel multiAccountModel;//多账户余额信息
    private NewSumBillModel sumBillModel;//二期合计账单
    private User user;//用户信息
    /**
     * The count is held as a String rather than an int, so a caller that needs it as a number has
     * to parse it and handle null or non-numeric text itself.
     */
    private String unReadNo;//未读消息数
    /**
     * Two separate statistics models sit side by side as independent fields; setting one leaves
     * the other untouched.
     */
    private StatsDataModel statsDataModel;
    private StatsDataModel2 statsDataModel2;
    /**
     * Primitive counts read 0 when never set, which this object cannot tell apart from a real
     * count of zero.
     */
    private int returnOrderNum;//待处理逆向
    private int rideHailingOrderNum;//待处理网约车账单
    /**
     * The list reference is stored and returned as is, so later changes a caller makes to that
     * list show up through this object.
     */
    private List<AuditCountModel> auditCountModelList;//提现审核列表
    /**
     * Return and cancel figures share the nested TypeStatisticListBean type of PosHomeStatsModel,
     * so the two are interchangeable by type and only the field they sit in tells them apart.
     */
    private PosHomeStatsModel.TypeStatisticListBean returnStats;//退货数据统计
    private PosHomeStatsModel.TypeStatisticListBean cancelStats;//取消数据统计
    private boolean hasTakeGoodsCar;//门店信息统计是否展示点【取货】和点【班车】按钮


    public AmountInfoModel getAmountInfoModel() {
        return amountInfoModel;
    }

    public List<AuditCountModel> getAuditCountModelList() {
        return auditCountModelList;
    }

    public PosHomeStatsModel.TypeStatisticListBean getCancelStats() {
        return cancelStats;
    }

    public DeductionBalanceModel getDeductionBalanceModel() {
        return deductionBalanceModel;
    }

    public HomeModel getHomeModel() {
        return homeModel;
    }

    public MultiAccountModel getMultiAccountModel() {
        return multiAccountModel;
    }

    public int getReturnOrderNum() {
        return returnOrderNum;
    }

    public PosHomeStatsModel.TypeStatisticListBean getReturnStats() {
        return returnStats;
    }

    public int getRideHailingOrderNum() {
        return rideHailingOrderNum;
    }

    public SalesDataModel getSalesDataModel() {
        return salesDataModel;
    }

    public StatsDataModel getStatsDataModel() {
        return statsDataModel;
    }

    public StatsDataModel2 getStatsDataModel2() {
        return statsDataModel2;
    }

    public NewSumBillModel getSumBillModel() {
        return sumBillModel;
    }

    public String getUnReadNo() {
        return unReadNo;
    }

    public User getUser() {
        return user;
    }

    public boolean isHasTakeGoodsCar() {
        return hasTakeGoodsCar;
    }

    public void setAmountInfoModel(AmountInfoModel amountInfoModel) {
        this.amountInfoModel = amountInfoModel;
    }

    public void setAuditCountModelList(List<AuditCountModel> auditCountModelList) {
        this.auditCountModelList = auditCountModelList;
    }

    public void setCancelStats(PosHomeStatsModel.TypeStatisticListBean cancelStats) {
        this.cancelStats = cancelStats;
    }

    public void setDeductionBalanceModel(DeductionBalanceModel deductionBalanceModel) {
        this.deductionBalanceModel = deductionBalanceModel;
    }

    public void setHasTakeGoodsCar(boolean hasTakeGoodsCar) {
        this.hasTakeGoodsCar = hasTakeGoodsCar;
    }

    public void setHomeModel(HomeModel homeModel) {
        this.homeModel = homeModel;
    }

    public void setMultiAccountModel(MultiAccountModel multiAccountModel) {
        this.multiAccountModel = multiAccountModel;
    }

    public void setReturnOrderNum(int returnOrderNum) {
        this.returnOrderNum = returnOrderNum;
    }

    public void setReturnStats(PosHomeStatsModel.TypeStatisticListBean returnStats) {
        this.returnStats = returnStats;
    }

    public void setRideHailingOrderNum(int rideHailingOrderNum) {
        this.rideHailingOrderNum = rideHailingOrderNum;
    }

    public void setSalesDataModel(SalesDataModel salesDataModel) {
        this.salesDataModel = salesDataModel;
    }

    public void setStatsDataModel(StatsDataModel statsDataModel) {
        this.statsDataModel = statsDataModel;
    }

    public void setStatsDataModel2(StatsDataModel2 statsDataModel2) {
        this.statsDataModel2 = statsDataModel2;
    }

    public void setSumBillModel(NewSumBillModel sumBillModel) {
        this.sumBillModel = sumBillModel;
    }

    public void setUnReadNo(String unReadNo) {
        this.unReadNo = unReadNo;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
