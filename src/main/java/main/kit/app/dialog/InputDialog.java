/*
 * Asks for the ring account in one text field. Confirm saves the trimmed text through
 * AppUtils.setRingAccount before it calls the listener, so onConfirm can already read the new
 * account, as ServerApi.getRingList does.
 */
package main.kit.app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import main.kit.app.util.AppUtils;

/** Asks for the ring account; confirm stores it. */
public class InputDialog extends AlertDialog {

    public interface InputDialogListener {
        void onCancel();

        void onConfirm();
    }

    public InputDialog(Activity activity, InputDialogListener listener) {
        super(activity);
        EditText input = new EditText(activity);
        // The fixed id lets callers reach the field through the dialog's findViewById.
        input.setId(android.R.id.edit);
        setTitle("彩铃账号");
        setView(input);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            // An empty entry is stored as an empty account.
            AppUtils.setRingAccount(activity, input.getText().toString().trim());
            listener.onConfirm();
        });
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> listener.onCancel());
    }
}
