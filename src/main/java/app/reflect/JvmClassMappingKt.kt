/*
 * Extension helpers that cast a Z6.c_2 reference's b() result to a Java Class, one of them
 * swapping primitive classes for their boxed wrappers, plus a Class property obtained from y_2.a.
 */
package app.reflect

public inline fun <T : Any> Z6.c_2<T>.getJavaClass(): Class<T> =
        (this as kotlin.jvm.internal.c_2).b() as Class<T>

/**
 * Example: if b() yields the primitive int class, its name is "int" and java.lang.Integer is
 * returned; a class that is not primitive falls through and is returned unchanged.
 */
public inline fun <T : Any> Z6.c_2<T>.getJavaObjectType(): Class<T> {
    val jClass = (this as kotlin.jvm.internal.c_2).b()
    if (jClass.isPrimitive) {
        when (jClass.name) {
            "boolean" -> return Boolean::class.javaObjectType as Class<T>
            "char" -> return Char::class.javaObjectType as Class<T>
            "byte" -> return Byte::class.javaObjectType as Class<T>
            "short" -> return Short::class.javaObjectType as Class<T>
            "int" -> return Int::class.javaObjectType as Class<T>
            "float" -> return Float::class.javaObjectType as Class<T>
            "long" -> return Long::class.javaObjectType as Class<T>
            "double" -> return Double::class.javaObjectType as Class<T>
            "void" -> return Void::class.javaObjectType as Class<T>
        }
    }
    return jClass as Class<T>
}

public inline val Class<*>.kotlin: kotlin.jvm.internal.d_2
    get() = kotlin.jvm.internal.y_2.a(this)
