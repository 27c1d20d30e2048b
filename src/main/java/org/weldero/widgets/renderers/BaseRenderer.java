/*
 * Shared base for the JLabel table renderers: it holds text constants, a selection border and
 * colors, four of which are copied from the UIManager table defaults when a subclass is built.
 */
package org.weldero.widgets.renderers;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * Base class for all Cell renderers.
 * 
 * Color for cell renderers are determined from the <code>UIManager</code> object.
 * 
 * @see javax.swing.table.TableCellRenderer
 *
 */
public class BaseRenderer extends JLabel {
	private static final long serialVersionUID = 1L;
	
	protected final String EMPTY = "";
	protected final String SPACE = " ";
	
	/**
	 * Filled by the constructor; each stays null if the current look and feel defines no such key.
	 */
	protected Color COLOR_selectionBackground = null;
	protected Color COLOR_selectionForeground = null;
	protected Color COLOR_foreground = null;
	protected Color COLOR_background = null;
	protected final Color COLOR_NUMBER_negative = new Color(255,0,0);
	protected final Color COLOR_lightgray = new Color(232,232,232);
	
	protected final Border BORDER_selected = new LineBorder(new Color(142,169,204));

	/**
	 * The colors are read once here, so a later look-and-feel change does not reach a renderer
	 * that already exists.
	 */
	protected BaseRenderer(){
		//Colors
		COLOR_background = UIManager.getColor("Table.background");
		COLOR_foreground = UIManager.getColor("Table.foreground");
		COLOR_selectionForeground = UIManager.getColor("Table.selectionForeground");
		COLOR_selectionBackground = UIManager.getColor("Table.selectionBackground");
	}
}
