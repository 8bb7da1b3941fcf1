package com.gq.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * JSP pages for the servlets that CodeServletUtil writes: each form and link uses the servlet URLs
 * (path + classObject + Save, Update, ById, Delete, All) and the parameter names the servlets read.
 */
public class CodeJspUtil {

	/**
	 * 生成起始页 index.jsp, a link per class to its main.jsp
	 * @param webroot
	 */
	public static void jspIndexCreate(String webroot){
		try {
			BufferedWriter bw = open(webroot, "index.jsp", "index");
			bw.write("<ul>\n");
			for(String info: CodeUtil.classInfo){
				// Everything after the first "=" becomes the folder name in the link, so an entry
				// "Item=item" links to item/main.jsp.
				String classObject = info.substring(info.indexOf("=") + 1);
				bw.write("	<li><a href=\"" + classObject + "/main.jsp\">" + classObject + "</a></li>\n");
			}
			bw.write("</ul>\n");
			// close writes the closing tags, so the page is complete only if every write above
			// succeeded.
			close(bw);
		} catch (Exception e) {
			// The failure is printed, not thrown, so the caller goes on to its next page.
			e.printStackTrace();
		}
	}

	/**
	 * 生成 main.jsp: links to the entry form and to the list servlet
	 * @param webroot
	 * @param path prefix of the servlet URLs
	 * @param classObject
	 */
	public static void jspMainCreate(String webroot, String path, String classObject){
		try {
			BufferedWriter bw = open(webroot + "/" + classObject, "main.jsp", classObject);
			bw.write("<a href=\"save.jsp\">save " + classObject + "</a>\n");
			// The context path is filled in when the page runs. path + classObject + "All" must
			// equal the servlet's url-pattern, e.g. "" + "item" + "All" gives /itemAll.
			bw.write("<a href=\"<%=request.getContextPath() %>/" + path + classObject + "All\">" + classObject + " list</a>\n");
			close(bw);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 生成 save.jsp: an empty form posting to the Save servlet
	 */
	public static void jspSaveCreate(List<Property> table, String webroot, String path, String classObject){
		try {
			jspFormCreate(table, webroot, path, classObject, "save.jsp", "Save", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 生成 update.jsp: the form filled from the request attribute classObject, posting to the
	 * Update servlet; the key, the first property, is read-only
	 */
	public static void jspUpdateCreate(List<Property> table, String webroot, String path, String classObject){
		try {
			jspFormCreate(table, webroot, path, classObject, "update.jsp", "Update", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 生成 classObjects.jsp: the list the All servlet forwards to (attribute classObject + "s"),
	 * each row linking to the ById and Delete servlets by its key
	 */
	public static void jspInfosCreate(List<Property> table, String webroot, String path, String classObject){
		try {
			BufferedWriter bw = open(webroot + "/" + classObject, classObject + "s.jsp", classObject + "s");
			// The table needs at least one property. Its first is the key that every row link
			// passes.
			String key = table.get(0).getPname();
			String url = "<%=request.getContextPath() %>/" + path + classObject;
			// For key id and object item this gives "?id=${item.id}", which reads the key of the
			// current row.
			String param = "?" + key + "=${" + classObject + "." + key + "}";
			// The c prefix is needed by the c:forEach below.
			bw.write("<%@ taglib uri=\"http://java.sun.com/jsp/jstl/core\" prefix=\"c\" %>\n");
			bw.write("<table border=\"1\">\n");
			bw.write("	<tr>\n");
			for(Property p: table){
				bw.write("		<th>" + p.getPname() + "</th>\n");
			}
			bw.write("		<th></th>\n");
			bw.write("	</tr>\n");
			// The loop variable takes the object's name, so the ${classObject.x} cells and link
			// parameters resolve against each row.
			bw.write("	<c:forEach items=\"${" + classObject + "s}\" var=\"" + classObject + "\">\n");
			bw.write("	<tr>\n");
			for(Property p: table){
				bw.write("		<td>${" + classObject + "." + p.getPname() + "}</td>\n");
			}
			bw.write("		<td><a href=\"" + url + "ById" + param + "\">update</a>\n");
			bw.write("			<a href=\"" + url + "Delete" + param + "\">delete</a></td>\n");
			bw.write("	</tr>\n");
			bw.write("	</c:forEach>\n");
			bw.write("</table>\n");
			bw.write("<a href=\"save.jsp\">save " + classObject + "</a>\n");
			close(bw);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void jspFormCreate(List<Property> table, String webroot, String path,
			String classObject, String page, String servlet, boolean filled) throws IOException{
		BufferedWriter bw = open(webroot + "/" + classObject, page, classObject + " " + servlet);
		// The servlet suffix, Save or Update, picks the servlet the form posts to.
		bw.write("<form action=\"<%=request.getContextPath() %>/" + path + classObject + servlet + "\" method=\"post\">\n");
		for(int i=0;i<table.size();i++){
			Property p = table.get(i);
			// Only the update form is filled, from the request attribute named classObject.
			String value = filled ? " value=\"${" + classObject + "." + p.getPname() + "}\"" : "";
			// Only the key of the filled form is read-only, so an update cannot change which
			// record it names.
			String readonly = (filled && i==0) ? " readonly" : "";
			bw.write("	" + p.getPname() + "：<input type=\"text\" name=\"" + p.getPname() + "\"" + value + readonly + " /><br/>\n");
		}
		bw.write("	<input type=\"submit\" value=\"提交\" />\n");
		bw.write("</form>\n");
		bw.write("<a href=\"main.jsp\">" + classObject + "</a>\n");
		close(bw);
	}

	/** Creates the folder when it is missing, and opens the page with its head written. */
	private static BufferedWriter open(String folder, String page, String title) throws IOException{
		File f = new File(folder);
		if(!f.exists()){
			// mkdirs also makes missing parents, e.g. WebContent and then WebContent/item.
			f.mkdirs();
		}
		// FileWriter replaces a page that is already there.
		BufferedWriter bw = new BufferedWriter(new FileWriter(new File(f, page)));
		bw.write("<%@ page language=\"java\" contentType=\"text/html; charset=UTF-8\"\n");
		bw.write("    pageEncoding=\"UTF-8\"%>\n");
		bw.write("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">\n");
		bw.write("<html>\n");
		bw.write("<head>\n");
		bw.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n");
		bw.write("<title>" + title + "</title>\n");
		bw.write("</head>\n");
		bw.write("<body>\n");
		return bw;
	}

	/**
	 * Every page opened with open must end here, or it lacks its closing tags.
	 */
	private static void close(BufferedWriter bw) throws IOException{
		bw.write("</body>\n");
		bw.write("</html>\n");
		bw.flush();
		bw.close();
	}
}
