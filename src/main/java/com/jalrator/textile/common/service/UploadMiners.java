/*
 * Declares the image upload request and the result types that describe its response. uploadImage
 * posts one file with name and op parameters to the DaiFa PHP domain, and the framework reads the
 * reply as an UploadImageEntity. UplaodImgaeParser turns a raw JSON body into that same entity,
 * using the response status to report success, a server message or an empty reply.
 */
package com.jalrator.textile.common.service;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.JsonParser;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.PHP;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.annotation.PhpDomain;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.UploadImage;

import java.util.ArrayList;

public interface UploadMiners extends MinerFactory {
    /**
     * The file goes in the "imgupload" part; params adds any extra form fields.
     */
    @POST(uri = "goods", dataType = UploadMiners.UploadImageEntity.class)
    @PHP(PhpDomain.DaiFa)
    DataMiner uploadImage(@Param("name") String paramName,
               @File("imgupload") UploadFile file,
               @Param("op") String op,
               @MapParam ArrayMap<String, String> params,
               DataMiner.DataMinerObserver observer);

    /**
     * Wraps a single UploadImage instead of the URL list that uploadImage returns.
     */
    public static class UploadImagePhpEntity extends BaseDataEntity<UploadImage>  {
        public UploadImagePhpEntity() {
            super();
        }
    }

    public static class UploadImageEntity extends BaseDataEntity<ArrayList<String>> {
    }

    /**
     * Status 0 means the body parsed as a string array, for example "[\"a.jpg\"]" gives data
     * ["a.jpg"]; 1 means it did not, and the raw body becomes the message; -1 means an empty body.
     */
    public static class UplaodImgaeParser implements JsonParser {
        @Override
        public Object parse(String json) {
            UploadImageEntity dataEntity = new UploadImageEntity();
            if (StringUtil.isNotEmpty(json)) {
                ArrayList<String> res = ZJson.parseArray(json, String.class);
                if (res != null) {
                    dataEntity.setResponseStatus(0);
                    dataEntity.setResponseData(res);
                } else {
                    // 错误信息
                    dataEntity.setResponseStatus(1);
                    dataEntity.setResponseMsg(json);
                }
            } else {
                dataEntity.setResponseStatus(-1);
            }

            return dataEntity;
        }
    }

}
