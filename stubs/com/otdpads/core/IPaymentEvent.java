/* Stand-in for the com.otdpads.core ad and payment SDK: what it tells the app about payments. The stand-in never tells of one. */
package com.otdpads.core;

public interface IPaymentEvent {
	void onActiveFailed();

	void onActivedSuccess();

	void doAddCoin(int iType, int iCoinValue);

	void onItemSuccess(int iItemType, int iSmsType);

	void onPaymentHide();
}
