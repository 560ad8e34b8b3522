// Billing stand-in for the Alipay SDK's PayTask (not served here). It cannot pay: every order
// comes back unpaid, as Alipay reports a payment that the user did not complete.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
  public PayTask(Activity activity) {
  }

  public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
    Map<String, String> result = new HashMap<>();
    result.put("resultStatus", "6001");
    result.put("result", "");
    result.put("memo", "unpaid");
    return result;
  }
}
