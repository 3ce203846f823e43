/*
 * Request declaration for ZData: fetchDetail builds a DataMiner that sends a GET to a fixed
 * article path, parses the reply as PrivacyStateDetailEntity and notifies the given observer.
 */
package com.pririvel.seller.user.service;

import com.pririvel.seller.user.model.PrivacyStateDetailModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface PrivacyStateMiners extends MinerFactory {
    /**
     * Fetches the privacy statement article.
     */
    @NodeJS
    @GET(uri = "/v1/article/detail/799", dataType = PrivacyStateDetailEntity.class)
    DataMiner fetchDetail(DataMiner.DataMinerObserver observer);

    /**
     * Binds BaseDataEntity's type parameter to PrivacyStateDetailModel for the dataType named
     * above.
     */
    class PrivacyStateDetailEntity extends BaseDataEntity<PrivacyStateDetailModel> {

    }
}
