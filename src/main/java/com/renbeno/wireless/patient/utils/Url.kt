/*
 * Lets Gson turn a relative URL string into an absolute one by adding the host carried in a Url
 * annotation.
 */
package com.renbeno.wireless.patient.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Url(val host: String) {

    class Adapter : JsonDeserializer<String?> {

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): String? {
            val url = json?.asString
            // The annotation is looked up on typeOfT itself. If typeOfT is not a Class or has no
            // Url annotation, the string is returned unchanged, and a null element gives null.
            if (typeOfT is Class<*> && typeOfT.annotations.isNotEmpty()) {
                typeOfT.getAnnotation(Url::class.java)?.run {
                    return url?.run {
                        when {
                            url.startsWith("http", true) -> url
                            else -> host + url
                        }
                    }
                }
            }
            return url
        }
    }
}
