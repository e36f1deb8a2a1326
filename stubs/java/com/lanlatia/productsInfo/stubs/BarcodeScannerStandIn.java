/*
 * Stand-in for the barcode scanner app (a camera device, which can't be had here): answers the
 * com.google.zxing.client.android.SCAN action; the code is typed in place of the camera and
 * returned as the SCAN_RESULT extra. Backing out returns RESULT_CANCELED.
 */
package com.lanlatia.productsInfo.stubs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class BarcodeScannerStandIn extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final EditText code = new EditText(this);
		code.setHint("Barcode");
		Button scan = new Button(this);
		scan.setText("Scan");
		scan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only SCAN_RESULT is set; ZXing's scanner also returns SCAN_RESULT_FORMAT.
				setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", code.getText().toString()));
				finish();
			}
		});
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(code);
		layout.addView(scan);
		setContentView(layout);
	}
}
