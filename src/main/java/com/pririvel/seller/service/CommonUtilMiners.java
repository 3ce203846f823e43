/*
 * Declares three image-upload requests that send an UploadFile under the part name "file" and
 * report through the observer passed last. Each names its own BaseDataEntity subclass as dataType,
 * so the front, back and license calls declare separate result model types.
 */
package com.pririvel.seller.service;

import com.pririvel.seller.model.CardBackOcrModel;
import com.pririvel.seller.model.CardFrontOcrModel;
import com.pririvel.seller.model.LicenseOcrModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * JavaApi
 */
public interface CommonUtilMiners extends MinerFactory {

    @JavaApi
    @POST(dataType = CardFrontOcrEntity.class, uri = "/zjf-pays/imgOcr/cardFront")
    DataMiner uploadCardFrontOcr(@File(value = "file") UploadFile file, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(dataType = CardBackOcrEntity.class, uri = "/zjf-pays/imgOcr/cardBack")
    DataMiner uploadCardBackOcr(@File(value = "file") UploadFile file, DataMiner.DataMinerObserver observer);

    /**
     * Adds an Integer type parameter beside the file; because it is a boxed Integer, a caller can
     * pass null.
     */
    @JavaApi
    @POST(dataType = LicenseOcrEntity.class, uri = "/zjf-pays/imgOcr/license")
    DataMiner uploadLicenseOcr(@Param(value = "type") Integer type, @File(value = "file") UploadFile file, DataMiner.DataMinerObserver observer);

    /**
     * Payload wrapper for uploadCardFrontOcr only.
     */
    class CardFrontOcrEntity extends BaseDataEntity<CardFrontOcrModel> {

    }


    class CardBackOcrEntity extends BaseDataEntity<CardBackOcrModel> {
    }

    class LicenseOcrEntity extends BaseDataEntity<LicenseOcrModel> {

    }

}
