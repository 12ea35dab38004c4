/*
 * Shows a web page whose address and display options come from a serialized WebViewBean, inside a
 * JS-bridge WebView with pull-to-refresh. initView sets up the views and the WebView, then
 * autoRefresh triggers onRefresh, which performs every page load and arms a one-shot history
 * clear. CustomWebViewClient flags main-frame errors and, when a page finishes, ends the refresh
 * and shows or hides the error layout through onLoadWebFinish. For file inputs, the chrome client
 * calls back into this activity, which stores the WebView's callback, opens an album picker or a
 * video recorder, and answers the stored callback in onActivityResult.
 */
package com.milaria.smartlogistics.ui.activity

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.WebViewBean
import com.milaria.smartlogistics.databinding.ActivityBrowserBinding
import com.milaria.smartlogistics.ui.widget.ReWebChromeClient
import com.milaria.smartlogistics.utils.CoilEngine
import com.milaria.smartlogistics.utils.EasyPhotosUtils
import com.milaria.smartlogistics.utils.isConnected
import com.milaria.smartlogistics.utils.loge
import com.milaria.smartlogistics.utils.logi
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.huantansheng.easyphotos.EasyPhotos
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.umeng.socialize.UMShareAPI

import java.io.File

import org.greenrobot.eventbus.EventBus

