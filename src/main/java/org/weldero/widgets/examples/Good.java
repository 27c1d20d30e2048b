/*
 * Carries one goods group or item for ExampleTree: id, pid and name satisfy TreeRecord, so Tree
 * can nest and label it, while quantity and price can only be set here.
 */
package org.weldero.widgets.examples;

import org.weldero.widgets.tree.TreeRecord;

/**
 * ExampleTree's record: a goods group or item. Quantity and price are null for groups.
 */
public class Good extends TreeRecord {

	private int id;
	private int pid;
	private String name;
	/**
	 * Boxed Float so a group can leave quantity and price null.
	 */
	private Float quantity;
	private Float price;

	@Override
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQuantity(Float quantity) {
		this.quantity = quantity;
	}

	public void setPrice(Float price) {
		this.price = price;
	}
}
