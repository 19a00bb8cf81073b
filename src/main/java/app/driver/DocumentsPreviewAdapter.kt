/*
 * Lists document names in a RecyclerView and reports which row was tapped by its index. setItems
 * replaces the whole list and redraws every row. Each bind passes the row's position to the click
 * callback given at construction.
 */
package app.driver

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverDocumentsPreviewViewModel.DocumentDisplayItem

class DocumentsPreviewAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<DocumentsPreviewAdapter.DocumentViewHolder>() {

    private var items: MutableList<DocumentDisplayItem> = mutableListOf()

    class DocumentViewHolder(private val binding: DriverDocumentListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(file: String, position: Int, onItemClick: (Int) -> Unit) {
            binding.title.text = file
            binding.root.setOnClickListener {
                // The position is the one captured at bind time. It matches items because every
                // change goes through setItems, which rebinds all rows.
                onItemClick(position)
            }
        }
    }

    fun setItems(newItems: List<DocumentDisplayItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val binding = DriverDocumentListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item.name, position, onItemClick)
    }

    override fun getItemCount(): Int = items.size
}
