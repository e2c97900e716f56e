/*
 * Binds a barcode-scanning layout inflated straight into a caller's parent, exposing the
 * BarcodeView surface, a status TextView and a FrameViewfinderView. inflate attaches the content
 * and binds the parent, so the parent becomes the root. bind can also be called on any view whose
 * subtree already contains the three IDs.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.widgets.FrameViewfinderView;
import com.journeyapps.barcodescanner.BarcodeView;

public final class CustomBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeView barcodeSurface;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final FrameViewfinderView viewfinderView;

  private CustomBarcodeScannerBinding(@NonNull View rootView, @NonNull BarcodeView barcodeSurface,
      @NonNull TextView statusView, @NonNull FrameViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.barcodeSurface = barcodeSurface;
    this.statusView = statusView;
    this.viewfinderView = viewfinderView;
  }

  @NonNull
  public static CustomBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null at runtime; a null
    // would otherwise pass through inflate and fail later inside bind with a less specific
    // NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_barcode_scanner, parent);
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBarcodeScannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      BarcodeView barcodeSurface = rootView.findViewById(R.id.zxing_barcode_surface);
      if (barcodeSurface == null) {
        missingId = "zxingBarcodeSurface";
        break missingId;
      }
      TextView statusView = rootView.findViewById(R.id.zxing_status_view);
      if (statusView == null) {
        missingId = "zxingStatusView";
        break missingId;
      }
      FrameViewfinderView viewfinderView = rootView.findViewById(R.id.zxing_viewfinder_view);
      if (viewfinderView == null) {
        missingId = "zxingViewfinderView";
        break missingId;
      }
      // The searched view itself is stored as the root without a cast, so any View type works as
      // long as it contains the three children.
      return new CustomBarcodeScannerBinding(rootView, barcodeSurface, statusView, viewfinderView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
