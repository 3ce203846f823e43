/*
 * Six public static mutable flags, all starting true; a single assignment changes the value seen
 * by every class that reads them.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class ProductInfo implements BaseModel {

    public static boolean showSkuCode = true;
    public static boolean showBarCode = true;
    public static boolean showSpuCode = true;
    public static boolean showImage = true;
    public static boolean showSkuSpec = true;
    public static boolean showName = true;

}
