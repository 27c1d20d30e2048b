/*
 * Extends the Swing tree model with table column queries, so each tree node supplies one row of
 * cells.
 */
package org.weldero.widgets.treetable;

import javax.swing.tree.TreeModel;

public interface TreeTableModel extends TreeModel{
	
    public int getColumnCount();

    public String getColumnName(int column);

    public Class<?> getColumnClass(int column);

    /**
     * Cells are addressed by tree node, not by row number.
     */
    public Object getValueAt(Object node, int column);

    public boolean isCellEditable(Object node, int column);

    public void setValueAt(Object aValue, Object node, int column);
    
}
