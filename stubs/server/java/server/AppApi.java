/*
 * Stand-in server part: the app's JSON API (not the operator's server). The app POSTs the RequestBean
 * envelope {ak, cid, ctid, cv, en, sn, sp, st, sv, t, reqBody} to the URL that its Urls tables map each
 * request code to; this class finds the code from the path through those same tables and replies
 * {"retCode","retDesc","rspBody"} ("000000" is success). Logging in sets a session cookie (Set-Cookie);
 * the accounts (service password, points, fees, remains) and the lists live in stubs/server/data/app.json
 * and change with the requests (an order changes what the next query shows). Codes this class does not
 * answer go to the other Codes sets: the feature screens' server.AppViewCodes (its own file and data).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class AppApi implements StandInServers.Api {

    public static final String OK = "000000";
    /** Session timed out / not logged in: the app opens its login window. */
    public static final String TIMEOUT = "410000";
    public static final String FAIL = "999999";

    /** A set of request codes answered outside this class (the feature screens' AppViewCodes is one). */
    public interface Codes {
        /** The reply for this request, or null when the code is not one of this set's. */
        JSONObject answer(String code, JSONObject req, Session session) throws IOException;
    }

    /** One client's session; user is the logged-in account of app.json (shared, changeable), or null. */
    public static class Session {
        public final String id;
        public JSONObject user;
        /** True after the double check (60006) of the sensitive businesses. */
        public boolean doubleChecked;

        Session(String id) {
            this.id = id;
        }
    }

    private static final Pattern COOKIE = Pattern.compile("JSESSIONID=([^;\\s]+)");
    private static final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The push client ids (30028) and the number, place and switches each was last mapped to. */
    private static final Map<String, JSONObject> clients = new ConcurrentHashMap<>();
    /** The 3DES key of the free-login token, which the app (ApptableModel) shares with this server. */
    private static final String TOKEN_KEY = "DES3_KEY_PLACEHOLDER_24B";
    /** The feedback pictures uploaded, by the address they are served at. */
    private static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private static final List<JSONObject> statistics = new ArrayList<>();
    private static JSONObject data;
    private static final List<Codes> others = new ArrayList<>();

    /** The data of app.json as this run has changed it. */
    public static synchronized JSONObject data() throws IOException {
        if (data == null) {
            data = JSON.parseObject(StandInServers.data("app.json"));
            for (String name : new String[] {"server.AppViewCodes"}) {
                try {
                    others.add((Codes) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ClassNotFoundException missing) {
                    // a set whose class is absent answers nothing
                } catch (ReflectiveOperationException e) {
                    throw new IOException(e);
                }
            }
        }
        return data;
    }

    /** The account of this phone number, or null. */
    public static JSONObject account(String cellNum) throws IOException {
        for (Object o : data().getJSONArray("accounts")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("cellNum").equals(cellNum)) return a;
        }
        return null;
    }

    /** The number logged in under this session token (the cookie that the app hands its pages as token), or null. */
    public static String loggedIn(String token) {
        Matcher m = COOKIE.matcher(token);
        Session s = m.find() ? sessions.get(m.group(1)) : null;
        return s == null || s.user == null ? null : s.user.getString("cellNum");
    }

    /** The last SMS code this server "sent" to the number (60002), for a user who reads it. */
    public static String lastSmsCode(String cellNum) {
        return smsCodes.get(cellNum);
    }

    /** The statistics records (400xx) received so far. */
    public static synchronized List<JSONObject> statistics() {
        return new ArrayList<>(statistics);
    }

    public static JSONObject reply(String retCode, String retDesc, Object rspBody) {
        JSONObject r = new JSONObject(true);
        r.put("retCode", retCode);
        r.put("retDesc", retDesc);
        if (rspBody != null) r.put("rspBody", rspBody);
        return r;
    }

    public static JSONObject ok(Object rspBody) {
        return reply(OK, "成功", rspBody == null ? new JSONObject() : rspBody);
    }

    public static JSONObject fail(String retDesc) {
        return reply(FAIL, retDesc, null);
    }

    /** A copy of a list of app.json's "lists" with the request's page (from 1) and unit applied. */
    public static JSONObject page(String code, String listField, JSONObject req) throws IOException {
        JSONObject body = data().getJSONObject("lists").getJSONObject(code).clone();
        JSONArray all = body.getJSONArray(listField);
        int unit = req.getIntValue("unit");
        if (all != null && unit > 0) {
            int from = Math.max(0, req.getIntValue("page") - 1) * unit;
            body.put(listField, new JSONArray(all.subList(Math.min(from, all.size()), Math.min(from + unit, all.size()))));
        }
        return body;
    }

    @Override
    public String prefix() {
        return "/";
    }

    @Override
    public byte[] answer(HttpExchange exchange, String path, byte[] body) throws IOException {
        if (path.startsWith("/img/")) return image(exchange, path);
        if (path.contains("/h5/")) { // the H5 pages the app opens in its web container
            exchange.getResponseHeaders().add("Content-Type", "text/html;charset=UTF-8");
            if (path.endsWith("/pay.html") && exchange.getRequestURI().getQuery() != null) return PayApi.orderPage(exchange.getRequestURI().getQuery());
            try {
                if (path.endsWith("/h5/notice.html")) return notice(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
                if (path.endsWith("/h5/roam.html")) return AppViewCodes.roamPage(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
                if (path.endsWith("/h5/outlet.html")) return AppViewCodes.outletPage(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
                String advert = advertPage(path.substring(path.lastIndexOf('/')), exchange.getRequestURI().getQuery());
                if (advert != null) return advert.getBytes(StandardCharsets.UTF_8);
                return StandInServers.data("h5" + path.substring(path.lastIndexOf('/'))).getBytes(StandardCharsets.UTF_8);
            } catch (IOException noSuchPage) { // the operator's other H5 pages: a plain page naming itself
                String name = path.substring(path.lastIndexOf('/') + 1);
                return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>"
                        + name + "</h3><p>" + exchange.getRequestURI().getQuery() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        if (path.startsWith("/download/")) { // the update's package file: a stand-in of the announced version
            exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
            return ("stand-in package " + data().getJSONObject("update").getString("versionName")).getBytes(StandardCharsets.UTF_8);
        }
        if (path.endsWith("/feedback/upload")) return upload(exchange, body);
        String code = codeOf(path);
        if (code == null) return null;
        JSONObject envelope = body.length == 0 ? new JSONObject() : JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        JSONObject req = envelope.getJSONObject("reqBody");
        if (req == null) req = new JSONObject();
        Session session = session(exchange);
        JSONObject reply;
        synchronized (AppApi.class) {
            reply = answer(code, req, session);
            if (code.equals("30001") && reply != null && !newer(data().getJSONObject("update").getString("versionName"), envelope.getString("cv"))) {
                reply = ok(null); // the client is up to date
            }
            for (int i = 0; reply == null && i < others.size(); i++) reply = others.get(i).answer(code, req, session);
        }
        if (reply == null) reply = fail("no such service: " + code);
        if (List.of("60001", "60003", "60005", "60006").contains(code) && OK.equals(reply.getString("retCode"))) {
            setCookie(exchange, "JSESSIONID=" + session.id + "; Path=/"); // a login answer carries the session, which the app keeps as its token
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        return JSON.toJSONString(reply).replace("{server}", base).getBytes(StandardCharsets.UTF_8);
    }

    /** The page of the notice (30049) that the query's infoId names, its fields filled into h5/notice.html. */
    private static String notice(String query) throws IOException {
        for (Object o : data().getJSONObject("lists").getJSONObject("30049").getJSONArray("infoList")) {
            JSONObject n = (JSONObject) o;
            if (("infoId=" + n.getString("infoId")).equals(query)) {
                String page = StandInServers.data("h5/notice.html");
                for (String k : new String[] {"title", "createTime", "content"}) {
                    page = page.replace("{" + k + "}", n.getString(k).replace("&", "&amp;").replace("<", "&lt;"));
                }
                return page;
            }
        }
        throw new IOException("no notice " + query);
    }

    /**
     * The page that an advert names (banner, 4G slot, curtain, emotional icon: its actionUrl), the advert's fields
     * filled into the file of that name or else into h5/advert.html; 4g.html lists the 4G offers of the asked provinceCode and cityCode. Null for no advert's page.
     */
    private static String advertPage(String name, String query) throws IOException {
        JSONObject ad = advert(new Object[] {data().get("marketing"), data().getJSONObject("lists").get("30050"), data().get("accounts")}, "/h5" + name);
        if (ad == null) return null;
        String page;
        try {
            page = StandInServers.data("h5" + name);
        } catch (IOException noFileOfItsOwn) { // the adverts' pages share one template
            page = StandInServers.data("h5/advert.html");
        }
        for (String k : ad.keySet()) page = page.replace("{" + k + "}", ad.getString(k).replace("&", "&amp;").replace("<", "&lt;"));
        StringBuilder offers = new StringBuilder();
        for (Object o : data().getJSONArray("offers4g")) { // an offer without cityCode is for the whole province
            JSONObject offer = (JSONObject) o;
            if (("&" + query + "&").contains("&provinceCode=" + offer.getString("provinceCode") + "&")
                    && (!offer.containsKey("cityCode") || ("&" + query + "&").contains("&cityCode=" + offer.getString("cityCode") + "&"))) {
                offers.append("<li>").append(offer.getString("name")).append("：").append(offer.getString("content")).append("</li>");
            }
        }
        return page.replace("{offers}", offers.length() == 0 ? "<li>本地暂无4G优惠</li>" : offers);
    }

    /** The advert among these parts of the data whose actionUrl ends with this path, or null. */
    private static JSONObject advert(Object node, String path) {
        if (node instanceof JSONObject && String.valueOf(((JSONObject) node).get("actionUrl")).endsWith(path)) return (JSONObject) node;
        Iterable<?> children = node instanceof JSONObject ? ((JSONObject) node).values() : node instanceof Iterable ? (Iterable<?>) node
                : node instanceof Object[] ? List.of((Object[]) node) : List.of();
        for (Object child : children) {
            JSONObject found = advert(child, path);
            if (found != null) return found;
        }
        return null;
    }

    /** True when version a is newer than b ("2.5.1" > "2.5.0"). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    /** The feedback picture (multipart field "file"): kept, served under /img/; the answer is "200|its address". */
    private static byte[] upload(HttpExchange exchange, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int file = text.indexOf("filename="), start = text.indexOf("\r\n\r\n", Math.max(file, 0)) + 4, end = text.lastIndexOf("\r\n--");
        if (file < 0 || end < start) return "400|".getBytes(StandardCharsets.UTF_8);
        String name = "/img/feedback" + uploads.size() + ".png";
        uploads.put(name, java.util.Arrays.copyOfRange(body, start, end));
        return ("200|http://" + exchange.getRequestHeaders().getFirst("Host") + name).getBytes(StandardCharsets.UTF_8);
    }

    /** The pictures the data names: a plain square of a colour of its own for each name; an uploaded one as it came. */
    static byte[] image(HttpExchange exchange, String path) throws IOException {
        if (uploads.containsKey(path)) return uploads.get(path);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.85f));
        g.fillRect(0, 0, 64, 64);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        return out.toByteArray();
    }

    private static Session session(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        String query = exchange.getRequestURI().getQuery();
        if (query != null && query.startsWith("token=")) cookie = query; // an H5 page asks with its bridge token (4) as the session
        Matcher m = cookie == null ? null : COOKIE.matcher(cookie);
        Session s = m != null && m.find() ? sessions.get(m.group(1)) : null;
        if (s == null) { // a new session, handed to the app only by a login answer: the app keeps the last Set-Cookie it reads, so an answer sent before the login must not replace the logged-in one
            s = new Session(UUID.randomUUID().toString().replace("-", ""));
            sessions.put(s.id, s);
        }
        return s;
    }

    /**
     * Set-Cookie spelt as the app compares it ("Set-Cookie".equals(name), then kept as its token); the JDK
     * server's Headers would send it as "Set-cookie", so the header goes into their map as it is.
     */
    @SuppressWarnings("unchecked")
    static void setCookie(HttpExchange exchange, String value) {
        try {
            java.lang.reflect.Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
            Object headers = exchange.getResponseHeaders();
            ((Map<String, List<String>>) unsafe.getObject(headers, unsafe.objectFieldOffset(
                    com.sun.net.httpserver.Headers.class.getDeclaredField("map")))).put("Set-Cookie", new ArrayList<>(List.of(value)));
        } catch (ReflectiveOperationException e) {
            exchange.getResponseHeaders().add("Set-Cookie", value);
        }
    }

    /** The request code whose URL in the app's Urls tables has this path. */
    static String codeOf(String path) {
        String found = null;
        for (String table : new String[] {"com.lanviza.cmcc.core.http.Urls", "com.lanviza.sdk.utils.Urls"}) {
            try {
                Method m = Class.forName(table).getMethod("getUrlByCode");
                for (Map.Entry<?, ?> e : ((Map<?, ?>) m.invoke(null)).entrySet()) {
                    String code = (String) e.getKey();
                    if (path.equals(URI.create((String) e.getValue()).getPath()) && (found == null || found.startsWith("."))) found = code;
                }
            } catch (ReflectiveOperationException | IllegalArgumentException | LinkageError e) {
                // that table is not in this build
            }
        }
        return found;
    }

    /** RSA text of the app's JNI (Algo.getEncryptstr) back to plain text, or null. */
    static String decrypt(String cipher) {
        try {
            Class<?> algo = Class.forName("com.mivatix.android.jni.Algo");
            Object info = algo.getMethod("getDecryptstr", String.class).invoke(algo.getDeclaredConstructor().newInstance(), cipher);
            if (info == null || (Integer) info.getClass().getMethod("getRetCode").invoke(info) != 0) return null;
            return (String) info.getClass().getMethod("getValue").invoke(info);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    /** The login token's 3DES (CBC, PKCS5, IV "01234567", Base64) under the key the app shares with the server; null when text is no such token. */
    static String des3(int mode, String text) {
        try {
            Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            c.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(TOKEN_KEY.getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec("01234567".getBytes(StandardCharsets.UTF_8)));
            if (mode == Cipher.ENCRYPT_MODE) return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    /** The share of the account's domestic data (remains, resourcesCode 04) used so far, in whole percent; null for an account with no data plan. */
    private static String flowUsed(JSONObject account) {
        for (Object o : account.getJSONObject("remains").getJSONArray("qryInfoRsp").getJSONObject(0).getJSONArray("mealInfo")) {
            JSONObject meal = (JSONObject) o;
            if ("04".equals(meal.getString("resourcesCode"))) {
                return String.valueOf(Math.round(100 * meal.getDoubleValue("allUsedRes") / meal.getDoubleValue("allTotalRes")));
            }
        }
        return null;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static JSONObject loggedIn(Session s, JSONObject user) {
        s.user = user;
        JSONObject res = new JSONObject(true);
        for (String k : new String[] {"cellNum", "userName", "userBrand", "userLevel", "userStatus", "provinceCode", "provinceName", "cityCode", "cityName"}) {
            res.put(k, user.getString(k));
        }
        res.put("curTime", now("yyyy-MM-dd HH:mm:ss"));
        return ok(res);
    }

    /** This class's codes: the start, the login codes, the main screen's tabs, push, update and scan. */
    static JSONObject answer(String code, JSONObject req, Session s) throws IOException {
        JSONObject d = data();
        JSONObject user = s.user;
        switch (code) {
            case "60001": { // service password login; both fields RSA
                String phone = decrypt(req.getString("cellNum"));
                String pass = decrypt(req.getString("ccPasswd"));
                JSONObject a = phone == null ? null : account(phone);
                if (a == null || !a.getString("password").equals(pass)) return fail("手机号码或服务密码错误");
                return loggedIn(s, a);
            }
            case "60002":
            case "30022": { // SMS code for login / password reminder
                JSONObject a = account(req.getString("cellNum"));
                if (a == null) return fail("该号码不是本网用户");
                if (code.equals("30022")) { // the SMS that asks for the password: its number and text, from the data
                    JSONObject res = d.getJSONObject("passwordReminder").clone();
                    res.put("flag", "T");
                    res.put("tipsContent", "发送短信" + res.getString("sendContent") + "到" + res.getString("sendNumber")
                            + "，服务密码将以短信发送到" + a.getString("cellNum") + "，是否发送？");
                    return ok(res);
                }
                String sms = String.format("%06d", new Random().nextInt(1000000));
                smsCodes.put(a.getString("cellNum"), sms);
                System.out.println("stand-in SMS to " + a.getString("cellNum") + ": " + sms);
                return ok(null);
            }
            case "60003": { // SMS code login
                String phone = decrypt(req.getString("cellNum"));
                JSONObject a = phone == null ? null : account(phone);
                if (a == null || !req.getString("verifyCode").equals(smsCodes.get(phone))) return fail("短信验证码错误");
                smsCodes.remove(phone);
                return loggedIn(s, a);
            }
            case "60006": { // double check: service password and SMS code
                String phone = decrypt(req.getString("cellNum"));
                JSONObject a = phone == null ? null : account(phone);
                if (a == null || !a.getString("password").equals(decrypt(req.getString("passwd")))
                        || req.getString("smsPasswd") == null || !req.getString("smsPasswd").equals(smsCodes.get(phone))) {
                    return fail("服务密码或短信验证码错误");
                }
                smsCodes.remove(phone);
                s.doubleChecked = true;
                return loggedIn(s, a);
            }
            case "60004": { // token for the SIM's number: 3DES of "imei-imsi-phone", as the app reads it
                for (Object o : d.getJSONArray("accounts")) {
                    JSONObject a = (JSONObject) o;
                    if (a.getString("imsi").equals(req.getString("imsi"))) {
                        JSONObject res = new JSONObject();
                        res.put("token", des3(Cipher.ENCRYPT_MODE, req.getString("imei") + "-" + req.getString("imsi") + "-" + a.getString("cellNum")));
                        return ok(res);
                    }
                }
                return fail("无法识别本机号码");
            }
            case "60005": { // login by token: only one this server issued, for this phone's IMEI and SIM
                String owner = des3(Cipher.DECRYPT_MODE, req.getString("token"));
                JSONObject a = owner == null ? null : account(owner.substring(owner.lastIndexOf('-') + 1));
                if (a == null || !owner.equals(req.getString("imei") + "-" + a.getString("imsi") + "-" + a.getString("cellNum"))
                        || !a.getString("imsi").equals(req.getString("imsi"))) return fail("免登录已失效");
                return loggedIn(s, a);
            }
            case "80002":
                s.user = null;
                s.doubleChecked = false;
                return ok(null);
            case "10002": { // cache manager: the codes whose answers the app may keep, and their versions
                JSONObject res = new JSONObject(true);
                res.put("sysTime", now("yyyy-MM-dd HH:mm:ss"));
                res.put("cacheItem", d.getJSONArray("cacheItem"));
                return ok(res);
            }
            case "10001": { // icon directories of the request's province ("<province>_<place>")
                JSONObject res = new JSONObject();
                JSONArray dirs = new JSONArray();
                for (Object o : d.getJSONArray("icons")) {
                    JSONObject dir = ((JSONObject) o).clone();
                    dir.put("dirCode", req.getString("provinceCode") + dir.getString("dirCode"));
                    dirs.add(dir);
                }
                res.put("dirList", dirs);
                return ok(res);
            }
            case "30026": case "30048": case "30037": // marketing: the adverts of the request's adverType
                return ok(d.getJSONObject("marketing").getJSONObject(req.getString("adverType")));
            case "30028": // the push client id's number ("99999999999": a visitor) and place
                clients.put(req.getString("cid"), req);
                return ok(null);
            case "60008":
                return ok(null);
            case "30046": { // the emotional marketing icon of the number asked for; none for a visitor
                JSONObject a = account(req.getString("cellNum"));
                if (a != null) return ok(a.getJSONObject("emotion"));
                JSONObject none = new JSONObject();
                none.put("isShow", 0);
                return ok(none);
            }
            case "30001": { // update check: newer than the client's version?
                JSONObject u = d.getJSONObject("update");
                JSONObject res = new JSONObject();
                res.put("downType", u.getString("downType"));
                res.put("updateMsg", u.getString("updateMsg"));
                res.put("downUrl", u.getString("downUrl"));
                return ok(res);
            }
            case "30041": { // scanned URL check: 0 = safe when its host is listed
                String host = URI.create(req.getString("urlAddress").trim()).getHost();
                JSONObject res = new JSONObject();
                res.put("flag", host != null && d.getJSONArray("safeHosts").contains(host) ? 0 : 1);
                return ok(res);
            }
            case "30053": {
                JSONObject res = new JSONObject();
                res.put("ispush", d.getString("webtrends"));
                return ok(res);
            }
            case "30050": { // curtain adverts of the request's province ("<province>_<page>")
                JSONObject res = new JSONObject();
                JSONArray pages = new JSONArray();
                for (Object o : d.getJSONObject("lists").getJSONObject("30050").getJSONArray("pageList")) {
                    JSONObject page = ((JSONObject) o).clone();
                    page.put("dirCode", req.getString("provinceCode") + page.getString("dirCode"));
                    pages.add(page);
                }
                res.put("pageList", pages);
                return ok(res);
            }
            case "70034": { // a user's state, asked by the H5 pages for the number they name
                JSONObject a = account(req.getString("cellNum"));
                if (a == null) return fail("该号码不是本网用户");
                JSONObject res = a.getJSONObject("userState").clone();
                res.put("currentTime", now("yyyy-MM-dd HH:mm:ss"));
                return ok(res);
            }
            case "90001": { // push schedule
                JSONObject res = new JSONObject();
                res.put("nextTime", d.getString("pushCycle")); // ms to the first fetch, then between fetches
                res.put("sherdCycle", d.getString("pushCycle"));
                return ok(res);
            }
            case "90002": { // push messages not yet delivered to this client id; "to":"user" ones only to the number it is mapped to (30028)
                JSONObject res = new JSONObject();
                JSONArray list = new JSONArray();
                JSONObject mapped = clients.get(String.valueOf(req.getString("cid")));
                JSONObject owner = mapped == null ? null : account(mapped.getString("cellNum"));
                for (Object o : d.getJSONArray("pushMessages")) {
                    JSONObject m = (JSONObject) o;
                    boolean personal = "user".equals(m.getString("to"));
                    if (personal && (owner == null || flowUsed(owner) == null)) continue; // a data reminder needs a data plan
                    String receiver = req.getString("cid") + (personal ? "/" + owner.getString("cellNum") : "");
                    JSONArray sent = m.getJSONArray("sentTo");
                    if (sent == null) m.put("sentTo", sent = new JSONArray());
                    if (!sent.contains(receiver)) {
                        sent.add(receiver);
                        JSONObject copy = m.clone();
                        copy.remove("sentTo");
                        copy.remove("to");
                        if (personal) {
                            copy.put("msgId", m.getString("msgId") + "-" + owner.getString("cellNum"));
                            copy.put("content", m.getString("content").replace("{flowUsed}", flowUsed(owner)));
                        }
                        list.add(copy);
                    }
                }
                res.put("msgList", list);
                return ok(res);
            }
            default:
        }
        if (code.startsWith("400")) { // statistics records
            statistics.add(req);
            return ok(null);
        }
        if (d.getJSONObject("lists").containsKey(code) && !d.getJSONObject("userCodes").containsKey(code)) {
            return ok(page(code, d.getJSONObject("listField").getString(code), req));
        }
        if (!d.getJSONObject("userCodes").containsKey(code)) return null;
        // the logged-in user's own data
        if (user == null) return reply(TIMEOUT, "登录已超时，请重新登录", null);
        String field = d.getJSONObject("userCodes").getString(code);
        JSONObject res = new JSONObject(true);
        if (field.startsWith("=")) res.put(field.substring(1), user.get(field.substring(1)));
        else res.putAll(user.getJSONObject(field));
        return ok(res);
    }
}
