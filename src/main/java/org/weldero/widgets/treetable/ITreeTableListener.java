package org.weldero.widgets.treetable;

/**
 * Single-method callback, so a lambda can implement it.
 */
public interface ITreeTableListener {
	/*
	 * Callback receiving the current record
	 * through the currentObject parameter
	 */
	public void treeTableCallBack( final Object currentObject );
}
