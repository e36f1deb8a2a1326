package com.lanlatia.productsInfo;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public final class Utils {
	/**
	 * Yekan.ttf font
	 */
	private static Typeface FONT_YEKAN = null;

	/**
	 * contains did you know tips
	 */
	public static ArrayList<String> tips;
	
	/**
	 * returns default typeface from assets
	 * 
	 * @param ctx
	 *            application context
	 */
	public static Typeface getCustomFont(Context ctx) {
		// The typeface is created once and cached for the process, so later calls ignore ctx; the
		// check is not synchronized, so two threads arriving first may each create one.
		if (FONT_YEKAN == null)
			FONT_YEKAN = Typeface.createFromAsset(ctx.getAssets(),
					"fonts/Yekan.ttf");

		return FONT_YEKAN;
	}

	/**
	 * loads an image file into imageview. from external directory
	 * 
	 * @param ctx
	 *            activity context
	 * @param fileName
	 *            filename of image to be loaded
	 * @param imgView
	 *            imageview to be filled
	 */
	public static void loadBmpIntoImageView(Context ctx, String fileName,
			ImageView imgView) {
		// The path is built from the app's external files directory, the same place copyAssets and
		// downloadImage write to, so names must match those files exactly.
		File image = new File(ctx.getExternalFilesDir(null) + "/" + fileName);
		if (image.exists()) {
			Bitmap bmp = BitmapFactory.decodeFile(ctx.getExternalFilesDir(null)
					+ "/" + fileName);
			imgView.setImageBitmap(bmp);
		} else {
			// A missing file falls back to the default picture, so an image not yet downloaded
			// still shows something.
			imgView.setImageResource(R.drawable.lanlatia_default);
		}
	}

	/**
	 * copies assets from internal apk, to external directory to be included in
	 * parsing or other stuff we used this.
	 * 
	 * @param ctx
	 *            application context
	 * @param dir
	 *            directory to be copied
	 */
	public static void copyAssets(Context ctx, String dir) {
		AssetManager assetManager = ctx.getAssets();
		String[] files = null;
		try {
			files = assetManager.list(dir);
			// If listing fails, files stays null and the loop below throws; an empty directory
			// gives a zero-length array and nothing is copied.
			Log.i("CINERE_LOGS", files.length + " files in assets/" + dir);
		} catch (IOException e) {
			Log.e("CINERE_LOGS", "Cannot list files in asset manager!");
		}
		for (String filename : files) {
			InputStream in = null;
			OutputStream out = null;
			try {
				// Files land flat in the external files directory without the dir prefix, so two
				// asset folders with the same file name overwrite each other's slot and only the
				// first copied one is kept.
				File extFile = new File(ctx.getExternalFilesDir(null), filename);
				// Existing files are never replaced, so an updated asset in a new apk will not
				// reach a device that already has a copy.
				if (!extFile.exists()) {
					in = assetManager.open(dir + "/" + filename);
					out = new FileOutputStream(extFile);
					copyFile(in, out);
					in.close();
					out.flush();
					out.close();
					Log.i("CINERE_LOGS", "File Copied to external files dir: "
							+ dir + "/" + filename);
				}
			} catch (IOException e) {
				// An error skips only this file; streams opened before the failure are not closed
				// here.
				Log.e("CINERE_LOGS",
						"Something went wrong while openning files to copy!");
			}
		}
	}

	private static void copyFile(InputStream in, OutputStream out)
			throws IOException {
		// Copies in 1024-byte chunks; read returns -1 only at end of stream, and a short read
		// writes just the bytes read.
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	/**
	 * downloads an image file to the external files directory
	 * 
	 * @param ctx
	 *            application context
	 * @param fileName
	 *            filename to be downloaded
	 */
	public static void downloadImage(Context ctx, String fileName) {
		try {
			// The file name is appended to the base URL as is, so it must already be URL-safe. The
			// media server's base URL is a setting, so that runs can point it at another server.
			URL url = new URL(System.getProperty("com.lanlatia.productsInfo.MEDIA_URL",
					"http://media.catalog-host.example/img/") + fileName);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			// The image is downloaded and decoded before the existence check, so a file already on
			// disk still costs a full download.
			Bitmap myBitmap = BitmapFactory.decodeStream(input);
			input.close();
			connection.disconnect();
			File file = new File(ctx.getExternalFilesDir(null), fileName);
			// check if img is downloaded before or not, and save nothing that is not an image
			if (!file.exists() && myBitmap != null) {
				FileOutputStream outputStream = new FileOutputStream(file);
				ByteArrayOutputStream bs = new ByteArrayOutputStream();
				// The format follows the extension: names ending in "png" are saved as PNG,
				// anything else as JPEG at quality 100, so the saved bytes are a re-encode, not
				// the server's original.
				if (fileName.toLowerCase().endsWith("png"))
					myBitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
				else
					myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
				byte[] byteArray = bs.toByteArray();
				outputStream.write(byteArray);
				outputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * converts dip to pixels for each device
	 * 
	 * @param ctx
	 *            application context
	 */
	public static float dipToPixels(Context ctx) {
		// Convert the dps to pixels, based on display metrics
		DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
		// Always converts a fixed 48 dp; on a density of 2.0 this returns 96 pixels.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
				displayMetrics);
	}

	/**
	 * gets screen width.
	 * 
	 * @param ctx
	 *            application context
	 */
	public static int getScreenWidth(Context ctx) {
		WindowManager wm = (WindowManager) ctx
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	/**
	 * changes a drawable to a repeating background.
	 * 
	 * @param dr
	 *            drawable to be changed
	 */
	public static void repeatBackground(Drawable dr) {
		// Only bitmap drawables can tile; other drawables are left unchanged.
		if (dr != null && dr instanceof BitmapDrawable) {
			BitmapDrawable bd = (BitmapDrawable) dr;
			bd.mutate(); // <-- without this it would effect ALL the views in
							// the screen but with
							// this only 1 view would be effected.
			bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		}
	}

	/**
	 * returns background color resource based on type
	 * 
	 * @param type
	 *            current data type
	 */
	public static int getBackgroundResource(String type) {
		// Unknown types give the transparent color; a null type throws.
		return type.equals("disease") ? R.color.diseases_bg
				: type.equals("herb") ? R.color.herbs_bg
						: type.equals("product") ? R.color.products_bg
								: R.color.transparent;
	}

	/**
	 * Unknown types or product subtypes 1 to 4 not matched give an empty string.
	 */
	public static String getFarsiTitle(Context ctx, String type, int subType) {
		String title = "";
		if (type.equals("disease")) {
			title = ctx.getResources().getString(R.string.diseases_fa);
		} else if (type.equals("herb")) {
			title = ctx.getResources().getString(R.string.herbs_fa);
		} else if (type.equals("product")) {
			if (subType == 1) {
				title = ctx.getResources()
						.getString(R.string.products_skin_care_fa);
			} else if (subType == 3) {
				title = ctx.getResources()
						.getString(R.string.products_body_care_fa);
			} else if (subType == 4) {
				title = ctx.getResources().getString(
						R.string.products_suplementary_fa);
			} else if (subType == 2) {
				title = ctx.getResources()
						.getString(R.string.products_hair_care_fa);
			}
		}
	
		return title;
	}

	/**
	 * Same mapping as getFarsiTitle but with the English strings.
	 */
	public static String getEnglishTitle(Context ctx, String type, int subType) {
		String title = "";
		if (type.equals("disease")) {
			title = ctx.getResources().getString(R.string.diseases_en);
		} else if (type.equals("herb")) {
			title = ctx.getResources().getString(R.string.herbs_en);
		} else if (type.equals("product")) {
			if (subType == 1) {
				title = ctx.getResources()
						.getString(R.string.products_skin_care_en);
			} else if (subType == 3) {
				title = ctx.getResources()
						.getString(R.string.products_body_care_en);
			} else if (subType == 4) {
				title = ctx.getResources().getString(
						R.string.products_suplementary_en);
			} else if (subType == 2) {
				title = ctx.getResources()
						.getString(R.string.products_hair_care_en);
			}
		}
	
		return title;
	}

	/**
	 * returns action bar icon drawable resource based on type
	 * 
	 * @param type
	 *            current data type
	 * @param subType
	 *            current product sub-type
	 */
	public static int getIconResource(String type, int subType) {
		// Returns 0 when no icon matches, which is not a valid resource id.
		int icon = 0;
		if (type.equals("disease")) {
			icon = R.drawable.ic_actionbar_diseases;
		} else if (type.equals("herb")) {
			icon = R.drawable.ic_actionbar_herbs;
		} else if (type.equals("product")) {
			if (subType == 1) {
				icon = R.drawable.ic_actionbar_skincare;
			} else if (subType == 3) {
				icon = R.drawable.ic_actionbar_bodycare;
			} else if (subType == 4) {
				icon = R.drawable.ic_actionbar_suplementary;
			} else if (subType == 2) {
				icon = R.drawable.ic_actionbar_haircare;
			}
		}

		return icon;
	}
}
