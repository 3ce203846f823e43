// Stand-in for Chinaums pay (com.chinaums.pppay), which is not served: a payment request.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    /** The order, as JSON. */
    public String a;
    /** The pay channel. */
    public String b;
}
