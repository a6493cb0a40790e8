/*
 * Holds a product detail reply as strings: id, detail text, image name, price info, a feature
 * description and its link. The fields have no initializer but still start as null. Their
 * underscored names carry over unchanged into the property names the accessors expose.
 */
package com.mivatix.android.userdef.mobilitydetail;

import com.mivatix.android.userdef.NormalRetDataBean;

public class MobilityDetailRetDataBean extends NormalRetDataBean{
    
    private static final long serialVersionUID = 1L;
    
    /**
     * 产品ID
     */
    private String productid ;
    
    /**
     * 产品详情内容
     */
    private String productcontent  ;
    
    /**
     * 产品图片名称
     */
    private String productimgname ;
    /**
     * 资费信息
     */
    private String price_info;
    
    /**
     * 产品特色描述
     */
    private String effct_mode ;
    /**
     * 产品特色描述链接
     */
    private String url_address ;
    
    /**
     * No setter checks or trims its input, and every value is returned exactly as stored,
     * including null or empty.
     */
    public String getEffct_mode()
    {
        return effct_mode;
    }
    public String getPrice_info()
    {
        return price_info;
    }
    public String getProductcontent()
    {
        return productcontent;
    }
    public String getProductid()
    {
        return productid;
    }
    public String getProductimgname()
    {
        return productimgname;
    }
    public String getUrl_address()
    {
        return url_address;
    }
    public void setEffct_mode(String effct_mode)
    {
        this.effct_mode = effct_mode;
    }
    public void setPrice_info(String price_info)
    {
        this.price_info = price_info;
    }
    public void setProductcontent(String productcontent)
    {
        this.productcontent = productcontent;
    }
    public void setProductid(String productid)
    {
        this.productid = productid;
    }
    public void setProductimgname(String productimgname)
    {
        this.productimgname = productimgname;
    }
    /**
     * url_address is kept as the raw string given, and nothing in this class parses it into a
     * link.
     */
    public void setUrl_address(String url_address)
    {
        this.url_address = url_address;
    }

    
}
