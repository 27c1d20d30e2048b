/*
 * Copies an edited cell back into the grid's row data as a Long: for a change in the watched
 * column it parses the text held by that cell's editor and writes it into the model's row vector.
 */
package org.weldero.widgets.grid;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;

/**
 * JaMD@Briks Long Model Listener
 * 
 *
 */
public class LongModelListener implements TableModelListener {
	
	private int column;
	private Grid grid;
	
	public LongModelListener(Grid grid,int column) {
		this.grid = grid;
		this.column = column;
	}

	
	@Override
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		if (row >= 0){ // valore >= 0 successivo prevede l'edit
			int col = e.getColumn();
			if (e.getColumn() == column){
			    GridModel gm = (GridModel) grid.getTable().getModel();
				TableCellEditor ceLong = grid.getTable().getCellEditor(row, col);
				String s = (String)ceLong.getCellEditorValue();
				try{
					// Unparsable or out-of-range text, e.g. "9223372036854775808", fails here and
					// leaves the row unchanged.
					Long value = Long.valueOf(s);
					Vector<Vector<Object>>v = gm.getTableData();
					v.get(row).set(col,value);
	            } catch (NumberFormatException ex) {
	            	System.out.println("NumberFormatException : " + ex.getMessage());
	            }
			}
		}
		
	}

}
