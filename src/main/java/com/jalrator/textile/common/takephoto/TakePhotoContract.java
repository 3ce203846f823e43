/*
 * Pairs a presenter with a view: the view gets its presenter through setPresenter, and openGallery
 * takes the request code that the matching result carries into the view's onActivityResult.
 */
package com.jalrator.textile.common.takephoto;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * The take-photo screen's presenter and view (TakePhotoPresenter, TakePhotoFragment).
 */
public interface TakePhotoContract {
    interface Presenter {
        void start();

        void openGallery(Fragment fragment, String title, int requestCode);
    }

    interface View {
        void setPresenter(Presenter presenter);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
