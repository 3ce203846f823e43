/*
 * Pairs a local file path with its remote URL, both set once by the constructor but left public
 * and reassignable.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class AIGenerateUploadImage implements BaseModel {


    public String localPath;

    public String remoteUrl;

    public AIGenerateUploadImage(String path, String url){
        this.localPath = path;
        this.remoteUrl = url;
    }
}
