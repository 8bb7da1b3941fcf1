/*
 * Tests the SSM window: naming a class and filling its rows, submitting through the confirm
 * dialog, and the Java, XML, HTML and JSON files that result. It also covers refused submits,
 * added rows, arrow-key focus and the reference picker. Each test starts from reset() and a fresh
 * window, and every helper shares that window's tprn list.
 */
package com.gq.frame;

import static com.gq.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JavaCodeSSMTest {

	private JavaCodeSSM frame;
	private List<JTextField> tprn;

	@Before
	public void setUp() throws Exception {
		reset();
		JavaCodeSSM.main(new String[0]);
		frame = window(JavaCodeSSM.class);
		// Here tprn is a List of fields, unlike the arrays of the JavaCode forms.
		tprn = field(frame, "tprn");
	}

	/**
	 * Rows come in groups of four: row index, name, type, length. For example
	 * "2","dept","Integer","0" fills only the third row and leaves the others as they were.
	 */
	private void form(final String className, final String object, final String... rows) throws Exception {
		JavaCodeTest.name(frame, className, object);
		final List<JComboBox> sprt = field(frame, "sprt");
		final List<JTextField> tlen = field(frame, "tlen");
		onEdt(() -> {
			for (int i = 0; i < rows.length / 4; i++) {
				int row = Integer.parseInt(rows[4 * i]);
				tprn.get(row).setText(rows[4 * i + 1]);
				sprt.get(row).setSelectedItem(rows[4 * i + 2]);
				tlen.get(row).setText(rows[4 * i + 3]);
			}
			return null;
		});
	}

	/** 提交, then the answer to the dialog it opens; returns the dialog's message. */
	private String submit(String answer) throws Exception {
		// The click is pressed later because its handler blocks inside a modal dialog; the test
		// thread answers the dialog first, then waits for the handler to return.
		java.util.concurrent.CountDownLatch done = pressLater((JButton) field(frame, "bsubmit"));
		String message = answer(answer);
		await(done);
		return message;
	}

	private static void event(final JComponent c, final int id, final int code) throws Exception {
		onEdt(() -> {
			// A KEY_PRESSED id builds a key event with the given code; any other id builds a
			// two-click mouse event at (5,5).
			c.dispatchEvent(id == KeyEvent.KEY_PRESSED
					? new KeyEvent(c, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)
					: new MouseEvent(c, id, System.currentTimeMillis(), 0, 5, 5, 2, false));
			return null;
		});
	}

	/** Double-clicks the row's name field and, in the picker, the given line or 撤销 (null). */
	private void pick(int row, final String line) throws Exception {
		event(tprn.get(row), MouseEvent.MOUSE_CLICKED, 0);
		ClassInfoList picker = window(ClassInfoList.class);
		final JList list = field(picker, "jltinfo");
		if (line == null) {
			press(find(picker, JButton.class, "撤销"));
		} else {
			onEdt(() -> { list.setSelectedValue(line, false); return null; });
			event(list, MouseEvent.MOUSE_CLICKED, 0);
		}
		// An empty task on the event thread returns only after the events queued by the pick have
		// run.
		onEdt(() -> null);
	}

	@Test
	public void submitWritesTheSpringMvcMybatisFilesWithAReference() throws Exception {
		dropTable("cust");
		// a class as JavaCodeJDBC or JavaCode records it, with no description
		String goods = "Goods=goods=gid=gname=\n";
		java.nio.file.Files.write(new File("src/classinfo.txt").toPath(), goods.getBytes());
		form("Dept", "dept", "0", "id", "Integer", "0", "1", "name", "String", "20");
		submit("确定");
		String dept = "Dept=dept=id=name=dept";
		// The new line is appended after the existing one, with the object name "dept" used as the
		// description because none was given.
		assertEquals(goods + dept + "\n", read("src/classinfo.txt"));

		form("Cust", "cust", "2", "dept", "Integer", "0");
		pick(2, dept);
		// A picked reference is expected to tint the row's name field, with a red component of
		// 200.
		assertEquals(200, tprn.get(2).getBackground().getRed());
		submit("确定");

		for (String f : new String[] {"com/gq/model/Cust.java", "com/gq/dao/BaseDao.java", "com/gq/dao/CustDao.java",
				"com/gq/dao/CustMapper.xml", "com/gq/service/CustService.java",
				"com/gq/service/impl/CustServiceImpl.java", "com/gq/controller/CustController.java",
				"MyBatis-Configuration.xml", "applicationContext.xml", "hibernate.cfg.xml", "com/gq/model/Cust.hbm.xml"}) {
			assertTrue(f, new File("src/" + f).exists());
		}
		for (String f : new String[] {"WEB-INF/web.xml", "WEB-INF/spring-servlet.xml", "cust/list.html"}) {
			assertTrue(f, new File("WebContent/" + f).exists());
		}
		for (String page : new String[] {"save", "modify"}) {
			String html = read("WebContent/cust/" + page + ".html");
			assertTrue(page, html.contains("<select v-model=\"cust.dept\""));
			// The dept reference becomes a select box on both save and modify pages, filled from
			// dept/selectList.
			assertTrue(page, html.contains("axios.post(\"../dept/selectList\")"));
		}
		for (String f : new String[] {"applicationContext.xml", "hibernate.cfg.xml"}) {
			// Inside XML the URL's '&' must be written as &amp;.
			assertHas("src/" + f, "jdbc:mysql://localhost:3306/test?useUnicode=true&amp;characterEncoding=utf-8");
		}
		JsonNode menu = new ObjectMapper().readTree(new File("WebContent/js/menu.json"));
		JsonNode groups = menu.get(0).get("childs");
		// Menu groups follow classinfo order: Goods, Dept, Cust. Goods has no description, so its
		// group is named from the class, "Goods管理"; each group's second child is the save page.
		assertEquals("Goods管理", groups.get(0).get("name").asText());
		assertEquals("goods/list.html", groups.get(0).get("childs").get(0).get("url").asText());
		assertEquals("dept/list.html", groups.get(1).get("childs").get(0).get("url").asText());
		assertEquals("cust/save.html", groups.get(2).get("childs").get(1).get("url").asText());
		// The reference row is stored as its own int(11) column, after id and name.
		assertEquals(Arrays.asList("id int(11) PRI", "name varchar(20)", "dept int(11)"), columns("cust"));
		compile(new File("src"));
	}

	@Test
	public void refusedOrUnconfirmedSubmitsWriteNothing() throws Exception {
		// The OK button's text comes from UIManager so it matches the label the dialog actually
		// shows.
		String ok = UIManager.getString("OptionPane.okButtonText");
		assertEquals("没有添加属性", submit(ok));
		form("Cust", "cust", "0", "cust", "Integer", "0");
		// A property named like the object is refused with this message.
		assertEquals("属性名(cust)不能与对象名相同", submit(ok));
		form("Cust", "cust", "0", "id", "Integer", "0");
		// The confirm dialog names the database; 取消 declines, and the next submit's dialog is
		// simply closed.
		assertTrue(submit("取消").startsWith("确认用mysql数据库"));
		submit(null);
		// Since reset() left src empty, no file at all, not even classinfo.txt, may appear.
		assertEquals(0, new File("src").list().length);
		assertFalse(new File("WebContent").exists());
	}

	@Test
	public void addedRowsReachTheOutputAndArrowsMoveBetweenRows() throws Exception {
		int height = frame.getHeight();
		// After one press the test expects 24 name fields and a window 35 pixels taller.
		press(find(frame, JButton.class, "增加属性"));
		assertEquals(24, tprn.size());
		assertEquals(height + 35, frame.getHeight());
		// Rows 22 and 23, the last two, must reach the model like any other row.
		form("Cust", "cust", "0", "id", "Integer", "0", "22", "phone", "String", "11", "23", "score", "Double", "0");
		submit("确定");
		String model = read("src/com/gq/model/Cust.java");
		assertTrue(model.contains("private String phone;"));
		assertTrue(model.contains("private Double score;"));

		// down from the last row wraps to the first, up from the first back to the last
		event(tprn.get(23), KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN);
		assertEquals(tprn.get(0), focusOwner());
		event(tprn.get(0), KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
		assertEquals(tprn.get(23), focusOwner());
	}

	private static Object focusOwner() throws Exception {
		// Focus moves asynchronously, so the event queue is drained about 40 times over two
		// seconds before the owner is read.
		for (int i = 0; i < 40; i++) {
			onEdt(() -> null);
			Thread.sleep(50);
		}
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
	}

	@Test
	public void cancelInThePickerClearsTheReference() throws Exception {
		form("Dept", "dept", "0", "id", "Integer", "0", "1", "name", "String", "20");
		submit("确定");
		pick(1, "Dept=dept=id=name=dept");
		// The tooltip holds the row index, then "-" and the chosen line; 撤销 returns it to the bare
		// index and the background to red 255.
		assertEquals("1-Dept=dept=id=name=dept", tprn.get(1).getToolTipText());
		pick(1, null);
		assertEquals("1", tprn.get(1).getToolTipText());
		assertEquals(255, tprn.get(1).getBackground().getRed());
	}
}
