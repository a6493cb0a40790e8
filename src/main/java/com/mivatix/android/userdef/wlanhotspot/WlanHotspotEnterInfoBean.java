/*
 * Input bean for a wireless hotspot query, holding a keyword, a page, a position, a map type and a
 * unit as plain strings. Every field starts null and changes only through its setter. No parsing
 * or validation happens here, so callers must supply values in whatever text format the consumer
 * of this bean expects.
 */
package com.mivatix.android.userdef.wlanhotspot;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * 无线热点的入力信息List
 */
public class WlanHotspotEnterInfoBean extends NormalEnterInfoBean {

    private static final long serialVersionUID     = 1L;
    
    private String  keyWord                        = null;
    /**
     * The page number is kept as a string, and nothing here checks that it is numeric.
     */
    private String  currentPage                    = null;
    /**
     * Coordinates stay as text, so the precision of the supplied string is kept exactly as
     * written.
     */
    private String  longitude                      = null;
    private String  latitude                       = null;
    private String  mapType                        = null;
    private String  unit                           = null;
    
    
    public String getCurrentPage() {
        return currentPage;
    }
    
    public String getKeyWord() {
        return keyWord;
    }
    
    public String getLatitude() {
        return latitude;
    }
    
    public String getLongitude() {
        return longitude;
    }
    
    public String getMapType() {
        return mapType;
    }
    
    public String getUnit() {
        return unit;
    }
    
    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }
    
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
    
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    
    public void setMapType(String mapType) {
        this.mapType = mapType;
    }
    
    public void setUnit(String unit) {
        this.unit = unit;
    }
    
}
