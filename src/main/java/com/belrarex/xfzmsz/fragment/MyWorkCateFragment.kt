/*
 * Shows one kind of the user's works in a three-column grid, lets a tap open a work in
 * MakeFinishActivity, and in edit mode lets taps mark works for deletion. startOperate attaches
 * the grid and requests the list, and observeViewModel then feeds each loaded list into the
 * adapter. A successful removal clears the selection and requests the list again. The page type
 * picks the category sent to the view model: 0 maps to "3" and any other value to "1" when
 * loading, deleting and reloading. selectedIds is shared by row binding, item clicks, the delete
 * button and setEditMode.
 */
package com.belrarex.xfzmsz.fragment

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.makeramen.roundedimageview.RoundedImageView
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.activity.MakeFinishActivity
import com.belrarex.xfzmsz.base.BaseFragment
import com.belrarex.xfzmsz.bean.PhotographBean
import com.belrarex.xfzmsz.databinding.FragmentMyWorkCateBinding
import com.belrarex.xfzmsz.model.AiCreateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyWorkCateFragment(type : Int)  : BaseFragment<FragmentMyWorkCateBinding, AiCreateViewModel>(){

    // The values travel in the arguments, so a page that the system re-creates keeps them.
    constructor() : this(0)
    init { arguments = Bundle().apply { putInt("type", type) } }
    /**
     * Read from the arguments on every access rather than from the constructor parameter, so the
     * value stored in the arguments is the one used.
     */
    private val type get() = requireArguments().getInt("type")

    private var title = ""

    // 管理模式及已选作品的 id
    private var isEditMode = false
    /**
     * Holds the ids of the marked works, and is emptied whenever edit mode changes or a delete
     * succeeds.
     */
    private val selectedIds = HashSet<Int>()

    private val adapter = object : BaseQuickAdapter<PhotographBean, QuickViewHolder>(){
            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_my_work_cate_layout,parent)
            }

            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: PhotographBean?
            ) {
                item ?: return
                //显示图片的imageView
                val ivBg = holder.getView<RoundedImageView>(R.id.ivBg)
                // For dataType 3, image holds a single URL. For any other type it holds a JSON
                // array of strings and the first entry is shown, so ["a.png","b.png"] gives
                // "a.png" and an empty array gives "".
                val url = if(item.dataType == 3) {
                    item.image
                }else{
                    Gson().fromJson<List<String>>(
                        item.image,
                        object : TypeToken<List<String>>() {}.type
                    ).getOrNull(0) ?: ""
                }
                Glide
                    .with(holder.itemView.context)
                    .asBitmap()
                    .load(url)  // 加载图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivBg)  // 设置为 ImageView 显示图片
                // The check mark is worked out from selectedIds on every bind, so
                // notifyItemChanged or notifyDataSetChanged is enough to redraw it.
                holder.getView<ImageView>(R.id.ivSel).visibility = if (selectedIds.contains(item.id)) View.VISIBLE else View.GONE
            }
        }

    override fun clickListener() {
        adapter.setOnItemClickListener { baseAdapter, view, position -> onItemClick(baseAdapter, view, position) }
        mBinding.ivDelete.setOnClickListener { onViewClick(it) }
    }

    override fun startOperate() {
        mBinding.rvList.layoutManager = GridLayoutManager(mContext,3)
        mBinding.rvList.adapter = adapter
        if(type == 0){
            // Asks for page "1" with up to "100" items, using the category picked from type.
            viewModel.getImageList("1","100","3")
        }else{
            viewModel.getImageList("1","100","1")
        }
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int){
        val data = adapter.getItem(position) as PhotographBean?
        // 管理模式下点击只切换选中
        if (isEditMode) {
            // remove returns false when the id was not marked, and the id is then added. The first
            // tap on id 7 marks it and a second tap unmarks it.
            if (!selectedIds.remove(data!!.id)) selectedIds.add(data.id)
            adapter.notifyItemChanged(position)
            return
        }
        val bundle = Bundle()
        // Builds the image URL the same way row binding does, and passes type along so the next
        // screen knows which kind of work it shows.
        bundle.putString("imageUrl",if(data?.dataType == 3) {
            data.image
        }else{
            Gson().fromJson<List<String>>(data?.image, object : TypeToken<List<String>>() {}.type).getOrNull(0) ?: ""
        })
        bundle.putInt("type",type)
        navigateTo(MakeFinishActivity::class.java,bundle)
    }

    private fun onViewClick(v: View?){
        // Sends the marked ids joined by commas, so {4, 9} becomes "4,9" in whatever order the
        // HashSet yields.
        viewModel.workRemove(if (type == 0) "3" else "1", selectedIds.joinToString(","))
    }

    /**
     * MineWorksActivity's 管理 toggle: the delete button shows only in edit mode. index is this
     * page's position in the pager.
     */
    fun setEditMode(isEditMode: Boolean, index: Int) {
        mBinding.ivDelete.visibility = if (isEditMode) View.VISIBLE else View.GONE
        this.isEditMode = isEditMode
        // Entering or leaving edit mode always starts with nothing marked, and the full rebind
        // hides every check mark.
        selectedIds.clear()
        adapter.notifyDataSetChanged()
    }

    private fun onRefresh(isMore: Boolean,position:Int){

    }

    private suspend fun getVideoThumbnail(videoPath: String,ivBg:ImageView) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            // 获取视频 0.1 秒附近关键帧的缩略图
            val bitmap = retriever.getFrameAtTime(100000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            // 显示缩略图
            withContext(Dispatchers.Main) {
                ivBg.setImageBitmap(bitmap)
            }
        } catch (e: IllegalArgumentException) {
        } finally {
            retriever.release()
        }
    }

    override fun getViewModelClass(): Class<AiCreateViewModel> {
        return AiCreateViewModel::class.java
    }

    override fun observeViewModel() {
        viewModel.getImageList().observe(this){
            adapter.submitList(it)
            // An empty result shows the llEmpty view instead of a blank grid.
            mBinding.llEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        // 删除成功后重新加载列表
        viewModel.removeResult.observe(this) {
            // Any non-null removal result counts as success here, and the first page of the same
            // category is loaded again.
            it?.let {
                selectedIds.clear()
                viewModel.getImageList("1","100", if (type == 0) "3" else "1")
            }
        }
    }


}
