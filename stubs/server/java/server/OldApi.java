/*
 * Stand-in server part: the older generation's businesses (not the operator's server). The libjni
 * stand-in (jni.ShadowUserface) posts each request bean as JSON to /jni/<native name>; the reply is
 * the response bean's fields, RetCode 200 on success or 220 with Message and backCode. The accounts,
 * businesses, recharge cards and the answers live in stubs/server/data/old.json and change with the
 * requests: a wrong password is refused, an order or a cancellation changes the next list of
 * ordered businesses, a recharge the balance, a password change the next login. The login sets a
 * session cookie that the queries of the logged-in user travel with.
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
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OldApi implements StandInServers.Api {

    private static final Pattern COOKIE = Pattern.compile("JNISESSION=([^;\\s]+)");
    private static JSONObject data;
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Set<String> codesSent = new HashSet<>();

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
                    : codesSent.contains(phone) ? account.getString("smsCode") : null;
            if (secret == null || !secret.equals(req.getString("phonePwd"))) {
                return fail(name.equals("QueryLogOn") ? "对不起，您输入的手机号码和服务密码不匹配，请检查后重新输入"
                        : "对不起，您输入的随机短信密码不正确，请检查后重新输入", name.equals("QueryLogOn") ? "MSG5062" : "MSG5063");
            }
            String id = UUID.randomUUID().toString();
            sessions.put(id, phone);
            exchange.getResponseHeaders().add("Set-Cookie", "JNISESSION=" + id + "; Path=/");
        } else if (phone == null) {
            if (data.getJSONArray("needLogin").contains(name)) {
                return fail("尊敬的用户，请您先登录", "MSG5048");
            }
            phone = req.getString("PhoneNum");
        }
        JSONObject account = phone == null ? null : accounts.getJSONObject(phone);
        JSONObject reply = compute(name, req, account);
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
    private JSONObject compute(String name, JSONObject req, JSONObject account) {
        JSONObject reply = new JSONObject();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        switch (name) {
        case "LoginVerificationcode":
            if (account == null) {
                return failure("对不起，您的手机号码不存在", "MSG5064");
            }
            codesSent.add(req.getString("PhoneNum"));
            return null;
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
