package org.weldero.widgets.examples;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.tree.TreeNode;

import org.weldero.widgets.tree.ITree;
import org.weldero.widgets.tree.ITreeListener;
import org.weldero.widgets.tree.Tree;
import org.weldero.widgets.tree.TreeRecord;

public class ExampleTree extends JFrame implements ITreeListener {

	private static final long serialVersionUID = 1L;
	private ITree tree = null;	

	// исходные данные (у групп количество и цена не заданы)
	private Object[][] goods = {
		 {0, 0, "Список товаров", null, null},
		 {1, 0, "Продукты", null, null},
		 {11, 1, "Хлеб дарницкий", 0.4f, 40.0f},
		 {12, 1, "Батон нарезной", 0.3f, 32.0f},
		 {13, 1, "Сметана", 0.3f, 48.0f},
		 {2, 0, "Промтовары", null, null},		 	 
		 {3, 2, "Для дома", null, null},
		 {31, 3, "Лампочки", 35.0f, 140.0f},
		 {32, 3, "Батарейки", 45.0f, 90.0f},
		 {4, 2, "Для дачи", null, null},
		 {41, 4, "Замок", 600.0f, 600.0f},
		 {42, 4, "Грабли", 290.0f, 290.0f}
	};
	
	// при добавлении записи
	private int added_idx = 0;
	/**
	 * Order matters. Row 0 is a new group under pid 2, and rows 1 and 2 belong to that group (pid
	 * 5), so the group must go in first.
	 */
	private Object[][] goods_add = {
			 {5, 2, "Инструмент", null, null},
			 {50, 5, "Шуруповерт", 7800.0f, 7800.0f},
			 {51, 5, "Перфоратор", 9000.0f, 9000.0f}
	};
	
	// иконка		
	private final String IMG_path = "images/document.png";
	
	// создаем объект для записи
	private Good createGood(Object[] node) {
		// Row layout is {id, pid, name, quantity, price}. The casts require Integer ids and Float
		// or null values, so a literal such as 0.4 without f would throw ClassCastException.
		Good good = new Good();		
		good.setId((Integer)node[0]);
		good.setPid((Integer)node[1]);
		good.setName((String)node[2]);
		good.setQuantity((Float)node[3]);
		good.setPrice((Float)node[4]);		
		return good;
	}
	
	/**
	 * Конструктор главной формы приложения
	 */
	public ExampleTree() {
		super("Tree example");
		
		// установим действие по закрытию формы
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// создадим объект Tree
		tree = new Tree(this);
		
		// загрузим данные
		List<TreeRecord> records = new ArrayList<TreeRecord>();
		for (int i = 0; i < goods.length; i++) {			
			Good good = createGood(goods[i]);
			records.add(good);
		}				
		tree.loadData(records);
		
		// кнопки
		JButton btnAdd = new JButton("Добавить запись");
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// добавим запись в tree
				addRecord();
			}
		});
		
		JButton btnDel = new JButton("Удалить запись");
		btnDel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteRecord();
			}
		});
		
		// устанавливаем иконку
		File file = new File(IMG_path);
		// The path is resolved against the working directory. If the file is absent, the tree
		// keeps its default leaf icon.
		if (file.exists()) {
			ImageIcon image = new ImageIcon(IMG_path);
			tree.setLeafIcon(image);
		}		
		
		// размещаем все компоненты
		JPanel pnlButtons = new JPanel();		
		pnlButtons.add(btnAdd);
		pnlButtons.add(btnDel);
		
		Container container = getContentPane();
		container.add(tree.asWidget(), BorderLayout.CENTER);
		container.add(pnlButtons, BorderLayout.SOUTH);
		
		// отображаем главную форму на экране
		setSize(520, 360);
		setVisible(true);
	}
	
	@Override
	public void onClickNode(TreeRecord record) {
		// вывод данных
		Good good = (Good)record;
		String title = "Выделенная запись";
		String msg = "id=" + good.getId() + 
                     ", pid=" + good.getPid() +
                      ", name=" + good.getName();
		if (msg.length() > 0) {
			JOptionPane.showMessageDialog(this, 
					"Вы выбрали запись : \n" + msg, 
					title, 
					JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	// добавление новой записи
	private void addRecord() {
		// проверим количество добавляемых записей
		if (added_idx <= goods_add.length-1) {			
			// объект с которым работаем в Tree
			Good good = (Good)tree.getSelectedNodeObject();
			
			// сначала добавим группу в 'Промтовары' - т.е. запись где pid==2
			if (added_idx == 0) {
				// The first row is added only while the record with id 2 (its pid) is selected.
				// Otherwise the user is told what to select.
				if (good == null || good.getId() != 2) {
					// обнаружена ошибка
					String title = "Ошибка";
					String msg = "Выделите запись 'Промтовары' и нажмите кнопку 'Добавить'";
					if (msg.length() > 0) {			
						JOptionPane.showMessageDialog(this, 
								msg, 
								title, 
								JOptionPane.INFORMATION_MESSAGE);
					}
				} else {
					good = createGood(goods_add[added_idx]);
					tree.addNodeObject(good);
					// The index advances only on a successful add, so a rejected click can simply
					// be repeated.
					added_idx++;
				}
			// иначе добавим остальные записи
			} else {
				// Later rows skip the selection check. Once all three are added, added_idx equals
				// goods_add.length and further clicks do nothing.
				good = createGood(goods_add[added_idx]);
				tree.addNodeObject(good);
				added_idx++;
			}
		}
	}

	/**
	 * Only childless nodes are removed. Clicking with a group that still has members, or with
	 * nothing selected, does nothing.
	 */
	private void deleteRecord() {
		// получим выделенную запись
		TreeNode selnode = tree.getSelectedNode();
		// если выделенная запись существует и у нее нет потомков
		if ((selnode != null) && (selnode.getChildCount() == 0)) {
			// удалим 
			tree.deleteNodeObject(selnode);
		}
	}
	
	/**
	 * Точка входа в приложение
	 * @param args аргументы
	 */
	public static void main(String[] args) {
		new ExampleTree();
	}
}
