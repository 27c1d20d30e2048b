package org.weldero.widgets.examples;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.weldero.widgets.gridp.Gridp;
import org.weldero.widgets.gridp.GridpModel;
import org.weldero.widgets.gridp.IGridp;
import org.weldero.widgets.gridp.IPaginator;
import org.weldero.widgets.gridp.PaginatorConfig;

/**
 * Пример использования класса Gridp
 */
public class ExampleGridp extends JFrame implements IPaginator{

	private static final long serialVersionUID = 1L;

	private IGridp gridp = null;
	
	private PaginatorConfig pageconf = null;

	private final int RECORDS_ON_PAGE = 8;
	
	private ModuleDAO dao = null;
	
	private JButton btnAdd = null;
	private JButton btnDel = null;
	
	private Locale locale = null;
	
	// индекс для выбора типа данных
	private int data_idx = 1;
	
	/**
	 * Next index into data_add. Adding stops once all four rows have been stored.
	 */
	private int added_idx = 0;
	
	private Object[][] milk = new Object[][]{
		{"Сметана",	"кг", 1.200},
		{"Сыр",		"кг", 0.500},
		{"Творог",	"кг", 0.900},
		{"Молоко",	"л",  2.500},
		{"Кефир",	"л",  0.500},
		{"Ряженка",	"л",  0.900}
	};	
	
	/**
	 * Rows for the add button. Each goes through dao.addRecord, and the grid shows the record the
	 * dao returns.
	 */
	private Object[][] data_add = new Object[][]{
			{"Йогурт 0.5",	4, 55, 220},
			{"Йогурт 0.25",	6, 35, 210},
			{"Йогурт 1.0",	2, 95, 180},
			{"Кефир 0.5",	2, 45,  90}
	};
	
	private String[] tblNames = new String[]{
			"name", "quantity", "price", "cost"
	};
	
	private String[] tblColumns = new String[]{
			"Наименование", "Количество", "Цена", "Стоимость"
	};
	
	private Integer[] tblAlign = new Integer[]{
			2, 4, 4, 4
	};
	
	private Class<?>[] tblClasses = new Class<?>[]{
			String.class, Integer.class, Integer.class, Integer.class
	};

	private String[] milkNames = new String[]{
			"name", "measure", "quantity"
	};
	
	private String[] milkColumns = new String[]{
			"Наименование", "Ед. измерения", "Количество"
	};
	
	private Integer[] milk_align = new Integer[]{
			2, 0, 4
	};
	

	private Class<?>[] milk_classes = new Class<?>[]{
			String.class, String.class, Float.class
	};
	
	public ExampleGridp(){
		super("Gridp example");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// Starts in Russian; changeLocale toggles between ru and en.
		locale = new Locale("ru");
		
		dao = new ModuleDAO();
		
		// Must run before the widget is added and before loadData, which reads the pageconf set up
		// here.
		this.createGrid();
		
		getContentPane().add(gridp.asWidget(), BorderLayout.CENTER);
		getContentPane().add(this.createControls(), BorderLayout.SOUTH);
		
		gridp.addRecords(loadData());
		
		setSize(860, 360);
		setVisible(true);
	}
	
	/**
	 * The page count is records / 8 rounded up, e.g. 20 records give 3 pages and 16 give 2. Display starts on page 1.
	 */
	private void createGrid(){
		gridp = new Gridp(this, tblClasses, tblNames, tblColumns);

		gridp.setColumnsAlign(this.tblAlign);		
		gridp.setReorderingAllowed(false);
		
		gridp.setColumnsWidth(new int[]{
				220,60,60,60
		});
		
		// Установка параметров конфигурации пейджинга таблицы
		pageconf = gridp.getPaginatorConfig();
		// Установка значения количества записей в БД
		pageconf.setRecords_max(dao.getRecordsCount());
		// Установка значения общего количества страниц 
		pageconf.setPages((dao.getRecordsCount() + RECORDS_ON_PAGE - 1) / RECORDS_ON_PAGE);
		// Установка значения текущей страницы для отображения
		pageconf.setPage(1);			
		// Установка значения количества записей на одной странице
		pageconf.setPage_records(RECORDS_ON_PAGE);		
			
	}

	/**
	 * Изменение модели данных таблицы 
	 */
	private void changeTableModel(){
		// data_idx 1 means the dao-backed set is shown and 0 means the local milk array. Each call
		// switches to the other set, resets to page 1 and flips the flag.
		if (data_idx == 0){
			this.gridp.setModel(tblClasses, tblNames, tblColumns);
			this.gridp.setColumnsAlign(tblAlign);
			this.gridp.setColumnsWidth(new int[]{
					220,60,60,60
			});	
			
			// Установка значения количества записей в БД
			pageconf.setRecords_max(dao.getRecordsCount());
			// Установка значения общего количества страниц 
			pageconf.setPages((dao.getRecordsCount() + RECORDS_ON_PAGE - 1) / RECORDS_ON_PAGE);
			// Установка значения текущей страницы для отображения
			pageconf.setPage(1);
			// Установка значения количества записей на одной странице
			pageconf.setPage_records(RECORDS_ON_PAGE);				
			
			gridp.addRecords(loadData());
			data_idx++;
		}else{
			// milk has 6 rows, so 6 / 8 rounded up gives a single page and all rows are passed at once.
			this.gridp.setModel(milk_classes, milkNames, milkColumns);
			this.gridp.setColumnsAlign(milk_align);
			this.gridp.setColumnsWidth(new int[]{
					240, 110, 90
			});
			
			// Установка значения количества записей в БД
			pageconf.setRecords_max(milk.length);
			// Установка значения общего количества страниц 
			pageconf.setPages((milk.length + RECORDS_ON_PAGE - 1) / RECORDS_ON_PAGE);
			// Установка значения текущей страницы для отображения
			pageconf.setPage(1);
			// Установка значения количества записей на одной странице
			pageconf.setPage_records(RECORDS_ON_PAGE);					
			
			gridp.addRecords(milk);
			data_idx--;
		}
	}
	
