/*
 * Serializable type with no fields or methods; instances carry no data.
 */
package com.lanviza.cmcc.beans.home.unsubscribebusiness;

import java.io.Serializable;

public class UnsubscribeResBean implements Serializable {

}
