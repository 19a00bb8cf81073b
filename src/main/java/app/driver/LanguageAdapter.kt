/*
 * Shows selectable languages in a RecyclerView, one row per entity with its name and a check icon
 * shown only for the selected one. A tap reports its position and entity to the optional callback.
 * Rows never change selection themselves, so the caller must update the entities and refresh the
 * adapter to move the check.
 */
package app.driver

import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvp.model.entity.LanguageEntity

class LanguageAdapter(
    private var languages: List<LanguageEntity>,
    private var onItemClick: ((position: Int, language: LanguageEntity) -> Unit)?

) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sourceLanguageText: TextView = view.findViewById(R.id.tv_source_language)
        val selectedIcon: ImageView = view.findViewById(R.id.iv_selecting)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.personal_item_select_language, parent, false)
        return LanguageViewHolder(view)
    }

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        holder.sourceLanguageText.apply {
            // Typeface.create with a numeric weight exists only from API 28. Locales starting with
            // "zh" get weight 600, built on the row's current typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && language.locale.startsWith("zh")) {
                typeface = Typeface.create(typeface, 600, false)
            }
            text = language.sourceLanguage
        }
        // GONE, unlike INVISIBLE, also frees the icon's space.
        holder.selectedIcon.visibility =
            if (language.isSelected) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            // The position captured at bind time picks the entity from the list as it stands when
            // the row is tapped.
            onItemClick?.invoke(position, languages[position])
        }
    }
}
