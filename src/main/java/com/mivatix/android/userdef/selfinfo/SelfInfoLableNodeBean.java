/*
 * Serializable holder for one label entry made of three strings (an index, a modification flag and
 * a value), each null until its setter runs.
 */
package com.mivatix.android.userdef.selfinfo;

import java.io.Serializable;

public class SelfInfoLableNodeBean implements Serializable
{
    private static final long serialVersionUID = 6474263870494964337L;
    
    private String index;//	标签标识
    /**
     * Read and written through getModifFlag and setModifFlag, whose spelling differs from this
     * field's name.
     */
    private String modifflag;//修改标志
    private String value;//	标签值
    
  
    
    public String getIndex()
    {
        return index;
    }
    public String getModifFlag()
    {
        return modifflag;
    }
    public String getValue()
    {
        return value;
    }
    public void setIndex(String index)
    {
        this.index = index;
    }
    public void setModifFlag(String modif)
    {
        this.modifflag = modif;
    }
    public void setValue(String value)
    {
        this.value = value;
    }
    
}
