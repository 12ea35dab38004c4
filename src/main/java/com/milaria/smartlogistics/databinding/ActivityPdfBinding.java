/*
 * Binds the activity_pdf layout. inflate creates the view tree and hands the root to bind, which
 * finds the PDF container and title view and stores them as final fields alongside the root
 * returned by getRoot. Any view missing from the tree makes bind throw instead of returning a
 * partial binding.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.fenritec.common.view.widget.TitleView;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat pdfView;

  @NonNull
  public final TitleView titleView;

  private ActivityPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat pdfView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent layout parameters and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    int id;
    // pdf_view is checked before title_view; if both are missing, the exception names pdf_view
    // because id still holds it at the break.
    missingId: {
      id = R.id.pdf_view;
      LinearLayoutCompat pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityPdfBinding((ConstraintLayout) rootView, pdfView, titleView);
    }
    // getResourceName turns the failing integer ID into its package:type/name resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
