/*
 * Declares the server's HTTP endpoints as a Retrofit interface, each path relative to the base URL
 * the Retrofit instance is built with. Most calls are form posts: @FormUrlEncoded with @FieldMap
 * sends every map entry as a form field in the request body. getCurrentUserMsg, queryAgentProfits
 * and queryAgentHotels post with no body, and getCityMsgList is a plain GET without parameters.
 * Every method returns an RxJava Observable, so nothing is sent until a caller subscribes.
 */
package com.teltevik.sharehotel.net;

import com.teltevik.sharehotel.net.response.AuthPasswordResp;
import com.teltevik.sharehotel.net.response.CheckForUpdateResp;
import com.teltevik.sharehotel.net.response.GetCurrentUserMsgResp;
import com.teltevik.sharehotel.net.response.GetHotelCitisResp;
import com.teltevik.sharehotel.net.response.GetHotelListResp;
import com.teltevik.sharehotel.net.response.GetHotelMsgResp;
import com.teltevik.sharehotel.net.response.GetHotelRoomListResp;
import com.teltevik.sharehotel.net.response.GetHotelRoomMsgResp;
import com.teltevik.sharehotel.net.response.GetVerifyCodeResp;
import com.teltevik.sharehotel.net.response.LoginResp;
import com.teltevik.sharehotel.net.response.PayForOrderResp;
import com.teltevik.sharehotel.net.response.QueryAgentHotels;
import com.teltevik.sharehotel.net.response.QueryAgentProfitsResp;
import com.teltevik.sharehotel.net.response.QueryBannerResp;
import com.teltevik.sharehotel.net.response.QueryOrdersResp;
import com.teltevik.sharehotel.net.response.RegistResp;
import com.teltevik.sharehotel.net.response.Response;
import com.teltevik.sharehotel.net.response.SubmitOrderMsgResp;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Each method maps one path to one response type, and several share types: createRechargeRecord
 * and payForOrder both yield PayForOrderResp, modifyPassWord and modifyPhone both yield
 * AuthPasswordResp, and doShareBeansDonation and doAgentForWithdrawals yield the plain Response.
 * Retrofit rejects a field map holding a null key or value, so callers must leave such entries out
 * rather than pass null. getCityMsgList returns the same GetHotelCitisResp type that
 * SelectProvinceFragment reads from its cache.
 */
public interface ApiMethod {

        /**
         * 登陆
         *
         * @param map
         * @return
         */
        @FormUrlEncoded
        @POST("login.htm")
        Observable<LoginResp> login(@FieldMap Map<String, Object> map);

        /**
         * 获取当前用户信息
         * @return
         */
        @POST("getCurrentUserMsg.htm")
        Observable<GetCurrentUserMsgResp> getCurrentUserMsg();

        /**
         * (异步)生成充值记录
         * @param map
         * @return
         */
        @FormUrlEncoded
        @POST("createRechargeRecord.htm")
        Observable<PayForOrderResp> createRechargeRecord(@FieldMap Map<String, Object> map);

        /**
         * 轮播图请求接口
         * @param map
         * @return
         */
        @FormUrlEncoded
        @POST("queryAdvertisementBanner.htm")
        Observable<QueryBannerResp> queryAdvertisementBanner(@FieldMap Map<String, Object> map);

    /**
     * 注册接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("register.htm")
    Observable<RegistResp> register(@FieldMap Map<String, Object> map);

    /**
     * 获取手机验证码接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("getVerifyCode.htm")
    Observable<GetVerifyCodeResp> getVerifyCode(@FieldMap Map<String, Object> map);


    /**
     * 修改密码接口
     */
    @FormUrlEncoded
    @POST("modify.htm")
    Observable<AuthPasswordResp> modifyPassWord(@FieldMap Map<String, Object> map);
    /**
     * 修改手机接口
     */
    @FormUrlEncoded
    @POST("modifyPhone.htm")
    Observable<AuthPasswordResp> modifyPhone(@FieldMap Map<String, Object> map);

    /**
     * 获取酒店列表
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("getHotelList.htm")
    Observable<GetHotelListResp> getHotelList(@FieldMap Map<String, Object> map);

    /**
     * 获取所有城市接口
     */
    @GET("getHotelCities.htm")
    Observable<GetHotelCitisResp> getCityMsgList();

    /**
     * 获取检查更新
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("checkAppVersionMsg.htm")
    Observable<CheckForUpdateResp> checkForUpdate(@FieldMap Map<String, Object> map);

    /**
     * 获取酒店详情
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("getHotelMsg.htm")
    Observable<GetHotelMsgResp> getHotelMsg(@FieldMap Map<String, Object> map);

    /**
     * 获取所有房间接口
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("getHotelRoomList.htm")
    Observable<GetHotelRoomListResp> getHotelRoomList(@FieldMap Map<String, Object> map);

    /**
     * 获取房间详情接口
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("getHotelRoomMsg.htm")
    Observable<GetHotelRoomMsgResp> getHotelRoomMsg(@FieldMap Map<String, Object> map);

    /**
     * 提交订单
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("submitOrderMsg.htm")
    Observable<SubmitOrderMsgResp> submitOrderMsg(@FieldMap Map<String, Object> map);

    /**
     * 代理商赠送智享豆
     * @param map
     */
    @FormUrlEncoded
    @POST("doShareBeansDonation.htm")
    Observable<Response> doShareBeansDonation(@FieldMap Map<String, Object> map);

    /**
     * 第三方支付
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("payForOrderWithWeChatOrAlipay.htm")
    Observable<PayForOrderResp> payForOrder(@FieldMap Map<String, Object> map);

    /**
     * 查看订单详情
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("queryOrders.htm")
    Observable<QueryOrdersResp> queryOrders(@FieldMap Map<String,Object> map);

    /**
     * 代理商提现
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("doAgentForWithdrawals.htm")
    Observable<Response> doAgentForWithdrawals(@FieldMap Map<String,Object> map);

    /**
     * 查询代理商收益
     * @return
     */

    @POST("queryAgentProfits.htm")
    Observable<QueryAgentProfitsResp> queryAgentProfits();

    /**
     * 查询创建的酒店
     * @return
     */

    @POST("queryAgentHotels.htm")
    Observable<QueryAgentHotels> queryAgentHotels();
}
