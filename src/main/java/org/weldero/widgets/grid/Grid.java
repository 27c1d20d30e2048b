/*
 * Builds a Swing panel around a JTable whose data lives in a GridModel of row vectors. The
 * constructors create the model and table and register renderers by value class. The record
 * methods change the model's vectors directly and then fire a data-changed event so the view
 * repaints. The add*Editor methods install a typed cell editor together with a model listener that
 * copies each edited value back into its row vector. setLocale swaps the column captions for
 * values from Properties keyed by the column keys in colNames, then rebuilds the columns while
 * keeping their widths and editors.
 */
package org.weldero.widgets.grid;

import java.awt.BorderLayout;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import org.weldero.widgets.common.HeaderRenderer;
import org.weldero.widgets.numberfields.DoubleField;
import org.weldero.widgets.numberfields.IntegerField;
import org.weldero.widgets.numberfields.LongField;
import org.weldero.widgets.renderers.DateRenderer;
import org.weldero.widgets.renderers.DoubleRenderer;
import org.weldero.widgets.renderers.FloatRenderer;
import org.weldero.widgets.renderers.IntegerRenderer;
import org.weldero.widgets.renderers.LongRenderer;
import org.weldero.widgets.renderers.StringRenderer;
import org.weldero.widgets.renderers.TimeRenderer;
import org.weldero.widgets.renderers.TimestampRenderer;

/**
 * Column keys (colNames) are kept apart from the captions shown in the header, so localisation can
 * look captions up by a fixed key.
 */
public class Grid extends JPanel implements IGrid {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Each constructor and each setModel call set this field to the same object that the table
	 * uses as its model.
	 */
	private GridModel model = null;
	/**
	 * This field stays null with the GridModel-only constructor, so getColumnName and setLocale
	 * need one of the other constructors or a setModel call first.
	 */
	private String[] colNames = null;

	private JTable table = null;
	/**
	 * Set only through addCheckBoxEditor(callback, column); while it is null, check box clicks are
	 * not passed on.
	 */
	private ICheckBoxCallback cbCallback = null;
	
	/**
	 * Row height in pixels, applied to every row of the table.
	 */
	private final int ROW_height = 19;

	/**
	 * Constructor
	 * @param grd_model
	 */
	public Grid(GridModel grd_model) {
		// This constructor adds nothing to the panel; only the three-argument constructor places
		// the table in a scroll pane.
		setLayout(new BorderLayout());
		model = grd_model;
		table	= new JTable(model);
		// Resizing a column takes the extra space from, or gives it to, only the column to its
		// right.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
		table.setRowHeight(ROW_height);
		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Must run after the table exists, because it registers the renderers on it.
		setDefaultRenderer();
	}

	/**
	 * Constructor
	 * @param classes row Class'es
	 * @param colNames Column Name'es
	 */
	public Grid(final Class<?>[] classes, final String[] colNames) {
		// The column keys also serve as the captions until setLocale replaces them.
		this(classes, colNames, colNames);
	}

