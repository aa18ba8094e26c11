/*
 * Shows the remote-control screen: onCreateView inflates the home layout, adds a banner ad and a
 * rating prompt, and binds every remote button image to one shared listener. That listener,
 * vibrate, sends the same fixed IR pattern through IrTransmit on each press. It then opens a
 * DialogMessage whose text depends on whether SessionManager holds a model name and a TV IP, and
 * vibrates the phone for 500 ms. A separate listener on the 123 button swaps which of two pads,
 * contentCroix or contentChiffre, is visible.
 */
package net.dorvatix.tvremote2;

import Dialog.DialogMessage;

import Functions.PubAdmob;

import Services.IrTransmit;

import Session.SessionManager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.firebase.messaging.FirebaseMessaging;

import net.dorvatix.appcontrol.Functions.Constants;

public class HomeFragement extends Fragment {

	/**
	 * Shared by all the remote buttons below, so a press on any of them gives the same result; it
	 * calls getActivity() only at click time, when the fragment is attached and its views exist.
	 */
	private View.OnClickListener vibrate = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Built anew on each click and handed unchanged to IrTransmit; the values are not read
			// anywhere else in this class.
			int[] SamsungPower = {1901, 4453, 625, 1614, 625, 1588, 625, 1614, 625, 442, 625, 442, 625, 468, 625, 442, 625,
					494, 572, 1614, 625, 1588, 625, 1614, 625, 494, 572, 442, 651, 442, 625, 442, 625, 442, 625, 1614,
					625, 1588, 651, 1588, 625, 442, 625, 494, 598, 442, 625, 442, 625, 520, 572, 442, 625, 442, 625,
					442, 651, 1588, 625, 1614, 625, 1588, 625, 1614, 625, 1588, 625, 48958};
            // The consumer IR system service is fetched per click and wrapped in a fresh
            // IrTransmit, and the activity is passed along with the pattern.
            IrTransmit irTransmit = new IrTransmit((ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE));
            irTransmit.transmit(SamsungPower, getActivity());

			// A new SessionManager and DialogMessage are made on each click, and the dialog's two
			// text fields are filled before show() is called.
			SessionManager sessionManager = new SessionManager(getActivity());
			DialogMessage  dialogMessage = new DialogMessage();
			// Three cases, checked in order: an empty model gives the choose-model prompt; a set
			// model with an empty IP gives the model name plus the IP setup instruction; both set
			// gives model, IP and the usage instruction. For example, model "X" with IP "" lands
			// in the second branch.
			if(sessionManager.myModel().equals("")){
				dialogMessage.top_message = getString(R.string.choice_model);
				dialogMessage.buttom_message = getString(R.string.choice_model_instruction);
			}else if(!sessionManager.myModel().equals("") && sessionManager.IP_TV().equals("")){
				dialogMessage.top_message = getString(R.string.model_choice)+sessionManager.myModel();
				dialogMessage.buttom_message = getString(R.string.ip_set_instruction);
			}else {
				// The model and IP are concatenated directly after their string resources, so any
				// spacing between them has to come from those resources.
				dialogMessage.top_message = getString(R.string.model_choice)+sessionManager.myModel()+ getString(R.string.model_choice_ip2)+sessionManager.IP_TV();
				dialogMessage.buttom_message = getString(R.string.app_work_instruction);
			}

