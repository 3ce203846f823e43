/*
 * Holds one page of paper requisition data: counters, totals and a time string, a list of
 * OrdersBean entries and a list of RecordsBean entries, each record grouping ItemsBean entries
 * under a days string. An item's paper type code is turned into text by PaperTypeNumEnum.fromType,
 * which scans the constants for a matching type, and getPaperTypeDesc shows "--" when none
 * matches. Everything else is stored and returned unchanged.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PaperRequisitionModel implements BaseModel {

    /**
     * The totals are stored as given; nothing here computes them from the records or checks how
     * they relate to each other.
     */
    private int costTotalNum;
    private int current;
    private boolean hitCount;
    private String lastTime;
    private int leftTotalNum;
    /**
     * Both lists are returned by reference and stay null if never set.
     */
    private ArrayList<OrdersBean> orders;
    private int pages;
    private ArrayList<RecordsBean> records;
    private int recvTotalNum;
    private boolean searchCount;
    private int size;
    private int timeCostTotalNum;
    private int timeLeftTotalNum;
    private int timeRecvTotalNum;
    private int total;

    public PaperRequisitionModel() {
    }

    public int getCostTotalNum() {
        return costTotalNum;
    }

    public int getCurrent() {
        return current;
    }

    public String getLastTime() {
        return lastTime;
    }

    public int getLeftTotalNum() {
        return leftTotalNum;
    }

    public ArrayList<OrdersBean> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public int getRecvTotalNum() {
        return recvTotalNum;
    }

    public int getSize() {
        return size;
    }

    public int getTimeCostTotalNum() {
        return timeCostTotalNum;
    }

    public int getTimeLeftTotalNum() {
        return timeLeftTotalNum;
    }

    public int getTimeRecvTotalNum() {
        return timeRecvTotalNum;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCostTotalNum(int value) {
        costTotalNum = value;
    }

    public void setCurrent(int value) {
        current = value;
    }

    public void setHitCount(boolean value) {
        hitCount = value;
    }

    public void setLastTime(String value) {
        lastTime = value;
    }

    public void setLeftTotalNum(int value) {
        leftTotalNum = value;
    }

    public void setOrders(ArrayList<OrdersBean> value) {
        orders = value;
    }

    public void setPages(int value) {
        pages = value;
    }

    public void setRecords(ArrayList<RecordsBean> value) {
        records = value;
    }

    public void setRecvTotalNum(int value) {
        recvTotalNum = value;
    }

    public void setSearchCount(boolean value) {
        searchCount = value;
    }

    public void setSize(int value) {
        size = value;
    }

    public void setTimeCostTotalNum(int value) {
        timeCostTotalNum = value;
    }

    public void setTimeLeftTotalNum(int value) {
        timeLeftTotalNum = value;
    }

    public void setTimeRecvTotalNum(int value) {
        timeRecvTotalNum = value;
    }

    public void setTotal(int value) {
        total = value;
    }

    /**
     * A nested type separate from OrderLogModel.OrdersBean despite the shared simple name: it
     * holds an int orderId, a single flag and an int warehouseId.
     */
    public static class OrdersBean implements BaseModel {
        private int orderId;
        private boolean single;

        public int getOrderId() {
            return orderId;
        }

        public int getWarehouseId() {
            return warehouseId;
        }

        public boolean isSingle() {
            return single;
        }

        public void setOrderId(int value) {
            orderId = value;
        }

        public void setSingle(boolean value) {
            single = value;
        }

        public void setWarehouseId(int value) {
            warehouseId = value;
        }

        /**
         * Declared below the methods that use it; Java field order does not affect access, and it
         * reads 0 until set.
         */
        private int warehouseId;
    }

    /**
     * Groups the items of one days string; items stays null until setItems runs.
     */
    public static class RecordsBean implements BaseModel {
        public RecordsBean() {
        }

        public String getDays() {
            return days;
        }

        public ArrayList<ItemsBean> getItems() {
            return items;
        }

        public void setDays(String value) {
            days = value;
        }

        public void setItems(ArrayList<ItemsBean> value) {
            items = value;
        }

        private String days;
        private ArrayList<ItemsBean> items;

        /**
         * One line of a record: cost and paper counts with their type codes, all ints that read 0
         * until set.
         */
        public static class ItemsBean
                implements BaseModel {

            public int getCostNum() {
                return costNum;
            }

            public int getCostType() {
                return costType;
            }

            public int getPaperNum() {
                return paperNum;
            }

            public int getPaperType() {
                return paperType;
            }

            /**
             * Looks up the type passed in, not this item's own paperType field. For example, 1
             * finds FOUR_HUNDRED_BOX and returns its desc, while 9 matches no constant and returns
             * "--".
             */
            public String getPaperTypeDesc(int i) {
                PaperTypeNumEnum typeEnum = PaperTypeNumEnum.fromType(i);
                if (typeEnum != null) {
                    return PaperTypeNumEnum.describe(typeEnum);
                } else {
                    return "--";
                }
            }

            public void setCostNum(int value) {
                costNum = value;
            }

            public void setCostType(int value) {
                costType = value;
            }

            public void setPaperNum(int value) {
                paperNum = value;
            }

            public void setPaperType(int value) {
                paperType = value;
            }

            private int costNum;
            private int costType;
            private int paperNum;
            private int paperType;

            public ItemsBean() {
            }
        }
    }

    /**
     * Maps each int type code to a long num and a description. fromType compares the type field
     * rather than the ordinal, so reordering the constants keeps lookups working as long as no two
     * share a type.
     */
    public static enum PaperTypeNumEnum
    {
        /**
         * Constructor arguments are type, num, desc; the types 0 to 3 are unique, so fromType
         * finds at most one match.
         */
        FOUR_HUNDRED_ROLL(0,400L,"400\u578b\u4e00\u5377"),
        FOUR_HUNDRED_BOX(1,24000L,"400\u578b\u4e00\u7bb1"),
        ONE_THOUSAND_ROLL(2,1500L,"1500\u578b\u4e00\u5377"),
        ONE_THOUSAND_BOX(3,45000L,"1500\u578b\u4e00\u7bb1");

        /**
         * Package-private and returns the same value as getDesc; getPaperTypeDesc calls it only
         * after a null check.
         */
        static String describe(PaperTypeNumEnum typeEnum) {
            return typeEnum.desc;
        }

        // Returns null when no constant has the given type.
        public static PaperTypeNumEnum fromType(int i) {
            PaperTypeNumEnum candidate;
            PaperTypeNumEnum allValues[] = values();
            int count = allValues.length;
            int index = 0;
            // candidate is reset to null each pass so that running past the end leaves null. Trace
            // fromType(2): indexes 0 and 1 have types 0 and 1, index 2 matches and
            // ONE_THOUSAND_ROLL is returned; fromType(7) reaches index 4, equal to count, and
            // breaks with null.
            do {
                candidate = null;
                if (index >= count)
                    break;
                candidate = allValues[index];
                if (candidate.type == i)
                    break;
                index++;
            } while (true);
            // Holds either the matching constant or null, never a partly checked value.
            return candidate;
        }

        public String getDesc() {
            return desc;
        }

        public long getNum() {
            return num;
        }

        public int getType() {
            return type;
        }


        private final String desc;
        private final long num;
        private final int type;

        PaperTypeNumEnum(int type, long num, String desc) {
            this.type = type;
            this.num = num;
            this.desc = desc;
        }


    }

}
