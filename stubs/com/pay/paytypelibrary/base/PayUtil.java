// Billing stand-in for the cashier SDK's PayUtil (not served here). It cannot pay: every order
// is answered unpaid through onError.
package com.pay.paytypelibrary.base;

import android.app.Activity;

public class PayUtil {
  public static void CashierPaySingle(Activity activity, String orderInfo, OnPayResultListener listener) {
    listener.onError("unpaid: no cashier here");
  }
}
