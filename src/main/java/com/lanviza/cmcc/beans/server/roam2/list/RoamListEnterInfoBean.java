/*
 * Adds no fields of its own. It only extends ResponseBean and fixes the serialVersionUID.
 */
package com.lanviza.cmcc.beans.server.roam2.list;

import com.lanviza.cmcc.beans.ResponseBean;

public class RoamListEnterInfoBean extends ResponseBean
{
	
      private static final long serialVersionUID = 1L;
      
     
       
}
