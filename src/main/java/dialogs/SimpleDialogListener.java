package dialogs;

import android.content.DialogInterface;

/** A dialog button that just cancels the dialog. */
public final class SimpleDialogListener implements DialogInterface.OnClickListener {
    public static final SimpleDialogListener CANCEL = new SimpleDialogListener();

    private SimpleDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
