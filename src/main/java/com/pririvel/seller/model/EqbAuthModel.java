/*
 * Three public String fields, each null until set, with no methods.
 */
package com.pririvel.seller.model;

/**
 * 授权返回的model
 */
public class EqbAuthModel {
    public String authShortUrl;
    public String authFlowId;
    public String authUrl;
}
