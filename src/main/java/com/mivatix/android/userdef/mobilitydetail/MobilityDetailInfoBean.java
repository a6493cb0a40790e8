/*
 * Query input for one product's detail: a product id, a type value and a region code, added to
 * NormalEnterInfoBean's fields.
 */
package com.mivatix.android.userdef.mobilitydetail;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class MobilityDetailInfoBean extends NormalEnterInfoBean{

    private static final long serialVersionUID = 1L;
    
    /**
     * 产品ID
     */
    private String productid =null;
    
    /**
     * 类型
     */
    private String sechtype =null;
    
    /**
     * 区域ID
     */
    private String proCode =null;
    
    public String getProCode()
    {
        return proCode;
    }

    public String getProductid()
    {
        return productid;
    }

    /**
     * The accessor pair spells the name sechType while the field is sechtype. Introspection
     * therefore sees a property called sechType, while field-based access sees sechtype.
     */
    public String getSechType()
    {
        return sechtype;
    }

    public void setProCode(String proCode)
    {
        this.proCode = proCode;
    }

    public void setProductid(String productid)
    {
        this.productid = productid;
    }

    public void setSechType(String sechType)
    {
        this.sechtype = sechType;
    }
}
