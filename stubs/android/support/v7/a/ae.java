/*
 * Stand-in for the support library's alert dialog (shortened name "ae"), which no registry serves
 * under this name: a Dialog that hands on to the framework AlertDialog that "af" built.
 */
package android.support.v7.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Button;

public class ae extends Dialog {

    private final AlertDialog dialog;

    ae(AlertDialog dialog) {
        super(dialog.getContext());
        this.dialog = dialog;
    }

    /** One of the dialog's buttons, by DialogInterface.BUTTON_* id. */
    public Button a(int which) {
        return dialog.getButton(which);
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }
}
