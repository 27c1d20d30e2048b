/*
 * Declares what a paginated grid offers: its JTable and panel, column model setup, the shared
 * paging config, presentation settings, localization of captions and paging texts, and row
 * operations.
 */
package org.weldero.widgets.gridp;

import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public interface IGridp {
	public JTable getTable();
	public JPanel asWidget();
	
	public void drawTableHeaderRaised();
	
	public void setGridName(String name);
	public String getGridName();
	
	// columns model
	public GridpModel getModel();
	public void setModel(Class<?>[] classes, String[] columns);
	/**
	 * colNames are the keys that setLocale(Properties) looks up; columns are the captions shown.
	 */
	public void setModel(Class<?>[] classes, String[] colNames, String[] columns);
	/**
	 * In Gridp this returns the column key, not the caption.
	 */
	public String getColumnName(int column);
	
	// paginator
	public PaginatorConfig getPaginatorConfig();
	
	// presentation
	public void setColumnsAlign(Integer[] align);
	public void setColumnsWidth(int[] width);
	public void setReorderingAllowed(boolean allowed);
	public void setDefaultRenderer(Class<?> clazz, TableCellRenderer renderer);
	
	// localization
	public void setLocale(Properties props);
	public void setLocale(Locale locale);
	public void setLocale(Locale locale, Properties props);
	
	// row operations
	public void addRecord(int idx, Object[] record);
	public void addRecord(Object[] record);
	public void addRecords(Object[][] data);
	public int getRecordsCount();
	public void addRecords(Vector<Vector<Object>> data);
	public void updateRecord(int idx, Object[] record);
	public void delRecord(int row);
	public void delRecords(int[] rows);
}
