/*
 * Lazily fills and hands out one static list of inventory business types, each created with its
 * selected flag set to true.
 */
package com.pririvel.seller.view.checkinventory;

import com.pririvel.seller.model.BusinessType;

import java.util.ArrayList;

public class BusinessTypeUtils {
    /**
     * Shared by every caller: BusinessTypeDialog toggles isSelect on these same objects, so
     * selections made there are seen by any later caller of getBusinessTypes.
     */
    private static ArrayList<BusinessType> businessTypes;

    public static ArrayList<BusinessType> getBusinessTypes(){
        // A null list and an empty list are both refilled, so a caller that clears the returned
        // list gets 18 fresh entries, all selected, on the next call. A non-empty list is returned
        // as is, with whatever selection it holds.
        if(businessTypes == null){
            businessTypes = new ArrayList<>();
        }
        if(businessTypes.isEmpty()){
            businessTypes.add(new BusinessType("transfer-order-out","调拨出库",true));
            businessTypes.add(new BusinessType("transfer-order-in","调拨入库",true));
            businessTypes.add(new BusinessType("check-order-out","盘亏出库",true));
            businessTypes.add(new BusinessType("check-order-in","盘盈入库",true));
            businessTypes.add(new BusinessType("goods-out-warehouse","发货出仓",true));
            businessTypes.add(new BusinessType("pos-return-warehousing","POS退货",true));
            businessTypes.add(new BusinessType("pos-change-match","POS更换匹配入库",true));
            businessTypes.add(new BusinessType("procurement-and-storage","采购入仓",true));
            businessTypes.add(new BusinessType("outbound-order-out","出库单出仓",true));
            businessTypes.add(new BusinessType("cancel-warehouse","快销退货出仓",true));
            businessTypes.add(new BusinessType("cancel-into-warehouse","快销退货入仓",true));
            businessTypes.add(new BusinessType("return-into-warehouse","退货转入仓出库",true));
            businessTypes.add(new BusinessType("cancel-shipped","撤销发货",true));
            businessTypes.add(new BusinessType("cancel-warehouse","销退入库",true));
            businessTypes.add(new BusinessType("ship-transfer-storage","转库存",true));
            businessTypes.add(new BusinessType("check-stock-change","库存校验",true));
            businessTypes.add(new BusinessType("adjust-inventory-out","调仓出仓",true));
            businessTypes.add(new BusinessType("adjust-inventory-in","调仓入仓",true));
        }
        return businessTypes;
    }
}
