package com.pririvel.seller.model;

/**
 * title 分配汇总展示
 */

public class PickingSumModel {

      /**
       * All summary values are Strings, so parse them before comparing or adding.
       */
      public String customerCount;    //客户个数
      public String batchCount;       //批次数
      public String waitPickUpCount;   //待提货数量
      public String allocationRecordAmount; //分配金额
      public String allocationRecordCount; //分配数量
}
