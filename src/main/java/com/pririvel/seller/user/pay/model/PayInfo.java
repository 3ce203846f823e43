/*
 * Holds a payment response made of a status, a pay type and a paymentcode JSON string.
 * getPaymentCodeInfo parses that JSON string into PaymentCodeInfo on first use and caches it. That
 * object in turn holds an encrypted appinfo string, which getAppInfo decrypts with RSAUtil and
 * parses into AppInfo, also cached. The setters only replace the raw strings, so an object that is
 * already cached is kept.
 */
package com.pririvel.seller.user.pay.model;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.RSAUtil;
import com.jalrator.textile.common.model.BaseModel;

public class PayInfo implements BaseModel {

  private PaymentCodeInfo paymentCodeInfo;
  private String paymentcode;
  private String paytype;
  private String status;

  public PaymentCodeInfo getPaymentCodeInfo() {
    // While the cache is null, every call parses paymentcode again; once a parse succeeds, the
    // same object is returned from then on.
    if (paymentCodeInfo == null) {
      paymentCodeInfo = ZJson.parseObject(paymentcode, PaymentCodeInfo.class);
    }
    return paymentCodeInfo;
  }

  public String getPaymentcode() {
    return paymentcode;
  }

  public String getPaytype() {
    return paytype;
  }

  public String getStatus() {
    return status;
  }

  public void setPaymentcode(String paymentcode) {
    this.paymentcode = paymentcode;
  }

  public void setPaytype(String paytype) {
    this.paytype = paytype;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public static class AppInfo implements BaseModel {
    private String appid;
    private String partnerid;

    public String getAppid() {
      return appid;
    }

    public String getPartnerid() {
      return partnerid;
    }

    public void setAppid(String appid) {
      this.appid = appid;
    }

    public void setPartnerid(String partnerid) {
      this.partnerid = partnerid;
    }
  }

  public static class PaymentCodeInfo implements BaseModel {
    /**
     * appInfo caches the parsed result, while appinfo holds the encrypted text; the two names
     * differ only in case.
     */
    private AppInfo appInfo;
    private String AppSignature;
    private String NonceStr;
    private String PrepayId;
    private String appinfo;
    /**
     * Named packageX because package is a Java keyword; getPackage and setPackage expose it.
     */
    private String packageX;
    private String sign;
    private long TimeStamp;

    public AppInfo getAppInfo() {
      // Without an encrypted string, null is returned and no decryption is tried.
      if (appinfo == null) {
        return null;
      }
      if (appInfo == null) {
        String data = null;
        // Any failure in decrypting or parsing is printed and swallowed, which leaves appInfo
        // null, so the next call tries again.
        try {
          data = new String(RSAUtil.decrypt(appinfo));
          appInfo = ZJson.parseObject(data, AppInfo.class);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      return appInfo;
    }

    public String getAppSignature() {
      return AppSignature;
    }

    public String getNonceStr() {
      return NonceStr;
    }

    public String getPackage() {
      return packageX;
    }

    public String getPrepayId() {
      return PrepayId;
    }

    public String getSign() {
      return sign;
    }

    public long getTimeStamp() {
      return TimeStamp;
    }

    public void setAppSignature(String appSignature) {
      AppSignature = appSignature;
    }

    public void setAppinfo(String appinfo) {
      this.appinfo = appinfo;
    }

    public void setNonceStr(String nonceStr) {
      NonceStr = nonceStr;
    }

    public void setPackage(String packageStr) {
      packageX = packageStr;
    }

    public void setPrepayId(String prepayId) {
      PrepayId = prepayId;
    }

    public void setSign(String sign) {
      this.sign = sign;
    }

    public void setTimeStamp(long timeStamp) {
      TimeStamp = timeStamp;
    }
  }
}
