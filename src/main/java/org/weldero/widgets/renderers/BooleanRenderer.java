/*
 * Renders a cell as a centered check box that is checked only when the value equals Boolean.TRUE,
 * and keeps that state so getCellEditorValue returns the last rendered cell's value. A new
 * JCheckBox is built on every call, with a fixed foreground, a fixed selection background and a
 * border painted only on focus.
 */
package org.weldero.widgets.renderers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

public class BooleanRenderer extends AbstractCellEditor implements TableCellRenderer {
	private static final long serialVersionUID = 1L;
	
	protected final Color COLOR_BG_selected = new Color(220,228,236);
	protected final Color COLOR_NUMBER_negative = new Color(255,0,0);
	protected final Color COLOR_foreground = new Color(51,51,51);
	
	protected final Border BORDER_selected = new LineBorder(new Color(142,169,204));
	
	/**
	 * Overwritten by each render call; it starts null, so getCellEditorValue returns null until
	 * the first cell is drawn.
	 */
	Boolean bool;
	
	@Override
	public Object getCellEditorValue() {
		return this.bool;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// A null value shows unchecked.
		bool = Boolean.TRUE.equals(value);
		JCheckBox checkBox = new JCheckBox();
		checkBox.setHorizontalAlignment(SwingConstants.CENTER);
		checkBox.setOpaque(true);
		checkBox.setSelected(bool);
		checkBox.setForeground(COLOR_foreground);
		checkBox.setBackground(isSelected ? COLOR_BG_selected : table.getBackground());
		checkBox.setBorderPainted(hasFocus);
		checkBox.setBorder(BORDER_selected);
		return checkBox;
	}

}
