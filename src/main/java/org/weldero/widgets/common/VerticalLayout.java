package org.weldero.widgets.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the container's components from top to bottom, each at its preferred size, with a gap
 * between them and a margin around them.
 */
public class VerticalLayout implements LayoutManager {

	private int gap;
	private int margin;

	/**
	 * @param gap space between two components
	 * @param margin space between the components and the container's edges
	 */
	public VerticalLayout(int gap, int margin) {
		this.gap = gap;
		this.margin = margin;
	}

	@Override
	public void addLayoutComponent(String name, Component comp) {
	}

	@Override
	public void removeLayoutComponent(Component comp) {
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		int width = 0;
		int height = 0;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Dimension dim = parent.getComponent(i).getPreferredSize();
			width = Math.max(width, dim.width);
			height += (i > 0 ? gap : 0) + dim.height;
		}
		Insets insets = parent.getInsets();
		return new Dimension(insets.left + insets.right + 2 * margin + width,
				insets.top + insets.bottom + 2 * margin + height);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	@Override
	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int y = insets.top + margin;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component comp = parent.getComponent(i);
			Dimension dim = comp.getPreferredSize();
			comp.setBounds(insets.left + margin, y, dim.width, dim.height);
			y += dim.height + gap;
		}
	}
}
