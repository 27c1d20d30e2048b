package org.weldero.widgets.examples;

import java.util.ArrayList;
import java.util.List;

public class ModuleDAO {

	// индекс колонки ID
	private final int COL_ID = 4;
	// исходные данные
	// наименование, кол-во, цена, сумма
	private Object[][] data = {
	             {"Мороженое", 5, 80, 400},
	             {"Пирожное", 10, 45, 450},
	             {"Слива", 2, 80, 160},
	             {"Виноград", 3, 75, 225},
	             {"Байкал 1.0", 10, 39, 390},
	             {"Coca-cola 1.5", 5, 60, 300},
	             {"Coca-cola 2.0", 5, 78, 390},
	             {"Яблоки", 4, 60, 240},
	             {"Абрикосы", 2, 90, 180},
	             {"Бананы", 1, 60, 60},
	             {"Молоко 0.9", 2, 55, 110},
	             {"Кефир 0.5", 2, 55, 110},
	             {"Ряженка 0.5", 2, 45, 90}};
	
	// записи
	private List<Object[]> records = new ArrayList<Object[]>();
	
	// конструктор
	public ModuleDAO() {
		// заполняем records
		for (int i = 0; i < data.length; i++) {
			// увеличим количество элементов данных на 1 - это ID записи
			Object[] obj = new Object[data[0].length+1];
			for (int j = 0; j < data[i].length; j++) {
				obj[j] = data[i][j];
			}
			// IDs start at 1, so the 13 rows get IDs 1..13 in column COL_ID, right after the four
			// data columns.
			obj[COL_ID] = i+1;
			records.add(obj);
		}
	}
	
	// загрузка блока записей
	public Object[][] loadData(int offs, int limit) {
		// сколько реально записей для загрузки
		int size = limit;
		// Size is clamped at the end of the list. With 13 records, offs=10 and limit=5 give size
		// 3. offs must not exceed the record count, or the array size goes negative.
		if ((records.size()-offs) < limit) {
			size = records.size()-offs;
		}
		
		// результирующий массив		
		Object[][] objects = new Object[size][data[0].length+1];
		// заполним    
		for (int i = offs; i < records.size(); i++) {
			Object[] obj = records.get(i);
			// загружаем всю запись целиком
			for (int k = 0; k < obj.length; k++) {
				// Each returned row is a new array, so editing the result leaves records
				// unchanged.
				objects[i-offs][k] = obj[k];
			}
			// условие выхода
			if ((i-offs) == (limit-1)) break;
		}		
		return objects;
	}	

	// получить количество записей
	public int getRecordsCount() {
		return records.size();
	}
	
	// получить следующее свободное значение ID
	private int getNextID() {
		int id = 0;
		for (int i = 0; i < records.size(); i++) {
			Object[] obj = records.get(i);
			if ((Integer)obj[COL_ID] > id) {
				id = (Integer)obj[COL_ID];
			}
		}
		// IDs 1..13 give 14, an empty list gives 1.
		return id + 1;
	}
	
	// добавление записи
	public Object[] addRecord(Object[] data) {
		// увеличим количество полей на 1 - это поле с ID
		Object[] obj = new Object[this.data[0].length+1];
		// заполним 
		for (int i = 0; i < this.data[0].length; i++) {
			// Only the first four fields of the argument are read, so it needs at least four
			// elements.
			obj[i] = data[i];
		}
		obj[COL_ID] = getNextID();
		// добавление
		this.records.add(obj);
		// The stored array itself is returned, so changes to it alter the record.
		return obj;
	}
	
	// удаление записи
	public void deleteRecord(int id) {
		for (int i = 0; i < records.size(); i++) {
			Object[] obj = records.get(i);
			// Only the first record with this ID is removed. An unknown ID leaves the list
			// unchanged.
			if ((Integer)obj[COL_ID] == id) {
				records.remove(i);
				break;
			}
		}
	}
}
