/*
 * Base class for models, holding the Android Context that subclasses assign in their constructors.
 */
package com.lanviza.cmcc.model;

import android.content.Context;

public class BaseModel {
    public Context mContext = null;
}
