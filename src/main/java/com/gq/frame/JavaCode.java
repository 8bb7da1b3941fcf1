/*
 * Builds a form for one generated class: package, class, table and object names, database
 * connection settings, and twelve property rows, each with a name, a type and a length. Pressing
 * submit turns every row with a non-blank name into a Property. It then picks a six-element
 * connection array by the chosen database and passes both to a fixed sequence of CodeUtil
 * generators. Nothing is generated before submit, and an empty property list ends the run before
 * any generator is called.
 */
package com.gq.frame;

import com.gq.util.CodeUtil;
import com.gq.util.Property;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * 代码生成器主界面
 * 
 */
public class JavaCode extends javax.swing.JFrame {
	private JPanel mainpain;
	private JLabel ltitle;
	private JLabel lclass;
	/**
	 * lprn, tprn, sprt, lprt, llen and tlen are parallel arrays of size len. Element i of each
	 * belongs to property row i, so a row's name, type and length are read with the same index.
	 */
	private JLabel[] lprn;
	private JTextField[] tprn;
	private JLabel[] llen;
	private JButton bsubmit;
	private JTextField[] tlen;
	private JLabel[] lprt;
	private JComboBox[] sprt;
	private JTextField ttable;
	private JLabel ltable;
	private JTextField tclass;
	private JTextField tpackage;
	private JLabel lpackage;
	/**
	 * len sizes every row array and the build and submit loops. col is the number of rows stacked
	 * in one column, so 12 rows with col 6 fill two columns of six.
	 */
	private int len = 12;// 字段数量
	private int col = 6;// 纵向列数
	private JComboBox cdatabase;
	private JLabel ldatabase;
	private JLabel ldbname;
	private JTextField tdbname;
	private JLabel lusername;
	private JTextField tusername;
	private JLabel luserpwd;
	private JTextField tuserpwd;
	private JTextField tobj;
	private JLabel lobj;

	public static void main(String[] args) {
		codeCreate();
	}

