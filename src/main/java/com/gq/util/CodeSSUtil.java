/*
 * Generates the XML configuration files for a Spring-based web project, writing each one line by
 * line through a BufferedWriter to a fixed path under src/ or under the given web root's WEB-INF.
 * The per-entity methods loop over the shared CodeUtil.classInfo collection and split each entry
 * at '=' into a class name and an object name, so that collection must be filled before they run.
 * The generated files reference each other: the dao file imports applicationContext.xml, the
 * service file imports the dao file, and the action file imports the service file. Bean ids built
 * from the same object name link the layers. Every method catches its own exceptions and prints
 * them, so an exception never reaches the caller.
 */
package com.gq.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

/**
 * Holds only static methods and no state of its own; the only shared state is CodeUtil.classInfo,
 * which is read here but never modified.
 */
public class CodeSSUtil {
	
	/**
	 * spring配置文件,提供全面的Spring支持
	 * @param packageName
	 */
	public static void springConfigCreate(String packageName, String[] dbinfo) {
		// Writes the Hibernate-based applicationContext.xml: a DriverManagerDataSource, a
		// LocalSessionFactoryBean that loads mapping files from the model package, a
		// HibernateTransactionManager, and a TransactionInterceptor applied by bean name. dbinfo
		// is read by position: index 0 is the dialect, 1 the JDBC URL, 2 the user name, 3 the
		// password and 4 the driver class. The array therefore needs at least five elements; a
		// shorter one throws ArrayIndexOutOfBoundsException, which is printed after the file has
		// already been created.
		try {
			// The path is relative to the process working directory, so the file lands in that
			// directory's src folder.
			File f = new File("src/applicationContext.xml");
			// An existing applicationContext.xml is left untouched and the method returns, so that
			// copy survives repeated runs; springJdbcConfigCreate makes the same check, while
			// springMybatisConfigCreate does not.
			if(f.exists()) {
				return ;
			}
			
			// Reached only when no file exists, so this writer always starts a new, empty file.
			FileWriter fw = new FileWriter(f);
			BufferedWriter bw = new BufferedWriter(fw);
			
			bw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			bw.write("<beans xmlns=\"http://www.springframework.org/schema/beans\"\n");
			bw.write("	xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n");
			bw.write("	xsi:schemaLocation=\"http://www.springframework.org/schema/beans\n");
			bw.write("	http://www.springframework.org/schema/beans/spring-beans-3.0.xsd\">\n");
			bw.write("	\n");
			bw.write("	<!-- 1、配置数据源 -->\n");
			bw.write("	<bean id=\"dataSource\"\n");
			bw.write("		class=\"org.springframework.jdbc.datasource.DriverManagerDataSource\">\n");
			bw.write("		<property name=\"driverClassName\"\n");
			bw.write("			value=\"" + dbinfo[4] + "\">\n");
			bw.write("		</property>\n");
			bw.write("		<property name=\"url\"\n");
			// An ampersand must be escaped inside an XML attribute, so a URL ending in ?a=1&b=2 is
			// written as ?a=1&amp;b=2 and Spring's XML parser reads back the original URL; the
			// other dbinfo values are inserted as given.
			bw.write("			value=\"" + dbinfo[1].replace("&", "&amp;") + "\">\n");
			bw.write("		</property>\n");
			bw.write("		<property name=\"username\" value=\"" + dbinfo[2] + "\"></property>\n");
			bw.write("		<property name=\"password\" value=\"" + dbinfo[3] + "\"></property>\n");
			bw.write("	</bean>\n");
			bw.write("	\n");
			bw.write("	<!-- 2、配置SessionFactory -->\n");
			bw.write("	<bean id=\"sessionFactory\"\n");
			bw.write("		class=\"org.springframework.orm.hibernate5.LocalSessionFactoryBean\">\n");
			bw.write("		<property name=\"dataSource\">\n");
			bw.write("			<ref bean=\"dataSource\" />\n");
			bw.write("		</property>\n");
			bw.write("		<!-- 添加Hibernate配置参数 -->\n");
			bw.write("		<property name=\"hibernateProperties\">\n");
			bw.write("			<props>\n");
			bw.write("				<prop key=\"hibernate.dialect\">\n");
			bw.write("					" + dbinfo[0] + "\n");
			bw.write("				</prop>\n");
			bw.write("				<prop key=\"hibernate.show_sql\">true</prop>\n");
			bw.write("			</props>\n");
			bw.write("		</property>		\n");
			bw.write("		<property name=\"mappingDirectoryLocations\">\n");
			bw.write("			<list>\n");
			// Dots in the package become slashes, so com.gq gives classpath:com/gq/model/, the
			// directory where the session factory looks for mapping files.
			bw.write("				<value>classpath:" + packageName.replace('.', '/') + "/model/</value>\n");
			bw.write("			</list>\n");
			bw.write("		</property>\n");
			bw.write("	</bean>\n");
			bw.write("	\n");
			bw.write("	<!-- 事务管理器 -->\n");
			bw.write("	<bean id=\"transactionManager\"\n");
			bw.write("		class=\"org.springframework.orm.hibernate5.HibernateTransactionManager\">\n");
			bw.write("		<property name=\"sessionFactory\" ref=\"sessionFactory\" />\n");
			bw.write("	</bean>\n");
			bw.write("	<!-- 事务拦截器 -->\n");
			bw.write("	<bean id=\"transactionInterceptor\"\n");
			bw.write("		class=\"org.springframework.transaction.interceptor.TransactionInterceptor\">\n");
			bw.write("		<!-- 事务连接器 需要注入一个事务管理器 -->\n");
			bw.write("		<property name=\"transactionManager\" ref=\"transactionManager\" />\n");
			bw.write("		<!-- 事务策略 -->\n");
			bw.write("		<property name=\"transactionAttributes\">\n");
			bw.write("			<props>\n");
			// The * key gives every method of a proxied bean PROPAGATION_REQUIRED, which joins a
			// running transaction or starts one.
			bw.write("				<prop key=\"*\">PROPAGATION_REQUIRED</prop>\n");
			bw.write("			</props>\n");
			bw.write("		</property>\n");
			bw.write("	</bean>\n");
			bw.write("	<!--BeanNameAutoProxyCreator 该bean无需被引用 ，所以没有id属性, 配置声明式事务 -->\n");
			bw.write("	<bean\n");
			bw.write("		class=\"org.springframework.aop.framework.autoproxy.BeanNameAutoProxyCreator\">\n");
			bw.write("		<!-- 指定对哪些ben生成业务代理 事务的边界 -->\n");
			bw.write("		<property name=\"beanNames\">\n");
			bw.write("			<list>\n");
			// The pattern matches bean ids ending in Service, the form springConfigServiceCreate
			// uses for its ids such as userService, so those beans get wrapped by the transaction
			// interceptor.
			bw.write("				<value>*Service</value>\n");
			bw.write("			</list>\n");
			bw.write("		</property>\n");
			bw.write("		<!-- 事务拦截 -->\n");
			bw.write("		<property name=\"interceptorNames\">\n");
			bw.write("			<list>\n");
			bw.write("				<value>transactionInterceptor</value>\n");
			bw.write("			</list>\n");
			bw.write("		</property>\n");
			bw.write("	</bean>\n");
			bw.write("</beans>\n");
			
			bw.flush();
			bw.close(); 
		} catch (Exception e) {
			e.printStackTrace();  
		}
	}
	
