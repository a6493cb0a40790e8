/*
 * Stand-in server part: the payment plug-in's API (POST .../CCLIIPS{1,3}/<code>.dor, XML request and
 * reply <ROOT><HEAD>..<RSPCD>..</HEAD><BODY>..</BODY></ROOT>). Not the operator's payment platform:
 * it answers each code the plug-in's screens send from stubs/server/data/pay.json, computing from
 * the request: the pay password is checked (the same plain RSA the stand-in BrinofenRSA uses, with
 * the key the app names), SMS codes are issued and checked, a paid order changes the balance, a
 * registration creates the user. The CVV2 key pair (801590) is the server's own. See StandInServers.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayApi implements StandInServers.Api {

    private JsonObject data;
    /** session id -> mobile */
    private final Map<String, String> sessions = new HashMap<>();
    /** mobile -> last SMS code sent to it */
    private static final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> wrongTries = new HashMap<>();
    /** card number -> the mobile given for it (801222), where gateway SMS codes go */
    private final Map<String, String> bankMobiles = new HashMap<>();
    private final Random random = new Random();
    private KeyPair cvv2Keys;
    private static PayApi instance;
    /** Each recharge paid: number, time, amount in yuan. */
    private static final java.util.List<String[]> recharges = new java.util.concurrent.CopyOnWriteArrayList<>();

    public PayApi() {
        instance = this;
    }

    /** The FAQ pages of the platform's site (/info/...), from stubs/server/data/h5. */
    public static class Pages implements StandInServers.Api {
        @Override
        public String prefix() {
            return "/info/";
        }

        @Override
        public byte[] answer(HttpExchange exchange, String path, byte[] body) throws IOException {
            try {
                byte[] page = StandInServers.data("h5" + path.substring(path.lastIndexOf('/'))).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "text/html;charset=UTF-8");
                return page;
            } catch (IOException noSuchPage) {
                return null;
            }
        }
    }

    private void load() throws IOException {
        if (data == null) data = new Gson().fromJson(StandInServers.data("pay.json"), JsonObject.class);
    }

    @Override
    public String prefix() {
        return "/CCLIIPS";
    }

    /** The last SMS code sent to a mobile (what the user would read on the phone). */
    public static synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    @Override
    public synchronized byte[] answer(HttpExchange exchange, String path, byte[] body) throws IOException {
        load();
        String xml = new String(body, StandardCharsets.UTF_8);
        Map<String, String> head = leaves(section(xml, "HEAD"));
        Map<String, String> req = leaves(section(xml, "BODY"));
        String code = path.substring(path.lastIndexOf('/') + 1).replace(".dor", "");
        StringBuilder out = new StringBuilder();
        String rspcd = handle(code, head, req, out);
        String reply = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ROOT><HEAD><TXNCD>" + code + "</TXNCD><RSPCD>" + rspcd
                + "</RSPCD></HEAD><BODY>" + out + "</BODY></ROOT>";
        return reply.getBytes(StandardCharsets.UTF_8);
    }

    private String handle(String code, Map<String, String> head, Map<String, String> req, StringBuilder out) throws IOException {
        String session = head.get("SESSIONID");
        JsonObject user = session == null ? null : user(sessions.get(session));
        switch (code) {
            case "820000": { // silent login by the order's session, or by its number where it has none
                JsonObject order = req.getOrDefault("ORDERSESSION", "").isEmpty() ? order("ordNo", req.get("ORDNO")) : order("session", req.get("ORDERSESSION"));
                if (order == null || order.get("paid").getAsBoolean()) return error(out, "URM10001", "订单不存在或已失效");
                String payer = payer(order);
                JsonObject u = user(payer);
                // the account is bound to the device it last logged in from
                if (u != null && u.has("device") && !str(u, "device").equals(head.get("IMEI"))) {
                    String refused = error(out, "URM20060", "您的账户已在其他设备登录");
                    node(out, "ordNo", str(order, "ordNo")); // the gateway pay offered then names the order
                    node(out, "ordAmt", str(order, "amount"));
                    return refused;
                }
                String sid = "SID" + Math.abs(random.nextLong());
                sessions.put(sid, payer);
                node(out, "sessionId", sid);
                node(out, "ordNo", str(order, "ordNo"));
                node(out, "ordAmt", str(order, "amount"));
                node(out, "ordDt", str(order, "date"));
                node(out, "usrCnm", str(order, "merchant"));
                node(out, "wtMblno", payer);
                node(out, "mblNo", payer);
                if (u == null || !u.get("registered").getAsBoolean()) {
                    node(out, "regFlag", "0");
                    return "000000";
                }
                node(out, "regFlag", "1");
                for (String f : new String[] {"isBind", "payWay", "couponsFlag", "realFlag", "idNo", "usernpFlg"}) node(out, f, str(u, f));
                node(out, "payPswdSts", str(u, "payPwd").isEmpty() ? "0" : "1");
                node(out, "stlBal", str(u, "balance"));
                node(out, "drwTolBal", str(u, "balance"));
                node(out, "acAblAmt", str(u, "balance"));
                out.append("<ktRecItems>");
                for (JsonElement c : u.getAsJsonArray("cards")) record(out, c.getAsJsonObject());
                out.append("</ktRecItems><ticketList>");
                for (JsonElement t : u.getAsJsonArray("tickets")) record(out, t.getAsJsonObject());
                out.append("</ticketList>");
                return "000000";
            }
            case "801204": { // how the pay password may be reset
                JsonObject u = user(req.get("MOBILENO"));
                if (u == null) return error(out, "URM20019", "用户未注册");
                node(out, "setFlg", str(u, "payPwd").isEmpty() ? "Y" : (str(u, "ques1").isEmpty() ? "N" : "M"));
                node(out, "ques1", str(u, "ques1"));
                node(out, "secMbl", str(u, "mobile"));
                JsonArray cards = u.getAsJsonArray("cards");
                node(out, "idNoFlag", cards.size() == 0 ? "1" : "0");
                node(out, "cardNo", cards.size() == 0 ? "" : str(cards.get(0).getAsJsonObject(), "BNKNOLAST"));
                node(out, "bnkName", cards.size() == 0 ? "" : str(cards.get(0).getAsJsonObject(), "BANKNAME"));
                return "000000";
            }
            case "801202": // check the pay password
                return checkPassword(user(req.get("PHONENO")), req.get("PAYPSW"), out);
            case "801500": { // pay the order: balance, tickets and a quick-pay card
                if (user == null) return error(out, "URM10002", "会话已失效");
                JsonObject order = order("ordNo", req.get("ORDNO"));
                if (order == null || order.get("paid").getAsBoolean()) return error(out, "PWM10001", "订单不存在或已支付");
                if (!req.getOrDefault("PAYPWD", "").isEmpty()) {
                    String r = checkPassword(user, req.get("PAYPWD"), out);
                    if (!r.equals("000000")) return r;
                }
                long account = fen(req.get("ACCNYAMT")), tickets = fen(req.get("COUPONAMT")), bank = fen(req.get("SPLAMT"));
                if (account + tickets + bank != order.get("amount").getAsLong()) return error(out, "PWM10002", "支付金额与订单金额不符");
                if (account > user.get("balance").getAsLong()) return error(out, "PWM10003", "账户余额不足");
                if (tickets > spendTickets(user, 0)) return error(out, "PWM10004", "电子券余额不足");
                if ("K".equals(req.get("PAYCAPMOD"))) { // a UnionPay no-magstripe order: the UnionPay client pays it
                    node(out, "ORDERID", str(order, "ordNo"));
                    node(out, "AMOUNT", String.valueOf(bank));
                    node(out, "MBLNO", req.get("BNKMBLNO"));
                    node(out, "STATUS", "W");
                    node(out, "TRADETIME", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                    return "000000";
                }
                if (bank > 0) {
                    JsonObject card = card(user, req.get("BNKAGRCD"));
                    if (card == null && req.getOrDefault("CARDNO", "").isEmpty()) return error(out, "PWM13001", "请选择银行卡");
                    JsonObject cardBank = bankOf(req.get("CARDNO"));
                    if (card == null && cardBank != null && "1".equals(str(cardBank, "CRDTYPE")) // a new credit card: its CVV2 and expiry, under the CVV2 key where the bank signs with "2"
                            && !(clear(req.get("CVV2"), str(cardBank, "SIGNCVV")).matches("\\d{3}") && clear(req.get("EXPDATE"), str(cardBank, "SIGNEXPDT")).matches("\\d{4}")))
                        return error(out, "PWM13004", "请正确填写信用卡CVV2及有效期");
                    String mobile = card != null ? str(card, "BNKMBLNO") : req.get("BNKMBLNO");
                    // SMS type 0: no code; 1: no code when the bank's mobile is the user's own and authenticated, unless a code was sent for this payment
                    boolean own = "1".equals(req.get("SMSTYP")) && str(user, "mobile").equals(mobile) && "1".equals(str(user, "isBind")) && req.getOrDefault("SMSJRNNO", "").isEmpty();
                    if (!"0".equals(req.get("SMSTYP")) && !own && !req.getOrDefault("CHKNO", "").equals(smsCodes.get(mobile)))
                        return error(out, "PWM13002", "短信验证码错误");
                    if (card == null) bind(user, req);
                }
                spendTickets(user, tickets);
                return paid(user, order, account, out);
            }
            case "801580":
            case "801582": { // SMS code for a quick-pay card payment
                if (user == null) return error(out, "URM10002", "会话已失效");
                JsonObject card = card(user, req.get("AGRCD"));
                String mobile = card != null ? str(card, "BNKMBLNO") : req.get("BNKMBLNO");
                if (mobile == null || mobile.isEmpty()) return error(out, "PWM13003", "银行预留手机号不符");
                sms(mobile);
                node(out, "smsJrnNo", "J" + System.nanoTime());
                node(out, "bankAgrCd", card != null ? str(card, "BNKAGRCD") : "AGR" + req.get("CARDNO"));
                return "000000";
            }
            case "801211": { // banks that support quick pay
                out.append("<ktRecItems>");
                for (JsonElement b : data.getAsJsonArray("banks")) record(out, b.getAsJsonObject());
                out.append("</ktRecItems>");
                return "000000";
            }
            case "801212": { // which bank a card number belongs to
                JsonObject bank = bankOf(req.get("BANKCARDNO"));
                if (bank == null) return error(out, "PWM12001", "暂不支持该银行卡");
                node(out, "bankNo", str(bank, "BNKNO"));
                node(out, "cardType", str(bank, "CRDTYPE"));
                node(out, "CAPCORGNM", str(bank, "BANKNAME"));
                node(out, "mayQuick", "1");
                node(out, "mayWg", "1");
                node(out, "NOMAGONLYSUP", str(bank, "NOMAGONLYSUP"));
                out.append("<kjRecItem>");
                for (Map.Entry<String, JsonElement> e : bank.entrySet()) node(out, e.getKey(), e.getValue().getAsString());
                node(out, "BINDFLAG", "0");
                out.append("</kjRecItem>");
                return "000000";
            }
            case "801215": { // help text on the bank's reserved mobile, naming the bank the code stands for
                String bank = req.get("CAPCORG");
                for (JsonElement b : data.getAsJsonArray("banks")) if (str(b.getAsJsonObject(), "BNKNO").equals(bank)) bank = str(b.getAsJsonObject(), "BANKNAME");
                node(out, "capcorgDetail", "请填写在" + bank + "办理银行卡时预留的手机号码");
                return "000000";
            }
            case "801220": { // banks of the gateway quick pay
                out.append("<GateKJBankInfos>");
                for (JsonElement b : data.getAsJsonArray("banks")) {
                    JsonObject o = b.getAsJsonObject();
                    out.append("<REC>");
                    node(out, "bankName", str(o, "BANKNAME"));
                    node(out, "bankNo", str(o, "BNKNO"));
                    node(out, "cardType", str(o, "CRDTYPE"));
                    node(out, "signCVV", str(o, "SIGNCVV"));
                    node(out, "signExpdt", str(o, "SIGNEXPDT"));
                    out.append("</REC>");
                }
                out.append("</GateKJBankInfos>");
                return "000000";
            }
            case "801590": // the server's key for CVV2 and expiry dates
                node(out, "quickPubKey", cvv2PublicKey());
                return "000000";
            case "801222": { // is the card already signed for quick pay
                JsonObject bank = bankOf(req.get("BANKCARDNO"));
                if (bank == null) return error(out, "PWM12001", "暂不支持该银行卡");
                JsonObject card = user == null ? null : cardByNumber(user, req.get("BANKCARDNO"));
                bankMobiles.put(req.get("BANKCARDNO"), req.get("MOBILENO"));
                node(out, "bindFlag", card == null ? "0" : "1");
                node(out, "cardType", str(bank, "CRDTYPE"));
                node(out, "bankNo", str(bank, "BNKNO"));
                node(out, "bankName", str(bank, "BANKNAME"));
                node(out, "bankAgrCd", card == null ? "" : str(card, "BNKAGRCD"));
                node(out, "userName", user == null ? "" : str(user, "name"));
                node(out, "idNo", user == null ? "" : str(user, "idNo"));
                return "000000";
            }
            case "801224": { // SMS code for a gateway quick payment, to the mobile given for the card
                String mobile = bankMobiles.containsKey(req.get("BANKCARDNO")) ? bankMobiles.get(req.get("BANKCARDNO")) : user == null ? null : str(user, "mobile");
                if (mobile == null) return error(out, "URM10002", "会话已失效");
                sms(mobile);
                node(out, "smsJrnNo", "G" + System.nanoTime());
                node(out, "bankAgrCd", req.get("BANKAGRCD"));
                return "000000";
            }
            case "801226": { // gateway quick payment: by card, no login needed
                JsonObject order = order("ordNo", req.get("MORDER"));
                if (order == null || order.get("paid").getAsBoolean()) return error(out, "PWM10001", "订单不存在或已支付");
                if (!req.getOrDefault("DYNSMS", "").equals(smsCodes.get(req.get("MBLNO")))) return error(out, "PWM13002", "短信验证码错误");
                JsonObject bank = bankOf(req.get("BNKCRDNO")); // CVV2 in clear or under the CVV2 key, as the bank's SIGNCVV told the app
                if (!req.getOrDefault("CVV2", "").isEmpty() && !clear(req.get("CVV2"), bank == null ? "2" : str(bank, "SIGNCVV")).matches("\\d{3}")) return error(out, "PWM13004", "CVV2错误");
                return paid(user(payer(order)), order, 0, out);
            }
            case "801230": // account balance
                if (user == null) return error(out, "URM10002", "会话已失效");
                node(out, "acAblAmt", str(user, "balance"));
                return "000000";
            case "801240": // password-free payment switched on
            case "700000": // init
                return "000000";
            case "801206": // SMS code for a reset by phone
            case "801300": { // SMS code (reset: useType 1, registration: useType 3)
                String mobile = req.containsKey("MOBILE") ? req.get("MOBILE") : req.get("MOBILENO");
                if (mobile == null || mobile.isEmpty()) return error(out, "URM30001", "手机号不能为空");
                sms(mobile);
                return "000000";
            }
            case "801208": { // reset the pay password
                JsonObject u = user(req.get("MOBILENO"));
                if (u == null) return error(out, "URM20019", "用户未注册");
                String type = req.get("MDFTYP");
                boolean ok;
                if ("PHONE".equals(type)) ok = req.getOrDefault("CHKNO", "").equals(smsCodes.get(req.get("SECMBL")));
                else if ("IDNO".equals(type)) ok = str(u, "idNo").equals(req.get("IDNO")) && cardByNumber(u, req.get("CARDNO")) != null;
                else ok = req.getOrDefault("MBLCHKNO", "").equals(smsCodes.get(str(u, "mobile")))
                        || (!str(u, "ans1").isEmpty() && str(u, "ans1").equals(req.get("ANS1")));
                if (!ok) return error(out, "URM20070", "验证信息不正确");
                u.addProperty("payPwdCipher", req.get("NEWPAYPSWD"));
                u.addProperty("payPwd", "set");
                wrongTries.remove(str(u, "mobile"));
                return "000000";
            }
            case "801100": { // registration
                String mobile = req.get("MOBILE");
                if (!req.getOrDefault("CODE", "").equals(smsCodes.get(mobile))) return error(out, "URM30002", "短信验证码错误");
                JsonObject u = user(mobile);
                if (u == null) {
                    u = new JsonObject();
                    u.addProperty("mobile", mobile);
                    data.getAsJsonArray("users").add(u);
                }
                if (u.has("registered") && u.get("registered").getAsBoolean()) return error(out, "URM30003", "该手机号已注册");
                JsonObject defaults = data.getAsJsonObject("newUser");
                for (Map.Entry<String, JsonElement> e : defaults.entrySet()) u.add(e.getKey(), e.getValue().deepCopy());
                u.addProperty("registered", true);
                u.addProperty("loginPwd", req.get("LOGINPWD"));
                u.addProperty("payPwd", req.get("PAYPWD"));
                String sid = "SID" + Math.abs(random.nextLong());
                sessions.put(sid, mobile);
                node(out, "sessionId", sid);
                return "000000";
            }
            case "701001": { // numbers that receive the device-authentication SMS
                JsonObject n = data.getAsJsonObject("authNumbers");
                for (String op : new String[] {"CMCC", "UNICOM", "TELECOM"}) node(out, op, str(n, op));
                return "000000";
            }
            case "801400": { // a merchant order handed in by the remote-pay client, for the user its token names
                if (user(req.get("USERTOKEN")) == null) return error(out, "PWM14001", "用户信息错误");
                JsonObject order = newOrder(null, req.get("USERTOKEN"), Long.parseLong(req.get("TXNAMT")), "商户" + req.get("PARTNER"));
                node(out, "orderNo", str(order, "ordNo"));
                node(out, "merName", str(order, "merchant"));
                node(out, "orderCreatedDate", str(order, "date"));
                return "000000";
            }
            default:
                return error(out, "SYS00001", "不支持的交易码" + code);
        }
    }

    private JsonObject newOrder(String session, String mobile, long amount, String merchant) {
        JsonObject order = new JsonObject();
        order.addProperty("ordNo", "ORD" + System.nanoTime());
        if (session != null) order.addProperty("session", session);
        order.addProperty("amount", amount);
        order.addProperty("merchant", merchant);
        order.addProperty("date", new SimpleDateFormat("yyyyMMdd").format(new Date()));
        order.addProperty("mobile", mobile);
        order.addProperty("paid", false);
        data.getAsJsonArray("orders").add(order);
        return order;
    }

    /**
     * The recharge page's form (pay.html?mobile=..&amount=.., amount in yuan): creates the order
     * for that number and amount, paid by the user the page's bridge token (token=..) is logged in as,
     * and answers the page whose button hands its session to the app.
     */
    public static byte[] orderPage(String query) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : query.split("&")) form.put(pair.substring(0, Math.max(0, pair.indexOf('='))), pair.substring(pair.indexOf('=') + 1));
        String mobile = form.getOrDefault("mobile", "").trim(), amount = form.getOrDefault("amount", "").trim(), body;
        if (!mobile.matches("1\\d{10}")) body = "<p>请输入正确的手机号码</p>";
        else if (!amount.matches("\\d{1,6}(\\.\\d{1,2})?") || fen(amount) == 0) body = "<p>请输入正确的充值金额</p>";
        else {
            JsonObject order;
            synchronized (instance) {
                instance.load();
                order = instance.newOrder("S" + System.nanoTime(), mobile, fen(amount), "话费充值");
                String payer = AppApi.loggedIn(java.net.URLDecoder.decode(form.getOrDefault("token", ""), "UTF-8"));
                if (payer != null) order.addProperty("payer", payer);
            }
            body = "<p>充值号码：" + mobile + "　金额：" + new BigDecimal(fen(amount)).movePointLeft(2) + "元　订单号：" + str(order, "ordNo") + "</p>"
                    + "<button onclick=\"sdkInterface.enteryMobile(&quot;{\\&quot;CODE\\&quot;:14,\\&quot;SESSIONID\\&quot;:\\&quot;" + str(order, "session") + "\\&quot;}&quot;)\">去支付</button>";
        }
        return ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>确认订单</title></head>\n<body>\n<h3>确认订单</h3>\n" + body + "\n</body></html>\n").getBytes(StandardCharsets.UTF_8);
    }

    private String checkPassword(JsonObject user, String cipher, StringBuilder out) {
        if (user == null) return error(out, "URM20019", "用户未注册");
        String mobile = str(user, "mobile");
        int tries = wrongTries.getOrDefault(mobile, 0);
        if (tries >= 3) return error(out, "URM20050", "支付密码已锁定，请重置支付密码");
        String expected = user.has("payPwdCipher") ? str(user, "payPwdCipher") : encrypt(str(user, "payPwd"), str(data, "publicKey"));
        if (!expected.equalsIgnoreCase(cipher == null ? "" : cipher)) {
            wrongTries.put(mobile, tries + 1);
            return error(out, tries + 1 >= 3 ? "URM20050" : "URM20051",
                    tries + 1 >= 3 ? "支付密码已锁定，请重置支付密码" : "支付密码错误，还可以输入" + (2 - tries) + "次");
        }
        wrongTries.remove(mobile);
        return "000000";
    }

    private String paid(JsonObject user, JsonObject order, long account, StringBuilder out) throws IOException {
        user.addProperty("balance", user.get("balance").getAsLong() - account);
        com.alibaba.fastjson.JSONObject phone = "话费充值".equals(str(order, "merchant")) ? AppApi.account(str(order, "mobile")) : null;
        Date now = new Date();
        if (phone != null) { // a recharge raises the number's phone balance, which the app reads (20016 consume.curFee), and joins its payment histories
            phone.getJSONObject("consume").put("curFee", new BigDecimal(phone.getJSONObject("consume").getString("curFee")).add(BigDecimal.valueOf(order.get("amount").getAsLong(), 2)).toString());
            recharges.add(new String[] {str(order, "mobile"), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now), BigDecimal.valueOf(order.get("amount").getAsLong(), 2).toString()});
        }
        order.addProperty("paid", true);
        node(out, "ORDERID", str(order, "ordNo"));
        node(out, "AMOUNT", str(order, "amount"));
        node(out, "OrdAmt", str(order, "amount"));
        node(out, "STATUS", "S");
        node(out, "usrPayDt", new SimpleDateFormat("yyyyMMdd").format(now));
        node(out, "usrPayTm", new SimpleDateFormat("HHmmss").format(now));
        node(out, "drwTolBal", str(user, "balance"));
        // the platform escapes the callback address once more than XML needs
        node(out, "callbackUrl", str(data, "callbackUrl").replace("{ordNo}", str(order, "ordNo")).replace("&", "&amp;"));
        return "000000";
    }

    /** The recharges (话费充值) paid for this number, oldest first: each its time (yyyy-MM-dd HH:mm:ss) and amount in yuan; the payment histories read them. */
    public static java.util.List<String[]> recharges(String mobile) {
        java.util.List<String[]> paid = new java.util.ArrayList<>();
        for (String[] r : recharges) if (r[0].equals(mobile)) paid.add(java.util.Arrays.copyOfRange(r, 1, 3));
        return paid;
    }

    /** A new card that paid is bound to the user for quick pay; its holder's name and ID become the user's where he has none yet. */
    private void bind(JsonObject user, Map<String, String> req) {
        if (str(user, "idNo").isEmpty()) {
            user.addProperty("idNo", req.getOrDefault("IDNO", ""));
            user.addProperty("name", req.getOrDefault("USRNM", ""));
        }
        JsonObject bank = bankOf(req.get("CARDNO"));
        String no = req.get("CARDNO");
        JsonObject card = new JsonObject();
        for (String f : new String[] {"BNKNO", "BANKNAME", "CRDTYPE", "SMSTYP", "DKAMTLMT"}) card.addProperty(f, bank == null ? "" : str(bank, f));
        card.addProperty("BINDFLAG", "1");
        card.addProperty("MCAKTFLAG", "1");
        card.addProperty("SIGNFLG", "1");
        card.addProperty("BNKAGRCD", "AGR" + no);
        card.addProperty("BNKNOLAST", no.substring(no.length() - 4));
        card.addProperty("BNKMBLNO", req.get("BNKMBLNO"));
        card.addProperty("cardNo", no);
        user.getAsJsonArray("cards").add(card);
    }

    /** Spends the user's e-coupons (fen) in their order, the last one in part; returns what is left. */
    private static long spendTickets(JsonObject user, long amount) {
        long left = 0;
        for (java.util.Iterator<JsonElement> it = user.getAsJsonArray("tickets").iterator(); it.hasNext();) {
            JsonObject t = it.next().getAsJsonObject();
            long money = t.get("money").getAsLong(), used = Math.min(money, amount);
            amount -= used;
            if (used == money) it.remove();
            else t.addProperty("money", money - used);
            left += money - used;
        }
        return left;
    }

    private void sms(String mobile) {
        smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
    }

    // ---- data ----

    private JsonObject user(String mobile) {
        if (mobile == null) return null;
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (mobile.equals(str(e.getAsJsonObject(), "mobile"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Who pays the order: the user logged in on the page that made it, else its number itself. */
    private static String payer(JsonObject order) {
        return order.has("payer") ? str(order, "payer") : str(order, "mobile");
    }

    private JsonObject order(String key, String value) {
        if (value == null) return null;
        for (JsonElement e : data.getAsJsonArray("orders")) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject card(JsonObject user, String agreement) {
        for (JsonElement e : user.getAsJsonArray("cards")) {
            if (str(e.getAsJsonObject(), "BNKAGRCD").equals(agreement)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject cardByNumber(JsonObject user, String number) {
        if (number == null) return null;
        for (JsonElement e : user.getAsJsonArray("cards")) {
            if (number.replace(" ", "").equals(str(e.getAsJsonObject(), "cardNo"))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject bankOf(String cardNo) {
        if (cardNo == null) return null;
        JsonObject bins = data.getAsJsonObject("bins");
        for (Map.Entry<String, JsonElement> e : bins.entrySet()) {
            if (cardNo.replace(" ", "").startsWith(e.getKey())) {
                for (JsonElement b : data.getAsJsonArray("banks")) {
                    JsonObject o = b.getAsJsonObject();
                    if (str(o, "BNKNO").equals(e.getValue().getAsString())) return o;
                }
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** yuan with two decimals -> fen */
    private static long fen(String yuan) {
        return yuan == null || yuan.isEmpty() ? 0 : new BigDecimal(yuan).movePointRight(2).longValueExact();
    }

    // ---- crypto: plain RSA over UTF-8 bytes, upper-case hex, keys as hex DER PKCS#1 ----

    static String encrypt(String text, String publicKeyHex) {
        BigInteger[] key = readKey(publicKeyHex);
        return new BigInteger(1, text.getBytes(StandardCharsets.UTF_8)).modPow(key[1], key[0]).toString(16).toUpperCase();
    }

    private static BigInteger[] readKey(String hex) {
        byte[] der = new BigInteger("01" + hex, 16).toByteArray();
        int[] pos = {2};
        length(der, pos);
        return new BigInteger[] {integer(der, pos), integer(der, pos)};
    }

    private static BigInteger integer(byte[] der, int[] pos) {
        pos[0]++;
        int len = length(der, pos);
        BigInteger v = new BigInteger(1, java.util.Arrays.copyOfRange(der, pos[0], pos[0] + len));
        pos[0] += len;
        return v;
    }

    private static int length(byte[] der, int[] pos) {
        int b = der[pos[0]++] & 0xff;
        if (b < 0x80) return b;
        int len = 0;
        for (int i = 0; i < (b & 0x7f); i++) len = (len << 8) | (der[pos[0]++] & 0xff);
        return len;
    }

    private String cvv2PublicKey() {
        try {
            if (cvv2Keys == null) {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(1024);
                cvv2Keys = g.generateKeyPair();
            }
            RSAPublicKey pub = (RSAPublicKey) cvv2Keys.getPublic();
            byte[] n = derInteger(pub.getModulus()), e = derInteger(pub.getPublicExponent());
            byte[] seq = new byte[n.length + e.length];
            System.arraycopy(n, 0, seq, 0, n.length);
            System.arraycopy(e, 0, seq, n.length, e.length);
            return hex(derWrap(0x30, seq));
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** The CVV2 or expiry date in clear (sign flag "2": sent under the server's key), "" where none came or it isn't readable. */
    private String clear(String value, String signFlag) {
        try {
            return !"2".equals(signFlag) || value == null ? String.valueOf(value) : decryptCvv2(value);
        } catch (RuntimeException notOurs) {
            return "";
        }
    }

    /** The CVV2 or expiry date in clear, read with the server's private key. */
    String decryptCvv2(String cipherHex) {
        RSAPrivateKey priv = (RSAPrivateKey) cvv2Keys.getPrivate();
        return new String(new BigInteger(cipherHex, 16).modPow(priv.getPrivateExponent(), priv.getModulus()).toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] derInteger(BigInteger v) {
        return derWrap(0x02, v.toByteArray());
    }

    private static byte[] derWrap(int tag, byte[] content) {
        int n = content.length;
        byte[] len = n < 0x80 ? new byte[] {(byte) n} : n < 0x100 ? new byte[] {(byte) 0x81, (byte) n} : new byte[] {(byte) 0x82, (byte) (n >> 8), (byte) n};
        byte[] out = new byte[1 + len.length + n];
        out[0] = (byte) tag;
        System.arraycopy(len, 0, out, 1, len.length);
        System.arraycopy(content, 0, out, 1 + len.length, n);
        return out;
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    // ---- XML ----

    private static String section(String xml, String tag) {
        int a = xml.indexOf("<" + tag + ">"), b = xml.indexOf("</" + tag + ">");
        return a < 0 || b < 0 ? "" : xml.substring(a + tag.length() + 2, b);
    }

    private static Map<String, String> leaves(String xml) {
        Map<String, String> m = new LinkedHashMap<>();
        Matcher x = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(xml);
        while (x.find()) m.put(x.group(1), x.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        return m;
    }

    private static void node(StringBuilder out, String name, String value) {
        out.append('<').append(name).append('>').append(value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;"))
                .append("</").append(name).append('>');
    }

    private static void record(StringBuilder out, JsonObject o) {
        out.append("<REC>");
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive()) node(out, e.getKey(), e.getValue().getAsString());
        }
        out.append("</REC>");
    }

    private static String error(StringBuilder out, String code, String msg) {
        out.setLength(0);
        node(out, "ERRORINFO", msg);
        return code;
    }
}
