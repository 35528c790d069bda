/*
 * Gathers device, app and locale facts and exposes them to React Native JavaScript as the
 * constants of the module named "RNDeviceData". getConstants builds a fresh map on each call from
 * Build fields, the package manager, secure settings and the current resources configuration.
 * Locale, tablet and country checks go to private helpers, and the emulator check goes to the
 * package-level isEmulator.
 */
package com.alrolio.nativecomponents.rndevicedata

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

import java.util.Locale
import java.util.TimeZone

class RNDeviceDataModule(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName(): String {
        return "RNDeviceData"
    }

    override fun getConstants(): Map<String, Any> {
        val constants = mutableMapOf<String, Any>()

        constants["systemVersion"] = Build.VERSION.RELEASE
        constants["isEmulator"] = isEmulator()
        constants["appVersion"] = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // Joins versionName and versionCode with a dot, so versionName "1.2" with versionCode 34
        // gives "1.2.34".
        constants["readableAppsVersion"] = context.packageManager.getPackageInfo(context.packageName, 0).versionName + "." + context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        constants["deviceLocale"] = findDeviceLocale()
        constants["model"] = Build.MODEL
        constants["bundleId"] = context.packageName
        constants["isTablet"] = isTablet()
        constants["brand"] = Build.BRAND
        constants["uniqueId"] = android.provider.Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID)
        constants["systemManufacturer"] = Build.MANUFACTURER
        constants["deviceCountry"] = deviceCountry()
        constants["timezone"] = TimeZone.getDefault().id
        // Both insets are always reported as 0 here.
        constants["safeAreaTopInset"] = 0
        constants["safeAreaBottomInset"] = 0

        return constants
    }

    /**
     * From API 24 the first entry of the configuration's locale list is the primary locale;
     * earlier releases only have the single deprecated locale field.
     */
    private fun findDeviceLocale(): String {
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }

        // From API 21 the standard language tag is used, and older releases join language and
        // country by hand, so Locale("pt", "BR") yields "pt-BR" either way.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            locale.toLanguageTag()
        } else {
            "${locale.language}-${locale.country}"
        }
    }

    /**
     * A tablet needs both a large or xlarge screen size and one of the five listed density
     * buckets, so a large screen at xxhigh density still returns false.
     */
    private fun isTablet(): Boolean {
        val metrics: DisplayMetrics
        // The mask keeps only the size bits, because screenLayout also packs other layout flags
        // into the same int.
        val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        if (size == Configuration.SCREENLAYOUT_SIZE_LARGE || size == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            metrics = context.resources.displayMetrics
            when(metrics.densityDpi) {
                DisplayMetrics.DENSITY_DEFAULT -> return true
                DisplayMetrics.DENSITY_HIGH -> return true
                DisplayMetrics.DENSITY_MEDIUM -> return true
                DisplayMetrics.DENSITY_TV -> return true
                DisplayMetrics.DENSITY_XHIGH -> return true
            }
        }

        return false
    }

    private fun deviceCountry(): String {
        // With telephony hardware the network's ISO code is used, uppercased with Locale.US so
        // default-locale case rules can't change it. Without telephony, the primary locale's
        // country is returned as stored.
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return tm.networkCountryIso.toUpperCase(Locale.US)
        } else {
            val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                context.resources.configuration.locale
            }
            return locale.country
        }
    }
}
