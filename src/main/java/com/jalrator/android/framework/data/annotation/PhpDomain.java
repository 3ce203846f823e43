/*
 * Maps the two PHP-side domains to base URLs taken from Endpoint.
 */
package com.jalrator.android.framework.data.annotation;

public enum PhpDomain {
  Default(Endpoint.phpUrl),
  DaiFa(Endpoint.commonApiUrl);

  PhpDomain(String url) {
    this.url = url;
  }

  /**
   * The constants copied these fields only when the enum loaded, so call this after assigning
   * Endpoint.
   */
  public static void init() {
    Default.setUrl(Endpoint.phpUrl);
    DaiFa.setUrl(Endpoint.commonApiUrl);
  }

  private String url;

  public void setUrl(String url) {
    this.url = url;
  }

  public String url() {
    return url;
  }
}
