/*
 * Wraps the scan screen's layout so callers reach its title views, flashlight button and barcode
 * scanner view as typed fields instead of repeated lookups. Either inflate overload builds the
 * view tree from R.layout.activity_scan and hands its root to bind. bind looks up each child once,
 * checks that every one is present and stores them in one immutable holder. Callers then use
 * getRoot for the screen's content and the public fields to wire listeners and drive the scanner
 * view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnTitleRight;

  @NonNull
  public final Button switchFlashlight;

  @NonNull
  public final TextView tvArrowTitle;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final CompoundBarcodeView zxingBarcodeScanner;

  private ActivityScanBinding(@NonNull RelativeLayout root, @NonNull ImageView btnTitleRight,
      @NonNull Button switchFlashlight, @NonNull TextView tvArrowTitle,
      @NonNull TextView tvMiddleTitle, @NonNull CompoundBarcodeView zxingBarcodeScanner) {
    this.root = root;
    this.btnTitleRight = btnTitleRight;
    this.switchFlashlight = switchFlashlight;
    this.tvArrowTitle = tvArrowTitle;
    this.tvMiddleTitle = tvMiddleTitle;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so no layout params are generated for the
    // root and nothing is attached; the caller adds getRoot to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params. Attaching is then done by hand, so bind
    // receives the RelativeLayout it casts. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in order. The first missing id stores its field name and breaks out of the
    // block, skipping the rest, so only one name reaches the exception.
    missingId: {
      ImageView btnTitleRight = rootView.findViewById(R.id.btn_title_right);
      if (btnTitleRight == null) {
        missingId = "btnTitleRight";
        break missingId;
      }

      Button switchFlashlight = rootView.findViewById(R.id.switch_flashlight);
      if (switchFlashlight == null) {
        missingId = "switchFlashlight";
        break missingId;
      }

      TextView tvArrowTitle = rootView.findViewById(R.id.tv_arrow_title);
      if (tvArrowTitle == null) {
        missingId = "tvArrowTitle";
        break missingId;
      }

      TextView tvMiddleTitle = rootView.findViewById(R.id.tv_middle_title);
      if (tvMiddleTitle == null) {
        missingId = "tvMiddleTitle";
        break missingId;
      }

      CompoundBarcodeView zxingBarcodeScanner = rootView.findViewById(R.id.zxing_barcode_scanner);
      if (zxingBarcodeScanner == null) {
        missingId = "zxingBarcodeScanner";
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's RelativeLayout root; a child
      // or any other view type throws ClassCastException here.
      return new ActivityScanBinding((RelativeLayout) rootView, btnTitleRight, switchFlashlight,
          tvArrowTitle, tvMiddleTitle, zxingBarcodeScanner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
