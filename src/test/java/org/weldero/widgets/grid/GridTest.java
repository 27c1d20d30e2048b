/*
 * Tests Grid on a five-column model (String, Integer, Long, Double, Boolean) that newGrid fills
 * with four rows, the second and fourth ticked. The tests cover typed editors, editability, record
 * deletion, relabelling through Properties, check box reporting and the raised header renderer,
 * reading results through the table, the model's row lists or getCheckedRows.
 */
package org.weldero.widgets.grid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.weldero.widgets.Components.edit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumnModel;

import org.junit.Test;

public class GridTest {

	private Grid newGrid() {
		Grid grid = new Grid(
				new Class<?>[] { String.class, Integer.class, Long.class, Double.class, Boolean.class },
				new String[] { "name", "qty", "big", "price", "ok" },
				new String[] { "Имя", "Кол", "Много", "Цена", "Да" });
		grid.addRecords(new Object[][] {
				{ "a", 1, 10L, 1.5, false }, { "b", 2, 20L, 2.5, true },
				{ "c", 3, 30L, 3.5, false }, { "d", 4, 40L, 4.5, true } });
		return grid;
	}

	private void choose(JTable table, int row, int column, Object item) {
		table.editCellAt(row, column);
		// The combo editor stops the edit itself when an item is chosen.
		((JComboBox<?>) table.getEditorComponent()).setSelectedItem(item);
	}

	@Test
	public void numberEditorsParseTheTextAndKeepTheOldValueWhenItDoesNotParse() throws Exception {
		Grid grid = newGrid();
		grid.addIntegerEditor(1);
		grid.addLongEditor(2);
		grid.addDoubleEditor(3);
		JTable table = grid.getTable();
		edit(table, 0, 1, "42");
		// 9000000000 exceeds the int range, so only the Long editor can hold it.
		edit(table, 0, 2, "9000000000");
		edit(table, 0, 3, "2.25");
		List<Object> edited = Arrays.<Object>asList("a", 42, 9000000000L, 2.25, false);
		assertEquals(edited, grid.getGridModel().getTableData().get(0));

		// "-" parses as no number, so each editor is expected to keep the value it stored before.
		edit(table, 0, 1, "-");
		edit(table, 0, 2, "-");
		edit(table, 0, 3, "-");
		assertEquals(edited, grid.getGridModel().getTableData().get(0));
	}

	@Test
	public void stringAndComboEditorsStoreTheValue() throws Exception {
		Grid grid = newGrid();
		grid.addStringEditor(0);
		grid.addComboBoxIntEditor(1, new Integer[] { 7, 8 });
		edit(grid.getTable(), 1, 0, "Кефир");
		choose(grid.getTable(), 1, 1, 8);
		assertEquals(Arrays.<Object>asList("Кефир", 8, 20L, 2.5, true), grid.getGridModel().getTableData().get(1));

		Grid combo = newGrid();
		combo.addComboBoxStringEditor(0, new String[] { "x", "y" });
		choose(combo.getTable(), 2, 0, "y");
		assertEquals("y", combo.getTable().getValueAt(2, 0));
	}

	@Test
	public void editorsAreRefusedForOtherColumnClasses() {
		Grid grid = newGrid();
		// Each editor here is put on a column of another class: number editor on String, text
		// editor on Integer, check box on Double; all are expected to be refused, so those cells
		// stay read-only and no rows count as checked.
		grid.addIntegerEditor(0);
		grid.addStringEditor(1);
		grid.addCheckBoxEditor(3);
		assertFalse(grid.getTable().isCellEditable(0, 0));
		assertFalse(grid.getTable().isCellEditable(0, 1));
		assertArrayEquals(new int[0], grid.getCheckedRows());
	}

