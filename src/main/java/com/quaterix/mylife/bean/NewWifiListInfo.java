/*
 * Mutable record with string name, code-type, link-speed and location fields and int level, lock,
 * chosen, logo and unlock fields. Each field has one getter and one setter that store and return
 * the value unchanged, with no validation or derived values.
 */
package com.quaterix.mylife.bean;

public class NewWifiListInfo {

	// WIFI列表信息属性
	private String newWifiListName;// WIFI列表名称
	private int newWifiListLevel;// 信号强度等级
	/**
	 * The flag and level fields are plain ints with no range check; whatever a caller stores is
	 * returned as is, and an unset one reads 0.
	 */
	private int newWifiLockType;// 是否加锁
	private String newWifiCodeType;// 认证方式
	private String newWifiLinkSpeed;// 正常链接所需密码
	private int newWifiIsChoose;// 是否选择
	/**
	 * These last three fields start with a capital letter, so their setters assign them without
	 * this; the parameter names differ in case and do not shadow them.
	 */
	private int NewWifiIsLogo;// 是否是官方WIFI
	private int NewWifiIsCanUnlock;// WIFI是否可解锁
	private String NewWifiLocation;// 店铺位置

	public String getNewWifiListName() {
		return newWifiListName;
	}

	public void setNewWifiListName(String newWifiListName) {
		this.newWifiListName = newWifiListName;
	}

	public int getNewWifiListLevel() {
		return newWifiListLevel;
	}

	public void setNewWifiListLevel(int newWifiListLevel) {
		this.newWifiListLevel = newWifiListLevel;
	}

	public int getNewWifiLockType() {
		return newWifiLockType;
	}

	public void setNewWifiLockType(int newWifiLockType) {
		this.newWifiLockType = newWifiLockType;
	}

	public String getNewWifiCodeType() {
		return newWifiCodeType;
	}

	public void setNewWifiCodeType(String newWifiCodeType) {
		this.newWifiCodeType = newWifiCodeType;
	}

	public String getNewWifiLinkSpeed() {
		return newWifiLinkSpeed;
	}

	public void setNewWifiLinkSpeed(String newWifiLinkSpeed) {
		this.newWifiLinkSpeed = newWifiLinkSpeed;
	}

	public int getNewWifiIsChoose() {
		return newWifiIsChoose;
	}

	public void setNewWifiIsChoose(int newWifiIsChoose) {
		this.newWifiIsChoose = newWifiIsChoose;
	}

	public int getNewWifiIsLogo() {
		return NewWifiIsLogo;
	}

	public void setNewWifiIsLogo(int newWifiIsLogo) {
		NewWifiIsLogo = newWifiIsLogo;
	}

	public int getNewWifiIsCanUnlock() {
		return NewWifiIsCanUnlock;
	}

	public void setNewWifiIsCanUnlock(int newWifiIsCanUnlock) {
		NewWifiIsCanUnlock = newWifiIsCanUnlock;
	}

	public String getNewWifiLocation() {
		return NewWifiLocation;
	}

	public void setNewWifiLocation(String newWifiLocation) {
		NewWifiLocation = newWifiLocation;
	}

}
