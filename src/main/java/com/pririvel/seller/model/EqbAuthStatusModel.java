/*
 * Plain public-field holder; authStatus is a primitive boolean, so it reads false until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class EqbAuthStatusModel implements BaseModel {
    public String orgId;
    public String name;
    public String storeName;
    public String mobile;
    public boolean authStatus;
}
