// Billing stand-in for the cashier SDK's OnPayResultListener (not served here).
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {
  void onSuccess(OrderInfo orderInfo);

  void onError(String message);
}
