/*
 * Public fields: three strings and three int counts, with no logic.
 */
package com.quaterix.mylife.bean;

/***
 * 团购实体类
 *
 */
public class TuangoBean {
	public String title;
	public String s_image_url;
	public String deal_h5_url;
	public int current_price;
	public int list_price;
	public int purchase_count;
}
