/*
 * Builds a ToolButtons panel of three items and checks where the layout puts them in their column
 * container and how their texts take values from Properties. The items are found through
 * Components.all, in the order they were given.
 */
package org.weldero.widgets.toolbuttons;

import static org.junit.Assert.assertEquals;
import static org.weldero.widgets.Components.all;
import static org.weldero.widgets.Components.first;

import java.awt.Container;
import java.awt.Dimension;
import java.util.List;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.Test;

public class ToolButtonsTest {

	private final ToolButtons buttons = new ToolButtons();

	/**
	 * Names, texts and icons are parallel arrays; the icons here are all null.
	 */
	private List<ButtonItem> items() {
		buttons.setButtonItems(new String[] { "btnCash", "btnBank", "btnEmoney" },
				new String[] { "Cash", "Bank", "Emoney" }, new ImageIcon[3]);
		return all(buttons, ButtonItem.class);
	}

	@Test
	public void itemsLieTopToBottomAtTheirPreferredSize() {
		List<ButtonItem> items = items();
		Container column = items.get(0).getParent();
		// The panel and then the column are laid out by hand so the item bounds are set without a
		// visible window.
		buttons.setSize(buttons.getPreferredSize());
		buttons.doLayout();
		column.doLayout();

		for (int i = 0; i < items.size(); i++) {
			ButtonItem item = items.get(i);
			// Each item is 185×56 at x = 10, with a 5-pixel gap below it. The column is 10 wider
			// on each side (185 + 20 = 205) and ends 10 below the last item.
			assertEquals(new Dimension(185, 56), item.getSize());
			assertEquals(10, item.getX());
			if (i > 0) {
				ButtonItem above = items.get(i - 1);
				assertEquals(above.getY() + above.getHeight() + 5, item.getY());
			}
		}
		ButtonItem last = items.get(items.size() - 1);
		assertEquals(last.getY() + last.getHeight() + 10, column.getPreferredSize().height);
		assertEquals(185 + 2 * 10, column.getPreferredSize().width);
	}

	@Test
	public void itemsTextsComeFromThePropertiesWhereTheyHaveAKey() {
		List<ButtonItem> items = items();
		Properties props = new Properties();
		props.setProperty("btnBank", "Банк");
		buttons.setButtonItemsText(props);
		// Only "btnBank" has a key, so Cash keeps its text while Bank's label gets the property
		// text behind an "<html>" prefix.
		assertEquals("Cash", first(items.get(0), JLabel.class).getText());
		assertEquals("<html>Банк", first(items.get(1), JLabel.class).getText());
	}
}
