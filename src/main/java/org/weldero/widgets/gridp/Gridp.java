/*
 * Builds a Swing panel that shows a read-only, single-selection JTable over a GridpModel in a
 * scroll pane, with a Paginator toolbar docked below it. The public constructors create the table,
 * a Paginator wired to the caller's IPaginator callbacks, and one PaginatorConfig that the grid
 * and the toolbar both read and update. Row operations change the model's row vectors, adjust the
 * record and page counts in that config through correctPages, and then fire a data change so the
 * table repaints. Column keys in colNames are kept apart from the displayed captions, so
 * setLocale(Properties) can swap captions by key.
 */
package org.weldero.widgets.gridp;

import java.awt.BorderLayout;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import org.weldero.widgets.common.HeaderRenderer;
import org.weldero.widgets.renderers.DateRenderer;
import org.weldero.widgets.renderers.DoubleRenderer;
import org.weldero.widgets.renderers.FloatRenderer;
import org.weldero.widgets.renderers.IntegerRenderer;
import org.weldero.widgets.renderers.LongRenderer;
import org.weldero.widgets.renderers.StringRenderer;
import org.weldero.widgets.renderers.TimeRenderer;
import org.weldero.widgets.renderers.TimestampRenderer;

/**
 * jGridp.<br>
 * Simple report via JTable with paginated,
 * column captions,
 * default renderers,
 * align,
 * localization.
 */
public class Gridp extends JPanel implements IGridp {
	private static final long serialVersionUID = 1L;
	
	private GridpModel model = null;
	private String[] colNames = null;
	private JTable table = null;
	private Paginator paginator = null;
	private PaginatorConfig pageconf = null;
	
	/**
	 * Fixed row height in pixels, applied to every table built here.
	 */
	private final int ROW_height = 19;
	/**
	 * Records per page put into each new PaginatorConfig; correctPages divides by it.
	 */
	private final int RECORDS_ON_PAGE = 10;
	
	/**
	 * Shared setup for the public constructors. A null model leaves the table with no columns
	 * until setModel is called; otherwise the model field and the table share the given model.
	 */
	private Gridp(GridpModel grd_model) {
		this.setLayout(new BorderLayout());
		if(grd_model == null){
			table = new JTable();
		} else {
			model = grd_model;
			table = new JTable(grd_model);
		}
		table.setRowHeight(ROW_height);
		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setFillsViewportHeight(true);
	}
	/**
	 * Gives the table and the toolbar the same component name; paginator must already exist, and
	 * each public constructor creates it before returning.
	 */
	public void setGridName(String name){
		table.setName(name);
		paginator.setName(name);
	}
	public String getGridName(){
		return table.getName();
	}
	
	/**
	 * For grids whose columns come later through setModel. Until then colNames is null, so
	 * setLocale with non-null properties needs setModel to run first.
	 */
	public Gridp(IPaginator parent){
		// make empty model without columns structure
		this((GridpModel) null);
		// resizing a column adjusts the next one
		table.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
		// paginator commands
		paginator = new Paginator(parent);
		// alignment
		this.add(new JScrollPane(table), BorderLayout.CENTER);
		this.add(paginator, BorderLayout.SOUTH);
		// create paginator configuration
		createPaginatorConfig();
	}
	
	public Gridp(IPaginator parent, Class<?>[] classes, String[] columnsCaption) {
		this(new GridpModel(classes, columnsCaption));
		// The table is built again here, so the renderers and row settings below belong to the
		// instance placed in the scroll pane; the settings made by the private constructor went to
		// the earlier table.
		table = new JTable(model);
		// default columns type renderers
		table.setDefaultRenderer(String.class, new StringRenderer());
		table.setDefaultRenderer(Float.class, new FloatRenderer());
		table.setDefaultRenderer(Double.class, new DoubleRenderer());
		table.setDefaultRenderer(Integer.class, new IntegerRenderer());
		table.setDefaultRenderer(Long.class, new LongRenderer());
		table.setDefaultRenderer(Date.class, new DateRenderer());
		table.setDefaultRenderer(Time.class, new TimeRenderer());
		table.setDefaultRenderer(Timestamp.class, new TimestampRenderer());
		table.setRowHeight(ROW_height);
		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		// paginator commands
		paginator = new Paginator(parent);
		
		// alignment
		this.add(new JScrollPane(table), BorderLayout.CENTER);
		this.add(paginator, BorderLayout.SOUTH);

		// create paginator configuration and set model
		createPaginatorConfig();
		// the captions double as the keys of setLocale(Properties) until colNames are given
		this.colNames = columnsCaption;
	}

