/*
 * Stand-in server part: the points mall's API (not the operator's mall server). Three things under one
 * prefix, "/jfmall/", the path the mall's addresses use (jfmall_https_interface_url and request_host of
 * assets/jfmall_config.xml, with their host replaced by the setting mc10086.server):
 * - the native API: form POST paramdata=<json> with busicode to mPhoneServer/httpReceiver, reply
 *   {"isSuccess","retCode","msg","retInfo"}; answers come from stubs/server/data/mall.json, computed
 *   from the request (the user's wares are those his points reach, orders take points off);
 * - the IPU resource list res.version.properties (path=md5 of each file of "resources": the app's bundle
 *   src/main/assets/jifen, and data/mall-res/ for the files the server adds) and those files;
 * - the web pages' API (HostApp.httpPost): channel, action, decryptString (DES), key (the DES key under
 *   the server's RSA public key). The app's key is the real server's; this stand-in has its own pair and
 *   hands the app the public half through the setting mc10086.server.key (read by RsaKeyConstants), as
 *   mc10086.server hands it the address. The lists answer by the parameters and the asking user.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class MallApi implements StandInServers.Api {
    private static JSONObject data;
    private String base;

    /** This stand-in's key pair for the web pages' requests (X.509 and PKCS#8, Base64). */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQD301rAX8RrLLbeG3sO2euSQwAuJ4lDO9vrmV6BtFxZCtjd+RBDXzsbwRGEz490" +
            "ogakSzLxsLWyAiIhflEQS0b6GYKfbujkHgiW30bkMEaIjJ0qCXiFhmjTaC+jWedSfP8YOW6k4ISnRstJuIhr0J6lrad6r1vTWvtM" +
            "MQuq3LxB7wIDAQAB";
    private static final String PRIVATE_KEY = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBAPfTWsBfxGsstt4bew7Z65JDAC4niUM72+uZXoG0XFkK2N35EENf" +
            "OxvBEYTPj3SiBqRLMvGwtbICIiF+URBLRvoZgp9u6OQeCJbfRuQwRoiMnSoJeIWGaNNoL6NZ51J8/xg5bqTghKdGy0m4iGvQnqWt" +
            "p3qvW9Na+0wxC6rcvEHvAgMBAAECgYEAsUs2IGwi092gUZNtXPmP6wodxeco7r2THqCRGM+URWtaLKry9I/bdIaR5uaqpXEIuV7G" +
            "6ltWESwviLCag8Km2fsh9isnvMDneEm4ub+sT4QkXIOjFDdNc4sD5GlVRxGj/ZdwrkdnyasSOBWX0p+DMFtpVtz/jWOxSbXyRnLj" +
            "+MECQQD9QGSQsKLb171PjG2K24XtWI2FRg2keC1o4PJxfJdN4pjdKX9zWj5HazANu25D8hmpx87WrwXumgHdcmo/KdQPAkEA+oPj" +
            "B5jwSUV8/Rs8psssd2YGJ38ipE1QVIWYnqxvyPZQMteiFOQInCdhEiKLbLjdpDD+V5xZTPViYJgLJg1UIQJAGQhaaGrtTim/DrPk" +
            "yAr27AUKyBeqlY1Df9BsZodYNVymm4XUkURkT47qyxCxz4mIu92CNnpKbdFPSeJbWi76RQJBALsG+9gQNlR9rHLKgt2Dkg8R/EZA" +
            "hHxlvDNeCjNsSYifXACZPEicdlEelToU0EK7Qb3zVe/SqljqWigDW09tZAECQQCzgbjPjg5sIKa9xQCLiWsfwpgtzgsgelN8BT69" +
            "6K1x+FczzMrzCMt9u42sGhc8QIRBQy1QAajefcLZozLtF1PS";

    public MallApi() {
        System.setProperty("mc10086.server.key", PUBLIC_KEY);
    }

    @Override
    public String prefix() {
        return "/jfmall/";
    }

    static synchronized JSONObject data() throws IOException {
        if (data == null)
            data = JSON.parseObject(StandInServers.data("mall.json"));
        return data;
    }

    @Override
    public byte[] answer(HttpExchange exchange, String path, byte[] body) throws IOException {
        base = System.getProperty(StandInServers.SETTING);
        String name = path.substring(prefix().length());
        Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
        Object reply;
        if (name.equals("mPhoneServer/httpReceiver")) {
            if (exchange.getRequestHeaders().getFirst("JSESSIONID") == null)
                exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + UUID.randomUUID() + "; Path=/");
            reply = nativeApi(JSON.parseObject(form.get("paramdata")));
        } else if (name.equals("res.version.properties")) {
            StringBuilder list = new StringBuilder();
            for (Object file : data().getJSONArray("resources"))
                list.append(file).append('=').append(md5(resource((String) file))).append('\n');
            return list.toString().getBytes(StandardCharsets.UTF_8);
        } else if (name.startsWith("pic/")) { // the mall's pictures: plain ones, as the app's stand-in serves them
            return AppApi.image(exchange, "/img/" + name);
        } else if (data().getJSONArray("resources").contains(name)) {
            return resource(name).getBytes(StandardCharsets.UTF_8);
        } else if (form.containsKey("decryptString") && form.containsKey("key")) {
            reply = webApi(form.get("action"), webRequest(form));
        } else {
            return null;
        }
        return JSON.toJSONString(reply).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
    }

    /** A file of the web bundle: the app's own (assets/jifen) or one the server adds (data/mall-res). */
    private static String resource(String name) throws IOException {
        InputStream bundled = MallApi.class.getResourceAsStream("/assets/jifen/" + name);
        if (bundled == null)
            return StandInServers.data("mall-res/" + name);
        try (InputStream in = bundled) {
            return new String(StandInServers.readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static JSONObject reply(String retCode, String msg, Object retInfo) {
        JSONObject reply = new JSONObject(true);
        reply.put("isSuccess", "0000".equals(retCode) || "0001".equals(retCode) ? "1" : "0");
        reply.put("retCode", retCode);
        reply.put("msg", msg);
        reply.put("retInfo", retInfo);
        return reply;
    }

    /**
     * The mall's user of the number (data key "users"), or null. His points (userScore) are those of
     * his account in the app's stand-in (app.json points.pointValue): one figure that every stand-in
     * reads and an exchange lowers.
     */
    static JSONObject user(String mobile) throws IOException {
        JSONObject user = mobile == null ? null : data().getJSONObject("users").getJSONObject(mobile);
        if (user != null)
            user.put("userScore", points(mobile));
        return user;
    }

    /** The exchanges of the number, oldest first: day, ware name, points spent. */
    static java.util.List<String[]> spent(String mobile) {
        java.util.List<String[]> own = new java.util.ArrayList<>();
        for (String[] r : spent) if (r[0].equals(mobile)) own.add(java.util.Arrays.copyOfRange(r, 1, 4));
        return own;
    }

    /** The points of the person of the number: those of his app account, or null. */
    static String points(String mobile) throws IOException {
        JSONObject account = AppApi.account(mobile);
        return account == null ? null : account.getJSONObject("points").getString("pointValue");
    }

    /**
     * The answer to a request that needs a user (isLogin "no"): with no number, not logged in (the app
     * asks for a login); with one, 2335: the mall does not know the logged-in number.
     */
    private static JSONObject noUser(String mobile) {
        return (mobile == null ? reply("2330", "请先登录", null) : reply("2335", "用户未登录", null)).fluentPut("isLogin", "no");
    }

    private synchronized JSONObject nativeApi(JSONObject req) throws IOException {
        JSONObject d = data();
        String code = req.getString("busicode");
        if ("new_sycx".equals(code))
            return reply("0000", "成功", d.getJSONObject("home"));
        if ("new_hqyhxx".equals(code) || "hqyhxx".equals(code)) {
            JSONObject user = user(req.getString("userMobile"));
            if (user == null)
                return reply("2335", "用户未登录", null);
            JSONObject info = new JSONObject(true);
            info.putAll(d.getJSONObject("home"));
            info.putAll(user);
            info.put("iCanExchangeWareList", wares(user.getIntValue("userScore"), user.getString("wareBrand")));
            info.put("iCanExchangeMoreUrl", "template/list.html?action=iCanExchange");
            return reply("0000", "成功", info);
        }
        if ("new_rccx".equals(code)) {
            JSONObject terms = new JSONObject();
            terms.put("termList", d.getJSONArray("hotWords"));
            return reply("0000", "成功", terms);
        }
        if ("yjfl".equals(code)) {
            JSONArray kinds = new JSONArray();
            for (Object kind : d.getJSONArray("kinds")) {
                JSONObject top = new JSONObject(true);
                top.put("navbarKindId", ((JSONObject) kind).get("navbarKindId"));
                top.put("kindName", ((JSONObject) kind).get("kindName"));
                kinds.add(top);
            }
            return reply("0000", "成功", kinds);
        }
        if ("esjfl".equals(code)) {
            for (Object kind : d.getJSONArray("kinds"))
                if (((JSONObject) kind).getString("navbarKindId").equals(req.getString("bigKindId")))
                    return reply("0000", "成功", ((JSONObject) kind).getJSONArray("subKinds"));
            return reply("0001", "暂无数据", new JSONArray());
        }
        if ("pplb".equals(code)) {
            JSONArray brands = new JSONArray();
            for (Object brand : d.getJSONArray("brands"))
                for (Object ware : d.getJSONArray("wares"))
                    if (((JSONObject) ware).getString("wareBrandId").equals(((JSONObject) brand).getString("wareBrandId"))
                            && (req.getString("wareBrand") == null || ((JSONObject) ware).getJSONArray("wareSupportBrand").contains(req.getString("wareBrand")))
                            && !brands.contains(brand))
                        brands.add(brand);
            return reply("0000", "成功", brands);
        }
        if (code.matches("jfffmx|jfyxmx|jfsymx"))
            return pointsHistory(code, req.getString("userMobile"));
        if ("lpxqym".equals(code)) {
            for (Object item : d.getJSONArray("wares")) {
                JSONObject ware = (JSONObject) item;
                if (ware.getString("wareId").equals(req.getString("wareId")))
                    return reply("0000", "成功", wareDetail(ware));
            }
            return reply("1001", "礼品不存在", null);
        }
        if (code.matches("lpxlcxlpjk|lppplb|wndhlp|bdlp")) {
            JSONObject user = user(req.getString("userMobile"));
            if (code.matches("wndhlp|bdlp") && user == null)
                return noUser(req.getString("userMobile"));
            return wareList(code, req, user).fluentPut("isLogin", "ok").fluentPut("isHasUserInfo", "0");
        }
        if ("ztlpcx".equals(code)) {
            JSONObject topic = d.getJSONObject("topics").getJSONObject(String.valueOf(req.getString("topicId")));
            if (topic == null)
                return reply("1001", "专题不存在", null);
            JSONArray wares = new JSONArray();
            for (Object wareId : topic.getJSONArray("wareIds"))
                wares.add(listItem(ware((String) wareId)).fluentPut("topicInfo", topic.getJSONObject("topicInfo")));
            return page(wares, req.getIntValue("pageNo"), req.getIntValue("pageNum"));
        }
        if ("lpph".equals(code)) {
            JSONArray wares = new JSONArray();
            for (Object ware : d.getJSONArray("wares"))
                wares.add(listItem((JSONObject) ware));
            String by = "1".equals(req.getString("topType")) ? "monthSaleAmount" : "0".equals(req.getString("topType")) ? "saleAmount" : "wareId";
            wares.sort((a, b) -> ((JSONObject) b).getIntValue(by) - ((JSONObject) a).getIntValue(by));
            return page(wares, req.getIntValue("ioffset"), 10);
        }
        if ("lpssjk".equals(code))
            return oldShopSearch(req);
        if (code.matches("tjsc|cxgwc|tjgwc|xggwcsl|scgwc|cxyf|zjdh|fsdxqrm|ddqr|ddcx|ddxq|cxshdz|tjshdz|xgshdz|scshdz|cxsc|scsc"))
            return userApi(code, req);
        return reply("1001", "不支持的业务: " + code, null);
    }

    /**
     * A page of wares in the asked order: of a small kind (lpxlcxlpjk, smallKindId) or brand (lppplb,
     * wareBrandId), those the user's points and brand reach (wndhlp), those of his province (bdlp).
     */
    private static JSONObject wareList(String code, JSONObject req, JSONObject user) throws IOException {
        JSONArray wares = new JSONArray();
        for (Object item : data().getJSONArray("wares")) {
            JSONObject ware = (JSONObject) item;
            boolean shown;
            if ("wndhlp".equals(code))
                shown = ware.getIntValue("integralValue") <= user.getIntValue("userScore")
                        && ware.getJSONArray("wareSupportBrand").contains(user.getString("wareBrand"));
            else if ("bdlp".equals(code))
                shown = ware.getString("provinceCode").equals(user.getString("mobileProvince"));
            else {
                String key = "lpxlcxlpjk".equals(code) ? "smallKindId" : "wareBrandId";
                shown = ware.getString(key).equals(req.getString(key));
            }
            if (shown)
                wares.add(listItem(ware));
        }
        JSONObject page = page(wares, req);
        if (req.containsKey("wareBrandId") && page.get("retInfo") != null) // a brand's page comes wrapped
            page.put("retInfo", new JSONObject().fluentPut("wareInfoDTOList", page.get("retInfo")));
        return page;
    }

    /** The page pageNo (of pageNum wares) of the wares in the asked order (sortColumn, sortWay). */
    private static JSONObject page(JSONArray wares, JSONObject req) {
        String sort = req.getString("sortColumn");
        int way = "ASC".equals(req.getString("sortWay")) ? 1 : -1;
        if ("INTEGRAL_VALUE".equals(sort))
            wares.sort((a, b) -> way * (((JSONObject) a).getIntValue("wareIntegralValue") - ((JSONObject) b).getIntValue("wareIntegralValue")));
        else if ("SALE_AMOUNT".equals(sort))
            wares.sort((a, b) -> way * (((JSONObject) a).getIntValue("saleAmount") - ((JSONObject) b).getIntValue("saleAmount")));
        else if ("CREATE_TIME".equals(sort))
            wares.sort((a, b) -> way * ((JSONObject) a).getString("wareId").compareTo(((JSONObject) b).getString("wareId")));
        return page(wares, req.getIntValue("pageNo"), req.getIntValue("pageNum"));
    }

    /** Page pageNo (from 1) of size rows; 0001 past the end. */
    private static JSONObject page(JSONArray rows, int pageNo, int size) {
        int from = (pageNo - 1) * size;
        if (from >= rows.size())
            return reply("0001", "暂无数据", null);
        return reply("0000", "成功", new JSONArray(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    /** A ware as the lists show it: its picture by file name (the app prefixes jfmall_pic_address_head). */
    private static JSONObject listItem(JSONObject ware) {
        JSONObject item = new JSONObject(true);
        item.putAll(ware);
        String pic = ware.getString("mainPicFile");
        item.put("mainPicFile", pic.substring(pic.lastIndexOf('/') + 1));
        item.put("iSpackagePostal", "0".equals(ware.getString("integralValue")) ? "1" : "0");
        return item;
    }

    private final Map<String, JSONArray> carts = new HashMap<>();
    private final Map<String, JSONArray> favourites = new HashMap<>();
    private final Map<String, JSONArray> orders = new HashMap<>();
    /** Each exchange made: number, day, ware name, points spent (the app's points detail, 20020, lists them). */
    private static final java.util.List<String[]> spent = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, String> codes = new HashMap<>();

    /** An order as its detail page (ddxq) shows it: one sub-order with the receiver of its address and its ware. */
    private JSONObject orderDetail(JSONObject order, String mobile) throws IOException {
        JSONObject detail = new JSONObject(true);
        for (String key : new String[] {"OrdSeq", "OrdOprTime", "PackageNum", "OrderProductSumFee", "OrderDeliverSumFee", "OrderSumPoint"})
            detail.put(key, order.getString(Character.toLowerCase(key.charAt(0)) + key.substring(1)));
        detail.put("orderSumCash", order.getString("orderSumCash"));
        detail.put("payValidatePeriod", "");
        detail.put("invoiceTitle", "");
        JSONObject deliver = new JSONObject(true);
        JSONObject address = address(mobile, order.getString("addressId"));
        if (address != null) {
            deliver.put("CusName", address.getString("receiverName"));
            deliver.put("CusTel", address.getString("receiverTel"));
            deliver.put("CusAdd", address.getString("provinceName") + address.getString("cityName")
                    + address.getString("countyName") + address.getString("receiverAddress"));
        }
        JSONObject ware = new JSONObject(true);
        ware.put("wareId", order.getString("wareId"));
        ware.put("wareName", order.getString("wareName"));
        ware.put("amount", order.getString("amount"));
        JSONObject sub = new JSONObject(true);
        sub.put("delivInfo", deliver);
        sub.put("stackPackage", JSON.parseObject("{\"packageList\":[" + ware.toJSONString() + "]}"));
        detail.put("subOrdInfoBeans", new JSONArray(java.util.Collections.singletonList(sub)));
        return detail;
    }

    private final Map<String, JSONArray> addresses = new HashMap<>();

    /** The user's addresses: those the data gives him (key "addresses"), as he changes them. */
    private JSONArray addresses(String mobile) throws IOException {
        if (!addresses.containsKey(mobile)) {
            JSONArray given = data().getJSONObject("addresses").getJSONArray(mobile);
            addresses.put(mobile, given == null ? new JSONArray() : JSON.parseArray(given.toJSONString()));
        }
        return addresses.get(mobile);
    }

    private static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The user's orders: those the data gives him (key "orders", each made daysAgo days back), then those he makes. */
    private JSONArray orders(String mobile) throws IOException {
        if (!orders.containsKey(mobile)) {
            JSONArray mine = new JSONArray();
            JSONArray given = data().getJSONObject("orders").getJSONArray(mobile);
            for (Object o : given == null ? new JSONArray() : given)
                mine.add(new JSONObject(true).fluentPutAll((JSONObject) o)
                        .fluentPut("ordOprTime", java.time.LocalDateTime.now().minusDays(((JSONObject) o).getIntValue("daysAgo")).format(TIME)));
            orders.put(mobile, mine);
        }
        return orders.get(mobile);
    }

    private JSONObject address(String mobile, String addressId) throws IOException {
        for (Object a : addresses(mobile))
            if (((JSONObject) a).getString("addressId").equals(addressId))
                return (JSONObject) a;
        return null;
    }

    private static JSONObject ware(String wareId) throws IOException {
        for (Object item : data().getJSONArray("wares"))
            if (((JSONObject) item).getString("wareId").equals(wareId))
                return (JSONObject) item;
        return null;
    }

    /** The logged-in user's cart, favourites and orders (userMobile, which the app sends once logged in). */
    private JSONObject userApi(String code, JSONObject req) throws IOException {
        String mobile = req.getString("userMobile");
        JSONObject user = user(mobile);
        JSONObject reply;
        if (user == null)
            return noUser(mobile);
        JSONArray cart = carts.computeIfAbsent(mobile, m -> new JSONArray());
        JSONObject ware = ware(req.getString("wareId"));
        if (req.containsKey("wareId") && ware == null)
            reply = reply("1001", "礼品不存在", null);
        else if ("tjsc".equals(code)) {
            JSONArray mine = favourites.computeIfAbsent(mobile, m -> new JSONArray());
            if (!mine.contains(ware.getString("wareId")))
                mine.add(ware.getString("wareId"));
            reply = reply("0000", "收藏成功", null);
        } else if ("cxgwc".equals(code)) {
            JSONArray rows = new JSONArray();
            for (Object row : cart) {
                JSONObject item = listItem(ware(((JSONObject) row).getString("wareId")));
                item.putAll((JSONObject) row);
                item.put("maxAmount", 5);
                rows.add(item);
            }
            reply = reply("0000", "成功", rows);
        } else if ("tjgwc".equals(code)) {
            JSONObject row = null;
            for (Object r : cart)
                if (((JSONObject) r).getString("wareId").equals(ware.getString("wareId")))
                    row = (JSONObject) r;
            if (row == null) {
                row = new JSONObject(true);
                row.put("cartId", "C" + UUID.randomUUID().toString().substring(0, 8));
                row.put("wareId", ware.getString("wareId"));
                row.put("amount", 0);
                cart.add(row);
            }
            row.put("amount", row.getIntValue("amount") + req.getIntValue("amount"));
            JSONObject info = new JSONObject();
            info.put("scCount", cart.size());
            reply = reply("0000", "成功", info);
        } else if ("xggwcsl".equals(code) || "scgwc".equals(code)) {
            JSONArray ids = "scgwc".equals(code) ? req.getJSONArray("cartIds") : null;
            for (Object r : new java.util.ArrayList<>(cart)) {
                JSONObject row = (JSONObject) r;
                if (ids != null && ids.contains(row.getString("cartId")))
                    cart.remove(row);
                else if (row.getString("cartId").equals(req.getString("cartId")))
                    row.put("amount", req.getIntValue("amount"));
            }
            reply = reply("0000", "成功", null);
        } else if ("cxsc".equals(code)) {
            JSONArray mine = new JSONArray();
            for (Object id : favourites.getOrDefault(mobile, new JSONArray()))
                mine.add(listItem(ware((String) id)));
            int size = req.getIntValue("pageNum"), from = (req.getIntValue("pageNo") - 1) * size;
            reply = reply("0000", "成功", new JSONArray(new java.util.ArrayList<>(mine.subList(Math.min(from, mine.size()), Math.min(mine.size(), from + size)))));
        } else if ("scsc".equals(code)) {
            favourites.getOrDefault(mobile, new JSONArray()).removeAll(req.getJSONArray("wareIds"));
            reply = reply("0000", "成功", null);
        } else if (code.endsWith("shdz")) {
            JSONArray mine = addresses(mobile);
            JSONObject address = address(mobile, req.getString("addressId"));
            if ("tjshdz".equals(code)) {
                address = new JSONObject(true);
                address.put("addressId", "A" + UUID.randomUUID().toString().substring(0, 8));
                mine.add(address);
            }
            if ("scshdz".equals(code))
                mine.remove(address);
            else if (address != null)
                for (String key : new String[] {"receiverName", "receiverTel", "receiverPostCode", "receiverAddress", "provinceName",
                        "provinceCode", "cityName", "cityCode", "countyName", "countyCode", "mainFlag"})
                    address.put(key, req.getString(key));
            if (address == null && !"cxshdz".equals(code))
                reply = reply("1001", "地址不存在", null);
            else if ("cxshdz".equals(code))
                reply = mine.isEmpty() ? reply("0001", "暂无地址", null) : reply("0000", "成功", mine);
            else {
                if ("1".equals(address.getString("mainFlag")) || mine.size() == 1)
                    for (Object a : mine)
                        ((JSONObject) a).put("mainFlag", a == address || mine.size() == 1 ? "1" : "0");
                reply = reply("0000", "成功", null);
            }
        } else if ("ddcx".equals(code)) {
            JSONArray mine = new JSONArray();
            java.time.LocalDateTime since = java.time.LocalDateTime.now().minusDays(req.getIntValue("timeRange"));
            for (Object o : orders(mobile))
                if (java.time.LocalDateTime.parse(((JSONObject) o).getString("ordOprTime"), TIME).isAfter(since))
                    mine.add(0, o);
            reply = reply("0000", "成功", mine);
        } else if ("ddxq".equals(code)) {
            reply = reply("1001", "订单不存在", null);
            for (Object o : orders(mobile))
                if (((JSONObject) o).getString("ordSeq").equals(req.getString("ordSeq")))
                    reply = reply("0000", "成功", orderDetail((JSONObject) o, mobile));
        } else if ("cxyf".equals(code)) {
            JSONObject fee = new JSONObject();
            fee.put("integralValue", "bj".equals(req.getString("provinceCode")) ? "0" : "100");
            reply = reply("0000", "成功", fee);
        } else if ("zjdh".equals(code)) {
            JSONObject terms = new JSONObject(true);
            terms.put("sessionKey", UUID.randomUUID().toString());
            JSONObject main = null;
            for (Object a : addresses(mobile))
                if ("1".equals(((JSONObject) a).getString("mainFlag")))
                    main = (JSONObject) a;
            terms.put("isLogicWare", ware.getString("isLogicWare"));
            terms.put("needWriteAddr", String.valueOf("true".equals(ware.getString("isLogicWare")) && main == null));
            terms.put("userCurAddr", main);
            terms.put("lessType", "0");
            reply = reply("0000", "成功", terms);
        } else if ("fsdxqrm".equals(code)) {
            String sent = String.format("%06d", new java.util.Random().nextInt(1000000));
            codes.put(mobile, sent);
            JSONObject info = new JSONObject();
            info.put("confirmCode", sent);
            reply = reply("0000", "成功", info);
        } else if (!req.getString("confirmCode").equals(codes.remove(mobile)))
            reply = reply("1001", "确认码错误", null);
        else
            reply = exchange(mobile, user, ware, req.getString("amount"), req.getString("addressId"));
        reply.put("isLogin", "ok");
        reply.put("isHasUserInfo", "0");
        return reply;
    }

    /** An exchange of amount of the ware by the user, sent to the address addressId; the reply says how it went. */
    private JSONObject exchange(String mobile, JSONObject user, JSONObject ware, String amount, String addressId) throws IOException {
        JSONObject reply;
        int cost = ware.getIntValue("integralValue") * Integer.parseInt(amount);
        if ("true".equals(ware.getString("isLogicWare")) && address(mobile, addressId) == null)
            reply = reply("1001", "请先填写收货地址", null);
        else if (!ware.getJSONArray("wareSupportBrand").contains(user.getString("wareBrand")))
            reply = reply("1001", "该礼品不支持您的品牌兑换", null);
        else if (cost > user.getIntValue("userScore"))
            reply = reply("1001", "积分不足", null);
        else {
            user.put("userScore", String.valueOf(user.getIntValue("userScore") - cost));
            AppApi.account(mobile).getJSONObject("points").put("pointValue", user.getString("userScore"));
            spent.add(new String[] {mobile, java.time.LocalDate.now().toString(), ware.getString("wareName"), String.valueOf(cost)});
            JSONObject order = new JSONObject(true);
            order.put("ordSeq", "D" + (100000 + orders.values().stream().mapToInt(JSONArray::size).sum()));
            order.put("wareId", ware.getString("wareId"));
            order.put("wareName", ware.getString("wareName"));
            order.put("amount", amount);
            order.put("ordOprTime", java.time.LocalDateTime.now().format(TIME));
            order.put("packageNum", "1");
            order.put("orderProductSumFee", String.valueOf(cost));
            order.put("orderDeliverSumFee", "0");
            order.put("orderSumCash", "0");
            order.put("orderSumPoint", String.valueOf(cost));
            order.put("addressId", addressId);
            orders(mobile).add(order);
            JSONObject info = new JSONObject();
            info.put("userScore", user.getString("userScore"));
            reply = reply("0000", "兑换成功", info);
        }
        return reply;
    }

    /**
     * The user's points history: what he was granted (data key "integrals": on the 1st, monthsAgo months
     * ago, valid till the end of the year validYears later), his points now with the latest grant's
     * validity (jfyxmx) and each exchange (jfsymx).
     */
    private JSONObject pointsHistory(String code, String mobile) throws IOException {
        JSONObject user = user(mobile);
        JSONArray given = data().getJSONObject("integrals").getJSONArray(mobile), grants = new JSONArray();
        if (user == null || given == null)
            return noUser(mobile);
        for (Object o : given) {
            JSONObject grant = (JSONObject) o;
            java.time.LocalDate released = java.time.LocalDate.now().minusMonths(grant.getIntValue("monthsAgo")).withDayOfMonth(1);
            grants.add(new JSONObject(true).fluentPut("comments", grant.getString("comments")).fluentPut("releasePoint", grant.getString("releasePoint"))
                    .fluentPut("releaseTime", released.toString()).fluentPut("validateTime", released.getYear() + grant.getIntValue("validYears") + "-12-31"));
        }
        JSONArray rows = new JSONArray();
        if ("jfffmx".equals(code))
            rows = grants;
        else if ("jfyxmx".equals(code))
            rows.add(new JSONObject(true).fluentPut("userScore", user.getString("userScore"))
                    .fluentPut("validateTime", grants.getJSONObject(grants.size() - 1).getString("validateTime"))
                    .fluentPut("pointSum", user.getString("userScore")));
        else
            for (Object o : orders(mobile)) {
                JSONObject order = (JSONObject) o;
                rows.add(0, new JSONObject(true).fluentPut("comments", "兑换" + order.getString("wareName") + " × " + order.getString("amount"))
                        .fluentPut("usePoint", order.getString("orderSumPoint")).fluentPut("useTime", order.getString("ordOprTime")));
            }
        return reply("0000", "成功", rows);
    }

    /** The older shop's ware page (lpxqym): the ware with its description, pictures and exchange terms. */
    private static JSONObject wareDetail(JSONObject ware) {
        JSONObject detail = new JSONObject(true);
        detail.putAll(ware);
        detail.put("importantDesc", "<p>" + ware.getString("wareName") + "：" + ware.getString("funcDesc") + "</p>");
        detail.put("wareImages", JSON.parseArray("[{\"fileName\":\"" + ware.getString("wareId") + "_1.png\",\"isMainPic\":\"1\"},"
                + "{\"fileName\":\"" + ware.getString("wareId") + "_2.png\",\"isMainPic\":\"0\"}]"));
        detail.put("isShowOrderQuantity", "true");
        detail.put("canMobileExchange", "true");
        detail.put("viewSMSExchange", false);
        detail.put("mobileExchangeCode", "");
        detail.put("isClientChannel", "1");
        detail.put("isDirectExchangeWare", "{\"isSuccess\":\"1\",\"retInfo\":\"\"}");
        detail.put("wareStatus", "1");
        detail.put("isExistDesc", false);
        detail.put("isShowDeContent", false);
        detail.put("avgScore", "90");
        detail.put("persons", "0");
        detail.put("wareStorageType", "1");
        JSONObject fee = new JSONObject();
        fee.put("integralValue", "0");
        fee.put("provinceCode", "bj");
        fee.put("cityCode", "010");
        fee.put("countyCode", "01001");
        detail.put("deliverFeeIntegralDTO", fee);
        detail.put("provinces", JSON.parseArray("[[\"00\"],[\"00\"],[\"" + fee.getString("provinceCode") + "\"]]")); // in stock where it is sent from
        detail.put("canAddSC", "1");
        detail.put("isVipIntegral", "0");
        detail.put("scCount", 0);
        detail.put("canCollect", true);
        detail.put("payType", "1");
        return detail;
    }

    /** The wares that score points reach and the brand (any with none) may exchange, cheapest first. */
    private static JSONArray wares(int score, String brand) throws IOException {
        JSONArray wares = new JSONArray();
        for (Object ware : data().getJSONArray("wares"))
            if (((JSONObject) ware).getIntValue("integralValue") <= score
                    && (brand == null || ((JSONObject) ware).getJSONArray("wareSupportBrand").contains(brand)))
                wares.add(ware);
        wares.sort((a, b) -> ((JSONObject) a).getIntValue("integralValue") - ((JSONObject) b).getIntValue("integralValue"));
        return wares;
    }

    /** The web request's parameters: the DES key read with this stand-in's private key, then the JSON; null if unreadable. */
    private static JSONObject webRequest(Map<String, String> form) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
            byte[] desKey = rsa.doFinal(Base64.getMimeDecoder().decode(form.get("key")));
            Cipher des = Cipher.getInstance("DES");
            des.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(desKey)));
            return JSON.parseObject(new String(des.doFinal(Base64.getMimeDecoder().decode(form.get("decryptString"))), StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The web list page (list.html): the user's orders (orders), the wares his points reach (iCanExchange)
     * or all wares (wareList, search, newWares), each narrowed by the point range begin..end, the kind
     * (a kind of the category tree or one of its sub kinds) and a part of the name (wareName); the ware
     * page (ware.html): one ware (ware, wareId) and its exchange (exchange, wareId).
     */
    private synchronized JSONObject webApi(String action, JSONObject req) throws IOException {
        JSONObject reply = new JSONObject(true);
        if (req == null)
            return reply.fluentPut("retCode", "9998").fluentPut("msg", "请求无法解密");
        String mobile = req.getString("userMobile");
        JSONObject user = user(mobile);
        if (user == null && ("orders".equals(action) || "iCanExchange".equals(action) || "exchange".equals(action)))
            return noUser(mobile);
        JSONArray found = new JSONArray();
        if ("orders".equals(action)) {
            for (Object o : orders(mobile)) {
                JSONObject order = (JSONObject) o;
                found.add(0, new JSONObject(true).fluentPut("ordSeq", order.get("ordSeq")).fluentPut("ordOprTime", order.get("ordOprTime"))
                        .fluentPut("wareName", order.get("wareName") + " × " + order.get("amount")).fluentPut("integralValue", order.get("orderSumPoint"))
                        .fluentPut("linkUrl", ware(order.getString("wareId")).get("linkUrl")));
            }
        } else if (action != null && action.matches("wareList|search|newWares|iCanExchange")) {
            String begin = req.getString("begin"), end = req.getString("end"), kind = req.getString("kind"), name = req.getString("wareName");
            for (Object item : "iCanExchange".equals(action) ? wares(user.getIntValue("userScore"), user.getString("wareBrand")) : wares(Integer.MAX_VALUE, null)) {
                JSONObject ware = (JSONObject) item;
                int value = ware.getIntValue("integralValue");
                if ((begin == null || begin.isEmpty() || value >= Integer.parseInt(begin)) && (end == null || end.isEmpty() || value < Integer.parseInt(end))
                        && (kind == null || kind.isEmpty() || kinds(ware).contains(kind)) && (name == null || ware.getString("wareName").contains(name)))
                    found.add(ware);
            }
        } else if ("ware".equals(action)) { // ware.html: the ware, its points those of the user's brand as the app reads them
            JSONObject ware = ware(req.getString("wareId"));
            if (ware == null)
                return reply.fluentPut("retCode", "1001").fluentPut("msg", "礼品不存在");
            String brand = user == null ? null : user.getString("wareBrand");
            String points = brand == null ? "integralValue" : "0".equals(brand) ? "gCurValue" : "2".equals(brand) ? "mCurValue" : "eCurValue";
            return reply.fluentPut("retCode", "0000").fluentPut("ware", new JSONObject(true).fluentPutAll(ware).fluentPut("integralValue", ware.getString(points)));
        } else if ("exchange".equals(action)) { // ware.html's 立即兑换: one of the ware, sent to the user's default address
            JSONObject ware = ware(req.getString("wareId")), main = null;
            if (ware == null)
                return reply.fluentPut("retCode", "1001").fluentPut("msg", "礼品不存在");
            for (Object a : addresses(mobile))
                if ("1".equals(((JSONObject) a).getString("mainFlag")))
                    main = (JSONObject) a;
            return exchange(mobile, user, ware, "1", main == null ? null : main.getString("addressId"));
        } else {
            return reply.fluentPut("retCode", "9999").fluentPut("msg", "不支持的操作: " + action);
        }
        return reply.fluentPut("retCode", "0000").fluentPut("wares", found);
    }

    /** The kinds a ware belongs to: its small kind, the sub kind that holds it and that one's top kind. */
    private static JSONArray kinds(JSONObject ware) throws IOException {
        JSONArray kinds = new JSONArray();
        kinds.add(ware.getString("smallKindId"));
        for (Object top : data().getJSONArray("kinds"))
            for (Object sub : ((JSONObject) top).getJSONArray("subKinds"))
                for (Object small : JSON.parseArray(((JSONObject) sub).getString("smallKindDTOs")))
                    if (ware.getString("smallKindId").equals(((JSONObject) small).getString("navbarKindId"))) {
                        kinds.add(((JSONObject) top).getString("navbarKindId"));
                        kinds.add(((JSONObject) sub).getString("navbarKindId"));
                    }
        return kinds;
    }

    /**
     * The older shop's search (data key "oldShop"): the wares by name (wareName, a part of it), brand
     * (wareBrand, one of the ware's wareSupportBrand) and point range (valueLevel, the index into
     * oldShop.valueLevels), paged.
     */
    private static JSONObject oldShopSearch(JSONObject req) throws IOException {
        JSONObject shop = data().getJSONObject("oldShop");
        String name = req.getString("wareName"), brand = req.getString("wareBrand"), level = req.getString("valueLevel");
        JSONArray range = level == null ? null : shop.getJSONArray("valueLevels").getJSONArray(Integer.parseInt(level));
        JSONArray found = new JSONArray();
        for (Object item : data().getJSONArray("wares")) {
            JSONObject ware = (JSONObject) item;
            int value = ware.getIntValue("wareIntegralValue");
            if ((name == null || ware.getString("wareName").contains(name))
                    && (brand == null || ware.getJSONArray("wareSupportBrand").contains(brand))
                    && (range == null || value >= range.getIntValue(0) && value <= range.getIntValue(1)))
                found.add(listItem(ware));
        }
        return page(found, req);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
