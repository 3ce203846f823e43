/*
 * Exposes native actions to JavaScript running in an X5 WebView: alert dialogs that report the
 * tapped button back to the page, image preview and saving, payment, navigation, sharing, the
 * clipboard and toasts. Every action uses the activity and web view passed to the constructor, and
 * work that touches views or dialogs is posted to the main thread with TaskUtil.postMain.
 * onDestroy destroys the web view and nulls both references. After that, the guarded actions
 * (hasAll, hasWebView, the private goback check and the null check in the payment callback) return
 * early instead of acting.
 */
package com.jalrator.textile.common.h5;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.tencent.smtt.sdk.WebView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.LoginOutEvent;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.router.RouterHelper;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.tools.PermissionCompat;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JSActionInterface implements IJSInterface{

	/**
	 * Both references are set to null in onDestroy, so any code that runs later, such as posted
	 * runnables or async callbacks, must check them before use.
	 */
	private BaseActivity activity;
	private WebView webView;

	public JSActionInterface(BaseActivity activity, WebView webView){
		this.activity = activity;
		this.webView = webView;
	}

	private boolean hasAll() {
		return hasContext() && hasWebView();
	}

	private boolean hasContext() {
		return activity != null;
	}

	private boolean hasWebView() {
		return webView != null;
	}
	/**
	 * Each button is added only when its label is non-empty, so a page can ask for a one-button
	 * dialog by passing an empty cancelText or okText; tapping a button calls the page's global
	 * onAlertClick with callbackId so the page can match the click to its request.
	 */
	@JavascriptInterface
	@Override
	public void alertTip(final String callbackId, final String title, final String message, final String cancelText, final String okText) {
		TaskUtil.postMain(new Runnable() {
			@Override
			public void run() {
				ZAlertDialog dialog = ZAlertDialog.create(getActivity())
						.setTitle(title)
						.addText(message);
				// the button index is appended as a second quoted JS argument
				if(StringUtil.isNotEmpty(cancelText)){
					dialog.setCancelText(cancelText);
					dialog.setCancelListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// callbackId goes through escapeJsString so a quote or backslash in it
							// stays inside the single-quoted JavaScript literal.
							getWebView().loadUrl("javascript:onAlertClick('" + escapeJsString(callbackId) + "','0')");
						}
					});
				}
				if(StringUtil.isNotEmpty(okText)) {
					dialog.setOkText(okText);
					dialog.setOkListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getWebView().loadUrl("javascript:onAlertClick('" + escapeJsString(callbackId) + "','1')");
						}
					});
				}
				dialog.show();
			}
		});
	}

	@JavascriptInterface
	@Override
	public void browseOrDownloadImage(String functionName, String value) {
		if (StringUtil.isEmpty(value)) {
			return;
		}
		// The split pattern is the literal separator "|||", escaped for regex, and each part is
		// URL-decoded; for example "a%2Fb.jpg|||c.jpg" gives the list [a/b.jpg, c.jpg].
		String[] values = value.split("\\|\\|\\|");
		final ArrayList<String> images = new ArrayList<>();
		for (String str : values) {
			images.add(URLDecoder.decode(str));
		}
		// A functionName that matches neither value does nothing.
		if (functionName.equals("functionGetBrowseImages")) {
			activity.startActivity(PreviewImageActivity.createIntentAt(activity, images, 0));
		} else if (functionName.equals("functionSaveImages")) {
			// Images are saved only when every storage permission is granted, and a toast is shown
			// when any permission is permanently denied; the rationale callback continues the
			// request without showing any explanation.
			MultiplePermissionsListener permissionlistener = new MultiplePermissionsListener() {
				@Override
				public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
					if (multiplePermissionsReport.areAllPermissionsGranted()) {
						ActivityFunction.saveImageList(getActivity(), 0, images);
					}
					if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
						ToastUtil.showTextToastAsync(getActivity(), "您拒绝了权限，相关功能将无法使用！");
					}
				}

				@Override
				public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
					permissionToken.continuePermissionRequest();
				}
			};
			Dexter.withActivity(activity)
					.withPermissions(PermissionCompat.getStoragePermissions())
					.withListener(permissionlistener)
					.check();
		}
	}

	@JavascriptInterface
	@Override
	public void callurl(String url) {
		// ACTION_VIEW lets the system choose the handler from the URI scheme, for example the
		// dialer for a tel: URI or a browser for http.
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(url));
		activity.startActivity(intent);
	}

	@JavascriptInterface
	@Override
	public void copy(String content) {
		ActivityFunction.copyToClipboard(activity, content, true);
	}

	@JavascriptInterface
	@Override
	public void functionPay(final String payParams) {
		TaskUtil.postMain(new Runnable() {
			@Override
			public void run() {
				H5PayAction payAction = new H5PayAction(getActivity());
				payAction.pay(payParams, new H5PayCallBack() {
					@Override
					public void onPayResult(boolean isSuccess, String message) {
						// The payment result arrives later, possibly after onDestroy has set the
						// activity to null, so that case is dropped.
						if (getActivity() == null) {
							return;
						}
						if (isSuccess) {
							ToastUtil.showTextToastAsync(getActivity(), "支付成功");
							// A successful payment closes the hosting page.
							getActivity().finish();
						} else {
							ToastUtil.showTextToastAsync(getActivity(), message);
						}
					}
				});
			}
		});
	}

	@JavascriptInterface
	@Override
	public int getStateBarHeight() {
		if (activity == null) {
			return 30;
		}
		int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return DensityUtil.px2dip(activity, activity.getResources().getDimensionPixelSize(resourceId));
	}

	@JavascriptInterface
	@Override
	public void goback(String steps) {
		if (goback()) {
			return;
		}
		//返回
		int intSteps = NumberUtil.parseIntOrDefault(steps, 0);
		if (intSteps == 100) {
			Router.openByName(activity, "Home");
		} else if (intSteps == 10) {
			activity.finish();
		} else {
			TaskUtil.postMain(new Runnable() {
				@Override
				public void run() {
					// The runnable runs later, so onDestroy may already have cleared the
					// references.
					if (!hasAll()) {
						return;
					}
					if (webView.canGoBack()) {
						webView.goBack();
					} else {
						activity.finish();
					}
				}
			});
		}
	}

	/**
	 * Returns true, meaning the caller should stop, when the activity is gone or already
	 * finishing.
	 */
	private boolean goback() {
		if (activity == null || activity.isFinishing()) {
			return true;
		}
		return false;
	}

	@JavascriptInterface
	@Override
	public void hudshow(String toast) {
		ToastUtil.showTextToastAsync(activity, toast);
	}

	@JavascriptInterface
	@Override
	public void logoutsuccess() {
		if (goback()) {
			return;
		}
		// Subscribers to LoginOutEvent on the default bus handle the logout, and then this page
		// closes.
		EventBus.getDefault().post(new LoginOutEvent());
		activity.finish();
	}

	@Override
	public void onDestroy() {
		if (hasWebView()) {
			// The web view is destroyed before the reference is dropped; once it is nulled it
			// could no longer be reached to destroy it.
			webView.destroy();
		}
		activity = null;
		webView = null;
	}

	@JavascriptInterface
	@Override
	public void pushpage(String viewcontroller, String dataStr) {
		String url = RouterHelper.rewriteFilteredUri(viewcontroller);
		Router.open(activity, url + (url.contains("?") ? "&" : "?") + dataStr);
	}

	@JavascriptInterface
	@Override
	public void pushpage(String viewcontroller) {
		Router.open(activity, viewcontroller);
	}

	@JavascriptInterface
	@Override
	public void reload(int canBack) {
		// The reload is posted to the main thread and skipped if onDestroy has already run.
		TaskUtil.postMain(new Runnable() {
			@Override
			public void run() {
				if (hasWebView()) {
					webView.reload();
				}
			}
		});
	}

	@JavascriptInterface
	@Override
	public void shareImgForWechat(final String url, final String imgUrl, final String scenenValue) {
		// Flow: request storage permission, download imgUrl to a file, turn the file into a
		// shareable Uri with FileTools, then share it with the link and the scene number parsed
		// from scenenValue.
		MultiplePermissionsListener permissionlistener = new MultiplePermissionsListener() {
			@Override
			public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
				if (multiplePermissionsReport.areAllPermissionsGranted()) {
					final int sceneIntValue = NumberUtil.parseInt(scenenValue);
					ActivityFunction.downloadImage(getActivity(), imgUrl, new ActivityFunction.ImgDownloadCallBack() {
						@Override
						public void onDownloadSuccess(File imgFile) {
							ArrayList<Uri> list = new ArrayList<>();
							list.add(FileTools.getUriForFile(getActivity(), imgFile));
							ShareUtil.shareImages(getActivity(), url, list, sceneIntValue);
						}

						@Override
						public void onDownloadFailed() {

						}
					});
				}
				if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
					ToastUtil.showTextToastAsync(getActivity(), "您拒绝了权限，相关功能将无法使用！");
				}
			}

			@Override
			public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
				permissionToken.continuePermissionRequest();
			}
		};
		Dexter.withActivity(activity)
				.withPermissions(PermissionCompat.getStoragePermissions())
				.withListener(permissionlistener)
				.check();
	}

	@JavascriptInterface
	@Override
	public void shareWebForWechat(String webUrl, String title, String description, String imgUrl, String scenenValue) {
		int sceneIntValue = NumberUtil.parseInt(scenenValue);
		ShareUtil.shareWebpage(activity, webUrl, title, description, imgUrl, sceneIntValue, null);
	}

	/**
	 * Makes a value fit inside a quoted JavaScript string literal; null becomes the text "null"
	 * through String.valueOf. For example, a'b becomes a\'b. Percent and angle brackets become hex
	 * escapes that JavaScript reads back as the same characters, and U+2028 and U+2029 are escaped
	 * because older JavaScript treats them as line breaks inside string literals.
	 */
	private static String escapeJsString(String value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '%': sb.append("\\x25"); break;
				case '<': sb.append("\\x3c"); break;
				case '>': sb.append("\\x3e"); break;
				case '\u2028': sb.append("\\u2028"); break;
				case '\u2029': sb.append("\\u2029"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private BaseActivity getActivity() {
		return activity;
	}

	private WebView getWebView() {
		return webView;
	}
}
