/*
 * Builds a one-button notice from the two public fields, which are read only when the dialog is
 * created. They are not kept in arguments, so a fragment that the system recreates has both fields
 * null.
 */
package Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Shows top_message as the title and buttom_message below it, with an OK button.
 */
public class DialogMessage extends DialogFragment {
    public String top_message;
    public String buttom_message;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(top_message)
                .setMessage(buttom_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
