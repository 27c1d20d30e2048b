package org.weldero.widgets.common;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Table header renderer: a JLabel with a raised border that shows the caption centred, in the
 * header's font.
 */
public class HeaderRenderer extends JLabel implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	public HeaderRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
		setBorder(BorderFactory.createRaisedBevelBorder());
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		if (table != null && table.getTableHeader() != null) {
			setFont(table.getTableHeader().getFont());
		}
		setText(value == null ? "" : value.toString());
		return this;
	}
}
