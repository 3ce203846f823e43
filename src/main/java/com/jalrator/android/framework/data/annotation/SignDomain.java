package com.jalrator.android.framework.data.annotation;

/**
 * Signing schemes for @Sign; no Miners method is signed.
 */
public enum SignDomain {
  Default
}
