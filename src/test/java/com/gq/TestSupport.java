package com.gq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

/**
 * Drives the windows as a user would, from the test thread, in the working folder (target/work),
 * and reads back what they wrote: files, the database's tables, and the Java's compile result.
 */
public class TestSupport {

	/** Closes the windows of earlier tests and leaves an empty src/ and no WebContent/. */
	public static void reset() throws Exception {
		// A disposed window no longer shows, so window() cannot return one left over from an
		// earlier test.
		for (final Window w : Window.getWindows()) {
			onEdt(() -> { w.dispose(); return null; });
		}
		delete(new File("src"));
		delete(new File("WebContent"));
		// The generators write under src/, and some tests check it stays empty.
		new File("src").mkdirs();
	}

	private static void delete(File f) {
		// listFiles gives null for a plain file or a missing path, so a missing folder is not an
		// error.
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				delete(c);
			}
		}
		f.delete();
	}

	public static <T> T onEdt(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<T>(c);
		// invokeAndWait returns once the callable has run. get then rethrows its exception inside
		// an ExecutionException.
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}

	/** Waits for the visible window of the given class that the program's main opened. */
	public static <T extends Window> T window(Class<T> type) throws Exception {
		// 200 tries of 50 ms, so about 10 s before failing.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing()) {
					return type.cast(w);
				}
			}
			Thread.sleep(50);
		}
		fail("no window " + type.getSimpleName());
		return null;
	}

	/** A private field of the window, such as its row of text fields. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) throws Exception {
		// Walks up the superclasses, so inherited private fields are found too.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Presses the button on the event thread; the latch opens when its handler has returned. */
	public static CountDownLatch pressLater(final AbstractButton b) {
		final CountDownLatch done = new CountDownLatch(1);
		// invokeLater leaves the test thread free to answer a modal dialog the handler opens.
		// doClick does not return until that dialog closes.
		SwingUtilities.invokeLater(() -> {
			try {
				b.doClick();
			} finally {
				// The latch opens even when the handler throws.
				done.countDown();
			}
		});
		return done;
	}

	public static void press(AbstractButton b) throws Exception {
		await(pressLater(b));
	}

	public static void await(CountDownLatch done) throws Exception {
		// A handler still waiting on an unanswered dialog fails here after 120 s.
		if (!done.await(120, TimeUnit.SECONDS)) {
			fail("the click did not finish");
		}
	}

	/**
	 * Waits for a JOptionPane dialog and answers it: with the button of that text, or by closing
	 * the dialog when the text is null. Returns the dialog's message.
	 */
	public static String answer(final String button) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (final Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					// Only dialogs that hold a JOptionPane are answered. Others are passed over.
					final JOptionPane pane = find(w, JOptionPane.class, null);
					if (pane == null) {
						continue;
					}
					String message = String.valueOf(pane.getMessage());
					if (button == null) {
						// Closing as from the title bar makes the pane return its closed option
						// rather than a button's.
						onEdt(() -> { w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)); return null; });
					} else {
						final JButton b = find(w, JButton.class, button);
						assertNotNull(button, b);
						onEdt(() -> { b.doClick(); return null; });
					}
					return message;
				}
			}
			Thread.sleep(50);
		}
		fail("no dialog");
		return null;
	}

	/** The first component of that type, and of that text where one is given. */
	public static <T extends Component> T find(Component c, Class<T> type, String text) {
		// The text check casts to AbstractButton, so give text only when type is a button class.
		if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
			return type.cast(c);
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	public static void assertHas(String file, String... parts) throws Exception {
		String text = read(file);
		for (String part : parts) {
			assertTrue(file + " lacks " + part, text.contains(part));
		}
	}

	public static Connection connect() throws Exception {
		return DriverManager.getConnection("jdbc:mysql://localhost:3306/test", "root", "mysql");
	}

	/** The table's columns as "name type", the key marked PRI, for example "id int(11) PRI". */
	public static List<String> columns(String table) throws Exception {
		List<String> cols = new ArrayList<String>();
		try (Connection con = connect(); PreparedStatement ps = con.prepareStatement(
				"select column_name, column_type, column_key from information_schema.columns"
						+ " where table_schema = 'test' and table_name = ? order by ordinal_position")) {
			ps.setString(1, table);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// trim drops the trailing space when column_key is empty, e.g. "name varchar(30)".
				cols.add((rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3)).trim());
			}
		}
		return cols;
	}

	public static void dropTable(String table) throws Exception {
		try (Connection con = connect()) {
			con.createStatement().executeUpdate("drop table if exists " + table);
		}
	}

	/**
	 * Compiles every .java file under the folder against the test's class path into classes/;
	 * fails on an error, else returns a loader for what was compiled.
	 */
	public static ClassLoader compile(File dir) throws Exception {
		List<File> sources = new ArrayList<File>();
		collect(dir, sources);
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		DiagnosticCollector<JavaFileObject> errors = new DiagnosticCollector<JavaFileObject>();
		StandardJavaFileManager files = javac.getStandardFileManager(errors, null, StandardCharsets.UTF_8);
		File out = new File("classes");
		// classes/ is emptied so a class from an earlier compile cannot satisfy a reference.
		delete(out);
		out.mkdirs();
		List<String> options = new ArrayList<String>();
		options.add("-classpath");
		// Under Surefire the test class path is in surefire.test.class.path. Elsewhere
		// java.class.path is used.
		options.add(System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")));
		options.add("-d");
		options.add(out.getPath());
		boolean ok = javac.getTask(null, files, errors, options, null,
				files.getJavaFileObjectsFromFiles(sources)).call();
		assertEquals(errors.getDiagnostics().toString(), true, ok);
		// The test loader is the parent, so compiled classes see the same libraries they were
		// compiled against.
		return new URLClassLoader(new URL[] {out.toURI().toURL()}, TestSupport.class.getClassLoader());
	}

	private static void collect(File f, List<File> sources) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				collect(c, sources);
			}
		} else if (f.getName().endsWith(".java")) {
			sources.add(f);
		}
	}
}
