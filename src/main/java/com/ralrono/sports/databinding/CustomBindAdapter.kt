/*
 * Data binding adapters for layout XML: they attach a checked-change listener, switch an EditText
 * between hidden and visible password input, pass each text change to a lambda as a String, and
 * filter clicks by time. All are static so generated binding code can call them directly, and the
 * listener-based ones install a new listener on every call.
 */
package com.ralrono.sports.databinding

import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import androidx.databinding.BindingAdapter
import me.hgj.mvvmhelper.ext.textString

/**
 * desc   : 自定义bindindAdapter
 */
object CustomBindAdapter {

    @JvmStatic
    @BindingAdapter("checkChange")
    fun checkChange(
        checkbox: CheckBox,
        listener: CompoundButton.OnCheckedChangeListener?
    ) {
        // Passing a null listener clears any listener set earlier.
        checkbox.setOnCheckedChangeListener(listener)
    }

    @JvmStatic
    @BindingAdapter("showPwd")
    fun showPwd(
        view: EditText,
        isShow: Boolean
    ) {
        if (isShow) {
            view.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // After the input type changes, the cursor is placed at the index given by the length of
        // textString.
        view.setSelection(view.textString.length)
    }

    @BindingAdapter(value = ["afterTextChanged"])
    @JvmStatic
    fun EditText.afterTextChanged(action: (String) -> Unit) {
        // Adds a watcher instead of replacing one. Only onTextChanged calls action, passing the
        // whole current text, and the other two callbacks are empty.
        addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                action(s.toString())
            }
        })
    }

    /**
     * 防重复点击：两次点击间隔不足500毫秒时忽略
     */
    @JvmStatic
    @BindingAdapter("noRepeatClick")
    fun setOnClick(view: View, clickListener: () -> Unit) {
        // hits[1] holds the newest click time and hits[0] the click before it. The array lives as
        // long as this listener.
        val hits = LongArray(2)
        view.setOnClickListener {
            System.arraycopy(hits, 1, hits, 0, hits.size - 1)
            hits[hits.size - 1] = SystemClock.uptimeMillis();
            // Every click is shifted in first, even one that is ignored, so the gap is measured
            // from the previous click. Clicks at 1000 and 1300 give [1000,1300], and 1000 < 800
            // fails, so the second is dropped. A third click at 1900 gives [1300,1900], and 1300 <
            // 1400 holds, so it fires.
            if (hits[0] < SystemClock.uptimeMillis() - 500) {
                clickListener()
            }
        }
    }

}
