/*
 * Binds PostalFaceActivity's two image views and sends their clicks to onViewClick through
 * debouncing listeners. The constructor finds each required view in the source, casts it, assigns
 * it to the target field and keeps the view so unbind can detach its listener. unbind clears the
 * target fields and listeners, and it may run only once.
 */
package com.bridatra.bjwl.postal;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class PostalFaceActivity_ViewBinding implements Unbinder {
  private PostalFaceActivity target;

  private View imageFaceView;
  private View imageTakeCameraView;

  public PostalFaceActivity_ViewBinding(PostalFaceActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PostalFaceActivity_ViewBinding(final PostalFaceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_face, "field 'mImageFace' and method 'onViewClick'");
    target.mImageFace = Utils.castView(view, R.id.image_face, "field 'mImageFace'", ImageView.class);
    imageFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_take_camera, "field 'mImageTakeCamera' and method 'onViewClick'");
    target.mImageTakeCamera = Utils.castView(view, R.id.image_take_camera, "field 'mImageTakeCamera'", ImageView.class);
    imageTakeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PostalFaceActivity target = this.target;
    // target also serves as the bound flag: a null value means unbind has already run, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageFace = null;
    target.mImageTakeCamera = null;

    imageFaceView.setOnClickListener(null);
    imageFaceView = null;
    imageTakeCameraView.setOnClickListener(null);
    imageTakeCameraView = null;
  }
}