	@Test
	public void notEditableCellsAndRemovedEditors() {
		Grid grid = newGrid();
		grid.addIntegerEditor(1);
		// Marks only cell (2, 1) read-only; other cells of the edited column stay editable, and
		// column 0, having no editor, is not.
		grid.setCellNotEditable(2, 1);
		JTable table = grid.getTable();
		assertTrue(table.isCellEditable(0, 1));
		assertFalse(table.isCellEditable(2, 1));
		assertFalse(table.isCellEditable(0, 0));

		grid.removeColumnEditor(1);
		assertFalse(table.isCellEditable(0, 1));
	}

	@Test
	public void delRecordsRemovesTheGivenRows() {
		Grid grid = newGrid();
		// Removing indexes 1 and 3 together must leave "a" and "c", so the indexes refer to the
		// rows before either deletion.
		grid.delRecords(new int[] { 1, 3 });
		assertEquals(2, grid.getTable().getRowCount());
		assertEquals("a", grid.getTable().getValueAt(0, 0));
		assertEquals("c", grid.getTable().getValueAt(1, 0));
	}

	@Test
	public void setLocaleChangesCaptionsWithKeysAndKeepsTheWidthsAndEditors() throws Exception {
		Grid grid = newGrid();
		grid.addIntegerEditor(1);
		int[] width = { 120, 50, 60, 70, 40 };
		grid.setColumnsWidth(width);
		// Only the keys "name" and "price" are mapped; "qty" has no entry, so its caption stays
		// "Кол".
		Properties props = new Properties();
		props.setProperty("name", "Name");
		props.setProperty("price", "Price");
		grid.setLocale(props);

		TableColumnModel columns = grid.getTable().getColumnModel();
		int[] after = new int[columns.getColumnCount()];
		for (int col = 0; col < after.length; col++) {
			after[col] = columns.getColumn(col).getWidth();
		}
		assertArrayEquals(width, after);
		assertEquals("Name", grid.getTable().getColumnName(0));
		assertEquals("Кол", grid.getTable().getColumnName(1));
		assertEquals("Price", grid.getTable().getColumnName(3));
		edit(grid.getTable(), 0, 1, "42");
		assertEquals(42, grid.getTable().getValueAt(0, 1));

		// Called without keys, setModel lets the captions serve as keys: the table shows the
		// translation, while getColumnName still returns the original.
		grid.setModel(new Class<?>[] { String.class }, new String[] { "Кефир" });
		props.setProperty("Кефир", "Kefir");
		grid.setLocale(props);
		assertEquals("Kefir", grid.getTable().getColumnName(0));
		assertEquals("Кефир", grid.getColumnName(0));
	}

	@Test
	public void checkBoxClickTogglesTheValueAndReportsTheRow() {
		Grid grid = newGrid();
		final List<Integer> clicked = new ArrayList<Integer>();
		grid.addCheckBoxEditor(new ICheckBoxCallback() {
			@Override
			public void onGridCheckBoxClick(int row) {
				clicked.add(row);
			}
		}, 4);
		JTable table = grid.getTable();
		// Clicking the editor's box on row 1 flips true to false, hands 1 to the callback and
		// leaves only row 3 checked.
		table.editCellAt(1, 4);
		((JCheckBox) table.getEditorComponent()).doClick();

		assertEquals(Arrays.asList(1), clicked);
		assertEquals(Boolean.FALSE, table.getValueAt(1, 4));
		assertArrayEquals(new int[] { 3 }, grid.getCheckedRows());
	}

	@Test
	public void raisedHeaderShowsTheCaption() {
		Grid grid = newGrid();
		// The header renderer is queried directly for column 3; it should give a centred label
		// with the caption and a raised bevel border.
		grid.drawTableHeaderRaised();
		JTable table = grid.getTable();
		JLabel label = (JLabel) table.getTableHeader().getDefaultRenderer()
				.getTableCellRendererComponent(table, table.getColumnName(3), false, false, -1, 3);
		assertEquals("Цена", label.getText());
		assertEquals(JLabel.CENTER, label.getHorizontalAlignment());
		assertEquals(BevelBorder.RAISED, ((BevelBorder) label.getBorder()).getBevelType());
	}
}