class BrowserActivity : BaseActivity(), ReWebChromeClient.OpenFileChooserCallBack,
	OnRefreshListener {

	private val mViewBinding: ActivityBrowserBinding by lazy {
		ActivityBrowserBinding.inflate(layoutInflater)
	}

	/**
	 * Created in code instead of the layout; initView configures it and then adds it to flBrowser.
	 */
	private val mWebView: BridgeWebView by lazy {
		BridgeWebView(this)
	}

	private val mWebViewClient: CustomWebViewClient by lazy {
		CustomWebViewClient(mWebView)
	}

	private val mWebChromeClient: CustomWebChromeClient by lazy {
		CustomWebChromeClient(this)
	}

	override fun getContentView(): View {
		return mViewBinding.root
	}

	private val webviewBean: WebViewBean by lazy {
		// Requires the launching intent to carry a WebViewBean under PARAM_INTENT_BEAN; a missing
		// or null extra makes this cast throw the first time webviewBean is read.
		intent.getSerializableExtra(PARAM_INTENT_BEAN) as WebViewBean
	}

	override fun initView(savedInstanceState: Bundle?) {
		webviewBean.title?.let { mViewBinding.titleView.setTitle(it) }
		mViewBinding.refreshLayout.setEnableLoadMore(false)
		mViewBinding.refreshLayout.setOnRefreshListener(this)
		mWebView.overScrollMode = View.OVER_SCROLL_NEVER
		mWebView.setBackgroundColor(ContextCompat.getColor(this, R.color.background))
		initWebView()
		mViewBinding.flBrowser.addView(mWebView)
		// The first load happens here: autoRefresh fires onRefresh, which calls loadUrl.
		mViewBinding.refreshLayout.autoRefresh()

	}

	override fun onRefresh(refreshLayout: RefreshLayout) {
		isLoadError = false
		// After a load starts, pull-to-refresh stays available only if the bean allows it;
		// setLoadError turns it back on so a failed page can still be retried.
		refreshLayout.setEnableRefresh(webviewBean.isEnableRefresh)
		mWebView.loadUrl(webviewBean.url)
		// Makes the next doUpdateVisitedHistory wipe the back stack, so the freshly loaded URL
		// becomes the root and back exits instead of returning to pages from before the refresh.
		needClearHistory = true
	}

	/**
	 * 初始化webview
	 */
	protected fun initWebView() {
		mWebView.clearCache(true)
		mWebView.setLayerType(View.LAYER_TYPE_NONE, null)
		val settings = mWebView.settings
		// Chosen once at setup: when offline, cached copies are used even if stale, before trying
		// the network.
		val isConnect = isConnected(this)
		if (isConnect) {
			settings.cacheMode = WebSettings.LOAD_DEFAULT
		} else {
			settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
		}
		settings.javaScriptEnabled = true
		settings.domStorageEnabled = true
		settings.databaseEnabled = true
		settings.useWideViewPort = true
		settings.setGeolocationEnabled(true)
		settings.loadWithOverviewMode = true
		settings.allowFileAccess = false
		settings.setSupportZoom(false)
		settings.builtInZoomControls = false
		settings.allowFileAccessFromFileURLs = false
		settings.allowUniversalAccessFromFileURLs = false
		if (Build.VERSION.SDK_INT >= 21) {
			settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
		}
		mWebView.settings.defaultTextEncodingName = "gb2312"
		mWebView.webChromeClient = mWebChromeClient
		mWebView.webViewClient = mWebViewClient
		mWebView.setDefaultHandler(DefaultHandler())
		mWebView.overScrollMode = 2 /*OVER_SCROLL_NEVER*/
		mWebView.clearFocus()
	}

	private var needClearHistory = false

	/**
	 * whether an error occurred while the WebView was loading the main page
	 */
	private var isLoadError = false

	protected fun setLoadError() {
		// Enabled regardless of isEnableRefresh so the user can always pull to retry after a
		// failure.
		mViewBinding.refreshLayout.setEnableRefresh(true)
		mViewBinding.emptyLayout.visibility = View.VISIBLE
		mViewBinding.emptyLayout.show(
			1,
			getString(R.string.content_load_fail_please_refresh_retry)
		)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Share results are forwarded before the file-chooser handling, so one result can reach
		// both.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			REQ_CODE_CHOOSE_FILE -> {
				// Only one pending callback is answered, the array form first, and it is nulled
				// right after so the WebView gets exactly one reply; a cancelled result still
				// delivers null.
				if (mUploadCallbackAboveL != null) {
					val result = if (resultCode == RESULT_OK) {
						val photo = EasyPhotosUtils.obtainPathFirstResult(data)
						// Only the first picked item is returned; with no item the callback gets
						// null.
						photo?.let {  arrayOf(it.uri) } ?: let { null }
					}
					else null
					mUploadCallbackAboveL?.onReceiveValue(result)
					mUploadCallbackAboveL = null
				} else if (mUploadMessage != null) {
					val result = if (resultCode == RESULT_OK) EasyPhotosUtils.obtainPathFirstResult(data)?.uri else null
					mUploadMessage?.onReceiveValue(result)
					mUploadMessage = null
				}
			}
			REQ_CODE_RECORD_VIDEO -> {
				if (mUploadCallbackAboveL != null) {
					// Camera apps may return no data intent, so this falls back to mVideoUri, the
					// EXTRA_OUTPUT target set in recordVideo.
					val result = if (resultCode == RESULT_OK) (data?.data ?: mVideoUri)?.let { arrayOf(it) } else null
					mUploadCallbackAboveL?.onReceiveValue(result)
					mUploadCallbackAboveL = null
				} else if (mUploadMessage != null) {
					val result = if (resultCode == RESULT_OK) {
						data?.data ?: mVideoUri
					} else null
					mUploadMessage?.onReceiveValue(result)
					mUploadMessage = null
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		mWebView.onResume()
	}

	override fun onPause() {
		super.onPause()
		mWebView.onPause()
	}

	override fun onDestroy() {
		// The WebView is detached from its parent and stopped before destroy, and super.onDestroy
		// runs last.
		mViewBinding.flBrowser.removeAllViews()
		EventBus.getDefault().unregister(this)
		mWebView.visibility = View.GONE
		mWebView.stopLoading()
		mWebView.settings.javaScriptEnabled = false
		mWebView.clearHistory()
		mWebView.removeAllViews()
		mWebView.destroy()
		super.onDestroy()
	}

	override fun onBackPressed() {
		// Back walks WebView history first; because each refresh clears history, the refreshed URL
		// is where this stops and the activity closes.
		if (mWebView.canGoBack()) mWebView.goBack()
		else super.onBackPressed()
	}

	protected inner class CustomWebChromeClient(openFileChooserCallBack: ReWebChromeClient.OpenFileChooserCallBack?) : ReWebChromeClient(openFileChooserCallBack){

		override fun onReceivedTitle(view: WebView?, title: String?) {
			super.onReceivedTitle(view, title)
			super.onReceivedTitle(view, title)
			// Page titles only fill in when the bean allows title text and supplied no title; a
			// 20-character title shows as its first 15 characters plus "...".
			if (!webviewBean.isShowTitleText) return
			if (webviewBean.title.isNullOrEmpty() && !title.isNullOrEmpty()) {
				if (title.length > 15) mViewBinding.titleView.setTitle(title.substring(0, 15) + "...")
				else mViewBinding.titleView.setTitle(title)
			}

		}

		override fun onProgressChanged(view: WebView, newProgress: Int) {
			// This override does not call super; it only hides the loading indicator once progress
			// reaches 100.
			if (newProgress == 100) {
				dismissLoading()
			}
		}

		override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
			// Grants location to every requesting origin with retain set to false, so the grant is
			// not remembered.
			callback.invoke(origin, true, false)
			super.onGeolocationPermissionsShowPrompt(origin, callback)
		}

	}

	protected inner class CustomWebViewClient(webView: BridgeWebView) : BridgeWebViewClient(webView) {

		override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
			// Stop loading when the certificate is invalid
			handler.cancel()
		}

		override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
			// Payment and tel links are handed to the system; if no app handles them, the
			// exception is caught and the URL falls through to the default handling.
			if (url.startsWith("weixin://wap/pay?") || url.startsWith("http://weixin/wap/pay") || url.contains("alipays://platformapi/startApp") || url.startsWith("tel:")) {
				try {
					startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
					return true
				} catch (e: Exception) {
					e.printStackTrace()
				}
			} else {
				// The hit test keeps the last tap, so a text link opens a new screen only when this load
				// is that link's own URL; a script redirect or bridge message after the tap loads here.
				// An image link's hit test names the image, not the link, so it cannot be matched.
				val hitTestResult = view.hitTestResult
				val type = hitTestResult.type
				if ((type == WebView.HitTestResult.SRC_ANCHOR_TYPE && hitTestResult.extra == url) || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
					// The new screen gets a bean with only url set, so its title and refresh
					// options are WebViewBean defaults.
					start(this@BrowserActivity, WebViewBean().apply { this.url = url })
					return true
				}
			}
			return super.shouldOverrideUrlLoading(view, url)
		}

		override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
			super.onReceivedError(view, errorCode, description, failingUrl)
			// On M and later the request-based overload below reports errors instead, so this one
			// returns to avoid a second flag; before M every error counts, as no main-frame
			// information exists here.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return
			isLoadError = true
			description.loge()
		}

		@TargetApi(Build.VERSION_CODES.M)
		override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
			super.onReceivedError(view, request, error)
			// Failures of sub-resources such as images or scripts are logged but do not show the
			// error layout.
			if (request.isForMainFrame) {
				isLoadError = true
			}
			error.loge()
		}

		override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
			super.doUpdateVisitedHistory(view, url, isReload)
			logi("BrowserActivity: doUpdateVisitedHistory")
			if (needClearHistory) {
				needClearHistory = false
				mWebView.clearHistory()
			}
		}

		override fun onLoadResource(view: WebView, url: String) {
			super.onLoadResource(view, url)
		}

		override fun onPageFinished(view: WebView, url: String) {
			super.onPageFinished(view, url)
			// Ends the refresh animation started by autoRefresh or a pull, then decides between
			// page and error layout.
			mViewBinding.refreshLayout.finishRefresh()
			onLoadWebFinish()
		}

	}

	protected fun onLoadWebFinish() {
		// isLoadError is reset only in onRefresh, so after an error every later page finish keeps
		// the error layout until the user refreshes.
		if (isLoadError) setLoadError()
		else mViewBinding.emptyLayout.visibility = View.GONE
	}

	override fun getViewModel(): BaseViewModel? = null

	/**
	 * Set by openFileChooserCallBack, which delivers a single Uri; answered and cleared in
	 * onActivityResult.
	 */
	private var mUploadMessage: ValueCallback<Uri?>? = null
	/**
	 * Set by showFileChooserCallBack, which delivers an array; onActivityResult prefers it over
	 * mUploadMessage.
	 */
	private var mUploadCallbackAboveL: ValueCallback<Array<Uri>?>? = null
	private var mVideoUri: Uri? = null

	override fun openFileChooserCallBack(uploadMsg: ValueCallback<Uri?>, acceptType: String) {
		mUploadMessage = uploadMsg
		when (acceptType) {
			"image/*" ->
				chooseImage()
			"video/*" -> recordVideo()
			else ->
				chooseImage()
		}
	}

	override fun showFileChooserCallBack(filePathCallback: ValueCallback<Array<Uri>?>, acceptType: String) {
		mUploadCallbackAboveL = filePathCallback
		when (acceptType) {
			"image/*" ->
				chooseImage()
			"video/*" -> recordVideo()
			else -> chooseImage()
		}
	}

	private fun chooseImage() {
		// The album offers a camera and videos but no GIFs; its result returns under
		// REQ_CODE_CHOOSE_FILE, and its authority matches the one file2Uri uses.
		EasyPhotos.createAlbum(this, true, false, CoilEngine)
			.setFileProviderAuthority(App.instance.packageName + ".fileprovider")
			.setCameraLocation(0).setVideo(true).setGif(false).start(REQ_CODE_CHOOSE_FILE)
	}

	private fun recordVideo() {
		// The timestamp makes each recording's file name distinct within the app's own pictures
		// directory.
		val videoFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "videoCapture" + System.currentTimeMillis() + ".mp4")
		val videoUri = file2Uri(videoFile)
		mVideoUri = videoUri
		val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
		intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
		// Lets the camera app read the content URI it is told to write to.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		startActivityForResult(intent, REQ_CODE_RECORD_VIDEO)
	}

	private fun file2Uri(videoFile: File?): Uri {
		// From API 24, file URIs passed to another app throw, so a FileProvider content URI is
		// used; the !! throws if videoFile is null.
		val videoUri: Uri = if (android.os.Build.VERSION.SDK_INT >= 24) {
			FileProvider.getUriForFile(App.instance, App.instance.packageName + ".fileprovider", videoFile!!)
		} else {
			Uri.fromFile(videoFile)
		}
		return videoUri
	}

	companion object {

		/**
		 * Request codes that onActivityResult uses to tell a picker result from a recording.
		 */
		private const val REQ_CODE_CHOOSE_FILE = 17

		private const val REQ_CODE_RECORD_VIDEO = 18

		const val PARAM_INTENT_BEAN = "intentBean"

		/**
		 * Callers must pass a non-null bean; a null one is stored but makes the new activity fail
		 * when it reads webviewBean.
		 */
		fun start(context: Context, webViewBean: WebViewBean?) {
			val intent = Intent(context, BrowserActivity::class.java)
			intent.putExtra(PARAM_INTENT_BEAN, webViewBean)
			context.startActivity(intent)
		}

	}

}
