/*
 * Gives the app one shared entry point for its HTTP API: each public method turns its arguments
 * into a request entity's field map, calls the matching ApiMethod endpoint and hands the resulting
 * Observable to applyCompose. Every call first runs createApiMethod, which builds a new
 * OkHttpClient and Retrofit, so the user id, token and nick name headers are taken from
 * UserManager at that moment. applyCompose refuses to start a request when the device is offline,
 * passes each reply through its own filterData, moves the work onto the schedulers from
 * SchedulersCompat and shows API error messages as toasts. Replies are parsed by Gson, with JSON
 * null strings read as empty strings, except where an endpoint is declared to return a plain
 * String.
 */
package com.teltevik.sharehotel.net;

import android.text.TextUtils;
import android.util.Log;

import com.comm.library.util.Logger;
import com.comm.library.util.NetworkUtils;
import com.comm.library.util.SslUtils;
import com.teltevik.sharehotel.NativeApplication;
import com.teltevik.sharehotel.net.request.CheckForUpdateEntity;
import com.teltevik.sharehotel.net.request.DoAgentForWithdrawalsEntity;
import com.teltevik.sharehotel.net.request.GetHotelListEntity;
import com.teltevik.sharehotel.net.request.GetHotelMsgEntity;
import com.teltevik.sharehotel.net.request.GetHotelRoomListEntity;
import com.teltevik.sharehotel.net.request.GetHotelRoomMsgEntity;
import com.teltevik.sharehotel.net.request.GetVerifyCodeEntity;
import com.teltevik.sharehotel.net.request.LoginEntity;
import com.teltevik.sharehotel.net.request.ModifyPhoneEntity;
import com.teltevik.sharehotel.net.request.PayForOrderEntity;
import com.teltevik.sharehotel.net.request.QueryBannerEntity;
import com.teltevik.sharehotel.net.request.QueryOrdersEntity;
import com.teltevik.sharehotel.net.request.RechargoMoneyEntity;
import com.teltevik.sharehotel.net.request.RegistEntity;
import com.teltevik.sharehotel.net.request.ShareBeansDonationEntity;
import com.teltevik.sharehotel.net.request.SubmitOrderMsgEntity;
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
import com.teltevik.sharehotel.widget.ToastUtil;
import com.teltevik.sharehotel.widget.UserManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * API接口
 */
public class NetServer {
    private static final String TAG = "NetServer";

    /**
     * Timeouts are in seconds: 5 to open a connection, and 60 for each read or write of data once
     * connected.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 5;
    private static final int DEFAULT_DATA_TIMEOUT = 60;

    private HeaderAddFactory mHeaders;

    /**
     * ToastUtil is set up here, before any request can run, because applyCompose and its error
     * handlers show toasts.
     */
    private NetServer() {
        //初始化
        ToastUtil.init();
        createApiMethod();
    }

