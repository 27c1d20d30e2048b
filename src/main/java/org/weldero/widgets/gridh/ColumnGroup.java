package org.weldero.widgets.gridh;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableColumn;

/**
 * Set of columns and nested groups shown under one caption in a GroupableTableHeader.
 * 
 * @see org.weldero.widgets.gridh.GroupableTableHeader
 */
public class ColumnGroup {

	private String name;
	private String caption;
	/**
	 * TableColumns and nested ColumnGroups, in the order they were added.
	 */
	private List<Object> children = new ArrayList<Object>();

	public ColumnGroup(String name, String caption) {
		this.name = name;
		this.caption = caption;
	}

	public void add(TableColumn column) {
		children.add(column);
	}

	public void add(ColumnGroup group) {
		children.add(group);
	}

	public String getCaption() {
		return caption;
	}

	/**
	 * Collects the groups from this one down to the group that holds the column itself, outermost
	 * first.
	 * 
	 * @return true when the column lies in this group or in one of its nested groups
	 */
	boolean findPath(TableColumn column, List<ColumnGroup> path) {
		path.add(this);
		for (Object child : children) {
			if (child == column
					|| (child instanceof ColumnGroup && ((ColumnGroup) child).findPath(column, path))) {
				return true;
			}
		}
		path.remove(path.size() - 1);
		return false;
	}
}
