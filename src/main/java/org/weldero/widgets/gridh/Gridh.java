/*
 * Wraps a JTable over a GridhModel inside a panel and gives callers row operations (add, insert,
 * update, delete), per-type renderers and editors, column widths, localized captions and grouped
 * headers. Row operations change the model's vector of rows directly and then fire a data-changed
 * event so the table redraws. Each typed editor pairs a Swing cell editor with a model listener
 * that writes the edited value back into the row vector, and marks the column editable in the
 * model. The checkbox column is routed through the model back to this grid, which passes clicks on
 * to an optional callback.
 */
package org.weldero.widgets.gridh;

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
 * JTable kind of swing component.
 * wrapper for swing JTable class with additional methods like
 * add string and number editors, addCheckBoxColumn,
 * retrieve checked rows for checkbox column
 * etc...
 * 
 * @see org.weldero.widgets.gridh.GridhModel
 * @see org.weldero.widgets.common.HeaderRenderer
 */
public class Gridh extends JPanel implements IGridh {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Shared with the JTable; every row operation reads and writes this model's row vector.
	 */
	private GridhModel model = null;
	/**
	 * Property keys for setLocale, indexed like the model columns; set only by the three-argument
	 * constructors, so they can differ from the captions shown.
	 */
	private String [] colNames = null;
	private JTable table = null;
	/**
	 * Receives checkbox clicks forwarded by onGridCheckBoxClick; while null, clicks are ignored.
	 */
	private ICheckBoxCallback cbCallback = null;
	/**
	 * Row height in pixels applied to the table.
	 */
	private final int ROW_height = 19;
	
	
	/**
	 * Builds the table over the given model but does not add it to the panel; only the
	 * three-argument constructor wraps it in a scroll pane.
	 */
	public Gridh(GridhModel grd_model) {
		setLayout(new BorderLayout());
		model = grd_model;
		// JTable calls createDefaultTableHeader during its own construction, after columnModel is
		// set, so the header is a GroupableTableHeader from the start; newColumnGroup and
		// headerUpdate rely on that when they cast it.
		table = new JTable(model) {
			private static final long serialVersionUID = 1L;

			@Override
			protected JTableHeader createDefaultTableHeader() {
				return new GroupableTableHeader(columnModel);
			}
		};
		// Dragging a column edge resizes only its right-hand neighbour, so the total width stays
		// fixed.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);		
		table.setRowHeight(ROW_height);
		table.getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		table.setFillsViewportHeight(true);
		// Renderers are picked by the class the model reports for each column, so a column typed
		// Double is drawn by DoubleRenderer.
		setDefaultRenderer();		
	}
	
	
	public Gridh(Class<?>[] classes, String[] colNames) {
		// The column names double as the initial captions.
		this(classes, colNames, colNames);
	}


	/**
	 * colNames are the keys setLocale looks up, while columnsCaption is what the header first
	 * shows; the model gets one column per caption.
	 */
	public Gridh(Class<?>[] classes, String[] colNames, String[] columnsCaption) {
		this(new GridhModel(classes, columnsCaption));
		this.colNames = colNames;
		table.setFillsViewportHeight(true);
		add(new JScrollPane(table), BorderLayout.CENTER);
	}


	@Override
	public GridhModel getGridModel() {
		return this.model;
	}


	@Override
	public JPanel asWidget() {
		return this;
	}
	
	
	@Override
	public JTable getTable() {
		return this.table;
	}
	
	
	@Override
	public void setGridName(String name) {
		table.setName(name);
	}
	
	
	@Override
	public String getGridName() {
		return table.getName();
	}
	

	private void setDefaultRenderer() {
		table.setDefaultRenderer(String.class, new StringRenderer());
		table.setDefaultRenderer(Float.class, new FloatRenderer());
		table.setDefaultRenderer(Double.class, new DoubleRenderer());

		table.setDefaultRenderer(Integer.class, new IntegerRenderer());
		table.setDefaultRenderer(Long.class, new LongRenderer());

		table.setDefaultRenderer(Date.class, new DateRenderer());
		table.setDefaultRenderer(Time.class, new TimeRenderer());
		table.setDefaultRenderer(Timestamp.class, new TimestampRenderer());
	}
	
	
	@Override
	public void setDefaultRenderer(Class<?> clazz, TableCellRenderer renderer) {
		table.setDefaultRenderer(clazz, renderer);
	}
	

