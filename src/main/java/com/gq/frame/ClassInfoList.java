/*
 * Shows a fixed-size window listing the entries from CodeUtil.getClassInfo() and reports the
 * user's pick through a CallbackInfo. codeCreate builds the window on the event thread. The
 * caller's current class name is preselected when the list contains it. A double-click reports the
 * selected entry and the cancel button reports null; both hand back the index unchanged, so the
 * caller can tell which of its items the answer is for.
 */
package com.gq.frame;

import com.gq.util.CodeUtil;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class ClassInfoList extends JFrame implements MouseListener {

	private JPanel pnlinfo;
	private JLabel lblinfo;
	private JList jltinfo;
	private JScrollPane slpinfo;
	private JButton bntcancel;
	private CallbackInfo cbk;
	private int index;
	private String refClassName;

	/**
	 * Builds no components and sets no callback, so only the three-argument constructor gives a
	 * usable window.
	 */
	public ClassInfoList() {
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getRefClassName() {
		return refClassName;
	}

	public void setRefClassName(String refClassName) {
		this.refClassName = refClassName;
	}

	/**
	 * The index is only ever passed back to the callback. refClassName starts as the current
	 * choice and is overwritten by the final answer before the callback runs.
	 */
	public ClassInfoList(CallbackInfo c, final int i, String r) {
		this.cbk = c;
		this.index = i;
		this.refClassName = r;
		pnlinfo = new JPanel();
		getContentPane().add(pnlinfo, BorderLayout.CENTER);
		pnlinfo.setLayout(null);

		lblinfo = new JLabel("引用类信息：");
		pnlinfo.add(lblinfo);
		lblinfo.setBounds(50, 20, 135, 30);
		lblinfo.setFont(new Font("宋体", Font.BOLD, 16));

		bntcancel = new JButton("撤销");
		pnlinfo.add(bntcancel);
		bntcancel.setBounds(240, 22, 80, 25);
		bntcancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Clearing the name first makes the callback receive null, which is how a cancel
				// differs from a real choice.
				refClassName = null;
				closeInfoList();
			}
		});

		jltinfo = new JList((Vector) CodeUtil.getClassInfo());
		jltinfo.setVisibleRowCount(5);// 默认显示5行
		slpinfo = new JScrollPane(jltinfo);
		slpinfo.setBounds(50, 70, 300, 150);
		// indexOf returns -1 when the name is not in the list, for example a null name with no
		// null entry, and then no row is preselected.
		jltinfo.setSelectedIndex(CodeUtil.getClassInfo().indexOf(refClassName));
		pnlinfo.add(slpinfo);
		jltinfo.addMouseListener(this);
		setTitle("引用类选择");
		setSize(400, 300);
		// No close operation is set, so the title-bar close button only hides the frame under the
		// JFrame default and never calls back.
		setResizable(false);
	}

	public static void main(String[] args) {
		// Started alone, the chosen line is printed.
		codeCreate(new CallbackInfo() {
			public void addInfo(int index, String refClassName) {
				System.out.println(refClassName);
			}
		}, 1, null);
	}

	public static void codeCreate(final CallbackInfo cbk, final int index,
			final String refClassName) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ClassInfoList info = new ClassInfoList(cbk, index, refClassName);
				info.setLocationRelativeTo(null);
				info.setVisible(true);
			}
		});
	}

	/**
	 * Disposes the window; the callback runs after it is closed.
	 */
	public void closeInfoList() {
		this.dispose();
		this.cbk.addInfo(this.index, this.refClassName);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Only a double-click reports; single clicks just move the selection. On an empty list
		// getSelectedValue is null, so null is reported, the same as a cancel.
		if (e.getClickCount() == 2) {
			this.refClassName = (String) jltinfo.getSelectedValue();
			this.cbk.addInfo(this.index, this.refClassName);
			this.dispose();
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
}
