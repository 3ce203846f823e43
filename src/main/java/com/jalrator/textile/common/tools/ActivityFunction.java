/*
 * Static actions started from screens and from in-app URIs: dialing, opening web pages, sharing,
 * copying text, saving images, scanning QR codes and image search. dispatchUri reads the
 * "params_func" query parameter and sends the request to one of these by matching fixed strings.
 * Image search runs photo capture, then upload with optional filters, then routes to the goods
 * list using the keyword the server returns. saveImageList downloads a list of URLs one at a time;
 * each download callback posts to TaskUtil.postMain and starts the next index. requestScanCode
 * gets the camera permission before opening the QR capture screen.
 */
package com.jalrator.textile.common.tools;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.collection.ArrayMap;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CaptureActivity;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.service.UploadMiners;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.takephoto.TakePhotoActivity;
import com.jalrator.textile.common.takephoto.bean.Point;
import com.jalrator.textile.common.ui.PermissionInterceptor;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ActivityFunction
{
    public static void dispatchUri(final Context context, final Uri uri)
    {
        // A missing or unknown func matches none of the branches and does nothing.
        String func = uri.getQueryParameter("params_func");
        if (isTelParam(func))
        {
            String telStrt = uri.getQueryParameter("params_phone");
            if (StringUtil.hasText(telStrt))
            {
                callPhone(context, telStrt);
            }
        }else if (isSearchByImageParam(func))
        {
            startImageSearch(context);
        }else if (isCallOutParam(func))
        {
            // Only http or https URLs are opened; anything else is ignored.
            String pchtml5url = uri.getQueryParameter("phtml5url");
            if (StringUtil.hasText(pchtml5url) && isWebUrl(pchtml5url))
            {
                openUrl(context, pchtml5url);
            }
        }else if (isShareParam(func)) {
            String title = uri.getQueryParameter("title");
            String text = uri.getQueryParameter("text");
            String img_url = uri.getQueryParameter("img_url");
            String page_url = uri.getQueryParameter("page_url");
            // This branch needs context to be a BaseActivity; any other context type throws
            // ClassCastException at this cast.
            ShareUtil.shareWebpage((BaseActivity) context, page_url, title, text, img_url, 0, null);
        }
    }

    private static boolean isWebUrl(String url)
    {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * 打开网页地址
     */
    public static void openUrl(Context context, String text)
    {
        // A failure such as no matching app is only printed; the caller gets no signal.
        try
        {
            Intent result = new Intent(Intent.ACTION_VIEW, Uri.parse(text));
            context.startActivity(result);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void callPhone(Context context, String strtel)
    {
        if (StringUtil.isEmpty(strtel))
        {
            return;
        }
        // The first four characters are compared ignoring case: "TEL:123" is kept as is, while
        // "123" becomes "tel:123".
        final String callPhone=(strtel.regionMatches(true, 0, "tel:", 0, 4))?strtel:("tel:" + strtel);
        try
        {
            Intent result = new Intent(Intent.ACTION_VIEW, Uri.parse(callPhone));
            context.startActivity(result);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 复制到剪切板
     */
    public static void copyText(Context context, String text)
    {
        copyToClipboard(context, text, true);
    }

    /**
     * 复制到剪切板
     *
     * @param isPrompt 复制成功后是否提示
     */
    public static void copyToClipboard(Context context, String text, boolean isPrompt)
    {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clipboard contents with text.
        cm.setText(text);
        if (isPrompt)
        {
            ToastUtil.showTextToast(context, "复制成功");
        }
    }

    public static boolean isCallOutParam(String func)
    {
        return StringUtil.isEqual(func, "call_out_view");
    }

    public static boolean isTelParam(String func)
    {
        return StringUtil.isEqual(func, "functionTel");
    }

    public static boolean isSearchByImageParam(String func)
    {
        return StringUtil.isEqual(func,"searchbyimage");
    }

    private static boolean isShareParam(String func)
    {
        return StringUtil.isEqual(func, "func_share");
    }
    /**
     * Recursive chain: each call handles serverImages[index] and its callbacks call index + 1, so
     * images download strictly one after another; once index reaches the list size, the final
     * toast ends the chain.
     */
    public static void saveImageList(Context context, int index, ArrayList<String> serverImages)
    {
        if (index >= ListUtil.getListSize(serverImages))
        {
            ToastUtil.showTextToast(context.getApplicationContext(), "下载完成");
            return;
        }
        String url = serverImages.get(index);
        if ("https".equalsIgnoreCase(Uri.parse(url).getScheme()))
        {
            url = "http" + url.substring(5);
        }
        // A new file is created for each image; if none can be made, the chain stops here and the
        // remaining images are not tried.
        File imageFile = ImageUtil.createPhotoFile();
        if (imageFile == null)
        {
            ToastUtil.showTextToast(context.getApplicationContext(), "无可用存储空间,无法生成图片进行转发");
            return;
        }
        DataMiner dataMiner = new DataMiner.DataMinerBuilder().setMethod("GET").setUrl(url).setObserver(new DataMiner.DataMinerObserver()
        {
            @Override
            public boolean onDataError(DataMiner dataminer, DataMiner.DataMinerError error)
            {
                // Both failure and success continue with the next index, so one bad image does not
                // stop the rest.
                TaskUtil.postMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ToastUtil.showTextToast(context.getApplicationContext(), "第" + index + "张图片保存失败");
                        saveImageList(context, index + 1, serverImages);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataminer)
            {
                TaskUtil.postMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ToastUtil.showTextToast(context.getApplicationContext(), "图片已保存到：" + imageFile.getAbsolutePath());
                        ImageUtil.scanMediaFile(context.getApplicationContext(), imageFile);
                        saveImageList(context, index + 1, serverImages);
                    }
                });
            }
        }).build();
        // Starts the download and returns; the outcome arrives only through the observer above.
        dataMiner.download(imageFile);
    }

    /**
     * 下载图片文件
     */
    public static void downloadImage(Context context, String url, final ImgDownloadCallBack downloadCallBack)
    {
        // Same download steps as saveImageList for a single URL, but it shows a loading dialog and
        // reports to the callback instead of chaining.
        if ("https".equalsIgnoreCase(Uri.parse(url).getScheme()))
        {
            url = "http" + url.substring(5);
        }
        File imageFile = ImageUtil.createPhotoFile();
        // When no file can be created, the method returns after the toast and the callback is
        // never called.
        if (imageFile == null)
        {
            ToastUtil.showTextToast(context.getApplicationContext(), "无可用存储空间,无法生成图片进行转发");
            return;
        }
        new DataMiner.DataMinerBuilder().setMethod("GET")
                .setUrl(url)
                .setObserver(new DataMiner.DataMinerObserver()
                {
                    @Override
                    public boolean onDataError(DataMiner dataminer, DataMiner.DataMinerError error)
                    {
                        TaskUtil.postMain(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (downloadCallBack != null)
                                {
                                    downloadCallBack.onDownloadFailed();
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataminer)
                    {
                        TaskUtil.postMain(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ImageUtil.scanMediaFile(context.getApplicationContext(), imageFile);
                                if (downloadCallBack != null)
                                {
                                    downloadCallBack.onDownloadSuccess(imageFile);
                                }
                            }
                        });
                    }
                }).build()
                .showLoading(context)
                .download(imageFile);
    }

    /**
     * Both methods are called through TaskUtil.postMain, and only when a callback was passed in.
     */
    public interface ImgDownloadCallBack
    {
        public void onDownloadSuccess(File file);
        public void onDownloadFailed();
    }
    public static void startImageSearch(Context context){
        startTakePhoto(context,null);
    }
    /**
     * Only a BaseActivity can launch the capture with result listener; any other context does
     * nothing.
     */
    public static void startTakePhoto(Context context, final ArrayMap<String, String> params)
    {
        if (context instanceof BaseActivity)
        {
            Point point = new Point();
            // Request code 4 is used for the capture screen.
            Intent intent = TakePhotoActivity.newIntent(point, context);
            ((BaseActivity) context).startActivityForResultWithListener(intent, 4, new BaseActivity.OnActivityResultListener()
            {
                @Override
                public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data)
                {
                    // resultCode is not checked; an empty URI, such as when no photo comes back,
                    // is what stops the search.
                    final String uri = TakePhotoActivity.extractUri(data);
                    if ( StringUtil.hasText(uri))
                    {
                        // The URI path is a file path that uploadAndSearchImage checks for
                        // existence.
                        searchImage(context, Uri.parse(uri).getPath(), params);
                    }
                }
            });
        }
    }

    /**
     * The resultCode parameter is passed on as the request code for the capture screen, and
     * listener receives its result.
     */
    public static void requestScanCode(final BaseActivity activity, final int resultCode, final BaseActivity.OnActivityResultListener listener)
    {
        String[] permissions = new String[]{ Manifest.permission.CAMERA };
        XXPermissions.with(activity)
                .permission(permissions)
                .interceptor(new PermissionInterceptor(activity, "权限使用说明：\n相机权限:使用摄像头扫描二维码"))
                .unchecked()
                .request(new OnPermissionCallback(){
                    @Override
                    public void onDenied(List<String> deniedList, boolean neverAsk)
                    {
                        // neverAsk means the system will not show the dialog again, so the app
                        // settings page is opened for the denied permissions.
                        if (neverAsk)
                        {
                            ToastUtil.showTextToast(activity, "请在设置中开启应用权限");
                            XXPermissions.startPermissionActivity(activity, deniedList);
                        }else
                        {
                            ToastUtil.showTextToast(activity,"获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> granted, boolean all)
                    {
                        if (!all)
                        {
                            ToastUtil.showTextToast(activity, "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        if ( activity instanceof BaseActivity)
                        {
                            activity.startActivityForResultWithListener(new Intent(activity, CaptureActivity.class),  resultCode, listener);
                        }
                    }
                });
    }

    /**
     * 上传文件跳转去搜索
     * @param params 搜索筛选条件
     */
    private static void uploadAndSearchImage(final Context context, final String imagePath, ArrayMap<String, String> params){
        // Flow: check the file, show a loading dialog, build the filter map and query string,
        // upload, then on success route to the goods list with the first returned keyword; both
        // outcomes dismiss the dialog.
        if (null == context){
            return;
        }
        File file = new File(imagePath);
        if (!file.exists()){
            ToastUtil.showTextToast(context, "图片不存在");
            return;
        }
        LoadingDialog.showMessage(context,"正在解析图片");
        ArrayMap<String, String> fileParams = null;
        final StringBuilder sb = new StringBuilder();
        // Example: {"sort":"1", "params_filters":"color|red,size|L"} gives query
        // "&sort=1&params_filters=color|red,size|L" and fileParams sort=1, color=red, size=L; a
        // pair without "|" is skipped, and fileParams stays null when params is empty.
        if (params != null && params.size() > 0){
            fileParams = new ArrayMap<>();
            for (final String key : params.keySet()){
                final String value = params.get(key);
                // Entries with empty values are left out of both the query and the upload
                // parameters.
                if (!StringUtil.isNotEmpty(value)){
                    continue;
                }

                sb.append("&").append(key).append("=").append(value);
                if (StringUtil.isEqual(key,"params_filters")){
                    String[] fValues = value.split(",");
                    for (final String fVal : fValues){
                        final String[] kv = fVal.split("\\|");
                        if (kv.length > 1){
                            fileParams.put(kv[0], kv[1]);
                        }
                    }
                }else{
                    fileParams.put(key, value);
                }
            }
        }
        final String query = sb.toString();
        // The file is sent as image/jpeg with the "search" tag; UplaodImgaeParser turns the
        // response into an UploadImageEntity for the success callback.
        ZData.getFactory(UploadMiners.class)
                .uploadImage("imgupload", new UploadFile("image/jpeg",file),"search",fileParams, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataminer) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                UploadMiners.UploadImageEntity urls = (UploadMiners.UploadImageEntity) dataminer.getData();
                                ArrayList<String> imgPaths = urls.getResponseData();
                                if (ListUtil.isListNotEmpty(imgPaths)){
                                    // Example: keyword "abc" and path "/s/p.jpg" give
                                    // "GoodsListActivity?param_keyword=abc&param_image_uri=%2Fs%2Fp.jpg",
                                    // since Uri.encode also escapes slashes; the filter query is
                                    // then appended.
                                    final String imgSearchUri = String.format(
                                            "GoodsListActivity?param_keyword=%1$s&param_image_uri=%2$s",
                                            URLEncoder.encode(imgPaths.get(0)),
                                            Uri.encode(imagePath)
                                    );

                                    Router.openByName(context, imgSearchUri + (StringUtil.isNotEmpty(query) ? query : ""));
                                }else{
                                    ToastUtil.showTextToast(context,"没有找到对应的商品");
                                }
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataminer, DataMiner.DataMinerError error) {
                        // On failure only the dialog is dismissed; no message is shown to the
                        // user.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                            }
                        });
                        return false;
                    }
                })
                .setParser(new UploadMiners.UplaodImgaeParser())
                .execute();
    }

    /**
     * 搜索的图片
     */
    static void searchImage(final Context context, final String imgPath, ArrayMap<String, String> params){
        // Package-level entry point used by startTakePhoto once a photo is taken.
        uploadAndSearchImage(context, imgPath, params);
    }
}
