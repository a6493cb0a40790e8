/*
 * Result bean extending NormalRetDataBean that holds eleven string fields about a user, such as
 * name, province and city, brand and an unread count. Each field starts null and has one getter
 * and one setter that store and return the value unchanged, with no parsing or checks.
 */
package com.mivatix.android.userdef.singlesignon;

import com.mivatix.android.userdef.NormalRetDataBean;

public class SingleSignOnRetDataBean extends NormalRetDataBean
{  
    
    private static final long serialVersionUID = 8890484569622151384L;
   
    private String username = null;//用户姓名
    private String phone_detailed_flag = null;
    /**
     * Code form of the province; province_name holds its display name, and the two are set
     * separately, so nothing in this bean keeps them consistent.
     */
    private String provinceid = null;//省份编码
    private String userlocalid = null;
    private String areacode = null;//区域编码
    private String brand = null;	//品牌名称
    private String individuationFlag = null;//是否进行定制
    /**
     * Query time is kept as a string; no date parsing happens here, so its format is whatever the
     * setter received.
     */
    private String querydate = null;//查询时间
    private String province_name = null;//省份名称
    private String city_name = null; //用户地市名称
    /**
     * The unread count is a string, so callers needing a number must parse it and handle null or
     * non-numeric text.
     */
    private String unreadcount =null;

    public String getPhone_detailed_flag()
    {
        return phone_detailed_flag;
    }

    public String getProvinceid()
    {
        return provinceid;
    }

    public String getAreacode()
    {
        return areacode;
    }


    public String getQuerydate()
    {
        return querydate;
    }

    public String getCity_name()
    {
        return city_name;
    }


    public String getBrand()
    {
        return brand;
    }

    public String getIndividuationFlag()
    {
        return individuationFlag;
    }


    public void setPhone_detailed_flag(String phone_type)
    {
        this.phone_detailed_flag = phone_type;
    }

    public void setProvinceid(String provinceid)
    {
        this.provinceid = provinceid;
    }

    public void setAreacode(String areacode)
    {
        this.areacode = areacode;
    }


    public void setQuerydate(String querydate)
    {
        this.querydate = querydate;
    }

    public void setCity_name(String city_name)
    {
        this.city_name = city_name;
    }



    public void setBrand(String brand)
    {
        this.brand = brand;
    }

    public void setIndividuationFlag(String individuationFlag)
    {
        this.individuationFlag = individuationFlag;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getProvince_name()
    {
        return province_name;
    }

    public void setProvince_name(String province_name)
    {
        this.province_name = province_name;
    }

    public String getUnreadcount()
    {
        return unreadcount;
    }

    public void setUnreadcount(String unreadcount)
    {
        this.unreadcount = unreadcount;
    }

    public String getUserlocalid()
    {
        return userlocalid;
    }

    public void setUserlocalid(String userlocalid)
    {
        this.userlocalid = userlocalid;
    }
    
    
}
