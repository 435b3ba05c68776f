/*
 * Opens the error-correction screen for the product being shown.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.view.View;

final class CorrectionOpenClickListener implements
        android.view.View.OnClickListener {
    final ShowProductActivity activity;

    CorrectionOpenClickListener(ShowProductActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(activity,
                ProductErrorCorrectionActivity.class);
        // ShowProductActivity's productCode travels under the "code" extra.
        intent.putExtra("code", activity.productCode);
        activity.startActivity(intent);
    }
}
