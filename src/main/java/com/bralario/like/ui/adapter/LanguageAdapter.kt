/*
 * Binds each LanguageModel to a row of adapter_language: the language's text, plus an icon that
 * shows only for the item marked default.
 */
package com.bralario.like.ui.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.base.AdapterBase
import app.adapter.holder.ItemViewHolder
import app.ui.binding.LanguageItemBinding
import com.app.base.data.LanguageModel
import com.followers.likes.ig.R
import network.PreferencesStore

/**
 * The languages to choose from, the current one marked. A tap saves the choice under
 * "save_language" and starts the app over, so every screen comes back in that language.
 */
class LanguageAdapter : AdapterBase() {
    private val items = ArrayList<LanguageModel>()

    /**
     * The items are copied, so later changes to the caller's list don't reach the adapter.
     */
    fun setItems(list: List<LanguageModel>) {
        items.clear()
        items.addAll(list)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return ItemViewHolder(inflater!!.inflate(R.layout.adapter_language, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val binding = LanguageItemBinding.bind(holder.itemView)
        binding.language.text = item.text
        // INVISIBLE rather than GONE keeps the icon's space, so the text lines up on every row.
        binding.languageIcon.visibility = if (item.default) View.VISIBLE else View.INVISIBLE
        binding.root.setOnClickListener {
            val context = it.context
            PreferencesStore.instance.put("save_language", item.code)
            // With no launch intent the choice is still saved, but the app isn't restarted.
            val restart = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return@setOnClickListener
            // CLEAR_TASK with NEW_TASK ends the current task's activities, so every screen is
            // built again under the saved language.
            restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(restart)
        }
    }
}
