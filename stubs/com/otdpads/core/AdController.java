/* Stand-in for the com.otdpads.core ad and payment SDK: there is no ad or payment service here, so no ad shows and nothing is ever paid. */
package com.otdpads.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

public class AdController {
	private static Activity sActivity;
	private static IPaymentEvent sPaymentEvent;

	public static void loadAd(final Activity pActivity, final String pCode, final int pType) {
		sActivity = pActivity;
	}

	/** The listener is kept, and is never told of a purchase or an activation. */
	public static void setPaymentEvent(final IPaymentEvent pPaymentEvent) {
		sPaymentEvent = pPaymentEvent;
	}

	public static IPaymentEvent getPaymentEvent() {
		return sPaymentEvent;
	}

	/** Opens the store's page for this app, where it can be rated. */
	public static void onShowVipScore() {
		sActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + sActivity.getPackageName())));
	}

	/** Asks whether to leave the game: yes finishes the activity, no closes the dialog. */
	public static void showPopUpExit() {
		final Activity activity = sActivity;
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton("Yes", (pDialog, pWhich) -> activity.finish())
				.setNegativeButton("No", null)
				.show();
	}
}
