/*
 * Keeps its own row storage, a vector of row vectors, instead of DefaultTableModel's data vector,
 * along with per-column classes, captions, editable columns, alignments and the single checkbox
 * column. Gridh swaps or edits those row vectors directly and then fires events. Reads past the
 * end of the rows or columns return null.
 */
package org.weldero.widgets.gridh;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class GridhModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Set together with checkBoxColumn; null until a checkbox editor is added.
	 */
	private Gridh grid = null;
	protected Vector<String> colCaption;
	private Vector<Vector<Object>> tableData;
	protected Vector<Object> colClasses = new Vector<Object>();
	/**
	 * -1 means no checkbox column has been registered.
	 */
	private int checkBoxColumn;
	/**
	 * Null until the first column is made editable; duplicates are kept.
	 */
	private List<Integer> columnEditable;
	private Integer[] COLUMNS_align;

	
	public GridhModel(Class<?>[] classes, String[] columnsCaption) {
		colCaption = new Vector<String>();
		tableData = new Vector<Vector<Object>>();
		
		for (int i = 0; i < classes.length; i++) {
			colClasses.add(i, classes[i]);
		}

		for (int i = 0; i < columnsCaption.length; i++) {
			colCaption.add(i, columnsCaption[i]);
		}
		checkBoxColumn = -1;
	}

	
	public void setColumnsAlign(Integer[] align) {
		// Copies the array, so later changes to the caller's array do not affect the model;
		// getColumnsAlign returns null until this is called.
		COLUMNS_align = new Integer[align.length];
		for (int i = 0; i < align.length; i++) {
			COLUMNS_align[i] = align[i];
		}
	}
	
	public Integer[] getColumnsAlign() {
		return COLUMNS_align;
	}
	

	@Override
	public int getColumnCount() {
		// The column count comes from the captions, not from the classes array.
		return colCaption.size();
	}

	@Override
	public int getRowCount() {		
		if (tableData != null) {
			return getTableData().size();			
		}
		return 0;
	}

	@Override
	public Object getValueAt(int row, int column) {
		// Rows or columns past the end give null instead of throwing.
		if ((tableData != null) && (row < getRowCount()) && (column < getColumnCount())) {
			return getTableData().get(row).get(column);
		}
		return null;
	}

	@Override
	public String getColumnName(int column) {
		if (column < getColumnCount()) {
			return colCaption.get(column);
		}
		return null;
	}
	
	
	public void setColumnCaption(int column, String caption) {
		// Column indices past the end are ignored.
		if (column < getColumnCount()) {
			colCaption.set(column, caption);
		}
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		boolean isEditable = false;
		
		if ((columnEditable != null) && (columnEditable.size() > 0)) {
			for (Integer i : columnEditable) {
				if (column == i.intValue()) {
					isEditable = true;
					break;					
				}
			}
		}
		return isEditable;
	}	
	
	
	public void setColumnEditable(int column) {
		if (columnEditable == null) {
			columnEditable = new ArrayList<Integer>();
		}
		columnEditable.add(column);
	}
	

	@Override
	public void setValueAt(Object obj, int row, int column) {
		if ((getTableData() != null) && (row < getRowCount()) && (column < getColumnCount())) {
			if (column == 0) {
				if (colClasses.get(0) instanceof Integer) {
					getTableData().get(row).set(column, (Integer) obj);
				}
			} else if (column == 1) {
				if (colClasses.get(1) instanceof String) {
					getTableData().get(row).set(column, (String) obj);
				}
			}
			fireTableCellUpdated(row, column);
		}
	}
	
	
	@Override
	public Class<?> getColumnClass(int col) {
		Class<?> c = Object.class;
		try {
			c = (Class<?>) colClasses.get(col);
		} catch (Exception e) { }
		return c;
	}

	
	public void setTableData(Vector<Vector<Object>> tableData) {
		this.tableData = tableData;
	}

	
	public  Vector<Vector<Object>> getTableData() {
		return tableData;
	}

	
	public int getCheckBoxEditorColumn() {
		return checkBoxColumn;
	}
	
	
	public void setCheckBoxEditorColumn(Gridh grid, int column) {
		this.checkBoxColumn = column;
		this.grid = grid;
	}

	
	public void onGridCheckBoxClick(int column, int row) {
		// Only clicks in the registered checkbox column are forwarded, and only once a grid is
		// set.
		if ((column == this.checkBoxColumn) && (grid != null)) {
			grid.onGridCheckBoxClick(row);
		}
	}
	
	
}
