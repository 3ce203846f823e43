/*
 * Holds the seller home screen summary: seller details, counts and amounts kept as strings, two
 * time labels, and refund and pending amount-count pairs. getMainTabGridModelList turns four of
 * these values into grid cells for display. For the order and member cells it parses the current
 * and last-period counts and builds a change string and a hint through getDiffcount and getHint,
 * and it takes the cell titles and icons from Android resources. The nested MainTabGridModel is
 * the cell type it fills, while Seller and AmountCount are plain holders for nested data, and the
 * other fields are only got and set.
 */
package com.pririvel.seller.model;

import android.content.Context;

import com.pririvel.seller.R;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class HomeModel implements BaseModel
{
    /**
     * 卖家信息
     */
    private Seller seller;

    /**
     * 分仓发货数量
     */
    private String allocation_count;

    /**
     * 订单数量
     */
    private String order_count;

    /**
     * 上期订单数量
     */
    private String order_count_last;

    /**
     * 会员数量
     */
    private String member_count;

    /**
     * 上期会员数量
     */
    private String member_count_last;

    /**
     * 在售商品
     */
    private String goods_count;

    /**
     * 新品
     */
    private String goods_count_new;

    /**
     * 扫描数量
     */
    private String scan_count;

    /**
     * 上期扫描数量
     */
    private String scan_count_last;

    /**
     * 上传数量
     */
    private String upload_count;

    /**
     * 上期上传数量
     */
    private String upload_count_last;

    /**
     * 未分仓发货数量
     */
    private String unallocation_count;

    /**
     * Like most fields here, oos_count is only passed through its getter and setter; no method in
     * this class reads it.
     */
    private String oos_count;

    /**
     * 总收入
     */
    private String income_amount;

    /**
     * 今天总收入
     */
    private String income_amount_today;

    /**
     * 充值链接
     */
    private String chongzhi_href;

    /**
     * all_store_pic_turnover and the two time labels below are plain strings that nothing here
     * parses or formats.
     */
    private String all_store_pic_turnover;

    private String timeOfMonth;

    private String timeOfDay;

    /**
     * refund and pending stay null until set, and nothing in this class dereferences them, so
     * callers must check them before use.
     */
    private AmountCount refund;

    private AmountCount pending;

    /**
     * 将两数之差转化为带正负号的字符串，比如：29, 20 -> +9
     * @param num1 本期数量
     * @param num2 上期数量
     */
    private String getDiffcount(int num1,int num2){
        // Subtracts the smaller count from the larger and then adds the sign, so the result never
        // carries two signs: 12 against 15 gives "-3".
        if (num1 > num2){ //增长
            return "+"+(num1-num2);
        }else if (num1 == num2){//没变
            // Equal counts give "0" with no sign, unlike the other two branches.
            return "0";
        }else {//减少
            return "-"+(num2-num1);
        }
    }

    /**
     * Only a strict increase picks the increase hint. Equal counts fall into the else branch and
     * get the decrease hint, so 15 against 15 shows the decrease text next to a diff of "0".
     */
    private String getHint(Context context,int num1,int num2){
        if (num1 > num2){//增长
            return context.getResources().getString(R.string.main_tab_increase_hint);
        }else {//减少
            return context.getResources().getString(R.string.main_tab_decrease_hint);
        }
    }

    public String getAll_store_pic_turnover()
    {
        return all_store_pic_turnover;
    }

    public String getAllocation_count()
    {
        return allocation_count;
    }

    public String getChongzhi_href()
    {
        return chongzhi_href;
    }

    public String getGoods_count()
    {
        return goods_count;
    }

    public String getGoods_count_new()
    {
        return goods_count_new;
    }

    public String getIncome_amount()
    {
        return income_amount;
    }

    public String getIncome_amount_today()
    {
        return income_amount_today;
    }

    /**
     * Builds four cells in a fixed order that matches titles[0] to titles[3], so the
     * main_tab_module_titles array must have at least four entries or an
     * ArrayIndexOutOfBoundsException is thrown. Only the first two cells get hint, diffcount and
     * lastcount; the goods cells leave those null, so the view showing them must allow missing
     * values.
     */
    public List<MainTabGridModel> getMainTabGridModelList(Context context){
        String[] titles = context.getResources().getStringArray(R.array.main_tab_module_titles);//首页tab栏标题
        List<MainTabGridModel> data = new ArrayList<>();
        MainTabGridModel mainTabModel;

        mainTabModel = new MainTabGridModel();//订单管理九宫格
        mainTabModel.setIconId(R.drawable.daifa_order_icon);
        mainTabModel.setTitle(titles[0]);
        // The count is the raw string, set before any parsing; the parsed ints are used only for
        // the hint and the diff.
        mainTabModel.setCount(order_count);

        // Integer.valueOf throws NumberFormatException if order_count or order_count_last is null,
        // empty or not integer text, and that aborts building the whole list. For example, "8" and
        // "11" give a count of "8", the decrease hint, a diff of "-3" and a lastcount of "11".
        int num1 = Integer.valueOf(order_count);
        int num2 = Integer.valueOf(order_count_last);
        mainTabModel.setHint(getHint(context,num1,num2));
        mainTabModel.setDiffcount(getDiffcount(num1,num2));
        mainTabModel.setLastcount(order_count_last);
        data.add(mainTabModel);

        // Reuses the local variable for a fresh object; each cell is a new instance, so entries
        // already added to data are not overwritten.
        mainTabModel = new MainTabGridModel();//会员管理九宫格
        mainTabModel.setIconId(R.drawable.order_member_icon);
        mainTabModel.setTitle(titles[1]);
        mainTabModel.setCount(member_count);
        // Same parsing rule as the order cell: member_count and member_count_last must both hold
        // integer text.
        num1 = Integer.valueOf(member_count);
        num2 = Integer.valueOf(member_count_last);
        mainTabModel.setHint(getHint(context,num1,num2));
        mainTabModel.setDiffcount(getDiffcount(num1,num2));
        mainTabModel.setLastcount(member_count_last);
        data.add(mainTabModel);

        // The goods cells show only a count, copied as the raw string with no parsing, so
        // goods_count and goods_count_new cannot cause a parse exception here.
        mainTabModel = new MainTabGridModel();//在售商品九宫格
        mainTabModel.setIconId(R.drawable.goods_on_sale_icon);
        mainTabModel.setTitle(titles[2]);
        mainTabModel.setCount(goods_count);
        data.add(mainTabModel);

        mainTabModel = new MainTabGridModel();//新品九宫格
        mainTabModel.setIconId(R.drawable.new_product_icon);
        mainTabModel.setTitle(titles[3]);
        mainTabModel.setCount(goods_count_new);
        data.add(mainTabModel);

        return data;
    }

    public String getMember_count()
    {
        return member_count;
    }

    public String getMember_count_last()
    {
        return member_count_last;
    }

    public String getOos_count()
    {
        return oos_count;
    }

    public String getOrder_count()
    {
        return order_count;
    }

    public String getOrder_count_last()
    {
        return order_count_last;
    }

    public AmountCount getPending()
    {
        return pending;
    }

    public AmountCount getRefund()
    {
        return refund;
    }

    public String getScan_count()
    {
        return scan_count;
    }

    public String getScan_count_last()
    {
        return scan_count_last;
    }

    public Seller getSeller()
    {
        return seller;
    }

    public String getTimeOfDay()
    {
        return timeOfDay;
    }

    public String getTimeOfMonth()
    {
        return timeOfMonth;
    }

    public String getUnallocation_count()
    {
        return unallocation_count;
    }

    public String getUpload_count()
    {
        return upload_count;
    }

    public String getUpload_count_last()
    {
        return upload_count_last;
    }

    public void setAll_store_pic_turnover(String all_store_pic_turnover)
    {
        this.all_store_pic_turnover = all_store_pic_turnover;
    }

    public void setAllocation_count(String allocation_count)
    {
        this.allocation_count = allocation_count;
    }

    public void setChongzhi_href(String chongzhi_href)
    {
        this.chongzhi_href = chongzhi_href;
    }

    public void setGoods_count(String goods_count)
    {
        this.goods_count = goods_count;
    }

    public void setGoods_count_new(String goods_count_new)
    {
        this.goods_count_new = goods_count_new;
    }

    public void setIncome_amount(String income_amount)
    {
        this.income_amount = income_amount;
    }

    public void setIncome_amount_today(String income_amount_today)
    {
        this.income_amount_today = income_amount_today;
    }

    public void setMember_count(String member_count)
    {
        this.member_count = member_count;
    }

    public void setMember_count_last(String member_count_last)
    {
        this.member_count_last = member_count_last;
    }

    public void setOos_count(String oos_count)
    {
        this.oos_count = oos_count;
    }

    public void setOrder_count(String order_count)
    {
        this.order_count = order_count;
    }

    public void setOrder_count_last(String order_count_last)
    {
        this.order_count_last = order_count_last;
    }

    public void setPending(AmountCount pending)
    {
        this.pending = pending;
    }

    public void setRefund(AmountCount refund)
    {
        this.refund = refund;
    }

    public void setScan_count(String scan_count)
    {
        this.scan_count = scan_count;
    }

    public void setScan_count_last(String scan_count_last)
    {
        this.scan_count_last = scan_count_last;
    }

    public void setSeller(Seller seller)
    {
        this.seller = seller;
    }

    public void setTimeOfDay(String timeOfDay)
    {
        this.timeOfDay = timeOfDay;
    }

    public void setTimeOfMonth(String timeOfMonth)
    {
        this.timeOfMonth = timeOfMonth;
    }

    public void setUnallocation_count(String unallocation_count)
    {
        this.unallocation_count = unallocation_count;
    }

    public void setUpload_count(String upload_count)
    {
        this.upload_count = upload_count;
    }

    public void setUpload_count_last(String upload_count_last)
    {
        this.upload_count_last = upload_count_last;
    }


    /**
     * One grid cell. Every value is a preformatted string ready to show except iconId, which holds
     * a drawable resource id such as R.drawable.daifa_order_icon.
     */
    public static class MainTabGridModel implements BaseModel
    {

        // 提示信息，例如 ‘增长’ 或 ‘减少’
        private String hint;
        // 数量
        private String count;
        // 增长或减少的数量
        private String diffcount;
        // 上期数量
        private String lastcount;
        //icon
        private int iconId;
        //标题
        private String title;

        public String getCount()
        {
            return count;
        }

        public String getDiffcount()
        {
            return diffcount;
        }

        public String getHint()
        {
            return hint;
        }

        public int getIconId()
        {
            return iconId;
        }

        public String getLastcount()
        {
            return lastcount;
        }

        public String getTitle()
        {
            return title;
        }

        public void setCount(String count)
        {
            this.count = count;
        }

        public void setDiffcount(String diffcount)
        {
            this.diffcount = diffcount;
        }

        public void setHint(String hint)
        {
            this.hint = hint;
        }

        public void setIconId(int iconId)
        {
            this.iconId = iconId;
        }

        public void setLastcount(String lastcount)
        {
            this.lastcount = lastcount;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }
    }

    /**
     * Plain holder for the nested seller data; the ids and send_money are ints that default to 0
     * until set.
     */
    public static class Seller implements BaseModel
    {

        private int seller_id;
        private String seller_name;
        private int send_money;
        private int store_id;

        public int getSeller_id()
        {
            return seller_id;
        }

        public String getSeller_name()
        {
            return seller_name;
        }

        public int getSend_money()
        {
            return send_money;
        }

        public int getStore_id()
        {
            return store_id;
        }

        public void setSeller_id(int seller_id)
        {
            this.seller_id = seller_id;
        }

        public void setSeller_name(String seller_name)
        {
            this.seller_name = seller_name;
        }

        public void setSend_money(int send_money)
        {
            this.send_money = send_money;
        }

        public void setStore_id(int store_id)
        {
            this.store_id = store_id;
        }
    }

    /**
     * Pairs an amount with a count. amount is a double, so unlike the BigDecimal prices in the
     * other models it is never scaled or rounded here.
     */
    public static class AmountCount implements BaseModel
    {

        private double amount;
        private int count;

        public double getAmount()
        {
            return amount;
        }

        public int getCount()
        {
            return count;
        }

        public void setAmount(double amount)
        {
            this.amount = amount;
        }

        public void setCount(int count)
        {
            this.count = count;
        }
    }

}
