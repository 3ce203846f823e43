package com.jalrator.android.framework.data.annotation;

public enum NodeJsDomain {
  Default(Endpoint.NODE_JS_DEFAULT),
  NEW_Default(Endpoint.NODE_JS_NEW_DEFAULT),
  NODE_JS_ORI(Endpoint.NODE_JS_ORI),
  PHP_LARAVEL(Endpoint.PHP_LARAVEL),
  NODE_JS_SHOP(Endpoint.NODE_JS_SHOP),
  NODE_JS_OLD(Endpoint.NODE_JS_OLD);

  NodeJsDomain(String url) {
    this.url = url;
  }

  /**
   * Puts every constant back to its Endpoint url, undoing earlier setUrl calls.
   */
  public static void init() {
    Default.setUrl(Endpoint.NODE_JS_DEFAULT);
    NEW_Default.setUrl(Endpoint.NODE_JS_NEW_DEFAULT);
    NODE_JS_ORI.setUrl(Endpoint.NODE_JS_ORI);
    PHP_LARAVEL.setUrl(Endpoint.PHP_LARAVEL);
    NODE_JS_OLD.setUrl(Endpoint.NODE_JS_OLD);
    NODE_JS_SHOP.setUrl(Endpoint.NODE_JS_SHOP);
  }

  private String url;

  /**
   * Changes shared enum state, so every user of this constant sees the new url.
   */
  public void setUrl(String url) {
    this.url = url;
  }

  public String url() {
    return url;
  }
}
