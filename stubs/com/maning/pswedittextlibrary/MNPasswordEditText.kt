/* STAND-IN of MNPasswordEditText (com.maning), which no registry here serves: a digits-only code field. */
package com.maning.pswedittextlibrary

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MNPasswordEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {
    init {
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}