	/**
	 * Copies each array row into a new vector; rows may differ in length, and an empty array gives
	 * an empty data vector.
	 */
	private Vector<Vector<Object>> array2Vector(Object[][] data) {
		Vector<Vector<Object>> vdata = new Vector<Vector<Object>>();

		for (int i = 0; i < data.length; i++) {
			Vector<Object> record = new Vector<Object>();

			for (int j = 0; j < data[i].length; j++) {
				record.add(data[i][j]);
			}
			vdata.add(record);
		}
		return vdata;
	}

	
	@Override
	public void drawTableHeaderRaised() {
		// Column order is fixed here, undoing any earlier setReorderingAllowed(true).
		JTableHeader header = table.getTableHeader();
		
		header.setReorderingAllowed(false);
		header.setResizingAllowed(true);
		header.setDefaultRenderer(new HeaderRenderer());
		
		header.repaint();
	}

	
	private void updateData() {
		// A data-changed event makes the table redraw all rows; its column is ALL_COLUMNS, so the
		// per-column edit listeners skip it.
		GridhModel gridhModel = (GridhModel) table.getModel();
		gridhModel.fireTableDataChanged();
	}
	

	@Override
	public void addRecords(Object[][] data) {
		// Replaces rather than appends: the model's row vector becomes a fresh copy of data, and
		// the previous vector is left untouched.
		Vector<Vector<Object>> vdata = array2Vector(data);
		model.setTableData(vdata);
		
		updateData();
	}
	

	@Override
	public void addRecords(Vector<Vector<Object>> data) {
        // The old vector is emptied in place before the swap, unless it is the one passed back.
        if ((model.getTableData() != null) && (!model.getTableData().isEmpty()) && (model.getTableData() != data)) {
        	model.getTableData().clear();
        }
        
		// The caller's vector becomes the model's storage itself, so later changes the caller
		// makes to it show up after the next data-changed event.
		model.setTableData(data);
		updateData();
	}
	

	@Override
	public void addRecord(int idx, Object[] record) {
		// Inserts before row idx and shifts later rows down; idx must lie between 0 and the row
		// count, otherwise Vector throws ArrayIndexOutOfBoundsException.
		GridhModel tableModel = (GridhModel) table.getModel();
		Vector<Object> data = new Vector<Object>();
		
		for (int i = 0; i < record.length; i++) {
			data.add(record[i]);	
		}
		tableModel.getTableData().add(idx, data); // add record by index
		updateData();
	}
	

	@Override
    public void addRecord(Object[] record) {
		GridhModel tableModel = (GridhModel) table.getModel();
		Vector<Object> data = new Vector<Object>();
		
		for (int i = 0; i < record.length; i++) {
			data.add(record[i]);
		}
		tableModel.getTableData().add(data);
		updateData();
	}
	
	
	@Override
	public void updateRecord(int idx, Object[] record) {
		GridhModel tableModel = (GridhModel) table.getModel();
		// Overwrites the existing row vector in place, one cell per existing entry, so record
		// needs at least as many entries as the row and any extra entries are ignored.
		Vector<Object> data = tableModel.getTableData().get(idx);
		
		for (int i=0; i < data.size(); i++) {
			data.set(i, record[i]);
		}
		updateData();
	}
	
	
	@Override
	public void setColumnsWidth(int[] width) {
		// Widths are applied in view order; columns beyond width.length keep their width, and
		// surplus widths are ignored.
		TableColumnModel columnModel = table.getColumnModel();
		
		for(int col=0; col < columnModel.getColumnCount(); col++) {
			if (col < width.length) {
				columnModel.getColumn(col).setPreferredWidth(width[col]);
				columnModel.getColumn(col).setWidth(width[col]);
			}
		}
	}
	
	
	@Override
	public int[] getColumnsWidth() {
		// Reads widths in current view order, so after a column drag the array follows the
		// on-screen order, not the model's.
		TableColumnModel columnModel = table.getColumnModel();
		int [] width = new int[columnModel.getColumnCount()];
		
		for(int col=0; col < columnModel.getColumnCount(); col++) {
			width[col] = columnModel.getColumn(col).getWidth();
		}
		
		return width;
	}
	

