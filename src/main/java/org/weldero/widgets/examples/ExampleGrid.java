/*
 * Shows a demo window with a four-column grid of drink rows and three buttons below it. The
 * constructor configures the grid, loads a copy of the rows and wires each button to a private
 * method. changeLocale swaps the column captions, addRecord inserts the next prepared row at the
 * top, and deleteRecord removes the selected row. The locale field and added_idx carry state
 * between clicks.
 */
package org.weldero.widgets.examples;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.weldero.widgets.grid.Grid;
import org.weldero.widgets.grid.IGrid;

public class ExampleGrid extends JFrame{

	private static final long serialVersionUID = 1L;

	private IGrid grid;

	/**
	 * Starts as "ru", so the first locale click switches the captions to drinkColumns_en.
	 */
	private Locale locale = new Locale("ru");

	private Object[][] drink = new Object[][]{
			{"Пиво бут. 0.5",	new Integer(5), new Integer( 50), new Integer(250)},
			{"Пиво бан. 0.5",	new Integer(12), new Integer( 60), new Integer(720)},
			{"Пиво бут. 2.0",	new Integer(5), new Integer(160), new Integer(800)},
			{"Байкал 2.0", 		new Integer(10), new Integer( 75), new Integer(750)},
			{"Байкал 1.0", 		new Integer(10), new Integer( 39), new Integer(390)},
			{"Coca-cola 1.5", 	new Integer(5), new Integer( 60), new Integer(300)},
			{"Coca-cola 2.0", 	new Integer(5), new Integer( 78), new Integer(390)},
			{"Водка 0.5", 		new Integer(4), new Integer(350), new Integer(1400)},
			{"Виски 0.5", 		new Integer(1), new Integer(980), new Integer(980)},
			{"Коньяк 0.5", 		new Integer(1), new Integer(890), new Integer(890)},
			{"Молоко 0.9", 		new Integer(2), new Integer( 55), new Integer(110)},
			{"Кефир 0.5", 		new Integer(2), new Integer( 55), new Integer(110)},
			{"Ряженка 0.5", 	new Integer(2), new Integer( 45), new Integer( 90)}
	};
	
	/**
	 * Index of the next drink_add row to insert; it grows on every add click, including clicks
	 * after all four rows are used.
	 */
	private int added_idx = 0;
	private Object[][] drink_add = new Object[][]{
			{"Йогурт 0.5",		new Integer(4), new Integer(55), new Integer(220)},
			{"Йогурт 0.25",		new Integer(6), new Integer(35), new Integer(210)},
			{"Йогурт 1.0",		new Integer(2), new Integer(95), new Integer(180)},
			{"Кефир 0.5",		new Integer(2), new Integer(45), new Integer( 90)}
	};	

	private Class<?>[] classes_drink = new Class<?>[]{
			String.class, Integer.class, Integer.class, Integer.class
	};
	
	private String[] drinkNames = new String[]{
			"name", "quantity", "price", "cost"
	};
	
	private String[] drinkColumns = new String[]{
			"Наименование", "Количество", "Цена", "Стоимость"
	};
	
	private String[] drinkColumns_en = new String[]{
			"Name", "Quantity", "Price", "Cost"
	};
	
	private Integer[] drink_align = new Integer[]{
			2, 4, 4, 4
	};
	
	public ExampleGrid(){
		super("Grid example");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// classes_drink, drinkNames and drinkColumns are parallel arrays of four, one entry per
		// column; changeLocale relies on drinkNames matching both caption arrays in length.
		grid = new Grid(classes_drink, drinkNames, drinkColumns);

		grid.setColumnsAlign(this.drink_align);
		grid.setReorderingAllowed(false);
		
		grid.setColumnsWidth(new int[]{
				220,90,90,80
		});
		
		grid.addRecords(drink2Objects());
	
		JButton btnLocale = new JButton("Изменение языка локализации");
		btnLocale.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ExampleGrid.this.changeLocale();
			}
		});
				
		JButton btnAdd = new JButton("Добавить запись");
		btnAdd.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ExampleGrid.this.addRecord();
			}
		});
		
		JButton btnDel = new JButton("Удалить запись");
		btnDel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ExampleGrid.this.deleteRecord();
			}
		});		
		
		JPanel pnlButtons = new JPanel();
		pnlButtons.add(btnLocale);
		pnlButtons.add(btnAdd);
		pnlButtons.add(btnDel);
		
		getContentPane().add(grid.asWidget(), BorderLayout.CENTER);
		getContentPane().add(pnlButtons, BorderLayout.SOUTH);

		this.setSize(600, 360);
		// setVisible comes last so the frame is shown with the grid and buttons already added and
		// sized.
		setVisible(true);
	}

	/**
	 * Поменять язык заголовков колонок
	 */
	private void changeLocale(){
		String[] captions = drinkColumns;
		// Toggles on the current language: "ru" switches to "en" with the English captions, and
		// anything else goes back to "ru" with the captions set at the start.
		if (locale.getLanguage().equalsIgnoreCase("ru")){
			locale = new Locale("en");
			captions = drinkColumns_en;
		}else{
			locale = new Locale("ru");
		}
		// Each column name becomes a key mapped to its caption; for example, after the first click
		// "quantity" maps to "Quantity".
		Properties props = new Properties();
		for (int i = 0; i < drinkNames.length; i++){
			props.setProperty(drinkNames[i], captions[i]);
		}
		grid.setLocale(props);
	}

	/**
	 * Добавить дополнительную запись
	 */
	private void addRecord(){
		// Only the add call is guarded and the increment runs on every click, so once the four
		// rows in drink_add are used, further clicks add nothing.
		if (added_idx <= this.drink_add.length -1)
		grid.addRecord(0, this.drink_add[added_idx]);
		added_idx++;
	}

	/**
	 * Удалить выделенную запись из таблицы
	 */
	private void deleteRecord(){
		// JTable returns -1 when no row is selected, which the check below turns into a no-op.
		int row = grid.getTable().getSelectedRow();
		if (row >= 0){
			grid.delRecord(row);
		}
	}

	/**
	 * Builds a new outer array with new row arrays that hold the same cell objects; each drink row
	 * needs at least four entries or the inner loop throws ArrayIndexOutOfBoundsException.
	 */
	private Object[][] drink2Objects(){
		Object[][] objects = new Object[drink.length][4];
		for (int i=0; i < drink.length; i++){
			for (int j = 0; j < 4; j++)
				objects[i][j] = drink[i][j];
		}	
		return objects;
	}

	public static void main(String[] args){
		new ExampleGrid();
	}

}
