package org.weldero.widgets.renderers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

import org.weldero.widgets.grid.GridModel;
import org.weldero.widgets.gridh.GridhModel;
import org.weldero.widgets.gridp.GridpModel;

/**
 * Renderer basado en la definición de alineaciones provistas por el modelo
 * (getColumnsAlign de GridModel, GridpModel o GridhModel).
 *  
 * @see org.weldero.widgets.gridh.GridhModel#getColumnsAlign()
 *
 */
public class StringRenderer extends BaseRenderer implements TableCellRenderer
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Alignment per column comes from the model's getColumnsAlign when the model is a GridModel,
	 * GridpModel or GridhModel; the first matching type wins.
	 */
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
		
		String prefix = EMPTY;
		String postfix = EMPTY;
		Integer[] aligns = null;
		
		if (table.getModel() instanceof GridModel){
			aligns = ((GridModel)table.getModel()).getColumnsAlign();
		}
		else if (table.getModel() instanceof GridpModel)
			aligns = ((GridpModel)table.getModel()).getColumnsAlign();
		else 
		if (table.getModel() instanceof GridhModel)
			aligns = ((GridhModel)table.getModel()).getColumnsAlign();
		
		// The array is in model order, so a dragged column keeps its own alignment. If there is
		// no array, or the column is past its end, the cell falls back to left alignment with a
		// leading space.
		column = table.convertColumnIndexToModel(column);
		if (aligns != null && aligns.length > column ){
			setHorizontalAlignment(aligns[column]);
			// Pad the side touching the cell edge: left gives " abc", right gives "abc ", centre
			// gives none.
			if (aligns[column] == SwingConstants.LEFT)
				prefix = SPACE;
			else if (aligns[column] == SwingConstants.RIGHT)
				postfix = SPACE;
		}
		else {
			setHorizontalAlignment(SwingConstants.LEFT);
			prefix = SPACE;
		}
		
		setText( (value == null)?EMPTY: (prefix + value + postfix));
		
		return this;
	}

}
