/*
 * Toggles the Boolean stored in one grid column when the table model reports a change to that
 * column, then tells the model which cell was clicked.
 */
package org.weldero.widgets.grid;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class BooleanListener implements TableModelListener {

	private int column;
	private Grid grid;

	public BooleanListener(Grid grid, int column) {
		this.grid = grid;
		this.column = column;
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		// Header-row events (first row -1) and whole-table events (column -1, as fired by
		// fireTableDataChanged) fail this test, so only an edit of this column toggles the value.
		if (e.getColumn() == column && e.getFirstRow() >= 0) {
			int col = e.getColumn();
			int row = e.getFirstRow();
			GridModel gm = (GridModel) grid.getTable().getModel();
			// The value is read through the model, negated and written straight into the row
			// vector; a null cell throws NullPointerException on unboxing.
			Boolean bool = (Boolean) gm.getValueAt(row, col);
			bool = !bool;
			Vector<Vector<Object>> v = gm.getTableData();
			v.get(row).set(col, bool);
			gm.onGridCheckBoxClick(col, row);
		}
	}
}
