/*
 * Draws a date value as centered text in a SimpleDateFormat pattern, by default hours, minutes and
 * seconds. The value must be a java.util.Date or the cast throws; null shows empty text. Formatted
 * text longer than eight characters that ends in 00:00:00 loses that time part.
 */
package org.weldero.widgets.renderers;

import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

public class TimeRenderer extends BaseRenderer implements TableCellRenderer
{
	private static final long serialVersionUID = 1L;
	/**
	 * Built once per renderer and reused for every cell; SimpleDateFormat keeps mutable state, so
	 * it should only be used from one thread.
	 */
	public SimpleDateFormat sdf = null;
	
	public TimeRenderer(){
		this("HH:mm:ss");
	}
	
	/**
	 * An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException,
	 * and a null one throws NullPointerException.
	 */
	public TimeRenderer(String format){
		sdf = new SimpleDateFormat(format);
	}
	
	public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected, boolean hasFocus, int row, int column)
	{
		setFont(table.getFont());
		setBackground(Color.white);
		setOpaque(true);
		
		if (isSelected)
			setBackground(COLOR_selectionBackground);
			
		if (value != null)
			setForeground(COLOR_foreground);
		
		if (hasFocus)
			setBorder(BORDER_selected);
		else
			setBorder(new LineBorder(null, 0));
		
		setHorizontalAlignment(SwingConstants.CENTER);
		
		String string = EMPTY;
		
		if (value != null)
		{
			string = sdf.format((Date) value);
			
			// Only the text before a midnight time is kept. With the default pattern, midnight
			// formats as "00:00:00" with nothing before it, so it is shown unchanged.
			if (string.length() > 8 && string.endsWith("00:00:00"))
				string = string.substring(0, string.length() - 8).trim();
		}
		
		setText(string);
		
		return this;
	}
	
}
