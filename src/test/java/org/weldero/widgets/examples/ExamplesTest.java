/*
 * Builds each example frame in turn and drives it through its buttons, table, tree and fields,
 * checking row counts, captions and paginator summaries against the examples' built-in data.
 * Components finds widgets by type or by caption suffix, so a renamed button caption makes the
 * lookup throw an AssertionError. Each test assigns frame, and close disposes it afterwards.
 */
package org.weldero.widgets.examples;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.weldero.widgets.Components.all;
import static org.weldero.widgets.Components.button;
import static org.weldero.widgets.Components.first;
import static org.weldero.widgets.Components.key;
import static org.weldero.widgets.Components.lastLabelText;

import java.awt.Color;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Test;
import org.weldero.widgets.grid.Grid;
import org.weldero.widgets.gridp.Gridp;
import org.weldero.widgets.gridp.Paginator;
import org.weldero.widgets.numberfields.FloatField;
import org.weldero.widgets.numberfields.IntegerField;
import org.weldero.widgets.toolbuttons.ButtonItem;
import org.weldero.widgets.toolbuttons.ToolButtons;

/**
 * Opens each example window, as its README command does, and uses it through its buttons. Needs a
 * display.
 */
public class ExamplesTest {

	/**
	 * Every test assigns it before anything else, so close always has a frame to dispose.
	 */
	private JFrame frame;

	@After
	public void close() {
		frame.dispose();
	}

	@Test
	public void exampleGridAddsAtTheTopAndDeletesTheSelectedRow() {
		frame = new ExampleGrid();
		JTable table = first(frame, JTable.class);
		// The example starts with 13 rows; the added record is expected at index 0, making 14.
		button(frame, "Добавить запись").doClick();
		assertEquals(14, table.getRowCount());
		assertEquals("Йогурт 0.5", table.getValueAt(0, 0));

		// Deleting the row at index 1 brings the count back to 13 and moves the next record up;
		// the second click is expected to delete nothing.
		table.setRowSelectionInterval(1, 1);
		button(frame, "Удалить запись").doClick();
		assertEquals(13, table.getRowCount());
		assertEquals("Пиво бан. 0.5", table.getValueAt(1, 0));
		button(frame, "Удалить запись").doClick();
		assertEquals(13, table.getRowCount());
	}

	@Test
	public void exampleGridSwitchesTheCaptionsBetweenRussianAndEnglish() {
		frame = new ExampleGrid();
		JTable table = first(frame, JTable.class);
		// The same button toggles: one click gives English captions, a second restores Russian.
		button(frame, "Изменение языка локализации").doClick();
		assertEquals("Name", table.getColumnName(0));
		assertEquals("Cost", table.getColumnName(3));
		button(frame, "Изменение языка локализации").doClick();
		assertEquals("Наименование", table.getColumnName(0));
	}

	@Test
	public void exampleGridCheckReportsTheCheckedRows() {
		frame = new ExampleGridCheck();
		Grid grid = first(frame, Grid.class);
		// Only the fourth row starts checked; ticking the first row through its check box editor
		// puts index 0 in front.
		assertArrayEquals(new int[] { 3 }, grid.getCheckedRows());
		grid.getTable().editCellAt(0, 2);
		((JCheckBox) grid.getTable().getEditorComponent()).doClick();
		assertArrayEquals(new int[] { 0, 3 }, grid.getCheckedRows());
	}

	@Test
	public void exampleNumberCopiesOnlyWhatTheFieldsAccept() {
		frame = new ExampleNumber();
		TextField input = first(frame, TextField.class);
		IntegerField integer = first(frame, IntegerField.class);
		FloatField real = first(frame, FloatField.class);

		// The integer field takes "-15" and clears on "2,5x"; the float field shows 1.5 with two
		// decimals and keeps "1.50" when "1.5x" is refused.
		input.setText("-15");
		button(frame, "Целочисленное значение").doClick();
		assertEquals("-15", integer.getText());
		input.setText("2,5x");
		button(frame, "Целочисленное значение").doClick();
		assertEquals("", integer.getText());

		input.setText("1.5");
		button(frame, "Значение типа float").doClick();
		assertEquals("1.50", real.getText());
		input.setText("1.5x");
		button(frame, "Значение типа float").doClick();
		assertEquals("1.50", real.getText());
	}

	/**
	 * Delivers a single left-button MOUSE_CLICKED event at (5, 5) to the item's first label;
	 * dispatchEvent runs synchronously, so the effect is visible at once.
	 */
	private void click(ButtonItem item) {
		JLabel label = first(item, JLabel.class);
		label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void exampleToolbuttonsSelectsAndPrintsTheClickedButton() {
		frame = new ExampleToolbuttons();
		ToolButtons buttons = first(frame, ToolButtons.class);
		List<ButtonItem> items = all(buttons, ButtonItem.class);
		// System.out is swapped for a buffer to catch the printed selections, and restored in
		// finally even if an assertion fails.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			click(items.get(1));
			assertEquals("btnBank", buttons.getSelectedButtonItem());
			assertEquals(Color.BLUE, first(items.get(1), JLabel.class).getForeground());
			click(items.get(0));
		} finally {
			System.setOut(out);
		}
		assertEquals("btnCash", buttons.getSelectedButtonItem());
		// Selecting the cash button turns the bank button's label from blue back to black.
		assertEquals(Color.BLACK, first(items.get(1), JLabel.class).getForeground());
		assertTrue(printed.toString().contains("selectedButtonItem = btnBank"));
		assertTrue(printed.toString().contains("selectedButtonItem = btnCash"));
	}

