/*
 * Copies the text of a string cell editor into the grid's row data whenever the model reports a
 * change to the watched column, with no parsing.
 */
package org.weldero.widgets.gridh;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;

/**
 *
 * Class for updating data for grid with string editor
 * @see org.weldero.widgets.gridh.Gridh 
 */
public class StringModelListener implements TableModelListener {
	
	private int column;
	private Gridh grid;
	
	
	public StringModelListener(Gridh grid, int column) {
		this.grid = grid;
		this.column = column;
	}
	
	
	
	@Override
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		
		// Structure-change events report a negative first row, so they are skipped here.
		if (row >= 0) {
			int col = e.getColumn();
		    if (e.getColumn() == column) {
		    	GridhModel gm = (GridhModel) grid.getTable().getModel();
		    	TableCellEditor ceString = grid.getTable().getCellEditor(row, col);
		    	String value = (String) ceString.getCellEditorValue();
		        Vector<Vector<Object>> v = gm.getTableData();
		        v.get(row).set(col, value);
		    }
		}
	}
}
