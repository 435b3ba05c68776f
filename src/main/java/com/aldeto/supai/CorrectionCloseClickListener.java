/*
 * Click handler that closes the product error-correction screen by finishing its activity, setting
 * no result.
 */
package com.aldeto.supai;

import android.view.View;

final class CorrectionCloseClickListener implements View.OnClickListener {
    final ProductErrorCorrectionActivity activity;

    CorrectionCloseClickListener(ProductErrorCorrectionActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
