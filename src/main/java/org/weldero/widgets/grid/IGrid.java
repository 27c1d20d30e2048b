package org.weldero.widgets.grid;

import java.util.Properties;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Interfaccia della classe   <code> Grid.java</code>
 * 
 *
 */
public interface IGrid {

	/**
	 * @return Restituisce il Grid come {@link JPanel}: è il metodo che rende fattibile il widget
	 */
	public JPanel asWidget();
	
	/**
	 * Restituisce il Grid come {@link JTable}
	 */
	public JTable getTable();
	
	/**
	 * Restituisce il Grid Model
	 */
	public GridModel getGridModel();
	
	
	/**
	 * Imposta il modello della tabella con intestazioni di default
	 * @param colClass : la classe di ciascuna colonna
	 * @param columnsCaption : titolo di ciascuna colonna
	 */
	public void setModel(Class<?>[] colClass, String[] columnsCaption);
	/**
	 * Imposta il nuovo modello della tabella con intestazioni arricchite da html inserito nel grid model
	 * @param colClass : la classe di ciascuna colonna
	 * @param htmlCaption : intestazioni html
	 * @param columnsCaption : titolo di ciascuna colonna
	 */
	public void setModel(Class<?>[] colClass, String[] htmlCaption, String[] columnsCaption);
	
	
	/**
	 * Rende non editabile uno specifco cells
	 * @param row
	 * @param col
	 */
	public void setCellNotEditable(int row, int col);
	
	/**
	 * Aggiunge un editor per celle di tipo stringa
	 * 
	 * @param col la colonna che diventa editabile
	 */
	public void addStringEditor(int col);
	
	/**
	 * Aggiunge un editor per celle di tipo long
	 * 
	 * @param col la colonna che diventa editabile
	 */
	public void addLongEditor(int col);
	
	/**
	 * Aggiunge un editor per celle di tipo intero
	 * 
	 * @param col la colonna che diventa editabile
	 */
	public void addIntegerEditor(int col);
	
	
	/**
	 * Aggiunge un editor per celle di tipo double
	 * 
	 * @param col la colonna che diventa editabile
	 */
	public void addDoubleEditor(int col);
	
	
	/**
	 * Aggiunge un combo editor per celle di tipo Integer
	 * @param col colonna che diventa combo editabile
	 * @param combovalue array valori combo
	 */
	public void addComboBoxIntEditor(int col, Integer[] combovalue);
	
	/**
	 * Aggiunge un combo editor per celle di tipo String
	 * @param col colonna che diventa combo editabile
	 * @param combovalue array valori combo
	 */
	public void addComboBoxStringEditor(int col, String[] combovalue);
	
	/**
	 * Rimuove un editor di cella di una data colonna
	 * 
	 * @param col colonna che si può aggiornare
	 */
	public void removeColumnEditor(int col);
	
	
	/**
	 * Imposta il nome del grid
	 * @param gridName
	 */
	public void setGridName(String gridName);
	
	/**
	 * @return Nome del grid
	 */
	public String getGridName();
	
	/**
	 * Restituisce il nome della colonna nella posizione specificata
	 * @param col
	 * @return
	 */
	public String getColumnName(int col);
	
	/**
	 * Disegna un JLabel con bordo rialzato sopra i titoli delle colonne.
	 */
	public void drawTableHeaderRaised();
	
	/**
	 * Imposta l'allineamento delle colonne del Grid
	 * @param align
	 */
	public void setColumnsAlign(Integer[] align);
	
	/**
	 * Set the Grid columns width
	 * @param columnWidth
	 */
	public void setColumnsWidth(int[] columnWidth);

	/**
	 * JaMD@Briks - Simula: SetLocale
	 *  
	 * @param props
	 * 
	 */
	public void setLocale(Properties props);

	/**
	 * Aggiunge un Check Box al Grid
	 * 
	 * @param column colonna di JTable che riceve il CheckBox
	 */
	public void addCheckBoxEditor(int column);

	/**
	 * Aggiunge un callback per i CheckBox del Grid
	 * 
	 * @param iCallBack
	 *            è l'interfaccia che gestisce le funzioni di Callback
	 * @param column
	 */
	public void addCheckBoxEditor(ICheckBoxCallback iCallBack, int column);

	/**
	 * Restituisce le righe checked
	 * 
	 * @return
	 */
	public int[] getCheckedRows();
	
	/**
	 * Imposta l'order delle colonne del Grid  
	 * 
	 * @param falseOrTrue lascia la possibilità di selezionare le colonne e posizionarle
	 */
	public void setReorderingAllowed(boolean falseOrTrue);

	/**
	 * JaMD@Briks utility per impostare il renderer di default del JTable
	 * per una data classe
	 * 
	 * @param clazz
	 * @param renderer
	 */
	public void setDefaultRenderer(Class<?> clazz, TableCellRenderer renderer);
	
	/**
	 * Inserisce record nel grid
	 * @param index
	 * @param record
	 */
	public void addRecord(int index, Object[] record);
	/**
	 * Overload without an index, next to addRecord(int, Object[]).
	 */
	public void addRecord(Object[] record);
	/**
	 * Array form of addRecords. The Vector form below takes the row type GridModel keeps.
	 */
	public void addRecords(Object[][] records);
	/**
	 * The row index comes first, as in addRecord(int, Object[]).
	 */
	public void updateRecord(int rowIndex, Object[]record);
	/**
	 * Takes the same Vector<Vector<Object>> structure that GridModel returns from getTableData.
	 */
	public void addRecords(Vector<Vector<Object>> tableData);
	
	/**
	 * Removes a single row by index. delRecords takes several indexes in one array.
	 */
	public void delRecord(int rowIndex);
	public void delRecords(int[] rowIndexes);
	
}
