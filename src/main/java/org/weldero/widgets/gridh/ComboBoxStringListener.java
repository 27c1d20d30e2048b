/*
 * Stores the cell editor's String value into the grid's row data when the table reports a change
 * to a non-negative row in the watched column.
 */
package org.weldero.widgets.gridh;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;

public class ComboBoxStringListener implements TableModelListener {
	
	private int column;
	private Gridh grid;

	public ComboBoxStringListener(Gridh grid,int column) {
		this.grid = grid;
		this.column = column;
	}

	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		if (e.getColumn() == column){
			if (row >= 0){	
				GridhModel gm = (GridhModel) grid.getTable().getModel();
				// The editor is looked up by the stored column rather than the event's, which the
				// check above makes equal.
				TableCellEditor ceString = grid.getTable().getCellEditor(row, column);
				String value = (String)ceString.getCellEditorValue();
				Vector<Vector<Object>>v = gm.getTableData();
				v.get(row).set(column,value);
           }
		}	
	}
}
