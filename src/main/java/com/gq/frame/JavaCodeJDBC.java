/*
 * Builds a Swing form where the user enters a package, class, table and object name, database
 * connection details and up to twelve properties, each with a name, a type chosen from int, double
 * or String, and a length. Pressing the submit button turns the non-blank property rows into a
 * list of Property objects, builds connection settings for the chosen database, and passes them in
 * sequence to the CodeJDBCUtil, CodeServletUtil and CodeJspUtil generator methods. Picking a
 * database type refills the database name, user and password fields with that type's defaults. All
 * components sit on one panel with absolute positions.
 */
package com.gq.frame;

import com.gq.util.CodeJDBCUtil;
import com.gq.util.CodeJspUtil;
import com.gq.util.CodeServletUtil;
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

public class JavaCodeJDBC extends javax.swing.JFrame{

	private JPanel mainpain;
	private JLabel ltitle;
	private JLabel lclass;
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
	 * Number of property rows; every per-row array is sized from it and the submit handler loops
	 * over exactly this many rows.
	 */
	private int len=12;
	/**
	 * Rows per column of the property grid; with len 12 and col 6 the rows fill two columns of
	 * six.
	 */
	private int col=6;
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
	 * Creates and shows the frame on the Swing event thread, centred on the screen because
	 * setLocationRelativeTo gets null.
	 */
	public static void codeCreate(){
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JavaCodeJDBC inst = new JavaCodeJDBC();
				inst.setLocationRelativeTo(null);
				inst.setVisible(true);
			}
		});
	}
	
	public JavaCodeJDBC() {
		super();
		initGUI();
	}
	
	private void initGUI() {
		try {
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			{
				mainpain = new JPanel();
				getContentPane().add(mainpain, BorderLayout.CENTER);
				// With a null layout every component is placed only by its own setBounds call, so
				// moving one component never shifts the others.
				mainpain.setLayout(null);
				{
					ltitle = new JLabel();
					mainpain.add(ltitle);
					ltitle.setText("代码生成器");
					ltitle.setBounds(294, 25, 135, 30);
					ltitle.setFont(new java.awt.Font("宋体",java.awt.Font.BOLD,24));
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
				{
					lprn = new JLabel[len];
					sprt = new JComboBox[len];
					tprn = new JTextField[len];
					lprt = new JLabel[len];
					llen = new JLabel[len];
					tlen = new JTextField[len];
					int x=360;
					int y=35;
					for (int i = 0; i < len; i++) {
						lprn[i] = new JLabel();
						mainpain.add(lprn[i]);
						lprn[i].setText("属性名"+(i+1));
						lprn[i].setBounds(20+((i/col)*x), 180+(i%col)*y, 50, 25);
						// Each combo box gets its own model, because combo boxes sharing one model
						// would also share its selection.
						ComboBoxModel ptypeModel = new DefaultComboBoxModel(new String[] {"int", "double", "String" });
						sprt[i] = new JComboBox();
						mainpain.add(sprt[i]);
						sprt[i].setModel(ptypeModel);
						sprt[i].setBounds(205+((i/col)*x), 180+(i%col)*y, 55, 25);
						tprn[i] = new JTextField();
						mainpain.add(tprn[i]);
						tprn[i].setBounds(75+((i/col)*x), 180+(i%col)*y, 85, 25);
						lprt[i] = new JLabel();
						mainpain.add(lprt[i]);
						lprt[i].setText("类型");
						lprt[i].setBounds(170+((i/col)*x), 180+(i%col)*y, 55, 25);
						llen[i] = new JLabel();
						mainpain.add(llen[i]);
						llen[i].setText("长度");
						llen[i].setBounds(275+((i/col)*x), 180+(i%col)*y, 55, 25);
						tlen[i] = new JTextField();
						mainpain.add(tlen[i]);
						// Length defaults to 0 so that a row with only a name still parses as a
						// number on submit.
						tlen[i].setText("0");
						tlen[i].setBounds(310+((i/col)*x), 180+(i%col)*y, 35, 25);
					}
				}
				{
					bsubmit = new JButton();
					mainpain.add(bsubmit);
					bsubmit.setText("提交");
					bsubmit.setBounds(622, 85, 60, 25);
					bsubmit.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent evt) {
							List<Property> table = new ArrayList<Property>();
							for (int i = 0; i < len; i++) {
								String pname = tprn[i].getText();
								String ptype = sprt[i].getSelectedItem().toString();
								String slength = tlen[i].getText();
								// Rows with a blank or whitespace-only name are skipped, so their
								// type and length are never read.
								if(!pname.trim().equals("")){
									// A length that is not an integer, including a blank field,
									// throws NumberFormatException here and ends the handler
									// before any generator runs.
									int length = Integer.parseInt(slength);
									table.add(new Property(length, ptype, pname));
								}
							}
							// Stops with a console message when every name is blank; this also
							// guarantees that table.get(0) below finds an element.
							if(table.size()==0){
								System.out.println("========没有添加属性=========");
								return;
							}
							
							String packageName = tpackage.getText();
							
							String className = tclass.getText();
							String tableName = ttable.getText();
							// tobj and the connection fields are assigned later in initGUI, which
							// works because this handler only runs on a click after construction
							// has finished.
							String classObject = tobj.getText();
							
							String database = cdatabase.getSelectedItem().toString();
							String dbname = tdbname.getText();
							String username = tusername.getText();
							String userpwd = tuserpwd.getText();
							
							
							// Each array holds, in order, the Hibernate dialect class, the JDBC
							// URL built from the database name, the user, the password, the driver
							// class, the string "true" and a seventh value that differs per
							// database: the user for Oracle, the database name for MySQL and "dbo"
							// for SQL Server.
							String oracle[]={"org.hibernate.dialect.OracleDialect",
									"jdbc:oracle:thin:@localhost:1521:"+dbname,
									username,userpwd,"oracle.jdbc.driver.OracleDriver","true",username};
							String mysql[]={"org.hibernate.dialect.MySQLDialect",
									"jdbc:mysql://localhost:3306/"+dbname,
									username,userpwd,"com.mysql.jdbc.Driver","true",dbname};
							String sqlserver[]={"org.hibernate.dialect.SQLServerDialect",
									
									"jdbc:sqlserver://localhost:1433;DatabaseName="+dbname,
									username,userpwd,
									"com.microsoft.sqlserver.jdbc.SQLServerDriver","true","dbo"};
							
							
							// Keys match the database combo box items exactly, so
							// map.get(database) finds an array for any selection from the list.
							Map<String,String[]> map =new HashMap<String,String[]>();
							map.put("oracle", oracle);
							map.put("mysql", mysql);
							map.put("sqlserver", sqlserver);
							/**
							 * 生成JDBC方式
							 */
							CodeJDBCUtil.hibernateConfigCreate(table,packageName,className,classObject,map.get(database),"");
							CodeJDBCUtil.modelCreate(table,packageName,className);
							CodeJDBCUtil.jdbcBaseDaoImplCreate(packageName,map.get(database));
							CodeJDBCUtil.jdbcDaoImplCreate(table,packageName,className,tableName,classObject);
							
							// Only the first non-blank row is passed to the delete and by-id
							// servlet generators.
							Property property = table.get(0);
							String webroot = "WebContent";
							String path = "";
							/**
							 * servlet
							 */
							CodeServletUtil.servletSaveCreate(table, packageName, className, classObject);
							CodeServletUtil.servletUpdateCreate(table, packageName, className, classObject);
							CodeServletUtil.servletDeleteCreate(property, packageName, className, classObject);
							CodeServletUtil.servletByIdCreate(property, packageName, className, classObject);
							CodeServletUtil.servletAllCreate(packageName, className, classObject);
							CodeServletUtil.webConfigCreate(packageName,webroot);
							
							/**
							 * jsp
							 */
							CodeJspUtil.jspIndexCreate(webroot);
							CodeJspUtil.jspSaveCreate(table,webroot,path,classObject);
							CodeJspUtil.jspUpdateCreate(table,webroot,path,classObject);
							CodeJspUtil.jspMainCreate(webroot,path,classObject);
							CodeJspUtil.jspInfosCreate(table,webroot,path,classObject);
							
							CodeJDBCUtil.hibernateConfigReCreate(packageName,map.get(database));
							// Index 6 is the per-database seventh value, so the mapping gets the
							// Oracle user, the MySQL database name or "dbo".
							CodeJDBCUtil.hibernateMappingCreate(table,packageName,className,tableName,map.get(database)[6]);
							// Besides the settings array, the raw key string such as "mysql" is
							// passed as well.
							CodeJDBCUtil.jdbcTableCreate(tableName,table,map.get(database),database);
							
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
				tobj.setText("cust");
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
					// mysql comes first and is selected initially, matching the default field
					// texts test, root and mysql set above.
					ComboBoxModel cdatabaseModel = new DefaultComboBoxModel(new String[] {"mysql","oracle" ,"sqlserver" });
					cdatabase = new JComboBox();
					mainpain.add(cdatabase);
					cdatabase.setModel(cdatabaseModel);
					cdatabase.setBounds(90, 125, 90, 25);
					cdatabase.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							// Runs each time the selection changes and overwrites whatever the
							// user typed into the three connection fields.
							String db = (String) cdatabase.getSelectedItem();
							// default database name, user and password for each database type
							HashMap<String,String[]> dbinfo = new HashMap<String,String[]>();
							
							dbinfo.put("mysql", new String[]{"test","root","mysql"});
							dbinfo.put("oracle", new String[]{"orcl","scott","tiger"});
							dbinfo.put("sqlserver", new String[]{"test","sa","sql"});
							// Each dbinfo array holds database name, user and password in that
							// order, and its keys match the combo items, so get never returns null
							// here.
							tdbname.setText(dbinfo.get(db)[0]);
							tusername.setText(dbinfo.get(db)[1]);
							tuserpwd.setText(dbinfo.get(db)[2]);
						}
					});
				}
			}
			pack();
			// Setting the size after pack overrides whatever size pack chose, so the window always
			// opens at 750 by 450.
			this.setSize(750, 450);
		} catch (Exception e) {
			// Only exceptions thrown while building the form are caught here; those raised in the
			// button or combo listeners happen later, outside this try.
			e.printStackTrace();
		}
	}

}
