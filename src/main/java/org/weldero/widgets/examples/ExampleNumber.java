/*
 * Shows a demo window with a plain text field, an IntegerField and a FloatField, each beside a
 * label, and two buttons that copy the plain field's text into one of the number fields with
 * setText. createGUI builds all the components; the constructor sizes the frame before that call
 * and shows the frame after it.
 */
package org.weldero.widgets.examples;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;
import javax.swing.border.Border;

import org.weldero.widgets.numberfields.FloatField;
import org.weldero.widgets.numberfields.IntegerField;

/**
 * Пример использования компонентов числовых полей
 */
public class ExampleNumber extends JFrame {

	private static final long serialVersionUID = 1L;

	private IntegerField fi = null;
	private FloatField ff = null;
	
	/**
	 * Swing renders label and button text that starts with "<html>" as HTML, so this prefix sets a
	 * normal font weight on each caption that uses it.
	 */
	private final String SPAN_normal = "<html><span style=\"font-weight:normal\">";
	
	public ExampleNumber(){
		super("Numbers example");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);		

		setSize(480, 180);

		createGUI();
		
		setVisible(true);				
	}
	
	private void createGUI(){
		
		int col = 6;
		// The preferred panel width is 6 * 40 = 240 pixels, with a height of 80.
		int WIDTH_PANEL = col * 40;
		JPanel pnlComponents = new JPanel();
		pnlComponents.setLayout(new BorderLayout());
		pnlComponents.setPreferredSize(new Dimension(WIDTH_PANEL, 80));
		Border border = BorderFactory.createCompoundBorder(
        BorderFactory.createEtchedBorder(), 
        BorderFactory.createEmptyBorder(15, 10, 15, 4));
		pnlComponents.setBorder(border);		
		
		// 1
		Dimension dim = new Dimension(220, 20);
		Dimension dimLabel = new Dimension(150, 20);
		
		JLabel lblInput = new JLabel();
		lblInput.setText(SPAN_normal + "Поле ввода");
		lblInput.setPreferredSize(dimLabel);

		TextField tf = new TextField();
		tf.setColumns(7);
		
		SpringLayout layoutInput = new SpringLayout();
		JPanel pnlInput = new JPanel(layoutInput);
		pnlInput.add(lblInput);
		pnlInput.add(tf);
		pnlInput.setPreferredSize(dim);
		pnlInput.setSize(dim);
		
		// Only the field's west edge is constrained, 30 pixels past the label's east edge; with
		// the label at its preferred 150-pixel width at the left, the field starts at x = 180.
		layoutInput.putConstraint(SpringLayout.WEST, tf, 30,
                SpringLayout.EAST,lblInput);		
		
		// 2
		JLabel lblInteger = new JLabel();
		lblInteger.setText(SPAN_normal + "Целочисленное значение");
		lblInteger.setPreferredSize(dimLabel);

		this.fi = new IntegerField();
		fi.setColumns(6);
		
		SpringLayout layoutInteger = new SpringLayout();
		JPanel pnlInteger = new JPanel(layoutInteger);
		
		pnlInteger.add(lblInteger);
		pnlInteger.add(fi);		
		pnlInteger.setPreferredSize(dim);
		pnlInteger.setSize(dim);
		
		layoutInteger.putConstraint(SpringLayout.WEST, fi, 30,
                SpringLayout.EAST,lblInteger);
		
		// 3
		JLabel lblFloat = new JLabel();
		lblFloat.setText(SPAN_normal + "Значение типа float");
		lblFloat.setPreferredSize(dimLabel);

		this.ff = new FloatField();
		ff.setColumns(6);
		
		SpringLayout layoutFloat = new SpringLayout();
		JPanel pnlFloat = new JPanel(layoutFloat);
		
		pnlFloat.add(lblFloat);
		pnlFloat.add(ff);		
		pnlFloat.setPreferredSize(dim);
		pnlFloat.setSize(dim);
		
		layoutFloat.putConstraint(SpringLayout.WEST, ff, 30,
                SpringLayout.EAST,lblFloat);		
		
		JButton btnInteger = new JButton(SPAN_normal + "Целочисленное значение");
		JButton btnFloat = new JButton(SPAN_normal + "Значение типа float");	
		
		int WIDTH_BUTTON = 200;
		// Both buttons share one 200 by 28 size.
		dim = new Dimension(WIDTH_BUTTON, 28);
		btnInteger.setPreferredSize(dim);
		btnFloat.setPreferredSize(dim);
		
		JPanel pnlButtons = new JPanel();
		pnlButtons.add(btnInteger);
		pnlButtons.add(btnFloat);	
		
		// tf is read when a button is clicked, so the copied text is whatever the field holds at
		// that moment.
		btnInteger.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				fi.setText(tf.getText());
			}
		});
		
		btnFloat.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ff.setText(tf.getText());
			}
		});		
		
		// BorderLayout stacks the three rows as north, center and south inside the 80-pixel-high
		// panel.
		pnlComponents.add(pnlInput, BorderLayout.NORTH);
		pnlComponents.add(pnlInteger, BorderLayout.CENTER);
		pnlComponents.add(pnlFloat, BorderLayout.SOUTH);

		getContentPane().add( pnlComponents, BorderLayout.CENTER );
		getContentPane().add( pnlButtons, BorderLayout.SOUTH );
	}
	
	public static void main(String[] args){
		new ExampleNumber();	
	}
	
}
