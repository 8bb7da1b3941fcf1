/*
 * Drives the JDBC window for class Item and checks that the servlets, web.xml and JSP pages it
 * writes agree on URLs and parameter names, and that the item table is created. Then it loads the
 * compiled DAO to see a failing insert close its connection. Last, it checks that choosing another
 * database refills the login fields.
 */
package com.gq.frame;

import static com.gq.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

public class JavaCodeJDBCTest {

	@Test
	public void submitWritesServletsAndPagesThatMeetAndCreatesTheTable() throws Exception {
		reset();
		dropTable("item");
		// An existing dao folder must not stop the generator from writing into it.
		new File("src/com/gq/dao").mkdirs(); // made earlier, e.g. by another generator
		JavaCodeJDBC.main(new String[0]);
		final JavaCodeJDBC frame = window(JavaCodeJDBC.class);
		JavaCodeTest.name(frame, "Item", "item");
		// The primitive types int and double here are why the model's constructor is looked up as
		// (int, String, double) further down.
		JavaCodeTest.fill(frame, "id", "int", "0", "name", "String", "20", "price", "double", "0");
		press((JButton) field(frame, "bsubmit"));

		assertEquals(Arrays.asList("id int(11) PRI", "name varchar(20)", "price double"), columns("item"));
		String ctrl = "src/com/gq/ctrl/Item";
		assertHas(ctrl + "Save.java", "request.getParameter(\"id\")", "request.getParameter(\"name\")",
				"request.getParameter(\"price\")", "\"/item/save.jsp\"");
		assertHas(ctrl + "ById.java", "\"/item/update.jsp\"");
		assertHas(ctrl + "All.java", "\"items\"", "\"/item/items.jsp\"");
		assertHas("WebContent/WEB-INF/web.xml", "<welcome-file>/index.jsp</welcome-file>",
				"<servlet-class>com.gq.ctrl.ItemSave</servlet-class>", "<url-pattern>/itemSave</url-pattern>",
				"<url-pattern>/itemUpdate</url-pattern>", "<url-pattern>/itemDelete</url-pattern>",
				"<url-pattern>/itemById</url-pattern>", "<url-pattern>/itemAll</url-pattern>");

		String page = "WebContent/item/";
		assertHas("WebContent/index.jsp", "href=\"item/main.jsp\"");
		// Servlet URLs join the object name and the action suffix with an empty path prefix, so
		// item plus All gives /itemAll.
		assertHas(page + "main.jsp", "href=\"save.jsp\"", "<%=request.getContextPath() %>/itemAll\"");
		assertHas(page + "save.jsp", "action=\"<%=request.getContextPath() %>/itemSave\"",
				"name=\"id\" />", "name=\"name\" />", "name=\"price\" />");
		// Only the first row, the key, is made readonly on the update form; the price input ends
		// right after its value.
		assertHas(page + "update.jsp", "action=\"<%=request.getContextPath() %>/itemUpdate\"",
				"name=\"id\" value=\"${item.id}\" readonly", "name=\"price\" value=\"${item.price}\" />");
		assertHas(page + "items.jsp", "items=\"${items}\" var=\"item\"", "<td>${item.name}</td>",
				"/itemById?id=${item.id}\"", "/itemDelete?id=${item.id}\"");
		// The returned loader finds the generated classes first in classes/ and then in the test's
		// own class path.
		ClassLoader loader = compile(new File("src"));

		// a statement that throws, here a second insert of the same key, still closes the connection
		Class<?> item = loader.loadClass("com.gq.model.Item");
		Object dao = loader.loadClass("com.gq.dao.ItemDao").getDeclaredConstructor().newInstance();
		Method save = dao.getClass().getMethod("save", item);
		Object row = item.getConstructor(int.class, String.class, double.class).newInstance(1, "pen", 2.5);
		save.invoke(dao, row);
		try {
			// The second save repeats key 1, so the insert fails; reflection wraps that failure in
			// InvocationTargetException, and the DAO's con field must then be closed.
			save.invoke(dao, row);
			fail("duplicate key saved");
		} catch (InvocationTargetException e) {
			assertTrue(((Connection) field(dao, "con")).isClosed());
		}

		// another database choice refills the login fields with its defaults
		final JComboBox cdatabase = field(frame, "cdatabase");
		// Selecting on the event thread fires the combo box's listener just as a user's choice
		// would.
		onEdt(() -> { cdatabase.setSelectedItem("oracle"); return null; });
		JTextField tdbname = field(frame, "tdbname");
		JTextField tusername = field(frame, "tusername");
		JTextField tuserpwd = field(frame, "tuserpwd");
		assertEquals("orcl scott tiger", tdbname.getText() + " " + tusername.getText() + " " + tuserpwd.getText());
	}
}
