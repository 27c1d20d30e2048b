package org.weldero.widgets.examples;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.weldero.widgets.common.VerticalLayout;
import org.weldero.widgets.toolbuttons.IButtonsListener;
import org.weldero.widgets.toolbuttons.ToolButtons;

public class ExampleToolbuttons extends JFrame implements IButtonsListener {

	private static final long serialVersionUID = 1L;
	private ToolButtons bp = null;
	
	// панель со списком счетов
    // данные
	private final String[] UNITS_names = {
	                                      "btnCash", 
	                                      "btnBank", 
	                                      "btnEmoney"
	};
	/**
	 * Must stay index-aligned with UNITS_names and UNITS_icons. Entry i is the caption of the
	 * button named UNITS_names[i].
	 */
	private final String[] UNITS_text = {
				                          "Cash", 
				                          "Bank", 
				                          "Emoney"
	};
	// иконки не заданы
	private final ImageIcon[] UNITS_icons = new ImageIcon[3]; 
	
	/**
	 * Конструктор главной формы приложения
	 */
	public ExampleToolbuttons() {
		super("Toolbuttons example");
		
		// установим действие по закрытию формы
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);		
		
		// размеры формы
		setSize(640, 480);
		// Components are added before setVisible, so the frame is first shown already filled.
		createGUI();

		// покажем форму 
		setVisible(true);
	}
	
	/**
	 * Размещение компонентов
	 */
	private void createGUI() {
		
        final int WIDTH_PANEL = 240;
		
	    // панель с основным содержимым
		JPanel pnlComponents = new JPanel();
		pnlComponents.setBackground(Color.blue);
		pnlComponents.setLayout(new BorderLayout());
		pnlComponents.setPreferredSize(new Dimension(WIDTH_PANEL, 80));
		// границы 
		Border border = BorderFactory.createCompoundBorder(
				BorderFactory.createEtchedBorder(), 
				BorderFactory.createEmptyBorder(15, 10, 15, 4));
		pnlComponents.setBorder(border);
		
		// панель с кнопками
		bp = new ToolButtons(this);
		bp.addTitle("Список счетов");
		bp.setTitleHeight(36);
		bp.setTitleFont(new Font("Arial", Font.BOLD, 14));
		bp.setVerticalLayout(new VerticalLayout(8, 10));
		
		// установим данные
		bp.setButtonItems(UNITS_names, UNITS_text, UNITS_icons);
		
		// поместим все компоненты на форму
		getContentPane().add(pnlComponents, BorderLayout.CENTER);
		// In BorderLayout's WEST slot the buttons panel keeps its preferred width, and the blue
		// panel in CENTER takes the remaining space.
		getContentPane().add(bp, BorderLayout.WEST);
	}
	
	/**
	 * The name passed in is one of UNITS_names. Selecting it first means getSelectedButtonItem
	 * below reports the button just clicked.
	 */
	@Override
	public void onButtonItemClick(String name) {
		// делаем данный компонент активным
		bp.selectButtonItem(name);
		
		// продемонстрируем активный компонент
		System.out.println("selectedButtonItem = " + bp.getSelectedButtonItem());
	}
	
	/**
	 * Точка входа в приложение
	 * @param args аргументы
	 */
	public static void main(String[] args) {
		new ExampleToolbuttons();
	}

}
