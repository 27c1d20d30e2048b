package org.weldero.widgets.grid;

/**
 * JaMD@Briks  
 * Interfaccia Callback Check Box
 */
public interface ICheckBoxCallback {
	/**
	 * Evento Selezione CheckBox
	 * 
	 * @param row 
	 */
	public void onGridCheckBoxClick(int row);
}
