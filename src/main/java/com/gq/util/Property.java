/*
 * Describes one column of a generated class: its length, Java type name and field name, plus
 * derived capitalised forms. mpname supplies the getter and setter suffix, and mptype is the
 * capitalised type. The constructors, setPname and setPtype recompute these, while setMpname and
 * setMptype set them directly. Capitalising needs non-empty strings, so an empty name or type
 * throws StringIndexOutOfBoundsException.
 */
package com.gq.util;

public class Property {
	private int length;
	private String ptype;
	private String pname;
	private String pdesc;
	private String mpname;
	private String mptype;
	private String refClassName;//获得外建属性所引用的类名
	public Property(){
	}
	public Property(int length,String ptype,String pname){
		this.length=length;
		this.ptype=ptype;
		this.pname=pname;
		// "userName" becomes mpname "UserName", and type "int" becomes mptype "Int".
		String upn=pname.substring(0, 1).toUpperCase();
		this.mpname=upn+pname.substring(1);
		String upt=ptype.substring(0, 1).toUpperCase();
		this.mptype=upt+ptype.substring(1);
	}
	public Property(int length,String ptype,String pname,String pdesc){
		this.length=length;
		this.ptype=ptype;
		this.pname=pname;
		// An empty description falls back to the field name; a null description throws.
		this.pdesc=pdesc.equals("")?pname:pdesc;
		String upn=pname.substring(0, 1).toUpperCase();
		this.mpname=upn+pname.substring(1);
		String upt=ptype.substring(0, 1).toUpperCase();
		this.mptype=upt+ptype.substring(1);
	}
	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public String getPtype() {
		return ptype;
	}
	public void setPtype(String ptype) {
		this.ptype=ptype;
		// Keeping mptype in step means the int-to-Integer rewrite in CodeUtil updates both forms.
		String upt=ptype.substring(0, 1).toUpperCase();
		this.mptype=upt+ptype.substring(1);
	}
	public String getPname() {
		return pname;
	}
	public void setPname(String pname) {
		this.pname=pname;
		//取得属性名的get与set方法的名字
		String up=pname.substring(0, 1).toUpperCase();
		this.mpname=up+pname.substring(1);
	}
	public String getPdesc() {
		return pdesc;
	}
	public void setPdesc(String pdesc) {
		this.pdesc=pdesc;
	}
	public String getMpname() {
		return mpname;
	}
	public void setMpname(String mpname) {
		this.mpname = mpname;
	}
	public String getMptype() {
		return mptype;
	}
	public void setMptype(String mptype) {
		this.mptype = mptype;
	}
	public String getRefClassName() {
		return refClassName;
	}
	public void setRefClassName(String refClassName) {
		this.refClassName = refClassName;
	}

}
