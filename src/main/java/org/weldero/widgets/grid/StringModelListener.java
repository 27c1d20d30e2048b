/*
 * Copies the text of a cell editor straight into the grid's row data whenever the table reports a
 * change in the watched column, with no parsing or conversion.
 */
package org.weldero.widgets.grid;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;

/**
 * JaMD@Briks utilizzare String per il Grid
 *  
 */
public class StringModelListener implements TableModelListener {

	private int column;
	private Grid grid;
	
	/**
	 * JaMD@Briks utilizzare String per il Grid
	 * 
	 * Definisce colonna
	 * @param grid
	 * @param column
	 */
	public StringModelListener(Grid grid, int column) {
		this.grid = grid;
		this.column = column;
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		// Events with a negative first row, such as a header change, name no cell and are ignored.
		if (row >= 0){	
			int col = e.getColumn();
			if (e.getColumn() == column){
				GridModel gm = (GridModel) grid.getTable().getModel();
				TableCellEditor ceString = grid.getTable().getCellEditor(row, col);
				String value = (String)ceString.getCellEditorValue();
				Vector<Vector<Object>> v = gm.getTableData();
				v.get(row).set(col,value);
			}
		}		
	}
}
