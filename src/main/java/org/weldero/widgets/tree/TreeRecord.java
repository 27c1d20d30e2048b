package org.weldero.widgets.tree;

/**
 * Record held by each Tree node: Tree builds the hierarchy from id and pid, and the node shows
 * the name, since JTree draws toString() of the user object.
 */
public abstract class TreeRecord {

	public abstract int getId();

	public abstract int getPid();

	public abstract String getName();

	@Override
	public String toString() {
		return getName();
	}
}
