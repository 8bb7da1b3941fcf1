/*
 * Calls the util writers that no window calls, for a class Cust whose dept property refers to
 * Dept, and checks fragments of each file written. setUp records Dept and then Cust through
 * addClassInfo, so the writers that loop over every recorded class emit both, in that order. Some
 * outputs are compiled to check that they stand alone.
 */
package com.gq.util;

import static com.gq.TestSupport.assertHas;
import static com.gq.TestSupport.compile;
import static com.gq.TestSupport.reset;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The util calls that no window makes (jobs 6, 7 and 8), on a class Cust that refers to Dept. */
public class UtilCallsTest {

	private List<Property> table;
	/**
	 * Passed to springConfigCreate and springJdbcConfigCreate; the tests expect its dialect, URL
	 * and driver to appear in applicationContext.xml.
	 */
	private final String[] mysql = {"org.hibernate.dialect.MySQLDialect",
			"jdbc:mysql://localhost:3306/test?useUnicode=true&characterEncoding=utf-8",
			"root", "mysql", "com.mysql.jdbc.Driver", "true", "test"};
	/** That URL as the XML of applicationContext.xml must hold it. */
	private static final String URL =
			"value=\"jdbc:mysql://localhost:3306/test?useUnicode=true&amp;characterEncoding=utf-8\"";

	@Before
	public void setUp() throws Exception {
		reset();
		Property dept = new Property(0, "Integer", "dept", "部门号");
		// The reference uses the classinfo line format: class, object, key, name field and
		// description, so did and dname become the combo's value and text fields.
		dept.setRefClassName("Dept=dept=did=dname=部门");
		table = Arrays.asList(new Property(0, "Integer", "id", ""), new Property(20, "String", "name", "姓名"), dept);
		CodeUtil.addClassInfo(Arrays.asList(new Property(0, "Integer", "did"), new Property(0, "String", "dname")),
				"Dept", "dept", "部门");
		// Recorded after Dept, so writers that iterate the class lines see dept first, as
		// index.html's first frame shows.
		CodeUtil.addClassInfo(table, "Cust", "cust", "客户");
	}

	@Test
	public void struts2SpringHibernateWriters() throws Exception {
		// A dao/impl folder that already exists must not stop BaseDaoImpl from being written into
		// it.
		new File("src/com/gq/dao/impl").mkdirs(); // made earlier by a per-class generator
		CodeSSHUtil.hibernateBaseDaoCreate("com.gq");
		CodeSSHUtil.struts2BaseActionCreate("com.gq");
		CodeSSHUtil.struts2ActionCreate(table, "com.gq", "Cust", "cust");
		CodeSSHUtil.hibernateBaseDaoImplCreate("com.gq");
		CodeSSUtil.struts2ConfigCreate("com.gq");
		CodeSSUtil.springConfigCreate("com.gq", mysql);
		CodeSSUtil.springConfigDaoCreate("com.gq", "sessionFactory");
		CodeSSUtil.springConfigServiceCreate("com.gq");
		CodeSSUtil.springConfigActionCreate("com.gq");

		assertHas("src/com/gq/action/BaseAction.java", "package com.gq.action;", "public class BaseAction extends ActionSupport");
		assertHas("src/com/gq/action/CustAction.java", "public class CustAction extends BaseAction",
				"public String custSave(){", "Cust cust = new Cust(id, name, dept);", "custService.findById(id);",
				"return \"custs\";", "private Integer dept;", "public void setCustService(CustService custService)");
		assertHas("src/com/gq/dao/impl/BaseDaoImpl.java", "package com.gq.dao.impl;", "import com.gq.dao.BaseDao;");
		// Compiles only the dao folder: BaseDao and BaseDaoImpl must compile without any model or
		// per-class code.
		compile(new File("src/com/gq/dao"));
		// The package name is "com.gq" with its dot removed. Each action is named object plus "*"
		// with method {1}, so a request for custSave runs custSave.
		assertHas("src/struts.xml", "<package name=\"comgq\"",
				"<action name=\"dept*\" class=\"deptAction\" method=\"{1}\">",
				"<action name=\"cust*\" class=\"custAction\" method=\"{1}\">",
				"<result name=\"save\">/cust/save.jsp</result>", "<result name=\"custs\">/cust/custs.jsp</result>");
		assertHas("src/applicationContext.xml", "value=\"com.mysql.jdbc.Driver\"", URL,
				"org.hibernate.dialect.MySQLDialect", "<value>classpath:com/gq/model/</value>");
		// Beans are written for every recorded class, Dept included, though no Dept code is
		// generated here.
		assertHas("src/applicationContext_dao.xml", "<bean id=\"deptDao\" class=\"com.gq.dao.impl.DeptDaoImpl\">",
				"<bean id=\"custDao\" class=\"com.gq.dao.impl.CustDaoImpl\">",
				"<property name=\"sessionFactory\" ref=\"sessionFactory\">");
		assertHas("src/applicationContext_service.xml",
				"<bean id=\"custService\" class=\"com.gq.service.impl.CustServiceImpl\">",
				"<property name=\"custDao\" ref=\"custDao\">");
		assertHas("src/applicationContext_action.xml",
				"<bean id=\"custAction\" class=\"com.gq.action.CustAction\" scope=\"prototype\">",
				"<property name=\"custService\" ref=\"custService\">");
	}

