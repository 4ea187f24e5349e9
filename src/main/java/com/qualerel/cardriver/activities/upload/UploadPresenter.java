/*
 * Takes the upload screen's work off the activity: launching the camera with an output file,
 * asking the server which photos are already uploaded, and uploading the current list. Uploading
 * is a chain: prepareUpload strips the path prefix, compressPaths compresses the files,
 * encodeImages turns each file into a Base64 JPEG string, and uploadImages sends them with
 * identity and location read from SPUtils. Each background stage hands its result to the next on
 * the main thread, and a failure in either ends in showUploadError. Server answers come back
 * through UploadStatusCallback and UploadImageCallback.
 */
package com.qualerel.cardriver.activities.upload;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import net.rentarex.NetRequest;
import net.rentarex.RequestAdapter;
import net.rentarex.RequestFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import top.zibin.luban.Luban;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.api.ApiAction;
import com.qualerel.cardriver.mvp.base.BasePresenter;
import com.qualerel.cardriver.mvp.base.BaseView;
import com.qualerel.cardriver.net.HttpApi;
import com.qualerel.cardriver.net.reqbeans.UpImageReqBean;
import com.qualerel.cardriver.net.reqbeans.UpStatusReqBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class UploadPresenter extends BasePresenter<BaseView> {
    /**
     * Same object as the constructor argument, kept as UploadView for the upload-specific
     * callbacks.
     */
    UploadView view12;

    UploadPresenter(BaseView view12) {
        super(view12);
        // The cast throws ClassCastException for a view that does not implement UploadView.
        this.view12 = (UploadView) view12;
    }

    private File createImageFile() {
        // The millisecond timestamp gives each shot its own name in the public DCIM directory.
        String imageFileName = "JPEG_" + System.currentTimeMillis();
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        return new File(storageDir, imageFileName + ".jpg");
    }

    void takePhoto(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens, and no path is recorded, when no app can handle the capture intent.
        if (takePictureIntent.resolveActivity(view12.getActivity2().getPackageManager()) != null) {
            File photoFile = createImageFile();
            Uri imageUri = Uri.fromFile(photoFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(view12.getActivity2(), AppUtils.getAppPackageName() + ".provider", photoFile);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            view12.getActivity2().startActivityForResult(takePictureIntent, requestCode);
            // Stored on the activity, which scans and lists this file when the result with the
            // same request code arrives.
            view12.setPath(photoFile.getAbsolutePath());
        }
    }

    void prepareUpload(ArrayList<String> imageList) {
        ArrayList<String> paths = new ArrayList<>();
        for (String path : imageList) {
            // strip the "file://" prefix
            paths.add(path.substring(7));
        }
        compressPaths(paths);
    }

    void fetchUploadStatus() {
        // Identity values are read from SPUtils at call time.
        long driverId = SPUtils.getInstance().getLong("driverId");
        String supplierCd = SPUtils.getInstance().getString("supplierCd");
        String deviceId = SPUtils.getInstance().getString("deviceId");
        String userName = SPUtils.getInstance().getString("userName");
        HttpApi httpApi = new HttpApi();
        RequestAdapter adapter = new RequestAdapter(ApiAction.GET_UPLOAD_STATUS);
        UpStatusReqBean reqBean = new UpStatusReqBean(driverId, deviceId, supplierCd, userName,false);
        NetRequest request = RequestFactory.create(adapter, reqBean);
        // Loading is shown before the request; UploadStatusCallback ends it through showImages or
        // showLoadError.
        view12.showLoading(true);
        httpApi.request(request, new UploadStatusCallback(this));
    }

    /**
     * Compression runs on the Schedulers.io() scheduler with Luban, and encoding starts from the
     * result on AndroidSchedulers.mainThread().
     */
    private void compressPaths(List<String> paths) {
        Flowable.just(paths)
           .subscribeOn(Schedulers.io())
           .map(pathList -> {
               // 压缩
               Luban.Builder builder = Luban.with(view12.getActivity2());
               builder.load(pathList);
               // The compressed files returned here become the input of encodeImages.
               return builder.get();
           })
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(imageFiles -> encodeImages(imageFiles), throwable -> view12.showUploadError(throwable.getMessage()));
    }

    private void encodeImages(List<File> images) {
        // Runs the encoding off the main thread, then returns to it to start the request.
        Flowable.just(images)
           .subscribeOn(Schedulers.io())
           .map(imageFiles -> {
               // 编码
               List<String> bitmaps = new ArrayList<>();
               for (File imageFile : imageFiles) {
                   Bitmap bitmap = ImageUtils.getBitmap(imageFile);
                   // Each file is decoded to a Bitmap and re-encoded as JPEG at quality 100, and
                   // those bytes become one Base64 string, added in the same order as the files.
                   String base64 = EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 100));
                   bitmaps.add(base64);
               }
               return bitmaps;
           })
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(bitmapList -> uploadImages(bitmapList), throwable -> view12.showUploadError(throwable.getMessage()));
    }

    private void uploadImages(List<String> imageData) {
        // Identity and the last stored address and coordinates are read at send time and travel
        // with the images in one request.
        long driverId = SPUtils.getInstance().getLong("driverId");
        String deviceId = SPUtils.getInstance().getString("deviceId");
        String supplierCd = SPUtils.getInstance().getString("supplierCd");
        String driverName = SPUtils.getInstance().getString("driverName");
        String userName = SPUtils.getInstance().getString("userName");
        String lbs = SPUtils.getInstance().getString("amap_address");
        String longitude = SPUtils.getInstance().getString("amap_longitude");
        String latitude = SPUtils.getInstance().getString("amap_latitude");
        HttpApi httpApi = new HttpApi();
        RequestAdapter adapter = new RequestAdapter(ApiAction.UPLOAD_PHOTO);
        UpImageReqBean reqBean = new UpImageReqBean(driverId, driverName, deviceId, supplierCd, userName, imageData, lbs, longitude, latitude);
        LogUtils.i("经度："+longitude+"纬度："+latitude+"地址："+lbs);
        NetRequest request = RequestFactory.create(adapter, reqBean);
        // The result reaches the activity through UploadImageCallback.
        httpApi.request(request, new UploadImageCallback(this));
    }
}
