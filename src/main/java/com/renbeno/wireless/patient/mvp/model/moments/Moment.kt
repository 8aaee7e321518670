/*
 * Moment is a feed entry model that Moshi fills through generated adapters, that Android passes
 * between components as a Parcelable, and that RecyclerView diffing compares through Diff. Each
 * nested type writes its fields to a Parcel in a fixed order, and its CREATOR reads them back in
 * exactly that order. Nullable values are preceded by an int flag, 1 for present and 0 for null.
 * The derived properties videoUrl, imageUrls and thumbUrls take the forwarded content first and
 * fall back to the entry's own content. Relative paths get the fixed attachment host prefix.
 */
package com.renbeno.wireless.patient.mvp.model.moments

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.JsonClass
import com.renbeno.wireless.patient.utils.ImageUrl
import java.net.URLDecoder

@JsonClass(generateAdapter = true)
data class Moment(
        val content: Content = Content(),
        val createTime: Long = 0,
        val forwardContent: ForwardContent? = null,
        val forwardCount: Int = 0,
        val id: Long = 0,
        val like: Boolean = false,
        val likeCount: Int = 0,
        val location: String? = null,
        val readCount: Int = 0,
        val replyCount: Int = 0,
        val shareCount: Int = 0,
        val userHeader: UserHeader = UserHeader(),
        val userId: Int = 0,
        val userType: Int = 0,
        val deleteable: Boolean = false,
        val associationId: Long = 0,
        val associationName: String? = null,
        val voteId: Long? = 0,
        val voteDetail: MomentVoteDetail? = null,
        val favorite: Boolean = false,
        val rating: MomentRating? = null,
        val momentType: Int? = null,
) : Parcelable {
    /**
     * The elvis operator falls back to content.myContent's videoUrl whenever the forwarded value
     * is null, including when forwardContent exists but has no video. A null or empty result gives
     * null. Both branches percent-decode with UTF-8, so "a%2Fb.mp4" becomes the host prefix
     * followed by "a/b.mp4", and URLDecoder also turns any '+' into a space.
     */
    val videoUrl: String? get() {
        var url = forwardContent?.videoUrl ?: content.myContent?.videoUrl
        if (url.isNullOrEmpty())
            return null
        // The "http" prefix check also matches "https" URLs, so those are only decoded and never
        // prefixed.
        if (url.startsWith("http")) {
            url = URLDecoder.decode(url, "UTF-8")
        } else {
            url = "http://attachment.media-host.example/" + URLDecoder.decode(url, "UTF-8")
        }
        return url

    }

    val imageUrls get() = (forwardContent?.imgUrls ?: content.myContent?.imgUrls)?.mapNotNull {
        it.ifEmpty {
            null
        }?.run {
            if (!startsWith("http")) {
                "http://attachment.media-host.example/" + this
            } else {
                this
            }
        }
    } ?: mutableListOf()

    // 有视频时只用视频地址，否则用图片地址
    val thumbUrls get() = videoUrl?.let {
        // The single video URL is wrapped in a list so callers receive a list whichever branch is
        // taken.
        mutableListOf(it)
    } ?: imageUrls

    @JsonClass(generateAdapter = true)
    data class Content(
            val forwardChain: List<ForwardContent>? = null,
            val myContent: ForwardContent? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * flags is ignored here and 0 is passed down. The chain is written as a presence flag,
         * then its size, then each element inline, which lets the reader preallocate and loop
         * exactly size times.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (forwardChain != null) {
                parcel.writeInt(1)
                parcel.writeInt(forwardChain.size)
                forwardChain.forEach { it.writeToParcel(parcel, 0) }
            } else parcel.writeInt(0)
            if (myContent != null) {
                parcel.writeInt(1)
                myContent.writeToParcel(parcel, 0)
            } else parcel.writeInt(0)
        }

        companion object CREATOR : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                // Kotlin evaluates arguments left to right, so the chain's flag and elements are
                // consumed before the myContent flag, matching the write order.
                return Content(if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<ForwardContent>(size).apply {
                        repeat(size) {
                            add(ForwardContent.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }, if (parcel.readInt() != 0) ForwardContent.CREATOR.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class ForwardContent(
            val imgUrls: List<String>?,
            val momentId: Long?,
            val nickname: String?,
            val status: Int,
            val text: String,
            val userId: Int,
            val videoUrl: String?,
            val linkUrls: List<LinkUrl>? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeStringList accepts a null list and records it so that createStringArrayList returns
         * null. For that reason imgUrls needs no separate flag, unlike momentId and linkUrls.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(imgUrls)
            if (momentId != null) {
                parcel.writeInt(1)
                parcel.writeLong(momentId)
            } else parcel.writeInt(0)
            parcel.writeString(nickname)
            parcel.writeInt(status)
            parcel.writeString(text)
            parcel.writeInt(userId)
            parcel.writeString(videoUrl)
            if (linkUrls != null) {
                parcel.writeInt(1)
                parcel.writeInt(linkUrls.size)
                linkUrls.forEach { it.writeToParcel(parcel, 0) }
            } else parcel.writeInt(0)
        }

        companion object CREATOR : Parcelable.Creator<ForwardContent> {
            /**
             * text is non-null in the model and is always written as a real string, so the !! on
             * its read holds for any parcel produced by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): ForwardContent {
                return ForwardContent(
                        parcel.createStringArrayList(),
                        if (parcel.readInt() != 0) parcel.readLong() else null,
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            ArrayList<LinkUrl>(size).apply {
                                repeat(size) {
                                    add(LinkUrl.CREATOR.createFromParcel(parcel))
                                }
                            }
                        } else {
                            null
                        }
                )
            }

            override fun newArray(size: Int): Array<ForwardContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class LinkUrl(
            val title: String?,
            val url: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * url is non-null, so the matching readString()!! in createFromParcel receives a value on
         * any round trip.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<LinkUrl> {
            override fun createFromParcel(parcel: Parcel): LinkUrl {
                return LinkUrl(
                        parcel.readString(),
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LinkUrl?> {
                return arrayOfNulls(size)
            }
        }

    }

    @JsonClass(generateAdapter = true)
    data class UserHeader(
            val avatar: ImageUrl = ImageUrl(""),
            val disease: String? = null,
            val id: Int = 0,
            val name: String? = null,
            val nickname: String = "",
            val region: String? = null,
            val score: Int? = 0,
            val treatment: String? = null

    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeParcelable records the avatar's class together with its data. The reader therefore
         * needs a class loader, and it takes the one that loaded UserHeader.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(avatar, flags)
            parcel.writeString(disease)
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(nickname)
            parcel.writeString(region)
            // score is an Int? that defaults to 0, so a flag is written to keep null distinct from
            // 0 when read back.
            if (score != null) {
                parcel.writeInt(1)
                parcel.writeInt(score)
            } else parcel.writeInt(0)
            parcel.writeString(treatment)
        }

        companion object CREATOR : Parcelable.Creator<UserHeader> {
            override fun createFromParcel(parcel: Parcel): UserHeader {
                return UserHeader(
                        parcel.readParcelable<ImageUrl>(UserHeader::class.java.classLoader)!!,
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        if (parcel.readInt() != 0) {
                            parcel.readInt()
                        } else {
                            null
                        },
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserHeader?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Diff : DiffUtil.ItemCallback<Moment>() {
        /**
         * Item identity depends only on id, so an edited entry with the same id is treated as the
         * same row and rebound rather than moved.
         */
        override fun areItemsTheSame(oldItem: Moment, newItem: Moment): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Data class equality already covers every constructor property, including nested content,
         * counts, like and favorite. Any change to those triggers a rebind, and voteDetail and
         * rating are also compared explicitly.
         */
        override fun areContentsTheSame(oldItem: Moment, newItem: Moment): Boolean {
            return oldItem == newItem &&
                    oldItem.voteDetail == newItem.voteDetail &&
                    oldItem.rating == newItem.rating
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes defines the parcel format and must match createFromParcel argument by
     * argument. content and userHeader are non-null and are written inline without flags. Booleans
     * go as 1 or 0 ints, and every nullable value gets a presence flag first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        content.writeToParcel(parcel, 0)
        parcel.writeLong(createTime)
        if (forwardContent != null) {
            parcel.writeInt(1)
            forwardContent.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        parcel.writeInt(forwardCount)
        parcel.writeLong(id)
        parcel.writeInt(if (like) 1 else 0)
        parcel.writeInt(likeCount)
        parcel.writeString(location)
        parcel.writeInt(readCount)
        parcel.writeInt(replyCount)
        parcel.writeInt(shareCount)
        userHeader.writeToParcel(parcel, 0)
        parcel.writeInt(userId)
        parcel.writeInt(userType)
        parcel.writeInt(if (deleteable) 1 else 0)
        parcel.writeLong(associationId)
        parcel.writeString(associationName)
        // voteId defaults to 0 but may be null, so the flag keeps null distinct from 0.
        if (voteId != null) {
            parcel.writeInt(1)
            parcel.writeLong(voteId)
        } else {
            parcel.writeInt(0)
        }
        if (voteDetail != null) {
            parcel.writeInt(1)
            voteDetail.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        parcel.writeInt(if (favorite) 1 else 0)
        if (rating != null) {
            parcel.writeInt(1)
            rating.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // momentType is the last value in the format, so a new field can be added after it in both
        // methods without shifting earlier reads.
        if (momentType !=null) {
            parcel.writeInt(1)
            parcel.writeInt(momentType)
        } else {
            parcel.writeInt(0)
        }

    }

    /**
     * Besides the Parcelable factory, this companion holds two string constants whose values are
     * namespaced under "moments.Moment".
     */
    companion object CREATOR : Parcelable.Creator<Moment> {
        const val EXTRA_DATA = "moments.Moment"
        const val EXTRA_DATA_ID = "moments.Moment#id"

        /**
         * Arguments are positional, so their order must follow both the constructor's parameter
         * order and writeToParcel's write order. A single misplaced read shifts every later value.
         * Each `readInt() != 0` either decodes a boolean or tests a presence flag, depending on
         * its position.
         */
        override fun createFromParcel(parcel: Parcel): Moment {
            return Moment(
                    Content.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    if (parcel.readInt() != 0) ForwardContent.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    UserHeader.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        parcel.readLong()
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        // A present voteDetail is read inline by its own CREATOR, which must
                        // consume exactly what its writeToParcel produced, or the favorite flag
                        // and later reads go out of step.
                        MomentVoteDetail.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) {
                        MomentRating.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    }
            )
        }

        /**
         * newArray returns a null-filled array that the Parcel machinery fills when it reads
         * arrays of Moment.
         */
        override fun newArray(size: Int): Array<Moment?> {
            return arrayOfNulls(size)
        }
    }
}
