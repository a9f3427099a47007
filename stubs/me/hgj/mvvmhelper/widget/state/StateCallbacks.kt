// Stand-in for MvvmHelper's me.hgj.mvvmhelper.widget.state.{BaseLoadingCallback, BaseErrorCallback, BaseEmptyCallback}: the library's LoadSir state pages.
package me.hgj.mvvmhelper.widget.state

import com.kingja.loadsir.callback.Callback
import me.hgj.mvvmhelper.R

class BaseLoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}

class BaseErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}

class BaseEmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
