package org.weldero.widgets.gridh;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;

/**
 *
 * Class for updating data for grid with long editor
 * @see org.weldero.widgets.gridh.Gridh 
 */
public class LongModelListener implements TableModelListener {
	private int column;
	private Gridh grid;
	
	
	
	public LongModelListener(Gridh grid, int column) {
		super();
		this.grid = grid;
		this.column = column;
	}
	
	
	
	@Override
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		int col;
		GridhModel gm;
		Long value;
		String s;
		
		// Skips structure changes (row -1) and whole-table changes (column -1).
		if (row >= 0) {
			col = e.getColumn();
		    if (e.getColumn() == column) {
		    	gm = (GridhModel) grid.getTable().getModel();
		    	TableCellEditor ceDouble = grid.getTable().getCellEditor(row, col);
		    	// The editor wraps a LongField, so its value arrives as a String and is parsed
		    	// here.
		    	s = (String) ceDouble.getCellEditorValue();
		    	try {
			    	value = Long.valueOf(s);
			        Vector<Vector<Object>> v = gm.getTableData();
			        v.get(row).set(col,value);
		    	} catch (NumberFormatException ex) {
		    		// Text that is not a long leaves the stored value unchanged.
		    		System.out.println("NumberFormatException : " + ex.getMessage());
		    	}
		    }
		}

	}
	
	
}
