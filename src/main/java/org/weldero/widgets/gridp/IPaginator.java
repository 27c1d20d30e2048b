package org.weldero.widgets.gridp;

/**
 * Called by Paginator's buttons and page field; selectPage receives a 1-based number already
 * checked to lie within 1..pages.
 */
public interface IPaginator {
	/**
	 * returns to first parent data page 
	 */
	public void selectFirst();
	/**
	 * returns to previous parent data page 
	 */
	public void selectPrev();
	/**
	 * returns to next parent data page. 
	 */
	public void selectNext();
	/**
	 * returns to last parent data page. 
	 */
	public void selectLast();
	/**
	 * sets parent data page by index
	 * @param idx index of parent data page
	 */
	public void selectPage(int idx);
}
