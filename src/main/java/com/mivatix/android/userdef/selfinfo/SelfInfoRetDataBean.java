/*
 * Result bean extending NormalRetDataBean with one field, a list of SelfInfoLableNodeBean entries.
 */
package com.mivatix.android.userdef.selfinfo;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class SelfInfoRetDataBean extends NormalRetDataBean
{

    private static final long serialVersionUID = 7004823198255926252L;
    
    
    /**
     * Null until setInfoLableList runs; the getter and setter pass the list reference itself, not
     * a copy.
     */
    private List<SelfInfoLableNodeBean> infoLableList;
    

    public List<SelfInfoLableNodeBean> getInfoLableList()
    {
        return infoLableList;
    }

    public void setInfoLableList(List<SelfInfoLableNodeBean> infoLableList)
    {
        this.infoLableList = infoLableList;
    }


}
