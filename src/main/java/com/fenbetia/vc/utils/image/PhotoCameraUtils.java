/*
 * Launches the system camera, gallery picker and crop screen for photos and videos, and records
 * where each result will land in public static fields (mImageFile, imageUri) that the calling
 * Activity reads back in its result callback. The capture and crop methods first build a target
 * File, wrap it in a FileProvider content Uri and pass that Uri to the external app, so every call
 * overwrites the previous target. When a needed runtime permission is missing, the camera and
 * gallery methods request it instead of launching anything, and the caller must invoke them again
 * once it is granted. The request code passed along tells the caller which flow produced a given
 * result.
 */
package com.fenbetia.vc.utils.image;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 照相机或相册
 */

public class PhotoCameraUtils {

    private static String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator;
    //GALLERY_REQUEST_CODE系统相册
    //CAMERA_REQUEST_CODE系统相机
    //RESULT_REQUEST_CODE系统截图
    public static final int GALLERY_REQUEST_CODE = 1;
    /**
     * The request codes are distinct so onActivityResult can tell the flows apart; the permission
     * requests below reuse 0 and 1 as their codes as well.
     */
    public static final int CAMERA_REQUEST_CODE = 0;
    public static final int RESULT_REQUEST_CODE = 3;
    public static final int CAMERA_VIDEO_CODE = 2;
    public static final int GALLERY_VIDEO_CODE = 4;
    /**
     * Set by takeVideo to the DCIM/Camera/ folder path as a plain string; it is not passed to the
     * capture intent.
     */
    public static String imageUriVideo; // 系统相机视频目录
    public static String mTempPhotoPath; // 照片全路径

    /**
     * MIME filter that choosePhoto uses to limit the picker to images.
     */
    private static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Folder under the external storage root that holds captures before Android Q.
     */
    public static final String SD_APP_DIR_NAME = "TestDir";
    public static final String PHOTO_DIR_NAME = "photo";
    public static final String VIDEO_DIR_NAME = "video";
    //照片的Uri类型地址
    public static Uri imageUri;
    public static Uri destinationUri;
    //照片文件
    public static File mImageFile;
    //照片文件名及全路径
    private static String mImageName;
    private static String mImagePath;
    private Activity activity;

