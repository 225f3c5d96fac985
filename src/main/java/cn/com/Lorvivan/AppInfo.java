/*
 * Holds one app listing as private fields with paired getters and setters, and does nothing beyond
 * storing values. It is Serializable so an instance can be written out whole, except for the icon
 * bitmap, which is transient. The search screen fills only the name and download URL from each
 * JSON record, so the other fields stay null or 0 there.
 */
package cn.com.Lorvivan;

import android.graphics.Bitmap;

import java.io.Serializable;

public class AppInfo implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * A numeric time kept apart from the text form in time; the two are set independently and
	 * nothing here keeps them in step.
	 */
	private long longTime;

	public long getLongTime() {
		return longTime;
	}

	public void setLongTime(long _time) {
		this.longTime = _time;
	}

	private String time;

	public String getTime() {
		return time;
	}

	public void setTime(String _time) {
		this.time = _time;
	}

	/**
	 * Transient because Bitmap is not Serializable; after deserialization this field is null and
	 * the image has to be set again.
	 */
	private transient Bitmap map;

	public Bitmap getBitmap() {
		return map;
	}

	public void setBitmap(Bitmap _map) {
		this.map = _map;
	}

	private String appname;

	public String getAppname() {
		return appname;
	}

	public void setAppname(String name) {
		this.appname = name;
	}

	public String getappvideourl() {
		return videourl;
	}

	public void setappvideourl(String _videourlurl) {
		this.videourl = _videourlurl;
	}

	private String videourl;

	public String getappimageurl() {
		return appimageurl;
	}

	public void setappimageurl(String _appimageurl) {
		this.appimageurl = _appimageurl;
	}

	private String appimageurl;

	public String getappdetail() {
		return appdetail;
	}

	public void setappdetail(String _appdetail) {
		this.appdetail = _appdetail;
	}

	private String appdetail;

	public Long getappsearchid() {
		return appsearchid;
	}

	public void setappsearchid(Long _appsearchid) {
		this.appsearchid = _appsearchid;
	}

	/**
	 * Boxed Long, so it is null until set, and unboxing it into a long then throws a
	 * NullPointerException.
	 */
	private Long appsearchid;

	public String getappdownurl() {
		return appdownurl;
	}

	public void setappdownurl(String _appdownurl) {
		this.appdownurl = _appdownurl;
	}

	private String appdownurl;

	public String getappversion() {
		return appversion;
	}

	public void setappversion(String _appversion) {
		this.appversion = _appversion;
	}

	private String appversion;

	public String getappauthor() {
		return appauthor;
	}

	public void setappauthor(String _appauthor) {
		this.appauthor = _appauthor;
	}

	private String appauthor;

	public String getappsize() {
		return appsize;
	}

	public void setappsize(String _appsize) {
		this.appsize = _appsize;
	}

	private String appsize;

	public String getapplargeimage() {
		return applargeimage;
	}

	public void setapplargeimage(String _applargeimage) {
		this.applargeimage = _applargeimage;
	}

	private String applargeimage;

	public String getapptype() {
		return apptype;
	}

	public void setapptype(String _apptype) {
		this.apptype = _apptype;
	}

	private String apptype;
}
