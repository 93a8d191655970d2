/*
 * Mutable record with string title, name, signal and code-type fields and int chosen, code, canUse
 * and level fields; every getter returns exactly what its setter stored. Signal strength is kept
 * twice, as text in signal_intensity and as an int in wifi_level, and this class does not keep the
 * two in step.
 */
package com.quaterix.mylife.bean;

public class WifiListInfo {

	// WIFI列表信息属性
	private String wifi_title_name;// WIFI分类名称
	private String wifi_list_name;// WIFI列表名称
	private String signal_intensity;// 信号强度
	private String wifi_codeType;// 认证方式
	private int wifi_chose;// 是否选择

	private int wifi_code;// 正常链接所需密码强度
	private int wifi_canUse;// 是否可使用
	/**
	 * The int fields read 0 until set, so a caller cannot tell an unset value from a stored 0.
	 */
	private int wifi_level;// 信号强度等级

	public String getWifi_codeType() {
		return wifi_codeType;
	}

	public void setWifi_codeType(String wifi_codeType) {
		this.wifi_codeType = wifi_codeType;
	}

	public int getWifi_level() {
		return wifi_level;
	}

	public void setWifi_level(int wifi_level) {
		this.wifi_level = wifi_level;
	}

	public int getWifi_canUse() {
		return wifi_canUse;
	}

	public void setWifi_canUse(int wifi_canUse) {
		this.wifi_canUse = wifi_canUse;
	}

	public int getWifi_code() {
		return wifi_code;
	}

	public void setWifi_code(int wifi_code) {
		this.wifi_code = wifi_code;
	}

	public String getSignal_intensity() {
		return signal_intensity;
	}

	public void setSignal_intensity(String signal_intensity) {
		this.signal_intensity = signal_intensity;
	}

	public String getWifi_list_name() {
		return wifi_list_name;
	}

	public void setWifi_list_name(String wifi_list_name) {
		this.wifi_list_name = wifi_list_name;
	}

	public String getWifi_title_name() {
		return wifi_title_name;
	}

	public void setWifi_title_name(String wifi_title_name) {
		this.wifi_title_name = wifi_title_name;
	}

	public int getWifi_chose() {
		return wifi_chose;
	}

	public void setWifi_chose(int wifi_chose) {
		this.wifi_chose = wifi_chose;
	}

}
