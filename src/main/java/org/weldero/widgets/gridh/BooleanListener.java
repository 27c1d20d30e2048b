/*
 * Toggles the stored Boolean of a check-box cell when the table reports a change in the watched
 * column, then hands column and row to the model's callback.
 */
package org.weldero.widgets.gridh;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * JaMD@Briks  BooleanListener
 * 
 *
 */
public class BooleanListener  implements TableModelListener {
	
	private int column;
	private Gridh grid;
	
	public BooleanListener(Gridh grid, int column){
		this.grid = grid;
		this.column = column;
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		if (e.getColumn() == column){
			if (e.getFirstRow() >= 0){
				int col = e.getColumn();
				int row = e.getFirstRow();
				GridhModel gm = (GridhModel) grid.getTable().getModel();
				
				Boolean bool = (Boolean)gm.getValueAt(row, col);
				// Each reported change flips the stored value, e.g. true becomes false; no editor
				// value is read.
				bool = !bool;
				Vector<Vector<Object>> v = gm.getTableData();	// return Vettore-Vettori		
			    v.get(row).set(col,bool);

				// CALL BACK
				gm.onGridCheckBoxClick(col,row);	
			}
		}
	}

}
