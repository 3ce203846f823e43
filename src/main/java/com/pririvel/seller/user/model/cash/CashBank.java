/*
 * A model with no fields or methods; it only implements BaseModel.
 */
package com.pririvel.seller.user.model.cash;

import com.jalrator.textile.common.model.BaseModel;

public class CashBank implements BaseModel {
}
