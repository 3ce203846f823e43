/*
 * Carries one page of a goods SPU listing: paging values (current page, page size, total and a
 * sort cursor) and the list of records on that page. Each RecordsBean is one SPU with its codes,
 * names, image, status and type values, inventory figures, prices, its nested SKU list and a
 * color-spec model. Apart from the price getters, every member only gets or sets a field. The tag
 * and retail price getters turn null into 0.00 and round other values to two decimals away from
 * zero, and a separate string getter for the retail price lets a view show nothing when no price
 * is set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class GoodsSpuListModel implements BaseModel
{

    /**
     * Paging values are plain ints that default to 0 until set; nothing here checks that current,
     * size and total agree with the number of records.
     */
    private int current;
    private int size;
    private String sortCursor;
    private int total;
    /**
     * Declared as ArrayList, so setRecords needs that concrete type rather than any List; it stays
     * null until set, so callers must check before iterating.
     */
    private ArrayList<RecordsBean> records;

    public int getCurrent()
    {
        return current;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing records through it changes
     * this model.
     */
    public ArrayList<RecordsBean> getRecords()
    {
        return records;
    }

    public int getSize()
    {
        return size;
    }

    public String getSortCursor()
    {
        return sortCursor;
    }

    public int getTotal()
    {
        return total;
    }

    public void setCurrent(int current)
    {
        this.current = current;
    }

    public void setRecords(ArrayList<RecordsBean> records)
    {
        this.records = records;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public void setSortCursor(String sortCursor)
    {
        this.sortCursor = sortCursor;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    /**
     * One SPU row of the page. Its price fields use three types: costPrice is an int,
     * purchasePrice a String, and retailPrice and tagPrice are BigDecimal, so only the last two
     * get the zero default and rounding.
     */
    public static class RecordsBean implements BaseModel
    {

        private WholesaleOrderPlacementColorSpecModel colorSpecModel;
        private int commonSort;
        //创建时间
        private String createTime;
        private int costPrice;
        private String id;
        private String image;
        //库存同步
        private int isSyncInventory;
        //款式尺码是否对应成功
        private int matchOrNot;
        private String productIngredients;
        //采购价
        private String purchasePrice;
        //零售价
        private BigDecimal retailPrice;
        /**
         * The SKUs under this SPU; the getter and setter pass the same list reference through, and
         * it is null until set.
         */
        private List<GoodsSkuListModel> skuList;
        private String spuAbbreviation;
        //商品Spu编码
        private String spuCode;
        private String spuName;
        //商品状态
        private int status;
        //吊牌价
        private BigDecimal tagPrice;
        //商品类型
        private int type;
        //修改时间
        private String updateTime;
        private String uuid;
        private int virtualInventory;
        //可用库存
        private int availableInventory;
        //重量
        private int weight;

        public int getAvailableInventory()
        {
            return availableInventory;
        }

        public WholesaleOrderPlacementColorSpecModel getColorSpecModel()
        {
            return colorSpecModel;
        }

        public int getCommonSort()
        {
            return commonSort;
        }

        public int getCostPrice()
        {
            return costPrice;
        }

        public String getCreateTime()
        {
            return createTime;
        }

        public String getId()
        {
            return id;
        }

        public String getImage()
        {
            return image;
        }

        public int getIsSyncInventory()
        {
            return isSyncInventory;
        }

        public int getMatchOrNot()
        {
            return matchOrNot;
        }

        public String getProductIngredients()
        {
            return productIngredients;
        }

        public String getPurchasePrice()
        {
            return purchasePrice;
        }

        /**
         * Null reads as 0.00; any other value is set to scale 2 with RoundingMode.UP, so 59.901
         * becomes 59.91.
         */
        public BigDecimal getRetailPrice()
        {
            if (retailPrice == null)
            {
                return new BigDecimal("0.00");
            }
            return retailPrice.setScale(2, RoundingMode.UP);
        }

        /**
         * Unlike getRetailPrice, an unset price gives an empty string instead of 0.00, so a view
         * can tell an unset price from a zero one. A set price goes through the same rounding and
         * then String.valueOf, so 99.5 gives "99.50".
         */
        public String getRetailPriceStr() {
            if (retailPrice == null)
            {
                return "";
            }
            return String.valueOf(retailPrice.setScale(2, RoundingMode.UP));
        }

        public List<GoodsSkuListModel> getSkuList()
        {
            return skuList;
        }

        public String getSpuAbbreviation()
        {
            return spuAbbreviation;
        }

        public String getSpuCode()
        {
            return spuCode;
        }

        public String getSpuName()
        {
            return spuName;
        }

        public int getStatus()
        {
            return status;
        }

        /**
         * Same null-to-0.00 and round-up rule as getRetailPrice, but there is no string variant,
         * so through this getter an unset tag price looks the same as a zero one.
         */
        public BigDecimal getTagPrice()
        {
            if (tagPrice == null)
            {
                return new BigDecimal("0.00");
            }
            return tagPrice.setScale(2, RoundingMode.UP);
        }

        public int getType()
        {
            return type;
        }

        public String getUpdateTime()
        {
            return updateTime;
        }

        public String getUuid()
        {
            return uuid;
        }

        public int getVirtualInventory()
        {
            return virtualInventory;
        }

        /**
         * weight is an int here, not a double as in GoodsSpecSizeModel, so it cannot hold a
         * fractional value.
         */
        public int getWeight()
        {
            return weight;
        }

        public void setAvailableInventory(int availableInventory)
        {
            this.availableInventory = availableInventory;
        }

        public void setColorSpecModel(WholesaleOrderPlacementColorSpecModel colorSpecModel)
        {
            this.colorSpecModel = colorSpecModel;
        }

        public void setCommonSort(int commonSort)
        {
            this.commonSort = commonSort;
        }

        public void setCostPrice(int costPrice)
        {
            this.costPrice = costPrice;
        }

        public void setCreateTime(String createTime)
        {
            this.createTime = createTime;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setImage(String image)
        {
            this.image = image;
        }

        public void setIsSyncInventory(int isSyncInventory)
        {
            this.isSyncInventory = isSyncInventory;
        }

        public void setMatchOrNot(int matchOrNot)
        {
            this.matchOrNot = matchOrNot;
        }

        public void setProductIngredients(String productIngredients)
        {
            this.productIngredients = productIngredients;
        }

        public void setPurchasePrice(String purchasePrice)
        {
            this.purchasePrice = purchasePrice;
        }

        public void setRetailPrice(BigDecimal retailPrice)
        {
            this.retailPrice = retailPrice;
        }

        public void setSkuList(List<GoodsSkuListModel> skuList)
        {
            this.skuList = skuList;
        }

        public void setSpuAbbreviation(String spuAbbreviation)
        {
            this.spuAbbreviation = spuAbbreviation;
        }

        public void setSpuCode(String spuCode)
        {
            this.spuCode = spuCode;
        }

        public void setSpuName(String spuName)
        {
            this.spuName = spuName;
        }

        public void setStatus(int status)
        {
            this.status = status;
        }

        public void setTagPrice(BigDecimal tagPrice)
        {
            this.tagPrice = tagPrice;
        }

        public void setType(int type)
        {
            this.type = type;
        }

        public void setUpdateTime(String updateTime)
        {
            this.updateTime = updateTime;
        }

        public void setUuid(String uuid)
        {
            this.uuid = uuid;
        }

        public void setVirtualInventory(int virtualInventory)
        {
            this.virtualInventory = virtualInventory;
        }

        public void setWeight(int weight)
        {
            this.weight = weight;
        }
    }
}
