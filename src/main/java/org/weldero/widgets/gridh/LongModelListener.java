/*
 * Writes edits from a long cell editor back into the grid's row data. On a change event for the
 * watched column, the editor's text is parsed with Long.valueOf and stored in the row vector; on a
 * parse failure the old value stays.
 */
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
		this.grid = grid;
		this.column = column;
	}
	
	
	
	@Override
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		
		if (row >= 0) {
			int col = e.getColumn();
		    // Data-changed events carry ALL_COLUMNS and fail this test, so whole-table refreshes
		    // are skipped.
		    if (e.getColumn() == column) {
		    	GridhModel gm = (GridhModel) grid.getTable().getModel();
		    	TableCellEditor ceLong = grid.getTable().getCellEditor(row, col);
		    	String s = (String) ceLong.getCellEditorValue();
		    	try {
			    	Long value = Long.valueOf(s);
			        Vector<Vector<Object>> v = gm.getTableData();
			        v.get(row).set(col,value);
		    	} catch (NumberFormatException ex) {
		    		System.out.println("NumberFormatException : " + ex.getMessage());
		    	}
		    }
		}

	}
	
	
}
