/*
 * Shows the user's own exam papers grouped by category in an expandable list, with a retry page
 * for failures and an empty view when nothing is found. Loading starts in onLazyLoad, where the
 * fragment passes itself as the environment to the nested presenter. The presenter fetches the
 * papers first and then all categories. It keeps only categories whose level is 3, groups papers
 * under them by category id, and reports back through OnRefreshViewEvent. The fragment's listener
 * then shows the list, the empty view or the network error page, and tapping a child button opens
 * either the running exercise or the paper's brief page.
 */
package com.lorlanex.android.tiku.frg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.DownloadEduappActivity;
import com.lorlanex.android.tiku.activity.PaperActivity;
import com.lorlanex.android.tiku.activity.PaperBriefActivity;
import com.lorlanex.android.tiku.adapter.PaperExamAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.CourseDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.PaperExerciseRecord;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that owns the views bound by ButterKnife and the presenter, both of which are set up in
 * onCreateView before any load can start.
 */
@Deprecated
public class MyPaperExamFragment extends AppBaseFragment {
	@BindView(R.id.expandListview)
	ExpandableListView expandListview;
	PaperExamPresenter presenter;
	/**
	 * Stays null until the first successful load, and is replaced by a fresh adapter on each later
	 * successful load.
	 */
	PaperExamAdapter paperExamAdapter;
	@BindView(R.id.error_page)
	CryErrorPage mErrorPage;

	@BindView(R.id.text_tips)
	TextView text_tips;

	@BindView(R.id.empty_view)
	View empty_view;

	@BindView(R.id.go_to_home)
	TextView go_to_home;

	@BindView(R.id.text_empty_tips)
	TextView text_empty_tips;

	/**
	 * Only attached to the adapter, so paperExamAdapter is always set when this runs; positions
	 * index the same lists that were handed to setData.
	 */
	private PaperExamAdapter.OnChildBtnClickListener childBtnClickListener = new PaperExamAdapter.OnChildBtnClickListener() {
		@Override
		public void onChildBtnClick(View view, int groupPosition, int childPosition) {
			Categories categories = paperExamAdapter.getGroup(groupPosition);
			PaperInfo paperinfo = paperExamAdapter.getChild(groupPosition, childPosition);

			startPaperActivity(categories.getId().longValue(), paperinfo);

			//友盟统计
			MobclickAgent.onEvent(getContext(), "Tiku_wodekecheng_kaishizuoti");
			HiidoUtil.onEvent(getContext(), "Tiku_wodekecheng_kaishizuoti");

		}
	};

	/**
	 * Static, so it holds no fragment reference; all results go back through the single
	 * refreshViewEvent listener, and every call checks that listener for null.
	 */
	public static class PaperExamPresenter {
		private Context context;
		private OnRefreshViewEvent refreshViewEvent;
		public interface OnRefreshViewEvent {
			void onDataRefreshed(List<Categories> categories, List<List<PaperInfo>> paperinfos);
			void onError();
			void onNoData();
			void onLoading();
			void onLoadingFinished();
		}

		/**
		 * Only categories that ended up with at least one paper, kept index-aligned with
		 * paperGroups so that group i of the adapter pairs categories.get(i) with
		 * paperGroups.get(i).
		 */
		private List<Categories> categories = new ArrayList<>();
		private List<List<PaperInfo>> paperGroups = new ArrayList<>();

		/**
		 * Flat list of all papers from the first request, kept until the category request returns
		 * and grouping can run.
		 */
		private List<PaperInfo> papers = new ArrayList<>();

		public PaperExamPresenter(Context context) {
			this.context = context;
		}
		public void setRefreshViewEvent(OnRefreshViewEvent refreshViewEvent) {
			this.refreshViewEvent = refreshViewEvent;
		}