    /**
     * The holder class is loaded, and the single instance built, on the first call here; JVM class
     * initialisation makes that creation happen once even when several threads call at the same
     * time.
     */
    public static NetServer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final NetServer INSTANCE = new NetServer();
    }

    /**
     * Wraps an endpoint Observable with the shared connectivity check, reply filtering, threading
     * and error toasts. The network check runs when this method is called, not when the returned
     * Observable is subscribed. When offline it shows a toast and returns an Observable that fails
     * with "No Internet" without ever subscribing to the source, so no HTTP request is made.
     */
    private synchronized <T extends Response> Observable<T> applyCompose(Observable<T> observable) {
        Observable<T> filterDataObservable;
        if (!NetworkUtils.isConnected(NativeApplication.getInstance())) {
            ToastUtil.show("未连接网络，请连接网络再试试");
            filterDataObservable = Observable.error(new Exception("No Internet"));
        }else {
            // flatMap replaces each parsed reply with the Observable returned by its own
            // filterData, so what subscribers receive, data or error, is whatever that Observable
            // emits.
            filterDataObservable = observable.flatMap(new Func1<T, Observable<T>>() {
                @Override
                public Observable<T> call(T response) { //这里过滤操作
                    Log.e("NetServer", "call: "+response);
                    return response.filterData();
                }
            }).compose(SchedulersCompat.<T>applyIoSchedulers())
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if(throwable instanceof ApiException){
                                ToastUtil.show(throwable.getMessage());
                            }
                            throwable.printStackTrace();
                            Observable.error(throwable);
                        }
                    });
        }
        return filterDataObservable;
    }

    /**
     * Same pipeline as applyCompose except for errors: an ApiException is toasted only when
     * FilterErrorCode.fliter returns false, and any other error prints its stack trace and shows
     * one generic service-error toast instead of its own message.
     */
    private synchronized <T extends Response> Observable<T> applyComposeUpload(Observable<T> observable) {
        Observable<T> filterDataObservable;
        if (!NetworkUtils.isConnected(NativeApplication.getInstance())) {
            ToastUtil.show("未连接网络，请连接网络再试试");
            filterDataObservable = Observable.error(new Exception("No Internet"));
        }else {
            mHeaders.setHeaders("text/html;charset=UTF-8", UserManager.getInstance().getUserId(),
                    UserManager.getInstance().getToken(), UserManager.getInstance().getNickName());
            filterDataObservable = observable.flatMap(new Func1<T, Observable<T>>() {
                @Override
                public Observable<T> call(T response) { //这里过滤操作
                    Log.d(TAG, "call: "+response);
                    return response.filterData();
                }
            }).compose(SchedulersCompat.<T>applyIoSchedulers())
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if(throwable instanceof ApiException){
                                if (!FilterErrorCode.fliter((ApiException)throwable)) {
                                    ToastUtil.show(throwable.getMessage());
                                }
                            } else {
                                throwable.printStackTrace();
                                //统一错误处理
                                ToastUtil.show("服务错误，请稍后再试");
                            }
                        }
                    });
        }
        return filterDataObservable;
    }

    /**
     * Builds a part map for a multipart upload, one part per file, each typed multipart/form-data.
     * The key carries the file name into the part header: Retrofit writes form-data; name="KEY",
     * so the key avatar with the file /sdcard/a.jpg becomes name="avatar"; filename="a.jpg". A
     * null map throws NullPointerException at entrySet.
     */
    private HashMap<String,RequestBody> composeFileToParams(Map<String, File> params){
        HashMap<String,RequestBody> maps=new HashMap<>();
        for (Map.Entry<String, File> param : params.entrySet()) {
            File key = param.getValue();
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"),key);
            String fileName = key.getName();
            maps.put(param.getKey() + "\"; filename=\"" + fileName,body);
        }
        return maps;
    }
    /**
     * Builds a fresh OkHttpClient, Gson and Retrofit and returns a new ApiMethod proxy; nothing is
     * kept between calls, so each public method pays this setup cost every time. Interceptors run
     * in the order added: logging, then headers, then the logging pass-through.
     */
    private ApiMethod createApiMethod() {
        //添加一个log拦截器,只打印请求行，不打印请求头和请求体
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // The user id, token and nick name are read from UserManager at this point and handed to
        // the header interceptor of this client.
        HeaderAddFactory headers = new HeaderAddFactory();
        headers.setHeaders("text/html;charset=UTF-8", UserManager.getInstance().getUserId(),
                UserManager.getInstance().getToken(), UserManager.getInstance().getNickName());

        SslUtils sslUtils = new SslUtils();
        SSLContext sslContext = sslUtils.createSslContext();
        SSLSocketFactory socketFactory = sslContext.getSocketFactory();

        // retryOnConnectionFailure lets OkHttp retry a request on its own after a connection
        // problem, before the error reaches applyCompose.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_DATA_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_DATA_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(headers)
                .addInterceptor(new Interceptor() {
                    // Logs the chain and the request body's class, then passes the same request on
                    // to the next stage.
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        //请求前准备工作
                        Logger.info("chain" + chain.toString());
                        RequestBody requestBody = chain.request().body();
                        if (requestBody != null) {
                            requestBody.toString().replace("%26", "&").replace("%3D", "=");
                            Logger.info("request" + requestBody.getClass().toString());
                        }
                        return chain.proceed(chain.request());
                    }
                })
                .build();

        //null字符串转为空字符串
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();

        // The base URL can be overridden with the system property sharehotel.baseUrl; Retrofit
        // rejects a base URL that does not end with "/". Converter factories are asked in the
        // order added, so String request and response types are handled as raw text by
        // StringConverterFactory and all other types go to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("sharehotel.baseUrl", "https://www.hotel-service.example/ShareHotel/appEntrance/"))
                .client(client)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // retrofit.create returns a dynamic proxy whose methods build HTTP calls from the
        // annotations declared on ApiMethod.
        return retrofit.create(ApiMethod.class);
    }

    /**
     * 登录
     * @param phone
     * @param password
     * @return
     */
    public Observable<LoginResp> login(String phone, String password) {
        String phoneLogin = "";
        return applyCompose(createApiMethod().login(new LoginEntity(phoneLogin, phone, password).toFieldMap()));
    }

    /**
     * 注册
     * @param phone
     * @param password
     * @param code
     * @param inviterCode
     * @return
     */
    public Observable<RegistResp> register(String phone, String password, String code, String inviterCode) {
        return applyCompose(createApiMethod().register(new RegistEntity(phone, password,code, inviterCode).toFieldMap()));
    }

    /**
     * 获取验证码
     * @param phone
     * @return
     */
    public Observable<GetVerifyCodeResp> getVerifyCode(String phone) {
        return applyCompose(createApiMethod().getVerifyCode(new GetVerifyCodeEntity(phone).toFieldMap()));
    }

    /**
     * 获取广告Banner
     * @param type
     * @return
     */
    public Observable<QueryBannerResp> queryBanner(String type) {
        return applyCompose(createApiMethod().queryAdvertisementBanner(new QueryBannerEntity(type).toFieldMap()));
    }

    /**
     * 获取当前登录用户信息
     * @return
     */
    public Observable<GetCurrentUserMsgResp> getCurrentUserMsg() {
        Observable<GetCurrentUserMsgResp> responseObservable;
        // With a null or empty user id no request is sent; the Observable fails at once with "No
        // Login" and, unlike the offline case, no toast is shown.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            responseObservable = applyCompose(createApiMethod().getCurrentUserMsg());
        }else {
            responseObservable = Observable.error(new Exception("No Login"));
        }
        return responseObservable;
    }

    /**
     * 获取城市信息
     * @param isAll
     * @return
     */
    public Observable<GetHotelCitisResp> getCityMsgList(String isAll) {
        return applyCompose(createApiMethod().getCityMsgList());
    }

    /**
     * 查询所有的酒店
     * @param entity
     * @return
     */
    public Observable<GetHotelListResp> getHotelList(GetHotelListEntity entity) {
        return applyCompose(createApiMethod().getHotelList(entity.toFieldMap()));
    }


    /**
     * 查询酒店详情
     * @param hotelId
     * @return
     */
    public Observable<GetHotelMsgResp> getHotelMsg(String hotelId) {
        return applyCompose(createApiMethod().getHotelMsg(new GetHotelMsgEntity(hotelId).toFieldMap()));
    }


    /**
     * 查询房间信息
     * @param entity
     * @return
     */
    public Observable<GetHotelRoomListResp> getHotelRoomList(GetHotelRoomListEntity entity) {
        return applyCompose(createApiMethod().getHotelRoomList(entity.toFieldMap()));
    }

    /**
     * 查询房间信息
     * @param roomId
     * @return
     */
    public Observable<GetHotelRoomMsgResp> getHotelRoomMsg(String roomId) {
        return applyCompose(createApiMethod().getHotelRoomMsg(new GetHotelRoomMsgEntity(roomId).toFieldMap()));
    }

    /**
     * 用户充值
     * @param payType
     * @param amount
     * @return
     */
    public Observable<PayForOrderResp> createRechargeRecord(String payType, String amount) {
        return applyCompose(createApiMethod().createRechargeRecord(new RechargoMoneyEntity(payType, amount).toFieldMap()));
    }

    /**
     * 提交订单
     * @param entity
     * @return
     */
    public Observable<SubmitOrderMsgResp> submitOrder(SubmitOrderMsgEntity entity) {
        return applyCompose(createApiMethod().submitOrderMsg(entity.toFieldMap()));
    }

    /**
     * 查询订单信息
     * @param entity
     * @return
     */
    public Observable<QueryOrdersResp> queryOrders(QueryOrdersEntity entity) {
        return applyCompose(createApiMethod().queryOrders(entity.toFieldMap()));
    }

    /**
     * 分享豆捐献
     * @param beansQuantity
     * @param beneficiaryPhone
     * @return
     */
    public Observable<Response> doShareBeansDonation(String beneficiaryPhone, String beansQuantity) {
        return applyCompose(createApiMethod().doShareBeansDonation(new ShareBeansDonationEntity(beneficiaryPhone, beansQuantity).toFieldMap()));
    }

    /**
     * 修改密码
     * @param phone
     * @param newPassword
     * @param oldPassword
     * @return
     */
    public Observable<AuthPasswordResp> modifyPassword(String phone, String newPassword, String oldPassword) {
        // Modify type "1" on the password endpoint also sends a password, while authVerifyCode
        // uses type "2" on the same endpoint with only phone and code.
        ModifyPhoneEntity phoneEntity = new ModifyPhoneEntity();
        phoneEntity.setModifyType("1");
        phoneEntity.setMobilePhone(phone);
        phoneEntity.setVerifyCode(oldPassword);
        phoneEntity.setPassword(newPassword);
        return applyCompose(createApiMethod().modifyPassWord(phoneEntity.toFieldMap()));
    }

    /**
     * 修改手机号
     * @param phone
     * @param code
     * @param password
     * @return
     */
    public Observable<AuthPasswordResp> modifyPhone(String phone, String code, String password) {
        // Type "2" on the phone endpoint sends phone, code and password; authPassword uses type
        // "1" on the same endpoint without a code.
        return applyCompose(createApiMethod().modifyPhone(new ModifyPhoneEntity("2", phone, code, password).toFieldMap()));
    }

    /**
     * 校验密码，用于更改手机
     * @param password
     * @return
     */
    public Observable<AuthPasswordResp> authPassword(String password) {
        // The phone comes from the cached user info; if that info or its datas is null this throws
        // NullPointerException before any request is built.
        String phone = UserManager.getInstance().getUserInfo().getDatas().getMobilePhone();
        return applyCompose(createApiMethod().modifyPhone(new ModifyPhoneEntity("1", phone, password).toFieldMap()));
    }

    /**
     * Type "2" on the password endpoint sends only phone and code, to check a verify code. The
     * reply carries the verifyTokenId that resetting the password then sends.
     */
    public Observable<AuthPasswordResp> authVerifyCode(String phone, String code) {
        ModifyPhoneEntity phoneEntity = new ModifyPhoneEntity();
        phoneEntity.setModifyType("2");
        phoneEntity.setMobilePhone(phone);
        phoneEntity.setVerifyCode(code);
        return applyCompose(createApiMethod().modifyPassWord(phoneEntity.toFieldMap()));
    }

    /**
     * 查询代理商
     * @return
     */
    public Observable<QueryAgentHotels> queryAgentHotels() {
        return applyCompose(createApiMethod().queryAgentHotels());
    }

    /**
     * 查询代理商的分享豆的总收益
     * @return
     */
    public Observable<QueryAgentProfitsResp> queryAgentProfits() {
        return applyCompose(createApiMethod().queryAgentProfits());
    }

    /**
     * 代理商提现分享豆
     * @param beansQuantity
     * @return
     */
    public Observable<Response> doAgentForWithdrawals(String beansQuantity) {
        return applyCompose(createApiMethod().doAgentForWithdrawals(new DoAgentForWithdrawalsEntity(beansQuantity).toFieldMap()));
    }

    /**
     * 付款给订单
     * @param payType
     * @param orderId
     * @return
     */
    public Observable<PayForOrderResp> payForOrder(String payType, String orderId) {
        return applyCompose(createApiMethod().payForOrder(new PayForOrderEntity(payType, orderId).toFieldMap()));
    }

    /**
     * 检查更新
     * @return
     */
    public Observable<CheckForUpdateResp> checkForUpdate() {
        // Takes no arguments; the field map holds only what CheckForUpdateEntity fills in by
        // itself.
        return applyCompose(createApiMethod().checkForUpdate(new CheckForUpdateEntity().toFieldMap()));
    }
}
