/*
 * Gives the Java backend's single domain its base URL, taken from Endpoint.
 */
package com.jalrator.android.framework.data.annotation;

public enum JavaDomain {
  Default(Endpoint.bladeGatewayUrl);

  JavaDomain(String url) {
    this.url = url;
  }

  /**
   * The constant copied the field only when the enum loaded, so this re-reads it.
   */
  public static void init() {
    Default.setUrl(Endpoint.bladeGatewayUrl);
  }

  private String url;

  public void setUrl(String url) {
    this.url = url;
  }

  public String url() {
    return url;
  }
}
