/*
 * Shows a growing list of about-screen entries in a RecyclerView. Callers append entries one at a
 * time through addAboutFeature, which notifies the adapter of just the new row. Each bound row
 * fills its title, description and button label from its entry. A button click is handed to an
 * AboutFeatureClickListener built with that entry and the row's holder, and the holder exposes the
 * adapter that owns it.
 */
package app.about.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.fensavo.android.fram.data.aboutFeature.DataAboutFeature
import com.fensavo.android.fram.presentation.about.AboutActivity
import com.calnovex.elizabeth.R

public class AboutAdapter(@JvmField val activity: AboutActivity) : androidx.recyclerview.widget.RecyclerView.Adapter<AboutAdapter.AboutViewHolder>() {

    val features: MutableList<DataAboutFeature> = arrayListOf()

    override fun getItemCount() = features.size

    fun addAboutFeature(feature: DataAboutFeature) {
        features.add(feature)
        // A new entry always lands at the last index, so only that one position is reported as
        // inserted.
        notifyItemInserted(features.size - 1)
    }

    override fun onBindViewHolder(holder: AboutViewHolder, position: Int) {
        val data = features[position]

        holder.itemView.findViewById<TextView>(R.id.item_about_title).text = data.title
        holder.itemView.findViewById<TextView>(R.id.item_about_description).text = data.description
        holder.itemView.findViewById<AppCompatButton>(R.id.item_about_button).text = data.buttonName

        holder.itemView.findViewById<AppCompatButton>(R.id.item_about_button)
                .setOnClickListener(AboutFeatureClickListener(data, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutViewHolder {
        return AboutViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_about, parent, false))
    }

    inner class AboutViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        @JvmField val adapter: AboutAdapter = this@AboutAdapter
    }
}
