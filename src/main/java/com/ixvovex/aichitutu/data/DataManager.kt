/*
 * Loads fixed JSON lists bundled in the app's assets and turns them into typed lists with one
 * shared Gson instance. Every getter follows the same steps: it replaces its backing list with a
 * new empty one, reads the whole asset file as text, parses it through a TypeToken, copies the
 * result in and returns that backing list. Nothing is cached between calls, so each call reads and
 * parses the file again on the calling thread.
 */
package com.ixvovex.aichitutu.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStreamReader

object DataManager {

    /**
     * Each field holds only the list from the latest call of its getter. The field gets a new list
     * rather than being cleared, so lists handed out earlier keep their contents.
     */
    private var mDiscoverList: MutableList<DiscoverBean> = mutableListOf()
    private var mVideoList: MutableList<VideoBean> = mutableListOf()
    private var mClubList: MutableList<ClubBean> = mutableListOf()
    private var mTeacherList: MutableList<TeacherBean> = mutableListOf()
    private var mAdvanceList: MutableList<VideoBean2> = mutableListOf()
    private var mVideo2List: MutableList<VideoBean2> = mutableListOf()
    private var mVenueList: MutableList<VenueBean> = mutableListOf()

    fun getDiscoverList(context: Context, name: String): MutableList<DiscoverBean> {
        mDiscoverList = mutableListOf()
        // The anonymous TypeToken subclass keeps the generic element type, which a plain class
        // literal would lose to erasure, so Gson builds DiscoverBean objects and not maps.
        val type = object : TypeToken<MutableList<DiscoverBean>>() {}.type
        // A missing asset throws from assets.open. An empty file
        // makes fromJson return null, and addAll(null) then fails.
        val list = gson.fromJson<MutableList<DiscoverBean>>(
            InputStreamReader(context.assets.open("$name.json")).use { it.readText() },
            type
        )
        mDiscoverList.addAll(list)
        return mDiscoverList
    }

    /**
     * The asset name is the caller's name plus a .json suffix, so name "x" opens "x.json".
     */
    fun getVideoList(context: Context, name: String): MutableList<VideoBean> {
        mVideoList = mutableListOf()
        val type = object : TypeToken<MutableList<VideoBean>>() {}.type
        val list = gson.fromJson<MutableList<VideoBean>>(
            InputStreamReader(context.assets.open("$name.json")).use { it.readText() },
            type
        )
        mVideoList.addAll(list)
        return mVideoList
    }

    fun getClubList(context: Context): MutableList<ClubBean> {
        mClubList = mutableListOf()
        val type = object : TypeToken<MutableList<ClubBean>>() {}.type
        val list = gson.fromJson<MutableList<ClubBean>>(
            InputStreamReader(context.assets.open("club.json")).use { it.readText() },
            type
        )
        mClubList.addAll(list)
        return mClubList
    }

    fun getTeacherList(context: Context): MutableList<TeacherBean> {
        mTeacherList = mutableListOf()
        val type = object : TypeToken<MutableList<TeacherBean>>() {}.type
        val list = gson.fromJson<MutableList<TeacherBean>>(
            InputStreamReader(context.assets.open("teacher.json")).use { it.readText() },
            type
        )
        mTeacherList.addAll(list)
        return mTeacherList
    }

    @Throws(IOException::class)
    fun getAdvanceList(context: Context): MutableList<VideoBean2> {
        mAdvanceList = mutableListOf()
        val type = object : TypeToken<MutableList<VideoBean2>>() {}.type
        val list = gson.fromJson<MutableList<VideoBean2>>(
            InputStreamReader(context.assets.open("video.json")).use { it.readText() },
            type
        )
        mAdvanceList.addAll(list)
        return mAdvanceList
    }

    /**
     * The id is placed between "video" and ".json" with no checks, so id "3" opens "video3.json".
     */
    fun getVideo2List(context: Context, id: String): MutableList<VideoBean2> {
        mVideo2List = mutableListOf()
        val type = object : TypeToken<MutableList<VideoBean2>>() {}.type
        val list = gson.fromJson<MutableList<VideoBean2>>(
            InputStreamReader(context.assets.open("video$id.json")).use { it.readText() },
            type
        )
        mVideo2List.addAll(list)
        return mVideo2List
    }

    fun getVenueList(context: Context): MutableList<VenueBean> {
        mVenueList = mutableListOf()
        val type = object : TypeToken<MutableList<VenueBean>>() {}.type
        val list = gson.fromJson<MutableList<VenueBean>>(
            InputStreamReader(context.assets.open("venue.json")).use { it.readText() },
            type
        )
        mVenueList.addAll(list)
        return mVenueList
    }

    /**
     * Created on first use by any getter and then shared by all of them.
     */
    private val gson by lazy { Gson() }

}
