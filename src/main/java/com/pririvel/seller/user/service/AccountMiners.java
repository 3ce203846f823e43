/*
 * Declares the account requests as annotated interface methods. Each one gives an HTTP verb, a
 * uri, a backend marker (@NodeJS, sometimes with a NodeJsDomain, or @JavaApi) and the entity class
 * the reply is read into. A caller gets an implementation with
 * ZData.getFactory(AccountMiners.class), calls a method with its arguments and a
 * DataMinerObserver, then runs the returned DataMiner with execute(), as SendCodeView does for
 * getCaptcha. Arguments go out either one by one under their @Param names or as a whole map
 * through @MapParam. The nested entity classes pin the generic payload type of BaseDataEntity so
 * that dataType can name it.
 */
package com.pririvel.seller.user.service;

import androidx.collection.ArrayMap;

import com.pririvel.seller.user.model.account.AccountSetting;
import com.pririvel.seller.user.model.account.BillModel;
import com.pririvel.seller.user.model.account.ChongZhiModel;
import com.pririvel.seller.user.model.account.FastUser;
import com.pririvel.seller.user.model.account.RechargeModel;
import com.pririvel.seller.user.model.account.WarehouseModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.model.ErpToken;
import com.jalrator.textile.common.model.User;

import java.util.ArrayList;
import java.util.HashMap;

public interface AccountMiners extends MinerFactory {

    @NodeJS
    @POST(dataType = UserEntity.class,uri = "/v1/login/signin")
    DataMiner signIn(@Param("userinfo") String userinfo,
                     @Param("password") String password,
                     @Param("logintype") String logintype, DataMiner.DataMinerObserver observer);

    /**
     * The :type and :phone parameter names match the placeholders in the uri. SendCodeView calls
     * this with itself as the observer and with setShowLoading(false).
     */
    @GET(dataType = BaseDataEntity.class,uri = "/v1/sms/getcaptcha/:type/:phone")
    @NodeJS
    DataMiner getCaptcha(@Param(":type") String captchaType, @Param(":phone") String phoneNum, DataMiner.DataMinerObserver observer);

    @NodeJS
    @POST(dataType = BaseDataEntity.class,uri = "/v1/login/register")
    DataMiner register(@Param("mobile") String mobile,
                       @Param("password") String password,
                       @Param("code") String code, DataMiner.DataMinerObserver observer);

    @NodeJS
    @POST(dataType = BaseDataEntity.class,uri = "/v1/login/forgotpassword")
    DataMiner resetPassword(@Param("username") String mobile,
                            @Param("newpassword") String password,
                            @Param("code") String code, DataMiner.DataMinerObserver observer);

    @NodeJS
    @POST(dataType = UserEntity.class,uri = "/v1/login/smslogin")
    DataMiner signInBySms(@Param("phone") String mobile,
                          @Param("code") String code, DataMiner.DataMinerObserver observer);

    /**
     * Unlike the form-style calls, this one gives an explicit JSON content type and takes every
     * field from the map, so the caller chooses the keys. The reply payload is a Boolean.
     */
    @JavaApi
    @POST(dataType = ISPosEntity.class,uri = "/erp-pos/login/pos",contentType = "application/json; charset=utf-8")
    DataMiner posSignIn(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    @NodeJS
    @POST(dataType = UserEntity.class,uri = "/v1/login/bindphone")
    DataMiner bindPhone(@Param("mobile") String mobile,
                        @Param("code") String code,
                        @Param("openid") String openId, DataMiner.DataMinerObserver observer);

    /**
     * The third argument is sent under the name checkCode.
     */
    @NodeJS
    @POST(dataType = BaseDataEntity.class,uri = "/v1/member/account/updatephone")
    DataMiner updatePhone(@Param("newPhone") String newPhone,
                          @Param("newCode") String newCode,
                          @Param("checkCode")String chechCode, DataMiner.DataMinerObserver observer);


    /**
     * A GET whose query values all come from the map. The reply is a list of WarehouseModel.
     */
    @JavaApi
    @GET(dataType = WarehouseTagEntity.class, uri = "/zjf-wms/kx/warehouse/list")
    DataMiner getWarehouseList(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);



    @NodeJS(value = NodeJsDomain.PHP_LARAVEL)
    @POST(dataType = ErpTokenEntity.class, uri = "/member/get_erp_token")
    DataMiner getErpToken(@Param("member_name") String member_name,
                          @Param("member_type") String member_type,
                          DataMiner.DataMinerObserver observer);

    /**
     * Declared with the plain BaseDataEntity, so no typed payload class is named for the user
     * detail.
     */
    @JavaApi
    @GET(dataType = BaseDataEntity.class,uri = "/zjf-oms/user/detail")
    DataMiner getUserDetail(@Param("tenantCode") String tenantCode,
                          DataMiner.DataMinerObserver observer);

    /**
     * Takes nothing but the observer and reads the same User payload as signIn.
     */
    @NodeJS
    @GET(dataType = UserEntity.class, uri = "/v1/member/memberinfo")
    DataMiner getMemberInfo(DataMiner.DataMinerObserver observer);


    @JavaApi
    @GET(dataType = BaseDataEntity.class, uri = "/blade-user/phone/getCode")
    DataMiner getPhoneCode(@Param("mobile") String mobile,
                           @Param("type") String type,
                           @Param("appType") String appType,
                           DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * The reply is read as a list of AccountSetting.
     */
    @NodeJS
    @GET(dataType = SettingMenusEntity.class, uri = "/v1/member/account/settingmenus")
    DataMiner getSettingMenus(DataMiner.DataMinerObserver observer);

    @NodeJS
    @GET(dataType = BaseDataEntity.class, uri = "/v1/member/account/safetycheck")
    DataMiner checkSafety(@Param("code") String code,
                          DataMiner.DataMinerObserver dataMinerObserver);

    @NodeJS
    @POST(dataType = BaseDataEntity.class,uri = "/v1/member/account/edit")
    DataMiner editAccount(@MapParam HashMap<String,String> params,
                          DataMiner.DataMinerObserver observer);

    @NodeJS
    @POST(dataType = BaseDataEntity.class,uri = "/v1/member/account/updatepaypassword")
    DataMiner updatePayPassword(@Param("newPayPassword") String password,
                                @Param("code") String code,
                                DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Empty subclasses like this one only fix BaseDataEntity's type argument. A concrete subclass
     * keeps that argument at runtime, where a bare generic type would be erased.
     */
    class UserEntity extends BaseDataEntity<User> {

    }



    class FastUserEntity extends BaseDataEntity<FastUser> {

    }



    class RechargeEntity extends BaseDataEntity<RechargeModel> {

    }



    class ChongZhiEntity extends BaseDataEntity<ChongZhiModel> {

    }



    class BillEntity extends BaseDataEntity<BillModel> {

    }



    class SettingMenusEntity extends BaseDataEntity<ArrayList<AccountSetting>> {

    }



    class ErpTokenEntity extends BaseDataEntity<ErpToken> {

    }

    /**
     * The payload is a single Boolean, the type posSignIn reads.
     */
    class ISPosEntity extends BaseDataEntity< Boolean> {

    }

    class WarehouseTagEntity extends BaseDataEntity< ArrayList<WarehouseModel> > {

    }
}
