/*
 * A full-screen share popup that shows an optional preview (a supplied view or a bitmap) above a
 * horizontal row of share channels, and routes channel taps to copy-link, save-to-album,
 * forward-to-square or a caller listener. The init block inflates the binding and calls initView,
 * which builds the RecyclerView and its ShareTypeAdapter. setCommonSharePopListener then gives the
 * adapter a wrapper that sends item taps into handleShareClick. The share bitmap is either set
 * explicitly or drawn from the added content view on demand and cached in shareBitmapValue. Share
 * results arrive through mUMShareListener; a WXWORK result is held back and reported 1000 ms after
 * the host activity resumes, using myLifeCycleObserver and handler.
 */
package com.lorlanex.android.platform.widgets

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.R
import com.lorlanex.android.platform.databinding.PlatformItemShareViewBinding
import com.lorlanex.android.platform.databinding.PlatformWindowSharePopV2Binding
import com.lorlanex.android.platform.model.ShareTypeModel
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ImageUtil
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.utils.WxShareUtilV2
import com.lorlanex.android.platform.widgets.viewpager.MyLifeCycleObserver
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.JvmOverloads

/**
 * shareUrl is optional and is stored by the init block; it is the text that the copy-link channel
 * puts on the clipboard.
 */
open class SharePopWindowV2 @JvmOverloads constructor(context: Context, shareUrl: String? = null) :
    HqPopupWindow(context), View.OnClickListener {

    /**
     * Inflated from mContext in the init block before initView runs; every view access in this
     * class goes through it.
     */
    val sharePopBinding: PlatformWindowSharePopV2Binding
    /**
     * Stays false until the first showAtLocation, so the reset done on later showings is skipped
     * the first time.
     */
    var isHasShow = false
    var shareUrl: String? = null
    /**
     * Holds the list the adapter shows; refreshBottomLayout replaces it, and it goes back to
     * defaultDatas on every repeat showing.
     */
    var datas: ArrayList<ShareTypeModel>? = null
    /**
     * The view given to addShareContentView; contentViewBitmap draws it when no explicit bitmap is
     * set.
     */
    protected var mAddContentView: View? = null
    private var mCommonSharePopListener: CommonSharePopListener? = null
    private var mShareTypeAdapter: ShareTypeAdapter? = null
    /**
     * The platform from the last onResult; handleWXWorkShare reports it again after the delay.
     */
    var currentShareMedia: SHARE_MEDIA? = null
    /**
     * Set to true at the end of init and not changed elsewhere in this class, so every repeat
     * showing resets the channel list.
     */
    private var showEveryTimeInit = false
    /**
     * Holds either the bitmap passed to setShareBitmap or the cached result of contentViewBitmap;
     * addShareContentView clears it so a new view is drawn again.
     */
    private var shareBitmapValue: Bitmap? = null

    /**
     * Used only to post and cancel the delayed WXWORK result report.
     */
    val handler: Handler
    /**
     * Uses the stored bitmap if there is one, else draws the content view, which also caches the
     * result; it is null when neither a bitmap nor a content view exists.
     */
    val shareBitmap: Bitmap?
        get() = if (shareBitmapValue != null) shareBitmapValue else contentViewBitmap

    /**
     * Builds a new eight-entry list on each read, so callers and the adapter can change it without
     * affecting later reads; subclasses may override it.
     */
    open val defaultDatas: ArrayList<ShareTypeModel>?
        get() {
            val arrayList = ArrayList<ShareTypeModel>()
            arrayList.add(ShareTypeModel.SHARE_WECHAT)
            arrayList.add(ShareTypeModel.SHARE_WECHAT_FRIEND)
            arrayList.add(ShareTypeModel.SHARE_QQ)
            arrayList.add(ShareTypeModel.SHARE_QQ_ZONE)
            arrayList.add(ShareTypeModel.SHARE_WXWORK)
            arrayList.add(ShareTypeModel.SHARE_DING_DING)
            arrayList.add(ShareTypeModel.SHARE_WEIBO)
            arrayList.add(ShareTypeModel.SHARE_COPY_LINK)
            return arrayList
        }

    //图片类型，在 isHqwxApp 时加上 转发到课程广场入口
    val pictureTypeDatas: ArrayList<ShareTypeModel>?
        get() {
            // Same shape as the default list, but it ends with save-to-album instead of copy-link:
            // nine entries when isHqwxApp is true, eight otherwise.
            val arrayList = ArrayList<ShareTypeModel>()
            arrayList.add(ShareTypeModel.SHARE_WECHAT)
            arrayList.add(ShareTypeModel.SHARE_WECHAT_FRIEND)
            // The forward-to-square entry is put third, right after the two WeChat channels.
            if (isHqwxApp) {
                arrayList.add(ShareTypeModel.SHARE_FORWARD_SQUARE)
            }
            arrayList.add(ShareTypeModel.SHARE_QQ)
            arrayList.add(ShareTypeModel.SHARE_QQ_ZONE)
            arrayList.add(ShareTypeModel.SHARE_WXWORK)
            arrayList.add(ShareTypeModel.SHARE_DING_DING)
            arrayList.add(ShareTypeModel.SHARE_WEIBO)
            arrayList.add(ShareTypeModel.SHARE_SAVE_ALBUM)
            return arrayList
        }
    /**
     * Compares the running package name with one fixed name; the result changes preview placement,
     * the channel list and the backdrop colour.
     */
    val isHqwxApp: Boolean
        get() = "com.zaltenex.newclass" == mContext.getPackageName()

    /**
     * Replaces the preview with the given view, forces layout in screen and can paint a black
     * backdrop, then places the view once it has been measured. Any exception is printed and
     * swallowed, so a failure can leave the preview half set up.
     */
    @JvmOverloads
    fun addShareContentView(view: View, needBlackGroundColor: Boolean = true) {
        try {
            sharePopBinding.scrollView.visibility = View.VISIBLE
            mAddContentView = view
            sharePopBinding.shareHeaderContentLayout.removeAllViews()
            setFullScreen()
            if (needBlackGroundColor) {
                sharePopBinding.layoutTop.setBackgroundColor(view.context.resources.getColor(android.R.color.black))
            }
            sharePopBinding.shareHeaderContentLayout.addView(view)
            // Sizes are only known after layout, so placement waits for the first global layout;
            // the listener removes itself at the end so margins are set only once.
            view.getViewTreeObserver()
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val contentHeight = view.measuredHeight
                        val maxShowHeight = sharePopBinding.layoutTop.height
                        // Only LinearLayout params are adjusted; a view with other params keeps
                        // its own placement.
                        if (view.layoutParams != null && view.layoutParams is LinearLayout.LayoutParams) {
                            val content = view.layoutParams as LinearLayout.LayoutParams
                            // Example: layoutTop 1600 px and content 1000 px gives topMargin 300
                            // (centred) when isHqwxApp is true, otherwise topMargin 600 with
                            // bottom gravity. Content of 1600 px or more gets a fixed 30dp top
                            // margin instead.
                            if (contentHeight < maxShowHeight) {
                                if (isHqwxApp) {
                                    content.topMargin = (maxShowHeight - contentHeight) / 2
                                } else {
                                    content.topMargin = maxShowHeight - contentHeight
                                    content.bottomMargin = 0
                                    content.gravity = Gravity.BOTTOM
                                }
                            } else {
                                content.topMargin = DisplayUtils.dp2px(view.context, 30f)
                            }
                            view.layoutParams = content
                        }
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    }
                })
            // Drops any cached bitmap so the next shareBitmap read draws this new view.
            shareBitmapValue = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 复制分享链接
     */
    protected fun copyLink(content: String?): Boolean {
        // Returns true on every path, including when content is empty and nothing is copied.
        if (mContext == null || TextUtils.isEmpty(content)) {
            return true
        }
        val clipboard =
            mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Trims leading and trailing characters up to and including space before copying.
        clipboard.text = content!!.trim { it <= ' ' }
        return true
    }

    protected val contentViewBitmap: Bitmap?
        get() {
            // Returns null without a content view; the bitmaps are RGB_565, so they have no alpha.
            var bitmap: Bitmap? = null
            if (mAddContentView != null) {
                val contentHeight = mAddContentView!!.measuredHeight
                // A view shorter than the visible area is drawn alone at its own size.
                if (contentHeight < sharePopBinding.layoutTop.height) {
                    bitmap = Bitmap.createBitmap(
                        mAddContentView!!.width, contentHeight,
                        Bitmap.Config.RGB_565
                    )
                    val canvas = Canvas(bitmap)
                    mAddContentView!!.draw(canvas)
                } else {
                    // A taller view is captured from the scroll view: the children's heights are
                    // added up, then the 30dp top margin set by addShareContentView is cut off.
                    // Example: children 2400 px and 30dp = 90 px gives a 2310 px bitmap, with the
                    // canvas shifted up 90 px so drawing starts below the margin.
                    var contentHeight = 0
                    for (i in 0 until sharePopBinding.scrollView.childCount) {
                        val viewChild = sharePopBinding.scrollView.getChildAt(i)
                        contentHeight += viewChild.height
                    }
                    val topMargin = DisplayUtils.dp2px(sharePopBinding.scrollView.context,
                        30f)
                    bitmap = Bitmap.createBitmap(
                        sharePopBinding.scrollView.width, contentHeight - topMargin,
                        Bitmap.Config.RGB_565
                    )
                    val canvas = Canvas(bitmap)
                    canvas.translate(0f, -topMargin.toFloat())
                    sharePopBinding.scrollView.draw(canvas)
                }
            }
            // Caches the result so later shareBitmap reads do not draw the view again.
            shareBitmapValue = bitmap
            return bitmap
        }

    /**
     * Dismisses first, then acts by channel. Copy-link and save-to-album are handled here and only
     * show a toast. Forward-to-square and every other channel reach the caller's listener, which
     * setCommonSharePopListener passes in.
     */
    protected open fun handleShareClick(
        shareTypeModel: ShareTypeModel,
        listener: CommonSharePopListener?
    ) {
        dismiss()
        if (shareTypeModel.isCopyLink && copyLink(shareUrl)) {
            ToastUtil.showSuccessMessage(mContext, "复制成功")
        } else if (shareTypeModel === ShareTypeModel.SHARE_SAVE_ALBUM) {
            // The success toast appears only when the album save reports true; a failure is
            // silent.
            if (ImageUtil.saveBitmapToAlbum(mContext, shareBitmap)) {
                ToastUtil.showSuccessMessage(mContext, "保存成功")
            }
        } else if (shareTypeModel == ShareTypeModel.SHARE_FORWARD_SQUARE) {
            //转发到课程广场
            if (shareBitmap != null) {
                // Forward-to-square first saves the bitmap to a file; the click and the saved path
                // reach the listener only if the save succeeds, and nothing happens when
                // shareBitmap is null.
                ImageUtil.saveBitmap(
                    mContext,
                    shareBitmap,
                    false,
                    object : ImageUtil.OnSaveImageListener {
                        override fun onSaveImageSuccess(path: String) {
                            listener?.onShareTypeClick(shareTypeModel)
                            listener?.onImageSaved(path)
                        }

                        override fun onSaveImageFailed() {
                        }
                    })
            }
        } else {
            listener?.onShareTypeClick(shareTypeModel)
        }
    }

    //过 1000 ms 后，
    //重新调用 mCommonSharePopListener#onShareResult 伪造一次 onResult callback
    protected fun handleWXWorkShare() {
        // Clears any pending report so that repeated resumes leave a single delayed post.
        handler.removeCallbacksAndMessages(null)
        // After 1000 ms it reports the stored currentShareMedia, then detaches the observer so
        // each WXWORK share is reported once.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (mCommonSharePopListener != null) {
                    mCommonSharePopListener!!.onShareResult(currentShareMedia)
                }
                if (mContext != null && mContext is AppCompatActivity) {
                    (mContext as AppCompatActivity).lifecycle.removeObserver(myLifeCycleObserver)
                }
            }
        }, 1000)
    }


    /**
     * Called once from init after the binding exists. It makes the window match the parent in both
     * directions with clipping off, so it can extend past the screen bounds. Taps on the cancel
     * button, the top area, the scroll view or the header dismiss the popup.
     */
    protected fun initView() {
        sharePopBinding.tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        this.isClippingEnabled = false
        sharePopBinding.layoutTop.setOnClickListener(this)
        sharePopBinding.scrollView.setOnClickListener(this)
        sharePopBinding.shareHeaderContentLayout.setOnClickListener(this)
        setContentView(sharePopBinding.getRoot())

        isOutsideTouchable = true
        val recyclerView = sharePopBinding.recyclerView
        recyclerView.setLayoutManager(
            LinearLayoutManager(
                sharePopBinding.root.context,
                LinearLayoutManager.HORIZONTAL, false
            )
        )
        // The adapter gets the same list reference that datas holds.
        datas = defaultDatas
        mShareTypeAdapter = ShareTypeAdapter(sharePopBinding.root.context, datas)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Spacing example: the first item has no offsets, middle items get 20dp on the
                // left, and the last item gets 20dp left and 16dp right. A one-item list matches
                // only the first branch, so it has no right padding.
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition == 0) {
                    outRect.left = 0
                    outRect.right = 0
                } else if (itemPosition == parent.adapter!!.itemCount - 1) {
                    outRect.left = DisplayUtils.dp2px(mContext, 20f)
                    outRect.right = DisplayUtils.dp2px(mContext, 16f)
                } else {
                    outRect.left = DisplayUtils.dp2px(mContext, 20f)
                    outRect.right = 0
                }
            }
        })
        recyclerView.setAdapter(mShareTypeAdapter)
    }

    /**
     * The shared handler for the top area, scroll view and header: any tap there closes the popup.
     */
    override fun onClick(v: View?) {
        dismiss()
    }

    /**
     * On the second and later showings, showAtLocation resets the list to defaultDatas, so a
     * custom list set before those showings is overwritten.
     */
    fun refreshBottomLayout(datas: ArrayList<ShareTypeModel>) {
        mShareTypeAdapter?.also {
            this.datas = datas
            it.setData(datas)
            it.notifyDataSetChanged()
        }
    }

    /**
     * onShareTypeClick covers channels not fully handled here; onShareResult comes from the share
     * listener or the delayed WXWORK report; onImageSaved follows a successful forward-to-square
     * save.
     */
    interface CommonSharePopListener {
        fun onShareTypeClick(shareTypeModel: ShareTypeModel)
        fun onShareResult(shareMedia: SHARE_MEDIA?)
        fun onImageSaved(path: String?)
    }

    /**
     * The header layout's params must be FrameLayout.LayoutParams, otherwise the cast throws.
     */
    fun setCenterView() {
        val sv = sharePopBinding.shareHeaderContentLayout
        val params = sv.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER
        sv.layoutParams = params
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * The raw listener is kept for share results, while the adapter gets a wrapper whose only
     * active callback is onShareTypeClick. Item holders capture the adapter's listener when they
     * are created, so this must be called before the list is laid out.
     */
    fun setCommonSharePopListener(listener: CommonSharePopListener?) {
        mCommonSharePopListener = listener
        mShareTypeAdapter?.setCommonSharePopListener(object : CommonSharePopListener {
            override fun onShareTypeClick(shareTypeModel: ShareTypeModel) {
                handleShareClick(shareTypeModel, listener)
            }

            override fun onShareResult(shareMedia: SHARE_MEDIA?) {
            }

            override fun onImageSaved(path: String?) {
            }

        })
    }

    /**
     * Sets PopupWindow's private mLayoutInScreen field by reflection so the window is laid out
     * over the full screen; if that fails, the error is printed and the default layout stays.
     */
    fun setFullScreen() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            try {
                val PopField =
                    PopupWindow::class.java.getDeclaredField("mLayoutInScreen")
                PopField.isAccessible = true
                PopField[this] = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the bitmap and also shows it as the preview.
     */
    fun setShareBitmap(shareBitmap: Bitmap?) {
        setShareBitmap(shareBitmap, true)
    }

    /**
     * With isShow false, the bitmap is only stored for sharing and the current preview stays. A
     * null bitmap clears the stored value but leaves the preview unchanged.
     */
    fun setShareBitmap(shareBitmap: Bitmap?, isShow: Boolean) {
        shareBitmapValue = shareBitmap
        if (!isShow) return
        if (mContext == null || shareBitmapValue == null) return

        sharePopBinding.scrollView.visibility = View.VISIBLE
        sharePopBinding.shareHeaderContentLayout.removeAllViews()
        val imageView = ImageView(mContext)
        imageView.setImageBitmap(shareBitmap)
        imageView.adjustViewBounds = true
        // Matching the parent's width with bounds adjusted scales the image to the full width at
        // its own aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        sharePopBinding.shareHeaderContentLayout.addView(imageView, layoutParams)
    }

    /**
     * 微信图片分享
     */
    @JvmOverloads
    fun shareWeChatImg(activity: Activity?, bitmap: Bitmap?, shareMedia: SHARE_MEDIA?) {
        // This and the two methods below pass mUMShareListener, so their outcomes reach onResult,
        // onError or onCancel below.
        WxShareUtilV2.shareImageToPlatform(activity, bitmap, shareMedia, mUMShareListener)
    }

    /**
     * 微信小程序
     */
    @JvmOverloads
    fun shareWeChatMiniProgramType(
        activity: Activity?,
        mZhanRealmName: String?,
        title: String?,
        path: String?,
        miniProgramID: String?,
        shareBitmap: Bitmap?,
        bitmapCenterCrop: Boolean = true
    ) {
        // shareBitmap must not be null here; it is force-unwrapped.
        WxShareUtilV2.shareImage(
            activity,
            mZhanRealmName,
            title,
            path,
            miniProgramID,
            shareBitmap!!,
            bitmapCenterCrop,
            mUMShareListener
        )
    }

    /**
     * 微信链接
     */
    @JvmOverloads
    fun shareWeChatWebType(
        activity: Activity?,
        shareMedia: SHARE_MEDIA?,
        shareTitle: String?,
        shareUrl: String?,
        description: String? = activity?.getString(R.string.platform_app_slogan_notice)
    ) {
        // description defaults to a string resource, which is null when activity is null.
        WxShareUtilV2.shareWebPage(activity, shareMedia, shareTitle, shareUrl, description, 0, mUMShareListener)
    }

    /**
     * Registered only after a WXWORK result. Resume posts the delayed report, pause cancels it (so
     * a quick pause and resume restarts the 1000 ms), and destroy cancels it and unregisters.
     */
    val myLifeCycleObserver: MyLifeCycleObserver =
        object : MyLifeCycleObserver() {
            override fun onActivityDestory() {
                super.onActivityDestory()
                handler.removeCallbacksAndMessages(null)
                if (mContext != null && mContext is AppCompatActivity) {
                    (mContext as AppCompatActivity).lifecycle.removeObserver(this)
                }
            }

            override fun onActivityStart() {}
            override fun onActivityResume() {
                handleWXWorkShare()
            }

            override fun onActivityPause() {
                handler.removeCallbacksAndMessages(null)
            }
        }

    /**
     * Created lazily on first read and then reused; the setter lets a caller put in its own
     * listener.
     */
    var mUMShareListener: UMShareListener? = null
        get() {
            if (field == null) {
                field = object : UMShareListener {
                    override fun onStart(platform: SHARE_MEDIA?) {
                        Log.e("TAG", "SharePopWindowV2 onStart:")
                    }

                    override fun onResult(shareMedia: SHARE_MEDIA?) {
                        Log.e("TAG", "SharePopWindowV2 onResult:$shareMedia")
                        currentShareMedia = shareMedia
                        // For WXWORK the observer is removed then added, so it is never registered
                        // twice, and the result is not reported now; handleWXWorkShare reports it
                        // after the activity resumes.
                        if (shareMedia == SHARE_MEDIA.WXWORK && mContext != null && mContext is AppCompatActivity) {
                            (mContext as AppCompatActivity).lifecycle.removeObserver(myLifeCycleObserver)
                            (mContext as AppCompatActivity).lifecycle.addObserver(myLifeCycleObserver)
                            return
                        }
                        if (mCommonSharePopListener != null) {
                            mCommonSharePopListener!!.onShareResult(shareMedia)
                        }
                    }

                    override fun onError(shareMedia: SHARE_MEDIA?, throwable: Throwable?) {
                        // A toast appears only when the error text contains the "app not
                        // installed" phrase; any other error is only logged.
                        if (("" + throwable).contains("没有安装应用")) {
                            ToastUtil.showPlainMessage(mContext, "请检查是否安装应用")
                        }
                        Log.e("TAG", "SharePopWindowV2 onError:$throwable")
                    }

                    override fun onCancel(platform: SHARE_MEDIA?) {
                        Log.e("TAG", "SharePopWindowV2 onCancel:")
                    }

                }
            }
            return field
        }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // Only on repeat showings: channels go back to the defaults and scroll to the start, the
        // preview is hidden if no bitmap is stored, and in that app the backdrop becomes fully
        // transparent.
        if (isHasShow && showEveryTimeInit) {
            datas = defaultDatas
            if (mShareTypeAdapter != null) {
                mShareTypeAdapter!!.setData(datas!!)
            }
            sharePopBinding.recyclerView.scrollToPosition(0)
            mShareTypeAdapter?.notifyDataSetChanged()

            //传入的bitmap为空则隐藏掉scrollView
            if (shareBitmapValue == null) {
                sharePopBinding.scrollView.visibility = View.GONE
                sharePopBinding.shareHeaderContentLayout.removeAllViews()
            }
            if (isHqwxApp) {
                Log.e("TAG", "SharePopWindowV2 showAtLocation [parent, gravity, x, y]1:")
                sharePopBinding.layoutTop.setBackgroundColor(Color.parseColor("#00000000"))
            } else {
                Log.e("TAG", "SharePopWindowV2 showAtLocation [parent, gravity, x, y]:")
            }
        }
        isHasShow = true
        isTouchable = true
        super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * Returns the preview container rather than the root view passed to setContentView in
     * initView.
     */
    override fun getContentView(): ViewGroup {
        return sharePopBinding.shareHeaderContentLayout
    }

    private class ShareTypeAdapter : AbstractBaseRecycleViewAdapter<ShareTypeModel> {
        private var commonSharePopListener: CommonSharePopListener? = null

        constructor(context: Context?) : super(context)
        constructor(context: Context?, datas: ArrayList<ShareTypeModel>?) : super(context, datas)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = PlatformItemShareViewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            // The holder keeps whatever listener the adapter holds at this moment.
            return ShareTypeItemViewHolder(binding, commonSharePopListener)
        }

        fun setCommonSharePopListener(listener: CommonSharePopListener?) {
            commonSharePopListener = listener
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemData = getItem(position)
            (holder as ShareTypeItemViewHolder).bind(itemData)
        }

        class ShareTypeItemViewHolder(
            private val mItemShareViewBinding: PlatformItemShareViewBinding,
            commonSharePopListener: CommonSharePopListener?
        ) :
            RecyclerView.ViewHolder(mItemShareViewBinding.getRoot()) {
            fun bind(model: ShareTypeModel?) {
                // The item view's tag carries the bound model.
                itemView.tag = model
                // The list must not hold null entries; the model is force-unwrapped.
                mItemShareViewBinding.tvName.setText(model!!.shareChannel)
                mItemShareViewBinding.ivIcon.setImageResource(model.imageResId)
            }

            init {
                itemView.setOnClickListener(ShareTypeItemClickListener(commonSharePopListener))
            }
        }
    }

    /**
     * The binding must be inflated before initView, which reads it; handler is assigned last
     * because nothing in initView uses it.
     */
    init {
        this.shareUrl = shareUrl
        sharePopBinding = PlatformWindowSharePopV2Binding.inflate(LayoutInflater.from(mContext))
        initView()
        showEveryTimeInit = true
        handler = Handler()
    }
}
