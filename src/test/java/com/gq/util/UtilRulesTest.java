/*
 * Tests generator utilities through the files they write: how the class-info registry replaces an
 * entry, which paging SQL goes into a generated MyBatis mapper for each database, and how
 * generated servlets parse their parameters. setUp calls reset() before each test, and the
 * assertions read the generated files back with read and assertHas.
 */
package com.gq.util;

import static com.gq.TestSupport.assertHas;
import static com.gq.TestSupport.read;
import static com.gq.TestSupport.reset;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Rules the windows rest on that a window's own test would not catch. */
public class UtilRulesTest {

	@Before
	public void setUp() throws Exception {
		reset();
	}

	@Test
	public void addClassInfoKeepsOneLinePerClassTheReAddedOneLast() throws Exception {
		List<Property> table = Arrays.asList(new Property(0, "Integer", "id"), new Property(0, "String", "name"));
		CodeUtil.addClassInfo(table, "Dept", "dept", "部门");
		CodeUtil.addClassInfo(table, "Cust", "cust", "客户");
		// Adding Dept again with new properties and a new label replaces its earlier line instead
		// of adding a second one, and moves it after Cust.
		CodeUtil.addClassInfo(Arrays.asList(new Property(0, "Integer", "no"), new Property(0, "String", "title")),
				"Dept", "dept", "科室");
		// Each line joins class, lower-case name, property names and label with '=' and ends in a
		// newline.
		assertEquals("Cust=cust=id=name=客户\nDept=dept=no=title=科室\n", read("src/classinfo.txt"));
		// getClassInfo returns the same lines without newlines, in file order.
		assertEquals(Arrays.asList("Cust=cust=id=name=客户", "Dept=dept=no=title=科室"), CodeUtil.getClassInfo());
	}

	@Test
	public void mapperPagingSqlFollowsTheDatabase() throws Exception {
		List<Property> table = Arrays.asList(new Property(0, "Integer", "id"), new Property(0, "String", "name"));
		String mapper = "src/com/gq/dao/CustMapper.xml";
		// Every call rewrites the same mapper path, so each assertHas checks only the latest
		// database's output. MySQL pages with limit min,max.
		CodeSSHUtil.mybatisDaoMapperCreate(table, "com.gq", "Cust", "cust", "t_cust", "mysql");
		assertHas(mapper, "<delete id=\"delete\" parameterType=\"int\">", "select * from t_cust limit ${min},${max}");
		CodeSSHUtil.mybatisDaoMapperCreate(table, "com.gq", "Cust", "cust", "t_cust", "oracle");
		// Oracle nests a rownum query: the inner query keeps rows up to max, and the outer one
		// keeps those above min.
		assertHas(mapper, "select * from (select l.*,rownum r from t_cust l\n\t\t where rownum <![CDATA[<=]]> ${max}) t\n"
				+ "\t\t where t.r <![CDATA[>]]>${min}");
		CodeSSHUtil.mybatisDaoMapperCreate(table, "com.gq", "Cust", "cust", "t_cust", "sqlserver");
		// SQL Server skips the first min rows with a top subquery on the first property, id.
		assertHas(mapper, "select top ${max} * from t_cust where id not in\n\t\t (select top ${min} id from t_cust)");
	}

	@Test
	public void servletsParseIntAndDoubleParametersAndPassStringsOn() throws Exception {
		Property id = new Property(0, "int", "id");
		List<Property> table = Arrays.asList(id, new Property(20, "String", "name"), new Property(0, "double", "price"));
		CodeServletUtil.servletSaveCreate(table, "com.gq", "Item", "item");
		// The delete servlet gets only the key property and parses it the same way as the save
		// servlet.
		CodeServletUtil.servletDeleteCreate(id, "com.gq", "Item", "item");
		assertHas("src/com/gq/ctrl/ItemSave.java", "int id = Integer.parseInt(sid);",
				"String name = request.getParameter(\"name\");", "double price = Double.parseDouble(sprice);",
				"Item item = new Item(id,name,price);");
		assertHas("src/com/gq/ctrl/ItemDelete.java", "int id = Integer.parseInt(sid);", "itemDao.delete(id);");
	}
}
