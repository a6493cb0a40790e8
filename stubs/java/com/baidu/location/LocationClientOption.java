/*
 * Stand-in for the Baidu Location SDK's LocationClientOption (outside SDK that no registry serves).
 */
package com.baidu.location;

public class LocationClientOption {

    String coorType;
    boolean needAddress;
    int scanSpan;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
