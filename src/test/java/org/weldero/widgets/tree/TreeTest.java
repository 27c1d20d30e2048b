/*
 * Feeds Tree flat records linked by id and pid and checks the hierarchy it builds, adding and
 * deleting at the selection, and click reporting. The listener stores the reported record in
 * clicked, which a test reads after dispatching mouse events.
 */
package org.weldero.widgets.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class TreeTest {

	/**
	 * Stays null until the listener fires.
	 */
	private TreeRecord clicked;

	private final Tree tree = new Tree(new ITreeListener() {
		@Override
		public void onClickNode(TreeRecord node) {
			clicked = node;
		}
	});

	private static TreeRecord record(final int id, final int pid, final String name) {
		return new TreeRecord() {
			public int getId() { return id; }
			public int getPid() { return pid; }
			public String getName() { return name; }
		};
	}

	/**
	 * Record 1 (pid 0) is the root. Records 2 and 4 are its children, and 3 and 6 hang under 2.
	 * Record 5 points at pid 9, which no record has.
	 */
	private final List<TreeRecord> records = Arrays.asList(record(1, 0, "Товары"), record(2, 1, "Продукты"),
			record(3, 2, "Хлеб"), record(4, 1, "Промтовары"), record(5, 9, "Без группы"), record(6, 2, "Сыр"));

	private DefaultMutableTreeNode root() {
		return (DefaultMutableTreeNode) tree.getTree().getModel().getRoot();
	}

	private DefaultMutableTreeNode select(DefaultMutableTreeNode node) {
		tree.getTree().setSelectionPath(new TreePath(node.getPath()));
		return node;
	}

	@Test
	public void loadDataBuildsTheHierarchyByIdAndPid() {
		tree.loadData(records);
		DefaultMutableTreeNode root = root();
		assertEquals("Товары", root.toString());
		assertEquals(2, root.getChildCount());
		DefaultMutableTreeNode food = (DefaultMutableTreeNode) root.getChildAt(0);
		assertEquals("Продукты", food.toString());
		assertEquals("Хлеб", food.getChildAt(0).toString());
		assertEquals("Сыр", food.getChildAt(1).toString());
		assertEquals("Промтовары", root.getChildAt(1).toString());
		// Root, two children and two grandchildren make 5 nodes; record 5, whose parent is
		// missing, is left out.
		assertEquals(5, Collections.list(root.breadthFirstEnumeration()).size());
	}

	@Test
	public void addAppendsUnderTheSelectionAndDeleteRemovesALeaf() {
		tree.loadData(records);
		// The root's second child holds record 4, so the new record with pid 4 becomes its last
		// child and takes the selection.
		DefaultMutableTreeNode goods = select((DefaultMutableTreeNode) root().getChildAt(1));
		TreeRecord tools = record(7, 4, "Инструмент");
		tree.addNodeObject(tools);
		DefaultMutableTreeNode added = (DefaultMutableTreeNode) goods.getLastChild();
		assertSame(tools, added.getUserObject());
		assertSame(tools, tree.getSelectedNodeObject());

		// Deleting the just-added leaf leaves record 4 with no children.
		tree.deleteNodeObject(tree.getSelectedNode());
		assertEquals(0, goods.getChildCount());
	}

	private void press(int clickCount) {
		JTree jtree = tree.getTree();
		// Row 2 is expected to show record 4 (list index 3). The press lands 2 pixels inside that
		// row with the given click count.
		Rectangle row = jtree.getRowBounds(2);
		jtree.dispatchEvent(new MouseEvent(jtree, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK,
				row.x + 2, row.y + 2, clickCount, false, MouseEvent.BUTTON1));
	}

	@Test
	public void pressWithTheSetClickCountReportsTheRecord() {
		tree.loadData(records);
		// With the count set to 2, a single press reports nothing.
		tree.setClickCount(2);
		press(1);
		assertNull(clicked);
		press(2);
		assertSame(records.get(3), clicked);
	}
}