    public PhotoCameraUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 打开相机
     *
     * @param activity activity
     */
    public static void takePhoto(Activity activity) {
        // Both storage-write and camera permissions must already be granted; if either is missing,
        // both are requested under CAMERA_REQUEST_CODE and no camera is opened on this call.
        if ((ContextCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
                &&(ContextCompat.checkSelfPermission(activity,Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED))
        {
            // This must run before getUriForFile, because it is what assigns the new mImageFile.
            createImageFile(activity);
            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The authority is the package name plus ".provider", so a FileProvider with that
            // authority and a path covering the file's folder must be declared, or getUriForFile
            // throws IllegalArgumentException.
            imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", mImageFile);
            // The camera writes the full-size photo to this Uri, so the caller finds the image
            // through imageUri or mImageFile rather than in the returned intent.
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            activity.startActivityForResult(imageCaptureIntent, CAMERA_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);

        }
    }

    //    创建照片文件
    private static void createImageFile(Context context) {
        Log.d("img", "开始创建图片文件...");
        // The name has the form IMG_yyyyMMdd_HHmmss.jpg, so two captures in the same second get
        // the same name and therefore the same file.
        mImageName = getPhotoFileName() + ".jpg";
        Log.d("img", "设置图片文件的名称为：" + mImageName);
        // From Android Q on, the file goes under the app-specific external folder "apk", which
        // needs no storage permission; older versions use TestDir/photo under the shared storage
        // root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String diskCacheDir = context.getExternalFilesDir("apk").getAbsolutePath();
            // 创建照片文件
            mImageFile = new File(diskCacheDir + File.separator + mImageName);
        } else {
            mImageFile = new File(
                    Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+SD_APP_DIR_NAME+"/photo/", mImageName);
        }
        mImagePath = mImageFile.getAbsolutePath();
        // Only the parent folders are created here; the file itself is written by the camera app
        // through the Uri.
        mImageFile.getParentFile().mkdirs();
        Log.d("img", "按设置的目录层级创建图片文件，路径：" + mImagePath);
        mImageFile.setWritable(true);
        Log.d("img", "将图片文件设置可写。");
    }

    // 使用系统时间为图片名称
    private static String getPhotoFileName() {
        // A new formatter is created on each call and uses the device's default locale and time
        // zone.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyyMMdd_HHmmss");
        return "IMG_" + dateFormat.format(date);
    }
    /**
     * 选择相册
     * */
    public static void choosePhoto(Activity activity) {
        // Picking from the gallery checks only storage permission, and a missing grant is
        // requested under GALLERY_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},GALLERY_REQUEST_CODE);
        }else {
            // The picked image's content Uri comes back in the result intent's data, not in
            // imageUri.
            Intent openAlbumIntent = new Intent(
                    Intent.ACTION_PICK, null);
            openAlbumIntent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_UNSPECIFIED);
            // 取得相片后返回本画面
            activity.startActivityForResult(openAlbumIntent, GALLERY_REQUEST_CODE);
        }
    }



    /**
     * 拍摄视频
     */
    public static void takeVideo(Activity activity) {
        if ((ContextCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
                &&(ContextCompat.checkSelfPermission(activity,Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED))
        {
            // This sets mImageFile to a new .mp4 file that goes in the same folder as the photos.
            createImageFileVideo(activity);
            Intent videoCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            imageUriVideo =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";
            // This overwrites the same imageUri field that photos use, so after this call it
            // points at the video file.
            imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", mImageFile);
            videoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // A value of 1 asks the recorder for high quality; 0 would ask for low.
            videoCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            activity.startActivityForResult(videoCaptureIntent, CAMERA_VIDEO_CODE);
        } else {
            // The request shares CAMERA_REQUEST_CODE with takePhoto, so a permission callback
            // receives the same code for both the photo and the video flow.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);

        }
    }

    //    创建视频文件
    private static void createImageFileVideo(Context context) {
        Log.d("img", "开始创建图片文件...");
        // The steps match createImageFile except for the .mp4 extension, and both write mImageName
        // and mImageFile.
        mImageName = getPhotoFileName() + ".mp4";
        Log.d("img", "设置图片文件的名称为：" + mImageName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String diskCacheDir = context.getExternalFilesDir("apk").getAbsolutePath();
            // 创建视频文件
            mImageFile = new File(diskCacheDir + File.separator + mImageName);
        } else {
            mImageFile = new File(
                    Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+SD_APP_DIR_NAME+"/photo/", mImageName);
        }
        mImagePath = mImageFile.getAbsolutePath();
        mImageFile.getParentFile().mkdirs();
        Log.d("img", "按设置的目录层级创建图片文件，路径：" + mImagePath);
        mImageFile.setWritable(true);
        Log.d("img", "将图片文件设置可写。");
    }

    /**
     * 选择视频
     * */
    public static void chooseVideo(Activity activity) {
        // The permission request uses GALLERY_REQUEST_CODE, but the picker result arrives under
        // GALLERY_VIDEO_CODE.
        if (ContextCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},GALLERY_REQUEST_CODE);
        }else {
            // The video content Uri alone scopes the picker, so no MIME type is set.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, GALLERY_VIDEO_CODE);
        }
    }




    /* 裁剪 */
    public static void startPhotoZoom(Uri uri,Activity activity) {
        // This is an implicit intent, so startActivityForResult throws ActivityNotFoundException
        // if no installed app handles this action.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // These grants apply to the Uri set as the intent's data, which lets the cropping app read
        // and write the source image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX,aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX , outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // The output always has the fixed name small.jpg, so each crop overwrites the last one; it
        // also replaces the mImageFile and imageUri left by a capture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String diskCacheDir = activity.getExternalFilesDir("apk").getAbsolutePath();
            // 创建照片文件
            mImageFile = new File(diskCacheDir + File.separator + "small.jpg");
        }else {
            // Before Android Q, the output sits at the external storage root rather than in
            // TestDir/photo, so the FileProvider paths must also cover that root.
            mImageFile = new File(Environment.getExternalStorageDirectory(), "small.jpg");
        }
        // Once RESULT_REQUEST_CODE returns, the cropped 300x300 image is read from this Uri or
        // from mImageFile.
        imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", mImageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, RESULT_REQUEST_CODE);
    }


    /**
     * 使用当前系统时间作为上传图片的名称
     */
    public static String getDate() {
        // This gives 14 digits with no prefix or separators, unlike the IMG_..._... photo names.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date());
    }

}
