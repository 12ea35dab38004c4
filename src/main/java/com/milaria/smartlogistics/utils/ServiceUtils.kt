/*
 * Gives any Context short, typed property access to Android system services. Each property passes
 * one Context service-name constant to getSystemService and casts the result to the matching
 * manager class. The properties hold no state and have no backing field, so nothing is cached here
 * and every read performs a new lookup; callers reading one repeatedly in a loop may keep the
 * result in a local. Because the properties are inline, Kotlin callers get the lookup expanded in
 * place. The JvmName annotation lets Java callers reach the same getters as static methods on a
 * class named ServiceUtils, with the Context passed as the first argument.
 */
@file:JvmName("ServiceUtils")

package com.milaria.smartlogistics.utils

import android.accounts.AccountManager
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.DownloadManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.SearchManager
import android.app.UiModeManager
import android.app.WallpaperManager
import android.app.admin.DevicePolicyManager
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.bluetooth.BluetoothManager
import android.content.ClipboardManager
import android.content.Context
import android.content.RestrictionsManager
import android.content.pm.LauncherApps
import android.hardware.ConsumerIrManager
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.hardware.display.DisplayManager
import android.hardware.input.InputManager
import android.hardware.usb.UsbManager
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaRouter
import android.media.projection.MediaProjectionManager
import android.media.session.MediaSessionManager
import android.media.tv.TvInputManager
import android.net.ConnectivityManager
import android.net.nsd.NsdManager
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pManager
import android.nfc.NfcManager
import android.os.BatteryManager
import android.os.DropBoxManager
import android.os.PowerManager
import android.os.UserManager
import android.os.Vibrator
import android.os.storage.StorageManager
import android.print.PrintManager
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.CaptioningManager
import android.view.inputmethod.InputMethodManager
import android.view.textservice.TextServicesManager

//Context相关的扩展函数
//  获取一些系统服务：
inline val Context.accessibilityManager
    get(): AccessibilityManager {
        // Every property here casts to a non-null type. If getSystemService returns null, which it
        // does for a service name the platform does not provide on the running device, the cast
        // throws instead of handing back null. Callers that may run without a given service should
        // call getSystemService themselves and check for null. A mismatch between the constant and
        // the target class would likewise throw ClassCastException on the first read.
        return getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }
inline val Context.accountManager: AccountManager
    get() {
        return getSystemService(Context.ACCOUNT_SERVICE) as AccountManager
    }
inline val Context.activityManager: ActivityManager
    get() {
        return getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }
inline val Context.alarmManager: AlarmManager
    get() {
        return getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }
inline val Context.appWidgetManager: AppWidgetManager
    get() {
        return getSystemService(Context.APPWIDGET_SERVICE) as AppWidgetManager
    }
inline val Context.appOpsManager: AppOpsManager
    get() {
        return getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    }
