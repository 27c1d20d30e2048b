/*
 * Shows a JTree of TreeRecord objects built from a flat list in which each record names its parent
 * id. It notifies an ITreeListener when a node is pressed the configured number of times. The
 * JTree is not placed in this panel; callers display it through asWidget. Every node stores its
 * TreeRecord as user object, which the selection getters, the click handler and addNodeObject rely
 * on. The editing methods need the DefaultTreeModel that loadData creates from a non-empty list.
 */
package org.weldero.widgets.tree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class Tree extends JPanel implements ITree {
	private static final long serialVersionUID = 1L;
	private JTree tree = null;
	private int	clickCount = 1; 
	private ITreeListener parent = null;
	private final String IMAGE_leaf			= "images/leaf.png"; 
	private final String IMAGE_folder 		= "images/folder-closed.png";
	private final String IMAGE_folder_open 	= "images/folder-open.png";
	private final String SPAN_normal 		= "<html><span style=\"font-weight:normal\">";
	
	public Tree() {
		tree = new JTree();
		tree.setBorder(BorderFactory.createEmptyBorder(3, 3, 5, 5));
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		
		// The icons are loaded from the class path, relative to the class loader root.
		ImageIcon img_fld  = new ImageIcon(this.getClass().getClassLoader().getResource(IMAGE_folder));
		ImageIcon img_open = new ImageIcon(this.getClass().getClassLoader().getResource(IMAGE_folder_open));
		ImageIcon img_leaf = new ImageIcon(this.getClass().getClassLoader().getResource(IMAGE_leaf));

		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
		if (img_leaf != null) { renderer.setLeafIcon(img_leaf);	}
		if (img_fld != null) { renderer.setClosedIcon(img_fld);	}
		if (img_open != null) { renderer.setOpenIcon(img_open); }
		tree.setCellRenderer(renderer);

		// Starts with no model, so the tree is empty until loadData is given a non-empty list.
		tree.setModel(null);
		tree.addMouseListener(new MouseAdapter() {
			@Override 
			public void mousePressed(MouseEvent e) {
				// With clickCount 2, only the second press of a double click fires; the node
				// reported is the last selected one, cast to TreeRecord.
				if (e.getClickCount() == clickCount) {
					DefaultMutableTreeNode mtn = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
					if (mtn == null) {
						return;
					}
					TreeRecord node = (TreeRecord) mtn.getUserObject();
					if (parent!=null) {
						parent.onClickNode(node);
					}
				}	        		        	
			}
		});
	}
	public Tree(ITreeListener parent) {
		this();
		this.parent = parent;
	}
	@Override
	public JComponent asWidget() {
		// Each call wraps the same JTree in a new scroll pane.
		return new JScrollPane(tree);
	}
	@Override
	public JTree getTree() {
		return tree;
	}
	@Override
	public Object getSelectedNodeObject() {
		Object object = null;
		TreePath path = tree.getSelectionPath();
		if (path != null) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
			object = node.getUserObject();
		}
		return object;
	}
	@Override
	public TreeNode getSelectedNode() {
		TreeNode node = null;
		TreePath path = tree.getSelectionPath();
		if (path != null) {
			node = (DefaultMutableTreeNode)path.getLastPathComponent();
		}
		return node;
	}
	@Override
	public void addNodeObject(Object object) {
		// A node must be selected and object must be a TreeRecord. The new node becomes the last
		// child of the selection and is then selected.
		DefaultMutableTreeNode selected =  (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(((TreeRecord)object).getName(), true);
		node.setUserObject(object);
		DefaultTreeModel model = (DefaultTreeModel)tree.getModel();
		model.insertNodeInto(node, selected, selected.getChildCount());
		tree.setSelectionPath(new TreePath(node.getPath()));
	}
	@Override
	public void updateNodeObject(TreeNode node) {
		DefaultTreeModel model = (DefaultTreeModel)tree.getModel();
		// Call after changing a node's record so the model re-reads that node and its subtree.
		model.reload(node);
	}
	@Override
	public void deleteNodeObject(TreeNode node) {
		DefaultTreeModel model = (DefaultTreeModel)tree.getModel();
		model.removeNodeFromParent((MutableTreeNode) node);
	}
	@Override
	public void setLeafIcon(ImageIcon image_icon) {
		// The icon setters assume the renderer set in the constructor is still in place.
		TreeCellRenderer renderer = tree.getCellRenderer();
		((DefaultTreeCellRenderer)renderer).setLeafIcon(image_icon);
	}
	@Override
	public void setClosedIcon(ImageIcon image_closed) {
		DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer)tree.getCellRenderer();
		renderer.setClosedIcon(image_closed);
	}
	@Override
	public void setOpenIcon(ImageIcon image_icon) {
		DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer)tree.getCellRenderer();
		renderer.setOpenIcon(image_icon);
	}
	/**
	 * Scans the whole list for records whose pid equals parentId, appends them in list order and
	 * recurses on each one's id. The cost therefore grows with list size times node count.
	 */
	protected void createTreeNodes(List<TreeRecord> list, DefaultMutableTreeNode folder, int parentId) {
		for (int i = 0; i < list.size(); i++) {
			TreeRecord rec = list.get(i);
			if (rec.getPid() == parentId) {
				String name = rec.getName();
				DefaultMutableTreeNode node = new DefaultMutableTreeNode(name, true);
				node.setUserObject(rec);
				folder.add(node);
				createTreeNodes(list, node, rec.getId());
			}
		}
	}
	/**
	 * The first record is always the root, and only records reachable from its id through pid
	 * links appear. For example, records {id 1, pid 0}, {id 2, pid 1}, {id 3, pid 2} and {id 4,
	 * pid 9} give root 1 with child 2 and grandchild 3, and record 4 is left out. A null or empty
	 * list yields a null model.
	 */
	private TreeModel createTreeModel(List<TreeRecord> list) {
		if (list == null || list.size() == 0) {
			return null;
		}
		TreeRecord root = list.get(0);
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(SPAN_normal + list.get(0).getName());
		rootNode.setUserObject(list.get(0));
		DefaultMutableTreeNode folder = null;
		for (int i = 1; i < list.size(); i++) {
			TreeRecord rec = list.get(i);
			if (rec.getPid() == root.getId()) {
				folder = new DefaultMutableTreeNode(rec.getName(), true);
				folder.setUserObject(rec);
				rootNode.add(folder);
				createTreeNodes(list, folder, rec.getId());
			}
		}
		return new DefaultTreeModel(rootNode);
	}
	@Override
	public void loadData(List<TreeRecord> list) {		
		TreeModel tm = createTreeModel(list);
		tree.setModel(tm);
	}
	@Override
	public void setClickCount(int cnt) {
		clickCount = cnt;
	}
	@Override
	public int getClickCount() {
		return clickCount;
	}
}
