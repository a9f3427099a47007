// Stand-in for MvvmHelper's me.hgj.mvvmhelper.net.{LoadStatusEntity, LoadingDialogEntity, LoadingType}: what a request reports to its screen.
package me.hgj.mvvmhelper.net

data class LoadStatusEntity(
    var requestCode: String,
    var throwable: Throwable,
    var errorCode: String,
    var errorMessage: String,
    var isRefresh: Boolean = false,
    var loadingType: Int = LoadingType.LOADING_NULL
)

data class LoadingDialogEntity(
    var loadingType: Int = LoadingType.LOADING_NULL,
    var loadingMessage: String = "",
    var isShow: Boolean = false,
    var requestCode: String = ""
)

object LoadingType {
    const val LOADING_NULL = 0
    const val LOADING_DIALOG = 1
    const val LOADING_XML = 2
    const val LOADING_CUSTOM = 3
}
