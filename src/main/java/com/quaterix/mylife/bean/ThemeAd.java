/*
 * Public fields: an int zt_id and three strings, with no methods.
 */
package com.quaterix.mylife.bean;

public class ThemeAd {

	public int zt_id;
	public String zt_name;
	public String zt_s_img;
	public String zt_m_img;

}
