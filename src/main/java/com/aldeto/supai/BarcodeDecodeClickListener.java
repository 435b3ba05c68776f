/*
 * On a click, decodes the ImageDecodeActivity's selectedImage with BarcodeDecoder.read using
 * UTF-8. A non-null result goes to handleDecode together with the image, and a null result shows a
 * short toast.
 */
package com.aldeto.supai;

import android.view.View;
import android.widget.Toast;

import com.aldeto.barcode.decode.BarcodeDecoder;
import com.google.zxing.Result;

final class BarcodeDecodeClickListener
    implements android.view.View.OnClickListener
{
    BarcodeDecodeClickListener(ImageDecodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // With no image selected the click does nothing.
        if(activity.selectedImage != null)
        {
            Result result = BarcodeDecoder.read(activity.selectedImage, "UTF-8");
            if(result != null)
            {
                // The same image that was decoded is passed along with the result.
                activity.handleDecode(result, activity.selectedImage);
                return;
            } else
            {
                activity.ShowToast("\u89E3\u7801\u5931\u8D25", Toast.LENGTH_SHORT);
                return;
            }
        } else
        {
            return;
        }
    }

    final ImageDecodeActivity activity;
}