		/**
		 * Clears all three lists before each request, so a retry starts from empty state; paper
		 * loading must succeed before categories are requested.
		 */
		public void loadPapers(IEnvironment iEnvironment) {
			if (refreshViewEvent != null) {
				refreshViewEvent.onLoading();
			}
			categories.clear();
			paperGroups.clear();
			papers.clear();
			CommonDataLoader.getInstance().getMyPapers(context, iEnvironment, new IBaseLoadHandler() {
				@Override
				public void onDataBack(Object object) {
					if (object != null) {
						if (object != null) {
							List<PaperInfo> papers = (List<PaperInfo>) object;
							if (papers != null && papers.size() > 0) {
								PaperExamPresenter.this.papers.addAll(papers);
								// Categories are only fetched when there is at least one paper, so
								// an empty account never makes the second request.
								loadCategories(iEnvironment);
							} else if (refreshViewEvent != null) {
								refreshViewEvent.onNoData();
							}
						} else {
							if (refreshViewEvent != null) {
								refreshViewEvent.onNoData();
							}
						}
					} else if (refreshViewEvent != null) {
						refreshViewEvent.onNoData();
					}
				}

				@Override
				public void onDataFail(DataFailType failType) {
					LogUtils.e(this, failType.toString());
					// An empty result from the loader counts as "no data" rather than a network
					// error, so the user sees the empty view instead of the retry page.
					if (failType == DataFailType.DATA_EMPTY) {
						if (refreshViewEvent != null) {
							refreshViewEvent.onNoData();
						}
					} else {
						if (refreshViewEvent != null) {
							refreshViewEvent.onError();
						}
					}
				}
			}, UserHelper.getUserPassport(context));
		}

		/**
		 * Loads every category, then filters them locally; a failure here shows the error page
		 * even though the papers already loaded.
		 */
		private void loadCategories(IEnvironment iEnvironment) {
			CourseDataLoader.getInstance().loadAllCategories(context, iEnvironment, new IBaseLoadHandler() {

				@Override
				public void onDataBack(Object object) {
					if (((List<Categories>) object).size() > 0) {
						List<Categories> categories = new ArrayList<>();
						List<Categories> data = (List<Categories>) object;
						for (Categories ca : data) {
							//过滤得到试卷
							if (ca.getLevel().intValue() == 3) {
								categories.add(ca);
							}
						}

						// onLoadingFinished is called before onNoData on these paths, while the
						// paper-loading paths rely on the fragment's onNoData hiding the loading
						// indicator itself.
						if (categories.size() > 0) {
							groupPapers(categories);
						} else if (refreshViewEvent != null) {
							refreshViewEvent.onLoadingFinished();
							refreshViewEvent.onNoData();
						}
					} else {
						if (refreshViewEvent != null) {
							refreshViewEvent.onLoadingFinished();
							refreshViewEvent.onNoData();
						}
					}
				}

				@Override
				public void onDataFail(DataFailType failType) {
					if (refreshViewEvent != null) {
						refreshViewEvent.onError();
					}
				}
			}, "");
		}

		/**
		 * Example: categories A(id 10) and B(id 20) with papers whose category_id values are 10,
		 * 10 and 30 give a single group, A with two papers. B is dropped because it is empty, and
		 * the paper in category 30 is never shown.
		 */
		private void groupPapers(List<Categories> categories) {
			List<PaperInfo> papers = this.papers;
			if (categories == null || categories.size() <= 0) {
				if (refreshViewEvent != null) {
					refreshViewEvent.onLoadingFinished();
					refreshViewEvent.onNoData();
				}
				return;
			}

			paperGroups.clear();

			for (Categories k : categories) {

				List<PaperInfo> papersinfo = new ArrayList<>();
				for (int i = 0; i < papers.size(); i++) {
					PaperInfo pa = papers.get(i);
					if (k.getId().longValue() == pa.category_id) {
						papersinfo.add(pa);
					}
				}
				// Empty categories are skipped so the adapter never draws a header with no
				// children.
				if (papersinfo.size() > 0) {
					this.categories.add(k);
					paperGroups.add(papersinfo);
				}

			}
			if (paperGroups.size() == 0) {
				if (refreshViewEvent != null) {
					refreshViewEvent.onLoadingFinished();
					refreshViewEvent.onNoData();
				}
			} else {
				if (refreshViewEvent != null) {
					refreshViewEvent.onLoadingFinished();
					refreshViewEvent.onDataRefreshed(this.categories, paperGroups);
				}
			}
		}
	}

