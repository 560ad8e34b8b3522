// Billing stand-in for the cashier SDK's OrderInfo (not served here): the cashier's result.
package com.pay.paytypelibrary.base;

import java.io.Serializable;

public class OrderInfo implements Serializable {
  private String h5PayResAction;

  public String getH5PayResAction() {
    return h5PayResAction;
  }

  public void setH5PayResAction(String h5PayResAction) {
    this.h5PayResAction = h5PayResAction;
  }
}