	@Override
	public void setReorderingAllowed(boolean allowed) {
		JTableHeader header = table.getTableHeader();
		header.setReorderingAllowed(allowed);
	}
	
	
	@Override
	public void setLocale(Properties props) {
		// A property whose key equals colNames[i] replaces the caption of column i, and columns
		// without a key keep theirs. The structure-changed event makes JTable rebuild its columns
		// from the model, which drops editors, widths and group membership set on the old columns,
		// so call this before those setup calls.
		if (props == null) return;
		
		GridhModel gridhModel = (GridhModel) table.getModel();
		for (int i = 0; i < colNames.length; i++) {
			
			if (props.containsKey(colNames[i])) {
				gridhModel.setColumnCaption(i, props.getProperty(colNames[i]));
			}
		}
		gridhModel.fireTableStructureChanged();
	}
	
	
	@Override
	public void setColumnsAlign(Integer[] align) {
		((GridhModel) table.getModel()).setColumnsAlign(align);
	}
	
	
	@Override
	public void delRecord(int row) {
		// row is an index into the model's row vector.
		GridhModel gridhModel = (GridhModel) table.getModel();
		gridhModel.getTableData().remove(row);
		updateData();
	}
	
	
	@Override
	public void delRecords(int[] rows) {
		GridhModel gridhModel = (GridhModel) table.getModel();
		// Walking from the last entry back keeps earlier indices valid when rows is ascending: for
		// {1, 3}, row 3 is removed first and then row 1, so both match the rows they named before
		// the call.
		for (int i = rows.length - 1; i >= 0; i--) {
			gridhModel.getTableData().remove(rows[i]);
		}
		updateData();
	}
	
	
	@Override
	public void addCheckBoxEditor(int column) {
		// Only one checkbox column is allowed: once the model holds a column (it starts at -1),
		// later calls do nothing. The column class must be Boolean, compared by canonical name
		// ignoring case. Registering the grid in the model lets the model route clicks back to
		// onGridCheckBoxClick.
		if (model.getCheckBoxEditorColumn() < 0) {
			Class<?> cls = model.getColumnClass(column);
			if (cls.getCanonicalName().equalsIgnoreCase(Boolean.class.getCanonicalName())) {
				CheckBoxCellEditor cbce = new CheckBoxCellEditor(this, column);
				BooleanListener bl = new BooleanListener(this, column);
				table.getColumnModel().getColumn(column).setCellEditor(cbce);
				model.setColumnEditable(column);
				table.getModel().addTableModelListener(bl);
				model.setCheckBoxEditorColumn(this, column);
			}			
		}
	}
	
	
	@Override
	public void addStringEditor(int column) {
		// Each typed editor method follows the same steps: check the model's column class, install
		// a DefaultCellEditor on the view column, add a listener that writes the edited value back
		// into the row vector, and mark the column editable. A class mismatch changes nothing, and
		// a second call on the same column adds a second listener.
		Class<?> cls = model.getColumnClass(column);
		if (cls.getCanonicalName().equalsIgnoreCase(String.class.getCanonicalName())) {
			DefaultCellEditor editor = new DefaultCellEditor(new JTextField());
			StringModelListener listener = new StringModelListener(this, column);
			table.getColumnModel().getColumn(column).setCellEditor(editor);
			table.getModel().addTableModelListener(listener);
			model.setColumnEditable(column);
		}
	}
	
	
	@Override
	public void addLongEditor(int column) {
		// LongModelListener parses the editor's text with Long.valueOf and stores the resulting
		// Long.
		Class<?> cls = model.getColumnClass(column);
		if (cls.getCanonicalName().equalsIgnoreCase(Long.class.getCanonicalName())) {
			LongField field = new LongField();
			DefaultCellEditor editor = new DefaultCellEditor(field);
			LongModelListener listener = new LongModelListener(this, column);
			table.getColumnModel().getColumn(column).setCellEditor(editor);
			table.getModel().addTableModelListener(listener);
			model.setColumnEditable(column);
		}
	}
	
	
	@Override
	public void addIntegerEditor(int column) {
		// IntegerModelListener parses the editor's text with Integer.valueOf; text that fails to
		// parse leaves the stored value as it was.
		Class<?> cls = model.getColumnClass(column);
		if (cls.getCanonicalName().equalsIgnoreCase(Integer.class.getCanonicalName())) {
			IntegerField field = new IntegerField();
			DefaultCellEditor editor = new DefaultCellEditor(field);
			IntegerModelListener listener = new IntegerModelListener(this, column);
			table.getColumnModel().getColumn(column).setCellEditor(editor);
			table.getModel().addTableModelListener(listener);
			model.setColumnEditable(column);
		}
	}
	
	
	@Override
	public void addDoubleEditor(int column) {
		// Applies to Double columns only; the edit is written back by DoubleModelListener.
		Class<?> cls = model.getColumnClass(column);
		if (cls.getCanonicalName().equalsIgnoreCase(Double.class.getCanonicalName())) {
			DoubleField field = new DoubleField();
			DefaultCellEditor editor = new DefaultCellEditor(field);
			DoubleModelListener listener = new DoubleModelListener(this, column);
			table.getColumnModel().getColumn(column).setCellEditor(editor);
			table.getModel().addTableModelListener(listener);
			model.setColumnEditable(column);
		}
	}
	
	
	@Override
	public void addComboBoxIntEditor(int column, Integer[] data) {
		// The combo lists data in array order; ComboBoxIntListener writes the chosen value back.
		Class<?> cls = model.getColumnClass(column);
		if (cls.getCanonicalName().equalsIgnoreCase(Integer.class.getCanonicalName())) {
			JComboBox<Integer> combo = new JComboBox<Integer>(data);
			DefaultCellEditor editor = new DefaultCellEditor(combo);
			ComboBoxIntListener listener = new ComboBoxIntListener(this, column);
			table.getColumnModel().getColumn(column).setCellEditor(editor);
			table.getModel().addTableModelListener(listener);
			model.setColumnEditable(column);
		}
	}


