/*
 * Holds one classification record: a long id and string id, name, icon and detail fields, each
 * read and written only through its getter and setter. Nothing is checked or derived, so id starts
 * at 0 and the strings start at null.
 */
package com.quaterix.mylife.bean;

public class Classification {
	private long id;
	private String lifeid;
	private String lifename;
	private String lifeicon;
	private String lifedetail;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getLifeid() {
		return lifeid;
	}

	public void setLifeid(String lifeid) {
		this.lifeid = lifeid;
	}

	public String getLifename() {
		return lifename;
	}

	public void setLifename(String lifename) {
		this.lifename = lifename;
	}

	public String getLifeicon() {
		return lifeicon;
	}

	public void setLifeicon(String lifeicon) {
		this.lifeicon = lifeicon;
	}

	public String getLifedetail() {
		return lifedetail;
	}

	public void setLifedetail(String lifedetail) {
		this.lifedetail = lifedetail;
	}

}
