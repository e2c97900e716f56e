/*
 * Course tab that shows the current category name as its title. It hosts a TKHomeCourseFragment
 * child for the selected second category and asks the presenter for that category's countdown. The
 * presenter is created in onCreate, attached in onViewCreated and detached in onDestroyView. A
 * category-switch message re-reads the stored category and either updates the existing child or
 * creates it. Countdown results come back through the view callbacks.
 */
package com.lorlanex.android.tiku.ui.home.course

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.common.message.CommonMessage
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.databinding.FragmentHomeCourseBinding
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.home.course.HomeCourseFragmentContract.IHomeCourseFragmentMvpPresenter
import com.lorlanex.android.tiku.ui.home.course.HomeCourseFragmentContract.IHomeCourseFragmentMvpView
import com.lorlanex.android.tiku.utils.ActUtils
import com.yy.android.educommon.log.YLog
import kotlin.jvm.JvmStatic

class HomeCourseFragment : AppBaseFragment(), IHomeCourseFragmentMvpView {

    private lateinit var presenter: IHomeCourseFragmentMvpPresenter<IHomeCourseFragmentMvpView>
    private lateinit var binding: FragmentHomeCourseBinding

    /**
     * Stays null while no second category is stored. After recreation it is taken from the child
     * fragment manager instead of being built again.
     */
    private var courseFragment: TKHomeCourseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api: JApi = ApiFactory.getInstance().getJApi()
        // Created here so that it already exists when onViewCreated attaches the view.
        this.presenter = HomeCourseFragmentPresenter(api)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeCourseBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onAttach in onViewCreated, which ties the presenter to the view's lifecycle
        // rather than the fragment's. A recreated view attaches again.
        presenter.onDetach()
    }


    /**
     * Only ON_SWITCH_CATEGORY is acted on, and every other message type is ignored.
     */
    fun onEventMainThread(message: CommonMessage) {
        if (message.type === CommonMessage.Type.ON_SWITCH_CATEGORY) {
            updateCategory()
        }
    }

    private fun updateCategory() {
        // The id is stored as text. An empty value means no category has been chosen, and a
        // non-empty value must parse as an Int for the toInt calls below.
        val secondCategoryId = EduPrefStore.getInstance().getCurrentSecondCategory(
            context
        )
        // Needs the fragment's view to exist at the moment the message arrives.
        requireView().findViewById<TextView>(R.id.homeTitleText)!!.text =
            EduPrefStore.getInstance().getCategoryName(activity)
        if (!TextUtils.isEmpty(secondCategoryId)) {
            // courseFragment is null when no category was set at view creation, so the first switch
            // creates and adds the child.
            val current = courseFragment
            if (current != null) {
                current.setSecondCategoryId(secondCategoryId.toInt())
            } else {
                val home: TKHomeCourseFragment = TKHomeCourseFragment.newInstance(
                    secondCategoryId.toInt()
                )
                this.courseFragment = home
                // The switch is made on another screen while this one is stopped, so commit() would throw.
                childFragmentManager.beginTransaction().add(R.id.fragment_container, home).commitAllowingStateLoss()
            }
            // Reloads the countdown for the newly chosen category on every switch, whether the
            // child was updated or created.
            presenter.loadCountDown(secondCategoryId.toInt())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttach(this)

        binding.homeTitleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ActUtils.toCourseMangerAct(
                    activity,
                    false,
                    false,
                    false
                )
            }
        })

        val secondCategoryId = EduPrefStore.getInstance().getCurrentSecondCategory(context)
        // After a restore, the child manager has already re-added the previous child. Reusing it
        // keeps a second copy from being stacked in the same container.
        val existing = childFragmentManager.findFragmentById(R.id.fragment_container) as? TKHomeCourseFragment
        if (existing != null) {
            this.courseFragment = existing
        } else if (!TextUtils.isEmpty(secondCategoryId)) {
            val home: TKHomeCourseFragment = TKHomeCourseFragment.newInstance(
                secondCategoryId.toInt()
            )
            this.courseFragment = home

            // A plain commit works here because onViewCreated runs before the fragment's state is
            // saved.
            childFragmentManager.beginTransaction().add(R.id.fragment_container, home).commit()
        }

        requireView().findViewById<TextView>(R.id.homeTitleText)!!.text =
            EduPrefStore.getInstance().getCategoryName(activity)
        // Same empty-id guard as the child creation, so no countdown is requested until a category
        // exists.
        if (!TextUtils.isEmpty(secondCategoryId)) {
            presenter.loadCountDown(secondCategoryId.toInt())
        }
    }

    override fun onGetCountDownFailure(throwable: Throwable) {
        // A failure is only logged, and the screen keeps whatever it was showing.
        YLog.error(this, "onGetCountDownFailure: ", throwable)
    }

    override fun showCountDown(second: Int) {
        updateCountDown(second)
    }

    override fun onCountDownUrl(url: String) {
    }

    override fun getTrackPageTitle(): String = "选课页"

    companion object {
        @JvmStatic
        fun newInstance(): HomeCourseFragment {
            return HomeCourseFragment()
        }
    }

    private fun updateCountDown(second: Int) {
    }

}
