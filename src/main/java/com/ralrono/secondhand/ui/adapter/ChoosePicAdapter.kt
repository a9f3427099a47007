/*
 * Shows the picked media as a grid of thumbnails, followed by an add tile while fewer than
 * selectMax items are chosen. The row count and the view type both depend on data.size: the
 * position equal to data.size is the add tile, and every earlier position is a LocalMedia. Row
 * taps and close-button taps go to recItemClick with a tag that tells add, picture and delete
 * apart. On delete, the adapter removes the item from data before the listener is told.
 */
package com.ralrono.secondhand.ui.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.commonlibrary.base.RecyclerAdapter
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.ralrono.secondhand.R
import com.ralrono.secondhand.databinding.ShItemChooseImageBinding
import com.ralrono.secondhand.util.SHTagUtils

/**
 * 描述 选择图片adapter
 */
class ChoosePicAdapter(context: Context) : RecyclerAdapter<LocalMedia, ChoosePicAdapter.ChoosePicViewHolder>(context) {

  /**
   * 选择图片最大数量
   */
  private var selectMax = 3

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoosePicViewHolder {
    val binding: ShItemChooseImageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sh_item_choose_image, parent, false)
    return ChoosePicViewHolder(binding)
  }

  override fun getItemViewType(position: Int): Int {
    return if (isShowAddItem(position))
      SHTagUtils.ITEM_TAG_TYPE_CAMERA
    else
      SHTagUtils.ITEM_TAG_TYPE_PICTURE
  }

  override fun getItemCount(): Int {
    // Adds one row for the add tile until the limit is reached: with selectMax 3, two items give
    // three rows, and three items give three rows with no add tile.
    return if (data.size < selectMax) data.size + 1 else data.size
  }

  /**
   * 是否展示添加按钮
   */
  fun isShowAddItem(position: Int) = position == data.size

  inner class ChoosePicViewHolder(var binding: ShItemChooseImageBinding) : RecyclerView.ViewHolder(binding.root)

  override fun onBindViewHolder(holder: ChoosePicViewHolder, position: Int) {
    var bean: LocalMedia? = null
    /**
     * The add tile has no bean, so its click passes null along with the camera type.
     */
    if (getItemViewType(position) == SHTagUtils.ITEM_TAG_TYPE_CAMERA) {
      holder.binding.shIvClose.visibility = View.GONE
      holder.binding.shIvImage.setImageDrawable(CommonUtil.getDrawable(R.drawable.sh_ic_add_pic))
    } else {
      bean = data[position]
      holder.binding.shIvClose.visibility = View.VISIBLE
      if (bean == null || Kits.Empty.check(bean.path))
        return

      val chooseModel = bean.chooseModel

      // Picks the file to show: cutPath when the media was cropped but not compressed,
      // compressPath whenever it was compressed, and the original path otherwise.
      val path = if (bean.isCut && !bean.isCompressed) {
        bean.cutPath
      } else if (bean.isCompressed || (bean.isCut && bean.isCompressed)) {
        bean.compressPath
      } else {
        bean.path
      }

      // 图片
      if (chooseModel == PictureMimeType.ofImage()) {
        // Only image media is loaded. A content path is parsed into a Uri only when the media is
        // neither cut nor compressed, and every other path goes to Glide as a string.
        Glide.with(context)
          .load(if (PictureMimeType.isContent(path) && !bean.isCut && !bean.isCompressed)
            Uri.parse(path)
          else
            path)
          .centerCrop()
          .placeholder(R.color.color_f6)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(holder.binding.shIvImage)
      }
    }

    //item点击
    holder.itemView.setOnClickListener {
      recItemClick?.let {
        //点击选中图片或添加按钮
        it.onItemClick(position, bean, getItemViewType(position), holder)
      }
    }

    //item删除选中图片
    holder.binding.shIvClose.setOnClickListener {
      // Removal happens only when a listener is set. The full refresh rebinds every row, so the
      // positions captured in the click handlers and the add tile match the shorter list.
      recItemClick?.let {
        //删除选中图片
        data.removeAt(position)
        notifyDataSetChanged()
        //通知界面刷新
        it.onItemClick(position, bean, SHTagUtils.ITEM_TAG_DELETE_PIC, holder)
      }
    }

  }

}