	@Test
	public void exampleTreeAddsUnderPromtovaryAndDeletesALeaf() {
		frame = new ExampleTree();
		JTree tree = first(frame, JTree.class);
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		// The root's second child is the goods group; the first add with it selected is expected
		// to append "Инструмент" as its last child.
		DefaultMutableTreeNode goods = (DefaultMutableTreeNode) root.getChildAt(1);
		assertEquals("Промтовары", goods.toString());
		tree.setSelectionPath(new TreePath(goods.getPath()));

		button(frame, "Добавить запись").doClick();
		DefaultMutableTreeNode tools = (DefaultMutableTreeNode) goods.getLastChild();
		assertEquals("Инструмент", tools.toString());
		button(frame, "Добавить запись").doClick();
		tree.setSelectionPath(new TreePath(tools.getPath()));
		button(frame, "Добавить запись").doClick();
		assertEquals("Шуруповерт", tools.getChildAt(0).toString());
		assertEquals("Перфоратор", tools.getChildAt(1).toString());

		// A delete is expected to take one of the tool group's two children, and a delete with the
		// goods group selected to leave it three children.
		button(frame, "Удалить запись").doClick();
		assertEquals(1, tools.getChildCount());
		tree.setSelectionPath(new TreePath(goods.getPath()));
		button(frame, "Удалить запись").doClick();
		assertEquals(3, goods.getChildCount());
	}

	@Test
	public void exampleGridpPagesSwitchesLanguageAndDataSet() {
		frame = new ExampleGridp();
		Gridp gridp = first(frame, Gridp.class);
		Paginator paginator = first(gridp, Paginator.class);
		IntegerField page = first(paginator, IntegerField.class);
		// 13 records at 8 per page give two pages: 8 rows on page 1, 5 on page 2.
		assertEquals(8, gridp.getTable().getRowCount());
		assertEquals("1", page.getText());
		assertEquals("Записи 1 - 8 из 13, страниц: 2", lastLabelText(paginator));

		button(paginator, "next").doClick();
		assertEquals(5, gridp.getTable().getRowCount());
		assertEquals("Записи 9 - 13 из 13, страниц: 2", lastLabelText(paginator));
		button(paginator, "first").doClick();
		assertEquals(8, gridp.getTable().getRowCount());
		page.setText("2");
		// Enter in the page field jumps to the typed page, here back to the 5-row page 2.
		key(page, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, '\n');
		assertEquals(5, gridp.getTable().getRowCount());

		button(frame, "Локализация панели навигации").doClick();
		assertEquals("Records 9 - 13 of 13, pages: 2", lastLabelText(paginator));

		// The other data set fits one page of 6 rows with adding disabled, so next changes
		// nothing; switching back restores 8 rows and enables deleting.
		button(frame, "Изменение набора данных").doClick();
		assertEquals(6, gridp.getTable().getRowCount());
		assertFalse(button(frame, "Добавить запись").isEnabled());
		button(paginator, "next").doClick();
		assertEquals(6, gridp.getTable().getRowCount());
		button(frame, "Изменение набора данных").doClick();
		assertEquals(8, gridp.getTable().getRowCount());
		assertTrue(button(frame, "Удалить запись").isEnabled());
	}

	@Test
	public void exampleGridpAddsAndDeletesThroughTheDao() {
		frame = new ExampleGridp();
		Gridp gridp = first(frame, Gridp.class);
		// Five adds on page 1 raise the records from 13 to 17, so pages become ceil(17 / 8) = 3
		// and the page shows 12 rows, the newest last.
		for (int i = 0; i < 5; i++) {
			button(frame, "Добавить запись").doClick();
		}
		assertEquals(12, gridp.getTable().getRowCount());
		assertEquals("Кефир 0.5", gridp.getTable().getValueAt(11, 0));
		assertEquals(17, gridp.getPaginatorConfig().getRecords_max());
		assertEquals(3, gridp.getPaginatorConfig().getPages());

		// Deleting the first row drops the total to 16 and reloads page 1 with 8 rows; a second
		// delete is expected to change nothing.
		gridp.getTable().setRowSelectionInterval(0, 0);
		button(frame, "Удалить запись").doClick();
		assertEquals(16, gridp.getPaginatorConfig().getRecords_max());
		assertEquals(8, gridp.getTable().getRowCount());
		assertEquals("Пирожное", gridp.getTable().getValueAt(0, 0));
		button(frame, "Удалить запись").doClick();
		assertEquals(16, gridp.getPaginatorConfig().getRecords_max());

		// Switching the data set away and back recomputes the pages from 16 records: 16 / 8 = 2.
		button(frame, "Изменение набора данных").doClick();
		button(frame, "Изменение набора данных").doClick();
		assertEquals(2, gridp.getPaginatorConfig().getPages());
	}
}
