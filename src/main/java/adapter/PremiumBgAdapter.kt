/*
 * Pages through a fixed array of image resources, with one inflated item_premium_bg view per
 * position and a page count equal to the array size. instantiateItem adds each page to the
 * container and returns it as the key that isViewFromObject matches by identity and destroyItem
 * removes.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.galronor.tracker.map.R

class PremiumBgAdapter(context: Context, val imageResIds: IntArray) : androidx.viewpager.widget.PagerAdapter() {
    val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    override fun isViewFromObject(view: View, item: Any): Boolean {
        // If the root of item_premium_bg is not a LinearLayout, the cast throws here and in
        // destroyItem.
        return view === item as LinearLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as LinearLayout)
    }

    override fun getCount(): Int {

        return imageResIds.size
    }

    /**
     * Inflated detached, then added explicitly; the returned view is the key later passed to destroyItem and
     * isViewFromObject.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val itemView: View = inflater.inflate(R.layout.item_premium_bg, container, false)

        val imageView = itemView.findViewById<View>(R.id.imageViewMain) as ImageView
        imageView.setImageResource(imageResIds[position])

        container.addView(itemView)
        return itemView
    }
}
