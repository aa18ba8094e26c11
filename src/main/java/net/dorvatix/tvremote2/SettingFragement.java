/*
 * Settings screen: onCreateView inflates the setting layout, loads a banner and an interstitial,
 * and shows the stored "iptv" session value in an EditText when one exists. Checking the
 * radioButtonWifi2 option opens DialogIpTv and reveals that field; unchecking it hides the field
 * again.
 */
package net.dorvatix.tvremote2;

import Dialog.DialogIpTv;

import Functions.PubAdmob;

import Functions.Encoding;

import Session.SessionManager;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

public class SettingFragement extends Fragment {
	/**
	 * Public no-argument constructor that the framework needs to recreate the fragment.
	 */
	public SettingFragement(){}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.setting, container, false);
		PubAdmob.AdbannerView(rootView,R.id.adViewbottom,getActivity());
		// The interstitial's unit ID comes from a string resource and goes through
		// Encoding.Decoding before use.
		PubAdmob.AdIntertitial(getActivity(), Encoding.Decoding(getString(R.string.adUnitId_intersitial)));
		SessionManager session = new SessionManager(getContext());

		final RadioButton radioButtonWifi2 = (RadioButton)  rootView.findViewById(R.id.radioButtonWifi2);
		final EditText codeValeur = (EditText) rootView.findViewById(R.id.codeValeur);

		// With no stored value, the field keeps the visibility set by the layout and stays empty.
		if( session.getSession("iptv") != null){
			codeValeur.setVisibility(View.VISIBLE);
			codeValeur.setText(session.getSession("iptv"));
		}

			radioButtonWifi2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
					// The dialog opens on every change to checked, including a recheck after the
					// option was unchecked.
					if (isChecked) {

							DialogIpTv dialogIpTv = new DialogIpTv();
							dialogIpTv.show(getFragmentManager(), "Dialog");
						 codeValeur.setVisibility(View.VISIBLE);
					} else {
						codeValeur.setVisibility(View.GONE);
					}
				}

		});



		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

}
