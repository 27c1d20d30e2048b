/*
 * Draws a cell's value right-aligned as String.valueOf text with one trailing space, so 2.5 shows
 * as "2.5 "; a null value shows nothing.
 */
package org.weldero.widgets.renderers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

public class FloatRenderer extends BaseRenderer implements TableCellRenderer
{
	private static final long serialVersionUID = 1L;

	public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected, boolean hasFocus, int row, int column)
	{
		setFont(table.getFont());
		setBackground(Color.white);
		setOpaque(true);
		
		if (isSelected)
			setBackground(COLOR_selectionBackground);
			
		// A zero-width LineBorder clears a focus border left by an earlier cell, since this one
		// label is returned for every cell.
		if (hasFocus)
			setBorder(BORDER_selected);
		else
			setBorder(new LineBorder(null, 0));
		
		if (value != null)
			setForeground(COLOR_foreground);
		
		setHorizontalAlignment(SwingConstants.RIGHT);
		
		if (value == null)
			setText(EMPTY);
		else
			setText(String.valueOf(value)+SPACE);
		
		return this;
	}
	
}
