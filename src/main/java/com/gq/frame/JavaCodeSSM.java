/*
 * Builds a Swing form that collects class, table and database settings plus a grid of property
 * rows, then on submit hands them to the code generators. initGUI lays out the header fields and
 * the first len rows through addFiled, and the add button appends two rows and grows the window.
 * Eight parallel lists hold each row's widgets, and the shared counter i is both the row count and
 * the next row index. A name field's tooltip and grey background record a referenced class;
 * addInfo sets them after a double-click opens ClassInfoList, and submit and arrow-key navigation
 * read them back.
 */
package com.gq.frame;

import com.gq.util.CodeSSHJspUtil;
import com.gq.util.CodeSSHUtil;
import com.gq.util.CodeSSUtil;
import com.gq.util.Property;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Acts as its own key, mouse and CallbackInfo listener, so every row widget reports back to this
 * same instance.
 */
public class JavaCodeSSM extends JFrame implements KeyListener,MouseListener,CallbackInfo {
	private JPanel mainpain;
	private JLabel ltitle;
	private JButton baddfield;
	private JLabel lpackage;
	private JTextField tpackage;
	private JLabel lclass;
	private JTextField tclass;
	private JLabel ltable;
	private JTextField ttable;
	private JLabel lobj;
	private JTextField tobj;
	private JLabel lclsdesc;
	private JTextField tclsdesc;

	private JLabel ldatabase;
	private JComboBox cdatabase;
	private JLabel ldbname;
	private JTextField tdbname;
	private JLabel lusername;
	private JTextField tusername;
	private JLabel luserpwd;
	private JTextField tuserpwd;
	private JButton bsubmit;

	/**
	 * len is the starting row count and col the rows per column; x and y are the pixel steps
	 * between columns and between rows.
	 */
	private int len = 22;
	private int col = 11;
	private int x = 425;
	private int y = 35;
	/**
	 * Number of rows created so far and index of the next one; addFiled reads it, and callers must
	 * advance it after each call.
	 */
	private int i = 0;
	
	/**
	 * Parallel lists: position k in each holds the label or input of row k, in creation order.
	 */
	private List<JLabel> lprn;
	private List<JTextField> tprn;
	private List<JLabel> lprt;
	private List<JComboBox> sprt;
	private List<JLabel> llen;
	private List<JTextField> tlen;
	private List<JLabel> ldesc;
	private List<JTextField> tdesc;

	public static void main(String[] args) {
		codeCreate();
	}

