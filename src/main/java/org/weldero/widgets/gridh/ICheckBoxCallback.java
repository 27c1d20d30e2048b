package org.weldero.widgets.gridh;

/**
*
*This interface is used to report clicks on checkbox rows in Grid(H).
*
*@see org.weldero.widgets.gridh.Gridh
* 
*/
public interface ICheckBoxCallback {
		/**
		 * Interface for processing clicks on a checkbox in grid
		 *@param row selected grid row.
		 */
		void onGridCheckBoxClick(int row);
}
