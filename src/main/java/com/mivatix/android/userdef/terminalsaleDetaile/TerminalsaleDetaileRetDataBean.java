/*
 * Holds a terminal product detail result as six separate strings. Each string starts null and
 * changes only through its own setter. No getter or setter checks, converts or trims a value.
 */
package com.mivatix.android.userdef.terminalsaleDetaile;

import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 终端商品详情
 */
public class TerminalsaleDetaileRetDataBean extends NormalRetDataBean
{
	private static final long serialVersionUID = 1L;
	/**
	 * A getter called before its matching setter returns null, so callers must handle a missing
	 * value for every field here.
	 */
	private String name = null; 
    private String time = null;    
    private String addr = null;  
    private String hotl = null;
    private String scty = null;   
    private String bdnm = null; 
	
	public String getAddr() {
		return addr;
	}
	public String getBdnm() {
		return bdnm;
	}
	public String getHotl() {
		return hotl;
	}
	public String getName() {
		return name;
	}
	public String getScty() {
		return scty;
	}
	public String getTime() {
		return time;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public void setBdnm(String bdnm) {
		this.bdnm = bdnm;
	}
	public void setHotl(String hotl) {
		this.hotl = hotl;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setScty(String scty) {
		this.scty = scty;
	}
	public void setTime(String time) {
		this.time = time;
	}

}
