/*
 * Centred JCheckBox cell editor; the two-argument form also marks the column editable in the
 * grid's model and installs itself on that column.
 */
package org.weldero.widgets.gridh;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

public class CheckBoxCellEditor extends DefaultCellEditor {
	private static final long serialVersionUID = 1L;

	public CheckBoxCellEditor() {
		super(new JCheckBox());
	}

	/** Definisce CheckBox JTable Column Cell Editor
	 * 
	 * @param grid
	 * @param column
	 */
	public CheckBoxCellEditor(Gridh grid, int column) {
		// Creates the JCheckBox first, since getComponent is used below.
		this();
		((GridhModel) grid.getTable().getModel()).setColumnEditable(column);
		grid.getTable().getColumnModel().getColumn(column).setCellEditor(this);
		((JCheckBox)this.getComponent()).setHorizontalAlignment(SwingConstants.CENTER);
	}
	

}
