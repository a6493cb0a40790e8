/*
 * Keeps two local database tables, the city list (ProCityBean rows) and the area-code list
 * (WlanDbBean rows), in step with data written into this class. A caller gets the shared instance
 * from getInstance and calls checkCityTableData or checkWlanTableData with a Context. Each check
 * builds its list in memory, compares the stored row count with the list size, and on any
 * difference wipes the table and saves the whole list. The instance has no fields, so the two
 * checks share nothing but the database and can run in either order. Only the count is compared,
 * so an edit that keeps a list's length the same does not reach a table that is already filled.
 */
package com.lanviza.cmcc.core.util;

import android.content.Context;

import com.lanviza.cmcc.beans.citychoose.ProCityBean;
import com.lanviza.cmcc.core.db.WlanDbBean;
import com.lanviza.lib.tools.CommonDbUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市及WLAN区号基础数据
 */
public class CityData
{
    /**
     * Package access with an empty body. Code outside this package reaches the object through
     * getInstance. Classes in this package could still create more instances, and those behave the
     * same because the class keeps no state.
     */
    CityData()
    {

    }

    /**
     * Holder class. The JVM initializes it, and so builds INSTANCE, on its first access from
     * getInstance. Class initialization runs once under the JVM's own locking, so concurrent first
     * callers all receive the same object without a synchronized block here.
     */
    private static class LazyHolder
    {
        /**
         * Created during LazyHolder's class initialization. The constructor does no work, so
         * building it does not touch the database.
         */
        private static final CityData INSTANCE = new CityData();
    }

    /**
     * 获取单例
     */
    public static CityData getInstance()
    {
        // The first call triggers LazyHolder initialization. Every later call returns the same
        // reference with no locking.
        return LazyHolder.INSTANCE;
    }

    /*
     * 检查城市列表，数量与内置数据不一致时重建
     */
    public void checkCityTableData(Context context)
    {
        // Reads how many ProCityBean rows are stored now, which is 0 for an empty table. The
        // decision below rests on this number alone, not on the rows' contents.
        long localcityNum = CommonDbUtils.getInstance(context).count(ProCityBean.class);
        // Builds the 346-entry list again on each call. The same list gives the size to compare
        // against and the rows to save, so the two cannot disagree.
        List<ProCityBean> toPoints = initCityData();
        if (toPoints != null)
        {
            // The int from size() is widened to long for the comparison. Worked cases: an empty
            // table gives 0 against 346, so the table is rebuilt. A table of 346 rows gives 346
            // equals 346, and nothing is written. Adding one entry to initCityData gives 346
            // stored against 347 built, which forces a full rebuild. Renaming an entry keeps 346
            // on both sides, so a filled table keeps the old name.
            if (localcityNum != toPoints.size())
            {
                // Clearing before saving lets the saved rows replace the old ones instead of
                // joining them, which is what makes the count match afterwards. If the table is
                // ever left at any count other than the list size, for whatever reason, the next
                // call sees the mismatch and rebuilds again.
                CommonDbUtils.getInstance(context).deleteAll(ProCityBean.class);
                // Writes the list in the order initCityData built it. The count check does not
                // depend on that order.
                CommonDbUtils.getInstance(context).saveAll(toPoints);
            }
        }
    }
    
    /*
     * 检查WLAN区号列表，数量与内置数据不一致时重建
     */
    public void checkWlanTableData(Context context)
    {
        // Applies the same count-only test as the city table, here to WlanDbBean rows. The two
        // tables are checked separately, so one can be rebuilt while the other is left alone.
        long localcityNum = CommonDbUtils.getInstance(context).count(WlanDbBean.class);
        // Builds the 390-entry list afresh on each call.
        List<WlanDbBean> toPoints = initWlanCodeData();
        if (toPoints != null)
        {
            // Example: a stored table of 390 rows is left as it is. A table of 389 or 391 rows, or
            // an empty one, leads to a delete and a save of all 390. Some first arguments repeat
            // (0728A, 0857A, 0898A), so the test counts rows, not distinct codes.
            if (localcityNum != toPoints.size())
            {
                // Clears first, as in checkCityTableData, so the stored count afterwards follows
                // the list size.
                CommonDbUtils.getInstance(context).deleteAll(WlanDbBean.class);
                // Saves the full list, including every row whose first argument repeats.
                CommonDbUtils.getInstance(context).saveAll(toPoints);
            }
        }
    }

