/*
 * Response holder pairing one flag path string with a list of RoamNationalFlagItem entries. Both
 * start null, and the setters keep the caller's references.
 */
package com.lanviza.cmcc.beans.server.roam.nationalflag;

import java.io.Serializable;
import java.util.List;

/**
 * 功能:国家旗帜响应Bean
 */
public class RoamNationalFlagResBean implements Serializable
{

    /** 
     * 旗帜路径
     */
    private String flagPath = null;
    
    /** 
     * 国家信息列表
     */
    private List<RoamNationalFlagItem> cnm = null;
    
    public String getFlagPath()
    {
        return flagPath;
    }
    
    public void setFlagPath(String flagPath)
    {
        this.flagPath = flagPath;
    }

    
    /**
     * Returns the stored list itself, so a caller that modifies it changes this bean's contents.
     */
    public List<RoamNationalFlagItem> getCnm()
    {
        return cnm;
    }

    
    public void setCnm(List<RoamNationalFlagItem> cnm)
    {
        this.cnm = cnm;
    }

    
    
}
