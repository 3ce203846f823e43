/*
 * Finds a downloaded APK under the app's external Documents folder and hands it to the system
 * installer with an ACTION_VIEW intent. installApk and isFileDownloaded both build a path by
 * appending getDocumentsDirectory's name and a file name to that folder; isFileDownloaded also
 * puts the current version name in front of the file name. installApk calls openFile, which builds
 * a FileProvider or file URI depending on the SDK level. The static installStatus is shared by all
 * calls, and openFile may lower it to -1 before installApk returns it.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.VersionUtil;

import java.io.File;

public class APKUtil  {

    /**
     * Set to 1 when an install is launched and -1 when the file is missing or no app can open it;
     * being static, one value is shared by every call.
     */
    private static int installStatus = 1;

    /**
     * 获取带版本号的文件名
     */
    public static String getVersionedFileName(String appPath) {
        // Example: version "1.2.0" and appPath "/dl/app.apk" give "1.2.0_app.apk"; a path with no
        // slash gives lastIndexOf -1, so the whole string is kept.
        String version = VersionUtil.getVersionName(ZData.getContext());

        String name = appPath.substring(appPath.lastIndexOf("/") + 1);

        String versionedName = version + "_" + name;

        return versionedName;
    }

    /**
     * 目录路径
     */
    public static String getDocumentsDirectory(Context context){
        // Returns only the constant folder name, not a full path; context is not used, and callers
        // join this name to the file name with plain string concatenation.
        return Environment.DIRECTORY_DOCUMENTS;
    }

    /**
     * 返回所传入文件的类型
     *
     * @param file {@link File} 需要操作的文件
     * @return {@link String} 文件的类型
     */
    private static String getMimeType(File file) {
        // Only the text after the last dot is used, lowercased, so "App.APK" looks up "apk"; a
        // name with no dot uses the whole name, and an unknown extension yields a null MIME type.
        String fileName = file.getName();
        /* 取得扩展名 */
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
        /* 依扩展名的类型决定MimeType */
        MimeTypeMap map = MimeTypeMap.getSingleton();
        return map.getMimeTypeFromExtension(extension);
    }

    /**
     * 描述:获取当前应用包名.
     *
     * @param context this应用上下文
     * @return 返回包名
     * @throws IllegalArgumentException context为null时
     */
    public static String getPackageName(Context context) {
        if (context == null)
            throw new IllegalArgumentException(
                    "Should not be null");
        return context.getPackageName();
    }

    /**
     * 安装应用，兼容Android7.0
     */
    public static int installApk(Uri fileProvider, Context context, String apkPath) {
        //IF true  代表本地已有该文件
        File storageDirectory = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

        String fileLocation = APKUtil.getDocumentsDirectory(context);

        // With apkPath "/app.apk" the child path is "Documents/app.apk" under the external
        // Documents folder; no version prefix is added here, unlike isFileDownloaded.
        File file = new File(storageDirectory, fileLocation + apkPath);

        if (file.exists())
        {
            installStatus = 1;
            // openFile runs synchronously and sets installStatus to -1 if startActivity throws, so
            // the value returned below already reflects that.
            openFile(file, context);
        }
        else{
            installStatus = -1;
            ToastUtil.showTextToast(context,"安装失败：未读取到文件");
        }
        return installStatus;
    }

    /**
     * 判断APK是否已经下载过
     */
    public static boolean isFileDownloaded(Context context, String apkPath)
    {
        boolean result;

        File storageDirectory = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

        String fileLocation = APKUtil.getDocumentsDirectory(context);

        // The versioned name has no leading slash, so it is joined directly after "Documents" in
        // the child path built below.
        String file = APKUtil.getVersionedFileName(apkPath);

        File existingFile = new File(storageDirectory, fileLocation + file);

        if (existingFile.exists())
        {
            result = true;

        }
        else
        {
            result = false;
        }

        return result;
    }

    /**
     * 当前环境是否可调试
     */
    public static boolean isDebuggable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the debuggable bit in the flags mask; any exception, such as a null context,
            // counts as not debuggable.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static void openFile(File file, Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String type = getMimeType(file);

        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, APKUtil.getPackageName(context) + ".provider", file);
            //addFlags,授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(file);
        }
        intent.setDataAndType(fileUri, type);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when no activity handles the intent; the shared status becomes -1 and the
            // user gets a toast instead of a crash.
            installStatus = -1;
            Toast.makeText(context, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
        }
    }

}
