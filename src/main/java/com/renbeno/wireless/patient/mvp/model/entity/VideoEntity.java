/*
 * Describes one video file by id, title, path, size and duration. The only constructor sets all
 * five fields, so the defaults in the declarations never survive construction, and a null title or
 * path is stored as passed.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

public class VideoEntity {

    public int ID = 0;// 视频的id
    public String title = "";// 视频标题
    public String filePath = "";// 视频的绝对路径
    public long size = 0;// 视频的长度
    public int duration = 0;// 视频的时长, 精确到s

    public VideoEntity(int ID, String title, String filePath, long size, int duration) {
        this.ID = ID;
        this.title = title;
        this.filePath = filePath;
        this.size = size;
        this.duration = duration;
    }
}
