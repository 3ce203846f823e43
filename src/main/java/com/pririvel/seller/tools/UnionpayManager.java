/*
 * Starts seller-account recharges by one of two routes: a prepay request to the server whose reply
 * opens the Alipay app or the UnifyPay plugin, or a launch of a WeChat mini program that handles
 * payment itself. The single instance keeps no state, and each public method returns at once; the
 * payment screen appears later, and no result is reported back through this class. Each route has
 * a variant that differs only in sending orderSrc 500 instead of 5.
 */
package com.pririvel.seller.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pririvel.seller.model.PrePayModel;
import com.pririvel.seller.service.UnionPayMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.TaskUtil;

import java.math.BigDecimal;

public class UnionpayManager {

  /**
   * The holder class is initialised, and the instance created, on the first getInstance() call;
   * JVM class initialisation makes that happen once even with concurrent callers.
   */
  private static class Holder {

    private static UnionpayManager instance = new UnionpayManager();

    static UnionpayManager getInstance() {
      return instance;
    }
  }

  public static UnionpayManager getInstance() {
    return Holder.getInstance();
  }

  private UnionpayManager() {

  }

  private void requestUnionPayRecharge(final Context context, String accountNo, String payOrderSn,
      final int payMeth, BigDecimal payAmount, BigDecimal freeAmount) {
    ArrayMap<String, Object> params = new ArrayMap<>();

    // Order fields go into their own map, which is serialised to JSON and sent as the single
    // "data" parameter.
    SimpleArrayMap<String, Object> data = new ArrayMap<>();
    // orderSrc 5 marks this route; requestUnionPayRechargeAlt sends 500 and is otherwise
    // identical.
    data.put("orderSrc", 5);
    data.put("payAmount", payAmount);
    data.put("freeAmount", freeAmount);
    data.put("payMeth", payMeth);
    data.put("accountNo", accountNo);
    data.put("payOrderSn", payOrderSn);
    data.put("goodsName", "充值");
    data.put("supportYiBao", 1);

    params.put("data", ZJson.toJson(data));

    DataMiner dataMiner = ZData.getFactory(UnionPayMiners.class)
        .prepayRecharge(params, new DataMiner.DataMinerObserver() {
          @Override
          public void onDataSuccess(DataMiner dataMiner) {
            UnionPayMiners.PrePayEntity prePayEntity = (UnionPayMiners.PrePayEntity) dataMiner
                .getData();
            // The reply is read on the callback's thread, but launching is posted to the main
            // thread because it starts an activity and may show a Toast; a null responseData ends
            // the flow silently.
            final PrePayModel responseData = prePayEntity.getResponseData();
            TaskUtil.postMain(new Runnable() {
              @Override
              public void run() {
                if (responseData != null) {
                  launchPayment(context, responseData);
                }
              }
            });
          }

          @Override
          public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
            // Failures are only logged; the caller is not told.
            Log.e("UnionpayManager", "onDataError");
            return false;
          }
        });

