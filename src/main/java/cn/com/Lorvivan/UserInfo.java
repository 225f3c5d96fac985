/*
 * Holds one user's account and login data as plain fields with getters and setters, with no checks
 * or logic. Unlike AppInfo it does not implement Serializable. The int state and count fields read
 * as 0 until set, while the Date, String and Long fields read as null.
 */
package cn.com.Lorvivan;

import java.util.Date;

public class UserInfo {

	public String getimei() {
		return imei;
	}

	public void setimei(String _imei) {
		this.imei = _imei;
	}

	private String imei;

	public String getusername() {
		return username;
	}

	public void setusername(String _username) {
		this.username = _username;
	}

	private String username;

	public String getpwd() {
		return pwd;
	}

	public void setpwd(String _pwd) {
		this.pwd = _pwd;
	}

	private String pwd;

	public int getloginstate() {
		return loginstate;
	}

	public void setloginstate(int _loginstate) {
		this.loginstate = _loginstate;
	}

	private int loginstate;

	public int getloginedcount() {
		return loginedcount;
	}

	public void setloginedcount(int _loginedcount) {
		this.loginedcount = _loginedcount;
	}

	private int loginedcount;

	public int getlimitlogincount() {
		return limitlogincount;
	}

	/**
	 * This setter writes limitlogincount, the value returned by getlimitlogincount.
	 */
	public void setAppname(int _limitlogincount) {
		this.limitlogincount = _limitlogincount;
	}

	private int limitlogincount;

	public Date getlastlogintime() {
		return lastlogintime;
	}

	public void setlastlogintime(Date _lastlogintime) {
		this.lastlogintime = _lastlogintime;
	}

	private Date lastlogintime;

	public Date getlastexittime() {
		return lastexittime;
	}

	public void setlastexittime(Date _lastexittime) {
		this.lastexittime = _lastexittime;
	}

	private Date lastexittime;

	public String getpayname() {
		return payname;
	}

	public void setpayname(String _payname) {
		this.payname = _payname;
	}

	private String payname;

	public Long getpaycount() {
		return paycount;
	}

	public void setpaycount(Long _paycount) {
		this.paycount = _paycount;
	}

	private Long paycount;
}
