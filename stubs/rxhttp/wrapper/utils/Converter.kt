// Stand-in for rxhttp's rxhttp.wrapper.utils.Converter: the response body read as JSON (Gson) into a type.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response

object Converter {
    private val gson = Gson()

    @JvmStatic
    fun <T> convert(response: Response, type: Type): T {
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.message}")
        return gson.fromJson<T>(response.body!!.string(), type) ?: throw IOException("empty body")
    }
}
