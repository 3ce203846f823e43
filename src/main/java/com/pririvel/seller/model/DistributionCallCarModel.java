/*
 * Declares a BaseModel type with no fields or methods of its own.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class DistributionCallCarModel implements BaseModel {
}