			// The tag "Dialog" is the same one the settings screen uses when it shows DialogIpTv.
			dialogMessage.show(getFragmentManager(), "Dialog");
             // Vibrates for 500 ms as press feedback, after the IR send and the dialog request.
             int milliseconds = 500;
            ( (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);

		}
	};

	/**
	 * Public no-argument constructor that the framework needs to recreate the fragment after a
	 * configuration change or a process restore.
	 */
	public HomeFragement(){}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * Runs on each view creation, so the topic subscription and Constants.initilize repeat
	 * whenever the fragment's view is rebuilt.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FirebaseMessaging.getInstance().subscribeToTopic("tvremote1");
		Constants.initilize(getActivity());


		// attachToRoot is false because the container attaches the returned view itself; rootView
		// is final so the 123 listener can look up the pads later.
		final View rootView = inflater.inflate(R.layout.home, container, false);
		// Loads a banner into the adViewbottom view of the new layout, so it has to run after
		// inflation.
		PubAdmob.AdbannerView(rootView,R.id.adViewbottom,getActivity());
		PubAdmob.GiveMeFiveStars(getActivity(), R.string.fivestar_text, R.string.fivestar_yes, R.string.fivestar_no);


		// Each lookup casts to ImageView, so a layout that gives any of these IDs a different view
		// type throws ClassCastException here.
		final ImageView btn_poweroff = (ImageView) rootView.findViewById(R.id.samsung_power);

		final ImageView samsung_arrowUp = (ImageView) rootView.findViewById(R.id.samsung_arrowUp);
		final ImageView samsung_arrowLeft = (ImageView) rootView.findViewById(R.id.samsung_arrowLeft);
		final ImageView samsung_arrowOk = (ImageView) rootView.findViewById(R.id.samsung_arrowOk);
		final ImageView samsung_arrowRight = (ImageView) rootView.findViewById(R.id.samsung_arrowRight);
		final ImageView samsung_arrowDown = (ImageView) rootView.findViewById(R.id.samsung_arrowDown);

		final ImageView samsung_options = (ImageView) rootView.findViewById(R.id.samsung_options);
		final ImageView samsung_info = (ImageView) rootView.findViewById(R.id.samsung_info);
		final ImageView samsung_return = (ImageView) rootView.findViewById(R.id.samsung_return);
		final ImageView samsung_exit = (ImageView) rootView.findViewById(R.id.samsung_exit);

		final ImageView samsung_pad1 = (ImageView) rootView.findViewById(R.id.samsung_pad1);
		final ImageView samsung_pad2 = (ImageView) rootView.findViewById(R.id.samsung_pad2);
		final ImageView samsung_pad3 = (ImageView) rootView.findViewById(R.id.samsung_pad3);
		final ImageView samsung_pad4 = (ImageView) rootView.findViewById(R.id.samsung_pad4);
		final ImageView samsung_pad5 = (ImageView) rootView.findViewById(R.id.samsung_pad5);
		final ImageView samsung_pad6 = (ImageView) rootView.findViewById(R.id.samsung_pad6);
		final ImageView samsung_pad7 = (ImageView) rootView.findViewById(R.id.samsung_pad7);
		final ImageView samsung_pad8 = (ImageView) rootView.findViewById(R.id.samsung_pad8);
		final ImageView samsung_pad9 = (ImageView) rootView.findViewById(R.id.samsung_pad9);
		final ImageView samsung_pad0 = (ImageView) rootView.findViewById(R.id.samsung_pad0);

		final ImageView samsung_rButton = (ImageView) rootView.findViewById(R.id.samsung_rButton);
		final ImageView samsung_gButton = (ImageView) rootView.findViewById(R.id.samsung_gButton);
		final ImageView samsung_yButton = (ImageView) rootView.findViewById(R.id.samsung_yButton);
		final ImageView samsung_bButton = (ImageView) rootView.findViewById(R.id.samsung_bButton);

		final ImageView samsung_record = (ImageView) rootView.findViewById(R.id.samsung_record);
		final ImageView samsung_stop = (ImageView) rootView.findViewById(R.id.samsung_stop);
		final ImageView samsung_pause = (ImageView) rootView.findViewById(R.id.samsung_pause);
		final ImageView samsung_volumePlus = (ImageView) rootView.findViewById(R.id.samsung_volumePlus);
		final ImageView samsung_volumeMoins = (ImageView) rootView.findViewById(R.id.samsung_volumeMoins);
		final ImageView samsung_menu = (ImageView) rootView.findViewById(R.id.samsung_menu);
		final ImageView samsung_volumeMute = (ImageView) rootView.findViewById(R.id.samsung_volumeMute);
		final ImageView samsung_source = (ImageView) rootView.findViewById(R.id.samsung_source);
		final ImageView samsung_play = (ImageView) rootView.findViewById(R.id.samsung_play);
		final ImageView samsung_reward = (ImageView) rootView.findViewById(R.id.samsung_reward);
		final ImageView samsung_forward = (ImageView) rootView.findViewById(R.id.samsung_forward);
		final ImageView samsung_chaineMoins = (ImageView) rootView.findViewById(R.id.samsung_chaineMoins);
		final ImageView samsung_chainePlus = (ImageView) rootView.findViewById(R.id.samsung_chainePlus);

		// Only this image gets its own listener; all the others above share vibrate.
		final ImageView btn_samsung_123 = (ImageView) rootView.findViewById(R.id.samsung_123);

		// Each of these images, including the colour, media, volume and channel keys, is bound to
		// the same vibrate listener, so every one of them sends the same pattern.
		btn_poweroff.setOnClickListener(vibrate);

		samsung_arrowUp.setOnClickListener(vibrate);
		samsung_arrowLeft.setOnClickListener(vibrate);
		samsung_arrowOk.setOnClickListener(vibrate);
		samsung_arrowRight.setOnClickListener(vibrate);
		samsung_arrowDown.setOnClickListener(vibrate);

		samsung_options.setOnClickListener(vibrate);
		samsung_info.setOnClickListener(vibrate);
		samsung_return.setOnClickListener(vibrate);
		samsung_exit.setOnClickListener(vibrate);

		samsung_pad1.setOnClickListener(vibrate);
		samsung_pad2.setOnClickListener(vibrate);
		samsung_pad3.setOnClickListener(vibrate);
		samsung_pad4.setOnClickListener(vibrate);
		samsung_pad5.setOnClickListener(vibrate);
		samsung_pad6.setOnClickListener(vibrate);
		samsung_pad7.setOnClickListener(vibrate);
		samsung_pad8.setOnClickListener(vibrate);
		samsung_pad9.setOnClickListener(vibrate);
		samsung_pad0.setOnClickListener(vibrate);

		samsung_rButton.setOnClickListener(vibrate);
		samsung_yButton.setOnClickListener(vibrate);
		samsung_record.setOnClickListener(vibrate);
		samsung_bButton.setOnClickListener(vibrate);

		samsung_stop.setOnClickListener(vibrate);
		samsung_pause.setOnClickListener(vibrate);
		samsung_volumePlus.setOnClickListener(vibrate);
		samsung_volumeMoins.setOnClickListener(vibrate);
		samsung_menu.setOnClickListener(vibrate);
		samsung_volumeMute.setOnClickListener(vibrate);
		samsung_source.setOnClickListener(vibrate);

		samsung_play.setOnClickListener(vibrate);
		samsung_reward.setOnClickListener(vibrate);
		samsung_forward.setOnClickListener(vibrate);
		samsung_chaineMoins.setOnClickListener(vibrate);
		samsung_chainePlus.setOnClickListener(vibrate);
		samsung_gButton.setOnClickListener(vibrate);


		btn_samsung_123.setOnClickListener(new View.OnClickListener() {
			// animate() returns a ViewPropertyAnimator, which needs API 12; this annotation
			// declares that level to lint.
			@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
			@Override
			public void onClick(View v) {
				// The pads are looked up on each click through the captured rootView rather than
				// kept as fields.
				final RelativeLayout contentCroix = (RelativeLayout) rootView.findViewById(R.id.contentCroix);
				final LinearLayout contentChiffre = (LinearLayout) rootView.findViewById(R.id.contentChiffre);
				int milliseconds = 500;
				( (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
				// Toggle between the arrow pad and the number pad
				if(contentCroix.getVisibility() == View.VISIBLE){
					// The test is only for VISIBLE, so a contentCroix that is INVISIBLE or GONE
					// falls to the else branch and is made visible.
					contentCroix.animate().alpha(1.f);
					contentCroix.setVisibility(View.GONE);
					contentChiffre.setVisibility(View.VISIBLE);
				}else {
					contentChiffre.animate().alpha(1.f);
					contentChiffre.setVisibility(View.GONE);
					contentCroix.setVisibility(View.VISIBLE);
				}

			}
		});

		// The 123 listener holds rootView, so the view stays reachable for as long as that button
		// does.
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
