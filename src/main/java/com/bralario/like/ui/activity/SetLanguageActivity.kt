/*
 * Lists three selectable languages and marks the saved one. Each entry pairs a Locale language tag
 * with its display name. The entry whose tag equals the "save_language" preference is flagged
 * before the list goes to LanguageAdapter.
 */
package com.bralario.like.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivityLanguageBinding
import com.app.base.data.LanguageModel
import com.app.comm.ui.base.BaseActivity
import com.bralario.like.ui.adapter.LanguageAdapter
import com.followers.likes.ig.R
import network.PreferencesStore
import java.util.Locale

class SetLanguageActivity : BaseActivity() {

    val binding by lazy { ActivityLanguageBinding.bind(mContentView) }
    override fun getLayoutId(): Int {
        return R.layout.activity_language
    }

    override fun setupContent() {
        showTitleBar(true, 1)
        mTitleView.setText(getString(R.string.language))
        // Every entry starts unmarked; the tags come from Locale, such as "en" for ENGLISH and
        // "zh-CN" for SIMPLIFIED_CHINESE.
        val list = ArrayList<LanguageModel>()
        list.add(
            LanguageModel(
                Locale.ENGLISH.toLanguageTag(),
                false,
                getString(com.app.base.R.string.setting_language_english)
            )
        )
        list.add(
            LanguageModel(
                Locale.SIMPLIFIED_CHINESE.toLanguageTag(),
                false,
                getString(com.app.base.R.string.setting_simplified_chinese)
            )
        )
        list.add(
            LanguageModel(
                Locale.TRADITIONAL_CHINESE.toLanguageTag(),
                false,
                getString(com.app.base.R.string.setting_traditional_chinese)
            )
        )
        // Mark the language saved in preferences as the current one
        list.forEach {
            // The preference is read once per entry. The three tags differ, so at most one entry
            // is marked, and none if the stored value matches no tag.
            if (it.code == PreferencesStore.instance
                    .get("save_language", "")
            ) {
                it.default = true
            }
        }
        binding.recyclerView.apply {
            adapter = LanguageAdapter().apply { setItems(list) }
            layoutManager = LinearLayoutManager(activity)
        }
    }

}
