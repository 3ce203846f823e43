/*
 * Attaches itself to its view on construction by calling setPresenter, does nothing on start, and
 * opens the gallery by delegating to GalleryManager with the given fragment, title and request
 * code.
 */
package com.jalrator.textile.common.takephoto;

import androidx.fragment.app.Fragment;

import com.jalrator.textile.common.takephoto.manager.GalleryManager;

public class TakePhotoPresenter implements TakePhotoContract.Presenter {
    private final TakePhotoContract.View view;

    public TakePhotoPresenter(TakePhotoContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void openGallery(Fragment fragment, String title, int request_code) {
        GalleryManager.pickImage(fragment, title, request_code);
    }
}