	/**
	 * spring配置文件 + dao层
	 * @param packageName : 包名
	 * @param proname : 属性名称
	 */
	public static void springConfigDaoCreate(String packageName, String proname) {
		
		// Writes applicationContext_dao.xml with one DAO bean per classInfo entry, each given a
		// reference named by proname. The file is opened without an existence check, so each call
		// replaces the previous content; with an empty classInfo it holds only the import.
		try {
			File f = new File("src/applicationContext_dao.xml");
			FileWriter fw = new FileWriter(f);
			BufferedWriter bw = new BufferedWriter(fw);
			
			bw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			bw.write("<beans xmlns=\"http://www.springframework.org/schema/beans\"\n");
			bw.write("	xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n");
			bw.write("	xsi:schemaLocation=\"http://www.springframework.org/schema/beans\n");
			bw.write("	http://www.springframework.org/schema/beans/spring-beans-3.0.xsd\">\n");
			bw.write("\n");
			// Importing applicationContext.xml makes its beans, such as sessionFactory or
			// template, available as targets of the ref written below.
			bw.write("	<import resource=\"applicationContext.xml\"/>\n");
			
			// Prints the number of classInfo entries to standard output before the loop.
			System.out.println(CodeUtil.classInfo.size() + ":==>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
			for(String info : CodeUtil.classInfo) {
				// Splitting at = gives the class name at index 0 and the object name at index 1;
				// an entry without = has no index 1 and throws, so the file stops at that entry.
				String[] cinfo = info.split("=");
				// For the entry User=user and package com.gq this writes id userDao with class
				// com.gq.dao.impl.UserDaoImpl; the service file refers back to the id userDao.
				bw.write("	<bean id=\"" + cinfo[1] + "Dao\" " + "class=\"" + packageName + ".dao.impl." 
							+ cinfo[0] + "DaoImpl\">\n");
				// proname is both the property name and the id of the bean it points to, so with
				// proname sessionFactory the DAO gets property sessionFactory wired to the
				// sessionFactory bean, and the DAO class needs a matching setter.
				bw.write("		<property name=\"" + proname + "\" ref=\"" + proname + "\"></property>\n");
				bw.write("	</bean>\n\n");
			}
			 
			bw.write("</beans>\n"); 
			
			bw.flush();
			bw.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * spring配置文件 + service层 
	 * @param packageName : 包名
	 */
	public static void springConfigServiceCreate(String packageName) {
		// Writes applicationContext_service.xml with one service bean per classInfo entry, each
		// wired to the DAO bean of the same object name; the file is replaced on every call.
		try {
			File f = new File("src/applicationContext_service.xml");
			FileWriter fw = new FileWriter(f);
			BufferedWriter bw = new BufferedWriter(fw);
			
			bw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			bw.write("<beans xmlns=\"http://www.springframework.org/schema/beans\"\n");
			bw.write("	xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n");
			bw.write("	xsi:schemaLocation=\"http://www.springframework.org/schema/beans\n");
			bw.write("	http://www.springframework.org/schema/beans/spring-beans-3.0.xsd\">\n");
			bw.write("\n");
			// The import chains to the dao file, so loading this file also loads the dao file and,
			// through it, applicationContext.xml.
			bw.write("	<import resource=\"applicationContext_dao.xml\"/>\n");
			
			for(String info : CodeUtil.classInfo) {
				String[] cinfo = info.split("=");
				bw.write("	<bean id=\"" + cinfo[1] + "Service\" " + "class=\"" + packageName + ".service.impl." 
						+ cinfo[0] + "ServiceImpl\">\n");
				// For User=user the bean userService gets property userDao referring to bean
				// userDao, the id springConfigDaoCreate writes for the same entry; both methods
				// must see the same classInfo for these refs to resolve.
				bw.write("		<property name=\"" + cinfo[1] + "Dao\" ref=\"" +cinfo[1] + "Dao\"></property>\n");
				bw.write("	</bean>\n\n");
			}
			
			bw.write("</beans>\n");
			
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * spring配置文件 + action
	 */
	public static void springConfigActionCreate(String packageName) {
		// Writes applicationContext_action.xml with one action bean per classInfo entry, and
		// imports the service file so that each action can be wired to its service.
		try {
			File f = new File("src/applicationContext_action.xml");
			FileWriter fw = new FileWriter(f);
			BufferedWriter bw = new BufferedWriter(fw);
			
			bw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			bw.write("<beans xmlns=\"http://www.springframework.org/schema/beans\"\n");
			bw.write("	xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n");
			bw.write("	xsi:schemaLocation=\"http://www.springframework.org/schema/beans\n");
			bw.write("	http://www.springframework.org/schema/beans/spring-beans-3.0.xsd\">\n");
			bw.write("\n");
			bw.write("	<import resource=\"applicationContext_service.xml\"/>\n");
			
			for(String info : CodeUtil.classInfo) {
				String[] cinfo = info.split("=");
				// Prototype scope makes Spring create a new action instance each time the bean is
				// requested instead of sharing one; for User=user the id is userAction with class
				// com.gq.action.UserAction.
				bw.write("	<bean id=\"" + cinfo[1] + "Action\" " + "class=\"" + packageName + ".action." 
						+ cinfo[0] + "Action\" scope=\"prototype\">\n");
					// Refers to the id springConfigServiceCreate writes for the same entry, for
					// example userService.
					bw.write("		<property name=\"" + cinfo[1] + "Service\" ref=\"" +cinfo[1] + "Service\"></property>\n");
					bw.write("	</bean>\n\n");
			}
			
			bw.write("</beans>\n");
			
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * struts2配置文件
	 * @param packageName
	 */
	public static void struts2ConfigCreate(String packageName) {
		// Writes struts.xml with one wildcard action per classInfo entry. The class attribute
		// holds the id that springConfigActionCreate gives its bean, such as userAction, rather
		// than a class name.
		try {
			File f = new File("src/struts.xml");
			FileWriter fw = new FileWriter(f);
			BufferedWriter bw = new BufferedWriter(fw);
			
			bw.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n");
			bw.write("<!DOCTYPE struts PUBLIC\n");
			bw.write("        \"-//Apache Software Foundation//DTD Struts Configuration 2.0//EN\"\n");
			bw.write("        \"http://struts.apache.org/dtds/struts-2.0.dtd\">\n");
			bw.write("<struts>\n");
			bw.write("  <constant name=\"struts.ui.theme\" value=\"simple\" />\n");
			// Dots are removed to form the package name, so com.gq becomes comgq; extending
			// json-default makes the json result type available to the global result below.
			bw.write("	<package name=\"" + packageName.replace(".", "") + "\" extends=\"json-default\" namespace=\"/\">\n");
			bw.write("		<global-results>\n");
			// A global result named json_msg serializes the action's json_msg property as the JSON
			// root, and every action in the package can return it.
			bw.write("			<result name=\"json_msg\" type=\"json\">\n");
			bw.write("				<param name=\"root\">json_msg</param>\n");
			bw.write("			</result>\n");
			bw.write("		</global-results>\n");
			
			for (String info : CodeUtil.classInfo) {
				String[] cinfo = info.split("=");
				// The * in the name is captured as {1} and used as the method, so for object name
				// user a request to userlist invokes list on the userAction bean.
				bw.write("		<action name=\"" + cinfo[1] + "*\" class=\"" + cinfo[1] + "Action\" method=\"{1}\">\n");
				bw.write("			<param name=\"line\">3</param>\n");
				bw.write("         	<result name=\"save\">/" + cinfo[1] + "/save.jsp</result>\n");
				bw.write("         	<result name=\"update\">/" + cinfo[1] + "/update.jsp</result>\n");
				// This result is named after the object name plus s, so for user it is users,
				// mapped to /user/users.jsp; each object's pages sit in a folder named after it.
				bw.write("         	<result name=\"" + cinfo[1] + "s\">/" + cinfo[1] + "/" + cinfo[1] + "s.jsp</result>\n");
				bw.write("		</action>\n");
				bw.write("		\n");
			}
			
			bw.write("	</package>\n");
			bw.write("</struts>\n");
			
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * web配置文件
	 * @param webroot
	 */
	public static void webConfigCreate(String webroot) {
		// Writes WEB-INF/web.xml under webroot. It registers Spring's DispatcherServlet for all
		// requests, a UTF-8 CharacterEncodingFilter on every path, and a ContextLoaderListener for
		// the root context.
		try {
			File f = new File(webroot + "/WEB-INF");
			// mkdirs creates WEB-INF and any missing parent directories, so webroot need not
			// exist; an existing directory is reused, and any web.xml inside it is overwritten.
			if(!f.exists()) {
				f.mkdirs();
			}
			
			FileWriter fw = new FileWriter(f.getPath() + "/web.xml");
			BufferedWriter bw = new BufferedWriter(fw);
			
			bw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			bw.write("<web-app xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n");
			bw.write("	xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\"\n");
			bw.write("	xsi:schemaLocation=\"http://xmlns.jcp.org/xml/ns/javaee http://xmlns.jcp.org/xml/ns/javaee/web-app_3_1.xsd\"\n");
			bw.write("	id=\"WebApp_ID\" version=\"3.1\">\n");
			bw.write("	\n");
			bw.write("	<display-name>auto</display-name>\n");
			bw.write("	<welcome-file-list>\n");
			bw.write("		<welcome-file>/index.html</welcome-file>\n");
			bw.write("	</welcome-file-list>\n\n");
			bw.write("	<!-- 配置springMVC核心控制器 -->\n");
			bw.write("	<servlet>\n");
			// The servlet name spring makes DispatcherServlet read WEB-INF/spring-servlet.xml by
			// default, which is the file mvcConfigCreate writes.
			bw.write("		<servlet-name>spring</servlet-name>\n");
			bw.write("		<servlet-class>org.springframework.web.servlet.DispatcherServlet</servlet-class>\n");
			// A load-on-startup of 0 initializes the servlet when the application starts rather
			// than on its first request.
			bw.write("		<load-on-startup>0</load-on-startup>\n");
			bw.write("	</servlet>\n");
			bw.write("	<servlet-mapping>\n");
			bw.write("		<servlet-name>spring</servlet-name>\n");
			// Mapping / makes this servlet the default handler, so it also receives requests for
			// static files, which the mvc:resources entries in spring-servlet.xml then serve.
			bw.write("		<url-pattern>/</url-pattern>\n");
			bw.write("	</servlet-mapping>\n\n");
			bw.write("	<!-- 处理中文乱码  -->\n");
			bw.write("	<filter>\n");
			bw.write("		<filter-name>encodingFilter</filter-name>\n");
			bw.write("		<filter-class>org.springframework.web.filter.CharacterEncodingFilter</filter-class>\n");
			bw.write("		<init-param>\n");
			bw.write("			<param-name>encoding</param-name>\n");
			bw.write("			<param-value>UTF-8</param-value>\n");
			bw.write("		</init-param>\n");
			bw.write("		<init-param>\n");
			// forceEncoding true applies UTF-8 to both the request and the response, even when the
			// request already declares an encoding.
			bw.write("			<param-name>forceEncoding</param-name>\n");
			bw.write("			<param-value>true</param-value>\n");
			bw.write("		</init-param>\n");
			bw.write("	</filter>\n");
			bw.write("	<filter-mapping>\n");
			bw.write("		<filter-name>encodingFilter</filter-name>\n");
			bw.write("		<url-pattern>/*</url-pattern>\n");
			bw.write("	</filter-mapping>\n\n");
			bw.write("	<!-- 加载spring容器 -->\n");
			bw.write("	<listener>\n");
			bw.write("		<listener-class>org.springframework.web.context.ContextLoaderListener</listener-class>\n");
			bw.write("	</listener>\n");
			bw.write("	<context-param>\n");
			bw.write("		<param-name>contextConfigLocation</param-name>\n");
			// The root context is built from classpath:applicationContext.xml, the file written by
			// springConfigCreate, springMybatisConfigCreate or springJdbcConfigCreate.
			bw.write("		<param-value>classpath:applicationContext.xml</param-value>\n");
			bw.write("	</context-param>\n");
			bw.write("\n");
			bw.write("</web-app>\n");
			
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * SpringMVC配置文件
	 * @param webroot
	 */
	public static void mvcConfigCreate(String webroot, String packageName) {
		// Writes WEB-INF/spring-servlet.xml, the MVC context for the DispatcherServlet declared in
		// web.xml. It scans the controller package, resolves view names to JSPs, accepts multipart
		// uploads and serves static folders directly.
		try {
			File f = new File(webroot + "/WEB-INF");
			// Same directory handling as webConfigCreate, so either of the two methods may run
			// first.
			if(!f.exists()) {
				f.mkdirs();
			}
			
			FileWriter fw = new FileWriter(f.getPath() + "/spring-servlet.xml");
			BufferedWriter bw = new BufferedWriter(fw);
			
			bw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			bw.write("<beans xmlns=\"http://www.springframework.org/schema/beans\"\n");
			bw.write("	xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n");
			bw.write("	xmlns:p=\"http://www.springframework.org/schema/p\"\n");
			bw.write("	xmlns:aop=\"http://www.springframework.org/schema/aop\"\n");
			bw.write("	xmlns:tx=\"http://www.springframework.org/schema/tx\"\n");
			bw.write("	xmlns:context=\"http://www.springframework.org/schema/context\"\n");
			bw.write("	xmlns:mvc=\"http://www.springframework.org/schema/mvc\"\n");
			bw.write("	xsi:schemaLocation=\"http://www.springframework.org/schema/beans\n");
			bw.write("	http://www.springframework.org/schema/beans/spring-beans-3.0.xsd\n");
			bw.write("	http://www.springframework.org/schema/aop\n");
			bw.write("	http://www.springframework.org/schema/aop/spring-aop-3.0.xsd\n");
			bw.write("	http://www.springframework.org/schema/tx\n");
			bw.write("	http://www.springframework.org/schema/tx/spring-tx-3.0.xsd\n");
			bw.write("	http://www.springframework.org/schema/context\n");
			bw.write("	http://www.springframework.org/schema/context/spring-context-3.0.xsd\n");
			bw.write("	http://www.springframework.org/schema/mvc\n");
			bw.write("	http://www.springframework.org/schema/mvc/spring-mvc-3.0.xsd\">\n");
			bw.write("	\n");
			bw.write("	<!-- 启用spring mvc 注解 -->\n");
			bw.write("	<context:annotation-config />\n");
			bw.write("	\n");
			bw.write("	<!-- 启用json注解 -->\n");
			bw.write("	<mvc:annotation-driven/>\n");
			bw.write("	\n");
			bw.write("	<!-- 设置使用注解的类所在的包 -->\n");
			// Only packageName.controller and its subpackages are scanned, for example
			// com.gq.controller when the package is com.gq.
			bw.write("	<context:component-scan base-package=\"" + packageName + ".controller\"></context:component-scan>\n");
			bw.write("	\n");
			bw.write("	<!-- 完成请求和注解POJO的映射 -->\n");
			bw.write("	<bean class=\"org.springframework.web.servlet.mvc.annotation.AnnotationMethodHandlerAdapter\" />\n");
			bw.write("	\n");
			bw.write("	<!-- 对转向页面的路径解析。prefix：前缀， suffix：后缀 -->\n");
			bw.write("	<bean class=\"org.springframework.web.servlet.view.InternalResourceViewResolver\"\n");
			// A view name is wrapped in the prefix and suffix, so a controller returning user/list
			// renders /user/list.jsp.
			bw.write("		p:prefix=\"/\" p:suffix=\".jsp\" />\n");
			bw.write("	\n");
			bw.write("	<!-- 配置MultipartResolver，用于上传文件，使用spring的CommonsMultipartResolver -->  \n");
			bw.write("    <bean id=\"multipartResolver\" class=\"org.springframework.web.multipart.commons.CommonsMultipartResolver\">\n");
			// The resolver rejects uploads larger than 5000000 bytes.
			bw.write("   		 <property name=\"maxUploadSize\" value=\"5000000\"/>\n");
			bw.write("   		 <property name=\"defaultEncoding\" value=\"UTF-8\"/>\n");
			bw.write("    </bean>\n");
			bw.write("    \n");
			bw.write("	<!-- 对静态资源文件的访问-->  \n");
			bw.write("	<mvc:resources location=\"/css/\" mapping=\"/css/**\" cache-period=\"31556926\"/>\n");
			bw.write("	<mvc:resources location=\"/images/\" mapping=\"/images/**\" cache-period=\"31556926\"/>\n");
			bw.write("	<mvc:resources location=\"/js/\" mapping=\"/js/**\" cache-period=\"31556926\"/>\n");
			bw.write("	<mvc:resources location=\"/login/\" mapping=\"/login/**\" cache-period=\"31556926\"/>\n");
			// These two mappings serve any .html or .htm file below the web root straight from its
			// location, without going through a controller.
			bw.write("	<mvc:resources location=\"/\" mapping=\"/**/*.html\" cache-period=\"31556926\"/>\n");
			bw.write("	<mvc:resources location=\"/\" mapping=\"/**/*.htm\" cache-period=\"31556926\"/>\n");
			bw.write("	\n");
			bw.write("</beans>\n");
			
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * mybatis配置文件
	 * @param className 类名 
	 * @param classObject 类对象名 
	 */
	public static void mybatisConfigCreate(String packageName, String className, String classObject) {
		// Writes MyBatis-Configuration.xml with one type alias and one mapper resource per
		// classInfo entry. It makes two passes over the collection so that all aliases come before
		// all mappers, the order the configuration DTD requires. The className and classObject
		// arguments are reassigned from each entry inside the loops.
		try {
			File f = new File("src/MyBatis-Configuration.xml");
			FileWriter fw = new FileWriter(f);
			BufferedWriter bw = new BufferedWriter(fw);
			
			bw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			bw.write("<!DOCTYPE configuration PUBLIC \"-//mybatis.org//DTD Config 3.0//EN\"\n");
			bw.write("\"http://mybatis.org/dtd/mybatis-3-config.dtd\">\n");
			bw.write("<configuration>\n");
			bw.write("	<settings>\n");
			// jdbcTypeForNull NULL makes MyBatis pass JDBC type NULL for null parameters that
			// carry no explicit jdbcType.
			bw.write("		<setting name=\"jdbcTypeForNull\" value=\"NULL\" />\n");
			bw.write("	</settings>\n");
			bw.write("	<typeAliases>\n");
			
			for(String info : CodeUtil.classInfo) {
				// Unlike the split used in the other methods, indexOf cuts at the first = only, so
				// User=user=x gives class User and alias user=x; an entry without = yields -1, and
				// substring throws.
				int index = info.indexOf("=");   
				className = info.substring(0, index); 
				classObject = info.substring(index + 1);
				// For User=user and package com.gq this writes alias user for type
				// com.gq.model.User, so mapper files can refer to the type by its short name.
				bw.write("		<typeAlias alias=\"" + classObject + "\" type=\"" + packageName + ".model." + className + "\"/>\n");
			}
			
			bw.write("	</typeAliases>\n");
			bw.write("	<mappers>\n");
			for(String info : CodeUtil.classInfo) {
				int index = info.indexOf("=");   
				className = info.substring(0, index); 
				
				// For User this gives com/gq/dao/UserMapper; it is a classpath resource path
				// rather than a package name, which is why dots become slashes.
				String mapping = packageName.replace(".", "/") + "/dao/" + className;
				bw.write("		<mapper resource=\"" + mapping + "Mapper.xml\"/>\n");
			}
			bw.write("	</mappers>\n");
			bw.write("</configuration>\n");
			bw.write("\n");
				
			bw.flush();
			bw.close(); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * spring配置文件 + mybitas配置
	 * @param packageName 
	 */
	public static void springMybatisConfigCreate(String packageName, String[] dbinfo) {
		// Writes the MyBatis variant of applicationContext.xml: a BasicDataSource, an
		// SqlSessionFactoryBean with a paging plugin, and a DataSourceTransactionManager driven by
		// annotations. It also sets up service scanning and mapper interface scanning. There is no
		// existence check, so this replaces any applicationContext.xml, including one written by
		// springConfigCreate.
		try {
			File f = new File("src/applicationContext.xml");
			FileWriter fw = new FileWriter(f);
			BufferedWriter bw = new BufferedWriter(fw);
			
			bw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			bw.write("<beans xmlns=\"http://www.springframework.org/schema/beans\"\n");
			bw.write("	xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n");
			bw.write("	xmlns:aop=\"http://www.springframework.org/schema/aop\"\n");
			bw.write("	xmlns:tx=\"http://www.springframework.org/schema/tx\"\n");
			bw.write("	xmlns:context=\"http://www.springframework.org/schema/context\"\n");
			bw.write("	xmlns:cache=\"http://www.springframework.org/schema/cache\"\n");
			bw.write("	xmlns:p=\"http://www.springframework.org/schema/p\"\n");
			bw.write("	xsi:schemaLocation=\"\n");
			bw.write("	http://www.springframework.org/schema/beans\n");
			bw.write("	http://www.springframework.org/schema/beans/spring-beans-3.0.xsd\n");
			bw.write("	http://www.springframework.org/schema/tx\n");
			bw.write("	http://www.springframework.org/schema/tx/spring-tx-3.0.xsd\n");
			bw.write("	http://www.springframework.org/schema/aop\n");
			bw.write("	http://www.springframework.org/schema/aop/spring-aop-3.0.xsd\n");
			bw.write("	http://www.springframework.org/schema/context\n");
			bw.write("	http://www.springframework.org/schema/context/spring-context-3.0.xsd\n");
			bw.write("	http://www.springframework.org/schema/cache\n");
			bw.write("	http://www.springframework.org/schema/cache/spring-cache-4.0.xsd\">\n");
			bw.write("	\n");
			bw.write("	<!-- 1、配置数据源 -->\n");
			bw.write("	<bean id=\"dataSource\"\n");
			bw.write("		class=\"org.apache.commons.dbcp.BasicDataSource\">\n");
			bw.write("		<property name=\"driverClassName\"\n");
			bw.write("			value=\"" + dbinfo[4] + "\">\n");
			bw.write("		</property>\n");
			bw.write("		<property name=\"url\"\n");
			// Uses the same ampersand escaping as springConfigCreate; dbinfo indices 1 to 4 supply
			// the URL, user name, password and driver.
			bw.write("			value=\"" + dbinfo[1].replace("&", "&amp;") + "\">\n");
			bw.write("		</property>\n");
			bw.write("		<property name=\"username\" value=\"" + dbinfo[2] + "\"></property>\n");
			bw.write("		<property name=\"password\" value=\"" + dbinfo[3] + "\"></property>\n");
			bw.write("	</bean>\n");
			bw.write("	\n");
			bw.write("	<!-- 2、配置mybitasSqlSessionFactoryBean -->\n");
			bw.write("	<bean id=\"sqlSessionFactory\" class=\"org.mybatis.spring.SqlSessionFactoryBean\">\n");
			bw.write("		<property name=\"dataSource\" ref=\"dataSource\" />\n");
			// Points at the file mybatisConfigCreate writes, so its aliases and mapper resources
			// take effect through this factory.
			bw.write("		<property name=\"configLocation\" value=\"classpath:MyBatis-Configuration.xml\" />\n");
			// 分页插件
			bw.write("		<property name=\"plugins\">\n");
			bw.write("			<array>\n");
			// PageInterceptor is registered as a MyBatis plugin, so queries run through this
			// factory can be paged with PageHelper.
			bw.write("				<bean class=\"com.github.pagehelper.PageInterceptor\" />\n");
			bw.write("			</array>\n");
			bw.write("		</property>\n");
			bw.write("	</bean>\n");
			bw.write("	\n");
			bw.write("	<!-- 3、配置数据库事务 -->\n");
			bw.write("	<!-- a、事务管理器 -->\n");
			bw.write("	<bean id=\"transactionManager\" class=\"org.springframework.jdbc.datasource.DataSourceTransactionManager\">\n");
			bw.write("		<property name=\"dataSource\" ref=\"dataSource\" />\n");
			bw.write("	</bean>\n");
			bw.write("	<!-- b、配置事务驱动 -->\n");
			// Transactions apply only to methods or classes that carry @Transactional; this
			// variant sets up no pattern-based advice.
			bw.write("	<tx:annotation-driven transaction-manager=\"transactionManager\"/>\n");
			bw.write("	<!-- c、配置service组件扫描 -->\n");
			// Scans packageName.service.impl, so only service implementations annotated as
			// components in that package or below are created.
			bw.write("	<context:component-scan base-package=\"" + packageName + ".service.impl\"></context:component-scan>\n");
			bw.write("	\n");
			bw.write("	<!-- 配置mybatis接口 -->\n");
			bw.write("	<bean class=\"org.mybatis.spring.mapper.MapperScannerConfigurer\">  \n");
			// Every interface under packageName.dao becomes a mapper bean; the same dao path holds
			// the XML mappers listed in MyBatis-Configuration.xml.
			bw.write("		<property name=\"basePackage\" value=\"" + packageName + ".dao\"></property>  \n");
			bw.write("	</bean> \n");
			bw.write("</beans>\n");
			bw.write("\n");
				
			bw.flush();
			bw.close(); 
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * spring配置文件 + jdbc
	 * @param packageName
	 * @param dbinfo
	 */
	public static void springJdbcConfigCreate(String packageName, String[] dbinfo) {
		// Writes the plain JDBC variant of applicationContext.xml: a DriverManagerDataSource, a
		// JdbcTemplate with id template, a DataSourceTransactionManager, and AOP transaction
		// advice for the service package. Like springConfigCreate, it keeps an existing file.
		try {
			File f = new File("src/applicationContext.xml");
			if(f.exists()) {  
				return ;
			}
			
			FileWriter fw = new FileWriter(f);
			BufferedWriter bw = new BufferedWriter(fw);
			
			bw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			bw.write("<beans xmlns=\"http://www.springframework.org/schema/beans\"\n");
			bw.write("	xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n");
			bw.write("	xmlns:aop=\"http://www.springframework.org/schema/aop\"\n");
			bw.write("	xmlns:tx=\"http://www.springframework.org/schema/tx\"\n");
			bw.write("	xmlns:context=\"http://www.springframework.org/schema/context\"\n");
			bw.write("	xmlns:cache=\"http://www.springframework.org/schema/cache\"\n");
			bw.write("	xmlns:p=\"http://www.springframework.org/schema/p\"\n");
			bw.write("	xsi:schemaLocation=\"\n");
			bw.write("	http://www.springframework.org/schema/beans\n");
			bw.write("	http://www.springframework.org/schema/beans/spring-beans-3.0.xsd\n");
			bw.write("	http://www.springframework.org/schema/tx\n");
			bw.write("	http://www.springframework.org/schema/tx/spring-tx-3.0.xsd\n");
			bw.write("	http://www.springframework.org/schema/aop\n");
			bw.write("	http://www.springframework.org/schema/aop/spring-aop-3.0.xsd\n");
			bw.write("	http://www.springframework.org/schema/context\n");
			bw.write("	http://www.springframework.org/schema/context/spring-context-3.0.xsd\n");
			bw.write("	http://www.springframework.org/schema/cache\n");
			bw.write("	http://www.springframework.org/schema/cache/spring-cache-4.0.xsd\">\n");
			bw.write("	\n");
			bw.write("	<!-- 1、配置数据源 -->\n");
			bw.write("	<bean id=\"dataSource\"\n");
			bw.write("		class=\"org.springframework.jdbc.datasource.DriverManagerDataSource\">\n");
			bw.write("		<property name=\"driverClassName\"\n");
			bw.write("			value=\"" + dbinfo[4] + "\">\n");
			bw.write("		</property>\n");
			bw.write("		<property name=\"url\"\n");
			bw.write("			value=\"" + dbinfo[1].replace("&", "&amp;") + "\">\n");
			bw.write("		</property>\n");
			bw.write("		<property name=\"username\" value=\"" + dbinfo[2] + "\"></property>\n");
			bw.write("		<property name=\"password\" value=\"" + dbinfo[3] + "\"></property>\n");
			bw.write("	</bean>\n");
			bw.write("	\n");
			// The JNDI data source is written inside an XML comment, so Spring ignores it and the
			// DriverManagerDataSource above stays the only bean named dataSource.
			bw.write("	<!--配置数据库连接池 对应tomcat下context.xml文件\n");
			bw.write("	<bean id=\"dataSource\" class=\"org.springframework.jndi.JndiObjectFactoryBean\">\n");
			bw.write("		<property name=\"jndiName\">\n");
			bw.write("			<value>java:comp/env/jdbc/testDB</value>\n");
			bw.write("		</property>\n");
			bw.write("	</bean>\n");
			bw.write("	 -->\n");
			bw.write("	\n");
			bw.write("	<!-- 2、配置jdbc模板 -->\n");
			// The id template is the name to pass as proname to springConfigDaoCreate so that each
			// DAO is wired to this JdbcTemplate.
			bw.write("	<bean id=\"template\" class=\"org.springframework.jdbc.core.JdbcTemplate\">\n");
			bw.write("		<property name=\"dataSource\" ref=\"dataSource\" />\n");
			bw.write("	</bean>\n");
			bw.write("	\n");
			bw.write("	<!-- 3、配置数据库事务 -->\n");
			bw.write("	<!-- a、事务管理器 -->\n");
			bw.write("	<bean id=\"transactionManager\" class=\"org.springframework.jdbc.datasource.DataSourceTransactionManager\">\n");
			bw.write("		<property name=\"dataSource\" ref=\"dataSource\" />\n");
			bw.write("	</bean>\n");
			bw.write("	<!-- b、配置事务策略 -->\n");
			bw.write("	<tx:advice id=\"txAdvice\" transaction-manager=\"transactionManager\">\n");
			bw.write("		<tx:attributes>\n");
			// The name * with REQUIRED puts every advised method in a transaction, joining an
			// existing one if there is one.
			bw.write("			<tx:method name=\"*\" propagation=\"REQUIRED\" />\n");
			bw.write("		</tx:attributes>\n");
			bw.write("	</tx:advice>\n");
			bw.write("	<!-- c、定义哪些方法(AOP切入点)会使用事务 -->\n");
			bw.write("	<aop:config>\n");
			bw.write("		<aop:pointcut id=\"productServiceMethods\"\n");
			// For com.gq the expression is execution(* com.gq.service.*.*(..)), which matches any
			// method of any type directly in com.gq.service but not in its subpackages.
			bw.write("			expression=\"execution(* " + packageName + ".service.*.*(..))\" /><!--业务类方法路径  -->\n");
			bw.write("		<aop:advisor advice-ref=\"txAdvice\" pointcut-ref=\"productServiceMethods\" />\n");
			bw.write("	</aop:config>\n");
			bw.write("	\n");
			bw.write("</beans>\n");
			bw.write("\n");
			
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
