/*
 * Builds the dialog where the user types the TV's model and IP. Only the OK listener writes them,
 * through a new SessionManager, so Cancel leaves the stored values as they were and myModel and
 * IP_TV keep returning the old ones.
 */
package Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import Session.SessionManager;

import net.dorvatix.tvremote2.R;

/**
 * Asks for the TV's model and IP. OK stores them as "model" and "iptv".
 */
public class DialogIpTv extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK listener captures this final view and reads both EditTexts from it when the
        // button is pressed.
        final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_iptv, null);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tv_details)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SessionManager session = new SessionManager(view.getContext());
                        // Text is stored as typed, with no trim or check; an empty field stores ""
                        // rather than removing the key.
                        session.setSession("model", ((EditText) view.findViewById(R.id.tv_model)).getText().toString());
                        session.setSession("iptv", ((EditText) view.findViewById(R.id.tv_ip)).getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
