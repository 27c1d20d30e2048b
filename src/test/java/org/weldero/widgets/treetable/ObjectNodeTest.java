/*
 * Checks that ObjectNode takes its label and leaf flag from the named fields of its record, and
 * what it does when those names match no field.
 */
package org.weldero.widgets.treetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectNodeTest {

	/** A record whose fields are private, as ObjectNode reads them by reflection. */
	static class Account {
		private String title;
		private Boolean leaf;

		Account(String title, Boolean leaf) {
			this.title = title;
			this.leaf = leaf;
		}
	}

	/**
	 * The first name selects the label field, the second the leaf flag.
	 */
	private ObjectNode node(Account account, String name, String leaf) {
		ObjectNode node = new ObjectNode(account);
		node.setSignificantFields(name, leaf);
		return node;
	}

	@Test
	public void nameAndLeafAreReadFromTheRecordFields() {
		ObjectNode group = node(new Account("Банк", false), "title", "leaf");
		assertEquals("Банк", group.toString());
		assertFalse(group.isLeaf());
		// A null leaf flag counts as a leaf.
		assertTrue(node(new Account("Касса", null), "title", "leaf").isLeaf());
	}

	@Test
	public void missingFieldsMakeALeafWithoutName() {
		// Neither name matches a field of Account, so the node has a null label and is a leaf.
		ObjectNode node = node(new Account("Банк", false), "name", "folder");
		assertNull(node.toString());
		assertTrue(node.isLeaf());
	}
}
