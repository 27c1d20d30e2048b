/*
 * Renders single cells through each renderer and checks the text, alignment and background it
 * returns. Each cell is rendered unselected, without focus, in row 0. The shared one-cell table
 * has no GridModel, so it shows a renderer's defaults.
 */
package org.weldero.widgets.renderers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import org.junit.Test;
import org.weldero.widgets.grid.GridModel;

public class RenderersTest {

	/**
	 * Default-model table used wherever no column alignment should apply.
	 */
	private final JTable table = new JTable(1, 1);

	/**
	 * The cast holds only for renderers that return a label, so the boolean renderer is called
	 * directly instead.
	 */
	private JLabel render(TableCellRenderer renderer, JTable table, Object value, int column) {
		return (JLabel) renderer.getTableCellRendererComponent(table, value, false, false, 0, column);
	}

	@Test
	public void stringRendererTakesAlignmentAndPaddingFromTheModel() {
		GridModel model = new GridModel(new Class<?>[] { String.class, String.class, String.class },
				new String[] { "a", "b", "c" });
		// Only two alignments are given for three columns. Column 0 is right-aligned and padded
		// with a trailing space ("abc "). Column 1 is centred with no padding. Column 2, beyond
		// the array, falls back to left with a leading space, as does the plain table.
		model.setColumnsAlign(new Integer[] { SwingConstants.RIGHT, SwingConstants.CENTER });
		JTable grid = new JTable(model);
		StringRenderer renderer = new StringRenderer();

		JLabel right = render(renderer, grid, "abc", 0);
		assertEquals(SwingConstants.RIGHT, right.getHorizontalAlignment());
		assertEquals("abc ", right.getText());
		assertEquals("abc", render(renderer, grid, "abc", 1).getText());
		JLabel beyond = render(renderer, grid, "abc", 2);
		assertEquals(SwingConstants.LEFT, beyond.getHorizontalAlignment());
		assertEquals(" abc", beyond.getText());
		assertEquals(" abc", render(renderer, table, "abc", 0).getText());
	}

	@Test
	public void numberRenderersAddATrailingSpace() {
		// Each number renderer pads the right side with one space. A null value gives empty text
		// with no space.
		assertEquals("42 ", render(new IntegerRenderer(), table, 42, 0).getText());
		assertEquals("42 ", render(new LongRenderer(), table, 42L, 0).getText());
		assertEquals("1.5 ", render(new FloatRenderer(), table, 1.5f, 0).getText());
		assertEquals("1.5 ", render(new DoubleRenderer(), table, 1.5, 0).getText());
		assertEquals("", render(new DoubleRenderer(), table, null, 0).getText());
	}

	@Test
	public void dateRendererShowsMidnightAsTheDateOnly() {
		// With the default pattern, a time at midnight shows the date alone. Moving it to 14:00
		// adds the time.
		Calendar day = new GregorianCalendar(2026, Calendar.MARCH, 5);
		assertEquals("2026-03-05", render(new DateRenderer(), table, day.getTime(), 0).getText());
		day.set(Calendar.HOUR_OF_DAY, 14);
		assertEquals("2026-03-05 14:00:00", render(new DateRenderer(), table, day.getTime(), 0).getText());

		day.set(Calendar.HOUR_OF_DAY, 0);
		// Each row pairs a date-and-time pattern with a time-only one. At midnight the first drops
		// its time part, while the time-only pattern still shows "00:00:00".
		TableCellRenderer[][] pairs = {
				{ new DateRenderer("dd.MM.yy HH:mm:ss"), new DateRenderer("HH:mm:ss") },
				{ new TimeRenderer("dd.MM.yy HH:mm:ss"), new TimeRenderer() },
				{ new TimestampRenderer("dd.MM.yy HH:mm:ss"), new TimestampRenderer("HH:mm:ss") } };
		for (TableCellRenderer[] pair : pairs) {
			assertEquals("05.03.26", render(pair[0], table, day.getTime(), 0).getText());
			assertEquals("00:00:00", render(pair[1], table, day.getTime(), 0).getText());
		}
	}

	@Test
	public void booleanRendererShowsTheValueInACheckBox() {
		BooleanRenderer renderer = new BooleanRenderer();
		// A selected cell gets the fixed (220, 228, 236) background, and the renderer's editor
		// value follows the last rendered cell.
		JCheckBox checked = (JCheckBox) renderer.getTableCellRendererComponent(table, true, true, false, 0, 0);
		assertTrue(checked.isSelected());
		assertEquals(new Color(220, 228, 236), checked.getBackground());
		assertEquals(Boolean.TRUE, renderer.getCellEditorValue());

		JCheckBox unchecked = (JCheckBox) renderer.getTableCellRendererComponent(table, false, false, false, 0, 0);
		assertFalse(unchecked.isSelected());
		assertEquals(table.getBackground(), unchecked.getBackground());
		// A null value is shown unchecked and is reported as FALSE.
		assertFalse(((JCheckBox) renderer.getTableCellRendererComponent(table, null, false, false, 0, 0)).isSelected());
		assertEquals(Boolean.FALSE, renderer.getCellEditorValue());
	}
}
