package org.weldero.widgets.grid;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * JaMD@Briks Grid Model
 * 
 *
 */
public class GridModel extends AbstractTableModel {

	/**
	 * Serialization id required because AbstractTableModel is Serializable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Set together with checkBoxColumn by setCheckBoxEditorColumn. While it is null, check box
	 * clicks are not forwarded.
	 */
	private Grid grid=null;
	
	private final String COMMA = ",";
	protected Vector<String>colCaption;		// caption of columns
	private Vector<Vector<Object>> tableData;	// tabled rows data
	protected Vector<Object>colClasses = new Vector<Object>();		// class
	
	private int checkBoxColumn;			//	CheckBoxColumn (default none)
	private List<Integer> columnEditable; // editable columns
	/**
	 * Keys have the form "row,col". For example, row 3 column 2 is stored as "3,2" and matched as
	 * text by isCellEditable.
	 */
	private List<String> cellNotEditable; //	non editable cell for "matrix (rcNonEditable)" of Grid
	/**
	 * 	Columns Align
	 */
	private Integer[] COLUMNS_align;
	
	/**
	 * 	Grid Model constructor
	 * 	
	 * @param colClass = array of columns class
	 * @param colCaption = array of columns caption
	 */
	public GridModel(Class<?>[] colClass, String[] colCaption) {
		this.colCaption = new Vector<String> ();
		tableData = new Vector<Vector<Object>>();
				
		for(int i=0; i < colClass.length; i++){
			// colClasses holds Class objects, which getColumnClass casts back.
			this.colClasses.add(i, colClass[i]);
		}
		
		for(int i=0; i < colCaption.length; i++){
			this.colCaption.add(i,colCaption[i]);
		}
		// -1 means there is no check box column, so onGridCheckBoxClick forwards nothing until one
		// is set.
		checkBoxColumn = -1;
	}
	/**
	 * 	Set Column Align
	 * 
	 * @param align
	 */
	public void setColumnsAlign(Integer[] align) {
		// The array is copied, so later changes to the caller's array do not change the stored
		// alignment.
		COLUMNS_align = new Integer[align.length];
		for(int i=0; i < align.length; i++) {
			COLUMNS_align[i] = align[i];
		}
	}
	
	
	/**
	 * 	Get Column Align
	 * 
	 * @return
	 */
	public Integer[] getColumnsAlign(){
		// Null until setColumnsAlign has been called.
		return COLUMNS_align;
	}
	
	/**
	 * Get number of columns
	 */
	public int getColumnCount() {
		// The column count follows the captions, not colClasses. A column with a caption but no
		// class reports Object in getColumnClass.
		return colCaption.size();
	}
	/**
	 * 	Get number rows added
	 */
	public int getRowCount() {
		if (tableData != null)
			return getTableData().size();
		else
			return 0;
	}

	/**
	 * 	Get Value field
	 */
	public Object getValueAt(int row, int col) {
		// A row or column at or past the end gives null instead of throwing.
		if ((tableData == null) || (row >= getRowCount()) || (col >= getColumnCount()))
			return null;
		else
			return getTableData().get(row).get(col);
	}

	/**
	 * 	Get Column Name
	 * @return
	 */
	public String getColumnName(int col) {
		if (col < getColumnCount()){
			return colCaption.get(col);
		}
		else{
			return null;
		}
		
	}
	
	
	/**
	 * 	Set Column Caption
	 * 
	 * @param col
	 * @param caption
	 */
	public void setColumnCaption(int col, String caption) {
		if (col < getColumnCount()){
			colCaption.set(col, caption);
		}
		
	}
	
