/*
 * Tariff lookup response: a few per-country strings plus the roam list of RoamTariffItemBean, with
 * one entry per operator. All fields start null, and the setters keep values and references as
 * given.
 */
package com.lanviza.cmcc.beans.server.roam.tariff;

import java.io.Serializable;
import java.util.List;

/**
 * 功能:   漫游资费政策信息响应Bean
 */
public class RoamTariffResBean implements Serializable
{
    // 国际编码
    private String countryCode = null;
    
    /**
     * preFix, befroDep and aftrAriv are plain strings that are stored and returned unchanged, with
     * no formatting applied here.
     */
    private String preFix = null;
    
    private String befroDep = null;
    
    private String aftrAriv = null;
    
    private List<RoamTariffItemBean> roam = null;

    public String getCountryCode()
    {
        return countryCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public String getPreFix()
    {
        return preFix;
    }

    public void setPreFix(String preFix)
    {
        this.preFix = preFix;
    }

    public String getBefroDep()
    {
        return befroDep;
    }

    public void setBefroDep(String befroDep)
    {
        this.befroDep = befroDep;
    }

    public String getAftrAriv()
    {
        return aftrAriv;
    }

    public void setAftrAriv(String aftrAriv)
    {
        this.aftrAriv = aftrAriv;
    }

    /**
     * Returns the same list instance passed to setRoam, or null if none was set.
     */
    public List<RoamTariffItemBean> getRoam()
    {
        return roam;
    }

    public void setRoam(List<RoamTariffItemBean> roam)
    {
        this.roam = roam;
    }
    
}
