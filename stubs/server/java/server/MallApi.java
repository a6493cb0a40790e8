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
 *   the mall's RSA public key). Without the matching private key the stand-in reads only the action and
 *   the path, and answers by them.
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
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MallApi implements StandInServers.Api {
    private static JSONObject data;
    private String base;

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
        } else if (data().getJSONArray("resources").contains(name)) {
            return resource(name).getBytes(StandardCharsets.UTF_8);
        } else if (form.containsKey("decryptString") && form.containsKey("key")) {
            reply = webApi(form.get("action"));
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

    private synchronized JSONObject nativeApi(JSONObject req) throws IOException {
        JSONObject d = data();
        String code = req.getString("busicode");
        if ("new_sycx".equals(code))
            return reply("0000", "成功", d.getJSONObject("home"));
        if ("new_hqyhxx".equals(code) || "hqyhxx".equals(code)) {
            JSONObject user = d.getJSONObject("users").getJSONObject(req.getString("userMobile"));
            if (user == null)
                return reply("2335", "用户未登录", null);
            JSONObject info = new JSONObject(true);
            info.putAll(d.getJSONObject("home"));
            info.putAll(user);
            info.put("iCanExchangeWareList", wares(user.getIntValue("userScore")));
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
        if (code.matches("jfffmx|jfyxmx|jfsymx")) {
            JSONObject history = d.getJSONObject("integrals").getJSONObject(String.valueOf(req.getString("userMobile")));
            if (history == null)
                return reply("2335", "用户未登录", null);
            return reply("0000", "成功", history.getJSONArray(code));
        }
        if ("lpxqym".equals(code)) {
            for (Object item : d.getJSONArray("wares")) {
                JSONObject ware = (JSONObject) item;
                if (ware.getString("wareId").equals(req.getString("wareId")))
                    return reply("0000", "成功", wareDetail(ware));
            }
            return reply("1001", "礼品不存在", null);
        }
        return reply("1001", "不支持的业务: " + code, null);
    }

    /** The older shop's ware page (lpxqym): the ware with its description, pictures and exchange terms. */
    private static JSONObject wareDetail(JSONObject ware) {
        JSONObject detail = new JSONObject(true);
        detail.putAll(ware);
        detail.put("provinces", new JSONArray());
        detail.put("importantDesc", "<p>" + ware.getString("wareName") + "：" + ware.getString("funcDesc") + "</p>");
        detail.put("wareImages", new JSONArray(java.util.Arrays.asList(ware.getString("wareId") + "_1.png", ware.getString("wareId") + "_2.png")));
        detail.put("isShowOrderQuantity", "true");
        detail.put("canMobileExchange", "true");
        detail.put("viewSMSExchange", false);
        detail.put("mobileExchangeCode", "");
        detail.put("isClientChannel", "1");
        detail.put("isDirectExchangeWare", "1");
        detail.put("wareStatus", "1");
        detail.put("isExistDesc", false);
        detail.put("isShowDeContent", false);
        detail.put("avgScore", "90");
        detail.put("persons", "0");
        detail.put("wareStorageType", "1");
        JSONObject fee = new JSONObject();
        fee.put("integralValue", "0");
        detail.put("deliverFeeIntegralDTO", fee);
        detail.put("canAddSC", "1");
        detail.put("isVipIntegral", "0");
        detail.put("scCount", 0);
        detail.put("canCollect", true);
        detail.put("payType", "1");
        return detail;
    }

    /** The wares that score points reach, cheapest first. */
    private static JSONArray wares(int score) throws IOException {
        JSONArray wares = new JSONArray();
        for (Object ware : data().getJSONArray("wares"))
            if (((JSONObject) ware).getIntValue("integralValue") <= score)
                wares.add(ware);
        wares.sort((a, b) -> ((JSONObject) a).getIntValue("integralValue") - ((JSONObject) b).getIntValue("integralValue"));
        return wares;
    }

    private static JSONObject webApi(String action) throws IOException {
        JSONObject reply = new JSONObject(true);
        if ("wareList".equals(action)) {
            reply.put("retCode", "0000");
            reply.put("wares", wares(Integer.MAX_VALUE));
        } else {
            reply.put("retCode", "9999");
            reply.put("msg", "不支持的操作: " + action);
        }
        return reply;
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
