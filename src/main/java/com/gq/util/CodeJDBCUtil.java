/*
 * Writes plain JDBC data-access source files into a src tree under the working directory.
 * jdbcBaseDaoImplCreate emits a BaseDao class that opens a connection from driver and login values
 * written in as string literals. jdbcDaoImplCreate emits a per-class Dao extending it with insert,
 * update, delete and two select methods, built from an ordered Property list. The first Property
 * is treated as the key, and list order is taken as both the table's column order and the model
 * constructor's argument order. Exceptions are printed, not rethrown.
 */
package com.gq.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.List;

//使用jdbc的持久层代码
public class CodeJDBCUtil extends CodeUtil{
	public static void jdbcBaseDaoImplCreate(String packageName, String[] provalue) {
		try {
			File f = new File("src/" + packageName.replace(".", "/") + "/dao");
			// The step is skipped when BaseDao.java exists, so an existing file is kept.
			if (new File(f, "BaseDao.java").exists()) {
				return;
			}
			f.mkdirs();
			System.out.println(f.getPath());
			FileWriter fw = new FileWriter(f.getPath() + "/BaseDao.java");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("package " + packageName + ".dao;\n");
			bw.write("import java.sql.Connection;\n");
			bw.write("import java.sql.DriverManager;\n");
			bw.write("public class BaseDao {\n");
			// con holds the connection most recently opened by getCon, and closeCon closes that
			// one, so each getCon pairs with a closeCon on the same instance.
			bw.write("\tprivate Connection con;\n");

			bw.write("\tpublic Connection getCon() throws Exception {\n");
			// provalue[4] is loaded as the driver class, and provalue[1], [2] and [3] become the
			// URL, user and password arguments of DriverManager.getConnection. The array must hold
			// at least five elements, or the index error is printed by the catch.
			bw.write("\t\tClass.forName(\"" + provalue[4] + "\");\n");
			bw.write("\t\tcon = DriverManager.getConnection(\"" + provalue[1]
					+ "\", \"" + provalue[2] + "\", \"" + provalue[3]
					+ "\");\n");
			bw.write("\t\treturn con;\n");
			bw.write("\t}\n");

			bw.write("\tpublic void setCon(Connection con) {\n");
			bw.write("\t\tthis.con = con;\n");
			bw.write("\t}\n");

			bw.write("\tpublic void closeCon() throws Exception{\n");
			bw.write("\t\tthis.con.close();\n");
			bw.write("\t}\n");

			bw.write("}\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void jdbcDaoImplCreate(List<Property> table, String packageName,
			String className, String tableName, String classObject) {
		try {
			File f = new File("src/" + packageName.replace(".", "/") + "/dao");
			if (!f.exists()) {
				f.mkdirs();
			}
			System.out.println(f.getPath());
			FileWriter fw = new FileWriter(f.getPath() + "/" + className
					+ "Dao.java");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write("package " + packageName + ".dao;\n");
			bw.write("import " + packageName + ".model." + className + ";\n");
			bw.write("import java.util.ArrayList;\n");
			bw.write("import java.sql.PreparedStatement;\n");
			bw.write("import java.sql.ResultSet;\n");
			bw.write("public class " + className + "Dao extends BaseDao {\n");
			// save方法
			bw.write("\tpublic void save(" + className + " " + classObject
					+ ") throws Exception{\n");
			// The first Property is the key; an empty list throws here, and the catch below prints
			// the exception.
			Property keyProperty = table.get(0);

			// One placeholder is added per Property, so three properties give values(?,?,?); with
			// no column list, the insert relies on Property order matching the table's column
			// order.
			StringBuffer params = new StringBuffer();
			for (int i = 0; i < table.size(); i++) {
				if (i != 0) {
					params.append(",");
				}
				params.append("?");
			}
			bw.write("\t\tString sql = \"insert into " + tableName
					+ " values(" + params + ")\";\n");
			bw.write("\t\tPreparedStatement ps = getCon().prepareStatement(sql);\n\t\ttry {\n");

			for (int i = 0; i < table.size(); i++) {
				Property p = table.get(i);
				// getMptype must complete a PreparedStatement setter name and getMpname a model
				// getter name; property i binds to placeholder i+1.
				bw.write("\t\tps.set" + p.getMptype() + "(" + (i + 1) + ", "
						+ classObject + ".get" + p.getMpname() + "());\n");
			}
			bw.write("\t\tps.executeUpdate();\n");
			// Each generated method opens its own connection through getCon and closes it in a
			// finally block, so a statement that throws still closes it.
			bw.write("\t\t} finally {\n\t\t\tthis.closeCon();\n\t\t}\n");
			bw.write("\t}\n");
			System.out.println("-------------------save method over--------------");
			// update方法
			bw.write("\tpublic void update(" + className + " " + classObject
					+ ") throws Exception{\n");
			params = new StringBuffer();
			// The set clause skips the key at index 0: for properties id, name and age it reads
			// name=?,age=?, followed by where id=?.
			for (int i = 1; i < table.size(); i++) {
				Property p = table.get(i);
				if (i != 1) {
					params.append(",");
				}
				params.append(p.getPname()).append("=?");
			}
			bw.write("\t\tString sql = \"update " + tableName + " set "
					+ params);
			bw.write(" where " + keyProperty.getPname() + "=?\";\n");
			bw.write("\t\tPreparedStatement ps = getCon().prepareStatement(sql);\n\t\ttry {\n");
			for (int i = 1; i < table.size(); i++) {
				Property p = table.get(i);
				bw.write("\t\tps.set" + p.getMptype() + "(" + (i) + ", "
						+ classObject + ".get" + p.getMpname() + "());\n");
			}
			// Non-key properties bind to positions 1 through size-1, so the key takes the last
			// position, table.size(); for id, name and age that is 3.
			bw.write("\t\tps.set" + keyProperty.getMptype() + "("
					+ table.size() + ", " + classObject + ".get"
					+ keyProperty.getMpname() + "());\n");
			bw.write("\t\tps.executeUpdate();\n");
			bw.write("\t\t} finally {\n\t\t\tthis.closeCon();\n\t\t}\n");
			bw.write("\t}\n");
			System.out.println("--------------------update method over--------------");
			// delete方法
			bw.write("\tpublic void delete(" + keyProperty.getPtype() + " "
					+ keyProperty.getPname() + ") throws Exception{\n");
			bw.write("\t\tString sql = \"delete from " + tableName);
			bw.write(" where " + keyProperty.getPname() + "=?\";\n");
			bw.write("\t\tPreparedStatement ps = getCon().prepareStatement(sql);\n\t\ttry {\n");
			// The key is bound from the method parameter, which carries the key property's name.
			bw.write("\t\tps.set" + keyProperty.getMptype() + "(1, "
					+ keyProperty.getPname() + ");\n");
			bw.write("\t\tps.executeUpdate();\n");
			bw.write("\t\t} finally {\n\t\t\tthis.closeCon();\n\t\t}\n");
			bw.write("\t}\n");
			System.out.println("=================delete method over------------------");
			// 根据id查询
			bw.write("\tpublic " + className + " selectById("
					+ keyProperty.getPtype() + " " + keyProperty.getPname()
					+ ")" + " throws Exception{\n");
			bw.write("\t\tString sql = \"select * from " + tableName);
			bw.write(" where " + keyProperty.getPname() + "=?\";\n");
			bw.write("\t\tPreparedStatement ps = getCon().prepareStatement(sql);\n\t\ttry {\n");
			bw
					.write("\t\tps.set" + keyProperty.getMptype() + "(1, "
							+ keyProperty.getPname() + ");\n");
			bw.write("\t\tResultSet rs = ps.executeQuery();\n");
			// If no row matches, the object stays null and null is returned.
			bw.write("\t\t" + className + " " + classObject + " = null;\n");
			bw.write("\t\tif(rs.next()){\n");

			// The loop starts at 1 because the key column is not read back; the constructor call
			// below reuses selectById's key parameter under the same name.
			for (int i = 1; i < table.size(); i++) {
				Property p = table.get(i);
				bw.write("\t\t\t" + p.getPtype() + " " + p.getPname());
				bw.write(" = rs.get" + p.getMptype() + "(\""
						+ p.getPname() + "\");\n");
			}
			bw.write("\t\t\t" + classObject + " = new " + className
					+ "(");
			// Constructor arguments follow Property order, so the model class needs a constructor
			// taking every property in that order.
			for (int i = 0; i < table.size(); i++) {
				Property p = table.get(i);
				if (i != 0) {
					bw.write(",");
				}
				bw.write(p.getPname());
			}
			bw.write(");\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn " + classObject + ";\n");
			bw.write("\t\t} finally {\n\t\t\tthis.closeCon();\n\t\t}\n");
			bw.write("\t}\n");
			System.out.println("-----------------selectById method over------------- ");

			// selectAll 查询所有
			bw.write("\tpublic ArrayList selectAll() throws Exception{\n");
			bw.write("\t\tString sql = \"select * from " + tableName + "\";\n");
			bw.write("\t\tPreparedStatement ps = getCon().prepareStatement(sql);\n\t\ttry {\n");
			bw.write("\t\tResultSet rs = ps.executeQuery();\n");
			bw.write("\t\tArrayList list = new ArrayList();\n");
			bw.write("\t\twhile(rs.next()){\n");
			// Unlike selectById, every column including the key is read from each row, since there
			// is no key parameter to reuse.
			for (int i = 0; i < table.size(); i++) {
				Property p = table.get(i);
				bw.write("\t\t\t" + p.getPtype() + " " + p.getPname());
				bw.write(" = rs.get" + p.getMptype() + "(\""
						+ p.getPname() + "\");\n");
			}
			bw.write("\t\t\t" + className + " " + classObject + " = new "
					+ className + "(");
			for (int i = 0; i < table.size(); i++) {
				Property p = table.get(i);
				if (i != 0) {
					bw.write(",");
				}
				bw.write(p.getPname());
			}
			bw.write(");\n");
			bw.write("\t\t\tlist.add(" + classObject + ");\n");
			bw.write("\t\t}\n");
			bw.write("\t\treturn list;\n");
			bw.write("\t\t} finally {\n\t\t\tthis.closeCon();\n\t\t}\n");
			bw.write("\t}\n");

			// 类尾
			bw.write("}\n");
			System.out.println("-----------------selectAll method over------------- ");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
