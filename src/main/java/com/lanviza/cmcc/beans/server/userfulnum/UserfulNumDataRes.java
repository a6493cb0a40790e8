/*
 * Holds a list of UserfulNumRes entries together with an int total count.
 */
package com.lanviza.cmcc.beans.server.userfulnum;

import java.io.Serializable;
import java.util.List;

public class UserfulNumDataRes implements Serializable  {

    /**
     * totalCount is set on its own and starts at 0; it is not computed from the size of tel.
     */
    private int totalCount;
    private List<UserfulNumRes> tel = null;
    public List<UserfulNumRes> getTel() {
        return tel;
    }
    public void setTel(List<UserfulNumRes> tel) {
        this.tel = tel;
    }
    public int getTotalCount() {
        return totalCount;
    }
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
