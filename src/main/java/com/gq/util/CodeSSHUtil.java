/*
 * Generates the source files of a layered CRUD web application by writing fixed text, with the
 * caller's package, class, table and field names spliced in, to files under "src/" followed by the
 * package path turned into folders. Each public static method produces at most one file: a DAO
 * base interface or base class, a service interface or implementation, a Struts2 base action or
 * action, a Spring MVC controller, a MyBatis DAO implementation and mapper XML, or a JdbcTemplate
 * DAO implementation. Every method follows the same steps: resolve and create the target folder,
 * open a FileWriter, write the lines, then flush and close. Errors are printed and swallowed. The
 * generated files refer to one another only through naming conventions such as className+"Dao",
 * className+"Service" and packageName+".model."+className, so the same packageName, className and
 * classObject must be passed to every call for one entity. In every method that takes a field
 * list, the first entry is treated as the primary key.
 */
package com.gq.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static generator methods and reads no instance state, so callers invoke them on the
 * class without creating an instance.
 */
public class CodeSSHUtil extends CodeHibernateUtil{
	
	/**Hibernate Dao层代码生成器 */
	public static void hibernateBaseDaoCreate(String packageName){
		try {
			// The folder is resolved against the working directory, so running from a different
			// directory writes elsewhere; for example packageName "com.demo" gives
			// "src/com/demo/dao".
			File f = new File("src/"+packageName.replace(".", "/")+"/dao");
			// The file is checked for before anything is created, and an existing BaseDao.java
			// makes the method return without touching it, so edits made to the generated base
			// interface survive later runs.
			boolean exists = new File(f,"BaseDao.java").exists();
			if(exists){
				return;
			}
			// mkdirs creates any missing parent folders and its boolean result is ignored; if the
			// folder cannot be made, the FileWriter below throws and the catch block reports it.
			f.mkdirs();
			System.out.println(f.getPath());
			// FileWriter writes in the platform default charset and truncates any file already at
			// this path, although the existence check above keeps that from happening here.
			FileWriter fw = new FileWriter(f.getPath()+"/BaseDao.java");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("package "+packageName+".dao;\n\n");
			bw.write("import java.util.List;\n");
			bw.write("import java.util.Map;\n");
			bw.write("\n");
			// The generated interface uses raw List and Map types; the generated service
			// implementation calls total, deleteList and selectByProperty on the per-class DAO, so
			// these names must stay in step with hibernateServiceImplCreate and the MyBatis mapper
			// ids.
			bw.write("public interface BaseDao {\n");
			bw.write("\tpublic int total();\n");
			bw.write("\tpublic List selectByPage(Map map);\n");
			bw.write("\tpublic void deleteList(String [] ids);\n");
			bw.write("\tpublic List selectByProperty(Map map);\n");	
			bw.write("}\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			// Any IOException or runtime error is printed to standard error and not rethrown, so
			// the caller gets no signal, and a partly written file can be left behind.
			e.printStackTrace();
		}
	}
	/**Hibernate Dao层实现类代码生成器 */
	public static void hibernateBaseDaoImplCreate(String packageName){
		try {
			File f = new File("src/"+packageName.replace(".", "/")+"/dao/impl");
			// Same skip-if-present rule as the base interface. jdbcBaseDaoImplCreate writes to
			// this same dao/impl/BaseDaoImpl.java path, so whichever of the two runs first decides
			// which BaseDaoImpl the project gets.
			boolean exists = new File(f,"BaseDaoImpl.java").exists();
			if(exists){
				return;
			}
			f.mkdirs();
			System.out.println(f.getPath());
			FileWriter fw = new FileWriter(f.getPath()+"/BaseDaoImpl.java");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("package "+packageName+".dao.impl;\n");
			bw.write("import java.util.List;\n");
			bw.write("import org.hibernate.Query;\n");
			bw.write("import org.hibernate.Session;\n");
			bw.write("import org.hibernate.SessionFactory;\n");
			bw.write("import "+packageName+".dao.BaseDao;\n");
			// The generated base class is abstract and takes the entity name as a string argument
			// in each helper, so per-entity subclasses can reuse total, findByPage, deleteIds and
			// findByProperty.
			bw.write("public abstract class BaseDaoImpl implements BaseDao {\t\n");
			// The session factory is supplied through the generated setter. getSession relies on
			// Hibernate's getCurrentSession, which needs a session bound to the current context,
			// for example by an open transaction.
			bw.write("\tprivate SessionFactory sessionFactory;\t\n");
			bw.write("\tpublic SessionFactory getSessionFactory() {\n");
			bw.write("\t\treturn sessionFactory;\n");
			bw.write("\t}\n");
			bw.write("\tpublic void setSessionFactory(SessionFactory sessionFactory) {\n");
			bw.write("\t\tthis.sessionFactory = sessionFactory;\n");
			bw.write("\t}\n");
			bw.write("\tpublic Session getSession(){\n");
			bw.write("\t\treturn sessionFactory.getCurrentSession();\n");
			bw.write("\t}\n");
			bw.write("\tpublic int total(String className) {\n");
			bw.write("\t\tString hql = \"select count(*) from \"+className;\n");
			bw.write("\t\tQuery query = getSession().createQuery(hql);\n");
			// A count(*) HQL query returns a Long, so the generated code converts through toString
			// and parseInt rather than casting, which works for either Long or Integer results.
			bw.write("\t\treturn Integer.parseInt(query.uniqueResult().toString());\n");
			bw.write("\t}\n");
			bw.write("\tpublic List findByPage(String className, int page, int line) {\n");
			bw.write("\t\tString hql = \"from \"+className;\n");
			bw.write("\t\tQuery query = getSession().createQuery(hql);\n");
			bw.write("\t\tquery.setFirstResult((page-1)*line);\n");
			bw.write("\t\tquery.setMaxResults(line);\n");
			bw.write("\t\treturn query.list();\n");
			bw.write("\t}\n");
			bw.write("\tpublic void deleteIds(String className, String idName, String[] ids) {\n");
			// The generated code builds one positional placeholder per id, so three ids produce
			// "delete from X where id in(?,?,?)"; an empty array yields "in()" with no
			// placeholders.
			bw.write("\t\tStringBuffer hql = new StringBuffer(\"delete from \");\n");
			bw.write("\t\thql.append(className).append(\" where \");\n");
			bw.write("\t\thql.append(idName).append(\" in(\");\n");
			bw.write("\t\tfor (int i = 0; i < ids.length; i++) {\n");
			bw.write("\t\t\tif(i>0){\n");
			bw.write("\t\t\t\thql.append(\",\");\n");
			bw.write("\t\t\t}\n");
			bw.write("\t\t\thql.append(\"?\");\n");
			bw.write("\t\t}\n");
			bw.write("\t\thql.append(\")\");\n");
			bw.write("\t\tQuery query = getSession().createQuery(hql.toString());\n");
			// Positional parameters are bound from index 0 in the same order the placeholders were
			// appended, so ids[i] always lands in the i-th "?".
			bw.write("\t\tfor (int i = 0; i < ids.length; i++) {\n");
			bw.write("\t\t\tquery.setString(i, ids[i]);\n");
			bw.write("\t\t}\n");
			bw.write("\t\tquery.executeUpdate();\n");
			bw.write("\t}\n");
			bw.write("\tpublic List findByProperty(String className, String propertyName, Object value) {\n");
			// In the generated query the class name and property name are concatenated into the
			// HQL text and only the value is bound as a parameter.
			bw.write("\t\tString hql = \"from \"+className+\" where \"+propertyName+\" = ?\";\n");
			bw.write("\t\tQuery query = getSession().createQuery(hql);\n");
			bw.write("\t\tquery.setParameter(0, value);\n");
			bw.write("\t\treturn query.list();\n");
			bw.write("\t}\n");			
			bw.write("}\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**Service层接口代码生成器 */
	public static void hibernateServiceCreate(
			Property keyProperty,String packageName,String className,String classObject){
		try {
			// Unlike the base files, per-entity files are not checked for: the folder is created
			// when missing and the FileWriter below overwrites any existing service interface on
			// every run.
			File f = new File("src/"+packageName.replace(".", "/")+"/service");
			boolean exists = f.exists();
			if(!exists){
				f.mkdirs();
			}
			System.out.println(f.getPath());
			// The file name is className plus "Service.java", so className "User" writes
			// UserService.java.
			FileWriter fw = new FileWriter(f.getPath()+"/"+className+"Service.java");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("package "+packageName+".service;\n");
			bw.write("import "+packageName+".model."+className+";\n");
			bw.write("import com.github.pagehelper.PageInfo;\n");
			bw.write("import java.util.List;\n\n");
			bw.write("public interface "+className+"Service {\n");
			bw.write("\tpublic void insert("+className+" "+classObject+");\n");
			bw.write("\tpublic void update("+className+" "+classObject+");\n");
			// The key's declared type and name come from the Property passed in, so a key with
			// type "Integer" and name "id" yields "delete(Integer id)".
			bw.write("\tpublic void delete("+keyProperty.getPtype()
					+" "+keyProperty.getPname()+");\n");
			bw.write("\tpublic "+className+" selectOne("+keyProperty.getPtype()
					+" "+keyProperty.getPname()+");\n");
			bw.write("\tpublic List selectList();\n");		
			bw.write("\tpublic int totalPage(int line);\n");
			// PageInfo comes from the PageHelper library, so the generated project needs it on its
			// classpath.
			bw.write("\tpublic PageInfo selectByPage(int page, int line);\n");
			bw.write("\tpublic void deleteList(String [] ids);\n");
			bw.write("\tpublic List selectByProperty(String propertyName, Object value);\n");	
			bw.write("\tpublic int selectTotal();\n");	
			bw.write("}\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**Service层实现类代码生成器 
	 * @param table: 表/类中所有的字段
	 * @param packageName:包名
	 * @param className：类名
	 * @param classObject：类对象
	 * @param tableName:表名
	 * @param database:数据库类型 */
	public static void hibernateServiceImplCreate(List<Property> table,
			String packageName,String className,String classObject,String tableName,String database){
		try {
			File f = new File("src/"+packageName.replace(".", "/")+"/service/impl");
			boolean exists = f.exists();
			if(!exists){
				f.mkdirs();
			}
			System.out.println(f.getPath());
			// The first field is taken as the key before the FileWriter is opened, so an empty
			// list throws IndexOutOfBoundsException, which is caught, and no file is created.
			Property keyProperty = table.get(0);
			FileWriter fw = new FileWriter(f.getPath()+"/"+className+"ServiceImpl.java");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("package "+packageName+".service.impl;\n\n");
			bw.write("import org.springframework.beans.factory.annotation.Autowired;\n");
			bw.write("import org.springframework.stereotype.Service;\n");
			bw.write("import org.springframework.transaction.annotation.Transactional;\n");
			bw.write("import com.github.pagehelper.PageHelper;\n");
			bw.write("import com.github.pagehelper.PageInfo;\n");
			bw.write("import "+packageName+".model."+className+";\n");
			bw.write("import "+packageName+".dao."+className+"Dao;\n");
			bw.write("import "+packageName+".service."+className+"Service;\n");
			bw.write("import java.util.List;\n");
			bw.write("import java.util.HashMap;\n\n");
			// @Service registers the generated class as a Spring bean, and the class-level
			// @Transactional makes each public method run inside a Spring-managed transaction.
			bw.write("@Service\n@Transactional\n");
			bw.write("public class "+className+"ServiceImpl implements "+className+"Service {\n");
			bw.write("\t@Autowired\n");
			// The DAO field is named classObject plus "Dao", for example userDao, and is injected
			// by type through @Autowired; the method bodies below reference this exact name.
			bw.write("\tprivate "+className+"Dao "+classObject+"Dao;\n");
			bw.write("\tpublic void insert("+className+" "+classObject+"){\n");
			bw.write("\t\t"+classObject+"Dao.insert("+classObject+");\n");
			bw.write("\t}\n");
			bw.write("\tpublic void update("+className+" "+classObject+"){\n");
			bw.write("\t\t"+classObject+"Dao.update("+classObject+");\n");
			bw.write("\t}\n");
			bw.write("\tpublic void delete("+keyProperty.getPtype()+" "+keyProperty.getPname()+"){\n");
			bw.write("\t\t"+classObject+"Dao.delete("+keyProperty.getPname()+");\n");
			bw.write("\t}\n");
			bw.write("\tpublic "+className+" selectOne("+keyProperty.getPtype()+" "+keyProperty.getPname()+"){\n");
			bw.write("\t\treturn "+classObject+"Dao.selectOne("+keyProperty.getPname()+");\n");
			bw.write("\t}\n");
			bw.write("\tpublic List selectList(){\n");
			bw.write("\t\treturn "+classObject+"Dao.selectList();\n");
			bw.write("\t}\n");
			bw.write("\tpublic int totalPage(int line) {\n");
			bw.write("\t\tint total = "+classObject+"Dao.total();\n");
			bw.write("\t\tint totalpage = total/line;\n");
			bw.write("\t\tif(total%line>0){\n");
			bw.write("\t\t\ttotalpage++;\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn totalpage;\n");
			bw.write("\t}\n");
			bw.write("\tpublic PageInfo selectByPage(int page, int line) {\n");
			// PageHelper.startPage applies to the next MyBatis query run on the same thread, so it
			// must come immediately before selectList; any query placed between them would be
			// paged instead.
			bw.write("\t\tPageHelper.startPage(page, line);\n");
			bw.write("\t\tList list = "+classObject+"Dao.selectList();\n");
			// PageInfo wraps the paged list and reads the page metadata that PageHelper attached
			// to it.
			bw.write("\t\tPageInfo info = new PageInfo(list);\n");
			bw.write("\t\treturn info;\n");
			bw.write("\t}\n");
			bw.write("\tpublic void deleteList(String[] ids) {\n");
			bw.write("\t\t"+classObject+"Dao.deleteList(ids);\n");
			bw.write("\t}\n");
			bw.write("\tpublic List selectByProperty(String propertyName, Object value) {\n");
			// The map keys "pname" and "val" must match the names the generated mapper's
			// selectByProperty tests and binds, so renaming either side breaks the lookup.
			bw.write("\t\tHashMap map = new HashMap();\n");
			bw.write("\t\tmap.put(\"pname\", propertyName);\n");
			bw.write("\t\tmap.put(\"val\", value);\n");
			bw.write("\t\treturn "+classObject+"Dao.selectByProperty(map);\n");
			bw.write("\t}\n");	
			// selectTotal returns the raw row count, while totalPage returns the number of pages
			// for a given page size.
			bw.write("\tpublic int selectTotal() {\n");
			bw.write("\t\treturn "+classObject+"Dao.total();\n");
			bw.write("\t}\n");
			bw.write("}\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**Struts2基类BaseAction代码生成器 */
	public static void struts2BaseActionCreate(String packageName){
		try {
			// Here the folder is created before the existence check, so it is made even when
			// BaseAction.java is then left untouched.
			File f = new File("src/"+packageName.replace(".", "/")+"/action");
			boolean exists = f.exists();
			if(!exists){
				f.mkdirs();
			}
			File baseAction = new File(f,"BaseAction.java");
			// An existing BaseAction.java is kept, so it is written only on the first run.
			if(baseAction.exists()){
				return;
			}
			FileWriter fw = new FileWriter(baseAction);
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("package "+packageName+".action;\n");
			bw.write("\n");
			bw.write("import com.opensymphony.xwork2.ActionSupport;\n");
			bw.write("\n");
			bw.write("public class BaseAction extends ActionSupport {\t\n");
			// json_msg is a protected Object so subclasses can set it to a status number, a map or
			// a list; the generated actions return the result name "json_msg" after filling it.
			bw.write("\tprotected Object json_msg;\n");
			bw.write("\tpublic Object getJson_msg() {\n");
			bw.write("\t\treturn json_msg;\n");
			bw.write("\t}\n");
			bw.write("\tpublic void setJson_msg(Object json_msg) {\n");
			bw.write("\t\tthis.json_msg = json_msg;\n");
			bw.write("\t}\t\t\n");
			bw.write("}\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**Struts2Action层代码生成器
	 * @param table: 表/类中所有的字段
	 * @param packageName:包名
	 * @param className：类名
	 * @param classObject：类对象  */
	public static void struts2ActionCreate(
			List<Property> table,String packageName,String className,String classObject){
		try {
			File f = new File("src/"+packageName.replace(".", "/")+"/action");
			boolean exists = f.exists();
			if(!exists){
				f.mkdirs();
			}
			System.out.println(f.getPath());
			Property keyProperty = table.get(0);
			// Joins every field name in list order with ", ", so fields id, name and age give "id,
			// name, age"; this text becomes the constructor arguments, so the model needs a
			// constructor taking all fields in that order.
			StringBuffer param = new StringBuffer();
			for (int i = 0; i < table.size(); i++) {
				Property property = table.get(i);
				if(i!=0){
					param.append(", ");	
				}
				param.append(property.getPname());
			}
			FileWriter fw = new FileWriter(f.getPath()+"/"+className+"Action.java");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("package "+packageName+".action;\n");
			bw.write("\n");
			bw.write("import java.util.List;\n");
			bw.write("import java.util.Map;\n");
			bw.write("import java.util.HashMap;\n");
			bw.write("import javax.servlet.http.HttpServletRequest;\n");
			bw.write("import org.apache.struts2.interceptor.ServletRequestAware;\n");
			bw.write("import "+packageName+".model."+className+";\n");
			bw.write("import "+packageName+".service."+className+"Service;\n");
			bw.write("import com.opensymphony.xwork2.ActionContext;\n");
			bw.write("\n");
			// The generated action extends the BaseAction from struts2BaseActionCreate for
			// json_msg, and implements ServletRequestAware so Struts hands it the request through
			// setServletRequest.
			bw.write("public class "+className+
					"Action extends BaseAction implements ServletRequestAware {\n");
			bw.write("\t\n");
			
			bw.write("\tpublic String "+classObject+"Save(){\n");
			bw.write("\t\ttry {\n");
			// The constructor arguments are the action's own fields, which the field setters
			// written at the end of this method expose for Struts to fill from request parameters.
			bw.write("\t\t\t"+className+" "+classObject+" = new "+className+"("+param+");\n");
			bw.write("\t\t\t"+classObject+"Service.save("+classObject+");\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn \"save\";\n");
			bw.write("\t}\n");
			
			bw.write("\tpublic String "+classObject+"Update(){\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\t"+className+" "+classObject+" = new "+className+"("+param+");\n");
			bw.write("\t\t\t"+classObject+"Service.update("+classObject+");\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			// After updating, the generated action reloads the record through the ById action so
			// the same "update" result shows the stored values.
			bw.write("\t\treturn "+classObject+"ById();\n");
			bw.write("\t}\n");
			
			bw.write("\tpublic String "+classObject+"ById(){\n");
			bw.write("\t\ttry {\n");
			// The lookup uses the action's key field, so the key must arrive as a request
			// parameter with the key's name.
			bw.write("\t\t\t"+className+" "+classObject+" = "+classObject+"Service.findById("
					+keyProperty.getPname()+");\n");
			bw.write("\t\t\trequest.setAttribute(\""+classObject+"\", "+classObject+");\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn \"update\";\n");
			bw.write("\t}\n");
			
			bw.write("\tpublic String "+classObject+"All(){\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tList "+classObject+"s = "+classObject+"Service.findAll();\n");
			bw.write("\t\t\trequest.setAttribute(\""+classObject+"s\", "+classObject+"s);\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn \""+classObject+"s\";\n");
			bw.write("\t}\n");
			
			bw.write("\tpublic String "+classObject+"Delete(){\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\t"+classObject+"Service.delete("+keyProperty.getPname()+");\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			// After deleting, the generated action reloads the first page by returning the result
			// of the sFirst action.
			bw.write("\t\treturn "+classObject+"sFirst();\n");
			bw.write("\t}\n");
			
			bw.write("\tpublic String "+classObject+"sDelete(){\n");
			// Selected ids are read as all values of the request parameter "dk", as sent by
			// several inputs sharing that name.
			bw.write("\t\tString[] ids = request.getParameterValues(\"dk\");\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\t"+classObject+"Service.deleteIds(ids );\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn "+classObject+"sFirst();\n");
			bw.write("\t}\n");
			
			bw.write("\tpublic String "+classObject+"sFirst(){\n");
			bw.write("\t\tMap params = ActionContext.getContext().getParameters();\n");
			// The page size comes from the "line" parameter and is parsed outside the try block,
			// so a missing or non-numeric value escapes the generated action as an exception.
			bw.write("\t\tint line = Integer.parseInt(params.get(\"line\").toString());\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tint totalpage = "+classObject+"Service.totalPage(line);\n");
			bw.write("\t\t\tList "+classObject+"s = "+classObject+"Service.findByPage(1, line);\n");
			bw.write("\t\t\trequest.setAttribute(\"curpage\", 1);\n");
			bw.write("\t\t\trequest.setAttribute(\"totalpage\", totalpage);\n");
			bw.write("\t\t\trequest.setAttribute(\""+classObject+"s\", "+classObject+"s);\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn \""+classObject+"s\";\n");
			bw.write("\t}\n");
			
			bw.write("\tpublic String "+classObject+"sNext(){\n");
			bw.write("\t\tString spage = request.getParameter(\"page\");\n");
			bw.write("\t\tString totalpage = request.getParameter(\"totalpage\");\n");
			// The page number is parsed outside the try block, and totalpage is passed back as the
			// string received rather than being recomputed.
			bw.write("\t\tint page = Integer.parseInt(spage);\n");
			bw.write("\t\tMap params = ActionContext.getContext().getParameters();\n");
			bw.write("\t\tint line = Integer.parseInt(params.get(\"line\").toString());\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tList "+classObject+"s = "+classObject+"Service.findByPage(page, line);\n");
			bw.write("\t\t\trequest.setAttribute(\"curpage\", page);\n");
			bw.write("\t\t\trequest.setAttribute(\"totalpage\", totalpage);\n");
			bw.write("\t\t\trequest.setAttribute(\""+classObject+"s\", "+classObject+"s);\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn \""+classObject+"s\";\n");
			bw.write("\t}\n");
            //json
			bw.write("\t//ajax\n");
			bw.write("\tpublic String save(){\n");
			bw.write("\t\tjson_msg = 0;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\t"+className+" "+classObject+" = new "+className+"("+param+");\n");
			bw.write("\t\t\t"+classObject+"Service.save("+classObject+");\n");
			bw.write("\t\t\tjson_msg = 1;\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn \"json_msg\";\n");
			bw.write("\t}\n");
			
			bw.write("\tpublic String update(){\n");
			bw.write("\t\tjson_msg = 0;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\t"+className+" "+classObject+" = new "+className+"("+param+");\n");
			bw.write("\t\t\t"+classObject+"Service.update("+classObject+");\n");
			bw.write("\t\t\tjson_msg = 1;\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn \"json_msg\";\n");
			bw.write("\t}\n");
			
			bw.write("\tpublic String delete(){\n");
			bw.write("\t\tjson_msg = 0;\n");
			bw.write("\t\ttry {\n");
			// The "id" parameter is split on commas, so "3,7,9" becomes three ids passed together
			// to one delete call.
			bw.write("\t\t\tString[] ids = request.getParameter(\"id\").split(\",\");\n");
			bw.write("\t\t\t"+classObject+"Service.deleteIds(ids);\n");
			bw.write("\t\t\tjson_msg = 1;\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn \"json_msg\";\n");
			bw.write("\t}\n");
			
			bw.write("\tpublic String findByPage(){\n");
			// The generated findByPage answers with a map holding "total" for the row count and
			// "rows" for the page, read from the "page" and "rows" request parameters.
			bw.write("\t\tjson_msg = new HashMap();\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tint page = Integer.parseInt(request.getParameter(\"page\"));\n");
			bw.write("\t\t\tint rows = Integer.parseInt(request.getParameter(\"rows\"));\n");
			bw.write("\t\t\tint total = "+classObject+"Service.findTotal();\n");
			bw.write("\t\t\tList list = "+classObject+"Service.findByPage(page, rows);\n");
			bw.write("\t\t\t((Map)json_msg).put(\"total\", total);\n");
			bw.write("\t\t\t((Map)json_msg).put(\"rows\", list);\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn \"json_msg\";\n");
			bw.write("\t}\n");
			
			bw.write("\tpublic String "+classObject+"List(){\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tjson_msg = "+classObject+"Service.findAll();\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn \"json_msg\";\n");
			bw.write("\t}\n");
			//servlet
			bw.write("\t\n");
			// The request field is filled by setServletRequest below and is used by every
			// generated action that reads parameters or sets attributes.
			bw.write("\tprivate HttpServletRequest request;\n");
			bw.write("\t\n");
			bw.write("\tpublic void setServletRequest(HttpServletRequest request) {\n");
			bw.write("\t\tthis.request = request;\t\t\n");
			bw.write("\t}\t\n");
			//getter,setter
			String mobj = classObject.substring(0,1).toUpperCase();
			mobj = mobj + classObject.substring(1);
			//service
			bw.write("\tprivate "+className+"Service "+classObject+"Service;\n");
			bw.write("\tpublic "+className+"Service get"+mobj+"Service() {\n");
			bw.write("\t\treturn "+classObject+"Service;\n");
			bw.write("\t}\n");
			bw.write("\tpublic void set"+mobj+"Service("+className+"Service "+classObject+"Service) {\n");
			bw.write("\t\tthis."+classObject+"Service = "+classObject+"Service;\n");
			bw.write("\t}\n");
			//model
			for (Property property : table) {
				bw.write("\tprivate "+property.getPtype()+" "+property.getPname()+";\n");
			}
			for (Property property : table) {
				// Accessor names use getMpname as the suffix, while the field and parameter use
				// getPname.
				bw.write("\tpublic "+property.getPtype()+" get"+property.getMpname()+"(){\n");
				bw.write("\t\treturn "+property.getPname()+";\n");
				bw.write("\t}\n");
				bw.write("\tpublic void set"+property.getMpname()+"("+property.getPtype());
				bw.write(" "+property.getPname()+"){\n");
				bw.write("\t\tthis."+property.getPname()+" = "+property.getPname()+";\n");
				bw.write("\t}\n");
			}
			bw.write("}\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**SpringMVC Controller代码生成器
	 * @param table: 表/类中所有的字段
	 * @param packageName:包名
	 * @param className：类名
	 * @param classObject：类对象  */
	public static void mvcControllerCreate(
			List<Property> table,String packageName,String className,String classObject){
		try {
			// Controllers go into a "controller" folder, which is created when missing; the file
			// below is overwritten on each run.
			File f = new File("src/"+packageName.replace(".", "/")+"/controller");
			boolean exists = f.exists();
			if(!exists){
				f.mkdirs();
			}
			System.out.println(f.getPath());
			Property keyProperty = table.get(0);
			FileWriter fw = new FileWriter(f.getPath()+"/"+className+"Controller.java");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("package "+packageName+".controller;\n");
			bw.write("import java.util.List;\n");
			bw.write("import org.springframework.beans.factory.annotation.Autowired;\n");
			bw.write("import org.springframework.web.bind.annotation.RestController;\n");
			bw.write("import org.springframework.web.bind.annotation.PathVariable;\n");
			bw.write("import org.springframework.web.bind.annotation.RequestBody;\n");
			bw.write("import org.springframework.web.bind.annotation.RequestMapping;\n");
			bw.write("import com.github.pagehelper.PageInfo;\n");
			bw.write("\n");
			bw.write("import "+packageName+".model."+className+";\n");
			bw.write("import "+packageName+".service."+className+"Service;\n");
			bw.write("\n");
			bw.write("@RestController\n");
			// All endpoints sit under "/" plus classObject, so classObject "user" gives paths such
			// as "/user/insert".
			bw.write("@RequestMapping(\"/"+classObject+"\")\n");
			bw.write("public class "+className+"Controller {\n");
			bw.write("\t\n");
			bw.write("\t@Autowired\n");
			bw.write("\tprivate "+className+"Service "+classObject+"Service;\n");
			bw.write("\t\n");
			bw.write("\t@RequestMapping(\"/insert\")\n");
			// @RequestBody binds the entity from the request body; as a @RestController the method
			// returns "1" on success and "0" after a caught exception, written straight into the
			// response.
			bw.write("\tpublic String insert(@RequestBody "+className+" "+classObject+"){\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\t"+classObject+"Service.insert("+classObject+");\n");
			bw.write("\t\t\treturn \"1\";\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn \"0\";\n");
			bw.write("\t}\n");
			bw.write("\t@RequestMapping(\"/update\")\n");
			bw.write("\tpublic String update(@RequestBody "+className+" "+classObject+"){\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\t"+classObject+"Service.update("+classObject+");\n");
			bw.write("\t\t\treturn \"1\";\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn \"0\";\n");
			bw.write("\t}\n");
			bw.write("\t@RequestMapping(\"/delete\")\n");
			// The key parameter has no annotation, so Spring binds it from a request parameter
			// with the key's name.
			bw.write("\tpublic String delete("+keyProperty.getPtype()+" "+keyProperty.getPname()+"){\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\t"+classObject+"Service.delete("+keyProperty.getPname()+");\n");
			bw.write("\t\t\treturn \"1\";\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn \"0\";\n");
			bw.write("\t}\n");
			bw.write("\t@RequestMapping(\"/selectOne\")\n");
			bw.write("\tpublic "+className+" selectOne("
					+keyProperty.getPtype()+" "+keyProperty.getPname()+"){\n");
			// The local starts as null, so a failing lookup returns null instead of an error
			// status.
			bw.write("\t\t"+className+" "+classObject+" = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\t"+classObject+" = "+classObject+"Service.selectOne("+keyProperty.getPname()+");\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn "+classObject+";\n");
			bw.write("\t}\n");
			bw.write("\t@RequestMapping(\"/selectList\")\n");
			bw.write("\tpublic List selectList(){\n");
			bw.write("\t\tList "+classObject+"s = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\t"+classObject+"s = "+classObject+"Service.selectList();\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn "+classObject+"s;\n");
			bw.write("\t}\n");
			bw.write("\t@RequestMapping(\"/deleteList\")\n");
			// The array parameter is named after the key plus "s", for example "ids", and Spring
			// binds it from that request parameter.
			bw.write("\tpublic String deleteList(String[] "+keyProperty.getPname()+"s){\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\t"+classObject+"Service.deleteList("+keyProperty.getPname()+"s);\n");
			bw.write("\t\t\treturn \"1\";\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn \"0\";\n");
			bw.write("\t}\n");
			bw.write("\t@RequestMapping(\"/totalPage\")\n");
			bw.write("\tpublic int totalPage(int line){\n");
			// totalPage and selectTotal return 0 when the service call throws, so a failure looks
			// the same as an empty table.
			bw.write("\t\tint total = 0;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\ttotal = "+classObject+"Service.totalPage(line);\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn total;\n");
			bw.write("\t}\n");
			bw.write("\t@RequestMapping(\"/selectByPage\")\n");
			bw.write("\tpublic PageInfo selectByPage(int page, int line){\n");
			bw.write("\t\tPageInfo info = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tinfo = "+classObject+"Service.selectByPage(page, line);\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn info;\n");
			bw.write("\t}\n");
			bw.write("\t@RequestMapping(\"/selectByProperty\")\n");
			// The value is received as a String and passed to the service's Object parameter,
			// where it is bound as #{val} in the mapper.
			bw.write("\tpublic List selectByProperty(String propertyName, String value){\n");
			bw.write("\t\tList list = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tlist = "+classObject+"Service.selectByProperty(propertyName, value);\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn list;\n");
			bw.write("\t}\n");
			bw.write("\t@RequestMapping(\"/selectTotal\")\n");
			bw.write("\tpublic int selectTotal(){\n");
			bw.write("\t\tint total = 0;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\ttotal = "+classObject+"Service.selectTotal();\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn total;\n");
			bw.write("\t}\n");
			bw.write("}\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**Mybatis Dao层实现类代码生成器 */
	public static void mybatisDaoImplCreate(
			Property keyProperty,String packageName,String className,String classObject,String database){
		try {
			File f = new File("src/"+packageName.replace(".", "/")+"/dao/impl");
			boolean exists = f.exists();
			if(!exists){
				f.mkdirs();
			}
			System.out.println(f.getPath());
			// The MyBatis DAO implementation is written beside the other implementations and
			// overwritten on each run.
			FileWriter fw = new FileWriter(f.getPath()+"/"+className+"DaoImpl.java");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("package "+packageName+".dao.impl;\n\n");
			bw.write("import java.util.List;\n");
			bw.write("import java.util.Map;\n");
			bw.write("import org.mybatis.spring.support.SqlSessionDaoSupport;\n");
			bw.write("import "+packageName+".model."+className+";\n");
			bw.write("import "+packageName+".dao."+className+"Dao;\n\n");
			// SqlSessionDaoSupport supplies getSqlSession, which needs an SqlSessionFactory or
			// SqlSessionTemplate set on the bean before any generated method is called.
			bw.write("public class "+className+"DaoImpl extends SqlSessionDaoSupport implements "+className+"Dao {\n");
			bw.write("\t\n");
			bw.write("\tpublic void insert("+className+" "+classObject+") {\n");
			// Statement ids are the mapper namespace plus "." plus the statement id, for example
			// "com.demo.dao.UserDao.insert", and must match the namespace and ids written by
			// mybatisDaoMapperCreate.
			bw.write("\t\tgetSqlSession().insert(\""+packageName+".dao."+className+"Dao."
					+"insert\","+classObject+");\n");
			bw.write("\t}\n"); 	
			bw.write("\tpublic void update("+className+" "+classObject+") {\n");
			bw.write("\t\tgetSqlSession().update(\""+packageName+".dao."+className+"Dao."
					+"update\","+classObject+");\n");
			bw.write("\t}\n");
			bw.write("\tpublic void delete("+keyProperty.getPtype()+" "+keyProperty.getPname()+") {\n");
			bw.write("\t\tgetSqlSession().delete(\""+packageName+".dao."+className+"Dao."
					+"delete\","+keyProperty.getPname()+");\n");
			bw.write("\t}\n");
			bw.write("\tpublic "+className+" selectOne("+keyProperty.getPtype()+" "+keyProperty.getPname()+") {\n");
			bw.write("\t\treturn ("+className+") getSqlSession().selectOne(\""
			        +packageName+".dao."+className+"Dao."+"selectOne\","+keyProperty.getPname()+");\n");
			bw.write("\t}\n");
			bw.write("\tpublic List selectList() {\n");
			bw.write("\t\treturn getSqlSession().selectList(\""
					+packageName+".dao."+className+"Dao."+"selectList\");\n");
			bw.write("\t}\n");
			bw.write("\tpublic int total() {\n");
			// The result is cast to Integer, which fits the "total" statement's resultType of int
			// in the generated mapper.
			bw.write("\t\treturn (Integer) getSqlSession().selectOne(\""
					+packageName+".dao."+className+"Dao."+"total\");\n");
			bw.write("\t}\n");
			bw.write("\tpublic List selectByPage(Map map) {\n");
			bw.write("\t\treturn getSqlSession().selectList(\""
					+packageName+".dao."+className+"Dao."+"selectByPage\", map);\n");
			bw.write("\t}\n");			
			bw.write("\tpublic void deleteList(String[] ids) {\n");
			// The array is passed as the parameter object, which MyBatis exposes as "array", the
			// collection name the mapper's foreach uses.
			bw.write("\t\tgetSqlSession().delete(\""
					+packageName+".dao."+className+"Dao."+"deleteList\",ids);\n");
			bw.write("\t}\n");
			bw.write("\tpublic List selectByProperty(Map map) {\n");
			bw.write("\t\treturn getSqlSession().selectList(\""
					+packageName+".dao."+className+"Dao."+"selectByProperty\", map);\n");
			bw.write("\t}\n");	
			bw.write("\n");
			bw.write("}\n");
			bw.write("\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**Mybatis Dao层映射文件代码生成器
	 * @param table: 表/类中所有的字段
	 * @param packageName:包名
	 * @param className：类名
	 * @param classObject：类对象 
	 * @param tableName:表名
	 * @param database:数据库类型 */
	public static void mybatisDaoMapperCreate(
			List<Property> table,String packageName,String className,String classObject,String tableName,String database){
		try {
			// The mapper XML is written into the dao folder next to the DAO interface and replaces
			// any earlier mapper for this class.
			File f = new File("src/"+packageName.replace(".", "/")+"/dao");
			boolean exists = f.exists();
			if(!exists){
				f.mkdirs();
			}
			// The result map id is the first two letters of className in lower case, so "UserInfo"
			// gives "us"; a className shorter than two characters makes substring throw before any
			// file is opened.
			String resultMap = className.substring(0,2).toLowerCase();
			Property keyProperty = table.get(0);
			// The key's parameterType is its type in lower case, with "Integer" turned into "int",
			// so "Long" gives "long" and "Integer" gives "int".
			String p0type = keyProperty.getPtype().toLowerCase();
			if(keyProperty.getPtype().equalsIgnoreCase("Integer")){
				p0type = "int";
			}
			
			FileWriter fw = new FileWriter(f.getPath()+"/"+className+"Mapper.xml");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n");
			bw.write("<!DOCTYPE mapper PUBLIC \"-//mybatis.org//DTD Mapper 3.0//EN\"\n");
			bw.write("\"http://mybatis.org/dtd/mybatis-3-mapper.dtd\">\n");
			bw.write("<mapper namespace=\""+packageName+".dao."+className+"Dao\">\n");
			// Each field is mapped to a column with the same name, in list order.
			bw.write("\t<resultMap type=\""+packageName+".model."+className+"\" id=\""+resultMap+"\">\n");
			for (int i = 0; i < table.size(); i++) {
				Property property = table.get(i);
				bw.write("\t\t<result property=\""+property.getPname()+"\" column=\""+property.getPname()+"\"/>\n");
			}
			bw.write("\t</resultMap>\n");
			bw.write("\t\n");
			
			// Builds the insert values as "#{id},#{name},#{age}" in list order; the insert names
			// no columns, so the field order must match the table's column order.
			StringBuffer params = new StringBuffer();
			for (int i = 0; i < table.size(); i++) {
				Property property = table.get(i);
				if(i!=0) params.append(",");
				params.append("#{").append(property.getPname()).append("}");
			}
			// parameterType is classObject, for example "user", which MyBatis must resolve as a
			// type alias or class name.
			bw.write(" \t<insert id=\"insert\" parameterType=\""+classObject+"\">\n");
			bw.write(" \t\tinsert into "+tableName+" values("+params+")\n");
			bw.write("\t</insert>\n");	
			bw.write("\t\n");
			
			params = new StringBuffer();
			// The loop starts at 1 to leave the key out of the set clause, so fields id, name and
			// age give "name=#{name},age=#{age}" and the key appears only in the where clause.
			for (int i = 1; i < table.size(); i++) {
				Property property = table.get(i);
				if(i!=1) params.append(",");
				params.append(property.getPname()).append("=");
				params.append("#{").append(property.getPname()).append("}");
			}
			bw.write(" \t<update id=\"update\" parameterType=\""+classObject+"\">\n");
			bw.write(" \t\tupdate "+tableName+" set "+params+" \n");
			bw.write(" \t\twhere "+keyProperty.getPname()+"=#{"+keyProperty.getPname()+"}\n");
			bw.write("\t</update>\n");	
			bw.write(" \t\n");
			
			bw.write("\t<delete id=\"delete\" parameterType=\""+p0type+"\">\n");
			bw.write("\t\tdelete from "+tableName+" where "+keyProperty.getPname()+"=#{"+keyProperty.getPname()+"}\n");
			bw.write(" \t</delete>\n");
			bw.write(" \t\n");
			
			bw.write("\t<select id=\"selectOne\" resultMap=\""+resultMap+"\" parameterType=\""+p0type+"\">\n");
			bw.write("\t\tselect * from "+tableName+" where "+keyProperty.getPname()+"=#{"+keyProperty.getPname()+"}\n");
			bw.write(" \t</select>\n");
			bw.write(" \t\n");
						
			bw.write("\t<select id=\"selectList\" resultMap=\""+resultMap+"\">\n");
			bw.write("\t\tselect * from "+tableName+"\n");
			bw.write(" \t</select>\n");
			bw.write(" \t\n");
			
			bw.write("\t<select id=\"total\" resultType=\"int\">\n");
			bw.write("\t\tselect count(*) from "+tableName+"\n");
			bw.write(" \t</select> \t\n");
			bw.write(" \t\n");
			
			// Paging SQL for each supported database, keyed by the database argument. ${min} and
			// ${max} are substituted as text from the map, and CDATA keeps < and > valid inside
			// the XML. For Oracle, min 10 and max 20 select rows whose rownum is above 10 and at
			// most 20.
			String mysql  = "\t\tselect * from "+tableName+" limit ${min},${max}\n";
			StringBuffer oracle = new StringBuffer("\t\tselect * from (select l.*,rownum r from "+tableName+" l\n");
			oracle.append("\t\t where rownum <![CDATA[<=]]> ${max}) t\n");
			oracle.append("\t\t where t.r <![CDATA[>]]>${min}\n");
			StringBuffer sqlserver = new StringBuffer("\t\tselect top ${max} * from "+
			                        tableName+" where "+keyProperty.getPname()+" not in\n");
			sqlserver.append("\t\t (select top ${min} "+keyProperty.getPname()+" from "+tableName+")\n");
			HashMap<String, String> sql = new HashMap<String,String>();
			sql.put("mysql", mysql);
			sql.put("oracle", oracle.toString());
			sql.put("sqlserver", sqlserver.toString());
			bw.write("\t<select id=\"selectByPage\" resultMap=\""+resultMap+"\" parameterType=\"hashmap\">\t\t\n");
			// The statement body is chosen by the database argument; a value other than "mysql",
			// "oracle" or "sqlserver" gives null, so write throws NullPointerException, which is
			// caught, leaving a partial mapper file.
			bw.write(sql.get(database));
			bw.write(" \t</select>\n");
			bw.write(" \t\n");
			
			bw.write("\t<delete id=\"deleteList\" >\n");
			bw.write("\t\tdelete from "+tableName+" where "+keyProperty.getPname()+" in\n");
			// The foreach walks the id array and writes each id as a bound parameter between
			// parentheses, so three ids become "in (?,?,?)".
			bw.write("\t\t<foreach item=\""+keyProperty.getPname()+"\" collection=\"array\" \n");
			bw.write("\t\t open=\"(\" close=\")\" separator=\",\">\n");
			bw.write("\t\t #{"+keyProperty.getPname()+"}\n");
			bw.write("\t\t</foreach>\n");
			bw.write(" \t</delete>\n");
			bw.write(" \t\n");
			
			bw.write("\t<select id=\"selectByProperty\" resultMap=\""+resultMap+"\" parameterType=\"hashmap\">\t\t\n");
			bw.write("\t\tselect * from "+tableName+" where\n");
			bw.write("\t\t<choose>\n");
			// Each field adds a branch that compares pname with that field's name and writes the
			// known column name into the SQL, so only listed columns can appear; any other name
			// falls to 1=0 and matches no rows. The value is always bound through #{val}.
			for (int i = 0; i < table.size(); i++) {
				Property property = table.get(i);
				bw.write("\t\t\t<when test='pname == \""+property.getPname()+"\"'>"
						+property.getPname()+"=#{val}</when>\n");
			}
			bw.write("\t\t\t<otherwise>1=0</otherwise>\n");
			bw.write("\t\t</choose>\n");
			bw.write(" \t</select>\n");
			bw.write(" \t\n");
			
			bw.write("</mapper>\n");
			bw.write("\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**JDBCTemplate Dao层实现类基类抽象类代码生成器 */
	public static void jdbcBaseDaoImplCreate(String packageName){
		try {
			// Uses the same skip-if-present rule and the same BaseDaoImpl.java path as
			// hibernateBaseDaoImplCreate, so only the first of the two to run writes the file.
			File f = new File("src/"+packageName.replace(".", "/")+"/dao/impl");
			boolean exists = new File(f,"BaseDaoImpl.java").exists();
			if(exists){
				return;
			}
			f.mkdirs();
			System.out.println(f.getPath());
			FileWriter fw = new FileWriter(f.getPath()+"/BaseDaoImpl.java");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("package "+packageName+".dao.impl;\n");
			bw.write("import org.springframework.jdbc.core.JdbcTemplate;\n");
			bw.write("import "+packageName+".dao.BaseDao;\n");
			bw.write("public abstract class BaseDaoImpl implements BaseDao { \n");
			bw.write("\tprivate JdbcTemplate template;\n");
			bw.write("\tpublic JdbcTemplate getTemplate() {\n");
			bw.write("\t\treturn template;\n");
			bw.write("\t}\n");
			bw.write("\tpublic void setTemplate(JdbcTemplate template) {\n");
			bw.write("\t\tthis.template = template;\n");
			bw.write("\t}\n");
			bw.write("\tpublic int total(String tableName) {\n");
			bw.write("\t\tString sql = \"select count(*) from \"+tableName;\n");
			// The generated total asks JdbcTemplate for the single count value converted to
			// Integer.
			bw.write("\t\treturn template.queryForObject(sql, Integer.class);\n");
			bw.write("\t}\n");
			bw.write("\tpublic void deleteIds(String tableName, String idName, String[] ids) {\n");
			bw.write("\t\tStringBuffer sql = new StringBuffer(\"delete from \");\n");
			bw.write("\t\tsql.append(tableName).append(\" where \");\n");
			bw.write("\t\tsql.append(idName).append(\" in(\");\n");
			bw.write("\t\tfor (int i = 0; i < ids.length; i++) {\n");
			bw.write("\t\t\tif(i>0){\n");
			bw.write("\t\t\t\tsql.append(\",\");\n");
			bw.write("\t\t\t}\n");
			bw.write("\t\t\tsql.append(\"?\");\n");
			bw.write("\t\t}\n");
			bw.write("\t\tsql.append(\")\");\n");
			// The id array is passed as the varargs argument, so each element fills one "?" in
			// order.
			bw.write("\t\ttemplate.update(sql.toString(), ids);\n");
			bw.write("\t}\n\n");
			bw.write("}\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**JDBCTemplate Dao层实现类代码生成器 
	 * @param table: 表/类中所有的字段
	 * @param packageName:包名
	 * @param className：类名
	 * @param classObject：类对象 
	 * @param tableName:表名
	 * @param database:数据库类型 */
	public static void jdbcDaoImplCreate( 
			List<Property> table,String packageName,String className,String classObject,String tableName,String database){
		try {
			File f = new File("src/"+packageName.replace(".", "/")+"/dao/impl");
			boolean exists = f.exists();
			if(!exists){
				f.mkdirs();
			}
			System.out.println(f.getPath());
			FileWriter fw = new FileWriter(f.getPath()+"/"+className+"DaoImpl.java");
			BufferedWriter bw = new BufferedWriter(fw);
			
			// Builds four comma lists over the non-key fields; for fields id, name and age with
			// classObject "user": params "?,?", promths "user.getName(),user.getAge()", updates
			// "name=?,age=?" and pros "name,age".
			StringBuffer params = new StringBuffer();
			StringBuffer promths = new StringBuffer();
			StringBuffer updates = new StringBuffer();
			StringBuffer pros = new StringBuffer();
			Property keyProperty = table.get(0);
			for (int i = 1; i < table.size(); i++) {
				Property property = table.get(i);
				if(i!=1){
					params.append(",");
					promths.append(",");
					updates.append(",");
					pros.append(",");
				} 
				params.append("?");
				promths.append(classObject).append(".get").append(property.getMpname()).append("()");
				updates.append(property.getPname()).append("=?");
				pros.append(property.getPname());
			}
			bw.write("package "+packageName+".dao.impl;\n\n");
			bw.write("import java.sql.ResultSet;\n");
			bw.write("import java.sql.SQLException;\n");
			bw.write("import java.util.List;\n");
			bw.write("import org.springframework.jdbc.core.RowMapper;\n");
			bw.write("import "+packageName+".model."+className+";\n");
			bw.write("import "+packageName+".dao."+className+"Dao;\n\n");
			bw.write("public class "+className+"DaoImpl extends BaseDaoImpl implements "+className+"Dao {\n");
			bw.write("\t\n");			
			bw.write("\tpublic void save("+className+" "+classObject+"){\n");
			// Puts the key in front: params becomes "?" and, when other fields exist, a comma at
			// index 1 gives "?,?,?"; mths likewise starts with the key getter and appends the
			// rest, so values line up with the insert's columns.
			params.insert(0, "?");
			StringBuffer mths = new StringBuffer(classObject+".get"+keyProperty.getMpname()+"()");
			if(table.size()>1){
				params.insert(1, ",");
				mths.append(",").append(promths);
			}
			bw.write("\t\tString sql = \"insert into "+tableName+" values("+params+")\";\n");
			bw.write("\t\tthis.getTemplate().update(sql, "+mths+");\n");
			bw.write("\t}\n");
			
			bw.write("\tpublic void update("+className+" "+classObject+"){\n");
			// Update arguments are the non-key values followed by the key, matching the
			// placeholder order in "set name=?,age=? where id=?".
			mths = new StringBuffer(promths);
			if(table.size()>1){
				mths.append(",").append(classObject+".get"+keyProperty.getMpname()+"()");
			}
			bw.write("\t\tString sql = \"update "+tableName+" set "+updates+" where "+keyProperty.getPname()+"=?\";\n");
			bw.write("\t\tthis.getTemplate().update(sql, "+mths+");\n");
			bw.write("\t}\n");
			
			// The generated delete takes the whole object and binds only its key getter.
			bw.write("\tpublic void delete("+className+" "+classObject+") {\n");
			bw.write("\t\tString sql = \"delete from "+tableName+" where "+keyProperty.getPname()+"=?\";\n");
			bw.write("\t\tthis.getTemplate().update(sql, "+classObject+".get"+keyProperty.getMpname()+"());\n");
			bw.write("\t}\n");
			
			bw.write("\tpublic "+className+" findById("+keyProperty.getPtype()+" "+keyProperty.getPname()+") {\n");
			bw.write("\t\tString sql = \"select * from "+tableName+" where "+keyProperty.getPname()+"=?\";\n");
			// queryForObject maps the single row with the generated RowMapper; JdbcTemplate throws
			// EmptyResultDataAccessException when no row matches.
			bw.write("\t\treturn getTemplate().queryForObject(sql, new "+className+
					"RowMapper(),"+keyProperty.getPname()+");\n");
			bw.write("\t}\t\n");
			
			bw.write("\tpublic List findAll(){\n");
			bw.write("\t\tString sql = \"select * from "+tableName+"\";\n");
			bw.write("\t\treturn getTemplate().query(sql, new "+className+"RowMapper());\n");
			bw.write("\t}\n");
			
			bw.write("\tpublic List findByPage(String className, int page, int line) {\n");
			bw.write("\t\tint min = (page-1)*line;\n");
			String mysql  = "\"select * from "+tableName+" limit \"+min+\",\"+line";
			StringBuffer oracle = new StringBuffer("\"select * from (select l.*,rownum r from ");
			oracle.append(tableName).append(" l").append(" where rownum<=\"+").append("page*line").append("+\") t");
			oracle.append(" where t.r>\"+").append("min");
			StringBuffer sqlserver = new StringBuffer("\"select top \"+");
			sqlserver.append("line").append("+\"* from "+tableName+" where "+keyProperty.getPname()+" not in");
			
			sqlserver.append("(select top \"+").append("min").append("+\" "+keyProperty.getPname()+" from ").append(tableName).append(")\"");
			HashMap<String, String> sql = new HashMap<String,String>();
			sql.put("mysql", mysql);
			sql.put("oracle", oracle.toString());
			sql.put("sqlserver", sqlserver.toString());
			// An unknown database value makes the map return null, which string concatenation
			// writes as "String sql = null;" in the generated code.
			bw.write("\t\tString sql = "+sql.get(database) +";\n");
			bw.write("\t\treturn getTemplate().query(sql, new "+className+"RowMapper());\n");
			bw.write("\t}\n");			
			
			bw.write("\tpublic List findByProperty(String className, String propertyName,\n");
			bw.write("\t\t\tObject value) {\n");
			// Writes the quoted list of every column name into the generated method, which rejects
			// any propertyName not in it before propertyName is concatenated into the SQL.
			StringBuffer cols = new StringBuffer();
			for (int i = 0; i < table.size(); i++) {
				if(i!=0) cols.append(",");
				cols.append("\"").append(table.get(i).getPname()).append("\"");
			}
			bw.write("\t\tif(!java.util.Arrays.asList("+cols+").contains(propertyName)){\n");
			bw.write("\t\t\tthrow new IllegalArgumentException(propertyName);\n");
			bw.write("\t\t}\n");
			bw.write("\t\tString sql = \"select * from "+tableName+" where \"+propertyName+\"=?\";\n");
			bw.write("\t\treturn getTemplate().query(sql, new "+className+"RowMapper(),value);\n");
			bw.write("\t}\n");	
			 
			bw.write("\t\n");
			// The generated inner RowMapper turns each row into the model object and is used by
			// findById, findAll, findByPage and findByProperty.
			bw.write("\tclass "+className+"RowMapper implements RowMapper<"+className+">{\n");
			bw.write("\t\tpublic "+className+" mapRow(ResultSet rs, int rowNum) throws SQLException {\n");
			for (int i = 0; i < table.size(); i++) {
				Property property = table.get(i);
				// getMptype gives the ResultSet getter suffix; "Integer" becomes "Int" because
				// ResultSet has getInt, so a String field in second place reads rs.getString(2).
				String ptype = property.getMptype();
				if(ptype.equals("Integer")) ptype="Int";
				// Columns are read by 1-based position i+1, so the table's column order must match
				// the field list.
				bw.write("\t\t\t"+property.getPtype()+" "+property.getPname()+" = rs.get"+ptype+"("+(i+1)+");\n");	
			}
			// Constructor arguments are the key followed by the other fields, the same order as
			// the list, so the model needs a constructor taking all fields in that order.
			StringBuffer ps = new StringBuffer(keyProperty.getPname());
			if(table.size()>1){
				ps.append(",").append(pros);
			}
			bw.write("\t\t\t"+className+" "+classObject+" = new "+className+"("+ps+");\n");
			bw.write("\t\t\treturn "+classObject +";\n");
			
			bw.write("\t\t}\t\t\n");
			bw.write("\t}\n");
			bw.write("\t\n");
			bw.write("}\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
