package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseListAdapter
import app.ui.binding.SimpleTextBinding
import app.ui.viewholder.TextViewHolder

/**
 * [StringListAdapter] konfigürasyonu :
 * - Basit bir String listesini göstermek için adapter.
 * - Her öğe için bir TextViewHolder oluşturur.
 */
class StringListAdapter : BaseListAdapter<String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Satır düzenini şişir
        val binding = SimpleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val vh = holder as TextViewHolder
        // Holders come only from onCreateViewHolder, so the cast above always succeeds.
        val item = items[position]

        // Öğeyi TextView'e set et
        vh.binding.text.text = item.toString()
    }
}
