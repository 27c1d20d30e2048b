/*
 * Draws one clickable toolbar button as a bevelled panel with a centred icon label, and reports
 * clicks by name to an IButtonsListener. Three colour pairs (normal, hover and selected) are
 * stored by the setters. They are applied only on mouse events or setActive, and the active flag
 * decides which pair a mouse exit or release restores. Clicking never changes the active flag;
 * selection is set from outside.
 */
package org.weldero.widgets.toolbuttons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ButtonItem extends JPanel {
	private static final long serialVersionUID = 1L;
	private JLabel 	label = null;
	private Color 	color_fg 			= null;
	private Color	color_bg			= null;
	private Color	color_entered_fg	= null;
	private Color	color_entered_bg	= null;
	private Color 	color_selected_fg	= null;
	private Color	color_selected_bg   = null;
	private boolean active				= false;
	/**
	 * Default preferred size, which ToolButtons overrides through setSize when both of its button
	 * dimensions are positive.
	 */
	private int		BUTTON_WIDTH		= 185;
	private int		BUTTON_HEIGHT		= 56;
	private final String DOT_plain		= ".plain";
	private final String TAG_html		= "<html>";
	
	
	public ButtonItem(final IButtonsListener parent, final String name, String text, ImageIcon icon) {
		setLayout(new BorderLayout());
	    setBorder(BorderFactory.createRaisedBevelBorder());
	    setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
	    setName(name);
	    
	    label = new JLabel(text, JLabel.CENTER);
	    Font fnt = label.getFont();
	    // Keeps the label's current size but forces plain style, using the label's font name with
	    // the suffix appended.
	    Font font = new Font(fnt.getFontName()+DOT_plain, Font.PLAIN, fnt.getSize());
	    label.setFont(font);
	    label.setIcon(icon);
	    add(label, BorderLayout.CENTER);
	    
	    // The listeners sit on the label, which fills the whole centre area, so pointer events
	    // over the label drive the panel's border and colours.
	    label.addMouseListener(new MouseListener() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (parent != null) {
					parent.onButtonItemClick(getName());
				}
			}
	
			@Override
			public void mouseEntered(MouseEvent e) {
				label.setForeground(color_entered_fg);
				setBackground(color_entered_bg);
			}
	
			@Override
			public void mouseExited(MouseEvent e) {
				setMouseExitedColor();
			}
	
			@Override
			public void mousePressed(MouseEvent e) {
				setBorder(BorderFactory.createLoweredBevelBorder());
			}
	
			@Override
			public void mouseReleased(MouseEvent e) {
				// Restores the raised bevel set in mousePressed and falls back to the active or
				// normal colours, even while the pointer is still over the button.
				setBorder(BorderFactory.createRaisedBevelBorder());
				setMouseExitedColor();
			}
		});
	}

	private void setMouseExitedColor() {
		if (!active) {
			label.setForeground(color_fg);
			setBackground(color_bg);
		} else {
			label.setForeground(color_selected_fg);
			setBackground(color_selected_bg);
		}
	}
	
	public void setTextFont(Font font) {
		label.setFont(font);
	}
	/**
	 * Only stores the pair; nothing is repainted until the next mouse exit, mouse release or
	 * setActive call.
	 */
	public void setColor(Color color_fg, Color color_bg) {
		this.color_fg = color_fg;
		this.color_bg = color_bg;
	}
	public void setMouseEnteredColor(Color color_fg, Color color_bg) {
		this.color_entered_fg = color_fg;
		this.color_entered_bg = color_bg;
	}
	public void setSelectedColor(Color color_fg, Color color_bg) {
		this.color_selected_fg = color_fg;
		this.color_selected_bg = color_bg;
	}
	/**
	 * Sets only the preferred size, so the actual bounds are left to the container's layout
	 * manager.
	 */
	@Override
	public void setSize(int width, int height) {
		setPreferredSize(new Dimension(width, height));
	}
	/**
	 * The prefix makes Swing render the text as HTML; the text given to the constructor is used
	 * without it.
	 */
	public void setText(String text) {
		label.setText(TAG_html + text);
	}
	public void setActive(boolean active) {
		this.active = active;
		if (active) {
			label.setForeground(color_selected_fg);
			setBackground(color_selected_bg);
		} else {
			label.setForeground(color_fg);
			setBackground(color_bg);
		}
	}
	public boolean isActive() {
		return active;
	}
}
