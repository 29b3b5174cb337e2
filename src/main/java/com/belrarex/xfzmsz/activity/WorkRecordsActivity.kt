/*
 * Shows the user's generated works by polling MeViewModel.getOwnAiInfo every 3 seconds on a Timer
 * started in initView, always for page 1 and the type taken from the launching intent. The
 * LiveData observer decides what reaches the adapter. While any item is unfinished, only the first
 * result after polling starts is shown. Once every item reports SUCCEEDED, the timer is cancelled
 * and the final list is shown. Each row spins a loading icon until its status is SUCCEEDED, then
 * shows the image from fileUrl, and onDestroy cancels any timer still running.
 */
package com.belrarex.xfzmsz.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.OwnAiInfoBean
import com.belrarex.xfzmsz.databinding.ActivityWorkRecordsBinding
import com.belrarex.xfzmsz.model.MeViewModel

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.launch

class WorkRecordsActivity : BaseMvvmActivity<ActivityWorkRecordsBinding, MeViewModel>() {
    
    /**
     * Timer and task are set together in startTimeTask and cleared together, both when all records
     * succeed and in onDestroy, so a null timer means polling has stopped.
     */
    private var refreshTimer: Timer? = null
    private var refreshTask: java.util.TimerTask? = null
    /**
     * Read from the intent extra "taskType", defaulting to 0, and passed unchanged to every poll.
     */
    private var taskType = 0
    private var polling: Boolean = false // 轮询开始后是否尚未展示过列表

    override fun getViewModelClass(): Class<MeViewModel> {
        return MeViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        taskType = intent.getIntExtra("taskType", 0);
        mBinding.tvBack.setOnClickListener { onBackClick(it) }
        
        // 设置RecyclerView
        mBinding.rvWorkRecords.layoutManager = LinearLayoutManager(this)
        mBinding.rvWorkRecords.adapter = recordsAdapter

        // 启动轮询刷新，3秒一次
        startTimeTask()

        // 设置空态视图钩子
        setupEmptyHook()

        // 设置点击事件监听
        setItemClickListener()
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // Runs for every poll result; a null list is ignored and polling continues.
            viewModel.ownAiInfoList.observe(this@WorkRecordsActivity) { list ->
                if (list != null) {
                    // 判断是否全部为 SUCCEEDED 状态
                    val allSucceeded = list.all { it.taskStatus == "SUCCEEDED" }
                    if (allSucceeded) {
                        // 停止轮询，全部完成
                        if (refreshTask != null) {
                            refreshTask?.cancel()
                            refreshTask = null
                        }
                        if (refreshTimer != null) {
                            refreshTimer?.cancel()
                            refreshTimer = null
                        }
                        // 直接一次性全部展示
                        recordsAdapter.submitList(list)
                    } else {
                        // 若未全部完成，继续轮询，仅首次结果展示到列表
                        if (polling) {
                            // Example: polls where 1 of 3, then 2 of 3 items have succeeded show
                            // only the first list. Its rows keep spinning until a poll with all 3
                            // succeeded takes the branch above.
                            polling = false
                            recordsAdapter.submitList(list)
                        }
                    }
                }
            }
        }
    }

    /**
     * Ties the requestPermissions call below to the matching branch in onRequestPermissionsResult.
     */
    private val STORAGE_PERMISSION_REQUEST_CODE = 100


    fun checkStoragePermission(): Boolean {
        // From API 29 the method returns true without asking. Below that, a missing
        // WRITE_EXTERNAL_STORAGE grant starts the system request and returns false, and the answer
        // arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                STORAGE_PERMISSION_REQUEST_CODE
            )
            return false
        }
        return true
    }

    fun ensureStoragePermission(fileName: String) {
        checkStoragePermission()
    }

    // 权限回调后继续执行时使用的文件名
    private var pendingFileName: String = ""

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            // Only the first result is checked because a single permission is requested; an empty
            // result array counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予
                ensureStoragePermission(pendingFileName)
            } else {
                // 权限被拒绝
                Toast.makeText(this, "需要存储权限才能保存文件", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun onBackClick(view: View?) {
        finish()
    }

    /**
     * Binding depends on taskStatus alone. SUCCEEDED shows clImg and loads fileUrl into ivBg
     * through Glide with all disk caching; any other status shows llLoading with the spinning
     * icon. A null item binds nothing.
     */
    private val recordsAdapter: BaseQuickAdapter<OwnAiInfoBean, QuickViewHolder> =
        object : BaseQuickAdapter<OwnAiInfoBean, QuickViewHolder>() {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: OwnAiInfoBean?) {
                item?.let {
                    val ivLoading: ImageView = holder.itemView.findViewById(R.id.ivLoading)
                    val ivBg: RoundedImageView = holder.itemView.findViewById(R.id.ivBg)
                    if (TextUtils.equals(it.taskStatus, "SUCCEEDED")) {
                        (ivLoading.tag as? ObjectAnimator)?.cancel()
                        holder.itemView.findViewById<ConstraintLayout>(R.id.clImg).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<LinearLayout>(R.id.llLoading).visibility =
                            View.GONE
                        Glide.with(holder.itemView.context)
                            .asBitmap()
                            .load(it.fileUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivBg)
                    } else {
                        startIconRotation(ivLoading)
                        holder.itemView.findViewById<ConstraintLayout>(R.id.clImg).visibility =
                            View.GONE
                        holder.itemView.findViewById<LinearLayout>(R.id.llLoading).visibility =
                            View.VISIBLE
                    }
                }
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_work_record, parent)
            }
        }

    private fun startIconRotation(iv: ImageView) {
        // A row keeps one spinner: a rebind leaves the running one, and the row's image stops it.
        if ((iv.tag as? ObjectAnimator)?.isRunning == true) return
        val rotation = ObjectAnimator.ofFloat(iv, "rotation", 0f, 360f)
        // Keeping the animator in the tag is what lets the running check above and the succeeded
        // bind find it and cancel it.
        iv.tag = rotation
        rotation.duration = 1000 // 动画时长
        rotation.repeatCount = ObjectAnimator.INFINITE // 无限循环
        rotation.interpolator = LinearInterpolator() // 匀速动画
        rotation.start() // 启动动画
    }

    /**
     * 开始轮询刷新 3 秒一次
     */
    private fun startTimeTask() {
        polling = true
        refreshTimer = Timer()
        val task = object : java.util.TimerTask() {
            override fun run() {
                viewModel.getOwnAiInfo(1, taskType)
            }
        }
        refreshTask = task
        // A zero delay runs the first fetch at once, then again every 3000 ms on the timer's own
        // thread until cancelled.
        refreshTimer?.schedule(task, 0, 3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止轮询刷新
        if (refreshTask != null) {
            refreshTask?.cancel()
            refreshTask = null
        }
        
        if (refreshTimer != null) {
            refreshTimer?.cancel()
            refreshTimer = null
        }
    }

    private fun setupEmptyHook() {
        // With this enabled, an empty submitted list shows plugin_nodata instead of a blank list.
        recordsAdapter.isEmptyViewEnable = true
        recordsAdapter.setEmptyViewLayout(this, R.layout.plugin_nodata)
    }

    private fun setItemClickListener() {
        recordsAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.items[position]
        }
    }
    
}
