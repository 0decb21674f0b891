// Stand-in for the app's backend (not reachable here): serves every ApiMethod path under
// /ShareHotel/appEntrance/ on JDK com.sun.net.httpserver + Gson, with an in-memory store seeded
// from /backend/seed.json. Request values arrive AES-encrypted (AESOperator); replies are plain
// JSON. Its rules are those the app's calls imply. No SMS service exists: issued codes are printed.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.teltevik.sharehotel.widget.AESOperator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    static final String BASE = "/ShareHotel/appEntrance/";
    static final int PAGE = 10;                                    // page size (hotels, orders)
    static final long PAY_MILLIS = 15 * 60_000L;                   // time to pay a new order
    static final long CODE_MILLIS = 5 * 60_000L, TOKEN_MILLIS = 10 * 60_000L;
    static final BigDecimal PROFIT_RATE = new BigDecimal("0.05");  // agent share of an order
    static final BigDecimal BEAN_RATE = new BigDecimal("0.1");     // beans earned per yuan, on completion
    static final List<String> ACTIVE = Arrays.asList("0", "1", "2", "3", "10"), PAID = Arrays.asList("2", "3", "4", "10");
    static final String ORDER_F = "agentProfit,buyerId,checkInUserName,checkInUserPhone,createTime,dataId,"
            + "hotelConfirmCheckInTime,hotelConfirmCheckOutTime,hotelId,hotelImagePath,hotelName,isShare,"
            + "lastPayDeadLineTime,orderId,orderStatus,payTime,payType,prices,remainTimeSeconds,reserveCheckInTime,"
            + "reserveCheckOutTime,roomCount,roomId,roomName,shareBeans,totalPrices,updateDesc,updateTime,"
            + "useBalance,useShareBeans,userId";
    static final String HOTEL_F = "createTime,dataId,hotelAddress,hotelBaseInfo,hotelCityId,hotelDetail,hotelFax,"
            + "hotelId,hotelLink,hotelName,hotelOpenTime,hotelPhone,hotelRenovationTime,hotelStar,hotelStatus,"
            + "hotelType,hotelX,hotelY,updateTime";
    static final String ROOM_F = "createTime,dataId,bathroom,roomDetail,bedType,ifBreakfast,ifWindow,saleBeginTime,"
            + "discount,shareBeansEnlargeMultiple,onSale,roomName,updateTime,networkType,roomId,offFee,offLevel,"
            + "roomArea,saleEndTime,isShare,hotelId,roomNumber";
    static final String SHARE_F = "discount,offFee,discountMaxHours,oneHourShareBeans,shareBeansEnlargeMultiple,shareBeans";

    /** Thrown to answer a failure with errcode and describe. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String describe) {
            super(describe);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom rnd = new SecureRandom();
    private final JsonArray cities, banners;
    private final JsonObject version;
    private final Map<String, JsonObject> users = new LinkedHashMap<>(), hotels = new LinkedHashMap<>(),
            rooms = new LinkedHashMap<>(), orders = new LinkedHashMap<>(), recharges = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<String, long[]> codes = new HashMap<>();      // phone -> {code, issued at, wrong tries}
    private final Map<String, String[]> verifyTokens = new HashMap<>(); // id -> {userId, purpose, expiry}
    private long userSeq, seq;
    /** Least time between two codes for one phone. */
    public volatile long resendMillis = 60_000L;

    private BackendServer(int port) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        cities = seed.getAsJsonArray("cities");
        banners = seed.getAsJsonArray("banners");
        version = seed.getAsJsonObject("version");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            u.addProperty("pwd", hash(s(u, "userId"), s(u, "password")));
            u.remove("password");
            users.put(s(u, "userId"), u);
            userSeq = Math.max(userSeq, Long.parseLong(s(u, "userId")));
        }
        for (JsonElement e : seed.getAsJsonArray("hotels")) put(hotels, e.getAsJsonObject(), "hotelId");
        for (JsonElement e : seed.getAsJsonArray("rooms")) put(rooms, e.getAsJsonObject(), "roomId");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(BASE, this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the seed data. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(Integer.parseInt(args[0]));
        System.out.println("[backend] listening on http://127.0.0.1:" + s.port() + BASE);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The verify code last issued for this phone (also printed), or null. */
    public synchronized String lastVerifyCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Payment stand-in hook: marks a paying order ("1") paid, or credits a pending recharge. */
    public synchronized boolean confirmPayment(String id) {
        JsonObject o = orders.get(id), r = recharges.get(id);
        if (o != null && "1".equals(s(o, "orderStatus"))) return status(set(o, "payTime", now()), "2", "支付成功");
        if (r == null || !"0".equals(s(r, "status"))) return false;
        add(users.get(s(r, "userId")), "accountBalance", dec(r, "rechargeMoney"));
        r.addProperty("status", "1");
        return true;
    }

    /** Payment stand-in hook: the id of this user's latest recharge record, or null. */
    public synchronized String lastRecharge(String userId) {
        String id = null;
        for (JsonObject r : recharges.values()) if (s(r, "userId").equals(userId)) id = s(r, "id");
        return id;
    }

    /** Release hook: publishes a new app version (versionId) and whether it must be installed ("1"). */
    public synchronized void setVersion(String versionId, String mustUpdateFlag) {
        version.addProperty("versionId", versionId);
        version.addProperty("versionMustUpdateFlag", mustUpdateFlag);
    }

    /** Hotel/operator hook: "3" check-in, "4" complete (awards beans and agent profit), "6"/"9" refund. */
    public synchronized boolean setOrderStatus(String id, String st) {
        JsonObject o = orders.get(id);
        if (o == null) return false;
        if ("3".equals(st)) o.addProperty("hotelConfirmCheckInTime", now());
        if ("4".equals(st) && !"4".equals(s(o, "orderStatus"))) {
            o.addProperty("hotelConfirmCheckOutTime", now());
            add(users.get(s(o, "userId")), "shareBeans", dec(o, "shareBeans"));
            JsonObject agent = users.get(s(hotels.get(s(o, "hotelId")), "agentId"));
            if (agent != null) add(agent, "accountBalance", dec(o, "agentProfit"));
        }
        if ("6".equals(st) || "9".equals(st)) refund(o);
        return status(o, st, "");
    }

    private void serve(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(BASE.length());
        JsonObject out;
        try {
            Map<String, String> p = form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            synchronized (this) {
                expire();
                out = call(name, p, ex.getRequestHeaders());
            }
        } catch (Fail f) {
            out = reply("fail", f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out = reply("fail", "002", "系统内部错误");
        }
        int code = out == null ? 404 : 200;
        if (out == null) out = reply("fail", "001", "接口不存在");
        System.out.println("[backend] " + name + " -> " + s(out, "result") + " " + s(out, "describe"));
        byte[] b = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private JsonObject call(String name, Map<String, String> p, Headers h) {
        JsonObject r = ok(""), u;
        switch (name) {
            case "getVerifyCode.htm": {
                String phone = phone(p), code = String.format("%06d", rnd.nextInt(1_000_000));
                long[] c = codes.get(phone);
                if (c != null && System.currentTimeMillis() - c[1] < resendMillis) throw new Fail("121", "验证码发送过于频繁，请稍后再试");
                codes.put(phone, new long[]{Long.parseLong(code), System.currentTimeMillis(), 0});
                lastCodes.put(phone, code);
                System.out.println("[backend] verify code for " + phone + ": " + code);
                return ok("验证码已发送");
            }
            case "register.htm": {
                String phone = phone(p), pw = req(p, "password");
                if (byPhone(phone) != null) throw new Fail("102", "用户已注册");
                useCode(phone, req(p, "verifyCode"));
                String id = String.valueOf(++userSeq), ref = p.get("recommenderId");
                users.put(id, set(new JsonObject(), "userId", id, "mobilePhone", phone, "username", phone, "userType", "0",
                        "accountBalance", "0.00", "shareBeans", "0", "recommenderId", users.containsKey(ref) ? ref : "", "pwd", hash(id, pw)));
                return set(ok("注册成功"), "userId", id);
            }
            case "login.htm": {
                u = byPhone(req(p, "mobilePhone"));
                if (u == null) throw new Fail("101", "用户未注册");
                if (!hash(s(u, "userId"), req(p, "password")).equals(s(u, "pwd"))) throw new Fail("118", "密码错误");
                String token = hex(16);
                sessions.put(token, s(u, "userId"));
                return set(ok("登录成功"), "token", token, "userId", s(u, "userId"), "userName", s(u, "username"));
            }
            case "getCurrentUserMsg.htm":
                u = auth(h);
                r.add("datas", set(pick(u, "userId,mobilePhone,username,userType,accountBalance,shareBeans,recommenderId"),
                        "userName", s(u, "username")));
                return r;
            case "modify.htm": {
                if ("2".equals(req(p, "modifyType"))) { // verify the SMS code of a registered phone -> token
                    String phone = phone(p);
                    if ((u = byPhone(phone)) == null) throw new Fail("101", "用户未注册");
                    useCode(phone, req(p, "verifyCode"));
                    return set(ok("验证通过"), "verifyTokenId", newToken(u, "pwd"));
                }
                // set a new password (in password): verifyCode proves it, the verify token of the
                // code check, or the old password when mobilePhone is given
                String proof = req(p, "verifyCode"), pw = req(p, "password");
                if (p.get("mobilePhone") == null) {
                    if ((u = tokenUser(proof, "pwd")) == null) throw new Fail("122", "验证已失效，请重新验证");
                    verifyTokens.remove(proof);
                } else if ((u = byPhone(p.get("mobilePhone"))) == null || !hash(s(u, "userId"), proof).equals(s(u, "pwd"))) {
                    throw new Fail("118", "原密码错误");
                }
                u.addProperty("pwd", hash(s(u, "userId"), pw));
                return ok("密码修改成功");
            }
            case "modifyPhone.htm": {
                u = auth(h);
                if ("1".equals(req(p, "modifyType"))) { // check the password -> token
                    String phone = p.get("mobilePhone");
                    if (phone != null && !phone.equals(s(u, "mobilePhone"))) throw new Fail("001", "手机号与当前账号不符");
                    if (!hash(s(u, "userId"), req(p, "password")).equals(s(u, "pwd"))) throw new Fail("118", "密码错误");
                    return set(ok("验证通过"), "verifyTokenId", newToken(u, "phone"));
                }
                String token = req(p, "verifyTokenId"), phone = phone(p);
                if (tokenUser(token, "phone") != u) throw new Fail("122", "验证已失效，请重新验证");
                if (byPhone(phone) != null) throw new Fail("102", "该手机号已注册");
                useCode(phone, req(p, "verifyCode"));
                verifyTokens.remove(token);
                u.addProperty("mobilePhone", phone);
                return set(ok("手机号修改成功"), "verifyTokenId", "");
            }
            case "getHotelCities.htm":
                r.add("datas", list(cities, "cityName,hot,id,parentId"));
                return r;
            case "queryAdvertisementBanner.htm": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : banners) {
                    JsonObject b = e.getAsJsonObject();
                    String share = p.get("advertIsShare");
                    if ("1".equals(s(b, "advertStatus")) && (share == null || share.equals(s(b, "advertIsShare")))) {
                        l.add(set(pick(b, "advertId,advertIsShare,advertMsg,advertOrderby,advertImageUrl,advertStatus,createTime"),
                                "dataId", s(b, "advertId")));
                    }
                }
                l.sort((a, b) -> dec(a, "advertOrderby").compareTo(dec(b, "advertOrderby")));
                r.add("datas", gson.toJsonTree(l));
                return r;
            }
            case "checkAppVersionMsg.htm":
                r.add("datas", pick(version, "dataId,versionId,appDownloadUrl,versionCode,versionMustUpdateFlag,versionMsg,createTime"));
                return r;
            case "getHotelList.htm": {
                LocalDate[] stay = stay(p);
                BigDecimal min = num(p.get("minPrice")), max = num(p.get("maxPrice")); // "不限" -> no bound
                String city = p.get("cityId"), kw = p.get("keyWord"), star = p.get("star"), type = p.get("type");
                // the star is the dialog's text, 经济型 / 三星 / 四星 / 五星 for hotelStar 2 to 5; an empty one filters nothing
                if (star != null) star = star.isEmpty() ? null : String.valueOf(Arrays.asList("经济型", "三星", "四星", "五星").indexOf(star) + 2);
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject ho : hotels.values()) {
                    if (city != null && !city.equals(s(ho, "hotelCityId")) || star != null && !star.equals(s(ho, "hotelStar"))
                            || type != null && !type.equals(s(ho, "hotelType"))
                            || kw != null && !s(ho, "hotelName").contains(kw) && !s(ho, "hotelAddress").contains(kw)) continue;
                    JsonObject best = null; // cheapest matching free room
                    for (JsonObject rm : roomsOf(ho, p.get("shareFlag"))) {
                        BigDecimal pr = dec(rm, "roomPrice");
                        if ((min == null || pr.compareTo(min) >= 0) && (max == null || pr.compareTo(max) <= 0)
                                && free(rm, stay) > 0 && (best == null || pr.compareTo(dec(best, "roomPrice")) < 0)) best = rm;
                    }
                    if (best == null) continue;
                    String cityName = "";
                    for (JsonElement c : cities) if (s(c.getAsJsonObject(), "id").equals(s(ho, "hotelCityId"))) cityName = s(c.getAsJsonObject(), "cityName");
                    l.add(set(pick(best, SHARE_F), "hotelId", s(ho, "hotelId"), "hotelName", s(ho, "hotelName"), "cityName", cityName,
                            "hotelPosition", s(ho, "hotelAddress"), "hotelX", s(ho, "hotelX"), "hotelY", s(ho, "hotelY"),
                            "image", first(ho), "price", plain(dec(best, "roomPrice"))));
                }
                return page(r, l, p);
            }
            case "getHotelMsg.htm": {
                JsonObject ho = hotels.get(req(p, "hotelId"));
                if (ho == null) throw new Fail("001", "酒店不存在");
                r.add("datas", pick(ho, HOTEL_F));
                r.add("imageDatas", images(ho));
                return r;
            }
            case "getHotelRoomList.htm": {
                JsonObject ho = hotels.get(req(p, "hotelId"));
                if (ho == null) throw new Fail("001", "酒店不存在");
                LocalDate[] stay = stay(p);
                JsonArray l = new JsonArray();
                for (JsonObject rm : roomsOf(ho, p.get("shareFlag"))) {
                    int n = free(rm, stay);
                    if (n <= 0) continue;
                    l.add(set(pick(rm, SHARE_F + ",isShare,hotelId,roomName"), "id", s(rm, "roomId"), "image", first(rm),
                            "price", plain(dec(rm, "roomPrice")), "roomsTotal", String.valueOf(n)));
                }
                r.add("datas", l);
                return set(r, "pageNow", "1", "totalPage", "1");
            }
            case "getHotelRoomMsg.htm": {
                JsonObject rm = rooms.get(req(p, "roomId"));
                if (rm == null) throw new Fail("001", "房间不存在");
                JsonObject it = pick(rm, ROOM_F);
                it.addProperty("roomPrice", dec(rm, "roomPrice"));
                r.add("datas", it);
                r.add("imageDatas", images(rm));
                return r;
            }
            case "submitOrderMsg.htm":
                return submit(auth(h), p);
            case "payForOrderWithWeChatOrAlipay.htm":
                return pay(auth(h), p);
            case "createRechargeRecord.htm": {
                u = auth(h);
                String pt = p.get("payType");
                BigDecimal amt = num(p.get("rechargeMoney"));
                if (!"1".equals(pt) && !"2".equals(pt)) throw new Fail("001", "请选择支付方式");
                if (amt == null || amt.signum() <= 0) throw new Fail("001", "充值金额不正确");
                String id = "R" + newId();
                recharges.put(id, record(u, "id", id, "rechargeMoney", money(amt), "payType", pt, "status", "0"));
                return set(ok("充值订单已创建"), "datas", payString(pt, id, money(amt)), "payStatus", "0");
            }
            case "queryOrders.htm": {
                u = auth(h);
                boolean asAgent = "1".equals(p.get("agentType"));
                if (asAgent) agent(u);
                LocalDate from = day(p.get("beginDay")), to = day(p.get("endDay"));
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : orders.values()) {
                    LocalDate c = day(s(o, "createTime"));
                    if ((asAgent ? s(hotels.get(s(o, "hotelId")), "agentId") : s(o, "userId")).equals(s(u, "userId"))
                            && (from == null || !c.isBefore(from)) && (to == null || !c.isAfter(to))) l.add(orderOut(o));
                }
                Collections.reverse(l); // newest first
                r.addProperty("accountBalance", s(u, "accountBalance"));
                return page(r, l, p);
            }
            case "doShareBeansDonation.htm": {
                u = agent(auth(h));
                JsonObject to = byPhone(req(p, "mobilePhone"));
                BigDecimal n = num(req(p, "shareBean"));
                if (to == null) throw new Fail("101", "受赠用户未注册");
                if (to == u) throw new Fail("001", "不能赠送给自己");
                if (n == null || n.signum() <= 0) throw new Fail("001", "赠送数量不正确");
                if (dec(u, "shareBeans").compareTo(n) < 0) throw new Fail("211", "智享豆不足");
                add(u, "shareBeans", n.negate());
                add(to, "shareBeans", n);
                return ok("赠送成功");
            }
            case "doAgentForWithdrawals.htm": {
                u = agent(auth(h));
                BigDecimal n = num(req(p, "extractAmount"));
                if (n == null || n.signum() <= 0) throw new Fail("001", "提现金额不正确");
                if (dec(u, "accountBalance").compareTo(n) < 0) throw new Fail("211", "余额不足");
                add(u, "accountBalance", n.negate());
                return ok("提现申请已提交");
            }
            case "queryAgentProfits.htm": {
                u = agent(auth(h));
                JsonArray l = new JsonArray();
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject ho : agentHotels(u)) {
                    BigDecimal sum = BigDecimal.ZERO; // profit of paid, not refunded orders
                    for (JsonObject o : orders.values())
                        if (s(o, "hotelId").equals(s(ho, "hotelId")) && PAID.contains(s(o, "orderStatus"))) sum = sum.add(dec(o, "agentProfit"));
                    l.add(set(pick(ho, "hotelId,hotelName"), "agentProfit", money(sum)));
                    total = total.add(sum);
                }
                r.add("datas", l);
                return set(r, "agentProfit", money(total), "accountBalance", s(u, "accountBalance"), "pageNow", "1", "totalPage", "1");
            }
            case "queryAgentHotels.htm": {
                u = agent(auth(h));
                JsonArray l = new JsonArray();
                for (JsonObject ho : agentHotels(u)) {
                    l.add(set(pick(ho, "hotelAddress,hotelBaseInfo,hotelDetail,hotelFax,hotelId,hotelLink,hotelName,hotelPhone,"
                            + "hotelStar,hotelStatus,hotelType,hotelX,hotelY"), "hotelImagePath", first(ho)));
                }
                r.add("datas", l);
                return set(r, "agentHotels", String.valueOf(l.size()), "pageNow", "1", "totalPage", "1");
            }
            default:
                return null;
        }
    }

    /** submitOrderMsg: prices the stay and reserves balance/bean deductions (debited on payment). */
    private JsonObject submit(JsonObject u, Map<String, String> p) {
        JsonObject rm = rooms.get(req(p, "roomId")), ho = hotels.get(req(p, "hotelId"));
        if (rm == null || ho == null || !s(rm, "hotelId").equals(s(ho, "hotelId"))) throw new Fail("001", "房间不存在");
        LocalDate in = day(req(p, "reserveCheckInTime")), out = day(req(p, "reserveCheckOutTime"));
        if (in == null || out == null || !out.isAfter(in)) throw new Fail("001", "入住日期不正确");
        String name = req(p, "checkInUserName"), tel = req(p, "checkInUserPhone");
        int count = intOf(p.getOrDefault("roomCount", "1")), dt = intOf(p.getOrDefault("discountType", "0"));
        if (count < 1 || dt < 0 || dt > 3) throw new Fail("001", "参数错误");
        if (tel.replaceAll("\\D", "").length() < 11) throw new Fail("109", "入住人手机号格式不正确");
        for (JsonObject o : orders.values()) // identical pending order within a minute: a retry
            if ("0".equals(s(o, "orderStatus")) && s(o, "userId").equals(s(u, "userId")) && s(o, "roomId").equals(s(rm, "roomId"))
                    && s(o, "reserveCheckInTime").equals(in.toString()) && s(o, "reserveCheckOutTime").equals(out.toString())
                    && s(o, "checkInUserName").equals(name) && s(o, "checkInUserPhone").equals(tel) && s(o, "roomCount").equals("" + count)
                    && s(o, "discountType").equals("" + dt) && System.currentTimeMillis() - o.get("createdMs").getAsLong() < 60_000) {
                JsonObject r = ok("下单成功");
                r.add("datas", orderOut(o));
                return r; // the same order again
            }
        int n = free(rm, new LocalDate[]{in, out});
        if (n < 0) throw new Fail("213", "该房间在所选日期不可预订");
        if (n < count) throw new Fail("212", "房间已满");
        long nights = ChronoUnit.DAYS.between(in, out);
        BigDecimal total = dec(rm, "roomPrice").multiply(BigDecimal.valueOf(nights * count)), beanYuan = BigDecimal.ZERO, bal = BigDecimal.ZERO;
        // As the room screen reads it: the whole offFee is the yuan a night beans take off, the whole shareBeansEnlargeMultiple the beans to a yuan
        BigDecimal mult = dec(rm, "shareBeansEnlargeMultiple").setScale(0, RoundingMode.DOWN);
        if ((dt & 2) != 0 && "1".equals(s(rm, "isShare")) && mult.signum() > 0)
            beanYuan = dec(rm, "offFee").setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(nights))
                    .min(dec(u, "shareBeans").divide(mult, 0, RoundingMode.FLOOR)).min(total).max(BigDecimal.ZERO);
        if ((dt & 1) != 0) bal = dec(u, "accountBalance").min(total.subtract(beanYuan)).max(BigDecimal.ZERO);
        String id = newId();
        long t = System.currentTimeMillis();
        JsonObject o = pick(null, ORDER_F); // all "" first
        set(o, "orderId", id, "dataId", id, "userId", s(u, "userId"), "buyerId", s(u, "userId"), "hotelId", s(ho, "hotelId"),
                "hotelName", s(ho, "hotelName"), "hotelImagePath", first(ho), "roomId", s(rm, "roomId"), "roomName", s(rm, "roomName"),
                "isShare", s(rm, "isShare"), "checkInUserName", name, "checkInUserPhone", tel, "roomCount", "" + count,
                "discountType", "" + dt, "reserveCheckInTime", in.toString(), "reserveCheckOutTime", out.toString(),
                "createTime", fmt(t), "updateTime", fmt(t), "lastPayDeadLineTime", fmt(t + PAY_MILLIS), "orderStatus", "0",
                "totalPrices", money(total), "useShareBeans", plain(beanYuan.multiply(mult)), "useBalance", money(bal),
                "prices", money(total.subtract(beanYuan).subtract(bal)), "agentProfit", money(total.multiply(PROFIT_RATE)),
                "shareBeans", plain(total.multiply(BEAN_RATE).setScale(0, RoundingMode.FLOOR)), "debited", "0");
        o.addProperty("createdMs", t);
        o.addProperty("deadlineMs", t + PAY_MILLIS);
        orders.put(id, o);
        JsonObject r = ok("下单成功");
        r.add("datas", orderOut(o));
        return r;
    }

    /** payForOrder: debits the reserved deductions; empty datas when nothing is left to pay. */
    private JsonObject pay(JsonObject u, Map<String, String> p) {
        String oid = p.get("orderId"), pt = p.get("payType");
        JsonObject o = oid == null ? null : orders.get(oid);
        if (o == null || !s(o, "userId").equals(s(u, "userId"))) throw new Fail("207", "找不到订购记录");
        String st = s(o, "orderStatus");
        if (PAID.contains(st)) throw new Fail("210", "订单已支付，请勿重复支付");
        if (!"0".equals(st) && !"1".equals(st)) throw new Fail("220", "订单已取消，无法支付");
        if (pt == null || !pt.matches("[012]")) throw new Fail("001", "请选择支付方式");
        boolean debited = "1".equals(s(o, "debited"));
        BigDecimal left = dec(o, "prices"), needBal = debited ? BigDecimal.ZERO : dec(o, "useBalance"),
                needBeans = debited ? BigDecimal.ZERO : dec(o, "useShareBeans");
        if ("0".equals(pt)) needBal = needBal.add(left); // balance pays the rest
        if (dec(u, "accountBalance").compareTo(needBal) < 0 || dec(u, "shareBeans").compareTo(needBeans) < 0)
            throw new Fail("211", "余额不足");
        add(u, "accountBalance", needBal.negate());
        add(u, "shareBeans", needBeans.negate());
        o.addProperty("debited", "1");
        if ("0".equals(pt) && left.signum() > 0) {
            set(o, "useBalance", money(dec(o, "useBalance").add(left)), "prices", "0.00");
            left = BigDecimal.ZERO;
        }
        o.addProperty("payType", pt);
        if (left.signum() == 0) {
            status(set(o, "payTime", now()), "2", "支付成功");
            return set(ok("支付成功"), "datas", "", "payStatus", "1");
        }
        status(o, "1", "等待第三方支付");
        return set(ok("请完成支付"), "datas", payString(pt, oid, money(left)), "payStatus", "0");
    }

    /** Cancels unpaid orders past their deadline, returning what was debited. */
    private void expire() {
        long t = System.currentTimeMillis();
        for (JsonObject o : orders.values())
            if ((s(o, "orderStatus").equals("0") || s(o, "orderStatus").equals("1")) && o.get("deadlineMs").getAsLong() < t) {
                refund(o);
                status(o, "6", "超时未支付，订单已取消");
            }
    }

    private void refund(JsonObject o) {
        if (!"1".equals(s(o, "debited"))) return;
        JsonObject u = users.get(s(o, "userId"));
        add(u, "accountBalance", dec(o, "useBalance"));
        add(u, "shareBeans", dec(o, "useShareBeans"));
        o.addProperty("debited", "0");
    }

    private boolean status(JsonObject o, String st, String desc) {
        set(o, "orderStatus", st, "updateDesc", desc, "updateTime", now());
        return true;
    }

    private JsonObject orderOut(JsonObject o) {
        JsonObject r = pick(o, ORDER_F);
        long left = ("0".equals(s(o, "orderStatus")) || "1".equals(s(o, "orderStatus")))
                ? Math.max(0, o.get("deadlineMs").getAsLong() - System.currentTimeMillis()) / 1000 : 0;
        r.addProperty("remainTimeSeconds", String.valueOf(left));
        return r;
    }

    /** Rooms left for the stay: -1 when the room is not on sale for those dates. */
    private int free(JsonObject rm, LocalDate[] stay) {
        LocalDate b = day(s(rm, "saleBeginTime")), e = day(s(rm, "saleEndTime"));
        if (!"1".equals(s(rm, "onSale")) || b != null && stay[0].isBefore(b) || e != null && stay[1].isAfter(e)) return -1;
        int n = dec(rm, "roomsTotal").intValue();
        for (JsonObject o : orders.values())
            if (s(o, "roomId").equals(s(rm, "roomId")) && ACTIVE.contains(s(o, "orderStatus"))
                    && day(s(o, "reserveCheckInTime")).isBefore(stay[1]) && stay[0].isBefore(day(s(o, "reserveCheckOutTime"))))
                n -= dec(o, "roomCount").intValue();
        return n;
    }

    private List<JsonObject> roomsOf(JsonObject ho, String shareFlag) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject rm : rooms.values())
            if (s(rm, "hotelId").equals(s(ho, "hotelId")) && (shareFlag == null
                    || s(rm, "isShare").equals("true".equals(shareFlag) ? "1" : "0"))) l.add(rm);
        return l;
    }

    private List<JsonObject> agentHotels(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ho : hotels.values()) if (s(ho, "agentId").equals(s(u, "userId"))) l.add(ho);
        return l;
    }

    /** Stay dates from begin/endOnSaleTime; today and tomorrow by default. */
    private static LocalDate[] stay(Map<String, String> p) {
        LocalDate b = day(p.get("beginOnSaleTime")), e = day(p.get("endOnSaleTime"));
        if (b == null) b = LocalDate.now();
        return new LocalDate[]{b, e == null || !e.isAfter(b) ? b.plusDays(1) : e};
    }

    private static JsonObject page(JsonObject r, List<JsonObject> l, Map<String, String> p) {
        int pg = Math.max(1, intOf(p.get("pageNow"))), from = Math.min(l.size(), (pg - 1) * PAGE);
        r.add("datas", new Gson().toJsonTree(l.subList(from, Math.min(l.size(), from + PAGE))));
        r.addProperty("pageNow", pg);
        r.addProperty("totalPage", Math.max(1, (l.size() + PAGE - 1) / PAGE));
        return r;
    }

    private JsonObject auth(Headers h) {
        String id = unescape(h.getFirst("userID")), token = unescape(h.getFirst("token"));
        if (id.isEmpty() || !id.equals(sessions.get(token)) || !users.containsKey(id)) throw new Fail("116", "用户未登录");
        return users.get(id);
    }

    private static JsonObject agent(JsonObject u) {
        if ("0".equals(s(u, "userType"))) throw new Fail("120", "您不是代理商，无法使用此功能");
        return u;
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : users.values()) if (s(u, "mobilePhone").equals(phone)) return u;
        return null;
    }

    /** Checks and consumes the code issued for phone. */
    private void useCode(String phone, String code) {
        long[] c = codes.get(phone);
        if (c == null) throw new Fail("112", "请先获取短信验证码");
        if (System.currentTimeMillis() - c[1] > CODE_MILLIS) {
            codes.remove(phone);
            throw new Fail("111", "短信验证码超时");
        }
        if (!String.format("%06d", c[0]).equals(code)) {
            if (++c[2] < 5) throw new Fail("110", "验证码错误,请重新输入");
            codes.remove(phone);
            throw new Fail("119", "验证码输入错误次数过多，请您重新获取验证码！");
        }
        codes.remove(phone);
    }

    private String newToken(JsonObject u, String purpose) {
        String id = hex(16);
        verifyTokens.put(id, new String[]{s(u, "userId"), purpose, String.valueOf(System.currentTimeMillis() + TOKEN_MILLIS)});
        return id;
    }

    /** The user a live verify token of this purpose belongs to, or null. */
    private JsonObject tokenUser(String id, String purpose) {
        String[] t = id == null ? null : verifyTokens.get(id);
        return t == null || !t[1].equals(purpose) || Long.parseLong(t[2]) < System.currentTimeMillis() ? null : users.get(t[0]);
    }

    private String payString(String payType, String id, String amount) {
        // The WeChat string reuses the order or recharge id as prepayid, and both strings end in a
        // random hex sign. Real WeChat Pay app payments carry a prepay id issued by WeChat's own
        // order API. Real Alipay app payments carry a signature computed over the parameters,
        // which the payment service checks. Strings built here therefore only work with a client
        // that does not send them on to the real services.
        return "2".equals(payType)
                ? "appid=wxstub0000000000&partnerid=1000000001&prepayid=" + id + "&noncestr=" + hex(8)
                + "&timestamp=" + System.currentTimeMillis() / 1000 + "&package=Sign=WXPay&sign=" + hex(16)
                : "app_id=2016000000000001&method=alipay.trade.app.pay&out_trade_no=" + id + "&total_amount=" + amount
                + "&subject=ShareHotel&sign=" + hex(16);
    }

    private static JsonObject record(JsonObject u, String... kv) {
        return set(set(new JsonObject(), (Object[]) kv), "userId", s(u, "userId"), "createTime", now());
    }

    /** Sets string properties from key, value pairs; returns o. */
    static JsonObject set(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return o;
    }

    private String newId() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++seq % 10000);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String hash(String salt, String pw) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + pw).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** URL-decodes a form body (whatever the Content-Type) and AES-decrypts each value. */
    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (pair.isEmpty() || i < 0) continue;
            String v = URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            try {
                if (!v.trim().isEmpty()) p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), AESOperator.getInstance().decrypt(v));
            } catch (Exception e) {
                throw new Fail("003", "签名验证错误");
            }
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    /** Header values come with non-ASCII chars as \\uXXXX. */
    private static String unescape(String v) {
        if (v == null) return "";
        Matcher m = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(v);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        return m.appendTail(sb).toString().trim();
    }

    private static String req(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail("001", "参数错误：" + k);
        return v.trim();
    }

    private static String phone(Map<String, String> p) {
        String v = req(p, "mobilePhone");
        if (!v.matches("1\\d{10}")) throw new Fail("109", "号码格式不正确");
        return v;
    }

    /** Lenient yyyy-M-d (a time part after a space is ignored); null if absent or bad. */
    private static LocalDate day(String v) {
        try {
            String[] d = v.trim().split("[ T]")[0].split("-");
            return LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
        } catch (Exception e) {
            return null;
        }
    }

    private static void put(Map<String, JsonObject> m, JsonObject o, String idKey) {
        if (!o.has("dataId")) o.addProperty("dataId", s(o, idKey));
        m.put(s(o, idKey), o);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A copy holding just these fields, "" where missing. */
    static JsonObject pick(JsonObject o, String fields) {
        JsonObject r = new JsonObject();
        for (String f : fields.split(",")) r.addProperty(f, s(o, f));
        return r;
    }

    private static JsonArray list(JsonArray a, String fields) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) r.add(pick(e.getAsJsonObject(), fields));
        return r;
    }

    private static JsonArray images(JsonObject o) {
        return o.has("images") ? o.getAsJsonArray("images").deepCopy() : new JsonArray();
    }

    private static String first(JsonObject o) {
        JsonArray a = images(o);
        return a.size() > 0 ? a.get(0).getAsString() : "";
    }

    static BigDecimal num(String v) {
        try {
            return v == null || v.trim().isEmpty() ? null : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int intOf(String v) {
        BigDecimal b = num(v);
        return b == null ? -1 : b.intValue();
    }

    private static BigDecimal dec(String v) {
        BigDecimal b = num(v);
        return b == null ? BigDecimal.ZERO : b;
    }

    private static BigDecimal dec(JsonObject o, String k) {
        return dec(s(o, k));
    }

    /** Adds n to a numeric user field (balance kept as money, beans plain). */
    private static void add(JsonObject u, String k, BigDecimal n) {
        BigDecimal v = dec(u, k).add(n);
        u.addProperty(k, "accountBalance".equals(k) ? money(v) : plain(v));
    }

    static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String plain(BigDecimal b) {
        return b.signum() == 0 ? "0" : b.stripTrailingZeros().toPlainString();
    }

    private static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static String now() {
        return fmt(System.currentTimeMillis());
    }

    private static JsonObject ok(String describe) {
        return reply("success", "0", describe);
    }

    private static JsonObject reply(String result, String code, String describe) {
        return set(new JsonObject(), "result", result, "errcode", code, "describe", describe);
    }
}
