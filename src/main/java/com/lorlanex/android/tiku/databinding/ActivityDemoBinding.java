/*
 * Binds the activity_demo layout: one EditText and seventeen Buttons under a NestedScrollView
 * root, each kept in a final field. inflate builds the tree and hands it to bind, which looks up
 * all eighteen views in field order. The first view not found ends the lookup with an exception
 * naming it, so a partly bound object is never returned. bind can also run alone on a tree that
 * was inflated elsewhere.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActivityDemoBinding implements ViewBinding {
  /**
   * Root of the tree, a NestedScrollView; getRoot returns it with that type, so callers need no
   * cast to reach scrolling methods.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only EditText among the bound views; the other seventeen fields are all Buttons.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final Button btnChallengeMatch;

  @NonNull
  public final Button btnFloatNotification;

  @NonNull
  public final Button btnMonthlyTest;

  @NonNull
  public final Button btnMonthlyTestDebug;

  @NonNull
  public final Button btnOpenBrowse;

  @NonNull
  public final Button btnWanrenmokao;

  @NonNull
  public final Button btnWeeklyTest;

  @NonNull
  public final Button challengeHome;

  @NonNull
  public final Button chapterExercise;

  @NonNull
  public final Button chapterExercisseSelect;

  @NonNull
  public final Button dataMigration;

  @NonNull
  public final Button dayExercise;

  @NonNull
  public final Button rank;

  @NonNull
  public final Button rankChallenge;

  @NonNull
  public final Button recordChallenge;

  @NonNull
  public final Button reportChallenge;

  @NonNull
  public final Button testFragment;

  /**
   * Private, so instances come only from bind; the parameters follow the field order, and bind has
   * already checked each one for null.
   */
  private ActivityDemoBinding(@NonNull NestedScrollView rootView, @NonNull EditText address,
      @NonNull Button btnChallengeMatch, @NonNull Button btnFloatNotification,
      @NonNull Button btnMonthlyTest, @NonNull Button btnMonthlyTestDebug,
      @NonNull Button btnOpenBrowse, @NonNull Button btnWanrenmokao, @NonNull Button btnWeeklyTest,
      @NonNull Button challengeHome, @NonNull Button chapterExercise,
      @NonNull Button chapterExercisseSelect, @NonNull Button dataMigration,
      @NonNull Button dayExercise, @NonNull Button rank, @NonNull Button rankChallenge,
      @NonNull Button recordChallenge, @NonNull Button reportChallenge,
      @NonNull Button testFragment) {
    this.rootView = rootView;
    this.address = address;
    this.btnChallengeMatch = btnChallengeMatch;
    this.btnFloatNotification = btnFloatNotification;
    this.btnMonthlyTest = btnMonthlyTest;
    this.btnMonthlyTestDebug = btnMonthlyTestDebug;
    this.btnOpenBrowse = btnOpenBrowse;
    this.btnWanrenmokao = btnWanrenmokao;
    this.btnWeeklyTest = btnWeeklyTest;
    this.challengeHome = challengeHome;
    this.chapterExercise = chapterExercise;
    this.chapterExercisseSelect = chapterExercisseSelect;
    this.dataMigration = dataMigration;
    this.dayExercise = dayExercise;
    this.rank = rank;
    this.rankChallenge = rankChallenge;
    this.recordChallenge = recordChallenge;
    this.reportChallenge = reportChallenge;
    this.testFragment = testFragment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout parameters; the addView below
    // does the attaching, so the view is added once, not twice.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      // Each step sets missingId before its lookup, so that a break reports the view just tried;
      // the order of steps decides which name appears when several views are absent.
      missingId = "address";
      EditText address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      missingId = "btnChallengeMatch";
      Button btnChallengeMatch = rootView.findViewById(R.id.btn_challenge_match);
      if (btnChallengeMatch == null) {
        break missingId;
      }

      missingId = "btnFloatNotification";
      Button btnFloatNotification = rootView.findViewById(R.id.btn_float_notification);
      if (btnFloatNotification == null) {
        break missingId;
      }

      missingId = "btnMonthlyTest";
      Button btnMonthlyTest = rootView.findViewById(R.id.btn_monthly_test);
      if (btnMonthlyTest == null) {
        break missingId;
      }

      missingId = "btnMonthlyTestDebug";
      Button btnMonthlyTestDebug = rootView.findViewById(R.id.btn_monthly_test_debug);
      if (btnMonthlyTestDebug == null) {
        break missingId;
      }

      missingId = "btnOpenBrowse";
      Button btnOpenBrowse = rootView.findViewById(R.id.btn_open_browse);
      if (btnOpenBrowse == null) {
        break missingId;
      }

      missingId = "btnWanrenmokao";
      Button btnWanrenmokao = rootView.findViewById(R.id.btn_wanrenmokao);
      if (btnWanrenmokao == null) {
        break missingId;
      }

      missingId = "btnWeeklyTest";
      Button btnWeeklyTest = rootView.findViewById(R.id.btn_weekly_test);
      if (btnWeeklyTest == null) {
        break missingId;
      }

      missingId = "challengeHome";
      Button challengeHome = rootView.findViewById(R.id.challenge_home);
      if (challengeHome == null) {
        break missingId;
      }

      missingId = "chapterExercise";
      Button chapterExercise = rootView.findViewById(R.id.chapter_exercise);
      if (chapterExercise == null) {
        break missingId;
      }

      // The message keeps the resource ID's spelling in camelCase: chapter_exercisse_select
      // reports "chapterExercisseSelect".
      missingId = "chapterExercisseSelect";
      Button chapterExercisseSelect = rootView.findViewById(R.id.chapter_exercisse_select);
      if (chapterExercisseSelect == null) {
        break missingId;
      }

      missingId = "dataMigration";
      Button dataMigration = rootView.findViewById(R.id.data_migration);
      if (dataMigration == null) {
        break missingId;
      }

      missingId = "dayExercise";
      Button dayExercise = rootView.findViewById(R.id.day_exercise);
      if (dayExercise == null) {
        break missingId;
      }

      // A single-word ID such as rank needs no case change, so the message and the field share the
      // name "rank".
      missingId = "rank";
      Button rank = rootView.findViewById(R.id.rank);
      if (rank == null) {
        break missingId;
      }

      missingId = "rankChallenge";
      Button rankChallenge = rootView.findViewById(R.id.rank_challenge);
      if (rankChallenge == null) {
        break missingId;
      }

      missingId = "recordChallenge";
      Button recordChallenge = rootView.findViewById(R.id.record_challenge);
      if (recordChallenge == null) {
        break missingId;
      }

      missingId = "reportChallenge";
      Button reportChallenge = rootView.findViewById(R.id.report_challenge);
      if (reportChallenge == null) {
        break missingId;
      }

      missingId = "testFragment";
      Button testFragment = rootView.findViewById(R.id.test_fragment);
      if (testFragment == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new ActivityDemoBinding((NestedScrollView) rootView, address, btnChallengeMatch,
          btnFloatNotification, btnMonthlyTest, btnMonthlyTestDebug, btnOpenBrowse,
          btnWanrenmokao, btnWeeklyTest, challengeHome, chapterExercise, chapterExercisseSelect,
          dataMigration, dayExercise, rank, rankChallenge, recordChallenge, reportChallenge,
          testFragment);
    }
    // Example: if only test_fragment is absent, seventeen lookups pass and the message ends
    // "testFragment"; if address is absent, nothing after it is looked up and the message names
    // "address".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
