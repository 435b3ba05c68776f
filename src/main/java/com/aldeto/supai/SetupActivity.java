/*
 * Settings screen with three check-box preferences bound to the remember-duplicates, vibrate and
 * play-beep views, and clickable rows for custom search, about, feedback and country. The activity
 * listens to all three check boxes and, on every change, re-runs updateCheckBoxStates so a last
 * remaining tick cannot be cleared. showEditDialog fills a text field from the stored
 * custom-search value; it relies on sharedPrefs, which onCreate sets.
 */
package com.aldeto.supai;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.components.MyCheckBoxPreference;
import com.aldeto.supai.control.CheckChangeListener;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 设置界面。
 */
public final class SetupActivity extends BaseActivity implements
        CheckChangeListener {

    /**
     * Bound to the remember-duplicates view; the second and third are vibrate and play-beep.
     */
    private MyCheckBoxPreference firstCheckPref;

    private MyCheckBoxPreference secondCheckPref;

    private MyCheckBoxPreference thirdCheckPref;

    /**
     * 摇晃拍码扫描模式。
     */
    public static final String KEY_SHAKE_PAIMA = "preferences_shake_paima";
    /**
     * Preference keys. Of these, only KEY_CUSTOM_PRODUCT_SEARCH is read in this class, in
     * showEditDialog.
     */
    public static final String KEY_PLAY_BEEP = "preferences_play_beep";
    public static final String KEY_VIBRATE = "preferences_vibrate";
    public static final String KEY_COPY_TO_CLIPBOARD = "preferences_copy_to_clipboard";
    public static final String KEY_FRONT_LIGHT = "preferences_front_light";
    public static final String KEY_BULK_MODE = "preferences_bulk_mode";
    public static final String KEY_REMEMBER_DUPLICATES = "preferences_remember_duplicates";
    public static final String KEY_SUPPLEMENTAL = "preferences_supplemental";
    public static final String KEY_REVERSE_IMAGE = "preferences_reverse_image";
    public static final String KEY_SEARCH_COUNTRY = "preferences_search_country";
    public static final String KEY_DECODE_1D = "preferences_decode_1D";
    public static final String KEY_DECODE_QR = "preferences_decode_QR";
    public static final String KEY_DECODE_DATA_MATRIX = "preferences_decode_Data_Matrix";
    public static final String KEY_CUSTOM_PRODUCT_SEARCH = "preferences_custom_product_search";
    public static final String KEY_HELP_VERSION_SHOWN = "preferences_help_version_shown";

    public static final String KEY_ABOUT = "preferences_about";

    /**
     * Default shared preferences, assigned in onCreate; null before that.
     */
    SharedPreferences sharedPrefs;

    // 少于两项选中时，禁用已选中的项，保证至少一项保持选中
    private void updateCheckBoxStates() {
        // Initial capacity 3, one slot for each preference.
        Collection<CheckBox> checked = new ArrayList<CheckBox>(3);
        if (firstCheckPref.isChecked()) {
            checked.add(firstCheckPref.getCheckBox());
        }
        if (secondCheckPref.isChecked()) {
            checked.add(secondCheckPref.getCheckBox());
        }
        if (thirdCheckPref.isChecked()) {
            checked.add(thirdCheckPref.getCheckBox());
        }
        boolean disable = checked.size() < 2;
        for (CheckBox box : new CheckBox[]{
                firstCheckPref.getCheckBox(), secondCheckPref.getCheckBox(), thirdCheckPref.getCheckBox()}) {
            // With only vibrate ticked, the count is 1, so vibrate is disabled and the other two
            // stay enabled. With two or more ticked, all three are enabled. With none ticked, all
            // three are enabled too, because none is in the checked list.
            box.setEnabled(!disable || !checked.contains(box));
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkbox, boolean arg) {
        // Ignores which box changed and its new value; it recounts all three.
        updateCheckBoxStates();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preference);
        // setContentView comes first, so the findViewById calls below can find the preference
        // views.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        firstCheckPref = (MyCheckBoxPreference) findViewById(R.id.preferences_remember_duplicates);
        secondCheckPref = (MyCheckBoxPreference) findViewById(R.id.preferences_vibrate);
        thirdCheckPref = (MyCheckBoxPreference) findViewById(R.id.preferences_play_beep);

        firstCheckPref.setIOnCheckedChangeListener(this);
        secondCheckPref.setIOnCheckedChangeListener(this);
        thirdCheckPref.setIOnCheckedChangeListener(this);

        // Each row's listener is given this activity; the custom-search row's listener is the one
        // that can reach showEditDialog.
        LinearLayout custom_product = (LinearLayout) findViewById(R.id.preferences_custom_product_search);
        custom_product.setOnClickListener(new SetupEditClickListener(this));
        TextView about = (TextView) findViewById(R.id.preferences_about);
        about.setOnClickListener(new SetupAboutClickListener(this));

        TextView feedback = (TextView) findViewById(R.id.preferences_feedback);
        feedback.setOnClickListener(new SetupFeedbackClickListener(this));
        TextView theme = (TextView) findViewById(R.id.preferences_search_country);
        theme.setOnClickListener(new SetupThemeClickListener(this));
        // Applies the rule once to the starting ticks, before any change event arrives.
        updateCheckBoxStates();

    }

    /**
     * 编辑某通用条码链接。
     */
    public final void showEditDialog() {
        LayoutInflater factory = LayoutInflater.from(this);
        // Inflated with no parent, because the dialog builder's setView places it.
        final View textEntryView = factory.inflate(R.layout.alert_dialog_text_entry, null);
        EditText editor = (EditText) textEntryView.findViewById(R.id.custom_product_text_entry);
        // Shows the saved address, or an empty field if none has been stored.
        editor.setText(sharedPrefs.getString(KEY_CUSTOM_PRODUCT_SEARCH, ""));
        // The confirm button gets the editor, so CustomSearchSaveListener can read what was typed;
        // cancel uses EmptyClickListener3.
        new SetupDialogBuilder(this, this)
                .setTitle("自定义搜索网址").setView(textEntryView)
                .setPositiveButton("确定", new CustomSearchSaveListener(this, editor))
                .setNegativeButton("取消", new EmptyClickListener3(this))
                .show();
    }

}
