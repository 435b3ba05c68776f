/*
 * Lets the user enter contact details and view them as a QR code card. onCreate loads the saved
 * fields and the stored card text from the default shared preferences into the edit fields, then
 * attaches listeners to the generate, share, clear and save buttons. refreshCardView runs from
 * onResume and from the back key. When card text is stored, it encodes that text into a QR bitmap
 * and shows the card layout. When there is no card text, or encoding fails, it shows the input
 * layout instead. The static read helpers trim and check each field and throw ExpressException
 * with a user message, and buildMeCard joins the checked values into a MECARD string.
 */
package com.aldeto.supai;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldeto.barcode.encode.BarcodeEncoder;
import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.control.ExpressException;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.utils.PhoneNumberHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

public final class MyCardActivity extends BaseActivity {
	private EditText codeField;
	EditText nameField;
	EditText phoneField;
	EditText telephoneField;
	EditText emailField;
	EditText companyField;
	EditText urlField;
	EditText addressField;
	EditText noteField;

	private Button saveButton;
	private Button generateButton;
	private Button shareButton;
	/**
	 * These values are loaded from preferences in onCreate. savedCardText decides whether
	 * refreshCardView shows the card or the form, and savedName is shown under the QR image.
	 */
	String savedName;
	String savedPhone;
	String savedTelephone;
	String savedEmail;
	String savedCompany;
	String savedUrl;
	String savedAddress;
	String savedNote;
	String savedCardText;
	String cardData;
	/**
	 * Holds the encoder for the card currently shown; it is set to null when encoding fails.
	 */
	BarcodeEncoder encoder;
	private Button clearButton;
	LinearLayout cardLayout;
	LinearLayout inputLayout;

	/**
	 * These two listeners are created during construction and given this activity, so they exist
	 * before onCreate attaches them to buttons.
	 */
	final View.OnClickListener saveClickListener = new SaveBarcodeClickListener(this);

	final View.OnClickListener shareClickListener = new ShareBarcodeClickListener(this);

	/**
	 * Appends the key, the value and the ';' terminator only for a non-empty value, so an empty
	 * optional field leaves no entry. The value must not be null, since length() is called on it.
	 */
	static void appendField(final StringBuilder builder, final String key,
			final String value) {
		if (value.length() > 0) {
			builder.append(key).append(value).append(';');
		}
	}

	// Builds a MECARD string from the given contact fields
	static String buildMeCard(final String name, final String telephone,
			final String url, final String email, final String address,
			final String note) {
		final StringBuilder builder = new StringBuilder();
		builder.append("MECARD:");
		// Commas are removed from the name only. For example, name "Li, Wei" with telephone "123"
		// and everything else empty gives MECARD:N:Li Wei;TEL:123;; where the last ';' closes the
		// record after the field's own ';'.
		final String cleanName = name.replace(",", "");
		// The N entry is always written, even when the name is empty, while every other field is
		// written only when non-empty.
		builder.append("N:").append(cleanName).append(';');
		appendField(builder, "TEL:", telephone);
		appendField(builder, "URL:", url);
		appendField(builder, "EMAIL:", email);
		if (address.length() > 0) {
			builder.append("ADR:");
			if (address.length() > 0) {
				builder.append(address);
			}
			builder.append(';');
		}
		appendField(builder, "NOTE:", note);
		return builder.append(';').toString();
	}

