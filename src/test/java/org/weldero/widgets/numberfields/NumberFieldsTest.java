/*
 * Exercises the numeric Swing text fields through their documents and key listeners. Integer and
 * long fields refuse any text but digits and one leading minus. Double and float fields reformat
 * text they can parse and keep the old text otherwise. The money field holds two decimals. Key
 * events are built with Components.key, and a consumed event shows that the field refused that
 * character.
 */
package org.weldero.widgets.numberfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.weldero.widgets.Components.key;
import static org.weldero.widgets.Components.type;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import org.junit.Test;

public class NumberFieldsTest {

	/**
	 * A refused replacement leaves the field as it was, here empty. Each later insert breaks the
	 * one-leading-minus rule: a minus inside the number, a second minus at the front, a digit
	 * before the minus. So "-12" survives unchanged.
	 */
	private void assertTakesDigitsAndALeadingMinus(JTextField field) throws Exception {
		field.setText("12a");
		assertEquals("", field.getText());
		field.setText("1.5");
		assertEquals("", field.getText());
		field.setText("-12");
		assertEquals("-12", field.getText());
		field.getDocument().insertString(2, "-", null);
		field.getDocument().insertString(0, "-", null);
		field.getDocument().insertString(0, "3", null);
		assertEquals("-12", field.getText());
	}

	@Test
	public void integerAndLongFieldsTakeDigitsAndALeadingMinus() throws Exception {
		IntegerField integer = new IntegerField();
		assertTakesDigitsAndALeadingMinus(integer);
		// With negatives off, "-5" is refused as a whole, so nothing is kept.
		integer.setNegativeAccepted(false);
		integer.setText("-5");
		assertEquals("", integer.getText());

		LongField big = new LongField();
		assertTakesDigitsAndALeadingMinus(big);
		big.setNegativeAccepted(false);
		big.setText("-5");
		assertEquals("", big.getText());
	}

	@Test
	public void doubleAndFloatFieldsNormaliseTheTextKeepItWhenItDoesNotParseAndClearOnNull() {
		DoubleField dbl = new DoubleField();
		// The space is dropped while parsing. "1.2.3" does not parse, so the earlier "1234.5"
		// stays.
		dbl.setText("1 234.5");
		assertEquals("1234.5", dbl.getText());
		dbl.setText("1.2.3");
		assertEquals("1234.5", dbl.getText());
		dbl.setValue(null);
		assertNull(dbl.getValue());
		// Once the value is cleared a point is accepted again, so the field no longer counts one
		// as present.
		assertFalse(typed(dbl, '.').isConsumed());

		FloatField flt = new FloatField();
		flt.setText("1 234.5");
		// Unlike the double field, the float field pads to two decimals, so 1234.5 shows as
		// "1234.50".
		assertEquals("1234.50", flt.getText());
		flt.setText("x");
		assertEquals("1234.50", flt.getText());
		flt.setValue(null);
		assertNull(flt.getValue());
		assertFalse(typed(flt, '.').isConsumed());
	}

	/** Types into the field as its key listener sees it and returns the event. */
	private KeyEvent typed(JTextField field, char chr) {
		return key(field, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, chr);
	}

	/**
	 * Each typed run is followed by a release event, as a real keystroke ends. A comma typed at
	 * caret 2 comes back with '.' as its key char. After a point, a second one is consumed while a
	 * digit still passes.
	 */
	private void assertTakesOnePointAndTurnsACommaIntoIt(JTextField field) throws Exception {
		type(field, "12");
		key(field, KeyEvent.KEY_RELEASED, KeyEvent.VK_2, '2');
		field.setCaretPosition(2);
		assertEquals('.', typed(field, ',').getKeyChar());
		type(field, "12.");
		key(field, KeyEvent.KEY_RELEASED, KeyEvent.VK_PERIOD, '.');
		assertTrue(typed(field, '.').isConsumed());
		assertFalse(typed(field, '5').isConsumed());
	}

	@Test
	public void doubleAndFloatFieldsTakeOnePointAndTurnACommaIntoIt() throws Exception {
		assertTakesOnePointAndTurnsACommaIntoIt(new DoubleField());
		assertTakesOnePointAndTurnsACommaIntoIt(new FloatField());
	}

	@Test
	public void moneyFieldShowsTwoDecimalsAndRefusesAThird() {
		MoneyField money = new MoneyField();
		money.setText("12.5");
		assertEquals("12.50", money.getText());
		// Caret 5 is the end of "12.50", so a third decimal is refused. Caret 1 sits in the whole
		// part, where a digit is accepted.
		money.setCaretPosition(5);
		assertTrue(typed(money, '7').isConsumed());
		money.setCaretPosition(1);
		assertFalse(typed(money, '7').isConsumed());
		money.setValue(null);
		assertNull(money.getValue());
	}
}
