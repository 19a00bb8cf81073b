/*
 * Shows a fixed list of dialog action items in a RecyclerView and reports taps by item index.
 * onCreateViewHolder inflates one row per item. onBindViewHolder fills the row's text, picks one
 * of two colours from the highlight flag and attaches a click handler. That handler passes the
 * bound position to onItemClickListener, which must be assigned, directly or through
 * setClickListener, before the first tap.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.lantatra.sdk.R
import com.lantatra.sdk.ui.component.dialog.PaladinGeneralDialog
import androidx.core.content.res.ResourcesCompat

class ActionItemAdapter(private val items: List<PaladinGeneralDialog.WindowPopBean.ActionItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    // 点击回调，传递点击的项索引
    lateinit var onItemClickListener: (Int) -> Unit
    
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 创建项视图
        return createItemViewHolder(parent, viewType)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 绑定数据到项视图
        bindItem(holder as ActionItemViewHolder, position)
    }
    
    override fun getItemCount(): Int {
        return items.size
    }
    
    // 创建普通项视图持有者
    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ActionItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.paladin_general_dialog_item,
            parent,
            false
        )
        return ActionItemViewHolder(view)
    }
    
    // 绑定数据到项视图
    fun bindItem(holder: ActionItemViewHolder, position: Int) {
        val textView = holder.itemView.findViewById<MaterialTextView>(R.id.dialog_item_message)


        // position comes from RecyclerView and stays in 0 until items.size, the count that
        // getItemCount reports.
        val item =  items[position]

        
        // 设置文本
        textView.text = item.title

        
        // 设置高亮效果
        if (item.isHighlight) {
            // Both branches set a colour, so a recycled row never keeps the colour of the item it
            // showed before.
            textView.setTextColor(ResourcesCompat.getColor(textView.context.resources,R.color.paladin_main_color,null))
        } else {

            textView.setTextColor(ResourcesCompat.getColor(textView.context.resources,R.color.paladin_color_303030,null))

        }

        // The index passed on is the position captured by this bind call, not one read again at
        // click time.
        holder.itemView.setOnClickListener {
            fun onItemClicked(index: Int) {
                onItemClickListener.invoke(index)
            }
            onItemClicked(position)
        }
        
    }
    
    // 设置点击回调
    fun setClickListener(listener: (Int) -> Unit) {
        this.onItemClickListener = listener
    }
    
    // 普通项视图持有者
    inner class ActionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    

}