	@Test
	public void springJdbcTemplateAndMybatisDaoWriters() throws Exception {
		// The table name t_cust replaces the object name in SQL, and "oracle" selects rownum
		// paging; columns are read by index in row order.
		CodeSSHUtil.jdbcDaoImplCreate(table, "com.gq", "Cust", "cust", "t_cust", "oracle");
		CodeSSHUtil.jdbcBaseDaoImplCreate("com.gq");
		CodeSSUtil.springJdbcConfigCreate("com.gq", mysql);
		String impl = "src/com/gq/dao/impl/CustDaoImpl.java";
		assertHas("src/com/gq/dao/impl/BaseDaoImpl.java", "public abstract class BaseDaoImpl implements BaseDao");
		assertHas(impl, "public class CustDaoImpl extends BaseDaoImpl implements CustDao",
				"\"insert into t_cust values(?,?,?)\"", "update(sql, cust.getId(),cust.getName(),cust.getDept())",
				"\"update t_cust set name=?,dept=? where id=?\"", "\"delete from t_cust where id=?\"",
				"\"select * from (select l.*,rownum r from t_cust l where rownum<=\"+page*line+\") t where t.r>\"+min;",
				"Integer id = rs.getInt(1);", "String name = rs.getString(2);", "new Cust(id,name,dept)");
		assertHas("src/applicationContext.xml", URL,
				"<bean id=\"template\" class=\"org.springframework.jdbc.core.JdbcTemplate\">",
				"expression=\"execution(* com.gq.service.*.*(..))\"");

		// Writes to the same CustDaoImpl path, replacing the JdbcTemplate version; only the key
		// property is passed, and its type Integer sets delete's parameter.
		CodeSSHUtil.mybatisDaoImplCreate(table.get(0), "com.gq", "Cust", "cust", "mysql");
		assertHas(impl, "public class CustDaoImpl extends SqlSessionDaoSupport implements CustDao",
				"getSqlSession().insert(\"com.gq.dao.CustDao.insert\",cust);",
				"public void delete(Integer id) {", "getSqlSession().selectOne(\"com.gq.dao.CustDao.selectOne\",id);",
				"getSqlSession().selectList(\"com.gq.dao.CustDao.selectByPage\", map);");
	}

	@Test
	public void framesetEasyuiAndVuePageWriters() throws Exception {
		new File("WebContent").mkdirs();
		// This writer makes index.jsp a frameset, with left.jsp linking each recorded object's
		// main page.
		CodeSSHJspUtil.jspIndexCreate("WebContent");
		assertHas("WebContent/index.jsp", "<frame src=\"left.jsp\" name=\"left\">");
		assertHas("WebContent/left.jsp", "<a href=\"<%=path %>/deptmain.html\" target=\"main\">dept</a>",
				"<a href=\"<%=path %>/custmain.html\" target=\"main\">cust</a>");
		assertTrue(new File("WebContent/top.jsp").exists());

		// Overwrites index.jsp with the easyui version; the expected menu URLs differ by class,
		// cust/custmain.jsp against dept/main.jsp.
		CodeSSHJspUtil.jspEasyuiIndexCreate("WebContent");
		assertHas("WebContent/index.jsp", "<%@ include file=\"/head.jsp\" %>",
				"attributes:{url:\"<%=path%>/cust/custmain.jsp\"}", "attributes:{url:\"<%=path%>/dept/main.jsp\"}");
		assertHas("WebContent/head.jsp", "String path = request.getContextPath();");

		// The "cust/" prefix starts every URL. The reference's combo takes did, dname and the
		// dept/deptList URL from refClassName.
		CodeSSHJspUtil.jspEasyuiMainCreate(table, "WebContent", "cust/", "cust");
		assertHas("WebContent/cust/custmain.jsp", "url:'<%=path%>/cust/findByPage',",
				"url = '<%=path%>/cust/save';", "id.push(this.id);", "<th field=\"name\" width=\"50\">name</th>",
				"valueField:'did',textField:'dname',url:'<%=path%>/dept/deptList'");

		CodeSSHJspUtil.htmlIndexCreate("WebContent");
		assertHas("WebContent/index.html", "<frame src=\"deptmain.html\" name=\"main\">");
		// The nav link's text is the description followed by 管理.
		assertHas("WebContent/nav.html", "<a href=\"custmain.html\" target=\"main\" class=\"list-group-item\">客户管理</a>");

		// A header shows a property's description when it has one, else its name, so id stays "id"
		// and name becomes 姓名.
		CodeSSHJspUtil.htmlVueMainCreate(table, "WebContent", "cust", "客户");
		assertHas("WebContent/custmain.html", "<th>id</th>", "<th>姓名</th>",
				"axios.post(\"cust/selectByPage?\"+this.param)", "axios.post(\"cust/delete?id=\"+this.list[i].id)",
				"Dept: {obj: 'dept', id: 'did', name: 'dname', url: 'dept/insert', refid: 'dept', desc: '部门'},",
				"axios.post(\"dept/selectList\")");
	}
}
