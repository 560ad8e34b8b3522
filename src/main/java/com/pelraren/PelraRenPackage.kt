/*
 * Registers PelraRenModule with React Native. getModule builds it only for the name "PelraRen".
 * The info provider describes it as a lazily created, non-Turbo module that has constants.
 */
package com.pelraren

import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class PelraRenPackage : TurboReactPackage() {
  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
    // Any other name returns null, so this package supplies no other module.
    return if (name == PelraRenModule.NAME) {
      PelraRenModule(reactContext)
    } else {
      null
    }
  }

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
    return ReactModuleInfoProvider {
      val moduleInfos: MutableMap<String, ReactModuleInfo> = HashMap()
      // The map key and module name both use NAME, matching what getModule checks.
      moduleInfos[PelraRenModule.NAME] = ReactModuleInfo(
        PelraRenModule.NAME,
        PelraRenModule.NAME,
        false,  // canOverrideExistingModule
        false,  // needsEagerInit
        true,  // hasConstants
        false,  // isCxxModule
        false // isTurboModule
      )
      moduleInfos
    }
  }
}
