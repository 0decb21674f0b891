/*
 * Checks NetServer's HTTP calls and its parts against the backend replacement from Backend, or
 * against a one-off local server. The parts covered are response filtering, encrypted field maps,
 * header escaping, and the IP lookup used when wifi has no address. Backend.reset runs before each
 * test, and Backend.await runs an observable to completion and returns its TestSubscriber.
 */
package com.teltevik.sharehotel.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.comm.library.util.NetworkUtils;
import com.teltevik.sharehotel.Backend;
import com.teltevik.sharehotel.net.request.GetHotelListEntity;
import com.teltevik.sharehotel.net.request.RegistEntity;
import com.teltevik.sharehotel.net.response.GetHotelListResp;
import com.teltevik.sharehotel.net.response.LoginResp;
import com.teltevik.sharehotel.net.response.Response;
import com.teltevik.sharehotel.widget.AESOperator;
import com.teltevik.sharehotel.widget.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class NetServerTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void signUpLoginAndListHotels() throws Exception {
        NetServer net = NetServer.getInstance();
        String phone = "13912340000";
        Backend.await(net.getVerifyCode(phone)).assertNoErrors();
        // The backend keeps the last code sent to each phone, so the test can register without an
        // SMS.
        String code = Backend.SERVER.lastVerifyCode(phone);
        Backend.await(net.register(phone, "pw1234", code, "1")).assertNoErrors();

        TestSubscriber<LoginResp> login = Backend.await(net.login(phone, "pw1234"));
        login.assertNoErrors();
        LoginResp resp = login.getOnNextEvents().get(0);
        assertFalse(resp.getToken().isEmpty());
        // The token and user id are saved before getCurrentUserMsg, the call that reads the
        // current user's profile.
        UserManager.getInstance().saveToken(resp.getToken());
        UserManager.getInstance().saveUserID(resp.getUserId());
        assertEquals(phone, Backend.await(net.getCurrentUserMsg()).getOnNextEvents().get(0).getDatas().getMobilePhone());

        GetHotelListEntity query = new GetHotelListEntity();
        query.setPageNow("1");
        GetHotelListResp list = Backend.await(net.getHotelList(query)).getOnNextEvents().get(0);
        assertFalse(list.getDatas().isEmpty());
    }

    /**
     * Serves one fixed JSON body on an ephemeral loopback port, where errcode and userName are
     * JSON null.
     */
    @Test
    public void nullStringsInAResponseAreReadAsEmpty() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = "{\"result\":\"success\",\"errcode\":null,\"token\":\"t1\",\"userId\":\"7\",\"userName\":null}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        // The system property points NetServer's base URL at the local server for this test.
        System.setProperty("sharehotel.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            LoginResp resp = Backend.await(NetServer.getInstance().login("13800000001", "123456")).getOnNextEvents().get(0);
            // The trailing space is the userName, which a JSON null turns into "", not the text
            // null.
            assertEquals("t1 7 ", resp.getToken() + " " + resp.getUserId() + " " + resp.getUserName());
            assertEquals("", resp.getErrcode());
        } finally {
            server.stop(0);
            Backend.reset();
        }
    }

    @Test
    public void refusedRequestGoesToOnErrorWithItsDescribeShown() throws Exception {
        // A wrong password is refused by the backend; the refusal must reach onError as an
        // ApiException, and the same message must be shown as a toast.
        TestSubscriber<LoginResp> login = Backend.await(NetServer.getInstance().login("13800000001", "wrong"));
        ApiException error = (ApiException) login.getOnErrorEvents().get(0);
        assertEquals(error.getMessage(), Backend.toast());
    }

    @Test
    public void filterDataPassesOnlySuccess() {
        Response ok = new Response();
        ok.setResult("success");
        TestSubscriber<Object> passed = new TestSubscriber<>();
        ok.filterData().subscribe(passed);
        passed.assertValue(ok);

        Response refused = new Response();
        refused.setResult("fail");
        refused.setErrcode("101");
        refused.setDescribe("用户未注册");
        TestSubscriber<Object> failed = new TestSubscriber<>();
        refused.filterData().subscribe(failed);
        assertEquals("用户未注册", failed.getOnErrorEvents().get(0).getMessage());
    }

    @Test
    public void fieldMapSkipsEmptyFieldsAndEncryptsTheRest() throws Exception {
        Map<String, Object> map = new RegistEntity("13800000009", "", "中文验证", null).toFieldMap();
        assertEquals(2, map.size());
        assertEquals("13800000009", AESOperator.getInstance().decrypt((String) map.get("mobilePhone")));
        assertEquals("中文验证", AESOperator.getInstance().decrypt((String) map.get("verifyCode")));
    }

    @Test
    public void headerValuesAreEscaped() throws Exception {
        // The fake chain keeps the request that the interceptor passes on, so its headers can be
        // read without a network call.
        HeaderAddFactory headers = new HeaderAddFactory();
        headers.setHeaders("text/html;charset=UTF-8", "10001", "t0k", "张三");
        final Request[] sent = new Request[1];
        headers.intercept(new Interceptor.Chain() {
            public Request request() { return new Request.Builder().url("http://127.0.0.1/").build(); }
            public okhttp3.Response proceed(Request request) throws IOException { sent[0] = request; return null; }
            public Connection connection() { return null; }
        });
        assertEquals("\\u5f20\\u4e09", sent[0].header("nickName"));
        assertEquals("10001", sent[0].header("userID"));
        assertTrue(sent[0].header("requestId").endsWith("-1"));
    }

    @Test
    public void wifiOnWithoutAddressGivesTheInterfaceAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);  // on, not associated: address 0
        String expected = "";
        // The expected value is the first non-loopback IPv4 address across all interfaces, or ""
        // if there is none.
        for (NetworkInterface i : Collections.list(NetworkInterface.getNetworkInterfaces()))
            for (InetAddress a : Collections.list(i.getInetAddresses()))
                if (expected.isEmpty() && !a.isLoopbackAddress() && a instanceof Inet4Address) expected = a.getHostAddress();
        assertEquals(expected, NetworkUtils.getIpAddress(app));
    }
}
