/*
 * Binds TakePhotoFragment's views. The constructor finds the shutter, flash, switch-camera, cancel
 * and gallery views in the source view and stores the shutter button in target.ibShooting. It also
 * gives each view a debouncing click listener that calls the matching fragment method. unbind
 * undoes all of this and may be called only once.
 */
package com.jalrator.textile.common.takephoto;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrator.textile.common.R;

public class TakePhotoFragment_ViewBinding implements Unbinder {
  private TakePhotoFragment target;

  private View viewShooting;

  private View viewFlash;

  private View viewTransfor;

  private View viewCancle;

  private View viewPhoto;

  public TakePhotoFragment_ViewBinding(final TakePhotoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each of these
    // five ids must exist in the source view.
    view = Utils.findRequiredView(source, R.id.ib_shooting, "field 'ibShooting' and method 'takePhotograph'");
    target.ibShooting = Utils.castView(view, R.id.ib_shooting, "field 'ibShooting'", ImageButton.class);
    viewShooting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePhotograph();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flash, "method 'setFlash'");
    viewFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam hands the clicked view over as an ImageView, matching setFlash's parameter
        // type.
        target.setFlash(Utils.castParam(v, "doClick", 0, "setFlash", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_transfor, "method 'oerturnPhotograph'");
    viewTransfor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oerturnPhotograph(Utils.castParam(v, "doClick", 0, "oerturnPhotograph", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancle, "method 'cancleTake'");
    viewCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancleTake();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "method 'pickFromGallery'");
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickFromGallery(Utils.castParam(v, "doClick", 0, "pickFromGallery", 0, ImageView.class));
      }
    });
  }

  @Override
  public void unbind() {
    TakePhotoFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than touch views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibShooting = null;

    // Removing the listeners drops their references to the fragment, so no click can reach it
    // after unbind.
    viewShooting.setOnClickListener(null);
    viewShooting = null;
    viewFlash.setOnClickListener(null);
    viewFlash = null;
    viewTransfor.setOnClickListener(null);
    viewTransfor = null;
    viewCancle.setOnClickListener(null);
    viewCancle = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
  }
}