	final void refreshCardView() {
		// Null or empty stored card text skips straight to showing the input form.
		if (!CommonUtils.isEmpty(savedCardText)) {
			cardLayout.setVisibility(View.VISIBLE);
			inputLayout.setVisibility(View.GONE);
			final WindowManager mgr = (WindowManager) this
					.getSystemService(Context.WINDOW_SERVICE);
			final Display display = mgr.getDefaultDisplay();
			final int width = display.getWidth();
			final int height = display.getHeight();
			// The side length is 7/8 of the shorter screen side in integer math, multiplying
			// first: a 480 x 800 display gives 480 * 7 / 8 = 420 pixels.
			final int cardSize = Math.min(width, height) * 7 / 8;
			// This intent is not started; it only carries the data, type and format extras that
			// BarcodeEncoder is constructed from.
			final Intent intent = new Intent("com.aldeto.supai.barcode.ENCODE");
			intent.putExtra("ENCODE_DATA", savedCardText);
			intent.putExtra("ENCODE_TYPE", "TEXT_TYPE");
			intent.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
			try {
				encoder = new BarcodeEncoder(MyCardActivity.this, intent,
						cardSize, false);
				final Bitmap bmp = encoder.encodeAsBitmap();
				final ImageView imageView = (ImageView) this
						.findViewById(R.id.image_view);
				imageView.setImageBitmap(bmp);
				final TextView textView = (TextView) findViewById(R.id.note_view);
				textView.setText("我的名片：" + savedName);
				// Success returns early, so the switch to the form at the end runs only when there
				// is no card text or encoding failed.
				return;
			} catch (final WriterException err) {
				MyCardActivity.this.ShowToast(getString(R.string.encode_failed),
						Toast.LENGTH_SHORT);
			} catch (final IllegalArgumentException err) {
				MyCardActivity.this.ShowToast(getString(R.string.encode_failed),
						Toast.LENGTH_SHORT);
			}
			// Both failure types drop the encoder and fall through to show the form, so the user
			// can enter data again.
			encoder = null;
		}
		cardLayout.setVisibility(View.GONE);
		inputLayout.setVisibility(View.VISIBLE);
	}

	public final String getText() {
		return null;
	}

	public final String getTextField() throws ExpressException {
		// The trimmed code is returned; an empty value throws ExpressException with a message
		// asking for the code.
		final String code = codeField.getText().toString().trim();
		if (code.length() == 0) {
			throw new ExpressException("请填写码号");
		}
		return code;
	}

