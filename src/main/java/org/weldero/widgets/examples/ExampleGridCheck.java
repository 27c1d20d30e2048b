/*
 * Shows a demo window with a three-column grid whose third, Boolean column is edited through check
 * boxes, and a button that reports the row indices the grid returns as checked. The same title
 * array serves as both the column names and the captions.
 */
package org.weldero.widgets.examples;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.weldero.widgets.grid.Grid;
import org.weldero.widgets.grid.IGrid;

/**
 * Пример работы с таблицей Grid и CheckBox-ами
 */
public class ExampleGridCheck extends JFrame{

	private static final long serialVersionUID = 1L;

	private IGrid grid;
	
	private Object[][] data = new Object[][]{
			{"Йогурт",		0.5f, Boolean.FALSE},
			{"Молоко",		0.9f, Boolean.FALSE},
			{"Кефир",		0.5f, Boolean.FALSE},
			{"Ряженка",		0.5f, Boolean.TRUE}			
	};	
	
	private Class<?>[] classes = new Class<?>[]{
			String.class, Float.class, Boolean.class
	};
	
	private String[] columnsTitle = new String[]{
			"Наименование", "Количество", "Выбор"
	};
	
	public ExampleGridCheck(){
		super("Grid width CheckBox");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// classes, columnsTitle and each data row list three entries in the same column order.
		grid = new Grid(classes, columnsTitle, columnsTitle);

		// Column index 2 is the Boolean column in both classes and data.
		grid.addCheckBoxEditor(2);		
		grid.setReorderingAllowed(false);
		
		grid.setColumnsWidth(new int[]{
				220,90,90
		});
		
		grid.addRecords(data);
		
		JButton btnChooser = new JButton("Выбрать записи");
		btnChooser.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ExampleGridCheck.this.ChoosedRows();
			}
		});		
		
		JPanel pnlButtons = new JPanel();
		pnlButtons.add(btnChooser);
		
		Container cp = getContentPane();
		
		cp.add(grid.asWidget(), BorderLayout.CENTER);
		cp.add(pnlButtons, BorderLayout.SOUTH);
		
		this.setSize(440, 360);
		setVisible(true);	
		
	}

	/**
	 * Вывод массива таблицы с выделенными строками
	 */
	private void ChoosedRows() {
		// Indices are joined with ", " only between entries, so rows {1, 3} give "1, 3"; an empty
		// array leaves msg empty, and the second dialog is shown instead.
		int[] rows = grid.getCheckedRows();
		
		String msg = "";		
		for (int i = 0; i < rows.length; i++){
			if (msg.length() > 0){
				msg +=  ", ";
			}
			msg += String.valueOf(rows[i]);
		}
		String title = "Выделенные строки";
		
		if (msg.length() > 0){
			JOptionPane.showMessageDialog(this,"Вы выбрали следующие строки : " + msg, title, JOptionPane.INFORMATION_MESSAGE);
		}else{
			JOptionPane.showMessageDialog(this, "Вы не выбрали ни одной строки", title, JOptionPane.INFORMATION_MESSAGE);
		}
	}	
	
	public static void main(String[] args){
		new ExampleGridCheck();
	}

}
