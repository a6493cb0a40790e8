/*
 * Top level of the hotspot query result: a description string, a total count and a list of
 * IntalHotPointArrayRes areas. Each area holds its own IntalHotPointItem list.
 */
package com.lanviza.cmcc.beans.server.intalhotpoint;

import java.io.Serializable;
import java.util.List;

/**
 * 功能:热点查询 
 */
public class IntalHotPointData implements Serializable
{
    /** 
     * 热点查询描述
     */
    private String roamHints = null;
    
    /** 
     * 热点总数
     */
    private int totalCount;
    
    
    /**
     * 热点列表
     */
    private List<IntalHotPointArrayRes> romList = null;


    public String getRoamHints()
    {
        return roamHints;
    }


    
    public void setRoamHints(String roamHints)
    {
        this.roamHints = roamHints;
    }


    public List<IntalHotPointArrayRes> getRomList()
    {
        return romList;
    }


    
    public void setRomList(List<IntalHotPointArrayRes> romList)
    {
        this.romList = romList;
    }


    
    /**
     * totalCount is set on its own and is not derived from romList, so it can disagree with the
     * list sizes. It is 0 when never set, while the object fields default to null.
     */
    public int getTotalCount()
    {
        return totalCount;
    }


    
    public void setTotalCount(int totalCount)
    {
        this.totalCount = totalCount;
    }
    
    
    
}
