/*
 * Seven public String fields, read and written directly, with no methods.
 */
package com.quaterix.mylife.bean;

public class MyMessage {

	public String newsid;
	public String newstype;
	public String newstitle;
	public String description;
	public String time;
	public String shopid;
	public String shopimg;
}
