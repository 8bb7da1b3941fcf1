package com.gq.frame;

import static com.gq.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class JavaCodeTest {

	@Before
	public void setUp() throws Exception {
		reset();
		dropTable("cust");
	}

	/** Names the class of a window's form, its table and object both named by object. */
	static void name(Object frame, final String className, final String object) throws Exception {
		final JTextField tclass = field(frame, "tclass");
		final JTextField ttable = field(frame, "ttable");
		final JTextField tobj = field(frame, "tobj");
		onEdt(() -> { tclass.setText(className); ttable.setText(object); tobj.setText(object); return null; });
	}

	/** Fills the rows of a JavaCode or JavaCodeHibernate form: name, type, length each. */
	static void fill(Object frame, final String... rows) throws Exception {
		// These forms hold arrays, where JavaCodeSSM holds lists.
		final JTextField[] tprn = field(frame, "tprn");
		final JComboBox[] sprt = field(frame, "sprt");
		final JTextField[] tlen = field(frame, "tlen");
		onEdt(() -> {
			// rows come in groups of three. An incomplete last group is ignored.
			for (int i = 0; i < rows.length / 3; i++) {
				tprn[i].setText(rows[3 * i]);
				sprt[i].setSelectedItem(rows[3 * i + 1]);
				tlen[i].setText(rows[3 * i + 2]);
			}
			return null;
		});
	}

	@Test
	public void submitWritesTheHibernateFilesAndCreatesTheTable() throws Exception {
		JavaCode.main(new String[0]);
		JavaCode frame = window(JavaCode.class);
		// the fourth row has no name, so it is skipped whatever its length says
		fill(frame, "id", "Integer", "0", "name", "String", "20", "age", "Integer", "0", " ", "Double", "x");
		press((JButton) field(frame, "bsubmit"));

		// name() is not called, so the form's own defaults give table cust and the "Cust=obj" line
		// below.
		assertEquals(Arrays.asList("id int(11) PRI", "name varchar(20)", "age int(11)"), columns("cust"));
		assertEquals("Cust=obj=id=name=\n", read("src/classinfo.txt"));
		assertTrue(read("src/hibernate.cfg.xml").contains("<mapping resource=\"com/gq/model/Cust.hbm.xml\" />"));
		String hbm = read("src/com/gq/model/Cust.hbm.xml");
		// The key is mapped by an id element typed java.lang.Integer. The other rows become
		// property columns.
		assertTrue(hbm.contains("<id name=\"id\" type=\"java.lang.Integer\">"));
		assertTrue(hbm.contains("<column name=\"name\" length=\"20\" />"));
		compile(new File("src"));
	}
}
