// Stand-in for rxhttp's rxhttp.wrapper.entity.ParameterizedTypeImpl: a generic type built at run time, e.g. ApiResponse<T>.
package rxhttp.wrapper.entity

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(private val raw: Type, private val args: Array<Type>) : ParameterizedType {
    override fun getRawType() = raw
    override fun getOwnerType(): Type? = null
    override fun getActualTypeArguments() = args.clone()

    companion object {
        @JvmStatic
        operator fun get(rawType: Type, actualType: Type) = ParameterizedTypeImpl(rawType, arrayOf(actualType))
    }
}
