package com.lanlatia.productsInfo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanlatia.productsInfo.adapter.MyArrayAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The catalogue database; its schema and rows are created from assets/database.sql.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

	private static DatabaseHelper instance;
	private final Context context;

	private DatabaseHelper(Context ctx) {
		// Version 1 with an empty onUpgrade: the script runs only when the database is first
		// created.
		super(ctx, "products.db", null, 1);
		context = ctx;
	}

	/**
	 * One helper for the application.
	 */
	public static synchronized DatabaseHelper getDbHelper(Context ctx) {
		// Stores the application context, so calls from any activity reuse one instance.
		if (instance == null || instance.context != ctx.getApplicationContext())
			instance = new DatabaseHelper(ctx.getApplicationContext());
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			InputStream in = context.getAssets().open("database.sql");
			// A statement ends at a semicolon, optional whitespace and a newline; a semicolon
			// mid-line does not split.
			Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*\n");
			while (statements.hasNext()) {
				String sql = statements.next().trim();
				// Skips blank pieces, such as whitespace after the last statement.
				if (sql.length() > 0)
					db.execSQL(sql);
			}
			in.close();
		} catch (IOException e) {
			// SQLiteOpenHelper runs onCreate in a transaction, so the throw leaves the database
			// uncreated and the next open tries again.
			throw new RuntimeException("Cannot read assets/database.sql", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Fills list with the items of one type, sub type (products only) and category; herbs have no
	 * categories, so all of them are listed.
	 */
	public void getCatalogAndUpdateList(MyArrayAdapter adapter, ArrayList<MyDataTypes.MyData> list, String type,
			int subType, int category) {
		// Herbs ignore subType and category; "1" makes the WHERE clause match every row.
		if (type.equals("herb"))
			fill(list, type, "1");
		else if (type.equals("product"))
			fill(list, type, "sub_type = ? AND category = ?", String.valueOf(subType), String.valueOf(category));
		else
			fill(list, type, "category = ?", String.valueOf(category));
		adapter.notifyDataSetChanged();
	}

	/**
	 * Fills items with the rows of table whose title, or English title where the table has one,
	 * contains query.
	 */
	public void searchAndUpdateList(String query, ArrayList<MyDataTypes.MyData> items, MyArrayAdapter adapter,
			String table) {
		// Values are bound, but % and _ in query still act as LIKE wildcards.
		String like = "%" + query + "%";
		if (table.equals("herb"))
			fill(items, table, "title LIKE ?", like);
		else
			fill(items, table, "title LIKE ? OR title_en LIKE ?", like, like);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Adds the products with the given ids to list, in that order.
	 */
	public void getProductsById(ArrayList<MyDataTypes.MyData> list, String[] ids) {
		// One query per id keeps the given order; ids are trimmed, so " 3" finds product 3, and an
		// unknown id adds nothing.
		for (String id : ids)
			fill(list, "product", "id = ?", id.trim());
	}

	/**
	 * Returns the product with this barcode, its sub type appended to subType, or null.
	 */
	public MyDataTypes.Product getItemWithBarcode(String barcode, StringBuilder subType) {
		ArrayList<MyDataTypes.MyData> found = new ArrayList<MyDataTypes.MyData>();
		fill(found, "product", "barcode = ?", barcode);
		if (found.isEmpty())
			return null;
		// If several products share the barcode, the lowest id wins.
		subType.append(found.get(0).subType);
		return (MyDataTypes.Product) found.get(0);
	}

	/**
	 * The categories of a type, and of a sub type for products.
	 */
	public ArrayList<MyDataTypes.Category> getCategories(String type, int subType) {
		ArrayList<MyDataTypes.Category> categories = new ArrayList<MyDataTypes.Category>();
		Cursor c = type.equals("product")
				? getReadableDatabase().rawQuery("SELECT * FROM category WHERE type = ? AND sub_type = ? ORDER BY id",
						new String[] { type, String.valueOf(subType) })
				: getReadableDatabase().rawQuery("SELECT * FROM category WHERE type = ? ORDER BY id",
						new String[] { type });
		while (c.moveToNext())
			categories.add(new MyDataTypes.Category(c.getInt(c.getColumnIndexOrThrow("id")), text(c, "title"),
					text(c, "title_en")));
		c.close();
		return categories;
	}

	private void fill(ArrayList<MyDataTypes.MyData> list, String table, String where, String... args) {
		// table and where are joined into the SQL text, so only this class's fixed strings go
		// there; values go in args.
		Cursor c = getReadableDatabase().rawQuery("SELECT * FROM " + table + " WHERE " + where + " ORDER BY id", args);
		while (c.moveToNext()) {
			int id = c.getInt(c.getColumnIndexOrThrow("id"));
			// Any table other than product and disease is read with the herb columns.
			if (table.equals("product"))
				list.add(new MyDataTypes.Product(id, text(c, "title"), text(c, "title_en"),
						c.getInt(c.getColumnIndexOrThrow("sub_type")), text(c, "category"), text(c, "info"),
						text(c, "image"), text(c, "barcode"), text(c, "infography"), text(c, "volume"),
						text(c, "price")));
			else if (table.equals("disease"))
				list.add(new MyDataTypes.Disease(id, text(c, "title"), text(c, "title_en"), text(c, "icon"),
						text(c, "category"), text(c, "info"), text(c, "cure"), text(c, "related_product_ids")));
			else
				list.add(new MyDataTypes.Herb(id, text(c, "title"), text(c, "image"), text(c, "infography"),
						text(c, "related_product_ids")));
		}
		c.close();
	}

	private static String text(Cursor c, String column) {
		return c.getString(c.getColumnIndexOrThrow(column));
	}
}
