/*
 * Callback that receives the name of a clicked button item.
 */
package org.weldero.widgets.toolbuttons;

public interface IButtonsListener {
	public void onButtonItemClick(String name);
}
