/*
 * Holds one image path string, readable as a public field or through getImagePath.
 */
package com.pririvel.seller.event;

public class UploadImageEvent {
    public String imagePath;

    public UploadImageEvent(String imagePath){
        this.imagePath = imagePath;
    }

    public String getImagePath(){
        return imagePath;
    }
}
