/*
 * Feeds the guide ViewPager2 with one inflated item_guide_layout per entry of pages, so the page
 * count is pages.size. Binding only resets the picture to visible, so each page starts with its
 * picture shown whatever state a recycled holder was left in.
 */
package com.belrarex.xfzmsz.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belrarex.xfzmsz.R

/**
 * Guide pages, one per item of pages. Each page (item_guide_layout) is a picture over a VideoView;
 * GuideActivity hides the picture and starts the video.
 */
class MyViewPager2Adapter(private val pages: List<Int>) :
    RecyclerView.Adapter<MyViewPager2Adapter.PageHolder>() {

    /**
     * A plain holder; views are looked up by id in onBindViewHolder.
     */
    class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        /**
         * attachToRoot is false, because RecyclerView adds the view itself.
         */
        return PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_guide_layout, parent, false))
    }

    override fun getItemCount(): Int = pages.size

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Recycled pages show their picture again.
        holder.itemView.findViewById<ImageView>(R.id.ivPic).visibility = View.VISIBLE
    }
}
