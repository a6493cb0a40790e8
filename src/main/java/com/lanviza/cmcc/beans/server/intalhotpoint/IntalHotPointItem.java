/*
 * Innermost level of the hotspot result: a pair of strings held in the cnList of
 * IntalHotPointArrayRes.
 */
package com.lanviza.cmcc.beans.server.intalhotpoint;

import java.io.Serializable;

/**
 * 功能:热点列表
 */
public class IntalHotPointItem implements Serializable
{
    /** 
     * 热点类型
     */
    private String roamType = null;
    
    /** 
     * 热点地址
     */
    private String roamDesc = null;


    
    /**
     * Both values are plain strings with no validation, and each stays null until its setter is
     * called.
     */
    public String getRoamType()
    {
        return roamType;
    }


    
    public void setRoamType(String roamType)
    {
        this.roamType = roamType;
    }


    
    public String getRoamDesc()
    {
        return roamDesc;
    }


    
    public void setRoamDesc(String roamDesc)
    {
        this.roamDesc = roamDesc;
    }
    
    
}
