/*
 * Serializable class with no fields, only a fixed serialVersionUID.
 */
package com.mivatix.android.userdef.statediffusehot;

import java.io.Serializable;

public class StatediffusehotFirstListBean implements Serializable
{
    private static final long serialVersionUID = 1L;
}
