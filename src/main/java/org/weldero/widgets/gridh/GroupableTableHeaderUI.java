package org.weldero.widgets.gridh;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Header UI delegate of GroupableTableHeader: a row per group level above the captions, drawn
 * with the header's default renderer. A column in no group takes the full header height.
 */
public class GroupableTableHeaderUI extends BasicTableHeaderUI {

	/**
	 * @return the height of one header row, the height of a plain header
	 */
	private int getRowHeight() {
		return super.getPreferredSize(header).height;
	}

	@Override
	public Dimension getPreferredSize(JComponent c) {
		Dimension dim = super.getPreferredSize(c);
		dim.height *= ((GroupableTableHeader) header).getGroupLevels() + 1;
		return dim;
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		GroupableTableHeader gheader = (GroupableTableHeader) header;
		int rowHeight = getRowHeight();
		Set<ColumnGroup> painted = new HashSet<ColumnGroup>();
		for (int col = 0; col < header.getColumnModel().getColumnCount(); col++) {
			List<ColumnGroup> path = gheader.getColumnGroups(col);
			for (ColumnGroup group : path) {
				if (painted.add(group)) {
					paintCell(g, header.getDefaultRenderer(), group.getCaption(), col,
							gheader.getGroupRect(group, rowHeight));
				}
			}
			TableColumn column = header.getColumnModel().getColumn(col);
			TableCellRenderer renderer = column.getHeaderRenderer();
			Rectangle cell = header.getHeaderRect(col);
			cell.y = path.size() * rowHeight;
			cell.height = header.getHeight() - cell.y;
			paintCell(g, renderer != null ? renderer : header.getDefaultRenderer(),
					column.getHeaderValue(), col, cell);
		}
	}

	private void paintCell(Graphics g, TableCellRenderer renderer, Object value, int col, Rectangle cell) {
		Component comp = renderer.getTableCellRendererComponent(header.getTable(), value, false,
				false, -1, col);
		rendererPane.paintComponent(g, comp, header, cell.x, cell.y, cell.width, cell.height, true);
	}
}
