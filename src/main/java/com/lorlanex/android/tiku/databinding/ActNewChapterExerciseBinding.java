/*
 * Binds the views of the act_new_chapter_exercise layout into one object with non-null public
 * fields: a grid, a nested back-bar binding, a container, eight buttons and three text views. Both
 * inflate methods end in bind, and callers that already hold an inflated root can call bind
 * directly. bind resolves every child before the private constructor runs, so an instance never
 * exists with a null field. An absent child ends in a NullPointerException instead.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.widgets.ScrollViewGridView;

public final class ActNewChapterExerciseBinding implements ViewBinding {
  /**
   * Handed out only by getRoot. bind casts the supplied root to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollViewGridView gvQuestionType;

  /**
   * Wraps the view found under R.id.header in its own ViewBackBarBinding, so that view's children
   * are reached through this nested object.
   */
  @NonNull
  public final ViewBackBarBinding header;

  @NonNull
  public final LinearLayout llQuestionTypeContainer;

  @NonNull
  public final Button requestNum10;

  @NonNull
  public final Button requestNum15;

  @NonNull
  public final Button requestNum20;

  @NonNull
  public final Button requestNum30;

  @NonNull
  public final Button requestNum40;

  @NonNull
  public final Button requestNum5;

  @NonNull
  public final Button requestNum60;

  @NonNull
  public final Button requestNum80;

  @NonNull
  public final TextView tvBeginExercise;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvSelectQuestionnum;

  private ActNewChapterExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollViewGridView gvQuestionType, @NonNull ViewBackBarBinding header,
      @NonNull LinearLayout llQuestionTypeContainer, @NonNull Button requestNum10,
      @NonNull Button requestNum15, @NonNull Button requestNum20, @NonNull Button requestNum30,
      @NonNull Button requestNum40, @NonNull Button requestNum5, @NonNull Button requestNum60,
      @NonNull Button requestNum80, @NonNull TextView tvBeginExercise,
      @NonNull TextView tvQuestionType, @NonNull TextView tvSelectQuestionnum) {
    this.rootView = rootView;
    this.gvQuestionType = gvQuestionType;
    this.header = header;
    this.llQuestionTypeContainer = llQuestionTypeContainer;
    this.requestNum10 = requestNum10;
    this.requestNum15 = requestNum15;
    this.requestNum20 = requestNum20;
    this.requestNum30 = requestNum30;
    this.requestNum40 = requestNum40;
    this.requestNum5 = requestNum5;
    this.requestNum60 = requestNum60;
    this.requestNum80 = requestNum80;
    this.tvBeginExercise = tvBeginExercise;
    this.tvQuestionType = tvQuestionType;
    this.tvSelectQuestionnum = tvSelectQuestionnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNewChapterExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so inflate returns the layout's own
   * root for bind to search, while a given parent still supplies its layout params. Attaching
   * happens afterwards with addView, so a caller passing attachToParent true must also pass a
   * parent.
   */
  @NonNull
  public static ActNewChapterExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_new_chapter_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so required children may sit at any
   * depth. If only request_num_15 is absent, the first three lookups pass, missingId becomes
   * requestNum15, and the thrown message ends with requestNum15.
   */
  @NonNull
  public static ActNewChapterExerciseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    // Every failed check breaks out of this labeled block, skipping the return and landing on the
    // throw. id changes alongside missingId, but only missingId reaches the message.
    missingId: {
      id = R.id.gv_question_type;
      missingId = "gvQuestionType";
      ScrollViewGridView gvQuestionType = rootView.findViewById(id);
      if (gvQuestionType == null) {
        break missingId;
      }

      id = R.id.header;
      missingId = "header";
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      id = R.id.ll_question_type_container;
      missingId = "llQuestionTypeContainer";
      LinearLayout llQuestionTypeContainer = rootView.findViewById(id);
      if (llQuestionTypeContainer == null) {
        break missingId;
      }

      id = R.id.request_num_10;
      missingId = "requestNum10";
      Button requestNum10 = rootView.findViewById(id);
      if (requestNum10 == null) {
        break missingId;
      }

      id = R.id.request_num_15;
      missingId = "requestNum15";
      Button requestNum15 = rootView.findViewById(id);
      if (requestNum15 == null) {
        break missingId;
      }

      id = R.id.request_num_20;
      missingId = "requestNum20";
      Button requestNum20 = rootView.findViewById(id);
      if (requestNum20 == null) {
        break missingId;
      }

      id = R.id.request_num_30;
      missingId = "requestNum30";
      Button requestNum30 = rootView.findViewById(id);
      if (requestNum30 == null) {
        break missingId;
      }

      id = R.id.request_num_40;
      missingId = "requestNum40";
      Button requestNum40 = rootView.findViewById(id);
      if (requestNum40 == null) {
        break missingId;
      }

      // requestNum5 is checked after requestNum40. With request_num_5 and request_num_60 both
      // absent, the message names requestNum5, while an absent request_num_40 would be named
      // first.
      id = R.id.request_num_5;
      missingId = "requestNum5";
      Button requestNum5 = rootView.findViewById(id);
      if (requestNum5 == null) {
        break missingId;
      }

      id = R.id.request_num_60;
      missingId = "requestNum60";
      Button requestNum60 = rootView.findViewById(id);
      if (requestNum60 == null) {
        break missingId;
      }

      id = R.id.request_num_80;
      missingId = "requestNum80";
      Button requestNum80 = rootView.findViewById(id);
      if (requestNum80 == null) {
        break missingId;
      }

      id = R.id.tv_begin_exercise;
      missingId = "tvBeginExercise";
      TextView tvBeginExercise = rootView.findViewById(id);
      if (tvBeginExercise == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      missingId = "tvQuestionType";
      TextView tvQuestionType = rootView.findViewById(id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_select_questionnum;
      missingId = "tvSelectQuestionnum";
      TextView tvSelectQuestionnum = rootView.findViewById(id);
      if (tvSelectQuestionnum == null) {
        break missingId;
      }

      return new ActNewChapterExerciseBinding((LinearLayout) rootView, gvQuestionType,
          binding_header, llQuestionTypeContainer, requestNum10, requestNum15, requestNum20,
          requestNum30, requestNum40, requestNum5, requestNum60, requestNum80, tvBeginExercise,
          tvQuestionType, tvSelectQuestionnum);
    }
    // Reached only through a break, so missingId is always set. A lone missing
    // tv_select_questionnum yields Missing required view with ID: tvSelectQuestionnum.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
