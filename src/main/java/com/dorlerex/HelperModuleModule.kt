/*
 * Exposes one asynchronous check to JavaScript under the module name "HelperModule": whether the
 * app may currently post notifications, answered through a Promise.
 */
package com.dorlerex

import androidx.core.app.NotificationManagerCompat
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class HelperModuleModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    return "HelperModule"
  }

  @ReactMethod
  fun checkPushNotificationPermission(promise: Promise) {
    // The Promise always resolves and never rejects; it carries the Boolean from
    // areNotificationsEnabled.
    val notificationManagerCompat = NotificationManagerCompat.from(this.reactApplicationContext)
    val isEnabled = notificationManagerCompat.areNotificationsEnabled()
    promise.resolve(isEnabled)
  }
}
