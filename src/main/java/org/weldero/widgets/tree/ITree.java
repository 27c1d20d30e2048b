/*
 * Contract for a tree widget that loads TreeRecord lists, edits nodes in place, reports the
 * selected node and its object, and accepts a configurable click count and node icons.
 */
package org.weldero.widgets.tree;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

public interface ITree {
	JComponent asWidget();
	JTree getTree();
	void setClickCount(int count);
	int getClickCount();
	Object getSelectedNodeObject();
	TreeNode getSelectedNode();
	void addNodeObject(Object nodeObject);
	void updateNodeObject(TreeNode node);
	void deleteNodeObject(TreeNode node);
	public void loadData(List<TreeRecord> list);
	public void setLeafIcon(ImageIcon image_icon);
	public void setClosedIcon(ImageIcon image_closed);
	public void setOpenIcon(ImageIcon image_icon);
}
