// Billing stand-in for the UnionPay SDK's UPPayAssistEx (not served here). It starts the payment
// as a request for an activity result; nothing here pays, so only a payment app could answer it.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
  private static final String ACTION_PAY = "com.unionpay.PAY";
  private static final int REQUEST_CODE = 10;

  public static void startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
    Intent intent = new Intent(ACTION_PAY).putExtra("tn", orderInfo).putExtra("mode", mode);
    activity.startActivityForResult(intent, REQUEST_CODE);
  }
}
