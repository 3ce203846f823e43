/*
 * Declares the request that fetches the parameters a payment method needs, for the H5 pay flow.
 * The framework builds the call from the annotations and delivers an OldPayInfoEntity wrapping
 * H5PayInfo to the observer.
 */
package com.jalrator.textile.common.service;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.h5.H5PayInfo;

/**
 * 获取该支付方式需要的支付参数等
 */
public interface H5PayMiners extends MinerFactory {

    /**
     * The fixed query selects the member_payment pay operation, and the caller's map is added as
     * further parameters.
     */
    @GET(uri = "?act=member_payment&op=pay&getpaymentcode=1",
            dataType = H5PayMiners.OldPayInfoEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_OLD)
    DataMiner getPayInfo(
            @MapParam ArrayMap<String, String> params,
            DataMiner.DataMinerObserver observer);

    public static class OldPayInfoEntity extends BaseDataEntity<H5PayInfo> {
    }
}
