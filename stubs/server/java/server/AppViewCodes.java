/*
 * Stand-in server part: the request codes of the feature screens (com.lanviza.cmcc.view.*), not the
 * operator's server. AppApi hands it every code it does not answer itself. Answers come from
 * stubs/server/data/app-view.json and follow the request: lists are filtered by the request's
 * keyword, type, id, place, month or date range and paged, halls ordered by distance from the request's point;
 * each account answers from its own data (users), whose months lie as far back from this month as from the
 * data's day (today); an unsubscription removes the business from that account's next query, a changed
 * service password or user info is what the next login or query sees, and a feedback joins the feedback history.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class AppViewCodes implements AppApi.Codes {

    private final JSONObject data;
    /** Per account: a copy of its data.users entry, changed by the requests. */
    private final Map<String, JSONObject> users = new HashMap<>();
    /** Months from the data's day to today: the data's month answers for this month. */
    private final long shift;

    public AppViewCodes() throws IOException {
        data = JSON.parseObject(StandInServers.data("app-view.json"), com.alibaba.fastjson.parser.Feature.OrderedField);
        shift = ChronoUnit.MONTHS.between(YearMonth.from(LocalDate.parse(data.getString("today"))), YearMonth.now());
    }

    private JSONObject userData(JSONObject user) {
        return users.computeIfAbsent(user.getString("cellNum"), k -> {
            JSONObject own = data.getJSONObject("users").getJSONObject(k);
            return own == null ? new JSONObject() : JSON.parseObject(own.toJSONString());
        });
    }

    /** A date (yyyy-MM...) of the data moved to this month's calendar. */
    private String moved(String date) {
        return YearMonth.parse(date.substring(0, 7)).plusMonths(shift) + date.substring(7);
    }

    /** A copy of the records under listField whose dates (field) lie as far back from today as from the data's oprTime. */
    private static JSONObject daysMoved(JSONObject body, String listField, String field) {
        JSONObject h = JSON.parseObject(body.toJSONString());
        long days = ChronoUnit.DAYS.between(LocalDate.parse(h.getString("oprTime")), LocalDate.now());
        for (Object o : h.getJSONArray(listField)) {
            String d = ((JSONObject) o).getString(field);
            ((JSONObject) o).put(field, LocalDate.parse(d.substring(0, 10)).plusDays(days) + d.substring(10));
        }
        return h;
    }

    /** The account's bill of a month (yyyy-MM): its items, or none before the account had any. */
    private JSONObject bill(JSONObject u, String cellNum, YearMonth month) {
        JSONArray items = u.getJSONObject("bills").getJSONArray(month.minusMonths(shift).toString());
        if (items == null) items = new JSONArray();
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (Object o : items) total = total.add(new java.math.BigDecimal(((JSONObject) o).getString("billEntriesValue")));
        JSONObject bill = new JSONObject(true);
        bill.put("id", month.toString().replace("-", ""));
        bill.put("inBill", String.format("%02d", month.getMonthValue()));
        bill.put("totalBill", total.setScale(2).toString());
        bill.put("billCycleStartDate", month.atDay(1).toString());
        bill.put("billCycleEndDate", month.atEndOfMonth().toString());
        bill.put("cellNum", cellNum);
        bill.put("billMaterial", items);
        return bill;
    }

    /** This month's over-plan data (mealInfoUp, code 04): the 套餐外流量 charges of the account's bill at the data's price per MB. */
    private JSONArray overPlan(JSONObject u, String cellNum) {
        JSONArray up = new JSONArray();
        for (Object o : bill(u, cellNum, YearMonth.now()).getJSONArray("billMaterial")) {
            for (Object t : ((JSONObject) o).getJSONArray("thirdBillMaterialInfo")) {
                if (!"套餐外流量".equals(((JSONObject) t).getString("thirdItemsName"))) continue;
                java.math.BigDecimal charge = new java.math.BigDecimal(((JSONObject) t).getString("thirdItemsValue"));
                String used = charge.divide(new java.math.BigDecimal(data.getString("overFlowPrice")), 2, java.math.RoundingMode.HALF_UP).toString();
                JSONObject source = new JSONObject(true);
                source.put("classify", "01");
                source.put("usageAmount", used);
                source.put("unit", "04");
                source.put("charging", charge.toString());
                JSONObject entry = new JSONObject(true);
                entry.put("mealInfoUpCode", "04");
                entry.put("upUnit", "04");
                entry.put("totalUsageAmount", used);
                entry.put("mealInfoUpSource", new JSONArray(java.util.Collections.singletonList(source)));
                up.add(entry);
            }
        }
        return up;
    }

    /** Kilometres between two points. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    /** Copies of the places (halls, hotspots), each with its distance from the point under field, nearest first. */
    private static JSONArray byDistance(JSONArray places, double lat, double lon, String field) {
        JSONArray out = new JSONArray();
        for (Object o : places) {
            JSONObject h = ((JSONObject) o).clone();
            h.put(field, String.format("%.1fkm", km(lat, lon, h.getDoubleValue("latitude"), h.getDoubleValue("longitude"))));
            out.add(h);
        }
        out.sort(Comparator.comparingDouble(h -> Double.parseDouble(((JSONObject) h).getString(field).replace("km", ""))));
        return out;
    }

    /** The places of the request's city (with the keyword in field), nearest the request's point first when it names one. */
    private static JSONArray near(JSONArray places, JSONObject req, String field, String distance) {
        JSONArray found = filter(inPlace(places, req), field, req.getString("keyWord"));
        String lat = req.getString("latitude"), lon = req.getString("longitude");
        if (lat == null || lat.isEmpty() || lon == null || lon.isEmpty()) return found;
        return byDistance(found, Double.parseDouble(lat), Double.parseDouble(lon), distance);
    }

    /** The places (halls, sale points) of the request's city, or of its province when it names no city. */
    private static JSONArray inPlace(JSONArray list, JSONObject req) {
        String city = String.valueOf(req.getString("cityCode")).replaceFirst("^0+", "");
        JSONArray out = new JSONArray();
        for (Object o : list) {
            JSONObject p = (JSONObject) o;
            if (city.matches("\\d+") ? p.getString("cityCode").replaceFirst("^0+", "").equals(city)
                    : p.getString("provinceCode").equals(req.getString("provinceCode"))) out.add(p);
        }
        return out;
    }

    /** The elements of list that name no province or the request's province. */
    private static JSONArray ofProvince(JSONArray list, JSONObject req) {
        JSONArray out = new JSONArray();
        for (Object o : list) {
            String p = ((JSONObject) o).getString("provinceCode");
            if (p == null || p.equals(req.getString("provinceCode"))) out.add(o);
        }
        return out;
    }

    /** The elements of list whose field contains the text (all of them when text is empty). */
    private static JSONArray filter(JSONArray list, String field, String text) {
        JSONArray out = new JSONArray();
        for (Object o : list) {
            String v = ((JSONObject) o).getString(field);
            if (text == null || text.isEmpty() || (v != null && v.contains(text))) out.add(o);
        }
        return out;
    }

    private static JSONObject find(JSONArray list, String field, String value) {
        for (Object o : list) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) return (JSONObject) o;
        }
        return null;
    }

    /** The records of list whose date field (yyyy-MM-dd...) falls in the request's startTime..startEnd. */
    private static JSONObject inRange(JSONObject body, String listField, String field, JSONObject req) {
        JSONArray out = new JSONArray();
        for (Object o : body.getJSONArray(listField)) {
            String day = ((JSONObject) o).getString(field).substring(0, 10);
            if (day.compareTo(req.getString("startTime")) >= 0 && day.compareTo(req.getString("startEnd")) <= 0) out.add(o);
        }
        JSONObject range = body.clone();
        range.put(listField, out);
        return range;
    }

    /** A body holding one page (from 1) of the list under listField, and its totalCount. */
    private static JSONObject page(JSONArray all, String listField, JSONObject req) {
        int unit = req.getIntValue("unit");
        int from = Math.max(0, req.getIntValue("page") - 1) * unit;
        JSONObject body = new JSONObject(true);
        body.put("totalCount", all.size());
        body.put(listField, unit <= 0 ? all : new JSONArray(all.subList(Math.min(from, all.size()), Math.min(from + unit, all.size()))));
        return body;
    }

    /** The H5 roaming page (h5/roam.html?code=) of the country of that dialling code: its operators' tariffs. */
    static String roamPage(String query) throws IOException {
        JSONObject c = find(JSON.parseObject(StandInServers.data("app-view.json")).getJSONArray("countries"), "countryId", String.valueOf(query).replace("code=", ""));
        String page = StandInServers.data("h5/roam.html");
        if (c == null) return page.replace("{countryName}", "").replace("{aftrAriv}", "暂无该国家资费").replace("{tariffs}", "");
        StringBuilder rows = new StringBuilder("<table><tr><th>运营商</th><th>拨打中国(元/分钟)</th><th>接听(元/分钟)</th><th>发短信回中国(元/条)</th><th>上网(元/KB)</th></tr>");
        for (Object o : c.getJSONArray("roam")) {
            JSONObject r = (JSONObject) o;
            rows.append("<tr><td>").append(r.getString("operNm")).append("</td><td>").append(r.getString("callChina")).append("</td><td>")
                    .append(r.getString("roming")).append("</td><td>").append(r.getString("smsChina")).append("</td><td>").append(r.getString("gprs")).append("</td></tr>");
        }
        return page.replace("{countryName}", c.getString("countryName")).replace("{aftrAriv}", c.getString("aftrAriv")).replace("{tariffs}", rows.append("</table>"));
    }

    /** The outlet check page (h5/outlet.html?text=, the scanned code): the hall whose channel id the code is, an authorised outlet, or none. */
    static String outletPage(String query) throws IOException {
        String text = String.valueOf(query).replaceFirst("^text=", "").trim();
        JSONObject hall = find(JSON.parseObject(StandInServers.data("app-view.json")).getJSONArray("halls"), "chnnlId", text);
        String result = hall == null ? "未查到编号为“" + text + "”的网点，它不是授权网点，请勿在此办理业务。"
                : hall.getString("busName") + "（编号" + text + "）是授权网点。地址：" + hall.getString("address") + "，营业时间：" + hall.getString("hours") + "。";
        return StandInServers.data("h5/outlet.html").replace("{result}", result.replace("&", "&amp;").replace("<", "&lt;"));
    }

    @Override
    public JSONObject answer(String code, JSONObject req, AppApi.Session s) throws IOException {
        JSONObject user = s.user;
        switch (code) {
            case "30005": // the hot words (the request names only the user's province and city)
                return AppApi.ok(data.get(code));
            case "30015":
                return AppApi.ok(page(data.getJSONObject("30015").getJSONArray("app"), "app", req));
            case "30018": {
                JSONObject body = page(data.getJSONObject("30018").getJSONArray("romList"), "romList", req);
                body.put("roamHints", data.getJSONObject("30018").getString("roamHints"));
                return AppApi.ok(body);
            }
            case "30021": { // the specials of the request's province
                JSONArray of = new JSONArray();
                for (Object o : data.getJSONObject("30021").getJSONArray("divList")) {
                    if (((JSONObject) o).getString("provinceCode").equals(req.getString("provinceCode"))) of.add(o);
                }
                return AppApi.ok(page(of, "divList", req));
            }
            case "30006": { // search: the functions whose name holds the key, grouped by type
                JSONArray found = filter(data.getJSONArray("30006"), "searchName", req.getString("searchKey"));
                Map<Integer, JSONArray> byType = new java.util.TreeMap<>();
                for (Object o : found) byType.computeIfAbsent(((JSONObject) o).getInteger("searchType"), t -> new JSONArray()).add(o);
                JSONArray typeList = new JSONArray();
                for (Map.Entry<Integer, JSONArray> e : byType.entrySet()) {
                    JSONObject t = new JSONObject(true);
                    t.put("searchType", e.getKey());
                    t.put("searchInfo", e.getValue());
                    typeList.add(t);
                }
                JSONObject body = new JSONObject(true);
                body.put("totalCount", found.size());
                body.put("typeList", typeList);
                return AppApi.ok(body);
            }
            case "30024": // the feedback sent from the request's number
                return AppApi.ok(page(filter(data.getJSONObject("30024").getJSONArray("reply"), "cellNum", String.valueOf(req.getString("cellNum"))), "reply", req));
            case "30025": { // a feedback joins the history
                if (req.getString("febkOpinion") == null || req.getString("febkOpinion").isEmpty()) return AppApi.fail("反馈内容不能为空");
                JSONObject r = new JSONObject(true);
                r.put("febkOpinion", req.getString("febkOpinion"));
                r.put("febkTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                r.put("pathUrl", req.getString("pathUrl"));
                r.put("cellNum", req.getString("cellNum"));
                r.put("adviceansr", ""); // not answered yet: an empty reply
                r.put("replayTime", "");
                data.getJSONObject("30024").getJSONArray("reply").add(0, r);
                return AppApi.ok(null);
            }
            case "30016": // the nationwide numbers and those of the request's province
                return AppApi.ok(page(ofProvince(data.getJSONObject("30016").getJSONArray("tel"), req), "tel", req));
            case "30014":
                return AppApi.ok(page(ofProvince(data.getJSONObject("30014").getJSONArray("sms"), req), "sms", req));
            case "30003": // the halls of the request's city, nearest the request's point first when it names one
                return AppApi.ok(page(near(data.getJSONArray("halls"), req, "busName", "distance"), "hall", req));
            case "30002": { // the halls nearest the request's point first
                JSONObject body = new JSONObject();
                body.put("hallList", byDistance(data.getJSONArray("halls"), req.getDoubleValue("latitude"), req.getDoubleValue("longitude"), "distance"));
                return AppApi.ok(body);
            }
            case "30004": {
                JSONObject hall = find(data.getJSONArray("halls"), "chnnlId", req.getString("chnnlId"));
                return hall == null ? AppApi.fail("没有该营业厅") : AppApi.ok(hall);
            }
            case "50001": // the hotspots of the request's city, nearest the request's point first when it names one
                return AppApi.ok(page(near(data.getJSONArray("wlan"), req, "name", "dist"), "wlan", req));
            case "30012": { // the countries beyond the app's own rows (inApp), or all those whose name holds the search key
                JSONObject body = new JSONObject(true);
                body.put("flagPath", "{server}/img/flag_");
                String key = req.getString("searchKey");
                JSONArray found = new JSONArray();
                for (Object o : data.getJSONArray("countries")) {
                    JSONObject c = (JSONObject) o;
                    if (key == null ? !c.getBooleanValue("inApp")
                            : c.getString("countryName").contains(key) || c.getString("englishName").toLowerCase().contains(key.toLowerCase())) found.add(c);
                }
                body.put("cnm", found);
                return AppApi.ok(body);
            }
            case "30013": { // the tariffs of the asked country's operators
                JSONObject c = find(data.getJSONArray("countries"), "countryId", req.getString("countryId"));
                if (c == null) return AppApi.fail("暂无该国家资费");
                JSONObject body = new JSONObject(true);
                body.put("countryId", c.getString("countryId"));
                body.put("countryCode", c.getString("countryId"));
                body.put("preFix", "+" + c.getString("countryId"));
                body.put("befroDep", c.getString("befroDep"));
                body.put("aftrAriv", c.getString("aftrAriv"));
                body.put("roam", c.getJSONArray("roam"));
                return AppApi.ok(body);
            }
            case "30019": { // the sale points of the asked type in the asked city (or province)
                JSONArray of = new JSONArray();
                for (Object o : inPlace(data.getJSONArray("salepoints"), req)) {
                    if (((JSONObject) o).getIntValue("type") == req.getIntValue("type")) of.add(o);
                }
                return AppApi.ok(page(of, "svcitem", req));
            }
            case "30020": {
                JSONObject p = find(data.getJSONArray("salepoints"), "svcId", req.getString("svcId"));
                return p == null ? AppApi.fail("没有该网点") : AppApi.ok(p);
            }
            case "30017": { // number location by the number's first seven digits
                String num = String.valueOf(req.getString("cellNum"));
                JSONObject seg = num.length() < 7 ? null : find(data.getJSONArray("segments"), "prefix", num.substring(0, 7));
                if (seg == null) return AppApi.fail("未查询到该号码的归属地");
                JSONObject body = seg.clone();
                body.remove("prefix");
                body.put("cellNum", num);
                return AppApi.ok(body);
            }
            case "30009":
            case "30010": {
                JSONObject p = find(data.getJSONArray("products"), "prodId", req.getString("prodId"));
                if (p == null) return AppApi.fail("该产品已下架");
                JSONObject body = p.clone();
                JSONArray one = new JSONArray();
                one.add(p);
                body.put("prodList", one);
                return AppApi.ok(body);
            }
            case "30039": {
                JSONObject n = data.getJSONObject("news").getJSONObject(req.getString("infoId"));
                return n == null ? AppApi.fail("公告不存在") : AppApi.ok(n);
            }
            case "30023":
                return AppApi.ok(data.get("30023"));
            default:
        }
        switch (code) {
            case "20021": case "20010": case "20009": case "20020": case "20006": case "20011":
            case "30030": case "20012": case "91001": case "20017": case "20005": case "20013": case "50003":
                break;
            default:
                return null;
        }
        if (user == null) return AppApi.reply(AppApi.TIMEOUT, "登录已超时，请重新登录", null);
        JSONObject u = userData(user);
        if (!u.containsKey("20021")) return AppApi.fail("暂无该号码的数据");
        switch (code) {
            case "20011":
            case "20021":
                return AppApi.ok(u.get(code));
            case "20010": { // the account's remains (app.json), each entry's daily average over the days left this month, the over-plan use of this month's bill
                JSONObject body = JSON.parseObject(user.getJSONObject("remains").toJSONString(), com.alibaba.fastjson.parser.Feature.OrderedField);
                JSONObject rsp = body.getJSONArray("qryInfoRsp").getJSONObject(0);
                LocalDate today = LocalDate.now();
                java.math.BigDecimal daysLeft = java.math.BigDecimal.valueOf(today.lengthOfMonth() - today.getDayOfMonth() + 1);
                rsp.put("operTime", today.toString());
                for (Object o : rsp.getJSONArray("mealInfo")) {
                    JSONObject meal = (JSONObject) o;
                    meal.put("dayAvg", new java.math.BigDecimal(meal.getString("allRemainRes")).divide(daysLeft, 2, java.math.RoundingMode.HALF_UP).toString());
                    meal.put("dayAvgUnit", meal.getString("allUnit"));
                }
                rsp.put("mealInfoUp", overPlan(u, user.getString("cellNum")));
                return AppApi.ok(body);
            }
            case "30030": { // the detail types that the account has records of
                JSONArray types = new JSONArray();
                for (String type : data.getJSONObject("detailTypes").keySet()) {
                    if (!u.getJSONObject("20012").containsKey(type)) continue;
                    JSONObject t = new JSONObject(true);
                    t.put("typeCode", type);
                    t.put("typeName", data.getJSONObject("detailTypes").getString(type));
                    types.add(t);
                }
                JSONObject body = new JSONObject();
                body.put("typeList", types);
                return AppApi.ok(body);
            }
            case "20020": { // the point records and (20006) the payments lie as far back from today as from the data's oprTime; with the mall's exchanges, newest first (积分兑换)
                JSONObject h = daysMoved(u.getJSONObject(code), "pointRecord", "cousTime");
                for (String[] r : MallApi.spent(user.getString("cellNum")))
                    h.getJSONArray("pointRecord").add(0, new JSONObject(true).fluentPut("cousTime", r[0]).fluentPut("cousPonit", "-" + r[2]).fluentPut("ponitType", "0").fluentPut("opType", "1").fluentPut("contentDesc", r[1]).fluentPut("serviceNum", "10086").fluentPut("remark", ""));
                return AppApi.ok(inRange(h, "pointRecord", "cousTime", req));
            }
            case "20006": { // with the recharges paid at the cashier, newest first, by the mobile app (03 手机营业厅)
                JSONObject h = daysMoved(u.getJSONObject(code), "capHistoryinfo", "paymentDate");
                for (String[] r : PayApi.recharges(user.getString("cellNum")))
                    h.getJSONArray("capHistoryinfo").add(0, new JSONObject(true).fluentPut("payType", "03").fluentPut("paymentDate", r[0]).fluentPut("staffappprem", r[1]).fluentPut("paymentDateCode", "03"));
                return AppApi.ok(inRange(h, "capHistoryinfo", "paymentDate", req));
            }
            case "20009": { // the bills of bgnMonth..endMonth, oldest first (.20009, the same service), or this month's bill
                JSONArray bills = new JSONArray();
                YearMonth month = req.getString("bgnMonth") == null ? YearMonth.now() : YearMonth.parse(req.getString("bgnMonth"));
                YearMonth end = req.getString("endMonth") == null ? month : YearMonth.parse(req.getString("endMonth"));
                for (; !month.isAfter(end); month = month.plusMonths(1)) bills.add(bill(u, user.getString("cellNum"), month));
                JSONObject body = new JSONObject(true);
                body.put("oprTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                body.put("historyBillInfo", bills);
                return AppApi.ok(body);
            }
            case "20012": { // call details: only after the double check
                if (!s.doubleChecked) return AppApi.reply(AppApi.TIMEOUT, "请先进行二次验证", null);
                String[] lists = {"fixedExpList", "callList", "messageList", "netPlayList", "valueAddedList", "generationList", "otherExpList"};
                String type = String.valueOf(req.getString("tmemType"));
                JSONArray records = new JSONArray(); // those of the asked month, dated in this calendar (MM-dd HH:mm:ss, no year)
                for (Object o : u.getJSONObject("20012").getJSONArray(type) == null ? new JSONArray() : u.getJSONObject("20012").getJSONArray(type)) {
                    JSONObject r = JSON.parseObject(((JSONObject) o).toJSONString());
                    String time = moved(r.getJSONObject("tmemRecord").getString("startTime"));
                    r.getJSONObject("tmemRecord").put("startTime", time.substring(5));
                    if (time.startsWith(String.valueOf(req.getString("billMonth")))) records.add(r);
                }
                JSONObject body = page(records, "list", req);
                YearMonth month = YearMonth.parse(req.getString("billMonth"));
                body.put("billCycleStartDate", month.atDay(1).toString());
                body.put("billCycleEndDate", month.atEndOfMonth().toString());
                int i = Integer.parseInt("0" + type.replaceAll("\\D", ""));
                body.put(i >= 1 && i <= lists.length ? lists[i - 1] : "otherExpList", body.remove("list"));
                body.put("tmemType", type);
                return AppApi.ok(body);
            }
            case "91001": {
                JSONObject body = new JSONObject();
                JSONObject info = new JSONObject();
                info.put("pointValue", user.getJSONObject("points").getString("pointValue"));
                body.put("userInfo", info);
                return AppApi.ok(body);
            }
            case "20017": { // the changed fields are what 20007 answers next
                JSONObject info = user.getJSONObject("userInfo");
                for (String k : new String[] {"userNum", "userAdd", "zipCode", "email"}) {
                    if (req.getString(k) != null) info.put(k, req.getString(k));
                }
                return AppApi.ok(null);
            }
            case "20005": { // service password change; both passwords RSA; success is 210008
                String old = AppApi.decrypt(req.getString("oldPasswd"));
                String neu = AppApi.decrypt(req.getString("newPasswd"));
                if (old == null || !old.equals(user.getString("password"))) return AppApi.fail("原服务密码错误");
                if (neu == null || !neu.matches("\\d{6}")) return AppApi.fail("新密码须为6位数字");
                user.put("password", neu);
                return AppApi.reply("210008", "服务密码修改成功，请重新登录", null);
            }
            case "20013": { // unsubscribe: the business leaves the next 20011; an order (30009's product) joins it
                JSONArray groups = u.getJSONObject("20011").getJSONArray("bunessInfoList");
                String bunessCode = req.getString("bunessCode");
                if ("02".equals(req.getString("oprCode"))) {
                    for (Object g : groups) {
                        JSONArray items = ((JSONObject) g).getJSONArray("bunessInfo");
                        JSONObject it = find(items, "bunessCode", bunessCode);
                        if (it != null) {
                            items.remove(it);
                            return AppApi.reply(AppApi.OK, "您已成功退订“" + it.getString("bunessName") + "”", new JSONObject());
                        }
                    }
                    return AppApi.fail("您未订购该业务");
                }
                for (Object g : groups) {
                    JSONObject group = (JSONObject) g;
                    if (find(group.getJSONArray("bunessInfo"), "bunessCode", bunessCode) != null) return AppApi.fail("您已订购该业务");
                }
                JSONObject it = new JSONObject(true);
                it.put("bunessType", req.getString("bunessType"));
                it.put("bunessCode", bunessCode);
                it.put("bunessName", req.getString("bunessName"));
                it.put("spid", req.getString("spid"));
                it.put("bizCode", req.getString("bizCode"));
                JSONObject product = find(data.getJSONArray("products"), "bunessCode", bunessCode);
                if (product != null) it.put("bunessFree", product.getString("costTxt") + "/月");
                it.put("orderingTime", LocalDate.now().toString());
                it.put("startTime", LocalDate.now().toString());
                it.put("deadTime", "2099-12-31");
                JSONObject group = find(groups, "productType", "02");
                group.getJSONArray("bunessInfo").add(it);
                return AppApi.reply(AppApi.OK, "您已成功办理“" + it.getString("bunessName") + "”", new JSONObject());
            }
            case "50003":
                return AppApi.ok(u.get("50003"));
            default:
                return null;
        }
    }
}
