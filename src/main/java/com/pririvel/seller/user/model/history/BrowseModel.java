package com.pririvel.seller.user.model.history;

import com.jalrator.textile.common.model.BaseModel;

public class BrowseModel implements BaseModel {
}
