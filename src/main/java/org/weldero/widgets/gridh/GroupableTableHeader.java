package org.weldero.widgets.gridh;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Table header that draws column groups above the column captions. Each group's caption spans
 * the columns it holds, and nested groups stack one row per level.
 * 
 * @see org.weldero.widgets.gridh.ColumnGroup
 */
public class GroupableTableHeader extends JTableHeader {

	private static final long serialVersionUID = 1L;

	/**
	 * Top-level groups.
	 */
	private List<ColumnGroup> columnGroups = new ArrayList<ColumnGroup>();

	public GroupableTableHeader(TableColumnModel model) {
		super(model);
	}

	@Override
	public void updateUI() {
		setUI(new GroupableTableHeaderUI());
	}

	public void addColumnGroup(ColumnGroup group) {
		columnGroups.add(group);
	}

	/**
	 * @return the groups that hold the column at the view index, outermost first; empty when it is
	 *         in none
	 */
	List<ColumnGroup> getColumnGroups(int column) {
		List<ColumnGroup> path = new ArrayList<ColumnGroup>();
		for (ColumnGroup group : columnGroups) {
			if (group.findPath(getColumnModel().getColumn(column), path)) {
				break;
			}
		}
		return path;
	}

	/**
	 * @return the number of group rows above the column captions
	 */
	int getGroupLevels() {
		int levels = 0;
		for (int col = 0; col < getColumnModel().getColumnCount(); col++) {
			levels = Math.max(levels, getColumnGroups(col).size());
		}
		return levels;
	}

	/**
	 * The group's cell: the union of its columns' header cells, one row high at the group's level.
	 * 
	 * @param rowHeight height of one header row
	 * @return the cell, or null when the group holds no column of this header
	 */
	Rectangle getGroupRect(ColumnGroup group, int rowHeight) {
		Rectangle rect = null;
		for (int col = 0; col < getColumnModel().getColumnCount(); col++) {
			List<ColumnGroup> path = getColumnGroups(col);
			int level = path.indexOf(group);
			if (level >= 0) {
				Rectangle cell = getHeaderRect(col);
				cell.y = level * rowHeight;
				cell.height = rowHeight;
				rect = (rect == null) ? cell : rect.union(cell);
			}
		}
		return rect;
	}
}
