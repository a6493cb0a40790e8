/*
 * Request holder for the tariff lookup, carrying one country id string that stays null until
 * setCountryId is called.
 */
package com.lanviza.cmcc.beans.server.roam.tariff;

import java.io.Serializable;

/**
 * 功能:   漫游资费政策信息请求Bean
 */
public class RoamTariffReqBean implements Serializable
{

    /** 国家Id */
    private String countryId = null;

    public String getCountryId()
    {
        return countryId;
    }

    public void setCountryId(String countryId)
    {
        this.countryId = countryId;
    }
    
}
