/*
 * Copies an edited cell back into the grid's row data as an Integer: for a change in the watched
 * column it parses the text held by that cell's editor and stores it in the model's row vector.
 */
package org.weldero.widgets.grid;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;

/**
 * JaMD@Briks Integer Model Listener
 * 
 *
 */
public class IntegerModelListener implements TableModelListener {
	
	private int column;
	private Grid grid;
	
	public IntegerModelListener(Grid grid,int column) {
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
				TableCellEditor ceInteger = grid.getTable().getCellEditor(row, col);
				String s = (String)ceInteger.getCellEditorValue();
				try{
					// Text such as "12a" throws here, so the row keeps its old value and only a
					// message is printed.
					Integer value = Integer.valueOf(s);
					Vector<Vector<Object>>v = gm.getTableData();
					v.get(row).set(col,value);
	            } catch (NumberFormatException ex) {
	            	System.out.println("NumberFormatException : " + ex.getMessage());
	            }
			}
		}
		
	}

}
