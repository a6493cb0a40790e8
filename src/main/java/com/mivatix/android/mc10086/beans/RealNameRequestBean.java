/*
 * Carries the fields of a real-name request as strings: city, mobile number, and the ID card's
 * name, number, type, photo type, address and end time. Every field is marked @Expose, so a Gson
 * instance set to skip unannotated fields still includes them. Gson's default naming uses field
 * names as JSON keys, so renaming a field changes the key. Nothing is checked or converted here,
 * and getters return whatever was set, including null.
 */
package com.mivatix.android.mc10086.beans;

import com.google.gson.annotations.Expose;

public class RealNameRequestBean {
    @Expose
    private String city;
    @Expose
    private String id_card_addr;
    @Expose
    private String id_card_endtime;
    @Expose
    private String id_card_name;
    /**
     * Held as a string, so leading zeros and any non-digit characters are kept exactly as given.
     */
    @Expose
    private String id_card_num;
    @Expose
    private String id_card_photo_type;
    @Expose
    private String id_card_type;
    @Expose
    private String mobile_no;

    public String getCity() {
        return this.city;
    }

    public String getId_card_addr() {
        return this.id_card_addr;
    }

    public String getId_card_endtime() {
        return this.id_card_endtime;
    }

    public String getId_card_name() {
        return this.id_card_name;
    }

    public String getId_card_num() {
        return this.id_card_num;
    }

    public String getId_card_photo_type() {
        return this.id_card_photo_type;
    }

    public String getId_card_type() {
        return this.id_card_type;
    }

    public String getMobile_no() {
        return this.mobile_no;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId_card_addr(String id_card_addr) {
        this.id_card_addr = id_card_addr;
    }

    public void setId_card_endtime(String id_card_endtime) {
        this.id_card_endtime = id_card_endtime;
    }

    public void setId_card_name(String id_card_name) {
        this.id_card_name = id_card_name;
    }

    public void setId_card_num(String id_card_num) {
        this.id_card_num = id_card_num;
    }

    public void setId_card_photo_type(String id_card_photo_type) {
        this.id_card_photo_type = id_card_photo_type;
    }

    public void setId_card_type(String id_card_type) {
        this.id_card_type = id_card_type;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }
}
