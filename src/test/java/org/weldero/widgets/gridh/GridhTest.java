/*
 * Tests Gridh's groupable header on a five-column grid with fixed widths: a group cell must span
 * its columns' header cells horizontally and sit one row per nesting level, and the header must
 * grow by one row per level. It also checks the check box and integer editors.
 */
package org.weldero.widgets.gridh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.weldero.widgets.Components.edit;

import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JTable;

import org.junit.Test;

public class GridhTest {

	private Gridh newGridh() {
		Gridh gridh = new Gridh(
				new Class<?>[] { String.class, Integer.class, Integer.class, Integer.class, Boolean.class },
				new String[] { "Товар", "Кол-во", "Цена", "Сумма", "Выбор" });
		gridh.addRecords(new Object[][] { { "Хлеб", 2, 40, 80, false }, { "Сыр", 1, 300, 300, true } });
		gridh.setColumnsWidth(new int[] { 120, 60, 70, 80, 50 });
		return gridh;
	}

	/**
	 * Compares only the horizontal extent: the cell must start at the first column's left edge and
	 * end at the last column's right edge.
	 */
	private void assertSpans(Rectangle cell, Rectangle first, Rectangle last) {
		assertEquals(first.x, cell.x);
		assertEquals(last.x + last.width, cell.x + cell.width);
	}

	@Test
	public void groupCaptionSpansItsColumnsAboveTheirCaptions() {
		Gridh gridh = newGridh();
		GroupableTableHeader header = (GroupableTableHeader) gridh.getTable().getTableHeader();
		// Taken before any group exists, this height is one header row.
		gridh.headerUpdate();
		int row = header.getPreferredSize().height;

		ColumnGroup cost = gridh.newColumnGroup("cost", "Стоимость", new int[] { 2, 3 });
		gridh.newColumnGroup(new ColumnGroup[] { cost });
		assertEquals(2 * row, header.getPreferredSize().height);

		Rectangle cell = header.getGroupRect(cost, row);
		assertSpans(cell, header.getHeaderRect(2), header.getHeaderRect(3));
		assertEquals(0, cell.y);
		assertEquals(0, header.getColumnGroups(0).size());
	}

	@Test
	public void nestedGroupSitsAboveItsChild() {
		Gridh gridh = newGridh();
		GroupableTableHeader header = (GroupableTableHeader) gridh.getTable().getTableHeader();
		ColumnGroup cost = gridh.newColumnGroup("cost", "Стоимость", new int[] { 2, 3 });
		ColumnGroup goods = gridh.newColumnGroup("goods", "Товар", new int[] { 1 });
		// cost becomes a child of goods, so columns 2 and 3 have two groups above them and column
		// 1 has one.
		gridh.addColumnGroup(goods, new ColumnGroup[] { cost });
		gridh.newColumnGroup(new ColumnGroup[] { goods });

		assertEquals(2, header.getGroupLevels());
		Rectangle outer = header.getGroupRect(goods, 20);
		Rectangle inner = header.getGroupRect(cost, 20);
		assertSpans(outer, header.getHeaderRect(1), header.getHeaderRect(3));
		assertSpans(inner, header.getHeaderRect(2), header.getHeaderRect(3));
		assertEquals(0, outer.y);
		// The inner group sits one level down: 1 × 20 = 20.
		assertEquals(20, inner.y);
	}

	@Test
	public void checkBoxColumnTogglesAndReportsCheckedRows() {
		Gridh gridh = newGridh();
		gridh.addCheckBoxEditor(4);
		JTable table = gridh.getTable();
		table.editCellAt(0, 4);
		((JCheckBox) table.getEditorComponent()).doClick();
		// Row 0 was unticked and row 1 already ticked, so after the click both are reported.
		assertArrayEquals(new int[] { 0, 1 }, gridh.getCheckedRows());
	}

	@Test
	public void integerEditorWritesAnIntegerAndKeepsTheOldValueOnBadText() throws Exception {
		Gridh gridh = newGridh();
		gridh.addIntegerEditor(1);
		edit(gridh.getTable(), 1, 1, "5");
		assertEquals(Integer.valueOf(5), gridh.getTable().getValueAt(1, 1));
		// "-" fails to parse, so 5 stays.
		edit(gridh.getTable(), 1, 1, "-");
		assertEquals(Integer.valueOf(5), gridh.getTable().getValueAt(1, 1));
	}
}
