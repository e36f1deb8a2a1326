package com.lanlatia.productsInfo;

import java.util.HashMap;

public final class Constants {
	/**
	 * Table names of the three kinds of item, in the order of the search tabs.
	 */
	public static final String[] MAIN_TABLES = { "product", "disease", "herb" };

	/**
	 * Section titles of the item screen per type; MyItemFragment reads them by index, and titles it
	 * matches without a type check must differ.
	 */
	public static final HashMap<String, String[]> SECTIONS = new HashMap<String, String[]>();
	static {
		// Item pages use these titles by index, so keep the order. Disease and herb share the
		// index 0 title.
		SECTIONS.put("product", new String[] { "اینفوگرافیک", "مشخصات محصول" });
		SECTIONS.put("disease", new String[] { "محصولات مرتبط", "درباره بیماری" });
		SECTIONS.put("herb", new String[] { "محصولات مرتبط", "اینفوگرافیک گیاه" });
	}
}
