/*
 * Stand-in server part: the older generation's businesses (not the operator's server). The libjni
 * stand-in (jni.ShadowUserface) posts each request bean as JSON to /jni/<native name>; the reply is
 * the response bean's fields, RetCode 200 on success or 220 with Message and backCode. The accounts,
 * businesses, recharge cards and the answers live in stubs/server/data/old.json and change with the
 * requests: a wrong password is refused, an order or a cancellation changes the next list of
 * ordered businesses, a recharge the balance, a password change the next login. The login sets a
 * session cookie that the queries of the logged-in user travel with. Lookups and searches answer
 * what the request asks for (number segment, business, hall, country, keyword, page, month, type,
 * province, city, position). Bills, allowances, traffic, payments, real name and the luck draw are
 * the asking account's own: its bills by how many months back they lie, its ordered businesses'
 * allowances less its usage, and a luck draw that each number draws once.
 * An SMS code is a new random one per request, printed and kept for the user who reads it.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OldApi implements StandInServers.Api {

    private static final Pattern COOKIE = Pattern.compile("JNISESSION=([^;\\s]+)");
    private static JSONObject data;
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();

    /** The last SMS code this server "sent" to the number, for a user who reads it. */
    public static synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The account of this number in old.json as the requests leave it (null for none), for the older web pages (OldWebApi). */
    static synchronized JSONObject account(String phone) throws IOException {
        if (data == null) {
            data = JSON.parseObject(StandInServers.data("old.json"));
        }
        return data.getJSONObject("accounts").getJSONObject(String.valueOf(phone));
    }

    @Override
    public String prefix() {
        return "/jni/";
    }

    @Override
    public synchronized byte[] answer(HttpExchange exchange, String path, byte[] body) throws IOException {
        if (data == null) {
            data = JSON.parseObject(StandInServers.data("old.json"));
        }
        String name = path.substring(prefix().length());
        if (name.equals("individuation.html")) {
            exchange.getResponseHeaders().add("Content-Type", "text/html;charset=UTF-8");
            return featurePage(exchange.getRequestURI().getQuery());
        }
        JSONObject req = body.length == 0 ? new JSONObject() : JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        JSONObject accounts = data.getJSONObject("accounts");
        Matcher cookie = COOKIE.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
        String phone = cookie.find() ? sessions.get(cookie.group(1)) : null;
        if (name.equals("QueryLogOn") || name.equals("SMSLogOnRetData")) {
            phone = req.getString("PhoneNum");
            JSONObject account = accounts.getJSONObject(String.valueOf(phone));
            String secret = account == null ? null
                    : name.equals("QueryLogOn") ? account.getString("password")
                    : smsCodes.get(phone);
            if (secret == null || !secret.equals(req.getString("phonePwd"))) {
                return fail(name.equals("QueryLogOn") ? "对不起，您输入的手机号码和服务密码不匹配，请检查后重新输入"
                        : "对不起，您输入的随机短信密码不正确，请检查后重新输入", name.equals("QueryLogOn") ? "MSG5062" : "MSG5063");
            }
            String id = UUID.randomUUID().toString();
            sessions.put(id, phone);
            exchange.getResponseHeaders().add("Set-Cookie", "JNISESSION=" + id + "; Path=/");
        } else if (name.equals("LoginVerificationcode")) {
            phone = req.getString("PhoneNum");
        } else if (phone == null) {
            if (data.getJSONArray("needLogin").contains(name)) {
                return fail("尊敬的用户，请您先登录", "MSG5048");
            }
            phone = req.getString("PhoneNum");
        }
        JSONObject account = phone == null ? null : accounts.getJSONObject(phone);
        JSONObject reply = compute(name, req, phone, account);
        if (reply == null) {
            JSONObject answer = data.getJSONObject("answers").getJSONObject(name);
            if (answer == null) {
                return null;
            }
            reply = JSON.parseObject(fill(answer.toJSONString(), phone, account));
        } else if (reply.containsKey("RetCode")) {
            return reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        reply.put("RetCode", 200);
        return reply.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    /** The businesses whose answer depends on the request and changes the data; null for the others. */
    private JSONObject compute(String name, JSONObject req, String phone, JSONObject account) {
        JSONObject reply = new JSONObject();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String today = now.substring(0, 10);
        JSONObject accounts = data.getJSONObject("accounts");
        switch (name) {
        case "QueryFeePayable": { // the fee of the number asked (the user may pay for another), under a serial of its own
            String payFor = req.getString("PhoneNum") == null || req.getString("PhoneNum").isEmpty() ? phone : req.getString("PhoneNum");
            reply = JSON.parseObject(fill(data.getJSONObject("answers").getJSONObject(name).toJSONString(), payFor, accounts.getJSONObject(payFor)));
            reply.put("oprnumb", now.replaceAll("\\D", "") + String.format("%06d", new Random().nextInt(1000000)));
            return reply;
        }
        case "LoginVerificationcode":
        case "QueryRandGet":
            if (account == null) {
                return failure("对不起，您的手机号码不存在", "MSG5064");
            }
            String sms = String.format("%06d", new Random().nextInt(1000000));
            smsCodes.put(phone, sms);
            System.out.println("stand-in SMS to " + phone + ": " + sms);
            return null;
        case "QueryDetailType":
            // Empty password and code: the app has already checked this user in this session.
            String pwd = req.getString("passWord");
            String typed = req.getString("verificationCode");
            if (pwd != null && !pwd.isEmpty() && !pwd.equals(account.getString("password"))) {
                return failure("对不起，您输入的服务密码不正确", "MSG5062");
            }
            if (typed != null && !typed.isEmpty() && !typed.equals(smsCodes.get(phone))) {
                return failure("对不起，您输入的短信验证码不正确", "MSG5063");
            }
            return null;
        case "QueryAttribution":
            String number = String.valueOf(req.getString("PhoneNum"));
            JSONObject segment = number.length() < 7 ? null : data.getJSONObject("segments").getJSONObject(number.substring(0, 7));
            return segment != null ? segment.clone() : failure("未查询到该号码的归属地", "MSG8501");
        case "QueryBusinessDetail":
        case "QueryMobilityDetail":
            String productid = req.getString("productid");
            JSONObject detail = data.getJSONObject(name.equals("QueryBusinessDetail") ? "businesses" : "news").getJSONObject(productid);
            if (detail == null) {
                return failure("对不起，该业务不存在", "MSG7001");
            }
            reply.put("productimgname", "");
            reply.put("url_address", "");
            reply.putAll(detail);
            reply.put("productid", productid);
            return reply;
        case "QueryBusinessList": { // a guide list (guid_flag 1 WLAN, 2 traffic) holds only its kind of product, paged 20 at a time
            String kind = "1".equals(req.getString("guid_flag")) ? "WLAN" : "2".equals(req.getString("guid_flag")) ? "流量" : null;
            reply = answer(name);
            JSONArray products = new JSONArray();
            for (Object o : reply.getJSONArray("MenuList")) {
                if (kind == null || kind.equals(((JSONObject) o).getString("product_secnm"))) {
                    products.add(o);
                }
            }
            reply.put("totalpdct", String.valueOf(products.size()));
            reply.put("MenuList", page(products, req.getString("CUR_PAGE"), null, 20));
            return reply;
        }
        case "QueryHallPosition":
            JSONObject hall = find(data.getJSONArray("halls"), "id", req.getString("id"));
            return hall != null ? hall.clone() : failure("对不起，该营业厅不存在", "MSG5001");
        case "QueryWlanHotspot":
            reply = answer(name);
            JSONArray hotspots = new JSONArray();
            for (Object o : matching(located(reply.getJSONArray("hotspotList"), null, req.getString("city_code")),
                    blankToNull(req.getString("keyWord")), "name", "address", "areaName")) {
                JSONObject hotspot = ((JSONObject) o).clone();
                hotspot.put("DIST", distance(req.getString("latitude"), req.getString("longitude"), hotspot).replace("公里", ""));
                hotspots.add(hotspot);
            }
            reply.put("totalCount", String.valueOf(hotspots.size()));
            reply.put("provinceId", req.getString("province_code"));
            reply.put("cityId", req.getString("city_code"));
            reply.put("hotspotList", page(hotspots, req.getString("currentPage"), req.getString("unit"), 20));
            return reply;
        case "QueryStatediffusehot":
            // The province's hot destinations, each with its tariffs from the roaming list.
            JSONArray hot = new JSONArray();
            JSONArray hotIds = data.getJSONObject("roamHot").getJSONArray(String.valueOf(req.getString("province_code")));
            for (Object id : hotIds == null ? new JSONArray() : hotIds) {
                JSONObject destination = find(answer("QueryRoamList").getJSONArray("roamList"), "cnid", (String) id);
                JSONObject roam = destination.getJSONArray("arrroam").getJSONObject(0);
                JSONArray items = new JSONArray();
                items.add(pair("ynm", "拨打国内", "content", roam.get("tel_CN")));
                items.add(pair("ynm", "接听", "content", roam.get("roam_Answer")));
                items.add(pair("ynm", "短信", "content", roam.get("sms_CN")));
                items.add(pair("ynm", "流量", "content", roam.get("gps")));
                hot.add(pair("cncnm", destination.get("cncnm"), "hotItemBeanList", items));
            }
            reply.put("headMessage", hot.isEmpty() ? null : "热门国家资费");
            reply.put("total_count", String.valueOf(hot.size()));
            reply.put("firstList", page(hot, req.getString("page"), req.getString("unit"), 20));
            return reply;
        case "QueryRoamSearch":
            JSONArray found = new JSONArray();
            for (Object o : matching(answer("QueryRoamList").getJSONArray("roamList"), req.getString("searchRoamKey"), "cnid", "cnenm", "cncnm")) {
                JSONObject row = new JSONObject();
                row.put("cnid", ((JSONObject) o).get("cnid"));
                row.put("cnnm", ((JSONObject) o).get("cnenm"));
                row.put("cncnm", ((JSONObject) o).get("cncnm"));
                found.add(row);
            }
            reply.put("roamSearchList", found);
            return reply;
        case "RoamRetData":
            JSONObject country = find(answer("QueryRoamList").getJSONArray("roamList"), "cnid", req.getString("country_code"));
            if (country == null) {
                return failure("对不起，暂无该国家的漫游资费", "MSG7201");
            }
            reply.putAll(country);
            reply.put("country_code", country.get("cnid"));
            reply.put("country_ZG", country.get("cncnm"));
            return reply;
        case "QueryKeywordContent":
            String key = req.getString("keyname");
            JSONArray businesses = new JSONArray();
            for (Map.Entry<String, Object> b : data.getJSONObject("businesses").entrySet()) {
                if (key == null || ((JSONObject) b.getValue()).getString("busname").contains(key)) {
                    businesses.add(node(b.getKey(), ((JSONObject) b.getValue()).getString("busname"), "0"));
                }
            }
            JSONArray movable = new JSONArray();
            JSONArray announcements = new JSONArray();
            for (Object o : matching(answer("QueryMobility").getJSONArray("mobilitylist"), key, "productname")) {
                JSONObject news = (JSONObject) o;
                boolean activity = "1".equals(news.getString("product_flag"));
                (activity ? movable : announcements).add(node(news.getString("productid"), news.getString("productname"), activity ? "1" : "3"));
            }
            reply.put("totalCount", String.valueOf(businesses.size() + movable.size() + announcements.size()));
            reply.put("businessList", businesses);
            reply.put("movableList", movable);
            reply.put("announcementList", announcements);
            return reply;
        case "QueryDetailList":
            // The month tabs send "MM"; each account keeps its months by how far back they lie,
            // its records dated "MM-dd HH:mm:ss" within the asked month.
            String month = req.getString("queryMonth");
            String typeNum = req.getString("typeNum");
            JSONObject lists = account.getJSONObject("details").getJSONObject(String.valueOf(monthsBack(month)));
            JSONObject records = lists == null ? null : lists.getJSONObject(String.valueOf(typeNum));
            int total = 0;
            for (Map.Entry<String, Object> kind : records == null ? new JSONObject().entrySet() : records.entrySet()) {
                JSONArray rows = new JSONArray();
                for (Object o : (JSONArray) kind.getValue()) {
                    JSONObject row = ((JSONObject) o).clone();
                    row.put("startTime", month.substring(month.length() - 2) + row.getString("startTime").substring(2));
                    rows.add(row);
                }
                reply.put(kind.getKey(), rows);
                total = rows.size();
            }
            reply.put("totalCount", String.valueOf(total));
            reply.put("time", month);
            reply.put("detailType", typeNum);
            return reply;
        case "QueryCallCostHistory":
            // The month tabs send "MM"; each account keeps its bills by how many months back they lie.
            JSONArray bills = account.getJSONArray("bills");
            int ago = monthsBack(req.getString("querydate"));
            JSONArray labels = new JSONArray();
            BigDecimal billed = BigDecimal.ZERO;
            for (Map.Entry<String, Object> group : ago < bills.size() ? bills.getJSONObject(ago).entrySet() : new JSONObject().entrySet()) {
                JSONArray items = new JSONArray();
                BigDecimal sum = BigDecimal.ZERO;
                for (Map.Entry<String, Object> item : ((JSONObject) group.getValue()).entrySet()) {
                    items.add(pair("title", item.getKey(), "money", item.getValue()));
                    sum = sum.add(new BigDecimal((String) item.getValue()));
                }
                JSONObject label = pair("code", group.getKey(), "title", group.getKey());
                label.put("money", sum.toPlainString());
                label.put("detailinfo", items);
                labels.add(label);
                billed = billed.add(sum);
            }
            reply.put("oprtime", today);
            reply.put("inbill", billed.toPlainString());
            reply.put("toatlbill", billed.toPlainString());
            reply.put("histlablelist", labels);
            return reply;
        case "QueryMealMargin":
            // Each ordered business's allowance of a resource, less what the account has used of it.
            String[][] kinds = { { "voice", "voiceMealMarginBean", "01", "1", "国内主叫" },
                    { "sms", "SMSMealMarginBean", "02", "2", "国内短信" }, { "gprs", "gprsMealMarginBean", "04", "4", "国内流量" } };
            for (String[] kind : kinds) {
                JSONArray meals = allowances(account, kind[0], kind[3], kind[4]);
                if (meals.isEmpty()) {
                    continue;
                }
                JSONObject second = new JSONObject();
                for (String count : new String[] { "usedCount", "remainCount", "totalCount" }) {
                    int sum = 0;
                    for (Object meal : meals) {
                        sum += ((JSONObject) meal).getIntValue(count);
                    }
                    second.put(count, String.valueOf(sum));
                }
                second.put("unit", kind[3]);
                second.put("mealmarginThirdlist", meals);
                JSONObject bean = pair("resourcesCode", kind[2], "secondMealInfoList", new JSONArray());
                bean.getJSONArray("secondMealInfoList").add(second);
                reply.put(kind[1], bean);
            }
            java.util.Calendar last = java.util.Calendar.getInstance();
            last.set(java.util.Calendar.DAY_OF_MONTH, last.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
            reply.put("endTime", new SimpleDateFormat("yyyy-MM-dd").format(last.getTime()));
            return reply;
        case "QueryGPRS":
            // Entry 0 is the account's total, the packages follow it; amounts in MB with two decimals (a total of "0.00": no data plan).
            JSONArray packages = new JSONArray();
            JSONObject gprsTotal = pair("mealName", "合计", "resourcesCode", "04");
            packages.add(gprsTotal);
            int free = 0, used = 0;
            for (Object o : allowances(account, "gprs", "4", "国内流量")) {
                JSONObject meal = (JSONObject) o;
                free += meal.getIntValue("totalCount");
                used += meal.getIntValue("usedCount");
                JSONObject gprs = pair("mealName", meal.get("mealname"), "resourcesCode", "04");
                gprs.put("secResourcesName", meal.get("secresourcesname"));
                gprs.put("mealFreeResources", meal.get("totalCount") + ".00");
                gprs.put("usageAmount", meal.get("usedCount") + ".00");
                gprs.put("suRplus", meal.get("remainCount") + ".00");
                gprs.put("unit", "4");
                packages.add(gprs);
            }
            gprsTotal.put("secResourcesName", "国内流量");
            gprsTotal.put("mealFreeResources", free + ".00");
            gprsTotal.put("usageAmount", used + ".00");
            gprsTotal.put("suRplus", (free - used) + ".00");
            gprsTotal.put("unit", "4");
            reply.put("extd", "Z");
            reply.put("gprsInfolist", packages);
            return reply;
        case "QueryPayCostHistory":
            // Newest first; a payment of the data file lies "back" months before this one.
            JSONArray payments = new JSONArray();
            for (Object o : account.getJSONArray("payments")) {
                JSONObject paid = (JSONObject) o;
                JSONObject node = pair("month", paid.containsKey("date") ? paid.getString("date")
                        : monthStart(paid.getIntValue("back")).substring(0, 8) + paid.getString("day"), "payFee", paid.get("fee"));
                node.put("payWays", paid.get("way"));
                payments.add(node);
            }
            for (String[] r : PayApi.recharges(phone)) { // the recharges paid at the cashier, by the mobile app (05 手机营业厅)
                payments.add(pair("month", r[0], "payFee", r[1]).fluentPut("payWays", "05"));
            }
            payments.sort(java.util.Comparator.comparing(p -> ((JSONObject) p).getString("month")).reversed());
            Map<String, JSONArray> byMonth = new java.util.LinkedHashMap<>();
            for (Object node : payments) {
                byMonth.computeIfAbsent(((JSONObject) node).getString("month").substring(0, 7), k -> new JSONArray()).add(node);
            }
            JSONArray months = new JSONArray();
            for (Map.Entry<String, JSONArray> m : byMonth.entrySet()) {
                months.add(pair("qrymonth", m.getKey(), "paycosthistorylist", m.getValue()));
            }
            reply.put("oprtime", today);
            reply.put("PayCostHistList", months);
            return reply;
        case "QueryPosition":
            // The halls of the asked city that hold the keyword, nearest first when a position comes.
            JSONArray halls = new JSONArray();
            for (Object o : matching(located(data.getJSONArray("halls"), req.getString("provinceid"), req.getString("cityid")),
                    blankToNull(req.getString("keyword")), "name", "address")) {
                JSONObject hall2 = ((JSONObject) o).clone();
                hall2.put("dist", distance(req.getString("latitude"), req.getString("longitude"), hall2));
                halls.add(hall2);
            }
            if (!halls.isEmpty() && !halls.getJSONObject(0).getString("dist").isEmpty()) {
                halls.sort(java.util.Comparator.comparingDouble(h -> Double.parseDouble(((JSONObject) h).getString("dist").replace("公里", ""))));
            }
            reply.put("totalcount", String.valueOf(halls.size()));
            reply.put("province_id", req.getString("provinceid"));
            reply.put("city_id", req.getString("cityid"));
            reply.put("positionRetData", page(halls, req.getString("page"), req.getString("pagesize"), 10));
            return reply;
        case "QueryCommonNumbers":
            JSONArray numbers = located(data.getJSONArray("commonNumbers"), req.getString("province_code"), req.getString("city_code"));
            reply.put("total_count", String.valueOf(numbers.size()));
            reply.put("commonNumList", page(numbers, req.getString("page"), req.getString("unit"), 20));
            return reply;
        case "QueryRealName":
            reply.putAll(account.getJSONObject("realName"));
            reply.put("push_flag", "0");
            return reply;
        case "QueryLuckDrawState":
        case "QueryLuckDraw":
            // The draw of the asked activity, else of the asker's province; each number draws once.
            JSONObject draw = find(data.getJSONArray("luckDraws"), "proId", req.getString("proId"));
            if (draw == null) {
                draw = find(data.getJSONArray("luckDraws"), "provinceid", account.getString("provinceid"));
            }
            if (draw == null) {
                return failure("您所在的省份暂无抽奖活动", "MSG1031");
            }
            JSONObject drawn = account.getJSONObject("draws").getJSONObject(draw.getString("activeId"));
            if (name.equals("QueryLuckDrawState")) {
                reply.put("proId", draw.get("proId"));
                reply.put("stateFlag", drawn == null ? "0" : "1");
                reply.put("stateDescribe", drawn == null ? draw.getString("stateDescribe") + "，摇一摇手机即可抽奖"
                        : "您已参加过本次抽奖，抽中" + drawn.getString("name"));
                reply.put("activeDescribe", draw.get("activeDescribe"));
                return reply;
            }
            if (drawn != null) {
                return failure("您已参加过本次抽奖", "MSG1041");
            }
            JSONArray prizes = draw.getJSONArray("prizes");
            drawn = prizes.getJSONObject(new Random().nextInt(prizes.size())).clone();
            drawn.put("received", "");
            account.getJSONObject("draws").put(draw.getString("activeId"), drawn);
            reply.put("activeId", draw.get("activeId"));
            reply.put("prizeId", drawn.get("prizeId"));
            reply.put("Message", "恭喜您抽中" + drawn.getString("name") + "！");
            return reply;
        case "QueryLuckDrawDetail":
        case "QueryLuckDrawRecive":
            JSONObject won = account.getJSONObject("draws").getJSONObject(String.valueOf(req.getString("activeId")));
            if (won == null) {
                return failure("您未参加该抽奖活动", "MSG1051");
            }
            String to = won.getString("received");
            if (name.equals("QueryLuckDrawRecive")) {
                if (!to.isEmpty()) {
                    return failure("奖品已领取", "MSG1061");
                }
                to = "1".equals(req.getString("reciveFlag")) ? req.getString("presentNum") : phone;
                if (!accounts.containsKey(to)) {
                    return failure("对不起，受赠号码不存在", "MSG1062");
                }
                won.put("received", to);
                reply.put("Message", won.getString("name") + "将在24小时内到账" + to);
                return reply;
            }
            reply.put("activeId", req.getString("activeId"));
            reply.put("prizeId", won.get("prizeId"));
            reply.put("drawFlag", to.isEmpty() ? "1" : "0");
            reply.put("drawDescribe", "恭喜您抽中" + won.getString("name"));
            reply.put("resultDescribe", to.isEmpty() ? "请领取奖品，可赠送给其他号码" : "奖品已领取至" + to);
            return reply;
        case "QueryLuckDrawList":
            JSONArray list2 = new JSONArray();
            for (String activeId : account.getJSONObject("draws").keySet()) {
                list2.add(pair("activeId", activeId, "proId", find(data.getJSONArray("luckDraws"), "activeId", activeId).get("proId")));
            }
            reply.put("luckDrawList", list2);
            return reply;
        case "QueryTerminalsale":
            JSONArray points = new JSONArray();
            for (Object o : located(data.getJSONArray("terminals"), req.getString("province_code"), req.getString("city_code"))) {
                JSONObject point = (JSONObject) o;
                if (blankToNull(req.getString("type")) == null || req.getString("type").equals(point.getString("type"))) {
                    JSONObject item = pair("id", point.get("id"), "name", point.get("name"));
                    item.put("addr", point.get("addr"));
                    item.put("hotl", point.get("hotl"));
                    points.add(item);
                }
            }
            reply.put("total_count", String.valueOf(points.size()));
            reply.put("terminalsaleList", page(points, req.getString("page"), req.getString("unit"), 20));
            return reply;
        case "QueryTerminalsaleDetaile":
            JSONObject point = find(data.getJSONArray("terminals"), "id", req.getString("id"));
            return point != null ? point.clone() : failure("对不起，该售后点不存在", "MSG8901");
        case "QueryHallWLanPosNear":
            // The halls within 20 km of the asked position, nearest first.
            JSONArray near = new JSONArray();
            for (Object o : data.getJSONArray("halls")) {
                JSONObject hall3 = (JSONObject) o;
                String dist = distance(req.getString("Latitude"), req.getString("Longitude"), hall3);
                if (!dist.isEmpty() && Double.parseDouble(dist.replace("公里", "")) <= 20) {
                    JSONObject pos = pair("HallWLanID", hall3.get("id"), "HallWLanName", hall3.get("name"));
                    pos.put("HallWLanAdd", hall3.get("address"));
                    pos.put("Latitude", hall3.get("latitude"));
                    pos.put("Longitude", hall3.get("longitude"));
                    pos.put("dist", Double.parseDouble(dist.replace("公里", "")));
                    near.add(pos);
                }
            }
            near.sort(java.util.Comparator.comparingDouble(h -> ((JSONObject) h).getDoubleValue("dist")));
            reply.put("hallWLanPosNearList", near);
            return reply;
        case "LoginPush":
            // A reminder of how much of this month's traffic the number has used.
            JSONArray pushes = new JSONArray();
            int traffic = 0;
            int trafficUsed = 0;
            for (Object o : account == null ? new JSONArray() : allowances(account, "gprs", "4", "")) {
                traffic += ((JSONObject) o).getIntValue("totalCount");
                trafficUsed += ((JSONObject) o).getIntValue("usedCount");
            }
            if (traffic > 0) {
                JSONObject push = pair("id", 1, "push_id", "P" + phone);
                push.put("push_info", "您本月流量已使用" + (trafficUsed * 100 / traffic) + "%，剩余" + (traffic - trafficUsed) + "MB");
                push.put("push_type", "1");
                push.put("push_flag", "0");
                push.put("telNo", phone);
                push.put("readState", "0");
                pushes.add(push);
            }
            reply.put("arrPush", pushes);
            return reply;
        case "QueryIndividuation":
            JSONArray own = new JSONArray();
            for (Object o : located(data.getJSONArray("individuations"), req.getString("province_code"), null)) {
                JSONObject feature = ((JSONObject) o).clone();
                feature.put("adurl", System.getProperty(StandInServers.SETTING) + "/jni/individuation.html?province="
                        + feature.get("provinceid") + "&busCode=" + feature.get("busCode"));
                own.add(feature);
            }
            reply.put("total_count", String.valueOf(own.size()));
            reply.put("individuationList", page(own, req.getString("page"), req.getString("unit"), 10));
            return reply;
        case "ModifyServerPwd":
            if (!account.getString("password").equals(req.getString("oldPwd"))) {
                return failure("对不起，原服务密码不正确", "MSG5062");
            }
            account.put("password", req.getString("newPwd"));
            reply.put("messagecode", "0");
            reply.put("messageinfo", "服务密码修改成功");
            return reply;
        case "ModifyOrderBusiness":
        case "ModifyCancelBusiness":
            String code = req.getString(name.equals("ModifyOrderBusiness") ? "busCode" : "buscode");
            JSONArray ordered = account.getJSONArray("ordered");
            boolean order = name.equals("ModifyOrderBusiness");
            if (!data.getJSONObject("businesses").containsKey(code) || ordered.contains(code) == order) {
                return failure(order ? "您已订购该业务或业务不存在" : "您未订购该业务", "MSG2001");
            }
            if (order) {
                ordered.add(code);
            } else {
                ordered.remove(code);
            }
            reply.put(order ? "busCode" : "buscode", code);
            reply.put("messagecode", "0");
            reply.put("messageinfo", order ? "业务办理成功" : "业务退订成功");
            reply.put("transTime", now);
            return reply;
        case "QueryExistBusiness":
            Map<String, JSONArray> byType = new HashMap<>();
            for (Object id : account.getJSONArray("ordered")) {
                JSONObject business = data.getJSONObject("businesses").getJSONObject((String) id).clone();
                business.put("busid", id);
                business.put("bunessType", "1");
                business.put("busOrdertime", now);
                byType.computeIfAbsent(business.getString("productType"), k -> new JSONArray()).add(business);
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, JSONArray> type : byType.entrySet()) {
                JSONObject group = new JSONObject();
                group.put("productType", type.getKey());
                group.put("existBusinesstypeList", type.getValue());
                list.add(group);
            }
            reply.put("oprTime", now);
            reply.put("existBusinessList", list);
            return reply;
        case "PayCostbyPayCard":
            JSONObject payee = data.getJSONObject("accounts").getJSONObject(req.getString("phonenumis"));
            String amount = payee == null ? null : (String) data.getJSONObject("cards").remove(req.getString("cardpwd")); // a number not served keeps the card unused
            if (payee == null || amount == null) {
                return failure("充值卡密码错误或已被使用", "MSG6201");
            }
            payee.put("balance", new BigDecimal(payee.getString("balance")).add(new BigDecimal(amount)).toPlainString());
            JSONObject payment = pair("date", now, "fee", amount);
            payment.put("way", "05");
            payee.getJSONArray("payments").add(payment);
            reply.put("Message", "充值成功，金额" + amount + "元");
            return reply;
        case "ModifyIdeaFeedBack":
            JSONObject feedback = new JSONObject();
            feedback.put("feedbackContent", req.getString("content"));
            feedback.put("feedbackDate", now);
            feedback.put("replyContent", ""); // not replied yet
            feedback.put("replyDate", "");
            feedback.put("replyMark", "0");
            feedback.put("urlad", req.getString("urlad")); // the photo's address, if one was sent
            feedback.put("score", req.getString("score")); // the stars the user gave
            if (account != null) {
                account.getJSONArray("feedback").add(0, feedback); // the newest first
            }
            reply.put("Message", "感谢您的反馈");
            return reply;
        case "FeedbackHistoryRetData":
            JSONArray history = account == null ? new JSONArray() : account.getJSONArray("feedback");
            reply.put("feedbackArr", page(history, req.getString("page"), req.getString("unit"), 10));
            reply.put("total", String.valueOf(history.size()));
            reply.put("unread", account == null ? "0" : unread(account));
            for (Object read : history) {
                ((JSONObject) read).put("replyMark", "0"); // its replies are read now
            }
            return reply;
        default:
            return null;
        }
    }

    /** How many months before this one the month "MM" (or a date's month) lies; 0 for none. */
    private static int monthsBack(String month) {
        if (month == null || month.length() < 2) {
            return 0;
        }
        String mm = month.length() > 7 ? month.substring(5, 7) : month.substring(month.length() - 2);
        return (java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 13 - Integer.parseInt(mm)) % 12;
    }

    /** The first day of the month that lies so many months back, as yyyy-MM-dd. */
    private static String monthStart(int back) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.DAY_OF_MONTH, 1);
        day.add(java.util.Calendar.MONTH, -back);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** Per ordered business that gives this resource: its name, total, used and remaining amount. */
    private static JSONArray allowances(JSONObject account, String resource, String unit, String label) {
        JSONArray meals = new JSONArray();
        for (Object id : account.getJSONArray("ordered")) {
            JSONObject business = data.getJSONObject("businesses").getJSONObject((String) id);
            if (business.containsKey(resource)) {
                JSONObject used = account.getJSONObject("used").getJSONObject((String) id);
                int total = business.getIntValue(resource);
                int spent = used == null ? 0 : used.getIntValue(resource);
                JSONObject meal = pair("mealname", business.get("busname"), "unit", unit);
                meal.put("usedCount", String.valueOf(spent));
                meal.put("remainCount", String.valueOf(total - spent));
                meal.put("totalCount", String.valueOf(total));
                meal.put("secresourcesname", label);
                meals.add(meal);
            }
        }
        return meals;
    }

    /** The entries that hold for everyone, the asked province or the asked city. */
    private static JSONArray located(JSONArray list, String province, String city) {
        JSONArray out = new JSONArray();
        for (Object o : list) {
            JSONObject entry = (JSONObject) o;
            String p = entry.getString("provinceid");
            String c = entry.getString("cityid");
            if ((p == null || blankToNull(province) == null || p.equals(province)) && (c == null || blankToNull(city) == null || c.equals(city))) {
                out.add(entry);
            }
        }
        return out;
    }

    /** The given page (1 on) of the list, so many a page. */
    private static JSONArray page(JSONArray list, String page, String size, int fallback) {
        int unit = blankToNull(size) == null ? fallback : Integer.parseInt(size);
        int from = Math.min(list.size(), (blankToNull(page) == null ? 0 : Integer.parseInt(page) - 1) * unit);
        return new JSONArray(list.subList(from, Math.min(list.size(), from + unit)));
    }

    /** The distance from the request's position to the place, as "x.x公里"; "" without a position. */
    private static String distance(String latitude, String longitude, JSONObject place) {
        if (blankToNull(latitude) == null || blankToNull(longitude) == null) {
            return "";
        }
        double lat1 = Math.toRadians(Double.parseDouble(latitude));
        double lat2 = Math.toRadians(place.getDoubleValue("latitude"));
        double dLon = Math.toRadians(place.getDoubleValue("longitude") - Double.parseDouble(longitude));
        double cos = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon);
        return String.format("%.1f公里", 6371 * Math.acos(Math.min(1, cos)));
    }

    /** The page of a province feature: its name, what it is and its price. */
    private static byte[] featurePage(String query) {
        Map<String, String> asked = new HashMap<>();
        for (String pair : String.valueOf(query).split("&")) {
            asked.put(pair.substring(0, Math.max(0, pair.indexOf('='))), java.net.URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
        }
        for (Object o : located(data.getJSONArray("individuations"), asked.get("province"), null)) {
            JSONObject feature = (JSONObject) o;
            JSONObject business = data.getJSONObject("businesses").getJSONObject(feature.getString("busCode"));
            if (feature.getString("busCode").equals(asked.get("busCode")) && business != null) {
                return ("<html><head><meta charset=\"utf-8\"><title>" + feature.get("businessname") + "</title></head><body><h1>"
                        + feature.get("businessname") + "</h1><p>" + business.get("busname") + "：" + business.get("productcontent")
                        + "</p><p>资费：" + business.get("price_info") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The province's own features as the login tells them, e.g. "81|91|63|103|". */
    private static String individuation(String province) {
        StringBuilder codes = new StringBuilder();
        JSONObject own = find(data.getJSONObject("answers").getJSONObject("QueryProvinceIndividuation").getJSONArray("proList"), "procode", province);
        for (Object o : own == null ? new JSONArray() : own.getJSONArray("provinceIndividuationList")) {
            codes.append(((JSONObject) o).getString("biz_code")).append('|');
        }
        return codes.toString();
    }

    private static String blankToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    private static JSONObject pair(String key1, Object value1, String key2, Object value2) {
        JSONObject pair = new JSONObject(true);
        pair.put(key1, value1);
        pair.put(key2, value2);
        return pair;
    }

    /** A copy of the data file's fixed answer of this business. */
    private static JSONObject answer(String name) {
        return data.getJSONObject("answers").getJSONObject(name).clone();
    }

    /** The entries whose named fields hold the keyword (all of them for no keyword). */
    private static JSONArray matching(JSONArray list, String keyword, String... fields) {
        JSONArray out = new JSONArray();
        for (Object o : list) {
            for (String field : fields) {
                if (keyword == null || String.valueOf(((JSONObject) o).getString(field)).contains(keyword)) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    private static JSONObject find(JSONArray list, String field, String value) {
        for (Object o : list) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A search result row: the item's id, its title and its kind (0 business, 1 activity, 3 announcement). */
    private static JSONObject node(String id, String title, String kind) {
        JSONObject node = new JSONObject();
        node.put("ContentId", id);
        node.put("Title", title);
        node.put("sechtype", kind);
        return node;
    }

    /** Puts the account's values in place of {key} (and {phone}) in an answer of the data file. */
    private static String fill(String answer, String phone, JSONObject account) {
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(answer);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String key = m.group(1);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            String value = key.equals("phone") ? phone : key.equals("now") ? now : key.equals("today") ? now.substring(0, 10)
                    : account == null ? null : key.equals("individuation") ? individuation(account.getString("provinceid"))
                    : key.equals("points") ? points(phone)
                    : key.equals("unread") ? unread(account)
                    : key.equals("balance") ? new BigDecimal(account.getString(key)).add(recharged(phone)).toPlainString()
                    : key.equals("fee") ? new BigDecimal(account.getString(key)).subtract(recharged(phone)).max(BigDecimal.ZERO).setScale(2).toPlainString()
                    : account.getString(key);
            m.appendReplacement(out, Matcher.quoteReplacement(value == null ? "" : value));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** What the recharges paid at the cashier for this number (PayApi) add to its balance and take off the fee it owes. */
    private static BigDecimal recharged(String phone) {
        BigDecimal paid = BigDecimal.ZERO;
        for (String[] r : PayApi.recharges(phone)) paid = paid.add(new BigDecimal(r[1]));
        return paid;
    }

    /** How many of the account's feedbacks have a reply that its user has not read yet (replyMark "1"). */
    private static String unread(JSONObject account) {
        int count = 0;
        for (Object feedback : account.getJSONArray("feedback")) {
            count += "1".equals(((JSONObject) feedback).getString("replyMark")) ? 1 : 0;
        }
        return String.valueOf(count);
    }

    /** The person's points: one figure, held by his account in the app's stand-in (MallApi.points). */
    private static String points(String phone) {
        try {
            return MallApi.points(phone);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static JSONObject failure(String message, String backCode) {
        JSONObject reply = new JSONObject();
        reply.put("RetCode", 220);
        reply.put("Message", message);
        reply.put("backCode", backCode);
        return reply;
    }

    private static byte[] fail(String message, String backCode) {
        return failure(message, backCode).toJSONString().getBytes(StandardCharsets.UTF_8);
    }
}
