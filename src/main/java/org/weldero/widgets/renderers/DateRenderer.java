package org.weldero.widgets.renderers;

import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

/**
 * Shows Date values centred. The value must be a Date or a subclass, otherwise the cast throws
 * ClassCastException.
 */
public class DateRenderer extends BaseRenderer implements TableCellRenderer
{
	private static final long serialVersionUID = 1L;
	public SimpleDateFormat sdf = null;
	
	public DateRenderer(){
		this("yyyy-MM-dd HH:mm:ss");
	}
	
	public DateRenderer(String format){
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
			
			// A value at exactly midnight keeps only the text before its time, the yyyy-MM-dd
			// part with the default pattern. A pattern with nothing before the time shows it.
			if (string.length() > 8 && string.endsWith("00:00:00"))	//If time is all zeroes format as date
				string = string.substring(0, string.length() - 8).trim();
		}
		
		setText(string);
		
		return this;
	}
	
}