    /**
     * Builds the city list in memory from constant strings and returns a new, mutable ArrayList on
     * each call; nothing is cached. Each entry takes five strings: a three-character province
     * value shared by every entry with the same province name, the province name, an area code,
     * the city name, and a romanized city name. The area code matches the first argument of the
     * corresponding initWlanCodeData entry, for example 0834 in both.
     */
    private List<ProCityBean> initCityData()
    {
        // A plain ArrayList with default capacity that grows as entries are added. No other
        // reference to it is kept once it is returned.
        List<ProCityBean> toPoints = new ArrayList<ProCityBean>();
        // One variable is reused for every entry. Each assignment creates a new ProCityBean, so
        // the list holds separate objects and reassigning the variable leaves earlier entries
        // unchanged.
        ProCityBean saveBean;


        // Opening block: cities with three-character area codes 010 to 029. Here the first
        // argument is the code's digits after the zero followed by 0, so 010 gives 100 and 021
        // gives 210. Later provinces use the digits after the zero of a four-character code
        // instead, as 0311 gives 311.
        saveBean = new ProCityBean("100", "北京", "010", "北京", "Beijing");
        toPoints.add(saveBean);
        // 广州 carries province value 200 here. The other 广东 cities share 200 but appear much later,
        // from 汕尾 onward, so one province's entries are not contiguous in this list.
        saveBean = new ProCityBean("200", "广东", "020", "广州", "Guangzhou");
        toPoints.add(saveBean);
        // 上海, 天津 and 重庆 each use the same name for province and city, with their own values 210,
        // 220 and 230.
        saveBean = new ProCityBean("210", "上海", "021", "上海", "Shanghai");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("220", "天津", "022", "天津", "Tianjin");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("230", "重庆", "023", "重庆", "Chongqing");
        toPoints.add(saveBean);
        // 沈阳 opens the 240 group, and the other 辽宁 cities come after 河南. A province's cities are
        // found by the first argument, not by position.
        saveBean = new ProCityBean("240", "辽宁", "024", "沈阳", "Shenyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("250", "江苏", "025", "南京", "Nanjing");
        toPoints.add(saveBean);
        // 武汉 under 270. The other 湖北 cities appear later, in two separate places.
        saveBean = new ProCityBean("270", "湖北", "027", "武汉", "Wuhan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "028", "成都", "Chengdu");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("290", "陕西", "029", "西安", "Xian");
        toPoints.add(saveBean);
        // 河北 block: eleven entries sharing 311, listed by rising area code, so 邯郸 at 0310 comes
        // before 石家庄 at 0311. The first argument is one value for the whole province, not each
        // city's own code.
        saveBean = new ProCityBean("311", "河北", "0310", "邯郸", "Handan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("311", "河北", "0311", "石家庄", "Shijiazhuang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("311", "河北", "0312", "保定", "Baoding");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("311", "河北", "0313", "张家口", "Zhangjiakou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("311", "河北", "0314", "承德", "Chengde");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("311", "河北", "0315", "唐山", "Tangshan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("311", "河北", "0316", "廊坊", "Langfang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("311", "河北", "0317", "沧州", "Cangzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("311", "河北", "0318", "衡水", "Hengshui");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("311", "河北", "0319", "邢台", "Xingtai");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("311", "河北", "0335", "秦皇岛", "Qinhuangdao");
        toPoints.add(saveBean);
        // 山西 under 351, eleven entries from 0349 to 0359 in code order.
        saveBean = new ProCityBean("351", "山西", "0349", "朔州", "Shuozhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("351", "山西", "0350", "忻州", "Xinzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("351", "山西", "0351", "太原", "Taiyuan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("351", "山西", "0352", "大同", "Datong");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("351", "山西", "0353", "阳泉", "Yangquan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("351", "山西", "0354", "晋中", "Jinzhong");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("351", "山西", "0355", "长治", "Changzhi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("351", "山西", "0356", "晋城", "Jincheng");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("351", "山西", "0357", "临汾", "Linfen");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("351", "山西", "0358", "吕梁", "Lvliang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("351", "山西", "0359", "运城", "Yuncheng");
        toPoints.add(saveBean);
        // 河南 under 371, from 0370 upward, skipping codes such as 0380 to 0390 and 0397. 潢川 is
        // added separately near the end as 1376.
        saveBean = new ProCityBean("371", "河南", "0370", "商丘", "Shangqiu");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0371", "郑州", "Zhengzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0372", "安阳", "Anyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0373", "新乡", "Xinxiang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0374", "许昌", "Xuchang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0375", "平顶山", "Pingdingshan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0376", "信阳", "Xinyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0377", "南阳", "Nanyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0378", "开封", "Kaifeng");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0379", "洛阳", "Luoyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0391", "焦作", "Jiaozuo");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0392", "鹤壁", "Hebi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0393", "濮阳", "Zuoyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0394", "周口", "Zhoukou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0395", "漯河", "Luohe");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0396", "驻马店", "Zhumadian");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("371", "河南", "0398", "三门峡", "Sanmenxia");
        toPoints.add(saveBean);
        // The rest of 辽宁 resumes here under 240. The codes switch between 024x and 041x forms
        // (0241, 0411, 0412, 0242, 0414), so the list is grouped by province rather than sorted by
        // code.
        saveBean = new ProCityBean("240", "辽宁", "0241", "铁岭", "Tieling");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("240", "辽宁", "0411", "大连", "Dalian");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("240", "辽宁", "0412", "鞍山", "Anshan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("240", "辽宁", "0242", "抚顺", "Fushun");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("240", "辽宁", "0414", "本溪", "Benxi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("240", "辽宁", "0415", "丹东", "Dandong");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("240", "辽宁", "0416", "锦州", "Jinzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("240", "辽宁", "0417", "营口", "Yingkou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("240", "辽宁", "0418", "阜新", "Fuxin");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("240", "辽宁", "0419", "辽阳", "Liaoyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("240", "辽宁", "0421", "朝阳", "Chaoyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("240", "辽宁", "0427", "盘锦", "Panjin");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("240", "辽宁", "0429", "葫芦岛", "Huludao");
        toPoints.add(saveBean);
        // 吉林 under 431. The city 吉林 at 0432 has the same name as its province in the second
        // argument, so the name alone does not tell the two apart.
        saveBean = new ProCityBean("431", "吉林", "0431", "长春", "Changchun");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("431", "吉林", "0432", "吉林", "Jilin");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("431", "吉林", "0433", "延吉", "Yanji");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("431", "吉林", "0434", "四平", "Siping");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("431", "吉林", "0435", "通化", "Tonghua");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("431", "吉林", "0436", "白城", "Baicheng");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("431", "吉林", "0437", "辽源", "Liaoyuan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("431", "吉林", "0438", "松原", "Songyuan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("431", "吉林", "0439", "白山", "Baishan");
        toPoints.add(saveBean);
        // 黑龙江 under 451, thirteen entries.
        saveBean = new ProCityBean("451", "黑龙江", "0451", "哈尔滨", "Haerbin");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("451", "黑龙江", "0452", "齐齐哈尔", "Qiqihaer");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("451", "黑龙江", "0453", "牡丹江", "Mudanjiang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("451", "黑龙江", "0454", "佳木斯", "Jiamusi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("451", "黑龙江", "0455", "绥化", "Suihua");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("451", "黑龙江", "0456", "黑河", "Heihe");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("451", "黑龙江", "0457", "大兴安岭", "Daxinganling");
        toPoints.add(saveBean);
        // 伊春's code 1458 starts with 1 rather than 0, and initWlanCodeData uses the same string
        // for 伊春, so the two tables still pair up. Its romanized name Yichun is also used for 宜春
        // in 江西 (0795), so the romanized field is not unique.
        saveBean = new ProCityBean("451", "黑龙江", "1458", "伊春", "Yichun");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("451", "黑龙江", "0459", "大庆", "Daqing");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("451", "黑龙江", "0464", "七台河", "Qitaihe");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("451", "黑龙江", "0467", "鸡西", "Jixi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("451", "黑龙江", "0468", "鹤岗", "Hegang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("451", "黑龙江", "0469", "双鸭山", "Shuangyashan");
        toPoints.add(saveBean);
        // 内蒙古 under 471. Five more 内蒙古 cities, 海拉尔 to 乌兰浩特, are added in the tail of the list.
        saveBean = new ProCityBean("471", "内蒙古", "0471", "呼和浩特", "Huhehaote");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("471", "内蒙古", "0472", "包头", "Baotou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("471", "内蒙古", "0473", "乌海", "Wuhai");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("471", "内蒙古", "0475", "通辽", "Tongliao");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("471", "内蒙古", "0476", "赤峰", "Chifeng");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("471", "内蒙古", "0477", "鄂尔多斯", "Eerduosi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("471", "内蒙古", "0483", "阿拉善盟", "Alashanmeng");
        toPoints.add(saveBean);
        // 江苏's remaining cities under 250. 宿迁 at 0527 is listed before 泰州 at 0523, another place
        // where position does not follow code order.
        saveBean = new ProCityBean("250", "江苏", "0510", "无锡", "Wuxi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("250", "江苏", "0511", "镇江", "Zhenjiang");
        toPoints.add(saveBean);
        // Suzhou is the romanized name both here and for 宿州 in 安徽 (0557). The area code is what
        // tells them apart.
        saveBean = new ProCityBean("250", "江苏", "0512", "苏州", "Suzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("250", "江苏", "0513", "南通", "Nantong");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("250", "江苏", "0514", "扬州", "Yangzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("250", "江苏", "0515", "盐城", "Yancheng");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("250", "江苏", "0516", "徐州", "Xuzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("250", "江苏", "0517", "淮安", "Huaian");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("250", "江苏", "0518", "连云港", "Lianyungang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("250", "江苏", "0519", "常州", "Changzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("250", "江苏", "0527", "宿迁", "Suqian");
        toPoints.add(saveBean);
        // Taizhou is also the romanized name of 台州 in 浙江 (0576).
        saveBean = new ProCityBean("250", "江苏", "0523", "泰州", "Taizhou");
        toPoints.add(saveBean);
        // 山东 under 531, starting at 菏泽 0530. Five more 山东 cities with 063x codes follow after 福建.
        saveBean = new ProCityBean("531", "山东", "0530", "菏泽", "Heze");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("531", "山东", "0531", "济南", "Jinan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("531", "山东", "0532", "青岛", "Qingdao");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("531", "山东", "0533", "淄博", "Zibo");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("531", "山东", "0534", "德州", "Dezhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("531", "山东", "0535", "烟台", "Yantai");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("531", "山东", "0536", "潍坊", "Weifang");
        toPoints.add(saveBean);
        // Jining is the romanized spelling both here and for 集宁 in 内蒙古 (0474).
        saveBean = new ProCityBean("531", "山东", "0537", "济宁", "Jining");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("531", "山东", "0538", "泰安", "Taian");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("531", "山东", "0539", "临沂", "Linyi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("531", "山东", "0543", "滨州", "Binzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("531", "山东", "0546", "东营", "Dongying");
        toPoints.add(saveBean);
        // 安徽 under 551, seventeen entries. 亳州 at 0558 is placed last in the group, after 池州 0566.
        saveBean = new ProCityBean("551", "安徽", "0550", "滁州", "Chuzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("551", "安徽", "0551", "合肥", "Hefei");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("551", "安徽", "0552", "蚌埠", "Bengbu");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("551", "安徽", "0553", "芜湖", "Wuhu");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("551", "安徽", "0554", "淮南", "Huainan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("551", "安徽", "0555", "马鞍山", "Maanshan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("551", "安徽", "0556", "安庆", "Anqing");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("551", "安徽", "0557", "宿州", "Suzhou");
        toPoints.add(saveBean);
        // 阜阳 uses 1558, which differs from 亳州's 0558 only in the first character, so each city
        // keeps a distinct code. initWlanCodeData also uses 1558 for 阜阳.
        saveBean = new ProCityBean("551", "安徽", "1558", "阜阳", "Fuyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("551", "安徽", "0559", "黄山", "Huangshan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("551", "安徽", "0561", "淮北", "Huaibei");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("551", "安徽", "0562", "铜陵", "Tongling");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("551", "安徽", "0563", "宣城", "Xuancheng");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("551", "安徽", "0564", "六安", "Liuan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("551", "安徽", "0565", "巢湖", "Chaohu");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("551", "安徽", "0566", "池州", "Chizhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("551", "安徽", "0558", "亳州", "Bozhou");
        toPoints.add(saveBean);
        // 浙江 under 571, eleven entries from 0570 to 0580 in code order.
        saveBean = new ProCityBean("571", "浙江", "0570", "衢州", "Quzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("571", "浙江", "0571", "杭州", "Hangzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("571", "浙江", "0572", "湖州", "Huzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("571", "浙江", "0573", "嘉兴", "Jiaxing");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("571", "浙江", "0574", "宁波", "Ningbo");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("571", "浙江", "0575", "绍兴", "Shaoxing");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("571", "浙江", "0576", "台州", "Taizhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("571", "浙江", "0577", "温州", "Wenzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("571", "浙江", "0578", "丽水", "Lishui");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("571", "浙江", "0579", "金华", "Jinhua");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("571", "浙江", "0580", "舟山", "Zhoushan");
        toPoints.add(saveBean);
        // 福建 under 591, nine entries from 0591 to 0599. Fuzhou here is also the romanized name of
        // 抚州 in 江西 (0794).
        saveBean = new ProCityBean("591", "福建", "0591", "福州", "Fuzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("591", "福建", "0592", "厦门", "Xiamen");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("591", "福建", "0593", "宁德", "Ningde");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("591", "福建", "0594", "莆田", "Putian");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("591", "福建", "0595", "泉州", "Quanzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("591", "福建", "0596", "漳州", "Zhangzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("591", "福建", "0597", "龙岩", "Longyan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("591", "福建", "0598", "三明", "Sanming");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("591", "福建", "0599", "南平", "Nanping");
        toPoints.add(saveBean);
        // Second 山东 run, with the same 531 value as the first. Its 063x codes place it between 福建
        // and 广东.
        saveBean = new ProCityBean("531", "山东", "0631", "威海", "Weihai");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("531", "山东", "0632", "枣庄", "Zaozhuang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("531", "山东", "0633", "日照", "Rizhao");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("531", "山东", "0634", "莱芜", "Laiwu");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("531", "山东", "0635", "聊城", "Liaocheng");
        toPoints.add(saveBean);
        // Four 广东 cities with 066x codes under 200. The rest of 广东 comes after 湖南.
        saveBean = new ProCityBean("200", "广东", "0660", "汕尾", "Shanwei");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0662", "阳江", "Yangjiang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0663", "揭阳", "Jieyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0668", "茂名", "Maoming");
        toPoints.add(saveBean);
        // 德宏 belongs to 云南 (871) but sits here because its code 0692 falls between 广东's 066x and
        // 江西's 0701. The tail adds 版纳 at 0691.
        saveBean = new ProCityBean("871", "云南", "0692", "德宏", "Dehong");
        toPoints.add(saveBean);
        // 鹰潭 is the only 江西 city placed outside the 079x run that follows 广西.
        saveBean = new ProCityBean("791", "江西", "0701", "鹰潭", "Yingtan");
        toPoints.add(saveBean);
        // 湖北 cities with 071x and 072x codes under 270. 襄樊 0710 and 江汉 0728 are added in the tail.
        saveBean = new ProCityBean("270", "湖北", "0711", "鄂州", "Ezhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("270", "湖北", "0712", "孝感", "Xiaogan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("270", "湖北", "0713", "黄冈", "Huanggang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("270", "湖北", "0714", "黄石", "Huangshi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("270", "湖北", "0715", "咸宁", "Xianning");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("270", "湖北", "0716", "荆州", "Jingzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("270", "湖北", "0717", "宜昌", "Yichang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("270", "湖北", "0718", "恩施", "Enshi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("270", "湖北", "0719", "十堰", "Shiyan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("270", "湖北", "0722", "随州", "Suizhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("270", "湖北", "0724", "荆门", "Jingmen");
        toPoints.add(saveBean);
        // 湖南 under 731. 湘潭 1731 and 株洲 2731 differ from 长沙 0731 only in the first character, which
        // keeps each code distinct. initWlanCodeData uses the same strings.
        saveBean = new ProCityBean("731", "湖南", "0730", "岳阳", "Yueyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("731", "湖南", "0731", "长沙", "Changsha");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("731", "湖南", "1731", "湘潭", "Xiangtan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("731", "湖南", "2731", "株洲", "Zhuzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("731", "湖南", "0734", "衡阳", "Hengyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("731", "湖南", "0735", "郴州", "Chenzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("731", "湖南", "0736", "常德", "Changde");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("731", "湖南", "0737", "益阳", "Yiyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("731", "湖南", "0738", "娄底", "Loudi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("731", "湖南", "0739", "邵阳", "Shaoyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("731", "湖南", "0744", "张家界", "Zhangjiajie");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("731", "湖南", "0745", "怀化", "Huaihua");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("731", "湖南", "0746", "永州", "Yongzhou");
        toPoints.add(saveBean);
        // Main 广东 run under 200, 0750 to 0769 with gaps. Together with 广州 and the four 066x
        // entries, 广东 has 21 entries in this list.
        saveBean = new ProCityBean("200", "广东", "0750", "江门", "Jiangmen");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0751", "韶关", "Shaoguan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0752", "惠州", "Huizhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0753", "梅州", "Meizhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0754", "汕头", "Shantou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0755", "深圳", "Shenzhen");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0756", "珠海", "Zhuhai");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0757", "佛山", "Foshan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0758", "肇庆", "Zhaoqing");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0759", "湛江", "Zhanjiang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0760", "中山", "Zhongshan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0762", "河源", "Heyuan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0763", "清远", "Qingyuan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0766", "云浮", "Yunfu");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0768", "潮州", "Chaozhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("200", "广东", "0769", "东莞", "Dongguan");
        toPoints.add(saveBean);
        // 广西 under 771, fourteen entries. 崇左, 来宾, 贵港 and 贺州 use codes starting with 1, and 1775 is
        // listed before 1774.
        saveBean = new ProCityBean("771", "广西", "0770", "防城港", "Fangchenggang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("771", "广西", "0771", "南宁", "Nanning");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("771", "广西", "0772", "柳州", "Liuzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("771", "广西", "0773", "桂林", "Guilin");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("771", "广西", "0774", "梧州", "Wuzhou");
        toPoints.add(saveBean);
        // Yulin is also the romanized name for 榆林 in 陕西 (0912), another repeat in this field.
        saveBean = new ProCityBean("771", "广西", "0775", "玉林", "Yulin");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("771", "广西", "0776", "百色", "Baise");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("771", "广西", "0777", "钦州", "Qinzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("771", "广西", "0778", "河池", "Hechi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("771", "广西", "0779", "北海", "Beihai");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("771", "广西", "1771", "崇左", "Chongzuo");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("771", "广西", "1772", "来宾", "Laibin");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("771", "广西", "1775", "贵港", "Guigang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("771", "广西", "1774", "贺州", "Hezhou");
        toPoints.add(saveBean);
        // 江西's 079x run under 791, ten entries, plus 鹰潭 placed earlier.
        saveBean = new ProCityBean("791", "江西", "0790", "新余", "Xinyu");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("791", "江西", "0791", "南昌", "Nanchang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("791", "江西", "0792", "九江", "Jiujiang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("791", "江西", "0793", "上饶", "Shangrao");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("791", "江西", "0794", "抚州", "Fuzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("791", "江西", "0795", "宜春", "Yichun");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("791", "江西", "0796", "吉安", "Jian");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("791", "江西", "0797", "赣州", "Ganzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("791", "江西", "0798", "景德镇", "Jingdezhen");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("791", "江西", "0799", "萍乡", "Pingxiang");
        toPoints.add(saveBean);
        // 四川 under 280, seventeen entries here. 资阳 0281 and 眉山 0282 close the group even though
        // their codes are lower. 凉山, 甘孜 and 阿坝 are added in the tail.
        saveBean = new ProCityBean("280", "四川", "0812", "攀枝花", "Panzhihua");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0813", "自贡", "Zigong");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0816", "绵阳", "Mianyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0817", "南充", "Nanchong");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0818", "达州", "Dazhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0825", "遂宁", "Suining");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0826", "广安", "Guangan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0827", "巴中", "Bazhong");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0830", "泸州", "Luzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0831", "宜宾", "Yibin");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0832", "内江", "Neijiang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0833", "乐山", "Leshan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0835", "雅安", "Yaan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0838", "德阳", "Deyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0839", "广元", "Guangyuan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0281", "资阳", "Ziyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0282", "眉山", "Meishan");
        toPoints.add(saveBean);
        // 贵州 under 851, nine entries from 0851 to 0859.
        saveBean = new ProCityBean("851", "贵州", "0851", "贵阳", "Guiyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("851", "贵州", "0852", "遵义", "Zunyi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("851", "贵州", "0853", "安顺", "Anshun");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("851", "贵州", "0854", "都匀", "Duyun");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("851", "贵州", "0855", "凯里", "Kaili");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("851", "贵州", "0856", "铜仁", "Tongren");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("851", "贵州", "0857", "毕节", "Bijie");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("851", "贵州", "0858", "六盘水", "Liupanshui");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("851", "贵州", "0859", "兴义", "Xingyi");
        toPoints.add(saveBean);
        // 云南 under 871. With 德宏 earlier and 版纳, 红河 and 思茅 in the tail, this province's entries are
        // spread over four places in the list.
        saveBean = new ProCityBean("871", "云南", "0870", "昭通", "Zhaotong");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("871", "云南", "0871", "昆明", "Kunming");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("871", "云南", "0872", "大理", "Dali");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("871", "云南", "0874", "曲靖", "Qujing");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("871", "云南", "0875", "保山", "Baoshan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("871", "云南", "0876", "文山", "Wenshan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("871", "云南", "0877", "玉溪", "Yuxi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("871", "云南", "0878", "楚雄", "Chuxiong");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("871", "云南", "0883", "临沧", "Lincang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("871", "云南", "0886", "怒江", "Nujiang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("871", "云南", "0887", "迪庆", "Diqing");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("871", "云南", "0888", "丽江", "Lijiang");
        toPoints.add(saveBean);
        // 西藏 under 891, seven entries from 0891 to 0897.
        saveBean = new ProCityBean("891", "西藏", "0891", "拉萨", "Lasa");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("891", "西藏", "0892", "日喀则", "Rikaze");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("891", "西藏", "0893", "山南", "Shannan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("891", "西藏", "0894", "林芝", "Linzhi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("891", "西藏", "0895", "昌都", "Changdu");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("891", "西藏", "0896", "那曲", "Naqu");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("891", "西藏", "0897", "阿里", "Ali");
        toPoints.add(saveBean);
        // First four 新疆 entries under 991, placed by their 090x codes before 陕西. The 099x cities
        // follow after 青海, and more come in the tail.
        saveBean = new ProCityBean("991", "新疆", "0901", "塔城", "Tacheng");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("991", "新疆", "0902", "哈密", "Hami");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("991", "新疆", "0903", "和田", "Hetian");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("991", "新疆", "0906", "阿勒泰", "Aletai");
        toPoints.add(saveBean);
        // 陕西's remaining cities under 290. 咸阳 0291 is listed last, after 铜川 0919.
        saveBean = new ProCityBean("290", "陕西", "0911", "延安", "Yanan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("290", "陕西", "0912", "榆林", "Yulin");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("290", "陕西", "0913", "渭南", "Weinan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("290", "陕西", "0914", "商洛", "Shangluo");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("290", "陕西", "0915", "安康", "Ankang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("290", "陕西", "0916", "汉中", "Hanzhong");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("290", "陕西", "0917", "宝鸡", "Baoji");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("290", "陕西", "0919", "铜川", "Tongchuan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("290", "陕西", "0291", "咸阳", "Xianyang");
        toPoints.add(saveBean);
        // 甘肃 under 931. 金昌 0935 and 嘉峪关 1937 are added after 白银 0943, and 武威 1935 comes at the
        // very end of the list.
        saveBean = new ProCityBean("931", "甘肃", "0930", "临夏", "Linxia");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("931", "甘肃", "0931", "兰州", "Lanzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("931", "甘肃", "0932", "定西", "Dingxi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("931", "甘肃", "0933", "平凉", "Pingliang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("931", "甘肃", "0934", "庆阳", "Qingyang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("931", "甘肃", "0936", "张掖", "Zhangye");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("931", "甘肃", "0937", "酒泉", "Jiuquan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("931", "甘肃", "0938", "天水", "Tianshui");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("931", "甘肃", "0939", "陇南", "Longnan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("931", "甘肃", "0941", "甘南", "Gannan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("931", "甘肃", "0943", "白银", "Baiyin");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("931", "甘肃", "0935", "金昌", "Jinchang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("931", "甘肃", "1937", "嘉峪关", "Jiayuguan");
        toPoints.add(saveBean);
        // 宁夏 under 951, five entries from 0951 to 0955.
        saveBean = new ProCityBean("951", "宁夏", "0951", "银川", "Yinchuan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("951", "宁夏", "0952", "石嘴山", "Shizuishan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("951", "宁夏", "0953", "吴忠", "Wuzhong");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("951", "宁夏", "0954", "固原", "Guyuan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("951", "宁夏", "0955", "中卫", "Zhongwei");
        toPoints.add(saveBean);
        // 青海 under 971. Six more 青海 cities (0970 and 0973 to 0977) are added in the tail.
        saveBean = new ProCityBean("971", "青海", "0971", "西宁", "Xining");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("971", "青海", "0972", "海东", "Haidong");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("971", "青海", "0979", "格尔木", "Geermu");
        toPoints.add(saveBean);
        // Remaining 新疆 cities with 099x codes under 991.
        saveBean = new ProCityBean("991", "新疆", "0990", "克拉玛依", "Kelamayi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("991", "新疆", "0991", "乌鲁木齐", "Wulumuqi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("991", "新疆", "0992", "奎屯", "Kuitun");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("991", "新疆", "0993", "石河子", "Shihezi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("991", "新疆", "0995", "吐鲁番", "Tulufan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("991", "新疆", "0997", "阿克苏", "Akesu");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("991", "新疆", "0998", "喀什", "Kashi");
        toPoints.add(saveBean);
        // 海南 has one entry here under 898, while initWlanCodeData lists nineteen 海南 places.
        saveBean = new ProCityBean("898", "海南", "0898", "海口", "Haikou");
        toPoints.add(saveBean);
        // From here to the end the entries follow no code order. They add cities to provinces
        // already listed, starting with three 重庆 districts under 230.
        saveBean = new ProCityBean("230", "重庆", "0231", "万州", "Wanzhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("230", "重庆", "0232", "涪陵", "Fuling");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("230", "重庆", "0233", "黔江", "Qianjiang");
        toPoints.add(saveBean);
        // Five 内蒙古 additions under 471, with codes that fill gaps in the earlier 047x run.
        saveBean = new ProCityBean("471", "内蒙古", "0470", "海拉尔", "Hailaer");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("471", "内蒙古", "0474", "集宁", "Jining");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("471", "内蒙古", "0478", "临河", "Linhe");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("471", "内蒙古", "0479", "锡林浩特", "Xilinhaote");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("471", "内蒙古", "0482", "乌兰浩特", "Wulanhaote");
        toPoints.add(saveBean);
        // 版纳 0691 joins 德宏 as a 云南 entry with a 069x code.
        saveBean = new ProCityBean("871", "云南", "0691", "版纳", "Banna");
        toPoints.add(saveBean);
        // Two 湖北 additions under 270, using 0710 and 0728.
        saveBean = new ProCityBean("270", "湖北", "0710", "襄樊", "Xiangfan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("270", "湖北", "0728", "江汉", "Hanjiang");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("731", "湖南", "0743", "吉首", "Jishou");
        toPoints.add(saveBean);
        // Three 四川 additions. initWlanCodeData names the same codes 凉山州, 甘孜州 and 阿坝州, so the two
        // tables match by code, not by name.
        saveBean = new ProCityBean("280", "四川", "0834", "凉山", "Liangshan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0836", "甘孜", "Ganzi");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("280", "四川", "0837", "阿坝", "Abei");
        toPoints.add(saveBean);
        // Two 云南 additions. initWlanCodeData pairs 0879 思茅 with a separate 0879A entry.
        saveBean = new ProCityBean("871", "云南", "0873", "红河", "Honghe");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("871", "云南", "0879", "思茅", "Simao");
        toPoints.add(saveBean);
        // Two 新疆 additions, 0908 and 0909.
        saveBean = new ProCityBean("991", "新疆", "0908", "克州", "Kezhou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("991", "新疆", "0909", "博乐", "Bole");
        toPoints.add(saveBean);
        // Six 青海 additions under 971.
        saveBean = new ProCityBean("971", "青海", "0970", "海晏", "Haiyan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("971", "青海", "0973", "黄南", "Huangnan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("971", "青海", "0974", "共和", "Gonghe");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("971", "青海", "0975", "果洛", "Guoluo");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("971", "青海", "0976", "玉树", "Yushu");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("971", "青海", "0977", "德令哈", "Delingha");
        toPoints.add(saveBean);
        // Three more 新疆 additions: 昌吉, 库尔勒 and 伊犁.
        saveBean = new ProCityBean("991", "新疆", "0994", "昌吉", "Changji");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("991", "新疆", "0996", "库尔勒", "Kuerle");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("991", "新疆", "0999", "伊犁", "Yili");
        toPoints.add(saveBean);
        // The last four entries use codes starting with 1: 潢川 1376, 珲春 1433, 梅河口 1435 and 武威 1935.
        // Each differs from another city's code only in the first character (信阳 0376, 延吉 0433, 通化
        // 0435, 金昌 0935).
        saveBean = new ProCityBean("371", "河南", "1376", "潢川", "Huangchuan");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("431", "吉林", "1433", "珲春", "Huichun");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("431", "吉林", "1435", "梅河口", "Meihekou");
        toPoints.add(saveBean);
        saveBean = new ProCityBean("931", "甘肃", "1935", "武威", "Wuwei");
        toPoints.add(saveBean);
        // Returns the 346 entries. checkCityTableData compares this size with the stored count, so
        // adding or removing a line here decides whether a filled table is rebuilt.
        return toPoints;
    }

    /**
     * Builds the area-code list in memory and returns a new, mutable ArrayList on each call;
     * nothing is cached. Each entry takes a code, a province value matching the first argument
     * used in initCityData, a place name, and a six-digit value. Unlike the city list, codes here
     * can end in A and can repeat, and several places share one six-digit value. Neither the code
     * nor that value picks out a single row.
     */
    private List<WlanDbBean> initWlanCodeData()
    {
        // Default-capacity ArrayList that grows to 390 entries. The caller owns it once it is
        // returned.
        List<WlanDbBean> toPoints = new ArrayList<WlanDbBean>();
        // Reused variable. Each assignment creates a fresh WlanDbBean, so earlier entries are
        // unaffected.
        WlanDbBean saveWlanBean ;
        
        // Entries are grouped by the second argument in rising order, from 100 to 991. Within each
        // group, the entry whose code carries the group's digits comes first, such as 0311 for 311
        // or 020 for 200. 北京 is the only 100 entry.
        saveWlanBean = new WlanDbBean("010", "100", "北京", "110000");
        toPoints.add(saveWlanBean);
        // 广东 group under 200: twenty-one entries, with the same codes as the 广东 entries in
        // initCityData.
        saveWlanBean = new WlanDbBean("020", "200", "广州", "440100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0660", "200", "汕尾", "441500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0662", "200", "阳江", "441700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0663", "200", "揭阳", "445200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0668", "200", "茂名", "440900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0750", "200", "江门", "440700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0751", "200", "韶关", "440200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0752", "200", "惠州", "441300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0753", "200", "梅州", "441400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0754", "200", "汕头", "440500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0755", "200", "深圳", "440300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0756", "200", "珠海", "440400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0757", "200", "佛山", "440600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0758", "200", "肇庆", "441200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0759", "200", "湛江", "440800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0760", "200", "中山", "442000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0762", "200", "河源", "441600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0763", "200", "清远", "441800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0766", "200", "云浮", "445300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0768", "200", "潮州", "445100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0769", "200", "东莞", "441900");
        toPoints.add(saveWlanBean);
        // 上海 and 天津 each form a one-entry group.
        saveWlanBean = new WlanDbBean("021", "210", "上海", "310000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("022", "220", "天津", "120000");
        toPoints.add(saveWlanBean);
        // 重庆 and its three districts 万州, 涪陵 and 黔江 all carry 500000, so that value maps to four
        // rows.
        saveWlanBean = new WlanDbBean("023", "230", "重庆", "500000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0231", "230", "万州", "500000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0232", "230", "涪陵", "500000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0233", "230", "黔江", "500000");
        toPoints.add(saveWlanBean);
        // 辽宁 group under 240: fourteen entries, matching the 辽宁 codes in initCityData.
        saveWlanBean = new WlanDbBean("024", "240", "沈阳", "210100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0241", "240", "铁岭", "211200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0242", "240", "抚顺", "210400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0411", "240", "大连", "210200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0412", "240", "鞍山", "210300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0414", "240", "本溪", "210500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0415", "240", "丹东", "210600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0416", "240", "锦州", "210700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0417", "240", "营口", "210800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0418", "240", "阜新", "210900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0419", "240", "辽阳", "211000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0421", "240", "朝阳", "211300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0427", "240", "盘锦", "211100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0429", "240", "葫芦岛", "211400");
        toPoints.add(saveWlanBean);
        // 江苏 under 250. Here 0523 泰州 comes before 0527 宿迁, the reverse of their order in
        // initCityData.
        saveWlanBean = new WlanDbBean("025", "250", "南京", "320100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0510", "250", "无锡", "320200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0511", "250", "镇江", "321100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0512", "250", "苏州", "320500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0513", "250", "南通", "320600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0514", "250", "扬州", "321000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0515", "250", "盐城", "320900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0516", "250", "徐州", "320300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0517", "250", "淮安", "320800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0518", "250", "连云港", "320700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0519", "250", "常州", "320400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0523", "250", "泰州", "321200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0527", "250", "宿迁", "321300");
        toPoints.add(saveWlanBean);
        // 湖北 under 270. Entries whose code ends in A have no counterpart in initCityData.
        saveWlanBean = new WlanDbBean("027", "270", "武汉", "420100");
        toPoints.add(saveWlanBean);
        // 0710A 襄阳 and 0710 襄樊 share 420600. Only 0710 appears in initCityData, so matching the
        // tables by code leaves 0710A without a city row.
        saveWlanBean = new WlanDbBean("0710A", "270", "襄阳", "420600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0710", "270", "襄樊", "420600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0711", "270", "鄂州", "420700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0712", "270", "孝感", "420900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0713", "270", "黄冈", "421100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0714", "270", "黄石", "420200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0715", "270", "咸宁", "421200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0716", "270", "荆州", "421000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0717", "270", "宜昌", "420500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0718", "270", "恩施", "422800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0719", "270", "十堰", "420300");
        toPoints.add(saveWlanBean);
        // 0719A 神农架林区 sits next to 十堰 0719 but has its own six-digit value, 429021.
        saveWlanBean = new WlanDbBean("0719A", "270", "神农架林区", "429021");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0722", "270", "随州", "421300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0724", "270", "荆门", "420800");
        toPoints.add(saveWlanBean);
        // Three rows share 0728A (仙桃, 潜江, 天门) and differ only in name and six-digit value, so the
        // code alone does not pick one row.
        saveWlanBean = new WlanDbBean("0728A", "270", "仙桃", "429004");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0728A", "270", "潜江", "429005");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0728A", "270", "天门", "429006");
        toPoints.add(saveWlanBean);
        // 江汉 0728 carries 420100, the same value as 武汉 027, so the six-digit value does not
        // identify a single place either.
        saveWlanBean = new WlanDbBean("0728", "270", "江汉", "420100");
        toPoints.add(saveWlanBean);
        // 四川 under 280: twenty-one entries, with 资阳 0281 and 眉山 0282 right after 成都.
        saveWlanBean = new WlanDbBean("028", "280", "成都", "510100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0281", "280", "资阳", "512000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0282", "280", "眉山", "511400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0812", "280", "攀枝花", "510400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0813", "280", "自贡", "510300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0816", "280", "绵阳", "510700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0817", "280", "南充", "511300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0818", "280", "达州", "511700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0825", "280", "遂宁", "510900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0826", "280", "广安", "511600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0827", "280", "巴中", "511900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0830", "280", "泸州", "510500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0831", "280", "宜宾", "511500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0832", "280", "内江", "511000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0833", "280", "乐山", "511100");
        toPoints.add(saveWlanBean);
        // Names here carry 州 (凉山州, 甘孜州, 阿坝州), where initCityData writes 凉山, 甘孜 and 阿坝 under the
        // same codes.
        saveWlanBean = new WlanDbBean("0834", "280", "凉山州", "513400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0835", "280", "雅安", "511800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0836", "280", "甘孜州", "513300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0837", "280", "阿坝州", "513200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0838", "280", "德阳", "510600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0839", "280", "广元", "510800");
        toPoints.add(saveWlanBean);
        // 陕西 under 290. Here 咸阳 0291 follows 西安 directly, unlike its last place in initCityData.
        saveWlanBean = new WlanDbBean("029", "290", "西安", "610100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0291", "290", "咸阳", "610400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0911", "290", "延安", "610600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0912", "290", "榆林", "610800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0913", "290", "渭南", "610500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0914", "290", "商洛", "611000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0915", "290", "安康", "610900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0916", "290", "汉中", "610700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0917", "290", "宝鸡", "610300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0919", "290", "铜川", "610200");
        toPoints.add(saveWlanBean);
        // 河北 under 311, with 石家庄 first and 邯郸 0310 second, the reverse of initCityData.
        saveWlanBean = new WlanDbBean("0311", "311", "石家庄", "130100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0310", "311", "邯郸", "130400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0312", "311", "保定", "130600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0313", "311", "张家口", "130700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0314", "311", "承德", "130800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0315", "311", "唐山", "130200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0316", "311", "廊坊", "131000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0317", "311", "沧州", "130900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0318", "311", "衡水", "131100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0319", "311", "邢台", "130500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0335", "311", "秦皇岛", "130300");
        toPoints.add(saveWlanBean);
        // 山西 under 351: eleven entries, 太原 first and then codes in rising order.
        saveWlanBean = new WlanDbBean("0351", "351", "太原", "140100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0349", "351", "朔州", "140600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0350", "351", "忻州", "140900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0352", "351", "大同", "140200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0353", "351", "阳泉", "140300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0354", "351", "晋中", "140700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0355", "351", "长治", "140400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0356", "351", "晋城", "140500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0357", "351", "临汾", "141000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0358", "351", "吕梁", "141100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0359", "351", "运城", "140800");
        toPoints.add(saveWlanBean);
        // 河南 under 371. Besides the codes found in initCityData, this group has 济源 0391A.
        saveWlanBean = new WlanDbBean("0371", "371", "郑州", "410100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0370", "371", "商丘", "411400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0372", "371", "安阳", "410500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0373", "371", "新乡", "410700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0374", "371", "许昌", "411000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0375", "371", "平顶山", "410400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0376", "371", "信阳", "411500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0377", "371", "南阳", "411300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0378", "371", "开封", "410200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0379", "371", "洛阳", "410300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0391", "371", "焦作", "410800");
        toPoints.add(saveWlanBean);
        // 济源 uses 0391A, next to 焦作 0391, and has its own six-digit value.
        saveWlanBean = new WlanDbBean("0391A", "371", "济源", "419001");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0392", "371", "鹤壁", "410600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0393", "371", "濮阳", "410900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0394", "371", "周口", "411600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0395", "371", "漯河", "411100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0396", "371", "驻马店", "411700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0398", "371", "三门峡", "411200");
        toPoints.add(saveWlanBean);
        // 潢川 1376 carries 411500, the same value as 信阳 0376.
        saveWlanBean = new WlanDbBean("1376", "371", "潢川", "411500");
        toPoints.add(saveWlanBean);
        // 吉林 under 431. 延边 0433A, 延吉 0433 and 珲春 1433 all carry 222400, so three codes share one
        // six-digit value.
        saveWlanBean = new WlanDbBean("0431", "431", "长春", "220100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0432", "431", "吉林", "220200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0433A", "431", "延边", "222400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0433", "431", "延吉", "222400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0434", "431", "四平", "220300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0435", "431", "通化", "220500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0436", "431", "白城", "220800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0437", "431", "辽源", "220400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0438", "431", "松原", "220700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0439", "431", "白山", "220600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("1433", "431", "珲春", "222400");
        toPoints.add(saveWlanBean);
        // 梅河口 1435 shares 220500 with 通化 0435.
        saveWlanBean = new WlanDbBean("1435", "431", "梅河口", "220500");
        toPoints.add(saveWlanBean);
        // 黑龙江 under 451: thirteen entries with the same codes as initCityData, ending with 伊春
        // 1458.
        saveWlanBean = new WlanDbBean("0451", "451", "哈尔滨", "230100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0452", "451", "齐齐哈尔", "230200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0453", "451", "牡丹江", "231000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0454", "451", "佳木斯", "230800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0455", "451", "绥化", "231200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0456", "451", "黑河", "231100");
        toPoints.add(saveWlanBean);
        // 大兴安岭地区 here is 大兴安岭 in initCityData; both use 0457.
        saveWlanBean = new WlanDbBean("0457", "451", "大兴安岭地区", "232700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0459", "451", "大庆", "230600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0464", "451", "七台河", "230900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0467", "451", "鸡西", "230300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0468", "451", "鹤岗", "230400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0469", "451", "双鸭山", "230500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("1458", "451", "伊春", "230700");
        toPoints.add(saveWlanBean);
        // 内蒙古 under 471. Five codes appear twice, once plain and once with A (0470, 0474, 0478,
        // 0479 and 0482). Each pair shares a six-digit value, such as 呼伦贝尔 and 海拉尔 on 150700.
        saveWlanBean = new WlanDbBean("0471", "471", "呼和浩特", "150100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0470A", "471", "呼伦贝尔", "150700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0470", "471", "海拉尔", "150700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0472", "471", "包头", "150200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0473", "471", "乌海", "150300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0474A", "471", "乌兰察布", "150900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0474", "471", "集宁", "150900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0475", "471", "通辽", "150500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0476", "471", "赤峰", "150400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0477", "471", "鄂尔多斯", "150600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0478A", "471", "巴彦淖尔", "150800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0478", "471", "临河", "150800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0479A", "471", "锡林郭勒盟", "152500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0479", "471", "锡林浩特", "152500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0482A", "471", "兴安盟", "152200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0482", "471", "乌兰浩特", "152200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0483", "471", "阿拉善盟", "152900");
        toPoints.add(saveWlanBean);
        // 山东 under 531: seventeen entries, including the five 063x cities.
        saveWlanBean = new WlanDbBean("0531", "531", "济南", "370100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0530", "531", "菏泽", "371700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0532", "531", "青岛", "370200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0533", "531", "淄博", "370300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0534", "531", "德州", "371400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0535", "531", "烟台", "370600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0536", "531", "潍坊", "370700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0537", "531", "济宁", "370800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0538", "531", "泰安", "370900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0539", "531", "临沂", "371300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0543", "531", "滨州", "371600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0546", "531", "东营", "370500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0631", "531", "威海", "371000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0632", "531", "枣庄", "370400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0633", "531", "日照", "371100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0634", "531", "莱芜", "371200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0635", "531", "聊城", "371500");
        toPoints.add(saveWlanBean);
        // 安徽 under 551: seventeen entries. 亳州 0558 sits in code order here, and 阜阳 1558 closes the
        // group.
        saveWlanBean = new WlanDbBean("0551", "551", "合肥", "340100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0550", "551", "滁州", "341100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0552", "551", "蚌埠", "340300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0553", "551", "芜湖", "340200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0554", "551", "淮南", "340400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0555", "551", "马鞍山", "340500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0556", "551", "安庆", "340800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0557", "551", "宿州", "341300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0558", "551", "亳州", "341600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0559", "551", "黄山", "341000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0561", "551", "淮北", "340600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0562", "551", "铜陵", "340700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0563", "551", "宣城", "341800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0564", "551", "六安", "341500");
        toPoints.add(saveWlanBean);
        // 巢湖 0565 carries 340100, the same value as 合肥 0551.
        saveWlanBean = new WlanDbBean("0565", "551", "巢湖", "340100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0566", "551", "池州", "341700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("1558", "551", "阜阳", "341200");
        toPoints.add(saveWlanBean);
        // 浙江 under 571, eleven entries.
        saveWlanBean = new WlanDbBean("0571", "571", "杭州", "330100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0570", "571", "衢州", "330800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0572", "571", "湖州", "330500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0573", "571", "嘉兴", "330400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0574", "571", "宁波", "330200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0575", "571", "绍兴", "330600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0576", "571", "台州", "331000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0577", "571", "温州", "330300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0578", "571", "丽水", "331100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0579", "571", "金华", "330700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0580", "571", "舟山", "330900");
        toPoints.add(saveWlanBean);
        // 福建 under 591, nine entries.
        saveWlanBean = new WlanDbBean("0591", "591", "福州", "350100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0592", "591", "厦门", "350200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0593", "591", "宁德", "350900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0594", "591", "莆田", "350300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0595", "591", "泉州", "350500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0596", "591", "漳州", "350600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0597", "591", "龙岩", "350800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0598", "591", "三明", "350400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0599", "591", "南平", "350700");
        toPoints.add(saveWlanBean);
        // 湖南 under 731. 湘潭 1731 and 株洲 2731 close the group, after the 07xx codes.
        saveWlanBean = new WlanDbBean("0731", "731", "长沙", "430100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0730", "731", "岳阳", "430600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0734", "731", "衡阳", "430400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0735", "731", "郴州", "431000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0736", "731", "常德", "430700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0737", "731", "益阳", "430900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0738", "731", "娄底", "431300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0739", "731", "邵阳", "430500");
        toPoints.add(saveWlanBean);
        // 湘西州 0743A and 吉首 0743 share 433100. Only 0743 also appears in initCityData.
        saveWlanBean = new WlanDbBean("0743A", "731", "湘西州", "433100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0743", "731", "吉首", "433100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0744", "731", "张家界", "430800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0745", "731", "怀化", "431200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0746", "731", "永州", "431100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("1731", "731", "湘潭", "430300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("2731", "731", "株洲", "430200");
        toPoints.add(saveWlanBean);

        // 广西 under 771: fourteen entries. Here 1774 comes before 1775, the reverse of
        // initCityData.
        saveWlanBean = new WlanDbBean("0771", "771", "南宁", "450100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0770", "771", "防城港", "450600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0772", "771", "柳州", "450200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0773", "771", "桂林", "450300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0774", "771", "梧州", "450400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0775", "771", "玉林", "450900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0776", "771", "百色", "451000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0777", "771", "钦州", "450700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0778", "771", "河池", "451200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0779", "771", "北海", "450500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("1771", "771", "崇左", "451400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("1772", "771", "来宾", "451300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("1774", "771", "贺州", "451100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("1775", "771", "贵港", "450800");
        toPoints.add(saveWlanBean);
        // 江西 under 791: eleven entries. 鹰潭 0701 comes right after 南昌 rather than in code order.
        saveWlanBean = new WlanDbBean("0791", "791", "南昌", "360100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0701", "791", "鹰潭", "360600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0790", "791", "新余", "360500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0792", "791", "九江", "360400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0793", "791", "上饶", "361100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0794", "791", "抚州", "361000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0795", "791", "宜春", "360900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0796", "791", "吉安", "360800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0797", "791", "赣州", "360700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0798", "791", "景德镇", "360200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0799", "791", "萍乡", "360300");
        toPoints.add(saveWlanBean);
        // 贵州 under 851.
        saveWlanBean = new WlanDbBean("0851", "851", "贵阳", "520100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0852", "851", "遵义", "520300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0853", "851", "安顺", "520400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0854", "851", "都匀", "522700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0855", "851", "凯里", "522600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0856", "851", "铜仁", "520600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0857", "851", "毕节", "520500");
        toPoints.add(saveWlanBean);
        // Three rows share 0857A (黔西南州, 黔东南州, 黔南州). Their six-digit values repeat those of 兴义
        // 0859, 凯里 0855 and 都匀 0854, so each of those values maps to two rows.
        saveWlanBean = new WlanDbBean("0857A", "851", "黔西南州", "522300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0857A", "851", "黔东南州", "522600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0857A", "851", "黔南州", "522700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0858", "851", "六盘水", "520200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0859", "851", "兴义", "522300");
        toPoints.add(saveWlanBean);
        // 云南 under 871. 西双版纳 0691 and 德宏州 0692 come right after 昆明.
        saveWlanBean = new WlanDbBean("0871", "871", "昆明", "530100");
        toPoints.add(saveWlanBean);
        // initCityData names 0691 版纳; here it is 西双版纳.
        saveWlanBean = new WlanDbBean("0691", "871", "西双版纳", "532800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0692", "871", "德宏州", "533100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0870", "871", "昭通", "530600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0872", "871", "大理州", "532900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0873", "871", "红河州", "532500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0874", "871", "曲靖", "530300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0875", "871", "保山", "530500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0876", "871", "文山", "532600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0877", "871", "玉溪", "530400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0878", "871", "楚雄州", "532300");
        toPoints.add(saveWlanBean);
        // 普洱 0879A and 思茅 0879 share 530800.
        saveWlanBean = new WlanDbBean("0879A", "871", "普洱", "530800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0879", "871", "思茅", "530800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0883", "871", "临沧", "530900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0886", "871", "怒江州", "533300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0887", "871", "迪庆州", "533400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0888", "871", "丽江", "530700");
        toPoints.add(saveWlanBean);
        // 西藏 under 891. Most names here add 地区 to the city names used in initCityData.
        saveWlanBean = new WlanDbBean("0891", "891", "拉萨", "540100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0892", "891", "日喀则地区", "542300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0893", "891", "山南地区", "542200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0894", "891", "林芝地区", "542600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0895", "891", "昌都地区", "542100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0896", "891", "那曲地区", "542400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0897", "891", "阿里地区", "542500");
        toPoints.add(saveWlanBean);
        // 海南 under 898: 海口 0898 plus eighteen rows that all use 0898A and differ only in name and
        // six-digit value, so 0898A does not single out a place.
        saveWlanBean = new WlanDbBean("0898", "898", "海口", "460100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "三亚", "460200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "五指山", "469001");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "琼海", "469002");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "儋州", "469003");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "文昌", "469005");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "万宁", "469006");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "东方", "469007");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "定安县", "469021");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "屯昌县", "469022");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "澄迈县", "469023");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "临高县", "469024");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "白沙", "469025");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "昌江", "469026");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "乐东", "469027");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "陵水", "469028");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "保亭", "469029");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "琼中", "469030");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0898A", "898", "三沙", "460300");
        toPoints.add(saveWlanBean);
        // 甘肃 under 931. 武威 1935 and 嘉峪关 1937 close the group.
        saveWlanBean = new WlanDbBean("0931", "931", "兰州", "620100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0930", "931", "临夏州", "622900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0932", "931", "定西", "621100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0933", "931", "平凉", "620800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0934", "931", "庆阳", "621000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0935", "931", "金昌", "620300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0936", "931", "张掖", "620700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0937", "931", "酒泉", "620900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0938", "931", "天水", "620500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0939", "931", "陇南", "621200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0941", "931", "甘南州", "623000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0943", "931", "白银", "620400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("1935", "931", "武威", "620600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("1937", "931", "嘉峪关", "620200");
        toPoints.add(saveWlanBean);
        // 宁夏 under 951, five entries.
        saveWlanBean = new WlanDbBean("0951", "951", "银川", "640100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0952", "951", "石嘴山", "640200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0953", "951", "吴忠", "640300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0954", "951", "固原", "640400");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0955", "951", "中卫", "640500");
        toPoints.add(saveWlanBean);
        // 青海 under 971. The plain and A forms of 0970, 0974 and 0979 share a six-digit value each,
        // and 632800 is used three times, by 德令哈, 海西州 and 格尔木.
        saveWlanBean = new WlanDbBean("0971", "971", "西宁", "630100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0970A", "971", "海北州", "632200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0970", "971", "海晏", "632200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0972", "971", "海东地区", "632100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0973", "971", "黄南州", "632300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0974A", "971", "海南州", "632500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0974", "971", "共和", "632500");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0975", "971", "果洛州", "632600");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0976", "971", "玉树州", "632700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0977", "971", "德令哈", "632800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0979A", "971", "海西州", "632800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0979", "971", "格尔木", "632800");
        toPoints.add(saveWlanBean);
        // 新疆 under 991, the last group.
        saveWlanBean = new WlanDbBean("0991", "991", "乌鲁木齐", "650100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0901", "991", "塔城地区", "654200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0902", "991", "哈密地区", "652200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0903", "991", "和田地区", "653200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0906", "991", "阿勒泰地区", "654300");
        toPoints.add(saveWlanBean);
        // 克孜勒苏州 0908A and 克州 0908 share 653000. Below them, 博尔塔拉州 0909A and 博乐 0909 share 652700.
        saveWlanBean = new WlanDbBean("0908A", "991", "克孜勒苏州", "653000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0908", "991", "克州", "653000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0909A", "991", "博尔塔拉州", "652700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0909", "991", "博乐", "652700");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0990", "991", "克拉玛依", "650200");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0992", "991", "奎屯", "654000");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0993", "991", "石河子", "659001");
        toPoints.add(saveWlanBean);
        // Not every A entry shares its value with the plain code. 五家渠 (659004), 阿拉尔 (659002) and
        // 图木舒克 (659003) each have their own, unlike 巴音郭楞州 and 库尔勒, which share 652800.
        saveWlanBean = new WlanDbBean("0994A", "991", "五家渠", "659004");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0994", "991", "昌吉州", "652300");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0995", "991", "吐鲁番地区", "652100");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0996A", "991", "巴音郭楞州", "652800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0996", "991", "库尔勒", "652800");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0997A", "991", "阿拉尔", "659002");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0997", "991", "阿克苏地区", "652900");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0998A", "991", "图木舒克", "659003");
        toPoints.add(saveWlanBean);
        saveWlanBean = new WlanDbBean("0998", "991", "喀什地区", "653100");
        toPoints.add(saveWlanBean);
        // 伊犁州 0999 carries 654000, the same value as 奎屯 0992.
        saveWlanBean = new WlanDbBean("0999", "991", "伊犁州", "654000");
        toPoints.add(saveWlanBean);

        // Returns the 390 entries. checkWlanTableData compares this size with the stored row
        // count, so adding or removing any line, even a repeated 0898A row, decides whether a
        // filled table is rebuilt.
        return toPoints;
    }
}
