// Stand-in for MvvmHelper's me.hgj.mvvmhelper.base.BaseDbFragment: a fragment with its ViewModel, data binding, LoadSir states and a first-resume lazyLoadData.
package me.hgj.mvvmhelper.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingType
import me.hgj.mvvmhelper.widget.state.BaseEmptyCallback
import me.hgj.mvvmhelper.widget.state.BaseErrorCallback
import me.hgj.mvvmhelper.widget.state.BaseLoadingCallback

abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment(), BaseIView {
    lateinit var mViewModel: VM
    lateinit var mDataBind: DB
    lateinit var mActivity: AppCompatActivity
    lateinit var uiStatusManger: LoadService
    private var isFirst = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isFirst = true
        @Suppress("UNCHECKED_CAST")
        mDataBind = typeArgument<DB>(bindingClass).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
            Boolean::class.javaPrimitiveType).invoke(null, inflater, container, false) as DB
        uiStatusManger = LoadSir.getDefault().register(mDataBind.root) { onLoadRetry() }
        return uiStatusManger.loadLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBind.lifecycleOwner = viewLifecycleOwner
        mViewModel = ViewModelProvider(this).get(typeArgument<VM>(BaseViewModel::class.java))
        initView(savedInstanceState)
        observeUiChange(viewLifecycleOwner, { activity }, mViewModel)
        initObserver()
        onRequestSuccess()
        onBindViewClick()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun lazyLoadData() {}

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
