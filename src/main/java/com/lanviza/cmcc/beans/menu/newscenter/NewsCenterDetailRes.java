/*
 * Serializable holder for three String values, read and written only through plain getters and
 * setters.
 */
package com.lanviza.cmcc.beans.menu.newscenter;

import java.io.Serializable;

public class NewsCenterDetailRes implements Serializable {

    /**
     * No field is initialised, so each stays null until its setter runs, and the getters can
     * return null.
     */
    private String infoId;
    private String infoImagDir;
    private String infoIntroduct;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoIntroduct() {
        return infoIntroduct;
    }

    public void setInfoIntroduct(String infoIntroduct) {
        this.infoIntroduct = infoIntroduct;
    }

    public String getInfoImagDir() {
        return infoImagDir;
    }

    public void setInfoImagDir(String infoImagDir) {
        this.infoImagDir = infoImagDir;
    }

}
