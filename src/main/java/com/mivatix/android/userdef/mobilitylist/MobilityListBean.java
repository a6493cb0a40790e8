/*
 * Describes one product entry in a list reply: id, name, tag, new-product flag, image address,
 * online date and a read state. MobilityRetDataBean holds a list of these. Each value is stored
 * and returned as the raw string set on it, with no parsing of the date or the flag.
 */
package com.mivatix.android.userdef.mobilitylist;

import java.io.Serializable;

public class MobilityListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 产品编号
     */
    private String productid = null;

    /**
     * 产品名字
     */
    private String productname = null;

    /**
     * 产品标签
     */
    private String producttag = null;

    /**
     * 新品标志
     */
    private String product_flag = null;

    /**
     * 图片地址
     */
    private String product_imgurl = null;

    /**
     * 产品上线日期
     */
    private String online_date = null;
    /**
     * 读取状态
     */
    private String readState;
    public String getOnline_date() {
        return online_date;
    }

    public String getProduct_flag() {
        return product_flag;
    }

    public String getProduct_imgurl() {
        return product_imgurl;
    }

    public String getProductid() {
        return productid;
    }

    public String getProductname() {
        return productname;
    }

    public String getProducttag() {
        return producttag;
    }

    /**
     * Unlike the other fields, readState has no initializer. As an object field it still starts as
     * null, so an entry built without setReadState reports null.
     */
    public String getReadState() {
        return readState;
    }

    public void setOnline_date(String online_date) {
        this.online_date = online_date;
    }

    public void setProduct_flag(String product_flag) {
        this.product_flag = product_flag;
    }

    /**
     * The address is stored as given, with no check that it is well formed.
     */
    public void setProduct_imgurl(String product_imgurl) {
        this.product_imgurl = product_imgurl;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setProducttag(String producttag) {
        this.producttag = producttag;
    }

    public void setReadState(String readState) {
        this.readState = readState;
    }

}
