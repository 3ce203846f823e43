/*
 * A model with no fields or methods; it only implements BaseModel.
 */
package com.pririvel.seller.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

public class ChongZhiModel implements BaseModel {
}
