/*
 * Runs the class picker on its own. It seeds src/classinfo.txt with one class line and adds a
 * second through CodeUtil.addClassInfo. It then checks that the list shows both lines in file
 * order, and that a double-click on a line, or 撤销, prints that line or null to the captured
 * standard output.
 */
package com.gq.frame;

import static com.gq.TestSupport.*;
import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Test;

import com.gq.util.CodeUtil;
import com.gq.util.Property;

public class ClassInfoListTest {

	@Test
	public void mainAloneListsTheClassesAndPrintsTheChoice() throws Exception {
		reset();
		FileWriter fw = new FileWriter("src/classinfo.txt");
		fw.write("Emp=emp=id=name=员工\n");
		fw.close();
		// The assertion below shows the line this is expected to append: class, object, first two
		// property names and description, joined by '='.
		CodeUtil.addClassInfo(Arrays.asList(new Property(0, "Integer", "id"), new Property(0, "String", "name")),
				"Dept", "dept", "部门");

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captured as UTF-8 so the Chinese description compares byte for byte; the finally block
		// puts the real stream back for later tests.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			ClassInfoList.main(new String[0]);
			ClassInfoList picker = window(ClassInfoList.class);
			final JList list = field(picker, "jltinfo");
			ListModel model = list.getModel();
			assertEquals("Emp=emp=id=name=员工 Dept=dept=id=name=部门", model.getElementAt(0) + " " + model.getElementAt(1));
			onEdt(() -> {
				list.setSelectedIndex(1);
				// A click count of 2 makes this a double-click on the second line, so
				// "Dept=dept=id=name=部门" is the one printed.
				list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
				return null;
			});
			// A fresh picker; pressing 撤销 there prints "null", which gives the second printed
			// line.
			ClassInfoList.main(new String[0]);
			press(find(window(ClassInfoList.class), JButton.class, "撤销"));
		} finally {
			System.setOut(out);
		}
		assertEquals("Dept=dept=id=name=部门\nnull\n", printed.toString("UTF-8"));
	}
}
