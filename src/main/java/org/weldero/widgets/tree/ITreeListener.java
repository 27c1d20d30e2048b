/*
 * Callback that receives the record of a clicked tree node.
 */
package org.weldero.widgets.tree;

public interface ITreeListener {
	void onClickNode(TreeRecord node);
}