	/**
	 * 	Overridden TableModel methods
	 */
	public boolean isCellEditable(int row, int col) {
		
		// search COLUMNS EDITABLE 
		boolean isEditable = false;
		// A cell is editable only if its column was added with setColumnEditable and its "row,col"
		// key is not in cellNotEditable.
		if(columnEditable != null && columnEditable.size() > 0){	
			for (Integer i : columnEditable){ 
	            if (col == i.intValue()){
	            	isEditable = true;
	            	break;
	           }
	      }
	   }
		// Detect CELL NOT EDITABLE
		if (isEditable && cellNotEditable != null && cellNotEditable.size() > 0) {
			// Search for r,c non editable
			String cell = row + COMMA + col;
			for (int i=0; i < cellNotEditable.size(); i++) {
				if (cellNotEditable.get(i).equalsIgnoreCase(cell)) {
					isEditable = false;
					break;
				}
			}
		}
		
		return isEditable;
	}
	/**
	 *  Set Column Editable for Grid DefaultCellEditor
	 *  
	 * @param col
	 */
	public void setColumnEditable(int col){
		  if (columnEditable == null)
			   columnEditable  = new ArrayList<Integer>();
		   
		  // Duplicates are kept. disableEditableColumn removes one entry per call, so a column
		  // added twice stays editable after a single call.
		  columnEditable.add(Integer.valueOf(col));
	}
	
	/**
	 * Remove a column from the editable columns
	 * 
	 * @param col
	 */
	public void disableEditableColumn(int col){
		  if (columnEditable != null){
	           for (int i=0; i < columnEditable.size(); i++) {
	        	   int colEdit = columnEditable.get(i).intValue();
	        	   if (colEdit == col) {
	        		   columnEditable.remove(i);
	        		   break;
	        	   }
	           }
			  }
		  else
			  return;
	}
	
	/**
	 * 	Set Cell Not Editable
	 * @param row
	 * @param col
	 */
	public void setCellNotEditable(int row, int col) {
		if (cellNotEditable == null)
			cellNotEditable= new ArrayList<String>();
	  
		String cell = row + COMMA + col;
		// Keys are only ever added here, and repeated calls add the same key again.
		cellNotEditable.add(cell);
	}
	/**
	 * SET Object
	 */
	public void setValueAt(Object aValue, int row, int col) {
		if ((getTableData() != null) && (row < getRowCount()) && (col < getColumnCount())){
			if (col == 0){
				if (colClasses.get(0) instanceof Integer) {
					// Integer column Type
					getTableData().get(row).set(col,(Integer)aValue);
				}		
			}
			else if (col == 1){
				if (colClasses.get(1) instanceof String) {
					// String column Type
					getTableData().get(row).set(col,(String)aValue);
				}
			}
			// The update event is fired for any cell inside the table bounds. It reaches the
			// listeners registered on this model.
			fireTableCellUpdated(row,col); 
		}
	}
	
	
    /**
     * 	Column Class
     * 
     */
	public Class<?> getColumnClass(int col){
    	Class<?> c=Object.class;
    	try{
    		// An out-of-range index or a non-Class entry ends up in the catch and yields
    		// Object.class.
    		c=(Class<?>)colClasses.get(col);	
    	}
    	catch(Exception e){
    		
    	}
		return c;
	}

    /**
     * Set Table Data
     * @param tableData
     */
	public void setTableData(Vector<Vector<Object>> tableData) {
		// The caller's vector itself is kept, so later changes to it show through the model. No
		// change event is fired here.
		this.tableData = tableData;
	}
	
	/**
	 * Get Table Data
	 * 
	 * @return
	 */
	public Vector<Vector<Object>> getTableData() {
		return tableData;
	}
	
	/**
	 * Get Check Box Editor Column
	 * @return
	 */
	public int getCheckBoxEditorColumn(){
			return checkBoxColumn;
	}
	/**
	 *  Set Check box Editor Column (grid callback)
	 */
	public void setCheckBoxEditorColumn(Grid grid, int column){
		this.checkBoxColumn=column;
		this.grid=grid;
	}
	/**
	 * JaMD@Briks Grid CALLBACK
	 * 
	 * @param col
	 * @param row
	 */
	public void onGridCheckBoxClick(int col,int row){
		// Only clicks in the registered check box column reach the grid. The model takes
		// (col,row), while the grid callback takes the row alone.
		if (((col == checkBoxColumn) && (grid != null))){
			grid.onGridCheckBoxClick(row);
		}
		
	}
	
}
