/*
 * Serializable class with no fields or methods beyond its serialVersionUID.
 */
package com.lanviza.cmcc.beans.server.statediffusehot;

import java.io.Serializable;

public class StatediffusehotFirstListBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
