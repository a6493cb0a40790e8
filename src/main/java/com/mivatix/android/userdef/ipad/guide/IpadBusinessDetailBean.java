/*
 * Serializable holder for one product's details in the guide package, with the same five string
 * fields and accessors as the business-package class of this name. BusinessIpadGuideRetInfoBean in
 * this package imports that other class, not this one.
 */
package com.mivatix.android.userdef.ipad.guide;

import java.io.Serializable;

public class IpadBusinessDetailBean implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * The accessors imply the property names productId, productPicUrl and productContent, while
     * these fields keep capitalised names, so mapping by property and mapping by field see
     * different keys.
     */
    private String ProductId = null;            // 产品编码
    private String ProductPicUrl = null;        // 图片URL
    private String ProductContent = null;       // 产品内容
    private String effct_mode = null;           // 生效方式
    private String price_info = null;           // 资费信息

    public String getEffct_mode() {
        return effct_mode;
    }

    public String getPrice_info() {
        return price_info;
    }

    public String getProductContent() {
        return ProductContent;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductPicUrl() {
        return ProductPicUrl;
    }

    public void setEffct_mode(String effct_mode) {
        this.effct_mode = effct_mode;
    }

    public void setPrice_info(String price_info) {
        this.price_info = price_info;
    }

    public void setProductContent(String productContent) {
        ProductContent = productContent;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setProductPicUrl(String productPicUrl) {
        ProductPicUrl = productPicUrl;
    }
}
