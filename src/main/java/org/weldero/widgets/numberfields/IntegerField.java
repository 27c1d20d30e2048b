/*
 * Integer text field whose document checks every insertion, so the text holds only decimal digits
 * plus, while negatives are allowed, one minus at the front. The JTextField constructors obtain
 * the document from createDefaultModel, so setText, typing and pasting all pass through
 * IntegerDocument.insertString. The getters parse that text and read an empty field as 0.
 */
package org.weldero.widgets.numberfields;

import java.awt.Insets;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Numeric input field accepting only Integer numbers
 */
public class IntegerField extends JTextField {

	private static final long serialVersionUID = 1L;
	private final String DEFAULT_0 = "0";

	public IntegerField() {

		this.setText(DEFAULT_0);
		this.setHorizontalAlignment(SwingConstants.RIGHT);
		this.setMargin(new Insets(0, 3, 0, 3));
	}

	/** Constructs the field with the given number of columns. */
	public IntegerField(final int cols) {
		super(cols);
		this.setText(DEFAULT_0);
		this.setHorizontalAlignment(SwingConstants.RIGHT);
		this.setMargin(new Insets(0, 3, 0, 3));
	}

	public int getInt() {
		String text = getText();
		if (text == null || text.length() == 0) {
			return 0;
		} else {
			// A lone minus, or digits beyond int range, makes parseInt throw
			// NumberFormatException.
			return Integer.parseInt(text);
		}
	}

	/**
	 * The old text is removed before the new text is inserted, so a value the document refuses,
	 * like -5 after negatives are turned off, leaves the field empty.
	 */
	public void setInt(final int value) {
		setText(String.valueOf(value));
	}

	public Integer getValue() {
		String text = getText();
		if (text == null || text.length() == 0) {
			return 0;
		} else {
			return Integer.parseInt(text);
		}
	}

	/**
	 * A null value becomes the text "null", which the document refuses, so the field is cleared.
	 */
	public void setValue(final Integer value) {
		setText(String.valueOf(value));
	}

	public void setNegativeAccepted(final boolean negativeaccepted) {
		((IntegerDocument) getDocument()).setNegativeAccepted(negativeaccepted);
	}

	@Override
	protected Document createDefaultModel() {
		final IntegerDocument id = new IntegerDocument();
		id.setNegativeAccepted(true);
		return id;
	}

	static class IntegerDocument extends PlainDocument {
		private static final long serialVersionUID = 1L;

		public static final String CHARS = "0123456789";

		protected String acceptedChars = null;

		protected boolean negativeAccepted = false;

		public IntegerDocument() {
			this(CHARS);
		}

		public IntegerDocument(final String acceptedchars) {
			this.acceptedChars = acceptedchars;
		}

		/**
		 * Only switches between the digit set and the digit-plus-minus set; a custom set given to
		 * the constructor matches neither branch and is left as it is.
		 */
		public void setNegativeAccepted(final boolean negativeaccepted) {
			if (!this.negativeAccepted && this.acceptedChars.equals(CHARS)) { // set
				this.negativeAccepted = negativeaccepted;
				if (negativeaccepted) {
					this.acceptedChars = this.acceptedChars + "-";
				}
			} else if (this.negativeAccepted && this.acceptedChars.equals("0123456789-")) { // unset
				this.negativeAccepted = negativeaccepted;
				if (!negativeaccepted) {
					this.acceptedChars = CHARS;
				}
			}
		}

		@Override
		public void insertString(final int offset, final String str, final AttributeSet attr) throws BadLocationException {
			if (str == null) {
				return;
			}

			// One refused character drops the whole string, so pasting "12a" inserts nothing.
			for (int i = 0; i < str.length(); i++) {
				if (this.acceptedChars.indexOf(String.valueOf(str.charAt(i))) == -1) {
					return;
				}
			}

			// A minus is kept only as the first character of a string inserted at offset 0, so
			// typing '-' after "12" (offset 2) or pasting "4-2" is refused.
			if (this.negativeAccepted && (str.indexOf("-") != -1) && ((str.indexOf("-") != 0) || (offset != 0))) {
				return;
			}
			// Nothing goes in front of a leading minus, neither a second minus nor a digit.
			if ((offset == 0) && (getLength() > 0) && getText(0, 1).equals("-")) {
				return;
			}

			super.insertString(offset, str, attr);
		}
	}

}
