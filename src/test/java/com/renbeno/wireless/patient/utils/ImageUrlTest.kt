package com.renbeno.wireless.patient.utils

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test

/** The image addresses that the backend sends: a bare path gets the attachment host, a full URL keeps its own. */
class ImageUrlTest {
    private val gson = GsonBuilder()
        .registerTypeAdapter(ImageUrl::class.java, ImageUrl.Adapter())
        .registerTypeAdapter(TypeToken.getParameterized(List::class.java, ImageUrl::class.java).type, ImageUrl.ListAdapter())
        .create()

    @Test
    fun pathsAndUrlsRoundTrip() {
        val bare = gson.fromJson("\"a/b.png\"", ImageUrl::class.java)
        assertEquals("http://attachment.images.example/a/b.png", bare.toString())
        val list: List<ImageUrl> = gson.fromJson("\"x.png,https://cdn.example/y.png\"",
            TypeToken.getParameterized(List::class.java, ImageUrl::class.java).type)
        assertEquals(listOf("http://attachment.images.example/x.png", "https://cdn.example/y.png"), list.map { it.toString() })
        assertEquals("\"http://attachment.images.example/a/b.png\"", gson.toJson(bare, ImageUrl::class.java))
        assertEquals("https://cdn.example/y.png", ImageUrl(list[1].toString()).toString()) // wrapped again, as some screens do
    }
}