	/**
	 * Builds and shows the window on the Swing event thread; main starts the form this way.
	 */
	public static void codeCreate(){
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JavaCodeSSM inst = new JavaCodeSSM();
				inst.setLocationRelativeTo(null);
				inst.setVisible(true);
			}
		});
	}

	public JavaCodeSSM() {
		initGUI();
	}

	/**
	 * Grows only the height by one row step (y, 35 px) to fit the new bottom line; the width stays
	 * 870.
	 */
	public void addHeight() {
		this.setSize(870, this.getHeight() + y);
	}

	public void addFiled(int step) {
		int j = i < len ? i : (i + 1);
		j = ((j > len) && (j % col == 0)) ? j-1 : j;

		lprn.add(new JLabel());
		mainpain.add(lprn.get(i));
		lprn.get(i).setText("属性名" + (i + 1));
		lprn.get(i).setBounds(20 + i/step/col * x, 140 + (j % col) * y, 55, 25);

		tprn.add(new JTextField());
		mainpain.add(tprn.get(i));
		tprn.get(i).setBounds(75 + i/step/col * x, 140 + (j % col) * y, 65, 25);
		// The tooltip stores the row index for key navigation and double-click; addInfo may append
		// a referenced class name after a dash.
		tprn.get(i).setToolTipText(i +"");
		tprn.get(i).addKeyListener(this);
		tprn.get(i).addMouseListener(this);

		lprt.add(new JLabel());
		mainpain.add(lprt.get(i));
		lprt.get(i).setText("类型");
		lprt.get(i).setBounds(150 + i/step/col * x, 140 + (j % col) * y, 55, 25);

		// Each row gets its own model, so a choice in one combo doesn't change the others.
		ComboBoxModel ptypeModel = new DefaultComboBoxModel<String>(new String[] { "Integer", "Double", "String" });
		sprt.add(new JComboBox());
		mainpain.add(sprt.get(i));
		sprt.get(i).setModel(ptypeModel);
		sprt.get(i).setBounds(185 + i/step/col * x, 140 + (j % col) * y, 55, 25);

		llen.add(new JLabel());
		mainpain.add(llen.get(i));
		llen.get(i).setText("长度");
		llen.get(i).setBounds(250 + i/step/col * x, 140 + (j % col) * y, 55, 25);

		tlen.add(new JTextField());
		mainpain.add(tlen.get(i));
		// Length starts at 0 so submit can parse it as an int unless the user changes it.
		tlen.get(i).setText("0");
		tlen.get(i).setBounds(285 + i/step/col * x, 140 + (j % col) * y, 26, 25);

		ldesc.add(new JLabel());
		mainpain.add(ldesc.get(i));
		ldesc.get(i).setText("描述");
		ldesc.get(i).setBounds(325 + i/step/col * x, 140 + (j % col) * y, 55, 25);

		tdesc.add(new JTextField());
		mainpain.add(tdesc.get(i));
		tdesc.get(i).setText("");
		tdesc.get(i).setBounds(360 + i/step/col * x, 140 + (j % col) * y, 55, 25);
		// The d prefix lets keyPressed tell description fields from name fields that share the
		// same index.
		tdesc.get(i).setToolTipText("d" + i);
		tdesc.get(i).addKeyListener(this);
	}

	private void initGUI() {
		try {
			// Replaced by EXIT_ON_CLOSE at the end of this method, so closing the window ends the
			// program.
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			{
				mainpain = new JPanel();
				getContentPane().add(mainpain, BorderLayout.CENTER);
				// Null layout: every widget is placed only by the setBounds coordinates given here
				// and in addFiled.
				mainpain.setLayout(null);
				{//标题
					ltitle = new JLabel();
					mainpain.add(ltitle);
					ltitle.setText("数据库建表");
					ltitle.setBounds(294, 5, 135, 30);
					ltitle.setFont(new Font("宋体", Font.BOLD, 24));
				}
				{
					baddfield = new JButton();
					mainpain.add(baddfield);
					baddfield.setText("增加属性");
					baddfield.setBounds(466, 7, 100, 25);
					baddfield.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// col must rise first, since addFiled uses it for line and column; the
							// left row is added with step 2 and the right with step 1 so both land
							// on the new bottom line, and i advances after each.
							col+=1;
							addFiled(2);
							i+=1;
							addFiled(1);
							i+=1;
							addHeight();
						}
					});
				}

				{
					lpackage = new JLabel();
					mainpain.add(lpackage);
					lpackage.setText("包路径");
					lpackage.setBounds(75, 55, 45, 25);
				}
				{
					tpackage = new JTextField();
					mainpain.add(tpackage);
					tpackage.setText("com.gq");
					tpackage.setBounds(120, 55, 90, 25);
				}
				{
					lclass = new JLabel();
					mainpain.add(lclass);
					lclass.setText("类名");
					lclass.setBounds(230, 55, 40, 25);
				}
				{
					tclass = new JTextField();
					mainpain.add(tclass);
					tclass.setText("Cust");
					tclass.setBounds(275, 55, 80, 25);
				}
				{
					ltable = new JLabel();
					mainpain.add(ltable);
					ltable.setText("表名");
					ltable.setBounds(380, 55, 40, 25);
				}
				{
					ttable = new JTextField();
					mainpain.add(ttable);
					ttable.setText("cust");
					ttable.setBounds(420, 55, 80, 25);
				}
				{
					lobj = new JLabel();
					mainpain.add(lobj);
					lobj.setText("对象名");
					lobj.setBounds(520, 55, 45, 25);
				}
				{
					tobj = new JTextField();
					mainpain.add(tobj);
					tobj.setText("cust");
					tobj.setBounds(570, 55, 80, 25);
				}
				{
					lclsdesc = new JLabel();
					mainpain.add(lclsdesc);
					lclsdesc.setText("类描述");
					lclsdesc.setBounds(670, 55, 45, 25);
				}
				{
					tclsdesc = new JTextField();
					mainpain.add(tclsdesc);
					tclsdesc.setText("");
					tclsdesc.setBounds(720, 55, 80, 25);
				}

				{
					ldatabase = new JLabel();
					mainpain.add(ldatabase);
					ldatabase.setText("数据库");
					ldatabase.setBounds(75, 95, 45, 25);
				}
				{
					ComboBoxModel cdatabaseModel = new DefaultComboBoxModel<String>(new String[] { "mysql", "oracle", "sqlserver" });
					cdatabase = new JComboBox<String>();
					mainpain.add(cdatabase);
					cdatabase.setModel(cdatabaseModel);
					cdatabase.setBounds(120, 95, 90, 25);
					// Refills database name, user and password with defaults for the chosen
					// engine; the map has a key for every combo item, so the lookup is never null.
					cdatabase.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							String db = (String) cdatabase.getSelectedItem();
							HashMap<String, String[]> dbinfo = new HashMap<String, String[]>();
							dbinfo.put("mysql", new String[]{"test", "root", "mysql"});
							dbinfo.put("oracle", new String[]{"orcl", "scott", "tiger"});
							dbinfo.put("sqlserver", new String[]{"test", "sa", "sql"});

							tdbname.setText(dbinfo.get(db)[0]);
							tusername.setText(dbinfo.get(db)[1]);
							tuserpwd.setText(dbinfo.get(db)[2]);
						}
					});
				}
				{
					ldbname = new JLabel();
					mainpain.add(ldbname);
					ldbname.setText("库名");
					ldbname.setBounds(230, 95, 40, 24);
				}

				{
					// The starting values here and below match the mysql entry, the combo's first
					// item, since the listener runs only when the selection changes.
					tdbname = new JTextField();
					mainpain.add(tdbname);
					tdbname.setBounds(275, 95, 80, 25);
					tdbname.setText("test");
				}
				{
					lusername = new JLabel();
					mainpain.add(lusername);
					lusername.setText("用户");
					lusername.setBounds(380, 95, 40, 25);
				}
				{
					tusername = new JTextField();
					mainpain.add(tusername);
					tusername.setBounds(420, 95, 80, 25);
					tusername.setText("root");
				}
				{
					luserpwd = new JLabel();
					mainpain.add(luserpwd);
					luserpwd.setText("密码");
					luserpwd.setBounds(520, 95, 45, 25);
				}
				{
					tuserpwd = new JTextField();
					mainpain.add(tuserpwd);
					tuserpwd.setBounds(570, 95, 80, 25);
					tuserpwd.setText("mysql");
				}
				{
					// Capacity len only sizes the first rows; the lists grow as rows are added,
					// and the loop below leaves i equal to len.
					lprn = new ArrayList<JLabel>(len);
					tprn = new ArrayList<JTextField>(len);
					lprt = new ArrayList<JLabel>(len);
					sprt = new ArrayList<JComboBox>(len);
					llen = new ArrayList<JLabel>(len);
					tlen = new ArrayList<JTextField>(len);
					ldesc = new ArrayList<JLabel>(len);
					tdesc = new ArrayList<JTextField>(len);
					//2列
					for(; i < len; i++) {
						// Step 1 keeps the column equal to i/col, giving 11 rows per column.
						addFiled(1);
					}
				}
				{
					bsubmit = new JButton();
					mainpain.add(bsubmit);
					bsubmit.setText("提交");
					bsubmit.setBounds(670, 95, 130, 25);
					bsubmit.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							String  database = cdatabase.getSelectedItem().toString();//选中数据库
							String packageName = tpackage.getText();//包名

							Object[] options = { "确定", "取消" };
							List<Property> table = new ArrayList<Property>();
							// Reads every created row; i equals the number of rows.
							for(int j = 0;j < i; j++) {
								String pname = tprn.get(j).getText();
								String ptype = sprt.get(j).getSelectedItem().toString();
								String slength = tlen.get(j).getText();
								String pdesc = tdesc.get(j).getText();

								// A property named like the object name stops the whole submit
								// before anything is generated.
								if(tobj.getText().equals(pname)) {
									JOptionPane.showMessageDialog(null,"属性名(" + pname + ")不能与对象名相同");
									return;
								}

								// Rows with a blank name are skipped; for the others a non-numeric
								// length makes parseInt throw, which ends the handler before any
								// generator runs.
								if(!pname.trim().equals("")){
									int length = Integer.parseInt(slength);
									Property pty = new Property(length,ptype,pname,pdesc);
									// A red component of 200 marks a name field that addInfo
									// turned grey; its tooltip then reads index-class, and the
									// part after the dash becomes the referenced class.
									if(tprn.get(j).getBackground().getRed() == 200) {//是否是对象
										String refClassName = tprn.get(j).getToolTipText().split("-")[1];
										pty.setRefClassName(refClassName);
									}
									
									table.add(pty);
								}
							}
							// Stops when every name was blank; later calls rely on table.get(0)
							// existing.
							if(table.size() == 0){
								JOptionPane.showMessageDialog(null,"没有添加属性");
								return;
							}

							int msg = JOptionPane.showOptionDialog(null,
									"确认用" + database + "数据库\n" +"包路径" +packageName + "?",
									"警告", JOptionPane.DEFAULT_OPTION,
									JOptionPane.WARNING_MESSAGE, null, options,
									options[0]);
							// With DEFAULT_OPTION and custom options, the result is the index of
							// the pressed button. Only index 0, "确定", continues; "取消" and closing
							// the dialog stop here.
							if (msg != 0) {
								return;
							}

							String className = tclass.getText();//类名
							String tableName = ttable.getText();//表名
							String classObject = tobj.getText();//对象名
							String classDesc = tclsdesc.getText().equals("") ? classObject :tclsdesc.getText();//对象描述,默认为对象名

							String dbname = tdbname.getText();//库名
							String username = tusername.getText();//用户
							String userpwd = tuserpwd.getText();//密码

							// Each array holds dialect, URL, user, password, driver class, a flag
							// and, at index 6, the schema passed to the mapping generator: the
							// database name for mysql, the user for oracle and dbo for sqlserver.
							String[] mysql = {"org.hibernate.dialect.MySQLDialect",
									"jdbc:mysql://localhost:3306/" + dbname + "?useUnicode=true&characterEncoding=utf-8",
									username,
									userpwd,
									"com.mysql.jdbc.Driver","true",dbname};
							String[] oracle = {"org.hibernate.dialect.OracleDialect",
									"jdbc:oracle:thin:@localhost:1521:" + dbname,
									username,
									userpwd,
									"oracle.jdbc.driver.OracleDriver","true",username};
							String[] sqlserver = {"org.hibernate.dialect.SQLServer2008Dialect",
									"jdbc:sqlserver://localhost:1433;DatabaseName=" + dbname,
									username,
									userpwd,
									"com.microsoft.sqlserver.jdbc.SQLServerDriver","true","dbo"};
							Map<String,String[]> map = new HashMap<String,String[]>();
							map.put("mysql", mysql);
							map.put("oracle", oracle);
							map.put("sqlserver", sqlserver);

							// The generators run in this order on the same property list and
							// settings; the table is created over JDBC only after all other
							// generator calls.
							CodeSSHUtil.hibernateConfigCreate(table, packageName, className, classObject,map.get(database), classDesc);

							CodeSSHUtil.modelCreate(table, packageName, className);
							
							CodeSSHUtil.hibernateBaseDaoCreate(packageName);
							// Receives only the first property of the list.
							CodeSSHUtil.hibernateDaoCreate(table.get(0), packageName, className, classObject);
							CodeSSHUtil.mybatisDaoMapperCreate(table, packageName, className, classObject, tableName,database);
							
							CodeSSHUtil.hibernateServiceCreate(table.get(0), packageName, className, classObject);
							CodeSSHUtil.hibernateServiceImplCreate(table, packageName, className, classObject, tableName,database);

							CodeSSUtil.mybatisConfigCreate(packageName,className,classObject);
							CodeSSUtil.springMybatisConfigCreate(packageName, map.get(database));

							// All web-side generators below share this root directory name.
							String webroot = "WebContent";
							CodeSSUtil.webConfigCreate(webroot);

							//controller
							CodeSSHUtil.mvcControllerCreate( table,  packageName,  className, classObject);
							CodeSSUtil.mvcConfigCreate(webroot,packageName);

							//jsp menu tree
							CodeSSHJspUtil.menuJsonCreate(webroot);
							
							//jsp html增删改
							CodeSSHJspUtil.htmlListCreate(table,webroot, classObject,classDesc);
							CodeSSHJspUtil.htmlSaveCreate(table,webroot, classObject,classDesc);
							CodeSSHJspUtil.htmlUpdateCreate(table,webroot, classObject,classDesc);
							
							//hbm.xml
							CodeSSHUtil.hibernateConfigReCreate(packageName,map.get(database));
							CodeSSHUtil.hibernateMappingCreate(table,packageName, className, tableName, map.get(database)[6]);

							//建表
							CodeSSHUtil.jdbcTableCreate(tableName, table, map.get(database),database);
						}
					});
				}
			}

			// The fixed size overrides the packed size; addHeight later grows the height.
			pack();
			this.setSize(870, 565);
			this.setResizable(false);
			this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Moves focus between fields of the same kind with Up and Down; any other key is ignored.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		int key = e.getKeyCode();//37 38 39 40 left up right down
		if(!(key == KeyEvent.VK_UP || key == KeyEvent.VK_DOWN)) {
			return;
		}
		
		JTextField temp = (JTextField)e.getSource();
		List<JTextField> tlist = tprn;
		// Tooltips read index, index-class or d plus index; the prefix picks the description list
		// and the split drops any class name.
		String strIndex = temp.getToolTipText();
		if(temp.getToolTipText().startsWith("d")) {
			tlist = tdesc;
			strIndex = strIndex.substring(1);
		}
		
		int index = Integer.parseInt(strIndex.split("-")[0]);
		// Steps by list index with wraparound: Up on row 0 with col 11 gives (0 + 38 - 39 + 22) %
		// 22 = 21. Adding col*2, which equals the row count, keeps the sum non-negative. Rows
		// count in creation order, so after rows are added the next index may sit in the other
		// column.
		int j = (index + (key - 39) + (col*2)) % (col*2);
		tlist.get(j).requestFocus();
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}
	/**
	 * A double-click on a name field opens ClassInfoList with this frame as callback, the row
	 * index and the class already linked, if any.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		if(e.getClickCount() == 2){//双击
			JTextField temp = (JTextField)e.getSource();
			String classinfo = temp.getToolTipText();
			String[] infos = classinfo.split("-");
			int index = Integer.parseInt(infos[0]);
			String refCls = infos.length > 1 ? infos[1] : null;
			ClassInfoList.codeCreate(this, index, refCls);
		}
	}
	@Override
	public void mousePressed(MouseEvent e) {
	}
	@Override
	public void mouseReleased(MouseEvent e) {
	}
	@Override
	public void mouseEntered(MouseEvent e) {
	}
	@Override
	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Records or clears a row's referenced class; the grey colour and the index-class tooltip are
	 * what submit and keyPressed read back, so both must change together.
	 */
	@Override
	public void addInfo(int index,String refClassName) {
		if(refClassName == null){
			tprn.get(index).setBackground(Color.WHITE);
			tprn.get(index).setToolTipText(index +"");
		}else{
			tprn.get(index).setBackground(new Color(200,200,200));
			tprn.get(index).setToolTipText(index +"-" + refClassName);
		}
		
	}
}
