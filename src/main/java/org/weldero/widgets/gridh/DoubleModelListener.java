/*
 * Copies an edited cell back into the grid's row data as a number: for a change in the watched
 * column it parses the text of that cell's editor as a double and stores the result.
 */
package org.weldero.widgets.gridh;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;

public class DoubleModelListener  implements TableModelListener {
	
	private int column;
	private Gridh grid;
	
	public DoubleModelListener(Gridh grid,int column) {
		this.grid = grid;
		this.column = column;
	}

	
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		if (row >= 0){ // valore >= successivo prevede l'edit
			int col = e.getColumn();
			if (e.getColumn() == column){
			    GridhModel gm = (GridhModel) grid.getTable().getModel();
				TableCellEditor ceDouble = grid.getTable().getCellEditor(row, col);
				String s = (String)ceDouble.getCellEditorValue();
				try{
					// The row ends up holding a Double; text like "1,5" fails to parse and leaves
					// the row as it was.
					double value = Double.valueOf(s);
					Vector<Vector<Object>>v = gm.getTableData();
					v.get(row).set(col,value);
	            } catch (NumberFormatException ex) {
	            	System.out.println("NumberFormatException : " + ex.getMessage());
	            }
			}
		}
		
	}

}
