/*
 * Binds six constants to base urls read from Endpoint fields and keeps each url in a mutable field
 * shared by every user of that constant.
 */
package com.jalrator.android.framework.data.annotation;

public enum NodeJsDomain {
  Default(Endpoint.nodeJsUrl),
  NEW_Default(Endpoint.extApiUrl),
  NODE_JS_ORI(Endpoint.apiUrl),
  PHP_LARAVEL(Endpoint.phpApiUrl),
  NODE_JS_SHOP(Endpoint.shopUrl),
  NODE_JS_OLD(Endpoint.mobileUrl);

  NodeJsDomain(String url) {
    this.url = url;
  }

  /**
   * Copies the current Endpoint values into all six constants again, so calling it after those
   * fields change refreshes the urls.
   */
  public static void init() {
    Default.setUrl(Endpoint.nodeJsUrl);
    NEW_Default.setUrl(Endpoint.extApiUrl);
    NODE_JS_ORI.setUrl(Endpoint.apiUrl);
    PHP_LARAVEL.setUrl(Endpoint.phpApiUrl);
    NODE_JS_OLD.setUrl(Endpoint.mobileUrl);
    NODE_JS_SHOP.setUrl(Endpoint.shopUrl);
  }

  private String url;

  public void setUrl(String url) {
    this.url = url;
  }

  public String url() {
    return url;
  }
}
