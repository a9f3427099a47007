// Stand-in for rxhttp's generated rxhttp.wrapper.param.RxHttp: get/postJson/postJsonArray/putForm requests, params, domains.
package rxhttp.wrapper.param

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class RxHttp private constructor(private val method: String, private var url: String, private val kind: Int) {
    private val params = ArrayList<Pair<String, Any?>>()
    private val array = ArrayList<Any?>()

    fun add(key: String, value: Any?): RxHttp = apply {
        if (kind == JSON_ARRAY) array.add(mapOf(key to value)) else params.add(key to value)
    }

    /** Adds every field of a JSON object (or every element of a JSON array) to the body. */
    fun addAll(json: String): RxHttp = apply {
        val e = JsonParser.parseString(json)
        if (kind != JSON_ARRAY) e.asJsonObject.entrySet().forEach { params.add(it.key to it.value) }
        else if (e.isJsonArray) e.asJsonArray.forEach { array.add(it) } else array.add(e)
    }

    /** The "BaseUrl" domain (@Domain(name = "BaseUrl")) for a relative url. */
    fun setDomainToBaseUrlIfAbsent(): RxHttp = apply { url = join(BASE_URL, url) }

    fun buildRequest(): Request {
        val full = join(DEFAULT_DOMAIN, url)
        return when (kind) {
            QUERY -> Request.Builder().url(full.toHttpUrl().newBuilder().apply {
                params.forEach { addQueryParameter(it.first, it.second?.toString()) }
            }.build()).get().build()
            FORM -> Request.Builder().url(full).method(method, FormBody.Builder().apply {
                params.forEach { add(it.first, it.second?.toString() ?: "") }
            }.build()).build()
            else -> {
                val body = if (kind == JSON_ARRAY) array else params.toMap()
                Request.Builder().url(full)
                    .method(method, gson.toJson(body).toRequestBody("application/json; charset=utf-8".toMediaType())).build()
            }
        }
    }

    companion object {
        /** @DefaultDomain: NetUrl.DEV_URL of the sports module. */
        const val DEFAULT_DOMAIN = "https://api.sports.example/sport/"
        /** @Domain(name = "BaseUrl"): the main back-end (BuildConfig.URL), which serves FoodNetUrl's data/... and apiAdmin/... */
        const val BASE_URL = "https://api.campusfood.example/"
        private const val QUERY = 0
        private const val FORM = 1
        private const val JSON = 2
        private const val JSON_ARRAY = 3
        private val gson = Gson()

        private fun join(domain: String, url: String): String =
            if (url.startsWith("http")) url else domain.trimEnd('/') + "/" + url.trimStart('/')

        private fun fmt(url: String, args: Array<out Any?>) = if (args.isEmpty()) url else String.format(url, *args)

        @JvmStatic fun get(url: String, vararg formatArgs: Any?) = RxHttp("GET", fmt(url, formatArgs), QUERY)
        @JvmStatic fun postJson(url: String, vararg formatArgs: Any?) = RxHttp("POST", fmt(url, formatArgs), JSON)
        @JvmStatic fun postJsonArray(url: String, vararg formatArgs: Any?) = RxHttp("POST", fmt(url, formatArgs), JSON_ARRAY)
        @JvmStatic fun putForm(url: String, vararg formatArgs: Any?) = RxHttp("PUT", fmt(url, formatArgs), FORM)
    }
}
