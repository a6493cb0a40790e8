/*
 * Stand-in server part: the operator's web addresses that the older generation's screens call
 * directly (not the operator's sites; their host follows the setting mc10086.server, the path stays).
 * The recharge tab's page (the payment stand-in's h5/recharge.html, which takes the number the app
 * hands it) and the WAP pay page create the payment platform's order for the number and amount
 * (PayApi.orderPage); the feedback's photo is kept and served under /files/; a real-name verification
 * or registration (two ID pictures) is taken for the asking account of old.json, whose real-name
 * query then tells that it waits for review; the service channel page is h5/channel.html.
 * Refusals are HTTP errors, which the screens' callbacks tell as failures.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OldWebApi implements StandInServers.Api {

    /** The paths of the addresses the screens name. */
    public static final String[] PATHS = { "/core/v1.0/pages/recharge/", "/payment/", "/file.php", "/files/", "/RealName/",
            "/Authentication/", "/channel/" };
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern TAG = Pattern.compile("<(TELNUM|NAME|IDCARD)>([^<]*)<");
    private static final Map<String, byte[]> files = new HashMap<>();
    /** The recharge page hands the number the app gives (client_set, or a contact's through mobileInvoke) to its form. */
    private static final String BRIDGE = "<script>\nfunction setNumber(p) { p = JSON.parse(p); if (p.phoneNum) document.forms[0].mobile.value = p.phoneNum; }\n"
            + "var mobile_Recharge = { client_set: setNumber, setPrepaidCardTab: function (p) {} }, fashion = { mobileInvoke: setNumber };\n</script>\n"
            + "<button onclick=\"sdkInterface.enteryMobile('{&quot;type&quot;:2}')\">通讯录</button>\n</body>";
    private final String prefix;

    public OldWebApi(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String prefix() {
        return prefix;
    }

    @Override
    public synchronized byte[] answer(HttpExchange exchange, String path, byte[] body) throws IOException {
        Map<String, String> query = new HashMap<>();
        String q = exchange.getRequestURI().getQuery();
        for (String pair : q == null ? new String[0] : q.split("&")) query.put(pair.replaceAll("=.*", ""), pair.substring(pair.indexOf('=') + 1));
        if (path.startsWith("/files/")) return files.get(path);
        if (path.equals("/file.php")) { // the feedback's photo: kept; the answer is its address
            byte[] file = parts(exchange, body).get("file");
            if (file == null || file.length == 0) throw new IllegalArgumentException("no file");
            String name = "/files/feedback" + files.size() + ".jpg";
            files.put(name, file);
            return ("http://" + exchange.getRequestHeaders().getFirst("Host") + name).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "text/html;charset=UTF-8");
        if (path.endsWith("/mobile_Recharge.jsp")) return StandInServers.data("h5/recharge.html").replace("</body>", BRIDGE).getBytes(StandardCharsets.UTF_8);
        if (path.endsWith("/pay.html")) return PayApi.orderPage(q == null ? "" : q);
        if (path.equals("/payment/wuxian_center.jsp")) return PayApi.orderPage("mobile=" + query.get("mobile") + "&amount=" + query.get("money"));
        if (path.equals("/channel/index.html")) return StandInServers.data("h5/channel.html").getBytes(StandardCharsets.UTF_8);
        if (path.equals("/RealName/realNameVerify") || path.equals("/Authentication/work")) return realName(parts(exchange, body));
        return null;
    }

    /** Takes the two ID pictures for the number that the form names (jsonKey's mobile_no, xmlKey's TELNUM or the bare number). */
    private static byte[] realName(Map<String, byte[]> form) throws IOException {
        String key = form.containsKey("jsonKey") ? new String(form.get("jsonKey"), StandardCharsets.UTF_8)
                : new String(form.getOrDefault("xmlKey", new byte[0]), StandardCharsets.UTF_8);
        Map<String, String> fields = new HashMap<>();
        for (Matcher m = TAG.matcher(key); m.find();) fields.put(m.group(1), m.group(2).trim());
        String phone = form.containsKey("jsonKey") ? JSON.parseObject(key).getString("mobile_no") : fields.getOrDefault("TELNUM", key.trim());
        JSONObject account = OldApi.account(phone);
        if (account == null) throw new IllegalArgumentException("no account " + phone);
        byte[] front = form.get("Picture1"), back = form.get("Picture2");
        if (front == null || back == null || front.length == 0 || back.length == 0) throw new IllegalArgumentException("two pictures are needed");
        if (fields.containsKey("NAME") && (fields.get("NAME").isEmpty() || !fields.getOrDefault("IDCARD", "").matches("\\d{17}[\\dXx]"))) {
            throw new IllegalArgumentException("name and an 18-character ID number are needed");
        }
        JSONObject realName = account.getJSONObject("realName");
        if (!"1".equals(realName.getString("status"))) {
            realName.put("cause", "实名登记资料已于" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "提交，请等待审核");
        }
        return "实名登记资料已提交，请等待审核".getBytes(StandardCharsets.UTF_8);
    }

    /** The fields of a multipart form, by name, as their bytes. */
    private static Map<String, byte[]> parts(HttpExchange exchange, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!type.contains("boundary=")) return parts;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(head < 0 ? "" : part.substring(0, head));
            if (name.find()) {
                parts.put(name.group(1), part.substring(head + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0)).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }
}
