// Stand-in for MvvmHelper's me.hgj.mvvmhelper.base.BaseDbActivity: an activity with its ViewModel, data binding, optional title bar and LoadSir states.
package me.hgj.mvvmhelper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingType
import me.hgj.mvvmhelper.widget.state.BaseEmptyCallback
import me.hgj.mvvmhelper.widget.state.BaseErrorCallback
import me.hgj.mvvmhelper.widget.state.BaseLoadingCallback

abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(), BaseIView {
    lateinit var mViewModel: VM
    lateinit var mDataBind: DB
    lateinit var uiStatusManger: LoadService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        mDataBind = typeArgument<DB>(bindingClass).getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as DB
        mDataBind.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(typeArgument<VM>(BaseViewModel::class.java))
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        getTitleBarView()?.let {
            root.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.visibility = if (showToolBar()) View.VISIBLE else View.GONE
        }
        val content = FrameLayout(this)
        content.addView(mDataBind.root)
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        initImmersionBar()
        uiStatusManger = LoadSir.getDefault().register(mDataBind.root) { onLoadRetry() }
        initView(savedInstanceState)
        observeUiChange(this, { this }, mViewModel)
        initObserver()
        onRequestSuccess()
        onBindViewClick()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun showToolBar(): Boolean = true

    open fun getTitleBarView(): View? = null

    open fun initImmersionBar() {}

    open fun initObserver() {}

    open fun onRequestSuccess() {}

    open fun onBindViewClick() {}

    open fun onLoadRetry() {}

    /** Only a request whose loading shows in the page (LOADING_XML) turns the page empty; others leave it as it is. */
    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        if (loadStatus.loadingType == LoadingType.LOADING_XML) showEmptyUi()
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {}

    override fun showLoadingUi() = uiStatusManger.showCallback(BaseLoadingCallback::class.java)

    override fun showErrorUi(errMessage: String) = uiStatusManger.showCallback(BaseErrorCallback::class.java)

    override fun showEmptyUi() = uiStatusManger.showCallback(BaseEmptyCallback::class.java)

    override fun showSuccessUi() = uiStatusManger.showSuccess()
}
