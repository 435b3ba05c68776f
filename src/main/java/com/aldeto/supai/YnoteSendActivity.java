/*
 * Shows a note editor prefilled from the intent's ynote_title, ynote_text and ynote_image extras,
 * with a counter label that YnoteSendTextWatcher updates from the content box. Tapping send trims
 * both fields and requires either content or an attached image. It then shows a modal progress
 * dialog and hands off to SendImageTask when an image is attached, or to SendTextTask otherwise.
 */
package com.aldeto.supai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.utils.BitmapUtils;
import com.aldeto.supai.utils.CommonUtils;

/**
 * 有笔记编写界面
 */
public class YnoteSendActivity extends BaseActivity implements View.OnClickListener {
    private EditText titleEdit;
    EditText contentEdit;
    private Button sendButton;
    /**
     * Set only from the intent's image bytes. Its presence decides which send task runs and allows
     * sending with empty content.
     */
    private Bitmap attachedBitmap;
    /**
     * Package-visible; a new dialog is created on each send, and this class never dismisses it.
     */
    ProgressDialog progressDialog;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ynote_send);
        titleEdit = (EditText) this.findViewById(R.id.sendnote_title);
        this.imageView = (ImageView) this.findViewById(R.id.iv_child_icon);
        contentEdit = (EditText) this.findViewById(R.id.sendnote_content);
        sendButton = (Button) this.findViewById(R.id.sendnote_submit);
        sendButton.setOnClickListener(this);
        final TextView numberLabel = (TextView) this.findViewById(R.id.sendnote_number_label);
        contentEdit.addTextChangedListener(new YnoteSendTextWatcher(this, numberLabel));
        Intent intent = getIntent();
        if (intent != null) {
            String text = intent.getStringExtra("ynote_text");
            String title = intent.getStringExtra("ynote_title");
            byte[] bitmapBytes = intent.getByteArrayExtra("ynote_image");
            Bitmap bitmap = null;
            //如果附带了图片
            if (bitmapBytes != null && bitmapBytes.length > 0) {
                // Null or zero-length bytes skip decoding. The bitmap is shown and kept only if
                // decoding returns non-null.
                bitmap = BitmapUtils.bytes2Bitmap(bitmapBytes);
            }
            // Empty title or text extras leave those fields as the layout defines them.
            if (!CommonUtils.isEmpty(title)) {
                titleEdit.setText(title);
            }
            if (!CommonUtils.isEmpty(text)) {
                contentEdit.setText(text);
            }
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                attachedBitmap = bitmap;
                imageView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.sendButton) {
            String title = titleEdit.getText().toString().trim();
            String content = contentEdit.getText().toString().trim();
            // A title alone is not enough: if content is empty after trimming and there is no
            // image, the tap only shows a toast.
            if (CommonUtils.isEmpty(content) && this.attachedBitmap == null) {
                this.ShowToast("请输入内容");
            } else {
                // Indeterminate and not cancelable, so the user cannot dismiss it while the task
                // runs.
                progressDialog = ProgressDialog.show(this, "提示", "正在发送,请稍后...", true, false);
                if (attachedBitmap != null) {
                    // The image path passes the bitmap to execute and title and content to the
                    // constructor; the text path passes content both ways.
                    SendImageTask sendImageTask = new SendImageTask(this, title, content);
                    sendImageTask.execute(attachedBitmap);
                } else {
                    SendTextTask sendTextTask = new SendTextTask(this, title, content);
                    sendTextTask.execute(content);
                }
            }
        }
    }

}
