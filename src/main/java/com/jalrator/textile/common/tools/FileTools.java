/*
 * Builds the app's storage paths and file names. A root directory name held in Dir, "/TextileHome"
 * unless initDirectories changes it, goes under the public Documents directory when external
 * storage is mounted, or is used as a bare absolute path when it is not. getRootPath joins the
 * two, and initDirectories creates the standard subfolders from those paths. The name builders put
 * the current local time before a caller-supplied suffix. The Uri helpers choose between a
 * FileProvider content Uri and a plain file Uri by API level.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.jalrator.android.framework.util.StringUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class FileTools {

    /**
     * On API 24 and above, a content Uri needs this flag before the receiving app may read it; a
     * null intent is ignored.
     */
    public static void grantUriReadPermission(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && intent != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    /**
     * Prefers the app's own external Documents folder. substring(1) drops the root name's leading
     * separator so it nests inside that folder, giving e.g. .../Documents/TextileHome/download,
     * which is created if absent. Without a context, or when that folder is unavailable, it falls
     * back to getRootPath.
     */
    public static String getDownloadDirectory(Context context) {
        File documentsDir =
                context != null
                        ? context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                        : null;
        if (documentsDir == null) {
            return getRootPath("/download");
        }
        File downloadDir =
                new File(documentsDir, Dir.getRootDir().substring(1) + "/download");
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        return downloadDir.getAbsolutePath();
    }

    /**
     * 获取根目录下的指定目录
     *
     * @param dir dir
     * @return 文件路径
     */
    public static String getRootPath(String dir) {
        // With the default root and storage mounted, getRootPath("/download") gives the public
        // Documents path followed by /TextileHome/download; when unmounted it gives just
        // /TextileHome/download.
        if (isExternalStorageMounted()) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    .getAbsolutePath() + Dir.getRootDir() + dir;
        } else {
            return Dir.getRootDir() + dir;
        }
    }

    /**
     * 创建 文件名
     *
     * @return 文件名
     */
    public static String createTimestampName(String suffix) {
        // Each call builds its own formatter in the default locale and time zone; suffix ".txt"
        // yields the 14-digit local time followed by ".txt".
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.applyPattern("yyyyMMddHHmmss");
        return formatter.format(new Date()) + suffix;
    }

    /**
     * 创建 文件名
     *
     * @return 文件名
     */
    public static String createDateName(String suffix) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.applyPattern("yyyyMMdd");
        return formatter.format(new Date()) + suffix;
    }

    /**
     * 创建 文件名
     *
     * @return 文件名
     */
    public static String createImageName(String suffix) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.applyPattern("yyyyMMdd_HHmmsss");
        return "IMG_" + formatter.format(new Date()) + suffix;
    }

    /**
     * 创建 文件名
     *
     * @return 文件名
     */
    public static String createDownloadName(String suffix) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.applyPattern("yyyyMMdd_HHmmsss");
        return "download_" + formatter.format(new Date()) + suffix;
    }

    public static Uri getUriForFile(Context context, File file) {
        // Below API 24, or when either argument is null, a file Uri is returned; the content Uri
        // needs a FileProvider declared with the authority "<package>.provider".
        if (context != null && file != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 默认 provider
            return FileProvider.getUriForFile(
                    context, context.getPackageName() + ".provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * 判断是否可以读取外部存储
     *
     * @return 外部存储是否已挂载
     */
    public static boolean isExternalStorageMounted() {
        // Only the MEDIA_MOUNTED state counts, so read-only media returns false.
        return (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                ? true
                : false;

    }

    /**
     * 初始化
     *
     * @param rootName 应用程序根目录名
     * @return 是否成功
     */
    public static boolean initDirectories(String rootName) {
        // An empty name keeps the current root; otherwise a separator is prefixed, so "Shop"
        // becomes "/Shop".
        Dir.setRootDir(
                StringUtil.isEmpty(rootName)
                        ? Dir.getRootDir()
                        : File.separator + rootName);
        boolean bok = false;
        try {
            File rootDirFile = null;
            if (isExternalStorageMounted()) {
                // 优先放存根目录放在Document目录
                rootDirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                if (rootDirFile.exists()) {
                    rootDirFile.toString();
                } else {
                    rootDirFile = null;
                }
            }

            // Document目录不可用时直接使用根目录名作为路径
            if (rootDirFile == null) {
                rootDirFile = new File(Dir.getRootDir());
                rootDirFile.exists();
            }

            if (rootDirFile != null) {
                // Each path goes through getRootPath, so the mounted check decides between the
                // public Documents tree and the bare root. mkdirs results are not checked, so true
                // means these steps ran without an exception, not that every folder exists.
                File rootFile = new File(getRootPath(""));
                File downloadFile = new File(getRootPath("/download"));
                File imagesFile = new File(getRootPath("/images"));
                File cacheFile = new File(getRootPath("/cache"));
                File tempFile = new File(getRootPath("/images/temp"));
                File cameraTempFile = new File(getRootPath("/images/camera_temp"));

                if (!rootFile.exists()) {
                    rootFile.mkdirs();
                }

                if (!downloadFile.exists()) {
                    downloadFile.mkdirs();
                }

                if (!imagesFile.exists()) {
                    imagesFile.mkdirs();
                }

                if (!cacheFile.exists()) {
                    cacheFile.mkdirs();
                }

                if (!tempFile.exists()) {
                    tempFile.mkdirs();
                }

                if (!cameraTempFile.exists()) {
                    cameraTempFile.mkdirs();
                }

                bok = true;
            }

        } catch (Exception e) {
        }
        return bok;
    }

    /**
     * Process-wide holder for the root name; its package-private accessors are shared by
     * getRootPath, getDownloadDirectory and initDirectories.
     */
    public static class Dir {
        /**
         * 根目录名
         */
        private static String rootDir = "/TextileHome";

        static String getRootDir() {
            return rootDir;
        }

        static void setRootDir(String rootdir) {
            Dir.rootDir = rootdir;
        }
    }
}
