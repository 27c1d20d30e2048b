/*
 * Holds the paging counts shared by Gridp and Paginator: total records, pages, current page and
 * records per page, all starting at 0. The setters store values as given, without checks.
 */
package org.weldero.widgets.gridp;

/**
 * PaginatorConfig.<br>
 * Paging state: total records, pages count, current page and records per page.
 */
public class PaginatorConfig {
	private int records_max = 0;
	private int pages = 0;
	private int page = 0;
	private int page_records = 0;
	private IGridp parent = null;
	
	public PaginatorConfig() {}
	public PaginatorConfig(IGridp parent){
		this.parent = parent;
	}
	public PaginatorConfig(int records_max, int pages, int page, int page_records) {
		this.records_max = records_max;
		this.pages = pages;
		this.page = page;
		this.page_records = page_records;
	}
	
	public int getRecords_max() {
		return records_max;
	}
	public void setRecords_max(int records_max) {
		this.records_max = records_max;
	}
	/**
	 * Rows currently in the linked grid, not records_max; without a grid this is 0.
	 */
	public int getRecordsCount() {
		if(parent==null){
			return 0;
		}
		return parent.getRecordsCount();
	}
	public int getPages() {
		return pages;
	}
	public void setPages(int pages) {
		this.pages = pages;
	}
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public int getPage_records() {
		return page_records;
	}
	public void setPage_records(int page_records) {
		this.page_records = page_records;
	}
}
