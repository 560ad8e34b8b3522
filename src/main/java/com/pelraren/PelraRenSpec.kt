/*
 * Declares the four bridge methods PelraRenModule must implement; the two getters answer through a
 * Promise, and the other two return nothing to JavaScript.
 */
package com.pelraren

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

abstract class PelraRenSpec(context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {
  abstract fun setJSBundlePath(path: String)
  abstract fun getLastJSBundlePath(promise: Promise)
  abstract fun getCurrentJSBundlePath(promise: Promise)
  abstract fun reloadApp()
}
