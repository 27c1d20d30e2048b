/*
 * Cell editor backed by a centred JCheckBox; the grid-aware constructor also marks the column
 * editable in the grid's model and installs itself as that column's editor, so creating it is
 * enough to enable editing.
 */
package org.weldero.widgets.grid;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

public class CheckBoxCellEditor extends DefaultCellEditor {
	private static final long serialVersionUID = 1L;

	public CheckBoxCellEditor() {
		super(new JCheckBox());
	}

	public CheckBoxCellEditor(Grid grid, int column) {
		this();
		((GridModel) grid.getTable().getModel()).setColumnEditable(column);
		grid.getTable().getColumnModel().getColumn(column).setCellEditor(this);
		((JCheckBox) getComponent()).setHorizontalAlignment(SwingConstants.CENTER);	    
	}
}
