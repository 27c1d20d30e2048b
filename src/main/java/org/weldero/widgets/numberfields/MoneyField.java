package org.weldero.widgets.numberfields;

import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Numeric input field accepting only Double numbers with at most two decimals, has floting point
 * that is represented with '.'
 */
public class MoneyField extends JTextField {

	private static final long serialVersionUID = 1L;
	/**
	 * Characters keyTyped lets through. The point is removed while the text already holds one.
	 */
	final HashSet<Character> valid_keys = new HashSet<Character>();
	/**
	 * One entry per character of the text. keyReleased rebuilds it from getText() after every key,
	 * so entries added for consumed keys do not last.
	 */
	final ArrayList<Character> sequence = new ArrayList<Character>();

	private final String EMPTY = "";
	private final String SPACE = " ";
	private final char POINT = '.';
	private final char COMMA = ',';
	private final String UNI_A0 = "\u00A0";
	private final String DEFAULT_0 = "0.00";

	public MoneyField() {
		valid_keys.add(POINT);
		valid_keys.add('0');
		valid_keys.add('1');
		valid_keys.add('2');
		valid_keys.add('3');
		valid_keys.add('4');
		valid_keys.add('5');
		valid_keys.add('6');
		valid_keys.add('7');
		valid_keys.add('8');
		valid_keys.add('9');
		// Backspace and Delete, equal to KeyEvent.VK_BACK_SPACE and VK_DELETE.
		valid_keys.add('\b');
		valid_keys.add('\u007f');
		this.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent arg0) {
			}

			@Override
			public void keyReleased(KeyEvent arg0) {
				// keyTyped only predicts the edit, so the mirror is rebuilt from the real text.
				// The point is allowed again exactly when the text has none.
				String txt = getText();
				replaceSequenceValue(txt);

				if (sequence.contains(POINT) && valid_keys.contains(POINT)) {
					valid_keys.remove(Character.valueOf(POINT));
				} else if (!sequence.contains(POINT) && !valid_keys.contains(POINT)) {
					valid_keys.add(Character.valueOf(POINT));
				}
			}

			@Override
			public void keyTyped(KeyEvent event) {
				char chr = event.getKeyChar();
				int caret = getCaretPosition();
				if (!valid_keys.contains(chr)) {
					// A comma becomes a point only when there is text and no point yet. Any other
					// refused key is dropped.
					if (chr == COMMA && !sequence.isEmpty() && !sequence.contains(POINT)) {
						event.setKeyChar(POINT);
					} else {
						event.consume();
					}
				} else {
					if (chr == KeyEvent.VK_DELETE || chr == KeyEvent.VK_BACK_SPACE) {
						if (!sequence.isEmpty() && getSelectionEnd() == getSelectionStart()) {
							// Only a collapsed caret is checked; the point is allowed again if it
							// is the character at the caret.
							if (caret < sequence.size()) {
								char last = sequence.get(caret);
								if (last == POINT) {
									valid_keys.add(Character.valueOf(POINT));
								}
							}
						}
					} else {
						// Reject a third decimal digit unless a selection is being replaced
						String txt = getText();
						int idx = txt.indexOf(POINT);
						// Digits typed before the point, and text without a point, are never
						// limited.
						if (idx >= 0 && caret > idx) {
							int replace = getSelectionEnd() - getSelectionStart();
							if (replace == 0) {
								// Counts digits after the point: in "12.34" idx is 2 and 5 - 2 - 1
								// = 2, so a third digit is consumed.
								if ((txt.length() - idx - 1) >= 2) {
									event.consume();
								}
							}
						}
						// Runs even when the key was consumed; keyReleased rebuilds the mirror
						// afterwards.
						addSequenceChar(caret, chr);
					}
				}
			}

		});
		// Goes through the overridden setText, so valid_keys and the listener must already be set
		// up.
		this.setText(DEFAULT_0);
		this.setHorizontalAlignment(SwingConstants.RIGHT);
		this.setMargin(new Insets(0, 3, 0, 3));
	}

	/**
	 * Converts to double. Spaces are removed before parsing. If error occurs null is returned
	 * 
	 * @param sd String to convert
	 * @return double value or null if error occurs.
	 */
	private Double string2Double(String sd) {
		// Removes plain spaces only. Any parse failure gives null; a null argument throws before
		// the try.
		String s = sd.replaceAll(SPACE, EMPTY);
		Double dbl = null;
		try {
			dbl = Double.parseDouble(s);
		} catch (Exception e) {
		}
		return dbl;
	}

	/**
	 * Converts double to string with two decimals and '.' as decimal separator.
	 */
	public String double2String(Double dbl) {
		// Uses the default locale and always two decimals, e.g. 12.5 gives "12.50" and 3.14159
		// gives "3.14". A locale comma is mapped to a point.
		String sd = new DecimalFormat("0.00").format(dbl);
		sd = sd.replace(COMMA, POINT);
		// Strips non-breaking spaces a locale may emit.
		sd = sd.replaceAll(UNI_A0, EMPTY);
		return sd;
	}

	/**
	 * Gets Double value from the field. Null is returned for empty field.
	 * 
	 * @return {@link Double} value
	 */
	public Double getValue() {
		String text = getText();
		if (text == null || text.length() == 0) {
			return null;
		} else {
			return string2Double(text);
		}
	}

	/**
	 * Sets the value to field.
	 * 
	 * @see {@link MoneyField#setText(String)}
	 */
	public void setValue(Double value) {
		// Null clears the field directly, since setText keeps the current text when its argument
		// does not parse; with no point left, a point may be typed again.
		if (value != null) {
			setText(double2String(value));
		} else {
			super.setText(EMPTY);
			sequence.clear();
			valid_keys.add(Character.valueOf(POINT));
		}
	}

	/**
	 * Add new char to sequence
	 * 
	 * @param caret
	 * @param chr
	 */
	private void addSequenceChar(int caret, char chr) {
		sequence.add(caret, chr);
		if (chr == POINT) {
			valid_keys.remove(Character.valueOf(chr));
		}
	}

	/**
	 * Clear sequence, populate new value
	 * 
	 * @param text
	 */
	private void replaceSequenceValue(String text) {
		if (!sequence.isEmpty()) {
			sequence.clear();
		}
		boolean point_present = false;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == POINT) {
				point_present = true;
			}
			addSequenceChar(i, text.charAt(i));
		}
		// After this, POINT is never in valid_keys; keyReleased adds it back when the text has no
		// point.
		if (!point_present) {
			valid_keys.remove(Character.valueOf(POINT));
		}
	}

	/**
	 * Sets double text to text field, validates value. Value to display is formatted with two
	 * decimals; values that cannot be parsed are ignored.
	 */
	@Override
	public void setText(String value) {
		try {
			// Unparseable input leaves text and sequence untouched. Any stored value is rounded to
			// two decimals, and a minus sign can arrive here although it cannot be typed.
			Double dbl = string2Double(value);
			if (dbl != null) {
				String s = double2String(dbl);
				if (!sequence.isEmpty()) {
					if (sequence.contains(POINT)) {
						valid_keys.add(Character.valueOf(POINT));
					}
					sequence.clear();
				}
				replaceSequenceValue(s);
				super.setText(s);
			}
		} catch (NumberFormatException nfe) {

		}
	}

}
