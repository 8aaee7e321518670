/*
 * Holds an image address as a path plus a host and rebuilds the full address in toString. A bare
 * path gets the default host, while a full "http" address is split into host and path by the Gson
 * adapters and stored that way. Parcel writing and CREATOR use the same order: path first, then
 * host. Adapter.serialize writes the rebuilt address, so reading it back splits it again.
 */
package com.renbeno.wireless.patient.utils

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

/**
 * 图片地址序列化类
 * A bare path takes the image host of the system property renbeno.image.url when it is set (as the base URLs do).
 */
open class ImageUrl(val path: String, val host: String = System.getProperty("renbeno.image.url") ?: "http://attachment.images.example/") : Parcelable {

    // a path that is already a whole address (an ImageUrl's own text wrapped again) keeps its host
    override fun toString() = if (path.startsWith("http", true)) path else host + path

    /**
     * No file descriptors or other special objects are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        // The order must match createFromParcel, which reads path before host.
        parcel.writeString(host)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageUrl> {
            // Both strings were written non-null by writeToParcel, so the !! assertions hold for
            // parcels it produced.
            override fun createFromParcel(src: Parcel) =
                ImageUrl(src.readString()!!, src.readString()!!)

            override fun newArray(size: Int): Array<ImageUrl?> = arrayOfNulls(size)
        }
    }

    class ListAdapter : JsonDeserializer<List<ImageUrl>> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): List<ImageUrl> {
            // A JSON null yields an empty list. An empty string still splits into one entry with
            // an empty path.
            val asString = json?.asString ?: return listOf()
            return asString.split(",")
                .map {
                    if (it.startsWith("http", true)) {
                        val host = it.substring(0, it.indexOf('/', it.indexOf("//") + 2) + 1)
                        val path = it.substring(host.length)
                        ImageUrl(path, host)
                    } else {
                        ImageUrl(it)
                    }
                }
        }

    }

    class Adapter : JsonDeserializer<ImageUrl>, JsonSerializer<ImageUrl> {
        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): ImageUrl {
            // An empty path and host make toString return "".
            if (json == null) return ImageUrl("", "")
            val asString: String = json.asString
            return if (asString.startsWith("http", true)) {
                val host = asString.substring(0, asString.indexOf('/', asString.indexOf("//") + 2) + 1)
                val path = asString.substring(host.length)
                ImageUrl(path, host)
            } else {
                ImageUrl(asString)
            }
        }

        override fun serialize(src: ImageUrl?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            return JsonPrimitive(src?.toString())
        }

    }
}
