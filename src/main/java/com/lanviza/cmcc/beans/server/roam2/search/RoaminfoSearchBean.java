/*
 * Holds one match of the roaming country search: the country ID, its name and its Chinese name,
 * all as strings. RoamSearchRetDataBean keeps a list of these matches.
 */
package com.lanviza.cmcc.beans.server.roam2.search;

import java.io.Serializable;

/**
 * 功能描述：返回信息内容
 */
public class RoaminfoSearchBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 返回的国家ID。说明：移动国家归属运营商的GSM网络所接入国家的国家eparchy_id
     */
    private String cnid = null;
    /**
     * 返回的国家名称
     */
    private String cnnm = null;
    /**
     * 返回的国家的中文名称，比如：香港，比如：泰国
     */
    private String cncnm = null;

    /**
     * The ID is kept as text, so a caller needing a number must parse it.
     */
    public String getCnid() {
        return cnid;
    }

    public void setCnid(String cnid) {
        this.cnid = cnid;
    }

    public String getCnnm() {
        return cnnm;
    }

    public void setCnnm(String cnnm) {
        this.cnnm = cnnm;
    }

    public String getCncnm() {
        return cncnm;
    }

    public void setCncnm(String cncnm) {
        this.cncnm = cncnm;
    }

}
