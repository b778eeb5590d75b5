/*
 * Writes three lines of app and device details to a logger: the app name with its version name and
 * code; make and model with the Android release, SDK level and primary ABI; and the local IP
 * address. Each line goes through the same steps. It looks up a localized template by key in the
 * current string table, falls back to a built-in template when the key is missing, fills in the
 * arguments, then takes the text as a String and passes it to logResource.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import java.util.Arrays
import java.util.Locale
import vpn.mz.app.br.R

class DeviceInfoCollector(
    @JvmField val app: Application,
    dd: AddressHelper?
) {

    /**
     * Needs the package manager to find the app's own package, since getPackageInfo throws if it
     * cannot.
     */
    fun reportDeviceInfo(fl: Logger2) {
        val manufacturerModel: String = "${Build.MANUFACTURER} ${Build.MODEL}"
        val locale = Locale.ROOT
        // Uppercasing with Locale.ROOT keeps the output independent of the device locale. For
        // example, make Google and model Pixel 7 give GOOGLE PIXEL 7.
        val deviceName: String = manufacturerModel.uppercase(locale)
        val release: String = Build.VERSION.RELEASE.uppercase(locale)
        val sdk = Build.VERSION.SDK_INT
        val sdkText: String = sdk.toString()
        // The first entry of SUPPORTED_ABIS is the device's most preferred ABI.
        val abi: String = Build.SUPPORTED_ABIS[0].uppercase(locale)
        val context: Context = app
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode exists from API 28; older releases read the int versionCode and widen it
        // to Long.
        val versionCode: Long = if (sdk >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
        val versionName: String? = packageInfo.versionName
        // A null versionName is logged as an empty string.
        val versionText: String = if (versionName == null) "" else versionName

        val versionArgs = Arrays.copyOf(arrayOf<Any?>(context.getString(R.string.app_name), versionText, versionCode), 3)
        val versionTable = Strings.current()
        val versionFormatArgs = Arrays.copyOf(versionArgs, versionArgs.size)
        var versionEntry = versionTable.entries.get("LBL_APP_VERSION") as LocalizedText?
        if (versionEntry == null) {
            // The fallback template has three placeholders, matching the app name, version name
            // and version code in that order.
            versionEntry = LocalizedText("LBL_APP_VERSION", "<b>%s %s %s</b>", null)
        }
        if (versionFormatArgs.size != 0) {
            versionEntry = versionEntry.format(*versionFormatArgs)
        }
        val versionKind = String::class
        val versionLine: String
        if (versionKind.equals(String::class)) {
            versionLine = versionEntry.text as String
        } else {
            if (!versionKind.equals(CharSequence::class)) {
                error("Type ${String::class} not supported")
            }
            versionLine = versionEntry.asCharSequence() as String
        }
        fl.logResource(versionLine)

        val mobileArgs = Arrays.copyOf(arrayOf<Any?>(deviceName, release, sdkText, abi), 4)
        val mobileTable = Strings.current()
        val mobileFormatArgs = Arrays.copyOf(mobileArgs, mobileArgs.size)
        var mobileEntry = mobileTable.entries.get("LBL_MOBILE_INFO") as LocalizedText?
        if (mobileEntry == null) {
            // Four placeholders: device name, release, SDK number and ABI.
            mobileEntry = LocalizedText("LBL_MOBILE_INFO", "<b>%s | %s | %s | %s</b>", null)
        }
        if (mobileFormatArgs.size != 0) {
            mobileEntry = mobileEntry.format(*mobileFormatArgs)
        }
        val mobileKind = String::class
        val mobileLine: String
        if (mobileKind.equals(String::class)) {
            mobileLine = mobileEntry.text as String
        } else {
            if (!mobileKind.equals(CharSequence::class)) {
                error("Type ${String::class} not supported")
            }
            mobileLine = mobileEntry.asCharSequence() as String
        }
        fl.logResource(mobileLine)

        // Takes a single argument, the local IP address from AddressHelper.
        val ipArgs = Arrays.copyOf(arrayOf<Any?>(AddressHelper.localIpAddress()), 1)
        val ipTable = Strings.current()
        val ipFormatArgs = Arrays.copyOf(ipArgs, ipArgs.size)
        var ipEntry = ipTable.entries.get("LBL_LOCAL_IP") as LocalizedText?
        if (ipEntry == null) {
            ipEntry = LocalizedText("LBL_LOCAL_IP", "IP Local: %s", null)
        }
        if (ipFormatArgs.size != 0) {
            ipEntry = ipEntry.format(*ipFormatArgs)
        }
        val ipKind = String::class
        val ipLine: String
        if (ipKind.equals(String::class)) {
            ipLine = ipEntry.text as String
        } else {
            if (!ipKind.equals(CharSequence::class)) {
                error("Type ${String::class} not supported")
            }
            ipLine = ipEntry.asCharSequence() as String
        }
        fl.logResource(ipLine)
    }
}
