/*
 * Gives typed access to the twelve required child views of the cloud-classroom details layout:
 * three CardViews, an ImageView, a TitleView and seven TextViews. Inflation always runs through
 * bind. bind finds each view by id in a fixed order and fails fast with a NullPointerException
 * that names the first missing id. Once bind succeeds, every field is non-null and final, and
 * getRoot returns the ConstraintLayout that was passed to bind.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

public final class ActivityCloudClassroomDetailsBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to ConstraintLayout. It is reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdClassInfo;

  @NonNull
  public final CardView cdPdf;

  @NonNull
  public final CardView cdVideo;

  @NonNull
  public final ImageView ivClassCover;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvClassInfo;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassTime;

  @NonNull
  public final TextView tvPdfInfo;

  @NonNull
  public final TextView tvPdfName;

  @NonNull
  public final TextView tvVideoInfo;

  @NonNull
  public final TextView tvVideoName;

  /**
   * The constructor is private and only stores its arguments; all null checks happen in bind
   * before this constructor runs.
   */
  private ActivityCloudClassroomDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdClassInfo, @NonNull CardView cdPdf, @NonNull CardView cdVideo,
      @NonNull ImageView ivClassCover, @NonNull TitleView titleView, @NonNull TextView tvClassInfo,
      @NonNull TextView tvClassName, @NonNull TextView tvClassTime, @NonNull TextView tvPdfInfo,
      @NonNull TextView tvPdfName, @NonNull TextView tvVideoInfo, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.cdClassInfo = cdClassInfo;
    this.cdPdf = cdPdf;
    this.cdVideo = cdVideo;
    this.ivClassCover = ivClassCover;
    this.titleView = titleView;
    this.tvClassInfo = tvClassInfo;
    this.tvClassName = tvClassName;
    this.tvClassTime = tvClassTime;
    this.tvPdfInfo = tvPdfInfo;
    this.tvPdfName = tvPdfName;
    this.tvVideoInfo = tvVideoInfo;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudClassroomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudClassroomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, even when
    // a parent is given. Attaching is done separately on the next line.
    View root = inflater.inflate(R.layout.activity_cloud_classroom_details, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudClassroomDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. For example, if both cd_pdf and tv_video_name
      // are missing, only cd_pdf is named, because the break happens before tv_video_name is
      // searched.
      id = R.id.cd_class_info;
      CardView cdClassInfo = rootView.findViewById(id);
      if (cdClassInfo == null) {
        break missingId;
      }

      id = R.id.cd_pdf;
      CardView cdPdf = rootView.findViewById(id);
      if (cdPdf == null) {
        break missingId;
      }

      id = R.id.cd_video;
      CardView cdVideo = rootView.findViewById(id);
      if (cdVideo == null) {
        break missingId;
      }

      id = R.id.iv_class_cover;
      // The assignment casts through generic findViewById. A view with id iv_class_cover that is
      // not an ImageView throws ClassCastException rather than reaching the missing-id path.
      ImageView ivClassCover = rootView.findViewById(id);
      if (ivClassCover == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_class_info;
      TextView tvClassInfo = rootView.findViewById(id);
      if (tvClassInfo == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_time;
      TextView tvClassTime = rootView.findViewById(id);
      if (tvClassTime == null) {
        break missingId;
      }

      id = R.id.tv_pdf_info;
      TextView tvPdfInfo = rootView.findViewById(id);
      if (tvPdfInfo == null) {
        break missingId;
      }

      id = R.id.tv_pdf_name;
      TextView tvPdfName = rootView.findViewById(id);
      if (tvPdfName == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = rootView.findViewById(id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      // All twelve children are non-null at this point; the cast of the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new ActivityCloudClassroomDetailsBinding((ConstraintLayout) rootView, cdClassInfo,
          cdPdf, cdVideo, ivClassCover, titleView, tvClassInfo, tvClassName, tvClassTime, tvPdfInfo,
          tvPdfName, tvVideoInfo, tvVideoName);
    }
    // id still holds the last id that was tried, so getResourceName yields the full
    // package:id/entry name of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
