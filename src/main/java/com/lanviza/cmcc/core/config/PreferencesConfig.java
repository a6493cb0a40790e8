/*
 * Declares fourteen string constants, each equal to its own field name; the push, month and night
 * switches each have a Last_ counterpart.
 */
package com.lanviza.cmcc.core.config;

public class PreferencesConfig {


    public static final String FIRSTTIME = "FIRSTTIME";
    public static final String NEXTTIME = "NEXTTIME";
    public static final String DOWNLOADOVER = "DOWNLOADOVER";
    public static final String PROGRESS_RATE = "PROGRESS_RATE";
    public static final String SHERDCYCLE = "SHERDCYCLE";
    public static final String PUSHIDS = "PUSHIDS";
    public static final String PUSH_CID = "PUSH_CID";
    /**
     * AppConfig has separate int fields named PUSHSWITCH, MONTHSWITCH and NIGHTSWITCH.
     */
    public static final String PUSHSWITCH = "PUSHSWITCH";
    public static final String Last_PUSHSWITCH = "Last_PUSHSWITCH";
    public static final String MONTHSWITCH = "MONTHSWITCH";
    public static final String Last_MONTHSWITCH = "Last_MONTHSWITCH";
    public static final String NIGHTSWITCH = "NIGHTSWITCH";
    public static final String Last_NIGHTSWITCH = "Last_NIGHTSWITCH";
    public static final String PUSH_ENABLE = "PUSH_ENABLE";

}
