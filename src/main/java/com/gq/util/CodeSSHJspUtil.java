/*
 * Writes the web front end for generated CRUD screens as JSP and HTML text files under a given web
 * root, with one static method per page kind. There are three page families: a frameset JSP start
 * page with per-class save, modify and list pages driven by Vue and axios; an EasyUI start page, a
 * shared head.jsp and a per-class datagrid JSP; and a Bootstrap index, a nav page and a per-class
 * single-page Vue screen. Start and menu pages read the shared lists CodeUtil.classInfo and
 * CodeUtil.refclassInfo, whose entries are '='-separated fields. Per-class pages take a Property
 * list, and the pages that address single records use the first Property's name as the record key.
 * Each method opens its own writers and overwrites its targets, except an existing head.jsp, and
 * it prints any exception instead of passing it to the caller.
 */
package com.gq.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.List;

/**
 * Holds no fields, so each generator depends only on its arguments and on the CodeUtil lists it
 * reads; the methods can be called in any order, but the pages link to each other by file name.
 */
public class CodeSSHJspUtil {

	/**
	 * 生成起始页 index 
	 * @param webroot
	 */
	public static void jspIndexCreate(String webroot){
		// Writes index.jsp, top.jsp and left.jsp one after another, reusing one writer variable
		// and closing each file before opening the next. An exception in an earlier file skips the
		// later ones, because all three writes share this one try block.
		try {
			BufferedWriter bw = new BufferedWriter(new FileWriter(new File(webroot + "/index.jsp")));
			bw.write("<%@ page language=\"java\" contentType=\"text/html; charset=UTF-8\"\n");
			bw.write("    pageEncoding=\"UTF-8\"%>\n");
			bw.write("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">\n");
			bw.write("<html>\n");
			bw.write("<head>\n");
			bw.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n");
			bw.write("<title>Insert title here</title>\n");
			bw.write("</head>\n");
			// The outer frameset gives top.jsp a 100px row; the remaining space is split into a
			// 150px left column and the frame named main.
			bw.write("<frameset rows=\"100px,*\">\n");
			bw.write("	<frame src=\"top.jsp\" name=\"top\">\n");
			bw.write("	<frameset cols=\"150px,*\">\n");
			bw.write("		<frame src=\"left.jsp\" name=\"left\">\n");
			// The main frame starts empty; links in left.jsp use target="main", so that name must
			// stay in step with the target attribute written below.
			bw.write("		<frame src=\"\" name=\"main\">\n");
			bw.write("	</frameset>\n");
			bw.write("</frameset>\n");
			bw.write("</html>\n");
			bw.flush();
			bw.close();
			
			bw = new BufferedWriter(new FileWriter(new File(webroot + "/top.jsp")));
			bw.write("<%@ page language=\"java\" contentType=\"text/html; charset=UTF-8\"\n");
			bw.write("    pageEncoding=\"UTF-8\"%>\n");
			bw.write("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">\n");
			bw.write("<html>\n");
			bw.write("<head>\n");
			bw.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n");
			bw.write("<title>Insert title here</title>\n");
			bw.write("</head>\n");
			bw.write("<body>\n");
			bw.write("<h1 align=\"center\">爱咋咋地</h1>\n");
			bw.write("</body>\n");
			bw.write("</html>\n");
			bw.flush();
			bw.close();
			
			bw = new BufferedWriter(new FileWriter(new File(webroot + "/left.jsp")));
			bw.write("<%@ page language=\"java\" contentType=\"text/html; charset=UTF-8\"\n");
			bw.write("    pageEncoding=\"UTF-8\"%>\n");
			// Declares path from the request context inside the generated JSP, so the links
			// written below resolve against the deployed context root.
			bw.write("<%\n");
			bw.write("	String path = request.getContextPath();\n");
			bw.write("%>\n");
			bw.write("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">\n");
			bw.write("<html>\n");
			bw.write("<head>\n");
			bw.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n");
			bw.write("<title>Insert title here</title>\n");
			bw.write("</head>\n");
			bw.write("<body>\n");
			bw.write("<ul style=\"list-style: none;\">\n");
			// Each classInfo entry yields one link to <context>/<name>main.html, where name is the
			// text after the first '='. For example, "User=user" gives href ".../usermain.html"
			// with label "user". An entry without '=' makes indexOf return -1, so substring(0)
			// keeps the whole entry.
			for(String info: CodeUtil.classInfo){
				int index = info.indexOf("=");
				String classObject = info.substring(index + 1);
				bw.write("	<li><a href=\"<%=path %>/" + classObject + "main.html\" target=\"main\">" + classObject + "</a></li>\n");
			}
			bw.write("</ul>\n");
			bw.write("</body>\n");
			bw.write("</html>\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 生成菜单json menu.json
	 * @param webroot
	 */
	public static void menuJsonCreate(String webroot){
		// Creates the js folder when it is missing and writes menu.json as a single root node with
		// id "1". That root has one child per refclassInfo entry, and each child has a query leaf
		// and an add leaf.
		try {
			File f = new File(webroot + "/js");
			if(!f.exists()){
				f.mkdirs();
			}
			FileWriter fw = new FileWriter(f.getPath() + "/menu.json");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("[\n");
			bw.write("	{\n");
			// i is the root id and also the parentId of every child; j numbers the children from 1
			// in list order.
			int i = 1;
			bw.write("		\"id\": \"" + i + "\",\n");
			bw.write("		\"name\": \"爱咋咋地\",\n");
			bw.write("		\"icon\": null,\n");
			bw.write("		\"url\": \"\",\n");
			bw.write("		\"parentId\": \"\",\n");
			bw.write("		\"childs\": [\n");
			int j = 1;
			// Index 1 of each refclassInfo entry gives the URL folder and index 4 the label. An entry
			// with an empty description splits into four parts, and the class name is the label.
			for(int l=0;l<CodeUtil.refclassInfo.size();l++){
				String info = CodeUtil.refclassInfo.get(l);
				String[] classinfo = info.split("=");
				// Entries with fewer than five fields fall back to field 0 as the label, so
				// "Dept=dept=id=name" shows "Dept" and a fifth field replaces it.
				String desc = classinfo.length<5?classinfo[0]:classinfo[4];
				// Child ids are i*10+j, so with the root at 1 the first child is 11 and the third
				// is 13.
				int k = i*10+j;
				bw.write("			{\n");
				bw.write("				\"id\": \""+ k +"\",\n");
				bw.write("				\"name\": \""+ desc +"管理\",\n");
				bw.write("				\"icon\": \"/xingxing.png\",\n");
				bw.write("				\"parentId\": \""+ i +"\",\n");
				bw.write("				\"childs\": [\n");
				bw.write("					{\n");
				// Multiplication binds tighter than +, so k*10 is computed first and then the 1 is
				// appended as text inside the string concatenation: k=12 gives id "1201" here and
				// "1202" for the add leaf below.
				bw.write("						\"id\": \""+ k*10+1 +"\",\n");
				bw.write("						\"name\": \""+ desc +"查询\",\n");
				bw.write("						\"icon\": \"\",\n");
				// The leaf URL points at <field 1>/list.html, the folder and file name that
				// htmlListCreate writes.
				bw.write("						\"url\": \""+ classinfo[1] +"/list.html\",\n");
				bw.write("						\"parentId\": \""+ k +"\",\n");
				bw.write("						\"childs\": []\n");
				bw.write("					},\n");
				bw.write("					{\n");
				bw.write("						\"id\": \""+ k*10+2 +"\",\n");
				bw.write("						\"name\": \"添加"+ desc +"\",\n");
				bw.write("						\"icon\": \"\",\n");
				bw.write("						\"url\": \""+ classinfo[1] +"/save.html\",\n");
				bw.write("						\"parentId\": \""+ k +"\",\n");
				bw.write("						\"childs\": []\n");
				bw.write("					}\n");
				bw.write("				]\n");
				// Only the last child omits the trailing comma, which keeps the JSON array valid.
				// When refclassInfo is empty the loop writes nothing and childs stays an empty
				// array.
				String dou = (l==(CodeUtil.refclassInfo.size()-1))?"":",";
				bw.write("			}"+ dou +"\n");
				j++;
			}
			bw.write("		]\n");
			bw.write("	}\n");
			bw.write("]\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 生成save.html
	 * @param table
	 * @param webroot
	 * @param classObject
	 * @param classDesc
	 */
	public static void htmlSaveCreate(List<Property> table, String webroot, String classObject, String classDesc){
		// Writes <webroot>/<classObject>/save.html, creating the folder first. The page sits one
		// level down, which is why every stylesheet, script and image path starts with "../".
		try {
			File f = new File(webroot + "/" + classObject);
			if(!f.exists()){
				f.mkdirs();
			}
			FileWriter fw = new FileWriter(f.getPath() + "/save.html");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n");
			bw.write("<html>\n");
			bw.write("<head>\n");
			bw.write("	<title>" + classObject + " insert</title>\n");
			bw.write("	<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n");
			bw.write("	<meta http-equiv=\"pragma\" content=\"no-cache\" />\n");
			bw.write("	<meta http-equiv=\"cache-control\" content=\"no-cache\" />\n");
			bw.write("	<meta http-equiv=\"expires\" content=\"0\" />\n");
			bw.write("\n");
			bw.write("	<link href=\"../css/css.css\" type=\"text/css\" rel=\"stylesheet\" />\n");
			bw.write("	<link href=\"../js/ligerUI/skins/Aqua/css/ligerui-dialog.css\" type=\"text/css\" rel=\"stylesheet\" />\n");
			bw.write("	<link href=\"../js/ligerUI/skins/ligerui-icons.css\" type=\"text/css\" rel=\"stylesheet\" />\n");
			bw.write("	<link href=\"../css/pager.css\" type=\"text/css\" rel=\"stylesheet\" />\n");
			bw.write("	<link href=\"../js/My97DatePicker/skin/WdatePicker.css\" type=\"text/css\" rel=\"stylesheet\" />\n");
			bw.write("	<script src=\"../js/jquery-1.11.0.js\" type=\"text/javascript\"></script>\n");
			bw.write("	<script src=\"../js/jquery-migrate-1.2.1.js\" type=\"text/javascript\"></script>\n");
			bw.write("	<script src=\"../js/ligerUI/js/core/base.js\" type=\"text/javascript\"></script>\n");
			bw.write("	<script src=\"../js/ligerUI/js/plugins/ligerDrag.js\" type=\"text/javascript\"></script> \n");
			bw.write("	<script src=\"../js/ligerUI/js/plugins/ligerDialog.js\" type=\"text/javascript\"></script>\n");
			bw.write("	<script src=\"../js/ligerUI/js/plugins/ligerResizable.js\" type=\"text/javascript\"></script>\n");
			bw.write("	<script src=\"../js/My97DatePicker/WdatePicker.js\" type=\"text/javascript\"></script>\n");
			bw.write("</head>\n");
			bw.write("<body>\n");
			bw.write("	<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n");
			bw.write("		<tbody>\n");
			bw.write("		<tr><td height=\"10\"></td></tr>\n");
			bw.write("		<tr>\n");
			bw.write("			<td width=\"15\" height=\"32\"><img src=\"../images/main_locleft.gif\" width=\"15\" height=\"32\"></td>\n");
			bw.write("			<td class=\"main_locbg font2\"><img src=\"../images/pointer.gif\">&nbsp;&nbsp;&nbsp;当前位置："+ classDesc +"管理 &gt; 录入"+ classDesc +"</td>\n");
			bw.write("			<td width=\"15\" height=\"32\"><img src=\"../images/main_locright.gif\" width=\"15\" height=\"32\"></td>\n");
			bw.write("		</tr>\n");
			bw.write("		</tbody>\n");
			bw.write("	</table>\n");
			bw.write("	<div id=\"app\">\n");
			bw.write("	<table width=\"100%\" height=\"90%\" border=\"0\" cellpadding=\"5\" cellspacing=\"0\" class=\"main_tabbor\">\n");
			bw.write("		<tbody>\n");
			bw.write("		<tr valign=\"top\">\n");
			bw.write("			<td>\n");
			bw.write("				<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"10\" class=\"main_tab\">\n");
			bw.write("					<tbody>\n");
			// Places two properties per table row: an even index opens a row, and an odd index or
			// the last property closes it. With three properties, row one holds indexes 0 and 1
			// and row two holds index 2 alone. Each property takes two cells, which is why the
			// separator row spans four columns.
			for(int i=0;i<table.size();i++){
				if(i%2==0){
					bw.write("					<tr>\n");
				}
				Property p = table.get(i);
				String refClassName = p.getRefClassName();
				bw.write("						<td class=\"font3 fftd\">\n");
				bw.write("							" + p.getPdesc() + "：\n");
				bw.write("						</td>\n");
				bw.write("						<td class=\"font3 fftd\">\n");
				
				// A property without a reference gets a text input bound to <classObject>.<pname>.
				// Otherwise its refClassName is split on '=': field 1 names the loop variable and
				// the list, field 2 is the option value and field 3 is the option text. For
				// example, "Dept=dept=id=name" renders options from deptList with value dept.id
				// and text dept.name.
				if(refClassName==null){
					bw.write("							<input v-model=\""+ classObject + "." + p.getPname() +"\" size=\"30\" />\n");
				}else{
					String[] classinfo = refClassName.split("=");
					bw.write("							<select v-model=\""+ classObject + "." + p.getPname() +"\" style=\"width: 200px\">\n");
					bw.write("								<option v-for=\""+ classinfo[1] +" in "+ classinfo[1] +"List\" :value=\""+ classinfo[1] +"."+ classinfo[2] +"\">{{"+ classinfo[1] + "." + classinfo[3] +"}}</option>\n");
					bw.write("							</select>\n");
				}
				bw.write("						</td>\n");
				// Closing on the last index as well covers an odd property count, so the final row
				// is never left open.
				if(i%2!=0 || i==table.size()-1){
					bw.write("					</tr>\n");
					bw.write("					<tr><td colspan=\"4\" class=\"main_tdbor\"></td></tr>\n");
				}
			}
			bw.write("					<tr>\n");
			bw.write("						<td align=\"left\" class=\"fftd\" colspan=\"4\">\n");
			bw.write("							<input type=\"button\" value=\"保存\" @click=\"modify\">&nbsp;\n");
			// Cancel replaces the bound object with an empty one, which clears every input and
			// select bound to it.
			bw.write("							<input type=\"button\" value=\"取消 \" @click=\"" + classObject + "={}\">\n");
			bw.write("						</td>\n");
			bw.write("					</tr>\n");
			bw.write("					</tbody>\n");
			bw.write("				</table>\n");
			bw.write("			</td>\n");
			bw.write("		</tr>\n");
			bw.write("		</tbody>\n");
			bw.write("	</table>\n");
			bw.write("	</div>\n");
			bw.write("	<div style=\"height:10px;\"></div>\n");
			
			bw.write("	<script type=\"text/javascript\" src=\"../js/vue.min.js\"></script>\n");
			bw.write("	<script type=\"text/javascript\" src=\"../js/axios.min.js\"></script>\n");
			
			
			bw.write("	<script type=\"text/javascript\">\n");
			bw.write("		var vm = new Vue({\n");
			bw.write("			el: \"#app\",\n");
			bw.write("			data: {\n");
			// Declares one <field 1>List array per referenced property; these names must match the
			// lists used by the select v-for above.
			bw.write("				" + classObject + ": {},\n");
			for(Property p: table){
				String refClassName = p.getRefClassName();
				if(refClassName==null){
					continue;
				}
				String[] classinfo = refClassName.split("=");
				bw.write("				"+ classinfo[1] +"List: [],\n");
			}
			bw.write("			},\n");
			bw.write("			created() {\n");
			// On creation the page posts to ../<field 1>/selectList for each referenced property
			// and stores the reply in the matching list, which fills the select options.
			for(Property p: table){
				String refClassName = p.getRefClassName();
				if(refClassName==null){
					continue;
				}
				String[] classinfo = refClassName.split("=");
				bw.write("				axios.post(\"../"+classinfo[1]+"/selectList\").then(res=>{\n");
				bw.write("					this."+ classinfo[1] +"List = res.data;\n");
				bw.write("				})\n");
			}
			bw.write("			},\n");
			bw.write("			methods: {\n");
			bw.write("				modify() {\n");
			// Posts the whole bound object to ../<classObject>/insert. A reply equal to "1" counts
			// as success, and the comparison is loose, so a numeric 1 also matches. On success the
			// form is emptied for the next entry.
			bw.write("					axios.post(\"../" + classObject + "/insert\", this." + classObject + ").then(res=>{\n");
			bw.write("						if(res.data==\"1\"){\n");
			bw.write("							$.ligerDialog.warn(\"操作成功！\");\n");
			bw.write("							this." + classObject + " = {};\n");
			bw.write("						}else{\n");
			bw.write("							$.ligerDialog.error(\"操作失败！\");\n");
			bw.write("						}\n");
			bw.write("					})\n");
			bw.write("				},\n");
			bw.write("			}\n");
			bw.write("		})\n");
			bw.write("	\n");
			bw.write("	</script>\n");
			bw.write("</body>\n");
			bw.write("</html>\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 生成modify.html
	 * @param table
	 * @param webroot
	 * @param classObject
	 * @param classDesc
	 */
	public static void htmlUpdateCreate(List<Property> table, String webroot, String classObject, String classDesc){
		// Builds modify.html in the same folder and with the same two-per-row layout as save.html.
		// Here the record is loaded from the query string, the first plain field is read-only, and
		// saving posts to update.
		try {
			File f = new File(webroot + "/" + classObject);
			if(!f.exists()){
				f.mkdirs();
			}
			FileWriter fw = new FileWriter(f.getPath() + "/modify.html");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n");
			bw.write("<html>\n");
			bw.write("<head>\n");
			bw.write("	<title>" + classObject + " update</title>\n");
			bw.write("	<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n");
			bw.write("	<meta http-equiv=\"pragma\" content=\"no-cache\" />\n");
			bw.write("	<meta http-equiv=\"cache-control\" content=\"no-cache\" />\n");
			bw.write("	<meta http-equiv=\"expires\" content=\"0\" />\n");
			bw.write("\n");
			bw.write("	<link href=\"../css/css.css\" type=\"text/css\" rel=\"stylesheet\" />\n");
			bw.write("	<link href=\"../js/ligerUI/skins/Aqua/css/ligerui-dialog.css\" type=\"text/css\" rel=\"stylesheet\" />\n");
			bw.write("	<link href=\"../js/ligerUI/skins/ligerui-icons.css\" type=\"text/css\" rel=\"stylesheet\" />\n");
			bw.write("	<link href=\"../css/pager.css\" type=\"text/css\" rel=\"stylesheet\" />\n");
			bw.write("	<link href=\"../js/My97DatePicker/skin/WdatePicker.css\" type=\"text/css\" rel=\"stylesheet\" />\n");
			bw.write("	<script src=\"../js/jquery-1.11.0.js\" type=\"text/javascript\"></script>\n");
			bw.write("	<script src=\"../js/jquery-migrate-1.2.1.js\" type=\"text/javascript\"></script>\n");
			bw.write("	<script src=\"../js/ligerUI/js/core/base.js\" type=\"text/javascript\"></script>\n");
			bw.write("	<script src=\"../js/ligerUI/js/plugins/ligerDrag.js\" type=\"text/javascript\"></script> \n");
			bw.write("	<script src=\"../js/ligerUI/js/plugins/ligerDialog.js\" type=\"text/javascript\"></script>\n");
			bw.write("	<script src=\"../js/ligerUI/js/plugins/ligerResizable.js\" type=\"text/javascript\"></script>\n");
			bw.write("	<script src=\"../js/My97DatePicker/WdatePicker.js\" type=\"text/javascript\"></script>\n");
			bw.write("</head>\n");
			bw.write("<body>\n");
			bw.write("	<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n");
			bw.write("		<tbody>\n");
			bw.write("		<tr><td height=\"10\"></td></tr>\n");
			bw.write("		<tr>\n");
			bw.write("			<td width=\"15\" height=\"32\"><img src=\"../images/main_locleft.gif\" width=\"15\" height=\"32\"></td>\n");
			bw.write("			<td class=\"main_locbg font2\"><img src=\"../images/pointer.gif\">&nbsp;&nbsp;&nbsp;当前位置："+ classDesc +"管理 &gt; 修改"+ classDesc +"</td>\n");
			bw.write("			<td width=\"15\" height=\"32\"><img src=\"../images/main_locright.gif\" width=\"15\" height=\"32\"></td>\n");
			bw.write("		</tr>\n");
			bw.write("		</tbody>\n");
			bw.write("	</table>\n");
			
			bw.write("	<div id=\"app\">\n");
			bw.write("	<table width=\"100%\" height=\"90%\" border=\"0\" cellpadding=\"5\" cellspacing=\"0\" class=\"main_tabbor\">\n");
			bw.write("		<tbody>\n");
			bw.write("		<tr valign=\"top\">\n");
			bw.write("			<td>\n");
			bw.write("				<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"10\" class=\"main_tab\">\n");
			bw.write("					<tbody>\n");
			for(int i=0;i<table.size();i++){
				if(i%2==0){
					bw.write("					<tr>\n");
				}
				Property p = table.get(i);
				String refClassName = p.getRefClassName();
				bw.write("						<td class=\"font3 fftd\">\n");
				bw.write("							" + p.getPdesc() + "：\n");
				bw.write("						</td>\n");
				bw.write("						<td class=\"font3 fftd\">\n");
				
				if(refClassName==null){
					// Only index 0 becomes read-only, and only when it is a plain input; a
					// referenced first property still renders as an editable select.
					String readonly = (i==0)?" readonly":"";
					bw.write("							<input v-model=\""+ classObject + "." + p.getPname() +"\" size=\"30\""+ readonly +" />\n");
				}else{
					String[] classinfo = refClassName.split("=");
					bw.write("							<select v-model=\""+ classObject + "." + p.getPname() +"\" style=\"width: 200px\">\n");
					bw.write("								<option v-for=\""+ classinfo[1] +" in "+ classinfo[1] +"List\" :value=\""+ classinfo[1] +"."+ classinfo[2] +"\">{{"+ classinfo[1] + "." + classinfo[3] +"}}</option>\n");
					bw.write("							</select>\n");
				}
				bw.write("						</td>\n");
				if(i%2!=0 || i==table.size()-1){
					bw.write("					</tr>\n");
					bw.write("					<tr><td colspan=\"4\" class=\"main_tdbor\"></td></tr>\n");
				}
			}
			bw.write("					<tr>\n");
			bw.write("						<td align=\"left\" class=\"fftd\" colspan=\"4\">\n");
			bw.write("							<input type=\"button\" value=\"保存\" @click=\"modify\">&nbsp;\n");
			// Cancel navigates back to list.html in the same folder instead of clearing the form.
			bw.write("							<input type=\"button\" value=\"取消 \" onclick=\"location='list.html'\">\n");
			bw.write("						</td>\n");
			bw.write("					</tr>\n");
			bw.write("					</tbody>\n");
			bw.write("				</table>\n");
			bw.write("			</td>\n");
			bw.write("		</tr>\n");
			bw.write("		</tbody>\n");
			bw.write("	</table>\n");
			bw.write("	</div>\n");
			bw.write("	<div style=\"height:10px;\"></div>\n");
			
			bw.write("	<script type=\"text/javascript\" src=\"../js/vue.min.js\"></script>\n");
			bw.write("	<script type=\"text/javascript\" src=\"../js/axios.min.js\"></script>\n");
			
			
			bw.write("	<script type=\"text/javascript\">\n");
			bw.write("		var vm = new Vue({\n");
			bw.write("			el: \"#app\",\n");
			bw.write("			data: {\n");
			bw.write("				" + classObject + ": {},\n");
			for(Property p: table){
				String refClassName = p.getRefClassName();
				if(refClassName==null){
					continue;
				}
				String[] classinfo = refClassName.split("=");
				bw.write("				"+ classinfo[1] +"List: [],\n");
			}
			bw.write("			},\n");
			bw.write("			created() {\n");
			for(Property p: table){
				String refClassName = p.getRefClassName();
				if(refClassName==null){
					continue;
				}
				String[] classinfo = refClassName.split("=");
				bw.write("				axios.post(\"../"+classinfo[1]+"/selectList\").then(res=>{\n");
				bw.write("					this."+ classinfo[1] +"List = res.data;\n");
				bw.write("				})\n");
			}
			// The record key is the whole query string after '?', which matches the list page's
			// edit link modify.html?<key>. For example, modify.html?7 sends selectOne?<first
			// pname>=7, and the reply replaces the bound object so every field shows the stored
			// values.
			bw.write("				let id = location.search.substring(1);\n");
			bw.write("				axios.post(\"../"+classObject+"/selectOne?"+table.get(0).getPname()+"=\"+id).then(res=>{\n");
			bw.write("					this." + classObject + " = res.data;\n");
			bw.write("				})\n");
			bw.write("			},\n");
			bw.write("			methods: {\n");
			bw.write("				modify() {\n");
			// Unlike the save page, a successful update leaves the form filled, so the user can
			// keep editing the same record.
			bw.write("					axios.post(\"../" + classObject + "/update\", this." + classObject + ").then(res=>{\n");
			bw.write("						if(res.data==\"1\"){\n");
			bw.write("							$.ligerDialog.warn(\"操作成功！\");\n");
			bw.write("						}else{\n");
			bw.write("							$.ligerDialog.error(\"操作失败！\");\n");
			bw.write("						}\n");
			bw.write("					})\n");
			bw.write("				},\n");
			bw.write("			}\n");
			bw.write("		})\n");
			bw.write("	\n");
			bw.write("	</script>\n");
			bw.write("</body>\n");
			bw.write("</html>\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 生成list.html
	 * @param table
	 * @param webroot
	 * @param classObject
	 * @param classDesc
	 */
	public static void htmlListCreate(List<Property> table, String webroot, String classObject, String classDesc){
		// Writes <webroot>/<classObject>/list.html. The page has a one-field search, a paged table
		// with row checkboxes and edit links, and a batch delete. Paging state lives in Vue data
		// and is fetched from ../<classObject>/selectByPage.
		try {
			File f = new File(webroot + "/" + classObject);
			if(!f.exists()){
				f.mkdirs();
			}
			FileWriter fw = new FileWriter(f.getPath() + "/list.html");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n");
			bw.write("<html>\n");
			bw.write("<head>\n");
			bw.write("	<title>" + classObject + " list</title>\n");
			bw.write("	<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n");
			bw.write("	<meta http-equiv=\"pragma\" content=\"no-cache\" />\n");
			bw.write("	<meta http-equiv=\"cache-control\" content=\"no-cache\" />\n");
			bw.write("	<meta http-equiv=\"expires\" content=\"0\" />		\n");
			bw.write("\n");
			bw.write("	<link href=\"../css/css.css\" type=\"text/css\" rel=\"stylesheet\" />\n");
			bw.write("	<link href=\"../js/ligerUI/skins/Aqua/css/ligerui-dialog.css\" type=\"text/css\" rel=\"stylesheet\" />\n");
			bw.write("	<link href=\"../js/ligerUI/skins/ligerui-icons.css\" type=\"text/css\" rel=\"stylesheet\" />\n");
			bw.write("	<link href=\"../css/pager.css\" type=\"text/css\" rel=\"stylesheet\" />\n");
			bw.write("	<script src=\"../js/jquery-1.11.0.js\" type=\"text/javascript\"></script>\n");
			bw.write("	<script src=\"../js/jquery-migrate-1.2.1.js\" type=\"text/javascript\"></script>\n");
			bw.write("	<script src=\"../js/ligerUI/js/core/base.js\" type=\"text/javascript\"></script>\n");
			bw.write("	<script src=\"../js/ligerUI/js/plugins/ligerDrag.js\" type=\"text/javascript\"></script> \n");
			bw.write("	<script src=\"../js/ligerUI/js/plugins/ligerDialog.js\" type=\"text/javascript\"></script>\n");
			bw.write("	<script src=\"../js/ligerUI/js/plugins/ligerResizable.js\" type=\"text/javascript\"></script>\n");
			bw.write("</head>\n");
			bw.write("<body>\n");
			bw.write("	<!-- 导航 -->\n");
			bw.write("	<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n");
			bw.write("		<tr><td height=\"10\"></td></tr>\n");
			bw.write("		<tr>\n");
			bw.write("			<td width=\"15\" height=\"32\"><img src=\"../images/main_locleft.gif\" width=\"15\" height=\"32\"></td>\n");
			bw.write("			<td class=\"main_locbg font2\"><img src=\"../images/pointer.gif\">&nbsp;&nbsp;&nbsp;当前位置："+ classDesc +"管理 &gt; "+ classDesc +"查询</td>\n");
			bw.write("			<td width=\"15\" height=\"32\"><img src=\"../images/main_locright.gif\" width=\"15\" height=\"32\"></td>\n");
			bw.write("		</tr>\n");
			bw.write("	</table>\n");
			bw.write("	<div id=\"app\">\n");
			bw.write("	<table width=\"100%\" height=\"90%\" border=\"0\" cellpadding=\"5\" cellspacing=\"0\" class=\"main_tabbor\">\n");
			bw.write("		<!-- 查询区	-->\n");
			bw.write("		<tr valign=\"top\">\n");
			bw.write("			<td height=\"30\">\n");
			bw.write("			<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"10\" class=\"main_tab\">\n");
			bw.write("				<tr>\n");
			bw.write("					<td class=\"fftd\">\n");
			// search by the second property when there is one, else the first
			Property p1 = (table.size()>1)?table.get(1):table.get(0);
			bw.write("					<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n");
			bw.write("						<tr>\n");
			bw.write("							<td class=\"font3\">\n");
			// The search box binds to <classObject>.<search pname>, and selectList later reads the
			// value back from that same property.
			bw.write("								"+ p1.getPdesc() +"：<input type=\"text\" v-model=\""+ classObject +"."+ p1.getPname() +"\">&nbsp;\n");
			bw.write("								<input type=\"button\" value=\"搜索\" @click=\"selectList\" />\n");
			bw.write("								<input type=\"button\" value=\"删除\" @click=\"deleteList\" />\n");
			bw.write("							</td>\n");
			bw.write("						</tr>\n");
			bw.write("					</table>\n");
			bw.write("					</td>\n");
			bw.write("				</tr>\n");
			bw.write("			</table>\n");
			bw.write("			</td>\n");
			bw.write("		</tr>\n");
			bw.write("		<!-- 数据展示区 -->\n");
			bw.write("		<tr valign=\"top\">\n");
			bw.write("			<td height=\"20\">\n");
			bw.write("			<table width=\"100%\" border=\"1\" cellpadding=\"5\" cellspacing=\"0\" style=\"border:#c2c6cc 1px solid; border-collapse:collapse;\">\n");
			bw.write("				<tbody>\n");
			bw.write("				<tr class=\"main_trbg_tit\" align=\"center\">\n");
			bw.write("					<td><input type=\"checkbox\" @click=\"allchecked()\" v-model=\"checked\" /></td>\n");
			// One header cell per property in list order, matching the one data cell per property
			// written in each row below.
			for(Property p: table){
				bw.write("					<td>"+ p.getPdesc() +"</td>\n");
			}
			bw.write("					<td>操作</td>\n");
			bw.write("				</tr>\n");
			// The first property is the row key: each row checkbox adds temp.<pname> to an array
			// named <pname>+"s". For example, a key "id" collects into "ids", and the same array
			// name is used in data, allchecked and deleteList.
			Property p0 = table.get(0);
			bw.write("				<tr v-for=\"(temp,i) in list\" id=\"data_0\" class=\"main_trbg\" align=\"center\" @mouseover=\"curline=i\" :style=\"{backgroundColor: curline==i?'#eeccff':'#ffffff'}\">\n");
			bw.write("					<td><input type=\"checkbox\" :value=\"temp."+ p0.getPname() +"\" v-model=\""+ p0.getPname() +"s\" /></td>\n");
			for(Property p: table){
				bw.write("					<td>{{temp."+ p.getPname() +"}}</td>\n");
			}
			// The edit link passes only the key value as the query string, which is exactly what
			// modify.html reads back with location.search.substring(1).
			bw.write("					<td width=\"60px;\"><a :href=\"'modify.html?'+temp."+ p0.getPname() +"\">\n");
			bw.write("						<img title=\"修改\" src=\"../images/update.gif\"></a>\n");
			bw.write("					</td>\n");
			bw.write("				</tr>\n");
			bw.write("				</tbody>\n");
			bw.write("			</table>\n");
			bw.write("			</td>\n");
			bw.write("		</tr>\n");
			bw.write("		<!-- 分页标签 -->\n");
			bw.write("		<tr valign=\"top\">\n");
			bw.write("			<td align=\"center\" class=\"font3\">\n");
			bw.write("			<table width=\"100%\" align=\"center\" style=\"font-size:13px;\" class=\"digg\">\n");
			bw.write("				<tbody>\n");
			bw.write("				<tr>\n");
			bw.write("					<td style=\"COLOR: #0061de; MARGIN-RIGHT: 3px; PADDING-TOP: 2px; TEXT-DECORATION: none\">\n");
			// The pager shows Previous, pages 1 to 3 as far as they exist, an ellipsis when there
			// are more than four pages, and the last page once there are at least four. With 6
			// pages this reads "1 2 3 ... 6"; with 4 pages it reads "1 2 3 4". Previous can push
			// curpage to 0, and the curpage watcher fetches only for positive values.
			bw.write("						<span :class=\"{disabled: curpage==1}\" @click=\"curpage--\" style=\"cursor: pointer;\">上一页</span>\n");
			bw.write("						<span :class=\"{current: curpage==1}\" @click=\"curpage=1\" style=\"cursor: pointer;\">1</span>\n");
			bw.write("						<span v-if=\"2<=totalpage\" :class=\"{current: curpage==2}\" @click=\"curpage=2\" style=\"cursor: pointer;\">2</span>\n");
			bw.write("						<span v-if=\"3<=totalpage\" :class=\"{current: curpage==3}\" @click=\"curpage=3\" style=\"cursor: pointer;\">3</span>\n");
			bw.write("						<span v-if=\"4<totalpage\">...</span>\n");
			bw.write("						<span v-if=\"4<=totalpage\" :class=\"{current: curpage==totalpage}\" @click=\"curpage=totalpage\" style=\"cursor: pointer;\">{{totalpage}}</span>\n");
			bw.write("						<span :class=\"{disabled: curpage==totalpage}\" @click=\"curpage++\" style=\"cursor: pointer;\">下一页</span>\n");
			bw.write("						&nbsp;跳转到&nbsp;&nbsp;\n");
			// The jump box edits curpage directly through v-model, so typing a number triggers the
			// curpage watcher just like clicking a page link.
			bw.write("						<input v-model=\"curpage\" style=\"text-align: center;BORDER-RIGHT: #aaaadd 1px solid; PADDING-RIGHT: 5px; BORDER-TOP: #aaaadd 1px solid; PADDING-LEFT: 5px; PADDING-BOTTOM: 2px; MARGIN: 2px; BORDER-LEFT: #aaaadd 1px solid; COLOR: #000099; PADDING-TOP: 2px; BORDER-BOTTOM: #aaaadd 1px solid; TEXT-DECORATION: none\" type=\"text\" size=\"2\" />&nbsp;\n");
			bw.write("						<input type=\"button\" style=\"text-align: center;BORDER-RIGHT: #dedfde 1px solid; PADDING-RIGHT: 6px; BACKGROUND-POSITION: 50% bottom; BORDER-TOP: #dedfde 1px solid; PADDING-LEFT: 6px; PADDING-BOTTOM: 2px; BORDER-LEFT: #dedfde 1px solid; COLOR: #0061de; MARGIN-RIGHT: 3px; PADDING-TOP: 2px; BORDER-BOTTOM: #dedfde 1px solid; TEXT-DECORATION: none\" value=\"确定\" id=\"pager_jump_btn\" />\n");
			bw.write("					</td>\n");
			bw.write("				</tr>\n");
			bw.write("				<tr align=\"center\">\n");
			bw.write("					<td style=\"font-size:13px;\"></td>\n");
			bw.write("				</tr>\n");
			bw.write("				<tr>\n");
			bw.write("					<td style=\"COLOR: #0061de; MARGIN-RIGHT: 3px; PADDING-TOP: 2px; TEXT-DECORATION: none\">\n");
			bw.write("						总共<font color=\"red\">{{total }}</font>条记录，当前显示{{from }}-{{to }}记录。\n");
			bw.write("					</td>\n");
			bw.write("				</tr>\n");
			bw.write("				</tbody>\n");
			bw.write("			</table>\n");
			bw.write("			</td>\n");
			bw.write("		</tr>\n");
			bw.write("	</table>\n");
			bw.write("	</div>\n");
			bw.write("	<div style=\"height:10px;\"></div>\n");
			
			bw.write("	<script type=\"text/javascript\" src=\"../js/vue.min.js\"></script>\n");
			bw.write("	<script type=\"text/javascript\" src=\"../js/axios.min.js\"></script>\n");
			
			
			bw.write("	<script type=\"text/javascript\">\n");
			bw.write("		var vm = new Vue({\n");
			bw.write("			el: \"#app\",\n");
			bw.write("			data: {\n");
			bw.write("				" + classObject + ": {},\n");
			bw.write("				list: [],\n");
			bw.write("				checked : false,\n");
			bw.write("				"+ p0.getPname() +"s : [],\n");
			bw.write("				curpage : 1,\n");
			// total starts at -1 as a not-yet-loaded marker: it keeps selectByPage from taking its
			// empty-list shortcut, and it lets the total watcher skip the reload after the first
			// fetch. line is the fixed page size of 3.
			bw.write("				total : -1,\n");
			bw.write("				line: 3,\n");
			bw.write("				curline: 0,\n");
			bw.write("				from: 0,\n");
			bw.write("				to: 0,\n");
			bw.write("			},\n");
			bw.write("			created() {\n");
			bw.write("				this.selectByPage();\n");
			bw.write("			},\n");
			
			bw.write("			computed: {\n");
			bw.write("				totalpage: function() {\n");
			bw.write("					return parseInt((this.line-1+this.total)/this.line);\n");
			bw.write("				},\n");
			bw.write("				param: function() {\n");
			bw.write("					return \"page=\"+this.curpage+\"&line=\"+this.line;\n");
			bw.write("				}\n");
			bw.write("			},\n");
			bw.write("			watch: {\n");
			// Values above the last page are clamped, which fires this watcher again with the
			// clamped value. The fetch runs only for a non-empty positive page, so clearing the
			// jump box or going below 1 sends no request.
			bw.write("				curpage: function(newCurpage) {\n");
			bw.write("					if(newCurpage>this.totalpage){\n");
			bw.write("						this.curpage = this.totalpage;\n");
			bw.write("					}\n");
			bw.write("					if(newCurpage && newCurpage>0){\n");
			bw.write("						this.selectByPage();\n");
			bw.write("					}\n");
			bw.write("				},\n");
			// After a delete lowers total, either curpage is clamped (and the curpage watcher
			// reloads) or the current page reloads directly. The oldTotal != -1 test skips the
			// reload when the first selectByPage response sets total, which would otherwise fetch
			// the same page twice.
			bw.write("				total: function(newTotal, oldTotal) {\n");
			bw.write("					if(this.curpage>this.totalpage && this.totalpage!=0){\n");
			bw.write("						this.curpage = this.totalpage;\n");
			bw.write("					}else if(oldTotal!=-1){\n");
			bw.write("						this.selectByPage();\n");
			bw.write("					}\n");
			bw.write("				}\n");
			bw.write("			},\n");
			
			bw.write("			methods: {\n");
			bw.write("				selectList() {\n");
			// Posts propertyName and value to selectByProperty and replaces list with the reply;
			// total, from and to are left as they were, so the pager still describes the
			// unfiltered data.
			bw.write("					let param = `propertyName="+p1.getPname()+"&value=${this."+classObject+"."+p1.getPname()+"}`;\n");
			bw.write("					axios.post(\"../"+classObject+"/selectByProperty\", param).then(res=>{\n");
			bw.write("						this.list = res.data;\n");
			bw.write("					});\n");
			bw.write("				},\n");
			bw.write("				selectByPage() {\n");
			// Uses a reply shaped as an object with list, total, startRow and endRow. Setting
			// total here can fire the total watcher. allchecked runs after every load, so the
			// selection is rebuilt for the rows now shown.
			bw.write("					if(this.total==0){\n");
			bw.write("						this.list = [];\n");
			bw.write("						return;\n");
			bw.write("					}\n");
			bw.write("					axios.post(\"../"+classObject+"/selectByPage?\"+this.param).then(res=>{\n");
			bw.write("						this.list = res.data.list;\n");
			bw.write("						this.total = res.data.total;\n");
			bw.write("						this.from = res.data.startRow;\n");
			bw.write("						this.to = res.data.endRow;\n");
			bw.write("						this.allchecked();\n");
			bw.write("					});\n");
			bw.write("				},\n");
			bw.write("				allchecked() {\n");
			bw.write("					this."+p0.getPname()+"s = [];\n");
			bw.write("					if(this.checked){\n");
			bw.write("						for (var i = 0; i < this.list.length; i++) {\n");
			bw.write("							this."+p0.getPname()+"s.push(this.list[i]."+p0.getPname()+");\n");
			bw.write("						}\n");
			bw.write("					}\n");
			bw.write("				},\n");
			bw.write("				deleteList() {\n");
			bw.write("					if(this."+p0.getPname()+"s.length==0){\n");
			bw.write("						$.ligerDialog.error(\"必须选中一行！\");\n");
			bw.write("						return;\n");
			bw.write("					}\n");
			bw.write("					$.ligerDialog.confirm(\"确认要删除吗?\",\"删除"+classDesc+"\",(r)=>{\n");
			bw.write("						if(!r){\n");
			bw.write("							return;\n");
			bw.write("						}\n");
			// URLSearchParams turns the key array into one comma-joined value, so keys [3,5] are
			// posted as <pname>s=3,5. On success, lowering total makes the total watcher reload or
			// clamp the page.
			bw.write("						var params = new URLSearchParams();\n");
			bw.write("						params.append(\""+p0.getPname()+"s\", this."+p0.getPname()+"s);\n");
			bw.write("						axios.post(\"../"+classObject+"/deleteList\", params).then(res=>{\n");
			bw.write("							if(res.data==\"1\"){\n");
			bw.write("								this.total -= this."+p0.getPname()+"s.length;\n");
			bw.write("							}else{\n");
			bw.write("								$.ligerDialog.error(\"操作失败！\");\n");
			bw.write("							}\n");
			bw.write("						})\n");
			bw.write("					});\n");
			bw.write("				},\n");
			
			bw.write("			}\n");
			bw.write("		})\n");
			bw.write("	\n");
			bw.write("	</script>\n");
			bw.write("</body>\n");
			bw.write("</html>\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 生成easyui web首页
	 * @param webroot
	 */
	public static void jspEasyuiIndexCreate(String webroot){
		try {
			// Always rewrites index.jsp, then writes head.jsp only when it is absent. index.jsp is
			// an EasyUI layout whose west accordion has one panel per classInfo entry and whose
			// centre holds tabs.
			BufferedWriter bw = new BufferedWriter(new FileWriter(new File(webroot + "/index.jsp")));
			bw.write("<%@ page language=\"java\" contentType=\"text/html; charset=UTF-8\"\n");
			bw.write("    pageEncoding=\"UTF-8\"%>\n");
			bw.write("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">\n");
			bw.write("<html>\n");
			bw.write("<head>\n");
			bw.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n");
			bw.write("<title>爱咋咋地</title>\n");
			// The included head.jsp supplies the jQuery and EasyUI scripts and declares path,
			// which this page uses in its logo and menu URLs; head.jsp must therefore sit in the
			// web root.
			bw.write("<%@ include file=\"/head.jsp\" %>\n");
			bw.write("<script>\n");
			bw.write("$(function () {\n");
			bw.write("	$(\".easyui-tree\").tree({\n");
			bw.write("		onClick:function (node) {\n");
			// Clicking a tree node first closes any open tab with the same title and then adds a
			// new one, so reopening an item reloads its iframe instead of stacking duplicate tabs.
			bw.write("			if($(\"#tabs\").tabs(\"exists\",node.text)){\n");
			bw.write("				$(\"#tabs\").tabs(\"close\",node.text);\n");
			bw.write("			}\n");
			bw.write("			$(\"#tabs\").tabs(\"add\",{\n");
			bw.write("				title:node.text,\n");
			bw.write("				content:'<iframe scrolling=\"no\" frameborder=\"0\" src=\"'+node.attributes.url+'\" style=\"width:100%;height:100%;\"></iframe>',\n");
			bw.write("				closable:true\n");
			bw.write("			});\n");
			bw.write("		}\n");
			bw.write("	});\n");
			bw.write(" });\n");
			bw.write("</script>    \n");
			bw.write("</head>\n");
			bw.write("<body style=\"margin: 0;padding: 0\">\n");
			bw.write("    <div id=\"layout_div\" class=\"easyui-layout\" fit=\"true\">\n");
			bw.write("        <div data-options=\"region:'north',border:false\" style=\"overflow:hidden;height:70px;background:#338FCC;padding:10px;padding-left:30px;\">\n");
			bw.write("            <div style=\"float:left;height:70px;\">\n");
			bw.write("                <img src=\"<%=path %>/easyui/logo.jpg\" height=\"60\" style=\"margin-top:-5px;\" />\n");
			bw.write("            </div>\n");
			bw.write("            <div style=\"color:#fff;font-size:3em;float:left;margin-left:30px;\">\n");
			bw.write("				爱咋咋地管理系统\n");
			bw.write("            </div>\n");
			bw.write("            <div style=\"float:right;height:70px;margin-right:50px;\">\n");
			bw.write("                <span>您好，admin！</span>\n");
			bw.write("                <span><a href=\"Javascript:void(0)\">注销</a></span>\n");
			bw.write("            </div>\n");
			bw.write("        </div>\n");
			bw.write("        <div data-options=\"region:'west',split:false,title:'业务菜单',collapsible:true\" style=\"width:230px;overflow:hidden;\">\n");
			bw.write("            <div id=\"menu\" class=\"easyui-accordion\" style=\"width:100%;height:100%;\">\n");
			
			// Each class gets two tree nodes: <obj>/<obj>main.jsp, the file jspEasyuiMainCreate
			// writes, and <obj>/main.jsp. Here obj is the text after the first '=' of the
			// classInfo entry.
			for(String info: CodeUtil.classInfo){
				int index = info.indexOf("=");
				String classObject = info.substring(index + 1);
				bw.write("                <div title=\""+ classObject +" manage\" data-options=\"iconCls:'icon-redo'\" style=\"padding:10px;\">\n");
				bw.write("                    <ul class=\"easyui-tree\">\n");
				bw.write("                        <li data-options='attributes:{url:\"<%=path%>/"+ classObject +"/"+ classObject +"main.jsp\"}'>"+ classObject +" info</li>\n");
				bw.write("                        <li data-options='attributes:{url:\"<%=path%>/"+ classObject +"/main.jsp\"}'>"+ classObject +"</li>\n");
				bw.write("                    </ul>\n");
				bw.write("                </div>\n");
			}
			bw.write("            </div>\n");
			bw.write("        </div>\n");
			bw.write("        <div data-options=\"region:'south',border:false\" style=\"height:50px;font-size:15px;color:#fff;background:#338FCC;padding:10px;text-align:center\">\n");
			bw.write("            © 爱咋咋地企划公司\n");
			bw.write("        </div>\n");
			bw.write("        <div data-options=\"region:'center'\" style=\"overflow:hidden\">\n");
			bw.write("            <div class=\"easyui-tabs\" fit=\"true\" id=\"tabs\">\n");
			bw.write("                <div title=\"主页\" style=\"padding:10px\" closable=\"true\">\n");
			bw.write("					欢迎使用爱咋咋地管理系统\n");
			bw.write("                </div>\n");
			bw.write("            </div>\n");
			bw.write("        </div>\n");
			bw.write("    </div>  \n");
			bw.write("</body>\n");
			bw.write("</html>\n");
			bw.flush();
			bw.close();
			
			// head.jsp is only written when it does not exist yet
			File head = new File(webroot + "/head.jsp");
			// The return sits inside the try after index.jsp is already closed, so an existing
			// head.jsp, including any edits made to it, is kept on every rerun.
			if(head.exists()){
				return;
			}
			bw = new BufferedWriter(new FileWriter(head));
			// Pages that include this fragment inherit the JSTL core prefix and the path variable,
			// so the fragment must declare path before they use <%=path%>.
			bw.write("<%@ taglib uri=\"http://java.sun.com/jsp/jstl/core\" prefix=\"c\" %>\n");
			bw.write("<%\n");
			bw.write("String path = request.getContextPath();\n");
			bw.write("%>\n");
			bw.write("<link href=\"<%=path %>/easyui/themes/default/easyui.css\" rel=\"stylesheet\">\n");
			bw.write("<link href=\"<%=path %>/easyui/themes/icon.css\" rel=\"stylesheet\">\n");
			bw.write("<link href=\"<%=path %>/easyui/themes/color.css\" rel=\"stylesheet\">\n");
			bw.write("<link href=\"<%=path %>/easyui/themes/index.css\" rel=\"stylesheet\" />\n");
			bw.write("<link href=\"<%=path %>/easyui/style.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
			bw.write("<script type=\"text/javascript\" src=\"<%=path %>/easyui/jquery.min.js\"></script>\n");
			bw.write("<script type=\"text/javascript\" src=\"<%=path %>/easyui/jquery.easyui.min.js\"></script>\n");
			bw.write("<script type=\"text/javascript\" src=\"<%=path %>/easyui/easyui-lang-zh_CN.js\"></script>\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 生成easyui h5表格 web main页面
	 * @param table
	 * @param webroot
	 * @param path
	 * @param classObject
	 */
	public static void jspEasyuiMainCreate(List<Property> table, String webroot, String path, String classObject){
		try {
			// Writes <webroot>/<classObject>/<classObject>main.jsp: a datagrid that pages through
			// findByPage and a dialog form used for both add and edit. The path argument is
			// inserted verbatim between the context path and each action name, so it must carry
			// any separator it needs; for example, "user/" gives <context>/user/findByPage.
			File f = new File(webroot + "/" + classObject);
			if(!f.exists()){
				f.mkdirs();
			}
			FileWriter fw = new FileWriter(f.getPath() + "/" + classObject + "main.jsp");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("<%@ page language=\"java\" contentType=\"text/html; charset=UTF-8\"\n");
			bw.write("	pageEncoding=\"UTF-8\"%>\n");
			bw.write("<!DOCTYPE html>\n");
			bw.write("<html>\n");
			bw.write("<head>\n");
			bw.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n");
			bw.write("<title>Insert title here</title>\n");
			bw.write("<%@ include file=\"/head.jsp\" %>\n");
			bw.write("<script type=\"text/javascript\">\n");
			bw.write("$(function() {\n");
			bw.write("	$(\".easyui-datagrid\").datagrid({\n");
			bw.write("		url:'<%=path%>/"+path+"findByPage',\n");
			bw.write("		height:'85%',\n");
			bw.write("		loadMsg: '正在加载信息...',\n");
			bw.write("		pagination:true,\n");
			bw.write("		pageNumber:1,\n");
			// The grid starts at 3 rows per page, and the page-size list offers 3, 4 or 5.
			bw.write("		pageSize:3,\n");
			bw.write("		pageList:[3,4,5],\n");
			bw.write("		fitColumns: true,\n");
			bw.write("		frozenColumns:[[{field:'ck',checkbox:true}]],\n");
			bw.write("		toolbar:[{\n");
			bw.write("			text:'添加',\n");
			bw.write("			iconCls:'icon-add',\n");
			bw.write("			handler: newinfo\n");
			bw.write("		},'-',{\n");
			bw.write("			text:'修改',\n");
			bw.write("			iconCls:'icon-edit',\n");
			bw.write("			handler: editinfo\n");
			bw.write("		},'-',{\n");
			bw.write("			text:'删除',\n");
			bw.write("			iconCls:'icon-remove',\n");
			bw.write("			handler: deleteinfo\n");
			bw.write("		}]\n");
			bw.write("	});\n");
			bw.write("});\n");
			// url is shared page state: newinfo and editinfo set it to the save or update action,
			// and saveinfo posts to whatever was set last, so the dialog must be opened through
			// one of them.
			bw.write("var url;\n");
			bw.write("//打开录入窗口\n");
			bw.write("function newinfo(){\n");
			bw.write("	url = '<%=path%>/"+path+"save';\n");
			bw.write("	$('#dlg').dialog('open').dialog('setTitle', 'new"+classObject+"');\n");
			bw.write("	$(\"#fm\").form('clear');\n");
			bw.write("}\n");
			bw.write("//打开修改窗口\n");
			bw.write("function editinfo(){\n");
			bw.write("	var row = $(\".easyui-datagrid\").datagrid(\"getSelected\");\n");
			bw.write("	if(row){\n");
			bw.write("		url = '<%=path%>/"+path+"update';\n");
			bw.write("		$('#dlg').dialog('open').dialog('setTitle', 'update"+classObject+"');\n");
			// form 'load' fills the inputs by name from the selected row; this works because the
			// grid fields and the input names both use getPname.
			bw.write("		$(\"#fm\").form('load' ,row);\n");
			bw.write("	}else{\n");
			bw.write("		$.messager.alert('警告','必须选中一行！');\n");
			bw.write("	}\n");
			bw.write("}\n");
			bw.write("//保存数据\n");
			bw.write("function saveinfo(){\n");
			// Submission is cancelled when EasyUI validation fails, such as when the required
			// first field is empty. A reply equal to 1 closes the dialog and reloads the grid.
			bw.write("	$(\"#fm\").form('submit',{\n");
			bw.write("		url:url,\n");
			bw.write("		onSubmit:function(){\n");
			bw.write("			return $(\"#fm\").form('validate');\n");
			bw.write("		},\n");
			bw.write("		success:function(result){\n");
			bw.write("			if(result==1){\n");
			bw.write("				$('#dlg').dialog('close');\n");
			bw.write("				$.messager.alert('提示','操作成功！');\n");
			bw.write("				$(\".easyui-datagrid\").datagrid(\"reload\");\n");
			bw.write("			}else{\n");
			bw.write("				$.messager.alert('提示','操作失败！');\n");
			bw.write("			}\n");
			bw.write("		}\n");
			bw.write("	});\n");
			bw.write("}\n");
			bw.write("//删除数据\n");
			bw.write("function deleteinfo(){\n");
			bw.write("	var rows = $(\".easyui-datagrid\").datagrid(\"getChecked\");\n");
			bw.write("	if(rows.length==0){\n");
			bw.write("		$.messager.alert('警告','必须选中一行！');\n");
			bw.write("		return;\n");
			bw.write("	}\n");
			bw.write("	$.messager.confirm('确认','您确认想要删除记录吗？',function(r){\n");
			bw.write("		if (r){\n");
			bw.write("			var id = [];\n");
			bw.write("			$.each(rows,function(){\n");
			// Collects the first property of each checked row, and the array becomes a
			// comma-joined string in the body: rows with keys 3 and 5 post "id=3,5".
			bw.write("				id.push(this."+table.get(0).getPname()+");\n");
			bw.write("			});\n");
			bw.write("			$.post(\"<%=path%>/"+path+"delete\",\"id=\"+id,function(result){\n");
			bw.write("				if(result==1){\n");
			bw.write("					$.messager.alert('提示','操作成功！');\n");
			bw.write("					$(\".easyui-datagrid\").datagrid(\"reload\");\n");
			bw.write("				}else{\n");
			bw.write("					$.messager.alert('提示','操作失败！');\n");
			bw.write("				}\n");
			bw.write("			});\n");
			bw.write("		}\n");
			bw.write("	});\n");
			bw.write("}\n");
			bw.write("</script>\n");
			bw.write("</head>\n");
			bw.write("<body>\n");
			bw.write("	<div style=\"width: 95%;height: 100%\">\n");
			bw.write("		<table class=\"easyui-datagrid\">\n");
			bw.write("			<thead>\n");
			bw.write("				<tr>\n");
			for(int i=0;i<table.size();i++){
				Property p = table.get(i);
				// Property names serve as both the column field and the column title; descriptions
				// are not used on this page.
				bw.write("					<th field=\""+ p.getPname() +"\" width=\"50\">"+ p.getPname() +"</th>\n");
			}
			bw.write("				</tr>\n");
			bw.write("			</thead>\n");
			bw.write("		</table>\n");
			bw.write("	</div>\n");
			// The dialog grows 28px per property beyond three: five properties give
			// 240+28*2=296px, and two properties give 212px.
			bw.write("	<div id=\"dlg\" class=\"easyui-dialog\" style=\"width:360px;height:"+(240+28*(table.size()-3))+"px;padding:10px 20px;overflow:auto;\"\n");
			bw.write("		data-options=\"closed:true,buttons:'#dlg-buttons',modal:true\">\n");
			bw.write("		<div class=\"ftitle\">"+classObject+" info</div>\n");
			bw.write("		<form id=\"fm\" action=\"\" method=\"post\">\n");
			for(int i=0;i<table.size();i++){
				Property p = table.get(i);
				bw.write("			<div class=\"fitem\">\n");
				bw.write("				<label>"+ p.getPname() +"</label>\n");
				String refClassName = p.getRefClassName();
				if(refClassName==null){
					// Only the first property's textbox is required, and this is what the validate
					// call in saveinfo checks.
					bw.write("				<input class=\"easyui-textbox\" id=\""+ p.getPname() +"\" name=\""+ p.getPname() +"\""+ ((i==0)?" required":"") +">\n");
				}else{
					String[] classinfo = refClassName.split("=");
					// Every word run in path is replaced by the referenced object name, so "user/"
					// with a reference to "dept" becomes "dept/". The combobox then loads
					// <context>/dept/deptList and uses fields 2 and 3 as its value and text.
					String tpath = path.replaceAll("\\w+", classinfo[1]);
					bw.write("				<input class=\"easyui-combobox\" id=\""+ p.getPname() +"\" name=\""+ p.getPname() +"\"\n");
					bw.write("					data-options=\"valueField:'"+ classinfo[2] +"',textField:'"+ classinfo[3] +"',url:'<%=path%>/"+ tpath + classinfo[1] +"List'\">\n");
				}
				bw.write("			</div>\n");
			}
			bw.write("		</form>\n");
			bw.write("		<div id=\"dlg-buttons\">\n");
			bw.write("			<a class=\"easyui-linkbutton c5\" style=\"width: 80px\" href=\"javascript:saveinfo()\">save</a>\n");
			bw.write("			<a class=\"easyui-linkbutton c8\" style=\"width: 80px\" href=\"javascript:$('#dlg').dialog('close')\">cancel</a>\n");
			bw.write("		</div>\n");
			bw.write("	</div>\n");
			bw.write("</body>\n");
			bw.write("</html>\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 生成vue h5表格 web 首页index.html
	 * @param webroot
	 */
	public static void htmlIndexCreate(String webroot){
		try {
			// The first classInfo entry decides the initial main frame; an empty list makes get(0)
			// throw before any file is opened.
			String classObj = CodeUtil.classInfo.get(0).split("=")[1];
			BufferedWriter bw = new BufferedWriter(new FileWriter(new File(webroot + "/index.html")));
			bw.write("<!DOCTYPE html>\n");
			bw.write("<html>\n");
			bw.write("<head>\n");
			bw.write("<meta charset=\"UTF-8\">\n");
			bw.write("<title>爱咋咋地管理系统</title>\n");
			bw.write("</head>\n");
			bw.write("<frameset cols=\"260,*\" frameborder=\"no\" framespacing=\"0\">\n");
			bw.write("	<frame src=\"nav.html\">\n");
			// Loads <obj>main.html, the name htmlVueMainCreate gives each class screen, into the
			// frame named main that the nav links target.
			bw.write("	<frame src=\""+ classObj + "main.html\" name=\"main\">\n");
			bw.write("</frameset>\n");
			bw.write("</html>\n");
			bw.flush();
			bw.close();
			
			bw = new BufferedWriter(new FileWriter(new File(webroot + "/nav.html")));
			bw.write("<!DOCTYPE html>\n");
			bw.write("<html>\n");
			bw.write("<head>\n");
			bw.write("<meta charset=\"UTF-8\">\n");
			bw.write("<title>Insert title here</title>\n");
			bw.write("	<link rel=\"stylesheet\" href=\"js/bootstrap/css/bootstrap.css\" />\n");
			bw.write("	<title>nav</title>\n");
			bw.write("	<style type=\"text/css\">\n");
			bw.write("		* {\n");
			bw.write("			margin: 0;\n");
			bw.write("			padding: 0;\n");
			bw.write("		}		\n");
			bw.write("		body {\n");
			bw.write("			background: #333333;\n");
			bw.write("		}\n");
			bw.write("		/*头像区*/\n");
			bw.write("		.touxiang {\n");
			bw.write("			width: 150px;\n");
			bw.write("			height: 150px;\n");
			bw.write("			margin: 20px auto;\n");
			bw.write("			border-radius: 50%;\n");
			bw.write("			border:5px solid #ffffff;\n");
			bw.write("			overflow: hidden;\n");
			bw.write("		}		\n");
			bw.write("		.touxiang img {\n");
			bw.write("			width: 100%;\n");
			bw.write("			display: block;			\n");
			bw.write("		}		\n");
			bw.write("		/*左侧导航链接*/\n");
			bw.write("		.nav-left .list-group-item {\n");
			bw.write("			background: transparent;\n");
			bw.write("			border: none;\n");
			bw.write("			border-radius: 0!important;\n");
			bw.write("			line-height: 35px;\n");
			bw.write("			text-align: center;\n");
			bw.write("			color: #eeeeee;\n");
			bw.write("			font-size: 16px;\n");
			bw.write("			letter-spacing: 1px;\n");
			bw.write("			border-bottom: 1px solid #444444;\n");
			bw.write("		}\n");
			bw.write("	</style>\n");
			bw.write("</head>\n");
			bw.write("<body>\n");
			bw.write("	<div class=\"container-fluid\">		\n");
			bw.write("		<!-- 头像区 -->\n");
			bw.write("		<div class=\"row touxiang\">\n");
			bw.write("			<img id=\"empPic\" src=\"js/liudehua.jpg\" alt=\"头像\" class=\"img-responsive\">\n");
			bw.write("		</div>	\n");
			bw.write("		<p class=\"text-center\" style=\"color:#eeeeee\">欢迎你，jojo</p>		\n");
			bw.write("		<!-- 左侧导航链接 -->\n");
			bw.write("		<div class=\"row nav-left\">\n");
			bw.write("			<div class=\"list-group\">\n");
			// One nav link per refclassInfo entry to <field 1>main.html, labelled with field 4
			// when present and field 0 otherwise, the same label rule menuJsonCreate uses.
			for(String info: CodeUtil.refclassInfo){
				String[] classinfo = info.split("=");
				bw.write("				<a href=\""+ classinfo[1] +"main.html\" target=\"main\" class=\"list-group-item\">"+ (classinfo.length<5?classinfo[0]:classinfo[4]) +"管理</a>\n");
			}
			bw.write("				<a href=\"login.html\" target=\"_top\" class=\"list-group-item\">退出登录</a>\n");
			bw.write("			</div>\n");
			bw.write("		</div>\n");
			bw.write("	</div>\n");
			bw.write("</body>\n");
			bw.write("</html>\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 生成vue h5表格 web main页面
	 * @param table
	 * @param webroot
	 * @param classObject
	 * @param classDesc
	 */
	public static void htmlVueMainCreate(List<Property> table, String webroot, String classObject, String classDesc){
		try {
			// Writes <classObject>main.html directly into the web root without creating any
			// folder, so webroot must already exist; the script and style paths are therefore
			// relative to the root.
			FileWriter fw = new FileWriter(webroot + "/" + classObject + "main.html");
			BufferedWriter bw = new BufferedWriter(fw);
			// p0 is the record key for checkboxes, single delete and batch delete. hasref becomes
			// true while the form fields are written, so it must be computed before the optional
			// popup and the data section that depend on it.
			Property p0 = table.get(0);
			boolean hasref = false;
			bw.write("<!DOCTYPE html>\n");
			bw.write("<html>\n");
			bw.write("<head>\n");
			bw.write("<meta charset=\"UTF-8\">\n");
			bw.write("<title>"+ classObject +" here</title>\n");
			bw.write("<link rel=\"stylesheet\" href=\"js/bootstrap/css/bootstrap.css\" />\n");
			bw.write("<style type=\"text/css\">\n");
			bw.write(".pagination {\n");
			bw.write("	margin: 0!important;\n");
			bw.write("}\n");
			bw.write("#addform{\n");
			bw.write("	position: absolute;width: 300px;height: 255px;\n");
			bw.write("	opacity: 0.8;filter: alpha(opacity=80);\n");
			bw.write("	background-color: #eee;padding:0 20px\n");
			bw.write("}\n");
			bw.write("</style>\n");
			bw.write("</head>\n");
			bw.write("<body>\n");
			bw.write("<div id=\"app\" class=\"container\">\n");
			bw.write("	<ol class=\"breadcrumb\">\n");
			bw.write("		<li><a href=\"#\">爱咋咋地管理系统</a></li>\n");
			// classDesc must be non-null; an empty description falls back to the object name in
			// the breadcrumb, headings and confirm texts.
			bw.write("		<li><a href=\"#\">"+ (classDesc.equals("")?classObject:classDesc) +"管理</a></li>\n");
			bw.write("		<li><a href=\"#\">{{action}}</a></li>\n");
			bw.write("	</ol>\n");
			bw.write("<div v-show=\"show\">\n");
			bw.write("	<h2 class=\"page-header\">"+ (classDesc.equals("")?classObject:classDesc) +"展示</h2>\n");
			bw.write("	<form class=\"form-inline\" role=\"form\">\n");
			bw.write("		<input type=\"text\" class=\"form-control\" placeholder=\"测试\">\n");
			bw.write("		<button type=\"button\" @click=\"selectList\" class=\"btn btn-success\">搜索</button>\n");
			bw.write("		<button type=\"button\" @click=\"deleteList\" class=\"btn btn-danger\">删除</button>\n");
			bw.write("	</form>\n");
			bw.write("	<hr>\n");
			bw.write("	<table class=\"table table-bordered table-striped\">\n");
			bw.write("	<thead>\n");
			bw.write("		<tr>\n");
			bw.write("			<td align=\"center\"><input type=\"checkbox\" id=\"ck\" name=\"ck\" @click=\"allchecked()\" v-model=\"checked\" /></td>\n");
			for(Property p: table){
				// Column titles use the description, or the name when the description is empty;
				// getPdesc must not return null here.
				bw.write("			<th>"+ (p.getPdesc().equals("")?p.getPname():p.getPdesc()) +"</th>\n");
			}
			bw.write("			<th>操作</th>\n");
			bw.write("		</tr>\n");
			bw.write("	</thead>\n");
			bw.write("	<tbody>\n");
			bw.write("		<tr v-for=\"(temp,i) in list\">\n");
			bw.write("			<td align=\"center\"><input type=\"checkbox\" id=\"dk\" name=\"dk\" :value=\"temp."+ p0.getPname() +"\" v-model=\""+ p0.getPname() +"s\" /></td>\n");
			for(int i=0;i<table.size();i++){
				Property p = table.get(i);
				bw.write("			<td>{{temp."+ p.getPname() +"}}</td>\n");
			}
			// The extra arguments are assignment expressions evaluated inside the click, which
			// switch to the form panel, set the post action to update and set the heading;
			// toupdate itself uses only i.
			bw.write("			<td><a href=\"javascript:;\" @click=\"toupdate(i, show=false, url='update', action='修改')\" class=\"btn btn-primary btn-sm update-btn\">修改</a>\n");
			// The handler name is "delete" plus classObject, and it must match the method name
			// written into the methods block below.
			bw.write("				<a href=\"javascript:;\" @click=\"delete"+classObject+"(i)\" class=\"btn btn-danger btn-sm del-btn\" data-id=\"6\">删除</a>\n");
			bw.write("			</td>\n");
			bw.write("		</tr>\n");
			bw.write("	</tbody>\n");
			bw.write("	</table>\n");
			bw.write("	<div class=\"row\">\n");
			bw.write("		<div class=\"col-sm-4\">\n");
			bw.write("			<div id=\"pagerInfo\">\n");
			bw.write("				共{{total }}条数据，{{curpage }}/{{totalpage }}页，\n");
			bw.write("				<select id=\"line\" name=\"line\" v-model=\"line\">\n");
			bw.write("					<option v-for=\"l in pagelist\" :value=\"l\">{{l}}</option>\n");
			bw.write("				</select>行\n");
			bw.write("			</div>\n");
			bw.write("		</div>\n");
			bw.write("		<div class=\"col-sm-8\">\n");
			bw.write("			<nav id=\"pagerNav\">\n");
			bw.write("	        	<ul class=\"pagination pagination-sm pull-right\">\n");
			bw.write("	        		<li><a href=\"javascript:void(0);\" @click=\"curpage=1\" id=\"firstBtn\">首页</a></li>		\n");
			// Previous and Next clamp to 1 and totalpage instead of relying on the watcher, so
			// curpage stays within range.
			bw.write("	        		<li><a href=\"javascript:void(0);\" @click=\"curpage=(curpage<=1)?1:curpage-1\" id=\"prevBtn\">上页</a></li> 		        		\n");
			bw.write("	        		<li><a href=\"javascript:void(0);\" @click=\"curpage=(curpage>=totalpage)?totalpage:curpage+1\" id=\"nextBtn\">下页</a></li>               \n");
			bw.write("	        		<li><a href=\"javascript:void(0);\" @click=\"curpage=totalpage\" id=\"lastBtn\">末页</a></li>\n");
			bw.write("	        	</ul>\n");
			bw.write("	        </nav>\n");
			bw.write("		</div>\n");
			bw.write("	</div>\n");
			bw.write("	<div class=\"row\" style=\"margin-top:20px\">\n");
			bw.write("		<div class=\"col-sm-offset-8 col-sm-4\">\n");
			// As with the edit link, the assignments switch panels and set url to insert before
			// toinsert empties the bound object.
			bw.write("			<a href=\"#\" @click=\"toinsert(show=false, url='insert', action='录入')\" class=\"btn btn-success btn-block\">增加一条</a>\n");
			bw.write("		</div>\n");
			bw.write("	</div>\n");
			bw.write("</div>\n");
			bw.write("<div v-show=\"!show\">\n");
			bw.write("	<h2 class=\"page-header\">"+ (classDesc.equals("")?classObject:classDesc) +"{{action}}</h2>\n");
			bw.write("	<form id=\"form1\" class=\"form-horizontal\">\n");
			for(Property p: table){
				bw.write("	<div class=\"form-group\">\n");
				bw.write("		<label for=\"\" class=\"col-xs-2\">"+ (p.getPdesc().equals("")?p.getPname():p.getPdesc()) +"</label>\n");
				String refClassName = p.getRefClassName();
				if(refClassName==null){
					bw.write("		<div class=\"col-xs-10\">\n");
					bw.write("			<input type=\"text\" id=\""+ p.getPname() +"\" name=\""+ p.getPname() +"\" v-model=\""+ classObject + "." + p.getPname() +"\" class=\"form-control\"/>\n");
					bw.write("		</div>\n");
				}else{
					hasref = true;
					String[] classinfo = refClassName.split("=");
					// A referenced property gets a narrower select plus an add icon. The icon
					// selects refList.<field 0> as refObj before showadd positions the popup, and
					// that key matches the one written into refList below.
					bw.write("		<div class=\"col-xs-9\">\n");
					bw.write("			<select name=\""+ p.getPname() +"\" id=\""+ p.getPname() +"\" v-model=\"" + classObject + "." + p.getPname() + "\" class=\"form-control\">\n");
					bw.write("				<option v-for=\""+ classinfo[1] +" in "+ classinfo[1] +"List\" :value=\""+ classinfo[1] +"."+ classinfo[2] +"\">{{"+ classinfo[1] + "." + classinfo[3] +"}}</option>\n");
					bw.write("			</select>\n");
					bw.write("		</div>\n");
					bw.write("		<div class=\"col-xs-1\">\n");
					bw.write("			<span>\n");
					bw.write("				<img src=\"js/edit_add.png\" @click=\"showadd(event, refObj=refList."+ classinfo[0] +")\">\n");
					bw.write("			</span>\n");
					bw.write("		</div>\n");
				}
				bw.write("	</div>\n");
			}
			bw.write("	<div class=\"form-group\">\n");
			bw.write("		<div class=\"col-sm-10 col-sm-offset-2\">\n");
			// The action button posts to <classObject>/<url>, so the same button inserts or
			// updates depending on how the form panel was opened.
			bw.write("			<input type=\"button\"  :value=\"action\" class=\"btn btn-success\" id=\"addBtn\" @click=\"modify\"/>\n");
			bw.write("			<input type=\"button\"  value=\"取消\" class=\"btn btn-muted\" @click=\"show=true, url='list', action='数据列表'\"/>\n");
			bw.write("		</div>\n");
			bw.write("	</div>\n");
			bw.write("	</form>\n");
			bw.write("</div>\n");
			// The quick-add popup is written only when some property has a reference, because its
			// fields, methods and helper functions exist only in that case.
			if(hasref){
				bw.write("<div id=\"addform\" :style=\"{left: x+'px', top: y+'px'}\" v-show=\"fk\">	\n");
				bw.write("	<h3 class=\"page-header\">{{refObj.desc}}录入</h3>\n");
				bw.write("	<form id=\"form1\" class=\"form-horizontal\">\n");
				bw.write("	<div class=\"form-group\">\n");
				bw.write("		<label for=\"\" class=\"col-sm-2\">{{refObj.id}}</label>\n");
				bw.write("		<div class=\"col-sm-10\">\n");
				bw.write("			<input type=\"text\" id=\"txid\" name=\"txid\" v-model=\"refObj.idv\" class=\"form-control\"/>\n");
				bw.write("		</div>					\n");
				bw.write("	</div>	\n");
				bw.write("	<div class=\"form-group\">\n");
				bw.write("		<label for=\"\" class=\"col-sm-2\">{{refObj.name}}</label>\n");
				bw.write("		<div class=\"col-sm-10\">\n");
				bw.write("			<input type=\"text\" id=\"txname\" name=\"txname\" v-model=\"refObj.namev\" class=\"form-control\"/>\n");
				bw.write("		</div>					\n");
				bw.write("	</div>\n");
				bw.write("	<div class=\"form-group\">					\n");
				bw.write("		<div class=\"col-sm-10 col-sm-offset-2\">\n");
				bw.write("			<input type=\"button\" @click=\"saverefinfo\" value=\"保存\" class=\"btn btn-success\" id=\"addBtn\"/>\n");
				bw.write("			<input type=\"button\" @click=\"fk=false\" value=\"关闭\" class=\"btn btn-danger\"/>\n");
				bw.write("		</div>\n");
				bw.write("	</div>\n");
				bw.write("	</form>\n");
				bw.write("</div>\n");
			}
			bw.write("</div>\n");
			
			bw.write("<script type=\"text/javascript\" src=\"js/vue.min.js\"></script>\n");
			bw.write("<script type=\"text/javascript\" src=\"js/axios.min.js\"></script>\n");
			bw.write("<script type=\"text/javascript\" src=\"js/jquery.js\"></script>\n");
			bw.write("<script type=\"text/javascript\" src=\"js/layer/layer.js\"></script>\n");
			bw.write("<script type=\"text/javascript\">\n");
			bw.write("var vm = new Vue({\n");
			bw.write("	el: \"#app\",\n");
			bw.write("	data: {\n");
			bw.write("		show: true,\n");
			bw.write("		msg: '',\n");
			bw.write("		url: 'list',\n");
			bw.write("		action: '数据列表',\n");
			bw.write("		"+ classObject +": {},\n");
			bw.write("		list: [],\n");
			bw.write("		checked : false,\n");
			bw.write("		"+ p0.getPname() +"s : [],\n");
			bw.write("		curpage : 1,\n");
			bw.write("		total : 0,\n");
			bw.write("		pagelist: [3,4,5],\n");
			bw.write("		line: 3,\n");
			// This if block runs to the closing brace after the list arrays, so without references
			// none of fk, x, y, refObj, refList or the <obj>List arrays are declared.
			if(hasref){bw.write("		fk: false,\n");
			bw.write("		x: 0,\n");
			bw.write("		y: 0,\n");
			bw.write("		refObj: {},\n");
			bw.write("		refList: {\n");
			
			// Two buffers are filled in one pass because the refList entries must sit inside the
			// refList object while the list arrays follow as separate data keys; they are written
			// out in that order afterwards.
			StringBuffer refList = new StringBuffer();
			StringBuffer clist = new StringBuffer();
			for(Property p: table){
				String refClassName = p.getRefClassName();
				if(refClassName==null){
					continue;
				}
				String[] classinfo = refClassName.split("=");
				// For a property "deptId" referencing "Dept=dept=id=name", this writes Dept:
				// {obj:'dept', id:'id', name:'name', url:'dept/insert', refid:'deptId',
				// desc:'Dept'}.
				refList.append("			"+ classinfo[0] +": {obj: '"+ classinfo[1] +"', id: '"+ classinfo[2] +"',"
						+" name: '"+ classinfo[3] +"', url: '"+ classinfo[1] +"/insert', refid: '"+ p.getPname() +"', desc: '"+ (classinfo.length<5?classinfo[0]:classinfo[4]) +"'},\n");
				clist.append("		"+classinfo[1]+"List: [],\n");
			}
			bw.write(refList.toString());
			bw.write("		},\n");
			bw.write(clist.toString());}
			bw.write("	},\n");
			bw.write("	created: function() {\n");
			// total starts at 0, so the direct selectByPage call only clears the list. The real
			// first page load comes from the total watcher once selectTotal answers.
			bw.write("		axios.post(\""+ classObject +"/selectTotal\").then(res=>{\n");
			bw.write("			this.total = res.data;\n");
			bw.write("		})\n");
			bw.write("		this.selectByPage();\n");
			for(Property p: table){
				String refClassName = p.getRefClassName();
				if(refClassName==null){
					continue;
				}
				String[] classinfo = refClassName.split("=");
				bw.write("		axios.post(\""+ classinfo[1] +"/selectList\").then(res=>{\n");
				bw.write("			this."+ classinfo[1] +"List = res.data;\n");
				bw.write("		})\n");
			}
			bw.write("	},\n");
			bw.write("	computed: {\n");
			bw.write("		totalpage: function() {\n");
			bw.write("			return parseInt((this.line-1+this.total)/this.line);\n");
			bw.write("		},\n");
			bw.write("		param: function() {\n");
			bw.write("			return \"page=\"+this.curpage+\"&line=\"+this.line;\n");
			bw.write("		}\n");
			bw.write("	},\n");
			bw.write("	watch: {\n");
			// Every page change fetches; this clamp-free watcher relies on the buttons and the
			// line and total watchers to keep curpage within range.
			bw.write("		curpage: function(newCurpage) {\n");
			bw.write("			this.selectByPage();\n");
			bw.write("		},\n");
			bw.write("		line: function(newLine) {\n");
			// Shrinking the page count past the current page moves to the last page, and the
			// curpage watcher then fetches; otherwise the current page is refetched with the new
			// size.
			bw.write("			if(this.curpage>this.totalpage){\n");
			bw.write("				this.curpage = this.totalpage;\n");
			bw.write("			}else{\n");
			bw.write("				this.selectByPage();\n");
			bw.write("			}\n");
			bw.write("		},\n");
			bw.write("		total: function(newTotal) {\n");
			// Clamping is skipped when totalpage is 0, because curpage would become 0; in that
			// case selectByPage sees total 0 and empties the list.
			bw.write("			if(this.curpage>this.totalpage && this.totalpage!=0){\n");
			bw.write("				this.curpage = this.totalpage;\n");
			bw.write("			}else{\n");
			bw.write("				this.selectByPage();\n");
			bw.write("			}\n");
			bw.write("		}\n");
			bw.write("	},\n");
			bw.write("	methods: {\n");
			bw.write("		selectList: function() {\n");
			// Searching only resets to page 1; when curpage was already 1 the watcher does not
			// fire and no request is sent.
			bw.write("			this.curpage = 1;\n");
			bw.write("		},\n");
			bw.write("		selectByPage: function() {\n");
			bw.write("			if(this.total==0){\n");
			bw.write("				this.list = [];\n");
			bw.write("				return;\n");
			bw.write("			}\n");
			bw.write("			axios.post(\""+ classObject +"/selectByPage?\"+this.param).then(res=>{\n");
			// Here the selectByPage reply is the row array itself, unlike the list page, which
			// reads res.data.list.
			bw.write("				this.list = res.data;\n");
			bw.write("				this.allchecked();\n");
			bw.write("			});\n");
			bw.write("		},\n");
			bw.write("		delete"+ classObject +": function(i) {\n");
			bw.write("			layer.confirm('确定要删除此"+ (classDesc.equals("")?classObject:classDesc) +"吗？', {\n");
			bw.write("			    btn: ['确定','取消']\n");
			bw.write("			}, ()=>{\n");
			bw.write("				layer.closeAll();\n");
			// Deletes by the clicked row's key, removes that row locally, and lowers total by one,
			// which makes the total watcher reload or clamp the page.
			bw.write("				axios.post(\""+ classObject +"/delete?"+ p0.getPname() +"=\"+this.list[i]." + p0.getPname() + ").then(res=>{\n");
			bw.write("					if(res.data==\"1\"){\n");
			bw.write("						this.msg = \"操作成功！\";\n");
			bw.write("						this.list.splice(i, 1);\n");
			bw.write("						this.total -= 1;\n");
			bw.write("					}else{\n");
			bw.write("						this.msg = \"操作失败！\";\n");
			bw.write("					}\n");
			bw.write("					layer.msg(this.msg);\n");
			bw.write("				})\n");
			bw.write("			});\n");
			bw.write("		},\n");
			bw.write("		allchecked: function() {\n");
			bw.write("			this."+ p0.getPname() +"s = [];\n");
			bw.write("			if(this.checked){\n");
			bw.write("				for (var i = 0; i < this.list.length; i++) {\n");
			bw.write("					this."+ p0.getPname() +"s.push(this.list[i]." + p0.getPname() + ");\n");
			bw.write("				}\n");
			bw.write("			}\n");
			bw.write("		},\n");
			bw.write("		toinsert: function() {\n");
			bw.write("			this."+ classObject +" = {};\n");
			bw.write("		},\n");
			bw.write("		modify: function() {\n");
			bw.write("			axios.post(\""+ classObject +"/\"+this.url, this."+classObject+").then(res=>{\n");
			bw.write("				if(res.data==\"1\"){\n");
			bw.write("					this.msg = \"操作成功！\";\n");
			// After an insert, raising total makes the watcher refetch and the form is emptied for
			// the next entry; after an update the current page is refetched directly.
			bw.write("					if(this.url.lastIndexOf(\"insert\")>=0){\n");
			bw.write("						this.total += 1;\n");
			bw.write("						this."+ classObject +" = {};\n");
			bw.write("					}else{\n");
			bw.write("						this.selectByPage();\n");
			bw.write("					}\n");
			bw.write("				}else{\n");
			bw.write("					this.msg = \"操作失败！\";\n");
			bw.write("				}\n");
			bw.write("				layer.msg(this.msg);\n");
			bw.write("			})\n");
			bw.write("		},\n");
			bw.write("		toupdate: function(i) {\n");
			// Assigns the row object itself, so edits in the form change the table row
			// immediately, before anything is saved.
			bw.write("			this."+ classObject +" = this.list[i];\n");
			bw.write("		},\n");
			bw.write("		deleteList: function() {\n");
			bw.write("			if(this."+ p0.getPname() +"s.length==0){\n");
			bw.write("				this.msg = \"必须选中一行！\";\n");
			bw.write("				layer.msg(this.msg);\n");
			bw.write("				return;\n");
			bw.write("			}\n");
			bw.write("			layer.confirm('确定要删除已选"+ (classDesc.equals("")?classObject:classDesc) +"吗？', {\n");
			bw.write("			    btn: ['确定','取消']\n");
			bw.write("			}, ()=>{\n");
			bw.write("				layer.closeAll();\n");
			// The key array is placed in the path, where it becomes comma-joined text: keys [2,4]
			// post to <classObject>/deleteList/2,4.
			bw.write("				axios.post(\""+ classObject +"/deleteList/\"+this."+ p0.getPname() +"s).then(res=>{\n");
			bw.write("					if(res.data==\"1\"){\n");
			bw.write("						this.msg = \"操作成功！\";\n");
			bw.write("						this.total -= this."+ p0.getPname() +"s.length;\n");
			bw.write("					}else{\n");
			bw.write("						this.msg = \"操作失败！\";\n");
			bw.write("					}\n");
			bw.write("					layer.msg(this.msg);\n");
			bw.write("				})\n");
			bw.write("			});\n");
			bw.write("		},\n");
			if(hasref){
				bw.write("		showadd: function(event) {\n");
				// Clears the previous popup input and places the popup 325px left of and 80px
				// above the clicked icon's page position.
				bw.write("			this.fk = true;\n");
				bw.write("			this.refObj.idv = \"\";\n");
				bw.write("			this.refObj.namev = \"\";\n");
				bw.write("			this.x = pageX(event.target) - 325;\n");
				bw.write("			this.y = pageY(event.target) - 80;\n");
				bw.write("		},\n");
				bw.write("		saverefinfo: function () {\n");
				bw.write("			var param = {};\n");
				// Builds the new referenced record under the field names stored in refObj, for
				// example {id: '5', name: 'Sales'} for a Dept reference.
				bw.write("			param[this.refObj.id] = this.refObj.idv;\n");
				bw.write("			param[this.refObj.name] = this.refObj.namev;\n");
				bw.write("			axios.post(this.refObj.url, param).then(res=>{\n");
				bw.write("				if(res.data==\"1\"){\n");
				// On success the new record is pushed into the matching <obj>List, so it appears
				// in the select, and the current record's foreign key is set to the new id.
				bw.write("					this[this.refObj.obj+\"List\"].push(param);\n");
				bw.write("					this."+ classObject +"[this.refObj.refid] = this.refObj.idv;\n");
				bw.write("				}else{\n");
				bw.write("					this.msg = \"操作失败！\";\n");
				bw.write("					layer.msg(this.msg);\n");
				bw.write("				}\n");
				bw.write("			});\n");
				bw.write("		}\n");
			}
			bw.write("	}\n");
			bw.write("})\n");
			bw.write("\n");
			if(hasref){
				// Adds up offsetLeft/offsetTop along the offsetParent chain to get an element's
				// position on the page; the recursion ends at the element without an offset
				// parent.
				bw.write("function pageX(elem){\n");
				bw.write("    return elem.offsetParent?(elem.offsetLeft+pageX(elem.offsetParent)):elem.offsetLeft;\n");
				bw.write("}\n");
				bw.write("function pageY(elem){\n");
				bw.write("    return elem.offsetParent?(elem.offsetTop+pageY(elem.offsetParent)):elem.offsetTop;\n");
				bw.write("}\n");
				bw.write("\n");
			}
			bw.write("</script>\n");
			bw.write("</body>\n");
			bw.write("</html>\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
}