	private PaperExamPresenter.OnRefreshViewEvent refreshViewEvent = new PaperExamPresenter.OnRefreshViewEvent() {

		@Override
		public void onDataRefreshed(List<Categories> categories, List<List<PaperInfo>> paperInfos) {
			Activity activity = getActivity();
			// Skips the update when the host activity is gone or finishing, because a late network
			// callback would otherwise build an adapter on a dead screen.
			if (activity != null && !activity.isFinishing()) {
				paperExamAdapter = new PaperExamAdapter(getActivity());
				paperExamAdapter.setOnChildBtnClickListener(childBtnClickListener);
				paperExamAdapter.setData(categories, paperInfos);
				expandListview.setAdapter(paperExamAdapter);
				expandListview.setGroupIndicator(null);
				// Every group is expanded after each load, and the group indicator is removed, so
				// all papers are visible without tapping.
				for (int i = 0; i < paperExamAdapter.getGroupCount(); i++) {
					expandListview.expandGroup(i);
				}
			}
		}

		@Override
		public void onError() {
			// Guards against the callback arriving after the fragment has been detached, when
			// getResources in showNetError would fail.
			if (!isAdded()) {
				return;
			}
			showNetError();
		}

		@Override
		public void onNoData() {
			hideLoading();
			// Hides any earlier error page so that the empty view is not drawn on top of it.
			mErrorPage.show(false);
			empty_view.setVisibility(View.VISIBLE);
		}

		@Override
		public void onLoading() {
			showLoading();
		}

		@Override
		public void onLoadingFinished() {
			hideLoading();
		}
	};

	private void loadData() {
		// The fragment itself is passed as the IEnvironment the loaders need.
		presenter.loadPapers(MyPaperExamFragment.this);
	}

	public static MyPaperExamFragment newInstance() {
		MyPaperExamFragment fg = new MyPaperExamFragment();
		return fg;
	}

	public void showNetError() {
		hideLoading();
		// Only sets the error text and shows the page when it is not already visible, so repeated
		// failures do not show it again.
		if (!mErrorPage.isShown()) {
			String errorText = getResources().getString(R.string.common_no_net);
			mErrorPage.setErrorDest(errorText).show(true);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_my_record_course, container, false);
		ButterKnife.bind(this, view);
		mErrorPage.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				// Tapping the error page acts as a retry: it hides the page and runs the whole
				// two-step load again.
				mErrorPage.show(false);
				loadData();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		// The presenter is created here, after binding, so its callbacks can safely touch the
		// bound views.
		presenter = new PaperExamPresenter(getContext());
		presenter.setRefreshViewEvent(refreshViewEvent);

		text_tips.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
                DownloadEduappActivity.launch(getActivity(), "试卷详情");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		go_to_home.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				//首页
				ActUtils.startHomeAct(getActivity(), 0);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		text_empty_tips.setText("暂无试卷，前去选课吧");
		return view;
	}

	@Override
	protected void onLazyLoad() {
		loadData();
	}

	/**
	 * 进入我的试卷的详情页面
	 *
	 * @param paper
	 */
	private void startPaperActivity(long categoryID, PaperInfo paper) {
		// 先判断是否做过这套试卷，优先回到做题界面，而不是显示试卷详情页面
		long lastPaperId = EduPrefStore.getPaperExerciseRecordPaperId(getActivity(), categoryID, paper.type);
        // Resumes a paper only when the paper id saved for this category and paper type equals
        // this paper's id. For example, a saved id of 42 and a paper id of "42" reopen
        // PaperActivity with the stored exercise mode; any other id opens the brief page instead.
        if (lastPaperId == Long.valueOf(paper.getPaperId())) {
			// 做过这套试卷，并且可能是同一张试卷
			PaperExerciseRecord paperRecord = EduPrefStore.getPaperExerciseRecord(getActivity(), Long.valueOf(categoryID), paper.type);
			// The stored record is read with the same category and type keys as the id above, and
			// its exerciseMode decides how the exercise reopens.
			PaperActivity.startWithRecord(getActivity(), Long.parseLong(paper.getPaperId()), paper.type, paperRecord.exerciseMode, getSourceType() == 7, true);
		} else {
			PaperBriefActivity.start(getActivity(), paper, getSourceType() == 7, getDetailTitle(), false);
		}
	}

	@Override
	protected String getTrackPageTitle() {
		return "试卷列表页";
	}

	protected String getDetailTitle() {
		return "试卷详情";
	}

	/**
	 * Returns 3, so the "== 7" checks in startPaperActivity pass false unless a subclass overrides
	 * this method.
	 */
	protected int getSourceType() {
		return 3;
	}

}
