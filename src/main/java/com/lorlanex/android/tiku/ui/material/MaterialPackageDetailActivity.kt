package com.lorlanex.android.tiku.ui.material

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.tiku.TikuApp
import com.lorlanex.android.tiku.common.base.BaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.databinding.ActivityMaterialPackageDetailBinding
import com.lorlanex.android.tiku.databinding.MaterialItemDocumentBinding
import com.lorlanex.android.tiku.storage.bean.DownloadFile
import com.lorlanex.android.tiku.ui.material.model.DocumentDownloadModel
import com.lorlanex.android.tiku.ui.pdf.PdfViewActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 资料包详情: the documents of a package; chosen documents are downloaded with the system download
 * manager, downloaded ones can be opened.
 */
class MaterialPackageDetailActivity : BaseActivity(), MaterialPackageDetailActivityContract.MaterialPackageDetailMvpView {

    private lateinit var binding: ActivityMaterialPackageDetailBinding
    private lateinit var presenter: MaterialPackageDetailPresenterImpl<MaterialPackageDetailActivity>
    private lateinit var downloadManager: DownloadManager
    private var documents: MutableList<DocumentDownloadModel> = mutableListOf()
    private var packageId = 0L

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            presenter.downloadDocuments(documents, id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialPackageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        packageId = intent.getLongExtra(EXTRA_PACKAGE_ID, 0)
        binding.titleBar.setTitle(intent.getStringExtra(EXTRA_PACKAGE_NAME) ?: "")
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.addItemDecoration(MaterialPackageDetailItemDecoration())
        downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        presenter = MaterialPackageDetailPresenterImpl(ApiFactory.getInstance().tikuApi, downloadManager)
        presenter.onAttach(this)
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        binding.selectAll.setOnClickListener {
            val selectAll = documents.any { doc -> !doc.isSelect && doc.isDownloadable() }
            documents.forEach { doc -> doc.isSelect = selectAll && doc.isDownloadable() }
            binding.recycleView.adapter?.notifyDataSetChanged()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.download.setOnClickListener {
            downloadSelected()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        onRefresh()
    }

    override fun onDestroy() {
        unregisterReceiver(downloadReceiver)
        presenter.onDetach()
        super.onDestroy()
    }

    private fun downloadSelected() {
        val selected = documents.filter { it.isSelect && it.isDownloadable() }
        if (selected.isEmpty()) {
            ToastUtil.showPlainMessage(this, "请选择要下载的资料")
            return
        }
        val dao = TikuApp.getDbProxy().downloadFileDao
        selected.forEach { model ->
            val url = model.document.documentUrl ?: return@forEach
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(model.document.documentName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).lastPathSegment)
            model.downloadId = downloadManager.enqueue(request)
            model.downloadState = DownloadManager.STATUS_RUNNING
            model.isSelect = false
            dao.insert(DownloadFile(null, model.downloadId, url))
        }
        binding.recycleView.adapter?.notifyDataSetChanged()
    }

    override fun onRefresh() {
        binding.loadingStatusView.showLoading()
        presenter.loadDocuments(packageId)
    }

    override fun showDocuments(documentList: MutableList<DocumentDownloadModel>) {
        documents = documentList
        binding.loadingStatusView.visibility = if (documentList.isEmpty()) View.VISIBLE else View.GONE
        if (documentList.isEmpty()) {
            binding.loadingStatusView.showEmptyState()
        }
        binding.recycleView.adapter = DocumentAdapter()
    }

    override fun showError(throwable: Throwable) {
        binding.loadingStatusView.showLoadError()
    }

    override fun onError(throwable: Throwable) {
        binding.loadingStatusView.showLoadError()
    }

    private inner class DocumentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(MaterialItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val model = documents[position]
            val item = MaterialItemDocumentBinding.bind(holder.itemView)
            item.title.text = model.document.documentName
            item.size.text = when (model.downloadState) {
                DownloadManager.STATUS_SUCCESSFUL -> "已下载"
                DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PENDING -> "下载中"
                else -> ""
            }
            item.checkBox.setOnCheckedChangeListener(null)
            item.checkBox.isChecked = model.isSelect
            item.checkBox.isEnabled = model.isDownloadable()
            item.checkBox.setOnCheckedChangeListener { _, checked -> model.isSelect = checked }
            item.downloadSee.visibility = if (model.downloadState == DownloadManager.STATUS_SUCCESSFUL) View.VISIBLE else View.GONE
            item.downloadSee.setOnClickListener {
                model.fileLocalPath?.let { path ->
                    PdfViewActivity.start(it.context, path, model.document.documentName, true)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            item.delete.visibility = View.GONE
            item.divider.visibility = if (position == documents.size - 1) View.GONE else View.VISIBLE
        }

        override fun getItemCount(): Int = documents.size
    }

    companion object {
        private const val EXTRA_PACKAGE_ID = "extra_package_id"
        private const val EXTRA_PACKAGE_NAME = "extra_package_name"

        @JvmStatic
        fun start(context: Context, packageId: Long, packageName: String?) {
            val intent = Intent(context, MaterialPackageDetailActivity::class.java)
            intent.putExtra(EXTRA_PACKAGE_ID, packageId)
            intent.putExtra(EXTRA_PACKAGE_NAME, packageName)
            context.startActivity(intent)
        }
    }
}
