package com.pririvel.seller.user.model.history;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A browsing-history entry (MineMiners.BrowseEntity); nothing reads its fields.
 */
public class BrowseModel implements BaseModel {
}
