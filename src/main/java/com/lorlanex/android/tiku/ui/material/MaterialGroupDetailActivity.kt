package com.lorlanex.android.tiku.ui.material

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.common.base.BaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.databinding.ActivityMaterialGroupDetailBinding
import com.lorlanex.android.tiku.databinding.MaterialItemDocumentBinding
import com.lorlanex.android.tiku.ui.material.data.ActivityDetailRes
import com.lorlanex.android.tiku.ui.material.data.DocumentsRes
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 资料拼团详情: an activity with the documents it unlocks, the user's group (members, places left,
 * time left) and the button to open a group.
 */
class MaterialGroupDetailActivity : BaseActivity(), MaterialGroupDetailActivityContract.IMaterialGroupDetailMvpView {

    private lateinit var binding: ActivityMaterialGroupDetailBinding
    private lateinit var presenter: IMaterialGroupDetailPresenterImpl<MaterialGroupDetailActivity>
    private var countDownTimer: CountDownTimer? = null
    private var openId = ""
    private var activityId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialGroupDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle("资料拼团")
        openId = intent.getStringExtra(EXTRA_OPEN_ID) ?: ""
        activityId = intent.getIntExtra(EXTRA_ACTIVITY_ID, 0)
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.setOnTouchListener(PassThroughTouchListener)
        binding.seeMaterial.setOnClickListener(OpenMaterialPackageListOnClick)
        binding.openGroup.setOnClickListener {
            presenter.createGroup(activityId, openId)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        presenter = IMaterialGroupDetailPresenterImpl(ApiFactory.getInstance().tikuApi)
        presenter.onAttach(this)
        presenter.loadActivityDetail(openId, activityId)
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showActivityDetail(dataBean: ActivityDetailRes.DataBean) {
        binding.title.text = dataBean.activityName
        binding.openGroupCount.text = "已拼团 ${dataBean.openGroupNum}"
        val members = dataBean.memberAvatars ?: emptyList()
        listOf(binding.header1, binding.header2, binding.header3).forEachIndexed { index, view ->
            if (index < members.size) {
                Glide.with(this).load(members[index]).placeholder(R.mipmap.default_ic_avatar).into(view)
            } else {
                view.setImageResource(R.mipmap.default_ic_avatar)
            }
        }
        val remain = (dataBean.groupNum - members.size).coerceAtLeast(0)
        binding.remainCount.text = "还差${remain}人成团"
        binding.tvSuccessMessage.visibility = if (dataBean.userGroupStatus == 2) View.VISIBLE else View.GONE
        binding.openGroup.visibility = if (dataBean.userGroupStatus == 0 || dataBean.userGroupStatus == 3) View.VISIBLE else View.GONE
        startCountDown(dataBean.endTime - System.currentTimeMillis())
        if (dataBean.pid > 0) {
            presenter.loadDocuments(dataBean.pid)
        }
    }

    private fun startCountDown(millis: Long) {
        countDownTimer?.cancel()
        if (millis <= 0) {
            binding.timeCountDownText.visibility = View.GONE
            return
        }
        binding.timeCountDownText.visibility = View.VISIBLE
        countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(left: Long) {
                val seconds = left / 1000
                binding.timeCountDownText.text = String.format("剩余 %02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
            }

            override fun onFinish() {
                binding.timeCountDownText.visibility = View.GONE
            }
        }.start()
    }

    override fun showActivityDetailError(error: Throwable) {
        ToastUtil.showPlainMessage(this, error.message ?: "加载失败")
    }

    override fun showDocuments(list: List<DocumentsRes.DataBean>) {
        binding.recycleView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(MaterialItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = MaterialItemDocumentBinding.bind(holder.itemView)
                item.title.text = list[position].documentName
                item.checkBox.visibility = View.GONE
                item.downloadSee.visibility = View.GONE
                item.delete.visibility = View.GONE
                item.size.text = ""
            }

            override fun getItemCount(): Int = list.size
        }
    }

    override fun showDocumentsError(error: Throwable) {
        ToastUtil.showPlainMessage(this, error.message ?: "资料加载失败")
    }

    override fun showCreateGroupError(error: Throwable) {
        ToastUtil.showPlainMessage(this, error.message ?: "开团失败")
    }

    override fun onGroupCreated() {
        ToastUtil.showPlainMessage(this, "开团成功")
        presenter.loadActivityDetail(openId, activityId)
    }

    companion object {
        private const val EXTRA_OPEN_ID = "extra_open_id"
        private const val EXTRA_CATEGORY_ID = "extra_category_id"
        private const val EXTRA_ACTIVITY_ID = "extra_activity_id"

        @JvmStatic
        fun start(context: Context, openId: String, categoryId: Int, activityId: Int) {
            val intent = Intent(context, MaterialGroupDetailActivity::class.java)
            intent.putExtra(EXTRA_OPEN_ID, openId)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            intent.putExtra(EXTRA_ACTIVITY_ID, activityId)
            context.startActivity(intent)
        }
    }
}
