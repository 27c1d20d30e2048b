/*
 * Holds the grid's column captions, column classes, optional alignment and rows, kept as a vector
 * of row vectors for a JTable. The column count follows the captions, while getColumnClass falls
 * back to Object when there are fewer classes; the table uses these classes to choose renderers.
 * Reads go through bounds-checked getters, and the table never edits cells.
 */
package org.weldero.widgets.gridp;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * GridpModel.<br>
 * Table model with column captions, column classes and alignment.
 */
public class GridpModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	
	protected Vector<String> colCaption;
	protected Vector<Object> colClasses = new Vector<Object>();
	private Vector<Vector<Object>> tableData;
	/**
	 * Stays null until setColumnsAlign copies values in; within this class only the getter returns
	 * it.
	 */
	public Integer[] COLUMNS_align;
	
	/**
	 * Null arrays leave the model without classes or captions, and so without columns.
	 */
	public GridpModel(Class<?>[] classes, String[] columnsCaption) {
		colCaption = new Vector<String>();
		tableData = new Vector<Vector<Object>>();
		
		if (classes != null) {
			for (int i = 0; i < classes.length; i++) {
				colClasses.add(i, classes[i]);
			}
		}
		if (columnsCaption != null) {
			for (int i = 0; i < columnsCaption.length; i++) {
				colCaption.add(i, columnsCaption[i]);
			}
		}
	}
	
	public void setColumnsAlign(Integer[] align){
		// A copy is kept, so later changes to the caller's array don't reach the model; a null
		// align throws.
		COLUMNS_align = new Integer[align.length];
		for (int i = 0; i < align.length; i++) {
			COLUMNS_align[i] = align[i];
		}
	}
	public Integer[] getColumnsAlign(){
		return COLUMNS_align;
	}
	
	public int getColumnCount() {
		return colCaption.size();
	}
	
	public int getRowCount() {
		if (tableData != null) {
			return getTableData().size();
		}
		return 0;
	}
	
	public Object getValueAt(int row, int column) {
		// A row or column index past the end gives null instead of throwing; a row shorter than
		// the column count still throws.
		if (tableData != null && row < getRowCount() && column < getColumnCount()) {
			return getTableData().get(row).get(column);
		}
		return null;
	}
	
	public String getColumnName(int column) {
		if (column < getColumnCount()) {
			return colCaption.get(column);
		}
		return null;
	}
	public void setColumnCaption(int column, String caption) {
		if (column < getColumnCount()) {
			colCaption.set(column, caption);
		}
	}
	
	/*
	 * JTable uses this method to determine the default renderer/ editor for each cell.
	 */
	public Class<?> getColumnClass(int col) {
		// An index beyond the classes makes the get throw; the exception is printed and Object is
		// returned.
		Class<?> c = Object.class;
		try{
			c = (Class<?>)colClasses.get(col);
		}catch(Exception e){
			System.out.println(e);
		}
		return c;
	}
	
	/*
	 * All cells are read-only.
	 */
	public boolean isCellEditable(int row, int column) {
		return false;
	}
	
	/*
	 * Only the first two columns can be set.
	 */
	public void setValueAt(Object obj, int row, int column) {
		// Only an Integer-typed column 0 or a String-typed column 1 is written. Any other cell is
		// left as it is, yet the update event still fires.
		if (getTableData() != null && row < getRowCount() && column < getColumnCount()) {
			if (column == 0) {
				if (Integer.class.equals(colClasses.get(0))) {
					getTableData().get(row).set(column, (Integer) obj);
				}
			} else if (column == 1) {
				if (String.class.equals(colClasses.get(1))) {
					getTableData().get(row).set(column, (String) obj);
				}
			}
			fireTableCellUpdated(row, column);
		}
	}
	
	public void setTableData(Vector<Vector<Object>> tableData) {
		this.tableData = tableData;
	}
	public Vector<Vector<Object>> getTableData() {
		return tableData;
	}
}