	@Override
	protected final void onCreate(final Bundle icicle) {
		// Must come before setContentView, because Android rejects window features once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(icicle);
		setContentView(R.layout.my_card);
		nameField = (EditText) findViewById(R.id.name_field);
		phoneField = (EditText) findViewById(R.id.mobile_field);
		telephoneField = (EditText) findViewById(R.id.telephone_field);
		emailField = (EditText) findViewById(R.id.email_field);
		companyField = (EditText) findViewById(R.id.company_field);
		urlField = (EditText) findViewById(R.id.url_field);
		addressField = (EditText) findViewById(R.id.address_field);
		noteField = (EditText) findViewById(R.id.note_field);
		// Each lookup gives null when its key is missing. The keys, including TELPHONE for the
		// telephone and EXTRA for the note, must match the keys the values were stored under.
		savedName = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("NAME", null);
		savedPhone = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("PHONE", null);
		savedTelephone = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("TELPHONE", null);
		savedEmail = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("EMAIL", null);
		savedCompany = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("COMPANY", null);
		savedUrl = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("URL", null);
		savedAddress = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("ADDRESS", null);
		savedNote = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("EXTRA", null);
		savedCardText = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("MYCARD", null);

		cardLayout = (LinearLayout) this.findViewById(R.id.card_layout);
		inputLayout = (LinearLayout) this.findViewById(R.id.input_layout);

		// The fields are prefilled with the stored values, so editing starts from the previous
		// card.
		nameField.setText(savedName);
		addressField.setText(savedAddress);
		companyField.setText(savedCompany);
		emailField.setText(savedEmail);
		noteField.setText(savedNote);
		urlField.setText(savedUrl);
		phoneField.setText(savedPhone);
		telephoneField.setText(savedTelephone);
		generateButton = (Button) findViewById(R.id.generate_card_button);
		generateButton.setOnClickListener(new SaveMyCardClickListener(this));
		shareButton = (Button) findViewById(R.id.share_button);
		shareButton.setOnClickListener(shareClickListener);
		clearButton = (Button) findViewById(R.id.clear_button);
		clearButton.setOnClickListener(new ToggleViewClickListener(this));
		saveButton = (Button) findViewById(R.id.save_button);
		saveButton.setOnClickListener(saveClickListener);
	}

	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
		final boolean pressed;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back while the form is shown over an existing card returns to the card view and
			// consumes the key; otherwise the default handling runs.
			if (!CommonUtils.isEmpty(savedCardText)
					&& cardLayout.getVisibility() != View.VISIBLE) {
				refreshCardView();
				pressed = true;
			} else {
				pressed = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			pressed = super.onKeyDown(keyCode, event);
		}
		return pressed;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Runs on every resume, so the card or the form is chosen again from the current
		// savedCardText each time the screen returns.
		refreshCardView();
	}

	static String validateField(final String name, final EditText editText)
			throws ExpressException {
		// Blank input returns an empty string. A newline or ';' throws, with the given label
		// prefixed to the message; ';' is the MECARD field terminator that buildMeCard relies on.
		final String value = editText.getText().toString().trim();
		if (value.length() <= 0) {
			return "";
		}
		if (value.contains("\n")) {
			throw new ExpressException(name + " 字段不能包含字符\\n");
		}
		if (value.contains(";")) {
			throw new ExpressException(name + " 字段不能包含字符;");
		}
		return value;
	}

	static String readName(final MyCardActivity activity)
			throws ExpressException {
		// The name is required: blank input throws here, before validateField, which would
		// otherwise return an empty string.
		if (activity.nameField.getText().toString().trim().length() <= 0) {
			throw new ExpressException("请填写姓名");
		}
		return validateField("姓名", activity.nameField);
	}

	static String readPhone(final MyCardActivity activity)
			throws ExpressException {
		// The number passes through filterNumber before the emptiness test, and only a non-empty
		// result is checked by validateNumber and for ';'.
		String value = PhoneNumberHelper.filterNumber(activity.phoneField.getText()
				.toString().trim());
		if (value.length() <= 0) {
			value = "";
		} else {
			PhoneNumberHelper.validateNumber(value);
			if (value.contains(";")) {
				throw new ExpressException("电话不能包含字符;");
			}
		}
		return value;
	}

	static String readTelephone(final MyCardActivity activity)
			throws ExpressException {
		// Follows the same steps as readPhone, applied to the telephone field.
		String value = PhoneNumberHelper.filterNumber(activity.telephoneField
				.getText().toString().trim());
		if (value.length() <= 0) {
			value = "";
		} else {
			PhoneNumberHelper.validateNumber(value);
			if (value.contains(";")) {
				throw new ExpressException("电话不能包含字符;");
			}
		}
		return value;
	}

	static String readCompany(final MyCardActivity activity)
			throws ExpressException {
		return validateField("公司", activity.companyField);
	}

	static String readUrl(final MyCardActivity activity)
			throws ExpressException {
		// A blank URL returns an empty string without validation; a non-empty one is checked only
		// by validateUrl.
		final String value = activity.urlField.getText().toString().trim();
		if (value != null && value.length() > 0) {
			PhoneNumberHelper.validateUrl(value);
		}
		return value;
	}

	static String readEmail(final MyCardActivity activity)
			throws ExpressException {
		// A blank email returns an empty string; otherwise validateEmail runs before the ';'
		// check.
		String value = activity.emailField.getText().toString().trim();
		if (value.length() <= 0) {
			value = "";
		} else {
			PhoneNumberHelper.validateEmail(value);
			if (value.contains(";")) {
				throw new ExpressException("电子邮件不能包含字符;");
			}
		}
		return value;
	}

	static String readAddress(final MyCardActivity activity)
			throws ExpressException {
		return validateField("地址", activity.addressField);
	}

	static String readNote(final MyCardActivity activity)
			throws ExpressException {
		return validateField("备注 ", activity.noteField);
	}
}
