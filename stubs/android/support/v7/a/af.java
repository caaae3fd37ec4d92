/*
 * Stand-in for the support library's alert dialog builder (shortened name "af"), which no registry
 * serves under this name. It hands on to the framework's AlertDialog.Builder.
 */
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class af {

    private final AlertDialog.Builder builder;

    public af(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public af(Context context, int style) {
        builder = new AlertDialog.Builder(context, style);
    }

    /** The dialog's text. */
    public af b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** The positive button. */
    public af a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** The negative button. */
    public af b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** The neutral button. */
    public af c(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(text, listener);
        return this;
    }

    /** A list of items; a tap on one closes the dialog and reports its index. */
    public af a(CharSequence[] items, DialogInterface.OnClickListener listener) {
        builder.setItems(items, listener);
        return this;
    }

    /** A view as the dialog's content. */
    public af b(View view) {
        builder.setView(view);
        return this;
    }

    /** Creates the dialog. */
    public ae b() {
        return new ae(builder.create());
    }

    /** Creates the dialog and shows it. */
    public ae c() {
        ae dialog = b();
        dialog.show();
        return dialog;
    }
}
