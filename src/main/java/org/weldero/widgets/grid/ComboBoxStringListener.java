/*
 * Copies the String chosen in one column's combo-box editor into the grid model's row vector
 * whenever the model reports a change to that column.
 */
package org.weldero.widgets.grid;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;

public class ComboBoxStringListener implements TableModelListener {

	private int column;
	private Grid grid;

	public ComboBoxStringListener(Grid grid, int column) {
		this.grid = grid;
		this.column = column;
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		if	(e.getColumn() == column && row >= 0) {
			GridModel gm = (GridModel) grid.getTable().getModel();
			// The value is taken from the cell editor, not from the event; a non-String editor
			// value throws ClassCastException, and events for other columns, for all columns or
			// for the header row are ignored.
			TableCellEditor ceString = grid.getTable().getCellEditor(row, column);
			String value = (String)ceString.getCellEditorValue();
			Vector<Vector<Object>> v = gm.getTableData();
			v.get(row).set(column, value);
		}
	}
}
