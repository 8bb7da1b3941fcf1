/*
 * Writes Hibernate data-access source files into a src directory tree under the working directory,
 * building each file as text through a BufferedWriter. The generated HibernateSessionFactory keeps
 * one Session per thread. BaseDao and BaseDaoImpl wrap that session and a transaction. Each
 * per-class Dao interface and DaoImpl extend them with save, merge, delete and lookup calls. The
 * generated imports tie the files together, so the util, dao and dao.impl base files and a model
 * class named className must all be generated under the same packageName. IO failures are printed
 * rather than rethrown.
 */
package com.gq.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class CodeHibernateUtil extends CodeUtil {
	/**
	 *  Session工厂的工具类
	 * */
	public static void HibernateSessionFactoryCreate(String packageName) {
		try {
			// The package name becomes a relative path, so "com.demo" yields src/com/demo/util,
			// resolved against the process's working directory.
			File f = new File("src/" + packageName.replace(".", "/") + "/util");
			// The step is skipped when HibernateSessionFactory.java already exists, so an
			// existing file is never overwritten.
			if (new File(f, "HibernateSessionFactory.java").exists()) {
				return;
			}
			f.mkdirs();
			System.out.println(f.getPath());
			FileWriter fw = new FileWriter(f.getPath()
					+ "/HibernateSessionFactory.java");
			BufferedWriter bw = new BufferedWriter(fw);

			bw.write("package " + packageName + ".util;\n");
			bw.write("import org.hibernate.Session;\n");
			bw.write("import org.hibernate.SessionFactory;\n");
			bw.write("import org.hibernate.cfg.Configuration;\n");
			bw.write("public class HibernateSessionFactory {\n");
			// In the generated class, getSession opens a session only when the calling thread has
			// none, and closeSession clears the thread's slot before closing, so the next
			// getSession on that thread opens a fresh one.
			bw.write("\tprivate static final ThreadLocal<Session> threadLocal = new ThreadLocal<Session>();\n");
			bw.write("\tprivate static Configuration configuration = new Configuration();\n");
			bw.write("\tprivate static SessionFactory sessionFactory;\n");
			bw.write("\tstatic {\n");
			bw.write("\t\ttry {\n");
			// configure() with no arguments reads hibernate.cfg.xml from the classpath; a failure
			// here is only printed, which leaves sessionFactory null for getSession.
			bw.write("\t\t\tconfiguration.configure();\n");
			bw.write("\t\t\tsessionFactory = configuration.buildSessionFactory();\n");
			bw.write("\t\t} catch (Exception e) {\n");
			bw.write("\t\t\te.printStackTrace();\n");
			bw.write("\t\t}\n");
			bw.write("\t}\n");
			bw.write("\n");
			bw.write("\tpublic static Session getSession() {\n");
			bw.write("\t\tSession session = (Session) threadLocal.get();\n");
			bw.write("\t\tif (session == null) {\n");
			bw.write("\t\t\tsession = sessionFactory.openSession();\n");
			bw.write("\t\t\tthreadLocal.set(session);\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn session;\n");
			bw.write("\t}\n");
			bw.write("\n");
			bw.write("\tpublic static void closeSession() {\n");
			bw.write("\t\tSession session = (Session) threadLocal.get();\n");
			bw.write("\t\tthreadLocal.set(null);\n");
			bw.write("\t\tif (session != null) {\n");
			bw.write("\t\t\tsession.close();\n");
			bw.write("\t\t}\n");
			bw.write("\t}\n");
			bw.write("}\n");

			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 *  Dao顶层
	 * */
	public static void hibernateBaseDaoCreate(String packageName) {
		try {
			File f = new File("src/" + packageName.replace(".", "/") + "/dao");
			// BaseDao.java is written only if it does not exist yet, whatever else the dao
			// directory holds.
			if (new File(f, "BaseDao.java").exists()) {
				return;
			}
			f.mkdirs();
			System.out.println(f.getPath());
			FileWriter fw = new FileWriter(f.getPath() + "/BaseDao.java");
			BufferedWriter bw = new BufferedWriter(fw);
			// The generated interface only declares session and transaction operations; the
			// BaseDaoImpl written by the next method supplies their bodies.
			bw.write("package " + packageName + ".dao;\n");
			bw.write("import org.hibernate.Session;\n");
			bw.write("public interface BaseDao {\n");
			bw.write("\tpublic Session getSession();\t\n");
			bw.write("\tpublic void closeSession();\t\n");
			bw.write("\tpublic void beginTran();\t\n");
			bw.write("\tpublic void commitTran();\t\n");
			bw.write("\tpublic void rollbackTran();\n");
			bw.write("}\n");
			bw.flush();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void hibernateBaseDaoImplCreate(String packageName) {
		try {
			File f = new File("src/" + packageName.replace(".", "/") + "/dao/impl");
			// The same rule applies to BaseDaoImpl.java in dao/impl.
			if (new File(f, "BaseDaoImpl.java").exists()) {
				return;
			}
			f.mkdirs();
			System.out.println(f.getPath());
			FileWriter fw = new FileWriter(f.getPath() + "/BaseDaoImpl.java");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("package " + packageName + ".dao.impl;\n");
			bw.write("import org.hibernate.Session;\n");
			bw.write("import org.hibernate.Transaction;\n");
			bw.write("import " + packageName + ".dao.BaseDao;\n");
			// The generated implementation imports the util and dao files written by the two
			// methods above, so those must be generated for the same packageName.
			bw.write("import " + packageName + ".util.HibernateSessionFactory;\n");
			bw.write("public class BaseDaoImpl implements BaseDao {\t\n");
			// tran is assigned by beginTran, so commitTran and rollbackTran must follow a
			// beginTran on the same instance.
			bw.write("\tprivate Transaction tran;\t\n");
			bw.write("\tpublic Session getSession(){\n");
			bw.write("\t\treturn HibernateSessionFactory.getSession();\n");
			bw.write("\t}\t\n");			
			bw.write("\tpublic void closeSession(){\n");
			bw.write("\t\tHibernateSessionFactory.closeSession();\n");
			bw.write("\t}\t\n");
			bw.write("\tpublic void beginTran(){\n");
			bw.write("\t\ttran = this.getSession().beginTransaction();\n");
			bw.write("\t}\t\n");
			bw.write("\tpublic void commitTran(){\n");
			bw.write("\t\ttran.commit();\n");
			bw.write("\t}\t\n");
			bw.write("\tpublic void rollbackTran(){\n");
			bw.write("\t\ttran.rollback();\n");
			bw.write("\t}\n");
			bw.write("}\n");
			bw.flush();
			bw.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * keyProperty supplies the key's type and name: for a key typed int and named id, the
	 * interface declares delete(int id) and selectOne(int id), while classObject names the entity
	 * parameter of insert and update.
	 */
	public static void hibernateDaoCreate(Property keyProperty, String packageName, String className,
			String classObject) {
		try {
			File f = new File("src/" + packageName.replace(".", "/") + "/dao");
			// Unlike the base files, an existing per-class file is overwritten on every run.
			if (!f.exists()) {
				f.mkdirs();
			}
			System.out.println(f.getPath());
			// The file name is className plus Dao, e.g. User gives UserDao.java, matching the
			// interface name written inside it.
			FileWriter fw = new FileWriter(f.getPath() + "/" + className + "Dao.java");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("package " + packageName + ".dao;\n");
			bw.write("import " + packageName + ".model." + className + ";\n");
			bw.write("import java.util.List;\n");
			bw.write("public interface " + className + "Dao extends BaseDao {\n");		
			bw.write("\tpublic void insert(" + className + " " + classObject+");\n");
			bw.write("\tpublic void update(" + className + " " + classObject + ");\n");
			bw.write("\tpublic void delete(" + keyProperty.getPtype() + " " + keyProperty.getPname()
					+ ");\n");
			bw.write("\tpublic " + className + " selectOne(" + keyProperty.getPtype() + " "
					+ keyProperty.getPname() + ");\n");
			bw.write("\tpublic List selectList();\n");
			bw.write("}\n");
			bw.flush();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// dao
	public static void hibernateDaoImplCreate(Property keyProperty, String packageName,
			String className, String classObject) {
		try {
			File f = new File("src/" + packageName.replace(".", "/") + "/dao/impl");
			if (!f.exists()) {
				f.mkdirs();
			}
			System.out.println(f.getPath());
			FileWriter fw = new FileWriter(f.getPath() + "/" + className
					+ "DaoImpl.java");
			BufferedWriter bw = new BufferedWriter(fw);

			bw.write("package " + packageName + ".dao.impl;\n");
			bw.write("import java.util.List;\n");
			bw.write("import org.hibernate.Query;\n");
			bw.write("import " + packageName + ".model." + className + ";\n");
			bw.write("import " + packageName + ".dao." + className + "Dao;\n\n");
			// The generated class extends BaseDaoImpl without importing it, which compiles because
			// both sit in the dao.impl package.
			bw.write("public class " + className + "DaoImpl extends BaseDaoImpl implements "
					+ className + "Dao {\n");
			bw.write("\tpublic void insert(" + className + " " + classObject + "){\n");
			// insert calls save and update calls merge on the current thread's session; neither
			// starts or commits a transaction, which stays with beginTran and commitTran from
			// BaseDaoImpl.
			bw.write("\t\tgetSession().save(" + classObject + ");\n");
			bw.write("\t}\n");
			bw.write("\tpublic void update(" + className + " " + classObject + "){\n");
			bw.write("\t\tgetSession().merge(" + classObject + ");\n");
			bw.write("\t}\n");
			// delete by key removes the object that selectOne loads for that key
			bw.write("\tpublic void delete(" + keyProperty.getPtype() + " " + keyProperty.getPname() + "){\n");
			bw.write("\t\tgetSession().delete(selectOne(" + keyProperty.getPname() + "));\n");
			bw.write("\t}\n");
			bw.write("\tpublic " + className + " selectOne(" + keyProperty.getPtype()+ " " + keyProperty.getPname() + "){\n");
			// selectOne looks the entity up by key through Session.get, casting the result to
			// className.
			bw.write("\t\treturn (" + className + ") getSession().get("+className + ".class," + keyProperty.getPname() +");\n");
			bw.write("\t}\n");
			bw.write("\tpublic List selectList(){\n");
			// selectList runs the HQL query "from ClassName", which returns every persisted
			// instance of the mapped class.
			bw.write("\t\tQuery query = getSession().createQuery(\"from " + className + "\");\n");
			bw.write("\t\treturn query.list();\n");
			bw.write("\t}\n");
			bw.write("}\n");
			bw.flush();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}	
}
