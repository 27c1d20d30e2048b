/*
 * Parses the text in one column's cell editor as a double and stores it in the grid model's row
 * vector whenever the model reports a change to that column.
 */
package org.weldero.widgets.grid;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;

public class DoubleModelListener implements TableModelListener {

	private int column;
	private Grid grid;

	public DoubleModelListener(Grid grid, int column) {
		this.grid = grid;
		this.column = column;
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		if	(row >= 0) {
			int col = e.getColumn();
			
			if	(e.getColumn() == column) {
				GridModel gm = (GridModel) grid.getTable().getModel();
				TableCellEditor ceDouble = grid.getTable().getCellEditor(row, col);
				// Editor text such as "3.5" is stored as the Double 3.5; text such as "abc" makes
				// Double.valueOf throw NumberFormatException, which is printed and leaves the row
				// vector unchanged.
				String s = (String)ceDouble.getCellEditorValue();
				try {
					double value = Double.valueOf(s);
					Vector<Vector<Object>> v = gm.getTableData();
					v.get(row).set(col, value);
				}
				catch(NumberFormatException ex) {
					System.out.println("NumberFormatException : " + ex.getMessage());
				}
				
			}
		}
	}
}
