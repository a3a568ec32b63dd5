/*
 * Holds nine string values, each with a getter that returns the field and a setter that overwrites
 * it as given, with no checks, so null is stored like any other value.
 */
package com.cy.garbagecleanup.logic;

public class HardinfoBean{
	/**
	 * Every field starts as null and changes only through its setter.
	 */
	private String system_version;
	private String IMEI;
	private String cc_nb;
	private String znc;
	private String cc_wb;
	private String sxt_hz;
	private String sxt_qz;
	private String zpcc;
	private String cpu_pl;
	public String getCpu_pl() {
		return cpu_pl;
	}
	public void setCpu_pl(String cpu_pl) {
		this.cpu_pl = cpu_pl;
	}
	public String getZnc() {
		return znc;
	}
	public void setZnc(String znc) {
		this.znc = znc;
	}
	public String getZpcc() {
		return zpcc;
	}
	public void setZpcc(String zpcc) {
		this.zpcc = zpcc;
	}
	public String getSxt_qz() {
		return sxt_qz;
	}
	public void setSxt_qz(String sxt_qz) {
		this.sxt_qz = sxt_qz;
	}
	public String getSxt_hz() {
		return sxt_hz;
	}
	public void setSxt_hz(String sxt_hz) {
		this.sxt_hz = sxt_hz;
	}
	public String getCc_nb() {
		return cc_nb;
	}
	public void setCc_nb(String cc_nb) {
		this.cc_nb = cc_nb;
	}
	public String getCc_wb() {
		return cc_wb;
	}
	public void setCc_wb(String cc_wb) {
		this.cc_wb = cc_wb;
	}

	public String getSystem_version() {
		return system_version;
	}
	public void setSystem_version(String system_version) {
		this.system_version = system_version;
	}
	public String getIMEI() {
		return IMEI;
	}
	/**
	 * The parameter differs from the field only in case, so the plain assignment writes the field
	 * without needing this.
	 */
	public void setIMEI(String iMEI) {
		IMEI = iMEI;
	}

}
