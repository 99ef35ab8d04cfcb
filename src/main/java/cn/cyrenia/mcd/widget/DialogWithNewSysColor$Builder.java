package cn.cyrenia.mcd.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogWithNewSysColor$Builder extends AlertDialog.Builder {
	private Context mContext;
	private DialogWithNewSysColor dialog;

    /**
     * viewType 1 shows only the single full-width button; any other value shows the two-button
     * row.
     */
    public DialogWithNewSysColor$Builder(Context context,int viewType) {
        super(context);
        dialog = new DialogWithNewSysColor(context);
        // The dialog cannot be dismissed by tapping outside or pressing back, so one of the
        // buttons has to close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        
        this.mContext = context;
        
        dialog.viewType = viewType;
        
        if(dialog.viewType == 1){
        	dialog.ll_btn.setVisibility(View.GONE);
        	dialog.btn_confirm.setVisibility(View.VISIBLE);
        }else{
        	dialog.ll_btn.setVisibility(View.VISIBLE);
        	dialog.btn_confirm.setVisibility(View.GONE);
        }
    }


    public DialogWithNewSysColor$Builder setMessage(CharSequence message) {
        dialog.setMessage(message);
        return this;
    }

    public DialogWithNewSysColor$Builder setTitle(CharSequence message){
        dialog.setTitle(message);
        return this;
    }

    public DialogWithNewSysColor$Builder setPositiveButton(
            CharSequence text, final DialogInterface.OnClickListener listener) {
        dialog.setButton(text, listener);
        return this;
    }


    @Override
    public DialogWithNewSysColor$Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton3(text, listener);
    	return this;
    }
    
    /**
     * Always returns the same instance built in the constructor, so calling create twice gives
     * back one dialog, not two.
     */
    public DialogWithNewSysColor create() {
    	return dialog;
    }
}
