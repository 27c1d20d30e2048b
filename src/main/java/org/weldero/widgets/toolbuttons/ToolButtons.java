/*
 * Builds a vertical panel of ButtonItem buttons with an optional title bar on top, and keeps at
 * most one button selected by name. Colours and button size are held here and copied into each new
 * button when setButtonItems creates it, so they must be set before that call to take effect. The
 * same IButtonsListener is handed to every button. The query and selection methods walk the button
 * panel's children, so setButtonItems must have run before they are called.
 */
package org.weldero.widgets.toolbuttons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.weldero.widgets.common.VerticalLayout;

public class ToolButtons extends JPanel {
	private static final long serialVersionUID = 1L;
	private JPanel panelButtons 	= null;
	private JLabel lblTitle 		= null;
	private JPanel panelTitle		= null;
	//panel
	private int 	PANEL_WIDTH 	= 200;
	//title
	private int 	TITLE_HEIGHT 	= 28;
	//list of buttons
	private Color 	color_fg			 = null;
	private Color	color_bg			 = null;
	private Color	color_entered_fg	 = null;
	private Color	color_entered_bg	 = null;
	private Color 	color_selected_fg	 = null;
	private Color	color_selected_bg    = null;
	private VerticalLayout vertLayout	 = null;
	/**
	 * Both stay -1 until setButtonItemSize is called; a non-positive value in either one keeps the
	 * ButtonItem default size.
	 */
	private int		btn_width		 = -1; 
	private int		btn_height		 = -1; 
	private IButtonsListener listener = null;
	/**
	 * Prefix that makes the title render as HTML with two leading non-breaking spaces.
	 */
	private final String HTML_space = "<html>&nbsp;&nbsp;"; 

	public ToolButtons() {
		setLayout(new BorderLayout());
	    setBorder(BorderFactory.createEtchedBorder());
	    
	    // Defaults are black on the panel's own background, magenta on light grey for hover, and
	    // blue on a slightly darker grey when selected.
	    setColor(Color.BLACK, this.getBackground());
	    setMouseEnteredColor(Color.MAGENTA, new Color(224,224,224));
	    setSelectedColor(Color.BLUE, new Color(216, 216, 216));
	}
	public ToolButtons(IButtonsListener listener) {
		this();
		this.listener = listener;
	}
	public void setBackgroundColor(Color color) {
		setBackground(color);
	}
	public void setPanelWidth(int width) {
		PANEL_WIDTH = width;
	}
	public int getPanelWidth() {
		return PANEL_WIDTH;
	}
	public void setWidth(int width) {
		setPanelWidth(width);
	}
	/**
	 * The title setters do nothing until addTitle has created the label and its panel.
	 */
	public void setTitleForegroundColor(Color color) {
		if (lblTitle != null) {
			lblTitle.setForeground(color);
		}
	}
	public void setTitleBackgroundColor(Color color) {
		if (panelTitle != null) {
			panelTitle.setBackground(color);
		}
	}
	public void setTitleText(String text) {
		if (lblTitle != null) {
			lblTitle.setText(HTML_space + text);
		}
	}
	public void setTitleHeight(int height) {
		TITLE_HEIGHT = height;
		// Uses the panel width current at this moment; a later setPanelWidth does not resize the
		// title.
		if (panelTitle != null) {
			Dimension dim = new Dimension(PANEL_WIDTH, TITLE_HEIGHT);
			panelTitle.setPreferredSize(dim);
			panelTitle.setSize(dim);
		}
	}
	public void setTitleFont(Font font) {
		if (lblTitle != null) {
			lblTitle.setFont(font);
		}
	}
	/**
	 * Reads PANEL_WIDTH and TITLE_HEIGHT at call time, so set them before calling this.
	 */
	public void addTitle(String text) {
		lblTitle = new JLabel(HTML_space + text);
	    panelTitle = new JPanel(new BorderLayout());
	    panelTitle.setBorder(BorderFactory.createEtchedBorder());
	    panelTitle.setPreferredSize(new Dimension(PANEL_WIDTH, TITLE_HEIGHT));
	    panelTitle.add(lblTitle, BorderLayout.CENTER);
	    setTitleBackgroundColor(new Color(208, 208, 208));
	    add(panelTitle, BorderLayout.NORTH);
	}
	public void setButtonItemSize(int width, int height) {
		btn_width = width;
		btn_height = height;
	}
	public void setVerticalLayout(VerticalLayout layout) {
		vertLayout = layout;
	}
	/**
	 * Without a layout from setVerticalLayout, a VerticalLayout(5, 10) is used. Buttons are
	 * created only when all three arrays are non-null and of equal length, matched by index.
	 * Otherwise the button panel is still added but stays empty.
	 */
	public void setButtonItems(String[] names, String []texts, ImageIcon []icons) {
		if (vertLayout == null) {
			panelButtons = new JPanel(new VerticalLayout(5, 10));
		} else {
			panelButtons = new JPanel(vertLayout);
		}
		if (names != null && texts != null && icons != null) {
			if (names.length == texts.length && texts.length == icons.length) {
				for (int i = 0; i < names.length; i++ ) {
					ButtonItem bi = new ButtonItem(listener, names[i], texts[i], icons[i]); 
					bi.setColor(color_fg, color_bg);
					bi.setMouseEnteredColor(color_entered_fg, color_entered_bg);
					bi.setSelectedColor(color_selected_fg, color_selected_bg);
					if (btn_width > 0 && btn_height > 0) {
						bi.setSize(btn_width, btn_height);
					}
					panelButtons.add(bi);
				}
			}
		}
		add(panelButtons, BorderLayout.CENTER);
	}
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
	 * Returns the name of the first active button in panel order, or null when none is active.
	 */
	public String getSelectedButtonItem() {
		String text = null;
		for (int i = 0 ; i < panelButtons.getComponentCount(); i++) {
			Component cmpt = panelButtons.getComponent(i);
			if (cmpt instanceof ButtonItem) {
				if (((ButtonItem)cmpt).isActive()) {
					text = ((ButtonItem)cmpt).getName();
					break;
				}
			}
		}
		return text;
	}
	/**
	 * Matches names ignoring case: matching buttons become active and all others inactive, and
	 * setActive is called only when the state actually changes. For example, with buttons a and b
	 * where b is active, selectButtonItem("A") activates a and clears b. The name must not be
	 * null.
	 */
	public void selectButtonItem(String name) {
		for (int i = 0 ; i < panelButtons.getComponentCount(); i++) {
			Component cmpt = panelButtons.getComponent(i);
			if (cmpt instanceof ButtonItem) {
				String key = ((ButtonItem)cmpt).getName();
				if (name.equalsIgnoreCase(key) && !((ButtonItem)cmpt).isActive()) {
					((ButtonItem)cmpt).setActive(true);
				} else if (!key.equalsIgnoreCase(name) && ((ButtonItem)cmpt).isActive()) {
					((ButtonItem)cmpt).setActive(false);
				}
			}
		}
	}
	/**
	 * Looks up each button's name as a property key and replaces its text with the value, rendered
	 * as HTML; buttons without a key keep their current text.
	 */
	public void setButtonItemsText(Properties props) {
		for (int i = 0 ; i < panelButtons.getComponentCount(); i++) {
			Component cmpt = panelButtons.getComponent(i);
			if (cmpt instanceof ButtonItem) {
				String key = ((ButtonItem)cmpt).getName();
				String txt =  props.getProperty(key);
				if (txt != null) {
					((ButtonItem)cmpt).setText(txt);
				}
			} 
		}
	}
}
