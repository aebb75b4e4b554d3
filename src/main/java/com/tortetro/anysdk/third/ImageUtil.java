/*
 * Static helpers for clipboard text, file copying, saving bitmaps and downloaded images, and
 * writing text files. init must be called with the application before savePhotoToDevice, and
 * before getSdCardPath when external storage is not mounted, since both read the stored context.
 * Most methods catch their own errors and report them only by printing, by a callback or by the
 * return value. CopyFileToFile calls its listener on the main thread through the shared handler,
 * while downLoadPic calls its listener on the worker thread that did the download.
 */
package com.tortetro.anysdk.third;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.FileChannel;

import snail.anysdk.utils.log.Logger;
import snail.anysdk.utils.log.LoggerFactory;

public class ImageUtil {

    private static final Logger _LOGGER = LoggerFactory.getLogger(ImageUtil.class);

    private static Application _context;

    public static void init(Application context) {
        _context = context;
    }

    public static void setCopy(Context context, String copyData) {
        ClipboardManager clm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clm.setText(copyData);
    }

    /**
     * Any exception while reading, for instance from a null clip text, leaves paste null, and null
     * is returned. Otherwise surrounding whitespace is trimmed, so " 12 ab\n" becomes "12 ab".
     */
    public static String getPaste(Context context) {

        ClipboardManager clm;
        String paste = null;
        try {
            clm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            paste = clm.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paste == null ? null : paste.trim();
    }

    //拷贝文件到目录并重命名
    public static void CopyFileToFile(final String srcFilePath, final String desFilePath, final String newFileName, final FileCallbackListener listener) {
        // try-with-resources closes both channels, and the target desFilePath/newFileName is
        // overwritten if it exists. The reported size is the source length in bytes as text, e.g.
        // a 2048-byte file gives "2048". Results are posted to the main looper, so the listener
        // runs on the UI thread whatever thread called this.
        try (FileChannel srcChannel = new FileInputStream(new File(srcFilePath)).getChannel();
             FileChannel fcout = new FileOutputStream(new File(desFilePath, newFileName)).getChannel()) {
            final String fileSize = String.valueOf(srcChannel.size());
            srcChannel.transferTo(0, srcChannel.size(), fcout);
            if (null != listener) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != listener) {
                            listener.onSuccess(fileSize);
                        }
                    }
                });
            }
        } catch (final Exception e) {
            if (null != listener) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(e.getMessage(), e);
                    }
                });
            }
        }
    }

    public interface FileCallbackListener {
        void onSuccess(String fileSizeInfo);

        void onFailure(String error, Throwable e);
    }

    /**
     * Bound to the main looper, so it can be created at class load on any thread and still posts
     * callbacks to the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    //保存照片
    public static String savePhotoToDevice(Bitmap bmp, String fileName) {

        // Returns "" if bmp is null or if any step throws, including when init was never called.
        // The file goes to <storage root>/<package name>/Images/fileName as a quality-100 JPEG, is
        // inserted into MediaStore images and is announced with a media scan broadcast. photoPath
        // is set only after all of these succeed.
        String photoPath = "";
        if (bmp != null) {
            try {
                File sdDir = new File(getSdCardPath() + "/" + _context.getPackageName() + "/Images/");
                if (!sdDir.exists()) {
                    sdDir.mkdirs();
                }
                File file = new File(sdDir, fileName);
                FileOutputStream os = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
                os.close();
                MediaStore.Images.Media.insertImage(_context.getContentResolver(),
                        file.getAbsolutePath(), fileName, null);

                // 通知图库更新
                _context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + file.getPath())));
                photoPath = file.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return photoPath;
    }

    /**
     * 从网络上下载图片
     */
    public static void downLoadPic(final String urlStr, final String fileName, final ImageUtil.DownLoadPicCallbackListener listener) {
        // The folder <storage root>/Download/Images/ is created on the calling thread, and the
        // download runs on a new thread, so the method returns at once. An empty URL only logs,
        // and a null one throws into the outer catch; in both cases the listener is never called.
        // Connecting may take up to 10 * 1000 = 10000 ms.
        try {

            if (!urlStr.isEmpty()) {
                final String savePath = ImageUtil.getSdCardPath() + "/Download/" + "Images/";
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                //开启线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 统一资源标示符
                            URL url = new URL(urlStr);
                            // 统一资源
                            URLConnection con = url.openConnection();
                            // 设置请求参数
                            con.setConnectTimeout(10 * 1000);
                            // 输入流，输出的文件流；完毕或出错都关闭
                            try (InputStream is = con.getInputStream();
                                 FileOutputStream os = new FileOutputStream(savePath + fileName)) {
                                // Copies in 1024-byte chunks until read returns -1. Writing only
                                // len bytes keeps a short last read from adding stale buffer
                                // bytes.
                                byte[] bs = new byte[1024];
                                // 读取到的数据长度
                                int len;
                                // 开始读取
                                while ((len = is.read(bs)) != -1) {
                                    os.write(bs, 0, len);
                                }
                            }
                            // Reached only after both streams close. Any error, including a
                            // malformed URL, goes to onDownLoadFailure on this worker thread.
                            listener.onDownLoadSuccess(savePath, fileName);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onDownLoadFailure(e.getMessage());
                        }
                    }
                }).start();
            } else {
                _LOGGER.debug("TAG", "url is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface DownLoadPicCallbackListener {
        void onDownLoadSuccess(String savePath, String fileName);

        void onDownLoadFailure(String errorMessage);
    }

    /**
     * Creates the folder if needed and replaces any existing file with content encoded in the
     * platform default charset. Errors are printed, not thrown.
     */
    public static void writeText(String path, String filename, String content) {
        File fileDir = new File(path);
        _LOGGER.debug("TAG", "WriteText path is " + fileDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = new File(fileDir, filename);

        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            outStream.write(content.getBytes());
            _LOGGER.debug("TAG", "WriteText Success");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Returns the external storage root when it is mounted, and otherwise the app's private files
     * directory, which needs init to have run.
     */
    public static String getSdCardPath() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) ? Environment.getExternalStorageDirectory().getPath()
                : _context.getFilesDir().getAbsolutePath();
    }
}