	public Gridp(IPaginator parent, Class<?>[] classes, String[] colNames, String[] columnsCaption) {
		this(parent, classes, columnsCaption);
		// colNames are the property keys used by setLocale(Properties) and returned by
		// getColumnName.
		this.colNames = colNames;
	}
	
	public PaginatorConfig getPaginatorConfig(){
		return pageconf;
	}

	/**
	 * creates paginator configuration and set default values,
	 * it needs while reset all values for new data. 
	 */
	private void createPaginatorConfig(){
		// A fresh config starts empty: no records, one page, page 1. Once setConfig applies it,
		// the toolbar shows an enabled page field reading 1 and the empty summary.
		pageconf = new PaginatorConfig(this);
		pageconf.setRecords_max(0);
		pageconf.setPages(1);
		pageconf.setPage(1);
		pageconf.setPage_records(RECORDS_ON_PAGE);
	
		paginator.setConfig(pageconf);
	}
	
	@Override
	public void setModel(Class<?>[] classes, String[] columns){
		// the captions double as the keys, as in the constructor without colNames
		this.colNames = columns;
		// The field and the table's model are replaced together, so they stay the same object; no
		// rows carry over, since the new model starts with an empty row vector.
		model = new GridpModel(classes, columns);
		table.setModel(model);
	}
	@Override
	public void setModel(Class<?>[] classes, String[] colNames, String[] columns){
		this.colNames = colNames;
		model = new GridpModel(classes, columns);
		table.setModel(model);
	}
	@Override
	public String getColumnName(int column) {
		// Returns the key, not the displayed caption; this throws if colNames is null or the index
		// lies beyond it.
		return colNames[column];
	}
	@Override
	public void drawTableHeaderRaised(){
		JTableHeader header = table.getTableHeader();
		header.setReorderingAllowed(false);
		header.setResizingAllowed(true);
		header.setDefaultRenderer(new HeaderRenderer());
		header.repaint();
	}
	
