package com.pririvel.seller;

import com.pririvel.seller.model.PrintDataModel;

import java.util.ArrayList;

/**
 * The choices of the print sort settings' wheels: the label shown and the value the server keeps
 * (StorePrintRulesModel). A choice's position is the wheel index PrintSortSettingActivity
 * derives from the stored value.
 */
public class GetPrintSortDataUtil {

    /** sortDimension: 0 by unique code, 1 by order. */
    public static ArrayList<PrintDataModel> getSortRuleData() {
        return list("唯一码", "0", "订单", "1");
    }

    /** defaultSort: the order of the goods attributes (series 0, size 1, colour 2 …). */
    public static ArrayList<PrintDataModel> getPrinterSortData() {
        return list("相同系列  -  相同尺码  -  相同颜色", "0,1,2",
                "相同尺码  -  相同系列  -  相同颜色", "1,0,2",
                "相同颜色  - 相同系列  -  相同尺码", "2,0,1",
                "相同系列  -  相同颜色  - 相同尺码", "0,2,1",
                "相同系列  - 相同颜色尺码", "0,3",
                "相同链接  - 相同规格", "4,5",
                "相同商品 - 相同尺码 - 相同颜色", "6,1,2",
                "相同系列-相同颜色-相同尺码-数量多到少", "0,2,1,100");
    }

    /** omsCreateTimeSort: 0 earlier orders first, 1 later orders first. */
    public static ArrayList<PrintDataModel> getPrintTimeSortData() {
        return list("下单时间早先打印", "0", "下单时间晚先打印", "1");
    }

    private static ArrayList<PrintDataModel> list(String... nameTypePairs) {
        ArrayList<PrintDataModel> items = new ArrayList<>();
        for (int i = 0; i < nameTypePairs.length; i += 2) {
            PrintDataModel item = new PrintDataModel();
            item.setName(nameTypePairs[i]);
            item.setType(nameTypePairs[i + 1]);
            items.add(item);
        }
        return items;
    }
}
