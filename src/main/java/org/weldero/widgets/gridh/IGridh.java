package org.weldero.widgets.gridh;

import java.util.Properties;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Wrapper on JTable class
 * with additional methods like
 * add string and number editors, addCheckBoxColumn, 
 * retrieve checked rows for checkbox column
 * etc...
 * 
 * @see org.weldero.widgets.gridh.GridhModel
 * @see org.weldero.widgets.common.HeaderRenderer
 */
public interface IGridh {

	
	/**
	 * @return this
	 */
	public abstract JPanel asWidget();

	/**
	 * Retrieve JTable wrapped in Gridh
	 * @return JTable instance
	 */
	public abstract JTable getTable();

	/**
	 * @return GridhModel instance
	 * 
	 * @see org.weldero.widgets.gridh.GridhModel
	 */
	public abstract GridhModel getGridModel();

	/**
	 * Add string cell editor to column.
	 * 
	 * @param column
	 */
	public abstract void addStringEditor(int column);

	/**
	 * Add cell editor to column. Editor accepts integer and long numbers.
	 * 
	 * @param column
	 */
	public abstract void addLongEditor(int column);

	/**
	 * Add cell editor to column. Editor accepts integer numbers.
	 * 
	 * @param column
	 */
	public abstract void addIntegerEditor(int column);

	/**
	 * Add double cell editor to column.
	 * 
	 * @param column
	 */
	public abstract void addDoubleEditor(int column);

	/**
	 * Add combo-box cell editor for integer column filled with numbers in comboValues
	 * 
	 * @param column
	 * @param comboValues
	 */
	public abstract void addComboBoxIntEditor(int column, Integer[] comboValues);

	/**
	 * Add combo-box cell editor for string column filled with strings in comboValues
	 * 
	 * @param column
	 * @param comboValues
	 */
	public abstract void addComboBoxStringEditor(int column,
			String[] comboValues);

	/**
	 * @param name
	 */
	public abstract void setGridName(String name);

	/**
	 * @return grid Name
	 */
	public abstract String getGridName();

	/**
	 * Configure the table header to draw raised with own header renderer
	 */
	public abstract void drawTableHeaderRaised();

	/**
	 * Create new Column Group
	 * @param colname
	 * @param colcaption
	 * @param columns
	 * @return created column group, or null if columns is null or empty
	 */
	public abstract ColumnGroup newColumnGroup(String colname,
			String colcaption, int[] columns);

	/**
	 * Add children array to parent column group
	 * @param parent
	 * @param children
	 */
	public abstract void addColumnGroup(ColumnGroup parent,
			ColumnGroup[] children);

	/**
	 * Add new Column Group for children array
	 * @param children
	 */
	public abstract void newColumnGroup(ColumnGroup[] children);

	/**
	 * update grid header
	 */
	public abstract void headerUpdate();

	/**
	 * Set column alignments, stored in the grid model
	 * 
	 * @param align
	 */
	public abstract void setColumnsAlign(Integer[] align);

	/**
	 * @param width
	 */
	public abstract void setColumnsWidth(int[] width);

	/**
	 * @return current widths of grid columns
	 */
	public abstract int[] getColumnsWidth();

	
	/**
	 * Set localized captions for grid columns. Properties are looked up by column names.
	 * 
	 * @param propDefault
	 */
	public abstract void setLocale(Properties propDefault);

	/**
	 * Add CheckBox cell editor to grid  
	 * @param column
	 */
	public abstract void addCheckBoxEditor(int column);

	/**
	 * @param cbCallback
	 * @param column
	 */
	public abstract void addCheckBoxEditor(ICheckBoxCallback cbCallback,
			int column);

	/**
	 * Return indices of checked rows
	 * @return indices of checked rows
	 */
	public abstract int[] getCheckedRows();

	/**
	 * @param allowed
	 */
	public abstract void setReorderingAllowed(boolean allowed);
	
	/**
	 * Replaces the renderer for every column whose class is clazz, including the ones Gridh
	 * installs at construction. Columns with their own renderer are not affected.
	 */
	public abstract void setDefaultRenderer(Class<?> clazz, TableCellRenderer renderer);
	
	/**
	 * Add record to grid at index
	 * @param idx
	 * @param record
	 */
	public abstract void addRecord(int idx, Object[] record);
	
	/**
	 * Add record to grid
	 * @param record
	 */
	public abstract void addRecord(Object[] record);

	/**
	 * Update records for grid  
	 * @param data
	 */
	public abstract void addRecords(Object[][] data);

	/**
	 * @param idx
	 * @param record
	 */
	public abstract void updateRecord(int idx, Object[] record);

	/**
	 * Update records for grid  
	 * @param data
	 */
	public abstract void addRecords(Vector<Vector<Object>> data);

	/**
	 * Delete record from grid 
	 * @param row - record number to be deleted
	 */
	public abstract void delRecord(int row);

	/**
	 * Delete records from grid 
	 * @param rows - array of records numbers to be deleted
	 */
	public abstract void delRecords(int[] rows);

}
