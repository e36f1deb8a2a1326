package com.lanlatia.productsInfo;

/**
 * Holds the item being shown, set before the item screen starts and read by its pages.
 */
public final class CurrentItem {
	/**
	 * Static and shared by all screens; null until setItem is first called.
	 */
	private static MyDataTypes.MyData item;

	public static MyDataTypes.MyData getItem() {
		return item;
	}

	public static void setItem(MyDataTypes.MyData i) {
		item = i;
	}
}
