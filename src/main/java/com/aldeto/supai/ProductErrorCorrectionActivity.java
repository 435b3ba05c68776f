/*
 * Shows a correction form for a scanned product code. onCreate reads the "code" extra, shows it
 * only when it is non-empty, and looks up the name, correction and remark fields. These fields
 * stay package-private alongside the progress dialog field. The back and confirm buttons get
 * listeners constructed with this activity.
 */
package com.aldeto.supai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.utils.CommonUtils;

/**
 * <p>
 * Description:商品纠错界面
 * </p>
 */
public final class ProductErrorCorrectionActivity extends BaseActivity {

    String scannedCode;

    private TextView codeView;

    EditText nameField;

    EditText correctionField;

    EditText remarkField;

    ProgressDialog progressDialog;

    @Override
    protected final void onCreate(final Bundle icicle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(icicle);
        setContentView(R.layout.product_error_correction);

        final Intent intent = getIntent();
        // A missing intent or "code" extra leaves scannedCode null, and the barcode view then
        // keeps its layout text.
        if (intent != null) {
            scannedCode = intent.getStringExtra("code");
        }
        codeView = (TextView) findViewById(R.id.barcode_view);
        nameField = (EditText) findViewById(R.id.name_field);
        correctionField = (EditText) findViewById(R.id.correction_field);
        remarkField = (EditText) findViewById(R.id.remark_field);

        if (!CommonUtils.isEmpty(scannedCode)) {
            codeView.setText(scannedCode);
        }

        ((Button) findViewById(R.id.back_button)).setOnClickListener(new CorrectionCloseClickListener(this));

        final Button confirmButton = (Button) findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new CorrectionSubmitClickListener(this));
    }
}
