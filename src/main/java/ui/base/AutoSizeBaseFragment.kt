/*
 * A base fragment that takes its layout from getLayoutId and its view setup from bindViews. On
 * every resume it re-applies AutoSize's global density conversion.
 */
package ui.base

import android.os.Bundle
import fragments.BaseFragment
import me.jessyan.autosize.AutoSizeCompat

abstract class AutoSizeBaseFragment : BaseFragment() {

    override fun initViews() {
        bindViews()
    }

    override fun getLayout(): Int = getLayoutId()


    override fun onPause() {
        super.onPause()
    }


    override fun onResume() {
        // Runs through the activity's runOnUiThread and is skipped when the fragment has no
        // activity.
        activity?.runOnUiThread { AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources()) }
        super.onResume()
    }


    /**
     * Saves nothing and does not call super.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }


    abstract fun getLayoutId(): Int


    abstract fun bindViews()
}