    dataMiner.setShowLoading(false).execute();
  }
  private void requestUnionPayRechargeAlt(final Context context, String accountNo, String payOrderSn,
                                          final int payMeth, BigDecimal payAmount, BigDecimal freeAmount) {
    ArrayMap<String, Object> params = new ArrayMap<>();

    SimpleArrayMap<String, Object> data = new ArrayMap<>();
    // Same request as requestUnionPayRecharge except for this orderSrc value.
    data.put("orderSrc", 500);
    data.put("payAmount", payAmount);
    data.put("freeAmount", freeAmount);
    data.put("payMeth", payMeth);
    data.put("accountNo", accountNo);
    data.put("payOrderSn", payOrderSn);
    data.put("goodsName", "充值");
    data.put("supportYiBao", 1);

    params.put("data", ZJson.toJson(data));

    DataMiner dataMiner = ZData.getFactory(UnionPayMiners.class)
        .prepayRecharge(params, new DataMiner.DataMinerObserver() {
          @Override
          public void onDataSuccess(DataMiner dataMiner) {
            UnionPayMiners.PrePayEntity prePayEntity = (UnionPayMiners.PrePayEntity) dataMiner
                .getData();
            final PrePayModel responseData = prePayEntity.getResponseData();
            TaskUtil.postMain(new Runnable() {
              @Override
              public void run() {
                if (responseData != null) {
                  launchPayment(context, responseData);
                }
              }
            });
          }

          @Override
          public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
            Log.e("UnionpayManager", "onDataError");
            return false;
          }
        });

    dataMiner.setShowLoading(false).execute();
  }

  private void launchPayment(Context context, PrePayModel prePayModel) {
    // Channel 22 opens the Alipay app with the returned QR code; every other channel goes through
    // the UnifyPay plugin.
    if (prePayModel.getPayChannel() == 22) {
      String alipays = "alipays://platformapi/startapp?saId=10000007&qrcode=" + prePayModel.getQrCode();
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(alipays));
      // startActivity throws when no installed app handles the alipays scheme; that is caught and
      // turned into a Toast asking the user to check for Alipay.
      try {
        context.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
        Toast.makeText(context, "打开支付宝失败，请检查是否安装支付宝", Toast.LENGTH_SHORT).show();
      }
    } else {
      // The whole prepay model is serialised to JSON and placed in the request together with the
      // fixed value "02" before it is handed to the plugin.
      String json = ZJson.toJson(prePayModel);

      UnifyPayRequest payRequest = new UnifyPayRequest();
      payRequest.b = "02";
      payRequest.a = json;

      UnifyPayPlugin.b(context).f(payRequest);
    }
  }

  private void launchWeChatMiniProgram(Context context, String accountNo, String payOrderSn,
      BigDecimal payAmount, BigDecimal freeAmount) {
    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
    // Order values are concatenated into the page query; BigDecimal.toString keeps scale, so an
    // amount of 100.50 is sent as 100.50. orderSrc=5 and payMeth=10 are fixed here.
    req.path =
        "pages/pay/pay?accountNo=" + accountNo + "&payOrderSn=" + payOrderSn
            + "&payAmount=" + payAmount + "&freeAmount=" + freeAmount + "&orderSrc=5&payMeth=10";  //拉起小程序页面的可带参路径
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
    api.sendReq(req);
  }

  private void launchWeChatMiniProgramAlt(Context context, String accountNo, String payOrderSn,
                                          BigDecimal payAmount, BigDecimal freeAmount) {
    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
    // Differs from launchWeChatMiniProgram only in orderSrc=500.
    req.path =
        "pages/pay/pay?accountNo=" + accountNo + "&payOrderSn=" + payOrderSn
            + "&payAmount=" + payAmount + "&freeAmount=" + freeAmount + "&orderSrc=500&payMeth=10";  //拉起小程序页面的可带参路径
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
    api.sendReq(req);
  }

  /**
   * Fixes payMeth at 5 for the server prepay route.
   */
  public void rechargeUnionPay(Context context, String accountNo, String payOrderSn,
      BigDecimal payAmount, BigDecimal freeAmount) {
    requestUnionPayRecharge(context, accountNo, payOrderSn, 5, payAmount, freeAmount);
  }

  /**
   * Server prepay route with orderSrc 500 and payMeth 5.
   */
  public void rechargeUnionPayAlt(Context context, String accountNo, String payOrderSn,
                                  BigDecimal payAmount, BigDecimal freeAmount) {
    requestUnionPayRechargeAlt(context, accountNo, payOrderSn, 5, payAmount, freeAmount);
  }

  /**
   * Skips the server and opens the mini program directly with the same order values.
   */
  public void rechargeWeChat(Context context, String accountNo, String payOrderSn,
      BigDecimal payAmount, BigDecimal freeAmount) {
    launchWeChatMiniProgram(context, accountNo, payOrderSn, payAmount, freeAmount);
  }

  /**
   * Mini-program route with orderSrc 500.
   */
  public void rechargeWeChatAlt(Context context, String accountNo, String payOrderSn,
                                BigDecimal payAmount, BigDecimal freeAmount) {
    launchWeChatMiniProgramAlt(context, accountNo, payOrderSn, payAmount, freeAmount);
  }
}