	@Override
	public void addComboBoxStringEditor(int column, String[] data) {
		// Same steps as the integer combo, for String columns, with ComboBoxStringListener writing
		// the choice back.
		Class<?> cls = model.getColumnClass(column);
		if (cls.getCanonicalName().equalsIgnoreCase(String.class.getCanonicalName())) {
			JComboBox<String> combo = new JComboBox<String>(data);
			DefaultCellEditor editor = new DefaultCellEditor(combo);
			ComboBoxStringListener listener = new ComboBoxStringListener(this, column);
			table.getColumnModel().getColumn(column).setCellEditor(editor);
			table.getModel().addTableModelListener(listener);
			model.setColumnEditable(column);
		}
	}
	
		
	@Override
	public void addCheckBoxEditor(ICheckBoxCallback cbCallback, int column) {
		// The callback is stored before the column check, so it replaces any earlier callback even
		// when no checkbox editor is added.
		this.cbCallback = cbCallback;
		this.addCheckBoxEditor(column);
	}
	
	
	/**
	 * Reached from GridhModel.onGridCheckBoxClick for the registered checkbox column; a negative
	 * row or a missing callback is ignored.
	 */
	public void onGridCheckBoxClick(int row) {
		if ((cbCallback != null) && (row >= 0)) {
			cbCallback.onGridCheckBoxClick(row);
		}
	}


	@Override
	public int[] getCheckedRows() {
		int[] rows = {};
		int cbed = model.getCheckBoxEditorColumn();
		if (cbed >= 0) {
			List<Integer> list = new ArrayList<Integer>();
			for (int i = 0; i < this.getTable().getRowCount(); i++) {
				Object bool = this.getTable().getModel().getValueAt(i, cbed);
				if (((Boolean)bool).booleanValue()) {
		    		list.add(i);
		    	}
		    }
			rows = new int[list.size()];
			for (int i = 0; i < list.size(); i++) {
				rows[i] = list.get(i);
			}
		}
		return rows;
	}
	

	@Override
	public ColumnGroup newColumnGroup(String colname, String colcaption, int[] columns) {
		ColumnGroup cgroup = null;
		
		if (columns != null) {
			if (columns.length > 0) {
				TableColumnModel cm = table.getColumnModel();
				cgroup = new ColumnGroup(colname, colcaption);
				for (int i = 0; i < columns.length; i++) {
					cgroup.add(cm.getColumn(columns[i]));
				}
			}
		}
		return cgroup;
	}
	

	@Override
	public void addColumnGroup(ColumnGroup parent, ColumnGroup[] children) {
		if ((children != null) && (children.length > 0)) {
			for (int i = 0; i < children.length; i++) {
				parent.add(children[i]);
			}
		}
	}
	
	
	@Override
	public void newColumnGroup(ColumnGroup[] children) {
		if ((children != null) && (children.length > 0)) {		
			GroupableTableHeader header = (GroupableTableHeader) table.getTableHeader();			
			for (int i = 0; i < children.length; i++) {
				header.addColumnGroup(children[i]);
			}
		}
	}
	
	
	@Override
	public void headerUpdate() {
		GroupableTableHeader header = (GroupableTableHeader) table.getTableHeader();
		header.setReorderingAllowed(false);
		header.setResizingAllowed(true); 
		header.setDefaultRenderer(new HeaderRenderer());		

		// now updates the UI
		header.repaint();
	}
	
}
