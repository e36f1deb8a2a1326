/*
 * Holds plain data records for the three kinds of catalogue entry and for categories. The three
 * entry kinds share id, titles, a type string and a sub-type through MyData. Each subclass
 * constructor fixes its own type string, so code can tell the kinds apart by that field.
 */
package com.lanlatia.productsInfo;

public final class MyDataTypes {
	
	/**
	 * Fields are public and mutable; only the subclass-specific fields are final.
	 */
	public static abstract class MyData {
		public int id;
		public String title;
		public String titleEn;
		public String type;
		public int subType;
	}
	
	public static final class Product extends MyData {
		public final String category;
		public final String info;
		public final String image;
		public final String barcode;
		public final String infography;
		public final String volume;
		public final String price;

		public Product(int id, String title, String titleEn, int subType, String category, String info, String image,
				String barcode, String infography, String volume, String price) {
			super();
			this.id = id;
			this.title = title;
			this.titleEn = titleEn;
			// Products are the only kind whose sub-type comes from the caller.
			this.type = "product";
			this.subType = subType;
			this.category = category;
			this.info = info;
			this.image = image;
			this.barcode = barcode;
			this.infography = infography;
			this.volume = volume;
			this.price = price;
		}
	}
	
	public static final class Disease extends MyData {
		public final String icon;
		public final String category;
		public final String info;
		public final String cure;
		/**
		 * Related products are kept as a single string, not a list of ids.
		 */
		public final String relatedProductIds;

		public Disease(int id, String title, String titleEn, String icon, String category, String info, String cure,
				String relatedProductIds) {
			super();
			this.id = id;
			this.title = title;
			this.titleEn = titleEn;
			this.icon = icon;
			this.type = "disease";
			// Diseases have no sub-type, so it is fixed at 0.
			this.subType = 0;
			this.category = category;
			this.info = info;
			this.cure = cure;
			this.relatedProductIds = relatedProductIds;
		}
		
	}
	
	public static final class Herb extends MyData {
		public final String image;
		public final String infography;
		public final String relatedProductIds;
		
		/**
		 * Herbs take no English title, so titleEn stays null.
		 */
		public Herb(int id, String title, String image, String infography, String relatedProductIds) {
			super();
			this.id = id;
			this.title = title;
			this.type = "herb";
			this.subType = 0;
			this.image = image;
			this.infography = infography;
			this.relatedProductIds = relatedProductIds;
		}
	}
	
	/**
	 * A category is a standalone record with no type or sub-type, and it is not a MyData.
	 */
	public static final class Category {
		public int id;
		public String title;
		public String titleEn;
		
		public Category(int id, String title, String titleEn) {
			super();
			this.id = id;
			this.title = title;
			this.titleEn = titleEn;
		}
		
	}
}
