/*
 * Draws a cell's value right-aligned as String.valueOf text with a trailing space, so 42 shows as
 * "42 "; null shows empty text.
 */
package org.weldero.widgets.renderers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

public class IntegerRenderer extends BaseRenderer implements TableCellRenderer
{
	private static final long serialVersionUID = 1L;
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		setFont(table.getFont());
		setOpaque(true);
		setBackground(Color.white);
		
		if (isSelected)
			setBackground(COLOR_selectionBackground);
		
		if (hasFocus)
			setBorder(BORDER_selected);
		else
			setBorder(new LineBorder(null, 0));
			
		if (value != null)
			setForeground(COLOR_foreground);
		
		// RIGHT is the SwingConstants value that JLabel inherits, the same constant the other
		// renderers name in full.
		setHorizontalAlignment(RIGHT);
		
		if (value == null)
			setText(EMPTY);	
		else
			setText(String.valueOf(value)+SPACE);
		
		return this;
	}
	
}
