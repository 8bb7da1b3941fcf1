/*
 * Generates persistence code from a column list: an entity source file, a Hibernate mapping XML
 * and hibernate.cfg.xml under src/, and then creates the table through either Hibernate schema
 * export or plain JDBC DDL. Each column list is a List of Property whose first element is treated
 * as the primary key. A registry of generated classes lives in src/classinfo.txt; two static lists
 * mirror it, are loaded once when the class loads and are rebuilt by addClassInfo. The config
 * writers emit one mapping entry per registered class, and hibernateTableCreate reads the config
 * file, so the config and mapping files must be written first.
 */
package com.gq.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.boot.spi.MetadataImplementor;
import org.hibernate.service.ServiceRegistry;
import org.hibernate.tool.hbm2ddl.SchemaExport;

public class CodeUtil {
	/**
	 * Holds the "className=tableName" prefix of each registry line, used to build the mapping
	 * entries.
	 */
	static final List<String> classInfo=new Vector<String>();
	/**
	 * Holds each full registry line as read, exposed through getClassInfo.
	 */
	static final List<String> refclassInfo=new Vector<String>();
	static{
		// The path is relative to the working directory, so the registry is only found when the
		// program runs from the project root.
		File f=new File("src/classinfo.txt");
		try {
			if(f.exists()){
				BufferedReader br=new BufferedReader(new FileReader(f));
				String info=br.readLine();
				while(info!=null){
					int firstEq=info.indexOf("=");
					// Each line needs at least two '='; for "Dept=t_dept=id=code=Dept list" the
					// prefix kept in classInfo is "Dept=t_dept". A line with fewer throws in
					// substring, which ends the loading loop with only a printed trace.
					int secondEq=info.indexOf("=",firstEq+1);
					classInfo.add(info.substring(0, secondEq));
					refclassInfo.add(info);
					info=br.readLine();
				}
				br.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Maps a database key to a map from Java wrapper type names to column types; jdbcTableCreate
	 * looks it up by "mysql", "oracle" or "sqlserver".
	 */
	static Map<String,Map<String,String>> fieldTypes;
	static{
		fieldTypes=new HashMap<String, Map<String, String>>();
		Map<String,String> mysql=new HashMap<String,String>();
		mysql.put("Integer", "int");
		mysql.put("Double", "double");
		mysql.put("String", "varchar");
		fieldTypes.put("mysql", mysql);
		Map<String,String> oracle=new HashMap<String,String>();
		oracle.put("Integer", "number");
		oracle.put("Double", "number(12,2)");
		oracle.put("String", "varchar2");
		fieldTypes.put("oracle", oracle);
		Map<String,String> sqlserver=new HashMap<String,String>();
		sqlserver.put("Integer", "int");
		sqlserver.put("Double", "decimal(12,2)");
		sqlserver.put("String", "varchar");
		fieldTypes.put("sqlserver", sqlserver);
		
	}
	/**
	 * 
	* <p>Title: getClassInfo</p>  
	* <p>Description:获得类信息集合（类名=表名=主键名=唯一性编码字段名=代码描述(参照表)） </p>  
	* @return  
	* List<String>  
	 */
	public static List<String> getClassInfo(){
		// Returns the live shared list, so a later addClassInfo rebuild shows through it.
		return refclassInfo;
	}
	/**
	 * 
	* <p>Title: hibernateConfigCreate</p>  
	* <p>Description: 创建hibernate配置文件</p>  
	* @param packageName 代码的包名
	* @param className 类名
	* @param classObject 类别
	* @param provalue 配置信息:方言、数据库地址、用户名、密码、驱动程序、show_sql
	* void
	 */
	public static void hibernateConfigCreate(List<Property> table,String packageName,
			String className,String classObject,String[] provalue,String classDesc){
		try {
			// The registry is updated first so the mapping loop below already includes this class,
			// replacing any older entry with the same class name.
			addClassInfo(table,className,classObject,classDesc);
			File f=new File("src/hibernate.cfg.xml");
			FileWriter fw=new FileWriter(f);
			BufferedWriter bw=new BufferedWriter(fw);
			bw.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
			bw.write("<!DOCTYPE hibernate-configuration PUBLIC \"-//Hibernate/Hibernate Configuration DTD 3.0//EN\"\n");
			bw.write("\"http://hibernate.sourceforge.net/hibernate-configuration-3.0.dtd\">\n");
			bw.write("<hibernate-configuration>\n");
			bw.write("\t<session-factory>\n");
			// provalue is read by position against these names, so it must hold at least six
			// values in this order.
			String[] proname={
				"dialect",
				"connection.url",
				"connection.username",
				"connection.password",
				"connection.driver_class",
				"show_sql"
			};

			for(int i=0;i<proname.length;i++){
				bw.write("\t\t<property name=\""+proname[i]+"\">\n");
				// Escaping '&' keeps a connection URL with query parameters valid inside the XML.
				bw.write("\t\t\t"+provalue[i].replace("&","&amp;")+"\n");
				bw.write("\t\t</property>\n");
			}
			for (String info:classInfo) {
				int index=info.indexOf("=");
				// This overwrites the className parameter, so after the loop it no longer holds
				// the caller's value.
				className=info.substring(0,index);
				// For package "com.gq" and class "Dept" this yields "com/gq/model/Dept", written
				// as a file path prefixed with src/.
				String mapping=packageName.replace(".","/")+"/model/"+className;
				bw.write("\t\t<mapping file=\"src/"+mapping+".hbm.xml\" />\n");
			}
			bw.write("\t</session-factory>\n");
			bw.write("</hibernate-configuration>");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 
	* <p>Title: hibernateConfigReCreate</p>  
	* <p>Description: 根据项目存在的所有表重新生成配置文件</p>  
	* @param packageName
	* @param provalue
	* void
	 */
	public static void hibernateConfigReCreate(String packageName,String[] provalue){
		try {
			File f=new File("src/hibernate.cfg.xml");
			FileWriter fw=new FileWriter(f);
			BufferedWriter bw=new BufferedWriter(fw);
			bw.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
			bw.write("<!DOCTYPE hibernate-configuration PUBLIC \"-//Hibernate/Hibernate Configuration DTD 3.0//EN\"\n");
			bw.write("\"http://hibernate.sourceforge.net/hibernate-configuration-3.0.dtd\">\n");
			bw.write("<hibernate-configuration>\n");
			bw.write("\t<session-factory>\n");
			String[] proname={
				"dialect",
				"connection.url",
				"connection.username",
				"connection.password",
				"connection.driver_class",
				"show_sql"
			};
			
			for(int i=0;i<proname.length;i++){
				bw.write("\t\t<property name=\""+proname[i]+"\">\n");
				bw.write("\t\t\t"+provalue[i].replace("&","&amp;")+"\n");
				bw.write("\t\t</property>\n");
			}
			for (String info:classInfo) {
				int index=info.indexOf("=");
				String className=info.substring(0,index);
				String mapping=packageName.replace(".","/")+"/model/"+className;
				// Unlike hibernateConfigCreate, this emits a classpath resource without the src/
				// prefix, and it uses the registry as loaded instead of adding a class first.
				bw.write("\t\t<mapping resource=\""+mapping+".hbm.xml\" />\n");
			}
			bw.write("\t</session-factory>\n");
			bw.write("</hibernate-configuration>");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 
	* <p>Title: modelCreate</p>  
	* <p>Description:每个表建立model类 </p>  
	* @param packageName 代码的包名
	* @param className 类名
	* @param table 表结构
	* void
	 */
	public static void modelCreate(List<Property> table,String packageName,String className){
		try {
			// Model and mapping files share the package's model subdirectory, which is created on
			// demand.
			File f=new File("src/"+packageName.replace(".","/")+"/model");
			if(!f.exists()){
				f.mkdirs();
			}
			System.out.println(f.getPath());
			FileWriter fw=new FileWriter(f.getPath()+"/"+className+".java");
			BufferedWriter bw=new BufferedWriter(fw);
			bw.write("package "+packageName+".model;\n");
			bw.write("public class "+className+" {\n");
			//属性
			for(Property p:table){
				bw.write("	private "+p.getPtype() +" "+p.getPname()+";\n");
			}
			System.out.println("属性建立完毕。。。。。。。。。。。");
			//构造方法
			bw.write("	public "+className+" (){}\n");
			// The all-arguments constructor takes parameters in table order, with a comma written
			// before every parameter but the first.
			bw.write("	public "+className+" (");
			for(int i=0;i<table.size();i++){
				Property p=table.get(i);
				if(i!=0){
					bw.write(",");
				}
				bw.write(p.getPtype() +" "+p.getPname());
			}
			bw.write("){\n");
			for(Property p:table){
				bw.write("		this."+p.getPname()+" = "+p.getPname()+";\n");
			}
			bw.write("	}\n");
			System.out.println("构造方法建立完毕。。。。。。。。。。。");
			//get、set方法
			for(Property p:table){
				// Accessor names use mpname, the property name with its first letter capitalised,
				// so "userName" gives getUserName and setUserName.
				bw.write("	public "+p.getPtype()+" get"+p.getMpname()+"(){\n");
				bw.write("		return "+p.getPname()+";\n");
				bw.write("	}\n");
				bw.write("	public void set"+p.getMpname()+"("+p.getPtype());
				bw.write(" "+p.getPname()+"){\n");
				bw.write("		this."+p.getPname()+" = "+p.getPname()+";\n");
				bw.write("	}\n");
			}
			System.out.println("get、set方法建立完毕。。。。。。。。。。。");
			bw.write("	public String toString(){\n");
			// For fields id and name the generated line reads return "Dept [id=" + id + ", name="
			// + name + "]"; because each field closes and reopens the string literal.
			bw.write("		return \""+className+" [");
			for(int i=0;i<table.size();i++){
				Property p=table.get(i);
				if(i>0){
					bw.write(", ");
				}
				bw.write(p.getPname()+"=\" + "+p.getPname()+" + \"");
			}
			bw.write("]\";\n");
			bw.write("	}\n");
			bw.write("}\n");
			System.out.println("toString方法建立完毕。。。。。。。。。。。");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 
	* <p>Title: hibernateMappingCreate</p>  
	* <p>Description:每个表建立Hibernat表与类的映射关系文件 </p>  
	* @param packageName 包名
	* @param className 类名
	* @param table 表属性集合
	* @param tableName 表名
	* @param catalog 数据库名
	* void
	 */
	public static void hibernateMappingCreate(List<Property> table,String packageName,
		String className,String tableName,String catalog){
		try {
			File f=new File("src/"+packageName.replace(".","/")+"/model");
			if(!f.exists()){
				f.mkdirs();
			}
			System.out.println(f.getPath());
			FileWriter fw=new FileWriter(f.getPath()+"/"+className+".hbm.xml");
			BufferedWriter bw=new BufferedWriter(fw);
			bw.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
			bw.write("<!DOCTYPE hibernate-mapping PUBLIC \"-//Hibernate/Hibernate Mapping DTD 3.0//EN\"\n");
			bw.write("\"http://hibernate.sourceforge.net/hibernate-mapping-3.0.dtd\">\n");
			bw.write("<hibernate-mapping>\n");
			bw.write("	<class name=\""+packageName+".model."+className+"\" table=\""+tableName+"\" catalog=\""+catalog+"\">\n");
			
			// The first property becomes the identifier with an assigned generator, so its value
			// must be set before saving; the table must not be empty.
			Property p=table.get(0);
			// Primitive names are replaced by wrapper names because the type is written as
			// java.lang.X; this changes the caller's Property objects, so later calls see
			// "Integer" and "Double".
			if(p.getPtype().equals("int")){
				p.setPtype("Integer");
			}
			if(p.getPtype().equals("double")){
				p.setPtype("Double");
			}
			bw.write("		<id name=\""+p.getPname()+"\" type=\"java.lang."+p.getPtype()+"\">\n");
			bw.write("			<column name=\""+p.getPname()+"\" ");
			// A length of 0 means no length attribute is written, leaving the column length to
			// Hibernate.
			if(p.getLength()!=0){
				bw.write("length=\""+p.getLength()+"\" ");
			}
			bw.write("/>\n");
			bw.write("			<generator class=\"assigned\" />\n");
			bw.write("		</id>\n");
			for(int i=1;i<table.size();i++){
				p=table.get(i);
				if(p.getPtype().equals("int")){
					p.setPtype("Integer");
				}
				if(p.getPtype().equals("double")){
					p.setPtype("Double");
				}
				bw.write("		<property name=\""+p.getPname()+"\" type=\"java.lang."+p.getPtype()+"\">\n");
				bw.write("			<column name=\""+p.getPname()+"\" ");
				if(p.getLength()!=0){
					bw.write("length=\""+p.getLength()+"\" ");
				}
				bw.write("/>\n");
				bw.write("		</property>\n");
			}
			bw.write("	</class>\n");
			bw.write("</hibernate-mapping>");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 
	* <p>Title: hibernateTableCreate</p>  
	* <p>Description:创建表 </p>  
	* void
	 */
	public static void hibernateTableCreate(){
		File f=new File("src/hibernate.cfg.xml");
		// Reads the config written by the generators, including every mapping file it lists.
		ServiceRegistry serviceRegistry = new StandardServiceRegistryBuilder().configure(f).build();
		try {
			MetadataImplementor metadataImplementor = 
					(MetadataImplementor) new MetadataSources(serviceRegistry).buildMetadata();
			// With both flags true, SchemaExport prints the DDL and executes it against the
			// configured database.
			new SchemaExport(metadataImplementor).create(true, true);
		} finally {
			// Destroying the registry in finally releases its services even when metadata building
			// or export fails.
			StandardServiceRegistryBuilder.destroy(serviceRegistry);
		}
		System.out.println("create table ok");
	}
	/**
	 * 
	* <p>Title: jdbcTableCreate</p>  
	* <p>Description:采用jdbc的方式创建表</p>  
	* @param tableName 表名
	* @param table 表属性集合
	* @param provalue 配置信息:方言、数据库地址、用户名、密码、驱动程序
	* @param database 用于读取表字段类型的Map键
	* void
	 */
	public static void jdbcTableCreate(String tableName,List<Property> table,
			String[] provalue,String database){
		// An unknown database key gives null here; the later lookup then throws a
		// NullPointerException, which is caught and printed.
		Map<String,String> fieldmap=fieldTypes.get(database);
		try {
			// Uses provalue positions 1 to 4 (URL, user, password, driver); the dialect and
			// show_sql entries are not read.
			Class.forName(provalue[4]);
			Connection con=DriverManager.getConnection(
					provalue[1],provalue[2],provalue[3]);
			try {
				// Dropping first lets the table be recreated; a failure, such as a table that does
				// not exist yet, is only printed so creation continues.
				System.out.println("drop table "+tableName);
				con.createStatement().executeUpdate("drop table "+tableName);
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
			StringBuffer sql=new StringBuffer("create table ");
			sql.append(tableName).append("(");
			for(int i=0;i<table.size();i++){
				Property pro=table.get(i);
				// Names are normalised to wrapper names because the fieldTypes keys are "Integer",
				// "Double" and "String"; like the mapping writer, this changes the passed Property
				// objects.
				if(pro.getPtype().equals("int")){
					pro.setPtype("Integer");
				}
				if(pro.getPtype().equals("double")){
					pro.setPtype("Double");
				}
				String ptype=pro.getPtype();
				// For mysql, a String column "name" of length 20 becomes "name varchar(20)", and
				// an Integer first column "id" becomes "id int primary key".
				sql.append(pro.getPname()).append(" ").append(fieldmap.get(ptype));
				if(ptype.equals("String")){
					sql.append("(").append(pro.getLength()).append(")");
				}
				if(i==0){
					sql.append(" primary key");
				}
				// A comma follows every column but the last, so the list closes directly with ")".
				if(i!=table.size()-1){
					sql.append(",");
				}
			}
			sql.append(")");
			System.out.println(sql);
			Statement stm=con.createStatement();
			stm.executeUpdate(sql.toString());
			con.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 
	* <p>Title: addClassInfo</p>  
	* <p>Description: 保存以下信息:类名=对应表名=主键名=唯一性编码字段名=代码描述(参照表) </p>  
	* void
	 */
	public static void addClassInfo(List<Property> table,String className,String classObject,String classDesc){
		File f=new File("src/classinfo.txt");
		// Both lists are rebuilt from the file, not edited in place, so after this call they
		// mirror the rewritten registry file.
		classInfo.clear();
		refclassInfo.clear();
		try {
			if(f.exists()){
				BufferedReader br=new BufferedReader(new FileReader(f));
				String info=br.readLine();
				while(info!=null){
					int firstEq=info.indexOf("=");
					// Lines whose class name equals className are skipped, so regenerating a class
					// replaces its entry instead of duplicating it.
					if(!info.substring(0,firstEq).equals(className)){
						int secondEq=info.indexOf("=",firstEq+1);
						classInfo.add(info.substring(0, secondEq));
						refclassInfo.add(info);
					}
					info=br.readLine();
				}
				br.close();
			}
			// The table needs at least two properties: the first is recorded as the key field and
			// the second as the unique code field.
			Property id=table.get(0);
			Property name=table.get(1);
			// The new entry goes last, and the whole file is then rewritten from refclassInfo.
			classInfo.add(className+"="+classObject);
			refclassInfo.add(className+"="+classObject+"="+
			id.getPname()+"="+name.getPname()+"="+classDesc);
			BufferedWriter bw=new BufferedWriter(new FileWriter(f));
			for (String info : refclassInfo) {
				bw.write(info+"\n");
			}
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
}
