/*
 * Stand-in server part: the older generation's businesses (not the operator's server). The libjni
 * stand-in (jni.ShadowUserface) posts each request bean as JSON to /jni/<native name>; the reply is
 * the response bean's fields, RetCode 200 on success or 220 with Message and backCode. The accounts,
 * businesses, recharge cards and the answers live in stubs/server/data/old.json and change with the
 * requests: a wrong password is refused, an order or a cancellation changes the next list of
 * ordered businesses, a recharge the balance, a password change the next login. The login sets a
 * session cookie that the queries of the logged-in user travel with. Lookups and searches answer
 * what the request asks for (number segment, business, hall, country, keyword, page, month, type).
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
        switch (name) {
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
            return segment != null ? (JSONObject) segment.clone() : failure("未查询到该号码的归属地", "MSG8501");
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
        case "QueryHallPosition":
            JSONObject hall = find(answer("QueryPosition").getJSONArray("positionRetData"), "id", req.getString("id"));
            return hall != null ? (JSONObject) hall.clone() : failure("对不起，该营业厅不存在", "MSG5001");
        case "QueryWlanHotspot":
            reply = answer(name);
            JSONArray hotspots = matching(reply.getJSONArray("hotspotList"), req.getString("keyWord"), "name", "address", "areaName");
            int unit = Integer.parseInt(req.getString("unit") == null ? "20" : req.getString("unit"));
            int from = Math.min(hotspots.size(), (Integer.parseInt(req.getString("currentPage") == null ? "1" : req.getString("currentPage")) - 1) * unit);
            reply.put("totalCount", String.valueOf(hotspots.size()));
            reply.put("hotspotList", new JSONArray(hotspots.subList(from, Math.min(hotspots.size(), from + unit))));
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
            // The month tabs send "MM"; the data file keeps the months by how far back they lie.
            String month = req.getString("queryMonth");
            String typeNum = req.getString("typeNum");
            int back = (java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 13
                    - Integer.parseInt(month.substring(month.length() - 2))) % 12;
            JSONObject lists = data.getJSONObject("details").getJSONObject(String.valueOf(back));
            JSONObject records = lists == null ? null : lists.getJSONObject(String.valueOf(typeNum));
            int total = 0;
            if (records != null) {
                reply.putAll(records);
                total = ((JSONArray) records.values().iterator().next()).size();
            }
            reply.put("totalCount", String.valueOf(total));
            reply.put("time", month);
            reply.put("detailType", typeNum);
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
                JSONObject business = (JSONObject) data.getJSONObject("businesses").getJSONObject((String) id).clone();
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
            String amount = (String) data.getJSONObject("cards").remove(req.getString("cardpwd"));
            if (payee == null || amount == null) {
                return failure("充值卡密码错误或已被使用", "MSG6201");
            }
            payee.put("balance", new BigDecimal(payee.getString("balance")).add(new BigDecimal(amount)).toPlainString());
            reply.put("Message", "充值成功，金额" + amount + "元");
            return reply;
        case "ModifyIdeaFeedBack":
            JSONObject feedback = new JSONObject();
            feedback.put("feedbackContent", req.getString("content"));
            feedback.put("feedbackDate", now);
            feedback.put("replyMark", "0");
            if (account != null) {
                account.getJSONArray("feedback").add(feedback);
            }
            reply.put("Message", "感谢您的反馈");
            return reply;
        case "FeedbackHistoryRetData":
            JSONArray history = account == null ? new JSONArray() : account.getJSONArray("feedback");
            reply.put("feedbackArr", history);
            reply.put("total", String.valueOf(history.size()));
            reply.put("unread", "0");
            return reply;
        default:
            return null;
        }
    }

    /** A copy of the data file's fixed answer of this business. */
    private static JSONObject answer(String name) {
        return (JSONObject) data.getJSONObject("answers").getJSONObject(name).clone();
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
            String value = key.equals("phone") ? phone : account == null ? null : account.getString(key);
            m.appendReplacement(out, Matcher.quoteReplacement(value == null ? "" : value));
        }
        m.appendTail(out);
        return out.toString();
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
