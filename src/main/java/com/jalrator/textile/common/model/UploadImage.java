/*
 * Declares no fields or methods; it is an empty BaseModel type.
 */
package com.jalrator.textile.common.model;


public class UploadImage implements BaseModel {
}