	/**
	 * Copies each row into its own Vector; rows may differ in length, and the outer array must not
	 * be null.
	 */
	private Vector<Vector<Object>> array2Vector(Object[][] data){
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
	private void updateData(){
		// Fires on the table's current model, which after any constructor with columns or after
		// setModel is the same object as the model field.
		GridpModel gridpModel = (GridpModel)table.getModel();
		gridpModel.fireTableDataChanged();
	}
	@Override
	public void addRecords(Object[][] data){
		// Replaces the row set without touching records_max. Re-applying pageconf only refreshes
		// the page field and summary, so the caller must set the counts in getPaginatorConfig for
		// the summary to match.
		Vector<Vector<Object>> vdata = array2Vector(data);
		model.setTableData(vdata);
		paginator.setConfig(pageconf);
		updateData();
	}
	@Override
	public void addRecords(Vector<Vector<Object>> data){
		// When a different vector is passed, the old one is emptied before the swap, so anyone
		// still holding it sees no rows. Passing the current vector back skips the clear, which
		// would otherwise wipe the new data as well.
		if (model.getTableData() != data) {
			model.getTableData().clear();
		}
		model.setTableData(data);
		paginator.setConfig(pageconf);
		updateData();
	}
	@Override
	public void addRecord(int idx, Object[] record){
		GridpModel tableModel = (GridpModel)table.getModel();
		
		Vector<Object> data = new Vector<Object>();
		for (int i = 0; i < record.length; i++) {
			data.add(record[i]);
		}
		// Vector.add shifts later rows down. idx must lie from 0 to the row count, or it throws
		// before any counts change.
		tableModel.getTableData().add(idx, data);
		correctPages(1);

		updateData();
	}
	@Override
	public void addRecord(Object[] record){
		GridpModel tableModel = (GridpModel)table.getModel();
		
		Vector<Object> data = new Vector<Object>();
		for (int i = 0; i < record.length; i++) {
			data.add(record[i]);
		}
		tableModel.getTableData().add(data);
		correctPages(1);
		
		updateData();
	}
	@Override
	public void updateRecord(int idx, Object[] record){
		GridpModel tableModel = (GridpModel)table.getModel();
		
		// Overwrites the existing row in place, cell by cell. The record must have at least as
		// many values as the row; extra values are ignored, and the counts stay unchanged.
		Vector<Object> data = tableModel.getTableData().get(idx);
		for (int i = 0; i < data.size(); i++) {
			data.set(i, record[i]);
		}
		updateData();
	}
	@Override
	public void setColumnsWidth(int[] width){
		TableColumnModel columnModel = table.getColumnModel();
		// Widths beyond the column count are ignored, and columns beyond the array keep their
		// width. setWidth is set along with the preferred width so the change shows at once.
		for (int col = 0; col < columnModel.getColumnCount(); col++) {
			if (col<width.length) {
				columnModel.getColumn(col).setPreferredWidth(width[col]);
				columnModel.getColumn(col).setWidth(width[col]);
			}
		}
	}
	@Override
	public void setReorderingAllowed(boolean allowed){
		JTableHeader header = table.getTableHeader();
		header.setReorderingAllowed(allowed);
	}
	@Override
	public void setDefaultRenderer(Class<?> clazz, TableCellRenderer renderer){
		table.setDefaultRenderer(clazz, renderer);
	}
	
	@Override
	public JTable getTable() { return table; }
	@Override
	public JPanel asWidget(){ return this; }
	
	@Override
	public void setLocale(final Locale locale, final Properties props) {
		// Properties are applied even when locale is null. The panel's own component locale is not
		// changed; only the paginator reloads its texts.
		if(locale!=null && paginator!=null) {
			paginator.setLocale(locale);	
		}
		setLocale(props);
	}
	@Override
	public void setLocale(final Locale locale) {
		setLocale(locale, null);
	}
	@Override
	public void setLocale(final Properties props) {
		if(props==null)
			return;
		GridpModel gridpModel = (GridpModel)table.getModel();
		// Captions are replaced only for keys found in props; the others keep their text.
		for (int i = 0; i < colNames.length; i++) {
			if (props.containsKey(colNames[i])) {
				gridpModel.setColumnCaption(i, props.getProperty(colNames[i]));
			}
		}
		TableColumnModel columnModel = table.getColumnModel();
		// Widths are saved first because the structure change lets the table rebuild its columns
		// at default widths; they are restored right after.
		final int[] width = new int[columnModel.getColumnCount()];
		for (int col = 0; col < columnModel.getColumnCount(); col++) {
			width[col] = columnModel.getColumn(col).getWidth();
		}
		gridpModel.fireTableStructureChanged();
		setColumnsWidth(width);
	}
	@Override
	public void setColumnsAlign(Integer[] align){
		((GridpModel)table.getModel()).setColumnsAlign(align);
	}
	/**
	 * Changes records_max by records and recomputes pages as a ceiling division. For example, 25
	 * records at 10 per page give 25/10 = 2 with remainder 5, so 3 pages. The current page is
	 * changed only when pages drops to 0, and then it becomes 0. The summary label is refreshed,
	 * but the page field is not.
	 */
	private void correctPages(int records){
		PaginatorConfig pconf = paginator.getConfig();
		pconf.setRecords_max(pconf.getRecords_max() + records);
		int pages = pconf.getRecords_max() / pconf.getPage_records();
		if (pconf.getRecords_max() % pconf.getPage_records() > 0) {
			pages++;
		}
		pconf.setPages(pages);
		if (pages == 0){
			pconf.setPage(pages);
		}
		paginator.setText();
	}
	@Override
	public void delRecord(int row){
		GridpModel gridpModel = (GridpModel)table.getModel();
		gridpModel.getTableData().remove(row);
		correctPages(-1);
		updateData();
	}
	@Override
	public void delRecords(int[] rows){
		GridpModel gridpModel = (GridpModel)table.getModel();
		// Removes from the last entry back so that earlier removals don't shift rows still waiting
		// to go. With rows {1, 3}, row 3 goes first and then row 1. This holds only when rows is
		// in ascending order.
		for (int i = rows.length-1; i >=0; i--) {
			gridpModel.getTableData().remove(rows[i]);
		}
		correctPages(rows.length * -1);
		updateData();
	}
	@Override
	public int getRecordsCount() {
		GridpModel gridpModel = (GridpModel)table.getModel();
		// Counts the rows held in the model now, not records_max. PaginatorConfig.getRecordsCount
		// reads this for the end index of the summary.
		return gridpModel.getTableData().size();
	}
	@Override
	public GridpModel getModel() {
		return (GridpModel) table.getModel();
	}
}
