/*
 * Generates Java servlet source files and a web.xml descriptor for a create/read/update/delete web
 * layer over one model class. Each servlet generator writes a class under src/<package path>/ctrl
 * whose doGet calls doPost; doPost reads request parameters, calls a matching <className>Dao
 * method, then redirects or forwards to a JSP. The shared dataType map decides which parameters
 * are parsed from strings before use. webConfigCreate reads CodeUtil.classInfo and maps five
 * servlets per class, and the URL it maps for the All servlet is the one the generated Delete
 * servlet redirects to. Every method catches Exception and only prints it, so callers get no
 * signal when a write fails.
 */
package com.gq.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CodeServletUtil {
	/**
	 * Maps a primitive type name to the wrapper class and parse-method suffix written into
	 * generated code, so "int" becomes Integer.parseInt. Any type missing from this map, such as
	 * String, is passed through as the raw parameter string.
	 */
	private static Map<String, String[]> dataType = new HashMap<String, String[]>();
	static
	{
		// The two entries can differ, as Integer with Int does, because the wrapper class name and
		// the parse suffix are not always the same word.
		dataType.put("int", new String[]{"Integer","Int"});
		dataType.put("double", new String[]{"Double","Double"});
	}
	//创建Servlet方法
	public static void servletSaveCreate(List<Property> table, String packageName, String className, String classObject)
	{
		try {
			// The path is relative to the process working directory; for packageName "com.gq" it
			// resolves to src/com/gq/ctrl.
			File f = new File("src/"+packageName.replace(".", "/")+"/ctrl");
			if(!f.exists())
				f.mkdirs();
			// FileWriter truncates an existing file, so rerunning the generator replaces
			// <className>Save.java entirely.
			BufferedWriter bw = new BufferedWriter(new FileWriter(new File(f.getPath()+"/"+className+"Save.java")));
			//创建包
			bw.write("package "+packageName+".ctrl;\n");
			bw.write("\n");
			//添加引用类
			bw.write("import java.io.IOException;\n");
			bw.write("import javax.servlet.ServletException;\n");
			bw.write("import javax.servlet.http.HttpServlet;\n");
			bw.write("import javax.servlet.http.HttpServletRequest;\n");
			bw.write("import javax.servlet.http.HttpServletResponse;\n");
			bw.write("import "+packageName+".dao."+className+"Dao;\n");
			bw.write("import "+packageName+".model."+className+";\n");
			bw.write("\n");
			//类声明
			bw.write("public class "+className+"Save extends HttpServlet {\n");
			//doGet
			bw.write("	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{\n");
			bw.write("		doPost(request, response);\n");
			bw.write("	}\n");
			//doPost
			bw.write("	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{\n");
			// For a Property with ptype "int" and pname "age" this emits String sage =
			// request.getParameter("age"); then int age = Integer.parseInt(sage);. The "s" prefix
			// keeps the string variable from clashing with the typed one.
			for(int i=0;i<table.size();i++)
			{
				Property p = table.get(i);
				if(dataType.get(p.getPtype()) == null)
					bw.write("		String "+p.getPname()+" = request.getParameter(\""+p.getPname()+"\");\n");
				else
				{
					bw.write("		String s"+p.getPname()+" = request.getParameter(\""+p.getPname()+"\");\n");
					bw.write("		"+p.getPtype()+" "+p.getPname()+" = "+dataType.get(p.getPtype())[0]+".parse"+dataType.get(p.getPtype())[1]+"(s"+p.getPname()+");\n");
				}
			}
			// Properties are passed to the model constructor in list order, so the model class
			// needs a constructor whose parameter order and types match the table.
			bw.write("		"+className+" "+classObject+" = new "+className+"(");
			for(int i=0;i<table.size();i++)
			{
				Property p = table.get(i);
				// A comma goes before every argument but the first; an empty table yields a
				// no-argument constructor call.
				if(i!=0)
					bw.write(",");
				bw.write(p.getPname());
			}
			bw.write(");\n");
			bw.write("		"+className+"Dao "+classObject+"Dao = new "+className+"Dao();\n");
			bw.write("		try {\n");
			bw.write("			"+classObject+"Dao.save("+classObject+");\n");
			bw.write("		} catch (Exception e) {\n");
			bw.write("			e.printStackTrace();\n");
			bw.write("		}\n");
			// A redirect starts a new request, so nothing set on this request reaches save.jsp;
			// the context path prefix keeps the URL valid when the app is not deployed at root.
			bw.write("		String path = request.getContextPath();\n");
			bw.write("		response.sendRedirect(path+\"/"+classObject+"/save.jsp\");\n");
			bw.write("	}\n");
			//finish
			bw.write("}\n");
			bw.flush();bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same steps as servletSaveCreate, but the generated servlet calls update and forwards rather
	 * than redirects.
	 */
	public static void servletUpdateCreate(List<Property> table, String packageName, String className, String classObject)
	{
		try {
			File f = new File("src/"+packageName.replace(".", "/")+"/ctrl");
			if(!f.exists())
				f.mkdirs();
			BufferedWriter bw = new BufferedWriter(new FileWriter(new File(f.getPath()+"/"+className+"Update.java")));
			//创建包
			bw.write("package "+packageName+".ctrl;\n");
			bw.write("\n");
			//添加引用类
			bw.write("import java.io.IOException;\n");
			bw.write("import javax.servlet.ServletException;\n");
			bw.write("import javax.servlet.http.HttpServlet;\n");
			bw.write("import javax.servlet.http.HttpServletRequest;\n");
			bw.write("import javax.servlet.http.HttpServletResponse;\n");
			bw.write("import "+packageName+".dao."+className+"Dao;\n");
			bw.write("import "+packageName+".model."+className+";\n");
			bw.write("\n");
			//类声明
			bw.write("public class "+className+"Update extends HttpServlet {\n");
			//doGet
			bw.write("	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{\n");
			bw.write("		doPost(request, response);\n");
			bw.write("	}\n");
			//doPost
			bw.write("	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{\n");
			for(int i=0;i<table.size();i++)
			{
				Property p = table.get(i);
				// Same parameter reading as the save servlet, one typed local per property.
				if(dataType.get(p.getPtype()) == null)
					bw.write("		String "+p.getPname()+" = request.getParameter(\""+p.getPname()+"\");\n");
				else
				{
					bw.write("		String s"+p.getPname()+" = request.getParameter(\""+p.getPname()+"\");\n");
					bw.write("		"+p.getPtype()+" "+p.getPname()+" = "+dataType.get(p.getPtype())[0]+".parse"+dataType.get(p.getPtype())[1]+"(s"+p.getPname()+");\n");
				}
			}
			bw.write("		"+className+" "+classObject+" = new "+className+"(");
			for(int i=0;i<table.size();i++)
			{
				Property p = table.get(i);
				if(i!=0)
					bw.write(",");
				bw.write(p.getPname());
			}
			bw.write(");\n");
			bw.write("		"+className+"Dao "+classObject+"Dao = new "+className+"Dao();\n");
			bw.write("		try {\n");
			bw.write("			"+classObject+"Dao.update("+classObject+");\n");
			bw.write("		} catch (Exception e) {\n");
			bw.write("			e.printStackTrace();\n");
			bw.write("		}\n");
			// The updated object is stored under the classObject name, and forwarding keeps the
			// same request so update.jsp can read that attribute.
			bw.write("		request.setAttribute(\""+classObject+"\", "+classObject+");\n");
			bw.write("		request.getRequestDispatcher(\"/"+classObject+"/update.jsp\").forward(request, response);\n");
			bw.write("	}\n");
			//finish
			bw.write("}\n");
			bw.flush();bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only the single key Property p is read from the request, and its parsed value is handed to
	 * the DAO's delete.
	 */
	public static void servletDeleteCreate(Property p, String packageName, String className, String classObject)
	{
		try {
			File f = new File("src/"+packageName.replace(".", "/")+"/ctrl");
			if(!f.exists())
				f.mkdirs();
			BufferedWriter bw = new BufferedWriter(new FileWriter(new File(f.getPath()+"/"+className+"Delete.java")));
			//创建包
			bw.write("package "+packageName+".ctrl;\n");
			bw.write("\n");
			//添加引用类
			bw.write("import java.io.IOException;\n");
			bw.write("import javax.servlet.ServletException;\n");
			bw.write("import javax.servlet.http.HttpServlet;\n");
			bw.write("import javax.servlet.http.HttpServletRequest;\n");
			bw.write("import javax.servlet.http.HttpServletResponse;\n");
			bw.write("import "+packageName+".dao."+className+"Dao;\n");
			bw.write("import "+packageName+".model."+className+";\n");
			bw.write("\n");
			//类声明
			bw.write("public class "+className+"Delete extends HttpServlet {\n");
			//doGet
			bw.write("	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{\n");
			bw.write("		doPost(request, response);\n");
			bw.write("	}\n");
			//doPost
			bw.write("	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{\n");
			if(dataType.get(p.getPtype()) == null)
				bw.write("		String "+p.getPname()+" = request.getParameter(\""+p.getPname()+"\");\n");
			else
			{
				bw.write("		String s"+p.getPname()+" = request.getParameter(\""+p.getPname()+"\");\n");
				bw.write("		"+p.getPtype()+" "+p.getPname()+" = "+dataType.get(p.getPtype())[0]+".parse"+dataType.get(p.getPtype())[1]+"(s"+p.getPname()+");\n");
			}
			bw.write("		"+className+"Dao "+classObject+"Dao = new "+className+"Dao();\n");
			bw.write("		try {\n");
			// The key goes to delete as the local variable named after the property, so the typed
			// value is used when dataType parsed it.
			bw.write("			"+classObject+"Dao.delete("+p.getPname()+");\n");
			bw.write("		} catch (Exception e) {\n");
			bw.write("			e.printStackTrace();\n");
			bw.write("		}\n");
			bw.write("		String path = request.getContextPath();\n");
			// Redirects to /<classObject>All, which matches the url-pattern that webConfigCreate
			// writes for the All servlet when the classInfo entry's second part equals
			// classObject.
			bw.write("		response.sendRedirect(path+\"/"+classObject+"All\");\n");
			bw.write("	}\n");
			//finish
			bw.write("}\n");
			bw.flush();bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Generates a servlet that loads one record by key and forwards to the same update.jsp used by
	 * the Update servlet, so that page serves as the edit form.
	 */
	public static void servletByIdCreate(Property p, String packageName, String className, String classObject)
	{
		try {
			File f = new File("src/"+packageName.replace(".", "/")+"/ctrl");
			if(!f.exists())
				f.mkdirs();
			BufferedWriter bw = new BufferedWriter(new FileWriter(new File(f.getPath()+"/"+className+"ById.java")));
			//创建包
			bw.write("package "+packageName+".ctrl;\n");
			bw.write("\n");
			//添加引用类
			bw.write("import java.io.IOException;\n");
			bw.write("import javax.servlet.ServletException;\n");
			bw.write("import javax.servlet.http.HttpServlet;\n");
			bw.write("import javax.servlet.http.HttpServletRequest;\n");
			bw.write("import javax.servlet.http.HttpServletResponse;\n");
			bw.write("import "+packageName+".dao."+className+"Dao;\n");
			bw.write("import "+packageName+".model."+className+";\n");
			bw.write("\n");
			//类声明
			bw.write("public class "+className+"ById extends HttpServlet {\n");
			//doGet
			bw.write("	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{\n");
			bw.write("		doPost(request, response);\n");
			bw.write("	}\n");
			//doPost
			bw.write("	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{\n");
			if(dataType.get(p.getPtype()) == null)
				bw.write("		String "+p.getPname()+" = request.getParameter(\""+p.getPname()+"\");\n");
			else
			{
				bw.write("		String s"+p.getPname()+" = request.getParameter(\""+p.getPname()+"\");\n");
				bw.write("		"+p.getPtype()+" "+p.getPname()+" = "+dataType.get(p.getPtype())[0]+".parse"+dataType.get(p.getPtype())[1]+"(s"+p.getPname()+");\n");
			}
			bw.write("		"+className+"Dao "+classObject+"Dao = new "+className+"Dao();\n");
			bw.write("		try {\n");
			// The result is declared inside the try, so the request attribute is set only when
			// selectById returns normally; the forward below runs either way.
			bw.write("			"+className+" "+classObject+" = "+classObject+"Dao.selectById("+p.getPname()+");\n");
			bw.write("			request.setAttribute(\""+classObject+"\", "+classObject+");\n");
			bw.write("		} catch (Exception e) {\n");
			bw.write("			e.printStackTrace();\n");
			bw.write("		}\n");
			bw.write("		request.getRequestDispatcher(\"/"+classObject+"/update.jsp\").forward(request, response);\n");
			bw.write("	}\n");
			//finish
			bw.write("}\n");
			bw.flush();bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Needs no properties because the generated servlet reads no parameters; it also imports
	 * java.util.List instead of the model class.
	 */
	public static void servletAllCreate(String packageName, String className, String classObject)
	{
		try {
			File f = new File("src/"+packageName.replace(".", "/")+"/ctrl");
			if(!f.exists())
				f.mkdirs();
			BufferedWriter bw = new BufferedWriter(new FileWriter(new File(f.getPath()+"/"+className+"All.java")));
			//创建包
			bw.write("package "+packageName+".ctrl;\n");
			bw.write("\n");
			//添加引用类
			bw.write("import java.util.List;\n");
			bw.write("import java.io.IOException;\n");
			bw.write("import javax.servlet.ServletException;\n");
			bw.write("import javax.servlet.http.HttpServlet;\n");
			bw.write("import javax.servlet.http.HttpServletRequest;\n");
			bw.write("import javax.servlet.http.HttpServletResponse;\n");
			bw.write("import "+packageName+".dao."+className+"Dao;\n");
			bw.write("\n");
			//类声明
			bw.write("public class "+className+"All extends HttpServlet {\n");
			//doGet
			bw.write("	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{\n");
			bw.write("		doPost(request, response);\n");
			bw.write("	}\n");
			//doPost
			bw.write("	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{\n");
			bw.write("		"+className+"Dao "+classObject+"Dao = new "+className+"Dao();\n");
			bw.write("		try {\n");
			// The raw List is stored under classObject plus "s"; for classObject "user" the
			// attribute is "users" and the page is /user/users.jsp.
			bw.write("			List "+classObject+"s = "+classObject+"Dao.selectAll();\n");
			bw.write("			request.setAttribute(\""+classObject+"s\", "+classObject+"s);\n");
			bw.write("		} catch (Exception e) {\n");
			bw.write("			e.printStackTrace();\n");
			bw.write("		}\n");
			bw.write("		request.getRequestDispatcher(\"/"+classObject+"/"+classObject+"s.jsp\").forward(request, response);\n");
			bw.write("	}\n");
			//finish
			bw.write("}\n");
			bw.flush();bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes web.xml under <webroot>/WEB-INF and overwrites any existing one, so it must run after
	 * CodeUtil.classInfo holds every class to be mapped.
	 */
	public static void webConfigCreate(String packageName,String webroot)
	{
		try {
			File f = new File(webroot+"/WEB-INF");
			if(!f.exists())
				f.mkdirs();
			FileWriter fw = new FileWriter(f.getPath()+"/web.xml");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			bw.write("<web-app xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n");
			bw.write("	xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\"\n");
			bw.write("	xsi:schemaLocation=\"http://xmlns.jcp.org/xml/ns/javaee http://xmlns.jcp.org/xml/ns/javaee/web-app_3_1.xsd\"\n");
			bw.write("	id=\"WebApp_ID\" version=\"3.1\">\n");
			bw.write("	\n");
			bw.write("	<display-name>auto</display-name>\n");
			bw.write("	<welcome-file-list>\n");
			bw.write("		<welcome-file>/index.jsp</welcome-file>\n");
			bw.write("	</welcome-file-list>\n");
			// These suffixes must match the class name suffixes written by the five servlet
			// generators, otherwise servlet-class points at a class that was never generated.
			String[] servletName = {"Save","Update","Delete","ById","All"};
			for(String info:CodeUtil.classInfo)
			{
				// Each entry is split on "=": cinfo[0] forms the servlet name and class, and
				// cinfo[1] forms the URL. For "User=user" this maps com.gq.ctrl.UserSave at
				// /userSave.
				String[] cinfo = info.split("=");
				for(int j=0;j<servletName.length;j++)
				{
					bw.write("	<servlet>\n");
					bw.write("		<servlet-name>"+cinfo[0]+servletName[j]+"</servlet-name>\n");
					bw.write("		<servlet-class>"+packageName+".ctrl."+cinfo[0]+servletName[j]+"</servlet-class>\n");
					bw.write("	</servlet>\n");
					bw.write("	<servlet-mapping>\n");
					bw.write("		<servlet-name>"+cinfo[0]+servletName[j]+"</servlet-name>\n");
					bw.write("		<url-pattern>/"+cinfo[1]+servletName[j]+"</url-pattern>\n");
					bw.write("	</servlet-mapping>\n");
				}
				// A blank line between classes only separates each class's block of mappings for
				// readability.
				bw.newLine();
			}
			bw.write("</web-app>\n");
			bw.flush();bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
