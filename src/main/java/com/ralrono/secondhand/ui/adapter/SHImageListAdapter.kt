/*
 * Shows a list of image strings, one picture per row, with no click handling. Each row's string is
 * passed unchanged to PicUtil.loadPic together with the adapter's context and the row's
 * imageView3.
 */
package com.ralrono.secondhand.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlibrary.base.RecyclerAdapter
import com.example.commonlibrary.util.PicUtil
import com.ralrono.secondhand.R
import com.ralrono.secondhand.databinding.ShItemImageListBinding

/**
 * 描述 FileName: SHImageListAdapter
 */
class SHImageListAdapter(context: Context) : RecyclerAdapter<String, SHImageListAdapter.ImageViewHolder>(context) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
    val binding: ShItemImageListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sh_item_image_list, parent, false)
    return ImageViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
    val bean = data[position]
    PicUtil.loadPic(context, bean, holder.binding.imageView3)
  }

  /**
   * Keeps the inflated binding so that onBindViewHolder can reach imageView3 directly.
   */
  inner class ImageViewHolder(var binding: ShItemImageListBinding) : RecyclerView.ViewHolder(binding.root)
}