inline val Context.audioManager: AudioManager
    get() {
        return getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
inline val Context.batteryManager: BatteryManager
    get() {
        return getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }
inline val Context.bluetoothManager: BluetoothManager
    get() {
        return getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }
inline val Context.cameraManager: CameraManager
    get() {
        return getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }
inline val Context.captioningManager: CaptioningManager
    get() {
        return getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
    }
inline val Context.clipboardManager: ClipboardManager
    get() {
        // The cast targets android.content.ClipboardManager, as the import shows, not the older
        // android.text.ClipboardManager. The object the platform returns is of the android.content
        // subclass, so its full API is available on the result.
        return getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
inline val Context.connectivityManager: ConnectivityManager
    get() {
        return getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
inline val Context.consumerIrManager: ConsumerIrManager
    get() {
        return getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager
    }
inline val Context.devicePolicyManager: DevicePolicyManager
    get() {
        return getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    }
inline val Context.displayManager: DisplayManager
    get() {
        return getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }
inline val Context.downloadManager: DownloadManager
    get() {
        return getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
inline val Context.dropBoxManager: DropBoxManager
    get() {
        return getSystemService(Context.DROPBOX_SERVICE) as DropBoxManager
    }
inline val Context.inputMethodManager: InputMethodManager
    get() {
        return getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
inline val Context.inputManager: InputManager
    get() {
        return getSystemService(Context.INPUT_SERVICE) as InputManager
    }
inline val Context.jobScheduler: JobScheduler
    get() {
        return getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    }
inline val Context.keyguardManager: KeyguardManager
    get() {
        return getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }
inline val Context.launcherApps: LauncherApps
    get() {
        return getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
    }
inline val Context.layoutInflater: LayoutInflater
    get() {
        // Inside an Activity, Kotlin resolves layoutInflater to the Activity's own
        // getLayoutInflater member rather than this extension, because members win over extensions
        // with the same name. This extension only takes effect for receivers typed as Context, or
        // for Context subclasses without that member. The inflater returned follows the context it
        // is called on: one obtained from an Activity applies that Activity's theme, while one
        // from applicationContext does not.
        return getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
inline val Context.locationManager: LocationManager
    get() {
        return getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
inline val Context.mediaProjectionManager: MediaProjectionManager
    get() {
        return getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }
inline val Context.mediaRouter: MediaRouter
    get() {
        // This is the platform android.media.MediaRouter named in the imports, not a
        // support-library router, so only the platform route API is reachable through the result.
        return getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter
    }
inline val Context.mediaSessionManager: MediaSessionManager
    get() {
        return getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
    }
inline val Context.nfcManager: NfcManager
    get() {
        return getSystemService(Context.NFC_SERVICE) as NfcManager
    }
inline val Context.notificationManager: NotificationManager
    get() {
        return getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
inline val Context.nsdManager: NsdManager
    get() {
        return getSystemService(Context.NSD_SERVICE) as NsdManager
    }
inline val Context.powerManager: PowerManager
    get() {
        return getSystemService(Context.POWER_SERVICE) as PowerManager
    }
inline val Context.printManager: PrintManager
    get() {
        return getSystemService(Context.PRINT_SERVICE) as PrintManager
    }
inline val Context.restrictionsManager: RestrictionsManager
    get() {
        return getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
    }
inline val Context.searchManager: SearchManager
    get() {
        return getSystemService(Context.SEARCH_SERVICE) as SearchManager
    }
inline val Context.sensorManager: SensorManager
    get() {
        return getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
inline val Context.storageManager: StorageManager
    get() {
        return getSystemService(Context.STORAGE_SERVICE) as StorageManager
    }
inline val Context.telecomManager: TelecomManager
    get() {
        return getSystemService(Context.TELECOM_SERVICE) as TelecomManager
    }
inline val Context.telephonyManager: TelephonyManager
    get() {
        return getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }
inline val Context.textServicesManager: TextServicesManager
    get() {
        return getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE) as TextServicesManager
    }
inline val Context.tvInputManager: TvInputManager
    get() {
        return getSystemService(Context.TV_INPUT_SERVICE) as TvInputManager
    }
inline val Context.uiModeManager: UiModeManager
    get() {
        return getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    }
inline val Context.usbManager: UsbManager
    get() {
        return getSystemService(Context.USB_SERVICE) as UsbManager
    }
inline val Context.userManager: UserManager
    get() {
        return getSystemService(Context.USER_SERVICE) as UserManager
    }
inline val Context.vibrator: Vibrator
    get() {
        // A Vibrator object comes back even when the device cannot vibrate; calling hasVibrator()
        // on the result is how a caller finds out whether vibration calls will have any effect.
        return getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
inline val Context.wallpaperManager: WallpaperManager
    get() {
        return getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager
    }
inline val Context.wifiP2pManager: WifiP2pManager
    get() {
        return getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager
    }
inline val Context.wifiManager: WifiManager
    get() {
        // Unlike every other property here, the lookup goes through applicationContext. The
        // WifiManager is therefore bound to the application-wide context whether the receiver is
        // an Activity, a Service or the Application itself. Android lint warns that a WifiManager
        // taken from a shorter-lived context can keep that context alive past its lifetime, and
        // routing through applicationContext avoids that case for every caller.
        return applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }
inline val Context.windowManager: WindowManager
    get() {
        // As with layoutInflater, an Activity receiver resolves windowManager to the Activity's
        // own getWindowManager member instead of this extension. Code that reads windowManager
        // inside an Activity is therefore calling that member, and a change made here will not
        // reach it.
        return getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