	/**
	 * Constructor
	 * @param classes row Class'es
	 * @param colNames Column Name'es
	 * @param columnsCaption
	 */
	public Grid(final Class<?>[] classes, final String[] colNames, final String[] columnsCaption) {
		// The model receives the captions, while the keys are stored in colNames for setLocale and
		// getColumnName.
		this(new GridModel(classes, columnsCaption));
		this.colNames = colNames;
		// The table stretches to the viewport height, so the empty area below the last row is
		// drawn as table background.
		table.setFillsViewportHeight(true);
		add(new JScrollPane(table) , BorderLayout.CENTER);
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#getGridModel()
	 */
	@Override
	public GridModel getGridModel() {
		return model;
	}

	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#setModel(java.lang.Class[], java.lang.String[])
	 */
	@Override
	public void setModel(final Class<?>[] classes, final String[] columns) {
		
		// Listeners added through the add*Editor methods were registered on the previous model and
		// stay there. As in the two-argument constructor, the keys double as captions.
		this.colNames = columns;
		model = new GridModel(classes, columns);
		// JTable.setModel rebuilds the columns from the new model, so editors and widths set
		// earlier on the columns are dropped.
		table.setModel(model);
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#setModel(java.lang.Class[], java.lang.String[], java.lang.String[])
	 */
	@Override
	public void setModel(final Class<?>[] classes, final String[] colNames, final String[] columns) {
		// Here the keys and the captions are separate arrays, and only the captions reach the
		// model.
		this.colNames = colNames;
		model = new GridModel(classes, columns);
		table.setModel(model);
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#getColumnName(int)
	 */
	@Override
	public String getColumnName(int column) {
		// The index is a model column index; it throws if colNames is null or the index is out of
		// range.
		return colNames[column];
	}

	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#asWidget()
	 */
	@Override
	public JPanel asWidget() {
		return this;
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#getTable()
	 */
	@Override
	public JTable getTable() {
		return table;
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#setGridName(java.lang.String)
	 */
	@Override
	public void setGridName(String name) {
		// The name is stored on the JTable, not on this panel.
		table.setName(name);
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#getGridName()
	 */
	@Override
	public String getGridName() {
		return table.getName();
	}
	
	/**
	 * Sets the default renderer(s).
	 */
	private void setDefaultRenderer() {
		
		// JTable chooses a renderer by the column class reported by the model, then tries its
		// superclasses; Time and Timestamp extend java.util.Date, so they get their own entries
		// instead of falling back to DateRenderer. Classes not listed here, such as Boolean, keep
		// JTable's built-in renderers.
		table.setDefaultRenderer(String.class, new StringRenderer());
		table.setDefaultRenderer(Float.class, new FloatRenderer());
		table.setDefaultRenderer(Double.class, new DoubleRenderer());
		table.setDefaultRenderer(Integer.class, new IntegerRenderer());
		table.setDefaultRenderer(Long.class, new LongRenderer());
		table.setDefaultRenderer(Date.class, new DateRenderer());
		table.setDefaultRenderer(Time.class, new TimeRenderer());
		table.setDefaultRenderer(Timestamp.class, new TimestampRenderer());
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#setDefaultRenderer(java.lang.Class, javax.swing.table.TableCellRenderer)
	 */
	@Override
	public void setDefaultRenderer(final Class<?> clazz, final TableCellRenderer renderer) {
		// Replaces whatever renderer is registered for the class, including the defaults set
		// above.
		table.setDefaultRenderer(clazz, renderer);
	}
	
	/**
	 * Convert Array to Vector.
	 * @param data Data Array to convert
	 * @return Vector
	 */
	private Vector<Vector<Object>> array2Vector(final Object[][] data) {
		// Each row becomes a new vector that keeps its own length, so a jagged array gives rows of
		// different sizes; an empty array gives an empty vector.
		Vector<Vector<Object>> vdata = new Vector<Vector<Object>>();
		
		for(int i = 0; i < data.length; i++) {
			Vector<Object> record = new Vector<Object>();
			for(int j = 0; j < data[i].length; j++) {
				record.add(data[i][j]);
			}
			vdata.add(record);
		}
		return vdata;
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#drawTableHeaderRaised()
	 */
	@Override
	public void drawTableHeaderRaised() {
		// Turns off column dragging, keeps column resizing, and draws the header with
		// HeaderRenderer.
		JTableHeader header = table.getTableHeader();
		header.setReorderingAllowed(false);
		header.setResizingAllowed(true);
		header.setDefaultRenderer(new HeaderRenderer());
		// The repaint shows the new header renderer at once.
		header.repaint();
	}
	
	/**
	 * Update view's data.
	 */
	private void updateData() {
		// fireTableDataChanged sends an event with column -1 (all columns), so the per-column
		// listeners added by the add*Editor methods ignore it and only the view refreshes.
		GridModel gridModel = (GridModel)table.getModel();
		gridModel.fireTableDataChanged();
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#addRecords(java.lang.Object[][])
	 */
	@Override
	public void addRecords(final Object[][] data) {
		// The model is given a freshly built vector of copied rows, so later changes to the
		// caller's array do not reach the grid.
		Vector<Vector<Object>> vdata = array2Vector(data);
		model.setTableData(vdata);
		updateData();
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#addRecords(java.util.Vector)
	 */
	@Override
	public void addRecords(final Vector<Vector<Object>> data) {
		// The model's current vector, passed back, is kept rather than emptied.
		if	(model.getTableData() != null && !model.getTableData().isEmpty() && model.getTableData() != data) {
			// Clearing works on the old vector itself, so a caller that still holds it sees it
			// emptied; for example, passing a new vector B while the model holds A empties A and
			// then installs B.
			model.getTableData().clear();
		}
		model.setTableData(data);
		updateData();
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#addRecord(java.lang.Object[])
	 */
	@Override
	public void addRecord(final Object[] record) {
		// The record is copied into a new row and appended at the end; its length is not checked
		// against the column count.
		GridModel tableModel = (GridModel)table.getModel();
		Vector<Object> data = new Vector<Object>();
		for(int i = 0; i < record.length; i++) {
			data.add(record[i]);
		}
		tableModel.getTableData().add(data);
		updateData();
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#addRecord(int, java.lang.Object[])
	 */
	@Override
	public void addRecord(int idx, final Object[] record) {
		GridModel tableModel = (GridModel)table.getModel();
		Vector<Object> data = new Vector<Object>();
		for(int i = 0; i < record.length; i++) {
			data.add(record[i]);
		}
		// Vector.add(int, E) accepts indexes from 0 to the current row count, inserting before the
		// row at idx; any other index throws ArrayIndexOutOfBoundsException.
		tableModel.getTableData().add(idx, data);
		updateData();
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#updateRecord(int, java.lang.Object[])
	 */
	@Override
	public void updateRecord(int idx, final Object[] record) {
		GridModel tableModel = (GridModel)table.getModel();
		// The row vector is changed in place and the loop is bounded by its size: for a 3-column
		// row, a 5-element record copies only the first 3 values, while a 2-element record throws
		// ArrayIndexOutOfBoundsException.
		Vector<Object> data = tableModel.getTableData().get(idx);
		
		for(int i = 0; i < data.size(); i++) {
			data.set(i, record[i]);
		}
		updateData();
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#setColumnsWidth(int[])
	 */
	@Override
	public void setColumnsWidth(final int[] width) {
		
		TableColumnModel columnModel = table.getColumnModel();
		// Widths are applied by view position; if the array is shorter than the column count, the
		// remaining columns keep their widths, and extra entries are ignored.
		for(int col = 0; col < columnModel.getColumnCount(); col++) {
			if	(col < width.length) {
				columnModel.getColumn(col).setPreferredWidth(width[col]);
				columnModel.getColumn(col).setWidth(width[col]);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#setReorderingAllowed(boolean)
	 */
	@Override
	public void setReorderingAllowed(boolean allowed) {
		JTableHeader header = table.getTableHeader();
		header.setReorderingAllowed(allowed);
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#setLocale(java.util.Properties)
	 */
	@Override
	public void setLocale(final Properties props) {
		// A null Properties leaves captions and columns untouched.
		if	(props == null) return;
		
		GridModel gridModel = (GridModel)table.getModel();
		for(int i = 0; i < colNames.length; i++) {
			// Only keys present in props change their caption: for example, with keys
			// {"name","qty"} and props holding only name=Name, column 0 shows "Name" and column 1
			// keeps its caption.
			if(props.containsKey(colNames[i])) {
				gridModel.setColumnCaption(i, props.getProperty(colNames[i]));
			}
		}
		TableColumnModel columnModel = table.getColumnModel();
		// The structure change rebuilds the table's columns and loses their widths and cell
		// editors, so both are saved first and reapplied afterwards, the editors by model index.
		int[] width = new int[columnModel.getColumnCount()];
		TableCellEditor[] editor = new TableCellEditor[columnModel.getColumnCount()];
		
		for(int col = 0; col < columnModel.getColumnCount(); col++) {
			width[col] = columnModel.getColumn(col).getWidth();
			editor[columnModel.getColumn(col).getModelIndex()] = columnModel.getColumn(col).getCellEditor();
		}
		
		// The table rebuilds its columns from the model, so the header picks up the new captions.
		gridModel.fireTableStructureChanged();
		setColumnsWidth(width);
		// After the rebuild the columns follow model order, so view index col matches the model
		// index under which each editor was saved.
		for(int col = 0; col < editor.length; col++) {
			columnModel.getColumn(col).setCellEditor(editor[col]);
		}
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#setColumnsAlign(java.lang.Integer[])
	 */
	@Override
	public void setColumnsAlign(final Integer[] align) {
		((GridModel)table.getModel()).setColumnsAlign(align);
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#delRecord(int)
	 */
	@Override
	public void delRecord(int row) {
		// The row index is a model index; removing it shifts every later row up by one.
		GridModel gridModel = (GridModel)table.getModel();
		gridModel.getTableData().remove(row);
		updateData();
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#delRecords(int[])
	 */
	@Override
	public void delRecords(final int[] rows) {
		GridModel gridModel = (GridModel)table.getModel();
		// Removing from the highest position down keeps the lower indexes valid: for rows {1,3},
		// row 3 goes first and then row 1, whereas removing row 1 first would turn the old row 4
		// into row 3. This assumes rows is sorted in ascending order.
		for(int i = (rows.length - 1); i >= 0; i--) {
			gridModel.getTableData().remove(rows[i]);
		}
		updateData();
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#setCellNotEditable(int, int)
	 */
	@Override
	public void setCellNotEditable(final int row, final int column) {
		model.setCellNotEditable(row, column);
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#addCheckBoxEditor(int)
	 */
	@Override
	public void addCheckBoxEditor(final int column) {
		// A model holds only one check box column, so once one is registered later calls do
		// nothing; the column class must be Boolean, compared by canonical name.
		if	(model.getCheckBoxEditorColumn() < 0) {
			Class<?> cls = model.getColumnClass(column);
			if	(cls.getCanonicalName().equalsIgnoreCase(Boolean.class.getCanonicalName())) {
				// The CheckBoxCellEditor constructor already installs itself on the column and
				// marks it editable.
				CheckBoxCellEditor cbce = new CheckBoxCellEditor(this, column);
				BooleanListener bl = new BooleanListener(this, column);
				table.getColumnModel().getColumn(column).setCellEditor(cbce);
				model.setColumnEditable(column);
				table.getModel().addTableModelListener(bl);
				// Registering the column with the model lets getCheckedRows find it and ties the
				// model to this grid.
				model.setCheckBoxEditorColumn(this, column);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#addStringEditor(int)
	 */
	@Override
	public void addStringEditor(final int column) {
			// Like the other add*Editor methods, this does nothing unless the column class
			// matches, so calling it on a column of another type has no effect; each successful
			// call adds one more model listener.
			Class<?> cls = model.getColumnClass(column);
			if	(cls.getCanonicalName().equalsIgnoreCase(String.class.getCanonicalName())) {
				DefaultCellEditor editor = new DefaultCellEditor(new JTextField());
				StringModelListener listener = new StringModelListener(this, column);
				table.getColumnModel().getColumn(column).setCellEditor(editor);
				table.getModel().addTableModelListener(listener);
				model.setColumnEditable(column);
			}
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#addLongEditor(int)
	 */
	@Override
	public void addLongEditor(final int column) {
		Class<?> cls = model.getColumnClass(column);
		if	(cls.getCanonicalName().equalsIgnoreCase(Long.class.getCanonicalName())) {
			// The editor wraps a LongField, and LongModelListener copies each edit from it back
			// into the row vector.
			LongField field = new LongField();
			DefaultCellEditor editor = new DefaultCellEditor(field);
			LongModelListener listener = new LongModelListener(this, column);
			table.getColumnModel().getColumn(column).setCellEditor(editor);
			table.getModel().addTableModelListener(listener);
			model.setColumnEditable(column);
		}
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#addIntegerEditor(int)
	 */
	@Override
	public void addIntegerEditor(final int column) {
		Class<?> cls = model.getColumnClass(column);
		if	(cls.getCanonicalName().equalsIgnoreCase(Integer.class.getCanonicalName())) {
			// The editor wraps an IntegerField, and IntegerModelListener copies each edit from it
			// back into the row vector.
			IntegerField field = new IntegerField();
			DefaultCellEditor editor = new DefaultCellEditor(field);
			IntegerModelListener listener = new IntegerModelListener(this, column);
			table.getColumnModel().getColumn(column).setCellEditor(editor);
			table.getModel().addTableModelListener(listener);
			model.setColumnEditable(column);
		}
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#addDoubleEditor(int)
	 */
	@Override
	public void addDoubleEditor(final int column) {
		Class<?> cls = model.getColumnClass(column);
		if	(cls.getCanonicalName().equalsIgnoreCase(Double.class.getCanonicalName())) {
			// The editor wraps a DoubleField, and DoubleModelListener parses the edited text and
			// stores the number in the row vector.
			DoubleField field = new DoubleField();
			DefaultCellEditor editor = new DefaultCellEditor(field);
			DoubleModelListener listener = new DoubleModelListener(this, column);
			table.getColumnModel().getColumn(column).setCellEditor(editor);
			table.getModel().addTableModelListener(listener);
			model.setColumnEditable(column);
		}
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#addComboBoxIntEditor(int, java.lang.Integer[])
	 */
	@Override
	public void addComboBoxIntEditor(final int column, final Integer[] data) {
		Class<?> cls = model.getColumnClass(column);
		if	(cls.getCanonicalName().equalsIgnoreCase(Integer.class.getCanonicalName())) {
			// The combo box lists the given values in array order, and ComboBoxIntListener copies
			// the chosen value into the row vector.
			JComboBox<Integer> combo = new JComboBox<Integer>(data);
			DefaultCellEditor editor = new DefaultCellEditor(combo);
			ComboBoxIntListener listener = new ComboBoxIntListener(this, column);
			table.getColumnModel().getColumn(column).setCellEditor(editor);
			table.getModel().addTableModelListener(listener);
			model.setColumnEditable(column);
		}
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#addComboBoxStringEditor(int, java.lang.String[])
	 */
	@Override
	public void addComboBoxStringEditor(final int column, final String[] data) {
		Class<?> cls = model.getColumnClass(column);
		if	(cls.getCanonicalName().equalsIgnoreCase(String.class.getCanonicalName())) {
			// The combo box lists the given strings in array order, and ComboBoxStringListener
			// copies the chosen value into the row vector.
			JComboBox<String> combo = new JComboBox<String>(data);
			DefaultCellEditor editor = new DefaultCellEditor(combo);
			ComboBoxStringListener listener = new ComboBoxStringListener(this, column);
			table.getColumnModel().getColumn(column).setCellEditor(editor);
			table.getModel().addTableModelListener(listener);
			model.setColumnEditable(column);
		}
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#addCheckBoxEditor(org.weldero.widgets.grid.ICheckBoxCallback, int)
	 */
	@Override
	public void addCheckBoxEditor(final ICheckBoxCallback cbCallback, final int column) {
		// The callback is stored even when addCheckBoxEditor then does nothing because of the
		// column's class or an existing check box column, so it replaces any earlier callback.
		this.cbCallback = cbCallback;
		addCheckBoxEditor(column);
	}
	
	
	/**
	 * Passes a check box click on the given row to the registered callback.
	 * @param row clicked row
	 */
	public void onGridCheckBoxClick(int row) {
		// Negative rows, such as a header-row index, and clicks made while no callback is set are
		// ignored.
		if	(cbCallback != null && row >= 0)
			cbCallback.onGridCheckBoxClick(row);
	}
	
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#getCheckedRows()
	 */
	@Override
	public int[] getCheckedRows() {
		// An empty array is returned when no check box column is registered.
		int[] rows = new int[0];
		int cbed = model.getCheckBoxEditorColumn();
		if	(cbed >= 0) {
			List<Integer> list = new ArrayList<Integer>();
			
			for(int i = 0; i < getTable().getRowCount(); i++) {
				// Every cell in the check box column must hold a non-null Boolean, or the cast and
				// unboxing throw; for example, values {true, false, true} give {0, 2}.
				Object bool = getTable().getModel().getValueAt(i, cbed);
				if	(((Boolean)bool).booleanValue() == true) {
						list.add(i);
				}
			}
			rows = new int[list.size()];
			for(int i = 0; i < list.size(); i++) {
				rows[i] = list.get(i);
			}
		}
		return rows;
	}
	
	/* (non-Javadoc)
	 * @see org.weldero.widgets.grid.IGrid#removeColumnEditor(int)
	 */
	@Override
	public void removeColumnEditor(int column) {
		// Only the model's editable setting changes; the cell editor and the listener installed
		// for the column stay registered.
		model.disableEditableColumn(column);
	}
	
}
