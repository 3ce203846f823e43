package com.jalrator.textile.common.model;

/**
 * Marker of the app's data models (server JSON beans).
 */
public interface BaseModel {
}
