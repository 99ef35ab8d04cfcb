/*
 * Shows the soft keyboard for the dialog's edit text when the watched view gains focus, using the
 * InputMethodManager of the dialog's context. Losing focus does nothing, so the keyboard is never
 * hidden here.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.cyrenia.mcd.widget.DialogWith1EditText;

/**
 * Brings up the keyboard when the number box gets the focus.
 */
public final class EditTextFocusListener implements View.OnFocusChangeListener {
	final DialogWith1EditText dialog;

	public EditTextFocusListener(DialogWith1EditText dialog) {
		this.dialog = dialog;
	}

	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(DialogWith1EditText.getEditText(dialog), InputMethodManager.SHOW_IMPLICIT);
		}
	}
}
