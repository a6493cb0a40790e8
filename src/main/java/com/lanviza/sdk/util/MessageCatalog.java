/*
 * Builds lookup tables that map string codes to Chinese user-facing text: prompts for account and
 * login checks, prompts for SMS verification codes, and display names for numeric function codes.
 * Each static method creates, fills and returns a new HashMap on every call, so callers can change
 * their copy without affecting anyone else, and no state is shared.
 */
package com.lanviza.sdk.util;

import java.util.HashMap;

/**
 * 返回错误常量信息
 */
public class MessageCatalog {

    /**
     * 获取账户相关的提示信息
     */
    public static HashMap<String, String> getAccountMessages() {
        // A fresh mutable map is built per call. HashMap.get returns null for any code not put
        // here, so callers must handle unknown codes themselves.
        HashMap<String, String> messages = new HashMap<String, String>();
        messages.put("MSG5005","对不起，请您输入11位移动手机号码，谢谢");
        messages.put("MSG5006","对不起，您输入的号码不是移动手机号码");
        messages.put("MSG5007","对不起，服务密码不能为空");
        messages.put("MSG5011","尊敬的用户，您可以拨打10086，根据语音提示进行密码重置，谢谢");
        messages.put("MSG5054","您确认要开启记住密码和自动登录功能？这将会导致其他人使用您的手机开启本应用时自动登录到手机营业厅。");
        // The same text is stored under MSG0001 in getSmsCodeMessages. The two maps are separate,
        // so each code only resolves in the map that holds it.
        messages.put("MSG5061","对不起，动态验证码不能为空");
        messages.put("MSG5062","对不起，您输入的手机号码和服务密码不匹配，请检查后重新输入");
        messages.put("MSG5063","对不起，您输入的随机短信密码不正确，请检查后重新输入");
        messages.put("MSG5064","对不起，您的手机号码不存在");
        // The key order here is irrelevant: HashMap keeps no insertion order, so both lookups and
        // iteration ignore the sequence of put calls.
        messages.put("MSG5048","尊敬的用户，您已超过30分钟未进行任何操作，为保证账号安全，建议您重新登录");
        return messages;
    }

    /**
     * 获取动态验证码相关的提示信息
     */
    public static HashMap<String, String> getSmsCodeMessages() {
        // This map holds only the two MSG000x codes. Looking up an MSG50xx code here returns null.
        HashMap<String, String> messages = new HashMap<String, String>();
        messages.put("MSG0001","对不起，动态验证码不能为空");
        messages.put("MSG0002","请输入正确的动态验证码");
        return messages;
    }

    /**
     * 获取功能代码对应的功能名
     */
    public static HashMap<String, String> getFunctionNames() {
        // Keys are five-character code strings grouped by their leading digit, as the inline
        // headings show: 6 for unified authentication, 9 for push and mall features, 2 for account
        // queries, 3 for content and services, and 4 for statistics.
        HashMap<String, String> messages = new HashMap<String, String>();

        // 统一认证
        messages.put("60001","服务密码登录");
        messages.put("60002","短信密码获取");
        messages.put("60003","短信密码登录");
        messages.put("60005","免登录token登录");
        messages.put("60006","双重鉴权");
        messages.put("60004","免登录token获取");

        messages.put("80002","登出");
        messages.put("50001","Wlan列表");
        messages.put("90001","推送获取时间片算法");
        messages.put("90002","推送获取消息");
        messages.put("90003","我的订单");
        messages.put("90004","我的收藏");
        messages.put("90005","收货地址管理");
        messages.put("90006","发票管理");
        messages.put("90007","买流量");
        messages.put("90008","办套餐");
        messages.put("90009","国际漫游详情");
        messages.put("90010","商城首页");
        messages.put("90011","充值交费");
        messages.put("90012","充值订单");
        messages.put("90013","授权网点--实体营业厅");
        messages.put("90014","业务办理列表");
        messages.put("90016","会话校验");
        messages.put("90017","激活CID");


        //分省图标
        messages.put("10001","分省图标");
        messages.put("10002","缓存管理接口");

        messages.put("20002","积分查询");
        messages.put("20004","充值卡充值");
        messages.put("20006","交费历史查询");
        messages.put("20007","个人信息查询");
        messages.put("20008","应缴费用查询代理");
        messages.put("20009","我的账单查询");
        // The leading dot makes this a distinct key from "20009", so both entries coexist. A
        // lookup must include the dot exactly to reach this name.
        messages.put(".20009","我的账单5个月数据");
        messages.put("20010","套餐余量");
        messages.put("20011","已订购业务查询");
        messages.put("20012","详单查询");
        messages.put("20013","办理业务");
        messages.put("20016","实时话费查询");
        messages.put("20017","个人信息修改");
        messages.put("20020","积分消费明细接口");

        messages.put("30001","版本检测");
        messages.put("30004","附近营业详情");
        messages.put("30003","附近营业厅列表");
        messages.put("30002","附近营业厅地图查询");
        messages.put("30005","热门搜索");
        messages.put("30006","搜索结果");
        messages.put("30008","办理页列表");
        messages.put("30009","办理详情页");
        messages.put("30010","办理详细页面点击产品列表");
        messages.put("30011","国漫搜索");
        messages.put("30012","国漫名称与国旗");
        messages.put("30013","国际漫游资费");
        messages.put("30014","常用短信");
        messages.put("30015","应用广场");
        messages.put("30016","常用号码");
        messages.put("30017","手机号码归属地查询");
        messages.put("30018","国际漫游热点查询");
        messages.put("30019","终端售后点");
        messages.put("30020","终端售后详细页面");
        messages.put("30021","本省特色");
        messages.put("30023","分享文案");
        messages.put("30024","意见反馈历史");
        messages.put("30025","意见反馈");
        messages.put("30026","首页广告图");
        messages.put("30028","生成CID及电话号码映射关系");
        messages.put("30029","欢迎页");
        messages.put("30030","详单类型");
        messages.put("30037","通栏广告");
        messages.put("30041","扫一扫网址验证");
        messages.put("30040","个性化业务是否可用检测");
        messages.put("30046","情感化营销");
        messages.put("30048","首页营销");
        messages.put("30049","新移动公告");
        messages.put("30050","窗帘广告");

        //统计
        messages.put("40001","登录用户统计");
        messages.put("40002","匿名用户统计");
        messages.put("40003","应用广场下载行为统计");
        messages.put("40004","个性化点击量统计");
        messages.put("40005","短信与网址举报的统计");
        messages.put("40006","广告位点击统计");
        messages.put("40007","功能点击量");

        // Every key in this method is distinct, so no put overwrites an earlier entry, and each
        // code maps to exactly one name.
        return messages;
    }
}
