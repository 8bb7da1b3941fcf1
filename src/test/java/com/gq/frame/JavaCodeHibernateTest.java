/*
 * Fills the Hibernate window for Emp with three rows and submits it. It expects the emp table with
 * id as key, plus model, generic and per-class DAO, and session-factory files under src/com/gq,
 * all compiling together.
 */
package com.gq.frame;

import static com.gq.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import javax.swing.JButton;

import org.junit.Test;

public class JavaCodeHibernateTest {

	@Test
	public void submitWritesADaoLayerThatCompiles() throws Exception {
		reset();
		dropTable("emp");
		new File("src/com/gq/util").mkdirs(); // a util package the project has already
		JavaCodeHibernate.main(new String[0]);
		JavaCodeHibernate frame = window(JavaCodeHibernate.class);
		JavaCodeTest.name(frame, "Emp", "emp");
		JavaCodeTest.fill(frame, "id", "Integer", "0", "name", "String", "30", "salary", "Double", "0");
		press((JButton) field(frame, "bsubmit"));

		// Integer with length 0 gives int(11), String with 30 gives varchar(30), and the first row
		// becomes the key.
		assertEquals(Arrays.asList("id int(11) PRI", "name varchar(30)", "salary double"), columns("emp"));
		for (String f : new String[] {"model/Emp", "dao/BaseDao", "dao/impl/BaseDaoImpl", "dao/EmpDao",
				"dao/impl/EmpDaoImpl", "util/HibernateSessionFactory"}) {
			assertTrue(f, new File("src/com/gq/" + f + ".java").exists());
		}
		compile(new File("src"));
	}
}
