/*
 * Plain holder for the details of one service point: name, address, opening hours, type, brand
 * info, one contact number and an array of hotlines. It does not implement Serializable and
 * declares no serialVersionUID.
 */
package com.lanviza.cmcc.beans.server.salepoint;

public class SalePointDetalDataRes  {

    /**
     * 服务点名称
     */
    private String svcName = null;
    /**
     * 服务点地址
     */
    private String svcAddr = null;
    /**
     * 营业时间
     */
    private String shopHours = null;
    /**
     * 服务点类型
     */
    private String  svcType = null;
    /**
     * 代理品牌信息
     */
    private String brandInfo = null;
    /**
     * 联系电话
     */
    private String svcHotline = null;
    /**
     *  宽带安装服务热线
     */
    private String[] hotline = null;

    
    public String getSvcName() {
        return svcName;
    }
    public void setSvcName(String svcName) {
        this.svcName = svcName;
    }
    public String getSvcAddr() {
        return svcAddr;
    }
    public void setSvcAddr(String svcAddr) {
        this.svcAddr = svcAddr;
    }
    public String getShopHours() {
        return shopHours;
    }
    public void setShopHours(String shopHours) {
        this.shopHours = shopHours;
    }
    public String getSvcType() {
        return svcType;
    }
    public void setSvcType(String svcType) {
        this.svcType = svcType;
    }
    public String getBrandInfo() {
        return brandInfo;
    }
    public void setBrandInfo(String brandInfo) {
        this.brandInfo = brandInfo;
    }
    /**
     * svcHotline holds a single string while hotline holds several numbers; the two are set
     * independently and nothing keeps them in step.
     */
    public String getSvcHotline() {
        return svcHotline;
    }
    public void setSvcHotline(String svcHotline) {
        this.svcHotline = svcHotline;
    }
    /**
     * Returns the stored array itself, not a copy, so writing into the returned array changes this
     * bean's hotlines.
     */
    public String[] getHotline() {
        return hotline;
    }
    /**
     * Keeps the caller's array reference; changing that array afterwards also changes what
     * getHotline returns.
     */
    public void setHotline(String[] hotline) {
        this.hotline = hotline;
    }

}
