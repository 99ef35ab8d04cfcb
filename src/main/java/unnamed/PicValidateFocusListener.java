/*
 * Shows the soft keyboard for the picture-code dialog's edit text when the watched view gains
 * focus, through the InputMethodManager of the dialog's context with SHOW_IMPLICIT. Losing focus
 * does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.cyrenia.mcd.widget.DialogWithPicValidate;

/**
 * Brings up the keyboard when the code input gets the focus.
 */
public final class PicValidateFocusListener implements View.OnFocusChangeListener {
	final DialogWithPicValidate dialog;

	public PicValidateFocusListener(DialogWithPicValidate dialog) {
		this.dialog = dialog;
	}

	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(DialogWithPicValidate.getEditText(dialog), InputMethodManager.SHOW_IMPLICIT);
		}
	}
}
