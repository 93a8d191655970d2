/*
 * Six public String fields, with price and distance also kept as text.
 */
package com.quaterix.mylife.bean;

public class ShopLove {

	public String shopid;
	public String imgurl;
	public String shopname;
	public String info;
	public String distance;
	public String price;
}
