/*
 * Long text field whose document screens every insertion, so the text holds only decimal digits
 * and, while negatives are allowed, a single leading minus. The JTextField constructors take the
 * document from createDefaultModel, so setText, typing and pasting all go through
 * LongDocument.insertString. getLong and getValue parse the text, treating an empty field as 0.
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
 * Numeric input field accepting only Long numbers
 */
public class LongField extends JTextField {

	private static final long serialVersionUID = 1L;
	private final String DEFAULT_0 = "0";

	public LongField() {

		this.setText(DEFAULT_0);
		this.setHorizontalAlignment(SwingConstants.RIGHT);
		this.setMargin(new Insets(0, 3, 0, 3));
	}

	/** Constructs the field with the given number of columns. */
	public LongField(final int cols) {
		super(cols);
		this.setText(DEFAULT_0);
		this.setHorizontalAlignment(SwingConstants.RIGHT);
		this.setMargin(new Insets(0, 3, 0, 3));
	}

	public long getLong() {
		String text = getText();
		if (text == null || text.length() == 0) {
			return 0;
		} else {
			// Text of just "-" or digits outside long range makes parseLong throw
			// NumberFormatException.
			return Long.parseLong(text);
		}
	}

	/**
	 * Replacing removes the old text first, so a value the document refuses, such as -7 with
	 * negatives off, leaves the field empty.
	 */
	public void setLong(final long value) {
		setText(String.valueOf(value));
	}

	public Long getValue() {
		String text = getText();
		if (text == null || text.length() == 0) {
			return 0L;
		} else {
			return Long.parseLong(text);
		}
	}

	/**
	 * A null value turns into the text "null"; the document refuses it, so the field ends up
	 * empty.
	 */
	public void setValue(final Long value) {
		setText(String.valueOf(value));
	}

	public void setNegativeAccepted(final boolean negativeaccepted) {
		((LongDocument) getDocument()).setNegativeAccepted(negativeaccepted);
	}

	@Override
	protected Document createDefaultModel() {
		final LongDocument id = new LongDocument();
		id.setNegativeAccepted(true);
		return id;
	}

	static class LongDocument extends PlainDocument {
		private static final long serialVersionUID = 1L;

		public static final String CHARS = "0123456789";

		protected String acceptedChars = null;

		protected boolean negativeAccepted = false;

		public LongDocument() {
			this(CHARS);
		}

		public LongDocument(final String acceptedchars) {
			this.acceptedChars = acceptedchars;
		}

		/**
		 * Toggles only between the plain digit set and digits plus minus; any other set passed to
		 * the constructor fails both checks and stays unchanged.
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

			// If any character is outside the accepted set, the whole string is dropped.
			for (int i = 0; i < str.length(); i++) {
				if (this.acceptedChars.indexOf(String.valueOf(str.charAt(i))) == -1) {
					return;
				}
			}

			// A minus survives only as the first character of a string inserted at offset 0;
			// typing '-' into "34" at offset 1, or pasting "3-4", is refused.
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
