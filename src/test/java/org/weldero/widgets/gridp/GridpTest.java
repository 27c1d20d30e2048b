/*
 * Tests Gridp's paginator against a recorder callback that only logs navigation calls, so every
 * page number and total comes from PaginatorConfig values set through config. It checks the
 * summary text in both languages, the recount of pages as records are added and deleted, which
 * navigation reaches the callback, and a grid whose model is given later.
 */
package org.weldero.widgets.gridp;

import static org.junit.Assert.assertEquals;
import static org.weldero.widgets.Components.button;
import static org.weldero.widgets.Components.first;
import static org.weldero.widgets.Components.key;
import static org.weldero.widgets.Components.lastLabelText;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.junit.Test;
import org.weldero.widgets.numberfields.IntegerField;

public class GridpTest {

	/** Records each navigation call. */
	private final List<String> calls = new ArrayList<String>();

	private final IPaginator recorder = new IPaginator() {
		public void selectFirst() { calls.add("first"); }
		public void selectPrev() { calls.add("prev"); }
		public void selectNext() { calls.add("next"); }
		public void selectLast() { calls.add("last"); }
		public void selectPage(int idx) { calls.add("page " + idx); }
	};

	/**
	 * JUnit builds a new test instance per test, so each test starts with a fresh grid, paginator
	 * and empty call list.
	 */
	private final Gridp gridp = new Gridp(recorder, new Class<?>[] { String.class }, new String[] { "Имя" });

	private final Paginator paginator = first(gridp, Paginator.class);

	private Object[][] rows(int count) {
		Object[][] rows = new Object[count][];
		for (int i = 0; i < count; i++) {
			rows[i] = new Object[] { "r" + i };
		}
		return rows;
	}

	/**
	 * Writes the totals straight into the grid's own config object, which tests then read back.
	 */
	private PaginatorConfig config(int records, int pages, int page, int pageRecords) {
		PaginatorConfig conf = gridp.getPaginatorConfig();
		conf.setRecords_max(records);
		conf.setPages(pages);
		conf.setPage(page);
		conf.setPage_records(pageRecords);
		return conf;
	}

	@Test
	public void summaryForNoRecordsOnePageAndSeveralPages() {
		assertEquals("Нет записей", lastLabelText(paginator));
		config(3, 1, 1, 8);
		gridp.addRecords(rows(3));
		assertEquals("Записей: 3, страниц: 1", lastLabelText(paginator));
		config(13, 2, 2, 8);
		gridp.addRecords(rows(5));
		assertEquals("Записи 9 - 13 из 13, страниц: 2", lastLabelText(paginator));
		gridp.setLocale(new Locale("en"));
		assertEquals("Records 9 - 13 of 13, pages: 2", lastLabelText(paginator));
	}

	@Test
	public void addingAndDeletingRecountsThePages() {
		PaginatorConfig conf = config(8, 1, 1, 8);
		gridp.addRecords(rows(8));
		// One record beyond 8 per page makes 9 records and 2 pages; deleting one returns to 1
		// page, and deleting all 8 gives 0 pages and page 0.
		gridp.addRecord(rows(1)[0]);
		assertEquals(9, conf.getRecords_max());
		assertEquals(2, conf.getPages());
		gridp.delRecord(0);
		assertEquals(1, conf.getPages());
		gridp.delRecords(new int[] { 0, 1, 2, 3, 4, 5, 6, 7 });
		assertEquals(0, conf.getPages());
		assertEquals(0, conf.getPage());
	}

	@Test
	public void navigationReachesTheCallbackOnlyWithinBounds() {
		PaginatorConfig conf = config(30, 3, 1, 10);
		gridp.addRecords(rows(10));
		for (String name : new String[] { "first", "prev", "next", "last" }) {
			button(paginator, name).doClick();
		}
		// From page 3, first reaches the callback and last does not.
		conf.setPage(3);
		button(paginator, "first").doClick();
		button(paginator, "last").doClick();

		IntegerField page = first(paginator, IntegerField.class);
		// Page numbers 0 and 4 lie outside 1 to 3 and are dropped; only 2 reaches the callback.
		for (String text : new String[] { "0", "4", "2" }) {
			page.setText(text);
			key(page, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, '\n');
		}
		assertEquals(Arrays.asList("prev", "next", "last", "first", "page 2"), calls);
	}

	@Test
	public void gridWithoutColumnNamesTakesRecordsValuesAndCaptions() {
		Gridp empty = new Gridp(recorder);
		empty.setModel(new Class<?>[] { Integer.class, String.class }, new String[] { "Код", "Имя" });
		empty.addRecords(new Object[][] { { 1, "a" }, { 2, "b" } });
		assertEquals(2, empty.getRecordsCount());
		// Adding records to the empty grid is expected to set page 1.
		assertEquals(1, empty.getPaginatorConfig().getPage());
		empty.getModel().setValueAt(7, 1, 0);
		empty.getModel().setValueAt("c", 1, 1);
		assertEquals(Arrays.<Object>asList(7, "c"), empty.getModel().getTableData().get(1));

		Properties props = new Properties();
		props.setProperty("Имя", "Name");
		// Both grids were given only captions, so "Имя" serves as the key in each.
		empty.setLocale(props);
		gridp.setLocale(props);
		assertEquals("Name", empty.getTable().getColumnName(1));
		assertEquals("Name", gridp.getTable().getColumnName(0));
	}
}
