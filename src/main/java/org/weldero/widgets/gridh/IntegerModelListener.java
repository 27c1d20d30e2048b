/*
 * Writes edits from an integer cell editor back into the grid's row data. When the model reports a
 * change to a row in the watched column, it reads the editor's text, parses it with
 * Integer.valueOf and stores the Integer in the row vector. Text that won't parse is logged and
 * the old value stays.
 */
package org.weldero.widgets.gridh;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;

/**
 *
 * Class for updating data for grid with integer editor
 * @see org.weldero.widgets.gridh.Gridh 
 */
public class IntegerModelListener implements TableModelListener {
	private int column;
	private Gridh grid;
	
	
	
	public IntegerModelListener(Gridh grid, int column) {
		this.grid = grid;
		this.column = column;
	}
	
	
	
	@Override
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		
		if (row >= 0) {
			int col = e.getColumn();
		    if (e.getColumn() == column) {
		    	GridhModel gm = (GridhModel) grid.getTable().getModel();
		    	TableCellEditor ceInteger = grid.getTable().getCellEditor(row, col);
		    	String s = (String) ceInteger.getCellEditorValue();
		    	try {
			    	Integer value = Integer.valueOf(s);
			        Vector<Vector<Object>> v = gm.getTableData();
			        // Setting the vector directly fires no event, so this listener is not
			        // triggered again.
			        v.get(row).set(col,value);
		    	} catch (NumberFormatException ex) {
		    		System.out.println("NumberFormatException : " + ex.getMessage());
		    	}
		    }
		}

	}
	
	
}