	/**
	 * Construction is queued on the Swing event thread with invokeLater, so this returns before
	 * the window exists.
	 */
	public static void codeCreate() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JavaCode inst = new JavaCode();
				inst.setLocationRelativeTo(null);
				inst.setVisible(true);
			}
		});
	}

	public JavaCode() {
		super();
		initGUI();
	}

	private void initGUI() {
		try {
			// Closing disposes only this frame rather than exiting, so other windows of the
			// program stay open.
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			{
				mainpain = new JPanel();
				getContentPane().add(mainpain, BorderLayout.CENTER);
				// With a null layout nothing is positioned automatically; each component needs its
				// own setBounds, or it keeps a zero size and cannot be seen.
				mainpain.setLayout(null);
				{
					ltitle = new JLabel();
					mainpain.add(ltitle);
					ltitle.setText("代码生成器");
					ltitle.setBounds(294, 25, 135, 30);
					ltitle.setFont(new Font("宋体", Font.BOLD, 24));
				}
				{
					lpackage = new JLabel();
					mainpain.add(lpackage);
					lpackage.setText("包路径");
					lpackage.setBounds(45, 85, 45, 25);
				}
				{
					tpackage = new JTextField();
					mainpain.add(tpackage);
					tpackage.setText("com.gq");
					tpackage.setBounds(90, 85, 90, 25);
				}
				{
					lclass = new JLabel();
					mainpain.add(lclass);
					lclass.setText("类名");
					lclass.setBounds(200, 85, 40, 24);
				}
				{
					tclass = new JTextField();
					mainpain.add(tclass);
					tclass.setText("Cust");
					tclass.setBounds(245, 85, 80, 25);
				}
				{
					ltable = new JLabel();
					mainpain.add(ltable);
					ltable.setText("表名");
					ltable.setBounds(350, 85, 40, 25);
				}
				{
					ttable = new JTextField();
					mainpain.add(ttable);
					ttable.setText("cust");
					ttable.setBounds(390, 85, 80, 25);
				}

				lprn = new JLabel[len];
				sprt = new JComboBox[len];
				tprn = new JTextField[len];
				lprt = new JLabel[len];
				llen = new JLabel[len];
				tlen = new JTextField[len];

				// Columns are x pixels apart and rows y pixels apart.
				int x = 360;// 横向间隔
				int y = 35;// 纵向间隔
				for (int i = 0; i < len; i++) {
					{
						lprn[i] = new JLabel();
						mainpain.add(lprn[i]);
						lprn[i].setText("属性名" + (i + 1));
						// i / col picks the column and i % col the row. For i = 7: column 1 and
						// row 1, so the label sits at 20 + 360 = 380 across and 180 + 35 = 215
						// down.
						lprn[i].setBounds(20 + (i / col) * x, 180 + (i % col)
								* y, 50, 25);
					}
					{
						// Each row gets its own model, because combo boxes that share a model also
						// share the selected item.
						ComboBoxModel ptypeModel = new DefaultComboBoxModel<String>(
								new String[] { "Integer", "Double", "String" });
						sprt[i] = new JComboBox<String>();
						mainpain.add(sprt[i]);
						sprt[i].setModel(ptypeModel);
						sprt[i].setBounds(205 + (i / col) * x, 180 + (i % col)
								* y, 55, 25);
					}
					{
						tprn[i] = new JTextField();
						mainpain.add(tprn[i]);
						tprn[i].setBounds(75 + (i / col) * x, 180 + (i % col)
								* y, 85, 25);
					}
					{
						lprt[i] = new JLabel();
						mainpain.add(lprt[i]);
						lprt[i].setText("类型");
						lprt[i].setBounds(170 + (i / col) * x, 180 + (i % col)
								* y, 55, 25);
					}
					{
						llen[i] = new JLabel();
						mainpain.add(llen[i]);
						llen[i].setText("长度");
						llen[i].setBounds(275 + (i / col) * x, 180 + (i % col)
								* y, 55, 25);
					}
					{
						tlen[i] = new JTextField();
						mainpain.add(tlen[i]);
						// The default "0" lets rows where only a name is typed pass
						// Integer.parseInt on submit.
						tlen[i].setText("0");
						tlen[i].setBounds(310 + (i / col) * x, 180 + (i % col)
								* y, 35, 25);
					}
				}

				{
					bsubmit = new JButton();
					mainpain.add(bsubmit);
					bsubmit.setText("提交");
					bsubmit.setBounds(622, 85, 60, 25);
					// The listener reads tobj, cdatabase and the connection fields only when
					// clicked. Those fields are created later in initGUI, which works because they
					// are all set before the window can be shown.
					bsubmit.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							List<Property> table = new ArrayList<Property>();
							for (int i = 0; i < len; i++) {
								String pname = tprn[i].getText();
								String ptype = sprt[i].getSelectedItem()
										.toString();
								String slength = tlen[i].getText();
								// 添加属性信息
								if (!pname.trim().equals("")) {
									// Rows with a blank or whitespace-only name are skipped before
									// their length is parsed. For a kept row, a non-numeric or
									// empty length, or one with spaces, throws
									// NumberFormatException. That ends the handler before any
									// generator runs.
									int length = Integer.parseInt(slength);
									table.add(new Property(length, ptype, pname));
								}
							}

							// With no named rows there is nothing to generate, so a message is
							// printed and every CodeUtil call is skipped.
							if (table.size() == 0) {
								System.out.println("========没有添加属性=========");
								return;
							}

							String packageName = tpackage.getText();// 包路径
							String className = tclass.getText();// 类名
							String tableName = ttable.getText();// 表名

							String classObject = tobj.getText();// 对象名

							// 用于Hibernate配置文件
							String database = cdatabase.getSelectedItem()
									.toString();// 数据库
							String dbname = tdbname.getText();// 库名
							String username = tusername.getText();// 用户名
							String userpwd = tuserpwd.getText();// 密码
							// sqlconfig = dialect, url, user, pwd, driver,
							// showSql
							String[] oracle = { "org.hibernate.dialect.OracleDialect",
									"jdbc:oracle:thin:@localhost:1521:orcl",
									username, userpwd,
									"oracle.jdbc.driver.OracleDriver", "true" };
							String[] mysql = {
									"org.hibernate.dialect.MySQLDialect",
									"jdbc:mysql://localhost:3306/" + dbname,
									username, userpwd,
									"com.mysql.jdbc.Driver", "true" };

							// Keys match the two combo strings exactly, so map.get always finds an
							// array for the selected database.
							Map<String, String[]> map = new HashMap<String, String[]>();
							map.put("oracle", oracle);
							map.put("mysql", mysql);

							// Generation runs in this order: configuration, model class, mapping,
							// table, then configuration again. The same property list, package and
							// class names go to each step that takes them, and an empty string is
							// passed as the last configuration argument.
							CodeUtil.hibernateConfigCreate(table, packageName,
									className, classObject,
									map.get(database), "");
							CodeUtil.modelCreate(table, packageName, className);
							CodeUtil.hibernateMappingCreate(table, packageName,
									className, tableName, dbname);
							// Called with no arguments, so it receives nothing from this form.
							CodeUtil.hibernateTableCreate();
							CodeUtil.hibernateConfigReCreate(packageName,
									map.get(database));
						}
					});
				}

				{
					lobj = new JLabel();
					mainpain.add(lobj);
					lobj.setText("对象名");
					lobj.setBounds(490, 85, 45, 25);
				}
				{
					tobj = new JTextField();
					mainpain.add(tobj);
					tobj.setText("obj");
					tobj.setBounds(540, 85, 57, 25);
				}
				{
					tuserpwd = new JTextField();
					mainpain.add(tuserpwd);
					tuserpwd.setBounds(540, 125, 57, 25);
					tuserpwd.setText("mysql");
				}
				{
					luserpwd = new JLabel();
					mainpain.add(luserpwd);
					luserpwd.setText("密码");
					luserpwd.setBounds(490, 125, 45, 25);
				}
				{
					tusername = new JTextField();
					mainpain.add(tusername);
					tusername.setBounds(390, 125, 80, 25);
					tusername.setText("root");
				}
				{
					lusername = new JLabel();
					mainpain.add(lusername);
					lusername.setText("用户");
					lusername.setBounds(350, 125, 40, 25);
				}
				{
					tdbname = new JTextField();
					mainpain.add(tdbname);
					tdbname.setBounds(245, 125, 80, 25);
					tdbname.setText("test");
				}
				{
					ldbname = new JLabel();
					mainpain.add(ldbname);
					ldbname.setText("库名");
					ldbname.setBounds(200, 125, 40, 24);
				}
				{
					ldatabase = new JLabel();
					mainpain.add(ldatabase);
					ldatabase.setText("数据库");
					ldatabase.setBounds(45, 125, 45, 25);
				}
				{
					ComboBoxModel cdatabaseModel = new DefaultComboBoxModel<String>(
							new String[] { "mysql", "oracle" });
					cdatabase = new JComboBox<String>();
					mainpain.add(cdatabase);
					cdatabase.setModel(cdatabaseModel);
					cdatabase.setBounds(90, 125, 90, 25);
				}
			}
			// pack is followed by a fixed setSize, so the window is always 750 by 450 whatever
			// pack computed.
			pack();
			this.setSize(750, 450);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