	/**
	 * Создание панели управления
	 * @return &lt;JPanel&gt; panel
	 */
	private JPanel createControls(){
		JButton btnModel = new JButton("Изменение набора данных");
		btnModel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ExampleGridp.this.changeTableModel();
				// Adding and deleting go through the dao, so both buttons are enabled only while
				// the dao set is shown.
				ExampleGridp.this.btnAdd.setEnabled(data_idx==1);
				ExampleGridp.this.btnDel.setEnabled(data_idx==1);
			}
		});	
		
		JButton btnLocale = new JButton("Локализация панели навигации");
		btnLocale.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ExampleGridp.this.changeLocale();
			}
		});
		
		btnAdd = new JButton("Добавить запись");
		btnAdd.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ExampleGridp.this.addRecord();
			}
		});
		
		btnDel = new JButton("Удалить запись");
		btnDel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ExampleGridp.this.deleteRecord();
			}
		});		
		
		JPanel pnlButtons = new JPanel();
		pnlButtons.add(btnModel);
		pnlButtons.add(btnLocale);		
		pnlButtons.add(btnAdd);
		pnlButtons.add(btnDel);		
		return pnlButtons;
		
	}
	
	/**
	 * Поменять язык локализации
	 */
	private void changeLocale(){
		if (locale.getLanguage().equalsIgnoreCase("ru")){
			locale = new Locale("en");
		}else{
			locale = new Locale("ru");
		}
		gridp.setLocale(locale, null);
	}
	
	/**
	 * Добавить запись
	 */
	private void addRecord(){
		if (added_idx < data_add.length){
			Object[] obj = data_add[added_idx];
			Object[] record = dao.addRecord(obj);
			gridp.addRecord(record);
			added_idx++;
		}
	}
	
	/**
	 * Удалить выделенную запись
	 */
	private void deleteRecord(){
		int row = gridp.getTable().getSelectedRow();
		if (row >= 0){
			GridpModel model = (GridpModel)gridp.getTable().getModel();
			// Each row vector carries an Integer at index 4, beyond the four visible columns. It
			// is the key passed to dao.deleteRecord.
			int id = (Integer)model.getTableData().get(row).elementAt(4);
			// The dao record is removed before the grid row. The current page is then reloaded so
			// it refills from the stored data.
			dao.deleteRecord(id);
			gridp.delRecord(row);
			
			// происходит перезагрузка данных в таблицу
			gridp.addRecords(loadData());
		}
	}
	
	/**
	 * Получение набора данных
	 * @return &lt;Object[][]&gt; массив данных
	 */
	private Object[][] loadData(){
		// Offset of the first record on the current page, e.g. page 3 gives (3 - 1) × 8 = 16.
		int offs = (pageconf.getPage() -1) * RECORDS_ON_PAGE;
		return dao.loadData(offs, RECORDS_ON_PAGE);
	}

	/** 
	 * Выбор первой страницы
	 * 
	 * @see IPaginator#selectFirst()
	 */
	@Override
	public void selectFirst(){
		// While the milk set is shown (data_idx 0), page navigation is ignored, because that set
		// is not loaded from the dao.
		if (data_idx == 0){
			return;
		}
		pageconf.setPage(1);
		gridp.addRecords(loadData());
	}

	/** 
	 * Выбор предыдущей страницы
	 * 
	 * @see IPaginator#selectPrev()
	 */
	@Override
	public void selectPrev(){
		if (data_idx == 0){
			return;
		}		
		// Stays on page 1 instead of going below it.
		if (pageconf.getPage() > 1){
			pageconf.setPage(pageconf.getPage() - 1);
			gridp.addRecords(loadData());
		}		
	}

	/** 
	 * Выбор следующей страницы
	 * 
	 * @see IPaginator#selectNext()
	 */
	@Override
	public void selectNext(){
		if (data_idx == 0){
			return;
		}
		
		if (pageconf.getPage() <  pageconf.getPages()){
			pageconf.setPage(pageconf.getPage() + 1);
			gridp.addRecords(loadData());
		}
		
	}

	/** 
	 * Выбор последней страницы
	 * 
	 * @see IPaginator#selectLast()
	 */
	@Override
	public void selectLast(){
		if (data_idx == 0){
			return;
		}		
		
		// Nothing is reloaded when the last page is already shown.
		if (pageconf.getPage() < pageconf.getPages()){
			pageconf.setPage(pageconf.getPages());
			gridp.addRecords(loadData());
		}		
	}

	/** 
	 * Выбор определенной страницы
	 * 
	 * @see IPaginator#selectPage(int)
	 */
	@Override
	public void selectPage(int page){
		if (data_idx == 0){
			return;
		}
		
		// Page numbers outside 1..getPages() are ignored.
		if (page >= 1 && page <= pageconf.getPages() ){
			pageconf.setPage(page);
			gridp.addRecords(loadData());
		}			
	}

	public static void main(String[] args){
		new ExampleGridp();
	}

}
