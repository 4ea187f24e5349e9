/*
 * Screen callbacks through which the presenter and request listeners return the camera path, image
 * lists, upload results and errors.
 */
package com.qualerel.cardriver.activities.upload;

import com.qualerel.cardriver.mvp.base.BaseView;

import java.util.List;

public interface UploadView extends BaseView {
    void setPath(String path);
    void showImages(List<String> images);

    void onUploadSuccess();

    void showLoadError(String errorMsg);

    void showUploadError(String errorMsg);
}
