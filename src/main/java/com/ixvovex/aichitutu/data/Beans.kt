/*
 * Plain data holders for the list and detail screens, with every field nullable. Only ClubBean and
 * VenueBean are Serializable, so only those two can be put into an Intent as extras. NewData nests
 * an optional DataBean whose dongtai list holds entries made of a content text and an image path.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class ClubBean(val name: String?, val address: String?, val imgpath: String?, val concerndegree: String?, val membercount: String?) : Serializable

class VenueBean(val name: String?, val address: String?, val imgpath: String?, val opentime: String?, val phone: String?) : Serializable

class TeacherBean(val name: String?, val imgpath: String?, val project: String?, val introduce: String?)

class DiscoverBean(val id: String?, val title: String?, val imgpath: String?, val createtime: String?)

class VideoBean(val id: String?, val title: String?, val imgpath: String?, val createtime: String?)

class VideoBean2(val id: String?, val title: String?, val imgpath: String?, val videopath: String?)

class NewData(val data: DataBean?) {
    class DataBean(val dongtai: List<DongtaiBean>?) {
        class DongtaiBean(val content: String?, val imgpath: String?)
    }
}
