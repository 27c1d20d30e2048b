package org.weldero.widgets;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;

/**
 * Test helper: finds the components of a window and acts on them as a user does.
 */
public final class Components {

	private Components() {
	}

	/** The components of the type at or below root, in layout order. */
	public static <T> List<T> all(Component root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof Container) {
			for (Component child : ((Container) root).getComponents()) {
				found.addAll(all(child, type));
			}
		}
		return found;
	}

	public static <T> T first(Component root, Class<T> type) {
		return all(root, type).get(0);
	}

	/** The button or other named component whose text or name ends with the given text. */
	public static AbstractButton button(Component root, String text) {
		for (AbstractButton button : all(root, AbstractButton.class)) {
			if (button.getText().endsWith(text) || text.equals(button.getName())) {
				return button;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** The text of the last label at or below root, without its HTML tags. */
	public static String lastLabelText(Component root) {
		List<JLabel> labels = all(root, JLabel.class);
		return labels.get(labels.size() - 1).getText().replaceAll("<[^>]*>", "");
	}

	/** Replaces the field's text through its document, so the field's own setText is bypassed. */
	public static void type(JTextField field, String text) throws BadLocationException {
		((AbstractDocument) field.getDocument()).replace(0, field.getDocument().getLength(), text, null);
	}

	/** Starts an edit of the cell, puts the text into its editor and stops the edit. */
	public static void edit(JTable table, int row, int column, String text) throws BadLocationException {
		table.editCellAt(row, column);
		type((JTextField) table.getEditorComponent(), text);
		table.getCellEditor().stopCellEditing();
	}

	/** Sends a key event to the component's key listeners and returns it. */
	public static KeyEvent key(Component comp, int id, int code, char chr) {
		KeyEvent event = new KeyEvent(comp, id, 0, 0, code, chr);
		for (KeyListener listener : comp.getKeyListeners()) {
			if (id == KeyEvent.KEY_PRESSED) {
				listener.keyPressed(event);
			} else if (id == KeyEvent.KEY_TYPED) {
				listener.keyTyped(event);
			} else {
				listener.keyReleased(event);
			}
		}
		return event;
	}
}
