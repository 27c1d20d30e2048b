/*
 * Draws a cell's value right-aligned as String.valueOf text plus one trailing space, which keeps
 * the digits off the cell's edge; a null value shows empty text.
 */
package org.weldero.widgets.renderers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

public class DoubleRenderer extends BaseRenderer implements TableCellRenderer
{
	private static final long serialVersionUID = 1L;

	public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected, boolean hasFocus, int row, int column)
	{
		setFont(table.getFont());
		// The same label draws every cell, so white is restored before the selection check;
		// otherwise a selected color would carry into the next cell.
		setBackground(Color.white);
		setOpaque(true);
		
		if (isSelected)
			setBackground(COLOR_selectionBackground);
			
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
